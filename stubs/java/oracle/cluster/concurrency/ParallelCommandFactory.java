/*
 * Stand-in for oracle.cluster.concurrency.ParallelCommandFactory of the
 * cluster management libraries: makes the runner that executes a set of
 * commands in parallel.
 */
package oracle.cluster.concurrency;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;

/**
 * Factory of parallel command runners.
 */
public final class ParallelCommandFactory
{
  private ParallelCommandFactory()
  {
  }

  /**
   * @param commands the commands to run
   * @param timeoutSeconds how long all of them may take
   * @param version the version of the cluster software that runs them
   * @return the runner
   */
  public static ParallelCommand getParallelCommand(Command[] commands, int timeoutSeconds,
                                                   Version version)
  {
    return new ParallelCommand(commands, timeoutSeconds, version);
  }
}
