/*
 * Stand-in for oracle.cluster.cmdtools.USMDriverUtil of the cluster management
 * libraries: runs the driver state tool (acfsdriverstate) of a home on this machine
 * to tell the state of the ACFS drivers. Without the tool it fails with
 * CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

/**
 * Tells the state of the ACFS drivers.
 */
public class USMDriverUtil extends DriverStateUtil
{
  /**
   * The states that can be asked about.
   */
  public enum ACFSDriverState
  {
    /** The drivers are supported on this system. */
    SUPPORTED,
    /** The drivers are installed. */
    INSTALLED,
    /** The drivers are loaded. */
    LOADED
  }

  /**
   * @param home the home whose driver state tool is run
   */
  public USMDriverUtil(String home)
  {
    super(home, "acfsdriverstate", "ACFS drivers");
  }

  /**
   * Asks the driver state tool of a home about a state on this machine.
   *
   * @param state the state
   * @param home the home whose tool is run
   * @return true when the drivers are in that state
   * @throws CmdToolUtilException when the tool is missing or cannot be run
   */
  public boolean checkACFSState(ACFSDriverState state, String home) throws CmdToolUtilException
  {
    return checkState(state, home);
  }

  /**
   * Asks about a state on this machine.
   *
   * @param state the state
   * @param home the home whose tool is run
   * @param runSilent true to keep the tool's output out of the trace
   * @return true when the drivers are in that state
   * @throws CmdToolUtilException when the tool is missing or cannot be run
   */
  public boolean checkACFSState(ACFSDriverState state, String home, boolean runSilent)
    throws CmdToolUtilException
  {
    return checkState(state, home, runSilent);
  }

  /**
   * Asks about a state on a node.
   *
   * @param state the state
   * @param home the home whose tool is run
   * @param node the node, which must be this machine
   * @return true when the drivers are in that state
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         is missing
   */
  public boolean checkACFSState(ACFSDriverState state, String home, String node)
    throws CmdToolUtilException
  {
    return checkState(state, home, node);
  }
}
