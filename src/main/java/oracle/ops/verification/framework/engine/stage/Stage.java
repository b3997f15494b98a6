package oracle.ops.verification.framework.engine.stage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.MultiTaskHandler;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskUserEquivalence;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Base class of all CV stage classes.
 */
public abstract class Stage implements VerificationConstants, MultiTaskHandler
{
    // common message bundles
    protected static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");
    protected static MessageBundle  s_gMsgBundle =
        VerificationUtil.getMessageBundle("Prvg");
    protected static MessageBundle s_hMsgBundle =
        VerificationUtil.getMessageBundle("Prvh");
    protected static MessageBundle s_prvgMsgBundle =
        VerificationUtil.getMessageBundle("Prvg");
    
    protected boolean m_excludeUserEquiv;

    /**
     * Unordered storage of cluster node names participating in node list being
     * verified by current cluster verification instance. This node list is
     * initially acquired from user by main with arguments, or generated
     * automatically by system by some predefined algorithm. This array value
     * should only be retrieved by calling getter getNodeList(). During
     * execution, sub cvu processes such as stage, component, or application,
     * could only take live copy of it to keep up to date copy of node list
     * information.
     */
    protected String[] m_nodeList;

    /**
     * Unordered storage of cluster node names, differs from m_nodelist in
     * that the node list can holds node names, that have been processed by
     * checkSetup routine and excluded unqualified nodes. It only serves
     * such purpose: to tell user how many nodes are actually being verified.
     * This node list array should only be retrieved by calling getter
     * getValidNodeList(). During execution, sub cvu processes such as stage,
     * component, or application, could only take live copy of it to keep
     * up to date copy of node list information. This value may also be used
     * as storage of task results.
     */
    protected String[] m_validNodeList;

    /**
     * Storage of cvu verification mode
     */
    protected int m_verificationMode;

    /**
     * Tasks that are waiting to be performed.
     */
    private Vector m_currentTaskSet = new Vector();

    /**
     * Parameter Manager instance
     */
    protected ParamManager m_paramMgr;

    /**
     * ResultSet instance is the result of this stage task execution
     */
    protected ResultSet m_resultSet = new ResultSet();

    protected boolean bNodeAddOper = false;

    private Set m_alreadyAddedGlobalErrors = new HashSet();

    protected List<Task> m_taskReportList = new ArrayList<Task>();
    
    protected ReportUtilConstants.BasicClusterWareDetails m_clusterwareDetails =
        new ReportUtilConstants.BasicClusterWareDetails();

    private static XmlReportTool s_xmlReportTool = null;

    /**
     * Creates an instance of stage class based on cvu verification mode. The
     * mode affects sub stage classes.
     * 
     * @param mode
     *            cvu verification mode
     * @throws StageInitException
     *             if stage intialization fails 
     */
    Stage(int mode) throws StageInitException // non-public constructor
    {
        Trace.out("Inside constructor of Stage(mode)...");

        m_verificationMode = mode;
    }

    /**
     * Initializes stage class. Since most of the stages share same functions,
     * instead of initialized in subclass constructors, it is better to combine
     * them all into one base method.
     * @throws StageInitException
     *             if stage intialization fails 
     */
    public void init() throws StageInitException
    {
        List<String> supportedOSList = new ArrayList<String>(); // Supported OS
                                                                // list for a stage.

        Trace.out("Inside init of Stage...");

        // get instance of param manager
        try
        {
            m_paramMgr = ParamManager.getInstance();
        } catch (UninitializedParamManagerException e)
        {
            Trace
                .out("UNINITIALZEDPARMMGREXCEPTION: \n" + e.getMessage());

            throw new StageInitException(e.getMessage());
        }

        bNodeAddOper = m_paramMgr.isNodeAdd();

        /* Before checking for cvuvar, check if cvuvar contains list,
         otherwise initialize m_nodelist by calling getNodelist()       */

        String autoNodeListStr =
            CVUVariables.getValue(CVUVariableConstants.AUTO_LIST);
        String hubNodeListStr =
            CVUVariables.getValue(CVUVariableConstants.HUB_LIST);
        String rimNodeListStr =
            CVUVariables.getValue(CVUVariableConstants.RIM_LIST);
        String targetHubSizeStr =
            CVUVariables.getValue(CVUVariableConstants.TARGET_HUB_SIZE);

        // The hub, rim and auto variables override the default node list. When any is set, their
        // comma-separated values are joined, auto then hub then rim, with duplicates kept. The
        // target hub size read here is not used in this method.
        if (autoNodeListStr == null && hubNodeListStr == null
            && rimNodeListStr == null)
        {
            try
            {
                m_nodeList = VerificationUtil.getNodelist();
            } catch (NodelistNotFoundException e)
            {
                throw new StageInitException(e.getMessage());
            }
        }
        else
        {
            List<String> allNodeList = new ArrayList<String>();
            if (autoNodeListStr != null)
                allNodeList.addAll(Arrays.asList(autoNodeListStr.split(",")));
            if (hubNodeListStr != null)
                allNodeList.addAll(Arrays.asList(hubNodeListStr.split(",")));
            if (rimNodeListStr != null)
                allNodeList.addAll(Arrays.asList(rimNodeListStr.split(",")));
            // move local node to the top of the list
            VerificationUtil.setLocalNodeFirst(allNodeList);
            // The local node goes first so it is m_nodeList[0], the node that validateEnvironment
            // reports against.
            m_nodeList = allNodeList.toArray(new String[] {});
        }
        // start remote exec agent, for gathering data
        initRemoteExec();

        // initialize node manager based on in parameters
        initNodeManager();

        // The trace size is tuned to the full node count, not the valid count found later.
        VerificationUtil.adjustTraceSize(m_nodeList.length);
    }

