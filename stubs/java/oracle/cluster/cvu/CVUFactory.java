/*
 * Stand-in for oracle.cluster.cvu.CVUFactory of the cluster management
 * libraries: hands out the cluster verification resource of the configured
 * clusterware.
 */
package oracle.cluster.cvu;

import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.util.NotExistsException;

/**
 * Factory of the cluster verification resource.
 */
public final class CVUFactory
{
  private static CVUFactory s_instance;

  private CVUFactory()
  {
  }

  /**
   * @return the factory
   */
  public static synchronized CVUFactory getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new CVUFactory();
    }
    return s_instance;
  }

  /**
   * @return the cluster verification resource
   * @throws CVUException when no clusterware is configured here
   * @throws NotExistsException when the clusterware has no such resource
   */
  public CVU getCVU() throws CVUException, NotExistsException
  {
    String home = ToolRunner.getConfiguredCRSHome();
    if (home == null)
    {
      throw new CVUException("Oracle Clusterware is not configured on the local node \""
                             + ToolRunner.localHostName() + "\"");
    }
    CVU cvu = new CVU(home);
    cvu.getAttribute(CVU.CHECK_INTERVAL);
    return cvu;
  }
}
