package oracle.cluster.verification.fixup;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.impl.verification.FixupResultImpl;
import oracle.cluster.impl.verification.FixupResultSetImpl;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupOverallStatus;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.InvalidFixupNodeException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeResultsUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.fixup.controller.FixupController;
import oracle.cluster.verification.fixup.datagenerator.FixupDataFile;
import oracle.cluster.verification.fixup.datagenerator.FixupDataGenerator;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.RemoteExecFileList;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class performs the complete fixup operation for the command line. This class is responsible for generating the fixup data,
 * copying the fixup data on to the nodes and running the fixup scripts on nodes and uploading the result on local file system and
 * fixing the results in the Task Objects
 * 
 */
public class CVUFixup
{
  // Message Bundle for error messages
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

  // Message Bundle for GUI messages
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  // This flag is to mark whether the basic setup is required or not
  // Basic setup involves creating fixup directory on remote nodes and
  // then generating and writing the fixup data file and fixup instructions
  // file on the nodes
  private static boolean m_isSetUpRequired = false;

  // This instance variable is to track whether the fixup execute command is
  // called by the consumer of the API or not.
  private static boolean m_isExecuteCalled = false;

  // This is the instance CVUFixup Driver Object
  // This is a singleton class
  private static CVUFixup m_fixupDriverObj = null;

  // This is the FixupController Object
  // FixupController class is also a singleton class
  // This object will always the same object if the class hierarchy
  // is in tact (no destroy is called and new CVUFixup is created
  private static FixupController m_fixupController = null;

  // This is the FixupDataFile Object
  // FixupDataFile class is also a singleton class
  // This object will always the same object if the class hierarchy
  // is in tact (no destroy is called and new CVUFixup is created
  private FixupDataFile m_fixupDataFile = null;
  
  // This instance variable keeps the mapping between the node and the
  // list of tasks which participate on the node
  private HashMap<String, List<Task>> m_fixupNodeTableWithParticipatingTasks = null;

  /*
   * This list will contain all the fixable tasks from the list of failed tasks that is used to initialize this class. For all practical 
   * purpose -- this list is to be used as the Task list for the fixup process. If something is needed to go out of the loop or be skipped 
   * like removing the node from participating node list if copy of fixup dependencies fails , or any task if the fixup data generation failed 
   * then we remove/update the same from the m_fixupNodeTableWithParticipatingTasks and not from this list. This is for enabling traceability
   * of the tasks.
   */
  private List<Task> m_fixableTaskList = null;

  // List of the fixable tasks for which the fixup generation failed on at least one node
  private List<Task> m_fixupGenerationFailedTaskList = null;

  /**
   * This is the private constructor of the class. This constructor will called by the static factory method "getInstance(). It takes 
   * the list of failure tasks and segregates the fixable tasks and their nodes.
   * 
   * @param listOfFailureTasks
   */
  private CVUFixup(List<VerificationTask> listOfFailureTasks)
  {
    // Setting this static flag in the constructor makes the first setUp() after a fresh instance
    // perform the remote directory, data file and copy steps; destroy() sets it again for the next
    // instance.
    m_isSetUpRequired = true;

    // The node table and task lists are built here, before getInstance hands the object to
    // FixupController, so the controller never sees them unset.
    segregateTaskAndNodes(listOfFailureTasks);
  }

  /**
   * This is the factory method which just returns the unique instance of the class.
   * 
   * @param listOfFailureTasks
   *          - the list of failure tasks from the existing CVU run.
   * @return
   */
  public static synchronized CVUFixup getInstance(List<VerificationTask> listOfFailureTasks)
  {
    // Only the first call builds the object; on later calls listOfFailureTasks is ignored until
    // destroy() clears the instance, and updateFixupTaskList() is the way to feed a new list into
    // the existing object.
    if (m_fixupDriverObj == null)
    {
      m_fixupDriverObj = new CVUFixup(listOfFailureTasks);
      // The controller is created with this driver object, so it must come after the constructor
      // has finished segregating tasks and nodes.
      m_fixupController = FixupController.getInstance(m_fixupDriverObj);
    }
    return m_fixupDriverObj;
  }

  /**
   * This API performs the fixups of all the fixup tasks using the fixup controller and then wraps up the fixup.
   * 
   * NOTE: If this API has already been called and the object has not been destroyed between the calls then we 
   * just wrap up the earlier fixup and do not perform the fixup again
   * 
   * @throws RootAutomationException
   * @throws FixupException
   */
  public void fixAutomatically() throws RootAutomationException, FixupException
  {
    Trace.out("fixAutomatically called when m_isExecuteCalled = " + m_isExecuteCalled);

    // With no fixable tasks both the fixup and the wrap-up are skipped, and m_isExecuteCalled
    // stays false.
    if (m_fixableTaskList != null && m_fixableTaskList.size() > 0)
    {
      if (!m_isExecuteCalled)
      {
        // The flag is set only once the fixup has run, so if root execution is not configured and
        // this call throws, a second call retries the fixup.
        if (!RootAutomationUtility.isRootExecutionConfigured())
        {
          throw new RootAutomationException(s_gMsgBundle.getMessage("9018", false));
        }

        // Perform all the fixup using the fixup controller
        m_fixupController.performFixup();
        m_isExecuteCalled = true;
      }
      else
      {
        // A repeated call between destroys never re-runs the scripts; it only collects and applies
        // results again.
        Trace.out("Only wrapping up as this is a second/repeating call");
        VerificationLogData.logInfo("Only wrapping up as this is a second/repeating call");
      }

      // Wrap up the fixup - copy back result and upload the same in the
      // fixup result set of the task
      wrapUpFixup();
    }
  }
  
