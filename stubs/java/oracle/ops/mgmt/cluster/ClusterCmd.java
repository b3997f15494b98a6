/*
 * Stand-in for the cluster command layer of the cluster management library
 * (oracle.ops.mgmt.cluster.ClusterCmd): file, directory and command
 * operations on nodes. The local node is served on this machine for real;
 * any other node cannot be reached here, and the operation fails for it as
 * for an unreachable node.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.LocalExec;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.resources.PrkcMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * Operations on the nodes of the cluster.
 */
public class ClusterCmd
{
  private static final MessageBundle s_kcMsgBundle =
    MessageBundle.getMessageBundle(PrkcMsgID.facility);

  private final NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  /**
   * Creates the command layer.
   */
  public ClusterCmd()
  {
  }

  /**
   * Runs commands, each on its node, in parallel, and waits for them all.
   *
   * @param commands the commands
   * @return true when every command ran and succeeded
   * @throws ClusterException when the commands could not be waited for
   */
  public boolean submit(Command[] commands)
  {
    final boolean[] ok = new boolean[commands.length];
    List<Thread> threads = new ArrayList<Thread>();
    for (int i = 0; i < commands.length; i++)
    {
      final int index = i;
      final Command cmd = commands[i];
      Thread t = new Thread("ClusterCmd-" + cmd.getNode())
      {
        public void run()
        {
          ok[index] = cmd.execute();
        }
      };
      threads.add(t);
      t.start();
    }
    for (Thread t : threads)
    {
      try
      {
        t.join();
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        throw new ClusterException("interrupted while waiting for the commands", e);
      }
    }
    for (boolean b : ok)
    {
      if (!b)
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Tells whether nodes answer on the network.
   *
   * @param nodes node names or addresses
   * @param timeout seconds to wait for each
   * @param unreachable receives the nodes that do not answer, or null
   * @return true when every node answers
   * @throws RemoteFileOperationException when some node does not answer; it holds the status
   *         of each node (0 answers, 1 does not, with the message)
   */
  public boolean areNodesAlive(String[] nodes, int timeout, List<String> unreachable)
  {
    RemoteFileOperationException rfoe = null;
    List<String> alive = new ArrayList<String>();
    for (String node : nodes)
    {
      boolean answers;
      if (LocalExec.isLocalNode(node))
      {
        answers = true;
      }
      else
      {
        try
        {
          answers = InetAddress.getByName(node).isReachable(Math.max(1, timeout) * 1000);
        }
        catch (IOException e)
        {
          Trace.out(5, "node " + node + " not reachable: " + e.getMessage());
          answers = false;
        }
      }
      if (answers)
      {
        alive.add(node);
        continue;
      }
      if (unreachable != null)
      {
        unreachable.add(node);
      }
      if (rfoe == null)
      {
        rfoe = new RemoteFileOperationException("some nodes are not reachable");
      }
      rfoe.setNodeResult(node, 1, LocalExec.unreachable(node), null);
    }
    if (rfoe != null)
    {
      for (String node : alive)
      {
        rfoe.setNodeResult(node, 0, null, null);
      }
      throw rfoe;
    }
    return true;
  }

  /**
   * Checks a path on nodes.
   *
   * @param nodes the nodes
   * @param path the path
   * @param pathType 0 any path, 1 a directory, 2 a file, 4 a writable
   *        directory
   * @return true when the path is there as asked on every node
   * @throws ClusterOperationException when a node cannot be reached; it
   *         holds the outcome of each node
   */
  public boolean pathExists(String[] nodes, String path, int pathType)
  {
    ClusterOperationException coe = null;
    boolean all = true;
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        if (coe == null)
        {
          coe = new ClusterOperationException("path " + path + " could not be checked on all nodes");
        }
        String msg = LocalExec.unreachable(node);
        coe.setNodeResult(node, 2, msg, new NoSuchNodeException(msg));
        all = false;
        continue;
      }
      boolean there = m_nativeSystem.pathExists(node, path, pathType);
      all &= there;
      if (coe != null)
      {
        coe.setNodeResult(node, there ? 0 : 1, there ? null : "path " + path + " not found", null);
      }
    }
    if (coe != null)
    {
      for (String node : nodes)
      {
        if (LocalExec.isLocalNode(node))
        {
          boolean there = m_nativeSystem.pathExists(node, path, pathType);
          coe.setNodeResult(node, there ? 0 : 1, there ? null : "path " + path + " not found", null);
        }
      }
      throw coe;
    }
    return all;
  }

