package oracle.ops.verification.framework.engine.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskNodeConnectivity;
import oracle.ops.verification.framework.engine.task.TaskUserEquivalence;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Base class for all verifiable components of the I/E. Subclasses must define
 * their own set of pre-checks and validations for ensuring that a component is
 * properly setup on a given set of nodes.
 */

public abstract class Component implements VerificationConstants
{
	
  /**
   * message bundle for the component
   */
  protected static MessageBundle s_msgBundle = VerificationUtil
      .getMessageBundle("Prvf");

  protected static MessageBundle s_prvgMsgBundle = VerificationUtil
      .getMessageBundle("Prvg");
 
  protected static MessageBundle s_prvhMsgBundle = VerificationUtil
      .getMessageBundle("Prvh");
  
  protected static MessageBundle s_prveMsgBundle = VerificationUtil
      .getMessageBundle("Prve");
 
  /**
   * list of nodes.
   */
  protected String[] m_nodeList;

  /**
   * list of nodes.
   */
  protected String[] m_validNodeList;

  /**
   * node manager
   */
  protected NodeManager m_nodeManager;

  /**
   * the set of verifiable sub-checks
   */
  protected Vector<VerificationTask> m_currentTaskSet = new Vector<VerificationTask>();

  /**
   * this flag indicates the type of verification request we are dealing with
   * the I/E handles two types of verification requests: <code>PRE</code>
   * and <code>POST</code>.A <code>PRE</code> verification request ensures
   * that all of the prerequisites pertaining to the component are satisfied on
   * a set of nodes. In a <code>POST</code> verification request all of the
   * checks associated with a verification request are performed on a set of
   * nodes and are verified to be successful or unsuccessful.
   */
  protected VerificationType m_verificationType;

  /**
   * the <code>ParamManger</code> instance that gives access to I/E Parameters
   */
  protected ParamManager m_paramMgr;

  /**
   * the result set information which gets updated incrementally after the
   * completion of each check
   * 
   * @see oracle.ops.verification.framework.engine.ResultSet
   */
  protected ResultSet m_resultSet = new ResultSet();

  /**
   * Set containing the global errors that are already added to the resultset.
   * 
   * @see oracle.ops.verification.framework.engine.component.Component#m_resultSet
   * @see oracle.ops.verification.framework.engine.component.Component#getResultSet
   */
  private Set<String> m_alreadyAddedGlobalErrors = new HashSet<String>();

  /**
   * string containing the errors caught during the crsctl CRS/HA running test
   */
  protected String m_crsctlCmdErrors = null;

  /**
   * reference to all the task objects associated with this component that have
   * been invoked
   */
  protected List<Task> m_taskReportList = new ArrayList<Task>();

  /**
   * reference to the utility object that stores summary data used by the report
   * writer
   */
  protected ReportUtilConstants.BasicClusterWareDetails m_clusterwareDetails = new ReportUtilConstants.BasicClusterWareDetails();

  /**
   * xml report tool used to convert our internal report object into xml
   * document
   */
  private static XmlReportTool s_xmlReportTool = null;

