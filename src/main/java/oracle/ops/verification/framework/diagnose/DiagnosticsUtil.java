/*
 * Builds and caches the file locations and values for one diagnostics session: the diagnostics
 * directory under the Oracle base, a marker file named by the process ID, in-progress and final
 * report paths, and a header signature holding the start time and timeout. Each value is computed
 * on first use and kept in a static field, so it stays fixed for the life of the JVM.
 * isDiagnosticsRunning looks for another session by pairing a numeric marker file with a
 * cvu_diag_report_<pid>.txt file and reading the timing from that report's header. The expected
 * order is generatePIDFile, writing to the in-progress report, commitReportFile to rename it, then
 * cleanupPIDFile.
 */
package oracle.ops.verification.framework.diagnose;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * All members are static, and FSEP, m_localNode, m_gCtx and the message bundles come from the
 * implemented DiagnosticsConstants interface, since they are neither declared nor imported here.
 */
public abstract class DiagnosticsUtil implements DiagnosticsConstants {

  
  private static String              m_pidFilePath               = null;
  private static String              m_pidOfCurrentProcess       = null;
  private static String              m_diagDirPath               = null;
  private static String              m_oracleBase                = null;
  private static boolean             m_pidGenerated              = false;
  /**
   * Stays null when the diagnostics directory does not exist, so a later call tries again; once
   * filled it is never refreshed, so files created later are not seen.
   */
  private static List<String>        listOfFilesPresentInDiagDir = null;
  private static String              m_reportSignature           = null;
  /**
   * Captured when the class loads and treated as this session's start, both in the signature and
   * as the "now" for elapsed-time checks in isDiagnosticsRunning.
   */
  private static Calendar            m_startTime                 = Calendar.getInstance();
  /**
   * Zero means the timeout has not been resolved yet, which makes the getter work it out again.
   */
  private static int                 m_timeOutValue              = 0;

  /**
   * Resolves the timeout once from the CMD_EXEC_TIMEOUT variable, e.g. " 90 " gives 90 while
   * unset, "0" or "-5" give the 60-second default; non-numeric text such as "abc" throws, leaving
   * the field at 0 so a later call retries.
   */
  public static int getCurrentSessionTimeOutInSeconds() throws DiagnosticsException {
    if (m_timeOutValue == 0) {
      String explicitTimeOut = CVUVariables.getValue(CVUVariableConstants.CMD_EXEC_TIMEOUT);
      if (VerificationUtil.isStringGood(explicitTimeOut)) {
        try {
          m_timeOutValue = Integer.parseInt(explicitTimeOut.trim());
        } catch (NumberFormatException ne) {
          Trace.out("Caught NumberFormatException while parsing " + explicitTimeOut
              + " to an integer value. considering the default time-out");
          throw new DiagnosticsException(s_vpMsgBundle.getMessage("3756", true,
              new String[] { explicitTimeOut }));
        }
        if (m_timeOutValue > 0)
          Trace.out("Using the explicitly provided timeout");
        else {
          Trace.out("Using the default timeout");
          m_timeOutValue = 60;
        }
      } else {
        Trace.out("Using the default timeout");
        m_timeOutValue = 60;
      }
    }
    return m_timeOutValue;
  }

  /**
   * createNewFile returns false rather than failing when the file already exists, so an existing
   * marker is accepted; the flag is set only after success, so a failed attempt can be repeated.
   */
  public static void generatePIDFile() throws DiagnosticsException {
    if (!m_pidGenerated) {
      File pidFile = new File(getDiagPIDFilePath());
      try {
        pidFile.createNewFile();
      } catch (IOException e) {
        throw new DiagnosticsException(e.getMessage());
      }
      m_pidGenerated = true;
    }
  }

  /**
   * Yields <diagdir>/<pid>, e.g. .../cvu/diagnostics/4711; this all-digit file name is what
   * filterPIDFiles later recognises as a marker.
   */
  public static String getDiagPIDFilePath() throws DiagnosticsException {
    if (!VerificationUtil.isStringGood(m_pidFilePath))
      m_pidFilePath = getDiagnosticDirectoryPath() + FSEP + getPID();
    return m_pidFilePath;
  }

