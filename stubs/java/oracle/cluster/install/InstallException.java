/*
 * Stand-in for oracle.cluster.install.InstallException of the cluster
 * management libraries: an install-time query on the cluster failed.
 */
package oracle.cluster.install;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

/**
 * An install-time query on the cluster failed.
 */
public class InstallException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public InstallException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public InstallException(String message, Throwable cause)
  {
    super(message, cause);
  }

  /**
   * Creates the exception with a message of a bundle.
   *
   * @param key the facility and id of the message
   * @param args the arguments of the message
   */
  public InstallException(MessageKey key, Object[] args)
  {
    super(MessageBundle.getMessage(key, true, args));
  }
}
