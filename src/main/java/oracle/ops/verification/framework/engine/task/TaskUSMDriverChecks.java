package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.cmdtools.USMDriverUtil;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *
 * The class which forms the main entry point for this verification
 * task and is responsible for actually performing this task. It extends the
 * Task class and overrides the methods required for driving
 * this verification task.
 *
 *
 */

public class TaskUSMDriverChecks extends Task
{
  /**
   * String for Installed
   */
  private static final String STR_INSTALLED = "Installed";

  /**
   * String for Loaded
   */
  private static final String STR_LOADED = "Loaded";

  /**
   * This constructor takes a underlying taskcontext.
   *
   * @param ctx the task context object
   */
  public TaskUSMDriverChecks(VerificationTaskContext ctx)
  {
    super(ctx);
  }


  /**
  *
  * @param  nodeList - list of nodes on which the task is to be performed.
  */
  public TaskUSMDriverChecks(String[] nodeList)
  {
    this(nodeList, null, 1);
  }

  /**
   *
   * @param  nodeList - list of nodes on which the task is to be performed.
   * @param  multiTaskHandler - the multi task handler for this task.
   */
  public TaskUSMDriverChecks(   String[]           nodeList,
                                MultiTaskHandler   multiTaskHandler)
  {
    this(nodeList, multiTaskHandler, 1);
  }

  /**
   *
   * @param  nodeList - list of nodes on which the task is to be performed.
   * @param  multiTaskHandler - the multi task handler for this task.
   * @param  actionOnCompletion - tells the caller task what to do with the collated subtask
   *         results.
   */
  public TaskUSMDriverChecks(   String[]           nodeList,
                                MultiTaskHandler   multiTaskHandler, int actionOnCompletion)
  {
    super(nodeList, multiTaskHandler, actionOnCompletion);
  }

  /**
   *
   * Checks if the task is applicable for the given configuration. If the verification type
   * is for the crs installation
   * and isUpgrade flag is true, the task applies.
   *
   * @return true if the task is applicable, else false
   *
   */
  @Override
  protected boolean isTaskApplicable() throws VerificationException {

    //Determine this task is applicable or not based on type of verification and isUpgrade flag
    VerificationType vType = m_globalContext.getVerificationType();

    //If Verification type is CRS install and isUpgradeFlag is true
    switch (vType) {
      case PREREQ_CRS_INST:
        if (m_globalContext.isUpgrade()) {
          return true;
        }
        break;
      case PREREQ_USM_CONFIG:
        return true;
      default:
        break;
    }
    return false;
  }


  /**
   * Performs the USM drivers verification task.
   *
   * @return boolean - returns true if the task succeeded, false if
   *                   it failed or encountered an error.
   */

   @Override
   public boolean performTask()
   {

    Trace.out(5, "Performing USM Drivers verification task...");

    // Upgrade runs a single local check of ACFS state and a version check, in place of the
    // per-node support and driver checks below.
    if (m_globalContext.isUpgrade())
    {
       return performTaskForUpgrade();
    }

    // If ACFS is supported on all the nodes, then perform the driver consistency checks.
    // If some of the nodes don't support ACFS, an error is reported.

    ResultSet acfsRsltSet = new ResultSet() ;
    boolean acfsSupported = isACFSSupported(m_nodeList, acfsRsltSet);
    m_resultSet.addResultSetData(acfsRsltSet);

    // Three outcomes: all nodes support ACFS, some do (acfsRsltSet then holds error 1306 and is
    // not all success), or none do, which passes without further checks.
    if(acfsSupported) {
      return performUSMDriverConsistencyChecks() ;
    }
    else if(!acfsRsltSet.allSuccess()) {
       //Some of the nodes doesn't support ACFS and hence return
       return false;
    }

    //ACFS is not supported on any of the nodes
    return true;
   }

