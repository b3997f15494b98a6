package oracle.cluster.verification;

/**
 * The parameters of the prerequisite checks of an ASM cluster file system configuration.
 */
public class ParamPreReqUSMConfig implements ParamPreReq
{
  /** The release being configured */
  private String m_release;

  /**
   * Sets the release being configured.
   *
   * @param release the release being configured
   */
  public void setRelease(String release)
  {
    m_release = release;
  }
}
