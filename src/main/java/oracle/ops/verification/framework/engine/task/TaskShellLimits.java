package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;
import oracle.cluster.verification.ShellType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.RangeOperator;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task class for querying shell settings on node specified by nodeList.
 */
public class TaskShellLimits extends Task {

    ////////////////////////////
    // Internal Data Members

    // Resource type (hard or soft)
    private ShellLimitType m_limitType;

    // Shell attribute type (file descriptor, max user process, or stack size)
    private ShellResourceType m_resourceType;

    // Default limit value to be used for nodes for which the recommended limit value is not provided.
    private ShellLimitValue m_defaultLimitValue;

    // User name who performs this task
    private String ULIMIT_USER_NAME = null;

    /**
     * Static, so login shells collected by one task instance are shared with every later instance
     * in the same JVM; retrieveLoginShell skips nodes already present here. Values are upper-cased
     * file names of the login shell path, and may be null if the path came back empty.
     */
    private static HashMap<String, String> m_nodeLoginShellMap = new HashMap<String, String>();

    private ResultSet m_loginShellRetrievalResultSet = null;

    // Hash Table that stores expected shell limits per node for the nodes whose login shell
    // was retrieved and for which an applicable limit exists.
    private Hashtable<String, ShellLimitData> m_nodeExpectedLimitTable = null;

    private String m_localNodeResourceLimit = null;


    ////////////////////////////
    // Enumerated data types

    private enum MsgType
    {
        DESC,
        START,
        PASSED,
        ERROR_NODE,
        ERROR,
        FAILED_NODE
    }

    /**
     * Static, shared by every task in the JVM, and only ever grows. It holds the shell names that
     * were given explicit limits, in the case produced by ShellLimitType, so matching against the
     * upper-cased login shell depends on that case.
     */
    private static List<String> m_shellListForExplicitLimits = new ArrayList<String>();

    String ULIMIT_SOFTLIMIT_FILES = "SOFT_FILES";
    String ULIMIT_SOFTLIMIT_PROCESS = "SOFT_PROCESS";
    String ULIMIT_SOFTLIMIT_STACK = "SOFT_STACK";
    String ULIMIT_HARDLIMIT_FILES = "HARD_FILES";
    String ULIMIT_HARDLIMIT_PROCESS = "HARD_PROCESS";
    String ULIMIT_HARDLIMIT_STACK = "HARD_STACK";
    String ULIMIT_USER_ATTR = "USER";

    public TaskShellLimits(String[] nodeList, ShellType shellType, ShellResourceType resourceType,
                           ShellLimitType limitType, long limit) {

        super(nodeList);

        // A single explicit limit is given for the named shell. With CRITICAL severity,
        // explicit=true registers that shell in the static explicit list.
        List<ShellLimitData> shellSpecificLimits = new ArrayList<ShellLimitData>();
        shellSpecificLimits.add(new ShellLimitData(shellType.toString(), limit, SeverityType.CRITICAL, true));
        // The same limit is kept as the default, so nodes with other shells still get checked,
        // unless their shell was registered as explicit elsewhere.
        m_defaultLimitValue = new ShellLimitValue(limit, SeverityType.CRITICAL);

        initInternal(limitType, resourceType, shellSpecificLimits);
    }

    public TaskShellLimits(String[] nodeList, ShellLimitType limitType, ShellResourceType resourceType,
                           ShellLimitValue defaultLimit, List<ShellLimitData> shellSpecificLimits) {

        super(nodeList);

        m_defaultLimitValue = defaultLimit;

        initInternal(limitType, resourceType, shellSpecificLimits);
    }


