package oracle.ops.verification.framework.engine.monitor;

import java.util.Observable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.DiagnosticsException;
import oracle.ops.verification.framework.diagnose.DiagnosticsUtil;

/**
 * Singleton class to monitor event(s) over a period of time. On seeing the event(s),
 * registered observers will be notified.
 */
public class TimeOutMonitor extends Observable implements Runnable
{
    /** Flag to indicate if this object has been started or not. */
    private volatile boolean m_monitoring = false;

    /** Singleton instance */
    private static TimeOutMonitor m_instance = null;

    /** Underlying thread */
    private Thread m_timeThread = null;

    /**
     * Singleton. Do not allow direct instantiation.
     */
    private TimeOutMonitor()
    {
        // The thread is created once and can only be started once, which is why stopMonitor cannot
        // be undone.
        m_timeThread = new Thread(this);
    }

    /**
     * Returns the singleton instance of this class.
     * @return Instance
     */
    public static TimeOutMonitor getInstance()
    {
        // This method is not synchronized, unlike the other singletons, so concurrent first calls
        // can each create an instance.
        if (m_instance == null)
        {
            m_instance = new TimeOutMonitor();
        }
        return m_instance;
    }

    @Override
    public void run()
    {
        try
        {
            int timeoutSeconds = 60;
            try
            {
                // The session timeout is read on the monitor thread when it starts, not when the
                // monitor object is constructed.
                timeoutSeconds = DiagnosticsUtil.getCurrentSessionTimeOutInSeconds();
            }
            catch (DiagnosticsException de)
            {
                Trace.out("Caught DiagnosticsException. Error is" + de.getMessage());
                timeoutSeconds = 60;
                Trace.out("Considering default timeout value of " + timeoutSeconds);
            }
            // The seconds are converted to milliseconds; for example, the default 60 gives a sleep
            // of 60000 ms.
            Thread.sleep(timeoutSeconds * 1000);
            Trace.out("TIME-OUT occurred. Concluding the running operations.");
            // notifyObservers does nothing unless setChanged has been called first.
            setChanged();
            notifyObservers();
            // Wind up the thread pool so that any further invocations won't be
            // honored and exit from
            // the program as fast as possible.
            MonitoredThreadPool.getInstance().shutDown();
        }
        catch (InterruptedException ie)
        {
            // This is reached when stopMonitor interrupts the sleep, so observers are not notified
            // and this path does not shut the pool down.
            Trace.out("Time out monitor interrupted.");
        }
    }

    /**
     * Starts the monitor.
     */
    public void startMonitor()
    {
        if (!m_monitoring)
        {
            m_timeThread.start();
            // Guards against a second start on the same Thread, which would throw
            // IllegalThreadStateException.
            m_monitoring = true;
        }
    }

    /**
     * Stops the monitor. No longer can the monitor be restarted.
     */
    public void stopMonitor()
    {
        if (m_timeThread != null)
        {
            // The pool is shut down even if the monitor was never started.
            m_timeThread.interrupt();
            // Wind up the thread pool so that any further invocations won't be
            // honored.
            MonitoredThreadPool.getInstance().shutDown();
        }
    }
}
