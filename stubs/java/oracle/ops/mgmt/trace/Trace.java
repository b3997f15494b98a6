/*
 * Stand-in for the trace facility of the cluster management library
 * (oracle.ops.mgmt.trace.Trace): writes trace lines to a file and/or the
 * standard output when tracing is turned on.
 */
package oracle.ops.mgmt.trace;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.management.ManagementFactory;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * Static trace utility. Tracing is on when it has been switched on through
 * {@link #traceEnabled(boolean)}, {@link #enableTracing()},
 * {@link #enableLogging(String, boolean)} or {@link #configure}; until then it
 * follows the system property <code>TRACING.ENABLED</code>. The level follows
 * <code>TRACING.LEVEL</code> until {@link #setTraceLevel(int)} sets it, and
 * <code>TRACING.PACKAGE</code> (a comma separated list of package prefixes)
 * limits the trace to the calling classes of those packages.
 */
public class Trace
{
  private static final String LSEP = System.getProperty("line.separator");
  private static final int DEFAULT_LEVEL = 1;
  private static final long MEGABYTE = 1024L * 1024L;

  private static Boolean s_enabled = null;
  private static Integer s_level = null;
  private static boolean s_toStdout = false;
  private static boolean s_customHeader = true;
  private static boolean s_savePreviousLog = false;
  private static boolean s_multiFiles = true;
  private static boolean s_traceProcess = false;
  private static String s_filePerm = null;
  private static int s_maxFileSizeMB = 0;
  private static int s_maxFiles = 1;
  private static String s_traceFile = null;
  private static Writer s_writer = null;
  private static long s_written = 0;
  private static String s_pid = null;

  /**
   * Tells whether tracing is on.
   *
   * @return true when trace lines are written
   */
  public static synchronized boolean isTraceEnabled()
  {
    if (s_enabled != null)
    {
      return s_enabled.booleanValue();
    }
    return "true".equalsIgnoreCase(System.getProperty("TRACING.ENABLED"));
  }

  /**
   * Turns tracing on or off.
   *
   * @param enabled true to trace
   */
  public static synchronized void traceEnabled(boolean enabled)
  {
    s_enabled = Boolean.valueOf(enabled);
  }

  /**
   * Turns tracing on.
   */
  public static synchronized void enableTracing()
  {
    s_enabled = Boolean.TRUE;
  }

  /**
   * Tells whether a trace line of the given level would be written.
   *
   * @param level the level of detail (1 is the least detailed)
   * @return true when tracing is on and the level is within the trace level
   */
  public static synchronized boolean isLevelEnabled(int level)
  {
    return isTraceEnabled() && level <= getCurrentTraceLevel();
  }

  /**
   * Sets the trace level.
   *
   * @param level the highest level that is written
   */
  public static synchronized void setTraceLevel(int level)
  {
    s_level = Integer.valueOf(level);
  }

  /**
   * Returns the trace level in force.
   *
   * @return the level set, else that of TRACING.LEVEL, else 1
   */
  public static synchronized int getCurrentTraceLevel()
  {
    if (s_level != null)
    {
      return s_level.intValue();
    }
    String prop = System.getProperty("TRACING.LEVEL");
    if (prop != null)
    {
      try
      {
        return Integer.parseInt(prop.trim());
      }
      catch (NumberFormatException e)
      {
        return DEFAULT_LEVEL;
      }
    }
    return DEFAULT_LEVEL;
  }

  /**
   * Sets whether an existing trace file is kept (renamed with its time stamp)
   * when logging to it starts anew.
   *
   * @param save true to keep the previous log
   */
  public static synchronized void setSavePreviousLog(boolean save)
  {
    s_savePreviousLog = save;
  }

  /**
   * Sets the size of one trace file, in megabytes; past it the trace moves on
   * to a new file.
   *
   * @param sizeMB the size in megabytes, 0 or less for no limit
   */
  public static synchronized void setMaxLogOutputSize(int sizeMB)
  {
    s_maxFileSizeMB = sizeMB;
  }

  /**
   * Sets how many trace files are kept when the trace moves on to new files.
   *
   * @param count the number of files
   */
  public static synchronized void setMaxLogOutputFiles(int count)
  {
    s_maxFiles = Math.max(1, count);
  }

  /**
   * Sets the size of one trace file anew, in megabytes.
   *
   * @param sizeMB the new size in megabytes
   */
  public static synchronized void adjustTraceSize(int sizeMB)
  {
    s_maxFileSizeMB = sizeMB;
  }

  /**
   * Sets whether each trace line names the process that wrote it.
   *
   * @param traceProcess true to name the process
   */
  public static synchronized void setTraceProcessOption(boolean traceProcess)
  {
    s_traceProcess = traceProcess;
  }

  /**
   * Sets the permissions (octal, such as "0644") given to trace files that are
   * created.
   *
   * @param perm the octal permissions
   */
  public static synchronized void setTraceFilePerm(String perm)
  {
    s_filePerm = perm;
  }

  /**
   * Starts writing the trace to the given file and turns tracing on.
   *
   * @param fileName the trace file
   * @param append true to add to an existing file
   */
  public static synchronized void enableLogging(String fileName, boolean append)
  {
    s_enabled = Boolean.TRUE;
    openFile(fileName, append);
  }

  /**
   * Configures the trace.
   *
   * @param enable true to turn tracing on; false turns it on or off as
   *        the TRACING.ENABLED property says
   * @param toStdout true to write trace lines to the standard output too
   * @param customHeader true to start each line with time, thread and caller
   * @param toFile true to write the trace to <code>fileName</code>
   * @param fileName the trace file
   * @param multiFiles true to move on to new files past the file size
   * @return true when the trace is configured as asked
   */
  public static synchronized boolean configure(boolean enable, boolean toStdout,
                                               boolean customHeader, boolean toFile,
                                               String fileName, boolean multiFiles)
  {
    return configure(enable, toStdout, customHeader, toFile, fileName, multiFiles, true);
  }

  /**
   * Configures the trace.
   *
   * @param enable true to turn tracing on; false turns it on or off as
   *        the TRACING.ENABLED property says
   * @param toStdout true to write trace lines to the standard output too
   * @param customHeader true to start each line with time, thread and caller
   * @param toFile true to write the trace to <code>fileName</code>
   * @param fileName the trace file
   * @param multiFiles true to move on to new files past the file size
   * @param append true to add to an existing file
   * @return true when the trace is configured as asked
   */
  public static synchronized boolean configure(boolean enable, boolean toStdout,
                                               boolean customHeader, boolean toFile,
                                               String fileName, boolean multiFiles,
                                               boolean append)
  {
    if (enable)
    {
      s_enabled = Boolean.TRUE;
    }
    else
    {
      s_enabled = Boolean.valueOf("true".equalsIgnoreCase(System.getProperty("TRACING.ENABLED")));
    }
    s_toStdout = toStdout;
    s_customHeader = customHeader;
    s_multiFiles = multiFiles;
    if (!toFile)
    {
      closeFile();
      return true;
    }
    if (fileName == null)
    {
      return false;
    }
    if (s_writer != null && fileName.equals(s_traceFile))
    {
      return true;
    }
    return openFile(fileName, append);
  }

  /**
   * Returns the path of the trace file being written.
   *
   * @return the trace file, or null when no file is written
   */
  public static synchronized String getTraceFile()
  {
    return s_traceFile;
  }

  /**
   * Writes a message at level 1.
   *
   * @param msg the message
   */
  public static void out(String msg)
  {
    out(DEFAULT_LEVEL, msg);
  }

  /**
   * Writes an object's text at level 1.
   *
   * @param obj the object
   */
  public static void out(Object obj)
  {
    out(DEFAULT_LEVEL, String.valueOf(obj));
  }

  /**
   * Writes a message, formatted with String.format, at level 1.
   *
   * @param format the format
   * @param args its arguments
   */
  public static void out(String format, Object... args)
  {
    out(DEFAULT_LEVEL, format, args);
  }

  /**
   * Writes a message at the given level.
   *
   * @param level the level of detail
   * @param msg the message
   */
  public static void out(int level, String msg)
  {
    if (!isLevelEnabled(level))
    {
      return;
    }
    write(msg);
  }

  /**
   * Writes a message, formatted with String.format, at the given level.
   *
   * @param level the level of detail
   * @param format the format
   * @param args its arguments
   */
  public static void out(int level, String format, Object... args)
  {
    if (!isLevelEnabled(level))
    {
      return;
    }
    String msg;
    try
    {
      msg = (args == null || args.length == 0) ? format : String.format(format, args);
    }
    catch (java.util.IllegalFormatException e)
    {
      StringBuilder sb = new StringBuilder(String.valueOf(format));
      for (Object arg : args)
      {
        sb.append(' ').append(arg);
      }
      msg = sb.toString();
    }
    write(msg);
  }

  /**
   * Writes an exception with its stack trace at level 1.
   *
   * @param t the exception
   */
  public static void out(Throwable t)
  {
    out(DEFAULT_LEVEL, t);
  }

  /**
   * Writes an exception with its stack trace at the given level.
   *
   * @param level the level of detail
   * @param t the exception
   */
  public static void out(int level, Throwable t)
  {
    if (!isLevelEnabled(level))
    {
      return;
    }
    write(getStackTrace(t));
  }

  /**
   * Writes the stack of the calling thread at level 1.
   */
  public static void stackTrace()
  {
    if (!isLevelEnabled(DEFAULT_LEVEL))
    {
      return;
    }
    write(getStackTrace(new Throwable("Stack trace")));
  }

  /**
   * Writes the stack trace of an exception at level 1.
   *
   * @param t the exception
   */
  public static void stackTrace(Throwable t)
  {
    out(DEFAULT_LEVEL, t);
  }

  /**
   * Returns the stack trace of an exception as text.
   *
   * @param t the exception
   * @return its stack trace, with its causes
   */
  public static String getStackTrace(Throwable t)
  {
    if (t == null)
    {
      return "";
    }
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    t.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  /**
   * Flushes and closes the trace file.
   */
  public static synchronized void close()
  {
    closeFile();
  }

  private static synchronized void write(String msg)
  {
    StackTraceElement caller = findCaller();
    if (!isPackageTraced(caller))
    {
      return;
    }
    StringBuilder line = new StringBuilder();
    if (s_customHeader)
    {
      line.append('[');
      if (s_traceProcess)
      {
        line.append(getPid()).append(' ');
      }
      line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()));
      line.append("] [").append(Thread.currentThread().getName()).append("] [");
      if (caller != null)
      {
        String cls = caller.getClassName();
        line.append(cls.substring(cls.lastIndexOf('.') + 1)).append('.')
            .append(caller.getMethodName()).append(':').append(caller.getLineNumber());
      }
      line.append("] ");
    }
    line.append(msg).append(LSEP);
    String text = line.toString();
    if (s_toStdout)
    {
      PrintStream out = System.out;
      out.print(text);
      out.flush();
    }
    if (s_writer != null)
    {
      try
      {
        s_writer.write(text);
        s_writer.flush();
        s_written += text.getBytes(StandardCharsets.UTF_8).length;
        if (s_multiFiles && s_maxFileSizeMB > 0 && s_written >= s_maxFileSizeMB * MEGABYTE)
        {
          rollOver();
        }
      }
      catch (IOException e)
      {
        System.err.println("Trace: cannot write to " + s_traceFile + ": " + e.getMessage());
        closeFile();
      }
    }
  }

  private static StackTraceElement findCaller()
  {
    StackTraceElement[] stack = new Throwable().getStackTrace();
    for (StackTraceElement element : stack)
    {
      if (!element.getClassName().equals(Trace.class.getName()))
      {
        return element;
      }
    }
    return null;
  }

  private static boolean isPackageTraced(StackTraceElement caller)
  {
    String packages = System.getProperty("TRACING.PACKAGE");
    if (packages == null || packages.trim().length() == 0 || caller == null)
    {
      return true;
    }
    for (String pkg : packages.split(","))
    {
      if (pkg.trim().length() > 0 && caller.getClassName().startsWith(pkg.trim()))
      {
        return true;
      }
    }
    return false;
  }

  private static String getPid()
  {
    if (s_pid == null)
    {
      String name = ManagementFactory.getRuntimeMXBean().getName();
      int at = name.indexOf('@');
      s_pid = (at > 0) ? name.substring(0, at) : name;
    }
    return s_pid;
  }

  private static boolean openFile(String fileName, boolean append)
  {
    closeFile();
    File file = new File(fileName);
    File dir = file.getAbsoluteFile().getParentFile();
    if (dir != null && !dir.isDirectory() && !dir.mkdirs())
    {
      return false;
    }
    if (file.exists() && s_savePreviousLog)
    {
      String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date(file.lastModified()));
      if (!file.renameTo(new File(fileName + "." + stamp)))
      {
        return false;
      }
    }
    boolean created = !file.exists();
    try
    {
      s_writer = new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      s_writer = null;
      return false;
    }
    s_traceFile = fileName;
    s_written = append ? file.length() : 0;
    if (created)
    {
      applyPermissions(file);
    }
    return true;
  }

  private static void applyPermissions(File file)
  {
    if (s_filePerm == null)
    {
      return;
    }
    try
    {
      int mode = Integer.parseInt(s_filePerm, 8);
      Set<PosixFilePermission> perms = new HashSet<PosixFilePermission>();
      PosixFilePermission[] order = {
        PosixFilePermission.OTHERS_EXECUTE, PosixFilePermission.OTHERS_WRITE,
        PosixFilePermission.OTHERS_READ, PosixFilePermission.GROUP_EXECUTE,
        PosixFilePermission.GROUP_WRITE, PosixFilePermission.GROUP_READ,
        PosixFilePermission.OWNER_EXECUTE, PosixFilePermission.OWNER_WRITE,
        PosixFilePermission.OWNER_READ };
      for (int bit = 0; bit < order.length; bit++)
      {
        if ((mode & (1 << bit)) != 0)
        {
          perms.add(order[bit]);
        }
      }
      Files.setPosixFilePermissions(file.toPath(), perms);
    }
    catch (NumberFormatException e)
    {
      System.err.println("Trace: bad file permissions " + s_filePerm);
    }
    catch (UnsupportedOperationException e)
    {
      // a file system without POSIX permissions keeps its own
      return;
    }
    catch (IOException e)
    {
      System.err.println("Trace: cannot set permissions of " + file + ": " + e.getMessage());
    }
  }

  private static void rollOver() throws IOException
  {
    String fileName = s_traceFile;
    s_writer.close();
    s_writer = null;
    for (int i = s_maxFiles - 1; i >= 1; i--)
    {
      File from = new File(i == 1 ? fileName : fileName + "." + (i - 1));
      File to = new File(fileName + "." + i);
      if (from.exists())
      {
        to.delete();
        from.renameTo(to);
      }
    }
    boolean save = s_savePreviousLog;
    s_savePreviousLog = false;
    openFile(fileName, false);
    s_savePreviousLog = save;
  }

  private static void closeFile()
  {
    if (s_writer != null)
    {
      try
      {
        s_writer.close();
      }
      catch (IOException e)
      {
        System.err.println("Trace: cannot close " + s_traceFile + ": " + e.getMessage());
      }
      s_writer = null;
    }
    s_traceFile = null;
  }
}
