package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionResultImpl;

/**
 * Looks up the CRS home of one node on its own thread. After the thread has ended, getCRSHome()
 * gives the home found (null when none) and getCollectionResult() the outcome of the lookup for
 * the node, with its status and errors.
 */
public class GetCRSHomeThread extends Thread
{
  private String m_nodeName = null;
  private String m_crsHome = null;
  private CollectionResultImpl<String> m_collectionResult = null;

  /**
   * Sets the node whose CRS home is looked up; to be called before the thread starts.
   *
   * @param nodeName the node
   */
  public void setNodeName(String nodeName)
  {
    m_nodeName = nodeName;
    setName("GetCRSHomeThread_" + nodeName);
  }

  /**
   * @return the node whose CRS home is looked up
   */
  public String getNodeName()
  {
    return m_nodeName;
  }

  /**
   * Looks up the CRS home of the node.
   */
  @Override
  public void run()
  {
    CollectionResultImpl<String> colRes = new CollectionResultImpl<String>(m_nodeName);
    String crsHome = VerificationUtil.getCRSHome(m_nodeName, colRes);
    if (VerificationUtil.isStringGood(crsHome))
    {
      colRes.setCollectedData(crsHome);
      colRes.setStatus(1);
    }
    Trace.out("CRS home of node " + m_nodeName + ": " + crsHome);
    synchronized (this)
    {
      m_crsHome = crsHome;
      m_collectionResult = colRes;
    }
  }

  /**
   * @return the CRS home found on the node, or null when none was found or the lookup has not run
   */
  public synchronized String getCRSHome()
  {
    return m_crsHome;
  }

  /**
   * @return the outcome of the lookup for the node, with its status and errors
   */
  public synchronized CollectionResultImpl<String> getCollectionResult()
  {
    return m_collectionResult;
  }
}
