package oracle.cluster.verification;

/**
 * Names a command of the bin directory of an Oracle home that executeCommand runs on the nodes.
 * Its string form is the file name of the command.
 */
public class CommandExecID
{
  private String m_commandName;

  /**
   * Names a command.
   *
   * @param commandName the file name of the command in the bin directory of the Oracle home
   */
  public CommandExecID(String commandName)
  {
    m_commandName = commandName;
  }

  /**
   * @return the file name of the command
   */
  public String toString()
  {
    return m_commandName;
  }
}
