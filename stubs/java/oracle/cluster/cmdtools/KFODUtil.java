/*
 * Stand-in for oracle.cluster.cmdtools.KFODUtil of the cluster management
 * libraries: runs the ASM discovery tool (kfod) on this machine and reads its
 * answers. Without the tool it fails with CmdToolUtilException; other nodes
 * cannot be reached.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Queries through the ASM discovery tool.
 */
public class KFODUtil
{
  private final String m_kfod;
  private final boolean m_preInstall;
  private String m_oracleBase;

  /**
   * Uses the discovery tool found on the PATH.
   *
   * @throws CmdToolUtilException when the tool is not on the PATH
   */
  public KFODUtil() throws CmdToolUtilException
  {
    this(null, false);
  }

  /**
   * Uses the discovery tool of a location.
   *
   * @param kfodLocation the directory or home that holds the tool
   * @throws CmdToolUtilException when the tool is not there nor on the PATH
   */
  public KFODUtil(String kfodLocation) throws CmdToolUtilException
  {
    this(kfodLocation, false);
  }

  /**
   * Uses the discovery tool of a location.
   *
   * @param kfodLocation the directory or home that holds the tool
   * @param preInstall true when the tool runs before the clusterware is
   *        installed, so that it runs with the Oracle base that
   *        {@link #setOracleBaseLocation(String)} gives
   * @throws CmdToolUtilException when the tool is not there nor on the PATH
   */
  public KFODUtil(String kfodLocation, boolean preInstall) throws CmdToolUtilException
  {
    m_kfod = ToolRunner.requireTool(kfodLocation, "kfod");
    m_preInstall = preInstall;
  }

  /**
   * @param oracleBase the Oracle base in which the tool may write its files
   */
  public void setOracleBaseLocation(String oracleBase)
  {
    m_oracleBase = oracleBase;
  }

  private ToolRunner kfod(String node, String... args) throws CmdToolUtilException
  {
    ToolRunner.checkLocalNode(node);
    String exe = m_kfod;
    Map<String, String> env = new HashMap<String, String>();
    if (m_oracleBase != null)
    {
      env.put("ORACLE_BASE", m_oracleBase);
    }
    if (!m_preInstall)
    {
      File bin = new File(exe).getParentFile();
      if (bin != null && bin.getParentFile() != null)
      {
        env.put("ORACLE_HOME", bin.getParentFile().getAbsolutePath());
      }
    }
    return ToolRunner.run(env, exe, args).checkSuccess();
  }

  /** @return the rows of a kfod listing: the lines that start with "N:" */
  private static List<String[]> rows(ToolRunner run)
  {
    List<String[]> rows = new ArrayList<String[]>();
    for (String line : run.getOutput())
    {
      String l = line.trim();
      if (l.matches("^\\d+:.*"))
      {
        rows.add(l.substring(l.indexOf(':') + 1).trim().split("\\s+"));
      }
    }
    return rows;
  }

  /** @return the field of a row that is a path */
  private static int pathField(String[] row)
  {
    for (int i = 0; i < row.length; i++)
    {
      if (row[i].startsWith("/") || row[i].startsWith("\\\\") || row[i].startsWith("ORCL:")
          || row[i].startsWith("AFD:"))
      {
        return i;
      }
    }
    return row.length - 1;
  }

  /**
   * Reads the ASM properties of a cluster manifest file.
   *
   * @param manifestFile the manifest file
   * @return its properties, by name
   * @throws CmdToolUtilException when the tool fails
   */
  public HashMap<String, String> getASMCredsListMap(String manifestFile)
    throws CmdToolUtilException
  {
    ToolRunner run = kfod(null, "op=credlist", "wrap=" + manifestFile);
    HashMap<String, String> props = new HashMap<String, String>();
    for (String line : run.getOutput())
    {
      int eq = line.indexOf('=');
      if (eq > 0)
      {
        props.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
      }
    }
    return props;
  }

  /**
   * @param node the node, which must be this machine
   * @param discoveryString the ASM discovery string
   * @return the label of every discovered disk that has one, by disk path
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public Hashtable<String, String> getASMDiskLabelTable(String node, String discoveryString)
    throws CmdToolUtilException
  {
    Hashtable<String, String> labels = new Hashtable<String, String>();
    for (String[] row : rows(kfod(node, "disks=all", "asm_diskstring=" + discoveryString,
                                  "label=true")))
    {
      int p = pathField(row);
      if (p + 1 < row.length)
      {
        labels.put(row[p], row[row.length - 1]);
      }
    }
    return labels;
  }

  /**
   * @param node the node, which must be this machine
   * @return the paths of the disks that ASM discovers
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public List<String> getASMDiskList(String node) throws CmdToolUtilException
  {
    List<String> disks = new ArrayList<String>();
    for (String[] row : rows(kfod(node, "disks=all")))
    {
      disks.add(row[pathField(row)]);
    }
    return disks;
  }

  /**
   * @param node the node, which must be this machine
   * @return the fields of every disk group row that the tool prints
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public Vector<String[]> getDiskGroupData(String node) throws CmdToolUtilException
  {
    return new Vector<String[]>(rows(kfod(node, "op=groups")));
  }

  /**
   * @param node the node, which must be this machine
   * @param discoveryString the ASM discovery string
   * @return one line per disk whose header size does not match the disk,
   *         with the disk path as the second field
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public List<String> getMissizedASMDiskList(String node, String discoveryString)
    throws CmdToolUtilException
  {
    List<String> disks = new ArrayList<String>();
    ToolRunner run = kfod(node, "op=missizeddisks", "asm_diskstring=" + discoveryString);
    for (String line : run.getOutput())
    {
      String l = line.trim();
      if (l.matches("^\\d+:?\\s+\\S+.*"))
      {
        disks.add(l.replaceFirst(":", " "));
      }
    }
    return disks;
  }

  /**
   * @param node the node, which must be this machine
   * @return true when an ASM instance runs on the node
   * @throws CmdToolUtilException when the node cannot be reached or the tool
   *         fails
   */
  public boolean isASMRunning(String node) throws CmdToolUtilException
  {
    return !rows(kfod(node, "op=insts")).isEmpty();
  }

  /**
   * @return true when ASM is in a rolling migration
   * @throws CmdToolUtilException when the tool fails
   */
  public boolean isRollingMigration() throws CmdToolUtilException
  {
    ToolRunner run = kfod(null, "op=rm");
    String text = run.getOutputText().toLowerCase(Locale.ENGLISH);
    Trace.out("Rolling migration query: " + text);
    return text.contains("true");
  }

  /**
   * Checks the ASM credentials of a credentials file.
   *
   * @param credFile the credentials file
   * @throws CmdToolUtilException when the credentials do not verify
   */
  public void validateASMCredentials(String credFile) throws CmdToolUtilException
  {
    kfod(null, "op=credverify", "wrap=" + credFile);
  }

  /**
   * Checks the ASM credentials of the configured cluster.
   *
   * @throws CmdToolUtilException when the credentials do not verify
   */
  public void validateASMCredentials() throws CmdToolUtilException
  {
    kfod(null, "op=credverify");
  }
}
