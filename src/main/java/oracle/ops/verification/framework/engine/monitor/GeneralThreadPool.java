package oracle.ops.verification.framework.engine.monitor;

import java.util.concurrent.Future;

import oracle.ops.verification.framework.engine.Result;

/**
 * Represents a general thread pool for CVU. It utilizes CVUThreadPool instance to
 * run operations in a separate thread.
 * <p>
 * This is a singleton class. Only one instance of this class should be created in an 
 * operating environment.
 */
public class GeneralThreadPool
{
    /** GeneralThreadPool instance. There should be only one instance of it*/
    private static GeneralThreadPool m_instance = null;

    /**
     * Constructs a GeneralThreadPool object and uses the CVUThreadPool instance 
     * for the running of Callables in their own threads. 
     */
    private GeneralThreadPool()
    {
    }
    
    /**
     * Returns the singleton GeneralThreadPool instance.
     * Only one GeneralThreadPool instance will be created during runtime.
     * @return Singleton GeneralThreadPool instance.
     */
    public static synchronized GeneralThreadPool getInstance()
    {
        if (m_instance == null)
        {
            // This only wraps CVUThreadPool, so it holds no state of its own.
            m_instance = new GeneralThreadPool();
        }
        
        return m_instance;
    }
    
    /**
     * Runs the passed GeneralThread in its own thread.
     * @param gt GeneralThread instance to be executed.
     */
    public void submit(GeneralThread gt)
    {
        // The future is attached after the task is already running, so execute must not rely on
        // the GeneralThread's own future.
        Future<Result> future = CVUThreadPool.getInstance().submitGeneralThread(gt);
        gt.setFuture(future);
    }
    
    /**
     * Shuts down the executor service currently in action.
     */
    public void shutDown()
    {
        // This shuts down the shared CVUThreadPool, so monitored threads are also stopped and
        // cannot be submitted again.
        CVUThreadPool.getInstance().shutDown();
    }
}
