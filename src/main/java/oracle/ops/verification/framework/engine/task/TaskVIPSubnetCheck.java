/*
 * Checks that the virtual IP addresses (VIPs) of cluster nodes lie inside the subnet of a public
 * cluster network, that no VIP name resolves to too many addresses, and whether the VIPs answer on
 * the network, taking a pre-install, post-install or node-addition path. init reads the
 * verification type to set the mode flags, isTaskApplicable decides whether the task runs, and
 * performTask dispatches to one path. VIPs come either from the HOST_VIP_NAMES variable or from
 * getVIPList. getVIPList caches them in m_vips and fills the per-network maps that
 * performVIPSubnetCheckInternal, checkVIPResolvesToMultipleIPs and the post-install active check
 * read later, so one of those sources must run before those readers. Subnet membership is tested
 * in checkSubNetwork by masking address bytes, and every outcome accumulates in the inherited
 * m_resultSet.
 */
package oracle.ops.verification.framework.engine.task;

import static oracle.ops.mgmt.nodeapps.IPAddressUtil.isIPv4AddressString;
import static oracle.ops.mgmt.nodeapps.IPAddressUtil.isIPv6AddressString;
import static oracle.ops.verification.framework.util.VerificationUtil.fetchTextByTags;
import static oracle.ops.verification.framework.util.VerificationUtil.fetchTextByTagsRepeat;
import static oracle.ops.verification.framework.util.VerificationUtil.isStringGood;
import static oracle.ops.verification.framework.util.VerificationUtil.strArr2List;
import static oracle.ops.verification.framework.util.VerificationUtil.strCollection2String;
import static oracle.ops.verification.framework.util.VerificationUtil.strList2List;
import static oracle.ops.verification.framework.util.VerificationUtil.string2strArr;
import static oracle.ops.verification.framework.util.VerificationUtil.traceAndLog;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import oracle.cluster.network.DHCPServerType;
import oracle.cluster.resources.PrCiMsgID;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.nodeapps.IPAddressUtil.IPAddrType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Implements VIP subnet check task
 */

