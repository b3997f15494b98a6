/*
 * Provides the timeout-client skeleton for a network configuration diagnosis. The constructor
 * registers with the TimeOutMonitor singleton, and a notification from it calls wrapUp. execute
 * submits each thread held in m_targets to the shared pool and polls each until done, then returns
 * whether the error list is empty. Unlike wrapUp, execute sets the wrapped-up flag directly
 * without wrapping the threads or reporting errors.
 */
package oracle.ops.verification.framework.diagnose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

import oracle.cluster.verification.VerificationError;
import oracle.ops.verification.framework.engine.factory.data.PathOwnershipPermissionsConstraints;
import oracle.ops.verification.framework.engine.monitor.MonitoredThread;
import oracle.ops.verification.framework.engine.monitor.MonitoredThreadPool;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitor;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitorClient;
import oracle.ops.verification.framework.util.VerificationUtil;

public class DiagnoseNetworkConfiguration implements TimeOutMonitorClient
{
  
  /**
   * @see TimeOutMonitorClient#getErrors()
   */
  @SuppressWarnings("unchecked")
  public Collection<VerificationError> getErrors()
  {
    return m_errorList;
  }
  
  /**
   * @see TimeOutMonitorClient#getName()
   */
  public String getName()
  {
    // Defaults to the simple class name when the stored name is not usable, caching it for later
    // calls.
    if (!VerificationUtil.isStringGood(m_name))
    {
      m_name = this.getClass().getSimpleName();
    }
    return m_name;
  }
  
  /**
   * @see TimeOutMonitorClient#getTargetThreads()
   */
  @SuppressWarnings("unchecked")
  public List<MonitoredThread> getTargetThreads()
  {
    // Returns the list itself; nothing here builds threads on demand, so execute submits only what
    // the list already holds.
    return m_targets;
  }
  
  /**
   * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
   */
  public void update(Observable o, Object arg)
  {
    // Reacts only to the timeout monitor singleton, compared by identity.
    if (o == TimeOutMonitor.getInstance())
    {
      wrapUp();
    }
  }
  
  /**
   * @see TimeOutMonitorClient#isWrappedUp()
   */
  public boolean isWrappedUp()
  {
    return m_isWrappedUp;
  }
  
  /**
   * @see TimeOutMonitorClient#register()
   */
  public void register()
  {
    TimeOutMonitor.getInstance().addObserver(this);
  }
  
  /**
   * @see TimeOutMonitorClient#setName(String)
   */
  public void setName(String name)
  {
    m_name = name;
  }
  
  /**
   * @see TimeOutMonitorClient#wrapUp()
   */
  public void wrapUp()
  {
    // The flag check keeps threads from being wrapped up twice, but the method is not
    // synchronized.
    if (!isWrappedUp())
    {
      for (MonitoredThread t : getTargetThreads())
      {
        t.wrapUp();
      }
      m_isWrappedUp = true;
    }
  }
  
  /**
   * @see TimeOutMonitorClient#execute()
   */
  public boolean execute()
  {
    Collection<MonitoredThread> taskThreads = (Collection<MonitoredThread>) getTargetThreads();
    for (MonitoredThread mt : taskThreads)
    {
      MonitoredThreadPool.getInstance().submit(mt);
    }

    // wait till all the tasks get completed.
    boolean isOperationComplete = false;
    // Busy-waits on each thread in order; with an empty list the loop is skipped and execute
    // returns at once.
    for (MonitoredThread t : taskThreads)
    {
      do
      {
        isOperationComplete = t.isOperationComplete();
      }
      while (!isOperationComplete);
    }
    // Setting the flag here means a later timeout notification finds this client already wrapped
    // up and leaves the threads alone.
    m_isWrappedUp = true;
    return (m_errorList.isEmpty());
  }
  
  public DiagnoseNetworkConfiguration()
  {
    register();
  }
  
  private List<MonitoredThread> m_targets = new ArrayList<MonitoredThread>();

  /**
   * Volatile so the flag written by execute or wrapUp is visible to the monitor's thread.
   */
  private volatile boolean m_isWrappedUp = false;

  Collection<PathOwnershipPermissionsConstraints> m_constraintsList = new ArrayList<PathOwnershipPermissionsConstraints>();
  
  private String m_name = null;

  @SuppressWarnings("unchecked")
  private List<VerificationError> m_errorList = new ArrayList<VerificationError>();
}
