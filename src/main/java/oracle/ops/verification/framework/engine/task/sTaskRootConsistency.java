package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cluster.verification.SeverityType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class implements the root id consistency check on the user and group level.
 * The primary group of root on each node is checked against the groups of root on all nodes;
 * on HP-UX the 'groups' command output is used instead.
 */

public class sTaskRootConsistency extends Task {

    // flag to check if 'groups' command works or not
    private boolean m_usegroupscmd = false;

    /**
     * Constructor to initiate the task.
     *
     * @param nodelist - list of nodes participating in the RootUserEquivalency task
     */
    public sTaskRootConsistency(String[] nodelist) {
        // The node list is handed to the base task first; it is read back later through
        // m_nodeList.
        super(nodelist);

        // Only HP-UX switches to the 'groups' command path; every other OS parses 'id' output.
        if (VerificationUtil.getCurrentOS().equals("HP-UX"))
            setUseGroupsCmd(true);
    }

    /**
     * Method to set to True/False the m_usegroupscmd parameter based on whether the OS respects the 'groups' command
     *
     * @param value - True/False value
     */
    public void setUseGroupsCmd(boolean value) {
        m_usegroupscmd = value;
    }

    /**
     * This method performs the check procedure.
     *
     * @return boolean-whether the checks passed/failed
     */
    public boolean performTask() {
        Trace.out("performTask Entry");
        // The task starts as IGNORABLE, so a failed root consistency check is reported without
        // blocking.
        setSeverity(SeverityType.IGNORABLE);
        GlobalExecution globalExec = new GlobalExecution();
        boolean rootEquiv = true;
        ResultSet resultSet = new ResultSet();
        HashMap<String, UserInfo> nodeMap = new HashMap<String, UserInfo>();
        String[] nodeList = m_nodeList;
        List<String> verificationFailedNodeList = new ArrayList<String>();
        List<String> operationFailedNodeList = new ArrayList<String>();

        //Beginning of perform, so print $Element
        ReportUtil.sureprintln(LSEP + s_gMsgBundle.getMessage("10951", false));
        //
        // this flag indicates whether the operation is successful or not
        // Successful means the corresponding convenience command completed with no issues
        // and the output data can be worked on
        //
        boolean cmdResult = globalExec.checkRootGidConsistency(m_nodeList, resultSet, m_usegroupscmd);

        // If the convenience command worked, analyze the output
        if (cmdResult) {
            // The groups path does its own summary printing and result merging, so it returns here
            // rather than falling through to the common summary below.
            if (m_usegroupscmd) {
                // this is a special 'convenience' function to analyze 'groups' command consistency and process results
                // local results are used to provide a definitive answer
                return processGroupsResult(resultSet, nodeList);
            } else {
                // obtain the 'id' command output and analyze
                // this method has two steps
                // step 1. filter out the output and create the userinfo for each node
                // step 2. Once the data is filtered and userinfo structured derived for each node, then
                // analyze her primary grp against all nodes userinfo
                // for ex., let u1 != u2 != u3, and g1 != g2 != g3 and g1,g2,g3 are primary groups of u1,u2,u3 and g4 != g5 and g4,g5 are pri gps of u4,u5 resp.,
                // then the following consistency data will be taken into account
                // u1=u2=u3 >>> g1, in turn, will be checked for in uaglist of u1,u2,u3
                // u4=u5 >>> g4 will be checked for in uaglist of u4 and u5
                // We need step 1 above so that any possible shuffle in the 'id' output order is taken care of

                //Loop through each node, filter the output to be able to analyze it and also store it in the nodeMap
                for (String node : m_nodeList) {
                    Result result = (Result) resultSet.getResult(node);
                    // Only nodes whose command succeeded (status 1) are parsed; other nodes keep
                    // their status and are later reported as operation failures.
                    if (result.getStatus() == 1) {
                        String execTaskOutput = (String) result.getResultInfoSet().get( 0 ) ;
                        Trace.out(5, "Result String from node " + node + " is " + execTaskOutput);
                        // fetchVerificationValue strips the wrapper around the raw 'id' line
                        // before it is split into tokens.
                        String resultStr = VerificationUtil.fetchVerificationValue(execTaskOutput);
                        UserInfo nodeUserInfo = filterOutput(resultStr);
                        nodeMap.put(node, nodeUserInfo);
                    }
                }
                // Loop thru the nodeMap, take each node's primary group, and check against each node's uaglist
                for (String refNode : nodeMap.keySet()) {
                    List<String> groupNotExistNodes = new ArrayList<String>();
                    UserInfo refUserInfo = (UserInfo) nodeMap.get(refNode);
                    String primaryGroup = refUserInfo.getPrimaryGroup();
                    // A missing primary group means the 'id' output could not be parsed, so the
                    // node is marked as a verification failure (3) rather than an operation
                    // failure.
                    if (!VerificationUtil.isStringGood(primaryGroup)) {
                        Trace.out("Could not get the primary group info on node: " + refNode );
                        resultSet.addResult(refNode, 3);
                        if (!verificationFailedNodeList.contains(refNode)) {
                            verificationFailedNodeList.add(refNode);
                        }
                    } else {
                        // The reference node is included in this loop; getAllGroups always adds
                        // its own primary group, so it never fails against itself.
                        for (String node : nodeMap.keySet()) {
                            if ( !((nodeMap.get(node)).getAllGroups().contains(primaryGroup)) ) {
                                groupNotExistNodes.add(node);
                                if (!verificationFailedNodeList.contains(node)) {
                                    verificationFailedNodeList.add(node);
                                }
                            }
                        }
                        if (groupNotExistNodes.size() > 0) {
                            if (!verificationFailedNodeList.contains(refNode)) {
                                verificationFailedNodeList.add(refNode);
                            }
                            // The whole accumulated failure list is re-marked, so nodes failed for
                            // an earlier reference group stay at status 3.
                            resultSet.addResult(verificationFailedNodeList, 3);
                            Trace.out("Check failed on one or more nodes " );
                            String errMsg = s_gMsgBundle.getMessage("10958", true, new String[] {primaryGroup, refNode, primaryGroup, VerificationUtil.strCollection2String(groupNotExistNodes)});
                            ErrorDescription errDesc = new ErrorDescription(errMsg);
                            resultSet.addErrorDescription( errDesc ) ;
                        } else {
                            // A node that failed for an earlier reference group must not be reset
                            // to passed here.
                            if (!verificationFailedNodeList.contains(refNode) ) {
                                resultSet.addResult(refNode, 1);
                            }
                        }
                    }
                }
            }
        }

       // Results are merged into the task-wide result set before printing, so the summary below
       // reads the same statuses that were stored.
       m_resultSet.addResultSetData( resultSet ) ;

       // Now print out the result summary data
       ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
       String status = "";
       Result result;
       Hashtable h = resultSet.getResultTable();
       Enumeration e = h.keys();
       while (e.hasMoreElements()) {
           String node = (String) e.nextElement();
           result = (Result) h.get(node);

           // Status 1 means passed, 3 means the group check failed, and any other value means the
           // command itself failed on that node.
           if (result.getStatus() == 1) {
               status = ReportUtil.PASSED;
               Trace.out( "Task PASSED on node " + node ) ;
           }
           else if (result.getStatus() == 3) {
               status = ReportUtil.FAILED;
               // Verification failures already carry their error descriptions from the analysis
               // above, so only the flag is cleared here.
               rootEquiv = false;
           }
           else {
               status = ReportUtil.FAILED;
               operationFailedNodeList.add(node);
               String errMsg = s_gMsgBundle.getMessage("10959", true, new String[] { node });
               ErrorDescription errDesc = new ErrorDescription(errMsg);
               // Command failures get their own per-node description here because the analysis
               // loop never touched these nodes.
               m_resultSet.addErrorDescription(node, errDesc);
               rootEquiv = false;
               Trace.out(" Check failed on node because of command failure"  + errMsg ) ;
           }
           ReportUtil.writeRecord(node, status);
       }

       if(rootEquiv) {
           ReportUtil.sureprintln(LSEP + s_gMsgBundle.getMessage("10954", false));
       } else {
           // Both lists can be non-empty in one run, and then both error lines are printed.
           if(verificationFailedNodeList.size() >0) {
               ReportUtil.printError(s_gMsgBundle.getMessage("10952", true, new String[] { VerificationUtil.strList2List(verificationFailedNodeList) }));
           }
           if(operationFailedNodeList.size() >0) {
               ReportUtil.printError(s_gMsgBundle.getMessage("10953", true, new String[] { VerificationUtil.strList2List(operationFailedNodeList) }));
           }
       }
       Trace.out("sTaskRootConsistency :: exiting ");

       return rootEquiv;
    }

