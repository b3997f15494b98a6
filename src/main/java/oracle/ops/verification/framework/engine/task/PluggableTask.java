package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationMessage;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.pluggable.PluggableFixupDataFactory;
import oracle.cluster.verification.pluggable.PluggableMsgType;
import oracle.cluster.verification.pluggable.PluggableTaskUtil;
import oracle.cluster.verification.pluggable.VerificationExecutableException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.ExecutableResultType;
import oracle.ops.verification.framework.engine.factory.data.InitialValidation;
import oracle.ops.verification.framework.engine.factory.data.ResultAnalyzerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs a pluggable verification executable over the task's nodes and reports, analyzes and fixes
 * up its results.
 */
public class PluggableTask extends Task
{

    /**
     * Message bundle for pluggable task messages, separate from the generic bundle used for the
     * failure summary.
     */
    protected static MessageBundle s_plgMsgBundle = VerificationUtil
            .getMessageBundle("Prve");
    protected PluggableTaskUtil m_plgUtil = null;

    /* Initial validations to perform before running the executable.
       None are performed if null or empty.*/
    List<InitialValidation> m_initValidation;

    protected PluggableTaskContext m_ctx;
    protected boolean m_silent;

    private boolean m_isFixable;

    public PluggableTask(PluggableTaskContext ctx, String pluggableTaskID)
    {
        this(ctx, pluggableTaskID, false, false);
    }

    public PluggableTask(PluggableTaskContext ctx, String pluggableTaskID,
            boolean isFixable, boolean isFixupRebootRequired)
    {
        super(ctx);
        m_ctx = ctx;
        m_defaultTaskID = pluggableTaskID;
        // Every pluggable task starts as a best practice task, so analyzer failures are downgraded
        // to warnings unless setBestPractice(false) is called.
        m_bestPractice = true;
        m_isFixable = isFixable;
        if (isFixupRebootRequired)
            setRebootRequiredForFixup(isFixupRebootRequired);
        // Platform-specific util creation is used only when the context reports Darwin.
        if (m_ctx.isDarwin())
        {
            m_plgUtil = PluggableTaskUtil
                    .createPluggableTaskUtil(ctx.isDarwin());
        }
        else
        {
            m_plgUtil = new PluggableTaskUtil();
        }
    }

    public void setInitialValidation(List<InitialValidation> initValidation)
    {
        m_initValidation = initValidation;
    }

    /**
     * @return ExecutableInfo object
     */
    @Override
    public ExecutableInfo getExecutableInfo()
    {
        return m_ctx.getExecInfo();
    }

    /**
     * Performs the actual task.
     * @return true if all nodes succeeded
     */
    @Override
    public boolean performTask()
    {

        Trace.out("Performing pluggable task... ");

        // Print the task begin header       
        printTaskBeginHeader();

        // Execution must finish before severity, reporting and fixups, since all of them read
        // m_resultSet.
        performPluggableTaskExecution();

        // Update the severity of the task to include the severity reported by the application.
        updateSeverity();

        // Analyze the results got from the results set and reports them
        analyzeAndDisplayResults();

        // Generate the fix-up's, if there are any 
        generateFixups();

        // Evaluate the final result
        return m_resultSet.allSuccess();
    }

    /**
     * Update the severity of the task based upon the severity reported in the result set.
     * 
     * This function will be called from performTask()
     */
    private void updateSeverity()
    {
        SeverityType newSeverity = PluggableTaskUtil
                .getSeverityType(m_resultSet);
        // A null severity leaves the task's configured severity unchanged.
        if (newSeverity != null)
        {
            Trace.out("Updating the severity of task to " + newSeverity);
            this.setSeverity(newSeverity);
        }
    }

