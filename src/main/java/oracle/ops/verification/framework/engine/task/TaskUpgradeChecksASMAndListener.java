/*
 * Runs upgrade pre-checks for ASM and the default listener, choosing which checks to run from the
 * source release version. performTask first sets one of two release flags; the first path checks
 * that ASM and the default listener, if configured, run on the local node, and the upgrade path
 * raises severity to FATAL and checks the ASM parameter file, the ASM password file and, on
 * multi-node non-Windows clusters, ASM's IPC protocol. Every check writes into the shared
 * m_resultSet, so a later allSuccess call also sees results recorded by earlier checks. The
 * release comes from the second constructor or from init and must be in place before
 * isTaskApplicable and performTask read it.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.cmdtools.ASMCMDUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMPresence;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskUpgradeChecksASMAndListener extends Task {

  /**
   * Source release; when null, neither release flag is set, so performTask only does work if the
   * global context reports an upgrade.
   */
  private Version m_srcRelease = null;

  /**
   * Set by performTask when Version.isPre11202 holds for the source release; it selects the local
   * ASM/listener checks and the messages returned by getDefaultDescription and
   * getDefaultElementName.
   */
  private boolean m_isPre112 = false;

  /**
   * Set by performTask only when Version.isPre11202 is false and Version.isPre12101 is true; it
   * makes checkASMPasswordFile look for a password file under the CRS home instead of asking for
   * its configured location.
   */
  private boolean m_isPre121 = false;

  /**
   * Location relative to the CRS home, joined with FSEP, of the password file that is looked for
   * on non-Windows platforms.
   */
  private final static String ASM_PWFILE_112_UNIX = "dbs" + FSEP + "orapw+ASM";

  /**
   * Windows counterpart of the path above, used when VerificationUtil.isPlatformWindows is true.
   */
  private final static String ASM_PWFILE_112_WINDOWS = "database" + FSEP
      + "PWD+ASM.ora";

  /**
   * Leaves m_srcRelease null; init fills it from the executable arguments.
   */
  public TaskUpgradeChecksASMAndListener(VerificationTaskContext ctx) {
    super(ctx);
  }

  /**
   * With a null release, or one where Version.isPre112 holds, the task always applies. Otherwise
   * it applies only if ASMDiskGroupsUtil reports at least one node of m_nodeList running an ASM
   * instance, and a null or empty list gives false. The lookup writes into a local ResultSet that
   * is then dropped, so its errors never reach m_resultSet.
   */
  @Override
  protected boolean isTaskApplicable() throws VerificationException {
    /*
     * For a post 11.2 source release the checks are only added when an ASM
     * instance is running on at least one of the cluster nodes.
     */
    if (m_srcRelease != null && !Version.isPre112(m_srcRelease)) {
      ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
      ResultSet asmRsltSet = new ResultSet();
      List<String> asmRunningNodes = asmdg.getASMInstanceRunningNodes(
          m_nodeList, asmRsltSet);
      if (asmRunningNodes == null || asmRunningNodes.isEmpty()) {
        Trace
            .out("Not adding ASM instance param file related checks for upgrade"
                + " as ASM instance was not found running on any of the cluster nodes"
                + " in this upgrade scenario.");
        return false;
      } else {
        Trace.out("ASM instance was found running on nodes " + asmRunningNodes
            + " Adding ASM instance parameter file existence check for upgrade");
        return true;
      }
    } else {
      Trace
          .out("Upgrade from pre 11.2 GI home, "
              + "Adding ASM instance and default listener check for upgrade");
    }
    return true;
  }

  /**
   * Scans the executable arguments for ACTIVE_VERSION with a good value and parses it into
   * m_srcRelease; a later ACTIVE_VERSION argument overwrites an earlier one. Because the name test
   * and the value test are combined, an ACTIVE_VERSION with a value that is not good is traced as
   * unknown. A parse failure is traced and leaves m_srcRelease unchanged.
   */
  @Override
  protected void init() {
    ExecutableInfo execInfo = m_ctx.getExecInfo();
    for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
      String argName = arg.getArgName();
      String argVal = arg.getArgVal(true);
      if ("ACTIVE_VERSION".equals(argName)
          && VerificationUtil.isStringGood(argVal)) {
        try {
          m_srcRelease = VerificationUtil
              .getVersionObject(argVal);
        }
        catch (ConfigurationException e) {
          Trace.out("Failed to obtain the Version object for " + argVal);
          continue;
        }
      }
      else {
        Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
      }
    }
  }

  /**
   * Lets a caller that already knows the release and the nodes skip init.
   */
  public TaskUpgradeChecksASMAndListener(Version srcRelease, String[] nodeList) {
    super(nodeList);
    m_srcRelease = srcRelease;
  }

  @Override
  public boolean performTask() {

    boolean retVal = true;

    Trace.out("Source release version : " + m_srcRelease);
    // The else-if means at most one flag is set. For example, a release for which isPre11202 is
    // true sets only m_isPre112, while one for which isPre11202 is false but isPre12101 is true
    // sets m_isPre121. The flags are only ever set to true here.
    if (m_srcRelease != null) {
      if (Version.isPre11202(m_srcRelease)) {
        m_isPre112 = true;
      }
      else if (Version.isPre12101(m_srcRelease)) { 
        m_isPre121 = true;
      }
    }

    if (m_isPre112) {
      // ******************************* Task 1 Begins **************************//

      Trace.out("Not performing ASM parameter file check as"
        + " the source CRS home release is pre 11.2");
      /* verify that ASM instance if configured is running
       * from local node
       */

      ReportUtil.sureprintln(s_gMsgBundle.getMessage(
        "4554", false, new String[] {m_localNode}));

      Trace.out("Checking if ASM instance if configured is "
        + "running from local node");

      // Both local checks merge their result sets into m_resultSet before its overall status is
      // read below.
      ResultSet asmInstanceResultSet = checkASMInstanceConfiguredAndRunning();
      m_resultSet.addResultSetData(asmInstanceResultSet);
      // ******************************* Task 1 Ends **************************//

      // ******************************* Task 2 Begins **************************//

      ReportUtil.sureprintln(s_gMsgBundle.getMessage(
        "4555", false, new String[] {m_localNode}));

      Trace.out("Checking if Default listener if configured is "
        + "running from local node");

      ResultSet defaultListnrResultSet = checkDefaultListenerConfiguration();
      m_resultSet.addResultSetData(defaultListnrResultSet);

      // Any merged status other than 1 is recorded again for every node and message 4553 is
      // printed; otherwise every node gets status 1 and message 4552 is printed.
      if (m_resultSet.getStatus() != 1) {
        m_resultSet.addResult(m_nodeList, m_resultSet.getStatus());
        ReportUtil.printResult(s_gMsgBundle.getMessage("4553", false));
        return false;
      }
      else {
        m_resultSet.addResult(m_nodeList, 1);
        ReportUtil.printResult(s_gMsgBundle.getMessage("4552", false));
        return true;
      }
    } // pre 112 check
    else if (m_globalContext.isUpgrade()) {

      /**
       * Setting severity to FATAL for below checks to abort the
       * prechecks or upgrade when ASM parameter file and password file checks
       * are not passing.
       */
      Trace
          .out("Upgrade scenario. setting severity to FATAL for ASM parameter "
              + "file and password file related checks.");
      // Set before the checks so that any failure they record carries FATAL severity.
      setSeverity(SeverityType.FATAL);

      // When CRS is not configured, both file checks are skipped and retVal stays true unless the
      // IPC check below fails.
      if (VerificationUtil.isCRSConfigured()) {
        Trace.out("Performing ASM parameter file check as"
                 + " the source CRS home release is post 11.2");
        // Performing ASM parameter file check
        retVal = checkASMParameterFile();
        Trace.out("Performing ASM password file check as"
                 + " the source CRS home release is post 11.2");
        // The &= operator always evaluates its right side, so the password file check runs even
        // after a failed parameter file check. Its return value comes from allSuccess on the
        // shared set, so it also reflects the parameter file result.
        retVal &= checkASMPasswordFile();
      } else {
        Trace.out("CRS configuration not found. skipping the " +
                  "ASM password and SP file related checks.");
      }
      // Verify ASM is using same IPC protocol
      if ( !VerificationUtil.isPlatformWindows() && (m_nodeList.length > 1) ) {
        ResultSet ipcRsltSet = new ResultSet();
        Trace
        .out("Verifying consistency of IPC protocol used by ASM across the nodes");
        verifyIPCProtocolConsistency(ipcRsltSet);
        m_resultSet.addResultSetData(ipcRsltSet);
        // allSuccess covers everything in m_resultSet, including the parameter and password file
        // results merged earlier.
        retVal &= m_resultSet.allSuccess();
      }
    } // check for upgrade

    return retVal;
  }

  /**
   * Uses asmcmd under the CRS home to get the ASM SID and the SPFILE location, then records one
   * outcome for the nodes. An asmcmd failure records status 2 and returns false at once. A missing
   * SPFILE location leads to a PFILE lookup. An SPFILE on an ASM path is checked for existence and
   * gets status 1 or 3, and one outside ASM gets status 3. The return value is allSuccess over the
   * shared set.
   */
  private boolean checkASMParameterFile() {

    ReportUtil
        .sureprintln(s_gMsgBundle.getMessage("4565", false));

    String crsHome = VerificationUtil.getCRSHome();
    ASMCMDUtil asmcmd = null;
    String message = null;
    String oracleSID = "";
    boolean spfileExists = false;
    Result result = new Result(m_localNode);
    String spfileLocation = null;

    // run asmcmd to fetch the ASM SID and the SPFILE location
    try {
      asmcmd = new ASMCMDUtil(crsHome);
      oracleSID = asmcmd.getOracleSID();
      spfileLocation = asmcmd.getSPFileLocation();
    }
    catch (CmdToolUtilException e) {
      // Whether oracleSID holds a good string decides which lookup the trace names: the SPFILE
      // lookup if the SID was already read, otherwise the SID lookup.
      Trace
          .out("CmdToolUtilException while trying to get "
              + (VerificationUtil.isStringGood(oracleSID) ? "SPFile location\n"
                  : "Oracle SID\n") + e.getMessage());
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      ReportUtil.printResult(e.getMessage());
      return false;
    }

    if (!VerificationUtil.isStringGood(spfileLocation))
    {
      // If its not a failure (crs does not have this info)
      if (result.getStatus() == 1) {

        Trace
            .out("The SPFile is not in use by the ASM instance, "
                + "Checking for the default PFILE location");

        // NativeSystem supplies the platform's default PFILE name for the CRS home and SID. Its
        // existence is tested with File, so only the node running this code is examined.
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();

        String pfileLocation = nativeSystem.getPfileName(crsHome, oracleSID);
        // check for file existence
        if (VerificationUtil.isStringGood(pfileLocation)
            && new File(pfileLocation).exists()) {
          Trace.out("PFILE " + pfileLocation + " exists");

          // An existing PFILE still records status 1 for all nodes, but message 4566 is added as
          // an error description and printed.
          m_resultSet.addResult(m_nodeList, 1);

          message = s_gMsgBundle.getMessage("4566", true, new String[] {
              pfileLocation, m_localNode });

          m_resultSet.addErrorDescription(new ErrorDescription(message));
          ReportUtil.printResult(message);
        }
        else {
          Trace.out("PFILE " + pfileLocation + " does not exists");

          // A missing PFILE records status 3 with message 4568, the same message used below for a
          // missing SPFILE.
          m_resultSet.addResult(m_nodeList, 3);

          message = s_gMsgBundle.getMessage("4568", true, new String[] {
              pfileLocation,
              m_localNode });

          m_resultSet.addErrorDescription(new ErrorDescription(message));
          ReportUtil.printResult(message);
        }
      
      }
      else{
        // Joins the errors held by result into one string and appends it to message 4585 with LSEP
        // when it is good. The status is recorded under result's node only, not the whole node
        // list.
        String errorInGetParamFile = VerificationUtil.errorCollection2String(result.getErrors());
          Trace.out("Failed to obtain the SP file location for current ASM instance. Error is "
            + errorInGetParamFile);

          message = s_gMsgBundle.getMessage(
            "4585",
            true,
            new String[] {
             m_localNode
           });
          if(VerificationUtil.isStringGood(errorInGetParamFile))
          {
            message = message + LSEP + errorInGetParamFile;
          }
          m_resultSet.addErrorDescription(new ErrorDescription(message));
          m_resultSet.addResult(result.getNode(), result.getStatus());
          ReportUtil.printResult(message);
       
      }
    }
    else {
      Trace.out("SPFILE location for current ASM instance is (" + spfileLocation
          + ")");

      // Only a location on an ASM path can be checked through asmcmd. Any other location gets
      // status 3 with message 4572.
      if (VerificationUtil.isASMPath(spfileLocation)) {

        try {
          if (asmcmd != null) {
            spfileExists = asmcmd.checkASMFilePathExists(spfileLocation);
          }
        }
        catch (CmdToolUtilException e) {
          Trace.out("CmdToolUtilException while checking ASM file existence :"
              + e.getMessage());
          m_resultSet.addResult(m_nodeList, 2);
          m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
          ReportUtil.printResult(e.getMessage());
          return false;
        }
        // An existing SPFILE records status 1 and prints message 4571 without adding an error
        // description. A missing one records status 3 with message 4568.
        if (spfileExists) {
          Trace.out("The parameter spfile " + spfileLocation + " exists");

          m_resultSet.addResult(m_nodeList, 1);

          message = s_gMsgBundle.getMessage("4571", false,
              new String[] { spfileLocation });

          ReportUtil.printResult(message);

        }
        else {
          Trace.out("The parameter spfile " + spfileLocation + " does not exist");

          m_resultSet.addResult(m_nodeList, 3);

          message = s_gMsgBundle.getMessage("4568", true, new String[] {
              spfileLocation, m_localNode });

          m_resultSet.addErrorDescription(new ErrorDescription(message));
          ReportUtil.printResult(message);
        }

      }
      else{
        Trace.out("The parameter file " + spfileLocation + " not on ASM");

        m_resultSet.addResult(m_nodeList, 3);

        message = s_gMsgBundle.getMessage(
            "4572",
            true,
            new String[] {
              spfileLocation });

        m_resultSet.addErrorDescription(new ErrorDescription(message));
        ReportUtil.printResult(message);
      }
    }

    return m_resultSet.allSuccess();
  }

  /**
   * This method checks if the password file for ASM is migrated to ASM diskgroups or not
   * In case of pre 12.1 source, the ASM password file will be on the local storage.
   * In case of 12.1+ source, the ASM password file can be on the ASM diskgroup.
   * @return true if the password file check passed
   */
  private boolean checkASMPasswordFile() {
    ReportUtil.sureprintln(s_gMsgBundle.getMessage(
            "4573", false));

    String crsHome = VerificationUtil.getCRSHome();
    ASMCMDUtil asmcmd = null;
    String message = null;
    String pwdFileLocation = null;
    boolean pwdfileExists = false;

    // Builds the local path from the platform constant. For example, on Unix this is crsHome +
    // FSEP + "dbs" + FSEP + "orapw+ASM". GlobalExecution then checks for the file on every node.
    if (m_isPre121)
    {
	    /**
	     * Check for existence of password file in nodes of cluster.
	     */
	    pwdFileLocation = crsHome + FSEP + ASM_PWFILE_112_UNIX;
		if (VerificationUtil.isPlatformWindows()) 
	    {
		      pwdFileLocation = crsHome + FSEP + ASM_PWFILE_112_WINDOWS;
		}
	    GlobalExecution globalExec = new GlobalExecution();
	    ResultSet resultSet = new ResultSet();
	    globalExec.checkFileExistence(m_nodeList, pwdFileLocation,
	        resultSet);
	
	    // If any node fails, the per-node results are merged into m_resultSet, message 4576 names
	    // the path and the failed nodes, and false is returned. On success nothing is added to
	    // m_resultSet and true is returned without reading it.
	    List<String> failedNodes = resultSet.getFailedNodes();
	    if(failedNodes.size() > 0)
	    {
	      String errMsg = s_gMsgBundle.getMessage("4576",
	          true, new String[] { pwdFileLocation,
	              VerificationUtil.strList2List(failedNodes) });
	      m_resultSet.addResultSetData(resultSet);
	      m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
	      ReportUtil.println(errMsg);
	      return false;
	    }
	    return true;
    }
    else{
        // For other releases, CVUHelperUtil supplies the configured password file location. If
        // that lookup throws, status 3 is recorded for all nodes, whereas the asmcmd failures in
        // this class record status 2.
        try {
            pwdFileLocation = CVUHelperUtil.getASMPWFile();
            Trace.out("ASM Password Fle location is : "+pwdFileLocation);
        } 
        catch (CVUHelperException e) {
        Trace
            .out("CVUHelperException while trying to get ASM PWDFILE location Error is "
                        + e.getMessage());
              m_resultSet.addResult(m_nodeList, 3);
              m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
              ReportUtil.printResult(e.getMessage());
              return false;
        }
        // A location that is not good, or is the literal text null after trimming and ignoring
        // case, adds nothing. The return value then reflects only results already in m_resultSet.
        if (!VerificationUtil.isStringGood(pwdFileLocation) || pwdFileLocation.trim().equalsIgnoreCase("null"))
        {
          // no ASM password file location available, nothing to check
        }
        else
        {
          // verify that password file is on ASM
          if (VerificationUtil.isASMPath(pwdFileLocation)) 
          {
            try {
              // A fresh asmcmd wrapper is built for the existence check. If it throws, status 2 is
              // recorded and false is returned.
              asmcmd = new ASMCMDUtil(crsHome);
              if (asmcmd != null) 
              {
                pwdfileExists = asmcmd.checkASMFilePathExists(pwdFileLocation);
              }
            }
            catch (CmdToolUtilException e) 
            {
              Trace
                  .out("CmdToolUtilException while checking ASM file existence :"
                        + e.getMessage());
              m_resultSet.addResult(m_nodeList, 2);
              m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
              ReportUtil.printResult(e.getMessage());
              return false;
            }
            // An existing file records status 1 and prints message 4575.
            if (pwdfileExists) 
            {
              Trace.out("The pwdfile " + pwdFileLocation + " exists");
              m_resultSet.addResult(m_nodeList, 1);
              message = s_gMsgBundle.getMessage("4575", false,
                  new String[] { pwdFileLocation });
              ReportUtil.printResult(message);
            }
          } 
          else
          {
              // A location outside ASM records status 3 for all nodes with message 4574.
              Trace.out("The pwdfile " + pwdFileLocation + " not on ASM");
              m_resultSet.addResult(m_nodeList, 3);
              message = s_gMsgBundle.getMessage("4574", true,
                      new String[] { pwdFileLocation });
              m_resultSet.addErrorDescription(new ErrorDescription(message));
              ReportUtil.printResult(message);
           }
         }
        return m_resultSet.allSuccess();
    }
  
  }

  /*
   * This method check whether the ASM instance was configured and running on
   * any of the nodes from the node list. As this is part of upgrade case, its
   * reported as information if true and as warning otherwise.
   */
  private ResultSet checkASMInstanceConfiguredAndRunning() {
    ResultSet asmRsltSet = new ResultSet();
    Result localNodeRes = new Result(m_localNode);
    String message = null;
    // check whether local node is part of ASM instance list

    ASMDiskGroupsUtil asmDiskGroup = new ASMDiskGroupsUtil();

    // The lookup writes into asmRsltSet, so the status tested below describes the lookup itself,
    // before the local node's result is added.
    List<String> runningNodeList = asmDiskGroup.getASMInstanceRunningNodes(
        m_nodeList, asmRsltSet);

    // The node list is read only when the lookup status is 1. Otherwise each lookup error is
    // printed, traced and logged, and no local-node result is added.
    if (asmRsltSet.getStatus() == 1) {
      // ASM instance is configured/running on atleast one of the
      // nodes
      if (!runningNodeList.isEmpty()) {
        // The local node is matched against the running nodes ignoring case.
        if (VerificationUtil.inListIgnoreCase(runningNodeList, m_localNode)) {
          Trace.out("ASM instance is found configured and running on the"
                  + " local node " + m_localNode);
          VerificationLogData.log("ASM instance is found configured and running on the"
              + " local node " + m_localNode);

          message = s_gMsgBundle.getMessage("4556", false,
              new String[] { m_localNode });
          localNodeRes.setStatus(1);
          ReportUtil.sureprintln(message);
        }
        else {
          Trace.out("ASM instance was not found running on the local node "
                  + m_localNode);
          VerificationLogData.log("ASM instance was not found running on the local node "
              + m_localNode);

          // When ASM is not running locally, the local status is 3 if ASM presence is LOCAL and 4
          // otherwise. In both cases warning 4558 lists the running nodes.
          ASMPresence asmPresence = CVUHelperUtil.getASMPresence();
          if (asmPresence.equals(ASMPresence.LOCAL)) {
            Trace
                .out("ASM presense is local not flex"
                    + " but still no local ASM instance found runinng.");
            localNodeRes.setStatus(3);
          } else {
            localNodeRes.setStatus(4);
          }
          message = s_gMsgBundle
              .getMessage("4558", true, new String[] {
                VerificationUtil.strCollection2String(runningNodeList),
                m_localNode });

          ReportUtil.printWarning(message);
          localNodeRes.addErrorDescription(new ErrorDescription(message));
        }
      }
      else {
        /*
         * We are doing inverse verification here that no ASM is running on any
         * node
         */
        Trace
            .out("ASM instance was not found configured on any of the cluster nodes, "
                + "Its a success case");
        VerificationLogData.log("ASM instance was not found configured on any of the cluster nodes, "
            + "Its a success case");
        // An empty running-node list is recorded as status 1 with message 4559.
        localNodeRes.setStatus(1);
        message = s_gMsgBundle.getMessage("4559", false);

        ReportUtil.println(message);
      }
      // The outcome is stored under the local node only.
      asmRsltSet.addResult(m_localNode, localNodeRes);
    }
    else {
      for (VerificationError err : asmRsltSet.getErrors()) {
        ReportUtil.printError(err.getErrorMessage());
        Trace.out(err.getErrorMessage());
        VerificationLogData.log(err.getErrorMessage());
      }
    }

    // Severity is raised to FATAL only when the set contains a failure and the context is an
    // upgrade. performTask's first path calls this method whatever the upgrade flag is.
    if (asmRsltSet.anyFailure() && m_globalContext.isUpgrade()) {
      Trace.out("UPGRADE CASE: Marking Severity of this "
              + "task to FATAL");
      setSeverity(SeverityType.FATAL);
    }
    return asmRsltSet;
  }

  /*
   * This method will check whether the default listener was configured and
   * running from local node only.
   */
  private ResultSet checkDefaultListenerConfiguration() {
    // against local node

    /**
     * Using "checkDefaultListener" API as it will report results for different
     * cases like 1) listener was running on local node 2) listener was running
     * on some other node from the cluster 3) listener was not configured 4)
     * Error in some commands
     */
    ResultSet listenerRsltSet = new ResultSet();
    String message = null;

    Result checkLstnrRes = new Result(m_localNode);
    // checkDefaultListener fills checkLstnrRes, and its status is mapped onto a separate
    // localNodeRes: 1 stays 1, 4 stays 4 with the running node in the warning, 3 becomes 4, and
    // anything else becomes 2 with the collected errors.
    CVUHelperUtil.checkDefaultListener(checkLstnrRes);

    Result localNodeRes = new Result(m_localNode);

    if (checkLstnrRes.getStatus() == 1) {
      Trace.out("Default listener "
              + m_localNode
              + " was found configured and running on local node");
      VerificationLogData.log("Default listener for node "
          + m_localNode
          + " was found configured and running on local node");

      message = s_gMsgBundle.getMessage(
        "4557",
        false,
        new String[] { m_localNode });

      ReportUtil.sureprintln(message);
      localNodeRes.setStatus(1);
    }
    else if (checkLstnrRes.getStatus() == 4) {
      String resourceRunningNode = "";
      try {
        // The actual value holds the node where the listener runs. If it is unavailable, the
        // exception is only traced and the node name in the message is left empty.
        resourceRunningNode = checkLstnrRes.getActualValue();
      }
      catch (ResultValuesUnavailableException e) {
        Trace.out("Caught ResultValuesUnavailableException: this exception was not expected, Ignoring");
      }
      Trace.out("Default listener for node " + m_localNode
              + " was found configured but running on node "
              + resourceRunningNode);
      VerificationLogData.log("Default listener " + m_localNode + " was found configured but running on node "
              + resourceRunningNode);
      localNodeRes.setStatus(4); 
      
      message = s_gMsgBundle
          .getMessage("4560", true, new String[] { m_localNode,
            resourceRunningNode });

      ReportUtil.printWarning(message);
      localNodeRes.addErrorDescription(new ErrorDescription(message));

    }
    else if (checkLstnrRes.getStatus() == 3) {
      Trace.out("Default listener for node " + m_localNode
          + " was not found configured");
      VerificationLogData.log("Default listener for node " + m_localNode
          + " was not found configured");
      // A listener that is not configured is recorded with status 4, not 3, and warning 4561.
      localNodeRes.setStatus(4);
      message = s_gMsgBundle.getMessage("4561", false,
          new String[] { m_localNode });

      ReportUtil.printWarning(message);
      localNodeRes.addErrorDescription(new ErrorDescription(message));
    }
    else {
      String error = "";
      for (VerificationError err : checkLstnrRes.getErrors()) {
        // The error messages are joined with no separator before they go into message 4563.
        error += err.getErrorMessage();
      }
      message = s_gMsgBundle.getMessage(
        "4563",
        true,
        new String[] { m_localNode, error });

      ReportUtil.printError(message);
      localNodeRes.setStatus(2);
      localNodeRes.addErrorDescription(new ErrorDescription(message));
    }
    listenerRsltSet.addResult(m_localNode, localNodeRes);

    listenerRsltSet.setStatus();
    return listenerRsltSet;
  }

  /**
   * Verifies that ASM instance is using same IPC protocol (UDP/RDS) across the
   * nodes
   * @param ipcRsltSet result set that receives the outcome of this check
   */
  private void verifyIPCProtocolConsistency(ResultSet ipcRsltSet) {
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet cmdRsltSet = new ResultSet();
    List<String> udpNodeList = new ArrayList<String>();
    List<String> rdsNodeList = new ArrayList<String>();
    HashMap<String, String> ipcMap = new HashMap<String, String>();
    String[] env = null;
    String udpProtoName = "udp";
    String rdsProtoName = "rds";
    String crsHome = m_globalContext.getCRSHome();  
    // Runs the skgxpinfo tool from the CRS home's bin directory on every node.
    String skgxpCmd = crsHome + FSEP + "bin" + FSEP + "skgxpinfo";  
    // Only in the CVU test environment, the lib directory of the CRS home is added to
    // LD_LIBRARY_PATH for the command. For example, "/usr/lib" becomes "/usr/lib:" + crsHome +
    // FSEP + "lib", and an unset or empty value becomes the lib directory alone. Otherwise env
    // stays null.
    if (VerificationUtil.isCVUTestEnv()) {
      String ldLibPathEnv =  System.getenv("LD_LIBRARY_PATH");
      if (VerificationUtil.isStringGood(ldLibPathEnv)) {
        ldLibPathEnv += ":" + crsHome + FSEP + "lib";
      } else {
        ldLibPathEnv = crsHome + FSEP + "lib";
      }
      env = new String[] {"LD_LIBRARY_PATH=" + ldLibPathEnv}; 
    }
    Trace.out("Running cmd " + skgxpCmd);
    globalExec.runGenericCmd(m_nodeList, skgxpCmd, null, env, cmdRsltSet);
    Hashtable ht = cmdRsltSet.getResultTable();
    Enumeration e = ht.keys();
    while (e.hasMoreElements()) {
      String node = (String)e.nextElement();
      Result result = (Result)ht.get(node);
      // Statuses 1 and 4 count as a run. The first entry of the result info set is the command
      // output, and fetchVerificationStatus and fetchVerificationValue parse it.
      if (result != null && 
          (result.getStatus() == 1 ||
           result.getStatus() == 4)) {
        Vector resultInfoSet = result.getResultInfoSet();
        if (resultInfoSet != null && resultInfoSet.size() > 0) {
          String output = (String)resultInfoSet.get(0);
          if (VerificationUtil.isStringGood(output)) {
            boolean vres = VerificationUtil.fetchVerificationStatus(output);
            String cmdOut = VerificationUtil.fetchVerificationValue(output);
            if (vres == true && VerificationUtil.isStringGood(cmdOut)) {
              String ipcProtocol = cmdOut.trim();
              Trace.out("Got the ipc protocol ' " + cmdOut + 
                        " ' used by " + "ASM on node " + node);
              // The protocol is compared ignoring case. Output other than udp or rds puts the node
              // in neither list, so the consistency checks below never see it.
              if (ipcProtocol.equalsIgnoreCase(udpProtoName)) {
                udpNodeList.add(node);
              } else if (ipcProtocol.equalsIgnoreCase(rdsProtoName)) {
                rdsNodeList.add(node);
              }
            } else {
              Trace.out(skgxpCmd + " failed or produced no output ");
              // A message of this method is added only when the result has no execution error
              // details: 2043 plus the output when there is output, otherwise 2044. Either way the
              // node's status becomes 2.
              if (!VerificationUtil.isStringGood(result.getExecutionErrorDetails())) {
                String msg = null;
                if (VerificationUtil.isStringGood(cmdOut)) {
                  msg =  s_gMsgBundle.getMessage(
                      "2043", true, new String[] { skgxpCmd, node }) +
                      LSEP + cmdOut;
                } else {
                  msg = s_gMsgBundle.getMessage(
                      "2044", true, new String[] { skgxpCmd, node });
                }
                result.addErrorDescription(new ErrorDescription(msg));
              }
              result.setStatus(2);
              ipcRsltSet.addResult(node, result); 
            }
          }   
        }
      } else {
        // The whole command result set is merged, not only this node's result, so its error
        // details reach ipcRsltSet.
        Trace.out("Command (" + skgxpCmd + ") failed to run on node " + node);
        // This should have the error info. So, add
        ipcRsltSet.addResultSetData(cmdRsltSet);
      }
    } // while
    // Check consistency
    if (udpNodeList.size() > 0 && rdsNodeList.size() > 0) {
      Trace.out("Found inconsistency of IPC protocol used by ASM across the nodes");
      String errMsg = s_hMsgBundle.getMessage(
          "0510", true, new String[] { udpProtoName, VerificationUtil.strList2List(udpNodeList),
          rdsProtoName, VerificationUtil.strList2List(rdsNodeList)});
      ipcRsltSet.addErrorDescription(new ErrorDescription(errMsg));
      ipcRsltSet.addResult(m_nodeList, 3);
    } else if (VerificationUtil.isExadataSystem()) {  // no cross-check needed
      if (udpNodeList.size() > 0) {
        Trace.out("Found that ASM instances were using UDP protocol on nodes " + udpNodeList);
        String errMsg = s_hMsgBundle.getMessage(
            "0512", true, new String[] { VerificationUtil.strList2List(udpNodeList)} );
        ipcRsltSet.addErrorDescription(new ErrorDescription(errMsg));
        ipcRsltSet.addResult(udpNodeList, 3); 
      }
    } else if (rdsNodeList.size() > 0) {
      Trace.out("Found that ASM instances were using RDS protocol and " +
                " upgrading GI on non-exdata systems");
      String errMsg = s_hMsgBundle.getMessage(
          "0513", true, new String[] { VerificationUtil.strList2List(rdsNodeList)} );
      ipcRsltSet.addErrorDescription(new ErrorDescription(errMsg));
      ipcRsltSet.addResult(rdsNodeList, 3);
    }
  }
  
  /**
   * m_isPre112 is set only in performTask, so before that call this returns message 4570, and 4551
   * only after a run in which the flag was set.
   */
  @Override
  public String getDefaultDescription() {
    return m_isPre112 ? s_gMsgBundle.getMessage(
        "4551", false) : s_gMsgBundle.getMessage(
        "4570", false);
  }

  /**
   * Follows the same rule as the description: message 4550 when m_isPre112 is set, otherwise 4569.
   */
  @Override
  public String getDefaultElementName() {
    return m_isPre112 ? s_gMsgBundle.getMessage(
        "4550", false) : s_gMsgBundle.getMessage(
        "4569", false);
  }
}