    /**
     * Internal private inner class to collect the user info data colected on per node basis
     */
    private class UserInfo {

        String m_name = null;
        String m_primGrp = null;
        String[] m_grpList = null;

        private UserInfo(String userName, String primaryGrp, String[] groupList) {
            m_name = userName;
            m_primGrp = primaryGrp;
            m_grpList = groupList;
        }

        private String getName() {
            return m_name;
        }

        private String getPrimaryGroup() {
            return m_primGrp;
        }

        private List<String> getAllGroups() {
            // Returns a new list on each call, so callers may change it without affecting
            // m_grpList.
            List<String> groupList = new ArrayList();
            if (m_grpList != null && m_grpList.length > 0) {
                groupList.addAll(Arrays.asList(m_grpList));
            }
            // The primary group is added when 'id' leaves it out of the groups= list, as in the
            // AIX sample, so a node always counts as holding its own primary group.
            if (VerificationUtil.isStringGood(m_primGrp) && !groupList.contains(m_primGrp))
                groupList.add(m_primGrp);
            return groupList;
        }

    }


    /*
     * this special method analyzes the result-set data based
     * on the behavior of groups command
     * definitive actions are taken based on the local execution data
     * 1. Filter just the group info
     * 2. Verify against Local vs All nodes
     */
     private boolean processGroupsResult(ResultSet rs, String[] nodeList) {

        // These hold the comma-joined node names used in the error messages; for example, nodes n1
        // and n3 give "n1,n3".
        StringBuilder verFailNodeList = new StringBuilder();
        StringBuilder opFailNodeList = new StringBuilder();
        boolean rootEquiv = true ;

        //Identify the local primary group
        String lrgrp = VerificationUtil.getLocalRootGroup(rs);
        // With no local root group, every node is marked as an operation failure (2) and reported
        // as a command failure, because the contains test below can never match.
        if ( lrgrp == null ) {
            Trace.out("Received local primary group as null, failing the check") ;
            rs.addResult(m_nodeList, 2);
            m_resultSet.addResultSetData(rs);
        }

        //Set the properties for local result set data
        ArrayList<String> passList = new ArrayList();
        ArrayList<String> verFailList = new ArrayList<String>();
        ArrayList<String> opFailList = new ArrayList();
        for ( String node : nodeList ) {
            // The raw 'groups' output is searched as plain text, so the local group name must
            // appear in it as a whole group name, not as part of a longer one.
            String allGroups = (String)rs.getResult(node).getResultInfoSet().get( 0 );
            if ((allGroups != null) && (lrgrp != null) && Pattern.compile("(?<![\\w.-])" + Pattern.quote(lrgrp) + "(?![\\w.-])").matcher(allGroups).find()) {
                // Mark it as success
                rs.getResult( node ).setStatus(1);
                // setStatus recomputes the aggregate status after each node's status is changed.
                rs.setStatus();
                passList.add(node);
            }else if (rs.getResult(node).getStatus() != 2) {
                // the local root group was not found among the groups of this node
                // Mark it as failed- a verification failure but not an operation failure
                rs.getResult(node).setStatus(3);
                rs.setStatus();
                verFailList.add(node);
            }else{
                opFailList.add(node);
            }
        }
        // Only when every node passed is the whole node list stamped as passed in one call.
        if (passList.size() == nodeList.length) {
            rs.addResult( m_nodeList , 1 ) ;
            Trace.out("Root group id consistency check with groups command passed on all nodes");
        } else {
            // fail it - operation success but verification failed
            // The local group will be reported as the culprit but the verification failure
            // should be reported on the other nodes as the target nodes where the action should be taken
            // by admin. Local is just to indicate the culprit group
            // However if the command failed on any node, then report verification failure with operation
            // failure hit on the node as the reported cause, rather than the local filed group
            if (verFailList.size()  > 0 ){
                for (String node : verFailList) {
                    verFailNodeList.append(node);
                    // indexOf returns the first match, so the comma placement assumes node names
                    // in the list are distinct.
                    if (verFailList.indexOf(node) < verFailList.size() - 1) {
                        verFailNodeList.append(",");
                    }
                }
                Trace.out("Check failed on the following nodes " + verFailNodeList.toString());
            }

            if (opFailList.size() > 0 ){
                for (String node : opFailList) {
                    opFailNodeList.append(node);
                    if (opFailList.indexOf(node) < opFailList.size() - 1) {
                        opFailNodeList.append(",");
                    }
                }
                Trace.out("Check encountered a command failure on the following nodes " + opFailNodeList.toString());
            }
        }

       // The result set may already have been merged once above when the local group was null;
       // here it is merged again with the per-node statuses.
       m_resultSet.addResultSetData( rs ) ;

       // Now print out the result summary data
       ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);
       String status = "";
       Result result;
       Hashtable h = rs.getResultTable();
       Enumeration e = h.keys();
       while (e.hasMoreElements()) {
           String node = (String) e.nextElement();
           result = (Result) h.get(node);

           if (result.getStatus() == 1) {
               status = ReportUtil.PASSED;
               Trace.out( "Task PASSED on node " + node ) ;
           }
           else if (result.getStatus() == 3) {
               status = ReportUtil.FAILED;
               // Each failing node's message lists every failing node, naming the local root group
               // as the group that was looked for.
               String errMsg = s_gMsgBundle.getMessage("10958", true, new String[] {lrgrp, node, lrgrp, verFailNodeList.toString()});
               ErrorDescription errDesc = new ErrorDescription(errMsg);
               m_resultSet.addErrorDescription( node, errDesc ) ;
               rootEquiv = false ;
               Trace.out("Check failed on one or more nodes " + errMsg ) ;
           }
           else {
               status = ReportUtil.FAILED;
               String errMsg = s_gMsgBundle.getMessage("10959", true, new String[] { node });
               ErrorDescription errDesc = new ErrorDescription(errMsg);
               m_resultSet.addErrorDescription(node, errDesc);
               rootEquiv = false;
               Trace.out(" Check failed on node because of command failure"  + errMsg ) ;
           }
           ReportUtil.writeRecord(node, status);
        }

