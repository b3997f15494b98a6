/*
 * Stand-in for the cluster information queries of the cluster management
 * library (oracle.ops.mgmt.cluster.ClusterInfo): asks the clusterware tools
 * of a home (olsnodes, crsctl); where the home or its tools are missing the
 * queries fail as the tools' absence fails.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.nativesystem.LocalExec;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Information about the cluster, from the clusterware home given.
 */
public class ClusterInfo
{
  private static final Pattern s_bracket = Pattern.compile("\\[([^\\]]*)\\]");
  private static final Pattern s_voteDisk =
    Pattern.compile("^\\s*(\\d+)\\.\\s+(\\S+)\\s+(\\S+)\\s+\\(([^)]*)\\)\\s*(?:\\[([^\\]]*)\\])?.*$");

  private final String m_home;
  private final Version m_version;
  private final NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();

  /**
   * Creates the queries for a clusterware home.
   *
   * @param home the clusterware home
   * @throws NoSuchCRSHomeException when the home does not exist
   */
  public ClusterInfo(String home)
  {
    this(home, Version.getCurrentVersion());
  }

  /**
   * Creates the queries for a clusterware home of a version.
   *
   * @param home the clusterware home
   * @param version its version
   * @throws NoSuchCRSHomeException when the home does not exist
   */
  public ClusterInfo(String home, Version version)
  {
    if (home == null || !new File(home).isDirectory())
    {
      throw new NoSuchCRSHomeException("clusterware home " + home + " does not exist");
    }
    m_home = home;
    m_version = version;
  }

  /**
   * Returns the clusterware home of the local node, from its local registry
   * configuration.
   *
   * @param version the clusterware version
   * @return the home
   * @throws LocalCSSException when no home is configured on the local node
   */
  public static String getLocalCSSHome(Version version)
  {
    try
    {
      return new SystemFactory().CreateSystem().getCRSHome(LocalExec.LOCALNODE, version);
    }
    catch (NativeException e)
    {
      throw new LocalCSSException(e.getMessage(), e);
    }
  }

  /**
   * @return the name of the local node, as olsnodes reports it
   * @throws ClusterInfoException when olsnodes fails
   */
  public String getLocalNodeName()
  {
    String[] out = run("olsnodes", "-l");
    if (out.length == 0)
    {
      throw new ClusterInfoException("olsnodes -l printed no node name");
    }
    return out[0].trim();
  }

  /**
   * @return the names of the cluster's nodes, as olsnodes reports them
   * @throws ClusterInfoException when olsnodes fails
   */
  public String[] getNodeNames()
  {
    List<String> names = new ArrayList<String>();
    for (String line : run("olsnodes"))
    {
      if (line.trim().length() > 0)
      {
        names.add(line.trim());
      }
    }
    return names.toArray(new String[0]);
  }

  /**
   * @param node a node
   * @return its node number, as olsnodes -n reports it
   * @throws ClusterInfoException when olsnodes fails or does not list the
   *         node
   */
  public String getNodeNumber(String node)
  {
    for (String line : run("olsnodes", "-n"))
    {
      String[] fields = line.trim().split("\\s+");
      if (fields.length >= 2 && fields[0].equalsIgnoreCase(node))
      {
        return fields[1];
      }
    }
    throw new ClusterInfoException("node " + node + " is not listed by olsnodes -n");
  }

  /**
   * @param node a node
   * @return the short host name that the node name resolves to
   * @throws ClusterInfoException when the name does not resolve
   */
  public String getHostName(String node)
  {
    if (LocalExec.isLocalNode(node))
    {
      return LocalExec.localHostName();
    }
    try
    {
      String host = InetAddress.getByName(node).getCanonicalHostName();
      int dot = host.indexOf('.');
      return (dot > 0 && !Character.isDigit(host.charAt(0))) ? host.substring(0, dot) : host;
    }
    catch (UnknownHostException e)
    {
      throw new ClusterInfoException("host " + node + " cannot be resolved", e);
    }
  }

  /**
   * @return the active version of the clusterware, as crsctl reports it
   * @throws ClusterInfoException when crsctl fails
   */
  public String getCRSActiveVersionString()
  {
    return lastBracket(run("crsctl", "query", "crs", "activeversion"));
  }

  /**
   * @return the software version of the clusterware on the local node
   * @throws ClusterInfoException when crsctl fails
   */
  public String getCRSSoftwareVersionString()
  {
    return lastBracket(run("crsctl", "query", "crs", "softwareversion"));
  }

  /**
   * @param node a node
   * @return the software version of the clusterware on the node
   * @throws ClusterInfoException when crsctl fails
   */
  public String getCRSSoftwareVersionString(String node)
  {
    return lastBracket(run("crsctl", "query", "crs", "softwareversion", node));
  }

  /**
   * @return the release version of the single-instance high availability
   *         services, as crsctl reports it
   * @throws ClusterInfoException when crsctl fails
   */
  public String getSIHAReleaseVersionString()
  {
    return lastBracket(run("crsctl", "query", "has", "releaseversion"));
  }

  /**
   * @return the voting disks, as crsctl reports them
   * @throws ClusterInfoException when crsctl fails
   */
  public VoteDiskInfo[] getVoteDiskLocations()
  {
    return getVoteDiskLocations(m_version);
  }

  /**
   * @param version the clusterware version
   * @return the voting disks, as crsctl reports them
   * @throws ClusterInfoException when crsctl fails
   */
  public VoteDiskInfo[] getVoteDiskLocations(Version version)
  {
    List<VoteDiskInfo> disks = new ArrayList<VoteDiskInfo>();
    for (String line : run("crsctl", "query", "css", "votedisk"))
    {
      Matcher m = s_voteDisk.matcher(line);
      if (m.matches())
      {
        disks.add(new VoteDiskInfo(Integer.parseInt(m.group(1)), 0L,
                                   VoteDiskInfo.mapStatusToInt(m.group(2)), m.group(3),
                                   m.group(4), m.group(5)));
      }
    }
    return disks.toArray(new VoteDiskInfo[0]);
  }

  private static String lastBracket(String[] lines)
  {
    String found = null;
    for (String line : lines)
    {
      Matcher m = s_bracket.matcher(line);
      while (m.find())
      {
        found = m.group(1).trim();
      }
    }
    if (found == null)
    {
      throw new ClusterInfoException("no version in the output: " + LocalExec.join(lines));
    }
    return found;
  }

  private String[] run(String tool, String... args)
  {
    String prog = m_home + File.separator + "bin" + File.separator
      + m_nativeSystem.getExeName(tool);
    if (!new File(prog).isFile())
    {
      throw new ClusterInfoException(new NoSuchExecutableException(prog + " not found")
                                       .getMessage());
    }
    String[] cmd = new String[args.length + 1];
    cmd[0] = prog;
    System.arraycopy(args, 0, cmd, 1, args.length);
    LocalExec.Outcome out = LocalExec.run(cmd, null, null, 120);
    if (out.exception != null)
    {
      throw new ClusterInfoException(prog + ": " + out.exception.getMessage(), out.exception);
    }
    if (out.exitCode != 0)
    {
      throw new ClusterInfoException(prog + " exited with status " + out.exitCode + ": "
                                     + LocalExec.join(out.output) + " "
                                     + LocalExec.join(out.error));
    }
    return out.output;
  }
}
