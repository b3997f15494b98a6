package oracle.cluster.verification.fixup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import oracle.cluster.impl.verification.FixupManualInstructionImpl;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.verification.FixupAction;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupManualInstruction;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.RemoteDirException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Static helpers for the fix-up flow: path building for scripts and data files, task list
 * searches, error message assembly, root automation checks and post fix-up alerts.
 */
public class FixupUtility implements FixupConstants
{
  private static MessageBundle s_msgBundle  = VerificationUtil.getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  

  /**
   * Cached timestamp shared by all callers; it is set on first use by getTimeStampString and never
   * reset here.
   */
  private static String m_timeStamp = null;
  protected static boolean m_defaultFixupReqd = false;
  
  /**
   * set default fixup required flag
   * @param fixupReqd  Fix-up is required indicator
   */
  public static void setDefaultFixupRequirement(boolean fixupReqd) 
  {
  	m_defaultFixupReqd = fixupReqd;
  }
  
  /**
   * get default fixup required flag
   * @return   Fix-up is required indicator
   */
  public static boolean getDefaultFixupRequirement() 
  {
  	return m_defaultFixupReqd;
  }
  
  
  public static String getDefaultFixupScriptsLocation() 
  {
    return VerificationUtil.getCVUSubDirPath() +
      "fixup" + VerificationConstants.FSEP;
  }

  public static String getDriverScriptCompletePath() 
  {
    return FIXUP_DESTLOC_DIR_PATH + getScriptNameWithExtension("runfixup");
  }
  
  public static String getExectaskCompletePath() 
  {
    return FIXUP_DESTLOC_DIR_PATH + VerificationUtil.getCmd4RemExec();
  }


  public static String getFixupDataFileLocation() 
  {
    return VerificationUtil.getCVUSubDirPath() + 
      "fixup" + VerificationConstants.FSEP;
  }
  
  /**
   * Return the complete path to the Fixup Data File
   * 
   * @return  Complete path to the Fixup Data File
   */
  public static String getFixupDataFileCompletePath() 
  {
    // The name depends on getTimeStampString, so it stays stable for the life of the process once
    // the stamp is cached.
    return  getFixupDataFileLocation() + 
            "cvufixupdata" 
            + "_" + getTimeStampString() 
            + ".xml";
  }
  
  
  public static String getFixupOutputFileCompletePath(String node) 
  {
    return  getFixupDataFileLocation() + 
            "cvufixupoutput" + "_" 
            + node + ".xml";
  }
  
  public static String getFixupDataFileXSDCompletePath() 
  {
    return CVUAutoUpdateManager.getCVUFileLocation("cv" + VerificationConstants.FSEP 
      + "cvdata" + VerificationConstants.FSEP 
      + "cvufixup" + ".xsd");
  }

  /**
   * Rejects null, empty or relative paths; the existence check runs only when checkExistsLocal is
   * true and looks only at the local file system.
   */
  public static void assertPath(String path, boolean checkExistsLocal) 
    throws InvalidPathException 
  {
    if (path == null || path.length() == 0) 
    {
      throw new InvalidPathException(s_msgBundle.getMessage("7517",false));
    }
    
    File cvuXSDPath = new File(path);
    if (!cvuXSDPath.isAbsolute()) 
    {
      throw new InvalidPathException(s_msgBundle.getMessage("7518",false, new String[] { path }));
    }
    
    if (checkExistsLocal) {
      File locFileXSD = new File(path);
      if (!locFileXSD.exists()) 
      {
        throw new InvalidPathException(s_msgBundle.getMessage("0030",false, new String[] { path }));
      }
    }
  }
  
