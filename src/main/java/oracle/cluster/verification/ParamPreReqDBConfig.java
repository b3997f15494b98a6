package oracle.cluster.verification;

/**
 * The parameters of the checks of a database configuration.
 */
public class ParamPreReqDBConfig implements ParamPreReq
{
  /** The Oracle home of the database */
  private String m_dbHome;

  /** The group of the Oracle inventory */
  private String m_oraInv;

  /** The release of the database */
  private String m_release;

  /**
   * Creates the parameters for the database of the given Oracle home.
   *
   * @param dbHome the Oracle home of the database
   */
  public ParamPreReqDBConfig(String dbHome)
  {
    m_dbHome = dbHome;
  }

  /**
   * Sets the group of the Oracle inventory.
   *
   * @param oraInv the group of the Oracle inventory
   */
  public void setOraInv(String oraInv)
  {
    m_oraInv = oraInv;
  }

  /**
   * Sets the release of the database.
   *
   * @param release the release of the database
   */
  public void setRelease(String release)
  {
    m_release = release;
  }
}
