/*
 * Stand-in for oracle.cluster.remote.RemoteFactory of the cluster management
 * libraries: hands out remote command runners and secure file transfers. The
 * local node is served for real; other nodes cannot be reached.
 */
package oracle.cluster.remote;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.install.UserInfo;

/**
 * Factory of remote access objects.
 */
public final class RemoteFactory
{
  private static RemoteFactory s_instance;

  private RemoteFactory()
  {
  }

  /**
   * @return the factory
   */
  public static synchronized RemoteFactory getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new RemoteFactory();
    }
    return s_instance;
  }

  /**
   * @param credentials the credentials to connect with
   * @return a runner of commands on nodes without user equivalence
   * @throws InvalidArgsException when no credentials are given
   */
  public ExecCommandNoUserEq getExecCommandNoUserEq(UserInfo credentials)
    throws InvalidArgsException
  {
    if (credentials == null)
    {
      throw new InvalidArgsException("No credentials were given for running remote commands");
    }
    return new ExecCommandNoUserEq(credentials, null);
  }

  /**
   * @param credentials the super user credentials to connect with
   * @param forUser the user on whose behalf the commands run
   * @return a runner of commands on nodes without user equivalence
   * @throws InvalidArgsException when no credentials or user are given
   */
  public ExecCommandNoUserEq getExecCommandNoUserEq(RemoteUserInfo credentials, String forUser)
    throws InvalidArgsException
  {
    if (credentials == null || forUser == null || forUser.trim().length() == 0)
    {
      throw new InvalidArgsException("Credentials and a user are needed for running remote "
                                     + "commands on behalf of a user");
    }
    return new ExecCommandNoUserEq(credentials, forUser.trim());
  }

  /**
   * @param node the node to connect to
   * @param credentials the credentials to connect with
   * @return a secure file transfer to the node
   * @throws InvalidArgsException when no node is given
   * @throws SecureFileTransferException when the node cannot be reached
   */
  public SecureFileTransfer getSecureFileTransfer(String node, UserInfo credentials)
    throws InvalidArgsException, SecureFileTransferException
  {
    if (node == null || node.trim().length() == 0)
    {
      throw new InvalidArgsException("No node was given for the file transfer");
    }
    return new SecureFileTransfer(node.trim(), credentials);
  }
}