  /**
   * Initializes the component.
   */
  public void init() throws ComponentInitException
  {
    // The no-argument form always builds the node list, starts remote execution and creates the
    // node manager.
    init(true);
  }
  /**
   * This is called by init().
   * The node list is prepared from HUB_LIST, RIM_LIST and AUTO_LIST when
   * any of them is available.
   * @param initNodelist If the value of this is true it will initialize the node manager
   */
  public void init(boolean initNodelist) throws ComponentInitException
  {
    try
    {
      m_paramMgr = ParamManager.getInstance();
    }
    catch (UninitializedParamManagerException e)
    {
      throw new ComponentInitException(e.getMessage());
    }

    // When initNodelist is false, only the ParamManager is loaded. m_nodeList and m_nodeManager
    // remain unset, and initNodeManager would throw on the null list.
    if (initNodelist)
    {

      String autoNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.AUTO_LIST);
      String hubNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.HUB_LIST);
      String rimNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.RIM_LIST);
      String targetHubSizeStr = CVUVariables
          .getValue(CVUVariableConstants.TARGET_HUB_SIZE);

      //
      // If HUB_LIST, RIM_LIST and AUTO_LIST are not available then it is not UDC , 
      // prepare node list from ParamManager  
      if (autoNodeListStr == null && hubNodeListStr == null
          && rimNodeListStr == null)
      {
        try
        {
          m_nodeList = VerificationUtil.getNodelist();
        }
        catch (NodelistNotFoundException e)
        {
          throw new ComponentInitException(e.getMessage());
        }
      }
      else
      {
        // it is UDC path here
        int targetHubSize = 0;
        List<String> allNodeList = new ArrayList<String>();

        if (autoNodeListStr != null)
        {
          allNodeList.addAll(Arrays.asList(autoNodeListStr.split(",")));
        }

        if (hubNodeListStr != null)
        {
          allNodeList.addAll(Arrays.asList(hubNodeListStr.split(",")));
        }

        if (rimNodeListStr != null)
        {
          allNodeList.addAll(Arrays.asList(rimNodeListStr.split(",")));
        }

        // The local node is moved to the front, so that m_nodeList[0] is the local node on this
        // path. validateEnvironment records its results against m_nodeList[0].
        VerificationUtil.setLocalNodeFirst(allNodeList);

        m_nodeList = allNodeList.toArray(new String[0]);

      }
      // Remote execution must be running before the node manager is created.
      initRemoteExec();

      m_nodeManager = initNodeManager();

      // Tracing capacity is sized by node count, so this must run after m_nodeList is final.
      VerificationUtil.adjustTraceSize(m_nodeList.length);
    }
  }

  /**
   * Makes sure that the remote execution server has been started.
   */
  protected void initRemoteExec() throws ComponentInitException
  {
    try
    {
      VerificationUtil.startRemoteExecServer();
    }
    catch (VerificationException e)
    {
      throw new ComponentInitException(e.getMessage());
    }
  }

  /**
   * Obtains the requisite instance of NodeManager and does any necessary
   * initialization. The node manager factory API used depends on whether
   * a node list is available in CVU_REQUEST.
   */
  protected NodeManager initNodeManager() throws ComponentInitException
  {

    // Requires init to have set m_nodeList first. For the non-UDC, non-running case that list is
    // handed directly to the factory.
    if (m_nodeList == null)
    {
      Trace.out("m_nodeList is not initialized");
      throw new ComponentInitException(s_msgBundle.getMessage("7508",
          true));
    }

    try
    {

      String autoNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.AUTO_LIST);
      String hubNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.HUB_LIST);
      String rimNodeListStr = CVUVariables
          .getValue(CVUVariableConstants.RIM_LIST);
      String targetHubSizeStr = CVUVariables
          .getValue(CVUVariableConstants.TARGET_HUB_SIZE);

      // if the node list is available in CVU_REQUEST then this is UDC path
      if (autoNodeListStr != null || hubNodeListStr != null
          || rimNodeListStr != null)
      {
        Trace.out("Creating NodeMamanger with autoNodes=%s, hubNodes=%s, rimNodes=%s, targetHubSize=%s", new Object[]
          { autoNodeListStr, hubNodeListStr, rimNodeListStr, targetHubSizeStr });

        int targetHubSize = 0;
        String[] autoNodeList = null;
        String[] hubNodeList = null;
        String[] rimNodeList = null;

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

        // An explicit TARGET_HUB_SIZE wins, and a non-numeric value would throw
        // NumberFormatException uncaught here. Otherwise the size is the number of auto nodes plus
        // hub nodes. For example, 3 auto and 2 hub nodes give 5, and RIM nodes never count.
        if (targetHubSizeStr != null)
        {
          targetHubSize = Integer.parseInt(targetHubSizeStr);
        }
        else 
        {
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
        return nmf.getNodeManager(hubNodeList, rimNodeList, autoNodeList,
            targetHubSize);
      }

      // If we are here then it is not UDC path.
      // Prepare the node manager using VerificationUtil APIs

      String crsHome = null;
      String haHome = null;

      boolean crsRunning = false;
      boolean haRunning = false;

      // get the local node
      String localNode = VerificationUtil.getLocalNode();
      List<String> reason = new ArrayList<String>();
      ClusterwareInfo clusterwareInfo = new ClusterwareInfo();

      try
      {

        // HA is consulted only when CRS is not configured. A failed running check leaves both
        // flags false and saves the crsctl message in m_crsctlCmdErrors.
        if (VerificationUtil.isCRSConfigured())
        {
          crsHome = VerificationUtil.getCRSHome();
          Version crsActiveVersion = VerificationUtil
              .getCRSActiveVersionObj(true);
          // A configured CRS with no active version or a bad home is treated the same as not
          // running, and no error is recorded.
          if ((crsActiveVersion != null) && VerificationUtil.isStringGood(crsHome))
          {
            clusterwareInfo.validateCRSRunning(crsHome, localNode,
                crsActiveVersion);
            crsRunning = true;
          }
        }
        else if (VerificationUtil.isHAConfigured())
        {
          haHome = VerificationUtil.getHAHome();
          clusterwareInfo.validateHARunning(haHome, localNode);
          haRunning = true;
        }
      }
      catch (InstallException e)
      {
        m_crsctlCmdErrors = e.getMessage();
        Trace.out("CRS/HA found to be not running :" + m_crsctlCmdErrors);
      }
      
      // If the CRS or HA is running then it is Non-UDC path
      if (crsRunning || haRunning)
      {
        Trace.out("CRS is configured. Creating node manager without any arguments");
        NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        return nmf.getNodeManager();
      }
      else
      {
        Trace
            .out("both CRS or HA is not running. creating nodeManager with node list "
                + VerificationUtil.strArr2List(m_nodeList));
        NodeManagerFactory nmf = NodeManagerFactory.getInstance();
        return nmf.getNodeManager(m_nodeList);
      }
    }
    catch (NodeManagerFactoryException nmfEx)
    {
      Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
      throw new ComponentInitException(nmfEx.getMessage());
    }
  }

  /**
   * Verifies that the environment is ready for the component verification:
   * fails if Oracle Restart (HA) is configured or if CRS is not configured.
   */
  protected boolean validateEnvironment()
  {

    MessageBundle theMB = MessageBundle.getMessageBundle(MessageBundleList.FacilityList.Prvg);
    ErrorDescription errDesc = null;
    String msg;

    // The HA check comes first, so an Oracle Restart setup is rejected even when CRS also reports
    // as configured.
    if (VerificationUtil.isHAConfigured())
    {
      msg = theMB.getMessage("5740", true);
      errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(errDesc);

      // Failure is recorded against the first node only, which requires a non-empty m_nodeList.
      m_resultSet.addResult(m_nodeList[0], 2);
      Trace.out(msg);
      printStopMessage(errDesc.getErrorMessage());

      return false;

    }
    else if (!VerificationUtil.isCRSConfigured())
    {

      msg = theMB.getMessage("1016", true, new String[]
        { getComponentDisplayName() });
      errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(errDesc);

      m_resultSet.addResult(m_nodeList[0], 2);
      Trace.out(msg);
      printStopMessage(errDesc.getErrorMessage());

      return false;

    }

    return true;

  }

  /**
   * Derived classes should always first call the <code>checkSetup</code>
   * method to ensure the basic setup for a given Component is in place. This
   * method does the following: <br/>
   * 1) Checks that you can reach all of the nodes in m_nodeList.<br/>
   * 2) Checks that you can access to each of the nodes in m_nodeList using a
   * configured access method (Passwordless SSH or SSH).<br/>
   * 3) Checks the destination location given by the action parameter destloc
   * on the nodes.
   */
  protected boolean checkSetup()
  {

    boolean setupResult = false;

    Trace.out("Performing checkSetup for component...");
    Trace.out(1, "m_nodeList: '" + VerificationUtil.strArr2List(m_nodeList, ", ")
        + "' getNodeList(): '"
        + VerificationUtil.strArr2List(getNodeList(), ", ") + "'");
    // Local operations skip the reachability and user equivalence checks entirely; only the
    // destination location is checked.
    if (VerificationUtil.isLocalNodeOperation())
    {
      setValidNodeList(getNodeList());
      // check the destination location on the local node
      Vector<String> destLocSuccNodes = checkDestLoc(getValidNodeList());
      if (!destLocSuccNodes.isEmpty()) // not null && not empty
      {
        setValidNodeList((String[]) destLocSuccNodes
            .toArray(new String[0]));
        // Success requires that every node in the original list passed. A partial pass keeps the
        // surviving nodes valid but returns false.
        if (destLocSuccNodes.size() == getNodeList().length)
        {
          setupResult = true;
        } 
        else
        {
          Trace.out("Dest loc check failed on some of the nodes.");
        }
      } 
      else // Dest Loc check failed on all nodes
      {
        Trace.out("Dest loc check failed on all the nodes");
        setupResult = false;
        setValidNodeList(null);
      }
    } 
    else
    {
      // checkNodeReachability returns an empty list when none of the nodes
      // is reachable.
      // checkUserEquivalence will then consider only the reachable nodes and
      // perform user equivalence check only on them
      // 
      Vector<String> reachableNodes = checkNodeReachability(getNodeList());

      // check the destination location on all the reachable nodes.
      if (!reachableNodes.isEmpty())
      {
        Trace.out("Nodes reachable are " + reachableNodes);
        setValidNodeList(reachableNodes.toArray(new String[0]));
        
        // Special case for -o user_equiv . Here CVU will be setup 
        // only on the local node.
        // So user equivalence check will be performed later
        // - while performing the checks.
        // And we should not perform destloc check on all the nodes.
        boolean isOperationUserEquivalence = m_verificationType
            .equals(VerificationType.COMPONENT_ADMIN_PRIVILEGES)
            && m_paramMgr.getAdminPrivOperation().equalsIgnoreCase(
                "user_equiv");
        if (!isOperationUserEquivalence)
        {
          Vector<String> nodesWithUserEquivalence = checkUserEquivalence(getValidNodeList());
          if (!nodesWithUserEquivalence.isEmpty())
          {
            setValidNodeList(nodesWithUserEquivalence.toArray(new String[0]));
            Vector<String> destLocSuccNodes = checkDestLoc(getValidNodeList());
            if (!destLocSuccNodes.isEmpty()) // not null && not empty
            {
              setValidNodeList((String[]) destLocSuccNodes
                  .toArray(new String[0]));
              // Success requires that every node from the original list survived reachability,
              // user equivalence and the destination location check.
              if (destLocSuccNodes.size() == getNodeList().length)
              {
                Trace.out("Setup was successfull on all the nodes");
                setupResult = true;
              }
            }
            else // Dest Loc check failed on all nodes
            {
              // Unlike the other failure branches, this one leaves the valid list as the user
              // equivalence nodes rather than null.
              Trace.out("Dest loc check failed on all the nodes.");
              setupResult = false;
            }
          } 
          else // user equivalence check failed on all nodes
          {
            Trace.out("None of the nodes have user equivalence.");
            setupResult = false;
            setValidNodeList(null);
          }
        }
        else
        {
          Trace
              .out("This is \"-o user_equiv\" operation. The user equivalence check will be performed later. Checking dest loc on local node now.");
          // Just make sure we can create destLoc on invoking node
          Vector<String> destLocSuccNodes = checkDestLoc(new String[]
            { VerificationUtil.getLocalNode() });
          // On this path success depends only on the local node; reachability failures on other
          // nodes do not change the result.
          setupResult = !destLocSuccNodes.isEmpty();
        }
      }
      else
      {
        Trace.out("None of the nodes are reachable.");
        // report will be printed latesr
        setupResult = false;
        setValidNodeList(null);
      }
    }

    Trace.out("Valid list of nodes for this check is "
        + VerificationUtil.strArr2List(getValidNodeList()));

    return setupResult;
  }

  /**
   * Checks the node reachability.
   * 
   * @param nodeList The array of node names for which node reachability
   *     check needs to be performed.
   *     
   *     If the check is successful on a given node, it is added to succNodes list.
   *     Otherwise it is added to failNodes list. The report is printed.
   * @return Vector<String> List of reachable nodes.
   */
  private Vector<String> checkNodeReachability(String[] nodeList)
  {
    // List to be used to store the successful and failed nodes after
    // performing the node reachability check.
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();

    TaskNodeConnectivity taskNodeReach = new TaskNodeConnectivity(nodeList);
    // assign node connectivity task type as reach
    taskNodeReach.setTaskType(1);
    // Quiet mode suppresses the task's own output during the check. It is restored before the
    // report is built below, and it would stay on if performTask threw.
    ReportUtil.setQuietModeLocal(true);
    boolean nodeReachSucc = taskNodeReach.performTask();
    ReportUtil.setQuietModeLocal(false);
    Trace.out("Node Reachability checked.");
    if (!nodeReachSucc)
    {

      // now make an anonymous task for the node connectivity component
      TaskAnonymousProxy taskAnonProxy = new TaskAnonymousProxy(taskNodeReach
          .getElementName(), nodeList, null, taskNodeReach.getResultSet());

      // perform the anonymous task
      taskAnonProxy.perform();

      // add the anonymous task to the report structures
      taskNodeReach.getResultSet().getSuccNodes(succNodes, failNodes);
      Trace
          .out("Node Reachability had some failures, add results to task list so they will be output to user.");
      // reference the topmost level task to the report tool
      m_taskReportList.add(taskNodeReach);

      m_resultSet.uploadResultSet(taskNodeReach.getResultSet());

      if (succNodes.isEmpty()) // Node Reachability failed on all nodes
      {
        printStopMessage(s_msgBundle.getMessage("4095", false));
        return succNodes;
      } 
      else
      {
        String limitedVerMsg = s_msgBundle.getMessage("0008", false);
        String notReachableMsg = s_msgBundle.getMessage("4096", true);

        ReportUtil.sureprintln(LSEP + ReportUtil.WARNING + LSEP);
        ReportUtil.processAlert(notReachableMsg + " "
            + VerificationUtil.strCollection2String(failNodes, ", "));
        ReportUtil.processAlert(limitedVerMsg + " "
            + VerificationUtil.strCollection2String(succNodes, ", ") + LSEP);
      }
    } 
    else
    {
      // When the check passes on all nodes, the input list is returned unchanged and nothing is
      // added to the report.
      succNodes.addAll(Arrays.asList(nodeList));
    }
    return succNodes;
  }

  /**
   * Checks the destination location on the list of nodes passed.
   * 
   * @param nodeList String[] list of nodes on which dest loc check 
   * check needs to be performed.
   * 
   * @return succNodes Vector<String> containing dest loc check succesfull nodes.
   * if "destloc" check is successful on a given node, it is added to succNodes list.
   * Otherwise it is added to failNodes list. The report is printed.
   */
  private Vector<String> checkDestLoc(String[] nodeList)
  {
    // List to be used to store the successful and failed nodes after
    // performing the destloc check.
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();
    ResultSet destlocRS = new ResultSet();

    // call method from verification util that performs destloc check on nodeList.
    VerificationUtil.checkDestLoc(nodeList, destlocRS, succNodes, failNodes, true);
    
    // Only the failed nodes are given to the anonymous report task, while the full result set is
    // always merged into the component's result set.
    if (!failNodes.isEmpty())
    {
      String taskNameStr = "'" + VerificationUtil.getDestLoc() + "'";
      Task anonymousTask = new TaskAnonymousProxy(taskNameStr,
          (String[]) failNodes.toArray(new String[failNodes.size()]),
          null, destlocRS);
      
      anonymousTask.perform();
      m_taskReportList.add(anonymousTask);
    }
    m_resultSet.uploadResultSet(destlocRS);

    return succNodes;
  }
  
  /**
   * Checks the user equivalence.
   * 
   * @param nodeList The array of node names for which user equivalence
   *     check needs to be performed.
   * @return Vector<String> List of nodes on which user equivalence check
   *     is successfully performed.
   */
  private Vector<String> checkUserEquivalence(String[] nodeList)
  {
    // List to be used to store the successful and failed nodes after
    // performing the node equivalence check.
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();

    TaskUserEquivalence taskUserEquiv = new TaskUserEquivalence(nodeList);
    ReportUtil.setQuietModeLocal(true);
    boolean userEquivSucc = taskUserEquiv.performTask();
    ReportUtil.setQuietModeLocal(false);
    Trace.out("Performed User Equivalence check");
    if (!userEquivSucc)
    {
      // now make an anonymous task for the user equivalence check
      TaskAnonymousProxy taskAnonProxy = new TaskAnonymousProxy(taskUserEquiv
          .getElementName(), nodeList, null, taskUserEquiv.getResultSet());

      // perform the anonymous task
      taskAnonProxy.perform();

      // add the anonymous task to the report structures
      taskUserEquiv.getResultSet().getSuccNodes(succNodes, failNodes);
      Trace
          .out("User Equivalence had some failures, add results to task list so they will be output to user.");
      // reference the topmost level task to the report tool
      m_taskReportList.add(taskUserEquiv);

      m_resultSet.uploadResultSet(taskUserEquiv.getResultSet());

      if (succNodes.isEmpty()) // user equivalence failed on all nodes
      {
        printStopMessage(s_msgBundle.getMessage("4008", false));
        return succNodes;
      } 
      else
      {
        String noEquivMsg = s_msgBundle.getMessage("4009", true);
        String limitedVerMsg = s_msgBundle.getMessage("0008", false);

        ReportUtil.printWarning(noEquivMsg);
        ReportUtil.sureprintNodelist(failNodes);
        ReportUtil.sureprintln(limitedVerMsg);
        ReportUtil.sureprintNodelist(succNodes);

        ReportUtil.reportFormatPrintln(noEquivMsg
            + VerificationUtil.strCollection2String(failNodes, ", "));
        ReportUtil.reportFormatPrintln(limitedVerMsg
            + VerificationUtil.strCollection2String(succNodes, ", ") + LSEP);
      }
    } 
    else
    {
      // As with reachability, full success returns the input nodes without producing a report
      // entry.
      succNodes.addAll(Arrays.asList(nodeList));
    }
    return succNodes;
  }

  /**
   * Returns true if CRS is configured on the given list of nodes.
   * This method overwrites the nodelist with nodes on which CRS is configured.
   * If Clusterware is HA configuration, only local node in CRS configured.
   * A warning is given to the user and the report is printed.
   */
  protected boolean checkCRSConfiguration(String[] validNodeArr)
  {
    Trace.out("Checking CRS configuration on the nodes "
        + VerificationUtil.strArr2List(validNodeArr));
    if (VerificationUtil.isCRSConfigured())
    {
      ResultSet crsResultSet = new ResultSet();
      String errMsg = null;

      List<String> crsConfigNodes = ClusterwareUtil.getCRSConfiguredNodes(
          validNodeArr, crsResultSet);
      List<String> succNodes = new ArrayList<String>(crsResultSet
          .getSuccessfulNodes());

      // The nodes that the check succeeded on but that are missing from the configured list are
      // the ones reported as not configured, with status 3.
      if (succNodes.size() != crsConfigNodes.size())
      {
        Trace.out("CRS is not configured on some of the nodes");
        succNodes.removeAll(crsConfigNodes);
        List<String> crsNotConfigNodes = succNodes;
        errMsg = s_prvgMsgBundle.getMessage("13400", true, new String[] {VerificationUtil.strList2List(crsNotConfigNodes)});
        crsResultSet.addErrorDescription(new ErrorDescription(errMsg));
        crsResultSet.addResult(crsNotConfigNodes, 3);

        String crsConfigElement = s_prvgMsgBundle.getMessage("13401", false);
        TaskAnonymousProxy crsConfigTask = new TaskAnonymousProxy(crsConfigElement, validNodeArr, null, crsResultSet);

        crsConfigTask.perform();
        
        m_taskReportList.add(crsConfigTask);
        m_resultSet.uploadResultSet(crsResultSet);
        
        if(VerificationUtil.isStringGood(errMsg))
        {
          ReportUtil.processAlert(errMsg);
        }
        if (crsConfigNodes.size() > 0)
        {
          String limitedVerMsg = s_msgBundle.getMessage("0008", false);
          ReportUtil.processAlert(limitedVerMsg + VerificationUtil.strList2List(crsConfigNodes) + LSEP);
        }
      }
      // No CRS-configured node fails the check. Otherwise the valid list is narrowed to the
      // configured nodes.
      if (crsConfigNodes.size() < 1)
      {
        Trace.out("CRS is not configured on all the given node list");
        return false;
      }
      setValidNodeList(crsConfigNodes.toArray(new String[crsConfigNodes.size()]));
    } 
    else
    {
      // Without CRS, an HA setup limits the check to the local node. With neither CRS nor HA, all
      // given nodes get status 2.
      if (!VerificationUtil.isHAConfigured())
      {
        String errMsg = s_prvgMsgBundle.getMessage("11902", true, new String[]{VerificationUtil.getLocalNode()});
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
        m_resultSet.addResult(validNodeArr, 2);
        printStopMessage(errMsg);
        return false;
      }
      setValidNodeList(new String[] { VerificationUtil.getLocalNode() });
    }
    return true;
  }

  /**
   * gets the node list to be used by the component
   */
  protected String[] getNodeList()
  {
    return m_nodeList;
  }

  /**
   * Records a failure to build the task list on all the valid nodes, and prints it.
   *
   * @param validNodeArr the valid nodes
   * @param errMsg the error message
   * @return false
   */
  protected boolean reportFailure(String[] validNodeArr, String errMsg)
  {
    Trace.out(errMsg);
    m_resultSet.addResult(validNodeArr, 2);
    m_resultSet.addErrorDescription(validNodeArr, new ErrorDescription(errMsg));
    printStopMessage(errMsg);
    return false;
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

  protected void setNodeList(String[] nodeList)
  {
    m_nodeList = nodeList;
  }
  
  protected String[] getValidNodeList()
  {
    return m_validNodeList;
  }

  protected void setValidNodeList(String[] validNodeList)
  {
    m_validNodeList = validNodeList;
  }
  
  /**
   * gets the result set for the component
   * getResultSet() also tracks cumulative errors that are generated in the application.
   * 
   * @see oracle.ops.verification.framework.engine.component.Component#m_resultSet
   */
  public ResultSet getResultSet()
  {
    // getNewGlobalErrorsToAdd records each message as already added while it collects them, so
    // it returns only errors not seen before. Each global error is therefore added
    // to this result set at most once, even across repeated getResultSet calls.
    List<ErrorDescription> newGlobalErrors = VerificationLogData.hasGlobalErrors()
        ? getNewGlobalErrorsToAdd() : new ArrayList<ErrorDescription>();
    if (!newGlobalErrors.isEmpty())
    {
      Trace.out("There are Global errors to be reported for this Component. Updating resultset.....");
      // Any new global error forces the overall status to 2, whatever the individual node results
      // are.
      m_resultSet.setStatus(2);
      for (ErrorDescription errorDesc : newGlobalErrors)
      {
        m_resultSet.addErrorDescription(errorDesc);
      }
    }

    if (!VerificationLogData.getFailureNodes().isEmpty())
    {
      Trace.out("Updating resultset with failure nodes "
          + VerificationLogData.getFailureNodes());
      for (String failedNodes : VerificationLogData.getFailureNodes())
      {
        // Failure nodes are added again on every call. Repeated calls rely on ResultSet.addResult
        // to handle the duplicates.
        m_resultSet.addResult(failedNodes, 2);
      }
    }
    return m_resultSet;
  }

  /**
   * Returns the global Errors to be added to this components resultset.
   * 
   * @see oracle.ops.verification.framework.engine.component.Component#getResultSet
   */
  private List<ErrorDescription> getNewGlobalErrorsToAdd()
  {
    List<ErrorDescription> newErrorList = new ArrayList<ErrorDescription>();
    for (ErrorDescription errDesc : VerificationLogData.getGlobalErrors())
    {
      // Duplicates are detected by message text only, so two distinct errors with identical text
      // are reported once.
      if (!m_alreadyAddedGlobalErrors.contains(errDesc.getErrorMessage()))
      {
        newErrorList.add(errDesc);
        m_alreadyAddedGlobalErrors.add(errDesc.getErrorMessage());
      }
    }
    return newErrorList;
  }

  /**
   * This method needs to be implemented by all subclasses to carry out a
   * verification task on a node list The body of this method will vary
   * depending on the nature of the component being verified.
   * 
   * @return true if the verification operation was successful
   */
  public abstract boolean verify();

  /**
   * Returns the type of verification requested.
   */
  public final VerificationType getVerificationType()
  {
    return m_verificationType;
  }

  /**
   * Returns the name of the component.
   */
  public abstract String getComponentName();

  /**
   * Returns the display name of the component.
   */
  public abstract String getComponentDisplayName();

  /**
   * Logic to carry out the verification tasks is embedded within this method
   */
  protected final boolean verifyComponent()
  {
    // initialize the task list for the object
    try
    {
      // setTaskList only fills the task set when it is empty, so tasks added earlier through
      // addToCurrentTaskSet replace the factory list.
      setTaskList();
      for (VerificationTask t : m_currentTaskSet)
      {
        // Every top-level task is registered for the report before execution, so tasks that are
        // never reached after a cancellation still appear in the summary.
        m_taskReportList.add((Task) t);
      }
    }
    catch (ComponentInitException e1)
    {
      Trace.out("Caught ComponentInitException Error is : " + e1.getMessage());
      Trace.out(e1);
      // If the task list cannot be built, every valid node is marked with status 2 and carries the
      // exception message.
      m_resultSet.addResult(m_validNodeList, 2);
      m_resultSet.addErrorDescription(m_validNodeList,
          new ErrorDescription(e1.getMessage()));
      return false;
    }
    Trace.out("m_currentTaskSet.size=" + m_currentTaskSet.size());
    performTaskList(m_currentTaskSet);

    Trace.out("Component.verify(): setting status and exiting...");
    // statuses 1 and 4 count as a successful verification
    return (m_resultSet.getStatus() == 1 || m_resultSet
        .getStatus() == 4);
  }

  /**
   * Run all the prechecks for the component. This method recursively expands
   * any subtasks in the task list and performs the atomic tasks.
   * 
   * @param taskSet the set of tasks to perform
   * @return the result of the last task performed, or false if the task list
   *     was cancelled
   */
  private boolean performTaskList(Collection<VerificationTask> taskSet)
  {
    boolean result = true;

    for (VerificationTask vtask : taskSet)
    {
      Task task = (Task) vtask;
      if (task.hasSubtasks())
      {
        try
        {
          // A container is not performed itself: its subtasks are, and their results become its
          // result, as Task.verify() gathers them; the report lists them under it.
          result = performTaskList(task.getSubtasks());
          for (VerificationTask subtask : task.getSubtasks())
          {
            task.addChildTask((Task) subtask);
            task.getResultSetReference().uploadResultSet(((Task) subtask).getResultSet(), true);
          }
        }
        catch (SubtasksUnavailableException e)
        {
          Trace.out(e);
          m_resultSet.addResult(m_validNodeList, 2);
          m_resultSet.addErrorDescription(m_validNodeList,
              new ErrorDescription(e.getMessage()));

          printStopMessage(e.getMessage());

          return false;
        }
      }
      m_resultSet.traceResultSet("Before performing task:"+task.getClass().getName());
      try 
      {
      	// Any exception from a task is treated as a failed result, so one broken task does not
      	// abort the whole list. Its result set is still uploaded below.
      	result = task.hasSubtasks() ? result : task.perform();
      } 
      catch (Exception ex) 
      {
      	Trace.out("Fatal error occured while executing the task "+task.getClass());
      	Trace.out("Task Element"+task.getDefaultElementName());
      	Trace.out("Exception :"+ex.getMessage());
      	Trace.out(ex);
      	task.getResultSetReference().addResult(m_validNodeList, 2);
      	task.getResultSetReference().addErrorDescription(m_validNodeList,
      	    new ErrorDescription(String.valueOf(ex.getMessage())));
      	result = false;
      }

      Trace.out("Add result data after performing task:"+task.getClass().getName());
      // Each task's results are merged into the component result set before the
      // action-on-completion switch, so they are kept even when the list is cancelled.
      m_resultSet.uploadResultSet(task.getResultSet());
      // 2: cancel on error, 3: action on error, 4: action on completion
      switch (task.getActionOnCompletion())
      {
      case 2:
        if (!result)
        {
          return false;
        }
        break;
      case 3:
        // Action 3 stops only when the task failed and actionOnTaskError returns false. The base
        // implementation always returns true, so subclasses must override it to cancel on error.
        if (!result && !actionOnTaskError(task))
        {
          return false;
        }
        break;
      case 4:
        // Action 4 consults actionOnTaskCompletion whether the task succeeded or failed.
        if (!actionOnTaskCompletion(task))
          return false;
        break;
      }
    }

    // completed all task without cancellation
    return result;
  }

  /**
   * generates the results for the component after the component task list has
   * been run
   */
  public void generateResults()
  {
    // generate verification report
    String errorMsg = null;
    String compName = m_paramMgr.getCompID();
    Trace.out("Component name in Component is:"+compName);
    String compMsg = ReportUtil.getCompMsg(compName);
    Trace.out("Component ID in ReportUtil is:"+compMsg);
    if(VerificationUtil.isStringGood(compMsg))
    {
      m_clusterwareDetails.setCVUOperation(compMsg);
    }
    else
    {
      m_clusterwareDetails.setCVUOperation(getComponentDisplayName());
    }
    m_clusterwareDetails.setCVUHome(VerificationUtil.getCVHome());
    m_clusterwareDetails.setCrsUserName(VerificationUtil
        .getDefaultOracleUser());
    m_clusterwareDetails.setnodeListStr(VerificationUtil
        .strArr2List(m_validNodeList));
    
    // The operational summary is produced only in the new report format. In the old format, this
    // method only fills m_clusterwareDetails.
    if (!ReportUtil.getOldFormat())
    {
    	ReportUtil.reportOperationalSummary(m_clusterwareDetails, m_taskReportList);
    }
  }
  
  /**
   * returns the collection object used to store the currently pending set
   * of tasks
   */
  public synchronized Vector<VerificationTask> getCurrentTaskSet()
  {
    return m_currentTaskSet;
  }

  /**
   * adds a task to set of currently pending set of tasks that are transparent
   * to the main driver of the corresponding component
   */
  protected synchronized void addToCurrentTaskSet(final Task task)
  {
    m_currentTaskSet.addElement(task);
  }

  /**
   * adds a task to set of currently pending set of tasks that are transparent
   * to the main driver of the corresponding component
   */
  protected synchronized void addToCurrentTaskSet(final Task[] taskArr)
  {
    if (taskArr != null && taskArr.length > 0)
    {
      // A null or empty array is ignored, and no elements are added.
      addToCurrentTaskSet(Arrays.asList(taskArr));
    }
  }

  /**
   * adds a task list to set of currently pending set of tasks that are
   * transparent to the main driver of the corresponding component
   */
  protected synchronized void addToCurrentTaskSet(final List<Task> taskList)
  {
    m_currentTaskSet.addAll(taskList);
  }

  /**
   * define the list of tasks to be performed by the component, if none has
   * been set yet
   * 
   * @throws ComponentInitException
   */
  private synchronized void setTaskList() throws ComponentInitException
  {
    if (m_currentTaskSet.isEmpty())
    {
      try
      {
        // get the list of tasks from the task factory class for the given check
        List<Task> taskList = TaskFactory.getInstance().getTaskList(
            m_verificationType, m_validNodeList);
        // assign the task list to an element vector
        addToCurrentTaskSet(taskList);
      }
      catch (PreReqNotSupportedException e)
      {
        throw new ComponentInitException(e.getMessage());
      }
      catch (TaskFactoryException e)
      {
        throw new ComponentInitException(e.getMessage());
      }
    }
  }

  /**
   * creates a component verification object
   * 
   * @param verificationType
   */
  Component(VerificationType verificationType) throws ComponentInitException
  {
    // Only the verification type is set here. init must be called before checkSetup or
    // generateResults, because they use m_paramMgr and the node lists.
    m_verificationType = verificationType;
  }

  /**
   * any actions specific to a given task that need to be performed on error.
   * 
   * @return a value indicating if the overall verification process can continue
   */
  public boolean actionOnTaskError(Task task)
  {
    Trace.out("Inside component:actionOnTaskError()...");
    return true;
  }

  /**
   * any actions specific to a given task that need to be perform on completion
   * of the task
   * 
   * @return a value indicating if the overall verification process can continue
   */
  public boolean actionOnTaskCompletion(Task task)
  {
    Trace.out("Inside component:actionOnTaskCompletion()...");
    return true;
  }
}
