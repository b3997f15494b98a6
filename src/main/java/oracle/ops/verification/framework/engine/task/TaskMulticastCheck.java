package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.command.MulticastCommand;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This task performs multicast check.
 * 
 */

public class TaskMulticastCheck extends Task implements VerificationAPIConstants {

  /**
   * List of multicast groups to be used during multicast check.
   * IMP NOTE:BASICALLY THIS SHOULD BE THAT MULTICAST IP ,WHICH IS RESERVED UNDER SOME MDN PROTOCOL  AND CAN NOT BE USED
   * FOR GENERAL PURPOSE PURELY ON USER PREFERENCE
   * THIS ARE ALSO NOT USED FOR MCAST  FUNNELING TEST AND FOR TKFS SERVER  WHICH IS USED IN VALIDATECP   
   */
  private static final String MULTICAST_GROUPS[] = { "224.0.0.251", "230.0.1.0" };
  private static final String MULTICAST_GROUPS_IPV6[] = { "FF0E::FB" };

  /**
   * List of port numbers used during multicast check.
   *   multicast check will be performed with this ,using the first available port from this array   
   */
  private static final int[] PORTS = { 8524, 9812, 10718, 12512, 13623, 14826 }; // port
                                                                                 // numbers

  private static final String TASK_TYPE = "Multicast";
  

  // keeps the list of networks to be considered
  private Set<NetworkInfo> m_networksToConsider = null;

  // subnet -> multicast group on which the multicast check passed
  private Map<String, String> m_resultMap = new HashMap<String, String>();

  /**
   * Constructor
   * 
   * @param ctx contains information needed to do the task
   */
  public TaskMulticastCheck(VerificationTaskContext ctx) {
    super(ctx);
  }


  protected void init() {

    VerificationType vType = m_globalContext.getVerificationType();

    ParamPreReqNodeAddDel param = null;
    // For node-add checks, the node list is replaced with the valid new cluster nodes when the
    // parameters are present.
    switch (vType) {
    case PREREQ_NODE_ADD:
    case PREREQ_RACNODE_ADD:
    case POSTREQ_NODE_ADD:

      param = (ParamPreReqNodeAddDel) m_globalContext.getParamPrereq();
      if (param != null) {
        setNodeList(param.getValidNewClusterNodes());
      }

      break;
    default:
      break;
    }

    // based on the user input select the networks to be considered for multicast check
    try {
      // Failures while reading the cluster networks are only logged; m_networksToConsider then
      // stays null and every discovered subnet is treated as non-private.
      Set<NetworkInfo> clusterNetworks = NetworkUtility.getNetworkInfo(m_resultSet);
      if (NetworkUtility.isNetworksSetGood(clusterNetworks)) {
        setNetworksToConsider(clusterNetworks);
      }
    } catch (CVUException ve) {
      VerificationUtil.traceAndLog("Exception occured while getting network info. msg=" + ve.getMessage());
    }
  }


  protected boolean isTaskApplicable() throws VerificationException {

    if (VerificationUtil.skipTask(this)){
      VerificationUtil.traceAndLog("This task " + this.getDefaultTaskID() + " is requested to be skipped " +
      		"and hence not added to the taskList");
      return false;
    }

    // No multicast check for software-only install
    VerificationType vType = m_globalContext.getVerificationType();

    switch (vType) {

    // A software-only CRS install skips this check; every other verification type runs it.
    case PREREQ_CRS_INST:
      if (m_globalContext.isCRSSoftwareOnlyInstall()) {
        VerificationUtil.traceAndLog("Skipping Multicast check as this is a software only install.");
        return false;
      }
      break;

    default:
      break;
    }

    return true;

  }

  /**
   * Constructor
   * 
   * @param nodeList the nodes passed to constructor
   * 
   */
  public TaskMulticastCheck(String[] nodeList) {
    this(nodeList, null, 1);
  }

  /**
   * Constructor
   * 
   * @param nodeList the nodes passed to constructor
   * @param multiTaskHandler
   */
  public TaskMulticastCheck(String[] nodeList,
      MultiTaskHandler multiTaskHandler) {
    this(nodeList, multiTaskHandler, 1);

  }

  /**
   * Constructor
   * 
   * @param nodeList the nodes passed to constructor
   * @param multiTaskHandler
   * @param actionOnCompletion
   */
  public TaskMulticastCheck(String[] nodeList,
      MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
    super(nodeList, multiTaskHandler, actionOnCompletion);
  }