    /*
     * Retrieves the local node resource limit, using a remote node to SSH to the local node if needed.
     */
    protected void init()
    {
        // The local limit is fetched only when the local node is among the nodes being checked.
        if ((m_nodeList == null) || (m_nodeList.length <= 0) || !Arrays.asList(m_nodeList).contains(m_localNode))
        {
            return;
        }

        String remoteNodeToUse = null;

        // Get the remote node name to be used in case ssh will be needed for a local node
        for (String node : m_nodeList)
        {
            if (! m_localNode.equals(node))
            {
                remoteNodeToUse = node;
                break;
            }
        }

        Trace.out("Attempting to obtain the local node Shell limits using SSH to local node approach.");

        if (VerificationUtil.isStringGood(remoteNodeToUse))
        {
            Trace.out("Remote node (" + remoteNodeToUse + ") will be used to SSH local node if needed.");
        }

        GlobalExecution ge = new GlobalExecution();
        Result localNodeResLimitResult = ge.getLocalNodeResourceLimit(remoteNodeToUse, ULIMIT_USER_NAME, m_limitType.toString().toLowerCase(), m_resourceType.getItemName());

        // Status 1 means success. On any other status m_localNodeResourceLimit stays null, and
        // isTaskApplicable then skips the check whenever the local node is in the list.
        if (localNodeResLimitResult.getStatus() == 1)
        {
            Vector resultInfo = localNodeResLimitResult.getResultInfoSet();

            if (resultInfo != null && !resultInfo.isEmpty())
                m_localNodeResourceLimit = (String)resultInfo.elementAt(0);

            if (VerificationUtil.isStringGood(m_localNodeResourceLimit))
            {
                m_localNodeResourceLimit = m_localNodeResourceLimit.trim();
                Trace.out("The (" + m_resourceType.getItemName() + ") resource (" + m_limitType.toString().toLowerCase() + ") limit on local node is (" + m_localNodeResourceLimit + "");
            }
            else
            {
                Trace.out("Could not retrieve the resource limit for local node.");
            }

        }
    }


    protected boolean isTaskApplicable() throws VerificationException {

        // If running in CVU specific resource mode (resource pool) and limit type is specified as soft for
        // STACK_SIZE or FILEDESC then do not check/fix it.
        if (VerificationUtil.isCVUResource() && (ShellLimitType.SOFT == m_limitType) &&
           ((m_resourceType == ShellResourceType.MAX_STACK_SIZE) || (m_resourceType == ShellResourceType.MAX_FILEDESC)))
        {
            Trace.out("Skipping the soft " + m_resourceType.getItemName() + " shell limit check in CVU resource mode.");
            return false;
        }

        // If login shell could not be retrieved from atleast one node then task must be performed
        // even if m_nodeExpectedLimitTable is empty because later we need to add results for the failed nodes.
        if(!m_loginShellRetrievalResultSet.anyFailure() && ((m_nodeExpectedLimitTable == null) || (m_nodeExpectedLimitTable.isEmpty())))
            return false;

        // A missing local value disables the check for all nodes, not just the local one.
        if (m_nodeList != null && Arrays.asList(m_nodeList).contains(m_localNode))
        {
            if (VerificationUtil.isStringGood(m_localNodeResourceLimit))
                return true;
            else
            {
                Trace.out("Actual resource limit could not be retrieved for the local node. Skipping the check...");
                return false;
            }
        }

        return true;
    }

    /**
     * Local helper method to initialize data members
     * @param limitType
     * @param resourceType
     * @param shellSpecificLimits
     */
    private void initInternal(ShellLimitType limitType, ShellResourceType resourceType,
                              List<ShellLimitData> shellSpecificLimits) {

        // Init resource and limit type members
        m_resourceType = resourceType;
        m_limitType = limitType;

        // Login shells must be retrieved before the expected-limit table is built. getLimitForNode
        // and setSeverity both read m_nodeLoginShellMap.
        m_loginShellRetrievalResultSet = retrieveLoginShell(m_nodeList);
        // Login shell failures become part of this task's results, so a node whose shell is
        // unknown makes allSuccess false even if no limit is checked on it.
        m_resultSet.addResultSetData(m_loginShellRetrievalResultSet);

        m_nodeExpectedLimitTable = new Hashtable<String, ShellLimitData>();
        // Determine the expected limit for each node based on its login shell
        for (String node : m_nodeList)
        {
            ShellLimitData data = getLimitForNode(node, shellSpecificLimits);

            if (data != null)
                m_nodeExpectedLimitTable.put(node, data);
        }
        // This must run after the table is filled, because severity is computed from the expected
        // limits of the mapped nodes.
        setSeverity();

        // Get a user name who executes ulimit command for those limits to be fixed
        ULIMIT_USER_NAME = System.getProperty("user.name");
    }

    /**
     * Returns the default verification task element name.
     * @return element name
     */
    public String getDefaultElementName()
    {
        if (ShellLimitType.HARD.equals(m_limitType))
            return s_msgBundle.getMessage("4419", false) + ": " + m_resourceType;
        else
            return s_msgBundle.getMessage("4443", false) + ": " + m_resourceType;
    }

