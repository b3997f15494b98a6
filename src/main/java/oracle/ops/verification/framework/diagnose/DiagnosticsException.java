/*
 * Exception for diagnostics failures, built from a plain message, several messages, or a message
 * key and arguments passed with the fixed "Prvg" facility name.
 */
package oracle.ops.verification.framework.diagnose;

import oracle.ops.util.NestedException;

public class DiagnosticsException extends NestedException
{
  public DiagnosticsException(String msg)
  {
    super(msg);
  }

  public DiagnosticsException(String[] msgs)
  {
    super(msgs);
  }
  
  public DiagnosticsException(String key, Object[] args)
  {
    super("Prvg", key, args);
  }
}
