package oracle.ops.verification.framework.util;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.regex.Pattern;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Utility methods of the verification framework, among them helpers that look up
 * the Oracle Clusterware and HA software versions, either from the local node or
 * from a named host.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants
{
  private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
  
  protected static String s_RDBMSVersion;
  
  /**
   * Shared by all static callers, so it is synchronized. Keys are "crsHome@hostname", and this
   * class never removes entries.
   */
  protected static Map<String, String> s_releaseVersionMap = Collections.synchronizedMap(new HashMap());
  
  public static String getConfiguredValue(String name, boolean fallBackToEnv)
  {
    ConfigUtil configUtil = ConfigUtil.getInstance();
    return configUtil.getConfiguredValue(name, fallBackToEnv);
  }
  
  public static void getExecutionEnvironment()
    throws InvalidEnvironmentException
  {
    String destLoc = getDestLoc();
    // A relative destination location is rejected before the RDBMS version is set.
    if (!new File(destLoc).isAbsolute())
    {
      throw new InvalidEnvironmentException(
        s_msgBundle.getMessage("9018", false, new String[] { destLoc }));
    }
    // Overwrites whatever setRDBMSVersion stored earlier, so getFrameworkVersion always reflects
    // this value after this call.
    setRDBMSVersion("19.0.0.0.0");
    Trace.out("RDBMS Version is -->" + getRDBMSVersion());
    
    sVerificationUtil.getExecutionEnvironment();
  }
  
  public static boolean compatibleExectask(String exectaskVersion)
  {
    Trace.out("Comparing framework version '" + getFrameworkVersion() + "' with exectask version '" + exectaskVersion + "'");
    
    // Exact string match only. Any difference in the RDBMS part or the suffix makes the exectask
    // incompatible.
    return getFrameworkVersion().equals(exectaskVersion);
  }
  
  public static String getFrameworkVersion()
  {
    // Concatenates the RDBMS version, a dot and a fixed suffix, e.g. "19.0.0.0.0" becomes
    // "19.0.0.0.0.05_20_19_nt". Before the RDBMS version is set, the RDBMS part is "null".
    return getRDBMSVersion() + "." + "05_20_19_nt";
  }
  
  public static String getRDBMSVersion()
  {
    return s_RDBMSVersion;
  }
  
  public static void setRDBMSVersion(String rdbmsVer)
  {
    s_RDBMSVersion = rdbmsVer;
  }
  
  public static String getRequestedRelease()
  {
    String reqRel = null;
    
    // Only the four "NNgRn" aliases are rewritten, e.g. "11gR2" becomes "11.2". Any other value,
    // including null, is returned unchanged.
    reqRel = CVUVariables.getValue(CVUVariableConstants.RELEASE);
    if ("10gR1".equals(reqRel)) {
      reqRel = "10.1";
    } else if ("10gR2".equals(reqRel)) {
      reqRel = "10.2";
    } else if ("11gR1".equals(reqRel)) {
      reqRel = "11.1";
    } else if ("11gR2".equals(reqRel)) {
      reqRel = "11.2";
    }
    Trace.out("==== Requested release is: " + reqRel);
    return reqRel;
  }
  
  public static String getSIHAReleaseVersion()
  {
    return getSIHAReleaseVersion(false);
  }
  
  public static String getSIHAReleaseVersionWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException, HAHomeNotFoundException
  {
    Version version = getSIHAReleaseVersionObjWithException();
    return version != null ? version.toString4() : null;
  }
  
  public static String getSIHAReleaseVersion(boolean ignoreException)
  {
    Version version = getSIHAReleaseVersionObj(ignoreException);
    return version != null ? version.toString4() : null;
  }
  
  public static Version getSIHAReleaseVersionObj()
  {
    return getSIHAReleaseVersionObj(false);
  }
  
  /**
   * Every failure returns null. ignoreException only decides whether the exception is also
   * reported.
   */
  public static Version getSIHAReleaseVersionObj(String sihaHome, boolean ignoreException)
  {
    try
    {
      return getSIHAReleaseVersionObjWithException(sihaHome);
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
    }
    return null;
  }
  
  /**
   * Same contract as the home-specific overload, plus HAHomeNotFoundException from resolving the
   * HA home.
   */
  public static Version getSIHAReleaseVersionObj(boolean ignoreException)
  {
    try
    {
      return getSIHAReleaseVersionObjWithException();
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
    }
    catch (HAHomeNotFoundException hae)
    {
      Trace.out("HAHomeNotFoundException Exception: \n" + hae.getMessage());
      if (!ignoreException) {
        reportException(hae);
      }
      return null;
    }
    return null;
  }
  
  public static Version getSIHAReleaseVersionObjWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException, HAHomeNotFoundException
  {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    String haHome = getHAHomeWithException();
    // An undefined HA home is not an exception here. The caller simply gets null.
    if (haHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: HA home undefined.");
      }
      return null;
    }
    return getSIHAReleaseVersionObjWithException(haHome);
  }
  
  public static Version getSIHAReleaseVersionObjWithException(String haHome)
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException, ConfigurationException
  {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    String actVersion = null;
    Version activeVersion = null;
    ClusterInfo cluInfo = new ClusterInfo(haHome);
    actVersion = cluInfo.getSIHAReleaseVersionString();
    if (actVersion == null) {
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("HA version string obtained: '" + actVersion + "' ");
    }
    activeVersion = getVersionObject(actVersion);
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe version object for HA on the local node is: " + activeVersion.toString());
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return activeVersion;
  }
  
  public static String getCRSActiveVersion()
  {
    Trace.out("Executing getCRSActiveVersion()");
    return getCRSActiveVersion(false);
  }
  
  public static String getCRSActiveVersion(boolean ignoreException)
  {
    Trace.out("Executing getCRSActiveVersion(ignoreException=" + ignoreException + ")");
    
    String activeVerStr = null;
    String crsHome = getCRSHome();
    // A null or blank CRS home returns null before any lookup, so nothing is reported.
    if ((crsHome == null) || (crsHome.trim().length() == 0))
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    try
    {
      activeVerStr = getCRSActiveVersionWithException();
      if (activeVerStr != null) {
        return activeVerStr;
      }
      return null;
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      if (!ignoreException) {
        reportException(nche);
      }
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      if (!ignoreException) {
        reportException(nsee);
      }
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      if (!ignoreException) {
        reportException(cie);
      }
      return null;
    }
  }
  
  public static String getCRSActiveVersionWithException()
    throws NoSuchCRSHomeException, NoSuchExecutableException, ClusterInfoException
  {
    Trace.out("Executing getCRSActiveVersionWithException()");
    String activeVerStr = null;
    
    String crsHome = getCRSHome();
    if ((crsHome == null) || (crsHome.trim().length() == 0))
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    ClusterInfo cluInfo = new ClusterInfo(crsHome);
    try
    {
      // If the active version is null or cannot be read, the local node's release version is used
      // instead. The original ClusterInfoException is rethrown only when that fallback is also
      // null.
      activeVerStr = cluInfo.getCRSActiveVersionString();
      if (activeVerStr == null)
      {
        String releaseVersion = getCRSReleaseVersion(getLocalNode());
        if (releaseVersion != null) {
          activeVerStr = releaseVersion;
        }
      }
    }
    catch (ClusterInfoException cie)
    {
      String releaseVersion = getCRSReleaseVersion(getLocalNode());
      if (releaseVersion != null) {
        activeVerStr = releaseVersion;
      } else {
        throw cie;
      }
    }
    return activeVerStr;
  }
  
  public static Version getCRSActiveVersionObj()
  {
    Trace.out("Executing getCRSActiveVersionObj()");
    return getCRSActiveVersionObj(false);
  }
  
  public static Version getCRSActiveVersionObj(boolean ignoreException)
  {
    Trace.out("Executing getCRSActiveVersionObj(ignoreException=" + ignoreException + ")");
    
    Version activeVersion = null;
    String activeVerStr = null;
    activeVerStr = getCRSActiveVersion(ignoreException);
    if (activeVerStr == null) {
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("CRS version string obtained: '" + activeVerStr + "' ");
    }
    try
    {
      activeVersion = getVersionObject(activeVerStr);
    }
    catch (ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      if (!ignoreException) {
        reportException(ce);
      }
      // Recorded once globally, even when ignoreException is set, since the flag only controls
      // reportException.
      VerificationLogData.addGlobalErrorOnce("Prvg", "6020", true, new String[] { getLocalNode() }, null, new String[] { getLocalNode() });
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe version object for CRS on the local node is: " + String.valueOf(activeVersion));
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return activeVersion;
  }
  
  /**
   * A version string newer than the default Version object is clamped to that object instead of
   * failing. Otherwise the string is parsed. If parsing fails, a null string rethrows, and any
   * other string is matched by prefix against the fixed versions below.
   */
  public static Version getVersionObject(String versionStr)
    throws ConfigurationException
  {
    Version version = new Version();
    String verStr = version.toString4();
    if (isVersionPost(versionStr, verStr))
    {
      Trace.out("Returning the maximum supported version " + verStr + " as the specified version " + versionStr + " is found to be more recent than what we can instantiate");
      
      return version;
    }
    version = null;
    try
    {
      version = Version.getVersion(versionStr);
    }
    catch (ConfigurationException e)
    {
      if (versionStr == null) {
        throw e;
      }
    }
    // Any string starting with a listed prefix maps to the object from that getter, whatever
    // follows the prefix. A string matching none of the prefixes returns null, so callers must
    // handle null.
    if (version == null) {
      if (versionStr.startsWith("10.1")) {
        version = Version.get101Version();
      } else if (versionStr.startsWith("10.2")) {
        version = Version.get102Version();
      } else if (versionStr.startsWith("11.1")) {
        version = Version.get111Version();
      } else if (versionStr.startsWith("11.2")) {
        version = Version.get11201Version();
      } else if (versionStr.startsWith("12.1")) {
        version = Version.get12100Version();
      } else if (versionStr.startsWith("12.2")) {
        version = Version.get122Version();
      } else if (versionStr.startsWith("18")) {
        version = Version.get18100Version();
      } else if (versionStr.startsWith("19")) {
        version = Version.get19100Version();
      }
    }
    return version;
  }
  
  public static String getCRSSoftwareVersion(String hostname)
  {
    Trace.out("Executing getCRSSoftwareVersion(hostname=" + hostname + ")");
    
    String softVersion = null;
    String node = getNodeName(hostname);
    String crsHome = getCRSHome();
    return getCRSSoftwareVersion(crsHome, node);
  }
  
  /**
   * Lookup exceptions are always reported here, with no option to suppress them, and the method
   * then returns null.
   */
  public static String getCRSSoftwareVersion(String crsHome, String hostname)
  {
    Trace.out("Executing getCRSSoftwareVersion(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    String softVersion = null;
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("crsHome=" + crsHome);
    }
    try
    {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      softVersion = cluInfo.getCRSSoftwareVersionString(hostname);
    }
    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      reportException(nche);
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      reportException(nsee);
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      reportException(cie);
    }
    if (Trace.isLevelEnabled(5)) {
      Trace.out("\nThe software version for CRS on node '" + hostname + "' is: " + softVersion);
    }
    if (Trace.isLevelEnabled(2)) {
      Trace.out("EXIT");
    }
    return softVersion;
  }
  
  public static String getCRSReleaseVersion(String crsHome, boolean reportException)
  {
    Trace.out("Executing getCRSReleaseVersion(crsHome=" + crsHome + ", reportException=" + reportException + ")");
    String version = null;
    String localNode = getLocalNode();
    version = getCRSReleaseVersion(crsHome, localNode);
    return version;
  }
  
  public static String getCRSReleaseVersion(String hostname)
  {
    Trace.out("Executing getCRSReleaseVersion(hostname=" + hostname + ")");
    Result rslt = new Result(hostname);
    // The CRS home is resolved for the given host rather than the local one. A null home ends the
    // lookup with null.
    String crsHome = getCRSHome(hostname, rslt);
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5)) {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }
    return getCRSReleaseVersion(crsHome, hostname);
  }
  
  public static String getCRSReleaseVersion(String crsHome, String hostname)
  {
    return getCRSReleaseVersion(crsHome, hostname, true);
  }
  
  /**
   * Looks up the release version with crsctl, then ocrdump, then srvctl, and keeps the first value
   * that passes isStringGood. The cache key joins home and host, e.g. "/u01/grid" and "node1" give
   * "/u01/grid@node1". With useChache false the cache is not read but is still written.
   */
  public static String getCRSReleaseVersion(String crsHome, String hostname, boolean useChache)
  {
    String version = null;
    String key = crsHome + "@" + hostname;
    if (useChache)
    {
      version = (String)s_releaseVersionMap.get(key);
      if (version != null)
      {
        Trace.out("Returning version: " + version + " from cache. key used is " + key);
        return version;
      }
    }
    // Each stage gets its own Result, so a failure status from one stage does not carry into the
    // next. None of these results reaches the caller.
    Result crsctlRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingCRSCTL(crsHome, hostname, crsctlRslt);
    Trace.out(5, "release version using crsctl=%s", new Object[] { version });
    if (isStringGood(version))
    {
      s_releaseVersionMap.put(key, version);
      VerificationLogData.logInfo("CRSReleaseVersion: " + version);
      return version;
    }
    Result ocrDumpRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingOCRDump(crsHome, hostname, ocrDumpRslt);
    Trace.out(5, "release version using ocrdump=%s", new Object[] { version });
    if (isStringGood(version))
    {
      s_releaseVersionMap.put(key, version);
      VerificationLogData.logInfo("CRSReleaseVersion: " + version);
      return version;
    }
    Result srvctlRslt = new Result(hostname);
    version = getCRSReleaseVersionUsingSRVCTL(crsHome, hostname, srvctlRslt);
    Trace.out(5, "release version using srvctl=%s", new Object[] { version });
    
    // With no release version found, fall back to 10.1 when the active version is a 10.1 one
    if (!isStringGood(version))
    {
      String activeCRSVersion = null;
      try
      {
        activeCRSVersion = new ClusterInfo(crsHome).getCRSActiveVersionString();
      }
      catch (NoSuchCRSHomeException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      catch (NoSuchExecutableException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      catch (ClusterInfoException e)
      {
        Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
      }
      // The 10.1 default applies only when the active version is before 10.2 and after 10, as
      // judged by isVersionPre and isVersionPost. A failed active-version lookup leaves the value
      // as it came from srvctl.
      if ((activeCRSVersion != null) && (isVersionPre(activeCRSVersion, "10.2")) && (isVersionPost(activeCRSVersion, "10")))
      {
        version = Version.get101Version().toString();
        Trace.out(5, "active version is %s, defaulting release version to %s", new Object[] {activeCRSVersion, version });
      }
    }
    // Stored even when the value is null or failed isStringGood. A null entry reads back as null
    // at the lookup above, so the next cached call repeats all three lookups.
    s_releaseVersionMap.put(key, version);
    VerificationLogData.logInfo("CRSReleaseVersion: " + version);
    return version;
  }
  
  public static String getCRSReleaseVersionUsingCRSCTL(String crsHome, String hostname, Result rslt)
  {
    Trace.out("Executing getCRSReleaseVersionUsingCRSCTL(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    String releaseVersion = null;
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    String cmd = crsHome + File.separator + "bin" + 
      File.separator + nativeSystem.getExeName("crsctl");
    String RELEASE_VERSION = "releaseversion";
    String[] cmdArg = { "query", "crs", "releaseversion" };
    
    NativeResult result = new NativeResult();
    // Where commands go through a remote exec server, it is started on the local node if it is not
    // running. If starting it fails, the method returns null with status 2, so the caller moves on
    // to ocrdump.
    if (nativeSystem.isRemoteExecServerNeeded()) {
      try
      {
        NativeResult serverResult = new NativeResult();
        String localNode = getLocalNode();
        if (!nativeSystem.isRemExecServiceRunning(localNode, serverResult))
        {
          Trace.out("starting remote exec service as it was not running");
          nativeSystem.startRemoteExecServer(crsHome, crsHome);
        }
      }
      catch (NativeException e)
      {
        Trace.out("nativeSystem.startRemoteExecServer failed");
        rslt.addErrorDescription(new ErrorDescription(e.getMessage()));
        rslt.setStatus(2);
        return null;
      }
    }
    nativeSystem.runRemoteExecCmd(cmd, cmdArg, new String[] { "NLS_LANG=" }, hostname, result);
    if (result.getStatus())
    {
      String[] res = result.getResultString();
      if ((res != null) && (res.length > 0))
      {
        // All output lines are joined with no separator before parsing, so a bracketed value split
        // across lines is still found.
        String output = strArr2List(res, "").trim();
        releaseVersion = output;
        // Keeps the text between the first "[" and the next "]", e.g. "... is [19.0.0.0.0]" gives
        // "19.0.0.0.0". A "[" with no closing "]" gives status 2 and null.
        if (releaseVersion.indexOf("]") >= 0)
        {
          StringTokenizer st = new StringTokenizer(output, "[", false);
          st.nextToken();
          releaseVersion = st.hasMoreTokens() ? st.nextToken() : null;
          int index = releaseVersion == null ? -1 : releaseVersion.indexOf("]");
          if (index != -1)
          {
            releaseVersion = releaseVersion.substring(0, index);
            rslt.setStatus(1);
          }
          else
          {
            rslt.setStatus(2);
            releaseVersion = null;
          }
        }
        else if (releaseVersion.indexOf("releaseversion") > 0)
        {
          releaseVersion = null;
        }
        if (releaseVersion != null)
        {
          Trace.out("validating release version " + releaseVersion);
          // Requires two digits with a nonzero first digit, a dot and a digit. "19.0.0.0.0" and
          // "12.2.0.1.0" pass, while "9.2" or leftover message text fail and give null.
          Pattern p = Pattern.compile("[1-9][0-9]\\.[0-9].*");
          if (!p.matcher(releaseVersion).matches())
          {
            String logMsg = "release version [" + releaseVersion + "] is garbage. returning null";
            Trace.out(logMsg);
            VerificationLogData.log(logMsg);
            rslt.setStatus(2);
            return null;
          }
        }
        Trace.out("Release version = " + releaseVersion);
      }
      else
      {
        rslt.setStatus(2);
        Trace.out("runCmd failed to return successful status");
      }
    }
    else
    {
      rslt.setStatus(2);
      Trace.out("runCmd failed to return successful status");
    }
    return releaseVersion;
  }
  
  /**
   * Tries the plain srvctl lookup, then the NLS variant, and returns the first non-null version
   * with status 1. Errors from both attempts are collected. Status stays 5 when neither attempt
   * threw but both returned null.
   */
  public static String getCRSReleaseVersionUsingSRVCTL(String crsHome, String hostname, Result result)
  {
    Trace.out("Executing getCRSReleaseVersionUsingSRVCTL(crsHome=" + crsHome + ", hostname=" + hostname + ")");
    
    List<VerificationError> errors = new ArrayList();
    int status = 5;
    try
    {
      Version version = new ClusterwareInfo().getSRVCTLVersion(hostname, crsHome);
      if (version != null)
      {
        result.setStatus(1);
        return version.toString();
      }
    }
    catch (InstallException e)
    {
      Trace.out(5, "Exception  %s: %s", new Object[] { e.getClass(), e.getMessage() });
      VerificationLogData.logError(e.getClass() + ": " + e.getMessage() + LSEP + Trace.getStackTrace(e));
      errors.add(new ErrorDescription(e.getMessage()));
      status = 2;
    }
    try
    {
      Version version = new ClusterwareInfo().getSRVCTLVersionNLS(hostname, crsHome);
      if (version != null)
      {
        result.setStatus(1);
        return version.toString();
      }
    }
    catch (InstallException e)
    {
      Trace.out(5, "Exception  %s: %s", new Object[] { e.getClass(), e.getMessage() });
      VerificationLogData.logError(e.getClass() + ": " + e.getMessage() + LSEP + Trace.getStackTrace(e));
      errors.add(new ErrorDescription(e.getMessage()));
      status = 2;
    }
    result.setStatus(status);
    result.addErrorDescription(errors);
    return null;
  }
}