    /**
     * Performs the task.
     */
    public boolean performTask()
    {
        if (Trace.isLevelEnabled(2))
        {
            Trace.out("Performing shell limit verification task... ");
        }

        // Fixups require a reboot on non-Linux platforms and a re-login on Linux
        if (!VerificationUtil.isPlatformLinux())
            setRebootRequiredForFixup(true);
        else
            setReLoginRequiredForFixup(true);

        ReportUtil.blankln();
        ReportUtil.println(getNLSMessage(MsgType.START));

        // Set information for limits not considered in verification task constructor
        if (m_nodeExpectedLimitTable == null)
        {
            m_nodeExpectedLimitTable = new Hashtable<String, ShellLimitData>();

            for(String node : m_nodeList)
            {
                if(m_nodeLoginShellMap.containsKey(node))
                    m_nodeExpectedLimitTable.put(node, new ShellLimitData(m_nodeLoginShellMap.get(node), m_defaultLimitValue, false));
            }
        }

        // This list may contain list of nodes fewer than original node list given to the task.
        String[] participatingNodeList = m_nodeExpectedLimitTable.keySet().toArray(new String[0]);

        // Now perform shell limit checks only on participating nodes
        if ((participatingNodeList != null) && (participatingNodeList.length > 0))
        {
            if (participatingNodeList.length != m_nodeList.length)
            {
                VerificationUtil.traceAndLog("The original node list for " + getTaskID() + " was " +
                        VerificationUtil.strArr2List(m_nodeList) + " but after the retrieval of login shell and applicable limit. " +
                        "the participating nodes are " + VerificationUtil.strArr2List(participatingNodeList));
            }

            performShellLimitChecks(participatingNodeList);
        }

        // overall task status update
        if (m_resultSet.allSuccess())
        {
            if (Trace.isLevelEnabled(1))
                Trace.out("Successful on all nodes. Retruning true");

            ReportUtil.printResult(getNLSMessage(MsgType.PASSED));
            return true;
        }
        else
        {
            // Add an error message concerning the failure of the nodes in which
            // the login shell was not retrieved
            if(m_loginShellRetrievalResultSet.anyFailure())
            {
                String errMsg = s_gMsgBundle.getMessage("0341",
                        true, new String[]{VerificationUtil.strCollection2String(m_loginShellRetrievalResultSet.getFailedNodes())});
                ReportUtil.printError(errMsg);

                ErrorDescription errDec = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(errDec);
            }

            if (Trace.isLevelEnabled(1))
                Trace.out("Atleast on one node failed. Returning fail");

            ReportUtil.printResult(getNLSMessage(MsgType.ERROR));
            ReportUtil.printErrorNodes(m_resultSet);
            return false;
        }
    }

