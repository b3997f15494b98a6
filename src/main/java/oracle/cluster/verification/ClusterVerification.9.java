package oracle.cluster.verification;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.winsecurity.Credentials;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskASMDeviceChecks;
import oracle.ops.verification.framework.engine.task.TaskVerifyServiceUser;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class ClusterVerification {

    private static MessageBundle s_gMsgBundle = VerificationUtil
            .getMessageBundle("Prvg");
    private static String m_localHost = null;
    
    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the local node.
     * 
     * @param asmDiskList
     *            ASM disks to be checked
     * @return SUCESS, if the disk paths supplied in the parameter are good,
     *         FAILED if there are errors. The ASM disk results are constructed
     *         from the results collected via the task.
     * @throws VerificationException
     */
    public VerificationResult checkASMDiskList(String[] asmDiskList)
            throws VerificationException {

        Trace.out("Method Entry. asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        // The disk list is asserted before the local node is resolved, so invalid input fails
        // without any node lookup.
        Assert.assertASMDiskList(asmDiskList, true);
        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // The local-node form passes true and a one-element list built from getLocalNode(). The
        // node name is therefore not lowercased here, and the same name is used as the lookup key
        // below.
        VerificationResultSet resultSet = checkASMDiskList(true, nodeList,
                asmDiskList, null, null, 0);

        try {
            // Only the local node's result is returned. If the set holds no result for that node,
            // the NodeResultsUnavailableException is wrapped in a VerificationException.
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Checks the reachability and accessibility of the specified asm disk
     * across the nodes as specified in the nodelist.
     * 
     * @param nodeList
     *            List of nodes across which disk is to be verified
     * @param asmDisk
     *            ASM disk to be verified on the nodeList
     * @return The asmDisk check result on all the nodes. For list of nodes and
     *         list of disks, use {@link #checkASMDiskList(String[], String[])
     *         }
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDisk(String[] nodeList, String asmDisk)
            throws VerificationException {

        // A single disk is wrapped into a one-element list. All validation happens in the list
        // form.
        return checkASMDiskList(nodeList, new String[] { asmDisk });
    }

    /**
     * Check the accessibility of disks from all the nodes as specified in the
     * nodeList.
     * 
     * @param nodeList
     *            List of nodes ober which disks will be discovered.
     * @param asmDiskList
     *            List of ASM disks to be verified over the nodes
     * @return The successful result if all the disks paths can be
     *         accessed else failure
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskList(String[] nodeList,
            String[] asmDiskList) throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        // The validated, lowercased array replaces the caller's reference. Every later step and
        // the result keys use these names.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskList(asmDiskList, true);
        return checkASMDiskList(false, nodeList, asmDiskList, null, null, 0);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk on
     * the local node.
     * 
     * @param asmDisk
     *            ASM disk to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return SUCESS, if the disk path supplied in the parameter is good for
     *         FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     */
    public VerificationResult checkASMDisk(String asmDisk,
            String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        return checkASMDiskList(new String[] { asmDisk }, referenceOwner,
                referenceGroup, referencePermissions);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the local node.
     * 
     * @param asmDisksList
     *            The list of ASM disks to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return SUCESS, if the disk path supplied in the parameter is good for
     *         FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     */
    public VerificationResult checkASMDiskList(String[] asmDisksList,

            String referenceOwner,
            String referenceGroup, int referencePermissions)

    throws VerificationException {

        Trace.out("Method Entry. asmDisksList="
                + VerificationUtil.strArr2List(asmDisksList));

        Assert.assertASMDiskList(asmDisksList, true);

        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // Same local-only flow as the one-argument form, but with caller reference values. Null or
        // empty owner and group, and zero permissions, fall back to defaults in the private
        // method.
        VerificationResultSet resultSet = checkASMDiskList(true, nodeList,
                asmDisksList, referenceOwner, referenceGroup,
                referencePermissions);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk
     * across the given nodes against the reference values.
     * 
     * @param nodeList
     *            List of nodes across which disk is to be verified
     * @param asmDisk
     *            ASM disk to be verified
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions
     * @return The asmDisk check result on all the nodes
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDisk(String[] nodeList,
            String asmDisk, String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        // Delegates to the list form, which validates and lowercases the nodes.
        return checkASMDiskList(nodeList, new String[] { asmDisk },
                referenceOwner, referenceGroup, referencePermissions);
    }

    /**
     * Checks the disks of the given ASM disk group on the local host.
     * 
     * @param diskGroupName
     *            name of the ASM disk group
     * @return The disk group check result
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskGroup(String diskGroupName)
            throws VerificationException {

        // Uses m_localHost both as the node list and, in the two-argument form, as the discovery
        // host and table key.
        return checkASMDiskGroup(diskGroupName, new String[] { m_localHost });
    }

    /**
     * Checks the ADVM compatibility of the given ACFS paths.
     * 
     * @param acfsPathList
     *            list of ACFS paths to be checked
     * @return result set of the storage path checks
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public StoragePathResultSet checkADVMCompatibility(List<String> acfsPathList)
            throws VerificationException, InvalidPathException {

        Trace.out("ENTRY");
        StoragePathResultSet resSet = null;

        // An empty list is rejected with message 10530 before any path is checked. A null list
        // fails here with a NullPointerException from isEmpty().
        if (acfsPathList.isEmpty()) {
            String msg = s_gMsgBundle.getMessage("10530", true,
                    new String[] { "EMPTY INPUT LIST" });
            throw new VerificationException(msg);
        }

        // Every path is asserted before the framework setup and the storage call. One bad path
        // stops the whole request.
        for (String acfsPath : acfsPathList) {
            Assert.assertPath(acfsPath);
        }

        checkFrameworkSetup();

        try {
            resSet = StorageUtil.checkStorageADVMCompatibility(acfsPathList);
            return resSet;
        } catch (StorageException e) {
            Trace.out("StorageException :: " + e);
            // StorageException is traced and wrapped, so callers see only VerificationException or
            // InvalidPathException.
            throw new VerificationException(e);
        }
    }

    /**
     * Checks the disks of the given ASM disk group across the given nodes.
     * The disks of the disk group are discovered on the local host and then
     * verified on the nodes.
     * 
     * @param diskGroupName
     *            name of the ASM disk group, optionally prefixed with '+'
     * @param nodeList
     *            nodes on which the disks are to be verified
     * @return The disk group check result
     * @throws VerificationException
     */
    public VerificationResultSet checkASMDiskGroup(String diskGroupName,
            String[] nodeList) throws VerificationException {

        // Created before any assertion so discovery can write into it. Failed assertions throw
        // before anything is returned.
        ResultSet diskGroupRS = new ResultSet();
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskGroup(diskGroupName, true);
        ResultSet setupResultSet = (ResultSet) assertFrameworkSetup(nodeList);

        try {
            Hashtable<String, Hashtable<String, List<String>>> nodeWiseDiskGroupDiskListTable = new Hashtable<String, Hashtable<String, List<String>>>();
            List<String> diskList = new ArrayList<String>();
            // Disks are discovered on m_localHost only. The disk names found there are then
            // checked on every node in nodeList, so the other nodes are tested against the local
            // node's view of the disk group.
            boolean result = new ASMDiskGroupsUtil().getDiskGroupsDiskMap(
                    new String[] { m_localHost }, diskGroupRS,
                    nodeWiseDiskGroupDiskListTable);

            // When discovery returns false, no disk check runs. The result set keeps only what
            // discovery put into diskGroupRS, plus the setup data merged at the end.
            if (result) {
                for (String node : nodeWiseDiskGroupDiskListTable.keySet()) {
                    Trace.out("ASM Disk information on node: " + node);
                    for (String label : nodeWiseDiskGroupDiskListTable.get(node)
                            .keySet()) {
                        Trace.out("The label (" + label
                                + ") has following disks associated with it:");
                        Trace.out(nodeWiseDiskGroupDiskListTable.get(node).get(
                                label));
                    }
                }

                // the disk group may be given with a leading '+'
                String diskGroupFiltered = null;
                // A leading '+' is dropped before the lookup, so "+DATA" is searched as "DATA".
                // The index comes from the untrimmed name, so this step only works when the name
                // has no leading blanks.
                if (diskGroupName.trim().startsWith("+")) {
                    diskGroupFiltered = diskGroupName.trim().substring(
                            diskGroupName.indexOf("+") + 1);
                } else {
                    diskGroupFiltered = diskGroupName;
                }

                // The lookup needs a non-empty filtered name and an entry for m_localHost. It then
                // accepts the disk group under either the stripped name or the name exactly as
                // given. If none of these match, diskList stays empty and the "no disks" branch
                // below reports it.
                if (VerificationUtil.isStringGood(diskGroupFiltered)
                        && nodeWiseDiskGroupDiskListTable
                                .containsKey(m_localHost)
                        && (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                                .containsKey(diskGroupFiltered)
                        || nodeWiseDiskGroupDiskListTable.get(m_localHost)
                                .containsKey(diskGroupName))) {
                    // The stripped name wins over the raw name when both are present in the table.
                    if (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                            .containsKey(diskGroupFiltered)) {
                        diskList = nodeWiseDiskGroupDiskListTable.get(
                                m_localHost).get(diskGroupFiltered);
                    } else if (nodeWiseDiskGroupDiskListTable.get(m_localHost)
                            .containsKey(diskGroupName)) {
                        diskList = nodeWiseDiskGroupDiskListTable.get(
                                m_localHost).get(diskGroupName);
                    }
                }

                Trace.out("The ASM disk list is " + diskList);

                // An empty disk list is not an error thrown to the caller. Every node gets result
                // code 3 and message 1613 naming the disk group as the caller gave it.
                if (!diskList.isEmpty()) {
                    ResultSet diskListRS = (ResultSet) checkASMDiskList(
                            nodeList, diskList.toArray(new String[0]));
                    diskListRS.traceResultSet("ASM Disk list check result");
                    diskGroupRS.uploadResultSet(diskListRS);
                } else {
                    Trace.out("The retrieval of disk list associated with disk group ("
                            + diskGroupName + ") did not return any disks");
                    diskGroupRS.addResult(nodeList, 3);
                    diskGroupRS.addErrorDescription(nodeList,
                            new ErrorDescription(s_gMsgBundle.getMessage(
                                    "1613", true,
                                    new String[] { diskGroupName })));
                }
            }
        } catch (ASMDiskGroupsUtilException adgue) {
            // The discovery failure is traced and also recorded in VerificationLogData, where
            // getErrorLogs() can later collect it. Because the exception is rethrown, the setup
            // results gathered above are not returned.
            Trace.out("Failed to discover the asm disks of the disk groups\n"
                    + adgue.getMessage());
            VerificationLogData.logError(adgue.getMessage());
            throw new VerificationException(adgue);
        }

        // Setup results are added last, so they appear alongside the disk results whichever branch
        // ran.
        diskGroupRS.addResultSetData(setupResultSet);
        diskGroupRS.traceResultSet("ASM Disk group check result");
        return diskGroupRS;
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disks on
     * the nodes specified in the nodeList parameter.
     * 
     * The ASM disk results are constructed from the results collected via the
     * {@link TaskASMDeviceChecks} task in comparison with the reference
     * values.
     * 
     * @param nodeList
     *            The list of nodes on which the disks has to be verified
     * @param asmDiskList
     *            The list of ASM disks to be verified
     * @param referenceOwner
     *            Reference Owner name of the disk.
     * @param referenceGroup
     *            Reference Group name of the disk.
     * @param referencePermissions
     *            Reference Permissions of the disk.
     * @return SUCESS, if all the ASM disks supplied in the parameter is good
     *         for FAILED. If there are errors The ASM disk results to be
     *         constructed from the results collected via the task
     * @throws VerificationException
     */

    public VerificationResultSet checkASMDiskList(String[] nodeList,
            String[] asmDiskList, String referenceOwner, String referenceGroup,
            int referencePermissions) throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " asmDiskList="
                + VerificationUtil.strArr2List(asmDiskList));

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertASMDiskList(asmDiskList, true);

        // false marks a multi-node request. Nodes here have already been lowercased above.
        return checkASMDiskList(false, nodeList, asmDiskList, referenceOwner,
                referenceGroup, referencePermissions);
    }

    /**
     * Checks the reachability and accessibility of the specified ASM disk on
     * the nodes specified in the parameter.
     * 
     * @param localNode
     *            key parameter to tell that the request is for local node check
     * @param nodeList
     *            List of nodes
     * @param asmDisksList
     *            List of ASM disks to be checked
     * @param referenceOwner
     *            ASM disk owner
     * @param referenceGroup
     *            ASM disk group
     * @param referencePermissions
     *            ASM disk permissions, 0 for the default permissions
     * @return SUCESS,if the disk path supplied in the parameter is good for the
     *         set of nodes FAILED. If there are errors The ASM disk results to
     *         be constructed from the results collected via the task
     */
    private VerificationResultSet checkASMDiskList(boolean localNode,
            String[] nodeList, String[] asmDisksList,

            String referenceOwner, String referenceGroup, int referencePermissions)

    throws VerificationException {

        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(localNode,
                nodeList);

        // If no node passed the framework setup, the setup results are returned as the whole
        // answer and no device task is built.
        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // The task runs only on nodes that passed setup. Failed nodes are represented only by the
        // setup results merged in after verify().
        TaskASMDeviceChecks mTask = new TaskASMDeviceChecks(
                (String[]) setupResultSet.getSuccessfulNodes().toArray(
                        new String[0]));

        // Owner fallback order: caller value, then the CRS_USER variable, then the default CRS
        // user. Null and empty strings both count as "not given" at each step.
        if (!VerificationUtil.isStringGood(referenceOwner)) {
            referenceOwner = CVUVariables
                    .getValue(CVUVariableConstants.CRS_USER);
            if (!VerificationUtil.isStringGood(referenceOwner)) {
                referenceOwner = VerificationUtil.getDefaultCRSUser();
            }
        }

        // Group fallback order: caller value, then the CRS_USER_GROUP variable, then the default
        // ASM admin group. Unlike the owner, only a null variable value falls through to the
        // default. A non-null value from the variable is used as is.
        if (!VerificationUtil.isStringGood(referenceGroup)) {
            referenceGroup = CVUVariables
                    .getValue(CVUVariableConstants.CRS_USER_GROUP);
            if (referenceGroup == null) {
                referenceGroup = VDMUtil.getDefaultAsmAdminGroup();
            }
        }

        // Permissions are passed as the decimal text of the int. 660 becomes "660", but an octal
        // literal such as 0660 (decimal 432) becomes "432". Zero is reserved to mean "use the
        // default ASM disk permissions", so there is no way to ask for mode 0.
        String referencePermissionsStr = Integer.toString(referencePermissions);
        if (referencePermissions == 0) {
            referencePermissionsStr = VDMUtil.getDefaultAsmDisksPermissions();
        }

        mTask.setReferenceGroup(referenceGroup);
        mTask.setReferenceOwner(referenceOwner);
        mTask.setReferencePermissions(referencePermissionsStr);
        // Only per-node accessibility and the reference owner, group and permissions are checked
        // here. Sharedness is turned off for this task.
        mTask.setVerifySharedness(false);
        mTask.setDeviceString(asmDisksList);

        VerificationResultSet resultSet = null;

        try {
            resultSet = mTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // traceTaskResultSet repeats this level check itself. The outer test only avoids the call
        // when tracing is off.
        if (Trace.isLevelEnabled(1)) {
            traceTaskResultSet(mTask, resultSet);
        }

        return resultSet;
    }

    /***********************************************************************
     * Check valid root password.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param password
     *            root password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***********************************************************************
     */
    public VerificationResultSet checkRootPassword(String[] nodeList,
            String password) throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkRootPassword(nodeList, password);
    }

    /*****************************************************************
     * Check valid root password.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param password
     *            root password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     *****************************************************************
     */
    public VerificationResultSet checkRootPassword(String[] nodeList,
            String password, int timeout) throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkRootPassword(nodeList, password,
                timeout);
    }

    /***************************************************************
     * Checks for sudo existence
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            sudo file location
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***************************************************************
     */
    public VerificationResultSet checkSudoExistence(String[] nodeList,
            String sudoLocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkSudoExistence(nodeList, sudoLocation,
                username, password);
    }

    /*****************************************************************
     * Check sudo execution.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            location of sudo executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     *****************************************************************
     */
    public VerificationResultSet checkSudoExecution(String[] nodeList,
            String sudoLocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // Without an explicit timeout, 1000 is passed on. The nodes are lowercased again by the
        // overload, which leaves already-lowercased names unchanged.
        return checkSudoExecution(nodeList, sudoLocation, username, password,
                1000);
    }

    /**
     * checks sudo execution on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param sudoLocation
     *            location of sudo executable
     * @param username
     *            user name
     * @param password
     *            password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     * 
     */
    public VerificationResultSet checkSudoExecution(String[] nodeList,
            String sudoLocation, String username, String password, int timeout)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkSudoExecution(nodeList, sudoLocation,
                username, password, timeout);
    }

    /**
     * checks for pbrun presence on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     ***********************************************************************
     */
    public VerificationResultSet checkPbrunExistence(String[] nodeList,
            String pblocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkPbrunExistence(nodeList, pblocation,
                username, password);
    }

    /**
     * Checks for PBRUN execution
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     */
    public VerificationResultSet checkPbrunExecution(String[] nodeList,
            String pblocation, String username, String password)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // Same default timeout of 1000 as the sudo execution check.
        return checkPbrunExecution(nodeList, pblocation, username, password,
                1000);
    }

    /**
     * checks for pbrun execution on the given node list.
     * 
     * @param nodeList
     *            list of nodes to check
     * @param pblocation
     *            location of pbrun executable
     * @param username
     *            user name
     * @param password
     *            password
     * @param timeout
     *            timeout for the check
     * @return Error description and the result of the test
     * @throws VerificationException
     *             Verification framework exception
     */
    public VerificationResultSet checkPbrunExecution(String[] nodeList,
            String pblocation, String username, String password, int timeout)
            throws VerificationException {

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return RootAutomationUtility.checkPbrunExecution(nodeList, pblocation,
                username, password, timeout);
    }

    /**
     * Sets the root execution information at the framework layer. Only the
     * ROOT execution mode is accepted here, as no executable location is given.
     * 
     * @param execMode
     *            Execution mode, must be ROOT.
     * @param creds
     *            User Info class encapsulating user information.
     * @throws VerificationException
     *             Verification framework exception
     */
    public void setRootExecutionInfo(ConfigurationSetup.ConfigMethod execMode,
            UserInfo creds) throws VerificationException {

        // Credentials are checked before the mode, so a null UserInfo is reported even when the
        // mode is also wrong.
        if (creds == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "user info" }));
        }

        // This form accepts only ROOT, because it supplies no executable location and passes null
        // instead.
        if (execMode != ConfigurationSetup.ConfigMethod.ROOT) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "exec mode" }));
        }

        RootAutomationUtility.setRootExecutionInfo(execMode, creds, null);
    }

    /**
     * Sets the root execution information at the framework layer.
     * 
     * @param execMode
     *            Execution mode such as sudo, pbrun.
     * @param creds
     *            User Info class encapsulating user information.
     * @param location
     *            Location of the executable.
     * @throws VerificationException
     *             Verification framework exception
     */
    public void setRootExecutionInfo(ConfigurationSetup.ConfigMethod execMode,
            UserInfo creds, String location) throws VerificationException {

        if (creds == null)
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "userinfo" }));

        // The inverse of the two-argument form: ROOT is refused here. Any other mode must come
        // with a location that passes Assert.assertLocation.
        if (execMode == ConfigurationSetup.ConfigMethod.ROOT) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "exec mode" }));
        }

        Assert.assertLocation(location);
        RootAutomationUtility.setRootExecutionInfo(execMode, creds, location);
    }

    /**
     * Returns the location of the sudo executable.
     * 
     * @return returns sudo executable
     */
    public String getSudoLocation() {

        return new CommandsUtil().getSudo();
    }

    /**
     * Invalidates the sudo credentials Cache that are built at the framework
     * layer.
     * 
     * @param nodeList
     *            Node list across which the sudo credentials has to be
     *            invalidated
     * @throws VerificationException
     *             Verification framework exception
     */
    public void invalidateSudoCredentialsCache(String[] nodeList)
            throws VerificationException {
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Trace.out("invalidating sudo credentials cache");
        RootAutomationUtility.invalidateSudoCredentialsCache(nodeList);
    }

    /**
     * Clears the root execution information.Info an be put
     * back via the method
     * {@link #setRootExecutionInfo(ConfigurationSetup.ConfigMethod,UserInfo)}
     * 
     * @throws VerificationException
     *             Verification framework exception
     */
    public void deleteRootExecutionInfo() throws VerificationException {

        Trace.out("deleting root execution information");
        RootAutomationUtility.deleteRootExecutionInfo();
    }

    /**
     * This method returns the list of full device paths which are
     * matched against the given device path.
     * 
     * @param String
     *            -ASM disk path to be expanded
     * @return List<String>
     * @throws VerificationException
     *             Verification framework exception
     */
    public List<String> expandDevicePaths(String asmDiskPath)
            throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. asmDiskPath=" + asmDiskPath);
        }

        Assert.assertASMDisk(asmDiskPath, false);
        checkFrameworkSetup();
        // The local form passes a null node to the storage call. The two-argument form below
        // passes the asserted, lowercased node instead.
        return StorageUtil.expandDevicePaths((String) null,
                new String[] { asmDiskPath });
    }

    /**
     * This method returns list of devicepaths that are matched for a given
     * String device path
     * 
     * @param node
     *            The hostname on which this method should get executed
     * @param asmDiskPath
     *            The device path
     * @return List<String>
     * @throws VerificationException
     *             Verification framework exception
     */
    public List<String> expandDevicePaths(String node, String asmDiskPath)
            throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. node=" + node + " asmDiskPath="
                    + asmDiskPath);
        }

        node = Assert.assertAndConvertNodeToLower(node);
        Assert.assertASMDisk(asmDiskPath, false);
        // Only the single given node is set up here, not the local node.
        assertFrameworkSetup(new String[] { node });

        return StorageUtil.expandDevicePaths(node, new String[] { asmDiskPath });
    }

    /**
     * To trace the task result set.
     * 
     * @param task
     * @param resultSet
     */
    private void traceTaskResultSet(Task task, VerificationResultSet resultSet) {

        if (Trace.isLevelEnabled(1)) {
            Trace.out("Element Name ===>" + task.getElementName());
            Trace.out("Description of task ===>" + task.getDescription());
            Trace.out("status==>" + resultSet.getOverallStatus());
            Trace.out("hasNodeValues==>" + resultSet.hasNodeResults());
            ((ResultSet) resultSet).traceResultSet("ResultSet data ===>");
        }
    }

    /**
     * Check whether the service user credentials are valid across the nodes
     * specified
     * 
     * @param credentials
     *            The creds must be the user name's password.
     * @param String
     *            [] nodeList
     * @return The verification result set result indicating the success or
     *         failure across the set of nodes if all the nodes success the
     *         result will be success else failure
     * @throws VerificationException
     *             Verification framework exception
     * @throws UnsupportedOperationException
     */
    public VerificationResultSet checkValidRACServiceUser(
            Credentials credentials, String[] nodeList)
            throws VerificationException, UnsupportedOperationException {

        // Valid only on Windows. The platform is asserted before the nodes and credentials are
        // validated.
        Assert.assertWindowsPlatform();
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertCredentials(credentials);
        Trace.out("Method Entry checkValidRacServiceUser. username="
                + credentials.getUsername() + " nodelist="
                + VerificationUtil.strArr2List(nodeList));
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

        // As with the disk check, no node passing setup means the setup results are returned and
        // the service user task is never run.
        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // The task receives only nodes that passed setup. The setup results are merged into its
        // result afterwards.
        String[] validNodes = (String[]) setupResultSet.getSuccessfulNodes()
                .toArray(new String[0]);
        TaskVerifyServiceUser taskServiceUser = new TaskVerifyServiceUser(
                validNodes, credentials, false);
        VerificationResultSet resultSet = null;
        try
        {
            resultSet = taskServiceUser.verify();
        }
        catch (SubtasksNotCompleteException e)
        {
            throw new VerificationException(e);
        }
        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        return resultSet;
    }

    /**
     * To fetch the error logs collected by the CVU in any failure scenarios.
     * The collected logs are cleared.
     */
    public List<String> getErrorLogs() {
        // Returns the collected log list and installs a fresh empty list. A second call with no
        // new errors in between returns an empty list.
        List<String> errorLogs = VerificationLogData.getVerificationLogData();
        VerificationLogData.setVerificationLogData(new ArrayList<String>());
        return errorLogs;
    }

    /**
     * Small helper method to create node manager for the set of nodes
     * 
     * @param nodeList
     *            nodes for which node manager needs to be created
     * @returns NodeManager
     * @throws VerificationException
     */
    private NodeManager createNodeManager(String[] nodeList)
            throws VerificationException {

        NodeManager nm = null;
        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // Factory failures are traced and wrapped, so callers only deal with
            // VerificationException.
            nm = nmf.getNodeManager(nodeList);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }
        return nm;
    }

    /**
     * Small helper method to create node manager
     * 
     * @param prereqType
     *            prereq type for which node manager needs to be created
     * @returns NodeManager
     * @throws VerificationException
     */
    private NodeManager createNodeManager(PreReqType prereqType)
            throws VerificationException {

        NodeManager nm = null;
        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // CRS install prerequisites use a node manager for the local node only.
            // Single-instance database and generic prerequisites use getNodeManager(true). Every
            // other type gets a new node manager from the factory.
            if (prereqType == PreReqType.PREREQ_CRS_INST) {
                String[] nodeList = { VerificationUtil.getLocalNode() };
                nm = createNodeManager(nodeList);
            } else if (prereqType == PreReqType.PREREQ_SI_DB_INST
                    || prereqType == PreReqType.PREREQ_SI_DB_CONFIG
                    || prereqType == PreReqType.PREREQ_GENERIC_INST) {
                nm = nmf.getNodeManager(true);
            } else {
                nm = nmf.createNodeManager();
            }
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }
        return nm;
    }

    /**
     * Method to query the size and "free space" of given directory
     * 
     * @param path
     *            Path of the directory
     * @return VerificationResult
     * @throws VerificationException
     */
    public VerificationResult getDirSize(String path)
            throws VerificationException, InvalidPathException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. path=" + path);
        }

        Assert.assertPath(path);
        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        // The local form asks for this node only and returns just its result, wrapping the
        // exception when that result is missing.
        VerificationResultSet resultSet = getDirSize(true, nodeList, path);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * Method to query the size and "free space" of given directory
     * 
     * @param nodeList
     *            nodes across which size and "free space" are to be queried
     * @param path
     *            Path of the directory
     * @return VerificationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getDirSize(String[] nodeList, String path)
            throws VerificationException, InvalidPathException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList="
                    + VerificationUtil.strArr2List(nodeList) + " path=" + path);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);
        // Node list and path are validated before the shared helper runs the setup check.
        return getDirSize(false, nodeList, path);
    }

    /**
     * Private helper method to query the size and "free space" of given
     * directory on a set of nodes
     * 
     * @param localNode
     *            if true only query the size and "free space" of given
     *            directoryon the local node
     * @param nodeList
     *            nodes on which size and "free space" of given directory is to
     *            be queried
     * @param path
     *            Path of the directory
     * @return VerificationResultSet
     * @throws VerificationException
     */
    private VerificationResultSet getDirSize(boolean localNode,
            String[] nodeList, String path) throws VerificationException {

        // localNode is forwarded so the setup check knows this is a local-only request.
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(localNode,
                nodeList);

        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // Setup results go in first. The directory size query then adds to the same set, and it is
        // given the whole nodeList, not only the nodes that passed setup.
        VerificationResultSet resultSet = new ResultSet();
        ((ResultSet) resultSet).uploadResultSet(setupResultSet);
        GlobalExecution globalExec = new GlobalExecution();
        globalExec.getDirSize(nodeList, path, (ResultSet) resultSet);

        return resultSet;
    }

    /**
     * Method to query the user information on set of nodes
     * 
     * @param nodeList
     *            nodes on which users information is being queried
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps users to their groups
     * @return VeridicationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getUserGroups(String[] nodeList,
            Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList));
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        return getUserGroupsInternal(nodeList, null, primaryGroupMap, groupMap);
    }

    /**
     * Method to query the user informating on a set of nodes
     * 
     * @param nodeList
     *            nodes on which user information is being queryed
     * @param username
     *            user whose information is being queried
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps user to their groups
     * @return VerificationResultSet
     * @throws VerificationException
     */
    public VerificationResultSet getUserGroups(String[] nodeList,
            String username, Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        Trace.out("Method Entry. nodeList="
                + VerificationUtil.strArr2List(nodeList) + " username="
                + username);

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // The username is asserted here, so null never reaches the helper through this overload.
        Assert.assertUser(username);
        return getUserGroupsInternal(nodeList, username, primaryGroupMap,
                groupMap);
    }

    /**
     * Private helper method to query the user information on set of nodes
     * 
     * @param nodeList
     *            nodes on which users information is being queried
     * @param username
     *            user whose information is being queried, null for the
     *            default oracle user
     * @param primaryGroupMap
     *            maps users to their primary groups
     * @param groupMap
     *            maps users to their groups
     * @return VeridicationResultSet
     * @throws VerificationException
     */
    private VerificationResultSet getUserGroupsInternal(String[] nodeList,
            String username, Hashtable<String, String> primaryGroupMap,
            Hashtable<String, List<String>> groupMap)
            throws VerificationException {

        // Both tables must be non-null. They are rejected with message 11300 before any setup work
        // is done.
        if (primaryGroupMap == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "primary group table" }));
        }

        if (groupMap == null) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300",
                    true, new String[] { "group table" }));
        }

        // Unlike the disk and directory helpers, this setup check is not told whether the request
        // is local.
        ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

        if (!setupResultSet.anySuccess()) {
            return setupResultSet;
        }

        // A null user means the default oracle user. Only the overload without a username reaches
        // this with null, because the other one asserts the name first.
        if (username == null) {
            username = VerificationUtil.getDefaultOracleUser();
        }

        VerificationResultSet resultSet = new ResultSet();
        VerificationUtil.getUserGroups(nodeList, username, primaryGroupMap,
                groupMap, (ResultSet) resultSet);

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);
        return resultSet;
    }
}