   /**
    * This routine peforms the upgrade specific checks for USMDriver
    *
    * @return boolean
    *
    */
   private boolean performTaskForUpgrade()
   {
      try
      {
         //Check if ACFS is installed
         boolean isACFSInstalled = VerificationUtil.isACFSInstalled(false);

         //Check if ACFS is loaded
         boolean isACFSLoaded = VerificationUtil.isACFSLoaded(false);

         boolean isACFSSupported;

         // FATAL is the default; only the branch where ACFS is neither supported nor installed
         // lowers it to IGNORABLE.
         setSeverity(SeverityType.FATAL);

         //Check if ACFS is supported
         isACFSSupported = ClusterwareUtil.isACFSSupported();

         // Set the result status based on the ACFS state
         if (isACFSSupported)
         {
            // Supported but not loaded counts as success with no further check.
            if(isACFSLoaded)
            {
              Trace.out("Performing the ACFS version compatibitility check during upgrade");
              return performACFSVersionCompatibilityCheck();
            } else
              m_resultSet.setStatus(1);
         } else if(isACFSInstalled) {
           String errMsg = s_gMsgBundle.getMessage("6095", true,
               new String[]{m_localNode, Version.getCurrentVersion().toString()});
           m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
           m_resultSet.setStatus(3);
           m_resultSet.setHasNodeResults(false);
         } else {
           setSeverity(SeverityType.IGNORABLE);
           String errMsg = s_gMsgBundle.getMessage("6096", true,
               new String[]{Version.getCurrentVersion().toString()});
           m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
           m_resultSet.setStatus(3);
           m_resultSet.setHasNodeResults(false);
         }
      }
      catch (VerificationException ve)
      {
        m_resultSet.setStatus(2);
        m_resultSet.addErrorDescription(new ErrorDescription(ve.getMessage()));
        m_resultSet.setHasNodeResults(false);
      }

      // Returns true only if no status or node result set above marks a failure.
      return m_resultSet.allSuccess();
   }

   /**
    * Check if ACFS is supported on all the nodes in the cluster
    *
    * @param nodeList list of nodes on which the task is to be performed.
    * @param acfsRsltSet  result set
    * @return boolean
    */
   private boolean isACFSSupported(String [] nodeList, ResultSet acfsRsltSet)
   {
     boolean acfsSupported = true;
     List <String> acfsNotSupportedNodes =new ArrayList<String>();
     List <String> acfsSupportedNodes =new ArrayList<String>();
     List <ACFSSupportedThread> threadList = new ArrayList  <ACFSSupportedThread>();

     String crsHome = m_globalContext.getCRSHome();

     //Start a thread per node
     for (String node : nodeList) {
       ACFSSupportedThread acfsNodeThread = new ACFSSupportedThread(node, crsHome,
           USMDriverUtil.ACFSDriverState.SUPPORTED);
       threadList.add(acfsNodeThread);
       acfsNodeThread.start();
     }

     for (ACFSSupportedThread acfsNodeThread : threadList) {
       Result nodeResult = null;
       try {
         acfsNodeThread.join();
         nodeResult = acfsNodeThread.getResult();
       } catch (InterruptedException ie) {
         Trace.out("Thread interrupted. Error is : " + ie.getMessage());
         nodeResult = new Result(acfsNodeThread.getNode());
         nodeResult.setStatus(2);
         nodeResult.addErrorDescription(new ErrorDescription(ie.
             getMessage()));
       }

       // Support is read even after an interrupt, when the thread may not have finished;
       // m_acfsSupported then keeps its initial false.
       if (acfsNodeThread.isACFSSupported()) {
         acfsSupportedNodes.add(acfsNodeThread.getNode());
       } else {
         acfsNotSupportedNodes.add(acfsNodeThread.getNode());
       }

       // A node whose check threw is counted as unsupported here, since m_acfsSupported stays
       // false; its status 2 still reaches the result set below.
       acfsSupported &= acfsNodeThread.isACFSSupported();

       acfsRsltSet.addResult(acfsNodeThread.getNode(), nodeResult);
     }

     // An empty node list leaves acfsSupported true, so the consistency checks run with no nodes.
     if ( acfsSupported){
       Trace.out("ACFS is supported on all the nodes");
      } else if ( acfsSupportedNodes.size()> 0){
        //Some nodes support ACFS but some do not support ACFS
        Trace.out("ACFS is supported on some of the cluster nodes " + acfsSupportedNodes + " but not supported on nodes " + acfsNotSupportedNodes);
        String errMsg = s_gMsgBundle.getMessage("1306", true,
             new String[]{VerificationUtil.strList2List(acfsSupportedNodes),VerificationUtil.strList2List(acfsNotSupportedNodes)});
        acfsRsltSet.addErrorDescription(new ErrorDescription(errMsg));
        // On upgrade the mixed case is recorded with status 3, otherwise with status 4, on every
        // node in the list and not just the unsupported ones.
        if (m_globalContext.isUpgrade()) {
          acfsRsltSet.addResult(nodeList, 3);
        } else {
          acfsRsltSet.addResult(nodeList, 4);
        }
     } else {
       Trace.out("ACFS is not supported on all the nodes");
     }

     return acfsSupported;
   }

