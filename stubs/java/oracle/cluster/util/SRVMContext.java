/*
 * Stand-in for oracle.cluster.util.SRVMContext of the cluster management
 * libraries: the management context that the clusterware resources run in.
 * It can only be set up where clusterware is configured.
 */
package oracle.cluster.util;

import oracle.cluster.cmdtools.ToolRunner;

/**
 * The management context.
 */
public final class SRVMContext
{
  private static SRVMContext s_instance;
  private String m_crsHome;

  private SRVMContext()
  {
  }

  /**
   * @return the context
   */
  public static synchronized SRVMContext getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new SRVMContext();
    }
    return s_instance;
  }

  /**
   * Sets up the context on the configured clusterware home.
   *
   * @param useDiagnostics true to use the diagnostic repository of the home
   * @throws SRVMContextException when no clusterware is configured here or
   *         its diagnostic repository is missing
   */
  public synchronized void init(boolean useDiagnostics) throws SRVMContextException
  {
    String home = ToolRunner.getConfiguredCRSHome();
    if (home == null)
    {
      throw new SRVMContextException("Oracle Clusterware is not configured on the local node \""
                                     + ToolRunner.localHostName() + "\"");
    }
    if (useDiagnostics && ToolRunner.findTool(home, "adrci") == null)
    {
      throw new SRVMContextException("The diagnostic repository tool adrci is not in " + home);
    }
    m_crsHome = home;
  }
}
