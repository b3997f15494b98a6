package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads, from the CVU directory of a node, the version of the node-side helper and the owner,
 * group and permissions of the files named in a list file on the node. The result holds the
 * version, then the table of file name to FileInfo.
 */
public class GetCVUSubDirectoryInfoCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getcvusubdirinfo
    private static String m_arg1 = "-getcvusubdirinfo";
    private String m_fileListName;

    /**
     * Constructor to read the CVU directory of the node.
     *
     * @param nodeName the node to read
     * @param fileListName the file on the node that lists the files, one a line
     */
    public GetCVUSubDirectoryInfoCommand(String nodeName, String fileListName)
    {
        super(nodeName, null, null);
        m_fileListName = fileListName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_fileListName;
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

        // The EXECTASK_VERSION tag holds the version; CV_VAL holds the name of the file on the
        // node that the file information was written to, as for GetFileInfoCommand.
        String version = fetchTextByTags(reoutput, "EXECTASK_VERSION");
        String outputFileName = VerificationUtil.fetchVerificationValue(reoutput);
        if (!VerificationUtil.isStringGood(version) || !VerificationUtil.isStringGood(outputFileName))
        {
            addCommandFailure(reoutput,
                              "No helper version or file information in the output from node " + m_node, 2);
            return false;
        }

        result.setStatus(1);
        result.addResultInfo(version.trim());
        // The copy of the output file sets status 2 on the result when it fails.
        result.addResultInfo(GetFileInfoCommand.processOutputFile(outputFileName.trim(), m_node, result));
        return result.getStatus() == 1;
    }
}
