package oracle.ops.verification.framework.report;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAnonymousProxy;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.util.HeavyWeightVerificationUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * ReportUtil provides a centralized location for report based routines.
 * It also provides common formatting and separator strings.
 */
public class ReportUtil
{
    /* message bundles for common messages */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");  // NLSMSG
    private static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");  // NLSMSG
    private static MessageBundle s_prvhMsgBundle = VerificationUtil.getMessageBundle("Prvh");  // NLSMSG
    private static MessageBundle s_prveMsgBundle = VerificationUtil.getMessageBundle("Prve");  // NLSMSG

    public static String ERROR = s_msgBundle.getMessage("8504", false);  // NLSMSG
    public static String ERRORS = s_prveMsgBundle.getMessage("9906", false);  // NLSMSG
    public static String STR_WARNING = s_prveMsgBundle.getMessage("10032", false);  // NLSMSG
    public static String WARNING = s_msgBundle.getMessage("8503", false);  // NLSMSG
    public static String NOTE = s_msgBundle.getMessage("8511", false);  // NLSMSG
    public static String UNKNOWN = s_msgBundle.getMessage("8200", false);  // NLSMSG
    public static String PASSED = s_msgBundle.getMessage("8201", false);  // NLSMSG

    public static String PINNED = s_msgBundle.getMessage("8509", false);  // NLSMSG
    public static String NOT_PINNED = s_msgBundle.getMessage("8510", false);  // NLSMSG
    public static String INFORMATION = s_prvgMsgBundle.getMessage("0333", false);  // NLSMSG
    public static String FAILED = s_msgBundle.getMessage("8202", false);  // NLSMSG
    public static String FAILED_IGNORABLE = s_msgBundle.getMessage("8222", false);  // NLSMSG
    public static String IGNORED = s_msgBundle.getMessage("8216", false);  // NLSMSG
    public static String SUCCESSFUL = s_msgBundle.getMessage("8203", false);  // NLSMSG
    public static String PARTIALLY_SUCCESSFUL = s_msgBundle.getMessage("8204", false);  // NLSMSG
    public static String MATCHED = s_msgBundle.getMessage("8217", false);  // NLSMSG
    public static String MISMATCHED = s_msgBundle.getMessage("8218", false);  // NLSMSG
    public static String INSTALLED = s_msgBundle.getMessage("8205", false);  // NLSMSG
    public static String MISSING = s_msgBundle.getMessage("8206", false);  // NLSMSG
    public static String ALIVE = s_msgBundle.getMessage("8207", false);  // NLSMSG
    public static String NOTALIVE = s_msgBundle.getMessage("8208", false);  // NLSMSG
    public static String ONLINE = s_msgBundle.getMessage("8221", false);  // NLSMSG
    public static String EXIST = s_msgBundle.getMessage("8209", false);  // NLSMSG
    public static String NOTEXIST = s_msgBundle.getMessage("8210", false);  // NLSMSG
    public static String YES = s_msgBundle.getMessage("8212", false);  // NLSMSG
    public static String NO = s_msgBundle.getMessage("8213", false);  // NLSMSG
    public static String ON = s_msgBundle.getMessage("8214", false);  // NLSMSG
    public static String OFF = s_msgBundle.getMessage("8215", false);  // NLSMSG
    public static String NOT_APPLICABLE = s_msgBundle.getMessage("8211", false);  // NLSMSG
    public static String UNDEFINED = s_prvgMsgBundle.getMessage("0500", false);  // NLSMSG - Undefined Value
    public static String PORT_NUMBER = s_prvgMsgBundle.getMessage("0327", false);  // NLSMSG
    public static String PROTOCOL = s_prvgMsgBundle.getMessage("0328", false);  // NLSMSG
    public static String USED = s_prvgMsgBundle.getMessage("0331", false);  // NLSMSG

    public static String STATUS = s_msgBundle.getMessage("8018", false);  // NLSMSG
    public static String REF_STATUS = s_msgBundle.getMessage("8021", false);  // NLSMSG
    public static String COMMENT = s_msgBundle.getMessage("8001", false);  // NLSMSG
    public static String AVAILABLE = s_msgBundle.getMessage("8012", false);  // NLSMSG
    public static String APPLIED = s_msgBundle.getMessage("8028", false);  // NLSMSG
    public static String CONFIGURED = s_msgBundle.getMessage("8023", false);  // NLSMSG
    public static String REQUIRED = s_msgBundle.getMessage("8019", false);  // NLSMSG
    public static String NODENAME = s_msgBundle.getMessage("8000", false);  // NLSMSG
    public static String CRS_OK = s_msgBundle.getMessage("8002", false);  // NLSMSG
    public static String RUNNING = s_msgBundle.getMessage("8003", false);  // NLSMSG
    public static String PROCESS = s_msgBundle.getMessage("8033", false);  // NLSMSG
    public static String DESTINATION_NODE = s_msgBundle.getMessage("8004", false);  // NLSMSG
    public static String REACHABLE = s_msgBundle.getMessage("8005", false);  // NLSMSG
    public static String SOURCE = s_msgBundle.getMessage("8006", false);  // NLSMSG
    public static String DESTINATION = s_msgBundle.getMessage("8007", false);  // NLSMSG
    public static String CONNECTED = s_msgBundle.getMessage("8008", false);  // NLSMSG
    public static String INTERFACE_NAME = s_msgBundle.getMessage("8009", false);  // NLSMSG
    public static String IPADDR = s_msgBundle.getMessage("8010", false);  // NLSMSG
    public static String SUBNET = s_msgBundle.getMessage("8011", false);  // NLSMSG
    public static String USER_EXISTS = s_msgBundle.getMessage("8013", false);  // NLSMSG
    public static String GROUP_ID = s_msgBundle.getMessage("8017", false);  // NLSMSG
    public static String GROUP_AND_GID = s_msgBundle.getMessage("8022", false);  // NLSMSG
    public static String GROUP_EXISTS = s_msgBundle.getMessage("8014", false);  // NLSMSG
    public static String USER_IN_GROUP = s_msgBundle.getMessage("8015", false);  // NLSMSG
    public static String PRIMARY = s_msgBundle.getMessage("8016", false);  // NLSMSG
    public static String DAEMON = s_msgBundle.getMessage("8020", false);  // NLSMSG
    public static String OS_PATCH = s_msgBundle.getMessage("8024", false);  // NLSMSG
    public static String PACKAGE = s_msgBundle.getMessage("8025", false);  // NLSMSG
    public static String OSVER = s_msgBundle.getMessage("8027", false);  // NLSMSG
    public static String KRNVER = s_msgBundle.getMessage("8032", false);  // NLSMSG
    public static String VERSION = s_msgBundle.getMessage("8029", false);  // NLSMSG
    public static String FILESIZE = s_msgBundle.getMessage("8030", false);  // NLSMSG
    public static String RUNLEVEL = s_msgBundle.getMessage("8031", false);  // NLSMSG
    public static String SHELL_LIMIT_TYPE = s_msgBundle.getMessage("8048", false);  // NLSMSG
    public static String PATH = s_msgBundle.getMessage("8040", false);  // NLSMSG
    public static String MNTPNT = s_msgBundle.getMessage("8034", false);  // NLSMSG
    public static String COMPONENT = s_msgBundle.getMessage("8053", false);  // NLSMSG
    public static String FILE = s_msgBundle.getMessage("8041", false);  // NLSMSG
    public static String SCANNAME = s_msgBundle.getMessage("4658", false);  // NLSMSG
    public static String CURRENT = s_prvgMsgBundle.getMessage("0400", false);  // NLSMSG
    public static String FAILED_ON_NODES = s_prvgMsgBundle.getMessage("0501", false);  // NLSMSG
    public static String REBOOT_REQUIRED = s_prvgMsgBundle.getMessage("0502", false);  // NLSMSG
    public static String RELOGIN_REQUIRED = s_prvgMsgBundle.getMessage("0510", false);  // NLSMSG
    public static String FAILED_GENERATE_FIXUP = s_prvgMsgBundle.getMessage("0530", false);  // NLSMSG
    public static String LOGIN_SHELL = s_prvgMsgBundle.getMessage("0332", false);  // NLSMSG
    public static String OWNER = s_msgBundle.getMessage("5181", false);  // NLSMSG
    public static String GROUP = s_msgBundle.getMessage("5182", false);  // NLSMSG
    public static String PERMISSION = s_msgBundle.getMessage("5183", false);  // NLSMSG

    public static final int FORMAT_NO_KB = 1;
    public static final int FORMAT_ADD_KB = 2;

    private static long KILO_BYTE = 1024;
    private static long MEGA_BYTE = 1048576;
    private static long GIGA_BYTE = 1073741824;

    private static String SPACES = "                                                                           ";  // NLSMSG
    private static String SEPARATOR = "---------------------------------------------------------------------------";  // NLSMSG
    // possible sizes for indents
    private static int SPACE_1 = 1;
    private static int SPACE_2 = 2;
    private static int SPACE_4 = 4;
    private static int SPACE_8 = 8;

    private static int WOFCOL1 = 12;
    private static int WOFCOL2 = 24;
    private static int WOFCOL3 = 24;
    private static int WOFCOL4 = 10;
    // possible widths for columns
    private static int COLW_6 = 6;
    private static int COLW_8 = 8;
    private static int COLW_12 = 12;
    private static int COLW_15 = 15;
    private static int COLW_16 = 16;
    private static int COLW_17 = 17;
    private static int COLW_20 = 20;
    private static int COLW_24 = 24;
    private static int COLW_30 = 30;
    private static int COLW_36 = 36;
    private static int COLW_40 = 40;
    private static int COLW_80 = 80;

    private static int COLW_1OF2_EQUAL = 32;
    private static int COLW_2OF2_EQUAL = 32;


    private static boolean isCLImode = false;

    // Indicates if -verbose needs to be used or not
    private static boolean s_isVerbose = false;
    private static boolean s_isVerboseChecked = false;

    // Indicates if -format needs to be used or not
    private static boolean s_isFormat = false;
    private static boolean s_isFormatChecked = false;

    private static ParamManager pm = null;

    private static boolean s_isQuietModeForSession = false;
    private static boolean s_isQuietMode = false;  // should be set or reset only via setQuietMode() methods
    private static boolean s_usePre122Format = false;

    private static boolean s_reportVerifyingCalledLast = false;
    private static boolean s_endStatusCalledLast = false;
    private static boolean s_baselineHealthcheck = false;

    /**
     * It starts as a dummy task, not null, so the report methods that read it without a null check
     * work before any task is set.
     */
    private static Task m_taskDetailsBufferReference = new TaskAnonymousProxy("ReportUtilDummy");  // NLSMSG  // initialize to non-null

    private static PrintWriter s_printWriter = null;
    private static final int CVU_GLOBAL_ALERTLOG_MESSAGE = 10051;

    private static XmlReportTool s_xmlReportTool = null;
    private static String xmlSaveDirectory = null;

    private static int m_numberOfOperations = 0;
    private static int m_dataPointsVerified = 0;
    private static boolean m_notifyMessage = false;

    static {
        // When the ParamManager is not initialized, pm stays null and the first isVerbose or
        // isFormat call would throw a NullPointerException. The trace message below calls isFormat
        // only when pm is set.
        try {
            pm = ParamManager.getInstance();
        } catch(UninitializedParamManagerException e) {
            Trace.out(e);
        }

        isCLImode = VerificationUtil.isCLIMode();

        s_usePre122Format = ParamManager.checkArgOldFormat();
        Trace.out("s_usePre122Format set to: " + s_usePre122Format + " isFormat set to: " + (pm != null && isFormat()));
    }

    /**
     * report to caller if verbose mode else not
     * @return
     */
    public static boolean isVerbose()
    {
        // The flag is read from the parameters once and cached, so later changes to the arguments
        // are not seen.
        if(!s_isVerboseChecked)
        {
            s_isVerbose = pm.checkArgVerbose();
            s_isVerboseChecked = true;
        }

        return s_isVerbose;
    }

    /**
     * report to caller if format is set
     * @return
     */
    public static boolean isFormat()
    {
        // The same one-time caching applies here as for verbose.
        if(!s_isFormatChecked)
        {
            s_isFormat = pm.checkArgFormat();
            s_isFormatChecked = true;
        }

        return s_isFormat;
    }

    /**
     * returns the mode cli if true else false
     * @return
     */
    public static boolean getMode()
    {
        return isCLImode;
    }

    /**
     * Set the command line mode
     * @param newMode
     */
    public static void setMode(boolean newMode)
    {
        isCLImode = newMode;
    }

