package oracle.ops.verification.framework.config;

/**
 * Constraint that a package of at least a given version is installed on a node; the package check
 * command of <code>GlobalExecution.checkPackage</code> runs it on each node.
 */
public class PackageConstraint
{
    private String m_packageName;
    private String m_version;

    /**
     * @return the name of the package
     */
    public String getPackageName()
    {
        return m_packageName;
    }

    /**
     * @return the minimum version of the package, null for any version
     */
    public String getVersion()
    {
        return m_version;
    }
}
