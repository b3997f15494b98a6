package oracle.ops.verification.framework.engine.monitor;

import java.util.Vector;
import java.util.concurrent.Future;

/**
 * Represents a monitor thread pool for CVU. It utilizes CVUThreadPool instance to
 * run operations in a separate thread.
 * <p>
 * This is a singleton class. Only one instance of this class should be created in an 
 * operating environment.
 */
public class MonitoredThreadPool
{
    /** MonitoredThreadPool instance. There should be only one instance of it*/
    private static MonitoredThreadPool m_instance = null;

    /**
     * List of threads running
     */
    private Vector<Future<Boolean>> m_threadList = null;

    /**
     * Constructs a MonitoredThreadPool object and uses the CVUThreadPool instance 
     * for the running of Callables in their own threads. 
     */
    private MonitoredThreadPool()
    {
        // A Vector is used so that submit can be called from several threads at once without extra
        // locking.
        m_threadList = new Vector<Future<Boolean>>();
    }
    
    /**
     * Returns the singleton MonitoredThreadPool instance.
     * Only one MonitoredThreadPool instance will be created during runtime.
     * @return Singleton MonitoredThreadPool instance.
     */
    public static synchronized MonitoredThreadPool getInstance()
    {
        if (m_instance == null)
        {
            m_instance = new MonitoredThreadPool();
        }
        
        return m_instance;
    }
    
    /**
     * Runs the passed MonitoredThread in its own thread.
     * @param mt MonitoredThread instance to be executed.
     */
    public void submit(MonitoredThread mt)
    {
        Future<Boolean> future = CVUThreadPool.getInstance().submitMonitoredThread(mt);
        // Futures are only ever added and never removed or read here, so the list grows by one
        // entry per submission.
        m_threadList.add(future);
    }
    
    /**
     * Shuts down the executor service currently in action.
     */
    public void shutDown()
    {
        // This stops the shared CVUThreadPool, which also cancels general threads running in it.
        CVUThreadPool.getInstance().shutDown();
    }
}
