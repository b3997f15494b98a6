/*
 * Stand-in for the message key of the cluster management library's message
 * facility (oracle.ops.mgmt.nls): a message id together with its facility,
 * for message id holders that outside libraries declare.
 */
package oracle.ops.mgmt.nls;

/**
 * A message id and the facility whose bundle holds it.
 */
public class MessageKey
{
  private final String m_facility;
  private final String m_id;

  /**
   * Creates a key.
   *
   * @param facility the facility, such as "PrCi"
   * @param id the message id, such as "1024"
   */
  public MessageKey(String facility, String id)
  {
    m_facility = facility;
    m_id = id;
  }

  /**
   * @return the facility of the message
   */
  public String getFacility()
  {
    return m_facility;
  }

  /**
   * @return the message id
   */
  public String getID()
  {
    return m_id;
  }

  /**
   * @return the facility and id, such as "PrCi-1024"
   */
  public String toString()
  {
    return m_facility + "-" + m_id;
  }
}
