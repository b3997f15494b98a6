/*
 * Verifies cluster services (CRS) setup as a stage with two modes: mode 1 checks prerequisites
 * before an install or upgrade, and any other mode runs post-install checks. The constructor runs
 * init, which gathers storage, group, ASM and release settings from the parameter manager and
 * CVUVariables into fields and a ParamPreReqCRSInst. For an upgrade it also resolves the source
 * CRS home, finds the nodes running CRS, decides whether the upgrade is rolling and may replace
 * the node list. Later, checkSetup narrows the valid nodes, setTaskList builds the task set from
 * TaskFactory, and postVerify uses the active version cached by setTaskList. Settings such as
 * INSTALL_OPTION, CRS_HOME, ISROLLING and the OCR and voting locations are written back into the
 * global CVUVariables.
 */
package oracle.ops.verification.framework.engine.stage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ParamPreReqCRSInst;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskOraclePatch;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Its state is filled once by the constructor's call to init; the later stage methods read it.
 */
public class ClusterSvcSetupStage extends Stage {
  /** OCR storage locations */
  private String[] m_OCRlocation;

  /** Voting disk locations */
  private String[] m_VdiskLocation;


  /** Location of the existing (source) CRS home */
  private String m_existingCRSHomeLocation;

  /**
   * Active version of the running cluster, read in initUpgradeData; it stays null if reading it
   * throws InstallException, and the summary trace prints null in that case.
   */
  private Version m_existingCRSHomeVersion;

  /**
   * If upgrade is requested, this object will be initialized with a list of nodes
   * with CRS services  up & running, this information will be useful for performing checks
   * on additional nodes provided by the user
   */
  private List<String> m_nodesWithCRSRunning = new ArrayList<>() ;

  /** Flag indicating if the -rolling upgrade is requested */
  private boolean m_isRollingUpgrade = false;

  /** OSDBA group */
  private String m_osdba;

  /** Oracle inventory group */
  private String m_oraInv;

  /** ASMOPER group */
  private String m_asmoper;

  /** ASMADMIN group */
  private String m_asmgrp;

  /** Object of ParamPreReqCRSInst instance */
  private ParamPreReqCRSInst m_param;

  /** The global verification context */
  GlobalVerificationContext m_globalVerificationCtx;

  /** ASM disk group disks */
  private String m_asmDev[];

  /** Whether ASM checks are requested */
  private boolean m_ASMCheck;

  /**
   * Set only by initUpgradeData; false if the running check throws. checkSetUpForUpgrade uses it
   * to choose rolling or non-rolling, or to refuse the upgrade.
   */
  private boolean m_localNodeCRSRunning = false;

  /**
   * Release as "major.minor" (for example "11.2"), passed to m_param.setRelease and used to pick
   * default ASM discovery devices.
   */
  private String m_release;

  /**
   * Set only in setTaskList's post-check branch and passed to postVerify; in mode 1 it stays null.
   */
  private String m_crsActiveVersion;
  private String m_clusterType;
  private boolean m_isOTN;