  /**
   * Order matters here: the node output files are copied and processed first, then the data file
   * is saved, and only then are the task result sets rebuilt from it.
   */
  private void wrapUpFixup() throws FixupException
  {
    // Copying and processing the  result from the nodes
    m_fixupController.copyAndProcessFixupOutFiles(getFixableNodes());

    // Update the latest result in the FixupDataFile
    m_fixupDataFile.saveToFile();

    // Update the result in the FixupResultSet of fixup results in the tasks
    updateTaskFixupResultSet();
  }

  /**
   * This method will just wrap up the earlier fixup without initiating the actual fixup tasks of the fixup utility. This method 
   * is to be used when the earlier fixup script has already executed and fixup results are already available in the fixup data file
   * on the node.
   */
  public void fixManually() throws FixupException
  {
    // Unlike fixAutomatically(), this never checks root execution and never starts the fixup
    // scripts.
    if (m_fixableTaskList != null && m_fixableTaskList.size() > 0)
    {
      wrapUpFixup();
    }
  }

  /**
   * This method segregate the fixable and the non fixable tasks. This method also partition the node information with the fixable 
   * tasks which participate on the node in the m_fixupNodeTableWithParticipatingTasks private member of this class.
   * 
   * @param listOfFailureTasks
   *          - these are the list of failure tasks from the earlier CVU done.
   */
  private void segregateTaskAndNodes(List<VerificationTask> listOfFailureTasks)
  {
    // All three containers are recreated, so a call through updateFixupTaskList() discards the
    // earlier node table and task lists rather than merging with them.
    m_fixupNodeTableWithParticipatingTasks = new HashMap<String, List<Task>>();
    m_fixableTaskList = new ArrayList<Task>();
    m_fixupGenerationFailedTaskList = new ArrayList<Task>();;

    List<Task> fixupTaskList = new ArrayList<Task>();
    for (VerificationTask vTask : listOfFailureTasks)
    {
      // The cast assumes every VerificationTask passed in is a Task; any other implementation
      // fails here with ClassCastException.
      fixupTaskList.add((Task) vTask);
    }

    for (Task task : fixupTaskList)
    {
      Trace.out("Current Task is " + task.getDefaultTaskID());

      // For a non-fixable task this may be null, which is why the generation-failure check below
      // tests it for null.
      FixupData fixDataForTask = task.getFixupData();;

      if (!task.isFixable())
      {
        Trace.out("Skipping - Task " + task.getDefaultTaskID() + " is not fixable");

        // Tasks which are not fixable cannot be fixed. For these
        // tasks we will just create the fixupresultset and put the same
        // in the task but not add the task to the fixable Task list and not
        // try to update this tasks with any fixup result.
        if (task.getResultSet().getFailureNodes().length > 0)
        {
          // A NOT_FIXABLE result set is only attached when the task reports failure nodes; with
          // none the task is left without one.
          FixupResultSetImpl taskResSet = new FixupResultSetImpl(task.getResultSet().getFailureNodes());
          taskResSet.updateOverAllStatus(FixupOverallStatus.NOT_FIXABLE);
          task.updateFixupResultSet(taskResSet);
        }
      }
      else
      {
        // The list of the fixable nodes may also contain the list of nodes
        // for which the fix data generation may have failed. If this is the
        // case then this entry remains in the m_fixupNodeTableWithParticipatingTasks
        // database and results are also updates similar to other
        // successfully generated fixup tasks/nodes

        // This is to get the list of fixable nodes for the task
        List<String> fixableNodesForTask = fixDataForTask.getFixableNodes();

        Trace.out("Adding - Task " + task.getDefaultTaskID() + " to fixable task list to process");

        // An existing result set is kept, for example one from an earlier call through
        // updateFixupTaskList().
        if (task.getFixupResultSet() == null)
        {
          // Now as it is fixable - create the result set for the task
          // with an unknown overall status
          FixupResultSetImpl taskResSet = new FixupResultSetImpl(fixableNodesForTask);
          taskResSet.updateOverAllStatus(FixupOverallStatus.UNKNOWN);
          task.updateFixupResultSet(taskResSet);
        }

        // The same task object can be added again on a later segregation, because the list is
        // rebuilt only from the new input.
        m_fixableTaskList.add(task);

        // If the task is fixable then update the m_fixupNodeTableWithParticipatingTasks
        // with the list of fixable tasks for the node.

        for (String node : fixableNodesForTask)
        {
          Trace.out("Task " + task.getDefaultTaskID() + " is fixable on node " + node);
          if (m_fixupNodeTableWithParticipatingTasks.containsKey(node))
          {
            // Arrays.asList gives a fixed-size list, so a second task for the same node needs a
            // new ArrayList; add() on the original list would throw UnsupportedOperationException.
            List<Task> nodeTaskList = new ArrayList<Task>();
            // Keep the earlier list
            nodeTaskList.addAll(m_fixupNodeTableWithParticipatingTasks.get(node));
            // Add this task to the list
            nodeTaskList.add(task);

            // The remove before the put has no effect of its own, since put replaces the value for
            // an existing key anyway.
            m_fixupNodeTableWithParticipatingTasks.remove(node);
            m_fixupNodeTableWithParticipatingTasks.put(node, nodeTaskList);
          }
          else
          {
            // For a node that is first seen here, the entry is a fixed-size single-element list
            // that is replaced, never appended to, when another task for that node arrives.
            m_fixupNodeTableWithParticipatingTasks.put(node, Arrays.asList(task));
          }
        }
      }

      // This check runs for fixable and non-fixable tasks alike, so generation-failed nodes are
      // recorded no matter which branch was taken above.
      if (fixDataForTask != null && fixDataForTask.isFixupGenerationFailed())
      {
        Trace.out("For Fix-up Task " + task.getDefaultTaskID() + " fix-up could node be generated on nodes "
          + VerificationUtil.strList2List(fixDataForTask.getFixupGenerationFailedNodes()));
        VerificationLogData.logInfo("For Fix-up Task " + task.getDefaultTaskID()
          + " fix-up could node be generated on nodes "
          + VerificationUtil.strList2List(fixDataForTask.getFixupGenerationFailedNodes()));

        // Record an error result for each node on which the fixup generation failed

        List<String> fixupGenerationFailedNodesForTask = fixDataForTask.getFixupGenerationFailedNodes();

        // A FAILED result set is only created when none exists yet; for a fixable task the UNKNOWN
        // set made above is reused and keeps its status.
        if (task.getFixupResultSet() == null)
        {
          FixupResultSetImpl taskResSet = new FixupResultSetImpl(fixupGenerationFailedNodesForTask);
          taskResSet.updateOverAllStatus(FixupOverallStatus.FAILED);
          task.updateFixupResultSet(taskResSet);
        }

        for (String node : fixupGenerationFailedNodesForTask)
        {
          FixupResultImpl fixupResult = new FixupResultImpl(node);

          // If fixup generation Failed then the Status is ERROR
          fixupResult.setStatus(FixupStatus.ERROR);

          // Every error recorded for the node is added, so a node with several generation errors
          // shows them all in the summary.
          for (ErrorDescription error : fixDataForTask.getFixupGenerationFailedErrors(node))
          {
            fixupResult.addErrorDescription(error);
          }

          // A node that is not part of the existing result set is not added; the exception is only
          // traced.
          try
          {
            ((FixupResultSetImpl) task.getFixupResultSet()).addNodeResult(node, fixupResult);
          }
          catch (InvalidFixupNodeException e)
          {
            Trace.out("Caught InvalidFixupNodeException - ignoring");
          }
        }
        // Add to the list of the tasks which have issues with the fix-up generation
        m_fixupGenerationFailedTaskList.add(task);

        // Marking the task processed here is what lets updateTaskFixupResultSet() skip it later,
        // because its results are already final.
        if (fixDataForTask.isFixupGenerationFailedOnAllNodes())
        {
          // If the task node list contains at least one success node then the state of the
          // task is not updated by this
          task.setFixupProcessed();
        }
      }
    }
  }