  private static String getPID() {
    if (!VerificationUtil.isStringGood(m_pidOfCurrentProcess)) {
      m_pidOfCurrentProcess = "12345"; // some junk value
      // On common JVMs the runtime name has the form pid@hostname, so the part before '@' is
      // taken; without an '@' the value assigned just above remains.
      String currProcessName = ManagementFactory.getRuntimeMXBean().getName();
      if (VerificationUtil.isStringGood(currProcessName) && currProcessName.contains("@")) {
        m_pidOfCurrentProcess = currProcessName.split("@")[0];
      }
      // convert to long and back to string so only a numeric value is kept
      long pid = Long.parseLong(m_pidOfCurrentProcess);
      m_pidOfCurrentProcess = VerificationUtil.parseObjectToString(pid);
    }
    return m_pidOfCurrentProcess;
  }

  /**
   * Layout is <oracleBase>/crsdata/<localNode>/cvu/diagnostics; the first call may query
   * clusterware through getOracleBase.
   */
  public static String getDiagnosticDirectoryPath() throws DiagnosticsException {
    if (!VerificationUtil.isStringGood(m_diagDirPath))
      m_diagDirPath = getOracleBase() + FSEP + "crsdata" + FSEP + m_localNode + FSEP + "cvu" + FSEP
          + "diagnostics";
    return m_diagDirPath;
  }

  /**
   * With start millis T and a 60-second timeout the result is "REPORT_HEADER -
   * <node>|<date>|T:60"; isDiagnosticsRunning parses that last '|' token, and a bad timeout
   * setting makes this method throw.
   */
  public static String getReportSignature() throws DiagnosticsException {
    if (!VerificationUtil.isStringGood(m_reportSignature))
      m_reportSignature = "REPORT_HEADER" + " - " + m_localNode + "|" + VerificationUtil.getDateAndTimeString(m_startTime)
          + "|" + m_startTime.getTimeInMillis() + ":" + getCurrentSessionTimeOutInSeconds();
    return m_reportSignature;
  }

  public static String getDiagnosticReportPath() throws DiagnosticsException {
    return getDiagnosticReportPath(true);
  }

  /**
   * onGoing true gives cvu_diag_report_<pid>.txt, false gives cvu_diag_report.txt;
   * commitReportFile moves the first to the second.
   */
  public static String getDiagnosticReportPath(boolean onGoing) throws DiagnosticsException {
    return getDiagnosticDirectoryPath() + FSEP + "cvu_diag_report"
        + (onGoing ? "_" + getPID() : "") + ".txt";
  }

  /**
   * Walks the tree depth first, adding each subdirectory followed by its own entries when
   * recursing; directories are added in both modes and plain files only when dirOnly is false. A
   * blank path, a non-directory or an unlistable directory yields an empty list.
   */
  private static List<String> list(String path, boolean recurse, boolean dirOnly) {
    List<String> fileList = new ArrayList<String>();
    if (!VerificationUtil.isStringGood(path))
      return fileList;

    File dir = new File(path);
    if (dir.isDirectory()) {
      File[] lofArray = dir.listFiles();
      if (lofArray != null && lofArray.length > 0) {
        for (File f : lofArray) {
          if (f.getAbsolutePath().equals(".") || f.getAbsolutePath().equals(".."))
            continue;
          if (f.isDirectory()) {
            fileList.add(f.getAbsolutePath());
            if (recurse) {
              fileList.addAll(list(f.getAbsolutePath(), recurse, dirOnly));
            }
          } else {
            if (!dirOnly)
              fileList.add(f.getAbsolutePath());
          }
        }
      }
    }
    return fileList;
  }

