package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Removes a file on a node. It runs on the local node and does not use the node-side helper.
 */
public class DeleteFileCommand extends VerificationCommand
{
    private String m_fileName;

    /**
     * Constructor to remove the file on the node.
     *
     * @param nodeName the node to remove the file on
     * @param fileName the path of the file
     */
    public DeleteFileCommand(String nodeName, String fileName)
    {
        super(nodeName);
        m_fileName = fileName;
    }

    public boolean execute()
    {
        Trace.out("DeleteFileCommand::Inside execute() " + Thread.currentThread().getName());
        Result result = this.getResult();
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String trcTxt = "Removal of " + m_fileName + " on node " + m_node;
        String retVal = nativeSys.removeFile(m_node, m_fileName);
        commandResult = new CommandResult(retVal);
        if (commandResult.getStatus())
        {
            result.addTraceInfo(trcTxt + " succeeded");
            result.setStatus(1);
            return true;
        }

        Trace.out(trcTxt + " failed: " + retVal);
        result.addTraceInfo(trcTxt + " failed");
        result.addErrorInfo("DeleteFileCommand failed");
        if (VerificationUtil.isStringGood(retVal))
        {
            result.addErrorDescription(new ErrorDescription(retVal));
        }
        result.setStatus(2);
        return false;
    }
}