  /**
   * This method sets the networks which have to be used for multicasting. The netwroks can be optionally given by user.
   * 
   * @param networksToConsider networks to consider during multicast
   */
  public void setNetworksToConsider(Set<NetworkInfo> networksToConsider) {

    // A set that fails validation is ignored and the earlier value is kept. IPv6 subnet addresses
    // are expanded so they can be compared as strings with Subnet.getSubnet().
    if (NetworkUtility.isNetworksSetGood(networksToConsider)) {
      // expand the IPv6 subnet addresses
      networksToConsider = NetworkUtility.expandSubnetIPv6Addresses(networksToConsider);
      // Only in the test environment are IPv6 link-local and loopback addresses removed.
      if (VerificationUtil.isCVUTestEnv()) {
        // filter out IPv6 link local and loopback addresses in the test env
        networksToConsider = NetworkUtility.skipIPv6LinkLocalAndLoopbackAddresses(networksToConsider);
      }
      this.m_networksToConsider = networksToConsider;
      VerificationUtil.logNetworkInterfaces(networksToConsider);
    }
  }

  /** This method performs the task
   * 
   * @see oracle.ops.verification.framework.engine.task.Task#performTask()
   */
  public boolean performTask() {
      boolean haCheck = true;
      Set<String> badNodes = new HashSet<String>();
      Set<String> badNodes2 = new HashSet<String>();

      // node specific info
      m_resultSet.addResult(m_nodeList, 1);

      String msg = s_gMsgBundle.getMessage("11132", false);
      ReportUtil.sureprintln(msg);
      ReportUtil.sureblankln();

      ResultSet networksResultSet = new ResultSet();
      // get the node interfaces
      HashMap<String, Set<NetworkInfo>> nodeNetworksMap = NetworkDataDiscovery
              .getNodeNetworksMap(m_nodeList, networksResultSet);

      // get the ip address associated with the interfaces
      nodeNetworksMap = NetworkDataDiscovery.getNetworksOnNodes(nodeNetworksMap,
              nodeNetworksMap.keySet().toArray(new String[0]), true);

      // check whether mapping is good
      if (!NetworkUtility.isNetworksMapGood(nodeNetworksMap) || networksResultSet.anyFailure()){
          Trace.out("Could not discover the network details successfully during multicast checks");
          NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
          return false;
      }
      
      Trace.out("Check network existence on all nodes");
      Set<String> validNodeList = new HashSet<String>();
      // check existence of networks on all nodes
      boolean hasNetworks = NetworkDataDiscovery
              .checkForNetworkExistenceOnAllNodes(null /*fAction*/, m_networksToConsider,
                      m_nodeList, validNodeList, networksResultSet, TASK_TYPE);
      // Networks that are missing on some node end the task before any server is started.
      if (!hasNetworks) {
          NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
          return false;
      } else {
          // get a list of subnets on nodes
          List<Subnet> subnets = new ArrayList<Subnet>();
          
          String reqRel = m_globalContext.getRequestedRelease();
          // A release before 12.2 asks for the subnet list with the flag set to true; a missing
          // release or 12.2 and later uses false.
          if(reqRel != null && VerificationUtil.isVersionPre(reqRel, "12.2")) {
          	subnets = NetworkUtility.getSubnetsFromNodeNetworksMap(nodeNetworksMap,
              true, networksResultSet);
          	
          } else {
          	subnets = NetworkUtility.getSubnetsFromNodeNetworksMap(nodeNetworksMap,
              false, networksResultSet);
          }
          
          if (subnets != null && !subnets.isEmpty()) {
              List<Subnet> privSubnets = new Vector<Subnet>();
              List<Subnet> nonPrivSubnets = new Vector<Subnet>();
              // parse the subnets and organize them for MC/BC check - private, non-private, no-user-choice
              for (Subnet subnet : subnets) {
                  //1. if the user has chosen networks, then consider the subnet only if 
                  //   the user chosen network exists in cluster subnet
                  //2. if the chosen subnet (user) is private among all the available 
                  //   subnet with that network address, then consider this as private subnet 
                  // NOTE - privateSubnet can hit issues when yester-year subnet with no alias (now chosen as private) 
                  // is selected as privat subnet and multicast on this fails, but another interface with the same network 
                  // and alias could succeed and so check would conclude success
                  boolean isPrivate = false;
                  // When no user network set is present, every discovered subnet is treated as
                  // non-private and goes through only the mDNS pass, never the HA pass.
                  if (NetworkUtility.isNetworksSetGood(m_networksToConsider)) {
                      boolean subnetNotExists = true;
                      for (NetworkInfo network : m_networksToConsider) {
                          if (network.getSubnetAsString().equals(subnet.getSubnet())) {
                              // The network type is a bit mask, so a network that has the PRIVATE
                              // bit set among other bits still counts as private.
                              if ((network.getNetworkType() & NetworkConstants.NetworkType.PRIVATE
                                      .getValue()) != 0) { 
                                  isPrivate = true;
                              }
                              subnetNotExists = false;
                              break;
                          }
                      }// for network
                      if (subnetNotExists) {
	                      // do not do multicast on this subnet 
                          continue;
                      }
                  }
                  if (isPrivate) {
                      privSubnets.add(subnet);
                  }
                  else {
                	  nonPrivSubnets.add(subnet);
                  }
              }// for subnet
              
              // Reached when the user picked networks but none of their subnets is among the
              // discovered cluster subnets. That is reported as error 11139, listing the chosen
              // subnets and the discovered ones. If the chosen set yields no subnet strings, the
              // check is reported as passed.
              if (privSubnets.isEmpty() && nonPrivSubnets.isEmpty() && NetworkUtility.isNetworksSetGood(m_networksToConsider)) {
	              Set<String> subnetsToConsider = new HashSet<String>();
	              for (NetworkInfo network: m_networksToConsider) {
	                  subnetsToConsider.add(network.getSubnetAsString());
	              }
	              if (subnetsToConsider.size() > 0) {
	                  List<String> subnetList = new ArrayList<String>();
	                  for (Subnet subnet: subnets) {
		                  if (VerificationUtil.isStringGood(subnet.getSubnet())) {
		                      subnetList.add(subnet.getSubnet());
		                  }
	                  }
		              m_resultSet.addResult(m_nodeList, 3);
	                  String errMsg = s_gMsgBundle.getMessage("11139", true, 
	                          new String[]{ VerificationUtil.strList2List(new ArrayList(subnetsToConsider)),
	                                        VerificationUtil.strCollection2String(subnetList)});
	                  m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
	                  Trace.out("Following error occured while checking multicast connectivity " + LSEP + errMsg);
	                  ReportUtil.sureprintln(errMsg);
	                  return false;
	              }
                  // 11136:Multicast  communication check passed
                  msg = s_gMsgBundle.getMessage("11136", false);
                  ReportUtil.sureprintln(msg);
	              return true;
              }
              //HA requirement
              Trace.out("Performing multicast/broadcast(IPv4) connectivity on "
                  + " private subnets for HA(High Availability) requirement");
              for (Subnet subnet : privSubnets) {
                  Trace.out("Checking multicast on subnet " + subnet.getSubnet());
                  // if more than one multicast check failed, badNodes will have the collection of all bad nodes
                  badNodes.clear();
                  ResultSet mcRsltSet = new ResultSet();
                  boolean isIPv4Network = IPAddressUtil.isIPv4AddressString(subnet.getSubnet());
                  // For a private subnet, a failed IPv4 multicast falls back to broadcast. The HA
                  // check fails only when both fail, and then the bad nodes and result sets from
                  // both attempts are merged into the task result. When broadcast passes, the
                  // multicast failure details are dropped.
                  if(false == performMulticastCheck(subnet, true, badNodes, isIPv4Network, mcRsltSet)) {                   
                      if(isIPv4Network) {
                          Trace.out("multicast on subnet " + subnet + " has failed. trying " +
                          " to perform broadcast check  on the subent");
                          badNodes2.clear();
                          ResultSet bcRsltSet = new ResultSet();
                          if(false == performBroadcastCheck(subnet, badNodes2, bcRsltSet)) {
                              Trace.out("broadcast on subnet " + subnet + " has failed.");
                              badNodes.addAll(badNodes2);
                              m_resultSet.addResultSetData(mcRsltSet);
                              m_resultSet.addResultSetData(bcRsltSet);
                              m_resultSet.addResult(badNodes.toArray(new String[0]), 3);
                              haCheck = false;
                          }
                      }
                      else {
                          Trace.out("multicast on subnet " + subnet + " has failed");
                          m_resultSet.addResultSetData(mcRsltSet);
                          m_resultSet.addResult(badNodes.toArray(new String[0]), 3);
                          haCheck = false;
                      }
                  }
                  // This forced broadcast runs only in a development environment when
                  // _FORCE_BROADCAST_ is TRUE. It runs even if multicast passed, and only on IPv4
                  // subnets.
                  if(Utils.isDevelopmentEnv() && "TRUE".equals(CVUVariables.getValue("_FORCE_BROADCAST_"))) {
                      Trace.out("******THIS BLOCK EXECUTES ONLY by srg and lrgs but not "
                          + " in shiphome lrgs and customer env*******");
                      badNodes2.clear();
                      ResultSet bcRsltSet = new ResultSet();
                      if(isIPv4Network) {
                          if(false == performBroadcastCheck(subnet, badNodes2, bcRsltSet)){
                              m_resultSet.addResultSetData(bcRsltSet);
                              m_resultSet.addResult(badNodes2.toArray(new String[0]), 3);
                              haCheck = false;
                          }
                      }
                  }
              }

              if (haCheck == false){
                  Trace.out("Multicast and broadcast(IPv4) connectivity failed on one "
                      + "or more private subnets for HA requirements");
              }

              // mDNS requirement
              boolean mDNSCheck = false;

              Trace.out("check if multicast check is passed on any of the private subnets "
                  + "on mulicast group ");
              // The mDNS requirement is met if any subnet already recorded in m_resultMap passed
              // on one of the fixed groups. Only private subnets have been checked at this point,
              // so only their entries can be here.
              for (String strSubnet: m_resultMap.keySet()) {
                  boolean isIPv4Network = IPAddressUtil.isIPv4AddressString(strSubnet);
                  if(isIPv4Network && (MULTICAST_GROUPS[0].equals(m_resultMap.get(strSubnet))
                                       || MULTICAST_GROUPS[1].equals(m_resultMap.get(strSubnet)))) {
                      Trace.out("multicast check passed on private subnet " +
                          strSubnet + " on multicast group " +  m_resultMap.get(strSubnet));
                      mDNSCheck = true;
                      break;
                  }
                  else if(MULTICAST_GROUPS_IPV6[0].equals(m_resultMap.get(strSubnet))){
                      Trace.out("multicast check passed on private subnet " +
                          strSubnet + " on multicast group " +  m_resultMap.get(strSubnet));
                      mDNSCheck = true;
                      break;
                  }
              }
              if (mDNSCheck == false) {
                  // no private subnet passed the multicast check, so check multicast on the other subnets
                  Trace.out("Checking multicast connectivity on other networks");
                  badNodes.clear();
                  ResultSet mcRsltSet = new ResultSet();
                  // Non-private subnets are tried in order, and the first one that passes ends the
                  // search. badNodes and mcRsltSet build up across every failed subnet, so all of
                  // the failures are reported when none passes.
                  for (Subnet subnet : nonPrivSubnets) {
                      // in BM/VM HA or ExaCloud environments, skip the subnets that have public networks
                      List<NetworkInfo> publicNetworks = subnet.getPublicNetworks();
	                  // In BM/VM HA or ExaCloud environments, any subnet that has public networks
	                  // is skipped for the mDNS check.
	                  if ((publicNetworks.size() > 0) &&
                          (m_globalContext.isBMHAEnv() || m_globalContext.isVMHAEnv() || m_globalContext.isExaCloudEnv())) {
                          continue;
                      }
                      Trace.out("Checking multicast on subnet " + subnet.getSubnet());
                      boolean isIPv4Network = IPAddressUtil.isIPv4AddressString(subnet.getSubnet());
                      if(true == performMulticastCheck(subnet, false, badNodes, isIPv4Network, mcRsltSet)) {
                          mDNSCheck = true;
                          break;
                      }
                  }
                  if (mDNSCheck == false) {
                      Trace.out("Multicast connectivity failed on all the subnets "
                              + "for  mDNS requirement");
                      m_resultSet.addResultSetData(mcRsltSet);
                      m_resultSet.addResult(badNodes.toArray(new String[0]), 3);
                  }
              }

              // Both requirements must hold: every private subnet must pass multicast or
              // broadcast, and at least one subnet must pass multicast. With no private subnets,
              // haCheck stays true.
              if (haCheck == true && mDNSCheck == true) {
                  Trace.out("Multicast/broadcast connectivity check passed for "
                      + "both HA and mDNS requirements");
                  // 11136:Multicast  communication check passed
                  msg = s_gMsgBundle.getMessage("11136", false);
                  ReportUtil.sureprintln(msg);
                  return true;
              }
              return false;
          } else {
              Trace.out("Could not get the subnet details successfully during multicast checks");
              NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
              return false;
          }
      }// else hasNetworks
  }// performTask

