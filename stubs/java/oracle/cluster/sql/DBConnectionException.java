/*
 * Stand-in for oracle.cluster.sql.DBConnectionException of the cluster management libraries: a connection to a database could not be opened.
 */
package oracle.cluster.sql;

/**
 * a connection to a database could not be opened.
 */
public class DBConnectionException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with a message.
   *
   * @param message what went wrong
   */
  public DBConnectionException(String message)
  {
    super(message);
  }

  /**
   * Creates the exception with a message and the fault that caused it.
   *
   * @param message what went wrong
   * @param cause the underlying fault
   */
  public DBConnectionException(String message, Throwable cause)
  {
    super(message, cause);
  }
}
