/*
 * Runs the cluster verification tool from the command line and turns its outcome into a process
 * exit code of 0 or 1. main first removes a trailing "-logdir <dir>" pair that the runcluvfy
 * wrapper adds, then resolves the local host name, sets up tracing and installs the security
 * manager through the constructor. After that it checks the platform, parses the arguments into
 * the shared ParamManager and builds a ClusterVerifier. It then runs either a component check or a
 * stage check, in that order of precedence. Every exit, normal or failing, goes through
 * removePidFileAndExit, so the PID file cleanup and the trace close happen before System.exit.
 */
package oracle.ops.verification.client;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;

import oracle.cluster.common.ClusterException;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.InvalidDataFileException;
import oracle.ops.verification.framework.engine.ClusterVerifier;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.component.InvalidComponentException;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.stage.InvalidStageException;
import oracle.ops.verification.framework.engine.stage.StageInitException;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.InvalidEnvironmentException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * CluvfyDriver is the command-line driver for cluvfy.
 */
public class CluvfyDriver
{
    private static String CV       = "cv";
    private static String LOG      = "log";
    /**
     * main matches this option only when it is the third-from-last argument, just ahead of its
     * value and the runcluvfy marker.
     */
    private static String OPT_LOGDIR = "-logdir";
    /**
     * System property that receives the log directory taken from the -logdir argument.
     */
    private static String PROP_CV_TRACELOC = "CV_TRACELOC";

    static final String LSEP = System.getProperty("line.separator");  // Line separator //

    private static MessageBundle s_gMsgBundle; // MessageBundle structure for CLUVFY //
    private static MessageBundle s_msgBundle;  // MessageBundle structure //
    /**
     * Set once in main from VerificationUtil.getLocalHost and passed on to
     * VerificationUtil.setLocalHostName.
     */
    private static String m_localHost = null;  // hostname of this node

    static {
        // Both bundles are loaded once, at class initialisation. "Prvg" is used only for the
        // upgrade-marker errors (message 10530); every other user message comes from "Prvf".
        s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
        s_msgBundle  = VerificationUtil.getMessageBundle("Prvf");
    }

    /**
     * Constructor.
     */
    public CluvfyDriver() {
        // Installs a NullSecurityManager only when no manager is set yet, so an existing manager
        // is never replaced. main creates the driver before parsing arguments, so this runs first.
        if (System.getSecurityManager() == null) {
            System.setSecurityManager(new NullSecurityManager());
            Trace.out("Security manager is set");
        }
    }

    /**
     * Parse command-line arguments.
     *
     * @param   args  a list of command line arguments
     *
     * @throws InvalidCommandlineException
     */
    public void parseArguments(String[] args)
            throws InvalidCommandlineException {

        // Builds the ParamManager for CLI mode from the already stripped arguments. validate
        // throws InvalidCommandlineException on bad input, and main prints that message and exits
        // with 1.
        ParamManager pm = ParamManager.getInstance(OperationMode.cli, args);
        pm.validate(args);

        // Print out the param manager to the trace file
        Trace.out("ParamManager contains:\r\n" + pm);
    }

