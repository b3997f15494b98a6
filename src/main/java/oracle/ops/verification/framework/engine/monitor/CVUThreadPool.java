package oracle.ops.verification.framework.engine.monitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oracle.ops.verification.framework.engine.Result;

/**
 * Represents a thread pool for CVU. It contains only a thread executor service which
 * lets the client task instances to run. Has the below only responsibilities:
 * 1) Allow a client task to run in a separate thread.
 * 2) Shuts down the thread executor service when requested.
 * <p>
 * This is a singleton class. Only one instance of this class should be created in an 
 * operating environment.
 * TODO: Have a thread pool for monitored threads and another thread pool for general threads.
 */
public class CVUThreadPool
{
    /** CVUThreadPool instance. There should be only one instance of it*/
    private static CVUThreadPool m_instance = null;

    /**
     * ExecutorService object that knows how to execute new tasks obtaining the underlying threads
     * from a fixed-size thread pool.
     */
    private ExecutorService m_threadExecutorService = null;
    
    /**
     * Constructs a CVUThreadPool object and obtains a thread executor service
     * for the running of Callables in their own threads. 
     */
    private CVUThreadPool()
    {
        // All submissions from GeneralThreadPool and MonitoredThreadPool share these 100 threads,
        // so tasks beyond 100 wait in the queue until a running one finishes.
        m_threadExecutorService = Executors.newFixedThreadPool(100);
    }
    
    /**
     * Returns the singleton CVUThreadPool instance.
     * Only one CVUThreadPool instance will be created during runtime.
     * @return Singleton CVUThreadPool instance.
     */
    public static synchronized CVUThreadPool getInstance()
    {
        // If the CVUThreadPool instance is null, create a new one.
        if (m_instance == null)
        {
            // Created lazily on first use; the synchronized getInstance keeps two threads from
            // each building their own executor.
            m_instance = new CVUThreadPool();
        }
        
        // Once shutDown has run, this same instance is still returned, and its executor rejects
        // any further submissions.
        return m_instance;
    }
    
    /**
     * Runs the passed GeneralThread in its own thread. 
     * @param gt GeneralThread instance to be executed.
     * @return A Future object which represents the future outcome of the passed GeneralThread execution.
     */
    public Future<Result> submitGeneralThread(GeneralThread gt)
    {
        // Submits a value-returning task for execution and returns a Future representing the pending results of the task. 
        return m_threadExecutorService.submit(gt);
    }

    /**
     * Runs the passed MonitorThread in its own thread. 
     * @param mt MonitorThread instance to be executed.
     * @return A Future object which represents the future outcome of the passed MonitorThread execution.
     */
    public Future<Boolean> submitMonitoredThread(MonitoredThread mt)
    {
        // Submits a value-returning task for execution and returns a Future representing the pending results of the task. 
        return m_threadExecutorService.submit(mt);
    }
    
    /**
     * Shuts down the executor service currently in action.
     */
    public void shutDown()
    {
        // Attempts to stop all active/running (i.e. waiting running/executing) tasks,
        // halts the processing of waiting tasks, and returns a list of the tasks that were awaiting execution.
        m_threadExecutorService.shutdownNow();
    }
}
