/*
 * Checks cluster manager integrity by confirming that a CRS daemon is alive on every node with CRS
 * installed. determineCRSVersion runs first: it fails all nodes when no active version can be
 * read, and it sets isVersionTB when the version starts with "11.2". That flag selects the ohasd
 * daemon and its messages; otherwise ocssd is checked. A DaemonAliveConstraint fills a local
 * ResultSet, which is reported per node and then uploaded into the task's result set. The method
 * returns the constraint's own outcome.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.config.DaemonAliveConstraint;
import oracle.ops.verification.framework.config.InvalidConstraintDataException;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class sTaskClusterMgrIntegrity {
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    /**
     * The check label is resolved once, when the class loads, and is reused in the pass and fail
     * result lines.
     */
    private static String DAEMON_CHECK = s_msgBundle.getMessage("1051",false);
    final static String LSEP = System.getProperty("line.separator");

    private TaskClusterMgrIntegrity m_genTask;

    /**
     * Written only by determineCRSVersion, so performCheck must call that method before reading
     * this flag.
     */
    private boolean isVersionTB = false;

    public sTaskClusterMgrIntegrity(TaskClusterMgrIntegrity genTask){
        m_genTask = genTask;
    }

    public boolean performCheck() {
        ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4800",false));
        ReportUtil.sureblankln();

        //Local list of results
        ResultSet resultSet = new ResultSet();

        // Modify node list to contain only nodes on which CRS has been installed.
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(((TaskClusterMgrIntegrity)m_genTask).m_nodeList, 
                                                                        m_genTask.m_resultSet);
        // A null node list fails the check immediately, without version lookup or output.
        if (validNodeArr == null) return false;

        // The version must be known before the daemon is chosen; with no active version every node
        // is marked failed and the check stops.
        if (!determineCRSVersion(validNodeArr, resultSet)) return false;
        ReportUtil.sureblankln();

        // run checks

        GlobalExecution globalExec = new GlobalExecution();
        boolean cssStatus = false;
        Hashtable ht = new Hashtable();
        // These keys configure the constraint as an alive test that is skipped as its fallback
        // action; KeyData, set below, names the daemon to look for.
        ht.put("Type", "ALIVE");
        ht.put("Qualifier", "ALIVE");
        ht.put("FallbackAction", "SKIP");
        String disp_name ;
        if(isVersionTB) {
            String internalName = VDMUtil.getDaemonInternalName("ohasd");

           // In a development environment, the ohasd internal name gets "_" plus the ADE_VIEW_NAME
           // environment variable appended, so the daemon looked for is specific to that view.
           if (Utils.isDevelopmentEnv()) 
               internalName +=  "_" + System.getenv("ADE_VIEW_NAME");

            ht.put("KeyData", internalName);
            disp_name = VDMUtil.getDaemonDisplayName("ohasd");
            ReportUtil.sureprintln(s_msgBundle.getMessage("4806",false));
        } else {
            ht.put("KeyData", VDMUtil.getDaemonInternalName("ocssd"));
            disp_name = VDMUtil.getDaemonDisplayName("ocssd");
            ReportUtil.sureprintln(s_msgBundle.getMessage("4801",false));
        }

        try {
            // Daemon Check Task
            DaemonAliveConstraint daCon = new DaemonAliveConstraint(ht);
            // The boolean from applyConstraint becomes the method's return value, separately from
            // the per-node statuses read below.
            cssStatus = daCon.applyConstraint(validNodeArr, resultSet);
            Hashtable rsltHt = resultSet.getResultTable();

            Enumeration nodesEnum = rsltHt.keys();

            ReportUtil.writeColHeaders(ReportUtil.NODENAME,ReportUtil.STATUS);
            ErrorDescription errorDesc;
            // A single ErrorDescription is built once and attached to every node whose daemon is
            // not alive.
            if(isVersionTB) 
                errorDesc = new ErrorDescription(s_msgBundle.getMessage("4807", false, new String[] {disp_name}));
            else
                errorDesc = new ErrorDescription(s_msgBundle.getMessage("4804",false,new String[] {disp_name}));

            while(nodesEnum.hasMoreElements()) {
                String curNode = (String)nodesEnum.nextElement();
                Result result = (Result)rsltHt.get(curNode);
                String dmnStatus = ReportUtil.ALIVE;
                // Any status other than 1 is shown as not alive.
                if (result.getStatus() != 1) {
                    dmnStatus = ReportUtil.NOTALIVE;
                    resultSet.addErrorDescription(curNode, errorDesc);
                }

                ReportUtil.writeRecord(curNode,dmnStatus);
            }

            // The printed verdict comes from the aggregate status of the local result set, which
            // may differ from cssStatus.
            if (resultSet.getStatus() == 1)
                ReportUtil.printResult(s_msgBundle.getMessage("1002",false,new String[]{DAEMON_CHECK,disp_name}));
            else {
                ReportUtil.printResult(s_msgBundle.getMessage("1004",false,new String[]{DAEMON_CHECK,disp_name}));
                ReportUtil.printErrorNodes(resultSet);
            }

            // The local results reach the task only on this path; an
            // InvalidConstraintDataException skips the upload.
            m_genTask.getResultSet().uploadResultSet(resultSet);

        } catch (InvalidConstraintDataException e) {
            // After this error cssStatus stays false, so the failure summary is printed and false
            // is returned.
            ReportUtil.sureprintln("ERROR: " + e.getMessage());
            Trace.out("==== InvalidConstraintDataException while checking cluster manager integrity");
        }

        boolean grandStatus = cssStatus;

        // Ouput summary
        ReportUtil.sureblankln();
        if (grandStatus)
            ReportUtil.sureprintln(s_msgBundle.getMessage("4802",false));
        else
            ReportUtil.sureprintln(s_msgBundle.getMessage("4803",false));

        return grandStatus;
    }

    private boolean determineCRSVersion(String[] validNodeArr, ResultSet resultSet){
        String activeCRSVer = VerificationUtil.getCRSActiveVersion();
        if (activeCRSVer == null) {
            if (Trace.isLevelEnabled(5))
            Trace.out("Failed to retrieve active version for CRS");
            String errMsg = s_msgBundle.getMessage("5300",false);
            ReportUtil.printError(errMsg);
            resultSet.addErrorDescription(new ErrorDescription(errMsg));
            resultSet.addResult( validNodeArr, 2);
            m_genTask.getResultSet().uploadResultSet(resultSet);
            return false;
        }
        if (Trace.isLevelEnabled(5))
            Trace.out("\nCRSActiveVersion: " + activeCRSVer);

        if (activeCRSVer.startsWith("11.2"))
            isVersionTB = true;

        return true;
    }
}
