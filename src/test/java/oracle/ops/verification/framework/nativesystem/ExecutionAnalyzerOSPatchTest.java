/*
 * Feeds verifyOSPatch a node output whose CV_VAL element holds the applied patch level, then reads
 * the status it records on a new Result.
 */
package oracle.ops.verification.framework.nativesystem;

import static org.junit.Assert.assertEquals;

import oracle.ops.verification.framework.engine.Result;

import org.junit.Test;

/**
 * The OS patch level that a node reports against the required one.
 */
public class ExecutionAnalyzerOSPatchTest
{
  private static int status(String applied, String required)
  {
    Result result = new Result("node1");
    ExecutionAnalyzerFactory.getExecutionAnalyzer().verifyOSPatch(
      "<CV_ERES>0</CV_ERES><CV_VRES>0</CV_VRES><CV_VAL>" + applied + "</CV_VAL>", required, result);
    return result.getStatus();
  }

  @Test
  public void aPatchLevelWithMoreDigitsIsTheNewerOne()
  {
    // Compared as strings, "10" would sort before "9", and the two statuses would swap.
    assertEquals(1, status("10", "9"));
    assertEquals(3, status("9", "10"));
  }
}
