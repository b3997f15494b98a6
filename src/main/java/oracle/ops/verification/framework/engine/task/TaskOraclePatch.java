/*
 * Checks, node by node, that a required patch is applied to a given home; the requirement may list
 * alternatives separated by "|", and any one of them satisfies it. performTask first calls
 * getCRSHomeInfo, which fills m_giHome and m_giVersion, and only then getCommand, which reads
 * both, so that order must be kept. The command runs on every node through GlobalExecution, and
 * isPatchInstalled parses each node's output. Matches and failures are written both to the report
 * table and to m_resultSet. The overall return value and summary come from
 * m_resultSet.allSuccess().
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class TaskOraclePatch extends Task implements CVUHelperConstants
{
   /**
    * Required patch ID, or alternatives joined by "|". It is null only for dummy tasks, and every
    * dummy path in this class returns before passing it to getDisplayString.
    */
   private String m_reqOraclePatch;
   private String m_home;
   /**
    * m_giHome and m_giVersion are set only by getCRSHomeInfo. They stay null when neither CRS nor
    * HA is configured.
    */
   private String m_giHome = null;
   private String m_giVersion = null;
   /**
    * When true, performTask prints a notice and marks all nodes with result 1 without running any
    * command.
    */
   private boolean m_dummyTask = false;
   /**
    * Makes getCommand look up the RAC version of the home instead of using the GI version.
    */
   private boolean m_isRACHome = false;
   /**
    * Passed both to CVUHelperUtil.getHelperVersion and as the operation argument on the helper
    * command line.
    */
   private final String OPATCH_STATUS_HELPER_ARG = "-getOPatchStatus";

   public TaskOraclePatch(VerificationType vType, String home, String reqdPatch)
   {
      this(vType, home, reqdPatch, false /* SINGLE_INSTANCE */);
   }

   public TaskOraclePatch(VerificationType vType, String home,
                          String reqdPatch, boolean isRACHome)
   {
      // vType is not used; the instance is built only from home, patch and the RAC flag.
      this(home, reqdPatch, isRACHome);
   }

   public TaskOraclePatch(String home, String reqdPatch, boolean isRACHome)
   {
      m_home = home;
      m_reqOraclePatch = reqdPatch;
      m_isRACHome = isRACHome;

      // Under upgrade the task is forced to FATAL; the setSeverity override below then refuses
      // later changes away from FATAL outside test and development environments.
      if (m_globalContext.isUpgrade())
      {
         // change severity to FATAL for upgrade
         Trace.out("Upgrade scenario. setting severity to FATAL");
         setSeverity(SeverityType.FATAL);
      }
   }

   public TaskOraclePatch(VerificationType vType, String home,
                          boolean dummyTask)
   {
      // A dummy task has no required patch, so reqdPatch is passed as null.
      this(vType, home, null, false /* SINGLE_INSTANCE */);
      m_dummyTask = dummyTask;
   }

   public boolean performTask()
   {
      ReportUtil.blankln();
      if (m_dummyTask)
      {
         String msg 
            = s_gMsgBundle.getMessage("1255", false, new String[]{m_home});
         ReportUtil.sureprintln(msg);
         m_resultSet.addResult(m_nodeList, 1);
         return true;
      }

      // Gathers error messages from the home lookup and from every node result; they are printed
      // after the summary whether the check passed or failed.
      List<String> nodeExecErrors = new ArrayList<String>();

      ReportUtil.println(s_gMsgBundle.getMessage("1250",
                                                 false,
                                                 new String[]{getDisplayString(m_reqOraclePatch),
                                                              m_home}));

      GlobalExecution globalExec = new GlobalExecution();

      ResultSet commandRS = new ResultSet();
      // Must run before getCommand, because the command layout and the later choice of parser
      // depend on m_giVersion and m_giHome set here.
      getCRSHomeInfo(commandRS);

      String cmd = null;

      // The command runs only when the home lookup reported status 1. Otherwise its errors are
      // copied into m_resultSet and cmd stays null, so every node falls into the UNKNOWN branch
      // below.
      if (commandRS.getStatus() == 1)
      {
         cmd = getCommand(m_home);
         globalExec.runGenericCmd(m_nodeList, cmd, m_resultSet);
      }
      else
      {
         for (VerificationError error : commandRS.getErrors())
            nodeExecErrors.add(error.getErrorMessage());

         m_resultSet.addResultSetData(commandRS);
      }

      // Got the results, in results set.
      ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.APPLIED, ReportUtil.REQUIRED, ReportUtil.COMMENT);

      Hashtable resultTable = m_resultSet.getResultTable();
      Enumeration keys = resultTable.keys();

      // Iterates m_nodeList rather than the result table, so a node with no result still gets a
      // report row and an error.
      for (String node : m_nodeList)
      {
         Result result = (Result)(resultTable.get(node));
         String sPatchAppl = ReportUtil.MISSING;

         // A missing result or any status other than 1 means the command output cannot be trusted.
         // The node is reported as UNKNOWN with a failure description.
         if ( (result == null) || (result.getStatus() != 1))
         {
            ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, getDisplayString(m_reqOraclePatch), ReportUtil.FAILED);
            ErrorDescription errDesc = new ErrorDescription(
                  s_gMsgBundle.getMessage("1262", true,
				new String[]{node, m_home, m_reqOraclePatch}));
            // Execution error details are appended only when a result exists, since a null result
            // has none to give.
            if (result != null)
            {
               errDesc.setErrorMessage(errDesc.getErrorMessage()
                                       + LSEP
                                       + result.getExecutionErrorDetails());
               result.addErrorDescription(errDesc);
            }
            m_resultSet.addErrorDescription(node, errDesc);
         }
         else
         {
            // The command's output lines are read from index 1 of the node's result info set.
            String[] cmdOut = (String[])(String[])(result.getResultInfoSet().get(1));
            String match = isPatchInstalled(cmdOut, m_reqOraclePatch, result, cmd);

            // match is the patch ID actually found. With requirement "111|222" it can be "222",
            // and that value is stored as the actual value.
            if (match != null) // node result success
            {
               sPatchAppl = match;
               ReportUtil.writeRecord(node, sPatchAppl, getDisplayString(m_reqOraclePatch), ReportUtil.PASSED);
               // Save the result values
               m_resultSet.getResult(node).setHasResultValues(true);
               m_resultSet.getResult(node).setExpectedValue(getDisplayString(m_reqOraclePatch));
               m_resultSet.getResult(node).setActualValue(sPatchAppl);
            }
            else if (result.getStatus() != 2)
            {
               ReportUtil.writeRecord(node, sPatchAppl, getDisplayString(m_reqOraclePatch), ReportUtil.FAILED);
               ErrorDescription errDesc = new ErrorDescription(
                                                               s_gMsgBundle.getMessage("1261",
                                                                                       true,
                                                                                       new String[]{node,
                                                                                                    m_home,
                                                                                                    m_reqOraclePatch}),
                                                               s_gMsgBundle,
                                                               "1261");
               m_resultSet.addResult(node, 3);
               m_resultSet.getResult(node).setExpectedValue(getDisplayString(m_reqOraclePatch));
               m_resultSet.getResult(node).setActualValue(sPatchAppl);
               m_resultSet.getResult(node).addErrorDescription(errDesc);
            }
         }

         // Errors carried by each node result are collected for the final printout, including
         // those on nodes that passed.
         if (result != null)
            for (VerificationError error : result.getErrors())
               nodeExecErrors.add(error.getErrorMessage());
      }

      boolean retVal = false;	

      // The result set decides overall success, so a node left at status 2 by the helper path
      // affects this outcome without ever getting a FAILED row.
      if (m_resultSet.allSuccess())
      {
         m_resultSet.setResultSummary(s_gMsgBundle.getMessage("1258",
                                                              false,
                                                              new String[]{getDisplayString(m_reqOraclePatch),
                                                                           m_home}));
         ReportUtil.printResult(s_gMsgBundle.getMessage("1256",
                                                        false,
                                                        new String[]{getDisplayString(m_reqOraclePatch),
                                                                     m_home}));
         retVal = true;
      }
      else
      {
         m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299",
                                                              false,
                                                              new String[]{getElementName(),
                                                                           VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
         ReportUtil.printResult(s_gMsgBundle.getMessage("1257",
                                                        false,
                                                        new String[]{getDisplayString(m_reqOraclePatch),
                                                                     m_home}));
         ReportUtil.printErrorNodes(m_resultSet);
         retVal = false;
      }

      if (nodeExecErrors.size() > 0)
      {
         ReportUtil.sureblankln();
         for (String error : nodeExecErrors)
            ReportUtil.sureprintln(error);
         ReportUtil.sureblankln();
      }

      return retVal;
   }


   public String getHome()
   {
      return m_home;
   }


   /**
    * Replaces each "|" with the localized message text followed by a space. For example, "111|222"
    * becomes "111", then that text, then "222". Pattern.quote is needed because "|" is a regex
    * alternation character.
    */
   private String getDisplayString(String requiredPatch)
   {
      String ORStr = s_msgBundle.getMessage("7025", false) + " ";

      return requiredPatch.replaceAll(Pattern.quote("|"), ORStr);
   }


   public String getTaskID()
   {
      // The ID keeps the raw requirement string, so alternatives appear with their "|" separators.
      return "OraclePatch_" + m_reqOraclePatch;
   }


   private String getCommand(String home)
   {
      Trace.out("Method entry. home=%s", home);

      NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
      String command = null;
      String version = null;
      if(VerificationUtil.isVersionPost(m_giVersion, "11.2.0.3"))
      {
         String requiredPatches = m_reqOraclePatch;
         // Alternatives are passed comma-separated, so "111|222" becomes "111,222", and on
         // non-Unix systems it becomes "\"111,222\"" with quotes. A "|" at index 0 does not
         // trigger this conversion.
         if (requiredPatches.indexOf('|') > 0)
         {
            requiredPatches = m_reqOraclePatch.replaceAll(Pattern.quote("|"), ",");
            if(!nativeSystem.isUnixSystem())
            {
               requiredPatches = "\"" +requiredPatches + "\"";
            }
         }
         String cvuHelper = nativeSystem.getScriptFileName("cvuhelper");
         version = m_giVersion;
         // For a RAC home the version comes from the RAC_VERSION variable, then from the database
         // version of the home. If either lookup exception occurs, it falls back to the GI
         // version.
         if(m_isRACHome)
         {
            version = CVUVariables.getValue(CVUVariableConstants.RAC_VERSION);
            if(!VerificationUtil.isStringGood(version))
            {
               try
               {
                  DBUtils dbUtils = new DBUtils(VerificationUtil.getVersionObject(m_giVersion));
                  version = dbUtils.getDBVersion(m_home).toString4();
               }
               catch (ConfigurationException e)
               {
                  Trace.out("Ignoring the following exception");
                  Trace.out(e);
                  version = m_giVersion;
               }
               catch (DBUtilsException e)
               {
                  Trace.out("Ignoring the following exctpion");
                  Trace.out(e);
                  version = m_giVersion;
               }
            }
         }
         // The helper version chosen here also picks the helper jar placed on the command line
         // below.
         String helperVersion = CVUHelperUtil.getHelperVersion(m_home, version, OPATCH_STATUS_HELPER_ARG);

         // The argument order is: script, home, helper version, helper jar path, GI home,
         // operation flag, home again, then the required patch list.
         command = VerificationUtil.getCVUSubDirPath() + cvuHelper + " " + home + " " + helperVersion + " " + VerificationUtil.getCVUSubDirPath() + CVUHelperUtil.getHelperJarFile(helperVersion) + " " + m_giHome + " " + OPATCH_STATUS_HELPER_ARG + " "+ home + " " + requiredPatches;
      }
      else
      {
         command = home + VerificationUtil.FSEP + "OPatch"+ VerificationUtil.FSEP + "opatch lsinv -oh " + home;
         // On AIX with GI releases before 11.2, the opatch command is prefixed with the
         // JAVA_COMPILER=NONE environment setting.
         if (VerificationUtil.isPlatformAix() && VerificationUtil.isVersionPre(m_giVersion,
                             "11.2"))
         {
           command = "JAVA_COMPILER=NONE " + command;
         }
      }
      Trace.out("GI version=%s, helper command used=%s",
                m_giVersion, command);
      return command;
   }

  /**
   * Sets rs status 1 on success and 3 on each failure path. If neither CRS nor HA is configured,
   * rs is left as constructed and the GI fields stay null.
   */
  private void getCRSHomeInfo(ResultSet rs)
   {
      if (VerificationUtil.isCRSConfigured())
      {
         CollectionResultSet<String> homeCRS = ClusterwareUtil.getCRSHome(m_nodeList);
         try
         {
            // Both the overall collection and the first node's result must be successful. The home
            // and release version are taken from the first node only and applied to all nodes.
            if (homeCRS.getOverallStatus().equals(OverallStatus.SUCCESSFUL) && ((CollectionResult<String>)(homeCRS.getNodeCollectionResults().get(m_nodeList[0]))).getNodeResultStatus().equals(NodeResultStatus.SUCCESSFUL))
            {
               rs.addResult(m_nodeList, 1);
               rs.setStatus(1);
               m_giHome = ((CollectionResult<String>)(homeCRS.getNodeCollectionResults().get(m_nodeList[0]))).getCollectedValue();
               m_giVersion = VerificationUtil.getCRSReleaseVersion(m_giHome, m_nodeList[0]);
            }
            else
            {
               rs.setStatus(3);
               // Every collection error is cast to ErrorDescription before being added; a general
               // home-lookup message follows them.
               for (VerificationError error : homeCRS.getErrors())
                  rs.addErrorDescription((ErrorDescription)error);
               rs.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5301", true)));
               return;
            }
         }
         catch (CollectionValueUnavailableException e)
         {
            rs.setStatus(3);
            rs.addErrorDescription(new ErrorDescription(e.getMessage()));
            return;
         }
      }
      else if(VerificationUtil.isHAConfigured())
      {
         m_giHome = VerificationUtil.getHAHome();
         // A null HA home is treated as a failure, so no command is run.
         if (m_giHome == null)
         {
            rs.setStatus(3);
            rs.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5307", true)));
            return;
         }
         rs.setStatus(1);
         m_giVersion = VerificationUtil.getSIHAReleaseVersion();
      }
   }

   private String isPatchInstalled(String[] cmdOut, String requiredPatch, Result result, String cmd)
   {
      Trace.out("Method entry. requiredPatch=%s, cmd=%s",
                requiredPatch, cmd);

      if(VerificationUtil.isVersionPost(m_giVersion, "11.2.0.3"))
      {
         return isPatchInstalledOPatchAPI(cmdOut, result, cmd);
      }
      else
      {
         return isPatchInstalledOPatchCLI(cmdOut, requiredPatch, result, cmd);
      }
    }

    private String isPatchInstalledOPatchAPI(String[] output, Result result, String cmd)
    {
       String[] patchDetailsArr = null;
       String[] errorArray = null;
       String errMsg = null;
       String match = null;
       // Output must be non-empty and contain the "CVH_OUT" marker. Otherwise an error naming the
       // command is added and null is returned with the status unchanged, which makes performTask
       // report the patch as missing.
       if(output.length == 0 || VerificationUtil.strArr2List(output).indexOf("CVH_OUT") < 0)
       {
         errMsg = s_gMsgBundle.getMessage("1260", true, new String[]{cmd});
         result.addErrorDescription(new ErrorDescription(errMsg));
       }
       else
       {
         String outputStr = VerificationUtil.strArr2List(output);
         Trace.out(outputStr);
         // The status is parsed from the helper output. Status 2 and status 1 both attach the
         // fetched error lines and set the result to 2, so performTask skips its own failure
         // record for that node.
         int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
         if(status == 2)
         {
          Trace.out("error during cvu helper execution");
          errorArray = CVUHelperUtil.fetchError(output);
          errMsg = s_gMsgBundle.getMessage("1262", true, new String[]{result.getNode(), m_home, m_reqOraclePatch})
                  + LSEP + VerificationUtil.strArr2List(errorArray);

          result.addErrorDescription(new ErrorDescription(errMsg));

          result.setStatus(2);
        }
        else if(status == 1)
        {
         Trace.out("partial success with data collection");
         patchDetailsArr = CVUHelperUtil.fetchOutput(output);

         errorArray = CVUHelperUtil.fetchError(output);
         errMsg = s_gMsgBundle.getMessage("1262", true, new String[]{result.getNode(), m_home, m_reqOraclePatch})
                 + LSEP + VerificationUtil.strArr2List(errorArray);

         result.addErrorDescription(new ErrorDescription(errMsg));

         result.setStatus(2);

        }
        else
        {
          Trace.out("all data collected");
          patchDetailsArr = CVUHelperUtil.fetchOutput(output);

          // Only lines that end exactly with ":installed" match, and the text before the colon is
          // returned. For example, "12345:installed" gives "12345". The first such line wins.
          Pattern p = Pattern.compile("([^:]*):installed$");

          for(String patchDeails : patchDetailsArr)
          {
             Matcher m = p.matcher(patchDeails);
             if(m.matches())
             {
               match = m.group(1);
               break;
             }

          }
          return match;
        }
      }
      return null;
    }

    private String isPatchInstalledOPatchCLI(String[] cmdOut, String requiredPatch, Result result, String cmd)
   {
      List<String> patchList = new ArrayList<String>();
      for(String cmdOutList : cmdOut)
      {
         // Captures the digits after a leading "Patch" and optional whitespace. For example,
         // "Patch  12345  : applied" adds "12345". Because the digit group allows zero digits, a
         // line such as "Patch description" adds an empty string.
         Pattern p = Pattern.compile("^Patch([\\s]*)([\\d]*)([\\s]*)(.*)");
         Matcher m = p.matcher(cmdOutList);
         if(m.matches())
         {
            String patch = m.group(2);
            patchList.add(patch);
         }
      }
      String match = null;
      String[] requiredPatches = requiredPatch.split(Pattern.quote("|"));

      // There is no break, so when several alternatives are applied, the last one in requirement
      // order is reported.
      for(String requiredPatchStr : requiredPatches)
      {
         if(patchList.contains(requiredPatchStr))
         {
            match = requiredPatchStr;
         }
      }
      // The fallback returns the first output line that contains any alternative anywhere in its
      // text, testing the alternatives in requirement order on each line. For example, a line
      // mentioning 222 satisfies "111|222".
      if(match == null)
      {
         // The match was not found above, look for substring match
         for(String cmdOutList : cmdOut)
         {
            for(String requiredPatchStr : requiredPatches)
            {
               if (cmdOutList.indexOf(requiredPatchStr) >= 0)
               {
                  match = requiredPatchStr;
                  break;
               }
            }
            if(match != null)
            {
               break;
            }
         }
      }
      return match;
   }


   /**
    * Keeps the severity FATAL during upgrade, except in test and
    * development environments.
    */
   public void setSeverity(SeverityType taskSeverity)
   {
      // The test reads the current m_taskSeverity, not the argument. Once the task is FATAL during
      // an upgrade, any new severity is ignored outside test and development environments.
      if (SeverityType.FATAL == m_taskSeverity && m_globalContext.isUpgrade()
           && !VerificationUtil.isCVUTestEnv() && !Utils.isDevelopmentEnv())
      {
         Trace.out("Cannot overwrite severity. Task must remain FATAL for upgrade");
      }
      else
      {
         super.setSeverity(taskSeverity);
      }
   }


   public String getDefaultElementName()
   {
      String requiredPatch = null;

      // A dummy task has no requirement to display, so "N/A" is shown in its place.
      if (m_dummyTask)
         requiredPatch = "N/A";
      else
         requiredPatch = getDisplayString(m_reqOraclePatch); 

      return s_gMsgBundle.getMessage("1251", false) + ":" + requiredPatch;
   }

   public String getDefaultDescription()
   {
      // Dummy tasks reuse the notice that performTask prints, so the description matches what is
      // reported.
      if (m_dummyTask)
         return s_gMsgBundle.getMessage("1255", false, new String[]{m_home});
      else
         return s_gMsgBundle.getMessage("1252", false, new String[]{getDisplayString(m_reqOraclePatch), m_home});
   }
}