  /**
   * @params
   * path - where to look for directories
   * recurse - boolean - true means to traverse subdirectories recursively.
   * 
   * @return
   * an unsorted list of directories under the given path. If recurse is true, the list contains recursively all (sub)directories traversed.
   */
  public static List<String> listDirectories(String path, boolean recurse){
    return list(path, recurse, true);
  }
  /**
   * @params
   * path - where to look for files.
   * recurse - boolean - true means to traverse subdirectories recursively.
   * 
   * @return
   * an unsorted list of files under the given path. If recurse is true, the list contains recursively all files under each (sub)directories traversed.
   * An empty list is returned if the given path is not a directory, or is not readable.
   */
  public static List<String> listFiles(String path, boolean recurse) {
    return list(path, recurse, false);
  }

  /**
   * @param path
   * @param filter
   * - if null or empty, returns a list holding only the given path
   * - if it consists of '*' only, returns 'listFiles(path, true)'
   * - if it is to match the file names in the underlying structure, use '.' as the only character for filter
   * - use '*' only at the end of the pattern to do 'filename starts with' matching
   * - use '*' only at the beginning of the pattern to do 'filename ends with' matching
   * - use '*' both at the beginning and end to do 'filename contains' matching.
   * 
   * @return
   * a list of files that lies underneath the given 'path' OR an empty list if path is not readable or does not have any valid patterns under.
   */
  public static List<String> listFilesUnderDirectory(String path, String filter) {
    List<String> fileList = new ArrayList<String>();
    if (!VerificationUtil.isStringGood(path))
      return fileList;

    boolean contains = false;
    boolean beginswith = false;
    boolean endswith = false;

    if (VerificationUtil.isStringGood(filter) == false) {
      fileList.add(path);
      return fileList;
    }

    // a trailing '*' means 'starts with', a leading '*' means 'ends with'
    beginswith = filter.endsWith("*");
    endswith = filter.startsWith("*");
    if (beginswith) {
      //strip the trailing '*'
      while (filter.endsWith("*")) {
        filter = filter.substring(0, filter.lastIndexOf("*"));
      }
    }
    if (endswith) {
      //strip the leading '*'
      while (filter.startsWith("*")) {
        filter = filter.substring(1);
      }
    }
    Trace.out("filter text to look for is (" + filter + ")");
    // A filter made only of '*' strips down to an empty string and falls to the recursive listing
    // below.
    if (VerificationUtil.isStringGood(filter)) {
      if (filter.equals(".")) {
        // all file names under the given path
        return listFiles(path, false);
      } else {
        //partial filenames
        contains = beginswith && endswith;
        // When both ends had '*', the two flags are folded into contains so that a name is not
        // accepted merely for matching the prefix.
        if (contains) {
          beginswith = false;
          endswith = false;
        }
        Trace.out("b=" + beginswith + ",e=" + endswith + ",c=" + contains);
        File dir = new File(path);
        // Matching uses the bare name of direct children only, with no recursion; a filter with no
        // leading or trailing '*', such as "abc", sets no flag and so yields an empty list.
        if (dir.isDirectory()) {
          File[] lofArray = dir.listFiles();
          if (lofArray != null && lofArray.length > 0) {
            for (File f : lofArray) {
              if (f.getAbsolutePath().equals(".") || f.getAbsolutePath().equals(".."))
                continue;
              String name = f.getName();
              if (beginswith && name.startsWith(filter))
                fileList.add(f.getAbsolutePath());
              else if (endswith && name.endsWith(filter)) {
                fileList.add(f.getAbsolutePath());
              } else if (contains && name.contains(filter)) {
                fileList.add(f.getAbsolutePath());
              }
            }
          }
        }
        return fileList;
      }
    } else {
      return listFiles(path, true);
    }
  }

