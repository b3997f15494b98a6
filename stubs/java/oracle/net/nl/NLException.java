/*
 * Stand-in for oracle.net.nl.NLException of the cluster management libraries: parameter text could not be parsed.
 */
package oracle.net.nl;

/**
 * parameter text could not be parsed.
 */
public class NLException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public NLException(String message)
  {
    super(message);
  }
}
