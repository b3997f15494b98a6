/*
 * Stand-in for oracle.sysman.ois.oisc.oiscx.OiscxFilesListBuilder of the
 * installer library: the list of files that a software component installs,
 * each with its source, destination and permissions.
 */
package oracle.sysman.ois.oisc.oiscx;

/**
 * Builder of installed file lists.
 */
public class OiscxFilesListBuilder
{
  /**
   * A file that a component installs.
   */
  public static class OiscxInclude
  {
    private final String m_sourceFileName;
    private final String m_dest;
    private String m_perms;

    /**
     * @param sourceFileName the file in the software source
     * @param dest its destination, relative to the home
     * @param perms its permissions, in octal
     */
    public OiscxInclude(String sourceFileName, String dest, String perms)
    {
      m_sourceFileName = sourceFileName;
      m_dest = dest;
      m_perms = perms;
    }

    /** @return the file in the software source */
    public String getSourceFileName()
    {
      return m_sourceFileName;
    }

    /** @return the destination, relative to the home */
    public String getDest()
    {
      return m_dest;
    }

    /** @return the permissions, in octal */
    public String getPerms()
    {
      return m_perms;
    }

    /** @param perms the permissions, in octal */
    public void setPerms(String perms)
    {
      m_perms = perms;
    }
  }
}