  /**
   * Check if fix-up execution is success on node
   * 
   * @param node The node where fix-up execution is being checked.
   * @param fixupOutFileCompletePathNode String The complete path to the fixup output file
   * @throws FixupException 
   */
  public static void assertFixupExecutionOnNode(String node, String fixupOutFileCompletePathNode) 
    throws FixupException 
  {
    NativeSystem m_native = new SystemFactory().CreateSystem();
    try 
    {
      // The local node is addressed by the literal "localnode" rather than its host name when
      // calling pathExists.
      if (!(m_native.pathExists(VerificationUtil.isLocalNode(node) ? 
                                                    "localnode" 
                                                    : node,
                                                fixupOutFileCompletePathNode,
                                                (int)2)))
      {
        // When the output file is absent the thrown message carries manual instructions for
        // rerunning the driver script on that node alone.
        FixupManualInstructionImpl manualInstr = 
          new FixupManualInstructionImpl(getDriverScriptCompletePath(), 
          Arrays.asList(new String[]{node}));
        
        throw new FixupException(s_gMsgBundle.getMessage("9023",true, 
          new String[]{manualInstr.getFixupInstruction(),node}));
      }
    }
    catch (RemoteDirException rde) 
    {
        throw new FixupException(rde.getMessage()); 
    }
  }
  
  
  
  /**
   * Creates the full local file path for
   * the CVU xml schema file.
   * 
   * @return the file path of the schema file
   * @throws XmlFilePathException indicates error in finding CVU XML file
   */
  public static String getCVUFixupXmlSchemaURI() 
    throws XmlFilePathException 
  {
    
    // get the local filesystem path for the schema file
    String fullpath = new File(getFixupDataFileXSDCompletePath()).toURI().toString();
    Trace.out("==== CVU Fixup schema file: " + fullpath);
    return fullpath;
    
  } 

    
  public static String getFixupScriptCompletePath(String name) 
  {
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    return FIXUP_DESTLOC_DIR_PATH + "fixup" 
            + VerificationConstants.FSEP 
            + nativeSys.getScriptFileName(name);     
  }
  
  /**
   * This method returns the Task being searched for with ID - taskId
   * from the list of tasks - listOfTasks
   * 
   * @param taskId String
   * @param listOfTasks List
   * @return Task
   */
  public static Task searchAndGetTaskWithSameIDInList(String taskId, List<Task> listOfTasks) {
    // Returns null for a null list or an unusable id, and also when no task matches.
    if (listOfTasks == null || !VerificationUtil.isStringGood(taskId)) 
    {
      return null;
    }
    
    for (Task t : listOfTasks) 
    {
      // The searched id is trimmed but the ids of the listed tasks are compared as they are.
      if (t.getDefaultTaskID().equals(taskId.trim()))
      {
        return t;
      }
    }
    return null;
    
  }
  
  public static String getFixupInstructionsFilePath()
  {
    return getFixupDataFileLocation() + "fixup.conf";
  }
  
  /**
   * This method just replaces a task in a list identified by its id with a new Task
   * 
   * @param tasktoSearch Task
   * @param listOfTasks List
   * @param addIfNotFound Boolean
   * @return List
   */
  public static List<Task> searchAndReplaceTaskWithSameIDInList(Task tasktoSearch, List<Task> listOfTasks, boolean addIfNotFound)
  {
    if (listOfTasks == null || tasktoSearch == null)
    {
        return listOfTasks;
    }

    List<Task> updatedList = new ArrayList<Task>();
    String taskId = tasktoSearch.getDefaultTaskID();
    boolean replaced = false;
    for (Task t : listOfTasks)
    {
      if (t.getDefaultTaskID().equals(taskId.trim()))
      {
          updatedList.add(tasktoSearch);
          replaced = true;
      }
      else
      {
          updatedList.add(t);
      }
    }
    // The new task is appended at the end only when nothing matched and adding was requested.
    if (!replaced && addIfNotFound)
    {
        updatedList.add(tasktoSearch);
    }
    return updatedList;
  }
  
  /**
   * This method get the index of the tasks 
   * from the list of tasks - listOfTasks
   * 
   * @param sourceList source list
   * @return index for tasks
   */
  public static List<Integer> getCommonTaskIndex(List<Task> sourceList, String taskID) {
      List<Integer> filteredTaskIndex = new ArrayList<Integer>();
      
      for (int index =0; index< sourceList.size(); index++)
      {
          Task task = sourceList.get(index);
          if (task.getDefaultTaskID().equals(taskID))
          {
             filteredTaskIndex.add(index);  
          }
      }
      
      return filteredTaskIndex;
  }


