package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;

/**
 * Filters lists of storages.
 */
class StorageFilter
{
  /**
   * Keeps the storages whose name matches one of the ASM discovery strings. A discovery string
   * is a glob: '*' matches any text and '?' one character; case is ignored.
   */
  Vector filterByASMDeviceString(Vector stList, List<String> discoveryPaths)
  {
    Vector filtered = new Vector();
    for (Iterator iter = stList.iterator(); iter.hasNext();)
    {
      StorageInfo stInfo = (StorageInfo) iter.next();
      for (String glob : discoveryPaths)
      {
        if (stInfo.getName() != null && globToPattern(glob).matcher(stInfo.getName()).matches())
        {
          filtered.add(stInfo);
          break;
        }
      }
    }
    return filtered;
  }

  private static Pattern globToPattern(String glob)
  {
    StringBuilder regex = new StringBuilder();
    for (char c : glob.trim().toCharArray())
    {
      if (c == '*')
      {
        regex.append(".*");
      }
      else if (c == '?')
      {
        regex.append('.');
      }
      else
      {
        regex.append(Pattern.quote(String.valueOf(c)));
      }
    }
    return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE);
  }

  /**
   * Keeps the storages that carry one of the given file systems (case ignored).
   */
  Vector filterByFileSystem(Vector stList, String[] fsList)
  {
    Vector filtered = new Vector();
    for (Iterator iter = stList.iterator(); iter.hasNext();)
    {
      Object o = iter.next();
      if (!(o instanceof HasFileSystem))
      {
        continue;
      }
      String fs = ((HasFileSystem) o).getFileSystem();
      for (String wanted : fsList)
      {
        if (wanted.equalsIgnoreCase(fs))
        {
          filtered.add(o);
          break;
        }
      }
    }
    return filtered;
  }
}
