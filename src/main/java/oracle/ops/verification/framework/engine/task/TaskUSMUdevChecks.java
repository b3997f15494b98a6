package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.USMDevInfo;
import oracle.ops.verification.framework.storage.USMDevInfoException;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * TaskUSMUdevChecks checks the UDEV settings/entries against required
 * permissons/group/owner for USM devices, OCR, voting disks and ASM disks.
 */

public class TaskUSMUdevChecks extends Task {
    // keyword to signify what this check is for
    private enum StorageEntity {
        USM, OCR, VDISK, ASM
    };

    private String m_owner = null;

    private String m_group = null;

    private String m_perms = null;

    private StorageEntity m_stEntity = StorageEntity.USM;

    // the locations (or disk paths) to run the UDEV checks for
    private String[] m_UdevCheckPaths = new String[0];

    // this gets set if the location is on a disk(not NFS) and is set to the
    // corresponding filesystem
    private String[] m_UdevCheckFileSystems = new String[0];

    // UDEV keywords NOT supported by CVU. This would be better a fully
    // supportable tag list to help capture supported UDEV rules but there is
    // no good way to tell the usage of such tags w/out digging all the way to
    // the bottom of the tag usage documentation.
    private List<String> m_UnsupportedUDEVKeywords = new ArrayList<String>(Arrays.asList("ID_SERIAL_RAW",
            "ID_SERIAL", "ID_SERIAL_SHORT", "ID_WWN", "ID_WWN_VENDOR_EXTENSION", "ID_WWN_WITH_EXTENSION",
            "ID_SCSI_SERIAL", "PROGRAM"));

    // Number of UDEV(device) entries to process at a time
    private static final int UDEV_CHUNK_SIZE = 10;

    private HashMap<String, StorageInfo> fileSystemtoStInfo = new HashMap<String, StorageInfo>();

    private HashMap<String, String> diskPathtoFileSystem = new HashMap<String, String>();

    private List<String> validatedUdevPath = new ArrayList<String>();

    // This contains device names from the location paths BUT also
    // the device names for the file system paths.
    List<String> udevPathsList = new ArrayList<String>();

    private String m_stEntityString = s_msgBundle.getMessage("9803", false);

    private boolean m_hdrPrinted = false;

    private static final String TAG_USMDEV = "USMDEV";

    private static final String STRING_CSS_USER = "CSS_USER";

    /**
     * Constructs a TaskUSMUdevChecks from a task context
     * 
     * @param ctx
     *            a VerificationTaskContext object containing information for
     *            this UDEV checks task
     */
    public TaskUSMUdevChecks(VerificationTaskContext ctx) {
	super(ctx);
    }

    /**
     * This method is the implementation of the init interface defined by task
     * framework. This is called once by framework.
     */
    @Override
    protected void init() {
	ExecutableInfo execInfo = m_ctx.getExecInfo();
	for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
	    String argName = arg.getArgName();
	    String argVal = arg.getArgVal(true);

	    if ("ENTITY".equals(argName)) {
		// valueOf throws IllegalArgumentException for any ENTITY value that is not one of the enum
		// names, so the value must match exactly in upper case.
		m_stEntity = StorageEntity.valueOf(argVal);
	    } else {
		Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
	    }
	}