    /**
     * The main method.
     */
    public static void main(String args[])
    {
        // Extract the log directory option passed by runcluvfy
        String logdir = null;
        String releaseVer = null;
        ArrayList<String> argsTmp = null;

        // Rewriting happens only when the last argument is the runcluvfy marker, compared without
        // case. The marker itself is copied into the new array like any other argument.
        if (args.length > 0 && args[args.length-1].equalsIgnoreCase("_FROM_RUNCLUVFY")) {
            argsTmp = new ArrayList<String>();
            for(int index = 0; index < args.length; index++ ) {
                // Worked example: for {"stage","-pre","crsinst","-logdir","dir","_FROM_RUNCLUVFY"}
                // (length 6), index 3 equals 6-3, so logdir becomes "dir" and index++ skips it.
                // The result is {"stage","-pre","crsinst","_FROM_RUNCLUVFY"}. With 3 or fewer
                // arguments nothing is extracted.
                if(args.length > 3 && args[index].equals(OPT_LOGDIR) && index == (args.length - 3))
                {
                    logdir = args[args.length-2];
                    index++;
                } else {
                    argsTmp.add(args[index]);
                }
            }
            // From here on, every later step sees only the rewritten arguments.
            args = argsTmp.toArray(new String[0]);

            // The trace location property is set only when the extracted directory passes
            // isStringGood. When no -logdir pair was found, logdir is still null.
            if (VerificationUtil.isStringGood(logdir)) {
                System.setProperty(PROP_CV_TRACELOC, logdir);
            }
        }

        // Tracing is switched off around the host lookup, and the previous state is restored right
        // after it.
        boolean saveTraceState = Trace.isTraceEnabled();
        Trace.traceEnabled(false);
        try {
            m_localHost = VerificationUtil.getLocalHost();
        } catch (java.net.UnknownHostException uhe) {
            System.out.println(s_msgBundle.getMessage("0002", true) +
                               LSEP + uhe.getMessage());
            // removePidFileAndExit ends the process through System.exit, so m_localHost is never
            // used unset past this point.
            removePidFileAndExit(1);
        }

        VerificationUtil.setLocalHostName(m_localHost);
        Trace.traceEnabled(saveTraceState);

        //initialize trace utility
        VerificationUtil.setupTracing(true);

        // The driver is created before the platform check and the argument parsing, so the
        // security manager is already in place for both.
        CluvfyDriver cluvfyDriver = new CluvfyDriver();

        // check for supported platform
        if(!VerificationUtil.checkPlatform())
        {
            // clusterware is not supported on this platform
            String suppos    = VerificationUtil.getSupportedOSPlatform().toString();
            String supparch  = VerificationUtil.getSupportedArch();
            // Message 9407 tells the user the supported OS and architecture. The same detail goes
            // to the trace, the log data is dumped, and the process exits with 1.
            System.out.println(s_msgBundle.getMessage("9407", true,
                              new String[] {suppos, supparch}));
            Trace.out("Invalid platform. This distribution is valid only for OS " +
                suppos + " running on hardware architecture " + supparch);

            // dump data in VerificationLogData.
            VerificationLogData.traceLogData();
            removePidFileAndExit(1);
        }
       
        try {
            // This call must come before the no-argument ParamManager.getInstance further down,
            // because that lookup expects the instance set up here.
            cluvfyDriver.parseArguments(args);
        } catch (InvalidCommandlineException e) {
            Trace.out(e.getMessage());
            Trace.stackTrace(e);
            System.out.println(e.getMessage());

            // dump data in VerificationLogData.
            VerificationLogData.traceLogData();
            removePidFileAndExit(1);
        }

        ClusterVerifier clusterVfy = null;
        try {
            // If the environment is invalid, the message is written only to the trace and not
            // printed to the console before exiting with 1.
            clusterVfy = new ClusterVerifier();
        } catch (InvalidEnvironmentException iee) {
            Trace.out(iee.getMessage());

            // dump data in VerificationLogData.
            VerificationLogData.traceLogData();
            removePidFileAndExit(1);
        }

        // when 'SRVM_ALLOW_RSH' holds neither TRUE nor FALSE, check the active version of the GI home;
        // fall back to rsh only for a pre 12.2 GI home
        if(VerificationUtil.isOTN())
        {
            // This applies only when isOTN is true. An unset value, or one already TRUE or FALSE,
            // is left alone. Any other value is replaced from the active GI version: "yes" with
            // active version 12.1 becomes TRUE, while "yes" with no usable version or with 12.2
            // becomes FALSE.
            String rshProperty = System.getProperty( "SRVM_ALLOW_RSH" );
            if(rshProperty == null || "TRUE".equalsIgnoreCase(rshProperty)
                    || "FALSE".equalsIgnoreCase(rshProperty))
            {
                // fallback is not required, no need to fallback
                // OR fallback is correctly set, no need to proceed
            }
            else
            {
                Trace.out("Release option(-r) is not provided. Check for source home version");
                releaseVer = CVUVariables.getValue(CVUVariableConstants.GRID_ACTIVE_VERSION);
                if(VerificationUtil.isStringGood(releaseVer) && VerificationUtil.isVersionPre(releaseVer, "12.2"))
                {
                    Trace.out("Found pre 12.2 GI home. Setting RSH fallback to true");
                    System.setProperty( "SRVM_ALLOW_RSH", "TRUE" );
                }
                else
                {
                    // no active version found or GI home is 12.2 or later
                    Trace.out("Found post 122 GI home. RSH is not supported starting from 122. Setting it to false");
                    System.setProperty( "SRVM_ALLOW_RSH", "FALSE" );
    }
        }
        }

        ParamManager pm = null;

        // Starts at success. Each branch below overwrites it from its own check result.
        int exitStatusVal = 0;	// CVU exit status: 0 = AOK; 1 = error occured
        try {
            // If the instance was not set up, the exception message is printed and the process
            // exits with 1, so pm is non-null after this block.
            pm = ParamManager.getInstance();
        } catch (UninitializedParamManagerException upme) {
            Trace.out(upme.getMessage());
            System.out.println(upme.getMessage());

            // dump data in VerificationLogData.
            VerificationLogData.traceLogData();
            removePidFileAndExit(1);
        }

        // Either fixup flag, with or without execution, turns on the default fixup requirement
        // before any check runs.
        if(pm.checkArgFixup() || pm.checkArgFixupNoExecute()) {
            FixupUtility.setDefaultFixupRequirement(true);
        }

        // The component flag is tested first, so a component check wins when both component and
        // stage flags are present.
        if (pm.checkArgComp()) {	// set exit code correctly
            boolean compChkSuccessful = false;

            try {
                // clusterVfy is non-null here, because a failed construction already exited. A
                // false result is not an error path; it only sets the exit status to 1 below.
                compChkSuccessful = clusterVfy.verifyComponent(pm.getCompID());
            } catch (InvalidComponentException ice) {
                Trace.out("INVALIDECOMPONENTEXCEPTION: " + ice.getMessage());
                Trace.stackTrace(ice);
                System.out.println(ice.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            } catch (ComponentInitException e) {
                Trace.out("COMPONENTINITEXCEPTION: " + e.getMessage());
                Trace.stackTrace(e);
                System.out.println(e.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            } catch (InvalidDataFileException idfe) {
                Trace.out("INVALIDDATAFILEEXCEPTION: " + idfe.getMessage());
                Trace.stackTrace(idfe);
                System.out.println(idfe.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
        	} catch (RuntimeException e) {	// catch unexpected exceptions
                Trace.out("RUNTIMEEXCEPTION: " + e.getClass() +
                    ". MESG: " + e.getMessage());
        	    Trace.stackTrace(e);
                VerificationLogData.logError("RUNTIMEEXCEPTION: " + e.getClass() +
                                             "\n" + 
                                             "MESG : " + e.getMessage() +
                                             "\n" + Trace.getStackTrace(e));
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            // catch errors thrown inside initializers
            } catch (ExceptionInInitializerError ei) {
                // If the initializer failure has a cause, that cause's message is printed.
                // Otherwise the error itself is logged with its stack trace and message 7508 is
                // printed. Both paths then print 0007 and exit with 1.
                Throwable excepCause = ei.getCause();
                VerificationUtil.traceAndLog("EXCEPTIONININITIALIZERERROR: " + ei.getClass() +
                                             LSEP + "MESG: " + ei.getMessage() + LSEP + 
                                             "CAUSE: " + ei.getCause());
                if(excepCause != null)
                {
                    Trace.stackTrace(excepCause);
                    System.out.println(excepCause.getMessage());
                }
                else{
                    Trace.stackTrace(ei);
                    VerificationLogData.logError("EXCEPTIONININITIALIZERERROR: " + ei.getClass() +
                                                 LSEP + "MESG: " + ei.getMessage() + LSEP + Trace.getStackTrace(ei));
                    System.out.println(LSEP +
                                       s_msgBundle.getMessage("7508", false) +
                                       LSEP);
                }
                System.out.println(LSEP +
                                   s_msgBundle.getMessage("0007", false) +
                                   LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            }
            // Maps the component result to the exit code: true gives 0, false gives 1.
            exitStatusVal = (compChkSuccessful ? 0 : 1);
        } else if (pm.checkArgStage()) {
            boolean stageChkSuccessful = false;

            try {
                // 1 = pre-stage check, 2 = post-stage check
                int mode = (pm.checkArgPre() ? 1 : 2);
                if (pm.checkArgFixup()) {
                }
                stageChkSuccessful = clusterVfy.verifyStage(pm.getStageID(), mode);
            } catch (InvalidStageException ise) {
                Trace.out("INVALIDSTAGEEXCEPTION: " + ise.getMessage());
                Trace.stackTrace(ise);
                System.out.println(ise.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            } catch (StageInitException e) {
                Trace.out("STAGEINITEXCEPTION: " + e.getMessage());
                Trace.stackTrace(e);
                System.out.println(e.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            } catch (InvalidDataFileException idfe) {
                Trace.out("INVALIDDATAFILEEXCEPTION: " + idfe.getMessage());
                Trace.stackTrace(idfe);
                System.out.println(idfe.getMessage());
                System.out.println(LSEP +
                    s_msgBundle.getMessage("0007", false) +
                    LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            // catch errors thrown inside initializers
            } catch (ExceptionInInitializerError ei) {
                // Same handling as in the component branch: the cause's message if one exists,
                // otherwise message 7508, then 0007 and exit with 1.
                Throwable excepCause = ei.getCause();
                VerificationUtil.traceAndLog("EXCEPTIONININITIALIZERERROR: " +
                                             "MESG: " + ei.getMessage() + LSEP +
                                             "CAUSE: " + ei.getCause());
                if(excepCause != null)
                {
                    Trace.stackTrace(excepCause);
                    System.out.println(excepCause.getMessage());
                }
                else{
                    Trace.stackTrace(ei);
                    VerificationLogData.logError("EXCEPTIONININITIALIZERERROR: " + ei.getClass() +
                                                 LSEP + "MESG: " + ei.getMessage() + LSEP + Trace.getStackTrace(ei));
                    System.out.println(LSEP +
                                       s_msgBundle.getMessage("7508", false) +
                                       LSEP);
                }
                System.out.println(LSEP +
                                   s_msgBundle.getMessage("0007", false) +
                                   LSEP);

                // dump data in VerificationLogData.
                VerificationLogData.traceLogData();
                removePidFileAndExit(1);
            }
            // Maps the stage result to the exit code. The upgrade block below can still change it
            // to 1.
            exitStatusVal = (stageChkSuccessful ? 0 : 1);

            // The upgrade end marker is written only when the GI upgrade flag is set and the stage
            // check passed. A failed check only leaves a trace line and keeps exit status 1.
            if (pm.checkArgGIUpgrade() == true) { // write upgrade end marker
                if (stageChkSuccessful == true) {
                    Trace.out("Successful Upgrade; OCR Marker is being written");
                    try {
                        CommonFactory.getInstance().getCluster().setUpgradeEndMarker();
                    } catch (ClusterException ce) {
                        // A failure to write the marker does not exit at once. It prints message
                        // 10530 from the "Prvg" bundle, with a tag naming the exception kind, and
                        // sets the exit status to 1.
                        System.out.println(LSEP + s_gMsgBundle.getMessage("10530",
                            true, new String[] {"setUpgradeEndMarker-ClustExcep"}));
                        Trace.stackTrace(ce);
                        exitStatusVal = 1;
                    } catch (ManageableEntityException mee) {
                        System.out.println(LSEP + s_gMsgBundle.getMessage("10530",
                            true, new String[] {"setUpgradeEndMarker-ManageEntityExcep"}));
                        Trace.stackTrace(mee);
                        exitStatusVal = 1;
                    }
                } else {
                    Trace.out("Upgrade failed; No OCR Marker is being written");
                }
            }
        } else {
            // Reached when neither a component nor a stage was requested. This path writes only to
            // the trace and exits with 1.
            Trace.out("ERROR: Stage or comp was not defined");
            exitStatusVal = 1;
        }

        // The log data is dumped here only for a non-zero status. Earlier error paths dumped it
        // themselves before exiting.
        if (exitStatusVal != 0) {
            // dump data in VerificationLogData
            VerificationLogData.traceLogData();
        }

        // This line is traced whatever the exit status is, including 1.
        Trace.out("==== cluvfy exiting normally."); 
        removePidFileAndExit(exitStatusVal);
    }

    // end main

    private static void removePidFileAndExit(int exitStatus) {
        // check if we are running in a CVU resource environment
        if (VerificationUtil.isCVUResource()) {
            // remove CVU Resource PID File 
            String pidFilePath = VerificationUtil.getCVUResourcePidFile();
            // The PID file path is taken from VerificationUtil, and cleanup happens only in a CVU
            // resource environment.
            File cvuResourcePidFile = new File(pidFilePath);

            if (cvuResourcePidFile.exists()) {
                Trace.out("removing file " + pidFilePath);
                // The boolean returned by delete is not checked, so a failed removal still goes on
                // to close the trace and exit with the given status.
                cvuResourcePidFile.delete();
            }
        }
        // close the CVU trace
        Trace.close();
        // now exit
        System.exit(exitStatus);
    }
}
