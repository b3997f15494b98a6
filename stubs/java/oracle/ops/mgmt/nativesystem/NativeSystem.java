/*
 * Stand-in for the native system layer of the cluster management library
 * (oracle.ops.mgmt.nativesystem.NativeSystem): reads this machine (platform,
 * environment, user, files, the clusterware location files) and runs local
 * commands. Any node other than this machine cannot be reached here, and the
 * operations for it fail as an unreachable node does.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.discover.data.PathAttributesData;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.resources.PrkcMsgID;
import oracle.ops.mgmt.resources.PrknMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * The native operations of this machine.
 */
public class NativeSystem
{
  private static final String REMOTE_SHELL_PROPERTY = "oracle.srvm.remoteshell";
  private static final String[] SSH_PATHS = { "/usr/bin/ssh", "/usr/local/bin/ssh", "/bin/ssh" };
  private static final String SSH_OPTIONS =
    " -o FallBackToRsh=no -o PasswordAuthentication=no -o StrictHostKeyChecking=yes"
    + " -o NumberOfPasswordPrompts=0 ";
  private static final String OCR_REGISTRY_KEY = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle\\ocr";
  private static final String OLR_REGISTRY_KEY = "HKEY_LOCAL_MACHINE\\SOFTWARE\\Oracle\\olr";

  private static String s_remoteShellCmd = null;

  private final boolean m_isUnix;

  /**
   * Creates the native system of this machine; {@link SystemFactory} does so.
   */
  NativeSystem()
  {
    m_isUnix = !System.getProperty("os.name", "").toLowerCase().startsWith("windows");
  }

  /**
   * @return true on a Unix system, false on Windows
   */
  public boolean isUnixSystem()
  {
    return m_isUnix;
  }

  /**
   * @param name the name of a program
   * @return its file name on this platform
   */
  public String getExeName(String name)
  {
    return m_isUnix ? name : name + ".exe";
  }

  /**
   * @param name the name of a script
   * @return its file name on this platform
   */
  public String getScriptFileName(String name)
  {
    return m_isUnix ? name : name + ".bat";
  }

  /**
   * @return the name of the user running this program
   */
  public String getCurrentUserName()
  {
    return System.getProperty("user.name");
  }

  /**
   * Reads an environment variable of this process.
   *
   * @param name the variable
   * @return a successful result with the value, or an unsuccessful one when
   *         the variable is not set
   */
  public NativeResult getEnvironment(String name)
  {
    NativeResult result = new NativeResult();
    String value = System.getenv(name);
    if (value == null)
    {
      LocalExec.fill(result, false, 1, new String[0], "environment variable " + name
                     + " is not set");
    }
    else
    {
      LocalExec.fill(result, true, 0, new String[] { value }, null);
    }
    return result;
  }

  /**
   * Returns where the cluster registry configuration is kept: on Unix the
   * ocr.loc file of this platform, on Windows the registry key.
   *
   * @param version the clusterware version
   * @return the file or registry key
   */
  public String getConfigLocation(Version version)
  {
    if (!m_isUnix)
    {
      return OCR_REGISTRY_KEY;
    }
    return configDir() + "/ocr.loc";
  }

  /**
   * Returns where the local registry configuration is kept: on Unix the
   * olr.loc file of this platform, on Windows the registry key.
   *
   * @param node the node
   * @param version the clusterware version, or null
   * @return the file or registry key
   */
  public String getOLRConfigLocation(String node, Version version)
  {
    if (!m_isUnix)
    {
      return OLR_REGISTRY_KEY;
    }
    return configDir() + "/olr.loc";
  }

  private static String configDir()
  {
    String os = System.getProperty("os.name", "").toLowerCase();
    if (os.contains("sunos") || os.contains("solaris") || os.contains("hp-ux"))
    {
      return "/var/opt/oracle";
    }
    return "/etc/oracle";
  }