  /**
   * @param node the node
   * @param path the path
   * @return true when the path is a file on the node
   * @throws ClusterException when the node cannot be reached
   */
  public boolean fileExists(String node, String path)
  {
    return check(node, path, 2);
  }

  /**
   * @param node the node
   * @param path the path
   * @return true when the path is a directory on the node
   * @throws ClusterException when the node cannot be reached
   */
  public boolean dirExists(String node, String path)
  {
    return check(node, path, 1);
  }

  /**
   * @param nodes the nodes
   * @param path the path
   * @return true when the path is a directory on every node
   * @throws ClusterException when a node cannot be reached
   */
  public boolean dirExists(String[] nodes, String path)
  {
    boolean all = true;
    for (String node : nodes)
    {
      all &= check(node, path, 1);
    }
    return all;
  }

  /**
   * @param path the path
   * @return true when the path is a writable directory on the local node
   */
  public boolean isDirWritable(String path)
  {
    return check(LocalExec.LOCALNODE, path, 4);
  }

  /**
   * @param nodes the nodes
   * @param path the path
   * @return true when the path is a writable directory on every node
   * @throws ClusterException when a node cannot be reached
   */
  public boolean isDirWritable(String[] nodes, String path)
  {
    boolean all = true;
    for (String node : nodes)
    {
      all &= check(node, path, 4);
    }
    return all;
  }

  private boolean check(String node, String path, int pathType)
  {
    if (!LocalExec.isLocalNode(node))
    {
      throw new ClusterException(LocalExec.unreachable(node));
    }
    return m_nativeSystem.pathExists(node, path, pathType);
  }

  /**
   * Creates a directory, with its parents, on a node.
   *
   * @param node the node
   * @param dir the directory
   * @return true when the directory is there
   * @throws ClusterException when it cannot be created
   */
  public boolean createDirInNode(String node, String dir)
  {
    NativeResult res = new NativeResult(m_nativeSystem.createDirWithPermissions(node, dir, null));
    if (!res.getStatus())
    {
      throw new ClusterException(res.getOSString());
    }
    return true;
  }

  /**
   * Creates a directory, with its parents, on nodes.
   *
   * @param nodes the nodes
   * @param dir the directory
   * @throws ClusterException when it cannot be created on some node
   */
  public void createDirInNodes(String[] nodes, String dir)
  {
    createDirWithPermissionsOnNodes(nodes, dir, null);
  }

  /**
   * Creates a directory, with its parents, on nodes and gives it
   * permissions.
   *
   * @param nodes the nodes
   * @param dir the directory
   * @param permissions octal permissions such as "750", or null
   * @throws ClusterException when it cannot be created on some node
   */
  public void createDirWithPermissionsOnNodes(String[] nodes, String dir, String permissions)
  {
    List<String> errors = new ArrayList<String>();
    for (String node : nodes)
    {
      NativeResult res =
        new NativeResult(m_nativeSystem.createDirWithPermissions(node, dir, permissions));
      if (!res.getStatus())
      {
        errors.add(res.getOSString());
      }
    }
    failIfAny(errors);
  }

