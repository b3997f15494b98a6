package oracle.ops.verification.framework.command;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Sets the program up for the local node as bin/cluvfy and CluvfyDriver do: the checkout is the
 * CV home, a temporary directory is the node's work directory (CV_DESTLOC), the local host name
 * is set and the execution environment read; then the program's own setup of the work directory
 * copies the helper files there. Done once for all the tests of a run.
 */
public final class LocalNodeWorkDir
{
  private static File s_destLoc;
  private static String s_node;

  private LocalNodeWorkDir()
  {
  }

  /**
   * Sets the environment up, once.
   *
   * @return the local node
   * @throws Exception when the local host name cannot be had
   */
  public static synchronized String environment() throws Exception
  {
    if (s_node == null)
    {
      String home = new File(System.getProperty("basedir", System.getProperty("user.dir")))
        .getAbsolutePath();
      System.setProperty("CV_HOME", home);
      VerificationUtil.setCVHome(home);
      s_destLoc = Files.createTempDirectory("cvdestloc").toFile();
      final File destLoc = s_destLoc;
      Runtime.getRuntime().addShutdownHook(new Thread()
        {
          public void run()
          {
            delete(destLoc);
          }
        });
      System.setProperty("CV_DESTLOC", s_destLoc.getPath());
      VerificationUtil.setDestLoc(s_destLoc.getPath());
      VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
      VerificationUtil.getExecutionEnvironment();
      s_node = VerificationUtil.getLocalNode();
    }
    return s_node;
  }

  /**
   * Sets the environment up and the node's work directory through the program's own setup.
   *
   * @return the local node
   * @throws Exception when the local host name cannot be had or the setup fails
   */
  public static synchronized String setUp() throws Exception
  {
    String node = environment();
    ResultSet setup = new ResultSet();
    if (!VerificationUtil.checkDestLoc(new String[] { node }, setup, new ArrayList<String>(),
                                       new ArrayList<String>(), false))
    {
      throw new IllegalStateException("work directory setup failed: " + setup.getAllErrorsStr());
    }
    return node;
  }

  /**
   * Deletes a file or a directory with its contents.
   *
   * @param f the file or directory
   */
  public static void delete(File f)
  {
    File[] children = f.listFiles();
    if (children != null)
    {
      for (File child : children)
      {
        delete(child);
      }
    }
    f.delete();
  }

  /**
   * @return the work directory of the local node
   */
  public static File destLoc()
  {
    return s_destLoc;
  }
}
