package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Platform part of the ohasd integrity check: looks into the start-up configuration of ohasd on a
 * node where ohasd did not respond.
 */
public class sTaskOhasdIntegrity
{
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /** The files that start ohasd at boot: the init script, and the service unit where systemd starts it. */
    private static final String OHASD_INIT_SCRIPT = "/etc/init.d/init.ohasd";
    private static final String OHASD_SYSTEMD_UNIT = "/etc/systemd/system/oracle-ohasd.service";

    private TaskOhasdIntegrity m_genTask;

    /**
     * @param genTask the ohasd integrity task
     */
    public sTaskOhasdIntegrity(TaskOhasdIntegrity genTask)
    {
        m_genTask = genTask;
    }

    /**
     * Checks that the start-up configuration of ohasd is present on the node, and records a
     * missing one in the result set.
     *
     * @param node      node to check
     * @param resultSet result set of the ohasd integrity task
     */
    public void checkOhasdConfig(String node, ResultSet resultSet)
    {
        GlobalExecution globalExec = new GlobalExecution();
        String[] nodes = new String[] { node };
        boolean configFound = false;

        for (String cfgFile : new String[] { OHASD_INIT_SCRIPT, OHASD_SYSTEMD_UNIT })
        {
            ResultSet fileRS = new ResultSet();
            globalExec.checkFileExistence(nodes, cfgFile, fileRS);
            Result result = fileRS.getResult(node);
            Trace.out(m_genTask.getTaskID() + ": '" + cfgFile + "' on node " + node + ": status "
                      + ((result == null) ? "none" : String.valueOf(result.getStatus())));
            if (result != null && result.getStatus() == 1)
            {
                configFound = true;
                break;
            }
        }

        if (!configFound)
        {
            String errMsg = s_gMsgBundle.getMessage("13949", true,
                    new String[] { node, OHASD_INIT_SCRIPT + ", " + OHASD_SYSTEMD_UNIT });
            ReportUtil.printError(errMsg);
            resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
            resultSet.addResult(node, 3);
        }
    }
}