  /*
   * (non-Javadoc)
   * @see
   * oracle.ops.verification.framework.engine.stage.Stage#init()
   */
  @Override
  public void init() throws StageInitException
  {
    // The parent stage is initialized first because m_paramMgr, m_nodeList and m_verificationMode
    // are read below.
    super.init() ;
    Result result = null;

    Trace.out("Inside ClusterSvcSetupStage:init()...");
    m_globalVerificationCtx = GlobalVerificationContext.getInstance();

    // Only the pre-check mode gathers parameters; in any other mode init does nothing beyond the
    // parent's work and fetching the context.
    if (m_verificationMode == 1)
    {
      // Multi-part argument values split the single variable into an array; null means none were
      // given, and the write-back further down is skipped.
      m_OCRlocation = m_paramMgr
                        .getMultiPartArgVal(CVUVariables
                          .getValue(CVUVariableConstants.OCR_LOCATIONS)) ;

      Trace.out("==== ParamManager reports OCR storage locations as "
          + VerificationUtil.strArr2List(m_OCRlocation));

      m_VdiskLocation = m_paramMgr
          .getMultiPartArgVal(CVUVariables
            .getValue(CVUVariableConstants.VOTING_LOCATIONS)) ;

      Trace.out("==== ParamManager reports Voting Disk locations as "
          + VerificationUtil.strArr2List(m_VdiskLocation));

      // With -upgrade, the source crs home defined for the configuredCRSHome
      // variable must be the crs home of the current active cluster.
      if (m_paramMgr.checkArgUpgrade()) {
        String srcCRSHome = CVUVariables.getValue(CVUVariableConstants
            .oracle_install_crs_configuredCRSHome) ;

        // get the location of the crs home of current active cluster
        String crsHomeVar = CVUVariableConstants.CONFIGURED_CRS_HOME.toString() ;
        // Forced lookup is on only for this one getCRSHome call, so the home comes from the
        // running cluster rather than from the stored variable, and the flag is reset straight
        // after.
        CVUVariables.setForceLookUpForVariable(crsHomeVar, true);
        m_existingCRSHomeLocation = VerificationUtil.getCRSHome() ;
        CVUVariables.setForceLookUpForVariable(crsHomeVar, false);

        // Compare canonical paths so that symbolic links resolve to the same home
        if (VerificationUtil.isStringGood(srcCRSHome) && VerificationUtil.isStringGood(
               m_existingCRSHomeLocation))
        {
          try
          {
            String srcCRSHomePath = new File(srcCRSHome).getCanonicalPath() ;
            String existingCRSHomePath = new File(m_existingCRSHomeLocation).
                           getCanonicalPath() ;
            // On Windows the canonical paths are compared ignoring case, elsewhere exactly; a
            // mismatch stops the stage with message 8000 naming the requested source home.
            if ((VerificationUtil.isPlatformWindows()==false && !srcCRSHomePath.equals(
                   existingCRSHomePath))|| (VerificationUtil.isPlatformWindows() && !srcCRSHomePath.equalsIgnoreCase(
                   existingCRSHomePath)))
            {
              throw new StageInitException(s_gMsgBundle.getMessage("8000", true, new String[] {
                  srcCRSHome }));
            }
          }
          catch (IOException ioe)
          {
            Trace.out("IOException " + ioe.getMessage());
            // A failure to canonicalize either home also stops the stage, carrying the I/O
            // message.
            throw new StageInitException(ioe.getMessage());
          }
        }
      }
      else
      {
        // Without -upgrade the CRS_HOME variable wins; only when it is empty is the home
        // discovered and stored back, so later readers of CRS_HOME see the same value.
        m_existingCRSHomeLocation = CVUVariables
                         .getValue(CVUVariableConstants.CRS_HOME) ;
        // if crs home location variable is not set
        // look up the CRS home
        if (!VerificationUtil.isStringGood(m_existingCRSHomeLocation))
        {
          m_existingCRSHomeLocation = VerificationUtil.getCRSHome() ;
          CVUVariables.setValue(CVUVariableConstants.CRS_HOME,
            m_existingCRSHomeLocation) ;
        }
      }

      Trace.out("==== ParamManager reports CRS Home location as: "
          + m_existingCRSHomeLocation);


      m_osdba = CVUVariables.getValue(CVUVariableConstants.DBA_GROUP) ;

      Trace.out("==== ParamManager reports OSDBA as: " + m_osdba);

      m_asmoper = CVUVariables.getValue(CVUVariableConstants.ASM_OPER_GROUP) ;

      Trace.out("==== ParamManager reports ASMOPER group as: " + m_asmoper);

      m_asmgrp = CVUVariables.getValue(CVUVariableConstants.ASM_GROUP) ;

      Trace.out("==== ParamManager reports ASMADMIN group as: " + m_asmgrp);

      m_oraInv = CVUVariables.getValue(CVUVariableConstants.INSTALL_GROUP) ;

      Trace.out("==== ParamManager reports ORAINV as: " + m_oraInv);

      m_asmDev = m_paramMgr
                   .getMultiPartArgVal(CVUVariables
                     .getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS)) ;
      // m_asmDev is an array, so this trace shows the array reference, not the device names.
      Trace.out("==== ParamManager reports ASM_DEVICES as: " + m_asmDev);

      m_ASMCheck = m_paramMgr.checkASM() ;
      Trace.out("==== ParamManager reports Check-ASM as " + m_ASMCheck);

      // This is only the user's request; checkSetUpForUpgrade may turn it on when the local node
      // runs CRS, or reject it.
      m_isRollingUpgrade = m_paramMgr.checkArgRolling();
      // if upgrade is requested, set the install option to upgrade
      if (m_paramMgr.checkArgUpgrade()) {
        Trace.out("setting install option to upgrade");
        // Set before initUpgradeData, but a later SW_ONLY_FLAG check can overwrite it with the
        // software-only option.
        CVUVariables.setValue(CVUVariableConstants.INSTALL_OPTION,
                              VerificationAPIConstants.VAR_VAL_UPGRADE);

        // Initialize the source CRS home location
        // if m_existingCRSHomeLocation is not already set to the value of
        // the configuredCRSHome variable

        initUpgradeData();
        // Here CRS_HOME is taken as the destination home, while m_existingCRSHomeLocation is the
        // source home found above.
        String dest_ver = CVUVariables.getValue(CVUVariableConstants.DEST_VERSION);
        String destHome = CVUVariables.getValue(CVUVariableConstants.CRS_HOME);

        if (VerificationUtil.isStringGood(destHome) && VerificationUtil.isStringGood(
             m_existingCRSHomeLocation)) {
          // Paths are made canonical where possible, so two spellings of one directory through a
          // link compare as the same.
          File oHome = new File(new File(destHome).getAbsolutePath());
          File eHome = new File(new File(m_existingCRSHomeLocation).getAbsolutePath());
          // If canonicalizing fails, the absolute paths are compared instead, so the check still
          // runs.
          try {
            oHome = oHome.getCanonicalFile();
            eHome = eHome.getCanonicalFile();
          } catch (IOException ioe) {
            Trace.out("IOException " + ioe.getMessage());
          }
          // Equal source and destination homes end the stage with message 11903, because an
          // upgrade cannot be done in place.
          if (oHome.compareTo(eHome) == 0) {
            Trace.out("dest_crshome[" + destHome + "] and existing_crshome[" +
                      m_existingCRSHomeLocation + "] are same");
            throw new StageInitException(s_gMsgBundle.getMessage("11903", true,
                                         new String[]{destHome, m_existingCRSHomeLocation}));
          }
        }

        // With no DEST_VERSION the default Version object is used; an unparseable value stops the
        // stage.
        Version destVersion = new Version();
        if (VerificationUtil.isStringGood(dest_ver)) {
          try {
            destVersion = Version.getVersion(dest_ver);
          } catch (ConfigurationException e) {
              throw new StageInitException(e.getMessage());
          }
        }

        // Must follow initUpgradeData, since it reads the local-node status and the nodes with CRS
        // running that initUpgradeData records.
        checkSetUpForUpgrade(destVersion);
      }

      m_param = new ParamPreReqCRSInst() ;

      if (m_paramMgr.checkArgUpgrade()) {

      String currVersion = null;
      CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome);
      String destVersion = CVUVariables.getValue(CVUVariableConstants.DEST_VERSION);

      if (destVersion != null) {
        for (String strHost : m_nodeList)
        {
          // The active version is fetched again for each node in the list. A destination older
          // than it, for example 12.2 against an active 19.3, gives a negative comparison and
          // stops the stage with message 0601.
          currVersion = VerificationUtil.getCRSActiveVersion(true);
          if (VerificationUtil.compareVersions(destVersion, currVersion, ".") < 0)
          {
            // the requested version must not be older than the active version
            throw new StageInitException( s_gMsgBundle.getMessage( "0601",true, new String[]{currVersion} ));
          }
        }
      }



        m_oraInv = VerificationUtil.getOraInventoryGroup();
        // Default release, replaced when DEST_VERSION has at least two dot-separated parts:
        // "21.3.0.0.0" yields "21.3". A single-part value such as "21" leaves "19.0".
        m_release = "19.0";

        if(null != destVersion) {
            String [] versionTokens = destVersion.split("\\.");
          if (versionTokens.length > 1) {
            m_release = versionTokens[0] + "." +versionTokens[1];
          }
        }

        // When no inventory group is found, the platform default is tried. If that also yields
        // null, an error alert 10467 is reported but init goes on with a null group.
        if (m_oraInv == null)
        {
          result = new Result(VerificationUtil.getLocalNode());
          m_oraInv = VerificationUtil.getDefaultOraInvGroup(result);
          // if null is returned, it means that there was an exception
          if(m_oraInv == null)
          {
            Trace.out(5, "ClusterSvcSetupStage: %s", new Object[]{result.traceResultInfo()});
            ReportUtil.processAlert(VerificationUtil.LSEP + ReportUtil.ERROR + VerificationUtil.LSEP +
                                    s_gMsgBundle.getMessage("10467", true));
          }
        }
      } else {
        if (m_oraInv == null)
        {
          result = new Result(VerificationUtil.getLocalNode());

          m_oraInv = VerificationUtil.getDefaultOraInvGroup(result);
          // if null is returned, it means that there was an exception
          if(m_oraInv == null)
          {
            Trace.out(5, "ClusterSvcSetupStage: %s", new Object[]{result.traceResultInfo()});
            ReportUtil.processAlert(VerificationUtil.LSEP + ReportUtil.ERROR + VerificationUtil.LSEP +
                                    s_gMsgBundle.getMessage("10467", true));
          }
        }

        // Named releases such as "10gR2" or "11gR1" are mapped to numeric form ("10.2", "11.1").
        // Any other value is passed through unchanged.
        m_release = VerificationUtil.getRequestedRelease();

        if ("10gR1".equalsIgnoreCase(m_release))
        {
          m_release = "10.1";
        }
        else if ("10gR2".equalsIgnoreCase(m_release))
        {
          m_release = "10.2";
        }
        else if ("11gR1".equalsIgnoreCase(m_release))
        {
          m_release = "11.1";
        }
        else if ("11gR2".equalsIgnoreCase(m_release))
        {
          m_release = "11.2";
        }

        // Default discovery devices are chosen only when ASM checks were asked for and no disks
        // were given; with no release, "19.0.0.0.0" is used.
        if (m_asmDev == null && m_ASMCheck)
        {
          String version = m_release;
          if (version == null)
          {
            version = "19.0.0.0.0";
          }
          m_asmDev = VerificationUtil.getDefaultDiscoveryDevice(version);
        }
      }