  /**
   * Removes a directory from nodes.
   *
   * @param nodes the nodes
   * @param dir the directory
   * @param recursive true to remove its contents too
   * @throws ClusterException when it cannot be removed from some node
   */
  public void removeDirectory(String[] nodes, String dir, boolean recursive)
  {
    List<String> errors = new ArrayList<String>();
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.DIR_REMOVE_FAILED, true, dir, node,
                                            LocalExec.unreachable(node)));
        continue;
      }
      File f = new File(dir);
      if (!f.exists())
      {
        continue;
      }
      try
      {
        if (recursive)
        {
          deleteTree(f.toPath());
        }
        else
        {
          Files.delete(f.toPath());
        }
      }
      catch (IOException e)
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.DIR_REMOVE_FAILED, true, dir, node,
                                            e.toString()));
      }
    }
    failIfAny(errors);
  }

  private static void deleteTree(Path root) throws IOException
  {
    Files.walkFileTree(root, new SimpleFileVisitor<Path>()
    {
      public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException
      {
        Files.delete(file);
        return FileVisitResult.CONTINUE;
      }

      public FileVisitResult postVisitDirectory(Path dir, IOException e) throws IOException
      {
        if (e != null)
        {
          throw e;
        }
        Files.delete(dir);
        return FileVisitResult.CONTINUE;
      }
    });
  }

  /**
   * Copies a file between nodes.
   *
   * @param srcNode the node of the source
   * @param src the source file
   * @param destNode the node of the destination
   * @param dest the destination file
   * @param overwrite true to replace an existing destination
   * @throws ClusterException when the copy fails
   */
  public void copyFileBetweenNodes(String srcNode, String src, String destNode, String dest,
                                   boolean overwrite)
  {
    NativeResult res =
      new NativeResult(m_nativeSystem.copyFile(srcNode, src, destNode, dest, overwrite));
    if (!res.getStatus())
    {
      throw new ClusterException(res.getOSString());
    }
  }

  /**
   * Copies a file from a node to the local node.
   *
   * @param node the node of the source
   * @param src the source file
   * @param dest the destination file on the local node
   * @return true when the file was copied
   */
  public boolean copyFileFromNode(String node, String src, String dest)
  {
    NativeResult res =
      new NativeResult(m_nativeSystem.copyFile(node, src, LocalExec.LOCALNODE, dest, true));
    if (!res.getStatus())
    {
      Trace.out(res.getOSString());
    }
    return res.getStatus();
  }

  /**
   * Copies a file of the local node to the same path on nodes.
   *
   * @param file the file
   * @param nodes the nodes
   * @throws ClusterException when the file is missing or a node cannot be
   *         reached
   */
  public void copyFileToNodes(String file, String[] nodes)
  {
    List<String> errors = new ArrayList<String>();
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.FILE_COPY_FAILED, true, file,
                                            LocalExec.localHostName(), file, node,
                                            LocalExec.unreachable(node)));
      }
      else if (!new File(file).isFile())
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.FILE_COPY_FAILED, true, file,
                                            LocalExec.localHostName(), file, node,
                                            "file not found"));
      }
    }
    failIfAny(errors);
  }

  /**
   * Copies the contents of a local directory to the same directory on nodes.
   *
   * @param nodes the nodes
   * @param dir the directory
   * @throws ClusterException when the directory is missing or a node cannot
   *         be reached
   */
  public void copyDirContentsToNodes(String[] nodes, String dir)
  {
    List<String> errors = new ArrayList<String>();
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.FILE_COPY_FAILED, true, dir,
                                            LocalExec.localHostName(), dir, node,
                                            LocalExec.unreachable(node)));
      }
      else if (!new File(dir).isDirectory())
      {
        errors.add(s_kcMsgBundle.getMessage(PrkcMsgID.FILE_COPY_FAILED, true, dir,
                                            LocalExec.localHostName(), dir, node,
                                            "directory not found"));
      }
    }
    failIfAny(errors);
  }

  private static void failIfAny(List<String> errors)
  {
    if (errors.isEmpty())
    {
      return;
    }
    StringBuilder sb = new StringBuilder();
    for (String err : errors)
    {
      if (sb.length() > 0)
      {
        sb.append(Constants.LINE_SEPARATOR);
      }
      sb.append(err);
    }
    throw new ClusterException(sb.toString());
  }
}
