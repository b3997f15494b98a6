package oracle.ops.verification.framework.engine.task;

import java.net.InetAddress;
import java.net.UnknownHostException;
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
import java.util.Set;
import java.util.Vector;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OIFCFGUtil;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.impl.verification.NetworkInterfaceInfoImpl;
import oracle.cluster.impl.verification.NodeConnectivityResultSetImpl;
import oracle.cluster.impl.verification.SubnetAndInterfaceInfoImpl;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.ConMatrix;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.TCPMatrix;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *
 * This Task class is used to perform node connectivity verification.
 * 
 **/

public class TaskNodeConnectivity extends Task
{
  /**
   * Values for m_taskType: performTask, getTaskID, getDefaultElementName, getDefaultDescription
   * and toString compare against NODECON and take the reachability path or text otherwise.
   */
  public static final int NODECON   = 0; /* node connectivity */
  public static final int NODEREACH = 1; /* node reachability */

  /**
   * Platform line separator, used to join multi-part error texts and to space report output.
   */
  public static final String LSEP  = System.getProperty("line.separator");
  public static final String IPCON_KEY = "IPCON";
  public static final String INFCON_KEY = "INFCON";
  public static final String NODEREACH_KEY = "NODEREACH";
  public static final String LINK_LOCAL_ADDRESS = "169.254.";
  public static final String LINK_LOCAL_ADDRESS_NETMASK1 = "255.255.0.0";
  public static final String LINK_LOCAL_ADDRESS_NETMASK2 = "255.255.128.0";
  public static final String LINK_LOCAL_ADDRESS_NETMASK3 = "255.255.192.0";

  /**
   * Label passed to NetworkDataDiscovery.checkForNetworkExistenceOnAllNodes so its messages name
   * this check.
   */
  private static final String TASK_TYPE = "Node connectivity";
  /**
   * OHAS resource whose enabled state performTask reads on Exadata during upgrades that cross
   * version 18.
   */
  private static final String HAIP_RESOURCE_NAME = "ora.cluster_interconnect.haip";
  /**
   * Compared case-insensitively with NetworkInfo.getHardwareType() by
   * checkForNonInfiniBandInterfaces and performRDSPingCheck.
   */
  public static final String HW_TYPE_INFINIBAND = "32";

  /**
   * Per-node IP list from the command line; performTask requires it to have exactly one entry per
   * node, and toString prints it, but the connectivity checks below do not read it.
   */
  private String[] m_IPAddrList;
  /**
   * Interfaces discovered for m_nodeList, keyed by node name; filled by initializeNetworkDetails
   * and later rebuilt by updateNodeNetworksMapWithOnlyStatusUpNetworks.
   */
  private HashMap<String, Set<NetworkInfo>> m_globalNodeNetworksMap = null;
  /**
   * Subset of the global map that matches m_networksToConsider; when this map holds data, the
   * checks use it (and its subnet map) in place of the global maps.
   */
  private HashMap<String, Set<NetworkInfo>> m_nodeNetworksMapForUserProvidedNetworks = null;
  /**
   * Same networks as the user-provided node map, regrouped by subnet string; the ping, TCP, MTU
   * and mask checks walk this view.
   */
  private HashMap<String, Set<NetworkInfo>> m_subnetNetworksMapForUserProvidedNetworks = null;
  /**
   * Global networks regrouped by subnet; set by initializeNetworkDetails only when no networks to
   * consider exist, and recomputed after the status pruning.
   */
  private HashMap<String, Set<NetworkInfo>> m_globalSubnetNetworksMap = null;
  /**
   * Networks the caller or cluster configuration asked to check; null or empty means every
   * discovered network is considered.
   */
  private Set<NetworkInfo> m_networksToConsider  = null;
  private int    m_taskType   = NODECON;
  private String m_srcNode    = null;
  /**
   * One VerifyNetwork reused by the ping, TCP and RDS connectivity calls of this instance.
   */
  private VerifyNetwork m_vfyNet = new VerifyNetwork();
  /**
   * Recreated at the start of each performTask; getNodeConnAPIData fills it only when the task
   * runs in API mode.
   */
  private NodeConnectivityResultSetImpl m_nodeConResSetImpl;
  /**
   * Lazy cache of node -> IPMP group -> interface names, reset to null by each performTask and
   * built on first use by getInterfacesParticipatingInIPMPGroup.
   */
  private Hashtable<String, HashMap<String, List<String>>> m_nodeWiseIPMPGroupsWithParticipatingNICList;
  /**
   * Set to true by setNetworksToConsider when a considered network has an interface name or a
   * subnet; getSpecifiedSubnetList, performMTUConsistencyCheck and performPing6SuidCheck choose
   * their paths from them.
   */
  private boolean m_interfaceProvidedByUser = false, m_subnetProvidedByUser = false;

  /**
     * Constructor to be invoked by VerifyTaskFactory.  Ensure that m_nodeList is initialized 
     * after calling this Constructor using TaskNodeConnectivity.setNodeList() method.
     */
     public TaskNodeConnectivity(VerificationTaskContext ctx)  {
        super(ctx);
     }

