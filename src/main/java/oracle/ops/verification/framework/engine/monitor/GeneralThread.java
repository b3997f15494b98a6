package oracle.ops.verification.framework.engine.monitor;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Represents a general thread in CVU. Any operation invoked in CVU will run only in a separate thread.
 */
public abstract class GeneralThread implements Callable<Result>
{
    /**
     * Future representation of the asynchronous execution of the underlying Result.
     */
    private Future<Result> m_future = null;
    
    /**
     * Stays null until setName is called; getName fills it from the class name on first read.
     */
    private String m_name = null;
    
    protected Result m_result = null;
    
    @Override
    public Result call() throws Exception
    {
        // Use the GeneralThread name as the name of the thread to be executed. Useful for debugging.
        Thread.currentThread().setName(getName());
        // The thread keeps this name after execute returns, because pooled threads are reused and
        // are not renamed back.
        return execute();
    }
    
    /**
     * Contains logic of the execute method to be called in call() method. 
     * @return Result of the execution.
     */
    protected abstract Result execute();

    /**
     * Sets the future instance with the passed Future instance.
     * @param future Future instance to be set.
     */
    public final void setFuture(Future<Result> future)
    {
        // Must be set before getResult is called, or getResult fails on a null future;
        // GeneralThreadPool.submit sets it straight after submitting.
        m_future = future;
    }

    /**
     * Waits if necessary for the computation to complete, and then retrieves its result.
     * @return the computed result
     * @throws InterruptedException if the current thread was interrupted while waiting
     * @throws ExecutionException if the computation threw an exception
     */
    public final Result getResult() throws InterruptedException, ExecutionException
    {
        // Blocks the caller until execute finishes; an exception thrown by execute comes back
        // wrapped in ExecutionException.
        return m_future.get();
    }
    
    /**
     * Sets the name of the thread.
     * @param name Name of the thread
     */
    public final void setName(String name)
    {
        m_name = name;
    } 
    
    /**
     * Returns the name of the thread.
     * @return Name of the thread
     */
    public final String getName()
    {
        // A name that VerificationUtil.isStringGood rejects is replaced by the simple class name
        // and cached, so later calls return that fallback.
        if (!VerificationUtil.isStringGood(m_name))
        {
            m_name = this.getClass().getSimpleName();
        }
        return m_name;
    }
}
