/*
 * Stand-in for oracle.sysman.oii.oiii.OiiiInstallCompInvEntry of the
 * installer library: a component installed in a home.
 */
package oracle.sysman.oii.oiii;

/**
 * An installed component.
 */
public class OiiiInstallCompInvEntry
{
  private final String m_name;
  private final String m_version;

  OiiiInstallCompInvEntry(String name, String version)
  {
    m_name = name;
    m_version = version;
  }

  /** @return the component name and version */
  public String toString()
  {
    return m_name + " " + m_version;
  }
}
