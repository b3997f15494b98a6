package oracle.cluster.verification;

/**
 * A resource of a login shell that has a limit.
 */
public enum ShellResourceType
{
  /**
   * The maximum number of open file descriptors.
   */
  MAX_FILEDESC("nofile"),

  /**
   * The maximum number of processes of the user.
   */
  MAX_PROC("nproc"),

  /**
   * The maximum stack size.
   */
  MAX_STACK_SIZE("stack");

  /**
   * The name of the resource item that the node-side helper reads the limit of.
   */
  private final String m_itemName;

  ShellResourceType(String itemName)
  {
    m_itemName = itemName;
  }

  /**
   * Gets the name of the resource item that the node-side helper reads the limit of.
   *
   * @return the resource item name
   */
  public String getItemName()
  {
    return m_itemName;
  }
}