public class TaskVIPSubnetCheck extends Task
                                implements VerificationConstants,
                                           VerificationAPIConstants,
                                           CVUHelperConstants {
    /**
     * interface type of a public network
     */
    static final String TYPE_OIFCFG_PUBLIC = "PUBLIC";

    /**
     * network type of a mixed (static and dynamic) network
     */
    static final String NETTYPE_MIXED_STR = "MIXED";

    /**
     * if the check is precrs or postcrs.
     */
    private boolean m_isPreCRS = false;

    /**
     * if add node
     */
    private boolean m_isAddNode = false;
    
    /**
     * new nodes to be added
     */
    private String[] m_newNodes = null;

    /**
     * vip names for the new nodes to be added
     */
    private String[] m_newVipNames = null;
    
    
    /**
     * list of new vips after combining the new vipnames with nodenames, if any. 
     */
    private Set<NetworkInfo> m_newVips = null;
    
    /**
     * list of vips associated with existing set of nodes
     */
    private Set<NetworkInfo> m_vips = null;
    
    /**
     * Maps a network number to that network's VIPs, split into IPv4 and IPv6 lists. Every writer
     * puts both keys, so an entry may hold empty lists but never a missing key. The install path
     * writes only DEFAULT_NET_NUMBER; getVIPList writes one entry per network reported by the
     * helper. performVIPSubnetCheckInternal and the post-install active check both iterate this
     * map instead of the VIP set they are given.
     */
    private HashMap<Integer, HashMap<IPAddrType, List<NetworkInfo>>> m_networkVIPMap = new HashMap<Integer, HashMap<IPAddrType, List<NetworkInfo>>>();

    /**
     * Maps a network number to the VIP names found for it. checkVIPResolvesToMultipleIPs reads it
     * to choose which names to resolve on each node. Names are kept separately from
     * m_networkVIPMap because that map holds only resolved addresses.
     */
    private HashMap<Integer, Set<String>> m_networkVIPNameMap = new HashMap<Integer, Set<String>>();
    
    
    private HashMap<Integer, HashMap<IPAddrType, NetworkInfo>> m_subnetMap = new HashMap<Integer, HashMap<IPAddrType, NetworkInfo>>();
    
    /**
     * Maps a network number to the raw IP_TYPE text from the helper output. performTask compares
     * it with the IPv4 and IPv6 enum names, ignoring case, and any other value, including a
     * missing one, makes it check both families.
     */
    private HashMap<Integer, String> m_networkIPTypeMap = new HashMap<Integer, String>();
    
    /**
     * Raw per-network records returned by the helper, each a tagged text block carrying
     * NET_NUMBER, IP_TYPE, VIPS, SUBNET_INFO and VIP_INFO sections. getVIPList fills it and
     * checkVIPResolvesToMultipleIPs parses it again, so it must be loaded before the multi-IP
     * check runs in post-12.1 mode.
     */
    private String[] m_vipNetworkInfo = null; 
        
    /**
     * Set before the helper is called, so the helper runs at most once per task instance, even
     * when it returns null or an empty array.
     */
    private boolean m_vipInfoRetrieved = false;

    
    private int DEFAULT_NET_NUMBER = 1;

    /**
     * single parameter constructor
     * 
     * @param g_ctx
     *                verification task context
     */
    public TaskVIPSubnetCheck (VerificationTaskContext g_ctx) {
        super(g_ctx);
    }

    /**
     * initialize the task
     */
    protected void init () {
        // Sets the mode flags from the verification type. Types not listed here leave both flags
        // false, so performTask takes the post-install branch for them.
        VerificationType vType = m_globalContext.getVerificationType ();
        switch (vType) {
        
            case PREREQ_CRS_INST:
            case BESTPRACTICE_PRE_CRS_INST :
                // A rolling upgrade is run in post-install mode even for pre-install verification
                // types, so the VIPs are read from the existing configuration instead of from the
                // install variable.
                this.m_isPreCRS = !(m_globalContext.isRollingUpgrade());
                break;
            case POSTREQ_CRS_INST:
            case BESTPRACTICE_POSTREQ_CRS_INST : {
                this.m_isPreCRS = false;
                break;
            }
            case PREREQ_FARM_HEALTH :{
            	// Farm health checks always use the install-variable path, the same as a fresh
            	// install.
            	setIsPreCRS(true);
                break;
            }    
            case PREREQ_NODE_ADD:{
                // The cast relies on the context holding node add/delete parameters for this
                // verification type; a null parameter object leaves the task in post-install mode
                // with no new nodes.
                ParamPreReqNodeAddDel param = (ParamPreReqNodeAddDel) 
                                                     m_globalContext.getParamPrereq();
                if (param != null){
                      
                    // Narrows the task's node list to the valid new nodes before the new VIPs are
                    // recorded.
                    setNodeList(param.getValidNewClusterNodes());
                    
                    String[] vipList           = param.getVipList();
                    String[] nodesWithVip = param.getNodesWithVip();
                    Trace.out("Processing nodes with VIP list: '" + strArr2List(nodesWithVip) + "'");
                    Trace.out("Processing vip list: '" + strArr2List(vipList) + "'");
                    
                    // nodesWithVip[i] is paired with vipList[i], so the pairs are recorded only
                    // when the two arrays have the same length. On a mismatch or an empty VIP
                    // list, m_newVipNames stays null and isTaskApplicable later returns false for
                    // node addition.
                    if (vipList != null && vipList.length > 0 && vipList.length == nodesWithVip.length){
                        addNodes(nodesWithVip, vipList);
                    }else{
                        if (vipList != null && vipList.length > 0){
                            Trace.out("Cannot match node list: " + strArr2List(nodesWithVip) + " To VIP list: " + strArr2List(vipList));
                        }else {
                            Trace.out("vipList is empty");
                        }
                    }
                }
            
                break;
            }
        }
    }

    /**
     * Checks weather this task is applicable or not
     */
    protected boolean isTaskApplicable () throws VerificationException {
        // Decides per verification type whether the task runs; getVIPList called here also fills
        // the caches that performTask reuses.
        switch (m_globalContext.getVerificationType()) {

        case PREREQ_CRS_INST :
        case BESTPRACTICE_PRE_CRS_INST : {
            boolean isVerPost12c = true;
            
        	final Version version = new Version();
            isVerPost12c = !Version.isPre12102(version.getCurrentVersion());
            
            boolean isVIPdhcpAssigned =
                isVerPost12c ?  m_globalContext.isDHCPConfigured()
                             :  m_globalContext.isGNSConfigured();            
        	// With statically assigned VIPs, the task applies to a rolling upgrade, or when both
        	// HOST_VIP_NAMES and INTERCONNECT_LIST are set, since the install path reads VIPs from
        	// the first and public networks from the second. With dynamically assigned VIPs the
        	// switch breaks and the method returns false.
        	if (!isVIPdhcpAssigned) {  
        	    return m_globalContext.isRollingUpgrade() ||
                    ( isStringGood(CVUVariables.getValue(CVUVariableConstants.HOST_VIP_NAMES)) && isStringGood(CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST)));			
        	}
            break;
        }
        case POSTREQ_CRS_INST:
        case BESTPRACTICE_POSTREQ_CRS_INST:
        case PREREQ_DB_INST: {
            // This call has side effects: it caches m_vips, fills the per-network maps and may
            // record errors in m_resultSet, all of which performTask later relies on.
            Set<NetworkInfo> vipNetworks = getVIPList(m_nodeList);
            boolean foundValidVIP = false;
            // A single VIP with a non-empty address is enough to make the task applicable; the
            // loop does not stop early but the outcome is the same.
            for (NetworkInfo network : vipNetworks) {
                if (isStringGood(network.getIPAsString())) {
                    foundValidVIP = true;  
                }
            }
            if (vipNetworks.isEmpty() || !foundValidVIP) {
                traceAndLog("Not adding VIP subnet check. VIP address could not be found");
                return false;
            }
            return true;
        }
        case PREREQ_FARM_HEALTH :{
            if (!isStringGood(CVUVariables.getValue(CVUVariableConstants.HOST_VIP_NAMES))) {            
                // Missing HOST_VIP_NAMES is reported as a warning naming the variable and the
                // install configuration file, then the task is skipped rather than failed.
                ReportUtil.printWarning(s_gMsgBundle.getMessage( "11755", true, new String[] {
                    CVUVariableConstants.HOST_VIP_NAMES.toString(), m_globalContext.getParamManager().getInstallConfigFile()}));
                traceAndLog("The property (" + VAR_HOST_VIP_NAMES + ") is not defined. "
                         + "Check is not applicable");
                return false;
            }
            return true;
        }
        case PREREQ_NODE_ADD :{
            // Node addition applies only when addNodes recorded a non-empty VIP list paired
            // one-to-one with the new nodes.
            if(m_newVipNames != null && m_newVipNames.length>0
                    && m_newVipNames.length == m_newNodes.length){
                    traceAndLog("TaskVIPSubnetCheck has been added.");
                    return true;
            }
            else{
               if(m_newVipNames != null && m_newVipNames.length>0)
                    traceAndLog("Not Adding VIP Subnet check. Cannot match " +
                     "node list: " + strArr2List(m_newNodes) + " To VIP list: "
                     + strArr2List(m_newVipNames));  
                else
                    traceAndLog("Not Adding VIP Subnet check. vipList is empty");
               return false;
            }
                
        }
        
        }

        // Reached for verification types with no case above and for pre-install runs where VIPs
        // are assigned dynamically.
        return false;
    }

    /**
     * base constructor
     * 
     * @param nodeList
     *                list of cluster nodes
     */
    public TaskVIPSubnetCheck(String[] nodeList) {
        // Delegates with no task handler and completion action 1.
        this(nodeList, null, 1);
    }

    /**
     * default constructor
     * 
     * @param nodeList
     *                list of cluster nodes
     * @param multiTaskHandler
     *                handler controlling this task execution
     */
    public TaskVIPSubnetCheck(String[] nodeList, 
                              MultiTaskHandler multiTaskHandler) {
        this(nodeList, multiTaskHandler, 1);
    }

    /**
     * base constructor
     */
    public TaskVIPSubnetCheck(String[] nodeList, 
                              MultiTaskHandler multiTaskHandler, 
                              int actionOnCompletion) {
        // Mode flags keep their defaults here; init, setIsPreCRS or addNodes set them afterwards.
        super (nodeList, multiTaskHandler, actionOnCompletion);
    }

    public void setIsPreCRS (boolean isPreCRS) {
        this.m_isPreCRS = isPreCRS;
    }

    /**
     * Copies both arrays so later changes by the caller do not reach the task, and sets
     * m_isAddNode, which gives the node-addition branch priority in performTask. The arrays are
     * paired by index, which setupNewNodesForBigCluster keeps when it filters nodes.
     */
    public void addNodes (String[] nodeNames, String[] vipNames) {
        m_isAddNode = true;
        m_newNodes = new String[nodeNames.length];
        System.arraycopy(nodeNames, 0, m_newNodes, 0, nodeNames.length);
        
        m_newVipNames = new String[vipNames.length];
        System.arraycopy(vipNames, 0, m_newVipNames, 0, vipNames.length);

    }
        
    /**
     * performs the task
     */
    public boolean performTask () {
        // Three exclusive branches: node addition takes priority over pre-install, and everything
        // else is post-install. Each branch runs the subnet check and then an active check, and
        // any failure in either part makes the method return false.
        boolean retVal = true;
        Set<NetworkInfo> vips = null;
        if (m_isAddNode){
            // Records status 1 for every target node before any check runs; later steps add status
            // 3 and error descriptions for the same nodes when something fails.
            m_resultSet.addResult(m_newNodes, 1);
        }else{
            m_resultSet.addResult(m_nodeList, 1);
        }
        
        Trace.out("Performing VIP Configuration check...");
        ReportUtil.sureprintln(s_msgBundle.getMessage("10202", false));
                  
        if (m_isAddNode) {
            Trace.out("Performing VIP Subnet check...");
            ReportUtil.sureprintln(s_msgBundle.getMessage("10203", false));
            // Besides checking subnets, this call builds m_newVips from the new VIP names, and the
            // active check just below reads it.
            retVal = performVIPSubnetCheckAddNodes();
            if(retVal){
                Trace.out("VIP Subnet check was passed");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10206", false));
            }else{
                Trace.out("VIP Subnet check was failed");
                m_resultSet.addResult(m_newNodes, 3);
            }

            if (m_newVips != null && m_newVips.size() > 0) {
                Trace.out("Performing VIP active check...");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10204", false));
                // Active VIPs will be true
                vips = checkReachability(m_newVips, true);
                if (vips.size() == 0) {
                    Trace.out("VIP active check passed");
                    ReportUtil.sureprintln(s_msgBundle.getMessage("10207", false));                    
                } else {
                    // Joins the addresses with ", ", adding the separator only while count is
                    // below the set size. Example: three active VIPs a, b, c yield "a, b, c" with
                    // no trailing separator.
                    StringBuffer nodesBuffer = new StringBuffer();
                    int count = 0;
                    for (NetworkInfo network : vips) {
                        nodesBuffer.append(network.getIPAsString());
                        count++;
                        if (count < vips.size())  {
                            nodesBuffer.append(", ");  
                        }
                    }
                    Trace.out("VIP(s) " + nodesBuffer.toString()
                              + " are active. VIPs should be configured to "
                              + "use unused IP address before cluster install");
                    String msg = s_msgBundle.getMessage("10209", true,
                                                     new String[] { nodesBuffer
                                                     .toString() });
                    ReportUtil.sureprintln(msg);
                    ErrorDescription errDesc = new ErrorDescription(msg);
                    // For node addition an active VIP fails the task: an error description and
                    // status 3 are attached to the new nodes and retVal becomes false.
                    m_resultSet.addErrorDescription(m_newNodes,  errDesc);
                    m_resultSet.addResult(m_newNodes, 3);
                    retVal = false;
                  
                }
            }
       
        } else if (m_isPreCRS) {
            Trace.out("Performing VIP Subnet check...");
            ReportUtil.sureprintln(s_msgBundle.getMessage("10203", false));
            // Besides checking subnets, this call sets m_vips and the network 1 maps from
            // HOST_VIP_NAMES or, on upgrade, from getVIPList.
            retVal = performVIPSubnetCheckInst();
            if(retVal){
                Trace.out("VIP Subnet check was passed");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10206", false));
            }else{
                Trace.out("VIP Subnet check was failed");
                m_resultSet.addResult(m_nodeList, 3);
             }

            if (m_vips != null && m_vips.size() > 0) {
                Trace.out("Performing VIP active check...");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10204", false));
                // Active VIPs will be true
                vips = checkReachability(m_vips, true);
                if (vips.size() == 0) {
                    Trace.out("VIP active check passed");
                    ReportUtil.sureprintln(s_msgBundle.getMessage("10207", false));                    
                } else {
                    StringBuffer nodesBuffer = new StringBuffer();
                    Set<String> vipNames = new HashSet<String>();
                    int count = 0;
                    for (NetworkInfo network : vips) {
                        nodesBuffer.append(network.getIPAsString());
                        count++;
                        if (count < vips.size()) 
                            nodesBuffer.append(", "); 
                    }
                    Trace.out("VIP(s) " + nodesBuffer + " are active. VIPs "
                              + "should be configured to use unused IP "
                              + "address before cluster install");
                    String msg = s_msgBundle.getMessage("10209", false,
                                        new String[] {nodesBuffer.toString()});
                    ReportUtil.printWarning(msg);
                    ErrorDescription errDesc = new ErrorDescription(msg);                   
                    m_resultSet.addErrorDescription(m_nodeList,  errDesc);
                }
            }
        } else {
            Trace.out("Performing VIP Subnet check...");
            ReportUtil.sureprintln(s_msgBundle.getMessage("10203", false));
            // Calls getVIPList, which fills m_networkVIPMap and m_networkIPTypeMap; the
            // per-network active check below depends on both.
            retVal = performVIPSubnetCheckPostCrsInst();
            if(retVal){
                Trace.out("VIP Subnet check was passed");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10206", false));
            }else{
                Trace.out("VIP Subnet check was failed");
                m_resultSet.addResult(m_nodeList, 3);
             }
            // The active check is skipped when there are no VIPs or when the context reports any
            // of the BMHA, VMHA or ExaCloud environments.
            if (m_vips != null && m_vips.size() > 0 && !m_globalContext.isBMHAEnv() && !m_globalContext.isVMHAEnv() &&
                    !m_globalContext.isExaCloudEnv()) {
                Trace.out("Performing VIP active check...");
                ReportUtil.sureprintln(s_msgBundle.getMessage("10204", false));
                // Check the reachability of the VIPs separately for each network
                for (Integer netNumber : m_networkVIPMap.keySet()) {
                    Trace.out("Verifying the active VIPs for the network " + netNumber);
                    Set<NetworkInfo> vipNetworks = new HashSet<NetworkInfo>();
                    List<NetworkInfo> vips_v4 = m_networkVIPMap.get(netNumber).get(IPAddrType.IPv4);
                    List<NetworkInfo> vips_v6 = m_networkVIPMap.get(netNumber).get(IPAddrType.IPv6);
                    // Chooses the address family by the network's IP type. Example: type "ipv4"
                    // checks only the IPv4 list, while "BOTH" or a missing type merges both lists.
                    String ipType = m_networkIPTypeMap.get(netNumber);
                    if (IPAddrType.IPv4.toString().equalsIgnoreCase(ipType)) {
                        vipNetworks = new HashSet<NetworkInfo>(vips_v4);
                    } else if (IPAddrType.IPv6.toString().equalsIgnoreCase(ipType)) {
                        vipNetworks = new HashSet<NetworkInfo>(vips_v6);
                    } else {
                        vipNetworks.addAll(vips_v4);
                        vipNetworks.addAll(vips_v6);
                    }
                    // Passing false returns the VIPs that did not answer; after installation every
                    // VIP must be up, so an empty result passes.
                    vips = checkReachability(vipNetworks, false);
                    if (vips.size() == 0) {
                        Trace.out("VIP active check passed");
                        ReportUtil.sureprintln(s_msgBundle.getMessage("10207", false));
                        // Runs only when every VIP of this network answered, once per such
                        // network. The method looks at all VIPs from getVIPList, not only this
                        // network's.
                        checkAdditionalIPOnPublicSubnetWithVIP();
                    } else {
                        StringBuffer nodesBuffer = new StringBuffer();
                        int count = 0;
                        for (NetworkInfo network : vips) {
                            nodesBuffer.append(network.getIPAsString());
                            count++;
                            if (count < vips.size()) 
                                nodesBuffer.append(", ");
                        }
                        Trace.out("VIP(s) " + nodesBuffer + " are not active. "
                                  + "clusterware install should have failed to "
                                  + "confiure VIP(s)");
                        String msg = s_msgBundle.getMessage(
                            "10210", true, new String[] {nodesBuffer.toString()});
                        ReportUtil.sureprintln(msg);
                        ErrorDescription errDesc = new ErrorDescription(msg);
                        m_resultSet.addErrorDescription(m_nodeList,  errDesc);
                        m_resultSet.addResult(m_nodeList, 3);
                        // Any network with an unreachable VIP fails the task, even if other
                        // networks passed.
                        retVal = false;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Collects VIPs and public networks for pre-install mode and hands both to
     * performVIPSubnetCheckInternal. A fresh install parses HOST_VIP_NAMES and reads public
     * networks from INTERCONNECT_LIST; an upgrade reads the existing VIP configuration and
     * discovers public networks according to the active clusterware version.
     */
    private boolean performVIPSubnetCheckInst () {
        Set<NetworkInfo> vipNetworks = new HashSet<NetworkInfo>();
        Set<NetworkInfo> cluifs = new HashSet<NetworkInfo>();
        String vipTuple = null;
        String vipName = null;
        String errMsg = null;       
        boolean retVal = false;
        try {
            if (!m_globalContext.isUpgrade()) {
                Set<String> vipNames = new HashSet<String>();
                List<NetworkInfo> vips_v6 = new ArrayList<NetworkInfo>();
                List<NetworkInfo> vips_v4 = new ArrayList<NetworkInfo>();
                HashMap<IPAddrType, List<NetworkInfo>> vipMap = new HashMap<IPAddrType, List<NetworkInfo>>();
               
                String strVipNames = CVUVariables.getValue(CVUVariableConstants.HOST_VIP_NAMES);
            
                // A missing variable fails the check with status 2. The error description goes on
                // the first node's result only, which assumes m_nodeList has at least one entry.
                if (strVipNames == null) {
                    Trace.out("Install env " + VAR_HOST_VIP_NAMES + " is null");
                
                    errMsg = s_msgBundle.getMessage("5461", true,
                                            new String[] {VAR_HOST_VIP_NAMES});
                    ReportUtil.sureprintln(errMsg);
                    m_resultSet.addResult(m_nodeList, 2);
                    ErrorDescription errDesc = new ErrorDescription(errMsg);
                    m_resultSet.getResult(m_nodeList[0])
                                .addErrorDescription(errDesc);
                    return false;
                }
                Trace.out("got " + VAR_HOST_VIP_NAMES + " = " + strVipNames);

                // The variable is a comma-separated list of colon-separated tuples whose second
                // field is the VIP name. Example: "node1:node1-vip,node2:node2-vip" yields
                // node1-vip and node2-vip. Fields after the second are ignored.
                StringTokenizer tokenizer = new StringTokenizer(strVipNames, ",");
                while (tokenizer.hasMoreTokens()) {
                    vipTuple = tokenizer.nextToken();
                    String[] vip = vipTuple.split(":");
                    vipName = null;
                    // A tuple with one field, or with AUTO as its second field, gives no VIP name,
                    // so the check below fails with the format error.
                    if (vip.length == 1 || (vip.length == 2 && vip[1].equalsIgnoreCase("AUTO"))) {
                        Trace.out("HOST_VIP_NAMES variable containing AUTO for hostname was encounterd. The task should not have been added in task list at TaskFactory level.");
                    }else if (vip.length >= 2) {
                        vipName = vip[1];
                    }
                    if (vipName == null) {
                        Trace.out("Install env " + VAR_HOST_VIP_NAMES 
                                                  + " is not in valid format as "
                                                  + "expected");
                    
                        errMsg = s_msgBundle.getMessage("5461", true,
                                                new String[] {VAR_HOST_VIP_NAMES});
                        ReportUtil.sureprintln(errMsg);                  
                        m_resultSet.addResult(m_nodeList, 2);
                        ErrorDescription errDesc = new ErrorDescription(errMsg);
                        m_resultSet.addErrorDescription(m_nodeList, errDesc);
                        return false;
                    }
                    traceAndLog("Found VIP: %s\n", vip[1]);
                    vipNames.add(vipName);
                    // vipName is already set when resolution starts, so the UnknownHostException
                    // handler can name the VIP that failed to resolve; remaining tuples are not
                    // processed.
                    NetworkInfo vipInfo = new NetworkInfo(
                                                InetAddress.getByName(vipName),
                                                null, null, null);
                    vipNetworks.add(vipInfo);
                    String vipAddress = vipInfo.getIPAsString();
                    // Addresses matching neither form stay in vipNetworks but join neither family
                    // list, so the per-network subnet loop skips them.
                    if (isIPv6AddressString(vipAddress)) {
                        vips_v6.add(vipInfo);
                    } else if (isIPv4AddressString(vipAddress)) {
                        vips_v4.add(vipInfo);
                    }
                }
                // Overwrites m_vips and stores the VIPs under DEFAULT_NET_NUMBER, because
                // performVIPSubnetCheckInternal reads m_networkVIPMap rather than the set passed
                // to it.
                m_vips = vipNetworks;
                vipMap.put(IPAddrType.IPv4, vips_v4);
                vipMap.put(IPAddrType.IPv6, vips_v6);
                m_networkVIPMap.put(DEFAULT_NET_NUMBER, vipMap);
                m_networkVIPNameMap.put(DEFAULT_NET_NUMBER, vipNames);
                // Public networks are taken from the first node only. A null result means
                // resolveInterfaceType has already recorded the error.
                Set<NetworkInfo> resolvedIfTypes = resolveInterfaceType(m_nodeList[0]);
                if (resolvedIfTypes == null) {
                    return false;
                }
                cluifs.addAll(resolvedIfTypes);
            } else {
                // On upgrade, getVIPList supplies the VIPs and fills the per-network maps and the
                // helper data used later.
                vipNetworks = getVIPList(m_nodeList);
                Version crsVersion = VerificationUtil.getCRSActiveVersionObj();
                if (crsVersion != null && Version.isPre11202(crsVersion)) {
                    Set<NetworkInfo> cluifsAll =
                                NetworkUtility.getClusterNetworks(m_nodeList, m_resultSet);
                    if (m_resultSet.anyFailure()) {
                        return false;
                    }
                    cluifs = NetworkDataDiscovery.getClusterNetworksByType
                                    (cluifsAll, NetworkConstants.NetworkType.PUBLIC);
                } else if (crsVersion != null && !Version.isPre11202(crsVersion)) {
                    cluifs.addAll(NetworkUtility.getAllPublicNetworks());
                }else{
                    return false;
                }
                // Without any public network there is nothing to compare against, so the check
                // fails.
                if(cluifs.size()==0){
                    return false;
                }
                
                
            }
            retVal = performVIPSubnetCheckInternal(vipNetworks, cluifs);
            return retVal;
        } catch (UnknownHostException unknownException) {
            Trace.out("exception : " +  unknownException.getMessage());
            Trace.out("could not create VIPAddress. vipname, " + vipName
                      + ", is not valid");
            // The message names the VIP that could not be resolved.
            errMsg = s_gMsgBundle.getMessage("1564", true, new String[]{vipName});
            ReportUtil.sureprintln(errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg, m_resultSet,
                                                          m_nodeList, false, false);
            return false;
        } catch (NetworkException ne) {
            Trace.out("Error while getting cluster interfaces");
            Trace.out("exception : " + ne.getMessage());
            errMsg = s_msgBundle.getMessage("10208", true);
            // Appends the exception text on a new line after the localized message.
            errMsg = errMsg = errMsg + LSEP + ne.getMessage();
            ReportUtil.sureprintln(errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg,
                                                          m_resultSet,
                                                          m_nodeList, false, false);
            return false;
        }
    }
    
    /**
     * Builds the public networks for a fresh install: parses INTERCONNECT_LIST, keeps networks
     * found on the given node, then keeps those whose status is up. Each failed step records its
     * error in m_resultSet and returns null, which callers treat as failure; success returns
     * networks carrying only a subnet, a mask and an interface type.
     */
    private Set<NetworkInfo> resolveInterfaceType(String node){
        Set<NetworkInfo> allMatchingNetworksOnNode = new HashSet<NetworkInfo>();
        Set<NetworkInfo> networksToBeReturned = new HashSet<NetworkInfo>();
        String cvuVarErrMsg = null;
        try {
            // A separate result set lets the discovery failures be inspected before they are
            // copied into m_resultSet by reportResultSet.
            ResultSet networksResultSet = new ResultSet();
            Set<NetworkInfo> clusterNetworks = 
                    NetworkDataDiscovery.getClusterNetworksFromCVUVariable(networksResultSet);
            if (!NetworkUtility.isNetworksSetGood(clusterNetworks) 
               || networksResultSet.anyFailure()) {           
                Trace.out("Could not fetch the network details from CVU variable during VIP Subnet checks");
                NetworkUtility.reportResultSet(networksResultSet, 
                                               m_resultSet,true);
                return null;
            }
            // A fresh result set so that failures from the parsing step are not reported a second
            // time.
            networksResultSet = new ResultSet();
            allMatchingNetworksOnNode = NetworkDataDiscovery.getMatchingNetworksOnNode
                                                         (null,clusterNetworks, node, networksResultSet);
            if (!NetworkUtility.isNetworksSetGood(allMatchingNetworksOnNode)) {
                Trace.out("Could not find matching network details of CVU variable on the nodes during VIP Subnet checks");
                NetworkUtility.reportResultSet(networksResultSet,
                                               m_resultSet,true);
                return null;
            }
            allMatchingNetworksOnNode =
                NetworkDataDiscovery.getNetworksWithStatusUp(allMatchingNetworksOnNode);
            // No matching network is up on the node: the error names the first node and the method
            // returns null.
            if (!NetworkUtility.isNetworksSetGood(allMatchingNetworksOnNode)) {
                Trace.out("Could not find any matching network with status UP during"+ 
                          "VIP subnet checks");
                String errorMessage = s_gMsgBundle.getMessage( 
                            "11086", true, new String[] {m_nodeList[0]});
                ResultSet.updateResultSetWithErrorDescription(errorMessage,
                                                              m_resultSet, m_nodeList,
                                                              true,false);
                ReportUtil.sureprintln(errorMessage);
                return null;
            }
            // Drops the host address and keeps only the subnet and mask, which is all
            // checkSubNetwork needs; only public networks get the PUBLIC type string, the rest get
            // null.
            for(NetworkInfo network : allMatchingNetworksOnNode){
                InetAddress subnet = network.getSubnet();
                InetAddress subnetMask = network.getSubnetMask();
                String ifType =
                   (network.getNetworkType() == NetworkConstants.NetworkType.PUBLIC.getValue())?
                   TYPE_OIFCFG_PUBLIC : null;
                networksToBeReturned.add(new NetworkInfo(null, subnet, subnetMask,
                                                         ifType));
            }
        } catch (CVUException cvuEx) {
            // Parsing errors from the variable are reported as a format error of
            // INTERCONNECT_LIST, with the exception text appended.
            cvuVarErrMsg = cvuEx.getMessage();
            Trace.out(VAR_INTERCONNECT_LIST + "is not in valid format as expected");
            cvuVarErrMsg = s_msgBundle.getMessage("5461", true,
                                         new String[] {VAR_INTERCONNECT_LIST}) 
                                         + LSEP + cvuVarErrMsg;
            Trace.out(cvuEx);
            ReportUtil.sureprintln(cvuVarErrMsg);
            ResultSet.updateResultSetWithErrorDescription(
                    cvuVarErrMsg, m_resultSet, m_nodeList, true, false);
            return null;
        }
        return networksToBeReturned;
    }

    /**
     * For post-install mode, VIPs come from getVIPList and public networks from the current
     * configuration. An empty VIP list passes, although getVIPList may already have recorded its
     * own errors.
     */
    private boolean performVIPSubnetCheckPostCrsInst() {
        Set<NetworkInfo> cluifs = new HashSet<NetworkInfo>();
        Set<NetworkInfo> vips = getVIPList(m_nodeList);
        if (vips.size() == 0) {
            Trace.out("No vips found. returning true as VIP check is not required");
            return true;
        }
        try {
            cluifs.addAll(NetworkUtility.getAllPublicNetworks());            
            return performVIPSubnetCheckInternal(vips, cluifs);
        } catch (NetworkException ne) {
            Trace.out("Error while getting cluster interfaces");
            Trace.out("exception : " + ne.getMessage());
            String errMsg = s_msgBundle.getMessage("10208", true);
            errMsg = errMsg = errMsg + LSEP + ne.getMessage();
            ReportUtil.sureprintln(errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg,
                                                          m_resultSet,
                                                          m_nodeList, false, false);
            return false;
        }
    }

    /**
     * Validates node addition: resolves the new VIP names, checks them against the network 1
     * subnet recorded for the existing VIPs, then runs the common check on the existing VIPs.
     * getVIPList must run first because it fills m_subnetMap.
     */
    private boolean performVIPSubnetCheckAddNodes() {
        boolean retVal = true;
        Set<NetworkInfo> vips = getVIPList(m_nodeList);
        // Resolve the VIP names of the new nodes into the list of new VIPs
        m_newVips = new HashSet<NetworkInfo>();

        for (String newVipName : m_newVipNames) {
            Trace.out("Adding new vip=" + newVipName + " to the new vips list");
            try{
                // The first name that does not resolve stops the method with false. m_newVips
                // keeps the names resolved so far, and performTask still runs the active check on
                // them.
                m_newVips.add(new NetworkInfo(InetAddress.getByName(
                        newVipName) , null , null , null));
            }catch(UnknownHostException uex){
                
                Trace.out("UnknownHostException while getting IP address for VIP name "+newVipName+". exception=",uex.getMessage());
                String errMsg = s_msgBundle.getMessage("10211", true, new String[] {newVipName});
                Trace.out (errMsg);

                ReportUtil.sureprintln(errMsg);            
                ResultSet.updateResultSetWithErrorDescription(errMsg,m_resultSet,
                                                          m_newNodes, true, false);
                return false;

            }
        }
        List<NetworkInfo> vips_v6 = new ArrayList<NetworkInfo>();
        List<NetworkInfo> vips_v4 = new ArrayList<NetworkInfo>();
        for (NetworkInfo vipInfo : m_newVips) {
            String ipAddress = vipInfo.getIPAsString();
            // Entries without an address string are skipped; the rest are split by family for the
            // separate subnet checks.
            if (isStringGood(ipAddress)) {
                if (isIPv6AddressString(ipAddress)) {
                    vips_v6.add(vipInfo);
                } else if (isIPv4AddressString(ipAddress)) {
                    vips_v4.add(vipInfo);
                }
            }
        }
        if (!vips_v4.isEmpty()) {
            traceAndLog("Found valid IPv4 VIPs: " + strCollection2String(
                                  NetworkUtility.getIPsOnNetworks(new HashSet(vips_v4))));
        }
        if (!vips_v6.isEmpty()) {
            traceAndLog("Found valid IPv6 VIPs: " + NetworkUtility.getIPsOnNetworks(
                                  new HashSet(vips_v6)));
        }
        // Perform VIP Subnet check
        HashMap<IPAddrType, NetworkInfo> subnetMap = m_subnetMap.get(DEFAULT_NET_NUMBER);
        if (vips_v4.size() > 0) {
            NetworkInfo clusterNetwork_v4 = null;
            if (subnetMap != null) {
                clusterNetwork_v4 = subnetMap.get(IPAddrType.IPv4);
            }
            if (clusterNetwork_v4 != null) {
                retVal &= performVIPSubnetCheck(vips_v4, clusterNetwork_v4);
            }
        }
        if (vips_v6.size() > 0) {
            NetworkInfo clusterNetwork_v6 = null;
            if (subnetMap != null) {
                clusterNetwork_v6 = subnetMap.get(IPAddrType.IPv6);
            }
            if (clusterNetwork_v6 != null) {
                retVal &= performVIPSubnetCheck(vips_v6, clusterNetwork_v6);
            }
        }
        try {
            Set<NetworkInfo> cluifs = new HashSet<NetworkInfo>();
            cluifs.addAll(NetworkUtility.getAllPublicNetworks());
            // Also runs the multi-IP check, which in node-addition mode resolves the new VIP names
            // on the new nodes; results combine with &=, so any failure sticks.
            retVal &= performVIPSubnetCheckInternal(vips, cluifs);
            return retVal;
        } catch (NetworkException ne) {
            Trace.out("Error while getting cluster interfaces");
            Trace.out("exception : " + ne.getMessage());
            String errMsg = s_msgBundle.getMessage("10208", true);
            errMsg = errMsg = errMsg + LSEP + ne.getMessage();
            ReportUtil.sureprintln(errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg,m_resultSet,
                                                          m_nodeList, false, false);
            return false;
        }       
    }

    private Set<NetworkInfo> getVIPList(String[] nodeList) {
        if (m_vips == null) {
            m_vips = new HashSet<NetworkInfo>();
            Trace.out("Trying to get VIPs");
            String crsHome = VerificationUtil.getCRSHome();
            // Without a CRS home nothing can be queried: error, status 2 for all nodes, and the
            // empty cache is returned.
            if(!isStringGood(crsHome)){
                Trace.out("Failed to get CRS HOME."); 
                String msg = s_msgBundle.getMessage("5301", true);
                ReportUtil.printError(msg);
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                m_resultSet.addResult(m_nodeList, 2);
                
                return m_vips;
            }
            Version actCRSVer = VerificationUtil.getCRSActiveVersionObj();
            // Without an active version the error names the local node, and the empty set is
            // returned.
            if(actCRSVer == null) {
                String msg = s_gMsgBundle.getMessage("6020", true, 
                                                                new String[] {m_localNode});
                ResultSet.updateResultSetWithErrorDescription(msg, 
                                                              m_resultSet, 
                                                              m_nodeList, false, true);                
                return m_vips;
            }
            try {              
                if (Version.isPre12101(actCRSVer)) {                 
                    // The table maps each VIP name to its network info; all of them are filed
                    // under DEFAULT_NET_NUMBER.
                    Hashtable<String, NetworkInfo> vipTable = NetworkUtility.
                        getResourceVIPList(nodeList, crsHome, actCRSVer, m_resultSet);
                    if (vipTable != null && !vipTable.isEmpty()) {
                        Set<NetworkInfo> vips = new HashSet<NetworkInfo>();
                        Set<String> vipNames = new HashSet<String>();
                        List<NetworkInfo> vips_v6 = new ArrayList<NetworkInfo>();
                        List<NetworkInfo> vips_v4 = new ArrayList<NetworkInfo>();
                        HashMap<IPAddrType, List<NetworkInfo>> vipMap = new HashMap<IPAddrType, List<NetworkInfo>>();
                        for (String vipName : vipTable.keySet()) {     
                            traceAndLog("Successfully retreived network  information for VIP (" + 
                                          vipName + ")");
                            NetworkInfo vipInfo = vipTable.get(vipName);
                            vips.add(vipInfo);
                            vipNames.add(vipName);
                            String vipAddress = vipInfo.getIPAsString(); 
                            if (IPAddressUtil.isIPv6AddressString(vipAddress)) {
                                vips_v6.add(vipInfo);                  
                            } else if (IPAddressUtil.isIPv4AddressString(vipAddress)) {
                                vips_v4.add(vipInfo);
                            }                            
                        }
                        m_vips.addAll(vips);
                        vipMap.put(IPAddrType.IPv4, vips_v4);
                        vipMap.put(IPAddrType.IPv6, vips_v6);
                        m_networkVIPMap.put(DEFAULT_NET_NUMBER, vipMap);
                        m_networkVIPNameMap.put(DEFAULT_NET_NUMBER, vipNames);
                        // The subnet is taken from the first element of a list built from a
                        // HashSet, so with several VIPs any one of them may supply it. A subnet of
                        // neither family stores an empty map.
                        List<NetworkInfo> vipList = new ArrayList<NetworkInfo>(vips);
                        if (vipList.size() > 0) {
                            NetworkInfo network = vipList.get(0);
                            String subnet = network.getSubnetAsString();
                            HashMap<IPAddrType, NetworkInfo> subnetMap = 
                                     new HashMap<IPAddrType, NetworkInfo>();
                            if (IPAddressUtil.isIPv4AddressString(subnet)) {
                                NetworkInfo cluNetwork_v4 = new NetworkInfo(null, network.getSubnet(), 
                                                                            network.getSubnetMask(), 
                                                                            NetworkConstants.NetworkType.PUBLIC);
                                subnetMap.put(IPAddrType.IPv4, cluNetwork_v4);
                            } else if (IPAddressUtil.isIPv6AddressString(subnet)) {
                                NetworkInfo cluNetwork_v6 = new NetworkInfo(null, network.getSubnet(), 
                                                                            network.getSubnetMask(), 
                                                                            NetworkConstants.NetworkType.PUBLIC);
                                subnetMap.put(IPAddrType.IPv6, cluNetwork_v6);                               
                            }
                            m_subnetMap.put(DEFAULT_NET_NUMBER, subnetMap);
                        }
                    }
                }else{
                    // The helper result set is merged into m_resultSet, so helper failures show in
                    // the task result even when some records come back.
                    if (!m_vipInfoRetrieved) {
                        m_vipInfoRetrieved = true;
                        ResultSet vipNetRsltSet = new ResultSet();
                        m_vipNetworkInfo = CVUHelperUtil.getVIPNetworkInfo(vipNetRsltSet);
                    	m_resultSet.addResultSetData(vipNetRsltSet);	
                    }    
                    if (m_vipNetworkInfo == null || m_vipNetworkInfo.length < 1){
                        Trace.out("cvuhelper failed to get the VIP network info");
                        return m_vips;
                    }
                    for (String vipNetworkInfo : m_vipNetworkInfo) {
                        // Records without a network number are skipped with a trace.
                        String netNumber = fetchTextByTags(vipNetworkInfo, "<NET_NUMBER>", "</NET_NUMBER>");
                        Trace.out("Processing the vips for the  Network " + netNumber);
                        if (isStringGood(netNumber)) {
                            Integer netNum = Integer.valueOf(netNumber);
                            String ipType = fetchTextByTags(vipNetworkInfo, "<IP_TYPE>", "</IP_TYPE>");
                            try {
                                // Process the VIP info 
                                String allVips =  strArr2List(fetchTextByTagsRepeat(vipNetworkInfo, "<VIPS>", "</VIPS>"), " ");
                                Set<NetworkInfo> vips = new HashSet<NetworkInfo>();
                                Set<String> vipNames = new HashSet<String>();
                                List<NetworkInfo> vips_v6 = new ArrayList<NetworkInfo>();
                                List<NetworkInfo> vips_v4 = new ArrayList<NetworkInfo>();
                                HashMap<IPAddrType, List<NetworkInfo>> vipMap = new HashMap<IPAddrType, List<NetworkInfo>>();             
                                String vipArr[] = string2strArr(allVips, " ");
                                for (String vip : vipArr) {                                    
                                    String vipAddrInfo[] = string2strArr(vip, "/");
                                    if (vipAddrInfo.length > 1) {
                                        String vipName = vipAddrInfo[0];
                                        String vipAddress = vipAddrInfo[1];
                                        Trace.out("Vip Name: " + vipName + "VIP Addr:" + vipAddress);
                                        vipNames.add(vipName);
                                        // The address part is already an IP literal, so getByName
                                        // builds the address from it.
                                        NetworkInfo vipInfo = new NetworkInfo (InetAddress.getByName(vipAddress) , null , null , null);
                                        vips.add(vipInfo);
                                        if (IPAddressUtil.isIPv6AddressString(vipAddress)) {
                                            vips_v6.add(vipInfo); 
                                        } else if (IPAddressUtil.isIPv4AddressString(vipAddress)) {
                                            vips_v4.add(vipInfo);
                                        } 
                                    }
                                }
                                // VIP maps and the IP type are stored only for networks with at
                                // least one VIP; the subnet map below is stored regardless.
                                if (!vips.isEmpty()) {
                                    m_vips.addAll(vips);
                                    vipMap.put(IPAddrType.IPv4, vips_v4);
                                    vipMap.put(IPAddrType.IPv6, vips_v6);
                                    m_networkVIPMap.put(netNum, vipMap);
                                    m_networkVIPNameMap.put(netNum, vipNames);
                                    m_networkIPTypeMap.put(netNum, ipType);
                                }
                                
                                // Process the subnet info
                                HashMap<IPAddrType, NetworkInfo> subnetMap = 
                                        new HashMap<IPAddrType, NetworkInfo>();
                                String subnetInfo = fetchTextByTags(vipNetworkInfo, "<SUBNET_INFO>", "</SUBNET_INFO>");
                                String subnet_v4 = GenericUtil.getValueByKey(subnetInfo, "IPV4");
                                String subnet_v6 = GenericUtil.getValueByKey(subnetInfo, "IPV6");
                                if (isStringGood(subnet_v4)) {
                                    String subNetArr[] = string2strArr(subnet_v4, " ");
                                    if (subNetArr.length > 1) {
                                        String subnet = subNetArr[0];
                                        String subnetMask = subNetArr[1];
                                        NetworkInfo cluNetwork_v4 = new NetworkInfo(null, 
                                                InetAddress.getByName(subnet), InetAddress.getByName(subnetMask),
                                                NetworkConstants.NetworkType.PUBLIC);
                                        subnetMap.put(IPAddrType.IPv4, cluNetwork_v4);
                                    }                                
                                }
                                if (isStringGood(subnet_v6)) {
                                    String subNetArr[] = string2strArr(subnet_v6, " ");
                                    if (subNetArr.length > 1) {
                                        String subnet = subNetArr[0];
                                        String subnetMask = subNetArr[1];
                                        NetworkInfo cluNetwork_v6 = new NetworkInfo(null, 
                                                InetAddress.getByName(subnet) , IPAddressUtil.getIPv6Mask(Integer.parseInt(subnetMask)),
                                                NetworkConstants.NetworkType.PUBLIC);
                                        subnetMap.put(IPAddrType.IPv6, cluNetwork_v6);
                                    }                                
                                }
                                m_subnetMap.put( netNum , subnetMap);
                                
                            } catch (ParsingException pe) {
                                String errMsg = s_gMsgBundle.getMessage("13646", true) 
                                                 + LSEP + pe.getMessage();
                                traceAndLog(errMsg);
                                m_resultSet.addResult(m_nodeList, 2);
                                m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                            } catch (IPAddressException ipe) {
                                Trace.out("Caught IPAddressException while converting IPv6 prefix length to inetAddress form \n" 
                                                  + ipe.getMessage());
                                m_resultSet.addResult(m_nodeList, 2);
                                m_resultSet.addErrorDescription(new ErrorDescription(ipe.getMessage()));
                            } catch (UnknownHostException uhe) {
                                Trace.out("UnknownHostException : " + uhe.getMessage());
                                m_resultSet.addResult(m_nodeList, 2);
                                m_resultSet.addErrorDescription(new ErrorDescription(uhe.getMessage()));
                            }
                            
                        } else {
                            Trace.out("Network number not found.");
                        }
                    }
                }
            } catch (NetworkException ne) {
                // The error is added for all nodes and the partly filled cache is returned.
                Trace.out("Caught NetworkException - failed to get the network information , Error :"+ ne.getMessage());
                ResultSet.updateResultSetWithErrorDescription(ne.getMessage(),
                                                              m_resultSet,
                                                              m_nodeList, false, false);
                return m_vips;
            }
        }
        Trace.out("Returning VIP list");
        return m_vips;
    }

    /**
     * Returns the VIPs whose reachability equals bActive. Parallel arrays are filled in set
     * iteration order, then read back by a second pass over the same unchanged set. Example:
     * bActive true, A answers and B does not, flags [true, false] give {A}. A VIP without an
     * address is preset to !bActive, so it never appears in the result.
     */
    private Set<NetworkInfo> checkReachability(Set<NetworkInfo> vips, boolean bActive) {        
        VerifyNetwork verifyNetwork = new VerifyNetwork();
        String vipHosts[] = new String[vips.size()];       
        boolean bActiveHosts[] = new boolean[vips.size()];
        String reachabilityErrorMessages[] = new String[vips.size()];
        Set<NetworkInfo> retVals = new HashSet<NetworkInfo>();
        int i = 0;
        for (NetworkInfo network : vips) {
            if (isStringGood(network .getIPAsString())) {
                vipHosts[i++] = network.getIPAsString();    
            } else {
                bActiveHosts[i++] = !bActive;
            }
        }
        // The array has the size of the set, so this returns early only for an empty set.
        if (vipHosts.length == 0) {
            return retVals;
        }
        Trace.out("checking reachability from " + m_nodeList[0]);       
        // Reachability is tested from the first node only; the flags this call leaves in
        // bActiveHosts are read back by position below.
        verifyNetwork.checkReachFromSrcNode ( vipHosts, bActiveHosts,
                                               m_nodeList[0],  reachabilityErrorMessages);
        i=0;
        for (NetworkInfo network : vips) {
            if (bActiveHosts[i++] == bActive) {
                retVals.add(network);
            }            
        }
        return retVals;
    }

    /**
     * Runs the multi-IP name check (not on Windows), then compares each network's VIPs with a
     * public subnet of the same family. The vips argument only gates the check and feeds the
     * multi-IP step; the subnet comparison reads m_networkVIPMap. Without any public network the
     * local node gets an error and the method returns false.
     */
    private boolean performVIPSubnetCheckInternal(Set<NetworkInfo> vips,
                                                  Set<NetworkInfo> clusterNetworks) {
        boolean retVal = true;
        if (!NetworkUtility.isNetworksSetGood(vips)) {
            traceAndLog("No vips found. returning true as VIP check is not required");
            return true;
        }
        // Check that the VIP names do not resolve to multiple IPs, except on Windows
        if (!VerificationUtil.isPlatformWindows()) {
            // A separate result set collects the multi-IP findings before they are merged into
            // m_resultSet.
            ResultSet vipRsltSet = new ResultSet();
            retVal &= checkVIPResolvesToMultipleIPs(vips, vipRsltSet);
            m_resultSet.addResultSetData(vipRsltSet);
        }
        // Perform VIP Subnet check
        if(NetworkUtility.isNetworksSetGood(clusterNetworks) && 
           NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks,
                          NetworkConstants.NetworkType.PUBLIC.getValue())) {
            // Public networks are sorted into two family lists by the form of their subnet
            // address, to serve as fallbacks when no subnet was reported with the VIPs.
            ArrayList<NetworkInfo> cluIfs_v6 = new ArrayList<NetworkInfo>();
            ArrayList<NetworkInfo> cluIfs_v4 = new ArrayList<NetworkInfo>();
            for (NetworkInfo network : clusterNetworks) {
                if (network.getNetworkType() == NetworkConstants.NetworkType.PUBLIC.getValue()) {
                    String subnet = network.getSubnetAsString();
                    if (isIPv6AddressString(subnet)) {
                        cluIfs_v6.add(network);
                    }
                    if (isIPv4AddressString(subnet)) {
                        cluIfs_v4.add(network) ;
                    }
                }
            }
            if (!cluIfs_v4.isEmpty()) {
                traceAndLog("Found valid IPv4 cluster Ifs ");
            }
            if (!cluIfs_v6.isEmpty()) {
                traceAndLog("Found valid IPv6 cluster Ifs ");
            }
            // Every network in m_networkVIPMap is checked; one with no VIPs in either family is
            // skipped instead of failing.
            for (Integer netNumber : m_networkVIPMap.keySet()) {
                Trace.out("Verifying the VIPs for the network " + netNumber);
                List<NetworkInfo> vips_v4 = m_networkVIPMap.get(netNumber).get(IPAddrType.IPv4);
                List<NetworkInfo> vips_v6 = m_networkVIPMap.get(netNumber).get(IPAddrType.IPv6);
                if (vips_v4.isEmpty() && vips_v6.isEmpty()) {
                    traceAndLog("No vips found for the netowrk " + netNumber 
                             + " Contiune for checking other networks");
                    continue;
                }
                if (!vips_v4.isEmpty()) {
                    traceAndLog("Found valid IPv4 VIPs: " + strCollection2String(
                            NetworkUtility.getIPsOnNetworks(new HashSet(vips_v4))));
                }
                if (!vips_v6.isEmpty()) {
                    traceAndLog("Found valid IPv6 VIPs: " + NetworkUtility.getIPsOnNetworks(
                            new HashSet(vips_v6)));
                }
                //Perform VIP Subnet check
                HashMap<IPAddrType, NetworkInfo> subnetMap = m_subnetMap.get(netNumber);
                if (vips_v4.size() > 0) {
                    NetworkInfo clusterNetwork_v4 = null;
                    if (subnetMap != null) {
                        clusterNetwork_v4 = subnetMap.get(IPAddrType.IPv4);
                    }
                    // The subnet reported with the VIP data wins. Otherwise the first discovered
                    // public network of the same family is used; that list comes from a set, so
                    // with several candidates the pick is arbitrary. With neither, the family goes
                    // unchecked.
                    if (clusterNetwork_v4 != null) {
                        retVal &= performVIPSubnetCheck(vips_v4, clusterNetwork_v4);
                    } else if (cluIfs_v4.size() > 0) {
                        clusterNetwork_v4 = cluIfs_v4.get(0);
                        retVal &= performVIPSubnetCheck(vips_v4, clusterNetwork_v4); 
                    }
                }
                if (vips_v6.size() > 0) {
                    NetworkInfo clusterNetwork_v6 = null;
                    if (subnetMap != null) {
                        clusterNetwork_v6 = subnetMap.get(IPAddrType.IPv6);
                    }
                    if (clusterNetwork_v6 != null) {
                        retVal &= performVIPSubnetCheck(vips_v6, clusterNetwork_v6);
                    } else if (cluIfs_v6.size() > 0) {
                        clusterNetwork_v6 = cluIfs_v6.get(0);                        
                        retVal &= performVIPSubnetCheck(vips_v6, clusterNetwork_v6); 
                    }
                }
            }
            return retVal;
        } else {
            String errMsg = s_gMsgBundle.getMessage("1563", true, new String[] {m_localNode});
            traceAndLog("Could not find any public cluster network on the node " + m_localNode 
                        + " Error message: " + errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg, m_resultSet, 
                                                       new String[] {m_localNode}, true, true);
            return false;
        } 
    }

    /**
     * Fails when any VIP lies outside clusterNetwork's subnet. Failing VIPs are listed by host
     * name, or by address when there is no name, in a single error. In node-addition mode the
     * error goes on the new nodes.
     */
    private boolean performVIPSubnetCheck(List<NetworkInfo> vips, 
                                          NetworkInfo clusterNetwork) {    
        boolean retVal = true;
        List<String> failedVipList = new ArrayList<String>();
        List<String> vipList = new ArrayList<String>();
        for (NetworkInfo vip : vips) {
            vipList.add(vip.getIPAsString());
            if (!checkSubNetwork(vip.getIP(), clusterNetwork)) {
                String vipName = vip.getHostName();
                if (!isStringGood(vipName)) {
                    vipName = vip.getIPAsString();
                }
                failedVipList.add(vipName);
                Trace.out("VIP " + vip.getIPAsString() + " does not match the " 
                          + "subnet " + clusterNetwork.getSubnetAsString()
                          + " associated with their  corresponding public network");
            }            
        }
        if (failedVipList.size() > 0) {
            traceAndLog("vips :" + VerificationUtil.strList2List(failedVipList) + 
                           " does not  match with the public subnet "+clusterNetwork.getSubnetAsString());
            String[] nodeList = m_nodeList;
            if (m_isAddNode) {
                nodeList = m_newNodes;
            }
            String errMsg = s_gMsgBundle.getMessage("5832", true,
                                                     new String[] { 
                                                     VerificationUtil.strList2List(
                failedVipList), clusterNetwork.getSubnetAsString() });
            m_resultSet.addErrorDescription(nodeList, new ErrorDescription(errMsg));
            retVal = false;
        } else {
            Trace.out(" VIPs " + VerificationUtil.strList2List(vipList) + 
                             " match the subnet " + clusterNetwork.getSubnetAsString()
                             + " associated with their corresponding public network");
        }
        
        return retVal;
    }
    
    /**
     * Checks that each VIP name resolves on every node to no more addresses than allowed: one per
     * family, or two per family on a MIXED network. Post-12.1 post-install or upgrade runs take
     * the names and network types from the helper records; node addition uses the new names on the
     * new nodes; other runs use the network 1 names. Findings go into vipRsltSet, and the return
     * is its allSuccess.
     */
    private boolean checkVIPResolvesToMultipleIPs (Set<NetworkInfo> vipNetworks,
            ResultSet vipRsltSet) {
        String[] nodeList = m_nodeList;        
        List<String> vipNameList = new ArrayList<String>();
        GlobalExecution globalExec = new GlobalExecution();
        HashMap<String, String> vipIPtypeMap = new HashMap<String, String>();
        HashMap<String, HashMap<String, String>> vipNettypeMap = new HashMap<String, HashMap<String, String>>();
        boolean isVerPost121 = false;
        boolean isUpgrade = m_globalContext.isUpgrade();
        // The active version is read only when clusterware is configured; otherwise the post-12.1
        // branch is never taken.
        if (VerificationUtil.isCRSConfigured()) {
            String crsVersion = VerificationUtil.getCRSActiveVersion();
            isVerPost121 = VerificationUtil.isVersionPost(crsVersion, "12.1");
        }
        if (isVerPost121 && !m_isAddNode && ((!m_isPreCRS) || 
            ((m_isPreCRS) && isUpgrade))) {
            // Relies on getVIPList having loaded the helper records; without them the check fails.
            if (m_vipNetworkInfo == null || m_vipNetworkInfo.length < 1) {
                Trace.out("cvuhelper failed to get the VIP network info");
                return false;
            }
            for (String vipNetworkInfo : m_vipNetworkInfo) {
                // Each record's VIP_INFO section holds IPV4 and IPV6 parts, and each part carries
                // the NET_TYPE that decides whether that family is static, dynamic or mixed.
                String vipInfo = VerificationUtil.fetchTextByTags(vipNetworkInfo, 
                            "<VIP_INFO>", "</VIP_INFO>");
                String vipInfo_v4 = VerificationUtil.fetchTextByTags(vipInfo, 
                                                                "IPV4");
                String vipInfo_v6 = VerificationUtil.fetchTextByTags(vipInfo, 
                                                                "IPV6");
                String dhcpServerType4 = VerificationUtil.fetchTextByTags(vipInfo_v4,
                                                               "<NET_TYPE>", "</NET_TYPE>");
                String dhcpServerType6 = VerificationUtil.fetchTextByTags(vipInfo_v6,
                                                               "<NET_TYPE>", "</NET_TYPE>");
                // A missing NET_TYPE counts the same as NONE, meaning a static network; MIXED is
                // checked too. If either family is otherwise dynamic, the whole network is skipped.
                if (((dhcpServerType4 == null) || (dhcpServerType4.equalsIgnoreCase(DHCPServerType.NONE.toString())) || NETTYPE_MIXED_STR.equalsIgnoreCase(dhcpServerType4)) &&
                    ((dhcpServerType6 == null) || (dhcpServerType6.equalsIgnoreCase(DHCPServerType.NONE.toString())) || NETTYPE_MIXED_STR.equalsIgnoreCase(dhcpServerType6))) {
                    // One type map per network, keyed "IPV4" and "IPV6", shared by every VIP name
                    // of that network.
                    HashMap<String, String> netTypeMap = new HashMap<String, String>();
                    String ipType = VerificationUtil.fetchTextByTags(vipNetworkInfo, 
                            "<IP_TYPE>", "</IP_TYPE>");
                    if (isStringGood(dhcpServerType4)) {
                        netTypeMap.put("IPV4", dhcpServerType4);
                    } 
                    if (isStringGood(dhcpServerType6)) {
                        netTypeMap.put("IPV6", dhcpServerType6);
                    }
                    String netNumber = VerificationUtil.fetchTextByTags(vipNetworkInfo, 
                                                   "<NET_NUMBER>", "</NET_NUMBER>");
                    if (isStringGood(netNumber)) {
                        Integer netNum = Integer.valueOf(netNumber);
                        // Names come from m_networkVIPNameMap, so a network that getVIPList did
                        // not record adds no names.
                        Set<String> vipNames = m_networkVIPNameMap.get(netNum);
                        if (vipNames != null) {
                            for (String vipName : vipNames) {
                                vipNameList.add(vipName);
                                vipIPtypeMap.put(vipName,  ipType);
                                vipNettypeMap.put(vipName, netTypeMap);
                            }
                        }
                    }
                } else {
                    Trace.out("VIP name consistency check is not applicable for "
                              + "Dynamic network configuration.");
                }
            }
        } else if (m_isAddNode) {
            // Node addition resolves the new VIP names on the new nodes only.
            vipNameList = new ArrayList<String>(Arrays.asList(m_newVipNames));
            nodeList    = m_newNodes;
        } else {
            Set<String> vipNames = m_networkVIPNameMap.get(DEFAULT_NET_NUMBER);
            if (vipNames != null) {
                vipNameList.addAll(vipNames);
            }
        }
        
        // With no names to check, status 1 is recorded for the nodes and the check passes.
        if(vipNameList.isEmpty()) {
           Trace.out("NO VIP names to check. Return");
           vipRsltSet.addResult(nodeList, 1);
           return true;
        }
       
        String vipNames = strList2List(vipNameList);
        // All names are passed as one joined string. For each node, resolveIP records a result
        // whose first info element maps each VIP name to the addresses it resolved to on that
        // node.
        globalExec.resolveIP(nodeList, vipNames, vipRsltSet);
        HashMap<String, List<String> > allVIPIPMap = new HashMap<String, List<String>>();
        Hashtable ht = vipRsltSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) {
          String node = (String)e.nextElement();
          Result result = (Result)ht.get(node);
          Trace.out("Verifying node " + node + " results. ");
          // Only nodes with status 1 are examined; any other status resolveIP recorded stays in
          // vipRsltSet and makes allSuccess false.
          if (result != null && result.getStatus() == 1) {
            allVIPIPMap = (HashMap<String, List<String> >)result.getResultInfoSet().firstElement();
            Trace.out("All VIP IP map " + allVIPIPMap.keySet());
            for (String vip : vipNameList) {
                List<String> vipIPList = allVIPIPMap.get(vip);                
                Trace.out("VIP " + vip + " resolved to IPs " + vipIPList);                
                if(vipIPList == null) {
                    // couldn't resolve the address to check the VIP consistency
                    continue;
                }
                // Fresh install and node addition allow exactly one address per name, whatever the
                // family. Example: a name resolving to one IPv4 and one IPv6 address adds an error
                // and status 3 for that node.
                if ((m_isPreCRS && !isUpgrade) || m_isAddNode) {
                    if (vipIPList != null && vipIPList.size() > 1) {
                        String errMsg = s_gMsgBundle.getMessage("13634", true,
                                    new String[] {vip, strList2List(vipIPList), node});
                        vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                        vipRsltSet.addResult(node, 3);
                    }
                } else {
                    String ipType = vipIPtypeMap.get(vip);
                    HashMap<String, String> netTypeMap = vipNettypeMap.get(vip);
                    Trace.out("VIP " + vip + " network IP address type is :" + ipType
                               + " Network type :" + netTypeMap);
                    List<String> v4_vipIPList = new ArrayList<String>();
                    List<String> v6_vipIPList = new ArrayList<String>();
                    for (String vipIP : vipIPList) {                     
                        if (isIPv4AddressString(vipIP)) {
                            v4_vipIPList.add(vipIP);
                        } else if (isIPv6AddressString(vipIP)) {
                            v6_vipIPList.add(vipIP);
                        }
                    }
                    // With IP type BOTH each family is judged separately: a MIXED family may hold
                    // two addresses, any other one. Example: MIXED IPv4 with three addresses
                    // fails, with two it passes.
                    if (((!isUpgrade || (isUpgrade && isVerPost121))) && 
                        IPAddrType.BOTH.toString().equalsIgnoreCase(ipType)) {                                              
                            if ("MIXED".equalsIgnoreCase(netTypeMap.get("IPV4"))) {
                                if (v4_vipIPList.size() > 2) {
                                    String errMsg = s_gMsgBundle.getMessage("13635", true,
                                            new String[] {vip, NETTYPE_MIXED_STR, strList2List(v4_vipIPList), node});
                                    vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                                    vipRsltSet.addResult(node, 3);
                                }
                            } else if (v4_vipIPList.size() > 1) {
                                String errMsg = s_gMsgBundle.getMessage("13634", true,
                                        new String[] {vip, strList2List(v4_vipIPList), node});
                                vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                                vipRsltSet.addResult(node, 3);
                            }   
                            if ("MIXED".equalsIgnoreCase(netTypeMap.get("IPV6"))) {
                                if (v6_vipIPList.size() > 2) {
                                    String errMsg = s_gMsgBundle.getMessage("13635", true,
                                            new String[] {vip, NETTYPE_MIXED_STR, strList2List(v6_vipIPList), node});
                                    vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                                    vipRsltSet.addResult(node, 3);
                                }
                            } else if (v6_vipIPList.size() > 1) {
                                String errMsg = s_gMsgBundle.getMessage("13634", true,
                                        new String[] {vip, strList2List(v6_vipIPList), node});
                                vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                                vipRsltSet.addResult(node, 3);
                            } 
                    } else if (isStringGood(ipType) && NETTYPE_MIXED_STR.equalsIgnoreCase(netTypeMap.get(ipType))) {
                        if (IPAddrType.IPv4.toString().equalsIgnoreCase(ipType)) {
                            vipIPList = v4_vipIPList;
                        } else {
                            vipIPList = v6_vipIPList;
                        }
                        if (vipIPList.size() > 2) {
                            String errMsg = s_gMsgBundle.getMessage("13635", true,
                                    new String[] {vip, NETTYPE_MIXED_STR, strList2List(vipIPList), node});
                            vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                            vipRsltSet.addResult(node, 3);
                        }
                    } else {
                        // Remaining cases allow one address in the chosen family; again any IP
                        // type other than IPv4 selects the IPv6 addresses.
                        if (IPAddrType.IPv4.toString().equalsIgnoreCase(ipType)) {
                            vipIPList = v4_vipIPList;
                        } else {
                            vipIPList = v6_vipIPList;
                        }
                        if (vipIPList.size() > 1) {
                            String errMsg = s_gMsgBundle.getMessage("13634", true,
                                    new String[] {vip, strList2List(vipIPList), node});
                            vipRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                            vipRsltSet.addResult(node, 3);
                        }
                    }
                }                    
            }    
          }           
        }
        return vipRsltSet.allSuccess();
    }
    
    /**
     * For each VIP inside a public subnet of its own family, checks that every node also has a
     * non-VIP address on that subnet. A node without one gets a warning and status 4, and the task
     * result is not otherwise changed.
     */
    private void checkAdditionalIPOnPublicSubnetWithVIP() {
        try {
            Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();
            Version crsVersion = VerificationUtil.getCRSActiveVersionObj();
            if (crsVersion != null && Version.isPre11202(crsVersion)) {
                clusterNetworks = NetworkUtility.getClusterNetworks(m_nodeList, m_resultSet);
            } else if (crsVersion != null && !Version.isPre11202(crsVersion)) {
                clusterNetworks.addAll(NetworkUtility.getAllPublicNetworks());
            }
            Set<NetworkInfo> vips = getVIPList(m_nodeList);
            for (NetworkInfo activeVip : vips) {
                for (NetworkInfo clusterNetwork : clusterNetworks) {
                    // Family is judged from the network's own address, so a network without an
                    // address never matches.
                    if ((isIPv4AddressString(activeVip.getIPAsString()) 
                         && isIPv4AddressString(clusterNetwork.getIPAsString()))
                         || (isIPv6AddressString(activeVip.getIPAsString()) 
                         && isIPv6AddressString(clusterNetwork.getIPAsString()))) {
                        if ((clusterNetwork.getNetworkType() 
                             == NetworkConstants.NetworkType.PUBLIC.getValue())
                            && checkSubNetwork(activeVip.getIP(), clusterNetwork)) {                                
                             Trace.out("The active VIP (" + activeVip.getIPAsString()
                                       + ") belongs to public subnet (" 
                                       + clusterNetwork.getSubnetAsString() 
                                       + ") checking if this subnet has an additional IP other than " 
                                       + "the VIP's");
                             ResultSet ipAddressRetrievalResSet = new ResultSet();
                             Hashtable<String, List<String>> nodeWiseIPListOnSubnet = 
                                   NetworkUtility.getAllIPsOnSubnet(m_nodeList, 
                                                                    clusterNetwork.getSubnetAsString(), 
                                                                    ipAddressRetrievalResSet);
                             // If fetching addresses on the subnet succeeded on no node, its
                             // errors are merged and the next network is tried.
                             if (!ipAddressRetrievalResSet.anySuccess()) {
                                 m_resultSet.addResultSetData(ipAddressRetrievalResSet);
                                 continue;
                             }
                              
                             for (String node : nodeWiseIPListOnSubnet.keySet()) {
                                 boolean hasMorethanOneIPOnSubnet = false;
                                 List<String> ipListOnNode = nodeWiseIPListOnSubnet.get(node);                              
                                 // Addresses that belong to any VIP are skipped; the first
                                 // remaining address that differs from the active VIP counts as
                                 // the extra address and ends the scan for that node.
                                 for (String ip : ipListOnNode) {
                                     if (isVIPAddress(ip, vips)) {
                                         Trace.out("This IP (" + ip + ") is a VIP, skipping");
                                         continue;
                                     } else if (!NetworkUtility.
                                            checkSameIPAddresses(activeVip.getIPAsString(), ip)) {
                                         hasMorethanOneIPOnSubnet = true;
                                         Trace.out("Success for node (" + node + "): The active VIP (" 
                                                   + activeVip.getIPAsString()
                                                   + ") belongs to public subnet ("
                                                   + clusterNetwork.getSubnetAsString() 
                                                   + ") and this subnet has an additional IP (" 
                                                   + ip + ") other than the VIP's");                               
                                         break;
                                     }                              
                                 }
                                 if (!hasMorethanOneIPOnSubnet) {
                                     String errMsg = s_gMsgBundle.getMessage("5831", true,
                                                                new String[] {
                                                                clusterNetwork.getSubnetMaskAsString(), 
                                                                activeVip.getIPAsString(), node});
                                     ReportUtil.printWarning(errMsg);                             
                                     m_resultSet.addResult(node, 4);
                                     m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
                                 }
                             }
                        }
                    }
                }
            }    
        } catch (NetworkException ne) {
            Trace.out("Error while getting cluster interfaces");
            Trace.out("exception : " + ne.getMessage());
            String errMsg = s_msgBundle.getMessage("10208", true);
            errMsg = errMsg = errMsg + LSEP + ne.getMessage();
            ReportUtil.sureprintln(errMsg);
            ResultSet.updateResultSetWithErrorDescription(errMsg,m_resultSet,
                                                          m_nodeList, false, false);
            return;
        }
    }
    /**
     * Check if the IP is on the same subnet as that of the input network.
     * 
     * @param vip - vip address
     * @param network - network whose subnet is compared
     * @return true if vip is on the same subnet else false.
     */
    private boolean checkSubNetwork(InetAddress vip, 
                                    NetworkInfo network) {
       
       int i = 0;
       byte[] ip1 = vip.getAddress();
       byte[] netmask = network.getSubnetMask().getAddress();
              
       if (ip1.length != netmask.length) {
           Trace.out("vip(name=" + vip.getHostName() + ",ip=" + vip.getHostAddress() + ")"
                      + " and cluIf(subnet=" + network.getSubnetAsString() + ","
                      + "netmask=" + network.getSubnetMaskAsString() + ") are not same type of address family");
           String errMsg = MessageBundle.getMessage(PrCiMsgID.IPADDR_SUBNETMASK_LENGTH_MISMATCH, true,
                                                    new Object[] { vip.getHostAddress(), network.getSubnetMaskAsString() });                                  
           ReportUtil.sureprintln(errMsg);
           ResultSet.updateResultSetWithErrorDescription(errMsg,
                                                      m_resultSet,
                                                      m_nodeList, true, false);
           return false;
       }
       
       byte[] vipSubnet = new byte[ip1.length];
    
       for (i = 0; i < ip1.length; i++) {        
          vipSubnet[i] = (byte)(ip1[i] & netmask[i]);
       }
    
       byte[] ifSubnet = network.getSubnet().getAddress();
    
       // The empty-bodied loop stops at the first differing byte, so i equals the length only when
       // every byte matched.
       for (i = 0; i < vipSubnet.length && 
                        vipSubnet[i] == ifSubnet[i]; i++) {
       }
       return (i == vipSubnet.length);
    }
    
    /**
     * Matches by address value through checkSameIPAddresses; an empty address is never a VIP.
     */
    private boolean isVIPAddress(String address, Set<NetworkInfo> vips) {
        if (isStringGood(address)) {
            for(NetworkInfo vipIf : vips) {
                if (NetworkUtility.checkSameIPAddresses(vipIf.getIPAsString(), address)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Return task's description
     */
    public String getDefaultDescription () {
        return s_msgBundle.getMessage("10201", false);
    }

    /**
     * Return task element name
     * 
     * @return the name of the element to be used while printing
     */
    public String getDefaultElementName () {
        return s_msgBundle.getMessage("10200", false);
    }

    /**
     * Return task ID.
     * 
     * @return the tak ID
     */
    public String getTaskID () {
        return "NODE_VIP";
    }

    /*
     * Returns applicable ndoe role capability (non-Javadoc)
     * 
     * @see
     * oracle.ops.verification.framework.engine.task.Task#getApplicableNodeRoleCapability
     * ()
     */
    public NodeRoleCapability getApplicableNodeRoleCapability () {
        // Only nodes able to act as hub nodes are checked by this task.
        return NodeRoleCapability.HUB_CAPABLE;
    }
    
    
    /*
     * Get allowed new nodes from allHubCapable nodes NodeManager (non-Javadoc)
     * 
     * @see
     * oracle.ops.verification.framework.engine.task.Task#setupNewNodesForBigCluster
     * ()
     */
    protected boolean setupNewNodesForBigCluster () {
        // Keeps only the new nodes that the node manager reports as hub-capable and keeps their
        // VIP names aligned by index. Excluded nodes get status 6. When no such nodes exist, every
        // new node gets status 6 and both arrays are emptied, yet true is returned. Any other node
        // manager error returns false and leaves the arrays unchanged.
        String[] appNodes = null;
        try {
            appNodes = m_nodeMgr.getNewNodes(m_newNodes, NodeRoleCapability.HUB_CAPABLE);
        } catch (NoSuchNodesException nsnEx) {
            Trace.out("NodeSuchNodesException ccured while getting node of type HUB_CAPABLE");
            m_resultSet.addResult(m_newNodes, 6);
            m_newNodes = new String[0];
            m_newVipNames = new String[0];
            return true;
        } catch (NodeManagerException nmEx) {
            Trace
                    .out("NodeManagerException occured while getting node of type HUB_CAPABLE. mesg="
                            + nmEx.getMessage ());
            return false;
        }
        List<String> appNodesLst = Arrays.asList(appNodes);
        String[] tmpNewNodes = new String[appNodes.length];
        String[] tmpNewVipNames = new String[appNodes.length];
        int j  = 0;
        // i walks the original pairs and j counts the kept ones, so tmpNewVipNames[j] stays
        // matched to tmpNewNodes[j].
        for (int i = 0; i< m_newNodes.length; i++) {
            if (appNodesLst.contains(m_newNodes[i])) {
                tmpNewNodes[j] = m_newNodes[i];
                tmpNewVipNames[j] = m_newVipNames[i];
                j++;
            }else {
                m_resultSet.addResult(m_newNodes[i], 6);
            }
        }
        m_newNodes = tmpNewNodes;
        m_newVipNames = tmpNewVipNames;
        return true;
    }
}