	// The entity switch also sets the display string used in every report heading for this task.
	switch (m_stEntity) {
	case OCR:
	    setOCRUDevCheck();
	    break;
	case USM:
	    setUSMUDevCheck();
	    break;
	case VDISK:
	    setVDiskUDevCheck();
	    break;
	case ASM:
	    setASMDiskUDevCheck();
	    break;
	}
    }

    /**
     * This is the implementation of the isTaskApplicable interface defined by
     * task framework.
     * 
     * @return true if the task is applicable, false otherwise
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException {
	if (VerificationUtil.isUDEVSupported()) {
	    // Voting disk udev checks are skipped for an upgrade that is not rolling.
	    if (m_stEntity == StorageEntity.VDISK && m_globalContext.isUpgrade() && !m_globalContext.isRolling()) {
		Trace.out("Udev check being skipped for voting locations. This is an upgrade scenario"
			+ " with not rolling.");
		return false;
	    }
		
	    return true;
	}
	return false;
    }

    /**
     * Constructs a TaskUSMUdevChecks instance
     * 
     * @param nodeList
     *            The nodes to run the UDEV on
     * 
     */
    public TaskUSMUdevChecks(String[] nodeList) {
	this(nodeList, null, 1);
    }

    /**
     * Constructs a TaskUSMUdevChecks instance
     * 
     * @param nodeList
     *            The nodes to run the UDEV on
     * @param multiTaskHandler
     *            The MultiTaskHandler to call if we delegate to other tasks.
     * 
     */
    public TaskUSMUdevChecks(String[] nodeList, MultiTaskHandler multiTaskHandler) {
	this(nodeList, multiTaskHandler, 1);
    }

    /**
     * Constructs a TaskUSMUdevChecks instance
     * 
     * @param nodeList
     *            The nodes to run the UDEV on
     * @param multiTaskHandler
     *            The MultiTaskHandler to call when this task finishes.
     * @param actionOnCompletion
     *            The action to take on completion of this task
     */
    public TaskUSMUdevChecks(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
	super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * This is the implementation of the performTask interface defined by task
     * framework.
     * 
     * Sets up and runs the UDEV checks for this entity.
     * 
     * @return true if the task is successful, false otherwise
     */
    public boolean performTask() {
	Trace.out("Performing udev checks for USM ");

	ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5191", false, new String[] { m_stEntityString }));
	performUdevChecks();

	// Success requires every node result to succeed; a warning status (3 or 4) makes the task
	// report failure.
	if (m_resultSet.allSuccess()) {
	    Trace.out("ResultSet shows alll Success");

	    ReportUtil.printResult(s_msgBundle.getMessage("5178", false, new String[] { m_stEntityString }));
	    ReportUtil.sureblankln();
	    return true;
	}

	Trace.out("ResultSet shows at least one failure");
	ReportUtil.printResult(s_msgBundle.getMessage("5179", false, new String[] { m_stEntityString }));
	ReportUtil.sureblankln();
	return false;
    }

    /**
     * Performs the Udev checks for the storage entity
     */
    private void performUdevChecks() {
	Trace.out(2, "Entry");
	if (!getStorageAttributes()) {
	    Trace.out("Failed to get storage attributes. Cannot proceed with Udev attributes checks.");

	    ReportUtil.printError(s_msgBundle.getMessage("9806", true));
	    m_resultSet.addResult(m_nodeList, 2);
	    return;
	}

	// get UDEV settings for each node
	ClusterInfo ci = null;
	VoteDiskInfo[] vdiskArr = null;
	String[] ocrLocations = null;
	List<String> pathList = new ArrayList<String>();
	List<String> fileSystemList = new ArrayList<String>();
	StorageInfo stInfo = null;
	String voteLoc = null;
	String ocrLoc = null;
	String fileSystem = null;
	String savFileSystem = null;
	int i = 0;

	if (isOCRUDevCheck()) {
	    Trace.out("Doing OCRUdevCheck");

	    // do a check of OCR headers for supported storage type/location
	    ResultSet resultSet = new ResultSet();
	    ocrLocations = VerificationUtil.getOCRLocations(
		    VerificationUtil.getCRSActiveVersionObj(), resultSet);
	    for (i = 0; i < ocrLocations.length; i++) {
		ocrLoc = ocrLocations[i];
		Trace.out("OCR location Path " + i + " = " + ocrLoc);

		// ASM-resident OCR locations are left out here; only file-system or device locations are
		// resolved.
		if (ocrLoc != null && !VerificationUtil.isASMPath(ocrLoc)) {

		    // get the storage information on this potential OCR location
		    // but care about early exceptions on whether the storage
		    // path is valid at all or has other issues which should be
		    // captured during OCR access checks
		    try {
			stInfo = new TypeFinder().getStorageInstance(ocrLoc);
			fileSystem = ocrLoc;
		    } catch (StorageException e) {
			// skip this location
			Trace
				.out("StorageException attempting to get storage type for: "
					+ ocrLoc);
			// A location whose type cannot be found is skipped quietly; access checks elsewhere
			// are expected to report it.
			continue;
		    }
		    // get the disk path if location resides on a file system
		    while (stInfo.getType() == 5) {

			// get the output of the df(filesystem) command
			sTaskFreeSpace sTask = new sTaskFreeSpace();
			Command[] cmdArray = new Command[1];
			ResultSet freeSpcRsltSet = new ResultSet();
			String cmd = sTask.getCommand(ocrLoc);
			cmdArray[0] = new RunGenericCommand(m_localNode, cmd);
			GlobalHandler gHndlr = new GlobalHandler();
			gHndlr.submit(cmdArray, 0, freeSpcRsltSet);
			Result result = null;
			Hashtable t = freeSpcRsltSet.getResultTable();
			Enumeration e = t.keys();
			// If no node's df result succeeds, the file system stays "UNKNOWN", and the next
			// TypeFinder lookup on that name decides whether resolving continues.
			fileSystem = "UNKNOWN";
			while (e.hasMoreElements()) {
			    String node = (String) e.nextElement();
			    result = (Result) t.get(node);
			    if (result.getStatus() == 1) {
				String cmdOut = VerificationUtil
					.fetchVerificationValue((String) result
						.getResultInfoSet()
						.firstElement());
				// Now we need to parse the output to get the File
				// system information.
				fileSystem = sTask.getData(cmdOut, 0);
				Trace.out("Parsing ocrLoc: " + ocrLoc
					+ " to: " + fileSystem);
			    }
			}

			// if last file system is not equal to this file system,
			// then save this file system and go get more info
			if (savFileSystem == null) {
			    savFileSystem = fileSystem;
			} else {
			    if (fileSystem.contentEquals(savFileSystem)) {
				// same file system as before, stop resolving
				break;
			    }
			    savFileSystem = fileSystem;
			}

			// now that we have the file system that we are
			// using for this location, lets get the disk
			// information for this file system
			try {
			    stInfo = new TypeFinder()
				    .getStorageInstance(fileSystem);
			} catch (StorageException se) {
			    Trace
				    .out("StorageException getting storage type for: "
					    + fileSystem);
			    break;
			}
		    }

		    // only add this path to the list to check if its
		    // corresponding storage info on the path(disk) is that it
		    // resides on a disk and not oracle cluster file system
		    // (OCFS) or NFS.
		    if (stInfo.getType() == 1) {
			pathList.add(ocrLoc);
			fileSystemList.add(fileSystem);
			// The device path maps back to the user-visible location, so reports can show
			// "location(device)" and a device is skipped once its location has passed.
			diskPathtoFileSystem.put(stInfo.getPath(), ocrLoc);
			Trace
				.out("diskPathtoFileSystem:\n hashmap<string:devPath,string:userPath>:'"
					+ diskPathtoFileSystem + "'");
			// The file system and the location both map to the same StorageInfo, so the wildcard
			// check in reportUdevCheckResult can find the backing device from either key.
			fileSystemtoStInfo.put(fileSystem, stInfo);

			// if the filesystem is no equal to the ocrLoc path,
			// just add both the disk and ocrLoc path together
			// remember we are using both as a key for sorting
			// duplicates out of the UDEV list. This prevents
			// checking the same thing more than once.
			if (!fileSystem.contentEquals(ocrLoc)) {
			    // have we processed this ocrLoc before?
			    if (fileSystemtoStInfo.containsKey(ocrLoc)) {
				StorageInfo storedStInfo = fileSystemtoStInfo
					.get(ocrLoc);

				Trace
					.out("Processing two storage info objects referring to the same location: "
						+ "\nStInfo(1): '"
						+ stInfo.toString()
						+ "'\nStInfo(2): '"
						+ storedStInfo.toString() + "'");
			    } else {
				fileSystemtoStInfo.put(ocrLoc, stInfo);
			    }
			}
		    }
		}
	    }
	} else if (isVDiskUDevCheck()) {
	    Trace.out("Doing VDiskUdevCheck");

	    // perform the check of storage for this node
	    String crsHome = VerificationUtil.getCRSHome();
	    if (crsHome == null) {
		String errMsg = s_msgBundle.getMessage("5301", true);
		ErrorDescription errorDesc = new ErrorDescription(errMsg);
		m_resultSet.addResult(m_nodeList, 2);
		m_resultSet.addErrorDescription(m_nodeList, errorDesc);
		ReportUtil.printError(errMsg);
		return;
	    }
	    Trace.out("crshome obtained is :" + crsHome);

	    try {
		boolean votingDiskListObtained = false;
		boolean isBigCluster = m_nodeMgr.isBigCluster();
		// On a big cluster, an active rim node reads the voting disk list from the first node in
		// the list rather than from local cluster info.
		if (isBigCluster && m_nodeMgr.isActiveRimNode(m_localNode)) {
		    vdiskArr = VerificationUtil.getVoteDiskListFromNode(
			    crsHome, m_nodeList[0]);
		    votingDiskListObtained = true;
		    Trace.out("obtained vote disk list from hub");
		}

		if (!votingDiskListObtained) {
		    ci = new ClusterInfo(VerificationUtil.getCRSHome());
		    vdiskArr = ci.getVoteDiskLocations(VerificationUtil
			    .getCRSActiveVersionObj());
		}

	    } catch (ClusterInfoException cie) {
		Trace.out("ClusterInfoException trying to get voting disk locations");
		ReportUtil.printError(s_msgBundle.getMessage("5197", true)
			+ cie.getMessage());
		m_resultSet.addResult(m_nodeList, 2);
		return;
	    } catch (VerificationException ve) {
		m_resultSet.addResult(m_localNode, 2);
		ErrorDescription errDesc = new ErrorDescription(ve
			.getMessage());
		m_resultSet.addErrorDescription(errDesc);
		Trace.out("verificaiton failed :" + errDesc.getErrorMessage());
		ReportUtil.printError(errDesc.getErrorMessage());
		return;
	    }
	    Trace.out("No of Voting disks found = " + vdiskArr.length);

	    // do a check of vote disks for supported storage type/location
	    for (i = 0; i < vdiskArr.length; i++) {
		Trace.out("Voting Disk Path " + i + " = " + vdiskArr[i].getPath());

		// Only voting disks for which isASMPath does not return 1 are checked here.
		if (vdiskArr[i].isASMPath() != 1) {
		    voteLoc = vdiskArr[i].getPath();

		    // get the storage information on this potential voting disk
		    // location but care about early exceptions on whether the
		    // storage path is valid at all or has other issues which
		    // should be captured during CSS access checks
		    try {
			stInfo = new TypeFinder().getStorageInstance(voteLoc);
			fileSystem = voteLoc;
		    } catch (StorageException e) {
			// skip this location
			Trace
				.out("StorageException attempting to get storage type for: "
					+ voteLoc);
			continue;
		    }
		    // get the disk path if location resides on a file system
		    while (stInfo.getType() == 5) {

			// get the output of the df(filesystem) command
			sTaskFreeSpace sTask = new sTaskFreeSpace();
			Command[] cmdArray = new Command[1];
			ResultSet freeSpcRsltSet = new ResultSet();
			String cmd = sTask.getCommand(voteLoc);
			cmdArray[0] = new RunGenericCommand(m_localNode, cmd);
			GlobalHandler gHndlr = new GlobalHandler();
			gHndlr.submit(cmdArray, 0, freeSpcRsltSet);
			Result result = null;
			Hashtable t = freeSpcRsltSet.getResultTable();
			Enumeration e = t.keys();
			fileSystem = "UNKNOWN";
			while (e.hasMoreElements()) {
			    String node = (String) e.nextElement();
			    result = (Result) t.get(node);
			    if (result.getStatus() == 1) {
				String cmdOut = VerificationUtil
					.fetchVerificationValue((String) result
						.getResultInfoSet()
						.firstElement());
				// Now we need to parse the output to get the File
				// system information.
				fileSystem = sTask.getData(cmdOut, 0);
				Trace.out("Parsing VoteLoc: " + voteLoc
					+ " to: " + fileSystem);
			    }
			}

			// if last file system is not equal to this file system,
			// then save this file system and go get more info
			if (savFileSystem == null) {
			    savFileSystem = fileSystem;
			} else {
			    if (fileSystem.contentEquals(savFileSystem)) {
				// same file system as before, stop resolving
				break;
			    }
			    savFileSystem = fileSystem;
			}

			// now that we have the file system that we are
			// using for this location, lets get the disk
			// information for this file system
			try {
			    stInfo = new TypeFinder()
				    .getStorageInstance(fileSystem);
			} catch (StorageException se) {
			    Trace
				    .out("StorageException getting storage type for: "
					    + fileSystem);
			    break;
			}
		    }

		    // only add this path to the list to check if its
		    // corresponding storage info on the path(disk) is that it
		    // resides on a disk and not oracle cluster file system
		    // (OCFS) or NFS.
		    if (stInfo.getType() == 1) {
			pathList.add(voteLoc);
			fileSystemList.add(fileSystem);
			diskPathtoFileSystem.put(stInfo.getPath(), voteLoc);
			Trace
				.out("diskPathtoFileSystem:\n hashmap<string:devPath,string:userPath>:'"
					+ diskPathtoFileSystem + "'");
			fileSystemtoStInfo.put(fileSystem, stInfo);

			// if the filesystem is no equal to the voteLoc path,
			// just add both the disk and votLoc path together
			// remember we are using both as a key for sorting
			// duplicates out of the UDEV list. This prevents
			// checking the same thing more than once.
			if (!fileSystem.contentEquals(voteLoc)) {
			    // have we processed this voteLoc before?
			    if (fileSystemtoStInfo.containsKey(voteLoc)) {
				StorageInfo storedStInfo = fileSystemtoStInfo
					.get(voteLoc);

				Trace
					.out("Processing two storage info objects referring to the same location: "
						+ "\nStInfo(1): '"
						+ stInfo.toString()
						+ "'\nStInfo(2): '"
						+ storedStInfo.toString() + "'");
			    } else {
				fileSystemtoStInfo.put(voteLoc, stInfo);
			    }
			}
		    }
		}
	    }
	} else if (isASMDiskUDevCheck()) {
	    // Only the paths given through setUdevCheckPaths are examined for ASM; with none set,
	    // nothing is added and the check passes as empty.
	    if (m_UdevCheckPaths != null) {
		Trace.out("Doing ASMDiskUdevCheck");

		for (i = 0; i < m_UdevCheckPaths.length; i++) {
		    Trace.out("Disk Path " + i + " = " + m_UdevCheckPaths[i]);

		    // get the storage information on this potential ASM disk
		    // but care about early exceptions on whether the storage
		    // path is valid at all or has other issues which should be
		    // captured during CRS access checks
		    try {
			stInfo = new TypeFinder()
				.getStorageInstance(m_UdevCheckPaths[i]);
		    } catch (StorageException e) {
			// skip this location
			continue;
		    }
		    fileSystem = m_UdevCheckPaths[i];
		    // get the disk path if location resides on a file system
		    while (stInfo.getType() == 5) {

			// get the output of the df(filesystem) command
			sTaskFreeSpace sTask = new sTaskFreeSpace();
			Command[] cmdArray = new Command[1];
			ResultSet freeSpcRsltSet = new ResultSet();
			String cmd = sTask.getCommand(m_UdevCheckPaths[i]);
			cmdArray[0] = new RunGenericCommand(m_localNode, cmd);
			GlobalHandler gHndlr = new GlobalHandler();
			gHndlr.submit(cmdArray, 0, freeSpcRsltSet);
			Result result = null;
			Hashtable t = freeSpcRsltSet.getResultTable();
			Enumeration e = t.keys();
			fileSystem = "UNKNOWN";
			while (e.hasMoreElements()) {
			    String node = (String) e.nextElement();
			    result = (Result) t.get(node);
			    if (result.getStatus() == 1) {
				String cmdOut = VerificationUtil
					.fetchVerificationValue((String) result
						.getResultInfoSet()
						.firstElement());
				// Now we need to parse the output to get the File
				// system information.
				fileSystem = sTask.getData(cmdOut, 0);
				Trace.out("Parsing Disk location: "
					+ m_UdevCheckPaths[i] + " to: "
					+ fileSystem);
			    }
			}

			// if last file system is not equal to this file system,
			// then save this file system and go get more info
			if (savFileSystem == null) {
			    savFileSystem = fileSystem;
			} else {
			    if (fileSystem.contentEquals(savFileSystem)) {
				// same file system as before, stop resolving
				break;
			    }
			    savFileSystem = fileSystem;
			}

			// now that we have the file system that we are
			// using for this location, lets get the disk
			// information for this file system
			try {
			    stInfo = new TypeFinder()
				    .getStorageInstance(fileSystem);
			} catch (StorageException se) {
			    Trace
				    .out("StorageException getting storage type for: "
					    + fileSystem);
			    break;
			}
		    }

		    // only add this path to the list to check if its
		    // corresponding storage info on the path(disk) is that it
		    // resides on a disk and not oracle cluster file system
		    // (OCFS) or NFS.
		    if (stInfo.getType() == 1) {
			Trace.out("Using path: '" + m_UdevCheckPaths[i]
				+ "' for UDEV check");
			pathList.add(m_UdevCheckPaths[i]);
			fileSystemList.add(fileSystem);
			diskPathtoFileSystem.put(stInfo.getPath(),
				m_UdevCheckPaths[i]);
			Trace
				.out("diskPathtoFileSystem:\n hashmap<string:devPath,string:userPath>:'"
					+ diskPathtoFileSystem + "'");
			fileSystemtoStInfo.put(fileSystem, stInfo);

			// if the filesystem is no equal to the
			// m_UdevCheckPaths[i] path, just add both the disk and
			// the path together remember we are using both as a
			// key for sorting duplicates out of the UDEV list.
			// This prevents checking the same thing more than once.
			if (!fileSystem.contentEquals(m_UdevCheckPaths[i])) {
			    // have we processed this path before?
			    if (fileSystemtoStInfo.containsKey(m_UdevCheckPaths[i])) {
				StorageInfo storedStInfo = fileSystemtoStInfo
					.get(m_UdevCheckPaths[i]);

				Trace
					.out("Processing two storage info objects referring to the same location: "
						+ "\nStInfo(1): '"
						+ stInfo.toString()
						+ "'\nStInfo(2): '"
						+ storedStInfo.toString() + "'");
			    } else {
				fileSystemtoStInfo.put(m_UdevCheckPaths[i],
					stInfo);
			    }
			} else {
			    // also check the device name of this disk
			    Trace.out("Adding device path: '" + stInfo.getName()
				    + "' to the pathList for fileSystem: '" + fileSystem + "'");
			    pathList.add(stInfo.getName());
			}
		    }
		}
	    }
	}

	Trace.out("pathList: '" + pathList + "'");

	// Exclude the entities that have a name beginning with "/dev/mapper"
	// or "/dev/mpath".
	Vector<String> nonMapperDevs = new Vector<String>();
	// Multipath and device-mapper names are excluded; both patterns allow repeated slashes, such
	// as "//dev//mapper/x".
	for (int j = 0; j < pathList.size(); j++) {
	    if (!pathList.get(j).matches("^/+dev/+mapper\\S*")
		    && !pathList.get(j).matches("^/+dev/+mpath\\S*")) {
		nonMapperDevs.add(pathList.get(j));
	    }
	}

	m_UdevCheckPaths = (String[]) nonMapperDevs.toArray(new String[nonMapperDevs.size()]);
	// The file system list keeps one entry per accepted location and is not filtered for mapper
	// names.
	m_UdevCheckFileSystems = (String[]) fileSystemList.toArray(new String[fileSystemList
		.size()]);

	if (m_UdevCheckPaths.length == 0) {
	    if (Trace.isLevelEnabled(5)) {
		Trace.out("m_UdevCheckPaths is empty!!");
	    }

	    // lets not have an empty list of disk paths fail the verification.
	    m_resultSet.addResult(m_nodeList, 1);
	    return;
	}

	// get USMDevInfo's
	ResultSet udevResultSet = new ResultSet();
	getUdevAttributes(m_nodeList, udevResultSet);
	m_resultSet.addResultSetData(udevResultSet);

	// if the udevResultSet is not full of results, then lets not even bother
	// processing at all
	if (udevResultSet.anySuccess()) {
	    // USM goes through the one-argument report, which returns at once on a null path; the
	    // other entities report per path after their disk locations are filtered.
	    if (isUSMUDevCheck()) {

		// generate the report and build up the m_resultSet eventData
		reportUdevCheckResult(udevResultSet);
	    } else {
		// verify that the location resides on a disk
		if (isAnyLocationOnDisk()) {

		    // generate the report and build up the m_resultSet eventData
		    reportUdevPathCheckResult(udevResultSet);
		}
	    }
	}
    }

    /**
     * Obtained the storage attributes for this device entity.
     * 
     * @return <code>true</code> if we succeed in obtaining the storage
     *         attributes for the device.
     *         <code>false</code> otherwise (also null attributes)
     */
    private boolean getStorageAttributes() {
	switch (m_stEntity) {
	case OCR:
	    m_owner = VerificationUtil.getOCROwner();
	    m_group = getOCRGroup();
	    m_perms = VerificationUtil.getOCRPermissions();
	    break;
	case USM:
	    m_owner = VerificationUtil.getUSMDeviceOwner();
	    try {
		// For USM the expected group is the ASM admin group; failing to read it ends the check.
		m_group = VerificationUtil.getASMAdminGroup(null);
	    } catch (CVUException ce) {
		Trace.out("Exception occured while getting ASM admin group ::"
			+ ce.getMessage());
		ReportUtil.printError(ce.getMessage());
		return false;
	    }

	    m_perms = getUSMDevPerms();
	    break;
	case VDISK:
	    m_owner = getVDiskOwner();
	    m_group = getVDiskGroup();
	    m_perms = VerificationUtil.getVDiskPermissions();
	    break;
	case ASM:
	    m_owner = getASMDiskOwner();
	    m_group = getASMDiskGroup();
	    m_perms = getASMDiskPermissions();
	    break;
	}

	// Any missing expected attribute aborts the whole check with status 2, because the comparison
	// would have nothing to check against.
	if (m_owner == null || m_group == null || m_perms == null) {
	    return false;
	}

	return true;
    }

    /**
     * Generate a report for all the node results. This includes obtaining the
     * shared location attrib information and comparing against the expected
     * results to see how they match up.
     * 
     * @param resultSet
     *            The result to process
     */
    private void reportUdevCheckResult(ResultSet resultSet) {
	reportUdevCheckResult(resultSet, null);
    }

    /**
     * Generate a report for all the node results. This includes obtaining the
     * shared location attrib information and comparing against the expected
     * results to see how they match up. Only the given path is reported on.
     * 
     * @param resultSet
     *            The result to process
     * @param path2Check
     *            The path to report on. If <code>null</code> nothing is
     *            reported.
     */
    private void reportUdevCheckResult(ResultSet resultSet, String path2Check) {
	Hashtable t = resultSet.getResultTable();
	Enumeration e = t.keys();

	String hdrName = s_msgBundle.getMessage("5180", false);
	String hdrOwner = s_msgBundle.getMessage("5181", false);
	String hdrGroup = s_msgBundle.getMessage("5182", false);
	String hdrPerms = s_msgBundle.getMessage("5183", false);
	String hdrResult = s_msgBundle.getMessage("5192", false);

        boolean pathSpecified = (path2Check != null);
        String distID = VerificationUtil.getUniqueDistributionID();
        USMDevInfo usmDev = null;

	// The one-argument overload passes null, so that path reports nothing; only
	// reportUdevPathCheckResult supplies a path.
	if (!pathSpecified) {
	    Trace.out("'path2Check' is NULL!!, not expected!\n");
	    return;
	}

	Trace.out("'path2Check' is: '" + path2Check + "'");
	boolean pathValidatedBefore = validatedUdevPath.contains(path2Check);

	while (e.hasMoreElements()) {
	    String node = (String) e.nextElement();
	    Result result = (Result) t.get(node);

	    // Only nodes whose udev command succeeded carry a vector of USMDevInfo in their result
	    // info.
	    if (result.getStatus() == 1) {
		Vector<USMDevInfo> udevVect = (Vector<USMDevInfo>) result
			.getResultInfoSet();
		if (udevVect.size() > 0) {
		    int j = 0;
		    // i counts down from the vector size while j counts up; only one of them is used as
		    // the index, chosen by distribution.
		    int i = udevVect.size();
                    while(j < udevVect.size()) {
                      
                      // whether this udev entry matches the path to check
                      Boolean pathFoundinUdev = false;
                      Trace.out("udevVect size: " + udevVect.size() + " i: " + i + " j: " + j);
                      
                      // SUSE entries are walked from the front, others from the back
                      if(distID.startsWith("SUSE")) {
                          usmDev = udevVect.get(j);
                          Trace.out("Getting SUSE udevVect object: " + j);
                      }
                      else {
                          usmDev = udevVect.get(i-1);
                          Trace.out("Getting udevVect object: " + (i-1));
                      }
                      
                      Trace.out("diskPathtoFileSystem: \n" + diskPathtoFileSystem);
                      pathFoundinUdev = usmDev.match(path2Check);
                      Trace.out("pathFoundinUdev: '" + pathFoundinUdev + "'\npath2Check: '"
                          + path2Check + "'\nFound USMDevInfo: '" + usmDev + "'");

                      // A labelled block lets a skipped entry fall through to the index update,
                      // while a plain break ends the walk over entries after the first reportable
                      // match.
                      entryCheck: {
                      if (pathFoundinUdev) {
                        if (!pathValidatedBefore) {
                          // check to see if the associated location as already been processed
                          // for this instance of checking the 'location' list. If it has
                          // then skip this entry
                          String fileSysPath = (String) diskPathtoFileSystem.get(path2Check);
                          if (VerificationUtil.isStringGood(fileSysPath)) {
                            Trace.out("Checking to see if path '" + fileSysPath
                                + "' has already been processed with '" + path2Check + "'.");
                            if (validatedUdevPath.contains(fileSysPath)) {
                              Trace.out("path '" + fileSysPath + "' already processed.");
                              // This entry belongs to a location whose user path was already
                              // validated, so it is neither reported nor recorded again.
                              break entryCheck;
                            }
                          }

                          Vector<String> unmatch = new Vector<String>();
                          boolean warnRule = false;
                          // unmatch collects one readable line per mismatched attribute for the
                          // failure message.
                          boolean match = compareAttrib(usmDev, unmatch, path2Check, warnRule);

                          if (match) {
                            // if the check passed, we are good to continue
                            Trace.out("Check for path(device) " + path2Check + "("
                                + usmDev.getName() + ") passed.");

                            // add this to our list of validated paths
                            validatedUdevPath.add(path2Check);
                            Trace.out("validatedUdevPath's: " + validatedUdevPath);

                            if (!m_hdrPrinted) {
                              m_hdrPrinted = true;

                              ReportUtil.writeColHeaders(hdrName, hdrOwner, hdrGroup, hdrPerms,
                                  hdrResult);
                            }

                            ReportUtil.writeRecord(usmDev.getName(), usmDev.getOwner(), usmDev
                                .getGroup(), usmDev.getPerms(), ReportUtil.PASSED);
                            // The first matching entry that passes decides the result for this
                            // path, so later entries on this node are not examined.
                            break;
                          } else {
                            // failed, must determine if the udev entry is a wildcard entry which
                            // would match other paths not being checked OR its an entry that is
                            // a direct match on the path so no other path should match up to this
                            // udev entry.
                            StorageInfo fsSI = (StorageInfo) fileSystemtoStInfo.get(path2Check);

                            // A failing "*" wildcard rule is not reported when the file system's
                            // own device is also in the check list; the entry for that device is
                            // expected to give the real result.
                            if (usmDev.getName().contentEquals("*") && fsSI != null) {
                              // if the device of the file system is checked later, this
                              // failure is skipped here. The next udev entry should catch
                              // the real failure with the path (device) for that file system.
                              String udevStr = fsSI.getName().replaceFirst("/dev/", "");
                              if (udevPathsList.contains(udevStr)) {
                                Trace.out("Path: '" + path2Check
                                    + "' failed, but path '/dev/" + udevStr
                                    + "' will be checked later which matches '" + path2Check
                                    + "'");
                                // The path stays unrecorded in validatedUdevPath here, so a later
                                // entry or a later path can still report it.
                                break entryCheck;
                              }
                            }

                            // if we get this far, its a failure
                            validatedUdevPath.add(path2Check);
                            Trace.out("validatedUdevPath's: " + validatedUdevPath);

                            Trace.out("Check for device " + usmDev.getName() + " failed.");

                            String displayPath = "";
                            String nodeHdr = s_msgBundle.getMessage("8058", false) + ": " + node;

                            if (diskPathtoFileSystem.containsKey(path2Check)) {
                              displayPath = (String) diskPathtoFileSystem.get(path2Check) + "("
                                  + path2Check + ")";
                            } else {
                              // it should be rare for the displayPath to contain the path that
                              // was not obtained via a storage info but you never know.
                              displayPath = path2Check;
                            }
                            Trace.out("displayPath: '" + displayPath + "'");
                            ReportUtil.sureprintln(nodeHdr);

                            String udevFile = usmDev.getFile();
                            String udevRule = usmDev.getRule();
                            String msg = s_msgBundle.getMessage("5184", true, new String[] {
                                node + ":" + displayPath, unmatch.toString(), udevFile, udevRule });
                            ReportUtil.sureprintln(msg);
                            ErrorDescription errorDesc = new ErrorDescription(msg);
                            // warnRule is passed by value to compareAttrib, so it stays false here
                            // and this always adds status 4; status 3 is used only when warnRule
                            // is true in this method.
                            m_resultSet.addResult(node, warnRule ? 3 : 4);
                            m_resultSet.addErrorDescription(node, errorDesc);
                            // One failure per path per node is enough; the remaining entries are
                            // not checked.
                            break;
                          }
                        } else {
                          Trace.out("specified path '" + path2Check + "' already passed.");
                        }
                      }
                      }
                      j++;
                      i--;
                    }
		    ReportUtil.blankln();
		} else {
		    Trace.out("No udev entries found on node " + node);
		    String devErrMsg = s_msgBundle.getMessage("5185", true,
			    new String[] { node });
		    ReportUtil.sureprintln(devErrMsg);
		    m_resultSet
			    .addErrorDescription(node, new ErrorDescription(devErrMsg));
		    // A node that returned no udev entries gets status 3, while a node whose command
		    // failed gets status 2 below.
		    m_resultSet.addResult(node, 3);
		}
	    } else {
		Trace.out("Check for UDev device entries failed on node "
			+ node);
		String devErrMsg = s_msgBundle.getMessage("5186", true,
			new String[] { node });
		ReportUtil.sureprintln(devErrMsg);
		m_resultSet.addErrorDescription(node, new ErrorDescription(devErrMsg));
		m_resultSet.addResult(node, 2);
	    }

	}
    }

    /**
     * Checks the m_UdevCheckPaths list to see if the paths are on a disk or
     * not. It will remove any paths which are not on a disk.
     * 
     * @return true if a location exists on a disk, false otherwise.
     */
    private boolean isAnyLocationOnDisk() {
	Vector<String> diskList = new Vector<String>();
	StorageInfo stInfo = null;

	// ASM paths and non-disk paths are dropped. A path whose type cannot be found is reported as
	// an error on the local node but is still left out of the new list.
	for (String path2Check : m_UdevCheckPaths) {
	    if (VerificationUtil.isASMPath(path2Check)) {
		Trace.out("Skipping ASM path: " + path2Check);
	    } else {
		Trace.out("Checking storage type for location " + path2Check);
		try {
		    stInfo = new TypeFinder().getStorageInstance(path2Check);
		} catch (StorageException e) {
		    // bad storage path but we still have to report it during
		    // the UDEV check
		    Trace
			    .out("StorageException attempting to get storage type for "
				    + path2Check);
		    String exceptionMsg = s_msgBundle.getMessage("9800", true,
			    new String[] { path2Check })
			    + LSEP
			    + e.getMessage();
		    ReportUtil.sureprintln(exceptionMsg);
		    ReportUtil.sureblankln();
		    m_resultSet.addErrorDescription(m_localNode,
			    new ErrorDescription(exceptionMsg));
		    m_resultSet.addResult(m_localNode, 2);
		    continue;
		}

		if (stInfo.getType() == 1) {
		    Trace.out("Location '" + path2Check
			    + "' is of type DISK,checking device path '"
			    + stInfo.getPath() + "'");

		    // add to the list to check and add the true device list
		    // which is needed when checking location
		    diskList.add(path2Check);
		    diskList.add(stInfo.getPath());

		    // The containment test uses the full path while the stored value has "/dev/" removed,
		    // so the test does not match stored names and duplicates are left for
		    // getUdevAttributes to filter.
		    if (!udevPathsList.contains(path2Check)) {
			udevPathsList.add(path2Check.replaceFirst("/dev/", ""));
		    }
		    if (!udevPathsList.contains(stInfo.getPath())) {
			udevPathsList
				.add(stInfo.getPath().replaceFirst("/dev/", ""));
		    }
		    if (!path2Check.contentEquals(stInfo.getPath())) {
			diskPathtoFileSystem.put(stInfo.getPath(), path2Check);
		    }
		    Trace
			    .out("diskPathtoFileSystem:\n hashmap<string:devPath,string:userPath>:'"
				    + diskPathtoFileSystem + "'");
		} else {
		    Trace.out("Storage " + path2Check + "is not of type DISK,"
			    + " skipping Udev checks");
		}
	    }
	}

	// m_UdevCheckPaths is replaced only when some disk was found; otherwise it keeps its earlier
	// contents and false is returned.
	if (diskList.size() > 0) {
	    m_UdevCheckPaths = (String[]) diskList
		    .toArray(new String[diskList.size()]);
	    return true;
	}

	return false;
    }

    /**
     * Generate a report for all the path results. This includes obtaining the
     * shared location attrib information and comparing against the expected
     * results to see how they match up.
     * 
     * @param resultSet
     *            The result to process
     */
    private void reportUdevPathCheckResult(ResultSet resultSet) {
	String pathToFileSystem = null;

	List<String> noDupeUdevPaths = new ArrayList<String>();

	Trace.out("m_UdevCheckPaths: '"
		+ VerificationUtil.strArr2List(m_UdevCheckPaths)
		+ "' validatedUdevPath: '" + validatedUdevPath + "'");

	// remove duplicate entries
	for (String udevPathEntry : m_UdevCheckPaths) {
	    if (noDupeUdevPaths.contains(udevPathEntry)) {
		Trace.out("Removing duplicate entry: '" + udevPathEntry + "'");
	    } else if (validatedUdevPath.contains(udevPathEntry)) {
		Trace.out("Remove validated path '" + udevPathEntry
			+ "' from check list");
	    } else if (diskPathtoFileSystem.containsKey(udevPathEntry)) {
		pathToFileSystem = diskPathtoFileSystem.get(udevPathEntry);
		if (validatedUdevPath.contains(pathToFileSystem)) {
		    Trace.out("Remove validated path '" + udevPathEntry
			    + "' (which was validated via path '"
			    + pathToFileSystem + "') from check list");
		} else {
		    Trace
			    .out("Adding '"
				    + udevPathEntry
				    + "' to path check list but it may be validated when path '"
				    + pathToFileSystem + "' is checked...");
		    noDupeUdevPaths.add(udevPathEntry);
		}
	    } else {
		noDupeUdevPaths.add(udevPathEntry);
		Trace.out("Adding '" + udevPathEntry + "' to path check list");
	    }
	}

	m_UdevCheckPaths = (String[]) noDupeUdevPaths
		.toArray(new String[noDupeUdevPaths.size()]);

	for (String path2Check : m_UdevCheckPaths) {
	    Trace.out("Checking and reporting result for path " + path2Check);

	    // check to see if the associated location is already verified
	    pathToFileSystem = diskPathtoFileSystem.get(path2Check);
	    // A path with no mapping gives null here, and contains(null) is false, so such paths are
	    // always reported.
	    if (validatedUdevPath.contains(pathToFileSystem)) {
		Trace.out("path2Check: '" + path2Check + "' already validated"
			+ " with: '" + pathToFileSystem + "'");
	    } else {
		ReportUtil.sureprintln(s_msgBundle.getMessage("5198", false, new String[] { path2Check }));
		reportUdevCheckResult(resultSet, path2Check);
	    }
	}
    }

    /**
     * Compares the udev entry attributes(owner, group, perms) against the
     * set of expected attributes for this check.
     * 
     * @param usmDev
     *            USMDevInfo containing the found device attributes
     * @param unmatch
     *            Vector to put unmatched attributes into(as a string).
     * @param path2Check
     *            The path being checked
     * @param warnRule
     *            Set when the UDEV rule contains unsupported keywords
     * @return <code>true</code> if the found and expected attributes match,
     *         <code>false</code> otherwise
     */
    private boolean compareAttrib(USMDevInfo usmDev,
	    Vector<String> unmatch, String path2Check, boolean warnRule) {
	boolean match = true;
	String Found = s_msgBundle.getMessage("0052", false);
	String Expected = s_msgBundle.getMessage("0053", false);

	// the following are CVU UDEV unsupported tags which will be reported on
	// as a warning error. They are here so that internal messages in the
	// report give some indication as to what to do here in case of
	// failure(this being dependent rule on the UDEV rule to evaluate).
	List<String> foundUnsupportedKeyword = new ArrayList<String>();
	// Matching is on the upper-cased rule line, so keyword case in the rule does not matter; a
	// keyword that is a substring of another, such as ID_SERIAL inside ID_SERIAL_SHORT, is listed
	// for both.
	String upperUDEVRule = usmDev.getDevLine().toUpperCase();

	// We need to seach the UDEV rule looking for 'unsupportable' keywords
	for (String keyword : m_UnsupportedUDEVKeywords) {
	    if (upperUDEVRule.contains(keyword)) {
		foundUnsupportedKeyword.add(keyword);
	    }
	}
	// A rule using an unsupported keyword fails without any owner, group or permission comparison,
	// and the message lists the keywords with the list brackets removed.
	if (foundUnsupportedKeyword.size() > 0) {
	    Trace.out("UDEV RULE contains a keywords that cannot be processed: "
		    + usmDev.getDevLine());
	    match = false;
	    // This assignment changes only the local parameter; the caller's flag is not updated.
	    warnRule = true;
	    // Add this string in here for more informative reporting.
	    unmatch.add(new String(s_gMsgBundle.getMessage("1052", true,
		    new String[] { path2Check, foundUnsupportedKeyword.toString().replaceAll(
			    "\\[|\\]", "") })));
	    return match;
	}

	// compare owner
	if (!usmDev.getOwner().equals(m_owner)) {
	    Trace.out(5, "Owners NOT equal: usmDev '" + usmDev.getOwner()
		    + "' m_owner '" + m_owner + "'");
	    match = false;
	    unmatch.add(new String(s_msgBundle.getMessage("5181", false) + ": " + Found
		    + "'" + usmDev.getOwner() + "' " + Expected + "'" + m_owner
		    + "'"));
	}
	// compare groups
	if (!usmDev.getGroup().equals(m_group)) {
	    Trace.out(5, "Groups NOT equal: usmDev '" + usmDev.getGroup()
		    + "' m_group '" + m_group + "'");
	    match = false;
	    unmatch.add(new String(s_msgBundle.getMessage("5182", false) + ": " + Found
		    + "'" + usmDev.getGroup() + "' " + Expected + "'" + m_group
		    + "'"));
	}
	// compare perms
	if (Integer.parseInt(usmDev.getPerms(), 8) != Integer.parseInt(m_perms, 8)) {
	    Trace.out(5, "Perms NOT equal: usmDev '" + usmDev.getPerms()
		    + "' m_perms '" + m_perms + "'");
	    match = false;
	    unmatch.add(new String(s_msgBundle.getMessage("5183", false) + ": "
		    + Found + "'" + usmDev.getPerms() + "' " + Expected + "'"
		    + m_perms + "'"));
	}

	return match;
    }

    /**
     * Obtained the permissions for USM devices.
     * 
     * @return The permissions for the device.
     */
    private String getUSMDevPerms() {
	return VerificationUtil.getDefaultUSMDevPerms();
    }

    /**
     * Invoke UDev checks on the list of entities to validate.
     * 
     * @param nodeList
     *            The nodes to send the udev info commands to.
     * @param resultSet
     *            The Resultset to store command results in.
     * @param udevList
     *            A list of entities(eg, disks, paths, etc)to check on in String
     *            form, comma seperated.
     * @return <code>false</code> if the command failed on all nodes,
     *         <code>true</code> otherwise
     */
    private boolean checkSubUdevAttributes(String[] nodeList,
    	ResultSet resultSet, String udevList) {
        String[] arg = null,env = null;
    	Trace.out(2, "Entry");
    	VerificationCommand[] udevCmdArray = new VerificationCommand[nodeList.length];

    	Trace.out("Node List to udevCommand " + Arrays.asList(nodeList));
    	Trace.out(
    	    "\nm_UdevCheckPaths: "
    		+ VerificationUtil.strArr2List(m_UdevCheckPaths)
    		+ "\nm_UdevCheckFileSystems: "
    		+ VerificationUtil
    			.strArr2List(m_UdevCheckFileSystems)
    		+ "\nudevList: " + udevList + "\n");

    	// Generate the udev command for communicating udev info.
    	for (int j = 0; j < nodeList.length; j++) {
    	    // USM devices and the other entities use different command options but share the same
    	    // comma-separated name list.
    	    if (isUSMUDevCheck()) {
    		arg = new String[] { "-getusmdevinfo", udevList };
    		Trace.out(" Get usm device info command args: (Node: "
    			+ nodeList[j] + ") " + Arrays.asList(arg));
    	    } else // all the other UDEV checks are for OCR, voting and ASM disks
    	    {
    		arg = new String[] { "-getudevinfo" , udevList};
    		Trace.out(" Get udev info command args: " + Arrays.asList(arg));
    	    }
    	    udevCmdArray[j] = new VerificationCommand(nodeList[j], arg, env);
    	}

    	GlobalHandler gHndlr = new GlobalHandler();
    	gHndlr.submit((Command[]) udevCmdArray, 0, resultSet);

    	// If no node succeeds, the whole check fails with status 2 on all nodes and later chunks
    	// are not sent.
    	if (!resultSet.anySuccess()) {
    	    Trace.out("Global failure executing getusmdevinfo command. ");
    	    String message = s_msgBundle.getMessage("5187", true);
    	    ErrorDescription errorDesc = new ErrorDescription(message);
    	    resultSet.addErrorDescription(nodeList, errorDesc);
    	    ReportUtil.printError(message);
    	    m_resultSet.addResult(nodeList, 2);
    		return false;
    	}

    	// Process the output from each node.
    	Trace.out("Process output from " + nodeList.length + " nodes.");
    	for (int nodeIndex = 0; nodeIndex < nodeList.length; nodeIndex++) {
    	    VerificationCommand udevCmd = udevCmdArray[nodeIndex];

    	    String node = udevCmd.getNode();
    	    Result result = udevCmd.getResult();
    	    Trace.out("\n Processing node: " + node + "\n VfyCode: "
    		    + udevCmd.getVfyCode() + "\n Status: "
        	    + result.getStatus() + "\n");

    	    // if the udev info command fails on a node, report it and mark
    	    // that node's result as a warning.
    	    if ((udevCmd.getVfyCode() != 0)
    		    || (result.getStatus() != 1)) {
    		Trace.out("\n Result data:\n " + result.traceResultInfo()
    			+ "\n");
        	    String message = s_msgBundle.getMessage("9802", true, new String[] { node });
        	    String errmsg = udevCmd.getError();
        	    ErrorDescription errorDesc = null;
    		if (errmsg != null) {
    		    Trace.out("\n Error msg: " + errmsg + "\n");
    		    errorDesc = new ErrorDescription(message + VerificationConstants.LINE_SEPARATOR + errmsg);
    		    ReportUtil.printError(message + VerificationConstants.LINE_SEPARATOR + errmsg);
    		} else {
    		    Trace.out("\n Error msg is NULL");
    		    errorDesc = new ErrorDescription(message);
    		    ReportUtil.printError(message);
        	    }

    	    // if failure, add an error report to resultSet with action info
    	    resultSet.addErrorDescription(node, errorDesc);
    	    resultSet.getResult(node).setStatus(3);
    	    continue;
    	}

    	    // otherwise process the output and add the info
    	    String output = udevCmd.getOutput();
    	    Vector<USMDevInfo> usmdevVect = new Vector<USMDevInfo>();
    	    parseUsmDevCmdOutput(output, usmdevVect, node);

    	    // The parsed vector becomes the node's result info, which reportUdevCheckResult reads
    	    // back as Vector<USMDevInfo>.
    	    result.addResultInfo(usmdevVect);
        	    Trace.out("Output from get udev usm command is =" + output);

    	    for (USMDevInfo usmdevtrace : usmdevVect) {
    		Trace.out("USMDevInfo: " + usmdevtrace.toString());
    	    }
    	}

    	resultSet.setStatus();
    	return true;
    }

    /**
     * Obtain and generate all the pertinent information for UDEV attributes for
     * this instance of UDEV checking using the file system and device mapping of
     * this entity type.
     * 
     * @param nodeList
     *            An array of node names on which to perform the command.
     * @param resultSet
     *            A ResultSet to store the command results in.
     */
    private boolean getUdevAttributes(String[] nodeList, ResultSet resultSet) {
	Trace.out(2, "Entry");
	VerificationCommand[] udevCmdArray = new VerificationCommand[nodeList.length];
	boolean retVal = false;

	String[] udevPaths = null;
	String udevList = null;
	int index = 0;
	// The first window ends at the chunk size and is clamped inside the loop when fewer names
	// remain.
	int nextIndex = UDEV_CHUNK_SIZE;
	int udevPathsLength = 0;

	Trace.out("Node List to udevCommand " + Arrays.asList(nodeList));
	Trace
		.out("fileSystemtoStInfo:\n hashmap<string:filesystem,storageInfo:filesystem>:'"
			+ fileSystemtoStInfo + "'");
	Trace
		.out("diskPathtoFileSystem:\n hashmap<string:devPath,string:userPath>:'"
			+ diskPathtoFileSystem + "'");

	// File system names go in first, then disk names, each with its first "/dev/" removed; names
	// already in udevPathsList are skipped.
	if (m_UdevCheckFileSystems != null && m_UdevCheckFileSystems.length != 0) {
	    // add the file system information to the UDEV check list
	    for (int i = 0; i < m_UdevCheckFileSystems.length; i++) {
		String fsPath = m_UdevCheckFileSystems[i].replaceFirst("/dev/",
			"");
		if (!udevPathsList.contains(fsPath)) {
		    udevPathsList.add(fsPath);
		    Trace.out("Adding FS path to UDEV list: '" + fsPath + "'");
		}
	    }
	}

	if (m_UdevCheckPaths != null && m_UdevCheckPaths.length != 0) {
	    // add the disk information to the UDEV check list
	    for (int i = 0; i < m_UdevCheckPaths.length; i++) {
		// trim off the front of the path name ex: /dev/
		String diskPath = m_UdevCheckPaths[i].replaceFirst("/dev/", "");

		if (!udevPathsList.contains(diskPath)) {

		    Trace.out("Adding disk path to UDEV list: '" + diskPath
			    + "'");
		    udevPathsList.add(diskPath);
		} else {
		    Trace.out("diskPath: '" + diskPath
			    + "' already in UDEV list");
		}
	    }
	}

	// Build the list with the location and device information for UDEV
	// checks
	udevPaths = (String[]) udevPathsList
		.toArray(new String[udevPathsList.size()]);
	udevList = VerificationUtil.strArr2List(udevPaths);
	Trace.out("\nm_UdevCheckPaths: "
		+ VerificationUtil.strArr2List(m_UdevCheckPaths)
		+ "\nm_UdevCheckFileSystems: "
		+ VerificationUtil.strArr2List(m_UdevCheckFileSystems)
		+ "\nudevList: " + udevList + "\n");

	udevPathsLength = udevPaths.length;

	// run the checks on the list in chunks of UDEV_CHUNK_SIZE entries
	while (index < udevPathsLength) {

	    // Reset the next index if we have less list items than the chunk size
	    if (nextIndex > udevPathsLength) {
		nextIndex = udevPathsLength;
	    }
	    // Each pass sends at most UDEV_CHUNK_SIZE names, so 23 names go out as [0,10), [10,20),
	    // [20,23); nextIndex is clamped to the list length so copyOfRange never reads past the
	    // end.
	    udevList = VerificationUtil.strArr2List(Arrays.copyOfRange(
		    udevPaths, index, nextIndex));

	    // The same resultSet collects every chunk, and a chunk that fails on every node stops the
	    // remaining chunks and returns false at once.
	    retVal = checkSubUdevAttributes(nodeList, resultSet, udevList);
		if (!retVal) {
			return retVal; 
		}
	    // Both bounds move together by the chunk size, which keeps every window exactly
	    // UDEV_CHUNK_SIZE wide except the last.
	    index += UDEV_CHUNK_SIZE;
	    nextIndex += UDEV_CHUNK_SIZE;
	}

	resultSet.setStatus();
	return true;
    }

    /**
     * Parse the text string obtained from getusmdevinfo cli command apart into
     * USMDevInfo object and add it to the 'usmdevVect' vector.
     * 
     * @param output
     *            Text string from which to build the UDEV information objects
     * @param usmdevVect
     *            Vector to fill in with entries from the cmd output string.
     * @param node
     *            String corresponding to the node the cmd was run on
     */
    public void parseUsmDevCmdOutput(String output,
	    Vector<USMDevInfo> usmdevVect, String node) {
	// This method takes the output of the getusmdevinfo command, parses
	// the output into usm devs and adds the devs to the vector. This method
	// requires a single string consisting of tagged usmdev information and
	// a vector to add the usm devs to. If there is an error parsing the
	// output,the result info will be set with the output passed in.

	Vector<String> usmDevStr = null;
	try {
	    usmDevStr = GenericUtil.getAllStrByTags(output, TAG_USMDEV);
	} catch (ParsingException e) {
	    // On a tag parse failure the node is marked status 2 and the raw output is kept as its
	    // actual value; the vector stays empty.
	    Trace.out(5, "Error parsing device command output:" + output);
	    m_resultSet.addResult(node, 2);
	    m_resultSet.getResult(node).setHasResultValues(true);
	    m_resultSet.getResult(node).setActualValue(output + e);
	    m_resultSet.setStatus();
	    return;
	}
	if (usmDevStr.size() > 0) {
	    for (int i = 0; i < usmDevStr.size(); i++) {
		String strUDEV = usmDevStr.get(i);
		Trace.out("Device String [" + i + "]=" + strUDEV);
		// An entry whose '#' comes before KERNEL is treated as commented out. An entry with no
		// KERNEL gives indexOf -1, so any '#' in it is not treated as a comment here.
		if (strUDEV.indexOf('#') != -1
			&& strUDEV.indexOf('#') < strUDEV.indexOf("KERNEL")) {
		    Trace.out(5, "COMMENT CHAR BEFORE DATA, SKIPPING:\n "
			    + strUDEV);
		    continue;
		}

		boolean ret = false;
		USMDevInfo usminfo = null;
		try {
		    usminfo = new USMDevInfo();
		    ret = usminfo.parse(usmDevStr.get(i));
		} catch (USMDevInfoException e) {
		    Trace.out(5,
			    "Error parsing the following output on node "
				    + node + ": \"" + usmDevStr.get(i) + "\"");
		}

		// Entries that throw or fail to parse are traced and dropped; they do not change the
		// node's status.
		if (ret == true) {
		    Trace.out("Adding new USMDevInfo to node vector: Node '"
			    + node + "' USMDevInfo: \n" + usminfo.toString());
		    usmdevVect.add(usminfo);
		} else {
		    Trace.out(5,
			    "Error parsing the following output on node "
				    + node + ": \"" + usmDevStr.get(i) + "\"");
		}
	    } // for
	    // remove duplicates from usmdevVect
	    Vector<USMDevInfo> udevVect_nodupes = new Vector<USMDevInfo>();
	    List<String> udevLines = new ArrayList<String>();
	    USMDevInfo usmDev = null;

	    for (int k = 0; k < usmdevVect.size(); k++) {
		usmDev = usmdevVect.get(k);

		// we need to remove any duplicate lines as well as any line
		// which have comments before the KERNEL device keyword is
		// encountered
		// IOW... 1) make sure ONLY unique lines are used and 2) only
		// lines with KERNEL before '#' or no '#' at all.
		if (!udevLines.contains(usmDev.getDevLine())
			&& ((usmDev.getDevLine().indexOf('#') == -1) || (usmDev
				.getDevLine().indexOf("KERNEL") < usmDev
				.getDevLine().indexOf('#')))) {
		    Trace.out("Adding usmDev to list: \n" + usmDev.getDevLine());
		    udevVect_nodupes.add(usmDev);
		    udevLines.add(usmDev.getDevLine());
		} else {
		    Trace
			    .out("Removing duplicate/commented udev entry for: \n"
				    + usmDev.getDevLine());
		}
	    }
	    // The caller's vector is refilled in place, so the reference stored in the node's result
	    // stays valid.
	    usmdevVect.clear();

	    usmdevVect.addAll(udevVect_nodupes);
	}// if usmDevStr.size() > 0
    }

    /**
     * Set the owner to check the USM device for
     * 
     * @param owner
     *            User which should own the USM device
     */
    public void setOwner(String owner) {
	m_owner = owner;
    }

    /**
     * Set the group to check the USM device for
     * 
     * @param group
     *            Group which should own the USM device
     */
    public void setGroup(String group) {
	m_group = group;
    }

    /**
     * Set the permissions to check the USM device for
     * 
     * @param perms
     *            Permissions which should be set on the USM device
     */
    public void setPerms(String perms) {
	m_perms = perms;
    }

    /**
     * Set UDEV checks to be appropriate for USM devices.
     */
    public void setUSMUDevCheck() {
	m_stEntity = StorageEntity.USM;
	m_stEntityString = s_msgBundle.getMessage("9803", false);
    }

    /**
     * Set UDEV checks to be appropriate for OCR.
     */
    public void setOCRUDevCheck() {
	m_stEntity = StorageEntity.OCR;
	m_stEntityString = s_msgBundle.getMessage("9804", false);
    }

    /**
     * Set UDEV checks to be appropriate for voting disks.
     */
    public void setVDiskUDevCheck() {
	m_stEntity = StorageEntity.VDISK;
	m_stEntityString = s_msgBundle.getMessage("9805", false);
    }

    /**
     * Set UDEV checks to be appropriate for ASM disks.
     */
    public void setASMDiskUDevCheck() {
	m_stEntity = StorageEntity.ASM;
	m_stEntityString = s_msgBundle.getMessage("9812", false);
    }

    /**
     * Determines if the udev check is using USM.
     * 
     * @return true if the entity being read from is UDEV device, false otherwise
     */
    public boolean isUSMUDevCheck() {
	return m_stEntity == StorageEntity.USM;
    }

    /**
     * Determines if the udev check is using OCR.
     * 
     * @return true if the entity being read from is the OCR, false otherwise
     */
    public boolean isOCRUDevCheck() {
	return m_stEntity == StorageEntity.OCR;
    }

    /**
     * Determines if the udev check is using voting disks.
     * 
     * @return true if the entity being read from is CSS File, false otherwise
     */
    public boolean isVDiskUDevCheck() {
	return m_stEntity == StorageEntity.VDISK;
    }

    /**
     * Determines if the udev check is using ASM disks.
     * 
     * @return true if the entity being read from is ASM disk File, false
     *         otherwise
     */
    public boolean isASMDiskUDevCheck() {
	return m_stEntity == StorageEntity.ASM;
    }

    /**
     * Set the path to do udev checks for. This should be the absolute path of
     * the location to check. IOW, the default location of USM, OCR and vote
     * disk should not be set in this method. Useful in situations where only
     * certain paths, say, disks or file locations(NFS or OCFS) need to be
     * checked and not all locations. NOTE: The path contained in this array
     * WILL be processed so that if the path is attached to a file system, the
     * path will be resolved to the disk that the file system resides on to
     * resolve whether this path is on a disk or not. Leading to Udev checks
     * being done for disks and not shared locations.
     * 
     * @param udevCheckPaths
     *            An array of string objects that are absolute paths to check
     *            for Udev properties
     */
    public void setUdevCheckPaths(String[] udevCheckPaths) {
	m_UdevCheckPaths = udevCheckPaths;
    }

    /**
     * Override default element name using base class implementation
     * 
     * @return the element name with the storage entity appended
     */
    public String getDefaultElementName() {
	StringBuffer sb = new StringBuffer(s_msgBundle.getMessage("4449",
		false));
	// The display name is the base name followed by the entity in parentheses.
	sb.append("(" + m_stEntityString + ")"); // add on the storage entity ex: VotingDisks/OCR Disks/etc
	Trace.out("DefaultElementName: '" + sb.toString() + "'");
	return sb.toString();
    }

    /**
     * Override default description using base class implementation
     * 
     * @return the default description
     */
    public String getDefaultDescription() {
	return s_msgBundle.getMessage("4499", false);
    }

    /**
     * Returns the user who owns the crs files.
     * 
     * @return the CRS user
     */
    public static String getVDiskOwner() {
    // Need to set up the result for error handling
        Result result = new Result(m_localNode);
        return VerificationUtil.getCRSUser(m_localNode, result, false);
    }

    /**
     * Returns the group that owns the crs files.
     * 
     * @return the default inventory group
     */
    public String getVDiskGroup() {
	String grpName = VerificationUtil.getOraInventoryGroup();

	return grpName;
    }

    /**
     * Returns the group that owns the OCR.
     * 
     * @return the default inventory group
     */
    public String getOCRGroup() {
	String grpName = VerificationUtil.getOraInventoryGroup();

	return grpName;
    }

    private String m_asmDiskOwner = null;

    private String m_asmDiskGroup = null;

    private String m_asmDiskPermissions = null;

    public void setASMDiskOwner(String asmDiskOwner) {
	m_asmDiskOwner = asmDiskOwner;
    }

    public String getASMDiskOwner() {
	return m_asmDiskOwner;
    }

    public void setASMDiskGroup(String asmDiskGroup) {
	m_asmDiskGroup = asmDiskGroup;
    }

    public String getASMDiskGroup() {
	return m_asmDiskGroup;
    }

    public void setASMDiskPermissions(String asmDiskPermissions) {
	m_asmDiskPermissions = asmDiskPermissions;
    }

    public String getASMDiskPermissions() {
	return m_asmDiskPermissions;
    }

    public NodeRoleCapability getApplicableNodeRoleCapability() {
	return NodeRoleCapability.HUB_CAPABLE;
    }

}
