package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Lists on a node user or group IDs that no user or group has yet, starting from a given ID. The result holds the IDs, comma-separated.
 */
public class GetUniqueIDCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getuniqueid
    private static String m_arg1 = "-getuniqueid";
    private IDType m_type;

    /**
     * The kind of ID to look for.
     */
    public enum IDType
    {
        /** A user ID. */
        UID,
        /** A group ID. */
        GID
    }

    /**
     * Constructor to list free IDs on the node.
     *
     * @param nodeName the node to run on
     * @param idStartingFrom the ID from which the search starts
     * @param numOfIDS the number of IDs to list
     * @param type the kind of ID
     */
    public GetUniqueIDCommand(String nodeName, int idStartingFrom, int numOfIDS, IDType type)
    {
        super(nodeName, null, null);
        m_type = type;
        // Order matters for the remote utility: flag, ID kind, first ID, number of IDs.
        String[] args = new String[4];
        args[0] = m_arg1;
        args[1] = m_type.toString();
        args[2] = String.valueOf(idStartingFrom);
        args[3] = String.valueOf(numOfIDS);
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetUniqueIDCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for GetUniqueIDCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetUniqueIDCommand failed");
            result.setStatus(2);
            return false;
        }

        String reoutput = VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        // An empty CV_VAL means that the value could not be read on the node.
        if (!VerificationUtil.isStringGood(value))
        {
            String trcTxt = "GetUniqueIDCommand: no value in the output from node " + m_node;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetUniqueIDCommand failed");
            String error = VerificationUtil.fetchError(reoutput);
            if (VerificationUtil.isStringGood(error))
            {
                result.addErrorDescription(new ErrorDescription(error));
            }
            result.setStatus(2);
            return false;
        }

        value = value.trim();
        Trace.out("Free IDs on node " + m_node + " is " + value);
        result.addResultInfo(value);
        result.setStatus(1);
        return true;
    }
}
