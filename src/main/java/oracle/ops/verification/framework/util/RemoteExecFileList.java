package oracle.ops.verification.framework.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;

/**
 * A list of local files to be copied to other nodes for remote execution, and the directory
 * operations that go with it. Each file keeps, under the destination directory, the given number
 * of its parent directories: a file "/a/b/fixup/data.xml" kept with one parent directory and
 * copied to "/x/" lands at "/x/fixup/data.xml".
 */
public class RemoteExecFileList
{
  private List<FilePath> m_files;

  /**
   * A local file to copy.
   */
  public static class FilePath
  {
    private String m_path;
    private int m_parentDirsKept;
    private boolean m_isDirectory;

    /**
     * @param path the absolute path of the local file or directory
     * @param parentDirsKept how many of its parent directories are kept under the destination
     * @param isDirectory true when the path is a directory whose files are copied
     * @throws InvalidPathException if the path is not absolute or the count is negative
     */
    public FilePath(String path, int parentDirsKept, boolean isDirectory)
      throws InvalidPathException
    {
      if (!VerificationUtil.isStringGood(path) || !new File(path).isAbsolute())
      {
        throw new InvalidPathException("The path \"" + path + "\" is not an absolute path");
      }
      if (parentDirsKept < 0)
      {
        throw new InvalidPathException("The number of parent directories to keep for \"" + path
                                       + "\" is negative: " + parentDirsKept);
      }
      m_path = path;
      m_parentDirsKept = parentDirsKept;
      m_isDirectory = isDirectory;
    }

    /**
     * @return the absolute path of the local file or directory
     */
    public String getPath()
    {
      return m_path;
    }

    /**
     * Returns the path of the file relative to the destination directory: its name preceded by
     * the kept parent directories.
     */
    String getRelativePath()
    {
      File file = new File(m_path);
      String relPath = file.getName();
      File parent = file.getParentFile();
      for (int i = 0; i < m_parentDirsKept && parent != null
           && parent.getName().length() > 0; i++)
      {
        relPath = parent.getName() + VerificationConstants.FSEP + relPath;
        parent = parent.getParentFile();
      }
      return relPath;
    }
  }

  /**
   * @param files the local files to copy
   */
  public RemoteExecFileList(List<FilePath> files)
  {
    m_files = new ArrayList<FilePath>(files);
  }

  /**
   * Copies the files of the list to a node, under the destination directory, creating the
   * directories needed there.
   *
   * @param node the node
   * @param destDir the destination directory on the node
   * @throws ClusterException if a directory cannot be created or a file cannot be copied
   * @throws VerificationException if the local node is not known
   * @throws InvalidPathException if a file of the list does not exist
   */
  public void copyFiles(String node, String destDir)
    throws ClusterException, VerificationException, InvalidPathException
  {
    String localNode = VerificationUtil.getLocalNode();
    if (!VerificationUtil.isStringGood(localNode))
    {
      throw new VerificationException("The name of the local node is not known");
    }
    ClusterCmd clusterCmd = new ClusterCmd();
    for (FilePath filePath : m_files)
    {
      File src = new File(filePath.getPath());
      String dest = destDir;
      if (!dest.endsWith(VerificationConstants.FSEP))
      {
        dest += VerificationConstants.FSEP;
      }
      dest += filePath.getRelativePath();
      if (filePath.m_isDirectory)
      {
        if (!src.isDirectory())
        {
          throw new InvalidPathException("The directory \"" + src.getPath() + "\" does not exist");
        }
        clusterCmd.createDirInNode(node, dest);
        File[] children = src.listFiles();
        if (children != null)
        {
          for (File child : children)
          {
            if (child.isFile())
            {
              copyFile(clusterCmd, localNode, child.getPath(), node,
                       dest + VerificationConstants.FSEP + child.getName());
            }
          }
        }
      }
      else
      {
        if (!src.isFile())
        {
          throw new InvalidPathException("The file \"" + src.getPath() + "\" does not exist");
        }
        clusterCmd.createDirInNode(node, new File(dest).getParent());
        copyFile(clusterCmd, localNode, src.getPath(), node, dest);
      }
    }
  }

  private static void copyFile(ClusterCmd clusterCmd, String localNode, String src, String node,
                               String dest)
  {
    if (VerificationUtil.isLocalNode(node)
        && new File(src).getAbsoluteFile().equals(new File(dest).getAbsoluteFile()))
    {
      Trace.out("File " + src + " is already in place on the local node " + node);
      return;
    }
    Trace.out("Copying " + src + " to " + dest + " on node " + node);
    clusterCmd.copyFileBetweenNodes(localNode, src, node, dest, true);
  }

  /**
   * Creates a directory, with its parents, on the local node.
   *
   * @param dirPath the directory
   * @throws ClusterException if the directory cannot be created
   * @throws VerificationException if the local node is not known
   */
  public static void createDirectory(String dirPath) throws ClusterException, VerificationException
  {
    String localNode = VerificationUtil.getLocalNode();
    if (!VerificationUtil.isStringGood(localNode))
    {
      throw new VerificationException("The name of the local node is not known");
    }
    Trace.out("Creating directory " + dirPath + " on the local node " + localNode);
    new ClusterCmd().createDirInNode(localNode, dirPath);
  }

  /**
   * Removes a directory and its contents from a node.
   *
   * @param node the node
   * @param dirPath the directory
   * @param failIfAbsent true to report a directory that does not exist on the node as an error
   * @throws ClusterException if the directory cannot be removed
   * @throws VerificationException if the directory does not exist and failIfAbsent is true
   */
  public static void removeDirectoryOnNode(String node, String dirPath, boolean failIfAbsent)
    throws ClusterException, VerificationException
  {
    ClusterCmd clusterCmd = new ClusterCmd();
    if (failIfAbsent && !clusterCmd.dirExists(node, dirPath))
    {
      throw new VerificationException("The directory \"" + dirPath
                                      + "\" does not exist on node \"" + node + "\"");
    }
    Trace.out("Removing directory " + dirPath + " from node " + node);
    clusterCmd.removeDirectory(new String[] { node }, dirPath, true);
  }
}
