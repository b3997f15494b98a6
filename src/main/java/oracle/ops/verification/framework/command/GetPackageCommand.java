package oracle.ops.verification.framework.command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Reads the installed instances of a package on a node. The result holds a list of maps with the
 * NAME, ARCH and VERSION of each instance; a package that is not installed gives status 3.
 */
public class GetPackageCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getpackage
    private static String m_arg1 = "-getpackage";
    private String m_pkgName;

    /**
     * Constructor to read the package on the node.
     *
     * @param nodeName the node to read
     * @param pkgName the name of the package
     */
    public GetPackageCommand(String nodeName, String pkgName)
    {
        super(nodeName, null, null);
        m_pkgName = pkgName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_pkgName;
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

        if (!VerificationUtil.fetchVerificationStatus(reoutput))
        {
            addCommandFailure(reoutput,
                              "Package " + m_pkgName + " is not installed on node " + m_node, 3);
            return true;
        }

        // Each PACKAGE block in CV_VAL is one installed instance, with NAME, ARCH and VERSION.
        List<HashMap<String, String>> packageInfoList = new ArrayList<HashMap<String, String>>();
        try
        {
            Vector packageStrs = GenericUtil.getAllStrByTags(
                VerificationUtil.fetchVerificationValue(reoutput), "PACKAGE");
            for (Object str : packageStrs)
            {
                HashMap<String, String> pkgInfo = new HashMap<String, String>();
                pkgInfo.put("NAME", GenericUtil.getValueByKey(str.toString(), "NAME"));
                pkgInfo.put("ARCH", GenericUtil.getValueByKey(str.toString(), "ARCH"));
                pkgInfo.put("VERSION", GenericUtil.getValueByKey(str.toString(), "VERSION"));
                packageInfoList.add(pkgInfo);
            }
        }
        catch (ParsingException p)
        {
            Trace.out(p);
            result.addTraceInfo("Parsing of the output failed");
            result.addErrorInfo("GetPackageCommand failed");
            result.addErrorDescription(new ErrorDescription(p.getMessage()));
            result.setStatus(2);
            return false;
        }

        if (packageInfoList.isEmpty())
        {
            result.addTraceInfo("Package " + m_pkgName + " is not installed on node " + m_node);
            result.setStatus(3);
            return true;
        }
        // the list is one entry (TaskPackage reads element 0 as the list of instances)
        result.addResultInfo((Object) packageInfoList);
        result.setStatus(1);
        return true;
    }
}
