package oracle.cluster.verification.nodemgr;

import oracle.ops.mgmt.trace.Trace;

/**
 * Creates the node manager of this process and hands it back. There is one factory; it keeps
 * the node manager it created last, which {@link #getNodeManager()} hands back to every later
 * caller.
 */
public class NodeManagerFactory
{
  private static NodeManagerFactory s_instance = null;

  private NodeManager m_nodeManager = null;

  private NodeManagerFactory()
  {
  }

  /**
   * Gets the factory.
   *
   * @return the node manager factory
   */
  public static synchronized NodeManagerFactory getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new NodeManagerFactory();
    }
    return s_instance;
  }

  /**
   * Gets the current node manager. If none was created yet, one is created for the nodes of the
   * configured cluster.
   *
   * @return the node manager
   * @throws NodeManagerFactoryException if the node manager could not be created
   */
  public synchronized NodeManager getNodeManager() throws NodeManagerFactoryException
  {
    if (m_nodeManager == null)
    {
      return createNodeManager();
    }
    return m_nodeManager;
  }

  /**
   * Creates a node manager for the nodes of the configured cluster, which becomes the current
   * one.
   *
   * @return the node manager
   * @throws NodeManagerFactoryException if the node manager could not be created
   */
  public synchronized NodeManager createNodeManager() throws NodeManagerFactoryException
  {
    try
    {
      Trace.out("Creating a node manager for the configured cluster");
      m_nodeManager = new NodeManager();
    }
    catch (NodeManagerException nmEx)
    {
      Trace.out("Failed to create the node manager: " + nmEx.getMessage());
      throw new NodeManagerFactoryException(nmEx);
    }
    return m_nodeManager;
  }

  /**
   * Creates a node manager for the given nodes, before the cluster is set up, which becomes the
   * current one.
   *
   * @param nodeList the nodes
   * @return the node manager
   * @throws NodeManagerFactoryException if the node manager could not be created
   */
  public synchronized NodeManager getNodeManager(String[] nodeList)
    throws NodeManagerFactoryException
  {
    try
    {
      Trace.out("Creating a node manager for the given nodes");
      m_nodeManager = new NodeManager(nodeList);
    }
    catch (NodeManagerException nmEx)
    {
      Trace.out("Failed to create the node manager: " + nmEx.getMessage());
      throw new NodeManagerFactoryException(nmEx);
    }
    return m_nodeManager;
  }

  /**
   * Creates a node manager for a single instance database environment or for a cluster, which
   * becomes the current one.
   *
   * @param isSIDB true for a single instance database environment
   * @return the node manager
   * @throws NodeManagerFactoryException if the node manager could not be created
   */
  public synchronized NodeManager getNodeManager(boolean isSIDB)
    throws NodeManagerFactoryException
  {
    try
    {
      Trace.out("Creating a node manager, isSIDB=" + isSIDB);
      m_nodeManager = new NodeManager(isSIDB);
    }
    catch (NodeManagerException nmEx)
    {
      Trace.out("Failed to create the node manager: " + nmEx.getMessage());
      throw new NodeManagerFactoryException(nmEx);
    }
    return m_nodeManager;
  }

  /**
   * Creates a node manager for nodes whose roles are given, before the cluster is set up, which
   * becomes the current one.
   *
   * @param hubNodes the hub nodes
   * @param leafNodes the leaf (rim) nodes
   * @param autoNodes the nodes whose role is chosen automatically
   * @param hubSize the target number of hub nodes
   * @return the node manager
   * @throws NodeManagerFactoryException if the node manager could not be created
   */
  public synchronized NodeManager getNodeManager(String[] hubNodes, String[] leafNodes,
                                                 String[] autoNodes, int hubSize)
    throws NodeManagerFactoryException
  {
    Trace.out("Creating a node manager for the given node roles, target hub size " + hubSize);
    m_nodeManager = new NodeManager(hubNodes, leafNodes, autoNodes, hubSize);
    return m_nodeManager;
  }
}
