/*
 * Checks the cluster's voting disk setup for the pre-install, post-install, upgrade, node-add and
 * component phases, and records a pass or fail status for each node. init() reads the verification
 * type from the global context and sets the phase flags, the CRS active version and the known disk
 * locations. isTaskApplicable() uses that state to decide whether the check runs at all.
 * performTask() then gathers the disk locations and sorts them into ASM stamps, ASM disk-group
 * paths and plain paths. It checks that each location is consistent and shared across nodes, that
 * there are enough locations, and the ASM redundancy, ownership, permissions and disk-group
 * presence, adding every finding to m_resultSet.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.common.NodeRole;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.ASMDiskGroup;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.storage.TypeFinder;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.ASMDGRedundancy;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.ASMUtils;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

public class TaskVotingDisk extends Task
{

    /**
     * Builds the task from a verification context; the base class is expected to supply
     * m_globalContext, m_nodeList and the result set that init() and performTask() use.
     */
    public TaskVotingDisk(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * Runs before isTaskApplicable() and performTask() and fills the state they read. The
     * pre-install cases set the upgrade and rolling flags and either load the configured disk
     * paths or take the target release. The post-install and component cases only need the active
     * version. The node-add case widens the node list and loads VoteDiskInfo entries. Any other
     * type looks up the active version unless the run is pre-install.
     */
    @Override
    protected void init()
    {
                m_isPreReq = m_globalContext.isPreCRS();
                 switch(m_globalContext.getVerificationType())
                {
                    case PREREQ_CRS_INST:
                    case BESTPRACTICE_PRE_CRS_INST:
                        // If this is a rolling upgrade,
                        // this may be a new cluster with no vote disk defined.
                        // else query the vote disk locations
                        if (m_globalContext.isRollingUpgrade())
                        {
                            m_isUpgrade = true;
                            m_isRolling = true;
                            m_crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                            setDestinationVersion(m_globalContext.getRequestedRelease());
                        } else
                        {
                            // A failed lookup is only traced, so m_voteDiskPaths stays null and
                            // isTaskApplicable() later reports the task as not applicable for this
                            // non-rolling case.
                            try
                            {
                                m_voteDiskPaths = ClusterwareUtil.getVoteDiskLocations();
                            } catch (ClusterInfoException e)
                            {
                                Trace.out("Failed to retrieve the vote disk locations");
                                Trace.out(e);
                            }
                            // Outside a rolling upgrade the rolling and upgrade flags come
                            // straight from the global context, and the active version is looked
                            // up only for an upgrade.
                            m_isRolling = m_globalContext.isRolling();
                            m_isUpgrade = m_globalContext.isUpgrade();
                            if (m_isUpgrade)
                                m_crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                        }
                        // Upgrading from a source whose active version is not before 12.1 raises
                        // the task's severity to FATAL; older sources and a null active version
                        // keep the default severity.
                        if (m_isUpgrade && m_crsActiveVersion != null)
                        {
                            if (!Version.isPre12101(m_crsActiveVersion))
                            {
                                Trace.out("Upgrade case from >= 12.1 source home. Setting severity to FATAL");
                                setSeverity(SeverityType.FATAL);
                            }
                        }
                        break;
                    case  POSTREQ_CRS_INST:
                    case  BESTPRACTICE_POSTREQ_CRS_INST:
                    case COMPONENT_VDISK_INTEGRITY:
                        m_crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                        break;
                    case PREREQ_NODE_ADD:

                        // Node add is treated as a prerequisite run; setAddNode() switches on the
                        // add-node branches in performTask(), such as the hub-capable node lookup
                        // and the owner and permission checks.
                        setPreReq(true);
                        setAddNode();
                        // The local node is always added to the checked nodes; on a big cluster
                        // the list is then filtered down to hub nodes.
                        if (m_globalContext.isBigCluster())
                            setNodeList(VerificationUtil.filterHubNodeList(VerificationUtil
                                    .addLocalNodeToNodeList(m_nodeList)));
                        else
                            setNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList));
                        // Here the entries are kept as VoteDiskInfo objects in m_voteDiskList, not
                        // as paths, so performTask() takes its m_voteDiskList branch. A
                        // ClusterInfoException leaves the list null.
                        try 
                        {
						    Trace.out("Getting Voting Disk locations from 'ClusterInfo'");
						    m_crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
							ClusterInfo ci = new ClusterInfo(VerificationUtil.getCRSHome(), m_crsActiveVersion);
						    m_voteDiskList = ci.getVoteDiskLocations();
						} catch (ClusterInfoException e) 
						{
							Trace.out("Failed to retrieve the vote disk locations");
							Trace.out(e);
						}
                        break;
                    default:
                        // In a pre-install run there may be no clusterware yet, so the active
                        // version is left null; performTask() then skips the sharedness and count
                        // checks that depend on it.
                        if (!m_isPreReq){
                            Trace.out("Not a prereq scenario, obtaining the CRS active version.");
                        m_crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                        }else{
                            Trace.out("Its a pre CRS install scenario, Not attempting to obtaig the CRS active version.");
                        }
                        break;
                }      
    }
    
    /**
     * Decides whether performTask() runs. A pre-install check in baseline collection mode is
     * always skipped. The pre-install, best practice and node-add types run only on a rolling
     * upgrade or when init() found at least one disk path. The post-install, best practice
     * post-install and component types always run, and every other type is skipped.
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        if ((VerificationType.PREREQ_CRS_INST.equals(m_globalContext.getVerificationType())) 
                && VerificationUtil.isBaselineCollectionMode()){
            return false;
        }
        switch (m_globalContext.getVerificationType())
         {
             case PREREQ_CRS_INST: //Pre-requisite check for CRS installation
             case BESTPRACTICE_PRE_CRS_INST: //Best practice check
             case PREREQ_NODE_ADD: //Pre-requisite check for adding node 
                 // Example: a non-rolling pre-install where getVoteDiskLocations() returned an
                 // empty list gives false, as does one where it threw and left m_voteDiskPaths
                 // null.
                 return m_globalContext.isRollingUpgrade() || (m_voteDiskPaths!=null && m_voteDiskPaths.size()>0);
             case POSTREQ_CRS_INST: //Post-requisite check for CRS installation
             case BESTPRACTICE_POSTREQ_CRS_INST://Best practice check
             case COMPONENT_VDISK_INTEGRITY://Component verification for VDISK_INTEGRITY
                 return true;
             default:
                 return false; 
         }
    }

    /**
     * Delegates with a null handler and action code 1, then stores the node list that
     * performTask() checks.
     */
    public TaskVotingDisk(String nodeList[])
    {
        this((MultiTaskHandler) null, 1);
        m_nodeList = nodeList;
    }

    public TaskVotingDisk(String nodeList[], MultiTaskHandler multiTaskHandler)
    {
        this((MultiTaskHandler) null, 1);
        m_nodeList = nodeList;
    }

    public TaskVotingDisk(MultiTaskHandler multiTaskHandler)
    {
        this(multiTaskHandler, 1);
    }

    /**
     * Base constructor path used by all the handler-based constructors; the node list is left to
     * the base class.
     */
    public TaskVotingDisk(MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(multiTaskHandler, actionOnCompletion);
    }

    /**
     * Overrides the pre-install flag that init() derived from the global context; performTask()
     * uses it to pick between the configured-path branch and the live clusterware query.
     */
    public void setPreReq(boolean isPreReq)
    {
        m_isPreReq = isPreReq;
    }

    /**
     * Copies the array into a new modifiable ArrayList so that
     * performSharedStorageAccessForVDiskLocsPre() can later call removeAll on it. A null array
     * makes Arrays.asList throw.
     */
    public void setDiskPaths(String[] vdPaths)
    {
        m_voteDiskPaths = new ArrayList<String>(Arrays.asList(vdPaths));
    }

    /**
     * Supplies VoteDiskInfo entries for the prerequisite branch of performTask(); the array is
     * stored as given, not copied.
     */
    public void setDiskList(VoteDiskInfo vdList[])
    {
        m_voteDiskList = vdList;
    }

    public void setisRolling(boolean isRolling)
    {
        m_isRolling = isRolling;
    }

    public void setisUpgrade(boolean isUpgrade)
    {
        m_isUpgrade = isUpgrade;
    }

    /**
     * Reports whether the last performTask() stopped because no CRS active version was available;
     * it is set only on that early-return path.
     */
    public boolean isM_couldNotFindCRSVersion()
    {
        return m_couldNotFindCRSVersion;
    }
    
        /**
         * Runs a shared storage access check for each configured disk path in a fresh pre-install
         * and returns the combined child results. For a release after 12.1 and before 19, as
         * judged by the VerificationUtil version helpers, plain paths are rejected instead of
         * checked. Their errors go straight into m_resultSet and not the returned set, and the
         * paths are removed from m_voteDiskPaths so later steps ignore them. ASM, ORCL: and AFD:
         * paths are only traced in that range.
         */
        private ResultSet performSharedStorageAccessForVDiskLocsPre()
        {
            ResultSet sharedStorageAccessOfVdiskPathsResSet = new ResultSet(1);
            // create a list of bad path for reporting purposes
            List<String> badVoteDiskPaths = new ArrayList<String>();

            if (m_voteDiskPaths != null && m_voteDiskPaths.size() > 0)
            {
                for (String path : m_voteDiskPaths)
                {

                    if (m_crsReleaseVersion != null
                            && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1")
                            && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19"))
                    {

                        // ASM or non-ASM

                        if (VerificationUtil.isASMPath(path) || path.startsWith("ORCL:") || path.startsWith("AFD:"))
                        {
                            Trace.out("Path: '" + path + "' is managed by ASM");
                        } else
                        {
                            // non-ASM path
                            String badVDiskMsg = s_gMsgBundle.getMessage("10541", true, new String[] { path });
                            VerificationLogData.logError("NON-ASM path not supported after 12.1: " + badVDiskMsg);
                            ErrorDescription errDesc = new ErrorDescription(badVDiskMsg);
                            ReportUtil.printError(badVDiskMsg);
                            m_resultSet.addErrorDescription(errDesc);
                            // The rejection marks every node in m_nodeList with status 3, because
                            // a disk location is shared by all nodes.
                            m_resultSet.addResult(m_nodeList, 3);
                            Trace.out("Removing path '" + path + "' from m_voteDiskPaths");
                            badVoteDiskPaths.add(path);
                        }
                    } else
                    {
                        // On Windows the drive prefix is taken up to and including the first FSEP;
                        // for example "C:\vd\file1" with FSEP "\" gives "C:\". If no node has that
                        // drive, the path is skipped without any result.
                        if (VerificationUtil.isPlatformWindows())
                        {
                            Collection succNodes = new Vector();
                            Collection failNodes = new Vector();
                            String drvPath = path.substring(0, path.indexOf(FSEP) + 1);
                            VerificationUtil.pathExists(m_nodeList, drvPath, 0, succNodes, failNodes);
                            // skip the path if its drive does not exist on any node
                            if (succNodes.size() == 0)
                            {
                                continue;
                            }
                        }
                        // Each path gets its own TaskSharedStorageAccess child, registered with
                        // addChildTask() and run synchronously. Writability is not checked and the
                        // disk-location flag is set, and the child's result set is merged into the
                        // returned one.
                        TaskSharedStorageAccess taskSSAccessVdisk = new TaskSharedStorageAccess(m_nodeList);
                        taskSSAccessVdisk.setStorageIDlist(new String[] { path });
                        taskSSAccessVdisk.setCheckWritableFS(false);
                        taskSSAccessVdisk.setVDiskLocationFlag(true);
                        addChildTask(taskSSAccessVdisk);
                        taskSSAccessVdisk.perform();
                        sharedStorageAccessOfVdiskPathsResSet.uploadResultSet(taskSSAccessVdisk.getResultSet());
                    }
                }
                // remove the bad paths from m_voteDiskPaths
                m_voteDiskPaths.removeAll(badVoteDiskPaths);
            }
            return sharedStorageAccessOfVdiskPathsResSet;
        }

      private static final String VDISK_DG_TEMPLATE = "VOTINGFILE";
      /**
       * Sets an initial status of 1 and then adds results as each stage finds problems, so the
       * final allSuccess() test decides pass or fail. Several early exits return directly: no
       * valid nodes, no hub nodes, missing active version or CRS home, clusterware query
       * exceptions, and unresolvable ASM stamps. Those exits skip the final summary, so they add
       * their own results and messages before returning.
       */
      @Override
    public boolean performTask()
    {
        String cause = null;
        ErrorDescription errDesc = null;
        boolean locFail;
        StorageInfo stInfo = null;
        String validNodes[] = null;
        String notSharedMsg = null;
        List<String> voteDskLocs = new ArrayList<String>();
        List<String> voteDskLocsASM = new ArrayList<String>();
        List<String> voteDskLocsSTAMP = new ArrayList<String>();
        List<String> voteDskLocs_orig = new ArrayList<String>();

        //Paths of all the vote disks that are not marked for deletion
        List<String> onlineVDiskPathList = new ArrayList<String>();
        Hashtable<String, List<String>> vdiGroups = new Hashtable<String, List<String>>();
        Vector<String> failNodeVect = new Vector<String>();
        Vector<String> succNodeVect = new Vector<String>();
        boolean isNTAddNodeOCFS = false;
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        Trace.out("ENTRY");
        m_resultSet.setStatus(1);
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5429", false));

        // The release version decides which version rules apply to plain disk paths, both here and
        // in performSharedStorageAccessForVDiskLocsPre(), so it must be set before that helper is
        // called.
        m_crsReleaseVersion = VerificationUtil.getCRSReleaseVersion(VerificationUtil.getCRSHome(), false);

        // In case the release version cannot be obtained from the CRS home,
        // set m_crsReleaseVersion with m_destinationVersion
        if(! VerificationUtil.isStringGood(m_crsReleaseVersion))
        {
            // m_destinationVersion is set only by init() on a rolling upgrade or by
            // setDestinationVersion(), so in other runs the release version can remain null and
            // the version-based rules are skipped.
            m_crsReleaseVersion = m_destinationVersion;
        }


        // Is bigcluster?
        boolean isBigCluster = m_nodeMgr.isBigCluster();

        // The shared storage access check on raw paths is done only for a fresh pre-install, where
        // clusterware is not yet running to report locations; upgrade runs rely on the clusterware
        // query below.
        if (m_isPreReq)
        {
            // shared storage accessibility check on all the vote disk paths for the pre-crs case only
            if (!m_isUpgrade)
            {
                Trace.out("Performing the shared storage accessibility checks for Vote disk locations "
                        + VerificationUtil.strList2List(m_voteDiskPaths));
                ResultSet vdsikPathSSAResSet = performSharedStorageAccessForVDiskLocsPre();
                vdsikPathSSAResSet.traceResultSet("<=== Shared storage accessibility check result for the Vote disk paths====>");
                m_resultSet.uploadResultSet(vdsikPathSSAResSet);
            }
        }

        // In a fresh pre-install every requested node is checked. Otherwise only nodes with CRS
        // installed are valid, and nodes without it get a warning with status 4 while the run
        // continues on the rest.
        if (m_isPreReq && !m_isUpgrade)
        {
            validNodes = m_nodeList;
        } else
        {
            VerificationUtil.isCRSInstalled(m_nodeList, succNodeVect, failNodeVect);
            if (succNodeVect.size() == 0)
            {
            } else
            {
                validNodes = succNodeVect.toArray(new String[succNodeVect.size()]);
                if (failNodeVect.size() != 0)
                {
                    String failMsg = s_msgBundle.getMessage("4038", true) + VerificationUtil.strVect2List(failNodeVect);
                    errDesc = new ErrorDescription(failMsg);
                    ReportUtil.printWarning(failMsg);
                    m_resultSet.addErrorDescription(failNodeVect, errDesc);
                    m_resultSet.addResult(failNodeVect, 4);
                    ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                    ReportUtil.sureprintNodelist(validNodes);
                }
            }

            // On a big cluster only hub nodes take part. In the add-node case hub-capable nodes
            // come from the node manager; otherwise hub and RIM lists come from CVUHelperUtil. A
            // NodeManagerException leaves allHubNodes null, which then falls into the no-hub-node
            // error below.
            if (isBigCluster)
            {
                //restrict the check to hub nodes
                String validHubNodes[] = null;
                String validRIMNodes[] = null;
                String allHubNodes[] = null;
                String allRIMNodes[] = null;
                if (m_isAddNode)
                {
                    try
                    {
                        allHubNodes = m_nodeMgr.getHubCapableNodes(m_nodeList);
                        Trace.out("HubCapableNodes are: " + VerificationUtil.strArr2List(allHubNodes));
                        // Fewer than two hub-capable nodes in an add-node run ends the task early
                        // with a success message and true, without running any further check.
                        if (allHubNodes == null || allHubNodes.length < 2)
                        {
                            // do not continue further as this might not be a Flex
                            // cluster
                            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5432", false));
                            return true;
                        }
                    } catch (NodeManagerException e)
                    {
                        Trace.out("Node manger exception " + e.getMessage());
                    }
                } else
                {
                    allHubNodes = CVUHelperUtil.getNodeNames(NodeRole.HUB);
                    allRIMNodes = CVUHelperUtil.getNodeNames(NodeRole.RIM);
                }
                if (allHubNodes == null || allHubNodes.length == 0)
                {
                    String failMsg = LSEP + s_gMsgBundle.getMessage("1051", true) + LSEP
                            + s_msgBundle.getMessage("5447", true);
                    ReportUtil.printError(failMsg);
                    errDesc = new ErrorDescription(failMsg);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(m_nodeList, 2);
                    Trace.out("No valid HUB nodes found.");
                    return false;
                } else
                {
                    // Example: validNodes {n1,n2,n3}, hubs {n1,n3} and RIM {n2} give validHubNodes
                    // {n1,n3} and validRIMNodes {n2}. n2 is recorded with status 1 and the checks
                    // continue on n1 and n3 only.
                    List<String> validNodeList = new ArrayList<String>();
                    validNodeList.addAll(Arrays.asList(validNodes));
                    validNodeList.retainAll(Arrays.asList(allHubNodes));
                    validHubNodes = validNodeList.toArray(new String[] {});
                    validNodeList.clear();
                    validNodeList.addAll(Arrays.asList(validNodes));
                    // RIM nodes are not looked up in the add node case
                    validNodeList.retainAll(allRIMNodes == null ? new ArrayList<String>() : Arrays.asList(allRIMNodes));
                    validRIMNodes = validNodeList.toArray(new String[] {});
                    m_resultSet.addResult(validRIMNodes, 1);// Add results for
                                                            // RIM nodes
                    validNodes = validHubNodes;
                }
            }
        }
        // validNodes stays null when no node has CRS installed. All requested nodes then get
        // status 2 and the task fails.
        if (validNodes == null)
        {
            notSharedMsg = LSEP + s_msgBundle.getMessage("4037", true) + LSEP
                    + s_msgBundle.getMessage("5447", true);
            ReportUtil.printError(notSharedMsg);
            errDesc = new ErrorDescription(notSharedMsg);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_nodeList, 2);
            Trace.out("No valid nodes found.");
            return false;
        }
        // This description is reused by the failure paths below, which append their cause to its
        // message before adding it to the result set.
        errDesc = new ErrorDescription("5431", s_msgBundle); // 5431 = VOTEDISK check failed.
        
        boolean votingDiskListObtained = false;

        if(!m_isPreReq || m_isUpgrade)
        {
            Trace.out("This is a post crs or pre upgrade scenario, checking CRS active version");

            // Without an active version ClusterInfo cannot be built, so all nodes get status 2 and
            // m_couldNotFindCRSVersion is set for callers that read isM_couldNotFindCRSVersion().
            if (m_crsActiveVersion == null)
            {
                cause = s_msgBundle.getMessage("5434", true); // valid CRS installation not
                // found on any nodes.
                ReportUtil.printError(cause);
                ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5431", true));
                m_resultSet.addResult(m_nodeList, 2); // all nodes error
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cause);
                m_resultSet.addErrorDescription(errDesc);
                Trace.out("No Active CRS version found.");
                m_couldNotFindCRSVersion = true;
                return false;
            }
            try
            {
                String crsHome = VerificationUtil.getCRSHome();
                if(crsHome == null)
                {
                    String errMsg = s_msgBundle.getMessage("5301", true); 
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    m_resultSet.addResult(m_nodeList, 2);
                    m_resultSet.addErrorDescription(m_nodeList, errorDesc);
                    ReportUtil.printError(errMsg);
                    return false;
                }
                Trace.out("crshome obtained is :"+crsHome);
                //Set this to true if getVoteDiskListFromNode is called successfully
                if(isBigCluster)
                {    
                	if( m_nodeMgr.isActiveRimNode(m_localNode))
                    {
                        m_voteDiskList = VerificationUtil.getVoteDiskListFromNode(crsHome, m_nodeList[0]);
                        votingDiskListObtained = true;   
                        Trace.out("obtained vote disk list from node: '"+m_nodeList[0]+"'");
                    }
                }
                if (!votingDiskListObtained)
                {
                	 Trace.out("Getting Voting Disk locations from 'ClusterInfo'");
                	 ClusterInfo ci = new ClusterInfo(VerificationUtil.getCRSHome(), m_crsActiveVersion);
                     m_voteDiskList = ci.getVoteDiskLocations();                   
                }
                // The first pass collects every online path, skipping deleted entries and empty
                // paths, for the reported collection element. It also remembers the disk group of
                // the first ASM entry in m_vDiskGroup, which the redundancy check later uses.
                for (VoteDiskInfo vdiL : m_voteDiskList)
                {
                    if ((vdiL.getStatus() != 3) && VerificationUtil.isStringGood(vdiL.getPath()))
                    {
                        onlineVDiskPathList.add(vdiL.getPath());
                        if (vdiL.isASMPath() == 1 && m_vDiskGroup == null)
                        {
                            m_vDiskGroup = vdiL.getGroup();
                        }
                    }
                }
                // The same element, listing all online locations joined into one string, is
                // attached to every requested node so each node's report shows the configured
                // locations.
                CollectionElement locationElement = new CollectionElement(s_gMsgBundle.getMessage(
                        "11608", false), VerificationUtil.strCollection2String(onlineVDiskPathList), null, null, "", 1);
                
                for (String node : m_nodeList)
                    m_resultSet.addCollectionElement(node, locationElement);
                
                // The second pass sorts each online entry. ORCL: and AFD: stamps go to
                // voteDskLocsSTAMP. Other ASM entries are grouped by disk group in vdiGroups and
                // also listed in m_vdiASMPaths, without duplicates. Non-ASM entries are skipped if
                // isASMPath() matches, rejected in the 12.1 to 19 release range, or else added to
                // voteDskLocs.
                for (VoteDiskInfo vdiL : m_voteDiskList)
                {
                    // ignore this vote disk if it is marked for deletion
                    if ((vdiL.getStatus() != 3) && VerificationUtil.isStringGood(vdiL.getPath()))
                    {
                        if (vdiL.isASMPath() == 1)
                        {
                            // ASM disk stamps
                            if (vdiL.getPath().contains("ORCL:") || vdiL.getPath().contains("AFD:"))
                            {
                                Trace.out("Processing vote disk STAMP: " + vdiL.getPath());
                                voteDskLocsSTAMP.add(vdiL.getPath());
                            } else
                            {

                                Trace.out("Voting Disk location on ASM: " + vdiL.toString());
                                m_usingASM = true;
                                // Example: entries (DATA,/dev/a), (DATA,/dev/b), (DATA,/dev/a)
                                // leave vdiGroups with DATA mapped to [/dev/a,/dev/b] and
                                // m_vdiASMPaths holding [/dev/a,/dev/b].
                                List<String> vlPaths = null;
                                if (vdiGroups.containsKey(vdiL.getGroup()))
                                {
                                    vlPaths = vdiGroups.get(vdiL.getGroup());
                                    if (!vlPaths.contains(vdiL.getPath()))
                                        vlPaths.add(vdiL.getPath());
                                    if (!m_vdiASMPaths.contains(vdiL.getPath()))
                                    {
                                        m_vdiASMPaths.add(vdiL.getPath());
                                    }
                                    vdiGroups.remove(vdiL.getGroup());
                                    vdiGroups.put(vdiL.getGroup(), vlPaths);
                                } else
                                {
                                    vlPaths = new ArrayList<String>();
                                    vlPaths.add(vdiL.getPath());
                                    vdiGroups.put(vdiL.getGroup(), vlPaths);
                                    if (!m_vdiASMPaths.contains(vdiL.getPath()))
                                    {
                                        m_vdiASMPaths.add(vdiL.getPath());
                                    }
                                }
                            }
                        } else
                        {
                            String path = vdiL.getPath();
                            Trace.out("Processing vote disk loc: " + path);
                            if (VerificationUtil.isASMPath(path))
                            {
                                // ASM paths are not checked here
                            } else if (m_crsReleaseVersion != null
                                    && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1")
                                    && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19") && (m_destinationVersion == null || VerificationUtil.isVersionPre(m_destinationVersion, "19")))
                            {
                                // non-ASM path
                                String badVDiskMsg = s_gMsgBundle.getMessage("10541", true, new String[] { path });
                                VerificationLogData.logError("NON-ASM path not supported after 12.1: " + badVDiskMsg);
                                errDesc = new ErrorDescription(badVDiskMsg);
                                ReportUtil.printError(badVDiskMsg);
                                m_resultSet.addErrorDescription(errDesc);
                                m_resultSet.addResult(m_nodeList, 3);
                            } else
                            {
                                voteDskLocs.add(vdiL.getPath());
                            }
                        }
                    } else
                    {
                        // ignore the below line as its just for debug purposes
                        Trace.out("Voting disk Info : " + vdiL.toString());
                    }
                }
            } catch (NoSuchCRSHomeException nocrsh)
            {
                m_resultSet.addResult(m_nodeList, 2);
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + nocrsh.getMessage());
                m_resultSet.addErrorDescription(errDesc);
                Trace.out("NOSUCHCRSHOMEEXCEPTION: \n" + errDesc.getErrorMessage());
                Trace.stackTrace();
                ReportUtil.printError(errDesc.getErrorMessage());
                return false;
            } catch (NoSuchExecutableException nsee)
            {
                m_resultSet.addResult(m_nodeList, 2);
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + nsee.getMessage());
                m_resultSet.addErrorDescription(errDesc);
                if (Trace.isLevelEnabled(5))
                {
                    Trace.out("NOSUCHEXECUTABLEEXCEPTION: \n" + errDesc.getErrorMessage());
                    Trace.stackTrace();
                }
                ReportUtil.printError(errDesc.getErrorMessage());
                return false;
            } catch (ClusterInfoException cie)
            {
                m_resultSet.addResult(m_nodeList, 2);
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cie.getMessage());
                m_resultSet.addErrorDescription(errDesc);
                if (Trace.isLevelEnabled(5))
                {
                    Trace.out("CLUSTERINFOEXCEPTION: \n" + errDesc.getErrorMessage());
                    Trace.stackTrace();
                }
                ReportUtil.printError(errDesc.getErrorMessage());
                return false;
            } catch (VerificationException ve)
            {
                m_resultSet.addResult(m_nodeList, 2);
                errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + ve.getMessage());
                m_resultSet.addErrorDescription(errDesc);
                Trace.out("verificaiton failed :" + errDesc.getErrorMessage());
                ReportUtil.printError(errDesc.getErrorMessage());
                return false;
            }
        } else
        {
            // In prerequisite runs the locations come from state set by init() or the setters.
            // VoteDiskInfo entries from a node add are sorted exactly as in the post-install
            // branch. Raw paths are split only into ASM and plain lists, and no paths at all means
            // an immediate pass.
            if (m_voteDiskList != null)
            {
                Trace.out("Processing m_voteDiskList of size: " + m_voteDiskList.length);
                for (VoteDiskInfo vdiLobj : m_voteDiskList)
                {
                    // ignore this vote disk if it is marked for deletion
                    if ((vdiLobj.getStatus() != 3) && VerificationUtil.isStringGood(vdiLobj.getPath()))
                    {
                        onlineVDiskPathList.add(vdiLobj.getPath());
                        if (vdiLobj.isASMPath() == 1)
                        {
                            // ASM disk stamps
                            if (vdiLobj.getPath().contains("ORCL:") || vdiLobj.getPath().contains("AFD:"))
                            {
                                Trace.out("Processing vote disk STAMP: " + vdiLobj.getPath());
                                voteDskLocsSTAMP.add(vdiLobj.getPath());
                            } else
                            {
                                Trace.out("Voting Disk location on ASM: " + vdiLobj.toString());
                                m_usingASM = true;
                                List<String> vlPaths = null;
                                if (vdiGroups.containsKey(vdiLobj.getGroup()))
                                {
                                    vlPaths = vdiGroups.get(vdiLobj.getGroup());
                                    if (!vlPaths.contains(vdiLobj.getPath()))
                                        vlPaths.add(vdiLobj.getPath());
                                    if (!m_vdiASMPaths.contains(vdiLobj.getPath()))
                                    {
                                        m_vdiASMPaths.add(vdiLobj.getPath());
                                    }
                                    vdiGroups.remove(vdiLobj.getGroup());
                                    vdiGroups.put(vdiLobj.getGroup(), vlPaths);
                                } else
                                {
                                    vlPaths = new ArrayList<String>();
                                    vlPaths.add(vdiLobj.getPath());
                                    vdiGroups.put(vdiLobj.getGroup(), vlPaths);
                                    if (!m_vdiASMPaths.contains(vdiLobj.getPath()))
                                    {
                                        m_vdiASMPaths.add(vdiLobj.getPath());
                                    }
                                }
                            }
                        } else
                        {
                            String path = vdiLobj.getPath();
                            Trace.out("Processing vote disk loc: " + path);
                            if (VerificationUtil.isASMPath(path))
                            {
                                // ASM paths are not checked here
                            } else if (m_crsReleaseVersion != null
                                    && VerificationUtil.isVersionPost(m_crsReleaseVersion, "12.1")
                                    && VerificationUtil.isVersionPre(m_crsReleaseVersion, "19") && (m_destinationVersion == null || VerificationUtil.isVersionPre(m_destinationVersion, "19")))
                            {
                                // non-ASM path
                                String badVDiskMsg = s_gMsgBundle.getMessage("10541", true, new String[] { path });
                                VerificationLogData.logError("NON-ASM path not supported after 12.1: " + badVDiskMsg);
                                errDesc = new ErrorDescription(badVDiskMsg);
                                ReportUtil.printError(badVDiskMsg);
                                m_resultSet.addErrorDescription(errDesc);
                                m_resultSet.addResult(m_nodeList, 3);
                            } else
                            {
                                voteDskLocs.add(vdiLobj.getPath());
                            }
                        }
                    } else
                    {
                        // ignore the below line as its just for debug purposes
                        Trace.out("Voting disk Info : " + vdiLobj.toString());
                    }
                }
            } else if (m_voteDiskPaths == null)
            {
                // With neither a disk list nor paths there is nothing to verify, so all nodes pass
                // with status 1 and the task returns true.
                m_resultSet.addResult(m_nodeList, 1);
                ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5432", false));
                return true;
            } else
            {
                Trace.out("Processing m_voteDiskPaths of size: " + m_voteDiskPaths.size());
                for (String vdPath : m_voteDiskPaths)
                {

                    if (VerificationUtil.isASMPath(vdPath))
                    {
                        Trace.out("Processing Vote disk ASM path: '" + vdPath + "'");
                        voteDskLocsASM.add(vdPath);
                        m_usingASM = true;
                    } else
                    {
                        Trace.out("Processing Vote disk path: '" + vdPath + "'");
                        voteDskLocs.add(vdPath);
                    }
                }
            }
        }
        Vector<String> uniqueLocs = new Vector<String>();
        String voteDILoc = null;
        String shareLoc = null;
        List<StorageInfo> stInfoLst = null;
        Trace.out("Voting Disk locations collected:\nvoteDskLocsSTAMP: <"+voteDskLocsSTAMP.toString()+">\nvoteDskLocsASM: <"+voteDskLocsASM.toString()+">\nvoteDskLocs: <"+voteDskLocs.toString()+">" + "\nm_vdiASMPaths: <"+m_vdiASMPaths.toString()+ ">");
        // voteDskLocs_orig keeps the locations as first collected and is appended in step with
        // voteDskLocs. The error message in the ownership check uses this to show index k's
        // original name when voteDskLocs later holds a rewritten path.
        voteDskLocs_orig.addAll(voteDskLocs);

        if  (voteDskLocsSTAMP != null && voteDskLocsSTAMP.size() > 0)
        {
            //verify if ASM disk stamps can be resolved to device paths and also resolve any of the same as part of the call
            if (validNodes != null && validNodes.length > 0 && voteDskLocsSTAMP != null && voteDskLocsSTAMP.size() > 0)
            {
                List<String> deviceList = new ArrayList<String>();
                deviceList.addAll(voteDskLocsSTAMP);
                List<String> devicesManagedByASM = new ArrayList<String>();
                List<String> resolvedDevicePathList = new ArrayList<String>();
                // processASMDiskStamps fills devicesManagedByASM with stamps that ASM owns and
                // resolvedDevicePathList with the device paths they map to. Any failure uploads
                // its results, prints the set-level errors and those of each failed node, and ends
                // the task with false.
                ResultSet resolveDiskRes = StorageUtil.processASMDiskStamps(m_nodeList, deviceList, devicesManagedByASM, resolvedDevicePathList);

                if (resolveDiskRes.anyFailure())
                {
                    m_resultSet.uploadResultSet(resolveDiskRes);
                    List<VerificationError> errorList = m_resultSet.getErrors();
                    String[] failedNodes = m_resultSet.getFailureNodes();
                    if(failedNodes != null && failedNodes.length > 0)
                    {
                        for(String node: failedNodes)
                        {
                            Result failedNodeRes = m_resultSet.getResult(node);
                            if(failedNodeRes != null)
                            {
                                errorList.addAll(failedNodeRes.getErrors());
                            }
                        }
                    }
                    for(VerificationError err : errorList)
                    {
                        ReportUtil.printError(err.getErrorMessage());
                    }
                    Trace.out("Failed to resolve one or more ASM stamps to device path");
                    VerificationLogData.log("Failed to resolve one or more ASM stamps to device path");
                    return false;
                }

                if (!devicesManagedByASM.isEmpty())
                {
                    Trace.out("The devices managed by ASM are (" + devicesManagedByASM + ") and the complete device list is (" + deviceList + ")");
                    VerificationLogData.log("The devices managed by ASM are (" + devicesManagedByASM + ") and the complete device list is (" + deviceList + ")");
                    if (!resolvedDevicePathList.isEmpty())
                    {
                        Trace.out("The resolved device path list is (" + resolvedDevicePathList + ") and the complete device list is (" + deviceList + ")");
                        VerificationLogData.log("The resolved device path list is (" + resolvedDevicePathList + ") and the complete device list is (" + deviceList + ")");
                    }
                    m_usingASM = true;
                    ReportUtil.sureprintln(s_gMsgBundle.getMessage("10522", false,
                            new String[] { VerificationUtil.strCollection2String(devicesManagedByASM) }));
                }
                // When every stamp is ASM-managed the stamp list is cleared and the status is
                // reset to 1, so the stamp lookup alone does not fail the run.
                if (devicesManagedByASM.size() == deviceList.size())
                {
                    Trace.out("Device list (" + deviceList + ") are managed by ASM as (" + devicesManagedByASM + ")");
                    voteDskLocsSTAMP.clear();
                    VerificationLogData.log("Device list (" + deviceList + ") are managed by ASM as (" + devicesManagedByASM + ")");
                    m_resultSet.setStatus(1);
                }
                
                // Resolved device paths join both location lists once each, keeping the two lists
                // index-aligned, so the storage, count and ownership checks below also cover
                // stamped disks.
                if (resolvedDevicePathList.size() > 0)
                {
                    voteDskLocsSTAMP.clear();
                    for (String resDevPath : resolvedDevicePathList)
                    {
                        if (!voteDskLocs.contains(resDevPath))
                        {
                            voteDskLocs.add(resDevPath);
                            voteDskLocs_orig.add(resDevPath);
                        }
                    }
                }
            }
        }
        Trace.out("Voting Disk locations that need to be verified further:\nvoteDskLocs: <"+voteDskLocs.toString()+">");
        // For each plain location the storage type is found on every valid node. Any policy or
        // lock flag is reported against its node, and the per-node answers must agree on path and
        // type. Type 1 locations count as unique by path, while others run a sTaskFreeSpace
        // command on the local node and count one entry per value it returns. Sharedness is then
        // verified across valid nodes where the storage type allows it.
        for (int i = 0; i < voteDskLocs.size(); i++)
        {
            String voteLoc = voteDskLocs.get(i);
            try
            {
                stInfoLst = new TypeFinder().getStorageInstance(voteLoc, validNodes);
            } catch (StorageException e)
            {
                // An undetectable storage type is not treated as an error; the path is counted
                // once toward uniqueLocs and the later checks are skipped for it.
                Trace.out("StorageException attempting to get storage type for: " + voteLoc);
                // do not error out, count the location as unique and move on
                if (!uniqueLocs.contains(voteLoc))
                    uniqueLocs.add(voteLoc);
                continue;
            }
            locFail = false;
            String stInfoPath = null;
            int stInfoType = 0;
            for (StorageInfo stInfoChk : stInfoLst)
            {
                stInfo = stInfoChk;
                if (stInfo.isPolicySet() || stInfo.isLockSet())
                {
                    String msgID;
                    // When both flags are set the policy message is chosen; the failing node, not
                    // the whole cluster, gets status 3.
                    if (stInfo.isPolicySet())
                        msgID = "7037";
                    else
                        msgID = "7038";
                    String policyErrMsg = LSEP + s_msgBundle.getMessage(msgID, true, new String[] { voteLoc })
                            + stInfo.getNode();
                    ReportUtil.printError(policyErrMsg);
                    errDesc = new ErrorDescription(policyErrMsg);
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(stInfo.getNode(), 3);
                }

                // The first node's entry sets the reference path and type, using the original path
                // for type 1 and the resolved path otherwise. A later entry only fills in the type
                // if it is still 0. After that, each entry must match: for example node A
                // reporting /u01/vd and node B reporting /u02/vd with the same type fails the
                // location with status 3 on all valid nodes.
                if (stInfoPath == null)
                {
                    stInfoType = stInfoChk.getType();
                    if (stInfoType == 1)
                        stInfoPath = stInfoChk.getOrigPath();
                    else
                        stInfoPath = stInfoChk.getPath();
                } else if (stInfoType == 0)
                {
                    stInfoType = stInfoChk.getType();
                } else
                {
                    // When the destination version is after 12.1 and an entry beyond the first two
                    // reports type 1, the location fails with status 3 on all requested nodes and
                    // no further entries are compared.
                    if (VerificationUtil.isVersionPost(m_destinationVersion, "12.1") && 1 == stInfoChk.getType())
                    {
                        String msg = s_gMsgBundle.getMessage("6025", true, new String[] { stInfoChk.getOrigPath() });
                        ErrorDescription errorDesc = new ErrorDescription(msg);
                        m_resultSet.addResult(m_nodeList, 3);
                        m_resultSet.addErrorDescription(errorDesc);
                        ReportUtil.printError(msg + LSEP);
                        locFail = true;
                        break;
                    } else
                    {
                        if (!stInfoPath.equals(stInfoChk.getType() == 1 ? stInfoChk
                                .getOrigPath() : stInfoChk.getPath())
                                || stInfoType != stInfoChk.getType())
                        {
                            notSharedMsg = LSEP
                                    + s_msgBundle.getMessage("5448", true, new String[] { voteLoc });
                            ReportUtil.printError(notSharedMsg);
                            errDesc = new ErrorDescription(notSharedMsg);
                            m_resultSet.addErrorDescription(errDesc);
                            m_resultSet.addResult(validNodes, 3);
                            locFail = true;
                            Trace.out("stInfoPath: "
                                    + stInfoPath
                                    + " stInfoChk path: "
                                    + (stInfoChk.getType() == 1 ? stInfoChk.getOrigPath() : stInfoChk
                                            .getPath()) + " stInfoType: " + stInfoType + " stInfoChk type: "
                                    + stInfoChk.getType());
                            break;
                        }
                    }
                }
            }
            if (locFail)
            {
                continue;
            }
            // Outside upgrades the location is rewritten to the path the storage layer reported,
            // so the ownership check looks at the resolved path while voteDskLocs_orig still holds
            // the name to show in messages.
            if (VerificationUtil.isStringGood(stInfoPath) && voteLoc != stInfoPath && !m_isUpgrade)
            {
                voteLoc = stInfoPath;
                voteDskLocs.set(i, voteLoc);
            }

            if (stInfo.getType() == 1)
            {
                if (!uniqueLocs.contains(voteLoc))
                    uniqueLocs.add(voteLoc);
            } else
            {
                sTaskFreeSpace sTask = new sTaskFreeSpace();
                Command cmdArray[] = new Command[1];
                ResultSet rsltSet = new ResultSet(1);
                boolean verifySharedness = true;
                String fileSystem;
                String cmd = sTask.getCommand(voteLoc);
                cmdArray[0] = new RunGenericCommand(m_localNode, cmd);
                // The command runs only on the local node. A node result with status 2 leaves the
                // value UNKNOWN, and otherwise the command output is parsed for the value used
                // below.
                new GlobalHandler().submit(cmdArray, 0, rsltSet);
                Hashtable t = rsltSet.getResultTable();
                Enumeration e = t.keys();
                fileSystem = "UNKNOWN";
                while (e.hasMoreElements())
                {
                    String node = (String) e.nextElement();
                    Result result = (Result) t.get(node);
                    if (result.getStatus() == 2)
                    {
                        fileSystem = "UNKNOWN";
                        continue;
                    }
                    String cmdOut = VerificationUtil.fetchVerificationValue((String) result.getResultInfoSet()
                            .firstElement());
                    fileSystem = sTask.getData(cmdOut, 0);
                }
                // When the file system is known it stands for the location and is counted once;
                // otherwise the raw path is added.
                if (!fileSystem.contentEquals("UNKNOWN"))
                {
                    if (!uniqueLocs.contains(fileSystem))
                        uniqueLocs.add(fileSystem);
                } else
                    uniqueLocs.add(voteLoc);

                VerifyStorage vsVoteDisk = new VerifyStorage();
                int storageType = stInfo.getType();
                Trace.out("_st_ = " + stInfo.getType());

                
                // Storage types 13, 8 and 1 keep the sharedness check. Types 7 and 2 keep it too,
                // except in a non-Unix add-node run, where it is switched off and isNTAddNodeOCFS
                // relaxes the later result handling. Every other type skips it.
                switch (storageType)
                {
                case 13:
                case 8:
                case 1:
                    break;
                case 7:
                case 2:
                    if (!nativeSystem.isUnixSystem() && m_isAddNode)
                    {
                        Trace.out("type determined as ocfs on nt in add node");
                        verifySharedness = false;
                        isNTAddNodeOCFS = true;
                    }
                    break;
                default:
                    verifySharedness = false;
                    break;
                }

                // Sharedness is checked only with valid nodes, an active version to pass to
                // isShared(), and a path that is not an ASM vote disk path, since ASM paths get
                // the disk-group check instead.
                if (validNodes != null && verifySharedness && m_crsActiveVersion != null
                        && !m_vdiASMPaths.contains(voteLoc))
                {
                    try
                    {
                        // m_crsActiveVersion is null on a fresh pre-install run, which relies on
                        // the shared storage access check performed earlier instead.
                        if (!vsVoteDisk.isShared(voteLoc, validNodes, OracleFileType.RAC_OCR_VDISK,
                                m_crsActiveVersion.toString4()))
                        {
                            notSharedMsg = LSEP
                                    + s_msgBundle.getMessage("5448", false, new String[] { voteLoc });
                            ReportUtil.printError(notSharedMsg);
                            errDesc = new ErrorDescription(notSharedMsg);
                            m_resultSet.addErrorDescription(errDesc);
                            m_resultSet.addResult(validNodes, 3); // FAILED ...
                            Trace.out("Vote Disk location not shared: " + voteLoc);
                        }
                    } catch (StorageException se)
                    {
                        Trace.out("STORAGEEXCEPTION:(could not check voting disk sharedness\n" + se);
                        if (null != se.getMessage())
                        {
                            Trace.out("StorageException message: " + se.getMessage());
                            notSharedMsg = LSEP + s_msgBundle.getMessage("7020", false, new String[] { voteLoc }) + " " + VerificationUtil.strArr2List(validNodes)
                                  + LSEP + se.getMessage();
                        }
                        else
                            notSharedMsg = LSEP + s_msgBundle.getMessage("7020", false, new String[] { voteLoc }) + " " + VerificationUtil.strArr2List(validNodes);
                        ReportUtil.printError(notSharedMsg);
                        errDesc = new ErrorDescription(notSharedMsg);
                        m_resultSet.addErrorDescription(errDesc);
                        m_resultSet.addResult(validNodes, 2);
                    } catch (MultiNodeException mne)
                    {

                        Trace.out("MULTINODEEXCEPTION:(could not check voting disk sharedness\n" + mne);

                        if (null != mne.getMessage())
                        {
                            Trace.out("MultiNodeException message: " + mne.getMessage());
                            notSharedMsg = LSEP + s_msgBundle.getMessage("7020", true, new String[] { voteLoc }) + " " + VerificationUtil.strArr2List(validNodes)
                                  + LSEP + mne.getMessage();
                        }
                        else
                            notSharedMsg = LSEP + s_msgBundle.getMessage("7020", true, new String[] { voteLoc }) + " " + VerificationUtil.strArr2List(validNodes);
                        ReportUtil.printError(notSharedMsg);
                        errDesc = new ErrorDescription(notSharedMsg);
                        m_resultSet.addErrorDescription(errDesc);
                        m_resultSet.addResult(validNodes, 2);
                    }
                }
            }
        }

        // The warning applies only without ASM and with a known active version, when there are no
        // plain locations, exactly two, or duplicate locations leaving fewer than three unique.
        // Examples: 2 locations warn; 3 locations on 2 file systems warn; 5 locations on 3 file
        // systems do not. The warning adds status 4 for all nodes.
        if (!m_usingASM && m_crsActiveVersion!= null && (voteDskLocs.size() == 0 || voteDskLocs.size() == 2 || ((uniqueLocs.size() < voteDskLocs.size()) && uniqueLocs
                .size() < 3)))
        {
            // The last condition indicates that the same disk location was specified more than once.
            Trace.out("\n ** Voting disk configuration does not meet oracle recommendations. **\n ** Number of voting disk(s) found: "
                    + voteDskLocs.size() + " ** Number of uniqueLocs found: " + uniqueLocs.size());
            Trace.out("\n ** Voting disk location(s) checked: ");
            if(voteDskLocs.size()!=0){
                for (String vdl : voteDskLocs){
                    Trace.out(vdl);
                }
            }
            Trace.out("\n ** Unique location(s) checked: ");
            if (uniqueLocs.size() != 0){
                for(String ul : uniqueLocs) {
                    Trace.out(ul);
                }
            }

            String errMsg = null;
            // The warning text depends on whether the active version is before 11.2, as decided by
            // Version.isPre112.
            if (!Version.isPre112(m_crsActiveVersion))
            {
                errMsg = s_msgBundle.getMessage("5430", true);
            }
            else
            {
                errMsg = s_msgBundle.getMessage("5435", true);
            }

            errDesc = new ErrorDescription(errMsg);
            m_resultSet.addResult(m_nodeList, 4);
            m_resultSet.addErrorDescription(errDesc);
            ReportUtil.printWarning(errMsg);
        }
		// if using asm, check redundancy of the disk group used to configure
        // voting files,
        if (m_usingASM && VerificationUtil.isStringGood(m_vDiskGroup)) {
            if (!CVUHelperUtil.isASMFar()) {
                int vfCount = onlineVDiskPathList.size();
                Result locrslt = new Result(m_localNode);
                ResultSet locrs = new ResultSet();

                ASMDGRedundancy redundancy = ASMUtils
                .getASMDiskGroupRedundancy(m_vDiskGroup, locrslt);

                locrs.addResult(m_localNode, locrslt);
                VerificationUtil.traceAndLog(
                    "Voting files count : " + vfCount + ", " +
                                        "Redundancy of ASM diskgroup used for voting files : " + redundancy);

                if (redundancy != null) {
                    int expectedCount = redundancy.getIdealLowLimit();
                    if (vfCount < expectedCount) {
                        // Warn when voting files count is below the limit for the redundancy type
                        locrs.addErrorDescription(new ErrorDescription(s_gMsgBundle
                            .getMessage("13383",
                            true, new String[] {
                            m_vDiskGroup,
                            redundancy.toString(),
                            String.valueOf(expectedCount),
                            String.valueOf(vfCount) })));
                        locrs.setStatus(4);
                        m_resultSet.addResultSetData(locrs);
                    }
                } else {
                    m_resultSet.addResultSetData(locrs);
                }
            }
        }
        // add the ASM vote disk paths that are not ASM-style paths to the locations checked below
        for (String asmPath : m_vdiASMPaths)
        {
            if (!VerificationUtil.isASMPath(asmPath) && !voteDskLocs.contains(asmPath))
            {
                voteDskLocs.add(asmPath);
                voteDskLocs_orig.add(asmPath);
            }
        }

        // Owner, group and permission checks run only on Unix. Paths in m_vdiASMPaths are skipped,
        // so only plain and resolved device paths are checked. k follows the loop position so
        // voteDskLocs_orig.get(k) gives the original name of the same entry.
        if (nativeSystem.isUnixSystem() && voteDskLocs.size() > 0)
        {
            Trace.out("Checking owner, group and perms for Voting Disk locations:\nvoteDskLocs: <"+voteDskLocs.toString()+">");
            int k =-1;
            for (String vdLoc : voteDskLocs)
            {
                k++;
                boolean isASMPath = false;
                Trace.out("Checking voting disk location: " + vdLoc);
                if (m_vdiASMPaths.size() > 0 && m_vdiASMPaths.contains(vdLoc))
                {
                    Trace.out("Setting 'isASMPath' to true for: '" + vdLoc + "'");
                    isASMPath = true;
                }
                if (isASMPath)
                {
                    continue;
                }

                ResultSet fileInfoResultSet = new ResultSet(1);
                Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfo = VerificationUtil.getFileAttributes(
                        validNodes, vdLoc, fileInfoResultSet);
                if (!isNTAddNodeOCFS)
                {
                    m_resultSet.uploadResultSet(fileInfoResultSet);
                }
                if (nodeFileInfo != null && !nodeFileInfo.isEmpty())
                {
                    String owner = null;
                    String group = null;
                    String perms = null;
                    // The operator precedence groups this as a post-install non-upgrade run, or
                    // any node-add run. Only then are an expected owner, group and permissions
                    // looked up; otherwise all three stay null when passed to checkFileAttributes.
                    if (!m_isPreReq && !m_isUpgrade || m_isAddNode)
                    {
                        Trace.out("Getting owner from TaskUSMUdevChecks.getVDiskOwner()");
                        owner = getVDiskOwner();
                        if (isASMPath)
                        {
                            Trace.out("Getting ASM group/perms");
                            try
                            {
                                Trace.out("  VerificationUtil.getASMAdminGroup() ");
                                group = VerificationUtil.getASMAdminGroup();
                            } catch (CVUException ce)
                            {
                                Trace.out("CVUEXCEPTION: getting ASM admin group ::" + ce.getMessage());
                            }
                            if (!VerificationUtil.isStringGood(group))
                            {
                                Trace.out("  VDMUtil.getDefaultAsmAdminGroup() ");
                                group = VDMUtil.getDefaultAsmAdminGroup();
                            }
                            Trace.out("  VDMUtil.getDefaultAsmDisksPermissions()");
                            perms = VDMUtil.getDefaultAsmDisksPermissions();
                        } else
                        {
                            Trace.out("Getting DEFAULT group/perms from: \n  VerificationUtil.getOraInventoryGroup() \n  VDMUtil.getDefaultVDiskPermissions()");
                            group = VerificationUtil.getOraInventoryGroup();
                            perms = VDMUtil.getDefaultVDiskPermissions();
                        }
                    }
                    Trace.out("Checking vdLoc: '" + vdLoc + "' Owner: '" + owner + "' Group: '" + group
                            + "' Perms: '" + perms + "' on nodes: '" + VerificationUtil.strArr2List(validNodes) + "'");
                    ResultSet chkFileAttRes = new ResultSet(1);
                    // checkFileAttributes returns a map from failing node to its error strings;
                    // its collection elements are copied both at the set level and for each valid
                    // node that has a result.
                    Hashtable<String, List<String>> failedNodes = VerificationUtil.checkFileAttributes(validNodes,
                            vdLoc, nodeFileInfo, owner, group, perms, chkFileAttRes);
                    m_resultSet.addCollectionElements(chkFileAttRes.getCollectionElements());
                    for (String node : validNodes)
                    {
                        List<CollectionElement> nodeCEList = chkFileAttRes.getResult(node) != null?chkFileAttRes.getResult(node).getCollectionElements():null;
                        if (nodeCEList != null)
                        {
                            for (CollectionElement ce : nodeCEList)
                            {
                                m_resultSet.addCollectionElement(node, ce);
                            }
                        }
                    }

                    Trace.out("failedNodes.keySet().size() = [" + failedNodes.keySet().size() + "]");
                    if (!isNTAddNodeOCFS && failedNodes.keySet().size() != 0)
                    {
                        // Example: an original entry /dev/raw/vd1 checked as /dev/sdb1 is reported
                        // as "/dev/raw/vd1(/dev/sdb1)"; when the two are equal only the original
                        // appears.
                        String mesg = s_msgBundle.getMessage("5449", true, new String[] { voteDskLocs_orig.get(k) + (voteDskLocs_orig.get(k).contentEquals(vdLoc) ? "" : "("+vdLoc+")") });
                        ReportUtil.printError(mesg);
                        ReportUtil.sureprintNodelist(failedNodes.keySet()
                                .toArray(new String[] {}));
                        m_resultSet.addErrorDescription(new ErrorDescription(mesg + LSEP
                                + VerificationUtil
                                        .strCollection2String(failedNodes.keySet())));
                        // Each failing node gets status 3 and one error description per reported
                        // problem, while passing nodes keep the results from the attribute check.
                        for (String node : failedNodes.keySet())
                        {
                            List<String> failedNodeErrors = failedNodes.get(node);
                            ReportUtil.sureprintln(LSEP + "\t"
                                    + node
                                    + ":"
                                    + VerificationUtil.strCollection2String(
                                            failedNodeErrors, ";"));
                            m_resultSet.addResult(node, 3);
                            for (String error : failedNodeErrors)
                            {
                                m_resultSet.addErrorDescription(node, new ErrorDescription(
                                        error));
                            }
                        }
                        for (String node : chkFileAttRes.getSuccNodes())
                        {
                            m_resultSet.addResult(node, chkFileAttRes.getResult(node));
                        }
                    } else
                    {
                        if (failedNodes.keySet().size() == 0)
                        {
                            m_resultSet.uploadResultSet(chkFileAttRes);
                        } else
                        {
                            Trace.out("NT ocfs add node. upload successful nodes");
                            for (String node : chkFileAttRes.getSuccNodes())
                            {
                                m_resultSet.addResult(node, chkFileAttRes.getResult(node));
                            }
                        }
                    }
                }
            }
        }

        Trace.out("m_usingASM: " + m_usingASM + " m_isPreReq: "+m_isPreReq+" m_isUpgrade: "+m_isUpgrade+" m_isRolling: "+m_isRolling);

        // The disk-group check runs for ASM setups in a post-install non-upgrade run or a rolling
        // upgrade. It asks the nodes where CRS is running for their ASM disk groups and confirms
        // that each group holding voting files exists on each of those nodes.
        if (m_usingASM && !m_isPreReq && !m_isUpgrade || m_usingASM && m_isUpgrade
                && m_isRolling)
        {
            // check ASM diskgroups
            String errMsg = new String("");
            new ASMDiskGroupsUtil();
            String crsRunningNodeArr[] = null;
            List<String> crsRunningNodes = new ArrayList<String>();

            Trace.out("vdiGroups.size() = [" + vdiGroups.size() + "]");
            if (validNodes != null && validNodes.length > 0)
            {
                crsRunningNodes = ClusterwareUtil.getCRSRunningNodes(validNodes,
                                m_crsActiveVersion,
                                new ResultSet());
            }
            // Nothing is checked if no valid node runs CRS or no ASM disk group was recorded; in
            // that case crsRunningNodeArr stays null.
            if (crsRunningNodes.size() > 0 && vdiGroups.size() != 0)
            {
                // check if the diskgroup exists on the node

                crsRunningNodeArr = crsRunningNodes
                        .toArray(new String[crsRunningNodes.size()]);
                ASMDiskGroupsUtil dgutil = new ASMDiskGroupsUtil();
                Hashtable<String, List<ASMDiskGroup>> asmDiskGroupHT = new Hashtable<String, List<ASMDiskGroup>>();
                try
                {
                    List<ASMDiskGroup> dgl;
                    ResultSet getDiskGroupsRS = new ResultSet(1);
                    Trace.out("Calling ASMDiskGroupsUtil::getDiskGroups()");
                    dgutil.getDiskGroups(crsRunningNodeArr, getDiskGroupsRS, asmDiskGroupHT);
                    for (String node : asmDiskGroupHT.keySet())
                    {
                        Trace.out("Disk groups retrieved from node '" + node + "' are:");
                        for (ASMDiskGroup dg : asmDiskGroupHT.get(node))
                        {
                            Trace.out(dg.toString());
                        }
                    }
                    if (!getDiskGroupsRS.allSuccess())
                    {
                        for (VerificationError vfe : getDiskGroupsRS.getErrors())
                        {
                            errMsg = errMsg + LSEP + vfe.getErrorMessage();
                        }
                        if (VerificationUtil.isStringGood(errMsg))
                            ReportUtil.printError(errMsg);
                    }
                    m_resultSet.uploadResultSet(getDiskGroupsRS);

                    for (String node : crsRunningNodeArr)
                    {
                        // foundVDdg is reset for each disk group checked on a node.
                        boolean foundVDdg = false;
                        dgl = asmDiskGroupHT.get(node);
                        if (dgl == null)
                            Trace.out("DiskGroup list is null for node '" + node + "'");
                        else
                            Trace.out("Number of DiskGroups found for node '" + node + "' =" + dgl.size());
                        // Group names are compared without regard to case. Example: vdiGroups maps
                        // DATA to [p1,p2]; node n1 listing "data" passes, while node n2 listing
                        // only "FRA" gets two errors, one per path, and status 3.
                        for (String vdGroup : vdiGroups.keySet())
                        {
                            Trace.out("Verifying ASM disk group '" + vdGroup + "'");
                            foundVDdg = false;
                            if (dgl != null && dgl.size() > 0)
                            {
                                for (ASMDiskGroup dg : dgl)
                                {
                                    Trace.out("Comparing with existing DiskGroup '"
                                            + dg.getName() + "'");
                                    if (dg.getName().equalsIgnoreCase(vdGroup))
                                    {
                                        foundVDdg = true;
                                        break;
                                    }
                                }
                            }
                            if (!foundVDdg)
                            {

                                List<String> noGrpLocs = vdiGroups.get(vdGroup);
                                for (String vdPathLoc : noGrpLocs)
                                {
                                    errMsg = LSEP
                                            + s_msgBundle.getMessage("5157", true, new String[] { vdGroup,
                                                    vdPathLoc, node }) + LSEP;
                                    ReportUtil.printError(errMsg);
                                    m_resultSet.addErrorDescription(new ErrorDescription(
                                            errMsg));
                                    m_resultSet.addResult(node, 3);
                                }
                            }
                        }
                    }
                } catch (ASMDiskGroupsUtilException e2)
                {
                    errMsg = LSEP + s_msgBundle.getMessage("5131", true) + LSEP + e2.getMessage();
                    ReportUtil.printError(errMsg);
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    m_resultSet.addResult(crsRunningNodeArr, 2);
                }
            }

        }
        Trace.out("EXIT");
        if (!m_resultSet.allSuccess())
        {
            Trace.out("m_resultSet has errors: ");
            m_resultSet.traceResultSet("Returning result set:");
        }
        // The overall outcome follows allSuccess() over everything recorded: a pass adds status 1
        // for every requested node, and a failure adds status 3 for every node plus the 5431
        // description.
        if (m_resultSet.allSuccess())
        {
            Trace.out("VotingDisk PASSED.");
            m_resultSet.addResult(m_nodeList, 1); // PASSED ...
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5432", false));
            return true;
        } else
        {
            Trace.out("VotingDisk FAILED.");
            m_resultSet.addResult(m_nodeList, 3); // FAILED ...
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5431", true));
            errDesc = new ErrorDescription("5431", s_msgBundle);
            m_resultSet.addErrorDescription(errDesc);
            return false;
        }
    }

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("9502", false);
    }

    @Override
    public String getDefaultDescription()
    {
        return s_msgBundle.getMessage("9603", false);
    }

    /**
     * Asks VerificationUtil for the CRS user on the local node; the Result used for the lookup is
     * discarded, so any error it holds is not reported. Being static, it can only read static
     * state such as m_localNode.
     */
    public static String getVDiskOwner()
    {
        Result result = new Result(m_localNode);
        return VerificationUtil.getCRSUser(m_localNode, result, false);
    }

    /**
     * Restricts the task to hub-capable nodes.
     */
    @Override
    public NodeRoleCapability getApplicableNodeRoleCapability()
    {
        return NodeRoleCapability.HUB_CAPABLE;
    }

    /**
     * Target release for an upgrade; it stands in for the CRS release version when the home gives
     * none and limits the 12.1 to 19 plain-path rule.
     */
    private String m_destinationVersion = null;

    // set when the task runs in the node add phase
    private boolean m_isAddNode = false;
    // Destination version of the upgrade needs to be set since during precrs
    // the release version cannot be
    // obtained from the source home
    public void setDestinationVersion(String destinationVersion)
    {
        this.m_destinationVersion = destinationVersion;
    }

    public void setAddNode()
    {
        m_isAddNode = true;
    }

    @Override
    public CollectionGroup getCollectionGroup()
    {
        return CollectionGroup.OCR_COLLECTION;
    }

    /**
     * VoteDiskInfo entries from ClusterInfo, a node, or setDiskList(); in post-install runs
     * performTask() replaces it before use.
     */
    private VoteDiskInfo m_voteDiskList[] = null;
    private  boolean m_isPreReq = false;
    private boolean m_isRolling = false;
    private boolean m_isUpgrade = false;
    /**
     * Becomes true when any ASM location or ASM-managed stamp is found; it turns off the
     * location-count warning and turns on the redundancy and disk-group checks.
     */
    private boolean m_usingASM = false;
    private String m_vDiskGroup = null;
    /**
     * Raw configured disk paths from init() or setDiskPaths(); null means none were found, which
     * isTaskApplicable() and performTask() both treat as nothing to check.
     */
    private List<String> m_voteDiskPaths = null;
    // Just like m_voteDiskPaths this variable holds the paths for ASM case 
    private List<String> m_vdiASMPaths = new ArrayList<String>();
    private boolean m_couldNotFindCRSVersion = false;

    /**
     * Release version of the CRS home, or the destination version as a fallback; it is set at the
     * start of each performTask() call.
     */
    private String m_crsReleaseVersion = null;
    /**
     * Active clusterware version; null makes the post-install branch fail early and skips the
     * sharedness and location-count checks in pre-install runs.
     */
    private Version m_crsActiveVersion = null;
   
}
