package oracle.ops.verification.util;

import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Parses the tagged text that the node-side helper prints: each value stands between an opening
 * and a closing tag, for example {@code <REALPATH>/dev/sdb1</REALPATH>}, and a record of several
 * values stands between the tags of the record, for example
 * {@code <DISK><NAME>sdb</NAME>...</DISK>}.
 */
public class GenericUtil
{
  private GenericUtil()
  {
  }

  /**
   * Returns the text of every record between {@code <tag>} and {@code </tag>}, in the order in
   * which they stand.
   *
   * @param str the tagged text
   * @param tag the record's tag name
   * @return the records' texts; empty when there is none
   * @throws ParsingException when the text is null or a record has no closing tag
   */
  public static Vector<String> getAllStrByTags(String str, String tag)
    throws ParsingException
  {
    return getAllBetween(str, "<" + tag + ">", "</" + tag + ">");
  }

  /**
   * Returns the text of every record that stands between the begin tag {@code <beginTag>} and
   * the end tag {@code <endTag>}, in the order in which they stand.
   *
   * @param str the tagged text
   * @param beginTag the name of the tag that opens a record
   * @param endTag the name of the tag that closes a record
   * @return the records' texts; empty when there is none
   * @throws ParsingException when the text is null or a record has no end tag
   */
  public static Vector<String> getAllStrByTags(String str, String beginTag, String endTag)
    throws ParsingException
  {
    return getAllBetween(str, "<" + beginTag + ">", "<" + endTag + ">");
  }

  /**
   * Returns the value between {@code <key>} and {@code </key>}, trimmed.
   *
   * @param str the tagged text
   * @param key the value's tag name
   * @return the value; null when the text holds no such tag
   * @throws ParsingException when the text is null or the tag is not closed
   */
  public static String getValueByKey(String str, String key) throws ParsingException
  {
    checkInput(str, key);
    return findValue(str, str, "<" + key + ">", "</" + key + ">");
  }

  /**
   * Returns the whole number between {@code <key>} and {@code </key>}.
   *
   * @param str the tagged text
   * @param key the value's tag name
   * @return the number
   * @throws ParsingException when the text is null, the tag is missing or not closed, or its
   *         value is not a whole number
   */
  public static int getIntValueByKey(String str, String key) throws ParsingException
  {
    String value = getValueByKey(str, key);
    if (value == null)
    {
      throw new ParsingException("Tag <" + key + "> not found in output: '" + str + "'");
    }
    return toInt(key, value);
  }

  /**
   * Returns the value between {@code <tag>} and {@code </tag>}, trimmed, where the tags match
   * without regard to case.
   *
   * @param str the tagged text
   * @param tag the value's tag name
   * @return the value
   * @throws ParsingException when the text is null or the tag is missing or not closed
   */
  public static String getMidStrNoCase(String str, String tag) throws ParsingException
  {
    checkInput(str, tag);
    String upper = str.toUpperCase(Locale.ENGLISH);
    String value = findValue(str, upper, "<" + tag.toUpperCase(Locale.ENGLISH) + ">",
                             "</" + tag.toUpperCase(Locale.ENGLISH) + ">");
    if (value == null)
    {
      throw new ParsingException("Tag <" + tag + "> not found in output: '" + str + "'");
    }
    return value;
  }

  /**
   * Returns the word that follows the first occurrence of the given prefix, where the prefix
   * matches without regard to case. For example, "path=" in "dev=vol1 path=/dev/vx/dsk/dg/vol1"
   * gives "/dev/vx/dsk/dg/vol1".
   *
   * @param str the text to search
   * @param prefix the text that precedes the word
   * @param delim the characters that end the word; null for white space
   * @return the word; null when the text or the prefix is null or the prefix is not found
   * @throws java.util.NoSuchElementException when nothing follows the prefix
   */
  public static String getNextStrNoCase(String str, String prefix, String delim)
  {
    if (str == null || prefix == null)
    {
      return null;
    }
    int index = str.toUpperCase(Locale.ENGLISH).indexOf(prefix.toUpperCase(Locale.ENGLISH));
    if (index < 0)
    {
      Trace.out(5, "'" + prefix + "' not found in '" + str + "'");
      return null;
    }
    String rest = str.substring(index + prefix.length());
    StringTokenizer tokenizer = (delim == null) ? new StringTokenizer(rest)
                                                : new StringTokenizer(rest, delim);
    return tokenizer.nextToken();
  }

