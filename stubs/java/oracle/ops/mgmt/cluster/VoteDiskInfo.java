/*
 * Stand-in for the voting disk description of the cluster management library
 * (oracle.ops.mgmt.cluster.VoteDiskInfo).
 */
package oracle.ops.mgmt.cluster;

import java.util.Locale;

/**
 * One voting disk: its number, size, state, id, path and ASM disk group.
 * States: 1 online, 2 offline, 3 marked for deletion, 0 unknown.
 */
public class VoteDiskInfo
{
  private final int m_number;
  private final long m_size;
  private final int m_status;
  private final String m_id;
  private final String m_path;
  private final String m_group;

  /**
   * Creates the description.
   *
   * @param number the number of the disk
   * @param size its size in bytes, 0 when not known
   * @param status its state (see {@link #mapStatusToInt(String)})
   * @param id its id
   * @param path its path
   * @param group its ASM disk group, or null when it is not in ASM
   */
  public VoteDiskInfo(int number, long size, int status, String id, String path, String group)
  {
    m_number = number;
    m_size = size;
    m_status = status;
    m_id = id;
    m_path = path;
    m_group = group;
  }

  /**
   * Maps a state as the clusterware reports it to its number.
   *
   * @param status such as "ONLINE", "OFFLINE" or "PENDDEL"
   * @return 1 online, 2 offline, 3 marked for deletion, 0 unknown
   */
  public static int mapStatusToInt(String status)
  {
    if (status == null)
    {
      return 0;
    }
    String s = status.trim().toUpperCase(Locale.ENGLISH);
    if (s.equals("ONLINE"))
    {
      return 1;
    }
    if (s.equals("OFFLINE"))
    {
      return 2;
    }
    if (s.startsWith("PENDDEL") || s.startsWith("DELET") || s.contains("DELETION"))
    {
      return 3;
    }
    return 0;
  }

  /**
   * @return the state: 1 online, 2 offline, 3 marked for deletion, 0 unknown
   */
  public int getStatus()
  {
    return m_status;
  }

  /**
   * @return the path of the disk
   */
  public String getPath()
  {
    return m_path;
  }

  /**
   * @return the ASM disk group, or null
   */
  public String getGroup()
  {
    return m_group;
  }

  /**
   * @return 1 when the disk is in an ASM disk group, else 0
   */
  public int isASMPath()
  {
    return (m_group != null && m_group.trim().length() > 0) ? 1 : 0;
  }

  /**
   * @return the disk described in one line
   */
  public String toString()
  {
    return m_number + ". status=" + m_status + " id=" + m_id + " path=" + m_path
      + (m_group != null ? " group=" + m_group : "") + (m_size > 0 ? " size=" + m_size : "");
  }
}
