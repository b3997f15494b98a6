/*
 * Checks a cluster's GNS configuration and reports each part of the check as its own sub-check.
 * init picks pre-check or post-check mode and the node list from the verification type.
 * isTaskApplicable decides whether the task runs at all, and performTask then drives
 * performGNSIntegrityChecks. That method reads the domain, VIP, address and client data file
 * values from CVUVariables and branches out to domain, subnet, VIP validity, name consistency,
 * name resolution, resource and port checks. Each sub-check fills its own ResultSet and completes
 * a TaskAnonymousProxy whose parent is this task, and performTask merges every created sub-task's
 * results before deciding overall success.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSUtils;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkException;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperExec;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.GNSData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * The fields m_preCheck, m_isAddNode, m_leafNodeList and m_gnsVipAddress carry state between
 * methods. init and isTaskApplicable must run before performTask, and the port check reuses the
 * numeric VIP address that the subnet check stores. Severity starts IGNORABLE in the node-list
 * constructors, and performTask raises it to FATAL for upgrades with leaf nodes.
 */
public class TaskGNSIntegrity extends Task implements CVUHelperConstants
{
    /**
     * Flag to determine that is this a pre-crs instantiation check or a post-
     * crs instantiation check.
     */
    boolean                         m_preCheck            = false;
    
    /**
     * This string specifies the flag to be passed to helper to fetch the SCAN
     * name.
     */
    private String                  GNS_SCAN_NAME_HELPER_ARG = "-getScanName";
    
    /**
     * Response server's name.
     * Format is Oracle-GNS.<fully qualified domain name>
     */
    private String                  GNS_RESPONSE_SERVER   = "Oracle-GNS";
    
    /**
     * This flag is used to check whether this copmponent is running at the time
     * of addition of node.
     */
    private boolean                 m_isAddNode           = false;

    /**
     * This String holds the port number
     */
    private String                  m_portNumber  = "53";

    /**
     * The name of component
     */
    private String                  m_compName    = "GNS";
    
    /**
     * This variable contains gns vip address
     */
    private String                  m_gnsVipAddress  = null;
    
    /**
     * Default network protocol
     */
    private NetworkConstants.NetworkProtocol m_protocol   = NetworkConstants.NetworkProtocol.TCP;
    
    /**
     * leaf nodes in the cluster
     */
    private String[] m_leafNodeList = null;
    
    /**
     * This context-driven constructor does not call setSeverity itself, unlike the node-list
     * constructors below, which set IGNORABLE explicitly.
     */
    public TaskGNSIntegrity(VerificationTaskContext ctx)
    {
        super(ctx);
    }
    