  /**
   * This method will return true if multicast check passes for a subnet
   * @param subnet
   * @param isPrivate
   * @param badNodes
   * @param isIPv4Network
   * @param multicastRsltSet
   * @return true if multicast check succeeds on one of the multicast groups, else false 
   */
  private boolean performMulticastCheck(Subnet subnet, boolean isPrivate, Set<String> badNodes, boolean isIPv4Network, ResultSet multicastRsltSet ) {
      boolean retVal = true;
      ResultSet mcRsltSet = new ResultSet();
      ResultSet mcRsltSet2 = new ResultSet();
      Set<String> badNodes1 = new HashSet<String>();
      Set<String> badNodes2 = new HashSet<String>();
      // IPv4 tries the first group on every subnet. The second group is tried only for private
      // subnets, and only after the first fails. IPv6 tries only the single IPv6 group. The group
      // that passed is recorded per subnet for the later mDNS check.
      if(isIPv4Network) {
          retVal = performMulticastCheck(subnet, MULTICAST_GROUPS[0], badNodes1, mcRsltSet);
          if (retVal == true) {
                  m_resultMap.put(subnet.getSubnet(), MULTICAST_GROUPS[0]);
          }
          else if (isPrivate) {
              retVal = performMulticastCheck(subnet, MULTICAST_GROUPS[1], badNodes2, mcRsltSet2);
              if (retVal == true) {
                  m_resultMap.put(subnet.getSubnet(), MULTICAST_GROUPS[1]);
              }
          }
      }
      else {
          retVal = performMulticastCheck(subnet, MULTICAST_GROUPS_IPV6[0], badNodes1, mcRsltSet);
          if (retVal == true) {
            m_resultMap.put(subnet.getSubnet(), MULTICAST_GROUPS_IPV6[0]);
          }
      }
      // Failure details are handed to the caller only when every group tried failed. If the second
      // group passes, the failure from the first is dropped.
      if(false == retVal) {
          multicastRsltSet.addResultSetData(mcRsltSet);
          multicastRsltSet.addResultSetData(mcRsltSet2);
          badNodes.addAll(badNodes1);
          badNodes.addAll(badNodes2);
      }
      return retVal;
  }

