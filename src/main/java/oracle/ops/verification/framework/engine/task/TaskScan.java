/*
 * Verifies a cluster's Single Client Access Name setup as a verification task. performTask
 * discovers per-node networks into m_nodeNetworksMap, checks that the nodes have networks, then
 * branches on m_isPreCRS. Before installation, performTaskPre resolves the configured SCAN name
 * and runs only the subnet check. After installation, performTaskPost parses helper output into
 * Scan and scanData objects, tabulates VIP and listener state, and runs listener socket, VNCR,
 * invited-node, tnsping, name-service, DNS-count, address-family and subnet checks. Outcomes
 * accumulate in the inherited m_resultSet, and later steps read it through anyFailure, allSuccess
 * and getStatus, so the order of the checks decides which later checks run.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.network.DHCPServerType;
import oracle.cluster.resources.PrCiMsgID;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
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
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * TaskScan is a task to validate SCAN (Single Client Access Name)
 * 
 */
public class TaskScan extends Task implements CVUHelperConstants {

  // task type
  private static final String TASK_TYPE         = "SCAN";
  // tnsping exe
  private final String        TNSPING_EXE       = "tnsping ";
  // tns error line pattern (if there is an error using the SCAN and listener)
  // when using tnsping
  private final String        TNSPING_ERR_PATTERN   = "^TNS-[0-9]+:.*";
  // tns success line pattern (if tns ping is successful)
  private final String        TNSPING_SUCC_PATTERN  = "^OK \\([0-9]+ .*\\)";
  // minimum number of SCAN IPs expected on a subnet
  private static int          MIN_SCAN_IPS      = 3;

  /**
   * Node from which tnsping runs and against which most post-install failures are recorded.
   * performTaskPost sets it to the first entry of m_nodeList before any method that reads it.
   */
  private String              m_localName       = null;
  /**
   * Chooses between performTaskPre and performTaskPost. It is set from the global context in init,
   * or through setIsPreCRS.
   */
  private boolean             m_isPreCRS        = false;
  /**
   * Networks found per node. performSubnetCheck reads it to find the first node's networks, so it
   * must be filled before that call. performTask refills it on every run, even when
   * initializeNetworkDetails already supplied a map.
   */
  private HashMap<String, Set<NetworkInfo>> m_nodeNetworksMap = null;

  /**
   * Constructor for the class.
   * 
   * @param ctx VerificationTaskContext
   */
  public TaskScan(VerificationTaskContext ctx) {
    // Context-based construction leaves the severity to the parent class; the node-list
    // constructors below set it explicitly.
    super(ctx);
  }

  /**
   * @see oracle.ops.verification.framework.engine.task.Task#init()
   */
  protected void init() {
    // isTaskApplicable and performTask branch on the pre-installation flag copied here from the
    // global context.
    setIsPreCRS(m_globalContext.isPreCRS());
  }

