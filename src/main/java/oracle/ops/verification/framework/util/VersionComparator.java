package oracle.ops.verification.framework.util;

import java.util.Comparator;
import java.util.regex.Pattern;

/**
 * Compares version strings such as "11.2.0.4" part by part, with the given delimiter between the
 * parts. Numeric parts compare by value ("11.10" is after "11.9"); a missing part counts as 0, so
 * "11.2" and "11.2.0" are equal. A part that is not a number compares by its leading digits and
 * then by its text. A null or blank version is before every other version.
 */
public class VersionComparator implements Comparator<String>
{
  private String m_delimiter;

  /**
   * @param delimiter the text between the parts of a version, such as "."
   */
  public VersionComparator(String delimiter)
  {
    m_delimiter = delimiter;
  }

  /**
   * Compares two versions.
   *
   * @param version1 the first version
   * @param version2 the second version
   * @return a negative number, zero or a positive number as the first version is before, equal
   *         to or after the second
   */
  public int compare(String version1, String version2)
  {
    boolean good1 = VerificationUtil.isStringGood(version1);
    boolean good2 = VerificationUtil.isStringGood(version2);
    if (!good1 || !good2)
    {
      return (good1 ? 1 : 0) - (good2 ? 1 : 0);
    }
    String[] parts1 = split(version1);
    String[] parts2 = split(version2);
    int count = Math.max(parts1.length, parts2.length);
    for (int i = 0; i < count; i++)
    {
      String part1 = (i < parts1.length) ? parts1[i].trim() : "0";
      String part2 = (i < parts2.length) ? parts2[i].trim() : "0";
      int cmp = comparePart(part1, part2);
      if (cmp != 0)
      {
        return cmp;
      }
    }
    return 0;
  }

  private String[] split(String version)
  {
    if (m_delimiter == null || m_delimiter.length() == 0)
    {
      return new String[] { version.trim() };
    }
    return version.trim().split(Pattern.quote(m_delimiter));
  }

  /**
   * Compares one part: first by its leading number (none counts as 0), then by the text up to the
   * next number, then by the rest of the part in the same way ("2.17" is after "2.5").
   */
  private static int comparePart(String part1, String part2)
  {
    String digits1 = leadingDigits(part1);
    String digits2 = leadingDigits(part2);
    int cmp = compareNumbers(digits1, digits2);
    if (cmp != 0)
    {
      return cmp;
    }
    String rest1 = part1.substring(digits1.length());
    String rest2 = part2.substring(digits2.length());
    String text1 = leadingText(rest1);
    String text2 = leadingText(rest2);
    cmp = text1.compareTo(text2);
    if (cmp != 0 || (text1.length() == rest1.length() && text2.length() == rest2.length()))
    {
      return cmp;
    }
    return comparePart(rest1.substring(text1.length()), rest2.substring(text2.length()));
  }

  private static String leadingText(String part)
  {
    int end = 0;
    while (end < part.length() && !Character.isDigit(part.charAt(end)))
    {
      end++;
    }
    return part.substring(0, end);
  }

  private static String leadingDigits(String part)
  {
    int end = 0;
    while (end < part.length() && Character.isDigit(part.charAt(end)))
    {
      end++;
    }
    return part.substring(0, end);
  }

  /**
   * Compares two strings of digits by value, without limit on their length.
   */
  private static int compareNumbers(String digits1, String digits2)
  {
    String n1 = stripLeadingZeros(digits1);
    String n2 = stripLeadingZeros(digits2);
    if (n1.length() != n2.length())
    {
      return n1.length() - n2.length();
    }
    return n1.compareTo(n2);
  }

  private static String stripLeadingZeros(String digits)
  {
    int start = 0;
    while (start < digits.length() - 1 && digits.charAt(start) == '0')
    {
      start++;
    }
    return (digits.length() == 0) ? "0" : digits.substring(start);
  }
}
