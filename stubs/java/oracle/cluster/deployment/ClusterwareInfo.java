/*
 * Stand-in for oracle.cluster.deployment.ClusterwareInfo of the cluster
 * management libraries: answers questions about the clusterware of this
 * machine from its configuration files (olr.loc, ocr.loc, the central
 * inventory, /proc/mounts) and from its tools (crsctl, olsnodes, oifcfg,
 * srvctl, osdbagrp, orabase, acfsutil). Where the clusterware or a tool is not
 * here it throws InstallException; other nodes cannot be reached.
 */
package oracle.cluster.deployment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.cmdtools.OIFCFGUtil;
import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.common.ClusterClassification;
import oracle.cluster.common.ODAType;
import oracle.cluster.credentials.CredentialsException;
import oracle.cluster.credentials.GNSProperties;
import oracle.cluster.impl.common.CloudFactoringImpl;
import oracle.cluster.common.CloudFactoringException;
import oracle.cluster.install.InstallException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Information about the clusterware of this machine.
 */
public class ClusterwareInfo
{
  private static final String[] s_ocrLocFiles = {
    "/etc/oracle/ocr.loc", "/var/opt/oracle/ocr.loc"
  };
  private static final Pattern s_version = Pattern.compile("\\d+(\\.\\d+){3,}");
  private static final Pattern s_quoted = Pattern.compile("'([^']*)'");

  /**
   * Creates the information object.
   */
  public ClusterwareInfo()
  {
  }

  /* ---------------------------------------------------------------- helpers */

  private static InstallException notConfigured()
  {
    return new InstallException("Oracle Clusterware is not configured on the local node \""
                                + ToolRunner.localHostName() + "\"");
  }

  private static void checkLocal(String node) throws InstallException
  {
    if (!ToolRunner.isLocalNode(node))
    {
      throw new InstallException(ToolRunner.unreachableMessage(node));
    }
  }

  private static String configuredHome() throws InstallException
  {
    String home = ToolRunner.getConfiguredCRSHome();
    if (home == null)
    {
      throw notConfigured();
    }
    return home;
  }

  private static ToolRunner run(String home, String tool, String... args) throws InstallException
  {
    try
    {
      return ToolRunner.run(ToolRunner.requireTool(home, tool), args).checkSuccess();
    }
    catch (CmdToolUtilException e)
    {
      throw new InstallException(e.getMessage(), e);
    }
  }

  private static int exitCode(String home, String tool, String... args) throws InstallException
  {
    try
    {
      return ToolRunner.run(ToolRunner.requireTool(home, tool), args).getExitCode();
    }
    catch (CmdToolUtilException e)
    {
      throw new InstallException(e.getMessage(), e);
    }
  }

  private static String quoted(ToolRunner run, String what) throws InstallException
  {
    Matcher m = s_quoted.matcher(run.getOutputText());
    if (m.find())
    {
      return m.group(1).trim();
    }
    throw new InstallException("No " + what + " in the tool output: " + run.getOutputText());
  }

  private static Version version(ToolRunner run) throws InstallException
  {
    Matcher m = s_version.matcher(run.getOutputText());
    if (m.find())
    {
      return Version.getVersion(m.group());
    }
    throw new InstallException("No version in the tool output: " + run.getOutputText());
  }

  /** @return the value of local_only in ocr.loc, or null without ocr.loc */
  private static Boolean ocrLocalOnly()
  {
    for (String loc : s_ocrLocFiles)
    {
      File f = new File(loc);
      if (f.isFile())
      {
        Properties p = new Properties();
        try (FileInputStream in = new FileInputStream(f))
        {
          p.load(in);
          return Boolean.valueOf("true".equalsIgnoreCase(p.getProperty("local_only", "false")
                                                          .trim()));
        }
        catch (IOException e)
        {
          Trace.out("Could not read " + loc + ": " + e.getMessage());
        }
      }
    }
    return null;
  }

