/*
 * Stand-in for the remote execution command of the cluster management library
 * (oracle.ops.mgmt.command.util.RemoteExecCommand): runs a command on the
 * local node for real; any other node cannot be reached here, and the
 * command fails for it as for an unreachable node.
 */
package oracle.ops.mgmt.command.util;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nativesystem.LocalExec;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * A command to run on a node, after copying the files it needs from a source
 * location to its destination location. A command string that names an
 * existing program runs it with the arguments; any other command string is
 * a shell command line, run by the shell with the arguments appended.
 */
public class RemoteExecCommand extends Command
{
  /** The command. */
  protected String m_cmd;
  /** Its arguments. */
  protected String[] m_args;
  /** Extra environment settings, NAME=VALUE. */
  protected String[] m_env;
  /** The native system of this machine. */
  protected NativeSystem nativeSystem = new SystemFactory().CreateSystem();

  private final String[] m_cmdFiles;
  private final String[] m_remoteExecFiles;
  private final String m_srcLoc;
  private final String m_destLoc;
  private boolean m_localExecution;
  private String m_subDir;
  private String m_group;
  private String m_remoteExecServerDllLocation;

  /**
   * Creates the command.
   *
   * @param cmd the command
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node
   * @param localExecution true to run it on this machine
   * @param cmdFiles files to copy from srcLoc to destLoc first, or null
   * @param srcLoc where the files are
   * @param destLoc where they go
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node,
                           boolean localExecution, String[] cmdFiles, String srcLoc,
                           String destLoc)
  {
    this(cmd, args, env, node, localExecution, cmdFiles, null, srcLoc, destLoc);
  }

  /**
   * Creates the command.
   *
   * @param cmd the command
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node
   * @param localExecution true to run it on this machine
   * @param cmdFiles files to copy from srcLoc to destLoc first, or null
   * @param remoteExecFiles further files to copy, or null
   * @param destLoc where they go; they are taken from there too
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node,
                           boolean localExecution, String[] cmdFiles,
                           String[] remoteExecFiles, String destLoc)
  {
    this(cmd, args, env, node, localExecution, cmdFiles, remoteExecFiles, destLoc, destLoc);
  }

  /**
   * Creates the command.
   *
   * @param cmd the command
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node
   * @param localExecution true to run it on this machine
   * @param cmdFiles files to copy from srcLoc to destLoc first, or null
   * @param remoteExecFiles further files to copy, or null
   * @param srcLoc where the files are
   * @param destLoc where they go
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node,
                           boolean localExecution, String[] cmdFiles,
                           String[] remoteExecFiles, String srcLoc, String destLoc)
  {
    super(node);
    m_cmd = cmd;
    m_args = args;
    m_env = env;
    m_localExecution = localExecution;
    m_cmdFiles = cmdFiles;
    m_remoteExecFiles = remoteExecFiles;
    m_srcLoc = srcLoc;
    m_destLoc = destLoc;
  }

  /**
   * Creates the command, whose result goes into the given result.
   *
   * @param cmd the command
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node
   * @param cmdFiles files to copy to destLoc first, or null
   * @param remoteExecFiles further files to copy, or null
   * @param destLoc where they go; they are taken from there too
   * @param result receives the outcome; a CommandResult becomes the
   *        result of the command
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node,
                           String[] cmdFiles, String[] remoteExecFiles, String destLoc,
                           NativeResult result)
  {
    this(cmd, args, env, node, false, cmdFiles, remoteExecFiles, destLoc, destLoc);
    if (result instanceof CommandResult)
    {
      commandResult = (CommandResult) result;
    }
  }

  /**
   * Creates the command.
   *
   * @param cmd the command
   * @param args its arguments, or null
   * @param env extra environment settings, NAME=VALUE, or null
   * @param node the node
   * @param cmdFiles files to copy from srcLoc to destLoc first, or null
   * @param srcLoc where the files are
   * @param destLoc where they go
   */
  public RemoteExecCommand(String cmd, String[] args, String[] env, String node,
                           String[] cmdFiles, String srcLoc, String destLoc)
  {
    this(cmd, args, env, node, false, cmdFiles, null, srcLoc, destLoc);
  }

  /**
   * Sets the arguments of the command.
   *
   * @param args the arguments
   */
  public void setArgs(String[] args)
  {
    m_args = args;
  }

