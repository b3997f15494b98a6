package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.config.PackageConstraint;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a package of at least the required version is installed on a node. The result holds the package found.
 */
public class CheckPackageCommand extends VerificationCommand
{
    // Arguments for the command-line utility -chkpackage
    private static String m_arg1 = "-chkpackage";
    private String m_pkgName;
    private String m_pkgVersion;

    /**
     * Constructor to check the package on the node.
     *
     * @param nodeName the node to check
     * @param pkgCon the name and the minimal version of the package
     */
    public CheckPackageCommand(String nodeName, PackageConstraint pkgCon)
    {
        super(nodeName, null, null);
        m_pkgName = pkgCon.getPackageName();
        m_pkgVersion = pkgCon.getVersion();
        // Order matters for the remote utility: flag, package name, version.
        String[] args = new String[3];
        args[0] = m_arg1;
        args[1] = m_pkgName;
        args[2] = m_pkgVersion;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("CheckPackageCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = "super.execute() failed for CheckPackageCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckPackageCommand failed");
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
            result.addTraceInfo("Package check passed on node " + m_node);
            result.setStatus(1);
            return true;
        }

        result.addTraceInfo("CheckPackageCommand did not pass on node " + m_node);
        result.addErrorInfo("CheckPackageCommand failed");
        String error = VerificationUtil.fetchError(reoutput);
        if (VerificationUtil.isStringGood(error))
        {
            result.addErrorDescription(new ErrorDescription(error));
        }
        result.setStatus(3);
        return true;
    }
}