     /**
      * Reads the executable arguments and the global verification context, and sets the node list,
      * networks, IP list or source node that performTask will use, depending on the verification
      * type.
      */
     @Override
     protected void init()
     {
        ExecutableInfo execInfo = m_ctx.getExecInfo();

        // Only the TYPE argument is recognised; a TYPE value other than NODECON or NODEREACH
        // leaves m_taskType at its current value, and other argument names are just traced.
        for( ExecutableArgument arg : execInfo.getExecutableArgs() )
        {
           String argName = arg.getArgName();
           String argVal = arg.getArgVal(true);

           if( "TYPE".equals( argName ) )
           {
              if( argVal.equalsIgnoreCase( "NODECON" ) )
              {
                 m_taskType = NODECON;
              }
              else if( argVal.equalsIgnoreCase( "NODEREACH" ) )
              {
                 m_taskType = NODEREACH;
              }
           }
           else
           {
              Trace.out( "unknown argument. name="+argName+". value="+argVal );
           }
        }

        VerificationType vType = m_globalContext.getVerificationType();
        //need to work on setting the node list particularly for nodeadd context ..
        ParamPreReqNodeAddDel paramNodeAddDel = null;
        
        switch( vType )
        { 
        
          // For node addition, checks must cover the nodes being added, so the node list is
          // replaced with the valid new cluster nodes from the node add/delete parameters when
          // those parameters exist.
          case PREREQ_NODE_ADD:
          case PREREQ_RACNODE_ADD:
          case POSTREQ_NODE_ADD:
            paramNodeAddDel = (ParamPreReqNodeAddDel) m_globalContext.getParamPrereq();
            if( paramNodeAddDel != null )
            {
              setNodeList(paramNodeAddDel.getValidNewClusterNodes());
            }
             break;
           case PREREQ_FARM_HEALTH:
           // Without INTERCONNECT_LIST nothing is configured here; isTaskApplicable rejects the
           // task in that case and initializeNetworkDetails returns early.
           if(!VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST)))
           {
              return;
           }
           break;
           // Command-line inputs are taken in order of precedence: a network list, then an IP
           // list, then interface names. For example, if both an IP list and interfaces are given,
           // only the IP list is stored.
           case COMPONENT_NODE_CONNECTIVITY:
              String[] interfaceList  = null, ipAddrList = null;
              String netArg2 = null;
              interfaceList = m_globalContext.getParamManager().getMultiPartArgVal(CVUVariables.getValue(CVUVariableConstants.INTERFACE_LIST));
              ipAddrList = m_globalContext.getParamManager().getMultiPartArgVal(CVUVariables.getValue(CVUVariableConstants.IP_LIST));
              netArg2 = CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST);
              // With NETWORK_LIST set, nothing is stored here; initializeNetworkDetails reads the
              // cluster networks in CLI mode when this variable is present.
              if(netArg2 != null)
              {
                Trace.out("Using the Network information provided as part of the command line input");
                break;
              }
              if( ipAddrList != null )
              {
                 // performTask fails the task when this list's length differs from the node count.
                 setIPAddrList(ipAddrList);
                 break;
              }
              if(interfaceList != null)
              {
                Trace.out("user has specified interfaces " + interfaceList) ;
                // Interface names become NetworkInfo entries and are merged through the Set
                // overload, which also sets m_interfaceProvidedByUser.
                setNetworksToConsider(NetworkUtility.createClusterNetworksBasedOnNetworkNames(interfaceList));
                break;
              }
               Trace.out("Networks not provided hence all networks will be considered");
              break;
           case COMPONENT_NODE_REACHABILITY:
              // A null source node makes performTask measure reachability from the local node
              // instead.
              String sourceNode = CVUVariables.getValue(CVUVariableConstants.SOURCE_NODE);
              setSourceNode(sourceNode);
              break;
           default:
              break;
             
        }
   }
     
   /**
     * Checks whether to add themselves to taskList. Need to overwrite this method in
     * the concrete task classes, if they need to have a condition to decide on adding to the
     * taskList as well.
     */
   @Override
   protected boolean isTaskApplicable() throws VerificationException
   {
      // Decides whether the task joins the task list; a skip request wins over every
      // verification-type rule below.
      if (VerificationUtil.skipTask(this))
      {
         VerificationUtil.traceAndLog("This task " + getDefaultTaskID() + " is requested to be skipped and hence not added to the taskList");
        return false;
      }

      VerificationType vType = m_globalContext.getVerificationType();
      switch (vType) {
          // After node addition the check is added only when the cluster network configuration can
          // be read and is non-empty; a CVUException is treated as "not applicable" rather than as
          // a failure.
          case POSTREQ_NODE_ADD:
              ResultSet networksResultSet = new ResultSet();
              Set<NetworkInfo> networksSet;
              try {
                  networksSet = NetworkUtility.getNetworkInfo(networksResultSet);
                  if (NetworkUtility.isNetworksSetGood(networksSet)) {
                      Trace.out("Adding Node connectivity for post node add scenario");
                      return true;
                  } else {
                      Trace.out("Failed to get the network configuration, NOT Adding Node connectivity for post node add scenario");
                      return false;
                  }
              } catch (CVUException cvuException) {
                  Trace.out("Failed to get the network configuration, NOT Adding Node connectivity for post node add scenario");
                  return false;
              }
          case PREREQ_FARM_HEALTH:
              // Farm health needs INTERCONNECT_LIST; when it is absent, message 11755 names the
              // variable and the install config file, and the task is left out.
              if (!VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST))) {
                  ReportUtil.printError(s_gMsgBundle.getMessage(
                          "11755", true, new String[]{CVUVariableConstants.INTERCONNECT_LIST.toString(),
                              m_globalContext.getParamManager().getInstallConfigFile()}));
                  Trace.out("INTERCONNECT_LIST variable not defined, Hence this task is not applicable");
                  return false;
              }
              return true;
          case PREREQ_CRS_INST:
               //skip this task in case of crs software only install
               if(m_globalContext.isCRSSoftwareOnlyInstall())
               {
                  Trace.out("Skipping node connectivity as this is a software only install.");
                  return false;
               }
              break;
          default:
              break;
      }
      return true;
   }

    /**
    * Constructor to create TaskNodeConnectivity object.
    *
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    */
    public TaskNodeConnectivity()  {
          // The convenience constructors all delegate to the two super constructors, passing 1 as
          // actionOnCompletion when none is given and null for absent node lists or parent tasks.
          this(null, 1);
    }
     

 /**
    * Constructor
    *
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    * 
    * @param    mptask - Parent task handler if any
    */
   public TaskNodeConnectivity(MultiTaskHandler mptask)
   {
      this(mptask, 1);
   }

     /**
    * Constructor
    *
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    * 
    * @param     mptask    - Parent task handler if any
    * @param  actionOnCompletion  - The 'action to be performed on completion of this task'.
    */
   public TaskNodeConnectivity(
         MultiTaskHandler mptask, 
         int actionOnCompletion)
   {
      super(mptask, actionOnCompletion);
   }

   /**
    * Constructor
    * 
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    * 
    * @param    nodeList - List of nodes for which this operation 
    *                      needs to be performed.
    */
   public TaskNodeConnectivity(String[] nodeList)
   {
      this(nodeList, null, 1);
   }   

    /**
    * Constructor
    *
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    * 
    * @param    nodeList - List of nodes for which this operation 
    *                      needs to be performed.
    * @param    mptask - Parent task handler if any
    */
   public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler mptask)
   {
      this(nodeList, mptask, 1);
   }

   /**
    * Constructor
    *
    * It is caller's responsibility to set the Class field values either by
    *  using the right constructor or by using the set methods explicitly.
    * 
    * @param    nodeList - List of nodes for which this operation 
    *                      needs to be performed.
    * @param    mptask - Parent task handler if any
    * @param    actionOnCompletion  - The 'action to be performed on completion of this task'.
    */
   public TaskNodeConnectivity(String[] nodeList, MultiTaskHandler mptask, int actionOnCompletion)
   {
      super(nodeList, mptask, actionOnCompletion);
   }

   /**
    * Merges a set of networks into m_networksToConsider: IPv6 subnets are expanded first, IPv6
    * link-local and loopback entries are dropped in the test environment, and the two "provided by
    * user" flags are raised from the merged result. A set that fails isNetworksSetGood changes
    * nothing.
    */
   public void setNetworksToConsider(Set<NetworkInfo> networksToConsider)
   {
        for(NetworkInfo nInfo: networksToConsider)
        {
            Trace.out("nInfo " + nInfo.getInterfaceName());
        }
        
        if( NetworkUtility.isNetworksSetGood(networksToConsider) )
        {
            Trace.out("user has provided networks");
            VerificationUtil.logNetworkInterfaces(networksToConsider);
            ResultSet networksResultSet = new ResultSet();
            // Expansion happens before the merge, so later subnet comparisons see the expanded
            // IPv6 subnet strings.
            networksToConsider = NetworkUtility.expandSubnetIPv6Addresses(networksToConsider);
            if( VerificationUtil.isCVUTestEnv() )
            {
                networksToConsider = NetworkUtility.skipIPv6LinkLocalAndLoopbackAddresses(networksToConsider);
            }

            // First call stores the set itself; later calls add into the existing set, so networks
            // from several sources (command line, cluster configuration) accumulate.
            if( !NetworkUtility.isNetworksSetGood(m_networksToConsider) )
            {
              m_networksToConsider = networksToConsider;
            }
            else
            {
              m_networksToConsider.addAll(networksToConsider);
            }
           Trace.out("user has provided following networks");
           VerificationUtil.logNetworkInterfaces(m_networksToConsider);

           // The flags are raised from the whole merged set and are not lowered here, so one named
           // interface anywhere in it makes m_interfaceProvidedByUser true.
           for (NetworkInfo network: m_networksToConsider)
           {
             if(VerificationUtil.isStringGood(network.getInterfaceName()))
             {
               m_interfaceProvidedByUser = true;
             }
             if(VerificationUtil.isStringGood(network.getSubnetAsString()))
             {
               m_subnetProvidedByUser = true;
             }
           }
        }
    }


    /**
      * Construct a list of NetworkInfo objects based on the user input. 
      *
      * @param networks : either contains subnets or interface names based on the following boolean parameter
      * @param areSubnets : if True user has provided subnets on the command line, False otherwise
      * @return True if the networksToConsider set is successfully populated.
      */
    public boolean setNetworksToConsider(List<String> networks, boolean areSubnets)
    {
        if( networks == null || networks.isEmpty() )
        {
            return false;
        }

        Set<NetworkInfo> networksToConsider = new HashSet<NetworkInfo>();

        for( String name: networks )
        {
            NetworkInfo network = new NetworkInfo();
            if( areSubnets )
            {
              network.setInterfaceName("");
              network.setSubnet(name);
              // Raised directly here, because an empty interface name means the Set overload will
              // not raise m_interfaceProvidedByUser for these entries.
              m_subnetProvidedByUser = true;
            }
            else
            {
              network.setInterfaceName(name);
            }
            networksToConsider.add(network);
        }
        // The field is assigned first, so the Set overload takes its merge branch and adds the
        // result of its IPv6 expansion into this same set before setting the flags.
        m_networksToConsider = networksToConsider;
        setNetworksToConsider(m_networksToConsider);
     
        return true;
    }

    /**
    * Initialize subnet information for the nodelist.
    */
    public boolean initializeNetworkDetails()
    {
       // Discovers the networks for m_nodeList and fills the shared maps. Returns false after
       // recording errors when discovery fails, when cluster networks cannot be read, or when the
       // selected node map ends up empty; performTask stops the connectivity checks on false.
       boolean retVal = true;
       ResultSet networksResultSet = new ResultSet();

       // Drops the maps from a previous run; m_networksToConsider is not cleared, so networks set
       // before the run survive re-initialisation.
       clean();
       HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
       VerificationType vType = m_globalContext.getVerificationType();
       Trace.out("Setting the network details required for the task. Verification Type is: "+ vType);
       Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();

       switch( vType )
       {
          case PREREQ_FARM_HEALTH:
          // Farm health without an interconnect list has nothing to verify, so it reports success
          // without discovery.
          if(!VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST)))
          {
              return true;
          }
          
          //need to work on setting the node list particularly for nodeadd context ..
          case PREREQ_NODE_ADD:
          // Node-add types replace the node list before discovery so that the new nodes are the
          // ones probed.
          case PREREQ_RACNODE_ADD:
          case POSTREQ_NODE_ADD:
            ParamPreReqNodeAddDel paramNodeAddDel = null;
            paramNodeAddDel = (ParamPreReqNodeAddDel) m_globalContext.getParamPrereq();
            if( paramNodeAddDel != null )
            {
              setNodeList(paramNodeAddDel.getValidNewClusterNodes());
            }
          default:
             break;
          
       }

       // Discovery results and errors go into the local networksResultSet, and are copied into
       // m_resultSet only when discovery fails.
       m_globalNodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet );

       if( !NetworkUtility.isNetworksMapGood(m_globalNodeNetworksMap) )
       {
          Trace.out("Could not discover the network details successfully during node connectivity checks");
          NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
          return false;
       }
         // Cluster networks are read when CRS is configured, when an interconnect list is defined,
         // or in CLI mode with NETWORK_LIST; otherwise clusterNetworks stays empty and all
         // discovered networks are used.
         if (VerificationUtil.isCRSConfigured() || VerificationUtil.isInterconnectListDefined() ||  
                 (VerificationUtil.isCLIMode()  && CVUVariables.getValue(CVUVariableConstants.NETWORK_LIST) != null))
         {
          try
          {
             networksResultSet = new ResultSet();
             clusterNetworks = NetworkUtility.getNetworkInfo(networksResultSet);
             // An empty cluster network set is fatal only when the lookup also reported a failure;
             // empty with no failure simply falls through to checking all networks.
             if( !NetworkUtility.isNetworksSetGood(clusterNetworks) && networksResultSet.anyFailure() )
             {
                Trace.out("Could not get the cluster network details successfully during node connectivity checks");
                NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
                return false;
             }
          }
          catch(CVUException cvuEx)
          {
             // The exception text becomes both the printed error and the error description, and
             // all nodes get status 2.
             String errMsg = cvuEx.getMessage();
             ErrorDescription errDesc = new ErrorDescription(errMsg);
             ReportUtil.printError(errMsg);
             m_resultSet.addResult(m_nodeList, 2);
             m_resultSet.addErrorDescription(errDesc);
             Trace.out("Exception occured while getting network info. msg="+cvuEx.getMessage());
             return false;
          }
         }
            // Cluster networks read above are merged into m_networksToConsider, so the user branch
            // below is taken whenever CRS or the interconnect list supplies networks.
            if( NetworkUtility.isNetworksSetGood(clusterNetworks) )
           {
             Trace.out("Setting user specificed network details for node connectivity");
             setNetworksToConsider(clusterNetworks);
           }
       
       if( NetworkUtility.isNetworksSetGood(m_networksToConsider) )
       {
             Trace.out("user provided networks");
             VerificationUtil.logNetworkInterfaces(m_networksToConsider);
             // Keeps only the discovered networks that match the networks to consider on the given
             // nodes, then groups them by subnet; the global subnet map is not computed on this
             // path.
             m_nodeNetworksMapForUserProvidedNetworks = NetworkDataDiscovery.getMatchingNodeNetworksMapOnNodes(m_globalNodeNetworksMap,
                                                                                       m_networksToConsider, m_nodeList);
             nodeNetworksMap =  m_nodeNetworksMapForUserProvidedNetworks;

             m_subnetNetworksMapForUserProvidedNetworks = NetworkDataDiscovery.getSubnetNetworksMap(m_nodeNetworksMapForUserProvidedNetworks, networksResultSet);
             
       }
       else
       { 
             Trace.out("no user provided networks");         
             // With no networks to consider, the global map itself is the working map and its
             // subnet grouping is stored for later checks.
             nodeNetworksMap = m_globalNodeNetworksMap;
             m_globalSubnetNetworksMap = NetworkDataDiscovery.getSubnetNetworksMap(nodeNetworksMap, networksResultSet);
       }

       // An empty working map means no usable interface was found; the error wording depends on
       // whether specific networks were asked for.
       if( !NetworkUtility.isNetworksMapGood(nodeNetworksMap) )
       {
          if( !NetworkUtility.isNetworksSetGood(m_networksToConsider) )
          {
             Trace.out("Could not find valid interfaces on one or more nodes during node connectivity checks");
             ErrorDescription errDesc = new ErrorDescription();
             // With no networks to consider, message 6011 names every node and the nodes get
             // status 2.
             errDesc = new ErrorDescription(s_msgBundle.getMessage("6011", false,
                                                         new String[]{ VerificationUtil.strArr2List( m_nodeList )}));

             m_resultSet.addResult(m_nodeList, 2);
             m_resultSet.addErrorDescription(errDesc);
             ReportUtil.printError(errDesc.getErrorMessage());
             retVal = false;
          }
          else
          {
           // Collects the requested interface names and subnets to name them in the error; blank
           // names are skipped.
           Set<String> interfaceNames =  new HashSet<String>();
           Set<String> subnetIds = new HashSet<String>();
           for (String networkName: NetworkDataDiscovery.getClusterNetworkNames(m_networksToConsider))
           {
                 if(VerificationUtil.isStringGood(networkName))
                 {
                  interfaceNames.add(networkName);
                 }
           }
           if(interfaceNames.isEmpty())
           {
             // When only subnets were requested there is no interface name to show, so the text
             // "ALL" stands in the message.
             interfaceNames.add("ALL");
           }
           for (String subnet: NetworkDataDiscovery.getClusterNetworkSubnets(m_networksToConsider))
           {
             if(VerificationUtil.isStringGood(subnet))
             {
               subnetIds.add(subnet);
             }
           }
          String errorMessage = "";
          if(subnetIds.isEmpty())
          {
             errorMessage = s_gMsgBundle.getMessage("11049", true,new String[]{ VerificationUtil.strList2List(new ArrayList(interfaceNames)),
                                                 VerificationUtil.strArr2List(m_nodeList)});
          }
          else
          {
             errorMessage = s_gMsgBundle.getMessage("11081", true,new String[]{ VerificationUtil.strList2List(new ArrayList(interfaceNames)),
                                                 VerificationUtil.strList2List(new ArrayList(subnetIds)), VerificationUtil.strArr2List(m_nodeList)});
          }

          // The message is attached to the node list in the local result set, which is then
          // reported into m_resultSet; status 3 is set on top.
          ResultSet.updateResultSetWithErrorDescription(errorMessage, networksResultSet, m_nodeList, true, true);
          NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
          m_resultSet.addResult(m_nodeList, 3);

          retVal = false;
          }
       }

       return retVal;
    }

    /**
     * Collects interfaces whose status is not 22, reports them per node with message 11065 and
     * status 4, and then rebuilds the shared maps through
     * updateNodeNetworksMapWithOnlyStatusUpNetworks whatever the outcome. Because of that rebuild,
     * performTask runs this before the connectivity checks, which then see the rebuilt maps.
     */
    private boolean checkNetworksDetailsWithStatusUp()
    {
        Set<NetworkInfo> matchingNetworks=null;
        boolean retVal = true;

        Set<NetworkInfo> allFailedNetworks = new HashSet<NetworkInfo>();

        Trace.out("Checking for network status started..");

        // Without user-provided networks, every discovered interface on every node in the global
        // map is examined.
        if(!NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
        {
           for(String node : m_globalNodeNetworksMap.keySet())
           {
              for(NetworkInfo globalNetwork: m_globalNodeNetworksMap.get(node))
              {
                 // A network is collected as failed when its status is anything other than 22.
                 if(globalNetwork.getStatus() != 22)
                 {
                     allFailedNetworks.add(globalNetwork);
                 }
              }
           }

        }
        else
        {
          for(NetworkInfo networkToConsider: m_networksToConsider)
          {
              String networkName = networkToConsider.getInterfaceName();
              String subnet = networkToConsider.getSubnetAsString();
              for(String node: m_nodeList)
              {

                    // With user-provided networks, each requested network is looked up on each
                    // node by subnet and interface name, so only requested interfaces are judged.
                    matchingNetworks = NetworkDataDiscovery.getNetworksBySubnetAndName(m_nodeNetworksMapForUserProvidedNetworks,node,subnet,networkName);
                    if(NetworkUtility.isNetworksSetGood(matchingNetworks) )
                    {
                        for(NetworkInfo matchingNetwork: matchingNetworks)
                        {
                            if(matchingNetwork.getStatus() != 22)
                            {
                                allFailedNetworks.add(matchingNetwork);
                            }
                        }
                    }
              }
          }


        }

            if(allFailedNetworks.size() >0)
            {
               HashMap<String, List<String[]>> failedNodeNetworkDetails = new HashMap<String, List<String[]>>();
               // Failed networks are grouped by node; an empty grouping is treated as a pass even
               // though failed networks were found.
               failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(allFailedNetworks);

               if(!failedNodeNetworkDetails.isEmpty())
               {
                  Set<String> failedNodes = failedNodeNetworkDetails.keySet();
                  Trace.out("One or more interfaces on the following nodes have status down " +failedNodes.toArray(new String[0]));
                  for(String node : failedNodeNetworkDetails.keySet())
                  {
                     String failedNetworkNames = VerificationUtil.strArr2List(NetworkUtility.getNetworkNamesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                     String ipAddresses = VerificationUtil.strArr2List(NetworkUtility.getIPAddressesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                     Trace.out("Node " + node + " do not have status UP for the following interfaces " + failedNetworkNames);
                     // One message 11065 per node lists that node's failed interface names.
                     ErrorDescription errorDescription = new ErrorDescription(s_gMsgBundle.getMessage("11065", true, new String[] {failedNetworkNames,  node}));
                      m_resultSet.addErrorDescription(errorDescription);
                  }
                   Trace.out("Checking for network status completed..some interfaces have status down on following nodes: " + VerificationUtil.strArr2List(failedNodeNetworkDetails.keySet().toArray(new String[0])));
                   // Only nodes that have a failed interface get status 4; the other nodes keep
                   // their status.
                   m_resultSet.addResult(failedNodes.toArray(new String[0]), 4);
                   retVal = false;
                }
                else
                {
                   Trace.out("Checking for network status completed.  All networks  have status as UP ");
                   retVal = true;
                }
            }
            else
            {
              Trace.out("Checking for network status completed.  All networks  have status as UP ");
              retVal = true;
            }

            // Runs on pass and failure alike, so later checks use the rebuilt maps in both cases.
            updateNodeNetworksMapWithOnlyStatusUpNetworks();
            return retVal;
    }






    /**
     * Stored as given; performTask requires one entry per node in m_nodeList.
     */
    public void setIPAddrList(String[] IPAddrList)
    {
        m_IPAddrList = IPAddrList;
    }

    /**
     * Expected to be NODECON or NODEREACH; performTask does nothing type-specific for any other
     * value.
     */
    public void setTaskType(int type)
    {
       m_taskType = type;
    }

    /**
     * Used by the NODEREACH path; when null, performTask replaces it with the local node name.
     */
    public void setSourceNode(String srcNode)
    {
       m_srcNode = srcNode;
    }
    
    /**
     * Null until performTask has run; holds subnet and interface data only after a run in API
     * mode.
     */
    public NodeConnectivityResultSetImpl getNodeConnectivityResultSetImpl()
    {
      return m_nodeConResSetImpl;  
    }

    /**
     * Resets the node maps and the user subnet map so that initializeNetworkDetails starts from a
     * fresh discovery; m_globalSubnetNetworksMap and m_networksToConsider are kept.
     */
    @Override
    public void clean()
    {
       Trace.out("Clearing cached network details'");
       m_subnetNetworksMapForUserProvidedNetworks = null;
       m_nodeNetworksMapForUserProvidedNetworks=null;
       m_globalNodeNetworksMap = null;
    }

     /**
      * Entry point of the task. It validates the node and IP lists, marks all nodes with status 1,
      * and registers the instance for isVerified. It runs the pre-11.2 rolling-upgrade check when
      * it applies, then the connectivity or reachability path chosen by m_taskType. The returned
      * boolean ANDs the sub-check results, while the final printed verdict follows
      * m_resultSet.anyFailure().
      */
     @Override
     public boolean performTask()
     {
          // Per-run state is reset here so that data from a previous run of the same instance does
          // not leak into this one.
          m_nodeConResSetImpl = new NodeConnectivityResultSetImpl();
          m_nodeWiseIPMPGroupsWithParticipatingNICList = null;

          boolean retVal = true;


          // An empty node list fails on the local node with message 7515, because there is no node
          // to attach the result to.
          if(m_nodeList == null || m_nodeList.length == 0)
          {
             VerificationUtil.traceAndLog("NULL 'nodelist'");
             m_resultSet.addResult(m_localNode, 2);
             m_resultSet.addErrorDescription(new ErrorDescription("7515", s_msgBundle));
             return false;
          }

          // IP addresses pair with nodes by position, so the lengths must match. For example, 3
          // nodes with 2 IPs fails with message 4079 and status 2 on all nodes.
          if( m_IPAddrList != null && ( m_IPAddrList.length != m_nodeList.length ) )
          {
             Trace.out("Address node mismatch" );
             ReportUtil.printError(s_msgBundle.getMessage("4079",false) + LSEP);
             m_resultSet.addResult(m_nodeList, 2);
             m_resultSet.addErrorDescription(new ErrorDescription("4079", s_msgBundle));
             return false;
          }

          // Nodes start with status 1 and later checks lower the results of the nodes they find at
          // fault.
          m_resultSet.addResult(m_nodeList, 1);

           // Registration happens on each run that passes validation, so a repeated run appends
           // the same instance again.
           m_nodeConnectivityInstances.add(this);

           //need to perform some check during upgrade from pre 11.2 scenario
           if(VerificationUtil.isUpgrade() && isRolling())
           {
              String currentCrsVer = VerificationUtil.getCRSActiveVersion();
              Trace.out("It is a Rolling Upgrade scenario with an active CRS version as " + currentCrsVer);
              // The private IP check runs for rolling upgrades only when the active CRS version is
              // known and older than 11.2; any other version is just traced.
              if(currentCrsVer != null && VerificationUtil.isVersionPre(currentCrsVer, "11.2"))
              {
                 Trace.out("Performing the Private IP and Private subnet check as it is an upgrade from pre 11.2 CRS with version " + currentCrsVer);
                 retVal &= performPrivateIPSubnetCheckForUpgrade();
              }
              else
              {
                 Trace.out("Not performing the Private IP and Private subnet check even though it is an upgrade scenario with rolling upgrade the CRS version " + currentCrsVer + " is found to be post 11.2");
              }
           }

          if(m_taskType == NODECON)
          {
            VerificationUtil.traceAndLog("Performing Node Connectivity verification task... " + LSEP);
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4063", false));
          
            // On Unix the hosts-file check runs as a child task before discovery, and its results
            // are merged into this task's result set.
            NativeSystem nativeSystem = new SystemFactory().CreateSystem();

            if (nativeSystem.isUnixSystem())
            {
              TaskHostsFile taskNHF = new TaskHostsFile(m_nodeList);
              addChildTask(taskNHF);
              taskNHF.perform();
              m_resultSet.uploadResultSet(taskNHF.getResultSet());
            }

            Trace.out("Initializing network details..");
            // Discovery failure ends the connectivity path with status 2 and message 4087;
            // initializeNetworkDetails has already recorded the cause.
            if(!initializeNetworkDetails())
            {
               Trace.out("Setting network details failed");
               m_resultSet.addResult(m_nodeList, 2);
               ReportUtil.printResult(s_msgBundle.getMessage("4087",false));
               return false;
            }
            Trace.out("Initialized network details successfully");
            //Now check that user specified network information exists on ALL nodes
            Trace.out("Check network existence on all nodes" );
            Set<String> validNodeList = new HashSet<String>();
            ResultSet networksResultSet = new ResultSet();
            // With networks to consider, existence is checked against the filtered map for those
            // networks; otherwise against the global map with no filter. Nodes that pass are added
            // to validNodeList.
            if(NetworkUtility.isNetworksSetGood(m_networksToConsider))
            {
               retVal &= NetworkDataDiscovery.checkForNetworkExistenceOnAllNodes(m_nodeNetworksMapForUserProvidedNetworks,m_networksToConsider,m_nodeList,validNodeList, networksResultSet, TASK_TYPE);
            }
            else
            {
               retVal &= NetworkDataDiscovery.checkForNetworkExistenceOnAllNodes(m_globalNodeNetworksMap,null,m_nodeList,validNodeList, networksResultSet, TASK_TYPE);
            }
            m_resultSet.addResultSetData(networksResultSet);
            // When no node has the networks, the task stops here; the existence check has already
            // put its errors into m_resultSet.
            if(validNodeList == null || validNodeList.isEmpty())
            {
                ReportUtil.printResult(s_msgBundle.getMessage("4087",false));
                return false;
            }
            else
            {
               Trace.out("Proceeding with the valid node list : " + validNodeList + " to perform the network checks");
               // From here on m_nodeList holds only the valid nodes, in HashSet order, so every
               // later check and report covers that reduced list.
               m_nodeList= validNodeList.toArray(new String[0]);
            }
            //Now check the status of network information
            VerificationUtil.traceAndLog("Check Network details status UP");
            // Runs before the other network checks because it rebuilds the shared maps to the
            // networks it keeps.
            retVal&= checkNetworksDetailsWithStatusUp();

            //check the status of link-local addresses
           if (VerificationUtil.isHAIPSupported() && 
                !VerificationUtil.isCRSConfigured() && 
                 !NetworkUtility.isPureIPv6Env(m_nodeNetworksMapForUserProvidedNetworks))
            {
              // Link-local addresses are checked only when HAIP is supported, CRS is not yet
              // configured and the selected networks are not pure IPv6.
              VerificationUtil.traceAndLog("Performing link-local address check on the interfaces..");
              retVal &= checkForLinkLocalAddresses();
            }
            
            //check for Monitor mode only for non CVU-TEST environment
            if (VerificationUtil.getCurrentOS().equalsIgnoreCase("AIX") && !VerificationUtil.isCVUTestEnv() && VerificationUtil.isInterconnectListDefined())
            {
              // The AIX check runs outside the test environment and only when an interconnect list
              // is defined; the trace reports the combined retVal so far, not this check alone.
              VerificationUtil.traceAndLog("Performing Monitor option check for AIX interfaces..");
              retVal &= checkForMonitorOptionInPrivateInterfaces();
              VerificationUtil.traceAndLog("Monitor option check " + (retVal ? "passed" : "failed"));
            }
            // Exadata-only checks: private interface hardware type (with an interconnect list),
            // the ping6 setuid bit, and the HAIP resource state during upgrade.
            if (VerificationUtil.isExadataSystem())
            {
             if(VerificationUtil.isInterconnectListDefined())
              {
                VerificationUtil.traceAndLog(LSEP +"Performing non-infiniband check on the exadata interfaces..");
                retVal &= checkForNonInfiniBandInterfaces();
              }
            
              VerificationUtil.traceAndLog("Performing ping6 check");
              retVal &= performPing6SuidCheck();
              String destVersion = CVUVariables.getValue(CVUVariableConstants.DEST_VERSION);
              // Without DEST_VERSION, the version of the running tool is used as the upgrade
              // destination.
              if(!VerificationUtil.isStringGood(destVersion))
              {
                destVersion = Version.getCurrentVersion().toString4();
              }
              String crsActiveVer = VerificationUtil.getCRSActiveVersion();
              // The HAIP check runs for upgrades where the active CRS version is before 18 per
              // isVersionPre and the destination is after 18 per isVersionPost.
              if(m_globalContext.isUpgrade() && crsActiveVer != null && VerificationUtil.isVersionPre(crsActiveVer, "18") && VerificationUtil.isVersionPost(destVersion, "18"))
              {
                ResultSet haipResultSet = new ResultSet();
                List<String> haipEnabledNodes = new ArrayList<String>();
                HashMap<String, Boolean> resourceEnabledMap = ClusterwareUtil.getOHASResourceEnabledStatus(m_nodeList, HAIP_RESOURCE_NAME, haipResultSet);
                m_resultSet.addResultSetData(haipResultSet);
                // Only nodes where the resource query succeeded are inspected; nodes where it
                // failed were already reported through haipResultSet.
                for(String node : haipResultSet.getSuccNodes())
                {
                  Boolean haipResEnabled = resourceEnabledMap.get(node);
                  if(haipResEnabled)
                  {
                    haipEnabledNodes.add(node);
                  }  
                }
                // Any node with the resource enabled fails the task at FATAL severity with message
                // 11068 and status 3 on those nodes.
                if(haipEnabledNodes.size() > 0)
                {
                  Trace.out("Found haip resource is enabled in the node " + haipEnabledNodes);
                  String errMsg = s_gMsgBundle.getMessage("11068", true,new String[] {VerificationUtil.strList2List(haipEnabledNodes)});
                  m_resultSet.addErrorDescription(haipEnabledNodes, new ErrorDescription(errMsg));
                  m_resultSet.addResult(haipEnabledNodes, 3);
                  setSeverity(SeverityType.FATAL);
                  retVal = false;
                }
                else if(haipResultSet.anyFailure())
                {
                  // No node was found enabled, but some queries failed, so the check counts as
                  // failed without a message of its own.
                  Trace.out("Found some failures while checking HAIP enabled status on the cluster nodes");
                  retVal &= false; 
                }
                else
                {
                  Trace.out("haip resource is not enabled on any of the cluster nodes");
                }
              }
            }
            // When user-provided networks matched something, each requested interface is checked;
            // otherwise every discovered subnet is tested by verifyNodeConnectivity.
            if( NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks) )
            {
              retVal &= verifyInterfaceConnectivity();
            }
            else
            {
              Trace.out("No cluster networks provided.  Hence considering all networks across the nodes");
              retVal &= verifyNodeConnectivity();

            }

            // Comparing subnet masks needs at least two nodes, so a single-node list skips it.
            if(m_nodeList.length > 1)
            {
             retVal &= performSubnetMaskConsistencyCheck();
            }
            
            if(VerificationUtil.isCRSConfigured() || VerificationUtil.isInterconnectListDefined())
            {
               // Overlap is checked when CRS is configured or an interconnect list is defined.
               retVal &= performSubnetOverlapCheck();
            }

            retVal &= checkForSameIPOrMACAddressOnMultipleNICS();

            ReportUtil.sureblankln();

            // The summary line follows the accumulated result set, so a check that returned false
            // without recording a failure still yields message 4086.
            if (!m_resultSet.anyFailure())
            {
               ReportUtil.printResult(s_msgBundle.getMessage("4086",false));
            }
            else
            {
               ReportUtil.printResult(s_msgBundle.getMessage("4087",false));
            }
          }
          else if(m_taskType == NODEREACH)
          {
             // Reachability path: one boolean and one error text per node, filled by VerifyNetwork
             // and indexed like m_nodeList.
             NetworkException ne = null;

             VerificationUtil.traceAndLog("_nw_:Performing Node Reachability verification task... " + LSEP);
             ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4078",false));

             boolean[] nodeConArray = new boolean[m_nodeList.length];
             String[] nodeErrorArray = new String[m_nodeList.length];
             VerifyNetwork vfyNet = new VerifyNetwork();

             if(m_srcNode != null)
             {  
                // Reachability from a remote source node needs user equivalence on it; without it,
                // all nodes fail with message 4083 naming the source.
                if(!VerificationUtil.isUserEquivalenceOnNode(m_srcNode, true))
                {
                  Trace.out("Node Reach Equivalence check failed from source node."+LSEP);
                  m_resultSet.addResult(m_nodeList, 2);
                   m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(s_msgBundle.getMessage("4083", true,
                                                                                          new String[]{m_srcNode})));
                  return false;
                }
                Trace.out("Performing Node Reachability from source node..." + LSEP);
                // With a source node given, the call is not inside the try, so ne stays null on
                // this branch.
                retVal = vfyNet.checkReachFromSrcNode
                                (m_nodeList, nodeConArray, m_srcNode, nodeErrorArray);
             }
             else
             {
                try
                {
                   // The local node's name is stored as the source so that the messages and the
                   // report name it.
                   m_srcNode = VerificationUtil.getNodeName(m_localNode);

                   Trace.out("Performing Node Reachability from local node..."+LSEP);
                   retVal = vfyNet.checkReachFromLocalNode(m_nodeList, nodeConArray, nodeErrorArray);
                }
                catch(NetworkException caughtException)
                {
                   ne = caughtException;
                }
             }

             // A NetworkException fails every node with its message, and no per-node report is
             // printed.
             if(ne != null)
             {
                ReportUtil.sureprintln(ne.getMessage());
                Trace.out("NETWORK EXCEPTION: " + ne.getMessage() );
                m_resultSet.addErrorDescription(new ErrorDescription(ne.getMessage()));
                m_resultSet.addResult(m_nodeList, 2);
                return false;
             }

             // nodeConArray[i] decides node i: status 1 when reachable, otherwise status 2 with
             // message 4083 followed by that node's error text.
             for(int i=0; i < m_nodeList.length; i++)
             {
                String node = m_nodeList[i];

                if(nodeConArray[i])
                {
                   m_resultSet.addResult(node, 1);
                }
                else
                {
                   Trace.out("Node " + m_nodeList[i] + " is not reachable");
                   ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("4083", true,
                                                                   new String[]{m_srcNode}) + LSEP + nodeErrorArray[i]);
                   m_resultSet.addResult(node, 2);
                   m_resultSet.getResult(node).addErrorDescription(errDesc);
                }
             }
             // The report uses the overall boolean from VerifyNetwork and the per-node arrays
             // filled above.
             reportNodeReach(m_srcNode, m_nodeList, nodeConArray, nodeErrorArray, retVal);
          }

          ReportUtil.sureblankln();
          return retVal;

     }

    public static boolean isVerified(String[] nodeList, Set<NetworkInfo> networks, int type)
    {
      boolean checked = false;
      // No instance has run yet, so nothing counts as verified.
      if(m_nodeConnectivityInstances.isEmpty())
        return checked;

      for(TaskNodeConnectivity tnc:m_nodeConnectivityInstances)
      {
         if(type != tnc.m_taskType)
          continue;
         // Reset per instance; with an empty networks set the inner loop does not run, checked
         // stays false, and the method returns false.
         checked = false;
         for(NetworkInfo ntc:networks)
         {
           checked = tnc.isNetworkConsidered(nodeList, ntc);
           // The first network the instance did not consider rules that instance out, and the
           // search moves to the next instance.
           if(!checked)
            break;
         }
         if(checked)
          return checked;
      }
      return checked;
    }

     /**
      * Shared by all instances of the class; performTask appends to it and isVerified reads it.
      */
     private static List<TaskNodeConnectivity> m_nodeConnectivityInstances = new ArrayList<TaskNodeConnectivity>();

     /**
      * True when this instance's node list contains all of nodeList and one of its networks to
      * consider has the same subnet address as network; a null network list, node list or argument
      * gives false.
      */
     protected boolean isNetworkConsidered(String[] nodeList, NetworkInfo network)
     {
        boolean subChecked = false;
        InetAddress subNet = network.getSubnet();
        if( m_networksToConsider == null || m_nodeList==null || nodeList==null || !Arrays.asList(m_nodeList).containsAll(Arrays.asList(nodeList)))
                return subChecked;
        for(NetworkInfo nw:m_networksToConsider)
        {
          InetAddress nwSubnet = nw.getSubnet();
          // Subnets are compared with InetAddress.equals, so the address family and address bytes
          // must match; entries with no subnet, such as interface-only ones, never match.
          if(nwSubnet != null && subNet != null && subNet.equals(nwSubnet))
          {
             subChecked = true;
             Trace.out("Subnetwork " + subNet.toString() + " is already considered on nodes " + VerificationUtil.strArr2List(nodeList));
             break;

          }
        }
        return subChecked;
     }

     /**
      * Tests connectivity over every subnet of the working maps: reports the interfaces, runs the
      * MTU and packet-size checks, runs ping, TCP and (on Exadata) RDS matrices, and then looks
      * for subnets fit for VIPs and for the private interconnect. Returns true only when valid
      * subnets were found and the MTU checks passed.
      */
     private boolean verifyNodeConnectivity()
     {
        boolean retVal;
        // Labelled block so that the early exits can break out with retVal still false and fall
        // through to the single return.
        loop:
        {
          boolean foundVIPOk = false, foundValidSubnets = false, foundPrivate = false, foundPrivateSameName = false;
          Vector<ConMatrix> matrixList = null;
          Collection<TCPMatrix> tcpMatrixList = null;
          Iterator<TCPMatrix> tcpMatrixIter = null;
          Iterator<ConMatrix> rdsMatrixIter = null;
          // The node count is passed as the threshold to getVIPOkSubnets and getPrivateOkSubnets,
          // so candidate subnets are judged against the full node list.
          int numOkNodes = m_nodeList.length;
          retVal = false;

          if(Trace.isLevelEnabled(2)) Trace.out( "ENTRY" );

          HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
          HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();

          // The user-provided maps are preferred whenever they hold data, as in the other checks.
          if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
          {
             nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
             subnetNetworksMap = m_subnetNetworksMapForUserProvidedNetworks;
          }
          else
          {
             nodeNetworksMap = m_globalNodeNetworksMap;
             subnetNetworksMap = m_globalSubnetNetworksMap;
          }

          if(nodeNetworksMap == null)
          {
               break loop;
          }

          // An empty map fails every node separately, with message 4087 plus cause 6011 and action
          // 6012 naming that node.
          if(0 == nodeNetworksMap.size())
          {
             for(int i = 0; i < m_nodeList.length; i++)
             {
                String node = m_nodeList[i];

                m_resultSet.addResult(node, 2);

                String errMsg = s_msgBundle.getMessage("4087", false);
                String cause = s_msgBundle.getMessage("6011", false,
                                                new String[]{node});
                String action = s_msgBundle.getMessage("6012", false,
                                                new String[]{node});

                Trace.out("No OK nodes: " + errMsg);
                m_resultSet.getResult(node).addErrorDescription(new ErrorDescription(errMsg, cause, action));
             }

             ReportUtil.printError(s_msgBundle.getMessage("4080", true));
             break loop;
          }

          reportNetworkInfo(nodeNetworksMap);
          ReportUtil.sureblankln();
          
          // The MTU result gates the packet-size test and is ANDed into the final result at the
          // end of the block.
          boolean mtuRetVal = performMTUConsistencyCheck();

          List<Subnet> infinibandSubnetList = null;
          // Subnets come from the subnet map, narrowed to the user's subnets when subnets were
          // provided.
          List<Subnet> subnets = getSpecifiedSubnetList(subnetNetworksMap);

          // Start with the packet size check
          if (mtuRetVal && VerificationUtil.isPlatformLinux())
          {
            // The packet-size test runs on Linux only when the MTUs agree, as a child task whose
            // results are merged here.
            TaskIPPacketSizeCheck ipPacketCheck = new TaskIPPacketSizeCheck(m_nodeList, subnets);
            addChildTask(ipPacketCheck);
            mtuRetVal &= ipPacketCheck.perform();
            m_resultSet.uploadResultSet(ipPacketCheck.getResultSet());
          }

          tcpMatrixList = new Vector<TCPMatrix>();
          Vector<ConMatrix> rdsMatrixList = new Vector<ConMatrix>(subnets.size());
          if(Trace.isLevelEnabled(2)) Trace.out("subnetList size: " + subnets.size() );
          if(m_isAPImode)
          {
              // In API mode, the subnet and interface data is also copied into
              // m_nodeConResSetImpl.
              getNodeConnAPIData(subnets);
          }

          try
          {
                matrixList = new Vector<ConMatrix>(subnets.size());
                ResultSet subnetConnectivityResultSet = new ResultSet();
                // Ping matrices are appended to matrixList in the order of subnets; the loops
                // below depend on that order when they pair matrices with subnets by index.
                foundValidSubnets = m_vfyNet.checkSubnetConnectivity(subnets, matrixList, subnetConnectivityResultSet, false);
                // Problems found by the subnet ping are merged in, and the overall status is set
                // to 4, without ending the checks.
                if (!foundValidSubnets || subnetConnectivityResultSet.anyWarning() || subnetConnectivityResultSet.anyFailure())
                {
                  VerificationUtil.traceAndLog("Failures found during subnets connectivity check");
                  m_resultSet.addResultSetData(subnetConnectivityResultSet);
                  m_resultSet.setStatus(4);
                }

                // TCP connectivity is not tested in BM HA, VM HA or ExaCloud environments;
                // tcpMatrixList then stays an empty Vector, and the loops below treat TCP as
                // passed.
                if (!m_globalContext.isBMHAEnv() && !m_globalContext.isVMHAEnv() && !m_globalContext.isExaCloudEnv())
                {
                  tcpMatrixList = m_vfyNet.checkSubnetTCPConnectivity(subnets);
                }
                if (VerificationUtil.isExadataSystem())
                {
                   // The RDS check returns the InfiniBand subnets it tested; its matrices go into
                   // rdsMatrixList in the same order.
                   infinibandSubnetList = performRDSPingCheck(subnets, rdsMatrixList);
                }
    		  }
          
          catch (NetworkException ne)
          {   
              // A NetworkException fails every node with its message and leaves the labelled block
              // with retVal false.
              Trace.out("NETWORK EXCEPTION: " + ne.getMessage() );
              ReportUtil.printError(ne.getMessage());
              m_resultSet.addResult(m_nodeList, 2);
              m_resultSet.addErrorDescription(new ErrorDescription(ne.getMessage()));
              retVal = false;
              break loop;
          }
            
            tcpMatrixIter = tcpMatrixList.iterator();
            rdsMatrixIter = rdsMatrixList.iterator();

           Iterator<ConMatrix> iter = matrixList.iterator();

           while(iter.hasNext())
           {
             ConMatrix conMatrix = (ConMatrix) iter.next();

             Trace.out("Report ping connectivity for subnet " + conMatrix.getKey());
             // Reports each subnet's ping matrix; reportNodeCon and reportMatrix set per-node
             // statuses as they print.
             reportNodeCon(conMatrix);
           }

           // report the results for TCP connectivity reporting.
           while (tcpMatrixIter.hasNext())
           {
             TCPMatrix tcpMatrix = tcpMatrixIter.next();
             String subnet = tcpMatrix.getSubnet();
             Trace.out("Report TCP connectivity for subnet " + subnet);
             reportTCPCon(subnet, tcpMatrix);
           }

           // Report the RDS ping results for exadata
           if( infinibandSubnetList != null) {
            for(Subnet subnet : infinibandSubnetList)
            {
              ConMatrix rdsMatrix = rdsMatrixIter.next();
              // One RDS matrix is taken for each InfiniBand subnet, in the same order that
              // performRDSPingCheck returned them.
              reportRDSCon(subnet.getSubnet(), rdsMatrix);
            }
           }

          int idx = 0;

          // First pass: for each subnet whose ping matrix has status 1, candidate VIP subnets are
          // reported and their interfaces checked for gateways.
          for (idx=0; (idx<subnets.size()) && (idx < matrixList.size()); idx++)
          {
              Subnet subnet = (Subnet) subnets.get(idx);
              ConMatrix matrix = (ConMatrix) matrixList.get(idx);          
              if(matrix.getStatus() == 1)
              {
                boolean warningIssued = false;
                // A subnet can yield several VIP-ok subnets; finding one is enough to skip warning
                // 4101 at the end.
                Iterator okSubnetIter = subnet.getVIPOkSubnets(numOkNodes).iterator();
                while(okSubnetIter.hasNext())
                {
                   Trace.out("Found VIP Ok");
                   foundVIPOk = true;
                   warningIssued = false;
                   Subnet okSubnet = (Subnet) okSubnetIter.next();

                   reportVIPOkInterfaces(okSubnet);
                   Iterator nodeIter = subnet.getNodes().iterator();

                   while(nodeIter.hasNext())
                   {
                      String node = (String) nodeIter.next();

                      Iterator ifIter = subnet.getNetworksByNode(node).iterator();

                      while(ifIter.hasNext())
                      {
                         NetworkInfo network = (NetworkInfo) ifIter.next();
                         if((network.getSubnetGatewayAsString() == null && network.getDefaultGatewayAsString() == null) ||
                            (network.getSubnetGatewayAsString() != null && network.getDefaultGatewayAsString() != null &&
                             network.getSubnetGatewayAsString().equals("0.0.0.0") &&
                             network.getDefaultGatewayAsString().equals("UNKNOWN")))
                         {
                            String errMsg = s_msgBundle.getMessage( "6019", false,
                                                new String[]{okSubnet.getSubnet()});

                            m_resultSet.addResult(node, 4);
                            m_resultSet.getResult(node).addErrorDescription(new ErrorDescription(errMsg));

                            Trace.out("No Gateway: " + errMsg);
                            ReportUtil.printWarning(errMsg);
                            warningIssued = true;
                            // One warning per VIP-ok subnet is enough, so both the interface loop
                            // and the node loop stop at the first gateway problem.
                            break;
                         }
                      }

                      if(warningIssued)
                         break;
                   }

                }
              }
          }


          // if for a subnet we have success as ping connectivity and tcp connectivity for an IP address, then we check for
          // the private subnet. 
          tcpMatrixIter = tcpMatrixList.iterator();

          // Second pass: private subnets whose interfaces share the same name on all nodes are
          // looked for first, requiring both the ping status 1 and TCP success.
          for (idx=0; (idx<subnets.size()) && (idx < matrixList.size()); idx++)
          {
             Subnet subnet = (Subnet) subnets.get(idx);
             boolean tcpSucess = true;

             // TCP matrices are paired with subnets by position; when there are fewer TCP
             // matrices, as in the skipped-TCP environments, the subnet counts as a TCP success.
             if(tcpMatrixIter.hasNext()) {
                TCPMatrix tcpMatrix = tcpMatrixIter.next();
                tcpSucess = tcpMatrix.isAllSuccess();
             }

             ConMatrix matrix = (ConMatrix) matrixList.get(idx);
            if(matrix.getStatus() == 1 && tcpSucess)
            {
               Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, true).iterator();

               while(okSubnetIter.hasNext())
               {
                  foundPrivateSameName = true;

                  Subnet okSubnet = (Subnet) okSubnetIter.next();
                  reportPrivateOkInterfaces(okSubnet);
               }
            }
         }

         // Only when no same-name private subnet exists is the search repeated without the
         // same-name requirement.
         if(!foundPrivateSameName)
         {
            tcpMatrixIter = tcpMatrixList.iterator();

            for (idx=0; (idx<subnets.size()) && (idx < matrixList.size()); idx++)
            {
               Subnet subnet = (Subnet) subnets.get(idx);
               boolean tcpSucess = true;

               if(tcpMatrixIter.hasNext()) {
                  TCPMatrix tcpMatrix = tcpMatrixIter.next();
                  tcpSucess = tcpMatrix.isAllSuccess();
               }

               ConMatrix matrix= (ConMatrix) matrixList.elementAt(idx);
               if(matrix.getStatus() == 1 && tcpSucess)
               {
     

                  Iterator okSubnetIter = subnet.getPrivateOkSubnets(numOkNodes, false).iterator();

                  while(okSubnetIter.hasNext())
                  {
                     foundPrivate = true;
                     Subnet okSubnet = (Subnet) okSubnetIter.next();
                     reportPrivateOkInterfaces(okSubnet);
                  }
               }
            }
         }

         // Warning 4101 is printed when no subnet was fit for VIPs.
         if(!foundVIPOk)
         {
            ReportUtil.printWarning(s_msgBundle.getMessage("4101",false));
         }

         // Warning 4103 when only differently named private interfaces were found; warning 4102
         // when no private subnet was found at all.
         if(!foundPrivateSameName && foundPrivate)
         {
            ReportUtil.printWarning(s_msgBundle.getMessage("4103",false));
         }
         else if(!foundPrivateSameName)
         {
             ReportUtil.printWarning(s_msgBundle.getMessage("4102",false));
         }

         // The connectivity verdict follows foundValidSubnets; the ping matrices' own failures
         // were recorded by reportNodeCon and reportMatrix.
         retVal = numOkNodes == m_nodeList.length && foundValidSubnets;

         if(retVal)
         {
             m_resultSet.addResult(m_nodeList, 1);
         }
         else if(m_resultSet.getStatus() != 3)
         {
            // On failure, all nodes are marked status 2 unless the result set already holds status
            // 3.
            m_resultSet.addResult(m_nodeList, 2);
         }

         // MTU or packet-size failure fails the method even when connectivity passed.
         retVal &= mtuRetVal;

       }

      return retVal;
     }

     /**
      * Checks connectivity only over the user-provided networks: per-node presence, MTU and subnet
      * existence, then ping (including HAIP addresses when CRS is configured), TCP, RDS on
      * Exadata, and the Linux packet-size test. Returns the AND of connectivity, MTU and subnet
      * existence.
      */
     private boolean verifyInterfaceConnectivity()
     {
        boolean retVal = true;

        Vector<ConMatrix> matrixList;
        Collection<TCPMatrix> tcpMatrixList = null;
        Iterator<TCPMatrix> tcpMatrixIter = null;
        Iterator<ConMatrix> rdsMatrixIter = null;
        List<Subnet> infinibandSubnetList = null;

        if(Trace.isLevelEnabled(2)) Trace.out( "ENTRY" );

        HashMap<String, Set<NetworkInfo>> nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;

        HashMap<String, Set<NetworkInfo>> subnetNetworksMap = m_subnetNetworksMapForUserProvidedNetworks;

        //Logic for removing logical interface syntax
        subnetNetworksMap =  NetworkDataDiscovery.removeLogicalInterfaceSyntax(subnetNetworksMap);

       // With no node entries at all, every node fails with message 4080, and none of the other
       // checks run.
       if(nodeNetworksMap.size() == 0)
       {
             String errMsg = s_msgBundle.getMessage("4080",true);

             m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
             m_resultSet.addResult(m_nodeList, 2);

             ReportUtil.printError(errMsg + LSEP);

             return false;
       }
       // A node without any matching network gets message 6003 and status 2, but the checks still
       // go on for the other nodes.
       for(String node: m_nodeList)
         {
           Set<NetworkInfo> networks = nodeNetworksMap.get(node);
           if(!NetworkUtility.isNetworksSetGood(networks))
           {
             String errMsg = s_msgBundle.getMessage("6003",true, new String[] {node});
             m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
             m_resultSet.addResult(node, 2);
           }

         }

        reportNetworkInfo(nodeNetworksMap);
        ReportUtil.blankln();
        boolean mtuRetVal = performMTUConsistencyCheck();
        // The existence check reads m_networksToConsider and the user node map, and may consult
        // IPMP groups on Solaris.
        boolean subnetRetVal = performSubnetExistanceCheck();
         
        // A fresh list, so HAIP subnets can be added to it and removed again without touching the
        // maps.
        List<Subnet> subnets = getSpecifiedSubnetList(subnetNetworksMap);  
        matrixList = new Vector<ConMatrix>(subnets.size());
        tcpMatrixList = new Vector<TCPMatrix>(subnets.size());
        Vector<ConMatrix> rdsMatrixList = new Vector<ConMatrix>(subnets.size());

        Collection<Subnet> haipSubnets = null;
        
        Trace.out("subnetList size: " + subnets.size() );

        //Create a subnetList for API Mode
        if(m_isAPImode)
        {
         getNodeConnAPIData(subnets);
        }
        
        try
        {
          // With CRS configured, link-local addresses on private interfaces are added to the ping
          // test as extra subnets.
          if(VerificationUtil.isCRSConfigured())
          {
            VerificationUtil.traceAndLog("Check if any HAIP addresses to ping");
            Set<NetworkInfo> haipNetworks = getHaipNetworks();
            if(NetworkUtility.isNetworksSetGood(haipNetworks))
            {
              VerificationUtil.traceAndLog("Found private HAIP addresses to ping");
              haipSubnets = Subnet.classifyToSubnets(haipNetworks, false);
              if(haipSubnets != null && !haipSubnets.isEmpty())
              {
                subnets.addAll(haipSubnets);
              }
             }
          }

          ResultSet subnetConnectivityResultSet = new ResultSet();
          // Ping runs over the requested subnets plus any HAIP subnets; problems are merged in and
          // set the overall status to 4.
          boolean foundValidSubnets = m_vfyNet.checkSubnetConnectivity(subnets, matrixList, subnetConnectivityResultSet, false);

          if(!foundValidSubnets || subnetConnectivityResultSet.anyFailure() || subnetConnectivityResultSet.anyWarning())
                {
                    VerificationUtil.traceAndLog("Failures found during subnets connectivity check");
                    m_resultSet.addResultSetData(subnetConnectivityResultSet);
                    m_resultSet.setStatus(4);
                }

               if (haipSubnets != null  && !haipSubnets.isEmpty() )
               {
                 // HAIP subnets are removed again, so the TCP, RDS and packet-size tests see only
                 // the requested subnets.
                 subnets.removeAll(haipSubnets);
               }

               // do the TCP ping check.
          if(!m_globalContext.isBMHAEnv() && !m_globalContext.isVMHAEnv() && !m_globalContext.isExaCloudEnv())
               {
             tcpMatrixList = m_vfyNet.checkSubnetTCPConnectivity(subnets);
               }

               if (VerificationUtil.isExadataSystem()) 
               {
                 infinibandSubnetList = performRDSPingCheck(subnets, rdsMatrixList);
               }
        }
        catch (NetworkException ne)
        {   
               Trace.out("NETWORK EXCEPTION: " + ne );
               ReportUtil.printError(ne.getMessage());
               m_resultSet.addResult(m_nodeList, 2);
               m_resultSet.addErrorDescription(new ErrorDescription(ne.getMessage()));
               return false;
        }

        Iterator<ConMatrix> iter = matrixList.iterator();
        tcpMatrixIter = tcpMatrixList.iterator();
        rdsMatrixIter = rdsMatrixList.iterator();

        while(iter.hasNext())
        {
            ConMatrix conMatrix = (ConMatrix) iter.next();

            Trace.out("Report ping connectivity for subnet " + conMatrix.getKey());

            // Any ping matrix whose status is not 1 fails the method, while the matrix is still
            // reported.
            if(conMatrix.getStatus() != 1)
            {
               Trace.out(" Matrix status: " + conMatrix.getStatus());
               retVal = false;
            }
            reportNodeCon(conMatrix);
        }

          // report the results for TCP connectivity reporting.
        while (tcpMatrixIter.hasNext()) 
        {
          TCPMatrix tcpMatrix = tcpMatrixIter.next();
          String subnet = tcpMatrix.getSubnet();

          ReportUtil.sureprintln(LSEP +  s_gMsgBundle.getMessage("11062",false,new String[] {subnet}));

           // Any TCP matrix that is not all success fails the method; the per-pair errors come
           // from reportTCPCon.
           if(!tcpMatrix.isAllSuccess()) {
              Trace.out("TCP isAllSuccess: " + tcpMatrix.isAllSuccess());
              retVal = false;
           }

          reportTCPCon(subnet, tcpMatrix);
        }

        if( infinibandSubnetList != null ) {
         for(Subnet subnet : infinibandSubnetList)
          {
            // One RDS matrix is taken per InfiniBand subnet, in returned order, as in
            // verifyNodeConnectivity.
            ConMatrix rdsMatrix = rdsMatrixIter.next();
            reportRDSCon(subnet.getSubnet(), rdsMatrix);
          }
        }
        m_resultSet.traceResultSet("... verifyInterfaceConnectivity results ...");
        // Here the packet-size test runs after the connectivity tests, and only on Linux with
        // consistent MTUs.
        if(mtuRetVal && VerificationUtil.isPlatformLinux())
        {
          // Start with the packet size check
          TaskIPPacketSizeCheck ipPacketCheck = new TaskIPPacketSizeCheck(m_nodeList, subnets);
          addChildTask(ipPacketCheck);
          mtuRetVal &= ipPacketCheck.perform();
          m_resultSet.uploadResultSet(ipPacketCheck.getResultSet());
        }
        Trace.out("MTU consistency return value : " + mtuRetVal + "Subnet existence return value : " + subnetRetVal + " Return value : " + retVal);
        return (retVal && mtuRetVal && subnetRetVal);

     }

     private boolean performSubnetMaskConsistencyCheck()
   {
        boolean retVal = true;
        ResultSet subnetMaskRS = null ;
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("11057",false));
        HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();
        // The same map preference as the other checks: user-provided subnet grouping first,
        // otherwise the global one.
        if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
        {
           subnetNetworksMap = m_subnetNetworksMapForUserProvidedNetworks;
        }
        else
       {
         subnetNetworksMap = m_globalSubnetNetworksMap;
        }
        for (String subnet : subnetNetworksMap.keySet())
        {
          // Each subnet gets its own result set, so every child task reports just that subnet.
          subnetMaskRS = new ResultSet();
          HashMap<String, Set<NetworkInfo>>  subnetMaskNetworksMap = new HashMap<String, Set<NetworkInfo>>();
          Trace.out("trying to check subnetmask is same for subnet:"+subnet);
          for(NetworkInfo network: subnetNetworksMap.get(subnet))
          {
           // Accumulates networks per mask string; the copy-then-put keeps one growing set per
           // mask.
           Set<NetworkInfo> subnetMasksMatchingNetworks = new HashSet<NetworkInfo>();
           String netMask = network.getSubnetMaskAsString();
           if(subnetMaskNetworksMap.containsKey(netMask))
           {
            subnetMasksMatchingNetworks.addAll(subnetMaskNetworksMap.get(netMask));
           }
           subnetMasksMatchingNetworks.add(network);
           subnetMaskNetworksMap.put(netMask, subnetMasksMatchingNetworks);

          }


          if(subnetMaskNetworksMap != null && subnetMaskNetworksMap.size() >1)
          {
           // One bad subnet makes the whole check false, while the remaining subnets are still
           // reported.
           retVal = false; //set retVal as false if more than one subnetMask is found on the networks set
           Trace.out("subnet:"+subnet +" has more than one subnet mask");
             String msgMultpleSubnets = s_gMsgBundle.getMessage("11055",true,new String[] {subnet});
             for(String subnetMask : subnetMaskNetworksMap.keySet())
             {
                Set<String> nodes = NetworkDataDiscovery.getClusterNetworkNodeNames(subnetMaskNetworksMap.get(subnetMask));
                List<String> subnetMasks=NetworkDataDiscovery.getClusterNetworkSubnetMasks(subnetMaskNetworksMap.get(subnetMask));
                Trace.out("Subnet number " + subnet + " is configured using subnet mask " + subnetMask + "on nodes " + nodes);
                String msg = s_gMsgBundle.getMessage("11056",true,new String[] { subnet, VerificationUtil.strList2List(new ArrayList<String>(subnetMasks)),VerificationUtil.strArr2List(nodes.toArray(new String[0]))});
                ReportUtil.sureprintln(msg);
                // The per-mask lines are appended to the heading so that the single error
                // description carries the full breakdown.
                msgMultpleSubnets = msgMultpleSubnets+ LSEP+ msg;
          }

            ResultSet.updateResultSetWithErrorDescription(msgMultpleSubnets, subnetMaskRS, m_nodeList, true, true);
        }
        else
        {
           // A single mask gives message 11059 and status 1 for all nodes in this subnet's result
           // set.
           String msg = s_gMsgBundle.getMessage("11059",false,new String[] {subnet});
           ReportUtil.sureprintln(msg);
           subnetMaskRS.addResult(m_nodeList, 1);
        }
        // The child task's title is message 11063 for this subnet, and it uses the subnet's own
        // result set.
        TaskAnonymousProxy subnetMaskTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("11063",false,new String[] {subnet}),m_nodeList,this);
        subnetMaskTask.performAnonymousTask(subnetMaskRS);
       }

       if(retVal)
       {
         ReportUtil.sureprintln(s_gMsgBundle.getMessage("11058",false));
       }
       else
       {
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("11060",false));
       }
     return retVal;
}