    public static XmlReportTool getXmlReportTool() {
        return s_xmlReportTool;
    }


    public static String getXmlDirLocation() {
        return xmlSaveDirectory;
    }

    public static void setOldFormat(boolean format)
    {
        s_usePre122Format = format;
    }

    public static boolean getOldFormat()
    {
        return s_usePre122Format;
    }

    public static void setBaselineHealthcheck(boolean baselineHealthcheck) {
        s_baselineHealthcheck = baselineHealthcheck;
    }

    /**
     * Sets a reference to the current task object to which old APIs can add results.
     * Patterned to support nested tasks, so returns a handle to the previous reference.
     * @param taskPointer The new current task reference.
     * @return <code>Task</code> a handle to the previous reference.
     */
    public static Task setTaskReference(Task taskPointer)
    {
        // The caller must pass the returned reference back to this method when a nested task ends,
        // or later buffered output goes to the wrong task.
        Task oldTaskReference = m_taskDetailsBufferReference;

        if(oldTaskReference == null)
        {
            Trace.out("Old task refrence is NULL");
        }
        else
        {
            Trace.out("Replacing task reference to: " + oldTaskReference.getElementName());
        }
        m_taskDetailsBufferReference = taskPointer;
        Trace.out("Setting task reference to: " + (taskPointer == null ? "NULL" : taskPointer.getElementName()));

        return oldTaskReference;
    }

    /**
     * This sets both flags, so turning session quiet mode off also ends any local quiet mode.
     */
    public static void setQuietModeForSession(boolean quietModeForSession) {
        Trace.out("Request for setting session quiet mode to '" + quietModeForSession + "'");
        s_isQuietModeForSession = quietModeForSession;
        s_isQuietMode = quietModeForSession;
    }

    public static void setQuietModeLocal(boolean quietModeLocal) {
        Trace.out("Request for setting local quiet mode to '" + quietModeLocal + "'");
        Trace.out("s_isQuietModeForSession=" + s_isQuietModeForSession + "; s_isQuietMode=" + s_isQuietMode);
        // A session-wide quiet setting wins. Local requests are ignored while it is on, and they
        // change s_isQuietMode only while it is off.
        if(!s_isQuietModeForSession){
            s_isQuietMode = quietModeLocal;
        }
        Trace.out("s_isQuietMode=" + s_isQuietMode);
    }

    /**
     * Prints the passed-in alert message in command line mode unless
     * -format is set
     * @param strAlert
     */
    public static void processAlert(String strAlert)
    {
        if(isCLImode && !isFormat())
        {
            System.out.println(strAlert);
        }
    }

    /**
     * Adds the passed-in text to the reporting.
     * @param str
     */
    public static void reportPrint(String str)
    {
        if(!s_usePre122Format && isCLImode && !s_isQuietMode) {
            System.out.print(str);
        }
    }

    /**
     * A null or empty list prints nothing. The output uses sureprintln, so it shows only in
     * old-format CLI mode.
     */
    public static void reportErrors(List<String> errorMessages) {
        if(errorMessages == null || errorMessages.size() == 0) return;

        boolean headerPrinted = false;
        Task taskPtr = m_taskDetailsBufferReference;

        for(String errorMessage: errorMessages) {
            // The header is printed once, before the first message. It uses the singular word for
            // one error and the plural word for more.
            if(!headerPrinted) {
                sureprintln(VerificationConstants.LSEP + (errorMessages.size() == 1 ? ERROR : ERRORS) + VerificationConstants.LSEP);
                headerPrinted = true;
            }
            sureprintln(errorMessage);
        }
    }

    /**
    *
    * Adds a line to reporting, prefixed with the the current indentation level
    */
    public static void reportFormatPrintln(String str)
    {
        // In the old format, nothing is printed. Otherwise the line is indented two spaces for
        // each nesting level of the current task.
        if(s_usePre122Format) {
            return;
        }
        int childTaskLevel = 0;

        if(m_taskDetailsBufferReference != null){
            childTaskLevel = m_taskDetailsBufferReference.getChildTaskLevel();
        }

        reportPrintln(formatTextWithMargins(str, childTaskLevel * SPACE_2));
    }

    /**
     * Adds the passed-in text and a newline to the reporting, only in
     * verbose mode.
     * @param str
     */
    public static void verboseReportPrintln(String str)
    {
        if(isVerbose())
        {
            reportPrintln(str);
        }
    }

    /**
     * Adds the passed-in text and a newline to the reporting, printing
     * in non-verbose mode as well.
     * @param str
     */
    public static void reportPrintln(String str)
    {
        // Console output needs the new format, CLI mode and non-quiet mode. In the old format this
        // method prints nothing.
        if(!s_usePre122Format && isCLImode && !s_isQuietMode) {
            System.out.println(str);
        }
        // Quiet output does not clear the flag, because nothing reached the console and the open
        // "verifying" line is still intact.
        if(!s_isQuietMode){
            s_reportVerifyingCalledLast  = false;
        }
    }

    /**
     * This method indicates task start by providing the task name and element
     * name of the task to the report output.
     * @param taskPtr Task the CVU task that has just begun execution
     */
    public static void reportTaskVerifying(Task taskPtr) {
        if(s_usePre122Format) {
            return;
        }

        // display task names -- taskname: <Elemname>[taskID] [ nodelist ]
        String taskName = "<task_name>:" + taskPtr.getClass().getName();  // NLSMSG

        // We need to remove the package information and retain only the base part of the
        // class name
        if(taskName.contains("."))  // NLSMSG
        {
            // Keeps only the simple class name. For a class with no package the name holds no dot
            // and is left as it is.
            taskName = taskName.substring(taskName.lastIndexOf(".") + 1);  // NLSMSG
        }

        taskName = taskName + ": <elem_name>:" + taskPtr.getElementName();  // NLSMSG
        taskName = taskName + " <taskID>[" + taskPtr.getTaskID() + "]";  // NLSMSG
        taskName = taskName + " nodeList:" + VerificationUtil.strArr2List(taskPtr.getNodeList());  // NLSMSG

        Trace.out("Verifying: '" + taskName + "'");  // NLSMSG
        m_numberOfOperations++;

        // Get the context info for the task (only for the current
        // level and without task results)
        String verifyStr = null;

        verifyStr = taskPtr.getTaskInformationalDetailsContent();

        // The informational details are printed on their own line before the "verifying" line,
        // with no separator when the previous output was an end-status line.
        if((verifyStr != null) && (verifyStr.length() > 0)) {
            reportPrintln((s_endStatusCalledLast ? "" : VerificationConstants.LSEP) + verifyStr);
        }

        // This line is left open with reportPrint, not println, so reportTaskEndStatus can append
        // the status word on the same line.
        verifyStr = (s_endStatusCalledLast ? "" : VerificationConstants.LSEP) +  addSpaces(taskPtr.getChildTaskLevel().intValue(), SPACE_2) + s_prvgMsgBundle.getMessage("0207", false, new String [] {taskPtr.getElementName()});  // NLSMSG

        reportPrint(verifyStr);
        s_endStatusCalledLast = false;
        // This flag is cleared by any later reportPrintln that is not in quiet mode, which tells
        // reportTaskEndStatus that the open line was interrupted.
        s_reportVerifyingCalledLast  = true;
    }

    /**
     * This method indicates task completion by providing the task name pass status of the task.
     * (If the task failed, it provides error IDs/error texts as well as an indication of all
     * the child tasks created by the task where verification succeeded and a summary of the
     * overall result).
     * @param taskPtr Task The task that has just been completed.
     */
    public static void reportTaskEndStatus(Task taskPtr) {
        if(s_usePre122Format) {
            return;
        }

        // This is set first, so the next reportTaskVerifying does not start with an extra line
        // separator after this status line.
        s_endStatusCalledLast = true;

        String verifyStr = null;
        Trace.out("Error message ID's for task (if found): " + taskPtr.getElementName() +  // NLSMSG
                  " [" + taskPtr.getErrorMessageIDs() + "]");  // NLSMSG

        // The error message IDs of the task are appended to each status word. The uppercase status
        // words come from the message bundle, so they follow its locale.
        String failedStatus = FAILED.toUpperCase() + taskPtr.getErrorMessageIDs();
        String warnStatus = STR_WARNING + taskPtr.getErrorMessageIDs();
        String informationStatus = INFORMATION.toUpperCase() + taskPtr.getErrorMessageIDs();

        // This running total is kept for the whole session and is never reset here.
        m_dataPointsVerified += taskPtr.getDataPointsVerified();

        String verificationDetailsStr = taskPtr.getTaskVerificationDetailsContent();

        // status codes: 1 = success, 6 = information, 4 = warning
        if(taskPtr.hasCreatedTasks() || (verificationDetailsStr.length() != 0) || !s_reportVerifyingCalledLast) {

            if(verificationDetailsStr.length() > 0) {
                reportPrintln(VerificationUtil.LSEP + verificationDetailsStr);
            }

            // Get the context info for the task (only for the current
            // level and without task results)
            verifyStr = addSpaces(taskPtr.getChildTaskLevel().intValue(), SPACE_2) +
                        s_prvgMsgBundle.getMessage("0207", false, new String [] {taskPtr.getElementName()});  // NLSMSG

            // A status of 1 prints PASSED, 6 prints INFORMATION and 4 prints a warning. Any other
            // value, including unknown codes, is reported as FAILED with the task's error IDs.
            if (taskPtr.getResultSet().getStatus() == 1)
            {
                verifyStr = verifyStr + PASSED.toUpperCase();
            } else if (taskPtr.getResultSet().getStatus() == 6) {
                verifyStr = verifyStr + informationStatus;
            } else if (taskPtr.getResultSet().getStatus() == 4) {
                verifyStr = verifyStr + warnStatus;
            } else
            {
                verifyStr = verifyStr + failedStatus;
            }
        } else {
            ResultSet taskRS = taskPtr.getResultSet();
            if (taskRS.getStatus() == 1) {
                verifyStr = PASSED.toUpperCase();
            } else if(taskRS.getStatus() == 6) {
                verifyStr = informationStatus;
            }else if (taskRS.getStatus() == 4) {
                verifyStr = warnStatus;
            } else {
                verifyStr = failedStatus;
            }
        }
        String taskName = "<task_name>:" + taskPtr.getClass().getName();  // NLSMSG

        // We need to remove the package information and retain only the base part of the
        // class name
        if (taskName.contains("."))  // NLSMSG
        {
            taskName = taskName.substring(taskName.lastIndexOf(".") + 1);  // NLSMSG
        }

        taskName = taskName + ": <elem_name>:" + taskPtr.getElementName();  // NLSMSG
        taskName = taskName + " <taskID>[" + taskPtr.getTaskID() + "]";  // NLSMSG

        Trace.out("hasCreatedTasks:[" + taskPtr.hasCreatedTasks() +"]\nSummary for: '" + taskName + "'\n" + verifyStr);  // NLSMSG

        if(VerificationUtil.isCVUPerformanceMetricsRequested()) {
            verifyStr = verifyStr + " [ in " + VerificationUtil.parseObjectToString(Long.valueOf(taskPtr.getElapsedTime())) + " ms ]";  // NLSMSG
        }

        reportPrintln(verifyStr);
    }

    /**
     * Displays information summarizing the results from all tasks, including error IDs/error text if any errors occurred
     * and a summary of the CVU operation.
     */
    public static void reportOperationalSummary(ReportUtilConstants.BasicClusterWareDetails details,
                                                List<Task> taskList) {
        if(s_usePre122Format) {
            return;
        }

        // reportStr is not used.
        String reportStr = null;

        // Report the summary of errors
        // For all the tasks
        //  If the task failed
        //      Indicate overall task status
        //      Display the list of tasks of the task
        reportTaskSummary(details, taskList);

        // Report the operation summary
        reportOperationalSummary(details);
    }

    public static String formatTextWithMargins(String textLine, int leftMarginIndent) {
       return formatTextWithMargins(textLine, leftMarginIndent, COLW_80, true);
    }

    public static String formatTextWithMargins(String textLine, int leftMarginIndent, boolean indentToError) {
       return formatTextWithMargins(textLine, leftMarginIndent, COLW_80, indentToError);
    }

