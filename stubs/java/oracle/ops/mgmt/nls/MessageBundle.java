/*
 * Stand-in for the message bundle of the cluster management library
 * (oracle.ops.mgmt.nls.MessageBundle): loads the ListResourceBundle of a
 * facility and formats its messages with MessageFormat.
 */
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The messages of one facility. A facility <code>F</code> is held by the
 * ListResourceBundle <code>F + "Msg"</code> in the first of the resource
 * packages that has it; each row maps an id to
 * <code>{text, "*Cause: ...", "*Action: ..."}</code>. With the prefix asked
 * for, a message reads <code>"FACILITY-id : text"</code>, such as
 * <code>"PRVF-0001 : ..."</code>.
 */
public class MessageBundle
{
  /**
   * Packages searched, in order, for the bundle of a facility: the
   * verification messages, then the bundles of the outside facilities.
   */
  private static final String[] s_resourcePackages = {
    "oracle.ops.verification.resources.",
    "oracle.ops.mgmt.resources.",
    "oracle.cluster.resources."
  };

  private static final Map<String, MessageBundle> s_bundles =
    new HashMap<String, MessageBundle>();

  private final String m_facility;
  private final ResourceBundle m_bundle;

  private MessageBundle(String facility, ResourceBundle bundle)
  {
    m_facility = facility;
    m_bundle = bundle;
  }

  /**
   * Returns the bundle of a facility.
   *
   * @param facility the facility, such as "Prvf"
   * @return its bundle; one whose resource class is missing answers every
   *         id with a text that names the facility and the id
   */
  public static synchronized MessageBundle getMessageBundle(String facility)
  {
    MessageBundle mb = s_bundles.get(facility);
    if (mb == null)
    {
      mb = new MessageBundle(facility, loadBundle(facility));
      s_bundles.put(facility, mb);
    }
    return mb;
  }

  /**
   * Returns the bundle of a listed facility.
   *
   * @param facility the facility
   * @return its bundle
   */
  public static MessageBundle getMessageBundle(MessageBundleList.FacilityList facility)
  {
    return getMessageBundle(facility.name());
  }

  /**
   * Formats the message that a key names, from the bundle of its facility.
   *
   * @param key the facility and id
   * @param prefix true to start the text with the facility and id
   * @param args the arguments of the message
   * @return the formatted message
   */
  public static String getMessage(MessageKey key, boolean prefix, Object... args)
  {
    return getMessageBundle(key.getFacility()).getMessage(key.getID(), prefix, args);
  }

  /**
   * Formats a message of this facility.
   *
   * @param id the message id
   * @param prefix true to start the text with the facility and id
   * @param args the arguments of the message
   * @return the formatted message
   */
  public String getMessage(String id, boolean prefix, Object... args)
  {
    String[] row = getRow(id);
    String text;
    if (row == null)
    {
      StringBuilder sb = new StringBuilder("Message " + id + " not found in facility "
                                           + m_facility);
      if (args != null && args.length > 0)
      {
        sb.append("; arguments:");
        for (Object arg : args)
        {
          sb.append(' ').append(arg);
        }
      }
      text = sb.toString();
    }
    else
    {
      text = format(row[0], args);
    }
    return prefix ? getPrefix(id) + text : text;
  }

  /**
   * Returns the cause of a message.
   *
   * @param id the message id
   * @param prefix true to start the text with the facility and id
   * @return the cause, without its "*Cause:" label, or null when the bundle
   *         has no such message
   */
  public String getCause(String id, boolean prefix)
  {
    return getPart(id, 1, "*Cause:", prefix);
  }

  /**
   * Returns the action of a message.
   *
   * @param id the message id
   * @param prefix true to start the text with the facility and id
   * @return the action, without its "*Action:" label, or null when the bundle
   *         has no such message
   */
  public String getAction(String id, boolean prefix)
  {
    return getPart(id, 2, "*Action:", prefix);
  }

  private String getPart(String id, int index, String label, boolean prefix)
  {
    String[] row = getRow(id);
    if (row == null || row.length <= index || row[index] == null)
    {
      return null;
    }
    String text = row[index].trim();
    if (text.startsWith(label))
    {
      text = text.substring(label.length()).trim();
    }
    return prefix ? getPrefix(id) + text : text;
  }

  private String getPrefix(String id)
  {
    return m_facility.toUpperCase(Locale.ENGLISH) + "-" + id + " : ";
  }

  private String[] getRow(String id)
  {
    if (m_bundle == null || id == null)
    {
      return null;
    }
    Object value;
    try
    {
      value = m_bundle.getObject(id);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
    if (value instanceof String[])
    {
      return (String[]) value;
    }
    return new String[] { String.valueOf(value) };
  }

  private static String format(String pattern, Object[] args)
  {
    if ((args == null || args.length == 0) && pattern.indexOf('{') < 0)
    {
      return pattern.replace("''", "'");
    }
    try
    {
      return new MessageFormat(pattern).format(args);
    }
    catch (IllegalArgumentException e)
    {
      return pattern;
    }
  }

  private static ResourceBundle loadBundle(String facility)
  {
    for (String pkg : s_resourcePackages)
    {
      try
      {
        return ResourceBundle.getBundle(pkg + facility + "Msg");
      }
      catch (MissingResourceException e)
      {
        continue;
      }
    }
    return null;
  }
}
