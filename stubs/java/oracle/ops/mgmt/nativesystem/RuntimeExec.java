/*
 * Stand-in for the local command runner of the cluster management library
 * (oracle.ops.mgmt.nativesystem.RuntimeExec).
 */
package oracle.ops.mgmt.nativesystem;

import java.io.File;

/**
 * Runs a command on this machine and keeps its exit status and output.
 */
public class RuntimeExec
{
  private final String[] m_cmd;
  private final String[] m_env;
  private final File m_dir;
  private LocalExec.Outcome m_outcome;

  /**
   * Creates the runner.
   *
   * @param cmd the program and its arguments
   * @param env extra environment settings, NAME=VALUE, or null
   * @param dir the working directory, or null
   */
  public RuntimeExec(String[] cmd, String[] env, File dir)
  {
    m_cmd = cmd;
    m_env = env;
    m_dir = dir;
  }

  /**
   * Runs the command and waits for it to end.
   *
   * @return the exit status, -1 when it could not be run
   */
  public int runCommand()
  {
    m_outcome = LocalExec.run(m_cmd, m_env, m_dir, 0);
    if (m_outcome.exception != null)
    {
      m_outcome.error = new String[] { m_outcome.exception.getMessage() };
    }
    return m_outcome.exitCode;
  }

  /**
   * @return the exit status, -1 when it could not be run or has not run
   */
  public int getExitValue()
  {
    return (m_outcome == null) ? -1 : m_outcome.exitCode;
  }

  /**
   * @return the lines of the standard output
   */
  public String[] getOutput()
  {
    return (m_outcome == null) ? new String[0] : m_outcome.output;
  }

  /**
   * @return the lines of the standard error
   */
  public String[] getError()
  {
    return (m_outcome == null) ? new String[0] : m_outcome.error;
  }
}
