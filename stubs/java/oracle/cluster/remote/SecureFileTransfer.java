/*
 * Stand-in for oracle.cluster.remote.SecureFileTransfer of the cluster
 * management libraries: a file transfer session with a node. For the local
 * node the "remote" side is this machine's file system and every operation is
 * done for real; other nodes cannot be reached.
 */
package oracle.cluster.remote;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.install.UserInfo;

/**
 * A file transfer session.
 */
public class SecureFileTransfer
{
  private static final PosixFilePermission[] s_bits = {
    PosixFilePermission.OTHERS_EXECUTE, PosixFilePermission.OTHERS_WRITE,
    PosixFilePermission.OTHERS_READ, PosixFilePermission.GROUP_EXECUTE,
    PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ,
    PosixFilePermission.OWNER_EXECUTE, PosixFilePermission.OWNER_WRITE,
    PosixFilePermission.OWNER_READ
  };

  private final String m_node;
  private File m_remoteDir;
  private File m_localDir;
  private boolean m_connected;

  SecureFileTransfer(String node, UserInfo credentials) throws SecureFileTransferException
  {
    if (!ToolRunner.isLocalNode(node))
    {
      throw new SecureFileTransferException(ToolRunner.unreachableMessage(node));
    }
    String user = credentials == null ? null : credentials.getUsername();
    String self = System.getProperty("user.name");
    if (user != null && user.length() > 0 && !user.equals(self))
    {
      throw new SecureFileTransferException("Cannot connect to node \"" + node + "\" as user "
                                            + user + " from user " + self);
    }
    m_node = node;
    m_remoteDir = new File(System.getProperty("user.home"));
    m_localDir = new File(System.getProperty("user.dir"));
    m_connected = true;
  }

  private File remote(String path) throws SecureFileTransferException
  {
    if (!m_connected)
    {
      throw new SecureFileTransferException("The session with node \"" + m_node + "\" is closed");
    }
    File f = new File(path);
    return f.isAbsolute() ? f : new File(m_remoteDir, path);
  }

  private File local(String path)
  {
    File f = new File(path);
    return f.isAbsolute() ? f : new File(m_localDir, path);
  }

  /**
   * @param dir the new remote directory
   * @throws SecureFileTransferException when it is not a directory
   */
  public void cd(String dir) throws SecureFileTransferException
  {
    File d = remote(dir);
    if (!d.isDirectory())
    {
      throw new SecureFileTransferException("No such directory on node \"" + m_node + "\": " + d);
    }
    m_remoteDir = d;
  }

  /**
   * @param dir the new local directory
   * @throws SecureFileTransferException when it is not a directory
   */
  public void lcd(String dir) throws SecureFileTransferException
  {
    File d = local(dir);
    if (!d.isDirectory())
    {
      throw new SecureFileTransferException("No such local directory: " + d);
    }
    m_localDir = d;
  }

  /**
   * @param path a remote path
   * @return true when it exists
   * @throws SecureFileTransferException when the session is closed
   */
  public boolean isExist(String path) throws SecureFileTransferException
  {
    return remote(path).exists();
  }

  /**
   * @param dir a remote directory to create
   * @throws SecureFileTransferException when it cannot be created
   */
  public void mkdir(String dir) throws SecureFileTransferException
  {
    File d = remote(dir);
    if (!d.mkdir())
    {
      throw new SecureFileTransferException("Could not create directory " + d + " on node \""
                                            + m_node + "\"");
    }
  }

  /**
   * @param mode the permissions, as a number such as 0755
   * @param path a remote path
   * @throws SecureFileTransferException when they cannot be set
   */
  public void chmod(int mode, String path) throws SecureFileTransferException
  {
    File f = remote(path);
    Set<PosixFilePermission> perms = EnumSet.noneOf(PosixFilePermission.class);
    for (int i = 0; i < s_bits.length; i++)
    {
      if ((mode & (1 << i)) != 0)
      {
        perms.add(s_bits[i]);
      }
    }
    try
    {
      Files.setPosixFilePermissions(f.toPath(), perms);
    }
    catch (IOException | UnsupportedOperationException e)
    {
      throw new SecureFileTransferException("Could not set the permissions of " + f + ": "
                                            + e.getMessage(), e);
    }
  }

  /**
   * Copies a local file to the node.
   *
   * @param localFile the local file
   * @param remoteFile the remote file
   * @throws SecureFileTransferException when the copy fails
   */
  public void put(String localFile, String remoteFile) throws SecureFileTransferException
  {
    copy(local(localFile), remote(remoteFile));
  }

  /**
   * Copies a file of the node to this machine.
   *
   * @param remoteFile the remote file
   * @param localFile the local file
   * @throws SecureFileTransferException when the copy fails
   */
  public void get(String remoteFile, String localFile) throws SecureFileTransferException
  {
    copy(remote(remoteFile), local(localFile));
  }

  private void copy(File from, File to) throws SecureFileTransferException
  {
    try
    {
      Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    catch (IOException e)
    {
      throw new SecureFileTransferException("Could not copy " + from + " to " + to + ": "
                                            + e.getMessage(), e);
    }
  }

  /**
   * @param path a remote file to remove
   * @throws SecureFileTransferException when it cannot be removed
   */
  public void rm(String path) throws SecureFileTransferException
  {
    File f = remote(path);
    if (!f.delete())
    {
      throw new SecureFileTransferException("Could not remove " + f + " on node \"" + m_node
                                            + "\"");
    }
  }

  /**
   * Ends the session.
   */
  public void disconnect()
  {
    m_connected = false;
  }
}
