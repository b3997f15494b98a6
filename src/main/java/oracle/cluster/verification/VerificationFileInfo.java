package oracle.cluster.verification;

/**
 * The outcome of the check of one file of a software home: its attributes as found and as expected.
 */
public interface VerificationFileInfo
{
  /**
   * Gets the name of the file.
   *
   * @return the file name
   */
  public String getFileName();

  /**
   * Gets the status of the check of the file.
   *
   * @return the status, the name of an {@link OverallStatus} constant
   */
  public String getStatus();

  /**
   * Gets the owner of the file as found.
   *
   * @return the owner
   */
  public String getFileOwner();

  /**
   * Gets the owner that the file is expected to have.
   *
   * @return the expected owner
   */
  public String getRefFileOwner();

  /**
   * Gets the group of the file as found.
   *
   * @return the group
   */
  public String getFileGroup();

  /**
   * Gets the group that the file is expected to have.
   *
   * @return the expected group
   */
  public String getRefFileGroup();

  /**
   * Gets the permissions of the file as found.
   *
   * @return the permissions
   */
  public String getFilePermissions();

  /**
   * Gets the permissions that the file is expected to have.
   *
   * @return the expected permissions
   */
  public String getRefFilePermissions();

  /**
   * Gets the errors met in the check of the file, one a line.
   *
   * @return the error text
   */
  public String getErrorString();
}
