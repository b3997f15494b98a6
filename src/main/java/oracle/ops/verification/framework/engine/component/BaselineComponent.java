/*
 * Either compares saved baseline XML reports into an HTML report, failing on any mismatched
 * collection, or, when a product to collect is configured, collects a new baseline. Collection
 * runs performDiscovery first, which fills the clusterware and database details and creates
 * m_dbUtils. It then sends each target in the task list to a collector chosen by verification
 * type. Collectors run tasks in collection mode through collectFromTasks, group them by
 * CollectionGroup and add each group to one XmlReportTool document. Requested database names and
 * homes are struck off two filter fields as they are found, so leftovers fail the run, and all
 * task results go into the shared m_resultSet.
 */
package oracle.ops.verification.framework.engine.component;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Pattern;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.sql.DBConnectionException;
import oracle.cluster.sql.SQLFactory;
import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.ParamPreReqCRSInst;
import oracle.cluster.verification.ParamPreReqDBConfig;
import oracle.cluster.verification.ParamPreReqUSMConfig;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.SubtasksNotCompleteException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResult;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.asm.ASMConnectInfo;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.jdbc.driver.OracleConnection;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Target;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskEZConnect;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.engine.task.TaskSoftwareDistribution;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportToolException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserException;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
import oracle.ops.verification.framework.report.xmlreport.BaselineReferenceComparisonReportGenerator;
import oracle.ops.verification.framework.report.xmlreport.BaselineReportGenerator;
import oracle.ops.verification.framework.report.xmlreport.XmlReportTool;
import oracle.ops.verification.framework.report.xmlreport.XmlReportToolException;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.CaseInsensitiveMap;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.HeavyWeightVerificationUtil;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Holds the entire Baseline verification operation
 */
public class BaselineComponent extends Component
{

  /**
   * Nodes that collection runs on. verify sets it from getValidNodeList and collectBaseline
   * rebuilds it after the CRS configuration check. Every collector passes it to task list lookups
   * and uses it for the node results it records. It stays null until one of those assignments
   * runs.
   */
  private String m_validNodeArr[] = null;

  /**
   * Created by performDiscovery from the discovered clusterware version. performDatabaseDiscovery
   * and collectDatabaseChecks both call it, so database work depends on discovery having reached
   * that step first.
   */
  DBUtils m_dbUtils         = null;

  // Error code for invalid database credentials
  private static final String DB_CREDENTIAL_OERR = "ORA-01017";

  /**
   * Collection type
   */
  private String             m_collectionType = null;
  
  /**
   * Switch to determine whether baseline has to be collected 
   * in root script mode
   */
  private boolean            m_rootScript     = false;

  /**
   * Switch to determine whether baseline has to be collected 
   * at post install time
   */
  private boolean            m_postInstallCollection = false;
  
  /**
   * Switch to determine whether baseline has to be collected 
   * by CVU resource
   */
  private boolean            m_resource = false;
  /**
   * List containing database names to be collected
   */
  private Set<String> m_dbNameToBeChecked = new HashSet<String>();

  /**
   * HashMap containing database home to be collected
   */
  private HashMap<String, String> m_dbHomeToBeChecked =  VerificationUtil.isPlatformWindows()?new CaseInsensitiveMap<>(): new HashMap<String, String>();
  
  /**
   * Switch to determine whether baseline has to be collected in all nodes or 
   * just on localnode
   */
  private boolean m_saveToAllNodes  = false;
  /**
   * Homes whose software distribution task has already been kept once.
   * collectDatabaseMandatoryChecks drops such tasks for later databases in the same home. Nothing
   * clears this list, so it lasts for the life of the instance.
   */
  private List<String> databaseHomeSoftwareVerifiedList  = new ArrayList<String>();
  /**
   * Database homes whose EZConnect task has already been kept once. They are deduplicated the same
   * way as the software list, so several databases sharing a home get one EZConnect collection.
   */
  private List<String> databaseHomeEZConnectVerifiedList  = new ArrayList<String>();

  /**
   * Constants for discovering installed homes during post-install baseline collections
   */
  private static final String INSTALL_COLLECTION_PREFIX = "install";
  /**
   * Home name used for the post-install report name when BASELINE_HOME_NAME is empty. Combined
   * with the install prefix and a version, home "grid" and version text V give the report name
   * "grid install V".
   */
  private static final String GRID_PREFIX = "grid";
  /** Flag indicating whether ASM was found running */
  private boolean m_asmRunning = false;
  /** Message reported when ASM is not running, used instead of throwing an exception */
  private String m_asmNotRunningMsg = "";


  /**
   * Constructor
   * 
   * @param verificationType
   * @throws ComponentInitException
   */
  BaselineComponent(VerificationType verificationType)
    throws ComponentInitException
  {
    super(verificationType);
    // init reads every baseline CVU variable, so building through this constructor configures
    // either collection or comparison mode from those variables.
    init();
  }


