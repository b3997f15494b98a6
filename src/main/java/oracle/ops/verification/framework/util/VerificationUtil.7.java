package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import oracle.cluster.verification.PathNotFoundException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.ClusterEnvironmentCache;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * This class is utility class to verify the current state.
 */
public class VerificationUtil implements VerificationConstants,
    CVUHelperConstants
{
  private static MessageBundle s_msgBundle     = getMessageBundle("Prvf");
  private static MessageBundle  s_gMsgBundle    = getMessageBundle("Prvg");
  private static String m_localHostName   = null;
  private static String m_localNode         = null;
  // HashSet of nodes having the CVU Framework Setup
  // This will be updated when the CVU subdirectory setup is checked and verified on nodes
  private static HashSet<String> m_nodesWithFrameworkSetup = new HashSet<String>();

  /**
   * Validates destloc and setup if required, by copying to
   * the required location on the nodes.
   *
   *@param String[], nodeList
   *@param ResultSet, resultSet
   *@param Collection<String>, succNodes
   *@param Collection<String>, failNodes
   *@param boolean, report
   *@return return true, if all the required
   *files successfully setup on the nodes else return false
   */
  public static boolean checkDestLoc(String[] nodeList, ResultSet resultSet, Collection<String> succNodes, Collection<String> failNodes, boolean report)
  {
    //Validate input parameters
    if (nodeList == null || nodeList.length == 0)
    {
      // Null or empty input returns false before the caller's collections are touched.
      return false;
    }

    Calendar beginTime = Calendar.getInstance();
    String destLoc = getDestLoc();
    String subDirPath = getCVUSubDirPath();
    boolean isLocalNodeInNodeList = Arrays.asList(nodeList).contains(m_localNode);

    Trace.out("Destloc is (" + destLoc + ")");
    Trace.out("SubDirPath is (" + subDirPath + ")");

    // The caller's collections must be mutable; their earlier contents are discarded.
    succNodes.clear();
    failNodes.clear();
    
    // Collect the nodes which are successfully checked/setup for the CVU framework
    // (used in the end to split the nodeList passed into successful and failed nodes)
    Set<String> succNodesLocal = new HashSet<String>();
    
    //Check the CVU Framework setup on local node
    ResultSet localNodeRS = new ResultSet(); 
    // The local node is checked before any remote node, even when it is not in nodeList. If its
    // setup cannot be made good, every node in nodeList is reported failed and no remote node is
    // examined.
    boolean result = setupCVUSubDirectoryLocalNode(true, localNodeRS, report);
    if ( result )
    {
      // The ACFS and AFD support checks run only in CLI mode or when the cache-save property is
      // set. A PathNotFoundException from either is traced and does not change the result.
      if ( isCLIMode() || 
    		  ClusterEnvironmentCache.isSaveCachePropertySet() ) {
          Trace.out("Spawning thread for the ACFS an AFD supported check."); 
          try
          {
            ClusterwareUtil.checkACFSSupported();
          }
          catch (PathNotFoundException pnfe)
          {
            Trace.out(pnfe.getMessage());
          }
          try
          {
            ClusterwareUtil.checkAFDSupported();
          }
          catch (PathNotFoundException pnfe)
          {
            Trace.out(pnfe.getMessage());
          }
      }

      // The local node's results reach resultSet only when it was requested, though it is checked
      // in every case.
      if (isLocalNodeInNodeList)
      {
        resultSet.addResultSetData(localNodeRS); 
        succNodesLocal.add(m_localNode);
      }
    }
    else
    {
      resultSet.addResultSetData(localNodeRS); 
      // Every requested node fails, remote ones included, because none of them was examined.
      failNodes.addAll(Arrays.asList(nodeList));
      Calendar endTime = Calendar.getInstance();
      traceAndLog("Total time spent to check CVU framework setup on nodes [" + strArr2List(nodeList) + "] is ("+ getElapsedTime(beginTime, endTime) +")");
      return result;
    }

    // Find the nodes on which the CVU Framework Setup is not yet checked
    Collection<String> nodesToCheckCVUSubDir = getFrameworkSetupNotCheckedNodes(nodeList, succNodesLocal, resultSet);
    // When no node is left to check, all requested nodes get status 1 and no remote command runs.
    // Status 1 marks success and 2 failure throughout this class.
    if ( nodesToCheckCVUSubDir.isEmpty() )
    {
      //All the required nodes have the CVU Framework Setup, so return with result is success
      succNodes.addAll(Arrays.asList(nodeList));
      resultSet.addResult(nodeList, 1);
      return true;
    }

    ResultSet execTaskVerRes = null;
    Trace.out("Checking the CVU sub directory setup on nodes "+ nodesToCheckCVUSubDir);
    execTaskVerRes = new ResultSet();
    // containers for, nodes having valid CVU sub directory
    Set<String> nodesWithExistingCVUSubDir  = new HashSet<String>();
    // containers for, nodes having good CVU sub directory setup(i.e. CVU contents)
    Set<String> nodesWithGoodCVUSubDir      = new HashSet<String>();
    // containers for, nodes which needs the CVU sub directory setup(creation)
    Set<String> nodesToSetupCVUSubDir       = new HashSet<String>();
    
    // check the existence of CVU subdirectory on required nodes before checking the CVU subdirectory contents
    dirExists(nodesToCheckCVUSubDir, subDirPath, nodesWithExistingCVUSubDir, nodesToSetupCVUSubDir);
    
    Trace.out("CVU subdirectory existence status :\n Exists on nodes: "+ nodesWithExistingCVUSubDir +"\n Absent on nodes: "+ nodesToSetupCVUSubDir);
    // If the CVU subdirectory exits on some nodes, verify its contents(existence and compatible version of the exectask involved in remote execution)
    if ( !nodesWithExistingCVUSubDir.isEmpty() )
      checkCVUSubDirectory(nodesWithExistingCVUSubDir, execTaskVerRes, nodesWithGoodCVUSubDir, nodesToSetupCVUSubDir, false, false);

    if ( !nodesWithGoodCVUSubDir.isEmpty() )
    {
      resultSet.addResult(nodesWithGoodCVUSubDir, 1);
      // update the containers with successfully added nodes
      succNodesLocal.addAll(nodesWithGoodCVUSubDir);
    }

    // Setup the CVU subdirectory on nodes in nodesToSetupCVUSubDir
    if ( !nodesToSetupCVUSubDir.isEmpty() )
    {
      Trace.out("CVU Subdirectory is required to be setup on nodes " + nodesToSetupCVUSubDir);
      Set<String> subDirSetupSuccNodes = new HashSet<String>();
      Set<String> subDirSetupFailNodes = new HashSet<String>();
      // result is overwritten only when some node needs setup; otherwise it keeps the true value
      // from the local check.
      result = setupCVUSubDirectory(nodesToSetupCVUSubDir, resultSet, subDirSetupSuccNodes, subDirSetupFailNodes);

      // update the containers with successfully added nodes
      if (!subDirSetupSuccNodes.isEmpty())
        succNodesLocal.addAll(subDirSetupSuccNodes);
    }
    // This is the place where the failed nodes are needed to be collected
    for (String node : nodeList)
    {
      // Successful nodes are recorded in the static m_nodesWithFrameworkSetup, which lasts for the
      // life of the class; setupCVUSubDirectoryLocalNode skips its whole check for a node already
      // in it.
      if (!succNodesLocal.contains(node))
        failNodes.add(node);
      else
      {
        // framework setup will be successful on 'node'
        m_nodesWithFrameworkSetup.add(node);
        // Add node to successful node list
        succNodes.add(node);
      }
    }

    Calendar endTime = Calendar.getInstance();
    traceAndLog("Total time spent to check CVU framework setup on nodes [" + strArr2List(nodeList) + "] is ("+ getElapsedTime(beginTime, endTime) +")");
    return result;
  }
  
  /**
   * This methods checks and/or setup the CVU framework on the local node
   * In case of 'checkDestLoc', it is used to check the CVU framework setup on Local Node as a special case
   * @param firstAttempt : is used to check whether it is needed to retry the CVU framework setup operation only once, after cleaning
   * @param resultSet :  container for the result, which can be reused for this operation
   * @param report : passed on to the check of the exectask version results
   * @return true if CVU sub directory setup is good, otherwise false
   */
  private static boolean setupCVUSubDirectoryLocalNode(boolean firstAttempt, ResultSet resultSet, boolean report)
  {
    // check if local node CVU sub directory already verified
    if ( m_nodesWithFrameworkSetup.contains(m_localNode) )
    {
      // If it is already verified, so it is CVU setup is good on local node
      resultSet.addResult(m_localNode, 1);
      // A cached local node needs no remote command; only a success entry is added.
      return true;
    }
    
    // Since , it is not yet verified, so perform the verification now
    /* Checking the CVU Framework setup on Local node
     * Check if exectask version for the node is accessible from current location.
     * If yes, report it else report the error.
     * If incompatible, then retry check after remove
     */
    ResultSet localNodeRS   = new ResultSet();
    new GlobalExecution().getExectaskVer(new String[]{m_localNode}, localNodeRS, true);
    List<String> succLocalList = new ArrayList<String>();
    Vector<String> incompatibleLocalVect        = new Vector<String>();
    Vector<String> failLocalVect                = new Vector<String>();
    checkGetExectaskVerResults(resultSet, localNodeRS, succLocalList, failLocalVect, incompatibleLocalVect, report);

    if (!incompatibleLocalVect.isEmpty() || !failLocalVect.isEmpty())
    {
      // On the retry an error description is added only when the version check failed outright; an
      // incompatible-only result adds no message here, and the outcome rests on the statuses that
      // checkGetExectaskVerResults wrote.
      if (!firstAttempt)
      {
        String nativeError = "";
        if (!failLocalVect.isEmpty())
        {
          nativeError = localNodeRS.getAllErrorsStr();
         
          resultSet.addResult(m_localNode, 2);
          String errorString = s_gMsgBundle.getMessage("1901", true, new String[] {getCVUSubDirPath(), m_localNode}) +
                               LSEP + s_msgBundle.getMessage("7548", false);
          if (isStringGood(nativeError))
            errorString +=  LSEP + nativeError;
          resultSet.addErrorDescription(new ErrorDescription(errorString));
        }
        if (resultSet.allSuccess())
        {
          // framework setup will be successful on 'localNode'
          m_nodesWithFrameworkSetup.add(m_localNode);
        }
        return resultSet.allSuccess();
      }
      //
      // Try removal -- If removal fails, log error.
      //
      Trace.out("Removing CVU sub directory on local node");
      try
      {
        // A failed removal reports failure status 2 with message 1901 and returns false at once;
        // no retry follows.
        new ClusterCmd().removeDirectory(new String[]{m_localNode}, getCVUSubDirPath(), true);
      } catch (ClusterException e)
      {
        Trace.out("Directory can't be removed: " + e.getMessage());
        //We should report error here.
        resultSet.addResult(m_localNode, 2);
        String errMsg = s_gMsgBundle.getMessage("1901", true, new String[] {getCVUSubDirPath(), m_localNode});
        if (isStringGood(e.getMessage()))
        {
          errMsg += LSEP + e.getMessage();
        }
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        resultSet.addErrorDescription(errDesc);
        return false;
      }
      Trace.out("Retrying destloc check on local node after remove");
      // Clearing drops the entries of the first attempt, so allSuccess after the retry reflects
      // only the fresh check.
      resultSet.clear();
      // Recursion happens at most once: the retry passes firstAttempt as false, so a second failed
      // or incompatible version check returns instead of removing the directory again.
      return setupCVUSubDirectoryLocalNode(false, resultSet, report);
    }

    // The local node is cached only when every entry in resultSet succeeded.
    if ( resultSet.allSuccess() )
    {
      // Since, we have verified the CVU framework on local node, now update the list
      m_nodesWithFrameworkSetup.add(m_localNode);
    }
    return resultSet.allSuccess();
  }
  
  /**
   * This method performs the setup of CVU sub directory on the supplied nodes(Collection)
   * It removes the old (if available) CVU sub directory on the nodes, creates the new CVU sub
   * directory, copies the directory contents to it and then verify the setup by calling "checkCVUSubDirectory"
   * 
   * @param nodeList : List of nodes where CVU subdirectory to be setup
   * @param resultSet :  container for the result of the CVU framework setup
   * @param succNodes : container for the nodes where CVU framework setup was successful
   * @param failedNodes : container for the nodes where CVU framework setup has failed
   * @return true, if the CVU framework setup is successul on all the supplied nodes, else return false
   */
  private static boolean setupCVUSubDirectory(Collection<String> nodeList, ResultSet resultSet, Collection<String> succNodes, Collection<String> failedNodes)
  {
    ClusterCmd clCmd = new ClusterCmd();
    String cvuSubDir = getCVUSubDirPath();
    String exceptionMsg = "";

    // Remove, create and copy each trace their ClusterException and carry on. The shallow check
    // below alone decides which nodes succeeded, and the collected messages are attached only when
    // some node failed.
    try
    {
      //remove the old cvu sub directory on the required nodes
      Trace.out("Removing CVU sub directory(if exists) from nodes "+ nodeList);
      clCmd.removeDirectory(nodeList.toArray(new String[0]), cvuSubDir, true);
    }
    catch (ClusterException e)
    {
      exceptionMsg = e.getMessage();
      // Continue even if the removal failed
      Trace.out("CLUSTEREXCEPTION: " + exceptionMsg + LSEP + Trace.getStackTrace(e));
    }

    try
    {
      traceAndLog("Creating directory "+ cvuSubDir +" on nodes "+ nodeList);
      // Mode 750 gives the owner full access, the group read and execute, and others none.
      clCmd.createDirWithPermissionsOnNodes(nodeList.toArray(new String[0]), cvuSubDir, "750");
    }
    catch (ClusterException ce)
    {
      // Catch Cluster Exception
      exceptionMsg += ( isStringGood(exceptionMsg) ? LSEP : "" ) + ce.getMessage();
      Trace.out("ClusterException exception occurred during an attempt to create CVU Subdirectory ("+ cvuSubDir + ") on nodes "+ nodeList + " Error is " + ce.getMessage());
      Trace.out("CLUSTEREXCEPTION: " + ce.getMessage() + LSEP + Trace.getStackTrace(ce));
    }

    try
    {
        clCmd.copyDirContentsToNodes(nodeList.toArray(new String[0]), cvuSubDir);
    } catch ( ClusterException ce )
    {
      // Catch Cluster Exception
      exceptionMsg += ( isStringGood(exceptionMsg) ? LSEP : "" ) + ce.getMessage();
      Trace.out("ClusterException occurred during copy of files to directory "+ cvuSubDir + " on some nodes.");
      Trace.out("CLUSTEREXCEPTION: " + ce.getMessage() + LSEP + Trace.getStackTrace(ce));
    }
    
    ResultSet execTaskVerRes = new ResultSet();
    // Local containers for nodes during setup and verification
    Set<String> nodesWithSuccCVUSubDirSetup = new HashSet<String>();
    Set<String> nodesWithFailedCVUSubDirSetup = new HashSet<String>();
    
    // Perform the shallow check of the newly setup CVU sub directory
    checkCVUSubDirectory(nodeList, execTaskVerRes, nodesWithSuccCVUSubDirSetup, nodesWithFailedCVUSubDirSetup, true, false);
    if ( !nodesWithSuccCVUSubDirSetup.isEmpty() )
    {
      traceAndLog("Successfully set the CVU sub diretory ( "+cvuSubDir+")on nodes "+ nodesWithSuccCVUSubDirSetup);
      resultSet.addResult(nodesWithSuccCVUSubDirSetup, 1);
      // update the containers with successfully setup nodes
      succNodes.addAll(nodesWithSuccCVUSubDirSetup);
    }

    if ( !nodesWithFailedCVUSubDirSetup.isEmpty() )
    {
      Trace.out("Finding out what went wrong in CVU sub directory setup on nodes "+ nodesWithFailedCVUSubDirSetup);
      checkCVUSubdirSetupFailure(cvuSubDir, nodesWithFailedCVUSubDirSetup, resultSet, true);
      
      // update the containers with failed nodes
      failedNodes.addAll(nodesWithFailedCVUSubDirSetup);

      // Add the exception message  to error description, in case of failed nodes
      if ( isStringGood(exceptionMsg) )
        resultSet.addErrorDescription(new ErrorDescription(exceptionMsg));
    }

    // allSuccess covers every entry in the supplied resultSet, not only the nodes set up here.
    // From checkDestLoc that includes the local node and the nodes already found good, so an
    // earlier failure also makes this false.
    return resultSet.allSuccess();
  }

  
  /**
   *Tries to get the actual reason for create and copy failure
   *
   *@param String, dirPath : directory which is to be created on nodes
   *@param Collection<String>, nodeList
   *@param ResultSet, resultSet
   *@param boolean, checkParent
   *@return void
   */
  private static void checkCVUSubdirSetupFailure(String dirPath, Collection<String> nodeList, ResultSet resultSet, boolean checkParent)
  {
    Vector<String> readOnlyWorkAreaNodes = new Vector<String>();
    Vector<String> missingWorkAreaNodes = new Vector<String>();
    Vector<String> dirPresentNodes = new Vector<String>();

    //Find out if the directory exists on nodes
    pathExists(nodeList, dirPath, dirPresentNodes, missingWorkAreaNodes);
    // This is reached only for nodes whose setup failed, so an existing directory is reported as
    // failure status 2 whether or not it is writable; the per-node messages differ only in their
    // second part, 7547 against 7548.
    if (!dirPresentNodes.isEmpty())
    {
      //directory exists so there may be a chance of read-only
      Vector<String> nodesWithWritableDirectory = new Vector<String>();
      isDirWritable(dirPresentNodes, dirPath, nodesWithWritableDirectory, readOnlyWorkAreaNodes);
      if (!readOnlyWorkAreaNodes.isEmpty())
      {
        //we have the required information
        resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9013", true, new String[] {dirPath}) +
                                      strCollection2String(readOnlyWorkAreaNodes) + LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath}) +
                                      LSEP + s_msgBundle.getMessage("7548", false)));
        for(String node: readOnlyWorkAreaNodes)
        {
          resultSet.addErrorDescription(node, new ErrorDescription(s_msgBundle.getMessage("7546", true, new String[] {dirPath, node}) +
                                                                   LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath})));
          resultSet.addResult(node, 2);
        }
      }
      if (!nodesWithWritableDirectory.isEmpty())
      {
        //On some of the systems, directory might available but being ReadOnly:
        //which means logged in user can write to that directory but the directory
        //can not be used for create and copy operation.
        Trace.out("The directory ("+dirPath+") is writable by current user but cannot be used for work area.");
        for(String node: nodesWithWritableDirectory)
        {
          resultSet.addErrorDescription(node, new ErrorDescription(s_msgBundle.getMessage("7546", true, new String[] {dirPath, node}) +
                                                                   LSEP + s_msgBundle.getMessage("7548", false)));
          resultSet.addResult(node, 2);
        }
      }
    }
    
    // Nodes lacking the path are rechecked against its parent, one level per call, until a level
    // exists or the walk stops. With "/u01/app/cvu" missing, the next call checks "/u01/app", then
    // "/u01"; there the parent is "/" and, when that equals FSEP, message 9012 is reported for
    // "/u01" and those nodes get status 2.
    if (!missingWorkAreaNodes.isEmpty() && checkParent)
    {
      //directory does not exist even...recursively search the parent
      File file = new File(dirPath);
      String parent = file.getParent();
      // A null or empty parent also stops the walk, so a relative path without a parent ends here.
      if (!isStringGood(parent) || parent.equals(FSEP))
      {
        resultSet.addResult(missingWorkAreaNodes, 2);
        resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9012", true, new String[] {dirPath}) +
                                      strCollection2String(missingWorkAreaNodes) + LSEP + s_msgBundle.getMessage("7547", false, new String[] {dirPath}) +
                                      LSEP + s_msgBundle.getMessage("7548", false)));
      }
      else
        checkCVUSubdirSetupFailure(parent, missingWorkAreaNodes, resultSet, checkParent);
    }
  }
  
  /**
   * This method performs the check of the CVU subdirectory on supplied nodes(Collection)
   * In case of shallow check, it checks only the exectask version compatible from the local node.
   * For detailed check, it finds out the remote-exec files for the current node, gets the information
   * of the CVU subdirectory from the nodes and checks the attributes of those files on the nodes
   *
   * @param nodeList : List of nodes where CVU subdirectory to be checked for its setup
   * @param resultSet :  container for the result of the CVU framework setup
   * @param succNodes : container for the nodes where CVU framework setup was successful
   * @param failNodes : container for the nodes where CVU framework setup has failed
   * @param shallow : boolean variable to specify the type of check(shallow or detailed) performed during checking
   * @param report : passed on to the check of the exectask version results
   */
  private static void checkCVUSubDirectory( Collection<String> nodeList, ResultSet resultSet, Collection<String> succNodes,
		  									Collection<String> failNodes, boolean shallow, boolean report)
  {
	
	// The shallow check follows a fresh setup; the detailed check is used on directories that
	// already existed.
	if ( shallow )
	{
	  Trace.out("Shallow check for CVU sub directory on nodes "+ nodeList);
	  // check the compatible exectask version(from this node) on the nodes
	  ResultSet verResultSet = new ResultSet();
	  new GlobalExecution().getExectaskVer(nodeList.toArray(new String[0]),verResultSet,false);
	  
      Set<String> incompatibleNodes = new HashSet<String>();
      checkGetExectaskVerResults(resultSet, verResultSet, succNodes, failNodes, incompatibleNodes, report);
      
      // Incompatible nodes count as failed, so the caller can rebuild them.
      if ( !incompatibleNodes.isEmpty() )
      {
    	// update the container with nodes which have incompatible CVU subdirectory(wrt exectask version)
    	failNodes.addAll(incompatibleNodes);
      }
      
      if ( !succNodes.isEmpty() )
	    Trace.out("Found compatible exectask version on nodes "+ succNodes +" now validating the CVU subdirectory contents.");
	}
	else
	{
      Trace.out("Detailed Check for CVU sub directory on nodes "+ nodeList);
      //Container for nodes failing the file attribute check
      Set<String> failedNodeSet = new HashSet<String>();
      String[] nodeArr = nodeList.toArray(new String[0]);

      //Find out the remote-exec files for the current node
      List<String> remExecFileList = new ArrayList<String>();
      String[] remExecFiles = CVUAutoUpdateManager.getCmdFiles4RemExec();
      // With no remote-exec files, the detailed check reduces to the exectask version check.
      if (remExecFiles != null && remExecFiles.length > 0)
    	remExecFileList.addAll(Arrays.asList(remExecFiles));
      
      ResultSet cvuSubDirInfoResultSet = new ResultSet();
      // Get the information about the remote-exec files from the CVU subdirectory of the supplied nodes
      boolean cvuSubDirInfoResult = new GlobalExecution().getCVUSubDirectoryInfo(nodeArr, remExecFileList,cvuSubDirInfoResultSet);

      if (cvuSubDirInfoResult)
      {
    	Set<String> incompatibleNodes = new HashSet<String>();
    	checkGetExectaskVerResults(resultSet, cvuSubDirInfoResultSet, succNodes, failNodes, incompatibleNodes, report);
    	
        if (!incompatibleNodes.isEmpty())
        {
        	// update the container with nodes which have incompatible CVU subdirectory(wrt exectask version)
        	failNodes.addAll(incompatibleNodes);
        }
        
        if ( !succNodes.isEmpty() )
    	{
      	  Trace.out("Found compatible exectask version on nodes "+succNodes+" now validating the CVU subdirectory contents.");
    	  Hashtable<String, Hashtable<String,FileInfo>> nodeFileInfo = new Hashtable<String, Hashtable<String,FileInfo>>();

    	  Hashtable fileInforResultTable = cvuSubDirInfoResultSet.getResultTable();
    	  for (String node1 : nodeArr)
    	  {
    		Result result = (Result) fileInforResultTable.get(node1);
    		if (result != null && result.getStatus() == 1)
    		{
    			Vector resultInfoSet = result.getResultInfoSet();
    			// A node whose result lacks the second element gets no entry in nodeFileInfo, so
    			// the attribute check below has no file info for it.
    			if (resultInfoSet.size() > 1)
    			{
    				//Implementation note: First set of elements has exectask version info and second set has file info
    				Hashtable<String, FileInfo> nodeFileList = (Hashtable<String, FileInfo>)resultInfoSet.elementAt(1);
    				nodeFileInfo.put(node1, nodeFileList);
    			}
    		}
    	  }
    	  //Now in case if there is anything not correct then it will be issue with file
    	  //No owner, group or permissions are checked here
    	  for (String file : remExecFileList)
    	  {
    	    // Files are checked on every node in nodeArr, including those that failed the version
    	    // check, and every failing node is added to failNodes.
    	    Hashtable<String, List<String>> failedNodes = checkFileAttributes(nodeArr, file, nodeFileInfo, null, null, null, resultSet);
    	    failedNodeSet.addAll(failedNodes.keySet());
            if (failedNodes.keySet().size() > 0)
                Trace.out("file "+file+" missing on " + failedNodes.keySet());
    	  }        
	      // update the container with nodes which have incompatible CVU subdirectory(wrt to the contents of CVU subdirectory )
    	  failNodes.addAll(failedNodeSet);
    	}
      }
      else
      {
        // When the info call itself fails, every node is marked with status 2, added to failNodes,
        // and recorded as failed in resultSet.
        cvuSubDirInfoResultSet.addResult(nodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
        cvuSubDirInfoResultSet.addErrorDescription(nodeArr, errDesc);
        failNodes.addAll(Arrays.asList(nodeArr));
        resultSet.addResult(failNodes, 2);
      }
    }
  }
  
  /**
   * Moves the local host name, if present, to the front of the list.
   */
  public static void setLocalNodeFirst(List<String> nodeList)
  {
    // The list must support remove and add, and only the first occurrence is moved: [n2, n1, n3]
    // with local host n1 becomes [n1, n2, n3].
    if (nodeList.contains(m_localHostName))
    {
      nodeList.remove(m_localHostName);
      nodeList.add(0, m_localHostName);
    }
  }

  /**
   * Gets file attributes from all the nodes of the list "nodeList".
   * User must ensure the return value is not null.
   * @param file - file path.
   * @param nodeList - Nodes on which, the file is required
   * @param resultSet - ResultSet of the Job that is to be run
   * @return FileInfo information.
   */
  public static Hashtable<String, FileInfo> getFileAttributes(String file, String[] nodeList,
                                                              ResultSet resultSet)
    {
      Hashtable<String, Hashtable<String, FileInfo>> fileAttrTable = getFileAttributes(nodeList, file, resultSet);
      Hashtable<String, FileInfo> nodeFileInfoTable = new Hashtable<String, FileInfo>();
      // The lower overload can return null; this one then returns an empty table, so its own
      // result is never null.
      if(fileAttrTable != null)
      {
        for(String node : fileAttrTable.keySet())
        {
          // Nodes whose table lacks the file are left out of the result and only traced.
          if(fileAttrTable.get(node).containsKey(file))
          {
            nodeFileInfoTable.put(node, fileAttrTable.get(node).get(file));
          }
          else
          {
            Trace.out("The result table does not have file information for file (" + file + ") on node (" + node + ")");
          }
        }
      }
      return nodeFileInfoTable;
    }

  /**
   * Gets file attributes from all the nodes of the list "validNodeArr".
   * Returns null if the file information could not be retrieved.
   * @param validNodeArr - Nodes on which, the file is required
   * @param file - file path.
   * @param resultSet - container for the result
   * @return Information of a file.
   */
  public static Hashtable<String,Hashtable<String, FileInfo>> getFileAttributes(String[] validNodeArr,
                                                                                String file,
                                                                                ResultSet resultSet)
  {
    List<String> fileList = new ArrayList<String>();
    fileList.add(file);
    return getFileAttributes(validNodeArr, fileList, null, null, null, resultSet);
  }
  
  /**
   * Gets file attributes from all the nodes of the list "validNodeArr".
   * Returns null if the file information could not be retrieved.
   * @param validNodeArr - Nodes on which, the files are required
   * @param fileList - file paths.
   * @param refOwner - reference owner
   * @param refGroup - reference group
   * @param refPermissions - reference permissions
   * @param resultSet - container for the result
   * @return Information of the files per node.
   */
  public static Hashtable<String,Hashtable<String, FileInfo>> getFileAttributes(String[] validNodeArr,
                                                                                List<String> fileList,
                                                                                String refOwner,
                                                                                String refGroup,
                                                                                String refPermissions,
                                                                                ResultSet resultSet)
  {
    GlobalExecution globalExec = null;
    Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfo = new Hashtable<String,Hashtable<String, FileInfo>>();

    //check the second parameter.
    if(fileList.size() > 0)
    {
      globalExec = new GlobalExecution();
      ResultSet fileInfoResultSet = new ResultSet();
      boolean fileInfoResult = globalExec.getFileInfo(validNodeArr, fileList, fileInfoResultSet);
      // Remote results are merged into resultSet before the outcome is checked, so per-node
      // results are kept even when null is returned.
      resultSet.uploadResultSet(fileInfoResultSet);
      Trace.out("After calling globalExec.getFileInfo() ... ");

      // On failure every node gets status 2 with message 4160 and null is returned, so callers
      // must check for null.
      if (!fileInfoResult)
      {
        ReportUtil.printError(s_msgBundle.getMessage("4160", false));
        resultSet.addResult(validNodeArr, 2);
        ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
        resultSet.addErrorDescription(errDesc);
        return null;
      }
      //Check the Result object.
      Hashtable fileInforResultTable = fileInfoResultSet.getResultTable();
      for (String node : validNodeArr)
      {
        Result result = (Result) fileInforResultTable.get(node);
        // Only nodes with status 1 and a nonempty info set get an entry; the others are simply
        // absent from the returned table.
        if (result != null && result.getStatus() == 1)
        {
          Vector resultInfoSet = result.getResultInfoSet();
          if (resultInfoSet != null && resultInfoSet.size() > 0)
          {
            //Implementation note: First set of elements has the file info
            Hashtable<String, FileInfo> nodeFileList = (Hashtable<String, FileInfo>)resultInfoSet.elementAt(0);
            nodeFileInfo.put(node, nodeFileList);
          }
        }
      }
    }
    
    return nodeFileInfo;
  }
  
  /**
   * Compares file information from the remote nodes with the user passed values.
   * Returns a Hashtable of the nodes where either the file does not exist, or does not have required attributes.
   * @param validNodeArr - Nodes on which, the file is required
   * @param file - file path.
   * @param nodeFileInfoTable - Has file information of a file from the remote nodes
   * @param refOwner - used to check owner
   * @param refGroup - used to check group
   * @param refPermissions - used for checking permissions
   * @param resultSet - container for the result
   * @return nodes of {@code validNodeArr} where the check of the file has failed.
   */
  public static Hashtable<String, List<String>> checkFileAttributes(String[] validNodeArr,
                                                                    String file,
                                                                    Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfoTable,
                                                                    String refOwner,
                                                                    String refGroup,
                                                                    String refPermissions,
                                                                    ResultSet resultSet)
  {
    return checkFileAttributes(validNodeArr, file, null, nodeFileInfoTable, refOwner, refGroup, refPermissions, resultSet);
  }
}