  /**
   * This is the basic setup method for the entire fixup process. This API will generate the node independent data and write the 
   * same on local filesystem. This API will also generate and write the CVU instructions for the fixup scripts to perform the 
   * fixup on the remote nodes. This API will also copy the fixup data file and fixup instructions file to the remote
   * participating nodes.
   * 
   * @throws FixupException
   */
  public void setUp() throws FixupException
  {
    // Setup runs once per instance; the flag is cleared only when the setup has finished, so if a
    // step throws, a repeated call redoes the setup.
    if (m_isSetUpRequired)
    {
      Trace.out(5, "Fixup basic setup is required and hence performing the setup");

      // Clean up any existing and pre-created fixup directory on the remote node
      cleanUpFixupDir();

      // Create the fixup data file directory
      try
      {
        // The directory is created after the old one has been removed on the nodes, so stale
        // output from an earlier run cannot be mixed in.
        RemoteExecFileList.createDirectory(FixupUtility.getFixupDataFileLocation());
      }
      catch (ClusterException ce)
      {
        throw new FixupException(ce);
      }
      catch (VerificationException ve)
      {
        throw new FixupException(ve);
      }

      // Generate the fixup data and write the same on local filesystem
      Trace.out(5, "Generating the Fixup data file");
      // The data file has to be written locally before the copy below, because
      // createListOfFilesToCopy() points at its local path.
      generateFixupDataFile();

      // Generate the fixup instructions file
      Trace.out(5, "Generating the Fixup instructions file");
      generateFixupInstructionsFile();

      // Now copy the fixup data file and the fixup instructions file
      // to the participating nodes
      Trace.out("Copying tools and dependencies");
      // performCopyOfFixupDeps records each node's copy outcome in this set instead of throwing,
      // so partial failures can be handled below.
      ResultSet remoteCopyResultSet = new ResultSet();

      try
      {
        performCopyOfFixupDeps(remoteCopyResultSet);
      }
      catch (InvalidPathException ipe)
      {
        throw new FixupException(ipe);
      }

      // For a partial failure the failed nodes are dropped from the node table, so
      // getFixableNodes() and all later steps only see nodes that received the files.
      if (remoteCopyResultSet.anyFailure())
      {
        // If the copy failed on all the nodes then there is nothing left to fix
        if (!remoteCopyResultSet.anySuccess())
        {
          // When no node received the files, setup stops here before any per-node bookkeeping.
          throw new FixupException(s_gMsgBundle.getMessage("9019", true,
            new String[] { VerificationUtil.getCVUSubDirPath() }));
        }

        Trace.out("Failed to copy the tools and dependencies on some of the participating node");

        // Get the list of nodes on which the copy operation failed

        List<String> failedCopyNodes = remoteCopyResultSet.getFailedNodes();

        // For the failed copy nodes update all the tasks participating
        // on the node with the copy error
        for (String node : failedCopyNodes)
        {
          Trace.out("Updating the result for node " + node);
          // Every failed node came from getFixableNodes(), so it has an entry in the node table
          // and this list is not null.
          List<Task> taskListForNode = m_fixupNodeTableWithParticipatingTasks.get(node);

          for (Task t : taskListForNode)
          {
            // Each task on the node gets the copy error as its result for that node, which is what
            // the summary later shows for it.
            try
            {
              ((FixupResultSetImpl) t.getFixupResultSet()).addResult(node, remoteCopyResultSet.getResult(node));
            }
            catch (InvalidFixupNodeException ifne)
            {
              // Should never happen but still is caught and ignored if happens
              Trace.out("Caught InvalidFixupNodeException skipping node " + node);
            }
          }

          // Also drop this node from the m_fixupNodeTableWithParticipatingTasks
          Trace.out("Dropping node " + node
            + " from fixup operations as the copy of tools and dependencies failed on this node");
          // The task result sets still name the dropped node; only the node table loses it.
          m_fixupNodeTableWithParticipatingTasks.remove(node);
        }
      }

      // This guards the case where every node was dropped; the message is built from the key set,
      // which is empty at this point.
      if (m_fixupNodeTableWithParticipatingTasks.size() == 0)
      {
        // No participating node is left for the fixup operations
        throw new FixupException(s_msgBundle.getMessage("7650", false,
          new String[] { VerificationUtil.getCVUSubDirPath(),
                         VerificationUtil.strCollection2String(m_fixupNodeTableWithParticipatingTasks.keySet()) }));
      }

      m_isSetUpRequired = false;
    }
  }

