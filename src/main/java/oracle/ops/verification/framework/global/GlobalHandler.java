package oracle.ops.verification.framework.global;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Runs a set of commands, each on its own node, in parallel threads and collects the result of
 * every command into a ResultSet, keyed by the command's node.
 */
public class GlobalHandler
{
    /**
     * Creates a handler.
     */
    public GlobalHandler()
    {
    }

    /**
     * Runs the commands in parallel, one thread per command, and adds the result of each command
     * to the result set.
     *
     * @param cmdArray the commands to run
     * @param timeout the number of seconds to wait for the commands to end; 0 waits until all of
     *        them end
     * @param resultSet the result set that receives the result of every command
     * @return true when every command ran to its end and succeeded
     */
    public boolean submit(Command[] cmdArray, int timeout, ResultSet resultSet)
    {
        return runCommands(cmdArray, timeout, resultSet, 0);
    }

    /**
     * Runs the commands in parallel, with at most maxThreads of them running at the same time,
     * and adds the result of each command to the result set.
     *
     * @param cmdArray the commands to run
     * @param timeout the number of seconds to wait for the commands to end; 0 waits until all of
     *        them end
     * @param resultSet the result set that receives the result of every command
     * @param maxThreads the largest number of commands that run at the same time; 0 or less runs
     *        all of them at once
     * @return true when every command ran to its end and succeeded
     */
    public boolean submit(VerificationCommand[] cmdArray, int timeout, ResultSet resultSet,
                          int maxThreads)
    {
        return runCommands(cmdArray, timeout, resultSet, maxThreads);
    }

    /**
     * Runs the commands in batches of at most maxThreads threads and collects their results.
     */
    private boolean runCommands(Command[] cmdArray, int timeout, ResultSet resultSet,
                                int maxThreads)
    {
        if (cmdArray == null || cmdArray.length == 0)
        {
            Trace.out("No commands to submit");
            return true;
        }

        int batchSize = (maxThreads > 0) ? maxThreads : cmdArray.length;
        long deadline = (timeout > 0) ? System.currentTimeMillis() + timeout * 1000L : 0;
        Trace.out("Submitting " + cmdArray.length + " commands, " + batchSize +
                  " at a time");

        boolean allSucc = true;
        for (int start = 0; start < cmdArray.length; start += batchSize)
        {
            int end = Math.min(start + batchSize, cmdArray.length);
            List<CommandThread> threads = new ArrayList<CommandThread>();
            for (int i = start; i < end; i++)
            {
                CommandThread thread = new CommandThread(cmdArray[i]);
                threads.add(thread);
                thread.start();
            }

            for (CommandThread thread : threads)
            {
                allSucc &= waitFor(thread, deadline);
            }

            for (CommandThread thread : threads)
            {
                addCommandResult(thread, resultSet);
                allSucc &= thread.isSuccessful();
            }
        }
        Trace.out("All commands submitted; overall success=" + allSucc);
        return allSucc;
    }

    /**
     * Waits for a command thread to end, up to the deadline when one is set.
     *
     * @return true when the thread ended
     */
    private boolean waitFor(CommandThread thread, long deadline)
    {
        try
        {
            if (deadline == 0)
            {
                thread.join();
            }
            else
            {
                long wait = deadline - System.currentTimeMillis();
                if (wait > 0)
                {
                    thread.join(wait);
                }
            }
        }
        catch (InterruptedException ie)
        {
            Trace.out("Interrupted while waiting for the command on node " +
                      thread.getCommand().getNode());
            Thread.currentThread().interrupt();
        }
        return !thread.isAlive();
    }

    /**
     * Adds the result of the command that the thread ran to the result set.
     */
    private void addCommandResult(CommandThread thread, ResultSet resultSet)
    {
        Command cmd = thread.getCommand();
        String node = cmd.getNode();
        Result result = null;

        if (cmd instanceof VerificationCommand)
        {
            VerificationCommand vfyCmd = (VerificationCommand) cmd;
            Object key = vfyCmd.getKey();
            if (key != null)
            {
                node = key.toString();
            }
            result = vfyCmd.getResult();
        }

        if (result == null)
        {
            result = new Result(node);
            if (!thread.isAlive())
            {
                result.setStatus(thread.isSuccessful() ? 1 : 2);
            }
        }

        if (thread.isAlive())
        {
            String errMsg = "The command on node " + node + " did not end in time";
            Trace.out(errMsg);
            result.addErrorInfo(errMsg);
            result.setStatus(2);
        }
        else if (thread.getException() != null)
        {
            String errMsg = thread.getException().toString();
            Trace.out("Command on node " + node + " failed: " + errMsg);
            result.addErrorDescription(new ErrorDescription(errMsg));
            result.setStatus(2);
        }
        else if (!(cmd instanceof VerificationCommand) && !thread.isSuccessful())
        {
            String errMsg = cmd.getCommandResult().getErrorString();
            if (VerificationUtil.isStringGood(errMsg))
            {
                result.addErrorInfo(errMsg);
            }
        }

        resultSet.addResult(node, result);
    }

    /**
     * A thread that runs one command.
     */
    private static class CommandThread extends Thread
    {
        private final Command m_cmd;
        private volatile boolean m_success = false;
        private volatile Exception m_exception = null;

        CommandThread(Command cmd)
        {
            super("GlobalHandler-" + cmd.getNode());
            m_cmd = cmd;
        }

        @Override
        public void run()
        {
            try
            {
                m_success = m_cmd.execute();
            }
            catch (Exception e)
            {
                Trace.out(e);
                m_exception = e;
                m_success = false;
            }
        }

        Command getCommand()
        {
            return m_cmd;
        }

        boolean isSuccessful()
        {
            return !isAlive() && m_success;
        }

        Exception getException()
        {
            return m_exception;
        }
    }
}