   /**
    * Performs the ACFS version compatibility check
    *
    * @return boolean status
    */
  private boolean performACFSVersionCompatibilityCheck()
  {
    String crsHome = m_globalContext.getCRSHome();

    String errorMsg = null;

    // The active version is needed because the comparison rule differs for clusters before
    // 12.1.0.1.
    if (VerificationUtil.isStringGood(crsHome))
    {
       Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();

       if(crsActiveVersion != null)
       {
          List <DriverConsistencyCheckThread> threadList = new ArrayList <DriverConsistencyCheckThread>();

          // One thread per node; all are started before any join, so the nodes are checked in
          // parallel and results are added in node-list order.
          for(String node : m_nodeList)
          {
             DriverConsistencyCheckThread nodeThread = new DriverConsistencyCheckThread(node, crsHome, crsActiveVersion);
             threadList.add(nodeThread);
             nodeThread.start();
          }

          for( DriverConsistencyCheckThread nodeThread : threadList)
          {
            Result nodeResult = null;
            try
            {
                nodeThread.join();
                nodeResult = nodeThread.getResult();
            }
            catch(InterruptedException ie)
            {
               //Thread was interrupted, generate an error
               Trace.out("Thread interrupted. Error is : " + ie.getMessage());
               nodeResult  = new Result(nodeThread.getNode());
               nodeResult.setStatus(2);
               nodeResult.addErrorDescription(
                 new ErrorDescription(ie.getMessage()));
            }

            // An interrupted join still records a status 2 result for that node, so each node
            // appears once in the result set.
            m_resultSet.addResult(nodeThread.getNode(), nodeResult);
          }
       }
       else
       {
         errorMsg = s_gMsgBundle.getMessage("6020", true, new String[]{VerificationUtil.getLocalNode()});
         m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
         m_resultSet.setStatus(2);

         VerificationUtil.traceAndLogError(errorMsg);
       }
    }
    else
    {
      //Report bad crsHome input error
      errorMsg = s_msgBundle.getMessage("5301", true);
      m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
      m_resultSet.setStatus(2);

      VerificationUtil.traceAndLogError(errorMsg);
    }

    return m_resultSet.allSuccess();
  }

