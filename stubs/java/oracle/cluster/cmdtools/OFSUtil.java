/*
 * Stand-in for oracle.cluster.cmdtools.OFSUtil of the cluster management
 * libraries: runs the ACFS tools (acfsutil, acfsdriverstate) of a bin
 * directory on this machine to read ACFS versions. Without the tools it fails
 * with CmdToolUtilException; other nodes cannot be reached.
 */
package oracle.cluster.cmdtools;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads ACFS versions.
 */
public class OFSUtil
{
  private static final Pattern s_version = Pattern.compile("\\d+(\\.\\d+){3,}");

  private final String m_binDir;

  /**
   * @param binDir the directory that holds the ACFS tools
   */
  public OFSUtil(String binDir)
  {
    m_binDir = binDir;
  }

  /**
   * Runs a tool and returns the first version of the first line that holds
   * the given word, or of any line when the word is null.
   */
  private String version(String node, String word, String tool, String... args)
    throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    ToolRunner run = ToolRunner.run(ToolRunner.requireTool(m_binDir, tool), args).checkSuccess();
    for (String line : run.getOutput())
    {
      if (word == null || line.toLowerCase(Locale.ENGLISH).contains(word))
      {
        Matcher m = s_version.matcher(line);
        if (m.find())
        {
          return m.group();
        }
      }
    }
    return null;
  }

  /**
   * @param node the node, which must be this machine
   * @return the active ACFS version
   * @throws CmdToolUtilException when the node cannot be reached, the tool
   *         fails or prints no version
   */
  public String getOFSActiveVersion(String node) throws CmdToolUtilException
  {
    String v = version(node, null, "acfsutil", "version");
    if (v == null)
    {
      throw new CmdToolUtilException("acfsutil version printed no version");
    }
    return v;
  }

  /**
   * @param node the node, which must be this machine
   * @return the version of the ACFS kernel driver
   * @throws CmdToolUtilException when the node cannot be reached, the tool
   *         fails or prints no version
   */
  public String getOFSKernelVersion(String node) throws CmdToolUtilException
  {
    String v = version(node, null, "acfsdriverstate", "version");
    if (v == null)
    {
      throw new CmdToolUtilException("acfsdriverstate version printed no driver version");
    }
    return v;
  }

  /**
   * @param node the node, which must be this machine
   * @return the version of the ACFS commands, or null when the tool prints
   *         none
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public String getOFSCommandsVersion(String node) throws CmdToolUtilException
  {
    return version(node, "command", "acfsdriverstate", "version", "-v");
  }
}