    /**
     * Formats a text line and returns the output as a new, formatted text line.
     * @param textLine
     * @param leftMarginIndent
     * @param rightMargin
     * @param indentToError
     * @return <code>String</code> a formatted version of the input string.
     */
    public static String formatTextWithMargins(String textLine, int leftMarginIndent, int rightMargin, boolean indentToError) {

        StringBuffer newTextLine = new StringBuffer();

        String spacePadding = "";  // NLSMSG

        int errorIndent = textLine.indexOf("PR");  // NLSMSG
        int textLineSize = textLine.length();

        int indexStart = 0;
        int indexEnd = 0;

        boolean firstLine = true;

        // Short lines are returned as the margin plus the text, unwrapped. The test is strict, so
        // with the default right margin of 80 a 70-character line at indent 10 goes on to the
        // wrapping loop below.
        if(textLineSize + leftMarginIndent < rightMargin) {
            newTextLine.append(addSpaces(leftMarginIndent, SPACE_1));
            newTextLine.append(textLine);
            return newTextLine.toString();
        }

        // A message with no "PR" in it has its continuation lines indented to the left margin
        // only, because errorIndent becomes 0.
        if (errorIndent == -1) {
            errorIndent = 0;
        } else if(errorIndent != 0 && (leftMarginIndent + errorIndent) > (rightMargin/2)) {
            // substring(0, errorIndent - 1) drops the character just before the code. It assumes
            // errorIndent is at least 1, which the errorIndent != 0 test above guarantees.
            return formatTextWithMargins(textLine.substring(0, errorIndent - 1), leftMarginIndent, rightMargin, indentToError) +
                      VerificationUtil.LSEP +
                      formatTextWithMargins(textLine.substring(errorIndent), leftMarginIndent, rightMargin, indentToError);
        }

        String textToProcess = new String(textLine);

        String tempString = null;

        // Each pass emits one output line and cuts the consumed text off the front of
        // textToProcess. indexStart never changes from 0, so every slice is taken from the head of
        // the remaining text.
        while(textToProcess.length() > 0) {
            // The first line uses the left margin. When indentToError is true, later lines are
            // indented up to the column where the error code began.
            if(firstLine || !indentToError) {
                if (leftMarginIndent < rightMargin) {
                    spacePadding = addSpaces(leftMarginIndent, SPACE_1);
                    indexEnd = rightMargin - leftMarginIndent;
                } else {
                    // When the indent alone reaches the right margin, no padding is added and the
                    // full margin width becomes the slice width.
                    indexEnd = rightMargin;
                }

                firstLine = false;
            } else {
                // continuation lines are indented up to the error code
                if((leftMarginIndent + errorIndent) < rightMargin) {
                    spacePadding = addSpaces(leftMarginIndent + errorIndent, SPACE_1);
                    indexEnd = rightMargin - (leftMarginIndent + errorIndent);
                } else {
                    indexEnd = rightMargin;
                }
            }

            Trace.out(1, "Processing string: '" + textToProcess +   // NLSMSG
                         "'\ntextToProcess.length: " + textToProcess.length() +  // NLSMSG
                         "\nleftMarginIndent: " + leftMarginIndent +  // NLSMSG
                         "\nerrorIndent: " + errorIndent +  // NLSMSG
                         "\nrightMargin: " + rightMargin +  // NLSMSG
                         "\nspacePadding: '" + spacePadding +  // NLSMSG
                         "'\nindexStart: " + indexStart +  // NLSMSG
                         "\nindexEnd: " + indexEnd);  // NLSMSG


            // Clamping keeps substring in bounds for the last, shorter piece of the text.
            if(indexEnd > textToProcess.length()) {
               indexEnd = textToProcess.length();
            }

            tempString = textToProcess.substring(indexStart, indexEnd);

            Trace.out(1, "tempString: '" + tempString + "'" + VerificationUtil.LSEP +  // NLSMSG
                         "tempString.length: " + tempString.length());  // NLSMSG

            // An embedded line separator ends the output line early. If the separator comes first,
            // it is copied through and skipped, so blank lines survive.
            if(tempString.contains(VerificationUtil.LSEP)) {
                indexEnd = tempString.indexOf(VerificationUtil.LSEP);
                if(indexEnd == 0) {
                    newTextLine.append(VerificationUtil.LSEP);
                    textToProcess = textToProcess.substring(VerificationUtil.LSEP.length());
                    continue;
                }
            } else if(tempString.length() != textToProcess.length() && tempString.lastIndexOf(' ') != -1) {
                indexEnd = tempString.lastIndexOf(' ');
            }

            Trace.out(1, "\nspacePadding: '" + spacePadding +  // NLSMSG
                         "'\nindexStart: " + indexStart +  // NLSMSG
                         "\nindexEnd: " + indexEnd +  // NLSMSG
                         "\ntextToProcess: '" + textToProcess + "'");  // NLSMSG


            // A separator is appended only when text remains after this slice, so the result never
            // ends with an extra line break.
            newTextLine.append(spacePadding +
                               textToProcess.substring(indexStart, indexEnd) +
                               ((textToProcess.length() <= indexEnd) ? "" : VerificationUtil.LSEP));  // NLSMSG

            // The single character at the break is dropped. When the break was a space, one
            // character is skipped. Otherwise the break was an embedded separator and its full
            // length is skipped.
            if(indexEnd != textToProcess.length() && tempString.lastIndexOf(' ') != -1) {
                Trace.out(1, "last index of ' ': " + tempString.lastIndexOf(' ') +  // NLSMSG
                             " text length: " + tempString.length());  // NLSMSG

                // Comparing indexEnd with lastIndexOf(' ') tells whether the slice was cut at a
                // space or at a separator found earlier in the slice.
                if(tempString.lastIndexOf(' ') == indexEnd) {
                    textToProcess = textToProcess.substring(indexEnd + 1);
                } else {
                    textToProcess = textToProcess.substring(indexEnd + VerificationUtil.LSEP.length());
                }
            } else {
                textToProcess = textToProcess.substring(indexEnd);
            }
        }

        String formattedString = newTextLine.toString();

        Trace.out(1, "Reformatted input string: \n" +  // NLSMSG
                    textLine + "\nTo string:\n" +  // NLSMSG
                    formattedString + "\n");  // NLSMSG

        return formattedString;
    }

    /**
     * Reports a summary of all of the tasks with descriptions and errors meant to be output at the end of CVU operations,
     * including all of the node and task errors.
     * @param taskList List<Task> containing the Task objects to report on.
     */
    private static void reportTaskSummary(ReportUtilConstants.BasicClusterWareDetails details,
                                          List<Task> taskList) {

        String verifyStr = null;

        // The failed-task summary is skipped entirely for a baseline health check.
        if(s_baselineHealthcheck) {
            return;
        }

        Trace.out("taskList size: " + taskList.size());  // NLSMSG

        // status codes: 1 = success, 6 = information, 4 = warning
        for(int i = 0; i<taskList.size(); i++){
            Task taskPtr = taskList.get(i);
            ResultSet taskRS = taskPtr.getResultSet();

            Trace.out("Processing task: '" + taskPtr.getElementName() + "'");  // NLSMSG
            // Tasks that passed (status 1) are skipped. Their child tasks are then not visited
            // either, so a failed child under a passed parent is not reported.
            if(taskRS.getStatus() == 1) continue;

            // The operation-level header is printed once per session, for the first warning or
            // failure, not for information. The flag is static and is never reset.
            if(!m_notifyMessage && taskRS.getStatus() != 6){
                // The header uses message 9907 when the task only has warnings and 9905 otherwise.
                verifyStr = VerificationConstants.LSEP + VerificationConstants.LSEP + s_prveMsgBundle.getMessage((taskRS.getStatus() == 4) ? "9907" : "9905", false, new String[] {details.getCVUOperation()}) + VerificationConstants.LSEP;  // NLSMSG
                reportPrintln(verifyStr);
                m_notifyMessage = true;
            }

            verifyStr = s_prvgMsgBundle.getMessage("0207", false, new String [] {taskPtr.getElementName()});  // NLSMSG

            if(taskRS.getStatus() == 4) {
                verifyStr += STR_WARNING;
            } else if (taskRS.getStatus() == 6) {
                verifyStr += INFORMATION.toUpperCase();
            } else {
                verifyStr += FAILED.toUpperCase();
            }

            reportPrintln(formatTextWithMargins(verifyStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2));

            //  If there are any errors here they are written out first
            List<VerificationError> operationalErrors = taskRS.getOperationalErrors();
            if(operationalErrors != null && operationalErrors.size() > 0) {
                for (VerificationError ve : operationalErrors) {
                    verifyStr = ve.getErrorMessage();
                    // split takes a regular expression, so LSEP is treated as a pattern. Empty
                    // pieces from repeated separators are skipped below.
                    String[] errorMessageArr = verifyStr.split(VerificationConstants.LSEP);
                    Trace.out(1, "\nerrorMessageArr: '" +   // NLSMSG
                                VerificationUtil.strArr2List(errorMessageArr) + "'");  // NLSMSG

                    if(errorMessageArr == null || errorMessageArr.length == 0) continue;

                    for(String errMessage: errorMessageArr) {
                        Trace.out(1, "errMessage: '" + errMessage + "'");  // NLSMSG

                        if(errMessage == null || errMessage.length() == 0) continue;

                        String trimmedErrorMessage = errMessage.trim();

                        reportPrintln(formatTextWithMargins(trimmedErrorMessage, taskPtr.getChildTaskLevel().intValue() * SPACE_2));
                    }
                }
                reportPrint(VerificationConstants.LSEP);
            }

            // Do node specific errors exist, and if they do,
            // then what are they?
            if(taskRS.hasNodeResults()) {
                List<VerificationResult> nrList = null;
                try {
                    nrList = taskRS.getOperationalNodeResults();
                } catch (NodeResultsUnavailableException nre) {
                    Trace.out("APPLICATION_ERROR: NodeResultsUnavailableException thrown when hasNodeResults() returns true");  // NLSMSG
                    nrList = null;
                }

                if(nrList != null) {
                    boolean nodeResultMessageHeader = false;
                    for(VerificationResult nres: nrList) {
                        List<VerificationError> errorList = nres.getErrors();
                        for(VerificationError err: errorList) {
                            verifyStr = nres.getNode() + ": " + err.getErrorMessage();
                            reportPrintln(formatTextWithMargins(verifyStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2));
                        }

                        // A blank line is added only after nodes that had errors, so nodes with no
                        // errors leave no gap.
                        if(errorList.size() > 0) {
                            reportPrint(VerificationConstants.LSEP);
                        }
                    }
                }
            }

            // Obtain the list of all the tasks created by the parent task
            // so that we may proceed with extracting child failures. The
            // createdTasks field is of type List<VerificationTask>, so
            // a List<Task> has to be built from it.
            if(taskPtr.hasCreatedTasks()) {
                List<Task> childTasks = new ArrayList<Task>();
                for(VerificationTask vTask: taskPtr.getCreatedTasks()) {
                    // Each created task is cast to Task, so a VerificationTask that does not
                    // extend Task makes this throw ClassCastException.
                    childTasks.add((Task) vTask);
                }
                // The recursion follows created tasks to any depth. The child task level keeps the
                // output indented by two spaces per level.
                reportTaskSummary(details, childTasks);
            }
        }
    }

    /**
     * Reports the summary of the entire execution from CVU: the operation,
     * the timestamp and, when known, the cluster name, clusterware version,
     * CRS or CVU home, CRS user and OS platform.
     */
    public static void reportOperationalSummary(ReportUtilConstants.BasicClusterWareDetails details) {

        String outputMessage = null;

        // Operation
        outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("9900", false), COLW_30) + details.getCVUOperation();  // NLSMSG
        reportPrintln(VerificationUtil.LSEP + outputMessage);