    private void generateFixups()
    {
        Trace.out("Generating fix-ups for " + getTaskID()
                + " m_ctx.isFixable()=" + isFixable() + " isFixupReqd()="
                + isFixupReqd());
        // First verify if generateFixup() needs to be called or not.
        if (isFixable() && isFixupReqd())
        {
            Trace.out("Pluggable Task " + getTaskID() + " is fixable");
            // Generate fix-ups only if some node failed
            if (m_resultSet.anyFailure())
            {
                Trace.out("Pluggable Task " + getTaskID()
                        + " is fixable on some nodes");

                FixupData pluggableFixupData = PluggableFixupDataFactory
                        .getFixupData(getTaskID(), m_ctx, m_resultSet);

                Trace.out("Setting fixup data");

                super.setFixupData(pluggableFixupData);
            }
        }
    }

    protected void printTaskBeginHeader()
    {
        if (!m_silent)
            ReportUtil.sureprintln(LSEP
                    + s_plgMsgBundle.getMessage("0001", false,
                            new String[]
                            { getElementName() }));
    }

    protected void analyzeAndDisplayResults()
    {
        Hashtable resultTable = m_resultSet.getResultTable();
        Enumeration nodes = resultTable.keys();

        // Status 4 gets a warning banner and statuses 2 and 3 an error banner before the per-node
        // details.
        if (m_resultSet.getStatus() == 4)
        {
            if (!m_silent)
            {
                ReportUtil.printWarning("");
            }
        }
        else if ((m_resultSet.getStatus() == 2)
                || (m_resultSet.getStatus() == 3))
        {
            if (!m_silent)
            {
                ReportUtil.printError("");
            }
        }

        while (nodes.hasMoreElements())
        {
            String node = (String) nodes.nextElement();
            Result result = (Result) resultTable.get(node);

            String actualValue = null;
            String expectedValue = null;

            // Get the actual and expected values and add them to the result object       
            if (result.hasResultValues())
            {
                // Actual and expected values are fetched separately so a missing one does not
                // discard the other; a missing value stays null.
                try
                {
                    actualValue = result.getActualValue();
                }
                catch (ResultValuesUnavailableException e1)
                {
                }
                try
                {
                    expectedValue = result.getExpectedValue();
                }
                catch (ResultValuesUnavailableException e1)
                {
                }

            }

            // The element is built for every node so error descriptions can be attached, but joins
            // the node result only when a value exists.
            CollectionElement collection = new CollectionElement(
                    getDefaultElementName(), actualValue, expectedValue, null,
                    getDefaultDescription(), result.getStatus());

            // Add the collection object to the node result, only if either actual or expected value is available.
            if (VerificationUtil.isStringGood(actualValue)
                    || VerificationUtil.isStringGood(expectedValue))
            {
                result.addCollectionElement(collection);
            }

            // get all the errormessage generated by the task execution
            List<VerificationError> errList = result.getErrors();
            for (int i = 0; i < errList.size(); i++)
            {
                // Errors are cast to ErrorDescription; any other VerificationError implementation
                // would throw here.
                ErrorDescription errDesc = (ErrorDescription) errList.get(i);
                collection.addErrorDescription(errDesc);
                if (!m_silent)
                    ReportUtil.sureprintln(errDesc.getErrorMessage());

            }

            // print node specific verification messages. Do not add msgs to the collection elem.
            List<VerificationMessage> msgList = result
                    .getVerificationMessage();
            // Verification messages are printed only and never stored in the collection element.
            if (!m_silent)
            {
                for (int i = 0; i < msgList.size(); i++)
                {
                    VerificationMessage msg = (VerificationMessage) msgList
                            .get(i);
                    ReportUtil.println(msg.getMessage());
                }
            }

            // Print the TRACE information of the task into the trace file.
            Vector traceInfo = result.getTraceInfoSet();
            // Trace and error info are written to the trace file even in silent mode.
            for (int i = 0; i < traceInfo.size(); i++)
            {
                String traceMsg = (String) traceInfo.elementAt(i);
                Trace.out(traceMsg + LSEP);
            }

            // Print all the errors from Result object to the trace file
            Vector errInfo = result.getErrorInfoSet();
            for (int i = 0; i < errInfo.size(); i++)
            {
                String errorMsg = (String) errInfo.elementAt(i);
                Trace.out(errorMsg + LSEP);
            }
        }

        // Extract all the global error at resultset. 
        List<VerificationError> errList = m_resultSet.getErrors();
        if (!m_silent)
        {
            for (int i = 0; i < errList.size(); i++)
            {
                ErrorDescription errDesc = (ErrorDescription) errList.get(i);
                ReportUtil.sureprintln(errDesc.getErrorMessage());
            }
        }

        // print global verification messages
        List<VerificationMessage> msgList = m_resultSet
                .getVerificationMessages();
        if (!m_silent)
        {
            for (int i = 0; i < msgList.size(); i++)
            {
                VerificationMessage msg = (VerificationMessage) msgList.get(i);
                ReportUtil.println(msg.getMessage());
            }
        }

        // Report the Summary
        if (!m_silent)
        {
            if (m_resultSet.allSuccess())
            {
                ReportUtil.sureprintln(LSEP
                        + s_plgMsgBundle.getMessage("0002", false,
                                new String[]
                                { getElementName() }));
                m_resultSet.setResultSummary(s_plgMsgBundle.getMessage("0002",
                        false, new String[]
                        { getElementName() }));
            }
            else
            {
                ReportUtil.sureprintln(LSEP
                        + s_plgMsgBundle.getMessage("0003", false,
                                new String[]
                                { getElementName() }));
                // The failure summary lists failed nodes using the generic bundle's message, not
                // the pluggable one.
                m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299",
                        false, new String[]
                        { getElementName(),
                                VerificationUtil
                                        .strCollection2String(m_resultSet
                                                .getFailedNodes()) }));

            }

        }

    }

    /**
     * Executes a Verification executable on the nodes that passed the initial validations.
     * It then analyses the results from the execution:
     * 1. If the executable output is self-analysed, it skips the analysis and returns.
     * 2. If no node succeeded, it skips the analysis and returns.
     * 3. Otherwise it analyses the output using the DataComparator
     *    provided for the analysis.
     */
    private void performPluggableTaskExecution()
    {
        String[] validNodeArr;
        // With no initial validations all nodes are used; otherwise only the nodes that passed
        // them, and none passing means the executable never runs.
        if (m_initValidation != null && m_initValidation.size( )> 0)
        {
            ResultSet initValRset = performInitialValidations(m_nodeList,
                    m_initValidation);
            Trace.out("\n>>>> PluggableTask:: add initValRset data >>>>\n");
            m_resultSet.addResultSetData(initValRset);
            validNodeArr = initValRset.getSuccNodes();
            if (validNodeArr == null || validNodeArr.length == 0)
                return;
        }
        else
            validNodeArr = m_nodeList;
        
        try
        {
            ResultSet verExecRset = m_plgUtil.execVerificationExecutable(
                    validNodeArr, m_ctx.getExecInfo());

            // Self-analyzing executables already produce final results, so the comparator is
            // skipped.
            if (m_ctx.getExecInfo().getResultType() == ExecutableResultType.ANALYZED)
            {
                Trace.out("\n>>>> PluggableTask:: Add verExecRset(Self-Analyzing) >>>>\n");
                m_resultSet.addResultSetData(verExecRset);
                return;
            }

            // With no successful node there is no output to compare, so the raw results are kept
            // as they are.
            if (!verExecRset.anySuccess())
            {
                Trace.out("\n>>>> PluggableTask:: Add verExecRset(Information-fetching) >>>>\n");

                m_resultSet.addResultSetData(verExecRset);
                return;
            }

            ResultSet analyzerRset = m_ctx.getExecInfo()
                    .getDataComparator().analyzeResult(verExecRset);

            Trace.out("\n>>>> PluggableTask:: Add analyzerRset >>>>\n");
            m_resultSet.addResultSetData(analyzerRset);

            // For a best practice task, failures are reported as warnings.
            if (isBestPractice()
                    && analyzerRset.getStatus() == 3)
            {
                m_resultSet.turnAllErrorsToWarnings();
                m_resultSet.setStatus(4);
            }

        }
        catch (VerificationExecutableException ve)
        {
            ReportUtil.sureprintln(s_plgMsgBundle.getMessage("0012", true)
                    + LSEP + ve.getMessage());
            // An executable or analyzer failure marks every node it ran on with status 2 and
            // attaches the exception message to each.
            m_resultSet.addResult(validNodeArr,
                    2);
            m_resultSet.addErrorDescription(validNodeArr,
                    new ErrorDescription(ve.getMessage()));

        }
        catch (ResultAnalyzerException re)
        {
            ReportUtil.sureprintln(s_plgMsgBundle.getMessage("0013", true)
                    + LSEP + re.getMessage());
            m_resultSet.addResult(validNodeArr,
                    2);
            m_resultSet.addErrorDescription(validNodeArr,
                    new ErrorDescription(re.getMessage()));
        }

    }

    
    /**
     * Performs Pluggable task initial validations 
     * @param nodeList: input nodelist
     * @param validationList: List of InitialValidation, to be performed
     * @return the combined result of the validations
     */
    public ResultSet performInitialValidations(final String[] nodeList,
            final List<InitialValidation> validationList)
    {
        ResultSet validationRS = new ResultSet();
        // All validations add to one result set, so a node's combined result reflects every
        // validation run.
        for (InitialValidation validation : validationList)
        {
            performInitialValidation(nodeList, validation, validationRS);
        }
        return validationRS;

    }

    private void performInitialValidation(final String[] nodeList,
            final InitialValidation validation, ResultSet validationRS)
    {
        switch (validation)
        {
        case CRS_INSTALL:
            // Get list of nodes with CRS installed
            String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(
                    nodeList, validationRS);
            // If nodes are not known or there is no CRS installed on the nodes,
            // then skip the task
            if (validNodeArr == null)
            {
                // For Non CRS, there is no result returned, so lets add error result for the whole set
                validationRS.addResult(nodeList,
                        2);
                return;
            }
            break;
        // Validation types other than CRS_INSTALL add nothing, so they never remove a node.
        default:
            break;
        }
    }

    /**
     * @return Returns the silent.
     */
    @Override
    public boolean isSilent()
    {
        return m_silent;
    }

    /**
     * To set the silent mode.
     * @param silent
     */
    @Override
    public void setSilent(boolean silent)
    {
        this.m_silent = silent;
    }

    /**
     * To get a element name for this task.
     * @return String
     */
    @Override
    public String getDefaultElementName()
    {
        String elementName = m_plgUtil.getPluggableMsg(
                PluggableMsgType.TASK_ELEMENT_NAME, getTaskID(),
                m_ctx.getIdMsgParams());
        if (VerificationUtil.isStringGood(elementName))
            return elementName;
        else
            return "";
    }

    /**
     * To get the task description.
     * @return String
     */
    @Override
    public String getDefaultDescription()
    {
        String description = m_plgUtil.getPluggableMsg(
                PluggableMsgType.TASK_DESCRIPTION, getTaskID(),
                m_ctx.getIdMsgParams());
        if (VerificationUtil.isStringGood(description))
            return description;
        else
            return "";
    }

    /**
     * Set whether the task runs through best practice check or not
     * @param bestPractice  true if the task if best practice check task
     */
    @Override
    public void setBestPractice(boolean bestPractice)
    {
        this.m_bestPractice = bestPractice;
    }

    /**
     * Set whether the task runs through baselining check or not
     * @param baseLine  true if the task is baselining check task
     */
    @Override
    public void setBaseline(boolean baseLine)
    {
        this.m_baseline = baseLine;
    }

    public String[] getIdMsgParams()
    {
        return m_ctx.getIdMsgParams();
    }

    // Set the arguments to execInfo obj in PluggableTaskContext
    @Override
    public void setExecutableInfo(ExecutableInfo execInfo)
    {
        m_ctx.setExecutableInfo(execInfo);
    }

    public void setIdMsgParams(String[] idMsgparam)
    {
        m_ctx.setIdMsgParams(idMsgparam);
    }

    @Override
    public boolean isPluggable()
    {
        return true;
    }

    @Override
    public boolean isFixable()
    {
        return m_isFixable;
    }

}
