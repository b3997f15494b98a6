package oracle.ops.verification.framework.util;

import java.io.File;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetMetaDataImpl;
import javax.sql.rowset.RowSetProvider;

import oracle.cluster.common.CSSMode;
import oracle.cluster.common.NodeRole;
import oracle.cluster.server.Server;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.helper.CVUHelperConstants;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Runs the CVU helper program (cvuhelper) on the local node and reads its answers. The helper is
 * the script "cvuhelper" of the CVU work directory (or of the CV home's bin directory), run as
 * {@code cvuhelper <clusterware home> <helper version> <helper jar> <clusterware home> <option>
 * <arguments>}, the form in which the tasks run it on the nodes. It asks the clusterware, ASM and
 * the databases what it is asked, and prints one item a line:
 * <ul>
 * <li>{@code <CV_VRES>n</CV_VRES>}: the outcome, 0 success, 1 partial success, 2 failure;</li>
 * <li>{@code <CV_ERR>text</CV_ERR>}: an error;</li>
 * <li>{@code <CV_WARN>text</CV_WARN>}: a warning;</li>
 * <li>any other line: output, holding the tagged values of the answer.</li>
 * </ul>
 */
public class CVUHelperUtil implements CVUHelperConstants
{
  private static final String HELPER_NAME = "cvuhelper";
  private static final String TAG_WARN_START = "<CV_WARN>";
  private static final String TAG_WARN_END = "</CV_WARN>";
  private static final String COLUMN_SEPARATOR = "\t";

  private static ASMPresence s_asmPresence = null;

  private CVUHelperUtil()
  {
  }

  /**
   * Runs the helper with an option and its arguments.
   *
   * @param args the option and its arguments
   * @param env settings "NAME=value" added to the helper's environment; may be null
   * @return the finished run
   * @throws CVUHelperException when the helper or the clusterware home cannot be found, or the
   *         helper cannot be started
   */
  public static CVUHelperExec runCVUHelper(String[] args, String[] env) throws CVUHelperException
  {
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    String script = nativeSys.getScriptFileName(HELPER_NAME);
    File helper = new File(VerificationUtil.getCVUSubDirPath() + script);
    if (!helper.isFile())
    {
      helper = new File(CVUAutoUpdateManager.getCVUFileLocation("bin" + FSEP + script));
    }
    if (!helper.isFile())
    {
      throw new CVUHelperException("The CVU helper program '" + script + "' was found neither in "
                                   + VerificationUtil.getCVUSubDirPath() + " nor in "
                                   + CVUAutoUpdateManager.getCVUFileLocation("bin"));
    }
    String home = VerificationUtil.getCRSHome();
    if (!VerificationUtil.isStringGood(home))
    {
      throw new CVUHelperException("No clusterware home found to run the CVU helper program with");
    }
    String option = (args != null && args.length > 0) ? args[0] : "";
    String version = getHelperVersion(home, VerificationUtil.getCRSActiveVersion(true), option);
    List<String> cmd = new ArrayList<String>();
    cmd.add(helper.getPath());
    cmd.add(home);
    cmd.add(version);
    cmd.add(helper.getParent() + FSEP + getHelperJarFile(version));
    cmd.add(home);
    if (args != null)
    {
      for (String arg : args)
      {
        cmd.add(arg);
      }
    }
    CVUHelperExec exec = new CVUHelperExec(cmd.toArray(new String[0]), env);
    exec.execute();
    return exec;
  }

  /**
   * Returns the helper version that serves a home of the given version: its major and minor
   * release, for example "19.0" for "19.3.0.0.0".
   *
   * @param home the home the helper works on
   * @param version the home's version; the framework's version when null
   * @param option the helper option that will be run
   * @return the helper version
   */
  public static String getHelperVersion(String home, String version, String option)
  {
    String v = VerificationUtil.isStringGood(version) ? version : VerificationUtil.getRDBMSVersion();
    String[] parts = v.trim().split("\\.");
    String helperVersion = (parts.length > 1) ? (parts[0] + "." + parts[1]) : parts[0];
    Trace.out("helper version for home " + home + " (version " + v + ", option " + option
              + ") is " + helperVersion);
    return helperVersion;
  }

  /**
   * Returns the helper's jar file for a helper version, relative to the helper's directory.
   *
   * @param helperVersion the helper version, for example "19.0"
   * @return the jar file's relative path, for example "jlib/cvuhelper19.jar"
   */
  public static String getHelperJarFile(String helperVersion)
  {
    String major = helperVersion;
    int dot = (helperVersion == null) ? -1 : helperVersion.indexOf('.');
    if (dot > 0)
    {
      major = helperVersion.substring(0, dot);
    }
    return "jlib" + FSEP + HELPER_NAME + major + ".jar";
  }

  /**
   * Reads the outcome from the helper's output.
   *
   * @param outputStr the helper's output
   * @return 0 success, 1 partial success, 2 failure (also when the output holds no outcome)
   */
  public static int fetchVerificationStatus(String outputStr)
  {
    String status = VerificationUtil.fetchTextByTags(outputStr, null, TAG_VRES_START, TAG_VRES_END);
    if (status == null)
    {
      return 2;
    }
    try
    {
      return Integer.parseInt(status.trim());
    }
    catch (NumberFormatException nfe)
    {
      Trace.out("invalid helper status '" + status + "'");
      return 2;
    }
  }

  /**
   * @param output the helper's output lines
   * @return the texts of its error lines
   */
  public static String[] fetchError(String[] output)
  {
    return fetchTagged(output, TAG_ERR_START, TAG_ERR_END);
  }

  /**
   * @param output the helper's output lines
   * @return the texts of its warning lines
   */
  public static String[] fetchWarning(String[] output)
  {
    return fetchTagged(output, TAG_WARN_START, TAG_WARN_END);
  }

  /**
   * @param output the helper's output lines
   * @return the lines that are neither the outcome nor errors nor warnings
   */
  public static String[] fetchOutput(String[] output)
  {
    List<String> lines = new ArrayList<String>();
    if (output != null)
    {
      for (String line : output)
      {
        String t = line.trim();
        if (!t.startsWith(TAG_VRES_START) && !t.startsWith(TAG_ERR_START)
            && !t.startsWith(TAG_WARN_START))
        {
          lines.add(line);
        }
      }
    }
    return lines.toArray(new String[0]);
  }

  private static String[] fetchTagged(String[] output, String start, String end)
  {
    List<String> texts = new ArrayList<String>();
    if (output != null)
    {
      for (String line : output)
      {
        String t = line.trim();
        if (t.startsWith(start))
        {
          String text = VerificationUtil.fetchTextByTags(t, null, start, end);
          texts.add((text == null) ? t.substring(start.length()) : text);
        }
      }
    }
    return texts.toArray(new String[0]);
  }

  /**
   * Runs the helper and hands back its output when it succeeded.
   *
   * @return the output; null when the helper could not run or failed, with the reason in errors
   */
  private static String runForOutput(String[] args, List<String> errors)
  {
    CVUHelperExec exec;
    try
    {
      exec = runCVUHelper(args, null);
    }
    catch (CVUHelperException e)
    {
      errors.add(e.getMessage());
      return null;
    }
    String[] output = exec.getOutput();
    String outputStr = exec.getOutputString();
    if (exec.getExitValue() == 2 || output.length == 0 || fetchVerificationStatus(outputStr) == 2)
    {
      String err = exec.getErrorString();
      errors.add("Command '" + exec.getCommandString() + "' failed"
                 + ((err.length() > 0) ? (LSEP + err) : ""));
      return null;
    }
    return outputStr;
  }

  /**
   * Runs the helper and reads one tagged value of its output, recording the outcome in result.
   */
  private static String queryValue(String[] args, String tag, Result result)
  {
    List<String> errors = new ArrayList<String>();
    String out = runForOutput(args, errors);
    String value = null;
    if (out != null)
    {
      value = VerificationUtil.fetchTextByTags(out, null, "<" + tag + ">", "</" + tag + ">");
      if (value == null)
      {
        errors.add("The CVU helper's answer to " + args[0] + " holds no " + tag);
      }
    }
    if (result != null)
    {
      if (value != null)
      {
        result.setStatus(1);
      }
      else
      {
        result.setStatus(2);
        for (String err : errors)
        {
          result.addErrorDescription(new ErrorDescription(err));
        }
      }
    }
    for (String err : errors)
    {
      Trace.out(err);
    }
    return value;
  }

  private static String queryValue(String[] args, String tag, ResultSet resultSet)
  {
    Result result = new Result(VerificationUtil.getLocalNode());
    String value = queryValue(args, tag, result);
    if (resultSet != null)
    {
      resultSet.addResult(VerificationUtil.getLocalNode(), result);
    }
    return value;
  }

  private static String queryValueOrThrow(String[] args, String tag) throws CVUHelperException
  {
    Result result = new Result(VerificationUtil.getLocalNode());
    String value = queryValue(args, tag, result);
    if (value == null)
    {
      throw new CVUHelperException(result.getErrMessage());
    }
    return value;
  }

  /**
   * @param result receives the outcome
   * @return the ASM home; null when it cannot be found
   */
  public static String getASMhome(Result result)
  {
    return queryValue(new String[] { "-getASMHome" }, "ASM_HOME", result);
  }

  /**
   * @param parameter the ASM instance parameter, for example "asm_diskstring"
   * @param result receives the outcome
   * @return the parameter's value; null when it cannot be read
   */
  public static String getASMParameter(String parameter, Result result)
  {
    return queryValue(new String[] { "-getASMParameter", parameter }, "ASM_PARAM", result);
  }

  /**
   * @param result receives the outcome
   * @return the connect descriptor of the ASM instance; null when it cannot be found
   */
  public static String getASMConnectDescriptor(Result result)
  {
    return queryValue(new String[] { "-getASMConnectDescriptor" }, "ASM_CONNECT", result);
  }

  /**
   * @return the ASM password file's location
   * @throws CVUHelperException when it cannot be read
   */
  public static String getASMPWFile() throws CVUHelperException
  {
    return queryValueOrThrow(new String[] { "-getASMPWFile" }, "ASM_PWFILE");
  }

  /**
   * @param resultSet receives the outcome for the local node
   * @return the AFD discovery string; null when it cannot be read
   */
  public static String getAFDDiscoveryString(ResultSet resultSet)
  {
    return queryValue(new String[] { "-getAFDDiscoveryString" }, "AFD_DISCOVERY_STRING",
                      resultSet);
  }

  /**
   * @param result receives the outcome
   * @return the size in bytes of the management database's data files; null when the helper
   *         failed to read it, with the reason in result
   * @throws CVUHelperException when the helper cannot be run
   */
  public static String getMgmtDBDatafileSize(Result result) throws CVUHelperException
  {
    CVUHelperExec exec = runCVUHelper(new String[] { "-getMgmtDBDatafileSize" }, null);
    String value = (exec.getExitValue() == 2) ? null
      : VerificationUtil.fetchTextByTags(exec.getOutputString(), null, "<MGMTDB_DF_SIZE>",
                                         "</MGMTDB_DF_SIZE>");
    if (value == null)
    {
      result.setStatus(2);
      result.addErrorDescription(new ErrorDescription("Command '" + exec.getCommandString()
                                                      + "' failed" + LSEP + exec.getErrorString()));
    }
    return value;
  }

  /**
   * @param resultSet receives the outcome for the local node
   * @return the tagged information of the admin- and policy-managed databases; null when unknown
   */
  public static String getAdminAndPolicyDBInfo(ResultSet resultSet)
  {
    return queryValue(new String[] { "-getAdminAndPolicyDBInfo" }, "DATABASE_INFO", resultSet);
  }

  /**
   * Lists the databases of the cluster from the helper's admin- and policy-managed database
   * information (each DB_INFO record holds DB_UNIQUE_NAME, DB_DOMAIN, DB_VERSION and DB_HOME).
   *
   * @return the databases as the clusterwide value; the errors when a record cannot be read
   * @throws CVUHelperException when the helper cannot be run
   */
  public static CollectionResultSet<List<DatabaseInfo>> getDatabaseInfos()
    throws CVUHelperException
  {
    String info = queryValueOrThrow(new String[] { "-getAdminAndPolicyDBInfo" }, "DATABASE_INFO");
    CollectionResultSetImpl<List<DatabaseInfo>> rs = new CollectionResultSetImpl<List<DatabaseInfo>>();
    List<DatabaseInfo> dbInfos = new ArrayList<DatabaseInfo>();
    rs.setStatus(ResultSet.SUCCESSFUL);
    for (String records : new String[] {
           VerificationUtil.fetchTextByTags(info, "<ADMIN_DBINFO>", "</ADMIN_DBINFO>"),
           VerificationUtil.fetchTextByTags(info, "<POLICY_DBINFO>", "</POLICY_DBINFO>") })
    {
      for (String dbInfo : VerificationUtil.fetchTextByTagsRepeat(records, "<DB_INFO>", "</DB_INFO>"))
      {
        try
        {
          dbInfos.add(new DatabaseInfo(GenericUtil.getValueByKey(dbInfo, "DB_UNIQUE_NAME"),
                                       GenericUtil.getValueByKey(dbInfo, "DB_DOMAIN"),
                                       GenericUtil.getValueByKey(dbInfo, "DB_VERSION"),
                                       GenericUtil.getValueByKey(dbInfo, "DB_HOME")));
        }
        catch (ParsingException e)
        {
          rs.setStatus(ResultSet.OPERATION_FAILED);
          rs.addErrorDescription(new ErrorDescription(e.getMessage()));
        }
      }
    }
    rs.setCollectedClusterwideData(dbInfos);
    return rs;
  }

  /**
   * @param resultSet receives the outcome for the local node
   * @return the patch level recorded in the OLR; null when unknown
   */
  public static String getPatchLevelFromOLR(ResultSet resultSet)
  {
    return queryValue(new String[] { "-getPatchLevelFromOLR" }, "OLR_PATCH_LEVEL", resultSet);
  }

  /**
   * @param resultSet receives the outcome for the local node
   * @return one tagged record a network (each in NETWORK tags); null when unknown
   */
  public static String[] getVIPNetworkInfo(ResultSet resultSet)
  {
    String info = queryValue(new String[] { "-getVIPNetworkInfo" }, "VIP_NETWORK_INFO", resultSet);
    return (info == null) ? null
                          : VerificationUtil.fetchTextByTagsRepeat(info, "<NETWORK>", "</NETWORK>");
  }

  /**
   * @param nodes the nodes whose SCAN view is asked for
   * @param resultSet receives the outcome for the local node
   * @return the SCAN name, port and addresses, one entry each; null when unknown
   */
  public static String[] getScanInfo(String[] nodes, ResultSet resultSet)
  {
    String value = queryValue(new String[] { "-getScanInfo",
                                VerificationUtil.strArr2String(nodes, ",") }, "SCAN_INFO",
                              resultSet);
    return (value == null) ? null : VerificationUtil.string2strArr(value, ",");
  }

  /**
   * @param result receives the outcome
   * @return the OCR locations; null when unknown
   */
  public static List<String> getOCRLocations(Result result)
  {
    String value = queryValue(new String[] { "-getOCRLocations" }, "OCR_LOCATIONS", result);
    return (value == null) ? null : toList(value);
  }

  /**
   * @param role the node role
   * @return the cluster nodes that have the role; null when unknown
   */
  public static String[] getNodeNames(NodeRole role)
  {
    String value = queryValue(new String[] { "-getNodeNames", role.toString() }, "NODE_NAMES",
                              (Result) null);
    return (value == null) ? null : toList(value).toArray(new String[0]);
  }

  /**
   * @param dbUniqueName the database's unique name
   * @return the nodes the database is configured on
   * @throws CVUHelperException when they cannot be read
   */
  public static String[] getDbNodes(String dbUniqueName) throws CVUHelperException
  {
    return toList(queryValueOrThrow(new String[] { "-getDbNodes", dbUniqueName }, "DB_NODES"))
      .toArray(new String[0]);
  }

  /**
   * @return the number of ASM instances the cluster is configured with; -1 when unknown
   */
  public static int getASMCount()
  {
    String value = queryValue(new String[] { "-getASMCount" }, "ASM_COUNT", (Result) null);
    try
    {
      return (value == null) ? -1 : Integer.parseInt(value.trim());
    }
    catch (NumberFormatException nfe)
    {
      Trace.out("invalid ASM count '" + value + "'");
      return -1;
    }
  }

  /**
   * @return where the ASM instances of this cluster run; UNKNOWN when it cannot be told
   */
  public static synchronized ASMPresence getASMPresence()
  {
    if (s_asmPresence != null)
    {
      return s_asmPresence;
    }
    String value = queryValue(new String[] { "-getASMPresence" }, "ASM_PRESENCE", (Result) null);
    ASMPresence presence = ASMPresence.UNKNOWN;
    if (value != null)
    {
      try
      {
        presence = ASMPresence.valueOf(value.trim().toUpperCase());
        s_asmPresence = presence;
      }
      catch (IllegalArgumentException iae)
      {
        Trace.out("unknown ASM presence '" + value + "'");
      }
    }
    return presence;
  }

  /**
   * @return true when ASM is standard (non-Flex) ASM
   */
  public static boolean isASMLocal()
  {
    return getASMPresence() == ASMPresence.LOCAL;
  }

  /**
   * @return true when ASM is Flex ASM running on this cluster's nodes
   */
  public static boolean isASMNear()
  {
    return getASMPresence() == ASMPresence.NEAR;
  }

  /**
   * @return true when the cluster uses the ASM of another cluster
   */
  public static boolean isASMFar()
  {
    return getASMPresence() == ASMPresence.FAR;
  }

  /**
   * @return the CSS mode of the local node; cssNOTCLUSTERED when it cannot be read
   */
  public static CSSMode getCSSMode()
  {
    String value = queryValue(new String[] { "-getCSSMode" }, "CSS_MODE", (Result) null);
    if (value != null)
    {
      try
      {
        return CSSMode.valueOf(value.trim());
      }
      catch (IllegalArgumentException iae)
      {
        Trace.out("unknown CSS mode '" + value + "'");
      }
    }
    return CSSMode.cssNOTCLUSTERED;
  }

  /**
   * Tells for each network whether its addresses are obtained dynamically.
   *
   * @param resultSet receives the outcome for the local node
   * @return "true" or "false" for each network; null when unknown
   */
  public static String[] checkDynamicNetwork(ResultSet resultSet)
  {
    String value = queryValue(new String[] { "-checkDynamicNetwork" }, "DYNAMIC_NETWORKS",
                              resultSet);
    return (value == null) ? null : toList(value).toArray(new String[0]);
  }

  /**
   * Reads the GNS sub-domain, service sub-domain and VIP into the CVU variables GNS_SUB_DOMAIN,
   * GNS_SERVICE_SUB_DOMAIN, GNS_VIP_ADDRESS and GNS_IP_ADDRESS.
   *
   * @param resultSet receives the outcome for the node
   * @param node the node that asks
   * @return true when they were read
   */
  public static boolean getGNSDomainAndVIP(ResultSet resultSet, String node)
  {
    return getGNSDomainAndVIP(resultSet, node, false);
  }

  /**
   * Reads the GNS sub-domain, service sub-domain and VIP into the CVU variables.
   *
   * @param resultSet receives the outcome for the node
   * @param node the node that asks
   * @param silent true to leave the failure out of the result set
   * @return true when they were read
   */
  public static boolean getGNSDomainAndVIP(ResultSet resultSet, String node, boolean silent)
  {
    Result result = new Result(node);
    String info = queryValue(new String[] { "-getGNSDomainAndVIP" }, "GNS_INFO", result);
    if (info == null)
    {
      if (!silent && resultSet != null)
      {
        resultSet.addResult(node, result);
      }
      return false;
    }
    try
    {
      setVariable(CVUVariableConstants.GNS_SUB_DOMAIN, GenericUtil.getValueByKey(info, "DOMAIN"));
      setVariable(CVUVariableConstants.GNS_SERVICE_SUB_DOMAIN,
                  GenericUtil.getValueByKey(info, "SERVICE_DOMAIN"));
      setVariable(CVUVariableConstants.GNS_VIP_ADDRESS, GenericUtil.getValueByKey(info, "VIP"));
      setVariable(CVUVariableConstants.GNS_IP_ADDRESS, GenericUtil.getValueByKey(info, "IP"));
    }
    catch (ParsingException pe)
    {
      result.setStatus(2);
      result.addErrorDescription(new ErrorDescription(pe.getMessage()));
      if (!silent && resultSet != null)
      {
        resultSet.addResult(node, result);
      }
      return false;
    }
    if (resultSet != null)
    {
      resultSet.addResult(node, result);
    }
    return true;
  }

  private static void setVariable(CVUVariableConstants variable, String value)
  {
    if (value != null)
    {
      CVUVariables.setValue(variable, value);
    }
  }

  /**
   * @param credFile the GNS client credential file
   * @param result receives the outcome and, when the file is not valid, why
   * @return true when the credential is valid
   */
  public static boolean validateGNSCredential(String credFile, Result result)
  {
    return queryValue(new String[] { "-validateGNSCredential", credFile }, "GNS_CRED_VALID",
                      result) != null && result.getStatus() == 1;
  }

  /**
   * Checks that a GNS VIP is a valid address for the cluster; result's status 2 tells that it is
   * not, with the reasons.
   *
   * @param gnsVIP the VIP name or address
   * @param isIPv6 true to check it as an IPv6 address
   * @param result receives the outcome
   */
  public static void isValidGNSVIP(String gnsVIP, boolean isIPv6, Result result)
  {
    queryValue(new String[] { "-isValidGNSVIP", gnsVIP, Boolean.toString(isIPv6) },
               "GNS_VIP_VALID", result);
  }

  /**
   * Checks the default listener of the clusterware home; result tells the outcome.
   *
   * @param result receives the outcome
   */
  public static void checkDefaultListener(Result result)
  {
    queryValue(new String[] { "-checkDefaultListener" }, "LISTENER", result);
  }

  /**
   * Reads the state of the clusterware on each node.
   *
   * @param nodes the nodes
   * @param resultSet receives the outcome for the local node
   * @return the state of each node the helper reported; empty when it failed
   */
  public static HashMap<String, Server.ServerState> getCRSNodesStatus(String[] nodes,
                                                                     ResultSet resultSet)
  {
    HashMap<String, Server.ServerState> states = new HashMap<String, Server.ServerState>();
    String value = queryValue(new String[] { "-getCRSNodesStatus",
                                VerificationUtil.strArr2String(nodes, ",") }, "CRS_NODES_STATUS",
                              resultSet);
    if (value == null)
    {
      return states;
    }
    try
    {
      for (String nodeStr : GenericUtil.getAllStrByTags(value, "NODE"))
      {
        String name = GenericUtil.getValueByKey(nodeStr, "NAME");
        String state = GenericUtil.getValueByKey(nodeStr, "STATE");
        if (name != null && state != null)
        {
          states.put(name, Server.ServerState.valueOf(state.trim().toUpperCase()));
        }
      }
    }
    catch (ParsingException pe)
    {
      addLocalError(resultSet, pe.getMessage());
    }
    catch (IllegalArgumentException iae)
    {
      addLocalError(resultSet, "Unknown server state in " + value);
    }
    return states;
  }

  private static void addLocalError(ResultSet resultSet, String msg)
  {
    Trace.out(msg);
    if (resultSet != null)
    {
      resultSet.addResult(VerificationUtil.getLocalNode(), 2);
      resultSet.addErrorDescription(VerificationUtil.getLocalNode(), new ErrorDescription(msg));
    }
  }

  /**
   * @return the number of database services, as the cluster-wide value
   */
  public static CollectionResultSet<Integer> getDBServiceCount()
  {
    CollectionResultSetImpl<Integer> rs = new CollectionResultSetImpl<Integer>();
    String value = queryValue(new String[] { "-getDBServiceCount" }, "DB_SERVICE_COUNT", rs);
    if (value != null)
    {
      try
      {
        rs.setCollectedClusterwideData(Integer.valueOf(value.trim()));
      }
      catch (NumberFormatException nfe)
      {
        addLocalError(rs, "Invalid database service count '" + value + "'");
      }
    }
    rs.setStatus();
    return rs;
  }

  /**
   * @return the GNS state on each node, as the cluster-wide value
   */
  public static CollectionResultSet<List<GNSData>> getGNSStatus()
  {
    CollectionResultSetImpl<List<GNSData>> rs = new CollectionResultSetImpl<List<GNSData>>();
    String value = queryValue(new String[] { "-getGNSStatus" }, "GNS_STATUS", rs);
    if (value != null)
    {
      try
      {
        List<GNSData> list = new ArrayList<GNSData>();
        for (String nodeStr : GenericUtil.getAllStrByTags(value, "NODE"))
        {
          list.add(new GNSData(GenericUtil.getValueByKey(nodeStr, "NAME"),
                               isTrue(nodeStr, "GNS_ENABLED"), isTrue(nodeStr, "GNS_RUNNING"),
                               isTrue(nodeStr, "GNSVIP_ENABLED"),
                               isTrue(nodeStr, "GNSVIP_RUNNING")));
        }
        rs.setCollectedClusterwideData(list);
      }
      catch (ParsingException pe)
      {
        addLocalError(rs, pe.getMessage());
      }
    }
    rs.setStatus();
    return rs;
  }

  private static boolean isTrue(String str, String key) throws ParsingException
  {
    return Boolean.parseBoolean(GenericUtil.getValueByKey(str, key));
  }

  /**
   * Reads the patches installed in a home on each node.
   *
   * @param nodes the nodes
   * @param home the home
   * @param release the home's release
   * @param resultSet receives the outcome for the local node
   * @return for each node, the patch ids with the bugs each fixes; empty when unknown
   */
  public static Hashtable<String, Hashtable<String, List<String>>> getOraclePatchList(
      String[] nodes, String home, String release, ResultSet resultSet)
  {
    Hashtable<String, Hashtable<String, List<String>>> patches =
      new Hashtable<String, Hashtable<String, List<String>>>();
    String value = queryValue(new String[] { "-getOraclePatchList",
                                VerificationUtil.strArr2String(nodes, ","), home, release },
                              "PATCH_LIST", resultSet);
    if (value == null)
    {
      return patches;
    }
    try
    {
      for (String nodeStr : GenericUtil.getAllStrByTags(value, "NODE"))
      {
        String node = GenericUtil.getValueByKey(nodeStr, "NAME");
        Hashtable<String, List<String>> nodePatches = new Hashtable<String, List<String>>();
        for (String patchStr : GenericUtil.getAllStrByTags(nodeStr, "PATCH"))
        {
          String id = GenericUtil.getValueByKey(patchStr, "ID");
          String bugs = GenericUtil.getValueByKey(patchStr, "BUGS");
          if (id != null)
          {
            nodePatches.put(id, (bugs == null) ? new ArrayList<String>() : toList(bugs));
          }
        }
        if (node != null)
        {
          patches.put(node, nodePatches);
        }
      }
    }
    catch (ParsingException pe)
    {
      addLocalError(resultSet, pe.getMessage());
    }
    return patches;
  }

  /**
   * Runs a query against the local ASM instance through the helper. The helper prints the
   * column names on a {@code <COLUMNS>} line and each row on a {@code <ROW>} line, the values
   * separated by tabs.
   *
   * @param query the SQL query
   * @param role the role to connect as, for example "sysdba"
   * @param result receives the outcome
   * @return the rows, positioned before the first; null when the query failed
   */
  public static CachedRowSet runASMQuery(String query, String role, Result result)
  {
    String value = queryValue(new String[] { "-runASMQuery", role, query }, "QUERY_RESULT",
                              result);
    if (value == null)
    {
      return null;
    }
    try
    {
      String cols = GenericUtil.getValueByKey(value, "COLUMNS");
      if (cols == null)
      {
        throw new ParsingException("No columns in the answer to query " + query);
      }
      String[] names = cols.split(COLUMN_SEPARATOR);
      RowSetMetaDataImpl meta = new RowSetMetaDataImpl();
      meta.setColumnCount(names.length);
      for (int i = 0; i < names.length; i++)
      {
        meta.setColumnName(i + 1, names[i].trim());
        meta.setColumnLabel(i + 1, names[i].trim());
        meta.setColumnType(i + 1, Types.VARCHAR);
      }
      CachedRowSet crs = RowSetProvider.newFactory().createCachedRowSet();
      crs.setMetaData(meta);
      Vector<String> rows = GenericUtil.getAllStrByTags(value, "ROW");
      for (String row : rows)
      {
        String[] vals = row.split(COLUMN_SEPARATOR, -1);
        crs.moveToInsertRow();
        for (int i = 0; i < names.length; i++)
        {
          crs.updateString(i + 1, (i < vals.length) ? vals[i] : null);
        }
        crs.insertRow();
        crs.moveToCurrentRow();
      }
      crs.beforeFirst();
      return crs;
    }
    catch (ParsingException pe)
    {
      result.setStatus(2);
      result.addErrorDescription(new ErrorDescription(pe.getMessage()));
    }
    catch (SQLException se)
    {
      result.setStatus(2);
      result.addErrorDescription(new ErrorDescription(se.getMessage()));
    }
    return null;
  }

  private static List<String> toList(String csv)
  {
    List<String> list = new ArrayList<String>();
    for (String s : csv.split(","))
    {
      if (s.trim().length() > 0)
      {
        list.add(s.trim());
      }
    }
    return list;
  }
}
