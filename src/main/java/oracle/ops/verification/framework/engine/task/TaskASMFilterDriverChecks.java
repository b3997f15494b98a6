package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This Task provides information on (a) ASM Filter Driver install and loading status on nodes in
 * the cluster and (b) consistency of ASM Filter Driver label to block device mapping.
 */
public class TaskASMFilterDriverChecks extends Task
{
    /*
     * Will be set to true if the current platform/arch and release supports AFD
     */
    private boolean m_isAFDSupported = false;

    /**
     * The error of a failed AFD support probe, reported by the upgrade check
     */
    private VerificationException m_afdSupportError = null;

    /**
     * Will be set to true if 'default' value is used for Clusterware configuration parameter
     */
    private boolean m_isAFDConfSelected = false;

    private static final String DS_SEP = ",";

    /**
     * Constructs a new AFD install task using the VerificationTaskContext passed to it.
     *
     * @param ctx context parameters passed to the task.
     */
    public TaskASMFilterDriverChecks(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    public TaskASMFilterDriverChecks(String[] nodeList)
    {
        super(nodeList);
    }


    /*
     * @see Task#isTaskApplicable()
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        if (VerificationUtil.isExadataSystem()) {
            Trace.out("AFD is not supported on Exadata system.");
            return false;
        }

        VerificationType vType = m_globalContext.getVerificationType();
        String confAFD = CVUVariables.getValue(CVUVariableConstants.CONFIGURE_AFD);

        if (VerificationUtil.isStringGood(confAFD)) {
            m_isAFDConfSelected = confAFD.equalsIgnoreCase("default");
        }

        // A failed support probe is traced and kept for the upgrade check, which reports its
        // error; otherwise the flag stays false and AFD is treated as unsupported.
        try {
            m_isAFDSupported = ClusterwareUtil.isAFDSupported();
        } catch (VerificationException ve) {
            m_afdSupportError = ve;
            Trace.out("Caught VerificationException. Ignorings Error " + ve.getMessage());
        }

        // Upgrade applicability depends only on whether AFD is present on the current nodes. The
        // configuration value and support flag set above are ignored here, although
        // performTaskForUpgrade later reads the support flag.
        if (m_globalContext.isUpgrade()) {
            // no configuration selection for upgrade, check nodes to see if AFD is installed
            Trace.out("Upgrade scenario. Check is applicable only if AFD is already installed in the source CRS home.");
            return isAFDInstalled();
        }

        // Repeats the upgrade test above and can never be reached, because the earlier branch
        // already returns.
        if (m_globalContext.isUpgrade()) {
            // no configuration selection for upgrade, check nodes to see if AFD is installed
            Trace.out("Upgrade scenario. Check is applicable only if AFD is already installed in the source CRS home.");
            return isAFDInstalled();
        }

        // For a CRS install, the check applies only when the configuration value is "default" and
        // the platform is Linux. Every other verification type falls back to platform support.
        switch (vType) {
            case PREREQ_CRS_INST:
                //check provided AFD configuration value on the command line
                Trace.out("AFD compatibility checks for CRS install m_isAFDConfSelected=" + m_isAFDConfSelected);
                return m_isAFDConfSelected && VerificationUtil.isPlatformLinux();
            default:
                return m_isAFDSupported;
        }
    }

    /**
     * Determines the role the nodes on which this task would be applicable. Role can be one of
     * <code>NodeRoleType.HUB</code>, <code>NodeRoleType.LEAF</code> or
     * <code>NodeRoleType.DEFAULT</code>. It helps decide on the list of nodes on which the task
     * must actually be run, from among the nodes specified by the user or node list returned by
     * getApplicableNodes().
     *
     * @return NodeRoleCapability specifying the node role types on which the task must be
     *         performed.
     * @see NodeRoleCapability#HUB_CAPABLE
     * @see NodeRoleCapability#LEAF_CAPABLE
     * @see NodeRoleCapability#HUB_AND_LEAF_CAPABLE
     */
    @Override
    public NodeRoleCapability getApplicableNodeRoleCapability()
    {
        return NodeRoleCapability.HUB_CAPABLE;
    }


    /*
     * @see ITask#performTask()
     */
    @Override
    public boolean performTask( )
    {
        if (m_globalContext.isUpgrade()) {
            return performTaskForUpgrade();
        }
        //skip the checks if pre CRS scenario
        if (m_globalContext.isPreCRS()) {
            // Before CRS exists, only ASMLib presence and AFD support are checked, and only when
            // the "default" configuration was chosen. In every other case the task passes.
            if (m_isAFDConfSelected) {
                ResultSet asmLibInstallRsltSet = new ResultSet();
                List<String> asmLibNodes = new ArrayList<>();
                //verify if asm lib not installed on the nodes
                if (!VerificationUtil.isCVUTestEnv()) {
                    //get the nodes with ASMLib install
                    asmLibNodes = VerificationUtil.getASMLibInstalledNodes(
                            m_nodeList, asmLibInstallRsltSet);
                } else {
                    Trace.out("Skipping ASMLib existence check for Development environment.");
                }
                //if AsmLib found, fail check
                if (!asmLibNodes.isEmpty()) {
                    VerificationUtil.traceAndLog("ASMLib was found installed on the nodes" +
                                                 VerificationUtil.strList2List(asmLibNodes));
                    String errMsg = s_gMsgBundle.getMessage(
                        "12808", true, new String[]{VerificationUtil.strList2List(asmLibNodes)});
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    m_resultSet.addResult(asmLibNodes, 3);
                    return false;
                }
                if (!m_isAFDSupported) {
                    String errMsg = s_gMsgBundle.getMessage(
                            "6091", true, new String[]{Version.getCurrentVersion().toString()});
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    m_resultSet.setStatus(3);
                    m_resultSet.setHasNodeResults(false);
                    return false;
                }
            }
            m_resultSet.setStatus(1);
            return true;
        }

        Vector<String> afdInstalledNodes = new Vector<String>();
        Vector<String> afdLoadededNodes = new Vector<String>();

        // Check if installation is consistent i.e. AFD rpm is installed on all nodes
        // or on none of the nodes.
        ReportUtil.sureprintln(LSEP + s_gMsgBundle.getMessage("6071", false));
        Result result = new Result(m_localNode);
        String crsHome = VerificationUtil.getCRSHome(m_localNode, result);
        // Without a CRS home, the node result from the lookup is kept so its error appears in the
        // report.
        if (VerificationUtil.isStringGood(crsHome)) {
            Version activeCRSVer = VerificationUtil.getCRSActiveVersionObj();
            if (activeCRSVer != null) {
                // 1) ASMFD RPM Check  - are they consistent across the cluster nodes?
                ResultSet afdResultSet = isInstallConsistent(afdInstalledNodes);
                m_resultSet.addResultSetData(afdResultSet);
                // Each stage runs only if everything recorded so far succeeded and the previous
                // stage left at least one node. When no node has AFD installed, the load, label
                // and discovery checks are all skipped and the task still passes.
                if (m_resultSet.allSuccess() && !afdInstalledNodes.isEmpty()) {

                    // 2) ASMFD loaded check  - are modules loaded consistently across the cluster nodes?
                    afdResultSet = isLoadedConsistently(
                            afdInstalledNodes, crsHome, activeCRSVer, afdLoadededNodes);
                    m_resultSet.addResultSetData(afdResultSet);
                    // Labels are compared only across nodes where the driver is loaded, since
                    // nodes without the loaded module cannot list labels.
                    if (m_resultSet.allSuccess() && !afdLoadededNodes.isEmpty()) {

                        // 3) ASM Disks  - are they labelled consistently
                        afdResultSet = checkAFDDiskListConsistency(
                                afdLoadededNodes, crsHome, activeCRSVer);
                        m_resultSet.addResultSetData(afdResultSet);

                        // 4) ASM Discovery String  -  Check if discovery string provided is in
                        // correct format.
                        ResultSet afdDsRs =
                                checkAFDDiscoveryString();
                        m_resultSet.addResultSetData(afdDsRs);
                        //set the overall status
                        m_resultSet.setStatus();
                    }
                }
            } else {
                String errMsg = s_msgBundle.getMessage("5300", true);
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(errorDesc);
                m_resultSet.setStatus(2);
                m_resultSet.setHasNodeResults(false);
                ReportUtil.printError(errMsg);
            }
        } else {
            m_resultSet.addResult(m_localNode, result);
            String errMsg = s_msgBundle.getMessage("5301", true);
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(errorDesc);
            m_resultSet.setStatus(2);
            ReportUtil.printError(errMsg);
        }

        //set the overall status
        if (m_resultSet.allSuccess()) {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6072", false));
            return true;
        } else {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6073", false));
            return false;
        }
    }


    /**
     * Perform checks for upgrade scenario
     *
     * @return true if the check passed, false otherwise
     */
    private boolean performTaskForUpgrade()
    {
        setSeverity(SeverityType.FATAL);

        // A failed support probe fails the upgrade check with the probe's error.
        if (m_afdSupportError != null) {
            m_resultSet.addErrorDescription(new ErrorDescription(m_afdSupportError.getMessage()));
            m_resultSet.setStatus(2);
            m_resultSet.setHasNodeResults(false);
        }
        // When AFD is unsupported, upgrade fails fatally whether or not it is installed. The
        // message differs only by whether any node has it installed.
        else if (!m_isAFDSupported) {
            Vector<String> afdInstalledNodes = new Vector<String>();
            ResultSet afdInstallRsltSet = new ResultSet();
            // if afslib not supported check if the afd lib is installed on current nodes
            afdInstalledNodes =
                    StorageUtil.getNodesWithAFDInstall(m_nodeList, afdInstallRsltSet);
            if (!afdInstalledNodes.isEmpty()) {
                Trace.out(
                        "AFD is found installed on nodes " + afdInstalledNodes);
                Trace.out(
                        "AFD is NOT supported on the current OS version for target software release.");
                String errMsg = s_gMsgBundle.getMessage(
                                "6090",
                                true,
                                new String[] {
                                        m_localNode,
                                        Version.getCurrentVersion().toString() });
                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                m_resultSet.setStatus(3);
                m_resultSet.setHasNodeResults(false);
            } else {
                Trace.out(
                        "AFD is NOT supported on the current OS version for target software release.");
                String errMsg = s_gMsgBundle.getMessage(
                                "6091",
                                true,
                                new String[] { Version.getCurrentVersion().toString() });
                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                m_resultSet.setStatus(3);
                m_resultSet.setHasNodeResults(false);
            }
        } else {
            m_resultSet.setStatus(1);
        }
        // set the overall status
        if (m_resultSet.allSuccess()) {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6072", false));
            return true;
        }
        ReportUtil.printResult(s_gMsgBundle.getMessage("6073", false));
        return false;
    }

    /**
     * Method calls StorageUtil.getNodesWithAFDInstall() to get the list of nodes with AFD lib installed
     *
     * @param afdInstalledNodes Nodes with AFD lib installed
     * @return result ResultSet
     */
    private ResultSet isInstallConsistent( Vector<String> afdInstalledNodes)
    {
        ResultSet afdInstallRsltSet = new ResultSet();

        // Appends to the caller's vector, and performTask then reads it to pick the nodes for the
        // load check.
        afdInstalledNodes.addAll(StorageUtil.getNodesWithAFDInstall(m_nodeList, afdInstallRsltSet));

        if (afdInstallRsltSet.anyFailure()) {
            List<VerificationError> errors = afdInstallRsltSet.getErrors();
            for (VerificationError err : errors) {
                ReportUtil.printError(err.getErrorMessage());
            }
        } else if (afdInstalledNodes.isEmpty()) {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6082", false));
        } else {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6076", false));
        }

        return afdInstallRsltSet;
    }

    /**
     * Calls StorageUtil.isASMFilterDriverLoadedConsistently() to check whether the AFD modules is
     * loaded on all the nodes in the cluster.
     *
     * @param nodeList -
     *            List of nodes in the cluster
     * @param crsHome -
     *            GridHome of source CRS home
     * @param activeCRSVer -
     *            Cluuware version of source CRS home
     * @param afdLoadededNodes -
     *            Nodes with AFD modules loaded
     * @return result AFD loaded ResultSet
     */
    private ResultSet isLoadedConsistently(
            Vector<String> nodeList,
            String crsHome,
            Version activeCRSVer,
            Vector<String> afdLoadededNodes)
    {
        ResultSet afdLoadedRsltSet = new ResultSet();

        Vector<String> afdLibNotConfiguredNodes = new Vector<String>();
        Vector<String> operationFailedNode = new Vector<String>();

        StorageUtil.isASMFilterDriverLoadedConsistently(
                nodeList.toArray(new String[0]),
                crsHome,
                activeCRSVer,
                afdLoadedRsltSet,
                afdLibNotConfiguredNodes,
                operationFailedNode);

        // A node counts as loaded only if it is in neither the not-configured list nor the failed
        // list. The disk label comparison then runs on these nodes alone.
        for (String node : nodeList) {
            if (!afdLibNotConfiguredNodes.contains(node) && !operationFailedNode.contains(node)) {
                afdLoadededNodes.add(node);
            }
        }

        if (afdLoadedRsltSet.anyFailure()) {
            List<VerificationError> errors = afdLoadedRsltSet.getErrors();
            for (VerificationError err : errors) {
                ReportUtil.printError(err.getErrorMessage());
            }
        } else {
            ReportUtil.printResult(s_gMsgBundle.getMessage("6077", false));
        }

        return afdLoadedRsltSet;
    }

    /**
     * Calls StorageUtil.getAFDDiskList() to check whether the disks have their labels consistently
     * across the cluster. Labels missing on a node are reported as errors for that node.
     *
     * @param nodeList -
     *            List of nodes in the cluster
     * @param crsHome -
     *            GridHome of source CRS home
     * @param activeCRSVer -
     *            Cluuware version of source CRS home
     * @return result AFD disk ResultSet
     */
    private ResultSet checkAFDDiskListConsistency(
            Vector<String> nodeList,
            String crsHome,
            Version activeCRSVer)
    {
        ResultSet afdListDiskRsltSet = new ResultSet();

        Hashtable<String, Hashtable<String, String>> nodeWiseAFDLabelPathTable =
                StorageUtil.getAFDDiskList(
                        nodeList.toArray(new String[0]),
                        crsHome,
                        activeCRSVer,
                        afdListDiskRsltSet);

        Hashtable<String, Set<String>> labelWiseNodeListTable =
                new Hashtable<String, Set<String>>();
        // Inverts the node-to-label table into label-to-nodes. A node absent from the table, for
        // example because listing failed there, contributes no labels and is not itself reported
        // as missing any label.
        for (String node : nodeList) {
            if (nodeWiseAFDLabelPathTable.containsKey(node)) {
                Hashtable<String, String> labelPathTableOnNode =
                        nodeWiseAFDLabelPathTable.get(node);
                for (String label : labelPathTableOnNode.keySet()) {
                    if (labelWiseNodeListTable.containsKey(label)) {
                        labelWiseNodeListTable.get(label).add(node);
                    } else {
                        Set<String> nodeListForLabel = new HashSet<String>();
                        nodeListForLabel.add(node);
                        labelWiseNodeListTable.put(label, nodeListForLabel);
                    }
                }
            }
        }

        // check the inconsistency in labels.
        Hashtable<String, Set<String>> nodeWiseMissingLabelList = new Hashtable<String, Set<String>>();
        for (String label : labelWiseNodeListTable.keySet()) {
            for (String node : nodeList) {
                // The label passes once its node set contains every node in the list; otherwise
                // each node absent from the set records this label as missing there.
                if (labelWiseNodeListTable.get(label).containsAll(nodeList)) {
                    Trace.out("Disk label (" + label + ") is visible on all the nodes (" + nodeList
                            + ")");
                } else if (!labelWiseNodeListTable.get(label).contains(node)) {
                    Trace.out("Disk label (" + label + ") is not listed/visible on node (" + node
                            + ") by afdtool");
                    if (nodeWiseMissingLabelList.containsKey(node)) {
                        nodeWiseMissingLabelList.get(node).add(label);
                    } else {
                        Set<String> labelSet = new HashSet<String>();
                        labelSet.add(label);
                        nodeWiseMissingLabelList.put(node, labelSet);
                    }
                }
            }
        }

        // Only nodes lacking at least one label get an error, so a label seen on no node at all
        // can never be reported. For example, labels A and B on node n1 and only A on n2 yields
        // one error, naming B, for n2.
        for (String node : nodeWiseMissingLabelList.keySet()) {
            if (!nodeWiseMissingLabelList.get(node).isEmpty()) {
                String errMsg = s_gMsgBundle
                        .getMessage(
                                "6083",
                                true,
                                new String[] {
                                        VerificationUtil.strCollection2String(nodeWiseMissingLabelList
                                                .get(node)), node });
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                afdListDiskRsltSet.addErrorDescription(node, errorDesc);
                afdListDiskRsltSet.addResult(node, 3);
                ReportUtil.printError(errMsg);
            }
        }

        return afdListDiskRsltSet;
    }

    /**
     * Calls CVUHelperUtil.getAFDDiscoveryString() to verify that discovery string is provided in
     * the correct syntax
     * @return resultset
     */
    private ResultSet checkAFDDiscoveryString()
    {
        ResultSet afdDsRs = new ResultSet();
        String slash = "/";
        // On Windows the prefix is a single backslash, written as four characters in Java source
        // because of escaping.
        if (VerificationUtil.isPlatformWindows()) slash = "\\\\";

        // A missing or empty discovery string is not validated here, so only the lookup's own
        // result counts.
        String afdDiscoveryString = CVUHelperUtil.getAFDDiscoveryString(afdDsRs);
        if (VerificationUtil.isStringGood(afdDiscoveryString)) {
            // Entries are not trimmed, so a space after a comma makes that entry fail the prefix
            // test.
            String[] discoveryStrings = afdDiscoveryString.split(DS_SEP);
            for (String ds : discoveryStrings) {
                // Each entry must be an absolute path or path pattern.
                if (!ds.startsWith(slash)) {
                    String errMsg = s_hMsgBundle.getMessage(
                            "0501", true, new String[] { afdDiscoveryString });
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    afdDsRs.addErrorDescription(errorDesc);
                    afdDsRs.addResult(m_nodeList, 3);
                    return afdDsRs;
                }
            }
        }
        return afdDsRs;
    }

    private boolean isAFDInstalled()
    {
        Vector<String> nodesWithAFD = new Vector<String>();
        // A null or empty node list skips the lookup, so the method reports AFD as not installed.
        if (m_nodeList != null && m_nodeList.length > 0) {
            ResultSet afdInstallRsltSet = new ResultSet();
            // Get the list of nodes with ASMFD rpm install
            nodesWithAFD = StorageUtil.getNodesWithAFDInstall(m_nodeList, afdInstallRsltSet);
        }

        // if AFD lib is found on any of the nodes set true else false
        if (!nodesWithAFD.isEmpty()) {
            Trace.out("AFD is installed on nodes " + nodesWithAFD);
            return true;
        } else {
            Trace.out("AFD is NOT installed on any of the nodes.");
            // This branch always returns false, because the list is empty here.
            return (!nodesWithAFD.isEmpty());
        }
    }


    /*
     * @see ITask#getDefaultElementName()
     */
    @Override
    public String getDefaultElementName( )
    {
        return s_gMsgBundle.getMessage("6079", false);
    }


    /*
     * @see ITask#getDefaultDescription()
     */
    @Override
    public String getDefaultDescription( )
    {
        return s_gMsgBundle.getMessage("6080", false);
    }
}