  /** @return the mounts of this machine: device, mount point, type */
  private static List<String[]> mounts() throws InstallException
  {
    List<String[]> mounts = new ArrayList<String[]>();
    try (BufferedReader r = new BufferedReader(new FileReader("/proc/mounts")))
    {
      String line;
      while ((line = r.readLine()) != null)
      {
        String[] f = line.split("\\s+");
        if (f.length >= 3)
        {
          mounts.add(new String[] { f[0], f[1].replace("\\040", " "), f[2] });
        }
      }
    }
    catch (IOException e)
    {
      throw new InstallException("The mounted file systems could not be read: " + e.getMessage(),
                                 e);
    }
    return mounts;
  }

  /** @return the mount that holds a path: device, mount point, type */
  private static String[] mountOf(String path) throws InstallException
  {
    String abs = new File(path).getAbsolutePath();
    String[] best = null;
    for (String[] m : mounts())
    {
      if ((abs.equals(m[1]) || abs.startsWith(m[1].endsWith("/") ? m[1] : m[1] + "/"))
          && (best == null || m[1].length() > best[1].length()))
      {
        best = m;
      }
    }
    return best;
  }

  private static ToolRunner acfsInfo(String mountPoint) throws InstallException
  {
    return run(ToolRunner.getConfiguredCRSHome(), "acfsutil", "info", "fs", mountPoint);
  }

