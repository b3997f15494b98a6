package oracle.cluster.verification;

/**
 * The parameters of the checks of adding nodes to and deleting nodes from a cluster.
 */
public class ParamPreReqNodeAddDel implements ParamPreReq
{
  /** The nodes being added or deleted */
  private String[] m_nodes;

  /** The nodes being added that passed the checks of the framework setup */
  private String[] m_validNodes;

  /** The nodes of the cluster that passed the checks of the framework setup */
  private String[] m_validClusterNodes;

  /** The nodes of the cluster after the change that passed the checks of the framework setup */
  private String[] m_validNewClusterNodes;

  /** The nodes of the cluster after the change */
  private String[] m_newClusterNodes;

  /** The clusterware home */
  private String m_crsHome;

  /** The virtual IP names of the nodes being added */
  private String[] m_vipList;

  /** The nodes being added that have a virtual IP */
  private String[] m_nodesWithVip;

  /** Whether a database home is extended to the nodes */
  private boolean m_racHome;

  /** The roles of the nodes being added */
  private NodeRoleCapability[] m_nodeRoleList;

  /**
   * Sets the nodes being added or deleted.
   *
   * @param nodes the nodes being added or deleted
   */
  public void setNodes(String[] nodes)
  {
    m_nodes = nodes;
  }

  /**
   * Gets the nodes being added or deleted.
   *
   * @return the nodes being added or deleted
   */
  public String[] getNodes()
  {
    return m_nodes;
  }

  /**
   * Sets the nodes being added that passed the checks of the framework setup.
   *
   * @param validNodes the nodes being added that passed the checks of the framework setup
   */
  public void setValidNodes(String[] validNodes)
  {
    m_validNodes = validNodes;
  }

  /**
   * Gets the nodes being added that passed the checks of the framework setup.
   *
   * @return the nodes being added that passed the checks of the framework setup
   */
  public String[] getValidNodes()
  {
    return m_validNodes;
  }

  /**
   * Sets the nodes of the cluster that passed the checks of the framework setup.
   *
   * @param validClusterNodes the nodes of the cluster that passed the checks of the framework setup
   */
  public void setValidClusterNodes(String[] validClusterNodes)
  {
    m_validClusterNodes = validClusterNodes;
  }

  /**
   * Gets the nodes of the cluster that passed the checks of the framework setup.
   *
   * @return the nodes of the cluster that passed the checks of the framework setup
   */
  public String[] getValidClusterNodes()
  {
    return m_validClusterNodes;
  }

  /**
   * Sets the nodes of the cluster after the change that passed the checks of the framework setup.
   *
   * @param validNewClusterNodes the nodes of the cluster after the change that passed the checks of the framework setup
   */
  public void setValidNewClusterNodes(String[] validNewClusterNodes)
  {
    m_validNewClusterNodes = validNewClusterNodes;
  }

  /**
   * Gets the nodes of the cluster after the change that passed the checks of the framework setup.
   *
   * @return the nodes of the cluster after the change that passed the checks of the framework setup
   */
  public String[] getValidNewClusterNodes()
  {
    return m_validNewClusterNodes;
  }

  /**
   * Sets the nodes of the cluster after the change.
   *
   * @param newClusterNodes the nodes of the cluster after the change
   */
  public void setNewClusterNodes(String[] newClusterNodes)
  {
    m_newClusterNodes = newClusterNodes;
  }

  /**
   * Sets the clusterware home.
   *
   * @param crsHome the clusterware home
   */
  public void setCRSHome(String crsHome)
  {
    m_crsHome = crsHome;
  }

  /**
   * Sets the virtual IP names of the nodes being added.
   *
   * @param vipList the virtual IP names of the nodes being added
   */
  public void setVipList(String[] vipList)
  {
    m_vipList = vipList;
  }

  /**
   * Gets the virtual IP names of the nodes being added.
   *
   * @return the virtual IP names of the nodes being added
   */
  public String[] getVipList()
  {
    return m_vipList;
  }

  /**
   * Sets the nodes being added that have a virtual IP.
   *
   * @param nodesWithVip the nodes being added that have a virtual IP
   */
  public void setNodesWithVip(String[] nodesWithVip)
  {
    m_nodesWithVip = nodesWithVip;
  }

  /**
   * Gets the nodes being added that have a virtual IP.
   *
   * @return the nodes being added that have a virtual IP
   */
  public String[] getNodesWithVip()
  {
    return m_nodesWithVip;
  }

  /**
   * Sets whether a database home is extended to the nodes.
   *
   * @param racHome whether a database home is extended to the nodes
   */
  public void setRACHome(boolean racHome)
  {
    m_racHome = racHome;
  }

  /**
   * Sets the roles of the nodes being added.
   *
   * @param nodeRoleList the roles of the nodes being added
   */
  public void setNodeRoleList(NodeRoleCapability[] nodeRoleList)
  {
    m_nodeRoleList = nodeRoleList;
  }
}
