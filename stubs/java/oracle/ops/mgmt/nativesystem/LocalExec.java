/*
 * Part of the stand-ins for the cluster management library: the local node
 * and the running of local commands, shared by NativeSystem, RuntimeExec,
 * ClusterCmd and RemoteExecCommand. Not a type of the library itself.
 */
package oracle.ops.mgmt.nativesystem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.resources.PrkcMsgID;
import oracle.ops.mgmt.trace.Trace;

/**
 * Tells the local node from the others, runs local commands, and packs the
 * outcome of a native operation into the result text that
 * {@link NativeResult#NativeResult(String)} reads back.
 */
public final class LocalExec
{
  /** The name that always means the local node. */
  public static final String LOCALNODE = "localnode";

  private static final String LSEP = "\n";

  private LocalExec()
  {
  }

  /**
   * Tells whether a node name means this machine: null or empty,
   * "localnode", "localhost", the host name (short or full) or one of its
   * addresses.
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
    if (name.equalsIgnoreCase(LOCALNODE) || name.equalsIgnoreCase("localhost"))
    {
      return true;
    }
    String shortName = shortName(name);
    for (String local : localNames())
    {
      if (local.equalsIgnoreCase(name) || shortName(local).equalsIgnoreCase(shortName))
      {
        return true;
      }
    }
    try
    {
      InetAddress addr = InetAddress.getByName(name);
      return addr.isLoopbackAddress() || addr.isAnyLocalAddress()
        || NetworkInterface.getByInetAddress(addr) != null;
    }
    catch (UnknownHostException e)
    {
      return false;
    }
    catch (IOException e)
    {
      return false;
    }
  }

  private static String shortName(String host)
  {
    if (host.length() > 0 && Character.isDigit(host.charAt(0)))
    {
      return host;
    }
    int dot = host.indexOf('.');
    return (dot > 0) ? host.substring(0, dot) : host;
  }

  /**
   * @return the names of this machine: its host name, short and full
   */
  public static List<String> localNames()
  {
    List<String> names = new ArrayList<String>();
    String env = System.getenv("HOSTNAME");
    if (env != null && env.length() > 0)
    {
      names.add(env);
    }
    try
    {
      InetAddress local = InetAddress.getLocalHost();
      names.add(local.getHostName());
      names.add(local.getCanonicalHostName());
    }
    catch (UnknownHostException e)
    {
      Trace.out(5, "local host name not resolved: " + e.getMessage());
    }
    return names;
  }

  /**
   * @return the short host name of this machine
   */
  public static String localHostName()
  {
    List<String> names = localNames();
    return names.isEmpty() ? "localhost" : shortName(names.get(0));
  }

  /**
   * The outcome of a local command.
   */
  public static final class Outcome
  {
    /** The exit status, or -1 when the command could not be run. */
    public int exitCode = -1;
    /** The lines of the standard output. */
    public String[] output = new String[0];
    /** The lines of the standard error. */
    public String[] error = new String[0];
    /** The exception that kept the command from running, if any. */
    public Exception exception;
  }

  /**
   * Runs a command on this machine and waits for it.
   *
   * @param cmdArgs the program and its arguments
   * @param env extra environment settings, NAME=VALUE, or null
   * @param dir the working directory, or null
   * @param timeoutSecs seconds to wait, 0 or less to wait until it ends
   * @return the outcome
   */
  public static Outcome run(String[] cmdArgs, String[] env, File dir, int timeoutSecs)
  {
    Outcome out = new Outcome();
    List<String> argList = new ArrayList<String>();
    for (String arg : cmdArgs)
    {
      if (arg != null)
      {
        argList.add(arg);
      }
    }
    if (Trace.isLevelEnabled(5))
    {
      Trace.out(5, "running locally: " + argList);
    }
    ProcessBuilder pb = new ProcessBuilder(argList);
    if (dir != null)
    {
      pb.directory(dir);
    }
    if (env != null)
    {
      Map<String, String> penv = pb.environment();
      for (String setting : env)
      {
        if (setting == null)
        {
          continue;
        }
        int eq = setting.indexOf('=');
        if (eq > 0)
        {
          penv.put(setting.substring(0, eq), setting.substring(eq + 1));
        }
      }
    }
    try
    {
      Process proc = pb.start();
      proc.getOutputStream().close();
      StreamReader outReader = new StreamReader(proc.getInputStream());
      StreamReader errReader = new StreamReader(proc.getErrorStream());
      outReader.start();
      errReader.start();
      if (timeoutSecs > 0)
      {
        if (!proc.waitFor(timeoutSecs, TimeUnit.SECONDS))
        {
          proc.destroyForcibly();
          out.exception = new IOException("command timed out after " + timeoutSecs
                                          + " seconds: " + argList);
        }
      }
      else
      {
        proc.waitFor();
      }
      outReader.join();
      errReader.join();
      out.output = outReader.lines();
      out.error = errReader.lines();
      if (out.exception == null)
      {
        out.exitCode = proc.exitValue();
      }
    }
    catch (IOException e)
    {
      out.exception = e;
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      out.exception = e;
    }
    return out;
  }