  public static String createNativeErrorMsg(String nativeError, String node)
  {
    return s_gMsgBundle.getMessage("9016",true, new String[]{nativeError, node});
  }
  
  /**
   * Returns the cached value if one is already set, otherwise builds and caches it.
   */
  public static String getTimeStampString()
  {
    // The stamp is computed once per JVM and then reused, so every call to
    // getFixupDataFileCompletePath in one run names the same data file.
    if (VerificationUtil.isStringGood(m_timeStamp))
    {
      return m_timeStamp;
    }
    
    Calendar today = Calendar.getInstance();
    String year = Integer.toString(today.get(Calendar.YEAR));
    // Calendar.MONTH is zero based, so one is added to get the usual 1 to 12 month number.
    String month = Integer.toString(today.get(Calendar.MONTH) + 1);
    String day = Integer.toString(today.get(Calendar.DATE));
    String hours = Integer.toString(today.get(Calendar.HOUR_OF_DAY));
    String minutes = Integer.toString(today.get(Calendar.MINUTE));
    String seconds = Integer.toString(today.get(Calendar.SECOND));
    // Fields other than the year are zero padded to two digits, so the result is fixed width
    // and unambiguous; for example 3 January 2024 at 10:05:07 gives "01032024100507".
    m_timeStamp = String.format("%2s%2s%s%2s%2s%2s", month, day, year, hours, minutes, seconds).replace(' ', '0'); 
    
    return m_timeStamp;
    
  }
  
  /**
   * This method returns the driver script name along with
   * the platform dependent script extension.
   * @param scriptPrefix scriptprefix (e.g. runfixup, exectask)
   * @return String Returns
   */
  public static String getScriptNameWithExtension(String scriptPrefix)
  {
      NativeSystem nativeSys = new SystemFactory().CreateSystem();
      if (nativeSys.isUnixSystem()) 
      {
        return scriptPrefix+".sh";
      }
      else
      {
          return scriptPrefix+".bat";

      }
  }
  
  /**
   * Utility method to return complete error message from
   * a list of VerificationErrors.
   * @param errors List of errors
   * @return complete error message by concatenating all the error messages,
   * separated by line separator.
   */
  public static String getCompleteErrorMessageFromErrorList(List<VerificationError> errors) 
  {
    StringBuffer errBuffer = new StringBuffer();
    for (VerificationError error : errors)
    {
      String errMsg = error.getErrorMessage();
      if (VerificationUtil.isStringGood(errMsg))
      {
        errBuffer.append(errMsg + VerificationConstants.LINE_SEPARATOR);
      }
    }
    return errBuffer.toString();
  }
  
  /**
   * Utility method to return complete error message from
   * a ResultSet Object
   * @param resultSet the ResultSet
   * @return complete error message by concatenating all the error messages from
   * failed nodes and global errors.
   */
  public static String getCompleteErrorMessageFromResultSet(ResultSet resultSet)
  {
    StringBuffer errBuffer = new StringBuffer();
    // A fully successful result set yields an empty string without reading any errors.
    if (resultSet.allSuccess())
    {
      return "";
    }
    List<VerificationError> globalErrors = resultSet.getErrors();
    String errMsg;
    for (VerificationError globalError : globalErrors)
    {
      errMsg = globalError.getErrorMessage();
      if (VerificationUtil.isStringGood(errMsg))
      {
        errBuffer.append(errMsg + VerificationConstants.LINE_SEPARATOR);
      }
    }
    
    // Node errors whose results cannot be fetched are traced and skipped, so the message may omit
    // those nodes.
    String[] failedNodes = resultSet.getFailureNodes();
    for (String failedNode : failedNodes) 
    {
      try 
      {
        errMsg = FixupUtility.getCompleteErrorMessageFromErrorList(resultSet.getNodeResult(failedNode).getErrors());
        if (VerificationUtil.isStringGood(errMsg))
        {
          errBuffer.append(errMsg + VerificationConstants.LINE_SEPARATOR);
        }
      }
      catch (NodeResultsUnavailableException nrue) 
      {
        Trace.out(nrue.getMessage());
      }
    }
    String error = errBuffer.toString();
    // Only the single trailing separator is removed; separators inside the text stay.
    if (error.endsWith(VerificationConstants.LINE_SEPARATOR))
    {
      error = error.substring(0, error.lastIndexOf(VerificationConstants.LINE_SEPARATOR));
    }
    return error;
  }
  
