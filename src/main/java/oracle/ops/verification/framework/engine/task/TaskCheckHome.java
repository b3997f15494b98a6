package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.OracleDirectoryType;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.Permissions;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task class to perform some checks on the Oracle home directory
 */
public class TaskCheckHome extends Task {

    /**
     * The Oracle home path
     */
    private String m_location;

    /**
     * The directory type, it could be CRS home, Oracle Home, Oracle Base or any
     * other home directory type
     */
    private OracleDirectoryType m_type;
    private static final double OB_SPACE_REQUIRED = 1;
    private static final double OB_SPACE_RECOMMENDED = 10;
    private static final double OB_SPACE_RECOMMENDED_DSC = 100;


    /**
     * Constructor for plug-in
     */
    public TaskCheckHome(VerificationTaskContext ctx) {
        super(ctx);
    }

    /*
     * Reads the PATH and TYPE arguments of the task.
     */
    protected void init() {
        ExecutableInfo execInfo = m_ctx.getExecInfo();

        Vector<ExecutableArgument> argsVect = execInfo.getExecutableArgs();

        // Only the PATH and TYPE arguments are used. Any other argument is traced and ignored.
        enum_argsLoop: for (ExecutableArgument arg : argsVect) {
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);

            if ("PATH".equals(argName)) {
                m_location = argVal;
                continue enum_argsLoop;
            } else if ("TYPE".equals(argName)) {
                // valueOf throws IllegalArgumentException when the TYPE value does not name an
                // OracleDirectoryType constant.
                m_type = OracleDirectoryType.valueOf(argVal);
                continue enum_argsLoop;
            } else {
                Trace.out("unknown argument. name=" + argName + ". value="
                        + argVal);
            }

        }
    }

    /*
     * (non-Javadoc)
     *
     * @See oracle.ops.verification.framework.engine.Task#isTaskApplicable()
     */
    protected boolean isTaskApplicable() throws VerificationException {
        // Without a usable location, every check would run against an empty path, so the task is
        // skipped instead.
        if (!VerificationUtil.isStringGood(m_location)) {
            Trace
                    .out("The task is not applicable because the home location is unavailable");
            return false;
        }

        return true;
    }

    /**
     * Full-argument constructor
     */
    public TaskCheckHome(String[] nodeList, String path,
            OracleDirectoryType type) {
        super(nodeList, null, 1);
        m_location = path;
        m_type = type;
    }

    /**
     * Performs the verification task
     * 
     * @return <code>true</code> if the verification operation is successful,
     *         <code>false</code> otherwise
     */
    public boolean performTask() {
        boolean ret = true;

        // We do not proceed further if the path is invalid
        // Build a description of the problem and return.
        try {
            // An invalid path ends the task right here with status 2 on every node. No
            // type-specific check runs after it.
            Assert.assertPath(m_location);
        } catch (InvalidPathException ipe) {
            Trace.out("InvalidPathException: " + ipe.getMessage());

            ErrorDescription errorDesc = new ErrorDescription(ipe.getMessage());

            m_resultSet.addErrorDescription(m_nodeList, errorDesc);
            // The error is printed at once because returning here gives the dispatcher no later
            // chance to print it.
            m_resultSet.addResult(m_nodeList, 2);

            /*
             * We need to print the desc immediately because we will be returning
             * immediately not giving the TaskDispatcher a chance to print this
             * later on.
             */
            ReportUtil.printError(ipe.getMessage() + LSEP);

            return false;
        }

        // by passing m_location we assume the needed info, such as what
        // nodes to check on, etc are already assigned

        switch (m_type) {
        case CRS_HOME:
        case GI_HOME:
            ret = performCRSHomeChecks();
            break;
        case ORACLE_HOME:
        case RAC_HOME:
            ret = performRACHomeChecks();
            break;
        case ORACLE_BASE:
            /*
             * On a unix platform during upgrade, the Oracle base verification
             * failures are treated as FATAL.
             */
            if (!VerificationUtil.isPlatformWindows()
                    && m_globalContext.isUpgrade()) {
                Trace
                        .out("Unix platform during upgrade. setting severity to FATAL");
                setSeverity(SeverityType.FATAL);
            }
            ret = performOracleBaseChecks();
            break;
        }

        return ret;
    }

    /**
     * Verifies the CRS home path, by doing checks similar to Oracle home or
     * RAC home.Since a CRS home or GI home is also similar to a Oracle home and
     * fails the same way when used for CRS home during upgrade (or fresh
     * installation). The same checks are done on the CRS home path
     * 
     * @return <code>true</code> if the home verification task is successful on
     *         all the nodes, <code>false</code> otherwise.
     */
    public boolean performCRSHomeChecks() {
        Trace.out("Performing destination CRS home verification task... ");
        ReportUtil.sureprintln(LSEP
                + s_gMsgBundle.getMessage("11981", false,
                        new String[] { m_location }));

        Trace.out("Destination CRS home path[" + m_location + "]");

        ResultSet pathExCrRset = new ResultSet();
        VerificationUtil.checkPathWriteableCreateable(m_nodeList, m_location,
                pathExCrRset, false);

        // Must run after checkPathWriteableCreateable has filled pathExCrRset, because the map is
        // built from the paths that check stores on success.
        HashMap<String, List<String>> pathNodeMap =
                getLongestPathNodeMap(pathExCrRset);
        StorageUtil.checkUsageCompatibility(pathNodeMap,
                OracleFileType.GI_SOFTWARE, pathExCrRset);

        Task anonymousTask =
                new TaskAnonymousProxy("'" + m_location + "'", m_nodeList, this,
                        pathExCrRset);

        anonymousTask.perform();
        m_resultSet.uploadResultSet(pathExCrRset);
        // allSuccess is taken over everything uploaded into m_resultSet, not only this path's
        // results.
        if (m_resultSet.allSuccess()) {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11982", false));
            return true;
        } else {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11983", false));
            return false;
        }
    }

    /**
     * Verifies the RAC home path, which is <code>Oracle_Home</code> This method
     * checks the following ...
     * <ul>
     * <li>Check if Oracle home path is writeable or can be created on all nodes
     * <li>Check the group permissions of the Oracle home path (non-Windows)
     * <li>Check the usage compatibility of the storage
     * </ul>
     * 
     * @return <code>true</code> if the home verification task is successful on
     *         all the nodes, <code>false</code> otherwise.
     */
    private boolean performRACHomeChecks() {
        Trace.out("Performing Oracle home verification task... ");
        ReportUtil.sureprintln(LSEP
                + s_gMsgBundle.getMessage("11954", false,
                        new String[] { this.m_location }));

        Trace.out("Oracle home path[" + this.m_location + "]");

        ResultSet pathExCrRset = new ResultSet();
        VerificationUtil.checkPathWriteableCreateable(this.m_nodeList,
                this.m_location, pathExCrRset, false);
        HashMap<String, List<String>> pathNodeMap =
                getLongestPathNodeMap(pathExCrRset);

        // In case we are executing on a unix platform, we also need to check
        // for RAC home permissions
        if (!VerificationUtil.isPlatformWindows())
            pathExCrRset.addResultSetData(checkRACHomePermissions());

        StorageUtil.checkUsageCompatibility(pathNodeMap,
                OracleFileType.RAC_SOFTWARE, pathExCrRset);

        // Anonymous task to enclose the verification data and display it
        Task anonymousTask =
                new TaskAnonymousProxy("'" + m_location + "'", m_nodeList, this,
                        pathExCrRset);

        anonymousTask.perform();

        // Upload the data set so that it is used for failing the task
        m_resultSet.uploadResultSet(pathExCrRset);

        if (m_resultSet.allSuccess()) {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11955", false));
            return true;
        } else {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11956", false));
            return false;
        }
    }

    // Everyone within the group of the home location should be able to read
    // and execute the directory.
    private ResultSet checkRACHomePermissions() {
        String errorMsg;
        ResultSet permsCheckRes = new ResultSet();

        Vector<String> succNodes = new Vector<>();
        Vector<String> failNodes = new Vector<>();

        // The following check is to look for whether the RAC home path exists
        // on all the nodes or not ? Permissions are checked only on those
        // nodes where the path exists.
        VerificationUtil.pathExists(m_nodeList, m_location, 1,
                succNodes, failNodes);

        // Only nodes where the path already exists are examined. A path that is still to be
        // created has no permissions to check yet.
        if (!succNodes.isEmpty()) {
            Hashtable<String, FileInfo> nodeHomePathAttrTable =
                    VerificationUtil.getFileAttributes(m_location, succNodes
                            .toArray(new String[0]), permsCheckRes);

            // "050" is used only to build the text of the expected permissions for the log
            // message. The actual test below checks the group read and execute bits directly.
            String expectedPermissions =
                    (new Permissions("050"))
                            .toStringGroup();
            for (String node : nodeHomePathAttrTable.keySet()) {
                // could have used USER permissions on a unix platform,
                // but the group name would have to be obtained in such a case
                Permissions nodeHomePerms =
                        nodeHomePathAttrTable.get(node).getFilePermissionsObj();

                Trace.out("RAC home (" + m_location + ") has permissions ("
                        + nodeHomePerms.toString() + ") on node (" + node + ")");

                // Both group read and execute are needed to enter and list the directory. Status 1
                // marks a node that passes and status 3 one that fails.
                if (nodeHomePerms.isGroupReadable()
                        && nodeHomePerms.isGroupExecutable()) {
                    permsCheckRes.addResult(node, 1);
                } else {
                    permsCheckRes.addResult(node, 3);

                    errorMsg = "";
                    if (!nodeHomePerms.isGroupReadable()) {
                        errorMsg =
                                s_gMsgBundle.getMessage("11946", true,
                                        new String[] { m_location, node });
                    }

                    if (!nodeHomePerms.isGroupExecutable()) {
                        // When both bits are missing, the two messages are joined with a line
                        // separator so that both are reported.
                        errorMsg +=
                                ((VerificationUtil.isStringGood(errorMsg)) ? LSEP
                                        : "")
                                        + s_gMsgBundle.getMessage("11947",
                                                true, new String[] {
                                                        m_location, node });
                    }

                    permsCheckRes.addErrorDescription(new ErrorDescription(
                            errorMsg));

                    VerificationUtil.traceAndLogError("Incorret group "
                            + "permissions detected on RAC home path ("
                            + this.m_location + ") on node (" + node + ")"
                            + " Expected atleast (" + expectedPermissions
                            + ") current (" + nodeHomePerms.toStringGroup()
                            + ")");
                }
            }
        } else {
            // Add the nodelist for reporting purposes to be a SUCCESS
            // since the check is skipped when the path could not be found.
            permsCheckRes.addResult(this.m_nodeList, 1);

            Trace.out("The home location (" + m_location
                    + ") does not exist on any of the nodes."
                    + " permissions check is being skipped. ");
        }

        return permsCheckRes;
    }

    /**
     * Verifies the Oracle Base, showing the Oracle base failures
     * independently.
     * 
     * @return <code>true</code> if the home verification task is successful on
     *         all the nodes, <code>false</code> otherwise.
     */
    private boolean performOracleBaseChecks() {
        Trace.out("Performing Oracle base verification task... ");
        ReportUtil.sureprintln(LSEP
                + s_gMsgBundle.getMessage("11964", false,
                        new String[] { m_location }));
        Trace.out("Oracle base path[" + m_location + "]");

        ResultSet oBaseRset = new ResultSet();
        VerificationUtil.checkPathWriteableCreateable(m_nodeList, m_location,
                oBaseRset, false);
        HashMap<String, List<String>> pathNodeMap =
                getLongestPathNodeMap(oBaseRset);
        ResultSet spaceRset = new ResultSet();
        checkOracleBaseSpace(pathNodeMap, spaceRset);
        oBaseRset.addResultSetData(spaceRset);

        Task anonymousTask =
                new TaskAnonymousProxy("'" + m_location + "'", m_nodeList, this,
                        oBaseRset);

        // Printing details of the task and the verification
        anonymousTask.perform();

        // Upload the data set so that it is used for failing the task
        m_resultSet.uploadResultSet(oBaseRset);

        if (m_resultSet.allSuccess()) {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11965", false));
            return true;
        } else {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11966", false));
            return false;
        }
    }

    /**
     * Splits each node's free-space result into a status per node. Below the required size gives
     * status 3, and below the recommended size gives status 4. Nodes that return no usable value
     * get status 2. The required size is 1 GB, plus the management repository datafile size when
     * that size can be read. The recommended size is 10 GB, or 100 GB for a domain cluster.
     */
    private void checkOracleBaseSpace(HashMap<String, List<String>> pathNodeMap,
            ResultSet spaceRset) {
        // setup recommended value at 10 GB, unless the cluster type is
        // domain in which case we setup at 100 GB
        double spaceRec = OB_SPACE_RECOMMENDED;
        String clusterClass =
                CVUVariables.getValue(CVUVariableConstants.RSP_CLUSTERTYPE_OPT);
        // Only a cluster type of "domain", in any letter case, raises the recommended size. An
        // unset value keeps the 10 GB default.
        if (VerificationUtil.isStringGood(clusterClass)
                && ("domain".equalsIgnoreCase(clusterClass)))
            spaceRec = OB_SPACE_RECOMMENDED_DSC;

        StorageSize recSpace = new StorageSize(spaceRec, StorageUnit.GBYTE);
        StorageSize reqSpace =
                new StorageSize(OB_SPACE_REQUIRED, StorageUnit.GBYTE);

        // On a cluster upgrade from version 12.2 or later, the size of the
        // management repository datafile is added to the required space.
        String srcHomeVersion =
                CVUVariables.getValue(CVUVariableConstants.GRID_ACTIVE_VERSION);
        // Only a pre-CRS upgrade from 12.2 or later adds the repository datafile size. Fresh
        // installs and older source versions use 1 GB alone.
        if (m_globalContext.isPreCRS() && m_globalContext.isUpgrade()
                && srcHomeVersion != null) {
            try {
                Version srcVersion =
                        VerificationUtil.getVersionObject(srcHomeVersion);
                if (!Version.isPre122(srcVersion)) {
                    String dfSize = null;
                    Result rslt = new Result(m_localNode);
                    rslt.setStatus(1);
                    dfSize = CVUHelperUtil.getMgmtDBDatafileSize(rslt);
                    if(dfSize != null) {
                        // The datafile size is in bytes and is added to the 1 GB base. For
                        // example, a datafile of 2147483648 bytes makes the required size 3 GB.
                        reqSpace.add(new StorageSize(Double.parseDouble(dfSize), StorageUnit.BYTE));
                    } else if (rslt.getStatus() != 1) {
                        spaceRset.addResult(m_localNode, rslt);
                    }
                }
            } catch (CVUHelperException | NumberFormatException | ConfigurationException ex) {
                VerificationUtil.traceAndLog("Failed to get MGMTDB datafile size on node: " + m_localNode);
                ErrorDescription errDesc = new ErrorDescription(ex.getMessage());
                spaceRset.addResult(m_localNode, 2);
                spaceRset.addErrorDescription(m_localNode, errDesc);
            }
        }

        ResultSet resultSet = new ResultSet();
        ResultSet fsrSet = new ResultSet();
        sTaskFreeSpace tfs = new sTaskFreeSpace();
        GlobalExecution globalExec = new GlobalExecution();

        for (Map.Entry<String, List<String>> entry : pathNodeMap.entrySet()) {
            String location = entry.getKey();
            List<String> nodeList = entry.getValue();
            // fsrSet is reused for each distinct path. It must be cleared so that one path's node
            // results are not merged into the next path's.
            fsrSet.clear();

            Trace.out("Getting free space for " + location + " on nodes "
                    + VerificationUtil.strCollection2String(nodeList));
            String freeSpaceCmd = tfs.getCommand(location);
            // if os is not windows use runGenericCmd
            if (!VerificationUtil.isPlatformWindows()) {
                globalExec.runGenericCmd(nodeList.toArray(new String[0]),
                        freeSpaceCmd, fsrSet);
            } else {
                // getSpaceCmd on directory path for os windows
                globalExec.getSpaceCmd(nodeList.toArray(new String[0]),
                        location, fsrSet);
            }
            resultSet.addResultSetData(fsrSet);
        }

        // Only nodes present in pathNodeMap appear here. Nodes whose path check failed get no
        // space result at all.
        Hashtable t = resultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result) t.get(node);
            boolean gotSpaceValue = false;
            if (result.getStatus() == 1) {
                // Only the first info element is read. It carries both the result code and the
                // value of the command.
                String cmdOut = (String) result.getResultInfoSet().firstElement();
                String cmdVal = VerificationUtil.fetchVerificationValue(cmdOut);

                // The command's own result code must be "0" before its value is parsed. Any other
                // code is reported with the raw output, and the node is skipped.
                if (!VerificationUtil.fetchVerificationResult(cmdOut)
                        .equals("0")) {
                    String msg =
                            s_gMsgBundle.getMessage("11101", true,
                                    new String[] { m_location, node })
                                    + LSEP
                                    + cmdVal;
                    spaceRset.addErrorDescription(node,
                            new ErrorDescription(msg));
                    spaceRset.addResult(node, 2);
                    continue;
                } else {
                    // Field 4 of the free-space output is taken as the free size in megabytes. For
                    // example, 5120 is 5 GB, which passes the 1 GB requirement but is below the 10
                    // GB recommendation, so it gives status 4.
                    String sizeFree = tfs.getData(cmdVal, 4);
                    //convert sizeFree to MBytes and check against recommended and required values
                    Trace.out("Total free size is " + sizeFree);
                    // A missing or non-numeric field leaves gotSpaceValue false, so the node gets
                    // status 2 with message 7592.
                    try {
                    Double avlSpace = new Double(sizeFree);
                    StorageSize avlSpaceMS = new StorageSize(avlSpace.doubleValue(), StorageUnit.MBYTE);
                    if (avlSpaceMS.compareTo(reqSpace) < 0) {
                        VerificationUtil.traceAndLog("Insufficient space on node: " + node + " [Required="
                                + reqSpace + ", Available=" + avlSpaceMS + "]");

                        spaceRset.addResult(node, 3);
                        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7501", true,
                                      new String[] {m_location, node, ReportUtil.unitizeSize(reqSpace), ReportUtil.unitizeSize(avlSpaceMS)}));
                        spaceRset.addErrorDescription(node, errDesc);
                   } else if (avlSpaceMS.compareTo(recSpace) < 0) {
                        VerificationUtil.traceAndLog("Insufficient space on node: " + node + " [Required="
                                + recSpace + ", Available=" + avlSpaceMS + "]");

                        spaceRset.addResult(node, 4);
                        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7501", true,
                                      new String[] {m_location, node, ReportUtil.unitizeSize(recSpace), ReportUtil.unitizeSize(avlSpaceMS)}));
                        spaceRset.addErrorDescription(node, errDesc);
                    }
                    // whether was sufficient or not - we got space value
                    gotSpaceValue = true;
                    } catch (NumberFormatException nfe) {
                        Trace.out("Free space value is not numeric: " + sizeFree);
                    }
                }
            }
            // This covers both a failed command (status other than 1) and an output that yields no
            // value. Each such node gets status 2 with message 7592.
            if (!gotSpaceValue) {
                VerificationUtil.traceAndLog("Free space " +
                                " couldn't be obtained from node: " + node);

                ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7592", true,
                           new String[] {m_location, node}));
                spaceRset.addResult(node, 2);
                spaceRset.addErrorDescription(node, errDesc);
            }
        }
    }

    /**
     * Groups the nodes whose path check succeeded by the path recorded as the first element of
     * their result. This lets each distinct path be checked once across all its nodes. For
     * example, nodes n1 and n2 reporting /u01 and n3 reporting /u01/app give {/u01=[n1,n2],
     * /u01/app=[n3]}. Nodes without status 1 are left out, so an all-failed result set gives an
     * empty map.
     */
    private HashMap<String, List<String>> getLongestPathNodeMap(
            ResultSet pathRS) {
        Hashtable ht = pathRS.getResultTable();
        Enumeration e = ht.keys();
        ht.size();
        HashMap<String, List<String>> pathNodeMap =
                new HashMap<String, List<String>>();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result pathResult = (Result) ht.get(node);
            if (pathResult.getStatus() == 1) {
                String longestPath =
                        (String) pathResult.getResultInfoSet().firstElement();
                if (pathNodeMap.containsKey(longestPath)) {
                    Trace.out("Adding path " + longestPath + " from node "
                            + node + " to the node map");
                    pathNodeMap.get(longestPath).add(node);
                } else {
                    Trace.out("Adding path " + longestPath + " from node "
                            + node + " to the node map");
                    List<String> nodeList = new ArrayList<>();
                    nodeList.add(node);
                    pathNodeMap.put(longestPath, nodeList);
                }
            }
        }

        return pathNodeMap;
    }

    /*
     * (non-Javadoc)
     * 
     * @See
     * oracle.ops.verification.framework.engine.Task#getDefaultElementName()
     */
    public String getDefaultElementName() {
        String elem = null;

        switch (m_type) {
        case CRS_HOME:
        case GI_HOME:
            elem =
                    s_gMsgBundle.getMessage("11979", false,
                            new String[] { m_location });
            break;

        case ORACLE_HOME:
        case RAC_HOME:
            elem =
                    s_gMsgBundle.getMessage("11952", false,
                            new String[] { m_location });
            break;

        case ORACLE_BASE:
            elem =
                    s_gMsgBundle.getMessage("11962", false,
                            new String[] { m_location });
            break;
        default:
        }

        return elem;
    }


    /*
     * (non-Javadoc)
     * 
     * @See
     * oracle.ops.verification.framework.engine.Task#getDefaultDescription()
     */
    public String getDefaultDescription() {
        String description = null;

        switch (m_type) {
        case CRS_HOME:
        case GI_HOME:
            description = s_gMsgBundle.getMessage("11980", false,
                    new String[] { m_location });
            break;

        case ORACLE_HOME:
        case RAC_HOME:
            description = s_gMsgBundle.getMessage("11953", false,
                    new String[] { m_location });
            break;

        case ORACLE_BASE:
            description = s_gMsgBundle.getMessage("11963", false,
                    new String[] { m_location });
            break;

        default:
        }

        return description;
    }

}
