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
     * Creates the constraint.
     *
     * @param packageName the name of the package
     * @param version the minimum version of the package, null for any version
     * @throws InvalidConstraintDataException if no package name is given
     */
    public PackageConstraint(String packageName, String version) throws InvalidConstraintDataException
    {
        if (packageName == null || packageName.trim().length() == 0)
        {
            throw new InvalidConstraintDataException("Package constraint names no package");
        }
        m_packageName = packageName.trim();
        m_version = version;
    }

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
