package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class performs the kernel route table collection of each node from the
 * given nodelist.
 */
public class TaskNetworkCollection extends Task
{
    /**
     * Kernel's route table collection command
     */
    private String ROUTE_CMD = "/sbin/route";
    /**
     * Command argument for the data collection command
     */
    private String ROUTE_CMD_ARG = "-n";

    /**
     * Constructor for the class
     *
     * @param ctx - Context object.
     */
    public TaskNetworkCollection(VerificationTaskContext ctx)
    {
        // The class doc calls the nodes a nodelist; the task's nodes reach m_nodeList only through
        // this call.
        super(ctx);
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#performTask()
     */
    @Override
    protected boolean performTask()
    {
        Trace.out("Collecting network routing table info");
        ResultSet rsltSet = new ResultSet();
        // Command output is gathered in a separate result set so each node's exit status can be
        // examined before the task's own results are recorded.
        GlobalExecution globalExec = new GlobalExecution();
        // form command and run the command on all the nodes
        // parse the output and populate the result/error set as
        // applicable
        String command = ROUTE_CMD + " " + ROUTE_CMD_ARG;
        Trace.out("Executing command=>" + command);
        // rsltSet is filled per node and merged into m_resultSet whole, so the per-node statuses
        // below are added on top of the merged data.
        globalExec.runGenericCmd(m_nodeList, command, rsltSet);
        // add the result to task's result
        m_resultSet.addResultSetData(rsltSet);
        // iterate over each node and digest the command output returned by it
        Hashtable<String, Result> t = rsltSet.getResultTable();
        // Hashtable key order is unspecified, so results and errors are not added in m_nodeList
        // order.
        Enumeration<String> e = t.keys();
        while (e.hasMoreElements()) {
            String node = e.nextElement();
            Result result = (Result) t.get(node);
            if (result == null) continue;

            // Only nodes with status 1 are examined here; any other status is left as merged from
            // rsltSet.
            if (result.getStatus() == 1) {
                // fetch the exit status from the output. If it is 0 then the
                // command ran successfully
                String outStr =
                    (String) result.getResultInfoSet().firstElement();
                // Element 0 of the result info holds the text carrying the exit status; element 1
                // holds the output lines as a String array.
                String exitStat =
                    VerificationUtil.fetchVerificationResult(outStr);

                if (exitStat==null || !exitStat.contentEquals("0")) {
                    // the command returned a non-zero or missing exit status
                    m_resultSet.addResult(node, 2);
                    // The command output is appended to the error only when there is some; a null
                    // exitStat is passed into the message as is.
                    if(VerificationUtil.isStringGood(outStr))
                        m_resultSet.addErrorDescription(new ErrorDescription(
                            s_gMsgBundle.getMessage(
                            "2034",
                             true, new String[]{
                                     command, node, exitStat}) 
                                + VerificationUtil.LSEP + outStr));
                    else
                        m_resultSet.addErrorDescription(new ErrorDescription(
                            s_gMsgBundle.getMessage(
                            "2035",
                            true, new String[]{
                                    command, node, exitStat})));
                    continue;
                }

                // digest command output
                StringBuilder routeTableInfo = new StringBuilder("");
                // get all the output lines from the result set
                String[] cmdOut =
                    (String[]) (String[]) result.getResultInfoSet().get(1);

                // Every line gets a trailing newline, e.g. lines "a" and "b" become "a\nb\n".
                for(String outLine : cmdOut)
                    routeTableInfo.append(outLine+"\n");

                // now add the result as true since we got what we required
                m_resultSet.addResult(node, 1);
                CollectionElement ce =
                    new CollectionElement(
                        "Routing Table",
                        routeTableInfo.toString(),
                        null,
                        null,
                        "Kernel IP Routing table",
                        1);
                m_resultSet.addCollectionElement(node, ce);

            }
        }
        // Always returns true; per-node failures are recorded only in m_resultSet.
        return true;
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getCollectionGroup()
     */
    @Override
    public CollectionGroup getCollectionGroup()
    {
        return CollectionGroup.NETWORK_COLLECTION;
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
     */
    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("13660", false);
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultDescription()
     */
    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13661", false);
    }
}