   /**
    * This method performs the USM drivers verification on all cluster nodes.
    * It checks if drivers are installed across all cluster nodes and then checks
    * if drivers are loaded across all cluster nodes.
    */
   private boolean performUSMDriverConsistencyChecks()
   {
       // Print the initial message about the usm drivers check
      ReportUtil.sureprintln(LSEP+s_msgBundle.getMessage("5160", false)) ;

      // First check if drivers are installed across all nodes in the cluster
      ResultSet resultSet = new ResultSet() ;

      Vector<String> succNodes = new Vector<String>() ;
      Vector<String> failNodes = new Vector<String>() ;
      Vector<String> unknownNodes = new Vector<String>() ;

      sTaskUSMDriverChecks sTask = new sTaskUSMDriverChecks();

      // Returns false only when the installed check fails on every node; a partial failure
      // continues to the loaded check.
      boolean ret = sTask.checkDriversInstalled(m_nodeList, resultSet) ;
      Trace.out(5, "Return value from checkDriversInstalled is "+ ret) ;

      // Add the result set to the final result
      m_resultSet.addResultSetData(resultSet) ;

      // If complete failure while checking driver installed state, then exit with an error message
      if ( !ret ) {
          // Complete failure checking driver installed status on all of the nodes
          Trace.out(5, "Complete failure checking driver installed status on all of the nodes") ;
          ReportUtil.sureprintln(s_msgBundle.getMessage("5156", true)) ;
          return false ;
      } else {
          // Drivers installed check passed on at least one node
          Trace.out(5, "Drivers installed check passed on at least one node") ;

          // Report the message to the console and continue checking drivers loaded condition
          // if drivers are installed on at least one node
          resultSet.filterResult(succNodes, failNodes, unknownNodes) ;
          reportDriversInstalledStatus(succNodes, failNodes, unknownNodes) ;

          // Now proceed to load check only if there are any nodes with success installed status
          Trace.out(5, "Proceeding to check if drivers loaded") ;
          // Only nodes where drivers were found installed are checked for loaded drivers; failed
          // and unknown nodes are not checked again.
          if (succNodes.size() > 0) {
              // Now check if drivers loaded on at least one node
              Trace.out(5, "Now check if drivers loaded") ;
              // The local set is reused for the loaded check, so it is cleared first; the
              // installed results are already copied into m_resultSet.
              resultSet.clear() ; // Clear the previous result
              ret = sTask.checkDriversLoaded(succNodes, resultSet) ;
              Trace.out(5, "Return value from checkDriversLoaded is "+ ret) ;

              // Add the result set to the final result
              m_resultSet.addResultSetData(resultSet) ;

              // If complete failure while checking driver loaded state, then exit with an error message
              if ( !ret ) {
                // Complete failure checking driver loaded status on all of the nodes
                Trace.out(5, "Complete failure checking driver loaded status on all of the nodes") ;
                ReportUtil.sureprintln(s_msgBundle.getMessage("5168", true)) ;
                return false ;
              } else {
                // Driver loaded check passed on at least one node
                Trace.out(5, "Drivers loaded check passed on at least one node") ;

                // Now report the drivers loaded status
                succNodes.clear() ; failNodes.clear() ; unknownNodes.clear() ;
                resultSet.filterResult(succNodes, failNodes, unknownNodes) ;
                reportDriversLoadedStatus(succNodes, failNodes, unknownNodes) ;

              }
          }

          // Print final message regarding the result
          if ( m_resultSet.allSuccess() ) {
            // Verification successfully completed
            ReportUtil.sureprintln(s_msgBundle.getMessage("5161", false)) ;
            return true ;
          } else {
            // Verification failed on some of the nodes
            ReportUtil.sureprintln(LSEP+ s_msgBundle.getMessage("5162", false)) ;
            return false ;
          }
      }
   }

  /**
   * This method reports the final result regarding USM drivers installed status
   */
  private void reportDriversInstalledStatus(Vector<String> succNodes, Vector<String> failNodes, Vector<String> unknownNodes)
  {
      Trace.out(5, "Reporting Drivers Installed Status") ;

      // report the result
      reportDriversStatus(succNodes, failNodes, unknownNodes, "5163", "5156", "5165", "5166", STR_INSTALLED);
  }

