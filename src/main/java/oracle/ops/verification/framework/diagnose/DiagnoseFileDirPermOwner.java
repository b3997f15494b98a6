/*
 * Runs one ownership-and-permissions check per path constraint from the GI files/directories
 * constraint singleton, each wrapped in a MonitoredThread and submitted to the shared thread pool.
 * The constructor registers this object with the TimeOutMonitor singleton, so a timeout
 * notification reaches update and triggers wrapUp. execute submits the threads, polls each until
 * it reports completion, then calls wrapUp itself. wrapUp runs once, wraps up each thread and
 * sends collected errors to DiagnosticsReporter. Both execute and wrapUp read the same cached
 * thread list.
 */
package oracle.ops.verification.framework.diagnose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.check.CheckPathOwnershipPermissions;
import oracle.ops.verification.framework.engine.factory.data.GIFilesDirectoriesPermissionsConstraints;
import oracle.ops.verification.framework.engine.factory.data.PathOwnershipPermissionsConstraints;
import oracle.ops.verification.framework.engine.monitor.MonitoredThread;
import oracle.ops.verification.framework.engine.monitor.MonitoredThreadPool;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitor;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitorClient;
import oracle.ops.verification.framework.util.VerificationUtil;

public class DiagnoseFileDirPermOwner implements TimeOutMonitorClient 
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
    // Falls back to the simple class name ("DiagnoseFileDirPermOwner") when no usable name was
    // set, and stores it so later calls skip the check.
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
    // Threads are built only while the list is empty, so execute and wrapUp work on the same
    // thread objects. With null or empty constraints the list stays empty and the next call tries
    // again.
    if (m_targets.isEmpty())
    {
      int index = 0;
      if (m_giFDPermConstraints != null && !(m_giFDPermConstraints.getConstraints().isEmpty()))
      {
        for (PathOwnershipPermissionsConstraints fpc : m_giFDPermConstraints.getConstraints())
        {
          ++index;
          MonitoredThread t = new MonitoredThread(new CheckPathOwnershipPermissions(fpc));
          // Threads are numbered from 1 in constraint order, so a second constraint with path
          // /u01/app yields "TFP-2-[/u01/app]".
          t.setName("TFP-" + index + "-[" + fpc.getPath() + "]");
          m_targets.add(t);
        }
      }
    }
    return m_targets;
  }

  /**
   * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
   */
  public void update(Observable o, Object arg)
  {
    // Identity comparison: only notifications from the timeout monitor singleton cause a wrap-up.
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
  public synchronized void wrapUp()
  {
    // The guard plus synchronized makes wrap-up happen once even when the timeout notification and
    // the end of execute both call it, so errors are not reported twice.
    if (!isWrappedUp())
    {
      Trace.out("Wrapping up " + getName());
      // clean up all targets.
      for (MonitoredThread t : getTargetThreads())
      {
        t.wrapUp();
      }
      for (VerificationError err : m_errorList)
      {
        DiagnosticsReporter.reportError(err.getErrorMessage());
      }
      m_isWrappedUp = true;
    }
  }

  /**
   * @see TimeOutMonitorClient#execute()
   */
  public boolean execute()
  {
    DiagnosticsReporter.reportMessage(s_vhMsgBundle.getMessage("0156", false));
    Collection<MonitoredThread> taskThreads = (Collection<MonitoredThread>) getTargetThreads();
    for (MonitoredThread mt : taskThreads)
    {
      MonitoredThreadPool.getInstance().submit(mt);
    }

    // wait till all the tasks get completed.
    boolean isOperationComplete = false;
    // Polls each thread in turn without sleeping, so the caller spins until every submitted thread
    // reports completion.
    for (MonitoredThread t : taskThreads)
    {
      do
      {
        isOperationComplete = t.isOperationComplete();
      }
      while (!isOperationComplete);
    }
    // Runs after the wait so the threads have finished; if a timeout already wrapped up, this call
    // does nothing.
    wrapUp();
    DiagnosticsReporter.reportMessage(s_vhMsgBundle.getMessage("0157", false));
    // True only when no errors were collected.
    return m_errorList.isEmpty();
  }

  public DiagnoseFileDirPermOwner()
  {
    // Registering here lets a timeout reach this object before execute starts.
    register();
    m_giFDPermConstraints = GIFilesDirectoriesPermissionsConstraints.getInstance();
  }

  private List<MonitoredThread> m_targets = new ArrayList<MonitoredThread>();

  /**
   * Volatile so a flag set by a thread inside wrapUp is seen by isWrappedUp on other threads.
   */
  private volatile boolean m_isWrappedUp = false;

  private String m_name = null;

  @SuppressWarnings("unchecked")
  private List<VerificationError> m_errorList = new ArrayList<VerificationError>();

  private GIFilesDirectoriesPermissionsConstraints m_giFDPermConstraints = null;
}
