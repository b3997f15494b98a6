/*
 * Holds a database's unique name, domain, home and version, and builds a default service name from
 * the name and domain. Either constructor trims the non-null text values. The version comes either
 * as a Version object, whose text becomes the version string, or as text that is parsed into a
 * Version. A failed parse is only traced, so getVersion returns null while getVersionString keeps
 * the text.
 */
package oracle.cluster.verification.util;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class contains database attributes of a database Instance/Service.
 */
public class DatabaseInfo 
{
  private String m_dbUniqueName = null;
  private String m_dbDomain = null;
  private String m_dbHome = null;
  private Version m_dbVersion;
  private String m_dbVersionString;

  public DatabaseInfo(String dbUniqueName, String domain, Version version, String dbHome)
  {
    if (dbUniqueName != null)
    {
      m_dbUniqueName = dbUniqueName.trim();
    }
    if (domain != null)
    {
      m_dbDomain = domain.trim();
    }
    if (dbHome != null)
    {
      m_dbHome = dbHome.trim();
    }
    m_dbVersion = version;
    // String.valueOf turns a null version into the text "null", not a null string.
    m_dbVersionString = String.valueOf(version);
  }

  public DatabaseInfo(String dbUniqueName, String domain, String versionStr, String dbHome)
  {
    if (dbUniqueName != null)
    {
      m_dbUniqueName = dbUniqueName.trim();
    }
    if (domain != null)
    {
      m_dbDomain = domain.trim();
    }
    if (dbHome != null)
    {
      m_dbHome = dbHome.trim();
    }
    m_dbVersionString = versionStr;
    // Null or empty text skips parsing, leaving m_dbVersion null.
    if (VerificationUtil.isStringGood(m_dbVersionString))
    {
      try 
      { 
        m_dbVersion = Version.getVersion(m_dbVersionString);
      }
      catch(ConfigurationException e)
      {
        Trace.out(e);
      }
    }
  }  
  
  public String getUniqueName() {
    return m_dbUniqueName;   
  }

  public String getDomainName() {
    return m_dbDomain;
  }

  /**
   * Unique name "orcl" with domain "dom" gives "orcl.dom"; a null or empty domain gives just
   * "orcl".
   */
  public String getDefaultServiceName() {
    if (!VerificationUtil.isStringGood(m_dbDomain))
    {
      Trace.out("DB domain of '" + m_dbUniqueName + "' is null or empty. " +
                 "returning database unique name");
      return m_dbUniqueName;
    }
    else
      return m_dbUniqueName + "." + m_dbDomain;
  }

  public Version getVersion() {
    return m_dbVersion;
  }
    
  public String getVersionString() {
    return m_dbVersionString;
  }

  public String getHome() {
    return m_dbHome;
  }
}
