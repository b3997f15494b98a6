/*
 * Runs clusterware diagnostics on the local node under a timeout. The constructor calls init,
 * which checks the Oracle base and prepares the diagnostic directory, then register, which adds
 * the component as an observer of the TimeOutMonitor singleton. verify starts the monitor,
 * bootstraps the node, submits the target threads to MonitoredThreadPool, waits until each one
 * completes, and then calls wrapUp and sets the result status from DiagnosticsReporter. wrapUp can
 * be reached from verify or from a timeout notification through update; it is synchronized and
 * guarded by m_isWrappedUp, so its reporting and cleanup run once per instance. m_errorList
 * collects DiagnosticsException messages that wrapUp reports and verify copies into the result
 * set.
 */
package oracle.ops.verification.framework.engine.component;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Observable;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.DiagnoseFileDirPermOwner;
import oracle.ops.verification.framework.diagnose.DiagnosticsException;
import oracle.ops.verification.framework.diagnose.DiagnosticsReporter;
import oracle.ops.verification.framework.diagnose.DiagnosticsUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.monitor.MonitoredThread;
import oracle.ops.verification.framework.engine.monitor.MonitoredThreadPool;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitor;
import oracle.ops.verification.framework.engine.monitor.TimeOutMonitorClient;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Component that runs the clusterware diagnostics operations as monitored
 * threads and reports their outcome.
 */
public class DiagnosticsComponent extends Component implements TimeOutMonitorClient
{

    // initialization
    List<MonitoredThread>  m_targetThreads  = new ArrayList<MonitoredThread>();
    /**
     * Holds ErrorDescription entries created in verify from a caught DiagnosticsException; verify
     * casts each entry back to ErrorDescription, so only that type may be added.
     */
    List<VerificationError> m_errorList = new ArrayList<VerificationError>();

    /**
     * Absolute path returned by prepareDirectoryStructure in init; verify uses it only in the
     * message about diagnostics that are already running.
     */
    private String         m_diagDirectory  = null;
    /**
     * Set once inside synchronized wrapUp; volatile so that isWrappedUp, which reads it without
     * the lock, sees the update from whichever thread did the wrap-up.
     */
    public volatile boolean m_isWrappedUp    = false;
    /**
     * Falls back to the simple class name in getName when it has not been set to a usable string.
     */
    private String m_name;


    /**
     * Constructor
     *
     * @param verificationType
     *            verification type
     * @throws ComponentInitException
     *             if unable to initialize component
     */
    DiagnosticsComponent( VerificationType verificationType) throws ComponentInitException
    {
        // The superclass is initialized before init runs; m_localNode, used in the messages below,
        // is not assigned anywhere in this class.
        super(verificationType);
        // init can throw ComponentInitException, in which case register is never reached and the
        // instance is not observing the timeout monitor.
        init();
        register();
    }


    /**
     *
     * Creates the directory structure for the diagnostic operations
     */
    public void init() throws ComponentInitException
    {
        super.init();
        try {
            // The home is read only to fill the message below; the component fails when the Oracle
            // base is not a usable string.
            String home = DiagnosticsUtil.getCRSOrHAHome();
            if (!VerificationUtil.isStringGood(DiagnosticsUtil.getOracleBase())) {
                throw new ComponentInitException(s_prvgMsgBundle.getMessage("11910", true, new String[] {home,
                        m_localNode }));
            }
            // Any DiagnosticsException from building the directories is rethrown as
            // ComponentInitException with the same message, so construction fails.
            m_diagDirectory = prepareDirectoryStructure();
        } catch (DiagnosticsException de) {
            throw new ComponentInitException(de.getMessage());
        }
    }

    private void bootstrap() throws DiagnosticsException
    {
        // Runs at the start of each verify, after the monitor has started and before any thread is
        // submitted. The PID file and the reporter are set up only after the destination setup
        // succeeds; on failure the exception propagates to verify, which records it.
        try {
            VerificationUtil.setupDestLocLocalNode();
        } catch (VerificationException ve) {
            throw new DiagnosticsException(ve.getMessage());
        }
        Trace.out("Initial setup is successful on local node for performing the diagnostics operations." );
        // wrapUp later removes this PID file through cleanupPIDFile.
        DiagnosticsUtil.generatePIDFile();
        DiagnosticsReporter.initialize();

    }