  /**
   * Throws message 5321 when neither CRS nor HA is configured, 5301 when CRS is configured without
   * a home, and 5307 when HA is configured without a home.
   */
  public static String getCRSOrHAHome() throws DiagnosticsException {
    String home = null;
    if (m_gCtx.isCRSConfigured() == false && m_gCtx.isHAConfigured() == false) {
      Trace.out("CRS/HA is not found configured");
      throw new DiagnosticsException(s_vfMsgBundle.getMessage("5321", true));
    }
    if (m_gCtx.isCRSConfigured() && VerificationUtil.isStringGood(m_gCtx.getCRSHome()) == false)
      throw new DiagnosticsException(s_vfMsgBundle.getMessage("5301", true));
    else
      home = m_gCtx.getCRSHome();

    if (m_gCtx.isHAConfigured() && VerificationUtil.isStringGood(m_gCtx.getHAHome()) == false)
      throw new DiagnosticsException(s_vfMsgBundle.getMessage("5307", true));
    else
      home = m_gCtx.getHAHome();

    return home;
  }

  /**
   * Resolves once: in the test environment the destination location is seeded first, then
   * ClusterwareInfo is asked for the base when CRS is configured. When CRS is not configured, the
   * seeded value is returned as is and never published to CVUVariables.
   */
  public static String getOracleBase() throws DiagnosticsException {
    if (!VerificationUtil.isStringGood(m_oracleBase)) {
      if (VerificationUtil.isCVUTestEnv())
        m_oracleBase = VerificationUtil.getDestLoc();

      // If CRS not configured, return dest loc path
      ClusterwareInfo cwi = new ClusterwareInfo();
      try {
        if (cwi.isCRSConfigured()) {
          Trace.out("CRS is configured on local node, Getting Oracle Base loc");
          // A DiagnosticsException from getCRSOrHAHome is not caught below and passes straight to
          // the caller.
          m_oracleBase = cwi.getOracleBaseLoc(getCRSOrHAHome(), new Version());
        } else {
          Trace.out("Using directory " + m_oracleBase
              + " for the OB location in farm test environment");
          return m_oracleBase;
        }
      } catch (InstallException ie) {
        Trace.out("Caught InstallException - Failed to get the oracle base location. Error is "
            + ie.getMessage());
        // On InstallException the test environment keeps its seeded location; otherwise the
        // ORACLE_BASE environment variable is tried, then the global context, and the original
        // error is rethrown if both are blank.
        if (VerificationUtil.isCVUTestEnv()) {
          Trace.out("Using directory " + m_oracleBase
              + " for the OB location in farm test environment");
          return m_oracleBase;
        }
        // Try to check Env variable
        m_oracleBase = System.getenv("ORACLE_BASE");
        Trace.out("Using the ORACLE_BASE value from environment variable.");
        if (!VerificationUtil.isStringGood(m_oracleBase)) {
          m_oracleBase = m_gCtx.getOracleBase();
          Trace.out("Using the ORACLE_BASE value from CVU variable.");
        }
        if (!VerificationUtil.isStringGood(m_oracleBase)) {
          throw new DiagnosticsException(ie.getMessage());
        }
      }
      // Published so that other verification code reading GI_ORACLE_BASE sees the same location as
      // the diagnostics paths.
      CVUVariables.setValue(CVUVariableConstants.GI_ORACLE_BASE, m_oracleBase);
    }
    return m_oracleBase;
  }

  /**
   * @param directoryPath
   * @param permissions
   * 
   * @throws DiagnosticsException
   * 
   * Uses nativesystem call for this operation.
   */
  public static void createDirectory(String directoryPath, String permissions)
      throws DiagnosticsException {
    NativeSystem ns = new SystemFactory().CreateSystem();
    String retStr = ns.createDirWithPermissions("localnode", directoryPath, permissions);
    NativeResult nRes = new NativeResult(retStr);
    if (nRes.getStatus())
      Trace.out(directoryPath + " directory created successfully.");
    else {
      String[] nativeResultArray = nRes.getResultString();
      String nativeErr = "";
      if (nativeResultArray != null && nativeResultArray.length > 0)
        nativeErr = nativeResultArray[0];
      Trace.out(directoryPath + " directory creation failed. Error is " + nativeErr);
      throw new DiagnosticsException(MessageBundle.getMessageBundle("Prkc").getMessage("1110",
          true, new String[] { directoryPath, "localnode", nativeErr }));
    }
  }

