package oracle.cluster.verification;

/**
 * The parameters of the prerequisite checks of a database installation.
 */
public class ParamPreReqDBInst implements ParamPreReq
{
  /** The release being installed */
  private String m_release;

  /** The Oracle home of the database */
  private String m_orclHome;

  /** The Oracle base of the database */
  private String m_oracleBase;

  /** The group of the Oracle inventory */
  private String m_oraInv;

  /** Whether the Oracle home is on OCFS */
  private boolean m_orclHomeOnOCFS;

  /** The clusterware home */
  private String m_crsHome;

  /** The home of the single instance high availability stack */
  private String m_haHome;

  /** Whether the ASM checks are performed */
  private boolean m_asmCheck;

  /** Whether the ASM cluster file system checks are performed */
  private boolean m_usmCheck;

  /** The ASM disk groups to be used */
  private String[] m_asmdgList;

  /**
   * Sets the release being installed.
   *
   * @param release the release being installed
   */
  public void setRelease(String release)
  {
    m_release = release;
  }

  /**
   * Sets the Oracle home of the database.
   *
   * @param orclHome the Oracle home of the database
   */
  public void setOrclHome(String orclHome)
  {
    m_orclHome = orclHome;
  }

  /**
   * Gets the Oracle home of the database.
   *
   * @return the Oracle home of the database
   */
  public String getOrclHome()
  {
    return m_orclHome;
  }

  /**
   * Sets the Oracle base of the database.
   *
   * @param oracleBase the Oracle base of the database
   */
  public void setOracleBase(String oracleBase)
  {
    m_oracleBase = oracleBase;
  }

  /**
   * Gets the Oracle base of the database.
   *
   * @return the Oracle base of the database
   */
  public String getOracleBase()
  {
    return m_oracleBase;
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
   * Sets whether the Oracle home is on OCFS.
   *
   * @param orclHomeOnOCFS whether the Oracle home is on OCFS
   */
  public void setOrclHomeOnOCFS(boolean orclHomeOnOCFS)
  {
    m_orclHomeOnOCFS = orclHomeOnOCFS;
  }

  /**
   * Sets the clusterware home.
   *
   * @param crsHome the clusterware home
   */
  public void setCRSHome(String crsHome)
  {
    m_crsHome = crsHome;
  }

  /**
   * Sets the home of the single instance high availability stack.
   *
   * @param haHome the home of the single instance high availability stack
   */
  public void setHAHome(String haHome)
  {
    m_haHome = haHome;
  }

  /**
   * Sets whether the ASM checks are performed.
   *
   * @param asmCheck whether the ASM checks are performed
   */
  public void setASMCheck(boolean asmCheck)
  {
    m_asmCheck = asmCheck;
  }

  /**
   * Sets whether the ASM cluster file system checks are performed.
   *
   * @param usmCheck whether the ASM cluster file system checks are performed
   */
  public void setUSMCheck(boolean usmCheck)
  {
    m_usmCheck = usmCheck;
  }

  /**
   * Sets the ASM disk groups to be used.
   *
   * @param asmdgList the ASM disk groups to be used
   */
  public void setASMDGList(String[] asmdgList)
  {
    m_asmdgList = asmdgList;
  }
}
