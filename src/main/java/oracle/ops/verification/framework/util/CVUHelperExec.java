package oracle.ops.verification.framework.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * One run of the CVU helper program (cvuhelper) on the local node: the command line, its exit
 * value, the lines it printed and its error text.
 */
public class CVUHelperExec implements CVUHelperConstants
{
  private final String[] m_command;
  private final String[] m_env;
  private int m_exitValue = -1;
  private String[] m_output = new String[0];
  private String m_stderr = "";

  /**
   * Prepares a run.
   *
   * @param command the program and its arguments
   * @param env settings "NAME=value" added to the environment; may be null
   */
  CVUHelperExec(String[] command, String[] env)
  {
    m_command = command;
    m_env = env;
  }

  /**
   * Runs the helper and waits for it to end.
   *
   * @throws CVUHelperException when the program cannot be started or is interrupted
   */
  void execute() throws CVUHelperException
  {
    ProcessBuilder pb = new ProcessBuilder(m_command);
    if (m_env != null)
    {
      Map<String, String> environment = pb.environment();
      for (String setting : m_env)
      {
        int eq = (setting == null) ? -1 : setting.indexOf('=');
        if (eq > 0)
        {
          environment.put(setting.substring(0, eq), setting.substring(eq + 1));
        }
      }
    }
    Trace.out("running cvuhelper: " + getCommandString());
    try
    {
      final Process process = pb.start();
      process.getOutputStream().close();
      final ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
      Thread errReader = new Thread(new Runnable()
      {
        public void run()
        {
          copy(process.getErrorStream(), errBytes);
        }
      });
      errReader.start();
      ByteArrayOutputStream outBytes = new ByteArrayOutputStream();
      copy(process.getInputStream(), outBytes);
      m_exitValue = process.waitFor();
      errReader.join();
      List<String> lines = new ArrayList<String>();
      for (String line : outBytes.toString().split("\\r?\\n"))
      {
        if (line.trim().length() > 0)
        {
          lines.add(line);
        }
      }
      m_output = lines.toArray(new String[0]);
      m_stderr = errBytes.toString().trim();
    }
    catch (IOException e)
    {
      throw new CVUHelperException("Failed to run '" + getCommandString() + "': "
                                   + e.getMessage(), e);
    }
    catch (InterruptedException e)
    {
      Thread.currentThread().interrupt();
      throw new CVUHelperException("Interrupted while running '" + getCommandString() + "'", e);
    }
    Trace.out("cvuhelper exit value " + m_exitValue + ", " + m_output.length + " output lines");
  }

  private static void copy(InputStream in, ByteArrayOutputStream out)
  {
    byte[] buf = new byte[4096];
    try
    {
      int n;
      while ((n = in.read(buf)) > 0)
      {
        out.write(buf, 0, n);
      }
      in.close();
    }
    catch (IOException e)
    {
      Trace.out("error reading cvuhelper stream: " + e.getMessage());
    }
  }

  /**
   * @return the helper's exit value: 0 success, 1 partial success, 2 failure
   */
  public int getExitValue()
  {
    return m_exitValue;
  }

  /**
   * @return the command line that was run
   */
  public String getCommandString()
  {
    return VerificationUtil.strArr2String(m_command, " ");
  }

  /**
   * @return the non-blank lines the helper printed
   */
  public String[] getOutput()
  {
    return m_output;
  }

  /**
   * @return the lines the helper printed, joined by line separators
   */
  public String getOutputString()
  {
    return VerificationUtil.strArr2String(m_output, LSEP);
  }

  /**
   * Returns the helper's error text: what it wrote to its error stream or, when that is empty,
   * the error lines of its output.
   *
   * @return the error text; empty when there is none
   */
  public String getErrorString()
  {
    if (m_stderr.length() > 0)
    {
      return m_stderr;
    }
    String[] errors = CVUHelperUtil.fetchError(m_output);
    return (errors.length == 0) ? "" : VerificationUtil.strArr2String(errors, LSEP);
  }
}
