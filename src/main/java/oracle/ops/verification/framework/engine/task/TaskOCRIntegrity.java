/*
 * Verifies the registry locations, the ocr.loc file, the backup location and the registry dump
 * across cluster nodes, and collects every outcome in the inherited m_resultSet. init reads the
 * location list, the prereq and upgrade flags and the release version from the global context.
 * performTask then resolves ASM disk stamps, records which locations sit on ASM, and hands off
 * either to performPreOCRIntegrityChecks (prereq without upgrade) or to performOCRIntegrityChecks.
 * Both routes run per-location validity, sharedness and size checks into fresh ResultSets that are
 * merged back, and they use the ASM list from performTask to skip disk-only checks, so init must
 * run before performTask.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OCRInfo;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.GetSpaceCommand;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.ASMDiskGroup;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperExec;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;
import oracle.ops.verification.util.MultiNodeException;

/**
 * A verification task whose result is built up across several helper methods that share
 * m_resultSet, m_nodeList and the flags set by init and the setters. The only public entry point
 * for running the checks is performTask; every other perform method is reached from it directly or
 * through performOCRIntegrityChecks, except performOcrcheckBasedChecks, which nothing in this
 * class calls.
 */
public class TaskOCRIntegrity extends Task implements CVUHelperConstants {

    /**
     * Keys compared case-insensitively against the per-node table that performOcrcheckBasedChecks
     * reads from the third element of each ocrcheck result. Version, TotalSpace, ID and Integrity
     * values are grouped by value into node lists. DeviceStatus holds a Vector of lines rather
     * than a single string. The Integrity value is compared against OCR_INTEGRITY_TRUE and
     * OCR_INTEGRITY_FALSE.
     */
    public static final String OCR_VERSION           = "Version";
    public static final String OCR_TOTAL_SPACE       = "TotalSpace";
    public static final String OCR_ID                = "ID";
    public static final String OCR_INTEGRITY         = "Integrity";
    public static final String OCR_DEVICESTATUS      = "DeviceStatus";
    public static final String OCR_INTEGRITY_TRUE    = "True";
    public static final String OCR_INTEGRITY_FALSE   = "False";

    /**
     * Substrings searched for in the ocrconfig backup listing. Lines containing either one are
     * dropped before the dates are parsed. When ocrconfig exits non-zero and both substrings
     * appear, getOCRBackupLocation returns true and the backup check is skipped entirely.
     */
    private final String       ERRTXT_24             = "PROT-24:";
    private final String       ERRTXT_25             = "PROT-25:";

    /**
     * Evaluated once when the class loads. It picks between the Unix paths (ocr.loc collection,
     * file attribute checks, root ocrcheck) and the Windows paths (drive root existence, parent
     * directory for space checks, TypeFinder-only configuration check).
     */
    private static boolean     s_unix                =
                                                       new SystemFactory().CreateSystem().isUnixSystem();

    /**
     * Compared with FileInfo.getStatus() in checkFileAttributes. A match marks the owner, group
     * and permission elements of that node as failed with the file's error string, and the three
     * comparisons are skipped.
     */
    private static final String FILE_STATUS_FAILED    ="1";

    /**
     * VERIFICATION_FAIL doubles as a Result status passed to addResult and as a case label in
     * isValidStorage. OPERATION_FAIL and OPERATION_SUCC are only case labels there: isValidStorage
     * starts at VERIFICATION_FAIL and moves to one of the other two depending on the helper's
     * reported status.
     */
    private final int           VERIFICATION_FAIL     = 2;
    private final int           OPERATION_FAIL        = 1;
    private final int           OPERATION_SUCC        = 0;
    /*
     * If set to true the pre CRS install checks are applied by this task.
     */
    private boolean m_isPreReq                        = false;


    /**
     * OCR locations to be verified.
     */
    List<String> m_ocrLocList = null;

    /**
     * OCR locations which are on ASM (represented in the format +disk-group).
     */
    private List<String> m_ocrLocationsManagedByASM = new ArrayList<String>();

    /**
     * First argument given to cvuhelper by isValidStorage; the location under test is the second
     * argument.
     */
    private String OCR_VALID_STORAGE_HELPER           = "-isValidOCRStorage";

    private boolean            m_rolling;

    /**
     * Set from the global context in init. It sends a prereq run to performOCRIntegrityChecks
     * instead of the pre-install routine. It turns some size shortfalls into status 4 with a
     * warning. It makes performOCRConfigurationChecks skip the owner, group and permission
     * reference values.
     */
    private boolean            m_upgrade;

    /**
     * Release whose default registry size VDMUtil supplies to the size and backup checks; a null
     * value falls back to new Version().toString(). In the pre-install path it also gates the
     * rejection of storage type 1 when the release is after 12.
     */
    private String             m_destinationVersion   = null;

    /**
     * Set only through setAddNode, which init calls for node-addition prereqs. Combined with a big
     * cluster it narrows performTask to hub-capable nodes. On Windows it lets
     * performPreOCRIntegrityChecks skip nodes where the drive root is missing.
     */
    private boolean            m_isAddNode            = false;
    
    /**
     * Stays null in prereq runs because init does not look it up there. A non-null value between
     * 12.1 and 19 makes both check routines reject locations that are not on ASM.
     */
    private String m_crsReleaseVersion = null;

    /**
     * Context-based construction; the fields are filled later by init rather than here.
     */
    public TaskOCRIntegrity (VerificationTaskContext ctx) {

        super(ctx);

    }