  /**
   * This method calls the FixupDataGenerator API to generate the node independent fixup data and then obtains the
   * FixupDataFile instance.
   * 
   * @throws FixupException
   * @throws FixupXMLException
   */
  private void generateFixupDataFile() throws FixupException, FixupXMLException
  {
    // Generate the Fixup Data
    FixupDataGenerator.getInstance(m_fixupDriverObj).generate();

    // Get the instance of the FixupDataFile
    m_fixupDataFile = FixupDataFile.getInstance();
  }

  /**
   * Cleans up any pre-existing fixup data directory from the participating nodes.
   * <p>
   * NOTE - This does not check the return status of the remove operation; failures are only traced and ignored.
   */
  private void cleanUpFixupDir()
  {
    // Removal failures on a node are traced and ignored, so a missing old directory does not stop
    // setup.
    String fixupDirPath = FixupUtility.getFixupDataFileLocation();

    for (String node : getFixableNodes())
    {
      Trace.out("Removing the existing fixup directory from node " + node);
      VerificationLogData.logInfo("Removing the existing fixup directory from node  " + node);
      try
      {
        // This has to run while the node table still holds every fixable node, before failed-copy
        // nodes are dropped.
        RemoteExecFileList.removeDirectoryOnNode(node, fixupDirPath, false);
      }
      catch (ClusterException ce)
      {
        Trace.out("Ignoring Caught ClusterException while deleting the fixup directory at path "
          + fixupDirPath + " at node " + node + " Error is " + ce.getMessage());
      }
      catch (VerificationException ve)
      {
        Trace.out("Ignoring Caught VerificationException while deleting the fixup directory at path "
          + fixupDirPath + " at node " + node + " Error is " + ve.getMessage());
      }
    }
  }