  /**
   * This method will return true if multicast check passes for a subnet over multicast group 
   * @param subnet
   * @param mcGroup
   * @param badNodes
   * @param mcRsltSet
   * @return true if multicast  check succeeds
   */
  private boolean performMulticastCheck(Subnet subnet, String mcGroup, Set<String> badNodes, ResultSet mcRsltSet ) {
      boolean retVal = true;

      // 11133:Performing multicast communication test for subnet "{0}" with group address "{1}"...
      String message = s_gMsgBundle.getMessage("11133", false,  new String[]{
              subnet.getSubnet(), mcGroup});
      ReportUtil.sureprintln(message);
      // The verbose report drops the trailing "..." from the message. This assumes the message
      // text contains "...", since lastIndexOf returns -1 otherwise.
      ReportUtil.verboseReportPrintln(LSEP + message.substring(0, message.lastIndexOf("...")));
      Trace.out("Checking subnet " + subnet.getSubnet()
              + " for multicast communication with multicast group " + mcGroup);

      // No common free port means no server is started; the error has already been put into
      // mcRsltSet by getFreePort().
      int port = getFreePort(mcRsltSet, true);
      if (port < 1)
          return false;

      // start the listeners and remember their PIDs
      MulticastServer mcServer = new MulticastServer(mcGroup, port, subnet);
      ResultSet srvRs = new ResultSet();
      Trace.out("starting mcServer");
      mcServer.startServer(srvRs);
      // A partial start can leave listeners running on some nodes, so stopServer() is still called
      // for all networks before returning.
      if (srvRs.anyFailure()) {
          Trace.out("mcServer.startServer() failed");
          mcRsltSet.addResultSetData(srvRs);  // include mcServers rs
          Trace.out("stoping mcServer");
          ResultSet rs = new ResultSet();
          // clean up mcServers that failed   
          mcServer.stopServer(rs);
          if (rs.anyFailure()){
              mcRsltSet.addResultSetData(rs);  // include muticast results set
          }
          return false;
      }

      Trace.out("multicast server started with mcGroup=" + mcGroup);
      // Now kick the client instances to contact the PIDs through port number to mcGroup
      List<NetworkInfo> networksWithinSubnet = (List<NetworkInfo>) subnet.getNetworks();
      ResultSet multicastResultSet = new ResultSet();
      Collection<NetworkInfo> notReachableNetworks = mcServer.getNotReachableInterfaces(networksWithinSubnet,
          multicastResultSet);

      /*
       * notReachableNetworks contains the list of NetworkInfo
       * for those nic's to which the packet was never received.
       * Each of them is reported against every network in the subnet.
       */
      if(multicastResultSet.allSuccess()){
          if(notReachableNetworks.size() == 0) {
              Trace.out("Reachability of mutlicast packets via all the IPs  from all the nodes passed.");
          }
          else {
              // Each unreachable interface is reported once for every network in the subnet,
              // including itself. With 3 networks and 1 unreachable, that gives 3 error
              // descriptions, all against the unreachable node.
              for(NetworkInfo notReachnetwork: notReachableNetworks){
                  String node2 = notReachnetwork.getNodeName();
                  String ipAddress2 = notReachnetwork.getIPAsString();
                  String if2 = notReachnetwork.getInterfaceName();
                  for(NetworkInfo networkToBeChecked: networksWithinSubnet){
                      String node1 = networkToBeChecked.getNodeName();
                      String ipAddress1 = networkToBeChecked.getIPAsString();
                      String if1 = networkToBeChecked.getInterfaceName();
                      Trace.out("No response for multicast packets send from ("+ 
                              if1 + "," + ipAddress1 +","+ node1+") to (" + 
                              if2 + "," + ipAddress2 + "," +  node2 +")");

                      String errMsg = s_gMsgBundle.getMessage("11138", true, new String[] { if1, node1,
                      		if2, node2, mcGroup });
                      VerificationUtil.traceAndLogError(errMsg);
                      ErrorDescription errDesc = new ErrorDescription(errMsg);
                      mcRsltSet.addErrorDescription(node2, errDesc);
                      if(!badNodes.contains(node2)) {
                          badNodes.add(node2);
                      }
                      retVal = false;
                  }
              }

          }
      }
      else{
          // multicast packet could not be received on any node from this 
          String errMsg = s_gMsgBundle.getMessage("11129", true,  new String[]{subnet.getSubnet(), mcGroup});
          mcRsltSet.addErrorDescription(multicastResultSet.getFailureNodes(), new ErrorDescription(errMsg));
          mcRsltSet.addResultSetData(multicastResultSet);
          retVal = false;
      }
      if (retVal) {
          // status  and node info
          String msg = s_gMsgBundle.getMessage("11135", false, new String[]{subnet.getSubnet(), mcGroup});
          ReportUtil.sureprintln(msg);
          ReportUtil.sureblankln();
      }


      // The listeners are always stopped here. A failure to stop them turns an otherwise passing
      // check into a failure.
      ResultSet rs = new ResultSet();
      mcServer.stopServer(rs);
      if (rs.anyFailure()) {
          Trace.out("Failed to stop the multicast server");
          mcRsltSet.addResultSetData(rs); 
          retVal = false;
      }
      return retVal;

  }


