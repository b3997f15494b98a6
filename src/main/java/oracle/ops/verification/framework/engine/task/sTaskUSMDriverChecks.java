/*
 * Queries the USM driver state on cluster nodes and interprets the replies. Each of the three
 * public check methods calls runDriverCommand with one option word (installed, loaded or version),
 * which submits one command per node into the caller's ResultSet and marks each node's Result.
 * parseDriverOutput turns a version reply string into a bare version string. getLocalOSVersion
 * separately fetches the local kernel version. The class keeps no instance state; only static
 * constants and the message bundle are shared.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Arrays;
import java.util.Vector;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class sTaskUSMDriverChecks {

    /* Get the Message bundle */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Indices into m_strCmdOption; each one picks the option word passed to the driver state
     * command and the branch that judges its output in runDriverCommand.
     */
    private static final int OPT_INSTALLED = 0;
    private static final int OPT_LOADED = 1;
    private static final int OPT_VERSION = 2;

    private static final String STR_OPT_INSTALLED = "installed";
    private static final String STR_OPT_LOADED = "loaded";
    private static final String STR_OPT_VERSION = "version";

    /**
     * Order must match the OPT_ constants, so m_strCmdOption[OPT_LOADED] yields "loaded". An index
     * outside 0..2 throws ArrayIndexOutOfBoundsException as soon as the option word is looked up.
     */
    private static final String[] m_strCmdOption = {
        STR_OPT_INSTALLED,
        STR_OPT_LOADED,
        STR_OPT_VERSION
    };

    /**
     * The two version reply formats recognised here; parseDriverOutput tests TYPE1 first, so a
     * reply that contains both markers is parsed as TYPE1.
     */
    private static final String STR_USM_VERSION_OUTPUT_TYPE1 = "OS/ADVM,ACFS installed version";
    private static final String STR_USM_VERSION_OUTPUT_TYPE2 = "Driver OS kernel version";
    private static final String STR_TRUE = "true";

    /**
     * Returns the version text of a version reply, or null when the reply is null, matches neither
     * marker, or lacks the delimiters its format needs.
     */
    public String parseDriverOutput(String rsltOutput) {
        StringBuffer parseOutput = null;
        Trace.out(2, "Entry");
        Trace.out(5, "String to be parsed: >" + rsltOutput + "<");

        if (rsltOutput != null && rsltOutput.contains(STR_USM_VERSION_OUTPUT_TYPE1)) {
            parseOutput = new StringBuffer(rsltOutput);

            // TYPE1 takes the text between the first '=' and the next '/' after it, with all
            // spaces removed: "OS/ADVM,ACFS installed version = 1.2 / x" gives " 1.2 " and then
            // "1.2". The '/' search starts at the '=', so the '/' inside the marker is skipped.
            int eq = parseOutput.indexOf("=");
            int slash = parseOutput.indexOf("/", eq);
            if (eq == -1 || slash == -1) {
                Trace.out(5, "Output of usm driver version is not correct, hence returning null");
                return null;
            }
            String tmp1 = parseOutput.substring(eq + 1, slash);

            parseOutput = new StringBuffer(tmp1);
            int sp;
            // Deletes spaces one at a time; only ' ' is removed, so tabs or newlines inside the
            // span stay.
            while ((sp = parseOutput.indexOf(" "))  >=  0) {
                parseOutput.deleteCharAt(sp);
            }

            Trace.out(5, "Parsed output of usm driver version is >" + parseOutput + "<");
            return new String(parseOutput);
        }
        else if (rsltOutput != null && rsltOutput.contains(STR_USM_VERSION_OUTPUT_TYPE2)) {
            parseOutput = new StringBuffer(rsltOutput);

            // Determine end and start index of OS Kernel Version String.
            int osRelVerStartIndex = parseOutput.indexOf("ACFS-9325");
            // TYPE2 reads only the span from the start of the ACFS-9325 message code up to, but
            // not including, ACFS-9326; both codes must be present.
            int osRelVerEndIndex = parseOutput.indexOf("ACFS-9326");

            // Return null unless both start and end index of OS Kernel Version String are found.
            if (osRelVerEndIndex == -1 || osRelVerStartIndex  == -1 ) {
                Trace.out(5, "Output of usm driver version is not correct, ASFC code string missing in output. hence returning null");
                return null;
            }

            // Extract the OS Kernel Version String
            String driverOsReleaseVersionOutput = parseOutput.substring(osRelVerStartIndex, osRelVerEndIndex);

            // Return null unless string contains an equal sign character that is not the last character.
            int eq = driverOsReleaseVersionOutput.indexOf("=");
            // A '=' as the last character would leave nothing to read, so it is rejected the same
            // way as a missing one.
            if (eq == -1 || eq == (driverOsReleaseVersionOutput.length() - 1) ) {
                Trace.out(5, "Output of usm driver version is not correct, equal sign absent. hence returning null");
                return null;
            }

            // Get the release version string starting from after the first '=' character
            String releaseVersion = driverOsReleaseVersionOutput.substring(eq + 1);


            // Example: "ACFS-9325: Driver OS kernel version = 1.2.\n" leaves " 1.2.\n" after the
            // '='; the steps below strip the leading space, the newline and the trailing period to
            // give "1.2".
            parseOutput = new StringBuffer(releaseVersion);

            // Remove leading space characters from the release version string
            while (parseOutput != null &&
                    parseOutput.length() > 0 &&
                    parseOutput.charAt(0) == ' ') {
                parseOutput.deleteCharAt(0);
            }

            // Return null if release version string is empty.
            if (parseOutput.length() == 0) {
                return null;
            }

            // Remove new line character if present.
            int newLineIndex = parseOutput.indexOf("\n");
            // Only the first newline is deleted. This has to happen before the period test, since
            // a trailing newline would hide a final '.'.
            if (newLineIndex != -1) {
                parseOutput.deleteCharAt(newLineIndex);
            }

            // Remove the period character at the end of the string if present.
            if (parseOutput.lastIndexOf(".") == (parseOutput.length() - 1 ) ) {
                parseOutput.deleteCharAt(parseOutput.lastIndexOf("."));
            }

            releaseVersion = new String(parseOutput);

            // Remove trailing and leading spaces
            if (null != releaseVersion && releaseVersion.length() > 0 ) {
                releaseVersion = releaseVersion.trim();
            }

            Trace.out(5, "Parsed output of usm driver version is >" + releaseVersion + "<");
            return releaseVersion;
        }

        // Return null for rsltOutput not containing either version output marker
        return null;
    }

    /**
     * Returns false only when no node ran the command; otherwise it returns true even if some
     * nodes failed, so callers must read each node's Result status in resultSet.
     */
    private boolean runDriverCommand(String[] nodeList, ResultSet resultSet, int cmdOption) {
        Trace.out(2, "Entry");
        boolean ret = false;
        VerificationCommand[] driverCmdArray = new VerificationCommand[nodeList.length];
        Trace.out(5, "Node List to runDriverCommand " + Arrays.asList(nodeList));

        // Create commands array with all the info.
        String stateCmd = null;
        stateCmd = VerificationUtil.getUSMDriverStatePath();

        for (int j = 0; j < nodeList.length; j++) {
            // Every node gets the same arguments: -rungencmd, the driver state path and the option
            // word, for example "installed" for OPT_INSTALLED.
            String[] arg = { "-rungencmd", stateCmd, m_strCmdOption[cmdOption] };
            Trace.out(5, "Driver command args: " + Arrays.asList(arg) ) ;
            String[] env = null;
            driverCmdArray[j] = new VerificationCommand(nodeList[j], arg, env);
        }
        // Submits the commands for all nodes in one call; their results land in the caller's
        // resultSet, which anySuccess then inspects.
        new GlobalHandler().submit((Command [])driverCmdArray, 0, resultSet);

        if (!resultSet.anySuccess()) {
            Trace.out(5, "Global failure executing driver command " + m_strCmdOption[cmdOption]);
            String message = s_msgBundle.getMessage("5177", false, new String[] {m_strCmdOption[cmdOption]});
            ErrorDescription errorDesc = new ErrorDescription(message);
            resultSet.addErrorDescription(nodeList, errorDesc);
            ReportUtil.printError(message);
            return false;
        }

        for (int nodeIndex = 0; nodeIndex < nodeList.length; nodeIndex++) {
            VerificationCommand driverCmd = driverCmdArray[nodeIndex];
            Result result = driverCmd.getResult();

            // Only nodes whose command succeeded are judged. A successful run whose output lacks
            // the expected text is set to status 3, the verification-failure status, which keeps
            // it apart from command failures.
            if (result.getStatus() == 1) {
                driverCmd.getNode();
                String output = driverCmd.getOutput();
                result.addResultInfo(output);
                result.addCommandInfo(driverCmd.getExecCommand());

                Trace.out(5, "Output from driver command " + m_strCmdOption[cmdOption] + " is =" + output);

                switch (cmdOption) {
                case OPT_INSTALLED:
                case OPT_LOADED:
                       // For installed and loaded, the reply must contain "true".
                       if (! output.contains(STR_TRUE)) {
                           result.setStatus(3);
                       }
                    break;
                case OPT_VERSION: {
                       if (! ((output.contains(STR_USM_VERSION_OUTPUT_TYPE1) )
                            || (output.contains(STR_USM_VERSION_OUTPUT_TYPE2) ))) {
                           result.setStatus(3);
                       }
                    break;
                }
                default:
                    result.setStatus(3);
                    break;
                }
            }
        }

        return true;
    }

    public  boolean checkDriversInstalled(String[] nodeList, ResultSet resultSet) {
        Trace.out(2, "Entry");
        return runDriverCommand(nodeList, resultSet, OPT_INSTALLED);
    }

    public boolean checkDriversLoaded(Vector<String> nodeVect, ResultSet resultSet) {
        Trace.out(2, "Entry");
        return runDriverCommand((String[]) (nodeVect.toArray(new String[nodeVect.size()])), resultSet, OPT_LOADED);
    }

    public boolean getDriverVersion(Vector<String> nodeVect, ResultSet resultSet) {
        Trace.out(2, "Entry");
        return runDriverCommand((String[]) (nodeVect.toArray(new String[nodeVect.size()])), resultSet, OPT_VERSION);
    }

    /**
     * Runs the kernel-version query on the node name "localnode" and returns the first string in
     * its result info, or null when that query did not succeed.
     */
    public String getLocalOSVersion() {
        Trace.out(2, "Entry");
        String osversion = null;

        GlobalExecution globalExec = new GlobalExecution();

        ResultSet knlvResultSet = new ResultSet();
        globalExec.getKernelVersion(new String[] {"localnode"}, knlvResultSet);
        Result result = (Result) knlvResultSet.getResultTable().get("localnode");
        if (result.getStatus() == 1) {
            osversion = (String) result.getResultInfoSet().firstElement();
            Trace.out(5, "Result.OPERATION_SUCCESSFUL:: available kernel version="+osversion);
        }

        return osversion;
    }

}
