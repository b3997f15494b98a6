package oracle.cluster.verification;

/**
 * The parameters of the prerequisite checks of a clusterware installation.
 */
public class ParamPreReqCRSInst implements ParamPreReq
{
  /** The group of the Oracle inventory */
  private String m_oraInvGroup;

  /** The release being installed */
  private String m_release;

  /** The devices to be used by ASM */
  private String[] m_asmDevice;

  /** Whether the ASM checks are performed */
  private boolean m_asmCheck;

  /**
   * Sets the group of the Oracle inventory.
   *
   * @param oraInvGroup the group of the Oracle inventory
   */
  public void setORAINVgroup(String oraInvGroup)
  {
    m_oraInvGroup = oraInvGroup;
  }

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
   * Sets the devices to be used by ASM.
   *
   * @param asmDevice the devices to be used by ASM
   */
  public void setASMDevice(String[] asmDevice)
  {
    m_asmDevice = asmDevice;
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
}
