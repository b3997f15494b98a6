/*
 * Stand-in for oracle.cluster.cmdtools.USMDriverUtil of the cluster management
 * libraries: runs the driver state tool (acfsdriverstate) of a home on this machine
 * to tell the state of the ACFS drivers. Without the tool it fails with
 * CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;

/**
 * Tells the state of the ACFS drivers.
 */
public class USMDriverUtil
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

  private final String m_home;
  private String m_crsHome;
  private String m_oracleBase;

  /**
   * @param home the home whose driver state tool is run
   */
  public USMDriverUtil(String home)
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
  public boolean checkACFSState(ACFSDriverState state, String home) throws CmdToolUtilException
  {
    String exe = ToolRunner.findTool(home, "acfsdriverstate");
    if (exe == null)
    {
      exe = ToolRunner.requireTool(m_crsHome != null ? m_crsHome : m_home, "acfsdriverstate");
    }
    Map<String, String> env = new HashMap<String, String>();
    env.put("ORACLE_HOME", home);
    if (m_oracleBase != null)
    {
      env.put("ORACLE_BASE", m_oracleBase);
    }
    ToolRunner run = ToolRunner.run(env, exe, state.name().toLowerCase(Locale.ENGLISH));
    Trace.out("acfsdriverstate " + state + ": exit code " + run.getExitCode() + ": " + run.getOutputText());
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
  public boolean checkACFSState(ACFSDriverState state, String home, boolean runSilent)
    throws CmdToolUtilException
  {
    if (!runSilent)
    {
      Trace.out("Checking ACFS drivers state " + state + " with the tool of " + home);
    }
    return checkACFSState(state, home);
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
    ToolRunner.checkLocalNode(node);
    return checkACFSState(state, home);
  }
}
