/*
 * Static reporter that writes diagnostic messages to a report file and to standard output.
 * initialize opens the file at the path from DiagnosticsUtil once and writes the report signature;
 * closeReporter closes it and permits re-initialization. Every public method is synchronized on
 * the class, so lines from worker threads do not interleave. When no file is open, messages go to
 * Trace instead.
 */
package oracle.ops.verification.framework.diagnose;

import oracle.cluster.logger.FileOutput;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

public class DiagnosticsReporter
{
  public static synchronized void initialize() throws DiagnosticsException 
  {
    if (!m_isInitialized)
    {
      m_reportHandle = new FileOutput(DiagnosticsUtil.getDiagnosticReportPath());
      // The signature goes through reportMessageToFile, so it lands in the file with a "#" prefix
      // and is not printed to stdout.
      reportMessageToFile(DiagnosticsUtil.getReportSignature());
      m_isInitialized = true;
    }
  }
  
  public static synchronized boolean isErrorReported()
  {
    return m_errorsReported;
  }
  
  public static synchronized void turnOffStdOut()
  {
    m_writeToStdOut = false;
  }
  
  public static synchronized void reportError(String error)
  {
    write(error, false, true);
  }
  
  public static synchronized void reportMessage(String message)
  {
    write(message, false, false);
  }
  
  public static synchronized void reportMessageToFile(String message)
  {
    write(message, true, false);
  }

  private static void write(String message, boolean toFileOnly, boolean error)
  {
    // Messages failing the string check are dropped entirely, so they neither print nor set the
    // error flag.
    if (VerificationUtil.isStringGood(message))
    {
      if (error)
      {
        m_errorsReported = true;
      }
      if (m_reportHandle != null)
      {
        // Non-error lines get a "#" prefix in the file while errors are written bare, so
        // reportMessage("Checking") writes "#Checking" and reportError("Failed") writes "Failed".
        m_reportHandle.println((!error ? "#" : "") + message);
      }
      else
      {
        Trace.out(message);
      }
      // File-only messages never reach stdout, and after turnOffStdOut no message does.
      if (!toFileOnly && m_writeToStdOut)
      {
        System.out.println(message);
      }
    }
  }
  
  public static synchronized void closeReporter()
  {
    if (m_reportHandle != null)
    {
      m_reportHandle.close();
      m_reportHandle = null;
    }
    // Resetting the flag lets initialize open a new file; the error-reported flag is deliberately
    // left as is.
    m_isInitialized = false;
    
  }
  
  private static FileOutput m_reportHandle = null;
  
  private static boolean m_writeToStdOut = true;
  
  private static boolean m_isInitialized = false;
  
  private static boolean m_errorsReported = false;
}