  /**
   * This method reports the final result regarding USM drivers loaded status
   */
  private void reportDriversLoadedStatus(Vector<String> succNodes, Vector<String> failNodes, Vector<String> unknownNodes)
  {
      Trace.out(5, "Reporting Drivers Loaded Status") ;

      // report the result
      reportDriversStatus(succNodes, failNodes, unknownNodes, "5167", "5168", "5169", "5170", STR_LOADED);
  }

  /**
   * This method reports the final result regarding USM drivers status
   */
  private void reportDriversStatus(Vector<String> succNodes, Vector<String> failNodes, Vector<String> unknownNodes,
                                   String passmsg, String allfailmsg, String failmsg, String unknownmsg, String whatmsg)
  {
    Trace.out(5, "Reporting "+ whatmsg +" Drivers Status:") ;

    // Successful nodes
    if ( succNodes.size() > 0) {
      Trace.out(5, "USM Drivers "+ whatmsg +" on node " + succNodes) ;
      ReportUtil.println(s_msgBundle.getMessage(passmsg, false) + LSEP + succNodes) ;
    } else {
      // Complete failure on all of the nodes
      Trace.out(5, "USM Drivers not "+ whatmsg +" on all of the nodes") ;
      ReportUtil.sureprintln(s_msgBundle.getMessage(allfailmsg, true)) ;
    }

    // failure nodes
    if ( failNodes.size() > 0) {
      Trace.out(5, "USM Drivers not "+ whatmsg +" on following nodes: "+LSEP + failNodes) ;
      ReportUtil.sureprintln(s_msgBundle.getMessage(failmsg, true) + LSEP + failNodes) ;
    }

    // unknown failure nodes
    if ( unknownNodes.size() > 0) {
      Trace.out(5, "Unable to determine if USM Drivers "+ whatmsg +" on following nodes: "+LSEP + unknownNodes) ;
      ReportUtil.sureprintln(s_msgBundle.getMessage(unknownmsg, true) + LSEP + unknownNodes) ;
    }
  }
  /**
   * Returns the default description of the task.
   * @return String - the default description of this task.
   */
  @Override
  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage("4498", false, new String [] { Version.getCurrentVersion().toString4() } );
  }

  /**
   * Returns the element to which this task applies.
   * @return String - the element to which this task applies.
   */
  @Override
  public String getDefaultElementName()
  {
    return (s_msgBundle.getMessage("4448", false)) ;
  }

  /** returns whether this task is applicable on HUB nodes or not.
   */
  @Override
  public NodeRoleCapability getApplicableNodeRoleCapability() {
    return NodeRoleCapability.HUB_CAPABLE;
  }

  /**
   * Checks if ACFS is supported on the node
   */
  class ACFSSupportedThread extends Thread{

    String m_node = null;
    String m_crsHome = null;
    USMDriverUtil.ACFSDriverState m_state = null;
    boolean m_acfsSupported = false;
    Result m_result = null;

   /**
    * Constructor
    * @param node <code>String</code> node.
    */
   ACFSSupportedThread(String node, String crsHome, USMDriverUtil.ACFSDriverState state) {
     m_node = node;
     m_crsHome = crsHome;
     m_state = state;
     // The result starts out with no status set; run sets 1 on success or 2 on a command tool
     // error.
     m_result = new Result(node);
   }

   /**
    * Implementation of Runnable.run().
    */
    @Override
    public void run() {
      try{
        USMDriverUtil usmUtil = new USMDriverUtil(m_crsHome);
        // Status 1 means the query ran, not that ACFS is supported; support is read from
        // isACFSSupported().
        m_acfsSupported = usmUtil.checkACFSState(m_state, m_crsHome, m_node);
        m_result.setStatus(1);
      }catch (CmdToolUtilException cue){
        VerificationUtil
            .traceAndLogError("An exception occured while retrieving information about ACFS support for this platform." +
                                          VerificationConstants.LSEP +
                              cue.getMessage());
        m_result.addErrorDescription(new ErrorDescription(cue.getMessage()));
        m_result.setStatus(2);
      }
    }

    /**
     * Returns boolean value specifying if the node supports ACFS
     * @return boolean
     */
    public boolean isACFSSupported(){
     return m_acfsSupported;
    }

    /**
     * Returns the <code>Result</code> related to the node
     * @return Result
     */
    public Result getResult(){
      return m_result;
    }

    /**
     * Returns name of the node for which result is being examined
     * @return String node
     */
    public String getNode(){
     return m_node;
    }
  }

  /**
   * Helper class to check driver consistency on a node
   */
  class DriverConsistencyCheckThread extends Thread
  {
    String m_node = null;
    String m_crsHome = null;
    Version m_crsActiveVersion = null;
    Result m_result = null;

    /**
     * Node Thread constructor
     * @param node
     * @param crsHome
     * @param crsActiveVersion
     */
    DriverConsistencyCheckThread(String node, String crsHome, Version crsActiveVersion)
    {
      m_node = node;
      m_result = new Result(m_node);
      m_crsHome = crsHome;
      m_crsActiveVersion = crsActiveVersion;
    }

    /**
     * Run function for the helper thread
     */
    @Override
    public void run()
    {
       try
       {
          //Create OFSUtil object to retrieve the node VERSION
          OFSUtil ofs = new OFSUtil(m_crsHome + VerificationConstants.FSEP + "bin");

          Version acfsCommandsVersion = null;
          Version acfsKernelVersion = null;

          if (Version.isPre12101(m_crsActiveVersion)) {
            acfsCommandsVersion = m_crsActiveVersion;
            String acfsKernelVersionStr = ofs.getOFSActiveVersion(m_node);
            acfsKernelVersion = VerificationUtil.getVersionObject(acfsKernelVersionStr);
          } else {
            //Version compatibility checking for the system started with
            //12.1.0.1 is done based on the ACFS commands and kernel driver version. So
            //retrieve them for this check
            String acfsKernelVersionStr = ofs.getOFSKernelVersion(m_node);
            acfsKernelVersion = VerificationUtil.getVersionObject(acfsKernelVersionStr);

            String acfsCommandsVersionStr = ofs.getOFSCommandsVersion(m_node);
            if (VerificationUtil.isStringGood(acfsCommandsVersionStr)) {
              acfsCommandsVersion = VerificationUtil.getVersionObject(acfsCommandsVersionStr);
            } else {
              acfsCommandsVersion = m_crsActiveVersion;
            }
          }

          // Versions are compared on their four-part form, so parts beyond the fourth do not
          // affect the result; for example 12.1.0.2.0 and 12.1.0.2.5 match.
          if (acfsKernelVersion.toString4().equals(acfsCommandsVersion.toString4()))
          {
             m_result.setStatus(1);
          }
          else
          {
             // A mismatch is status 3 with error 11499, naming kernel version, commands version
             // and node.
             m_result.setStatus(3);
             String errorMsg = s_gMsgBundle.getMessage("11499", true, new String [] {acfsKernelVersion.toString(), acfsCommandsVersion.toString(), m_node});
             m_result.addErrorDescription(new ErrorDescription(errorMsg));
             VerificationUtil.traceAndLogError(errorMsg);
          }
       }
       catch(CmdToolUtilException cue)
       {
          VerificationUtil.traceAndLogError(cue.getMessage());
          m_result.addErrorDescription(new ErrorDescription(cue.getMessage()));
          m_result.setStatus(2);
       }
       catch(ConfigurationException ce)
       {
         VerificationUtil.traceAndLogError(ce.getMessage());
         m_result.addErrorDescription(new ErrorDescription(ce.getMessage()));
         m_result.setStatus(2);
       }
    }

    /**
     * Returns node on which the task is run
     * @return string node
     */
    public String getNode()
    {
      return m_node;
    }

    /**
     * Return the result object
     * @return Result
     */
    public Result getResult()
    {
      return m_result;
    }
  }
}
