package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks whether a disk on a node can be managed by the ASM filter driver.
 */
public class CheckDiskAFDCapableCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkdiskafdcapable
    private static String m_arg1 = "-chkdiskafdcapable";
    private String m_diskPath;

    /**
     * Constructor to check the disk on the node.
     *
     * @param nodeName the node to run on
     * @param diskPath the path of the disk
     */
    public CheckDiskAFDCapableCommand(String nodeName, String diskPath)
    {
        super(nodeName, null, null);
        m_diskPath = diskPath;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_diskPath;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckDiskAFDCapableCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckDiskAFDCapableCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckDiskAFDCapableCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // CV_VRES 0 means that the check passed on the node; the value, when there is one, goes
        // to the result either way.
        if (VerificationUtil.isStringGood(value))
        {
            result.addResultInfo(value.trim());
        }
        if (VerificationUtil.fetchVerificationStatus(reoutput))
        {
            result.addTraceInfo("The disk is AFD capable on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckDiskAFDCapableCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckDiskAFDCapableCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }

    /**
     * Returns the path of the disk that this command checks.
     *
     * @return the disk path
     */
    public String getDiskPath()
    {
        return m_diskPath;
    }
}
