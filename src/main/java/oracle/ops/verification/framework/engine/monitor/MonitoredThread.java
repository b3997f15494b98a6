package oracle.ops.verification.framework.engine.monitor;

import java.util.Collection;
import java.util.concurrent.Callable;

import oracle.cluster.verification.VerificationError;

/**
 * Wrapper for TimeOutMonitorClient objects. Any TimeOutMonitorClient which requires 
 * timeout functionality has to use this class. 
 * <p>
 * <b>Important</b>: On calling {@link #call()} method, the wrapped TimeOutMonitorClient object's
 * {@link TimeOutMonitorClient#execute()} method will be invoked.
 */
public class MonitoredThread implements Callable<Boolean>
{
    /** Wrapped TimeOutMonitorClient object. Contains client's business logic */
    private TimeOutMonitorClient m_client;
    
    /**
     * Creates a MonitorThread instance by taking a TimeoutMonitorClient object.
     * All the mandatory monitoring functionality like time out and 
     * others will be automatically taken care in the framework.
     * @param cli TimeOutMonitorClient object.
     */
    public MonitoredThread(TimeOutMonitorClient cli)
    {
        // The client is stored as given; every other method delegates to it, so a null client
        // fails on first use.
        m_client = cli;
    }
    
    @Override
    public Boolean call() throws Exception
    {
        // The pool's Future<Boolean> carries the boolean returned by the client's execute, or an
        // ExecutionException if execute throws.
        return m_client.execute();
    }

    /**
     * Checks if the wrapped TimeOutMonitorClient operation is complete or not.
     * @return true if operation is complete.
     */
    public boolean isOperationComplete()
    {
        // Reports whether the client has been wrapped up, for example by a timeout, and not
        // whether execute has returned.
        return m_client.isWrappedUp();
    }
    
    /**
     * Returns any errors encountered during the operation processing.
     * @return Collection of errors.
     */
    public Collection<VerificationError> getErrors()
    {
        return m_client.getErrors();
    }

    /**
     * Performs any operations that needs to be performed on client side (including final reporting).
     */
    public void wrapUp()
    {
        // Delegates to the client, whose wrapUp also serves as its timeout callback.
        m_client.wrapUp(); 
    }
    
    /**
     * Sets the name of this wrapped object.
     * @param name Name of the wrapper.
     */
    public void setName(String name)
    {
        m_client.setName(name);
    }
    
    /**
     * Returns the name of the wrapped object.
     * @return Name of the wrapped object if set. Otherwise null.
     */
    public String getName()
    {
        // May be null if no name was set on the client.
        return m_client.getName();
    }
}
