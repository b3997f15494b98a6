package oracle.cluster.verification.constraints;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;

/**
 * The operating system releases certified for a host, each with its OS constraints, in the order
 * the reference data lists them.
 */
public class CDMCertifiedSystems
{
  private LinkedHashMap<String, CDMOperatingSystem> m_osMap =
    new LinkedHashMap<String, CDMOperatingSystem>();

  /**
   * Adds the constraints of an OS release; a release added again replaces the earlier
   * constraints and keeps its place.
   *
   * @param osRelease the OS release
   * @param cdmOS the constraints of the release
   */
  public void addCDMOS(String osRelease, CDMOperatingSystem cdmOS)
  {
    Trace.out("osRelease = " + osRelease);
    m_osMap.put(osRelease, cdmOS);
  }

  /**
   * Gets the constraints of an OS release.
   *
   * @param osRelease the OS release
   * @return the constraints, or null if the release is not certified
   */
  public CDMOperatingSystem getCDMOS(String osRelease)
  {
    return m_osMap.get(osRelease);
  }

  /**
   * Gets the certified OS releases, in the order they were added.
   *
   * @return a new list of the releases
   */
  public List<String> getOSReleaseList()
  {
    return new ArrayList<String>(m_osMap.keySet());
  }
}
