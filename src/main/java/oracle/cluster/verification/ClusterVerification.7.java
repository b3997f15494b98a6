package oracle.cluster.verification;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskCFSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterIntegrity;
import oracle.ops.verification.framework.engine.task.TaskClusterMgrIntegrity;
import oracle.ops.verification.framework.engine.task.TaskNodeAppCreation;
import oracle.ops.verification.framework.engine.task.TaskOCRIntegrity;
import oracle.ops.verification.framework.engine.task.TaskOLRIntegrity;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Entry point for the cluster verification checks. Each check comes in three forms: a local form
 * that runs on this node alone and returns that node's single result, a node-list form that
 * returns one result set for the given nodes, and a private worker that both forms call. Every
 * worker runs the framework setup check first. The task then runs only on the nodes that passed
 * it, and the setup results are added to what the task returns.
 */
public class ClusterVerification {
 
    // ************************************
    // Methods for checkCRSAdminPriv task
    // ************************************

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for <i>Install</i> group
     * and <i>ASM Admin</i> group for <i>CRS</i> Home.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the local node.
     *
     * @param oraInvGroup The Oracle Inventory group for the local node.
     * @param asmAdminGrp The group designed as ASM administrator group
     *                    for the local node.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivCRSInst(String oraInvGroup, String asmAdminGrp) 
        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oraInvGroup=" + oraInvGroup);
        }
        // Both groups are asserted before the local node is resolved or any task runs. An invalid
        // group therefore fails fast, before any node is contacted.
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);

        // No node list is asserted here, because the only node is the local one and getLocalNode
        // already asserts and lowercases it.
        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // The local node is both the only entry in the list and the key used to read the result
        // back. Because getLocalNode lowercases it, the lookup key always matches the name the
        // task ran with.
        VerificationResultSet resultSet =
                this.checkAdminPrivCRSInst(true, nodeList, oraInvGroup, asmAdminGrp, (String)null);

        // The set holds results only for the local node. A missing entry surfaces as
        // NodeResultsUnavailableException and is rethrown as VerificationException, so callers
        // handle a single exception type.
        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for <i>Install</i> group,
     * <i>ASM Admin</i> group and <i>ASM DBA</i> group for <i>CRS</i> Home.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the local node.
     *
     * @param oraInvGroup The Oracle Inventory group for the local node.
     * @param asmAdminGrp The group designed as ASM administrator group
     *                    for the local node.
     * @param asmDbaGrp The group designed as ASM DBA group
     *                    for the local node.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivCRSInst(String oraInvGroup, String asmAdminGrp, String asmDbaGrp) 
                          throws VerificationException 
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oraInvGroup=" + oraInvGroup);
        }
  
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);
        Assert.assertGroup(asmDbaGrp);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // All three groups are given, so the task checks the inventory, ASM admin and ASM DBA
        // groups together.
        VerificationResultSet resultSet =
           this.checkAdminPrivCRSInst(true, nodeList,
                                      oraInvGroup, asmAdminGrp, asmDbaGrp);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     * @see #checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp)
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        // Node names are lowercased before use, so setup, task and result lookups all see the same
        // spelling. For example, {"NodeA"} becomes {"nodea"}. The reassigned array is the one
        // passed on, not the caller's original.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);

        // Only the inventory group is given. Both ASM groups are passed as null and are therefore
        // not set on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, (String)null, (String)null);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm admin group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @param asmAdminGrp  Asm Administrative Group
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);

        // Only the ASM DBA group is null here, so it stays unset on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, asmAdminGrp, (String)null);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm admin and dba group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  Oracle Inventory Group
     * @param asmAdminGrp  Asm Administrative Group
     * @param asmDbaGrp    Asm DBA Group
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList, String oraInvGroup, String asmAdminGrp, String asmDbaGrp)
                        throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) +
                      " oraInvGroup=" + oraInvGroup);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertGroup(oraInvGroup);
        Assert.assertGroup(asmAdminGrp);
        Assert.assertGroup(asmDbaGrp);

        // All three groups are asserted above, so each of them is set on the task.
        return this.checkAdminPrivCRSInst(false, nodeList, oraInvGroup, asmAdminGrp, asmDbaGrp);
    }

    /**
     * "checkAdminPrivCRSInst" is used to check the admin privilege for
     * Install group and asm group for <i>CRS Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for CRS installation
     * on the nodes that passed the framework setup check. Groups that are
     * not given are not set on the task.
     *
     * @param isLocalRun <code>true</code> to run check on the local node; <code>false</code> when
     *                   run on all nodes in the nodeList.
     * @param nodeList The list of nodes on which the check will be performed
     * @param oraInvGroup  oraInvGroup Group
     * @param asmAdminGrp The ASM admin group OSASM
     * @param asmDbaGrp The ASM admin group OSDBA
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivCRSInst(
            boolean isLocalRun, String[] nodeList, String oraInvGroup, String asmAdminGrp, String asmDbaGrp)
            throws VerificationException {
        // The setup check decides which nodes the task may touch. isLocalRun is passed through so
        // the setup step knows whether only this node is involved or the whole list.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        // If no node passed setup, the setup result set itself is returned and no task is built.
        // That way the task is never given an empty node array, and the caller still gets a result
        // per node explaining the setup failure.
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        // The task receives only the nodes that passed setup, which is a subset of nodeList. The
        // second argument selects the CRS install form of the shared privilege task; the "db_inst"
        // and "db_config" workers below use the same task class with their own values.
        TaskAdminPrivileges taskAP = new TaskAdminPrivileges((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]), "crs_inst");

        // Each group is set only when VerificationUtil.isStringGood accepts it. A null group, as
        // passed by the overloads that take fewer groups, leaves that group unset on the task, so
        // the task checks only the groups it was given.
        if (VerificationUtil.isStringGood(oraInvGroup)) {
            taskAP.setOraInv(oraInvGroup);
        }

        if (VerificationUtil.isStringGood(asmAdminGrp)) {
            taskAP.setASMADMIN(asmAdminGrp);
        }

        if (VerificationUtil.isStringGood(asmDbaGrp)) {
            taskAP.setASMDBA(asmDbaGrp);
        }
        VerificationResultSet resultSet;
        // An incomplete subtask run is reported to the caller as a VerificationException, the one
        // checked exception these methods declare for internal errors.
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // The per-task trace dump is produced only at trace level 1. The plain Method Entry lines
        // above depend only on tracing being enabled.
        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }
        return resultSet;
    }

    // ************************************
    // Methods for checkDBAdminPriv task
    // ************************************

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the local node. It is the same as providing
     * <code>osdbaGroup = null</code>.
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     * @see #checkAdminPrivDBInst(String osdbaGroup)
     */
    public VerificationResult checkAdminPrivDBInst()
                    throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // Passing null for the OSDBA group leaves it unset on the task, so this is the same as
        // checkAdminPrivDBInst((String) null).
        VerificationResultSet resultSet =
                this.checkAdminPrivDBInst(true, nodeList, (String) null);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user. It is the same as providing 
     * <code>osdbaGroup = null</code>.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBInst(String[] nodeList)
                             throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // The OSDBA group is passed as null, so only the node list differs from the local form.
        return this.checkAdminPrivDBInst(false, nodeList, (String)null);
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * the given OSDBA group for <i>DB Install</i> home.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the local node.
     *
     * @param osdbaGroup The OSDBA group.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBInst(String osdbaGroup)
                    throws VerificationException
    {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. " +
		      "osdbaGroup=" + osdbaGroup);
        }
        // osdbaGroup is not asserted here. Any non-null value, including an empty string, reaches
        // the task unchanged.
        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkAdminPrivDBInst(true, nodeList, osdbaGroup);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * the given OSDBA group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the active nodes in the given list. Some nodes in the list may be inactive.
     * Some nodes may not be accessible to current user.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @param osdbaGroup The OSDBA group.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBInst(String[] nodeList, String osdbaGroup) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
        }

        // Only the node list is asserted and lowercased. osdbaGroup goes to the worker as given.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkAdminPrivDBInst(false, nodeList, osdbaGroup);
    }

    /**
     * "checkAdminPrivDBInst" is used to check the admin privilege for
     * Install group for <i>DB Install</i> home on more than one nodes.
     * <p>
     * This method checks the privilege of current user for DB installation
     * on the nodes that passed the framework setup check. The OSDBA group
     * is set on the task only when given.
     *
     * @param isLocalRun <code>true</code> to run check on the local node; <code>false</code> when
     *                   run on all nodes in the nodeList.
     * @param nodeList The list of nodes on which the check will be performed
     * @param osdbaGroup The OSDBA group, or <code>null</code>.
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivDBInst(
            boolean isLocalRun, String[] nodeList, String osdbaGroup)
            throws VerificationException {
        // Same setup-then-task order as the CRS worker. Only nodes that pass setup reach the
        // "db_inst" task.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskAdminPrivileges taskAP =
                new TaskAdminPrivileges((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                        "db_inst");
        // Unlike the CRS worker, this test is a plain null check. An empty string is therefore
        // still set as the OSDBA group.
        if (osdbaGroup != null) {
            taskAP.setOSDBA(osdbaGroup);
        }

        VerificationResultSet resultSet;
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }

        return resultSet;
    }

    //*************************************
    // Methods for checkDBAdminConfigPriv task
    // ************************************
    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on local node.
     *
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBConfig() throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        // A null home leaves the Oracle home unset on the task. This overload thus checks the DBA
        // group without naming a home.
        VerificationResultSet resultSet = this.checkAdminPrivDBConfig(true, nodeList, (String) null);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home on more than one node.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the given nodes.
     *
     * @param nodeList The list of nodes on which the check will be performed
     * @throws VerificationException when there is an internal error during
     *                               the verification check.
     * @return The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBConfig(String[] nodeList) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkAdminPrivDBConfig(false, nodeList, (String)null);
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on local node.
     *
     * @param oracleHome  This <i>DB Config</i> home.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws InvalidPathException when the given home is not valid.
     * @return            The verification result of the check.
     */
    public VerificationResult checkAdminPrivDBConfig(String oracleHome)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. oracleHome=" + oracleHome);
        }

        // The home is asserted before the local node is resolved. An unusable home raises
        // InvalidPathException before any setup or task work starts.
        Assert.assertOracleHomeForCmdExec(oracleHome);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkAdminPrivDBConfig(true, nodeList, oracleHome);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the given nodes.
     *
     * @param nodeList    The list of nodes on which the check will be performed<br>
     * @param oracleHome This <i>DB Config</i> home.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws InvalidPathException when the given home is not valid.
     * @return            The verification result of the check.
     */
    public VerificationResultSet checkAdminPrivDBConfig(String[] nodeList, String oracleHome)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " oracleHome=" +
                      oracleHome);
        }

        // The node list is normalised first and the home asserted second. An invalid list is
        // reported before an invalid home.
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertOracleHomeForCmdExec(oracleHome);

        return this.checkAdminPrivDBConfig(false, nodeList, oracleHome);
    }

    /**
     * "checkAdminPrivDBConfig" is used to check the admin privilege for
     * <i>DBA</i> group for <i>DB Config</i> home on more than one node.<p>
     * This method checks the privilege of current user for <i>DBA</i> group
     * on the nodes that passed the framework setup check.
     *
     * @param isLocalRun          A flag to indicate whethere it should run on local node<br>
     *                            only or not.
     * @param nodeList            The list of nodes on which the check will be performed<br>
     * @param oracleHome          The <i>DB Config</i> home, or <code>null</code>.
     *
     * @throws            VerificationException when there is an internal error during
     *                               the verification check.
     * @return               The verification result of the check.
     */
    private VerificationResultSet checkAdminPrivDBConfig(
            boolean isLocalRun, String[] nodeList, String oracleHome)
            throws VerificationException {
        // Only nodes that pass setup reach the "db_config" task. The private worker does not
        // declare InvalidPathException, because every public caller asserts the home first.
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskAdminPrivileges taskAP =
                new TaskAdminPrivileges((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                        "db_config");

        // A null home, as passed by the overloads without one, is not set on the task.
        if (oracleHome != null) {
            taskAP.setOracleHome(oracleHome);
        }

        VerificationResultSet resultSet;
        try {
            resultSet = taskAP.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskAP, resultSet);
        }
        return resultSet;
    }

    //* ************************************
    // Methods for checkCFSIntegrity  task
    //* ************************************
    /**
     * "checkCFSIntegrity" verifies that OCFS is properly installed and configured
     * on the local node.<p>
     **/
    public VerificationResult checkCFSIntegrity(String fileSystem)
                    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. fileSystem=" + fileSystem);
        }

        // The path is asserted before the local node is resolved, so an invalid path raises
        // InvalidPathException without running setup.
        Assert.assertPath(fileSystem);

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkCFSIntegrity(true, nodeList, fileSystem);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkCFSIntegrity" verifies that OCFS is properly installed and configured
     * on the given nodes.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @param fileSystem The OCFS file system.
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @throws  InvalidPathException when the input fileSystem is not a valid path.
     * @return   The verification result of the check.
     */
    public VerificationResultSet checkCFSIntegrity(String[] nodeList, String fileSystem)
            throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " fileSystem=" +
                      fileSystem);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // The node list is asserted before the path. When both are bad, the node list error is the
        // one reported.
        Assert.assertPath(fileSystem);

        return this.checkCFSIntegrity(false, nodeList, fileSystem);
    }

    /**
     * Worker for the CFS check. The file system is passed to the task without a null test, since
     * both public forms assert it with Assert.assertPath first.
     */
    private VerificationResultSet checkCFSIntegrity(
            boolean isLocalRun, String[] nodeList, String fileSystem)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        // The file system is a constructor argument here rather than an optional setter, so the
        // task always receives one.
        TaskCFSIntegrity taskCFSI =
                new TaskCFSIntegrity((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]),
                                     fileSystem);

        VerificationResultSet resultSet;
        try {
            resultSet = taskCFSI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskCFSI, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkClusterManagerIntegrity task
    // *******************************************
    /**
     * "checkClusterManagerIntegrity" checks the Cluster Manager integrity.<p>
     *
     **/
    public VerificationResult checkClusterManagerIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry.");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet =
                this.checkClusterMgrIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * The "checkClusterMgrIntegrity" check Cluster Manager integrity
     * on all nodes given in the input "nodeList".<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws               VerificationException when there is an internal error during
     *                       the verification check.
     * @return               The verification result of the check.
     */
    public VerificationResultSet checkClusterMgrIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkClusterMgrIntegrity(false, nodeList);
    }

    /**
     * Worker for the cluster manager check. It follows the same flow: setup, task on the passing
     * nodes, then the setup results are added. Note that the local public form is named
     * checkClusterManagerIntegrity, while this worker and the list form use
     * checkClusterMgrIntegrity.
     */
    private VerificationResultSet checkClusterMgrIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskClusterMgrIntegrity taskClusterMgrI =
                new TaskClusterMgrIntegrity((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskClusterMgrI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskClusterMgrI, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkNodeApp task
    // *******************************************
    /**
     * "checkNodeApp" verifies if any node app has been created for local node.<p>
     *
     **/
    public VerificationResult checkNodeApp()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkNodeApp(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkNodeApp" verifies if any node app has been
     * created on all active nodes in the nodeList.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws         VerificationException when there is an internal error during
     *                               the verification check.
     * @return   The verification result of the check.
     */
    public VerificationResultSet checkNodeApp(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkNodeApp(false, nodeList);
    }

    /**
     * Worker for the node application check. It takes no argument besides the nodes, so setup
     * success alone decides where the task runs.
     */
    private VerificationResultSet checkNodeApp(
            boolean isLocalRun, String[] nodeList) throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);

        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskNodeAppCreation taskNodeApp =
                new TaskNodeAppCreation((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskNodeApp.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskNodeApp, resultSet);
        }

        return resultSet;
    }

    // *******************************************
    // Methods for checkClusterIntegrity task
    // *******************************************
    /**
     * "checkClusterIntegrity" verifies the cluster integrity.<p>
     *
     **/
    public VerificationResult checkClusterIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkClusterIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkClusterIntegrity" verifies the cluster integrity on the
     * given nodes.<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkClusterIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkClusterIntegrity(false, nodeList);
    }

    /**
     * Worker for the cluster integrity check. If setup fails on every node, only the setup results
     * are returned.
     */
    private VerificationResultSet checkClusterIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskClusterIntegrity taskClusterI =
                new TaskClusterIntegrity((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskClusterI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskClusterI, resultSet);
        }

        return resultSet;
    }
    

    // ************************************
    // Methods for checkOCRIntegrity task
    // ************************************
    /**
     * "checkOCRIntegrity" checks the OCR integrity.<p>
     *
     **/
    public VerificationResult checkOCRIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkOCRIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkOCRIntegrity" checks the OCR integrity on the given nodes. <p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkOCRIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkOCRIntegrity(false, nodeList);
    }

    /**
     * Worker for the OCR integrity check. Its flow is the same as the other node-only workers
     * above.
     */
    private VerificationResultSet checkOCRIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskOCRIntegrity taskOCRI =
                new TaskOCRIntegrity((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskOCRI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskOCRI, resultSet);
        }

        return resultSet;
    }

    // ************************************
    // Methods for checkOLRIntegrity task
    // ************************************
    /**
     * "checkOLRIntegrity" checks the OLR integrity.<p>
     *
     **/
    public VerificationResult checkOLRIntegrity()
                    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }

        String localNode = this.getLocalNode();
        String[] nodeList = {localNode};

        VerificationResultSet resultSet = this.checkOLRIntegrity(true, nodeList);

        try {
            return ((ResultSet) resultSet).getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

    /**
     * "checkOLRIntegrity" checks the OLR integrity of all nodes
     * given in the input "nodeList".<p>
     *
     * @param nodeList   The list of nodes on which the check will be performed<br>
     * @throws          VerificationException when there is an internal error during
     *                               the verification check.
     * @return           The verification result of the check.
     */
    public VerificationResultSet checkOLRIntegrity(String[] nodeList)
                                   throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" +
                      VerificationUtil.strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        return this.checkOLRIntegrity(false, nodeList);
    }

    /**
     * Worker for the OLR integrity check. Its flow is the same as the other node-only workers
     * above.
     */
    private VerificationResultSet checkOLRIntegrity(
            boolean isLocalRun, String[] nodeList)
            throws VerificationException {
        ResultSet setupResultSet = (ResultSet) this.checkFrameworkSetup(isLocalRun, nodeList);
        if (!setupResultSet.anySuccess()) {
            return (VerificationResultSet)setupResultSet;
        }

        TaskOLRIntegrity taskOLRI =
                new TaskOLRIntegrity((String[]) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet;
        try {
            resultSet = taskOLRI.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        if (Trace.isLevelEnabled(1)) {
            this.traceTaskResultSet(taskOLRI, resultSet);
        }

        return resultSet;
    }
    
    // Returns the local node name in lower case.
    String getLocalNode() throws VerificationException {
        // Every local-form check keys its result on this value. It must be lowercased the same way
        // as user-given node lists, so that local and list runs name the node identically.
        String localNode = VerificationUtil.getLocalNode();
        return Assert.assertAndConvertNodeToLower(localNode);
    }

}
