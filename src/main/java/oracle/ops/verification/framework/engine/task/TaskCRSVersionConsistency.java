package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This task verifies that the CRS version is consistent across nodes in the
 * cluster, and matches the active version
 */

public class TaskCRSVersionConsistency extends Task
{
    /**
     * Fails the check when release versions differ across nodes. It is seeded from isUpgrade() in
     * init() and can be overridden by setConsistenyMandatory.
     */
    private boolean                 m_consistencyMandatory;
    /**
     * When true, only the local node has to hold a CRS install, and every requested node is
     * checked for its release version.
     */
    private boolean                 m_nonRollingUpgrade;
    private VerificationType        m_verificationType;
    NativeSystem                    m_nativeSystem = new SystemFactory().CreateSystem();

    /**
     * Constructor for TaskCRSVersionConsistency.
     * 
     * @param nodeList
     *            the list of nodes to perform the task on
     */
    public TaskCRSVersionConsistency(String[] nodeList)
    {
        this(new VerificationTaskContext(nodeList));
    }

    public TaskCRSVersionConsistency(VerificationTaskContext ctx)
    {
        super(ctx);
        setSeverity(SeverityType.FATAL);

    }

    @Override
    protected void init()
    {
        // init() overwrites any value passed to the setters before it ran, so callers that set
        // these flags must do so after init() has been called.
        m_consistencyMandatory = m_globalContext.isUpgrade();
        m_nonRollingUpgrade = !m_globalContext.isRolling();
        m_verificationType = m_globalContext.getVerificationType();
    }

    /**
     * Method to check if the task is applicable
     * 
     * @return boolean - true, task should be executed
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        // The task only runs for upgrades, so the isUpgrade() tests inside performTask are always
        // true when the framework invokes it.
        return m_globalContext.isUpgrade();
    }

    /**
     * Core method for the task.
     * 
     * @return <code>true</code>, if task succeeds, otherwise
     *         <code>false</code>
     */
    @Override
    public boolean performTask()
    {
        // Check if destination version is >= 19.0
        String destVersion = CVUVariables.getValue((CVUVariableConstants.DEST_VERSION));

        // Falls back to the RDBMS version when no destination version variable is set, so the 19.0
        // comparison below always has a value to test.
        if (!VerificationUtil.isStringGood(destVersion))
            destVersion = VerificationUtil.getRDBMSVersion();

        // Upgrades to 19.0 or later reject rim nodes and leaf-role server categories before any
        // version comparison runs. Either one ends the task at once with status 3.
        if (m_globalContext.isUpgrade() && VerificationUtil.isVersionPost(destVersion, "19.0.0.0"))
        {
            // Fail if there are any leaf nodes
            String[] leafNodeArr = null;
            try
            {
                // A NodeManagerException is treated the same as having no rim nodes. Only a
                // non-empty joined list fails the task.
                leafNodeArr = m_nodeMgr.getConfiguredRimNodes();
            }
            catch (NodeManagerException e)
            {
                Trace.out("no leaf nodes were found");
            }
            if (leafNodeArr != null)
            {
                String leafNodeList = VerificationUtil.strArr2List(leafNodeArr);
                if (!leafNodeList.isEmpty())
                {
                    String errMsg = s_gMsgBundle.getMessage("1370", true,
                            new String[] { leafNodeList });
                    ErrorDescription errDesc = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(m_nodeList, 3);
                    return false;
                }
            }

            // A false return means the category check already recorded its error in m_resultSet.
            if (!performCheckForServerStrategy())
                return false;

        }
        // End 19.0 check

        String[] crsNodeArr;

        String[] validNodeArr;
        // In a non-rolling upgrade, only the local node is probed for a CRS install, but all
        // requested nodes are checked. In a rolling upgrade, only nodes that have CRS are checked.
        if (m_nonRollingUpgrade)
        {
            String[] nodeList = { m_localNode };
            crsNodeArr = VerificationUtil.getNodesWithCRSInstall(nodeList, m_resultSet);
            validNodeArr = m_nodeList;
        }
        else
        {
            crsNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
            validNodeArr = crsNodeArr;
        }
        // A null array means the install probe failed. Every requested node is then marked with
        // status 2, not just the valid ones.
        if (crsNodeArr == null)
        {
            m_resultSet.addResult(m_nodeList, 2);
            return false;
        }
        String activeCRSVer = VerificationUtil.getCRSActiveVersion();
        // A missing active version is tolerated only in a non-rolling upgrade. Later steps treat a
        // null active version as "skip the active-version comparison".
        if ((activeCRSVer == null) && !m_nonRollingUpgrade)
        {
            Trace.out("Failed to retrieve active version for CRS");
            ErrorDescription errDesc = new ErrorDescription("5300",
                    s_msgBundle);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(validNodeArr, 2);

            return false;
        }

        Trace.out("\nCRSActiveVersion: " + activeCRSVer);

        // This only adds results and errors to m_resultSet; it returns no value. The overall
        // outcome is decided by allSuccess() below.
        performVersionConsistency(validNodeArr, activeCRSVer);

        if (m_globalContext.isUpgrade())
        {
            // The cluster-state check shares the rolling mode of this task, and its results are
            // merged into this task's result set, so its failures fail this task too.
            TaskCheckClusterState taskChkClusterState = new TaskCheckClusterState(m_nodeList);
            taskChkClusterState.setNonRollingOperation(m_nonRollingUpgrade);
            addChildTask(taskChkClusterState);
            taskChkClusterState.perform();
            m_resultSet.uploadResultSet(taskChkClusterState.getResultSet());
        }

        if (m_resultSet.allSuccess() == true)
        {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("10602", false));
            return true;
        }

