/*
 * Stand-in helper for the command-line tool wrappers of the cluster management
 * libraries (oracle.cluster.cmdtools): finds a tool of the cluster stack in a
 * home or on the PATH, runs it on this machine and hands back its output. It
 * also tells whether a node name names this machine and where the configured
 * clusterware home is. Only this machine can be reached: other nodes are
 * reported as unreachable, as a remote shell would.
 */
package oracle.cluster.cmdtools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;

/**
 * Runs the tools of the cluster stack on the local node.
 */
public final class ToolRunner
{
  /** Files that name the configured clusterware home, in the order read. */
  private static final String[] s_olrLocFiles = {
    "/etc/oracle/olr.loc", "/var/opt/oracle/olr.loc"
  };

  private final String m_tool;
  private final int m_exitCode;
  private final List<String> m_output;

  private ToolRunner(String tool, int exitCode, List<String> output)
  {
    m_tool = tool;
    m_exitCode = exitCode;
    m_output = output;
  }

  /**
   * @return the exit code of the tool
   */
  public int getExitCode()
  {
    return m_exitCode;
  }

  /**
   * @return the lines that the tool printed, standard output and error merged
   */
  public List<String> getOutput()
  {
    return m_output;
  }

  /**
   * @return the output joined with line separators
   */
  public String getOutputText()
  {
    StringBuilder sb = new StringBuilder();
    for (String line : m_output)
    {
      if (sb.length() > 0)
      {
        sb.append(System.getProperty("line.separator"));
      }
      sb.append(line);
    }
    return sb.toString();
  }

  /**
   * Fails when the tool ended with a non-zero exit code.
   *
   * @return this run
   * @throws CmdToolUtilException naming the tool, its exit code and its output
   */
  public ToolRunner checkSuccess() throws CmdToolUtilException
  {
    if (m_exitCode != 0)
    {
      throw new CmdToolUtilException("Command \"" + m_tool + "\" failed with exit code "
                                     + m_exitCode + (m_output.isEmpty() ? "" :
                                     System.getProperty("line.separator") + getOutputText()));
    }
    return this;
  }

  /**
   * Tells whether a node name names this machine: no name, "localhost",
   * "localnode", the host name in its short or full form, or a name that
   * resolves to an address of this machine.
   *
   * @param node the node name
   * @return true for the local node
   */
  public static boolean isLocalNode(String node)
  {
    if (node == null || node.trim().length() == 0)
    {
      return true;
    }
    String name = node.trim();
    if (name.equalsIgnoreCase("localhost") || name.equalsIgnoreCase("localnode"))
    {
      return true;
    }
    try
    {
      InetAddress local = InetAddress.getLocalHost();
      String host = local.getHostName();
      String shortHost = host.split("\\.")[0];
      String shortName = name.split("\\.")[0];
      if (name.equalsIgnoreCase(host) || name.equalsIgnoreCase(local.getCanonicalHostName())
          || shortName.equalsIgnoreCase(shortHost))
      {
        return true;
      }
      for (InetAddress addr : InetAddress.getAllByName(name))
      {
        if (addr.isLoopbackAddress() || NetworkInterface.getByInetAddress(addr) != null)
        {
          return true;
        }
      }
    }
    catch (IOException e)
    {
      Trace.out("Node " + name + " could not be resolved: " + e.getMessage());
    }
    return false;
  }

  /**
   * Fails for a node other than this machine, as a remote shell does for a
   * node that it cannot reach.
   *
   * @param node the node name
   * @throws CmdToolUtilException when the node is not the local node
   */
  public static void checkLocalNode(String node) throws CmdToolUtilException
  {
    if (!isLocalNode(node))
    {
      throw new CmdToolUtilException(unreachableMessage(node));
    }
  }

  /**
   * @param node a node name
   * @return the text that says that the node cannot be reached
   */
  public static String unreachableMessage(String node)
  {
    return "Node \"" + node + "\" is not reachable from the local node \"" + localHostName() + "\"";
  }

  /**
   * @return the short host name of this machine
   */
  public static String localHostName()
  {
    try
    {
      return InetAddress.getLocalHost().getHostName().split("\\.")[0];
    }
    catch (IOException e)
    {
      return "localhost";
    }
  }

