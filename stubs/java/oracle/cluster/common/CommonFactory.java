/*
 * Stand-in for oracle.cluster.common.CommonFactory of the cluster management
 * libraries: hands out the cluster of this machine. The cluster acts through
 * the clusterware control tool of the configured home and says that no
 * clusterware is configured when there is none.
 */
package oracle.cluster.common;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.ToolRunner;

/**
 * Factory of cluster objects.
 */
public final class CommonFactory
{
  private static CommonFactory s_instance;

  private CommonFactory()
  {
  }

  /**
   * @return the factory
   */
  public static synchronized CommonFactory getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new CommonFactory();
    }
    return s_instance;
  }

  /**
   * @return the cluster of this machine
   */
  public Cluster getCluster()
  {
    return new Cluster();
  }

  /**
   * The cluster of this machine.
   */
  public static final class Cluster
  {
    private Cluster()
    {
    }

    /**
     * Marks the end of a clusterware upgrade: makes the upgraded software
     * version the active version of the cluster.
     *
     * @throws ManageableEntityException when no clusterware is configured here
     * @throws ClusterException when the control tool fails
     */
    public void setUpgradeEndMarker() throws ClusterException, ManageableEntityException
    {
      String home = ToolRunner.getConfiguredCRSHome();
      if (home == null)
      {
        throw new ManageableEntityException("Oracle Clusterware is not configured on the local node \""
                                            + ToolRunner.localHostName() + "\"");
      }
      try
      {
        ToolRunner.run(ToolRunner.requireTool(home, "crsctl"), "set", "crs", "activeversion")
                  .checkSuccess();
      }
      catch (CmdToolUtilException e)
      {
        throw new ClusterException(e.getMessage(), e);
      }
    }
  }
}
