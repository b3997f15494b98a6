package oracle.cluster.verification.nodemgr;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * No nodes of the requested role are found.
 */
public class NoSuchNodesException extends NodeManagerException
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the message of the given id in the given bundle, with the
   * facility prefix.
   *
   * @param msgBundle the message bundle that holds the message
   * @param msgId the id of the message
   * @param args the arguments of the message
   */
  public NoSuchNodesException(MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle, msgId, args);
  }
}