        // Date/time
        outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("9901", false), COLW_30) +  // NLSMSG
              DateFormat.getDateTimeInstance().format(details.getTimeStamp().getTime());
        reportPrintln(outputMessage);

        if(VerificationUtil.isStringGood(details.getClusterName())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("10005", false) + ": ", COLW_30) + details.getClusterName();  // NLSMSG
            reportPrintln(outputMessage);
        }

        if(VerificationUtil.isStringGood(details.getClusterwareVersion())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("10049", false) + ": ", COLW_30) + details.getClusterwareVersion();  // NLSMSG
            reportPrintln(outputMessage);
        }

        // Product install information
        if(VerificationUtil.isStringGood(details.getCrsHome())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("10037", false) + ": ", COLW_30) + details.getCrsHome();  // NLSMSG
            reportPrintln(outputMessage);
        } else if(VerificationUtil.isStringGood(details.getCVUHome())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("9902", false), COLW_30) +  details.getCVUHome();  // NLSMSG
            reportPrintln(outputMessage);
        }

        // CRS User
        if(VerificationUtil.isStringGood(details.getCrsUserName())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("9999", false) + ": ", COLW_30) + details.getCrsUserName();  // NLSMSG
            reportPrintln(outputMessage);
        }

        if(VerificationUtil.isStringGood(details.getOsPlatform())) {
            outputMessage = getPaddedStr(s_prveMsgBundle.getMessage("10050", false) + ": ", COLW_30) + details.getOsPlatform();  // NLSMSG
            reportPrintln(outputMessage);
        }
    }

    /**
     *
     * Writes one column header when tracing (verbose) is turned on.
     */
    public static void writeColHeaders(String hdr1)
    {
        if(isVerbose())
        {
            surewriteColHeaders(hdr1);
        }
    }

    /**
     *
     * Writes one column header
     */
    public static void surewriteColHeaders(String hdr1)
    {
        String spacer = getPaddedStr("", SPACE_2);  // NLSMSG
        int col1 = COLW_36;

	sureprint(spacer);
        sureprintln(getPaddedStr(hdr1, col1));

        reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, col1));

        sureprint(spacer);
        sureprintln(getHdrSep(col1));

        reportPrintln(spacer + getHdrSep(col1));
    }


    public static void writeRecord(String col1)
    {
	if(isVerbose())
	{
	    surewriteRecord(col1);
	}
    }

    public static void surewriteRecord(String col1)
    {
	String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

	sureprint(spacer);
	sureprintln(getPaddedStr(col1, COLW_36));

	reportPrintln(spacer + getPaddedStr(col1, COLW_36));
    }


    /**
     *
     * Writes two column headers when tracing (verbose) is turned on.
     */
    public static void writeColHeaders(String hdr1, String hdr2)
    {
        if(isVerbose())
            {
                surewriteColHeaders(hdr1, hdr2);
            }
    }

    /**
     *
     * Writes two column headers
     */
    public static void surewriteColHeaders(String hdr1, String hdr2)
    {
        String spacer = getPaddedStr("", SPACE_2); // NLSMSG
        int col1 = COLW_36;
        int col2 = COLW_24;

        sureprint(spacer);
        sureprint(getPaddedStr(hdr1, col1) + spacer);
        sureprintln(getPaddedStr(hdr2, col2));

        reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, col1) + spacer + getPaddedStr(hdr2, col2));

        sureprint(spacer);
        sureprint(getHdrSep(col1) + spacer);
        sureprintln(getHdrSep(col2));

        reportPrintln(spacer + getHdrSep(col1) + spacer + getHdrSep(col2));
    }

    public static void reportwriteColHeaders(String hdr1, String hdr2) {
        Task taskPtr = m_taskDetailsBufferReference;
        String outputStr = null;
        String spacer = getPaddedStr("", SPACE_2);  // NLSMSG
        int col1 = COLW_36;
        int col2 = COLW_24;

        outputStr = getPaddedStr(hdr1, col1) + spacer + getPaddedStr(hdr2, col2);
        // The table rows are not printed here. They are buffered in the current task's details,
        // which reportTaskEndStatus prints when the task ends.
        taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);

        outputStr = getHdrSep(col1) + spacer + getHdrSep(col2);
        taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);
    }

  /**
   *
   * writes two column entries for a row
   */
  public static void writeRecord(String col1, String col2)
  {
      if(isVerbose()) {
          surewriteRecord(col1, col2);
      }
  }

  /**
   *
   * writes two column entries for a row
   */
  public static void surewriteRecord(String col1, String col2)
  {
    String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_36) + spacer);
    sureprintln(getPaddedStr(col2, COLW_24));

    reportPrintln(spacer + getPaddedStr(col1, COLW_36) + spacer + getPaddedStr(col2, COLW_24));
  }

  public static void reportwriteRecord(String col1, String col2) {
    Task taskPtr = m_taskDetailsBufferReference;
    String outputStr = null;
      String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

      outputStr = getPaddedStr(col1, COLW_36) + spacer + getPaddedStr(col2, COLW_24);
      taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);
  }

    /**
     *
     * Writes two columns of equal width that are separated by a margin of 8. Should be used when
     * two columns' values are expected to be related or overlap.
     */
    public static void writeEqualColHeaders(String hdr1, String hdr2)
    {
        if(isVerbose())
            {
                surewriteEqualColHeaders(hdr1, hdr2);
            }
    }

    /**
     *
     * Writes two columns of equal width that are separated by a margin of 8. Should be used when
     * two columns' values are expected to be related or overlap.
     */
    public static void surewriteEqualColHeaders(String hdr1, String hdr2)
    {
        String spacer_2 = getPaddedStr("", SPACE_2);  // NLSMSG
        String spacer_8 = getPaddedStr("", SPACE_8);  // NLSMSG

        // Both columns are 32 wide with an 8-space gap, so each row is 2+32+8+32 = 74 characters.
        int col1 = COLW_1OF2_EQUAL;
        int col2 = COLW_2OF2_EQUAL;

        sureprint(spacer_2);
        sureprint(getPaddedStr(hdr1, col1) + spacer_8);
        sureprintln(getPaddedStr(hdr2, col2));

        sureprint(spacer_2);
        sureprint(getHdrSep(col1) + spacer_8);
        sureprintln(getHdrSep(col2));

        reportPrintln(VerificationConstants.LSEP + spacer_2 + getPaddedStr(hdr1, col1) + spacer_8 + getPaddedStr(hdr2, col2));

        reportPrintln(spacer_2 + getHdrSep(col1) + spacer_8 + getHdrSep(col2));
    }


    /**
     *
     * Writes two column values for a row that contains two equal-sized columns separated by a margin equal to 8.
     */
    public static void writeEqualRecord(String col1, String col2)
    {
       if(isVerbose()) {
            surewriteEqualRecord(col1, col2);
         }
    }

    /**
     *
     * Writes two column values for a row that contains two equal-sized columns separated by a margin equal to 8.
     */
    public static void surewriteEqualRecord(String col1, String col2)
    {
        String spacer_2 = getPaddedStr("", SPACE_2);  // NLSMSG
        String spacer_8 = getPaddedStr("", SPACE_8);  // NLSMSG

        sureprint(spacer_2);
        sureprint(getPaddedStr(col1, COLW_1OF2_EQUAL) + spacer_8);
        sureprintln(getPaddedStr(col2, COLW_2OF2_EQUAL));

        reportPrintln(spacer_2 + getPaddedStr(col1, COLW_1OF2_EQUAL) + spacer_8 + getPaddedStr(col2, COLW_2OF2_EQUAL));
    }


/**************************************************************************/

/* Quad Column Reporting */

/**************************************************************************/


  /**
   *
   * Writes four column headers when tracing (verbose) is turned on.
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3, String hdr4)
  {
    if(isVerbose())
      {
        surewriteColHeaders(hdr1, hdr2, hdr3, hdr4);
      }
  }

  /**
   *
   * Writes four column headers regardless of the verbose setting.
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3, String hdr4)
  {
    String spacer_2 = getPaddedStr("", SPACE_2); // NLSMSG

    sureprint(spacer_2);
    sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
    sureprint(getPaddedStr(hdr3, WOFCOL3) + spacer_2);
    sureprintln(getPaddedStr(hdr4, WOFCOL4));

    reportPrintln(VerificationConstants.LSEP + spacer_2 + getPaddedStr(hdr1, WOFCOL1) + spacer_2 + getPaddedStr(hdr2, WOFCOL2) + spacer_2 +
                  getPaddedStr(hdr3, WOFCOL3) + spacer_2 + getPaddedStr(hdr4, WOFCOL4));

    sureprint(spacer_2);
    sureprint(getHdrSep(WOFCOL1) + spacer_2);
    sureprint(getHdrSep(WOFCOL2) + spacer_2);
    sureprint(getHdrSep(WOFCOL3) + spacer_2);
    sureprintln(getHdrSep(WOFCOL4));

    reportPrintln(spacer_2 + getHdrSep(WOFCOL1) + spacer_2 + getHdrSep(WOFCOL2) + spacer_2 +
                  getHdrSep(WOFCOL3) + spacer_2 + getHdrSep(WOFCOL4));
  }

  /**
   *
   * writes four column entries for a row when tracing (verbose) is turned on.
   */
   public static void writeRecord(String col1, String col2, String col3, String col4)
   {
       if(isVerbose())
         {
           surewriteRecord(col1, col2, col3, col4);
         }
   }

  /**
   *
   * writes four column entries for a row regardless of the verbose setting.
   */
  public static void surewriteRecord(String col1, String col2, String col3, String col4)
  {
    String spacer_2 = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer_2);
    sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
    sureprint(getPaddedStr(col3, WOFCOL3) + spacer_2);
    sureprintln(getPaddedStr(col4, WOFCOL4));

    reportPrintln(spacer_2 + getPaddedStr(col1, WOFCOL1) + spacer_2 + getPaddedStr(col2, WOFCOL2) + spacer_2 +
                  getPaddedStr(col3, WOFCOL3) + spacer_2 + getPaddedStr(col4, WOFCOL4));
  }


/**************************************************************************/

/* Trio Column Reporting */

/**************************************************************************/
  /**
   *
   * Writes three column headers when tracing (verbose) is turned on.
   */

  public static void writeColHeaders(String hdr1, String hdr2, String hdr3)
  {
      if(isVerbose())
          {
              surewriteColHeaders(hdr1, hdr2, hdr3);
          }
  }

  public static void reportwriteColHeaders(String hdr1, String hdr2, String hdr3) {
    Task taskPtr = m_taskDetailsBufferReference;
      String outputStr = null;
      String spacer = getPaddedStr("", SPACE_2); // NLSMSG

      outputStr = getPaddedStr(hdr1, WOFCOL1) + spacer + getPaddedStr(hdr2, WOFCOL2) + spacer + getPaddedStr(hdr3, WOFCOL3);
      taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);

      outputStr = getHdrSep(WOFCOL1) + spacer + getHdrSep(WOFCOL2) + spacer + getHdrSep(WOFCOL3);
      taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);
  }

    public static void reportaddTableCaption(String caption) {
        Task taskPtr = m_taskDetailsBufferReference;
        taskPtr.addTaskVerificationDetails(formatTextWithMargins(caption, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);
    }

  /**
   *
   * Writes three column headers regardless of the verbose setting.
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3)
  {
    String spacer_2 = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer_2);
    sureprint(getPaddedStr(hdr1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(hdr2, WOFCOL2) + spacer_2);
    sureprintln(getPaddedStr(hdr3, WOFCOL3));

    reportPrintln(VerificationConstants.LSEP + spacer_2 + getPaddedStr(hdr1, WOFCOL1) + spacer_2 + getPaddedStr(hdr2, WOFCOL2) + spacer_2 +
                  getPaddedStr(hdr3, WOFCOL3));

    sureprint(spacer_2);
    sureprint(getHdrSep(WOFCOL1) + spacer_2);
    sureprint(getHdrSep(WOFCOL2) + spacer_2);
    sureprintln(getHdrSep(WOFCOL3));

    reportPrintln(spacer_2 + getHdrSep(WOFCOL1) + spacer_2 + getHdrSep(WOFCOL2) + spacer_2 +
                  getHdrSep(WOFCOL3));
   }

  /**
   *
   * writes three column entries for a row when tracing (verbose) is turned on.
   */
   public static void writeRecord(String col1, String col2, String col3)
   {
       if(isVerbose()) {
               surewriteRecord(col1, col2, col3);
       }
   }

  /**
   * Records are written in a 'report-friendly' manner and stored within the
   * appropriate buffers.
   */
  public static void reportwriteRecord(String col1, String col2, String col3) {
    Task taskPtr = m_taskDetailsBufferReference;
    String outputStr = null;
      String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

      outputStr = getPaddedStr(col1, WOFCOL1) + spacer + getPaddedStr(col2, WOFCOL2) + spacer + getPaddedStr(col3, WOFCOL3);
      taskPtr.addTaskVerificationDetails(formatTextWithMargins(outputStr, taskPtr.getChildTaskLevel().intValue() * SPACE_2) + VerificationConstants.LSEP);
  }

  /**
   *
   * writes three column entries for a row regardless of the verbose setting.
   */
  public static void surewriteRecord(String col1, String col2, String col3)
  {
    String spacer_2 = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer_2);
    sureprint(getPaddedStr(col1, WOFCOL1) + spacer_2);
    sureprint(getPaddedStr(col2, WOFCOL2) + spacer_2);
    sureprintln(getPaddedStr(col3, WOFCOL3));

    reportPrintln(spacer_2 + getPaddedStr(col1, WOFCOL1) + spacer_2 + getPaddedStr(col2, WOFCOL2) + spacer_2 +
                  getPaddedStr(col3, WOFCOL3));
  }

