/*
 * Stand-in for oracle.cluster.cvu.CVU of the cluster management libraries:
 * the cluster verification resource (ora.cvu) of the clusterware, read and
 * changed with the clusterware control tool.
 */
package oracle.cluster.cvu;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.util.NotExistsException;

/**
 * The cluster verification resource.
 */
public class CVU
{
  /** The name of the resource. */
  static final String RESOURCE = "ora.cvu";
  /** The attribute that holds the check interval in minutes. */
  static final String CHECK_INTERVAL = "CHECK_INTERVAL";
  /** The attribute that holds the fingerprint of the last check results. */
  static final String CHECK_RESULTS = "CHECK_RESULTS";
  /** The attribute that holds the space alert state. */
  static final String SPACE_ALERT_STATE = "SPACE_ALERT_STATE";

  /**
   * Whether a space alert has been raised.
   */
  public enum SpaceAlertState
  {
    /** An alert is raised. */
    ON,
    /** No alert is raised. */
    OFF
  }

  private final String m_crsHome;

  CVU(String crsHome)
  {
    m_crsHome = crsHome;
  }

  String getAttribute(String name) throws CVUException, NotExistsException
  {
    ToolRunner run;
    try
    {
      run = ToolRunner.run(ToolRunner.requireTool(m_crsHome, "crsctl"), "stat", "res",
                           RESOURCE, "-p");
    }
    catch (CmdToolUtilException e)
    {
      throw new CVUException(e.getMessage(), e);
    }
    if (run.getExitCode() != 0)
    {
      throw new NotExistsException("The resource " + RESOURCE + " does not exist: "
                                   + run.getOutputText());
    }
    for (String line : run.getOutput())
    {
      if (line.startsWith(name + "="))
      {
        return line.substring(name.length() + 1).trim();
      }
    }
    return null;
  }

  private void setAttribute(String name, String value) throws CVUException
  {
    try
    {
      ToolRunner.run(ToolRunner.requireTool(m_crsHome, "crsctl"), "modify", "res", RESOURCE,
                     "-attr", name + "=" + value, "-unsupported").checkSuccess();
    }
    catch (CmdToolUtilException e)
    {
      throw new CVUException(e.getMessage(), e);
    }
  }

  /**
   * @return the interval between checks, in minutes
   * @throws CVUException when the resource cannot be read or has no valid
   *         interval
   * @throws NotExistsException when the resource does not exist
   */
  public int getCheckTime() throws CVUException, NotExistsException
  {
    String v = getAttribute(CHECK_INTERVAL);
    try
    {
      return Integer.parseInt(v == null ? "" : v.trim());
    }
    catch (NumberFormatException e)
    {
      throw new CVUException("The resource " + RESOURCE + " has no valid " + CHECK_INTERVAL
                             + ": " + v);
    }
  }

  /**
   * @return the fingerprint of the last check results, or null
   * @throws CVUException when the resource cannot be read
   * @throws NotExistsException when the resource does not exist
   */
  public String getCheckResults() throws CVUException, NotExistsException
  {
    return getAttribute(CHECK_RESULTS);
  }

  /**
   * @param results the fingerprint of the check results
   * @throws CVUException when the resource cannot be changed
   */
  public void setCheckResults(String results) throws CVUException
  {
    setAttribute(CHECK_RESULTS, results);
  }

  /**
   * @return the space alert state, or null when none is recorded
   * @throws CVUException when the resource cannot be read
   * @throws NotExistsException when the resource does not exist
   */
  public SpaceAlertState getSpaceAlertState() throws CVUException, NotExistsException
  {
    String v = getAttribute(SPACE_ALERT_STATE);
    return (v == null || v.trim().length() == 0) ? null : SpaceAlertState.valueOf(v.trim());
  }

  /**
   * @param state the space alert state
   * @throws CVUException when the resource cannot be changed
   */
  public void setSpaceAlertState(SpaceAlertState state) throws CVUException
  {
    setAttribute(SPACE_ALERT_STATE, state.name());
  }
}