    /**
     * Start Remote Execution Agent.
     * @throws StageInitException
     *             Throws if unable to start the remote executor.
     */
    protected void initRemoteExec() throws StageInitException
    {
        // start remote exec agent, for gathering data
        try
        {
            VerificationUtil.startRemoteExecServer();

        } catch (VerificationException e)
        {
            throw new StageInitException(e.getMessage());
        }
    }

    /**
     * Initializes Node Manager instance.
     * @throws StageInitException
     *             Throws if unable to initialize node manager
     */
    protected void initNodeManager() throws StageInitException
    {
        NodeManager nm = null;
        if (null == m_nodeList)
        {
            Trace.out("m_nodeList is not initialized");

            throw new StageInitException(s_msgBundle.getMessage("7508", true));
        }

        try
        {
            String autoNodeListStr =
                CVUVariables.getValue(CVUVariableConstants.AUTO_LIST);
            String hubNodeListStr =
                CVUVariables.getValue(CVUVariableConstants.HUB_LIST);
            String rimNodeListStr =
                CVUVariables.getValue(CVUVariableConstants.RIM_LIST);
            String targetHubSizeStr =
                CVUVariables.getValue(CVUVariableConstants.TARGET_HUB_SIZE);

            if (autoNodeListStr == null && hubNodeListStr == null
                && rimNodeListStr == null)
            {
                String crsHome = null;
                String haHome = null;
                boolean crsRunning = false;
                boolean haRunning = false;
                ClusterwareInfo clusterwareInfo = new ClusterwareInfo();

                try
                {
                    // An InstallException while probing counts as not running, which leads to the
                    // node-list path or, when adding nodes, to a failure.
                    if (VerificationUtil.isCRSConfigured())
                    {
                        crsHome = VerificationUtil.getCRSHome();
                        Version crsActiveVersion =
                            VerificationUtil.getCRSActiveVersionObj(true);

                        if (null != crsActiveVersion
                            && VerificationUtil.isStringGood(crsHome))
                        {
                            crsRunning =
                                clusterwareInfo.isCRSRunning(crsHome,
                                    crsActiveVersion);
                        }
                    }
                    else if (VerificationUtil.isHAConfigured())
                    {
                        haHome = VerificationUtil.getHAHome();
                        haRunning = clusterwareInfo.isHARunning(haHome);
                    }
                } catch (InstallException e)
                {
                    Trace.out("InstallException :" + e.getMessage());

                    crsRunning = false;
                    haRunning = false;
                } // end try-catch

                if (false == crsRunning && false == haRunning) // HA mode also
                // use user node list to create node manager
                {

                    if (bNodeAddOper) // node addition stage
                    {
                        String errorMsg = LSEP+s_gMsgBundle.getMessage("11901", true);
                        throw new StageInitException(errorMsg);
                    }

                    Trace
                        .out("both CRS/HA not running. Creating nodeManager with node list: "
                            + VerificationUtil.strArr2List(m_nodeList));

                    NodeManagerFactory nmf =
                        NodeManagerFactory.getInstance();
                    nm = nmf.getNodeManager(m_nodeList);
                }
                else
                {
                    Trace
                        .out("CRS is configured. Creating node manager without any arguments");

                    NodeManagerFactory nmf =
                        NodeManagerFactory.getInstance();
                    nm = nmf.getNodeManager();
                    if (this.bNodeAddOper)
                    {
                        try
                        {
                            nm.addNodes(m_nodeList);
                        } catch (NodeManagerException nme)
                        {
                            Trace.out("NodeManagerException :"
                                + nme.getMessage());
                            Trace.stackTrace();
                            throw new StageInitException(nme.getMessage());
                        } // Try-catch block ends
                    } // end if(bNodeAddOper)
                } // end if-else

            }
            else
            {
                Trace
                    .out(
                        "Creating NodeMamanger with autoNodes=%s, hubNodes=%s, rimNodes=%s, targetHubSize=%s",
                        new Object[] { autoNodeListStr, hubNodeListStr,
                            rimNodeListStr, targetHubSizeStr });
                int targetHubSize = 0;
                String[] autoNodeList = null, hubNodeList = null, rimNodeList =
                    null;
                if (autoNodeListStr != null)
                {
                    autoNodeList = autoNodeListStr.split(",");
                }
                if (hubNodeListStr != null)
                {
                    hubNodeList = hubNodeListStr.split(",");
                }
                if (rimNodeListStr != null)
                {
                    rimNodeList = rimNodeListStr.split(",");
                }
                // With no target hub size given, it becomes auto plus hub node count; for example,
                // 2 auto and 3 hub nodes give 5. Rim nodes never count. A non-numeric value throws
                // NumberFormatException, which is not turned into StageInitException.
                if (targetHubSizeStr != null)
                {
                    targetHubSize = Integer.parseInt(targetHubSizeStr);
                }
                else
                {
                    // if there's auto node, no hub node information available,
                    // just treat all of them as hub
                    if (autoNodeList != null)
                    {
                        targetHubSize = autoNodeList.length;
                    }
                    if (hubNodeList != null)
                    {
                        targetHubSize += hubNodeList.length;
                    }
                }
                NodeManagerFactory nmf = NodeManagerFactory.getInstance();
                // When adding nodes, the existing node manager is extended with the new nodes by
                // role instead of being created from them.
                if (bNodeAddOper)
                {
                    nm = nmf.getNodeManager();
                    try
                    {
                        nm.addNodes(hubNodeList, rimNodeList, autoNodeList,
                            targetHubSize);
                    }
                    catch (NodeManagerException nme)
                    {
                        Trace.out("NodeManagerException :"
                            + nme.getMessage());
                        Trace.stackTrace();
                        throw new StageInitException(nme.getMessage());
                    } // Try-catch block ends
                }
                else
                {
                    nm =
                        nmf.getNodeManager(hubNodeList, rimNodeList,
                            autoNodeList, targetHubSize);
                }

            } // end if-else
        } catch (NodeManagerFactoryException nmfEx)
        {
            Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());

            throw new StageInitException(nmfEx.getMessage());
        } // end try-catch

