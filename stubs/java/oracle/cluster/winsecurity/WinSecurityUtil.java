/*
 * Stand-in for oracle.cluster.winsecurity.WinSecurityUtil of the cluster
 * management libraries: asks whether hosts are Windows domain controllers. A
 * system that is not Windows is none.
 */
package oracle.cluster.winsecurity;

import java.util.Map;

import oracle.cluster.util.CompositeOperationException;

/**
 * Domain controller checks.
 */
public class WinSecurityUtil
{
  private final String m_srcLoc;

  WinSecurityUtil(String srcLoc)
  {
    m_srcLoc = srcLoc;
  }

  /**
   * @return true when this host is a domain controller
   * @throws WindowsSecurityException when Windows security services are not
   *         available on Windows
   */
  public boolean isDomainController() throws WindowsSecurityException
  {
    if (WinSecurityFactory.isWindows())
    {
      throw WinSecurityFactory.unsupported("Checking for a domain controller from " + m_srcLoc);
    }
    return false;
  }

  /**
   * @param localNode the local node
   * @param nodes the nodes to check
   * @return whether each node is a domain controller
   * @throws WindowsSecurityException when Windows security services are not
   *         available on Windows
   * @throws CompositeOperationException when some node cannot be reached
   */
  public Map<String, Boolean> isDomainController(String localNode, String[] nodes)
    throws WindowsSecurityException, CompositeOperationException
  {
    return WinSecurityFactory.perNode(localNode, nodes, "Checking for domain controllers",
                                      isDomainController());
  }
}