        else
        {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("10603", true));
            ReportUtil.printErrorNodes(m_resultSet);
        }

        return false;
    }

    /**
     * Returns false only when it has added a status-3 or an exit-code failure to m_resultSet. If
     * the command cannot run at all, the error is recorded but the method still returns true.
     */
    private boolean performCheckForServerStrategy()
    {
        String crsHome = VerificationUtil.getCRSHome();
        String activeCRSVer = VerificationUtil.getCRSActiveVersion();

        Trace.out("crsHome=" + crsHome + "; " + "activeCRSVer=" + activeCRSVer);

        // Nothing is checked when the home or active version is unknown, or when the active
        // version is older than 12.1.
        if (!VerificationUtil.isStringGood(crsHome) || !VerificationUtil.isStringGood(activeCRSVer)
                || VerificationUtil.isVersionPre(activeCRSVer, "12.1"))
            return true; // unknown home/active version, or pre-12.1: nothing to check

        // Construct command for CRSCTL
        String cmdSpec;

        // The Windows and Unix forms differ only in escaping. Unix also escapes the parentheses in
        // the filter so the shell does not interpret them.
        if (!m_nativeSystem.isUnixSystem())
            cmdSpec = crsHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR
                    + "crsctl stat category -w \\\"((ACTIVE_CSS_ROLE = leaf) OR (CONFIGURED_CSS_ROLE = leaf))\\\"";
        else
            cmdSpec = crsHome
                    + FILE_SEPARATOR
                    + "bin"
                    + FILE_SEPARATOR
                    + "crsctl stat category -w \\\"\\(\\(ACTIVE_CSS_ROLE = leaf\\) OR \\(CONFIGURED_CSS_ROLE = leaf\\)\\)\\\"";

        String[] nodeList =
        { m_localNode };

        GlobalExecution globalExec = new GlobalExecution();
        Trace.out("Attempt to run command:'" + cmdSpec + "' on local node");

        ResultSet strategyResultSet = new ResultSet();

        Hashtable strategyCheckOutput = globalExec.runExeWithOutput(nodeList, cmdSpec, strategyResultSet);
        Result result = strategyResultSet.getResult(m_localNode);
        String etOutput = (String) strategyCheckOutput.get(m_localNode);

        // Status 2 means the command could not be executed. That case is handled by the else
        // branch, which records the error but still returns true.
        if (result.getStatus() != 2)
        {
            // The raw output holds both a value part and a result part. The exit status is taken
            // from the result part and compared as the string "0".
            String cmdOutput = VerificationUtil.fetchVerificationValue(etOutput);
            String cmdExitStat = VerificationUtil.fetchVerificationResult(etOutput);

            Trace.out("cmdExitStat is:'" + cmdExitStat + "'" + LSEP + "cmdOutput is:" + LSEP + cmdOutput);

            // compare the output
            if (!cmdExitStat.equals("0"))
            {
                Trace.out("Exectask command execution encountered an error: " + LSEP + cmdOutput);
                ErrorDescription errDesc = new ErrorDescription("5302",
                        new String[]
                        { m_localNode }, s_msgBundle);
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cmdSpec + LSEP
                        + result.getExecutionErrorDetails());

                ReportUtil.printError(errDesc.getErrorMessage());
                // just add the errors, let the result set take care of the
                // overall status
                m_resultSet.addErrorDescription(errDesc);
                m_resultSet.addResult(m_localNode, 2);

                return false;
            }

            // Parse output and return the extracted values
            String[] resultLines = cmdOutput.split("\n");
            List<String> categoryList = new ArrayList<String>();

            for (String currLine : resultLines)
            {
                // Only lines of the form NAME=<category> are used. For example, "NAME= mycat "
                // gives "mycat". The built-in ora.leaf.category and blank names are skipped, so
                // only extra leaf categories fail the check.
                if (currLine.startsWith("NAME="))
                {
                    String categoryName = currLine.substring(5).trim();

                    if (categoryName.length() != 0 && !categoryName.equalsIgnoreCase("ora.leaf.category"))
                        categoryList.add(categoryName);
                } // if(currLine.startsWith("NAME="))
            } // for

            String categoryStr = VerificationUtil.strList2List(categoryList);

            Trace.out("Server categories found for Leaf role: " + categoryStr);

            // Having no extra leaf categories counts as a pass.
            if (categoryList.isEmpty())
                return true;

            String errMsg = s_hMsgBundle.getMessage("0500", true,
                    new String[]
                    { categoryStr });
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_localNode, 3);
            return false;
        }
        else
        {
            Trace.out("Failed to execute exectask command on node '" + m_localNode + "'");
            ErrorDescription errDesc = new ErrorDescription("5302",
                    new String[]
                    { m_localNode }, s_msgBundle);
            errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cmdSpec + LSEP
                    + result.getExecutionErrorDetails());

            ReportUtil.printError(errDesc.getErrorMessage());
            // just add the errors, let the result set take care of the overall
            // status
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_localNode, 2);

        }
        return true;
    }

    // Break out the logic used to determine is the individual nodes versions
    // are consistent to a seperate method
    private void performVersionConsistency(String[] validNodeArr, String activeCRSVer)

    {
        String releaseVer = null;
        List<String> failNodeVer = new ArrayList<String>();
        List<String> sucNodeVer = new ArrayList<String>();
        List<String> upgNodeVer = new ArrayList<String>();
        List<String> curNodeVer = new ArrayList<String>();
        String newReleaseVer = null;
        ErrorDescription errDesc = null;

        // Hash table that stores a unique node list for each unique release
        // version
        Hashtable<String, List<String>> releaseVersionHT = new Hashtable<String, List<String>>();

        String crsHome = VerificationUtil.getCRSHome();
        Trace.out("CRS HOME : " + crsHome);

        for (String node : validNodeArr)
        {
            releaseVer = VerificationUtil.getCRSReleaseVersion(crsHome, node);

            // A node with no readable release version fails with status 3, except for database
            // config and install prerequisites, where the node is simply left out of all lists.
            if (releaseVer == null)
            {
                if (Trace.isLevelEnabled(5))
                    Trace.out("\nReleaseVersion on node: " + node + " is NULL");

                if (!VerificationType.PREREQ_DB_CONFIG.equals(m_verificationType)
                        && !VerificationType.PREREQ_DB_INST.equals(m_verificationType))
                {
                    failNodeVer.add(node);
                    errDesc = new ErrorDescription("5316", new String[]
                    { node }, s_msgBundle);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(node, 3);
                }
                else
                {
                    Trace.out(5,
                            "Ignoring failure in retrieving release version from node %s during db install",
                            new Object[] { node });
                }
            }

            else
            {
                // Nodes behind or ahead of the active version are tracked only when that version
                // is known. newReleaseVer keeps the last differing version seen, and it feeds the
                // 5317 messages.
                if ((activeCRSVer != null))
                {
                    if (releaseVer.equals(activeCRSVer))
                    {
                        curNodeVer.add(node);
                    }
                    else
                    {
                        newReleaseVer = releaseVer;
                        upgNodeVer.add(node);
                    }
                }

                // Every node whose version was read counts as successful here. Whether the version
                // is actually acceptable is decided after the loop, per group.
                sucNodeVer.add(node);

                // Determine which nodes reported the version we're looking at
                List<String> nodeList = (List<String>) releaseVersionHT.get(releaseVer);

                // We have not encountered the version yet, create a new entry
                if (nodeList == null)
                {
                    nodeList = new ArrayList<String>();
                    releaseVersionHT.put(releaseVer, nodeList);
                }

                nodeList.add(node);

            }
        }

        if (failNodeVer.size() > 0)
        {
            ReportUtil.printError(s_gMsgBundle.getMessage("10604", false));
            ReportUtil.sureprintNodelist(failNodeVer);
            ReportUtil.sureblankln();
        }

        // If no node reported a version, the method returns without adding any results for the
        // valid nodes. Only the per-node 5316 failures remain.
        if (sucNodeVer.size() == 0)
        {
            ReportUtil.printError(s_msgBundle.getMessage("0007", false));
            return;
        }

        // If we only encountered a single version both during this check and
        // have an active version, check to make sure they consistent
        // If they are not consistent, we will need to flag it as an error
        if (releaseVersionHT.size() == 1)
        {
            // The map has exactly one key here, so the first element is the only release version.
            String releaseVersion = (String) releaseVersionHT.keys().nextElement();

            // If Active version is null, do not check for consistency. This may
            // occur in DBCA & SRVCTL where activeCRSVersion is fetched from
            // local node only
            if (activeCRSVer == null)
            {
                Trace.out(5, "Release version found to be consistent across the nodes.",
                        new Object[] { activeCRSVer });
                m_resultSet.addResult(sucNodeVer, 1);
                return;
            }

            if (releaseVersion.equals(activeCRSVer))
            {
                Trace.out(5, "Active version [%s] found to be consistent with the release version.",
                        new Object[] { activeCRSVer });
                m_resultSet.addResult(sucNodeVer, 1);
                return;
            }
            // If they are not consistent, flag it as an error
            else
            {
                Trace.out(5, "Release version [%s] found to be consistent across "
                        + "nodes but does not match active version [%s].",
                        new Object[] { releaseVersion, activeCRSVer });
                m_resultSet.addResult(sucNodeVer, 3);
                errDesc = new ErrorDescription(
                        "10605",
                        new String[]
                        { releaseVersion, activeCRSVer }, s_gMsgBundle);
                m_resultSet.addErrorDescription(sucNodeVer, errDesc);
                ReportUtil.printError(errDesc.getErrorMessage());
            }
        }

        // If we made it here, we encountered more than one release version
        else
        {
            // Iterate through all encountered versions and generate the output
            // string.
            if (m_nonRollingUpgrade == true)
            {
                String releaseVersionNodeString = "";
                Enumeration<String> softVersEnum = releaseVersionHT.keys();
                boolean first = true;

                // The entries are joined as ver=[node,node] and separated by ';'. Hashtable gives
                // no order, so the order of versions in the message may vary between runs.
                while (softVersEnum.hasMoreElements())
                {
                    if (first)
                        first = false;
                    else
                        releaseVersionNodeString += ";";

                    String ver = softVersEnum.nextElement();

                    releaseVersionNodeString += ver
                            + "="
                            + "["
                            + VerificationUtil.strCollection2String(
                                    releaseVersionHT.get(ver), ",") + "]";
                }

                m_resultSet.addResult(sucNodeVer, 3);
                String errMsg = s_gMsgBundle.getMessage("10606", true,
                        new String[]
                        { releaseVersionNodeString });
                errDesc = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(sucNodeVer, errDesc);
                ReportUtil.printError(errMsg);
            }
            // If consistency is mandatory fail
            else if (m_consistencyMandatory)
            {
                // Iterate through all encountered versions and generate the
                // output string.
                String releaseVersionNodeString = "";
                Enumeration<String> softVersEnum = releaseVersionHT.keys();
                boolean first = true;

                while (softVersEnum.hasMoreElements())
                {
                    if (first)
                        first = false;
                    else
                        releaseVersionNodeString += ";";

                    String ver = softVersEnum.nextElement();

                    releaseVersionNodeString += ver
                            + "="
                            + "["
                            + VerificationUtil.strCollection2String(
                                    releaseVersionHT.get(ver), ",") + "]";
                }

                m_resultSet.addResult(sucNodeVer, 3);
                String errMsg = s_gMsgBundle.getMessage("10606", true, new String[]
                { releaseVersionNodeString });
                errDesc = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(sucNodeVer, errDesc);
                ReportUtil.printError(errMsg);
            }

            // If consistency is not mandatory, we need to check if we are in
            // the middle of node by
            // node upgrade before flagging the inconsistency as an error

            // This is an upgrade. Check to see if we are in the middle of a
            // node by node upgrade. If so, let it pass
            // and inform the user of the currently installed software state.
            else if (isASMRunning())
            {
                if (isRollingMigration())
                {
                    Trace.out("According to ASM, the clusterware is in the "
                            + "middle of an upgrade . The release version inconsistency is acceptable.");
                    m_resultSet.addResult(sucNodeVer, 1);
                    String errMsg = s_msgBundle.getMessage("5317",
                            false, new String[]
                            { newReleaseVer, activeCRSVer, VerificationUtil.strCollection2String(curNodeVer) });
                    ReportUtil.println(errMsg);
                }
                else
                {
                    Trace.out("The clusterware is not in middle of an upgrade according to ASM but the "
                            + "software versions are inconsistent. This is an error.");
                    m_resultSet.addResult(sucNodeVer, 3);

                    String msg = "Clusterware is not in the middle of an upgrade, but the software versions"
                            + " are incosistent across nodes.";
                    String errMsg = s_msgBundle.getMessage("5317",
                            true, new String[]
                            { newReleaseVer, activeCRSVer, VerificationUtil.strCollection2String(curNodeVer) });
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    ReportUtil.printError(errMsg);
                }
            }
            // If ASM is not running on this node, clusterware upgrade status
            // cannot be determined. Issue a warning in this case
            else
            {
                Trace.out("ASM is not running, clusterware upgrade status cannot be determined. "
                        + "Issue a warning in this case");

                // Status 4 is a warning. Without ASM, the upgrade state cannot be confirmed, so
                // the mismatch is neither passed nor failed.
                m_resultSet.addResult(sucNodeVer, 4);
                String errMsg = s_msgBundle.getMessage("5317",
                        false, new String[]
                        { newReleaseVer, activeCRSVer, VerificationUtil.strCollection2String(curNodeVer) });
                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                ReportUtil.printWarning(errMsg);
            }
        }
    }

    /**
     * This method is used to find out if ASM is running on this node.
     * 
     * @return boolean - true if ASM is running, else false
     */
    private boolean isASMRunning()
    {
        boolean asmRunning = false;

        try
        {
            KFODUtil kfodUtil = new KFODUtil(VerificationUtil.getCRSHome());
            // Any CmdToolUtilException is traced and treated as "ASM not running", which leads to
            // the warning path.
            asmRunning = kfodUtil.isASMRunning(m_localNode);
        }
        catch (CmdToolUtilException e)
        {
            Trace.out(e);
        }

        return asmRunning;
    }

    /**
     * This method is responsible for querrying ASM to check if clusterware is
     * in the middle of a node by node upgrade
     * 
     * @return boolean - true if we are in the middle of node by node upgrade,
     *         else false
     */
    private boolean isRollingMigration()
    {
        boolean rollingMigration = false;

        try
        {
            KFODUtil kfodUtil = new KFODUtil(VerificationUtil.getCRSHome());
            // If the query fails, the result is false, so a version mismatch would then be
            // reported as an error.
            rollingMigration = kfodUtil.isRollingMigration();
        }
        catch (CmdToolUtilException e)
        {
            Trace.out(e);
        }

        return rollingMigration;
    }

    /**
     * Returns the default name of the task
     * 
     * @return Name of the task
     */
    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("10600", false);
    }

    /**
     * Returns the default description of the task
     * 
     * @return Description of the task
     */
    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("10601", false);
    }

    /**
     * Sets flag indicating whether release version consistency is mandatory.
     * 
     * @param consistencyMandatory
     */
    public void setConsistenyMandatory(boolean consistencyMandatory)
    {
        m_consistencyMandatory = consistencyMandatory;
    }

    public void setNonRollingUpgrade(boolean nonRollingUpgrade)
    {
        m_nonRollingUpgrade = nonRollingUpgrade;
    }

    public void setVerificationType(VerificationType verType)
    {
        m_verificationType = verType;
    }

}
