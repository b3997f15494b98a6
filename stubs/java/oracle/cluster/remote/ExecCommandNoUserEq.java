/*
 * Stand-in for oracle.cluster.remote.ExecCommandNoUserEq of the cluster
 * management libraries: runs a command on nodes that have no user
 * equivalence yet. On the local node the command line runs for real through
 * the shell, as a remote shell runs it; other nodes
 * cannot be reached and fail as a remote shell reports it.
 */
package oracle.cluster.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.install.UserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs a command on nodes.
 */
public class ExecCommandNoUserEq
{
  private final UserInfo m_credentials;
  private final String m_forUser;

  ExecCommandNoUserEq(UserInfo credentials, String forUser)
  {
    m_credentials = credentials;
    m_forUser = forUser;
  }

  /**
   * Runs a command on each node.
   *
   * @param command the command's path
   * @param args its arguments
   * @param nodes the nodes
   * @param timeoutSeconds how long the command may run on a node
   * @return the outcome on each node
   * @throws InvalidArgsException when no command or node is given
   * @throws ExecException when the command cannot be started on the local
   *         node
   * @throws CompositeOperationException when no node could be reached
   */
  public Map<String, CommandResult> runCmd(String command, String[] args, String[] nodes,
                                           int timeoutSeconds)
    throws InvalidArgsException, ExecException, CompositeOperationException
  {
    if (command == null || nodes == null || nodes.length == 0)
    {
      throw new InvalidArgsException("A command and at least one node are needed");
    }
    Map<String, CommandResult> results = new LinkedHashMap<String, CommandResult>();
    CompositeOperationException failures =
      new CompositeOperationException("The command " + command + " could not be run on any node");
    boolean anyReached = false;
    for (String node : nodes)
    {
      if (ToolRunner.isLocalNode(node))
      {
        CommandResult r = runLocal(command, args, timeoutSeconds);
        results.put(node, r);
        failures.addSuccess(node, r);
        anyReached = true;
      }
      else
      {
        String msg = ToolRunner.unreachableMessage(node);
        results.put(node, new CommandResult("-1\n" + msg));
        failures.addFailure(node, new ExecException(msg));
      }
    }
    if (!anyReached)
    {
      throw failures;
    }
    return results;
  }

  private CommandResult runLocal(String command, String[] args, int timeoutSeconds)
    throws ExecException
  {
    List<String> cmd = new ArrayList<String>();
    String self = System.getProperty("user.name");
    if (m_forUser != null && !m_forUser.equals(self))
    {
      throw new ExecException("The command cannot run as user " + m_forUser + " from user "
                              + self + " (connected as "
                              + (m_credentials.getUsername() == null ? "the super user"
                                                                     : m_credentials.getUsername())
                              + ")");
    }
    // As over a remote shell, the command and its arguments form one command line for the shell.
    StringBuilder line = new StringBuilder(command);
    if (args != null)
    {
      for (String arg : args)
      {
        line.append(' ').append(arg);
      }
    }
    cmd.addAll(Arrays.asList("/bin/sh", "-c", line.toString()));
    Trace.out("Running on the local node: " + cmd);
    try
    {
      ProcessBuilder pb = new ProcessBuilder(cmd);
      pb.redirectErrorStream(true);
      final Process p = pb.start();
      p.getOutputStream().close();
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      Thread reader = new Thread(() -> {
        byte[] buf = new byte[4096];
        int n;
        try (InputStream in = p.getInputStream())
        {
          while ((n = in.read(buf)) > 0)
          {
            out.write(buf, 0, n);
          }
        }
        catch (IOException e)
        {
          Trace.out("Reading command output failed: " + e.getMessage());
        }
      });
      reader.start();
      boolean ended = timeoutSeconds > 0 ? p.waitFor(timeoutSeconds, TimeUnit.SECONDS)
                                         : p.waitFor() >= Integer.MIN_VALUE;
      if (!ended)
      {
        p.destroyForcibly();
        reader.join(1000L);
        return new CommandResult("-1\nThe command " + command + " did not end within "
                                 + timeoutSeconds + " seconds");
      }
      reader.join();
      String text = new String(out.toByteArray(), Charset.defaultCharset());
      if (text.endsWith("\n"))
      {
        text = text.substring(0, text.length() - 1);
      }
      return new CommandResult(p.exitValue() + (text.length() > 0 ? "\n" + text : ""));
    }
    catch (IOException e)
    {
      throw new ExecException("The command " + command + " could not be run: " + e.getMessage(),
                              e);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new ExecException("Interrupted while running " + command, e);
    }
  }
}
