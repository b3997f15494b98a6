package oracle.cluster.verification;

/**
 * A task cannot give its result because its subtasks have not completed.
 */
public class SubtasksNotCompleteException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public SubtasksNotCompleteException(String message)
  {
    super(message);
  }
}