    private void performShellLimitChecks(String[] participatingNodeList)
    {
        CollectionElement collectionElement = null;

        FixupData fixupData = null;

        // Fixup data is created only when fixup was requested and this resource and limit pair is
        // fixable.
        if (isFixupReqd() && sTaskShellLimits.isLimitFixable(m_resourceType, m_limitType))
        {
            // Get reference to fixup data object if fixup was requested
            fixupData = new FixupData(null);
        }

        // Check if any of the nodes are of type linux container environment
        if (VerificationUtil.isPlatformLinux())
        {
            ResultSet checkContainerResultSet = new ResultSet();
            List<String> linuxContainerNodes = VerificationUtil.filterLinuxContainerNodes(m_nodeList, checkContainerResultSet);

            if (checkContainerResultSet.anyFailure())
            {
                VerificationUtil.traceAndLogWarning("Failed to check if the nodes are linux container");
                VerificationUtil.traceAndLogError(checkContainerResultSet.getAllErrorsStr());
            }

            // If one of the nodes is of type linux container then do not perform fixup on any of the
            // nodes
            if (!linuxContainerNodes.isEmpty())
            {
                VerificationUtil.traceAndLog("This is a linux container environment. The fix-ups for Shell limits is being skipped...");
                fixupData = null;
            }
        }

        // Init headers to report generation
  	    if(isLoginShellConsistent())
  	    {
  	        ReportUtil.writeColHeaders(ReportUtil.NODENAME,ReportUtil.SHELL_LIMIT_TYPE,
                                     ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.STATUS);
  	    }
  	    else
  	    {
  		    ReportUtil.writeColHeaders(ReportUtil.NODENAME,ReportUtil.LOGIN_SHELL,ReportUtil.SHELL_LIMIT_TYPE,
                                     ReportUtil.AVAILABLE,ReportUtil.REQUIRED,ReportUtil.STATUS);
	    }

	    // Performs the Shell limit verification on the nodes in which the login shell was successfully retrieved
        GlobalExecution globalExec = new GlobalExecution();
        ResultSet limitChkRS = new ResultSet();

	    // Retrieves the current limits set on the nodes
        globalExec.getRLimit(participatingNodeList, ULIMIT_USER_NAME, m_limitType.toString().toLowerCase(), m_resourceType.getItemName(), limitChkRS);

        m_resultSet.addResultSetData(limitChkRS);

        Hashtable resultTable = limitChkRS.getResultTable();
        Result result = null;
        ShellLimitValue expectedLimitOnNode = null;

        for (String node : participatingNodeList)
        {
            // Every participating node is assumed to have an entry in the getRLimit results and in
            // m_nodeExpectedLimitTable, since both are read without a null check.
            result = (Result)resultTable.get(node);
            expectedLimitOnNode = m_nodeExpectedLimitTable.get(node);
            RangeOperator rangeOperator = expectedLimitOnNode.getOperator();
            long expectedLimitValueOnNode = expectedLimitOnNode.getExpectedValue();

            collectionElement = new CollectionElement(getElementName(), null,
                                                      new String(rangeOperator.getSymbol() + " " + Long.toString(expectedLimitValueOnNode)),
                                                      null, getDefaultDescription(), 5);
            m_resultSet.addCollectionElement(node, collectionElement);

            // If we are not able to execute the command to get the limit, we should report an error
            if (result.getStatus() != 1)
            {
                String msgParams[] = {node};
                String errMsg = getNLSMessage(MsgType.ERROR_NODE, msgParams);

                // Add the error node
                m_resultSet.addResult(node, 2);
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));

                collectionElement.setStatus(2);
                collectionElement.setValue(ReportUtil.UNKNOWN);
                collectionElement.addErrorDescription(new ErrorDescription(errMsg));

                continue;
            }

            // If we were able to successfully execute, we should check if the limit retrieved matches
            // what we expect
            String shellLimitOnNodeStr = (String)result.getResultInfoSet().firstElement();

            // The value obtained over SSH in init() replaces the locally run result for the local
            // node.
            if (m_localNode.equalsIgnoreCase(node) && VerificationUtil.isStringGood(m_localNodeResourceLimit))
            {
                shellLimitOnNodeStr = m_localNodeResourceLimit;
                VerificationUtil.traceAndLog("Considering the LOCAL node value obtained by issuing ssh command from the remote node. for limit " + m_resourceType.toString() + ":" + m_limitType.toString() + " Value is (" + shellLimitOnNodeStr + ")");
            }

            double shellLimitOnNode = 0;

            // Check if limit is set at a unlimited level, in which case there is no
            // need to proceed any farther
            if ("unlimited".equals(shellLimitOnNodeStr))
            {
                // assign shell limit on node to max value so it will successfully match
                shellLimitOnNode = Double.MAX_VALUE;
            }
            else
            {
                // Parse out the shell limit value that we got before
                shellLimitOnNode = VerificationUtil.parseStringToNumber(shellLimitOnNodeStr);

                shellLimitOnNodeStr = VerificationUtil.parseObjectToString(shellLimitOnNode);
            }

            // Store this actual value in the node's result of this task, which the merge of the
            // limit results above already holds
            result = m_resultSet.getResult(node);
            result.setHasResultValues(true);
            result.setExpectedValue(rangeOperator.getSymbol() + " " + Long.toString(expectedLimitValueOnNode));
            result.setActualValue(shellLimitOnNodeStr);
            collectionElement.setValue(shellLimitOnNodeStr);

            // Compare the retrieved shell limit with the expected shell limit for the node,
            // using the relaxation factor if one is defined.
            boolean shellLimitMatched;

            int relaxFactor = expectedLimitOnNode.getRelaxFactor();

            // A positive relax factor is passed as a percentage. Zero or a negative value selects
            // the comparison's default relaxation through the boolean overload.
            if (relaxFactor > 0) {
                Trace.out("Relaxation factor " + relaxFactor + "(%) is defined.");
                shellLimitMatched =
                      VerificationUtil.compareByOperator(rangeOperator, expectedLimitValueOnNode, (long)shellLimitOnNode, relaxFactor);
            }

            else {
                Trace.out("Relaxation factor not defined. Use default relax factor");
                shellLimitMatched =
                      VerificationUtil.compareByOperator(rangeOperator, expectedLimitValueOnNode, (long)shellLimitOnNode, true);
            }

