/*
 * Verifies the prerequisites and outcome of adding nodes to, or deleting nodes from, a cluster.
 * init reads the node lists from the global context's node add/delete parameters and picks the add
 * or delete mode, and isTaskApplicable skips the task when the lists that mode needs are missing.
 * performTask then runs child CRS integrity and version checks before the mode-specific checks. In
 * add mode it compares CRS software versions and cluster names across nodes and hands the CRS home
 * to checkSharedPath; in delete mode it looks for leftover nodeapps or inventory entries. Most
 * checks write into m_resultSet, whose overall state sets the printed summary and the return
 * value.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.SharedStorageSet;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.InvalidOUIInventoryDataException;
import oracle.ops.verification.framework.util.OUIData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * This class is used during the Node Addition/Deletion process. It checks the
 * system to ensure that if additional nodes are added to the cluster, they meet
 * all the prerequisites needed before they can be added to the cluster.
 */

public class TaskNodeAddDelete extends Task
{

    /**
     * Task modes held in m_taskType; getDefaultElementName and getDefaultDescription treat any
     * value other than NODEADD like NODEDELETE.
     */
    public static final int    NODEADD   = 0;
    public static final int    NODEDELETE = 1;
 
    /**
     * Starts as NODEADD, so a verification type that init does not handle leaves the task in add
     * mode.
     */
    private int                m_taskType     = 0; // default to NODEADD
    /**
     * Nodes being added. For the three add types it must be non-null and non-empty, or
     * isTaskApplicable skips the task. checkSharedPath uses it as the node set for the new-node
     * sharedness tests.
     */
    private String[]           m_newClusterNodes;
    /**
     * Nodes already in the cluster, required by every verification type init handles. performTask
     * checks CRS versions across them. checkSharedPath uses their count to recognise a single-node
     * cluster and asks their first entry for the OCFS test.
     */
    private String[]           m_clusterNodes;   
    private ResultSet          m_stageResultSet;
    /**
     * When true, performTask skips the CRS home sharedness check in add mode; init sets it only
     * for PREREQ_RACNODE_ADD.
     */
    private boolean m_racHome = false;


