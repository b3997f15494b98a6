/*
 * Stand-in for the message-carrying exception base of the cluster management
 * library (oracle.ops.util.NestedException).
 */
package oracle.ops.util;

import oracle.ops.mgmt.nls.MessageBundle;

/**
 * An exception whose message is given, joined from several messages, or
 * looked up in a message bundle.
 */
public class NestedException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * @param message the message
   */
  public NestedException(String message)
  {
    super(message);
  }

  /**
   * @param messages messages, joined one a line
   */
  public NestedException(String[] messages)
  {
    super(join(messages));
  }

  /**
   * @param facility the facility of the message, such as "Prvg"
   * @param id the message id
   * @param args the arguments of the message
   */
  public NestedException(String facility, String id, Object[] args)
  {
    super(MessageBundle.getMessageBundle(facility).getMessage(id, true, args));
  }

  private static String join(String[] messages)
  {
    if (messages == null)
    {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (String msg : messages)
    {
      if (sb.length() > 0)
      {
        sb.append(System.getProperty("line.separator"));
      }
      sb.append(msg);
    }
    return sb.toString();
  }
}
