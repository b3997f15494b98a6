package oracle.cluster.verification;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.cluster.impl.verification.NodeConnectivityResultSetImpl;
import oracle.cluster.impl.verification.SharedStorageResultSetImpl;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.sStorageUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.NodeListUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Entry points for cluster verification checks. Each public check lowercases node names, asserts
 * its arguments, runs the framework setup check, and then runs a task only on the nodes that
 * passed setup. Task interruptions are wrapped in VerificationException.
 */
public class ClusterVerification {

    /**
     * Message bundle for the errors this class raises, such as 11420 and 11421.
     */
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    /**
     * Node name used by the single-node overloads that take no node argument.
     */
    private static String m_localHost = null;

    /**
     * This method checks whether <i>nodeList</i> are reachable from <i>referenceNode</i>
     *
     * @param nodeList      - List of nodes to be checked for reachability from <i>referenceNode</i>
     * @param referenceNode - Node from which reachability of <i>nodeList</i> is checked.
     * @return <code>VerificationResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public VerificationResultSet checkNodeReachability(String referenceNode, String[] nodeList)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. " +
                      "referenceNode= " + referenceNode +
                      "nodeList=" + VerificationUtil.strArr2List(nodeList));
        }

        // Names are lowercased before any use, so tracing, the setup check and the task all see
        // the same form.
        referenceNode = Assert.assertAndConvertNodeToLower(referenceNode);
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Only the reference node is checked for framework setup. If it fails, the setup result
        // set is returned in place of a reachability result.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( new String[] { referenceNode } );
        if ( !setupResultSet.anySuccess() )
            return setupResultSet;

        TaskNodeConnectivity nodeReachTask = new TaskNodeConnectivity(nodeList);
        nodeReachTask.setSourceNode(referenceNode);
        nodeReachTask.setTaskType(1);
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            if(Trace.isLevelEnabled(1)) {
                Trace.out("referenceNode: " + referenceNode);
            }
            for (int i = 0; i < nodeList.length; i++) {
                Trace.out("Check node reachability from " + referenceNode + " to: " + nodeList[i]);
            }
        }
        try {
            resultSet = nodeReachTask.verify();
        } catch (SubtasksNotCompleteException e) {
            // SubtasksNotCompleteException is wrapped so callers handle a single checked exception
            // type.
            throw new VerificationException(e);
        }
        traceTaskResultSet(nodeReachTask, resultSet);
        return resultSet;
    }

    /**
     * Checks if 1) all specified nodes are reachable from each other and 2) the
     * specified nodes are reachable from the local node.
     * Checks default interface for the bidirectional connectivity for the given nodes
     *
     * @param nodeList List of nodes to be checked for reachability from each other.
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */

    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList));
        }

        if (Trace.isLevelEnabled(1))
            Trace.out("No interface(s) specified.");

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(nodeList);
        if ( !setupResultSet.anySuccess() ) {
            // When no node passes setup, an empty connectivity result set carries the setup
            // failures, so callers always receive the declared type.
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }
        Trace.out("Clearing cached network details on all the nodes");
        // Cached network details are cleared before the task is built, so each connectivity check
        // starts from fresh discovery and not from an earlier call's data.
        oracle.ops.verification.framework.network.NetworkDataDiscovery.clearCache();
        // The task is built from the nodes that passed the setup check, not from the given list.
        // Nodes that failed setup appear only through the setup results merged in below.
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        nodeConnTask.setTaskType(0);
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            Trace.out("Node(s): ");
            for (int i = 0; i < nodeList.length; i++)
                Trace.out(nodeList[i]);
        }
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();
        // The setup results are merged into the task's own result set so nodes dropped by the
        // setup check are still reported to the caller.
        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);
        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * Checks if 1) all specified nodes are reachable from each other and 2) the
     * specified nodes are reachable from the local node.
     *
     * @param nodeList      List of nodes to be checked for reachability from each other.
     * @param interfaceName The interface name for which connectivity is checked. If no
     *                      interface specified, then only default interface is checked.
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */

    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList, String interfaceName)
    throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " interfaceName=" + interfaceName);
        }

        if (Trace.isLevelEnabled(1))
            Trace.out("Interface specified).");

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertInterface(interfaceName);
        String[] interfaceList = null;
        // With no interface name, interfaceList stays null and is passed on as null.
        if (interfaceName != null) {
            interfaceList = new String[1];
            interfaceList[0] = interfaceName;
        }

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }
        Trace.out("Clearing cached network details on all the nodes");
        oracle.ops.verification.framework.network.NetworkDataDiscovery.clearCache();
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        nodeConnTask.setTaskType(0);
        nodeConnTask.setNetworksToConsider(
        NetworkUtility.createClusterNetworksBasedOnNetworkNames(interfaceList));
        VerificationResultSet resultSet = null;
        if (Trace.isLevelEnabled(1)) {
            for (int i = 0; i < nodeList.length; i++)
                Trace.out("Node(s):" + nodeList[i]);
            Trace.out("Interface:" + interfaceList);
        }
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();

        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);

        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * This method checks if all specified <i>nodeList</i> are connected to each other on the
     * given <i>interfaceName</i> and <i>subnetNumber</i>.
     *
     * @param nodeList      - List of nodes to be checked for reachability from each other.
     * @param interfaceName - Interface name on which connectivity is checked
     * @param subnetNumber  - Subnet of the interface
     * @return <code>NodeConnectivityResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public NodeConnectivityResultSet checkNodeConnectivity(String[] nodeList, String interfaceName, String subnetNumber)
    throws VerificationException {
        Trace.out("Method Entry." +
                  " nodeList=" + VerificationUtil.strArr2List(nodeList) +
                  " interfaceName=" + interfaceName + " subnet=" + subnetNumber);

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertInterface(interfaceName);
        Assert.assertSubnet(subnetNumber);

        // These arrays run in parallel and the loop below indexes all three with one counter, so
        // they must stay the same length.
        String[] interfaceList = { interfaceName };
        String[] subnetList = { subnetNumber };
        int[] subnetTypeList = { 4 };

        // Out of the *Given* List, all the *successful* nodes will be considered!!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            NodeConnectivityResultSetImpl netConResSet =
            new NodeConnectivityResultSetImpl();
            netConResSet.addResultSetData(setupResultSet);
            return netConResSet;
        }

        Trace.out("Clearing cached network details on all the nodes");
        NetworkDataDiscovery.clearCache();
        TaskNodeConnectivity nodeConnTask = new TaskNodeConnectivity( (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]) );
        nodeConnTask.setTaskType(0);
        Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
        for (int networkCount = 0; networkCount < interfaceList.length; networkCount++) {
            NetworkInfo network = new NetworkInfo();
            network.setInterfaceName(interfaceList[networkCount]);
            network.setSubnet(subnetList[networkCount]);
            network.setNetworkType(subnetTypeList[networkCount]);
            networks.add(network);
        }

        // The networks are passed to the task only if the set passes isNetworksSetGood. Otherwise
        // setNetworksToConsider is not called at all.
        if (NetworkUtility.isNetworksSetGood(networks)) {
            nodeConnTask.setNetworksToConsider(networks);
        }

        VerificationResultSet resultSet = null;
        try {
            resultSet = nodeConnTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        NodeConnectivityResultSetImpl nodeConResSetImpl =
            ((TaskNodeConnectivity)nodeConnTask).getNodeConnectivityResultSetImpl();

        nodeConResSetImpl.addResultSetData(setupResultSet);
        nodeConResSetImpl.addResultSetData((ResultSet)resultSet);

        if (Trace.isLevelEnabled(1))
            traceTaskResultSet(nodeConnTask, resultSet);
        return nodeConResSetImpl;
    }

    /**
     * This method returns the shared memory of the specified <i>nodeList</i>.
     * Output will be given in the <i>unit</i> given.
     *
     * @param nodeList - List of nodes to check for shared memory
     * @param unit     - <i>unit</i> for output values
     * @return <code>VerificationResultSet</code> consisting of results for this check
     * @throws VerificationException
     */
    public VerificationResultSet getSharedMemory(String[] nodeList, StorageUnit unit)
    throws VerificationException {
        // Shared memory is queried only on Unix platforms. The unit must be valid before any node
        // is contacted.
        Assert.assertUnixPlatform();
        Assert.assertStorageUnit(unit);

        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if ( !setupResultSet.anySuccess() )
            return setupResultSet;

        // The full given list is passed on here, not only the nodes that passed the setup check.
        return VerificationUtil.getSharedMemory(nodeList, unit);
    }

    /**
     * This method returns the <i>StorageType</i> for the given <i>path</i> in <b>local node</b>
     *
     * @param path - Logical path for which we are trying to discover storage type
     * @return - <code>StorageType</code> for the given <i>path</i>
     * @throws VerificationException, InvalidPathException
     */
    public StorageType getStorageType(String path) throws VerificationException, InvalidPathException {
        Assert.assertPath(path);
        return getStorageType(m_localHost, path);
    }

    /**
     * This method returns the <i>StorageType</i> for the given <i>path</i> in <i>node</i>
     *
     * @param node - Node on which the <i>path</i> is examined
     * @param path - Logical path for which we are trying to discover storage type
     * @return - <code>StorageType</code> for the given <i>path</i>
     * @throws VerificationException, InvalidPathException
     */
    public StorageType getStorageType(String node, String path)
    throws VerificationException, InvalidPathException {
        // get storage type
        Assert.assertPath(path);
        node = Assert.assertAndConvertNodeToLower(node);
        StorageType stType = null;

        // Uses the asserting form of the setup check instead of the check-and-return form used by
        // the other methods.
        assertFrameworkSetup(new String[] { node });
        try {
            StorageInfo stInfo =
            (new TypeFinder()).getStorageInstance(path, node);
            stType = sStorageUtil.getTypeEnum(stInfo.getType());
            // An UNKNOWN type is reported as an error (11421) instead of being returned. The
            // exception is not a StorageException, so it passes the catch below unchanged.
            if (StorageType.UNKNOWN.equals(stType))
                throw new VerificationException(
                s_gMsgBundle.getMessage("11421", true));
            return stType;
        } catch (StorageException e) {
            // Storage discovery failures are wrapped with message 11420, which names the path.
            throw new VerificationException(
            s_gMsgBundle.getMessage("11420", true, new String[] { path }),
            e);
        }

    }

    /*
     *	Hashtable key => node
     * 		value => List of ASMDevices
     * */

    public VerificationResultSet checkDevicesAsmFilterDriverCapable(Hashtable<String, List<String>> nodeWiseASMDeviceListTable)
    throws VerificationException {
        // Parameter Check
        String[] nodeList = nodeWiseASMDeviceListTable.keySet().toArray(new String[0]);
        // Every device on every node must pass assertASMDisk before any check runs, so one bad
        // entry stops the whole call.
        Assert.assertAndConvertNodesToLower(nodeList);
        for (String node : nodeWiseASMDeviceListTable.keySet()) {
            for (String asmDisk : nodeWiseASMDeviceListTable.get(node)) {
                Assert.assertASMDisk(asmDisk, true);
            }
        }

        // The AFD check runs on every node in the table. The setup results are added to its result
        // set afterwards.
        ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);
        ResultSet afdRS = new GlobalExecution().checkDiskAFDCapable(nodeWiseASMDeviceListTable);
        afdRS.addResultSetData(setupResultSet);
        return afdRS;
    }

    /**
     * This method checks whether the ASM devices in <i>asmDeviceList</i> on the local node
     * are AFD capable or not.
     *
     * @param asmDeviceList - List of ASM devices on the local node
     * @return <code>VerificationResultSet</code> consisting of results of the check
     * @throws VerificationException
     */
    public VerificationResultSet checkDevicesAsmFilterDriverCapable(List<String> asmDeviceList)
    throws VerificationException {
        Hashtable<String, List<String>> localNodeASMDeviceListTable = new Hashtable<String, List<String>>();
        // Hashtable rejects null keys and values, so both m_localHost and asmDeviceList must be
        // non-null here or put throws NullPointerException.
        localNodeASMDeviceListTable.put(m_localHost, asmDeviceList);
        return checkDevicesAsmFilterDriverCapable(localNodeASMDeviceListTable);
    }

    /**
     * Checks shared storage for RAC data files across the given nodes.
     */
    public SharedStorageResultSet checkSharedStorageAccessibility(String[] nodeList)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList));
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        // RAC_DATA_FILES is the default file type when none is given.
        return checkSharedStorageAccessibility(nodeList, OracleFileType.RAC_DATA_FILES);
    }

    /**
     * This should check Whether Shared Storage of Given Type is accessible across nodes
     *
     * @param nodeList
     * @param fileType
     * @return
     */

    public SharedStorageResultSet checkSharedStorageAccessibility(String[] nodeList, OracleFileType fileType)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + "fileType=" + fileType);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);

        // Out of the *Given* List, all the *failed* nodes will be *discarded*
        // Successful nodes will be considered. !!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            // When no node passes setup, an otherwise empty shared-storage result set carries the
            // setup failures back, so the return type stays the same.
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setOracleFileType(fileType);

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        SharedStorageResultSetImpl ssResSetImpl =
            ssaTask.getSharedStorageResultSetImpl();
        // The task's own shared-storage result set is returned, with the setup results uploaded
        // into it.
        ssResSetImpl.uploadResultSet(setupResultSet);

        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);

            Trace.out("ssResSetImpl(status)" +
                      "==>" + ssResSetImpl.getOverallStatus());

            Trace.out("ssResSetImpl(hasNodeValues)" +
                      "==>" + ssResSetImpl.hasNodeResults());
        }

        return ssResSetImpl;
    }

    /**
     * Checks sharedness of path as a special device. OCRorVDisk picks between the OCR and voting
     * disk location flags.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        boolean OCRorVDisk)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path +
                      "OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, true, OCRorVDisk, OracleFileType.RAC_OCR_VDISK);
    }

    /**
     * Checks sharedness of path as an ordinary location. No OCR or voting disk flag is set.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path);
        }
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, false, false);
    }

    /**
     * Checks sharedness of path for RAC data files, with the caller choosing the device flags.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path, boolean spDev,
        boolean OCRorVDisk)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " spDev=" +
                      spDev + " OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        return checkSharedStorageAccessibility(nodeList, path, spDev, OCRorVDisk, OracleFileType.RAC_DATA_FILES);
    }

    /**
     * Derives the device flags from fileType and then runs the full shared-storage check.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        OracleFileType fileType)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " fileType=" +
                      fileType);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        // Only RAC_OCR_VDISK sets both spDev and OCRorVDisk, which selects the OCR location flag.
        // Every other type sets neither flag. A null fileType throws NullPointerException here.
        boolean ocrOrVdisk = (fileType.equals(OracleFileType.RAC_OCR_VDISK) ? true : false);

        return checkSharedStorageAccessibility(nodeList, path, ocrOrVdisk, ocrOrVdisk, fileType);
    }

    /**
     * Full form of the path-based shared-storage check. The other path overloads end here.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] nodeList, String path,
        boolean spDev,
        boolean OCRorVDisk,
        OracleFileType fileType)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil
                    .strArr2List(nodeList) + " path=" + path + " spDev=" +
                      spDev + " OCRorVDisk=" + OCRorVDisk);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertPath(path);

        // Out of the *Given* List, all the *failed* nodes will be *discarded*
        // Successful nodes will be considered. !!!
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( nodeList );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setStorageID(path);
        ssaTask.setOracleFileType(fileType);

        // The location flags apply only to special devices. With spDev set, OCRorVDisk true picks
        // the OCR flag and false picks the voting disk flag. With spDev clear, neither is set.
        if (spDev) {
            if (OCRorVDisk)
                ssaTask.setOCRLocationFlag(true);
            else
                ssaTask.setVDiskLocationFlag(true);
        }

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }

        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);
        }
        return resultSet;
    }

    /**
     * Resolves hub and auto nodes through NodeManagerFactory and then checks ASM shared storage on
     * all of them.
     */
    public SharedStorageResultSet checkSharedStorageAccessibility(String[] hubList, String[] autoList,
        int targetHubSize)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out(5,
                      "Method Entry. hubList=%s, autoList=%s, targetHubSize=%s",
                      new Object[] { VerificationUtil.strArr2List(hubList), VerificationUtil
                          .strArr2List(autoList), targetHubSize});
        }

        // Hub size is asserted before any node list is touched or stored.
        Assert.assertTargetHubSize(targetHubSize);

        // Lowercasing runs only on a non-empty list. A null or empty list is stored in
        // NodeListUtil as given.
        if (hubList != null && hubList.length != 0)
            hubList = VerificationUtil.getNodenamesInLowerCase(hubList);

        if (autoList != null && autoList.length != 0)
            autoList = VerificationUtil.getNodenamesInLowerCase(autoList);

        // NodeListUtil holds hub and auto lists in static state shared by all callers. It is reset
        // before the new lists are stored so nothing from a previous call leaks into this one.
        NodeListUtil.resetNodeInfo();
        NodeListUtil.setHubNodelist(hubList);
        NodeListUtil.setAutoNodelist(autoList);

        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            // The returned manager is not kept. Only a NodeManagerFactoryException changes the
            // outcome, and it is rethrown wrapped in VerificationException.
            nmf.getNodeManager(hubList, null, autoList, targetHubSize);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" +
                      nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }

        // Always ASM
        return checkSharedStorageAccessibility(NodeListUtil.getAllHubAutoNodes(), OracleFileType.ASM);
    }

    /**
     * Same as the ASM overload above, but checks only the given path and returns just its result.
     */
    public VerificationResultSet checkSharedStorageAccessibility(String[] hubList,
        String[] autoList,
        int targetHubSize,
        String path)
    throws VerificationException, InvalidPathException {
        if (Trace.isTraceEnabled()) {
            Trace.out(5,
                      "Method Entry. hubList=%s, autoList=%s, targetHubSize=%s, path=%s",
                      new Object[] { VerificationUtil.strArr2List(hubList), VerificationUtil
                          .strArr2List(autoList), targetHubSize, path});
        }

        if (hubList != null && hubList.length != 0)
            hubList = VerificationUtil.getNodenamesInLowerCase(hubList);

        if (autoList != null && autoList.length != 0)
            autoList = VerificationUtil.getNodenamesInLowerCase(autoList);

        NodeListUtil.resetNodeInfo();
        NodeListUtil.setHubNodelist(hubList);
        NodeListUtil.setAutoNodelist(autoList);

        // Here the asserts run after NodeListUtil has already been updated, so a rejected size or
        // path still leaves the new lists in place.
        Assert.assertTargetHubSize(targetHubSize);
        Assert.assertPath(path);

        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance();
            nmf.getNodeManager(hubList, null, autoList, targetHubSize);
        } catch (NodeManagerFactoryException nmfEx) {
            Trace.out("NodeManagerFactoryException :" +
                      nmfEx.getMessage());
            throw new VerificationException(nmfEx);
        }

        // The setup check covers every hub and auto node now held in NodeListUtil, not the raw
        // arguments.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup( NodeListUtil.getAllHubAutoNodes() );
        if (!setupResultSet.anySuccess()) {
            SharedStorageResultSetImpl ssConResSet =
            new SharedStorageResultSetImpl();
            ssConResSet.uploadResultSet(setupResultSet);
            return ssConResSet;
        }

        TaskSharedStorageAccess ssaTask =
            new TaskSharedStorageAccess((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
        ssaTask.setStorageID(path);
        ssaTask.setOracleFileType(OracleFileType.ASM);

        VerificationResultSet resultSet = null;
        try {
            resultSet = ssaTask.verify();
        } catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
        }
        ((ResultSet)resultSet).uploadResultSet(setupResultSet);
        if (Trace.isTraceEnabled()) {
            traceTaskResultSet(ssaTask, resultSet);
        }

        Map<String, VerificationResultSet> checkResulSetMap =
            ssaTask.getSharednessCheckResultSet();

        // The caller gets only the entry for path from the per-path map, not the whole resultSet
        // built above. Map.get yields null when the map holds no entry for path.
        return checkResulSetMap.get(path);
    }

    /**
     * Checks physical memory on the local node only and returns that node's single result.
     */
    public VerificationResult checkPhysicalMemory(long size, StorageUnit unit)
    throws VerificationException {

        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. size=" + size + " unit=" + unit);
        }

        Assert.assertSize(size);
        Assert.assertStorageUnit(unit);

        String localNode = getLocalNode();
        String[] nodeList = { localNode };
        VerificationResultSet resultSet =
            checkPhysicalMemory(true, nodeList, size, unit);
        try {
            // The node result is fetched through the ResultSet form. A missing node result is
            // wrapped in VerificationException.
            return ((ResultSet)resultSet).
                    getNodeResult(localNode, true);
        } catch (NodeResultsUnavailableException nre) {
            throw new VerificationException(nre);
        }
    }

}
