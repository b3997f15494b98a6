package oracle.cluster.impl.verification;

import oracle.cluster.verification.VerificationFileInfo;

/**
 * The outcome of the check of one file of a software home: its attributes as found and as
 * expected, the status of the check and the errors met.
 */
public class VerificationFileInfoImpl implements VerificationFileInfo
{
  private String m_fileName;

  private String m_status;

  private String m_fileOwner;

  private String m_refFileOwner;

  private String m_fileGroup;

  private String m_refFileGroup;

  private String m_filePermissions;

  private String m_refFilePermissions;

  private String m_errorString;

  /**
   * Creates the outcome of the check of the given file.
   *
   * @param fileName the name of the file
   */
  public VerificationFileInfoImpl(String fileName)
  {
    m_fileName = fileName;
  }

  /**
   * {@inheritDoc}
   */
  public String getFileName()
  {
    return m_fileName;
  }

  /**
   * {@inheritDoc}
   */
  public String getStatus()
  {
    return m_status;
  }

  /**
   * Sets the status of the check of the file, the name of an OverallStatus constant.
   *
   * @param status the status of the check of the file, the name of an OverallStatus constant
   */
  public void setStatus(String status)
  {
    m_status = status;
  }

  /**
   * {@inheritDoc}
   */
  public String getFileOwner()
  {
    return m_fileOwner;
  }

  /**
   * Sets the owner of the file as found.
   *
   * @param fileOwner the owner of the file as found
   */
  public void setFileOwner(String fileOwner)
  {
    m_fileOwner = fileOwner;
  }

  /**
   * {@inheritDoc}
   */
  public String getRefFileOwner()
  {
    return m_refFileOwner;
  }

  /**
   * Sets the owner that the file is expected to have.
   *
   * @param refFileOwner the owner that the file is expected to have
   */
  public void setRefFileOwner(String refFileOwner)
  {
    m_refFileOwner = refFileOwner;
  }

  /**
   * {@inheritDoc}
   */
  public String getFileGroup()
  {
    return m_fileGroup;
  }

  /**
   * Sets the group of the file as found.
   *
   * @param fileGroup the group of the file as found
   */
  public void setFileGroup(String fileGroup)
  {
    m_fileGroup = fileGroup;
  }

  /**
   * {@inheritDoc}
   */
  public String getRefFileGroup()
  {
    return m_refFileGroup;
  }

  /**
   * Sets the group that the file is expected to have.
   *
   * @param refFileGroup the group that the file is expected to have
   */
  public void setRefFileGroup(String refFileGroup)
  {
    m_refFileGroup = refFileGroup;
  }

  /**
   * {@inheritDoc}
   */
  public String getFilePermissions()
  {
    return m_filePermissions;
  }

  /**
   * Sets the permissions of the file as found.
   *
   * @param filePermissions the permissions of the file as found
   */
  public void setFilePermissions(String filePermissions)
  {
    m_filePermissions = filePermissions;
  }

  /**
   * {@inheritDoc}
   */
  public String getRefFilePermissions()
  {
    return m_refFilePermissions;
  }

  /**
   * Sets the permissions that the file is expected to have.
   *
   * @param refFilePermissions the permissions that the file is expected to have
   */
  public void setRefFilePermissions(String refFilePermissions)
  {
    m_refFilePermissions = refFilePermissions;
  }

  /**
   * {@inheritDoc}
   */
  public String getErrorString()
  {
    return m_errorString;
  }

  /**
   * Sets the errors met in the check of the file, one a line.
   *
   * @param errorString the errors met in the check of the file, one a line
   */
  public void setErrorString(String errorString)
  {
    m_errorString = errorString;
  }
}