  /**
   * This utility method checks if the root automation is set up
   * properly. If not, it throws RootAutomationException
   * @param nodeList nodes to check Root Automation against
   * @param userCredentials RootCredentials entered by user
   */
  public static void validateRootAutomationSetup(String[] nodeList, 
                                                 RootUserCredentials userCredentials) 
    throws RootAutomationException, VerificationException
  {
    // With no credentials the check is skipped entirely rather than failing.
    if (null == userCredentials)
    {
      Trace.out("Root Automation credentials are not available and hence" +
      		" not validating Root Automation setup.");
      return;
    }
    ConfigurationSetup.ConfigMethod method = RootUserCredentials.getRootExecutionMode();
    ResultSet resultSet = null;
    
    UserInfo credentials = RootUserCredentials.getRootUserCredentials();
    String sudoPbrunLocation = RootUserCredentials.getSudoPbrunLocation();
    switch (method) 
    {
      case ROOT:
        resultSet = (ResultSet) RootAutomationUtility.checkRootPassword(nodeList, credentials.getPassword());
        if (!resultSet.allSuccess())
        {
          throw new RootAutomationException(FixupUtility.getCompleteErrorMessageFromResultSet(resultSet));
        }
        break;
      case SUDO:
        resultSet = (ResultSet) RootAutomationUtility.checkSudoExistence(nodeList, sudoPbrunLocation, 
                                                             credentials.getUsername(), 
                                                             credentials.getPassword());
        // Execution is tested only after the sudo binary is confirmed on every node; otherwise the
        // existence errors are reported.
        if (resultSet.allSuccess()) 
        {
          resultSet.clear();
          resultSet = (ResultSet) RootAutomationUtility.checkSudoExecution(nodeList, sudoPbrunLocation, 
                                                               credentials.getUsername(), 
                                                               credentials.getPassword());
          if (!resultSet.allSuccess())
          {
            throw new RootAutomationException(FixupUtility.getCompleteErrorMessageFromResultSet(resultSet));
          }
        }
        else
        {
          throw new RootAutomationException(FixupUtility.getCompleteErrorMessageFromResultSet(resultSet));
        }
        break;

      case PBRUN:
        // Same two-stage check as sudo: existence must pass on all nodes before execution is
        // tried.
        resultSet = (ResultSet) RootAutomationUtility.checkPbrunExistence(nodeList, sudoPbrunLocation, 
                                                              credentials.getUsername(), 
                                                              credentials.getPassword());
        if (resultSet.allSuccess()) 
        {
          
          resultSet.clear();
          resultSet = (ResultSet) RootAutomationUtility.checkPbrunExecution(nodeList, sudoPbrunLocation, 
                                                                credentials.getUsername(), 
                                                                credentials.getPassword());
          if (!resultSet.allSuccess())
          {
            throw new RootAutomationException(FixupUtility.getCompleteErrorMessageFromResultSet(resultSet));
          }
        }
        else
        {
          throw new RootAutomationException(FixupUtility.getCompleteErrorMessageFromResultSet(resultSet));
        }
        break;

      // Any other execution mode is accepted without validation.
      default:
        break;
    }
    
  }
  