  private static String acfsValue(ToolRunner run, String label) throws InstallException
  {
    for (String line : run.getOutput())
    {
      int colon = line.indexOf(':');
      if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(label))
      {
        return line.substring(colon + 1).trim();
      }
    }
    throw new InstallException("No \"" + label + "\" in the ACFS information: "
                               + run.getOutputText());
  }

  private static long acfsNumber(ToolRunner run, String label) throws InstallException
  {
    String value = acfsValue(run, label).split("\\s+")[0];
    try
    {
      return Long.parseLong(value);
    }
    catch (NumberFormatException e)
    {
      throw new InstallException("\"" + label + "\" is not a number: " + value);
    }
  }

  private List<OIFCFGResult> parseInterfaces(String oifcfgLoc, ToolRunner run, boolean getif)
    throws InstallException
  {
    OIFCFGUtil util;
    try
    {
      util = new OIFCFGUtil(oifcfgLoc);
    }
    catch (CmdToolUtilException e)
    {
      throw new InstallException(e.getMessage(), e);
    }
    List<OIFCFGResult> list = new ArrayList<OIFCFGResult>();
    for (String line : run.getOutput())
    {
      String[] f = line.trim().split("\\s+");
      if (f.length < 3)
      {
        continue;
      }
      try
      {
        InetAddress subnet = InetAddress.getByName(f[1]);
        if (getif)
        {
          // name subnet scope type[,type]
          list.add(util.getOIFCFGResultObj(f[0], subnet, f.length > 3 ? f[3] : "", null, f[2]));
        }
        else
        {
          // name subnet type mask
          InetAddress mask = f.length > 3 ? InetAddress.getByName(f[3]) : null;
          list.add(util.getOIFCFGResultObj(f[0], subnet, f[2], mask, "global"));
        }
      }
      catch (UnknownHostException e)
      {
        Trace.out("Skipping oifcfg line with an invalid address: " + line);
      }
    }
    return list;
  }

  /* ------------------------------------------------------ configuration */

  /**
   * @return true when clusterware (not a standalone server) is configured
   *         on this machine
   * @throws InstallException never with a readable configuration; declared
   *         for a configuration that cannot be read
   */
  public boolean isCRSConfigured() throws InstallException
  {
    Boolean localOnly = ocrLocalOnly();
    return ToolRunner.getConfiguredCRSHome() != null && localOnly != null
           && !localOnly.booleanValue();
  }

  /**
   * @return true when high availability services for a standalone server
   *         are configured on this machine
   * @throws InstallException for a configuration that cannot be read
   */
  public boolean isHAConfigured() throws InstallException
  {
    Boolean localOnly = ocrLocalOnly();
    return ToolRunner.getConfiguredCRSHome() != null && localOnly != null
           && localOnly.booleanValue();
  }

  /**
   * @param node the node, which must be this machine
   * @return true when clusterware is configured on the node
   * @throws InstallException when the node cannot be reached
   */
  public boolean isCRSConfiguredOnNode(String node) throws InstallException
  {
    checkLocal(node);
    return isCRSConfigured();
  }

  /**
   * @param node the node, which must be this machine
   * @return true when high availability services are configured on the node
   * @throws InstallException when the node cannot be reached
   */
  public boolean isHAConfiguredOnNode(String node) throws InstallException
  {
    checkLocal(node);
    return isHAConfigured();
  }

  /** @return true when the central inventory lists a clusterware home */
  private static boolean inventoryHasCRSHome() throws InstallException
  {
    String ptr = System.getProperty("oracle.installer.invPtrLoc");
    File oraInst = new File(ptr != null && ptr.trim().length() > 0 ? ptr.trim()
                                                                   : "/etc/oraInst.loc");
    if (!oraInst.isFile())
    {
      return false;
    }
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream(oraInst))
    {
      p.load(in);
    }
    catch (IOException e)
    {
      throw new InstallException("Could not read " + oraInst + ": " + e.getMessage(), e);
    }
    String invLoc = p.getProperty("inventory_loc");
    File inv = invLoc == null ? null : new File(invLoc.trim(), "ContentsXML/inventory.xml");
    if (inv == null || !inv.isFile())
    {
      return false;
    }
    try
    {
      Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inv);
      NodeList homes = doc.getElementsByTagName("HOME");
      for (int i = 0; i < homes.getLength(); i++)
      {
        Element home = (Element) homes.item(i);
        if ("true".equalsIgnoreCase(home.getAttribute("CRS"))
            && !"true".equalsIgnoreCase(home.getAttribute("REMOVED")))
        {
          return true;
        }
      }
      return false;
    }
    catch (Exception e)
    {
      throw new InstallException("Could not read the inventory " + inv + ": " + e.getMessage(), e);
    }
  }

  /**
   * @param ouiLoc the installer location
   * @return true when clusterware is installed on this machine
   * @throws InstallException when the inventory cannot be read
   */
  public boolean isCRSInstalled(String ouiLoc) throws InstallException
  {
    Trace.out("Looking for an installed clusterware home; installer at " + ouiLoc);
    Boolean localOnly = ocrLocalOnly();
    return inventoryHasCRSHome() && (localOnly == null || !localOnly.booleanValue());
  }

  /**
   * @param ouiLoc the installer location
   * @return true when high availability services for a standalone server
   *         are installed on this machine
   * @throws InstallException when the inventory cannot be read
   */
  public boolean isHAInstalled(String ouiLoc) throws InstallException
  {
    Trace.out("Looking for an installed standalone server home; installer at " + ouiLoc);
    Boolean localOnly = ocrLocalOnly();
    return inventoryHasCRSHome() && localOnly != null && localOnly.booleanValue();
  }

  /* ------------------------------------------------------------ running */

  /**
   * @param crsHome the clusterware home
   * @return true when the cluster ready services run on this machine
   * @throws InstallException when the control tool is not there
   */
  public boolean isCRSRunning(String crsHome) throws InstallException
  {
    return exitCode(crsHome, "crsctl", "check", "crs") == 0;
  }

  /**
   * @param crsHome the clusterware home
   * @param node the node, which must be this machine
   * @param version the version of the clusterware
   * @return true when the cluster ready services run on the node
   * @throws InstallException when the node cannot be reached or the control
   *         tool is not there
   */
  public boolean isCRSRunning(String crsHome, String node, Version version)
    throws InstallException
  {
    checkLocal(node);
    Trace.out("Checking the cluster ready services of version " + version);
    return isCRSRunning(crsHome);
  }

  /**
   * @param crsHome the clusterware home
   * @param version the version of the clusterware
   * @return true when the cluster ready services run on this machine
   * @throws InstallException when the control tool is not there
   */
  public boolean isCRSRunning(String crsHome, Version version) throws InstallException
  {
    Trace.out("Checking the cluster ready services of version " + version);
    return isCRSRunning(crsHome);
  }

  /**
   * @param haHome the home of the high availability services
   * @return true when the high availability services run on this machine
   * @throws InstallException when the control tool is not there
   */
  public boolean isHARunning(String haHome) throws InstallException
  {
    return exitCode(haHome, "crsctl", "check", "has") == 0;
  }

  /**
   * @param haHome the home of the high availability services
   * @param node the node, which must be this machine
   * @throws InstallException when the node cannot be reached or the services
   *         do not run
   */
  public void validateHARunning(String haHome, String node) throws InstallException
  {
    checkLocal(node);
    if (!isHARunning(haHome))
    {
      throw new InstallException("Oracle High Availability Services is not running on node \""
                                 + node + "\"");
    }
  }

  /**
   * @param crsHome the clusterware home
   * @param node the node, which must be this machine
   * @param version the version of the clusterware
   * @throws InstallException when the node cannot be reached or the cluster
   *         ready services do not run
   */
  public void validateCRSRunning(String crsHome, String node, Version version)
    throws InstallException
  {
    if (!isCRSRunning(crsHome, node, version))
    {
      throw new InstallException("Oracle Cluster Ready Services is not running on node \""
                                 + node + "\"");
    }
  }

  /**
   * @param node the node, which must be this machine
   * @param version the version of the clusterware
   * @return the clusterware home configured on the node
   * @throws InstallException when the node cannot be reached or no
   *         clusterware is configured there
   */
  public String getCRSHome(String node, Version version) throws InstallException
  {
    checkLocal(node);
    Trace.out("Reading the configured home of clusterware version " + version);
    return configuredHome();
  }

  /**
   * @param crsHome the clusterware home
   * @param version the version of the clusterware
   * @return the name of the cluster
   * @throws InstallException when the node listing tool fails
   */
  public String getClusterName(String crsHome, Version version) throws InstallException
  {
    Trace.out("Reading the cluster name with clusterware version " + version);
    String name = run(crsHome, "olsnodes", "-c").getOutputText().trim();
    if (name.length() == 0)
    {
      throw new InstallException("The node listing tool printed no cluster name");
    }
    return name;
  }

  /**
   * @param node the node whose clusterware is asked, which must be this
   *        machine
   * @param crsHome the clusterware home
   * @return the name of the cluster
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public String getRemoteClusterName(String node, String crsHome) throws InstallException
  {
    checkLocal(node);
    return getClusterName(crsHome, null);
  }

  /* ------------------------------------------------------- cluster kind */

  /**
   * @return the cluster type that the control tool reports, such as "flex"
   * @throws InstallException when no clusterware is configured here
   */
  public String getClusterType() throws InstallException
  {
    return quoted(run(configuredHome(), "crsctl", "get", "cluster", "type"), "cluster type");
  }

  /**
   * @return true for an application cluster
   * @throws InstallException when no clusterware is configured here
   */
  public boolean isApplicationCluster() throws InstallException
  {
    return "application".equalsIgnoreCase(getClusterType());
  }

  /**
   * @return the class of the cluster
   * @throws InstallException when no clusterware is configured here
   */
  public ClusterClassification getClusterClassification() throws InstallException
  {
    String cls = quoted(run(configuredHome(), "crsctl", "get", "cluster", "class"),
                        "cluster class").toLowerCase(Locale.ENGLISH);
    if (cls.contains("member"))
    {
      return ClusterClassification.MEMBER_CLUSTER;
    }
    if (cls.contains("domain"))
    {
      return ClusterClassification.DOMAIN_SERVICES_CLUSTER;
    }
    return ClusterClassification.STANDALONE_CLUSTER;
  }

  /**
   * @return the number of hub nodes the cluster aims at
   * @throws InstallException when no clusterware is configured here
   */
  public int getTargetHubSize() throws InstallException
  {
    ToolRunner run = run(configuredHome(), "crsctl", "get", "cluster", "hubsize");
    Matcher m = Pattern.compile("(\\d+)\\s*\\.?\\s*$").matcher(run.getOutputText().trim());
    if (m.find())
    {
      return Integer.parseInt(m.group(1));
    }
    throw new InstallException("No hub size in the tool output: " + run.getOutputText());
  }

  /**
   * @param crsHome the clusterware home
   * @return true when the cluster may have leaf nodes, that is, it is a flex
   *         cluster
   * @throws InstallException when the control tool is not there
   */
  public static boolean isLeafNodeAllowed(String crsHome) throws InstallException
  {
    return "flex".equalsIgnoreCase(quoted(run(crsHome, "crsctl", "get", "cluster", "type"),
                                          "cluster type"));
  }

  /* ----------------------------------------------------------- networks */

  /**
   * @param crsHome the clusterware home
   * @return true when a cluster network takes its addresses from DHCP
   * @throws InstallException when the server control tool fails
   */
  public boolean isDHCPServerConfigured(String crsHome) throws InstallException
  {
    for (String line : run(crsHome, "srvctl", "config", "network").getOutput())
    {
      if (line.toLowerCase(Locale.ENGLISH).matches(".*subnet.*\\bdhcp\\b.*"))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @param crsHome the clusterware home
   * @return the private host name of every cluster node, by node name
   * @throws InstallException when the node listing tool fails
   */
  public HashMap<String, String> getClusterPrivateHostnames(String crsHome)
    throws InstallException
  {
    HashMap<String, String> map = new HashMap<String, String>();
    for (String line : run(crsHome, "olsnodes", "-p").getOutput())
    {
      String[] f = line.trim().split("\\s+");
      if (f.length >= 2)
      {
        map.put(f[0], f[1]);
      }
    }
    return map;
  }

  /**
   * @param oifcfgLoc the location of the interface configuration tool
   * @return the interfaces of this machine, with masks
   * @throws InstallException when the tool fails
   */
  public List<OIFCFGResult> listInterfaces(String oifcfgLoc) throws InstallException
  {
    return parseInterfaces(oifcfgLoc, run(oifcfgLoc, OIFCFGUtil.OIFCFGUTL, "iflist", "-p", "-n"),
                           false);
  }

  /**
   * @param oifcfgLoc the location of the interface configuration tool
   * @param isPreCheck true before the clusterware is configured
   * @return the interfaces of this machine, with masks
   * @throws InstallException when the tool fails
   */
  public List<OIFCFGResult> listInterfaces(String oifcfgLoc, boolean isPreCheck)
    throws InstallException
  {
    Trace.out("Listing interfaces, pre-check=" + isPreCheck);
    return listInterfaces(oifcfgLoc);
  }

  /**
   * @param node the node, which must be this machine
   * @param oifcfgLoc the location of the interface configuration tool
   * @return the interfaces of the node, with masks
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public List<OIFCFGResult> listInterfaces(String node, String oifcfgLoc)
    throws InstallException
  {
    checkLocal(node);
    return listInterfaces(oifcfgLoc);
  }

  /**
   * @param node the node, which must be this machine
   * @param oifcfgLoc the location of the interface configuration tool
   * @param isPreCheck true before the clusterware is configured
   * @return the interfaces of the node, with masks
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public List<OIFCFGResult> listInterfaces(String node, String oifcfgLoc, boolean isPreCheck)
    throws InstallException
  {
    checkLocal(node);
    return listInterfaces(oifcfgLoc, isPreCheck);
  }

  /**
   * @param oifcfgLoc the location of the interface configuration tool
   * @return the interfaces that the cluster uses, as configured
   * @throws InstallException when the tool fails
   */
  public List<OIFCFGResult> listClusterInterfaces(String oifcfgLoc) throws InstallException
  {
    return parseInterfaces(oifcfgLoc, run(oifcfgLoc, OIFCFGUtil.OIFCFGUTL, "getif"), true);
  }

  /**
   * @param oifcfgLoc the location of the interface configuration tool
   * @param crsVersion the version of the clusterware
   * @return the interfaces that the cluster uses, as configured
   * @throws InstallException when the tool fails
   */
  public List<OIFCFGResult> listClusterInterfaces(String oifcfgLoc, Version crsVersion)
    throws InstallException
  {
    Trace.out("Listing cluster interfaces of clusterware version " + crsVersion);
    return listClusterInterfaces(oifcfgLoc);
  }

  /* ----------------------------------------------------------- software */

  /**
   * @param host the node, which must be this machine
   * @param crsHome the home whose server control tool is asked
   * @return the version of the server control tool
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public Version getSRVCTLVersion(String host, String crsHome) throws InstallException
  {
    checkLocal(host);
    return getSRVCTLVersion(crsHome);
  }

  /**
   * @param host the node, which must be this machine
   * @param crsHome the home whose server control tool is asked
   * @return the version of the server control tool, read in any language
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public Version getSRVCTLVersionNLS(String host, String crsHome) throws InstallException
  {
    return getSRVCTLVersion(host, crsHome);
  }

  /**
   * @param home the home whose server control tool is asked
   * @return the version of the server control tool
   * @throws InstallException when the tool fails
   */
  public Version getSRVCTLVersion(String home) throws InstallException
  {
    return version(run(home, "srvctl", "-version"));
  }

  /**
   * @param crsHome the clusterware home
   * @return the names of the databases that the clusterware manages
   * @throws InstallException when the server control tool fails
   */
  public List<String> getHAManagedDatabases(String crsHome) throws InstallException
  {
    List<String> dbs = new ArrayList<String>();
    for (String line : run(crsHome, "srvctl", "config", "database").getOutput())
    {
      if (line.trim().length() > 0)
      {
        dbs.add(line.trim());
      }
    }
    return dbs;
  }

  /**
   * @param osdbagrpPath the directory of the administrative group tool
   * @param version the version of the home
   * @return the operating system group of each administrative privilege,
   *         such as "SYSDBA", by privilege
   * @throws InstallException when the tool fails
   */
  public HashMap<String, String> getAdminGroups(String osdbagrpPath, Version version)
    throws InstallException
  {
    String[][] privileges = { { "SYSDBA", "-d" }, { "SYSOPER", "-o" }, { "SYSASM", "-a" },
                              { "SYSBACKUP", "-b" }, { "SYSDG", "-g" }, { "SYSKM", "-k" },
                              { "SYSRAC", "-r" } };
    Trace.out("Reading the administrative groups of a home of version " + version);
    HashMap<String, String> groups = new HashMap<String, String>();
    for (String[] priv : privileges)
    {
      ToolRunner out = run(osdbagrpPath, "osdbagrp", priv[1]);
      groups.put(priv[0], out.getOutputText().trim());
    }
    return groups;
  }

  /**
   * @param version the version of the clusterware
   * @return the Oracle base of the configured clusterware home
   * @throws InstallException when no clusterware is configured here
   */
  public String getCRSHomeOracleBase(Version version) throws InstallException
  {
    return getOracleBaseLoc(configuredHome(), version);
  }

  /**
   * @param home a home
   * @param version the version of the home
   * @return the Oracle base of the home
   * @throws InstallException when the base tool of the home fails
   */
  public String getOracleBaseLoc(String home, Version version) throws InstallException
  {
    Trace.out("Reading the Oracle base of " + home + ", version " + version);
    String base = run(home, "orabase").getOutputText().trim();
    if (base.length() == 0)
    {
      throw new InstallException("No Oracle base is set for the home " + home);
    }
    return base;
  }

  /**
   * Reads the naming service properties of a cluster manifest (credentials)
   * file: lines of name=value.
   *
   * @param manifestFile the file
   * @return its naming service properties
   * @throws CredentialsException when the file cannot be read
   * @throws NotExistsException when the file does not exist
   * @throws InstallException when the file holds no naming service settings
   */
  public GNSProperties getGNSPropertiesFromManifest(String manifestFile)
    throws CredentialsException, NotExistsException, InstallException
  {
    File f = new File(manifestFile);
    if (!f.isFile())
    {
      throw new NotExistsException("The file \"" + manifestFile + "\" does not exist");
    }
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream(f))
    {
      p.load(in);
    }
    catch (IOException e)
    {
      throw new CredentialsException("The file \"" + manifestFile + "\" could not be read: "
                                     + e.getMessage(), e);
    }
    if (p.getProperty("GNS_SUBDOMAIN") == null && p.getProperty("GNS_DISCOVERY_ADDRESS") == null)
    {
      throw new InstallException("The file \"" + manifestFile
                                 + "\" holds no naming service settings");
    }
    return new GNSProperties(p);
  }

  /**
   * @param path a path
   * @param localNode the local node
   * @param nodeList the nodes to check
   * @param crsHome the clusterware home
   * @return the nodes that share the path
   * @throws InvalidNodeListException when the node list is empty
   * @throws SharedDeviceException when the path does not exist
   * @throws InstallException when a node cannot be reached
   */
  public List<String> checkSharedFileSystemPath(String path, String localNode,
                                                String[] nodeList, String crsHome)
    throws InvalidNodeListException, SharedDeviceException, InstallException
  {
    if (nodeList == null || nodeList.length == 0)
    {
      throw new InvalidNodeListException("The node list is empty");
    }
    if (!new File(path).exists())
    {
      throw new SharedDeviceException("The path \"" + path + "\" does not exist on node \""
                                      + localNode + "\"");
    }
    List<String> shared = new ArrayList<String>();
    for (String node : nodeList)
    {
      checkLocal(node);
      shared.add(node);
    }
    return shared;
  }

  /* --------------------------------------------------------------- ACFS */

  /**
   * @param node the node, which must be this machine
   * @return true when the ACFS drivers are installed on the node
   * @throws InstallException when the node cannot be reached or the tool is
   *         not there
   */
  public boolean isOFSDriversConfiguredforNode(String node) throws InstallException
  {
    checkLocal(node);
    return exitCode(ToolRunner.getConfiguredCRSHome(), "acfsdriverstate", "installed") == 0;
  }

  /**
   * @param binDir the directory of the driver state tool
   * @param node the node, which must be this machine
   * @return true when the ACFS drivers are installed on the node
   * @throws InstallException when the node cannot be reached or the tool is
   *         not there
   */
  public boolean isOFSDriversConfigured(String binDir, String node) throws InstallException
  {
    checkLocal(node);
    return exitCode(binDir, "acfsdriverstate", "installed") == 0;
  }

  /**
   * @param node the node, which must be this machine
   * @return the mount points of the ACFS file systems of the node
   * @throws InstallException when the node cannot be reached
   */
  public List<String> getOFSMountPointsforNode(String node) throws InstallException
  {
    checkLocal(node);
    List<String> points = new ArrayList<String>();
    for (String[] m : mounts())
    {
      if ("acfs".equalsIgnoreCase(m[2]))
      {
        points.add(m[1]);
      }
    }
    return points;
  }

  /**
   * @param node the node, which must be this machine
   * @return the active ACFS version of the node
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public String getOFSActiveVersionforNode(String node) throws InstallException
  {
    checkLocal(node);
    return version(run(ToolRunner.getConfiguredCRSHome(), "acfsutil", "version")).toString();
  }

  /**
   * @param mountPoint an ACFS mount point
   * @param node the node, which must be this machine
   * @return the disk group of the file system
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public String getOFSDiskGroupNameforNode(String mountPoint, String node)
    throws InstallException
  {
    checkLocal(node);
    return acfsValue(acfsInfo(mountPoint), "diskgroup");
  }

  /**
   * @param mountPoint an ACFS mount point
   * @param node the node, which must be this machine
   * @return the size of the file system in bytes
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public long getOFSTotalSizeforNode(String mountPoint, String node) throws InstallException
  {
    checkLocal(node);
    return acfsNumber(acfsInfo(mountPoint), "total size");
  }

  /**
   * @param mountPoint an ACFS mount point
   * @param node the node, which must be this machine
   * @return the free space of the file system in bytes
   * @throws InstallException when the node cannot be reached or the tool
   *         fails
   */
  public long getOFSFreeSpaceforNode(String mountPoint, String node) throws InstallException
  {
    checkLocal(node);
    return acfsNumber(acfsInfo(mountPoint), "total free");
  }

  /**
   * @param crsHome the clusterware home
   * @param path a path
   * @param node the node, which must be this machine
   * @return true when the path is on an ACFS file system
   * @throws InstallException when the node cannot be reached
   */
  public boolean isPathOnACFS(String crsHome, String path, String node) throws InstallException
  {
    checkLocal(node);
    String[] m = mountOf(path);
    return m != null && "acfs".equalsIgnoreCase(m[2]);
  }

  /**
   * @param acfsPath a path on ACFS
   * @return the volume device of its file system
   * @throws InstallException when the mounts cannot be read
   * @throws NotExistsException when the path is not on a mounted file system
   */
  public String getVolumeDevice(String acfsPath) throws InstallException, NotExistsException
  {
    String[] m = mountOf(acfsPath);
    if (m == null)
    {
      throw new NotExistsException("The path \"" + acfsPath + "\" is on no mounted file system");
    }
    return m[0];
  }

  /* ----------------------------------------------------------- platform */

  private static ODAType odaType() throws InstallException
  {
    try
    {
      return new CloudFactoringImpl().getODAType();
    }
    catch (CloudFactoringException e)
    {
      throw new InstallException(e.getMessage(), e);
    }
  }

  /**
   * @return true on a single-node database appliance; false also when the
   *         platform cannot be identified
   */
  public boolean isODALiteEnv_lightweight()
  {
    try
    {
      return odaType() == ODAType.KGFMODATYPE_ODA_LITE;
    }
    catch (InstallException e)
    {
      Trace.out("Platform not identified, so not an appliance: " + e.getMessage());
      return false;
    }
  }

  /**
   * @return true on a single-node database appliance whose host has one
   *         network address; false also when that cannot be told
   */
  public boolean isODASingleIPEnv_lightweight()
  {
    if (!isODALiteEnv_lightweight())
    {
      return false;
    }
    try
    {
      int count = 0;
      for (java.net.NetworkInterface ni :
             java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces()))
      {
        if (!ni.isLoopback() && ni.isUp())
        {
          count += java.util.Collections.list(ni.getInetAddresses()).size();
        }
      }
      return count == 1;
    }
    catch (IOException e)
    {
      Trace.out("The network interfaces could not be read: " + e.getMessage());
      return false;
    }
  }

  /**
   * @return true on a host of the vendor's public cloud
   * @throws InstallException when the platform cannot be identified
   */
  public boolean isOPCHost() throws InstallException
  {
    try
    {
      return new CloudFactoringImpl().isOracleCloud();
    }
    catch (CloudFactoringException e)
    {
      throw new InstallException(e.getMessage(), e);
    }
  }
}