/**************************************************************************/

  /**
   *
   * Writes three column headers where only the first and second columns are
   * of equal width when tracing (verbose) is turned on.
   */
  public static void writeColHeaders_2eq(String hdr1, String hdr2, String hdr3)
  {
    if(isVerbose())
      {
        surewriteColHeaders_2eq(hdr1, hdr2, hdr3);
      }
  }

  /**
   *
   * Writes three column headers where only the first and second columns are
   * of equal width regardless of the verbose setting.
   */
  public static void surewriteColHeaders_2eq(String hdr1, String hdr2, String hdr3)
  {
    String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, COLW_30) + spacer);
    sureprint(getPaddedStr(hdr2, COLW_30) + spacer);
    sureprintln(getPaddedStr(hdr3, COLW_16));

    reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, COLW_30) + spacer + getPaddedStr(hdr2, COLW_30) + spacer +
                  getPaddedStr(hdr3, COLW_16));

    sureprint(spacer);
    sureprint(getHdrSep(COLW_30) + spacer);
    sureprint(getHdrSep(COLW_30) + spacer);
    sureprintln(getHdrSep(COLW_16));

    reportPrintln(spacer + getHdrSep(COLW_30) + spacer + getHdrSep(COLW_30) + spacer +
                  getHdrSep(COLW_16));
  }

   /**
   *
   * writes three column entries for a row where only the first and second
   * columns are of equal width when tracing (verbose) is turned on.
   */
   public static void writeRecord_2eq(String col1, String col2, String col3)
   {
       if(isVerbose())
           {
               surewriteRecord_2eq(col1, col2, col3);
           }
   }

   /**
   *
   * writes three column entries for a row where only the first and second
   * columns are of equal width regardless of the verbose setting.
   */
   public static void surewriteRecord_2eq(String col1, String col2, String col3)
   {
    String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_30) + spacer);
    sureprint(getPaddedStr(col2, COLW_30) + spacer);
    sureprintln(getPaddedStr(col3, COLW_16));

    reportPrintln(spacer + getPaddedStr(col1, COLW_30) + spacer + getPaddedStr(col2, COLW_30) + spacer + getPaddedStr(col3, COLW_16));
      }

/**************************************************************************/

/* Quint Column Reporting */