  /**
   * Sets the subdirectory of the destination location that the files go
   * to, and the group that should own it.
   *
   * @param subDir the subdirectory, or null
   * @param group the group, or null
   */
  public void setSubDirAndGroup(String subDir, String group)
  {
    m_subDir = subDir;
    m_group = group;
  }

  /**
   * Sets where the library of the remote execution service is, for
   * platforms that run commands through it.
   *
   * @param location the location
   */
  public void setRemoteExecServerDllLocation(String location)
  {
    m_remoteExecServerDllLocation = location;
  }

  /**
   * @param localExecution true to run the command on this machine
   */
  public void setLocalExecution(boolean localExecution)
  {
    m_localExecution = localExecution;
  }

  /**
   * @return the error text of the command
   */
  public String getErrorString()
  {
    return commandResult.getErrorString();
  }

  /**
   * Runs the command: on this machine when it is for the local node or
   * local execution is set, else it fails as for an unreachable node.
   *
   * @return true when it ran and exited with status 0
   */
  public boolean execute()
  {
    if (!m_localExecution && !LocalExec.isLocalNode(m_node))
    {
      Trace.out("node " + m_node + " is not the local node; it cannot be reached");
      LocalExec.fillUnreachable(commandResult, m_node);
      return false;
    }
    if (Trace.isLevelEnabled(5))
    {
      Trace.out(5, "running on local node for " + m_node + ": " + m_cmd
                + " (service library location " + m_remoteExecServerDllLocation + ")");
    }
    String copyError = copyFiles();
    if (copyError != null)
    {
      LocalExec.Outcome failed = new LocalExec.Outcome();
      failed.exception = new IOException(copyError);
      failed.error = new String[] { copyError };
      LocalExec.fill(commandResult, failed);
      return false;
    }
    LocalExec.Outcome out = LocalExec.run(commandLine(), m_env, null, 0);
    LocalExec.fill(commandResult, out);
    return out.exception == null && out.exitCode == 0;
  }

  private String[] commandLine()
  {
    List<String> line = new ArrayList<String>();
    String cmd = (m_cmd == null) ? "" : m_cmd.trim();
    if (new File(cmd).isFile())
    {
      line.add(cmd);
      if (m_args != null)
      {
        for (String arg : m_args)
        {
          if (arg != null && arg.length() > 0)
          {
            line.add(arg);
          }
        }
      }
      return line.toArray(new String[0]);
    }
    StringBuilder shellLine = new StringBuilder(cmd);
    if (m_args != null)
    {
      for (String arg : m_args)
      {
        if (arg != null && arg.length() > 0)
        {
          shellLine.append(' ').append(arg);
        }
      }
    }
    if (nativeSystem.isUnixSystem())
    {
      return new String[] { "/bin/sh", "-c", shellLine.toString() };
    }
    return new String[] { "cmd.exe", "/c", shellLine.toString() };
  }

  private String copyFiles()
  {
    List<String> files = new ArrayList<String>();
    for (String[] list : new String[][] { m_cmdFiles, m_remoteExecFiles })
    {
      if (list != null)
      {
        for (String f : list)
        {
          if (f != null && f.length() > 0)
          {
            files.add(f);
          }
        }
      }
    }
    if (files.isEmpty() || m_srcLoc == null || m_destLoc == null)
    {
      return null;
    }
    File destDir = (m_subDir != null) ? new File(m_destLoc, m_subDir) : new File(m_destLoc);
    File srcDir = new File(m_srcLoc);
    if (!destDir.isDirectory() && !destDir.mkdirs())
    {
      return "cannot create directory " + destDir;
    }
    for (String name : files)
    {
      File src = new File(srcDir, name);
      File dest = new File(destDir, new File(name).getName());
      if (src.getAbsoluteFile().equals(dest.getAbsoluteFile()))
      {
        continue;
      }
      try
      {
        Files.copy(src.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING,
                   StandardCopyOption.COPY_ATTRIBUTES);
      }
      catch (IOException e)
      {
        return "cannot copy " + src + " to " + dest + ": " + e;
      }
    }
    if (m_group != null && nativeSystem.isUnixSystem())
    {
      LocalExec.Outcome out = LocalExec.run(new String[] { "chgrp", "-R", m_group,
                                                           destDir.getPath() }, null, null, 60);
      if (out.exception != null || out.exitCode != 0)
      {
        return "cannot give " + destDir + " to group " + m_group + ": "
          + LocalExec.join(out.error);
      }
    }
    return null;
  }
}
