package oracle.ops.verification.framework.util;

/**
 * Where the network query command (crsctl, or the light-weight cvunetquery) is and the
 * environment it needs to run.
 */
public class CvunetQueryData
{
  private String m_location;
  private String[] m_env;
  private boolean m_isCvunetquery;

  /**
   * @param location the full path of the command to run
   * @param env the environment settings ("NAME=value") the command needs; may be null
   * @param isCvunetquery true when the command is cvunetquery rather than crsctl
   */
  public CvunetQueryData(String location, String[] env, boolean isCvunetquery)
  {
    m_location = location;
    m_env = env;
    m_isCvunetquery = isCvunetquery;
  }

  /**
   * @return the full path of the command to run
   */
  public String getLocation()
  {
    return m_location;
  }

  /**
   * @return the environment settings the command needs; may be null
   */
  public String[] getEnv()
  {
    return m_env;
  }

  /**
   * @return true when the command is cvunetquery rather than crsctl
   */
  public boolean isCvunetquery()
  {
    return m_isCvunetquery;
  }
}
