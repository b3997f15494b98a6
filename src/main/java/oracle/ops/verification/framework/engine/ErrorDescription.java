/*
 * Holds one verification error message, its cause and action texts, and independent warning and
 * information flags. Field initializers give all three texts defaults from the Prvf bundle, and
 * the null-checking setters keep those defaults when given null. Each constructor sets the message
 * first. It then looks up cause and action in a bundle, either one passed in or one chosen from
 * the message's facility prefix. setCauseAction repeats that lookup later for a key that carries
 * its prefix.
 */
package oracle.ops.verification.framework.engine;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * ErrorDescription consists of Error Message, Cause and action
 */

public class ErrorDescription implements VerificationError
{

  /**
   * Loaded once per class and shared by every instance.
   */
  private static MessageBundle s_prvfMsgBundle = VerificationUtil.getMessageBundle("Prvf");
  private static MessageBundle s_prkcMsgBundle = VerificationUtil.getMessageBundle("Prkc");
  private static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  private static MessageBundle s_prvhMsgBundle = VerificationUtil.getMessageBundle("Prvh");
  private static MessageBundle s_prveMsgBundle = VerificationUtil.getMessageBundle("Prve");

  /**
   * Defaults used until a constructor or setter supplies a non-null replacement.
   */
  private String               m_errorMsg = s_prvfMsgBundle.getMessage("7505", false);

  private String               m_cause = s_prvfMsgBundle.getMessage("7506", false);

  private String               m_action = s_prvfMsgBundle.getMessage("7507", false);

  private boolean              m_isWarning = false;

  /**
   * Nothing ties this flag to m_isWarning, so both can be true at once.
   */
  private boolean              m_isInformation = false;

  public ErrorDescription()
  {
  }

  /**
   * Following constructor takes error message as input and populates Cause and
   * action from message bundle if Error Message belongs to known MessageBundle.
   * It Scans for all known MessageBundles for matching error code in given
   * error message..
   * 
   * @param errorMsg
   *          - Error message reported.
   */
  public ErrorDescription(String errorMsg)
  {
    setErrorMessage(errorMsg);

    // Only these four prefixes trigger a lookup; any other message, or null, keeps the default
    // cause and action.
    if (errorMsg != null
        && (errorMsg.startsWith("PRKC-") || errorMsg.startsWith("PRVF-")
            || errorMsg.startsWith("PRVG-") || errorMsg.startsWith("PRVE-")))
    {
      MessageBundle messageBundle = null;
      String facility = null;
      if (errorMsg.startsWith("PRKC-"))
      {
        messageBundle = s_prkcMsgBundle;
        facility = "PRKC-";
      }
      else if (errorMsg.startsWith("PRVF-"))
      {
        messageBundle = s_prvfMsgBundle;
        facility = "PRVF-";
      }
      else if (errorMsg.startsWith("PRVG-"))
      {
        messageBundle = s_prvgMsgBundle;
        facility = "PRVG-";
      }
      else if (errorMsg.startsWith("PRVE-"))
      {
        messageBundle = s_prveMsgBundle;
        facility = "PRVE-";
      }
      // extract the key from the message.
      String messageKey = errorMsg.substring(facility.length()).split(":", 2)[0].trim();
      // For a message "PRVG-1234: disk check failed", the prefix "PRVG-" is stripped, the rest is
      // split at the first colon only, and the trimmed key is "1234". These assignments bypass the
      // setters, so a null lookup result replaces the defaults.
      m_cause = messageBundle.getCause(messageKey, false);
      m_action = messageBundle.getAction(messageKey, false);
    }

  }

  /**
   * Any null argument is skipped by its setter, so that field keeps its default.
   */
  public ErrorDescription(String errorMsg, String cause, String action)
  {
    setErrorMessage(errorMsg);
    setCause(cause);
    setAction(action);
  }

