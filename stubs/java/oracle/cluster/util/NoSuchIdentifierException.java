/*
 * Stand-in for oracle.cluster.util.NoSuchIdentifierException of the cluster management libraries: an identifier is not held by a composite result.
 */
package oracle.cluster.util;

/**
 * an identifier is not held by a composite result.
 */
public class NoSuchIdentifierException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public NoSuchIdentifierException(String message)
  {
    super(message);
  }
}
