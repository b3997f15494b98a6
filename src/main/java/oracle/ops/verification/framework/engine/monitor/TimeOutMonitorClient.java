package oracle.ops.verification.framework.engine.monitor;

import java.util.Collection;
import java.util.Observer;

import oracle.cluster.verification.VerificationError;
import oracle.ops.verification.framework.diagnose.DiagnosticsConstants;

/**
 * TimeOutMonitorClient should be implemented by the clients who want to use
 * the functionality of timing out their operations.
 * <p>
 * <b>Important Note</b>: All clients who implement this interface should follow the below steps necessarily:<br>
 * 1) Before doing any operation you should call this 'register()' method.<br>
 * 2) Put checks at regular intervals if the client has been timed-out or not.
 *    This can be done by periodically checking for {@link TimeOutMonitorClient#isWrappedUp()} method.
 * 3) Return 'true' or 'false' from {@link TimeOutMonitorClient#execute()} method.
 * 4) Override {@link Object#equals(Object)} and {@link Object#hashCode()} methods for the client.
 * This is because, all target threads of the client are maintained in a Set (to avoid duplicates).
 * 5) If any post-processing needs to be done after the threads return it's results (like consolidating reports
 *  if its writing to a common output), override the {@link TimeOutMonitorClient#wrapUp()} which will get
 *  called when all the threads are done their work. Also make sure to call 'super.wrapUp()' inside the overridden method.
 *                   
 */
public interface TimeOutMonitorClient extends Observer, DiagnosticsConstants
{
    /**
     * Register for the Time-Out functionality.
     */
    public void register();
    
    /**
     * Retrieves all the target threads of the client.
     * @return Collection of MonitoredThread objects.
     */
    public Collection<MonitoredThread> getTargetThreads();

    /**
     * Invoked by the TimeOutMonitor when the registered client session is timed out.
     */
    public void wrapUp();

    /**
     * Contains the business logic part of the client.
     * @return true if the execution of the client is as per it's functionality, false otherwise.
     * TODO: May need to throw exceptions to be caught at upper level
     */
    public boolean execute();

    /**
     * Sets the name of this client.
     * @param name Name of the client.
     */
    public void setName(String name);
    
    /**
     * Returns the errors encountered during the client's processing.
     * @return Collection of errors.
     */
    public Collection<VerificationError> getErrors();

    /**
     * Gets the name of this client.
     * @return Client name.
     */
    public String getName();
    
    /**
     * Returns the state of this client to know if the wrap up is performed or not.
     * @return true if {@link TimeOutMonitorClient#wrapUp()} method is called, false otherwise.
     */
    public boolean isWrappedUp();
}