  /**
   * This API generates the fixup instructions file. This file contains what data file to refer to and what is the trace
   * level for the fixup execution on the nodes.
   * 
   * @throws FixupException
   */
  private void generateFixupInstructionsFile() throws FixupException
  {
    // The file is a plain key=value list; for example, trace level 5 gives the line
    // FIXUP_TRACE_LEVEL=5.
    StringBuffer textBuffer = new StringBuffer();

    // This is the file in which the fixup properties needs to be written
    String completeFilePath = FixupUtility.getFixupInstructionsFilePath();

    // The file is created or overwritten in place, so each setup replaces the instructions from an
    // earlier run.
    File fixupInstructionFile = new File(completeFilePath);

    // This is the fixup data file name in the fixup dir
    textBuffer.append("FIXUP_DATA_FILE=" + FixupUtility.getFixupDataFileCompletePath() + Constants.LINE_SEPARATOR);

    // This is the trace level of the code to be run on the nodes
    textBuffer.append("FIXUP_TRACE_LEVEL=" + Trace.getCurrentTraceLevel() + Constants.LINE_SEPARATOR);

    // try-with-resources closes the stream even when the write fails.
    try (FileOutputStream stream = new FileOutputStream(fixupInstructionFile))
    {
      // getBytes() uses the platform default charset, so the paths are written in that encoding.
      stream.write(textBuffer.toString().getBytes());
    }
    catch (FileNotFoundException fne)
    {
      // Only the message is kept; the original exception is not attached as the cause.
      throw new FixupException(fne.getMessage());
    }
    catch (IOException ioe)
    {
      throw new FixupException(ioe.getMessage());
    }
  }

  /**
   * As the instance data of this class contains the list of all the fixup able nodes, this method just returns the list of all the 
   * fixup able nodes. This may be used by the consumer of this API in case of unforeseen failure in the fixup process and need 
   * to be displayed somewhere
   * 
   * @return List of nodes on which the fixup is possible
   */
  public List<String> getFixableNodes()
  {
    // A new list is returned, so callers can change it without affecting the node table; its order
    // follows HashMap key order.
    return new ArrayList<String>(m_fixupNodeTableWithParticipatingTasks.keySet());
  }

  /**
   * This method returns the list of the fixable tasks.
   * @return
   */
  public List<Task> getFixableTaskList()
  {
    // This returns the internal list itself, so changes made by a caller affect this object.
    return m_fixableTaskList;
  }
  
  /**
   * This method returns the list of task for which there are issues with fix up generation.
   * @return List of tasks which can be fixable but on which there are issues while generating fixup
   */
  public List<Task> getFixupGenerationFailedTaskList()
  {
    return m_fixupGenerationFailedTaskList;
  }

  /**
   * This method updates the fixup task list of the CVUFixup object with the given list of failure tasks
   *
   * @param listOfFailureTasks
   */
  public void updateFixupTaskList(List<VerificationTask> listOfFailureTasks)
  {
    // This replaces all earlier segregation results but does not reset m_isSetUpRequired or
    // m_isExecuteCalled.
    segregateTaskAndNodes(listOfFailureTasks);
  }

  /**
   * This method cleans up everything and make the fixup library ready to consume all the exposed APIs. This is generally called 
   * when the fixup operation is complete or the user requests to abort the fixup process.
   */
  public static void destroy()
  {
    // The controller is destroyed first, so a later getInstance builds a new one bound to the new
    // driver.
    FixupController.destroy();
    m_fixupController = null;

    // Destroy the FixupDataGenerator
    FixupDataGenerator.destroy();

    // Clear the task list container so that the next time fixup is rendered
    // the fixup calculations are done from scratch for finding which tasks and hence which nodes
    // are fixable.
    FixupTaskListContainer.clear();

    // Resetting both flags lets the next instance run setup and execution again from scratch.
    m_isSetUpRequired = true;
    m_isExecuteCalled = false;

    // Clearing the static reference makes the next getInstance call build a new object from the
    // failure tasks it is given.
    m_fixupDriverObj = null;
  }

  /**
   * This method makes sure that the result of the fixup operation are reflected in the object of the FixupResultSet class of the 
   * CVU task objects. Tasks which were fixed successfully are removed from the FixupTaskListContainer class so that the next time
   * only those tasks are obtained which need to be fixed.
   */
  private void updateTaskFixupResultSet()
  {
    Trace.out("The number of tasks to update result is " + m_fixableTaskList.size());
    // This loop goes through every task, including duplicates, so the inner loop can rewrite the
    // same task instances more than once.
    for (int index = 0; index < m_fixableTaskList.size(); index++)
    {
      Task curTask = m_fixableTaskList.get(index);

      // If the fixup generation failed on all nodes the result set
      // of the task has already been updated - skip it
      if (curTask.getFixupData().isFixupGenerationFailedOnAllNodes())
      {
        Trace.out("Already updated the task " + curTask.getDefaultTaskID() + " at index (" + index
          + ") with fixup results");
        VerificationLogData.log("Already updated the task " + curTask.getDefaultTaskID() + " at index (" + index
            + ") with fixup results");

      }
      else
      {
        Trace.out("Updating the task " + curTask.getDefaultTaskID() + " with fixup results");
        VerificationLogData.log("Updating the task " + curTask.getDefaultTaskID() + " with fixup results");

        // Get the index value of the other tasks which are same as this task
        // and set the fixup result set in each of them
        List<Integer> commonTaskIndexList = FixupUtility.getCommonTaskIndex(m_fixableTaskList, curTask.getDefaultTaskID());
        int taskIndex = 0;
        for (Integer taskNumber : commonTaskIndexList)
        {
          Trace.out("Updating the task " + curTask.getDefaultTaskID() + " instance(" + taskNumber
            + ") with fixup results");
          VerificationLogData.log("Updating the task " + curTask.getDefaultTaskID() + " instance(" + taskNumber
            + ") with fixup results");

          // The result set built here covers only the nodes that remain in the node table, so
          // nodes dropped after a failed copy lose their copy error for this task.
          m_fixableTaskList.get(taskNumber).updateFixupResultSet(getResultSetForFixupTask(curTask.getDefaultTaskID(), taskIndex));
          ((FixupResultSetImpl)(m_fixableTaskList.get(taskNumber).getFixupResultSet())).traceFixupResultSet("AFTER UPLOADING TO TASK");
          m_fixableTaskList.get(taskNumber).setFixupProcessed();

          taskIndex++;
        }
      }
    }

    Trace.out("Updating FixupTaskListContainer to remove successfully fixed fixup tasks");
    VerificationLogData.logInfo("Updating FixupTaskListContainer to remove successfully fixed fixup tasks");

    // Only tasks with SUCCESSFUL overall status are removed from the container, so the next fixup
    // round only sees tasks that still need fixing.
    for (VerificationTask task : m_fixableTaskList)
    {
      if (((Task) task).getFixupResultSet().getFixupOverallStatus() == FixupOverallStatus.SUCCESSFUL)
      {
        FixupTaskListContainer.removeTask(((Task)task));
      }
    }
  }

