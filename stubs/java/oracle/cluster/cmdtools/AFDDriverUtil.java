/*
 * Stand-in for oracle.cluster.cmdtools.AFDDriverUtil of the cluster management
 * libraries: runs the driver state tool (afddriverstate) of a home on this machine
 * to tell the state of the ASM filter driver. Without the tool it fails with
 * CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

/**
 * Tells the state of the ASM filter driver.
 */
public class AFDDriverUtil extends DriverStateUtil
{
  /**
   * The states that can be asked about.
   */
  public enum AFDDriverState
  {
    /** The driver is supported on this system. */
    SUPPORTED
  }

  /**
   * @param home the home whose driver state tool is run
   */
  public AFDDriverUtil(String home)
  {
    super(home, "afddriverstate", "ASM filter driver");
  }

  /**
   * Asks the driver state tool of a home about a state on this machine.
   *
   * @param state the state
   * @param home the home whose tool is run
   * @return true when the drivers are in that state
   * @throws CmdToolUtilException when the tool is missing or cannot be run
   */
  public boolean checkAFDState(AFDDriverState state, String home) throws CmdToolUtilException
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
  public boolean checkAFDState(AFDDriverState state, String home, boolean runSilent)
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
  public boolean checkAFDState(AFDDriverState state, String home, String node)
    throws CmdToolUtilException
  {
    return checkState(state, home, node);
  }
}
