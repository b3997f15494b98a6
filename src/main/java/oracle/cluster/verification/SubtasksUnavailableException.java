package oracle.cluster.verification;

/**
 * A task has no subtasks to hand back.
 */
public class SubtasksUnavailableException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * Creates the exception with the given message.
   *
   * @param message the message text
   */
  public SubtasksUnavailableException(String message)
  {
    super(message);
  }
}
