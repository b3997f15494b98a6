package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Copies a file of the local node to a node. It runs on the local node and does not use the
 * node-side helper.
 */
public class CopyFileCommand extends VerificationCommand
{
    private String m_sourceFile;
    private String m_destinationFile;

    /**
     * Constructor to copy the local file to the node.
     *
     * @param nodeName the node to copy to
     * @param sourceFile the file on the local node
     * @param destinationFile the path of the copy on the node
     */
    public CopyFileCommand(String nodeName, String sourceFile, String destinationFile)
    {
        super(nodeName);
        m_sourceFile = sourceFile;
        m_destinationFile = destinationFile;
    }

    public boolean execute()
    {
        Trace.out("CopyFileCommand::Inside execute() " + Thread.currentThread().getName());
        Result result = this.getResult();
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        String trcTxt = "Copy of " + m_sourceFile + " to " + m_destinationFile + " on node " + m_node;
        String retVal = nativeSys.copyFile("localnode", m_sourceFile, m_node, m_destinationFile);
        commandResult = new CommandResult(retVal);
        if (commandResult.getStatus())
        {
            result.addTraceInfo(trcTxt + " succeeded");
            result.setStatus(1);
            return true;
        }

        Trace.out(trcTxt + " failed: " + retVal);
        result.addTraceInfo(trcTxt + " failed");
        result.addErrorInfo("CopyFileCommand failed");
        if (VerificationUtil.isStringGood(retVal))
        {
            result.addErrorDescription(new ErrorDescription(retVal));
        }
        result.setStatus(2);
        return false;
    }
}
