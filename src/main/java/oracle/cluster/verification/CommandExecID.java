package oracle.cluster.verification;

/**
 * Names a command of the bin directory of an Oracle home that executeCommand runs on the nodes.
 * Its string form is the file name of the command.
 */
public class CommandExecID
{
  private String m_commandName;

  /**
   * @return the file name of the command
   */
  public String toString()
  {
    return m_commandName;
  }
}
