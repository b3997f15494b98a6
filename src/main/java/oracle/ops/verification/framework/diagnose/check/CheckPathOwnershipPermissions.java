/*
 * Checks one path against its constraints object and reports each failure through
 * DiagnosticsReporter, either when execute finishes or when the TimeOutMonitor signals. The
 * constructor registers with the monitor, so a timeout can arrive at any time after construction.
 * execute runs check, which collects errors into m_errorList, then calls wrapUp to report them.
 * The m_isWrappedUp flag ensures that only the first of the two wrapUp callers reports anything.
 */
package oracle.ops.verification.framework.diagnose.check;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.DiagnosticsReporter;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.factory.data.PathOwnershipPermissionsConstraints;
import oracle.ops.verification.framework.engine.monitor.MonitoredThread;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitor;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitorClient;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CheckPathOwnershipPermissions implements TimeOutMonitorClient
{
  /**
   * Volatile so that isWrappedUp, which is not synchronized, sees the value set inside the
   * synchronized wrapUp from another thread.
   */
  private volatile boolean                       m_isWrappedUp             = false;
  private PathOwnershipPermissionsConstraints m_cons;
  /**
   * Filled by check, reported by wrapUp and returned as the same live list by getErrors.
   */
  private List<VerificationError>                m_errorList               = new ArrayList<VerificationError>();
  private String                                 m_name;

  public CheckPathOwnershipPermissions(PathOwnershipPermissionsConstraints cons)
  {
    m_cons = cons;
    register();
  }

  protected void check()
  {
    Trace.out("Processing " + m_cons.toString());
    File file = new File(m_cons.getPath());
    // An existing path yields whatever mismatches the constraints object computes; a missing path
    // is an error only when its presence is required.
    if (file.exists())
    {
      List<VerificationError> missMatchingConstraints = m_cons.getMisMatchingConstraints();
      if (!missMatchingConstraints.isEmpty())
      {
        m_errorList.addAll(missMatchingConstraints);
      }
    }
    else
    {
      // A missing path that is not required adds nothing, so execute still returns true.
      if (m_cons.isPresenceMust())
      {
        // Each of DIRECTORY, FILE and LINK has its own message id, and each message gets the path
        // and m_localNode as arguments.
        switch (m_cons.getType())
        {
        case DIRECTORY:
          m_errorList.add(new ErrorDescription(s_vhMsgBundle.getMessage("0103", true, new String[]
          {m_cons.getPath(), m_localNode})));
          break;
        case FILE:
          m_errorList.add(new ErrorDescription(s_vhMsgBundle.getMessage("0102", true, new String[]
          {m_cons.getPath(), m_localNode})));
          break;
        case LINK:
          m_errorList.add(new ErrorDescription(s_vhMsgBundle.getMessage("0104", true, new String[]
          {m_cons.getPath(), m_localNode})));
          break;
        default:
          break;
        }
      }
    }
  }

  @Override
  public void update(Observable observable, Object arg)
  {
    // Notifications from any other Observable are ignored.
    if (observable == TimeOutMonitor.getInstance())
    {
      wrapUp();
    }
  }

  @Override
  public void register()
  {
    TimeOutMonitor.getInstance().addObserver(this);
  }

  @Override
  public Collection<MonitoredThread> getTargetThreads()
  {
    // Always a new empty list, so the thread loops in wrapUp and execute run zero times.
    return new ArrayList<>();
  }

  @Override
  public synchronized void wrapUp()
  {
    // The flag stops errors from being reported twice when the timeout and execute both reach
    // here. The method is synchronized, so the test and the set happen as one step.
    if (!isWrappedUp())
    {
      Trace.out("Wrapping up " + getName());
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

  @Override
  public boolean execute()
  {
    check();
    for (MonitoredThread t : getTargetThreads())
    {
      while (!t.isOperationComplete())
      {
      };
    }
    wrapUp();
    // True only when check collected no errors; wrapUp reports the list but does not empty it.
    return m_errorList.isEmpty();
  }

  @Override
  public void setName(String name)
  {
    m_name = name;
  }

  @Override
  public String getName()
  {
    // When no usable name is set, the simple class name is stored and reused on later calls.
    if (!VerificationUtil.isStringGood(m_name))
    {
      m_name = this.getClass().getSimpleName();
    }
    return m_name;
  }

  @Override
  public boolean isWrappedUp()
  {
    return m_isWrappedUp;
  }

  @Override
  public Collection<VerificationError> getErrors()
  {
    return m_errorList;
  }
}
