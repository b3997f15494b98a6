/*
 * Runs the ASM disk device verification for a set of cluster nodes. It takes the candidate disks
 * from configuration variables, the global context, the disk groups found on the local node, or a
 * default discovery string, and expands them into concrete device paths. init reads the variables
 * and, by verification type, fills the reference owner, group, permissions and version through
 * initPre or initPost, and isTaskApplicable decides from the device lists init left behind.
 * performTask expands any remaining device strings and calls performASMDeviceChecks, which
 * resolves ASM stamps, runs child tasks for sharedness, ACLs, AFD prerequisites and the IO
 * scheduler, and passes the path list and storage information between them. reportMultiplePaths
 * then reports paths that reach the same disk, and every step records its outcome in the shared
 * m_resultSet, which decides the final pass or fail.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskASMDeviceChecks extends Task
{

    /**
     * Device strings as given, either split on commas from the variables or taken from the global
     * context; they may hold patterns that expandDevicePaths turns into concrete paths, and they
     * stay null when no source supplies anything.
     */
    String []m_inputDeviceList = null;
    /**
     * Read in init; it is expanded separately on every node in performTask only when
     * m_checkDiscoveryString is set.
     */
    String m_asmDiscoveryString = null;
    /**
     * Concrete device paths that are actually checked, filled in init from disk groups or in
     * performTask by expansion; null when neither produced a list.
     */
    private List<String> m_deviceListAll;
    /**
     * These three are copied from the sharedness child task in performASMDeviceChecks and stay
     * null until that task has run.
     */
    private TaskSharedStorageAccess.StorageThread[] m_stThreadArr;
    private Vector<TaskSharedStorageAccess.StorageThread> m_sharedSet;
    private Vector<TaskSharedStorageAccess.StorageThread> m_nonSharedSet;
    /**
     * Switches for the individual checks; performASMDeviceChecks may clear sharedness and the IO
     * scheduler check itself on Linux, and that change stays on this instance.
     */
    private boolean m_verifySharedness   = true;
    private boolean m_verifyACLs         = true;
    private boolean m_verifyAFDPrereq   = false;
    private boolean m_verifyUdevAttr     = true;
    /**
     * Set in init only when both ASM_DISKGROUP_DISKS and ASM_DISK_DISCOVERY_STRING are set.
     */
    private boolean m_checkDiscoveryString = false;
    private boolean m_verifyDiskIOScheduler = true;
    /**
     * Reference values handed to the ACL and udev child tasks; initPre and initPost set them,
     * while reuse mode in init returns before either runs.
     */
    private String m_referenceOwner;
    private String m_referenceGroup;
    private String m_referencePermissions;
    /**
     * Release used to pick the default discovery string in performTask; it falls back to
     * '19.0.0.0.0' there when unset.
     */
    private String m_version = null;
    
    private boolean m_dgReuse = false;
    /**
     * Accumulates the results of the disk group lookup; they are added to this task's results only
     * in reuse mode, when no device list could be built.
     */
    private ResultSet m_diskGroupRS = new ResultSet();
    /**
     * Maps node to (disk group to disk paths); only the local node is requested, and the key '#'
     * collects discovered disks that belong to no disk group.
     */
    private Hashtable<String, Hashtable<String, List<String>>> m_htdg = new Hashtable<String, Hashtable<String, List<String>>>();
    /**
     * Maps a disk signature to the paths that carry it, taken from the sharedness task;
     * reportMultiplePaths casts the keys to String and edits the vectors in place.
     */
    private Hashtable<Object, Vector<Object>> m_signaturePathMap = new Hashtable<Object, Vector<Object>>();
    
 
    
    public TaskASMDeviceChecks(VerificationTaskContext ctx) {
    	super(ctx);
    }

	/**
	 * Does nothing unless the context asks for ASM checks. In reuse mode the device list is
	 * exactly the disks of the ASM_DISKGROUP group on the local node. m_deviceListAll stays null
	 * if the name is blank, the lookup fails or the group is absent.
	 */
	@Override
	protected void init() {
		if(!m_globalContext.isASMCheck())
			return;

		// in case of ASM disks reuse test, only one disk group will be reused.
		String dgName = null;
		String dgReuseOptionStr = CVUVariables.getValue(
				CVUVariableConstants.ASM_DISKGROUP_REUSE_OPTION);
		// Only a value equal to TRUE, ignoring case, turns reuse on; an unset or any other value
		// leaves it off.
		m_dgReuse = VerificationUtil.isStringGood(dgReuseOptionStr)
				&& "TRUE".equalsIgnoreCase(dgReuseOptionStr);

		if (m_dgReuse) {
            dgName = CVUVariables.getValue(
    				CVUVariableConstants.ASM_DISKGROUP);
			//put all the devices of the specified diskgroup in m_deviceListAll
			if(VerificationUtil.isStringGood(dgName) && updateDiskGroupDiskMap() &&
					m_htdg.get(m_localNode) != null){
				m_deviceListAll = m_htdg.get(m_localNode).get(dgName);
			}
			return;
		}
		
		String asmDiskListStr = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS);
        m_asmDiscoveryString = CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING);
        String asmGimrDisks = CVUVariables.getValue(CVUVariableConstants.ASM_GIMR_DISKGROUP_DISKS);

        Trace.out(5, "ASM_DISKGROUP_DISKS=%s, ASM_DISK_DISCOVERY_STRING=%s, ASM_GIMR_DISKGROUP_DISKS=%s",
                  new Object[] {asmDiskListStr, m_asmDiscoveryString, asmGimrDisks});

        // Precedence is ASM_DISKGROUP_DISKS, then the discovery string, then the context's ASM
        // devices. For example, with DISKS unset and discovery '/dev/sd*', the list becomes
        // ['/dev/sd*'] and m_checkDiscoveryString stays false.
        if(asmDiskListStr == null)
        {
            asmDiskListStr = m_asmDiscoveryString;
        }
        else if(asmDiskListStr != null && m_asmDiscoveryString != null)
        {
            // expand the discovery string as well only if both
            // ASM_DISKGROUP_DISKS and ASM_DISK_DISCOVERY_STRING variables are set
            m_checkDiscoveryString = true;

            // include the GIMR disks in the DISKGROUP_DISK list; duplicates
            // are dropped when the device paths are expanded
            if (asmGimrDisks != null)
                asmDiskListStr += "," + asmGimrDisks;
        }

        // Splitting keeps entries exactly as written, without trimming, so 'a, b' yields 'a' and '
        // b'.
        if (asmDiskListStr != null)
            m_inputDeviceList = asmDiskListStr.split(",");
        else
            m_inputDeviceList = m_globalContext.getASMdevices();
        
        Trace.out("Input device list = " + VerificationUtil.strArr2List(m_inputDeviceList));

		// Pre-install types take reference values from defaults and the requested setup.
		// Post-install and component checks read them from the installed stack through initPost,
		// and any other type gets neither.
		VerificationType verType = m_globalContext.getVerificationType();
		switch(verType)
		{
		case PREREQ_CRS_INST:
		case BESTPRACTICE_PRE_CRS_INST:
		case PREREQ_USM_CONFIG:
			initPre();
			break;
		case COMPONENT_ASM_INTEGRITY:
		case POSTREQ_CRS_INST:
			// Sharedness is turned off for these two types; only the node add branch below asks
			// initPost to keep it on.
			initPost(false);
			break;
		case PREREQ_NODE_ADD:
			// for nodeadd this is to check shared storage for the new nodes to add,
			// hence need to filter out spoke nodes from the add nodes list.
			// Also need to add local node since it needs to be pinged to other add nodes
			// For Big cluster, only the hub nodes are kept.
			if(m_globalContext.isBigCluster())
			{
				setNodeList(VerificationUtil.
						filterHubNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList)));
			}
			else
			{
				setNodeList(VerificationUtil.
						addLocalNodeToNodeList(m_nodeList));
			}
			initPost(true);
			break;
		}
	}
	
	/**
	 * Sets reference values for a pre-install run. The group comes from the context or the default
	 * ASM admin group, the owner from the default CRS user and the permissions from the default.
	 * The version is the active CRS version or, failing that, the requested release.
	 */
	private void initPre() {

		// Exclude Exadata disks
		if (m_inputDeviceList != null && VerificationUtil.isCellOSSetup()) {
			// If every input path is one that StorageUtil.isExadataPath accepts, the list becomes
			// null rather than empty, so isTaskApplicable returns false for pre-install types.
			List<String> deviceList = Arrays.asList(m_inputDeviceList);
			deviceList = filterOutCellOsPaths(deviceList);
			m_inputDeviceList = deviceList.isEmpty() ? null : deviceList
					.toArray(new String[0]);
		}
		
		String referenceGroup = m_globalContext.getASMAdminGroup();
		if(!VerificationUtil.isStringGood(referenceGroup))
			referenceGroup = VDMUtil.getDefaultAsmAdminGroup();
		
		setReferenceOwner(VerificationUtil.getDefaultCRSUser());
		setReferenceGroup(referenceGroup);
		setReferencePermissions(VDMUtil.getDefaultAsmDisksPermissions());
        String reqRel = VerificationUtil.getCRSActiveVersion();
        if (!VerificationUtil.isStringGood(reqRel))
            reqRel = m_globalContext.getRequestedRelease();
        if (VerificationUtil.isStringGood(reqRel))
            setVersion(reqRel);
		// AFD checks stay off unless ENABLE_AFD_CHECKS is set; Boolean.valueOf gives true only for
		// 'true' in any letter case, so values like 'yes' or '1' turn them off.
		String enableAFDChecks = CVUVariables
			.getValue(CVUVariableConstants.ENABLE_AFD_CHECKS);
		if(VerificationUtil.isStringGood(enableAFDChecks))
		{
		    setVerifyAFDPrereq(Boolean.valueOf(enableAFDChecks));
		}
	}
	
	/**
	 * With no input list, the device list becomes every disk of every disk group on the local
	 * node; an explicit input list leaves m_deviceListAll null here, and performTask then expands
	 * it. The owner is the CRS user of the local node, the group is the ASM admin group or the
	 * default, and AFD prerequisite checks are always off.
	 */
	private void initPost(boolean verifySharedness) {
		if (m_inputDeviceList == null) {

			// Starts empty, so a failed lookup leaves an empty list rather than null, and
			// isTaskApplicable then treats post-install runs as not applicable.
			m_deviceListAll = new ArrayList<String>();
			if (updateDiskGroupDiskMap() && m_htdg.get(m_localNode) != null) {
				Enumeration<String> e = m_htdg.get(m_localNode).keys();
				while (e.hasMoreElements()) {
					String dg = e.nextElement();
					// Disks under the '#' key belong to no disk group and are left out of the
					// checks.
					if (dg.equals("#")) {
						Trace.out("skipping the following disks which do not belong to"
								+ "any diskgroup: "
								+ m_htdg.get(m_localNode).get(dg));
						continue;
					}
					Trace.out("Adding the disks of disk group " + dg);
					m_deviceListAll.addAll(m_htdg.get(m_localNode).get(dg));
				}
			}
		}

		// Exclude Exadata disks
		if (m_deviceListAll != null && VerificationUtil.isCellOSSetup()) {
			m_deviceListAll = filterOutCellOsPaths(m_deviceListAll);
		}

		setReferenceOwner(VerificationUtil.getCRSUser(m_localNode,
				new Result(m_localNode), false));
		String group = null;
		// A lookup error is only traced; the default ASM admin group is used instead.
		try {
			group = VerificationUtil.getASMAdminGroup();
		} catch(CVUException ce) {
			Trace.out("CVUEXCEPTION: getting ASM admin group ::" + ce.getMessage());
		}
		if (!VerificationUtil.isStringGood(group))
			group = VDMUtil.getDefaultAsmAdminGroup();

		setReferenceGroup(group);
		setReferencePermissions(VDMUtil.getDefaultAsmDisksPermissions());
		setVerifySharedness(verifySharedness);
		setVerifyAFDPrereq(false);

	}
	
	/**
	 * Pre-install types run whenever an input device list exists, even one that may later expand
	 * to nothing. Post-install and node add require a non-empty m_deviceListAll, and every other
	 * type, COMPONENT_ASM_INTEGRITY included, returns false here.
	 */
	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		VerificationType verType = m_globalContext.getVerificationType();
		switch (verType) {
		case PREREQ_CRS_INST:
		case BESTPRACTICE_PRE_CRS_INST:
		case PREREQ_USM_CONFIG:
			return m_inputDeviceList != null;
		case POSTREQ_CRS_INST:
		case PREREQ_NODE_ADD:
			return m_deviceListAll != null && !m_deviceListAll.isEmpty();
		}
		return false;
	}

	/**
	 * The node-list constructors delegate to the three-argument form, passing no handler and
	 * actionOnCompletion 1 when those are omitted.
	 */
	public TaskASMDeviceChecks(String [] nodeList)
    {
        this(nodeList, null, 1);
    }
    public TaskASMDeviceChecks(String [] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    public TaskASMDeviceChecks(String [] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * Expands the input device list (or the default ASM discovery string)
     * into device paths and checks them: ASM stamps, sharedness across
     * the nodes, ownership, group and permissions, AFD prerequisites,
     * the disk IO scheduler and multiple paths to the same disk.
     */
    @Override
    public boolean performTask( )
    {

    	// Seeds a result for every node before any check, so a run that skips all checks, such as
    	// the OSM_INSTALL_TEST case below, ends on this seed.
    	m_resultSet.addResult(m_nodeList, 1);
        new SystemFactory().CreateSystem();
        // The device checks are skipped entirely only inside the CVU test environment with
        // OSM_INSTALL_TEST set.
        if (VerificationUtil.isCVUTestEnv() && VerificationUtil.isStringGood(VerificationUtil.getEnv("OSM_INSTALL_TEST"))) {
        	Trace.out("Found OSM_INSTALL_TEST variable set. It's a dummy Disk environment Hence skipping all the further ASM device Checks and returning SUCCESS");
        } else
        {
        	ReportUtil.sureblankln();
        	ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4385", false));

        	// Expands the discovery string on every node. Only the results and any error this
        	// expansion records in m_resultSet affect the outcome.
        	if (m_checkDiscoveryString)
        		expandDevicePaths(m_nodeList, m_asmDiscoveryString);

        	// In reuse mode the device list comes only from init. When it is null, the disk group
        	// lookup results record why, and no expansion is attempted.
        	if (m_dgReuse) {
        		if (m_deviceListAll == null)
        			m_resultSet.addResultSetData(m_diskGroupRS);  	
        		
        	} else {
        		if (m_deviceListAll == null) {
        			if (m_inputDeviceList == null) {
        				// no version was set, use the default one
        				if (m_version == null)
        					m_version = "19.0.0.0.0";
        				// For example, with no version set, m_version becomes '19.0.0.0.0'. The
        				// default discovery paths for that release become the input list; they are
        				// reported to the user and then expanded on the local node.
        				String[] defaultDS = VerificationUtil
        						.getDefaultDiscoveryDevice(m_version);
        				Trace.out("No device string was specified on the command line. "
        						+ "Using default ASM discovery string "
        						+ Arrays.toString(defaultDS));

        				String discoverMsg = s_msgBundle.getMessage("5194", false, new String[] {
        						Arrays.asList(defaultDS).toString() });
        				ReportUtil.sureprintln(discoverMsg);
        				ReportUtil.verboseReportPrintln(discoverMsg);

        				m_inputDeviceList = defaultDS;
        			}
        			// This expansion covers only the local node. It returns null on an expansion
        			// failure or when nothing matched, and then the checks below are skipped.
        			m_deviceListAll = expandDevicePaths(m_inputDeviceList);
        		}
        	}

        	if (m_deviceListAll != null && !m_deviceListAll.isEmpty()) {
        		performASMDeviceChecks();
        		reportMultiplePaths();
        	}
        }

        // Warnings still count as success; only a failure makes the task return false.
        if (m_resultSet.allSuccess())
        {
            if (m_resultSet.anyWarning())
            	Trace.out("ResultSet shows some Warnings");
            else
            	Trace.out("ResultSet shows all Success");
            ReportUtil.printResult(s_msgBundle.getMessage("4386", false));
            ReportUtil.sureblankln();
            return true;
        }
        Trace.out("ResultSet shows at least one failure");
        ReportUtil.printResult(s_msgBundle.getMessage("4387", false));
        ReportUtil.sureblankln();
        return false;
    }

    /**
     * Works on an array copy of m_deviceListAll. It resolves ASM stamps first, then optionally
     * runs sharedness, and feeds what it learns into the ACL, AFD and IO scheduler children. Paths
     * whose storage information the sharedness task already gathered travel in storageInfoMap, and
     * only the rest stay in getFileInfoQueryPathList for the children to query.
     */
    public void performASMDeviceChecks()
    {
        HashMap<String, Vector<StorageInfo>> storageInfoMap = new HashMap<String, Vector<StorageInfo>>();
        
        List<String> getFileInfoQueryPathList = new ArrayList<String>();
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        boolean isUnixSystem = nativeSystem.isUnixSystem();

        String devArrAll[] = new String[m_deviceListAll.size()];
        devArrAll = m_deviceListAll.toArray(devArrAll);
        // Stamp resolution runs only with a node list; without one, the original device array goes
        // straight to the path checks.
        if (m_nodeList != null && m_nodeList.length > 0)
        {
           // An empty device array is reported with message 11800, which names the input list and
           // the local node, and no further checks run.
           if (devArrAll.length <= 0)
           {
                Trace.out("The discovery string "
                          + VerificationUtil.strArr2List(m_inputDeviceList)
                          + "Failed to discover any devices");

                String errMsg = s_gMsgBundle.getMessage("11800", true,
                                   new String[] {VerificationUtil.strArr2List(m_inputDeviceList),
                                                 m_localNode });
                ReportUtil.sureprintln(errMsg);
                m_resultSet.addResult(m_nodeList, 3);
		m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
                return; 
           }

           // Process ASM stamps and obtain the actual device path for
           // each of the stamps thus found and verify that all such stamps are resolved
           List<String> deviceList = Arrays.asList(devArrAll);
           List<String> devicesManagedByASM = new ArrayList<String>();
           List<String> resolvedDevicePathList = new ArrayList<String>();
           // processASMDiskStamps fills devicesManagedByASM with the devices already managed by
           // ASM and resolvedDevicePathList with the real paths behind the stamps; the later
           // checks use these lists instead of the original array.
           ResultSet resolveDiskRes =  StorageUtil.processASMDiskStamps(m_nodeList, deviceList, devicesManagedByASM, resolvedDevicePathList);

           m_resultSet.addResultSetData(resolveDiskRes);

           // Any unresolved stamp ends the method after its errors are printed, and none of the
           // path checks run.
           if (resolveDiskRes.anyFailure())
           {
              m_resultSet.addResult(m_nodeList, 2);
              List<VerificationError> errorList = m_resultSet.getErrors();

              // append the errors of the failed node results
              String[] failedNodes = m_resultSet.getFailureNodes();

              // The errors of each failed node are appended to the overall error list so that a
              // single loop prints all of them.
              if (failedNodes != null && failedNodes.length > 0)
              {
                 for (String node: failedNodes)
                 {
                    Result failedNodeRes = m_resultSet.getResult(node);
                    if (failedNodeRes != null)
                       errorList.addAll(failedNodeRes.getErrors());
                 }
              }

              // Loop through error list available and display any errors
              for (VerificationError err: errorList)
                 ReportUtil.printError(err.getErrorMessage());

              Trace.out("Failed to resolve one or more of the ASM stamps to the real device path");
              VerificationLogData.log("Failed to resolve one or more of the ASM stamps to the real device path");
              return;
           }

       if (!devicesManagedByASM.isEmpty())
       {
           Trace.out("The devices found to be managed by ASM are (" + devicesManagedByASM + ") " +
                  "and the complete device list is (" + deviceList + ")");
           VerificationLogData.log("The devices found to be managed by ASM are (" + devicesManagedByASM + ") " +
                  "and the complete device list is (" + deviceList + ")");
           
           if(!resolvedDevicePathList.isEmpty())
           {
              Trace.out("The resolved device path list is (" + resolvedDevicePathList + ") " +
                 "and the complete device list is (" + deviceList + ")");
              VerificationLogData.log("The resolved device path list is (" + resolvedDevicePathList + ") " +
                 "and the complete device list is (" + deviceList + ")");
           }
           
           String asmStampPassMsg = s_gMsgBundle.getMessage("10522", false, 
        		   						new String [] { VerificationUtil.strCollection2String(
        		   								devicesManagedByASM) });
           ReportUtil.sureprintln(asmStampPassMsg);
           ReportUtil.verboseReportPrintln(asmStampPassMsg);
       }

       // if all the devices of the device list are managed by ASM there is no further
       // processing required to check sharedness or ACL settings etc..
       if (devicesManagedByASM.size() == deviceList.size())
       {
           Trace.out("All the devices (" + deviceList + ") were found to be managed by" +
                  " ASM, no further device checks required");
           VerificationLogData.log("All the devices (" + deviceList + ") were found to be managed by" +
                  " ASM, no further device checks required");
           // When every device is already managed by ASM, the whole result set is marked and the
           // method returns before the path list is built.
           m_resultSet.setStatus(1);
           return;
       }
           else if(resolvedDevicePathList.size() > 0) 
           {
               // When only some devices are managed by ASM and resolution produced paths, those
               // resolved paths replace the original array for every later check; with an empty
               // resolved list the original array is kept.
               Trace.out("All the resolved stamps and devices list is (" + resolvedDevicePathList + ")");

               devArrAll = new String[0];
               devArrAll = resolvedDevicePathList.toArray(devArrAll);
           }
       }

       // The query list starts with every device path; paths whose storage information comes back
       // from the sharedness task are removed from it later.
       getFileInfoQueryPathList.addAll(Arrays.asList(devArrAll));
        boolean cvuqdiskAvailable = false;
        // Sharedness is narrowed only on Linux. A virtual environment with no storage left to
        // check (outside test runs), or a missing cvuqdisk, disables both sharedness and the IO
        // scheduler check.
        if (VerificationUtil.isPlatformLinux() && m_verifySharedness) {
            if (devArrAll != null && devArrAll.length > 0) {
                // if running for virtual cluster environments, e.g zone clusters
                // then filter out the devices that are part of overall shared storage
                // to be included as part of sharedness check
                if (VerificationUtil.isVirtualEnvironment()) {
                    HashSet<String> storagesToCheck = new HashSet<>();
                    HashSet<String> storagesToSkip = new HashSet<>();
                    StorageUtil.filterStoragesIfVirtualEnvironment(Arrays.asList(devArrAll),
                            storagesToCheck, storagesToSkip);
                    if (storagesToCheck.isEmpty() && !VerificationUtil.isCVUTestEnv()) {
                        setVerifySharedness(false);
                        setVerifyDiskIOScheduler(false);
                    }
                }
            }
            if (m_verifySharedness) {
                ResultSet pkgRsltSet = new ResultSet();
                cvuqdiskAvailable = VerificationUtil.isCVUQDiskAvailable(m_nodeList, pkgRsltSet, this);
                if (!cvuqdiskAvailable) {
                    Trace.out("cvuqdisk is not available. Skipping sharedness check");
                    setVerifySharedness(false);
                    setVerifyDiskIOScheduler(false);
                    // The package check results are recorded only when cvuqdisk turns out to be
                    // missing.
                    m_resultSet.uploadResultSet(pkgRsltSet);
                }
            }
        }
        if(m_verifySharedness) {
            // The child's results, storage information, shared and non-shared sets, signature map
            // and thread array are all copied into this task; reportMultiplePaths later reads the
            // signature map.
            TaskASMDeviceSharedness taskASMSharedness =
                new TaskASMDeviceSharedness(m_nodeList);
            taskASMSharedness.setDeviceArray(devArrAll);
            taskASMSharedness.setCvuqdiskCheckRequired(false);
            addChildTask(taskASMSharedness);

            taskASMSharedness.perform();
            m_resultSet.uploadResultSet(taskASMSharedness.getResultSet());
            storageInfoMap = taskASMSharedness.getStorageInfoMap();
            m_sharedSet = taskASMSharedness.getSharedSetVector();
            m_nonSharedSet = taskASMSharedness.getNonSharedSetVector();
            m_signaturePathMap = taskASMSharedness.getSignaturePathMap();
            m_stThreadArr = taskASMSharedness.getSharedStorageThreadArray();

            // If the storage turns out to be NFS store, then remove the
            // path from the storageInfoMap
            List<String> pathsProcessedList = new ArrayList<String>();
            if( storageInfoMap != null ) {
            	// Iterates a copy of the keys because entries are removed from storageInfoMap
            	// inside the loop; iterating its key set directly while removing would throw
            	// ConcurrentModificationException.
            	pathsProcessedList.addAll(storageInfoMap.keySet());
            	for(String path : pathsProcessedList)
            	{
            		Vector<StorageInfo> stInfoSet = storageInfoMap.get(path);
            		if(stInfoSet.size() > 0)
            		{
            			StorageInfo stinfo = stInfoSet.firstElement();
            			// Only the first StorageInfo of each path is inspected. Type 2 paths,
            			// which the trace marks as NFS, leave storageInfoMap so the children query
            			// them again. In API mode before install, when isOCROrVdiskOnASM holds,
            			// they also leave the query list and skip the ACL check.
            			if(stinfo.getType() == 2) 
            			{
            				Trace.out("Mark NFS path" + path + "for further processing");
            				storageInfoMap.remove(path);
            				if(VerificationUtil.isAPIMode() && m_globalContext.isPreCRS() 
            					&& m_globalContext.isOCROrVdiskOnASM())
            				{
            					// skip ACL checks for such paths
            					getFileInfoQueryPathList.remove(path);
            				}
            			}
            		}
            	}
            
            	// For example, take devices A, B and C with storage information for A and B, where
            	// B is type 2. B leaves the map and the map keeps A, and A then leaves the query
            	// list. The children query B and C and reuse the information for A.
            	getFileInfoQueryPathList.removeAll(storageInfoMap.keySet());
            	Trace.out("removed all the paths processed " + storageInfoMap.keySet());
            }
        }

        // With sharedness off, storageInfoMap is still the empty map created at the top, so this
        // returns only when no device path is left at all.
        if (getFileInfoQueryPathList.isEmpty() && storageInfoMap.isEmpty())
        {
            // list is empty, so don't want to perform any checks
            return;
        }
        
        // All remaining checks run only on Unix systems.
        if(isUnixSystem)
        {
            if(m_verifyACLs) {
                TaskACLChecks taskACLs =
                    new TaskACLChecks(m_nodeList);
                taskACLs.setPathList(getFileInfoQueryPathList);
                taskACLs.setStorageInfoMap(storageInfoMap);
                taskACLs.setReferenceGroup(m_referenceGroup);
                taskACLs.setReferenceOwner(m_referenceOwner);
                taskACLs.setReferencePermissions(m_referencePermissions);
                addChildTask(taskACLs);
                taskACLs.perform();
                m_resultSet.uploadResultSet(taskACLs.getResultSet());
            }

			// A failure to determine AFD support is traced and treated as not supported.
			boolean isAFDSupported = false;
			try {
			    isAFDSupported = StorageUtil.isAFDSupported();
			} catch (CmdToolUtilException ctue) {
			    Trace.out("Caught CmdToolUtilException. Ignorings Error "
			              + ctue.getMessage());
			}
            if (m_verifyAFDPrereq && isAFDSupported) {
                Trace.out("Performing the prerequisites check for ASM Filter Driver");
                
                String proxyName = s_gMsgBundle.getMessage("10465", false);
                // The AFD results are gathered first, wrapped in an anonymous proxy task named
                // from message 10465, and then uploaded into this task's results.
                ResultSet afdResSet = performASMFilterDriverPrerequisites();

                TaskAnonymousProxy afdTask = new TaskAnonymousProxy(proxyName, m_nodeList,
                        this, afdResSet);

                afdTask.perform();
                m_resultSet.uploadResultSet(afdResSet);
            }

            if (VerificationUtil.isPlatformLinux() && m_verifyDiskIOScheduler) {
                TaskCheckDiskScheduler taskDS = new TaskCheckDiskScheduler(m_nodeList);
                // The IO scheduler check gets the same split: the query paths as an array plus the
                // storage information already gathered.
                taskDS.setPathList(getFileInfoQueryPathList.toArray(new String[0]));
                taskDS.setStorageInfoMap(storageInfoMap);
                // cvuqdisk rpm already guaranteed in this method as part of sharedness check
                // no need to perform it again.
                taskDS.setCvuqdiskCheckRequired(false);
                if (m_globalContext.isPreCRS()) {
                    taskDS.setPreCRSInst();
                }
                // An error while deciding applicability is logged and the IO scheduler check is
                // skipped, with no effect on the result.
                try {
                    if (taskDS.isApplicable()) {
                        addChildTask(taskDS);
                        taskDS.perform();
                        m_resultSet.uploadResultSet(taskDS.getResultSet());
                    }

                } catch (VerificationException ve) {
                    VerificationUtil.traceAndLog("Exception during checking task applicability of IO"
                            + " scheduler check. " + ve.getMessage());
                }
            }
        }
    }
    
	/**
	 * Checks whether the devices are AFD capable.
	 * 
	 * @return the result object
	 */
	private ResultSet performASMFilterDriverPrerequisites() {
		// Prefers the per-node disk group map in m_htdg, which only the disk group lookup fills,
		// over the flat m_deviceListAll; with neither available it returns an empty ResultSet.
		ResultSet resultSet = new ResultSet();
		ReportUtil.sureblankln();
		ReportUtil.sureprintln(s_gMsgBundle.getMessage("12800", false));
		
        ResultSet deviceResultSet = null;
        if (m_htdg != null && !m_htdg.isEmpty()) {
            Trace.out("Using device list retrieved using kfod for each node to validate if devices are AFD capable");
            deviceResultSet = StorageUtil.checkDiskListAFDCapable(m_nodeList, m_htdg);
        } else if (m_deviceListAll != null && !m_deviceListAll.isEmpty()) {
            Trace.out("Using device list to validate if devices are AFD capable");
            deviceResultSet = StorageUtil.checkDiskListAFDCapable(m_nodeList, m_deviceListAll);
        }

        if (deviceResultSet != null) {
            resultSet.addResultSetData(deviceResultSet);
        }
		
		return resultSet;
	}

    /**
     * For every signature with more than one path, reports which paths are the same physical disk
     * and which are slices of one disk. On Unix, paths are grouped by file key: a path that holds
     * a file key alone counts as a slice and leaves the vector. Paths sharing a key, or with no
     * key, stay and are reported as one disk. For example, /dev/sdh and /dev/sdh4 with distinct
     * keys are both reported as slices.
     */
    private void reportMultiplePaths()
    {
        if (m_signaturePathMap.size() > 0)
        {
            Enumeration e = m_signaturePathMap.keys();
            while (e.hasMoreElements()) {
                String signature = (String) e.nextElement();
                Vector pathListVec = m_signaturePathMap.get(signature);

                List<String> diskSlices = new ArrayList<String>();

                // Report only if there are multiple paths
                if (pathListVec.size() > 1) {
                    // Use stat call to verify if the devices point to same file. The
                    // existing signature comparison can be faulty when the signature
                    // of the paths are different due to differencing number of slices
                    // e.g. /dev/sdh will have 0 slices but /dev/sdh4 can have 2 slices
                    // and hence having different signatures which is fine.
                    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
                    boolean isUnixSystem = nativeSystem.isUnixSystem();

                    if (isUnixSystem) {
                        // separate out the device paths having same filekey
                        Hashtable<String, List<String>> filekeyPathMap = new Hashtable<String, List<String>>();
                        for (Object pathObj : pathListVec) {
                            String path = (String) pathObj;
                            String filekey = StorageUtil.getFileKey(path);
                            if (filekey != null) {
                                if (filekeyPathMap.containsKey(filekey)) {
                                    filekeyPathMap.get(filekey).add(path);
                                } else {
                                    List<String> pathList = new ArrayList<String>();
                                    pathList.add(path);
                                    filekeyPathMap.put(filekey, pathList);
                                }
                            }
                        }

                        if (filekeyPathMap.size() > 0) {
                            Enumeration ef = filekeyPathMap.keys();
                            while (ef.hasMoreElements()) {
                                String filekey = (String) ef.nextElement();
                                List<String> pathList = filekeyPathMap.get(filekey);
                                if (pathList.size() == 1) {
                                    diskSlices.add(pathList.get(0));
                                    // Removing from pathListVec edits the vector stored in
                                    // m_signaturePathMap itself, so afterwards the map holds only
                                    // the same-disk paths for this signature.
                                    pathListVec.remove(pathList.get(0));
                                }
                            }
                        }
                    } else {
                        // display the disks as diskslices
                        diskSlices.addAll(pathListVec);

                        // make pathListVec empty
                        // so it doesn't get printed
                        pathListVec.removeAllElements();
                    }

                    if (!pathListVec.isEmpty()) {
                        String pathListStr = VerificationUtil.strCollection2String(pathListVec);

                        Trace.out("The following paths point to the same physical disk: '" +
                                pathListStr + "'");

                        String mesg = s_gMsgBundle.getMessage("1297", true, new String[] { pathListStr });
                        ErrorDescription errorDesc = new ErrorDescription(mesg);
                        // Each finding sets status 3 for all nodes and adds an error description;
                        // one signature can raise both messages.
                        m_resultSet.addResult(m_nodeList, 3);
                        m_resultSet.addErrorDescription(errorDesc);
                        ReportUtil.printError(mesg + LSEP);
                    }

                    // report paths that point to slices of the same physical disk
                    // e.g. /dev/sdh and /dev/sdh1
                    if (!diskSlices.isEmpty()) {
                        String pathListStr = VerificationUtil.strCollection2String(diskSlices);

                        Trace.out("The following paths with signature " + signature + " are slices of " +
                                "the same physical disk: '" + pathListStr + "'");

                        String mesg = s_gMsgBundle.getMessage("1303", true, new String[] { pathListStr });
                        ErrorDescription errorDesc = new ErrorDescription(mesg);
                        m_resultSet.addResult(m_nodeList, 3);
                        m_resultSet.addErrorDescription(errorDesc);
                        ReportUtil.printError(mesg + LSEP);
                    }
                }
            }
        }
    }

    /**
     * Skips udev checks entirely when any input entry contains 'ORCL' or is an ASMLIB path.
     * Otherwise, where udev is supported, it checks the owner, group and permissions of each
     * device outside /dev/mapper and /dev/mpath against the reference values.
     */
    private void performUDEVChecks(String[] devArrAll)
    {
        TaskASMLibChecks asmPathCheck = new TaskASMLibChecks(m_nodeList);

        boolean devASMLIBManaged = false;
        if (m_inputDeviceList != null)
        {
            for (String devStr : m_inputDeviceList) {
                // do not invoke UDEV checks if any of the devices
                // are managed by ASMLIB at all
                if (devStr.indexOf("ORCL") != -1) {
                    Trace.out("Path '" + devStr + "' managed by ASMLIB.");
                    devASMLIBManaged = true;
                    break;
                }

                if (asmPathCheck.isASMLIBPath(devStr)) {
                    Trace.out("Path '" + devStr + "' managed by ASMLIB.");
                    devASMLIBManaged = true;
                    break;
                }
            }
        }

        if(VerificationUtil.isUDEVSupported() && !devASMLIBManaged)
        {
            // do not invoke ASM UDEV checks for mapped devices (i.e. /dev/mpath, /dev/mapper)

            Vector<String> nonMapperDevs = new Vector<String>();

            // The patterns allow repeated slashes: '//dev/mapper/mpatha' and '/dev/mpath/x' are
            // excluded, while '/dev/sdb' is kept.
            for (int i = 0; i < devArrAll.length; i++)
                if (!(devArrAll[i].matches("^/+dev/+mapper\\S*")
                      || devArrAll[i].matches("^/+dev/+mpath\\S*")))
                {
                    nonMapperDevs.add(devArrAll[i]);
                }

            if (nonMapperDevs.size() > 0)
            {
                TaskUSMUdevChecks taskASMDiskUdev =
                   new TaskUSMUdevChecks(m_nodeList);
                taskASMDiskUdev.setASMDiskUDevCheck();
                taskASMDiskUdev.setASMDiskOwner(m_referenceOwner);
                taskASMDiskUdev.setASMDiskGroup(m_referenceGroup);
                taskASMDiskUdev.setASMDiskPermissions(m_referencePermissions);
                taskASMDiskUdev.setUdevCheckPaths(nonMapperDevs.toArray(new String[0]));
                addChildTask(taskASMDiskUdev);
                taskASMDiskUdev.perform();
                m_resultSet.uploadResultSet(taskASMDiskUdev.getResultSet());
            }
        }
    }

    public void setDeviceString(String[] devicestring)
    {
        m_inputDeviceList = devicestring;
    }

    /**
     * Wraps one string as a single entry without splitting on commas, so 'a,b' stays one device
     * string, unlike the values split in init.
     */
    public void setDeviceString(String devicestring)
    {
        m_inputDeviceList = new String[]{devicestring};
    }

    public TaskSharedStorageAccess.StorageThread[] getSharedStorageThreadArray()
    {
        return m_stThreadArr;
    }

    public String[] getDeviceString()
    {
        return m_inputDeviceList;
    }
    public void setVerifySharedness(boolean verifySharedness)
    {
        m_verifySharedness = verifySharedness;
    }
    public void setVerifyACLs(boolean verifyACLs)
    {
        m_verifyACLs = verifyACLs;
    }

	public void setVerifyAFDPrereq(boolean verifyAFDPrereq) {
		m_verifyAFDPrereq = verifyAFDPrereq;
	}

    public void setVerifyUdev(boolean verifyUdev)
    {
        m_verifyUdevAttr = verifyUdev;
    }

    public void setVerifyDiskIOScheduler(boolean verifyDiskIOScheduler) {
		m_verifyDiskIOScheduler = verifyDiskIOScheduler;
	}

    public void setReferenceOwner(String owner)
    {
        m_referenceOwner = owner;
    }
    public void setReferenceGroup(String group)
    {
        m_referenceGroup = group;
    }
    public void setReferencePermissions(String permissions)
    {
        m_referencePermissions = permissions;
    }
    public void setVersion(String version)
    {
        m_version = version;
    }

    @Override
    public NodeRoleCapability getApplicableNodeRoleCapability() {
        return NodeRoleCapability.HUB_CAPABLE;
    }

    public Vector<TaskSharedStorageAccess.StorageThread> getSharedSetVector() {
        return m_sharedSet;
    }

    public Vector<TaskSharedStorageAccess.StorageThread> getNonSharedSetVector() {
        return m_nonSharedSet;
    }
    
  //Updates the disk group - disk mapping of the local node
    private boolean updateDiskGroupDiskMap() {
        // returns true if update is successful, false otherwise
        boolean result = false;
        // Queries only the local node. The result is true only if the utility reports success and
        // at least one result in m_diskGroupRS succeeded; a utility exception is traced and yields
        // false.
        try {
            result = new ASMDiskGroupsUtil().getDiskGroupsDiskMap(
                    new String[] { m_localNode }, m_diskGroupRS, m_htdg)
                    && m_diskGroupRS.anySuccess();
        } catch (ASMDiskGroupsUtilException e) {
            Trace.out("Failed to discover the asm disks of the disk groups\n" + e.getMessage());
        }

        return result;
    }
    
    /**
     * Returns null for a null or empty array, for an expansion that found nothing, and on a status
     * 2 result. In that last case all nodes get status 2 and message 11800, naming the strings and
     * nodes, is attached to the local node, while the expansion's own results are dropped.
     * Otherwise the results are merged, and the set becomes a list, so a path matched by two
     * patterns appears once.
     */
    private List<String> expandDevicePaths(String[] nodes, String[] deviceArr)
    {
        ResultSet resSet = new ResultSet();
        List<String> deviceListAll = null;
        if (deviceArr != null && deviceArr.length > 0)
        {
            Set<String> deviceSet = StorageUtil.expandDevicePaths(nodes, deviceArr, resSet);
            if (deviceSet != null && !deviceSet.isEmpty())
            {
                deviceListAll = new ArrayList<String>();
                deviceListAll.addAll(deviceSet);
            }

            if (resSet.getStatus() == 2)
            {
                m_resultSet.addResult(m_nodeList, 2);
                String errMsg = s_gMsgBundle.getMessage("11800", true,
                                   new String[] {VerificationUtil.strArr2List(deviceArr),
                                                 VerificationUtil.strArr2List(nodes)});
                m_resultSet.addErrorDescription(this.m_localNode, new ErrorDescription(errMsg));
                return null;
            }
            
            m_resultSet.addResultSetData(resSet);
        }
        return deviceListAll;
    } 
    
    private List<String> expandDevicePaths(String[] nodes, String discoveryString)
    {
        // A blank discovery string gives null without touching the results; otherwise it is split
        // on commas, so '/dev/sd*,/dev/xvd*' becomes two patterns.
        if (VerificationUtil.isStringGood(discoveryString)) {
            return expandDevicePaths(nodes, discoveryString.split(","));
        } 
        return null;
    }

    private List<String> expandDevicePaths(String [] deviceString)
    {
        // Expands on the local node only.
        String [] nodes = new String[] {VerificationUtil.getLocalNode()};
        return expandDevicePaths(nodes, deviceString);
    }

    private List<String> filterOutCellOsPaths(List<String> deviceList) {
		// Returns a new list in input order, so the caller's list, which may be a fixed-size
		// Arrays.asList view, is never modified.
		List<String> filteredList = new ArrayList<String>();
		for (String path : deviceList) {
			if (!StorageUtil.isExadataPath(path)) {
				filteredList.add(path);
			}
		}
		return filteredList;

	}

	@Override
	public String getDefaultElementName() {
		return s_msgBundle.getMessage("4444", false);
	}

	@Override
	public String getDefaultDescription() {
		return s_msgBundle.getMessage("4496", false);
	}
   
}
