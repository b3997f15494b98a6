/*
 * Stand-in for oracle.cluster.cmdtools.ASMCMDUtil of the cluster management
 * libraries: runs the ASM command tool (asmcmd) of a home on this machine and
 * reads its answers. Without the tool, or without a running ASM instance, it
 * fails with CmdToolUtilException.
 */
package oracle.cluster.cmdtools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.cluster.Version;

/**
 * Queries through the ASM command tool.
 */
public class ASMCMDUtil
{
  private static final String PMON_PREFIX = "asm_pmon_";

  private final String m_asmcmd;
  private final String m_home;

  /**
   * Finds the ASM command tool of a home.
   *
   * @param crsHome the clusterware home
   * @throws CmdToolUtilException when the tool is not in the home nor on the
   *         PATH
   */
  public ASMCMDUtil(String crsHome) throws CmdToolUtilException
  {
    m_asmcmd = ToolRunner.requireTool(crsHome, "asmcmd");
    m_home = crsHome;
  }

  /**
   * Finds the ASM instance that runs on this machine from the name of its
   * process monitor process.
   *
   * @return the system identifier of the ASM instance
   * @throws CmdToolUtilException when no ASM instance runs here
   */
  public String getOracleSID() throws CmdToolUtilException
  {
    File[] procs = new File("/proc").listFiles();
    if (procs != null)
    {
      for (File proc : procs)
      {
        File cmdline = new File(proc, "cmdline");
        if (!proc.getName().matches("\\d+") || !cmdline.canRead())
        {
          continue;
        }
        try (FileInputStream in = new FileInputStream(cmdline))
        {
          byte[] buf = new byte[256];
          int n = in.read(buf);
          String cmd = n <= 0 ? "" : new String(buf, 0, n, "UTF-8").split("\u0000")[0].trim();
          if (cmd.startsWith(PMON_PREFIX))
          {
            return cmd.substring(PMON_PREFIX.length());
          }
        }
        catch (IOException e)
        {
          continue;
        }
      }
    }
    throw new CmdToolUtilException("No ASM instance is running on the local node");
  }

  private ToolRunner asmcmd(String... args) throws CmdToolUtilException
  {
    Map<String, String> env = new HashMap<String, String>();
    env.put("ORACLE_HOME", m_home);
    env.put("ORACLE_SID", getOracleSID());
    return ToolRunner.run(env, m_asmcmd, args).checkSuccess();
  }

  private static String firstLine(ToolRunner run, String what) throws CmdToolUtilException
  {
    for (String line : run.getOutput())
    {
      if (line.trim().length() > 0 && !line.startsWith("ASMCMD-"))
      {
        return line.trim();
      }
    }
    throw new CmdToolUtilException("asmcmd printed no " + what + ": " + run.getOutputText());
  }

  /**
   * @return the location of the server parameter file of ASM
   * @throws CmdToolUtilException when the tool fails
   */
  public String getSPFileLocation() throws CmdToolUtilException
  {
    return firstLine(asmcmd("spget"), "server parameter file");
  }

  /**
   * @param path a path in ASM
   * @return true when the path exists in ASM
   * @throws CmdToolUtilException when the ASM instance cannot be found
   */
  public boolean checkASMFilePathExists(String path) throws CmdToolUtilException
  {
    Map<String, String> env = new HashMap<String, String>();
    env.put("ORACLE_HOME", m_home);
    env.put("ORACLE_SID", getOracleSID());
    return ToolRunner.run(env, m_asmcmd, "ls", path).getExitCode() == 0;
  }

  /**
   * @return the disk lines of the ASM disk listing, without its heading
   * @throws CmdToolUtilException when the tool fails
   */
  public List<String> getASMDisks() throws CmdToolUtilException
  {
    List<String> lines = new ArrayList<String>(asmcmd("lsdsk", "-k", "--suppressheader")
                                               .getOutput());
    lines.removeIf(l -> l.trim().length() == 0);
    return lines;
  }

  /**
   * @param volumeDevice an ASM volume device
   * @return the disk group of the volume
   * @throws CmdToolUtilException when the tool fails
   */
  public String getDiskGroupName(String volumeDevice) throws CmdToolUtilException
  {
    return firstLine(asmcmd("volinfo", "--show_diskgroup", volumeDevice), "disk group");
  }

  /**
   * @param diskGroup a disk group
   * @return the ADVM compatibility of the disk group
   * @throws CmdToolUtilException when the tool fails or prints no version
   */
  public Version getADVMCompatibility(String diskGroup) throws CmdToolUtilException
  {
    ToolRunner run = asmcmd("lsattr", "-G", diskGroup, "-l", "compatible.advm");
    for (String line : run.getOutput())
    {
      String[] fields = line.trim().split("\\s+");
      if (fields.length >= 2 && fields[0].equalsIgnoreCase("compatible.advm"))
      {
        try
        {
          return Version.getVersion(fields[fields.length - 1]);
        }
        catch (IllegalArgumentException e)
        {
          throw new CmdToolUtilException("Invalid ADVM compatibility \"" + fields[fields.length - 1]
                                         + "\" of disk group " + diskGroup);
        }
      }
    }
    throw new CmdToolUtilException("Disk group " + diskGroup + " has no ADVM compatibility: "
                                   + run.getOutputText());
  }
}
