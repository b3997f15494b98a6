/*
 * Verifies on each node that public-network adapters come ahead of private ones. It checks this in
 * the adapter binding order and, where VerificationUtil.isPostW2K12 holds, by requiring the public
 * adapter to have a strictly lower interface metric. init loads the cluster networks and
 * isTaskApplicable derives network-family flags from them; the second constructor does both from
 * its arguments instead. performTask fetches each node's adapter list through VerifyNetwork,
 * matches adapters to cluster networks by interface name and IP address, and fills four node-keyed
 * maps. performNICMetricCheck and performNICBindOrderCheck read only those maps, so they depend on
 * performTask having filled them first.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

public class sTaskNICBindingOrder extends Task
{

  /**
   * Cluster networks from init or the second constructor; stays null when the network set is not
   * good, which makes the task inapplicable and makes performTask skip all checks.
   */
  private Set<NetworkInfo> m_clusterNetworks = null;
  /**
   * Set when any examined network has an IPv4 subnet and neither the private (0x1) nor the ASM
   * private (0x80) type bit; it enables the bind order check.
   */
  private boolean m_isIPv4PublicNetwork = false;
  /**
   * Starts true and is cleared at the first examined network whose subnet is not IPv6, so it stays
   * true only if every network looked at before a public IPv4 match is IPv6.
   */
  private boolean m_isIPv6Network = true;
  /**
   * Fixed at construction; it enables the metric check and on its own makes the task applicable.
   */
  private boolean m_isPostW2k12 = VerificationUtil.isPostW2K12();
  

  /**
   * The four maps are keyed by node name and filled together in performTask, only for nodes whose
   * retrieval succeeded, so the checks assume a node in one map is in all four. This one holds
   * matched friendly names in the order the node reported them.
   */
  HashMap<String, List<String>> nodeNICBindOrderInfo = new HashMap<String, List<String>>();
  /**
   * Adapter name to the raw METRIC text, parsed only later in performNICMetricCheck.
   */
  HashMap<String, HashMap<String, String>> nodeNICMetricInfo = new HashMap<String, HashMap<String, String>>();
  /**
   * Adapter names whose matched network lacks the public bit (0x2); the list below holds those
   * that have it.
   */
  HashMap<String, List<String>> nodePvtNICList = new HashMap<String, List<String>>();
  HashMap<String, List<String>> nodePubNICList = new HashMap<String, List<String>>();

  public sTaskNICBindingOrder(VerificationTaskContext ctx)
  {
    super(ctx);
  }

  protected void init()
  {
    // A separate result set, so lookup failures reach m_resultSet only through reportResultSet
    // when something went wrong.
    ResultSet networksResultSet = new ResultSet();
    try {
    	
      Set<NetworkInfo> networks = NetworkUtility.getNetworkInfo(networksResultSet);
      // Reporting and storing are independent: a network set judged good is kept even if the
      // lookup also recorded failures.
      if(!NetworkUtility.isNetworksSetGood(networks) || networksResultSet.anyFailure()) {
    	  Trace.out("Could not get the cluster network details successfully during NIC Binding order checks");
          NetworkUtility.reportResultSet(networksResultSet, m_resultSet, false);
      }
      if (NetworkUtility.isNetworksSetGood(networks)){
        m_clusterNetworks = networks;	  
      }
    }
     catch (CVUException cvuEx) 
     {
        String errMsg = cvuEx.getMessage();
        ReportUtil.printError(errMsg);
        // Records status 2 for every node in m_nodeList; m_clusterNetworks stays null, so
        // isTaskApplicable returns false.
        m_resultSet.addResult(m_nodeList, 2);
        VerificationUtil.traceAndLog("Exception occured while getting network info. msg=" + cvuEx.getMessage());
     }
  }

  protected boolean isTaskApplicable() throws VerificationException
  {
    if(!NetworkUtility.isNetworksSetGood(m_clusterNetworks)) {
    	Trace.out("Could not find cluster networks. Hence task not applicable");
        return false;    	
    }
    
    // Example: networks [IPv6 public, IPv4 private] give no public IPv4 match and clear the IPv6
    // flag at the second entry, so the task applies only when post-W2K12 holds.
    for (NetworkInfo network : m_clusterNetworks){
    	Trace.out("Network Subnet : "+network.getSubnetAsString());
        // public network: neither private (0x1) nor ASM private (0x80)
        if (IPAddressUtil.isIPv4AddressString(network.getSubnetAsString())   && !((network.getNetworkType() & 1) != 0) && !((network.getNetworkType() & 0x80) != 0)) {
        	m_isIPv4PublicNetwork = true ;
        	Trace.out("Found public IPV4 network");
        	break ;
        }
        if( m_isIPv6Network ) {
        	if(!IPAddressUtil.isIPv6AddressString(network.getSubnetAsString())) {
                m_isIPv6Network = false ;
        	}
        }
    }
    
    return ( (m_isIPv4PublicNetwork || m_isIPv6Network || m_isPostW2k12) );
  }
  
  /**
   * Takes nodes and networks directly and computes the same flags as isTaskApplicable here, so
   * performTask has them without init; with a set that is not good, m_clusterNetworks stays null
   * and performTask skips the checks.
   */
  public sTaskNICBindingOrder(String[] nodeList, Set<NetworkInfo> clusterNetworks)
  {
    this.m_nodeList = nodeList;
    if(NetworkUtility.isNetworksSetGood(clusterNetworks)){
    	m_clusterNetworks = clusterNetworks;	  
    
    		for (NetworkInfo network : m_clusterNetworks){
	        	if (IPAddressUtil.isIPv4AddressString(network.getSubnetAsString())   && !((network.getNetworkType() & 1) != 0) && !((network.getNetworkType() & 0x80) != 0)) {
	        		m_isIPv4PublicNetwork = true ;
                	Trace.out("Found public IPV4 network");
	                break ;
	            }
		        if( m_isIPv6Network ) {
		        	if(!IPAddressUtil.isIPv6AddressString(network.getSubnetAsString())) {
                        m_isIPv6Network = false ;
		        	}
		        }	    	
		    }
    }
  }

  public boolean performTask()
  {
    Trace.out("performTask Entry");

    ResultSet rsltSet = new ResultSet();
    boolean retVal = true;
    
    // With no networks, status 1 is set on the whole result set and the method returns true
    // without checking anything.
    if(!NetworkUtility.isNetworksSetGood(m_clusterNetworks)) {
    	m_resultSet.setStatus(1);
    	Trace.out("NIC bind order check can not proceed: User provided  interface info is empty ");
    }
    else if( (m_isIPv4PublicNetwork || m_isIPv6Network || m_isPostW2k12) ) {
    
    // Each node maps to a Vector of adapter description strings; per-node retrieval status goes
    // into rsltSet.
    HashMap<String,Vector> nodeWiseNICInfo = new VerifyNetwork().getNICBindOrder(m_nodeList,rsltSet);
    m_resultSet.uploadResultSet(rsltSet);
    
    // Returns false here only when no node succeeded; partial failures are handled per node below.
    if( !rsltSet.anySuccess()) {
    	Trace.out("Failure in retrieval of NIC bind order information on  all nodes");
    	m_resultSet.addResultSetData(rsltSet);
    	ReportUtil.printError(s_gMsgBundle.getMessage("11776", true));
    	return false ;
    }

      List<String> opFailedNodeList = new ArrayList<String>();
      Hashtable ht = rsltSet.getResultTable();
      
      for ( Enumeration e = ht.keys(); e.hasMoreElements(); ) {
          String node = (String)e.nextElement();
          Result nodeRes = (Result)ht.get(node);

          // Any node whose retrieval status is not 1 is reported as failed and gets no entries in
          // the four maps.
          if ( nodeRes.getStatus() != 1 )
          {
        	  m_resultSet.addResult( node, nodeRes );
              opFailedNodeList.add( node );
              retVal = false;
          }
          else{
        	  HashMap<String, String> nicMetricInfo = new HashMap<String, String>();
        	  List<String> nicBindOrderInfo = new ArrayList<String>();
        	  List<String> publicNICList = new ArrayList<String>();
        	  List<String> privateNICList = new ArrayList<String>();

        	  // Each entry is split by string2strArr into fields: friendly name, adapter name,
        	  // then key/value fields for IPV4, IPV6 and METRIC, with addresses separated by
        	  // spaces. Entries with fewer than five fields are skipped.
        	  List<String> nicInfo = new ArrayList<String>(nodeWiseNICInfo.get(node));
        	  for(String nic : nicInfo  ){
        		  String[] nicInfoArray = VerificationUtil.string2strArr(nic);
        		  if( nicInfoArray.length > 4 ){
        			  try{
        				  String friendlyName  = nicInfoArray[0].trim() ;
        				  String adapterName   = nicInfoArray[1].trim() ;
        				  String ipv4AddrStr   = GenericUtil.getValueByKey( nicInfoArray[2].trim(), "IPV4");
        				  List<String> ipv4AddrList = new ArrayList<String>();
        				  if(VerificationUtil.isStringGood(ipv4AddrStr)) {
							ipv4AddrList.addAll( Arrays.asList(VerificationUtil.string2strArr(ipv4AddrStr, " ")));
						}
        				  String ipv6AddrStr   = GenericUtil.getValueByKey( nicInfoArray[3].trim(), "IPV6");
        				  List<String> ipv6AddrList = new ArrayList<String>();
        				  if(VerificationUtil.isStringGood(ipv6AddrStr)) {
							ipv6AddrList.addAll( Arrays.asList(VerificationUtil.string2strArr(ipv6AddrStr, " ")));
						}
        				  String nicMetric     = GenericUtil.getValueByKey( nicInfoArray[4].trim(), "METRIC");
        				  // An adapter matches a network when its friendly name equals the
        				  // network's interface name and the network's IP is among the adapter's
        				  // addresses of the subnet's family. The first match decides public or
        				  // private, and the break keeps one entry from being counted twice.
        				  for (NetworkInfo network : m_clusterNetworks){
        					  if( VerificationUtil.isStringGood(friendlyName) && VerificationUtil.isStringGood(adapterName) && 
        						 friendlyName.equals(network.getInterfaceName()) &&
        					     (( IPAddressUtil.isIPv4AddressString(network.getSubnetAsString())   && ipv4AddrList.contains(network.getIPAsString()))||
        					     ( IPAddressUtil.isIPv6AddressString(network.getSubnetAsString()) && ipv6AddrList.contains(network.getIPAsString())))) { 
        						  nicBindOrderInfo.add(friendlyName);
        						  nicMetricInfo.put(adapterName,nicMetric);
        						  // 0x2: public network
        						  if( (network.getNetworkType() & 2) != 0 ){
        							  publicNICList.add(adapterName);
        							  break ;
        						  }
        						  else{
        							  privateNICList.add(adapterName);
        							  break ;
        						  }		    	
        					  }
        				  }
        			 }
        			 catch (ParsingException p) 
                      {
        				 // A malformed key/value field marks the node failed with status 2; the
        				 // lists built so far for that node are still stored below.
        				 Trace.out(p.getMessage());
        				 m_resultSet.addResult(node, 2);
                         m_resultSet.addErrorDescription(node, new ErrorDescription(p.getMessage()));
             			 ReportUtil.sureprintln(p.getMessage());
                         opFailedNodeList.add(node);
                         retVal = false;
                      }
        		  }
        	  }

        	  nodeNICBindOrderInfo.put(node, nicBindOrderInfo);
        	  nodeNICMetricInfo.put(node, nicMetricInfo);
              nodePvtNICList.put(node, privateNICList);
              nodePubNICList.put(node, publicNICList);

          }
      }

      // Any failed node stops the task here with message 11775 listing those nodes, so neither
      // check runs.
      if (opFailedNodeList.size() > 0) {

          ReportUtil.printError(s_gMsgBundle.getMessage("11775", true, new String[]{
                  VerificationUtil.strList2List(opFailedNodeList)}));
          return retVal;
      }
      
     // The &= keeps a failure from the metric check even when the bind order check passes.
     if(m_isPostW2k12)	  {
      retVal &= performNICMetricCheck();
     }
     if (m_isIPv4PublicNetwork || m_isIPv6Network) {
      retVal &= performNICBindOrderCheck();
     } 
     
    }
    Trace.out("TaskNICBindingOrder :: exiting ");
    return retVal;
  }
  

  /**
   * Compares each public adapter's metric with each private adapter's metric, and the public one
   * must be strictly lower. Example: public 10 against private 10 or 5 fails (10 >= 10, 10 >= 5),
   * while public 5 against private 10 passes. A missing (null) or non-integer metric makes
   * Integer.parseInt throw NumberFormatException, which is recorded as status 2 with message
   * 11780. A bad public metric skips all comparisons for that adapter. A node lacking public or
   * private adapters has nothing to compare and passes.
   */
  private boolean performNICMetricCheck(){
	  
	  boolean retVal = true;
	  String status = "";
	  
	  Trace.out("Checking NIC metric value for pub and pvt interfaces");
	  ReportUtil.blankln();
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11777", false));
      ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
	  
	  for (String node : nodeNICMetricInfo.keySet() ){
		  boolean nodePassed = true;
		  // Reset per node; it stays empty when the only problems were unparsable metrics, and is
		  // written that way.
		  status = "";
		  
		  for( String pubNic: nodePubNICList.get(node)){
			  
			  String pubNICMetric = nodeNICMetricInfo.get(node).get(pubNic);
			  try{
				  int pubNICMetricVal = Integer.parseInt(pubNICMetric);
				  
				  // the public NIC must have a lower metric than every private NIC
				  for( String prvNic: nodePvtNICList.get(node) ){
					  String prvNICMetric = nodeNICMetricInfo.get(node).get(prvNic);
					  try{  
	                      int prvNICMetricVal = Integer.parseInt(prvNICMetric);
	                      
	                      if( pubNICMetricVal >= prvNICMetricVal ){
	                			 String   errMsg = s_gMsgBundle.getMessage("11779", true, new String[] { pubNICMetric, pubNic, prvNICMetric, prvNic, node});
	                			 ReportUtil.sureprintln( errMsg );
				                 Trace.out("Public NIC: "+ pubNic +" Metric: "+ pubNICMetric +" Private NIC: "+
	                			            prvNic +" Metric : "+prvNICMetric+"\n"+errMsg );
	                			 
	                			 m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
	                        	 m_resultSet.addResult(node, 3) ;
	                        	 status = ReportUtil.FAILED;
	                        	 retVal = false ;
	                        	 nodePassed = false ;
	                      }
	                     
					  }
					  catch(NumberFormatException nfe) {
                          Trace.out(nfe.getMessage());

                          String mesg = s_gMsgBundle.getMessage("11780", true, new String[] { prvNICMetric }) + LSEP + nfe.getMessage();
                          ErrorDescription errorDesc = new ErrorDescription(mesg);
                          m_resultSet.addErrorDescription(node, errorDesc);
    					  m_resultSet.addResult(node, 2) ;
                          ReportUtil.printError(mesg + LSEP);
  			              retVal = false;                  
  			              nodePassed = false;
	                     }                  
				  }
			  }
			  catch(NumberFormatException nfe) {
                  Trace.out(nfe.getMessage());

              String mesg = s_gMsgBundle.getMessage("11780", true, new String[] { pubNICMetric }) + LSEP + nfe.getMessage();
              ErrorDescription errorDesc = new ErrorDescription(mesg);
              m_resultSet.addErrorDescription(node, errorDesc);
			  m_resultSet.addResult(node, 2) ;
              ReportUtil.printError(mesg + LSEP);
              retVal = false;                  
              nodePassed = false;
             }                  
		  }
	      // A failing node can carry several error descriptions, one per offending public/private
	      // pair.
	      if(nodePassed) {
       		m_resultSet.addResult(node, 1) ;
       		status = ReportUtil.PASSED;
       		Trace.out("NIC metric check PASSED on node "+node);
          }
	      ReportUtil.writeRecord(node, status);
	  }
	 Trace.out("NIC metric check completed");
	  return retVal ;
  }
  
