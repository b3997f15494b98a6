package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskClusterMgrIntegrity extends Task
{
    /**
     * Builds the task from a verification context; init adds nothing beyond what the superclass
     * sets up.
     */
    public TaskClusterMgrIntegrity(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    @Override
    protected void init()
    {
    }

    /**
     * Shorthand for the three-argument form with no MultiTaskHandler and actionOnCompletion set to
     * 1.
     */
    public TaskClusterMgrIntegrity(String[] nodeList)
    {
        this(nodeList, null, 1);
    }

    public TaskClusterMgrIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);

    }

    /**
     * TaskClusterMgrIntegrity constructor
     * @param nodeList  String[]
     * @param multiTaskHandler MultiTaskHandler
     * @param actionOnCompletion int
     */

    public TaskClusterMgrIntegrity(String[] nodeList, MultiTaskHandler multiTaskHandler,
                                   int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * performTask, perform check to see if Cluster Mgr is running on all nodes.
     * @return true for success; false for failure
     */

    @Override
    public boolean performTask()
    {
        String errMsg = null;

        if (Trace.isLevelEnabled(2))
            Trace.out("ENTRY");
        ReportUtil.sureprintln(LSEP +
                               s_msgBundle.getMessage("4800", false));
        ReportUtil.sureblankln();

        // need to check that CRS is installed on the nodes
        // get valid node list ( nodes with CRS Installed)
        // if valid node list is not the same as the given nodelist then
        // report error for the remaining nodes

        ResultSet tempRs = new ResultSet();
        String[] validNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList,
            tempRs);

        // A null node list means the CRS lookup failed outright and every requested node is
        // reported as failed; a shorter list means only the missing nodes are reported and the
        // check goes on with the rest.
        if (validNodeArr == null || m_nodeList.length != validNodeArr.length)
        {
            List<String> failedNodes = new ArrayList<String>(Arrays.asList(m_nodeList));
            if (validNodeArr != null)
            {
                // removeAll drops every occurrence, so a node named twice in the input is still
                // reported as failed only if it is absent from the valid list.
                failedNodes.removeAll(Arrays.asList(validNodeArr));
            }
            m_resultSet.addResult(failedNodes, 2);
            m_resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9905", true,
                                                                                        new String[]{VerificationUtil.strList2List(failedNodes)})));

            // With no valid nodes there is nothing to run the command on, so the task stops after
            // recording the failed nodes.
            if (validNodeArr == null)
                return false;

        }

        // the check continues on the valid nodes only

        m_nodeList = validNodeArr;


        // Once the CRS install check has passed, a missing CRS home fails every remaining valid
        // node with status 2 instead of just the local node.
        String exeHome = VerificationUtil.getCRSHome();

        if (exeHome == null)
        {
            if (Trace.isLevelEnabled(5))
            {
                Trace.out("Failed to retrieve CRS home");
            }

            m_resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5301", false)));
            m_resultSet.addResult(m_nodeList, 2);
            return (false);
        }
        if (Trace.isLevelEnabled(5))
        {
            Trace.out("exeHome = '" + exeHome + "\'");
        }

        // A null version ends the task here, before either version branch, and the failure is
        // charged to the local node only, since the version is read locally and not per node.
        Version verCRSSoft = VerificationUtil.getCRSSoftwareVersionObj();

        // abort with error message if the version is not available
        if (verCRSSoft == null)
        {
            // Failed to get CRS software version from local node.
            errMsg = s_msgBundle.getMessage("4803", false); // error message

            String cause = s_msgBundle.getMessage("5434", true);
            ReportUtil.printError(errMsg + LSEP + cause);
            m_resultSet.addResult(m_localNode, 2);
            m_resultSet.addErrorDescription(new ErrorDescription(
                                                errMsg + LSEP + cause,
                                                s_msgBundle.getCause("5434", false),
                                                s_msgBundle.getAction("5434", false)));
            return (false);
        }

        // Check if we are at 11.2 or higher.
        // If we are, use crsctl to check if Cluster Synchronization Services are good

        if (!Version.isPre112(verCRSSoft))
        {
            if (Trace.isLevelEnabled(5))
                Trace.out("Checking Cluster Mgr Integrity POST 11.2");
            boolean vfyResult = true;

            ReportUtil.sureprintln(LSEP +
                                   s_msgBundle.getMessage("4801", false));
            String cmdSpec = exeHome + FILE_SEPARATOR + "bin" + FILE_SEPARATOR + "crsctl check css";
            GlobalExecution globalExec = new GlobalExecution();

            if (Trace.isLevelEnabled(5))
            {
                Trace.out("Attempt to run command:\'" + cmdSpec +
                          "\' on valid nodes:\'" + VerificationUtil.strArr2List(validNodeArr) +
                          "\'");
            }

            ResultSet cssResultSet = new ResultSet();
            // Each node gets its own entry in cssResultSet and in cssCheckOutput; the loop below
            // expects both to hold every node in validNodeArr.
            Hashtable cssCheckOutput = globalExec.runExeWithOutput(validNodeArr, cmdSpec, cssResultSet);
            ReportUtil.blankln();
            ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS );
            for (String node : validNodeArr)
            {

                if (Trace.isLevelEnabled(5))
                    Trace.out("Checking the result of command execution on node: \'" + node + "\'");

                Result result = cssResultSet.getResult(node);
                String etOutput = (String) cssCheckOutput.get(node);

                if (Trace.isLevelEnabled(5))
                    Trace.out("exectask Output is:\'" + etOutput + "\'");

                // Status 2 means the command could not be run on the node, so no output is parsed;
                // this path records an error and clears vfyResult.
                if (result.getStatus() == 2)
                {
                    // exectask command failed
                    if (Trace.isLevelEnabled(5))
                    {
                        Trace.out("\nFailed to execute exectask command: " +
                                  cmdSpec + "\n on node \'" + node + "\'");
                    }
                    ErrorDescription errDesc = new ErrorDescription("5302",new String[]{node} , s_msgBundle);
                    errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cmdSpec + LSEP +
                                            result.getExecutionErrorDetails());
                    ReportUtil.printError(errDesc.getErrorMessage());
                    m_resultSet.addErrorDescription(errDesc);
                    m_resultSet.addResult(node, 2);
                    vfyResult = false;
                }
                else
                {
                    String cmdOutput = VerificationUtil.fetchVerificationValue(etOutput);
                    String cmdExitStat = VerificationUtil.fetchVerificationResult(etOutput);

                    if (Trace.isLevelEnabled(5))
                        Trace.out("cmdExitStat is:\'" + cmdExitStat + "\'" +
                                  LSEP + "cmdOutput is:\'" + cmdOutput + "\'");

                    // A nonzero exit status is reported with message 5302, like a failed launch,
                    // and also clears vfyResult, so the summary reports failure.
                    if (!cmdExitStat.equals("0"))
                    {
                        if (Trace.isLevelEnabled(5))
                        {
                            Trace.out("\nExectask command: " + cmdSpec + "\n on node \'" + node +
                                      "\'\n encountered the following error: " + cmdOutput);
                        }
                        ErrorDescription errDesc = new ErrorDescription("5302",new String[]{node} , s_msgBundle);
                        errDesc.setErrorMessage(errDesc.getErrorMessage() + LSEP + cmdSpec + LSEP +
                                                result.getExecutionErrorDetails());
                        ReportUtil.printError(errDesc.getErrorMessage());
                        m_resultSet.addErrorDescription(errDesc);
                        m_resultSet.addResult(node, 2);
                        vfyResult = false;

                    }

                    /*
                     *  Sample output
                     * ==============
                     *   $ crsctl check css
                     *   CRS-4529: Cluster Synchronization Services is online
                     */

                    else if (cmdOutput.contains("CRS-4529"))
                    {
                        if (Trace.isLevelEnabled(5))
                        {
                            Trace.out("Oracle clusterware in a healthy state on node \'" +
                                      node + "\'");
                        }
                        ReportUtil.writeRecord(node, ReportUtil.ALIVE);
                        m_resultSet.addResult(node, 1);

                    }
                    else
                    {
                        if (Trace.isLevelEnabled(5))
                        {
                            Trace.out("Oracle clusterware not in a healthy state on node \'" +
                                      node + "\'" + LSEP + "Command output is: \'" + cmdOutput +
                                      "\'");
                        }

                        ErrorDescription errDesc = new ErrorDescription("5319",s_msgBundle);
                        ReportUtil.writeRecord(node, ReportUtil.NOTALIVE);
                        m_resultSet.addErrorDescription(node, errDesc);
                        // Status 3 here is distinct from the status 2 used for execution failures,
                        // and like them it clears vfyResult.
                        m_resultSet.addResult(node, 3);
                        vfyResult = false;
                    }
                }
            }
            ReportUtil.blankln();

            // The summary message reflects the health outcome and any execution failures on
            // single nodes.
            if (vfyResult)
            {
                ReportUtil.sureprintln(s_msgBundle.getMessage("5320",false));
                ReportUtil.sureblankln();
                ReportUtil.sureprintln(s_msgBundle.getMessage("4802",false));
            }
            else
            {
                ReportUtil.printError(s_msgBundle.getMessage("5319",true));
                ReportUtil.sureblankln();
                ReportUtil.sureprintln(s_msgBundle.getMessage("4803",false));
            }

            ReportUtil.sureblankln();

            return (vfyResult);
        }
        else
        {
            if (Trace.isLevelEnabled(5))
                Trace.out("Checking Cluster Mgr Integrity PRE 11.2");
            // run the command on verification client

            //pass the TaskClusterMgrIntegrity object to sTaskClusterMgrIntegrity
            sTaskClusterMgrIntegrity sTask = new sTaskClusterMgrIntegrity(this);
            // Before 11.2 the whole check is handed to sTaskClusterMgrIntegrity, which receives
            // this task with m_nodeList already cut down to the valid nodes.
            boolean status = sTask.performCheck();
            return (status);
        }

    }

    /**
     * Give the default element name String
     * @return String
     */

    @Override
    public String getDefaultElementName()
    {
        return s_msgBundle.getMessage("4431",false);
    }

    /**
     * getDefaultDescription, get default description for TaskClusterMgrIntegrity, based on resource bundle
     *
     * @return the default description of task class.
     */

    @Override
    public String getDefaultDescription()
    {
         return s_msgBundle.getMessage("4482",false);
    }

    /**
     * Give the String form of the TaskClusterMgrIntegrity object
     * @return String
     */

    @Override
    public String toString()
    {
        // Lists only the node list, which after performTask holds just the nodes with CRS
        // installed.
        StringBuffer sb = new StringBuffer();

        sb.append("    NodeList: " +
                  VerificationUtil.strArr2List(m_nodeList));

        return (sb.toString());
    }

}