    /**
     * Builds the task from a verification context; the node lists and the mode are filled in later
     * by init.
     */
    public TaskNodeAddDelete(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * Derives the node lists and the mode from the global context's verification type. A null
     * parameter object leaves the node lists unset, which makes isTaskApplicable return false for
     * every type handled here.
     */
    protected void init()
    {
        VerificationType vType = m_globalContext.getVerificationType();
        // The cast expects the prerequisite parameter object to be a ParamPreReqNodeAddDel; any
        // other type throws ClassCastException before the switch is reached.
        ParamPreReqNodeAddDel param = (ParamPreReqNodeAddDel)
            m_globalContext.getParamPrereq();

        switch(vType)
        {
        case PREREQ_NODE_ADD:
        case POSTREQ_NODE_ADD:
            if ( param != null )
            {
                // Set the flags for the new cluster nodes and the existing
                // cluster nodes.
                // these are the valid cluster nodes as opposed to the ones
                // retrieved from the cluster
                setClusterNodes(  ((ParamPreReqNodeAddDel) param)
                                  .getValidClusterNodes());
                setNewClusterNodes(  ((ParamPreReqNodeAddDel) param)
                                     .getValidNewClusterNodes());
            }
            setTaskType(TaskNodeAddDelete.NODEADD);
            break;
        // RAC node addition sets the same lists and add mode as a plain node add, but also marks a
        // RAC home so the CRS home sharedness check is skipped.
        case PREREQ_RACNODE_ADD:
            if ( param != null )
            {
                // Set the flags for the new cluster nodes and the existing
                // cluster nodes.
                // these are the valid cluster nodes as opposed to the ones
                // retrieved from the cluster
                setClusterNodes(  ((ParamPreReqNodeAddDel) param)
                                  .getValidClusterNodes());
                setNewClusterNodes(  ((ParamPreReqNodeAddDel) param)
                                     .getValidNewClusterNodes());
            }
            setTaskType(TaskNodeAddDelete.NODEADD);
            setRACHome(true);
            break;
        // Deletion needs only the remaining cluster nodes; the nodes being deleted are the task's
        // m_nodeList.
        case POSTREQ_NODE_DEL:

            if ( param != null )
            {
                // Set the existing cluster nodes.
                // these are the valid cluster nodes as opposed to the ones
                // retrieved from the cluster
                setClusterNodes(  ((ParamPreReqNodeAddDel) param)
                                  .getValidClusterNodes());
            }
            setTaskType(TaskNodeAddDelete.NODEDELETE);
            break;
        // Other types change nothing, so m_taskType keeps whatever value it already had.
        default:
            break;
        }
    }
    
    /**
     * Returns false only when the lists the mode needs are null or empty: both node lists for the
     * three add types, and only the cluster nodes for deletion. Any other verification type
     * returns true.
     */
    protected boolean isTaskApplicable() throws VerificationException
    {
        VerificationType vType = m_globalContext.getVerificationType();

        boolean toExecute = true ;   
        
        switch(vType)
        {
            case PREREQ_NODE_ADD:
            case POSTREQ_NODE_ADD:
            case PREREQ_RACNODE_ADD: 
                if (m_newClusterNodes == null || m_newClusterNodes.length <= 0 ||
                    m_clusterNodes == null || m_clusterNodes.length <= 0)
                {
                    VerificationUtil.traceAndLog(
                            "Either node list, cluster nodes or new nodes being added " +
                            "are not set, Skipping this task");
                    toExecute = false;
                }
                break;
             case POSTREQ_NODE_DEL :
                if (m_clusterNodes == null || m_clusterNodes.length <= 0)
                {
                    VerificationUtil.traceAndLog(
                            "Either node list, cluster nodes or new nodes being added " +
                            "are not set, Skipping this task");
                    toExecute = false;
                }
                break;  
            
        }
        
        return toExecute;
    }

    /**
     * Convenience constructors pass null for the handler and 1 for actionOnCompletion to the full
     * constructor.
     */
    public TaskNodeAddDelete(String[] nodeList)
    {
        this(nodeList, null, 1);
    }

    public TaskNodeAddDelete(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    /**
     * With these constructors no context is read, so the node lists and the mode must be supplied
     * through the setters; performTask needs m_clusterNodes to be non-null.
     */
    public TaskNodeAddDelete(String[] nodeList, MultiTaskHandler multiTaskHandler,
                                                            int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * Sets the task type (NODEADD or NODEDELETE).
     */
    public void setTaskType(int type)
    {
        m_taskType = type;
    }

    /**
     * Sets the list of node being added to the cluster.
     */
    public void setNewClusterNodes(String[] newClusterNodes)
    {
        // Stores the array reference as given; isTaskApplicable and performTask read it later.
        m_newClusterNodes = newClusterNodes;
    }

    /**
     * Sets the list of nodes that are in the cluster.
     */
    public void setClusterNodes(String[] clusterNodes)
    {
        m_clusterNodes = clusterNodes;
    }

    /**
     * Sets the resultset
     */
    public void setStageResultSet(ResultSet stageResultSet)
    {
        m_stageResultSet = stageResultSet;
    }
    
    /**
     * To identify if RAC Node is being added
     * */
     public void setRACHome( boolean racHome )
     {
        m_racHome = racHome;
     }

    /**
     * This method will perform all of the steps necessary for this check.
     */
    public boolean performTask()
    {
        // Runs two child checks that apply to both modes, then the mode-specific checks, and
        // returns true only when m_resultSet reports success for all nodes. A failed child check
        // does not stop the later checks; it only adds a result.
        String errMsg = null;
        String action = null;
        String cause = null;
        ErrorDescription errDesc = null;
        boolean retval = false;
        List<String> newNodesWithCRS = new ArrayList<String>();
        // m_clusterNodes must be non-null here, because Arrays.asList on a null array throws
        // NullPointerException. The list is a mutable copy, so the add-mode code can append and
        // trim it without touching the field.
        List<String> nodeOperationList = new ArrayList<String>(Arrays.asList(m_clusterNodes));
        Task previousTaskReference = null;
        //Cluster name 
        String remoteOlsNodesClustername = null;

        Trace.out("\nnodeList: ", VerificationUtil.strArr2List(m_nodeList) +
            "\nm_newClusterNodes: " + VerificationUtil.strArr2List(m_newClusterNodes) +
            "\nm_clusterNodes: " + VerificationUtil.strArr2List(m_clusterNodes));
        // Seeds a result for every node in m_nodeList before any check runs. The checks below
        // record further codes for the same nodes, and allSuccess at the end decides the summary.
        m_resultSet.addResult(m_nodeList, 1);
         
        // Perform CRS Integrity Check on local node 
        TaskCRSIntegrity taskCRSIntegrity = new TaskCRSIntegrity(new String[] { m_localNode });
        // Only the local node is checked, and the consistency part is turned off, so this step
        // tests the local stack by itself.
        taskCRSIntegrity.setToPerformConsistencyCheck(false);
        addChildTask(taskCRSIntegrity);
      
         retval = taskCRSIntegrity.perform();
         if ( !retval )
         {
             // On failure the child's whole result set is merged in, so its per-node details show
             // up in this task's results.
             m_resultSet.addResult(m_nodeList, 3);
             m_resultSet.uploadResultSet(taskCRSIntegrity.getResultSet());
         }

        // Perform CRS Version Consistency Check on m_clusterNodes
        TaskCRSVersionConsistency taskCRSVerConsis = new TaskCRSVersionConsistency(m_clusterNodes);
        // Version consistency is mandatory and is checked as a non-rolling case over the existing
        // cluster nodes. The verification type is fixed to PREREQ_NODE_ADD even when the task runs
        // in delete mode. Unlike the integrity step, only a failure code for m_nodeList is
        // recorded here, not the child's details.
        taskCRSVerConsis.setConsistenyMandatory(true);
        taskCRSVerConsis.setNonRollingUpgrade(false);
        taskCRSVerConsis.setVerificationType(VerificationType.PREREQ_NODE_ADD);
        addChildTask(taskCRSVerConsis);
            
        retval = taskCRSVerConsis.perform();
        if ( !retval )
        {
            m_resultSet.addResult(m_nodeList, 3);
        }

        if (Trace.isLevelEnabled(5))
        {
            if (m_taskType == NODEADD)
                Trace.out("Performing NODE ADD checks.");
            else if (m_taskType == NODEDELETE)
                Trace.out("Performing NODE DELETE checks.");
            else
                Trace.out("Task Type: " + m_taskType);

        }

        // If we are adding new nodes.
        if (m_taskType == NODEADD)
        {
            //Checking if the CRS versions are consistent across all nodes
            //being added/deleted to the cluster and the existing one.
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4861", false));

            // The local node's CRS software version is the reference that every other checked node
            // must match. The comparison uses contentEquals, an exact text comparison that does
            // not parse the version.
            String softCRSVer = VerificationUtil.getCRSSoftwareVersion(m_localNode);
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("\n Checking cluster nodes for CRS version '" + softCRSVer +
                "', local node: '" + m_localNode + "'.");
            }

            // The local cluster name from olsnodes is compared with the name each new node
            // reports, to catch a node that is still configured in a different cluster.
            String localnodeCRSHome = VerificationUtil.getCRSHome();
            String existOlsNodesClustername = VerificationUtil.getClusternameFromOlsnodes(m_localNode,
                                                                                          localnodeCRSHome);

            Trace.out("OLSNODES: Cluster name from existing cluster: '" + m_localNode +"':'" + existOlsNodesClustername + "'");
            //Checking which of the nodes being added already have CRS configured
            for (String node: m_nodeList)
            {
              
                // A node counts as having CRS only when ClusterwareInfo reports CRS configured and
                // isStringGood accepts its software version. An InstallException for one node is
                // logged, and that node is passed over without a result.
                try
                {
                    ClusterwareInfo cwInfo = new ClusterwareInfo();
                    String newNodeCRSVer = VerificationUtil.getCRSSoftwareVersion(node);
                    if (cwInfo.isCRSConfiguredOnNode(node) 
                            && VerificationUtil.isStringGood(newNodeCRSVer))
                    {
                        Trace.out("Node: '" + node + "' has CRS configured with version '" + newNodeCRSVer + "'.");
                        //The new node already has CRS configured.
                        newNodesWithCRS.add(node);

                        // Checking if the user is trying to add the node to the same cluster or
                        // to another cluster.
                        String newNodeCRSHome = cwInfo.getCRSHome(node, new Version());
                        // Without a CRS home for the node its cluster name cannot be read, so only
                        // the version comparison below covers it.
                        if (newNodeCRSHome != null)
                        {
                            Trace.out("New node: '" + node 
                                + "' has CRS configured, checking to make sure it is not part of another cluster.");
                            remoteOlsNodesClustername = VerificationUtil.getClusternameFromOlsnodes(node,
                                                                                                    newNodeCRSHome);
                            Trace.out("OLSNODES: Cluster name from new node: '" + node +"' : '" +
                                      remoteOlsNodesClustername + "'");
                            // A mismatch is reported only when the new node returns a usable
                            // cluster name that differs exactly from the local one. For example,
                            // local cl1 and remote cl2 record code 2 for that node with message
                            // 1026, while an unreadable remote name records nothing.
                            if (VerificationUtil.isStringGood(remoteOlsNodesClustername)
                                && !existOlsNodesClustername.contentEquals(remoteOlsNodesClustername))
                            {
                                errMsg = s_gMsgBundle.getMessage("1026", true,
                                                                 new String[] {node,
                                                                               remoteOlsNodesClustername});
                                
                                ErrorDescription erD = new ErrorDescription(errMsg);
                                m_resultSet.addErrorDescription(erD);
                                m_resultSet.addResult(node, 2);

                                ReportUtil.printError(erD.getErrorMessage());
                                Trace.out("Cluster names are different!!\n" + errMsg);
                            }
                        }
                    }
                    else
                    {
                        Trace.out("Node: '" + node + "' does NOT have CRS configured.");
                    }
                }
                catch (InstallException ie)
                {
                    VerificationUtil.traceAndLog("INSTALLEXCEPTION:\n" + ie);
                }
            }

            // Also check the CRS software on the new nodes that already
            // have CRS configured.
            if (newNodesWithCRS.size() != 0)
            {
                // New nodes that already have CRS are appended to the existing cluster nodes, so
                // their CRS version is checked too. A node that is in both lists is checked twice.
                nodeOperationList.addAll(newNodesWithCRS);
            }
    
            // Check all of the nodes in the list to ensure they have the same
            // version installed as the local node. If one doesn't then send
            // an error message.
            for (String node: nodeOperationList)
            {
                // Skip the node we are running on. We know it matches the
                // local node.
                if (node.contentEquals(m_localNode))
                {
                    // The local node is skipped only on an exact, case-sensitive name match.
                    continue;
                }
    
                // A node with a different version, or with no version found at all, gets code 3
                // and error 1011 naming the local node and that node. For example, local version A
                // against node version B fails, and so does A against null.
                String nodeCRSVer = VerificationUtil.getCRSSoftwareVersion(node);

                if ((nodeCRSVer == null) || (!softCRSVer.contentEquals(nodeCRSVer)))
                {
                    m_resultSet.addResult(node, 3);

                    errDesc = new ErrorDescription(
                                    "1011",
                                    new String[] { m_localNode, node },
                                    s_gMsgBundle);

                    m_resultSet.addErrorDescription(node, errDesc);
                    ReportUtil.printError(errDesc.getErrorMessage());

                    Trace.out("\n Node: '" + node + "' has CRS version '"
                        + nodeCRSVer + "' installed, m_localNode: '"
                        + m_localNode + "' has CRS version '" + softCRSVer
                        + "' installed.");
                }
            }

            // Retain in nodeOperationList only nodes that are in the cluster.
            nodeOperationList.retainAll(Arrays.asList(m_clusterNodes));

            // CRS home sharedness is checked only for a plain node add. The path is tested as a
            // CRS home, so its cv/cvdata subdirectory is probed, and it is compared against the
            // local CRS software version.
            if (! m_racHome)
            {

            // Check the CRSHOME for sharedness.
            String crsHome = VerificationUtil.getCRSHome();
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("\n Checking CRSHome '" + crsHome + "' for sharedness.");
            }

            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4871", false));
            checkSharedPath(crsHome, true, OracleFileType.GI_SOFTWARE,
                            softCRSVer);
            }

        }
        else if (m_taskType == NODEDELETE)
        {
            // Create a taskNAC task and run the common task method on all the
            // nodes being deleted.
            TaskNodeAppCreation taskNAC = new TaskNodeAppCreation(m_nodeList);

            // In delete mode TaskNodeAppCreation is reused to look for nodeapps of the deleted
            // nodes. It is told that the remaining cluster nodes hold CRS and that the resources
            // are expected to be deleted.
            if (Trace.isLevelEnabled(5))
            Trace.out("\n Checking for remnants of NODEAPPS for nodes: "
                        + VerificationUtil.strArr2List(m_nodeList)
                        + " \n Expecting cluster nodes to be: "
                + VerificationUtil.strArr2List(m_clusterNodes)
                + "\n");

            //Save the current print mode, since we should not print out
            //any result here.
            boolean saveMode = ReportUtil.getMode();
            // Report output is turned off while the nodeapp task runs, so its own messages do not
            // appear; the saved mode is restored right after.
            ReportUtil.setMode(false);

            // Pass the remaining cluster nodes to the task NAC and mark the
            // resources as deleted.
            taskNAC.setNodesWithCRS(m_clusterNodes); 
            taskNAC.setDeletedResource(true); 
            retval = taskNAC.performCommonTask(m_nodeList, false);
            ReportUtil.setMode(saveMode);
            // The child's per-node results, not its return value, drive what is reported for each
            // deleted node below.
            ResultSet nacRS = taskNAC.getResultSet();

            if (Trace.isLevelEnabled(5))
            Trace.out("\n Finished with NODEAPP check, reporting results");

            // When nacRS.anySuccess() holds, each node's nodeapp status is inspected; otherwise
            // the check falls back to the inventory's CRS node list.
            if (nacRS.anySuccess())
            {
                ErrorDescription errorDesc = null;
                String node;
                Hashtable t = nacRS.getResultTable();
                Enumeration e = t.keys();

                while (e.hasMoreElements())
                {
                    // Each result must carry at least one TaskNACData entry, since
                    // Vector.firstElement throws NoSuchElementException when the Vector is empty.
                    // Only that first entry is inspected.
                    node = (String) e.nextElement();
                    Result result = (Result) t.get(node);
                    TaskNodeAppCreation.TaskNACData nodeappData = 
                        (TaskNodeAppCreation.TaskNACData)result.getResultInfoSet().firstElement();

                    if (Trace.isLevelEnabled(5))
                    {
                        String nodeappStatus;
                        
                        // Status 1 is traced as online, 0 as existing but offline, and 210 as not
                        // existing; any other value is traced as unknown. This mapping only feeds
                        // the trace.
                        if (nodeappData.getStatus() == 1)
                        {
                            nodeappStatus = "ONLINE";
                        }
                        else if (nodeappData.getStatus() == 0)
                        {
                            nodeappStatus = "EXIST_OFFLINE";
                        }
                        else if (nodeappData.getStatus() == 210)
                        {
                            nodeappStatus = "NOTEXIST";
                        }
                        else
                        {
                            nodeappStatus = "UNKNOWN";
                        }

                        Trace.out("\nNodeapp: '" + nodeappData.getName() +
                            "' Status: " + nodeappStatus);
                    }

                    // Nodeapp still exists (online or offline)
                    if (nodeappData.getStatus() == 1 ||
                        nodeappData.getStatus() == 0)
                    {
                        // A nodeapp that still exists, online or offline, records code 3 and
                        // message 4868 naming the nodeapp and the node. Status 210 and unknown
                        // codes record nothing.
                        m_resultSet.addResult(node, 3);

                        errDesc = new ErrorDescription("4868",
                                          new String[] { nodeappData.getName(), node }, s_msgBundle);

                        m_resultSet.addErrorDescription(node, errDesc);
                        ReportUtil.printError(errDesc.getErrorMessage());
                    }
                }
            }
            else
            {
                OUIData ouiData = null;
                try
                {
                    // The inventory is loaded from its file location. When that fails, every node
                    // in m_nodeList gets code 2 with the exception text, and the inventory
                    // comparison is skipped.
                    ouiData = OUIData.getInstance(
                        VerificationUtil.getInventoryFileLocation());
                }
                catch( InvalidOUIInventoryDataException e )
                {
                    VerificationUtil.traceAndLog("Error Instantiating OUIData" + e.getMessage());
                    m_resultSet.addResult( m_nodeList , 2 );
                    m_resultSet.addErrorDescription( new ErrorDescription( e.getMessage() ) );
                    ReportUtil.printError( e.getMessage() );

                }

                if( ouiData != null )
                {
                    boolean nodeNotExists = true;

                    String[] invCrsNodes = ouiData.getCRSNodes();

                    // Names are compared in short form, with everything from the first dot dropped
                    // and case ignored. For example, an inventory entry NODE2.X matches a deleted
                    // node node2.y, because both reduce to node2.
                    for (String crsNode: invCrsNodes)
                    {
                        if (crsNode.indexOf(".") != -1)
                        {
                            crsNode = crsNode.substring(0, crsNode.indexOf("."));
                        }

                        for(String node : m_nodeList)
                        {
                            if (node.indexOf(".") != -1)
                            {
                                node = node.substring(0, node.indexOf("."));
                            }

                            if( (node.toLowerCase()).compareTo(crsNode.toLowerCase()) == 0 )
                            {
                                Trace.out( "Node " + node + " exists in inventory" );

                                String errMessage = s_msgBundle.getMessage(
                                    "10002", true, new String[] { node });

                                // The result and error are recorded under the shortened name,
                                // which differs from the m_nodeList entry when that entry carried
                                // a domain.
                                m_resultSet.addResult( node , 3 );
                                m_resultSet.addErrorDescription(node, new ErrorDescription(errMessage));
                                ReportUtil.printError(errMessage);

                                nodeNotExists = false;

                            }
                        } // for m_nodeList

                    } // for invCrsNodes

                    // nodeNotExists stays true only if no deleted node matched any inventory CRS
                    // node. In that case all of m_nodeList gets code 1; otherwise all of it gets
                    // code 3.
                    if(nodeNotExists)
                    {
                        m_resultSet.addResult(m_nodeList , 1);
                    }
                    else m_resultSet.addResult(m_nodeList , 3 );
                    
                }
            }

        }

        if (Trace.isLevelEnabled(2))
            Trace.out("Exit");

        // The summary and the return value depend only on m_resultSet.allSuccess(). Add and delete
        // modes print different pass and fail messages, and a failure also traces the result set
        // and lists the failing nodes.
        if (m_resultSet.allSuccess())
        {
            if (m_taskType == NODEADD)
            {
                ReportUtil.printResult(s_msgBundle.getMessage("4852", false) + LSEP);
            }
            else
            {
                ReportUtil.printResult(LSEP + s_msgBundle.getMessage("4855", false));
            }
            return true;
        }
        else
        {
            m_resultSet.traceResultSet("Node Add/Delete ResultSet trace.\n");
            if (m_taskType == NODEADD)
            {
                ReportUtil.printResult(s_msgBundle.getMessage("4853", false) + LSEP);
            }
            else
            {
                ReportUtil.printResult(s_msgBundle.getMessage("4856", false) + LSEP);
            }
            ReportUtil.printErrorNodes(m_resultSet);
            return false;
        }
    }
    
    /**
     * There are several functions that need to be performed for the paths 
     * supplied in the inventory. This function needs to do the following:
     *  - Determine if a path exists on the new nodes.
     *  - Determine if the path if shared among existing cluster nodes.
     *  - Determine if the paths that need to be updated are shared among 
     *    all nodes in cluster.
     */            
    private void checkSharedPath (String path, boolean crsHome,
                                    OracleFileType fileType, String release) 
    {
        // Every outcome recorded in this method goes into sharedPathResultSet, which is then
        // passed to anonymousTask.performAnonymousTask along with this task and m_nodeList;
        // m_resultSet is not written here.
        VerifyStorage checkPathSt = new VerifyStorage();
        // The same succNodes and failNodes collections are passed to every pathExists call below.
        Collection succNodes = new Vector();
        Collection failNodes = new Vector();
        String basePath = null;
        boolean pExistOnNew = false;
        boolean pWritableOnNew = false;
        boolean pSharedOnCluster = false;
        boolean pSharedOnNewCluster = false;
        String parentPath = null;
        String binOracle = null;
        String strFailNodes = null;
        ErrorDescription errDesc = null;
        ResultSet sharedPathResultSet = new ResultSet();

        Trace.out("path: '" + path + "' fileType: '" + fileType +
            "' release: '" + release + "' crsHome: '" + crsHome + "'");

        TaskAnonymousProxy anonymousTask = 
            new TaskAnonymousProxy("'" + path + "'", m_nodeList, this);

        // drvPath keeps the path up to and including its first separator. With FSEP '\' a path
        // C:\app\grid gives C:\, and with '/' a path /u01/grid gives /. It is used only for the
        // shared-device test in the OCFS case.
        String drvPath = path.substring(0, path.indexOf(FSEP) + 1);
        String writablePath;
        // For a CRS home the probe target is its cv/cvdata subdirectory, and bin/oracle is kept
        // for the executable test; any other path is probed directly. With FSEP '/', the path
        // /u01/grid gives writablePath /u01/grid/cv/cvdata and parentPath /u01/grid/cv.
        if (crsHome) 
        {
            writablePath = path + FSEP + "cv" + FSEP + "cvdata";
            binOracle = path + FSEP  + "bin" + FSEP + "oracle";
        }
        else
            writablePath = path;

        //parentPath 
        parentPath = writablePath.substring(0, writablePath.lastIndexOf(FSEP));
        Trace.out(LSEP + " Path    : " + path + LSEP + " parentPath: " + 
            parentPath + LSEP + " Writable Path: " + writablePath);

        // Used only to ask whether the local system is Unix in the OCFS case below.
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        
        // 4: writable, 1: exists
        pWritableOnNew = VerificationUtil.pathExists(m_nodeList, writablePath,
            4, succNodes, failNodes);
        // The failed-node text is taken right after the writable check, before the next call
        // reuses failNodes, and it appears only in message 4864.
        strFailNodes = VerificationUtil.strArr2List((String[]) failNodes.toArray(
                                            new String[failNodes.size()]));
        // Existence (code 1) of the path itself is checked apart from writability, because a path
        // may exist on the new nodes without being writable there.
        pExistOnNew = VerificationUtil.pathExists(m_nodeList, path,
            1, succNodes, failNodes);

        Trace.out(LSEP + "pWritableOnNew[" + writablePath + "]: " +
            pWritableOnNew + LSEP + "pExistOnNew[" + path + ": " + pExistOnNew);

        //Walk up the parent paths until a writable one is found on the new nodes
        if (!pWritableOnNew) 
        {
            Trace.out("Path: '" + writablePath + "' does not exit on new nodes.");

            Trace.out("Checking path: '" + parentPath + "' on new nodes.");
            while (!VerificationUtil.pathExists(m_nodeList, parentPath,
                4, succNodes, failNodes)
                && !parentPath.contentEquals(FSEP) && (parentPath.length() != 0))
            {
                Trace.out("parentPath did not exist: '" + parentPath + "'");

                basePath = parentPath;
                int fsepLoc = basePath.lastIndexOf(FSEP);
                // A path with no separator at all also ends the walk with an empty parentPath.
                if (fsepLoc == -1)
                {
                    parentPath = "";
                    break;
                }
                // fsepLoc 0 means only the leading separator is left; substring(0, 1) then yields
                // the separator itself, which the next test turns into an empty path.
                parentPath = basePath.substring(0, fsepLoc == 0 ? 1 : fsepLoc);
                if (parentPath.contentEquals(FSEP) || parentPath.length() == 0)
                {
                    parentPath = "";
                    break;
                }

                Trace.out("Setting parentPath to: '" + parentPath + "'");
                Trace.out("Checking parent path: '" + parentPath + "' on new nodes.");
            }
        }

        Trace.out("Parent path: '" + parentPath + "'");

        // Neither the original path nor any of the parent paths can be
        // written
        if (parentPath.length() == 0)
        {
            // An empty parentPath means nothing up the tree is writable. The error is 4864 with
            // the failing nodes when the path exists, and 1013 otherwise; all nodes get code 3,
            // and no sharedness test is tried.
            Trace.out("The path '" + path +
                "' does not exist on the new nodes and " +
                "the parent paths either don't exist or are not writable");
            
            if (pExistOnNew) // The CRS home exists but can't be updated by the user...
            {
                errDesc = new ErrorDescription(
                                            s_msgBundle.getMessage("4864", true,
                                            new String[] {path, strFailNodes}));
            }
            else
            {
                errDesc = new ErrorDescription(
                                            s_gMsgBundle.getMessage("1013", true,
                                            new String[] {path}));
            }
            sharedPathResultSet.addResult(m_nodeList, 3);
            sharedPathResultSet.addErrorDescription(m_nodeList, errDesc);
            ReportUtil.sureprintln(errDesc.getErrorMessage());
            Trace.out(errDesc.getErrorMessage());

            anonymousTask.performAnonymousTask(sharedPathResultSet);
            return;
        }

        // With a single existing node there is nothing to share the path with, so both single-node
        // branches below pass.
        boolean clusterMultinode = m_clusterNodes.length > 1;              

        // Default failure texts, reused by the MultiNodeException handler and by the failure where
        // the path is shared on the cluster only. The StorageException handler replaces errMsg
        // instead.
        String errMsg = s_msgBundle.getMessage("4853", false);
        String cause = s_msgBundle.getMessage("4859", false, new String[] { path });
        String action = s_msgBundle.getMessage("4860", false, new String[] { path });
        try 
        {
            // Sharedness on the existing cluster is tested on writablePath, while the test for the
            // new nodes depends on what exists there. A CRS home that exists but is not writable
            // falls to the last branch, where an executable bin/oracle (code 2) counts as shared.
            // A CRS home that neither exists nor is writable leaves pSharedOnNewCluster false.
            pSharedOnCluster = checkPathSt.isShared(writablePath, 
                                    m_clusterNodes, fileType, release);

            // Perform shared check on existing CRS HOME only if user(oracle/grid) 
            // can access it on new nodes
            if (pWritableOnNew)
            {
                pSharedOnNewCluster = checkPathSt.isShared(writablePath, 
                                    m_newClusterNodes, fileType, release);
            }
            // If path exists but is not writeable by the current user, but this is
            // not the CRSHome path, maybe it is the Oracle home since the paths are
            // relative to the home we can check either the parent path or the path 
            // itself.
            else if (!crsHome && pExistOnNew)
            {
                pSharedOnNewCluster = checkPathSt.isShared(path, 
                                    m_newClusterNodes, fileType, release);
            }
            // If the path doesn't exist and is not the CRSHome then just check
            // to see if the parent path is a shared path or not.
            else if (!crsHome && !pExistOnNew)
            {
                pSharedOnNewCluster = checkPathSt.isShared(parentPath, 
                                    m_newClusterNodes, fileType, release);
            }
            // CRSHome exists on the new nodes but is not writable: check that
            // the oracle binary is executable there (2: executable).
            else
            if (pExistOnNew)
            {
                pSharedOnNewCluster = VerificationUtil.pathExists(
                                    m_nodeList, binOracle, 2, 
                                    succNodes, failNodes);
            }
        }
        catch ( StorageException se )
        {
            // A StorageException from any sharedness test records code 2 for all nodes with
            // message 4866 plus the exception text, and ends the check.
            sharedPathResultSet.addResult(
                    m_nodeList , 2 );
           errMsg = s_msgBundle.getMessage(
                   "4866", true, new String[]{path} ) + LSEP + se.getMessage();
           errDesc = new ErrorDescription ( errMsg );
           sharedPathResultSet.addErrorDescription(m_nodeList, errDesc );
           ReportUtil.sureprintln(errDesc.getErrorMessage());       
           VerificationUtil.traceAndLog("STORAGEEXCEPTION: " + errDesc.getErrorMessage());
           
           anonymousTask.performAnonymousTask( sharedPathResultSet );
           return;

        }
        catch (MultiNodeException mne)
        {
            // A MultiNodeException records code 2 with the default failure text as the message,
            // the exception text as the cause, and message 4866 as the action.
            sharedPathResultSet.addResult(m_nodeList, 2);
  
            cause = mne.getMessage();
            action = s_msgBundle.getMessage("4866", true, new String[] { path });
            errDesc = new ErrorDescription (errMsg, cause, action);
            sharedPathResultSet.addErrorDescription(m_nodeList, errDesc);
            ReportUtil.sureprintln(errDesc.getErrorMessage());
            VerificationUtil.traceAndLog("MULTINODEEXCEPTION: " + errDesc.getErrorMessage());

            anonymousTask.performAnonymousTask(sharedPathResultSet);
            return;
        }

        // BEGIN pExistOnNew
        if (pExistOnNew) 
        {
            // The path exists on the new nodes and the cluster has several nodes, so the outcome
            // depends on the two sharedness flags.
            if (clusterMultinode) 
            {
               // Shared on the cluster but not with the new nodes normally fails. The only
               // exception needs all five conditions below; they are evaluated left to right and
               // stop at the first false one, so on a Unix system nothing past the first test is
               // called.
               if (pSharedOnCluster && !pSharedOnNewCluster) 
               {
                  // CRS/Oracle Home is not accessible from node being added, but is accessible
                  // from other cluster nodes.

                  // Succeed only when:
                  // 1), not Unix System
                  // 2), path on OCFS
                  // 3), device(s) are shared among all nodes being added
                  // 4), parent path is not writable on the new nodes
                  // 5), automatic mounting enabled for nodes.
                  try
                  {
                      // The OCFS and shared-device tests are asked of the first existing cluster
                      // node, with drvPath as the device path for the new nodes.
                      if ( (!nativeSystem.isUnixSystem()) &&
                            checkPathSt.isOCFS(
                                m_clusterNodes[0], path) &&
                            checkPathSt.isSharedDevice(m_clusterNodes[0],
                                                    m_nodeList, drvPath) &&
                            !VerificationUtil.pathExists(m_nodeList, parentPath, 
                                                            4, succNodes, failNodes) &&
                            VerificationUtil.isAutoMountEnabled(m_nodeList))
                      {
                          Trace.out(LSEP + "Path: '" + path + 
                              "' is on OCFS, device is shared, path does not " +
                              "exist on node(s) to be added, and automount is enabled.");

                          sharedPathResultSet.addResult(m_nodeList, 1);
                          ReportUtil.sureprintln(
                                          s_msgBundle.getMessage("4061", false, 
                                          new String[] {path} ));
                          anonymousTask.performAnonymousTask( sharedPathResultSet );
                      }
                      else
                      {
                          Trace.out(LSEP + "Path: '" + path + 
                            "' is shared on existing cluster but NOT shared on node(s) to be added.");
                          
                          sharedPathResultSet.addResult(m_nodeList, 3);
                          sharedPathResultSet.addErrorDescription(m_nodeList, 
                              new ErrorDescription(errMsg,cause,action));
                             ReportUtil.sureprintln(
                            s_msgBundle.getMessage("4866", false,
                                             new String[] {path} ));
                              anonymousTask.performAnonymousTask( sharedPathResultSet );
                      }
                  }
                  catch (StorageException se)
                  {
                      // A storage failure inside this exception test records code 2 with message
                      // 4866 and the exception text, the same way the outer handler does.
                      sharedPathResultSet.addResult(
                             m_nodeList , 2 );
                      errMsg = s_msgBundle.getMessage(
                          "4866", true, new String[]{path} ) + LSEP + se.getMessage();
                      errDesc = new ErrorDescription ( errMsg );
                      sharedPathResultSet.addErrorDescription(m_nodeList, errDesc );
                      ReportUtil.sureprintln(errDesc.getErrorMessage());       
                      anonymousTask.performAnonymousTask( sharedPathResultSet );
                      VerificationUtil.traceAndLog("STORAGEEXCEPTION: " + LSEP + se.getMessage() + LSEP + 
                        LSEP + "  Path: " + path + 
                        " NOT shared.");
                      

                  }
               } 
               else 
               //If this the CRS Home directory?
               if (crsHome) 
               {
                   // CRSHome is not shared on existing cluster but is shared on new.
                   if (!pSharedOnCluster && pSharedOnNewCluster) 
                   {
                       // A CRS home that is unshared on the cluster but shared on the new nodes
                       // fails with message 1012.
                       Trace.out(LSEP + "CRSHOME Path: '" + path +
                           "' exists on new nodes, is NOT shared on" + 
                           " existing cluster but IS shared on new.");
                       errDesc = new ErrorDescription("1012", 
                                       new String[] {path}, s_gMsgBundle );
                       sharedPathResultSet.addResult(
                                       m_nodeList , 3 );
                       sharedPathResultSet.addErrorDescription(
		                       m_nodeList, errDesc );
                       ReportUtil.sureprintln(errDesc.getErrorMessage());
                       anonymousTask.performAnonymousTask( sharedPathResultSet );
                   } 
                   // CRSHome is shared on neither
                   else 
                   if (!pSharedOnCluster && !pSharedOnNewCluster) 
                   {
                       // A CRS home shared on neither side passes with message 4062.
                       Trace.out(LSEP + "CRShome path: '" + path +
                           "' not shared on existing cluster, and not shared on new cluster.");
                       sharedPathResultSet.addResult(
                                       m_nodeList , 1 );
                       ReportUtil.sureprintln(
                                            s_msgBundle.getMessage("4062", false,
                                              new String[] {path} ) );
                       anonymousTask.performAnonymousTask(sharedPathResultSet);
                   }
               } 
               else
               // Path is shared on both the existing cluster and the new nodes
               if (pSharedOnCluster && pSharedOnNewCluster) 
               {
                   // For a path that is not a CRS home, being shared on both sides passes with
                   // 4061, and every other combination passes with 4062.
                   Trace.out(LSEP + 
                       "non-CRShome path: '" + path + "' not shared on existing cluster, "+
                       "but shared on new cluster.");

                   sharedPathResultSet.addResult(
                                   m_nodeList, 1);
                   ReportUtil.sureprintln(
                                               s_msgBundle.getMessage("4061", false,
                                              new String[] {path} ));
                   anonymousTask.performAnonymousTask(sharedPathResultSet);
               } 
               else
               {
                   sharedPathResultSet.addResult(
                                   m_nodeList , 1);  
                                   ReportUtil.sureprintln(
                                                        s_msgBundle.getMessage("4062", false,
                                                          new String[] {path} ));
                                   anonymousTask.performAnonymousTask(sharedPathResultSet);
               }
            } 
            // cluster stand alone
            else
            {
                // In a single-node cluster, an existing path passes with message 0600 naming the
                // path and the new nodes.
                Trace.out(LSEP + "Path: '" + path +
                      "' exists on new nodes  and cluster is single node.");

                sharedPathResultSet.addResult(
                                    m_nodeList, 1);

                ReportUtil.sureprintln(
                                             s_gMsgBundle.getMessage("0600", false,
                                                new String[] { path, 
                                                   VerificationUtil.strArr2List(m_nodeList) }));

                anonymousTask.performAnonymousTask(sharedPathResultSet);
            }
        }
        // END pExistOnNew
        else 
        // Not pExistOnNew
        {
            // The path does not exist on the new nodes begin logic for
            // determining if we succeed on this path or not.
            if (clusterMultinode) 
            {
                // Check to see if the path is shared
                // among the existing cluster.
                if (pSharedOnCluster && pSharedOnNewCluster) 
                {
                    // The path is missing on the new nodes in a multi-node cluster. Shared on both
                    // sides passes; a CRS home shared only on the new nodes fails with 1012;
                    // shared only on the cluster fails with the default texts. Anything else
                    // passes with 4863, including a path that is not a CRS home and is shared only
                    // on the new nodes.
                    Trace.out(LSEP + "Path: '" + path +
                       "' shared on new cluster...");
                
                    sharedPathResultSet.addResult(
                                   m_nodeList , 1);
                   ReportUtil.sureprintln(
                            s_msgBundle.getMessage("4061", false, 
               	             new String[] {path} ));
                    anonymousTask.performAnonymousTask(sharedPathResultSet);
                } 
                else
                if (crsHome && ! pSharedOnCluster && pSharedOnNewCluster)
                {
                    Trace.out(LSEP + "CRSHOME Path: '" + path +
                              "' exists on new nodes, is NOT shared on" + 
                              " existing cluster but IS shared on new.");
                    errDesc = new ErrorDescription("1012", 
                                                   new String[] {path}, s_gMsgBundle );
                    sharedPathResultSet.addResult(
                                                  m_nodeList , 3 );
                    sharedPathResultSet.addErrorDescription(
                                                          m_nodeList, errDesc );
                    ReportUtil.sureprintln(errDesc.getErrorMessage());
                    anonymousTask.performAnonymousTask( sharedPathResultSet );
                }
                else 
                if (pSharedOnCluster && !pSharedOnNewCluster) 
                {
                    Trace.out(LSEP + "Path: '" + path +
                                 "' NOT shared on new nodes...");

                    // The failure texts are rebuilt with the same keys and arguments as the
                    // defaults, so they match the values set before the try block.
                    errMsg = s_msgBundle.getMessage("4853", false);
                    cause = s_msgBundle.getMessage("4859", false, new String[] { path });
                    action = s_msgBundle.getMessage("4860", false, new String[] { path });
                    sharedPathResultSet.addResult(
                                  m_nodeList , 3);
                    sharedPathResultSet.addErrorDescription(m_nodeList, 
                                  new ErrorDescription(errMsg, cause, action) );
                    ReportUtil.sureprintln(
                                            s_msgBundle.getMessage("4866", false, 
               	               new String[] {path} ));
                    anonymousTask.performAnonymousTask( sharedPathResultSet );
                }
                else
                {
                    // The path is not shared on either.
                    Trace.out(LSEP + "Path: '" + path +
                                      "' NOT shared on cluster and NOT shared on new nodes...");

                    sharedPathResultSet.addResult(
                                                  m_nodeList , 1);     
                   ReportUtil.sureprintln(
                                                        s_msgBundle.getMessage("4863", false, 
               	                     new String[] { path } ));
                    anonymousTask.performAnonymousTask(sharedPathResultSet);
                }
            } 
            else 
            {
                // Single node cluster: the path can still be created.
                Trace.out(LSEP +  "Path: '" + path +
                      "' does not exist but can be created.");

                // With a single existing node, a missing path passes with message 4863 whatever
                // the sharedness flags are.
                sharedPathResultSet.addResult(
                              m_nodeList , 1);

                ReportUtil.sureprintln(
                            	s_msgBundle.getMessage("4863", false, 
               	         new String[] { path } ));
                anonymousTask.performAnonymousTask(sharedPathResultSet);
            }
        }
        
        return;
    }

    /**
     * Collects the distinct storage names from every shared storage set that covers at least
     * minNodesReq nodes, in the order the names are first seen, and returns them as an array. For
     * example, sets {a,b} on three nodes and {b,c} on one node with minNodesReq 2 give [a, b].
     */
    private String[] getSharedPaths(Vector sharedSets, int minNodesReq)
    {
        SharedStorageSet sharedSet = null;
        Hashtable pathTable = null;
        Vector nodeList = null;
        Vector pathList = null;
        StorageInfo stInfo = null;
        Enumeration setEnum = null;
        Enumeration storageEnum = null;
        String key = null;
        //Hold the sharedPathSet list to be returned.
        Vector returnPathList = new Vector();
        String[] returnArrayList;

        if (Trace.isLevelEnabled(2))
            Trace.out("Entry");
        setEnum = sharedSets.elements();

        while (setEnum.hasMoreElements())
        {
            sharedSet = (SharedStorageSet) setEnum.nextElement();
            if (sharedSet.getNumNodes() < minNodesReq)
               continue;

            storageEnum = sharedSet.getSharedSet().elements();
            // pathTable maps each storage name in the current set to the nodes reporting it, and
            // pathList records the names in first-seen order. Both are rebuilt for every set.
            pathTable = new Hashtable();
            pathList = new Vector();
            nodeList = null;

            while (storageEnum.hasMoreElements())
            {
                stInfo = (StorageInfo) storageEnum.nextElement();
                key = stInfo.getName();

                nodeList = (Vector) pathTable.get(key);

                if (null == nodeList)
                {
                    pathList.add(key);
                    nodeList = new Vector();
                    pathTable.put(key, nodeList);
                }

                // Vector.contains compares with equals, so a node is listed once per name even
                // when several entries name the same node.
                if (!nodeList.contains(stInfo.getNode()))
                    nodeList.add(stInfo.getNode());
            }

            String path = null;
            Enumeration pathEnum = pathList.elements();

            String line = null;
            while (pathEnum.hasMoreElements())
            {
                path = (String) pathEnum.nextElement();
                // A name already taken from an earlier set is not added again, so the result has
                // no duplicates.
                if (!returnPathList.contains(path))
                {
                    returnPathList.add(path);

                    if (Trace.isLevelEnabled(5))
                        Trace.out("\n Adding path: " + path);
                }
            }
        }

        // An empty input, or one where no set meets minNodesReq, yields an empty array rather than
        // null.
        returnArrayList = new String[returnPathList.size()];
        for (int i = 0; i < returnPathList.size(); i++)
            returnArrayList[i] = (String)returnPathList.get(i);

        if (Trace.isLevelEnabled(5))
            Trace.out("\n Storage paths to be check for sharedness: \n" +
            VerificationUtil.strArr2List(returnArrayList));
        if (Trace.isLevelEnabled(2))
            Trace.out("Exit");

        return returnArrayList;
    }

    /*
     * Returns the default element name
     */
    public String getDefaultElementName()
    {
        // Any mode other than NODEADD, including unexpected values, gets the delete-mode name.
        if (m_taskType == NODEADD)
            return s_msgBundle.getMessage("4439", false);
        else
            return s_msgBundle.getMessage("4440", false);
    }

    /**
     * Returns the default description
     */
    public String getDefaultDescription()
    {
        // Any mode other than NODEADD gets the delete-mode description, mirroring
        // getDefaultElementName.
        if (m_taskType == NODEADD)
            return s_msgBundle.getMessage("4492", false);
        else
            return s_msgBundle.getMessage("4493", false);
    }
}