  /**
   * Calculates the FixupResultSet for a particular task and returns back the same. If the number of tasks is more than one for 
   * the same task id - then result for each instance of the same tasks are retrieved sequentially based on there order they 
   * apppear in the TaskList.
   * 
   * @param taskID
   *          - task ID for which the result set needs to be calculated
   * @param taskIndex
   *          - index of the task instance for which the result needs to be calculated
   * @return
   */
  private FixupResultSetImpl getResultSetForFixupTask(String taskID, int taskIndex)
  {
    // All nodes left in the node table are used, not only the nodes this task can fix on.
    List<String> participatingNodes = getFixableNodes();

    // The set starts from the default status of FixupResultSetImpl and is only marked FAILED
    // below; no other status is set here.
    FixupResultSetImpl resultSet = new FixupResultSetImpl(participatingNodes);

    // Traverse through each participating node
    for (String node : participatingNodes)
    {
      // Get the fixup result of the task instance for the node from the data file
      FixupResultImpl taskResult = (FixupResultImpl)m_fixupDataFile.getTaskResultForNode(node, taskID, taskIndex);

      try
      {
        Trace.out("Adding Fixup result for Task " + taskID + " on node " + node);
        VerificationLogData.log("Setting Fixup result for Task " + taskID + " on node " + node);
        VerificationLogData.logInfo(taskResult.traceFixupResultInfo());

        // A node the set rejects is skipped with only a trace, so it stays without a result.
        resultSet.addNodeResult(node, taskResult);
      }
      catch (InvalidFixupNodeException e)
      {
        Trace.out("Caught InvalidFixupNodeException, ignoring");
      }
    }

    // If any node failed then mark the whole operation as a failure
    if (resultSet.getFailedNodes().size() > 0)
    {
      // One failed node is enough to mark the whole task FAILED; for example, 1 failure out of 3
      // nodes gives FAILED.
      resultSet.updateOverAllStatus(FixupOverallStatus.FAILED);
    }

    return resultSet;
  }

