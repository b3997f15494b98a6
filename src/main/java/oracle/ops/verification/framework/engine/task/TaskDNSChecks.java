/*
 * Checks that a GNS subdomain is delegated correctly by standing up a temporary test DNS server
 * and querying it. getCmdLineParams first fills the shared address, interface, port and domain
 * fields, and performTask then locates the command binary and runs the server role, the client
 * role or both. The server role (performServerSideChecks) starts the address through crsctl, runs
 * odnsd or odnsdlite until it exits, counts the queries it saw and stops the address. The client
 * role checks the address status, probes the server over UDP, queries the host name directly and
 * through normal resolution, and finally sends a stop to the server. In API or response-file mode
 * both roles run in one process, with spawnServer running the server on its own thread and
 * performTask joining it before judging the query count.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;

import oracle.cluster.gns.GNSException;
import oracle.cluster.gns.GNSUtils;
import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CvunetQueryData;
import oracle.ops.verification.framework.util.GNSData;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskDNSChecks extends Task implements VerificationConstants
{
  /**
   * Roles chosen by getCmdLineParams: all three are set in API/response-file and PREREQ_CRS_INST
   * runs, otherwise they come from ParamManager. m_lastClient decides whether this client sends
   * the stop testdns command that ends the server. Across the class, status 1 is recorded for
   * success and 2 or 3 for failures.
   */
  boolean m_server = false;
  boolean m_client = false;
  boolean m_lastClient = false;
  /**
   * In the server role m_gnsVIP holds the full "address/mask/interface" string and in the client
   * role only the address; m_gnsIP is the numeric address, which getCmdLineParams resolves from it
   * outside API mode.
   */
  String m_gnsVIP = null;
  String m_gnsIP = null;
  /**
   * Text after the last "/" of the full VIP, wrapped in escaped quotes on non-Unix systems; only
   * the stop ip command uses it.
   */
  String m_interface = null;

  /**
   * Ports are compared as strings, so " -port" is appended only when the text differs from "53";
   * for example "053" would still be passed as an explicit port.
   */
  private final String m_defaultGnsPort = "53";
  String m_gnsPort = m_defaultGnsPort;

  /**
   * The lookups query m_localNode + "." + m_gnsDomain, and the test server is started with this
   * value as its domain.
   */
  String m_gnsDomain = null;

  /**
   * Set only by spawnServer in API/response-file mode and joined at the end of performTask.
   */
  Thread m_serverThread = null;
  /**
   * Records that the direct query to the test server worked, so a low query count is then reported
   * as a delegation problem instead of a server problem.
   */
  boolean m_sucInDirectConnect = false;

  /**
   * Set in init when POST_SW_INSTALL_API_MODE is "true"; non-root commands then get only the
   * current PATH as their environment.
   */
  boolean m_configWizard = false;

  /**
   * cmdBinLocation is set in performTask from getCvunetqueryLocation. cmdOdnsdLocation is that
   * file's directory joined with the odnsd or odnsdlite name, and envPath is the environment used
   * for -rungencmd execution.
   */
  private String cmdBinLocation = null;
  private String cmdOdnsdLocation = null;
  private String[] envPath = null;

  String m_localName = null;

  /**
   * Each prefix ends in a space so the operand can be appended directly. The root path splits the
   * whole string on single spaces, so operands must not contain spaces.
   */
  String START_IP_COMMAND = "start ip -A ";
  String STOP_DNS_COMMAND = "stop testdns -address ";
  String STOP_IP_COMMAND = "stop ip -A ";
  String STATUS_IP_COMMAND = "status ip -A ";
  String QUERY_DNS_COMMAND = "query dns -name ";
  String ODNSD_COMMAND = "odnsd";
  String ODNSDLITE_COMMAND = "odnsdlite";
  String CRSCTL_CMD = "crsctl";

  /**
   * Command output is classified with indexOf on these prefixes, so a prefix anywhere in the
   * output counts, and the order of the tests decides which branch wins.
   */
  private final String ERRTXT_4000 = "CRS-4000:";
  private final String ERRTXT_4047 = "CRS-4047:";
  private final String ERRTXT_10003 = "CRS-10003:";
  private final String ERRTXT_10004 = "CRS-10004:";
  private final String ERRTXT_10023 = "CRS-10023:";
  private final String ERRTXT_10031 = "CRS-10031:";
  private final String ERRTXT_10032 = "CRS-10032:";
  private final String ERRTXT_10033 = "CRS-10033:";
  private final String ERRTXT_10034 = "CRS-10034:";

  private final String ERRTXT_10035 = "CRS-10035:";

  private final String ERRTXT_10048 = "CRS-10048:";

  // use to send different commands
  private enum crsctlCmdType
  {
    /**
     * Chooses which message executeCrsctlCommands prints for empty output or for a
     * CRS-4000/CRS-4047 failure.
     */
    StartIP, StartDNS, StopDNS, StopIP;
  };

  /**
   * flag to indicate if this is unix or windows.
   */
  private boolean m_isUnix = true;

  /**
   * flag to indicate if root cred available
   */
  private boolean m_isRootCredsAvaliable = true;

  /**
   * flag to indicate if low-footprint version should be used during this test
   */
  private boolean m_useLightVersion = false;

  /**
   * flag to indicate the mode of running the task
   */
  private boolean m_isAPIOrRespFilemode = false;

  /**
   * flag to indicate if stopping dns server succeeded
   */
  private boolean m_stopSucceed = true;

  /**
   * Concurrent set which gets updated by ODNSDOutputMonitor
   * It holds the queries received by dns server.
   */
  private ConcurrentSkipListSet<String> m_listQueryReceive = new ConcurrentSkipListSet<String>();

  /**
   * int to hold total number of received queries by odnsd
   */
  private int m_totalQueryReceive =0;


  public TaskDNSChecks(VerificationTaskContext ctx)
  {
    super(ctx);
  }

   /**
    * Narrows the node list to nodes with CRS installed. When there are none, the light server is
    * chosen and the result set is cleared so the lookup's own entries are not reported. Root
    * automation and the final binary choice are settled later in performTask.
    */
   @Override
  protected void init()
  {
    String[] crsNodes = oracle.ops.verification.framework.util.VerificationUtil
                                                    .getNodesWithCRSInstall(
                                                   m_nodeList, m_resultSet, true);

    if (crsNodes != null && crsNodes.length > 0)
      setNodeList(crsNodes);
    else
    {
      m_useLightVersion = true;
      m_resultSet.clear();
    }

    // Response-file runs are treated like API runs, which limits the work to the local node and
    // runs the server on a thread.
    m_isAPIOrRespFilemode = (VerificationUtil.isAPIMode() || m_globalContext.isResponseFileSupplied());

    Trace.out("lightVersion ? " + m_useLightVersion);

    // Find out if this a Unix system or Windows.

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    m_isUnix = nativeSystem.isUnixSystem();

    // The variable is compared case-insensitively, and any value other than "true", including none
    // at all, leaves m_configWizard false.
    String configOption = CVUVariables.getValue(CVUVariableConstants.
                                              POST_SW_INSTALL_API_MODE);
    if (configOption != null && configOption.equalsIgnoreCase("true"))
      m_configWizard = true;
  }

  /**
   * Decides in order: the lite environment always skips the check, component DNS verification
   * always runs it, and API/response-file mode needs a configured, non-shared GNS with a
   * subdomain. A CRS install prerequisite run needs both a subdomain and a full VIP address.
   */
  @Override
  protected boolean isTaskApplicable() throws VerificationException
  {
    if (VerificationUtil.isODALiteEnv()) {
      VerificationUtil.traceAndLog("skipping DNS check in  ODA Lite environment");
      return false;
    }
    if (m_globalContext.getVerificationType() == VerificationType.COMPONENT_DNS_INTEGRITY)
    {
      Trace.out("comp dns about to start");
      return true;
    }
    else if (m_isAPIOrRespFilemode && m_globalContext.isGNSConfigured() && oracle.ops.verification.framework.util
                                               .VerificationUtil.isStringGood(
             CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN)) && 
    												!m_globalContext.isSharedGNS())
    {
      VerificationUtil.traceAndLog("DNS check is been included in API or responsefile mode");
      return true;
    }
    else if(m_globalContext.getVerificationType() == VerificationType.PREREQ_CRS_INST && oracle.ops.verification.framework.
            util.VerificationUtil.isStringGood(
    				CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN)) &&
                oracle.ops.verification.framework.
                    util.VerificationUtil.isStringGood(
                	 CVUVariables.getValue(CVUVariableConstants.GNS_VIP_FULL_ADDRESS)))
    {
      Trace.out("dns check about to start with prereq type");
      return true;
    }
    else
    {
      Trace.out("DNS is not applicable");
      return false;
    }
  }

  /**
   * Delegates with no handler and actionOnCompletion 1.
   */
  public TaskDNSChecks(String[] nodeList)
  {
    this(nodeList, null, 1);
  }

  public TaskDNSChecks(String[] nodeList, MultiTaskHandler multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }

  /**
   * Unlike init, this path considers only API mode and not a supplied response file;
   * m_useLightVersion is still false when it is traced here.
   */
  public TaskDNSChecks(String[] nodeList, MultiTaskHandler multiTaskHandler,
                       int actionOnCompletion)
  {
    super(nodeList, multiTaskHandler, actionOnCompletion);

    /**
     * Find out if this is Unix or windows system
     */
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    m_isUnix = nativeSystem.isUnixSystem();

    m_isAPIOrRespFilemode = VerificationUtil.isAPIMode();

    Trace.out("lightVersion ? " + m_useLightVersion);
  }

  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("5825", false);
  }

  public String getDefaultElementName()
  {
    return s_msgBundle.getMessage("5824", false);
  }

  /**
   * Runs the whole check and returns false at the first blocking failure. Each client step runs
   * only while status is still true, and the result set gathers per-node results from every step.
   * In API/response-file mode the final verdict also needs at least two queries counted by the
   * test server.
   */
  public boolean performTask()
  {

    if (!getCmdLineParams())
      return false;

    // getCmdLineParams may have switched this flag on for PREREQ_CRS_INST, which is why it is read
    // only after that call.
    if (m_isAPIOrRespFilemode)
    {
      /**
       * On api/silent mode , DNS check will be executed on only one node
       */
      m_nodeList = new String[]{m_localNode};
    }

    boolean status = true;
    boolean ipReachable = false;

    // obtain the root credentials

    if (m_isUnix)
    {
      // get root automation details, root credentials from
      // root automation feature.
      try
      {
        Trace.out("getting root automation configuration");
        // When root automation is configured, its credentials are used for every later command on
        // Unix.
        if (RootAutomationUtility.isRootExecutionConfigured())
          m_rootCreds = RootAutomationUtility.getRootExecutionInfo();
        else
        {

          // API/response-file mode cannot go on without root automation: the result is marked at
          // information severity with status 6 and the task stops.
          if (m_isAPIOrRespFilemode)
          {

            setSeverity(SeverityType.INFORMATION);

            String errMsg = s_gMsgBundle.getMessage("5821", true);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.setStatus(6);
            return false;
          }

          // Without root credentials the check runs on the local node only.
          m_nodeList = new String[1];
          m_nodeList[0] = m_localNode;
          // With this false, every command later goes through the -rungencmd path or a local
          // Runtime.exec instead of root execution.
          m_isRootCredsAvaliable = false;
        }

      }
      catch (VerificationException e)
      {
        Trace.out("root automation not configured");
        ReportUtil.sureprintln(e.getMessage());
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        // The exception marks every node in the list with status 2.
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(errDesc);
        return false;
      }

    }

    Trace.out("root credentials available ? " + m_isRootCredsAvaliable);

    Result resultLocation = new Result(m_localNode);
    CvunetQueryData locationAndEnv = VerificationUtil.getCvunetqueryLocation(
         resultLocation);

    // Any status other than 1 means the command binary could not be located; each error is both
    // recorded and printed together.
    if (resultLocation.getStatus() != 1)
    {

      StringBuffer errMsg = new StringBuffer();
      for (VerificationError vErr : resultLocation.getErrors())
      {
        errMsg.append(vErr.getErrorMessage());
        errMsg.append(LSEP);
        m_resultSet.addErrorDescription(
             new ErrorDescription(vErr.getErrorMessage()));
      }

      m_resultSet.setStatus(2);
      ReportUtil.printError(errMsg.toString());
      return false;
    }
    // get crsctl binary
    cmdBinLocation = locationAndEnv.getLocation();
    // Keeps the directory of the binary; for example "/a/bin/crsctl" becomes "/a/bin", and the
    // server name is appended below, such as "/a/bin/odnsdlite".
    cmdOdnsdLocation = cmdBinLocation.substring(0, cmdBinLocation.lastIndexOf(FSEP));

    // set env
    envPath = locationAndEnv.getEnv();
    // cvunetquery decides whether the light version is used
    m_useLightVersion = locationAndEnv.isCvunetquery();

    // now form path for odnsd command.
    if (m_useLightVersion)
      cmdOdnsdLocation += FSEP + ODNSDLITE_COMMAND;
    else
      cmdOdnsdLocation += FSEP + ODNSD_COMMAND;

    Trace.out("checking if gnsd is up on same port");
    // A true result means a running GNS already owns the requested address and domain.
    // isGNSRunning has already recorded the error, so the task stops without starting a test
    // server.
    if (isGNSRunning())
    {
      Trace.out("gnsd running on IP and domain we are asked to validate");
      return false;
    }

    if (m_server)
    {
      // Outside API mode the server role blocks here until the test server exits, which happens
      // once a client sends stop testdns, and then it prints the count of queries received.
      if (!m_isAPIOrRespFilemode)
      {
        Trace.out("starting the test dns server");
        ReportUtil.sureprintln(s_msgBundle.getMessage("5800", false,
             new String[]
             {m_gnsVIP, m_gnsPort}));
        if (performServerSideChecks())
        {
          ReportUtil.sureprintln(s_gMsgBundle.getMessage("5804", false,
               new String[]{String.valueOf(m_totalQueryReceive)}));
          ReportUtil.sureprintln(s_msgBundle.getMessage("5804", false));
          return true;
        }
        else
        {
          ReportUtil.sureprintln(s_msgBundle.getMessage("5805", true));
          return false;
        }
      }
      else
      {
        // In API/response-file mode the server runs on its own thread so that the client steps
        // below can query it from this same process.
        m_serverThread = spawnServer();
        if (m_serverThread == null)
        {
          ReportUtil.sureprintln(s_msgBundle.getMessage("5805", true));
          return false;
        }
      }
    }

    if (m_client)
    {
      // The client steps form a chain: address status, UDP probe, direct query, and then the
      // lookup through delegation. Each step runs only if every earlier one succeeded.
      if (status)
      {
        Trace.out("starting ip reachablility check");
        ReportUtil.sureprintln(s_msgBundle.getMessage("5812", false,
             new String[]
             {this.m_gnsVIP}));
        if (!performIPReachablityCheck())
        {
          Trace.out("ip is not reachable" + m_gnsVIP);
          ReportUtil.sureprintln(s_msgBundle.getMessage("5813", true,
               new String[]
               {this.m_gnsVIP}));
          status = false;
          // Returning here skips the join on the server thread; the stop command is sent so the
          // thread's odnsd can end.
          if (m_isAPIOrRespFilemode)
          {
            /*
             * In case of API mode, we need to send stop packet to server,
             * since stop ip check will fail to stop server
             */
            Trace.out("sending stop packet to server");
            String[] stopDNSCmd = new String[2];
            stopDNSCmd[0] = cmdBinLocation;
            stopDNSCmd[1] = STOP_DNS_COMMAND + m_gnsIP;
            if (!m_gnsPort.equalsIgnoreCase(m_defaultGnsPort))
              stopDNSCmd[1] += " -port " + m_gnsPort;
            ResultSet stopRS = new ResultSet();

            executeCrsctlCommands(stopDNSCmd, crsctlCmdType.StopDNS, stopRS);
            m_resultSet.addResultSetData(stopRS);

            return status;
          }
        }
        else
        {
          // Remembered so that a stop packet is sent later only if the address was reachable and
          // the server may still be running.
          ipReachable = true;
          ReportUtil.sureprintln(s_msgBundle.getMessage("5814", false,
               new String[]
               {this.m_gnsVIP}));
        }
      }

      if (status)
      {
        Trace.out("checking if odnsd is reachable");
        if (!performODNSDReachability(true))
        {
          Trace.out("odnsd is not reachable from client");
          status = false;
          // A server that does not answer the probe gets no stop packet later.
          ipReachable = false;
        }

      }

      if (status)
      {
        Trace.out("Checking if test dns is working");
        ReportUtil.sureprintln(s_msgBundle.getMessage("5815", false,
             new String[]
             {m_gnsVIP, m_gnsPort}));
        // Queries the test server by address, so it checks the server itself without involving
        // delegation.
        if (!performDirectConnectivityCheck())
        {
          Trace.out("test dns not working");
          ReportUtil.sureprintln(s_msgBundle.getMessage("5816", true,
               new String[]
               {m_gnsVIP, m_gnsPort}));
          status = false;
        }
        else
        {
          ReportUtil.sureprintln(s_msgBundle.getMessage("5817", false,
               new String[]
               {m_gnsVIP, m_gnsPort}));
          m_sucInDirectConnect = true;
        }
      }

      if (status)
      {
        Trace.out("Checking DNS delegation for GNS domain");
        ReportUtil.sureprintln(s_msgBundle.getMessage("5818", false));
        // Queries without -dnsserver, so the name must reach the test server through the normal
        // DNS delegation of the subdomain.
        if (!performGNSDomainLookup())
        {
          Trace.out("Name resolution via gns is not working");
          ReportUtil.sureprintln(s_msgBundle.getMessage("5819", true,
               new String[]
               {m_gnsDomain}));
          status = false;
        }
        else
        {
          ReportUtil.sureprintln(s_msgBundle.getMessage("5820", false));
        }
      }

      // The stop is sent even when a later step failed. If it fails, m_stopSucceed stays false and
      // the join below is skipped, since the server thread may then not end.
      if (ipReachable && m_lastClient)
      {
        /*
         * We should send stop packet to the server, even if there is something failing,
         * because we would have started the dns in the beggining.
         */
        Trace.out("sending stop packet to server");
        String[] stopDNSCmd = new String[2];
        stopDNSCmd[0] = cmdBinLocation;
        stopDNSCmd[1] = STOP_DNS_COMMAND + m_gnsIP;
        if (!m_gnsPort.equalsIgnoreCase(m_defaultGnsPort))
          stopDNSCmd[1] += " -port " + m_gnsPort;
        ResultSet stopRS = new ResultSet();
        if (!executeCrsctlCommands(stopDNSCmd, crsctlCmdType.StopDNS, stopRS))
        {
          Trace.out("failed stop testdns");
          status = false;
          m_stopSucceed= false;
        }
        m_resultSet.addResultSetData(stopRS);
      }
    }

    // The server thread was started by spawnServer; a null thread already returned earlier, so it
    // is set here.
    if (m_isAPIOrRespFilemode)
    {
      // we should wait until the server thread comes out
      try
      {
        if (m_serverThread.isAlive() && m_stopSucceed)
        {
          Trace.out("waiting until the server finishes");
          // Joining also makes the counters written by the server thread visible to this thread
          // before they are read.
          m_serverThread.join();
        }
      }
      catch (InterruptedException e)
      {
        Trace.out("Interrupted while awaiting odnsd termination");
      }

      if (!status)
      {
        /**
         * Since previous checks itself have failed
         */

        return status;
      }

      ReportUtil.sureprintln(s_gMsgBundle.getMessage("5804", false,
                new String[]{String.valueOf(m_totalQueryReceive)}));
      // The direct query and the delegated query each send one lookup, so fewer than two counted
      // queries means one path never reached the server. For example, if the direct check
      // succeeded and only 1 query arrived, the message blames the delegation of the domain.
      if (m_totalQueryReceive < 2)
      {
        Trace.out("Two packets were not received");
        status = false;
        // we need to fail here.

        String queryReceive = m_localNode + "." + m_gnsDomain;
        String errMsg = null;

        if (!m_sucInDirectConnect)
        {
          errMsg = s_gMsgBundle.getMessage("5822", true,
               new String[]
               {queryReceive, m_gnsIP, m_gnsPort});

        }
        else
        {
          // as direct connect is successful we will assume this is a delegation
          // problem
          errMsg = s_gMsgBundle.getMessage("5825", true,
               new String[]
               {m_gnsDomain});
        }

        ErrorDescription errDesc = new ErrorDescription(errMsg);
        // Replaces every earlier per-node entry with a single failure recorded on the local node.
        m_resultSet.clear();
        m_resultSet.addErrorDescription(m_localNode, errDesc);
        m_resultSet.addResult(m_localNode, 3);
        ReportUtil.sureprintln(errMsg);
      }
      else
        m_resultSet.addResult(m_localNode, 1);
    }

    return status;
  }

  /**
   * Runs "status ip" for m_gnsIP on every node, through root execution when possible and otherwise
   * through -rungencmd. It collects each node's output and then classifies it. A node whose
   * command failed gets an error description but does not by itself make the result false; false
   * comes from total failure or from a parsed output that is not CRS-10003.
   */
  private boolean performIPReachablityCheck()
  {
    boolean status = true;

    String statusIPCmd = cmdBinLocation + STATUS_IP_COMMAND + m_gnsIP;

    String args[] = null;
    String output = null;
    HashMap<String, String> nodeOutputMap = new HashMap<String, String>();
    ResultSet locrs = new ResultSet();

    Trace.out("about to check IP reachability");

    // execute status ip command.

    if (m_isUnix && m_isRootCredsAvaliable)
    {
      GlobalExecution globalExec = new GlobalExecution();
      boolean rootCmdStatus = false;
      // The root path receives the subcommand and its operands as separate arguments, and the
      // binary path is passed on its own.
      args = (STATUS_IP_COMMAND + m_gnsIP).split(" ");

      String[] env = new String[1];
      env[0] = "LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH");

      try
      {
        rootCmdStatus = globalExec.runGenericCmdAsRoot(m_nodeList,
             cmdBinLocation, env,
             args, m_rootCreds, m_defaultTimeout, locrs);

      }
      catch (RootAutomationNotConfiguredException e)
      {
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        locrs.addResult(m_nodeList, 2);
        locrs.addErrorDescription(errDesc);
        return false;
        // missing root cred exception should have been thrown earlier.
      }

      m_resultSet.addResultSetData(locrs);
      // anySuccess false means every node failed, so each node's errors are joined, recorded and
      // printed, and the method returns at once.
      if (!locrs.anySuccess())
      {
        Trace.out("root command execution failed");
        for (int i = 0; i < m_nodeList.length; i++)
        {
          List<VerificationError> errList = locrs.getResult(m_nodeList[i]).
               getErrors();
          StringBuilder sb = new StringBuilder();
          for (VerificationError vfyErr : errList)
          {
            sb.append(vfyErr.getErrorMessage());
          }
          ErrorDescription errDesc = new ErrorDescription(sb.toString());
          Trace.out("error on node " + m_nodeList[i] + " is " + sb.toString());
          m_resultSet.addErrorDescription(m_nodeList[i], errDesc);
          ReportUtil.sureprintln(sb.toString());
        }
        return false;
      }
      else
      {
        for (int i = 0; i < m_nodeList.length; i++)
        {
          Result result = locrs.getResult(m_nodeList[i]);

          if (result.getStatus() == 1)
          {

            // The first entry of the result info set carries the command's output text.
            output = (String) locrs.getResult(m_nodeList[i])
                 .getResultInfoSet().get(0);

            nodeOutputMap.put(m_nodeList[i], output);
          }
          else
          {
            List<VerificationError> errList = locrs.getResult(m_nodeList[i]).
                 getErrors();
            StringBuilder sb = new StringBuilder();
            for (VerificationError vfyErr : errList)
            {
              sb.append(vfyErr.getErrorMessage());
            }
            String errMsg = s_msgBundle.getMessage("5718", true,
                 new String[]
                 {statusIPCmd, m_nodeList[i], ""}) + LSEP + sb.toString();
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            Trace.out("error on node " + m_nodeList[i] + " is " + sb.toString());
            m_resultSet.addErrorDescription(m_nodeList[i], errDesc);
            ReportUtil.sureprintln(errMsg);
          }
        }
      }
    }
    else
    {
      VerificationCommand[] statusIPCmdArr = new VerificationCommand[m_nodeList.
           length];
      // The subcommand is passed as one string after the binary path, and the same argument array
      // is shared by every node's command.
      args = new String[]{"-rungencmd", cmdBinLocation,
            STATUS_IP_COMMAND + m_gnsIP};

      // setup env for execution.
      String[] pathWin = envPath;
      if (m_configWizard)
      {
        /**
         * in config wizard mode only the current PATH is passed to rungencmd.
         */
        pathWin = new String[]{"PATH=" + System.getenv("PATH")};

      }

      for (int i = 0; i < m_nodeList.length; i++)
        statusIPCmdArr[i] = new VerificationCommand(m_nodeList[i], args,
             pathWin);

      Trace.out("about to submit cmd : " + statusIPCmd);
      new GlobalHandler().submit(statusIPCmdArr, 0,
                                 locrs);
      m_resultSet.addResultSetData(locrs);
      // On total failure the collected outputs from all nodes are joined with line separators into
      // a single report.
      if (!locrs.anySuccess())
      {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_nodeList.length; i++)
        {
          output = statusIPCmdArr[i].getOutput();
          if (output != null)
          {
            sb.append(output + LSEP);
          }
        }
        displayGlobalFailureErrMsg(statusIPCmd, sb.toString());
        return false;
      }
      else
      {
        for (int i = 0; i < m_nodeList.length; i++)
        {
          Result result = statusIPCmdArr[i].getResult();
          String node = statusIPCmdArr[i].getNode();
          if (result.getStatus() == 1)
          {
            output = statusIPCmdArr[i].getOutput();
            nodeOutputMap.put(m_nodeList[i], output);
          }
          else
          {
            output = statusIPCmdArr[i].getOutput();
            if (output == null)
              output = "";

            Trace.out("command failed to execute on node " + node);
            String errMsg = s_msgBundle.getMessage("5718", true,
                 new String[]
                 {statusIPCmd, node, output});
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(node, errDesc);
            ReportUtil.sureprintln(errMsg);
          }
        }
      }
    }

    // we need to parse output
    for (Map.Entry<String, String> entry : nodeOutputMap.entrySet())
    {
      output = entry.getValue();
      String node = entry.getKey();
      Trace.out("output =" + output);
      // An empty output records status 2 for that node. CRS-10003 is the only text taken as
      // success, and CRS-10004, CRS-4000 or CRS-4047 are reported as the address being
      // unreachable.
      if (output == null || output.length() == 0)
      {
        displayNoOutputErrorMsg(statusIPCmd, node);
        status = false;
      }
      else
      {
        if (output.indexOf(ERRTXT_10003) != -1)
        {
          Trace.out("stat successful");
          m_resultSet.addResult(node, 1);
        }
        else if (output.indexOf(ERRTXT_10004) != -1 || output.indexOf(
             ERRTXT_4000) !=
             -1 || output.indexOf(ERRTXT_4047) != -1)
        {
          Trace.out("unable to stat IP");
          m_resultSet.addResult(node, 3);
          String errMsg = s_msgBundle.getMessage("5821", true,
               new String[]
               {m_gnsVIP}) + LSEP + output;
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(node, errDesc);
          ReportUtil.sureprintln(errMsg);
          status = false;
        }
        else
        {
          // Output that matches no known prefix is reported as unparsable together with the raw
          // output, and the node is marked 3.
          Trace.out("parse error output:" + output);
          String errMsg = s_msgBundle.getMessage("5714", true,
               new String[]
               {statusIPCmd, output});
          m_resultSet.addResult(node, 3);
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(node, errDesc);
          ReportUtil.sureprintln(errMsg);
          status = false;
        }
      }
    }
    return status;
  }

  /**
   * Sends one UDP datagram to m_gnsIP:m_gnsPort and waits for a reply. With reportError true, only
   * the exact expected reply counts and the outcome is recorded for the first node. With
   * reportError false, as spawnServer uses it, any reply counts as reachable and nothing is
   * recorded.
   */
  private boolean performODNSDReachability(boolean reportError)
  {
    String node = m_nodeList[0];

    ReportUtil.println(s_gMsgBundle.getMessage("5802", false, new String[]{m_gnsIP, m_gnsPort}));
    Trace.out("about to check odnsd reachability");

    DatagramSocket socket = null;
    try
    {
      socket = new DatagramSocket();
      // After three seconds without a reply, receive throws a SocketTimeoutException, which the
      // IOException handler below reports as unreachable.
      socket.setSoTimeout(3000);
      DatagramPacket dp;
      // Fixed probe payload; the test server is expected to answer with the fixed reply compared
      // below.
      byte[] sendData = "areYouAliveD6677FD387F7".getBytes();
      dp = new DatagramPacket(sendData, sendData.length, InetAddress
                              .
                              getByName(
           m_gnsIP), Integer.parseInt(m_gnsPort));

      Trace.out("about to send ping packet");
      socket.send(dp);

      byte[] buf = new byte[512];
      dp = new DatagramPacket(buf, buf.length);

      Trace.out("waiting to get response back");
      socket.receive(dp);

      // Only the received length is decoded, because the 512-byte buffer may be larger than the
      // reply.
      String received = new String(dp.getData(), 0, dp.getLength());
      socket.close();
      Trace.out("Message: " + received);
      if (!received.equals("yesAliveD6677FD387F7") && reportError)
      {
        Trace.out("response doesn't match the expected output");
        String errMsg = s_msgBundle.getMessage("5816", true,
             new String[]
             {m_gnsIP, m_gnsPort});
        m_resultSet.addResult(node, 3);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(node, errDesc);
        ReportUtil.sureprintln(errMsg);
        return false;
      }
      else if (reportError)
      {
        m_resultSet.addResult(node, 1);
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("5803", false,
             new String[]
             {m_gnsIP, m_gnsPort}));
        Trace.out("odnsd connect successful");
      }
    }
    catch (UnknownHostException e)
    {
      Trace.out("UHE while looking for odnsd");
      if (reportError)
      {
        String errMsg = s_msgBundle.getMessage("5816", true,
             new String[]
             {m_gnsIP, m_gnsPort});
        m_resultSet.addResult(node, 2);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(node, errDesc);
        ReportUtil.sureprintln(errMsg);
      }
      return false;

    }
    catch (IOException e)
    {
      Trace.out("IOE while looking for odnsd");

      if (reportError)
      {
        String errMsg = s_msgBundle.getMessage("5816", true,
             new String[]
             {m_gnsIP, m_gnsPort});
        m_resultSet.addResult(node, 2);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(node, errDesc);
        ReportUtil.sureprintln(errMsg);
      }
      return false;

    }
    finally
    {
      // Closing an already closed DatagramSocket has no effect, so the earlier close in the try
      // block is harmless.
      if (socket != null)
        socket.close();
    }
    return true;
  }

  /**
   * Returns true only when a GNS or GNS VIP resource is running and the configured VIP resolves to
   * m_gnsIP. In that case the configured subdomain must also be empty or equal to m_gnsDomain, and
   * an error is recorded on every node. A failed status collection or an empty list gives false.
   */
  private boolean isGNSRunning()
  {
    ResultSet gnsResultSet = new ResultSet();

    CollectionResultSet<List<GNSData>> collectRS = CVUHelperUtil.getGNSStatus();
    boolean isCheckGNSVIPAndDomain = false;

    if (collectRS.getOverallStatus() == OverallStatus.SUCCESSFUL)
    {
      List<GNSData> gnsDataList = new ArrayList<GNSData>();
      try
      {
        gnsDataList = collectRS.getCollectedClusterwideValue();
      }
      catch (ClusterwideCollectionUnavailableException e)
      {
        // An unavailable collection leaves the list empty, so the loop finds nothing running and
        // the method returns false.
        Trace.out(e.getMessage());
      }

      for (GNSData gnsData : gnsDataList)
      {
        boolean isGNSVIPRunning = gnsData.isGNSVIPRunning();
        boolean isGNSRunning = gnsData.isGNSRunning();
        if (isGNSVIPRunning || isGNSRunning)
        {
          Trace.out("GNS VIP status =" + isGNSVIPRunning + "or GNS status=" +
                    isGNSRunning + "is running");
          isCheckGNSVIPAndDomain = true;
          break;
        }

      }
      if (!isCheckGNSVIPAndDomain)
      {
        Trace.out("GNS and GNS-VIP resource are not up");
        return false;
      }

      else
      {

        // The GNS VIP and subdomain are read back from CVUVariables after the helper call
        // succeeds.
        if (CVUHelperUtil.getGNSDomainAndVIP(gnsResultSet, m_localName, true))
        {
          String helperGnsIP = null;
          try
          {
            String helperGnsVIPName = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_ADDRESS);

            Trace.out("helper returned vipname =" + helperGnsVIPName);
            helperGnsIP = InetAddress.getByName(helperGnsVIPName).getHostAddress();
            Trace.out("helper returned ip =" + helperGnsIP);
          }
          catch (UnknownHostException e)
          {
            // If the name cannot be resolved, helperGnsIP stays null and equalsIgnoreCase below
            // returns false, so GNS is not treated as owning the address.
            Trace.out("UKE shouldn't happen as we get host name from helper" +
                 e.getMessage());
          }


          String helperSubdomain = CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN);

          Trace.out("helper returned subdomain =" + helperSubdomain);


          if (m_gnsIP.equalsIgnoreCase(helperGnsIP) &&
              (!VerificationUtil.isStringGood(helperSubdomain) ||
               m_gnsDomain.equalsIgnoreCase(helperSubdomain)))
          {
            String errMsg = null;
            // The message names the domain only when a configured subdomain exists; otherwise it
            // names just the VIP.
            if (VerificationUtil.isStringGood(helperSubdomain))
              errMsg = s_gMsgBundle.getMessage("5818", true,
                   new String[]
                   {m_gnsVIP, m_gnsDomain});
            else
              errMsg = s_gMsgBundle.getMessage("5824", true,
                   new String[]
                   {m_gnsVIP});
            ReportUtil.sureprintln(errMsg);
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addResult(m_nodeList, 2);
            m_resultSet.addErrorDescription(m_nodeList, errDesc);
            return true;
          }
        }
        return false;
      }
    }
    else
    {
      Trace.out("gns status couldn't be collected. so assume that it is not " +
                "running/configured");
      return false;
    }
  }

  private boolean performDirectConnectivityCheck()
  {
    Trace.out("checking direct look up");
    return performDomainNameLookup(m_gnsIP);
  }

  private boolean performGNSDomainLookup()
  {
    Trace.out("checking dns forwarding");
    return performDomainNameLookup((String) null);
  }

  /**
   * Runs "query dns" for m_localNode + "." + m_gnsDomain with one attempt, against
   * dnsServerAddress when it is given and through normal resolution when it is null. For example,
   * node "n1" and domain "sub.dom" give the name "n1.sub.dom". Each node's output is then
   * classified, and the method returns false if any parsed output or any empty output fails.
   */
  private boolean performDomainNameLookup(String dnsServerAddress)
  {
    boolean status = true;
    String fullHostName = m_localNode + "." + m_gnsDomain;

    String[] queryDNSCmd = new String[2];
    //execute query dns command.

    queryDNSCmd[0] = cmdBinLocation;
    queryDNSCmd[1] = QUERY_DNS_COMMAND + fullHostName + " -type A -attempts 1";

    if (dnsServerAddress != null)
    {
      queryDNSCmd[1] += " -dnsserver " + dnsServerAddress;
    }

    String[] args = null;
    ResultSet locrs = new ResultSet();
    HashMap<String, String> nodeOutputMap = new HashMap<String, String>();
    Trace.out("Issuing a query to " + dnsServerAddress);

    if (m_isUnix && m_isRootCredsAvaliable)
    {
      GlobalExecution globalExec = new GlobalExecution();
      boolean rootCmdstatus = false;
      // The binary stays separate as queryDNSCmd[0], and everything after it becomes one argument
      // per space-separated word.
      args = queryDNSCmd[1].split(" ");

      String[] env = new String[1];

      env[0] = "LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH");

      try
      {
        Trace.out("about to issue a query");
        rootCmdstatus = globalExec.runGenericCmdAsRoot(m_nodeList,
             queryDNSCmd[0],
             env, args, m_rootCreds, m_defaultTimeout, locrs);
      }
      catch (RootAutomationNotConfiguredException e)
      {
        locrs.addResult(m_nodeList, 2);
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        locrs.addErrorDescription(errDesc);
        return false;
      }

      m_resultSet.addResultSetData(locrs);
      if (!locrs.anySuccess())
      {
        Trace.out("root query dns command execution failed");
        for (int i = 0; i < m_nodeList.length; i++)
        {
          List<VerificationError> errList = locrs.getResult(m_nodeList[i]).
               getErrors();
          StringBuilder sb = new StringBuilder();
          for (VerificationError vfyErr : errList)
          {
            sb.append(vfyErr.getErrorMessage());
          }
          displayGlobalFailureErrMsg(
               VerificationUtil.objArr2String(queryDNSCmd, " "),
               sb.toString());
        }
        return false;
      }
      else
      {
        for (int i = 0; i < m_nodeList.length; i++)
        {
          Result result = locrs.getResult(m_nodeList[i]);
          if (result.getStatus() == 1)
          {

            String output = (String) locrs.getResult(m_nodeList[i]).
                                                   getResultInfoSet().get(0);
            nodeOutputMap.put(m_nodeList[i], output);
          }
          else
          {
            List<VerificationError> errList = locrs.getResult(m_nodeList[i]).
                 getErrors();
            StringBuilder sb = new StringBuilder();
            for (VerificationError vfyErr : errList)
            {
              sb.append(vfyErr.getErrorMessage());
            }
            // The recorded message comes from the result's execution error details; the joined
            // error text is used only in the trace.
            String errMsg = result.getExecutionErrorDetails();
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            Trace.out("error on node " + m_nodeList[i] + " is " + sb.toString());
            m_resultSet.addErrorDescription(m_nodeList[i], errDesc);
            ReportUtil.sureprintln(errMsg);
          }
        }
      }
    }
    else
    {
      VerificationCommand[] queryDNSCmdArr = new VerificationCommand[m_nodeList.
           length];
      // Builds ["-rungencmd", binary, "query dns -name ..."], so the subcommand is passed as a
      // single string on this path.
      args = new String[1 + queryDNSCmd.length];
      args[0] = "-rungencmd";
      System.arraycopy(queryDNSCmd, 0, args, 1, queryDNSCmd.length);

      // setup env for execution.
      String[] pathWin = envPath;
      if (m_configWizard)
      {
        /**
         * in config wizard mode only the current PATH is passed to rungencmd.
         */
        pathWin = new String[]{"PATH=" + System.getenv("PATH")};

      }

      for (int i = 0; i < m_nodeList.length; i++)
        queryDNSCmdArr[i] = new VerificationCommand(m_nodeList[i], args,
             pathWin);

      Trace.out("about to submit cmd : " +
                VerificationUtil.objArr2String(queryDNSCmd, " "));
      new GlobalHandler().submit(queryDNSCmdArr, 0,
                                 locrs);
      m_resultSet.addResultSetData(locrs);
      if (!locrs.anySuccess())
      {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < m_nodeList.length; i++)
        {
          String output = queryDNSCmdArr[i].getOutput();
          if (output != null)
          {
            sb.append(output + LSEP);
          }
        }
        displayGlobalFailureErrMsg(
             VerificationUtil.objArr2String(queryDNSCmd, " "), sb.toString());
        return false;
      }
      else
      {
        for (int i = 0; i < m_nodeList.length; i++)
        {
          Result result = queryDNSCmdArr[i].getResult();
          String node = queryDNSCmdArr[i].getNode();
          if (result.getStatus() == 1)
          {
            String output = queryDNSCmdArr[i].getOutput();
            nodeOutputMap.put(m_nodeList[i], output);
          }
          else
          {
            String output = queryDNSCmdArr[i].getOutput();
            if (output == null)
              output = "";

            Trace.out("command failed to execute on node " + node);
            String errMsg = result.getExecutionErrorDetails();
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(node, errDesc);
            ReportUtil.sureprintln(errMsg);
          }
        }
      }
    }

    // we need to parse output
    for (Map.Entry<String, String> entry : nodeOutputMap.entrySet())
    {
      String output = entry.getValue();
      String node = entry.getKey();
      Trace.out("output =" + output);
      if (output == null || output.length() == 0)
      {
        displayNoOutputErrorMsg(
             VerificationUtil.objArr2String(queryDNSCmd, " "), node);
        status = false;

      }
      else
      {
        // These codes are treated as success and are tested first, because output carrying them
        // could also contain the host name and match the later branch.
        if (output.indexOf(ERRTXT_10035) != -1 ||
            output.indexOf(ERRTXT_10048) != -1 ||
            output.indexOf(ERRTXT_10023) != -1)
        {
          Trace.out("sent name lookup but no response as expected");
          m_resultSet.addResult(node, 1);
          ReportUtil.sureprintln( s_gMsgBundle.getMessage("5800", false, new String[]{fullHostName}));
        }
        else if (output.indexOf(ERRTXT_4047) != -1)
        {
          Trace.out("could not complete name lookup");
          status = false;
          m_resultSet.addResult(node, 3);
          String errMsg = null;
          // A failed lookup without a server is a delegation failure. API/response-file mode
          // reports the domain, other modes report the full host name, and a failed direct query
          // always names the server address and port.
          if (dnsServerAddress == null)
          {
            if (m_isAPIOrRespFilemode)
            {
              errMsg = s_gMsgBundle.getMessage("5825", true,
                   new String[]
                   {m_gnsDomain});
            }
            else
            {
              errMsg = s_msgBundle.getMessage("5823", true,
                   new String[]
                   {fullHostName});
            }
          }
          else if (m_isAPIOrRespFilemode)
          {

            errMsg = s_gMsgBundle.getMessage("5822", true,
                 new String[]
                 {fullHostName, m_gnsIP, m_gnsPort});

          }
          else
          {

            errMsg = s_msgBundle.getMessage("5822", true,
                 new String[]
                 {fullHostName, m_gnsIP, m_gnsPort});

          }
          errMsg += LSEP + output;
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(node, errDesc);
          ReportUtil.sureprintln(errMsg);
        }
        else if (output.indexOf(fullHostName) != -1)
        {
          Trace.out("name resolution successful");
          m_resultSet.addResult(node, 1);
        }
        else
        {
          // Unrecognised output is marked with status 2 and reported with the full command and its
          // output.
          m_resultSet.addResult(node, 2);
          String errMsg = s_msgBundle.getMessage("5714", true,
               new String[]
               {
               VerificationUtil.objArr2String(queryDNSCmd, " "), output});
          status = false;
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(node, errDesc);
          ReportUtil.sureprintln(errMsg);
        }
      }
    }
    return status;
  }

  /**
   * Server role: confirms the address is free, starts it with "start ip", waits five seconds, then
   * runs the test server until it exits and copies its query counts. Finally it stops the address
   * with "stop ip". The call blocks for the life of the server, so in API mode it runs on the
   * thread made by spawnServer.
   */
  private boolean performServerSideChecks()
  {
    boolean status = true;
    ResultSet resultSet = new ResultSet();

    Trace.out("About to start server side");
    Trace.out("TraceFile: " + Trace.getTraceFile());

    // first check if the give VIP is not already pingable
    if (!NetworkUtility.checkIPAvailability(m_gnsIP, resultSet))
    {
      // A false result means the address already answers, so using it for a test server would
      // clash with an existing host.
      Trace.out("VIP is not available");
      m_resultSet.addResultSetData(resultSet);
      return false;
    }

    String[] startIPCmd = new String[2];
    startIPCmd[0] = cmdBinLocation;
    // Starting uses the full "address/mask/interface" string, whereas stopping uses only address
    // and interface.
    startIPCmd[1] = START_IP_COMMAND + m_gnsVIP;

    // The same result set is reused, so it is cleared to keep the availability check's entries out
    // of the start command's results.
    resultSet.clear();
    if (!executeCrsctlCommands(startIPCmd, crsctlCmdType.StartIP, resultSet))
    {

      Trace.out("failed start IP, ping to the IP");
      ResultSet locrs = new ResultSet();
      // After a failed start, the address answering means the start actually took effect, so the
      // task goes on; the task fails while it is still unreachable or the ping could not run.
      if (NetworkUtility.checkIPAvailability(m_gnsIP, locrs) || locrs.getStatus() == 2)
      {
        Trace.out("VIP is not available after retry");
        m_resultSet.addResultSetData(resultSet);
        return false;
      }
    }

    try
    {
      (Thread.currentThread()).sleep(5000);
    }
    catch (InterruptedException ie)
    {
      Trace.out("woken out of sleep");
      Trace.out(ie.getMessage());
    }

    // start odnsd command.
    String logDir = VerificationUtil.getCVHome() + "cv" + FILE_SEPARATOR +
         "log";
    String traceLoc = VerificationUtil.getTraceLoc();
    if (traceLoc != null)
      logDir = traceLoc;

    Trace.out("starting test dns server");
    String[] startTestDNSCmd = new String[2];
    startTestDNSCmd[0] = cmdOdnsdLocation;

    // Produces arguments such as "-logpath L -address A -domain D -verbose", with " -port P" added
    // only for a non-default port. They are later split on spaces, so the log path and domain must
    // not contain spaces.
    startTestDNSCmd[1] = "-logpath " + logDir + " -address " + m_gnsIP +
         " -domain " +
         m_gnsDomain + " -verbose";

    if (!m_gnsPort.equalsIgnoreCase(m_defaultGnsPort))
      startTestDNSCmd[1] += " -port " + m_gnsPort;

    Trace.out("about to start command " +
              VerificationUtil.objArr2String(startTestDNSCmd, " "));

    Process proc = null;
    String output = null;
    if (m_isUnix && m_isRootCredsAvaliable)
    {
      String[] nodeArr = new String[1];
      nodeArr[0] = m_nodeList[0];
      ResultSet locrs = new ResultSet();

      String[] odnsParams = startTestDNSCmd[1].split(" ");

      GlobalExecution globalExec = new GlobalExecution();
      ODNSDOutputMonitor odnsdListener = new ODNSDOutputMonitor(s_gMsgBundle);
      if (m_globalContext.getVerificationType() ==
          VerificationType.COMPONENT_DNS_INTEGRITY)
        ReportUtil.reportPrintln(LSEP + s_gMsgBundle.getMessage("5805", false));

      Trace.out("Waiting for odnsd process to complete (shortly)");
      String[] env = new String[2];

      env[0] = "LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH");

      env[1] = "ORACLE_HOME=" + System.getenv("ORACLE_HOME");

      try
      {
        // Runs the server as root on the first node with two environment entries taken from this
        // process. The call returns only when the server process ends, and the listener counts the
        // queries from its output meanwhile.
        status = globalExec.runGenericCmdAsRoot(nodeArr,
             startTestDNSCmd[0], env,
             odnsParams, m_rootCreds, m_defaultTimeout, odnsdListener, locrs);
      }
      catch (RootAutomationNotConfiguredException e)
      {
        status = false;
        locrs.addResult(nodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        locrs.addErrorDescription(errDesc);
      }

      Trace.out("server has finished");
      Trace.out("TraceFile: " + Trace.getTraceFile());
      m_resultSet.addResultSetData(locrs);
      m_listQueryReceive = odnsdListener.getListReceivedQuery();
      m_totalQueryReceive = odnsdListener.getTotalReceivedQuery();

    }
    else
    {
      // Without root credentials, or off Unix, the server is started with Runtime.exec on the
      // local machine rather than on a listed node.
      Runtime rt = Runtime.getRuntime();

      String[] odnsParams = startTestDNSCmd[1].split(" ");

      String[] odnsCommand = new String[odnsParams.length + 1];

      odnsCommand[0] = startTestDNSCmd[0];
      System.arraycopy(odnsParams, 0, odnsCommand, 1, odnsParams.length);

      Trace.out("server is starting without rootcredentials");

      try
      {
        if (m_configWizard)
        {
          String[] pathWin = new String[]{"PATH=" + System.getenv("PATH")};
          proc = rt.exec(odnsCommand, pathWin);
        }
        else
          proc = rt.exec(odnsCommand);
      }
      catch (IOException e)
      {
        Trace.out("exec exception:" + e.getMessage());
        // output is still null here, so the failure message shows only the command.
        displayGlobalFailureErrMsg(VerificationUtil.objArr2String(
             startTestDNSCmd, " "), output);
        status = false;
      }

      // the process is only monitored if it could be started
      if (proc != null)
      {
        // The monitor consumes the process output on its own thread. The process is awaited first
        // and then the monitor is joined, so every line is counted before the totals are read.
        ODNSDOutputMonitor outputThread = new ODNSDOutputMonitor(proc,
             s_gMsgBundle);
        outputThread.start();
        try
        {
          if (m_globalContext.getVerificationType() ==
              VerificationType.COMPONENT_DNS_INTEGRITY)
            ReportUtil.reportPrintln(LSEP +
                                     s_gMsgBundle.getMessage("5805", false));

          Trace.
               out(
               "Waiting for odnsd process to complete, no RootCreds or not Unix");
          Thread.yield();
          proc.waitFor();
          outputThread.join();
          m_listQueryReceive = outputThread.getListReceivedQuery();
          m_totalQueryReceive = outputThread.getTotalReceivedQuery();
        }
        catch (InterruptedException e)
        {
          Trace.out("Interrupted while awaiting odnsd termination");
        }
      }

    }

    Trace.out("Total number of query received " + m_totalQueryReceive);

    String[] stopIPCmd = new String[2];
    stopIPCmd[0] = cmdBinLocation;
    // For example, a numeric address plus "/eth0" becomes the operand of the stop command.
    stopIPCmd[1] = STOP_IP_COMMAND + m_gnsIP + "/" + m_interface;
    Trace.out("About to stop the server");

    resultSet.clear();
    if (!executeCrsctlCommands(stopIPCmd, crsctlCmdType.StopIP, resultSet))
    {

      Trace.out("failed stop IP, look for availability");
      ResultSet locrs = new ResultSet();
      // A failed stop fails the task only if the address is still not reported as available,
      // meaning it still answers.
      if (!NetworkUtility.checkIPAvailability(m_gnsIP, locrs))
      {
        Trace.out("VIP is available after retry");
        m_resultSet.addResultSetData(resultSet);
        return false;
      }
    }

    return status;
  }

  /**
   * Runs one crsctl command on the first node only and classifies its output. Empty output or
   * CRS-10031/CRS-10032 counts as success, while CRS-4000/CRS-4047, CRS-10033/CRS-10034 or
   * anything else counts as failure. Results go into the caller's locrs, which the caller merges
   * into m_resultSet if it wants them kept.
   */
  private boolean executeCrsctlCommands(String[] execCmd,
                                        crsctlCmdType cmdType, ResultSet locrs)
  {
    String output = null;

    String node = m_nodeList[0];
    String[] args = null;

    if (m_isUnix && m_isRootCredsAvaliable)
    {
      String[] nodeArr = new String[1];
      nodeArr[0] = node;
      GlobalExecution globalExec = new GlobalExecution();
      Trace.
           out("running " + VerificationUtil.objArr2String(execCmd) +
               " as root");
      boolean result = false;
      args = execCmd[1].split(" ");

      String[] env = new String[1];

      env[0] = "LD_LIBRARY_PATH=" + System.getenv("LD_LIBRARY_PATH");

      try
      {
        result = globalExec.runGenericCmdAsRoot(nodeArr, execCmd[0], env, args,
             m_rootCreds, m_defaultTimeout, locrs);
      }
      catch (RootAutomationNotConfiguredException e)
      {
        locrs.addResult(nodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        locrs.addErrorDescription(errDesc);
      }

      // Any overall status other than 1 is reported with the first node's errors, and the method
      // returns false without looking at any output.
      if (locrs.getStatus() != 1)
      {
        List<VerificationError> errList = locrs.getResult(m_nodeList[0]).
             getErrors();
        Trace.out("root command execution failed");
        StringBuilder sb = new StringBuilder();
        for (VerificationError vfyErr : errList)
        {
          sb.append(vfyErr.getErrorMessage());
        }
        displayGlobalFailureErrMsg(
             VerificationUtil.objArr2String(execCmd, " "), sb.toString());
        return false;
      }
      output = (String) locrs.getResult(m_nodeList[0]).getResultInfoSet().get(
           0);
      // Trimming makes whitespace-only output count as empty, which the checks below treat as
      // success.
      output = output.trim();
    }
    else
    {
      VerificationCommand[] cmdArray = new VerificationCommand[1];
      args = new String[1 + execCmd.length];
      args[0] = "-rungencmd";
      System.arraycopy(execCmd, 0, args, 1, execCmd.length);

      // setup env for execution.
      String[] pathWin = envPath;
      if (m_configWizard)
      {
        /**
         * in config wizard mode only the current PATH is passed to rungencmd.
         */
        pathWin = new String[]{"PATH=" + System.getenv("PATH")};

      }
      cmdArray[0] = new VerificationCommand(node, args, pathWin);

      Trace.out("about to submit cmd : " + execCmd);
      new GlobalHandler().submit(cmdArray, 0, locrs);
      if (!locrs.anySuccess())
      {
        output = cmdArray[0].getOutput();
        displayGlobalFailureErrMsg(VerificationUtil.objArr2String(execCmd, " "),
                                   output);
        return false;
      }
      else
      {
        Result result = cmdArray[0].getResult();
        if (result.getStatus() == 1)
        {
          output = cmdArray[0].getOutput();
        }

      }
    }

    Trace.out("output =" + output);
    // An empty output from start or stop ip is taken as success and announced with a message
    // chosen by the command type.
    if (output == null || output.length() == 0)
    {
      String msg = null;
      if (cmdType == crsctlCmdType.StartIP)
        msg = s_msgBundle.getMessage("5802", false,
             new String[]
             {m_gnsVIP, node});
      else if (cmdType == crsctlCmdType.StartDNS)
        msg = s_msgBundle.getMessage("5806", false,
             new String[]
             {m_gnsIP, m_gnsPort});
      else if (cmdType == crsctlCmdType.StopIP)
        msg = s_msgBundle.getMessage("5808", false,
             new String[]
             {m_gnsIP, node});

      ReportUtil.println(msg);
      locrs.addResult(node, 1);

    }
    else if (output.indexOf(ERRTXT_4000) != -1 || output.indexOf(ERRTXT_4047) !=
             -1)
    {
      locrs.addResult(node, 2);
      String errMsg = null;
      if (cmdType == crsctlCmdType.StartIP)
        errMsg = s_msgBundle.getMessage("5803", true,
             new String[]
             {m_gnsVIP, node});
      else if (cmdType == crsctlCmdType.StartDNS)
        errMsg = s_msgBundle.getMessage("5809", true,
             new String[]
             {m_gnsIP, m_gnsPort});
      else if (cmdType == crsctlCmdType.StopDNS)
        errMsg = s_msgBundle.getMessage("5810", true,
             new String[]
             {m_gnsIP, m_gnsPort});
      else if (cmdType == crsctlCmdType.StopIP)
        errMsg = s_msgBundle.getMessage("5811", true,
             new String[]
             {m_gnsIP, node});

      errMsg += LSEP + output;
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
      return false;
    }
    else if (output.indexOf(ERRTXT_10031) != -1 || output.indexOf(ERRTXT_10032) !=
             -1)
    {
      String msg = s_msgBundle.getMessage("5807", false,
           new String[]
           {m_gnsIP, m_gnsPort});
      ReportUtil.println(msg);
      locrs.addResult(node, 1);
    }
    else if (output.indexOf(ERRTXT_10033) != -1 || output.indexOf(ERRTXT_10034) !=
             -1)
    {
      Trace.out("couldn't stop dns server");
      locrs.addResult(node, 2);
      String errMsg = s_msgBundle.getMessage("5810", true,
           new String[]
           {m_gnsIP, m_gnsPort});
      errMsg += LSEP + output;
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
      return false;

    }
    else
    {
      locrs.addResult(node, 2);
      String errMsg = s_msgBundle.getMessage("5714", true,
           new String[]
           {VerificationUtil.objArr2String(execCmd, " "), output});
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      locrs.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
      return false;
    }

    return true;
  }

  /**
   * Fills the role flags and the address, interface, port and domain fields in one of three ways:
   * API/response-file settings, a CRS install prerequisite, or ParamManager arguments. The API
   * branch returns early, so its port stays "53" and its domain is not validated. m_gnsIP then
   * holds the raw GNS_VIP_ADDRESS value without being resolved.
   */
  private boolean getCmdLineParams()
  {
    if (m_isAPIOrRespFilemode)
    {
      /**
       * 1. GNS VIP
       * 2.GNS sub domain.
       * 3. interfaces
       * 4. gns port - default  53
       */
      String strNetMask = null;

      Trace.out("DNS task about to run in API mode");
      m_server = true;
      m_client = true;
      m_lastClient = true;

      m_gnsIP = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_ADDRESS);

      m_gnsDomain = CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN);

      // Get network interface properties.
      Set<NetworkInfo> networkInfo = null;

      try
      {
        // Only the first network of type 2 is used; if none has that type, m_gnsVIP and
        // m_interface stay null.
        networkInfo = NetworkDataDiscovery.getClusterNetworksFromCVUVariable(
             m_resultSet);
        for (Iterator iterator = networkInfo.iterator(); iterator.
             hasNext(); )
        {
          NetworkInfo netInt = (NetworkInfo) iterator.next();
          // use the first network of type 2 for the GNS VIP
          if (netInt.getNetworkType() == 2)
          {
            // On the two platforms tested below, an IPv6 mask is replaced by its prefix length;
            // for example, a mask with the first four groups all ones and the rest zero becomes
            // "64".
            strNetMask = netInt.getSubnetMask().getHostAddress();
            if (m_isUnix)
            {
              m_interface = netInt.getInterfaceName();

              // On AIX and Solaris an IPv6 netmask is given as its prefix length
              if (((VerificationUtil.isPlatformAix() ||
                    VerificationUtil.isPlatformSolaris()) &&
                   (IPAddressUtil.isIPv6AddressString(strNetMask))))
                strNetMask = Integer.toString(IPAddressUtil.getIPv6MaskPrefix(
                     strNetMask));

            }
            else
            {
              // On non-Unix systems the name is wrapped in backslash-quote pairs so it survives
              // being passed on as a command argument.
              m_interface = "\\\"" + netInt.getInterfaceName() +
                   "\\\"";
            }
            m_gnsVIP = m_gnsIP + "/" + strNetMask +
                 "/" + m_interface;
            break;
          }
        }

      }
      catch (IPAddressException e)
      {
        Trace.out("IPAddressException " + e);
        ReportUtil.sureprintln(e.getMessage());
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, errDesc);
        return false;

      }
      catch (CVUException e)
      {
        Trace.out("CVUException " + e);
        ReportUtil.sureprintln(e.getMessage());
        ErrorDescription errDesc = new ErrorDescription(e.getMessage());
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, errDesc);
        return false;
      }

      return true;

    }
    else
    if (m_globalContext.getVerificationType() == VerificationType.PREREQ_CRS_INST) {
      // performTask reads m_isAPIOrRespFilemode only after this method returns, so setting it here
      // also limits the run to the local node and runs the server on a thread. Unlike the API
      // branch, execution then continues into the server parsing below.
      m_server = true;
      m_client = true;
      m_lastClient = true;
      m_isAPIOrRespFilemode = true;
      m_useLightVersion = true;

      Trace.out("DNS task about to run in API mode, the type is PREREQ_CRS_INST");

    }
    else
    {
      try
      {
        ParamManager pm = ParamManager.getInstance();
        m_server = pm.checkArgServer();
        m_client = pm.checkArgClient();
        m_lastClient = pm.checkArgLastClient();
      }
      catch (UninitializedParamManagerException e)
      {
        // If ParamManager is not initialised, every role stays false, so performTask runs neither
        // the server nor the client steps.
        Trace.out(e);
      }
    }

    String tmpGnsIP;
    if (m_server)
    {
      m_gnsVIP = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_FULL_ADDRESS);
      // The server needs the mask and interface as well, so a value without any "/" is rejected
      // with status 2 on all nodes.
      if (m_gnsVIP == null || m_gnsVIP.indexOf("/") < 0)
      {
        // the server needs the address, its net mask and its interface
        String errMsg = VerificationUtil.getMessageBundle("Prvp").getMessage("1042", true);
        ReportUtil.sureprintln(errMsg);
        m_resultSet.addResult(m_nodeList, 2);
        m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
        return false;
      }
      // the interface is the part after the last "/"
      if (m_isUnix)
      {
        // For example, "addr/mask/eth1" yields the interface "eth1".
        m_interface =
             m_gnsVIP.substring(m_gnsVIP.lastIndexOf(
                  "/") + 1, m_gnsVIP.length());
      }
      else
      {
        // Wrap the interface name in escaped quotes.
        int lastArgIdx = m_gnsVIP.lastIndexOf("/");

        // Inserts backslash-quote after the last "/" and at the end, so "addr/mask/Name" becomes
        // "addr/mask/\"Name\"", and m_interface becomes "\"Name\"".
        StringBuilder tmpAddress = new StringBuilder(m_gnsVIP);
        tmpAddress.insert(lastArgIdx + 1, "\\\"");
        tmpAddress.insert(tmpAddress.length(), "\\\"");
        m_gnsVIP = tmpAddress.toString();
        m_interface =
             m_gnsVIP.substring(lastArgIdx + 1, m_gnsVIP.length());
      }
      // The address is the text before the first "/".
      tmpGnsIP = m_gnsVIP.substring(0, m_gnsVIP.indexOf("/"));
      Trace.out("vip = " + tmpGnsIP);
      Trace.out("interface = " + m_interface);
    }
    else
    {
      m_gnsVIP = CVUVariables.getValue(CVUVariableConstants.GNS_VIP_ADDRESS ); 
      tmpGnsIP = m_gnsVIP;
    }

    // get the IP address
    try
    {
      // Turns a host name into its numeric address; a name that cannot be resolved stops the task
      // with status 2 on all nodes.
      InetAddress tempGNSInetAddr = InetAddress.getByName(tmpGnsIP);
      m_gnsIP = tempGNSInetAddr.getHostAddress();
    }
    catch (UnknownHostException e)
    {
      Trace.out("uhe while translating gns vip");
      String errMsg = s_msgBundle.getMessage("5227", true,
           new String[]
           {tmpGnsIP});
      ReportUtil.sureprintln(errMsg);
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      return false;
    }

    // get the port number
    String inputPort = CVUVariables.getValue(CVUVariableConstants.DNS_PORT);
    if (inputPort != null)
    {
      // Without DNS_PORT the default "53" stays in place.
      m_gnsPort = inputPort;
    }

    m_gnsDomain = CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN);

    try
    {
      new GNSUtils();
      // Domain validation reports failure as a GNSException, which becomes a status 3 result on
      // every node.
      GNSUtils.isDomainNameValid(m_gnsDomain);
    }
    catch (GNSException e)
    {
      String msg = s_msgBundle.getMessage("5826", true,
           new String[]
           {
           m_gnsDomain}) + LSEP +
      e.getMessage();

      ReportUtil.sureprintln(msg);
      m_resultSet.addResult(m_nodeList, 3);
      ErrorDescription errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      return false;
    }

    try
    {
      InetAddress inetAddr = InetAddress.getByName(m_gnsIP);
      return true;
    }
    catch (UnknownHostException e)
    {
      String msg = s_msgBundle.getMessage("5227", true,
           new String[]
           {m_gnsIP});
      ReportUtil.sureprintln(msg);
      m_resultSet.addResult(m_nodeList, 3);
      ErrorDescription errDesc = new ErrorDescription(msg);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      return false;
    }
  }

  /**
   * Records status 2 for the one node whose command produced no output and prints the message.
   */
  private void displayNoOutputErrorMsg(String execCmd, String node)
  {
    Trace.out("no output from command: " + execCmd + "on node: " + node);
    m_resultSet.addResult(node, 2);
    String errMsg = s_msgBundle.getMessage("5713", true,
         new String[]
         {execCmd, node});
    ErrorDescription errDesc = new ErrorDescription(errMsg);
    m_resultSet.addErrorDescription(node, errDesc);
    ReportUtil.sureprintln(errMsg);
  }

  /**
   * Records status 2 and the message on every node in the list, appending the command output when
   * there is any.
   */
  private void displayGlobalFailureErrMsg(String execCmd, String output)
  {
    Trace.out("Global failure executing command " + execCmd);
    String message = s_msgBundle.getMessage("5801", true,
         new String[]
         {execCmd});
    if (output != null)
    {
      message += LSEP + output;
    }
    ErrorDescription errorDesc = new ErrorDescription(message);
    m_resultSet.addErrorDescription(m_nodeList, errorDesc);
    m_resultSet.addResult(m_nodeList, 2);
    ReportUtil.sureprintln(message);
  }

  /**
   * Starts performServerSideChecks on a new thread, then every five seconds probes the server
   * without recording results. Polling stops when it answers, after five unanswered probes, or
   * when the thread dies. For example, an answer on the third probe leaves waitCount at 3 and the
   * thread is returned. Five unanswered probes take about twenty-five seconds, bring waitCount to
   * 0 and return null.
   */
  private Thread spawnServer()
  {
    int waitCount = 5;
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet strs = new ResultSet();
    String procName;

    if (m_useLightVersion)
      procName = ODNSDLITE_COMMAND;
    else
      procName = ODNSD_COMMAND;

    Trace.out("starting the test dns server in API mode");

    Thread serverThread = new Thread()
    {
      public void run()
      {
        performServerSideChecks();
      }
    };

    serverThread.start();

    Thread.yield();

    // wait for the odnsd process to startup
    do
    {
      try
      {
        (Thread.currentThread()).sleep(5000);
      }
      catch (InterruptedException ie)
      {
        Trace.out("woken out of sleep");
        Trace.out(ie.getMessage());

      }
      Trace.out("Wait until odnsd is running try " + waitCount);
    }
    // A reply short-circuits the condition before waitCount is decremented, so an answer on the
    // fifth probe leaves waitCount at 1 and still counts as started.
    while (!performODNSDReachability(false) && --waitCount > 0 &&
           serverThread.isAlive());

    if (!serverThread.isAlive() || waitCount == 0)
    {
      Trace.out("The server has failed to start cnt: " + waitCount +
                " isAlive: " + serverThread.isAlive());

      // we are not able to start the server
      // we need to fail
      return null;
    }
    else
    {
      Trace.out("Server thread has moved to start, waitCount " + waitCount);
      return serverThread;
    }
  }

  /**
   * Forces API mode only in the test environment; it must be called before performTask, which
   * reads the flag.
   */
  public void testAPIMode()
  {
    if (VerificationUtil.isCVUTestEnv()) {
      m_isAPIOrRespFilemode = true;
    }
  }
}
