/*
 * Holds what GPnPXmlParser reads from a GPnP profile: four root attributes fixed at construction,
 * and up to five sub-profiles, each kept in its own field. A sub-profile is set only through its
 * create method, which builds it, stores it and returns it so the parser can go on filling it.
 * Calling a create method again replaces the earlier object, so when a section repeats, the last
 * one wins. Getters return null for any sub-profile that was never created, and toString joins the
 * header with each sub-profile that exists.
 */
package oracle.cluster.verification.gpnp;

import oracle.ops.verification.framework.util.VerificationUtil;

public class GPnPProfile {
  private String               m_profileSequence;
  private String               m_clusterUid;
  private String               m_clusterName;
  private String               m_paLocation;

  private GPnPNetworkProfile   m_networkProfile;
  private GPnPBigClusterProfile m_bigClusterProfile;
  private GPnPASMProfile       m_asmProfile;
  private GPnPCSSProfile       m_cssProfile;
  private GPnPOCRProfile       m_ocrProfile;

  /**
   * These mode strings are matched exactly and case-sensitively by createASMProfile, so "Legacy"
   * matches none of them.
   */
  private static final String  ASM_MODE_LEGACY = "legacy";
  private static final String  ASM_MODE_REMOTE = "remote";
  private static final String  ASM_MODE_CLIENT = "client";

  public GPnPProfile(String profileSequence, String clusterUid, String clusterName, String paLocation) {
    m_profileSequence = profileSequence;
    m_clusterUid = clusterUid;
    m_clusterName = clusterName;
    m_paLocation = paLocation;
  }

  public String getProfileSequence() {
    return m_profileSequence;
  }

  public String getClusterUid() {
    return m_clusterUid;
  }

  public String getClusterName() {
    return m_clusterName;
  }

  public String getPaLocation() {
    return m_paLocation;
  }

  public GPnPNetworkProfile getNetworkProfile() {
    return m_networkProfile;
  }

  public GPnPBigClusterProfile getBigClusterProfile() {
    return m_bigClusterProfile;
  }

  public GPnPASMProfile getAsmProfile() {
    return m_asmProfile;
  }

  public GPnPCSSProfile getCssProfile() {
    return m_cssProfile;
  }

  public GPnPOCRProfile getOcrProfile() {
    return m_ocrProfile;
  }

  /**
   * Returns a new, empty profile that the caller fills through the returned reference or through
   * getNetworkProfile.
   */
  public GPnPNetworkProfile createNetworkProfile() {
    m_networkProfile = new GPnPNetworkProfile();

    return m_networkProfile;
  }

  public GPnPBigClusterProfile createBigClusterProfile(String id, String discoveryVIP) {
    m_bigClusterProfile = new GPnPBigClusterProfile(id, discoveryVIP);

    return m_bigClusterProfile;
  }

  /**
   * Maps the mode text to the enum with three separate checks; the strings differ, so at most one
   * matches. For example, "remote" gives REMOTE, while "Remote", an empty string or null leaves
   * asmMode null, and the profile is still built with a null mode.
   */
  public GPnPASMProfile createASMProfile(String id, String discoveryString, String spFile, String mode) {
    GPnPASMProfile.GPnPASMMode asmMode = null;

    if (VerificationUtil.isStringGood(mode)) {
      if (mode.equals(ASM_MODE_LEGACY)) {
        asmMode = GPnPASMProfile.GPnPASMMode.LEGACY;
      }
      if (mode.equals(ASM_MODE_REMOTE)) {
        asmMode = GPnPASMProfile.GPnPASMMode.REMOTE;
      }
      if (mode.equals(ASM_MODE_CLIENT)) {
        asmMode = GPnPASMProfile.GPnPASMMode.CLIENT;
      }
    }

    m_asmProfile = new GPnPASMProfile(id, discoveryString, spFile, asmMode);

    return m_asmProfile;
  }

  public GPnPCSSProfile createCSSProfile(String id, String discoveryString, long leaseDuration) {
    m_cssProfile = new GPnPCSSProfile(id, discoveryString, leaseDuration);

    return m_cssProfile;
  }

  public GPnPOCRProfile createOCRProfile(String id, String ocrId) {
    m_ocrProfile = new GPnPOCRProfile(id, ocrId);

    return m_ocrProfile;
  }

  /**
   * The bracketed header has no newline after it. Each sub-profile that is present is then
   * appended in a fixed order, network, big cluster, ASM, CSS, OCR, each followed by a newline.
   */
  public String toString() {
    StringBuffer gpnpProfileString = new StringBuffer();

    gpnpProfileString.append("profileSequence[" +
      m_profileSequence + "] clusterId[" +
      m_clusterUid + "] clusterName[" +
      m_clusterName + "] paLocation[" +
      m_paLocation + "]"
       );

    if (m_networkProfile != null) {
      gpnpProfileString.append(m_networkProfile.toString() + "\n");
    }
    if (m_bigClusterProfile != null) {
      gpnpProfileString.append(m_bigClusterProfile.toString() + "\n");
    }
    if (m_asmProfile != null) {
      gpnpProfileString.append(m_asmProfile.toString() + "\n");
    }
    if (m_cssProfile != null) {
      gpnpProfileString.append(m_cssProfile.toString() + "\n");
    }
    if (m_ocrProfile != null) {
      gpnpProfileString.append(m_ocrProfile.toString() + "\n");
    }

    return gpnpProfileString.toString();
  }
}