  /**
   * Returns the values of the given tags, each between {@code <tag>} and {@code </tag>}, in the
   * order of the tags.
   *
   * @param str the tagged text
   * @param tags the tag names
   * @return one value per tag, trimmed; null for a tag that the text does not hold
   * @throws ParsingException when the text is null or a tag is not closed
   */
  public static String[] getFieldsByTags(String str, String[] tags) throws ParsingException
  {
    if (tags == null)
    {
      throw new ParsingException("No tags given to parse output: '" + str + "'");
    }
    String[] fields = new String[tags.length];
    for (int i = 0; i < tags.length; i++)
    {
      fields[i] = getValueByKey(str, tags[i]);
    }
    return fields;
  }

  /**
   * Returns the whole numbers of the given tags, each between {@code <tag>} and {@code </tag>},
   * in the order of the tags.
   *
   * @param str the tagged text
   * @param tags the tag names
   * @return one number per tag
   * @throws ParsingException when the text is null, a tag is missing or not closed, or a value is
   *         not a whole number
   */
  public static int[] getIntFieldsByTags(String str, String[] tags) throws ParsingException
  {
    String[] fields = getFieldsByTags(str, tags);
    int[] values = new int[fields.length];
    for (int i = 0; i < fields.length; i++)
    {
      if (fields[i] == null)
      {
        throw new ParsingException("Tag <" + tags[i] + "> not found in output: '" + str + "'");
      }
      values[i] = toInt(tags[i], fields[i]);
    }
    return values;
  }

  private static void checkInput(String str, String tag) throws ParsingException
  {
    if (str == null)
    {
      throw new ParsingException("No output to parse for tag <" + tag + ">");
    }
  }

  /**
   * Finds the text between the first start tag and the end tag that follows it. The tags are
   * looked up in searchStr, and the value is taken from str at the same positions, so that a
   * search without regard to case can pass an upper-cased copy.
   */
  private static String findValue(String str, String searchStr, String startTag, String endTag)
    throws ParsingException
  {
    int start = searchStr.indexOf(startTag);
    if (start < 0)
    {
      return null;
    }
    int valueStart = start + startTag.length();
    int end = searchStr.indexOf(endTag, valueStart);
    if (end < 0)
    {
      throw new ParsingException("Tag " + startTag + " is not closed by " + endTag
                                 + " in output: '" + str + "'");
    }
    return str.substring(valueStart, end).trim();
  }

  private static Vector<String> getAllBetween(String str, String startTag, String endTag)
    throws ParsingException
  {
    checkInput(str, startTag);
    Vector<String> records = new Vector<String>();
    int from = 0;
    int start;
    while ((start = str.indexOf(startTag, from)) >= 0)
    {
      int recordStart = start + startTag.length();
      int end = str.indexOf(endTag, recordStart);
      if (end < 0)
      {
        throw new ParsingException("Tag " + startTag + " is not closed by " + endTag
                                   + " in output: '" + str + "'");
      }
      records.add(str.substring(recordStart, end));
      from = end + endTag.length();
    }
    Trace.out(5, "Found " + records.size() + " records between " + startTag + " and " + endTag);
    return records;
  }

  private static int toInt(String tag, String value) throws ParsingException
  {
    try
    {
      return Integer.parseInt(value.trim());
    }
    catch (NumberFormatException nfe)
    {
      throw new ParsingException("Value '" + value + "' of tag <" + tag
                                 + "> is not a whole number");
    }
  }
}
