package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;

/**
 * Connectivity matrix of the addresses of one subnet. Entry [i][j] tells whether the address at
 * index i reached the address at index j. Index i ties together the node, the address and the
 * interface of one entry.
 */
public class ConMatrix
{
  private String      m_key;
  private String[]    m_nodeList;
  private String[]    m_ipList;
  private String[]    m_interfaceList;
  private boolean[][] m_matrix;
  private int         m_status = 0;
  private boolean     m_checked = false;

  /**
   * @param key the subnet the matrix is for
   * @param nodeList node of each entry
   * @param ipList address of each entry
   * @param interfaceList interface of each entry, or null when not known
   */
  public ConMatrix(String key, String[] nodeList, String[] ipList, String[] interfaceList)
  {
    m_key = key;
    m_nodeList = nodeList;
    m_ipList = ipList;
    m_interfaceList = interfaceList;
    m_matrix = new boolean[ipList.length][ipList.length];
  }

  /**
   * @return the subnet the matrix is for
   */
  public String getKey()
  {
    return m_key;
  }

  public String[] getNodeList()
  {
    return m_nodeList;
  }

  /**
   * @return the nodes of the matrix, each once, in the order of their first entry
   */
  public String[] getUniqueNodeList()
  {
    Set<String> nodes = new LinkedHashSet<String>();
    for (String node : m_nodeList)
    {
      nodes.add(node);
    }
    return nodes.toArray(new String[0]);
  }

  public String[] getIPList()
  {
    return m_ipList;
  }

  /**
   * Replaces the addresses; the matrix keeps its size.
   */
  public void setIPList(String[] ipList)
  {
    m_ipList = ipList;
  }

  /**
   * @return the interface of each entry, or null when not known
   */
  public String[] getInterfaceList()
  {
    return m_interfaceList;
  }

  /**
   * Records whether the address at sourceIndex reached the one at destIndex.
   */
  public void setMatrixValue(boolean connected, int sourceIndex, int destIndex)
  {
    m_matrix[sourceIndex][destIndex] = connected;
  }

  /**
   * @return the matrix itself, so that the caller can fill it in place
   */
  public boolean[][] getMatrixForChange()
  {
    return m_matrix;
  }

  /**
   * Completes the matrix for the report and returns it: when the whole subnet is connected
   * (status 1) every entry is set, otherwise every address reaches itself and a pair counts as
   * connected when either side reached the other.
   *
   * @return the completed matrix
   */
  public boolean[][] getMatrixForOutput()
  {
    int size = m_matrix.length;
    for (int i = 0; i < size; i++)
    {
      for (int j = 0; j < size; j++)
      {
        if (m_status == 1 || i == j)
        {
          m_matrix[i][j] = true;
        }
        else if (m_matrix[i][j] || m_matrix[j][i])
        {
          m_matrix[i][j] = true;
          m_matrix[j][i] = true;
        }
      }
    }
    return m_matrix;
  }

  /**
   * Adds the connections found in another matrix of the same subnet. Entries are matched by
   * address, so the other matrix may hold a subset of the addresses. When row is given, it then
   * receives the first row of this matrix, the one of the source the check started from.
   *
   * @param other matrix with the results of one source node
   * @param row array to copy the first row into, or null
   */
  public void updateMatrix(ConMatrix other, boolean[] row)
  {
    String[] otherIPs = other.getIPList();
    boolean[][] otherMatrix = other.getMatrixForChange();
    HashMap<String, List<Integer>> indexes = getIndexesByIP();
    for (int i = 0; i < otherIPs.length; i++)
    {
      List<Integer> srcIdx = indexes.get(otherIPs[i]);
      if (srcIdx == null)
      {
        continue;
      }
      for (int j = 0; j < otherIPs.length; j++)
      {
        List<Integer> dstIdx = indexes.get(otherIPs[j]);
        if (dstIdx == null || !otherMatrix[i][j])
        {
          continue;
        }
        for (int s : srcIdx)
        {
          for (int d : dstIdx)
          {
            m_matrix[s][d] = true;
          }
        }
      }
    }
    if (row != null && m_matrix.length > 0)
    {
      for (int j = 0; j < row.length && j < m_matrix[0].length; j++)
      {
        row[j] = m_matrix[0][j];
      }
    }
  }

  private HashMap<String, List<Integer>> getIndexesByIP()
  {
    HashMap<String, List<Integer>> indexes = new HashMap<String, List<Integer>>();
    for (int i = 0; i < m_ipList.length; i++)
    {
      List<Integer> list = indexes.get(m_ipList[i]);
      if (list == null)
      {
        list = new ArrayList<Integer>();
        indexes.put(m_ipList[i], list);
      }
      list.add(Integer.valueOf(i));
    }
    return indexes;
  }

  /**
   * Gives, for each address of the node, the addresses it has not been seen to reach yet. These
   * are what the ping command on that node is to try.
   *
   * @param node the node the ping command runs on
   * @return map from source address to the destination addresses
   */
  public HashMap<String, Set<String>> getSourceDestinationMap(String node)
  {
    HashMap<String, Set<String>> map = new HashMap<String, Set<String>>();
    for (int i = 0; i < m_nodeList.length; i++)
    {
      if (!m_nodeList[i].equals(node))
      {
        continue;
      }
      Set<String> dests = new LinkedHashSet<String>();
      for (int j = 0; j < m_ipList.length; j++)
      {
        if (j != i && !m_matrix[i][j] && !m_ipList[j].equals(m_ipList[i]))
        {
          dests.add(m_ipList[j]);
        }
      }
      map.put(m_ipList[i], dests);
    }
    Trace.out("Sources on node " + node + " for subnet " + m_key + ": " + map.keySet());
    return map;
  }

  /**
   * @param status the connectivity status: 1 all connected, 3 not all connected
   * @param checked whether the status comes from a connectivity check
   */
  public void setStatus(int status, boolean checked)
  {
    m_status = status;
    m_checked = checked;
  }

  /**
   * @return the connectivity status, 0 while unchecked
   */
  public int getStatus()
  {
    return m_status;
  }

  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("[").append(m_key).append("] status=").append(m_status)
      .append(" checked=").append(m_checked);
    for (int i = 0; i < m_matrix.length; i++)
    {
      sb.append("\n").append(m_nodeList[i]).append("(").append(m_ipList[i]).append("):");
      for (int j = 0; j < m_matrix[i].length; j++)
      {
        sb.append(m_matrix[i][j] ? " 1" : " 0");
      }
    }
    return sb.toString();
  }
}
