/*
 * Stand-in for oracle.cluster.concurrency.ParallelCommand of the cluster
 * management libraries: executes a set of commands, one thread each, and
 * waits for all of them within a time limit.
 */
package oracle.cluster.concurrency;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;

/**
 * Runs commands in parallel.
 */
public class ParallelCommand
{
  private final Command[] m_commands;
  private final int m_timeoutSeconds;
  private final Version m_version;

  ParallelCommand(Command[] commands, int timeoutSeconds, Version version)
  {
    m_commands = commands;
    m_timeoutSeconds = timeoutSeconds;
    m_version = version;
  }

  /**
   * Executes every command and waits until all have ended. Each command
   * keeps its own result.
   *
   * @throws ConcurrencyException when a command cannot be run
   * @throws ConcurrencyTimeoutException when the commands do not end in time
   * @throws CompositeOperationException when some commands failed with an
   *         exception; it holds the outcome of each command, by index
   */
  public void submit()
    throws ConcurrencyException, ConcurrencyTimeoutException, CompositeOperationException
  {
    Trace.out("Running " + m_commands.length + " commands in parallel, version " + m_version);
    ExecutorService pool = Executors.newFixedThreadPool(Math.max(1, m_commands.length));
    try
    {
      List<Future<Boolean>> futures = new ArrayList<Future<Boolean>>();
      for (final Command cmd : m_commands)
      {
        futures.add(pool.submit(() -> Boolean.valueOf(cmd.execute())));
      }
      long deadline = System.currentTimeMillis() + m_timeoutSeconds * 1000L;
      CompositeOperationException failures =
        new CompositeOperationException("Some of the commands failed");
      boolean failed = false;
      for (int i = 0; i < futures.size(); i++)
      {
        Future<Boolean> f = futures.get(i);
        long left = deadline - System.currentTimeMillis();
        try
        {
          f.get(Math.max(0L, left), TimeUnit.MILLISECONDS);
          failures.addSuccess(Integer.valueOf(i), null);
        }
        catch (TimeoutException e)
        {
          throw new ConcurrencyTimeoutException("The commands did not end within "
                                                + m_timeoutSeconds + " seconds", e);
        }
        catch (ExecutionException e)
        {
          Throwable cause = e.getCause();
          failures.addFailure(Integer.valueOf(i), (cause instanceof Exception) ? (Exception) cause
                                                                              : e);
          failed = true;
        }
        catch (InterruptedException e)
        {
          Thread.currentThread().interrupt();
          throw new ConcurrencyException("Interrupted while waiting for the commands", e);
        }
      }
      if (failed)
      {
        throw failures;
      }
    }
    finally
    {
      pool.shutdownNow();
    }
  }
}