            String nstatus = null;

            if (shellLimitMatched)
            {
                Trace.out("Sufficient shell limit on node: " + node + ", shell " +
                                 "resource type = " + m_resourceType + ", shell limit type = " + m_limitType + " " +
                                 "[Required=" + rangeOperator.getSymbol() + " " + expectedLimitValueOnNode +
                                          ", Available=" + shellLimitOnNode + "]");
                nstatus = ReportUtil.PASSED;
                result.setStatus(1);
                collectionElement.setStatus(1);
            }
            else
            {
                Trace.out("Incorrect shell limit on node: " + node +
                                ", shell resource type = " + m_resourceType + ", shell limit type = " + m_limitType + " " +
                                "[Required=" + rangeOperator.getSymbol() + " " + expectedLimitValueOnNode +
                                         ", Available=" + shellLimitOnNode + "]");

                // On retrieved limit != expected limit,
                // create an error message and send it for displaying on the screen
                String errorMessage = null;
                errorMessage = getNLSMessage(MsgType.FAILED_NODE, new String[]{node, rangeOperator.getSymbol() + " \"" + Long.toString(expectedLimitValueOnNode) + "\"", shellLimitOnNodeStr});

                ErrorDescription errDesc = new ErrorDescription(errorMessage);
                // The error is attached to the node's Result that holds the values above. The
                // status is then overwritten with 3 (failed).
                m_resultSet.getResult(node).addErrorDescription(errDesc);
                m_resultSet.addResult(node, 3);
                nstatus = ReportUtil.FAILED;
                collectionElement.setStatus(3);
                collectionElement.addErrorDescription(errDesc);

                // Setup fixup data if it was requested
                if (null != fixupData)
                {
                    VerificationUtil.traceAndLog("Generating fixup data for shell limit (" + m_resourceType + ") on node '" + node  + "'");

                    fixupData.addParticipatingNode(node);

                    // Set fixup string and corresponding attribute name/value pairs

                    // Note: operator and relax units are not added here because only the failed node
                    // limits will be modified.
                    fixupData.setActualValue(node, shellLimitOnNodeStr);
                    fixupData.setExpectedValue(node, Long.toString(expectedLimitValueOnNode));
                }
            }

            // If there was error during processing, we have fixup data, and fixup data is not empty
            // then add it to result data
            if (null != fixupData && fixupData.getParticipatingNodes().size() > 0)
            {
                VerificationUtil.traceAndLog("Adding the generated fixup data for shell limit (" + m_resourceType + ")");

                String chkType = "";
                if (m_limitType.equals(ShellLimitType.SOFT))
                {
                    if (m_resourceType.equals(ShellResourceType.MAX_FILEDESC))
                        chkType = ULIMIT_SOFTLIMIT_FILES;
                    else if (m_resourceType.equals(ShellResourceType.MAX_PROC))
                        chkType = ULIMIT_SOFTLIMIT_PROCESS;
                    else if (m_resourceType.equals(ShellResourceType.MAX_STACK_SIZE))
                        chkType = ULIMIT_SOFTLIMIT_STACK;
                }
                else
                {
                    if (m_resourceType.equals(ShellResourceType.MAX_FILEDESC))
                        chkType = ULIMIT_HARDLIMIT_FILES;
                    else if (m_resourceType.equals(ShellResourceType.MAX_PROC))
                        chkType = ULIMIT_HARDLIMIT_PROCESS;
                    else if (m_resourceType.equals(ShellResourceType.MAX_STACK_SIZE))
                        chkType = ULIMIT_HARDLIMIT_STACK;
                }

                // Add data as attribute name/value pairs into fixup object
                fixupData.addFixupInstruction(ULIMIT_USER_ATTR, ULIMIT_USER_NAME);
                fixupData.addFixupInstruction(chkType, Long.toString(expectedLimitValueOnNode));
                setFixupData(fixupData);
            }

            // Define text associated with limit type
            String limitTypeText = null;

            if (m_limitType.equals(ShellLimitType.SOFT))
            {
                limitTypeText = s_msgBundle.getMessage("8219", false);
            }
            else
            {
                limitTypeText = s_msgBundle.getMessage("8220", false);
            }

