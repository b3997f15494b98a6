/*
 * Stand-in for the command base class of the cluster management library
 * (oracle.ops.mgmt.command.Command).
 */
package oracle.ops.mgmt.command;

/**
 * A command for one node. {@link #execute()} runs it and fills its
 * {@link CommandResult}.
 */
public abstract class Command
{
  /** The result of the command, filled when it runs. */
  protected CommandResult commandResult = new CommandResult();

  /** The node the command is for. */
  protected String m_node;

  /**
   * Creates a command for a node.
   *
   * @param node the node
   */
  protected Command(String node)
  {
    m_node = node;
  }

  /**
   * Runs the command.
   *
   * @return true when it ran and succeeded
   */
  public abstract boolean execute();

  /**
   * @return the node the command is for
   */
  public String getNode()
  {
    return m_node;
  }

  /**
   * @return the result of the command
   */
  public CommandResult getCommandResult()
  {
    return commandResult;
  }

  /**
   * @return true when the command ran and succeeded
   */
  public boolean getStatus()
  {
    return commandResult.getStatus() && commandResult.getBooleanResult();
  }
}
