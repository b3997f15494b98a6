/*
 * Stand-in for oracle.cluster.util.SRVMContextException of the cluster management libraries: the management context could not be initialised.
 */
package oracle.cluster.util;

/**
 * the management context could not be initialised.
 */
public class SRVMContextException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public SRVMContextException(String message)
  {
    super(message);
  }
}
