/*
 * Verifies that storage locations are shared and usable across the task's nodes. When no storage
 * IDs are set, it discovers and reports storages instead. init gathers the storage IDs, either
 * from command parameters or from a TYPE executable argument (vote disk, OCR, DB file or
 * clusterware storage). The setters keep the matching fields and the shared StorageCheckContext
 * m_scCtx in step. performTask filters storages in virtual environments and looks up hub nodes on
 * flex clusters. It then runs performDiscovery when the list is null, or
 * performSharednessValidation, which starts one StorageThread per storage ID, joins them all and
 * merges their result sets. Worker threads only read outer fields that were set before they
 * started, so every setter must run before performTask.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import oracle.cluster.impl.verification.SharedStorageInfoImpl;
import oracle.cluster.impl.verification.SharedStorageResultSetImpl;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResultSet;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageCheckContext;
import oracle.ops.verification.framework.storage.StorageData;
import oracle.ops.verification.framework.storage.StorageDataHandler;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task to verify access to shared storage resource (OCR, Vote disk, network attached storage)
 *
 */
public class TaskSharedStorageAccess extends Task {
	// NULL in case of discovery
	protected String[] m_storageIDList = null ;
	// Flag if we want to explicitly check OCFS
	private boolean m_checkOCFS = false;
	// Flag if we want to explicitly check ACFS
	private boolean m_checkACFS = false;
	// Flag if we want to explicitly check if NFS or has default permissions to r-w for all
	private boolean m_checkNFSOrNoFS = false;
	// FLAG IF we want to check FS writability
	private boolean m_checkWritableFS = true;
	private boolean m_isASMpaths = false;
	/**
	 * Assign this through setDiscoveryASMPaths so that m_scCtx gets the same list; a direct
	 * assignment leaves the storage check context unchanged.
	 */
	public List<String> m_discoveryASMPaths = null;
	/**
	 * Holds one worker per storage ID, in the same order as m_storageIDList at the time
	 * performSharednessValidation runs. Each validation run replaces the array.
	 */
	public StorageThread[] threadList ;

	// Flag if this storage location under consideration is OCR
	private boolean m_isOCRLocation = false;
	// Flag if this storage location under consideration is Vote Disk
	private boolean m_isVDiskLocation = false;
	// Flag if we want Voting Disk to be checked on the ASM devices (for check css misscount on a system with ASM)
	private boolean m_isASMDeviceCheck = false;
    /**
     * Created anew at the start of each performTask, so the getter returns null before the first
     * run. Discovery adds one SharedStorageInfoImpl for each storage it prints, then attaches the
     * task result set.
     */
    private SharedStorageResultSetImpl m_ssResSetImpl ;
    GlobalVerificationContext m_gCtx = GlobalVerificationContext.getInstance();
    /**
     * Every StorageDataHandler in this class is built on this context, including those inside
     * worker threads. The setters below copy their values into it, and performTask syncs discovery
     * mode, usage type and release once more before any handler is created.
     */
    StorageCheckContext m_scCtx = new StorageCheckContext();
        
    /**
     * Read once when the object is constructed; when true, performTask fills m_hubNodes before any
     * storage is checked.
     */
    boolean m_isFlexCluster   = m_gCtx.isBigCluster(); 
    // will get initialized if it is a BigCluster 
    String [] m_hubNodes = null;   

	/**
	 * Maps each checked storage path to its own result set. It is rebuilt by performTask and
	 * filled only when every worker thread joined without interruption.
	 */
	private Map <String, VerificationResultSet> m_sharednessCheckResultSet ;
	
	/**
	 * setOCRLocationFlag and setVDiskLocationFlag change this field without touching m_scCtx, so
	 * performTask copies it into the context before the checks run.
	 */
	private OracleFileType m_oracleFileType = OracleFileType.RAC_DATA_FILES ;
	private String m_release = "19.0";
	private boolean m_considerASMStorage = false;
	// for storage discovery, one can request just voting disk , OCR etc.
	StorageDescriptor m_storageElementName;
	/**
	 * Cache of disk group name to member disk paths, queried at most once per task;
	 * m_diskGroupQueried is set before the query, so a failed or skipped query is not retried.
	 */
	private Hashtable <String, List <String>> m_diskGroupMap = new Hashtable <String, List <String>>();
	private boolean m_diskGroupQueried = false;

	/**
	 * OCR and VOTING_DISK render as localized bundle text through toString, while DB_FILES and ALL
	 * render as their own names. init resolves the TYPE argument with valueOf, which matches
	 * constant names and not this text.
	 */
	public enum StorageDescriptor{

		OCR (VerificationUtil.getMessageBundle("Prvf").getMessage("5457",false)),
		VOTING_DISK (VerificationUtil.getMessageBundle("Prvf").getMessage("5458",false)),
		DB_FILES ("DB_FILES"),
		ALL  ("ALL");

		private String m_desc ;
		StorageDescriptor(String desc){
			this.m_desc = desc;
		}

		public String toString(){
			return this.m_desc;
		}
	};

	/**
	 * Builds the task from a verification context; the storage list is filled later by init from
	 * that context's parameters or executable arguments.
	 */
	public TaskSharedStorageAccess (VerificationTaskContext ctx) {
		super (ctx);
	}

