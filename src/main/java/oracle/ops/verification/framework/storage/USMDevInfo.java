package oracle.ops.verification.framework.storage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * One udev rule entry as exectask -getusmdevinfo reports it: the rules file (FILE tag), the
 * rule number in it (RULE tag) and the rule line itself (DEVLINE tag, or the whole entry when
 * it has no such tag). From the rule line come the device name pattern (KERNEL) and the owner,
 * group and mode it gives.
 */
public class USMDevInfo
{
  private static final Pattern KEY_VALUE =
    Pattern.compile("([A-Za-z_]+)\\s*(==|:=|\\+=|=)\\s*\"([^\"]*)\"");

  private String m_devLine;
  private String m_file;
  private String m_rule;
  private String m_name;
  private String m_owner;
  private String m_group;
  private String m_perms;

  public USMDevInfo()
  {
  }

  /**
   * Reads one entry.
   *
   * @param entry the text of the entry
   * @return true when the rule line names a device (KERNEL key)
   * @throws USMDevInfoException when the entry is empty
   */
  public boolean parse(String entry) throws USMDevInfoException
  {
    if (entry == null || entry.trim().length() == 0)
    {
      throw new USMDevInfoException("empty udev entry");
    }
    m_file = VerificationUtil.fetchTextByTags(entry, "FILE");
    m_rule = VerificationUtil.fetchTextByTags(entry, "RULE");
    String devLine = VerificationUtil.fetchTextByTags(entry, "DEVLINE");
    m_devLine = VerificationUtil.isStringGood(devLine) ? devLine.trim() : entry.trim();

    Matcher m = KEY_VALUE.matcher(m_devLine);
    while (m.find())
    {
      String key = m.group(1).toUpperCase();
      String value = m.group(3);
      if (key.equals("KERNEL"))
      {
        m_name = value;
      }
      else if (key.equals("OWNER"))
      {
        m_owner = value;
      }
      else if (key.equals("GROUP"))
      {
        m_group = value;
      }
      else if (key.equals("MODE"))
      {
        m_perms = value;
      }
    }
    return m_name != null;
  }

  /**
   * Tells whether the rule's device pattern covers the path. The pattern is a udev glob ('*',
   * '?', '[...]', alternatives separated by '|') over the device name below /dev.
   *
   * @param path the device path, with or without the leading /dev/
   * @return true when the pattern matches
   */
  public boolean match(String path)
  {
    if (m_name == null || path == null)
    {
      return false;
    }
    String devName = path.startsWith("/dev/") ? path.substring("/dev/".length()) : path;
    for (String alt : m_name.split("\\|"))
    {
      if (globToRegex(alt).matcher(devName).matches())
      {
        return true;
      }
    }
    return false;
  }

  private static Pattern globToRegex(String glob)
  {
    StringBuilder regex = new StringBuilder();
    boolean inClass = false;
    for (char c : glob.toCharArray())
    {
      if (inClass)
      {
        regex.append(c == '!' && regex.charAt(regex.length() - 1) == '[' ? '^' : c);
        if (c == ']')
        {
          inClass = false;
        }
      }
      else if (c == '*')
      {
        regex.append(".*");
      }
      else if (c == '?')
      {
        regex.append('.');
      }
      else if (c == '[')
      {
        regex.append('[');
        inClass = true;
      }
      else
      {
        regex.append(Pattern.quote(String.valueOf(c)));
      }
    }
    return Pattern.compile(regex.toString());
  }

  public String getDevLine()
  {
    return m_devLine;
  }

  public String getFile()
  {
    return m_file;
  }

  public String getRule()
  {
    return m_rule;
  }

  public String getName()
  {
    return m_name;
  }

  public String getOwner()
  {
    return m_owner;
  }

  public String getGroup()
  {
    return m_group;
  }

  public String getPerms()
  {
    return m_perms;
  }

  @Override
  public String toString()
  {
    return "file=" + m_file + " rule=" + m_rule + " name=" + m_name + " owner=" + m_owner
      + " group=" + m_group + " perms=" + m_perms + " line=" + m_devLine;
  }
}
