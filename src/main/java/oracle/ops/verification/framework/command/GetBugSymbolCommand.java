package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the bug fix symbols of an Oracle home on a node.
 */
public class GetBugSymbolCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getbugsymbol
    private static String m_arg1 = "-getbugsymbol";
    private String m_oracleHome;

    /**
     * Constructor to read the bug fix symbols of the home on the node.
     *
     * @param nodeName the node to run on
     * @param oracleHome the Oracle home
     */
    public GetBugSymbolCommand(String nodeName, String oracleHome)
    {
        super(nodeName, null, null);
        m_oracleHome = oracleHome;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_oracleHome;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetBugSymbolCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetBugSymbolCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetBugSymbolCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "GetBugSymbolCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetBugSymbolCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        value = value.trim();
        Trace.out("Bug symbols on node " + m_node + " is " + value);
        result.addResultInfo(value);
        result.setStatus(1);
        return true;
    }
}
