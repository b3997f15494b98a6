package oracle.cluster.verification.nodemgr;

/**
 * The node manager factory could not create a node manager.
 */
public class NodeManagerFactoryException extends NodeManagerException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception for the given cause. Its message is the message of the cause.
   *
   * @param cause the exception that caused this one
   */
  public NodeManagerFactoryException(Throwable cause)
  {
    super(cause);
  }
}