  /**
   * Reads the clusterware home that the local configuration names.
   *
   * @return the configured clusterware home, or null when no clusterware is
   *         configured on this machine
   */
  public static String getConfiguredCRSHome()
  {
    for (String loc : s_olrLocFiles)
    {
      File f = new File(loc);
      if (f.isFile())
      {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f))
        {
          p.load(in);
          String home = p.getProperty("crs_home");
          if (home != null && home.trim().length() > 0)
          {
            return home.trim();
          }
        }
        catch (IOException e)
        {
          Trace.out("Could not read " + loc + ": " + e.getMessage());
        }
      }
    }
    return null;
  }

  /**
   * Finds a tool: in the given directory, in its "bin" subdirectory, and then
   * on the PATH.
   *
   * @param dirOrHome a home or a bin directory; may be null
   * @param tool the tool name, such as "crsctl"
   * @return the tool's path, or null when it is nowhere
   */
  public static String findTool(String dirOrHome, String tool)
  {
    List<String> dirs = new ArrayList<String>();
    if (dirOrHome != null && dirOrHome.trim().length() > 0)
    {
      dirs.add(dirOrHome.trim());
      dirs.add(dirOrHome.trim() + File.separator + "bin");
    }
    String path = System.getenv("PATH");
    if (path != null)
    {
      dirs.addAll(Arrays.asList(path.split(File.pathSeparator)));
    }
    boolean windows = File.separatorChar == '\\';
    String[] names = windows ? new String[] { tool + ".exe", tool + ".bat", tool }
                             : new String[] { tool };
    for (String dir : dirs)
    {
      for (String name : names)
      {
        File f = new File(dir, name);
        if (f.isFile() && f.canExecute())
        {
          return f.getAbsolutePath();
        }
      }
    }
    return null;
  }

  /**
   * Finds a tool or fails the way a missing tool fails.
   *
   * @param dirOrHome a home or a bin directory; may be null
   * @param tool the tool name
   * @return the tool's path
   * @throws CmdToolUtilException when the tool is nowhere
   */
  public static String requireTool(String dirOrHome, String tool) throws CmdToolUtilException
  {
    String exe = findTool(dirOrHome, tool);
    if (exe == null)
    {
      throw new CmdToolUtilException("The command \"" + tool + "\" was not found"
                                     + (dirOrHome == null ? "" : " in \"" + dirOrHome + "\"")
                                     + " or on the PATH");
    }
    return exe;
  }

  /**
   * Runs a tool on this machine and collects what it prints.
   *
   * @param exe the tool's path
   * @param args its arguments
   * @return the run
   * @throws CmdToolUtilException when the tool cannot be started or is
   *         interrupted
   */
  public static ToolRunner run(String exe, String... args) throws CmdToolUtilException
  {
    return run(null, exe, args);
  }

  /**
   * Runs a tool on this machine with extra environment variables and
   * collects what it prints.
   *
   * @param env variables to add to the environment; may be null
   * @param exe the tool's path
   * @param args its arguments
   * @return the run
   * @throws CmdToolUtilException when the tool cannot be started or is
   *         interrupted
   */
  public static ToolRunner run(java.util.Map<String, String> env, String exe, String... args)
    throws CmdToolUtilException
  {
    List<String> cmd = new ArrayList<String>();
    cmd.add(exe);
    cmd.addAll(Arrays.asList(args));
    Trace.out("Running " + cmd);
    List<String> lines = new ArrayList<String>();
    try
    {
      ProcessBuilder pb = new ProcessBuilder(cmd);
      pb.redirectErrorStream(true);
      if (env != null)
      {
        for (java.util.Map.Entry<String, String> e : env.entrySet())
        {
          if (e.getValue() != null)
          {
            pb.environment().put(e.getKey(), e.getValue());
          }
        }
      }
      Process p = pb.start();
      p.getOutputStream().close();
      try (BufferedReader r = new BufferedReader(
             new InputStreamReader(p.getInputStream(), Charset.defaultCharset())))
      {
        String line;
        while ((line = r.readLine()) != null)
        {
          lines.add(line);
        }
      }
      int rc = p.waitFor();
      Trace.out("Exit code " + rc + ", " + lines.size() + " lines of output");
      return new ToolRunner(exe, rc, lines);
    }
    catch (IOException e)
    {
      throw new CmdToolUtilException("The command \"" + exe + "\" could not be run: "
                                     + e.getMessage(), e);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new CmdToolUtilException("The command \"" + exe + "\" was interrupted", e);
    }
  }

  /**
   * Returns the text between the first '[' and the following ']' of a line,
   * the way the cluster tools print values.
   *
   * @param line a line of output
   * @return the bracketed text, or null when the line has none
   */
  public static String bracketed(String line)
  {
    int open = line.indexOf('[');
    int close = open < 0 ? -1 : line.indexOf(']', open + 1);
    return close < 0 ? null : line.substring(open + 1, close).trim();
  }
}