/**************************************************************************/

  /**
   *
   * Writes five column headers when tracing (verbose) is turned on.
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5)
  {
    if(isVerbose())
    {
      surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5);
    }
  }

  /**
   *
   * Writes five column headers regardless of the verbose setting.
   */
  public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5)
  {
    String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer);
    sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
    sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
    sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
    sureprintln(getPaddedStr(hdr5, COLW_16));

    reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, COLW_16) + spacer +
                  getPaddedStr(hdr2, COLW_12) + spacer + getPaddedStr(hdr3, COLW_12) + spacer +
                  getPaddedStr(hdr4, COLW_12) + spacer + getPaddedStr(hdr5, COLW_16));

    sureprint(spacer);
    sureprint(getHdrSep(COLW_16) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprint(getHdrSep(COLW_12) + spacer);
    sureprintln(getHdrSep(COLW_16));

    reportPrintln(spacer + getHdrSep(COLW_16) + spacer + getHdrSep(COLW_12) + spacer +
                  getHdrSep(COLW_12) + spacer + getHdrSep(COLW_12) + spacer + getHdrSep(COLW_16));
  }

  /**
   *
   * writes five column entries for a row when tracing (verbose) is turned on.
   */
  public static void writeRecord(String col1, String col2, String col3, String col4, String col5)
  {
    if(isVerbose())
    {
      surewriteRecord(col1, col2, col3, col4, col5);
    }
  }
  /**
   *
   * writes five column entries for a row regardless of the verbose setting.
   */
  public static void surewriteRecord(String col1, String col2, String col3, String col4, String col5)
  {
    String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

    sureprint(spacer);
    sureprint(getPaddedStr(col1, COLW_16) + spacer);
    sureprint(getPaddedStr(col2, COLW_12) + spacer);
    sureprint(getPaddedStr(col3, COLW_12) + spacer);
    sureprint(getPaddedStr(col4, COLW_12) + spacer);
    sureprintln(getPaddedStr(col5, COLW_16));

    reportPrintln(spacer + getPaddedStr(col1, COLW_16) + spacer + getPaddedStr(col2, COLW_12) +
                  spacer + getPaddedStr(col3, COLW_12) + spacer + getPaddedStr(col4, COLW_12) +
                  spacer + getPaddedStr(col5, COLW_16));
  }

  /**************************************************************************/

  /* Six Column Reporting */

  /**************************************************************************/


  /**
    *
    * Writes six column headers when tracing (verbose) is turned on.
    */
   public static void writeColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5, String hdr6)
   {
      if(isVerbose())
      {
         surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5, hdr6);
      }
   }

   /**
    *
    * Writes six column headers regardless of the verbose setting.
    */
   public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5,
                                          String hdr6)
   {
       String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

       sureprint(spacer);
       sureprint(getPaddedStr(hdr1, COLW_16) + spacer);
       sureprint(getPaddedStr(hdr2, COLW_12) + spacer);
       sureprint(getPaddedStr(hdr3, COLW_12) + spacer);
       sureprint(getPaddedStr(hdr4, COLW_12) + spacer);
       sureprint(getPaddedStr(hdr5, COLW_12) + spacer);
       sureprintln(getPaddedStr(hdr6, COLW_12));

       reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, COLW_16) + spacer +
                     getPaddedStr(hdr2, COLW_12) + spacer + getPaddedStr(hdr3, COLW_12) + spacer +
                     getPaddedStr(hdr4, COLW_12) + spacer + getPaddedStr(hdr5, COLW_12) + spacer +
                     getPaddedStr(hdr6, COLW_12));

       sureprint(spacer);
       sureprint(getHdrSep(COLW_16) + spacer);
       sureprint(getHdrSep(COLW_12) + spacer);
       sureprint(getHdrSep(COLW_12) + spacer);
       sureprint(getHdrSep(COLW_12) + spacer);
       sureprint(getHdrSep(COLW_12) + spacer);
       sureprintln(getHdrSep(COLW_12));

       reportPrintln(spacer + getHdrSep(COLW_16) + spacer + getHdrSep(COLW_12) + spacer +
                     getHdrSep(COLW_12) + spacer + getHdrSep(COLW_12) + spacer +
                     getHdrSep(COLW_12) + spacer + getHdrSep(COLW_12));
   }

   /**
   *
   * writes six column entries for a row when tracing (verbose) is turned on.
   */
   public static void writeRecord(String col1, String col2, String col3, String col4, String col5,
                                  String col6)
   {
      if(isVerbose())
      {
         surewriteRecord(col1, col2, col3, col4, col5, col6);
      }
   }

  /**
   *
   * writes six column entries for a row regardless of the verbose setting.
   */
   public static void surewriteRecord(String col1, String col2, String col3, String col4, String col5,
                                      String col6)
   {
       String spacer = getPaddedStr("", SPACE_2);  // NLSMSG

       sureprint(spacer);
       sureprint(getPaddedStr(col1, COLW_16) + spacer);
       sureprint(getPaddedStr(col2, COLW_12) + spacer);
       sureprint(getPaddedStr(col3, COLW_12) + spacer);
       sureprint(getPaddedStr(col4, COLW_12) + spacer);
       sureprint(getPaddedStr(col5, COLW_12) + spacer);
       sureprintln(getPaddedStr(col6, COLW_12));

       reportPrintln(spacer + getPaddedStr(col1, COLW_16) + spacer + getPaddedStr(col2, COLW_12) +
                     spacer + getPaddedStr(col3, COLW_12) + spacer + getPaddedStr(col4, COLW_12) +
                     spacer + getPaddedStr(col5, COLW_12) + spacer + getPaddedStr(col6, COLW_12));
   }


 /**************************************************************************/

  /* Seven Column Reporting */

 /**************************************************************************/

  /**
   *
   * Writes seven column headers when tracing (verbose) is turned on.
   */
  public static void writeColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5, String hdr6, String hdr7)
   {
      if(isVerbose())
      {
         surewriteColHeaders(hdr1, hdr2, hdr3, hdr4, hdr5, hdr6, hdr7);
      }
   }

  /**
   *
   * Writes seven column headers regardless of the verbose setting.
   */
   public static void surewriteColHeaders(String hdr1, String hdr2, String hdr3, String hdr4, String hdr5,
                                          String hdr6, String hdr7)
   {
       // The seven-column layout uses one-space gaps, so the row stays within the usual 80
       // columns.
       String spacer = getPaddedStr("", SPACE_1);  // NLSMSG

       sureprint(spacer);
       sureprint(getPaddedStr(hdr1, COLW_6) + spacer);
       sureprint(getPaddedStr(hdr2, COLW_15) + spacer);
       sureprint(getPaddedStr(hdr3, COLW_15) + spacer);
       sureprint(getPaddedStr(hdr4, COLW_15) + spacer);
       sureprint(getPaddedStr(hdr5, COLW_15) + spacer);
       sureprint(getPaddedStr(hdr6, COLW_17) + spacer);
       sureprintln(getPaddedStr(hdr7, COLW_6));

       reportPrintln(VerificationConstants.LSEP + spacer + getPaddedStr(hdr1, COLW_6) + spacer +
                     getPaddedStr(hdr2, COLW_15) + spacer + getPaddedStr(hdr3, COLW_15) + spacer +
                     getPaddedStr(hdr4, COLW_15) + spacer + getPaddedStr(hdr5, COLW_15) + spacer +
                     getPaddedStr(hdr6, COLW_17) + spacer + getPaddedStr(hdr7, COLW_6));

       sureprint(spacer);
       sureprint(getHdrSep(COLW_6) + spacer);
       sureprint(getHdrSep(COLW_15) + spacer);
       sureprint(getHdrSep(COLW_15) + spacer);
       sureprint(getHdrSep(COLW_15) + spacer);
       sureprint(getHdrSep(COLW_15) + spacer);
       sureprint(getHdrSep(COLW_17) + spacer);
       sureprintln(getHdrSep(COLW_6));

       reportPrintln(spacer + getHdrSep(COLW_6) + spacer + getHdrSep(COLW_15) + spacer +
                     getHdrSep(COLW_15) + spacer + getHdrSep(COLW_15) + spacer +
                     getHdrSep(COLW_15) + spacer + getHdrSep(COLW_17) + spacer +
                     getHdrSep(COLW_6));
   }

  /**
   *
   * writes seven column entries for a row when tracing (verbose) is turned on.
   */
  public static void writeRecord(String col1, String col2, String col3, String col4, String col5,
                                 String col6, String col7)
  {
     if(isVerbose())
     {
        surewriteRecord(col1, col2, col3, col4, col5, col6, col7);
     }
  }

 /**
  *
  * writes seven column entries for a row regardless of the verbose setting.
  */
  public static void surewriteRecord(String col1, String col2, String col3, String col4, String col5,
                                     String col6, String col7)
  {
     String spacer = getPaddedStr("", SPACE_1);  // NLSMSG

     sureprint(spacer);
     sureprint(getPaddedStr(col1, COLW_6) + spacer);
     sureprint(getPaddedStr(col2, COLW_15) + spacer);
     sureprint(getPaddedStr(col3, COLW_15) + spacer);
     sureprint(getPaddedStr(col4, COLW_15) + spacer);
     sureprint(getPaddedStr(col5, COLW_15) + spacer);
     sureprint(getPaddedStr(col6, COLW_17) + spacer);
     sureprintln(getPaddedStr(col7, COLW_6));

     reportPrintln(spacer + getPaddedStr(col1, COLW_6) + spacer + getPaddedStr(col2, COLW_15) +
                   spacer + getPaddedStr(col3, COLW_15) + spacer + getPaddedStr(col4, COLW_15) +
                   spacer + getPaddedStr(col5, COLW_15) + spacer + getPaddedStr(col6, COLW_17) +
                   spacer + getPaddedStr(col7, COLW_6));
  }

  /**************************************************************************/

  /* Column Independent Utility Methods */

  /**************************************************************************/

  /**
   *
   * Return a string of a given width and contents constructed from the given
   * parameter string
   */
  private static String getPaddedStr(String str, int width)
  {
    // A null value becomes a column of blank spaces, so the columns stay aligned.
    if(str == null)
    {
        return addSpaces(1, width);
    } else if(str.length() >= width)
      {
        return str;
      } else
      {
	return new String(str + addSpaces(1, width - str.length()));
      }
  }

  /**
   *
   * Return a string which suffices as a separator
   */
  private static String getHdrSep(int hwidth)
  {
    // SEPARATOR has 75 dashes, so a width over 75 throws StringIndexOutOfBoundsException. The
    // widths used here go up to 36.
    return SEPARATOR.substring(0, hwidth);
  }

      /**
       * print the string to command line if in command line mode and in verbose
       * mode
       * @param str
       */
      public static void print(String str)
      {
	  if(isVerbose())
	  {
	      sureprint(str);
	  }
      }

      /**
       * Print the string to command line if in command line mode
       * @param str
       */
      public static void sureprint(String str)
      {
          // Output goes to the console only in CLI mode, without -format, and outside a baseline
          // health check.
          if(isCLImode && !isFormat() && !s_baselineHealthcheck)
          {
              quietprint(str);
          }
      }

      public static void quietprint(String str)
      {
          // Inside a CVU resource, output is written to the log file instead of stdout. The writer
          // is opened once, kept for later calls, and flushes on each println.
          if(VerificationUtil.isCVUResource() == false)
          {
              // Stdout gets the text only in the old format or during a baseline health check. In
              // the new format, task output goes through reportPrintln.
              if(!s_isQuietMode && (s_baselineHealthcheck || ReportUtil.getOldFormat()))
              {
                  System.out.print(str);
              }

              if(!ReportUtil.getOldFormat() && m_taskDetailsBufferReference != null)
              {
                  Trace.out("quietprint: adding details to buffer for task: " + m_taskDetailsBufferReference.getElementName());
                  Trace.out("BEFORE: " + m_taskDetailsBufferReference.getTaskVerificationDetailsContent());
                  Trace.out("AFTER: " + m_taskDetailsBufferReference.getTaskVerificationDetailsContent());
              }
          }
          else
          {
              // we need to write to a PrintWriter. Open the PrintWriter once, and reuse.
              try{
                  if(s_printWriter == null)
                  {
                      s_printWriter = new PrintWriter(new FileWriter(VerificationUtil.getLogFileName()), true);
                  }
                  s_printWriter.print(str);
              } catch(IOException e) {
                  System.out.print(str);
              }
          }
      }

      /**
       * Print a string and a new line to command line if in command line
       * mode and in verbose mode
       * @param str
       */
      public static void println(String str)
      {
          if(isVerbose())
          {
              sureprintln(str);
          }
      }

      /**
       * Print a string and a new line to command line if in command line
       * mode
       * @param str
       */
      public static void sureprintln(String str)
      {
          // sureprintln also requires the old format, unlike sureprint and sureblankln. In the new
          // format, callers of sureprintln print nothing.
          if(isCLImode && !isFormat() && !s_baselineHealthcheck && ReportUtil.getOldFormat())
          {
              quietprintln(str);
          }
      }

      public static void quietprintln(String str)
      {
          if(VerificationUtil.isCVUResource() == false)
          {
              if(!s_isQuietMode && (s_baselineHealthcheck || ReportUtil.getOldFormat()))
              {
                  System.out.println(str);
              }

              if(!ReportUtil.getOldFormat() && m_taskDetailsBufferReference != null)
              {
                  Task taskPtr = m_taskDetailsBufferReference;
                  Trace.out("adding details to buffer for task: " + taskPtr.getElementName());
              }
          }
          else
          {
              // we need to write to a PrintWriter. Open the PrintWriter once, and reuse.
              try{
                  if(s_printWriter == null)
                  {
                      s_printWriter = new PrintWriter(new FileWriter(VerificationUtil.getLogFileName()), true);
                  }
                  s_printWriter.println(str);
              } catch(IOException e) {
                  System.out.println(str);
              }
          }
      }

      /**
       * print only a new line to command line if in command line mode and in
       * verbose mode
       */
      public static void blankln(){
	  if(isVerbose()){
	      sureblankln();
	  }
      }

      /**
       * print only a new line to command line if in command line mode
       */
      public static void sureblankln(){
          if(isCLImode && !isFormat() && !s_baselineHealthcheck)
          {
	      quietblankln();
          }
      }

      public static void quietblankln(){
          if(!s_isQuietMode && (s_baselineHealthcheck || ReportUtil.getOldFormat()))
          {
	      System.out.println("");  // NLSMSG
	  }

          if(!ReportUtil.getOldFormat() && m_taskDetailsBufferReference != null)
          {
	      Trace.out("adding details to buffer for task: " + m_taskDetailsBufferReference.getElementName());
	  }
      }

      /**
       * print a new line to command line multiple times if in command line mode
       * and in verbose mode
       * @param count
       */
      public static void blankln(int count)
      {
	  if(isVerbose())
	  {
	      // Every call to blankln checks the verbose flag again. The flag is cached, so this costs
	      // little.
	      for(int i = 0; i < count; i++)
	      {
		  blankln();
	      }
	  }
      }


      /**
       * print a new line to command line several times if in command line mode
       * @param count
       */
      public static void sureblankln(int count)
      {
	  // This check does not exclude a baseline health check, unlike the no-argument sureblankln.
	  if(isCLImode && !isFormat())
	  {
	      quietblankln(count);
	  }
      }

      public static void quietblankln(int count)
      {
	  for(int i = 0; i < count; i++)
	  {
	      quietblankln();
	  }
      }

      /**
       * Converts memory size withraw bytes (ex. super block size, free space)
       * in to more appropriate units ( ex. KB, MB, GB, etc) and returns in
       * String. Currently returns the value in following formats (eg.) :
       * 289.403 KB (an unrecognized format falls back to FORMAT_NO_KB)
       * @param value
       * @param format
       * @return A formatted memory size string
       */
      public static String unitize(String value, int format) {
          return unitizeSize(value, StorageUnit.BYTE, format);
      }

      public static String unitizeByte(String value) {
          return unitize(value, FORMAT_ADD_KB);
      }

      /**
       * This method converts the size as String with specified unit of measure
       * ( KB, MB, etc.) to string with formatted data in more appropriate format
       * such as KB, MB, etc.<br>
       * Currently returns the value in following formats (eg.) :
       * 289.403KB (an unrecognized format falls back to FORMAT_NO_KB;
       * a value that is not a number is returned unchanged)
       * @param value size of memory that needs to be formatted
       * @param sizeInUnits measure (KB, MB, etc) of the memory value
       * @param format to indicate if format the KB values also
       * @return A formatted memory size string
       */
      public static String unitizeSize(String value, StorageUnit sizeInUnits, int format) {

          if(Trace.isLevelEnabled(1)) Trace.out("====Attempting to unitize '" + value + sizeInUnits + "'");

          StorageSize val;

          try{
            // The text is parsed as a double, so values such as "1.5e3" are also accepted. A parse
            // error returns the original text unchanged, so callers may get text that is not a
            // size.
            val = new StorageSize(Double.parseDouble(value), sizeInUnits);
          } catch(NumberFormatException e) {
              Trace.out("Invalid value '" + value + "'. Did not attempt to unitize");
              return value;
          }

          return unitizeSize(val, format);
      }

      /**
       * This method converts the size as a StorageSize object
       * to string with formatted data in more appropriate format
       * such as KB, MB, etc.<br>
       * @param val size of memory that needs to be formatted
       * @param format to indicate if format the KB values also
       * @return A formatted memory size string, or null for a null size
       */
      public static String unitizeSize(StorageSize val, int format) {

        if(val == null) {
          Trace.out("Null memory size value ''. Did not attempt to unitize");
          return null;
        }

        String fmttxt = null;
        String kbText = "";
        double dFinalval;

        // Up to four fractional digits are kept, and no decimal point appears for whole numbers,
        // so 2.0 GB prints as "2GB".
        DecimalFormat numFormat = new DecimalFormat("###.####");
        numFormat.setMaximumFractionDigits(4);
        numFormat.setDecimalSeparatorAlwaysShown(false);

        // FORMAT_ADD_KB appends the raw KB figure without DecimalFormat. For example, 1,572,864
        // bytes gives "1.5MB (1536.0KB)".
        if(format == FORMAT_ADD_KB) {
          double kbVal = val.sizeIn(StorageUnit.KBYTE);
          kbText = "(" + kbVal + "KB)";  // NLSMSG
        } else if(format != FORMAT_NO_KB) {
          if(Trace.isLevelEnabled(1)) Trace.out("==== Invalid unitizing format. Proceeding with default");
          format = FORMAT_NO_KB;
        }

        // The largest unit whose value is at least 1.0 is chosen. For example, 1,536 bytes becomes
        // "1.5KB ". The KB branch never adds kbText.
        if((dFinalval = val.sizeIn(StorageUnit.TBYTE)) >= 1.0) {
          if(Trace.isLevelEnabled(1)) Trace.out("==== " + val + " in TB: " + dFinalval);
          fmttxt = numFormat.format(dFinalval) + "TB " + kbText;  // NLSMSG
        } else if ((dFinalval = val.sizeIn(StorageUnit.GBYTE)) >= 1.0) {
          if(Trace.isLevelEnabled(1)) Trace.out("==== " + val + " in GB: " + dFinalval);
          fmttxt = numFormat.format(dFinalval) + "GB " + kbText;  // NLSMSG
        } else if((dFinalval = val.sizeIn(StorageUnit.MBYTE)) >= 1.0 ) {
          if(Trace.isLevelEnabled(1)) Trace.out("==== " + val + " in MB: " + dFinalval);
          fmttxt = numFormat.format(dFinalval) + "MB " + kbText;  // NLSMSG
        } else if((dFinalval = val.sizeIn(StorageUnit.KBYTE)) >= 1.0 ) {
          if(Trace.isLevelEnabled(1)) Trace.out("==== " + val + " in KB: " + dFinalval);
          fmttxt = numFormat.format(dFinalval) + "KB ";  // NLSMSG
        } else {
          // Values under one KB are printed through plain double-to-string conversion, for example
          // "512.0 bytes".
          fmttxt  = val.sizeIn(StorageUnit.BYTE) + " bytes";  // NLSMSG
        }

        return fmttxt;
      }

      /**
       * This method converts the size as String with specified unit of measure
       * ( KB, MB, etc.) to string with formatted data in more appropriate format
       * such as KB, MB, etc., including the KB value.
       * @param value size of memory that needs to be formatted
       * @param sizeInUnits measure (KB, MB, etc) of the memory value
       * @return A formatted memory size string
       */
      public static String unitizeSize(String value, StorageUnit sizeInUnits) {
          return unitizeSize(value, sizeInUnits, FORMAT_ADD_KB);
      }

      /**
       * This method converts the size as a StorageSize object
       * to string with formatted data in more appropriate format
       * such as KB, MB, etc., including the KB value.
       * @param size size of memory that needs to be formatted
       * @return A formatted memory size string
       */
      public static String unitizeSize(StorageSize size) {
          return unitizeSize(size, FORMAT_ADD_KB);
      }

      /**
         *
         * return a string of spaces for indentation
         */
      public static String addSpaces(int multiplier)
     {
        return addSpaces(multiplier, SPACE_2);
     }

      /**
       *
       * return a string of spaces for indentation
       */
      public static String addSpaces(int multiplier, int numberOfSpaces)
      {
         String spaceBufferString;
         StringBuffer spaceBuffer;

         // A zero count on either argument gives an empty string. Negative values also give an
         // empty string, because the loops do not run.
         if(0 == multiplier || 0 == numberOfSpaces)
         {
            return new String("");  // NLSMSG
         }
         else
         {
            spaceBuffer = new StringBuffer();

            for(int i = 0; i<numberOfSpaces; i++)
            {
               spaceBuffer.append(" ");
            }

            spaceBufferString = spaceBuffer.toString();
            spaceBuffer = new StringBuffer();

            // The result length is multiplier times numberOfSpaces. For example, addSpaces(3, 2)
            // gives six spaces.
            for(int j = 0; j<multiplier; j++)
            {
               spaceBuffer.append(spaceBufferString);
            }

            return spaceBuffer.toString();
         }
      }

  /**
   * This method prints the copyright statements.
   */
  public static void printCopyright()
  {
    sureprintln(s_msgBundle.getMessage("0004", false));
  }

  /**
   * This method prints the report header listing the phase
   */
  public static void printReportHeader()
  {
    // A component run is checked before a stage run. When neither is set, an untranslated error
    // line is printed.
    if (pm.checkArgComp())
    {
      String compName = pm.getCompID();

      Trace.out("Component name in ReportUtil is:" + compName);

      //retrieve the full comp name
      String compMsg = getCompMsg(compName);

      Trace.out("Component ID in ReportUtil is:" + compMsg);

      ReportUtil.sureblankln();

      ReportUtil.sureprintln(s_msgBundle.getMessage("8110", false, new String[] {compMsg}));
    } else if (pm.checkArgStage())
    {
      boolean isPre = pm.checkArgPre();
      String stageHdrID = (isPre) ? "8111" : "8112";  // NLSMSG

      String stageName = pm.getStageID();

      //retrieve the full stage name
      String stageMsg = getStageMsg(stageName);

      ReportUtil.sureblankln();

      ReportUtil.sureprintln(s_msgBundle.getMessage(stageHdrID, false, new String[] {stageMsg}));
    } else
    {
      Trace.out("ERROR: Stage or comp was not defined");
      ReportUtil.sureprintln("ERROR: Stage or comp can not be handled.");
    }
  }

  /**
   * This method returns the full message for the given component name,
   * or null if the component is not recognized
   */
  public static String getCompMsg(String compName)
  {
    String compMsg = null;

    // An unrecognized component name returns null, and the header message then receives null as
    // its argument. A null compName throws NullPointerException.
    if (compName.equals("nodecon"))
    {
      compMsg = s_msgBundle.getMessage("8311", false);  // NLSMSG
    }
    else if (compName.equals("nodereach"))
    {
      compMsg = s_msgBundle.getMessage("8309", false);  // NLSMSG
    }
    else if (compName.equals("space"))
    {
      compMsg = s_msgBundle.getMessage("8314", false);  // NLSMSG
    }
    else if (compName.equals("ssa"))
    {
      compMsg = s_msgBundle.getMessage("8313", false);  // NLSMSG
    }
    else if (compName.equals("sys"))
    {
      compMsg = s_msgBundle.getMessage("8315", false);  // NLSMSG
    }
    else if (compName.equals("admprv"))
    {
      compMsg = s_msgBundle.getMessage("8320", false);  // NLSMSG
    }
    else if (compName.equals("cfs"))
    {
      compMsg = s_msgBundle.getMessage("8312", false);  // NLSMSG
    }
    else if (compName.equals("clumgr"))
    {
      compMsg = s_msgBundle.getMessage("8317", false);  // NLSMSG
    }
    else if (compName.equals("clu"))
    {
      compMsg = s_msgBundle.getMessage("8316", false);  // NLSMSG
    }
    else if (compName.equals("ocr"))
    {
      compMsg = s_msgBundle.getMessage("8318", false);  // NLSMSG
    }
    else if (compName.equals("olr"))
    {
      compMsg = s_msgBundle.getMessage("8323", false);  // NLSMSG
    }
    else if (compName.equals("ha"))
    {
      compMsg = s_msgBundle.getMessage("8324", false);  // NLSMSG
    }
    else if (compName.equals("crs"))
    {
      compMsg = s_msgBundle.getMessage("8319", false);  // NLSMSG
    }
    else if (compName.equals("peer"))
    {
      compMsg = s_msgBundle.getMessage("8321", false);  // NLSMSG
    }
    else if (compName.equals("nodeapp"))
    {
      compMsg = s_msgBundle.getMessage("8322", false);  // NLSMSG
    }
    else if (compName.equals("scan"))
    {
      compMsg = s_msgBundle.getMessage("8335", false);  // NLSMSG
    }
    else if (compName.equals("software"))
    {
      compMsg = s_msgBundle.getMessage("8328", false);  // NLSMSG
    }
    else if (compName.equals("asm"))
    {
      compMsg = s_msgBundle.getMessage("8336", false);  // NLSMSG
    }
    else if (compName.equals("acfs"))
    {
      compMsg = s_msgBundle.getMessage("8330", false);  // NLSMSG
    }
    else if (compName.equals("gns"))
    {
      compMsg = s_msgBundle.getMessage("8333", false);  // NLSMSG
    }
    else if (compName.equals("gpnp"))
    {
      compMsg = s_msgBundle.getMessage("8334", false);  // NLSMSG
    }
    else if (compName.equals("ohasd"))
    {
      compMsg = s_msgBundle.getMessage("8337", false);  // NLSMSG
    }
    else if (compName.equals("clocksync"))
    {
      compMsg = s_msgBundle.getMessage("8338", false);  // NLSMSG
    }
    else if (compName.equals("vdisk"))
    {
      compMsg = s_msgBundle.getMessage("8339", false);  // NLSMSG
    }
    else if (compName.equals("health"))
    {
      compMsg = s_msgBundle.getMessage("8340", false);  // NLSMSG
    }
    else if (compName.equals("dns"))
    {
      compMsg = s_msgBundle.getMessage("8341", false);  // NLSMSG
    }
    else if (compName.equals("dhcp"))
    {
      compMsg = s_msgBundle.getMessage("8342", false);  // NLSMSG
    }
    else if (compName.equals("healthcheck"))
    {
      compMsg = s_prvgMsgBundle.getMessage("0205", false);  // NLSMSG
    }
    else if (compName.equals("freespace"))
    {
      compMsg = s_prvgMsgBundle.getMessage("0326", false);  // NLSMSG
    }
    else if (compName.equals("baseline"))
    {
      compMsg = s_prvgMsgBundle.getMessage("11624", false);  // NLSMSG
    }
    else if (compName.equals("farmcheck"))
    {
      compMsg = s_prvgMsgBundle.getMessage("0275", false);  // NLSMSG
    }
    else if (compName.equals("clusterware"))
    {
      compMsg = s_prvgMsgBundle.getMessage("0367", false);  // NLSMSG
    }

    return compMsg;
  }

  /**
   * This method returns the full message for the given stage name,
   * or null if the stage is not recognized
   */
  public static String getStageMsg(String stageName)
  {
    String stageMsg = null;

    if (Trace.isLevelEnabled(1))
    {
      Trace.out("getStageMsg(): stageName = " + stageName);
    }
    if (stageName.equals("hwos"))
    {
      stageMsg = s_msgBundle.getMessage("8300", false);  // NLSMSG
    }
    else if (stageName.equals("cfs"))
    {
      stageMsg = s_msgBundle.getMessage("8301", false);  // NLSMSG
    }
    else if (stageName.equals("crsinst"))
    {
      stageMsg = s_msgBundle.getMessage("8302", false);  // NLSMSG
    }
    else if (stageName.equals("hacfg"))
    {
      stageMsg = s_msgBundle.getMessage("8325", false);  // NLSMSG
    }
    else if (stageName.equals("dbinst"))
    {
      stageMsg = s_msgBundle.getMessage("8303", false);  // NLSMSG
    }
    else if (stageName.equals("dbcfg"))
    {
      stageMsg = s_msgBundle.getMessage("8305", false);  // NLSMSG
    }
    else if (stageName.equals("nodeadd"))
    {
      stageMsg = s_msgBundle.getMessage("8306", false);  // NLSMSG
    }
    else if (stageName.equals("storadd"))
    {
      stageMsg = s_msgBundle.getMessage("8307", false);  // NLSMSG
    }
    else if (stageName.equals("netmod"))
    {
      // This second "nodeadd" test can never match, because the earlier branch already handles
      // that name.
      stageMsg = s_msgBundle.getMessage("8308", false);  // NLSMSG
    }
    else if (stageName.equals("nodeadd"))
    {
      stageMsg = s_msgBundle.getMessage("8306", false);  // NLSMSG
    }
    else if (stageName.equals("nodedel"))
    {
      stageMsg = s_msgBundle.getMessage("8327", false);  // NLSMSG
    }
    else if (stageName.equals("acfscfg"))
    {
      stageMsg = s_msgBundle.getMessage("8329", false);  // NLSMSG
    }
    else if (stageName.equals("appcluster"))
    {
      stageMsg = s_prvgMsgBundle.getMessage("13200", false);  // NLSMSG
    }
    else if (stageName.equals("patch"))
    {
      stageMsg = s_prvgMsgBundle.getMessage("13216", false);  // NLSMSG
    }

    return stageMsg;
  }

  /**
   * This method prints the report footer
   */
  public static void printReportFooter(ResultSet resultSet)
  {
    String statusMsgID = null;
    String compMsg = null;
    String stageMsg = null;
    boolean partFailure = false;
    String footerMessage = null;

    resultSet.traceResultSet("Looking for FINAL status...");  // NLSMSG

    // determine the overall status of the operation
    if (pm.checkArgComp())
    {
      String compName = pm.getCompID();

      // retrieve the full comp name
      compMsg = getCompMsg(compName);

      // Components use allSuccess for full success, while stages below use anySuccess. A stage
      // with no failures and at least one success counts as passed.
      if (resultSet.anyFailure() && resultSet.anySuccess())
      {
        statusMsgID = "8122";  // NLSMSG
        partFailure = true;
      } else if (resultSet.allSuccess())
      {
        statusMsgID = "8121";  // NLSMSG
      } else
      {
        if (Trace.isTraceEnabled())
        {
          Trace.out("compName: " + compName);
        }
        // The "ha" component and the "hacfg" stage have their own failure messages.
        if (compName.equals("ha"))
        {
          statusMsgID = "8130";  // NLSMSG
        } else
        {
          statusMsgID = "8123";  // NLSMSG
        }
      }

      footerMessage = s_msgBundle.getMessage(statusMsgID, false, new String[] {compMsg});

      // it is the status message for status
      ReportUtil.reportPrintln("");  // NLSMSG
      // The footer goes through both channels. Only one normally shows, since reportPrintln needs
      // the new format and sureprintln needs the old one.
      ReportUtil.reportPrintln(footerMessage);

      ReportUtil.sureblankln();
      ReportUtil.sureprintln(footerMessage);
      if (partFailure)
      {
        printFailureSummary(resultSet);
      }

      if (pm.checkArgDisplayStatus())
      {
        printDetailedStatus(resultSet);
      }

    } else if (pm.checkArgStage())
    {
      boolean isPre = pm.checkArgPre();
      String stageName = pm.getStageID();

      //retrieve the full stage name
      stageMsg = getStageMsg(stageName);

      if (resultSet.anyFailure() && resultSet.anySuccess())
      {
        statusMsgID = (isPre) ? "8125" : "8128";  // NLSMSG
        partFailure = true;
      } else if (resultSet.anySuccess())
      {
        statusMsgID = (isPre) ? "8124" : "8127";  // NLSMSG
      } else
      {
        if (isPre)
        {
          if (Trace.isTraceEnabled())
          {
            Trace.out("stageMsgID: " + stageMsg);
          }
          if (stageName.equals("hacfg"))
          {
            statusMsgID = "8132";  // NLSMSG
          } else
          {
            statusMsgID = "8126";  // NLSMSG
          }
        } else
        {
          if (Trace.isTraceEnabled())
          {
            Trace.out("stageMsgID: " + stageMsg);
          }
          if (stageName.equals("hacfg"))
          {
            statusMsgID = "8131";  // NLSMSG
          } else
          {
            statusMsgID = "8129";  // NLSMSG
          }
        }
      }

      footerMessage = s_msgBundle.getMessage(statusMsgID, false, new String[] {stageMsg});
      // it is the status message for status
      reportPrintln("");  // NLSMSG
      reportPrintln(footerMessage);

      ReportUtil.sureblankln();
      ReportUtil.sureprintln(footerMessage);
      if (partFailure)
      {
        printFailureSummary(resultSet);
      }

      if (pm.checkArgDisplayStatus())
      {
        printDetailedStatus(resultSet);
      }
    } else
    {
      Trace.out("ERROR: Stage or comp was not defined");
      ReportUtil.sureprintln("ERROR: Stage or comp can not be handled.");
    }
  }

  /**
   * This method prints the failure summary, if any at the end
   */
  private static void printFailureSummary(ResultSet resultSet)
  {
    // Each buildFailureSummary call receives the text built so far, only to decide whether a
    // separator goes before its own section.
    String footerMessage = new String("");

    String[] failedNodes = resultSet.getFailureNodes();
    String[] failedASMParameters = resultSet.getFailureASMParameters();
    String[] failedASMInstances = resultSet.getFailureASMInstances();
    String[] failedASMDiskGroups = resultSet.getFailureASMDiskGroups();
    String[] failedASMDisks = resultSet.getFailureASMDisks();
    String[] failedDatabases = resultSet.getFailureDatabases();
    String[] failedDBInstances = resultSet.getFailureDatabaseInstances();

    Trace.out("failedNodes: '" + VerificationUtil.strArr2List(failedNodes)  +  // NLSMSG
              "'\nfailedASMParameters: '" + VerificationUtil.strArr2List(failedASMParameters) + // NLSMSG
              "'\nfailedASMInstances: '" + VerificationUtil.strArr2List(failedASMInstances) +  // NLSMSG
              "'\nfailedASMDiskGroups: '" + VerificationUtil.strArr2List(failedASMDiskGroups) +  // NLSMSG
              "'\nfailedASMDisks: '" + VerificationUtil.strArr2List(failedASMDisks) +  // NLSMSG
              "'\nfailedDatabases: '" + VerificationUtil.strArr2List(failedDatabases) +  // NLSMSG
              "'\nfailedDBInstances: '" + VerificationUtil.strArr2List(failedDBInstances) + "'");  // NLSMSG

    // The returned section is appended, so the footer holds one section for each kind of failed
    // element, in this fixed order.
    footerMessage += buildFailureSummary(footerMessage, failedNodes, s_msgBundle.getMessage("8102", false));
    footerMessage += buildFailureSummary(footerMessage, failedASMParameters, s_prvgMsgBundle.getMessage("0503", false));
    footerMessage += buildFailureSummary(footerMessage, failedASMInstances, s_prvgMsgBundle.getMessage("0504", false));
    footerMessage += buildFailureSummary(footerMessage, failedASMDiskGroups, s_prvgMsgBundle.getMessage("0505", false));
    footerMessage += buildFailureSummary(footerMessage, failedASMDisks, s_prvgMsgBundle.getMessage("0506", false));
    footerMessage += buildFailureSummary(footerMessage, failedDatabases, s_prvgMsgBundle.getMessage("0507", false));
    footerMessage += buildFailureSummary(footerMessage, failedDBInstances, s_prvgMsgBundle.getMessage("0508", false));

    Trace.out("Footer message: " + footerMessage);

    ReportUtil.reportPrintln(footerMessage);
    ReportUtil.sureprintln(footerMessage);
  }

  /**
   * This routine formats the footer message for failed elements
   */
  private static String buildFailureSummary(String footMsg, String[] failureElements,
                                            String errMsg)
  {
     String errorString = "";

    if (failureElements!= null && failureElements.length > 0)
    {
      // A leading separator is added only when earlier sections exist. The empty starting string
      // has length 0, so the first section gets none.
      if (footMsg.length() > 1)
        {
          errorString += VerificationConstants.LSEP;
        }

        errorString += errMsg + VerificationConstants.LSEP + "\t" +   // NLSMSG
                       VerificationUtil.strArr2List(failureElements);
    }
    return errorString;
  }

  /**
   * This method prints an error heading
   */
  public static void printErrorHeader(String subject)
  {
    ReportUtil.sureprintln(VerificationConstants.LSEP + ERROR + " " + subject);  // NLSMSG
  }

  /**
   * This method prints an error with associated message
   */
  public static void printError(String msg)
  {
    ReportUtil.sureprintln(VerificationConstants.LSEP + ERROR + VerificationConstants.LSEP + msg);  // NLSMSG
  }

  /**
   * This method prints an warning with associated message
   */
  public static void printWarning(String msg)
  {
    ReportUtil.sureprintln(VerificationConstants.LSEP + WARNING + VerificationConstants.LSEP + msg);  // NLSMSG
  }

  public static void printWarning(String msg, Vector nodeVect)
  {
    ReportUtil.sureprintln(VerificationConstants.LSEP + WARNING + VerificationUtil.strVect2List(nodeVect) + VerificationConstants.LSEP + msg);  // NLSMSG
  }

  /**
   * This method prints a note with an associated message
   */
  public static void printNote(String msg)
  {
    ReportUtil.sureprintln(VerificationConstants.LSEP + NOTE + VerificationConstants.LSEP + msg);  // NLSMSG
  }

  /**
   * This method prints a result line
   */
  public static void printResult(String msg)
  {
    String prefix = "";  // NLSMSG

    if (isVerbose())
    {
      prefix = s_msgBundle.getMessage("8506", false);  // NLSMSG
    }
    ReportUtil.sureprintln(prefix + msg);
  }

  /**
   * This method prints a comment line
   */
  public static void printComment(String msg)
  {
    String prefix = "";  // NLSMSG
    if (isVerbose())
    {
      prefix = "Comment: ";  // NLSMSG
    }
    ReportUtil.sureprintln(prefix + msg);
  }

  /**
   * This method prints a list of node names in a nice way *only in verbose*
   */
  public static void printNodelist(String[] nodelist)
  {
    String text = VerificationUtil.strArr2List(nodelist);
    ReportUtil.println("\t" + text);
  }

  /**
   * This method prints a list of node names in a nice way *only in verbose*
   */
  public static void printNodelist(Vector nodelistVec)
  {
    ReportUtil.printNodelist((String[])nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  public static void printNodelist(Collection nodeCollection) {
      ReportUtil.printNodelist((String[])nodeCollection.toArray(new String[nodeCollection.size()]));
  }
  /**
   * This method prints a list of node names in a nice way *always*
   */
  public static void sureprintNodelist(String[] nodelist)
  {
    String text = VerificationUtil.strArr2List(nodelist);
    ReportUtil.sureprintln("\t" + text);
  }

  /**
   * This method prints a list of node names in a nice way *always*
   */
  public static void sureprintNodelist(Vector nodelistVec)
  {
    ReportUtil.sureprintNodelist((String[])nodelistVec.toArray(new String[nodelistVec.size()]));
    }

  public static void sureprintNodelist(Collection nodeCollection) {
        ReportUtil.sureprintNodelist((String[])nodeCollection.toArray(new String[nodeCollection.size()]));
  }

  /**
   * This method prints a nodelist indicating a failure
   */
  public static void printErrorNodes(String[] nodelist)
  {
    // just in case
    if (nodelist == null || nodelist.length <= 0)
    {
        Trace.out("==== Nodelist is empty or null. Cannot print");  // NLSMSG
      return;
    }

    String text = VerificationUtil.strArr2List(nodelist);
    String msg = s_msgBundle.getMessage("8505", false);  // NLSMSG

    // The failed node list is printed only outside verbose mode, because verbose output has
    // already shown the results for each node.
    if (!isVerbose())
    {
      ReportUtil.sureprintln(msg);
      ReportUtil.sureprintln("\t" + text);
    }
  }

  /**
   * This method prints a nodelist indicating a failure
   */
  public static void printErrorNodes(Vector nodelistVec)
  {
    ReportUtil.printErrorNodes((String[]) nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  /**
   * This method prints a nodelist indicating a failure
   */
  public static void printErrorNodes(ResultSet resultSet)
  {
    String[] failureNodes = resultSet.getFailureNodes();

    printErrorNodes(failureNodes);
  }

  /**
   * This method prints an error with associated message with nodes
   */
  public static void printErrorWithNodes(String msg, String[] nodelist)
  {
    // The error line is skipped in verbose mode, but printErrorNodes still runs, and it also
    // prints nothing in verbose mode.
    if (!isVerbose())
    {
      ReportUtil.sureprintln(VerificationConstants.LSEP + ERROR + VerificationConstants.LSEP + msg);  // NLSMSG
    }
    ReportUtil.printErrorNodes(nodelist);
  }

  /**
   * This method prints an error with associated message with nodes
   */
  public static void printErrorWithNodes(String msg, Vector nodelistVec)
  {
    ReportUtil.printErrorWithNodes(msg, (String[]) nodelistVec.toArray(new String[nodelistVec.size()]));
  }

  public static void printErrorWithNodes(String msg, Collection nodeCollection) {
        ReportUtil.printErrorWithNodes(msg, (String[]) nodeCollection.toArray(new String[nodeCollection.size()]));
  }

  /**
   * This method prints a not-run list of node names in a nice way *always*
   */
  public static void reportNotRunList(String[] nodelist)
  {
      if (nodelist == null || nodelist.length <= 0)
      {
          Trace.out("==== reportNotRunList: empty or null nodelist. Cannot print");  // NLSMSG
          return;
      }

      // The not-run list, like the error lists, shows only outside verbose mode.
      if (!isVerbose())
      {
          ReportUtil.sureprintln(s_msgBundle.getMessage("8101", false));  // NLSMSG
          ReportUtil.sureprintNodelist(nodelist);
      }
  }

  /**
   * This method prints a not-run list of node names in a nice way *always*
   */
  public static void reportNotRunList(Vector vec)
  {
      ReportUtil.reportNotRunList( (String[]) vec.toArray(new String[vec.size()]));
  }

  /**
   * This method prints the detailed status of each node and the overall status of the run
   */
  private static void printDetailedStatus(ResultSet rset)
  {
    String node = null;
    Result result = null;

    // A Hashtable enumeration has no fixed order, so the node status lines can come out in any
    // order.
    Hashtable t = rset.getResultTable();
    Enumeration e = t.keys();

    while (e.hasMoreElements())
    {
      node = (String) e.nextElement();
      result = (Result) t.get(node);
      // as for the overall status, a node's own status and that of the checks uploaded for it
      // count together, the more severe winning
      Result uploaded = (Result) rset.getUploadedResultTable().get(node);
      if (uploaded != null)
        result = new Result(node, rset.getStatusConditionally(result.getStatus(), uploaded.getStatus()));
      reportPrintln("NODE_STATUS::" + node + ":" + statusOfResult(result));  // NLSMSG
      sureprintln("NODE_STATUS::" + node + ":" + statusOfResult(result));  // NLSMSG
    }

    reportPrintln("OVERALL_STATUS::" + statusOfResultSet(rset));  // NLSMSG
    sureprintln("OVERALL_STATUS::" + statusOfResultSet(rset));  // NLSMSG
  }

  /**
   * This method converts the status of resultset to string status
   */
  public static String statusOfResultSet(ResultSet rset)
  {
    // Status 6 (information) is not mapped here, so it is reported as "UNKNOWN".
    switch (rset.getStatus())
    {

      case 1:
        return "SUCC";  // NLSMSG
      case 2:
        return "EFAIL";  // NLSMSG
      case 3:
        return "VFAIL";  // NLSMSG
      case 4:
        return "WARNING";
      default:
        return "UNKNOWN";  // NLSMSG
    }
  }

  /**
   * This method converts the status of result to string status
   */
  public static String statusOfResult(Result result)
  {
    switch (result.getStatus())
    {

      case 1:
        return "SUCC";  // NLSMSG
      case 2:
        return "EFAIL";  // NLSMSG
      case 3:
        return "VFAIL";  // NLSMSG
      case 4:
        return "WARNING";
      default:
        return "UNKNOWN";  // NLSMSG
    }
  }

  /**
   * This method prints all the error messages
   */
  public static void reportAllerrors(ResultSet rset)
  {
      // first print the overall errors
      List<VerificationError> errorList = rset.getErrors();
      // The overall errors are printed before the errors for each node. The
      // NodeResultsUnavailableException case is handled the same way as in reportTaskSummary.
      for(VerificationError err: errorList)
      {
          sureprintln(VerificationConstants.LSEP + err.getErrorMessage());
      }

      List<VerificationResult> nrList = null;

      // now print the node-specifc errors
      if (rset.hasNodeResults())
      {
          try
          {
              nrList = rset.getNodeResults();
          }
          catch (NodeResultsUnavailableException nre)
          {
              Trace.out(VerificationConstants.LSEP + "          APPLICATION_ERROR: NodeResultsUnavailableException thrown when hasNodeResults() returns true");  // NLSMSG
              nrList = null;
          }

          if(nrList != null) {
                for(VerificationResult nres: nrList)
                {
                    errorList = nres.getErrors();

                    for(VerificationError err: errorList)
                    {
                        sureprintln(VerificationConstants.LSEP + err.getErrorMessage());
                    }
                }
            }
      }
  }

  /**
   * This method reads user input from the console after showing the given message
   */
  public static String getUserInput(String msg) throws ConsoleUtilException
  {
    ConsoleUtil console = new ConsoleUtil();
    String input = console.read(msg);
    return input;
  }

    public static void printGlobalAlertLog(String[] args) {
        HeavyWeightVerificationUtil.printGlobalAlertLog(CVU_GLOBAL_ALERTLOG_MESSAGE, args);
    }

    /**
     * finalize belongs to an instance, but the writer is a static field. It only runs if a
     * ReportUtil object is created and collected, so the log writer may stay open until the
     * process exits.
     */
    @Override
    protected void finalize() {
        if(s_printWriter != null) {
            s_printWriter.close();
        }
    }
}
// end of class ReportUtil
