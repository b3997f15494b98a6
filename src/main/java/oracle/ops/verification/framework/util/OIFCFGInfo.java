package oracle.ops.verification.framework.util;

/**
 * Where the oifcfg utility to use lives, and whether it is the lightweight version shipped with
 * the verification tool or the full version of a clusterware home.
 */
public class OIFCFGInfo
{
  private String m_oifcfgLocation;
  private boolean m_isLightWeight;

  /**
   * @param oifcfgLocation the directory that holds the oifcfg executable
   * @param isLightWeight true for the lightweight version, false for the clusterware home's
   */
  public OIFCFGInfo(String oifcfgLocation, boolean isLightWeight)
  {
    m_oifcfgLocation = oifcfgLocation;
    m_isLightWeight = isLightWeight;
  }

  /**
   * @return the directory that holds the oifcfg executable
   */
  public String getOIFCFGLocation()
  {
    return m_oifcfgLocation;
  }
}
