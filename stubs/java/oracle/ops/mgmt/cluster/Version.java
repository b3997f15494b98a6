/*
 * Stand-in for the release version of the cluster management library
 * (oracle.ops.mgmt.cluster.Version): parses and compares release version
 * strings such as "11.2.0.4.0", "12.2" and "11gR2".
 */
package oracle.ops.mgmt.cluster;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A release version of five numbers (major, maintenance, application server,
 * component, platform). The no-argument constructor gives the current
 * release, 19.0.0.0.0.
 */
public class Version implements Comparable<Version>
{
  private static final int PARTS = 5;
  private static final String CURRENT = "19.0.0.0.0";
  private static final Pattern s_relPattern =
    Pattern.compile("^(\\d+)\\s*[gGcCiI]\\s*(?:[rR](?:elease)?\\s*(\\d+))?$");

  private final int[] m_parts;

  /**
   * Creates the current release version.
   */
  public Version()
  {
    m_parts = parse(CURRENT);
  }

  private Version(int[] parts)
  {
    m_parts = parts;
  }

  /**
   * Returns the current release version.
   *
   * @return the version of this release
   */
  public static Version getCurrentVersion()
  {
    return new Version();
  }

  /**
   * Parses a version string.
   *
   * @param version a dotted version such as "11.2.0.4.0" or "12.2", or a
   *        release name such as "11gR2", "12c" or "10g"
   * @return the version
   * @throws IllegalArgumentException when the string is not a version
   */
  public static Version getVersion(String version)
  {
    if (version == null)
    {
      throw new IllegalArgumentException("null version string");
    }
    return new Version(parse(version.trim()));
  }

  private static int[] parse(String version)
  {
    int[] parts = new int[PARTS];
    Matcher m = s_relPattern.matcher(version);
    if (m.matches())
    {
      parts[0] = Integer.parseInt(m.group(1));
      if (m.group(2) != null)
      {
        parts[1] = Integer.parseInt(m.group(2));
      }
      return parts;
    }
    String[] fields = version.split("\\.");
    if (fields.length == 0 || fields.length > PARTS)
    {
      throw new IllegalArgumentException("invalid version string: " + version);
    }
    for (int i = 0; i < fields.length; i++)
    {
      try
      {
        parts[i] = Integer.parseInt(fields[i].trim());
      }
      catch (NumberFormatException e)
      {
        throw new IllegalArgumentException("invalid version string: " + version);
      }
      if (parts[i] < 0)
      {
        throw new IllegalArgumentException("invalid version string: " + version);
      }
    }
    return parts;
  }

  /** @return release 9.2.0.0.0 */
  public static Version get92Version()
  {
    return getVersion("9.2.0.0.0");
  }

  /** @return release 10.1.0.0.0 */
  public static Version get101Version()
  {
    return getVersion("10.1.0.0.0");
  }

  /** @return release 10.2.0.0.0 */
  public static Version get102Version()
  {
    return getVersion("10.2.0.0.0");
  }

  /** @return release 11.1.0.0.0 */
  public static Version get111Version()
  {
    return getVersion("11.1.0.0.0");
  }

  /** @return release 11.2.0.1.0 */
  public static Version get11201Version()
  {
    return getVersion("11.2.0.1.0");
  }

  /** @return release 12.1.0.0.0 */
  public static Version get12100Version()
  {
    return getVersion("12.1.0.0.0");
  }

  /** @return release 12.1.0.2.0 */
  public static Version get12102Version()
  {
    return getVersion("12.1.0.2.0");
  }

  /** @return release 12.2.0.0.0 */
  public static Version get122Version()
  {
    return getVersion("12.2.0.0.0");
  }

  /** @return release 18.1.0.0.0 */
  public static Version get18100Version()
  {
    return getVersion("18.1.0.0.0");
  }

  /** @return release 19.1.0.0.0 */
  public static Version get19100Version()
  {
    return getVersion("19.1.0.0.0");
  }

  /**
   * @param v a version
   * @return true when it is older than release 10.1
   */
  public static boolean isPre10i(Version v)
  {
    return v.compareTo(get101Version()) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 11.2
   */
  public static boolean isPre112(Version v)
  {
    return v.compareTo(getVersion("11.2")) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 11.2.0.2
   */
  public static boolean isPre11202(Version v)
  {
    return v.compareTo(getVersion("11.2.0.2")) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 12.1 (12c)
   */
  public static boolean isPre12c(Version v)
  {
    return v.compareTo(get12100Version()) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 12.1.0.1
   */
  public static boolean isPre12101(Version v)
  {
    return v.compareTo(getVersion("12.1.0.1")) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 12.1.0.2
   */
  public static boolean isPre12102(Version v)
  {
    return v.compareTo(get12102Version()) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 12.2
   */
  public static boolean isPre122(Version v)
  {
    return v.compareTo(get122Version()) < 0;
  }

  /**
   * @param v a version
   * @return true when it is older than release 12.2.0.2
   */
  public static boolean isPre12202(Version v)
  {
    return v.compareTo(getVersion("12.2.0.2")) < 0;
  }

  /**
   * @return the maintenance release number, such as "2" for 11.2
   */
  public String getMinorVersion()
  {
    return String.valueOf(m_parts[1]);
  }

  /**
   * @return the major release number, such as "12"
   */
  public String getMajorVersion()
  {
    return String.valueOf(m_parts[0]);
  }

  /**
   * Compares this version with another, number by number.
   *
   * @param other the other version
   * @return negative, zero or positive as this version is older, the same or
   *         newer
   */
  public int compareTo(Version other)
  {
    for (int i = 0; i < PARTS; i++)
    {
      if (m_parts[i] != other.m_parts[i])
      {
        return m_parts[i] < other.m_parts[i] ? -1 : 1;
      }
    }
    return 0;
  }

  /**
   * @param obj another object
   * @return true when it is a Version of the same numbers
   */
  public boolean equals(Object obj)
  {
    return (obj instanceof Version) && compareTo((Version) obj) == 0;
  }

  /**
   * @return a hash of the version numbers
   */
  public int hashCode()
  {
    return java.util.Arrays.hashCode(m_parts);
  }

  /**
   * @return the version with its five numbers, such as "11.2.0.4.0"
   */
  public String toString()
  {
    return join(PARTS);
  }

  /**
   * @return the version with its first four numbers, such as "11.2.0.4"
   */
  public String toString4()
  {
    return join(4);
  }

  private String join(int count)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < count; i++)
    {
      if (i > 0)
      {
        sb.append('.');
      }
      sb.append(m_parts[i]);
    }
    return sb.toString();
  }
}