        if (null != nm)
        {
            Trace
                .out(1,
                    "NodeManager Info: \n" + nm.toString());
        }
        else
        {
            Trace.out(1, "NodeManager is NULL!!");
        } // end if-else

    } // initNodeManager() ends here

    protected void setExcludeUserEquiv(boolean value)
    {
        m_excludeUserEquiv = value;
    }

    protected String[] getNodeList()
    {
        return m_nodeList;
    }

    /**
     * Get the valid Node List for this stage.  This is the list of nodes after
     * they have been checked in checkSetup.
     */
    protected String[] getValidNodeList()
    {
        return m_validNodeList;
    }

    /**
     * Set the valid Node List for this stage.  This is the list of nodes after
     * they have been checked in checkSetup.
     */
    protected void setValidNodeList( String[] validNodeList )
    {
        if( Trace.isLevelEnabled( 1 ) )
            Trace.out( "\n Setting Valid Node list to: " +
                VerificationUtil.strArr2List( validNodeList ));
        m_validNodeList = validNodeList;
    }

    /**
     * Global errors from VerificationLogData are merged in when results are read. Each message is
     * added once per stage, so repeated calls do not duplicate entries.
     */
    public ResultSet getResultSet()
    {
        if (VerificationLogData.hasGlobalErrors())
        {
             // the new errors are collected once, since collecting marks them as added
             for(ErrorDescription errorDesc : getNewGlobalErrorsToAdd() )
             {
                 m_resultSet.addErrorDescription(errorDesc);
                 Trace.out("Adding Global error to resultset: " + LSEP + errorDesc.getErrorMessage() );
             }
        }
        return m_resultSet;
    }

    private List<ErrorDescription> getNewGlobalErrorsToAdd()
    {
        List<ErrorDescription> newErrorList = new ArrayList<ErrorDescription>();
        
        for( ErrorDescription errDesc : VerificationLogData.getGlobalErrors() )
        {
            // Errors are deduplicated by message text, so two descriptions with identical text
            // count as one.
            if( !m_alreadyAddedGlobalErrors.contains(errDesc.getErrorMessage()) )
            {
                newErrorList.add(errDesc);
                m_alreadyAddedGlobalErrors.add(errDesc.getErrorMessage());
            }
                
        }
        return newErrorList;
    }

    
    public abstract void generateReport();

    /**
     * Abstract method used to set up the task list.
     * @throws TaskFactoryException
     *            Thrown if task factory not able to get the task
     */
    protected abstract void setTaskList() throws TaskFactoryException, 
        PreReqNotSupportedException ;

    /**
     * Check setup up information to exclude misconfigured nodes before
     * executing.
     * 
     * @return true if setup info seems correct, or problem can be worked around
     *         by removing problematic nodes. false otherwise, to abort this
     *         verification instance.
     */
    protected boolean checkSetup()
    {
        return checkSetup( getNodeList() );
    }

    /**
     * Narrows the node list in three passes, each working on the survivors of the one before:
     * reachability, user equivalence, then the destination location (plus the RPM database on
     * Linux). Each failing pass adds its task to the report list and merges its results into the
     * stage result set. Returns true only when every input node survives; for example, 4 nodes in
     * and 3 left gives false, but the valid list still holds the 3.
     */
    protected boolean checkSetup(String[] nodeList)
    {
        Vector succNodes = new Vector();
        Vector failNodes = new Vector();

        // Starts as the full input list, so when no pass reduces it the final length comparison
        // yields true.
        String[] succNodeArr = nodeList; // used for temp storage of succ node
                                          // list.
        String[] failNodeArr = null; // used for temp storage of fail node list.

        Task previousTaskReference = null;
        Trace.out(" Performing checkSetup for stage... nodeList: '" +
            VerificationUtil.strArr2List( nodeList, ", " ));

        if (m_excludeUserEquiv)
        {
            Trace.out("Skipping user equivalence check not required in this context");
        }

        if (!m_excludeUserEquiv)
        {

            TaskNodeConnectivity taskNodeReach =
                new TaskNodeConnectivity(nodeList);
            taskNodeReach.setTaskType(1);
            // Quiet mode is turned on only around performTask so the check prints nothing itself;
            // failures are reported below through the anonymous proxy. If performTask throws,
            // quiet mode stays on.
            ReportUtil.setQuietModeLocal(true);
            boolean nodeReachSucc = taskNodeReach.performTask();
            ReportUtil.setQuietModeLocal(false);
            
            Trace.out("Node Reachability checked.");

            // if node list is returned with some values, then we have some
            // nodes to perform remaining checks on
            if (!nodeReachSucc)
            {
                TaskAnonymousProxy taskAnonProxy =
                    new TaskAnonymousProxy(taskNodeReach.getElementName(),
                        getNodeList(), null, taskNodeReach.getResultSet());
                taskAnonProxy.perform();
                m_taskReportList.add(taskNodeReach);
                taskNodeReach.getResultSet().getSuccNodes(succNodes, failNodes);
                Trace
                    .out("Node Reachability had some failures, add results to task list so they will be output to user.");
                
                m_resultSet.uploadResultSet(taskNodeReach.getResultSet());

                // No reachable node means nothing can be checked further, so the valid list is
                // cleared and the method stops.
                if (succNodes.size() == 0)
                {
                    String stopMessage =
                        s_msgBundle.getMessage("4095", false) + LSEP +
                        s_msgBundle.getMessage("0007", false) + LSEP;
                    ReportUtil.printError(stopMessage);
                    ReportUtil.reportPrint(stopMessage);
                    setValidNodeList(null);
                    return false;
                }

                String limitedVerMsg =
                    s_msgBundle.getMessage("0008", false);
                String notReachableMsg =
                    s_msgBundle.getMessage("4096", true);
                ReportUtil.sureprintln(LSEP + ReportUtil.WARNING + LSEP);

                succNodeArr = (String[]) succNodes.toArray(new String[0]);
                failNodeArr = (String[]) failNodes.toArray(new String[0]);
                ReportUtil.processAlert(notReachableMsg + " " +
                        VerificationUtil.strArr2List(failNodeArr,", "));
                ReportUtil.processAlert(limitedVerMsg + " " +
                        VerificationUtil.strArr2List(succNodeArr, ", ") + LSEP);
                // go on with reduced node list.
                setValidNodeList(succNodeArr);
            } 
            else
                setValidNodeList( nodeList );

            // next test Verify Userequiv
            TaskUserEquivalence taskUserEquiv =
                new TaskUserEquivalence(getValidNodeList());
            ReportUtil.setQuietModeLocal(true);
            boolean userEquivSucc = taskUserEquiv.performTask();
            ReportUtil.setQuietModeLocal(false);

            Trace.out("Performed User Equivalence check");

            // if node list is returned with some values, then we have some nodes
            // to perform remaining checks
            // on
            if (!userEquivSucc)
            {
                TaskAnonymousProxy taskAnonProxy =
                    new TaskAnonymousProxy(taskUserEquiv.getElementName(),
                        getValidNodeList(), null, taskUserEquiv.getResultSet());
                taskAnonProxy.perform();
                m_taskReportList.add(taskUserEquiv);
                // succNodes and failNodes still hold the reachability split, so they must be
                // cleared before being refilled with the user equivalence results.
                succNodes.clear();
                failNodes.clear();
                taskUserEquiv.getResultSet().getSuccNodes(succNodes, failNodes);
                Trace.out("User Equivalence had some failures, add results to task list so they will be output to user.");
                
                m_resultSet.uploadResultSet(taskUserEquiv.getResultSet());

                // No node with user equivalence: clear the valid list and stop, as for
                // reachability.
                if (succNodes.size() == 0)
                {
                    String stopMessage =
                        s_msgBundle.getMessage("4008", false) + LSEP +
                        s_msgBundle.getMessage("0007", false) + LSEP;
                    ReportUtil.printError(stopMessage);
                    ReportUtil.reportPrint(stopMessage);
                    setValidNodeList(null);
                    return false;
                }

                String noEquivMsg =
                    s_msgBundle.getMessage("4009", true);
                String limitedVerMsg =
                    s_msgBundle.getMessage("0008", false);
                failNodeArr = (String[]) failNodes.toArray(new String[0]);
                succNodeArr = (String[]) succNodes.toArray(new String[0]);

                // To assist upcoming stages, keep the result array to the
                // remaining
                // nodes
                // No action for such situation, print notification instead.
                ReportUtil.printWarning(noEquivMsg);
                ReportUtil.sureprintNodelist(failNodes);
                ReportUtil.sureprintln(limitedVerMsg);
                ReportUtil.sureprintNodelist(succNodes);

                // print to the report as well
                ReportUtil
                    .reportFormatPrintln(noEquivMsg +
                        VerificationUtil.strArr2List(failNodeArr, ", "));
                ReportUtil
                    .reportFormatPrintln(limitedVerMsg +
                        VerificationUtil.strArr2List(succNodeArr, ", ") + LSEP);

                setValidNodeList(succNodeArr);
            }
        }
        else
        {
            // Since we are not doing the User Equivalence check, we need to
            // set the valid node list to the input node list.
            setValidNodeList(nodeList);
        }

        // Third step: checking destloc location.
        succNodes.clear();
        failNodes.clear();
        ResultSet destlocRS = new ResultSet();

        // Check destination location at valid nodes.
        VerificationUtil.checkDestLoc(getValidNodeList(), destlocRS,
            succNodes, failNodes, true);

        if (failNodes.size() > 0)
        {
            String taskNameStr = "'" + VerificationUtil.getDestLoc() + "'";
            TaskAnonymousProxy taskAnonProxy =
                new TaskAnonymousProxy(taskNameStr, (String[]) failNodes
                    .toArray(new String[0]), null, destlocRS);
            taskAnonProxy.perform();
            m_taskReportList.add(taskAnonProxy);
            m_resultSet.uploadResultSet(destlocRS);
        }

        // if succNodes is zero, then essentially a failNode
        if (succNodes.size() > 0)
        {
            succNodeArr = (String[]) succNodes.toArray(new String[0]);

            // at least 1 node
            setValidNodeList(succNodeArr);
            if (VerificationUtil.isPlatformLinux())
            {
                ResultSet rpmRsltSet =
                    VerificationUtil.checkRPMDatabase(succNodeArr);
                if (rpmRsltSet.anyFailure())
                {
                    Trace
                        .out("RPM Database check not successful on all or some of  the nodes");

                    String taskrpmElementName =
                        s_gMsgBundle.getMessage("13700", false);
                    TaskAnonymousProxy taskAnonProxy =
                        new TaskAnonymousProxy(taskrpmElementName, succNodeArr,
                            null, rpmRsltSet);
                    taskAnonProxy.perform();
                    m_taskReportList.add(taskAnonProxy);
                    m_resultSet.uploadResultSet(rpmRsltSet);

                    succNodes.clear();
                    failNodes.clear();
                    rpmRsltSet.getSuccNodes(succNodes, failNodes);
                    failNodeArr = (String[]) failNodes.toArray(new String[0]);
                    succNodeArr = (String[]) succNodes.toArray(new String[0]);

                    if (succNodeArr.length > 0)
                    {
                        String rpmMsg =
                            s_gMsgBundle.getMessage("13702", true,
                                new String[] { VerificationUtil
                                    .strArr2List(failNodeArr) });
                        String limitedVerMsg =
                            s_msgBundle.getMessage("0008", false);

                        // To assist upcoming stages, keep the result array to
                        // the remaining
                        // nodes
                        // No action for such situation, print notification
                        // instead.
                        ReportUtil.reportFormatPrintln(rpmMsg);
                        ReportUtil.reportFormatPrintln(limitedVerMsg +
                            VerificationUtil.strArr2List(succNodeArr, ", ") +
                            LSEP);
                        setValidNodeList(succNodeArr);
                        // Status 1 is recorded only for nodes that passed every check; nodes
                        // dropped earlier carry their results from the uploaded task result sets.
                        m_resultSet.addResult(succNodeArr, 1);
                    }
                    else
                        setValidNodeList(null);
                }
            }
            else
                m_resultSet.addResult(succNodeArr, 1);
        }
        else
        {
            succNodeArr = null;
            setValidNodeList(null);
        }

        boolean succ;

        // finally check verify status overall
        if (null == succNodeArr)
            succ = false;
        else if (succNodeArr.length == nodeList.length)
        {
            succ = true;
        }
        else
        {
            succ = false;
        }

        return succ;
    }

    /**
     * Stops the stage unless CRS is configured. HA alone without CRS gives one error and no stack
     * at all gives another; both record status 2 against the first node only, which must exist.
     */
    protected boolean validateEnvironment()
    {
        // The no-report-exception flag is set back only on success. The early returns leave it on.
        VerificationUtil.setNoReportException(true);
        MessageBundle theMB =
            MessageBundle.getMessageBundle
            (MessageBundleList.FacilityList.Prvg);
        ErrorDescription errDesc = null;
        boolean check1 = false;
        boolean check2 = false;
        try
        {
            check1 =
                VerificationUtil.isHAConfigured() &&
                    (!VerificationUtil.isCRSConfigured());
            check2 = VerificationUtil.isCRSConfigured();
        } catch (Exception e)
        {
            Trace.out("Caught Exception" + e.getMessage());
            return false;
        }
        if (check1)
        {
            String msg = theMB.getMessage("5740", true);
            Trace.out(msg);
            errDesc = new ErrorDescription(msg);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_nodeList[0], 2);

            Trace.out(msg);
            String stopMessage =
                errDesc.getErrorMessage() + LSEP +
                s_msgBundle.getMessage("0007", false) + LSEP;
            ReportUtil.printError(stopMessage);
            ReportUtil.reportPrint(stopMessage);
            return false;
        }
        else if (!check2)
        {
            String msg = theMB.getMessage("5745", true);
            Trace.out(msg);
            errDesc = new ErrorDescription(msg);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(m_nodeList[0], 2);

            Trace.out(msg);
            String stopMessage =
                errDesc.getErrorMessage() + LSEP +
                s_msgBundle.getMessage("0007", false) + LSEP;
            ReportUtil.printError(stopMessage);
            ReportUtil.reportPrint(stopMessage);
            return false;
        }
        VerificationUtil.setNoReportException(false);
        return true;
    }

    /**
     * Keeps as valid only the nodes where CRS is configured. With HA only, the local node alone
     * becomes valid. With neither, status 2 goes on all given nodes and false is returned.
     */
    protected boolean checkCRSConfiguration(String[] validNodeArr)
    {
        Trace.out("Checking CRS configuration on the nodes " +
            VerificationUtil.strArr2List(validNodeArr));
        if ( VerificationUtil.isCRSConfigured())
        {
            ResultSet crsResultSet = new ResultSet();
            String errMsg = null;
            List crsConfigNodes =
                ClusterwareUtil.getCRSConfiguredNodes(validNodeArr,
                    crsResultSet);
            List succNodes =
                new ArrayList(crsResultSet.getSuccessfulNodes());
            // Nodes that answered successfully but are missing from the configured list are the
            // unconfigured ones. Nodes that failed the query take no part in this difference.
            if (succNodes.size() != crsConfigNodes.size())
            {
                Trace.out("CRS is not configured on some of the nodes");
                succNodes.removeAll(crsConfigNodes);
                List crsNotConfigNodes = succNodes;
                errMsg =
                    s_prvgMsgBundle.getMessage("13400", true,
                        new String[] { VerificationUtil
                            .strList2List(crsNotConfigNodes) });
                crsResultSet.addErrorDescription(new ErrorDescription(errMsg));
                crsResultSet.addResult(crsNotConfigNodes, 3);
                String crsConfigElement =
                    s_prvgMsgBundle.getMessage("13401", false);
                TaskAnonymousProxy crsConfigTask =
                    new TaskAnonymousProxy(crsConfigElement, validNodeArr,
                        null, crsResultSet);
                crsConfigTask.perform();
                m_taskReportList.add(crsConfigTask);
                m_resultSet.uploadResultSet(crsResultSet);

                if (VerificationUtil.isStringGood(errMsg))
                    ReportUtil.processAlert(errMsg);

                if (crsConfigNodes.size() > 0)
                {
                    String limitedVerMsg =
                        s_msgBundle.getMessage("0008", false);
                    ReportUtil.processAlert(limitedVerMsg +
                            VerificationUtil.strList2List(crsConfigNodes) +
                            VerificationConstants.LSEP);
                }
            }

            // Returns false when no node has CRS configured, leaving the valid list as it was.
            if (crsConfigNodes.size() < 1)
            {
                Trace.out("CRS is not configured on all the given node list");
                return false;
            }
            else
                setValidNodeList((String[]) crsConfigNodes
                    .toArray(new String[crsConfigNodes.size()]));
        }
        else if ( VerificationUtil.isHAConfigured())
            setValidNodeList(new String[] {VerificationUtil.getLocalNode()});
        else
        {
            String errMsg =
                s_prvgMsgBundle.getMessage("11902", true,
                    new String[] { VerificationUtil.getLocalNode() });
            m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
            m_resultSet.addResult(validNodeArr, 2);
            printStopMessage(errMsg);
            return false;
        }

        return true;
    }

    /**
     * Gives the nodes of the list on which CRS is installed, as
     * VerificationUtil.getNodesWithCRSInstall does, with the results in the
     * stage result set. When it is installed on none, the errors of that
     * check are printed with the stop message in the default report format
     * too (the check prints them in the old format).
     *
     * @param nodeList the nodes to check
     * @return the nodes with CRS installed, or null if there are none
     */
    protected String[] getNodesWithCRSInstall(String[] nodeList)
    {
        List<VerificationError> priorErrors = m_resultSet.getGlobalAndNodeErrorList();
        String[] crsNodes = VerificationUtil.getNodesWithCRSInstall(nodeList, m_resultSet);
        if (crsNodes == null)
        {
            List<VerificationError> crsErrors = m_resultSet.getGlobalAndNodeErrorList();
            crsErrors.removeAll(priorErrors);
            ReportUtil.reportPrint(VerificationUtil.errorCollection2String(crsErrors)
                + s_msgBundle.getMessage("0007", false) + LSEP);
        }
        return crsNodes;
    }

    /**
     * Prints the error that stops the verification, with the message that it
     * cannot proceed, in the old and in the default report format.
     *
     * @param errMsg the error message
     */
    protected static void printStopMessage(String errMsg)
    {
        String stopMessage = errMsg + LSEP + s_msgBundle.getMessage("0007", false) + LSEP;
        ReportUtil.printError(stopMessage);
        ReportUtil.reportPrint(stopMessage);
    }

    /**
     * Performs verification work.
     * It repeatedly performs tasks till there are no tasks left.
     * 
     * As modifications are done to the results in every sub task class, 
     * individual results are obtained in this class and consolidated into
     * the stage levels result in the resultset.
     *     
     * @return true if everything is fine for stage, false otherwise
     */
    public final boolean verify()
    {

        if (Trace.isLevelEnabled(2))
            Trace.out("Inside Stage.verify()...");

        // The boolean from checkSetup is ignored; only the valid node list it leaves behind
        // decides whether verification goes on, so a partly reduced node list still proceeds.
        checkSetup();
        m_resultSet.traceResultSet("After return from  checkSetup");
        
        // checkSetup sets the valid list to null when every node drops out, which stops the stage
        // before any task is built.
        if( null == m_validNodeList || 0 == m_validNodeList.length )
        {
            if( Trace.isLevelEnabled(1) )
                Trace.out("\n ==== NO VALID NODES ====" );
            return false;
        }


	    // Root privileges are checked only when root automation is configured. A
	    // configured-but-unavailable answer is treated as status 2 on all valid nodes, a privilege
	    // failure as status 3.
	    if (RootAutomationUtility.isRootExecutionConfigured() )
	    {
	        try
	        {
                if ( ! RootAutomationUtility.validateRootPrivileges( m_validNodeList ))
                {
                    m_resultSet.addResult( m_validNodeList, 3 );
                    printStopMessage(RootAutomationUtility.getRootPrivilegesErrors());
                    return false;
                }
	        }
	        catch ( RootAutomationNotConfiguredException rance )
	        {
                Trace.out("Contradictory status of root automation configuration");
                
                m_resultSet.addResult( m_validNodeList, 2);
                m_resultSet.addErrorDescription(m_validNodeList,
                                                new ErrorDescription(rance.getMessage()));
                printStopMessage(rance.getMessage());
                return false;
	        }
	    }

        /** CurrentTaskSet: holds all tasks to perform*/
        // holds the current tasks to perform
        try
        {
            // The task list is built only after checkSetup, so subclasses can size their tasks
            // from getValidNodeList().
            setTaskList();
        } catch (TaskFactoryException e)
        {
            m_resultSet.addResult(m_validNodeList, 2);
            m_resultSet.addErrorDescription(m_validNodeList,
                                            new ErrorDescription(e.getMessage()));

            String stopMessage =
                e.getCompleteMessage() + LSEP +
                s_msgBundle.getMessage("0007", false) + LSEP;
            ReportUtil.printError(stopMessage);
            ReportUtil.reportPrint(stopMessage);
            return false;
        }
        catch (PreReqNotSupportedException e)
        {
            m_resultSet.addResult(m_validNodeList, 2);
            m_resultSet.addErrorDescription(m_validNodeList,
                                            new ErrorDescription(e.getMessage()));

            String stopMessage =
                e.getMessage() + LSEP +
                s_msgBundle.getMessage("0007", false) + LSEP;
            ReportUtil.printError(stopMessage);
            ReportUtil.reportPrint(stopMessage);
            return false;
        }

        // This block only traces the task tree, but it also expands subtasks via getSubtasks(); a
        // failure there aborts the stage even though it only happens when trace level 1 is on.
        if (Trace.isLevelEnabled(1))
        {
            NodeManagerFactory nmf;
            NodeManager nm;

            try
            {
                nmf = NodeManagerFactory.getInstance();
                nm = nmf.getNodeManager();
                Trace.out("NodeManager configuration: " +
                    nm.toString());
            } catch (NodeManagerFactoryException nmfEx)
            {
                Trace.out("NodeManagerFactoryException :" +
                    nmfEx.getMessage());
                Trace.stackTrace();
                
                String stopMessage =
                    s_msgBundle.getMessage("7508", true) + LSEP +
                    s_msgBundle.getMessage("0007", false) + LSEP;
                ReportUtil.printError(stopMessage);
                ReportUtil.reportPrint(stopMessage);
                return false;
            }


            Trace.out("\n Tasks in Task Set List: ");
            Task trcTask;
            for (int dbgi = 0; dbgi < m_currentTaskSet.size(); dbgi++)
            {
                trcTask = (Task) m_currentTaskSet.get(dbgi);
                Trace.out("TaskSet task: \n" +
                    trcTask.getClass().getName());
                if (trcTask.hasSubtasks())
                {
                    try
                    {
                        List subTaskList = trcTask.getSubtasks();
                        for (Iterator it = subTaskList.iterator(); it
                            .hasNext();)
                        {
                            VerificationTask subTask =
                                (VerificationTask) it.next();
                            Trace.out("         sub-task: \n" +
                                subTask.getClass().getName());
                        }
                    } catch (SubtasksUnavailableException e)
                    {
                        Trace.out(e);
                        m_resultSet.addResult(m_validNodeList, 2);
                        m_resultSet.addErrorDescription(m_validNodeList,
                                                        new ErrorDescription(e
                                                            .getMessage()));

                        String stopMessage =
                            e.getMessage() + LSEP +
                            s_msgBundle.getMessage("0007", false) + LSEP;
                        ReportUtil.printError(stopMessage);
                        ReportUtil.reportPrint(stopMessage);
                        return false;
                    }
                }
            }
        }

        // while there are tasks to be execute do
        while (m_currentTaskSet.size() != 0)
        {
            if (Trace.isLevelEnabled(5))
                Trace.out("m_currentTaskSet.size=" +
                    m_currentTaskSet.size());

            Task task = (Task) m_currentTaskSet.firstElement();

            // Task has subtasks, add them to top of current task set
            if (task.hasSubtasks())
            {
                // A task with subtasks is never performed itself: it is replaced in place by its
                // subtasks, which go to the front so they run before any task that followed the
                // parent. Nested subtasks are expanded the same way on later passes.
                m_currentTaskSet.remove(0);
                try
                {
                    m_currentTaskSet.addAll(0, task.getSubtasks());
                } catch (SubtasksUnavailableException e)
                {
                    Trace.out(e);
                    m_resultSet.addResult(m_validNodeList, 2);
                    m_resultSet.addErrorDescription(m_validNodeList,
                                                    new ErrorDescription(e
                                                        .getMessage()));

                    String stopMessage =
                        e.getMessage() + LSEP +
                        s_msgBundle.getMessage("0007", false) + LSEP;
                    ReportUtil.printError(stopMessage);
                    ReportUtil.reportPrint(stopMessage);
                    return false;
                }
                continue;
            }

            boolean taskResult = true;

            m_resultSet.traceResultSet("Before performing task:" +
                task.getClass().getName());
            try
            {
                taskResult = task.perform();
            } catch (Exception ex)
            {
                Trace.out("Fatal error occured while executing the task " +
                    task.getClass());
                Trace.out("Task Element" + task.getDefaultElementName());
                Trace.out("Exception :" + ex.getMessage());
                Trace.out(ex);
                // Removes a task that threw; a task that returns normally stays at the head of the
                // set here, so the loop only moves on if perform() or a callback removes it.
                removeFromCurrentTaskSet(task);
                task.getResultSetReference().addResult(m_validNodeList, 2);
                task.getResultSetReference().addErrorDescription(m_validNodeList,
                    new ErrorDescription(String.valueOf(ex.getMessage())));
                taskResult = false;
            }

            // Keep the task, so that it can be reported at the end.
            m_taskReportList.add(task);

            Trace.out("Upload after performing task:" + task.getClass().getName());

            m_resultSet.uploadResultSet(task.getResultSet());

            // call back for action on error and completion
            switch (task.getActionOnCompletion())
            {
            case 3:
                if (taskResult == false)
                    if (actionOnTaskError(task) == false)
                        return false;
                break;
            case 4:
                if (actionOnTaskCompletion(task) == false)
                    return false;
                break;
            case 2:
                if (taskResult == false)
                    return false;
                break;
            }

        } // end while

        generateReport();

        // allows for post verification extensions
        // to be run after the completion of a stage.
        postVerify();

        // set status of verify
        if (Trace.isLevelEnabled(2))
            Trace.out("Stage.verify(): setting status and exiting...");

        // Only statuses 1 and 4 count as success for the whole stage; every other status makes
        // verify() return false even after all tasks ran.
        if (m_resultSet.getStatus() == 1
            || m_resultSet.getStatus() == 4)
        {
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * postVerify routine for a stage. Dummy method default implementation.
     * Subclasses may override it.
     */
    protected void postVerify()
    {

    }

    /**
     * Returns the set of tasks waiting to be performed.
     */
    @Override
    public synchronized Vector getCurrentTaskSet()
    {
        return m_currentTaskSet;
    }

    @Override
    public synchronized void addToCurrentTaskSet(Task task)
    {
        m_currentTaskSet.addElement(task);
    }

    @Override
    public synchronized void addToCurrentTaskSet(Task[] taskArr)
    {
        for (int i = 0; i < taskArr.length; i++)
        {
            m_currentTaskSet.addElement(taskArr[i]);
        }

        return;
    }
    
    @Override
    public synchronized void removeFromCurrentTaskSet(Task task)
    {
        m_currentTaskSet.removeElement(task);
    }

    /**
     * if return of this method is false then verification
     * is stopped.
     * Because Stage could have multiple tasks this
     * is the required call back.
     */
    @Override
    public boolean actionOnTaskError(Task task)
    {
        Trace.out("Inside stage:actionOnTaskError()...");
        return true;
    }

    @Override
    public boolean actionOnTaskCompletion(Task task)
    {
        Trace.out("Inside stage:actionOnTaskCompletion()...");
        return true;
    }

    public void generateResults()
    {
        String errorMsg = null;
        m_clusterwareDetails.setCVUOperation(getStageDisplayName() );
        m_clusterwareDetails.setCVUHome(VerificationUtil.getCVHome());
        m_clusterwareDetails.setCrsUserName(VerificationUtil.getDefaultOracleUser());
        m_clusterwareDetails.setnodeListStr( VerificationUtil.strArr2List( m_validNodeList ) );

        if( !ReportUtil.getOldFormat() )
        {
            ReportUtil.reportOperationalSummary(m_clusterwareDetails, m_taskReportList);

        }
    
    }

    /**
     * Builds the label shown in the report, such as "stage pre <id>", using post in place of pre
     * when the pre argument is absent.
     */
    private String getStageDisplayName()
    {
       
        String stageID = m_paramMgr.getStageID();
        String KEY_SEP = " ";               
        String mode = CLSyntax.STR_PRE;
        boolean isPre = m_paramMgr.checkArgPre();
        if(!isPre)
            mode = CLSyntax.STR_POST;

        return CLSyntax.STR_STAGE + KEY_SEP + mode + KEY_SEP + stageID;
       
        
    }

}
