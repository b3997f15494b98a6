/*
 * Collects HAIP entries and host networks in the order they are added, and renders them as text
 * for display.
 */
package oracle.cluster.verification.gpnp;

import java.util.ArrayList;
import java.util.List;

/**
 * The network profile of a GPnP profile: its HAIP entries and its host networks.
 */
public class GPnPNetworkProfile
{
  private List<GPnPHAIP>        m_haips = new ArrayList<GPnPHAIP>();
  private List<GPnPHostNetwork> m_hostNetworks = new ArrayList<GPnPHostNetwork>();

  public void addHAIP(GPnPHAIP haip)
  {
    m_haips.add(haip);
  }

  public void addHostNetwork(GPnPHostNetwork hostNetwork)
  {
    m_hostNetworks.add(hostNetwork);
  }

  public String toString()
  {
    StringBuffer text = new StringBuffer("NetworkProfile");
    // HAIP lines come first, each on its own line under the "NetworkProfile" header.
    for (GPnPHAIP haip : m_haips)
    {
      text.append("\n HAIP " + haip.toString());
    }
    for (GPnPHostNetwork hostNetwork : m_hostNetworks)
    {
      // Each host network spans several lines: its own line has one leading space, and its
      // networks' lines have two.
      text.append("\n " + hostNetwork.toString());
    }
    return text.toString();
  }
}