        if(rootEquiv) {
            ReportUtil.sureprintln(LSEP + s_gMsgBundle.getMessage("10954", false));
        } else {
            if(verFailNodeList.length() >0) {
                ReportUtil.printError(s_gMsgBundle.getMessage("10952", true, new String[] { verFailNodeList.toString() }));
            }
            if(opFailNodeList.length() >0) {
                ReportUtil.printError(s_gMsgBundle.getMessage("10953", true, new String[] { opFailNodeList.toString() }));
            }
        }
        Trace.out("sTaskRootConsistency :: exiting ");
        return rootEquiv;
    }

    /*
     * ID information parses differently based on the platform
     * AIX=
     *    uid=0(root) gid=0 groups=1(bin),1538(dbadmin).
     * LINUX=
     *    uid=0(root) gid=0(root) groups=0(root),1(bin),2(daemon),3(sys),4(adm),6(disk),10(wheel).
     *    uid=0(root) gid=0(root) groups=0(root),1(bin),2(daemon),3(sys),4(adm),6(disk),10(wheel),24(cdrom).
     * HP-UX
     *    uid=0(root),gid=0(root),groups=0(root),1(bin),2(sys),3(adm),4(uucp),5(lp),6(nuucp),7(hpdb),16(nogroup).
     * SOLARIS
     *    uid=0(root) gid=0(root) groups=0(root),1(other),2(bin),3(sys),4(adm),5(uucp),6(mail),7(tty),8(lp),9(nuucp),12(dladm),28(brm),29(mfg).
     *    uid=0(root) gid=0(root) groups=0(root),1(other),2(bin),3(sys),4(adm),5(uucp),6(mail),7(tty),8(lp),9(nuucp),28(brm),29(mfg).
     */
    private UserInfo filterOutput(String output) {
        // get the user info
        String userData = null;
        // Any field that cannot be parsed stays null, and the caller treats a null primary group
        // as a verification failure.
        String primGrpData = null;
        String grpListData = null;
        String[] grpArray = null;

        if (VerificationUtil.isStringGood(output)) {
            String[] tokens = VerificationUtil.string2strArr(output, " ");
            // With only two tokens, as in the AIX sample when groups= is absent, only the user and
            // primary group are taken.
            if (tokens != null && tokens.length > 2) {
                userData = tokens[0];
                primGrpData = tokens[1];
                grpListData = tokens[2];
            } else if (tokens != null && tokens.length > 1) {
                userData = tokens[0];
                primGrpData = tokens[1];
            }

            // get the user name
            if (VerificationUtil.isStringGood(userData) && userData.contains("=")) {
                String[] userArray = VerificationUtil.string2strArr(userData, "=");
                if (userArray != null && userArray.length > 1) {
                    // For example, "gid=0(root)" becomes "0(root)"; groups are compared using this
                    // number-plus-name form.
                    userData = userArray[1];
                }
            }

            // get the group info
            if (VerificationUtil.isStringGood(primGrpData) && primGrpData.contains("=")) {
                String[] primGrpArray = VerificationUtil.string2strArr(primGrpData, "=");
                if (primGrpArray != null && primGrpArray.length > 1) {
                    primGrpData = primGrpArray[1];
                }
            }

            // get the groups aggregate list
            if (VerificationUtil.isStringGood(grpListData) && grpListData.contains("=")) {
                String[] grpListArray = VerificationUtil.string2strArr(grpListData, "=");
                if (grpListArray != null && grpListArray.length > 1) {
                    grpListData = grpListArray[1];
                    // convert this to array of groups
                    grpArray = VerificationUtil.string2strArr(grpListData);
                }
            }
        }

        return new UserInfo(userData, primGrpData, grpArray);
    }

    /**
     * Returns the ID of the task in string format.
     *
     * @return the task ID
     */
    public String getTaskID() {
        // The task name reuses this ID string.
        return "CHECK_ROOT_USER_CONSISTENCY";
    }

    /**
     * Returns the name of the task in string format.
     *
     * @return the task name
     */
    public String getTaskName() {
        return getTaskID();
    }

    /**
     * Gets the default element name
     *
     * @return default element name
     */
    public String getDefaultElementName() {
        return s_gMsgBundle.getMessage("10955", false);
    }

    /**
     * Gets the default description
     *
     * @return default description
     */
    public String getDefaultDescription() {
        return s_gMsgBundle.getMessage("10956", false);
    }
}