  /**
   * This private method performs the task of copying the fixup dependencies on the remote participating node. The dependencies 
   * include the fixup data file and fixup instructions file which was generated by this driver earlier. Copy failures on a node
   * are not thrown but recorded in the <b>remoteCopyResultSet</b>.
   * 
   * @param remoteCopyResultSet
   *          - the result from the copy operation
   * @throws InvalidPathException
   */
  private void performCopyOfFixupDeps(ResultSet remoteCopyResultSet) throws InvalidPathException
  {
    // The same file list is copied to every node.
    RemoteExecFileList fileList = new RemoteExecFileList(createListOfFilesToCopy());

    // Create a list for the nodes for which the copy failed
    List<String> copyFailedNodes = new ArrayList<String>();

    for (String node : getFixableNodes())
    {
      Trace.out("Processsing copy of tools and dependencies required for fixup on node " + node);
      VerificationLogData.logInfo("Processsing copy of tools and dependencies required for fixup on node " + node);
      // This flag stays false unless copyFiles returns normally, so any of the caught exceptions
      // marks the node failed.
      boolean fileCopied = false;

      String errMsg = null;
      Result nodeResult = new Result(node);

      try
      {
        fileList.copyFiles(node, VerificationUtil.getCVUSubDirPath());
        // Status 1 is written for a successful copy and 2 for a failed one, both here and in the
        // overall entry below.
        nodeResult.setStatus(1);
        fileCopied = true;
      }
      catch (ClusterException ce)
      {
        Trace.out("Caught ClusterException : Failed to perform copy operation on node " + node);
        Trace.out(ce);

        errMsg = ce.getMessage();
      }
      catch (VerificationException ve)
      {
        Trace.out("Caught VerificationException : Failed to perform copy operation on node " + node);
        Trace.out(ve);

        errMsg = ve.getMessage();
      }
      catch (InvalidPathException ipe)
      {
        Trace.out("Caught InvalidPathException : Failed to perform copy operation on node " + node);
        Trace.out(ipe);

        errMsg = ipe.getMessage();
      }

      if (!fileCopied)
      {
        copyFailedNodes.add(node);

        // Handle error here
        if (VerificationUtil.isStringGood(errMsg))
        {
          // Update the error description
          nodeResult.addErrorDescription(new ErrorDescription(errMsg));
        }

        // Update the status as failure
        nodeResult.setStatus(2);
      }

      // Add the result variable to the child result data object
      remoteCopyResultSet.addResult(node, nodeResult);
    }

    if (copyFailedNodes.size() > 0)
    {
      Trace.out("Copying of fixup tools and dependencies failed on following nodes "
        + VerificationUtil.strCollection2String(copyFailedNodes));
      VerificationLogData.logWarning("Copying of fixup tools and dependencies failed on following nodes "
        + VerificationUtil.strCollection2String(copyFailedNodes));

      // Add a main error description which has details of
      // the list of nodes on which the copy failed.
      remoteCopyResultSet.addResult(copyFailedNodes, 2);
      remoteCopyResultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("7650", false, new String[] {
        VerificationUtil.getCVUSubDirPath(), VerificationUtil.strCollection2String(copyFailedNodes) })));
    }
  }

  /**
   * This method creates the list of local absolute file paths for the fixup data file and fixup instructions file.
   **/
  private List<RemoteExecFileList.FilePath> createListOfFilesToCopy() throws InvalidPathException
  {
    List<RemoteExecFileList.FilePath> listOfFilesToCopy = new ArrayList<RemoteExecFileList.FilePath>();

    // Both files are copied with the same mode and flag values.
    listOfFilesToCopy.add(new RemoteExecFileList.FilePath(FixupUtility.getFixupDataFileCompletePath(), 1, false));
    listOfFilesToCopy.add(new RemoteExecFileList.FilePath(FixupUtility.getFixupInstructionsFilePath(), 1, false));

    return listOfFilesToCopy;
  }

  /**
   * This method adds the given node result to the fixup result set of every task participating on the node of the result.
   * 
   * @param result
   */
  public void updateNodeResult(Result result)
  {
    String node = result.getNode();
    // A node that is not in the table gives null here, and the loop below would then throw
    // NullPointerException.
    List<Task> participatingTasksForNode = m_fixupNodeTableWithParticipatingTasks.get(node);

    for (Task t : participatingTasksForNode)
    {
      try
      {
        ((FixupResultSetImpl) (FixupResultSetImpl) t.getFixupResultSet()).addResult(node, result);
      }
      catch (InvalidFixupNodeException e)
      {
        Trace.out("Caught InvalidFixupNodeException skipping node " + node);
      }
    }
  }

  /**
   * This method goes through each of the fixable tasks and based on the fixup result set of each task, creates the total list 
   * of failed node names.
   * 
   * @return List of the node names which correspond to nodes where any fixup has returns "FAILURE" results
   */
  public List<String> getFixupFailedNodes()
  {
    List<String> failedNodes = new ArrayList<String>();

    for (Task t : m_fixableTaskList)
    {
      // The result is deduplicated with a linear contains() check, so each node appears once, in
      // the order first seen.
      List<String> failedNodesForTask = ((FixupResultSetImpl) (FixupResultSetImpl) t.getFixupResultSet()).getFailedNodes();
      for (String node : failedNodesForTask)
      {
        if (!failedNodes.contains(node))
        {
          failedNodes.add(node);
        }
      }
    }

    return failedNodes;
  }

  /**
   * This method displays the fixup result of each fixable task followed by the overall fixup summary.
   */
  public void displayFixupSummary()
  {
    // The summary counts as successful only when every fixable task ended SUCCESSFUL; an UNKNOWN
    // status also counts as failed.
    boolean bSucc = true;

    for (VerificationTask task : m_fixableTaskList)
    {
      displayFixupTaskResult(((Task) task));

      if (((Task)task).getFixupResultSet().getFixupOverallStatus() != FixupOverallStatus.SUCCESSFUL)
      {
        bSucc = false;
      }
    }

    String summary = null;
    if (bSucc)
    {
      summary = s_gMsgBundle.getMessage("9010", false);
    }
    else
    {
      summary = s_gMsgBundle.getMessage("9011", false, new String[] {VerificationUtil.strList2List(getFixupFailedNodes())});
    }

    ReportUtil.processAlert(summary);
  }

  private void displayFixupTaskResult(Task task)
  {

    // Only tasks that have been marked processed are shown; an unfinished task prints nothing, not
    // even a header.
    if (task.isFixable() && task.isFixupProcessed())
    {
      FixupResultSetImpl fixupTaskResultSet = (FixupResultSetImpl) (FixupResultSetImpl)task.getFixupResultSet();
      FixupData taskFixupData = task.getFixupData();

      fixupTaskResultSet.traceFixupResultSet("<== Before Summary ==>");

      // Get the list of nodes with the given data
      Collection<String> participatingNodeForTask = taskFixupData.getFixableNodes();

      // Display the task header only if the task has fixable nodes
      if (participatingNodeForTask.size() > 0)
      {
        ReportUtil.blankln();
        ReportUtil.processAlert(s_gMsgBundle.getMessage("9014", false, new String[] { task.getDefaultElementName() }));
      }

      // Get the node wise result from the task for each nodes cumulate the
      // node result and aggregate the result for display
      if (fixupTaskResultSet.hasNodeResults())
      {
        // -- Header
        ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.STATUS);

        // variable to keep the nodewise errors and warnings
        String nodeErrors = null;
        // Per-node texts are joined with line separators, so each node's message appears on its
        // own line under one header.
        String nodeWarnings = null;

        // Get the result
        for (String node : participatingNodeForTask)
        {
          try
          {
            FixupResult taskResult = fixupTaskResultSet.getResult(node);
            String status = null;
            String nodewiseError = null;
            String nodewiseWarning = null;

            if (taskResult.getStatus() == FixupStatus.SUCCESSFUL)
            {
              status = ReportUtil.SUCCESSFUL;
            }
            else if (taskResult.getStatus() == FixupStatus.WARNING)
            {
              status = ReportUtil.PARTIALLY_SUCCESSFUL;
              nodewiseWarning = node + ": "
                + FixupUtility.getCompleteErrorMessageFromErrorList(taskResult.getErrors());
              // When the text so far is empty, the new node text replaces it instead of being
              // appended.
              if (VerificationUtil.isStringGood(nodeWarnings) && VerificationUtil.isStringGood(nodewiseWarning))
              {
                nodeWarnings += VerificationConstants.LINE_SEPARATOR + nodewiseWarning;
              }
              else
              {
                nodeWarnings = nodewiseWarning;
              }
            }
            else if (taskResult.getStatus() == FixupStatus.FAILED)
            {
              status = ReportUtil.FAILED;
              nodewiseError = node + ": "
                + FixupUtility.getCompleteErrorMessageFromErrorList(taskResult.getErrors());

              if (VerificationUtil.isStringGood(nodeErrors) && VerificationUtil.isStringGood(nodewiseError))
              {
                nodeErrors += VerificationConstants.LINE_SEPARATOR + nodewiseError;
              }
              else
              {
                nodeErrors = nodewiseError;
              }
            }
            else if (taskResult.getStatus() == FixupStatus.ERROR)
            {
              // Generate Fixup Failed
              if (taskFixupData.isFixupGenerationFailedForNode(node))
              {
                status = ReportUtil.FAILED_GENERATE_FIXUP;
              }
              else
              {
                status = ReportUtil.FAILED;
              }

              nodewiseError = node + ": "
                + FixupUtility.getCompleteErrorMessageFromErrorList(taskResult.getErrors());
              if (VerificationUtil.isStringGood(nodeErrors) && VerificationUtil.isStringGood(nodewiseError))
              {
                nodeErrors += VerificationConstants.LINE_SEPARATOR + nodewiseError;
              }
              else
              {
                nodeErrors = nodewiseError;
              }
            }
            else
            {
              status = ReportUtil.UNKNOWN;
            }

            ReportUtil.writeRecord(taskResult.getNode(), status);
          }
          catch (InvalidFixupNodeException e1)
          {
            // Skip the node
          }
          catch (NodeResultsUnavailableException e)
          {
            // No further node results are available - stop listing
            break;
          }
        }

        if (VerificationUtil.isStringGood(nodeWarnings))
        {
          ReportUtil.processAlert(VerificationConstants.LSEP + ReportUtil.WARNING + VerificationConstants.LSEP
            + nodeWarnings);
        }

        if (VerificationUtil.isStringGood(nodeErrors))
        {
          ReportUtil.processAlert(VerificationConstants.LSEP + ReportUtil.ERROR + VerificationConstants.LSEP
            + nodeErrors);
        }
      }

      // Global errors are printed even when the set has no node results.
      if (fixupTaskResultSet.getGlobalErrors().size() > 0)
      {
        List<VerificationError> errorList = fixupTaskResultSet.getGlobalErrors();
        for (VerificationError error : errorList)
        {
          ReportUtil.processAlert(VerificationConstants.LSEP + ReportUtil.ERROR + VerificationConstants.LSEP
            + error.getErrorMessage());
        }
      }

      // -- Get the Summary for the task
      String taskSummary = null;
      // The task summary is worded from failed nodes only, so a task with only warnings still gets
      // the success summary.
      if (fixupTaskResultSet.getFailedNodes().size() > 0)
      {
        taskSummary = s_gMsgBundle.getMessage("9009", false, new String[] { task.getDefaultElementName(),
          VerificationUtil.strList2List(fixupTaskResultSet.getFailedNodes()) });
      }
      else
      {
        taskSummary = s_gMsgBundle.getMessage("9008", false, new String[] { task.getDefaultElementName() });
      }

      ReportUtil.processAlert(s_msgBundle.getMessage("8506", false)
        + VerificationConstants.LSEP + taskSummary + VerificationConstants.LSEP);
    }
  }

}
