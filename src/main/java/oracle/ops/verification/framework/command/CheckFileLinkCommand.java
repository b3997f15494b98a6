package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a file on a node is a link to the given file.
 */
public class CheckFileLinkCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkfilelink
    private static String m_arg1 = "-chkfilelink";
    private String m_fileName;
    private String m_linkName;

    /**
     * Constructor to check the link on the node.
     *
     * @param nodeName the node to check
     * @param fileName the file that the link should point to
     * @param linkName the path of the link
     */
    public CheckFileLinkCommand(String nodeName, String fileName, String linkName)
    {
        super(nodeName, null, null);
        m_fileName = fileName;
        m_linkName = linkName;
        // Order matters for the remote utility: flag, file, link.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_fileName;
        args[2] = m_linkName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckFileLinkCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckFileLinkCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckFileLinkCommand failed");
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
            result.addTraceInfo("File link check passed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckFileLinkCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckFileLinkCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
