package oracle.cluster.verification.gpnp;

/**
 * The OCR profile of a GPnP profile: its id and the OCR id.
 */
public class GPnPOCRProfile
{
  private String m_id;
  private String m_ocrId;

  public GPnPOCRProfile(String id, String ocrId)
  {
    m_id = id;
    m_ocrId = ocrId;
  }

  public String toString()
  {
    return "OCR id[" + m_id + "]  ocrId[" + m_ocrId + "]";
  }
}