      m_param.setORAINVgroup(m_oraInv) ;

      if (m_OCRlocation != null)
      {
       // The arrays are written back as list strings, so tasks that read these variables see the
       // same locations the trace reported.
       CVUVariables.setValue(CVUVariableConstants.OCR_LOCATIONS,
         VerificationUtil.strArr2List(m_OCRlocation)) ;
      }

      if (m_VdiskLocation != null)
      {
        CVUVariables.setValue(CVUVariableConstants.VOTING_LOCATIONS,
          VerificationUtil.strArr2List(m_VdiskLocation)) ;
      }

      m_param.setASMDevice(m_asmDev) ;

      // The flag is set only when true, so m_param keeps its own default otherwise.
      if (m_ASMCheck)
      {
        m_param.setASMCheck(m_ASMCheck) ;
      }

      m_param.setRelease(m_release) ;

      // Software-only installs override INSTALL_OPTION, including the upgrade value set earlier,
      // because this step runs last.
      if (Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.SW_ONLY_FLAG)))
      {
        CVUVariables.setValue(CVUVariableConstants.INSTALL_OPTION,
          VerificationAPIConstants.VAR_VAL_CRS_SOFT_ONLY);
      }
    }
  }

  /**
   * Constructor
   *
   * @param verificationMode
   *          verification mode
   * @throws StageInitException
   */
  ClusterSvcSetupStage(int verificationMode) throws StageInitException
  {
    // init runs inside the constructor, so every failure in it surfaces as a StageInitException
    // from construction.
    super(verificationMode) ;
    init() ;
  }

  /**
   * Initialize the source CRS home path value and determines if the currently installed
   * CRS services are up and running
   *
   * @throws StageInitException
   */
  private void initUpgradeData() throws StageInitException {
    // Resolves the source home, then records whether CRS runs on the local node and on each listed
    // node; the results drive checkSetUpForUpgrade.
    Trace.out("Initializing the update related data");

    // Initialize the source CRS home location
    // if m_existingCRSHomeLocation is not already set to the value of
    // the configuredCRSHome variable
    if (!VerificationUtil.isStringGood(m_existingCRSHomeLocation))
      m_existingCRSHomeLocation = CVUVariables.getValue(CVUVariableConstants.
                                                   oracle_install_crs_configuredCRSHome);

    // A home that is already known must exist as a valid path, otherwise the stage stops with the
    // path error.
    if (VerificationUtil.isStringGood(m_existingCRSHomeLocation)) {
      try
      {
          Assert.assertPath(m_existingCRSHomeLocation);
      }
      catch (InvalidPathException e)
      {
          Trace.out("Caught InvalidPathException : Invalid CRS home path for " +
                             m_existingCRSHomeLocation);

          throw new StageInitException(e.getMessage());
      }

    } else {

      // With no home known, it is looked up on the local node; failure stops the stage with
      // message 5301, and success is stored into configuredCRSHome.
      String localNode = VerificationUtil.getLocalNode();
      Result crsHomeResult = new Result(localNode);
      m_existingCRSHomeLocation = VerificationUtil.getCRSHome(localNode, crsHomeResult);

      if (!VerificationUtil.isStringGood(m_existingCRSHomeLocation)) {
        Trace.out("Failed to retrieved the existing source CRS home location");
        String errMsg = s_msgBundle.getMessage("5301", true);
        throw new StageInitException(errMsg);
      }
      CVUVariables.setValue(CVUVariableConstants.
                                oracle_install_crs_configuredCRSHome,
                            m_existingCRSHomeLocation);
    }

    Trace.out("Source CRS home for upgrade is " + m_existingCRSHomeLocation);

    // Now check if the CRS services are up and running and record the nodes and version
    // details for updating the respective information
    ClusterwareInfo clustInfo = new ClusterwareInfo();

    // An InstallException here is only traced, leaving m_localNodeCRSRunning false and possibly
    // m_existingCRSHomeVersion null.
    try {
      m_existingCRSHomeVersion = VerificationUtil.getCRSActiveVersionObj();
      m_localNodeCRSRunning = clustInfo.isCRSRunning(m_existingCRSHomeLocation ,
                                                     m_existingCRSHomeVersion);
      Trace.out(5, "local node CRS running=%b",
                new Object[]{m_localNodeCRSRunning});
    } catch (InstallException e) {
      Trace.out(5, "IGNORED: %s: %s",
                new Object[]{e.getClass(), e.getMessage()});
      // Ignore this
    }

    // Each node's CRS home is looked up separately; nodes whose check throws are skipped rather
    // than treated as running.
    for (String node : m_nodeList)
    {
      Result nodeResult = new Result(node);
      String nodeCRSHome = VerificationUtil.getCRSHome(node, nodeResult);
      try
      {
        if (clustInfo.isCRSRunning(nodeCRSHome, node, m_existingCRSHomeVersion))
        {
          m_nodesWithCRSRunning.add(node);
        }
      }
      catch (InstallException ie)
      {
        Trace.out("Caught InstallException : for node " + node + ", Ignoring " +
        ie.getMessage());
      }
    }
  }

  private void checkSetUpForUpgrade(Version destVersion) throws StageInitException {
    // Before 12c: requesting a rolling upgrade while the local node runs no CRS fails with 0710. A
    // running local node makes the upgrade rolling and sets ISROLLING.
    if (Version.isPre12c(destVersion)) {
      if (m_isRollingUpgrade && !m_localNodeCRSRunning) {
        throw new StageInitException(s_gMsgBundle.getMessage("0710", true));
      }

      if (m_localNodeCRSRunning) {
        CVUVariables.setValue(CVUVariableConstants.ISROLLING, "TRUE");
        m_isRollingUpgrade = true;
      } else { // must be a non-rolling case
        // In the non-rolling case no node may still run CRS. For example, two running nodes fail
        // with 0713 listing both; with none running, only warning 0714 is printed.
        if (m_nodesWithCRSRunning.size() > 0) {
          throw new StageInitException(s_gMsgBundle.getMessage("0713", true,
                                   new String[]{VerificationUtil.strCollection2String(m_nodesWithCRSRunning)}));
        }

        ReportUtil.printWarning(s_gMsgBundle.getMessage("0714", true) + LSEP);
      }
    } else { // for post 12c upgrade is always rolling
      // From 12c on, the local node must run CRS (else 0712). More than one running node marks the
      // upgrade rolling, and the node list is replaced by the cluster's static list.
      if (!m_localNodeCRSRunning) {
        throw new StageInitException(s_gMsgBundle.getMessage("0712", true));
      }

      // Check if more than one node has CRS services up and running
      // if yes, implies that is rolling upgrade
      if (m_nodesWithCRSRunning.size() > 1) {
        CVUVariables.setValue(CVUVariableConstants.ISROLLING, "TRUE");
        m_isRollingUpgrade = true;
      }

      // Also check if the node list recieved with CV is a valid list
      discoverNodeListForRollingUpgrade();
    }

    Trace.out("The upgrade is requested with following data \n Source CRS home " +
              m_existingCRSHomeLocation + "\n The Active version is " + ((null !=
              m_existingCRSHomeVersion) ? m_existingCRSHomeVersion.toString() : null) +
              "\n The destination version for upgrade is " + ((null != destVersion) ?
              destVersion.toString() : null) +
              "\n The local node CRS running status is " + m_localNodeCRSRunning +
              "\n The rolling upgrade flag is set to " + m_isRollingUpgrade +
              "\n The nodes with CRS currently up is (" + m_nodesWithCRSRunning.size() +
              ") : " + VerificationUtil.strList2List(m_nodesWithCRSRunning) +
              "\n The checks will be performed on (" + VerificationUtil.strArr2List(m_nodeList));

    // The same summary goes to the verification log as to the trace, so both hold the final
    // rolling decision and node list.
    VerificationLogData.log("The upgrade is requested with following data \n Source CRS home " +
                            m_existingCRSHomeLocation + "\n The Active version is " + ((null !=
                            m_existingCRSHomeVersion) ? m_existingCRSHomeVersion.toString() : null) +
                            "\n The destination version for upgrade is " + ((null != destVersion) ?
                            destVersion.toString() : null) +
                            "\n The local node CRS running status is " + m_localNodeCRSRunning +
                            "\n The rolling upgrade flag is set to " + m_isRollingUpgrade +
                            "\n The nodes with CRS currently up is (" + m_nodesWithCRSRunning.size() +
                            ") : " + VerificationUtil.strList2List(m_nodesWithCRSRunning) +
                            "\n The checks will be performed on (" + VerificationUtil.strArr2List(m_nodeList) + ")");
  }

  /**
   * Replaces the node list with the static cluster node list.
   *
   * @throws StageInitException
   */
  private void discoverNodeListForRollingUpgrade() throws StageInitException {
    // Replacing m_nodeList means later checks run on every cluster node rather than the user's
    // list; local-node-only operation is turned off to match.
    try {
      m_nodeList = VerificationUtil.getStaticNodelist();
      VerificationUtil.setLocalNodeOperation(false);
    } catch (NodelistNotFoundException e) {
      // On failure the current nodes are recorded with status 2 and an error header is printed
      // before the stage stops with the lookup message plus 0711.
      m_resultSet.addResult(m_nodeList, 2);

      ReportUtil.sureprintln(VerificationConstants.LSEP + ReportUtil.ERROR) ;

      String msg = e.getMessage() + ". " + s_gMsgBundle.getMessage("0711", false);

      throw new StageInitException(msg);
    }
  }


  /*
   * (non-Javadoc)
   * @see
   * oracle.ops.verification.framework.engine.stage.Stage#checkSetup()
   */
  @Override
  protected boolean checkSetup()
  {
    // Decides whether every requested node is usable; a false result means at least one node was
    // dropped or none remain.
    super.checkSetup();
    String[] validNodesPreCRSchk = getValidNodeList() ;

    if (validNodesPreCRSchk == null || validNodesPreCRSchk.length == 0)
    {
      return false ;
    }

    if (m_verificationMode == 1)
    {
      Trace.out("==== Skipping CRS home check. n/a for pre check");

      // In pre-check mode only node validity counts: 4 requested nodes with 3 valid returns false.
      return !(validNodesPreCRSchk.length != this.getNodeList().length) ;
    }

    // After install, nodes must also have a CRS installation; the filtered list replaces the valid
    // list even when it is null.
    String[] nodesWithCRSinstall = getNodesWithCRSInstall(validNodesPreCRSchk);

    setValidNodeList(nodesWithCRSinstall);

    if (nodesWithCRSinstall == null)
    {
      return false ;
    }

    return !(nodesWithCRSinstall.length != this.getNodeList().length) ;
  }

  /*
   * (non-Javadoc)
   * @see
   * oracle.ops.verification.framework.engine.stage.Stage#setTaskList()
   */
  @Override
  protected void setTaskList() throws TaskFactoryException, PreReqNotSupportedException
  {

   // Pre-check tasks receive m_param built by init; post-check tasks receive null.
   if (m_verificationMode == 1) {
    List<Task> crsInstStageTaskList = null;
    crsInstStageTaskList = TaskFactory.getInstance().
                                       getTaskList(VerificationType.PREREQ_CRS_INST,
                                       getValidNodeList(), m_param, this);
    // If only Oracle patches has to be checked, filter the tasks with destination home as CRS ORACLE_HOME
    if (!m_paramMgr.checkArgPatchonly()) {
      // Add the task list to the task set pertaining to a stage
      addToCurrentTaskSet(crsInstStageTaskList.toArray(new Task[0]));
    } else {
      String destinationHome = CVUVariables.getValue(CVUVariableConstants.CRS_HOME);
      List<Task> patchOnlyTasks = new  ArrayList<>();
      // identify the task set for oracle patches
      for (Task task : crsInstStageTaskList) {
          // In patch-only mode a task is kept only if it is a TaskOraclePatch for the CRS_HOME
          // destination home with CRITICAL or FATAL severity; every other task is dropped.
          if (task instanceof TaskOraclePatch && destinationHome != null && destinationHome.equals(((TaskOraclePatch)task).getHome()) && (SeverityType.CRITICAL.equals(task.getSeverity()) || SeverityType.FATAL.equals(task.getSeverity()))) {
                    patchOnlyTasks.add(task);
          }
        }
       addToCurrentTaskSet(patchOnlyTasks.toArray(new Task[0]));
     }
   } else {
     // Get the version details in advance.
     m_isOTN = VerificationUtil.isOTN();
     m_crsActiveVersion = VerificationUtil.getCRSActiveVersion();
     m_clusterType = VerificationUtil.getClusterType();

     // Flex clusters always pass. A non-flex cluster passes only when isOTN is true and the active
     // version is not after 12.2; otherwise 13204 is thrown with the cluster type.
     if ((!m_isOTN || (m_isOTN && VerificationUtil.isVersionPost(m_crsActiveVersion, "12.2"))) &&
         !(m_clusterType.equalsIgnoreCase("flex"))) {
       throw new TaskFactoryException(s_gMsgBundle.getMessage("13204", true,
                     new String[] {m_clusterType}));
     }
     List<Task> crsInstStageTaskList = null;
     crsInstStageTaskList = TaskFactory.getInstance().getTaskList(VerificationType.POSTREQ_CRS_INST,
                                                   getValidNodeList(), null, this);
     // Add the task list to the task set pertaining to a stage
     addToCurrentTaskSet(crsInstStageTaskList.toArray(new Task[0]));
   }
 }

  @Override
  public void generateReport()
  {

  }

  /* (non-Javadoc)
   * @see oracle.ops.verification.framework.engine.stage.Stage#postVerify()
   */
  @Override
  protected void postVerify()
  {
        // Uses the active version cached by setTaskList, so that method must run first for a
        // non-null value.
        ClusterwareUtil.initiatePostInstallCollection(m_crsActiveVersion);
  }
}