/**
 * Send the list of interfaces for node subnet pair which are active
 * @param node , subnet
 * @return List<String>
 * 
 */
 private List<String> getActiveInterfaceListOnNode(String node, String subnet)
 {
  // Returns the interface names on node that belong to subnet, taken from the user-provided map
  // when it holds data and from the global map otherwise. A null subnet or no match gives an empty
  // list, never null.
  List<String> activeIfList = new ArrayList<String>();
  Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
  HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
  if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
  {
    nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
  }
  else
  {
    nodeNetworksMap = m_globalNodeNetworksMap;  
  }
  if(subnet != null)
  {
    Trace.out("getting all interfaces  on subnet  on node " + node);
    matchingNetworks = NetworkDataDiscovery.getNetworksBySubnet(nodeNetworksMap,subnet,node);
  }
   
  if(NetworkUtility.isNetworksSetGood(matchingNetworks))
  {
    activeIfList=NetworkDataDiscovery.getClusterNetworkNames(matchingNetworks);
  }
   
    return activeIfList;
 }     


    
    /** 
    *  This function checks whether each user/cluster specified interface exists on all nodes on 
    *  given subnet
    */
  private boolean performSubnetExistanceCheck()
  {
     // For each network to consider, looks at the user-provided node map and collects nodes whose
     // entry is null or empty, excusing a Solaris node when an IPMP partner of the requested
     // interface is active on the subnet. Bad nodes get a warning or an error depending on the
     // network type.
     boolean retVal = true;

     Set<String> badNodeList = new HashSet<String>();
     for(NetworkInfo network : m_networksToConsider)
     {

      if(VerificationUtil.isStringGood(network.getSubnetAsString()) && m_nodeMgr.isBigCluster() && network.getNetworkType() == NetworkConstants.NetworkType.PUBLIC.getValue())
      {
         Trace.out("This is big cluster. skipping existance check for public subnet="+network.getSubnetAsString());
      }
            
     }
        Set<NetworkInfo> matchingNetworks = new HashSet<NetworkInfo>();
         for(NetworkInfo network : m_networksToConsider)
         {

            String networkName = network.getInterfaceName();
            String subnet = network.getSubnetAsString();
            // The bad-node set is reused, so it is cleared for each network to consider.
            badNodeList.clear();

            // Nodes are taken from the keys of the user-provided map, and each node's whole
            // matched set is examined.
            for(String node : m_nodeNetworksMapForUserProvidedNetworks.keySet())
            {

               Trace.out("getting all interfaces " + networkName + " on subnet " + subnet + " on node " + node);

               matchingNetworks = m_nodeNetworksMapForUserProvidedNetworks.get(node);

               // A node whose matched set is empty or null is a candidate bad node; one with
               // networks passes for this requested network.
               if(!NetworkUtility.isNetworksSetGood(matchingNetworks))
               {
                  if(subnet == null)
                  {
                    Trace.out("could not find any matching networks on node" + node +" for the interface "+networkName );    
                  }
                  else
                  {
                    Trace.out("could not find any matching networks on node" + node +" for the interface "+networkName +" and subnet " +subnet);
                  }
                  // On Solaris the IPMP group holding the requested interface is fetched; on other
                  // platforms this returns null and the node is bad.
                  List<String> ipmpInterfacesOnNodeforParticipatingGroupOfIfName = getInterfacesParticipatingInIPMPGroup(node, networkName);
                  List<String> activeInterfaceForSubnetOnNode = getActiveInterfaceListOnNode(node, subnet);
                  if(ipmpInterfacesOnNodeforParticipatingGroupOfIfName != null && ipmpInterfacesOnNodeforParticipatingGroupOfIfName.contains(networkName) && !ipmpInterfacesOnNodeforParticipatingGroupOfIfName.isEmpty())
                  {
                    // The node is excused when an interface active on the subnet belongs to the
                    // same IPMP group. Example: group members net0 and net1, requested net0,
                    // active [net1] excuses the node; active [net2] does not.
                    if(!activeInterfaceForSubnetOnNode.isEmpty())
                    {
                     boolean hasParticipatingActiveInterfaceConfigured=false;
                    for(String activeInterface: activeInterfaceForSubnetOnNode)
                    {
                      if(ipmpInterfacesOnNodeforParticipatingGroupOfIfName.contains(activeInterface))
                      {
                       Trace.out("The interface ("+activeInterface+") configured for this subnet is active on node ("+node+") and is also part of ipmp group in which the inactive interface ("+networkName+") also participates. For IPMP configuration on solaris this is fine scenario and hence skipping this inactive interface");
                       hasParticipatingActiveInterfaceConfigured=true;
                      }
                     }
                      if(hasParticipatingActiveInterfaceConfigured)
                      {
                        Trace.out("Node: " + node + " has inactive interface '" + networkName +"' which is a part of IPMP group. Skipping....");
                      }
                      else
                      {
                      badNodeList.add(node);
                      Trace.out("Node: " + node + " has no '" + networkName + "' interfaces and neither does IPMP group have any actively configured interfaces");

                      }

                   }
                   else
                   {
                     // In an IPMP group but with nothing active on the subnet (or no subnet
                     // given), the node is bad.
                     badNodeList.add(node);
                     Trace.out("Node: " + node + " has no '" + networkName + "' interfaces!");

                   }
                }
                else
                 {
                 // Not in an IPMP group, or not on Solaris, so the node is bad.
                 badNodeList.add(node);
                 Trace.out("Node: " + node + " has no '" + networkName + "' interfaces!");
                 } 
             
               }
            }

            // If badNodeList is not empty then check the severity and then
            // decide if we need to go ahead with an issue warning or an
            // error message.
            if(badNodeList.size() > 0)
            {
               int networkType = network.getNetworkType();
               String msg = null;

               // Message 11049 names the interface and nodes when no subnet was requested; 11050
               // adds the subnet.
               if(subnet == null)
               {
                  msg = s_gMsgBundle.getMessage("11049", true,
                                                new String[]{networkName, VerificationUtil.strList2List(new ArrayList<String>(badNodeList))});
               }
               else
               {
                  msg = s_gMsgBundle.getMessage("11050", true,
                                                new String[]{networkName, subnet, VerificationUtil.strList2List(new ArrayList<String>(badNodeList))});
               }

               // Network types 1 and 2 are reported as errors with status 3; any other type as a
               // warning with status 4.
               boolean bWarn = (networkType != 1 && networkType != 2);

               if(bWarn)
               {
                  ReportUtil.printWarning(msg);
               }
               else
               {
                  ReportUtil.printError(msg);
               }

               ErrorDescription errDesc = new ErrorDescription(msg);
               Trace.out("Found Bad node(s): " + errDesc.getErrorMessage());

               String[] nodeList = badNodeList.toArray(new String[0]);

               if(bWarn)
               {
                  m_resultSet.addResult(nodeList , 4);
               }
               else
               {
                  m_resultSet.addResult(nodeList , 3);
               }
               m_resultSet.addErrorDescription(nodeList , errDesc);
               // Any network with a bad node makes the check false, while the remaining networks
               // are still examined.
               retVal = false;
            }
         }
      return retVal;
  }


  


    /** 
    * This function checks whether any subnet overlapping is present.
    * 
    */
    private boolean performSubnetOverlapCheck()
    {
    // Hands the working node map to NetworkUtility.areSubnetsOverlapping, which writes its
    // findings into m_resultSet; an empty map fails the check.
    boolean retVal = true;

    HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();

    // Uses the user-provided map when it holds data, otherwise the global map.
    if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
    {
        nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
    }
    else
    {
        nodeNetworksMap = m_globalNodeNetworksMap;
    }

    if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap))
    {
        Trace.out("Empty node-networks information during subnet overlap check");
        return false;
    }

    Trace.out("Subnet overlapping check started");
    retVal = NetworkUtility.areSubnetsOverlapping(nodeNetworksMap, m_resultSet);

    VerificationUtil.traceAndLog("Subnet overlapping check " + (retVal ? "passed" : "failed"));
    return retVal;
    
  }

    /** 
    * This function checks whether any IP address or MAC address is same on  multiple NICs
    * 
    */
    private boolean checkForSameIPOrMACAddressOnMultipleNICS()
    {
    boolean retVal = true;
    Map<String, Collection<NetworkInfo>> ipAddrMap  = new HashMap<String, Collection<NetworkInfo>>();
    Map<String, Collection<NetworkInfo>> macAddrMap = new HashMap<String, Collection<NetworkInfo>>();
    String macAddr;

    HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
    Collection<NetworkInfo> tmpIPIfList, tmpMACIfList;
    List<String> networkNames =  new ArrayList<String>();

    Trace.out("Same IP or MAC address on multiple interfaces check started");

    if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
    {
        nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
    }
    else
    {
        nodeNetworksMap = m_globalNodeNetworksMap;
    }

    if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap))
    {
        Trace.out("Empty node-networks information");
        return false;
    }

    // Networks from every node are pooled, so a duplicate between two nodes is caught the same way
    // as one within a node.
    Set<NetworkInfo> allNetworks = new HashSet<NetworkInfo>();

    for(String node: nodeNetworksMap.keySet())
    {
         allNetworks.addAll(nodeNetworksMap.get(node));
    }

    Trace.out("Preparing IP and MAC address map for the interfaces");

    for(NetworkInfo network: allNetworks)
    {
        String ipAddr = network.getIPAsString();
        // Builds IP string -> networks; a list longer than one means the address is shared.
        tmpIPIfList = ipAddrMap.get(ipAddr);

        if(tmpIPIfList == null)
        {
            tmpIPIfList = new Vector<NetworkInfo>();
            ipAddrMap.put(ipAddr, tmpIPIfList);

        }
        tmpIPIfList.add(network);
           

        // The MAC map keeps one network per distinct interface name seen in the pool, and skips
        // blank and all-zero MAC strings.
        if(VerificationUtil.isPlatformWindows() && !networkNames.contains(network.getInterfaceName()))
        {
            networkNames.add(network.getInterfaceName());
            macAddr = network.getMacAddress();

            if(VerificationUtil.isStringGood(macAddr) && !macAddr.equals("00:00:00:00:00:00"))
            {
                tmpMACIfList = (Collection<NetworkInfo>)macAddrMap.get(macAddr);

                if(tmpMACIfList == null)
                {
                    tmpMACIfList = new Vector<NetworkInfo>();
                    macAddrMap.put(macAddr, tmpMACIfList);
                }

                tmpMACIfList.add(network);
            }
        }
    }

    for (String ipAddr : ipAddrMap.keySet())
    {
         Collection<NetworkInfo> tempNetworks = ipAddrMap.get(ipAddr);

         if(tempNetworks.size()>1)
         {
             Trace.out("IP address " +  ipAddr +" is same on more than one network interfaces ");
             Set<String> nodes =  new HashSet<String>();
             Set<String> failedNetworks = new HashSet<String>();

             for(NetworkInfo network: tempNetworks)
             {
                nodes.add(network.getNodeName());
                failedNetworks.add(network.getInterfaceName());
             }

             String[] nodeArray = nodes.toArray( new String[0] );
             String errorMessage = s_gMsgBundle.getMessage("1172", true,
                                                           new String[]{ipAddr, VerificationUtil.strArr2List(failedNetworks.toArray(new String[0])),
                                                         VerificationUtil.strArr2List( nodeArray )});

             // Results go to the nodes that hold the duplicated address, and the check becomes
             // false.
             ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, nodeArray, true, true);
             retVal = false;
          }
      }

     // Duplicate MAC addresses are only checked on Windows.
     if (VerificationUtil.isPlatformWindows())
     {
         // The same grouping is reported for MAC addresses with message 1173, on Windows.
         for (String macAddress : macAddrMap.keySet())
         {
             Collection<NetworkInfo> tempNetworks = macAddrMap.get(macAddress);
             if(tempNetworks.size() > 1)
             {
                 Trace.out("MAC address " +  macAddress +" is same on more than one network interfaces ");
                 Set<String> nodes =  new HashSet<String>();
                 Set<String> failedNetworks = new HashSet<String>();

                 for(NetworkInfo network: tempNetworks)
                 {
                     nodes.add(network.getNodeName());
                     failedNetworks.add(network.getInterfaceName());
                 }
     
                 String[] nodeArray = nodes.toArray( new String[0] );
                 String errorMessage = s_gMsgBundle.getMessage("1173", true,
                                                               new String[]{VerificationUtil.strArr2List(failedNetworks.toArray(new String[0])), macAddress,
                                                             VerificationUtil.strArr2List( nodeArray )});
     
                 ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, nodeArray, true, true);
                 retVal = false;
             }
         }
     }

    VerificationUtil.traceAndLog("Same IP or MAC address on multiple interfaces check " + (retVal ? "passed" : "failed"));
    return retVal;

    }

   /**
    * Rediscovers the interfaces on m_nodeList, with no filtering to requested networks, and warns
    * with message 11069 and status 4 on each node whose addresses start with the link-local
    * prefix.
    */
   private boolean checkForLinkLocalAddresses()
   {
      boolean retVal = true;
      ResultSet networksResultSet = new ResultSet();
      HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
      Set<NetworkInfo> failedNetworks = new HashSet<NetworkInfo>();
      
      Trace.out("Checking for link-local addresses started..");
      
      // Discovery is repeated here rather than taken from the cached maps, so interfaces dropped
      // by the status pruning are included as well.
      nodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet);

      // A failed discovery copies its errors into m_resultSet and fails the check.
      if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap))
      {
         Trace.out("Empty node-networks information");
         m_resultSet.addResultSetData(networksResultSet);
         return false;
      }

      for(String node: nodeNetworksMap.keySet())
      {
         for(NetworkInfo network: nodeNetworksMap.get(node))
         {
             if(network.getIPAsString().startsWith(LINK_LOCAL_ADDRESS))
             {
                Trace.out("Interface " + network.getInterfaceName() + " on the node " + network.getNodeName() + " has link-local address: " + network.getIPAsString() );
                failedNetworks.add(network);
             }

         }

      }

      if(failedNetworks.size()>0)
      {
          HashMap<String, List<String[]>> failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(failedNetworks);

          if(!failedNodeNetworkDetails.isEmpty())
          {
             for(String node : failedNodeNetworkDetails.keySet())
             {
                List<String[]> networkList = failedNodeNetworkDetails.get(node);
                // The per-node details list is read as interface names, subnets and IPs at indexes
                // 0, 1 and 2, so a node is reported only when the list has more than two entries.
                if(networkList.size()>2)
                {
                   String interfaces = VerificationUtil.strArr2List(networkList.get(0));
                   String subnets = VerificationUtil.strArr2List(networkList.get(1));
                   String ipAddresses = VerificationUtil.strArr2List(networkList.get(2));
                   Trace.out("Node " + node + " has link-local address on the following interfaces " + interfaces + "with IP addresses " + ipAddresses +", subnet Ids " + subnets);
                   String errMsg = s_gMsgBundle.getMessage("11069", true, new String[]{ipAddresses, interfaces, node});
                   ErrorDescription errorDesc = new ErrorDescription(errMsg);
                   m_resultSet.addErrorDescription(node, errorDesc);
                   m_resultSet.addResult(node, 4);
                   ReportUtil.printWarning(errMsg);
                   
                   retVal = false;
                }
             }
          }

      }

   VerificationUtil.traceAndLog("Link local address check " + (retVal? "passed" : "failed"));
   return retVal;
   }
     

  /**
   * Decides whether any IPv6 network is in play and, when one is, runs checkPing6SUID; without
   * IPv6 the check passes.
   */
  private boolean performPing6SuidCheck()
  {
    boolean ipv6Exists = false;
    HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
    HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();
    if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
    {
      nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
      subnetNetworksMap = m_subnetNetworksMapForUserProvidedNetworks;
    }
    else
    {
      nodeNetworksMap = m_globalNodeNetworksMap;
      subnetNetworksMap = m_globalSubnetNetworksMap;
    }
    // Without user-named interfaces, the subnet strings of the selected subnets are tested for
    // IPv6; with them, each network on each node is tested directly.
    if(!m_interfaceProvidedByUser)
    {
      List<Subnet> subnets = getSpecifiedSubnetList(subnetNetworksMap);
      for(Subnet subnet:subnets)
      {
        if(IPAddressUtil.isIPv6AddressString(subnet.getSubnet()))
        {
          ipv6Exists = true;
          break;
        }
      }
    }
    else
    {
      for(String node:nodeNetworksMap.keySet())
      {
       for(NetworkInfo network: nodeNetworksMap.get(node))
       {
          if(NetworkUtility.isIPV6(network,false))
          {
              ipv6Exists = true;
              // The break leaves the node's inner loop; the outer loop still runs, but ipv6Exists
              // stays true.
              break;
          }
       }
      }
    }
    
    if(ipv6Exists)
    {
      return checkPing6SUID();
    }
    else
    {
      Trace.out("No ipv6 interfaces exists. Skipping the suid check for ping6");
      return true;
    }
  }

  /**
   * Checks that /usr/sbin/ping6 exists on the nodes and, when it does and no lookup failed, that
   * it has the setuid bit. A node where the file lookup failed gets message 5310 and makes the
   * result false.
   */
  private boolean checkPing6SUID()
  {
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet resultSet = new ResultSet();
    List<String> ping6ExistNodes  = new ArrayList<String>();
    List<String> operationFailedNodes  = new ArrayList<String>();

    String filePath = "/usr/sbin/ping6";
    boolean retVal = true;
    // File existence results are first reported into m_resultSet, then read per node.
    globalExec.checkFileExistence( m_nodeList, filePath, resultSet );
    NetworkUtility.reportResultSet( resultSet, m_resultSet, true );
    Hashtable resultTable = resultSet.getResultTable();
    
    for ( Enumeration nodeKeys = resultTable.keys(); nodeKeys.hasMoreElements(); )
    {
      String node = (String) nodeKeys.nextElement();
      Result result = (Result) resultTable.get( node );       
      
      // Status 1 puts the node in the "binary exists" list; status 2 is a failed lookup; nodes
      // with any other status are in neither list.
      if ( result.getStatus() == 1)
      {
        ping6ExistNodes.add(node);
        continue;
      }

      if ( result.getStatus() == 2)
      {
          String errMsg = s_msgBundle.getMessage("5310", true, new String[] {filePath, node}) + LSEP + result.getErrMessage();
          ErrorDescription errorDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(node, errorDesc);
          ReportUtil.printError(errMsg);
          operationFailedNodes.add(node);
          retVal =false;
      }
    }

    // The setuid test runs only when no lookup failed; otherwise the false result from the failed
    // lookups is returned.
    if( operationFailedNodes.size()==0 )
    {
      // No node has the binary, so there is nothing to test and the check passes.
      if(ping6ExistNodes.size()==0)
      {
        Trace.out("No single node has the ping6 binary file. Skipping the check setuid for ping6");
        retVal = true;

      }
      else
      {
        Trace.out("checking the suid for ping6 on nodes : " + VerificationUtil.strList2List(ping6ExistNodes));

        resultSet.clear();
        String[] nodeList = ping6ExistNodes.toArray(new String[0]);
        // The setuid test covers only the nodes that have the binary, and its result replaces
        // retVal.
        retVal= VerificationUtil.checkSetUID(nodeList, filePath, resultSet);
        NetworkUtility.reportResultSet(resultSet, m_resultSet, true);
      }

    }
    return retVal;
  }


  /**
   * With CRS configured, collects cluster-private interfaces whose hardware type is not
   * HW_TYPE_INFINIBAND (case-insensitive). When CRS is not configured nothing is collected and the check
   * passes.
   */
  private boolean checkForNonInfiniBandInterfaces()
   {
      boolean retVal = true;
      Set<NetworkInfo> allFailedNetworks = new HashSet<NetworkInfo>();
      
      HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();

      // The node map is chosen before the CRS test; it is used only when CRS is configured.
      if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
      {
         nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
      }
      else
      {
         nodeNetworksMap = m_globalNodeNetworksMap;

      }

      Trace.out("Checking for non-infiniband type on private networks started..");

      if(VerificationUtil.isCRSConfigured())
      {
         // Cluster networks are read from the local node; an empty or null set fails the check at
         // once.
         Set<NetworkInfo> clusterNetworks = NetworkDataDiscovery.getClusterNetworks(m_localNode, m_resultSet);
         if(!NetworkUtility.isNetworksSetGood(clusterNetworks))
         {
            Trace.out("Cluster networks fetched is null or empty");
            return false;
         }

         // Narrows the node map to the configured cluster networks on the current node list.
         HashMap<String, Set<NetworkInfo>> matchingNodeNetworksMap = NetworkDataDiscovery.getMatchingNodeNetworksMapOnNodes(nodeNetworksMap,clusterNetworks, m_nodeList);

         for(String node: matchingNodeNetworksMap.keySet())
         {
            for(NetworkInfo networkInfo : matchingNodeNetworksMap.get(node))
             {
               if(NetworkUtility.isSameType(networkInfo.getNetworkType(), NetworkConstants.NetworkType.PRIVATE.getValue()))
                {
                  // A private interface passes when its hardware type equals HW_TYPE_INFINIBAND,
                  // ignoring case; any other value is collected as failed.
                  if(networkInfo.getHardwareType().equalsIgnoreCase(HW_TYPE_INFINIBAND))
                  {
                     continue;
                  }
                  Trace.out("Private interface " + networkInfo.getInterfaceName() + " on the node " + networkInfo.getNodeName() + " is not Infiniband type: " + networkInfo.getHardwareType());
                  allFailedNetworks.add(networkInfo);
                 }
              }
            }

         }

      if(allFailedNetworks.size()>0)
      {
            HashMap<String, List<String[]>> failedNodeNetworkDetails = new HashMap<String, List<String[]>>();
            failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(allFailedNetworks);

            if(!failedNodeNetworkDetails.isEmpty())
            {
              Set<String> failedNodes = failedNodeNetworkDetails.keySet();
              Trace.out("One or more private interfaces on the following nodes have non infiniband interface type " + failedNodes.toArray(new String[0]));
              for(String node : failedNodeNetworkDetails.keySet())
              {
                 String failedNetworkNames = VerificationUtil.strArr2List(NetworkUtility.getNetworkNamesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String ipAddresses = VerificationUtil.strArr2List(NetworkUtility.getIPAddressesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String subnets = VerificationUtil.strArr2List(NetworkUtility.getSubnetsFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String subnetMasks = VerificationUtil.strArr2List(NetworkUtility.getSubnetMasksFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                  Trace.out("Node " + node +" has non infiniband interface type on the following private networks " +failedNetworkNames + "with IP addresses " + ipAddresses + " and subnet Ids " + subnets + " and subnet masks " + subnetMasks + " respectively");
                  String errorMessage = s_gMsgBundle.getMessage("11072", true,new String[]{failedNetworkNames, ipAddresses, subnets, subnetMasks, node});
                  ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                  m_resultSet.addErrorDescription(errorDescription);
               }
               VerificationUtil.traceAndLog("Checking for non-infiniband type on private networks failed. Some interfaces have non-infiniband type on the following nodes "+ VerificationUtil.strArr2List(failedNodeNetworkDetails.keySet().toArray(new String[0])));
               // Nodes with failed private interfaces get status 3; message 11072 lists the names,
               // IPs, subnets and masks per node.
               m_resultSet.addResult(failedNodeNetworkDetails.keySet().toArray(new String[0]), 3);
               retVal = false;
            }
            else
            {
               VerificationUtil.traceAndLog("Checking for non-infiniband type on private networks passed.  None of the private networks have non infiniband type");
               retVal = true;
            }
          }
  
     return retVal;
   }

   
  /**
   * Sorts the selected subnets into private and non-private sets and checks MTU agreement: across
   * all private networks together, and within each non-private subnet. An empty working map fails
   * the check.
   */
  private boolean performMTUConsistencyCheck()
  {
     boolean retVal = true;
     Set<NetworkInfo> allPrivateNetworks = new HashSet<NetworkInfo>();
     Set<NetworkInfo> allNonPrivateNetworks = new HashSet<NetworkInfo>();
     
      HashMap<String, Set<NetworkInfo>> nodeNetworksMap = new HashMap<String, Set<NetworkInfo>>();
      HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();
      if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
      {
         nodeNetworksMap = m_nodeNetworksMapForUserProvidedNetworks;
         subnetNetworksMap = m_subnetNetworksMapForUserProvidedNetworks;
      }
      else
      {
         nodeNetworksMap = m_globalNodeNetworksMap;
         subnetNetworksMap = m_globalSubnetNetworksMap;

      }

      if(!NetworkUtility.isNetworksMapGood(nodeNetworksMap))
      {
         return false;
      }

     // Subnets are classified from the subnet map chosen above.
     Collection subnetsCollection = Subnet.classifyToSubnets(subnetNetworksMap);
     List<Subnet> subnets;

     subnets = new ArrayList<Subnet> (subnetsCollection);

      for(Subnet subnet: subnets)
      {
         boolean found = false;
         boolean isPrivate = false;
         String strSubnet = subnet.getSubnet();
         // With user subnets, a subnet is kept only when the user asked for it, and it is private
         // when the matching requested network has the private type.
         if(m_subnetProvidedByUser)
         {
            for (NetworkInfo networkToConsider:m_networksToConsider)
            {
               if(networkToConsider.getSubnetAsString().equals(strSubnet))
               {
                  found = true;
                  isPrivate = NetworkUtility.isSameType(networkToConsider.getNetworkType(),NetworkConstants.NetworkType.PRIVATE.getValue());
                  break;
               }
            }

            // Subnets not requested by the user are left out of both MTU checks.
            if(!found)
            {
               continue;
            }
            if(isPrivate){
               allPrivateNetworks.addAll(subnet.getNetworks());
            }else{
               allNonPrivateNetworks.addAll(subnet.getNetworks());
            }
         }
         else
         {
            // Without user subnets, every subnet goes into the non-private check, so the private
            // check does not run on this path.
            allNonPrivateNetworks.addAll(subnet.getNetworks());
         }
      }
      if(NetworkUtility.isNetworksSetGood(allPrivateNetworks))
      {
         Trace.out("Performing mtu consistancy check for all cluster interconnect interfaces");
         retVal &= reportMtuMismatchAcrossPrivateNetworks(allPrivateNetworks);
      }

      if(NetworkUtility.isNetworksSetGood(allNonPrivateNetworks))
      {
         Trace.out("Performing mtu consistancy check for subnets");
         retVal &= reportMtuMismatchAcrossSubnets(allNonPrivateNetworks);
      }

     return retVal;
  }
     /**
      * Groups all private networks by MTU; more than one distinct value is a mismatch. commonMtu
      * is the value with the largest group, and on a tie the first value met in HashMap order
      * wins. Example: MTUs 9000, 9000, 1500 give {9000: 2, 1500: 1}, so commonMtu is 9000.
      */
     private boolean reportMtuMismatchAcrossPrivateNetworks(Set<NetworkInfo> allPrivateNetworks)
     {
        boolean retVal = true;
        HashMap<Integer, Set<NetworkInfo>> mtuNetworkMap = new HashMap<Integer, Set<NetworkInfo>>();
        HashMap<String, Set<NetworkInfo>> subnetNetworkMap = new HashMap<String, Set<NetworkInfo>>();
        // Subnet grouping is used only to list the subnets in messages 11084 and 11085.
        subnetNetworkMap = NetworkDataDiscovery.getSubnetNetworksMap(allPrivateNetworks);

        if(ReportUtil.isVerbose())
        {
            reportNetworkMTUDetails(allPrivateNetworks, true);
        }

        // Networks are bucketed per MTU value so that the distinct values can be counted.
        for(NetworkInfo network: allPrivateNetworks)
        {
           int mtuValue = network.getMTU();
           Set<NetworkInfo> networksValues = new HashSet<NetworkInfo>();
           if(mtuNetworkMap.containsKey(mtuValue))
           {
            networksValues = mtuNetworkMap.get(mtuValue);
           }
           networksValues.add(network);
           mtuNetworkMap.put(mtuValue, networksValues);
         }

          if(mtuNetworkMap.size() > 1)
          {
           int commonMtu = 0;
           int highestNetworksWithGivenMTUValue = 0;
           Set<NetworkInfo> allNetworks = new HashSet<NetworkInfo>();

           for(Integer mtuValue: mtuNetworkMap.keySet())
           {
           Trace.out("MTU Value: " + mtuValue + " its size " + mtuNetworkMap.get(mtuValue).size());
          }

          for(Integer mtuValue: mtuNetworkMap.keySet())
          {
            allNetworks.addAll(mtuNetworkMap.get(mtuValue));

            // Strictly greater, so a later value with an equal count does not replace the current
            // common value.
            if(highestNetworksWithGivenMTUValue < mtuNetworkMap.get(mtuValue).size())
            {
             commonMtu = mtuValue;
             highestNetworksWithGivenMTUValue=mtuNetworkMap.get(mtuValue).size();
             Trace.out("MTU Value " + mtuValue + " seems to be the common value in most of the networks ");
            }
          }

           if(NetworkUtility.isNetworksSetGood(allPrivateNetworks))
           { 

              HashMap<String, List<String[]>> failedNodeNetworkDetails = new HashMap<String, List<String[]>>();
              // The per-node details are built from the whole private set, so the report is not
              // limited to the networks whose MTU differs from commonMtu.
              failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(allPrivateNetworks);

              if(!failedNodeNetworkDetails.isEmpty())
              {
                 Set<String> failedNodes = failedNodeNetworkDetails.keySet();
                 Trace.out("One or more private interfaces on the following nodes have different MTU value " + VerificationUtil.strArr2List(failedNodes.toArray(new String[0])));
                 for(String node : failedNodeNetworkDetails.keySet())
                 {
                    String failedNetworkNames = VerificationUtil.strArr2List(NetworkUtility.getNetworkNamesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                    String subnets = VerificationUtil.strArr2List(NetworkUtility.getSubnetsFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                    String mtuValues = VerificationUtil.strArr2List(NetworkUtility.getMtuValuesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                    Trace.out("Node " + node +" has different MTU values on the following private networks " +failedNetworkNames + " with subnet Ids " + subnets + " and MTU values " + mtuValues + " respectively");
                    String errorMessage = s_gMsgBundle.getMessage("11061", true,new String[]{failedNetworkNames, subnets, mtuValues, node, String.valueOf(commonMtu)});
                    ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                    ReportUtil.printError(errorDescription.getErrorMessage());
                    m_resultSet.addErrorDescription(errorDescription);
                 }
                 VerificationUtil.traceAndLog("Checking for same MTU values on private networks failed. There is no common MTU across the networks on the following nodes "+ VerificationUtil.strArr2List(failedNodeNetworkDetails.keySet().toArray(new String[0])));
                 // Nodes in the details map get status 3 and message 11061, which names commonMtu.
                 m_resultSet.addResult(failedNodeNetworkDetails.keySet().toArray(new String[0]), 3);
                 ReportUtil.printResult(s_gMsgBundle.getMessage("11085",false,new String[]{VerificationUtil.strList2List(new ArrayList<String>(subnetNetworkMap.keySet()))}));
                  retVal = false;
              }
            }
        }
        else
        {
         // A single MTU value across the private networks passes with message 11084.
         VerificationUtil.traceAndLog("Checking for same MTU values on private networks passed. There is a common MTU across the networks on the all the nodes ");
         retVal = true;
         ReportUtil.printResult(s_gMsgBundle.getMessage("11084",false,new String[]{VerificationUtil.strList2List(new ArrayList<String>(subnetNetworkMap.keySet()))}));
        }
        return retVal;
     }


     /**
      * Checks MTU agreement separately within each non-private subnet; a subnet with more than one
      * MTU value among more than one network gets message 11077 per node and status 4 on those
      * nodes.
      */
     private boolean reportMtuMismatchAcrossSubnets(Set<NetworkInfo> allNonPrivateNetworks)
     {
        boolean retVal = true;
        Set<NetworkInfo> networksWithinSubnet;
        String subnet;
        HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();
        subnetNetworksMap = NetworkDataDiscovery.getSubnetNetworksMap(allNonPrivateNetworks);

        if(ReportUtil.isVerbose())
        {
           reportNetworkMTUDetails(allNonPrivateNetworks, false);
         }

                // retVal is only cleared inside the loop, so a mismatch in any subnet fails the
                // check.
                for(String s_subnet : subnetNetworksMap.keySet())
        {
           subnet = s_subnet;
           // A fresh MTU grouping for each subnet, so the values are compared only within that
           // subnet.
           HashMap<Integer, Set<NetworkInfo>> mtuNetworkMap = new HashMap<Integer, Set<NetworkInfo>>();

           Trace.out("Subnet being checked for MTU is: " + subnet);

           networksWithinSubnet = subnetNetworksMap.get(subnet);
           for (NetworkInfo network: networksWithinSubnet)
           {
              int mtuValue = network.getMTU();
               Trace.out("MTU on " + network.getInterfaceName() +" is " +  mtuValue);

               Set<NetworkInfo> networksValues = new HashSet<NetworkInfo>();
              if(mtuNetworkMap.containsKey(mtuValue))
              {
               networksValues = mtuNetworkMap.get(mtuValue);
              }
              networksValues.add(network);
              mtuNetworkMap.put(mtuValue, networksValues);
              }
              int commonMtu = 0 ;
              // The most frequent MTU in the subnet becomes commonMtu for the message; as in the
              // private check, a tie keeps the first value met.
              if(mtuNetworkMap.size() > 1)
              {
               int highestNetworksWithGivenMTUValue = 0;
               Set<NetworkInfo> allNetworks = new HashSet<NetworkInfo>();
               for(Integer mtuValue: mtuNetworkMap.keySet())
               {
                 allNetworks.addAll(mtuNetworkMap.get(mtuValue));
                 if(highestNetworksWithGivenMTUValue < mtuNetworkMap.get(mtuValue).size())
                 {
                  commonMtu = mtuValue;
                  highestNetworksWithGivenMTUValue=mtuNetworkMap.get(mtuValue).size();
                   Trace.out("MTU Value " + mtuValue + " seems to be the most common value  within the subnet " + subnet );
                 }
               }
            }
            // A mismatch needs both several MTU values and several networks in the subnet.
            if((mtuNetworkMap.size() > 1) && (networksWithinSubnet.size() > 1))
            {
            HashMap<String, List<String[]>> failedNodeNetworkDetails = new HashMap<String, List<String[]>>();
            failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(networksWithinSubnet);

            if(!failedNodeNetworkDetails.isEmpty())
            {
               Set<String> failedNodes = failedNodeNetworkDetails.keySet();
               Trace.out("One or more interfaces on the following nodes have different MTU value within the subnet " + subnet + " : " + VerificationUtil.strArr2List(failedNodes.toArray(new String[0])));
               for(String node : failedNodeNetworkDetails.keySet())
               {
                  String failedNetworkNames = VerificationUtil.strArr2List(NetworkUtility.getNetworkNamesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                  String subnets  = VerificationUtil.strArr2List(NetworkUtility.getSubnetsFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                  String mtuValues = VerificationUtil.strArr2List(NetworkUtility.getMtuValuesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                  Trace.out("Node " + node +" has different MTU values on the following networks " +failedNetworkNames + " for the subnet " + subnet + " and MTU values " + mtuValues + " respectively");
                  String errorMessage = s_gMsgBundle.getMessage("11077", true,new String[]{ failedNetworkNames, subnets, mtuValues, node, String.valueOf(commonMtu)});
                  ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                  m_resultSet.addErrorDescription(errorDescription);
                }
                VerificationUtil.traceAndLog("Checking for same MTU values on non-private networks failed. There is no common MTU across the networks on the following nodes "+ VerificationUtil.strArr2List(failedNodeNetworkDetails.keySet().toArray(new String[0])));
                // Failing nodes get status 4, unlike the private check's status 3.
                m_resultSet.addResult(failedNodeNetworkDetails.keySet().toArray(new String[0]), 4);
                retVal = false;
            }
              ReportUtil.printResult(s_gMsgBundle.getMessage("11085",false,new String[]{subnet}));
              retVal = false;
              }
              else
              {
               VerificationUtil.traceAndLog("Checking for same MTU values on non-private networks passed. There is a common MTU across the same subnets on all the nodes ");
               // A subnet with consistent MTUs prints message 11084 for that subnet.
               ReportUtil.printResult(s_gMsgBundle.getMessage("11084",false,new String[]{subnet}));
              }
           }
           return retVal;
     }


    /**
     * Prints the heading 4104 for a subnet fit for VIPs, followed by its interfaces per node.
     */
    private void reportVIPOkInterfaces(Subnet subnet)
    {
        ReportUtil.sureprintln("");
        ReportUtil.sureprintln(s_msgBundle.getMessage("4104",false, new String[] {subnet.getSubnet()}));

        reportInterfacesInSubnet(subnet);
    }

    /**
     * Prints the heading 4105 for a subnet fit for the private interconnect, followed by its
     * interfaces per node.
     */
    private void reportPrivateOkInterfaces(Subnet subnet)
    {
        ReportUtil.sureprintln("");
        ReportUtil.sureprintln(s_msgBundle.getMessage("4105",false, new String[]{subnet.getSubnet()}));

        reportInterfacesInSubnet(subnet);
     }

     /**
      * Prints one line per node in the subnet: the node name followed by " name:ip" for each of
      * its interfaces on that subnet.
      */
     private void reportInterfacesInSubnet(Subnet subnet)
     {
         Iterator networksOnSubnetIterator = null;
         String node = null;
         NetworkInfo network = null;

         Iterator nodeIter = subnet.getNodes().iterator();
        
         while(nodeIter.hasNext())
         {
            node = (String) nodeIter.next();
            ReportUtil.sureprint(node);

            networksOnSubnetIterator = subnet.getNetworksByNode(node).iterator();
            while(networksOnSubnetIterator.hasNext())
            {
               network = (NetworkInfo) networksOnSubnetIterator.next();

               ReportUtil.sureprint(" " + network.getInterfaceName() +
                                             ":" + network.getIPAsString());
            }

            ReportUtil.sureprintln("");
        }
    }

     /**
      * Prints the reachability table (node, yes/no) and then the verdict: message 4082 on success;
      * otherwise the collected per-node error texts and message 4083.
      */
     private void reportNodeReach(String srcNode, String[] nodeList,
                  boolean[] nodeConArray, String[] nodeErrorArray,
                  boolean succ)
     {
        ReportUtil.println( LSEP +
                 s_msgBundle.getMessage("4081",false, new String[]{srcNode}) );

        ReportUtil.writeColHeaders(s_msgBundle.getMessage("8004",false),
                                   s_msgBundle.getMessage("8005",false));


        // Rows follow nodeList order, with nodeConArray giving the yes/no column.
        for(int i = 0; i < nodeList.length; i++)
        {
           ReportUtil.writeRecord( nodeList[i], bool2YesNo(nodeConArray[i]) );
        }

        if(succ)
        {
           ReportUtil.printResult( s_msgBundle.getMessage("4082", false, new String[]{srcNode}) );
        }
        else
        {
           // Non-null per-node error texts are joined with line separators.
           StringBuilder printNodeErr = new StringBuilder();

           for(int i=0; i < nodeErrorArray.length; i++)
           {
              if(nodeErrorArray[i] != null)
              {
                 printNodeErr.append(nodeErrorArray[i] + LSEP);
              }
           }
           if (printNodeErr.toString().length() > 0)
           {
              ReportUtil.sureprintln(printNodeErr.toString());
           }
           
           ReportUtil.printResult(s_msgBundle.getMessage("4083", true,
                                                         new String[]{srcNode}));

           // When no per-node text was gathered, the failed nodes are listed from the result set
           // instead.
           if (printNodeErr.toString().length() == 0)
              ReportUtil.printErrorNodes(m_resultSet);
        }
     }


     /**
      * Warns for each entry whose diagonal cell is false, meaning the connectivity matrix marks
      * that address as failing to itself, and sets status 4 on its node.
      */
     private void reportBadIP(ConMatrix matrix)
     {
         String[] IPList = matrix.getIPList();
         String[] nodeList = matrix.getNodeList();
         String[] interfaceList = matrix.getInterfaceList();
         boolean[][] conTable = matrix.getMatrixForOutput();
         String msg;

         for(int i=0; i < nodeList.length; i++)
         {
             if(!conTable[i][i])
             {
                 // Without interface names, "<unavailable>" stands in the message in their place.
                 if(interfaceList != null)
                 {
                     msg = s_msgBundle.getMessage("4084",false,
                                new String[]{interfaceList[i] + " : " + IPList[i] + " [" + matrix.getKey() + "] ",
                                nodeList[i]});
                 }
                 else
                 {
                     Trace.out("Interface unavailable: " + matrix.toString());
                     
                     msg = s_msgBundle.getMessage("4084",false,
                                new String[]{"<unavailable> : " + IPList[i] + " [" + matrix.getKey() + "] ",
                                nodeList[i]});
                 }

                 ReportUtil.printWarning(msg);
                 m_resultSet.addResult(nodeList[i], 4);
                 Trace.out("BadIP: " + msg);
             }
         }
     }


     /**
      * Reports a ping or RDS matrix. Each unordered pair of entries is visited once (j > i), and
      * only the source entry i gets a status: 1 when the cell is true, and 4 with an error when it
      * is false. Example: three entries are visited as (0,1), (0,2), (1,2); a false cell [0][2]
      * reports an error and sets status 4 on nodeList[0].
      */
     private void reportMatrix(ConMatrix matrix, boolean isRDSMatrix)
     {
        String[] IPList = matrix.getIPList();
        String[] nodeList = matrix.getNodeList();
        String[] interfaceList = matrix.getInterfaceList();
        boolean[][] conTable = matrix.getMatrixForOutput();
        String errMsg;
        boolean headerPrinted = false;
        // Entries that fail to reach themselves are warned about before the pairwise report.
        reportBadIP(matrix);

        if(nodeList.length <= 0)
        {
           return;
        }
        Trace.out(" isRDSMatrix :: " + isRDSMatrix);
        for(int i=0; i < nodeList.length; i++)
        {
            for(int j=i; j < nodeList.length; j++)
            {
                
                // The diagonal is skipped here because reportBadIP has already reported it.
                if(i == j)
                  continue;

                // Verbose mode prints the pairwise table, with the header once per matrix.
                if(ReportUtil.isVerbose())
                {
                   if(!headerPrinted)
                   {
                      ReportUtil.writeColHeaders_2eq(s_msgBundle.getMessage("8006",false),
                                                  s_msgBundle.getMessage("8007",false),
                                                  s_msgBundle.getMessage("8008",false));
                      headerPrinted = true;
                   }
                   if(interfaceList != null)
                   {
                     ReportUtil.writeRecord_2eq(nodeList[i] + "[" + interfaceList[i] + ":" + IPList[i] + "]",
                                        nodeList[j] + "[" + interfaceList[j] + ":" + IPList[j] + "]",
                                        bool2YesNo(conTable[i][j]));
                   }
                   else
                   {
                      ReportUtil.writeRecord_2eq(nodeList[i] + "[" + IPList[i] + "]",
                                        nodeList[j] + "[" + IPList[j] + "]",
                                        bool2YesNo(conTable[i][j]));
                   }
                }
                if(!conTable[i][j])
                {
                    errMsg = null;
                    if(interfaceList != null)
                    {
                       // The message depends on the matrix kind (RDS or ping) and on whether
                       // interface names are known: 11893 or 11891 with interfaces, 11894 or 11892
                       // without.
                       errMsg = s_gMsgBundle.getMessage(isRDSMatrix ? "11893" : "11891", true,
                                                new String[]{interfaceList[i],
                                                IPList[i],
                                                nodeList[i],
                                                interfaceList[j],
                                                IPList[j],
                                                nodeList[j], matrix.getKey()});
                    }
                    else
                    {
                       errMsg = s_gMsgBundle.getMessage(isRDSMatrix ? "11894" : "11892", true,
                                                new String[]{IPList[i],
                                                nodeList[i],
                                                IPList[j],
                                                nodeList[j], matrix.getKey()});
                    }
                    ReportUtil.printError(errMsg);
                    m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                    m_resultSet.addResult(nodeList[i], 4);
                    Trace.out("Failed connectivity: " + errMsg);
                }
                else
                {
                    m_resultSet.addResult(nodeList[i], 1);
                    Trace.out("Passed connectivity: " + nodeList[i]);
                }
            }
        }
     }

     /**
      * Reports a TCP matrix whose cell [j][i] holds the result from source j to server i. A failed
      * server fails its whole column with status 2 on the server's node. Otherwise each source is
      * judged on its own cell, and a failing source gets status 3.
      */
     private void reportTCPMatrix(TCPMatrix matrix)
     {

        String[] ipList = matrix.getIPAddresses();
        String[] nodeList = matrix.getNodes();
        Result[] rsSrvList = matrix.getTCPServerResuls();
        Result[][] rsTCPConStatus = matrix.getTCPConMatrix();
        boolean headerPrinted = false;
        String srcNode = null;
        String destNode = null;

        // Update the tcp connectivity results.
        for (int i=0; i < ipList.length; i++)
        {
           // The column header and per-pair rows are printed only in the old report format.
           if (!headerPrinted && ReportUtil.getOldFormat())
           {
             ReportUtil.writeColHeaders_2eq(s_msgBundle.getMessage("8006",false),
                                   s_msgBundle.getMessage("8007",false),
                                   s_msgBundle.getMessage("8008",false));
             headerPrinted = true;
           }

           // Use nodename
           destNode = nodeList[i] + " : " + ipList[i];

           // A TCP server that did not get status 1 on entry i makes every pair into it a failure;
           // its error messages are joined with line separators.
           if (rsSrvList[i].getStatus() != 1)
           {
               for (int j=0; j < ipList.length;j++)
               {
                   srcNode = nodeList[j] + " : " + ipList[j];
                   if (ReportUtil.getOldFormat())
                      ReportUtil.writeRecord_2eq(srcNode, destNode, ReportUtil.FAILED);
               }

               String errMsg = null;
               for (VerificationError vErr : rsSrvList[i].getErrors())
               {
                  if (errMsg == null)
                  {
                     errMsg = vErr.getErrorMessage();
                  }
                  else
                  {
                     errMsg += (LSEP + vErr.getErrorMessage());
                  }
               }
               Trace.out("TCP server on " + destNode + " is failed with error " + errMsg);
               ReportUtil.printError(errMsg);
               m_resultSet.addResult(nodeList[i], 2);
               m_resultSet.addErrorDescription(nodeList[i], new ErrorDescription(errMsg));
           }
           else
           {
               //server connectivity is fine. Lets check status on client side.
               boolean exectaskError = false;
               for (int j=0; j < ipList.length;j++)
               {
                   srcNode = nodeList[j] + " : " + ipList[j];                     
                   // A null cell means no client result came back for that pair; it is only
                   // traced, with a hint printed once after the loop.
                   if (rsTCPConStatus[j][i] == null)
                   {
                      Trace.out("TCP connectivity from " + srcNode + " to " + destNode + " does not exists");
                      exectaskError = true;
                   }
                   else if (rsTCPConStatus[j][i].getStatus() == 1)
                   {
                       if (ReportUtil.getOldFormat())
                           ReportUtil.writeRecord_2eq(srcNode, destNode, ReportUtil.PASSED);
                   }
                   else if (rsTCPConStatus[j][i].getStatus() != 3 && rsTCPConStatus[j][i].getStatus() != 2)
                   {
                      if (ReportUtil.getOldFormat())
                          ReportUtil.writeRecord_2eq(srcNode, destNode, ReportUtil.FAILED);

                      // Source results with a status other than 1, 2 or 3 report their own error
                      // texts, and the source node gets status 3.
                      String errMsg = null;
                      for (VerificationError vErr : rsTCPConStatus[j][i].getErrors())
                      {
                         if (errMsg == null)
                         {
                            errMsg = vErr.getErrorMessage();
                         }
                         else
                         {
                            errMsg += (LSEP + vErr.getErrorMessage());
                         }
                      }
                      Trace.out("exectask -chkTCPclientEx is failed on node " + nodeList[j] +
                           " with IP " + ipList[j]);

                      ReportUtil.printError(errMsg);
                      m_resultSet.addResult(nodeList[j], 3);
                      m_resultSet.addErrorDescription(nodeList[j], new ErrorDescription(errMsg));
                   }
                   else
                   {
                       if (ReportUtil.getOldFormat())
                          ReportUtil.writeRecord_2eq(srcNode, destNode, ReportUtil.FAILED);
                    
                       String errMsg = null;

                        errMsg = s_gMsgBundle.getMessage("11067", true,
                                             new String[] {nodeList[j], ipList[j], nodeList[i], ipList[i]});
                        Trace.out("TCP connectivity from " + srcNode + " to " + destNode + " does not exists");
                        for (VerificationError vErr : rsTCPConStatus[j][i].getErrors())
                        {
                           if (errMsg == null)
                           {
                              errMsg = vErr.getErrorMessage();
                           }
                           else
                           {
                              errMsg += (LSEP + vErr.getErrorMessage());
                           }
                        }

                        ReportUtil.printError(errMsg);
                       m_resultSet.addResult(nodeList[j], 3);
                       m_resultSet.addErrorDescription(nodeList[j], new ErrorDescription(errMsg));
                   }
               }

               if (exectaskError == true)
               {
                  Trace.out("Check exectask logs for more information on command execution status for failed IP addresses.");
               }
           }
        }
     }

     /**
      * Maps a boolean to the report's yes/no strings.
      */
     private String bool2YesNo(boolean booleanValue)
     {
        if(booleanValue)
        {
           return ReportUtil.YES;
        }
        else
        {
           return ReportUtil.NO;
        }
     }

     /**
      * Prints the heading 4091 for the subnet, reports the matrix pairwise, and prints the
      * verdict: 4092 listing the nodes when the matrix status is 1, otherwise 11078 with status 4
      * on the local node.
      */
     private void reportNodeCon(ConMatrix matrix)
     {
         ErrorDescription errDesc;
         String[] nodeList;

         ReportUtil.println(LSEP + s_msgBundle.getMessage("4091",false,
                         new String[]{matrix.getKey()}));

         reportMatrix(matrix, false);
         // The unique node list is used for the success message, so a node with several addresses
         // is named once.
         nodeList = matrix.getUniqueNodeList();
         if(matrix.getStatus() == 1)
         {
            ReportUtil.printResult(s_msgBundle.getMessage("4092",false,
                      new String[]{matrix.getKey(), VerificationUtil.strArr2List( nodeList )}));
         }
         else
         {
             errDesc = new ErrorDescription(s_gMsgBundle.getMessage("11078", true, new String[]{matrix.getKey()}));
             m_resultSet.addResult(m_localNode, 4);
             m_resultSet.addErrorDescription(errDesc);
             ReportUtil.printResult(errDesc.getErrorMessage());
         }
     }
     /**
      * From the given TCPMatrix, generates TCP connectivity report. It 
      * also adds the results to VerificationTask.
      * @param subnet Subnet
      * @param matrix TCPMatrix 
      */
     private void reportTCPCon(String subnet, TCPMatrix matrix)
     {
        ReportUtil.println(LSEP +LSEP+ s_msgBundle.getMessage("4120",false, new String[]{subnet}));
        Trace.out( "Results - " + matrix.toString());

        reportTCPMatrix(matrix);

        // The TCP verdict line follows isAllSuccess: 4121 when every pair passed, otherwise 4122.
        if (matrix.isAllSuccess()) {
           ReportUtil.printResult(s_msgBundle.getMessage("4121", false, new String[]{subnet}) + LSEP);
        } else {
           ReportUtil.printResult(s_msgBundle.getMessage("4122", false, new String[]{subnet}) + LSEP);
        }

     }

     /**
      * From the given RDS ping Matrix, generates report. It 
      * also adds the results to VerificationTask.
      * @param subnet Subnet
      * @param matrix Connectivity Matrix 
      */
     private void reportRDSCon(String subnet, ConMatrix matrix)
     {
        ReportUtil.println(LSEP +LSEP+ s_gMsgBundle.getMessage("11896",false, new String[]{subnet}));
        Trace.out( "Results - " + matrix.toString());

        // RDS matrices use the same pairwise report as ping, with the RDS message variants.
        reportMatrix(matrix, true);

        if(matrix.getStatus() == 1) {
           ReportUtil.printResult(s_gMsgBundle.getMessage("11897", false, new String[]{subnet}) + LSEP);
        } else {
           ReportUtil.printResult(s_gMsgBundle.getMessage("11898", false, new String[]{subnet}) + LSEP);
        }

     }

     /**
      * Prints, per node, a heading and a table of interface name, IP, subnet, subnet gateway,
      * default gateway, MAC address and MTU for the networks in the given map.
      */
     public void reportNetworkInfo(HashMap<String, Set<NetworkInfo>> nodeNetworksMap)
     { 
       // Display the subnet, interface name, interface IP, 
       //        Netmask and default address on each node. 
       
       boolean headerPrinted;

         for(String node1 : nodeNetworksMap.keySet())
         {
             // The flag is reset for each node, so the node heading prints once per node; verbose
             // mode also writes it to the report.
             headerPrinted = false;
             if(!headerPrinted)
             {
                 headerPrinted = true;
                 ReportUtil.println(LSEP + LSEP +
                         s_msgBundle.getMessage("4094",false, new String[]{node1}));

                if(ReportUtil.isVerbose())
                {
                   ReportUtil.reportPrintln(LSEP +
                         s_msgBundle.getMessage("4094",false, new String[]{node1}));
                }
             }

             if(!nodeNetworksMap.isEmpty())
             {
                  ReportUtil.writeColHeaders(s_msgBundle.getMessage("8009",false),
                                        s_msgBundle.getMessage("8010",false), 
                                        s_msgBundle.getMessage("8011",false),
                                        s_msgBundle.getMessage("8050",false),
                                        s_msgBundle.getMessage("8051",false),
                                        s_msgBundle.getMessage("8049",false),
                                        s_msgBundle.getMessage("8052",false));
             }

             for(NetworkInfo network1 : nodeNetworksMap.get(node1))
             {
                   ReportUtil.writeRecord(  network1.getInterfaceName(),
                                        network1.getIPAsString(),
                                        network1.getSubnetAsString(),
                                        network1.getSubnetGatewayAsString(),
                                        network1.getDefaultGatewayAsString(),
                                        network1.getMacAddress(),
                                        ""+network1.getMTU());
              }
           }
     }

     @Override
     public String getDefaultElementName()
     {
        // The element name and the task ID follow m_taskType; any value other than NODECON gets
        // the reachability text.
        if(m_taskType == NODECON)
            return s_msgBundle.getMessage("4402",false);

        return s_msgBundle.getMessage("4401",false);
     }

     @Override
     public String getTaskID()
     {
        if(m_taskType == NODECON)
            return "NODE_CONN";

        return "NODE_REACH";
     }

     @Override
     public String getDefaultDescription()
     {
        if ( m_taskType == NODECON )
        {
          // When networks to consider are set, the description lists their subnets through message
          // 4534; otherwise the generic texts are used.
          if( m_networksToConsider != null )
          {
                return s_msgBundle.getMessage("4534",false, 
                         new String[]{VerificationUtil.strList2List(NetworkDataDiscovery.getClusterNetworkSubnets(m_networksToConsider))});
          }
          return s_msgBundle.getMessage("4452",false);
        }
        
        return s_msgBundle.getMessage("4451",false);
     }

     @Override
     public String toString()
     {
         // Builds a multi-line summary of nodes, interface names (from the user-provided map when
         // it holds data, else the global map), IP list, task type and source node.
         StringBuffer networkDetails = new StringBuffer();
         Set<String> networkNames = new HashSet<String>();
         networkDetails.append("    NodeList: " + VerificationUtil.strArr2List( m_nodeList ) );

         if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
         {
             for(String node: m_nodeNetworksMapForUserProvidedNetworks.keySet())
             {
                 networkNames.addAll(NetworkDataDiscovery.getClusterNetworkNames(m_nodeNetworksMapForUserProvidedNetworks.get(node)));
             }
         }
         else if(NetworkUtility.isNetworksMapGood(m_globalNodeNetworksMap))
         {
             for(String node: m_globalNodeNetworksMap.keySet())
             {
                 networkNames.addAll(NetworkDataDiscovery.getClusterNetworkNames(m_globalNodeNetworksMap.get(node)));
             }
         }
         networkDetails.append( LSEP + "InterfaceList: " + VerificationUtil.strList2List(new ArrayList<String>(networkNames)) );
         networkDetails.append( LSEP + "IPAddressList: " + VerificationUtil.strArr2List( m_IPAddrList ) );
         networkDetails.append( LSEP + "TaskType: " + ( m_taskType == NODECON ? "NODECON" : "NODEREACH" ) );
         networkDetails.append( LSEP + "SourceNode: " + m_srcNode );
         return networkDetails.toString();
     }

   /**
    * Converts each subnet into a SubnetAndInterfaceInfoImpl holding the subnet address, a mask, a
    * type and the interface list, and sorts them into all, private and VIP lists on
    * m_nodeConResSetImpl. Errors from address parsing are recorded with messages 6013 to 6017.
    */
   public void getNodeConnAPIData(List<Subnet> subnetList)
   {
    int j;

      // don't know how many different types of subnet and
      // interfaces there will be? So use ArrayList not Array
      ArrayList<SubnetAndInterfaceInfoImpl> allSubAndInterfaceInfo = new ArrayList<SubnetAndInterfaceInfoImpl>(1);
      ArrayList<SubnetAndInterfaceInfoImpl> vipSubAndInterfaceInfo = new ArrayList<SubnetAndInterfaceInfoImpl>(1);
      ArrayList<SubnetAndInterfaceInfoImpl> privateSubAndInterfaceInfo = new ArrayList<SubnetAndInterfaceInfoImpl>(1);

      Trace.out("subnetList.size(): " + subnetList.size() + LSEP);
      // Get Subnets & Interfaces
      for (j = 0; j < subnetList.size(); j++)
      {

         // Reset for each subnet; the mask and type that end up stored are those of the last
         // network the iterator returns.
         InetAddress inetAddr = null, inetAddrSubnet = null, inetAddrSubnet2 = null;
         NetworkInfo inf = null;
         int netType = 4;
         ArrayList<NetworkInterfaceInfoImpl> interfaceInfo = new ArrayList<NetworkInterfaceInfoImpl>();

         Subnet subnet = (Subnet) subnetList.get(j);

         String subnetName = subnet.getSubnet();
         Trace.out("Subnet: #" + j + " Name: " + subnetName);

         try
         {
            // For literal address strings getByName parses without a name lookup; a string that
            // cannot be resolved records message 6013 with cause 6014 and status 2 on all nodes.
            inetAddrSubnet = InetAddress.getByName(subnetName);
         }

         catch (UnknownHostException uhe)
         {
            Trace.out("Subnet: Unknown Host Exception... " + LSEP);

            String errMsg = s_msgBundle.getMessage("6013", false);
            String cause = s_msgBundle.getMessage("6014", false,
                                             new String[]{subnetName});
            String action = s_msgBundle.getMessage("6016", false,
                                             new String[]{subnetName});

            Trace.out(errMsg);
            m_resultSet.addErrorDescription(new ErrorDescription(errMsg, cause, action));
            m_resultSet.addResult(m_nodeList, 2);
         }

         // Start Get netMask
         Iterator ifIter = subnet.getNetworks().iterator();

          while(ifIter.hasNext())
          {
             inf = (NetworkInfo) ifIter.next();

               try
               {

                 // A mask that cannot be parsed records message 6013 with cause 6015 and status 4
                 // on the local node.
                 inetAddrSubnet2 = InetAddress.getByName(inf.getSubnetMaskAsString());
               }

               catch (UnknownHostException uhe)
               {
                   Trace.out("Mask: Unknown Host Exception... " + LSEP);

                   String errMsg = s_msgBundle.getMessage("6013", false);
                   String cause = s_msgBundle.getMessage("6015", false,
                                             new String[]{inf.getSubnetMaskAsString()});
                   String action = s_msgBundle.getMessage("6016", false,
                                             new String[]{subnetName});

                   m_resultSet.addErrorDescription(new ErrorDescription(errMsg, cause, action));

                   Trace.out(errMsg);
                   m_resultSet.addResult(m_localNode, 4);
               }

               Trace.out("Interface Name: " + inf.getInterfaceName() +
                          " Type: " + inf.getNetworkType());
                
               netType = inf.getNetworkType();

               try
               {
                 // An IP that cannot be parsed records cause 6017 and status 4 on the local node.
                 inetAddr = InetAddress.getByName(inf.getIPAsString());
               }

               catch (UnknownHostException uhe)
               {
                   Trace.out("IP: Unknown Host Exception... " + LSEP);

                   String errMsg = s_msgBundle.getMessage("6013", false);
                   String cause = s_msgBundle.getMessage("6017", false,
                                                  new String[]{inf.getIPAsString()});
                   String action = s_msgBundle.getMessage("6012", false,
                                                  new String[]{inf.getNodeName()});

                   m_resultSet.addErrorDescription(new ErrorDescription(errMsg, cause, action));

                   Trace.out(errMsg);
                   m_resultSet.addResult(m_localNode, 4);
               }

               // One interface entry per network, holding its name, parsed address and node.
               NetworkInterfaceInfoImpl newInterface = new NetworkInterfaceInfoImpl(inf.getInterfaceName(),inetAddr,inf.getNodeName());
               interfaceInfo.add(newInterface);
          }

         Trace.out("Number of Interface's: " + interfaceInfo.size());
         SubnetAndInterfaceInfoImpl newSubnet = new SubnetAndInterfaceInfoImpl(inetAddrSubnet.getAddress(), inetAddrSubnet2.getAddress(), netType, interfaceInfo);
         allSubAndInterfaceInfo.add(newSubnet);

         // Subnets whose type is 1 go to the private list; every other type goes to the VIP list.
         int subnetType = newSubnet.getSubnetType();

         if (subnetType == 1) // type private
         {
            privateSubAndInterfaceInfo.add(newSubnet);
         }
         else
         {
            vipSubAndInterfaceInfo.add(newSubnet);
         }

      }

      // The three lists replace whatever the result object held before.
      m_nodeConResSetImpl.setVIPInterfaces(vipSubAndInterfaceInfo);
      m_nodeConResSetImpl.setPrivateInterfaces(privateSubAndInterfaceInfo);
      m_nodeConResSetImpl.setAvailableSubnets(allSubAndInterfaceInfo);


      if (allSubAndInterfaceInfo  == null)
      {
        ErrorDescription errDesc = new ErrorDescription("6005", s_msgBundle);
        Trace.out("No subnet or interface info. " + LSEP + errDesc.getErrorMessage());
        m_resultSet.addResult(m_localNode, 4);
        m_resultSet.addErrorDescription(errDesc);
      }

      else if(vipSubAndInterfaceInfo == null)
      {
        ErrorDescription errDesc = new ErrorDescription("4101", s_msgBundle);
        Trace.out("No VIP subnet or interface info. " + LSEP + errDesc.getErrorMessage());
        m_resultSet.addResult(m_localNode, 4);
        m_resultSet.addErrorDescription(errDesc);
      }          

      else if(privateSubAndInterfaceInfo == null)
      {
        ErrorDescription errDesc = new ErrorDescription("4102", s_msgBundle);
        Trace.out("No private subnet or interface info. " + LSEP + errDesc.getErrorMessage());

        m_resultSet.addResult(m_localNode, 4);
        m_resultSet.addErrorDescription(errDesc);
      }          
    }
    /**
     * True when the ISROLLING variable equals "true", ignoring case; unset or any other value is
     * false.
     */
    private boolean isRolling()
    {
      String isROLLING_value = CVUVariables.getValue(CVUVariableConstants.ISROLLING);
      
      if(isROLLING_value != null && isROLLING_value.equalsIgnoreCase("true"))
      {
        return true;
      }
      
      return false;
    }

    /**
     * For rolling upgrades from pre-11.2 CRS, checks that each node's private hostname resolves
     * only to addresses inside one of the configured global cluster_interconnect subnets. Tool
     * failures fail every node with message 1512; a node with no usable data gets 1513; an address
     * outside the subnets gets 1170 and status 3.
     */
    private boolean performPrivateIPSubnetCheckForUpgrade()
    {
      Trace.out("Performing check to verify if private IP addresses retrieved using OLSNODES fall into the same private subnet of an existing configuration");
      boolean result = true;
      List<OIFCFGResult> cluIfs = null;
      HashMap<String, String> nodePrivateHostMap = null;
      ClusterwareInfo cluInfo = new ClusterwareInfo();
      String crsHome = VerificationUtil.getCRSHome();
      // The interface tool is run from the bin directory of the CRS home.
      String oifcfgLoc = crsHome + FSEP + "bin";
	    
      try
      {
        OIFCFGUtil oifcfgUtil = new OIFCFGUtil(oifcfgLoc);
        // Interfaces are listed using the first node; performTask has already refused an empty
        // node list.
        List  <OIFCFGResult>  oifcfgInterfaceList = cluInfo.listInterfaces( m_nodeList[0], oifcfgLoc, false);
        String strCrsVer = VerificationUtil.getCRSReleaseVersion(crsHome, false);
        Version crsVer = VerificationUtil.getVersionObject(strCrsVer);
        
        // Cluster interfaces are listed for the installed CRS version, and their masks are then
        // resolved from the node interface list.
        List  <OIFCFGResult>  tmpOifcfgResultList = cluInfo.listClusterInterfaces(oifcfgLoc, crsVer);
        //Need to resolve the subnet mask for each one of the cluster interface        
        cluIfs = VerificationUtil.resolveSubNetMask(tmpOifcfgResultList, oifcfgInterfaceList, oifcfgUtil);
        nodePrivateHostMap = cluInfo.getClusterPrivateHostnames(crsHome);
      }
      catch(InstallException ie)
      {
        // Failures from the tool, from listing, or from reading the version leave nothing to
        // compare, so the whole check fails on every node.
        Trace.out("Caught InstallException, Could not run command tool. Error is " + ie.getMessage());
        m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(s_gMsgBundle.getMessage("1512", true) + VerificationConstants.LINE_SEPARATOR
                    + ie.getMessage()));
        m_resultSet.addResult(m_nodeList,2);
        return false;
      }
      catch(CmdToolUtilException e)
      {
        Trace.out("Caught InstallException, Could not run command tool. Error is " + e.getMessage());
        m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(s_gMsgBundle.getMessage("1512", true) + VerificationUtil.LINE_SEPARATOR
                    + e.getMessage()));
        m_resultSet.addResult(m_nodeList,2);
        return false;
      }
      catch (ConfigurationException ce)
      {
         Trace.out("Caught ConfigurationException while getting crsVer. Error is " + ce.getMessage());
         m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(s_gMsgBundle.getMessage("1512",true) + VerificationConstants.LINE_SEPARATOR
                    + ce.getMessage()));
         m_resultSet.addResult(m_nodeList,2);
         return false;
      }
          
      Hashtable<InetAddress, InetAddress> privateSubnetAndMasktable = new Hashtable<InetAddress, InetAddress>();

      Trace.out("Retrieved total " + cluIfs.size() + " if objects");
      for (OIFCFGResult ifObj : cluIfs)
      {
        // Only need to consider global and private interfaces.
        boolean isPrivate = ifObj.getInterfaceType().toLowerCase().contains("cluster_interconnect");
        // Only interfaces whose type contains "cluster_interconnect" and whose scope is "global"
        // feed the subnet table.
        boolean isGlobal = ifObj.getNodeScope().equalsIgnoreCase("global");

        if (isPrivate && isGlobal)
        {
          Trace.out("adding subnet:" + ifObj.getSubnet() + ", mask:" + ifObj.getSubnetMask() + " to privateSubnetAndMasktable");
          // Keyed by subnet, so two entries with the same subnet keep the mask of the later one.
          privateSubnetAndMasktable.put(ifObj.getSubnet(), ifObj.getSubnetMask());
          
        }
      }
      
      for(String node:m_nodeList)
      {
        String privateHostForNode = null;
        if(nodePrivateHostMap.containsKey(node))
        {
          privateHostForNode = nodePrivateHostMap.get(node);
        }
        
        InetAddress[] nodePrivateIpArray = null;
        // Every address of the private hostname is resolved, since a name can map to several
        // addresses.
        if(privateHostForNode != null && privateHostForNode.trim().length() > 0)
        {
          try
          {
            nodePrivateIpArray = InetAddress.getAllByName(privateHostForNode);
          }
          catch(UnknownHostException e)
          {
            // A name that does not resolve gets message 1171 on that node, and the node is
            // skipped.
            Trace.out("Failed to retrieve the IP address for node " + node + " with private host name " + privateHostForNode);
            String errorMessage = s_gMsgBundle.getMessage("1171", true, new String[] { privateHostForNode, node });
            ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, new String[] { node }, true, true);
            result = false;
            continue;
          }
          
        }

        // Without a private hostname, resolved addresses or configured private subnets the node
        // cannot be judged, so it gets message 1513.
        if(privateSubnetAndMasktable.isEmpty() || nodePrivateIpArray == null || nodePrivateIpArray.length == 0 || privateHostForNode == null)
        {
          Trace.out("Either the private IP, private subnet or private subnet mask is found to be null or empty");
          String errorMessage =  s_gMsgBundle.getMessage("1513", true, new String[] { node });
          ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, new String[] { node }, true, true);
          result = false;
          continue;
        }

        // Each address of the hostname must fall inside a configured subnet; the first one outside
        // stops the node's loop.
        for(InetAddress nodePrivateIp: nodePrivateIpArray)
        {
          if(!checkPrivateIPWithSubnet(nodePrivateIp, privateSubnetAndMasktable))
          {
            Trace.out("The private hostname " + privateHostForNode + " with IP " + nodePrivateIp.toString() + " is not part of any private subnets currently configured ");
            m_resultSet.addResult(node, 3);
            String errMsg =  s_gMsgBundle.getMessage("1170", true, new String[] { privateHostForNode, nodePrivateIp.toString(), node });
            m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            ReportUtil.sureprintln(errMsg);
            result = false;
            break;
          }
          else
          {
            Trace.out("The private hostname " + privateHostForNode + " with IP " + nodePrivateIp.toString() + " is part of one of the configured private subnet ");                    
          }
        }      

      }
      return result;
    }
      
  
    private boolean checkPrivateIPWithSubnet(InetAddress privateIP, Hashtable<InetAddress,InetAddress> privateSubnetAndMaskTable)
    {
      int i = 0;
      boolean result = false;
      
      Set<InetAddress> privateSubnetSet = privateSubnetAndMaskTable.keySet();
      
      for(InetAddress subnet:privateSubnetSet)
      {
        InetAddress subnetMask = privateSubnetAndMaskTable.get(subnet);      
        byte[] privateIpBytes = privateIP.getAddress();
        byte[] netmaskBytes = subnetMask.getAddress();
        // An IPv4 address (4 bytes) cannot be masked with an IPv6 mask (16 bytes), so such a pair
        // is skipped.
        if(privateIpBytes.length != netmaskBytes.length)
        {
          Trace.out("privateIP(name=" + privateIP.getHostName() + ",IP=" + privateIP.getHostAddress() + ") and subnet=" + subnet +",netmask=" + subnetMask + " are not same type of address family");
          result = false;
          continue;
        }
        
        byte[] privateIpSubnet = new byte[privateIpBytes.length];
        for( i=0;i<privateIpBytes.length;i++)
        {
          // Applies the mask byte by byte to get the network part of the address.
          privateIpSubnet[i] = (byte)(privateIpBytes[i] & netmaskBytes[i]);
        }
        
        byte[] ifSubnet = subnet.getAddress();
        
        // The loop breaks at the first differing byte, so i reaching the array length means that
        // every byte matched.
        for ( i = 0; i < privateIpSubnet.length; i++) 
        {
           if (privateIpSubnet[i] != ifSubnet[i]) 
           {
               break;
           }
        }

        if (i == privateIpSubnet.length) 
        {          
          Trace.out("privateIP(name=" + privateIP.getHostName() + ",IP=" + privateIP.getHostAddress() + ") and subnet=" + subnet +",netmask=" + subnetMask + " are same type of address family and hence returning true");
          return true;
        }
        
               
      }

      return result;
    }
               
    /**
     * On Solaris, returns the interface list of an IPMP group on node that contains ifName, or
     * null when there is none or on other platforms. The returned list is the cached one itself.
     */
    private List<String> getInterfacesParticipatingInIPMPGroup(String node,String ifName)
    { 
       if(!VerificationUtil.getCurrentOS().equalsIgnoreCase("Solaris") && !VerificationUtil.getCurrentOS().equalsIgnoreCase("SunOS"))
       {
       Trace.out("Not a Solaris platform and hence no IPMP. Returning..." );
       return null;
       }
       // The cache is built once per performTask run from VerifyNetwork.getIPMPConfigInfo for all
       // nodes, then reused by later calls.
       if(m_nodeWiseIPMPGroupsWithParticipatingNICList == null)
       {
        m_nodeWiseIPMPGroupsWithParticipatingNICList = new  Hashtable<String, HashMap<String, List<String>>>();
        VerifyNetwork vfyNet = new VerifyNetwork();
        HashMap<String,List<NetworkInfo>> allIPMPGroupInterfaceMap = vfyNet.getIPMPConfigInfo(m_nodeList,m_resultSet);
        for(String nodeName:allIPMPGroupInterfaceMap.keySet())
        {
          List<NetworkInfo> nodeIPMPConfigInfo = allIPMPGroupInterfaceMap.get(nodeName);
          for(NetworkInfo ipmpIfInfo:nodeIPMPConfigInfo)
          {
              String group = ipmpIfInfo.getGroupName();
              String nicName = ipmpIfInfo.getInterfaceName();
              // Builds node -> group -> interface names, creating the inner map and list on first
              // sight.
              if(!m_nodeWiseIPMPGroupsWithParticipatingNICList.containsKey(nodeName))
              {
                HashMap<String, List<String>> ipmpGroupWithNics = new HashMap<String, List<String>>();
                m_nodeWiseIPMPGroupsWithParticipatingNICList.put(nodeName, ipmpGroupWithNics); 
              }
              if(!m_nodeWiseIPMPGroupsWithParticipatingNICList.get(nodeName).containsKey(group))
              {
                List<String> nicList = new ArrayList<String>();
                nicList.add(nicName);
                m_nodeWiseIPMPGroupsWithParticipatingNICList.get(nodeName).put(group, nicList);
                
              }
              // The new-list branch has already added the interface, so this test keeps names
              // unique within a group.
              if (!m_nodeWiseIPMPGroupsWithParticipatingNICList.get(nodeName).get(group).contains(nicName))
              {
                m_nodeWiseIPMPGroupsWithParticipatingNICList.get(nodeName).get(group).add(nicName);
              }
          }
       }
    }  
       if(m_nodeWiseIPMPGroupsWithParticipatingNICList.containsKey(node) && !m_nodeWiseIPMPGroupsWithParticipatingNICList.get(node).isEmpty())
       {
        // Groups are visited in HashMap order, and the first group that lists ifName is returned.
        for(String group:m_nodeWiseIPMPGroupsWithParticipatingNICList.get(node).keySet())
        {
           if(m_nodeWiseIPMPGroupsWithParticipatingNICList.get(node).get(group).contains(ifName))
           {
            Trace.out("The interface (" +ifName+ ") is part of an IPMP group ("+group+") on node ("+node+") returning other participating interfaces of this group as ("+m_nodeWiseIPMPGroupsWithParticipatingNICList.get(node).get(group)+")");
            return m_nodeWiseIPMPGroupsWithParticipatingNICList.get(node).get(group);
           }
       
        }
     } 
    return null;
    }
    
    /**
     * With CRS configured, flags private cluster interfaces whose hardware type equals
     * "InfiniBand", ignoring case, and reports them per node with message 11074 and status 3.
     * Without CRS, nothing is collected and the check passes.
     */
    private boolean checkForMonitorOptionInPrivateInterfaces()
    {
      boolean retVal = true;
      Set<String> failedNodeList = new HashSet<String>();
      Set<NetworkInfo> allFailedNetworks = new HashSet<NetworkInfo>();

      HashMap<String, Set<NetworkInfo>> nodeNetworksMapToUse = new HashMap<String, Set<NetworkInfo>>();

      Trace.out("Checking for Monitor option on private interfaces started");
      if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
      {
       nodeNetworksMapToUse = m_nodeNetworksMapForUserProvidedNetworks;
      }
      else
      {
       nodeNetworksMapToUse = m_globalNodeNetworksMap;
      }

      if(VerificationUtil.isCRSConfigured())
      {
        // Cluster networks are read from the local node; an empty or null set fails the check at
        // once.
        Set<NetworkInfo> clusterNetworks = NetworkDataDiscovery.getClusterNetworks(m_localNode, m_resultSet);
        if(!NetworkUtility.isNetworksSetGood(clusterNetworks))
        {
          Trace.out("Cluster networks fetched is null or empty");
          return false;
        }
        // Narrows the chosen node map to the configured cluster networks on the current node list.
        HashMap<String, Set<NetworkInfo>> matchingNodeNetworksMap = NetworkDataDiscovery.getMatchingNodeNetworksMapOnNodes(nodeNetworksMapToUse,clusterNetworks, m_nodeList);
        for(String node: matchingNodeNetworksMap.keySet())
        {
            for(NetworkInfo networkInfo : matchingNodeNetworksMap.get(node))
            {
               if(NetworkUtility.isSameType(networkInfo.getNetworkType(), NetworkConstants.NetworkType.PRIVATE.getValue()))
               {
                 // A private interface with hardware type "InfiniBand" is the one collected here,
                 // and other types pass.
                 if(networkInfo.getHardwareType().equalsIgnoreCase("InfiniBand"))
                 {
                   Trace.out("Private interface " + networkInfo.getInterfaceName() + " on the node " + networkInfo.getNodeName() + " with IP address " + networkInfo.getIPAsString() + " do not have MONITOR option set." );
                   failedNodeList.add(node);
                   allFailedNetworks.add(networkInfo);
                 }

               }
             }
         }
       }
     if(allFailedNetworks.size() > 0)
     {
         HashMap<String, List<String[]>> failedNodeNetworkDetails = new HashMap<String, List<String[]>>();
         failedNodeNetworkDetails = NetworkUtility.getFailedNodeNetworkDetailsMap(allFailedNetworks);

         if( !failedNodeNetworkDetails.isEmpty() )
         {
              Set<String> failedNodes = failedNodeNetworkDetails.keySet();
              Trace.out("One or more private interfaces on the following nodes do not have MONITOR option set " + failedNodes.toArray(new String[0]));
              for(String node: failedNodeNetworkDetails.keySet())
              {
                 String failedNetworkNames = VerificationUtil.strArr2List(NetworkUtility.getNetworkNamesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String ipAddresses = VerificationUtil.strArr2List(NetworkUtility.getIPAddressesFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String subnets = VerificationUtil.strArr2List(NetworkUtility.getSubnetsFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                 String subnetMasks = VerificationUtil.strArr2List(NetworkUtility.getSubnetMasksFromFailedNodeNetworkDetails(failedNodeNetworkDetails.get(node)));
                  Trace.out("Node " + node + " do not have MONITOR option set on the following private networks " + failedNetworkNames + "with IP addresses " + ipAddresses + " and subnet Ids " + subnets + " and subnet masks " + subnetMasks + " respectively");
                  String errorMessage = s_gMsgBundle.getMessage("11074", true,new String[]{failedNetworkNames, ipAddresses, subnets, subnetMasks, node});
                   ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                m_resultSet.addErrorDescription(errorDescription);
              }
              VerificationUtil.traceAndLog("Checking for Monitor option on private interfaces failed. Some private interfaces do not have MONITOR option set on the following nodes "+ VerificationUtil.strArr2List(failedNodeNetworkDetails.keySet().toArray(new String[0])));
              // Nodes in the details map get status 3, and the check becomes false.
              m_resultSet.addResult(failedNodeNetworkDetails.keySet().toArray(new String[0]), 3);
              retVal = false;
          }
          else
          {
                VerificationUtil.traceAndLog("Checking for non-infiniband type on private networks passed.  None of the private networks have non infiniband type");
                retVal = true;
          }
       }
     return retVal;
   }

    /**
     * Rebuilds the global node map with getNetworksOnNodes over its own keys and the flag true,
     * then regroups it by subnet. The user-provided pair is rebuilt the same way when it holds
     * data, so each node map stays in step with its subnet map.
     */
    private void updateNodeNetworksMapWithOnlyStatusUpNetworks()
    {
      // The global subnet map is recomputed here even when initializeNetworkDetails took the user
      // branch and never set it.
      m_globalNodeNetworksMap = NetworkDataDiscovery.getNetworksOnNodes(m_globalNodeNetworksMap, m_globalNodeNetworksMap.keySet().toArray(new String[0]), true);   
      m_globalSubnetNetworksMap = NetworkDataDiscovery.getSubnetNetworksMap(m_globalNodeNetworksMap, m_resultSet);

      if(NetworkUtility.isNetworksMapGood(m_nodeNetworksMapForUserProvidedNetworks))
      {
        m_nodeNetworksMapForUserProvidedNetworks = NetworkDataDiscovery.getNetworksOnNodes(m_nodeNetworksMapForUserProvidedNetworks, m_nodeNetworksMapForUserProvidedNetworks.keySet().toArray(new String[0]), true);
        m_subnetNetworksMapForUserProvidedNetworks = NetworkDataDiscovery.getSubnetNetworksMap(m_nodeNetworksMapForUserProvidedNetworks, m_resultSet);
      }
    }

     private List<Subnet> getSpecifiedSubnetList(HashMap<String, Set<NetworkInfo>> subnetNetworksMap)
     {
      Collection subnetsCollection = Subnet.classifyToSubnets(subnetNetworksMap);
      List<Subnet> subnets = new ArrayList<Subnet> (subnetsCollection);
      List<Subnet> tmpSubnets = new ArrayList<Subnet>();
      List<String> subnetListFromUser = new ArrayList<String>();
      String strSubnet = null;
      Subnet chkSubnet = null;
      Iterator iterSubnet = null;

      if(m_subnetProvidedByUser)
      {
        subnetListFromUser = NetworkDataDiscovery.getClusterNetworkSubnets(m_networksToConsider);

        if(Trace.isLevelEnabled( 5 )) Trace.out("== subnetList from user: " + subnetListFromUser.toString());

        iterSubnet = subnets.iterator();
        while(iterSubnet.hasNext())
        {
          chkSubnet = (Subnet)iterSubnet.next();
          strSubnet = chkSubnet.getSubnet();

          // Matching compares subnet strings exactly, so the user's form must equal the discovered
          // form, such as the expanded IPv6 subnet.
          if(subnetListFromUser.contains(strSubnet))
          {
             Trace.out("adding subnet: '" + strSubnet + "' to tmpSubnet list.");
             tmpSubnets.add(chkSubnet);
          }
       }

       subnets = tmpSubnets;
      }
     return subnets;
    }

     /**
      * Prints MTU tables in verbose mode: one table over all networks for the private case, or one
      * table per subnet otherwise, with columns node, interface, IP, subnet and MTU.
      */
     private void reportNetworkMTUDetails(Set<NetworkInfo> subnetNetworks, boolean isPrivate)
     {
         HashMap<String, Set<NetworkInfo>> subnetNetworksMap = new HashMap<String, Set<NetworkInfo>>();
         Set<NetworkInfo>  networksWithinSubnet;
         subnetNetworksMap = NetworkDataDiscovery.getSubnetNetworksMap(subnetNetworks);

         if(isPrivate && NetworkUtility.isNetworksSetGood(subnetNetworks))
         {
                 // The private heading 11083 lists every private subnet at once.
                 String verboseDescription = LSEP + s_gMsgBundle.getMessage("11083", false,new String[]{ VerificationUtil.strList2List(new ArrayList<String>(subnetNetworksMap.keySet()))});
                 ReportUtil.println(verboseDescription);
                ReportUtil.verboseReportPrintln(verboseDescription);
                 ReportUtil.surewriteColHeaders(s_msgBundle.getMessage("8058",false),/*Node*/
                                     s_msgBundle.getMessage("8009",false),/*InterfaceName*/
                                        s_msgBundle.getMessage("8010",false),/*IP Address*/
                                     s_msgBundle.getMessage("8011",false),/*SubnetID*/
                                       s_msgBundle.getMessage("8052",false));/*MTU*/


                 for(NetworkInfo network: subnetNetworks)
                {
                  ReportUtil.surewriteRecord(network.getNodeName(), network.getInterfaceName(), network.getIPAsString(),network.getSubnetAsString(),String.valueOf(network.getMTU()));
                }
          }
          else if( NetworkUtility.isNetworksSetGood(subnetNetworks))
          {
                 for( String subnet : subnetNetworksMap.keySet() )
                {

                   networksWithinSubnet = subnetNetworksMap.get(subnet);
                // A subnet with no networks is skipped so that no empty table is printed.
                if(!NetworkUtility.isNetworksSetGood(networksWithinSubnet))
                 {
                 continue;
                }
                String verboseDescription = LSEP + s_gMsgBundle.getMessage("11082", false,new String[]{subnet});
                   ReportUtil.println(verboseDescription);
                   ReportUtil.verboseReportPrintln(verboseDescription);
                    ReportUtil.surewriteColHeaders(s_msgBundle.getMessage("8058",false),/*Node*/
                                     s_msgBundle.getMessage("8009",false),/*InterfaceName*/
                                        s_msgBundle.getMessage("8010",false),/*IP Address*/
                                     s_msgBundle.getMessage("8011",false),/*SubnetID*/
                                       s_msgBundle.getMessage("8052",false));/*MTU*/

                   for(NetworkInfo network:networksWithinSubnet)
                   {
                     ReportUtil.surewriteRecord(network.getNodeName(), network.getInterfaceName(), network.getIPAsString(), network.getSubnetAsString(),String.valueOf(network.getMTU()));
                   }

                }
          }
     }

    /**
     * Selects networks whose hardware type is HW_TYPE_INFINIBAND and whose
     * getIpAddressTypeAsString is not an IPv6 address string, regroups them into subnets, and runs
     * the RDS connectivity test over those subnets. The returned subnet list matches the order of
     * rdsMatrixList, which callers walk in step.
     */
    private List<Subnet>  performRDSPingCheck(List<Subnet> subnets, Vector<ConMatrix> rdsMatrixList) 
    {
      List<Subnet> infinibandSubnets  = new ArrayList<Subnet>();
      ResultSet resSet = new ResultSet();

      Set<NetworkInfo>  infiniNetworks = new HashSet<NetworkInfo>();

      for(Subnet subnet:subnets)
      {
         for(NetworkInfo network : (Collection<NetworkInfo>) subnet.getNetworks())
         {
            if(network.getHardwareType().equalsIgnoreCase(HW_TYPE_INFINIBAND)) {
              if(!IPAddressUtil.isIPv6AddressString(network.getIpAddressTypeAsString())) {
               infiniNetworks.add(network);
               Trace.out("Network IP for RDS Ping :: " + network.getIPAsString());
              }
            }
         }
      } 

      // Classifying the selected networks again gives subnets that contain only the InfiniBand
      // interfaces.
      infinibandSubnets.addAll(Subnet.classifyToSubnets(infiniNetworks,false));

      // With no InfiniBand subnets, no RDS test runs and the empty list is returned.
      if(infinibandSubnets.size() > 0) {
          try {
            m_vfyNet.checkRDSSubnetConnectivity(infinibandSubnets, rdsMatrixList, resSet);
          }
          catch (NetworkException ne)
          {   
            // An RDS failure is reported as message 13201 plus the exception text, with status 4
            // on all nodes, rather than ending the task.
            Trace.out("NETWORK EXCEPTION: " + ne.getMessage() );
            m_resultSet.addResult(m_nodeList, 4);
            String[] args = { "error-network-exception-rds-connectivity"};
            m_resultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("13201", true, args)));
            m_resultSet.addErrorDescription(new ErrorDescription(LSEP + ne.getMessage()));
          }
      }
      return infinibandSubnets;
    }

    /**
     * Private-type interfaces whose address starts with the link-local prefix, taken from the global
     * discovery. Empty when discovery has not run or found nothing.
     */
    public Set<NetworkInfo>  getHaipNetworks()
    {
    Set<NetworkInfo>  haipNetworks = new HashSet<NetworkInfo>();
    // Reads the global map, so the result reflects the state after the status pruning when that
    // pruning has already run; verifyInterfaceConnectivity adds these networks to its ping test
    // when CRS is configured.
    if( NetworkUtility.isNetworksMapGood(m_globalNodeNetworksMap) )
    {
        for(String node: m_globalNodeNetworksMap.keySet() )
        {
            for(NetworkInfo network : m_globalNodeNetworksMap.get(node) )
            {
                // Both conditions must hold: a private network type and an address starting with
                // LINK_LOCAL_ADDRESS.
                if(NetworkUtility.isSameType(network.getNetworkType(), NetworkConstants.NetworkType.PRIVATE.getValue()))
                    if(network.getIPAsString().startsWith(LINK_LOCAL_ADDRESS) )
                    {
                      haipNetworks.add(network);
                     }
            }
        }
    }
    return haipNetworks;
}

}