  /**
   * Deletes only the direct children of the diagnostics directory; File.delete does not remove
   * non-empty subdirectories, and its return values are ignored here, so failures pass silently.
   */
  public static void cleanUpDiagDirectory() throws DiagnosticsException {
    String diagDirectory = DiagnosticsUtil.getDiagnosticDirectoryPath();
    File diagDir = new File(diagDirectory);
    if (diagDir.exists() && diagDir.isDirectory()) {
      File[] fileList = diagDir.listFiles();
      if (fileList != null)
        for (File f : fileList) {
          f.delete();
        }
    }
  }

  /**
   * Keeps trimmed names made only of digits with at least two characters, e.g. "4711" is kept
   * while "7" and "cvu_diag_report_4711.txt" are dropped.
   */
  private static List<String> filterPIDFiles(List<String> listOfFileNames) {
    List<String> pidFileList = new ArrayList<String>();
    if (listOfFileNames != null && listOfFileNames.isEmpty() == false) {
      for (String fileName : listOfFileNames) {
        if (VerificationUtil.isStringGood(fileName)) {
          fileName = fileName.trim();
          if (fileName.matches("[0-9]+") && fileName.length() > 1) {
            pidFileList.add(fileName);
          }
        }
      }
    }
    return pidFileList;
  }

  /**
   * Returns bare file names, not full paths; they are resolved against the diagnostics directory
   * later by readReportHeader.
   */
  private static List<String> getFilesUnderDiagDirectory() throws DiagnosticsException {
    if (listOfFilesPresentInDiagDir == null) {
      String diagDirectory = DiagnosticsUtil.getDiagnosticDirectoryPath();
      File diagDir = new File(diagDirectory);
      if (diagDir.exists() && diagDir.isDirectory()) {
        listOfFilesPresentInDiagDir = new ArrayList<String>();
        File[] fileList = diagDir.listFiles();
        if (fileList != null)
          for (File f : fileList) {
            String name = f.getName();
            if (VerificationUtil.isStringGood(name)) {
              listOfFilesPresentInDiagDir.add(name);
            }
          }
      }
    }
    return listOfFilesPresentInDiagDir;
  }

