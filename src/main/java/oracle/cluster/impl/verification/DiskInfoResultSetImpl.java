package oracle.cluster.impl.verification;

import java.util.LinkedHashMap;

import oracle.cluster.verification.DiskInfoResultSet;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.storage.PathDiskInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The disk information of a path on a set of nodes: for each node the disk partition the path
 * lies on, with the status and errors of the lookup.
 */
public class DiskInfoResultSetImpl extends ResultSet implements DiskInfoResultSet
{
  private String m_path;
  private LinkedHashMap<String, PathDiskInfo> m_pathInfoTable =
    new LinkedHashMap<String, PathDiskInfo>();

  /**
   * Creates the result set for a path. Each node starts with an unknown status until its disk
   * information is added.
   *
   * @param nodeList the nodes the path is looked up on
   * @param path the path
   */
  public DiskInfoResultSetImpl(String[] nodeList, String path)
  {
    m_path = path;
    if (nodeList != null)
      addResult(nodeList);
  }

  /**
   * Adds the disk information of the path on a node, with the status and errors of its lookup.
   *
   * @param pathInfo the disk information of a node
   */
  public void addPathInfo(PathDiskInfo pathInfo)
  {
    String node = pathInfo.getNode();
    m_pathInfoTable.put(node, pathInfo);
    Result result = new Result(node, pathInfo.getStatus());
    for (ErrorDescription error : pathInfo.getErrors())
    {
      result.addErrorDescription(error);
    }
    result.addResultInfo(pathInfo);
    addResult(node, result);
  }

  /**
   * {@inheritDoc}
   */
  public String getErrorsMessage(String node)
  {
    StringBuffer text = new StringBuffer();
    PathDiskInfo pathInfo = m_pathInfoTable.get(node);
    if (pathInfo != null)
    {
      for (ErrorDescription error : pathInfo.getErrors())
      {
        String msg = error.getErrorMessage();
        if (VerificationUtil.isStringGood(msg))
        {
          text.append(msg + VerificationUtil.LSEP);
        }
      }
    }
    return text.toString();
  }

  /**
   * {@inheritDoc}
   */
  public boolean checkPathForSameMountPoint(DiskInfoResultSet other)
  {
    DiskInfoResultSetImpl otherSet = (DiskInfoResultSetImpl)other;
    for (String node : m_pathInfoTable.keySet())
    {
      PathDiskInfo info = m_pathInfoTable.get(node);
      PathDiskInfo otherInfo = otherSet.m_pathInfoTable.get(node);
      if (otherInfo == null
          || !same(info.getSignature(), otherInfo.getSignature())
          || !same(info.getPartitionNumber(), otherInfo.getPartitionNumber())
          || !same(info.getMountPathOrigin(), otherInfo.getMountPathOrigin()))
      {
        Trace.out("Paths " + m_path + " and " + otherSet.m_path
          + " are not on the same partition on node " + node);
        return false;
      }
    }
    return true;
  }

  private static boolean same(String a, String b)
  {
    return (a == null) ? (b == null) : a.equalsIgnoreCase(b);
  }
}
