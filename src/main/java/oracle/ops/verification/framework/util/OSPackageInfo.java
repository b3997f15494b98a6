package oracle.ops.verification.framework.util;

/**
 * One operating system package installed on a node: name, architecture and version.
 */
public class OSPackageInfo
{
  private String m_name;
  private String m_architecture;
  private String m_version;

  /**
   * @param name the package name
   */
  public void setName(String name)
  {
    m_name = name;
  }

  /**
   * @param architecture the package's architecture, for example "x86_64"
   */
  public void setArchitecture(String architecture)
  {
    m_architecture = architecture;
  }

  /**
   * @param version the package's version
   */
  public void setVersion(String version)
  {
    m_version = version;
  }

  public String toString()
  {
    return m_name + "-" + m_version + " (" + m_architecture + ")";
  }
}
