package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants {

  // cluvfy message bundles
  private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");

  // local host name
  private static String m_localHostName = null; // node name

  // shell limits on local node
  private static Hashtable<ShellResourceType, Hashtable<ShellLimitType, String>> m_localNodeShellLimits = null;

  // UMask on local node
  private static String m_localNodeUmask = null;

  // handle system properties read status
  private static boolean m_cvuSysPropRead = false;

  /**
   * Parses CVU_OS_SETTINGS as comma-separated KEY:VALUE pairs. For
   * "SHELL_NOFILE_SOFT_LIMIT:1024,SHELL_UMASK:0022" the soft MAX_FILEDESC limit becomes "1024" and
   * the umask becomes "0022". Unknown keys and pairs without a value are ignored, and a repeated
   * key keeps its last value.
   */
  private static void readCVUOSSettingProperty() {
    if (!m_cvuSysPropRead) {
      // The flag is set before parsing, so the property is never read again, even if parsing
      // throws.
      m_cvuSysPropRead = true;

      // After the first call the table exists whether or not the property is set.
      if (m_localNodeShellLimits == null) {
        m_localNodeShellLimits = new Hashtable<ShellResourceType, Hashtable<ShellLimitType, String>>();
      }

      String propVal = System.getProperty("CVU_OS_SETTINGS");
      if (isStringGood(propVal)) {
        Trace.out("The CVU_OS_SETTINGS system property is set to value (" + propVal +
                  ")");
        String[] propValuePairs = string2strArr(propVal, ",");
        if (propValuePairs != null && propValuePairs.length > 0) {
          for (String propValPair : propValuePairs) {
            String[] propAndVal = string2strArr(propValPair, ":");
            if ((propAndVal != null) && (propAndVal.length > 1)) {
              String value = propAndVal[1];
              if ("SHELL_NOFILE_SOFT_LIMIT".equals(propAndVal[0])) {
                ShellResourceType resType = ShellResourceType.MAX_FILEDESC;
                ShellLimitType limType = ShellLimitType.SOFT;
                if (m_localNodeShellLimits.containsKey(resType)) {
                  m_localNodeShellLimits.get(resType).put(limType, value);
                }
                else {
                  Hashtable<ShellLimitType, String> valTbl = new Hashtable<ShellLimitType, String>();
                  valTbl.put(limType, value);
                  m_localNodeShellLimits.put(resType, valTbl);
                }
              }
              else if ("SHELL_STACK_SOFT_LIMIT".equals(propAndVal[0])) {
                ShellResourceType resType = ShellResourceType.MAX_STACK_SIZE;
                ShellLimitType limType = ShellLimitType.SOFT;
                if (m_localNodeShellLimits.containsKey(resType)) {
                  m_localNodeShellLimits.get(resType).put(limType, value);
                }
                else {
                  Hashtable<ShellLimitType, String> valTbl = new Hashtable<ShellLimitType, String>();
                  valTbl.put(limType, value);
                  m_localNodeShellLimits.put(resType, valTbl);
                }
              }
              else if ("SHELL_UMASK".equals(propAndVal[0])) {
                m_localNodeUmask = value;
              }
            }
          }
        }
      }
    }
  }

  /**
   * Checks that the oracle executable exists under the bin directory of the given home on the given nodes.
   * @param nodeList nodes to check
   * @param homePath Oracle home path
   * @param validationRS result set receiving the per-node results and error descriptions
   */
  public static void validateOracleHome(String[] nodeList, String homePath, ResultSet validationRS) {
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    String binOracle = homePath + FSEP + "bin" + FSEP + nativeSys.getExeName("oracle");
    Collection succNodes = new Vector<>();
    Collection failNodes = new Vector<>();

    pathExists(nodeList, binOracle, 2, succNodes, failNodes);

    // When no node has the executable, a single message names the home. Otherwise the successful
    // nodes are recorded and each failed node gets its own message.
    if (succNodes.size() == 0) {
      validationRS.addResult(failNodes, 3);
      String msg = s_gMsgBundle.getMessage("11950", true, new String[] { binOracle, homePath });
      validationRS.addErrorDescription(new ErrorDescription(msg));
      return;
    }

    validationRS.addResult(succNodes, 1);
    if (failNodes.size() > 0) {
      validationRS.addResult(failNodes, 3);
      for (Object node : failNodes) {
        String msg = s_gMsgBundle.getMessage("11951", true, new String[] { binOracle, String.valueOf(node) });
        validationRS.addErrorDescription(String.valueOf(node), new ErrorDescription(msg));
      }
    }
  }

  /**
   * @return false only if CRS is not configured and no interconnect list was supplied
   */
  public static boolean isInterconnectListDefined() {
    boolean retVal = true;
    if (!isCRSConfigured() && CVUVariables.getValue(CVUVariableConstants.INTERCONNECT_LIST) == null) {
      retVal = false;
    }
    return retVal;
  }

  public static void startRemoteExecServer() throws VerificationException {
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    // The server is started only on platforms that need it, and only when it is not already
    // running on the local node. A NativeException is rethrown as VerificationException with the
    // same message.
    if (nativeSystem.isRemoteExecServerNeeded()) {
      try {
        NativeResult serverResult = new NativeResult();
        String localNode = getLocalNode();
        if (!nativeSystem.isRemExecServiceRunning(localNode, serverResult)) {
          Trace.out("starting remote exec service as it was not running");
          nativeSystem.startRemoteExecServer(localNode, getCVHome(), getDestLoc());
        }
        Trace.out("remote exec server is already running");
      }
      catch (NativeException e) {
        Trace.out("nativeSystem.startRemoteExecServer failed with error" + e.getMessage());
        throw new VerificationException(e.getMessage());
      }
    }
  }

  /**
   * Parse error string to determine if it is users value or one of the CRS error message.
   * 
   * @param output - possible CRS error message
   * @return String CRS error message, or null if the output is not a recognized CRS error
   */
  public static String getCRSErrorMessage(String output) {
    String[] argArr = null;
    String crsErrMsg = null;

    if (isStringGood(output)) {
      if ((output.indexOf("CRS-10035: ") != -1) ||
          (output.indexOf("CRS-10048: ") != -1)) {
        // For CRS-10035 and CRS-10048 the message number is the five characters after the first
        // "CRS-", for example "10035". The ARG_VALUE texts become its arguments in the Prvg
        // bundle.
        int beginIndex = output.indexOf("CRS-") + "CRS-".length();
        String msgNumStr = output.substring(beginIndex, beginIndex + 5).trim();
        argArr = fetchTextByTagsRepeat(output, "<ARG_VALUE>", "</ARG_VALUE>");

        crsErrMsg = s_gMsgBundle.getMessage(msgNumStr, true, argArr);
      }
      else {
        // These two codes map to the generic message 10530 with fixed text; any other output gives
        // null.
        if (output.indexOf("CRS-10038: ") != -1) {
          crsErrMsg =
              s_gMsgBundle.getMessage("10530", true, new String[] { "Invalid IP address" });
        }
        else if (output.indexOf("CRS-10047: ") != -1) {
          crsErrMsg =
              s_gMsgBundle.getMessage("10530", true, new String[] { "Invalid query type" });
        }
      }
    }

    return crsErrMsg;

  }

  /**
   * Checks the current and the configured pid_max kernel parameter on the given nodes.
   * @param nodeList  Nodes on which we need to check
   * @return Nodes which are having PID in 6 digits
   */
  public static String[] getNodesWith6digitPID(String[] nodeList) {
    final String KERNPARAM_PIDMAX_ID = "pid_max";

    List<String> succNodesLocal = new ArrayList<String>();

    ResultSet knlparamRsltSet = new ResultSet();
    ResultSet configKnlparamRsltSet = new ResultSet();
    GlobalExecution globalExec = new GlobalExecution();

    globalExec.getKerParam(nodeList, KERNPARAM_PIDMAX_ID, knlparamRsltSet);
    globalExec.getConfigKerParam(nodeList, KERNPARAM_PIDMAX_ID, configKnlparamRsltSet);

    Hashtable t = knlparamRsltSet.getResultTable();
    t.keys();

    // A node qualifies only when its current pid_max is at least 100000. Its configured value must
    // either pass too or not have been queryable at all. A configured value that was returned but
    // is unreadable disqualifies the node. Output order follows nodeList.
    for (String node : nodeList) {
      Object cur = null;
      Object config = null;
      Result currentValueResult = (Result) knlparamRsltSet.getResultTable().get(node);
      Result configValueResult = (Result) configKnlparamRsltSet.getResultTable().get(node);

      if (currentValueResult.getStatus() == 1) {
        String curVal = getPIDMAXValue(currentValueResult);
        if (isStringGood(curVal)) {
          boolean currentValueVerified = is6DigitPIDSupported(curVal);
          boolean configuredValueVerified;
          if (configValueResult.getStatus() == 1) {
            String configVal = getPIDMAXValue(configValueResult);
            if (isStringGood(configVal)) {
              configuredValueVerified = is6DigitPIDSupported(configVal);
            }
            else {
              Trace.out("FAILED:: Invalid value returned for configured param: " + KERNPARAM_PIDMAX_ID + " on node:" +
                        node + "configured Value :" + configVal);
              configuredValueVerified = false;
            }
          }
          else {
            Trace.out("FAILED:: Unable to check configured value for param: " + KERNPARAM_PIDMAX_ID + " on node:" +
                      node);
            // A failed query of the configured value does not count against the node.
            configuredValueVerified = true;
          }
          if (currentValueVerified && configuredValueVerified) {

            succNodesLocal.add(node);
          }
        }
        else {
          Trace.out("FAILED:: Invalid value returned for current param: " + KERNPARAM_PIDMAX_ID + " on node:" + node);

        }

      }
      else {
        Trace.out("FAILED:: Unable to check value for param: " + KERNPARAM_PIDMAX_ID + " on node:" + node);
      }
    }
    int size = succNodesLocal.size();
    return succNodesLocal.toArray(new String[size]);
  }

  /**
   * Returns the text between the first and second '=', trimmed: "kernel.pid_max = 4194304" gives
   * "4194304". Output with no '=', or starting with '=', gives "0". That parses as a number and
   * then fails the 100000 check.
   */
  private static String getData(String cmdoutput) {
    String zero = new String("0");
    if (cmdoutput.indexOf("=") <= 0)
      return zero;
    String tval = cmdoutput.split("=")[1];
    return tval.trim();
  }

  /**
   * Only the first result info entry is read. Null means there is no entry, or its value does not
   * parse as a number.
   */
  private static String getPIDMAXValue(Result ValueResult) {
    Object val = null;
    int resInfoSetSize = ValueResult.getResultInfoSet().size();
    if (resInfoSetSize > 0) {
      val = ValueResult.getResultInfoSet().elementAt(0);
    }
    if (val != null && isStringGood(val.toString())) {
      String curVal = getData(val.toString());
      try {
        double dCurVal = parseStringToNumber(curVal);
      }
      catch (NumberFormatException ne) {
        return null;
      }
      return curVal;
    }
    else {
      return null;
    }
  }

  /**
   * 100000 is the smallest six-digit value, so "4194304" passes and "32768" fails. Values that do
   * not parse count as unsupported.
   */
  private static boolean is6DigitPIDSupported(String value) {
    final String KERNPARAM_PIDMAX_MAXVAL = "100000";
    try {
      double dCurval = parseStringToNumber(value);
      double dReqval = parseStringToNumber(KERNPARAM_PIDMAX_MAXVAL);
      return (dCurval >= dReqval);
    }
    catch (NumberFormatException ne) {
      return false;
    }
  }

  /**
   * Runs the package check as a muted, ignorable child of parentTask and merges its results into
   * resultSet. The return value covers everything in resultSet, including results it held before
   * the call.
   */
  public static boolean isCVUQDiskAvailable(String[] nodeList, ResultSet resultSet, Task parentTask) {
    TaskPackage taskPackage = new TaskPackage("cvuqdisk", "1.0.10-1", null);

    taskPackage.setNodeList(nodeList);
    taskPackage.setMute(true);
    taskPackage.setSeverity(SeverityType.IGNORABLE);
    parentTask.addChildTask(taskPackage);

    taskPackage.perform();
    resultSet.uploadResultSet(taskPackage.getResultSet());
    return resultSet.allSuccess();
  }

  public static void traceAndLogWarning(String message) {

    // The location is taken here. getLocationInSource skips these VerificationUtil frames, so it
    // names the method that called this one.
    traceAndLogInternal(message, getLocationInSource(), 3);
  }

  public static void traceAndLogError(String message) {

    traceAndLogInternal(message, getLocationInSource(), 4);
  }

  public static void traceAndLog(String message) {

    traceAndLogInternal(message, getLocationInSource(), 2);
  }

  public static void traceAndLogWarning(String format, Object... args) {

    // The format string follows String.format rules; only the formatted text is traced and logged.
    traceAndLogInternal(String.format(format, args), getLocationInSource(), 3);
  }

  public static void traceAndLogError(String format, Object... args) {

    traceAndLogInternal(String.format(format, args), getLocationInSource(), 4);
  }

  public static void traceAndLog(String format, Object... args) {

    traceAndLogInternal(String.format(format, args), getLocationInSource(), 2);
  }

  private static void traceAndLogInternal(String message, String whereFrom, int level) {

    // The same message goes to the trace with its source location, and to VerificationLogData at
    // the given level.
    Trace.out("[" + whereFrom + "]" + " " + message);
    VerificationLogData.log(message, whereFrom, level);
  }

  public synchronized static String getLocationInSource() {
    return getLocationInSource(false);
  }

  /**
   * Returns "Class.method:line" for the first frame outside any class whose name ends in
   * "VerificationUtil", or "Class.Native" for a native frame. With skipCaller true, the frames of
   * that first outside class are skipped as well, so a helper class can report its own caller.
   */
  public synchronized static String getLocationInSource(boolean skipCaller) {

    // We need to find the caller 
    Throwable throwable = new Throwable();
    StackTraceElement elements[] = throwable.getStackTrace();
    if (elements.length == 0)
      return null;
    int numFramesToSkip = 0;

    // Skip all frames of this class
    for (; numFramesToSkip < elements.length; numFramesToSkip++) {
      // The endsWith test also skips sVerificationUtil and this method's own frames. That way the
      // caller of the traceAndLog helpers is reported, not the helpers themselves.
      if (!elements[numFramesToSkip].getClassName().endsWith("VerificationUtil")) {
        break;
      }
    }

    // If we need to skip the caller, go to the frame for next class
    if (skipCaller) {
      StackTraceElement stElem = elements[numFramesToSkip];
      String packageName = extractPackageName(stElem.toString());
      String nameToSkip = stElem.getClassName();
      // Only the simple class name is kept, so the endsWith test below also matches the same
      // simple name in another package.
      nameToSkip = (nameToSkip.length() > packageName.length()) ? nameToSkip.substring(packageName.length() + 1) : nameToSkip;

      if (isStringGood(nameToSkip)) {
        for (; numFramesToSkip < elements.length; numFramesToSkip++) {
          if (!elements[numFramesToSkip].getClassName().endsWith(nameToSkip)) {
            break;
          }
        }
      }
    }
    StackTraceElement stElem = elements[numFramesToSkip];

    String log_info_line = stElem.toString();
    String packageName = extractPackageName(log_info_line);

    String className = stElem.getClassName();
    // Drops the package name and the dot after it, leaving "Foo" or "Outer$Inner".
    className = (className.length() > packageName.length()) ? className.substring(packageName.length() + 1) : className;

    String methodName = stElem.isNativeMethod() ? "Native" : stElem.getMethodName() + ":" + stElem.getLineNumber();
    return className + "." + methodName;
  }

  private static String getStackTrace(Throwable throwable) {

    // Frames are joined with LSEP, with no separator after the last one.
    StringBuffer sb = new StringBuffer();
    StackTraceElement elements[] = throwable.getStackTrace();
    for (int i = 0; i < elements.length; i++) {

      if (i > 0) {

        sb.append(LSEP + elements[i].toString());
      }
      else {
        sb.append(elements[i].toString());
      }
    }
    return sb.toString();
  }

  /**
   * Expects StackTraceElement text such as
   * "oracle.ops.verification.framework.util.Foo.bar(Foo.java:12)". That text splits into eight
   * tokens. The loop takes 8 - 4 = 4 of them and one more is appended, giving
   * "oracle.ops.verification.framework.util". The last three tokens, "Foo", "bar(Foo" and
   * "java:12)", are dropped.
   */
  private static String extractPackageName(String name) {
    StringTokenizer st = new StringTokenizer(name, ".");

    int count = st.countTokens();
    StringBuffer buf = new StringBuffer();
    String packagename = null;

    // it assumes that package name will always contain atleast one additional '.' operator
    // cluster.cluvfy.CVUHeart.main
    // so thats why minus 4 for class name, method name and braces
    for (int i = 0; i < (count - 4); i++) {
      String newtoken = st.nextToken();
      buf.append(newtoken + ".");
    }

    buf.append(st.nextToken());
    packagename = buf.toString();

    return packagename;
  }

  /**
   * Determines whether crsctl or cvunetquery is used for queries, and its location and environment.
   * @param result status is set to success, or to failure if the CRS home cannot be found
   * @return the query tool data, or null if the CRS home was not found
   */
  public static CvunetQueryData getCvunetqueryLocation(Result result) {
    String crsctlCmd = null;
    String binLocation = null;
    boolean isCvunetQuery = true;
    CvunetQueryData data = null;
    boolean isUpgrade = isUpgrade();
    String[] envPath = null;
    String crsActiveVersion = getCRSActiveVersion();

    // crsctl is used only when CRS is configured, its active version is after 12.2, and
    // ClusterwareInfo reports it running. Otherwise cvunetquery is taken from the CV home.
    if (isCRSConfigured() && crsActiveVersion != null && isVersionPost(crsActiveVersion, "12.2")) {
      traceAndLog("[getCvunetquery] crs is configure and post 12.2,  we use crsctl");
      crsctlCmd = "crsctl";
      isCvunetQuery = false;
      binLocation = getCRSHome(result.getNode(), result);
      if (binLocation == null) {
        traceAndLog("[getCvunetquery] crshome was not found");
        result.setStatus(2);
        return null;
      }

      boolean isCRSRunning = false;
      try {
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        isCRSRunning = clustInfo.isCRSRunning(binLocation);
      }
      catch (InstallException e) {
      }
      finally {
        // fall back to cvunetquery when CRS is not running
        if (!isCRSRunning) {
          traceAndLog("[getCvunetquery] crs is not running, we switch to use cvunetquery");
          crsctlCmd = "cvunetquery";
          binLocation = getCVHome();
          isCvunetQuery = true;
        }
      }
    }
    else {
      traceAndLog("[getCvunetquery] crs is not configure or found pre 12.2 crs, we use cvunetquery, isUpgrade? " +
                  isUpgrade);
      crsctlCmd = "cvunetquery";
      binLocation = getCVHome();
    }

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String liteFullName = nativeSystem.getExeName(crsctlCmd);
    File liteFile = null;

    // In a test environment, cv/admin is chosen for cvunetquery without checking that the file
    // exists there.
    if (isCVUTestEnv()) {
      traceAndLog("[getCvunetquery] running from a development environment path " + binLocation);
      liteFile = new File(binLocation + FSEP + "bin" + FSEP + liteFullName);
      if (liteFile.exists()) {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery found in " + liteFile.getAbsolutePath());
        binLocation = binLocation + FSEP + "bin" + FSEP;
      }
      else if (isCvunetQuery) {
        traceAndLog("[getCvunetquery] cvunetquery is not in bin, we try in cv/admin");
        binLocation = binLocation + FSEP + "cv" + FSEP + "admin" + FSEP;
      }
    }
    else {
      // Lookup order is <home>/bin, then <home>/cv/admin. A directory that is found is kept with a
      // trailing separator, so the command name can be appended to it.
      liteFile = new File(binLocation + FSEP + "bin" + FSEP + liteFullName);
      if (liteFile.exists()) {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery found in " + liteFile.getAbsolutePath());
        binLocation = binLocation + FSEP + "bin" + FSEP;
      }
      else {
        traceAndLog("[getCvunetquery] crsctl/cvunetquery not found in " + liteFile.getAbsolutePath());
        liteFile = new File(binLocation + FSEP + "cv" + FSEP + "admin" + FSEP + liteFullName);
        if (liteFile.exists()) {
          binLocation = binLocation + FSEP + "cv" + FSEP + "admin" + FSEP;
        }
      }
    }
    traceAndLog("[getCvunetquery] crsctl/cvunetquery exist in location " + binLocation);

    String rhp = CVUVariables.getValue("RHP_MOUNT");
    String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);

    // use cvunetquery.bin directly with the library path set
    if (!isPlatformWindows() && isCvunetQuery &&
        ((rhp != null && rhp.equalsIgnoreCase("TRUE")) ||
         (configOption != null && configOption.equalsIgnoreCase("TRUE")) || isAPIMode() ||
         ParamManager.isRuncluvfy())) {
      traceAndLog("[getCvunetquery] cvunetquery.bin should run");
      // LD_LIBRARY_PATH makes the dynamic loader search the CV home lib directory for the binary's
      // shared libraries. Only cvunetquery on non-Windows platforms gets this.
      envPath = new String[] { "LD_LIBRARY_PATH=" + getCVHome() + "/lib" };
      crsctlCmd = "cvunetquery.bin";
    }

    // The location handed back is the full command path: directory plus command name.
    data = new CvunetQueryData(binLocation + crsctlCmd, envPath, isCvunetQuery);
    result.setStatus(1);
    return data;
  }

  /**
   * Resolves a host name to its IP addresses with a DNS query through crsctl/cvunetquery
   * @param host the host name to resolve
   * @param isIPv4 true for IPv4 addresses, false for IPv6 addresses
   * @param result the Result object to set status and add error messages
   * @return list of Ip Addresses that belong to the hostname
   */
  public static List<String> resolveIPAddressbyName(String host, boolean isIPv4, Result result) {
    return resolveIPAddressbyName(host, null, isIPv4, result);
  }

  public static List<String> resolveIPAddressbyName(String host, String server, boolean isIPv4, Result result) {
    List<String> listIPs = null;
    CvunetQueryData locationAndEnv = null;
    // DNS record types: A for IPv4, AAAA for IPv6.
    String queryType = (isIPv4 ? "A" : "AAAA");
    String cmdError = null;
    String binLocation = null;
    String[] envPath = null;
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    // Host and server are concatenated into the command line, so only characters accepted by
    // isQueryNameValid are allowed. Anything else sets status 2 before a command runs.
    if (!isQueryNameValid(host) || (server != null && !isQueryNameValid(server))) {
      Trace.out("invalid host name or DNS server for crsctl/cvunetquery query: host=" + host + " server=" + server);
      result.setStatus(2);
      return null;
    }

    locationAndEnv = getCvunetqueryLocation(result);
    if (result.getStatus() == 1) {

      binLocation = locationAndEnv.getLocation();
      envPath = locationAndEnv.getEnv();
      String tmpStr = null;

      // on Windows, cvunetquery runs with the current PATH
      if (!nativeSystem.isUnixSystem() && locationAndEnv.isCvunetquery()) {
        // Replaces any environment from getCvunetqueryLocation with the current process PATH.
        envPath = new String[] { "PATH=" + System.getenv("PATH") };
      }

      String cmd = binLocation + " query dns -name " + host + " -type " + queryType;
      if (server != null) {
        cmd += " -dnsserver " + server;
      }

      // The message for empty output shows the command without the " -xml" option added next.
      cmdError = cmd;

      if (!locationAndEnv.isCvunetquery()) {
        cmd += " -xml ";
      }

      Trace.out("executing crsct/cvunetquery with " + cmd);

      VerificationCommand queryCmd[] = new VerificationCommand[1];
      String[] args = { "-rungencmd", cmd };

      CommandResult cmdResult = new CommandResult();
      queryCmd[0] = new VerificationCommand(m_localHostName, args, envPath, cmdResult);

      // submit command through the global handler
      Trace.out("about to submit query cmd : " + cmd);
      ResultSet rs = new ResultSet();
      new GlobalHandler().submit((Command[]) queryCmd, 0, rs);

      Result resultCmd = queryCmd[0].getResult();

      String output = null;
      if (resultCmd.getStatus() == 1) {
        output = queryCmd[0].getOutput();
      }

      else {

        /**
         * gather output and failure reason from result of cmd
         */
        String[] outputArr = cmdResult.getOutputString();
        tmpStr = VerificationUtil.strArr2String(outputArr, LSEP);

        // When the command reports failure, the query text is still extracted from its captured
        // output and checked below.
        output = VerificationUtil.fetchVerificationValue(tmpStr);
      }

      if (output == null || output.length() == 0) {

        Trace.out("Error retreiving output of crsctl/cvunetquery command");
        String errMsg = s_msgBundle.getMessage("5713", true, new String[] {
            cmdError,
            m_localHostName });
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        result.addErrorDescription(errorDesc);
        result.setStatus(2);

        return null;
      }

      // CRS-10024 marks a successful query. Any other output sets status 3, with the matched CRS
      // message or the generic 5718 message quoting the raw output.
      if (output.indexOf("CRS-10024:") == -1) {
        String errMsg = null;

        errMsg = getCRSErrorMessage(output);

        if (!isStringGood(errMsg)) {
          errMsg = s_msgBundle.getMessage("5718", true, new String[] { cmd, m_localHostName, output });
        }

        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        result.addErrorDescription(errorDesc);
        result.setStatus(3);
        return null;
      }

      String[] resultQuery = VerificationUtil.fetchTextByTagsRepeat(output, "<ARG_VALUE>", "</ARG_VALUE>");

      if (isIPv4) {
        // The first ARG_VALUE holds space-separated addresses. Arrays.asList returns a fixed-size
        // list, so the IPv4 result cannot be added to.
        listIPs = Arrays.asList(resultQuery[0].split(" "));
      }
      else { // If it is IPv6, strip the "[" and "]" chars
        if (resultQuery[0] == null) {
          result.setStatus(3);
          return null;
        }

        listIPs = new ArrayList<String>();
        for (String strIp : VerificationUtil.string2strArr(resultQuery[0], " ")) {
          // "[fe80::1] [2001:db8::1]" becomes "fe80::1" and "2001:db8::1".
          listIPs.add((strIp.replaceAll("[\\[\\]]", "")));
        }
      }

      result.setStatus(1);
      return listIPs;

    }
    result.setStatus(2);
    return null;
  }

  /**
   * @return true if the value consists only of characters used in host names and IP addresses
   */
  private static boolean isQueryNameValid(String value) {
    // The pattern has no space, so a name cannot add arguments, and null or empty values fail.
    // Brackets, colons and percent signs admit IPv6 literals such as "[fe80::1%eth0]".
    return value != null && value.matches("[A-Za-z0-9._:%\\[\\]\\-]+");
  }

  public static boolean isSolarisGlobalZone(String[] nodeList, ResultSet resultSet) {
    String[] globalZoneNodes = sVerificationUtil.filterSolarisZoneNodes(nodeList, true, resultSet);
    // True only when every requested node is a global-zone node. With an empty nodeList,
    // containsAll is true.
    return Arrays.asList(globalZoneNodes).containsAll(Arrays.asList(nodeList));
  }

  public static String[] getSolarisNonGlobalZoneNodes(String[] nodeList, ResultSet resultSet) {
    return sVerificationUtil.filterSolarisZoneNodes(nodeList, false, resultSet);
  }

  public static boolean isSolarisKernelZone(String[] nodeList, ResultSet resultSet) {
    return sVerificationUtil.isSolarisKernelZone(nodeList, resultSet);
  }

}