  /**
   * Returns the clusterware home of a node, read from the local registry
   * configuration file (its crs_home entry).
   *
   * @param node the node
   * @param version the clusterware version
   * @return the clusterware home
   * @throws NativeException when the node cannot be reached or no home is
   *         configured
   */
  public String getCRSHome(String node, Version version)
  {
    if (!LocalExec.isLocalNode(node))
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { "getCRSHome", node, LocalExec.unreachable(node) });
    }
    String locFile = getOLRConfigLocation(node, version);
    String home = readProperty(locFile, "crs_home");
    if (home == null || home.length() == 0)
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { "getCRSHome", LocalExec.localHostName(),
                                               "no crs_home entry in " + locFile });
    }
    return home;
  }

  private static String readProperty(String file, String name)
  {
    File f = new File(file);
    if (!f.isFile())
    {
      return null;
    }
    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8));
      String line;
      while ((line = in.readLine()) != null)
      {
        int eq = line.indexOf('=');
        if (eq > 0 && line.substring(0, eq).trim().equals(name))
        {
          return line.substring(eq + 1).trim();
        }
      }
    }
    catch (IOException e)
    {
      Trace.out(5, "cannot read " + file + ": " + e.getMessage());
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          Trace.out(5, "cannot close " + file + ": " + e.getMessage());
        }
      }
    }
    return null;
  }

  /**
   * Returns the ASM administrator group that a home was configured with,
   * as its osdbagrp program reports it.
   *
   * @param home the home
   * @return the group
   * @throws NativeException when the program is missing or fails
   */
  public String getASMAdminGroup(String home)
  {
    String prog = home + File.separator + "bin" + File.separator + getExeName("osdbagrp");
    if (!new File(prog).isFile())
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { prog, LocalExec.localHostName(), "file not found" });
    }
    LocalExec.Outcome out = LocalExec.run(new String[] { prog, "-a" }, null, null, 60);
    if (out.exception != null || out.exitCode != 0 || out.output.length == 0)
    {
      String why = (out.exception != null) ? out.exception.getMessage()
                                           : "exit status " + out.exitCode + " "
                                             + LocalExec.join(out.error);
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { prog + " -a", LocalExec.localHostName(), why });
    }
    return out.output[0].trim();
  }

  /**
   * Returns the parameter file of an instance in a home.
   *
   * @param home the home
   * @param sid the instance
   * @return the path of its init file
   */
  public String getPfileName(String home, String sid)
  {
    String dir = m_isUnix ? "dbs" : "database";
    return home + File.separator + dir + File.separator + "init" + sid + ".ora";
  }

  /**
   * Checks a path on a node.
   *
   * @param node the node
   * @param path the path
   * @param pathType 0 any path, 1 a directory, 2 a file, 4 a writable
   *        directory
   * @return true when the path is there as asked
   * @throws NativeException when the node cannot be reached
   */
  public boolean pathExists(String node, String path, int pathType)
  {
    if (!LocalExec.isLocalNode(node))
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { "pathExists " + path, node,
                                               LocalExec.unreachable(node) });
    }
    return checkPath(path, pathType);
  }

  static boolean checkPath(String path, int pathType)
  {
    File f = new File(path);
    switch (pathType)
    {
      case 1:
        return f.isDirectory();
      case 2:
        return f.isFile();
      case 4:
        return f.isDirectory() && f.canWrite();
      default:
        return f.exists();
    }
  }

  /**
   * Reads the owner, group and permissions of a path on the local node.
   *
   * @param path the path
   * @return its user id, group id and octal permissions (such as "0755")
   * @throws NativeException when the attributes cannot be read
   */
  public PathAttributesData getPathAttributes(String path)
  {
    try
    {
      java.nio.file.Path p = new File(path).toPath();
      Object uid = Files.getAttribute(p, "unix:uid");
      Object gid = Files.getAttribute(p, "unix:gid");
      int mode = ((Integer) Files.getAttribute(p, "unix:mode")).intValue() & 07777;
      return new PathAttributesData(path, String.valueOf(uid), String.valueOf(gid),
                                    String.format("%04o", mode));
    }
    catch (IOException e)
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { "getPathAttributes " + path,
                                               LocalExec.localHostName(), e.toString() });
    }
    catch (UnsupportedOperationException e)
    {
      throw new NativeException(PrknMsgID.NOT_SUPPORTED_ON_OS,
                                new Object[] { "attributes of " + path,
                                               DeterminePlatform.getOSName() });
    }
  }

  /**
   * Copies a file. Only copies on the local node can be made here.
   *
   * @param srcNode the node of the source
   * @param src the source file
   * @param destNode the node of the destination
   * @param dest the destination file
   * @return the result text (see {@link NativeResult#NativeResult(String)})
   */
  public String copyFile(String srcNode, String src, String destNode, String dest)
  {
    return copyFile(srcNode, src, destNode, dest, true);
  }

  /**
   * Copies a file. Only copies on the local node can be made here.
   *
   * @param srcNode the node of the source
   * @param src the source file
   * @param destNode the node of the destination
   * @param dest the destination file
   * @param overwrite true to replace an existing destination
   * @return the result text (see {@link NativeResult#NativeResult(String)})
   */
  public String copyFile(String srcNode, String src, String destNode, String dest,
                         boolean overwrite)
  {
    String bad = !LocalExec.isLocalNode(srcNode) ? srcNode
               : (!LocalExec.isLocalNode(destNode) ? destNode : null);
    String why;
    if (bad != null)
    {
      why = LocalExec.unreachable(bad);
    }
    else
    {
      try
      {
        if (overwrite)
        {
          Files.copy(new File(src).toPath(), new File(dest).toPath(),
                     StandardCopyOption.REPLACE_EXISTING);
        }
        else
        {
          Files.copy(new File(src).toPath(), new File(dest).toPath());
        }
        return LocalExec.encode(0);
      }
      catch (IOException e)
      {
        why = e.toString();
      }
    }
    return LocalExec.encode(1, MessageBundle.getMessageBundle(PrkcMsgID.facility)
                            .getMessage(PrkcMsgID.FILE_COPY_FAILED, true, src, srcNode, dest,
                                        destNode, why));
  }

  /**
   * Moves a file on a node.
   *
   * @param node the node
   * @param src the file
   * @param dest its new path
   * @return the result text (see {@link NativeResult#NativeResult(String)})
   */
  public String moveFile(String node, String src, String dest)
  {
    String why;
    if (!LocalExec.isLocalNode(node))
    {
      why = LocalExec.unreachable(node);
    }
    else
    {
      try
      {
        Files.move(new File(src).toPath(), new File(dest).toPath(),
                   StandardCopyOption.REPLACE_EXISTING);
        return LocalExec.encode(0);
      }
      catch (IOException e)
      {
        why = e.toString();
      }
    }
    return LocalExec.encode(1, MessageBundle.getMessageBundle(PrkcMsgID.facility)
                            .getMessage(PrkcMsgID.FILE_MOVE_FAILED, true, src, dest, node, why));
  }

  /**
   * Removes a file on a node.
   *
   * @param node the node
   * @param path the file
   * @return the result text (see {@link NativeResult#NativeResult(String)})
   */
  public String removeFile(String node, String path)
  {
    String why;
    if (!LocalExec.isLocalNode(node))
    {
      why = LocalExec.unreachable(node);
    }
    else
    {
      try
      {
        Files.delete(new File(path).toPath());
        return LocalExec.encode(0);
      }
      catch (IOException e)
      {
        why = e.toString();
      }
    }
    return LocalExec.encode(1, MessageBundle.getMessageBundle(PrkcMsgID.facility)
                            .getMessage(PrkcMsgID.FILE_REMOVE_FAILED, true, path, node, why));
  }

  /**
   * Creates a directory, with its parents, on a node and gives it the
   * permissions asked for.
   *
   * @param node the node
   * @param dir the directory
   * @param permissions octal permissions such as "755", or null
   * @return the result text (see {@link NativeResult#NativeResult(String)})
   */
  public String createDirWithPermissions(String node, String dir, String permissions)
  {
    String why = null;
    if (!LocalExec.isLocalNode(node))
    {
      why = LocalExec.unreachable(node);
    }
    else
    {
      File f = new File(dir);
      if (!f.isDirectory() && !f.mkdirs())
      {
        why = "cannot create directory " + dir;
      }
      else if (permissions != null && m_isUnix)
      {
        try
        {
          Files.setPosixFilePermissions(f.toPath(),
                                        PosixFilePermissions.fromString(toRwx(permissions)));
        }
        catch (IOException e)
        {
          why = e.toString();
        }
        catch (IllegalArgumentException e)
        {
          why = "bad permissions " + permissions;
        }
      }
    }
    if (why == null)
    {
      return LocalExec.encode(0);
    }
    return LocalExec.encode(1, MessageBundle.getMessageBundle(PrkcMsgID.facility)
                            .getMessage(PrkcMsgID.DIR_CREATE_FAILED, true, dir, node, why));
  }

  static String toRwx(String octal)
  {
    int mode = Integer.parseInt(octal, 8);
    StringBuilder sb = new StringBuilder();
    String letters = "rwx";
    for (int bit = 8; bit >= 0; bit--)
    {
      sb.append((mode & (1 << bit)) != 0 ? letters.charAt((8 - bit) % 3) : '-');
    }
    return sb.toString();
  }

  /**
   * Runs a command on the local node.
   *
   * @param cmd the program
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param result filled with the outcome
   */
  public void runRemoteExecCmd(String cmd, String[] args, String[] env, NativeResult result)
  {
    runRemoteExecCmd(cmd, args, env, null, result);
  }

  /**
   * Runs a command on a node; only the local node can be reached here.
   *
   * @param cmd the program
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node, null for the local node
   * @param result filled with the outcome
   */
  public void runRemoteExecCmd(String cmd, String[] args, String[] env, String node,
                               NativeResult result)
  {
    if (!LocalExec.isLocalNode(node))
    {
      LocalExec.fillUnreachable(result, node);
      return;
    }
    List<String> cmdLine = new ArrayList<String>();
    cmdLine.add(cmd);
    if (args != null)
    {
      for (String arg : args)
      {
        cmdLine.add(arg);
      }
    }
    LocalExec.fill(result, LocalExec.run(cmdLine.toArray(new String[0]), env, null, 0));
  }

  /**
   * Tells whether commands need a remote execution service started first.
   * This stand-in runs the commands of the local node itself, so none is.
   *
   * @return false
   */
  public boolean isRemoteExecServerNeeded()
  {
    return false;
  }

  /**
   * Tells whether command execution is served on a node: on the local node
   * this stand-in runs commands itself; other nodes cannot be reached.
   *
   * @param node the node
   * @param result filled with the outcome of the query
   * @return true for the local node
   */
  public boolean isRemExecServiceRunning(String node, NativeResult result)
  {
    if (!LocalExec.isLocalNode(node))
    {
      LocalExec.fillUnreachable(result, node);
      return false;
    }
    LocalExec.fill(result, true, 0, new String[0], null);
    return true;
  }

  /**
   * Starts command execution from a location on the local node.
   *
   * @param srcLoc where the programs are
   * @param destLoc where they run from
   * @throws NativeException when a location is missing
   */
  public void startRemoteExecServer(String srcLoc, String destLoc)
  {
    startRemoteExecServer(LocalExec.LOCALNODE, srcLoc, destLoc);
  }

  /**
   * Starts command execution from a location on a node. On the local node
   * this stand-in runs commands itself and only checks the locations; other
   * nodes cannot be reached.
   *
   * @param node the node
   * @param srcLoc where the programs are
   * @param destLoc where they run from
   * @throws NativeException when the node cannot be reached or a location
   *         is missing
   */
  public void startRemoteExecServer(String node, String srcLoc, String destLoc)
  {
    if (!LocalExec.isLocalNode(node))
    {
      throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                new Object[] { "startRemoteExecServer", node,
                                               LocalExec.unreachable(node) });
    }
    for (String loc : new String[] { srcLoc, destLoc })
    {
      if (loc == null || !new File(loc).isDirectory())
      {
        throw new NativeException(PrknMsgID.NATIVE_OPERATION_FAILED,
                                  new Object[] { "startRemoteExecServer", node,
                                                 "directory not found: " + loc });
      }
    }
  }

  /**
   * Returns the remote shell command, to which a node name and a command
   * are appended: the shell of the system property oracle.srvm.remoteshell,
   * else the ssh of this machine.
   *
   * @return the shell command, ending with a space
   * @throws RemoteShellException when no remote shell is found
   */
  public synchronized String getRemoteShellCmd()
  {
    if (s_remoteShellCmd != null)
    {
      return s_remoteShellCmd;
    }
    String shell = System.getProperty(REMOTE_SHELL_PROPERTY);
    if (shell == null || shell.trim().length() == 0)
    {
      for (String path : SSH_PATHS)
      {
        if (new File(path).canExecute())
        {
          shell = path;
          break;
        }
      }
    }
    if (shell == null || shell.trim().length() == 0)
    {
      throw new RemoteShellException("no remote shell found: none of the property "
                                     + REMOTE_SHELL_PROPERTY + " and " + java.util.Arrays
                                     .asList(SSH_PATHS));
    }
    shell = shell.trim();
    if (!new File(shell).canExecute())
    {
      throw new RemoteShellException("remote shell " + shell + " cannot be run");
    }
    s_remoteShellCmd = new File(shell).getName().equals("ssh") ? shell + SSH_OPTIONS : shell + " ";
    return s_remoteShellCmd;
  }

  /**
   * Forgets the remote shell found, so that the next use looks for it anew.
   */
  public synchronized void resetRemoteShellCmd()
  {
    s_remoteShellCmd = null;
  }

  /**
   * Returns the command that checks that a node can be reached through the
   * remote shell.
   *
   * @param node the node
   * @return the command
   * @throws RemoteShellException when no remote shell is found
   */
  public String getNodeAccessiblityCommand(String node)
  {
    return getRemoteShellCmd() + node + " /bin/true";
  }

  /**
   * Tells whether a registry key exists on a node (Windows only).
   *
   * @param node the node, null for the local node
   * @param key the key
   * @param result filled with the outcome of the query
   * @return true when the key exists
   */
  public boolean regKeyExists(String node, String key, NativeResult result)
  {
    LocalExec.Outcome out = regQuery(node, key, null, result);
    return out != null && out.exitCode == 0;
  }

  /**
   * Reads a registry value on a node (Windows only).
   *
   * @param node the node, null for the local node
   * @param key the key
   * @param property the value name
   * @param data receives the value
   * @param result filled with the outcome of the query
   */
  public void regGetData(String node, String key, String property, RegistryKeyData data,
                         NativeResult result)
  {
    LocalExec.Outcome out = regQuery(node, key, property, result);
    if (out == null || out.exitCode != 0)
    {
      result.setStatus(false);
      return;
    }
    for (String line : out.output)
    {
      String[] fields = line.trim().split("\\s+", 3);
      if (fields.length == 3 && fields[0].equalsIgnoreCase(property) && fields[1].startsWith("REG_"))
      {
        data.setData(fields[1], fields[2]);
        return;
      }
    }
    LocalExec.fill(result, false, 1, new String[0], "value " + property + " not found in " + key);
  }

  private LocalExec.Outcome regQuery(String node, String key, String property, NativeResult result)
  {
    if (!LocalExec.isLocalNode(node))
    {
      LocalExec.fillUnreachable(result, node);
      return null;
    }
    if (m_isUnix)
    {
      String msg = MessageBundle.getMessageBundle(PrknMsgID.facility)
        .getMessage(PrknMsgID.NOT_SUPPORTED_ON_OS, true, "registry key " + key,
                    DeterminePlatform.getOSName());
      LocalExec.fill(result, false, 1, new String[] { msg }, msg);
      return null;
    }
    String[] cmd = (property == null) ? new String[] { "reg", "query", key }
                                      : new String[] { "reg", "query", key, "/v", property };
    LocalExec.Outcome out = LocalExec.run(cmd, null, null, 60);
    LocalExec.fill(result, out);
    return out;
  }
}