  /**
   * @see oracle.ops.verification.framework.engine.task.Task#isTaskApplicable()
   */
  protected boolean isTaskApplicable() throws VerificationException {
    // In the CVU test environment, any SKIP_ALL_SCAN_VIP_VALIDATION value that isStringGood
    // accepts turns the whole task off before any other rule is looked at.
    if (VerificationUtil.isCVUTestEnv()
      && VerificationUtil.isStringGood(VerificationUtil.getEnv("SKIP_ALL_SCAN_VIP_VALIDATION"))) {
      return false;
    }
    // Only PREREQ_FARM_HEALTH has its own rule. For that type the task depends solely on SCAN_NAME
    // being defined, and the pre/post logic below is skipped. Every other type, and a null type,
    // falls through.
    VerificationType vType = m_globalContext.getVerificationType();
    if (vType != null) {
      switch (vType) {
        case PREREQ_FARM_HEALTH :
          if (!VerificationUtil.isStringGood(CVUVariables
            .getValue(CVUVariableConstants.SCAN_NAME))) {
            // This is to warn the user in case the required CVUVariable 'SCANNAME' is
            // not defined.
            ReportUtil.printWarning(s_gMsgBundle.getMessage("11755", true,
              new String[] { CVUVariableConstants.SCAN_NAME.toString(),
                m_globalContext.getParamManager().getInstallConfigFile() }));
            VerificationUtil.traceAndLog("The property ("
              + CVUVariableConstants.SCAN_NAME.toString()
              + ") is not defined. Check is not applicable");
            return false;
          }
          return true;
        default :
          break;
      }
    }
    // Pre-install applicability needs three things at once: SCAN_NAME must pass isStringGood,
    // INTERCONNECT_LIST must pass isStringGood, and DHCP must not be configured.
    if (m_isPreCRS) {
      // SCAN is applicable for pre-CRS only if SCAN name, INTERCONNECT_LIST CVU variables are good
      // and DHCP is not configured.
      return VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.SCAN_NAME))
        && VerificationUtil.isStringGood(CVUVariables
          .getValue(CVUVariableConstants.INTERCONNECT_LIST))
        && !m_globalContext.isDHCPConfigured();
    } else {
      // After installation, the active CRS version decides. For example, 12.1 is not before 11.2,
      // so the checks run; 11.1 is, so they do not. A version that cannot be read also disables
      // them.
      String actCRSVer = VerificationUtil.getCRSActiveVersion();
      // SCAN is applicable for post-CRS for 11.2 and above
      if (VerificationUtil.isStringGood(actCRSVer)) {
        if (!VerificationUtil.isVersionPre(actCRSVer, "11.2")) {
          VerificationUtil
            .traceAndLog("Source home CRS version is greater than or equal to 11.2, adding SCAN related checks");
          return true;
        } else {
          VerificationUtil
            .traceAndLog("Source home CRS version is pre 11.2, NOT adding SCAN related checks");
          return false;
        }
      } else {
        VerificationUtil
          .traceAndLog("Source home CRS version could not be retrieved and hence not adding SCAN related checks");
        return false;
      }
    }
  }

  public TaskScan(String[] nodeList) {
    this(nodeList, null, 1);
  }

  public TaskScan(String[] nodeList, MultiTaskHandler multiTaskHandler) {
    this(nodeList, multiTaskHandler, 1);
  }

  /**
   * Node-list construction path. It marks the task IGNORABLE, which the context constructor does
   * not do here.
   */
  public TaskScan(String nodeList[], MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
    super(nodeList, multiTaskHandler, actionOnCompletion);
    setSeverity(SeverityType.IGNORABLE);
  }
  
  /**
   * Prepares m_nodeNetworksMap ahead of the SCAN checks. It reuses the caller's map when
   * NetworkUtility accepts it, otherwise it discovers the networks of m_nodeList itself. It
   * returns false only when that discovery also fails, after copying the discovery errors into
   * m_resultSet.
   */
  public boolean initializeNetworkDetails(HashMap<String, Set<NetworkInfo>> globalNodeNetworksMap)
  {
    boolean retVal = true;
    if (NetworkUtility.isNetworksMapGood(globalNodeNetworksMap)) {
      m_nodeNetworksMap = globalNodeNetworksMap;
      retVal = true;
    } else {
      // Discovery errors go to a separate result set, so they are merged into m_resultSet only
      // when the discovered map is unusable.
      ResultSet networksResultSet = new ResultSet();
      m_nodeNetworksMap = NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networksResultSet);
      if (!NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) {
        Trace.out("Could not discover the network details successfully while initializing the network details for SCAN checks");
        NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
        retVal = false;
      }
    }
    return retVal;
  }

  /**
   * Overrides the mode taken in init; performTask reads the flag when it dispatches.
   */
  public void setIsPreCRS(boolean isPreCRS) {
    m_isPreCRS = isPreCRS;
  }

  /**
   * Performs the SCAN checks.
   * 
   * @return true if all checks are successful, else false.
   */
  public boolean performTask() {
    boolean retVal = true;

    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    m_resultSet.addResult(m_nodeList, 1);

    ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5050", false));
    // Get the network details
    ResultSet networkResultSet = new ResultSet();
    // Networks are rediscovered here unconditionally, replacing any map set through
    // initializeNetworkDetails. performSubnetCheck later needs this map for the first node.
    m_nodeNetworksMap =
      NetworkDataDiscovery.getNodeNetworksMap(m_nodeList, networkResultSet);
    if (!NetworkUtility.isNetworksMapGood(m_nodeNetworksMap)) {
      Trace.out("Could not discover the network details successfully during SCAN checks on nodes "
        + VerificationUtil.strArr2List(m_nodeList));
      NetworkUtility.reportResultSet(networkResultSet, m_resultSet, true);
      return false;
    }

    // Check for the network existence on all the nodes
    Set<String> validNodeList = new HashSet<String>();
    // Ends the task when the network existence check fails. That helper writes its own failures
    // into m_resultSet under the label SCAN.
    boolean hasNetworks = NetworkDataDiscovery.checkForNetworkExistenceOnAllNodes(null, null,
      m_nodeList, validNodeList, m_resultSet, "SCAN");
    if (!hasNetworks) {
      return false;
    }
    
    // Both branches report into m_resultSet themselves; their return value only picks the closing
    // message printed below.
    if (m_isPreCRS) {
      retVal = performTaskPre();
    } else {
      retVal = performTaskPost();
    }

    if (retVal) {
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5058", false));
    } else {
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("5054", false));
    }

    return retVal;
  }

  /**
   * Post-install checks, run in a fixed order. The order matters because tnsping and the same-node
   * warning look at what m_resultSet already holds, and the DNS comparison needs the addresses
   * gathered by the name-service step.
   */
  public boolean performTaskPost() {
    // holds string to use to display error messages
    String errorMessage = null;
    // holds details of errors
    List<ErrorDescription> errorDetails = new LinkedList<ErrorDescription>();
    // flag to indicate resource is running
    boolean isResourceRunning = true;
    // holds error description
    ErrorDescription errDesc = null;
    // home,in this case the crs home
    String exeHome = VerificationUtil.getCRSHome();
    // The active CRS version decides two things: how the helper output is parsed (pre-12c or 12c
    // form), and whether the 12c-only listener checks run.
    Version crsVer = VerificationUtil.getCRSActiveVersionObj();
    if (exeHome != null) {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("exeHome = '" + exeHome + "'");
      }
      List<Scan> scans = null;
      // determine the local node
      m_localName = m_nodeList[0];
      // The helper's SCAN information is gathered into its own result set. When any node failed,
      // that set overwrites m_resultSet and the check ends.
      ResultSet scanResultSet = new ResultSet();
      String scanDetailsArr[] = CVUHelperUtil.getScanInfo(m_nodeList, scanResultSet);
      if (!scanResultSet.allSuccess()) {
        // no data found for SCAN
        m_resultSet.overwriteResultSet(scanResultSet);
        return false;
      }
      // Pre-12c output describes one SCAN. A single Scan is built from the first entry's VIP name,
      // the first public cluster subnet and every parsed entry. Its DHCP types stay unset.
      if (Version.isPre12c(crsVer)) {
        Trace.out("getting Scan details in pre 12g way");
        List<scanData> sd = getScanDetailsPre12(scanDetailsArr);
        if (sd.size() > 0) {
          Scan s = new Scan();
          s.sName = sd.get(0).getVIPName();
          Set<NetworkInfo> clusterNetworks = new HashSet<NetworkInfo>();
          // A failure discovering public networks ends the check with false. Finding none ends it
          // with true, before any listener is examined.
          if(!NetworkUtility.getPublicClusterNetworks(clusterNetworks, m_nodeList, m_resultSet))
            return false;
          
          if(!NetworkUtility.isNetworksSetGood(clusterNetworks))
            // Got no public networks
            return true;

          // select only the first public network if multiple public
          // networks are there in cluster
          s.netIpv4Subnet = (String) NetworkDataDiscovery.getClusterNetworkSubnets(clusterNetworks).get(0);
          s.sdList = sd;
          scans = new ArrayList<Scan>();
          scans.add(s);
        } // scans.size()>0
      } else {
        Trace.out("getting Scan details in 12g way");
        // 12g
        scans = getScanDetails(scanDetailsArr);
      }

      // Empty output from either parser, or an empty pre-12c list that left scans null, is
      // reported against all nodes with message 5053.
      if (scans == null || scans.size() == 0) {
        // scanDetails is an empty list
        errorMessage = s_msgBundle.getMessage("5053", true);

        ErrorDescription errorDesc = new ErrorDescription(errorMessage);
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, errorDesc);
        ReportUtil.printError(errorMessage);
        return false;
      }

      // State shared across all scans: one table header, the port list of the first listener seen,
      // and a flag so that a port mismatch is reported only once.
      boolean headerPrinted = false;
      List<Integer> portIDList = null;
      boolean portsMatch = true;
      boolean portserrorMessage = false;
      for (Scan scan : scans) {

        // Rows of all scans go into one table. After the header exists, a blank line separates
        // each later scan.
        if (headerPrinted) {
          ReportUtil.blankln();
        }

        // get scan details for this SCAN name
        // get a scanItem's name, address,
        // lsnr name, lsnr status (up yes/no), port number
        List<scanData> scanDetails = scan.sdList;

        for (scanData scanItem : scanDetails) {
          if (!headerPrinted) {
            // header for this scan if it has not been rendered
            headerPrinted = true;
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("4658", false),
              s_msgBundle.getMessage("8058", false), s_msgBundle.getMessage("8003", false),
              s_msgBundle.getMessage("8059", false), s_msgBundle.getMessage("8060", false),
              s_msgBundle.getMessage("8003", false));
          }

          // Ports of every later listener are compared with the first listener's list, and
          // portsMatch keeps only the latest comparison. For example, a first listener on [1521]
          // followed by one on [1522] sets it false.
          if (portIDList == null) {
            // initialize port list
            portIDList = scanItem.getPortList();
          } else {
            portsMatch = matchPorts(portIDList, scanItem.getPortList());
          }

          String vipRunning = scanItem.getVipRunning() ? "true" : "false";
          String lsnrRunning = scanItem.getLsnrRunning() ? "true" : "false";
          // The port column shows the first listener's ports on every row, not each row's own
          // list.
          String portID = VerificationUtil.strCollection2String(portIDList);
          // report the name, location running,status
          ReportUtil.writeRecord(scanItem.getVIPName(), scanItem.getLsnrNode(), vipRunning,
            scanItem.getLsnrName(), portID, lsnrRunning);

          // A stopped VIP or listener is recorded against m_localName with message 5056 naming the
          // listener. The message text is printed only after all scans are tabulated.
          if (!scanItem.getLsnrRunning() || !scanItem.getVipRunning()) {
            isResourceRunning = false;
            errDesc =
              new ErrorDescription("5056", new String[] { scanItem.getLsnrName() }, s_msgBundle);

            errorDetails.add(errDesc);
            m_resultSet.addResult(m_localName, 3);
            m_resultSet.getResult(m_localName).addErrorDescription(errDesc);
          }

          // the socket file check of a stopped listener is done for 12c and later only,
          // and not for SCANs serving client clusters
          if (!scanItem.getLsnrRunning() && !Version.isPre12c(crsVer)
            && !scan.isScanClientCluster()) {
            // The socket file check runs only for listeners placed on a node of the input list,
            // and never on Windows. Its separate result set is merged into m_resultSet.
            List<String> inputNodeList = Arrays.asList(m_nodeList);
            // run this check only on local nodes
            if (inputNodeList.contains(scanItem.getLsnrNode()) && !VerificationUtil.isPlatformWindows()) {
              ResultSet lsnrRsltSet =
                checkScanLsnrSocketFileAttributes(scanItem.getLsnrNode(), scanItem.getLsnrName());
              m_resultSet.addResultSetData(lsnrRsltSet);
            }
          }

          // The first port mismatch adds message 5057 once for the whole method; later mismatches
          // add nothing.
          if (!portsMatch && !portserrorMessage) {
            isResourceRunning = false;
            portserrorMessage = true;
            errDesc =
              new ErrorDescription("5057", new String[] { scanItem.getLsnrName() }, s_msgBundle);
            errorDetails.add(errDesc);
            m_resultSet.addResult(m_localName, 3);
            m_resultSet.getResult(m_localName).addErrorDescription(errDesc);
          }
        }
        
        // For 12c and later, and only for SCANs not serving client clusters, the listener
        // registration settings are checked once per scan after its rows are written.
        if (!Version.isPre12c(crsVer) && !scan.isScanClientCluster()) {
          String currentUser = VerificationUtil.getDefaultOracleUser();
          String crsUser = VerificationUtil.getCRSUser(new Result(m_localNode), 
              VerificationUtil.isHAConfigured());
          Trace.out("Current user : " + currentUser + ", CRS user : " + crsUser);
          
          // In the condition below, Java's && binds tighter than ||. It therefore reads as: the
          // users match, or the platform is Windows and the check type is not one of the two
          // database types.
          VerificationType vType = m_globalContext.getVerificationType();
          Trace.out("Verification type : " + vType);

          // VNCR check runs when the current user is the CRS user, or on Windows
          // for checks other than the database ones
          if (crsUser != null && currentUser != null 
              && crsUser.trim().equals(currentUser.trim()) 
              || VerificationUtil.isPlatformWindows()
              && vType != VerificationType.PREREQ_DB_INST
              && vType != VerificationType.PREREQ_DB_CONFIG ) {
            Trace.out("Verifying VNCR parameter to check the cluster nodes are "
              + " allowed to register with the scan listeners");
            checkVNCRParameter(scanDetails, exeHome);
          }
          Trace.out("Checking Reg invited nodes for scan lsnrs");
          // Invited-node validation runs whatever the outcome of the user comparison above.
          checkRegInvitedNodes(scanDetails);
        }
      }

      // print error messages if there are any
      for (ErrorDescription errorMessages : errorDetails) {
        // Collected errors are printed only now, so they follow the complete table.
        ReportUtil.printError(errorMessages.getErrorMessage());
      }

      // run tnsping using the current version oracle home
      // tnsping is skipped for BMC/YODA environments
      if (!m_resultSet.anyFailure()
        && !(m_globalContext.isBMHAEnv() || m_globalContext.isExaCloudEnv())) {
        // tnsping runs only when nothing in m_resultSet has failed so far, so a stopped listener
        // or port mismatch above suppresses it. SCANs serving client clusters are skipped.
        Trace.out("about to run tnsping check");
        for (Scan scan : scans) {
          // check may not be valid for scan supporting clients
          if (!scan.isScanClientCluster()) {
            performTnsPingCheck(scan.sdList, exeHome);
          }
        }
      } else if (!(m_globalContext.isBMHAEnv() || m_globalContext.isExaCloudEnv())) {
        Trace.out("skipping tnsping check");
      } else {
        Trace.out("skipping tnsping check for BMC/YODA env.");
      }

      // The same-node warning applies only when the overall status is still 1 and more than two
      // nodes are checked. For example, 4 nodes whose 3 SCAN VIPs all report one run node produce
      // message 5065 naming that node, with status 4 for m_localName.
      if (m_resultSet.getStatus() == 1) {
        if (m_nodeList.length > 2) {
          Set<String> scanVIPRunningNodes= new HashSet<String>();
          int countScanVips = 0;
          for (Scan scan : scans) {
            for(scanData sd : scan.sdList) {
              countScanVips++;
              scanVIPRunningNodes.add(sd.getVipRunNode());
            }
          }
          if (countScanVips > 1 && scanVIPRunningNodes.size() == 1) {
            //More than one VIP found and all are running on the same node
            Iterator itr = scanVIPRunningNodes.iterator();
            String node = null;
            if(itr.hasNext())
              node = (String)itr.next();
            errorMessage = s_msgBundle.getMessage("5065", true, new String[] { node });
            errDesc = new ErrorDescription(errorMessage);
            m_resultSet.addResult(m_localName, 4);
            m_resultSet.getResult(m_localName).addErrorDescription(errDesc);
            ReportUtil.println(errorMessage);
          }
        }
      }
      if (Trace.isLevelEnabled(2)) {
        Trace.out("EXIT");
      }

      // nslookup of the SCAN name is done on Unix only, and on engineered systems
      // only when a name server is configured
      NativeSystem nativeSystem = new SystemFactory().CreateSystem();
      // Name-service checks run on Unix. On engineered systems they also require a configured name
      // server.
      boolean performNslookupForScan = nativeSystem.isUnixSystem()
        && ((!VerificationUtil.isEngineeredSystem()) || (VerificationUtil.isEngineeredSystem() && VerificationUtil
          .isNameServerConfigured()));
      if (performNslookupForScan) {
        // in the CVU test environment a fixed name is looked up instead of the SCAN name
        boolean oraDevEnv = VerificationUtil.isCVUTestEnv();
        // Outside the CVU test environment, each scan's own name replaces this fixed name. In the
        // test environment every scan looks up the same name, so the duplicate check below runs
        // the lookup once.
        String nameValue = new String("scan-test.example");
        Trace.out(5, "ora dev env: '" + oraDevEnv + "'");
        ArrayList<String> scanVIPNameList = new ArrayList<String>();
        for (Scan scan : scans) {
          Trace.out(5, "\nScan name : \n" + scan.sName);
          if (oraDevEnv == false) {
            nameValue = scan.sName;
          }
          // we need to skip scan name already checked
          if (scanVIPNameList.contains(nameValue)) {
            continue;
          }
          scanVIPNameList.add(nameValue);
          // Each distinct name gets a child TaskNameService, run immediately. Its resolved address
          // list is kept on the Scan for the DNS comparison below, and its results are merged into
          // m_resultSet.
          TaskNameService taskNS = new TaskNameService(m_nodeList, nameValue);
          addChildTask(taskNS);
          String taskNameStr = s_msgBundle.getMessage("9503", false) + " " + "'" + nameValue + "'";
          taskNS.setElementName(taskNameStr);
          taskNS.perform();
          scan.scanVIPAdressListFromDNS = taskNS.getScanVIPAddressListFromDNS();

          m_resultSet.uploadResultSet(taskNS.getResultSet());
        }
      }

      // This second pass over the scans compares DNS answers with the configured SCAN VIPs. When
      // the name-service checks ran, it relies on scanVIPAdressListFromDNS filled by the loop
      // above.
      for (Scan scan : scans) {
        // if DHCP is not configured then do the following check
        if (scan.netIpv4Subnet != null && scan.netIPv4DhcpType == DHCPServerType.NONE
          || scan.netIpv6Subnet != null && scan.netIpv6DhcpType == DHCPServerType.NONE) {
          // Get list of scan names
          InetAddress[] scanVips = null;
          // cntIps counts only resolved addresses whose family matches a subnet the scan has. For
          // example, a scan with only an IPv4 subnet ignores any IPv6 answers.
          int cntIps = 0;
          try {

            if (VerificationUtil.isCVUTestEnv()) {
              Trace
                .out("We are in test env. SCAN VIP consistency won't succeed. Return.");
              continue;
            }
            // When the name-service step ran, its address strings are turned into InetAddress
            // values. Otherwise the SCAN name is resolved directly through
            // InetAddress.getAllByName.
            if (performNslookupForScan) {
              // use the SCAN VIPs resolved from DNS
              List<InetAddress> scanVipList = new ArrayList<InetAddress>();
              Trace.out("Resolved scan VIPs from DNS : " + scan.scanVIPAdressListFromDNS);
              for (String scanVIP : scan.scanVIPAdressListFromDNS) {
                scanVipList.add(InetAddress.getByName(scanVIP));
              }
              scanVips = scanVipList.toArray(new InetAddress[scanVipList.size()]);
            } else {
              scanVips = InetAddress.getAllByName(scan.sName);
            }
          } catch (UnknownHostException uhe) {
            // An unresolvable name or address records message 11374 for all nodes, and the loop
            // moves on to the next scan.
            errorMessage = s_gMsgBundle.getMessage("11374", true, new String[] { scan.sName });
            errDesc = new ErrorDescription(errorMessage);
            m_resultSet.addResult(m_nodeList, 3);
            m_resultSet.addErrorDescription(errDesc);
            ReportUtil.printError(errorMessage);
            continue; // Continue if it cannot resolve SCAN Name
          }

          for (InetAddress ipscan : scanVips) {
            if (scan.netIpv4Subnet != null && ipscan instanceof Inet4Address)
              cntIps++;
            if (scan.netIpv6Subnet != null && ipscan instanceof Inet6Address)
              cntIps++;
          }
          // for a SCAN serving client clusters only the reachability of the resolved IPs is checked
          if (scan.isScanClientCluster()) {
            // For a SCAN serving client clusters, only the reachability of the resolved addresses
            // is checked. A failure returns false at once, skipping the remaining scans and the
            // subnet check.
            if (checkScanVIPReachability(scan.sName, scanVips)) {
              Trace.out("Scan vip reachability check passed");
              continue;
            } else {
              Trace.out("Scan VIP reachability check failed");
              return false;
            }
          }
          // The DNS count is compared with getVipAddrsSize. Three IPv4 VIPs with three IPv4
          // answers pass; two answers give message 11372 and an immediate false, which skips the
          // remaining scans and the subnet check.
          if (cntIps != scan.getVipAddrsSize()) {
            errorMessage = s_gMsgBundle.getMessage("11372", true, new String[] { scan.sName });
            errDesc = new ErrorDescription(errorMessage);
            m_resultSet.addResult(m_nodeList, 3);
            m_resultSet.addErrorDescription(errDesc);
            ReportUtil.printError(errorMessage);
            return false;
          }

          // Every scanData must carry the same address families as the first one. The first
          // mismatch in a scan records message 11373 and stops checking that scan, but the next
          // scan is still processed.
          scanData firstSD = scan.sdList.get(0);
          boolean ipv4Present = firstSD.l_scanIpv4Address != null;
          boolean ipv6Present = firstSD.l_scanIpv6Address != null;
          Trace.out("frst scan Data: " + firstSD.toString());
          for (scanData sd : scan.sdList) {
            if (sd.l_scanIpv4Address != null == ipv4Present
              && sd.l_scanIpv6Address != null == ipv6Present) {
              continue; // this sd is ok. continue processing.
            }
            // this sd does not have the same address families as the first one. Error.
            // Report it but continue processing.
            Trace.out("mismatched scanData :" + sd.toString());
            errorMessage = s_gMsgBundle.getMessage("11373", true, new String[] { scan.sName });
            errDesc = new ErrorDescription(errorMessage);
            m_resultSet.addResult(m_nodeList, 3);
            m_resultSet.addErrorDescription(errDesc);
            ReportUtil.printError(errorMessage);
            break;
          }
        }

      }
      
      // Subnet check for the SCAN IP's
      Set<String> subnets = new HashSet<String>();
      // Distinct subnets of all scans, of both families, become cluster networks for
      // performSubnetCheck. Its return value is not used here, but the failures it records in
      // m_resultSet feed the allSuccess test below.
      for (Scan scan : scans) {
        if (scan.netIpv4Subnet != null) {
          subnets.add(scan.netIpv4Subnet);
        }
        if (scan.netIpv6Subnet != null) {
          subnets.add(scan.netIpv6Subnet);
        }
      }
      
      Set<NetworkInfo> clusterNetworks = NetworkUtility.createClusterNetworksBasedOnSubnets(subnets.toArray(new String[0]));
      
      // skip the subnet check for SCAN VIPs in OPC environment
      if (!VerificationUtil.isOPC()) {
        performSubnetCheck(scans, clusterNetworks);
      } else {
        Trace.out("skipping subnet check in OPC");
      }

      // The final outcome combines the running-resource flag with everything recorded in
      // m_resultSet. The whole node list then gets status 1 or 3 to match.
      if (isResourceRunning && m_resultSet.allSuccess()) {
        m_resultSet.addResult(m_nodeList, 1);
        return true;
      } else {
        m_resultSet.addResult(m_nodeList, 3);
        return false;
      }
    } else {
      // helper could not get the home to use
      errorMessage = s_msgBundle.getMessage("5301", true);

      // Reached when no CRS home was found; nothing else is checked.
      ErrorDescription errorDesc = new ErrorDescription(errorMessage);
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(m_nodeList, errorDesc);
      ReportUtil.printError(errorMessage);
      return false;
    }
  }

  /**
   * 
   * @param portList1 List<Integer>
   * @param portList2 List<Integer>
   * @return true if both lists hold the same ports
   */
  private boolean matchPorts(List<Integer> portList1, List<Integer> portList2) {
    // Compares the lists without regard to order, so [1521, 1522] matches [1522, 1521]. The lists
    // must have equal sizes, and every element of the first must appear in the second. Two null
    // lists match; a single null does not.
    if (portList1 == null && portList2 == null)
      return true;
    if (portList1 == null && portList2 != null)
      return false;
    if (portList1 != null && portList2 == null)
      return false;

    if (portList1.size() != portList2.size())
      return false;

    boolean matches = true;
    for (int i = 0; i < portList1.size(); i++)
      matches &= portList2.contains(portList1.get(i));

    return matches;
  }

  /**
   * Parses pre-12c helper lines into one scanData per distinct user-assigned name. Each line's
   * SCN_DETAILS block supplies the name, address, run node, listener name, ports and running
   * flags, while USR_ASGN_NAME is read from the whole line. Lines without details or without a
   * user-assigned name are dropped, and so are lines repeating an earlier name, so the first line
   * for a name wins. The listener node is set to the VIP run node, and no IPv6 address or invited
   * nodes are set.
   */
  private List<scanData> getScanDetailsPre12(String[] helperOut) {
    List<scanData> scanDetails = new LinkedList<scanData>();
    // helperOut: scanDetailsArr
    String[] scanDetailsArr = helperOut;
    // list of scan names from the scanDetails array
    List<String> scanNameList = new ArrayList<String>();
    // if anything came back
    if (scanDetailsArr != null && scanDetailsArr.length > 0) {
      Trace.out("there are " + scanDetailsArr.length + " scan info");
      // process the result into a list of scanData
      for (int i = 0; i < scanDetailsArr.length; i++) {
        Trace.out("scan details = " + scanDetailsArr[i]);
        String scanLine = VerificationUtil.fetchTextByTags(scanDetailsArr[i], null, "<SCN_DETAILS>",
          "</SCN_DETAILS>");
        // process scan info only if it has scan details
        if (scanLine != null && scanLine.length() != 0) {
          String scanName = VerificationUtil.fetchTextByTags(scanLine, null, "<SCN_NME>",
            "</SCN_NME>");
          // Get the user assigned scan name to get uniqueness in element name
          String scanUserAssignedName = VerificationUtil.fetchTextByTags(scanDetailsArr[i], null,
            "<USR_ASGN_NAME>", "</USR_ASGN_NAME>");
          String scanAddress = VerificationUtil.fetchTextByTags(scanLine, null, "<SCN_ADDR>",
            "</SCN_ADDR>");
          // With exactly two slash-separated parts, the second part is kept; any other count
          // leaves the address text unchanged.
          if (VerificationUtil.isOPC()) {
            // in OPC it is in this format: "INTERNAL_IP_ADDRESS/AUTHORIZED_IP_ADDRESSES"
            String[] addrArray = scanAddress.split("/");
            if (addrArray.length == 2) {
              // we will just check the external ip
              scanAddress = addrArray[1];
            }
          }
          String runNode = VerificationUtil.fetchTextByTags(scanLine, null, "<RUN_NODE>",
            "</RUN_NODE>");
          String lsnrName = VerificationUtil.fetchTextByTags(scanLine, null, "<LSNR_NME>",
            "</LSNR_NME>");
          String portStr = VerificationUtil.fetchTextByTags(scanLine, null, "<LSNR_PORT>",
            "</LSNR_PORT>");
          String vipRunStr = VerificationUtil.fetchTextByTags(scanLine, null, "<VIP_RUN>",
            "</VIP_RUN>");
          // A missing or empty flag defaults to false. Boolean.valueOf treats anything other than
          // "true", ignoring case, as false.
          boolean vipRun = false;
          if (vipRunStr != null && vipRunStr.length() != 0) {
            vipRun = Boolean.valueOf(vipRunStr).booleanValue();
          }
          String lsnrRunStr = VerificationUtil.fetchTextByTags(scanLine, null, "<LSNR_RUN>",
            "</LSNR_RUN>");
          boolean lsnrRun = false;
          if (lsnrRunStr != null && lsnrRunStr.length() != 0) {
            lsnrRun = Boolean.valueOf(lsnrRunStr).booleanValue();
          }
          // LSNR_PORT must be present on every kept line, because its text is trimmed directly.
          if (scanUserAssignedName != null && !scanNameList.contains(scanUserAssignedName)) {
            // add to list of scanNames and list of details
            scanNameList.add(scanUserAssignedName);
            scanDetails.add(new scanData(scanName, scanUserAssignedName, scanAddress, null, // ipv6Address
              runNode, runNode, // lsnrNode
              lsnrName, portStr.trim(), null, // regInvitedNodes
              vipRun, lsnrRun));
          }
        } else {
          Trace.out("not processing as scan info");
        }
      }
    }
    return scanDetails;
  }

  /**
   * Parses 12c helper output, one string per SCAN, into Scan objects. A string is skipped when it
   * has no SCN_NME, no NET_DETAILS or no SUBNETS block. Otherwise the client-cluster flag, DHCP
   * types, subnets and one scanData per SCN_DETAILS block are read. Empty input returns an empty
   * list, which performTaskPost reports as missing SCAN data.
   */
  private List<Scan> getScanDetails(String[] helperOut) {
    List<Scan> scans = new ArrayList<Scan>();
    if (helperOut == null || helperOut.length == 0) {
      Trace.out("No scan data");
      return scans;
    }

    for (String scanLine : helperOut) {
      String sName = null;
      boolean isScanClientCluster = false;
      DHCPServerType netIpv4DhcpType = null;
      String netIpv4Subnet = null;
      DHCPServerType netIpv6DhcpType = null;
      String netIpv6Subnet = null;

      Trace.out("scan details = " + scanLine);

      sName = VerificationUtil.fetchTextByTags(scanLine, "<SCN_NME>", "</SCN_NME>");
      Trace.out("sName=" + sName);
      if (sName == null || sName.length() == 0) {
        Trace.out("scanName is invalid. not processing scan info");
        continue; // scan name invalid. Continue.
      }
      String scanClientCluster =
        VerificationUtil.fetchTextByTags(scanLine, "<SCN_CLIENT_CLUSTER>", "</SCN_CLIENT_CLUSTER>");
      // Client-cluster status is set only by the value TRUE, compared case-insensitively.
      if (VerificationUtil.isStringGood(scanClientCluster)
        && scanClientCluster.equalsIgnoreCase("TRUE")) {
        isScanClientCluster = true;
      }
      String netDeatails = VerificationUtil.fetchTextByTags(scanLine, "<NET_DETAILS>",
        "</NET_DETAILS>");
      Trace.out("netDeatails=" + netDeatails);

      if (netDeatails == null || netDeatails.length() == 0) {
        // process scan data only if it has valid network details
        Trace.out("netDeatails is invalid. not processing scan info");
        continue;
      }

      // Each DHCP type is converted only when its tag text is non-empty; otherwise it stays null.
      String dhcpType = VerificationUtil.fetchTextByTags(netDeatails, "<DHCP_TYPE_IPV4>",
        "</DHCP_TYPE_IPV4>");
      if (dhcpType != null && dhcpType.length() > 0) {
        netIpv4DhcpType = DHCPServerType.getMember(dhcpType);
      }
      dhcpType = VerificationUtil.fetchTextByTags(netDeatails, "<DHCP_TYPE_IPV6>",
        "</DHCP_TYPE_IPV6>");
      if (dhcpType != null && dhcpType.length() > 0) {
        netIpv6DhcpType = DHCPServerType.getMember(dhcpType);
      }

      String strSubnets = VerificationUtil.fetchTextByTags(netDeatails, "<SUBNETS>", "</SUBNETS>");
      Trace.out("strSubnets = " + strSubnets);
      if (strSubnets == null || strSubnets.length() == 0) {
        Trace.out("strSubnets is not valid. not processing scan info");
        continue;
      }
      // Its fine if there are no subnet details associated with the user specified scan.
      String[] subnets = VerificationUtil.fetchTextByTagsRepeat(strSubnets, "<SUBNET_DETAILS>",
        "</SUBNET_DETAILS>");

      // When several subnet blocks share a family, the last one wins, and blocks of other types
      // are ignored. With no blocks, both subnets stay null.
      for (String strSubnet : subnets) {
        Trace.out("strSubnet= " + strSubnet);
        String subnetType = VerificationUtil.fetchTextByTags(strSubnet, "<SUBNET_TYPE>",
          "</SUBNET_TYPE>");
        String subnet = VerificationUtil
          .fetchTextByTags(strSubnet, "<SUBNET>", "</SUBNET>");
        
        IPAddressUtil.IPAddrType addrType = IPAddressUtil.getIPAddrTypeMember(subnetType);
        
        if (addrType == IPAddressUtil.IPAddrType.IPv4) {
          netIpv4Subnet = subnet;
        } else if (addrType == IPAddressUtil.IPAddrType.IPv6) {
          netIpv6Subnet = subnet;
        }
      }

      String[] sVipDetails = VerificationUtil.fetchTextByTagsRepeat(scanLine, "<SCN_DETAILS>",
        "</SCN_DETAILS>");
      List<scanData> sdList = new LinkedList<scanData>();
      // One scanData per SCN_DETAILS block. Within a block, the last address of each family wins.
      for (String sVipDetail : sVipDetails) {
        String vipName = null;
        String scanIpv4Address = null;
        String scanIpv6Addres = null;
        String vipUserAssignedName = null;
        String vipRunNode = null;
        String lsnrNode = null;
        String lsnrName = null;
        int portNum = -1;
        boolean vipRunning = false;
        boolean lsnrRunning = false;
        Trace.out("sVipDetail : " + sVipDetail);
        vipUserAssignedName = VerificationUtil.fetchTextByTags(sVipDetail, "<USR_ASGN_NAME>",
          "</USR_ASGN_NAME>");
        // Get SCAN address
        String[] vipAddrs = VerificationUtil.fetchTextByTagsRepeat(sVipDetail, "<SCN_ADDR_DETAILS>",
          "</SCN_ADDR_DETAILS>");
        for (String vipAddr : vipAddrs) {
          Trace.out("vipAddr = " + vipAddr);
          String strAddrType = VerificationUtil.fetchTextByTags(vipAddr, "<ADDR_TYPE>", "</ADDR_TYPE>");
          String strAddr = VerificationUtil.fetchTextByTags(vipAddr, "<SCN_ADDR>", "</SCN_ADDR>");
          if (VerificationUtil.isOPC()) {
            // in OPC it is in this format: "INTERNAL_IP_ADDRESS/AUTHORIZED_IP_ADDRESSES"
            String[] addrArray = strAddr.split("/");
            if (addrArray.length == 2) {
              // we will just check the external ip
              strAddr = addrArray[1];
            }
          }
          IPAddressUtil.IPAddrType addrType = IPAddressUtil.getIPAddrTypeMember(strAddrType);
          if (addrType == IPAddressUtil.IPAddrType.IPv4) {
            scanIpv4Address = strAddr;
          } else if (addrType == IPAddressUtil.IPAddrType.IPv6) {
            scanIpv6Addres = strAddr;
          }
        }
        vipRunNode = VerificationUtil.fetchTextByTags(sVipDetail, "<RUN_NODE>", "</RUN_NODE>");

        lsnrName = VerificationUtil.fetchTextByTags(sVipDetail, "<LSNR_NME>", "</LSNR_NME>");
        String strPort = VerificationUtil.fetchTextByTags(sVipDetail, "<LSNR_PORT>", "</LSNR_PORT>");

        String lsnrNodeInfo = VerificationUtil.fetchTextByTags(sVipDetail, "<LSNR_NODE_STATUS>",
          "</LSNR_NODE_STATUS>");
        // LSNR_NODE_STATUS must hold "hostname, status" with a comma; the text before the first
        // comma is taken as the listener node.
        if (VerificationUtil.isStringGood(lsnrNodeInfo)) {
          // format is "hostname, status"
          lsnrNode = lsnrNodeInfo.substring(0, lsnrNodeInfo.indexOf(","));
        }

        String regInvitedNodes = VerificationUtil.fetchTextByTags(sVipDetail,
          "<REG_INVITED_NODES>", "</REG_INVITED_NODES>");

        // A missing or empty VIP_RUN or LSNR_RUN leaves its flag false.
        String strRun = VerificationUtil.fetchTextByTags(sVipDetail, "<VIP_RUN>", "</VIP_RUN>");
        if (strRun != null && strRun.length() != 0) {
          vipRunning = Boolean.valueOf(strRun).booleanValue();
        }

        strRun = VerificationUtil.fetchTextByTags(sVipDetail, "<LSNR_RUN>", "</LSNR_RUN>");
        if (strRun != null && strRun.length() != 0) {
          lsnrRunning = Boolean.valueOf(strRun).booleanValue();
        }

        // LSNR_PORT must be present, since its text is trimmed directly. The SCAN name, not the
        // user-assigned name, becomes each entry's VIP name.
        scanData sd =
          new scanData(sName, vipUserAssignedName, scanIpv4Address, scanIpv6Addres, vipRunNode,
            lsnrNode, lsnrName, strPort.trim(), regInvitedNodes, vipRunning, lsnrRunning);
        sdList.add(sd);

      }

      // The Scan carries the per-string network data, so later checks compare each VIP with its
      // own SCAN's subnet and DHCP type.
      Scan s = new Scan();
      s.sName = sName;
      s.isScanClientCluster = isScanClientCluster;
      s.netIPv4DhcpType = netIpv4DhcpType;
      s.netIpv4Subnet = netIpv4Subnet;
      s.netIpv6DhcpType = netIpv6DhcpType;
      s.netIpv6Subnet = netIpv6Subnet;
      s.sdList = sdList;
      Trace.out("s :" + s);
      scans.add(s);

    }
    return scans;
  }

  /**
   * Runs tnsping from m_localName against every port of each running SCAN listener, using a
   * connect descriptor built from the VIP address. It prints one table row per node result. The
   * first output line matching the success or error pattern sets the node's status; errors are
   * gathered in errSB and printed as one block at the end.
   */
  private void performTnsPingCheck(List<scanData> scanDetails, String exeHome) {
    // build tnsping command(ie: $ORA_CRS_HOME/bin/tnsping)
    String tnsPingPath = exeHome + FSEP + "bin" + FSEP + TNSPING_EXE;
    List<scanData> runningLsnrList = new ArrayList<scanData>();
    StringBuffer errSB = new StringBuffer();
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    boolean isUnix = nativeSystem.isUnixSystem();
    // Keep list of running scan listeners only
    for (scanData scanItem : scanDetails) {
      if (scanItem.getLsnrRunning()) {
        runningLsnrList.add(scanItem);
      }
    }
    // With no running listener nothing is printed, not even the header.
    if (runningLsnrList.size() == 0)
      return;

    String scanMsg = LSEP + s_msgBundle.getMessage("5066", false);
    // temporarily set current task reference
    Task previousTaskReference = ReportUtil.setTaskReference(this);
    ReportUtil.sureprintln(scanMsg);
    if (ReportUtil.isVerbose()) {
      ReportUtil.reportFormatPrintln(scanMsg);
    }
    // reset current task reference
    ReportUtil.setTaskReference(previousTaskReference);

    ReportUtil.writeColHeaders(s_msgBundle.getMessage("8058", false),
      s_msgBundle.getMessage("8059", false), s_msgBundle.getMessage("8061", false));
    for (scanData lsnrItem : runningLsnrList) {
      // connect string passed on the command line, with special chars escaped on Unix
      String connectString = null;

      // connect string as shown in messages
      String displayConnectString = null;
      // scan VIP IP address
      String scanVIP = lsnrItem.getAddress();
      List<Integer> portIDList = null;
      // IPv6 is used only when the IPv4 address is absent. With neither, message 5053 is recorded
      // for all nodes and the listener is skipped.
      if (scanVIP == null) {
        // use the IPV6
        Trace.out("ipv4 address was not found for scan VIP name: " + lsnrItem.getVIPName()
          + ". Getting ipv6 address");
        scanVIP = lsnrItem.getIpv6Address();

      }
      if (scanVIP == null) {
        String errorMessage = s_msgBundle.getMessage("5053", true);
        errSB.append(LSEP + errorMessage);

        ErrorDescription errDesc = new ErrorDescription(errorMessage);
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, errDesc);
        // go to next lsnrItem
        continue;
      }

      // A leading slash, such as InetAddress.toString produces, is removed.
      if (scanVIP.startsWith("/"))
        scanVIP = scanVIP.substring(1);

      portIDList = lsnrItem.getPortList();

      for (int i = 0; i < portIDList.size(); i++) {

        // On Unix, the quotes and parentheses are backslash-escaped. When m_localName is not the
        // local node, the whole string is also wrapped in double quotes, adding one more level of
        // quoting. The display form keeps plain single quotes.
        if (isUnix)
        {
          connectString =
            "\\'\\(DESCRIPTION=\\(ADDRESS=\\(PROTOCOL=tcp\\)\\(HOST=" + scanVIP
              + "\\)\\(PORT=" + portIDList.get(i) + "\\)\\)\\)\\'";
          if (!VerificationUtil.isLocalNode(m_localName))
          {
            connectString = "\"" + connectString + "\"";
          }

          displayConnectString =
            "'(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=" + scanVIP + ")(PORT=" +
              portIDList.get(i) + ")))'";        
        }
        else 
        {
          // On other platforms the descriptor is only double-quoted, and messages show it
          // unchanged.
          connectString =
            "\"(DESCRIPTION=(ADDRESS=(PROTOCOL=tcp)(HOST=" + scanVIP + ")(PORT=" +
              portIDList.get(i) + ")))\"";
          displayConnectString = connectString;
        }

        String lsnrName = lsnrItem.getLsnrName();

        String tnsPingCmd = tnsPingPath + connectString;

        String displayCmd = tnsPingPath + displayConnectString;
        Trace.out("cmd = " + tnsPingCmd);
        Trace.out("running tnsping from node " + m_localName);
        ResultSet rsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();
        
        // On Unix, LD_LIBRARY_PATH is emptied for tnsping outside the test environment, and the
        // command gets the -cv_oh prefix with exeHome. displayCmd keeps the unprefixed form used
        // in messages.
        if (isUnix)
        {
          if (!VerificationUtil.isCVUTestEnv())
            tnsPingCmd = "LD_LIBRARY_PATH= " + tnsPingCmd;
          tnsPingCmd = "-cv_oh " + exeHome + " " + tnsPingCmd;
          Trace.out("tnsPingCmd='" + tnsPingCmd + "'");  
        }
        
        globalExec.runExe(new String[] { m_localName }, tnsPingCmd, rsltSet);
        // Results are keyed by node name. Only m_localName is passed to runExe, but every returned
        // key is processed.
        Hashtable rsltTab = rsltSet.getResultTable();
        // for each node
        Enumeration e = rsltTab.keys();
        while (e.hasMoreElements()) {
          boolean parseFlag = false; // flag used to indicate whether the
          // tnsping output was interpreted or not
          // default is yes's
          String reportStatus = ReportUtil.YES; // success/fail for field
          String node = (String) e.nextElement();
          Result result = (Result) rsltTab.get(node);
          // A failed execution records message 5713 with the display command, and status 2.
          if (result.getStatus() != 1) {
            reportStatus = ReportUtil.NO;
            m_resultSet.addResult(node, 2);

            String errorMessage = s_msgBundle.getMessage("5713", true, new String[] { displayCmd, node });

            ErrorDescription errDesc = new ErrorDescription(errorMessage);
            m_resultSet.addErrorDescription(node, errDesc);
            errSB.append(LSEP + errorMessage);
          } else {
            // Element 1 of the result info holds the tagged execution text, from which the value
            // and exit result are taken. Element 0 holds the raw output lines that are scanned for
            // the patterns.
            String output =
              VerificationUtil.fetchVerificationValue((String) result.getResultInfoSet().get(1));
            boolean execRes =
              VerificationUtil.fetchExecResult((String) result.getResultInfoSet().get(1));
            if (output != null)
              output = output.trim();
            Trace.out("\nCommand output for: " + node + "\nOutput: " + output + "\n");
            Trace.out("execResult = " + execRes);

            if (output != null && output.length() != 0) {
              String[] outlist = (String[]) result.getResultInfoSet().get(0);
              Vector<String> outLines = new Vector<String>();
              for (int l = 0; l < outlist.length; l++) {
                outLines.addAll(VerificationUtil.getTokens(outlist[l], LSEP));
              }
              // check each line for the success or error pattern
              for (String line : outLines) {
                // The first line matching either pattern decides the result. For example, a line
                // like "OK (10 msec)" matches the success pattern, and a line starting "TNS-123:"
                // matches the error pattern.
                if (line.matches(TNSPING_SUCC_PATTERN)) {
                  parseFlag = true;
                  Trace.out("tns ping success line = " + line);
                  reportStatus = ReportUtil.YES;
                  m_resultSet.addResult(node, 1);
                  break;
                } else if (line.matches(TNSPING_ERR_PATTERN)) {
                  parseFlag = true;
                  reportStatus = ReportUtil.NO;
                  Trace.out("tns ping error line =" + line);
                  String errorMessage =
                    s_msgBundle.getMessage("5067", true, new String[] { lsnrName, node }) + LSEP
                      + line;
                  errSB.append(LSEP + errorMessage);
                  m_resultSet.addResult(node, 3);
                  ErrorDescription errDesc = new ErrorDescription(errorMessage);
                  m_resultSet.addErrorDescription(node, errDesc);
                  break;
                } else {
                  Trace.out("out line=" + line);
                }
              }

              // error out if there's no parsable output
              if (!parseFlag) {
                // Output matching neither pattern adds message 5714 with the output text, both to
                // errSB and as a description. A false exec result makes it a failure with status
                // 3; a true one keeps status 1.
                String errorMessage = s_msgBundle.getMessage("5714", 
                  true, new String[] { displayCmd, output });
                errSB.append(LSEP + errorMessage);

                if (!execRes) {
                  // execution failure
                  reportStatus = ReportUtil.NO;
                  m_resultSet.addResult(node, 3);
                  ErrorDescription errDesc = new ErrorDescription(errorMessage);
                  m_resultSet.addErrorDescription(node, errDesc);
                  Trace.out("output not parsed and exit status not 0");
                } else {
                  // execution success, even if the text cannot be determined
                  reportStatus = ReportUtil.YES;
                  m_resultSet.addResult(node, 1);
                  ErrorDescription errDesc = new ErrorDescription(errorMessage);
                  m_resultSet.addErrorDescription(node, errDesc);
                  Trace.out("successful because of exit status");
                }

              }
            } else {
              Trace.out("no output or command failed");
              // Empty output after a successful run counts as a failure, with status 2 and message
              // 5713.
              m_resultSet.addResult(node, 2);

              String errorMessage = s_msgBundle.getMessage("5713", true, new String[] { displayCmd,
                node });

              ErrorDescription errDesc = new ErrorDescription(errorMessage);
              m_resultSet.addErrorDescription(node, errDesc);
              errSB.append(LSEP + errorMessage);
              reportStatus = ReportUtil.NO;
            }
          }
          // One row is written per node and port, showing YES or NO.
          ReportUtil.writeRecord(node, lsnrName, reportStatus);
        } // while there are nodes to process
      } // for each port in each scan

    } // for each scan info

    // All collected errors print together; when there are none, message 5068 prints instead.
    if (errSB.length() != 0) {
      ReportUtil.sureprintln(errSB.toString());
    } else {
      ReportUtil.sureprintln(s_msgBundle.getMessage("5068", false));
    }
  }

  /**
   * Method checkScanVIPReachability
   * 
   * @param scanName String
   * @param scanVips InetAddress[]
   * @return boolean
   */
  private boolean checkScanVIPReachability(String scanName, InetAddress[] scanVips) {
    // Checks from the local node that every resolved SCAN address answers. VerifyNetwork fills the
    // parallel flag and error arrays, one slot per address. On overall failure, the unreachable
    // addresses and their error texts are combined into one message 11380, with status 3 for all
    // nodes. An exception yields the same message listing all addresses, followed by the exception
    // text.
    String scanVipStringArray[] = new String[scanVips.length];
    for (int i = 0; i < scanVips.length; i++) {
      scanVipStringArray[i] = scanVips[i].getHostAddress();
    }
    boolean nodeConArray[] = new boolean[scanVips.length];
    String nodeErrorArray[] = new String[scanVips.length];
    VerifyNetwork vfyNet = new VerifyNetwork();
    boolean scanReachable = false;
    try {
      scanReachable = vfyNet.checkReachFromLocalNode(scanVipStringArray, nodeConArray, nodeErrorArray);
    } catch (NetworkException ne) {
      Trace.out("Failed to check the reachability of SCAN resolved  IP's\n" + ne.getMessage());
      String msg =
        s_gMsgBundle.getMessage("11380", true, new String[] {
          VerificationUtil.strArr2List(scanVipStringArray), scanName })
          + LSEP + ne.getMessage();
      m_resultSet.addResult(m_nodeList, 3);
      m_resultSet.addErrorDescription(new ErrorDescription(msg));
      return false;
    }
    if (!scanReachable) {
      List<String> notReachableIPs = new ArrayList<String>();
      String notReachableMsg = null;
      for (int i = 0; i < scanVips.length; i++) {
        if (!(nodeConArray[i])) {
          Trace.out("SCAN IP " + scanVipStringArray[i] + " is not reachable\n " + nodeErrorArray[i]);
          notReachableIPs.add(scanVipStringArray[i]);
          if (notReachableMsg == null) {
            notReachableMsg = nodeErrorArray[i];
          } else {
            notReachableMsg = notReachableMsg + LSEP + nodeErrorArray[i];
          }
        }
      }
      String msg =
        s_gMsgBundle.getMessage("11380", true, new String[] {
          VerificationUtil.strList2List(notReachableIPs), scanName });
      if (VerificationUtil.isStringGood(notReachableMsg))
        msg += LSEP + notReachableMsg;
      m_resultSet.addResult(m_nodeList, 3);
      m_resultSet.addErrorDescription(new ErrorDescription(msg));
      return false;
    } else {
      return scanReachable;
    }
  }

  /**
   * Checks the permissions and ownership of the scan listener socket file.
   * The permissions on the scan listener socket file should be 777 and the
   * socket file should be owned by the CRS user.
   * 
   * @param lsnrNode String
   * @param lsnrName String
   * @return ResultSet of the check
   */
  private ResultSet checkScanLsnrSocketFileAttributes(String lsnrNode, String lsnrName) {
    // The socket path is the domain sockets directory plus "s" plus the trimmed listener name, so
    // listener LISTENER_SCAN1 maps to sLISTENER_SCAN1 in that directory. When pathExists does not
    // place the node in succNodes, the returned set stays empty.
    ResultSet permsCheckRes = new ResultSet();
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();
    String lsnrSocketFileName =
      VerificationUtil.getDomainSocketsDir() + FSEP
      + "s"+lsnrName.trim();
    Trace.out("Chekcing scan lsnr socket file attributes");
    VerificationUtil.pathExists(new String[] { lsnrNode }, lsnrSocketFileName,
      0, succNodes, failNodes);
    if (!succNodes.isEmpty()) {
      // Get file attributes of the socket file
      Hashtable<String, FileInfo> nodeHomePathAttrTable =
        VerificationUtil.getFileAttributes(lsnrSocketFileName, succNodes.toArray(new String[0]),
          permsCheckRes);
      // Compare the permissions with the expected.
      FileInfo fileInfo = nodeHomePathAttrTable.get(lsnrNode);
      if (fileInfo != null) {
        String filePermissions = fileInfo.getFilePermissions();
        String fileOwner = fileInfo.getFileOwner();
        Trace
          .out("scan lsnr socket file : " + lsnrSocketFileName + " has permissions "
            + filePermissions + "Owner : " + fileOwner + " on node " + lsnrNode);
        // Either the four-digit or the three-digit form passes. Any other value records message
        // 11382 with status 3.
        String expectedPerms = "0777";
        String expectedPerms1 = "777";

        // if permissions differ from expected
        if (!filePermissions.trim().equals(expectedPerms)
          && !filePermissions.trim().equals(expectedPerms1)) {
          Trace.out(lsnrSocketFileName + " file does not have expected permissions :"
            + expectedPerms);
          String errMsg =
            s_gMsgBundle.getMessage("11382", true, new String[] { lsnrSocketFileName, lsnrNode,
              expectedPerms, filePermissions });
          permsCheckRes.addErrorDescription(lsnrNode, new ErrorDescription(errMsg));
          permsCheckRes.addResult(lsnrNode, 3);
        }

        // Check scan lsnr socket file ownership
        Result result = new Result(lsnrNode);
        // The CRS user is looked up on the listener node itself, and its Result is merged in.
        // Ownership is compared only when both names are known; a mismatch records message 11383
        // with status 3.
        String crsUser = VerificationUtil.getCRSUser(lsnrNode, result, false);
        permsCheckRes.addResult(lsnrNode, result);

        Trace.out("CRS user is : " + crsUser + " on node " + lsnrNode);
        if (VerificationUtil.isStringGood(crsUser)
          && VerificationUtil.isStringGood(fileOwner)
          && !crsUser.equals(fileOwner)){
          Trace.out(lsnrSocketFileName + " file owner " + fileOwner  
            + " is not the crs user :" + crsUser);
          String errMsg =
            s_gMsgBundle.getMessage("11383", true, new String[] { lsnrSocketFileName, lsnrNode,
              crsUser, fileOwner });
          permsCheckRes.addErrorDescription(lsnrNode, new ErrorDescription(errMsg));
          permsCheckRes.addResult(lsnrNode, 3);
        }
      }
    } else {
      // lsnr socket file does not exist on the node
      Trace.out("scan lsnr socket file " + lsnrSocketFileName + " does not exist on node "
        + lsnrNode + " Ignore and return.");
    }
    return permsCheckRes;
  }
  
  /**
   * Verify the VNCR parameter of the running scan listeners. When it is set to ON, 1 or LOCAL,
   * check that all the cluster nodes are allowed to register with the listener through the
   * registration invited nodes.
   * 
   * @param scanDetails - SCan details
   * @param crsHome - crs home path
   */
  private void checkVNCRParameter(List<scanData> scanDetails, String crsHome) {
    // Maps from node to listener name and from node to invited nodes hold only running listeners
    // that have both a node and a name. A second listener on the same node replaces the first.
    HashMap<String, String> scanNodeLsnrMap = new HashMap<String, String>();
    HashMap<String, List<String>> scanLsnrInvitedNodesMap = new HashMap<String, List<String>>();
    // copy valid active lsnr info
    for (scanData sd : scanDetails) {
      if (sd.l_lsnrRunning && VerificationUtil.isStringGood(sd.l_lsnrNode)
        && VerificationUtil.isStringGood(sd.l_lsnrName)) {
        scanNodeLsnrMap.put(sd.l_lsnrNode, sd.l_lsnrName);
        scanLsnrInvitedNodesMap.put(sd.l_lsnrNode, sd.l_regInvitedNodes);
      }
    }
    // check if the scan lsnr are running on the current cluster nodes
    Set<String> scanLsnrRunningNodes = new HashSet<String>();
    // Restricting the key set to m_nodeList keeps only listeners on checked nodes. Because keySet
    // is a view, this also removes those entries from scanNodeLsnrMap.
    if (!scanNodeLsnrMap.isEmpty()) {
      scanLsnrRunningNodes = scanNodeLsnrMap.keySet();
      scanLsnrRunningNodes.retainAll(Arrays.asList(m_nodeList));
    }

    if (scanLsnrRunningNodes.isEmpty()) {
      Trace.out("Not found any scan lsnr running nodes. return.");
      return;
    }
    Trace.out("Scan Lsnr running on nodes : " + scanLsnrRunningNodes);

    // Invited nodes are compared against the cluster node list from olsnodes, not against
    // m_nodeList.
    String[] clusterNodes = VerificationUtil.getNodelistFromOlsnodes();
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet resultSet = new ResultSet();
    String paramName = "VALID_NODE_CHECKING_REGISTRATION";
    // TNS_ADMIN from the environment is used, unless it is empty or this is the test environment;
    // then crsHome/network/admin is used.
    String tnsAdminPath = VerificationUtil.getEnv("TNS_ADMIN");
    if (!VerificationUtil.isStringGood(tnsAdminPath) || VerificationUtil.isCVUTestEnv()) {
      tnsAdminPath = crsHome + FSEP + "network" + FSEP + "admin";
    }

    String lsnrCmd = null;
    // Outside Windows, the command carries TNS_ADMIN and the -cv_oh prefix before the lsnrctl
    // path. On Windows it is the bare executable path.
    if (!VerificationUtil.isPlatformWindows())
      lsnrCmd =
        "TNS_ADMIN=" + tnsAdminPath + " -cv_oh " + crsHome + " " + crsHome + FSEP + "bin" + FSEP
          + "lsnrctl";
    else
      lsnrCmd = crsHome + FSEP + "bin" + FSEP + "lsnrctl.exe"; 
    // LD_LIBRARY_PATH falls back to crsHome/lib, and it is passed as the only environment entry.
    String ldLibPath = VerificationUtil.getEnv("LD_LIBRARY_PATH");
    if (!VerificationUtil.isStringGood(ldLibPath))
      ldLibPath = crsHome + FSEP + "lib";

    String[] env = new String[] { "LD_LIBRARY_PATH=" + ldLibPath };
    // run the command on only the running scan lsnr nodes of the current cluster
    for (String node : scanLsnrRunningNodes) {
      String lsnrName = scanNodeLsnrMap.get(node);
      // Builds "lsnrctl show VALID_NODE_CHECKING_REGISTRATION <listener>" to run on that one node.
      String cmd = lsnrCmd + " show " + paramName + " " + lsnrName;
      Hashtable lsnrOutput =
        globalExec.runExeWithOutput(new String[] { node }, cmd, env, resultSet, false);
      Result result = resultSet.getResult(node);
      // Execution status 1 or 4 both count as having run. Anything else, or no result at all,
      // records message 5302 with the execution details.
      if (result != null
        && (result.getStatus() == 1 
            || result.getStatus() == 4)) {
        String execOut = (String) lsnrOutput.get(node);
        String lsnrCmdOut = VerificationUtil.fetchVerificationValue(execOut);
        String exitStat = VerificationUtil.fetchVerificationResult(execOut);

        Trace.out("lsnrctl cmd on node:" + node + " retruned:" + lsnrCmdOut);
        Trace.out("exitStat=" + exitStat);
        // lsnrctl's return code tells whether the parameter could be shown
        if (exitStat != null && exitStat.contentEquals("0")) {
          String vncrValue = null;
          if (VerificationUtil.isStringGood(lsnrCmdOut)) {
            // response has set by, default etc information
            String[] lines = lsnrCmdOut.split(LSEP);
            // Every output line containing the parameter name, after upper-casing the line, sets
            // vncrValue to its last whitespace-separated token, so the last such line wins. For
            // example, a line ending in ON yields ON.
            for (String line : lines) {
              if (line.toUpperCase().contains(paramName)) {
                Trace.out("output line : " + line);
                String[] vncrArr = line.split("\\s+");
                vncrValue = vncrArr[vncrArr.length - 1];
                Trace.out("VNCR parameter set to : " + vncrValue);
              }
            }
          }
          // if vncr is enabled then check / report if the REGISTRATION INVITED nodes
          // excludes some nodes
          if (VerificationUtil.isStringGood(vncrValue)
            && (vncrValue.equalsIgnoreCase("ON") || vncrValue.equals("1") || vncrValue
              .equalsIgnoreCase("LOCAL"))) {
            // The value ON or LOCAL (in any case) or exactly 1 enables the comparison; any other
            // value skips it.
            Trace
              .out("VNCR parameter for scan listeners enabled to allow registration only from local node IP addresses");
            List<String> lsnrInvitedNodes = scanLsnrInvitedNodesMap.get(node);
            if (lsnrInvitedNodes != null) {
              List<String> nodesNotAllowedForReg = new ArrayList<String>();
              boolean vncrEnabledLocal = false;
              Trace.out("lsnr invited nodes:'" + lsnrInvitedNodes);
              // With a non-empty invited list, each cluster node that is not invited and is not
              // the listener node is reported. For example, with nodes n1, n2 and n3, a listener
              // on n1 and invited [n2], n3 is reported. With an empty invited list every cluster
              // node is reported, the listener node included. Either case adds message 11381 and
              // status 3 for the listener node.
              if (!lsnrInvitedNodes.isEmpty() && clusterNodes != null) {
                for (String clusterNode : clusterNodes) {
                  if (!lsnrInvitedNodes.contains(clusterNode) && !clusterNode.equals(node)) {
                    // the listener node itself is not reported
                    nodesNotAllowedForReg.add(clusterNode);
                    vncrEnabledLocal = true;
                  }
                }
              } else if (clusterNodes != null) {
                nodesNotAllowedForReg.addAll(Arrays.asList(clusterNodes));
                vncrEnabledLocal = true;
              }

              if (vncrEnabledLocal) {
                Trace
                  .out("VNCR enabled to LOCAl in listener.ora file and all the clsuter nodes are not part of the  REGISTRATION_INVITED_NODES param");
                // cluster nodes are not allowed for registration.
                String errMsg =
                  s_gMsgBundle.getMessage("11381", true, new String[] {
                    lsnrName,
                    vncrValue,
                    node,
                    VerificationUtil.strList2List(nodesNotAllowedForReg),
                  });
                m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                m_resultSet.addResult(node, 3);
              } else {
                Trace
                  .out("REGISTRATION_INVITED_NODES contains all cluster nodes to allow register with scan lsnrs.");
              }
            }
          }
        } else {
          // A lsnrctl exit status other than "0", or a missing one, records message 5718 with the
          // command and its output, and status 2.
          Trace.out("\ncommand: " + lsnrCmd + " failed on node '" + node + "'");
          String errMsg =
            s_msgBundle.getMessage("5718", true, new String[] { lsnrCmd, node, lsnrCmdOut });
          m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
          m_resultSet.addResult(node, 2);
        }
      } else {
        // exectask command failed
        Trace.out("Failed to execute exectask command on node :" + node);
        String errMsg =
          s_msgBundle.getMessage("5302", true, new String[] { node }) + LSEP
            + (result != null ? result.getExecutionErrorDetails() : "");
        m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));

        if (result != null)
          m_resultSet.addResult(node, result);
        else
          m_resultSet.addResult(node, 2);

      }
    }
  }

  /**
   * Validate invited nodes for scan listeners. Each entry must either be a resolvable
   * name or address, or a numeric IP address prefix ending in a wildcard.
   * 
   * Note: Above validations must be done, irrespective of where the listener is running.
   * 
   * @param scanDetails
   * 
   * */
  private void checkRegInvitedNodes(List<scanData> scanDetails) {
    // Validates the invited-node entries of each listener, running or not. Wildcard entries are
    // checked only by their shape. Other entries must resolve through InetAddress.getByName, which
    // accepts literal addresses without a lookup. One listener's invalid entries are reported
    // together with message 11384 under its listener node: status 3 if the listener is stopped, 4
    // if it is running.
    HashMap<String, String> scanNodeLsnrMap = new HashMap<String, String>();
    HashMap<String, List<String>> scanLsnrInvitedNodesMap = new HashMap<String, List<String>>();
    for (scanData sd : scanDetails) {
      List<String> unresolvableNodes = new ArrayList<String>();
      if (sd.l_regInvitedNodes.isEmpty()) {
        Trace.out("Not set the invited nodes for the scan lsnr: " + sd.l_lsnrName);
        continue;
      }
      Trace.out("Validating reg invited nodes for scan lsnr:" + sd.l_lsnrName);
      for (String nodeName : sd.l_regInvitedNodes) {
        boolean invalidNodeName = false;
        // A wildcard entry has at most four dot separated parts; the parts before the last
        // are numbers of up to three digits, and the last part is a number followed by '*'.
        Trace.out("Checking " + nodeName + " is valid or not");
        // Examples: "10.1.2*" passes. "1234.5*" fails on a four-digit part. "1.2.3.4.5*" fails
        // because it has five parts. "10.1.*" fails because no digit precedes the '*' in the last
        // part.
        if (nodeName.endsWith("*")) {
          String tokens[] = nodeName.split("\\.");
          if (tokens.length <= 4) {
            for (int i = 0; i < tokens.length - 1; i++) {
              if (!tokens[i].matches("\\d+") ||
                (tokens[i].matches("\\d+") && tokens[i].length() > 3)) {
                Trace.out("Found invalid token " + tokens[i]);
                invalidNodeName = true;
                break;
              }
            }
            // do not allow example: 11.* ; a number must precede the wildcard
            String lastToken = tokens[tokens.length -1];
            lastToken = lastToken.substring(0,lastToken.indexOf("*"));
            if (!lastToken.matches("\\d+")) {
              Trace.out("Found invalid token " + lastToken);
              invalidNodeName = true;
            }
          } else {
            invalidNodeName = true;
          }
        } else {
          // Text from the last slash on is dropped before resolving, so "host1/24" is checked and
          // reported as "host1".
          int index = nodeName.lastIndexOf("/");
          if (index != -1) {
            nodeName = nodeName.substring(0, index);
          }
          // Only check node resolvability
          InetAddress ipAddress = null;
          try {
            ipAddress = InetAddress.getByName(nodeName.trim());
          } catch (UnknownHostException uhe) {
            Trace.out(nodeName + " is not resolvable");
            invalidNodeName = true;
          }
        }
        if (invalidNodeName) {
          unresolvableNodes.add(nodeName);
        }
      }
      // Report error if there are unresolvableNodes
      if (!unresolvableNodes.isEmpty()) {
        Trace.out("Registration invited nodes for scan lsnr " + sd.l_lsnrName 
          + " contains unresolvable nodes :" + unresolvableNodes);
        String unresolvNodes = VerificationUtil.strList2List(unresolvableNodes);
        String errMsg = 
          s_gMsgBundle.getMessage("11384", 
            true, new String[] {sd.l_lsnrName, unresolvNodes});
        m_resultSet.addErrorDescription(sd.l_lsnrNode, new ErrorDescription(errMsg));
        if (sd.l_lsnrRunning == false) {
          m_resultSet.addResult(sd.l_lsnrNode, 3);
        }
        else {
          m_resultSet.addResult(sd.l_lsnrNode, 4);
        }
      }
    }
  }

  /**
   * 
   * @return boolean
   */
  private boolean performTaskPre() {
    // Pre-install path. It takes the cluster networks from the CVU variable, keeps the public
    // ones, and builds a single Scan from SCAN_NAME and its resolved addresses. That Scan is
    // handed to performSubnetCheck. Having no public network counts as success.
    boolean retVal = true;
    String scanName = null;
    String errorMessage = null;
    
    try {
      ResultSet networksResultSet = new ResultSet();

      // Failing to read the networks, or any failure recorded while reading them, ends the check
      // and copies those errors into m_resultSet.
      Set<NetworkInfo> clusterNetworks = NetworkDataDiscovery.getClusterNetworksFromCVUVariable(networksResultSet);
      if (!NetworkUtility.isNetworksSetGood(clusterNetworks) 
          || networksResultSet.anyFailure()) {
        Trace.out("Could not get cluster networks from CVU variable during SCAN pre checks");
        NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
        return false;
      }
      if (!NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(clusterNetworks,
          NetworkConstants.NetworkType.PUBLIC.getValue())) {
        Trace.out("No public cluster networks found during SCAN pre checks.  Hence returning success");
        return true;
      }
      
      clusterNetworks = NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks,
        NetworkConstants.NetworkType.PUBLIC);
      // Only the first public subnet is used. Its address type decides whether the Scan carries an
      // IPv4 or an IPv6 subnet, marked with DHCP type "static".
      String pubSubnet = (String) NetworkDataDiscovery.getClusterNetworkSubnets(clusterNetworks).get(0);
      IPAddressUtil.IPAddrType ipType = IPAddressUtil.getIPAddrTypeFromIPAddress(pubSubnet);
      
      scanName = CVUVariables.getValue(CVUVariableConstants.SCAN_NAME);
      Scan s = new Scan();
      s.sName = scanName;
      if (ipType == IPAddressUtil.IPAddrType.IPv6) {
        s.netIpv6Subnet = pubSubnet;
        s.netIpv6DhcpType = DHCPServerType.getMember("static");
      } else {
        s.netIpv4Subnet = pubSubnet;
        s.netIPv4DhcpType = DHCPServerType.getMember("static");
      }
      s.sdList = new ArrayList<scanData>();

      // Each resolved address becomes its own scanData, with the SCAN name as both VIP and
      // user-assigned name and no listener data. Addresses that are not IPv4 are treated as IPv6.
      InetAddress scanAddrs[] = InetAddress.getAllByName(scanName);
      for (InetAddress scanAddr : scanAddrs) {
        Trace.out("scanAddr = " + scanAddr);
        String addressIpv4 = null;
        String addressIpv6 = null;
        if (scanAddr instanceof Inet4Address) {
          addressIpv4 = scanAddr.getHostAddress();
          Trace.out("addressIpv4=" + addressIpv4 + " is an ipv4 address");
        } else {
          addressIpv6 = scanAddr.getHostAddress();
          Trace.out("addressIpv6=" + addressIpv6 + " is an ipv6 address");
        }
        scanData sd =
          new scanData(scanName, scanName, addressIpv4, addressIpv6, null, null, null, null, null,
            false, false);

        s.sdList.add(sd);
      }
      List<Scan> scans = new ArrayList<Scan>();
      scans.add(s);
      retVal = performSubnetCheck(scans, clusterNetworks);
    
    } catch (CVUException cvuException) {
      errorMessage = cvuException.getMessage();
      Trace.out("CVUException occured");
      ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, false,
        true);
      // After the exception text is recorded, errorMessage is replaced by message 11374, which the
      // block below records as a second description.
      errorMessage = s_gMsgBundle.getMessage("11374", true, new String[] { scanName });
      retVal = false;
    } catch (UnknownHostException unknownHostException) {
      Trace.out("UnknownHostException occured. message: " + unknownHostException.getMessage());
      errorMessage = unknownHostException.getMessage();
      ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, false,
        true);
      errorMessage = s_gMsgBundle.getMessage("11374", true, new String[] { scanName });
      retVal = false;
    }
    if (!retVal) {
      ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, false,
        true);
    } else {
      m_resultSet.addResult(m_nodeList, 1);
    }
    return retVal;
  }

  /**
   * 
   * @param scans List<Scan>
   * @param clusterNetworks Set<NetworkInfo>
   * @return true if the subnet check passed
   */
  private boolean performSubnetCheck(List<Scan> scans, Set<NetworkInfo> clusterNetworks) {
    // Checks that the SCAN addresses sit on the scan's public subnet as seen on the first node of
    // m_nodeList. For scans whose DHCP types qualify, it checks that each subnet holds at least
    // MIN_SCAN_IPS addresses. Before installation it also requires that none of the addresses
    // answer yet. Returns false on any problem, and each problem is reported through m_resultSet.
    boolean retVal = true;
    
    Set<NetworkInfo> matchingNetworksOnNode = new HashSet<NetworkInfo>();
    
    ReportUtil.sureprintln(LSEP + s_gMsgBundle.getMessage("11365", false));
    
    // Get the public cluster networks
    clusterNetworks = NetworkDataDiscovery.getClusterNetworksByType(clusterNetworks,
      NetworkConstants.NetworkType.PUBLIC);

    // Now find the matching networks on the local node
    Trace.out("Getting the networks matching the public cluster network on node " + m_nodeList[0]);
    ResultSet networksResultSet = new ResultSet();
    // Matching uses m_nodeNetworksMap, so performTask must have filled it first. Discovery errors
    // here go straight into m_resultSet.
    matchingNetworksOnNode =
      NetworkDataDiscovery.getMatchingNetworksOnNode(m_nodeNetworksMap, clusterNetworks, m_nodeList[0],
        m_resultSet);
    if (!NetworkUtility.isNetworksSetGood(matchingNetworksOnNode) 
        || networksResultSet.anyFailure()) {
      Trace.out("Could not discover the matching network details during SCAN subnet check");
      NetworkUtility.reportResultSet(networksResultSet, m_resultSet, true);
      return false;
    }
    // NO need to get networks in DOWN state when checking scan VIP's
    matchingNetworksOnNode =
      NetworkDataDiscovery.getNetworksWithStatusUp(matchingNetworksOnNode);

    // Only networks that are UP are kept. With none left, message 11086 is recorded for the first
    // node and the check fails.
    if (!NetworkUtility.isNetworksSetGood(matchingNetworksOnNode)) {
      Trace.out("Could not find any matching network with status UP");
      String errorMessage = s_gMsgBundle.getMessage("11086", true, new String[] { m_nodeList[0] });
      ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, true,
        true);
      return false;
    }
    for (Scan scan : scans) {
      Trace.out("checking SCAN IP addresses of SCAN " + scan.sName);
      ArrayList<scanData> badSdList = new ArrayList<scanData>();
      Trace.out("classifying scan ips by subnet");
      // classifyVIPsBySubnet returns the good entries grouped by subnet. Failing ones are
      // collected in badSdList, each copy holding only its failing address family.
      Map<String, List<scanData>> subnetMap =
        classifyVIPsBySubnet(scan, matchingNetworksOnNode, badSdList);
      
      if (badSdList.size() != 0) {
        // report bad SCAN IPs
        String errorMessage = null;
        StringBuilder ipv4Ips = new StringBuilder();
        StringBuilder ipv6Ips = new StringBuilder();
        for(scanData sd : badSdList) {
          if (sd.l_scanIpv4Address != null) {
            if (ipv4Ips.length() != 0)
              ipv4Ips.append(',');
            ipv4Ips.append(sd.l_scanIpv4Address);
          }
          if (sd.l_scanIpv6Address != null) {
            if (ipv6Ips.length() != 0)
              ipv6Ips.append(',');
            ipv6Ips.append(sd.l_scanIpv6Address);
          }
        }  
        
        // IPv4 and IPv6 failures are reported as separate messages: pre-install uses message 11366
        // and post-install 11367.
        if (ipv4Ips.length() != 0) {
          Trace.out("SCAN IPs " + ipv4Ips + " can not be on any of the public subnets "
            + scan.netIpv4Subnet);
          if (m_isPreCRS) {
            errorMessage = s_gMsgBundle.getMessage("11366", true, new String[] { ipv4Ips.toString(),
              scan.sName, scan.netIpv4Subnet });
          } else {
            errorMessage = s_gMsgBundle.getMessage("11367", true, new String[] { ipv4Ips.toString(),
              scan.sName, scan.netIpv4Subnet });
          }
          ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, true,
            true);
          retVal = false;
        }
        if (ipv6Ips.length() != 0) {
          Trace.out("SCAN IPs " + ipv6Ips + " can not be on any of the public subnets "
            + scan.netIpv6Subnet);
          if (m_isPreCRS) {
            errorMessage = s_gMsgBundle.getMessage("11366", true, new String[] { ipv6Ips.toString(),
              scan.sName, scan.netIpv6Subnet });
          } else {
            errorMessage = s_gMsgBundle.getMessage("11367", true, new String[] { ipv6Ips.toString(),
              scan.sName, scan.netIpv6Subnet });
          }
          ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, true,
            true);
          retVal = false;
        }
      }

      // When the bad list is as long as the scan's entry list, the count and reachability checks
      // for that scan are skipped.
      if (badSdList.size() == scan.sdList.size()) {
        // all bad sd's. no need to continue
        Trace.out("All SCAN IP addresses are bad.");
        retVal = false;
        continue;
      }
  
      // The count check continues only when each present family has the expected DHCP type: IPv4
      // must be NONE and IPv6 AUTOCONFIG. Otherwise the scan is skipped.
      if (scan.netIpv4Subnet != null && scan.netIPv4DhcpType != DHCPServerType.NONE    ||
          scan.netIpv6Subnet != null && scan.netIpv6DhcpType != DHCPServerType.AUTOCONFIG) {
        Trace.out("SCAN VIP are not GNS configured. skip minimun number of SCAN VIPs check");
        continue;
      }
      
      // need to check min 3 SCAN IPs were found for the SCAN
      for(String subnet : subnetMap.keySet()) {
        // Two addresses on a subnet fall one short of MIN_SCAN_IPS of 3, which gives a warning
        // with message 11368 and status 4. In the test environment exactly one address is
        // tolerated.
        List<scanData> sdList = subnetMap.get(subnet);
        if (sdList.size() < MIN_SCAN_IPS) {
          // a single SCAN IP is tolerated in the CVU test environment
          if (sdList.size() == 1 && VerificationUtil.isCVUTestEnv()) {
            continue;
          }
          String strScanIps = getScanIps(sdList);
          String ipsNeeded = Integer.toString(MIN_SCAN_IPS - sdList.size());
          Trace.out("Scan Ips must be more than " + ipsNeeded + " but only " + strScanIps
            + " were found on subnet " + subnet);
          String errorMessage = s_gMsgBundle.getMessage("11368", true, new String[] {
            String.valueOf(MIN_SCAN_IPS), scan.sName, strScanIps });
          m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errorMessage));
          ReportUtil.printWarning(errorMessage);
          m_resultSet.addResult(m_nodeList, 4);
          retVal = false;
        }
      }
      
      // checkReachability with true returns the addresses that already answer; any such address
      // before installation records message 11369. Upgrades skip this check.
      if (m_isPreCRS && !VerificationUtil.isUpgrade()) {
        // SCAN IPs must not be reachable yet before installation; skipped for upgrade
        List<scanData> sdList = checkReachability(scan.sdList, true);
  
        if (sdList.size() > 0) {
          String errorMessage = s_gMsgBundle.getMessage("11369", true, new String[] {
            getScanIps(sdList), scan.sName });
          ResultSet.updateResultSetWithErrorDescription(errorMessage, m_resultSet, m_nodeList, true,
            false);
          ReportUtil.sureprintln(errorMessage);
          retVal = false;
        }
      }
    } // for each scan

    if (retVal)
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11370", false));
    else
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11371", false));
    
    return retVal;
    
  }

  /**
   * 
   * @param sdList List<scanData>
   * @param bActive boolean
   * @return List<scanData>
   */
  private List<scanData> checkReachability(List<scanData> sdList, boolean bActive) {
    // Returns the entries whose addresses answer when bActive is true, or fail to answer when it
    // is false, with a 30-second timeout; both families of an entry are checked together when both
    // exist. Entries with no address are skipped. A ClusterException or
    // RemoteFileOperationException counts as no answer, so the entry is kept only when bActive is
    // false.
    ClusterCmd cmd = new ClusterCmd();
    ArrayList<scanData> retVals = new ArrayList<scanData>();
    String nodes[] = null;
    for (scanData sd : sdList) {
      try {
        if (sd.l_scanIpv4Address != null && sd.l_scanIpv6Address != null) {
          nodes = new String[] { sd.l_scanIpv4Address, sd.l_scanIpv6Address };
        } else if (sd.l_scanIpv4Address != null) {
          nodes = new String[] { sd.l_scanIpv4Address };
        } else if (sd.l_scanIpv6Address != null) {
          nodes = new String[] { sd.l_scanIpv6Address };
        } else {
          // both address can't be null
          Trace.out("both addresses are null. scanData: " + sd.toString());
          continue;
        }
        // API arguments:
        // 1. takes an array of Strings as input
        // 2. int secondsbeforetimeout
        // 3. StringBuffer to hold error message
        if (cmd.areNodesAlive(nodes, 30, null) == bActive) {
          retVals.add(sd);
        }
      } catch (ClusterException cex) {
        VerificationUtil.traceAndLogError("CLUSTEREXCEPTION: " + cex.getMessage() + "\n"
          + Trace.getStackTrace(cex));
        if (!bActive) {
          // when looking for inactive addresses, a failure counts as inactive
          retVals.add(sd);
        }
      } catch (RemoteFileOperationException rex) {
        VerificationUtil.traceAndLogError("REMOTEFILEOPERATIONEXCEPTION: callingareNodesAlive"
          + " message:" + rex.getMessage() + "\n" + Trace.getStackTrace(rex));
        if (!bActive) {
          retVals.add(sd);
        }
      }
    }
    return retVals;
  }

  /**
   * 
   * @param sdList List<scanData>
   * @return String
   */
  private String getScanIps(List<scanData> sdList) {
    // Joins the IPv4 addresses of the entries with commas; an empty list gives an empty string.
    String scanIPs = null;
    for (scanData sd : sdList) {
      if (scanIPs == null) {
        scanIPs = sd.getAddress();
      } else {
        scanIPs = scanIPs + "," + sd.getAddress();
      }
    }

    return scanIPs == null ? "" : scanIPs;
  }

  /**
   * 
   * @param scan Scan
   * @param networks Set<NetworkInfo>
   * @param badSdList List<scanData>
   * @return Map<String, List<scanData>>
   */
  private Map<String, List<scanData>> classifyVIPsBySubnet(Scan scan, Set<NetworkInfo> networks,
    List<scanData> badSdList) {
    // For each entry, finds the network subnet containing its IPv4 address and the one containing
    // its IPv6 address; when several networks match, the last in iteration order wins. An address
    // with no matching subnet, or whose subnet differs from the scan's own subnet, adds a copy to
    // badSdList, and that entry is left out of the returned map.
    Map<String, List<scanData>> subnetMap = new HashMap<String, List<scanData>>();
    List<scanData> sdList = scan.sdList;
    List<scanData> sds = null;
    for (scanData sd : sdList) {
      InetAddress scanIPv4 = null;
      InetAddress scanIPv6 = null;
      String scanIP = null;
      try {
        if (sd.l_scanIpv4Address != null) {
          // replaceFirst removes a leading slash such as InetAddress.toString leaves.
          scanIP = sd.l_scanIpv4Address.replaceFirst("/", "");
          scanIPv4 = InetAddress.getByName(scanIP);
        } 
        if (sd.l_scanIpv6Address != null) {
          scanIP = sd.l_scanIpv6Address.replaceFirst("/", "");
          scanIPv6 = InetAddress.getByName(scanIP);
        }

        InetAddress subnetIPv4 = null;
        InetAddress subnetIPv6 = null;
        // find the subnet of the IPv4 and the IPv6 address among the networks
        for (NetworkInfo network : networks) {
          if (scanIPv4 != null && NetworkUtility.isIPV4(network, false)) {
            if (checkSubNetwork(scanIPv4, network)) {
              subnetIPv4 = network.getSubnet();
            }
          }
          if (scanIPv6 != null && NetworkUtility.isIPV6(network, false)) {
            if (checkSubNetwork(scanIPv6, network)) {
              subnetIPv6 = network.getSubnet();
            }
          }
        }
        // now we have subnet for ipv4 and/or ipv6 addresses. They must both(both, if present)
        // be on the public subnet(s) of the scan
        scanData badSd = null;
        Trace.out("scanIPv4 = " + scanIPv4 + ", subnetIPv4 = " + subnetIPv4
          + ", scan.netIpv4Subnet = " + scan.netIpv4Subnet);
        // The scan's subnet string is resolved to an InetAddress, so the comparison works on
        // address values rather than on text.
        if(scanIPv4 != null && (subnetIPv4 == null || !subnetIPv4.equals(InetAddress.getByName(scan.netIpv4Subnet)))) {
          Trace.out("Scan VIP4 " + scanIPv4 + " did not have any common subnet");
          badSd = new scanData(sd);
          badSd.l_scanIpv6Address = null;
          badSdList.add(badSd);
        }
        Trace.out("scanIPv6 = " + scanIPv6 + ", subnetIPv6 = " + subnetIPv6
          + ", scan.netIpv6Subnet = " + scan.netIpv6Subnet);
        if(scanIPv6 != null && (subnetIPv6 == null || !subnetIPv6.equals(InetAddress.getByName(scan.netIpv6Subnet)))) {
          badSd = new scanData(sd);
          badSd.l_scanIpv4Address = null;
          Trace.out("Scan VIP6" + scanIPv6 + " did not have any common subnet");
          badSdList.add(badSd);
        } 
        
        // An entry that is bad in either family is kept out of the map entirely.
        if (badSd != null)
          continue;
        
        Trace.out("adding " + sd.l_vipUserAssignedName + " to subnet map " + subnetIPv4
          + " and/or " + subnetIPv6);
        // Good entries are listed under each subnet's host address text, so an entry with both
        // families appears under both its IPv4 and its IPv6 subnet.
        if (subnetIPv4 != null) {
          sds = subnetMap.get(subnetIPv4.getHostAddress());
          if (sds == null) {
            sds = new ArrayList<scanData>();
            subnetMap.put(subnetIPv4.getHostAddress(), sds);
          }
          sds.add(sd);
        }
        if (subnetIPv6 != null) {
          sds = subnetMap.get(subnetIPv6.getHostAddress());
          if (sds == null) {
            sds = new ArrayList<scanData>();
            subnetMap.put(subnetIPv6.getHostAddress(), sds);
          }
          sds.add(sd);
        }
      
      } catch (UnknownHostException uhEx) {
        // An address that cannot be parsed only adds a description; the entry goes to neither the
        // map nor badSdList.
        Trace.out("UnknownHostException occured while getting scan address: " + sd.getAddress());
        Trace.out(uhEx);
        m_resultSet.addErrorDescription(new ErrorDescription(uhEx.getMessage()));
      }
    } // for each scanData
    return subnetMap;
  }

  /**
   * Method checkSubNetwork
   * 
   * @param scanIP InetAddress
   * @param network NetworkInfo
   * @return boolean
   * @throws UnknownHostException
   */
  private boolean checkSubNetwork(InetAddress scanIP, NetworkInfo network)
    throws UnknownHostException {
    // ANDs each address byte with the mask and compares the result with the network's subnet
    // bytes. For example, mask bytes 255,255,255,0 turn address bytes 10,1,2,20 into 10,1,2,0,
    // which matches a subnet of 10,1,2,0. A mask of a different length from the address records an
    // error with status 3 and returns false.
    int i = 0;
    byte[] ip = scanIP.getAddress();
    byte[] netmask = network.getSubnetMask().getAddress();

    if (!(ip.length == netmask.length)) {
      Trace.out("scanIP '" + scanIP + "' and " + " NetworkInfo " + "'" + network.toString() + "'"
          + " are not same type of address family");
      String errorMessage = 
          MessageBundle.getMessage(PrCiMsgID.IPADDR_SUBNETMASK_LENGTH_MISMATCH, true, 
          new Object[] {scanIP, network.getSubnetMaskAsString()});
      
      ReportUtil.sureprintln(errorMessage);
      m_resultSet.addResult(m_nodeList, 3);
      ErrorDescription errDesc = new ErrorDescription(errorMessage);
      m_resultSet.addErrorDescription(errDesc);
          
      return false;
    }

    byte[] subnet = new byte[ip.length];

    for (i = 0; i < ip.length; i++) {
      subnet[i] = (byte) (ip[i] & netmask[i]);
    }

    byte[] ifSubnet = network.getSubnet().getAddress();

    // i reaches the subnet length only when no byte differed.
    for (i = 0; i < ifSubnet.length; i++)
      if (subnet[i] != ifSubnet[i])
        break;

    return i == ifSubnet.length;
  }

  /**
   * Returns the element name.
   * 
   * @return String The element name.
   */
  public String getDefaultElementName() {
    return s_msgBundle.getMessage("9500", false);
  }

  /**
   * Returns the task type.
   * 
   * @return String The task type.
   */
  public String getTaskID() {
    return TASK_TYPE;
  }

  public String getDefaultDescription() {
    return s_msgBundle.getMessage("9600", false);
  }

  public NodeRoleCapability getApplicableNodeRoleCapability() {
    return NodeRoleCapability.HUB_CAPABLE;
  }

  // contains details of a scan.
  private class scanData {
    // scanName, this is first name: scan_name1...
    private String              l_vipName;
    // ipv4Address
    private String              l_scanIpv4Address;
    // ipv6Address
    private String              l_scanIpv6Address;
    // Name assigned by user
    private String              l_vipUserAssignedName;
    // runNode
    private String              l_vipRunNode;
    // node the scan listener runs on
    private String              l_lsnrNode;
    // scan lsnr name
    private String              l_lsnrName;
    // port same scan name
    private List<Integer>         l_portNumList    = new ArrayList<Integer>();
    // registration invited nodes for same scan name
    private List<String>        l_regInvitedNodes = new ArrayList<String>();
    // vip running
    private boolean             l_vipRunning;
    // lsnr running
    private boolean             l_lsnrRunning;

    /**
     * Ports arrive as whitespace-separated text: "1521 1522" becomes [1521, 1522], while "1521 x"
     * keeps 1521 and only traces the bad token. Invited nodes are split by
     * VerificationUtil.string2strArr after trimming. When either text is empty, its list stays
     * empty rather than null.
     */
    private scanData(
      String vipName, 
      String userAssignedName, 
      String addressIpv4, 
      String addressIpv6, 
      String vipRunNode, 
      String lsnrNode, 
      String lsnrName, 
      String portNumList, 
      String regInvitedNodes, 
      boolean vipRunning, 
      boolean lsnrRunning) {
      l_vipName = vipName;
      l_vipUserAssignedName = userAssignedName;
      l_scanIpv4Address = addressIpv4;
      l_scanIpv6Address = addressIpv6;
      l_vipRunNode = vipRunNode;
      l_lsnrNode = lsnrNode;
      l_lsnrName = lsnrName;
      if (VerificationUtil.isStringGood(portNumList)) {
        // ports are separated by white space
        String[] portNumStrArray = portNumList.split("\\s+");
        for(int i=0;i<portNumStrArray.length;i++){
          try {
            l_portNumList.add(Integer.parseInt(portNumStrArray[i]));
          } catch (NumberFormatException nfe) {
            // log the error and skip the bad port number
            Trace.out(nfe.getMessage());
          }
        }
      }
      if (VerificationUtil.isStringGood(regInvitedNodes)) { 
        l_regInvitedNodes.addAll(Arrays.asList(VerificationUtil.string2strArr(regInvitedNodes.trim())));
      }
      l_vipRunning = vipRunning;
      l_lsnrRunning = lsnrRunning;
    }

    /**
     * Used for reporting bad addresses. The port list is copied element by element into the copy's
     * own list, so nulling an address family or changing ports on the copy leaves the original
     * untouched.
     */
    private scanData(
      scanData sd) {
      l_vipName = sd.l_vipName;
      l_vipUserAssignedName = sd.l_vipUserAssignedName;
      l_scanIpv4Address = sd.l_scanIpv4Address;
      l_scanIpv6Address = sd.l_scanIpv6Address;
      l_vipRunNode = sd.l_vipRunNode;
      l_lsnrName = sd.l_lsnrName;
      for (int i = 0; i < sd.l_portNumList.size(); i++) {
        l_portNumList.add(sd.l_portNumList.get(i));
      }
      l_vipRunning = sd.l_vipRunning;
      l_lsnrRunning = sd.l_lsnrRunning;
    }

    /**
     * Returns only the IPv4 address; callers use getIpv6Address for the other family.
     */
    private String getAddress() {
      return l_scanIpv4Address;
    }

    private String getIpv6Address() {
      return l_scanIpv6Address;
    }

    private String getVIPName() {
      return l_vipName;
    }

    private String getUserAssignedName() {
      return l_vipUserAssignedName;
    }

    private String getVipRunNode() {
      return l_vipRunNode;
    }

    private String getLsnrNode() {
      return l_lsnrNode;
    }

    private String getLsnrName() {
      return l_lsnrName;
    }

    private List<Integer> getPortList() {
      return l_portNumList;
    }

    private List<String> getRegInvitedNodes() {
      return l_regInvitedNodes;
    }

    private boolean getVipRunning() {
      return l_vipRunning;
    }

    private boolean getLsnrRunning() {
      return l_lsnrRunning;
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("\n    vipName: " + l_vipName);
      sb.append("\n    ipv4Address: " + l_scanIpv4Address);
      sb.append("\n    ipv6Address: " + l_scanIpv6Address);
      sb.append("\n    vipRunNode: " + l_vipRunNode);
      sb.append("\n    lsnrNode: " + l_lsnrNode);
      sb.append("\n    lsnrName: " + l_lsnrName);
      sb.append("\n    port: " + l_portNumList);
      sb.append("\n    vipRunning: " + l_vipRunning);
      sb.append("\n    lsnrRunning: " + l_lsnrRunning);
      sb.append("\n");
      return sb.toString();
    }
  }

  /**
   * Holds one SCAN: its per-family subnet and DHCP type, its VIP entries, and the addresses that
   * the name-service child task resolved.
   */
  private class Scan {
    String sName = null;
    boolean isScanClientCluster = false;
    DHCPServerType netIPv4DhcpType;
    String netIpv4Subnet = null;
    DHCPServerType netIpv6DhcpType;
    String netIpv6Subnet = null;
    List<scanData> sdList = new ArrayList<scanData>();
    // hold the resolved names from DNS.
    HashSet<String> scanVIPAdressListFromDNS = new HashSet<String>();
    
    /**
     * Joins the subnets that are set with a comma, IPv4 first; the result is empty when neither is
     * set.
     */
    public String getSubnets() {
      StringBuilder subnets = new StringBuilder();
      if (netIpv4Subnet != null) {
        subnets.append(netIpv4Subnet);
      }
      if (subnets.length() != 0 && netIpv6Subnet != null) {
        subnets.append(',');
       }
      if (netIpv6Subnet != null) {
        subnets.append(netIpv6Subnet);
      }
     
      return subnets.toString();
    }
    
    /**
     * Counts configured addresses, one per present family per entry, so two entries with both
     * families count 4. performTaskPost compares this number with the matching DNS answers.
     */
    public int getVipAddrsSize() {
      int nVipSize = 0;
      for (scanData sd : sdList) { 
        if (sd.getAddress() != null) {
          nVipSize++;
        }
        if (sd.getIpv6Address() != null) {
          nVipSize++;
        }
      }
      return nVipSize;
    }
    
    public boolean isScanClientCluster() {
      return isScanClientCluster;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("\nscanName: ");
      sb.append(sName);
      sb.append("\nisScanClientCluster: ");
      sb.append(isScanClientCluster);
      sb.append("\nnetIPv4DhcpType: ");
      sb.append(netIPv4DhcpType);
      sb.append("\nnetIpv4Subnet: ");
      sb.append(netIpv4Subnet);
      sb.append("\nnetIpv6DhcpType: ");
      sb.append(netIpv6DhcpType);
      sb.append("\nnetIpv6Subnet: ");
      sb.append(netIpv6Subnet);
      for (scanData sd : sdList) {
        sb.append("\n===============");
        sb.append(sd.toString());
      }
      return sb.toString();
    }
  }
}