    private String prepareDirectoryStructure()throws DiagnosticsException
    {
        File diagDirectory = new File(DiagnosticsUtil.getDiagnosticDirectoryPath());
        // An existing writable diagnostic directory is emptied and reused, skipping the walk
        // through the parent directories below.
        if (diagDirectory.exists() && diagDirectory.isDirectory()
                && diagDirectory.canWrite())
        {
            Trace.out("Diag directory already exists. cleaning it up.");
            DiagnosticsUtil.cleanUpDiagDirectory();
            return diagDirectory.getAbsolutePath();
        } else {
            // Otherwise the chain <base>/crsdata, <base>/crsdata/<node>, <base>/crsdata/<node>/cvu
            // and then the diagnostic directory is walked in order. Each missing level is created
            // with mode 0775, and each level must then be a writable directory before the next is
            // tried. The first level that fails throws DiagnosticsException naming that path and
            // the local node.
            File obDir = new File(DiagnosticsUtil.getOracleBase());
            if (obDir.exists() && obDir.isDirectory()
                    && obDir.canWrite()) {
                String crsDataPath = DiagnosticsUtil.getOracleBase()
                        + FSEP + "crsdata";
                File crsDataDir = new File(crsDataPath);
                if (!crsDataDir.exists()) {
                    Trace.out("Directory " + crsDataDir
                            + " does not exist. Creating it.");
                    DiagnosticsUtil.createDirectory(crsDataPath,
                            "0775");
                }
                // exists is checked again after createDirectory because File queries the file
                // system on each call, so this confirms the creation took effect.
                if (crsDataDir.exists() && crsDataDir.isDirectory()
                        && crsDataDir.canWrite()) {
                    String nodeDirPath = DiagnosticsUtil.getOracleBase()
                            + FSEP + "crsdata" + FSEP + m_localNode;
                    File nodeDir = new File(nodeDirPath);
                    if (!nodeDir.exists()) {
                        Trace.out("Directory " + nodeDirPath
                                + " does not exist. Creating it.");
                        DiagnosticsUtil.createDirectory(nodeDirPath,
                                "0775");
                    }
                    if (nodeDir.isDirectory() && nodeDir.canWrite()) {
                        String cvuDirPath = DiagnosticsUtil.getOracleBase()
                                + FSEP + "crsdata" + FSEP + m_localNode
                                + FSEP + "cvu";
                        File cvuDir = new File(cvuDirPath);
                        if (!cvuDir.exists()) {
                            Trace.out("Directory " + cvuDirPath
                                    + " does not exist. Creating it.");
                            DiagnosticsUtil.createDirectory(cvuDirPath,
                                    "0775");
                        }
                        if (cvuDir.isDirectory() && cvuDir.canWrite()) {                            
                            // The diagnostic directory path comes from DiagnosticsUtil and is
                            // created here only after the cvu level has passed its check.
                            if (!diagDirectory.exists()) {
                                Trace.out("Directory "
                                        + DiagnosticsUtil
                                                .getDiagnosticDirectoryPath()
                                        + " does not exist. Creating it.");
                                DiagnosticsUtil.createDirectory(DiagnosticsUtil
                                        .getDiagnosticDirectoryPath(), "0775");
                            }
                            
                            if (diagDirectory.isDirectory()
                                    && diagDirectory.canWrite()) {
                                return diagDirectory.getAbsolutePath();
                            } else {
                                throw new DiagnosticsException(
                                        s_prvgMsgBundle
                                                .getMessage("0100",
                                                        true,
                                                        new String[] {
                                                                DiagnosticsUtil.getDiagnosticDirectoryPath(),
                                                                m_localNode }));
                            }
                        } else {
                            throw new DiagnosticsException(s_prvgMsgBundle
                                    .getMessage("0100",
                                            true,
                                            new String[] { cvuDirPath,
                                                    m_localNode }));
                        }
                    } else {
                        throw new DiagnosticsException(s_prvgMsgBundle
                                .getMessage("0100",
                                        true, new String[] { nodeDirPath,
                                                m_localNode }));
                    }

                } else {
                    throw new DiagnosticsException(s_prvgMsgBundle.getMessage(
                            "0100", true, new String[] {
                                    crsDataPath, m_localNode }));
                }
            } else {
                throw new DiagnosticsException(s_prvgMsgBundle.getMessage(
                        "0100", true, new String[] {
                                DiagnosticsUtil.getOracleBase(), m_localNode }));
            }
        }
    }

