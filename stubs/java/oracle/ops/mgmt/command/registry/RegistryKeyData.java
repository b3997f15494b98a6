/*
 * Stand-in for the registry value holder of the cluster management library
 * (oracle.ops.mgmt.command.registry.RegistryKeyData).
 */
package oracle.ops.mgmt.command.registry;

/**
 * A registry key, the name of one of its values, and that value once read.
 */
public class RegistryKeyData
{
  private final String m_key;
  private final String m_property;
  private int m_dataType;
  private String m_data;

  /**
   * Creates the holder.
   *
   * @param key the registry key
   * @param property the value name
   */
  public RegistryKeyData(String key, String property)
  {
    m_key = key;
    m_property = property;
  }

  /**
   * @param dataType the type of data expected
   */
  public void setDataType(int dataType)
  {
    m_dataType = dataType;
  }

  /**
   * Stores the value read. The native system calls this.
   *
   * @param regType the registry type, such as REG_SZ or REG_DWORD
   * @param data the value as the registry tool prints it
   */
  public void setData(String regType, String data)
  {
    m_data = data;
  }

  /**
   * @return the value as text, or null when none was read
   */
  public String getStringData()
  {
    return m_data;
  }

  /**
   * @return the value as a number (decimal or 0x hexadecimal)
   * @throws NumberFormatException when the value is not a number
   */
  public int getIntegerData()
  {
    if (m_data == null)
    {
      throw new NumberFormatException("no value read for " + m_key + "\\" + m_property
                                      + " (type " + m_dataType + ")");
    }
    String data = m_data.trim();
    if (data.startsWith("0x") || data.startsWith("0X"))
    {
      return (int) Long.parseLong(data.substring(2), 16);
    }
    return Integer.parseInt(data);
  }
}
