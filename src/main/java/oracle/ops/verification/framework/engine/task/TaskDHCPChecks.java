/*
 * Runs the DHCP verification by driving a crsctl or cvunetquery binary through its "get clientid
 * dhcp", "discover", "request" and "release" commands and turning the text it prints into results
 * and report messages. performTask first reads the cluster name, port, app VIP names and public
 * subnet, then optionally checks the running network resource, skips IPv6 clusters, and runs the
 * existence, sufficiency, node VIP configuration and timeout checks in that order. Every DHCP
 * command needs a client id, so executeGetClientIDCrsctlCommand runs first each time; its first
 * call also resolves m_crsctlBinData, which executeDhcpCrsctlCommand then uses without a null
 * check. The retry fields m_countRetry and m_maxNumberRetries are shared between the existence
 * check's loop and executeDhcpCrsctlCommand.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.operation.ha.HALiterals;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CvunetQueryData;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskDHCPChecks 
	extends Task
	implements VerificationConstants, HALiterals
{

  /**
   * Values passed after "-viptype" to the get-clientid command; HOSTVIP also adds "-n <node>" and
   * APPVIP adds "-vip <name>".
   */
  private final String APPVIPTYPE = "APPVIP";
  private final String HOSTVIPTYPE = "HOSTVIP";
  private final String SCANVIPTYPE = "SCANVIP";

  /**
   * Command name shown in the fallback messages that parseCrsctlLiteOutput builds for packets it
   * does not recognise.
   */
  private final String CRSCTL_CMD = "crsctl";
  private final String CRSCTL_LITE_CMD = "cvunetquery";
  // Tags to parse lite output
  private final String TAG_MSG_PKT_START = "<MSG_PACKET>";
  /**
   * parseCrsctlLiteOutput cuts the output into message packets with these tags, then reads
   * argument values and the message number from inside each packet.
   */
  private final String TAG_MSG_PKT_END = "</MSG_PACKET>";
  private final String TAG_ARG_START = "<ARG_VALUE>";
  private final String TAG_ARG_END = "</ARG_VALUE>";
  private final String TAG_MSG_NUM_START = "<MSG_NUM>";
  private final String TAG_MSG_NUM_END = "</MSG_NUM>";
  /**
   * Prefix located inside the MSG_NUM text; the five characters after it are taken as the message
   * number to look up.
   */
  private final String TXT_MSG_NUM_START = "CRS-";

  //Options
  private final String CRSCTL_PORT_OPTION = " -port ";
  private final String CRSCTL_SUBNET_OPTION = " -subnet ";

  // supported crsctl commands for DHCP
  private final String DISCOVERCMD = " discover dhcp -clientid ";
  /**
   * Each fragment begins and ends with a space so that location + fragment + value forms one
   * command line; executeDhcpCrsctlCommand later splits that line back into arguments on spaces.
   */
  private final String REQUESTCMD = " request dhcp -clientid ";
  private final String RELEASECMD = " release dhcp -clientid ";
  private final String GETCLIENTIDCMD = " get clientid dhcp -cluname ";

  /**
   * Working copies of the command fragments; setPreCheck resets them to the constants when it runs
   * in lightweight mode.
   */
  private String m_crsctlDiscoverCmd = DISCOVERCMD;
  private String m_crsctlRequestCmd = REQUESTCMD;
  private String m_crsctlReleaseCmd = RELEASECMD;
  private String m_crsctlGetCmd = GETCLIENTIDCMD;

  /**
   * Markers searched with indexOf in the command output: 10007 carries a client id, 10009 and
   * 10012 are accepted as success, 10010, 10011 and 10013 are DHCP failures, and 10008, 10044 and
   * 10045 are get-clientid failures.
   */
  private final String ERRTXT_10007 = "CRS-10007: ";
  private final String ERRTXT_10008 = "CRS-10008: ";
  private final String ERRTXT_10009 = "CRS-10009: ";
  private final String ERRTXT_10010 = "CRS-10010: ";
  private final String ERRTXT_10011 = "CRS-10011: ";
  private final String ERRTXT_10012 = "CRS-10012: ";
  private final String ERRTXT_10013 = "CRS-10013: ";
  private final String ERRTXT_10044 = "CRS-10044: ";
  private final String ERRTXT_10045 = "CRS-10045: ";

  /**
   * Any "CRS-" text in unexpected output selects message 5718 (with node) instead of 5714.
   */
  private final String CRS_ERR_TXT = "CRS-";

  // to override the default port
  private final int m_defaultPort = 67;
  /**
   * Replaced by DHCP_PORT in getCmdLineParams; the "-port" pair is added to a DHCP command only
   * when this differs from 67.
   */
  private int m_port = m_defaultPort;

  // default subnet
  private String m_subnetStr = null;

  /**
   * Read from CLUSTER_NAME and passed after "-cluname" in every get-clientid command.
   */
  private String m_clusterName = null;

  /**
   * Comma-separated list from APP_VIP_RESOURCE_NAMES; each entry costs one more required address
   * in the sufficiency check.
   */
  private String m_vipResName = null;

  /**
   * Set on the first get-clientid call; a failed lookup leaves it null so the next call tries
   * again.
   */
  private CvunetQueryData m_crsctlBinData = null;

  /**
   * Limit in seconds; discovery times are whole seconds from integer division, so 20999 ms (20 s)
   * passes and 21000 ms (21 s) fails.
   */
  private long SCRIPT_TIMEOUT = 20;

  //Maximum retries
  private final int DEFAULT_NUMBER_RETRIES = 5;
  /**
   * Set from CV_MAX_RETRIES_DHCP_DISCOVERY by performExistanceCheck; it stays 0 before that, so no
   * earlier call is treated as retryable.
   */
  private int m_maxNumberRetries;
  /**
   * While this is below m_maxNumberRetries, a 10010 or 10011 reply is treated as retryable instead
   * of as a failure.
   */
  private int m_countRetry = 0;

  // Network resource name 
  private final String NETWORK_RESOURCE_NAME = "ora.net1.network";

  /**
   * True only when setPreCheck is given true; it selects the local node for root execution, skips
   * the resource check and supplies library environment variables.
   */
  private boolean m_preCrsInst = false;
  /**
   * Evaluated once per instance and reused for the root-execution, port and environment decisions.
   */
  private boolean m_isUnixSystem = (new SystemFactory()).CreateSystem().isUnixSystem();
  
  public TaskDHCPChecks(VerificationTaskContext ctx) {
    super(ctx);    
  }
  
  @Override
  protected void init() {
    // Lightweight mode is applied only in a pre-CRS run or when m_isFromRuncluvfy is set; see
    // setPreCheck.
    setPreCheck(m_globalContext.isPreCRS());  
  }

  @Override
  protected boolean isTaskApplicable() throws VerificationException {
    // The DHCP component check always runs; any other verification skips it during upgrade or when
    // DHCP is not configured.
    switch(m_globalContext.getVerificationType()) {
      case COMPONENT_DHCP_INTEGRITY:
        Trace.out("Adding DHCP check for dhcp component");
        return true;
      default:       
        if (m_globalContext.isUpgrade() ||
            !m_globalContext.isDHCPConfigured()) {
          return false;
        }
        boolean isDHCPCheckApplicable = true; 
        // On Unix without root automation the DHCP commands can run only on a non-privileged port,
        // so an unset DHCP_PORT or one below 1024 makes the task inapplicable; for example "67" or
        // unset skips it and "2067" keeps it.
        if ( m_isUnixSystem && 
            !RootAutomationUtility.isRootExecutionConfigured()) {
          if (VerificationUtil.isStringGood(
              CVUVariables.getValue(CVUVariableConstants.DHCP_PORT))) {
            // A non-numeric port keeps this value of 1024, so the task stays applicable and
            // getCmdLineParams reports the bad value when the task runs.
            int port = 1024;
            try {
              port = Integer.parseInt(
                  CVUVariables.getValue(CVUVariableConstants.DHCP_PORT));
            } catch (NumberFormatException nfe) {
              Trace.out("DHCP port value is not a number; it is reported when the task runs");
            }
            if (port < 1024) {
              isDHCPCheckApplicable = false;
            }
          } else {
            isDHCPCheckApplicable = false;
          }
        } 
        return isDHCPCheckApplicable;
    }
  }

  public TaskDHCPChecks(String[] nodeList)
  {
    // Delegates with no multi-task handler and 1 as the completion action.
    this(nodeList, null, 1);
  }

  public TaskDHCPChecks(String[] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }

  public TaskDHCPChecks(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion)
  {
    super(nodeList, multiTaskHandler, actionOnCompletion);
    // Only the node-list constructors set this severity; the context constructor leaves it to the
    // parent.
    setSeverity(SeverityType.IGNORABLE);
  }

  @Override
  public String getDefaultDescription()
  {
    return this.s_msgBundle.getMessage("5700",false);
  }

  @Override
  public String getDefaultElementName()
  {
    return this.s_msgBundle.getMessage("5701",false);
  }

  @Override
  public boolean performTask()
  {
    // A false result means the parameter error has already been recorded in m_resultSet and
    // printed.
    if (!getCmdLineParams())
    {
      return false;
    }

    ReportUtil.sureprintln(s_msgBundle.getMessage("5702",false));
    boolean status = false;

    // When CRS is running, a failing resource check (no CRS home, or a DHCP-based network resource
    // already running) stops the task before any DHCP packet is sent.
    if (VerificationUtil.isCRSConfigured())
    {
      Trace.out("crs is configured and running");
      status = performResourceCheck();
      if (!status)
        return false;
    }

    String errMsg = null;
    // IPv6 cluster check
    try 
    {
      Trace.out("Verifying if it is a IPv6 cluster");
      // An IPv6 cluster is recorded with status 1 for all nodes and ends the task with true, since
      // the DHCP checks are not run for it.
      if (VerificationUtil.isIPv6Cluster(m_localNode, m_preCrsInst)) 
      {
        String msg = this.s_gMsgBundle.getMessage("11170",false);
        m_resultSet.addResult(m_nodeList, 1);
        ReportUtil.sureprintln(msg);
        return true;
      }
    }
    catch (VerificationException vex)
    {
      Trace.out("Verification Exception : " + vex.getMessage());
      // In CLI mode a failure to determine IPv6 is only traced and the checks continue as if the
      // cluster were IPv4.
      if (!m_isCLImode) 
      {
        errMsg = s_gMsgBundle.getMessage("11171", true);
        errMsg += LSEP + vex.getMessage();
        ReportUtil.sureprintln(errMsg);
        m_resultSet.addResult(m_nodeList, 2);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(errDesc);
        return false;
      }
    } 
    // The sufficiency, node VIP and timeout checks run only when discovery succeeds; otherwise the
    // failure message names the port and, if known, the subnet.
    status = performExistanceCheck();
    if (status)
    {
      ReportUtil.sureprintln(s_msgBundle.getMessage("5703",
          false, new String[]{new Integer(m_port).toString()}));
      ReportUtil.sureprintln(s_msgBundle.getMessage("5705",false));
      status = performSufficiencyCheck();
      // Kept apart because status is overwritten by the node VIP check; the final outcome combines
      // sufficiency with the timeout check only.
      boolean sufficiencyStatus = status;
      if (status)
      {
        ReportUtil.sureprintln(s_msgBundle.getMessage("5706",false, new String[]{new Integer(m_port).toString()}));
      }
      if (m_nodeMgr.isBigCluster())
      {
        int hubSize = m_nodeMgr.getTargetHubSize();
        if (hubSize < m_nodeList.length)
        {
          // Nodes beyond the hub size are checked for node VIPs; for example 6 nodes and hub size
          // 4 give 2 nodes, m_nodeList[4] and m_nodeList[5], while the sufficiency check uses the
          // first 4.
          int arrayLength = m_nodeList.length - hubSize;
          String [] vipNodesArray = new String[arrayLength];
          Trace.out("adding " + arrayLength + " nodes for node vip config check");
          for (int i=0; i<arrayLength; i++)
          {
            vipNodesArray[i] = m_nodeList[hubSize+i];
          }
          status = performNodeVipConfigCheck(vipNodesArray);
          if (status)
          {
            if (m_subnetStr == null)
              ReportUtil.sureprintln(s_gMsgBundle.getMessage("5728",false, new String[]{new Integer(m_port).toString()}));
            else
              ReportUtil.sureprintln(s_gMsgBundle.getMessage("5734",false, new String[]{new Integer(m_port).toString(), m_subnetStr}));
          }
        }
      }
      // The node VIP check only affects the messages printed; it does not feed this final result.
      status = performTimeOutCheck() && sufficiencyStatus;
      if( status)
      {
        ReportUtil.sureprintln(s_msgBundle.getMessage("5710",false));
        return true;
      }
      else
      {
        ReportUtil.sureprintln(s_msgBundle.getMessage("5711",true));
        return false;
      }
    }
    else
    {
      if (m_subnetStr == null)
        ReportUtil.sureprintln(s_msgBundle.getMessage("5704",true, new String[]{new Integer(m_port).toString()}));
      else
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("5732",true, new String[]{new Integer(m_port).toString(), m_subnetStr}));
      return false;
    }
  }

  /**
   * Sends one discover for the SCAN VIP client id and fails if it takes more than SCRIPT_TIMEOUT
   * seconds; every outcome is reported through an anonymous subtask named by message 5742.
   */
  private boolean performTimeOutCheck()
  {
    List<String> clientIDList =  new ArrayList<String>();
    List<String> crsctlMsgList =  new ArrayList<String>();
    Trace.out("generating client id");
    ResultSet locrs = new ResultSet();
    String subtaskName = s_gMsgBundle.getMessage("5742",false);
    TaskAnonymousProxy anonymousTask = null;

    boolean status = executeGetClientIDCrsctlCommand(m_clusterName, 
        SCANVIPTYPE, (String)null,(String) null, clientIDList,  locrs);
    if (!status)
    {
      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList , this);
      anonymousTask.performAnonymousTask(locrs);

      return false;
    }
    // Timing starts after the client id is fetched, so only the discover command is measured.
    long startTime = System.currentTimeMillis();
    Trace.out(1, "executing discover command for " + clientIDList.get(0));
    locrs.clear();
    // m_countRetry already equals m_maxNumberRetries here, so a 10010 or 10011 reply is reported
    // as a failure at once.
    status = executeDhcpCrsctlCommand(m_crsctlDiscoverCmd, clientIDList.get(0), crsctlMsgList, locrs, false);
    if (!status)
    {
      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList, this);
      anonymousTask.performAnonymousTask(locrs);

      return false;
    }
    long currentTime = System.currentTimeMillis();
    // For example 25300 ms elapsed gives 25 s, which exceeds 20 and produces message 5712 with
    // status 3.
    long discoveryTime = (currentTime - startTime)/1000;
    if (discoveryTime > this.SCRIPT_TIMEOUT)
    {
      String msgErr;
      locrs.clear();
      msgErr = s_msgBundle.getMessage("5712",true, new String[] { new Long(discoveryTime).toString(), new Long(SCRIPT_TIMEOUT).toString()});
      ErrorDescription errDesc = new ErrorDescription(msgErr);
      locrs.addErrorDescription(errDesc);
      locrs.addResult(m_nodeList, 3);
      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList, this, locrs);
      anonymousTask.performAnonymousTask(locrs);
      return false;
    }
    locrs.clear();
    locrs.addResult(m_nodeList, 1);
    anonymousTask = new TaskAnonymousProxy(subtaskName,
        m_nodeList, this);
    anonymousTask.performAnonymousTask(locrs);
    return true;
  }

  /**
   * Confirms a DHCP server answers by repeating discover for the SCAN VIP client id up to
   * m_maxNumberRetries times, writing results straight into m_resultSet rather than through a
   * subtask.
   */
  private boolean performExistanceCheck()
  {
    List<String> clientIDList =  new ArrayList<String>();
    List<String> crsctlMsgList =  new ArrayList<String>();
    ResultSet locrs = new ResultSet();

    //Get the configured value
    String numRetriesStr = VerificationUtil.getConfiguredValue
        ("CV_MAX_RETRIES_DHCP_DISCOVERY", false);
    // A non-numeric CV_MAX_RETRIES_DHCP_DISCOVERY value falls back to the default.
    try {
      // An unset value uses 5 retries; a value of 0 or less makes the loop below send no discover
      // at all.
      m_maxNumberRetries = (numRetriesStr == null )? 
          DEFAULT_NUMBER_RETRIES : Integer.parseInt(numRetriesStr);
    } catch (NumberFormatException nfe) {
      m_maxNumberRetries = DEFAULT_NUMBER_RETRIES;
    }
    
    // Also resolves m_crsctlBinData on the first call, which every later DHCP command depends on.
    boolean status = executeGetClientIDCrsctlCommand(m_clusterName, 
        SCANVIPTYPE, (String)null,(String) null, clientIDList,  locrs);
    Trace.out(1, "generating client id");
    if (!status)
    {
      m_resultSet.addResultSetData(locrs);
      return false;
    }

    long startTime = System.currentTimeMillis();
    status = false;
    // With 5 retries, attempts 1 to 4 that get 10010 or 10011 leave status 1 in locrs and loop
    // again; attempt 5 has m_countRetry equal to the maximum, so the same reply becomes a failure
    // and ends the loop.
    m_countRetry = 1;
    while (m_countRetry <= m_maxNumberRetries) 
    {
      if (status)
      {
        break;
      }
      Trace.out("executing discover command for " + clientIDList.get(0) + "  retry:" + m_countRetry);
      locrs.clear();
      crsctlMsgList.clear();
      status = executeDhcpCrsctlCommand(m_crsctlDiscoverCmd, clientIDList.get(0), crsctlMsgList, locrs, false);
      // Any status other than 1 means a real failure or success was recorded, so retrying stops;
      // status 1 with a false return is the retry signal.
      if (locrs.getStatus() != 1)
      {
        break;
      }
      m_countRetry += 1;
    }
    // Later checks report these DHCP errors at once instead of retrying.
    m_countRetry = m_maxNumberRetries;

    long currentTime = System.currentTimeMillis();
    // Covers all attempts including retries, so several slow tries can exceed the limit even when
    // the last one succeeds.
    long discoveryTime = (currentTime - startTime)/1000;
    if ( !status)
    {
      String msg;
      for(String errMsg: crsctlMsgList)
      {
        ReportUtil.println(errMsg);
      }
      // A failed attempt already carries its own error; otherwise the loop ended without a
      // recorded failure and the generic 5738 message with status 3 is added.
      if (locrs.getStatus() != 1)
      {
        m_resultSet.addResultSetData(locrs);
        return false;
      }
      locrs.clear();
      msg = s_gMsgBundle.getMessage("5738",true, new String[]{new Long(discoveryTime).toString()});
      ErrorDescription errDesc = new ErrorDescription(msg);
      locrs.addErrorDescription(errDesc);
      locrs.addResult(m_nodeList, 3);
      m_resultSet.addResultSetData(locrs);
      return false;
    }
    // A successful but slow discovery is recorded with status 4 and message 5738 yet still returns
    // true.
    if ( discoveryTime > this.SCRIPT_TIMEOUT)
    {
      String msg;
      locrs.clear();
      msg = s_gMsgBundle.getMessage("5738",true, new String[]{new Long(discoveryTime).toString()});
      ErrorDescription errDesc = new ErrorDescription(msg);
      locrs.addErrorDescription(errDesc);
      locrs.addResult(m_nodeList, 4);
      m_resultSet.addResultSetData(locrs);
    }
    return status;
  }

  /**
   * Counts how many addresses the cluster needs and checks the DHCP server grants that many by
   * sending discover and request for every client id, then releases them all; results go through
   * an anonymous subtask named by message 5739.
   */
  private boolean performSufficiencyCheck()
  {
    List<String> clientIDList =  new ArrayList<String>();
    List<String> crsctlMsgList =  new ArrayList<String>();
    // The count starts at 3 and gains one per VIP node and per app VIP; for example 4 nodes and 2
    // app VIPs require 9 addresses.
    Integer vipRequired =  new Integer(3);
    Integer vipAllocated =  new Integer(0);

    Trace.out(2, "about to get SCANVIP clientid");
    ResultSet locrs = new ResultSet();
    boolean status = false;
    String subtaskName = s_gMsgBundle.getMessage("5739",false);
    TaskAnonymousProxy anonymousTask = null;
    // Client ids from this and the following calls all accumulate in clientIDList, which drives
    // the discover, request and release loops below.
    status = executeGetClientIDCrsctlCommand(m_clusterName,
        SCANVIPTYPE, (String) null, (String) null, clientIDList,  locrs);
    if (!status)
    {
      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList, this);
      anonymousTask.performAnonymousTask(locrs);
      return false;
    }
    String [] vipNodesArray = null;
    if (m_nodeMgr.isBigCluster())
    {
      int hubSize = m_nodeMgr.getTargetHubSize();
      // In a big cluster only the first hub-size nodes are counted, capped at the node count; the
      // rest are handled by performNodeVipConfigCheck.
      int arrayLength = (hubSize < m_nodeList.length) ? hubSize : m_nodeList.length;
      vipNodesArray = new String[arrayLength];
      Trace.out("adding " + arrayLength + " nodes for sufficiency check");
      for (int i=0; i<arrayLength; i++)
      {
        vipNodesArray[i] = m_nodeList[i];
      }
    }
    else
    {
      vipNodesArray = m_nodeList;
    }
    for(String node:vipNodesArray)
    {
      Trace.out(1, "getting client id for node: " + node);
      // Incremented before the call, so a node whose client id cannot be fetched still ends the
      // check with false through the subtask.
      vipRequired++;
      locrs.clear();
      status = executeGetClientIDCrsctlCommand(m_clusterName,
          HOSTVIPTYPE, (String)null, node, 
          clientIDList,  locrs);
      if (!status)
      {
        anonymousTask = new TaskAnonymousProxy(subtaskName,
            m_nodeList, this);
        anonymousTask.performAnonymousTask(locrs); 
        return false;
      }
    }
    if (m_vipResName != null)
    {
      Trace.out(1,"Getting client id for vipres: " + m_vipResName);
      String vipResNameArr[] = VerificationUtil.string2strArr(
          m_vipResName, ",");
      for(String appVIP:vipResNameArr)
      {
        vipRequired++;
        Trace.out(1,"getting clientID for vip" + appVIP);
        locrs.clear();
        status = executeGetClientIDCrsctlCommand(m_clusterName, 
            APPVIPTYPE, appVIP, (String) null, 
            clientIDList, locrs);
        if (!status)
        {
          anonymousTask = new TaskAnonymousProxy(subtaskName,
              m_nodeList, this);
          anonymousTask.performAnonymousTask(locrs); 
          return false;
        }
      }
    }
    Trace.out(1,"required ip address count =" + vipRequired.toString());

    // The loop stops at the first failed discover or request; true as the last argument keeps
    // executeDhcpCrsctlCommand from adding its own detailed error for DHCP failures.
    for(String clientId:clientIDList)
    {
      Trace.out(1,"sending discover packets for :" + clientId);
      ReportUtil.println(s_msgBundle.getMessage("5717",false, new String[]{"DISCOVER",clientId}));
      locrs.clear();
      status = executeDhcpCrsctlCommand(m_crsctlDiscoverCmd, clientId, crsctlMsgList, locrs, true);
      if (!status)
      {
        Trace.out("failed while sending discover packets");
        break;
      }
      for(String errMsg: crsctlMsgList)
      {
        ReportUtil.println(errMsg);
      }
      crsctlMsgList.clear();
      // Reset so a failed request cannot leave the earlier successful discover status in place.
      status = false;
      ReportUtil.println(s_msgBundle.getMessage("5717",false, new String[]{"REQUEST",clientId}));
      Trace.out(1,"sending request packets for :" + clientId);
      locrs.clear();
      status = executeDhcpCrsctlCommand(m_crsctlRequestCmd, clientId, crsctlMsgList, locrs, true);
      if (!status)
      {
        Trace.out("failed while executing request command");
        break;
      }
      else
      {
        // Only successful requests count; for example 9 required and a failure on the 7th request
        // leaves 6 allocated and triggers message 5707.
        vipAllocated++;
      }
      for(String errMsg: crsctlMsgList)
      {
        ReportUtil.println(errMsg);
      }
      crsctlMsgList.clear();
    }
    Trace.out(1,"allocated ip=" + vipAllocated.toString());
    // The shortage is recorded against the VIP nodes with status 3, while status stays false for
    // the return value.
    if (vipAllocated.intValue() < vipRequired.intValue())
    {
      String errMsg;
      status = false;
      locrs.clear();
      errMsg = s_msgBundle.getMessage("5707",true, new String[]{vipAllocated.toString(), vipRequired.toString()});
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(errDesc);
      locrs.addResult(vipNodesArray, 3);
      ReportUtil.sureprintln(errMsg);

      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList, this);
      anonymousTask.performAnonymousTask(locrs);
    }
    // Release runs for every client id, including after a shortage, so addresses obtained by
    // requests are handed back.
    for(String clientId:clientIDList)
    {
      Trace.out(1,"sending release packets for :" + clientId);
      locrs.clear();
      boolean cleanupStatus = executeDhcpCrsctlCommand(m_crsctlReleaseCmd, clientId, crsctlMsgList, locrs, false);
      if (cleanupStatus)
      {
        for(String errMsg: crsctlMsgList)
        {
          ReportUtil.println(errMsg);
        }
        crsctlMsgList.clear();
      }
      else
      {
        // After a shortage the subtask has already been reported, so the release error is added to
        // m_resultSet directly instead of creating a second subtask.
        if (vipAllocated.intValue() < vipRequired.intValue())
        {
          m_resultSet.addResultSetData(locrs);
        }
        else
        {
          anonymousTask = new TaskAnonymousProxy(subtaskName,
              m_nodeList, this);
          anonymousTask.performAnonymousTask(locrs);
        }

        Trace.out(1,"failed while sending release packet");
        return false;
      }
    }
    // The passing subtask is reported only when enough addresses were granted and every release
    // succeeded.
    if (vipAllocated.intValue() >= vipRequired.intValue())
    {
      locrs.clear();
      locrs.addResult(vipNodesArray, 1);
      anonymousTask = new TaskAnonymousProxy(subtaskName,
          m_nodeList, this);
      anonymousTask.performAnonymousTask(locrs);
    }
    return status;
  }

  /**
   * For each node outside the hub set, fetches its host VIP client id and checks that discover
   * gets an answer on the configured port and subnet, releasing afterwards; results are merged
   * into m_resultSet.
   */
  private boolean performNodeVipConfigCheck(String[] nodeList)
  {
    List<String> clientIDList =  new ArrayList<String>();
    List<String> crsctlMsgList =  new ArrayList<String>();
    boolean status = false;
    ResultSet locrs = new ResultSet();
    if (m_subnetStr == null)
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("5729",false, new String[]{new Integer(m_port).toString()}));
    else
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("5735",false, new String[]{new Integer(m_port).toString(), m_subnetStr}));

    for(String node:nodeList)
    {
      // only the client id of the current node is used below
      clientIDList.clear();
      // The id list is cleared each time, so clientIDList.get(0) below is this node's first
      // returned id.
      status = executeGetClientIDCrsctlCommand(m_clusterName, 
          HOSTVIPTYPE, (String)null, node,
          clientIDList, locrs);
      Trace.out("generated client id");
      m_resultSet.addResultSetData(locrs);
      if (!status)
      {
        // Returns false only when a client id cannot be obtained; a failed discover or release
        // does not change the return value.
        return false;
      }

      locrs.clear();
      Trace.out("executing discover command for " + clientIDList.get(0));
      status = executeDhcpCrsctlCommand(
          m_crsctlDiscoverCmd, clientIDList.get(0), crsctlMsgList, locrs, false);
      m_resultSet.addResultSetData(locrs);
      // A failed discover prints a per-node message and moves on to the next node.
      if (!status)
      {
        if (m_subnetStr == null)
          ReportUtil.sureprintln(s_gMsgBundle.getMessage("5730",false, new String[]{new Integer(m_port).toString(), node}));
        else
          ReportUtil.sureprintln(s_gMsgBundle.getMessage("5731",false, new String[]{new Integer(m_port).toString(), node, m_subnetStr}));
      }
      else
      {
        for(String errMsg: crsctlMsgList)
        {
          ReportUtil.println(errMsg);
        }
        Trace.out("sending release packets for :" + clientIDList.get(0));
        locrs.clear();
        status = executeDhcpCrsctlCommand(
            m_crsctlReleaseCmd, clientIDList.get(0), 
            crsctlMsgList, locrs, false);
        m_resultSet.addResultSetData(locrs);
        if(!status)
        {
          Trace.out("failed while sending release packet");
          return true;
        }
        for(String errMsg: crsctlMsgList)
        {
          ReportUtil.println(errMsg);
        }
        crsctlMsgList.clear();
      }
    }
    return true;
  }

  /**
   * Warns about any local network interface that carries more than 20 addresses and always returns
   * true, recording status 2 only when the interfaces cannot be listed.
   */
  private  boolean performLogicalInterfaceCheck()
  {
    int addressCount;
    int     warnAddressCount =20;

    try 
    {
      Enumeration<NetworkInterface> nets = NetworkInterface.getNetworkInterfaces();
      for (NetworkInterface netint: Collections.list(nets)) 
      {
        Enumeration<InetAddress> inetAddresses = netint.getInetAddresses();
        addressCount = 0;
        for (InetAddress inetAddress: Collections.list(inetAddresses)) 
        {
          addressCount += 1;
        }
        // For example 25 addresses on one interface print message 5715 with the name, 25 and 20.
        if (addressCount > warnAddressCount)
        {
          String msg = s_msgBundle.getMessage("5715",true, new String[]{netint.getName(), (new Integer(addressCount)).toString(), (new Integer(warnAddressCount)).toString()});
          ReportUtil.sureprintln(msg);
        }
      }
    }
    catch (SocketException e)
    {
      String msg = s_msgBundle.getMessage("5716",true) + LSEP + e.getMessage();
      ReportUtil.sureprintln(msg);
      m_resultSet.addResult(m_nodeList, 2);
      ErrorDescription errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(m_nodeList,errDesc);
    }
    return true;
  }

  /**
   * Runs one DHCP command for a client id and classifies its output: retryable (false with status
   * 1), DHCP failure (status 3), unexpected output or no output (status 2), or success (status 1
   * and the message added to crsctlMsgList). A true noDHCPMute leaves out the detailed
   * DHCP-failure error.
   */
  private boolean executeDhcpCrsctlCommand(String command, String clientId, List<String> crsctlMsgList, ResultSet locrs, boolean noDHCPMute)
  {
    // Requires m_crsctlBinData to be set by an earlier get-clientid call.
    String crsctlCmd = m_crsctlBinData.getLocation() + command;
    int argLen = 1;
    int argPtr = 0;
    String portStr = new Integer(m_port).toString();
    Trace.out(2, "command: " + command + "cliendid: " + clientId);
    // argLen counts the client id, each optional option pair and every token after the binary
    // path.
    if (m_port != m_defaultPort)
    {
      argLen+= 2;
    }
    if (m_subnetStr != null)
    {
      argLen+= 2;
    }
    // The first token is the binary path and is not copied into args; for example " discover dhcp
    // -clientid " gives the args "discover", "dhcp", "-clientid", then the client id, then " -port
    // " and the port when it is not 67.
    String[] cmdSplitArr = VerificationUtil.string2strArr(crsctlCmd, " ");
    int splitLen = cmdSplitArr.length-1;
    argLen+= splitLen;
    String args[] = new String[argLen];

    for(int i=1; i<cmdSplitArr.length; i++)
    {
      args[argPtr++] = cmdSplitArr[i];
    }
    args[argPtr++] = clientId;
    if (m_port != m_defaultPort)
    {
      args[argPtr++] = CRSCTL_PORT_OPTION;
      args[argPtr++] = portStr;
    }
    if (m_subnetStr != null)
    {
      args[argPtr++] = CRSCTL_SUBNET_OPTION;
      args[argPtr] = m_subnetStr;
    }

    // args from index splitLen onward are the client id and the options, each followed by a space
    // in the text shown in messages and used for the non-root run.
    String crsctlCmdDisplay = crsctlCmd;
    for(int i=splitLen; i<args.length; i++)
    {
      crsctlCmdDisplay += args[i] + " ";
    }
    String envPath[] = null;
    // Pre-install and cluvfy runs pass the library path and home on Unix, or PATH otherwise, to
    // the spawned command.
    if (m_preCrsInst || m_isFromRuncluvfy)
    {
      if (m_isUnixSystem)
        envPath = new String[] {"LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH"), "ORACLE_HOME=" + System.getenv("ORACLE_HOME")};
      else
        envPath = new String[] {"PATH=" + System.getenv("PATH")};
    }
    CommandResult cmdResult = new CommandResult();
    boolean status = false;
    Trace.out("about to submit cmd : " + crsctlCmdDisplay);
    String output = null;
    ResultSet rs = new ResultSet();


    // Results are always recorded against the first node in the list, even when the command ran on
    // the local node.
    String node =  m_nodeList[0];
    // With root automation on Unix the binary runs as root on the first listed node, or on the
    // local node before CRS install; otherwise it runs as the current user on the local node.
    if  ( this.m_isUnixSystem && 
        RootAutomationUtility.isRootExecutionConfigured()	)
    {
      String [] nodeArr;
      if( !m_preCrsInst)
      {
        nodeArr = new String[] {m_nodeList[0]};
      }
      else
      {
        nodeArr = new String[] {m_localNode};
      }      
      try
      {
        Trace.out("getting root automation configuration");
        m_rootCreds = RootAutomationUtility.getRootExecutionInfo();
      }
      catch(VerificationException vex)
      {
        Trace.out("root automation not configured");
        ReportUtil.sureprintln(vex.getMessage());
        ErrorDescription errDesc = new ErrorDescription(vex.getMessage());
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(errDesc);        
      }
      GlobalExecution globalExec = new  GlobalExecution();     
      try
      {
        // The executable is the text of crsctlCmd before its first space, that is the binary
        // location, with the prepared args.
        status = globalExec.runGenericCmdAsRoot(nodeArr, crsctlCmd.substring(0, crsctlCmd.indexOf(" ")), envPath, args, m_rootCreds, m_defaultTimeout, rs);
      }
      catch(RootAutomationNotConfiguredException rAuto)
      {
        rs.addResult(nodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription(rAuto.getMessage());
        rs.addErrorDescription(errDesc);        
      }      
      locrs.addResultSetData(rs);
      // Error messages are concatenated without separators and printed; the failed result set has
      // already been merged into locrs.
      if (rs.getStatus() != 1)
      {
        
        // Errors are read from the result of the node the command ran on.
        List<VerificationError> errList = rs.getResult(nodeArr[0]).getErrors();
        StringBuilder sb = new StringBuilder();
        Trace.out("root command execution failed");
        for (VerificationError vfyErr:errList)
        {
          sb.append(vfyErr.getErrorMessage());
        }
        ReportUtil.sureprintln(sb.toString());
        return false;
      }
      else
      {
        // Only the first info entry of the node's result is read as the command output.
        output = (String)rs.getResult(nodeArr[0]).getResultInfoSet().get(0);
      }
    }
    else
    {
      String [] ntArgs = {"-rungencmd", crsctlCmdDisplay};     
      Command dhcpCmdArr[] = new VerificationCommand[1];
      dhcpCmdArr[0] = new VerificationCommand(m_localNode, ntArgs, envPath, cmdResult);     
      (new GlobalHandler()).submit(dhcpCmdArr, 0, rs);
      Result result = ((VerificationCommand)(dhcpCmdArr[0])).getResult(); 
      locrs.addResult(node, result);
      if (result.getStatus() == 1 )
      {
        output = ((VerificationCommand)(dhcpCmdArr[0])).getOutput();
      }
      else
      {
        // When the command status is not 1, the raw output lines are joined and the embedded value
        // is extracted so CRS error text can still be classified below.
        String outputArr[] = cmdResult.getOutputString();
        String tmpStr = VerificationUtil.strArr2String(outputArr, LSEP); 
        output = VerificationUtil.fetchVerificationValue(tmpStr);
      }
    }

    Trace.out("output =" + output);

    if (output != null && output.length() !=0)
    {
      // These three markers are checked first, so output carrying both a failure and a success
      // marker counts as a failure.
      if (output.indexOf(ERRTXT_10010) != -1 ||
          output.indexOf(ERRTXT_10011) != -1 ||
          output.indexOf(ERRTXT_10013) != -1)
      {
        // 10013 is never retried; 10010 and 10011 are retried while m_countRetry is below
        // m_maxNumberRetries.
        if (m_countRetry < m_maxNumberRetries
            && output.indexOf(ERRTXT_10013) == -1)
        {
          locrs.addResult(node, 1);
          return false;
        }
        else
        {
          // Cleared so a status 1 already merged from the root run cannot stand beside the status
          // 3 failure.
          locrs.clear();
          locrs.addResult(node, 3);
        }
        if (!noDHCPMute)
        {
          Trace.out("crsctl output : " + output);
          if( m_crsctlBinData.isCvunetquery() )
          {
            output = VerificationUtil.strArr2String(parseCrsctlLiteOutput(output), LSEP);
          }
          String errMsg;
          if (m_subnetStr == null)
            errMsg = s_gMsgBundle.getMessage("5726",true, new String[]{portStr,crsctlCmdDisplay});
          else
            errMsg = s_gMsgBundle.getMessage("5733",true, new String[]{portStr,crsctlCmdDisplay,m_subnetStr});
          errMsg += LSEP + output;
          ReportUtil.sureprintln(errMsg);
          ErrorDescription errorDesc = new ErrorDescription(errMsg);
          locrs.addErrorDescription(node, errorDesc);
        }
        return false;   
      }
      else if (output.indexOf(ERRTXT_10009) == -1 && output.indexOf(ERRTXT_10012) == -1)
      {
        String origOpt = output;
        if( m_crsctlBinData.isCvunetquery() )
        {
          output = VerificationUtil.strArr2String(parseCrsctlLiteOutput(output), LSEP);
        }        
        String errMsg = null;
        if (origOpt.indexOf(CRS_ERR_TXT) != -1)
        {
          errMsg = s_msgBundle.getMessage("5718",true, new String[]{crsctlCmdDisplay,node,output});
        }
        else
        {
          errMsg = s_msgBundle.getMessage("5714",true, new String[]{crsctlCmdDisplay,output});
        }
        ReportUtil.sureprintln(errMsg);
        locrs.addResult(node, 2);
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        locrs.addErrorDescription(node, errorDesc);
        return false;      
      }
      else
      {
        // Success path: the readable message joins crsctlMsgList for the caller to print.
        if( m_crsctlBinData.isCvunetquery() )
        {
          output = VerificationUtil.strArr2String(parseCrsctlLiteOutput(output), LSEP);
        }        
        crsctlMsgList.add(output);
        locrs.addResult(node, 1);
      }
    }
    else
    {
      Trace.out("Error retreiving output of crsctl command on node " + node);
      locrs.addResult(node, 2);
      String errMsg = s_msgBundle.getMessage("5713",true, new String[]{crsctlCmdDisplay,node});
      ReportUtil.sureprintln(errMsg);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(node,errorDesc);
      return false;      
    }

    return true;
  }

  /**
   * Builds and runs the get-clientid command on the local node and appends each client id found in
   * its output to clientId. Results are always recorded against the local node; status 3 is used
   * for 10008, 10044 and 10045 replies and status 2 for lookup errors, unexpected lines or empty
   * output.
   */
  private boolean executeGetClientIDCrsctlCommand(String clusterName, String vipType, String vipResName, 
      String nodeName , List<String> clientId, ResultSet locrs)
  {
    Trace.out(2, "get clientid; clustername: " + clusterName + " vipType: " + vipType + "  vipResName: " + vipResName + " nodeName: " + nodeName);
    Result resultLocation = new Result(m_localNode);
    String[] envPath = null;
    // Resolves the binary once; when the lookup result is not status 1 its errors are joined into
    // one description and the set status is 2.
    if( m_crsctlBinData == null )
    {
      m_crsctlBinData = VerificationUtil.getCvunetqueryLocation(resultLocation);
      if( resultLocation.getStatus() != 1 )
      {
        StringBuffer errMsg = new StringBuffer();
        for(VerificationError vErr : resultLocation.getErrors())
        {
          errMsg.append(vErr.getErrorMessage());
          errMsg.append(LSEP);        
        }
        ErrorDescription errDesc =new ErrorDescription( errMsg.toString() );
        locrs.addErrorDescription(errDesc);
        locrs.setStatus(2);
        ReportUtil.sureprintln(errMsg.toString());
        return false;
      }
    }
    
    if (m_preCrsInst || m_isFromRuncluvfy)
    {
      if (m_isUnixSystem)
      {
        envPath = new String[] {"LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH"), "ORACLE_HOME=" + System.getenv("ORACLE_HOME")};
        String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);        
        // In post-install API mode the cvunetquery binary is first replaced from its ".bin" copy;
        // a failed copy stops the call with false.
        if (VerificationUtil.isStringGood(configOption) && 
                    configOption.equalsIgnoreCase("true")) 
        {
          Trace.out("DHCP check being executed in config wizard");
          if( !fixCvunetqueryForCloneHome(m_crsctlBinData.getLocation()) ) 
            return false;          
        }        
      }
      else
        envPath = new String[] {"PATH=" + System.getenv("PATH")};
    }      
    Trace.out("executing crsctl/cvunetquery from " + m_crsctlBinData.getLocation());
    // For example cluster "c1" and HOSTVIP on node "n2" give location + " get clientid dhcp
    // -cluname c1 -viptype HOSTVIP -n n2"; SCANVIP gets no extra option.
    String getCmd = m_crsctlBinData.getLocation() + m_crsctlGetCmd + clusterName + " -viptype " + vipType;
    if (vipType.equals(HOSTVIPTYPE))
    {
      getCmd += " -n " + nodeName;
    }
    else if (vipType.equals(APPVIPTYPE))
    {
      getCmd += " -vip " + vipResName;
    }
    Command getClientIdCmdArr [] = new VerificationCommand[1];
    String [] args = {"-rungencmd", getCmd};  
    CommandResult cmdResult = new CommandResult();
    getClientIdCmdArr[0] = new VerificationCommand(m_localNode, args, envPath, cmdResult);
    Trace.out(1,"about to submit get clientid cmd : " + getCmd); 
    ResultSet rs = new ResultSet();
    (new GlobalHandler()).submit(getClientIdCmdArr, 0, rs);
    Result result = ((VerificationCommand)(getClientIdCmdArr[0])).getResult();
    String node =  m_localNode;
    String output = null;
    if (result.getStatus() == 1 )
    {
      output = ((VerificationCommand)(getClientIdCmdArr[0])).getOutput();
    }
    else
    {
      String outputArr[] = cmdResult.getOutputString();
      String tmpStr = VerificationUtil.strArr2String(outputArr, LSEP); 
      output = VerificationUtil.fetchVerificationValue(tmpStr);
    }

    Trace.out(5, "output =" + output);

    if(output != null && output.length() != 0)
    {
      String[] outlist;
      outlist = VerificationUtil.getTokensAsArray(output, LSEP);
      // These markers are checked on the whole output before any line is read, so they win over
      // any id lines.
      if (output.indexOf(ERRTXT_10008) != -1 || 
          output.indexOf(ERRTXT_10044) != -1 ||
          output.indexOf(ERRTXT_10045) != -1)
      {
        Trace.out("crsctl output : " + output);
        if( m_crsctlBinData.isCvunetquery() )
        {
          output = VerificationUtil.strArr2String(parseCrsctlLiteOutput(output), LSEP);
        }
        String errMsg = s_gMsgBundle.getMessage("5727",true, new String[]{getCmd});
        errMsg += LSEP + output;
        ReportUtil.sureprintln(errMsg);
        locrs.addResult(node, 3);
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        locrs.addErrorDescription(node, errorDesc);
        return false;   
      }

      // Every output line must carry an id; any other line fails the call, and ids appended from
      // earlier lines stay in clientId.
      for (int i=0; i< outlist.length;i++)
      {
        Trace.out(1, "id="+outlist[i]);
        // cvunetquery lines may hold several message packets, so every 10007 id extracted from the
        // line is added.
        if ( m_crsctlBinData.isCvunetquery() && 
             outlist[i].indexOf(ERRTXT_10007) != -1)
        {
          String[] liteIDArr = parseCrsctlLiteOutput(outlist[i]);
          for(String liteID:liteIDArr)
          {
            clientId.add(liteID);
          }
        }
        else if (outlist[i].startsWith(ERRTXT_10007))
        {
          // Plain crsctl lines keep the text after the first colon, trimmed; for example
          // "CRS-10007: xyz" yields "xyz".
          clientId.add(outlist[i].substring(outlist[i].indexOf(":")+1).trim());
        }
        else
        {
          // For the error message the whole output, not just the failing line, is rewritten into
          // readable text.
          if( m_preCrsInst || m_crsctlBinData.isCvunetquery() )
          {
            output = VerificationUtil.strArr2String(parseCrsctlLiteOutput(output), LSEP);         
          }
          String errMsg = s_msgBundle.getMessage("5714",true, new String[]{getCmd,output});
          ReportUtil.sureprintln(errMsg);
          locrs.addResult(node, 2);
          ErrorDescription errorDesc = new ErrorDescription(errMsg);
          locrs.addErrorDescription(node, errorDesc);
          return false;   
        }
      }
    }
    else
    {
      Trace.out("Error retreiving output of crsctl command on node " + node);
      locrs.addResult(node, 2);
      String errMsg = s_msgBundle.getMessage("5713",true, new String[]{getCmd,node});
      ReportUtil.sureprintln(errMsg);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(node,errorDesc);
      return false;      
    }

    locrs.addResult(node, 1);
    return true;
  }

  /**
   * Loads the cluster name, app VIP names, DHCP port and public subnet into the fields the checks
   * read; on false the error is already recorded against all nodes and printed.
   */
  private boolean getCmdLineParams()
  {
    String portStr;
    m_clusterName = CVUVariables.getValue(CVUVariableConstants.CLUSTER_NAME);
    m_vipResName = CVUVariables.getValue(CVUVariableConstants.APP_VIP_RESOURCE_NAMES);
    portStr = CVUVariables.getValue(CVUVariableConstants.DHCP_PORT);
    // An unset port keeps the default 67, which then goes through the privileged-port check below.
    if (portStr != null)
    {
      try
      {
        m_port = Integer.parseInt(portStr);
      }
      catch (NumberFormatException nfe)
      {
        String errMsg = VerificationUtil.getMessageBundle("Prvp").getMessage("1041", true,
            new String[]{portStr});
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
        ReportUtil.sureprintln(errMsg);
        return false;
      }
    }
    // Ports below 1024 need root on Unix; the error is skipped when the CV_ROOTUSERCHECK system
    // property is true or root automation is configured.
    if (m_port < 1024) 
    {
      if (m_isUnixSystem && 
          !Boolean.getBoolean("CV_ROOTUSERCHECK") &&
          !RootAutomationUtility.isRootExecutionConfigured())
      {
        String errMsg;
        if( m_isFromRuncluvfy )
          errMsg = s_gMsgBundle.getMessage("7092", true,
              new String[]{System.getProperty("user.name")});
        else
          errMsg = s_msgBundle.getMessage("0055", true,
              new String[]{System.getProperty("user.name")});
        m_resultSet.addResult(m_nodeList, 2);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(m_nodeList, errDesc);
        ReportUtil.sureprintln(errMsg);
        return false;
      }
    }
    String interConnectList = CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST);  
    if (interConnectList != null && interConnectList.length() > 0) {
      // Only the first ":PUBLIC" entry is used; the subnet is the text between the closest
      // preceding "\":" and that entry.
      int publicIndex = interConnectList.indexOf(":PUBLIC");      
      if (publicIndex != -1) {
        int subnetBeginIndex = interConnectList.lastIndexOf("\":", publicIndex);
        if (subnetBeginIndex != -1) {
          // An empty subnet, as in "\"eth0\"::PUBLIC", fails with message 11051 instead of setting
          // an empty string.
          if ( (subnetBeginIndex+2) >= publicIndex)
          { 
            String errMsg = s_gMsgBundle.getMessage("11051",true);
            m_resultSet.addResult(m_nodeList, 2);
            ErrorDescription errDesc = new ErrorDescription(errMsg);  
            m_resultSet.addErrorDescription(errDesc);
            ReportUtil.sureprintln(errMsg);
            return false;
          }
          
          m_subnetStr = interConnectList.substring(subnetBeginIndex+2, publicIndex);
          Trace.out("setting subnet as " + m_subnetStr);
        }
      }
    }
    return true;
  }

  /**
   * Before the DHCP packets are sent on a running cluster, fails the task when the network
   * resource is online and its network is DHCP-based; any other outcome lets the checks continue.
   */
  private boolean performResourceCheck()
  {
    if (m_preCrsInst)
      return true;
    
    boolean networkResOnline = false;
    TaskNodeAppCreation taskNAC = new TaskNodeAppCreation(m_nodeList);
    Trace.out("\n Checking NODEAPPS for nodes: " + VerificationUtil.strArr2List(m_nodeList));
    ReportUtil.println(s_gMsgBundle.getMessage("5719", false));
    // Report output is switched off while the nodeapp task runs and the saved mode is restored
    // afterwards, so only its result set is used.
    boolean saveMode = ReportUtil.getMode();
    ReportUtil.setMode(false);
    taskNAC.setNodesWithCRS(m_nodeList);
    taskNAC.performCommonTask(m_nodeList, false);
    ReportUtil.setMode(saveMode);
    ResultSet nacRS = taskNAC.getResultSet();

    Trace.out("\n Finished with NODEAPP check");
    if (nacRS.anySuccess()) 
    {
      Vector<TaskNodeAppCreation.TaskNACData> nodeappDataVect;
      String node = null;
      Result result = null;
      String nodeappStatus = "";
      ErrorDescription errorDesc = null;
      Hashtable resultTbl = nacRS.getResultTable();
      for(Enumeration e = resultTbl.keys(); e.hasMoreElements();) 
      {
        node = (String)e.nextElement();
        result = (Result)resultTbl.get(node);
        nodeappDataVect = result.getResultInfoSet();
        Trace.out("Get the status for resource : " + NETWORK_RESOURCE_NAME);
        for(TaskNodeAppCreation.TaskNACData nodeappData : nodeappDataVect)
        {
          // The status names are only traced; the decision below uses the numeric status 1
          // directly.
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
          Trace.out("\nNodeapp: '"  + nodeappData.getName() + "' Status: " + nodeappStatus);

          // Online on any node is enough to mark the network resource online.
          if (nodeappData.getName().equalsIgnoreCase(NETWORK_RESOURCE_NAME) && nodeappData.getStatus() == 1 )
          {
            ReportUtil.println(s_gMsgBundle.getMessage("5720",false));
            networkResOnline = true;
          }
        }
      }
    }

    // With no online network resource there is nothing running on the DHCP network, so the check
    // passes.
    if( !networkResOnline)
    {
      ReportUtil.println(s_gMsgBundle.getMessage("5721",false));
      return true;
    }
    ReportUtil.println(s_gMsgBundle.getMessage("5722",false));
    Result res = new Result(m_localNode);
    String crsHome  = VerificationUtil.getCRSHome(m_localNode, res);
    if( crsHome == null )
    {
      Trace.out("Failed to get CRS HOME");    
      String msg = s_msgBundle.getMessage("5301",true);
      ReportUtil.sureprintln(msg);      
      ErrorDescription errDesc  = new  ErrorDescription(msg);
      m_resultSet.addErrorDescription(errDesc);
      m_resultSet.addResult(m_nodeList, 2);    
      return false; 
    }
    try
    {
      // A DHCP-based network already running is recorded with status 3 and stops the task; an
      // InstallException from this query is only traced and the check passes.
      if(new ClusterwareInfo().isDHCPServerConfigured(crsHome))
      {
        Trace.out("dhcp based network resource is running");
        String msg = s_gMsgBundle.getMessage("5723",true);
        ErrorDescription errDesc = new ErrorDescription(msg);
        m_resultSet.addResult(m_nodeList, 3);
        m_resultSet.addErrorDescription(m_nodeList, errDesc);
        ReportUtil.sureprintln(msg);
        return false;
      }   
    }
    catch (InstallException iEx)
    {
      Trace.out("error while checking if network is DHCP" + iEx.getMessage());
    }
    ReportUtil.println(s_gMsgBundle.getMessage("5724",false));
    return true;
  }

  /**
   * Applies lightweight mode only for a pre-check or a cluvfy run; any other call leaves the
   * fields unchanged.
   */
  public void setPreCheck(boolean isPreCheck) 
  {
    if( !isPreCheck && !m_isFromRuncluvfy  ) 
    {
      return;      
    }    
    Trace.out("Running DHCP checks in lightweight mode");
    // In a cluvfy run that is not a pre-check this sets m_preCrsInst to false.
    this.m_preCrsInst = isPreCheck;      
    m_crsctlDiscoverCmd   = DISCOVERCMD;
    m_crsctlRequestCmd    = REQUESTCMD;
    m_crsctlReleaseCmd    = RELEASECMD;    
    m_crsctlGetCmd        = GETCLIENTIDCMD;    
  }

  @Override
  public NodeRoleCapability getApplicableNodeRoleCapability()
  {
    return NodeRoleCapability.HUB_CAPABLE;
  }

  /**
   * Turns cvunetquery output into readable lines: client ids for 10007 packets, bundle messages
   * for known CRS numbers, and a generic message otherwise. Output without any message packet is
   * returned unchanged as a single element.
   */
  private String[] parseCrsctlLiteOutput(String output)
  {
    String[] msgArr = VerificationUtil.fetchTextByTagsRepeat(output, TAG_MSG_PKT_START, TAG_MSG_PKT_END);

    if ( msgArr == null || msgArr.length == 0 )
    {
      return new String[] {output};
    }

    String[] argArr;
    List<String> strList = new ArrayList<String>();
    String str;
    int beginIndex;

    for(String line:msgArr)
    {
      argArr = VerificationUtil.fetchTextByTagsRepeat(line, TAG_ARG_START, TAG_ARG_END);	
      Trace.out("looking at line " + line);
      // A 10007 packet yields its first argument value, the client id.
      if (line.indexOf(ERRTXT_10007) != -1)
      {
        strList.add(argArr[0]);
      }
      else if (line.indexOf(ERRTXT_10009) != -1 ||
          line.indexOf(ERRTXT_10012) != -1 )

      {
        // For example "<MSG_NUM>CRS-10009</MSG_NUM>" gives the five characters "10009", looked up
        // in the message bundle with the packet's argument values.
        str =  VerificationUtil.fetchTextByTags(line, TAG_MSG_NUM_START, TAG_MSG_NUM_END);
        beginIndex = str.indexOf(TXT_MSG_NUM_START) + TXT_MSG_NUM_START.length();
        String msgNumStr = str.substring(beginIndex, beginIndex + 5).trim();
        strList.add(s_gMsgBundle.getMessage(msgNumStr, false, argArr));
      }
      else if(line.indexOf("CRS-10005") != -1 ||
          line.indexOf("CRS-10006") != -1 ||
          line.indexOf("CRS-10008") != -1 ||
          line.indexOf("CRS-10010") != -1 ||
          line.indexOf("CRS-10011") != -1 ||
          line.indexOf("CRS-10013") != -1 ||
          line.indexOf("CRS-10014") != -1 ||
          line.indexOf("CRS-10015") != -1 ||
          line.indexOf("CRS-10036") != -1 ||
          line.indexOf("CRS-10039") != -1 ||
          line.indexOf("CRS-10040") != -1 ||
          line.indexOf("CRS-10041") != -1 ||
          line.indexOf("CRS-10044: ") != -1 ||
          line.indexOf("CRS-10045: ") != -1 )
      {
        // Known failure numbers are looked up the same way as 10009 and 10012 but with true as the
        // second argument.
        str =  VerificationUtil.fetchTextByTags(line, TAG_MSG_NUM_START, TAG_MSG_NUM_END);
        beginIndex =  str.indexOf(TXT_MSG_NUM_START) + TXT_MSG_NUM_START.length();
        String msgNumStr = str.substring(beginIndex, beginIndex + 5).trim();
        strList.add(s_gMsgBundle.getMessage(msgNumStr, true, (Object[]) argArr));
      }
      else
      {
        str =  VerificationUtil.fetchTextByTags(line, TAG_MSG_NUM_START, TAG_MSG_NUM_END);
        // Unknown packets show the raw message number when present, otherwise the whole packet
        // text.
        if (str != null)  
          strList.add(s_gMsgBundle.getMessage("5736", true, new String[]{CRSCTL_CMD, str}));
        else
          strList.add(s_msgBundle.getMessage("5714", true, new String[]{CRSCTL_CMD, line}));
      }
    }

    return strList.toArray(new String[0]);

  }
 
  private boolean fixCvunetqueryForCloneHome(String liteFullPath)
  {
    /* Copies cvunetquery.bin over the cvunetquery binary. When no .bin
     * file is present the checks simply continue.
     */
     
    String liteBinString = liteFullPath + ".bin";    
    File liteBinFile = new File(liteBinString);
    if( !liteBinFile.exists() )
    {
      Trace.out("cvunetquery.bin doesn't exist");
      return true;
    }
    // A failed copy is recorded with status 3 and a ClusterException with status 2, both against
    // all nodes and with message 5737.
    try
    {
      ClusterCmd clusterCmd = new ClusterCmd();     
      boolean copyStatus;
      // The copy runs on the local node, writing the ".bin" file over the path the commands
      // execute.
      copyStatus = clusterCmd.copyFileFromNode("localnode", liteBinFile.getAbsolutePath(), liteFullPath);
      if(copyStatus )
      {
        return true;
      }
      else
      {
        m_resultSet.addResult(m_nodeList, 3);
        String msg = s_gMsgBundle.getMessage("5737",true, new String[]{liteBinString, liteFullPath});
        m_resultSet.addErrorDescription(new ErrorDescription(msg));
        ReportUtil.sureprintln(msg);
        return false;
      }      
    }
    catch(ClusterException cEx)
    {
      m_resultSet.addResult(m_nodeList, 2);
      String msg = s_gMsgBundle.getMessage("5737",true, new String[]{liteBinString, liteFullPath}) + LSEP +
                   cEx.getMessage();
      m_resultSet.addErrorDescription(new ErrorDescription(msg));
      ReportUtil.sureprintln(msg);
      return false;      
    }
  }
}
