/*
 * Verifies that the requested nodes are pinned when an older release is requested on a cluster
 * running a newer CRS. isTaskApplicable gates the task on the requested release and on the active
 * CRS version. performTask finds the CRS home and returns early when running CRS software is older
 * than 11.2 or its version is unknown. Otherwise it runs olsnodes -t -n once on a single host and
 * parses each output line for node name, number and pin state. Nodes confirmed pinned are removed
 * from a working list, and whatever remains drives fixup generation when a fixup is required.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskPinNodes extends Task {
    
    /**
     * Host that runs olsnodes and is targeted by the fixup; assigned on each run of performTask
     * that passes the early checks.
     */
    String chkPinHost = null;

    public TaskPinNodes(VerificationTaskContext taskContext) {
        super(taskContext);
    }

    public TaskPinNodes(String[] nodelist) {
        super(nodelist);
    }

    @Override
    protected boolean isTaskApplicable() throws VerificationException {
        /*
         *    Only applicable when a pre-11.2 release is requested on a
         *    configured cluster whose active CRS version is 11.2 or later
         */
        String reqRel = VerificationUtil.getRequestedRelease();
        // Example: a requested release of "11.1" in any letter case on a configured cluster passes
        // this test; null, "11.2" or any unlisted string, or an unconfigured cluster, makes the
        // task inapplicable.
        if ((reqRel == null) ||
            !(reqRel.equalsIgnoreCase("10gR1") || reqRel.equalsIgnoreCase("10.1") ||
              reqRel.equalsIgnoreCase("10gR2") || reqRel.equalsIgnoreCase("10.2") ||
              reqRel.equalsIgnoreCase("11gR1") || reqRel.equalsIgnoreCase("11.1")) ||
            !m_globalContext.isCRSConfigured()
        ) {
            return false;
        }
        String actCRSVer = VerificationUtil.getCRSActiveVersion(); 
        // Even with an old requested release, the task is skipped unless isVersionPost judges the
        // active CRS version to be past 11.2.
        if (!VerificationUtil.isVersionPost(actCRSVer, "11.2")) {
            return false;
        }
        return true;
    }

    @Override
    public boolean performTask() {

        GlobalExecution globalExec         = new GlobalExecution();
        ClusterwareInfo clusterwareInfo    = new ClusterwareInfo();
        ResultSet       chkPinResultSet    = null;
        Hashtable       chkPinOutput       = null;
        String          output             = null;
        String          cmdOutput          = null;
        String          cmdSpec            = null;
        String          exitStat           = null;
        String          crsHome            = null;
        List<String>    nodeList           = null;
        
        Trace.out("ENTRY");
        
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4364", false));
        
        // Get the CRS home
        crsHome = VerificationUtil.getCRSHome();
        // Without a CRS home no command path can be built, so every node is marked UNKNOWN.
        if (crsHome == null) {
            // Failed to retrieve the CRS home
            if (Trace.isLevelEnabled(5)) { 
                Trace.out("Failed to retrieve CRS home" );
            }
            m_resultSet.addErrorDescription(new ErrorDescription("5301", s_msgBundle));
            m_resultSet.addResult(m_nodeList, Result.UNKNOWN);
            return false;
        }
        Trace.out("CRS home is: '" + crsHome + "'");

        try {
            // Check if CRS is running
            if((clusterwareInfo.isCRSRunning(crsHome)) == true) {
                Version verCRSSoft = VerificationUtil.getCRSSoftwareVersionObj();
            
                if(verCRSSoft == null || 
                        (verCRSSoft != null && Version.isPre112(verCRSSoft)) ) {
                    if (verCRSSoft == null) {
                        Trace.out("CRS version is null.");
                    } else {
                        Trace.out("Version specified was : " + verCRSSoft.toString());
                    }
                    return true;
                }
            }
        } catch (InstallException ie) {
            // An InstallException from the running or version lookup is reported as unconfigured
            // CRS, and every node becomes UNKNOWN.
            Trace.out("CRS is not configured \n" + ie.getMessage());
    
            m_resultSet.addErrorDescription(new ErrorDescription(
                s_gMsgBundle.getMessage("1016", true)));
            m_resultSet.addResult(m_nodeList, Result.UNKNOWN);
            return false;
        }
        
        //  Initialize nodeList with all nodes
        nodeList = new ArrayList<String>(Arrays.asList(m_nodeList));
        
        // In case no nodes specified, use the local node
        if (m_nodeList.length == 0) {
            // Only one host runs the command, and its output is parsed for every node in the list;
            // with no nodes given, the local node is used.
            chkPinHost = m_localNode;
        } else {
            chkPinHost = m_nodeList[0];
        }

        // Create command for execution
        cmdSpec = crsHome +
                  FILE_SEPARATOR + "bin" + FILE_SEPARATOR +
                  new SystemFactory().CreateSystem().getExeName("olsnodes") +
                  " -t -n";

        if (Trace.isTraceEnabled()) {
            Trace.out("\nCommand Syntax: " + cmdSpec + "\nCommand Host: '" + chkPinHost + "'");
        }

        // Execute the command
        chkPinResultSet = new ResultSet();
        // The returned table is keyed by host; that host's single entry holds both the command
        // output and the exit status, which the two fetch calls below split apart.
        chkPinOutput = globalExec.runExeWithOutput(new String[]{chkPinHost},
                                                   cmdSpec,
                                                   chkPinResultSet);
        // Retrieve and split the command output
        output = (String)chkPinOutput.get(chkPinHost);
        cmdOutput = VerificationUtil.fetchVerificationValue(output);

        // Evaluate the exit status
        exitStat = VerificationUtil.fetchVerificationResult(output);

        // Only an exit status of exactly "0" counts as a successful run; a null or any other
        // status takes the UNKNOWN branch.
        if ((exitStat != null) && (exitStat.contentEquals("0"))) {

            // ** Case of SUCCESSFUL execution of the command **
            Trace.out(5, "Command succeeded");

            ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS, ReportUtil.COMMENT);
            
            String[] chkPinOutputLines = VerificationUtil.string2strArr(cmdOutput, 
                                                                        VerificationUtil.LINE_SEPARATOR);
            for (String outLine : chkPinOutputLines) {
                // Parse output of the command for Node name, node number and Pinned/Unpinned status
                StringTokenizer st = new StringTokenizer(outLine);
                // Check if the line contains enough data for parsing
                if ((outLine.length() == 0) || (st.countTokens() < 3)) {
                    // Skip the unpopulated line
                    continue;
                }
                // Example: the line "node1 1 Pinned" gives name node1, number 1 and status Pinned;
                // extra tokens are ignored.
                String nodePinName = st.nextToken();
                String nodePinNum = st.nextToken();
                String nodePinStatus = st.nextToken();
                Trace.out(5, 
                          "\nPinName: '" + nodePinName + "'" +
                          "\nPinNum: '" + nodePinNum + "'" +
                          "\nPinStatus: '" + nodePinStatus + "'");
                
                // Lines for nodes outside the requested list are ignored, so those nodes get no
                // result and no row.
                if (!nodeList.contains(nodePinName)) {
                    // Get the next line
                    continue;
                }
                
                String pinStatus;
                String comment;
                // contentEquals is case-sensitive, so any state other than exactly Pinned or
                // Unpinned falls to the last branch and the line is skipped.
                if (nodePinStatus.contentEquals("Pinned")) {
                    // VERIFICATION OK if node is pinned
                    Trace.out(5, "Verification Successful!");
                    // Removal works because nodeList is an ArrayList copy, since a list from
                    // Arrays.asList alone is fixed-size. A repeated Pinned line for the same node
                    // is then skipped by the contains test.
                    nodeList.remove(nodePinName);
                    pinStatus = ReportUtil.PINNED;
                    comment = ReportUtil.PASSED;
                    m_resultSet.addResult(nodePinName, Result.SUCCESS);
                }
                else if (nodePinStatus.contentEquals("Unpinned")) {
                    // VERIFICATION FAILURE if any node not pinned
                    Trace.out(5, "Verification FAILED!");
                    pinStatus = ReportUtil.NOT_PINNED;
                    comment = ReportUtil.FAILED;
                    // Unpinned nodes keep their place in nodeList, so the fixup covers them.
                    m_resultSet.addResult(nodePinName, Result.FAILURE);
                }
                else {
                    Trace.out(5, "No Pinned/Unpinned state!: \n" + outLine);
                    // Get the next line
                    continue;
                } 
                //Writing the output in the tabular format
                ReportUtil.writeRecord(nodePinName, pinStatus, comment);
            }
            
            // nodeList now holds requested nodes that were unpinned or never appeared with a
            // recognised state; a fixup is built only when one is required.
            if (nodeList.size() > 0 && isFixupReqd()) {
                // Need crs home on the check node to generate fixup
                FixupData fixGrpMemShpData = new FixupData(null);
                Result result = new Result(chkPinHost);
                
                Trace.out("Generating fixup for pinning the nodes");
                VerificationLogData.logInfo(
                    "Generating the fixup for pinning the nodes"
                    );

                fixGrpMemShpData.addParticipatingNode(chkPinHost);
                // The CRS home is looked up again on chkPinHost itself, and the Result passed in
                // reports whether the lookup worked.
                String crshome = VerificationUtil.getCRSHome (chkPinHost, result);
                if (result.getStatus() == Result.SUCCESS && VerificationUtil.isStringGood(crshome)) {
                    fixGrpMemShpData.addFixupInstruction(
                        "CRSHOME",
                        crshome
                        );
                } else {
                    ErrorDescription fixupGenFailedErrorDesc =
                    new ErrorDescription(s_msgBundle.getMessage(
                        "5301",
                        true
                        ));
                    // When the lookup fails or returns an unusable string, the host is recorded as
                    // a fixup-generation failure, and the fixup data is still stored below.
                    fixGrpMemShpData.addFixupGenerationFailedNode(chkPinHost, fixupGenFailedErrorDesc);                    
                }

                setFixupData ( fixGrpMemShpData );
            }

            if (m_resultSet.allSuccess()) {
                Trace.out(5, "Returning TRUE");
                ReportUtil.sureprintln(s_msgBundle.getMessage("4362", false));
                return true;
            }

            Trace.out(5, "Returning FALSE");
            ReportUtil.printError(s_msgBundle.getMessage("4363", true));

            ReportUtil.printErrorNodes(m_resultSet);
            return false;
        } else {

            // ** Case of FAILED execution of the command **
            ErrorDescription errDesc     = null;

            Trace.out(5, "Command FAILED!");

            // Set the status and description for each node
            String pinStatus = ReportUtil.UNKNOWN;
            String comment = ReportUtil.UNKNOWN;
            errDesc = new ErrorDescription("4363", s_msgBundle);
            // Every node in m_nodeList gets the same UNKNOWN status and description; when the list
            // was empty and the local node was queried, no row is written.
            for (String failNa: m_nodeList) {
                Trace.out("olsnodes command failed on node: '" + failNa + "'");
                m_resultSet.addResult(failNa, Result.UNKNOWN);
                m_resultSet.getResult(failNa).addErrorDescription(errDesc);
                ReportUtil.writeRecord(failNa, pinStatus, comment);
            }
            return false;
        }
    }

    public String getDefaultElementName() {
        return s_msgBundle.getMessage("4562", false);
    }

    public String getDefaultDescription() {
        return s_msgBundle.getMessage("4563", false);
    }
}
