package oracle.cluster.verification.constraints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.ShellLimitType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.TaskShellLimits;

/**
 * Shell limit constraints of a system, for the maximum number of open file descriptors, the
 * maximum number of user processes and the stack size, each as soft and hard limit: the default
 * expected value, which applies to every login shell without a limit of its own, and the limits
 * given for single login shells.
 * <p>
 * A limit list stays null until a default expected value or a shell limit of its kind is added,
 * so that no check is made for a limit the constraints do not name.
 */
public class CDMShellLimitChecks
{
  private HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue> m_expectedFileDesc =
    new HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue>();
  private HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue> m_expectedMaxProc =
    new HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue>();
  private HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue> m_expectedStack =
    new HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue>();

  private HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>> m_fileDescLimits =
    new HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>>();
  private HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>> m_maxProcLimits =
    new HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>>();
  private HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>> m_stackLimits =
    new HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>>();

  /**
   * Sets the default expected value of the file descriptor limit.
   *
   * @param type soft or hard limit
   * @param value the expected value
   */
  public void addFileDescriptorExpectedValue(ShellLimitType type,
                                             TaskShellLimits.ShellLimitValue value)
  {
    addExpectedValue("file descriptors", m_expectedFileDesc, m_fileDescLimits, type, value);
  }

  /**
   * Sets the default expected value of the maximum user processes limit.
   *
   * @param type soft or hard limit
   * @param value the expected value
   */
  public void addMaxProcessExpectedValue(ShellLimitType type,
                                         TaskShellLimits.ShellLimitValue value)
  {
    addExpectedValue("max processes", m_expectedMaxProc, m_maxProcLimits, type, value);
  }

  /**
   * Sets the default expected value of the stack size limit.
   *
   * @param type soft or hard limit
   * @param value the expected value
   */
  public void addStackExpectedValue(ShellLimitType type, TaskShellLimits.ShellLimitValue value)
  {
    addExpectedValue("stack", m_expectedStack, m_stackLimits, type, value);
  }

  /**
   * Adds the file descriptor limit of a login shell.
   *
   * @param shell the login shell
   * @param type soft or hard limit
   * @param value the limit, or null to use the default expected value for the shell
   */
  public void addFileDescriptorLimit(String shell, ShellLimitType type,
                                     TaskShellLimits.ShellLimitValue value)
  {
    addShellLimit("file descriptors", m_expectedFileDesc, m_fileDescLimits, shell, type, value);
  }

  /**
   * Adds the maximum user processes limit of a login shell.
   *
   * @param shell the login shell
   * @param type soft or hard limit
   * @param value the limit, or null to use the default expected value for the shell
   */
  public void addMaxProcessLimits(String shell, ShellLimitType type,
                                  TaskShellLimits.ShellLimitValue value)
  {
    addShellLimit("max processes", m_expectedMaxProc, m_maxProcLimits, shell, type, value);
  }

  /**
   * Adds the stack size limit of a login shell.
   *
   * @param shell the login shell
   * @param type soft or hard limit
   * @param value the limit, or null to use the default expected value for the shell
   */
  public void addStackLimit(String shell, ShellLimitType type,
                            TaskShellLimits.ShellLimitValue value)
  {
    addShellLimit("stack", m_expectedStack, m_stackLimits, shell, type, value);
  }

  /**
   * Gets the default expected value of the file descriptor limit.
   *
   * @param type soft or hard limit
   * @return the expected value, or null if none was given
   */
  public TaskShellLimits.ShellLimitValue getDefaultExpectedFileDescLimits(ShellLimitType type)
  {
    return m_expectedFileDesc.get(type);
  }

  /**
   * Gets the default expected value of the maximum user processes limit.
   *
   * @param type soft or hard limit
   * @return the expected value, or null if none was given
   */
  public TaskShellLimits.ShellLimitValue getDefaultExpectedMaxProcLimits(ShellLimitType type)
  {
    return m_expectedMaxProc.get(type);
  }

  /**
   * Gets the default expected value of the stack size limit.
   *
   * @param type soft or hard limit
   * @return the expected value, or null if none was given
   */
  public TaskShellLimits.ShellLimitValue getDefaultExpectedStackLimits(ShellLimitType type)
  {
    return m_expectedStack.get(type);
  }

  /**
   * @return the soft file descriptor limits of the login shells, or null if none are named
   */
  public List<TaskShellLimits.ShellLimitData> getSoftFileDescriptorLimits()
  {
    return m_fileDescLimits.get(ShellLimitType.SOFT);
  }

  /**
   * @return the hard file descriptor limits of the login shells, or null if none are named
   */
  public List<TaskShellLimits.ShellLimitData> getHardFileDescriptorLimits()
  {
    return m_fileDescLimits.get(ShellLimitType.HARD);
  }

  /**
   * @return the soft maximum user processes limits of the login shells, or null if none are
   *         named
   */
  public List<TaskShellLimits.ShellLimitData> getSoftMaxProcessLimits()
  {
    return m_maxProcLimits.get(ShellLimitType.SOFT);
  }

  /**
   * @return the hard maximum user processes limits of the login shells, or null if none are
   *         named
   */
  public List<TaskShellLimits.ShellLimitData> getHardMaxProcessLimits()
  {
    return m_maxProcLimits.get(ShellLimitType.HARD);
  }

  /**
   * @return the soft stack size limits of the login shells, or null if none are named
   */
  public List<TaskShellLimits.ShellLimitData> getSoftStackLimits()
  {
    return m_stackLimits.get(ShellLimitType.SOFT);
  }

  /**
   * @return the hard stack size limits of the login shells, or null if none are named
   */
  public List<TaskShellLimits.ShellLimitData> getHardStackLimits()
  {
    return m_stackLimits.get(ShellLimitType.HARD);
  }

  private void addExpectedValue(
    String resource,
    HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue> expectedValues,
    HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>> limits,
    ShellLimitType type, TaskShellLimits.ShellLimitValue value)
  {
    Trace.out("Default expected " + type + " limit of " + resource + ": " + value);
    expectedValues.put(type, value);
    if (!limits.containsKey(type))
    {
      limits.put(type, new ArrayList<TaskShellLimits.ShellLimitData>());
    }
  }

  private void addShellLimit(
    String resource,
    HashMap<ShellLimitType, TaskShellLimits.ShellLimitValue> expectedValues,
    HashMap<ShellLimitType, List<TaskShellLimits.ShellLimitData>> limits,
    String shell, ShellLimitType type, TaskShellLimits.ShellLimitValue value)
  {
    TaskShellLimits.ShellLimitData data = null;
    if (value != null)
    {
      data = new TaskShellLimits.ShellLimitData(shell, value, true);
    }
    else if (expectedValues.get(type) != null)
    {
      data = new TaskShellLimits.ShellLimitData(shell, expectedValues.get(type), false);
    }
    else
    {
      Trace.out("No " + type + " limit of " + resource + " for shell " + shell
        + " and no default expected value; skipping the shell");
      return;
    }
    Trace.out("Adding " + type + " limit of " + resource + " for shell " + shell + ": " + data);
    List<TaskShellLimits.ShellLimitData> list = limits.get(type);
    if (list == null)
    {
      list = new ArrayList<TaskShellLimits.ShellLimitData>();
      limits.put(type, list);
    }
    list.add(data);
  }
}