  /**
   * This method will return true if broadcast check passes for a subnet
   * @param subnet
   * @param badNodes
   * @param bcRsltSet
   * @return true if broadcast check succeeds, else false 
   */
  boolean performBroadcastCheck(Subnet subnet, Set<String> badNodes,
      ResultSet bcRsltSet) {

      boolean retVal = true;
      // 11351:Performing broadcast communication test for subnet "{0}" with broadcast address "{1}"...
      String bcAddr = "255.255.255.255";
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11351", false, new String[]{subnet.getSubnet(), bcAddr}));
      Trace.out("Checking subnet " + subnet.getSubnet()
              + " for broadcast communication...");

      // The broadcast flag selects the error message 0338 instead of 0337 when no port is free.
      int port = getFreePort(bcRsltSet, false);
      if (port < 1)
          return false;

      // start the listeners and remember their PIDs
      MulticastServer bcServer = new MulticastServer(false, bcAddr, port, subnet);
      ResultSet srvRs = new ResultSet();
      Trace.out("starting bcServer");
      bcServer.startServer(srvRs);
      if (srvRs.anyFailure()) {
          Trace.out("bcServer.startServer() failed");
          bcRsltSet.addResultSetData(srvRs);  // include bcServers rs
          Trace.out("stoping bcServer");
          ResultSet rs = new ResultSet();
          // clean up bcServers that failed   
          bcServer.stopServer(rs);
          if (rs.anyFailure()){
              bcRsltSet.addResultSetData(rs);  // include broadcast results set
          }
          return false;
      }

      Trace.out("broadcast server started with bcAddr =" + bcAddr);
      // Now kick the client instances to contact the PIDs through port number to the broadcast address
      boolean bFailedAllover = true;
      List<NetworkInfo> networksWithinSubnet = (List<NetworkInfo>) subnet.getNetworks();
      ResultSet broadcastResultSet = new ResultSet();
      Collection<NetworkInfo> notReachableNetworks = bcServer.getNotReachableInterfaces(networksWithinSubnet,
          broadcastResultSet);

      /*
       * notReachableNetworks contains the list of NetworkInfo
       * for those nic's to which the packet was never received.
       * Each of them is reported against every network in the subnet.
       */
      if(broadcastResultSet.allSuccess()){
          if(notReachableNetworks.size() == 0) {
              Trace.out("Reachability of broadcast packetets via all the IPs " +
                  " from all the nodes passed.");
              bFailedAllover = false;
          }
          else {
              // The subnet counts as failed everywhere only when every network in it was
              // unreachable. With 3 networks and 1 unreachable, bFailedAllover becomes false and
              // message 11353 is not printed, but retVal is still false.
              if (notReachableNetworks.size() != networksWithinSubnet.size())
                  bFailedAllover = false;

              for(NetworkInfo notReachnetwork: notReachableNetworks){
                  String node2 = notReachnetwork.getNodeName();
                  String if2 = notReachnetwork.getIPAsString();
                  for(NetworkInfo networkToBeChecked: networksWithinSubnet){
                      String node1 = networkToBeChecked.getNodeName();
                      String if1 = networkToBeChecked.getIPAsString();

                      VerificationUtil.traceAndLogError("No response for broadcast packets sent from ("+
                              if1 + "," + node1 +") to (" + 
                              if2 + "," + node2 + ")");

                      // 11352:Broadcast communication test available between "{0}" on node "{1}" and "{2}" on node "{3}"  at address "{4}" failed
                      String errMsg = s_gMsgBundle.getMessage("11352", true, new String[] { if1, node1,
                      		if2, node2, bcAddr });
                      ErrorDescription errDesc = new ErrorDescription(errMsg);
                      bcRsltSet.addErrorDescription(node2, errDesc);
                      if(!badNodes.contains(node2)) {
                          badNodes.add(node2);
                      }
                      retVal = false;
                  }
              }
          }
      } else{
          // broadcast packet could not be received on any node from this
          // 11353:Broadcast communication test unavailable for subnet "{0}" at address "{1}"
          String errMsg = s_gMsgBundle.getMessage("11353", true,  new String[]{subnet.getSubnet(), bcAddr});
          bcRsltSet.addErrorDescription(broadcastResultSet.getFailureNodes(),
                  new ErrorDescription(errMsg));
          bcRsltSet.addResultSetData(broadcastResultSet);
          retVal = false;
      }
      if (retVal) {
          // 11354:Subnet "{0}" with broadcast address "{1}" passed broadcast communication.
          String msg = s_gMsgBundle.getMessage("11354", false,  new String[]{subnet.getSubnet(), bcAddr});
          ReportUtil.sureprintln(msg);
          ReportUtil.sureblankln();
      } else if(bFailedAllover) {
          // 11353:Broadcast communication test unavailable for subnet "{0}" at address "{1}"
          String msg = s_gMsgBundle.getMessage("11353", false,  new String[]{subnet.getSubnet(), bcAddr});
          ReportUtil.sureprintln(msg);
          ReportUtil.sureblankln();
      }


      ResultSet rs = new ResultSet();
      Trace.out("stoping bcServer");
      bcServer.stopServer(rs);
      if (rs.anyFailure()) {
          Trace.out("Failed to stop the broadcast server");
          bcRsltSet.addResultSetData(rs); 
          retVal = false;
      }
      return retVal;

  }