  /**
   * @return
   * An integer that represents the time remaining (in seconds) in the previous diagnostics session if determinable, or 0 otherwise.
   */
  public static int isDiagnosticsRunning() {
    try {
      List<String> listOfFilesUnderDiagDir = getFilesUnderDiagDirectory();
      if (listOfFilesUnderDiagDir != null) {
        if (listOfFilesUnderDiagDir != null && listOfFilesUnderDiagDir.isEmpty() == false) {
          List<String> pidFileList = filterPIDFiles(listOfFilesUnderDiagDir);
          if (pidFileList.isEmpty() == false) {
            String[] splitted;
            for (String pidF : pidFileList) {
              String expectedPrematureReportName = "cvu_diag_report" + "_" + pidF + ".txt";
              for (String name : listOfFilesUnderDiagDir) {
                if (name.equals(expectedPrematureReportName)) {
                  Trace.out("Found both PID file (" + pidF
                      + ") as well as premature reporte file (" + expectedPrematureReportName
                      + ") under diagnostics directory. Concluding wheather the diagnostics operations are already running.");
                  //the last token tells how long the background operation is supposed to go
                  String header = readReportHeader(expectedPrematureReportName);
                  if (VerificationUtil.isStringGood(header)) {
                    splitted = header.split("\\|");
                    String timeMillisWithTimeOutToken = splitted[splitted.length - 1];
                    if (VerificationUtil.isStringGood(timeMillisWithTimeOutToken)
                        && timeMillisWithTimeOutToken.contains(":")) {
                      splitted = timeMillisWithTimeOutToken.split(":");
                      // Elapsed time is measured up to this process's start time, not the current
                      // clock; e.g. a past start of T with a timeout of 60 and a current start of
                      // T+45000 gives 45000 ms elapsed and 15000 ms left, so the result is 15.
                      long pastTimeMillis = Long.parseLong(splitted[0].trim());
                      long pastTimeOutMillis = Long.parseLong(splitted[1].trim()) * 1000;
                      long tElpsd = m_startTime.getTimeInMillis() - pastTimeMillis;
                      if (pastTimeOutMillis > tElpsd) {
                        // Starts at 1 so that a session with one second or less remaining, e.g.
                        // 400 ms, still reports as running instead of 0.
                        int timeRemaininginSeconds = 1;
                        // for every 1000 millis (~ 1 second), add one second
                        if (pastTimeOutMillis - tElpsd > 1000) {
                          timeRemaininginSeconds = (int) ((pastTimeOutMillis - tElpsd) / 1000);
                          Trace.out("The previously requested diagnostics operation will conclude in "
                              + timeRemaininginSeconds + " seconds.");
                        }
                        return timeRemaininginSeconds;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    } catch (DiagnosticsException de) {
      // Any DiagnosticsException, such as an unresolvable Oracle base, is logged and leads to the
      // "not running" result of 0.
      Trace.out("Caught DiagnosticsException - Failed to identify if diagnostics operations are already running. Error is "
          + de.getMessage());
    }
    return 0;
  }

  /**
   * @param reportFile
   * The name of the report file without directory path.
   * 
   * @return
   * The contents of the first line from the report that starts with '#' after stripping the '#' from the line.
   */
  public static String readReportHeader(String reportFile) {
    String header = null;
    FileReader fileReader = null;
    BufferedReader buffReader = null;
    try {
      File rf = new File(reportFile);
      rf = new File(getDiagnosticDirectoryPath() + FSEP + rf.getName());
      if (rf.exists() && rf.canRead()) {
        fileReader = new FileReader(rf);
        buffReader = new BufferedReader(fileReader);
        String line;
        while ((line = buffReader.readLine()) != null) {
          if (VerificationUtil.isStringGood(line) && line.trim().startsWith("#")) {
            // Drops only the first character of the untrimmed line, which is the '#' when the line
            // has no leading whitespace.
            header = line.substring(1);
            break;
          }
        }
        buffReader.close();
        fileReader.close();
        return header;
      }
    } catch (FileNotFoundException fnfe) {
      Trace.out("Ignoring FileNotFoundException " + fnfe.getMessage());
    } catch (IOException ie) {
      Trace.out("Ignoring IOException " + ie.getMessage());
    } catch (DiagnosticsException de) {
      Trace.out("Ignoring DiagnosticsException " + de.getMessage());
    } finally {
      // Closing the BufferedReader also closes the FileReader it wraps, so only one of them needs
      // closing; a second close after the early return has no further effect.
      try {
        if (buffReader != null)
          buffReader.close();
        else if (fileReader != null)
          fileReader.close();
      } catch (IOException ie) {
        Trace.out("Ignoring IOException " + ie.getMessage());
      }
    }
    return header;
  }
  
  /**
   * Removing the marker stops isDiagnosticsRunning from pairing this process's PID with its
   * report.
   */
  public static void cleanupPIDFile() throws DiagnosticsException {
    NativeSystem m_native = new SystemFactory().CreateSystem();
    m_native.removeFile("localnode", getDiagPIDFilePath());
  }
  
  /**
   * Renames cvu_diag_report_<pid>.txt to cvu_diag_report.txt; after this the pid-suffixed report
   * is gone, so this session no longer counts as running.
   */
  public static void commitReportFile() throws DiagnosticsException {
    NativeSystem m_native = new SystemFactory().CreateSystem();
    m_native.moveFile("localnode", getDiagnosticReportPath(), getDiagnosticReportPath(false));
  }
}