	/**
	 * Copies requested release, prereq and upgrade state from m_globalContext, then loads the
	 * registry locations through ClusterwareUtil. For node-addition prereqs it forces prereq mode,
	 * flags add-node, and adds the local node to m_nodeList, keeping only hub nodes in a big
	 * cluster. It fetches the CRS release version last, so that the prereq flag, including the one
	 * forced for node addition, can suppress that lookup.
	 */
	@Override
    protected void init() {
        String reqRelease = m_globalContext.getRequestedRelease();
        setDestinationVersion(reqRelease);
        m_isPreReq = m_globalContext.isPreCRS();
        setUpgrade(m_globalContext.isUpgrade());
        try {
            // If the lookup throws, m_ocrLocList keeps its earlier value, null on a fresh task.
            // isTaskApplicable then skips the task in the pre-CRS case, and performTask skips
            // stamp resolution.
            setOcrLocArr(ClusterwareUtil.getOCRLocations().toArray(new String[0]));
        }
        catch (VerificationException e) {
            Trace.out("Failed to retrieve the ocr locations");
            Trace.out(e);
        }
        VerificationType vType = m_globalContext.getVerificationType();
        switch (vType) {
            /*
             * Node addition prerequisites are checked together with the
             * local node.
             */
            case PREREQ_NODE_ADD:
                // Node addition runs the pre-install checks against the new nodes together with
                // the local node, so that path and type consistency is compared against a node
                // that already has the registry.
                setPreReq(true);
                setAddNode();
                if (m_globalContext.isBigCluster()) {
                    setNodeList(VerificationUtil.filterHubNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList)));
                } else {
                    setNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList));
                }
                break;
            default:
                break;
        }
        // In prereq mode the version is left null, which disables the post-12.1 non-ASM rejection
        // in both check routines.
        if(!m_isPreReq) {
        Trace.out("Getting the CRS release version.");
        m_crsReleaseVersion = VerificationUtil.getCRSReleaseVersion(VerificationUtil.getCRSHome(), false);
        }
        else {
            Trace.out("PREREQ: Not attempting to obtain the CRS version.");
        }
    }    

	/**
	 * Returns false in two cases. The first is a pre-install CRS run in baseline collection mode.
	 * The second is a pre-CRS run where no registry locations were found, because
	 * performPreOCRIntegrityChecks has nothing to iterate. Every other case returns true.
	 */
	@Override
    protected boolean isTaskApplicable()
			throws VerificationException {
		if (VerificationType.PREREQ_CRS_INST.equals(m_globalContext
				.getVerificationType())
				&& VerificationUtil.isBaselineCollectionMode()) {
			return false;
		} else if (m_globalContext.isPreCRS()
				&& (m_ocrLocList == null || m_ocrLocList.size() == 0)) {
			VerificationUtil
					.traceAndLog("Pre CRS install scenario and OCR locations"
							+ " are not found set. Skipping this check for OCR integrity");
			return false;
		}
		return true;
	}

	/**
	 * Delegates with no multi-task handler and 1 as the completion action, the same defaults the
	 * two-argument form uses for the action.
	 */
	public TaskOCRIntegrity(String[] nodeList) {
        this(nodeList, null, 1);
    }

    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler) {
        this(nodeList, multiTaskHandler, 1);
    }

    public TaskOCRIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    public void setPreReq(boolean isPreReq) {
        m_isPreReq = isPreReq;
    }

    /**
     * Wraps Arrays.asList in a new ArrayList so the list can grow or shrink later; a null array
     * throws NullPointerException.
     */
    public void setOcrLocArr(String[] ocrLoc) {
        m_ocrLocList = new ArrayList<String>(Arrays.asList(ocrLoc));
    }

    @Override
    public NodeRoleCapability getApplicableNodeRoleCapability() {
        // Limits the task to hub-capable nodes, matching the hub filtering done in init and
        // performOCRIntegrityChecks.
        return NodeRoleCapability.HUB_CAPABLE;
    }

	/**
	 * Prints the start message, optionally narrows the nodes for add-node prereqs, and resolves
	 * ASM disk stamps in m_ocrLocList into real paths. It then runs the pre-install or
	 * installed-cluster routine and returns whether m_resultSet ended with all successes. An early
	 * false return happens only when stamp resolution fails; the success message is then replaced
	 * by the printed errors.
	 */
	@Override
	public boolean performTask() {		
        String[] nodes = null;
        // Reset on every run because the stamp resolution below appends to it, and both check
        // routines use it to decide which locations to skip.
        m_ocrLocationsManagedByASM = new ArrayList<String>();
        Trace.out("ENTRY");
        Trace.out("m_nodeList: " + VerificationUtil.strArr2List(m_nodeList));
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4039", false));
        // Get the cluster nodes from member variable m_nodeList.
        nodes  = m_nodeList; 
        Trace.out("m_isAddNode: " + m_isAddNode + " isPreReq: "+m_isPreReq);
        // For add-node prereqs in a big cluster only hub-capable nodes are compared. With fewer
        // than two such nodes nothing can be compared, so each returned node gets status 1 (or the
        // whole set gets status 1 when none is returned), the same message as overall success is
        // printed, and true is returned.
        if(m_isAddNode && m_isPreReq && m_nodeMgr.isBigCluster()){
            try{
                nodes = m_nodeMgr.getHubCapableNodes(m_nodeList);
                Trace.out("HubCapableNodes are: "+VerificationUtil.strArr2List(nodes));
                if(nodes == null || nodes.length < 2){
                    //Nothing more to do , avoiding job submission   
                    if(nodes != null){
                        m_resultSet.addResult(nodes, 1);
                    }
                    else {
                        m_resultSet.setStatus(1);
                    }
                    ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4207", false));             
                    return true;
                }
            }catch (NodeManagerException e) {
                Trace.out("Node manger exception " + e.getMessage());
            }
        }
        Trace.out("Cluster nodes are: " + VerificationUtil.strArr2List(nodes));
        if (nodes != null && nodes.length > 0) {
            // If the OCR locations exist, process out the ASM disks
            if (m_ocrLocList != null && m_ocrLocList.size() > 0) {
                List<String> deviceList = m_ocrLocList;
                List<String> resolvedDevicePathList = new ArrayList<String>();
                // Fills two output lists. m_ocrLocationsManagedByASM receives the locations found
                // on ASM, and resolvedDevicePathList receives the real device paths for stamped
                // disks. Both lists are empty when nothing resolves.
                ResultSet resolveDiskRes = StorageUtil.processASMDiskStamps(nodes, deviceList,
                        m_ocrLocationsManagedByASM,resolvedDevicePathList);
                // On any resolution failure the failed results are merged into m_resultSet. The
                // task-level errors and those of each failed node are gathered so that each one is
                // traced, logged and printed, and the task ends false before any other check runs.
                if (resolveDiskRes.anyFailure()) {
                    // There has been failure in resolving one or many disk stamps to real device
                    // path.
                    m_resultSet.addResultSetData( resolveDiskRes);
                    List<VerificationError> errorList = m_resultSet.getErrors();
                    String[] failedNodes = m_resultSet.getFailureNodes();
                    if (failedNodes != null && failedNodes.length > 0) {
                        for (String node: failedNodes) {
                            Result failedNodeRes = m_resultSet.getResult(node);
                            if (failedNodeRes != null) {
                                errorList.addAll(failedNodeRes.getErrors());
                            }
                        }
                    }
                    Trace.out("Failed to resolve one, or more, ASM stamps to the real device path. Detailed errors are as follows:");
                    VerificationLogData.log(
                        "Failed to resolve one, or more, ASM stamps to the real device path. Detailed errors are as follows:");
                    for (VerificationError err: errorList) {
                        Trace.out(err.getErrorMessage());
                        VerificationLogData.logError(err.getErrorMessage());
                        ReportUtil.printError(err.getErrorMessage());
                    }
                    return false;
                }
                // There has been no failure in resolving all the disk stamps to the real device.
                // Check to see if any of the OCR locations were on ASM.
                if (!m_ocrLocationsManagedByASM.isEmpty()) {
                    Trace.out("The devices found to be managed by ASM are (" + m_ocrLocationsManagedByASM +
                              ") and the complete device list is (" + deviceList + ")");
                    VerificationLogData.log("Devices found to be managed by ASM are (" +
                                            m_ocrLocationsManagedByASM +
                                            ") and the complete device list is (" + deviceList +
                                            ")");
                    if (!resolvedDevicePathList.isEmpty()){
                        Trace.out("The resolved device path list is (" + resolvedDevicePathList +
                                  ") and the complete device list is (" + deviceList + ")");
                        VerificationLogData.log("The resolved device path list is (" +
                                                resolvedDevicePathList +
                                                ") and the complete device list is (" +
                                                deviceList + ")");
                    }
                    ReportUtil.sureprintln(s_gMsgBundle.getMessage("10522",
                            false, new String[] {VerificationUtil.strCollection2String(m_ocrLocationsManagedByASM)}));
                }
                // Check to see if all the locations were managed by ASM
                if (m_ocrLocationsManagedByASM.size() == deviceList.size()) {
                    Trace.out("All the devices (" + deviceList +
                        ") were found to be managed by ASM, no further device checks required");
                    VerificationLogData.log("All the devices (" + deviceList +
                        ") were found to be managed by ASM, no further device checks required");
                    m_resultSet.setStatus(1);
                }
                // When any stamp resolved, the resolved list replaces m_ocrLocList for the later
                // checks. An empty result list leaves the original locations in place.
                if (resolvedDevicePathList.size() > 0) {
                    // Replace the disks stamps in the list that need verification.
                    m_ocrLocList = resolvedDevicePathList;
                }
            }
        }
        // Starts from status 1 so that only the per-node results added by the routines below can
        // turn allSuccess false.
        m_resultSet.setStatus(1);
        /*
        * Pre CRS install checks use their own routine.
        */
        if (m_isPreReq && !m_upgrade) {
            performPreOCRIntegrityChecks(nodes);
        } else {
            performOCRIntegrityChecks();
        }
        if (m_resultSet.allSuccess()) {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4207", false));
            return true;

        } else {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4208", false));
            return false;
        }
    }

    /**
     * Runs checks for each location in m_ocrLocList. ASM locations are skipped. The code then gets
     * a StorageInfo per node, requires one path and one storage type across all nodes, and then
     * applies the type, validity, sharedness and size checks. A failure at any stage records its
     * error and moves on to the next location with continue, so one bad location does not hide
     * problems in the others.
     */
    void performPreOCRIntegrityChecks(String[] nodes) {
        String new_ocrLoc=null;
        for (String ocrLoc  : m_ocrLocList) {
            Hashtable checkPath = new Hashtable(); // checks on OCR store path.
            Hashtable checkType = new Hashtable(); // checks on OCR store type.
            Vector<StorageInfo> listStInfo = new Vector<StorageInfo>();
            Collection succNodes = new Vector();
            Collection failNodes = new Vector();
            boolean isNTSkpShrdnssChk = false;
            // If OCR location is on ASM, we don't do any further checks
            if (VerificationUtil.isASMPath(ocrLoc) || m_ocrLocationsManagedByASM.contains(ocrLoc)) {
                Trace.out("Found ocr location '" + ocrLoc + "' on ASM");
                continue;
            }
            /*
             * Non ASM OCR locations are not supported after 12.1, add error
             * if the location is non ASM
             */
            if(m_crsReleaseVersion != null && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1") && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19")){
                String badOCRLocMsg = s_gMsgBundle.getMessage("10540",true,new String[]{ocrLoc});
                VerificationLogData.logError("NON-ASM path not supported after 12.1: "+ badOCRLocMsg);
                ErrorDescription errDesc = new ErrorDescription(badOCRLocMsg);
                ReportUtil.printError(badOCRLocMsg);
                m_resultSet.addErrorDescription(errDesc);
                m_resultSet.addResult(m_nodeList, 3);
                Trace.out("Skipping path '" + ocrLoc + "' as it is NOT on ASM");
                continue;
            }
            // On Windows the drive root is the text up to and including the first separator; with
            // a backslash separator, C:\ocr\reg.dat gives C:\. If no node has that root, the
            // location is skipped silently. The nodes that failed are remembered for the add-node
            // skip below.
            if (!s_unix) {
                String drvPath = ocrLoc.substring(0, ocrLoc.indexOf(FSEP)+1);
                VerificationUtil.pathExists(nodes, drvPath, 0, succNodes, failNodes);
                if (succNodes.size() == 0) {
                    continue;
                }
            }
            // path is not managed by ASM, process storage stuff.
            ReportUtil.sureprintln(s_msgBundle.getMessage("10030", false,
                new String[] {ocrLoc}) + LSEP);
            // get storage instance for path on each node and store in vector
            for (String nodeName : nodes) {
                // During node addition on Windows, a node without the drive root cannot have the
                // file yet. It is left out of the StorageInfo list, and isNTSkpShrdnssChk later
                // suppresses the validity and, for types 2 and 7, the sharedness checks.
                if(!s_unix && m_isAddNode && failNodes.contains(nodeName)){
                    Trace.out("skipping location " + ocrLoc + " check on node " + nodeName 
                    + " on windows as location doesn't exist yet");
                    isNTSkpShrdnssChk = true;
                }
                else {
                    try {
                        // A missing path on one node records status VERIFICATION_FAIL for every
                        // node in nodes, not only the one that failed. The loop still gathers
                        // StorageInfo for the remaining nodes.
                        StorageInfo sInfo = (new TypeFinder()).getStorageInstance(ocrLoc, nodeName);
                        listStInfo.add(sInfo);
                    } catch (StorageException e) {
                        Trace.out("StorageException encountered: " + e);
                        Trace.out("Path does not exist " + ocrLoc + " on node "+nodeName);
                        String mesg = s_msgBundle.getMessage("10037", true, new String[] {ocrLoc, nodeName});
                        mesg = mesg + LSEP + e.getMessage();
                        ErrorDescription errorDesc = new ErrorDescription(mesg);
                        m_resultSet.addErrorDescription(errorDesc);
                        m_resultSet.addResult(nodes, VERIFICATION_FAIL);
                        ReportUtil.printError(mesg + LSEP);
                    }
                }
            }
            // collect the ocr path and storage type found on each node
            for (int i = 0; i < listStInfo.size(); i++) {
                StorageInfo sInfo = (StorageInfo) listStInfo.get(i);
                if( sInfo.getType() != 1 ){
                    new_ocrLoc = sInfo.getPath();
                    if (null != sInfo.getPath()) {
                        VerificationUtil.updateResultMap(checkPath, sInfo.getPath(), sInfo.getNode());
                    }
                }else {
                    new_ocrLoc = sInfo.getOrigPath();
                    if (null != sInfo.getOrigPath()) {
                        VerificationUtil.updateResultMap(checkPath, sInfo.getOrigPath(), sInfo.getNode());
                    }
                }
                VerificationUtil.updateResultMap(checkType, sInfo.getType(), sInfo.getNode());
            }
            // A path mismatch produces one 1014 line per distinct path with its node list, for
            // example /dev/a on n1 and /dev/b on n2. Everything is reported under message 10035
            // with status 3 for all nodes, and the later checks are skipped for this location.
            if (checkPath.size() > 1) {
                Trace.out("OCR Path is not same on all the nodes.");
                Enumeration e = checkPath.keys();
                StringBuffer detailMsg = new StringBuffer();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String nodeLst = (checkPath.get(key)).toString();
                    Trace.out("OCR Path is " + key + "on nodes " + nodeLst);
                    detailMsg = detailMsg.append(s_gMsgBundle.getMessage("1014", false, new String[] {key, nodeLst}) + LSEP);
                }
                String mesg = s_msgBundle.getMessage("10035", true, new String[] {ocrLoc}) + LSEP + detailMsg;
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                m_resultSet.addErrorDescription(errorDesc);
                m_resultSet.addResult(nodes, 3);
                ReportUtil.printError(mesg);
                continue;
            } else if (checkType.size() > 1) {
                Trace.out("OCR storage type is not consistent across all the ndoes.");
                Enumeration e = checkType.keys();
                while (e.hasMoreElements()) {
                    int key = (Integer) e.nextElement();
                    Trace.out("OCR Path is " + key + "on nodes " + checkType.get(key).toString());
                }
                String mesg = s_msgBundle.getMessage("10036", true, new String[] {ocrLoc});
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                m_resultSet.addErrorDescription(errorDesc);
                m_resultSet.addResult(nodes, 3);
                ReportUtil.printError(mesg + LSEP);
                continue;
            } else if (checkPath.size() == 1 && checkType.size() == 1) {
                // We got the OCR loc and store type on all the nodes and they are same.
                if (new_ocrLoc != null) {
                    ocrLoc = new_ocrLoc;
                }
                Enumeration e = checkType.keys();
                // get the 1st element
                int storageType = ((Integer) e.nextElement()).intValue();
                // storage type 1 is not allowed for release 12 and later
                if ((VerificationUtil.isVersionPost(m_destinationVersion, "12")) && (1 == storageType)) {
                    String mesg = s_gMsgBundle.getMessage("6000", true,new String[] {ocrLoc});
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    m_resultSet.addErrorDescription(errorDesc);
                    m_resultSet.addResult(nodes, 3);
                    ReportUtil.printError(mesg + LSEP);
                    continue;
                }
                // The storage validity check applies from CRS software version 11.2.0.2 on.
                String softwareVersion = VerificationUtil.getCRSSoftwareVersion(nodes[0]);
                if(!VerificationUtil.isVersionPre(softwareVersion, "11.2.0.2")){
                    /*
                     * check if ocr location is correct and valid install location
                     */
                    Trace.out("about to check if ocr storage type is valid storage type");
                    ResultSet validRsltSet = new ResultSet();
                    // The helper validity check is bypassed when the Windows add-node skip flag or
                    // m_isPreReq is set. When it runs and fails, its results are merged in and the
                    // next location is taken.
                    if (!(isNTSkpShrdnssChk || m_isPreReq) && !isValidStorage(nodes, ocrLoc, validRsltSet)) {
                        Trace.out("add resultset info to this tasks resultset");
                        m_resultSet.addResultSetData(validRsltSet);
                        // go on with the other ocr locations
                        continue;
                    }
                }
                else {
                    Trace.out("skipping ocr location validity check");
                }
                boolean verifySharedness = true;
                Trace.out("_st_ = " + storageType);
                // Types 1, 5 and 8 always get a sharedness check, and types 2 and 7 get one unless
                // the Windows add-node skip applies. Every other type skips both sharedness and
                // size, so the size check never sees a type that needs the ASM disk-group table.
                switch (storageType) {
                case 1:
                case 5:
                case 8:
                    break;
                case 2:
                case 7:
                    verifySharedness = !isNTSkpShrdnssChk;
                    break;
                default:
                    verifySharedness = false;
                    break;
                }
                if (!verifySharedness) {
                    Trace.out("not checking sharedness for " + ocrLoc);
                    continue;
                }
                // shared ness check is needed.
                ResultSet ocrSharednessRS = new ResultSet();
                // The release for the sharedness check is fixed at 19.0 here, while the
                // installed-cluster path passes the software version read from the first node.
                performOCRSharednessCheck(nodes, ocrLoc, ocrSharednessRS, "19.0");
                Trace.out("add resultset info to this tasks resultset");
                m_resultSet.addResultSetData(ocrSharednessRS);
                // The size check runs only after sharedness passed. It uses the first node's
                // StorageInfo and a null disk-group table; the switch above keeps out any type
                // that would read the table.
                if (!ocrSharednessRS.anyFailure()){
                    // get first node instance of storageinfo list.
                    StorageInfo stInfo = listStInfo.get(0);
                    ReportUtil.sureprintln(LSEP
                        + s_msgBundle.getMessage("4163", false,
                            new String[] {ocrLoc}) + LSEP);
                    ResultSet ocrSizeRS = new ResultSet();
                    Trace.out("\nNodes: " + VerificationUtil.strArr2List(nodes)
                            + "\nocrLocation: " + ocrLoc
                            + "\nStorageType: " + storageType);                
                    performOCRSizeCheck(nodes, ocrLoc, stInfo, ocrSizeRS, null);
                    Trace.out("add resultset info to this tasks resultset");
                    m_resultSet.addResultSetData(ocrSizeRS);
                }
            }
        } // for
    }

    /**
     * Runs the checks on an installed cluster in this order: CSS multi-instance mode, active
     * version, hub filtering, registry location discovery with non-ASM rejection, ASM disk groups,
     * ocr.loc consistency and attributes, location configuration, per-location storage checks,
     * backup location and registry dump. Each early return leaves only the results recorded up to
     * that point. validNodeArr shrinks as steps remove nodes, and each later step uses the
     * narrowed array.
     */
    void performOCRIntegrityChecks() {
        Vector failNodeVect = new Vector();
        Vector succNodeVect = new Vector();
        GlobalExecution globalExec = new GlobalExecution();

        // m_resultSet is passed in, so whatever that lookup records for nodes without an install
        // is already on the task results. An empty list ends the checks with nothing else
        // recorded.
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
        if(validNodeArr == null || validNodeArr.length==0){
            //no nodes to perform tasks on
            return;
        }

        ResultSet isLocalOnlyResultSet = new ResultSet();
        ReportUtil.sureprintln(LSEP
                + s_msgBundle.getMessage("4040", false));
        succNodeVect.clear();
        failNodeVect.clear();
        // Each node's result carries a Boolean as the first element of its info set, telling
        // whether CSS runs local-only. Nodes whose result status is not 1 go into neither vector;
        // they are not reported here and stay in validNodeArr unless every node is local-only.
        globalExec.checkIsLocalOnly(validNodeArr, isLocalOnlyResultSet);
        Trace.out("\n>>>> TaskOCRIntegrity:: Upload isLocalOnlyResultSet >>>>\n");
        m_resultSet.addResultSetData(isLocalOnlyResultSet);
        Trace.out("AFTER CSS multi-instance verification ... ");
        Hashtable t = isLocalOnlyResultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
            String node = (String) e.nextElement();
            Result result = (Result)t.get(node);
            if (result.getStatus() == 1) {
                boolean isLocalOnly = ((Boolean)(result.getResultInfoSet().firstElement())).booleanValue();
                if (isLocalOnly) {
                    failNodeVect.add(node);
                    Trace.out("CSS is probably configured as Local Instance Only on node: " + node);
                    continue;
                }
                succNodeVect.add(node);
                Trace.out("CSS correctly configured for multi Instance on node: " + node);
            }
        }

        // Report the results
        if (failNodeVect.size() != 0) {
            if (succNodeVect.size() == 0) {
                ReportUtil.printError(s_msgBundle.getMessage("4041", false) + LSEP
                          + s_msgBundle.getMessage("0007", false) + LSEP);
                m_resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                ErrorDescription errDesc = new ErrorDescription("4041", s_msgBundle);
                m_resultSet.addErrorDescription(errDesc);
                for (int i = 0; i < validNodeArr.length; i++) {
                    String node = validNodeArr[i];
                    errDesc = new ErrorDescription(s_msgBundle.getMessage("7596", true, new String[] {node}), s_msgBundle, "7596");
                    m_resultSet.addErrorDescription(node, errDesc);
                }
                return;
            } else {
                ReportUtil.printWarning(s_msgBundle.getMessage("4042", false));
                ReportUtil.sureprintNodelist(failNodeVect);
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                ReportUtil.sureprintNodelist(succNodeVect);
                String[] tempArr = null;
                String[] invalidNodeArr = (String[]) failNodeVect.toArray(tempArr = new String[failNodeVect.size()]);
                if (invalidNodeArr != null && invalidNodeArr.length != 0) {
                    this.m_resultSet.addResult(invalidNodeArr, VERIFICATION_FAIL);
                    for (int i = 0; i < invalidNodeArr.length; i++) {
                        String node = invalidNodeArr[i];
                        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7596", true, new String[] {node}), s_msgBundle, "7596");
                        m_resultSet.addErrorDescription(node, errDesc);
                    }
                }
                validNodeArr = (String[]) succNodeVect.toArray(tempArr = new String[succNodeVect.size()]);
            }
        }
        else {
            ReportUtil.sureprintln(s_msgBundle.getMessage("4200", false) + LSEP);
        }
        // Without an active version there is no way to locate the registry, so every node in
        // m_nodeList fails with message 5300 and the routine stops.
        String activeCRSVer = VerificationUtil.getCRSActiveVersion();
        if (activeCRSVer == null) {
            // report failed and abort checks.
            if (Trace.isLevelEnabled(5)) {
                Trace.out("Failed to retrieve active version for CRS");
            }
            ErrorDescription errDesc = new ErrorDescription("5300", s_msgBundle);
            ReportUtil.printError(errDesc.getErrorMessage());
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_nodeList, VERIFICATION_FAIL);
            return;
        }
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        Version activeVersion = VerificationUtil.getCRSActiveVersionObj();
        String crsHome=VerificationUtil.getCRSHome();
        /**
         * The checks are issued on Hub Capable Nodes.
         */
        if(m_nodeMgr.isBigCluster()){
            String[] validHubNodes = null;
            try{
                validHubNodes = m_nodeMgr.getNodes(validNodeArr,  NodeRoleCapability.HUB_CAPABLE);
            }catch(NoSuchNodesException nsnEx){
                Trace.out("No HUB nodes among "+VerificationUtil.strArr2List(validNodeArr)+". skiping OCRIntegrityChecks. ");
                return;
            }
            catch(NodeManagerException nmEx){
                String msg = nmEx.getMessage();
                Trace.out("NodeManagerException occured. mesg"+msg);
                ReportUtil.printError(msg);
                m_resultSet.addErrorDescription(new ErrorDescription(msg));
                m_resultSet.setStatus(VERIFICATION_FAIL);
                /*abort*/
                return;
            }
            validNodeArr = validHubNodes;
            Trace.out("validHubNodes="+VerificationUtil.strArr2List(validHubNodes));
        }
        String ocrConfigLocation = nativeSystem.getConfigLocation(activeVersion);
        boolean ocrOnASM = false;
        ResultSet resultSet = new ResultSet();
        // resultSet collects the lookup status, which is checked below together with an empty or
        // null location array.
        String[] ocrLocations = VerificationUtil.getOCRLocations(activeVersion, resultSet);
        /*
         * Non ASM OCR locations are not supported after 12.1, add error if the
         * location is non ASM
         */
        if (m_crsReleaseVersion != null && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1") && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19")) {
            List<String> badOCRLoc = new ArrayList<String>();
            List<String> ocrLocCheckList = new ArrayList<String>(Arrays.asList(ocrLocations));
            for (String ocrLoc : ocrLocations) {
                if (VerificationUtil.isASMPath(ocrLoc) || m_ocrLocationsManagedByASM.contains(ocrLoc)) {
                    Trace.out("Found ocr location '" + ocrLoc + "' on ASM");
                }
                else {
                    String badOCRLocMsg = s_gMsgBundle.getMessage("10540", true, new String[] {ocrLoc});
                    VerificationLogData.logError("NON-ASM path not supported after 12.1: " + badOCRLocMsg);
                    ErrorDescription errDesc = new ErrorDescription(badOCRLocMsg);
                    ReportUtil.printError(badOCRLocMsg);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(m_nodeList, 3);
                    Trace.out("Removing path '" + ocrLoc + "' from OCRLocArr");
                    badOCRLoc.add(ocrLoc);
                }
            }
            ocrLocCheckList.removeAll(badOCRLoc);
            ocrLocations = (String[]) ocrLocCheckList.toArray(new String[ocrLocCheckList.size()]);
        }
        // A failed lookup, or no locations left, fails every node in m_nodeList with message 5196
        // and stops the routine.
        if (resultSet.getStatus() != 1 || ocrLocations == null
                || ocrLocations.length == 0) {
            String msg = s_msgBundle.getMessage("5196", true);
            ReportUtil.printError(msg);
            m_resultSet.addErrorDescription(new ErrorDescription("5196", s_msgBundle));
            m_resultSet.addResult(m_nodeList, VERIFICATION_FAIL);
            return;
        }
        else {
            // The same location-list element is attached to every valid node for baseline
            // collection.
            CollectionElement ocrlocationElement=new CollectionElement(s_gMsgBundle.getMessage("11607", false),
                                           VerificationUtil.strArr2List(ocrLocations),
                                           null,
                                           null, 
                                           "",1);
            for (String node : validNodeArr){
                    m_resultSet.addCollectionElement(node, ocrlocationElement);
            }
        }

        // One ASM location is enough to trigger the disk-group query below.
        for (String ocrLocation : ocrLocations) {
            if (ocrLocation != null
                    && (VerificationUtil.isASMPath(ocrLocation) || m_ocrLocationsManagedByASM.contains(ocrLocation))) {
                ocrOnASM = true;
                break;
            }
        }
        /*
         * The ASM disk groups are collected to check whether the disk groups
         * specified for ocr are available.
         */
        List<String> crsRunningNodes = ClusterwareUtil.getCRSRunningNodes(
                validNodeArr,
                activeVersion,
                new ResultSet());
        List<String> crsNotRunningNodes = new ArrayList<String>();
        for (String node : validNodeArr){
            if (!crsRunningNodes.contains(node)){
                crsNotRunningNodes.add(node);
            }
        }
        Hashtable<String,List<ASMDiskGroup>> asmDiskGroupHT = new Hashtable<String,List<ASMDiskGroup>>();
        // When a location is on ASM and some nodes run CRS, validNodeArr is narrowed to the
        // running nodes for the disk-group query and for every later step. If no node runs CRS,
        // the table stays empty, and each ASM location later fails the disk-group lookup in
        // performOCRConfigurationChecks.
        if (ocrOnASM && crsRunningNodes.size() > 0) {
            // The ASM disk group check is done only on the nodes running CRS.
            validNodeArr = crsRunningNodes.toArray(new String[crsRunningNodes.size()]);
            ASMDiskGroupsUtil dgutil = new ASMDiskGroupsUtil();
            try {
                dgutil.getDiskGroups(validNodeArr, m_resultSet, asmDiskGroupHT);
            }
            catch (ASMDiskGroupsUtilException ex) {
                ReportUtil.sureprintln(s_msgBundle.getMessage("5131", true) + LSEP + ex.getMessage());
                m_resultSet.setStatus();
                if (m_globalContext.isUpgrade()) {
                    Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                    setSeverity(SeverityType.FATAL);
                }
                return;
            }
        }
        Hashtable<String, CollectionElement> ocrLocCollectionElementHT=new Hashtable<String, CollectionElement>();
        // ocr.loc exists only on Unix, so Windows skips the collection, the consistency check and
        // the attribute check, and goes straight to the configuration checks.
        if (s_unix) {
           CollectionResultSetImpl<OCRInfo> collectionResult = (CollectionResultSetImpl)ClusterwareUtil.
                                                                           getOCRDetails(m_nodeList);
           // A global collection failure fails every valid node. Each collected error is cast to
           // ErrorDescription and added to the task results, and the messages are joined with line
           // separators and printed once. During an upgrade the task is also marked FATAL.
           if (collectionResult.getGlobalStatus()==VERIFICATION_FAIL){
               List<VerificationError> errList=collectionResult.getErrors();
               String mesgErr="";
               /*
                * adding all failing nodes to final result set and attaching
                * error
                */
               m_resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
               for(VerificationError err: errList){
                   // mesgErr collects every error, so all of them are printed. All errors are
                   // also added to the result set.
                   mesgErr+=err.getErrorMessage()+LSEP;
                   Trace.out(err.getErrorMessage());
                   m_resultSet.addErrorDescription((ErrorDescription)err);
               }
              if (VerificationUtil.isStringGood(mesgErr)){
                  ReportUtil.printError(mesgErr);
              }
              /*
               * in the upgrade case a failed discovery is fatal
               */
                if (m_globalContext.isUpgrade()) {
                    Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                    setSeverity(SeverityType.FATAL);
                }
                return;
           }
            HashMap<String, CollectionResult<OCRInfo>> ocrHash = collectionResult.getNodeCollectionResults();
            // Each successfully collected node gets an ocr.loc element with one child per
            // name=value line. Nodes whose value cannot be read get a failed element that is not
            // stored in the table.
            for (String node : ocrHash.keySet()) {
                CollectionElement collectionElement = new CollectionElement("ocr.loc",
                                                                             null,
                                                                             null,
                                                                             null,
                                                                            "ocr.loc",1);
                try {
                    OCRInfo ocrInfo = ocrHash.get(node).getCollectedValue();
                    /*
                     * ocr.loc contains lines of the form name=value, e.g.
                     *   ocrconfig_loc=
                     *   ocrconfig_loc4=+DATA
                     *   local_only=FALSE
                     * each line becomes a child element.
                     */
                    List<String> ocrLocContents = ocrInfo.getFileContent();

                    for (String ocrLocLine : ocrLocContents){
                        // The name group stops at the first equals sign and the value takes the
                        // rest. ocrconfig_loc=+DATA gives ocrconfig_loc and +DATA, and a=b=c gives
                        // a and b=c. A line without an equals sign adds no child.
                        Pattern nameValue = Pattern.compile("([^=]*)=(.*)");
                        Matcher m = nameValue.matcher(ocrLocLine);
                        if (m.matches()){
                            CollectionElement ocrContentCollectionElement = new CollectionElement(m.group(1),
                                                                                                  m.group(2),
                                                                                                  null,
                                                                                                  null,
                                                                                                  m.group(1),
                                                                                                  1);
                            collectionElement.addChild(ocrContentCollectionElement);
                        }
                    }
                    ocrLocCollectionElementHT.put(node,collectionElement);
                }
                catch (CollectionValueUnavailableException e1) {
                    collectionElement.setStatus(VERIFICATION_FAIL);
                    collectionElement.addErrorDescription(new ErrorDescription(e1.getMessage()));
                }
            }
            
            Trace.out("ocr consistency will apply to nodes " + crsNotRunningNodes);
            // Only nodes not running CRS are compared, each against the location list that
            // CVUHelperUtil returns for the local node.
            if (crsNotRunningNodes.size() > 0){
                ResultSet resultOcrLocs = new ResultSet();
                performOcrLocationContent(crsNotRunningNodes.toArray(new String[crsNotRunningNodes.size()]), 
                                          collectionResult,
                                          resultOcrLocs);
                m_resultSet.addResultSetData(resultOcrLocs);
            }
            /**
             * Performing OCR config location checks for all the nodes.
             */
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4173", false, new String[] {ocrConfigLocation}));
            ResultSet ocrConfigLocRS = new ResultSet();
            // Checks owner, group and permissions of the config location file. During an upgrade
            // any non-success result here makes the task FATAL.
            performOCRLocCheck(validNodeArr, ocrConfigLocation, collectionResult, ocrConfigLocRS, ocrLocCollectionElementHT);
            if (m_globalContext.isUpgrade() && (!ocrConfigLocRS.allSuccess())) {
                setSeverity(SeverityType.FATAL);
            }
            Trace.out("add resultset info to this tasks resultset");
            m_resultSet.addResultSetData(ocrConfigLocRS);
        }
        ResultSet ocrConfigRS = new ResultSet();
        // Runs for every location, both ASM and non-ASM: non-ASM locations get attribute checks
        // and ASM locations get disk-group availability checks.
        performOCRConfigurationChecks(validNodeArr, ocrConfigLocation, ocrLocations, ocrConfigRS, asmDiskGroupHT);
        Trace.out("add resultset info to this tasks resultset");
        m_resultSet.addResultSetData(ocrConfigRS);
        // The software version comes from the first node of m_nodeList, not of the narrowed
        // validNodeArr, and decides for every location whether the helper validity check applies.
        String softwareVersion = VerificationUtil.getCRSSoftwareVersion(m_nodeList[0]);
        for (String ocrLocation : ocrLocations) {
            if (ocrLocation != null) {
                if(!(VerificationUtil.isASMPath(ocrLocation) || m_ocrLocationsManagedByASM.contains(ocrLocation))){
                    /*
                     * Non ASM OCR locations are not supported after 12.1, add
                     * error if the location is non ASM
                     */
                    if (m_crsReleaseVersion != null && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1") && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19")) {
                        String badOCRLocMsg = s_gMsgBundle.getMessage("10540", true, new String[] {ocrLocation});
                        VerificationLogData.logError("NON-ASM path not supported after 12.1: " + badOCRLocMsg);
                        ErrorDescription errDesc = new ErrorDescription(badOCRLocMsg);
                        ReportUtil.printError(badOCRLocMsg);
                        m_resultSet.addErrorDescription(errDesc);
                        m_resultSet.addResult(m_nodeList, 3);
                        Trace.out("Not processing path '" + ocrLocation + "'");
                        continue;
                    }
                    Trace.out("Checking storage/sharedness for OCR Location: '"
                            + ocrLocation + "'");
                    boolean verifySharedness = true;
                    StorageInfo stInfo = null;
                    try {
                        // This storage lookup takes no node argument, unlike the per-node lookup
                        // in the pre-install routine, so one StorageInfo stands for all valid
                        // nodes.
                        stInfo = (new TypeFinder()).getStorageInstance(ocrLocation);
                    } catch (StorageException ex) {
                        Trace.out("StorageException encountered: \n" + ex.getMessage());
                        String mesg = s_msgBundle.getMessage("4125", true, new String[] {ocrLocation});
                        mesg = mesg + LSEP + ex.getMessage();
                        ErrorDescription errorDesc = new ErrorDescription(mesg);
                        m_resultSet.addErrorDescription(errorDesc);
                        m_resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                        ReportUtil.printError(mesg + LSEP);
                        continue;
                    }
                    // A policy or lock setting on the storage adds an error description, 7037 when
                    // a policy is set and 7038 otherwise, with the node appended. Unlike the other
                    // failures here, it does not add a failing status or skip the remaining
                    // checks.
                    if(stInfo.isPolicySet() || stInfo.isLockSet()){
                        String msgID = (stInfo.isPolicySet()) ? "7037" : "7038";
                        String policyErrMsg = LSEP + s_msgBundle.getMessage(msgID, true, new String[] {ocrLocation})
                              + stInfo.getNode();
                        ReportUtil.printError(policyErrMsg);
                        ErrorDescription errDesc = new ErrorDescription(policyErrMsg);
                        m_resultSet.addErrorDescription(errDesc);
                    }
                    // Validity results are merged whether or not the check passes. A failing
                    // location skips sharedness and size, while a passing one continues to them.
                    if (!VerificationUtil.isVersionPre(softwareVersion, "11.2.0.2")){
                        ResultSet validRsltSet = new ResultSet();
                        ReportUtil.sureprintln(s_msgBundle.getMessage("10030", false,
                            new String[] {ocrLocation}) + LSEP);
                        Trace.out("checking if ocr storage location is valid");
                        if (!isValidStorage(validNodeArr, ocrLocation, validRsltSet)) {
                                Trace.out("add resultset info to this tasks resultset");
                                m_resultSet.addResultSetData(validRsltSet);
                                // go on with the other ocr locations
                                continue;
                        }
                       Trace.out("add resultset info to this tasks resultset");
                       m_resultSet.addResultSetData(validRsltSet);
                    }
                    else{
                      Trace.out("skipping ocr storage location check");
                    }
                    int storageType = stInfo.getType();
                    Trace.out("_st_ = " + stInfo.getType());
                    // The type set here (1, 2, 7, 8 and 13) differs from the pre-install set (1,
                    // 2, 5, 7 and 8). Types 5 and 7 are also the Windows types whose space is
                    // measured on the parent directory.
                    switch (storageType) {
                    case 1:
                    case 2:
                    case 7:
                    case 8:
                    case 13:
                        break;
                    default:
                        verifySharedness = false;
                        break;
                    }
                    if (!verifySharedness) {
                        Trace.out("not checking sharedness for " + ocrLocation);
                        continue;
                    }
                    // shared ness check is needed.
                    ResultSet ocrSharednessRS = new ResultSet();
                    performOCRSharednessCheck(validNodeArr, ocrLocation,
                            ocrSharednessRS, softwareVersion);
                    Trace.out("add resultset info to this tasks resultset");
                    m_resultSet.addResultSetData(ocrSharednessRS);
                    if (!ocrSharednessRS.anyFailure()){
                        ReportUtil.sureprintln(LSEP
                            + s_msgBundle.getMessage("4163", false,
                                new String[] {ocrLocation}) + LSEP);
                        ResultSet ocrSizeRS = new ResultSet();
                        Trace.out("\nNodes: " + VerificationUtil.strArr2List(validNodeArr)
                                + "\nocrLocation: " + ocrLocation
                                + "\nStorageType: " + storageType
                                + "\nasmDiskGroupHT: "
                                + asmDiskGroupHT.toString() + "\n");
                        // The disk-group table is passed here because type 13 locations take their
                        // free space from the matching ASM disk group.
                        performOCRSizeCheck(validNodeArr, ocrLocation, stInfo, ocrSizeRS, asmDiskGroupHT);
                        Trace.out("add resultset info to this tasks resultset");
                        m_resultSet.addResultSetData(ocrSizeRS);
                    }
          
                }else {
                    Trace.out("OCR Location is on ASM: '"+ocrLocation+"'");
                }
            }// if (ocrLocation != null)
        }// for each ocr location
        // The backup location is read by running ocrconfig on the first valid node. The node
        // holding the newest backup comes back through validNodeForBck. The check runs only when
        // that node is still among the valid nodes.
        ResultSet ocrBackupCheckResultSet = new ResultSet();
        List<String> ocrBckList = new ArrayList<String>(1);
        List<String>  validNodeForBck = new ArrayList<String>(1);
        String ocrBackupLocation = null;
        boolean skipOcrBackup = getOCRBackupLocation(crsHome, activeVersion,
                validNodeArr[0], ocrBackupCheckResultSet, ocrBckList, validNodeForBck);
        // Verify the ocr backup location
        List<String> validNodesList = Arrays.asList(validNodeArr);
        // An empty validNodeForBck passes containsAll. ocrBckList is then empty as well, so the
        // location is null and the else branch fails every valid node with the collected errors.
        if (!skipOcrBackup && validNodesList.containsAll(validNodeForBck)) {
            ocrBackupLocation = ocrBckList.isEmpty() ? null : ocrBckList.get(0);
            // clear() drops the ocrconfig execution result so that the result set holds only the
            // space check outcome, which runs on the backup-holding node alone.
            if (ocrBackupCheckResultSet.getStatus() == 1
                    && VerificationUtil.isStringGood(ocrBackupLocation)) {
                ocrBackupCheckResultSet.clear();
                performOCRBackupLocationCheck(
                        validNodeForBck.toArray(new String[0]),
                        ocrBackupLocation, ocrBackupCheckResultSet,
                        asmDiskGroupHT);
                Trace.out("add resultset info to this tasks resultset");
                m_resultSet.addResultSetData(ocrBackupCheckResultSet);
            }
            else {
                m_resultSet.addResultSetData(ocrBackupCheckResultSet);
                m_resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                String errMsg = "";
                for (VerificationError err : ocrBackupCheckResultSet.getErrors())
                    errMsg += (VerificationUtil.isStringGood(errMsg) ? LSEP
                            : "") + err.getErrorMessage();
                ReportUtil.printError(errMsg);
            }
        }
        ResultSet ocrDumpResultSet = new ResultSet();
        List<String> ocrDumpNodeList = new ArrayList<String>();
        ocrDumpNodeList.addAll(Arrays.asList(validNodeArr));
        // The dump check runs on a copy of the final validNodeArr, one ocrdump call per node.
        performOCRDumpCheck(crsHome,  ocrDumpNodeList.toArray(new String[0]), ocrDumpResultSet);
        Trace.out("add resultset info to this tasks resultset");
        m_resultSet.addResultSetData(ocrDumpResultSet);
    }

    /**
     * Compares the space available at a location with the default registry size for
     * m_destinationVersion, converted from kilobytes. The free space comes from one of three
     * sources: the size already stored in StorageInfo, the matching ASM disk group for type 13, or
     * a GetSpaceCommand. In all three, the outcome is recorded for every node in nodeList, not
     * only for the node that was measured.
     */
    private void performOCRSizeCheck(String[] nodeList, String ocrLocation, StorageInfo stInfo,
            ResultSet resultSet, Hashtable<String,List<ASMDiskGroup>> asmDiskGroupHT) {
        // Check that the location has at least the default OCR size available
        int nodeCount = 1;
        // nodeCount is fixed at 1, so in the command branch a single GetSpaceCommand runs on the
        // node recorded in stInfo and its answer stands for the whole node list.
        Command[] cmdArray = new Command[nodeCount];
        String version = m_destinationVersion;
        StorageSize totalSpace = new StorageSize(0.0, StorageUnit.BYTE);
        if (version == null)
            version = new Version().toString();

        // For example, a default of 300000 gives a required size of 300000 KB. Any available space
        // that compares at or above this passes.
        StorageSize requiredOCRSize = new StorageSize(Long.parseLong(VDMUtil.getDefaultOcrSize(version)),
                StorageUnit.KBYTE);
        if (stInfo.getSize() != null)
            Trace.out("Size in stInfo: " + stInfo.getSize().sizeIn(null));
        else
            Trace.out("stInfo does NOT contain size information.");

        /*
         * If Size info is present and non-zero use it directly and bypass
         * getspace command.
         */
        if ((stInfo.getType() != 13) && (stInfo.getSize() != null)
                && (stInfo.getSize().sizeIn(null) != 0.0)) {

            Trace.out("Using 'stInfo' object passed into check size.");
            totalSpace = stInfo.getSize();
            Trace.out("StorageInfoType.getTypeStr() = " + stInfo.getTypeStr()
                        + "StorageInfoType.getType() = " + stInfo.getType());

            Trace.out("OCR size required=" + requiredOCRSize + " available=" + totalSpace);
            if (totalSpace.compareTo(requiredOCRSize) >= 0) {
                String mesg = s_msgBundle.getMessage("4161", false, new String[] {ocrLocation});
                ReportUtil.sureprintln(mesg);
                resultSet.addResult(nodeList, 1);
            } else {
                String mesg = s_msgBundle.getMessage("4164", true,
                    new String[] {(ocrLocation), ReportUtil.unitizeSize(requiredOCRSize, 1),
                        ReportUtil.unitizeSize(totalSpace, 1)});
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                // In an upgrade, a shortfall on type 1 adds status 4 and prints a warning.
                // Otherwise status 3 is added again and an error is printed. The error description
                // is recorded in both cases.
                resultSet.addResult(nodeList, 3);
                resultSet.addErrorDescription(errorDesc);
                /*
                 * as part of upgrade, if size check fails issue warning for
                 * storage type 1.
                 */
                if (m_upgrade && stInfo.getType() == 1) {
                    resultSet.addResult(nodeList, 4);
                    ReportUtil.printWarning(mesg + LSEP);
                } else {
                    resultSet.addResult(nodeList, 3);
                    ReportUtil.printError(mesg + LSEP);
                }
            }
        }
        else if (stInfo.getType() == 13) {
            // Get the space from the associated ASM diskgroup.
            for (String node: nodeList) {
                List<ASMDiskGroup> dgl = asmDiskGroupHT.get(node);
                boolean founddg = false;
                if (dgl != null && dgl.size() > 0) {
                    for (ASMDiskGroup dg1: dgl) {
                        if (ocrLocation.equalsIgnoreCase("+" + dg1.getName())) {
                            founddg = true;
                            totalSpace = dg1.getSize();
                            Trace.out("OCR size required=" + requiredOCRSize +
                                      " available=" + totalSpace);
                            if (totalSpace.compareTo(requiredOCRSize) >= 0) {
                                String mesg = s_msgBundle.getMessage("4161", false,
                                    new String[] { ocrLocation });
                                ReportUtil.sureprintln(node + ":" + mesg);
                                resultSet.addResult(nodeList, 1);
                                String sizeDesc = s_gMsgBundle.getMessage("11604", false);
                                CollectionElement sizeElement = new CollectionElement(sizeDesc + " [" + ocrLocation + "]",
                                        null,
                                        ReportUtil.unitizeSize(requiredOCRSize, 1), null, "OCR Size",
                                        1);
                                resultSet.addCollectionElement(node, sizeElement);
                            } else {
                                // not enough sapce
                                String mesg = s_msgBundle.getMessage("4164", true,
                                    new String[] { ocrLocation, ReportUtil.unitizeSize(requiredOCRSize, 1),
                                            ReportUtil.unitizeSize(totalSpace, 1) });
                                ErrorDescription errorDesc = new ErrorDescription(mesg);
                                resultSet.addErrorDescription(errorDesc);
                                resultSet.addResult(nodeList, 3);
                                ReportUtil.printError(node + ":" + mesg + LSEP);
                            }
                        }// end if ocrLocation.equals()
                    }
                }
                if (!founddg) {
                    String mesg = s_msgBundle.getMessage("4162", true,
                        new String[] { ocrLocation });
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    resultSet.addErrorDescription(errorDesc);
                    resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    ReportUtil.printError(mesg + LSEP);
                }
            }   
        } else {
            // On Windows, types 5 and 7 are measured on the parent directory when the location is
            // not a directory on the local file system. For example, C:\ocr\reg.dat is measured as
            // C:\ocr.
            String locationTocheck = ocrLocation;
            File ocrFile = new File(locationTocheck);
            int storageType = stInfo.getType();
            if (!s_unix
                    && ((storageType == 5) || (storageType == 7))
                    && !ocrFile.isDirectory())
                locationTocheck = ocrFile.getParent();

            /*
             * A single command for the node recorded in the storage info.
             */
            for (int i = 0; i < nodeCount; i++)
                cmdArray[i] = new GetSpaceCommand(stInfo.getNode(), locationTocheck);

            // A false return is treated as failure on every node: message 4162, status
            // VERIFICATION_FAIL for the whole list, and no per-node loop.
            boolean cmdResult = new GlobalHandler().submit(cmdArray, 0, resultSet);
            if (!cmdResult) {
                // We have a failure on all nodes
                String mesg = s_msgBundle.getMessage("4162", true, new String[] {ocrLocation});
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                resultSet.addErrorDescription(errorDesc);
                resultSet.addResult(nodeList, VERIFICATION_FAIL);
                ReportUtil.printError(mesg + LSEP);
                return;
            }

            // We have mix and match of SUCCESSES and FAILURES
            Hashtable t = resultSet.getResultTable();
            Enumeration nodeKeys = t.keys();
            while (nodeKeys.hasMoreElements()) {
                String node = (String) nodeKeys.nextElement();
                Result result = (Result) t.get(node);
                if (result.getStatus() != 1) {
                    String mesg = s_msgBundle.getMessage("4162", true, new String[] {ocrLocation});
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    resultSet.addErrorDescription(errorDesc);
                    resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    ReportUtil.printError(mesg + LSEP);
                    continue;
                }
                totalSpace = new StorageSize(0.0, StorageUnit.BYTE);
                try {
                    Long spaceLong = (Long) result.getResultInfoSet().get(0);
                    totalSpace = new StorageSize(spaceLong.longValue(), StorageUnit.BYTE);
                    StorageType stType = (StorageType) result.getResultInfoSet().get(1);

                    Trace.out("Type=" + stType.name() + "; OCR size required=" +
                                requiredOCRSize + "; available=" + totalSpace);
                    String sizeDesc = s_gMsgBundle.getMessage("11604", false);
                    CollectionElement sizeElement = new CollectionElement(sizeDesc + " [" + ocrLocation + "]",
                                        ReportUtil.unitizeSize(totalSpace, 1),
                                        ReportUtil.unitizeSize(requiredOCRSize, 1),
                                        null,
                                        "OCR Size",1);
                    resultSet.addCollectionElement(node, sizeElement);

                    if (totalSpace.compareTo(requiredOCRSize) >= 0) {
                        String mesg = s_msgBundle.getMessage("4161", false, new String[] {ocrLocation});
                        ReportUtil.sureprintln(mesg);
                    } else {
                        // not enough sapce
                        String mesg = s_msgBundle.getMessage("4164", true,
                            new String[] {ocrLocation, ReportUtil.unitizeSize(requiredOCRSize, 1),
                                ReportUtil.unitizeSize(totalSpace, 1)});
                        ErrorDescription errorDesc = new ErrorDescription(mesg);
                        resultSet.addResult(nodeList, 3);
                        resultSet.addErrorDescription(errorDesc);
                        sizeElement.setStatus(3);
                        /*
                         * as part of upgrade, if size check fails issue warning
                         * in case of disk OCR.
                         */
                        if (m_upgrade && stType == StorageType.DISK) {
                            resultSet.addResult(nodeList, 4);
                            ReportUtil.printWarning(mesg + LSEP);
                        } else {
                            resultSet.addResult(nodeList, 3);
                            ReportUtil.printError(mesg + LSEP);
                        }
                    }
                } catch (NoSuchElementException e) {
                    Trace.out(e.getMessage());
                    String mesg = s_msgBundle.getMessage("4165", true, new String[] {ocrLocation});
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    resultSet.addErrorDescription(errorDesc);
                    resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    ReportUtil.printError(mesg + LSEP);
                } catch (NumberFormatException e) {
                    Trace.out(e.getMessage());
                    String mesg = s_msgBundle.getMessage("4165", true, new String[] {ocrLocation});
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    resultSet.addErrorDescription(errorDesc);
                    resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    ReportUtil.printError(mesg + LSEP);
                }
            }
        }
    }

    /**
     * Checks that the backup location has at least the default registry size free. ASM locations
     * are checked through the disk-group table. Other locations are checked with TypeFinder and
     * one GetSpaceCommand per valid node. Afterwards the result set is summarised with message
     * 6003 or 6004.
     */
    private void performOCRBackupLocationCheck(String[] validNodeArr, String ocrBackupLocation,
                                               ResultSet resultSet,
                                               Hashtable<String, List<ASMDiskGroup>> asmDiskGroupHT) {
        ReportUtil.sureprintln(LSEP
                + s_gMsgBundle.getMessage("6002", false, new String[] { ocrBackupLocation }));

        String version = m_destinationVersion;
        if (version == null)
            version = new Version().toString();

        StorageSize requiredOCRSize = new StorageSize(
                Long.parseLong(VDMUtil.getDefaultOcrSize(version)), StorageUnit.KBYTE);
        if (VerificationUtil.isASMPath(ocrBackupLocation)) {
            ReportUtil.sureprintln(LSEP
                    + s_gMsgBundle.getMessage("6009", false, new String[] { ocrBackupLocation }));
            // Both sides are upper-cased, so the startsWith comparisons ignore case. For example,
            // +data:/bkp matches group DATA through the +DATA: prefix, +DATA/bkp matches through
            // the +DATA/ prefix, and DATA or +DATA match exactly.
            String upperOcrBackupLocation = ocrBackupLocation.toUpperCase();
            for (String node: validNodeArr) {
                List<ASMDiskGroup> dgl = asmDiskGroupHT.get(node);
                boolean founddg = false;
                if (dgl != null && dgl.size() > 0) {
                    for (ASMDiskGroup dg1: dgl) {
                        String upperDg1 = dg1.getName().toUpperCase();
                        /*
                         * The location matches the disk group when it is given
                         * as +dg:path, +dg, dg or +dg/path.
                         */
                        if ((upperOcrBackupLocation.contains(":")
                                ? !upperOcrBackupLocation.startsWith("+" + upperDg1 + ":")
                                : !upperOcrBackupLocation.equalsIgnoreCase("+" + upperDg1))
                                && !upperOcrBackupLocation.equalsIgnoreCase(upperDg1)
                                && !upperOcrBackupLocation.startsWith("+" + upperDg1 + "/")) {
                            continue;
                        }

                        founddg = true;
                        StorageSize totalSpace = dg1.getSize();
                        Trace.out("OCR size required=" + requiredOCRSize +
                                   " available=" + totalSpace + " in dg " + upperDg1);
                        if (totalSpace.compareTo(requiredOCRSize) >= 0) {
                            // A group with enough space marks all valid nodes 1, and a group
                            // without enough space marks them 3. Both happen while the loop is
                            // still on one node, so a later node's outcome is added on top of an
                            // earlier one.
                            resultSet.addResult(validNodeArr, 1);
                        } else {
                            String mesg = s_gMsgBundle.getMessage("6007", true, new String[] {
                                ocrBackupLocation, ReportUtil.unitizeSize(requiredOCRSize, 1),
                                ReportUtil.unitizeSize(totalSpace, 1) });
                            ErrorDescription errorDesc = new ErrorDescription(mesg);
                            resultSet.addErrorDescription(errorDesc);
                            resultSet.addResult(validNodeArr, 3);
                            ReportUtil.printError(node + ":" + mesg + LSEP);
                        }
                    }// end for each asm disk group
                    // 2071 covers a node that has disk groups but none matches the location. The
                    // continue prevents the 6005 branch below from also firing for that node.
                    if (!founddg) {
                        String mesg = s_gMsgBundle.getMessage("2071", true, new String[] { ocrBackupLocation, node });
                        ErrorDescription errDesc = new ErrorDescription(mesg);
                        resultSet.addResult(node, VERIFICATION_FAIL);
                        resultSet.addErrorDescription(node, errDesc);
                        ReportUtil.printError(mesg + LSEP);                        
                        if (m_globalContext.isUpgrade()) {
                            Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                            setSeverity(SeverityType.FATAL);
                        }
                        continue;
                    }
                }
                // couldn't get asm space information
                if (!founddg) {
                    if (m_globalContext.isUpgrade()) {
                        Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                        setSeverity(SeverityType.FATAL);
                    }
                    String mesg = s_gMsgBundle.getMessage("6005", true,
                        new String[] { ocrBackupLocation });
                    ErrorDescription errorDesc = new ErrorDescription(mesg);
                    resultSet.addErrorDescription(errorDesc);
                    resultSet.addResult(node, VERIFICATION_FAIL);
                    ReportUtil.printError(mesg + LSEP);
                }
            }
        } else {
            // Unlike the size check, one GetSpaceCommand is built for each valid node, so each
            // node measures the location itself.
            int nodeCount = validNodeArr.length;
            Command[] cmdArray = new Command[nodeCount];
            String locationTocheck = ocrBackupLocation;
            File ocrFile = new File(locationTocheck);
            StorageInfo stInfo = null;
            int storageType;
            try {
                stInfo = (new TypeFinder()).getStorageInstance(ocrBackupLocation);
                storageType = stInfo.getType();
            } catch (StorageException e) {
                Trace.out("StorageException encountered: \n" + e.getMessage());
                String mesg = s_msgBundle.getMessage("4125", true,
                    new String[] { ocrBackupLocation });
                mesg = mesg + LSEP + e.getMessage();
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                m_resultSet.addErrorDescription(errorDesc);
                m_resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                ReportUtil.printError(mesg + LSEP);
                return;
            }
            if (!s_unix
                    && ((storageType == 5) || (storageType == 7))
                    && !ocrFile.isDirectory())
                locationTocheck = ocrFile.getParent();

            for (int i = 0; i < nodeCount; i++)
                cmdArray[i] = new GetSpaceCommand(validNodeArr[i], locationTocheck);

          boolean cmdResult = new GlobalHandler().submit(cmdArray, 0, resultSet);
          if (!cmdResult) {
              // We have a failure on all nodes
              String mesg = s_gMsgBundle.getMessage("6005", true,
                  new String[] { ocrBackupLocation });
              ErrorDescription errorDesc = new ErrorDescription(mesg);
              resultSet.addErrorDescription(errorDesc);
              resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
              ReportUtil.printError(mesg + LSEP);
              return;
          }
            // We have mix and match of SUCCESSES and FAILURES
          Hashtable t = resultSet.getResultTable();
          Enumeration nodeKeys = t.keys();
          while (nodeKeys.hasMoreElements()) {
              String node = (String) nodeKeys.nextElement();
              Result result = (Result) t.get(node);
              if (result.getStatus() != 1) {
                  String mesg = s_gMsgBundle.getMessage("6005", true,
                          new String[] { ocrBackupLocation });
                  ErrorDescription errorDesc = new ErrorDescription(mesg);
                  resultSet.addErrorDescription(errorDesc);
                  resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                  ReportUtil.printError(mesg + LSEP);
                  continue;
              }
              StorageSize totalSpace = new StorageSize(0.0, StorageUnit.BYTE);
              try {
                  Long spaceLong = (Long) result.getResultInfoSet().get(0);
                  totalSpace = new StorageSize(spaceLong.longValue(), StorageUnit.BYTE);
                  StorageType stType = (StorageType) result.getResultInfoSet().get(1);

                  Trace.out("Type=" + stType.name() + "; OCR Backup size required="
                      + requiredOCRSize + "; available=" + totalSpace);
                  // Enough space adds nothing, so a node passes on the status recorded for its
                  // command.
                  if (totalSpace.compareTo(requiredOCRSize) >= 0) {
                      // enough space
                  } else {

                      String mesg = s_gMsgBundle.getMessage("6007", true, new String[] {
                          ocrBackupLocation, ReportUtil.unitizeSize(requiredOCRSize, 1),
                          ReportUtil.unitizeSize(totalSpace, 1) });
                      ErrorDescription errorDesc = new ErrorDescription(mesg);
                      resultSet.addResult(validNodeArr, 3);
                      resultSet.addErrorDescription(errorDesc);

                      // During an upgrade, a DISK-type shortfall is downgraded to status 4 with a
                      // warning, as in the registry size check.
                      if (m_upgrade && stType == StorageType.DISK) {
                          resultSet.addResult(validNodeArr, 4);
                          ReportUtil.printWarning(mesg + LSEP);
                      } else {
                          resultSet.addResult(validNodeArr, 3);
                          ReportUtil.printError(mesg + LSEP);
                      }
                  }
              } catch (NoSuchElementException e) {
                  Trace.out(e.getMessage());
                  String mesg = s_gMsgBundle.getMessage("6005", true,
                      new String[] { ocrBackupLocation });
                  ErrorDescription errorDesc = new ErrorDescription(mesg);
                  resultSet.addErrorDescription(errorDesc);
                  resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                  ReportUtil.printError(mesg + LSEP);
              } catch (NumberFormatException e) {
                  Trace.out(e.getMessage());
                  String mesg = s_gMsgBundle.getMessage("6005", true,
                      new String[] { ocrBackupLocation });
                  ErrorDescription errorDesc = new ErrorDescription(mesg);
                  resultSet.addErrorDescription(errorDesc);
                  resultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                  ReportUtil.printError(mesg + LSEP);
              }
          }
        }
        if (resultSet.allSuccess())
            ReportUtil.sureprintln(LSEP
                    + s_gMsgBundle.getMessage("6003", false, new String[] { ocrBackupLocation }));
        else
            ReportUtil.sureprintln(LSEP
                    + s_gMsgBundle.getMessage("6004", false, new String[] { ocrBackupLocation }));
    }

    /**
     *
     * @param crshome
     * @param activeVersion
     * @param node
     * @param ocrBackupCheckResultSet
     * @param ocrBckList output: ocrBackupLocation is added after parsing
     * @param validNodeForBck output: node where the backup is located is added after parsing
     * @return true if the ocr backup location check is to be skipped
     */
    private boolean getOCRBackupLocation(String crshome , Version activeVersion, String node, ResultSet ocrBackupCheckResultSet,
                                         List<String> ocrBckList, List<String>  validNodeForBck) {
        // skipOcrBackup is the return value. It is set to true only for pre-11.2 command failures,
        // the no-backups-yet case, or an empty parse. Returning false with status 3 on the result
        // set tells the caller to report a failure.
        boolean skipOcrBackup  = false;
        boolean parseOutput = false;
        boolean showBackupLocSupported = false;
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        GlobalExecution globalExec = new GlobalExecution();
        String ocrbackuploc = null;
        int numColumnOcrconfig = 5;
        String commandOption = " -showbackup";
        if(activeVersion != null && Version.isPre12202(activeVersion)) {
            commandOption = " -showbackup";
        }
        else {
        	showBackupLocSupported = true;
        	commandOption = " -showbackuploc";
        }
        // The command is the platform executable name of ocrconfig under the CRS home bin
        // directory plus the option, run on one node only. The value text, exit status and
        // execution error details are taken from that node's output and result.
        String cmdSpec = crshome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + nativeSys.getExeName("ocrconfig")
                         + commandOption;
        if (Trace.isTraceEnabled()) Trace.out("Command Syntax: " + cmdSpec);
        Hashtable olrCheckOutput = globalExec.runExeWithOutput(new String[]{node}, 
                                                               cmdSpec, 
                                                               ocrBackupCheckResultSet);
        String output = (String) olrCheckOutput.get(node);
        String valText = VerificationUtil.fetchVerificationValue(output);
        String errText = ocrBackupCheckResultSet.getResult(node).getExecutionErrorDetails(); 
        String exitStat = VerificationUtil.fetchVerificationResult(output);
        List<String> strLocations = new ArrayList<String>();
        Trace.out("Exit value " + exitStat);
        // The location is the text between the first [ and the last ], so "backup location is
        // [/u01/bkp]" gives /u01/bkp. The local node is recorded as the backup holder. Without
        // brackets or a zero exit, the location stays null and the method reports failure at the
        // end.
        if(showBackupLocSupported){
            if (exitStat != null && exitStat.contentEquals("0") && VerificationUtil.isStringGood(valText)) {
                Trace.out("version is > 12.2.0.1 and ocrconfig supports \"-showbackuploc\"");
                if(valText.contains("[") && valText.contains("]")) {
                    ocrbackuploc =  valText.substring((valText.indexOf("[") +1), valText.lastIndexOf("]"));
                    Trace.out("The OCR backup location retrieved is (" + ocrbackuploc + ")");
                    validNodeForBck.add(0, m_localNode);
                }
            }
        }
        else {
	        // Before 11.2, both a zero exit and non-empty output are needed to parse the lines as
	        // four columns; otherwise the backup check is skipped rather than failed.
	        if (activeVersion != null && Version.isPre112(activeVersion)) {
	            if (exitStat != null && exitStat.contentEquals("0") && VerificationUtil.isStringGood(valText)) {
	                Trace.out("version is earlier to 11.2");
	                parseOutput = true;
	                String[] cmdOut = valText.split(LSEP);
	                for (String validLocation : cmdOut) {
	                    if (VerificationUtil.isStringGood(validLocation)) {
	                        strLocations.add(validLocation);
	                    }
	                }
	                numColumnOcrconfig = 4;
	            } else {
	                Trace.out("Skkiping ocr backup location check");
	                skipOcrBackup = true;
	                parseOutput = false;
	            }
	        } else if (!VerificationUtil.isStringGood(valText) && !VerificationUtil.isStringGood(errText)) {
	            /**
	             * Fail the status and move it to next check
	             */
	            ocrBackupCheckResultSet.setStatus(3);
	            ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6016",
	                    true, new String[] {node, cmdSpec})));
	            ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(ocrBackupCheckResultSet.getResult(node).
	                                                                             getExecutionErrorDetails()));
	            Trace.out("The output of " + cmdSpec + " is empty");
	            return false;
	        }
	        else {
	            // With a zero exit every non-empty line is a candidate, except lines carrying
	            // PROT-24 or PROT-25.
	            if(exitStat != null && exitStat.contentEquals("0")) {
	                Trace.out("version is greater to 11.2 and ocrconfig exited normally");
	                parseOutput = true;
	                String[] cmdOut = valText.split(LSEP);
	                for (String validLocation : cmdOut) {
	                    if (VerificationUtil.isStringGood(validLocation) &&
	                        !validLocation.contains(ERRTXT_24) && !validLocation.contains(ERRTXT_25)) {
	                        strLocations.add(validLocation);
	                    }
	                }
	            }
	            else {
	                // With a non-zero exit, both PROT-24 and PROT-25 together mean no backups
	                // exist yet, so the check is skipped. With only one of them, the remaining
	                // lines are still parsed.
	                boolean bErrTxt24 = valText.contains(ERRTXT_24);
	                boolean bErrTxt25 = valText.contains(ERRTXT_25);
	                if (bErrTxt24 && bErrTxt25) {
	                    Trace.out("OCR backups are not available, they were not yet created.");
	                    return true;
	                }
	                else {
	                    Trace.out("version is greater to 11.2 and there are prot errors");
	                    parseOutput = true;
	                    String[] cmdOut = valText.split(LSEP);
	                    for (String validLocation : cmdOut) {
	                        if (VerificationUtil.isStringGood(validLocation)
	                                && !validLocation.contains(ERRTXT_24)
	                                && !validLocation.contains(ERRTXT_25)) {
	                            strLocations.add(validLocation);
	                        }
	                    }
	                }
	            }
	            if(activeVersion != null && Version.isPre12102(activeVersion)) {
	            numColumnOcrconfig =4;
	            }
	        }
	        Trace.out("Locations to be parsed "+VerificationUtil.strList2List(strLocations));
	        // Only the first candidate line is checked for the expected column count; any other
	        // count is treated as a changed output format. Columns 1 and 2 are joined and parsed
	        // as yyyy/MM/dd HH:mm:ss. Column 3 is the location and column 0 is the holding node.
	        if (parseOutput && !skipOcrBackup && strLocations.size() > 0) {
	            SimpleDateFormat dateFormat = new SimpleDateFormat(
	                    "yyyy/MM/dd HH:mm:ss");
	            ParsePosition parsePos = new ParsePosition(0);
	            Date locDate0 = null;
	            Date locDate1 = null;
	            Calendar locCal0 = null;
	            Calendar locCal1 = null;
	            String[] strBckLoc = null;
	            String validLocation = null;
	            validLocation = strLocations.get(0);
	            strBckLoc = validLocation.split("[\\s]+");
	            if (strBckLoc.length != numColumnOcrconfig) {
	                ocrBackupCheckResultSet.setStatus(3);
	                ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6016",
	                        true, new String[] {node, cmdSpec})));
	                Trace.out("The output of " + cmdSpec + " has changed\n " + valText);
	                return false;
	            }
	            parsePos.setIndex(0);
	            // columns: node, date, time, location
	            locDate0 = dateFormat.parse(
	                (strBckLoc[1].trim() + " " + strBckLoc[2].trim()), parsePos);
	            // DateFormat.parse with a ParsePosition returns null and leaves the index at 0
	            // when nothing parses, so an index of 0 means the date could not be read.
	            if (parsePos.getIndex() == 0) {
	                ocrBackupCheckResultSet.setStatus(3);
	                ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6016",
	                        true, new String[] {node, cmdSpec})));
	                Trace.out("The output of date and time " + cmdSpec +
	                                    " has changed\n " + valText);
	                return false;
	            }
	            locCal0 = Calendar.getInstance();
	            locCal0.setTime(locDate0);
	            ocrbackuploc = strBckLoc[3];
	            validNodeForBck.add(0, strBckLoc[0]);
	            // Pick the most recent ocr backup location
	            for (int cntLoc = 1; cntLoc < strLocations.size(); cntLoc++) {
	                validLocation = strLocations.get(cntLoc);
	                strBckLoc = validLocation.split("[\\s]+");
	                
	                parsePos.setIndex(0);
	                locDate1 = dateFormat.parse(
	                    (strBckLoc[1].trim() + " " + strBckLoc[2].trim()), parsePos);
	                if (parsePos.getIndex() == 0) {
	                    ocrBackupCheckResultSet.setStatus(3);
	                    ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6016",
	                            true, new String[] {node, cmdSpec})));
	                    Trace.out("The output of " + cmdSpec +
	                                        " has changed\n " + valText);
	                    return false;
	                }
	                locCal1 = Calendar.getInstance();
	                locCal1.setTime(locDate1);
	    
	                if ((locCal1.compareTo(locCal0) > 0) && (strBckLoc.length > 3)) {
	                    locCal0 = locCal1;
	                    ocrbackuploc = strBckLoc[3];
	                    // validNodeForBck always holds exactly one node at index 0, the holder of
	                    // the newest backup so far.
	                    validNodeForBck.remove(0);
	                    validNodeForBck.add(0, strBckLoc[0]);
	                }
	            }
	        }
	        else {
	            Trace.out("Skkiping ocr backup location check");
	            return true;
	        }
        }
        // A non-ASM location that exists on the holding node but fails the second pathExists check
        // is treated as a file and replaced by its parent directory. For example,
        // /u01/bkp/backup00.ocr becomes /u01/bkp, so the space check measures the directory.
        if(VerificationUtil.isStringGood(ocrbackuploc)) {
            if (!VerificationUtil.isASMPath(ocrbackuploc)) {
                /* If the location is a file, use its
                 * parent directory instead
                 */
                String nodearr[] = {validNodeForBck.get(0)};
                if (VerificationUtil.pathExists(nodearr,
                                                ocrbackuploc,
                                                0,
                                                new Vector(),
                                                new Vector()) &&
                    !VerificationUtil.pathExists(nodearr,
                                                 ocrbackuploc,
                                                 1,
                                                 new Vector(),
                                                 new Vector())) {
                    Trace.out("The OCR backup location is a file (" +
                              ocrbackuploc +
                              ") Getting parent directory of this file for location to return.");
                    String parentDir =
                        new File(ocrbackuploc).getParent();
                    Trace.out("Retrieved OCR backup location as (" +
                              parentDir + ")");
                    if (VerificationUtil.isStringGood(parentDir)) {
                        ocrbackuploc = parentDir;
                    }
                } else {
                    Trace.out("The OCR backup location " +
                              ocrbackuploc +
                              " either does not exists or is a directory");
                }
            } else {
                Trace.out("The OCR backup location " +
                          ocrbackuploc +
                          " is found to be on ASM, returning ASM disk group");
                // For an ASM location only the part before the first colon is kept, so
                // +DATA:/bkp/b1 becomes +DATA. A colon at position 0 is left alone.
                if (ocrbackuploc.indexOf(":") > 0) {
                    ocrbackuploc =
                            ocrbackuploc.substring(0, ocrbackuploc.indexOf(":"));
                    Trace.out("The OCR backup location is on disk group " +
                              ocrbackuploc);
                }
            }
            Trace.out("Retrieved the backup location as "+ocrbackuploc);
            ocrBckList.add(0, ocrbackuploc);
        }
        else {
            ocrBackupCheckResultSet.setStatus(3);
            ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("6016",
                    true, new String[] {node, cmdSpec})));
            ocrBackupCheckResultSet.addErrorDescription(new ErrorDescription(ocrBackupCheckResultSet.getResult(node).
                                                                             getExecutionErrorDetails()));
            Trace.out("Failed to retrieve the OCR backup location");
            Trace.out("Command " + cmdSpec + " failed with Error "+errText);
        }
        return skipOcrBackup;
    }

    /**
     * On each node, reads the active-version key from the registry dump under the CRS home. A node
     * passes when an ORATEXT line gives a non-empty value and fails otherwise. In collection mode,
     * the full dump of the first passing node is added once.
     */
    private void performOCRDumpCheck(String crsHome, String[] nodeList, ResultSet resultSet) {
        ReportUtil.println(LSEP + s_gMsgBundle.getMessage("6010", false));

        /**
         * The CRS active version is read from the OCR dump on each node.
         */
        boolean ocrDumpCollected = false;
        for (String node: nodeList) {
            String activeVersion = null;

            Result result = new Result(node);
            String versionKey = "SYSTEM.version.activeversion";
            StringBuffer ocrKeyValue =
                VerificationUtil.getKeyValueFromOCRDump(crsHome, versionKey, result);
            // The result is added to the set before its status is final and added again after, so
            // the set always holds an entry for the node, even when the dump returns nothing.
            resultSet.addResult(node, result);
            if ((ocrKeyValue != null && ocrKeyValue.length() > 0)
                && (result.getStatus() == 1)) {

                String lineByLine[] =
                    VerificationUtil.string2strArr(ocrKeyValue.toString(), LINE_SEPARATOR);
                // ORATEXT    : 12.1.0.2.0
                Pattern p = Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
                // Only the first matching line counts. For the shown sample, group 4 is
                // 12.1.0.2.0.
                for (String outputLine: lineByLine) {
                    Matcher m = p.matcher(outputLine);
                    if (m.matches()) {
                        activeVersion = m.group(4);
                        break;
                    }
                }
            }
            if (!VerificationUtil.isStringGood(activeVersion)) {
                Trace.out("Failed to retrieve the CRS version using OCRDUMP");
                result.setStatus(VERIFICATION_FAIL);
                resultSet.addResult(node, result);
                continue;
            }
            Trace.out(5, "The CRS release version retrieved using OCR dump is " +
                      activeVersion);
            result.setStatus(1);
            s_gMsgBundle.getMessage("11603", false);
            resultSet.addResult(node, result);
            // The flag is set after the first attempt even if the collection fails, so the dump is
            // never requested from a second node.
            if (!ocrDumpCollected && isCollectionMode()) {

                CollectionResultSet<List<CollectionElement>> ocrDumpRS = ClusterwareUtil.collectOCRDump(node);
                if(ocrDumpRS.getOverallStatus().equals(OverallStatus.SUCCESSFUL)){
                    try {
                        resultSet.addCollectionElements(ocrDumpRS.getCollectedClusterwideValue());
                    }catch(ClusterwideCollectionUnavailableException e) {
                        Trace.out("Exception occured while collecting OCR dump: " + e);
                    }
                }
                ocrDumpCollected = true; // Only do this once
            }
        }//End for every node

        // Report global status
        if (resultSet.allSuccess())
            ReportUtil.println(LSEP + s_gMsgBundle.getMessage("6011", false));
        else
            ReportUtil.println(LSEP + s_gMsgBundle.getMessage("6012", false));

    }

    @Override
    public CollectionGroup getCollectionGroup(){
        return CollectionGroup.OCR_COLLECTION;
    }

    /**
     * Asks cvuhelper whether the location is on supported storage and returns true only when the
     * helper reports a status other than 1 or 2. Launch failures, exit value 2 and empty output
     * are recorded on the task's m_resultSet. The helper's verdicts are recorded on the resultSet
     * parameter, which the caller merges.
     */
    private boolean isValidStorage(String[] nodeList, String ocrLocation, ResultSet resultSet) {
        int isSupported = VERIFICATION_FAIL;
        String[] args = { OCR_VALID_STORAGE_HELPER, ocrLocation };
        String[] env = null;
        CVUHelperExec helperExec = null;
        try {
            helperExec = CVUHelperUtil.runCVUHelper(args, env);
        } catch (CVUHelperException e) {
            Trace.out("cvuhelper couldn't be executed");
            String errMsg = s_gMsgBundle.getMessage("1003", true, new String[] {"cvuhelper"}) + LSEP + e.getMessage();
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
            m_resultSet.addErrorDescription(nodeList, errorDesc);
            ReportUtil.printError(errMsg);
            return false;
        }
        // Exit value 2 from the helper process is a failed run, not a verdict about the storage,
        // so the command string and error text are reported as message 1003.
        if (helperExec.getExitValue() == 2) {
            Trace.out("cvuhelper failed to execute");
            String errMsg = s_gMsgBundle.getMessage("1003", true, new String[] {helperExec.getCommandString()}) + LSEP + helperExec.getErrorString();
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
            m_resultSet.addErrorDescription(nodeList, errorDesc);
            ReportUtil.printError(errMsg);
            return false;
        }
        String[] output = helperExec.getOutput();
        boolean displayError = true;
        if (output.length != 0) {
            // Take action depending on the status of the command execution

            String outputStr = helperExec.getOutputString();
            Trace.out(outputStr);
            // Status 2 leaves isSupported at VERIFICATION_FAIL, which records status 3 and the
            // invalid-storage message. Status 1 maps to OPERATION_FAIL and records
            // VERIFICATION_FAIL with the helper error appended. Any other value, such as 0, maps
            // to OPERATION_SUCC and success for all nodes.
            int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
            if (status == 2) {
                Trace.out("error during cvu helper execution");
                CVUHelperUtil.fetchError(output);
                if ("unknown".equalsIgnoreCase(helperExec.getErrorString())) {
                    // Don't display any error.
                    displayError = false;
                }
            } else if (status == 1) {
                isSupported = OPERATION_FAIL;
            } else {
                isSupported = OPERATION_SUCC;
            }
            switch (isSupported) {
            case OPERATION_SUCC:
                resultSet.addResult(nodeList, 1);
                Trace.out(" OCR location " + ocrLocation + " is on valid Storage.");
                String errMsg = s_msgBundle.getMessage("10034", false, new String[] { ocrLocation });
                ReportUtil.sureprintln(errMsg);
                return true;
            case OPERATION_FAIL:
                Trace.out(" Unable to check vaidity of OCR location storage type.");
                resultSet.addResult(nodeList, VERIFICATION_FAIL);
                errMsg = s_msgBundle.getMessage("10031", true, new String[] { ocrLocation });
                if (displayError) {
                    errMsg = errMsg + LSEP + helperExec.getErrorString();
                }
                ReportUtil.printError(errMsg);
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                resultSet.addErrorDescription(nodeList, errorDesc);
                return false;
            case VERIFICATION_FAIL:
                resultSet.addResult(nodeList, 3);
                Trace.out(" OCR location " + ocrLocation + " is on invalid Storage.");
                errMsg = s_msgBundle.getMessage("10031", true, new String[] { ocrLocation });
                ReportUtil.printError(errMsg);
                errorDesc = new ErrorDescription(errMsg);
                resultSet.addErrorDescription(nodeList, errorDesc);
                return false;
            default:
                return false;
            }
        }

        // Reached only when the helper produced no output lines; the error text is appended when
        // it is non-empty.
        Trace.out("cvuhelper failed to produce output");
        String errMsg = s_gMsgBundle.getMessage("1003", true, new String[] {helperExec.getCommandString()});
        String errStr = helperExec.getErrorString();
        if (errStr != null && errStr.length() != 0) {
            errMsg = errMsg + LSEP + helperExec.getErrorString();
        }
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
        m_resultSet.addErrorDescription(nodeList, errorDesc);
        ReportUtil.printError(errMsg);
        return false;
    }

    /**
     * ASM locations pass without any check. Other locations are passed to VerifyStorage.isShared
     * with the vote-disk file type and the given release. The result is 1 when shared and 3 when
     * not. StorageException or MultiNodeException gives message 4172 with VERIFICATION_FAIL on
     * every node.
     */
    private void performOCRSharednessCheck(String[] nodeList, String ocrLocation,
                                           ResultSet resultSet, String release) {
        if (VerificationUtil.isASMPath(ocrLocation)) {
            // OCR on ASM. No need to do shared'ness check.
            resultSet.addResult(nodeList, 1);
            return;
        }
        ReportUtil.sureprintln(LSEP
                + s_msgBundle.getMessage("4166", false, new String[] {ocrLocation}) + LSEP);
        // Shared or Not ?
        VerifyStorage checkPathSt = new VerifyStorage();
        try {
            if (checkPathSt.isShared(ocrLocation, nodeList,
                                     OracleFileType.RAC_OCR_VDISK, release)) {
                String mesg = s_msgBundle.getMessage("4167", false, new String[] {ocrLocation});
                ReportUtil.sureprintln(mesg + LSEP);
                resultSet.addResult(nodeList, 1);
            } else {
                String mesg = s_msgBundle.getMessage("4168", true, new String[] {ocrLocation});
                ErrorDescription errorDesc = new ErrorDescription(mesg);
                resultSet.addErrorDescription(errorDesc);
                resultSet.addResult(nodeList, 3);
                ReportUtil.printError(mesg + LSEP);
            }
            return;
        } catch (StorageException e) {
            Trace.out(e);
            String mesg = s_msgBundle.getMessage("4172", true, new String[] {ocrLocation});
            if (e.getMessage() != null) {
                mesg = mesg + LSEP + e.getMessage();
            }
            ErrorDescription errorDesc = new ErrorDescription(mesg);
            resultSet.addErrorDescription(errorDesc);
            resultSet.addResult(nodeList, VERIFICATION_FAIL);
            ReportUtil.printError(mesg + LSEP);
            return;
        } catch (MultiNodeException e) {
            Trace.out(e);
            String mesg = s_msgBundle.getMessage("4172", true, new String[] {ocrLocation});
            if (e.getMessage() != null) {
                mesg = mesg + LSEP + e.getMessage();
            }
            ErrorDescription errorDesc = new ErrorDescription(mesg);
            resultSet.addErrorDescription(errorDesc);
            resultSet.addResult(nodeList, VERIFICATION_FAIL);
            ReportUtil.printError(mesg + LSEP);
            return;
        }
    }

    /**
     * Starts every valid node at status 1 and lets later failures add to that. Non-ASM locations
     * get owner, group and permission checks on Unix or an existence check on Windows. ASM
     * locations get a per-node lookup in the disk-group table.
     */
    private void performOCRConfigurationChecks(String[] validNodeArr, String ocrConfigLocation,
                                               String[] ocrLocations, ResultSet ocrConfigCheckResultSet,
                                               Hashtable<String, 
                                               List<ASMDiskGroup>> asmDiskGroupHT) {
        List<String> fileList = new ArrayList<String>();
        ocrConfigCheckResultSet.addResult(validNodeArr, 1);
        for (String ocrLocation: ocrLocations) {
            if (ocrLocation != null && !VerificationUtil.isASMPath(ocrLocation)) {
                fileList.add(ocrLocation);
            }
            // OCR locations on ASM get no permission checks here.
        }
        Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfo = 
            new Hashtable<String, Hashtable<String,FileInfo>>();
        // File details for every non-ASM location are fetched in one call. If that call fails
        // entirely, every node is marked failed and the routine returns before any location,
        // including ASM ones, is checked.
        if (s_unix && fileList.size() > 0) {
            GlobalExecution globalExec = new GlobalExecution();
            ResultSet fileInfoResultSet = new ResultSet();
            boolean fileInfoResult = globalExec.getFileInfo(validNodeArr, fileList, fileInfoResultSet);
            Trace.out("After calling globalExec.getFileInfo() ... ");
            if ((!fileInfoResult)) {
                // All the Execution failed

                ReportUtil.printError(s_msgBundle.getMessage("4160", false));
                fileInfoResultSet.addResult(validNodeArr, VERIFICATION_FAIL);
                ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
                fileInfoResultSet.addErrorDescription(errDesc);
                Trace.out("add resultset info to this tasks resultset");
                ocrConfigCheckResultSet.addResultSetData(fileInfoResultSet);
                return;
            }

            Hashtable fileInforResultTable = fileInfoResultSet.getResultTable();
            for (String node: validNodeArr) {
                Result result = (Result) fileInforResultTable.get(node);
                // A successful node result carries, as element 0, a table from path to FileInfo.
                // Nodes without one are left out of nodeFileInfo, and checkFileAttributes reports
                // them with message 4160.
                if (result != null && result.getStatus() == 1) {
                    // get the file info of the node
                    Hashtable<String, FileInfo> nodeFileList = 
                        (Hashtable<String, FileInfo>) result.getResultInfoSet().elementAt(0);
                    nodeFileInfo.put(node, nodeFileList);
                }
            }
        }
        for (String ocrLocation: ocrLocations) {
            if (ocrLocation != null && !VerificationUtil.isASMPath(ocrLocation)) {
                ReportUtil.sureprintln(LSEP
                        +s_msgBundle.getMessage("4176", false,
                                new String[] {ocrLocation}));
                String refPermission = null;
                String refGroup = null;
                String refOwner = null;
                // In an upgrade all three references stay null, so checkFileAttributes makes no
                // comparisons and only reports failed file status or missing file details.
                if (!m_upgrade) {
                    refPermission = VDMUtil.getDefaultOcrPermissions();
                    refGroup= VerificationUtil.getOraInventoryGroup();
                    refOwner= VDMUtil.getDefaultOcrOwner();
                }
                boolean failed = false;
                if (s_unix) {
                    Hashtable<String, CollectionElement> collectionElementHT=new Hashtable<String, CollectionElement>();
                    for (String node: validNodeArr) {
                        String elementName="OCR Disk [" + ocrLocation + "]";
                        String elementDesc="OCR Disk";
                        CollectionElement collectionElement = new CollectionElement(elementName,
                                                                                    null,
                                                                                    null,
                                                                                    null,
                                                                                    elementDesc,1); //baseline
                        ocrConfigCheckResultSet.addCollectionElement(collectionElement);
                        collectionElementHT.put(node,collectionElement);
                    }
                    Hashtable<String, List<String>> failedOcrNodes = 
                        checkFileAttributes(validNodeArr, ocrLocation, nodeFileInfo,
                                            refOwner, refGroup, refPermission,
                                            ocrConfigCheckResultSet, true,collectionElementHT);
                    // Each node returned by checkFileAttributes is printed with its errors joined
                    // by semicolons and gets status 3. An empty map prints the pass message 4177.
                    if (failedOcrNodes.keySet().size() != 0) {
                        // Report the ones who failed
                        failed = true;
                        String mesg = s_msgBundle.getMessage("4178", true,
                            new String[]{ocrLocation});
                        ReportUtil.printError(mesg);
                        ReportUtil.sureprintNodelist(
                                failedOcrNodes.keySet().
                                       toArray(new String[0]));
                        for(String node: failedOcrNodes.keySet()) {
                            List<String> failedNodeErrors =
                                failedOcrNodes.get(node);
                            ReportUtil.sureprintln(LSEP + "\t"+node+":" +
                                    VerificationUtil.strCollection2String(failedNodeErrors, ";"));
                            ocrConfigCheckResultSet.addResult(node, 3);
                        }
                    }
                } else {
                    // On Windows the only check is that TypeFinder can build a storage instance. A
                    // failure marks every valid node with status 3.
                    try {
                        new TypeFinder().getStorageInstance(ocrLocation);
                    } catch (StorageException e1) {
                        Trace.out("StorageException encountered: " + e1);
                        failed = true;
                        String mesg = s_msgBundle.getMessage("4178", true,
                            new String[]{ocrLocation}) + LSEP + e1.getMessage();
                        ReportUtil.printError(mesg);
                        ReportUtil.sureprintNodelist(validNodeArr);
                        for(String node: validNodeArr) {
                            ReportUtil.sureprintln(LSEP
                                    + "\t"+node+":" +
                                    VerificationUtil.strArr2List(validNodeArr, ";"));
                            ocrConfigCheckResultSet.addResult(node, 3);
                            for (String error: validNodeArr) {
                                ocrConfigCheckResultSet.
                                    addErrorDescription(node,
                                                        new ErrorDescription(error));
                            }
                        }
                    }
                }
                if (!failed) {
                    String mesg = s_msgBundle.getMessage("4177", false,
                        new String[] {ocrLocation});
                    ReportUtil.sureprintln(LSEP + mesg + LSEP);
                }
            } else {
                /*
                 * ASM Based OCR configuration - check availability of diskgroups
                 * for OCR Location
                 */
                Vector<String> dgUnavailNodes = new Vector<String>();
                // Every node gets a baseline element expecting available. A node passes if any of
                // its disk groups equals +name, ignoring case, or starts the location as +name/,
                // where case matters. For example, +DATA/ocr/reg matches group DATA. A node
                // missing from the table always fails.
                for(String node: validNodeArr){
                    /* baseline collection */
                    CollectionElement ocrDGElement = new CollectionElement(s_gMsgBundle.getMessage("11605",
                                                                                            false,
                                                                                            new String[]{ocrLocation}),
                                                                                            "available",
                                                                                            "available",
                                                                                            null,
                                                                                            s_gMsgBundle.getMessage("11606",false),1);

                    ocrConfigCheckResultSet.addCollectionElement(node, ocrDGElement);
                    List<ASMDiskGroup> dgl = asmDiskGroupHT.get(node);
                    boolean founddg = false;
                    if(dgl != null && dgl.size() > 0) {
                        for(ASMDiskGroup dg1: dgl ) {
                            if(ocrLocation.equalsIgnoreCase("+" + dg1.getName())
                               || ocrLocation.startsWith("+" + dg1.getName() + "/")) {
                                    founddg = true;                                    
                            }
                        }
                    }
                    if(!founddg) {
                        // Unavailable disk groups during an upgrade make the whole task FATAL.
                        if(m_globalContext.isUpgrade()) {
                            Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                            setSeverity(SeverityType.FATAL);
                        }
                        ErrorDescription errDesc = new ErrorDescription(s_gMsgBundle.getMessage("2071",
                                                                                                true, 
                                                                                                new String[]{ocrLocation, node}));
                        ocrConfigCheckResultSet.addResult(node, 3);
                        ocrConfigCheckResultSet.addErrorDescription(node, errDesc);
                        /* baseline */
                        ocrDGElement.setValue("not available");
                        ocrDGElement.setStatus(3);
                        ocrDGElement.addErrorDescription(errDesc);
                        dgUnavailNodes.add(node);
                    }                    
                }
                // Failing nodes are listed under message 2070; when none fail, 4196 reports the
                // location's disk group as available everywhere.
                if (dgUnavailNodes.size() > 0){
                   ReportUtil.printError(LSEP + s_gMsgBundle.getMessage("2070", true, new String[]{ocrLocation}) + LSEP);
                   ReportUtil.sureprintNodelist(dgUnavailNodes);
                }
                else {
                  ReportUtil.sureprintln(LSEP
                            + s_msgBundle.getMessage("4196", false, new String[] {ocrLocation})
                            + LSEP);
                }
            }
        }
    }

    /**
     * Builds the file details from the already collected data for each node rather than running a
     * new command. It then compares owner, group and permissions against the VDMUtil defaults and
     * the inventory group. Failing nodes get status 3 with each error string, and if none fail all
     * nodes get status 1.
     */
    private void performOCRLocCheck(String[] validNodeArr,String ocrConfigLocation,
                                    CollectionResultSet<OCRInfo> collectionResult,
                                    ResultSet ocrConfigCheckResultSet,
                                    Hashtable<String, CollectionElement>
                                                                    ocrLocCollectionElementHT) {
        List<String> fileList = new ArrayList<String>();
        fileList.add(ocrConfigLocation);
        Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfo = 
                                  new Hashtable<String,
                                                Hashtable<String, FileInfo>
                                  >();
        HashMap<String,CollectionResult<OCRInfo>> ocrHash = null;
        OCRInfo ocrInfo = null;
        ocrHash = collectionResult.getNodeCollectionResults();
        for (String node : validNodeArr){
            CollectionResult<OCRInfo> ocrResult = ocrHash.get(node);
            try {
                // A node whose collected value cannot be read gets VERIFICATION_FAIL and message
                // 1108. It is also left out of nodeFileInfo, so checkFileAttributes adds message
                // 4160 for it as well.
                ocrInfo = ocrResult.getCollectedValue();
                Hashtable<String, FileInfo> nodeFileList = 
                                                new Hashtable<String, FileInfo>();
                nodeFileList.put(ocrConfigLocation, ocrInfo.getFileDetails());
                nodeFileInfo.put(node, nodeFileList);
            } catch (CollectionValueUnavailableException ex) {
                Trace.out("Failed to look up collection in node " + node);
                String msgErr = s_gMsgBundle.getMessage("1108",
                                                        true,
                                                        new String[]{node});
                msgErr += LSEP + ex.getMessage();
                ErrorDescription errorDesc =
                                        new ErrorDescription(ex.getMessage());
                ocrConfigCheckResultSet.addErrorDescription(node, errorDesc);
                ocrConfigCheckResultSet.addResult(node, VERIFICATION_FAIL);
                ReportUtil.printError(msgErr);
            }
        }
        Trace.out("Checking ocr.loc attributes");
        /*baseline collection*/
        Hashtable<String, CollectionElement> collectionElementHT=new Hashtable<String, CollectionElement>();
        // The same reference permission is stored as the expected value of each node's element and
        // passed to checkFileAttributes for the comparison.
        String refPermissions = VDMUtil.getDefaultOcrLocPermissions();
        for (String node: validNodeArr) {
          CollectionElement collectionElement = new CollectionElement("ocr.loc",
                                                                      null,
                                                                      refPermissions,
                                                                      null,
                                                                      "ocr.loc",1);
          collectionElementHT.put(node,collectionElement);
        }
        /*nodeFileInfo loaded from collect */
        Hashtable<String, List<String>> failedOcrLocNodes = 
            checkFileAttributes(validNodeArr, ocrConfigLocation, nodeFileInfo,
                                VDMUtil.getDefaultOcrLocOwner(),
                                VerificationUtil.getOraInventoryGroup(),
                                refPermissions, ocrConfigCheckResultSet, false,collectionElementHT);
        if (failedOcrLocNodes.keySet().size() != 0) {
            // Report the ones who failed
            String mesg = s_msgBundle.getMessage("4175", true,
                new String[]{ocrConfigLocation});
            ReportUtil.printError(mesg);
            ReportUtil.sureprintNodelist(
                    failedOcrLocNodes.keySet().
                           toArray(new String[0]));
            for(String node: failedOcrLocNodes.keySet()) {
                List<String> failedNodeErrors =
                    failedOcrLocNodes.get(node);
                ReportUtil.sureprintln(LSEP + "\t"+node+":" +
                        VerificationUtil.strCollection2String(failedNodeErrors, ";"));
                ocrConfigCheckResultSet.addResult(node, 3);
                for (String error: failedNodeErrors) {
                    ocrConfigCheckResultSet.
                        addErrorDescription(node, new ErrorDescription(error));
                }
            }
        } else {
            ocrConfigCheckResultSet.addResult(validNodeArr, 1);
            // Just report the status.
            String mesg = s_msgBundle.getMessage("4174", false,
                new String[] {ocrConfigLocation});
            ReportUtil.sureprintln(LSEP + mesg + LSEP);
        }
    }

    /**
     * Builds, for each node, an element with Owner, Group and Permission children and compares the
     * node's FileInfo for location against the references. Null or empty references are skipped.
     * Returns a map from each failing node to its error strings; an empty map means every node
     * passed. Nodes without file details fail with message 4160, but no status is added for them
     * here, so the caller has to add it.
     */
    private Hashtable<String, List<String>> 
                 checkFileAttributes(String[] validNodeArr, String location,
                                     Hashtable<String,
                                               Hashtable<String, FileInfo>>
                                                          nodeFileInfoTable,
                                     String refOwner, String refGroup,
                                     String refPermissions,
                                     ResultSet resultSet, 
                                     boolean isOcrLocation,
                                     Hashtable<String, CollectionElement>
                                                                ocrLocCollectionElementHT) {
        Hashtable<String,List<String>> failedNodes = new Hashtable<String,List<String>>();
        List<String> nodeErrors = null;
        for (String node: validNodeArr) {
            /*baseline collection */
            CollectionElement collectionElement = ocrLocCollectionElementHT.get(node);
            CollectionElement ownerCollectionElement=new CollectionElement("Owner",
                                                                           null,
                                                                           null,
                                                                           null,
                                                                           "Owner",1);
            CollectionElement groupCollectionElement=new CollectionElement("Group",
                                                                           null,
                                                                           null,
                                                                           null,
                                                                           "Group",1);
            CollectionElement permissionsCollectionElement=new CollectionElement("Permission",
                                                                                 null,
                                                                                 null,
                                                                                 null,
                                                                                 "Permission",1);
            collectionElement.addChild(ownerCollectionElement);
            collectionElement.addChild(groupCollectionElement);
            collectionElement.addChild(permissionsCollectionElement);
            /*baseline*/
            if(s_unix) resultSet.addCollectionElement(node,collectionElement);
            // The expected text lists only the references that are non-null. For example, a null
            // owner, group oinstall and permissions 0640 give "Group=oinstall; Permissions=0640".
            String referenceValue = null;
            if (refOwner != null) {
                referenceValue = "Owner="+refOwner;
                ownerCollectionElement.setExpectedValue(refOwner);
            }
            if (refGroup != null) {
                if (referenceValue != null) {
                    referenceValue += "; Group="+refGroup;
                } else {
                    referenceValue = "Group="+refGroup;
                }
                groupCollectionElement.setExpectedValue(refGroup);
            }
            if (refPermissions != null) {
                if (referenceValue != null) {
                    referenceValue += "; Permissions="+refPermissions;
                } else {
                    referenceValue = "Permissions="+refPermissions;
                }
                permissionsCollectionElement.setExpectedValue(refPermissions);
            }
            collectionElement.setExpectedValue(referenceValue);
            nodeErrors = new ArrayList<String>();
            Hashtable<String,FileInfo> nodeFileList = nodeFileInfoTable.get(node);
            if (nodeFileList != null) {
                boolean nodeFailed = false;
                FileInfo nodeFileInfo = nodeFileList.get(location);
                if (FILE_STATUS_FAILED.equals(nodeFileInfo.getStatus())) {
                    resultSet.addResult(node, 3);
                    ErrorDescription error = new ErrorDescription(nodeFileInfo.getErrorString());
                    resultSet.addErrorDescription(node, error);
                    nodeErrors.add(nodeFileInfo.getErrorString());
                    failedNodes.put(node,nodeErrors);
                    nodeFailed = true;
                    collectionElement.setStatus(3);
                    collectionElement.addErrorDescription(error);
                    ownerCollectionElement.setStatus(3);
                    ownerCollectionElement.addErrorDescription(error);
                    groupCollectionElement.setStatus(3);
                    groupCollectionElement.addErrorDescription(error);
                    permissionsCollectionElement.setStatus(3);
                    permissionsCollectionElement.addErrorDescription(error);
                }
                else {
                    collectionElement.setValue("Owner="+nodeFileInfo.getFileOwner()+
                                               "; Group="+nodeFileInfo.getFileGroup()+
                                               "; Permissions="+nodeFileInfo.getFilePermissions());
                    ownerCollectionElement.setValue(nodeFileInfo.getFileOwner()!=null?
                                                    nodeFileInfo.getFileOwner():"N/A");
                    groupCollectionElement.setValue(nodeFileInfo.getFileGroup()!=null?
                                                    nodeFileInfo.getFileGroup():"N/A");
                    permissionsCollectionElement.setValue(nodeFileInfo.getFilePermissions()!=null?
                                                          nodeFileInfo.getFilePermissions():"N/A");
                    // Owner and group are compared ignoring case, and a mismatch records the
                    // reference and the actual value in message 2031 or 2032.
                    if (refOwner != null && refOwner.length() > 0) {
                        if (!nodeFileInfo.getFileOwner().equalsIgnoreCase(refOwner)) {
                            resultSet.addResult(node, 3);
                            String errorMessage = s_gMsgBundle.getMessage("2031", 
                                                                          true, 
                                                                          new String[]{
                                nodeFileInfo.getFileName(), 
                                node, 
                                refOwner, 
                                nodeFileInfo.getFileOwner()
                                });
                            ErrorDescription error = new ErrorDescription(errorMessage);
                            resultSet.addErrorDescription(node, error);
                            nodeErrors.add(errorMessage);
                            nodeFailed = true;
                            collectionElement.setStatus(3);
                            collectionElement.addErrorDescription(error);
                            ownerCollectionElement.setStatus(3);
                            ownerCollectionElement.addErrorDescription(error);
                        }
                    }
                    if (refGroup != null && refGroup.length() > 0) {
                        if (!nodeFileInfo.getFileGroup().equalsIgnoreCase(refGroup)){
                            resultSet.addResult(node, 3);
                            String errorMessage = s_gMsgBundle.getMessage("2032", 
                                                                          true, 
                                                                          new String[]{
                                    nodeFileInfo.getFileName(), 
                                    node, 
                                    refGroup, 
                                    nodeFileInfo.getFileGroup()
                                    });
                            ErrorDescription error = new ErrorDescription(errorMessage);
                            resultSet.addErrorDescription(node, error);
                            nodeErrors.add(errorMessage);
                            nodeFailed = true;
                            collectionElement.setStatus(3);
                            collectionElement.addErrorDescription(error);
                            groupCollectionElement.setStatus(3);
                            groupCollectionElement.addErrorDescription(error);
                        }
                    }
                    if (refPermissions != null && refPermissions.length() > 0) {
                        // Permissions are compared as octal numbers, so 640 and 0640 both parse to
                        // 416 and count as equal.
                        if (!(Integer.parseInt(refPermissions, 8) == Integer
                                .parseInt(nodeFileInfo.getFilePermissions(), 8))) {
                            resultSet.addResult(node, 3);
                            String errorMessage = s_gMsgBundle.getMessage(
                                    "2033", true, new String[] {
                                            nodeFileInfo.getFileName(),
                                            node,
                                            refPermissions,
                                            nodeFileInfo.getFilePermissions() });
                            ErrorDescription error = new ErrorDescription(errorMessage);
                            resultSet.addErrorDescription(node, error);
                            nodeErrors.add(errorMessage);
                            nodeFailed = true;
                            collectionElement.setStatus(3);
                            collectionElement.addErrorDescription(error);
                            permissionsCollectionElement.setStatus(3);
                            permissionsCollectionElement.addErrorDescription(error);
                        }
                    }
                    if (nodeFailed) {
                       failedNodes.put(node,nodeErrors);
                    }
                }
            }
            else {
                // No file information for this node
                String error = s_msgBundle.getMessage("4160", false);
                nodeErrors.add(error);
                failedNodes.put(node, nodeErrors);
                ErrorDescription errorDesc = new ErrorDescription(error);
                /*baseline*/
             collectionElement.setStatus(VERIFICATION_FAIL);
             collectionElement.addErrorDescription(errorDesc);
             ownerCollectionElement.setStatus(VERIFICATION_FAIL);
             ownerCollectionElement.addErrorDescription(errorDesc);
             groupCollectionElement.setStatus(VERIFICATION_FAIL);
             groupCollectionElement.addErrorDescription(errorDesc);
             permissionsCollectionElement.setStatus(VERIFICATION_FAIL);
             permissionsCollectionElement.addErrorDescription(errorDesc);                              
            }
        }
        // Each node's error list is a fresh ArrayList, so the lists returned for different nodes
        // are independent.
        return failedNodes;
    }


    /**
     *
     * @param nodeList
     * @param activeCRSVer
     * @param ocrCheckResultSet
     */
    private void performOcrcheckBasedChecks(String[] nodeList, String activeCRSVer,
            ResultSet ocrCheckResultSet) {
        // Runs ocrcheck on the nodes and groups the reported values by value into node lists. The
        // checks then run in order: one ID, one version equal to the VDM default, one total space,
        // and one integrity value of True. Each failing check records its errors, fails all nodes
        // and returns before the next one, except the integrity check, which has nothing after it.
        GlobalExecution globalExec = new GlobalExecution();
        Hashtable versionTable = new Hashtable();
        Hashtable idTable = new Hashtable();
        Hashtable totalSpaceTable = new Hashtable();
        Hashtable integrityTable = new Hashtable();
        Hashtable deviceTable = new Hashtable();
        Vector<String> failNodeVect = new Vector<String>();
        Vector<String> succNodeVect = new Vector<String>();

        boolean ocrCheckResult;

        // On Unix with an active version after 11.2, ocrcheck runs with root credentials from
        // RootAutomationUtility. If root automation is not configured, or verification throws,
        // every node fails with the exception message.
        if (s_unix && VerificationUtil.isVersionPost(activeCRSVer, "11.2")) {
            // run 'ocrcheck' with root credentials
            try {
                m_rootCreds = RootAutomationUtility.getRootExecutionInfo();
                ocrCheckResult = globalExec.checkOCRIntegrity(
                        nodeList, m_rootCreds, m_defaultTimeout, ocrCheckResultSet);
            } catch (RootAutomationNotConfiguredException re) {
                ocrCheckResultSet.addResult(nodeList, VERIFICATION_FAIL);
                ErrorDescription errDesc = new ErrorDescription(re.getMessage());
                ocrCheckResultSet.addErrorDescription(errDesc);
                ReportUtil.sureprintln(re.getMessage());
                return;
            } catch (VerificationException ve) {
                ocrCheckResultSet.addResult(nodeList, VERIFICATION_FAIL);
                ErrorDescription errDesc = new ErrorDescription(ve.getMessage());
                ocrCheckResultSet.addErrorDescription(errDesc);
                ReportUtil.sureprintln(ve.getMessage());
                return;
            }
        } else {
            ocrCheckResult
                    = globalExec.checkOCRIntegrity(nodeList, ocrCheckResultSet);
        }

        Trace.out("\n>>>> TaskOCRIntegrity:: Upload ocrCheckResultSet >>>>\n");
        m_resultSet.addResultSetData(ocrCheckResultSet);
        Trace.out("TaskOCRIntegrity: After calling checkOCRIntegrity() ... ");

        // Get the result summary and process
        if (ocrCheckResult && ocrCheckResultSet.anySuccess()) {
            Hashtable t = ocrCheckResultSet.getResultTable();
            Enumeration e = t.keys();

            succNodeVect.clear();
            failNodeVect.clear();
            while (e.hasMoreElements()) {
                String node = (String) e.nextElement();

                Result result = (Result) t.get(node);

                Vector<String> devStat = null;

                String val = null;
                // A usable node result has status 1 and at least three info elements; the third is
                // the key-to-value table. Any other node is listed as failed with message 7597.
                if (result.getStatus() == 1
                        && result.getResultInfoSet().size() > 2) {
                    Trace.out("Checking 'ocrcheck'output for node: '" + node + "'");
                    succNodeVect.add(node);
                    Hashtable rt = (Hashtable) result.getResultInfoSet().get(2);
                    Enumeration e_rt = rt.keys();
                    while (e_rt.hasMoreElements()) {
                        String key = (String) e_rt.nextElement();

                        if (OCR_DEVICESTATUS.equalsIgnoreCase(key)) {
                            devStat = (Vector) rt.get(key);
                                    Trace.out("\t"+key + "==>"+ VerificationUtil.strVect2List(devStat));
                        } else {
                            val = (String) rt.get(key);
                            Trace.out("\t"+key + "==>"+ val);
                        }

                        if (OCR_VERSION.equalsIgnoreCase(key)) {
                            VerificationUtil.updateResultMap(versionTable, val, node);
                        } else if (OCR_TOTAL_SPACE.equalsIgnoreCase(key)) {
                            VerificationUtil.updateResultMap(
                                    totalSpaceTable,  val, node);
                        } else if (OCR_ID.equalsIgnoreCase(key)) {
                            VerificationUtil.updateResultMap(idTable, val, node);
                        } else if (OCR_INTEGRITY.equalsIgnoreCase(key)) {
                            VerificationUtil.updateResultMap(integrityTable, val,node);
                        } else if (OCR_DEVICESTATUS.equalsIgnoreCase(key)
                                   && devStat.size() > 0) {
                            for (int i = 0; i < devStat.size(); i++) {
                                VerificationUtil.updateResultMap( deviceTable,
                                                                  devStat.elementAt(i),
                                                                  node);
                            }
                        }

                    }//while (e_rt.hasMoreElements())

                } else {
                    failNodeVect.add(node);
                    Trace.out("OCR details couldn't be obtained from node: '" + node + "'");
                }
            }//while (e.hasMoreElements())

            if (failNodeVect.size() == 0) {
                Trace.out("'ocrcheck' successfully run on all the nodes");

            } else {
                //report which node failed
                Trace.out("Failure in running 'ocrcheck' on the nodes: "
                          + VerificationUtil.strVect2List(failNodeVect));
                ReportUtil.printError(s_msgBundle.getMessage("4044", false));
                ReportUtil.sureprintNodelist(failNodeVect);
                String[] tempArr = null;
                String[] invalidNodeArr = (String[]) failNodeVect.toArray(tempArr =
                                              new String[failNodeVect.size()]);
                if (invalidNodeArr != null && invalidNodeArr.length != 0) {
                    this.m_resultSet.addResult(invalidNodeArr, VERIFICATION_FAIL);
                    for (int i = 0; i < invalidNodeArr.length; i++) {
                        String node = invalidNodeArr[i];
                        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7597", true, new String[] {node}), s_msgBundle, "7597");
                        m_resultSet.addErrorDescription(node, errDesc);
                    }
                }

                if (succNodeVect.size() == 0) {
                    m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    return;
                }
                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                ReportUtil.sureprintNodelist(succNodeVect);
            }

            Trace.out("Result of OCR Integrity check for nodes: "
                      + VerificationUtil.strVect2List(succNodeVect) + " >>>>>>");

            if (deviceTable.size() != 0) {
                Task previousTaskReference = null;
                // The task reference is switched to this task while the warning is printed and
                // restored afterwards, so that the warning lines are attributed to this task.
                previousTaskReference = ReportUtil.setTaskReference(this);
                String warnMsg = s_msgBundle.getMessage("4213", false);
                ReportUtil.printWarning(warnMsg);
                if (ReportUtil.isVerbose()) {
                    ReportUtil.reportFormatPrintln(warnMsg);
                }

                e = deviceTable.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String devMsg = key;
                    ReportUtil.sureprintln(devMsg);
                    if (ReportUtil.isVerbose()) {
                        ReportUtil.reportFormatPrintln(devMsg);
                    }
                }
                ReportUtil.setTaskReference(previousTaskReference);
            }

            Trace.out("idTable.size() = " + idTable.size());

            // check all nodes have the same id.
            if (idTable.size() == 1) {
                Trace.out("Same ID ('"
                          + (String) idTable.keys().nextElement()
                          + "') obtained from all the nodes");
                ReportUtil.sureprintln(s_msgBundle.getMessage("4204", false));
            } else if (idTable.size() != 0) {
                // Atleast one result
                ReportUtil.printError(s_msgBundle.getMessage("4046", true) + LSEP);
                ErrorDescription errDesc = new ErrorDescription("4046", s_msgBundle);
                m_resultSet.addErrorDescription(errDesc);

                e = idTable.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String nodeListStr =
                        VerificationUtil.strVect2List((Vector) idTable.get(key));
                    String errMsg = s_msgBundle.getMessage("4047", false,
                                           new String[]{key, nodeListStr});
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    ReportUtil.sureprintln(errMsg);
                }
                m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                return;
            }
            ReportUtil.sureprintln(LSEP +
                                   s_msgBundle.getMessage("4201", false));

            // Version check ...
            String correctVersion = VDMUtil.getDefaultOCRVersion();
            // Exactly one version must equal VDMUtil's default. An empty version table also falls
            // into the mismatch branch and fails all nodes with message 4049.
            if (versionTable.size() == 1) {
                // OK only one test needs to happen
                String versionFound = (String) versionTable.keys().nextElement();
                Trace.out("Same Version ('" + versionFound
                          + "') obtained from for all the nodes");
                if (versionFound.equalsIgnoreCase(correctVersion) == false) {
                    // incorrect version found.
                    String errMsg =
                        s_msgBundle.getMessage("4048", true,
                                           new String[]{versionFound,
                                                        correctVersion});
                    Trace.out(
                    "Incorrect Version of OCR found for all the nodes"
                    + " (versionFound=" +  versionFound + " ; correctVersion="
                    + correctVersion);
                    ReportUtil.printError(errMsg);
                    m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    ErrorDescription errDesc = new ErrorDescription(errMsg,
                                                                    s_msgBundle,
                                                                    "4048");
                    m_resultSet.addErrorDescription(errDesc);
                    return;
                } else {
                    // Correct version found
                    Trace.out("Correct Version of OCR ('" + versionFound
                              + "') found for all the nodes");
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4202",
                                               false, new String[]{versionFound}));
                }
            } else { // more than one version of OCR found
                ReportUtil.printError(s_msgBundle.getMessage("4049", true) + LSEP);
                ErrorDescription errDesc = new ErrorDescription("4049", s_msgBundle);
                m_resultSet.addErrorDescription(errDesc);

                e = versionTable.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String nodeListStr =
                        VerificationUtil.strVect2List((Vector) versionTable.get(key));
                    if (key.equalsIgnoreCase(correctVersion)) {
                        ReportUtil.sureprintln(
                            s_msgBundle.getMessage("4050", false,
                                new String[] {key, nodeListStr}));
                    } else {
                        String ocrErrMsg =
                            s_msgBundle.getMessage("4051", false,
                                new String[] {key, nodeListStr});
                        ReportUtil.sureprintln(ocrErrMsg);
                        m_resultSet.addErrorDescription(new ErrorDescription(ocrErrMsg));
                    }
                }
                m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                return;
            }

            // Check for total space on all nodes ...
            if (totalSpaceTable.size() == 1) {
                String totalSpaceFound =
                    (String) totalSpaceTable.keys().nextElement();
                Trace.out("Same total space ('" + totalSpaceFound
                          + "') obtained from for all the nodes");
                ReportUtil.sureprintln(LSEP +
                           s_msgBundle.getMessage("4205", false));
            } else {
                ReportUtil.printError(s_msgBundle.getMessage("4052", true) + LSEP);
                e = totalSpaceTable.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    String nodeListStr =
                        VerificationUtil.strVect2List( (Vector)
                                                                 totalSpaceTable.
                                                                     get(key));
                    String spaceErrMsg =
                        s_msgBundle.getMessage("4053", false, new String[] {
                                               key, nodeListStr});
                    ReportUtil.sureprintln(spaceErrMsg);
                    m_resultSet.addErrorDescription(new ErrorDescription(spaceErrMsg));
                }
                m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                return;
            }


            // Check status of integrity on all nodes
            if (integrityTable.size() == 1) {
                String key = (String) integrityTable.keys().nextElement();
                boolean validIntegrity = key.equalsIgnoreCase(OCR_INTEGRITY_TRUE);
                if (!validIntegrity) {
                    ReportUtil.printError(s_msgBundle.getMessage("4055", true) + LSEP);
                    ErrorDescription errDesc = new ErrorDescription("4055", s_msgBundle);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
                    return;
                } else {
                    // the OCR integrity passed
                    ReportUtil.sureprintln(s_msgBundle.getMessage("4206", false));
                }
            } else {
                // More than 1 different sets of integrity of OCR
                ReportUtil.printError(s_msgBundle.getMessage("4056", true));
                ErrorDescription errDesc = new ErrorDescription("4056", s_msgBundle);
                m_resultSet.addErrorDescription(errDesc);

                e = integrityTable.keys();
                while (e.hasMoreElements()) {
                    String key = (String) e.nextElement();
                    Vector keyVal = (Vector) integrityTable.get(key);
                    String nodeListStr = VerificationUtil.strVect2List(keyVal);
                    if (key.equalsIgnoreCase(OCR_INTEGRITY_TRUE)) {
                        ReportUtil.sureprintln(
                                s_msgBundle.getMessage("4057", false,new String[]{nodeListStr}));
                    } else if (key.equalsIgnoreCase(OCR_INTEGRITY_FALSE)) {
                        String ocrIntegErr =
                            s_msgBundle.getMessage("4058", false,
                                new String[] {nodeListStr});
                        ReportUtil.sureprintln(ocrIntegErr);
                        m_resultSet.addErrorDescription(new ErrorDescription(ocrIntegErr));
                    }
                }

                m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
            }//else
        }else {
            ReportUtil.printError(s_msgBundle.getMessage("4043", false) + LSEP);
            m_resultSet.addResult(nodeList, VERIFICATION_FAIL);
            ErrorDescription errDesc = new ErrorDescription("4043", s_msgBundle);
            m_resultSet.addErrorDescription(errDesc);
            for (int i = 0; i < nodeList.length; i++) {
                String node = nodeList[i];
                errDesc =
                    new ErrorDescription(s_msgBundle.getMessage("7597", true,
                                                  new String[] {node}),
                                         s_msgBundle, "7597");
                m_resultSet.addErrorDescription(node, errDesc);
            }
        }
    }

    /**
     * Reads the registry locations known to the local node through the helper and compares them
     * with each node's collected ocr.loc contents in both directions. Differences are reported
     * with message 1106 one way and 1107 the other, each with VERIFICATION_FAIL. A node passes
     * only when both comparisons come back empty.
     */
    private void performOcrLocationContent(String[] nodeList,
                                           CollectionResultSet<OCRInfo> collectionResult,
                                           ResultSet resultSet) {
        Result result = new Result(m_localNode);
        List<String> locs = CVUHelperUtil.getOCRLocations(result);
        String[] extraLocations = null;
        String[] lackLocations = null;
        Trace.out("After read ocr locations");
        // If the local lookup fails, every listed node fails with the lookup's errors, because
        // there is no reference to compare against.
        if(result.getStatus() != 1){
            resultSet.addResult(nodeList, VERIFICATION_FAIL);
            List<VerificationError> errList = result.getErrors();
            for (VerificationError err: errList){
                resultSet.addErrorDescription(nodeList, (ErrorDescription)err);
            }

            return;
        }
        OCRInfo ori = new OCRInfo(locs);
        Trace.out("Locs: " + ori.toString());
        HashMap<String,CollectionResult<OCRInfo>> ocrHash = null;
        ocrHash = collectionResult.getNodeCollectionResults();
        for (String node : nodeList){
            CollectionResult<OCRInfo> ocrResult = ocrHash.get(node);
            try {
                OCRInfo ocrInfo = ocrResult.getCollectedValue();
                extraLocations = ori.compareContent(ocrInfo);
                lackLocations = ocrInfo.compareContent(ori);
                if(extraLocations.length > 0){
                    String extras = Arrays.toString(extraLocations);
                    Trace.out("ocr.loc file is not the same across the nodes " + node + " locs: " + extras);
                    String msgErr = s_gMsgBundle.getMessage("1106",
                                                            true,
                                                            new String[]{node,extras});
                    ErrorDescription errorDesc =
                                    new ErrorDescription(msgErr);
                    resultSet.addErrorDescription(node, errorDesc);
                    resultSet.addResult(node, VERIFICATION_FAIL);
                    ReportUtil.printError(msgErr);
                }
                if (lackLocations.length > 0){
                    String lacks = Arrays.toString(lackLocations);
                    Trace.out("ocr.loc file is not the same across the nodes " + node + " locs: " + lacks);
                    String msgErr = s_gMsgBundle.getMessage("1107",
                                                            true,
                                                            new String[]{node,lacks});
                    ErrorDescription errorDesc =
                                    new ErrorDescription(msgErr);
                    resultSet.addErrorDescription(node, errorDesc);
                    resultSet.addResult(node, VERIFICATION_FAIL);
                    ReportUtil.printError(msgErr);
                }
                if (lackLocations.length  == 0 &&
                    extraLocations.length == 0){
                      Trace.out("ocr.loc file is the same in node " + node);
                      resultSet.addResult(node, 1);
                      String msg = s_gMsgBundle.getMessage("1109",
                                                           false,
                                                           new String[]{node});
                      ReportUtil.sureprintln(LSEP + msg);
                }
            }
            catch (CollectionValueUnavailableException ex) {
                Trace.out("Failed to look up collection in node " + node);
                String msgErr = s_gMsgBundle.getMessage("1108",
                                                        true,
                                                        new String[]{node});
                msgErr += LSEP + ex.getMessage();
                ErrorDescription errorDesc =
                                        new ErrorDescription(ex.getMessage());
                resultSet.addErrorDescription(node, errorDesc);
                resultSet.addResult(node, VERIFICATION_FAIL);
                ReportUtil.printError(msgErr);
            }
        }
    }

    @Override
    public String getDefaultElementName(){
        // Element name and description for reports come from message bundle entries 4424 and 4475.
        return s_msgBundle.getMessage("4424", false);
    }

    @Override
    public String getDefaultDescription(){
        return s_msgBundle.getMessage("4475", false);
    }

    @Override
    public String toString() {
        // Only the node list is included in the text.
        StringBuffer sb = new StringBuffer();
        sb.append("    NodeList: " +
                  VerificationUtil.strArr2List(m_nodeList));
        return sb.toString();   
    }
    /*
     *
     * @param rolling set the rolling status .
     */
    public void setRolling(boolean rolling){
        m_rolling = rolling;
    }
    /*
     *
     * @param upgrade  set the upgrade status .
     */
    public void setUpgrade(boolean upgrade) {
        m_upgrade = upgrade;
    }

    /**
     * init overwrites this with the requested release from the global context.
     */
    public void setDestinationVersion(String destinationVersion) {
        m_destinationVersion = destinationVersion;
    }

    /**
     * There is no setter to clear the flag, so once set it stays on for the life of the task.
     */
    public void setAddNode(){
        m_isAddNode = true;
    }
}
