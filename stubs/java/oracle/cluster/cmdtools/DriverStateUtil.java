/*
 * Stand-in helper for the driver utilities of the cluster management libraries
 * (AFDDriverUtil, USMDriverUtil): runs the driver state tool of a home on this
 * machine to tell the state of the drivers. Without the tool it fails with
 * CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

/**
 * Tells the state of the drivers through the driver state tool of a home.
 */
abstract class DriverStateUtil
{
  private final String m_home;
  private final String m_tool;
  private final String m_drivers;
  private String m_crsHome;
  private String m_oracleBase;

  /**
   * @param home the home whose driver state tool is run
   * @param tool the name of the driver state tool
   * @param drivers what the drivers are, for the trace
   */
  DriverStateUtil(String home, String tool, String drivers)
  {
    m_home = home;
    m_tool = tool;
    m_drivers = drivers;
  }

  /**
   * @param crsHome the clusterware home, whose tool is used when the home
   *        given at construction has none
   */
  public void setCRSHome(String crsHome)
  {
    m_crsHome = crsHome;
  }

  /**
   * @param oracleBase the Oracle base in which the tool may write its files
   */
  public void setOracleBase(String oracleBase)
  {
    m_oracleBase = oracleBase;
  }

  /**
   * Asks the driver state tool of a home about a state on this machine.
   *
   * @param state the state
   * @param home the home whose tool is run
   * @return true when the drivers are in that state
   * @throws CmdToolUtilException when the tool is missing or cannot be run
   */
  protected boolean checkState(Enum<?> state, String home) throws CmdToolUtilException
  {
    String exe = ToolRunner.findTool(home, m_tool);
    if (exe == null)
    {
      exe = ToolRunner.requireTool(m_crsHome != null ? m_crsHome : m_home, m_tool);
    }
    Map<String, String> env = new HashMap<String, String>();
    env.put("ORACLE_HOME", home);
    if (m_oracleBase != null)
    {
      env.put("ORACLE_BASE", m_oracleBase);
    }
    ToolRunner run = ToolRunner.run(env, exe, state.name().toLowerCase(Locale.ENGLISH));
    Trace.out(m_tool + " " + state + ": exit code " + run.getExitCode() + ": " + run.getOutputText());
    return run.getExitCode() == 0;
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
  protected boolean checkState(Enum<?> state, String home, boolean runSilent)
    throws CmdToolUtilException
  {
    if (!runSilent)
    {
      Trace.out("Checking " + m_drivers + " state " + state + " with the tool of " + home);
    }
    return checkState(state, home);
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
  protected boolean checkState(Enum<?> state, String home, String node)
    throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    return checkState(state, home);
  }
}
