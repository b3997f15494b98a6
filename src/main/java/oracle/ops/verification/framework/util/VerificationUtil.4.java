package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants,
    CVUHelperConstants
{
  private static MessageBundle s_gMsgBundle =
      getMessageBundle("Prvg");
  private static String m_localNode = null;
  private static String m_cvuQDiskGrp = null;

  protected static String s_cvhome = null;
  protected static String s_destloc = null;

  protected static String s_currentGroup = null;

  /**
   * This map holds all the groups and their corresponding privileges.
   */
  private static Map<String, Set<String>> m_groupPrivilegesMap = new HashMap<String, Set<String>>();

  /**
   * Holds one command, its output and its exit value as read from exectask output. Each instance
   * is traced when it is created.
   */
  private static class CmdExecInfo
  {

    private String m_cmd;
    private String m_output;
    private int    m_exitVal;

    CmdExecInfo(String cmd, String output, int exitVal)
    {
      this.m_cmd = cmd;
      this.m_output = output;
      this.m_exitVal = exitVal;
      Trace.out(LSEP + "m_cmd=" + this.m_cmd + LSEP + "m_output=" + m_output
          + LSEP + "m_exitVal=" + m_exitVal);
    }

    String getCmd()
    {
      return this.m_cmd;
    }

    String getOutput()
    {
      return this.m_output;
    }

    int getExitVal()
    {
      return this.m_exitVal;
    }
  }

  /**
   * Returns the privileges assigned to the given group
   * 
   * @param group
   *          The group
   * @return The privileges for the given group as a string
   */
  public static String getGroupPrivileges(String group)
  {
    String groupPrivileges = null;

    Trace.out("Group = %s", group);

    // Returns null when the group is not valid or when no privilege has been added yet for any
    // group.
    if (isStringGood(group)) {
      if (!m_groupPrivilegesMap.isEmpty()) {
        groupPrivileges =
            strCollection2String(m_groupPrivilegesMap.get(group));
      } else {
        // Group privileges have not been initialized
        Trace.out("Group privileges have not been initialized");
      }
    } else {
      // Invalid group value
      Trace.out("Invalid group value");
    }

    return groupPrivileges;
  }

  /**
   * Maps the privilege with given group in a Set, and stores this Set in the
   * m_groupPrivilegesMap. The Set essentially holds all the Privileges that the
   * given group possesses
   * 
   * @param group
   *          The group to which we wish to add a privilege
   * @param privilege
   *          The privilege to add
   */
  public static void addGroupPrivilege(String group, String privilege)
  {
    Trace.out("Group = %s, Privilege = %s", new Object[] { group, privilege });

    if (isStringGood(group) && isStringGood(privilege)) {
      // Privileges are kept in a set, so adding the same privilege twice to a group has no effect.
      // A null or bad group or privilege is only traced and is not stored.
      if (m_groupPrivilegesMap.containsKey(group)) {
        // Group exists, add to its set of privileges
        Set<String> privileges = m_groupPrivilegesMap.get(group);
        privileges.add(privilege);
      } else {
        // Group does not exist, create group and add privilege
        Set<String> privileges = new HashSet<String>();
        privileges.add(privilege);

        m_groupPrivilegesMap.put(group, privileges);
      }
    } else {
      // Invalid group or privilege
      Trace.out("Invalid group or privilege");
    }
  }

  public static String getDefaultOperGroup()
  {
    // The value logged and the value returned come from two separate VDMUtil calls.
    VerificationLogData.logInfo("DefaultOperGroup: "
        + VDMUtil.getDefaultOperGroup());
    return VDMUtil.getDefaultOperGroup();
  }

  public static String getDefaultDbaGroup()
  {
    VerificationLogData.logInfo("DefaultDbaGroup: "
        + VDMUtil.getDefaultDbaGroup());
    return VDMUtil.getDefaultDbaGroup();
  }

  public static String getDefaultAsmAdminGroup()
  {
    VerificationLogData.logInfo("Default ASM Admin Group: "
        + VDMUtil.getDefaultAsmAdminGroup());
    return VDMUtil.getDefaultAsmAdminGroup();
  }

  public static String getDefaultAsmDbaGroup()
  {
    VerificationLogData.logInfo("Default ASM Dba Group: "
        + VDMUtil.getDefaultAsmDbaGroup());
    return VDMUtil.getDefaultAsmDbaGroup();
  }

  public static String getDefaultOraInvGroup(Result result)
  {
    ResultSet resultSet = null;
    Hashtable<String, String> primaryGroupMap = null;
    Hashtable<String, List<String>> groupMap = null;

    String oraInvGrp = null;
    String user = null;

    String[] nodeList = new String[] { m_localNode };

    // The status is set to 1 up front and changed to 2 only when no group is found. On Windows it
    // stays 1.
    result.setStatus(1);

    if ((new SystemFactory()).CreateSystem().isUnixSystem()) {
      if (isCRSConfigured()) {
        oraInvGrp = VerificationUtil.getOraInventoryGroup();
        if (oraInvGrp == null) {
          result.setStatus(2);
          result.addErrorDescription(new ErrorDescription(
              s_gMsgBundle.getMessage("10468", true)));
        }
      } else {
        // No CRS: use the primary group of the default oracle user
        resultSet = new ResultSet();

        primaryGroupMap = new Hashtable<String, String>();
        groupMap = new Hashtable<String, List<String>>();

        user = VerificationUtil.getDefaultOracleUser();

        VerificationUtil.getUserGroups(nodeList, user, primaryGroupMap,
            groupMap, resultSet);

        oraInvGrp = primaryGroupMap.get(m_localNode);

        if (oraInvGrp == null) {
          result.setStatus(2);
          result.addErrorDescription(resultSet.getResult(m_localNode)
              .getErrors());
        }
      }
    } else {
      // in WINDOWS
      oraInvGrp = "ORA_INSTALL";
    }

    VerificationLogData.logInfo("DefaultOraInvGroup: " + oraInvGrp);

    return oraInvGrp;
  }

  public static String getAntiVirusList()
  {
    VerificationLogData.logInfo("AntiVirusList: "
        + VDMUtil.getAntiVirusList());
    return VDMUtil.getAntiVirusList();
  }

  public static String getCVUQDiskGroup()
  {
    Result result = null;

    // The result is cached once it is non-null. A null result is looked up again on every call.
    if (m_cvuQDiskGrp == null) {
      ParamManager pm = null;

      // First, use the install group variable once ParamManager is initialized
      try {
        // getInstance throws until the ParamManager is initialized. In that case the install group
        // variable is skipped and the lookup goes on to the inventory group.
        pm = ParamManager.getInstance();
      } catch (UninitializedParamManagerException e) {
        Trace.out("Caught UninitializedParamManagerException - Ignoring");
      }

      if (pm != null) {
        m_cvuQDiskGrp = CVUVariables.getValue(CVUVariableConstants.INSTALL_GROUP);
      }

      if (m_cvuQDiskGrp == null) {
        // Then, try the inventory group
        m_cvuQDiskGrp = VerificationUtil.getOraInventoryGroup();
      }

      if (m_cvuQDiskGrp == null) {
        // Then, fall back to the default inventory group
        result = new Result(m_localNode);
        m_cvuQDiskGrp = VerificationUtil.getDefaultOraInvGroup(result);
        if (m_cvuQDiskGrp == null) {
          Trace.out("getCVUQDiskGroup: default inventory group is null");
        }
      }
    }

    return m_cvuQDiskGrp;
  }

  public static String getDefaultUmask()
  {
    return VDMUtil.getDefaultUmask();
  }

  public static String fetchTextByTags(String sfmtd, String tag)
  {
    return fetchTextByTags(sfmtd, "<" + tag + ">", "</" + tag + ">");
  }

  public static String fetchTextByTags(String sfmtd, String start_tag,
      String end_tag)
  {
    return fetchTextByTags(sfmtd, null, start_tag, end_tag);
  }

  /**
   * The tags may not be unique within the input string. In that case, we get
   * the text for all occurrence of the tag and return it as an array.
   */
  public static String[] fetchTextByTagsRepeat(String sfmtd, String tag)
  {
    return fetchTextByTagsRepeat(sfmtd, "<" + tag + ">", "</" + tag + ">");
  }

  /**
   * The tags may not be unique within the input string. In that case, we get
   * the text for all occurrence of the tag and return it as an array.
   */
  public static String[] fetchTextByTagsRepeat(String sfmtd, String start_tag,
      String end_tag)
  {
    Vector<String> data = new Vector<String>();
    String tmpStr = null;

    Trace.out(1, "Looking for tags " + start_tag + " and " + end_tag
        + " in string: '" + sfmtd + "'");

    if (isStringGood(sfmtd)) {
      sfmtd = sfmtd.trim();

      // Each pass either stops or cuts the string to just past the first end tag, so the loop
      // always ends. For "<A>1</A><A>2</A>" (length 16) the first end tag ends at 8 < 16, so
      // "<A>2</A>" remains; its end tag ends at 8 >= 8, and the result is {"1", "2"}.
      while (sfmtd.length() > 0) {
        // Get the text between the start and end tags.
        tmpStr = fetchTextByTags(sfmtd, start_tag, end_tag);

        Trace.out(1, "tmpStr=" + tmpStr);

        if (tmpStr == null) {
          break;
        } else {
          Trace.out(1, "Adding to data:" + tmpStr);
          data.add(tmpStr);
        }

        // If end tag is at the end of the string. We are done.
        if ((sfmtd.indexOf(end_tag) + end_tag.length() >= sfmtd.length())) {
          break;
        } else {
          // move past this end tag
          sfmtd =
              sfmtd.substring(sfmtd.indexOf(end_tag) + end_tag.length());
        }

        Trace.out(1, "sfmtd=" + sfmtd);
        sfmtd = sfmtd.trim();
      }
    }

    return (data.toArray(new String[0]));
  }

  /**
   * get the text between start_tag and end_tag in fmtd string.
   */
  public static String fetchTextByTags(String sfmtd, String entity,
      String start_tag, String end_tag)
  {
    String fmtdstr;

    if (null != sfmtd) {
      if (sfmtd.length() == 0) {
        return null;
      }
    } else {
      return null;
    }

    if (entity != null && entity.trim().length() != 0) {
      fmtdstr = sfmtd;
    } else {
      fmtdstr = sfmtd;
    }

    int begin = fmtdstr.indexOf(start_tag);
    if (begin == -1) {
      return null;
    }

    begin += start_tag.length();

    // Both tags are searched from the start of the string, so only the first pair counts. For
    // "a<X>b</X>" with tag X: begin = 1 + 3 = 4, end = 5, result "b". An empty string, a null
    // string or a missing tag gives null.
    int end = fmtdstr.indexOf(end_tag);
    if (end == -1) {
      return null;
    }

    String data = fmtdstr.substring(begin, end);

    Trace.out("\nTags " + start_tag + " and " + end_tag + " contains:"
        + data + "\n");

    return data;

  }

  public static boolean fetchExecResult(String sfmtd)
  {
    String eres = fetchTextByTags(sfmtd, null, "<CV_ERES>", "</CV_ERES>");
    try {
      // A missing CV_ERES tag gives null, and Integer.parseInt(null) throws NumberFormatException,
      // so a missing or non-numeric value counts as failure.
      int res = Integer.parseInt(eres);
      return res == 0;
    } catch (NumberFormatException e) {
      Trace.out("Invalid exec result in the output. " + e.getMessage());
      return false;
    }
  }

  public static String fetchVerificationResult(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_VRES>", "</CV_VRES>");
  }

  public static String fetchVerificationValue(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_VAL>", "</CV_VAL>");
  }

  public static boolean fetchVerificationStatus(String sfmtd)
  {
    String tagValue = fetchTextByTags(sfmtd, null, "<CV_VRES>", "</CV_VRES>");

    // if the result is CV_VRES=0, then the check pass the verification.
    return "0".equals(tagValue);
  }

  public static String fetchCommandValue(String sfmtd)
  {
    // The three-argument overload is used here, so the entity argument is not passed.
    return fetchTextByTags(sfmtd, "<CV_CMD>", "</CV_CMD>");
  }

  public static String fetchError(String sfmtd)
  {
    String fmtErrStr = fetchTextByTags(sfmtd, null, "<CV_ERR>", "</CV_ERR>");

    if (fmtErrStr == null) {
      Trace.out("No errors to return.");
      return fmtErrStr;
    } else {
      StringBuffer retErrBuf = new StringBuffer();
      String tmpStr = null;

      Trace
          .out("Removing developer info from error message results: '"
              + fmtErrStr + "'");

      // Text of the three INFO tags goes first in the result, each followed by a newline, and the
      // rest of the message comes after it. The trailing '>' in each tag keeps "<SLOS_LOC>" from
      // matching "<SLOS_LOCINFOSTR>", so these steps and the removals below do not interfere.
      if (fmtErrStr.indexOf("<SLOS_LOCINFOSTR>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_LOCINFOSTR>",
            "</SLOS_LOCINFOSTR>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_LOCINFOSTR", fmtErrStr);
      }

      if (fmtErrStr.indexOf("<SLOS_DEPINFOSTR>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_DEPINFOSTR>",
            "</SLOS_DEPINFOSTR>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_DEPINFOSTR", fmtErrStr);
      }

      if (fmtErrStr.indexOf("<SLOS_OTHERINFO>") != -1) {
        retErrBuf.append(fetchTextByTags(fmtErrStr, "<SLOS_OTHERINFO>",
            "</SLOS_OTHERINFO>")
            + "\n");
        fmtErrStr = removeTaggedSubstring("SLOS_OTHERINFO", fmtErrStr);
      }

      // Drop the remaining developer tags together with their contents.
      fmtErrStr = removeTaggedSubstring("SLOS_LOC", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_OP", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_CAT", fmtErrStr);
      fmtErrStr = removeTaggedSubstring("SLOS_DEPINFO", fmtErrStr);

      // removeTaggedSubstring never returns null for a non-null input, but removing every tag can
      // leave an empty string, which is not appended.
      if (fmtErrStr != null && fmtErrStr.length() > 0) {
        retErrBuf.append(fmtErrStr);
      }

      Trace.out("Returning error string: '" + retErrBuf.toString() + "'");

      return retErrBuf.toString();
    }
  }

  /**
   * Removes the specified tag from the string and returns the new string.
   * srcStr is expected to be in the following format: str1<tag> str2 </tag>
   * str3. Given the tag name e.g. "CV_TRC", this method would remove the tag
   * contents as well as tag itself and return the new string; for the above
   * example, it would return following string: str1 str3
   */
  private static String removeTaggedSubstring(String tag, String srcStr)
  {
    String startTag = new String("<" + tag + ">");
    String endTag = new String("</" + tag + ">");
    String newStr = srcStr;

    int startOffst = 0;
    int endOffst = 0;

    // Only the first start tag and the first end tag are used. A later pair of the same tag stays
    // in the string.
    startOffst = srcStr.indexOf(startTag);
    endOffst = srcStr.indexOf(endTag);

    if (startOffst != -1 && endOffst != -1) {
      Trace.out(1, "Removing tag '<" + tag + ">' from '" + srcStr + "'");

      if (startOffst == 0) {
        if (endOffst + endTag.length() >= srcStr.length())
        // <tag>str2</tag>
        {
          newStr = new String("");
        } else
        // <tag>str2</tag>str3
        {
          newStr = srcStr.substring(endOffst + endTag.length());
        }
      } else {
        if (endOffst + endTag.length() >= srcStr.length())
        // str1<tag>str2</tag>
        {
          newStr = srcStr.substring(0, startOffst);
        } else
        // str1<tag>str2</tag>str3
        {
          // Whitespace around the tags is kept: "a <T>b</T> c" becomes "a  c".
          newStr =
              srcStr.substring(0, startOffst)
                  + srcStr.substring(endOffst + endTag.length());
        }
      }

      Trace.out(1, "Returning new string: '" + newStr + "'");

      return newStr;
    } else
    // Tag not found, return the original string.
    {
      return srcStr;
    }
  }

  public static String fetchTrace(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_TRC>", "</CV_TRC>");
  }

  public static String fetchLog(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_LOG>", "</CV_LOG>");
  }

  public static String fetchProgressText(String sfmtd)
  {
    return fetchTextByTags(sfmtd, null, "<CV_PTXT>", "</CV_PTXT>");
  }

  /**
   * Fetch execution details message: 1. commands that run 2. APIs that run The
   * output from parsing all the exectask output will be something that can be
   * displayed as the failed reason for any commands that fail
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchExecutionDetailsMessage
   */
  public static String fetchExecutionDetailsMessage(String node,
      String exectaskOutput)
  {
    // Everything is first written to the trace with logAll set. The returned message then keeps
    // only commands with a nonzero exit value and OTHEROS API errors.
    logAllExecutionDetails(node, exectaskOutput);

    StringBuilder sb = new StringBuilder();
    sb.append(fetchCommandDetailsMessage(node, exectaskOutput));

    String apiDetails = fetchAPIDetailsMessage(node, exectaskOutput);

    // A separator is added only when both parts are non-empty, so the result never starts or ends
    // with LSEP.
    if (sb.length() != 0 && apiDetails.length() != 0) {
      sb.append(LSEP);
    }

    sb.append(apiDetails);
    return sb.toString();
  }

  /**
   * Log all execution details: 1. commands that run 2. APIs that run The logging
   * prints all the information about the commands and APIs that ran in a
   * readable format.
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllExecutionDetails(String node, String exectaskOutput)
  {
    logAllCommandDetails(node, exectaskOutput);
    logAllAPIDetails(node, exectaskOutput);
  }

  /**
   * Fetch command execution details message
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchCommandDetailsMessage
   */
  public static String fetchCommandDetailsMessage(String node,
      String exectaskOutput)
  {
    return fetchCommandDetailsMessage(node, exectaskOutput, false);
  }

  /**
   * Log all command execution details
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllCommandDetails(String node, String exectaskOutput)
  {
    String allCmdDetails = fetchCommandDetailsMessage(node, exectaskOutput, true);

    if (VerificationUtil.isStringGood(allCmdDetails)) {
      Trace.out("The details of executed commands are as follows:"
          + VerificationUtil.LSEP + "XXXXXXXXXXXXXXXXXX"
          + VerificationUtil.LSEP + allCmdDetails + VerificationUtil.LSEP
          + "XXXXXXXXXXXXXXXXXX");
    } else {
      Trace.out("No command execution details are available for node '" + node
          + "'");
    }
  }

  /**
   * Fetch all the details message about the commands that were recently run
   * 
   * @param node
   * @param exectaskOutput
   * @param logAll
   * @return fetchCommandDetailsMessage
   */
  public static String fetchCommandDetailsMessage(String node,
      String exectaskOutput, boolean logAll)
  {
    Trace.out(1, "exectaskOutput=" + exectaskOutput);

    StringBuilder completeMsg = new StringBuilder();
    List<CmdExecInfo> listCmdExecInfo = fetchCmdExecInfo(exectaskOutput);

    if (listCmdExecInfo.size() == 0) {
      return "";
    }

    for (CmdExecInfo cmdExecInfo : listCmdExecInfo) {
      int exitVal = cmdExecInfo.getExitVal();

      // In message mode, successful commands (exit value 0) are left out. With logAll, every
      // command is kept.
      if (logAll == false) {
        if (exitVal == 0) {
          Trace
              .out("Encountered details with exitVal as 0; skipped it");
          continue;
        }
      }

      String cmd = cmdExecInfo.getCmd();
      String output = cmdExecInfo.getOutput();

      // An empty command is skipped in both modes, even when it failed.
      if (!VerificationUtil.isStringGood(cmd)) {
        Trace
            .out("APPLICATION ERROR (IGNORED):: Empty CV_CMD value has been encountered");
        continue;
      }

      String msg;

      // Log mode builds fixed English text. Message mode uses the localized bundle messages.
      if (logAll == true) {
        if (VerificationUtil.isStringGood(output)) {
          msg =
              "Command '" + cmd + "' executed on node '" + node
                  + "' had an exit value of '" + exitVal
                  + "' and produced the following output:"
                  + VerificationUtil.LSEP + output;
        } else {
          msg =
              "Command '" + cmd + "' executed on node '" + node
                  + "' had an exit value of '" + exitVal
                  + "' and produced no output";
        }
      } else {
        if (VerificationUtil.isStringGood(output)) {
          msg =
              (s_gMsgBundle
                  .getMessage("2043", true, new String[] { cmd, node }) + VerificationUtil.LSEP+output);
        } else {
          msg =
              s_gMsgBundle.getMessage("2044", true, new String[] { cmd, node });
        }
      }

      Trace.out("Message being added is:" + msg);

      // Messages are joined with LSEP, with no separator before the first or after the last.
      if (completeMsg.length() != 0) {
        completeMsg.append(VerificationUtil.LSEP + msg);
      } else {
        completeMsg.append(msg);
      }
    }

    return completeMsg.toString();
  }

  /**
   * Fetch API execution details message
   * 
   * @param node
   * @param exectaskOutput
   * @return fetchAPIDetailsMessage
   */
  public static String fetchAPIDetailsMessage(String node, String exectaskOutput)
  {
    return fetchAPIDetailsMessage(node, exectaskOutput, false);
  }

  /**
   * Log all API execution details
   * 
   * @param node
   * @param exectaskOutput
   */
  public static void logAllAPIDetails(String node, String exectaskOutput)
  {
    String allAPIDetails =
        fetchAPIDetailsMessage(node, exectaskOutput, true);

    if (VerificationUtil.isStringGood(allAPIDetails)) {
      Trace.out("The details of executed APIs are as follows:"
          + VerificationUtil.LSEP + "XXXXXXXXXXXXXXXXXX"
          + VerificationUtil.LSEP + allAPIDetails + VerificationUtil.LSEP
          + "XXXXXXXXXXXXXXXXXX");
    } else {
      Trace.out("No API execution details are available for node '" + node
          + "'");
    }
  }

  /**
   * Fetch all the details message about the outputs of the system APIs that were
   * recently run
   * 
   * @param node
   * @param exectaskOutput
   * @param logAll
   * @return fetchAPIDetailsMessage
   */
  public static String fetchAPIDetailsMessage(String node,
      String exectaskOutput, boolean logAll)
  {
    Trace.out(1, "exectaskOutput=" + exectaskOutput);

    StringBuilder completeMsg = new StringBuilder();
    List<APIExecInfo> listAPIExecInfo = fetchAPIExecInfo(exectaskOutput);

    if (listAPIExecInfo.size() == 0) {
      return "";
    }

    for (APIExecInfo apiExecInfo : listAPIExecInfo) {
      String slosCategory = apiExecInfo.getSlosCategory();
      Trace.out("slosCategory=" + slosCategory);

      // Only entries whose category is exactly "OTHEROS" and that carry both an API name and an
      // error number make a message. All others are skipped in both modes.
      if (!VerificationUtil.isStringGood(slosCategory)
          || (slosCategory.equals("OTHEROS") == false)) {
        Trace.out("No system call errors to return.");
        continue;
      }

      // Check if the API name is null or empty
      String apiName = apiExecInfo.getApiName();
      Trace.out("apiName=" + apiName);

      if (!VerificationUtil.isStringGood(apiName)) {
        Trace.out("No API name is found.");
        continue;
      }

      // Check if the error number is null or empty
      String errorNum = apiExecInfo.getErrorNum();
      Trace.out("errorNum=" + errorNum);

      if (!VerificationUtil.isStringGood(errorNum)) {
        Trace.out("No value of errno is found.");
        continue;
      }

      String otherInfo = apiExecInfo.getOtherInfo();
      Trace.out("otherInfo=" + otherInfo);

      String errTxtInCurrLocale = apiExecInfo.getErrTxtInCurrLocale();
      Trace.out("errTxtInCurrLocale=" + errTxtInCurrLocale);

      String errTxtInEnglish = apiExecInfo.getErrTxtInEnglish();
      Trace.out("errTxtInEnglish=" + errTxtInEnglish);

      String msg;

      // Log mode uses the English error text. Message mode uses the text in the current locale.
      if (logAll == true) {
        msg =
            "Operating system function:'" + apiName + "' failed on node:'"
                + node + "' with error data: '" + errorNum + "'";

        if (VerificationUtil.isStringGood(errTxtInEnglish)) {
          msg =
              msg + VerificationUtil.LSEP
                  + "Operating system error message: '" + errTxtInEnglish
                  + "'";
        }

        if (VerificationUtil.isStringGood(otherInfo)) {
          msg =
              msg + VerificationUtil.LSEP + "Additional information: '"
                  + otherInfo + "'";
        }
      } else {
        msg =
            s_gMsgBundle.getMessage("2045", true, new String[] { apiName, node,
                errorNum });

        if (VerificationUtil.isStringGood(errTxtInCurrLocale)) {
          msg =
              msg
                  + VerificationUtil.LSEP
                  + s_gMsgBundle.getMessage("2046", true,
                      new String[] { errTxtInCurrLocale });
        }

        if (VerificationUtil.isStringGood(otherInfo)) {
          msg =
              msg
                  + VerificationUtil.LSEP
                  + s_gMsgBundle.getMessage("2047", true,
                      new String[] { otherInfo });
        }
      }

      Trace.out("Message being added is:" + msg);

      if (completeMsg.length() != 0) {
        completeMsg.append(VerificationUtil.LSEP + msg);
      } else {
        completeMsg.append(msg);
      }
    }

    return completeMsg.toString();
  }

  public static String getSrcLoc()
  {
    // The source location is always the CV home.
    String cvhome = getCVHome();
    String srcLoc = cvhome;

    Trace.out("==== Source location is: " + srcLoc);
    return srcLoc;
  }

  public static String getCVHome()
  {
    if (s_cvhome != null) {
      return s_cvhome;
    } else {
      String prop = System.getProperty("CV_HOME");

      // With no CV_HOME property, the current directory "." + FSEP is used.
      if (prop == null || prop.trim().length() <= 0) {
        // try to use the current directory if cv_home is not
        // set else where.
        prop = "." + FSEP;
      }

      NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
      prop = prop.trim();
      // On Windows a path with a single leading backslash has no drive letter. Making it absolute
      // adds the current drive, so "\cv" becomes something like "C:\cv". UNC paths starting with
      // "\\" are left as they are.
      if (!nativeSys.isUnixSystem()) {
        if (prop.startsWith("\\") && !prop.startsWith("\\\\")) {
          File f = new File(prop);
          // prepand Drive name to the location
          prop = f.getAbsolutePath();
        }
      }
      // The value returned always ends with a file separator, and it is cached for every later
      // call.
      if (!prop.endsWith(FSEP)) {
        prop += FSEP;
      }

      s_cvhome = prop;
      return s_cvhome;
    }

  }

  /**
   * This method gets the current group for the framework from
   * {@link VerificationUtil core/framework specific implementation} on first
   * run. On subsequent run it would return the same value.
   * 
   * @return the current Group
   */
  public static String getCurrentGroup() throws InvalidEnvironmentException
  {
    // The first non-null value is cached. setCurrentGroup can replace it, and setting null makes
    // the next call look it up again.
    if (s_currentGroup == null) {
      s_currentGroup = sVerificationUtil.getCurrentGroup();
    }
    return s_currentGroup;
  }

  /**
   * This method sets the s_currentGroup variable if you want explicitly set
   * group to be returned, however by default it would return what
   * {@link #getCurrentGroup} returns.
   * 
   * @param curGrp
   *          the Group you want to set for this user
   */
  public static void setCurrentGroup(String curGrp)
  {
    s_currentGroup = curGrp;
  }

  public static String getCVUSubDir()
  {
    // The name is "CVU_" + RDBMS version + "_resource" for a CVU resource, and otherwise "CVU_" +
    // version + "_" + the user.name property. Each user therefore gets its own directory.
    return (isCVUResource()) ? ("CVU_" + getRDBMSVersion() + "_resource")
        : ("CVU_" + getRDBMSVersion() + "_"+System.getProperty("user.name"));
  }

  public static String getCVUSubDirPath()
  {
    return getDestLoc() + getCVUSubDir() + FSEP;
  }

  public static String getPathToExectask()
  {
    // The wrapper is exectask.exe on Windows and exectask.sh elsewhere.
    String exectaskWrapper =
        "exectask" + (isPlatformWindows() ? ".exe" : ".sh");
    return getCVUSubDirPath() + exectaskWrapper;
  }

  /**
   * Returns the CV_DESTLOC with a trailing file separator; null or empty when
   * it is not set.
   */
  public static String getDestLoc()
  {
    // check if the CV_DESTLOC has been pre-fetched
    if (s_destloc != null) {
      Trace.out("==== CV_DESTLOC(pre-fetched value): '" + s_destloc + "'");
      return s_destloc;
    } else {
      String prop = System.getProperty("CV_DESTLOC");

      // a CVU resource may define its own destination location attribute
      if (isCVUResource()) {
        String destLocAttributeValue =
            HeavyWeightVerificationUtil.getDestLocAttribute();

        // if not null, override the system property value with the
        // attribute value
        if (isStringGood(destLocAttributeValue)) {
          prop = destLocAttributeValue;
        }
      }

      Trace.out("==== CV_DESTLOC system property set as '" + prop + "'");

      // The trailing separator is added only to a non-blank value. A blank value is stored as it
      // is, untrimmed.
      if (prop != null && prop.trim().length() > 0) {
        if (!prop.endsWith(FSEP)) {
          prop += FSEP;
        }
      } else {
        Trace.out("==== Null(or empty) CV_DESTLOC property.");
      }
      // A null value is stored here too, so the next call reads the property again. Any other
      // value is returned from the cache from then on.
      s_destloc = prop;
      Trace.out("==== CV_DESTLOC: '" + s_destloc + "'");
      return s_destloc;
    }
  }

}
