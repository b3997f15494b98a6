package oracle.ops.verification.framework.command;

import oracle.ops.verification.framework.config.PackageConstraint;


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
        return executeCheck(super::execute, "Package check passed");
    }
}
