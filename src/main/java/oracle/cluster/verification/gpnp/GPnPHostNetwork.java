package oracle.cluster.verification.gpnp;

import java.util.ArrayList;
import java.util.List;

/**
 * A host network of a GPnP network profile: its id, the host name and its networks.
 */
public class GPnPHostNetwork
{
  private String            m_id;
  private String            m_hostName;
  private List<GPnPNetwork> m_networks = new ArrayList<GPnPNetwork>();

  public GPnPHostNetwork(String id, String hostName)
  {
    m_id = id;
    m_hostName = hostName;
  }

  public void addNetwork(GPnPNetwork network)
  {
    m_networks.add(network);
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer("HostNetwork id[" + m_id + "]  hostName[" + m_hostName
                                         + "]");
    for (GPnPNetwork network : m_networks)
    {
      text.append("\n  " + network.toString());
    }
    return text.toString();
  }
}
