package oracle.cluster.verification.database;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * The connection details of a database are not valid.
 */
public class DatabaseConnectInfoException extends Exception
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
  public DatabaseConnectInfoException(MessageBundle msgBundle, String msgId, Object... args)
  {
    super(msgBundle.getMessage(msgId, true, args));
  }
}