  /**
   * Builds a VerificationError object from an NLS message.
   * 
   * @param facility the facility code under which this error message is bucketed
   * @param idStr the error id
   * @param data the error message data. This is an optional parameter, since many
   *             error messages don't have any place holders.
   * @param displayFacility if the error id has to be displayed as a part of the 
   *                        localized error message.
   * @return the Verification error, or null if facility or idStr is null
   */
  public static VerificationError buildVerificationErrorFromNlsMessage(
    String facility, String idStr, String[] data, boolean displayFacility) 
    throws FixupException
  {
    Trace.out("facility=" + facility + 
      " ; idStr=" + idStr + " ; data=" + data);
    
    String errMsg = null;
    String cause = null;
    String action = null;
    VerificationError errDesc = null;
    
    // Null facility or id yields null rather than an exception.
    if (facility == null || idStr == null)
    {
      return errDesc;
    }

    // get the message bundle for the facility
    MessageBundle msgBundle = VerificationUtil.getMessageBundle(facility);
    if (msgBundle == null)
    {
      Trace.out("Couldn't get message bundle for facility: " +  
        "'" + facility + "'");
      errMsg = MessageBundle.getMessageBundle("Prve")
                            .getMessage("0015",false, 
                                        new String[]{ facility });
      throw new FixupException(errMsg);
    }
    
    // get the error message
    if (data == null || data.length < 1)
    {
      errMsg = msgBundle.getMessage(idStr, displayFacility);
    } else {
      errMsg = msgBundle.getMessage(idStr, displayFacility, data);
    }
    
    // get the cause and action
    cause = msgBundle.getCause(idStr, false);
    action = msgBundle.getAction(idStr, false);
    Trace.out("errMsg=" + errMsg);
    Trace.out("cause="  + cause);
    Trace.out("action=" + action);
    
    errDesc = new ErrorDescription(errMsg, cause, action);
    return errDesc;
  }
  
  
  /**
   * This method creates a list of all the fixable verification task objects
   * @return List
   */
  public static List<VerificationTask> getFixableTaskList()
  {
    List<VerificationTask> newTaskList = new ArrayList<VerificationTask>();

    for (VerificationTask task: getAllFixupTasks())
    {
        if (task.isFixable())
            newTaskList.add(task);
    }

    Trace.out("The total number of fixable tasks is " + newTaskList.size());

    return newTaskList;
  }

  /**
   * This method creates a list of all the verification task objects taking part
   * @return List
   */
  
  
  public static List<VerificationTask> getAllFixupTasks()
  {
    List<VerificationTask> newTaskList = new ArrayList<VerificationTask>();

    for (Task task: FixupTaskListContainer.getGeneratedFixupTaskList())
    {
      newTaskList.add(task);
    }

    Trace.out("The total number of fix-up tasks is " + newTaskList.size());
    
    return newTaskList;
  }

  /**
   * Convenience method to get the node actions that need to be executed after
   * successful fixup, so that fixup's effect could be in place/active.
   * @param driver The fixup driver used to get the
   *        Fixup Result Sets for each task for which the fixup operation was run.
   * @return The Hashtable containing collection of nodes for each action type
   *         which should be executed on them
   */
  public static Hashtable<FixupAction, Collection<String>> 
    getFixupActivationActions(CVUFixup driver) throws FixupException 
  {
    Hashtable<FixupAction, Collection<String>> actionTable = 
      new Hashtable<FixupAction, Collection<String>> ();
    
    if (driver == null) 
    {
        throw new FixupException(s_gMsgBundle.getMessage("7090", true));
    }
    
    List<Task> fixableTaskList = driver.getFixableTaskList();

    // Only nodes where a processed task succeeded are collected; failed nodes never get post
    // actions.
    if (!fixableTaskList.isEmpty())
    {
      Set<String> nodeRequireReboot = new HashSet<String>();
      Set<String> nodeRequireReLogin = new HashSet<String>();
      
      for (Task ft : fixableTaskList)
      {
        FixupResultSet fixRes = ft.getFixupResultSet();
        List<String> succFixupNodes = fixRes.getSuccessfulNodes();
        
        if (ft.isFixupProcessed() && succFixupNodes != null && !succFixupNodes.isEmpty())
        {
          if (ft.isRebootRequiredForFixup())
          {
            nodeRequireReboot.addAll(succFixupNodes);
          }
          if (ft.isReloginRequiredForFixup())
          {
            for (String node : succFixupNodes)
            {
              // A node already set for reboot is not also set for relogin, since reboot covers it.
              // This depends on task order: a reboot task seen later does not remove nodes already
              // added for relogin.
              if (nodeRequireReboot.contains(node))
              {
                Trace.out("Node ( " + node + ") is already marked for reboot and hence relogin will be eventually done.");
              }
              else
              {
                nodeRequireReLogin.add(node);
              }
            }
          }
        }
      }
      
      if (!nodeRequireReboot.isEmpty())
      {
        VerificationUtil.traceAndLog("Node reboot is required for fix-up operations to be " +
          "effective on nodes " + nodeRequireReboot);
        actionTable.put(FixupAction.REBOOT, nodeRequireReboot);
      }
      
      if (!nodeRequireReLogin.isEmpty())
      {
        // Relogin is reported only for the local node; remote nodes needing relogin are dropped
        // from the table.
        String localNode = VerificationUtil.getLocalNode();
        if (nodeRequireReLogin.contains(localNode))
        {
          VerificationUtil.traceAndLog("Node Re-Login is required for fix-up operations to be " +
            "effective on nodes " + localNode);
          actionTable.put(FixupAction.RELOGIN, Arrays.asList(new String[]{localNode}));
        }
      }

    }
    return actionTable;
  } 

