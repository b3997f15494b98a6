package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Copies a file of a node to the local node. It runs on the local node and does not use the
 * node-side helper.
 */
public class CopyFileFromNodeCommand extends VerificationCommand
{
    private String m_sourceFile;
    private String m_destinationFile;

    /**
     * Constructor to copy the file of the node to the local node.
     *
     * @param nodeName the node to copy from
     * @param sourceFile the file on the node
     * @param destinationFile the path of the copy on the local node
     */
    public CopyFileFromNodeCommand(String nodeName, String sourceFile, String destinationFile)
    {
        super(nodeName);
        m_sourceFile = sourceFile;
        m_destinationFile = destinationFile;
    }

    public boolean execute()
    {
        Trace.out("CopyFileFromNodeCommand::Inside execute() " + Thread.currentThread().getName());
        Result result = this.getResult();
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String trcTxt = "Copy of " + m_sourceFile + " on node " + m_node + " to " + m_destinationFile;
        String retVal = nativeSys.copyFile(m_node, m_sourceFile, "localnode", m_destinationFile);
        commandResult = new CommandResult(retVal);
        if (commandResult.getStatus())
        {
            result.addTraceInfo(trcTxt + " succeeded");
            result.setStatus(1);
            return true;
        }

        Trace.out(trcTxt + " failed: " + retVal);
        result.addTraceInfo(trcTxt + " failed");
        result.addErrorInfo("CopyFileFromNodeCommand failed");
        if (VerificationUtil.isStringGood(retVal))
        {
            result.addErrorDescription(new ErrorDescription(retVal));
        }
        result.setStatus(2);
        return false;
    }
}
