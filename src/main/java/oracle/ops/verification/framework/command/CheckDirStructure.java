package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks the directory structure of the Oracle base and the clusterware home on a node.
 */
public class CheckDirStructure extends VerificationCommand
{
    // Arguments for the command-line utility -chkdirstructure
    private static String m_arg1 = "-chkdirstructure";
    private String m_oraBase;
    private String m_crsHome;

    /**
     * Constructor to check the directory structure on the node.
     *
     * @param nodeName the node to run on
     * @param oraBase the Oracle base directory
     * @param crsHome the clusterware home
     */
    public CheckDirStructure(String nodeName, String oraBase, String crsHome)
    {
        super(nodeName, null, null);
        m_oraBase = oraBase;
        m_crsHome = crsHome;
        // Order matters for the remote utility: flag, Oracle base, clusterware home.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_oraBase;
        args[2] = m_crsHome;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckDirStructure::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckDirStructure...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckDirStructure failed");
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
            result.addTraceInfo("Directory structure check passed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckDirStructure did not pass on node " + m_node);
        result.addErrorInfo("CheckDirStructure failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
