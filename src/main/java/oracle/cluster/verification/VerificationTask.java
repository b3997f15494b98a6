package oracle.cluster.verification;

import java.util.List;

/**
 * The API object representing a defined Verification task or specification.
 * Although the API between VerificationTask objects is designed to be the same,
 * it may not be desirable to implement SubTasks via invocation of the verify()
 * method of the SubTask, thus verify() here simply throws an exception if attempted.
 * Instead the result will returned via an invocation of the verify method on the parent task,
 * which will recurse into each subtask finding the result.
 *
 */
public interface VerificationTask 
{
  /**
   * Provide a description of the process(s) being verified.
   * @return description of the process(s) being verified.
   */
  public String getDescription();
  
  /**
   * Get the name (id) of the verification
   * 
   * @return the name
   */   
  public String getElementName();
  
  /**
   * Run the check comparison for this task alone, recursing to the subtasks.
   * @return Result(s) from the task
   * @throws SubtasksNotCompleteException
   * @throws VerificationException 
   */
  public VerificationResultSet verify() throws SubtasksNotCompleteException, VerificationException;

  /**
   * Run the check comparison for this task alone, recursing to the subtasks.
   * @param bvalRecursive - used to verify on subtasks recursively
   * @return Result(s) from the task
   * @throws SubtasksNotCompleteException
   * @throws VerificationException 
   */
  public VerificationResultSet verify(boolean bvalRecursive) throws SubtasksNotCompleteException, VerificationException;
  
  /**
   * Does this task have subtasks?
   * @return true if it has subtasks, false otherwise
   */
  public boolean hasSubtasks();

  /**
   * Does this task have created tasks?
   * @return true if it has created tasks, false otherwise
   */
  public boolean hasCreatedTasks();
  
  
  /**
   * Return the list of created VerificationTask objects.
   * @return list of VerificationTask objects, all created tasks.
   */
  public List<VerificationTask> getCreatedTasks();
   
  
  /**
   * Return the list of VerificationTask objects, all the subtasks of this task
   * @return list of VerificationTask objects
   * @throws SubtasksUnavailableException
   */
  public List<VerificationTask> getSubtasks() throws SubtasksUnavailableException;  


  /**
   * Return the severity value for this task
   * @return SeverityType for this task
   */
  public SeverityType getSeverity();

  /**
   * Is this task fixable?
   * @return true if this task is fixable, false otherwise
   */  
  public boolean isFixable();

  /**
   * Does this fixup require reboot?
   * @return true if this fixup requires reboot, false otherwise
   */  
  public boolean isRebootRequiredForFixup();

  /**
   * Does this fixup require relogin?
   * @return true if this fixup requires relogin, false otherwise
   */  
  public boolean isReloginRequiredForFixup();

  /**
   * Returns FixupResultSet
   * @return FixupResultSet
   */  
  public FixupResultSet getFixupResultSet();
  
}