  /**
   * Constructor that sets the mode and other factors used in the
   * collectBaseline call, as these will not be set through the init method.
   * 
   * @param verificationType
   * @param nodeList
   * @param postInstallCollection
   * @throws ComponentInitException
   */
  public BaselineComponent(VerificationType verificationType, String[] nodeList,
                           boolean postInstallCollection)
    throws ComponentInitException
  {
    super(verificationType);
    // Only the base initialisation runs here; this class's init is not called. Root script mode,
    // resource mode and the database name and home filters are therefore not read from CVU
    // variables, and they stay false or empty.
    super.init(false);

    // The node list comes from the caller instead of from getNodeList.
    setNodeList(nodeList);
    m_postInstallCollection = postInstallCollection;
    // A non-empty value selects collection in verify; an empty one leaves the component in compare
    // mode.
    m_collectionType = CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT);
    // A collection needs the node manager that init sets up; the tasks look it up.
    if (VerificationUtil.isStringGood(m_collectionType))
    {
      initNodeManager();
    }
    // Reports produced through this constructor are always copied to the other nodes of m_nodeList
    // once collection succeeds in writing one.
    m_saveToAllNodes = true;
  }

  
  /**
   * Initialize
   * 
   */
  @Override
  public void init() 
    throws ComponentInitException
  {
    super.init();
    
    // m_nodeList is reread after base initialisation, and its length sizes the trace. The
    // collection code later copies reports to these same nodes.
    m_nodeList = getNodeList();
    VerificationUtil.adjustTraceSize(m_nodeList.length);

    String installerOption =  CVUVariables.getValue(CVUVariableConstants.BASELINE_INSTALLER); 

    // Any non-empty installer option turns on post-install collection. That mode changes the
    // default save directory, writes an in-progress marker file and builds a report name from the
    // home name and a version.
    if(VerificationUtil.isStringGood(installerOption))
    {
      m_postInstallCollection = true;
    }
    
    // Product to collect, later compared against the CLSyntax product strings. An empty value
    // means verify compares baselines instead, and none of the settings below are read.
    m_collectionType =  CVUVariables.getValue("BASELINE_COLLECT"); 
    
    if(VerificationUtil.isStringGood(m_collectionType))
    {
      // Set the operation mode to baseline collection
      CVUVariables.setValue(CVUVariableConstants.MODE_BASELINE_COLLECTION,"true");
      
      // Each of these switches is on only when its variable is exactly "true", ignoring case. An
      // unset variable or any other text leaves it false.
      m_rootScript = "true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_ROOTSCRIPT));
      m_resource = "true".equalsIgnoreCase(CVUVariables.getValue( CVUVariableConstants.BASELINE_RESOURCE));
      
      m_saveToAllNodes = "true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.SAVE_TO_ALL_NODES));

      String dbNameString = CVUVariables.getValue(CVUVariableConstants.BASELINE_DB);
      if(VerificationUtil.isStringGood(dbNameString))
      {
        // Names are split on commas without trimming, so "db1, db2" yields "db1" and " db2"; the
        // set drops duplicates. These names later filter discovered databases and must match
        // discovered names exactly.
        m_dbNameToBeChecked.addAll(Arrays.asList(dbNameString.split(",")));
      }

      String dbHomeString = CVUVariables.getValue(CVUVariableConstants.BASELINE_DBHOME);
      if(VerificationUtil.isStringGood(dbHomeString))
      {
        // Each home is stored under its canonical path, as key and value alike. It therefore
        // matches discovered homes canonicalised the same way, even when written relatively or
        // with extra separators. On Windows the map also ignores case.
        String[] dbHomeArray = dbHomeString.split(",");
        for (String home : dbHomeArray){
          try
          {
            String canonicalPath = new File(home).getCanonicalPath();
            m_dbHomeToBeChecked.put(canonicalPath,canonicalPath);
          }
          catch (IOException e)
          {
            // A home whose canonical path cannot be built is traced and dropped, so it is never
            // reported as missing later.
            Trace.out(e);
          }
        }
      }

      // save option is mandatory when run through runcluvfy
      if(ParamManager.isRuncluvfy())
      {
        // runcluvfy runs must name a save directory. Without one, initialisation fails with
        // message 3514 rather than falling back to a default directory as collection otherwise
        // does.
        String saveDirectory = CVUVariables.getValue(CVUVariableConstants.SAVE_DIR);
        if(!VerificationUtil.isStringGood(saveDirectory))
        { 
          MessageBundle s_prvpMsgBundle =  VerificationUtil.getMessageBundle("Prvp");
          throw new ComponentInitException(s_prvpMsgBundle.getMessage("3514",true));
        }
      }
      
      Trace.out("==== nodelist for component is : " + VerificationUtil.strArr2List(m_nodeList) );
      
      // The node manager is set up only in collection mode; compare mode skips it.
      initNodeManager();
    }
    
  }


  /**
   * Driver method to verify Baseline
   */ 
  @Override
  public boolean verify()
  {
    // Initialize this before verify so that Task class instances know that we are performing baseline operation
    ReportUtil.setBaselineHealthcheck(true);
    
    // Only COMPONENT_BASELINE is handled; any other type traces an error, clears the healthcheck
    // flag and returns false.
    switch (m_verificationType)
    {
      // For baseline collection
      case COMPONENT_BASELINE:
      {
        // If not paired with -collect, its compare 
        if(!VerificationUtil.isStringGood(m_collectionType)) 
        {
          // No product to collect means compare mode. compareBaselines clears the healthcheck flag
          // itself before returning.
          return compareBaselines();
        }
        
        // With more than one node, the run is marked as not local-only before the setup checks and
        // node validation run.
        if (m_nodeList.length > 1)
        {
          VerificationUtil.setLocalNodeOperation(false);
        }

        checkSetup();

        // A null valid node list ends the run with false before any task list is built, and
        // m_validNodeArr keeps that null.
        if (null == (m_validNodeArr = getValidNodeList()))
        {
          return false;
        }
        
        List<Task> taskList = null;
        
        try
        {
          // Get list of tasks to be verified
          taskList = TaskFactory.getInstance().getTaskList(m_verificationType, m_validNodeArr,false);
        }
        catch (PreReqNotSupportedException e)
        {
          Trace.out(e);
          // A task factory failure marks every valid node with status 2 and the exception text,
          // then prints that text followed by message 0007.
          m_resultSet.addResult(m_validNodeArr,2);
          m_resultSet.addErrorDescription(m_validNodeArr,
            new ErrorDescription(e.getMessage()));
          printError(e.getMessage() + LSEP
                          + s_msgBundle.getMessage("0007", false) + LSEP);
          return false;
        }
        catch (TaskFactoryException e)
        {
          Trace.out(e);
          m_resultSet.addResult(m_validNodeArr,2);
          m_resultSet.addErrorDescription(m_validNodeArr,
            new ErrorDescription(e.getCompleteMessage()));
          printError(e.getCompleteMessage() + LSEP
                          + s_msgBundle.getMessage("0007", false) + LSEP);
          return false;
        }
  
        // collectBaseline performs the whole collection and report. The healthcheck flag is
        // cleared only after it returns, so tasks created during collection still find it set.
        boolean retVal = collectBaseline(taskList);
        ReportUtil.setBaselineHealthcheck(false);
        return retVal;
      }
  
      default:
        if (Trace.isTraceEnabled())
        {
          Trace.out("ERROR: Invalid Verification Type!");
        }
        ReportUtil.setBaselineHealthcheck(false);
        return false;
    }
  }


  /**
   * Compares taken baselines
   * 
   * @return Whether the two baseline are matching or not
   */
  public boolean compareBaselines()
  {
    // Starts true and is only ever lowered: by a false HTML generation result, by a caught report
    // exception, or by mismatched collections found afterwards.
    boolean retval = true;
    
    // Common code for holding the error message
    String errorMsg = null;
    // Get list of XML file names to be compared
    String xmlFileListString = CVUVariables.getValue(CVUVariableConstants.COMPARE);
    
    String baselineCrossCompareFlag = CVUVariables.getValue(CVUVariableConstants.BASELINE_CROSS_COMPARE_FLAG);
    
    // Create an instance of report generator tool 
    BaselineReportGenerator generator = null;
    
    try
    {
      // The save directory falls back from SAVE_DIR to the default HTML report directory, and to
      // the JVM working directory when that lookup throws.
      String saveDirectory = CVUVariables.getValue(CVUVariableConstants.SAVE_DIR);
      if(!VerificationUtil.isStringGood(saveDirectory))
      { 
        try
        {
          saveDirectory = ReportUtilConstants.getCvuHtmlReportDefaultDirPath();
        }
        catch (ClusterException ce)
        {
          Trace.out("Error retrieving default save directory: "+ (ce.getClass() + " : " + ce.getMessage()));
          saveDirectory = System.getProperty("user.dir");

        }

      }

      // Boolean.valueOf is true only for "true", ignoring case. An unset flag therefore selects
      // the plain BaselineReportGenerator rather than the reference comparison generator.
      if(Boolean.valueOf(baselineCrossCompareFlag))
      {
        // Both generators receive the unparsed file list string.
        generator = new BaselineReferenceComparisonReportGenerator(xmlFileListString);
      }
      else
      {
        generator = new BaselineReportGenerator(xmlFileListString);
      }

      // Generate the baseline report
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11611", false));

      ReportUtil.quietblankln();
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11612", false));

      // HTML display follows the global display setting unless COMPARE_HTML_DISPLAY_SWITCH is
      // "FALSE" in any case, which forces it off. Any other value leaves the global setting in
      // place.
      boolean displayHTML = VerificationUtil.isDisplayEnabled();

      if("FALSE".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.COMPARE_HTML_DISPLAY_SWITCH)))
      {
        displayHTML = false;
      }

      try
      {
        // The generation result is ANDed into retval. The deviations-only argument, the configured
        // default browser location and the chosen save directory are passed through. A browser
        // exception is only traced, so it does not lower retval.
        retval &= generator.xmlToHtml(s_prvgMsgBundle.getMessage("11610", false), s_prvgMsgBundle
                                                                                                .getMessage("0212",
                                                                                                            false), m_paramMgr
                                                                                                                              .checkArgDeviations(), HtmlConstants.Colors.WhiteSmoke,
                                      ReportUtilConstants.ReportContext.BEST_PRACTICE, displayHTML,
                                      VerificationUtil.getConfiguredValue("CV_DEFAULT_BROWSER_LOCATION",
                                                                          true), true, saveDirectory);

      }
      catch (HtmlBrowserException e)
      {
        // This has been ignored
        Trace.out("Ignored Browser Exception:" + e.getClass() + ":" + errorMsg);
      }

      // Success publishes the generated HTML path in BASELINE_REPORT_NAME and records status 1 for
      // every node in m_nodeList. A false generation result records status 3 instead.
      if (retval)
      {
        Trace.out("Setting baseline report path " + generator.getResultHtml());
        CVUVariables.setValue(CVUVariableConstants.BASELINE_REPORT_NAME, generator.getResultHtml());
        m_resultSet.addResult(m_nodeList, 1);
        ReportUtil.quietblankln();
        if (displayHTML)
        {
          ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11613", false));
        }
      }
      else
      {
        m_resultSet.addResult(m_nodeList, 3);
      }

    }
    catch (XmlFilePathException e)
    {
      // Each report exception prints its message and message 0007 and sets retval false. Unlike
      // the false-result path, it records no node result.
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      printError(errorMsg);
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      retval = false;
    }
    catch (ReportToolException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      printError(errorMsg);
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      retval = false;
    }
    catch (XmlReportToolException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught Exception:" + e.getClass() + ":" + errorMsg);
      printError(errorMsg);
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      retval = false;
    }

    // The completion message is chosen before mismatches are checked. A comparison that found
    // mismatches therefore still prints message 11614 but returns false below.
    if (retval)
    {
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11614", false));
      ReportUtil.quietblankln();
    }
    else
    {
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11615", false));
      ReportUtil.quietblankln();
    }
    
    // Fail if any mismatching collections were found, and print them if requested
    if(retval && (generator != null))
    {
      // Any mismatched collection fails the comparison. For example, two mismatches give size 2,
      // retval false and status 3 for all nodes, on top of the status 1 already added.
      retval = generator.getMismatchesFound().size() == 0 ;
      if (!retval)
      {
        m_resultSet.addResult(m_nodeList, 3);
      }
      // Mismatched collection names are printed one per line only when BASELINE_PRINT_MISMATCH is
      // "TRUE", ignoring case, and at least one mismatch exists.
      if("TRUE".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_PRINT_MISMATCH)) && (generator.getMismatchesFound().size() > 0))
      {
        String msg = s_prvgMsgBundle.getMessage("11636", false);
        ReportUtil.quietprintln(msg);
        ReportUtil.quietblankln();
        for (String collectionName : generator.getMismatchesFound())
        {
          ReportUtil.quietprintln(collectionName);
        }    
      }
    }

    // Cleared here because verify returns this method's result directly.
    ReportUtil.setBaselineHealthcheck(false);

    return retval;
  }

  
  /**
   * Driver method for collection profiles
   * 
   * @param taskList
   * @return whether the command ran successfully or not
   */
  public boolean collectBaseline(List<Task> taskList)
  {
    // retval gathers success across discovery and every collector. oldMode keeps the caller's
    // report mode. isXmlGenerationException marks failures of the XML document itself, which
    // withhold the report path at the end.
    boolean retval = true,oldMode = false,isXmlGenerationException = false;
    
    // Root privileges are validated on the valid nodes only when root automation is configured. A
    // failed validation records status 3 and a contradictory configuration records status 2. Both
    // return before the report mode is touched.
    if(RootAutomationUtility.isRootExecutionConfigured())
    {
      try
      {
        if(!RootAutomationUtility.validateRootPrivileges(m_validNodeArr))
        {
          // Update status
          m_resultSet.addResult(m_validNodeArr,3);
          return false;    
        }
      }
      catch(RootAutomationNotConfiguredException rance)
      {
        Trace.out("Contradictory status of root automation configuration");
        m_resultSet.addResult(m_validNodeArr,2);
        return false;        
      }
    }  
    
    // The report mode is forced off while collecting and restored near the end; every early return
    // between here and that restore puts the caller's mode back first.
    oldMode = ReportUtil.getMode();
    ReportUtil.setMode(false); 

    // Common code for holding the error message
    String errorMsg = null;
    
    XmlReportTool xmlReportTool = null;
    // Discovery fills this object. It becomes the XML header, supplies the database list for
    // database targets and feeds the operational summary at the end.
    ReportUtilConstants.BasicClusterWareDetails details = new ReportUtilConstants.BasicClusterWareDetails();
    
    // Do the actual discovery
    retval = performDiscovery(details);
    // Product to collect, read again here. Cluster, ASM and database targets are each filtered
    // against it below.
    String product = (String) CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT);
    // Requested filters, kept whole for the database targets while the fields track what is still missing.
    Set<String> dbNamesRequested = new HashSet<String>(m_dbNameToBeChecked);
    // Uses the same case rule as the field, so canonical home paths compare without case on
    // Windows.
    HashMap<String, String> dbHomesRequested = VerificationUtil.isPlatformWindows()?new CaseInsensitiveMap<>(): new HashMap<String, String>();
    dbHomesRequested.putAll(m_dbHomeToBeChecked);
    // An ASM-only collection stops here when discovery found ASM running on no node. It prints
    // message 12993 with the reason discovery kept, records no node result and restores the
    // caller's mode.
    if(!m_asmRunning && CLSyntax.STR_ASM.equals(product))
    {
      ReportUtil.quietprintln( VerificationConstants.LSEP +
          s_prvgMsgBundle.getMessage("12993", true) + VerificationConstants.LSEP  + m_asmNotRunningMsg);
      ReportUtil.setMode(oldMode);
      return false;
    }
    // Pre-check for explicit database filters. Each discovered database strikes its canonical home
    // and its name off the fields, and anything left was not discovered. For example, with names
    // db1 and db2 requested and only db1 discovered, db2 is left and the run fails before any
    // report is started.
    if(CLSyntax.STR_DATABASE.equals(product) && (m_dbNameToBeChecked.size() > 0 || m_dbHomeToBeChecked.size() > 0 ))
    {
      Vector<ReportUtilConstants.DatabaseDetails> databaseList = details.getDatabases();
      for (ReportUtilConstants.DatabaseDetails databaseDtails : databaseList)
      {
        try
        {
          // A database whose home cannot be canonicalised is traced and strikes off neither its
          // home nor its name.
          if(m_dbHomeToBeChecked.size() > 0 && m_dbHomeToBeChecked.keySet().contains(new File(databaseDtails.getDatabaseHome()).getCanonicalPath())){
            m_dbHomeToBeChecked.remove(new File(databaseDtails.getDatabaseHome()).getCanonicalPath());
          }
          if(m_dbNameToBeChecked.size() > 0 && m_dbNameToBeChecked.contains(databaseDtails.getDatabaseName())){
            m_dbNameToBeChecked.remove(databaseDtails.getDatabaseName());
          }
        }
        catch (IOException e)
        {
          Trace.out(e);
        }
      }
      String statusMsg = null;
      // Missing names take precedence: when both filters have leftovers, only the names appear in
      // the message.
      if(m_dbNameToBeChecked.size() > 0 || m_dbHomeToBeChecked.size() > 0)
      {
        if(m_dbNameToBeChecked.size() > 0){
          String failedDatabaseNames = "";
          boolean first = true;
          for (String dbName : m_dbNameToBeChecked)
          {
            if(first)
            {
              failedDatabaseNames = dbName;
              first = false;
            }
            else
            {
              failedDatabaseNames +=  ( "," + dbName );
            }
          }
          // Leftovers are joined with commas in set iteration order; for example, db2 and db4 give
          // "db2,db4".
          statusMsg = s_prvgMsgBundle.getMessage("11658", true, new String[]{ failedDatabaseNames });
        }
        else {
          String failedDatabaseHomes = "";
          boolean first = true;
          for (String databaseHome : m_dbHomeToBeChecked.keySet())
          {
            if(first)
            {
              failedDatabaseHomes = databaseHome;
              first = false;
            }
            else
            {
              failedDatabaseHomes +=  ( "," + databaseHome );
            }
          }
          statusMsg = s_prvgMsgBundle.getMessage("11659", true, new String[]{ failedDatabaseHomes });
        }

        // Records status 3 and the message on the result set as a whole rather than per node. It
        // then prints message 11639 and restores the caller's mode before returning.
        m_resultSet.setStatus(3);
        m_resultSet.addErrorDescription(new ErrorDescription(statusMsg));
        
        ReportUtil.quietprintln(LSEP + statusMsg + LSEP);
        ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11639", false) + LSEP);
        
        ReportUtil.setMode(oldMode);
        return false; 
      }
    } 
    // Discovery failure is checked only after the filter checks, so a missing database is reported
    // in preference to the discovery error.
    if(!retval)
    {
      ReportUtil.quietprintln(LSEP + s_msgBundle.getMessage("0007", false)  + LSEP);
      ReportUtil.setMode(oldMode);
      return false;
    }
    
    
    // Publishes the clusterware version that discovery stored in details, for use by the tasks.
    CVUVariables.setValue(CVUVariableConstants.SRC_CRS_HOME_VERSION, details.getClusterwareVersion());

    // These two values will be used during Task creation and processing, so, carefully update the same
    CVUVariables.setValue(CVUVariableConstants.MODE_BASELINE_COLLECTION,"true");
    
    // The default save directory depends on mode. Root script or post-install runs use the
    // post-install directory, resource runs use the CVU resource directory, and other runs use the
    // per-user directory. A lookup failure falls back to the JVM working directory, and an
    // explicit SAVE_DIR overrides all of these.
    String saveDirectory = CVUVariables.getValue(CVUVariableConstants.SAVE_DIR);
    if(!VerificationUtil.isStringGood(saveDirectory))
    { 
      try
      {
        if(m_rootScript || m_postInstallCollection)
        {
          saveDirectory = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForPostInstall();
        }
        else
        {
          if(m_resource)
          {
            saveDirectory = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForCVUResource();
          }
          else
          {
            saveDirectory = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForUsers();
          }
        }

      }
      catch (ClusterException ce)
      {
        Trace.out("Error retrieving default save directory: "+ (ce.getClass() + " : " + ce.getMessage()));
        saveDirectory = System.getProperty("user.dir");

      }

    }

    // Post-install runs create an in-progress marker file in the post-install baseline directory.
    // Creation failures are only traced. deleteOnExit removes the file when the JVM exits, so it
    // stays for the rest of the process.
    if(m_postInstallCollection)
    {
      String baseLineLoc = null;
      try
      {
        baseLineLoc = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForPostInstall();
      }
      catch(ClusterException ce)
      {
        Trace.out(ce);
      }
      
      String markerFileName = baseLineLoc + FSEP + "collection_in_progress"; 
      File markerFile = new File(markerFileName);
      try
      {
        markerFile.createNewFile();
      }
      catch(IOException ioe)
      {
        Trace.out(ioe);
      }

      markerFile.deleteOnExit();

      // The report name for post-install collections is the home name, the install prefix and a
      // version; with no configured home name, it starts with "grid install".
      String homeName = CVUVariables.getValue(CVUVariableConstants.BASELINE_HOME_NAME);
      
      if(!VerificationUtil.isStringGood(homeName))
      {
        homeName = GRID_PREFIX;
      }

      String version = null;
      
      Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj(true);

      DBUtils dbUtils =  new DBUtils(crsActiveVersion);
      if(m_dbHomeToBeChecked.size() >0){
        try{
          // The version comes from the first home left in the filter map, in map iteration order,
          // when one is present. A lookup failure or an empty map falls back to the string form of
          // the CRS active version.
          version  = dbUtils.getDBVersionString(m_dbHomeToBeChecked.keySet().iterator().next());
        }
        catch(DBUtilsException dbEx) {
          Trace.out (dbEx);
        }
      } 
      if(!VerificationUtil.isStringGood(version)) {
        version = String.valueOf(crsActiveVersion);
      }

      // Create report name for the config report
      String reportName = homeName + " " + INSTALL_COLLECTION_PREFIX + " " + version;
      // Published in BASELINE_REPORT_NAME, the same variable compare mode uses for its HTML path.
      CVUVariables.setValue(CVUVariableConstants.BASELINE_REPORT_NAME,reportName);
    }

    // Reset contents in list
    Vector<ReportUtilConstants.DatabaseDetails> failedDatabase = new Vector<ReportUtilConstants.DatabaseDetails>();
    try
    {
      // Initialize the XmlReportTool class
      xmlReportTool = new XmlReportTool();
      
      // Start the report
      xmlReportTool.startDocument(saveDirectory, "cvubaseline");

      // The header comes from the discovery details, so it is written before any target adds
      // collections.
      xmlReportTool.addHeader(details);

      // Targets are dispatched by type to a collector, whose result is ANDed into retval. Entries
      // that are not targets run directly through verifyTask and do not affect retval.
      for (Task t : taskList)
      {
        if (t.isTypeTarget())
        {
          // Fork the target
          Target target = (Target) t;
          target.setClearCache(false);

          VerificationType vfyType = target.getTargetType();

          Trace.out("Performing target " + target.getTargetType());
          
          // The release is derived from the clusterware version, falling back to the current code
          // version, and a minor number of 0 becomes 1. For example, "19.0.0.0.0" gives major 19
          // and minor 1, so release "19.1"; "12.2.0.1.0" gives "12.2". The version needs at least
          // two dot-separated parts.
          String version = details.getClusterwareVersion();
          
          if (!VerificationUtil.isStringGood(version))
          {
            // Fall back to the current codebase version
            version = Version.getCurrentVersion().toString4(); 
          }
          
          // Pattern.quote is required because split takes a regular expression. A bare dot would
          // match every character and leave no parts.
          String[] versionComponents = version.split(Pattern.quote("."));
          
          String majorNumber = versionComponents[0];
          String minorNumber = "0".equals(versionComponents[1])?"1":versionComponents[1];
          String release = majorNumber + "." + minorNumber;
          switch(vfyType)
          {
            case PREREQ_CRS_INST:
            case OS_COLLECTIONS:
            case NETWORK_COLLECTIONS:
            case BESTPRACTICE_PRE_CRS_INST:
              // Cluster OS targets run only for product all or cluster. This break leaves the type
              // switch, so the target is skipped without changing retval.
              if(!(CLSyntax.STR_ALL.equals(product) || CLSyntax.STR_CLUSTER.equals(product) ))
              {
                // ignore this
                break;
              }

              // Each target gets a fresh parameter object, which carries the inventory group and
              // the derived release into the task list lookup.
              ParamPreReqCRSInst m_paramPreReq = new ParamPreReqCRSInst();
                      
              // Update params for these in the same loop as well
              m_paramPreReq.setORAINVgroup(VerificationUtil.getOraInventoryGroup());	
              
              if (!VerificationUtil.isStringGood(version))
              {
                // If version not found default to 19.0
                version = "19.0";
              }
              
              // The release selects the tasks. The raw version still goes to the collectors, where
              // it appears in the empty-list messages.
              m_paramPreReq.setRelease(release);
              
              // Best-practice-only runs skip the mandatory and collection targets, and
              // mandatory-only runs skip the best-practice target.
              switch(vfyType)
              {
                case PREREQ_CRS_INST:
                  if(!m_paramMgr.checkArgBestPractice())
                  {
                    retval &= collectOSMandatoryChecks(target,version,m_paramPreReq,xmlReportTool);
                  }
                  break;
                case OS_COLLECTIONS:
                case NETWORK_COLLECTIONS:
                  if(!m_paramMgr.checkArgBestPractice())
                  {
                    retval &= collectOSAndNetworkCollections(target,version,m_paramPreReq,xmlReportTool);
                  }
                  break;
                                  
                case BESTPRACTICE_PRE_CRS_INST:
                  if(!m_paramMgr.checkArgMandatory())
                  {
                    retval &= collectOSBestPractice(target,version,m_paramPreReq,xmlReportTool);
                  }
                  break;
              }
              break;
            
            case POSTREQ_CRS_INST:
            case POSTREQ_SI_HA_CONFIG:
            case BESTPRACTICE_POSTREQ_CRS_INST:
            case BESTPRACTICE_POSTREQ_SI_HA_CONFIG:
            
              // Same product rule as the pre-install targets. These targets are also skipped,
              // without failing the run, when CRS is not configured on the valid nodes.
              if(!(CLSyntax.STR_ALL.equals(product) || CLSyntax.STR_CLUSTER.equals(product) ))
              {
                // ignore this
                break;
              }
              
              // Check if CRS is installed
              if (!checkCRSConfiguration(m_validNodeArr))
              {
                // If this fails, ignore this target atleast now

                break;
              }
              
              // The valid node list is rebuilt after the configuration check, and every later
              // collector in this run uses the rebuilt list.
              m_validNodeArr = getValidNodeList();

              m_paramPreReq = new ParamPreReqCRSInst();
              
              // Update params for these in the same loop as well
              m_paramPreReq.setORAINVgroup(VerificationUtil.getOraInventoryGroup());
              
              m_paramPreReq.setRelease(release);
              
              // CRS_HOME is published before the clusterware task list is built.
              CVUVariables.setValue(CVUVariableConstants.CRS_HOME, VerificationUtil
              .getCRSHome());
              
              switch(vfyType)
              {
                case POSTREQ_CRS_INST:
                case POSTREQ_SI_HA_CONFIG:
                  if(!m_paramMgr.checkArgBestPractice())
                  {
                    retval &= collectClusterwareMandatoryChecks(target,version,m_paramPreReq,xmlReportTool);
                  }
                break;  
                case BESTPRACTICE_POSTREQ_CRS_INST:
                case BESTPRACTICE_POSTREQ_SI_HA_CONFIG:
                  if(!m_paramMgr.checkArgMandatory())
                  {
                    retval &= collectClusterwareBestPractice(target,version,m_paramPreReq,xmlReportTool);
                  }
              }
            
              break;
            
            // ASM targets run for every product except database. They are also skipped once any
            // earlier collector has already lowered retval.
            case COMPONENT_ASM_INTEGRITY:
            case BESTPRACTICE_ASM:
              // Proceed only if retval is true
              if(retval && !CLSyntax.STR_DATABASE.equals(product))
              {
                // ASM task lists take a USM parameter object that carries only the derived
                // release.
                ParamPreReqUSMConfig m_paramPreReq1 = new ParamPreReqUSMConfig();
                
                m_paramPreReq1.setRelease(release); //set the major and minor version from where the 
                // filterTaskList should pick up the tasks for the operation
                
                switch(vfyType)
                {
                  case COMPONENT_ASM_INTEGRITY:
                    if(!m_paramMgr.checkArgBestPractice())
                    {
                      retval &= collectASMMandatoryChecks(target,m_paramPreReq1,xmlReportTool);
                    }
                  break;  
                  case BESTPRACTICE_ASM:
                    if(!m_paramMgr.checkArgMandatory())
                    {
                      retval &= collectASMBestPractice(target,m_paramPreReq1,xmlReportTool); 
                    }
                }
              }
              break;
              
              // Database targets run only for product all or database, once for each discovered
              // database that passes both filters.
              case BESTPRACTICE_POSTREQ_DB_CONFIG:
              case POSTREQ_DB_CONFIG:
                if(!(CLSyntax.STR_ALL.equals(product) || CLSyntax.STR_DATABASE.equals(product) ))
                {
                    // ignore this
                    break;
                }
                
                boolean databaseResult = true;
                // Get database list
                Vector<ReportUtilConstants.DatabaseDetails> databaseList = details.getDatabases();

                // Uses the copies of the filters that never shrink, so databases struck off the
                // fields by the pre-check are still selected here. A database must match each
                // non-empty filter: with home /u01/h1 requested, a database in /u01/h2 is skipped.
                // Found entries are struck off the fields again, and any left at the end fail the
                // run.
                for (ReportUtilConstants.DatabaseDetails databaseDtails : databaseList)
                {
                    // Skip databases whose home was not requested
                    if(dbHomesRequested.size() >0){
                      try
                      {
                        // Canonical paths are compared on both sides, as in init. On an
                        // IOException the home filter is not applied, and the database goes on to
                        // the name filter.
                        if (!dbHomesRequested.keySet().contains(new File(databaseDtails.getDatabaseHome()).getCanonicalPath()))
                        {
                          Trace.out(
                                           5,
                                           "DB Home %s will be skipped because it is not specified in one of the homes to be checked in %s",
                                           new Object[]{databaseDtails.getDatabaseHome(), dbHomesRequested});
                          continue;
                        }
      
                        // This home has been found, so it is no longer missing
                        m_dbHomeToBeChecked.remove(new File(databaseDtails.getDatabaseHome()).getCanonicalPath());
                      }
                      catch (IOException e)
                      {
                        Trace.out(e);
                      }
                    }
                    // Names must match exactly, including case, because the set is a plain HashSet
                    // of strings.
                    if(dbNamesRequested.size() > 0){
                      if(! dbNamesRequested.contains(databaseDtails.getDatabaseName())){
                        Trace.out(
                            5,
                            "DB %s will be skipped because it is not specified in one of the DB to be checked in %s",
                            new Object[]{databaseDtails.getDatabaseName(), dbNamesRequested});
                        continue; 
                      }
                      // This DB has been found, so it is no longer missing
                      m_dbNameToBeChecked.remove(databaseDtails.getDatabaseName());
                    }
                    
                    // For each database, the target type chooses between the best-practice and the
                    // mandatory collection, under the same command-line switches as the other
                    // targets.
                    switch(target.getTargetType())
                    {
                    case BESTPRACTICE_POSTREQ_DB_CONFIG:
                      
                      if(!m_paramMgr.checkArgMandatory())
                      {
                        databaseResult = collectDatabaseChecks(target,databaseDtails, xmlReportTool);
                      }
                    break;
                  
                    case POSTREQ_DB_CONFIG:
                      if(!m_paramMgr.checkArgBestPractice())
                      {
                        databaseResult = collectDatabaseChecks(target,databaseDtails, xmlReportTool); //pre and post
                      }
                    }
                    if(!databaseResult)
                    {
                      // If DB profile collection failed once, then fail verification. Do not globally set this 
                      // since it is also used by other commands (which do not report DB verification)
                      failedDatabase.add(databaseDtails);
                    }
                    // A failed database fails the whole collection, as well as being listed in
                    // failedDatabase for the final message.
                    retval &= databaseResult;
                 }
                 // Failed databases leave details after each database target. A later database
                 // target and the final operational summary therefore no longer see them.
                 details.getDatabases().removeAll(failedDatabase);
                 break;

            default:
                  // nothing to be done
                  break;
          }
        }
        else
        {
          // This is not a Target, but a Task
          // Perform it
          Trace.out("This is not a target, but a task. Performing it.");
          // Plain tasks run in collection mode like target tasks, but their outcome only reaches
          // m_resultSet, not retval.
          verifyTask(t);
        }
      }

      
      // End the report
      xmlReportTool.endDocument();
    }
    catch (ParserConfigurationException e)
    {
      // Any of these exceptions stops the target loop before endDocument runs. The four
      // document-related exceptions set isXmlGenerationException, which later withholds the report
      // path. Every handler records status 2 and the message on the whole result set.
      errorMsg = e.getMessage();
      Trace.out("Caught ParserConfigurationException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = true;
    }
    catch (XmlFilePathException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught XmlFilePathException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = true;
    }
    catch (XmlReportToolException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught XmlReportToolException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = true;
    }
    catch (ReportToolException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught ReportToolException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = true;
    }
    catch (SubtasksNotCompleteException e)
    {
      // SubtasksNotCompleteException and VerificationException leave isXmlGenerationException
      // false, so an XML file from the interrupted run can still be reported if it exists.
      errorMsg = e.getMessage();
      Trace.out("Caught SubtasksNotCompleteException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = false;
    }
    catch (VerificationException e)
    {
      errorMsg = e.getMessage();
      Trace.out("Caught VerificationException Error:" + errorMsg);
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      isXmlGenerationException = false;
    }

    // errorMsg is set only inside the handlers above, so a failure is printed here only after an
    // exception with a non-empty message.
    if ((!retval || isXmlGenerationException) && VerificationUtil.isStringGood(errorMsg))
    {
      reportFailure(errorMsg + LSEP + s_msgBundle.getMessage("0007", false)
                    + LSEP);
    }

    // Since the databases could not be found, return false to denote failure
    // This should be the last thing to be done so that other code is completely unaffected
    if(m_dbNameToBeChecked.size() > 0 || m_dbHomeToBeChecked.size() > 0 )
    {
      retval = false;
    }

    String statusMsg = null;
    // The report counts as written only when no document exception occurred and the file exists on
    // disk. Because && short-circuits, getXMLFilePath is not called once a document exception was
    // caught.
    if(!isXmlGenerationException && VerificationUtil.isStringGood(xmlReportTool.getXMLFilePath()) && (new File(xmlReportTool.getXMLFilePath())).exists())
    {
      // Failure text: missing filters take priority, names before homes. Otherwise it is message
      // 11641 plus message 11643 listing the failed databases joined by commas; db1 and db3, for
      // example, give "db1,db3". Either way, status 3 and the text are recorded.
      if(!retval || m_resultSet.anyFailure())
      {
        if(m_dbNameToBeChecked.size() > 0 || m_dbHomeToBeChecked.size() > 0 )
        {
          if(m_dbNameToBeChecked.size() > 0){
              String failedDatabaseNames = "";
              boolean first = true;
              for (String dbName : m_dbNameToBeChecked)
              {
                if(first)
                {
                  failedDatabaseNames = dbName;
                  first = false;
                }
                else
                {
                  failedDatabaseNames +=  ( "," + dbName );
                }
              }
              statusMsg = s_prvgMsgBundle.getMessage("11658", false, new String[]{ failedDatabaseNames }) + LSEP;
           }
          else {
              String failedDatabaseHomes = "";
              boolean first = true;
              for (String databaseHome : m_dbHomeToBeChecked.keySet())
              {
                if(first)
                {
                  failedDatabaseHomes = databaseHome;
                  first = false;
                }
                else
                {
                  failedDatabaseHomes +=  ( "," + databaseHome );
                }
              }
              statusMsg = s_prvgMsgBundle.getMessage("11659", false, new String[]{ failedDatabaseHomes }) + LSEP;
            }
        }
        else
        {
          statusMsg = s_prvgMsgBundle.getMessage("11641", false) + LSEP;
          if(failedDatabase.size() > 0)
          {
            String failedDatabaseNames = "";
            boolean first = true;
            for (ReportUtilConstants.DatabaseDetails databaseDetails : failedDatabase)
            {
              if(first)
              {
                failedDatabaseNames = databaseDetails.getDatabaseName();
                first = false;
              }
              else
              {
                failedDatabaseNames +=  ( "," + databaseDetails.getDatabaseName() );
              }
            }
      
            statusMsg += s_prvgMsgBundle.getMessage("11643", false, new String[]{ failedDatabaseNames }) + LSEP;
          }
        }
        m_resultSet.setStatus(3);
        m_resultSet.addErrorDescription(new ErrorDescription(statusMsg));
      }
      else 
      {
        // Success text; the report path is appended after the copy step.
        statusMsg = s_prvgMsgBundle.getMessage("11637", false) + LSEP;
      }

      // Copy the xml file to all the nodes in nodelist (except the local node, which is taken care of already)
      if(m_saveToAllNodes)
      {
        try {
          // Remote nodes only; the local node already has the report
          List<String> nodeListWithoutLocalNode = new ArrayList<String>();
          nodeListWithoutLocalNode.addAll(Arrays.asList(m_nodeList));
          // List.remove(Object) removes the local node by exact name, and the remaining nodes
          // receive the cleanup command and the copy.
          nodeListWithoutLocalNode.remove(VerificationUtil.getLocalNode());
          
          // A cleanup script from the CVU subdirectory runs on the remote nodes against the CVU
          // resource baseline directory before the new file is copied.
          String removeDir = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForCVUResource();
          Trace.out("trimming files in "+removeDir+ " directory" );
          NativeSystem nativeSystem = new SystemFactory().CreateSystem();
          String cmd;
          // The shell script is used on Unix systems and the batch file otherwise. The removal
          // directory is passed as the script's single argument.
          if (nativeSystem.isUnixSystem())
          {
            // Run the CVU resource cleanup script
            cmd = VerificationUtil.getCVUSubDirPath() + "remove_cvuresource_baseline.sh " + removeDir;
          }
          else
          {
            cmd = VerificationUtil.getCVUSubDirPath() + "remove_cvuresource_baseline.bat " + removeDir;
          }
          Trace.out(" command to be run "+cmd);
          GlobalExecution globalExec = new GlobalExecution();
          boolean rslt = false;
          // Per-node results of the cleanup are only traced, so a failed cleanup neither stops the
          // copy nor changes the status.
          ResultSet usrInfoRsltSet = new ResultSet();
          //Execute the command on the nodes 
          rslt = globalExec.runExe( nodeListWithoutLocalNode.toArray(new String[0]), cmd, usrInfoRsltSet,
                                   false);
          
          // Print the result
          usrInfoRsltSet.traceResultSet("Results from deleting baseline xml files");
          
          // The copy is skipped when no remote node remains, for example a single-node list
          // holding only the local node. The cleanup command above is issued either way.
          if(nodeListWithoutLocalNode.size() > 0) 
          {
            // distribute the report to other nodes
            new ClusterCmd().copyFileToNodes(xmlReportTool.getXMLFilePath(),nodeListWithoutLocalNode.toArray(new String[0]));
          }
        }
        catch(ClusterException ce) 
        {
          // A cluster error during cleanup or copy produces only a warning, and the collection
          // result is unchanged.
          printWarning(s_prvgMsgBundle.getMessage("11644", true, new String[]{ce.getMessage()}) + LSEP);
        }
      }

      // The report path is appended to both the success and the failure texts.
      statusMsg += s_prvgMsgBundle.getMessage("11638", false, new String[]{xmlReportTool.getXMLFilePath()});
    }
    else
    {
      // Used when a document exception occurred or no XML file exists.
      statusMsg = s_prvgMsgBundle.getMessage("11639", false);
    }
    
    ReportUtil.quietprintln(statusMsg);

    try
    {
      // When baseline runs on its own, the operational summary is printed with report mode briefly
      // on, and the mode is then left off. When collection is part of another command, the
      // caller's mode is restored instead. An uninitialised ParamManager skips both.
      if(!"baseline".equals(ParamManager.getInstance().getCompID()))
      {
        // Flip back the mode to old mode
        ReportUtil.setMode(oldMode);
      }
      else
      {
        // Remember to report info clusterware / summary
        ReportUtil.setMode(true);      
        details.setCVUOperation(ReportUtil.getCompMsg(m_paramMgr.getCompID()));
        ReportUtil.reportOperationalSummary(details);
        ReportUtil.setMode(false);        
      }
    }
    catch (UninitializedParamManagerException e)
    {
      // Ignore this since Baseline can be run separately
    }
    
    return retval;
  }

  /**
   * Runs every task in collection mode and groups the tasks by collection group for the report. A
   * task with subtasks has each subtask run, but the parent is what gets grouped. A task without a
   * group falls back to the group for vType. Groups come back in a HashMap, so callers add them to
   * the report in no fixed order.
   */
  private HashMap<CollectionGroup, List<Task>> 
    collectFromTasks(VerificationType vType, List<Task> taskList)
    throws SubtasksUnavailableException,
           SubtasksNotCompleteException, 
           VerificationException
  {
    HashMap<CollectionGroup, List<Task>> collectionGroupTaskList = new HashMap<CollectionGroup, List<Task>>(); 
    try
    {
      for (Task task : taskList)
      {
        if (task.hasSubtasks())
        {
          List<VerificationTask> subTaskList = task.getSubtasks();
          for (VerificationTask subTask : subTaskList)
          {
            // Subtasks are cast to Task and run one by one, so their results are uploaded
            // individually. The parent itself is not run.
            verifyTask((Task)subTask); 
          }
        }
        else
        {
          verifyTask(task);
        }

        CollectionGroup cg = task.getCollectionGroup();
        if(cg == null)
        {
          cg = CollectionGroup.getCollectionGroup(vType);
        }
        
        List<Task> tList = (List<Task>)collectionGroupTaskList.get(cg);

        // The first task of a group creates its list, and later tasks of the same group append to
        // it in task-list order.
        if(tList == null)
        {
          tList = new ArrayList<Task>();
          collectionGroupTaskList.put(cg,tList);
        } 
    
        tList.add(task);
      }
  
      ReportUtil.quietblankln();
    }
    catch (SubtasksUnavailableException e)
    {
      // Only exceptions raised outside verifyTask's own handler, such as from fetching subtasks,
      // reach here. Each one records status 2 for the valid nodes, prints the message and is
      // rethrown, so the calling collector returns false.
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      throw e;
    }
    catch (SubtasksNotCompleteException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      throw e;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getMessage()));
      printError(e.getMessage());
      throw e;
    }

    return collectionGroupTaskList;
  }

  /**
   * Prints the task's element name, runs the task in collection mode, merges its results into
   * m_resultSet and then prints a summary. Any exception is traced and message 10132 is printed in
   * lower case. The task's results are then not uploaded and nothing is rethrown, so one failing
   * task does not stop the others.
   */
  private void verifyTask(Task task)
    throws SubtasksNotCompleteException,
    VerificationException
  {
    String msg =
      s_prvgMsgBundle.getMessage("0250", false, new String[] { task
        .getElementName() });

    ReportUtil.quietprint(msg);

    try
    {
      // Set collection mode to true
      task.setCollectionMode(true);
      
      task.verify();

      if (Trace.isLevelEnabled(1))
        Trace.out("\n>>>> SystemComponent::" + " Upload Task="
          + task.getElementName() + "results >>>>>\n");

      m_resultSet.uploadResultSet(task.getResultSet());

      printTaskSummary(task);
    }
    catch (Exception e)
    {
      Trace.out(
        5,
        "Exception caught while executing %s: %s",
        new Object[]{task.getElementName(), e.getMessage()});
      Trace.out(e);

      String overAllStatusText =
        s_prveMsgBundle.getMessage("10132", false);
      ReportUtil.quietprintln(overAllStatusText.toLowerCase());      
    }
  }


  /**
   * Prints nothing for a fully successful task when only deviations were requested. Otherwise it
   * prints message 10131, or 10132 when the task collected no element at task or node level, in
   * lower case.
   */
  private void printTaskSummary(Task task)
  {
    if (!(m_paramMgr.checkArgDeviations() && task.getResultSet()
      .allSuccess()))
    {
      String overAllStatusText =
        s_prveMsgBundle.getMessage("10131", false);

      if (!anyElementCollected(task))
        overAllStatusText =
          s_prveMsgBundle.getMessage("10132", false);

      ReportUtil.quietprintln(overAllStatusText.toLowerCase());
    }
  }
  /**
   * Task-level collection elements are checked first. Otherwise each node result, cast to Result,
   * is checked, and the first node with an element returns true. Unavailable node results count as
   * nothing collected.
   */
  private boolean anyElementCollected(Task task)
  {
    if(task.getResultSet().getCollectionElements().size() > 0)
    {
      return true;  
    }

    try
    {
      for (VerificationResult nodeRes : task.getResultSet().getNodeResults())
      {
        if(((Result)nodeRes).getCollectionElements().size() > 0)
        {
          return true;
        } 
      }
    }
    catch (NodeResultsUnavailableException nrue)
    {
      return false;
    }
    return false;
  }


  /**
   * Perform discovery for cluster properties
   * @param details
   * @return true if discovery was successful, false otherwise
   */
  private boolean performDiscovery(ReportUtilConstants.BasicClusterWareDetails details)
  {
      // Fills details step by step. It returns false only when an explicitly named database cannot
      // be found; other lookup failures are traced or recorded, and discovery continues.
      String gridHome = null;
      boolean retval = true;
      String clusterwareVersion = null;
      Version clusterwareVersionObject = null;
      
      details.setOsPlatform(VerificationUtil.getOperatingSystemName());
      
      // Perform the properties determination
      
      String localNode = VerificationUtil.getLocalNode();
      
      boolean haConfigured = VerificationUtil.isHAConfigured();

      String product = (String) CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT);
  
      // The node list starts as just the local node and is replaced by the full node list when one
      // can be found.
      details.setnodeListStr(localNode);
      
      // With HA configured, the HA home and release version are used; otherwise the CRS home and
      // the local node's CRS software version are used.
      if(haConfigured)
      {
        gridHome = VerificationUtil.getHAHome();
        clusterwareVersion =  VerificationUtil.getSIHAReleaseVersion();
        clusterwareVersionObject = VerificationUtil.getSIHAReleaseVersionObj();
      }
      else 
      {
        gridHome = VerificationUtil.getCRSHome();
        clusterwareVersion = VerificationUtil.getCRSSoftwareVersion(localNode);
        clusterwareVersionObject =  VerificationUtil.getCRSSoftwareVersionObj();
      }
      
      // Without a grid home or version, discovery ends successfully here with only the OS platform
      // and the local node set. m_dbUtils is not created in this call, and neither databases nor
      // ASM are discovered.
      if(gridHome == null)
      {
        return true;
      }  

      if (clusterwareVersion == null)
      {
        return true;
      }
      
      // The Oracle base is recorded only when collection on the local node succeeded; an
      // unavailable value is traced and left unset.
      CollectionResult<String> oracleBaseCR = ClusterwareUtil.getOracleBase(localNode, gridHome);

      if(oracleBaseCR.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL)
      {
        try
        {
          details.setOracleBase(oracleBaseCR.getCollectedValue());
        }
        catch (CollectionValueUnavailableException cvue)
        {
          Trace.out(cvue);
        }
      }

      // Try getting nodelist
      try
      {
        // A missing node list is traced and ignored, leaving the local node as the list.
        String nodeList[] = VerificationUtil.getNodelist();
        details.setnodeListStr(VerificationUtil.strArr2List(nodeList));
      }
      catch(NodelistNotFoundException e1)
      {
        Trace.out("IGNORED Exception :" +e1.getClass().getName()+" :"+e1.getMessage());
        Trace.out(e1);
      }
        
      // Initialize the DBUtils class
      m_dbUtils =  new DBUtils(clusterwareVersionObject);
      
      // Scratch result for the local node; only the user name returned by getCRSUser is used.
      Result result = new Result(localNode);
      
      // Get the crsuser name
      String crsUser = VerificationUtil.getCRSUser(result,haConfigured);
      
      if(crsUser != null)
      {
        details.setCrsUserName(crsUser);
      }
      
      ClusterwareInfo clusterwareInfo = new ClusterwareInfo();
      details.setClusterwareVersion(clusterwareVersion);
      details.setCrsHome(gridHome);
      
      try
      {
        // The cluster name is optional. An InstallException records status 2 and its message, but
        // discovery goes on and retval stays true.
        String clusterName = clusterwareInfo.getClusterName(gridHome, clusterwareVersionObject);
        if(clusterName != null)
        {
          details.setClusterName(clusterName);
        }
      }
      catch (InstallException e)
      {
        Trace.out(e);
        m_resultSet.addResult(m_validNodeArr, 2);
        String errMsg = e.getMessage();
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
      }

      try
      {
        
        // Databases are discovered only for product all or database.
        if(CLSyntax.STR_ALL.equals(product) || CLSyntax.STR_DATABASE.equals(product) )
        {
            // The raw variable may hold several comma-separated names, each of which is passed to
            // performDatabaseDiscovery separately.
            String dbName = CVUVariables.getValue(CVUVariableConstants.BASELINE_DB);
            CVUVariables.getValue(CVUVariableConstants.BASELINE_DBHOME);
            // With explicit names, each one is looked up in turn. The first that fails ends
            // discovery with false, leaving earlier names in details, recording no node result and
            // skipping the ASM check.
            if (dbName != null)
            {
                // Try discovering for the DB name
              try
              {
                for (String oneDbName : dbName.split(","))
                {
                  performDatabaseDiscovery(oneDbName, details);
                }
              }
              catch(DBUtilsException e)
              {
                String msg = e.getMessage();
                if(VerificationUtil.isStringGood(msg))
                {
                  m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
                  printError(msg + LSEP);
                }
                return false; 
              }
            }
            else
            {
                // Get databases in the cluster
                String dbNameList[] = m_dbUtils.getDatabases();
                // for each name, the profile information has to be collected
                for (String dbNameStr : dbNameList)
                {
                    // Without names, every cluster database is discovered. A failing one records
                    // status 2, is printed and is skipped, and the rest continue.
                    try
                    {
                      performDatabaseDiscovery(dbNameStr, details);
                    }
                    catch(DBUtilsException e)
                    {
                      Trace.out(e);
                      m_resultSet.addResult(m_validNodeArr,2);
                      String msg = e.getMessage();
                      if(VerificationUtil.isStringGood(msg))
                      {
                        m_resultSet.addErrorDescription(m_validNodeArr, new ErrorDescription(msg));
                        printError(msg + LSEP);
                      }
                    }

                }
            }
        }
        // ASM is checked on the static node list for product all or asm, unless ASM is far. One
        // running node is enough to set m_asmRunning, which this method only ever sets to true.
        if( !CVUHelperUtil.isASMFar() && (CLSyntax.STR_ALL.equals(product)|| CLSyntax.STR_ASM.equals(product)))
        {
          ArrayList<String> runningNodeList = new ArrayList<String>();
          ArrayList<String> failedNodeList = new ArrayList<String>();
          ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
          try
          {
            Trace.out("checking if asm is running");
            asmdg.checkASMRunning(VerificationUtil.getStaticNodelist(), runningNodeList, failedNodeList);
          }
          catch( ASMDiskGroupsUtilException e)
          {
            Trace.out("ASMDG exception while checking for asm " + e.getMessage());
            // The not-running message is kept only for ASM-only collections, where collectBaseline
            // prints it and stops.
            if(CLSyntax.STR_ASM.equals(product))
              m_asmNotRunningMsg = s_prvgMsgBundle.getMessage("1008",true, new String[]{VerificationUtil.strArr2List(m_nodeList)} )+
                                   VerificationConstants.LSEP + e.getMessage() + VerificationConstants.LSEP;
          }
          catch (NodelistNotFoundException e)
          {
              Trace.out("NodelistNotFoundException exception while checking for asm " + e.getMessage());
              if(CLSyntax.STR_ASM.equals(product))
                m_asmNotRunningMsg = s_prvgMsgBundle.getMessage("1008",true, new String[]{VerificationUtil.strArr2List(m_nodeList)} )+
                VerificationConstants.LSEP + e.getMessage() + VerificationConstants.LSEP;
          }
          if(runningNodeList.size()>=1)
          {
            m_asmRunning = true;
          }
        }
      }
      catch (DBUtilsException e)
      {
          // A failure to list the cluster's databases prints the error with message 0213 but
          // leaves retval true.
          Trace.out(e);
          printError(e.getMessage());
          printError(LSEP + s_prvgMsgBundle.getMessage("0213", true) + LSEP);
      }

      return retval;
  }
  
  /**
   * Add discovered profile data to report
   * 
   * @param databaseName
   * @param details
   * @throws DBUtilsException
   */
  private void performDatabaseDiscovery(String databaseName, ReportUtilConstants.BasicClusterWareDetails details) throws DBUtilsException
  {
      // An exception is raised if the database name is not found in the cluster
      DatabaseInfo database = m_dbUtils.getDatabaseInfo(databaseName);

      // Each discovered database adds one entry with its home and version string, and
      // collectDatabaseChecks later derives the release from that version.
      String dbHome = database.getHome();
      String dbVersion = database.getVersionString();
    
      details.addDatabaseDetails(databaseName, dbHome, dbVersion);
  }

  // Private methods
  
  /**
   * Collects mandatory checks for oracle clusterware
   * 
   * @param target
   * @param version
   * @param m_paramPreReq
   * @param xmlReportTool 
   * @return Whether the operation was successful or not
   */
  private boolean collectClusterwareMandatoryChecks(Target target,
                                                    String version,
                                                    ParamPreReqCRSInst m_paramPreReq,
                                                    XmlReportTool xmlReportTool)
  {
    // Prints message 0255 and builds the task list for the valid nodes. An empty list prints
    // message 3133 with the version and still adds an empty target, so the report records the
    // target. Otherwise each collection group is added separately.
    boolean retval = true;
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0255", false);
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3133",
                                                           false, new String[]{ version }));
        xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          // Each group becomes its own target in the report, without a database name or home.
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        // collectFromTasks has already recorded status 2, so these handlers only print message
        // 0007 and return false.
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }

    }
    catch (TaskFactoryException e)
    {
      // The outer handlers cover the task list lookup and the report writes. Each records status 2
      // with the message for the valid nodes, prints it and message 0007, and returns false.
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP
                      + s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
  }

  /**
   * Collects best practice checks for oracle clusterware
   * 
   * @param target
   * @param version
   * @param m_paramPreReq
   * @param xmlReportTool 
   * @return Whether the operation was successful or not
   */
  private boolean collectClusterwareBestPractice(Target target, String version,
                                                 ParamPreReqCRSInst m_paramPreReq,
                                                 XmlReportTool xmlReportTool)
  {
    // The inventory group and release are set again here from version, replacing what the caller
    // set. For "12.1.0.2.0" the release is "12.1", and a minor number of 0 becomes 1.
    boolean retval = true;
    
    m_paramPreReq.setORAINVgroup(
      VerificationUtil.getOraInventoryGroup());	

    String[] versionComponents = version.split(Pattern.quote("."));
    
    String majorNumber = versionComponents[0];
    String minorNumber = "0".equals(versionComponents[1])?"1":versionComponents[1];
    String release = majorNumber + "." + minorNumber;
    m_paramPreReq.setRelease(release);
        
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0252", false);
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
  
      // Same flow as the mandatory collector, with message 0252 before the lookup and message 3134
      // for an empty list.
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3134",
                                                       false, new String[]{ version }));
         xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      // These handlers match the mandatory collector: lookup and report-writing failures record
      // status 2 for the valid nodes and print message 0007.
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP
                      + s_msgBundle.getMessage("0007", false) + LSEP);
      return false; 
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;

    }
  }

  
  /**
   * Obtains connection credentials for one database, checks them with a test connection, registers
   * them, and then runs the best-practice or mandatory collection for it. The release comes from
   * the database version, so "19.0.0.0.0" gives "19.1". A failure whose message contains ORA-01017
   * records status 4 and returns true without collecting. Other connection failures record status
   * 2 and return false.
   */
  private boolean collectDatabaseChecks(Target target,ReportUtilConstants.DatabaseDetails databaseDtails, XmlReportTool xmlReportTool) 
  {
     String dbHome = databaseDtails.getDatabaseHome();
     String dbVersion = databaseDtails.getDatabaseVersion() ;
     
     // Create post-database installation params object
     ParamPreReqDBConfig m_paramPreReq = new ParamPreReqDBConfig(dbHome);
     
     // Update params for these in the same loop as well
     m_paramPreReq.setOraInv(VerificationUtil.getOraInventoryGroup());

     String[] versionComponents = dbVersion.split(Pattern.quote("."));
     
     String majorNumber = versionComponents[0];
     String minorNumber = "0".equals(versionComponents[1])?"1":versionComponents[1];
     String release = majorNumber + "." + minorNumber;
     m_paramPreReq.setRelease(release);
     
     // Get DB Name in order to prompt for DB details
     String database =  databaseDtails.getDatabaseName();
     // Connection defaults: the literal user name below, no password and port 1521, until a prompt
     // or the cache supplies others.
     String userName = "DBSNMP";
     String password = null;
     String portStr = null;
     int port = 1521;
     String dbConnectDescr = null;
     // Local result set for the password cache lookup; its entry for this database is inspected if
     // a CVUException follows.
     ResultSet locrs = new ResultSet();
     // Built up front so that every failure path prints the same per-database failure line.
     String dbCollectionFailedErrorMsg = s_prvgMsgBundle.getMessage("0258", true, new String[]{databaseDtails.getDatabaseName()});
     
     try
     {      
       // Find whether the database supports port
       boolean bPortReq = m_dbUtils.isPortRequiredForConnect(database);

       DatabaseConnectInfo dbConnInfo = null;
       
       // Get password for the database if interactive credentials entry is required
       if(VerificationUtil.isOTN())
       {
         // Interactive mode prompts for the user, the password and, when the database needs one, a
         // port. An empty user answer keeps the default name.
         ConsoleUtil consoleUtil = new ConsoleUtil();

         String userNamePrompt =
           s_prvgMsgBundle.getMessage("11151", false, new String[]{database,userName});

         // prompt for user name. can be null
         userName = consoleUtil.read(userNamePrompt);

         if(userName == null || userName.length() == 0 )
         {
           userName = "DBSNMP";
         }

         String passwordPrompt =
           s_prvgMsgBundle.getMessage("11150", false, new String[]{userName, database});

         // prompt for password
         password = new String(consoleUtil.readPassword(passwordPrompt));

         // If the database needs additional port information, prompt for the required port
         if(bPortReq)
         {
           String portPrompt = s_prvgMsgBundle.getMessage("11152", false, new String[]{database});

           // prompt for port. can be null
           portStr = consoleUtil.read(portPrompt);
           // Any answer that does not parse as an integer, empty or missing included, ends at 1521
           // through the NumberFormatException handler; "1522" gives 1522.
           try
           {
             if(portStr == null || portStr.length() == 0 )
             {
                port = 1521;
             }
             port = Integer.parseInt(portStr); 
           }
           catch(NumberFormatException e)
           {
             Trace.out("Invalid port. " + portStr + ". NumberFormatException occured. msg: " + e.getMessage());
             Trace.out("using dafault port 1521");
             port = 1521;
           }
         }
       }
       else
       {
         // Get password from local cache
         password = HeavyWeightVerificationUtil.getDBPassword(database,userName, locrs);
       }
      
       //Get the connect descriptor
       if(bPortReq)
       {
         // The descriptor and the registered connect info include the port only for databases that
         // require one.
         dbConnectDescr = m_dbUtils.getConnectDescriptor(databaseDtails.getDatabaseName(),port);
         dbConnInfo = new DatabaseConnectInfo(database,userName,password,port); 
       }
       else
       {
         dbConnectDescr = m_dbUtils.getConnectDescriptor(database);
         dbConnInfo = new DatabaseConnectInfo(database,userName,password); 
       }

       
       // Validate the connection
       testCreds(dbConnectDescr, userName, password);

       // Registered only after the test connection succeeded.
       DatabaseConnectInfo.addDBConnectInfo(dbConnInfo);
     
     }
     catch (ConsoleUtilException e)
     {
       // Console failures record status 2 and return false, so this database is skipped and later
       // lands in failedDatabase.
       m_resultSet.addResult(m_validNodeArr, 2);
       String msg = e.getMessage();
       if(VerificationUtil.isStringGood(msg))
       {
         m_resultSet.addErrorDescription(m_validNodeArr,
                                         new ErrorDescription(msg));
         printError(msg + LSEP);
       }
         printError(dbCollectionFailedErrorMsg + LSEP);

       return false;
     }
     catch (DBConnectionException e)
     {
       String msg =e.getMessage();
       // The ORA-01017 text is searched for in the exception message. A match records status 4 and
       // prints a warning with the database and user. The true return keeps the database out of
       // failedDatabase while its checks are skipped.
       if (msg.contains(DB_CREDENTIAL_OERR))
       {
         m_resultSet.addResult(m_validNodeArr,4);
         m_resultSet.addErrorDescription(m_validNodeArr,
                                         new ErrorDescription(msg));
         String errorMessage =
           s_prvgMsgBundle.getMessage("0219", true, new String[] {databaseDtails.getDatabaseName(), userName});
         printWarning(errorMessage);
         printError(dbCollectionFailedErrorMsg + LSEP);

         // Return true since this should be treated as warning
         return true;
       }
       else
       {
         // Any other connection failure records status 2, prints message 0222 with the original
         // text and fails the database.
         m_resultSet.addResult(m_validNodeArr,2);
         m_resultSet.addErrorDescription(m_validNodeArr,
                                         new ErrorDescription(msg));
         String errorMessage =
           s_prvgMsgBundle.getMessage("0222", true, new String[] {databaseDtails.getDatabaseName(), userName});
         printError(errorMessage + LSEP + msg + LSEP);
         printError(dbCollectionFailedErrorMsg + LSEP);
         return false;
       }
     }
     catch(DBUtilsException e)
     { 
       m_resultSet.addResult(m_validNodeArr,2);
       String msg = e.getMessage();
       if(VerificationUtil.isStringGood(msg))
       {
         m_resultSet.addErrorDescription(m_validNodeArr,
                                         new ErrorDescription(msg));
         printError(msg + LSEP);
       }
      
       printError(dbCollectionFailedErrorMsg + LSEP);

       return false;
     }
     catch (CVUException cvuEx)
     {
       // A status 3 entry for this database in the local result set means the cache lookup already
       // recorded the error, so only false is returned. Otherwise status 2 is recorded and the
       // message printed.
       if(locrs.getResult(database).getStatus() == 3)
       {
         // Ignore, since the error has already been recorded
         return false;
       }
       else
       {
         m_resultSet.addResult(m_validNodeArr, 2);
         String msg = cvuEx.getMessage();
         Trace.out("CVUException occured: msg" + msg);
         if (VerificationUtil.isStringGood(msg))
         {
           m_resultSet.addErrorDescription(m_validNodeArr,
                                           new ErrorDescription(msg));
           printError(msg + LSEP);
         }
         printError(s_msgBundle.getMessage("0007", false) + LSEP);
         return false;
       }
     }
     
     // These params are not compulsory. But once they are set
     // they should not be un set
     CVUVariables.setValue(CVUVariableConstants.ORACLE_HOME, dbHome);
     // These globals are not cleared afterwards, so each database overwrites them before its own
     // tasks run.
     CVUVariables.setValue(CVUVariableConstants.SRC_RAC_HOME_VERSION, dbVersion);
     CVUVariables.setValue(CVUVariableConstants.DB_NAME, database);

     boolean retval = true;

     // Dispatches on the target type again, under the same mandatory and best-practice switches
     // the caller applied.
     switch(target.getTargetType())
     {
      case BESTPRACTICE_POSTREQ_DB_CONFIG:
        if(!m_paramMgr.checkArgMandatory())
        {
          retval &= collectDatabaseBestPractice(target,databaseDtails, m_paramPreReq, xmlReportTool);
        }
      break;
    
      case POSTREQ_DB_CONFIG:
        if(!m_paramMgr.checkArgBestPractice())
        {
          retval &= collectDatabaseMandatoryChecks(target,databaseDtails, m_paramPreReq, xmlReportTool); //pre and post
        }
     }

     return retval;
  }
  
  
  /**
   * Collects mandatory checks for a database
   * 
   * @param target
   * @param databaseDtails
   * @param m_paramPreReq
   * @param xmlReportTool 
   * @return Whether the operation was successful or not
   */
  private boolean collectDatabaseMandatoryChecks(Target target, ReportUtilConstants.DatabaseDetails databaseDtails,ParamPreReqDBConfig m_paramPreReq, XmlReportTool xmlReportTool)
  {
    // Prints message 0256 with the database name and builds the task list. When the list is empty,
    // it prints message 3131 and adds an empty target carrying the database name and home.
    boolean retval = true;
    
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0256", false, new String[]{databaseDtails.getDatabaseName()});
   
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();
  
      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3131", false ));
        xmlReportTool.addTarget(target.getTargetType(), taskList, null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
        return retval;
      }

      // Software distribution tasks for db homes are grouped together, and a home
      // that has already been verified is skipped.
      Iterator<Task> taskIterator = taskList.iterator();
      while (taskIterator.hasNext())
      {
        Task taskItem = taskIterator.next();
        // For example, when db1 and db2 both yield a software task for home /u01/h1, db1 keeps its
        // task and db2's is dropped. The group is set before the duplicate check, and
        // Iterator.remove avoids a ConcurrentModificationException.
        if (taskItem instanceof TaskSoftwareDistribution)
        {
          taskItem.setCollectionGroup(CollectionGroup.DB_SOFTWARE_COLLECTION);
          
          String home = ((TaskSoftwareDistribution) taskItem).getSoftwareComponentHome();
          if (databaseHomeSoftwareVerifiedList.contains(home))
          {
            Trace.out(5, "Home %s already verified, skipping software check", new Object[]{home});
            taskIterator.remove();
          }
          else
          {
            databaseHomeSoftwareVerifiedList.add(home);
          }
        }
        
        // EZConnect tasks are keyed by the database's home rather than by a property of the task.
        if (taskItem instanceof TaskEZConnect)
        {
          if (databaseHomeEZConnectVerifiedList.contains(databaseDtails.getDatabaseHome()))
          {
            Trace.out(5, "EZconnect for Home %s already added, skipping TaskEZConnect check", new Object[]{databaseDtails.getDatabaseHome()});
            taskIterator.remove();
          }
          else
          {
            databaseHomeEZConnectVerifiedList.add(databaseDtails.getDatabaseHome());
          }
        }
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        
        // A list emptied by deduplication yields no groups and so adds no target, since the empty
        // check ran before deduplication.
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      // Unlike the clusterware collectors, these handlers print only the message, without message
      // 0007, before returning false.
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg = e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
  }

  /**
   * Best-practice counterpart of the mandatory database collector. It prints message 0253 before
   * the lookup, and message 3132 with an empty target carrying the database name and home for an
   * empty list. It does no software or EZConnect deduplication.
   */
  private boolean collectDatabaseBestPractice(Target target,ReportUtilConstants.DatabaseDetails databaseDtails,ParamPreReqDBConfig m_paramPreReq,XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0253", false,new String[]{databaseDtails.getDatabaseName()});

      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 

      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(
          s_prveMsgBundle.getMessage("3132", false));
        xmlReportTool.addTarget(target.getTargetType(), taskList, null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, databaseDtails.getDatabaseName(), databaseDtails.getDatabaseHome());
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      return false;

    }
  }
  
  /**
   * Collects ASM mandatory checks after printing message 0228. An empty list prints message 3137
   * but, unlike most other collectors, adds no target.
   */
  private boolean collectASMMandatoryChecks(Target target,
                                            ParamPreReqUSMConfig m_paramPreReq, XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    
    try
    {
      ReportUtil.quietblankln();
  
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("0228", false));
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      if (taskList.size() <= 0)
      {
        ReportUtil
        .quietprintln(
          s_prveMsgBundle.getMessage("3137", false));
        return retval;
      }
      
      try
      {
        // COMPONENT_ASM_INTEGRITY is passed instead of the target type, so ungrouped tasks from
        // either ASM target land in the same fallback group.
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(VerificationType.COMPONENT_ASM_INTEGRITY, taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      // These handlers add the message to the whole result set rather than per node, and print it
      // even when it is empty.
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet
      .addErrorDescription(new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
    }

    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }
          
  }
  
  /**
   * Collects ASM best-practice checks after printing message 0229; an empty list prints message
   * 3138 and adds no target. Before running the tasks, it resolves an ASM connect descriptor on
   * the local node and registers it globally. Without a descriptor it prints message 12948 and the
   * error details, records status 2 and returns false.
   */
  private boolean collectASMBestPractice(Target target,
                                         ParamPreReqUSMConfig m_paramPreReq, XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    try
    {
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("0229",false));
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      if (taskList.size() <= 0)
      {
        ReportUtil
        .quietprintln(
          s_prveMsgBundle.getMessage("3138", false));
        return retval;
      }
      // Connection to ASM is established here, and will be used later
      // Note that this particular variable will also used for other Baseline component collections.
      // Ensure that it is used judiciously
      Result asmConResult = new Result(VerificationUtil.getLocalNode());
      String connectString = CVUHelperUtil.getASMConnectDescriptor(asmConResult);
      if (connectString == null)
      {
        VerificationUtil.traceAndLog("failed to get ASM connection information");
        String errorMessage = s_prvgMsgBundle.getMessage("12948", true);
        errorMessage += VerificationConstants.LSEP + asmConResult.getErrorInfoString() + VerificationConstants.LSEP;
        printError(errorMessage);
        m_resultSet.addResult(m_validNodeArr,2);
        m_resultSet.addErrorDescription(new ErrorDescription(errorMessage));
        return false;
      }
      // Set before collectFromTasks, so the connection information is in place while the ASM tasks
      // run.
      ASMConnectInfo.setASMConnectInfo(new ASMConnectInfo(connectString));
      try
      {
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(VerificationType.COMPONENT_ASM_INTEGRITY, taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet
      .addErrorDescription(new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP);
      return false;
    }

    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      m_resultSet
      .addErrorDescription(new ErrorDescription(msg));
      printError(msg + LSEP);
      return false;
    }

  }

  /**
   * Collects OS mandatory checks after printing message 0254. An empty list prints message 3135
   * with the version and adds an empty target.
   */
  private boolean collectOSMandatoryChecks(Target target, String version,
                                           ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0254", false);
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq);

      // With CRS or HA configured, the first task whose class name contains TaskNodeConnectivity
      // is removed from the list.
      if (VerificationUtil.isCRSConfigured() || VerificationUtil.isHAConfigured())
      {
        Iterator iterator = taskList.iterator();
        while (iterator.hasNext())
        {
          Task taskItem = (Task) iterator.next();
          String taskName = taskItem.getClass().getName();
          if (taskName.contains("TaskNodeConnectivity"))
          {
            Trace.out("Removing 'TaskNodeConnectivity' from task list.");

            taskList.remove(taskItem);
            // Breaking right after List.remove is required, because continuing with this iterator
            // would throw ConcurrentModificationException. Only the first match is removed.
            break;
          }
        }
      }
      
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(s_prveMsgBundle.getMessage("3135",
                                                           false, new String[]{ version }));
         xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }

    }
    catch (TaskFactoryException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
                                      new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP
                 + s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
  }

  /**
   * Collects OS or network collection targets, choosing the context and empty-list messages by
   * type: 0259 and 3145 for OS collections, 13662 and 13663 for network collections. Unlike the
   * sibling collectors, its inner handlers also record status 2 with the message for the valid
   * nodes.
   */
  private boolean collectOSAndNetworkCollections(Target target,
          String version, ParamPreReqCRSInst m_paramPreReq,
          XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    String contextMsg = null;
    String errMsg = null;

    try
    {
      VerificationType vfType = target.getTargetType();
      
      if (VerificationType.OS_COLLECTIONS.equals(vfType))
      {
        contextMsg = s_prvgMsgBundle.getMessage("0259", false);
        errMsg = s_prveMsgBundle.getMessage("3145", false, new String[] {version});
      }
      else if (VerificationType.NETWORK_COLLECTIONS.equals(vfType))
      {
        contextMsg = s_prvgMsgBundle.getMessage("13662", false);
        errMsg = s_prvgMsgBundle.getMessage("13663", false, new String[] {version});
      }
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr,
          m_paramPreReq);
      
      // An empty list prints the type's message with the version and adds an empty target.
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(errMsg);
        xmlReportTool.addTarget(target.getTargetType(), taskList,
            null, null, null);
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(
            target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection) collectFromTasks
              .get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr,
            new ErrorDescription(e.getMessage()));
        printError(LSEP + s_msgBundle.getMessage("0007", false)
            + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr,
            new ErrorDescription(e.getMessage()));
        printError(LSEP + s_msgBundle.getMessage("0007", false)
            + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        m_resultSet.addResult(m_validNodeArr, 2);
        m_resultSet.addErrorDescription(m_validNodeArr,
            new ErrorDescription(e.getMessage()));
        printError(LSEP + s_msgBundle.getMessage("0007", false)
            + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
                                      new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP
                 + s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
  }
  
  /**
   * Collects OS best-practice checks after printing message 0251. An empty list prints message
   * 3136 with the version and adds an empty target, and collected groups are added without
   * database details.
   */
  private boolean collectOSBestPractice(Target target, String version,
                                        ParamPreReqCRSInst m_paramPreReq, XmlReportTool xmlReportTool)
  {
    boolean retval = true;
    try
    {
      // Retrieve tasklist
      String contextMsg =
        s_prvgMsgBundle.getMessage("0251", false);
      ReportUtil.quietblankln();
      ReportUtil.quietprintln(contextMsg);
      ReportUtil.quietblankln();

      List<Task> taskList = target.getTaskList(m_validNodeArr, m_paramPreReq); 
      if (taskList.size() <= 0)
      {
        ReportUtil.quietprintln(
          s_prveMsgBundle.getMessage("3136", false, new String[]{ version }));
         xmlReportTool.addTarget(target.getTargetType(), taskList, null, null, null);
        return retval;
      }

      // For each task in task list, collect stuff
      // And add it to xmlreporttool
      try
      {
        // Verify tasklist
        HashMap<CollectionGroup, List<Task>> collectFromTasks = collectFromTasks(target.getTargetType(), taskList);
        for (CollectionGroup cg : collectFromTasks.keySet())
        {
          xmlReportTool.addTarget(cg, (Collection)collectFromTasks.get(cg), null, null, null);
        }
        return retval;
      }
      catch (SubtasksUnavailableException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (SubtasksNotCompleteException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
      catch (VerificationException e)
      {
        printError(LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        return false;
      }
    }
    catch (TaskFactoryException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      m_resultSet.addErrorDescription(m_validNodeArr,
        new ErrorDescription(e.getCompleteMessage()));
      printError(e.getCompleteMessage() + LSEP
                      + s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (VerificationException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (TransformerException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
    catch (XmlReportToolException e)
    {
      Trace.out(e);
      m_resultSet.addResult(m_validNodeArr,2);
      String msg =e.getMessage();
      if(VerificationUtil.isStringGood(msg))
      {
        m_resultSet.addErrorDescription(m_validNodeArr,
                                        new ErrorDescription(msg));
        printError(msg + LSEP);
      }
      printError(s_msgBundle.getMessage("0007", false) + LSEP);
      return false;
    }
  }
  
  /**
   * Reports a failure, Especially useful for the installer baseline
   * collections
   * 
   * @param messageString
   *          the message
   */
  private void reportFailure(String messageString)
  {
    // The failure is printed through printError, with the ERROR label and line separators.
    printError(messageString);
  }

  
  /**
   * Validate connection info
   * 
   * @param dbName - database descriptor
   * @param dbUser - database username
   * @param dbPwd - database password
   * @throws DBConnectionException
   */
  private void testCreds (String dbName, String dbUser, String dbPwd)
    throws DBConnectionException
  {
    // The connection only proves the credentials and is closed at once. A failure to open
    // propagates as DBConnectionException, and a failure to close is only traced.
    OracleConnection oracleConnection = (OracleConnection)SQLFactory.getDBConnection(dbName,dbUser,dbPwd);
    try
    {
      oracleConnection.close();
    }
    catch(SQLException sqlEx)
    {
      Trace.out("SQLException while closing the connection. Mesg:" + sqlEx.getMessage());
    }
  }
  
  /**
   * Prints the error message
   * 
   * @param message
   */
  private void printError(String message)
  {
    // Errors go out through quietprintln as a line separator, the ERROR label, another separator
    // and then the message.
    ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.ERROR
      + VerificationConstants.LSEP + message);
  }


  /**
   * Prints warning messages
   * 
   * @param message
   */
  private void printWarning(String message)
  {
    // Same layout as printError, with the WARNING label.
    ReportUtil.quietprintln(VerificationConstants.LSEP + ReportUtil.WARNING
      + VerificationConstants.LSEP + message);
  }


  /**
   * Fixed component identifier; getComponentDisplayName returns the display form.
   */
  @Override
  public String getComponentName()
  {
    return "BASELINE";
  }


  @Override
  public String getComponentDisplayName()
  {
    return "Baseline"; 
  }
  

}