  /**
   * errorMsg is used as given; msgId serves only to look up cause and action. A null or blank
   * lookup result leaves the default in place.
   */
  public ErrorDescription(String errorMsg, MessageBundle msgBundle, String msgId)
  {
    setErrorMessage(errorMsg);

    String cause = msgBundle.getCause(msgId, false);
    if (cause != null && cause.trim().length() > 0)
    {
      setCause(cause);
    }

    String action = msgBundle.getAction(msgId, false);
    if (action != null && action.trim().length() > 0)
    {
      setAction(action);
    }

  }

  /**
   * Unlike the constructor above, this one also takes the message text itself from the bundle
   * under msgId.
   */
  public ErrorDescription(String msgId, MessageBundle msgBundle)
  {
    setErrorMessage(msgBundle.getMessage(msgId, true));
    String cause = msgBundle.getCause(msgId, false);
    if (cause != null && cause.trim().length() > 0)
    {
      setCause(cause);
    }

    String action = msgBundle.getAction(msgId, false);
    if (action != null && action.trim().length() > 0)
    {
      setAction(action);
    }

  }

  /**
   * Same as the previous constructor, but msgArgs are substituted into the message text.
   */
  public ErrorDescription(String msgId, String msgArgs[], MessageBundle msgBundle)
  {
    setErrorMessage(msgBundle.getMessage(msgId, true, msgArgs));
    String cause = msgBundle.getCause(msgId, false);
    if (cause != null && cause.trim().length() > 0)
    {
      setCause(cause);
    }

    String action = msgBundle.getAction(msgId, false);
    if (action != null && action.trim().length() > 0)
    {
      setAction(action);
    }

  }
  
  /**
   * The whole key, prefix included, goes to the bundle. Null keys and prefixes other than PRVF,
   * PRVG and PRVE leave both fields unchanged. Assigning fields directly means null lookup results
   * are stored.
   */
  public void setCauseAction(String key)
    {
      if (key != null)
      {
        if (key.startsWith("PRVF-"))
        {
          m_cause = s_prvfMsgBundle.getCause(key, false);
          m_action = s_prvfMsgBundle.getAction(key, false);
        }
        else if (key.startsWith("PRVG-"))
        {
          m_cause = s_prvgMsgBundle.getCause(key, false);
          m_action = s_prvgMsgBundle.getAction(key, false);
        }
        else if (key.startsWith("PRVE-"))
        {
          m_cause = s_prveMsgBundle.getCause(key, false);
          m_action = s_prveMsgBundle.getAction(key, false);
        }
      }
    }

  @Override
  public String getErrorMessage()
  {
    return m_errorMsg;
  }

  @Override
  public String getCause()
  {
    return m_cause;
  }

  @Override
  public String getAction()
  {
    return m_action;
  }

  public void setErrorMessage(String errorMsg)
  {
    // Null is ignored, so the default or earlier message stays.
    if (errorMsg != null)
    {
      m_errorMsg = errorMsg;
    }
  }

  public void setCause(String cause)
  {
    if (cause != null)
    {
      m_cause = cause;
    }
  }

  public void setAction(String action)
  {
    if (action != null)
    {
      m_action = action;
    }
  }

  /**
   * makes this error a warning
   * @param isWarning
   */
  
  public void setWarning(boolean isWarning)
  {
    Trace.out("Setting m_isWarning='%s'", new Object[]{Boolean.valueOf(isWarning)});
    m_isWarning = isWarning;
  }

  @Override
  public boolean isWarning()
  {
    return m_isWarning;
  }

  /**
   * Shortcut for setWarning(true); the flag is never cleared except by setWarning(false).
   */
  public void setWarning()
  {
    setWarning(true);
  }
  
  /**
   * Mark this as Informational Message Like Warning
   */
  public void setInformation(boolean isInformation)
  {
    Trace.out("Setting m_isInformation='%s'", new Object[]{Boolean.valueOf(isInformation)});
    m_isInformation = isInformation;
  }

  public void setInformation()
  {
    setInformation(true);
  }

  @Override
  public boolean isInformation()
  {
    return m_isInformation;
  }
}
