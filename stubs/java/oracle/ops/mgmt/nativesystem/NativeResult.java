/*
 * Stand-in for the result of a native operation of the cluster management
 * library (oracle.ops.mgmt.nativesystem.NativeResult).
 */
package oracle.ops.mgmt.nativesystem;

import java.util.Arrays;

/**
 * The outcome of a native operation: whether it could be carried out, its
 * boolean answer, its result lines and the operating system's error.
 */
public class NativeResult
{
  private boolean m_status = false;
  boolean m_booleanResult = false;
  int m_osErrCode = 0;
  String m_osString;
  String m_stringResult;
  String[] m_resultString;
  String[] m_outputString;
  /** The error text of the operation. */
  protected String m_errorString;
  /** The exception that kept the operation from being carried out. */
  protected Exception m_exception;

  /**
   * Creates an empty result, not yet successful.
   */
  public NativeResult()
  {
  }

  /**
   * Creates a result from the result text of a native operation: its first
   * line is 0 for success or the error code, the lines after it are the
   * result lines.
   *
   * @param result the result text
   */
  public NativeResult(String result)
  {
    if (result == null)
    {
      m_osString = "no result";
      m_resultString = new String[] { m_osString };
      return;
    }
    String[] lines = result.split("\n", -1);
    int code;
    try
    {
      code = Integer.parseInt(lines[0].trim());
    }
    catch (NumberFormatException e)
    {
      code = -1;
    }
    String[] rest = (lines.length > 1) ? Arrays.copyOfRange(lines, 1, lines.length)
                                       : new String[0];
    m_status = (code == 0);
    m_booleanResult = m_status;
    m_osErrCode = code;
    m_resultString = rest;
    m_outputString = m_status ? rest : new String[0];
    m_osString = m_status ? null : LocalExec.join(rest);
    m_errorString = m_osString;
    m_stringResult = (rest.length > 0) ? rest[0] : null;
  }

  /**
   * @return true when the operation could be carried out
   */
  public boolean getStatus()
  {
    return m_status;
  }

  /**
   * @param status whether the operation could be carried out
   */
  public void setStatus(boolean status)
  {
    m_status = status;
  }

  /**
   * @return the answer of the operation, such as a command's exit status 0
   */
  public boolean getBooleanResult()
  {
    return m_booleanResult;
  }

  /**
   * @return the result lines
   */
  public String[] getResultString()
  {
    return m_resultString;
  }

  /**
   * @return the output lines
   */
  public String[] getOutputString()
  {
    return m_outputString;
  }

  /**
   * @return the result as one text
   */
  public String getStringResult()
  {
    return m_stringResult;
  }

  /**
   * @return the operating system's error code
   */
  public int getOSErrCode()
  {
    return m_osErrCode;
  }

  /**
   * @return the operating system's error text
   */
  public String getOSString()
  {
    return m_osString;
  }
}
