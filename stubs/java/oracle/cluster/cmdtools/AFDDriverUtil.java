/*
 * Stand-in for oracle.cluster.cmdtools.AFDDriverUtil of the cluster management
 * libraries: runs the driver state tool (afddriverstate) of a home on this machine
 * to tell the state of the ASM filter driver. Without the tool it fails with
 * CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

/**
 * Tells the state of the ASM filter driver.
 */
public class AFDDriverUtil
{
  /**
   * The states that can be asked about.
   */
  public enum AFDDriverState
  {
    /** The driver is supported on this system. */
    SUPPORTED
  }

  private final String m_home;
  private String m_crsHome;
  private String m_oracleBase;

  /**
   * @param home the home whose driver state tool is run
   */
  public AFDDriverUtil(String home)
  {
    m_home = home;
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
  public boolean checkAFDState(AFDDriverState state, String home) throws CmdToolUtilException
  {
    String exe = ToolRunner.findTool(home, "afddriverstate");
    if (exe == null)
    {
      exe = ToolRunner.requireTool(m_crsHome != null ? m_crsHome : m_home, "afddriverstate");
    }
    Map<String, String> env = new HashMap<String, String>();
    env.put("ORACLE_HOME", home);
    if (m_oracleBase != null)
    {
      env.put("ORACLE_BASE", m_oracleBase);
    }
    ToolRunner run = ToolRunner.run(env, exe, state.name().toLowerCase(Locale.ENGLISH));
    Trace.out("afddriverstate " + state + ": exit code " + run.getExitCode() + ": " + run.getOutputText());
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
  public boolean checkAFDState(AFDDriverState state, String home, boolean runSilent)
    throws CmdToolUtilException
  {
    if (!runSilent)
    {
      Trace.out("Checking ASM filter driver state " + state + " with the tool of " + home);
    }
    return checkAFDState(state, home);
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
    ToolRunner.checkLocalNode(node);
    return checkAFDState(state, home);
  }
}
