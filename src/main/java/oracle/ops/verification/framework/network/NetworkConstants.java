package oracle.ops.verification.framework.network;

/**
 * Constants shared by the network classes.
 */
public interface NetworkConstants
{
  /**
   * Network types. Each type is one bit of an integer mask, the form in which NetworkInfo keeps
   * the type of an interface, so one interface can carry several types (for example PRIVATE and
   * ASM). The values are the ones CommandHandler.convertNetworkTypeToInteger gives for the type
   * names that exectask reports.
   */
  public enum NetworkType
  {
    PRIVATE(1),
    PUBLIC(2),
    UNKNOWN(4),
    ASM(128),
    /** Every type bit, including the LOCAL bit (256). */
    ALL(1 | 2 | 4 | 128 | 256);

    private final int m_value;

    NetworkType(int value)
    {
      m_value = value;
    }

    /**
     * @return the bit mask of this type
     */
    public int getValue()
    {
      return m_value;
    }
  }

  /**
   * Transport protocols a port is checked for.
   */
  public enum NetworkProtocol
  {
    TCP,
    UDP
  }
}