  private static final class StreamReader extends Thread
  {
    private final InputStream m_in;
    private final ByteArrayOutputStream m_buf = new ByteArrayOutputStream();

    StreamReader(InputStream in)
    {
      m_in = in;
      setDaemon(true);
    }

    public void run()
    {
      byte[] chunk = new byte[8192];
      try
      {
        int n;
        while ((n = m_in.read(chunk)) > 0)
        {
          m_buf.write(chunk, 0, n);
        }
      }
      catch (IOException e)
      {
        Trace.out(5, "reading command output failed: " + e.getMessage());
      }
    }

    String[] lines()
    {
      String text = new String(m_buf.toByteArray(), Charset.defaultCharset());
      if (text.length() == 0)
      {
        return new String[0];
      }
      return text.split("\r?\n");
    }
  }

  /**
   * @param node a node that is not the local node
   * @return the message that the node cannot be reached
   */
  public static String unreachable(String node)
  {
    return MessageBundle.getMessageBundle(PrkcMsgID.facility)
      .getMessage(PrkcMsgID.NODE_NOT_REACHABLE, true, node);
  }

  /**
   * Packs the outcome of a native operation into result text: the first
   * line is 0 for success or the error code, the lines after it are the
   * result lines.
   *
   * @param code 0 for success, else the error code
   * @param lines the result lines
   * @return the result text
   */
  public static String encode(int code, String... lines)
  {
    StringBuilder sb = new StringBuilder().append(code);
    for (String line : lines)
    {
      sb.append(LSEP).append(line);
    }
    return sb.toString();
  }

  /**
   * Fills a native result.
   *
   * @param result the result to fill
   * @param status true when the operation could be carried out
   * @param osErrCode the error code, 0 for none
   * @param lines the result lines
   * @param osString the error text, or null
   */
  public static void fill(NativeResult result, boolean status, int osErrCode, String[] lines,
                          String osString)
  {
    result.setStatus(status);
    result.m_booleanResult = status && osErrCode == 0;
    result.m_osErrCode = osErrCode;
    result.m_resultString = lines;
    result.m_osString = osString;
    result.m_stringResult = (lines != null && lines.length > 0) ? lines[0] : null;
  }

  /**
   * Fills a native result from the outcome of a command.
   *
   * @param result the result to fill
   * @param out the outcome
   */
  public static void fill(NativeResult result, Outcome out)
  {
    boolean ran = out.exception == null;
    result.setStatus(ran);
    result.m_booleanResult = ran && out.exitCode == 0;
    result.m_osErrCode = out.exitCode;
    result.m_resultString = out.output;
    result.m_outputString = out.output;
    result.m_errorString = join(out.error);
    result.m_exception = out.exception;
    result.m_osString = ran ? join(out.error) : out.exception.getMessage();
    result.m_stringResult = join(out.output);
  }

  /**
   * Fills a native result for a node that cannot be reached.
   *
   * @param result the result to fill
   * @param node the node
   */
  public static void fillUnreachable(NativeResult result, String node)
  {
    String msg = unreachable(node);
    result.setStatus(false);
    result.m_booleanResult = false;
    result.m_osErrCode = -1;
    result.m_resultString = new String[] { msg };
    result.m_outputString = new String[0];
    result.m_errorString = msg;
    result.m_exception = new IOException(msg);
    result.m_osString = msg;
    result.m_stringResult = null;
  }

  /**
   * @param lines text lines
   * @return the lines joined by new lines
   */
  public static String join(String[] lines)
  {
    if (lines == null)
    {
      return "";
    }
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < lines.length; i++)
    {
      if (i > 0)
      {
        sb.append(LSEP);
      }
      sb.append(lines[i]);
    }
    return sb.toString();
  }
}
