/*
 * Checks cluster integrity by running olsnodes on every node that has CRS installed and grouping
 * the nodes by the node sequence each one reports. Nodes that report the same sequence form one
 * partition, and more than one distinct sequence means the cluster is fragmented. When the JVM's
 * OS name contains "2008" and this is not the CVU test environment, performOraarpdrvCheck first
 * verifies the oraarpdrv service on those nodes and stops the check if it fails. Per-node raw
 * results go into a local ResultSet, while verdicts and error descriptions are written to the
 * owning task's shared result set.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ServiceConfiguration;
import oracle.ops.verification.framework.util.VerificationUtil;

public class sTaskClusterIntegrity {
    /**
     * Two bundles are loaded: "Prvf" holds the integrity messages and "Prvg" holds the ones used
     * by the oraarpdrv service check.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    final static String LSEP = System.getProperty("line.separator");
    static final String FSEP = System.getProperty("file.separator");

    private TaskClusterIntegrity m_genTask;

    /**
     * Service name passed to checkService and used in the trace lines of the oraarpdrv check.
     */
    private final String ORAARPDRV_SERVICE = "oraarpdrv";

    /**
     * The owning task supplies the node list and the shared result set that receives every
     * per-node verdict written here.
     */
    public sTaskClusterIntegrity(TaskClusterIntegrity genTask){
        m_genTask = genTask;
    }

    /**
     * Returns true only when exactly one partition is found and olsnodes produced a usable
     * sequence on every node in the result table; every other outcome returns false.
     */
    public boolean performCheck() {
        ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("4750",false));
        ReportUtil.sureblankln();

        //Local list of results
        ResultSet resultSet = new ResultSet();

        // Modify node list to contain only nodes on which CRS has been installed.
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(((TaskClusterIntegrity)m_genTask).m_nodeList,
                                                                       m_genTask.m_resultSet);
        // A null list from getNodesWithCRSInstall ends the check as failed before any command
        // runs.
        if (validNodeArr == null) return false;
        
        //check oraarpdrv just on Microsoft Windows 2008
        
        String osVersion = System.getProperty("os.name");
        // The OS name comes from the local JVM, not from the remote nodes, so a name such as
        // "Windows Server 2008 R2" triggers the service check for all nodes.
        if (osVersion.contains("2008") && ! VerificationUtil.isCVUTestEnv()){
            boolean retVal = performOraarpdrvCheck(validNodeArr);
            if (! retVal)
                return false;
        }

        GlobalExecution globalExec = new GlobalExecution();
        String crsHome = VerificationUtil.getCRSHome();
        // The path is built from the CRS home with the local file separator, so a home of C:\crs
        // gives C:\crs\bin\olsnodes.exe.
        String cmd = crsHome + FSEP + "bin" + FSEP + "olsnodes.exe";

        Trace.out("==== Olsnodes command: " + cmd);

        //Run Olsnodes on all the nodes without explicitly setting ORA_CRS_HOME.
        Hashtable olsnodesOutputHT = globalExec.runExeWithOutput(validNodeArr, 
                                                                 cmd, 
                                                                 resultSet
                                                                 );

        //List of nodes for which CVU could not determine the node sequence (like when OLSNODE did not run or failed)
        Vector notRunVec = new Vector();

        //This table will contain partitions where the partition sequence would be the key and
        //partition members will be part of the value
        Hashtable partHt = new Hashtable();
        // The execution status per node comes from the local resultSet filled by runExeWithOutput,
        // while the raw output used for the exit code comes from olsnodesOutputHT; only nodes with
        // an entry in the result table are examined.
        Hashtable ht = resultSet.getResultTable();

        //go over all the nodes and get each one's opinion about node membership
        Enumeration nodesEnum = ht.keys();
        while (nodesEnum.hasMoreElements()) {
            String curNode = (String) nodesEnum.nextElement();
            Trace.out("==== Analyzing olsnodes output for node " + curNode);
            Result result = (Result) ht.get(curNode);
            
            // A node with no Result is failed with message 4758 and counted as not run, so it
            // takes no part in partition grouping.
            if (result == null){
                Trace.out("==== OLSNODE output not found for node " + curNode);
                m_genTask.getResultSet().addResult(curNode, 2);

                m_genTask.getResultSet().addErrorDescription(curNode,
                                                             new ErrorDescription(s_msgBundle.getMessage("4758",
                                                                                                         false,
                                                                                                         new String[] {curNode})));
                notRunVec.add(curNode);
            }
            else {

                // OLSNODE was successful on this node so fetch the node sequence (list of nodes in this partition)
                if (result.getStatus() == 1){
                    
                    //First check exit status of Olsnodes
                    String exitStatus = VerificationUtil.fetchVerificationResult((String)olsnodesOutputHT.get(curNode));
                    // A successful execution still fails the node when the exit code parsed from
                    // its raw output is anything other than "0"; the continue skips grouping for
                    // that node.
                    if (! exitStatus.equals("0")){
                        Trace.out("==== Non-zero exit stauts(" + exitStatus + ") from Olsnodes for " + curNode);
                        notRunVec.add(curNode);
                        m_genTask.getResultSet().addResult(curNode, 2);
                        
                        m_genTask.getResultSet().addErrorDescription(curNode,
                        new ErrorDescription(s_msgBundle.getMessage("4759",
                                                                false,
                                                                new String[] {curNode})));
                        continue;
                    }
                    // The first info entry holds the olsnodes output tokens, which are trimmed in
                    // place so that sequences differing only in whitespace give the same partition
                    // key.
                    String[] outList = (String[]) result.getResultInfoSet().firstElement();
                    //Trim off whitespace from each token.
                    for (int cnt = 0; cnt < outList.length; cnt++)
                        outList[cnt] = outList[cnt].trim();
                    //Make a string of the nodes in this partition
                    String partKey = VerificationUtil.strArr2List(outList);
                    Trace.out("==== Node sequence obtained for cluster integrity: " + partKey);
                    // Nodes that report an identical sequence share one key; for example, if A and
                    // B both report "A,B" and C reports "C", partHt ends up with two keys, the
                    // first mapping to [A, B] and the second to [C].
                    Vector partMbrVec = (Vector) partHt.get(partKey);
                    if (partMbrVec == null) {
                        Vector newPartVec = new Vector();
                        newPartVec.add(new String(curNode));
                        partHt.put(partKey, newPartVec);
                    } else {
                        partMbrVec.add(new String(curNode));
                    }
                }
                else if (result.getStatus() == 2) {
                    // Unknown scenario : Should OLSNODE not fail as it does not need any parameters to run
                    Trace.out("==== OLSNODE failed for node " + curNode);
                    // Status 2 and any other non-success status are handled the same way as a bad
                    // exit code: the node gets result 2, message 4759, and an entry in notRunVec.
                    m_genTask.getResultSet().addResult(curNode, 2);

                    m_genTask.getResultSet().addErrorDescription(curNode,
                                                                 new ErrorDescription(s_msgBundle.getMessage("4759",
                                                                                                             false,
                                                                                                             new String[] {curNode})));
                    notRunVec.add(curNode);
                }
                else{
                    // OLSNODE was not successful but did not FAIL either
                    Trace.out("==== OLSNODE was not successful for node " + curNode);
                    m_genTask.getResultSet().addResult(curNode, 2);

                    m_genTask.getResultSet().addErrorDescription(curNode,
                                                                 new ErrorDescription(s_msgBundle.getMessage("4759",
                                                                                                             false,
                                                                                                             new String[] {curNode})));
                    notRunVec.add(curNode);
                }
            }
        }
        // numPart is the number of distinct sequences, not the number of nodes.
        int numPart = partHt.size();

        // With no partitions, nothing is listed here, and the node falls through to the failure
        // summary with message 4752.
        if (numPart == 0) {
            // Most likely OLSNODE did not run on any node
            Trace.out("==== Number of partitions found " + numPart);
        } else if (numPart == 1) {
            String stmt1 = "";

            // The heading depends on whether any node failed to report, although the node listing
            // below is the same in both cases.
            if (notRunVec.isEmpty()) {
                Trace.out("==== Cluster integrity check: normal case");

                // Normal case
                stmt1 = s_msgBundle.getMessage("4754",false);
            } else {
                Trace.out("==== Cluster integrity check: 1 partition, but did not run on "+
                          notRunVec.size() + " nodes.");

                // 1 Partition but did not run on some nodes
                stmt1 = s_msgBundle.getMessage("4755",false);
            }

            ReportUtil.writeColHeaders(ReportUtil.NODENAME);

            //  Display nodes that are part of the cluster
            Iterator iterator = partHt.keySet().iterator();
            while (iterator.hasNext()) {
                String ndSeq = (String) iterator.next();
                // The member list is the reported sequence split on commas, so it shows the nodes
                // that olsnodes lists rather than the nodes on which the command ran.
                String[] mbrNds = VerificationUtil.getTokensAsArray(ndSeq,",");

                for (int i = 0; i < mbrNds.length; i++)
                    ReportUtil.writeRecord(mbrNds[i]);
            }
        } else {
            // More than one partition

            ReportUtil.sureprintln(s_msgBundle.getMessage("4756", false,
                      new Object[] {new Integer(numPart)}));

            //  Display nodes that are part of the cluster
            Iterator iterator = partHt.keySet().iterator();
            // Partitions are numbered from 1 in Hashtable key order, which is not guaranteed to be
            // stable between runs.
            int count = 0;
            while (iterator.hasNext()) {
                count++;

                //display partition number
                ReportUtil.sureprintln(s_msgBundle.getMessage("4757", false,
                          new Object[] {new Integer(count)}));
                ReportUtil.surewriteColHeaders(ReportUtil.NODENAME);

                //display all the members of that partition
                String ndSeq = (String) iterator.next();
                String[] mbrNds = VerificationUtil.getTokensAsArray(ndSeq,",");

                for (int i = 0; i < mbrNds.length; i++)
                    ReportUtil.surewriteRecord(mbrNds[i]);
                ReportUtil.sureblankln();
            }
        }
        boolean chkRes = false;
        String summaryStmt ="";

        // Deciding whether the check pass or fail
        if (numPart == 1 && notRunVec.isEmpty()) {
            chkRes = true;
            summaryStmt = s_msgBundle.getMessage("4751",false);
            // Only the passing path sets the overall status to 1; the failing path leaves the
            // overall status to the per-node results.
            m_genTask.getResultSet().setStatus(1);
            ReportUtil.sureblankln();
            ReportUtil.sureprintln(summaryStmt);
        } else {
            //Cluster failed Integrity Check
            if (numPart > 1)
                summaryStmt = s_msgBundle.getMessage("4753",false,new Object[] {new Integer(numPart)});
            else
                summaryStmt = s_msgBundle.getMessage("4752",false) + " ";

            ReportUtil.sureblankln();
            // The summary is printed without a newline so that the not-run heading from message
            // 8101 continues on the same line; message 4752 gets a trailing space for this reason.
            ReportUtil.sureprint(summaryStmt);

            //If there were nodes on which OLSNODE did not run , display them
            if (!notRunVec.isEmpty()) {
                // Cluster integrity check could not run on these nodes
                ReportUtil.sureprintln(s_msgBundle.getMessage("8101",false));
                ReportUtil.sureprintNodelist(notRunVec);
            }
        }
        ReportUtil.sureblankln();

        //If there were more than 1 partition, mark all the nodes where the check ran as failed.
        if (numPart > 1){
            //Deduce which nodes the check ran successfully on.
            //(valid list of nodes) - (nodes where it did not run) = (nodes where it ran)
            String[] ndsChecked = VerificationUtil.diffStringArr(validNodeArr, (String[]) notRunVec.toArray(new String[notRunVec.size()]));

            // In a fragmented cluster, every node that reported is failed with message 4761,
            // because no partition is singled out as the correct one.
            m_genTask.m_resultSet.addResult(ndsChecked, 2);
            ErrorDescription errorDesc = new ErrorDescription(s_msgBundle.getMessage("4761",true));
            m_genTask.m_resultSet.addErrorDescription(ndsChecked, errorDesc);
            Trace.out("==== Cluster is fragmented. The following nodes will be marked as failed: "
                      + VerificationUtil.strArr2List(ndsChecked));
        }
        return chkRes;
    }

    /**
     * Returns false if any node lacks the kernel-driver type, lacks auto start, is not running, or
     * could not be queried; results and messages are written straight to the task's result set.
     */
    private boolean  performOraarpdrvCheck(String[] nodeList){
        GlobalExecution exec = new GlobalExecution();
        ResultSet resultSetCmd = new ResultSet();
        ResultSet taskResultSet = m_genTask.getResultSet();
        boolean retVal = true;
        int cnt=0;
        Trace.out("about to send the command checkservice to all nodes " + VerificationUtil.strArr2String(nodeList));
        // checkService fills resultSetCmd with one Result per node, and the loop below walks that
        // table rather than nodeList.
        exec.checkService(nodeList,ORAARPDRV_SERVICE,resultSetCmd);
        for(Enumeration nodesEnum =  resultSetCmd.getResultTable().keys() ; nodesEnum.hasMoreElements() ; ){
            String node = (String)nodesEnum.nextElement();
            Result result = (Result )resultSetCmd.getResultTable().get(node);
            // The info set is read as a list of ServiceConfiguration flags, and each flag that is
            // present means the service has that property.
            List<ServiceConfiguration> servList= result.getResultInfoSet();
            Trace.out("result for node " + node +  "  " + servList.toString());
            boolean okRunning = true;
            boolean okServiceType = true;
            boolean okStartType = true;
            if (result.getStatus() == 1){
                Trace.out("execution of checkservice command on node " + node + " results " +   servList.toString());
                // A missing kernel-driver type records result 3 and message 11377 for the node.
                if( ! servList.contains(ServiceConfiguration.ServiceKernelDriver)){
                    okServiceType = false;
                    Trace.out("service " + ORAARPDRV_SERVICE + " has not the required configuration for service type");
                    retVal = false;
                    taskResultSet.addResult(node,3);
                    String errMsg = s_gMsgBundle.getMessage("11377", true, new String[]{node});
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    taskResultSet.addErrorDescription(node,errorDesc); 
                    ReportUtil.printError(errMsg);
                }
                // A missing auto-start setting also records result 3, with message 11376; a node
                // can collect both configuration errors.
                if( ! servList.contains(ServiceConfiguration.ServiceAutoStart)){
                    okStartType = false;
                    Trace.out("service " + ORAARPDRV_SERVICE + " does not have the required  configuration for start type");
                    retVal = false;
                    taskResultSet.addResult(node,3);
                    String errMsg = s_gMsgBundle.getMessage("11376", true, new String[]{node});
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    taskResultSet.addErrorDescription(node,errorDesc); 
                    ReportUtil.printError(errMsg);                
                }
                Trace.out("service " + ORAARPDRV_SERVICE + " has the required configuration");    
                
                // A service that is not running is recorded with result 2 rather than 3, together
                // with message 11378.
                if( ! servList.contains(ServiceConfiguration.ServiceRunning)){
                    okRunning = false;
                    Trace.out("service " + ORAARPDRV_SERVICE + " is not running");
                    retVal = false;
                    taskResultSet.addResult(node,2);
                    String errMsg = s_gMsgBundle.getMessage("11378", true, new String[]{node});
                    ErrorDescription errorDesc = new ErrorDescription(errMsg);
                    taskResultSet.addErrorDescription(node,errorDesc); 
                    ReportUtil.printError(errMsg);
                }
                // Success (result 1 and message 11379) is recorded only when all three flags are
                // present.
                if ((okStartType) && (okServiceType) && (okRunning)) {
                    Trace.out("service " + ORAARPDRV_SERVICE + " is running");
                    taskResultSet.addResult(node,1);
                    String sucMsg = s_gMsgBundle.getMessage("11379", false, new String[]{node});
                    ReportUtil.println(sucMsg);
                }
            }else {
                // A node whose query did not succeed is failed with result 2, and each of its
                // errors is kept as a separate description.
                retVal = false;
                StringBuilder errString = new StringBuilder();
                taskResultSet.addResult(node,2);
                List<VerificationError> errList = result.getErrors();
                for (VerificationError err : errList){
                    errString.append(err.getErrorMessage());
                    errString.append(LSEP);
                    taskResultSet.addErrorDescription(node,new ErrorDescription(err.getErrorMessage()));               
                }
                // When the joined error text contains "1060", the node is reported with message
                // 11375, which the trace describes as the service not existing; otherwise the raw
                // errors are printed.
                if (errString.indexOf("1060") != -1){
                    Trace.out("the service " + ORAARPDRV_SERVICE + " does not exists");
                    String errNotFound= s_gMsgBundle.getMessage("11375", true, new String[]{node});
                    ErrorDescription errorDesc = new ErrorDescription(errNotFound);
                    taskResultSet.addErrorDescription(node,errorDesc);
                    ReportUtil.printError(errNotFound);
                }else{
                    ReportUtil.printError(errString.toString());
                    Trace.out("checkservice commnad has failed with error " + errString.toString() );
                }
            }
        }
        // If the command table is empty, the method returns true, because retVal is only cleared
        // inside the loop.
        return retVal;
    }
}
