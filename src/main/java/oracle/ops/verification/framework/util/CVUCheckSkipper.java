package oracle.ops.verification.framework.util;

import java.util.HashSet;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;

/**
 * Decides whether a check is disabled. The checks to skip are named, separated by commas, in the
 * ORA_DISABLED_CVU_CHECKS variable (set through the API), or else in the environment variable of
 * that name; a check is skipped when its task ID or its element name is listed, ignoring case.
 */
public class CVUCheckSkipper
{
  private static CVUCheckSkipper s_instance = null;

  private CVUCheckSkipper()
  {
  }

  /**
   * @return the check skipper
   */
  public static synchronized CVUCheckSkipper getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new CVUCheckSkipper();
    }
    return s_instance;
  }

  /**
   * Tells whether the task is disabled.
   *
   * @param task the task
   * @return true when the task's ID or element name is in the list of disabled checks
   */
  public boolean isSkipTask(Task task)
  {
    Set<String> disabledChecks = getDisabledChecks();
    if (disabledChecks.isEmpty())
    {
      return false;
    }
    String taskID = task.getTaskID();
    String elementName = task.getElementName();
    boolean skip = (taskID != null && disabledChecks.contains(taskID.trim().toUpperCase()))
      || (elementName != null && disabledChecks.contains(elementName.trim().toUpperCase()));
    Trace.out("Task " + taskID + " (" + elementName + ") disabled: " + skip);
    return skip;
  }

  /**
   * Reads the list of disabled checks; it is read on every call, as the variable may be changed
   * between verifications.
   */
  private Set<String> getDisabledChecks()
  {
    String name = CVUVariableConstants.ORA_DISABLED_CVU_CHECKS.toString();
    String value = CVUVariables.getValue(CVUVariableConstants.ORA_DISABLED_CVU_CHECKS);
    if (!VerificationUtil.isStringGood(value))
    {
      value = System.getenv(name);
    }
    Set<String> checks = new HashSet<String>();
    if (VerificationUtil.isStringGood(value))
    {
      for (String check : value.split(","))
      {
        if (VerificationUtil.isStringGood(check))
        {
          checks.add(check.trim().toUpperCase());
        }
      }
    }
    return checks;
  }
}
