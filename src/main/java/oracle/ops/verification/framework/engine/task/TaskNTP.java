/*
 * Verifies that network time synchronization is set up consistently across the nodes in m_nodeList
 * and records per-node outcomes in m_resultSet. On Unix, performNTPChecks checks the candidate
 * configuration files and, on Linux, the daemon pid files supplied by s_sTaskNTP, then finds which
 * time daemons are alive. A PTP decision may end the run early; otherwise file and daemon results
 * are reported, and slewing, port and time-source checks follow. Non-Unix systems get a service
 * check plus a registry check. performTask resets the shared status enums and found-file maps, and
 * init or the public setters must set the mode flags before it runs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.ServiceConfiguration;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskNTP extends Task {
  /**
   * Command used to query NTP sources
   */
  final String NTP_SOURCE_QUERY_COMMAND = "/usr/sbin/ntpq -np";
  /**
   * Command used to query chronyd sources
   */
  final String CHRONY_SOURCE_QUERY_COMMAND = "/usr/bin/chronyc sources";
  /**
   * Name of the chronyd daemon
   */
  final String NAME_CHRONY_DAEMON = "chronyd";
  /**
   * Refid shown by ntpq when a server is synced with the local host only
   */
  final String REFID_LOCAL_HOST = ".LOCL.";
  /**
   * whether this is a pre-check
   */
  boolean m_preCheck = false;
  /**
   * sTask object
   */
  sTaskNTP s_sTaskNTP = null;
  /**
   * Requested release
   */
  String m_requestedRelease = null;
  /**
   * whether it is add node.
   */
  boolean m_isNodeAdd = false;
  /**
   * whether DB checks are enabled.
   */
  boolean m_isDBChecksEnabled = false;

  /**
   * Overall status of the checks across all timesync files on all nodes
   */
  ResultStatus m_confFileResultStatus = ResultStatus.UNKNOWN;
  /**
   * Overall status of the checks across all timesync pid on all nodes
   */
  ResultStatus m_pidResultStatus = ResultStatus.UNKNOWN;
  /**
   * Unique timesync files found on all nodes
   */
  Hashtable<String, String> m_foundConfFilesMap = null;
  /**
   * Unique timesync pid files found on all nodes
   */
  Hashtable<String, String> m_foundPidFilesMap = null;

  /**
   * Captured once at construction. It gates the pid file checks, the PTP decision and PTP file
   * tagging, and whether missing pid files count in the file conditions of performNTPChecks.
   */
  boolean m_isLinux = VerificationUtil.isPlatformLinux();

  /**
   * When true, displayAllConfigOrPidCheckResults skips paths tagged as PTP files. performNTPChecks
   * sets it true before the Linux PTP decision and false only on the branches that report
   * PTP-related results and return early. It is never set outside the Linux branch, and the skip
   * test also requires m_isLinux.
   */
  boolean m_ignorePTP;

  /**
   * This constructor sets neither the mode flags nor s_sTaskNTP; init derives both from the
   * verification type in the global context.
   */
  public TaskNTP(VerificationTaskContext ctx) {
    super(ctx);
  }

  @Override
  protected void init() {
    VerificationType vType = m_globalContext.getVerificationType();
    String reqRel = m_globalContext.getRequestedRelease();

    if (vType != null) {
      // Each verification type selects which mode flags apply; types not listed leave every flag
      // at its default.
      switch (vType) {
        case PREREQ_CRS_INST:
        case BESTPRACTICE_PRE_CRS_INST:
        case POSTREQ_CRS_INST:
        case BESTPRACTICE_POSTREQ_CRS_INST:
        case PREREQ_APPLICATION_CLUSTER_INST:
        case POSTREQ_APPLICATION_CLUSTER_INST:
          // The requested release is stored even when the pre-check flag is not set. For example,
          // reqRel 11.1 leaves m_preCheck false but stores 11.1, while a null reqRel sets the
          // pre-check flag and stores null.
          if ((reqRel == null)
            || (VerificationUtil.isVersionPost(reqRel, "11.2"))) {
            setPreCheck(true);
          }
          setRequestedRelease(reqRel);
          break;
        case PREREQ_NODE_ADD:
          // The local node is added because node-add results are judged against it:
          // addNodeDaemonFailure and displayConfigFileCheckAddNodeFailure look up m_localNode in
          // the per-node vectors.
          setNodeList(VerificationUtil.addLocalNodeToNodeList(m_nodeList));
          setAddNode();
          break;
        case PREREQ_DB_INST:
          // For DB install, the pre-check decision uses the active CRS version instead of the
          // requested release.
          if (VerificationUtil.isVersionPost(VerificationUtil
            .getCRSActiveVersion(), "11.2")) {
            setPreCheck(true);
          }
          setEnableDBChecks();
          break;
        default:
          break;
      }
    }

    // Created last, after the flags are set, with this task as its owner.
    s_sTaskNTP = new sTaskNTP(this);
  }

  @Override
  protected boolean isTaskApplicable() throws VerificationException {
    // Baseline collection mode switches the task off for CRS install prerequisites before the type
    // switch is consulted.
    if (VerificationType.PREREQ_CRS_INST
      .equals(m_globalContext.getVerificationType())  && VerificationUtil
      .isBaselineCollectionMode()) {
      return false;
    }
    VerificationType vType = m_globalContext.getVerificationType();

    if (vType != null) {
      switch (vType) {
        case PREREQ_CRS_INST:
        case BESTPRACTICE_PRE_CRS_INST:
        case POSTREQ_CRS_INST:
        case BESTPRACTICE_POSTREQ_CRS_INST:
        case PREREQ_APPLICATION_CLUSTER_INST:
        case POSTREQ_APPLICATION_CLUSTER_INST:
        case PREREQ_NODE_ADD:
          return true;
        // For DB install, the task applies only if the active CRS version is known and older than
        // 11.2; an unknown version disables it.
        case PREREQ_DB_INST:
          String actCRSVer = VerificationUtil.getCRSActiveVersion();

          if ((actCRSVer != null)
            && VerificationUtil.isVersionPre(actCRSVer, "11.2")) {
            VerificationUtil
              .traceAndLog("Source home crs version is Pre 11.2, adding NTP checks");

            return true;
          }
          VerificationUtil
            .traceAndLog("Source home crs version could not be determined or is post 11.2, Not adding NTP checks");

          return false;
        default:
          break;
      }
    } else {
      VerificationUtil.traceAndLog("Verification Type is unknown, returning false");
    }

    // A null verification type and any type not listed fall through to false.
    return false;
  }

  /**
   * The node-array constructors default to no multi-task handler and an actionOnCompletion of 1.
   * They create s_sTaskNTP immediately but set no mode flags; setPreCheck, setRequestedRelease,
   * setAddNode and setEnableDBChecks are the way to set those.
   */
  public TaskNTP(String[] nodeList) {
    this(nodeList, null, 1);
  }

  public TaskNTP(String[] nodeList, MultiTaskHandler multiTaskHandler) {
    this(nodeList, multiTaskHandler, 1);
  }

  public TaskNTP(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
    super(nodeList, multiTaskHandler, actionOnCompletion);
    s_sTaskNTP = new sTaskNTP(this);
  }

  @Override
  public String getDefaultDescription() {
    return s_msgBundle.getMessage("9601", false);
  }

  @Override
  public String getDefaultElementName() {
    return s_msgBundle.getMessage("9501", false);
  }

  @Override
  public boolean performTask() {
	  
	m_confFileResultStatus = ResultStatus.UNKNOWN;
    m_pidResultStatus = ResultStatus.UNKNOWN;
    m_foundConfFilesMap = new Hashtable<String, String>();
    m_foundPidFilesMap = new Hashtable<String, String>();
    Trace.out("Nodes (count = " + m_nodeList.length +") = " + VerificationUtil.strArr2List(m_nodeList));

    performNTPChecks();

    // Pre-check and node-add paths add success results for unconfigured clusters, so this test
    // still passes for them.
    if (m_resultSet.allSuccess()) {
      Trace.out("ResultSet shows all Success");
      ReportUtil.sureblankln();
      ReportUtil.printResult(s_msgBundle.getMessage("5400", false));
      ReportUtil.sureblankln();
      return true;
    } 
    	
      Trace.out("ResultSet shows at least one failure");
      ReportUtil.printResult(s_msgBundle.getMessage("5401", false));
      ReportUtil.sureblankln();
      return false;
  }

  /**
   * Reports through ReportUtil and m_resultSet rather than through a return value. Every early
   * return leaves whatever has been uploaded so far as the task outcome.
   */
  public void performNTPChecks() {
    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_msgBundle.getMessage("5422", false));

    // These start true, so a skipped check never counts as a missing file in the conditions below:
    // the file checks on non-Unix systems and the pid check on non-Linux Unix.
    boolean isConfFileExists = true;
    boolean isPidFileExists = true;
    boolean isDaemonRunning = true;
    // Each file vector receives one PidOrConfFileData per candidate path. The daemon vectors split
    // the daemon names into those alive on at least one node and those alive nowhere.
    Vector<PidOrConfFileData> pidVector = new Vector<PidOrConfFileData>();
    Vector<PidOrConfFileData> confVector = new Vector<PidOrConfFileData>();
    Vector<TaskDaemonLiveliness> aliveDaemonVector = new Vector<TaskDaemonLiveliness>();
    Vector<TaskDaemonLiveliness> notRunningDaemonVector = new Vector<TaskDaemonLiveliness>();

    ResultSet daemonRS = new ResultSet(); /* holds daemon/service check results */

    NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
    boolean isUnix = nativeSystem.isUnixSystem();
    if(isUnix)
    {
	    // True when at least one candidate config path exists on every node, because each path's
	    // result is ANDed over nodes and the paths are ORed together.
	    isConfFileExists = peformAllConfigFileOrPidChecks(m_nodeList, confVector, true);
	    Trace.out("Return value from config file check is " + isConfFileExists);
	    if(m_isLinux)
	    {
	    	isPidFileExists = peformAllConfigFileOrPidChecks(m_nodeList, pidVector, false);
	    }
	    Trace.out("Return value from pid file check is " + isPidFileExists); 
    }

    // locrs first receives the generic daemon check decision; it is later cleared and reused for
    // the slewing, port and source checks.
    ResultSet locrs = new ResultSet(1);
    Vector<String> dmnOkVec = new Vector<String>();

      // A false result, or any failure in locrs, sends control to the final branch, which handles
      // the Solaris non-global zone case instead of the regular daemon checks.
      boolean isGenericDaemonCheck = s_sTaskNTP.isGenericDaemonCheck(m_nodeList, locrs);
      m_resultSet.addResultSetData(locrs);
      if (isGenericDaemonCheck && locrs.allSuccess()) {
      Trace.out("Proceeding with Daemon check...");
      // Non-Unix systems check services; Unix systems check daemon processes through
      // TaskDaemonLiveliness.
      if (!isUnix) {
        isDaemonRunning = doServiceCheck(daemonRS, m_nodeList, dmnOkVec);
      } else {
        // True only when exactly one daemon name is alive and it runs on every node.
        isDaemonRunning = doDaemonCheck(daemonRS, m_nodeList, dmnOkVec, aliveDaemonVector,
                                    notRunningDaemonVector);
      }

      Trace.out("ret from doCheck=" + isDaemonRunning + "; dmnOkVec.size()=" + dmnOkVec.size() +
                "; dmnOkVec:: " + VerificationUtil.strVect2List(dmnOkVec));
      Trace.out("m_preCheck=" + m_preCheck + "; isConfFileExists=" + isConfFileExists +
                "; isPidFileExists=" + isPidFileExists);

      if (isUnix)
      {
    	  if(m_isLinux)
    	  {
	    	/* If PTP is configured or running, only the PTP related results are shown.
	    	 * Otherwise proceed with the usual NTP/chrony checks.
	    	 */
	    	boolean isPTPconfigured = s_sTaskNTP.isPTPconfigured(confVector);
	    	// Each flag is derived by s_sTaskNTP from the collected file data, so the file checks
	    	// above must run first.
	    	boolean isPTPrunning = s_sTaskNTP.isPTPrunning(pidVector);
	    	boolean isNTPconfigured = s_sTaskNTP.isNTPconfigured(confVector);
	    	boolean isNTPrunning = s_sTaskNTP.isNTPrunning(pidVector);
	    	
	    	Trace.out("isPTPconfigured="+isPTPconfigured+"; isPTPrunning="+isPTPrunning+
	    			"; isNTPconfigured="+isNTPconfigured+"; isNTPrunning="+isNTPrunning);
	    	
	    	// Possible outcomes are as follows. If PTP is configured and running, or running
	    	// without configuration, the pid results are shown and the method returns. If PTP is
	    	// configured but not running, it returns after showing conf results when NTP is
	    	// configured but not running, or when NTP is neither configured nor running. Otherwise
	    	// the NTP or chrony checks continue with PTP paths hidden.
	    	m_ignorePTP = true;
	    	if(isPTPconfigured)
	    	{
	    		if(isPTPrunning)
	    		{
					m_ignorePTP= false;
					displayAllConfigOrPidCheckResults(pidVector, false); /* pid */
					return;
	    		}
	    		else
	    		{
	    			// chk other pid file
	    			if(isNTPconfigured || isNTPrunning) /* PTP configured, not running; NTP configured or running */
	    			{
	    				if(isNTPconfigured && isNTPrunning) /* NTP is good */
	    				{
	    					Trace.out("PTP configured, not running; NTP configured & running; Go for NTP/Chrony check");
	    				}
	    				else /* One of them is bad or missing */
	    				{
	    					if(isNTPconfigured) /* NTP configured, not running */
	    					{
	    						m_ignorePTP = false;
	    						displayAllConfigOrPidCheckResults(confVector, true); /* conf */
	    						return;
	    					}
	    					else
	    					{
	    						Trace.out("PTP configured, not running; NTP configured, not running; Go for NTP/Chrony check");
	    						/* no return, just proceed */
	    					}
	    				}
	    			}
	    			else /* PTP is configured PTP is not running, Both ntp & chronyd are not running */
	    			{
						m_ignorePTP= false;
						displayAllConfigOrPidCheckResults(confVector, true); /* conf */
						return;
	    			}
	    		}
	    	}
	    	else /* PTP is not configured, can be running */
	    	{
	    		if(isPTPrunning)
	    		{
	    			m_ignorePTP= false;
					displayAllConfigOrPidCheckResults(pidVector, false); /* pid */
					return;
	    		}
	    		else
	    		{
	    			Trace.out("PTP not configured, not running; Go for NTP/Chrony check");
	    		}
	    	}
    	  }
    	
    	  // Shortcut for pre-check or node add, which applies when no config path is present on
    	  // every node, no pid path is present on every node (Linux only), and no single daemon
    	  // runs everywhere. All nodes then get success, and nothing else is checked.
    	  if ((m_preCheck || m_isNodeAdd) && ( ! isConfFileExists) && (!m_isLinux || ( ! isPidFileExists)) && !isDaemonRunning) 
    	  {
    		/* pre-check or node add: conf/pid files not found on all nodes and daemon not running */
    		Trace.out("PreCheck flag set. Setting overall status to SUCCESSFUL");

    		ReportUtil.println(s_msgBundle.getMessage("5428", false));
    		m_resultSet.addResult(m_nodeList, 1);
    		return;
    	  }
    	  else if (((!isConfFileExists) && ((!m_isLinux) || (!isPidFileExists))) || (!isDaemonRunning)) 
    	  {
    		// The daemon runs everywhere, so only the files are incomplete. Only paths found on at
    		// least one node are shown, which keeps paths missing everywhere out of the report.
    		if (isDaemonRunning) 
    		{
    			/* daemon running on all nodes, but conf/pid file doesn't exist on all nodes */
 
    			boolean isAnySuccess = false, isShowConfigResults = false, isShowPidResults = false;
    			Trace.out("Daemon is running on all nodes but conf/pid doesn't exist on all nodes");

    			for (PidOrConfFileData fileData : confVector) {
    				ResultSet rs = fileData.getResultSet();
    				if (rs.anySuccess()) {
    					isShowConfigResults = true;
    					break;
    				}
    			}
    			if (isShowConfigResults) {
    				isAnySuccess = true;
    				displayAllConfigOrPidCheckResults(confVector, true);
    			}
				if(m_isLinux)
				{
	    			for (PidOrConfFileData fileData : pidVector) {
	    				ResultSet rs = fileData.getResultSet();
	    				if (rs.anySuccess()) {
	    					isShowPidResults = true;
	    					break;
	    				}
	    			}
					if (isShowPidResults) {
						isAnySuccess = true;
						displayAllConfigOrPidCheckResults(pidVector, false);
					}
				}
    			/*
    			 * Print summary of NTP daemon pid
    			 */
    			displayDaemonCheckResults(daemonRS, m_nodeList, aliveDaemonVector, notRunningDaemonVector);

    			// No config or pid path was found on any node although a daemon runs, so
    			// displayNoConfigDaemons flags the nodes where it runs.
    			if ((!isAnySuccess) && (m_isLinux)) {
    				/* daemons running without any pid or conf file */
    				displayNoConfigDaemons(m_nodeList, aliveDaemonVector);
    			}
    		} else {
    			/* daemon not running on all nodes */
    			displayAllConfigOrPidCheckResults(confVector, true);

				if( m_isLinux)
				{
	    			displayAllConfigOrPidCheckResults(pidVector, false);
				}
    			displayDaemonCheckResults(daemonRS, m_nodeList, aliveDaemonVector, notRunningDaemonVector);

    			// Adds the cross-check between found files and alive daemons, for example a path
    			// present while no daemon runs.
    			displayConfigAndDaemonResults(m_nodeList, confVector, pidVector, aliveDaemonVector);

    			// With no daemon alive there is nothing to query. With one or more alive, the
    			// later checks still run, on the nodes passed through dmnOkVec.
    			if (aliveDaemonVector.size() == 0) {
    				Trace.out("ntpd not running on any nodes. No further checks required");
    				return;
    			}
    		}
    	  }
    	  else {
    		/* pid/conf file exist on all nodes. Daemon is running on all nodes */
			Trace.out("Daemon is running on all the nodes. pid/conf file exist on all nodes");

   			// Both flags are checked again because this branch is reached when either the config
   			// path or, on Linux, the pid path is complete, not necessarily both.
   			if (isConfFileExists) {
   				displayAllConfigOrPidCheckResults(confVector, true);
   			}

  			if( m_isLinux &&  ( isPidFileExists ))
				{
				displayAllConfigOrPidCheckResults(pidVector, false);	
				}
      		displayDaemonCheckResults(daemonRS, m_nodeList, aliveDaemonVector, notRunningDaemonVector);

      		ReportUtil.sureprintln(s_msgBundle.getMessage("5491", false));

    		  m_resultSet.uploadResultSet(daemonRS);
    	  }


		  /**
		   * Real time source check
		   */
		  Trace.out("NTP Daemon or Service is alive. Proceeding with further checks.");

		  // Cleared so the generic daemon decision result is not uploaded again with the next
		  // checks.
		  locrs.clear();
		  String version = null;
		  // A pre-check uses the requested release as the version. Otherwise, or when that value
		  // is blank, the version is the CRS release of the local node, and it stays null if the
		  // node name cannot be found.
		  if (m_preCheck) {
			version = m_requestedRelease;
		  }
		  if (!VerificationUtil.isStringGood(version)) {
			String localNode = null;
			try {
			  localNode = VerificationUtil.getLocalNodename();
			}
			catch (NodelistNotFoundException nlnfe) {
			  Trace.out("Caught NodelistNotFoundException - Failed to determine the local node name");
			}
			if (VerificationUtil.isStringGood(localNode)) {
			  version = VerificationUtil.getCRSReleaseVersion(localNode);
			}
		  }

		  // The slewing checks apply only to a single alive non-chrony daemon, and then only when
		  // DB checks are enabled or the version is known and not after 11.2. For example, ntpd
		  // with version 11.1 runs them; chronyd, or a null version without DB checks, skips them.
		  if ((aliveDaemonVector.size() == 1)
		  && (!isChronyDaemon(aliveDaemonVector.get(0).getDaemonName()))
		  && (m_isDBChecksEnabled || ( VerificationUtil.isStringGood(version)
		  && ( !VerificationUtil.isVersionPost(version, "11.2"))))) {
			// A slewing failure ends the verification before the port check; performSlewingCheck
			// has already uploaded its results.
			boolean ret = performSlewingCheck(locrs, dmnOkVec);
			if (!ret) {
			  return;
			}
		  }

		  boolean ret = doPortOpenCheck(locrs, dmnOkVec);
		  Trace.out("ret from doPortOpenCheck=" + ret + "; dmnOkVec.size()=" + dmnOkVec.size() + "; dmnOkVec:: " +
			  VerificationUtil.strVect2List(dmnOkVec));

		  // Port results are uploaded before ret is tested, so a failure is recorded before the
		  // method returns.
		  m_resultSet.uploadResultSet(locrs);
		  locrs.clear();
		  if (!ret) {
			ReportUtil.sureprintln(s_msgBundle.getMessage("5486", true));
			/* error is already added in locrs.addErrorDescription() in doPortOpenCheck */

			return;
		  }

		  // Zero or several alive daemons reach here only from the branch where the daemon was not
		  // running on all nodes. The source queries need exactly one known daemon.
		  if (aliveDaemonVector.size() != 1) {
			Trace.out("zero or more than one ntpd running on nodes. No further checks required");

			return;
		  }

		  /* Only one time sync daemon is running. */
		  if (m_isLinux && isChronyDaemon(aliveDaemonVector.get(0).getDaemonName())) { /* Chrony is running. */
			// Only chronyd on Linux is queried with chronyc; any other single daemon, or chronyd
			// on a non-Linux Unix system, goes to the ntpq branch.
			doChronyTimeSourceCheck(locrs, dmnOkVec);
			String taskName = s_gMsgBundle.getMessage("13607", false);
			// The per-node source results are attached to a child task over the nodes in dmnOkVec
			// before being uploaded.
			TaskAnonymousProxy anonTask = new TaskAnonymousProxy(taskName, dmnOkVec.toArray(new String[dmnOkVec.size()]), this);
			anonTask.performAnonymousTask(locrs);
			m_resultSet.uploadResultSet(locrs);

			return;
		  }
		  else { /* NTP is running. */

			/*
			 * Check if NTP Query (ntpq) is supported on this platform and/or  version of the
			 * platform
			 */
			if (!s_sTaskNTP.isNTPQSupported()) {
			  // Platforms without ntpq support end here with no source results.
			  return;
			}
			/*
			 * If source check fails, take a note of the failure but do not stop the verification
			 * just because of that.
			 */
			doNTPTimeSourceCheck(locrs, dmnOkVec);
			String taskName = s_gMsgBundle.getMessage("13603", false);
			TaskAnonymousProxy anonTask = new TaskAnonymousProxy(taskName, dmnOkVec.toArray(new String[dmnOkVec.size()]), this);
			anonTask.performAnonymousTask(locrs);
			m_resultSet.uploadResultSet(locrs);

			return;
		    }
		  
	}
    	// Non-Unix: results of the service check
    	else 
    	{
    		// On a non-Unix pre-check, a running service is simply reported. Otherwise success
    		// needs doServiceCheck to have recorded success for every node, which it does when no
    		// service runs at all; any other failure gives the whole node list status 3.
    		if (m_preCheck) 
    		{
    			if (isDaemonRunning) 
    			{
    				ReportUtil.sureprintln(s_msgBundle.getMessage("5491", false));
    				Trace.out("service is running on all the nodes.");
    			} 
    			else 
    			{
    				if (daemonRS.allSuccess()) 
    				{
    					Trace.out("PreCheck flag set. No daemon is running. Setting overall status to SUCCESSFUL");

    					String successMsg = s_msgBundle.getMessage("5428", false);
    					ReportUtil.sureprintln(successMsg);
    					m_resultSet.addResult(m_nodeList, 1);
    				} 
    				else 
    				{
    					m_resultSet.addResult(m_nodeList, 3);
    				}
    			}
    		} 
    		else 
    		{
    			// On a post-check, a service that is not running on all nodes gives status 3 to
    			// the whole node list.
    			if (!isDaemonRunning) 
    			{
    				Trace.out("PostCheck set. No service is running. Setting overall status to VERIFICATION_FAILED.");
    				m_resultSet.addResult(m_nodeList, 3);
    			} 
    			else 
    			{
    				ReportUtil.sureprintln(s_msgBundle.getMessage("5491", false));
    				Trace.out("service is running on all the nodes.");
    			}
    		}

    		// The service check's own per-node results are merged after the summary result.
    		m_resultSet.addResultSetData(daemonRS);
    	}
    }
    else
    {
    	// The generic daemon check was not chosen. If its decision result is clean, s_sTaskNTP
    	// runs the Solaris non-global zone check; otherwise only the decision results already
    	// added remain.
    	if (locrs.allSuccess()) {
            /* Solaris on non-global zone */
            Trace.out("Skipping regular daemon check in solaris non-global zone");
            s_sTaskNTP.doSolarisNonGlobalZoneDaemonCheck(m_nodeList, locrs);
            m_resultSet.addResultSetData(locrs);
        } else {
            Trace.out("failure in determining type of daemon check");
        }
    }
  }

  /**
   * Check if all time source servers are synced and this node is synchronized with one of the
   * servers.
   *
   * @param rs      Result set from source query commands.
   * @param nodeVec Vector of nodes that passed pid check.
   */
  private void doNTPTimeSourceCheck(ResultSet rs, Vector<String> nodeVec) {
    /*
     * Convert node vector to node array.
     */
    String[] nodeList = nodeVec.toArray(new String[nodeVec.size()]);

    // Runs ntpq through the generic-command executor on each node in nodeVec, which holds the
    // nodes passed on from the earlier checks.
    String stateCmd = getNTPSourceQueryCommand();

    /*
     * Prepare Verification Commands for running ntpq
     */
    VerificationCommand[] cmdArr = new VerificationCommand[nodeList.length];
    // locrs only shows whether any command ran; the per-node verdicts go into rs.
    ResultSet locrs = new ResultSet();

    for (int i = 0; i < nodeList.length; i++) {
      String node = nodeList[i];
      String[] arg = {"-rungencmd", stateCmd};

      cmdArr[i] = new VerificationCommand(node, arg, null);
    }

    /*
     * Execute and check the result.
     */
    (new GlobalHandler()).submit(cmdArr, 0, locrs);
    // If no node's command succeeded, every node gets status 2 and a single error that combines
    // the message with each command's execution details.
    if (!locrs.anySuccess()) {
      VerificationUtil
        .traceAndLog("Global failure executing commands for getting time sources of ntpd");

      String errMsg = s_gMsgBundle.getMessage("13600", true);

      for (VerificationCommand cmd : cmdArr) {
        String execErr = cmd.fetchExecutionDetailsMessage();

        if (VerificationUtil.isStringGood(execErr)) {
          errMsg += LSEP + execErr;
        }
      }
      rs.addResult(nodeList, 2);

      ErrorDescription errDesc = new ErrorDescription(errMsg);
      rs.addErrorDescription(errDesc);

      return;
    }

    /*
     * Iterate through each node's result and check if all time servers of the nodes are synced
     * and this node is synchronzied to atleast on of the servers.
     */
    for (VerificationCommand cmd : cmdArr) {
      String node = cmd.getNode();
      Result result = cmd.getResult();
      int status = result.getStatus();
      int vfyCode = cmd.getVfyCode();
      String output = cmd.getOutput();
      boolean validSourceExists = false;
      List<String> rejectionList = new ArrayList<String>();

      VerificationUtil.traceAndLog("status=" + Result.resultStatusString(status) +
                                   "; vfyCode=" + vfyCode + "; output=" + output);

      // Parsing needs a successful status, a zero verification code and non-null output; anything
      // else is handled as an execution failure on that node.
      if ((status == 1) && (vfyCode == 0) &&
          (output != null)) {
        String[] tsLineArray = null;
        String[] lineArray = output.split("\n");

        // The first two lines of ntpq -np output are the column header and the separator. For
        // example, 5 lines give 3 peer lines, while 2 or fewer lines leave tsLineArray null and
        // the node fails with no valid source.
        if (lineArray.length > 2) {
          tsLineArray = new String[lineArray.length - 2];

          for (int i = 2; i < lineArray.length; i++) {
            tsLineArray[i - 2] = lineArray[i];
          }
        }

        /*
         * Parse the result of ntpq -np and decide if there exists a good source server
         */
        if (tsLineArray != null) {
          for (String tsline : tsLineArray) {
            if (tsline.length() < 2) {
              VerificationUtil.traceAndLog("Skipped invalid line: " + tsline);

              continue;
            }

            // The first character is the tally code and the rest is split into columns. For
            // example, '*srv1 .GPS. 1 u' gives tally '*', remote 'srv1' and refid '.GPS.', which
            // is accepted, while '*srv1 .LOCL.' is rejected.
            char tallyCode = tsline.charAt(0);
            String[] tsEntries = tsline.substring(1).split("\\s+");

            if (tsEntries.length >= 2) {
              String remoteVal = tsEntries[0];
              String refidVal = tsEntries[1];

              /*
               * If the chosen server is synced with the localhost only, ignore and move on.
               *
               * In ntpq -np, *LOCL. is the expected string while a server is synced with the
               * local host only.
               */
              if ('*' == tallyCode && !refidVal.contains(REFID_LOCAL_HOST)) {
                VerificationUtil.traceAndLog("ntpd is in sync with '" + remoteVal +
                                             "' on node '" + node + "'");
                // The first accepted peer marks the node successful and stops its scan; rejected
                // entries are only traced and collected.
                validSourceExists = true;
                rs.addResult(node, 1);

                break;
              }
              VerificationUtil.traceAndLog("Source '" + remoteVal + "' is rejected on node '" +
                                           node + "'");
              rejectionList.add(remoteVal);
            }
          }
        }
        // No accepted '*' peer, including the case with no peer lines at all, fails the node with
        // status 3.
        if (!validSourceExists) {
          String errMsg = s_gMsgBundle.getMessage("13602", true, new String[]{node});

          ErrorDescription errDesc = new ErrorDescription(errMsg);

          rs.addResult(node, 3);
          rs.addErrorDescription(node, errDesc);
        }
      } else {
        /*
         * Execution of the command has failed, update the result set.
         */
        VerificationUtil.traceAndLog("Command Execution failed");

        // An execution failure on a node gives status 2, with the execution details appended when
        // they are available.
        String errMsg = s_gMsgBundle.getMessage("13601", true, new String[]{node});
        String exDetailMsg = cmd.fetchExecutionDetailsMessage();

        if (VerificationUtil.isStringGood(exDetailMsg)) {
          errMsg += LSEP + exDetailMsg;
        }

        ErrorDescription errDesc = new ErrorDescription(errMsg);

        rs.addResult(node, 2);
        rs.addErrorDescription(node, errDesc);
      }
    }
  }

  /**
   * Check if all time source servers are synced and this node is synchronized with one of the
   * servers.
   *
   * @param rs      Result set from source query commands.
   * @param nodeVec Vector of nodes that passed pid check.
   */
  private void doChronyTimeSourceCheck(ResultSet rs, Vector<String> nodeVec) {
    /*
     * Convert node vector to node array.
     */
    String[] nodeList = nodeVec.toArray(new String[nodeVec.size()]);

    String stateCmd = getChronySourceQueryCommand();

    /*
     * Prepare Verification Commands for running chronyc
     */
    VerificationCommand[] cmdArr = new VerificationCommand[nodeList.length];
    ResultSet locrs = new ResultSet();

    for (int i = 0; i < nodeList.length; i++) {
      String node = nodeList[i];
      String[] arg = {"-rungencmd", stateCmd};

      cmdArr[i] = new VerificationCommand(node, arg, null);
    }

    /*
     * Execute and check the result.
     */
    (new GlobalHandler()).submit(cmdArr, 0, locrs);
    // Same all-nodes failure handling as for ntpq, but with the chrony-specific messages.
    if (!locrs.anySuccess()) {
      VerificationUtil
        .traceAndLog("Global failure executing commands for getting time sources of chronyd");

      String errMsg = s_gMsgBundle.getMessage("13604", true);

      for (VerificationCommand cmd : cmdArr) {
        String execErr = cmd.fetchExecutionDetailsMessage();

        if (VerificationUtil.isStringGood(execErr)) {
          errMsg += LSEP + execErr;
        }
      }
      rs.addResult(nodeList, 2);

      ErrorDescription errDesc = new ErrorDescription(errMsg);

      rs.addErrorDescription(errDesc);

      return;
    }

    /*
     * Iterate through each node's result and check if all time servers of the nodes are synced
     * and this node is synchronzied to atleast on of the servers.
     */
    for (VerificationCommand cmd : cmdArr) {
      String node = cmd.getNode();
      Result result = cmd.getResult();
      int status = result.getStatus();
      int vfyCode = cmd.getVfyCode();
      String output = cmd.getOutput();
      boolean validSourceExists = false;
      List<String> rejectionList = new ArrayList<String>();

      VerificationUtil.traceAndLog("status=" + Result.resultStatusString(status) +
                                   "; vfyCode=" + vfyCode + "; output=" + output);

      if ((status == 1) && (vfyCode == 0) &&
          (output != null)) {
        String[] tsLineArray = null;
        String[] lineArray = output.split("\n");

        // Three lines are skipped before the source lines; for example, 5 lines leave 2 source
        // lines, and 3 or fewer leave none, so the node fails.
        if (lineArray.length > 3) {
          tsLineArray = new String[lineArray.length - 3];

          for (int i = 3; i < lineArray.length; i++) {
            tsLineArray[i - 3] = lineArray[i];
          }
        }

        /*
         * Parse the result of chronyc sources and decide if there exists a good source server
         */
        if (tsLineArray != null) {
          for (String tsline : tsLineArray) {
            String[] tsEntries = tsline.split("\\s+");
            VerificationUtil.traceAndLog("length=" + tsEntries.length);
            // Lines with fewer than two whitespace-separated tokens are skipped.
            if (tsEntries.length < 2) {
              VerificationUtil.traceAndLog("Skipped invalid line: " + tsline);

              continue;
            }

            // The first token carries the mode and state characters. For example, '^* srv1 2 6'
            // gives mode '^', state '*' and name 'srv1'.
            char sourceMode = tsEntries[0].charAt(0);
            char sourceState = tsEntries[0].charAt(1);
            String sourceName = tsEntries[1];

            VerificationUtil.traceAndLog("mode=" + sourceMode + "; state=" + sourceState +
                                         "; name=" + sourceName);

            // In chronyc sources output, '^' marks a server, '=' a peer and '*' the source
            // currently synchronized to; only a server or peer in that state is accepted.
            if (('^' == sourceMode || '=' == sourceMode) && '*' == sourceState) {
              VerificationUtil.traceAndLog("chronyd is in sync with '" + sourceName +
                                           "' on node '" + node + "'");
              validSourceExists = true;
              rs.addResult(node, 1);

              break;
            }
            VerificationUtil.traceAndLog("Source '" + sourceName + "' is rejected on node '" +
                                         node + "'");
            rejectionList.add(sourceName);
          }
        }
        // No synchronized server or peer, or no source lines at all, fails the node with status 3.
        if (!validSourceExists) {
          String errMsg = s_gMsgBundle.getMessage("13606", true, new String[]{node});

          ErrorDescription errDesc = new ErrorDescription(errMsg);

          rs.addResult(node, 3);
          rs.addErrorDescription(node, errDesc);
        }
      } else {
        /*
         * Execution of the command has failed, update the result set.
         */
        VerificationUtil.traceAndLog("Command Execution failed");

        String errMsg = s_gMsgBundle.getMessage("13605", true, new String[]{node});
        String exDetailMsg = cmd.fetchExecutionDetailsMessage();

        if (VerificationUtil.isStringGood(exDetailMsg)) {
          errMsg += LSEP + exDetailMsg;
        }

        ErrorDescription errDesc = new ErrorDescription(errMsg);

        rs.addResult(node, 2);
        rs.addErrorDescription(node, errDesc);
      }
    }
  }

  /**
   * Exact, case-sensitive match against chronyd; a null name gives false.
   */
  private boolean isChronyDaemon(String daemonName) {
    if (NAME_CHRONY_DAEMON.equals(daemonName)) {
      return true;
    }

    return false;
  }

  private String getNTPSourceQueryCommand() {
    return  NTP_SOURCE_QUERY_COMMAND;
  }

  private String getChronySourceQueryCommand() {
    return  CHRONY_SOURCE_QUERY_COMMAND;
  }

  /**
   * The command-line check always runs, and on non-Solaris systems the boot configuration check
   * also runs even after a failure. ret is ANDed, so true requires both checks to pass; true then
   * false gives false. Each result set is uploaded and cleared, so locrs is empty for the caller.
   */
  private boolean performSlewingCheck(ResultSet locrs, Vector<String> dmnOkVec) {
    boolean ret = doSlewingCheck(locrs, dmnOkVec);

    Trace.out("ret from doSlewingCheck=" + ret + "; dmnOkVec.size()=" + dmnOkVec.size() + "; dmnOkVec:: " +
              VerificationUtil.strVect2List(dmnOkVec));

    m_resultSet.uploadResultSet(locrs);
    locrs.clear();

    if (!VerificationUtil.isPlatformSolaris()) {
      ret &= doSlewingSysConfigCheck(locrs, dmnOkVec);
      Trace.out("ret from doSlewingSysConfigCheck=" + ret + "; dmnOkVec.size()=" + dmnOkVec.size() + "; dmnOkVec:: " +
                VerificationUtil.strVect2List(dmnOkVec));

      m_resultSet.uploadResultSet(locrs);
      locrs.clear();
    }

    return ret;
  }

  /**
   * Returns true when at least one candidate path exists on every node: each path's check is ANDed
   * over nodes, and the paths are ORed here. For example, path A on n1 and n2 with path B on n1
   * only gives true, and an empty candidate list gives false. Every path is still checked and
   * recorded.
   */
  private boolean peformAllConfigFileOrPidChecks(String[] nList,
                                                 Vector<PidOrConfFileData> pidOrConfDataVector,
                                                 boolean isConfigCheck) {
    List<String> pidOrConfFileList = null;

    if (isConfigCheck) {
      pidOrConfFileList = s_sTaskNTP.getNTPConfigFile();
    } else {
      pidOrConfFileList = s_sTaskNTP.getDaemonPidFilePath();
    }
    boolean ret = false;
    for (String pidOrConfFile : pidOrConfFileList) {
      ret |= doConfigFileOrPidCheck(nList, pidOrConfFile, pidOrConfDataVector, isConfigCheck);

      Trace.out("status of file " + pidOrConfFile + " is " + ret);
    }
    return ret;
  }

  /**
   * Records one path's existence check as a PidOrConfFileData and updates the shared status and
   * found map. Node rows are written only in verbose or old-format output; the summary is left to
   * the display methods.
   */
  private boolean doConfigFileOrPidCheck(String[] nList, String fileLoc,
                                         Vector<PidOrConfFileData> fileDataVector,
                                         boolean isConfCheck) {
    ReportUtil.blankln();

    // The anonymous child task, one level below this task, collects this path's report and result.
    TaskAnonymousProxy anonymousTask = new TaskAnonymousProxy("'" + fileLoc + "'", nList);
    anonymousTask.setChildTaskLevel(getChildTaskLevel() + 1);

    Vector<String> confokVec = new Vector<String>();
    Vector<String> noConfVec = new Vector<String>();
    Vector<String> notRunVec = new Vector<String>();

    ResultSet locrs = new ResultSet();
    // Report output goes to the anonymous task until the previous reference is restored after the
    // record is built.
    Task previousTaskReference = ReportUtil.setTaskReference(anonymousTask);

    ReportUtil.println(s_gMsgBundle.getMessage("1022", false, new String[]{fileLoc}));
    Trace.out("Checking availability of NTP config file " + fileLoc + " on all nodes.");

    GlobalExecution globalExec = new GlobalExecution();
    boolean ret = true;

    globalExec.checkFileExistence(nList, fileLoc, locrs);

    Hashtable<String, Result> cfresultHT = locrs.getResultTable();
    Enumeration e = cfresultHT.keys();

    if (ReportUtil.isVerbose()) {
      ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_gMsgBundle.getMessage("0404", false));
    }
    if (ReportUtil.getOldFormat()) {
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                 s_gMsgBundle.getMessage("0404", false));
    }

    while (e.hasMoreElements()) {
      String curNode = (String) e.nextElement();
      String fileExists = ReportUtil.NO; /* reset for every node */

      Trace.out("Analyzing NTP config file chk result for node " + curNode);

      Result result = cfresultHT.get(curNode);

      // Status 3 counts as missing and status 1 as found; a null result or any other status puts
      // the node in notRunVec. Both kinds of failure make ret false, so ret is true only when
      // every node has the path.
      if ((result != null) && (3 == result.getStatus())) {
        Trace.out("configuration file is missing on node " + curNode);
        noConfVec.add(curNode);
        ret &= false;
      } else if ((result != null) && (1 == result.getStatus())) {
        if ((result != null) && (1 == result.getStatus())) {
          Trace.out("NTP config file found on node " + curNode);
          fileExists = ReportUtil.YES;
          confokVec.add(curNode);
        }
      } else {
        /* assume failure - don't fail direct here and check others */
        VerificationUtil.traceAndLog("NTP config file chk did not run on node " + curNode);
        notRunVec.add(curNode);
        ret &= false;
      }
      if (ReportUtil.getOldFormat()) {
        ReportUtil.writeRecord(curNode, fileExists);
      }
      if (ReportUtil.isVerbose()) {
        ReportUtil.reportwriteRecord(curNode, fileExists);
      }
    }

    PidOrConfFileData pidOrConfFileData =
      new PidOrConfFileData(fileLoc, nList, confokVec, noConfVec, notRunVec, locrs, anonymousTask);

    if (m_isLinux) {
      // Only Linux tags PTP paths, and the PTP skip in displayAllConfigOrPidCheckResults also
      // requires Linux.
      pidOrConfFileData.setIsPTPfile(s_sTaskNTP.isPTPfile(fileLoc));
    }
    fileDataVector.add(pidOrConfFileData);

    ReportUtil.setTaskReference(previousTaskReference);

    boolean isAddToFoundMap = false;
    ResultStatus successStatus;

    // Classifies this path as found on all nodes, on some nodes or on none; only the first two add
    // it to the found map.
    if (locrs.allSuccess()) {
      successStatus = ResultStatus.ALL_SUCCESS;
      isAddToFoundMap = true;
    } else if (locrs.anySuccess()) {
      successStatus = ResultStatus.PARTIAL_SUCCESS;
      isAddToFoundMap = true;
    } else {
      successStatus = ResultStatus.ALL_FAILURE;
    }

    if (isConfCheck) {
      // Keeps the best status across paths by taking the lower ordinal. For example, UNKNOWN
      // becomes ALL_FAILURE after a path missing everywhere, then PARTIAL_SUCCESS after a path
      // found on one node, and a later path missing everywhere does not undo that.
      if (m_confFileResultStatus.ordinal() > successStatus.ordinal()) {
        m_confFileResultStatus = successStatus;
      }
      if (isAddToFoundMap) {
        // The value is the list of nodes where the path exists, which later appears in error
        // messages.
        m_foundConfFilesMap.put(fileLoc, VerificationUtil.strCollection2String(confokVec));
      }
    } else {
      if (m_pidResultStatus.ordinal() > successStatus.ordinal()) {
        m_pidResultStatus = successStatus;
      }
      if (isAddToFoundMap) {
        m_foundPidFilesMap.put(fileLoc, VerificationUtil.strCollection2String(confokVec));
      }
    }
    return ret;
  }

  /**
   * Chooses which recorded paths to report, based on the best status across all paths of that
   * kind, and reports pid path conflicts first.
   */
  private void displayAllConfigOrPidCheckResults(Vector<PidOrConfFileData> pidOrConfVector,
                                                 boolean isConfFileCheck) {
    Trace.out("m_ignorePTP="+m_ignorePTP+"; isConfFileCheck="+isConfFileCheck+
    		  "; size="+pidOrConfVector.size());

    ResultStatus successStatus;
    Hashtable<String, String> foundPidOrConfFilesMap;

    if (isConfFileCheck) {
      successStatus = m_confFileResultStatus;
      foundPidOrConfFilesMap = m_foundConfFilesMap;
    } else {
      successStatus = m_pidResultStatus;
      foundPidOrConfFilesMap = m_foundPidFilesMap;
    }
    // For pid files only, more than one pid path found on some node fails every node, with each
    // path and its nodes listed. For example, path A on n1 and path B on n2 produce one error with
    // two entries.
    if ((!(isConfFileCheck)) && (foundPidOrConfFilesMap.size() > 1)) {
      String errMsg = s_gMsgBundle.getMessage("1063", true);
      Set<String> foundPidOrConfFilesSet = foundPidOrConfFilesMap.keySet();

      for (String foundPidOrConfFile : foundPidOrConfFilesSet) {
        String entry = s_gMsgBundle.getMessage("1064", false,
                                               new String[]{foundPidOrConfFile,
                                                            foundPidOrConfFilesMap.get(foundPidOrConfFile)});
        errMsg += LSEP + entry;
      }
      m_resultSet.addResult(m_nodeList, 3);
      ErrorDescription errDesc = new ErrorDescription(errMsg);

      m_resultSet.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errMsg);
    }

    for (PidOrConfFileData dataItem : pidOrConfVector) {
    	Trace.out("fileName="+dataItem.getPidOrConfFileName());

      // PTP paths are hidden while the NTP or chrony checks proceed.
      if (m_isLinux && m_ignorePTP && dataItem.isPTPfile()) {
        continue;
      }
      ResultSet locrs = dataItem.getResultSet();
      Vector<String> confokVec = dataItem.getConfokVector();
      String fileLoc = dataItem.getPidOrConfFileName();
      Vector<String> notRunVec = dataItem.getNotRunVector();
      TaskAnonymousProxy anonymousTask = dataItem.getAnonymousTask();

      // When some path is present on all nodes, only paths with no failure, or paths with nodes
      // where the check did not run, are shown. When there are only partial successes, paths found
      // nowhere are skipped unless some node did not run. With ALL_FAILURE or UNKNOWN, every path
      // is shown.
      switch (successStatus) {
        case ALL_SUCCESS:
          if ((locrs.allSuccess()) || (!(notRunVec.isEmpty()))) {
            break;
          } /* skip files that are not found on all nodes when nothing failed to run */

          continue;
        case PARTIAL_SUCCESS:
          if (!(locrs.anySuccess())) {
            Trace.out("Skipping no success results for file location" + fileLoc + " because there are others with partial successes");
            if ((notRunVec.isEmpty())) {
              continue;
            }
          }
      }

      Vector<String> noConfVec = dataItem.getNoConfVector();
      String[] nList = dataItem.getNodeList();

      displayPidOrConfigFileCheckResult(locrs, anonymousTask, confokVec, noConfVec, notRunVec, nList, fileLoc);
    }
  }
  /**
   * Turns one path's node vectors into results on its anonymous task and uploads them to
   * m_resultSet.
   */
  private void displayPidOrConfigFileCheckResult(ResultSet locrs, TaskAnonymousProxy anonymousTask,
                                 Vector<String> confokVec, Vector<String> noConfVec,
                                 Vector<String> notRunVec, String[] nList, String fileLoc) {
    Vector<String> noConfMsgVec = new Vector<String>();
    List<String> errorMessages = new ArrayList<String>();
    // Node add hands the verdict to the local-node comparison, but still adds and runs the child
    // task.
    if (m_isNodeAdd) {
      displayConfigFileCheckAddNodeFailure(locrs, fileLoc, confokVec, noConfMsgVec, noConfVec, notRunVec);

      addChildTask(anonymousTask);

      anonymousTask.performAnonymousTask(locrs);
      m_resultSet.uploadResultSet(locrs);
      return;
    }
    // On a pre-check where the path is on no node and no node failed to run, success is recorded
    // for all nodes without a child task, so the absent path is not reported.
    if (confokVec.isEmpty() && notRunVec.isEmpty() && (m_preCheck)) {
      Trace.out("pre check NTP conf doesn't exist on all nodes");
      locrs.clear();
      locrs.addResult(nList, 1);

      m_resultSet.uploadResultSet(locrs);
      return;
    }
    addChildTask(anonymousTask);

    // Every node has the path, so those nodes get success and a found message is printed.
    if (notRunVec.isEmpty() && noConfVec.isEmpty()) {
      /* if no failures in check, then add those success nodes */
      locrs.addResult(confokVec, 1);

      ReportUtil.println(s_msgBundle.getMessage("5404", false, new String[]{fileLoc}));
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("1023", false, new String[]{fileLoc}));
    } else if (confokVec.isEmpty() &&
               ((notRunVec.size() == nList.length) || (noConfVec.size() == nList.length))) {
      // No node has the path, and either every node lacked it or every node failed to run. All of
      // m_nodeList then gets status 4 with one error.
      Trace.out("config file doesn't exist on all nodes");

      locrs.clear();
      locrs.addResult(m_nodeList, 4);

      String errMsg = s_gMsgBundle.getMessage("1019", true,
                                              new String[]{fileLoc,
                                                           VerificationUtil.strArr2List(m_nodeList)});
      ReportUtil.sureprintln(errMsg);
      locrs.addErrorDescription(new ErrorDescription(errMsg));
      errorMessages.add(errMsg);
    } else {
      // Mixed outcome: nodes missing the path get status 3 and not-run nodes get status 2, each
      // with its own error naming the nodes. Nodes where the path was found keep their results
      // from the existence check.
      if (!(noConfVec.isEmpty())) { /* nodes without the file */
        String errMsg =
          s_gMsgBundle.getMessage("1019", true,
                                  new String[]{fileLoc,
                                               VerificationUtil.strVect2List(noConfVec)});
        locrs.addResult(noConfVec, 3);
        locrs.addErrorDescription(new ErrorDescription(errMsg));
        errorMessages.add(errMsg);
      }
      if (!(notRunVec.isEmpty())) { /* node couldn't run the task(timout or *
                                   * task not applicable)              */
        String errMsg =
          s_gMsgBundle.getMessage("1020", true,
                                  new String[]{fileLoc,
                                               VerificationUtil.strVect2List(notRunVec)});
        locrs.addResult(notRunVec, 2);
        locrs.addErrorDescription(new ErrorDescription(errMsg));
        errorMessages.add(errMsg);
      }
    }
    ReportUtil.reportErrors(errorMessages);
    anonymousTask.performAnonymousTask(locrs);

    m_resultSet.uploadResultSet(locrs);
  }

  /**
   * Compares each node against the local node, which init added to the node list for node add. If
   * the local node has the path, success requires every node to have it, otherwise the missing and
   * not-run nodes fail. If the local node lacks it, the nodes that have it get status 3, or all
   * nodes succeed when none has it. For example, if local n1 lacks the path and n2 has it, n2
   * fails.
   */
  private void displayConfigFileCheckAddNodeFailure(ResultSet locrs, String fileLoc,
                                                    Vector<String> confokVec, Vector<String> noConfMsgVec,
                                                    Vector<String> noConfVec, Vector<String> notRunVec) {
    List<String> errorMessages = new ArrayList<String>();
    if (VerificationUtil.inVectorIgnoreCase(confokVec, m_localNode)) {
      if (notRunVec.isEmpty() && noConfVec.isEmpty()) {
        /* if no failures in check, then add those success nodes */
        locrs.addResult(confokVec, 1);

        ReportUtil.println(s_msgBundle.getMessage("5404", false, new String[]{fileLoc}));
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("1023", false, new String[]{fileLoc}));
      } else {
        if (!(noConfVec.isEmpty())) { /* node without file */
          String errMsg =
            s_gMsgBundle.getMessage("1019", true,
                                    new String[]{fileLoc,
                                                 VerificationUtil.strVect2List(noConfVec)});
          locrs.addResult(noConfVec, 3);
          locrs.addErrorDescription(new ErrorDescription(errMsg));
          errorMessages.add(errMsg);
        }
        if (!(notRunVec.isEmpty())) { /* node couldn't run the task(timout or *
                                     * task not applicable)              */
          String errMsg =
            s_gMsgBundle.getMessage("1020", true,
                                    new String[]{fileLoc,
                                                 VerificationUtil.strVect2List(notRunVec)});
          locrs.addResult(notRunVec, 2);
          locrs.addErrorDescription(new ErrorDescription(errMsg));
          errorMessages.add(errMsg);
        }
      }
    }
    if (VerificationUtil.inVectorIgnoreCase(noConfVec, m_localNode)) {
      if (!(confokVec.isEmpty())) {
        String errMsg = s_gMsgBundle.getMessage("1021", true,
                                                new String[]{fileLoc,
                                                             VerificationUtil.strVect2List(confokVec)});

        locrs.addErrorDescription(confokVec, new ErrorDescription(errMsg));
        locrs.addResult(confokVec, 3);
        errorMessages.add(errMsg);
      } else {
        // Clearing drops the existence results, so the local node's missing path and every other
        // node are recorded as success.
        locrs.clear();
        locrs.addResult(m_nodeList, 1);
      }
      if (!(notRunVec.isEmpty())) { /*node couldn't run the task(timout or *
                                     * task not applicable)              */
        String errMsg = s_gMsgBundle.getMessage("1020", true,
                                                new String[]{fileLoc,
                                                             VerificationUtil.strVect2List(notRunVec)});
        locrs.addResult(notRunVec, 2);
        locrs.addErrorDescription(new ErrorDescription(errMsg));
        errorMessages.add(errMsg);
      }
    }
    // When the local node itself could not run the check, the not-run nodes are reported with
    // status 2.
    if (VerificationUtil.inVectorIgnoreCase(notRunVec, m_localNode)) {
      String errMsg = s_gMsgBundle.getMessage("1020", true,
                                              new String[]{fileLoc,
                                                           VerificationUtil.strVect2List(notRunVec)});
      locrs.addResult(notRunVec, 2);
      locrs.addErrorDescription(new ErrorDescription(errMsg));
      errorMessages.add(errMsg);
    }
    ReportUtil.reportErrors(errorMessages);
  }

  /**
   * Non-Unix daemon check over the service names from s_sTaskNTP, done in three phases. It fills
   * srvcOkVec with the nodes of services running on all nodes. It returns true only when there is
   * no conflict, some service runs, every running service runs on all nodes and the registry
   * checks pass.
   */
  private boolean doServiceCheck(ResultSet locrs, String[] nlist, Vector<String> srvcOkVec) {
    List<String> srvcNames = s_sTaskNTP.getNTPDaemonNames();
    boolean ret = true;
    HashMap<String, ResultSet> existServiceResultMap = new HashMap<String, ResultSet>();
    //Phase 1:  Check if NTP is listed as service
    GlobalExecution globalExec = new GlobalExecution();
    for (String srvcName : srvcNames) {
      ResultSet srvcExistResult = new ResultSet();
      // A service is kept only if checkService succeeded on at least one node; its result set is
      // read again in phase 2.
      globalExec.checkService(nlist, srvcName, srvcExistResult);
      if(srvcExistResult.anySuccess())
      {
        Trace.out(srvcName+" exists on some nodes");
        existServiceResultMap.put(srvcName,srvcExistResult);
      }
    }

    //Phase 2:  Find out which service is running on which nodes
    HashMap<String, ResultSet> runningServiceMap = new HashMap<String, ResultSet>();
    HashMap<String, ResultSet> notRunningServiceMap = new HashMap<String, ResultSet>();    
    HashMap<String, List<String>> runningServiceNodesMap = new HashMap<String,List<String>>();
    HashMap<String, List<String>> notRunningServiceNodesMap = new HashMap<String,List<String>>();
    HashMap<String, List<String>> operationFailedRunningServiceNodesMap = new HashMap<String,List<String>>();
    
    for (Map.Entry<String, ResultSet> entry : existServiceResultMap.entrySet())
    {
        String srvcName = entry.getKey();
        ResultSet srvcRunningResult = entry.getValue();
        List<String> runningServiceNodes = new ArrayList<String>();
        List<String> notRunningServiceNodes = new ArrayList<String>();
        List<String> operationFailedRunningServiceNodes = new ArrayList<String>();

        Trace.out("Checking if service is running on any node : " + srvcName);
        Hashtable ht = srvcRunningResult.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) 
        {
          String node = (String) e.nextElement();
          Result result = (Result) ht.get(node);
          List<ServiceConfiguration> servList = (List<ServiceConfiguration>) result.getResultInfoSet();

          // Status 1 with ServiceRunning in the result info counts as running, status 1 without it
          // as not running, and any other status as a failed query.
          if(result.getStatus()==1)
          {
              if(servList.contains(ServiceConfiguration.ServiceRunning))
              {
                  runningServiceNodes.add(node);           
              }
              else
              {
                  notRunningServiceNodes.add(node);
              }
          }
          else
          {
              operationFailedRunningServiceNodes.add(node);
          }  
        }
        // A single running node is enough to count the service as running.
        if(runningServiceNodes.size()>0)
        {
            runningServiceMap.put(srvcName,srvcRunningResult);
        }
        else
        {
            notRunningServiceMap.put(srvcName,srvcRunningResult);
            
        }
        runningServiceNodesMap.put(srvcName, runningServiceNodes);
        notRunningServiceNodesMap.put(srvcName, notRunningServiceNodes);
        operationFailedRunningServiceNodesMap.put(srvcName, operationFailedRunningServiceNodes);
    }
    
    //Phase 3: Process the results of running services
    List<String> failureMsg = new ArrayList<String>();
    TaskAnonymousProxy serviceRunningTask = null;
    String errmsg=null;
    // Several running services that s_sTaskNTP says cannot coexist fail every node, and each
    // running service gets a child task listing its running nodes. Services that may coexist go to
    // the per-service branch below.
    if(runningServiceMap.size()>1 && ! s_sTaskNTP.canServicesCoexist(runningServiceMap.keySet()))
    {
        //Multiple time sync services that cannot coexist are running
        
        //Set the overall result of the task
        errmsg = s_gMsgBundle.getMessage("10403", true);
        ErrorDescription errorDesc = new ErrorDescription(errmsg);
        locrs.addResult(nlist, 3);
        locrs.addErrorDescription(nlist, errorDesc);
        failureMsg.add(errmsg);

        //Set per-network time service status
        for (String srvcName : runningServiceNodesMap.keySet()) 
        {
           ResultSet finalResultsByService = new ResultSet();
           Trace.out(srvcName+" is running on some nodes");
           String srvcRunningNodes = VerificationUtil.strList2List(runningServiceNodesMap.get(srvcName));
           String [] srvcRunningNodesArray= VerificationUtil.string2strArr(srvcRunningNodes);
           errmsg = s_gMsgBundle.getMessage("10410", false, new String[]{srvcName, srvcRunningNodes});
           failureMsg.add(errmsg);
           ErrorDescription errorDescRunningNodes = new ErrorDescription(errmsg);
           finalResultsByService.addErrorDescription(srvcRunningNodesArray, errorDescRunningNodes);
           finalResultsByService.addResult(srvcRunningNodesArray, 3);
           serviceRunningTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("10406", false, new String[]{srvcName}), nlist, this);
           serviceRunningTask.performAnonymousTask(finalResultsByService);
        }
        ret=false;
    }
    else if (runningServiceMap.size()==0)
    {
        //No time sync service running on any node
        VerificationUtil.traceAndLog("no network time services found running on any node");

        //Set the overall result of the task
        if (m_preCheck) 
        {
            // A pre-check with no service running records success on all nodes but returns false.
            // performNTPChecks treats that combination as the no-service pre-check success case.
            errmsg = s_msgBundle.getMessage("5496", false);
            failureMsg.add(errmsg);
            locrs.addResult(nlist, 1);
            ret =false;
        } 
        else 
        {
            // A post-check with no service running fails every node, and each installed service
            // gets a child task listing its stopped nodes and the nodes where the query failed.
            errmsg = s_gMsgBundle.getMessage("10408", true);
            failureMsg.add(errmsg);
            ErrorDescription errorDesc = new ErrorDescription(errmsg);
            locrs.addErrorDescription(errorDesc);
            locrs.addResult(nlist, 3);
            
            //Set per-network time service status
            for (Map.Entry<String, ResultSet> entry : notRunningServiceMap.entrySet()) 
            {
                String srvcName = entry.getKey();
                ResultSet noSrvcRunningResult = new ResultSet();
                List<String> notRunningServiceNodes = notRunningServiceNodesMap.get(srvcName);
                notRunningServiceNodes.addAll(operationFailedRunningServiceNodesMap.get(srvcName));
                String [] nRunningList = notRunningServiceNodes.toArray(new String[notRunningServiceNodes.size()]); 
                String nodes= VerificationUtil.strCollection2String(notRunningServiceNodes);
                errmsg=s_gMsgBundle.getMessage("10404", false, new String[] {srvcName,nodes});
                failureMsg.add(errmsg);
                String[] nodesArray= VerificationUtil.string2strArr(nodes);
                ErrorDescription errorDescSrvcNotRunning = new ErrorDescription(errmsg);
                noSrvcRunningResult.addErrorDescription(errorDescSrvcNotRunning);
                noSrvcRunningResult.addResult(nodesArray, 3);
                serviceRunningTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("10406", false, new String[]{srvcName}), nRunningList, this, noSrvcRunningResult);
                serviceRunningTask.performAnonymousTask(noSrvcRunningResult);
            }
            ret=false;
        }       
    }
    else
    {
        for (String srvcName : runningServiceMap.keySet()) 
        {
            ResultSet srvcRunningResult = runningServiceMap.get(srvcName);
            ResultSet srvcRunningFinalRS = new ResultSet();

            VerificationUtil.traceAndLog("service found, check if is running in all nodes: " + srvcName);
            List<String> notRunningServiceNodes=notRunningServiceNodesMap.get(srvcName);

            // A service passes only when every node reported success and none reported it stopped.
            // Its nodes are then added to srvcOkVec without duplicates.
            if (srvcRunningResult.allSuccess() && notRunningServiceNodes.size()==0) 
            {
                VerificationUtil.traceAndLog("Service running on all nodes");
                srvcRunningFinalRS.addResult(nlist, 1);
                serviceRunningTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("10406", false, new String[]{srvcName}), nlist, this,srvcRunningFinalRS);
                serviceRunningTask.performAnonymousTask(srvcRunningFinalRS);
                for (String node : runningServiceNodesMap.get(srvcName)) 
                {
                    if (!(srvcOkVec.contains(node))) 
                    {
                       srvcOkVec.add(node);
                    }
                }
                ret &= true;
            }
            else
            {
               // Otherwise the stopped nodes get status 3 and the failed queries are split. Error
               // text containing 1060 is traced as the service not existing on that node, while
               // any other failure keeps the node's own result. Both groups then get status 2 with
               // their messages.
               VerificationUtil.traceAndLog("Service not running on all nodes");
               List<String> allFailedNodes = new ArrayList<String>();
               if(notRunningServiceNodes.size()>0)
               {
                   allFailedNodes.addAll(notRunningServiceNodes);
                   String nodes= VerificationUtil.strCollection2String(notRunningServiceNodes);
                   errmsg=s_gMsgBundle.getMessage("10404", true, new String[] {srvcName,nodes});
                   failureMsg.add(errmsg);
                   ErrorDescription errorDescSrvcNotRunning = new ErrorDescription(errmsg);
                   srvcRunningFinalRS.addErrorDescription(errorDescSrvcNotRunning);
                   String[] nodesArray= VerificationUtil.string2strArr(nodes);
                   srvcRunningFinalRS.addResult(nodesArray, 3);
               }
               List<String> operationFailedRunningServiceNodes=operationFailedRunningServiceNodesMap.get(srvcName);
               if(operationFailedRunningServiceNodes.size()>0)
               {
                   List<String> serviceNotExistNodes = new ArrayList<String>();
                   List<String> otherOprFailedNodes = new ArrayList<String>();
                   for (String node : operationFailedRunningServiceNodes) 
                   {
                       Result nodeResult = srvcRunningResult.getResult(node);
                       Trace.out("checkservice command execution failed on node " + node);
                       StringBuilder errString = new StringBuilder();
                       List<VerificationError> errList = nodeResult.getErrors();
                       for (VerificationError err : errList) 
                       {
                           errString.append(err.getErrorMessage());
                           errString.append(VerificationConstants.LSEP);
                       }
                       failureMsg.add(errString.toString());
                       if (errString.indexOf("1060") != -1) 
                       {
                           Trace.out("The network time synchronization service " + srvcName + " does not exist");
                           serviceNotExistNodes.add(node);
                       }
                       else
                       {
                           Trace.out("The command exectask -checkservice " + srvcName + ", has failed on node " + node + " with error " + errString.toString());
                           otherOprFailedNodes.add(node);
                           srvcRunningFinalRS.addResult(node, nodeResult);
                       }
                   }
                   if (otherOprFailedNodes.size() > 0) {
                          allFailedNodes.addAll(otherOprFailedNodes);
                          String nodesOprFailed = VerificationUtil.strCollection2String(otherOprFailedNodes);
                          String[] nodesArrayOprFailed = VerificationUtil.string2strArr(nodesOprFailed);
                          errmsg = s_gMsgBundle.getMessage("10405", true, new String[] { srvcName, nodesOprFailed });
                          failureMsg.add(errmsg);
                          ErrorDescription errorDescOprFailed = new ErrorDescription(errmsg);
                          srvcRunningFinalRS.addErrorDescription(errorDescOprFailed);
                          srvcRunningFinalRS.addResult(nodesArrayOprFailed, 2);

                  }

                  if (serviceNotExistNodes.size()>0) {
                       allFailedNodes.addAll(serviceNotExistNodes);
                       String nodesSrvcNotExist = VerificationUtil.strCollection2String(serviceNotExistNodes);
                      String[] nodesArraySrvcNotExists = VerificationUtil.string2strArr(nodesSrvcNotExist);
                      errmsg = s_gMsgBundle.getMessage("10409", true, new String[] { srvcName, nodesSrvcNotExist });
                      failureMsg.add(errmsg);
                      ErrorDescription errorDescSrvcNotExists = new ErrorDescription(errmsg);
                      srvcRunningFinalRS.addErrorDescription(errorDescSrvcNotExists);
                      srvcRunningFinalRS.addResult(nodesArraySrvcNotExists, 2);
                  }
                }
                // The child task covers only the nodes that failed for this service.
                String[] failedNodes = allFailedNodes.toArray(new String[allFailedNodes.size()]);
                serviceRunningTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("10406", false, new String[]{srvcName}), failedNodes, this,srvcRunningFinalRS);
                serviceRunningTask.performAnonymousTask(srvcRunningFinalRS);
                ret = false;
            }
            // srvcOkVec accumulates across services. Once any service ran on all nodes, the
            // registry check result is combined with ret for this service, so an earlier false
            // is kept.
            if (srvcOkVec.size() > 0) {
                VerificationUtil.traceAndLog("Check settings in windows registry for service %s ...", srvcName);
                ret &= s_sTaskNTP.doCheckRegistryKeys(srvcName, srvcOkVec, srvcOkVec.toArray(new String[0]));
            }
        }
      }
      // The collected messages are reported once, after all services are processed.
      if (failureMsg.size() > 0) {
          ReportUtil.reportErrors(failureMsg);
          VerificationUtil.traceAndLog(VerificationUtil.strList2List(failureMsg));
      }
      return ret;
  }


  /**
   * True only when exactly one daemon name is alive and it runs on every node. For example, ntpd
   * on all nodes with chronyd nowhere gives true; ntpd on one of two nodes gives false, and so do
   * two alive daemons.
   */
  private boolean doDaemonCheck(ResultSet locrs, String[] nlist, Vector<String> dmnOkVec,
                                Vector<TaskDaemonLiveliness> aliveDaemonVector,
                                Vector<TaskDaemonLiveliness> notRunningDaemonVector) {
    List<String> dmnNames = s_sTaskNTP.getNTPDaemonNames();
    Trace.out("dmnNames: '" + VerificationUtil.strList2List(dmnNames) + "'");

    /*
     * sets aliveDaemonVector & notRunningDaemonVector
     */
    executeDaemonLiveliness(dmnNames, nlist, dmnOkVec, aliveDaemonVector, notRunningDaemonVector);

    if (aliveDaemonVector.size() == 1) {
      TaskDaemonLiveliness taskDaemonIter = aliveDaemonVector.get(0);
      ResultSet dmnResult = taskDaemonIter.getResultSet();

      if (dmnResult.allSuccess()) {
        /* exactly one daemon, running on all nodes */
        return true;
      }
      return false;
    }
    return false;
  }


  /**
   * Reports the daemon outcome as child tasks and uploads locrs to m_resultSet. It returns true
   * only when a single daemon runs on all nodes.
   */
  private boolean displayDaemonCheckResults(ResultSet locrs, String[] nlist,
                                            Vector<TaskDaemonLiveliness> aliveDaemonVector,
                                            Vector<TaskDaemonLiveliness> notRunningDaemonVector) {
    // Several alive daemons fail every node, with one error listing each daemon and the nodes it
    // runs on.
    if (aliveDaemonVector.size() > 1) {
      /* Fail OverAll */
      VerificationUtil.traceAndLog("more than one daemon is running");
      String errmsg = s_msgBundle.getMessage("5499", true);
      for (TaskDaemonLiveliness taskDaemonIter : aliveDaemonVector) {
        String dmnName = taskDaemonIter.getDaemonName();

        Trace.out(dmnName + " is running on some nodes");

        ResultSet dmnResult = taskDaemonIter.getResultSet();
        String[] dmnRunningNodes = dmnResult.getSuccNodes();

        errmsg += LSEP +
          s_msgBundle.getMessage("5469", false,
                                 new String[]{dmnName, VerificationUtil.strArr2List(dmnRunningNodes)});
        Trace.out("printing daemon check messages");

        if (ReportUtil.isVerbose()) {
          taskDaemonIter.displayDaemonCheckStartMessage();
        }
        TaskAnonymousProxy anonymousProxy = new TaskAnonymousProxy(taskDaemonIter.getElementName(),
                                                                   m_nodeList, this);

        taskDaemonIter.displayDaemonLivelinessOutput(dmnResult, false, anonymousProxy);
        anonymousProxy.performAnonymousTask(dmnResult);
      }

      /* Set the error on all requested nodes */
      ErrorDescription errorDesc = new ErrorDescription(errmsg);

      locrs.addResult(m_nodeList, 3);
      locrs.addErrorDescription(errorDesc);

      m_resultSet.uploadResultSet(locrs);

      ReportUtil.sureprintln(errmsg);

      return false;
    } else if (aliveDaemonVector.size() == 0) {
      // No daemon alive: pre-check and node add record success on all nodes and print an
      // error-level note. Otherwise every node fails, and each daemon name gets its own failing
      // child task.
      VerificationUtil.traceAndLog("NTPD's not found on any node by pid based daemon check");

      /* Missing daemon on all nodes */
      boolean retVal = false;
      if ((m_preCheck) || (m_isNodeAdd)) {
        String errMsg = s_msgBundle.getMessage("5496", false);
        ReportUtil.printError(errMsg);
        locrs.addResult(m_nodeList, 1);
      } else {
        String errmsg = s_gMsgBundle.getMessage("1024", true);
        ErrorDescription errorDesc = new ErrorDescription(errmsg);

        for (TaskDaemonLiveliness taskDaemonIter : notRunningDaemonVector) {
          Trace.out("printing daemon check messages");
          ResultSet dmnResult = taskDaemonIter.getResultSet();

          if (ReportUtil.isVerbose()) {
            taskDaemonIter.displayDaemonCheckStartMessage();
          }
          TaskAnonymousProxy anonymousProxy =
            new TaskAnonymousProxy(taskDaemonIter.getElementName(), m_nodeList, this);

          taskDaemonIter.displayDaemonLivelinessOutput(dmnResult, false, anonymousProxy);

          dmnResult.addResult(m_nodeList, 3);
          dmnResult.addErrorDescription(errorDesc);
          anonymousProxy.performAnonymousTask(dmnResult);
        }
        ReportUtil.printError(errmsg);
        locrs.addResult(m_nodeList, 3);
        locrs.addErrorDescription(errorDesc);
      }
      

      m_resultSet.uploadResultSet(locrs);
      return retVal;
    } else {
      /* Single Daemon Runs on one or more than one node */
      TaskDaemonLiveliness taskDaemonIter = aliveDaemonVector.get(0);

      Trace.out("printing daemon check messages");
      ResultSet dmnResult = taskDaemonIter.getResultSet();

      if (ReportUtil.isVerbose()) {
        taskDaemonIter.displayDaemonCheckStartMessage();
      }
      TaskAnonymousProxy anonymousProxy = new TaskAnonymousProxy(taskDaemonIter.getElementName(),
                                                                 m_nodeList, this);

      taskDaemonIter.displayDaemonLivelinessOutput(dmnResult, false, anonymousProxy);

      boolean ret = false;
      String dmnName = taskDaemonIter.getDaemonName();

      Trace.out(dmnName + " is running on some nodes");

      locrs.uploadResultSet(dmnResult);
      String[] dmnRunningNodes = dmnResult.getSuccNodes();

      // The daemon runs everywhere, so all nodes get success, and the daemon's result set replaces
      // the child task's result set before the child task runs.
      if (dmnResult.allSuccess()) {
        Trace.out("NTPD running on all nodes");

        String errmsg = s_msgBundle.getMessage("5497", false);

        locrs.addResult(nlist, 1);
        ret = true;

        ErrorDescription errorDesc = new ErrorDescription(errmsg);

        dmnResult.addResult(nlist, 1);
        dmnResult.addErrorDescription(errorDesc);

        anonymousProxy.getResultSet().overwriteResultSet(dmnResult);
        anonymousProxy.perform();
      } else if (dmnResult.anySuccess()) {
        // The daemon runs on some nodes only. Node add defers to addNodeDaemonFailure; otherwise
        // the running nodes succeed and the rest get status 3 with a message naming them.
        Trace.out("NTPD running on some nodes");

        String[] dmnNotRunningNodes = dmnResult.getFailureNodes();

        if (m_isNodeAdd) {
          locrs.clear();

          boolean retStatus = addNodeDaemonFailure(locrs, dmnResult.getFailedNodes(),
                                                   dmnResult.getSuccessfulNodes());

          anonymousProxy.getResultSet().overwriteResultSet(locrs);
          anonymousProxy.perform();

          m_resultSet.uploadResultSet(locrs);

          return retStatus;
        }
        String errmsg = s_msgBundle.getMessage("5493", true,
                                               new String[]{VerificationUtil.strArr2List(dmnNotRunningNodes)});

        locrs.clear();
        locrs.addResult(dmnRunningNodes, 1);
        locrs.addResult(dmnNotRunningNodes, 3);

        ErrorDescription errDesc = new ErrorDescription(errmsg);

        locrs.addErrorDescription(errDesc);

        ret = false;

        dmnResult.addResult(dmnRunningNodes, 1);
        dmnResult.addResult(dmnNotRunningNodes, 3);
        dmnResult.addErrorDescription(errDesc);

        anonymousProxy.getResultSet().overwriteResultSet(locrs);
        anonymousProxy.perform();
      }
      m_resultSet.uploadResultSet(locrs);

      return ret;
    }
  }


  /**
   * Runs one TaskDaemonLiveliness per daemon name over nlist, passing dmnOkVec to each, in the
   * order of dmnNames. Each is sorted by whether the daemon was found on any node.
   */
  private void executeDaemonLiveliness(List<String> dmnNames, String[] nlist, Vector<String> dmnOkVec,
                                       Vector<TaskDaemonLiveliness> aliveDaemonVector,
                                       Vector<TaskDaemonLiveliness> notRunningDaemonVector) {
    for (String dmnName : dmnNames) {
      TaskDaemonLiveliness taskDaemon = new TaskDaemonLiveliness(nlist, dmnOkVec);
      String taskNameStr = s_eMsgBundle.getMessage("9904", false, new String[]{dmnName});
      taskDaemon.setElementName(taskNameStr);

      taskDaemon.setDaemonName(dmnName);

      // Quiet mode suppresses the inner task's own output while it runs; displayDaemonCheckResults
      // prints the results later.
      ReportUtil.setQuietModeLocal(true);
      taskDaemon.setChildTaskLevel(getChildTaskLevel() + 1); /* setting for inner daemon task */
      taskDaemon.performTask();
      ReportUtil.setQuietModeLocal(false);

      if (taskDaemon.getResultSet().anySuccess())                   {
        Trace.out(dmnName + " is running on some nodes");

        aliveDaemonVector.add(taskDaemon);
      } else {
        Trace.out(dmnName + " is not running on any nodes");
        notRunningDaemonVector.add(taskDaemon);
      }
    }
  }

  /**
   * For each alive daemon, the nodes where it runs fail with a message naming its pid path and the
   * other nodes succeed. All results go into one child task and are then uploaded.
   */
  private void displayNoConfigDaemons(String[] nlist, Vector<TaskDaemonLiveliness> aliveDaemonVector) {
    ResultSet locrs = new ResultSet();

    for (TaskDaemonLiveliness taskDaemonIter : aliveDaemonVector) {
      String dmnName = taskDaemonIter.getDaemonName();
      String dmnPidPath = s_sTaskNTP.getDaemonPidFilePath(dmnName);

      ResultSet dmnResult = taskDaemonIter.getResultSet();
      String[] dmnRunningNodes = dmnResult.getSuccNodes();

      // If this daemon has no running nodes, the whole node list gets success.
      if (dmnRunningNodes.length == 0) {
        Trace.out("daemons not running on all nodes");

        locrs.addResult(nlist, 1);
      } else {
        VerificationUtil.traceAndLog("daemon " + dmnName +
                                     " running without both pid and conf file");

        String errmsg =
          s_gMsgBundle.getMessage("1029", true,
                                  new String[]{dmnName,
                                               VerificationUtil.strArr2List(dmnRunningNodes),
                                               dmnPidPath});

        locrs.addResult(dmnRunningNodes, 3);

        ErrorDescription errorDesc = new ErrorDescription(errmsg);

        locrs.addErrorDescription(dmnRunningNodes, errorDesc);
        locrs.addResult(dmnResult.getFailedNodes(), 1);
      }
    }

    String proxyMsg = s_gMsgBundle.getMessage("1061", false);
    Task anonymousProxy = new TaskAnonymousProxy(proxyMsg, nlist, this, locrs);

    anonymousProxy.perform();

    m_resultSet.uploadResultSet(locrs);
  }


  /**
   * Judges each node against the local node. If the local node is not running the daemon, the
   * running nodes are the failures; if it is running it, the other nodes are. If the local node
   * appears in neither list, locrs stays as the caller left it. The method always returns false,
   * so a partial node-add result never passes the daemon check.
   */
  private boolean addNodeDaemonFailure(ResultSet locrs, List<String> dmnNotRunningNodes,
                                       List<String> dmnRunningNodes) {
    String errmsg;

    if (VerificationUtil.inListIgnoreCase(dmnNotRunningNodes, m_localNode)) {
      errmsg = s_msgBundle.getMessage("5493", true,
                                      new String[]{VerificationUtil.strList2List(dmnRunningNodes)});
      locrs.addResult(dmnNotRunningNodes, 1);
      locrs.addResult(dmnRunningNodes, 3);

      ErrorDescription errDesc = new ErrorDescription(errmsg);

      locrs.addErrorDescription(errDesc);
    } else if (dmnRunningNodes.contains(m_localNode)) {
      errmsg = s_msgBundle.getMessage("5493", true,
                                      new String[]{VerificationUtil.strList2List(dmnNotRunningNodes)});
      locrs.addResult(dmnRunningNodes, 1);
      locrs.addResult(dmnNotRunningNodes, 3);

      ErrorDescription errDesc = new ErrorDescription(errmsg);

      locrs.addErrorDescription(errDesc);
    }
    return false;
  }

  /**
   * Checks that the NTP daemon is running with the slewing option.
   *
   * @param locrs
   * @param confokVec
   * @return
   */
  private boolean doSlewingCheck(ResultSet locrs, Vector<String> confokVec) {
    // Runs the NTPD command-line query from s_sTaskNTP on the given nodes and checks each node's
    // output for the slewing option.
    int okVectorSize = confokVec.size();
    String[] okNodeList = confokVec.toArray(new String[okVectorSize]);
    String stateCmd = s_sTaskNTP.getNTPDCommandLine("commandline");
    String slewOption = s_sTaskNTP.getNTPDSlewingOption();

    String taskName = s_gMsgBundle.getMessage("1078", false, new String[]{slewOption});
    TaskAnonymousProxy taskAnon =
      new TaskAnonymousProxy(taskName, confokVec.toArray(new String[confokVec.size()]), this);
    Task previousTaskReference = ReportUtil.setTaskReference(taskAnon);

    Trace.out("Command : " + stateCmd);
    GlobalExecution globalExec = new GlobalExecution();

    globalExec.runGenericCmd(okNodeList, stateCmd, locrs);

    ReportUtil.println(LSEP + s_msgBundle.getMessage("5444", false, new String[]{slewOption}));

    // No node returned output, so the error is attached and the check fails without per-node rows.
    if (!locrs.anySuccess()) {
      VerificationUtil.traceAndLog("Global failure executing NTP Slewing command ");

      String errMsg = s_msgBundle.getMessage("5442", true);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);

      locrs.addErrorDescription(errorDesc);
      taskAnon.performAnonymousTask(locrs);
      ReportUtil.printError(errMsg);
      return false;
    }

    ReportUtil.println(s_msgBundle.getMessage("5437", false));
    if (ReportUtil.getOldFormat()) {
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                 s_msgBundle.getMessage("5438", false));
    }
    if (ReportUtil.isVerbose()) {
      ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_msgBundle.getMessage("5438", false));
    }
    
    List<String> opFailedNodeList= new ArrayList<String>();
    List<String> vfyFailedNodeList= new ArrayList<String>();
    List<String> successNodeList= new ArrayList<String>();

    Hashtable rsltTab = locrs.getResultTable();
    Enumeration e = rsltTab.keys();

    while (e.hasMoreElements()) {
      String slewedmode = ReportUtil.UNKNOWN;
      String node = (String) e.nextElement();
      Result result = (Result) rsltTab.get(node);

      if (result.getStatus() == 1) {
        // Element 1 of the result info holds the command-line output. It is joined with line
        // separators, stored back as result info and then parsed.
        String cmdline = VerificationUtil.strArr2List((String[]) (String[]) result.getResultInfoSet().get(1), LSEP);

        if (cmdline != null) {
          result.addResultInfo(cmdline);

          if (Trace.isLevelEnabled(5)) {
            Trace.out("NTPD commandline on node " + node + " is =" + cmdline);
          }
          boolean slewingPresent = s_sTaskNTP.parseNTPDCommandLine(cmdline, "commandline");

          if (slewingPresent) {
            Trace.out(" node:" + node + ": is slewed");
            locrs.addResult(node, 1);
            slewedmode = ReportUtil.YES;
            successNodeList.add(node);
          } /* update success node list*/
          else {
            VerificationUtil.traceAndLog("node:" + node + ": is not slewed");
            vfyFailedNodeList.add(node);
            locrs.addResult(node, 3);
            slewedmode = ReportUtil.NO;
          } /* update vfyFailedNode List*/
        }
      } else {
        // Nodes whose query failed get status 2 and are listed separately from nodes without
        // slewing, which get status 3.
        locrs.addResult(node, 2);
        VerificationUtil.traceAndLog("NTPD commandline couldn't be obtained from node: '" + node + "'");
        opFailedNodeList.add(node);
        slewedmode = ReportUtil.UNKNOWN;
      }/* update opFailedNode List */
      if (ReportUtil.getOldFormat()) {
        ReportUtil.writeRecord(node, slewedmode);
      }
      if (ReportUtil.isVerbose()) {
        ReportUtil.reportwriteRecord(node, slewedmode);
      }
    }

    boolean status = true;
    String errMsg;
    // Any non-success produces separate errors for missing slewing and for failed queries, plus an
    // informational list of slewed nodes.
    if (locrs.allSuccess()) {
      ReportUtil.printResult(LSEP +
                             s_gMsgBundle.getMessage("1035", false, new String[]{slewOption}));
    } else {
      List<String> errorMessages = new ArrayList<String>();
      if(vfyFailedNodeList.size() != 0){
        errMsg = s_gMsgBundle.getMessage("1032", true,
                                new String[]{slewOption, VerificationUtil.strList2List(vfyFailedNodeList)});
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        locrs.addErrorDescription(errDesc);
        errorMessages.add(errMsg);
      }
      if(opFailedNodeList.size() != 0){
        errMsg = s_gMsgBundle.getMessage("1033", true,
                                  new String[]{slewOption, VerificationUtil.strList2List(opFailedNodeList)});
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        locrs.addErrorDescription(errDesc);
        errorMessages.add(errMsg);
      }
      if(successNodeList.size() != 0){
        String succMesg = s_gMsgBundle.getMessage("1034", false,
                                     new String[]{slewOption, VerificationUtil.strList2List(successNodeList)});
        ReportUtil.sureprintln(succMesg);
      }
      ReportUtil.reportErrors(errorMessages);
      status = false;
    }
    taskAnon.performAnonymousTask(locrs);
    ReportUtil.setTaskReference(previousTaskReference);
    return status;
  }

  /**
   * Follows the same steps as doSlewingCheck, but reads the daemon's startup options from the boot
   * configuration file named by s_sTaskNTP.
   */
  private boolean doSlewingSysConfigCheck(ResultSet locrs, Vector<String> confokVec) {
    int okVectorSize = confokVec.size();
    String[] okNodeList = confokVec.toArray(new String[okVectorSize]);
    String bootOptionCmd = s_sTaskNTP.getNTPDCommandLine("startup");
    String slewOption = s_sTaskNTP.getNTPDSlewingOption();
    String bootConfigFile = s_sTaskNTP.getNTPDBootConfigFile();

    String taskName = s_gMsgBundle.getMessage("1079", false, new String[]{bootConfigFile, slewOption});
    TaskAnonymousProxy taskAnon =
      new TaskAnonymousProxy(taskName, confokVec.toArray(new String[confokVec.size()]), this);
    Task previousTaskReference = ReportUtil.setTaskReference(taskAnon);

    Trace.out("Command : " + bootOptionCmd);
    GlobalExecution globalExec = new GlobalExecution();

    globalExec.runGenericCmd(okNodeList, bootOptionCmd, locrs);

    ReportUtil.println(LSEP +
                       s_msgBundle.getMessage("5445", false, new String[]{bootConfigFile, slewOption}));

    if (!locrs.anySuccess()) {
      VerificationUtil.traceAndLog("Global failure executing NTP Boot configuration slewing command ");
      String errMsg = s_msgBundle.getMessage("5475", true);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);

      locrs.addErrorDescription(errorDesc);
      taskAnon.performAnonymousTask(locrs);

      ReportUtil.printError(errMsg);
      return false;
    }

    ReportUtil.println(LSEP + s_msgBundle.getMessage("5471", false));

    if (ReportUtil.getOldFormat()) {
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                 s_msgBundle.getMessage("5438", false));
    }
    if (ReportUtil.isVerbose()) {
      ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_msgBundle.getMessage("5438", false));
    }
    
    List<String> vfyFailedNodeList= new ArrayList<String>();
    List<String> opFailedNodeList= new ArrayList<String>();
    List<String> successNodeList= new ArrayList<String>();

    Hashtable rsltTab = locrs.getResultTable();
    Enumeration e = rsltTab.keys();

    while (e.hasMoreElements()) {
      String slewedmode = ReportUtil.UNKNOWN;
      String node = (String) e.nextElement();
      Result result = (Result) rsltTab.get(node);

      if (result.getStatus() == 1) {
        // Element 1 of the result info holds the startup configuration lines.
        String bootCmdline = VerificationUtil.strArr2List((String[]) (String[]) result.getResultInfoSet().get(1), LSEP);

        if (bootCmdline != null) {
          result.addResultInfo(bootCmdline);

          if (Trace.isLevelEnabled(5)) {
            Trace.out("NTPD boot configuration on node " + node + " is =" + bootCmdline);
          }

          boolean slewingPresent = s_sTaskNTP.parseNTPDCommandLine(bootCmdline, "startup");

          if (slewingPresent) {
            Trace.out(" node:" + node + ": is slewed");
            locrs.addResult(node, 1);
            slewedmode = ReportUtil.YES;
            successNodeList.add(node);
          } /* update success node list*/
          else {
            Trace.out("node:" + node + ": is not slewed");
            locrs.addResult(node, 3);
            vfyFailedNodeList.add(node);
            slewedmode = ReportUtil.NO;
          } /*update vfyFailedNode List*/
        }
      } else {
        locrs.addResult(node, 2);
        opFailedNodeList.add(node);
        VerificationUtil.traceAndLog("NTPD boot config couldn't be obtained from node: '" + node + "'");
        slewedmode = ReportUtil.UNKNOWN;
      } /* update failed/err node list*/
      if (ReportUtil.getOldFormat()) {
        ReportUtil.writeRecord(node, slewedmode);
      }
      if (ReportUtil.isVerbose()) {
        ReportUtil.reportwriteRecord(node, slewedmode);
      }
    }

    boolean status = true;
    String errMsg;
    // Unlike doSlewingCheck, each error is printed as soon as it is built.
    if (locrs.allSuccess()) {
      ReportUtil.printResult(LSEP + s_gMsgBundle.getMessage("1039", false,
                                                            new String[]{slewOption, bootConfigFile}));
    } else {
      if(vfyFailedNodeList.size() != 0){
       errMsg = s_gMsgBundle.getMessage("1036", true,
                  new String[]{bootConfigFile, slewOption, VerificationUtil.strList2List(vfyFailedNodeList)});
       ErrorDescription errDesc = new ErrorDescription(errMsg);
       locrs.addErrorDescription(errDesc);
       ReportUtil.printError(errMsg);
      }
 
      if(opFailedNodeList.size() != 0){
       errMsg = s_gMsgBundle.getMessage("1037", true,
                    new String[]{bootConfigFile, slewOption, VerificationUtil.strList2List(opFailedNodeList)});
       ErrorDescription errDesc = new ErrorDescription(errMsg);
       locrs.addErrorDescription(errDesc);
       ReportUtil.printError(errMsg);
      }

      if (successNodeList.size() != 0) {
        String succMsg = s_gMsgBundle.getMessage("1034", false,
                                              new String[]{slewOption, bootConfigFile, VerificationUtil.strList2List(successNodeList)});
        ReportUtil.sureprintln(succMsg);
      }
      status = false;
    }
    taskAnon.performAnonymousTask(locrs);
    ReportUtil.setTaskReference(previousTaskReference);
    return status;
  }

  /**
   * Runs the port check for the listed nodes using the configuration file that s_sTaskNTP names.
   * The return value comes from GlobalExecution.checkNTPPort; the per-node loop only adds messages
   * and report rows.
   */
  private boolean doPortOpenCheck(ResultSet rs, Vector<String> confokVec) {
    int okVectorSize = confokVec.size();
    String[] okNodeList = confokVec.toArray(new String[okVectorSize]);
    GlobalExecution gex = new GlobalExecution();
    String ntpCfg = s_sTaskNTP.getCfgFileToSearch();

    boolean ret = false;

    String taskName = s_gMsgBundle.getMessage("1028", false);
    TaskAnonymousProxy taskAnon =
      new TaskAnonymousProxy(taskName, confokVec.toArray(new String[confokVec.size()]), this);
    Task previousTaskReference = ReportUtil.setTaskReference(taskAnon);

    ret = gex.checkNTPPort(ntpCfg, rs, okNodeList);
    Trace.out("Entered doPortOpenCheck GlobalExec returns " + ret);

    ReportUtil.println(LSEP + s_msgBundle.getMessage("5487", false));

    // No node succeeded, so one error is attached and false is returned without node rows.
    if (!(rs.anySuccess())) {
      VerificationUtil.traceAndLog("Global failure executing NTP Port Open Check command ");

      String errMsg = s_msgBundle.getMessage("5488", true);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);

      rs.addErrorDescription(errorDesc);
      ReportUtil.printError(errMsg);
      taskAnon.performAnonymousTask(rs);
      return false;
    }

    ReportUtil.println(LSEP + s_msgBundle.getMessage("5489", false));
    if (ReportUtil.getOldFormat()) {
      ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
                                 s_msgBundle.getMessage("5490", false));
    }
    if (ReportUtil.isVerbose()) {
      ReportUtil.reportwriteColHeaders(s_msgBundle.getMessage("8000", false),
                                       s_msgBundle.getMessage("5490", false));
    }
    String errMsg;
    List<String> errorMessages = new ArrayList<String>();
    for (int nodeIndex = 0; nodeIndex < okVectorSize; nodeIndex++) {
      String node = okNodeList[nodeIndex];

      Result r = rs.getResult(node);
      int st = r.getStatus();
      String msg = ReportUtil.UNKNOWN;

      // Status 1 shows yes, statuses 2 and 3 show no with different messages, and any other status
      // shows unknown without a message.
      if (st == 1) {
        msg = ReportUtil.YES;
      } else if ((st == 2) || (st == 3)) {
        msg = ReportUtil.NO;
      }
      if (st == 2) {
        errMsg = s_msgBundle.getMessage("5506", true, new String[]{node});
        rs.addErrorDescription(new ErrorDescription(errMsg));
        errorMessages.add(errMsg);
      } else if (st == 3) {
        errMsg = s_msgBundle.getMessage("5505", true, new String[]{node});
        rs.addErrorDescription(new ErrorDescription(errMsg));
        errorMessages.add(errMsg);
      }
      if (ReportUtil.getOldFormat()) {
        ReportUtil.writeRecord(okNodeList[nodeIndex], msg);
      }
      if (ReportUtil.isVerbose()) {
        ReportUtil.reportwriteRecord(okNodeList[nodeIndex], msg);
      }
    }
    ReportUtil.reportErrors(errorMessages);
    Trace.out("Exiting doPortOpenCheck returns " + ret);

    taskAnon.performAnonymousTask(rs);
    ReportUtil.setTaskReference(previousTaskReference);
    return ret;
  }

  /**
   * Public method to enable PRECHECK usage for this task.
   *
   * @param preCheck whether this is a pre-check
   */
  public void setPreCheck(boolean preCheck) {
    m_preCheck = preCheck;
  }

  /**
   * Public method to get the status PRECHECK for this task.
   *
   * @return whether this is a pre-check
   */
  public boolean getPreCheck() {
    return m_preCheck;
  }

  /**
   * This method sets the requested release for this task.
   *
   * @param reqRel
   */
  public void setRequestedRelease(String reqRel) {
    m_requestedRelease = reqRel;
  }

  /**
   * Set indication of node add task.
   */
  public void setAddNode() {
    m_isNodeAdd = true;
  }

  /**
   * Method to set whether DB checks should be enabled or not. This is irrespective of the version
   * of the source home CRS. Used to enable slewing check for NTP daemon for DB and higher versions
   */
  public void setEnableDBChecks() {
    m_isDBChecksEnabled = true;

    Trace.out("enabling slewing check for NTPD : required for database");
  }

  /**
   * Called only when the daemon is not running on every node. It flags found paths that have no
   * daemon, or a lone daemon without any candidate paths.
   */
  private void displayConfigAndDaemonResults(String[] nodeList, Vector<PidOrConfFileData> confVector,
                                        Vector<PidOrConfFileData> pidVector,
                                        Vector<TaskDaemonLiveliness> aliveDaemonVector) {
    Trace.out("m_foundConfFilesMap:: size="+m_foundConfFilesMap.size()+"; " +m_foundConfFilesMap);
    Trace.out("m_foundPidFilesMap:: size="+m_foundPidFilesMap.size()+"; " +m_foundPidFilesMap);
    Trace.out("aliveDaemonVector:: size="+aliveDaemonVector.size());
    Trace.out("confVector.size()="+confVector.size()+"; pidVector.size()="+pidVector.size());
    int i=0;
    for(PidOrConfFileData conf: confVector)
    {
        Trace.out("confVector("+i+"):: " + conf);
        i++;
    }
    i=0;
    for(PidOrConfFileData pid: pidVector)
    {
        Trace.out("pidVector("+i+"):: " + pid);
        i++;
    }

	// Multiple found config paths, pid paths or alive daemons are already reported elsewhere, so
	// nothing more is added.
	if (m_foundConfFilesMap.size()>1 || m_foundPidFilesMap.size()>1 || aliveDaemonVector.size()>1)
		return; /* only inconsistent errors related files are reported in above functions */

	// No daemon is alive. The one found path, config before pid, has its nodes failed with a
	// message naming the path and those nodes; with no found path, nothing is added.
	if(aliveDaemonVector.size()==0)
	{
		/* get corresponding entry in the conf or pid map, whichever has exactly one */
		String fileLoc=null;
		Vector<String> confokVec=null;
		if(m_foundConfFilesMap.size()==1)
		{
			fileLoc = m_foundConfFilesMap.keys().nextElement();
			for(PidOrConfFileData confData : confVector)
			{
				// String.matches treats fileLoc as a regular expression tested against the
				// recorded name.
				if(confData.getPidOrConfFileName().matches(fileLoc))
				{
					confokVec = confData.getConfokVector();
					break;
				}
			}
		}
		else if(m_foundPidFilesMap.size()==1)
		{
			fileLoc = m_foundPidFilesMap.keys().nextElement();
			for(PidOrConfFileData confData : pidVector)
			{
				if(confData.getPidOrConfFileName().matches(fileLoc))
				{
					confokVec = confData.getConfokVector();
					break;
				}
			}
		}
		if(fileLoc!=null) /* a conf or pid file was found */
		{
			String errMsg = s_gMsgBundle.getMessage("1017", true,
					new String[]{fileLoc, VerificationUtil.strVect2List(confokVec)});
			m_resultSet.addResult(confokVec, 3);
			m_resultSet.addErrorDescription(confokVec, new ErrorDescription(errMsg));
			
			ReportUtil.sureprintln(errMsg);
		}
		return;
	}

	// Only a single alive daemon with no candidate config or pid paths at all reaches the final
	// report, which fails the nodes running it.
	if(aliveDaemonVector.size()!=1 || pidVector.size()!=0 || confVector.size()!=0)
	{
		return;
	}
	TaskDaemonLiveliness taskDaemonIter = aliveDaemonVector.get(0);
	ResultSet dmnResult = taskDaemonIter.getResultSet();
	String dmnName = taskDaemonIter.getDaemonName();
	String[] dmnRunningNodes = dmnResult.getSuccNodes();

	String errMsg = s_gMsgBundle.getMessage("1018", true,
					new String[]{dmnName, VerificationUtil.strArr2List(dmnRunningNodes)});
	m_resultSet.addResult(dmnRunningNodes, 3);
	m_resultSet.addErrorDescription(dmnRunningNodes, new ErrorDescription(errMsg));
	
	ReportUtil.sureprintln(errMsg);
  }
  /**
   * Declaration order is the ranking used by doConfigFileOrPidCheck: a lower ordinal is a better
   * result, and UNKNOWN, declared last, is replaced by any real outcome.
   */
  private enum ResultStatus {
    ALL_SUCCESS,
    PARTIAL_SUCCESS,
    ALL_FAILURE,
    UNKNOWN
  }
}
