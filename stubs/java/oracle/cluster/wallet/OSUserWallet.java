/*
 * Stand-in for oracle.cluster.wallet.OSUserWallet of the cluster management
 * libraries: the wallet in which the clusterware of a Windows system keeps the
 * password of its service user. It exists only on Windows; elsewhere it
 * cannot be opened.
 */
package oracle.cluster.wallet;

import java.io.File;

import oracle.cluster.winsecurity.Credentials;

/**
 * The operating system user wallet.
 */
public final class OSUserWallet
{
  private static OSUserWallet s_instance;

  private OSUserWallet()
  {
  }

  /**
   * @return the wallet
   */
  public static synchronized OSUserWallet getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new OSUserWallet();
    }
    return s_instance;
  }

  /**
   * Opens the wallet.
   *
   * @throws CLSWNotExistException when this system has no such wallet
   */
  public synchronized void initializeWalletContext() throws CLSWException
  {
    if (File.separatorChar != '\\')
    {
      throw new CLSWNotExistException("The operating system user wallet exists only on Windows");
    }
    throw new CLSWAccessDeniedException("The operating system user wallet cannot be opened by "
                                        + "this program");
  }

  /**
   * @param credentials the user
   * @return true when the wallet holds the user's password
   * @throws CLSWException when the wallet is not open
   */
  public synchronized boolean isUserWalletExist(Credentials credentials) throws CLSWException
  {
    throw new CLSWException("The operating system user wallet is not open; it cannot hold the "
                            + "password of " + credentials.getUsername());
  }

  /**
   * Fills in the password of a user from the wallet.
   *
   * @param credentials the user
   * @throws CLSWException when the wallet is not open or holds no entry
   */
  public synchronized void getWalletContents(Credentials credentials) throws CLSWException
  {
    throw new CLSWAliasNotExistException("The wallet holds no entry for user "
                                         + credentials.getUsername());
  }

  /**
   * Closes the wallet.
   *
   * @throws CLSWException when the wallet cannot be closed
   */
  public synchronized void terminateWalletContext() throws CLSWException
  {
    s_instance = null;
  }
}