  /**
   * @param resultSet receives the error if no free port is found
   * @param isMulticast 是多播还是广播
   * This method will return a port which will be free on all the nodes in nodelist
   * @return a port number which is free on all nodes in node list, -1 if none
   */
  private int getFreePort(ResultSet resultSet, boolean isMulticast) {
      // find a UDP port from PORTS that is free on all the nodes
      GlobalExecution globalExec = new GlobalExecution();
      NetworkConstants.NetworkProtocol protocol = NetworkConstants.NetworkProtocol.UDP;
      String portNumber = "";
      String errMsg = "";
      ResultSet portRsltSet = new ResultSet(); 

      // Ports are tried in array order, and the first one free on every node in m_nodeList is
      // used. A port busy on even one node is skipped. The same list serves multicast and
      // broadcast.
      for (int port: PORTS) {
          portNumber = Integer.toString(port);
          VerificationUtil.traceAndLog("Checking port " + portNumber + " is available for Multicast/Braodcast");
          portRsltSet = new ResultSet();  
          globalExec.checkPortNumber(m_nodeList, portNumber, protocol, portRsltSet);
          if (portRsltSet.allSuccess()){
              Trace.out("Port " + portNumber + " is free and available on  all the nodes");
              return port;
          }
          else {
              VerificationUtil.traceAndLog("Port " + portNumber + " is not " +
              " available to use on all or some of the nodes");
          }
      }
      // if control comes here, we have not found free port in all the ports specified in the PORTS array ....
      Trace.out("Not found any free port from the PORTS array.");
      // The ports are listed without brackets in the message, for example "8524, 9812, 10718,
      // 12512, 13623, 14826".
      String portNumbers = Arrays.toString(PORTS).replace("[", "").replace("]", "");
      if(isMulticast) {
          errMsg = s_gMsgBundle.getMessage("0337", true, new String[]{protocol.toString(), portNumbers});   
      }
      else {
          errMsg = s_gMsgBundle.getMessage("0338", true, new String[]{protocol.toString(), portNumbers});

      }
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      resultSet.addErrorDescription(errDesc);
      // Running out of ports marks every node in m_nodeList as failed, not just the ones where
      // ports were busy.
      resultSet.addResult(m_nodeList, 3);

      // Callers treat any value below 1 as "no port found".
      return -1;
  }


