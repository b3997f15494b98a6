package oracle.ops.verification.framework.nativesystem;

/**
 * Hands out the execution analyzer of the platform the tool runs on.
 */
public class ExecutionAnalyzerFactory
{
  private ExecutionAnalyzerFactory()
  {
  }

  /**
   * @return the platform's execution analyzer
   */
  public static ExecutionAnalyzer getExecutionAnalyzer()
  {
    return new sExecutionAnalyzer();
  }
}