    /**
     * @see oracle.ops.verification.framework.engine.task.Task#init()
     */
    protected void init() 
    {
        // m_preCheck first takes the global pre-CRS flag. For the standalone GNS component check
        // the switch below overwrites it with the command-line argument, so later methods must
        // read the field and not the global context.
        m_preCheck = m_globalContext.isPreCRS();
    	VerificationType vType = m_globalContext.getVerificationType();
    	// Only the node-add, GNS component and CRS-install verification types adjust the mode or
    	// the node list. Any other type keeps the pre-CRS flag set above and the inherited node
    	// list.
    	switch(vType)
        {
            case PREREQ_RACNODE_ADD:
            case PREREQ_NODE_ADD: 	
                setPreCheck(m_globalContext.isPreCRS());
                // The cast relies on node-add prerequisites carrying a ParamPreReqNodeAddDel. When
                // the parameter is null, m_nodeList stays as inherited instead of being narrowed
                // to the valid nodes.
                ParamPreReqNodeAddDel param = (ParamPreReqNodeAddDel) m_globalContext.getParamPrereq();
                
                if (param != null) 
                {
                    setNodeList(param.getValidNodes());
                }
                // Add-node mode makes performGNSIntegrityChecks gather dynamic network and domain
                // data from the cluster, and use the configured address for validity, even when
                // m_preCheck is true.
                setAddNode();
                break;
            case COMPONENT_GNS_INTEGRITY:
            	// For the component check, the parameter manager's GNS pre-install argument
            	// decides the mode. A post-check is then limited to nodes that already have CRS
            	// installed, and the result set is passed along to that filter.
            	setPreCheck(m_globalContext.getParamManager().checkArgGnsPreCrsinst());
            	if(!m_preCheck) {
	                // run only on the nodes where crs is installed
					setNodeList(VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet));
            	}
            	break;
            case PREREQ_CRS_INST:
                // A CRS-install prerequisite only refreshes the pre-check flag and keeps the full
                // node list.
                setPreCheck(m_globalContext.isPreCRS());
                break;
            default: break;
        }
      }
    
    /*
    *
    * (non-Javadoc)
    *
    * @see oracle.ops.verification.framework.engine.task.Task#isTaskApplicable()
    */

    protected boolean isTaskApplicable() throws VerificationException
    {   
        // The environment flagged by isODALiteEnv makes the task inapplicable before the
        // verification type, the shared-GNS variable or the node manager are consulted.
        if (VerificationUtil.isODALiteEnv()) 
        {
            VerificationUtil.traceAndLog("skipping GNS integrity check in  ODA Lite environment");
            return false;
        }
        VerificationType vType = m_globalContext.getVerificationType();
        
        // This value is captured once here and used only by the CRS-install branch below. The
        // best-practice branch asks the context again.
        boolean isConfiguredGNS = m_globalContext.isGNSConfigured();
        String shareGns = CVUVariables.getValue(CVUVariableConstants.USE_SHARED_GNS);
        // In API mode a USE_SHARED_GNS value of "TRUE" (in any case) makes the task inapplicable.
        // A null or any other value falls through to the checks below.
        if (m_isAPImode && shareGns != null && "TRUE".equalsIgnoreCase(shareGns)) {
        	//not applicable in API mode when shared GNS is being used
        	return false;
        }
        try {
        	// The leaf node list is kept in a field because performTask also reads it, both to
        	// raise severity on upgrade and to fail a pre-install check. A NodeManagerException is
        	// treated exactly like having no leaf nodes.
        	m_leafNodeList = m_nodeMgr.getConfiguredRimNodes(m_nodeList);
        } catch (NodeManagerException e) {
        	Trace.out("no leaf nodes were found");
        	m_leafNodeList = null;
        }
        
        // The component check is always applicable. Best-practice and hardware/OS post-checks
        // depend only on GNS being configured. Every other type, including the upgrade case that
        // breaks out of the CRS-install branch, falls to defaultTaskApplicability.
        switch(vType)
        {
            case COMPONENT_GNS_INTEGRITY: return true;
            case PREREQ_CRS_INST:
            	// Leaf nodes without a configured GNS make a CRS-install prerequisite applicable,
            	// so that performTask can report it. Health-check and baseline collection modes
            	// are excluded from this rule.
            	if ((m_leafNodeList != null) && !isConfiguredGNS && !VerificationUtil.isHealthCheckMode() && !VerificationUtil.isBaselineCollectionMode()) {
            		// During an upgrade this case is not forced on. The break defers to
            		// defaultTaskApplicability instead of returning isConfiguredGNS.
            		if (m_globalContext.isUpgrade()) {
            			break;
            		}
            		Trace.out("There are leaf nodes but GNS is not configured");
            		return true;
            	}
            	// Without leaf nodes, or in health-check or baseline mode, a CRS-install
            	// prerequisite runs only when GNS is already configured.
            	return isConfiguredGNS;
            case BESTPRACTICE_PRE_CRS_INST:
            case POSTREQ_HWOS_SETUP: 
                return m_globalContext.isGNSConfigured();
            default : break;
        }
        
        return defaultTaskApplicability();
    }
    
    public TaskGNSIntegrity(String[] nodeList)
    {
        // This convenience constructor passes no MultiTaskHandler and a completion action of 1 to
        // the full constructor.
        this(nodeList, null, 1);
    }
    
    public TaskGNSIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        // This form is the same as the one above but keeps the caller's MultiTaskHandler.
        this(nodeList, multiTaskHandler, 1);
    }
    
    public TaskGNSIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
        // Tasks built from a node list start IGNORABLE, and performTask may later raise them to
        // FATAL.
        setSeverity(SeverityType.IGNORABLE);
    }
    
    /**
     * @see oracle.ops.verification.framework.engine.task.Task#performTask()
     */
    public boolean performTask()
    {
        // Steps run in a fixed order. First severity is adjusted, then the pre-install leaf-node
        // failure is checked, then a full VIP value is resolved into CVUVariables, and only then
        // are the GNS checks run and their sub-check results merged.
        Trace.out("Performing GNS Integrity verification task... ");
        
        // For upgrade with leaf nodes,
        // Marking the SeverityType to fatal
        if(m_globalContext.isUpgrade() && m_leafNodeList != null)
        {
        	Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
            setSeverity(SeverityType.FATAL);
        }


       // A pre-install check with leaf nodes but no configured GNS, outside an upgrade, fails at
       // once. Every node gets status 3 with message 1062, and none of the sub-checks run. This is
       // the case that isTaskApplicable lets through deliberately.
       if (m_globalContext.getVerificationType().equals(VerificationType.PREREQ_CRS_INST)) {
            if ((m_leafNodeList != null) && !m_globalContext.isGNSConfigured() && !m_globalContext.isUpgrade()) {
                m_resultSet.addResult(m_nodeList, 3);
                String msg = s_gMsgBundle.getMessage("1062", true);
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                return false;
           }
       }

       // When a full GNS VIP value is supplied for pre-install, it is split, resolved and written
       // back to CVUVariables. performGNSIntegrityChecks then sees a GNS hosted by this cluster,
       // with both a VIP name and its address.
       if (m_globalContext.getVerificationType()== VerificationType.PREREQ_CRS_INST && 
           VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.GNS_VIP_FULL_ADDRESS))) {
          Trace.out(1, "dns option is chosen in pre crsinst");
          String gnsVIP = null;
          String gnsIP = null;
          // Only the text before the first '/' is kept as the VIP, so a value of "vip1/xyz" yields
          // "vip1".
          String fullVIP = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_FULL_ADDRESS);

          //dns option is chosen. extract vip and address
          // and populate the corresponding variables
          gnsVIP = fullVIP.substring(0, fullVIP.indexOf("/"));

          //resolve the ip address
          try {
             // If the VIP cannot be resolved, the whole task stops with message 5227 and status 2
             // on every node. On success the resolved host address string is kept for
             // GNS_IP_ADDRESS.
             gnsIP = java.net.InetAddress.getByName(gnsVIP).getHostAddress();
          } catch (java.net.UnknownHostException e){
              Trace.out("uhe while translating gns vip");
              String errMsg = s_msgBundle.getMessage("5227", true, new String[]{gnsVIP});
              ReportUtil.sureprintln(errMsg);
              ErrorDescription errDesc = new ErrorDescription(errMsg);
              m_resultSet.addResult(m_nodeList, 2);
              m_resultSet.addErrorDescription(m_nodeList, errDesc);
              return false;
          }

          //set variables for shared gns flag, gns vip and address
          CVUVariables.setValue(CVUVariableConstants.USE_SHARED_GNS, "FALSE");
          // USE_SHARED_GNS is set to "FALSE" just above, so isGNSServer evaluates true later and
          // the VIP subnet, validity, consistency and port checks become eligible.
          CVUVariables.setValue(CVUVariableConstants.GNS_VIP_ADDRESS, gnsVIP);
          CVUVariables.setValue(CVUVariableConstants.GNS_IP_ADDRESS, gnsIP);
       }
        
        
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5202", false));
        
        // The sub-checks return nothing. They record results through TaskAnonymousProxy children
        // of this task, and some failures are written straight into m_resultSet.
        performGNSIntegrityChecks();

        // the sub-checks report through their anonymous proxies: their results are this task's
        for (VerificationTask subcheck : getCreatedTasks())
        {
            // Each child's result set is merged into m_resultSet, so the allSuccess test below
            // covers every sub-check as well as the failures written directly by this task.
            m_resultSet.uploadResultSet(((Task) subcheck).getResultSetReference());
        }
        
        // Message 5203 or 5204 is printed, and the same outcome is returned to the framework as
        // true or false.
        if(m_resultSet.allSuccess())
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5203", false));
            
            return true;
        }
        else
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5204", false));
            
            return false;
        }

    }

    /**
     * This method invokes individual validation checks
     */
    private void performGNSIntegrityChecks()
    {
        String gnsVIP = null;
        String[] gnsAddress = null;
        // This GNSUtils instance is used only for the domain name syntax check. The VIP validity
        // check calls the static GNSUtils method instead.
        GNSUtils gnsUtils = new GNSUtils();
        String gnsDomainName = null;
        String gnsServiceDomainName = null;
        // Both flags start true but are recomputed from CVUVariables before they are used.
        // isDynamicNetwork stays false in a plain pre-check, because the network query is skipped
        // there.
        boolean isThereDomain = true;
        boolean isGNSServer = true;
        boolean isDynamicNetwork = false;
        String[] strNets = null;
        String gnsCredFile = null;
        
        // Cluster-side discovery runs for post-checks and for node addition. A plain pre-check
        // relies only on values already present in CVUVariables, set by the caller or by
        // performTask.
        if ( !m_preCheck  || m_isAddNode)
        {
            // check whether there is dynamic network
            strNets = CVUHelperUtil.checkDynamicNetwork(m_resultSet);
            
            // A null from checkDynamicNetwork means the network data could not be obtained. The
            // task records status 2 with message 5213 on every node and skips every sub-check.
            if( strNets == null)
            {
                m_resultSet.addResult(m_nodeList, 2);
                String msg = s_msgBundle.getMessage("5213", true);
                ReportUtil.sureprintln(msg);
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                return;
                
            }
            
            // strNets holds one boolean string per network, and any "true" marks the cluster as
            // having a dynamic network. Boolean.parseBoolean treats null and any other text as
            // false.
            for (String dnet : strNets) {
                if (Boolean.parseBoolean(dnet)) {
                    isDynamicNetwork = true;
                    break;
                }
            }
            // gets the gns domain and vip
            if (!CVUHelperUtil.getGNSDomainAndVIP(m_resultSet, m_localNode)) {
                // The GNS values read just below come from CVUVariables. When getGNSDomainAndVIP
                // returns false, the same 5213 failure with status 2 ends the checks.
                m_resultSet.addResult(m_nodeList, 2);
                String msg = s_msgBundle.getMessage("5213", true);
                ReportUtil.sureprintln(msg);
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                return;
            }
        }
        // From here on, every mode reads the same CVUVariables keys, whether they were set by the
        // caller, by performTask for a full VIP value, or by the helper calls above.
        gnsDomainName = CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN);
        
        gnsServiceDomainName = CVUVariables.getValue(CVUVariableConstants.GNS_SERVICE_SUB_DOMAIN);
        
        gnsVIP = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_ADDRESS);
        String addrs = CVUVariables.getValue(CVUVariableConstants.GNS_IP_ADDRESS);
        // A missing GNS_IP_ADDRESS leaves gnsAddress null. Otherwise string2strArr splits the
        // stored text into an array.
        gnsAddress = (addrs != null) ? VerificationUtil.string2strArr(addrs): null;
        // isThereDomain follows VerificationUtil.isStringGood on the subdomain, so a null
        // subdomain leaves it false.
        isThereDomain = VerificationUtil.isStringGood(gnsDomainName);
        
        gnsCredFile = CVUVariables.getValue(CVUVariableConstants.GNS_CLIENT_DATA_FILE);
        // GNS counts as hosted by this cluster only when USE_SHARED_GNS equals "FALSE", ignoring
        // case. An unset variable makes isGNSServer false, which skips every VIP check below.
        isGNSServer = "FALSE".equalsIgnoreCase(CVUVariables
                .getValue(CVUVariableConstants.USE_SHARED_GNS));
        
        Trace.out(1, "Config domain=" + gnsDomainName + LSEP + "Service domain=" + gnsServiceDomainName + LSEP + "vip=" + gnsVIP + LSEP
                + "address=" + VerificationUtil.strArr2String(gnsAddress, ",") + LSEP
                + "is there domain=" + isThereDomain + LSEP
                + "GNS server " + isGNSServer + LSEP 
                + "client data file " + gnsCredFile);
        
        // In a plain pre-check with a shared GNS, the client data file is verified and the remote
        // GNS must answer. A hosted GNS goes straight on to the common domain and VIP checks
        // below.
        if (m_preCheck && !m_isAddNode)
        {
            
            if (!isGNSServer)
            {
               // shared GNS: validate the client data and the GNS response
                String subtaskValidity = s_gMsgBundle.getMessage("2065", false);
                String subtaskResponse = s_gMsgBundle.getMessage("2066", false);
                
                TaskAnonymousProxy anonymousTask = null;
                ResultSet locrs = new ResultSet();
                Result res = new Result(m_localNode);
                // A null CRS home means the client data file is read directly through
                // ClusterwareInfo. Otherwise the cvuhelper validates the file, and the domain and
                // server addresses are then read from CVUVariables.
                String crsHome = VerificationUtil.getCRSHome(m_localNode,res);
                String[] gnsServerAddress  = null;
                Map<IPAddressUtil.IPAddrType, InetAddress> gnsAddressesMap = null;
                
                if ( crsHome == null ) {
                   ClusterwareInfo clusterwareInfo = new ClusterwareInfo();
                   try{
                      GNSProperties gnsprop = clusterwareInfo.getGNSPropertiesFromManifest(gnsCredFile);
                      //add domain name
                      gnsDomainName = gnsprop.getGNSSubDomain();
                      gnsAddressesMap = gnsprop.getGNSDiscoveryAddressMap();
                      //add servers addresses
                      int ipsCnt = 0;
                      // Server addresses are copied into a String array in map value order. The
                      // first value is taken before hasNext is tested, so this path relies on the
                      // map holding at least one address.
                      gnsServerAddress = new String[gnsAddressesMap.size()];
                      Iterator <InetAddress> iterInet = gnsAddressesMap.values().iterator();
                      InetAddress ipAddress = null;
                      ipAddress = iterInet.next();
                      gnsServerAddress[ipsCnt++] = ipAddress.getHostAddress();
                      while (iterInet.hasNext())
                      {
                         ipAddress = iterInet.next();
                         gnsServerAddress[ipsCnt++] = ipAddress.getHostAddress();
                      } //while

                   }catch(InstallException ex){
                       // All three read failures are handled the same way. Message 1025 plus the
                       // exception text is reported as status 2 under the validity sub-check, and
                       // the remaining GNS checks are abandoned.
                       VerificationUtil.traceAndLog("Could not read client data file" + gnsCredFile + ". exception mesg: " + ex.getMessage());
                       String msg = s_gMsgBundle.getMessage("1025", true)+ LSEP + ex.getMessage();
                       ReportUtil.sureprintln(msg);
                       ErrorDescription errDesc = new ErrorDescription(msg);
                       locrs.addErrorDescription(errDesc);
                       locrs.addResult(m_nodeList, 2);
                       anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                       anonymousTask.performAnonymousTask(locrs);
                       return;
                   } catch (CredentialsException ex){
                       VerificationUtil.traceAndLog("Could not read client data file" + gnsCredFile + ". exception mesg: " + ex.getMessage());
                       String msg = s_gMsgBundle.getMessage("1025", true) + LSEP + ex.getMessage();
                       ReportUtil.sureprintln(msg);
                       ErrorDescription errDesc = new ErrorDescription(msg);
                       locrs.addErrorDescription(errDesc);
                       locrs.addResult(m_nodeList, 2);
                       anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                       anonymousTask.performAnonymousTask(locrs);
                       return;
                   } catch (NotExistsException ex){
                       VerificationUtil.traceAndLog("Could not read client data file" + gnsCredFile + ". exception mesg: " + ex.getMessage());
                       String msg = s_gMsgBundle.getMessage("1025", true) + LSEP + ex.getMessage();
                       ReportUtil.sureprintln(msg);
                       ErrorDescription errDesc = new ErrorDescription(msg);
                       locrs.addErrorDescription(errDesc);
                       locrs.addResult(m_nodeList, 2);
                       anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                       anonymousTask.performAnonymousTask(locrs);
                       return;
                   }
                } else {
                  //we have crshome 
                  Result resultCred = new Result(m_localNode);
                  // When credential validation fails, the helper's own errors are printed and
                  // recorded first, followed by message 1025, all under the validity sub-check
                  // with status 3.
                  if (!CVUHelperUtil.validateGNSCredential(gnsCredFile, resultCred)) {
                     locrs.addResult(m_nodeList, 3);
                     List<VerificationError> errList = resultCred.getErrors();
                     for (VerificationError err : errList) {
                         ReportUtil.sureprintln(err.getErrorMessage());
                         // The cast relies on the helper reporting its errors as ErrorDescription
                         // instances.
                         ErrorDescription errDesc = (ErrorDescription) err;
                         locrs.addErrorDescription(errDesc);
                     }
                     String msg = s_gMsgBundle.getMessage("1025", true);
                     ReportUtil.sureprintln(msg);
                     ErrorDescription errDesc = new ErrorDescription(msg);
                     locrs.addErrorDescription(errDesc);
                     anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                     anonymousTask.performAnonymousTask(locrs);
                     return;
                   }
                   // After a successful validation, the domain and server addresses are taken from
                   // CVUVariables rather than from the client file itself.
                   gnsDomainName = CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN);
                   gnsServerAddress = VerificationUtil.string2strArr(CVUVariables.getValue(CVUVariableConstants.GNS_IP_ADDRESS));
                }
                Trace.out("Domain name readed from client data file " + gnsDomainName + " is read from client data file " + gnsCredFile);
                 
                Trace.out("GNS address from client file " + VerificationUtil.strArr2List(gnsServerAddress));
                //validate response servers
                isThereDomain=true;
                
                // isThereDomain was forced true above, so the domain syntax check also runs for a
                // shared GNS. The system resolver lookup of GNS_RESPONSE_SERVER plus "." plus the
                // domain runs when there are several server addresses or exactly one IPv4 address.
                // A single IPv6 address skips it, and then no validity sub-check is recorded.
                if( gnsServerAddress.length > 1 || (gnsServerAddress.length == 1 && IPAddressUtil.isIPv4AddressString(gnsServerAddress[0])) )
                {
                    InetAddress[] allIPs = null;
                    try
                    {
                        // getAllByName either returns addresses or throws. An empty result fails
                        // with message 5218, any address passes with status 1, and an
                        // UnknownHostException fails with message 5217. All three outcomes
                        // complete the validity sub-check and then continue on to the direct
                        // queries.
                        allIPs = InetAddress.getAllByName(GNS_RESPONSE_SERVER + "." + gnsDomainName);
                        Trace.out("Oracle-GNS has " + allIPs.length + " IP's");
                        if(allIPs.length == 0){
                            String msg = s_msgBundle.getMessage("5218", true, new String[]{GNS_RESPONSE_SERVER + "." + gnsDomainName});
                            ErrorDescription errDescr = new ErrorDescription(msg);
                            locrs.addErrorDescription(errDescr);
                            locrs.addResult(m_nodeList, 3);
                            ReportUtil.sureprintln(LSEP + msg);
                            anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                            anonymousTask.performAnonymousTask(locrs);
                            
                        }
                        else{
                            locrs.addResult(m_nodeList, 1);
                            anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                            anonymousTask.performAnonymousTask(locrs);
                        }
                        
                    }
                    catch (UnknownHostException e)
                    {
                        Trace.out("Could not lookup Oracle-GNS: " + e.toString() );
                        String msg = s_msgBundle.getMessage("5217", true, new String[]{GNS_RESPONSE_SERVER + "." + gnsDomainName});
                        ErrorDescription errDescri = new ErrorDescription(msg);
                        locrs.addErrorDescription(errDescri);
                        ReportUtil.sureprintln(LSEP + msg);
                        locrs.addResult(m_nodeList, 3);
                        anonymousTask = new TaskAnonymousProxy(subtaskValidity, m_nodeList, this);
                        anonymousTask.performAnonymousTask(locrs);
                    }
                }
                
                // Each server address is queried directly for the response server name. The first
                // address that gives no answer ends the method with message 1027 under the
                // response sub-check, and success is reported only after all addresses have
                // answered.
                for (int ipsCnt = 0; ipsCnt < gnsServerAddress.length; ipsCnt++)
                {
                    // locrs is cleared for each address so that the response sub-check starts
                    // without the validity sub-check's entries.
                    locrs.clear();
                    // ipType selects IPv4 or IPv6 querying in resolveIPAddressbyName. The returned
                    // list is used only for the null test.
                    boolean ipType = IPAddressUtil.isIPv4AddressString(gnsServerAddress[ipsCnt]);
                    // self response check
                    Result resultEchoGns = new Result(m_localNode);
                    List<String> gnsIPs = VerificationUtil.resolveIPAddressbyName(GNS_RESPONSE_SERVER + "." + gnsDomainName,
                            gnsServerAddress[ipsCnt], ipType, resultEchoGns);
                    if (gnsIPs == null)
                    {
                        Trace.out("Could not lookup Oracle-GNS");
                        String msg = s_gMsgBundle.getMessage("1027", true, new String[]
                                                      { GNS_RESPONSE_SERVER + "." + gnsDomainName, gnsServerAddress[ipsCnt]});
                        ErrorDescription errorDescr = new ErrorDescription(msg);
                        locrs.addErrorDescription(errorDescr);
                        locrs.addResult(m_nodeList, 3);
                        ReportUtil.sureprintln(msg);
                        anonymousTask = new TaskAnonymousProxy(subtaskResponse, m_nodeList, this);
                        anonymousTask.performAnonymousTask(locrs);
                        return;
                    }
                }
                locrs.addResult(m_nodeList, 1);
                anonymousTask = new TaskAnonymousProxy(subtaskResponse, m_nodeList, this);
                anonymousTask.performAnonymousTask(locrs);
              }
        }
        else
        {
            // In post-check or add-node mode, a dynamic network without a subdomain is reported as
            // failure 11424 with status 3 on m_resultSet, and all later checks are skipped.
            if (!isThereDomain && isDynamicNetwork)
            {
                Trace.out("There is DHCP but not subdomain name");
                String msg = s_gMsgBundle.getMessage("11424", true);
                ReportUtil.sureprintln(msg);
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                m_resultSet.addResult(m_nodeList, 3);
                return;
            }
        }
        
        // The domain check runs whenever a subdomain is set, or is always run for a shared GNS in
        // a plain pre-check.
        Trace.out("There is domain name: " + isThereDomain);
        // verify the full qualified domain
        if (isThereDomain)
        {
            // Domain name check
            String subtaskName = s_gMsgBundle.getMessage("2072", false);
            TaskAnonymousProxy anonymousTask = null;
            ResultSet locrs = new ResultSet();
            // Domain validation is a sub-check of its own. GNSUtils signals an invalid name by
            // throwing GNSException, which gives status 2 with message 5223 plus the exception
            // text.
            anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
            
            try
            {
                ReportUtil.println(s_msgBundle.getMessage("5221", false));
                gnsUtils.isDomainNameValid(gnsDomainName);
                ReportUtil.sureprintln(s_msgBundle.getMessage("5222", false, new String[]
                            { gnsDomainName}));
                
                locrs.addResult(m_nodeList, 1);
                anonymousTask.performAnonymousTask(locrs);
            }
            catch (GNSException e)
            {
                String msg = s_msgBundle.getMessage("5223", true, new String[]
                            { gnsDomainName}) + LSEP + e.getMessage();
                ReportUtil.sureprintln(msg);
                locrs.addResult(m_nodeList, 2);
                ErrorDescription errDesc = new ErrorDescription(msg);
                locrs.addErrorDescription(errDesc);
                anonymousTask.performAnonymousTask(locrs);
            }
        }
        
        // like the port check below, the VIP checks of a pre-check need a VIP to check
        if (isGNSServer && (!m_preCheck || VerificationUtil.isStringGood(gnsVIP)))
        {
            // The VIP checks need a GNS hosted by this cluster. A pre-check also needs a non-empty
            // VIP, while a post-check uses the address list from CVUVariables.
            Trace.out("starting GNS-VIP subnet check");
            // A pre-check passes the single VIP value, which may be a name or an address. A
            // post-check passes gnsAddress, of which only the first one or two entries are
            // examined.
            performGNSVIPSubnetCheck(m_preCheck ? new String[] {gnsVIP} : gnsAddress);
            
            Trace.out("starting VIP validity check");
            // Validity is checked on the VIP in a plain pre-check, and on the first configured
            // address otherwise, including node addition.
            performGNSVIPValidityCheck(!m_isAddNode && m_preCheck ? gnsVIP : gnsAddress[0]);
            
            // Name consistency across nodes runs only in pre-checks and never on Windows. Its
            // results go straight into m_resultSet rather than through a sub-check proxy.
            if(m_preCheck && !VerificationUtil.isPlatformWindows())
            {
                ResultSet gnsRsltSet = new ResultSet();
                performGNSVIPConsistency(gnsVIP, gnsRsltSet);
                m_resultSet.addResultSetData(gnsRsltSet);
            }
            
            // post crsinst checks
            if (!m_preCheck)
            {
                //Validates DNS resolution
                if(isThereDomain && isDynamicNetwork)
                {
                    // Name resolution runs only when there is both a subdomain and a dynamic
                    // network, because the VIP names it builds come from the dynamic networks.
                    Trace.out("starting name resolution check");
                    performNameResolutionCheck(gnsDomainName, gnsServiceDomainName, strNets);
                }
                
                // GNS resource checks
                Trace.out("starting post crsinst resource check");
                // The list starts empty, so a failed or unavailable collection simply skips both
                // resource checks below.
                List<GNSData> gnsDataList = new ArrayList<GNSData>();
                
                // getGNSStatus collects per-node GNS and GNS VIP state across the cluster. On
                // failure its results are merged into this task's set and all its errors are
                // reported.
                CollectionResultSet<List<GNSData>> collectRS = CVUHelperUtil.getGNSStatus();
                
                if(collectRS.getOverallStatus() == OverallStatus.SUCCESSFUL)
                {
                    try
                    {
                        // If the cluster-wide value is unavailable despite overall success, the
                        // exception is only traced and the list stays empty.
                        gnsDataList = collectRS.getCollectedClusterwideValue();
                    }
                    catch (ClusterwideCollectionUnavailableException e)
                    {
                        Trace.out(e.getMessage());
                    }
                }
                else
                {
                    collectRS.getErrors();
                    m_resultSet.uploadResultSet((ResultSet) collectRS);
                    ReportUtil.reportAllerrors((ResultSet) collectRS);
                }
                
                if(gnsDataList.size() > 0)
                {
                    // Both resource checks read the same per-node data list independently and
                    // complete separate sub-checks.
                    performGNSResourceCheck(gnsDataList);
                    performGNSVIPResourceCheck(gnsDataList);
                }
                
            }
            // GNS port availability check
            if (m_preCheck && !m_globalContext.isUpgrade() && VerificationUtil.isStringGood(gnsVIP))
            {
                // The port check uses the numeric address stored by the subnet check. When that
                // check returned early or never stored one, the VIP name is resolved here, and a
                // name that cannot be resolved skips the port check without any result.
                if (!VerificationUtil.isStringGood(m_gnsVipAddress)) {
                    try {
                        java.net.InetAddress gnsInetAddress = java.net.InetAddress.getByName(gnsVIP);
                        m_gnsVipAddress = gnsInetAddress.getHostAddress();
                    } catch (java.net.UnknownHostException ue) {
                        Trace.out("GNS VIP " + gnsVIP + " is not valid. UnknownHostException : " + ue.getMessage());
                    }
                }
                if (VerificationUtil.isStringGood(m_gnsVipAddress)) {
                    ResultSet portRsltSet = new ResultSet();
                    String taskName = s_gMsgBundle.getMessage("0336", false,
                           new String[] { m_portNumber, m_compName });
                    TaskAnonymousProxy anonymousProxy = new TaskAnonymousProxy(taskName, m_nodeList, this);
                    // checkPortAvailability fills portRsltSet, which then becomes the result of
                    // the port sub-check named by message 0336 with m_portNumber and m_compName.
                    checkPortAvailability(portRsltSet);
                    anonymousProxy.performAnonymousTask(portRsltSet);
                }
            }
        }
    }
    
    /**
     * Check whether GNS VIP is on public network
     * @param gnsVIP
     */
    private void performGNSVIPSubnetCheck(String[] gnsVIP)
    {
        InetAddress[] gnsInetAddress = null;
        Set<NetworkInfo> networks = null;
        StringBuilder matchingSubNet = new StringBuilder();
        boolean subNetFound = true;
        String gnsVipAddress = null;
        
        // Every outcome of this method is reported under sub-check name 2073, except the early
        // returns, which record nothing.
        String subtaskName = s_gMsgBundle.getMessage("2073", false);
        TaskAnonymousProxy anonymousTask = null;
        ResultSet locrs = null;
        
        
        // In a pre-check without an interconnect list, nothing at all is recorded for this
        // sub-check.
        if (m_preCheck && CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST) == null)
        {
            return;
        }
        
        locrs = new ResultSet();
        
        ReportUtil.sureprintln(s_msgBundle.getMessage("5224", false));
        
        try
        {
            // resolve IP address
        	if (m_preCheck ) {
                // A literal address is resolved to exactly one InetAddress without a lookup, and
                // its host address is kept for reporting.
                if(IPAddressUtil.isIPAddressString(gnsVIP[0]))
                {
                    gnsInetAddress = new InetAddress[1];
                    gnsInetAddress[0] = InetAddress.getByName(gnsVIP[0]);
                    gnsVipAddress = gnsInetAddress[0].getHostAddress();
                }
                else
                {
                    // A host name may resolve to several addresses. One address, or an IPv4 plus
                    // an IPv6 address, goes on. Two addresses of the same family, or three or more
                    // of any kind, make the method return with no result.
                    gnsInetAddress = InetAddress.getAllByName(gnsVIP[0]);
                    
                    // other than mixed
                    if( gnsInetAddress.length > 2 )
                        return;
                    else if(gnsInetAddress.length == 2  && (gnsInetAddress[0] instanceof Inet4Address) == (gnsInetAddress[1] instanceof Inet4Address) )
                        // both are inet4 or both are inet6
                        return;
                    // Only the first resolved address is reported, stored and used for the network
                    // lookup below.
                    gnsVipAddress = gnsInetAddress[0].getHostAddress();
                }
            } else {
                // In a post-check the array is sized to the whole input, but only the first two
                // addresses are resolved. gnsVipAddress becomes the comma-joined pair, for example
                // "a1,a2".
                gnsInetAddress = new InetAddress[gnsVIP.length];
                gnsInetAddress[0] = InetAddress.getByName(gnsVIP[0]);
                gnsVipAddress = gnsInetAddress[0].getHostAddress();
                if (gnsVIP.length > 1) {
                    gnsInetAddress[1] = InetAddress.getByName(gnsVIP[1]);
                    gnsVipAddress = gnsVipAddress + "," + gnsInetAddress[1].getHostAddress();
                }
            }
            // The address is stored for the port availability check in performGNSIntegrityChecks,
            // which skips its own resolution when this is set.
            m_gnsVipAddress = gnsVipAddress;
            Trace.out("Inet address for GNSVIP is " + VerificationUtil.objArr2String(gnsInetAddress));
            //get the networks using this address to get a list of available networks
            networks = VerificationUtil.getIPNetworks("localnode", gnsInetAddress[0], m_preCheck, locrs);
            if (gnsVIP.length > 1) {
                ResultSet rsltSet = new ResultSet();
                Set<NetworkInfo> networksGnsVip = VerificationUtil.getIPNetworks("localnode", gnsInetAddress[1], m_preCheck, rsltSet);
                //upload resultset
                locrs.addResultSetData(rsltSet);
                //update networks variable
                networks.addAll(networksGnsVip);
            }
        }
        catch (UnknownHostException e)
        {
            // Resolution, install and CVU failures are all reported through
            // displayGNSFailureMessage as message 5213 with status 3 under this sub-check.
            anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
            displayGNSFailureMessage(e, anonymousTask, locrs);
            return;
        }
        catch (InstallException e)
        {
            anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
            displayGNSFailureMessage(e, anonymousTask, locrs);
            return;
        }
        catch (CVUException e)
        {
            anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
            displayGNSFailureMessage(e, anonymousTask, locrs);
            return;
        }
        
        // A network set that isStringGood-style validation rejects counts as finding no public
        // subnet.
        if(!NetworkUtility.isNetworksSetGood(networks))
        {
            Trace.out("oifcfg returned empty list");
            subNetFound = false;
        }
        
        if(subNetFound)
        {
            Trace.out("matching subnets found");
            for (NetworkInfo network : networks)
            {
                Trace.out(network.toString());
                // A subnet already present in the joined text is skipped, so it is not listed
                // twice. The test is a substring search on the text built so far.
                if (matchingSubNet.indexOf(network.getSubnetAsString()) == -1)
                {
                    // A network qualifies when its type bit mask includes PUBLIC or UNKNOWN, and
                    // every other network is ignored.
                    if (((network.getNetworkType() & NetworkConstants.NetworkType.PUBLIC.getValue()) != 0)
                                || ((network.getNetworkType() & NetworkConstants.NetworkType.UNKNOWN.getValue()) != 0))
                    {
                        if (matchingSubNet.length() != 0)
                            matchingSubNet.append(", ");
                        
                        matchingSubNet.append(network.getSubnet());
                    }
                }
            }
            
            // At least one match passes the sub-check with status 1 and message 5234, which lists
            // the subnets and the VIP address.
            if (matchingSubNet.length()>0)
            {
                Trace.out("GNS VIP " + gnsVIP + " match with public sunnets " + matchingSubNet.toString());
                String msg = s_msgBundle.getMessage("5234", false, new String[]{ matchingSubNet.toString(), gnsVipAddress});
                ReportUtil.sureprintln(msg);
                locrs.addResult(m_nodeList, 1);
                anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
                anonymousTask.performAnonymousTask(locrs);
                return;
            }
            else
            {
                Trace.out("no matching public subnet");
                subNetFound = false;
            }
        }
        
        // Having no network, or no public match, fails the sub-check with message 5233 and status
        // 3 on every node.
        if(!subNetFound)
        {
            String msg = s_msgBundle.getMessage("5233",true, new String[]{gnsVipAddress});
            ReportUtil.sureprintln(msg);
            locrs.addResult(m_nodeList, 3);
            ErrorDescription errDesc = new ErrorDescription(msg);
            locrs.addErrorDescription(errDesc);
            anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
            anonymousTask.performAnonymousTask(locrs);
            return;
        }
    }
    
    /**
     * Perform GNS VIP validation
     * @param gnsVIP
     */
    private void performGNSVIPValidityCheck(String gnsVIP)
    {
        Result resultValidVip = new Result(m_localNode);
        
        // Every outcome of this method completes the sub-check named by message 2074, including
        // the early returns.
        String subtaskName = s_gMsgBundle.getMessage("2074", false);
        TaskAnonymousProxy anonymousTask = null;
        anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
        ResultSet locrs = new ResultSet();
        
        // A host name is validated before the ping, while a literal address skips validation and
        // passes that part at once.
        if(!IPAddressUtil.isIPAddressString(gnsVIP))
        {
            ReportUtil.println(s_msgBundle.getMessage("5225", false));
            // A plain pre-check calls GNSUtils directly and fails only on GNSException; the
            // returned boolean is only traced. Post-checks and node addition go through the helper
            // instead, whose status 2 becomes a status 3 failure with all helper error messages
            // joined by line separators.
            if (!m_isAddNode && m_preCheck)
            {
                try
                {
                    boolean isValid = GNSUtils.isValidGNSVIP(gnsVIP,m_preCheck);
                    Trace.out("is valid gnsvip " + isValid);
                }
                catch (GNSException e)
                {
                    locrs.addResult(m_nodeList, 3);
                    ErrorDescription errDesc = new ErrorDescription(e.getMessage());
                    locrs.addErrorDescription(errDesc);
                    anonymousTask.performAnonymousTask(locrs);
                    ReportUtil.sureprintln(e.getMessage());
                    Trace.out("error while checking if gnsvip is valid " + e.getMessage());
                    return;
                }
            }
            else
            {
                Trace.out("about to call isValidGNSVIP");
                CVUHelperUtil.isValidGNSVIP(gnsVIP, false, resultValidVip);
                if (resultValidVip.getStatus() == 2)
                {
                    String errMsg = "";
                    locrs.addResult(m_nodeList, 3);
                    List<VerificationError> errList = resultValidVip.getErrors();
                    for (VerificationError err : errList)
                    {
                        errMsg += err.getErrorMessage() + LSEP;
                    }
                    ErrorDescription errDesc = new ErrorDescription(errMsg);
                    locrs.addErrorDescription(errDesc);
                    anonymousTask.performAnonymousTask(locrs);
                    ReportUtil.sureprintln(errMsg);
                    Trace.out("cvuhelper has failed with error " + errMsg);
                    return;
                }
            }
            // After validation passes, status 1 is recorded before the liveness probe, so it also
            // stands when a pre-check tolerates a probe error.
            locrs.addResult(m_nodeList, 1);
            ReportUtil.sureprintln(s_msgBundle.getMessage("5226", false, new String[]{gnsVIP}));
        }
        else
        {
            locrs.addResult(m_nodeList, 1);
            
            ReportUtil.sureprintln(s_msgBundle.getMessage("5226", false, new String[]{gnsVIP}));
        }
        
        ReportUtil.println(s_msgBundle.getMessage("5228", false));
        
        // The VIP is the only target passed to areNodesAlive. The probe answers whether something
        // currently responds at that VIP.
        ClusterCmd clusterCmd = new ClusterCmd();
        String[] gnsVIPArr = new String[1];
        gnsVIPArr[0] = gnsVIP;
        boolean nodeAlive = false;
        try
        {
            nodeAlive = clusterCmd.areNodesAlive(gnsVIPArr, 5, null);
        }
        catch (RemoteFileOperationException e)
        {
            // A probe error is tolerated in a plain pre-check, where the sub-check completes with
            // the passing result already in locrs. In every other mode it fails with message 5213.
            if(m_preCheck && !m_isAddNode)
            {
                anonymousTask.performAnonymousTask(locrs);
            }
            else
            {
                displayGNSFailureMessage(e, anonymousTask, locrs);
            }
            return;
        }
        catch (ClusterException e)
        {
            if(m_preCheck && !m_isAddNode)
            {
                anonymousTask.performAnonymousTask(locrs);
            }
            else
            {
                displayGNSFailureMessage(e, anonymousTask, locrs);
            }
            return;
        }
        
        // The expected answer depends on the mode. Before installation the VIP must not respond:
        // status 4 during an upgrade, status 3 otherwise, with message 5229. After installation it
        // must respond, or message 5230 is reported. Node addition accepts a responding VIP, and a
        // pre-check accepts a silent one.
        if(nodeAlive && m_preCheck && !m_isAddNode)
        {
            if(VerificationUtil.isUpgrade())
                locrs.addResult(m_nodeList, 4);
            else
                locrs.addResult(m_nodeList, 3);
            
            String msg = s_msgBundle.getMessage("5229", true, new String[]{gnsVIP});
            ErrorDescription errDesc = new ErrorDescription(msg);
            locrs.addErrorDescription(errDesc);
            anonymousTask.performAnonymousTask(locrs);
            ReportUtil.sureprintln(msg);
            return;
        }
        else if( !nodeAlive && !m_preCheck )
        {
            String msg = s_msgBundle.getMessage("5230", true, new String[]{gnsVIP});
            ErrorDescription errDesc = new ErrorDescription(msg);
            locrs.addErrorDescription(errDesc);
            locrs.addResult(m_nodeList, 3);
            anonymousTask.performAnonymousTask(locrs);
            ReportUtil.sureprintln(msg);
            return;
        }
        
        // Any remaining combination passes, with status 1 on every node.
        locrs.addResult(m_nodeList, 1);
        anonymousTask.performAnonymousTask(locrs);
        
    }
    
    private  void performGNSVIPConsistency(String  gnsVIP , ResultSet gnsRsltSet)
    {
        GlobalExecution globalExec = new GlobalExecution();
        // Only a VIP host name needs a consistency check. resolveIP resolves it on every node in
        // m_nodeList into gnsRsltSet, and the nodes are then grouped by the address they obtained.
        if(!IPAddressUtil.isIPAddressString(gnsVIP))
        {
            globalExec.resolveIP(m_nodeList, gnsVIP, gnsRsltSet);
            HashMap<String, List<String>> gnsVIPMap = new HashMap<String, List<String>>();
            HashMap<String, List<String>> gnsIPNodeMap = new HashMap<String, List<String>>();
            
            Hashtable ht = gnsRsltSet.getResultTable();
            Enumeration e = ht.keys();
            while (e.hasMoreElements())
            {
                String node = (String) e.nextElement();
                Result result = (Result) ht.get(node);
                Trace.out("Verifying node " + node + " results. " );
                if (result != null)
                {
                    if (result.getStatus() == 1)
                    {
                        // For a node with status 1, the first result info entry is read as a map
                        // from name to resolved address strings. Nodes with another status, or
                        // with no address, are left out of the grouping.
                        gnsVIPMap = (HashMap<String, List<String>>) result.getResultInfoSet().firstElement();
                        List<String> gnsIPList = gnsVIPMap.get(gnsVIP);
                        String gnsIP = null;
                        if(gnsIPList != null && gnsIPList.size() > 0)
                        {
                            // Only the first address per node is compared, after trimming. Nodes
                            // that agree share one list, and a node is never listed twice.
                            gnsIP = gnsIPList.get(0).trim();
                            Trace.out("GNS VIP name " + gnsVIP + " resolved to IP " + gnsIP  + " on node " + node);
                            
                            List<String> nodeList = gnsIPNodeMap.get(gnsIP);
                            if(nodeList == null)
                            {
                                nodeList = new ArrayList<String>();
                                nodeList.add(node);
                                gnsIPNodeMap.put(gnsIP, nodeList);
                            }
                            else
                            {
                                if(!nodeList.contains(node))
                                {
                                    nodeList.add(node);
                                }
                            }

                        }
                        
                    }
                }
            }
            
            //If GNS IP address resolved is not consistent across the cluster
            if(gnsIPNodeMap != null && gnsIPNodeMap.size()>1)
            {
                // More than one distinct address means the nodes disagree. For example, nodes n1,
                // n2 and n3 resolving to A, A and B give {A:[n1,n2], B:[n3]}, and A has the most
                // nodes.
                Trace.out("GNS IP address resolved for GNS VIP name " + gnsVIP + " is not consistent across the cluster nodes");
                String errMsg = s_gMsgBundle.getMessage("11426", true, new String[]{gnsVIP});
                
                // On a tie, the address that comes first in map iteration is kept, because only a
                // strictly larger count replaces it.
                int max = 0;
                String gnsIPWithMaxNodes = "";
                for(String gnsIP : gnsIPNodeMap.keySet())
                {
                    List<String> ipNodeList = gnsIPNodeMap.get(gnsIP);
                    
                    Trace.out("GNS VIP name " + gnsVIP + " resolved to IP address " + gnsIP  + " on nodes " + ipNodeList);
                    
                    //Find the list of most nodes with same IP address
                    if(ipNodeList != null && ipNodeList.size() > max)
                    {
                        gnsIPWithMaxNodes = gnsIP;
                        max = ipNodeList.size();
                    }
                }
                // With exactly two addresses, message 11427 names the majority address and lists
                // only the nodes of the other one, then the loop stops; in the example it reports
                // B on n3 against A. With three or more addresses, message 11428 lists every
                // address with its nodes.
                for(String gnsIP : gnsIPNodeMap.keySet())
                {
                    if(gnsIPNodeMap.size() != 2)
                    {
                        List<String> ipNodeList = gnsIPNodeMap.get(gnsIP);
                        errMsg += LSEP + s_gMsgBundle.getMessage("11428", false, new String[]{gnsVIP, gnsIP, VerificationUtil.strList2List(ipNodeList)});
                    }
                    else if ((!gnsIP.equalsIgnoreCase(gnsIPWithMaxNodes)))
                    {
                        List<String> ipNodeList = gnsIPNodeMap.get(gnsIP);
                        errMsg += LSEP + s_gMsgBundle.getMessage("11427", true, new String[]{gnsVIP, gnsIPWithMaxNodes, gnsIP, VerificationUtil.strList2List(ipNodeList)});
                        break;
                    }
                }
                // The combined message and status 3 are applied to every node in m_nodeList, not
                // only to the nodes that disagree.
                gnsRsltSet.addErrorDescription(new ErrorDescription(errMsg));
                gnsRsltSet.addResult(m_nodeList, 3);
            }
            else
            {
                // A single address, or no node that resolved at all, passes with status 1.
                Trace.out("IP address of the GNS VIP " + gnsVIP + " is consistent  across the cluster nodes");
                gnsRsltSet.addResult(m_nodeList, 1);
            }
        }
        else
        {
            //GNS VIP is already an IP address
            gnsRsltSet.addResult(m_nodeList, 1);
        }
    }
    
    /** 
     * Checks that the node VIP names and the SCAN name resolve through GNS
     * and that the resolved addresses are reachable.
     * 
     * @param fullyQualifiedConfigDomainName
     * @param fullyQualifiedServiceDomainName
     * @param strNets
     */
    private void performNameResolutionCheck(String fullyQualifiedConfigDomainName, String fullyQualifiedServiceDomainName, String[]strNets)
    {
        // All name lookups here report under sub-check 2075, but helper failures, interruptions
        // and reachability errors go straight to m_resultSet.
        String subtaskName = s_gMsgBundle.getMessage("2075", false);
        TaskAnonymousProxy anonymousTask = null;
        anonymousTask = new TaskAnonymousProxy(subtaskName, m_nodeList, this);
        ResultSet locrs = new ResultSet();
        
        /* 
        *  Hashtable of FQDN ,where it is expected that DNS server can
        *  resolve the name.
        *      key 		:  inputNameToDNS
        *      value 	:  node from in m_nodeList
        */
        Hashtable<String, String> addressCheckTable = new Hashtable<String, String>();
        
        /*
         * If the first network is dynamic, check the node VIP names
         */
        if(Boolean.parseBoolean(strNets[0]))
        {
            // For the first network, each node gets a name such as "node1-vip". The table key is
            // the name to look up, and the value is the node that results are reported against.
            for(String node : m_nodeList)
            {
                addressCheckTable.put(node + "-vip", node);
            }
        }
        
        // Further dynamic networks use the network's 1-based number, so index 1 gives
        // "node1_2-vip". Static networks add no names.
        for (int cnt = 1; cnt < strNets.length; cnt++)
        {
            if (!Boolean.parseBoolean(strNets[cnt]))
                continue;
            int netNum = cnt + 1;
            for (String node : m_nodeList)
            {
                addressCheckTable.put(node + "_" + netNum + "-vip", node);
            }
        }
        
        // The helper is run with GNS_SCAN_NAME_HELPER_ARG and no environment, only to obtain the
        // SCAN name.
        String[] args = new String[]
                                   { GNS_SCAN_NAME_HELPER_ARG};
        String[] env = null;
        CVUHelperExec helperExec = null;
        boolean continueParsing = false;
        
        try
        {
            // continueParsing becomes true only after the helper has run. Each failure stage
            // records status 2 with an error on m_resultSet and turns the flag off, but the VIP
            // names are still resolved below.
            helperExec = CVUHelperUtil.runCVUHelper(args, env);
            continueParsing = true;
        }
        catch (CVUHelperException e)
        {
            Trace.out("cvuhelper couldn't be executed");
            String errMsg = s_gMsgBundle.getMessage("1009", true, new String[]
                        { "cvuhelper"}) + LSEP + e.getMessage();
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            m_resultSet.addResult(m_nodeList, 2);
            m_resultSet.addErrorDescription(m_nodeList, errorDesc);
            ReportUtil.printError(errMsg);
        }
        
        if (continueParsing == true)
        {
            // Exit value 2 counts as a helper failure and is reported with message 1005, the
            // command string and the helper's error output.
            if (helperExec.getExitValue() == 2)
            {
                Trace.out("cvuhelper failed to execute");
                String errMsg = s_gMsgBundle.getMessage("1005", true, 
                    new String[] { helperExec.getCommandString() }) + LSEP + helperExec.getErrorString();
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addResult(m_nodeList, 2);
                m_resultSet.addErrorDescription(m_nodeList, errorDesc);
                ReportUtil.printError(errMsg);
                continueParsing = false;
            }
        }
        
        if (continueParsing==true)
        {
            String output[] = helperExec.getOutput();
            String errorArray[] = null;
            // Empty output is reported in the same way as a failed exit, with message 1005.
            if (output.length != 0)
            {
                String outputStr = helperExec.getOutputString();
                Trace.out(outputStr);
                // The status parsed from the output decides between two paths. Status 2 reports
                // the errors the helper printed; any other status reads the SCAN name between the
                // SCN_NME tags.
                int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
                if (status == 2)
                {
                    Trace.out("error during cvu helper execution");
                    errorArray = CVUHelperUtil.fetchError(output);
                    String errMsg = VerificationUtil.strArr2String(errorArray, LSEP);
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    m_resultSet.addResult(m_nodeList, 2);
                    m_resultSet.addErrorDescription(m_nodeList, errorDesc);
                    ReportUtil.printError(errMsg);
                }
                else
                {
                    Trace.out(1, "all data collected");
                    // A SCAN name given as an IP address is not looked up. A host name is checked
                    // once and reported against the first node in m_nodeList.
                    String scanName = VerificationUtil.fetchTextByTags(outputStr, null, "<SCN_NME>", "</SCN_NME>");
                    
                    // skip the SCAN name if it is in dotted decimal.
                    if (!IPAddressUtil.isIPAddressString(scanName))
                        addressCheckTable.put(scanName, m_nodeList[0]);
                    else
                        Trace.out("skipping scanName as it is an dotted ip");
                }
            }
            else
            {
                Trace.out("cvuhelper failed to execute");
                String errMsg = s_gMsgBundle.getMessage("1005", true, 
                    new String [] {helperExec.getCommandString()}) + LSEP + helperExec.getErrorString();
                ErrorDescription errorDesc = new ErrorDescription(errMsg);
                m_resultSet.addResult(m_nodeList, 2);
                m_resultSet.addErrorDescription(m_nodeList, errorDesc);
                ReportUtil.printError(errMsg);
            }
        }

        ReportUtil.println(s_msgBundle.getMessage("5214", false, new String[]{fullyQualifiedServiceDomainName}));
        
        /*
        * Use GetAllByNameThread here to resolve all the IP addresses
        * associated with each FQDN in parallel.
        */
        List<GetAllByNameThread> getAllByNameVect = new ArrayList<GetAllByNameThread>();
        // Iterate through the Table and resolve the fully qualified name of each entry.
        Enumeration lookUpNodes = addressCheckTable.keys();
        // A key already ending in the config or service domain is used unchanged, and any other
        // key gets the service domain appended. For example, "node1-vip" with service domain
        // "svc.example.com" becomes "node1-vip.svc.example.com". Each name is resolved on its own
        // thread started here.
        while(lookUpNodes.hasMoreElements())
        {
            String node = (String)lookUpNodes.nextElement();
            // fully qualify the domain name
            String fullyQualifiedMachineName = node;
            if (!(fullyQualifiedMachineName.endsWith(fullyQualifiedConfigDomainName)) && 
                    !(fullyQualifiedMachineName.endsWith(fullyQualifiedServiceDomainName)))
            {
                fullyQualifiedMachineName += "." + fullyQualifiedServiceDomainName;
            }
            
            Trace.out("Trying FQMN = " + fullyQualifiedMachineName);
            GetAllByNameThread getByNameThread = new GetAllByNameThread(fullyQualifiedMachineName, addressCheckTable.get(node));
            getAllByNameVect.add(getByNameThread);
            getByNameThread.start();
        }
        
        // Threads are joined in start order, so the results are processed one after another while
        // all lookups proceed in parallel.
        for(GetAllByNameThread getByNameThread : getAllByNameVect)
        {
            boolean skipToNextThread = false;
            String errMsg  = null;
            try
            {
                getByNameThread.join();
            }
            catch(InterruptedException e)
            {
                Trace.out("Interrupt while looking up name");
                errMsg = e.getMessage();
                skipToNextThread = true;
                
            }
            long  checkStartTime = getByNameThread.getCheckStartTime();
            long checkEndTime = getByNameThread.getCheckEndTime();
            String fullyQualifiedMachineName = getByNameThread.getLookupName();
            String node = getByNameThread.getErrNodeName();
            // Each looked-up node is first recorded with status 1 in locrs, and any failures below
            // add further results for the same node.
            locrs.addResult(node, 1);
            Trace.out("error reporting node is : "+node);
            InetAddress[] allIPs = getByNameThread.getAllIPAddress();
            UnknownHostException uhe = getByNameThread.getUnknownHostException();
            
            // An interrupted join is reported on m_resultSet as message 5217 with status 2, and
            // both the timing and the reachability checks are skipped. An UnknownHostException is
            // only a warning, status 4 with message 5218, but the lookup time is still checked
            // before moving on.
            if(errMsg != null)
            {
                // interrupted while resolving the IP's of the name
                m_resultSet.addResult(node, 2);
                String msg = s_msgBundle.getMessage("5217", true, new String[]{fullyQualifiedMachineName}) + LSEP + errMsg;
                ErrorDescription errDesc = new ErrorDescription(msg);
                m_resultSet.addErrorDescription(errDesc);
                ReportUtil.sureprintln(msg);
                continue;
            }
            else if(uhe != null)
            {
                Trace.out("UHE while trying to get IP's for FDQN");
                String msg = s_msgBundle.getMessage("5218",true, new String[]{fullyQualifiedMachineName});
                ErrorDescription errDesc = new ErrorDescription(msg);
                locrs.addErrorDescription(errDesc);
                locrs.addResult(node, 4);
                ReportUtil.printWarning(LSEP + msg);
                skipToNextThread = true;
            }
            // The lookup duration is checked for every lookup that was not interrupted, including
            // those that failed to resolve.
            checkTimeIntervals(checkStartTime , checkEndTime , fullyQualifiedMachineName , locrs , node);
            
            if(skipToNextThread)
                continue;
 
            Trace.out("FQDN has " + allIPs.length + "IP's");
            
            // Zero returned addresses fails the name with status 3 and message 5218.
            if (allIPs.length == 0)
            {
                String msg = s_msgBundle.getMessage("5218", true, new String[]
                            { fullyQualifiedMachineName});
                ErrorDescription errDesc = new ErrorDescription(msg);
                locrs.addErrorDescription(errDesc);
                locrs.addResult(node, 3);
                ReportUtil.sureprintln(LSEP + msg);
            }
            else
            {
                String[] allIPStringArray = new String[allIPs.length];
                for (int i = 0; i < allIPs.length; i++)
                    allIPStringArray[i] = allIPs[i].getHostAddress();

                // checkReachFromLocalNode fills these parallel arrays, one slot per address: a
                // reachability flag and an error text.
                boolean[] nodeConArray = new boolean[allIPs.length];
                String[] nodeErrorArray = new String[allIPs.length];
                VerifyNetwork vfyNet = new VerifyNetwork();
                boolean reach = false;
                
                try
                {
                    reach = vfyNet.checkReachFromLocalNode(allIPStringArray, nodeConArray, nodeErrorArray);
                }
                catch (NetworkException e)
                {
                    // A NetworkException adds its message to m_resultSet and ends the method at
                    // once, before the name-resolution sub-check is completed.
                    Trace.out("GNS resolved IP is unreachable");
                    String msg = e.getMessage();
                    ErrorDescription errDesc = new ErrorDescription(msg);
                    m_resultSet.addErrorDescription(errDesc);
                    ReportUtil.sureprintln(LSEP + msg);
                    return;
                }
                // if it execution is fine 
                if (reach)
                {
                    locrs.addResult(node, 1);
                    ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5215", false));
                }
                else
                {
                    // Every unreachable address is collected along with its reason. The reasons
                    // are joined by line separators in address order and appended to message 5216.
                    List<String> unReachableIPs = new ArrayList<String>();
                    String unreachableIPReason = null;
                    for (int i = 0; i < allIPs.length; i++)
                    {
                        if (!nodeConArray[i])
                        {
                            unReachableIPs.add(allIPStringArray[i]);
                            // collect the reason for each unreachable ip.
                            if(unreachableIPReason == null)
                                unreachableIPReason = nodeErrorArray[i];
                            else
                                unreachableIPReason += LSEP + nodeErrorArray[i];
                            
                        }
                    }
                    
                    String msg = s_msgBundle.getMessage("5216", true, new String[]
                                    { fullyQualifiedMachineName, VerificationUtil.strList2List(unReachableIPs)}) + LSEP + unreachableIPReason;
                    
                    locrs.addResult(node, 3);
                    ErrorDescription errDesc = new ErrorDescription(msg);
                    locrs.addErrorDescription(errDesc);
                    ReportUtil.sureprintln(LSEP + msg);                
                }
            }
        }
        
        // All name results are reported together as a single sub-check, after every thread has
        // been handled.
        anonymousTask.performAnonymousTask(locrs);
    }
    
    private void checkTimeIntervals(long checkStartTime , long checkEndTime , String lookupName , ResultSet resultSet , String node)
    {
        // maximum acceptable DNS response time in milliseconds
        long acceptableDNSResponseTime = 15000;
        // Durations are in milliseconds and the limit is 15000, reported in seconds. For example,
        // a start of 1000 and an end of 17000 give 16000, which exceeds 15000 and fails the node
        // with status 3 and message 5827 naming 15 seconds. A duration of exactly 15000 passes.
        if((checkEndTime - checkStartTime) > acceptableDNSResponseTime)
        {
            Trace.out("currentTime=" + checkEndTime + "Start time =" + checkStartTime);
            String msg = s_msgBundle.getMessage("5827",true,new String[]{Long.toString(acceptableDNSResponseTime/1000),lookupName});
            resultSet.addResult(node, 3);
            ErrorDescription errDesc = new ErrorDescription(msg);
            resultSet.addErrorDescription(node, errDesc );
            ReportUtil.sureprintln(msg);
        }
    }
    
    private void performGNSVIPResourceCheck(List <GNSData> gnsDataList)
    {
        ReportUtil.println(s_msgBundle.getMessage("5208", false));
        boolean isGNSVIPRunningOnSameNode = false;
        boolean gnsVIPFirstNodeFound = false;
        List<String> gnsVIPRunningNodes = new ArrayList<String>();
        List<String> gnsRunningNodes = new ArrayList<String>();
        
        String subtaskVipResource = s_gMsgBundle.getMessage("2077", false);
        TaskAnonymousProxy anonymousTask = null;
        ResultSet locrs = new ResultSet();
        Task previousTaskReference = null;
        
        anonymousTask = new TaskAnonymousProxy(subtaskVipResource, m_nodeList, this);
        // Report output is sent to the sub-check's proxy while the table is written. The previous
        // reference is restored before the proxy completes.
        previousTaskReference = ReportUtil.setTaskReference( anonymousTask );
        
        if(ReportUtil.getOldFormat())
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8058", false), s_msgBundle.getMessage("8003", false), s_msgBundle.getMessage("5207", false));
        else if(ReportUtil.isVerbose())
            ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8058", false), s_msgBundle.getMessage("8003", false), s_msgBundle.getMessage("5207", false));
        
        Trace.out("starting GNS-VIP resource check");
        // Nodes are walked in list order. The first node whose VIP is running sets the same-node
        // flag if GNS also runs there, and any later node with a running VIP clears it. So a VIP
        // and GNS both on n1 passes, while a VIP on both n1 and n2 does not.
        for (GNSData gnsData : gnsDataList)
        {
            String nodeName = gnsData.getNodeName();
            boolean isEnabled = gnsData.isGNSVIPEnabled();
            boolean nodeRunningState = gnsData.isGNSVIPRunning();
            
            if(gnsData.isGNSRunning())
                gnsRunningNodes.add(nodeName);
            
            if (!gnsVIPFirstNodeFound)
            {
                if( nodeRunningState)
                {
                    Trace.out("first node with running GNSVIP :" + nodeName);
                    gnsVIPFirstNodeFound = true;
                    gnsVIPRunningNodes.add(nodeName);
                    
                    //same node runs the GNS
                    if(gnsData.isGNSRunning())
                    {
                        isGNSVIPRunningOnSameNode = true;
                    }
                    
                }
            }
            else
            {
                if(nodeRunningState)
                {
                    Trace.out("more than one node running GNS-VIP. Current:" + nodeName + "first:" + gnsVIPRunningNodes.get(0));
                    gnsVIPRunningNodes.add(nodeName);
                    isGNSVIPRunningOnSameNode = false;
                }
            }
            
            if(ReportUtil.getOldFormat())
            {
                ReportUtil.writeRecord(nodeName, (nodeRunningState? ReportUtil.YES : ReportUtil.NO),
                                        (isEnabled? ReportUtil.YES : ReportUtil.NO));
            }
            else if(ReportUtil.isVerbose())
            {
                ReportUtil.reportwriteRecord(nodeName, (nodeRunningState? ReportUtil.YES : ReportUtil.NO),
                        (isEnabled? ReportUtil.YES : ReportUtil.NO));
            }
        }
        
        // Success requires exactly one node running the VIP, and that node must also run GNS. If
        // the VIP and GNS run, but not together or with the VIP on several nodes, only the first
        // VIP node fails, with message 5219 listing both node sets. If no VIP runs anywhere, every
        // node fails with message 5220.
        if(isGNSVIPRunningOnSameNode)
        {
            locrs.addResult(m_nodeList, 1);
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5209", false));
        }
        else
        {
            if(gnsVIPRunningNodes.size() > 0 && gnsRunningNodes.size() > 0)
            {
                Trace.out("GNS and GNS-VIP are on different machines");
                locrs.addResult(gnsVIPRunningNodes.get(0), 3);
                String msg = s_msgBundle.getMessage("5219", true, new String[] {VerificationUtil.strList2List(gnsVIPRunningNodes), VerificationUtil.strList2List(gnsRunningNodes)});
                ErrorDescription errDesc = new ErrorDescription(msg);
                // The error is attached to the Result of the first VIP node, not to the whole set.
                locrs.getResult(gnsVIPRunningNodes.get(0)).addErrorDescription(errDesc);
            }
            else if(gnsVIPRunningNodes.size() == 0)
            {
                Trace.out("No GNSVIP on any nodes");
                locrs.addResult(m_nodeList, 3);
                String msg = s_msgBundle.getMessage("5220", true);
                ErrorDescription errDesc = new ErrorDescription(msg);
                locrs.addErrorDescription(errDesc);
                ReportUtil.sureprintln(msg);
            }
        }
        
        ReportUtil.setTaskReference( previousTaskReference );
        anonymousTask.performAnonymousTask(locrs);
        
        
    }
    private void performGNSResourceCheck(List <GNSData> gnsDataList)
    {
        // whether a node running GNS has been found
        boolean isGNSRunningOnNode = false;
        List<String> gnsRunningNodes = new ArrayList<String>();
        
        String subtaskResource = s_gMsgBundle.getMessage("2076", false);
        TaskAnonymousProxy anonymousTask = null;
        ResultSet locrs = new ResultSet();
        Task previousTaskReference = null;
        
        anonymousTask = new TaskAnonymousProxy(subtaskResource, m_nodeList, this);
        // Output is redirected to this sub-check's proxy while the per-node table is written, and
        // restored before completion.
        previousTaskReference = ReportUtil.setTaskReference( anonymousTask );
        
        ReportUtil.println(s_msgBundle.getMessage("5206", false));
        if(ReportUtil.getOldFormat())
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8058", false), s_msgBundle.getMessage("8003", false), s_msgBundle.getMessage("5207", false));
        else if(ReportUtil.isVerbose())
            ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8058", false), s_msgBundle.getMessage("8003", false), s_msgBundle.getMessage("5207", false));
        
        // The loop counts the nodes that report GNS running, and writes a table row for each node
        // in the old format or in verbose mode.
        for (GNSData gnsData : gnsDataList)
        {
            String nodeName = gnsData.getNodeName();
            boolean isEnabled = gnsData.isGNSEnabled();
            boolean nodeRunningState = gnsData.isGNSRunning();
            Trace.out("results for " + nodeName);
            if (!isGNSRunningOnNode)
            {
                if( nodeRunningState)
                {
                    Trace.out("first node with running GNS :" + nodeName);
                    gnsRunningNodes.add(nodeName);
                    isGNSRunningOnNode = true;
                }
            }
            else
            {
                if(nodeRunningState)
                {
                    Trace.out("more than one node running GNS. Current:" + nodeName + "first:" + gnsRunningNodes.get(0));
                    gnsRunningNodes.add(nodeName);
                }
            }
            
            if(ReportUtil.getOldFormat())
            {
                ReportUtil.writeRecord(nodeName, (nodeRunningState? ReportUtil.YES : ReportUtil.NO),
                                        (isEnabled? ReportUtil.YES : ReportUtil.NO));
            }
            else if(ReportUtil.isVerbose())
            {
                ReportUtil.reportwriteRecord(nodeName, (nodeRunningState? ReportUtil.YES : ReportUtil.NO),
                        (isEnabled? ReportUtil.YES : ReportUtil.NO));
            }
            
        }
        // Exactly one node running GNS passes with message 5212. Several running nodes fail with
        // message 5210 naming them, and none fails with message 5211; both failures set status 3
        // on all nodes.
        if(gnsRunningNodes.size() > 1)
        {
            Trace.out("gns running on more than one node");
            locrs.addResult(m_nodeList, 3);
            String msg = s_msgBundle.getMessage("5210", true, new String[]{VerificationUtil.strList2List(gnsRunningNodes)});
            ErrorDescription errDesc = new ErrorDescription(msg);
            ReportUtil.sureprintln(msg);
            locrs.addErrorDescription(errDesc);
        }
        else if(gnsRunningNodes.size() == 0)
        {
            Trace.out("No GNS on any nodes");
            locrs.addResult(m_nodeList, 3);
            String msg = s_msgBundle.getMessage("5211", true);
            ErrorDescription errDesc = new ErrorDescription(msg);
            locrs.addErrorDescription(errDesc);
            ReportUtil.sureprintln(msg);
        }
        else
        {
            locrs.addResult(m_nodeList, 1);
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5212", false));
        }
        ReportUtil.setTaskReference( previousTaskReference );
        anonymousTask.performAnonymousTask(locrs);
    }
    
    /**
     * Log GNS failure messages
     * @param e
     * @param subTask
     * @param resultSet
     */
    private void displayGNSFailureMessage(Exception e, TaskAnonymousProxy subTask, ResultSet resultSet)
    {
        Trace.out("exception : " + e.getMessage());
        // This is the shared failure path: status 3 on every node, message 5213 followed by the
        // exception text, and the given sub-check completed with that set before the message is
        // printed.
        resultSet.addResult(m_nodeList, 3);
        String msg = s_msgBundle.getMessage("5213", true) + LSEP + e.getMessage();
        ErrorDescription errDesc = new ErrorDescription(msg);
        resultSet.addErrorDescription(errDesc);
        subTask.performAnonymousTask(resultSet);
        ReportUtil.sureprintln(msg);
    }
    
    /**
     * Checks that the GNS port is available on the nodes
     * for the GNS VIP address.
     * 
     * @param portRsltSet
     *            ResultSet to hold the result of execution
     */
    private  void checkPortAvailability(ResultSet portRsltSet) 
    {
        GlobalExecution globalExec = new GlobalExecution();
        List<String> verificationFailedNodes = new ArrayList<String>();
        ResultSet locrs = new ResultSet();
        // This method uses a local UDP protocol, both for the check and for the messages below.
        NetworkConstants.NetworkProtocol protocol = NetworkConstants.NetworkProtocol.UDP;

        String errMsg = null;

        VerificationUtil.traceAndLog("Checking port "+ m_portNumber + 
                                     " is available for " + m_compName + " component");

        // checkPortNumber runs on every node against m_gnsVipAddress and leaves a Result per node
        // in locrs. Those results are then sorted into portRsltSet.
        globalExec.checkPortNumber(m_nodeList, m_portNumber, protocol, m_gnsVipAddress, locrs);

        Hashtable ht = locrs.getResultTable();
        Enumeration e = ht.keys();

        while (e.hasMoreElements())
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
     
            if (result != null)
            {
                // Status 3 marks the port as busy, and busy nodes are collected for one combined
                // 0330 error. Status 1 passes the node. Any other status is an execution problem,
                // reported per node with message 0329 and the execution details.
                if(result.getStatus() == 3)
                {
                    VerificationUtil.traceAndLog("Port " + m_portNumber + " Required for " + m_compName
                                + "  found busy and used on node " + node);
                    verificationFailedNodes.add(node);
                 }
                else if(result.getStatus() == 1)
                {
                    VerificationUtil.traceAndLog("Port " + m_portNumber + " Required for " + m_compName
                           + " is available or free on node " + node);
                    portRsltSet.addResult(node, 1);
                } 
                else 
                {
                    VerificationUtil.traceAndLog("Port " + m_portNumber + " Required for " + m_compName
                                                 + " could not be checked on node " + node); 
                    errMsg = s_gMsgBundle.getMessage("0329", true, new String[] 
                             { protocol.toString(), m_portNumber, node}) + LSEP
                             + result.getExecutionErrorDetails();
                    
                    portRsltSet.addErrorDescription(node, new ErrorDescription(errMsg));
                    portRsltSet.addResult(node, 3);
                    ReportUtil.sureprintln(errMsg);
                  }
             }
          }
        
        // The busy nodes share one error description, and each of them gets status 3.
        if(verificationFailedNodes.size()>0)
        {
            errMsg = s_gMsgBundle.getMessage("0330", true, new String[]
                    { protocol.toString(),m_portNumber, m_compName,
                    VerificationUtil.strCollection2String(verificationFailedNodes)});
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            portRsltSet.addErrorDescription(verificationFailedNodes, errDesc);
            portRsltSet.addResult(verificationFailedNodes,  3);
            ReportUtil.printError(errMsg);
        }
       
    }
        
    
    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
     */
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("4445", false);
    }
    
    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultDescription()
     */
    public String getDefaultDescription()
    {
        return s_msgBundle.getMessage( "5200", false);
    }
    
    /**
     * @see TaskGNSIntegrity#toString()
     */
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        
        // Only the node list is included in the text.
        sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
        return sb.toString();
    }
    
    public void setPreCheck(boolean preCheck)
    {
        m_preCheck = preCheck;
    }
    
    public boolean getPreCheck()
    {
        return m_preCheck;
    }

    public NodeRoleCapability getApplicableNodeRoleCapability(){
        // The task declares itself applicable to hub-capable nodes.
        return NodeRoleCapability.HUB_CAPABLE;
    }
    public void setAddNode()
    {
        // Nothing in this class clears the flag once it has been set.
        m_isAddNode = true;
    }

    private boolean defaultTaskApplicability()
    {
        // If source home CRS version is unavailable or pre 11.2, then
        // there is no need to add GNS integrity check
        String actCRSVer = VerificationUtil.getCRSActiveVersion();

        if (VerificationUtil.isStringGood(actCRSVer))
        {
            if (VerificationUtil.isVersionPre(actCRSVer,
                    "11.2"))
            {
                VerificationUtil.traceAndLog("Source home CRS version is pre 11.2, NOT adding GNS integrity checks");
                return false;
            }
        } else
        {
            VerificationUtil.traceAndLog("Source home CRS version could not be retrieved and hence NOT adding GNS integrity checks");
            return false;
        }
        
        // Checking for GNS domain and VIP availability, if they are available,
        // then adding GNS integrity checks other wise not
        ResultSet gnsResultSet = new ResultSet();
        String localNode = VerificationUtil.getLocalNode();
        // The third argument is passed as true. Any GNS data found goes into a throwaway
        // ResultSet, so only the returned boolean decides applicability.
        if (CVUHelperUtil.getGNSDomainAndVIP(gnsResultSet, localNode, true))
        {
            VerificationUtil.traceAndLog("GNS Domain and VIP are available, adding GNS integrity check");
            return true;
        }

        VerificationUtil.traceAndLog("GNS Domain and VIP could not be determined, NOT adding GNS integrity check");

        return false;
    }
}
