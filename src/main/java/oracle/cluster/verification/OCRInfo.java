package oracle.cluster.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.verification.framework.util.FileInfo;

/**
 * The OCR configuration found on a node: the OCR locations the configuration lists, and the
 * details (owner, group, permissions) of the configuration file.
 */
public class OCRInfo
{
  private List<String> m_fileContent;
  private FileInfo     m_fileDetails = null;

  /**
   * Creates the OCR information.
   *
   * @param fileContent the OCR locations listed by the configuration
   */
  public OCRInfo(List<String> fileContent)
  {
    m_fileContent = (fileContent == null) ? new ArrayList<String>() : fileContent;
  }

  /**
   * @return the OCR locations listed by the configuration
   */
  public List<String> getFileContent()
  {
    return m_fileContent;
  }

  /**
   * @param fileDetails the details of the configuration file
   */
  public void setFileDetails(FileInfo fileDetails)
  {
    m_fileDetails = fileDetails;
  }

  /**
   * @return the details of the configuration file, or null if they were not read
   */
  public FileInfo getFileDetails()
  {
    return m_fileDetails;
  }

  /**
   * Gets the OCR locations that this configuration lists and another does not.
   *
   * @param other the configuration to compare with
   * @return the locations missing from the other configuration
   */
  public String[] compareContent(OCRInfo other)
  {
    List<String> missing = new ArrayList<String>();
    for (String location : m_fileContent)
    {
      if (!other.m_fileContent.contains(location))
      {
        missing.add(location);
      }
    }
    return missing.toArray(new String[0]);
  }

  public String toString()
  {
    return m_fileContent.toString();
  }
}
