package oracle.ops.verification.framework.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;

/**
 * The log of one run: the messages that the code logs while it verifies (each with its time and
 * level), the global errors that concern the whole run rather than one check, and the nodes on
 * which such an error occurred. Stages and components add the global errors and failure nodes to
 * their results; the API hands the logged messages to its caller.
 */
public class VerificationLogData
{
  /** Level of detailed messages. */
  private static final int LEVEL_FINE = 1;
  /** Level of informational messages. */
  private static final int LEVEL_INFO = 2;
  /** Level of warnings. */
  private static final int LEVEL_WARNING = 3;
  /** Level of errors. */
  private static final int LEVEL_ERROR = 4;
  /** Level of severe errors. */
  private static final int LEVEL_SEVERE = 5;

  private static final String[] LEVEL_NAMES =
    { "FINE", "FINE", "INFO", "WARNING", "ERROR", "SEVERE" };

  private static List<String> s_logData = Collections.synchronizedList(new ArrayList<String>());
  private static final List<ErrorDescription> s_globalErrors = new ArrayList<ErrorDescription>();
  private static final Set<String> s_failureNodes = new LinkedHashSet<String>();

  private VerificationLogData()
  {
  }

  /**
   * Logs an informational message.
   *
   * @param message the message
   */
  public static void log(String message)
  {
    log(message, null, LEVEL_INFO);
  }

  /**
   * Logs a message at a level, telling where it comes from.
   *
   * @param message the message
   * @param whereFrom the place in the code that logs it; may be null
   * @param level 1 fine, 2 info, 3 warning, 4 error, 5 severe
   */
  public static void log(String message, String whereFrom, int level)
  {
    int lvl = (level < LEVEL_FINE) ? LEVEL_FINE : ((level > LEVEL_SEVERE) ? LEVEL_SEVERE : level);
    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
    StringBuilder entry = new StringBuilder();
    entry.append('[').append(time).append("] [").append(LEVEL_NAMES[lvl]).append("] ");
    if (whereFrom != null)
    {
      entry.append('[').append(whereFrom).append("] ");
    }
    entry.append(message);
    s_logData.add(entry.toString());
  }

  /**
   * Logs a detailed message.
   *
   * @param message the message
   */
  public static void logFine(String message)
  {
    log(message, null, LEVEL_FINE);
  }

  /**
   * Logs an informational message.
   *
   * @param message the message
   */
  public static void logInfo(String message)
  {
    log(message, null, LEVEL_INFO);
  }

  /**
   * Logs a warning.
   *
   * @param message the message
   */
  public static void logWarning(String message)
  {
    log(message, null, LEVEL_WARNING);
  }

  /**
   * Logs an error.
   *
   * @param message the message
   */
  public static void logError(String message)
  {
    log(message, null, LEVEL_ERROR);
  }

  /**
   * Logs a severe error.
   *
   * @param message the message
   */
  public static void logSevere(String message)
  {
    log(message, null, LEVEL_SEVERE);
  }

  /**
   * Returns the messages logged so far, oldest first.
   *
   * @return the log's list of messages
   */
  public static List<String> getVerificationLogData()
  {
    return s_logData;
  }

  /**
   * Replaces the log's list of messages, for example with an empty list once the messages were
   * handed on.
   *
   * @param logData the new list of messages
   */
  public static void setVerificationLogData(List<String> logData)
  {
    s_logData = Collections.synchronizedList(
        (logData == null) ? new ArrayList<String>() : logData);
  }

  /**
   * Writes the logged messages, the global errors and the failure nodes to the trace.
   */
  public static void traceLogData()
  {
    Trace.out("==== Verification log data ====");
    synchronized (s_logData)
    {
      for (String entry : s_logData)
      {
        Trace.out(entry);
      }
    }
    synchronized (s_globalErrors)
    {
      for (ErrorDescription errDesc : s_globalErrors)
      {
        Trace.out("GLOBAL ERROR: " + errDesc.getErrorMessage());
      }
      if (!s_failureNodes.isEmpty())
      {
        Trace.out("FAILURE NODES: " + s_failureNodes);
      }
    }
    Trace.out("==== End of verification log data ====");
  }

  /**
   * Adds an error that concerns the whole run and the nodes it failed.
   *
   * @param errDesc the error
   * @param failureNodes the nodes on which it occurred; may be null
   * @param once true to leave it out when an error with the same message was added before
   */
  public static void addGlobalError(ErrorDescription errDesc, String[] failureNodes, boolean once)
  {
    if (errDesc == null)
    {
      return;
    }
    synchronized (s_globalErrors)
    {
      if (once)
      {
        for (ErrorDescription known : s_globalErrors)
        {
          if (sameText(known.getErrorMessage(), errDesc.getErrorMessage()))
          {
            Trace.out("global error already recorded: " + errDesc.getErrorMessage());
            addFailureNodes(failureNodes);
            return;
          }
        }
      }
      s_globalErrors.add(errDesc);
      addFailureNodes(failureNodes);
    }
    logError(errDesc.getErrorMessage());
  }

  /**
   * Adds an error that concerns the whole run, unless the same error was added before. The
   * message is read from the facility's message bundle.
   *
   * @param facility the message facility, for example "Prvf"
   * @param msgId the message id
   * @param withPrefix whether the message carries its facility-and-id prefix
   * @param msgArgs the message's arguments; may be null
   * @param details further lines appended to the message; may be null
   * @param failureNodes the nodes on which it occurred; may be null
   */
  public static void addGlobalErrorOnce(String facility, String msgId, boolean withPrefix,
                                        String[] msgArgs, String[] details,
                                        String[] failureNodes)
  {
    MessageBundle bundle = VerificationUtil.getMessageBundle(facility);
    StringBuilder msg = new StringBuilder((msgArgs == null)
                                          ? bundle.getMessage(msgId, withPrefix)
                                          : bundle.getMessage(msgId, withPrefix, msgArgs));
    if (details != null)
    {
      for (String detail : details)
      {
        if (detail != null && detail.length() > 0)
        {
          msg.append(VerificationUtil.LSEP).append(detail);
        }
      }
    }
    addGlobalError(new ErrorDescription(msg.toString()), failureNodes, true);
  }

  /**
   * @return true when a global error was added
   */
  public static boolean hasGlobalErrors()
  {
    synchronized (s_globalErrors)
    {
      return !s_globalErrors.isEmpty();
    }
  }

  /**
   * @return the global errors added so far, oldest first
   */
  public static List<ErrorDescription> getGlobalErrors()
  {
    synchronized (s_globalErrors)
    {
      return new ArrayList<ErrorDescription>(s_globalErrors);
    }
  }

  /**
   * @return the nodes on which a global error occurred
   */
  public static Set<String> getFailureNodes()
  {
    synchronized (s_globalErrors)
    {
      return new LinkedHashSet<String>(s_failureNodes);
    }
  }

  private static void addFailureNodes(String[] nodes)
  {
    if (nodes != null)
    {
      for (String node : nodes)
      {
        if (node != null)
        {
          s_failureNodes.add(node);
        }
      }
    }
  }

  private static boolean sameText(String a, String b)
  {
    return (a == null) ? (b == null) : a.equals(b);
  }
}