            // Write record
            if(isLoginShellConsistent())
            {
                ReportUtil.writeRecord(node, limitTypeText, shellLimitOnNodeStr, Long.toString(expectedLimitValueOnNode), nstatus);
            }
            else
            {
                ReportUtil.writeRecord(node, m_nodeLoginShellMap.get(node), limitTypeText, shellLimitOnNodeStr, Long.toString(expectedLimitValueOnNode), nstatus);
            }
        }

        // Report the login shell retrieval results
        if(m_loginShellRetrievalResultSet.anyFailure())
        {
            for (String node : m_loginShellRetrievalResultSet.getFailureNodes())
            {
                if(isLoginShellConsistent())
                {
                    ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, ReportUtil.FAILED);
                }
                else
                {
                    ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, ReportUtil.UNKNOWN, ReportUtil.FAILED);
                }
            }
        }
    }

    /**
     * Wrapper for super class isApplicable method so this task can be used from within other classes
     *
     * @return true - if task is applicable otherwise false
     *
     */
    public boolean isLimitApplicable() {

        try {
            return isApplicable();
        }
        catch (VerificationException e) {

            Trace.out(e);
        }

        return false;
    }

    private ResultSet retrieveLoginShell(String nodeList[])
    {
        Trace.out("Retrieving login shell from nodes " + VerificationUtil.strArr2List(nodeList));

        ResultSet loginShellResultSet = new ResultSet();
        List<String> nodesForLoginShellRetrieval = new ArrayList<String>();

        if((nodeList != null) && (nodeList.length > 0))
        {
            // The map is static, so nodes seen by an earlier task are only marked successful again
            // and not queried.
            if(m_nodeLoginShellMap == null || m_nodeLoginShellMap.isEmpty())
            {
                nodesForLoginShellRetrieval.addAll(Arrays.asList(nodeList));
            }
            else
            {
                for (String nd : nodeList)
                {
                    if(!m_nodeLoginShellMap.containsKey(nd))
                    {
                        Trace.out("Login shell is yet to be retrieved from node " + nd);
                        nodesForLoginShellRetrieval.add(nd);
                    }
                    else
                    {
                        // Just add the result to the result set without obtaining the login shell again
                        // from that node
                        Trace.out("Login shell is already retrieved from node (" + nd + ") skipping this node...");
                        loginShellResultSet.addResult(nd, 1);
                    }
                }
            }
        }

        if(!nodesForLoginShellRetrieval.isEmpty())
        {
            GlobalExecution globalExec = new GlobalExecution();
            ResultSet loginShellCmdResultSet = new ResultSet();

            globalExec.getLoginShell(nodesForLoginShellRetrieval.toArray(new String[0]), loginShellCmdResultSet);
            Hashtable cmdResultTable = loginShellCmdResultSet.getResultTable();

            for (Enumeration nodeKeys = cmdResultTable.keys(); nodeKeys.hasMoreElements();)
            {
                String node = (String)nodeKeys.nextElement();
                Result nodeResult = (Result)cmdResultTable.get(node);

                if(nodeResult.getStatus() == 1)
                {
                    String loginShellPath = (String)nodeResult.getResultInfoSet().firstElement();
                    String loginShellStr = null;

                    if(VerificationUtil.isStringGood(loginShellPath))
                    {
                        // File.separator is used as a regex. On Unix, "/bin/bash" gives "BASH".
                        String shellPathArr[] = loginShellPath.split(File.separator);
                        loginShellStr = (shellPathArr[shellPathArr.length - 1]).toUpperCase();

                        if(VerificationUtil.isStringGood(loginShellStr))
                            loginShellStr = loginShellStr.trim();
                    }

                    VerificationUtil.traceAndLog("The login shell on node " + node + " is " + loginShellStr);
                    m_nodeLoginShellMap.put(node, loginShellStr);
                    loginShellResultSet.addResult(node, 1);
                }
                else
                {
                    // Add the error node
                    String errMsg = s_gMsgBundle.getMessage("0341",
                            true, new String[]{node});

                    ErrorDescription errDesc = new ErrorDescription(errMsg);
                    loginShellResultSet.addErrorDescription(node, errDesc);
                    loginShellResultSet.addResult(node, 2);

                    VerificationUtil.traceAndLogError("The login shell could not be retrieved from node " + node );
                }
            }
        }

        return loginShellResultSet;
    }

    /**
     * Row layout depends on this. Only when shells differ across the nodes is a login shell column
     * added. This compares every node in the static map, not just this task's nodes, and a null
     * shell value is not compared.
     */
    private boolean isLoginShellConsistent()
    {
        boolean isConsistent = true;
        String refShell = null;

        for (String node : m_nodeLoginShellMap.keySet())
        {
            String nodeShell = m_nodeLoginShellMap.get(node);

            if(refShell == null)
                refShell = nodeShell;

            // Ignore case when comparing shell names
            if(nodeShell != null && !nodeShell.equalsIgnoreCase(refShell))
            {
                isConsistent = false;
                break;
            }
        }

        return isConsistent;
    }

    private void setSeverity()
    {
        SeverityType type = SeverityType.CRITICAL;

        // The task is ignorable unless at least one node has a critical expected limit
        boolean isIgnorable = true;

        // This walks the static map, so nodes from other task instances are included. Their table
        // lookup returns null and they are skipped.
        for(String node : m_nodeLoginShellMap.keySet())
        {
            if(m_nodeExpectedLimitTable.get(node) != null)
            {
                if(m_nodeExpectedLimitTable.get(node).getSeverity() == SeverityType.CRITICAL)
                    isIgnorable = false;
            }
        }

        if(isIgnorable)
            type = SeverityType.IGNORABLE;

        setSeverity(type);
    }

    private ShellLimitData getLimitForNode(String node, List<ShellLimitData> shellLimitsList)
    {
        ShellLimitData data = null;

        if(m_nodeLoginShellMap.containsKey(node))
        {
            for (ShellLimitData shellData : shellLimitsList)
            {
                if (shellData.getShell().equalsIgnoreCase(m_nodeLoginShellMap.get(node)))
                {
                    data = shellData;
                    break;
                }
            }

            // The default applies only when the node's shell has no explicit entry in this list
            // and no shell-specific entry matched. If the shell was given an explicit limit by any
            // task instance, the node gets no limit here and is left out of the participating
            // nodes.
            if(!m_shellListForExplicitLimits.contains(m_nodeLoginShellMap.get(node)) && (data == null) && (m_defaultLimitValue != null))
            {
                Trace.out("The explicit values are provided only for shells (" + m_shellListForExplicitLimits +
                                ") Current login shell on node (" + node + ") is (" + m_nodeLoginShellMap.get(node) +
                                ") and hence considering default shell limits for this node");
                VerificationUtil.traceAndLog("Using the default shell limit values for " +
                                "\nresource type (" + m_resourceType.toString() + ") " + "\nlimit type (" + m_limitType.toString() + ") \n" +
                                "The login shell on node (" + node + ") is " + m_nodeLoginShellMap.get(node));

                data = new ShellLimitData(m_nodeLoginShellMap.get(node), m_defaultLimitValue, false);
            }
        }

        return data;
    }

    /**
     * An expected limit together with its comparison operator (GE by default), severity (CRITICAL
     * when null) and relax percentage (0 means the default relaxation).
     */
    public static class ShellLimitValue
    {
        // Specifies the severity of verification task execution failure on a node.
        private SeverityType m_severity;

        // Specifies expected minimum value of a shell limit.
        private long m_expectedValue;

        // Specifies operator type that will be used for comparison of actual values against
        // expected one.
        private RangeOperator m_operator = RangeOperator.GE;

        private int m_relaxFactor = 0;

        public ShellLimitValue(long expectedValue)
        {
            this (expectedValue, null);
        }

        public ShellLimitValue(long expectedValue, SeverityType severity)
        {
            m_expectedValue = expectedValue;

            if (severity != null)
                m_severity = severity;
            else
                m_severity = SeverityType.CRITICAL;
        }

        public ShellLimitValue(long expectedValue, RangeOperator operator, SeverityType severity) {

            this(expectedValue, operator, severity, 0);
        }

        public ShellLimitValue(long expectedValue, RangeOperator operator, SeverityType severity, int relaxFactor) {

            m_expectedValue = expectedValue;

            if (severity != null)
                m_severity = severity;
            else
                m_severity = SeverityType.CRITICAL;

            if (operator != null)
                m_operator = operator;

            m_relaxFactor = relaxFactor;
        }


        public long getExpectedValue()
        {
            return m_expectedValue;
        }

        public RangeOperator getOperator()
        {
            return m_operator;
        }

        public SeverityType getSeverity()
        {
            return m_severity;
        }

        public int getRelaxFactor() {

            return m_relaxFactor;
        }

        public String toString()
        {
            return m_expectedValue + " : " + m_operator + " : " + m_relaxFactor + " : " + m_severity.toString();
        }
    }

    /**
     * An expected limit tied to one login shell name.
     */
    public static class ShellLimitData extends ShellLimitValue
    {
        private String m_shellName;

        public ShellLimitData(String shell, ShellLimitValue value, boolean isExplicit)
        {
            // The relax factor is carried over from the given value.
            super(value.getExpectedValue(), value.getOperator(), value.getSeverity(), value.getRelaxFactor());
            m_shellName = shell;

            // Registration is a side effect on a static list shared across all tasks. A shell
            // named explicitly once keeps getLimitForNode from falling back to the default for
            // that shell in every later task.
            if(isExplicit && VerificationUtil.isStringGood(m_shellName) && !m_shellListForExplicitLimits.contains(m_shellName))
                m_shellListForExplicitLimits.add(m_shellName);
        }

        public ShellLimitData(String shell, long expectedValue)
        {
            this(shell, expectedValue, null, false);
        }

        public ShellLimitData(String shellType, long expectedValue, SeverityType severity, boolean isExplicit)
        {
            this(shellType, new ShellLimitValue(expectedValue, severity), isExplicit);
        }

        public String getShell()
        {
            return m_shellName;
        }

        public String toString()
        {
            return m_shellName + " : " + super.toString();
        }
    }


    /**
     * Returns short description for given task.
     * @return description
     */
    public String getDefaultDescription()
    {
        return getNLSMessage(MsgType.DESC);
    }

    /**
     * Returns task specific identifier that should help to identify this check task.
     * @return task ID
     */
    public String getTaskID()
    {
        // For example: CHECK_SHELL_LIMIT_SOFT_MAX_PROC.
        return "CHECK_SHELL_LIMIT_" + m_limitType + "_" + m_resourceType;
    }

    /**
     * Helper method to get NLS'ed message.
     * @param type Message type
     * @return message
     */
    private String getNLSMessage(MsgType type) {
        return getNLSMessage(type, null);
    }

    /**
     * Helper method to get NLS'ed messages.
     * @param type Message type
     * @param msgParam
     * @return message
     */
    private String getNLSMessage(MsgType type, String[] msgParam)
    {
        String msg = null;

        // Message keys are chosen by resource and then by the hard/soft limit type. An unmatched
        // resource type returns null.
        switch (m_resourceType) {
        case MAX_FILEDESC:
        {
            switch (type) {
            case DESC:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0451", false) :
                                                            s_gMsgBundle.getMessage("0452", false));
                break;
            case START:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0421", false) :
                                                            s_gMsgBundle.getMessage("0424", false));
                break;
            case PASSED:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0427", false) :
                                                            s_gMsgBundle.getMessage("0430", false));
                break;
            case ERROR:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0433", false) :
                                                            s_gMsgBundle.getMessage("0436", false));
                break;
            case ERROR_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0439", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0442", true, msgParam));
                break;
            case FAILED_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0446", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0445", true, msgParam));
                break;
            }
            break;
        }
        case MAX_PROC:
        {
            switch (type) {
            case DESC:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0453", false) :
                                                            s_gMsgBundle.getMessage("0454", false));
                break;
            case START:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0422", false) :
                                                            s_gMsgBundle.getMessage("0425", false));
                break;
            case PASSED:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0428", false) :
                                                            s_gMsgBundle.getMessage("0431", false));
                break;
            case ERROR:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0434", false) :
                                                            s_gMsgBundle.getMessage("0437", false));
                break;
            case ERROR_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0440", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0443", true, msgParam));
                break;
            case FAILED_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0448", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0447", true, msgParam));
                break;
            }
            break;
        }
        case MAX_STACK_SIZE:
        {
            switch (type) {
            case DESC:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0455", false) :
                                                            s_gMsgBundle.getMessage("0456", false));
                break;
            case START:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0423", false) :
                                                            s_gMsgBundle.getMessage("0426", false));
                break;
            case PASSED:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0429", false) :
                                                            s_gMsgBundle.getMessage("0432", false));
                break;
            case ERROR:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0435", false) :
                                                            s_gMsgBundle.getMessage("0438", false));
                break;
            case ERROR_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0441", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0444", true, msgParam));
                break;
            case FAILED_NODE:
                msg = (m_limitType == ShellLimitType.HARD ? s_gMsgBundle.getMessage("0450", true, msgParam) :
                                                            s_gMsgBundle.getMessage("0449", true, msgParam));
                break;
            }
            break;
        }
        }

        return msg;
    }

}