  public String getDefaultDescription() {
      // Multicast communication test for inter-node communication

      return s_gMsgBundle.getMessage("11131", false);
  }


  public String getTaskID() {
      return "MULTICAST";

  }

  public String getDefaultElementName() {
      // IP multicasting 
      return s_gMsgBundle.getMessage("11130", false);
  }

  /** this class is used to start on multicast servers on all the nodes within a subnet.
   * 
   * 
   */
  private class MulticastServer {
      String m_mcGroup ;
      int m_port ;
      Subnet m_subnet = null;
      int[] m_pids;
      boolean m_isMulticast=true;
      /**
       * Without the flag, the server is a multicast server; the four-argument form with false
       * builds broadcast listeners and senders, and then m_mcGroup holds the broadcast address.
       */
      MulticastServer(String mcGroup, int port, Subnet subnet) {
          m_mcGroup = mcGroup;
          m_port = port;
          m_subnet = subnet;
          m_pids = new int[0];
      }
      MulticastServer(boolean isMulticast, String mcGroup, int port, Subnet subnet) {
          m_mcGroup = mcGroup;
          m_port = port;
          m_subnet = subnet;
          m_pids = new int[0];
          m_isMulticast = isMulticast;
      }

      private void startServer(ResultSet rs) {
          Collection<NetworkInfo> networks = m_subnet.getNetworks();
          MulticastCommand[] mcCmds = new MulticastCommand[networks.size()];
          int i = 0;
          for (NetworkInfo network : networks) {
              if(m_isMulticast) {
              mcCmds[i++] = MulticastCommand.getListnerMulticastCommand(network
                      .getNodeName(), network.getIPAsString(), m_mcGroup,
                      m_port, network.getInterfaceName());
              }
              else {
                  mcCmds[i++] = MulticastCommand.getListnerBroadcastCommand(network
                  .getNodeName(), network.getIPAsString(), m_mcGroup,
                  m_port);
              }
          }
          (new GlobalHandler()).submit(mcCmds, 0, rs);
          // The PIDs are read after submit() returns and stored in network order, so stopServer()
          // can kill each listener on the node it was started on.
          m_pids = new int[mcCmds.length];
          i = 0;
          for (MulticastCommand cmd : mcCmds) {
              m_pids[i++] = cmd.getPid();
          }
      }

