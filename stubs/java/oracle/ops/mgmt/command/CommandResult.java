/*
 * Stand-in for the result of a command of the cluster management library
 * (oracle.ops.mgmt.command.CommandResult).
 */
package oracle.ops.mgmt.command;

import oracle.ops.mgmt.nativesystem.NativeResult;

/**
 * The outcome of a command run on a node: whether it could be run, whether
 * it succeeded, its output and error text, and the exception that kept it
 * from running.
 */
public class CommandResult extends NativeResult
{
  /**
   * Creates an empty result, not yet successful.
   */
  public CommandResult()
  {
  }

  /**
   * Creates a result from the result text of a native operation (see
   * {@link NativeResult#NativeResult(String)}).
   *
   * @param result the result text
   */
  public CommandResult(String result)
  {
    super(result);
  }

  /**
   * @return the error text of the command
   */
  public String getErrorString()
  {
    return m_errorString;
  }

  /**
   * @return the exception that kept the command from running, or null
   */
  public Exception getException()
  {
    return m_exception;
  }
}
