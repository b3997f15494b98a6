package oracle.cluster.verification.pluggable;

/**
 * The kinds of messages of a pluggable task. The id of the message of a task is the
 * extension of its kind, an underscore and the id of the task.
 */
public enum PluggableMsgType
{
  /**
   * The element name of the task.
   */
  TASK_ELEMENT_NAME("ELEMENT_NAME"),

  /**
   * The description of the task.
   */
  TASK_DESCRIPTION("DESC");

  /**
   * The extension that starts the message ids of this kind.
   */
  private final String m_msgIDExtn;

  PluggableMsgType(String msgIDExtn)
  {
    m_msgIDExtn = msgIDExtn;
  }

  /**
   * Gets the extension that starts the message ids of this kind.
   *
   * @return the message id extension
   */
  public String getMsgIDExtn()
  {
    return m_msgIDExtn;
  }
}