      private void stopServer(ResultSet rs) {
          Collection<NetworkInfo> networks = m_subnet.getNetworks();
          MulticastCommand[] mcCmds = new MulticastCommand[networks.size()];
          int i = 0;
          for (NetworkInfo network : networks) {
              // m_pids is read by position, so this loop must walk getNetworks() in the same order
              // startServer() did. It relies on startServer() having filled m_pids with one PID
              // per network; before that, m_pids has length zero.
              mcCmds[i] = MulticastCommand.getKillMulticastCommand(network
                      .getNodeName(), m_pids[i]);
              i++;
          }
          (new GlobalHandler()).submit(mcCmds, 0, rs);
      }

      private Collection<NetworkInfo> getNotReachableInterfaces(List<NetworkInfo> networks, ResultSet rs) {
          List<MulticastCommand> mcCmds = new ArrayList<MulticastCommand> ();
          for (NetworkInfo network : networks) {
              if(m_isMulticast) {
                  mcCmds.add(MulticastCommand.getGroupIpMulticastCommand(network
                          .getNodeName(), network.getIPAsString(), m_mcGroup,
                          m_port, network.getInterfaceName()));
              }
              else {
                  mcCmds.add(MulticastCommand.getGroupIpBroadcastCommand(network
                          .getNodeName(), network.getIPAsString(), m_mcGroup,
                          m_port));
              }
          }
          (new GlobalHandler()).submit(mcCmds.toArray(new MulticastCommand[0]), 0, rs);
          Set<String> reachableIPs = new HashSet<String>();
          // Only the first command's group IP list is read, so the reachable set is whatever the
          // first network in the list reported; every network whose IP is missing from that list
          // counts as not reachable. The list must not be empty here, because get(0) is called
          // without a size check.
          MulticastCommand mcCmd = mcCmds.get(0);
          if (mcCmd != null) {
              reachableIPs.addAll(Arrays.asList(mcCmd.getGroupIps()));
          }
          Collection<NetworkInfo> notReachableNetworks = new Vector<NetworkInfo>();
          for (NetworkInfo network1 : networks) {
              if (!reachableIPs.contains(network1.getIPAsString())) {
                  notReachableNetworks.add(network1);
              }
          }
          return notReachableNetworks;
      }
  }



}