  /**
   * This is a convenience method to alert user of the any nodes where any reboot 
   * or re-login is required after fix-up operation
   *
   * This alerts the user with proper alert messages that there are nodes on which 
   * reboot or re-login operations are required.
   * 
   * @param driver The fixup driver for which the fixup was done.
   * @throws FixupException If there is an error in getting fix-up post action 
   *                        details from the driver.
   */
  public static void processFixupPostActionAlerts(CVUFixup driver)
    throws FixupException 
  {
    Hashtable<FixupAction, Collection<String>> fixupActionTable = 
    FixupUtility.getFixupActivationActions(driver);
    
    // if any action table entries exist - inform user with the required message:
    if (fixupActionTable.containsKey(FixupAction.REBOOT)
      || fixupActionTable.containsKey(FixupAction.RELOGIN))
    {
      // The generic note header is printed once before any specific reboot or relogin alerts.
      ReportUtil.processAlert(ReportUtil.NOTE);
    }
    
    for (FixupAction action: fixupActionTable.keySet())
    {
      switch (action)
      {
        case REBOOT:
          if (!fixupActionTable.get(action).isEmpty())
          {
            ReportUtil.processAlert(s_gMsgBundle.getMessage("9091", false, 
              new String[]{VerificationUtil.strCollection2String(fixupActionTable.get(action))}));
          }
          break;
        case RELOGIN:
          if (!fixupActionTable.get(action).isEmpty())
          {
            ReportUtil.processAlert(s_gMsgBundle.getMessage("9092", false, 
                new String[]{VerificationUtil.strCollection2String(fixupActionTable.get(action))}));
          }
          break;
        default:
          break;
      }
      
    }
  }

  public static FixupManualInstruction getManualFixupInstruction(CVUFixup driver) 
  throws FixupException
  {
    if (driver == null) 
    {
        throw new FixupException(s_gMsgBundle.getMessage("7090", true));
    }
    
    // With nothing fixable the exception collects the generation errors of every failed task after
    // the base message.
    if (driver.getFixableTaskList().size() == 0)
    {
      String exceptionMessage = s_gMsgBundle.getMessage("9000", false);
      // if no fixable task could be determined - throw exception with proper error message
      for (Task fixupGenFailedTask: driver.getFixupGenerationFailedTaskList())
      {
        String fixupGenFailedTaskError = FixupUtility.getCompleteErrorMessageFromErrorList(
          fixupGenFailedTask.getFixupResultSet().getErrors());
        if (VerificationUtil.isStringGood(fixupGenFailedTaskError))
        {
          exceptionMessage += VerificationConstants.LINE_SEPARATOR + fixupGenFailedTaskError;
        }
      }
      throw new FixupException(exceptionMessage);
    }
    // Instructions point at the driver script and cover only the nodes the driver reports as
    // fixable.
    return new FixupManualInstructionImpl(getDriverScriptCompletePath(), driver.getFixableNodes());
  }
}
