/*
 * Queries ASM state on cluster nodes and turns it into per-node results. It can check where an ASM
 * instance runs and count disk groups through cvuhelper. It can list each node's disk groups with
 * kfod op=GROUPS, map disk groups to disk paths with kfod op=DISKS (swapping AFD labels for real
 * disk paths), and list quorum failgroup disks through asmcmd. The kfod path is found once per
 * instance by getKFODLocationForDG, stored in m_kfodLocation and reused. Disk maps are kept in a
 * static per-node cache shared by all instances. Callers pass a ResultSet that collects node
 * statuses and error descriptions; the kfod-based methods share getKFODvalidOutput to reject error
 * output.
 */
package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.cmdtools.ASMCMDUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.ASMDGData;
import oracle.ops.verification.framework.storage.ASMDiskGroup;
import oracle.ops.verification.framework.storage.StorageCheckContext;
import oracle.ops.verification.framework.storage.StorageDataParser;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class ASMDiskGroupsUtil
implements CVUHelperConstants {
    /**
     * Path of the kfod executable. getDiskGroups (both overloads) and getDiskGroupsDiskMap resolve
     * it only while it is null or not a good string. Once set, it is reused for the rest of this
     * instance's life, so a home that changes later is not picked up.
     */
    private String m_kfodLocation = null;
    /**
     * Platform path separator, read from the JVM system property and used to join home, bin and
     * executable name when building kfod paths.
     */
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    /**
     * The Prvf bundle supplies messages 5131, 5155 and 5461 below; the Prvg bundle on the next
     * line supplies 1006, 1007, 2034, 2035 and 4562.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    /**
     * First cvuhelper argument, which selects the operation: this one checks for running ASM, and
     * the next one asks for the disk group count.
     */
    private String CHECK_RUNNING_HELPER_ARG = "-checkASMRunning";
    private String GET_DISKCOUNT_HELPER_ARG = "-getDiskGroupCount";
    private final String KFOD_ERR_TXT = "KFOD-";
    /**
     * Cache keyed by node name, each entry mapping disk group name to its disk paths. Because it
     * is static, every instance in the JVM shares it. Only getDiskGroupsDiskMap writes to it,
     * after a node's data was gathered, and nothing in this class removes entries.
     */
    private static Hashtable<String, Hashtable<String, List<String>>> m_htdg = new Hashtable();
    NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();
    /**
     * Unix detection decides whether kfod gets the -cv_oh clusterware home argument and how the
     * post-install kfod path is built.
     */
    boolean m_isUnix = this.m_nativeSystem.isUnixSystem();
    /**
     * Only the ASMDGData overload of getDiskGroups asks this context whether CRS or HA is
     * configured; the other methods ask VerificationUtil.
     */
    GlobalVerificationContext m_gCtx = GlobalVerificationContext.getInstance();

    /**
     * Runs cvuhelper once with -checkASMRunning and the node names joined by commas, e.g.
     * {"n1","n2"} becomes "n1,n2". It then sorts nodes from the tagged output lines into the two
     * caller lists, appending without clearing them. It throws ASMDiskGroupsUtilException when the
     * helper cannot start, exits with 2, prints nothing, or reports status 2 with no warning
     * lines.
     */
    public void checkASMRunning(String[] nodeNameArr, List<String> runningNodeList, List<String> failedNodeList) throws ASMDiskGroupsUtilException {
        Trace.out(2, "Entry");
        String[] args = new String[]{this.CHECK_RUNNING_HELPER_ARG, VerificationUtil.strArr2String(nodeNameArr, ",")};
        String[] env = null;
        CVUHelperExec helperExec = null;
        try {
            helperExec = CVUHelperUtil.runCVUHelper(args, env);
        }
        catch (CVUHelperException e) {
            Trace.out("cvuhelper couldn't be executed");
            String errMsg = s_gMsgBundle.getMessage("1006", true, new String[]{"cvuhelper"}) + LSEP + e.getMessage();
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        // Exit value 2 counts as a failed run; the message joins the executed command string with
        // the helper's error stream.
        if (helperExec.getExitValue() == 2) {
            Trace.out("cvuhelper failed to execute");
            String errMsg = s_gMsgBundle.getMessage("1006", true, new String[]{helperExec.getCommandString()}) + LSEP + helperExec.getErrorString();
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        String[] output = helperExec.getOutput();
        String[] asmRunningArr = null;
        String[] errorArray = null;
        String[] warnArray = null;
        // Empty standard output is a failure even when the exit value was not 2. The error stream
        // is appended only when it has text, so the message never ends with a bare separator.
        if (output.length == 0) {
            Trace.out("cvuhelper failed to produce output");
            String errMsg = s_gMsgBundle.getMessage("1006", true, new String[]{helperExec.getCommandString()});
            String errStr = helperExec.getErrorString();
            if (errStr != null && errStr.length() != 0) {
                errMsg = errMsg + LSEP + helperExec.getErrorString();
            }
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        String outputStr = helperExec.getOutputString();
        Trace.out(outputStr);
        // The status is read from the whole output string. Status 2 fails unless warning lines
        // exist; status 1 collects warnings and successes; any other value collects successes
        // only.
        int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
        if (status == 2) {
            warnArray = CVUHelperUtil.fetchWarning(output);
            // Status 2 with warning lines does not throw. The warning nodes go to failedNodeList,
            // and asmRunningArr stays null, so runningNodeList gets nothing added.
            if (warnArray == null || warnArray.length == 0) {
                Trace.out("all failed");
                errorArray = CVUHelperUtil.fetchError(output);
                String errMsg = VerificationUtil.strArr2String(errorArray, LSEP);
                throw new ASMDiskGroupsUtilException(errMsg);
            }
        } else {
            if (status == 1) {
                Trace.out("some warning nodes");
                warnArray = CVUHelperUtil.fetchWarning(output);
            }
            Trace.out("fetching successful nodes");
            asmRunningArr = CVUHelperUtil.fetchOutput(output);
        }
        // Example: status 1 with one warning line and one success line adds the text between the
        // ASM_FAIL_NODE tags to failedNodeList and the text between the ASM_SUCC_NODE tags to
        // runningNodeList.
        if (warnArray != null && warnArray.length > 0) {
            String warnNode;
            for (String warnStr : warnArray) {
                warnNode = VerificationUtil.fetchTextByTags(warnStr, "<ASM_FAIL_NODE>", "</ASM_FAIL_NODE>");
                failedNodeList.add(warnNode);
                Trace.out("failed node " + warnNode + " added");
            }
        }
        if (asmRunningArr != null && asmRunningArr.length > 0) {
            String runNode;
            for (String runStr : asmRunningArr) {
                runNode = VerificationUtil.fetchTextByTags(runStr, "<ASM_SUCC_NODE>", "</ASM_SUCC_NODE>");
                Trace.out("running node is " + runNode);
                runningNodeList.add(runNode);
            }
        }
        Trace.out(2, "Exit");
    }

    /**
     * Wraps checkASMRunning and turns its exception into message 4562 plus status 2 on asmRsltSet.
     * Both the some-running and none-running outcomes set status 1. Returns the running nodes,
     * which is empty on failure; the failed node list is built but not returned.
     */
    public List<String> getASMInstanceRunningNodes(String[] nodeList, ResultSet asmRsltSet) {
        ArrayList<String> runningNodeList = new ArrayList<String>();
        String message = null;
        try {
            ArrayList<String> failedNodeList = new ArrayList<String>();
            this.checkASMRunning(nodeList, runningNodeList, failedNodeList);
            if (runningNodeList.size() > 0) {
                Trace.out("ASM instance was found configured and running on nodes " + runningNodeList);
                VerificationLogData.log("ASM instance was found configured and running on nodes " + runningNodeList);
                asmRsltSet.setStatus(1);       
            } else {
                Trace.out("ASM instance was not found configured on any of the cluster nodes, Its still a success case as no errors encountered in determining the status of asm");
                VerificationLogData.log("ASM instance was not found configured on any of the cluster nodes, Its still a success case as no errors encountered in determining the status of asm");
                asmRsltSet.setStatus(1);
            }
        }
        catch (ASMDiskGroupsUtilException ace) {
            Trace.out("Caught ASMDiskGroupsUtilException : " + ace.getMessage());
            VerificationLogData.logError("Caught ASMDiskGroupsUtilException : " + ace.getMessage());
            message = s_gMsgBundle.getMessage("4562", true, new String[]{ace.getMessage()});
            asmRsltSet.addErrorDescription(new ErrorDescription(message));
            asmRsltSet.setStatus(2);
        }
        return runningNodeList;
    }

    /**
     * Uses the same cvuhelper protocol as checkASMRunning, with -getDiskGroupCount and no node
     * list. The count is read from between the ASMDG_COUNT tags; a missing or empty tag gives 0.
     * Text that is not an integer makes Integer.parseInt throw NumberFormatException out of this
     * method.
     */
    public int getDiskGroupCount() throws ASMDiskGroupsUtilException {
        Trace.out(2, "Entry");
        String[] args = new String[]{this.GET_DISKCOUNT_HELPER_ARG};
        String[] env = null;
        CVUHelperExec helperExec = null;
        try {
            helperExec = CVUHelperUtil.runCVUHelper(args, env);
        }
        catch (CVUHelperException e) {
            Trace.out("cvuhelper couldn't be executed");
            String errMsg = s_gMsgBundle.getMessage("1007", true, new String[]{"cvuhelper"}) + LSEP + e.getMessage();
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        // Errors here use message 1007 rather than the 1006 used by checkASMRunning, with the same
        // command-string and error-stream detail.
        if (helperExec.getExitValue() == 2) {
            Trace.out("cvuhelper failed to execute");
            String errMsg = s_gMsgBundle.getMessage("1007", true, new String[]{helperExec.getCommandString()}) + LSEP + helperExec.getErrorString();
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        String[] output = helperExec.getOutput();
        String[] errorArray = null;
        if (output.length == 0) {
            Trace.out("cvuhelper failed to produce output");
            String errMsg = s_gMsgBundle.getMessage("1007", true, new String[]{helperExec.getCommandString()});
            String errStr = helperExec.getErrorString();
            if (errStr != null && errStr.length() != 0) {
                errMsg = errMsg + LSEP + helperExec.getErrorString();
            }
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        String outputStr = helperExec.getOutputString();
        Trace.out(outputStr);
        int status = CVUHelperUtil.fetchVerificationStatus(outputStr);
        // Unlike checkASMRunning, status 2 always throws here and warning lines are never
        // consulted; status 1 goes on to read the count.
        if (status == 2) {
            Trace.out("disk group count couldn't be fetched");
            errorArray = CVUHelperUtil.fetchError(output);
            String errMsg = VerificationUtil.strArr2String(errorArray, LSEP);
            throw new ASMDiskGroupsUtilException(errMsg);
        }
        Trace.out("disk group count got");
        String dgCountStr = VerificationUtil.fetchTextByTags(outputStr, null, "<ASMDG_COUNT>", "</ASMDG_COUNT>");
        if (dgCountStr != null && dgCountStr.length() > 0) {
            return Integer.parseInt(dgCountStr);
        }
        return 0;
    }

    /**
     * Builds one kfod op=GROUPS nohdr=true command per node, submits them as one GlobalHandler
     * batch into dgResultSet, and parses each usable node's lines into ASMDiskGroup objects stored
     * in htdg under that node. Returns false when kfod cannot be located or no command succeeded.
     * Otherwise returns true even if some nodes failed; those nodes carry status 3 and an error in
     * dgResultSet.
     */
    public boolean getDiskGroups(String[] nodeList, ResultSet dgResultSet, Hashtable<String, List<ASMDiskGroup>> htdg) throws ASMDiskGroupsUtilException {
        List<ASMDiskGroup> dgl;
        String node;
        Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
        int nodeCount = nodeList.length;
        VerificationCommand[] getDGListCmdArray = new VerificationCommand[nodeCount];
        String clusterwareHome = null;
        Version activeVersion = null;
        // CRS is checked before HA here, while getKFODLocationForDG checks HA first. When neither
        // is configured the home stays null, so no -cv_oh argument is added.
        if (VerificationUtil.isCRSConfigured()) {
            clusterwareHome = VerificationUtil.getCRSHome();
            activeVersion = VerificationUtil.getCRSActiveVersionObj();
        } else if (VerificationUtil.isHAConfigured()) {
            clusterwareHome = VerificationUtil.getHAHome();
            activeVersion = VerificationUtil.getSIHAReleaseVersionObj();
        }
        Trace.out("DiskGroup query using kfod...");
        // A null location, returned when there is no home and post-install API mode is off, yields
        // false with nothing written to dgResultSet. The exception path prints the error, gives
        // every node status 2 and adds one global error description.
        if (!VerificationUtil.isStringGood(this.m_kfodLocation)) {
            try {
                this.m_kfodLocation = this.getKFODLocationForDG();
                if (!VerificationUtil.isStringGood(this.m_kfodLocation)) return false;
            }
            catch (VerificationException e) {
                Trace.out("VERIFICATIONEXCEPTION: " + e.getMessage());
                VerificationLogData.logError(e.getMessage());
                String errMsg = e.getMessage();
                ReportUtil.printError(errMsg);
                dgResultSet.addResult(nodeList, 2);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                dgResultSet.addErrorDescription(errDesc);
                return false;
            }
        }
        String localNode = VerificationUtil.getLocalNode();
        for (int j = 0; j < nodeCount; ++j) {
            String[] arg = null;
            String[] env = null;
            if (this.m_isUnix && VerificationUtil.isStringGood(clusterwareHome)) {
                arg = new String[]{"-runexe", this.m_kfodLocation, "op=GROUPS", "nohdr=true", "-cv_oh", clusterwareHome};
                if (!VerificationUtil.isCVUTestEnv() && activeVersion != null &&
                    Version.isPre12101(activeVersion) &&
                    nodeList[j].equalsIgnoreCase(localNode)) {
                    env = new String[]{"ORACLE_HOME=" + clusterwareHome};
                }
            } else {
                arg = new String[]{"-runexe", this.m_kfodLocation, "op=GROUPS", "nohdr=true"};
            }
            getDGListCmdArray[j] = new VerificationCommand(nodeList[j],
                arg, env);
            Trace.out("Building command array entry for: " + nodeList[j] +
                "|" + VerificationUtil.strArr2String(arg, LSEP) + "|" +
                VerificationUtil.strArr2String(env, LSEP));
        }
        Trace.out("Submitting commands...");
        // submit records per-node outcomes in dgResultSet and fills each command's own Result,
        // which the loop below reads.
        new GlobalHandler().submit((Command[]) getDGListCmdArray, 0, dgResultSet);
        // When no node succeeded, message 5131 is attached to every node, all nodes get status 2,
        // and the overall status is recomputed before returning false.
        if (!dgResultSet.anySuccess()) {
            String message = s_msgBundle.getMessage("5131", true);
            ErrorDescription errorDesc = new ErrorDescription(message);
            dgResultSet.addErrorDescription(nodeList, errorDesc);
            dgResultSet.addResult(nodeList, 2);
            dgResultSet.setStatus();
            Trace.out("disk group retrieval failed on all nodes");
            VerificationLogData.logError("disk group retrieval failed on all nodes");
            return false;
        }
        Trace.out("Checking command results...");
        for (int nodeIndex = 0; nodeIndex < nodeCount; ++nodeIndex) {
            VerificationCommand getDGListCmd = getDGListCmdArray[nodeIndex];
            Result result = getDGListCmd.getResult();
            // Nodes whose command did not reach status 1 are skipped, because submit already
            // recorded their outcome in dgResultSet.
            if (result.getStatus() != 1) continue;
            node = getDGListCmd.getNode();
            // getKFODvalidOutput has already added status 3 and an error for error output and
            // returns null, so the node is just skipped here.
            String output = this.getKFODvalidOutput(getDGListCmd, dgResultSet);
            if (!VerificationUtil.isStringGood(output)) continue;
            dgl = new ArrayList<ASMDiskGroup>();
            // parseDGListOutput returns false only when the output splits into no lines, which
            // String.split gives for output made only of newline characters.
            boolean isOK = this.parseDGListOutput(node, output, dgl);
            Trace.out("Result of parseDGListOutput(): " + isOK);
            if (isOK) {
                for (ASMDiskGroup dg : dgl) {
                    Trace.out("Adding this disk group for node '" + node + "' :" + LSEP
                            + dg.toString());
                }
                // The node's entry is replaced with the new list, which can be empty if no line
                // parsed into a disk group.
                htdg.put(node, dgl);
                continue;
            }
            // The parse failure gets status 3 and message 5155. Message 2034 carries the executed
            // command, node and verification code, followed by the raw kfod output.
            dgResultSet.addResult(node, 3);
            String errMsg = s_msgBundle.getMessage("5155", true, new String[]{node});
            if (VerificationUtil.isStringGood(output)) {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2034", true, new String[]{getDGListCmd.getCommandExecuted(), node, Integer.toString(getDGListCmd.getVfyCode())}) + LSEP + output;
            } else {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2035", true, new String[]{getDGListCmd.getCommandExecuted(), node, Integer.toString(getDGListCmd.getVfyCode())});
            }
            ErrorDescription error = new ErrorDescription(errMsg);
            dgResultSet.addErrorDescription(node, error);
            VerificationLogData.logError(output);
        }
        return true;
    }

    /**
     * Same kfod op=GROUPS query as the other overload, but it parses lines through
     * StorageDataParser into ASMDGData, asks m_gCtx about CRS/HA, and never throws. Commands run
     * against a private ResultSet. dgResultSet first marks every node 1, then records failures per
     * node. Only nodes with at least one parsed disk group enter nodeDGListMap. Returns true only
     * when dgResultSet's overall status is 1.
     */
    public boolean getDiskGroups(String[] nodeList, ResultSet dgResultSet, HashMap<String, List<ASMDGData>> nodeDGListMap) {
        VerificationUtil.traceAndLog("nodeList=" + VerificationUtil.strArr2List(nodeList));
        int nodeCount = nodeList.length;
        VerificationCommand[] getDGListCmdArray = new VerificationCommand[nodeCount];
        String clusterwareHome = null;
        Version activeVersion = null;
        if (m_gCtx.isCRSConfigured()) {
            clusterwareHome = VerificationUtil.getCRSHome();
            activeVersion = VerificationUtil.getCRSActiveVersionObj();
        } else if (m_gCtx.isHAConfigured()) {
            clusterwareHome = VerificationUtil.getHAHome();
            activeVersion = VerificationUtil.getSIHAReleaseVersionObj();
        }
        VerificationUtil.traceAndLog("DiskGroup query using kfod...");
        if (!VerificationUtil.isStringGood(this.m_kfodLocation)) {
            try {
                this.m_kfodLocation = this.getKFODLocationForDG();
                if (!VerificationUtil.isStringGood(this.m_kfodLocation)) return false;
            }
            catch (VerificationException e) {
                Trace.out("VERIFICATIONEXCEPTION: " + e.getMessage());
                VerificationLogData.logError(e.getMessage());
                String errMsg = e.getMessage();
                // Unlike the other overload, the locate error is not printed to the report; it is
                // only logged and recorded with status 2 on all nodes.
                dgResultSet.addResult(nodeList, 2);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                dgResultSet.addErrorDescription(errDesc);
                return false;
            }
        }
        String localNode = VerificationUtil.getLocalNode();
        for (int j = 0; j < nodeCount; ++j) {
            String[] arg = null;
            String[] env = null;
            if (this.m_isUnix && VerificationUtil.isStringGood(clusterwareHome)) {
                arg = new String[]{"-runexe", this.m_kfodLocation, "op=GROUPS", "nohdr=true", "-cv_oh", clusterwareHome};
                if (!VerificationUtil.isCVUTestEnv() && activeVersion != null &&
                    Version.isPre12101(activeVersion) &&
                    nodeList[j].equalsIgnoreCase(localNode)) {
                    env = new String[]{"ORACLE_HOME=" + clusterwareHome};
                }
            } else {
                arg = new String[]{"-runexe", this.m_kfodLocation, "op=GROUPS", "nohdr=true"};
            }
            getDGListCmdArray[j] = new VerificationCommand(nodeList[j],
                arg, env);
            VerificationUtil.traceAndLog("Building command array entry for: " +
                nodeList[j] + "|" +
                VerificationUtil.strArr2String(arg, LSEP) + "|" +
                VerificationUtil.strArr2String(env, LSEP));
        }
        VerificationUtil.traceAndLog("Submitting kfod commands for disk group retrieval...");
        // Submitting into locRS keeps raw command results out of dgResultSet. On total failure,
        // locRS's global and node errors are copied over after message 5131, each cast to
        // ErrorDescription.
        ResultSet locRS = new ResultSet();
        new GlobalHandler().submit((Command[]) getDGListCmdArray, 0, locRS);
        if (!locRS.anySuccess()) {
            VerificationUtil.traceAndLog("disk group retrieval failed on all nodes");
            VerificationLogData.logError("disk group retrieval failed on all nodes");
            dgResultSet.addResult(nodeList, 2);
            String message = s_msgBundle.getMessage("5131", true);
            ErrorDescription errorDesc = new ErrorDescription(message);
            dgResultSet.addErrorDescription(errorDesc);
            for (VerificationError vErr : locRS.getGlobalAndNodeErrorList()) {
                dgResultSet.addErrorDescription((ErrorDescription) vErr);
            }
            return false;
        }
        VerificationUtil.traceAndLog("Checking command results...");
        StorageDataParser sdParser = new StorageDataParser(new StorageCheckContext(true));
        // Every node is marked 1 before the loop. Failing nodes later get status 2 when the
        // command failed, or status 3 through getKFODvalidOutput when kfod reported an error.
        dgResultSet.addResult(nodeList, 1);
        for (int nodeIndex = 0; nodeIndex < nodeCount; ++nodeIndex) {
            List<ASMDGData> dgDataList;
            VerificationCommand getDGListCmd = getDGListCmdArray[nodeIndex];
            String node = nodeList[nodeIndex];
            Result result = getDGListCmd.getResult();
            VerificationUtil.traceAndLog("Status='%s'", Result.resultStatusString(result.getStatus()));
            // A failed command gets an explicit status 2 and message 5155 here, while the other
            // overload leaves such nodes to submit. 2034 with the output is used when the command
            // printed something, otherwise 2035.
            if (result.getStatus() != 1) {
                VerificationUtil.traceAndLog("Failure in execution of kfod command on node '%s'", node);
                dgResultSet.addResult(node, 2);
                String errMsg = s_msgBundle.getMessage("5155", true, new String[]{node});
                String output = getDGListCmd.getOutput();
                if (VerificationUtil.isStringGood(output)) {
                    errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2034", true, new String[]{getDGListCmd.getExecCommand(), node, Integer.toString(getDGListCmd.getVfyCode())}) + LSEP + output;
                } else {
                    errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2035", true, new String[]{getDGListCmd.getExecCommand(), node, Integer.toString(getDGListCmd.getVfyCode())});
                }
                ErrorDescription err = new ErrorDescription(errMsg);
                dgResultSet.addErrorDescription(node, err);
                continue;
            }
            String output = this.getKFODvalidOutput(getDGListCmd, dgResultSet);
            if (!VerificationUtil.isStringGood(output)) continue;
            dgDataList = new ArrayList<ASMDGData>();
            // Splitting yields no lines only for output made of newline characters alone; that
            // case skips the node without an error.
            String[] dgout = output.split("\\n");
            if (dgout.length < 1) {
                VerificationUtil.traceAndLog("Output DG List is empty");
                continue;
            }
            for (int i = 0; i < dgout.length; ++i) {
                VerificationUtil.traceAndLog("DGList: dg[" + i + "]=" + dgout[i]);
                ASMDGData dgData = null;
                // Each line gets its own throwaway Result, so a line that fails to parse never
                // changes the node's status in dgResultSet. Status 1 with null data also just
                // skips the line.
                Result rslt = new Result(node);
                dgData = sdParser.parseKfodOutputForDG(dgout[i], rslt);
                if (rslt.getStatus() == 1) {
                    if (dgData == null) continue;
                    VerificationUtil.traceAndLog("Adding the diskgroup with following details:" + LSEP + dgData.toString());
                    dgDataList.add(dgData);
                    continue;
                }
                VerificationUtil.traceAndLog("Parsing failed; No action");
            }
            // Nodes with no parsed disk groups are left out, so callers see a missing key rather
            // than an empty list.
            if (dgDataList.size() == 0) continue;
            nodeDGListMap.put(node, dgDataList);
        }
        return dgResultSet.getStatus() == 1;
    }

    public boolean getDiskGroupsDiskMap(String[] nodeList, ResultSet dgResultSet, Hashtable<String, Hashtable<String, List<String>>> htdg) throws ASMDiskGroupsUtilException {
        Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
        String clusterwareHome = null;
        Version activeVersion = null;
        String[] env = null;
        String[] newNodeList = null;
        // Cached nodes are copied into htdg and marked 1 without running kfod. Example: nodes
        // {n1,n2} with only n1 cached queries just n2. When every node is cached the method
        // returns true before even locating kfod.
        if (!m_htdg.isEmpty()) {
            List<String> nodeListForRetrieval = new ArrayList<String>();
            for (String node : nodeList) {
                if (m_htdg.containsKey(node)) {
                    Trace.out("The Disk group information is already retrieved on the node " + node);
                    htdg.put(node, m_htdg.get(node));
                    dgResultSet.addResult(node, 1);
                    continue;
                }
                Trace.out("The Disk group information is not yet retrieved on the node " + node);
                nodeListForRetrieval.add(node);
            }
            if (nodeListForRetrieval.isEmpty()) {
                Trace.out("Returning... As the Disk group information is already retrieved on all the nodes " + VerificationUtil.strArr2String(nodeList));
                return true;
            }
            newNodeList = nodeListForRetrieval.toArray(new String[0]);
        } else {
            newNodeList = nodeList;
        }
        int nodeCount = newNodeList.length;
        VerificationCommand[] getDGListCmdArray = new VerificationCommand[nodeCount];
        Trace.out("DiskGroup query using kfod...");
        Hashtable<String, Hashtable<String, List<String>>> nodewiseDiskGroupDisksTable = new Hashtable<String, Hashtable<String, List<String>>>();
        // The kfod lookup happens after the cache check, so a fully cached call never needs a kfod
        // path.
        if (!VerificationUtil.isStringGood(this.m_kfodLocation)) {
            try {
                this.m_kfodLocation = this.getKFODLocationForDG();
                if (!VerificationUtil.isStringGood(this.m_kfodLocation)) return false;
            }
            catch (VerificationException e) {
                Trace.out("VERIFICATIONEXCEPTION: " + e.getMessage());
                VerificationLogData.logError(e.getMessage());
                String errMsg = e.getMessage();
                ReportUtil.printError(errMsg);
                dgResultSet.addResult(newNodeList, 2);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                dgResultSet.addErrorDescription(errDesc);
                return false;
            }
        }
        // The home and version are read only after kfod is located. They are used for the -cv_oh
        // argument and to decide whether the AFD step runs.
        if (VerificationUtil.isCRSConfigured()) {
            clusterwareHome = VerificationUtil.getCRSHome();
            activeVersion = VerificationUtil.getCRSActiveVersionObj();
        } else if (VerificationUtil.isHAConfigured()) {
            clusterwareHome = VerificationUtil.getHAHome();
            activeVersion = VerificationUtil.getSIHAReleaseVersionObj();
        }
        for (int j = 0; j < nodeCount; ++j) {
            String[] arg = null;
            // env stays null for every node here, so unlike getDiskGroups no ORACLE_HOME override
            // is sent.
            if (this.m_isUnix && VerificationUtil.isStringGood(clusterwareHome)) {
                arg = new String[]{"-runexe", this.m_kfodLocation, "nohdr=true", "op=DISKS", "disks=all", "dscvgroup=TRUE", "-cv_oh", clusterwareHome};
            } else {
                arg = new String[]{"-runexe", this.m_kfodLocation, "nohdr=true", "op=DISKS", "disks=all", "dscvgroup=TRUE"};
            }
            getDGListCmdArray[j] = new VerificationCommand(newNodeList[j],
                arg, env);
        }
        new GlobalHandler().submit((Command[]) getDGListCmdArray, 0, dgResultSet);
        // On total failure only message 5131 is attached; unlike getDiskGroups, no status 2 is
        // added to the nodes here.
        if (!dgResultSet.anySuccess()) {
            String message = s_msgBundle.getMessage("5131", true);
            ErrorDescription errorDesc = new ErrorDescription(message);
            dgResultSet.addErrorDescription(newNodeList, errorDesc);
            VerificationLogData.logError("disk group retrieval failed on all nodes");
            return false;
        }
        for (int nodeIndex = 0; nodeIndex < nodeCount; ++nodeIndex) {
            VerificationCommand getDGListCmd = getDGListCmdArray[nodeIndex];
            Result result = getDGListCmd.getResult();
            if (result.getStatus() != 1) continue;
            String node = getDGListCmd.getNode();
            String output = this.getKFODvalidOutput(getDGListCmd, dgResultSet);
            if (!VerificationUtil.isStringGood(output)) continue;
            Hashtable<String, List<String>> dgdmap = new Hashtable<String, List<String>>();
            // parseDiskGroupDiskMap fails only when the output splits into no lines. A node whose
            // output fails that way gets status 3, an error, and stays out of the table, so it is
            // neither returned nor cached.
            boolean isOK = this.parseDiskGroupDiskMap(node, output, dgdmap);
            Trace.out("Result of parseDiskGroupDiskMap(): " + isOK);
            if (isOK) {
                nodewiseDiskGroupDisksTable.put(node, dgdmap);
                continue;
            }
            dgResultSet.addResult(node, 3);
            String errMsg = s_msgBundle.getMessage("5155", true, new String[]{node});
            if (VerificationUtil.isStringGood(output)) {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2034", true, new String[]{getDGListCmd.getExecCommand(), node, Integer.toString(getDGListCmd.getVfyCode())}) + LSEP + output;
            } else {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2035", true, new String[]{getDGListCmd.getExecCommand(), node, Integer.toString(getDGListCmd.getVfyCode())});
            }
            ErrorDescription error = new ErrorDescription(errMsg);
            dgResultSet.addErrorDescription(node, error);
            VerificationLogData.logError(output);
        }
        // One flag covers all nodes: it turns true if any disk, after trimming, in any group on
        // any node starts with "AFD:".
        boolean isKfodListAFDLabelForDiskGroup = false;
        for (String node : nodewiseDiskGroupDisksTable.keySet()) {
            for (String diskGroup : nodewiseDiskGroupDisksTable.get(node).keySet()) {
                VerificationUtil.traceAndLog("On Node (" + node + ") KFOD lists disks (" + nodewiseDiskGroupDisksTable.get(node).get(diskGroup) + ") for diskgroup (" + diskGroup + ")");
                for (String disk : nodewiseDiskGroupDisksTable.get(node).get(diskGroup)) {
                    if (!disk.trim().startsWith("AFD:")) continue;
                    VerificationUtil.traceAndLog("KFOD lists AFD label (" + disk + ") as disk for diskgroup (" + diskGroup + ")");
                    isKfodListAFDLabelForDiskGroup = true;
                }
            }
        }
        // An error while checking AFD support is only traced; the flag stays false and the AFD
        // replacement step is skipped.
        boolean isAFDSupported = false;
        try {
            isAFDSupported = StorageUtil.isAFDSupported();
        }
        catch (CmdToolUtilException ctue) {
            Trace.out("Caught CmdToolUtilException. Ignorings Error " + ctue.getMessage());
        }
        if (VerificationUtil.isStringGood(clusterwareHome) && activeVersion != null && !Version.isPre12102(activeVersion) && isAFDSupported) {
            Trace.out("The current active version of CRS/HA home is 12.1.0.2 or further, Checking if AFD is used for managing ASM ddevices.");
            ResultSet afdChkRsltSet = new ResultSet();
            if (StorageUtil.isASMFilterDriverConfigured(newNodeList, clusterwareHome, activeVersion, afdChkRsltSet)) {
                // The label table maps node to AFD label to disk path; any errors from this lookup
                // are recorded in dgResultSet.
                Hashtable<String, Hashtable<String, String>> nodewiseAFDLabelDisksTable = StorageUtil.getAFDDiskList(newNodeList, clusterwareHome, activeVersion, dgResultSet);
                for (String node : nodewiseAFDLabelDisksTable.keySet()) {
                    Trace.out("Adding the information for node:" + node);
                    for (String label : nodewiseAFDLabelDisksTable.get(node).keySet()) {
                        String diskPathForLabel = nodewiseAFDLabelDisksTable.get(node).get(label);
                        VerificationUtil.traceAndLog("AFD LABEL (" + label + ") belongs to disk path (" + diskPathForLabel + ")");
                        // When kfod showed some AFD label and this node has kfod data, each disk
                        // equal to the label (ignoring case, with "AFD:" added if the label lacks
                        // it) is replaced by the label's path. Example: label DATA1 with path
                        // /dev/sdb, and group DATA listing [AFD:DATA1, /dev/sdc], becomes
                        // [/dev/sdb, /dev/sdc].
                        if (isKfodListAFDLabelForDiskGroup && nodewiseDiskGroupDisksTable.containsKey(node)) {
                            for (String diskGroup : nodewiseDiskGroupDisksTable.get(node).keySet()) {
                                List<String> listOfDisksForGroup = nodewiseDiskGroupDisksTable.get(node).get(diskGroup);
                                for (String disk : nodewiseDiskGroupDisksTable.get(node).get(diskGroup)) {
                                    String labelToCompare = label.startsWith("AFD:") ? label : "AFD:" + label;
                                    // The "AFD:" prefix test on the disk is case-sensitive, while
                                    // the comparison with the label ignores case.
                                    if (!disk.startsWith("AFD:") || !disk.equalsIgnoreCase(labelToCompare)) continue;
                                    VerificationUtil.traceAndLog("Replacing the AFD label (" + label + ") with actual disk path (" + diskPathForLabel + ") for ASM disk group ( " + diskGroup + ")");
                                    // A new list is built and put back under the same key.
                                    // Replacing the value of an existing key does not structurally
                                    // change the Hashtable, so iteration over its key set goes on.
                                    // Every entry equal to the matched disk is swapped.
                                    ArrayList<String> newListOfDisksForGroup = new ArrayList<String>();
                                    for (String d : listOfDisksForGroup) {
                                        if (d.equals(disk)) {
                                            newListOfDisksForGroup.add(diskPathForLabel);
                                            continue;
                                        }
                                        newListOfDisksForGroup.add(d);
                                    }
                                    nodewiseDiskGroupDisksTable.get(node).put(diskGroup, newListOfDisksForGroup);
                                }
                            }
                            continue;
                        }
                        // Otherwise, when kfod showed no AFD label or this node has no kfod data,
                        // the node's entry is set to a new one-entry table. It maps the label
                        // itself to a one-element list holding the disk path.
                        Hashtable<String, List<String>> diskLabelDiskListTable = new Hashtable<String, List<String>>();
                        ArrayList<String> diskList = new ArrayList<String>();
                        diskList.add(diskPathForLabel);
                        diskLabelDiskListTable.put(label, diskList);
                        nodewiseDiskGroupDisksTable.put(node, diskLabelDiskListTable);
                    }
                }
            }
        }
        // Only nodes gathered in this call are added to htdg and the static cache. Nodes that
        // failed stay out of both, so a later call queries them again.
        if (!nodewiseDiskGroupDisksTable.isEmpty()) {
            for (String node : nodewiseDiskGroupDisksTable.keySet()) {
                for (String diskGroup : nodewiseDiskGroupDisksTable.get(node).keySet()) {
                    VerificationUtil.traceAndLog("On Node (" + node + ") the diskgroup (" + diskGroup + ") belongs to disks (" + nodewiseDiskGroupDisksTable.get(node).get(diskGroup) + ")");
                }
                htdg.put(node, nodewiseDiskGroupDisksTable.get(node));
                m_htdg.put(node, nodewiseDiskGroupDisksTable.get(node));
            }
        }
        Trace.out(2, "Exit");
        return true;
    }

    /**
     * Runs the disk map for the local node alone. Returns null when the local node has no entry or
     * its entry lacks the group, since Hashtable.get returns null for a missing key.
     */
    public List<String> getDiskListForDiskGroup(String diskGroup, ResultSet dgRsltSet) throws ASMDiskGroupsUtilException {
        String localNode = VerificationUtil.getLocalNode();
        return this.getDiskListForDiskGroup(new String[]{localNode}, diskGroup, dgRsltSet).get(localNode);
    }

    /**
     * Keeps only nodes whose map contains diskGroup. When getDiskGroupsDiskMap returns false the
     * table comes back empty, even if cached nodes had been copied into htdg.
     */
    public Hashtable<String, List<String>> getDiskListForDiskGroup(String[] nodeList, String diskGroup, ResultSet dgRsltSet) throws ASMDiskGroupsUtilException {
        Hashtable<String, List<String>> nodeDiskListTable = new Hashtable<String, List<String>>();
        Hashtable<String, Hashtable<String, List<String>>> htdg = new Hashtable<String, Hashtable<String, List<String>>>();
        if (this.getDiskGroupsDiskMap(nodeList, dgRsltSet, htdg)) {
            for (String node : htdg.keySet()) {
                if (!htdg.get(node).containsKey(diskGroup)) continue;
                nodeDiskListTable.put(node, htdg.get(node).get(diskGroup));
            }
        }
        return nodeDiskListTable;
    }

    /**
     * Hands each output line to ASMDiskGroup.parseInput and keeps the non-null results in order.
     * Returns false only when there are no lines, so unparsable lines never cause a failure.
     */
    private boolean parseDGListOutput(String node, String output, List<ASMDiskGroup> dgl) {
        Trace.out(2, "Entry");
        String[] dgout = output.split("\\n");
        if (dgout.length < 1) {
            Trace.out("Output DG List is empty");
            return false;
        }
        for (int i = 0; i < dgout.length; ++i) {
            Trace.out("DGList: dg[" + i + "]=" + dgout[i]);
            ASMDiskGroup dg = null;
            dg = ASMDiskGroup.parseInput(node, dgout[i]);
            if (dg == null) continue;
            Trace.out("Adding the diskgroup with following details:" + LSEP + dg.toString());
            dgl.add(dg);
        }
        Trace.out(2, "Exit");
        return true;
    }

    /**
     * Reads the disk from the second field and the disk group from the third on each line.
     * Example: "a AFD:DATA1 DATA" takes the marker branch and adds AFD:DATA1 under DATA. A plain
     * line needs five fields, e.g. "a /dev/sdb DATA d e" adds /dev/sdb under DATA. Lines with too
     * few fields or empty values are skipped. Returns false only when there are no lines.
     */
    private boolean parseDiskGroupDiskMap(String node, String output, Hashtable<String, List<String>> dgdMap) {
        Trace.out(2, "Entry");
        List<String> diskList = null;
        String[] values = null;
        String dgName = null;
        String disk = null;
        String outputLine = null;
        String[] dgout = output.split("\\n");
        if (dgout.length < 1) {
            Trace.out("Output List is empty");
            return false;
        }
        for (int i = 0; i < dgout.length; ++i) {
            outputLine = dgout[i];
            Trace.out("DiskGroupDiskMap: outputLine=" + outputLine);
            dgName = null;
            disk = null;
            // Lines with any of the four markers are split on any whitespace and need at least
            // three fields; all other lines are split on spaces only and need at least five.
            if (outputLine.contains("AFD:") || outputLine.contains("o/") || outputLine.contains("ORCL:") || outputLine.contains("\\\\.\\ORCL")) {
                values = outputLine.trim().split("\\s+");
                if (values.length < 3) continue;
                dgName = values[2];
                disk = values[1];
            } else {
                // Because this pattern splits only on spaces, a tab-separated line yields fewer
                // fields and is skipped.
                values = outputLine.trim().split("[ ]+");
                if (values.length < 5) continue;
                dgName = values[2];
                disk = values[1];
            }
            if (!VerificationUtil.isStringGood(dgName) || !VerificationUtil.isStringGood(disk)) continue;
            // A group's list is created when its first disk appears; a disk listed twice for the
            // same group is added twice.
            diskList = dgdMap.get(dgName);
            if (diskList == null) {
                diskList = new ArrayList<String>();
                dgdMap.put(dgName, diskList);
            }
            dgdMap.get(dgName).add(disk);
        }
        Trace.out(2, "Exit");
        return true;
    }

    /**
     * Counts the command as failed unless its exectask output exists and its verification result
     * equals "0". It also fails on empty output or output starting with "KFOD-". On failure the
     * node gets status 3 and message 5155, with 2034 plus the output or 2035 without it, and null
     * is returned; otherwise the raw output is returned.
     */
    private String getKFODvalidOutput(VerificationCommand cmd, ResultSet resultSet) {
        boolean cmdExecError = true;
        Result result = cmd.getResult();
        result.getResultInfoSet();
        String exectaskOutput = cmd.getExectaskOutput();
        Trace.out("exectaskOutput=" + exectaskOutput);
        if (exectaskOutput != null && VerificationUtil.fetchVerificationResult(exectaskOutput).equals("0")) {
            cmdExecError = false;
        }
        String node = cmd.getNode();
        String output = cmd.getOutput();
        Trace.out("cmdExecError=" + cmdExecError + "; kfod output on node " + node + "= >" + output + "<");
        if (cmdExecError || !VerificationUtil.isStringGood(output) || VerificationUtil.isStringGood(output) && output.startsWith("KFOD-")) {
            Trace.out("Encountered error in kfod command execution");
            resultSet.addResult(node, 3);
            String errMsg = s_msgBundle.getMessage("5155", true, new String[]{node});
            if (VerificationUtil.isStringGood(output)) {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2034", true, new String[]{cmd.getExecCommand(), node, Integer.toString(cmd.getVfyCode())}) + LSEP + output;
            } else {
                errMsg = errMsg + LSEP + s_gMsgBundle.getMessage("2035", true, new String[]{cmd.getExecCommand(), node, Integer.toString(cmd.getVfyCode())});
            }
            ErrorDescription error = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(node, error);
            VerificationLogData.logError("kfod failure " + output);
            return null;
        }
        return output;
    }

    /**
     * Checks HA before CRS. For versions before 11.2 the ASM home from cvuhelper replaces the
     * clusterware home. With a good home the path is <home>/bin/<platform kfod name>. Without one,
     * post-install API mode must be "true" (case-insensitive) or null is returned. In that mode
     * ORACLE_HOME must be set, or message 5461 is thrown, and kfod is looked for under its
     * inventory/Scripts/ext/bin directory.
     */
    public String getKFODLocationForDG() throws VerificationException {
        Version curVer = null;
        String clusterwareHome = null;
        String kfodLoc = null;
        String kfodHome = null;
        Result result = new Result(VerificationUtil.getLocalNode());
        Trace.out("ENTRY");
        if (VerificationUtil.isHAConfigured()) {
            curVer = VerificationUtil.getSIHAReleaseVersionObj();
            clusterwareHome = VerificationUtil.getHAHome();
        } else if (VerificationUtil.isCRSConfigured()) {
            curVer = VerificationUtil.getCRSActiveVersionObj();
            clusterwareHome = VerificationUtil.getCRSHome();
        }
        Trace.out("Clusterware home is : " + clusterwareHome + " CRS version " + curVer);
        // If the ASM home lookup gives back an empty value, the post-install branch below is taken
        // instead.
        if (curVer != null && Version.isPre112(curVer)) {
            clusterwareHome = CVUHelperUtil.getASMhome(result);
            Trace.out("Using ASM home " + clusterwareHome);
        }
        if (VerificationUtil.isStringGood(clusterwareHome)) {
            kfodLoc = clusterwareHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + this.m_nativeSystem.getExeName("kfod");
        } else {
            String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);
            if (configOption == null || !configOption.equalsIgnoreCase("true")) {
                Trace.out("VAR_POST_SW_INSTALL_API_MODE not set to 'true'");
                return null;
            }
            String oHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
            if (!VerificationUtil.isStringGood(oHome)) {
                Trace.out("ORACLE_HOME varaible does not contain valid home.");
                throw new VerificationException(s_msgBundle.getMessage("5461", true,
                                                                       new String[]{"ORACLE_HOME"}));
            }
            kfodHome = oHome + FSEP + "inventory" + FSEP + "Scripts" + FSEP + "ext";
            // On Unix, when the kfod binary is not found inside the ext home, the path falls back
            // to kfod.bin. Windows always uses the platform executable name.
            if (this.m_isUnix) {
                if (VerificationUtil.isBinaryExistsInsideHome(kfodHome,
                                                              "kfod")) {
                    kfodLoc = kfodHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + this.m_nativeSystem.getExeName("kfod");
                } else {
                    kfodLoc = kfodHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + "kfod.bin";
                }
            } else {
                kfodLoc = kfodHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + this.m_nativeSystem.getExeName("kfod");
            }
        }
        Trace.out("Returning KFOD Location as: '" + kfodLoc + "'");
        return kfodLoc;
    }

    /**
     * Collects the last field of each asmcmd disk listing line whose failgroup type is QUORUM
     * (ignoring case). Lines starting with "ASMCMD-" and lines with fewer than nine
     * whitespace-separated fields are skipped. Errors from asmcmd reach the caller as
     * CmdToolUtilException.
     */
    public List<String> getASMQuorumGroupDisks() throws CmdToolUtilException {
        List<String> quorumDiskList = new ArrayList<String>();
        String clusterwareHome = VerificationUtil.getConfiguredCRSOrHAHome();
        ASMCMDUtil asmcmd = null;
        List<String> diskCmdOutputLines = null;
        String[] fieldsArr = null;
        int failgroupTypeField = 0;
        asmcmd = new ASMCMDUtil(clusterwareHome);
        diskCmdOutputLines = asmcmd.getASMDisks();
        for (String line : diskCmdOutputLines) {
            VerificationUtil.traceAndLog("lsdsk output line : " + line);
            if (line.startsWith("ASMCMD-")) continue;
            fieldsArr = line.split("[\\s]+");
            Trace.out("Fileds length = " + fieldsArr.length);
            if (fieldsArr.length < 9) {
                Trace.out("lsdsk output not in correct format");
                continue;
            }
            // failgroup type is the fourth field from the end of an lsdsk line
            failgroupTypeField = fieldsArr.length - 4;
            // Example: a nine-field line has its failgroup type checked at index 5 and its last
            // field, at index 8, added to the list.
            if (!"QUORUM".equalsIgnoreCase(fieldsArr[failgroupTypeField])) continue;
            quorumDiskList.add(fieldsArr[fieldsArr.length - 1]);
        }
        return quorumDiskList;
    }

}