	@Override
	protected void init () {
		// ALL is kept when no TYPE argument is present, and it sends the code to the generic
		// storage-list branch below.
		StorageDescriptor storageElementName = StorageDescriptor.ALL;

		switch (m_globalContext.getVerificationType()) {
							
		case COMPONENT_SHARED_STORAGE_ACCESS:
			ParamManager paramMgr = m_globalContext.getParamManager();
			// A missing or empty multi-part value makes setStorageIDlist switch the context to
			// discovery mode.
			setStorageIDlist (paramMgr.getMultiPartArgVal (CVUVariables.getValue (CVUVariableConstants.STORAGE_ID_LIST)));
			setOracleFileType (getOracleFileType (CVUVariables.getValue (CVUVariableConstants.ORACLE_FILE_TYPE)));
			// setup the task context m_scCtx - storage check context
			setRelease (m_globalContext.getRequestedRelease());
			setConsiderASMStorage(paramMgr.checkASM());
			List<String> deviceList = null;
			// The discovery string is split on commas with no trimming; for example
			// "/dev/sda*,/dev/sdb*" gives two entries. An unset variable passes a null list.
			String deviceString = 
				CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING);
			if (deviceString != null) {
				deviceList= Arrays.asList(deviceString.split(","));
			}
			setDiscoveryASMPaths (deviceList);
		    break;
		default:
		    // Only the TYPE argument is used, and other arguments are just logged. valueOf throws
		    // IllegalArgumentException for any value that is not an exact constant name.
		    ExecutableInfo execInfo = m_ctx.getExecInfo ();
		    for (ExecutableArgument arg : execInfo.getExecutableArgs ()) {
			String argName = arg.getArgName ();
			String argVal = arg.getArgVal (true);
			if ("TYPE".equals (argName)) {
			    storageElementName = StorageDescriptor.valueOf (argVal);
			    VerificationUtil.traceAndLog ("Storage Element Type = "+storageElementName.name ());
			}
			else {
			    VerificationUtil.traceAndLog ("unknown argument. name="+argName+". value="+argVal);
			}
		    }

		    String [] locations = null;
		    List <String> storageList = new ArrayList <String> ();
		    switch (storageElementName) {

		    // If the lookup fails, locations stays null and no storage is added, so
		    // isTaskApplicable returns false for this element. The writable-file-system check is
		    // turned off for vote disks.
		    case VOTING_DISK:
			VerificationUtil.traceAndLog ("Getting vote disk locations");
			try {
			    locations = ClusterwareUtil.getVoteDiskLocations ().toArray (new String [0]);
			    VerificationUtil.traceAndLog ("Vote locations =("+VerificationUtil.strArr2List (locations)+")");
			} catch (ClusterInfoException e) {
			   VerificationUtil.traceAndLog ("Failed to retrieve the vote disk locations: '%s'", e.getMessage ());
			   Trace.out (e);
			}
			m_storageElementName = StorageDescriptor.VOTING_DISK;
			setCheckWritableFS (false);
			// Besides raising the flag, this sets the file type to RAC_OCR_VDISK and the element
			// name to VOTING_DISK.
			this.setVDiskLocationFlag (true);
			break;

		    // Works like the vote disk case. A VerificationException only leaves locations null,
		    // and the OCR flag also forces the RAC_OCR_VDISK file type.
		    case OCR:
			VerificationUtil.traceAndLog ("Getting OCR locations");
			
			try {
			    locations = ClusterwareUtil.getOCRLocations ().toArray (new String  [0]);
			    VerificationUtil.traceAndLog ("OCR locations =("+VerificationUtil.strArr2List (locations)+")");
			} catch (VerificationException e) {
			    VerificationUtil.traceAndLog ("Failed to retrieve the ocr locations");
			}
			m_storageElementName = StorageDescriptor.OCR;
			setCheckWritableFS (false);
			this.setOCRLocationFlag (true);
			break;

		    // Uses at most one location, taken from the DB file location variable. An empty or
		    // unset variable leaves locations null, and isTaskApplicable then reports the task as
		    // not applicable.
		    case DB_FILES:
			VerificationUtil.traceAndLog ("Getting DB Files locations");
			
			String dbFileLoc = CVUVariables.getValue(CVUVariableConstants.DB_FILE_LOCATION);
			if (dbFileLoc != null && dbFileLoc.length() > 0){
				storageList.add(dbFileLoc);
				this.setOracleFileType(OracleFileType.RAC_DATA_FILES);
			}
			m_storageElementName = StorageDescriptor.DB_FILES;
			if (!storageList.isEmpty()) {
				locations = storageList.toArray(new String [0]);
			}
			break;
		    // The clusterware storage variable wins when it is set, and it marks the storages as
		    // OCR/vote disk type. Otherwise the generic storage ID list is used with the current
		    // file type. These entries go straight into storageList and skip the Windows drive
		    // check below, because locations stays null here.
		    default:
		    	VerificationUtil.traceAndLog ("Getting Storage locations");
		    	String storageIdList = CVUVariables.getValue(CVUVariableConstants.CLUSTERWARE_STORAGE);
		    	if(!VerificationUtil.isStringGood(storageIdList)) {
		    		storageIdList = CVUVariables.getValue(CVUVariableConstants.STORAGE_ID_LIST);
		    	}
		    	else 
		    		this.setOracleFileType(OracleFileType.RAC_OCR_VDISK);
		    	
		    	if(VerificationUtil.isStringGood(storageIdList)) {
			    		storageList.addAll(Arrays.asList(VerificationUtil.string2strArr(storageIdList)));
		    	}
		    	m_storageElementName = null;
		    	break;
		    }
		    
		    if (locations != null) {
			    for (String path : locations) {
			// On Windows, a location is kept only when its drive prefix (the text up to and
			// including the first FSEP) exists on at least one node. For example, "C:\app\ocr" is
			// tested as "C:\" when FSEP is a backslash.
			if (VerificationUtil.isPlatformWindows ()) {
							Collection succNodes = new Vector ();
							Collection failNodes = new Vector ();
							String drvPath = path.substring (0, path.indexOf (FSEP)+1);

							VerificationUtil.pathExists (m_nodeList, drvPath, 0, succNodes, failNodes);
							if (succNodes.size () != 0)
								storageList.add (path);
			} else {
							storageList.add (path);
			}
		    }
		    }
		    VerificationUtil.traceAndLog ("Total count of storages is ("+storageList.size ()+")");
		    // With no storages found, m_storageIDList keeps its previous value, which for a new
		    // task is null and so selects discovery.
		    if (!storageList.isEmpty ()) {
			setStorageIDlist (storageList.toArray (new String [0]));
		    }
		}
	}


	/**
	 * Farm health checks and the vote disk, OCR and DB_FILES elements apply only when at least one
	 * storage ID is set. Discovery with no element name is skipped on Exadata; every other case
	 * applies, including ALL set through setStorageElementName.
	 */
	protected boolean isTaskApplicable () throws VerificationException {
		if (m_globalContext.getVerificationType() == VerificationType.PREREQ_FARM_HEALTH)
			return (m_storageIDList != null && m_storageIDList.length > 0);
        if(m_storageElementName != null) {
           switch (m_storageElementName) {
		    case  VOTING_DISK:
		    case  OCR:
		    case  DB_FILES:
			return  (m_storageIDList != null && m_storageIDList.length > 0);
		    }
		}else if(m_storageIDList == null && VerificationUtil.isExadataSystem()){
		       return false;        	
        	}
		return  true;
	}

	public TaskSharedStorageAccess (String [] nodeList) {
		this(nodeList, null, 1);
	}

	public TaskSharedStorageAccess (String [] nodeList, MultiTaskHandler multiTaskHandler) {
		this(nodeList, multiTaskHandler, 1);
	}
	/**
	 * Builds a task directly from a node list; the storage IDs and flags must then be set through
	 * the setters before performTask.
	 */
	public TaskSharedStorageAccess (String [] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
		super (nodeList, multiTaskHandler, actionOnCompletion);
	}

	/**
	 * Set the single storageID to be checked, setting this to null will make the task function in discovery mode.
	 * @param storageID  the storage id to be set
	 */
	public void setStorageID(String storageID) {
	    VerificationUtil.traceAndLog("Setting m_storageIDList with storageID='%s'", storageID) ;

	    // A null or blank ID selects discovery mode; any other value becomes a one-element list.
	    if(!VerificationUtil.isStringGood(storageID)){
		    m_storageIDList = null;
                    VerificationUtil.traceAndLog("Setting DISCOVERY mode");
                    m_scCtx.setDiscovery(true);
		} else {
		    setStorageIDlist (new String []{storageID});
                    m_scCtx.setDiscovery(false);
		}
	}


	/**
	 * Set the storageID(s) to be checked. Using the parameter list of size 0 will make the task function
	 * in discovery mode.
	 * @param storageIDList the storage ids
	 */
	public void setStorageIDlist(String [] storageIDList) {
		VerificationUtil.traceAndLog("Setting m_storageIDList='%s'", VerificationUtil.strArr2List(storageIDList));
		// The array is stored as given. A null or zero-length array only switches the context to
		// discovery, while performTask picks discovery from a null field alone.
		m_storageIDList = storageIDList;
		if(m_storageIDList == null || m_storageIDList.length == 0) {
                    m_scCtx.setDiscovery(true);
		} else {
		    VerificationUtil.traceAndLog("Setting NON-DISCOVERY mode");
		    m_scCtx.setDiscovery(false);
		}
	}

	public void setStorageElementName(StorageDescriptor storageElementName) {
		// The argument must not be null, because its name() is logged first.
		VerificationUtil.traceAndLog("Setting m_storageElementName='%s'", storageElementName.name ());
		m_storageElementName = storageElementName;
	}

	public void setOracleFileType(OracleFileType fileType){
	    // The argument must not be null, because name() is logged. The new value also becomes the
	    // usage type in m_scCtx, which the usage compatibility checks read.
	    VerificationUtil.traceAndLog("Setting m_oracleFileType='%s'", fileType.name ());
	    m_oracleFileType = fileType;
            m_scCtx.setUsageType(m_oracleFileType);
	}

	public void setRelease(String release){
	    VerificationUtil.traceAndLog("Setting m_release='%s'", release);
	    m_release = release;
	    // Mirrored into m_scCtx so that handlers created after this call use the same release.
	    m_scCtx.setRelease(m_release);
	}
	
	public void setConsiderASMStorage (boolean considerASMStorage) {
		VerificationUtil.traceAndLog("Setting m_considerASMStorage='%s'", considerASMStorage);
		m_considerASMStorage = considerASMStorage;
		// Mirrored into m_scCtx, where the storage data handlers read it.
		m_scCtx.setConsiderASMStorage(m_considerASMStorage);
	}

	public void setCheckOCFS (boolean toCheck) {
		VerificationUtil.traceAndLog("Setting m_checkOCFS='%s'", toCheck) ;
	    // When set, a non-ASM storage passes only if its file system is OCFS or OCFS2; see
	    // StorageThread.run.
	    m_checkOCFS = toCheck;
	}

	public void setCheckACFS (boolean toCheck) {
		VerificationUtil.traceAndLog("Setting m_checkACFS='%s'", toCheck) ;
	    // When set, a non-ASM storage passes only if its file system is ACFS.
	    m_checkACFS = toCheck;
	}

	public void setCheckNFSOrNoFS (boolean toCheck) {
		VerificationUtil.traceAndLog("Setting m_checkNFSOrNoFS='%s'", toCheck) ;
	    // When set, a non-ASM storage fails when a file system exists and it is not NFS; a path
	    // with no file system passes.
	    m_checkNFSOrNoFS = toCheck;
	}

	public void setCheckWritableFS (boolean toCheck) {
		VerificationUtil.traceAndLog("Setting m_checkWritableFS='%s'", toCheck) ;
	    // Turned off by init for vote disk and OCR locations; when on, StorageThread.run tests the
	    // effective path with java.io.File on the local machine.
	    m_checkWritableFS = toCheck;
	}

	public void setASMpaths (boolean isASMpaths) {
		VerificationUtil.traceAndLog("Setting m_isASMpaths='%s'", isASMpaths) ;
		m_isASMpaths = isASMpaths;
	}
	
	public void setDiscoveryASMPaths(List<String> discoveryASMPaths) {
		// A null list is allowed; init passes null when the ASM discovery string variable is
		// unset.
		VerificationUtil.traceAndLog("Setting m_discoveryASMPaths='%s'", VerificationUtil.strList2List(discoveryASMPaths));
		m_discoveryASMPaths = discoveryASMPaths;
		m_scCtx.setDiscoveryASMPaths(m_discoveryASMPaths);
	}
	

	public boolean performTask () {
		// Both result holders are replaced on every run, so results from an earlier run are not
		// merged.
		m_ssResSetImpl = new SharedStorageResultSetImpl ();
		
		m_sharednessCheckResultSet = new HashMap <String, VerificationResultSet> ();
		VerificationUtil.traceAndLog("Performing SharedStorage Accessibility verification task... ") ;
		// Initial status is success, until proven otherwise
		m_resultSet.addResult (m_nodeList, 1);

		// Filtering runs only outside the test environment and only for an explicit list. The
		// surviving IDs come out of a HashSet, so duplicates are dropped and the order can differ
		// from the input. If every storage is skipped, the task returns true with only the initial
		// success result and prints no summary.
		if(!VerificationUtil.isCVUTestEnv() && 
			m_storageIDList != null && m_storageIDList.length > 0 
			&& VerificationUtil.isVirtualEnvironment()) {
				HashSet<String> storagesToCheck = new HashSet<String>();
				HashSet<String> storagesToSkip = new HashSet<String>();
				StorageUtil.filterStoragesIfVirtualEnvironment(Arrays.asList(m_storageIDList), storagesToCheck, storagesToSkip);
				if(!storagesToSkip.isEmpty())
					VerificationUtil.traceAndLogWarning("Virtual environment detected. Skipped the shared storage check for storages "+VerificationUtil.strCollection2String(storagesToSkip));
				if(storagesToCheck.isEmpty()) {
					VerificationUtil.traceAndLog("Sharedness check is being skipped for all the Storages "+VerificationUtil.strArr2List(m_storageIDList)+" in this virtual environment. Skipping");
					return true;
				}
				else {
					VerificationUtil.traceAndLog("Proceeding with the storages ID list as following:\n"+
					"intial list :"+VerificationUtil.strArr2List(m_storageIDList)+"\n"+
					"new list: "+VerificationUtil.strCollection2String(storagesToCheck));
					m_storageIDList = storagesToCheck.toArray(new String[0]);
				}
		}

                // The context is synced again here because fields such as the file type may have
                // been changed directly by the OCR and vote disk flag setters.
                m_scCtx.setDiscovery(null == m_storageIDList);
                m_scCtx.setUsageType(m_oracleFileType);
                m_scCtx.setRelease(m_release);

                ReportUtil.sureprintln (LSEP + s_msgBundle.getMessage ("4059", false));
                
                try {
					NodeManager nm = NodeManagerFactory.getInstance().getNodeManager();
					// Hub nodes are looked up only on flex clusters. NoSuchNodesException leaves
					// m_hubNodes null, which turns off the hub-sharedness checks later. A
					// NodeManagerFactoryException fails the whole task with status 2 before any
					// storage is checked.
					if(m_isFlexCluster) {
						try {
							m_hubNodes = nm.getConfiguredHubNodes(m_nodeList);						
						} catch (NoSuchNodesException e) {
							m_hubNodes = null;
						}
                                                VerificationUtil.traceAndLog("Flex Cluster:: m_hubNodes='%s'", VerificationUtil.strArr2List(m_hubNodes));
                                        }
                } catch (NodeManagerFactoryException e) {
					Trace.out (e);
					VerificationLogData.log (e.getMessage ());
					m_resultSet.addResult (m_nodeList, 2) ;
					m_resultSet.addErrorDescription (new ErrorDescription (e.getMessage ()));
					ReportUtil.printError (e.getMessage ());
					return (false);
                }

		Task previousTaskReference = null;
		// Makes this task the current report target for the checks' output, and keeps the previous
		// target so that it can be restored afterwards.
		previousTaskReference = ReportUtil.setTaskReference (this);
		if (null == m_storageIDList) {
		    performDiscovery ();
		} else {
		    performSharednessValidation ();
		}

		// Resetting the task reference to the previous task
		ReportUtil.setTaskReference (previousTaskReference);

		ReportUtil.sureblankln ();
		ReportUtil.sureblankln ();
		String nodeListStr = VerificationUtil.strArr2List(m_nodeList);
		String msg;


		// A fully successful result that still carries warnings lowers the task severity to
		// IGNORABLE; any failure selects message 4100 instead of 4099.
		if(m_resultSet.allSuccess()) {
			msg = s_msgBundle.getMessage("4099", false, new String[]{nodeListStr});
			if(m_resultSet.anyWarning()) {
				setSeverity(SeverityType.IGNORABLE);
			}
		} else {
			msg = s_msgBundle.getMessage("4100", false, new String[]{nodeListStr});
		}

		ReportUtil.sureprintln(msg);

		return  m_resultSet.allSuccess();
	}


	// DISCOVERY ONLY
	void performDiscovery () {
		// Discovery reports a device only when it is seen on at least this many nodes: 1 for a
		// single-node list and 2 otherwise. For example, a five-node cluster needs 2.
		int numNodes = m_nodeList.length;
		int minNodesReq = numNodes>=2?2:1;
		VerificationUtil.traceAndLog("minNodesReq=" + minNodesReq);

		StorageDataHandler sdHndlr = new StorageDataHandler (m_scCtx);
		ResultSet locRS = new ResultSet ();
		HashMap <StorageType, HashMap <String, HashMap <String, StorageData>>> typeStorageMap =
				new HashMap <StorageType, HashMap <String, HashMap <String, StorageData>>> ();
		HashMap <StorageType, List <String>> potentialMatchesMap = new HashMap <StorageType, List <String>> ();
		// Fills typeStorageMap (type, then storage ID, then node, then data) and
		// potentialMatchesMap (type, then candidate IDs), and records handler problems in locRS.
		sdHndlr.discoverStorageData (m_nodeList, typeStorageMap, potentialMatchesMap, locRS);

		VerificationUtil.traceAndLog("Status=%s", ResultSet.resultsetStatusString(locRS.getStatus()));
		displayResultSetErrors (locRS);

		Trace.out("typeStorageMap " + typeStorageMap.size() + "potentialMatchesMap "
                          + potentialMatchesMap.size());

		/*
		 * We need to distinguish between
		 *   a) no storages were found in CLI mode VS
		 *   b) no shared storages with minimum node count were found in ANALYZE (likeCluster mode)
		 */
		if(typeStorageMap.isEmpty() && potentialMatchesMap.isEmpty()) {
		    // When nothing was found, only CLI mode reports it as status 3 with message 13610;
		    // other modes treat an empty discovery as success.
		    if(m_isCLImode) {
			m_resultSet.addResult(m_nodeList, 3);
			m_resultSet.addResultSetData(locRS);
			String errMsg = s_gMsgBundle.getMessage("13610", true, m_nodeList);
			m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
			ReportUtil.sureblankln();
			ReportUtil.sureprintln(errMsg);
		    } else {
			m_resultSet.addResult(m_nodeList, 1);
		    }
		}
		else if (!typeStorageMap.isEmpty()){
		    printDiscoveryResult(typeStorageMap, minNodesReq);
		    m_resultSet.addResult(m_nodeList, 1);
		}

		// Each type's candidates are printed as one comma-joined list; for example,
		// ["/dev/a","/dev/b"] prints as "/dev/a,/dev/b". Types with empty lists are skipped.
		if (!potentialMatchesMap.isEmpty ()) {
			Iterator <StorageType> keys = potentialMatchesMap.keySet ().iterator ();
			while (keys.hasNext ()) {
			        StorageType stType = keys.next ();
				List <String> sdList = potentialMatchesMap.get (stType);
				if (sdList.size () >0) {
					ReportUtil.reportPrintln (LSEP+LSEP + s_gMsgBundle.getMessage ("0828", false, new String[]{stType.toString ()}));
					String potentialMatchStorageList = "";
					for (Iterator <String> stIdIterator = sdList.iterator (); stIdIterator.hasNext ();) {
						String stId = stIdIterator.next ();
						potentialMatchStorageList += stId;
						if (stIdIterator.hasNext ()) {
							potentialMatchStorageList += ",";
						}
					}
					ReportUtil.reportPrintln (LSEP + s_gMsgBundle.getMessage ("0829", false, new String[]{potentialMatchStorageList})+LSEP);
					m_resultSet.addResult(m_nodeList, 1);
				}
			}
		}

		// Attaches the finished task result set to the shared-storage result object, so discovery
		// must run to the end before callers read it.
		m_ssResSetImpl.addResultSetData (m_resultSet);
	}
	

	/**
	 * All threads are started before any join, so every storage is checked at the same time. The
	 * joins then wait in order, which does not change the results.
	 */
	void performSharednessValidation () {
		int numStorage = m_storageIDList.length;
		threadList = new StorageThread [numStorage] ;
		StorageThread t ;
		
		for(int i=0; i<numStorage; i++) {
			threadList [i] = new StorageThread(m_nodeList, m_storageIDList[i]);

			// Give it a name
			t = threadList [i];
			t.setName ("t_"+m_storageIDList [i]) ;
			VerificationUtil.traceAndLog("==> Running "+t.getName ());
			t.start ();
		}

		boolean threadFailure = false ;
		try {
			for(int i=0; i<numStorage; i++) {
				VerificationUtil.traceAndLog("==> Waiting to join "+threadList [i].getName ());
				threadList [i].join () ;
				VerificationUtil.traceAndLog("==> Joined "+threadList [i].getName ());
			}
		} catch (InterruptedException e) {
			VerificationUtil.traceAndLog("\n THREADLIST.JOIN FAILED \n"+e) ;
			ReportUtil.printError (s_msgBundle.getMessage ("4060", true));
			ErrorDescription errDesc = new ErrorDescription ("4060", s_msgBundle);
			m_resultSet.addResult(m_nodeList, 2);
			m_resultSet.addErrorDescription(errDesc);
			threadFailure = true ;
		}

		if (!threadFailure) {
			for(int i=0; i<numStorage; i++) {
				t = threadList [i] ;
				String path = t.getStoragePath ();
				// printMessage may add a status 1 result to the thread's set, so it must run
				// before that set is read below.
				t.printMessage();
				ResultSet stChkRS = new ResultSet ();
				ResultSet threadRS = t.getResultSet();
				threadRS.traceResultSet("Storage Thread for '"+path+"'");
				// A clean thread adds success only for the nodes that share the storage; otherwise
				// its full result set, errors included, is copied.
				if (threadRS.allSuccess () && !threadRS.anyWarning()) {
					stChkRS.addResult(t.getSuccNodeList (), 1);
				} else {
					stChkRS.addResultSetData(threadRS);
				}
				m_sharednessCheckResultSet.put (t.getStoragePath (), stChkRS);
				m_resultSet.addResultSetData (stChkRS);
			}
		}
	}

	/*
	 * for Discovery
	 */
        private void printDiscoveryResult(HashMap<StorageType, HashMap<String, HashMap<String, StorageData>>> typeStorageMap,
                                          int minNodesReqd){
                StorageType stType;
                HashMap<String, HashMap<String, StorageData>> idNodeSDmap ;
                Iterator typeIter = typeStorageMap.keySet().iterator();

                while (typeIter.hasNext()) {
		    stType = (StorageType)typeIter.next();
		    idNodeSDmap = (HashMap<String, HashMap<String, StorageData>>)typeStorageMap.get(stType);
			
		    VerificationUtil.traceAndLog ("Inspecting storage type '%s' ; Count of devices='%s'", stType.name (), idNodeSDmap.size ());

		    String id;
		    HashMap<String, StorageData> nodeSDmap;
		    Iterator idIter = idNodeSDmap.keySet().iterator();
		    while (idIter.hasNext()) {
			id = (String)idIter.next();
			nodeSDmap = (HashMap<String, StorageData>)idNodeSDmap.get(id);
			String [] nodeArr = nodeSDmap.keySet().toArray(new String[0]);
			List <String>  nodeList= Arrays.asList(nodeArr);
			int nodeCount = nodeArr.length;
			VerificationUtil.strArr2List(nodeArr);
			VerificationUtil.traceAndLog ("Inspecting storage device '%s' ; Count of nodes='%s'", id, nodeCount);
			
			// For example, with minNodesReqd 2, a device seen only on node1 of three nodes is
			// skipped.
			if(nodeCount<minNodesReqd) {
			    VerificationUtil.traceAndLog ("Skipping device '%s' ; minimum node requirement not met", id );
			    continue;
			}

			// For example, hubs {n1,n2} and device nodes {n1,n3} leave n2 left out, so the device
			// is not printed.
			if(m_hubNodes != null) {
		    	//check only if FLEX cluster
                        VerificationUtil.traceAndLog ("Checking sharedness across hub nodes ; m_hubNodes='%s'" + VerificationUtil.strArr2List(m_hubNodes));
		    	List <String> leftOutHubList = new ArrayList <String> ();
		    	leftOutHubList.addAll (Arrays.asList(m_hubNodes) );
		    	leftOutHubList.removeAll (nodeList);
		    	if (leftOutHubList.size () > 0) {
		    		VerificationUtil.traceAndLog ("Skipped '%s' ; not shared by hub nodes: '%s'", id, VerificationUtil.strCollection2String(leftOutHubList)) ;
		    		continue;
		    	}
			}

			ReportUtil.sureblankln ();
			ReportUtil.surewriteColHeaders(StorageUtil.getTypeStr(StorageDataHandler.getTypeIntFromEnum(stType)), s_msgBundle.getMessage("8502", false, new String[]{String.valueOf(nodeCount)}));

			List <String> lines = spreadToLines (30, nodeList, " ");
			boolean isIDprinted = false;
			for(String line : lines) {
				if(!isIDprinted) {
					// Disk IDs are labelled as id[+group] when a disk group holds them; a group
					// name of "#" is treated like no group.
					if (stType == StorageType.DISK) {
						String diskGroup = getDiskGroup (id);
						if (VerificationUtil.isStringGood (diskGroup) && !diskGroup.equals("#")) {
							ReportUtil.surewriteRecord(id + "[+"+diskGroup+"]", line);
						} else {
							ReportUtil.surewriteRecord(id, line);
						}
					} else {
						ReportUtil.surewriteRecord(id, line);
					}
					isIDprinted = true;
				}
				else
					ReportUtil.surewriteRecord("", line);
			}
			// Only the devices printed above reach the shared-storage result object, so skipped
			// devices never reach callers.
			m_ssResSetImpl.addSharedStorageInfo (new SharedStorageInfoImpl (stType, id, nodeArr));
		}
                }
        }

        /**
         * Packs strings greedily into lines. Each string costs its length plus the separator
         * length, and the pending strings are flushed as one line when the next cost would use up
         * the remaining width. For example, with width 30, separator " " and five 6-character
         * names (cost 7 each), the remaining width goes 23, 16, 9, 2; the fifth name would give
         * -5, so four names make line one and the fifth starts line two. Every line ends with the
         * separator, and empty input yields no lines.
         */
        private static List<String> spreadToLines(int maxChars, Collection<String> strList, String seperator){
                int curLen = 0;
		int numCharsLeft = maxChars;
		int sepSize = seperator.length();
		StringBuffer sb = null;

		List <String> tempList = new ArrayList <String> ();
                
                List <String> resultLines = new ArrayList <String> ();
                
                Iterator<String> strIter = strList.iterator();
                
		int cIndex = 0;
		while (strIter.hasNext()) {
		        String curStr = strIter.next();
                        
			curLen = curStr.length()+sepSize ;
			
			// flush the pending strings as one line once the line width is used up
			if ((numCharsLeft-curLen) <= 0) {
			    sb = new StringBuffer();
			    for(Iterator<String> iter = tempList.iterator(); iter.hasNext();)
				{
				    String str = iter.next();
				    iter.remove(); //remove from the list
				    sb.append(str + seperator);
				}
				
                            resultLines.add(sb.toString());
				
				numCharsLeft = maxChars;
			}
				
			// now add this to be used later				
			tempList.add(curStr);
			numCharsLeft -= curLen;
			cIndex++;			
		}
			    
		// process leftouts
		for(Iterator<String> iter = tempList.iterator(); iter.hasNext();)
		    {
			sb = new StringBuffer();
			while (iter.hasNext()) {
			    String str = iter.next();
			    sb.append(str + seperator);
			}
			resultLines.add(sb.toString());
		    } //for iter
                
                return resultLines;
        }

    	// caches the query results
    	private String getDiskGroup(String path) {
    		// The flag is set before the version and clusterware checks, so an early null return
    		// also blocks later queries; later lookups then search the initial empty map and
    		// return null.
    		if (!m_diskGroupQueried)
    		{
    			m_diskGroupQueried = true;	

    			if (!VerificationUtil.isVersionPost(m_release, "11.2")
    					|| (!VerificationUtil.isCRSConfigured() &&
    						!VerificationUtil.isHAConfigured())) {
    				return null;        			
    			}
    			
    			ResultSet diskGroupRS = new ResultSet();
    			
    			try {
    				Hashtable<String,Hashtable<String,List<String>>> htdg = new Hashtable<String,Hashtable<String,List<String>>> ();
    				// Only the first node is queried, so m_nodeList must not be empty. On success,
    				// the map becomes that node's group-to-disks table, which may be null and is
    				// guarded below.
    				boolean result = new ASMDiskGroupsUtil ().getDiskGroupsDiskMap (new String[] {m_nodeList[0]}, diskGroupRS, htdg);
    				if (result) {
    					m_diskGroupMap= htdg.get(m_nodeList[0]);
    				}
    			} catch (ASMDiskGroupsUtilException e) {
    				VerificationUtil.traceAndLog ("IGNORED: %s: %s", e.getClass(), e.getMessage());
    			}
    		}
    		
    		// Returns the first group whose disk list contains the exact path. Hashtable
    		// enumeration order is not defined, so a path listed in several groups may match any
    		// of them.
    		if (m_diskGroupMap != null) {
    			Enumeration dgs = m_diskGroupMap.keys();
    			while (dgs.hasMoreElements()) {
    				String diskGroup = (String)dgs.nextElement();
    				if (m_diskGroupMap.get(diskGroup).contains(path) ) {
    					return diskGroup;
    				}
    			}
    		}
    		
    		return null;
    	}    
    


	/**
	 * Returns null until performTask has run.
	 */
	public SharedStorageResultSetImpl getSharedStorageResultSetImpl () {
	    return (m_ssResSetImpl);
	}

	/**
	 * Returns null until performTask has run, and the map stays empty after discovery or an
	 * interrupted join.
	 */
	public Map <String, VerificationResultSet> getSharednessCheckResultSet () {
		return m_sharednessCheckResultSet;
	}

	/**
	 * Checks one storage ID on every node. The worker reads the outer task's context, file type,
	 * check flags, hub nodes and node list. Its results are read only after
	 * performSharednessValidation joins it.
	 */
	public class StorageThread extends Thread {
		protected ResultSet t_resultSet = new ResultSet ();
		protected String [] t_nodeList ;
		private List <String> t_succNodeList = new ArrayList <String> ();
		protected String t_storageID ;
		protected HashMap<String, StorageData> t_nodeSDmap;
		protected HashMap<String, StorageData> t_succNodeSDmap;
		/**
		 * Set by run: true only when the sharedness check ended with all success and no warnings.
		 */
		private boolean t_isShared = false;// to keep track whether this storage location is sharedness check in each thread.
		StorageType t_storageType ;// to keep track whether this storage is a disk/NAS/NFS/OLR etc

		/**
		 * The effective ID reported by the storage data, and used in place of the supplied ID when
		 * isSubsetPath accepts it.
		 */
		protected String t_derivedPath;// will be set when derived path is used - to be printed to user
		protected String t_effectiveSharedPath; // the path used internally for checking - 'effective'
		private  boolean b_useDerivedPath =false;// default case
		private boolean b_fileSystemExists = false;
		private StorageType t_fileSystem;
		private boolean b_hasRWPerms;//check to see whether storages have have RW permissions for the user_name

		public StorageThread (String [] nodeList, String storageID) {
			t_nodeList = nodeList ;
			t_storageID = storageID ;
		}

		/**
		 * Gets per-node storage data, then checks sharedness over the full node count, collecting
		 * the nodes that share it into t_succNodeList. A storage counts as shared only if that
		 * check has no failure or warning.
		 */
		public void run () {
			StorageDataHandler sdHndlr = new StorageDataHandler (m_scCtx);
			t_nodeSDmap = sdHndlr.getStorageData (t_storageID, t_nodeList);
			ResultSet locRS = new ResultSet ();
			sdHndlr.checkSharedness(t_nodeSDmap, t_nodeList.length, t_succNodeList, locRS);
			locRS.traceResultSet("After sharedness check of '"+t_storageID+"'");
			if (locRS.allSuccess () && !locRS.anyWarning()) {
				t_isShared = true;
			}
			else
				t_isShared = false;
			VerificationUtil.traceAndLog ("t_isShared='%s' t_succNodeList='%s'", t_isShared, VerificationUtil.strList2List(t_succNodeList));

			if (t_isShared) {
				t_resultSet.addResult (t_succNodeList, 1);
				t_succNodeSDmap = new HashMap<String, StorageData>();
				for(Iterator<String> iter = t_succNodeList.iterator(); iter.hasNext();) {
					String node = iter.next();
					t_succNodeSDmap.put(node, t_nodeSDmap.get(node));
				}
				// CASE 2 : path is shared - check
				String node = t_succNodeSDmap.keySet ().iterator ().next ();
					StorageData stData = t_succNodeSDmap.get (node);

				t_derivedPath = stData.getEffectiveID();
				b_useDerivedPath = (t_derivedPath != null) && VerificationUtil.isSubsetPath (t_derivedPath, t_storageID);
				if(b_useDerivedPath)
					t_effectiveSharedPath = t_derivedPath;
				else
					t_effectiveSharedPath =  t_storageID;
				
				VerificationUtil.traceAndLog("t_derivedPath=%s; b_useDerivedPath=%s", t_derivedPath, b_useDerivedPath);
					VerificationUtil.traceAndLog ("OriginalPath from StorageData=" + stData.getSuppliedID());
					t_storageType = (StorageType)stData.getStorageType ().getValue ();
					String stTypeInStr = StorageUtil.getTypeStr(StorageDataHandler.getTypeIntFromEnum(t_storageType));
					VerificationUtil.traceAndLog("Storage Type: " + stTypeInStr);
					VerificationUtil.traceAndLog("Storage Data: " + LSEP + stData.toString());

					// Validate if the storage is compatible with the Oracle File Type
					if(m_oracleFileType != null) {
					    locRS = new ResultSet ();
					    sdHndlr.checkUsageCompatibility(t_succNodeSDmap, locRS);
					    if (!locRS.allSuccess ()) {
						VerificationUtil.traceAndLog("Storage type is not compatible with Oracle Usage");
						t_resultSet.addResultSetData (locRS);
						return;
					    }
					}

					// CHECK TO SEE ALL OTHER PROPERTIES ARE IN SYNC - if not do not write sureprintln
					locRS = new ResultSet ();
					sdHndlr.checkStorageAttributes(t_succNodeSDmap, locRS);
					if(!locRS.allSuccess ()) {
						VerificationUtil.traceAndLog("Storage attributes validation failed on at least one node");
						t_resultSet.addResultSetData (locRS);
						return;
					}

					// If not an ASM disk group, check the file system on the path
					if (t_storageType != StorageType.ASMDG) {
					    Result rslt = new Result (node);
					    t_fileSystem = sdHndlr.getFileSystem(node, t_effectiveSharedPath, rslt);
					    
						if (rslt.getStatus () == 2) {
							VerificationUtil.traceAndLog("File system type could not be determined successfully");
							t_resultSet.addResult (t_nodeList, 2);
							t_resultSet.addErrorDescription (new ErrorDescription(VerificationUtil.errorCollection2String (rslt.getErrors ())));
							return;
						}
						else if (rslt.getStatus () == 3) {
							VerificationUtil.traceAndLog("File system does not exist");
							b_fileSystemExists = false;
						}
						else {
							VerificationUtil.traceAndLog("File system of type '%s' exists on path ", t_fileSystem.name());
							b_fileSystemExists = true;
						}

						// With no file system found, t_fileSystem is neither OCFS type, so this
						// check fails in that case too.
						if (m_checkOCFS && (t_fileSystem != StorageType.OCFS &&
								                t_fileSystem != StorageType.OCFS2)) {
							VerificationUtil.traceAndLog("File system is not found to be OCFS or OCFS2");
							String errMsg = s_msgBundle.getMessage("7019", true, new String[]{t_effectiveSharedPath});
							//no warning on checkOCFS mode
							t_resultSet.addResult (t_nodeList, 3);
							t_resultSet.addErrorDescription (new ErrorDescription (errMsg));
							return;
						}

						if (m_checkACFS && (t_fileSystem != StorageType.ACFS)) {
							VerificationUtil.traceAndLog("File system is not found to be ACFS");
							String errMsg = s_gMsgBundle.getMessage("1299", true, new String[]{t_effectiveSharedPath});
							//no warning on checkACFS mode
							t_resultSet.addResult (t_nodeList, 3);
							t_resultSet.addErrorDescription (new ErrorDescription (errMsg));
							return;
						}

						if (m_checkNFSOrNoFS && b_fileSystemExists && (t_fileSystem != StorageType.NFS)) {
							VerificationUtil.traceAndLog("File system exists and is not of type NFS");
							String errMsg = s_gMsgBundle.getMessage("0360", true, new String[]{t_effectiveSharedPath});
							// no warning on checkNFSorNoFS mode
							t_resultSet.addResult (t_nodeList, 3);
							t_resultSet.addErrorDescription (new ErrorDescription (errMsg));
							return;
						}

                                                // This uses the local machine's view of the path.
                                                // Any existing path returns here whether or not it
                                                // is writable, so the partition, permission and hub
                                                // checks below run only when the path is absent
                                                // locally or this check is off. An unwritable path
                                                // gets a warning (status 4), or status 3 for data
                                                // file types.
                                                if (m_checkWritableFS) {
							File file = new File (t_effectiveSharedPath);
							if (file.isDirectory () || file.isFile ()) {
								if (!file.canWrite ()) {
									String errMsg = s_msgBundle.getMessage ("0020", true, new String[]{t_effectiveSharedPath});
									ErrorDescription errDesc = new ErrorDescription (errMsg);
									if (m_oracleFileType != OracleFileType.RAC_DATA_FILES &&
											m_oracleFileType != OracleFileType.SI_DATA_FILES) {
										VerificationUtil.traceAndLog ("Marking it as a WARNING");
										errDesc.setWarning ();
										t_resultSet.addResult (m_nodeList, 4);
									} else {
										t_resultSet.addResult (m_nodeList, 3);
									}
									t_resultSet.addErrorDescription (errDesc);
								}
								return ;
							}
						}
					}

					// For OCR or vote disk on a raw disk, any partition on the disk yields a
					// warning (4211 or 4212) and ends the run.
					if (m_isOCRLocation || m_isVDiskLocation) {
						if (t_storageType == StorageType.DISK) {
							if (sdHndlr.getNumDiskPartitions(stData)>0) {
								String errMsg;
								if (m_isOCRLocation) {
									errMsg = s_msgBundle.getMessage ("4211", true, new String[]{t_effectiveSharedPath});
								} else {
									errMsg = s_msgBundle.getMessage ("4212", true, new String[]{t_effectiveSharedPath});
								}
								ErrorDescription errDesc = new ErrorDescription (errMsg);
								VerificationUtil.traceAndLog ("Marking it as a WARNING");
								t_resultSet.addErrorDescription (errDesc);
								t_resultSet.addResult (m_nodeList, 4);
								return ;
							}
						}
					}
					
					// Data file locations are checked for read-write access as the user running
					// this JVM, one node at a time. The first node that fails the lookup (status
					// 2) or lacks access (status 3, with the reported permission string) ends the
					// run.
					if(m_oracleFileType == OracleFileType.RAC_DATA_FILES || 
							m_oracleFileType == OracleFileType.SI_DATA_FILES) {
						String user = System.getProperty ("user.name") ;
									
					    for(Iterator stIterator = t_succNodeSDmap.keySet().iterator (); stIterator.hasNext (); )	{
						String node1 = (String)stIterator.next() ;
						StorageData stData1 = t_succNodeSDmap.get (node1);
						Result rslt = new Result (node1);
						b_hasRWPerms = sdHndlr.hasReadWritePerms (node1, stData1 , user, rslt);
						if (rslt.getStatus () == 2) {
							VerificationUtil.traceAndLog ("Failed to check Read Write permisisons on node '%s'", node1);
							t_resultSet.addResult(node1, 2);
							t_resultSet.addErrorDescription (new ErrorDescription (VerificationUtil.errorCollection2String (rslt.getErrors ())));
							return;
						}
						if(!b_hasRWPerms) {
						    String dbLoc = stData1.getSuppliedID ();
						    String perms = (String)rslt.getResultInfoSet ().elementAt (0);
						    VerificationUtil.traceAndLog("Database file location '%s' does not have read write access on node '%s' perms='%s'",
								dbLoc, node1, perms);
						    String errMsg = s_gMsgBundle.getMessage("0822", true, new String[]{dbLoc, user, node1, perms});
						    t_resultSet.addErrorDescription (node1, new ErrorDescription(errMsg));
						    t_resultSet.addResult (node1, 3);
						    return;
						}
					    }
					}

					
					// Hub nodes that do not share the path get status 3 with message 11112, and
					// the run still ends normally.
					if(m_hubNodes != null) {
				    	//check only if FLEX cluster
				    	List <String> leftOutHubList = new ArrayList <String> ();
				    	leftOutHubList.addAll (Arrays.asList(m_hubNodes) );
				    	leftOutHubList.removeAll (t_succNodeList);
				    	if (leftOutHubList.size () > 0) {
				    		String hubNodesStr = VerificationUtil.strCollection2String(leftOutHubList) ;
				    		VerificationUtil.traceAndLog ("Path %s is not shared by the following hub nodes: %s", t_storageID, hubNodesStr) ;
				    		String errMsg = s_gMsgBundle.getMessage ("11112", true, new String[]{t_storageID, hubNodesStr}) ;
				    		t_resultSet.addResult (leftOutHubList, 3);
				    		t_resultSet.addErrorDescription (new ErrorDescription (errMsg));
				    	}
					}
					
					return;
			}

			// path is not shared
			t_resultSet.addResultSetData (locRS);
			if (m_oracleFileType != null && isStorageTypeConsistent (t_nodeSDmap, t_storageID)) {
				locRS = new ResultSet ();
				sdHndlr.checkUsageCompatibility(t_nodeSDmap, locRS);
				if (!locRS.allSuccess ()) {
					VerificationUtil.traceAndLog("Storage type is not compatible with Oracle Usage");
					t_resultSet.addResultSetData (locRS);
				}
			}
		}

		/**
		 * Converts each node's storage data through TypeFinder and skips nodes whose conversion
		 * yields null. Call it only after run has filled t_nodeSDmap.
		 */
		public Vector <StorageInfo> getStorageInfoVector () {
			Vector <StorageInfo> siVect = new Vector <StorageInfo> ();
			for (Iterator <String> stIterator = t_nodeSDmap.keySet().iterator (); stIterator.hasNext (); ) {
				String node = (String)stIterator.next() ;
				StorageData stData = t_nodeSDmap.get (node);
				StorageInfo stInfo = new TypeFinder().stData2stInfo(stData, node);
				if (stInfo != null) {
					siVect.add (stInfo);
				}
			}
			return (siVect);
		}

		public ResultSet getResultSet () {
			return (t_resultSet);
		}

		public String getStoragePath () {
			return (t_storageID);
		}

		public Collection <String> getSuccNodeList () {
			return (t_succNodeList);
		}

		protected boolean isShared () {
			return (t_isShared);
		}

		/**
		 * Prints the outcome for this storage after the join. A shared storage is announced with
		 * its derived path (1298), or with its path and any disk group (4061, which also adds a
		 * success result for all nodes). Failures and warnings then print their errors, except
		 * that an unshared storage with status 3 prints the single message 4062 naming its ID.
		 */
		public void printMessage () {
			if (t_isShared) {
				if(b_useDerivedPath) {
					VerificationUtil.traceAndLog("Path '"+t_storageID+"' does not exist on at least one node but '"+
						t_effectiveSharedPath+"' exists on all the nodes and is shared");
					String displayTxt = LSEP + s_gMsgBundle.getMessage("1298", false, new String[]{t_storageID, t_effectiveSharedPath});
					ReportUtil.sureprintln (displayTxt);					
				} else {
					String displayPath = t_effectiveSharedPath;
					String diskGroup = getDiskGroup (displayPath);
					if (diskGroup != null) {
						displayPath += " [+"+diskGroup+"]";
					}
					String displayTxt = LSEP + s_msgBundle.getMessage ("4061", false, new String[]{displayPath});
					t_resultSet.addResult (t_nodeList, 1);
					ReportUtil.sureprintln (displayTxt);
				}
			}

			if (t_resultSet.getStatus () ==  4) {
				displayResultSetErrors (t_resultSet);
			} else if (t_resultSet.getStatus () ==  2) {
				displayResultSetErrors (t_resultSet);
			} else if (t_resultSet.getStatus () ==  3) {
				if (t_isShared) { //we can output one message for each sharedness storage checks
					displayResultSetErrors(t_resultSet);
				}
				else {
					String displayTxt = LSEP + s_msgBundle.getMessage ("4062", false, new String[]{t_storageID});
					ReportUtil.sureprintln (displayTxt);
				}
			}
		}
	}


	/**
	 * Discovery uses message 4427. Otherwise the name is message 4426, then the element name when
	 * set (localized text for OCR and vote disk), then the storage list, all separated by colons.
	 */
	@Override
	public String getDefaultElementName () {
		if (null == m_storageIDList) {
			return s_msgBundle.getMessage ("4427", false);
		}
		return s_msgBundle.getMessage ("4426", false)
			+ (m_storageElementName == null?"":":"+m_storageElementName)  +":"+VerificationUtil.strArr2List(m_storageIDList);
	}

	public String getTaskID () {
		return ("SHARED_STORAGE");
	}

	/**
	 * Discovery uses message 4478; otherwise the message depends on the element name, with 5460
	 * for vote disk, 5459 for OCR and 4477 for everything else, including DB_FILES and ALL.
	 */
	@Override
	public String getDefaultDescription () {
		if (null == m_storageIDList) {
			return s_msgBundle.getMessage ("4478", false);
		}
		return (s_msgBundle.getMessage (getStorageSpecificDescMsgID (), false));
	}

	private String getStorageSpecificDescMsgID () {
		if (m_storageElementName == null) return "4477";
		switch (m_storageElementName) {
		case VOTING_DISK:
			return "5460";
		case OCR:
			return "5459";
		}
		return "4477";
	}

	/**
	 * Passing true also forces the RAC_OCR_VDISK file type and the OCR element name; passing false
	 * only clears the flag and leaves both values as they were.
	 */
	public void setOCRLocationFlag(boolean isOCRLoc){
		this.m_isOCRLocation = isOCRLoc;
		 if (this.m_isOCRLocation) {
			 m_oracleFileType = OracleFileType.RAC_OCR_VDISK;
			 setStorageElementName (StorageDescriptor.OCR);
		 }
	}

	public boolean isOCRLocation(){
		return this.m_isOCRLocation;
	}

	/**
	 * Passing true also forces the RAC_OCR_VDISK file type and the VOTING_DISK element name;
	 * passing false only clears the flag.
	 */
	public void setVDiskLocationFlag(boolean isVDiskLoc){
		this.m_isVDiskLocation = isVDiskLoc;
		if (this.m_isVDiskLocation) {
			m_oracleFileType = OracleFileType.RAC_OCR_VDISK;
			setStorageElementName (StorageDescriptor.VOTING_DISK);
		}
	}

	public void setASMDeviceCheck(boolean isASMDeviceCheck) {
		m_isASMDeviceCheck = isASMDeviceCheck ;
	}
	
	public boolean isVDiskLocation() {
		return this.m_isVDiskLocation;
	}

	// maps the file type flag to the Oracle file type; unknown flags mean data files
	private OracleFileType getOracleFileType (String typeFlag) {
		// The literal-first equals calls make a null flag fall through to data files as well;
		// "software" and "rac_software" both map to RAC software.
		if ("rac_software".equals (typeFlag) || "software".equals (typeFlag)) {
			return (OracleFileType.RAC_SOFTWARE);
		} else if ("gi_software".equals (typeFlag)) {
			return OracleFileType.GI_SOFTWARE;
		} else if ("data".equals (typeFlag)) {
			return OracleFileType.RAC_DATA_FILES;
		} else if ("ocr_vdisk".equals (typeFlag)) {
			return (OracleFileType.RAC_OCR_VDISK);
		}

		return (OracleFileType.RAC_DATA_FILES);
	}

	/**
	 * Prints global and per-node errors in one pass, sending the ones marked as warnings to the
	 * warning channel.
	 */
	void displayResultSetErrors (ResultSet rSet) {
		List <VerificationError> allErrors = rSet.getGlobalAndNodeErrorList ();
		for (VerificationError vErr : allErrors) {
			String errMsg = vErr.getErrorMessage ();
			if (vErr.isWarning ())
				ReportUtil.printWarning (errMsg);
			else
				ReportUtil.sureprintln (errMsg);
		}
	}


	/**
	 * Returns false as soon as any node uses a derived path, reports UNKNOWN, or differs from the
	 * first node's type. An empty map returns true. For example, {n1: DISK, n2: NFS} returns false
	 * at n2.
	 */
	boolean isStorageTypeConsistent (HashMap <String, StorageData> nodeSDmap, String suppliedID) {
		StorageType storageType;
		Iterator stIterator = nodeSDmap.keySet ().iterator ();
		boolean firstEntry = true;
		StorageType savedStorageType = StorageType.UNKNOWN;
		while (stIterator.hasNext ()) {
			String node = (String)stIterator.next ();
			StorageData stData = nodeSDmap.get (node);

			String derivedPath = stData.getEffectiveID();
			if( (derivedPath != null) && VerificationUtil.isSubsetPath (derivedPath, suppliedID)) {
				Trace.out (1, "derivedPath="+derivedPath+"; suppliedID="+suppliedID);
				return false;
			}

			storageType = stData.getStorageTypeEnum ();
			if (storageType == StorageType.UNKNOWN) {
				return (false);
			}
			if (firstEntry) {
				savedStorageType = storageType;
				firstEntry = false;
			} else if (storageType != savedStorageType) {
				return (false);
			}
		}
		return (true);
	}

	/**
	 * Shows the node list and storage ID list only; the flags and the element name are left out.
	 */
	public String toString () {
		StringBuffer sb = new StringBuffer () ;
		sb.append ("    NodeList: "+VerificationUtil.strArr2List (m_nodeList));
		sb.append ("\n    StorageIDList: "+VerificationUtil.strArr2List (m_storageIDList));
		return (sb.toString ());
	}
}