    /**
     * This is the main method which will execute all the registered thread objects
     *
     * @return boolean
     */
    public boolean verify()
    {
        // Quiet mode is turned on for the whole session before any other step, including the early
        // return below.
        ReportUtil.setQuietModeForSession(true);
        // A positive value is the number of seconds left in a diagnostics run that is already in
        // progress. The method then reports the node, those seconds and the directory, sets status
        // 1 and returns true without starting another run, bootstrapping or calling wrapUp.
        int timeInSecondsRemainingLastDiag = DiagnosticsUtil.isDiagnosticsRunning();
        if(timeInSecondsRemainingLastDiag>0)
        {  
            DiagnosticsReporter.reportMessage(s_vhMsgBundle.getMessage("0155",
                    true, new String[] { m_localNode,Integer.toString(timeInSecondsRemainingLastDiag),m_diagDirectory }));
            Trace.out("Diagnostics operations are found to be already in progress.");
            m_resultSet.setStatus(1);
            return true;
        }
        try {
            // The monitor starts before bootstrap so that a timeout anywhere in the run notifies
            // update, which calls wrapUp. The finally block stops it on every path out of the try.
            TimeOutMonitor.getInstance().startMonitor();
            bootstrap();
            // Every thread is submitted first so they can run in the pool together, and only then
            // does the method wait on each one. The inner loop polls isOperationComplete with an
            // empty body until the thread reports it is done.
            for (MonitoredThread t : getTargetThreads()) {               
                MonitoredThreadPool.getInstance().submit(t);
            }
            for (MonitoredThread t : getTargetThreads()) {
                while (!t.isOperationComplete()) {}
 
            }
        }catch(DiagnosticsException de){
            Trace.out("Caught DiagnosticsException - Error is: " + de.getMessage());
            m_errorList.add(new ErrorDescription(de.getMessage()));
        } finally {
            TimeOutMonitor.getInstance().stopMonitor();
        }
        // If a timeout has already wrapped up, this call does nothing. Otherwise it reports the
        // collected errors and commits the report before the error state is read below.
        wrapUp();

        /* update the status */
        if (!DiagnosticsReporter.isErrorReported())
        {
            m_resultSet.setStatus(1);
        }
        else
        {
            // Only when the reporter flags an error are the collected errors copied into the
            // result set, and then status 3 is set; the returned value is the negation of that
            // same flag.
            for (VerificationError errorDesc : getErrors())
            {
                m_resultSet.addErrorDescription( (ErrorDescription) errorDesc);
            }
            m_resultSet.setStatus(3);
        }
        return !DiagnosticsReporter.isErrorReported();
    }


    /**
     * returns the name of the component
     *
     * @return the name of the component
     */
    public String getComponentName()
    {
        return "DIAGNOSTICS";
    }


    /**
     * returns the display name of the component
     *
     * @return the display name of the component
     */
    public String getComponentDisplayName()
    {
        // The display name comes from the message bundle, while getComponentName returns a fixed
        // tag.
        return s_prvgMsgBundle.getMessage("0366", false);
    }


    /**
     * wrap up - for graceful exit at the end
     */
    public synchronized void wrapUp()
    {
        // The synchronized method and the flag together mean only the first caller, whether verify
        // or a timeout notification, does the work; later calls return at once.
        if (!isWrappedUp()) {
            Trace.out("Wrapping up " + getName());            
            // Collected errors go to the reporter before closeReporter so they are included in the
            // report.
            for (VerificationError err : m_errorList)
            {
                DiagnosticsReporter.reportError(err.getErrorMessage());
            }
            for (MonitoredThread t : getTargetThreads()) {
                t.wrapUp();
            }
            // The flag is set before the reporter closes and the files are handled, so a later
            // caller skips the block even if cleanup throws. If cleanupPIDFile throws,
            // commitReportFile is skipped and the failure is only traced.
            m_isWrappedUp=true;
            DiagnosticsReporter.closeReporter();
            try{
              DiagnosticsUtil.cleanupPIDFile();
              DiagnosticsUtil.commitReportFile();
            } catch(DiagnosticsException e){
                Trace.out("Failed to comit the report file");
            }    
        }  
    }

    @Override
    public Collection<MonitoredThread> getTargetThreads() {
        // The list is filled lazily on the first call with one DiagnoseFileDirPermOwner thread.
        // verify and wrapUp then get that same list and the same thread objects on every later
        // call.
        if (m_targetThreads.isEmpty()) {
            m_targetThreads.add(new MonitoredThread(new DiagnoseFileDirPermOwner()));
        }
        return m_targetThreads;
    }



    @Override
    public void update(Observable obsvbl, Object obsrvr) {        
        // Only notifications from the TimeOutMonitor singleton trigger wrapUp; notifications from
        // any other Observable are ignored.
        if (obsvbl == TimeOutMonitor.getInstance()) {
            wrapUp();
        }
    }


    @Override
    public boolean isWrappedUp() {
       return m_isWrappedUp;
    }

    @Override
    public void register() {
        // Called from the constructor, so each instance is notified by the monitor from creation
        // on.
        TimeOutMonitor.getInstance().addObserver(this);
    }


    @Override
    public void setName(String name) {
           m_name=name;
    }


    @Override
    public String getName() {
      if(!VerificationUtil.isStringGood(m_name)){
          m_name=this.getClass().getSimpleName();
      }
      return m_name;
    }


    @Override
    public boolean execute() {
        return verify();
    }


    @Override
    public Collection<VerificationError> getErrors() {
       // Returns the live error list, not a copy, so changes made by callers affect what wrapUp
       // reports.
       return m_errorList;
    }
}
