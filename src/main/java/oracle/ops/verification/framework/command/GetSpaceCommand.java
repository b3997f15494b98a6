package oracle.ops.verification.framework.command;

import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.storage.StorageDataHandler;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the free space at a location on a node. The result holds the free space in bytes as a
 * Long, then the StorageType of the location.
 */
public class GetSpaceCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getspace
    private static String m_arg1 = "-getspace";
    private String m_location;

    /**
     * Constructor to read the free space at the location on the node.
     *
     * @param nodeName the node to read
     * @param location the path
     */
    public GetSpaceCommand(String nodeName, String location)
    {
        super(nodeName, null, null);
        m_location = location;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_location;
        super.setArgs(args);
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        // CV_VAL holds the free bytes; the STTYPE tag holds the type of the storage.
        String value = VerificationUtil.fetchVerificationValue(reoutput);
        Long avail = null;
        try
        {
            avail = Long.valueOf(value.trim());
        }
        catch (RuntimeException e)
        {
            addCommandFailure(reoutput,
                              "Invalid free space (" + value + ") for " + m_location + " on node " + m_node, 2);
            return false;
        }

        String typeStr = fetchTextByTags(reoutput, "STTYPE");
        StorageType stType = StorageType.UNKNOWN;
        if (VerificationUtil.isStringGood(typeStr))
        {
            stType = StorageDataHandler.getTypeEnumFromStr(typeStr.trim());
        }
        result.addTraceInfo("Free space at " + m_location + " on node " + m_node + " is " + avail
                            + " bytes; storage type " + stType);
        result.addResultInfo(avail);
        result.addResultInfo(stType);
        result.setStatus(1);
        return true;
    }
}
