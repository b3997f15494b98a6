package oracle.cluster.verification.gpnp;

/**
 * The ASM profile of a GPnP profile: its id, the disk discovery string, the SPFILE location and
 * the ASM mode.
 */
public class GPnPASMProfile
{
  /**
   * The modes of ASM that a profile can name.
   */
  public enum GPnPASMMode
  {
    /** ASM runs on every node of the cluster */
    LEGACY,
    /** ASM runs on some nodes and serves the others remotely */
    REMOTE,
    /** the cluster is a client of ASM running elsewhere */
    CLIENT;
  }

  private String      m_id;
  private String      m_discoveryString;
  private String      m_spFile;
  private GPnPASMMode m_mode;

  public GPnPASMProfile(String id, String discoveryString, String spFile, GPnPASMMode mode)
  {
    m_id = id;
    m_discoveryString = discoveryString;
    m_spFile = spFile;
    m_mode = mode;
  }

  public String toString()
  {
    return "ASM id[" + m_id + "]  discoveryString[" + m_discoveryString + "]  spFile[" + m_spFile
      + "]  mode[" + m_mode + "]";
  }
}