/**
 * Walks each node's matched adapters in reported binding order and fails the node for every public
 * adapter that follows a private one. Example: [priv1, pub1] fails, [pub1, priv1] passes, and
 * [pub1, priv1, pub2] records one failure. Names are looked up among the cluster networks by
 * interface name. The public bit is tested first, so a network with both bits counts as public,
 * and names with neither bit leave the state unchanged.
 */
private boolean performNICBindOrderCheck(){
	  
	  boolean retVal = true;
	  String status = "";
	  
	  Trace.out("Checking NIC bind order");
	  ReportUtil.blankln();
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11772", false));
      ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);

	  for (String node : nodeNICBindOrderInfo.keySet() ){
		  
		  boolean nodePassed = true;
		  status = "";
		  // Becomes true once any private adapter has been seen on this node, and stays true for
		  // the rest of its list.
		  boolean pvtIfExist = false ;
		  // a public NIC bound after a private NIC is a failure
		  for(String nic : nodeNICBindOrderInfo.get(node)){
			  
			  for(NetworkInfo network : m_clusterNetworks ){
				  if( nic.equals(network.getInterfaceName())){
					  if( (network.getNetworkType() & 2) != 0 ){
						  if(pvtIfExist) {
							  String errMsg = s_gMsgBundle.getMessage("11774", true, new String[] { node  }) ; 
							  Trace.out("NIC bind order Check failed on node: "+node+" Error Info : "+errMsg);
							  m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                              m_resultSet.addResult(node, 3) ;
                              status = ReportUtil.FAILED;
						      retVal = false;
						      nodePassed = false;
						  }					  
						  break ;
					  }
					  else if( (network.getNetworkType() & 1) != 0 ){
						  pvtIfExist = true ;
						  break ;
					  }
					  
				  }
				  
			  }
		  }
		  if(nodePassed) {
      		m_resultSet.addResult(node, 1) ;
      		status = ReportUtil.PASSED;
      		Trace.out("Task PASSED on node "+node);
         }
         ReportUtil.writeRecord(node, status);
	  }
	  Trace.out("NIC bind order check completed");
	  return retVal ;
  }

  /**
   * Element name taken from message 11770; the description below comes from 11771.
   */
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("11770", false);
  }

  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage("11771", false);
  }

  

}
