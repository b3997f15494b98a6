package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.ParamPreReq;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.XmlTaskFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.factory.parser.TaskFactoryXmlParser;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

public class TaskFactory implements VerificationAPIConstants
{
  private static TaskFactory _taskFactory;
  private TaskFactoryXmlParser m_taskFactoryXmlParser;
  private GlobalVerificationContext m_globalContext = null;
  /**
   * Separators read once from the running platform.
   */
  static final String FSEP = System.getProperty("file.separator");
  static final String LSEP = System.getProperty("line.separator");

  private TaskFactory() throws TaskFactoryException
  {
    m_taskFactoryXmlParser = new TaskFactoryXmlParser();
    m_globalContext = GlobalVerificationContext.getInstance();
  }

  /**
   * Synchronized so concurrent first calls create only one instance; the instance is kept for the
   * life of the class.
   */
  public static synchronized TaskFactory getInstance() throws TaskFactoryException
  {
    if (_taskFactory == null)
    {
      _taskFactory = new TaskFactory();
    }
    return _taskFactory;
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param param Optional param parameter
   * @param multiTaskHandler The MultiTaskHandler which needs to be given to all the tasks generated
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, ParamPreReq param,
      MultiTaskHandler multiTaskHandler)
      throws TaskFactoryException, PreReqNotSupportedException {
    return getTaskList(vfyType, nodeList, param, multiTaskHandler, true);
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param param Optional param parameter
   * @param multiTaskHandler The MultiTaskHandler which needs to be given to all the tasks generated
   * @param clearCache Set this to true, if you want to refresh all the cached data.
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, ParamPreReq param,
      MultiTaskHandler multiTaskHandler, boolean clearCache)
      throws TaskFactoryException, PreReqNotSupportedException {
    // The handler is given to each subtask of a task that has subtasks, and to the task itself
    // otherwise, never to both.
    List<Task> taskList = getTaskList(vfyType, nodeList, param, clearCache);
    Iterator<Task> iter = taskList.iterator();
    Task t = null;

    while (iter.hasNext()) {
      t = iter.next();
      if (t.hasSubtasks()) {
        try {
          List<VerificationTask> subTaskList = t.getSubtasks();
          Iterator<VerificationTask> subTaskIter = subTaskList.iterator();

          while (subTaskIter.hasNext()) {
            // Every subtask is assumed to be a Task; another VerificationTask type would throw
            // ClassCastException.
            Task subTask = (Task) subTaskIter.next();
            subTask.setMultiTaskHandler(multiTaskHandler);
          }
        } catch (SubtasksUnavailableException e) {
          throw new TaskFactoryException(e);
        }
      } else {
        t.setMultiTaskHandler(multiTaskHandler);
      }
    }
    return taskList;
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param clearCache Set this to true, if you want to refresh all the cached data.
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, boolean clearCache)
      throws TaskFactoryException, PreReqNotSupportedException {
    return getTaskList(vfyType, nodeList, (ParamPreReq)null, clearCache);
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList)
      throws TaskFactoryException, PreReqNotSupportedException {
    return getTaskList(vfyType, nodeList, true);
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param multiTaskHandler The MultiTaskHandler which needs to be given to all the tasks generated
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, MultiTaskHandler multiTaskHandler)
      throws TaskFactoryException, PreReqNotSupportedException {
    return getTaskList(vfyType, nodeList, multiTaskHandler, true);
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param multiTaskHandler The MultiTaskHandler which needs to be given to all the tasks generated
   * @param clearCache Set this to true, if you want to refresh all the cached data.
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, MultiTaskHandler multiTaskHandler,
      boolean clearCache)
      throws TaskFactoryException, PreReqNotSupportedException {
    return getTaskList(vfyType, nodeList, null, multiTaskHandler, clearCache);
  }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param param Optional param parameter
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, ParamPreReq param)
      throws TaskFactoryException, PreReqNotSupportedException {
      return getTaskList(vfyType, nodeList, param, true);
    }

  /**
   * Returns the list of Task objects for a specific xml file and the nodeList required to complete the requested task.
   * It goes through the xml file and generate the required container tasks, pre-requisite tasks and the actual product
   * specific tasks.
   * 
   * @param vfyType Takes the Verification Type to determine which xml file to be used
   * @param nodeList The nodes on which the prerequisite check happens.
   * @param param Optional param parameter
   * @param clearCache Set this to true, if you want to refresh all the cached data.
   * @return List<Task> The list of prereq checks required to complete the current check.
   * @throws TaskFactoryException If any errors occurred while generating the check
   * @throws PreReqNotSupportedException
   */
  public List<Task> getTaskList(VerificationType vfyType, String[] nodeList, ParamPreReq param, boolean clearCache)
      throws TaskFactoryException, PreReqNotSupportedException {

    // Re-fetched if null so later calls still have a context; the verification type is set before
    // the cache is cleared and the param is stored.
    if (m_globalContext == null) {
      m_globalContext = GlobalVerificationContext.getInstance();
    }

    m_globalContext.setVerificationType(vfyType);

    // Clearing happens before the param is stored, so cached values from an earlier run are not
    // seen by any task built below.
    if (clearCache) {
      Trace.out("Clearing all cached details");
      VerificationUtil.clearCache();
    }

    try {
      m_globalContext.setParamPrereq(param,vfyType);
    } catch (VerificationException e) {
      Trace.out("Caught VerificationException while setting the param prereq. Error is :" + e.getMessage());
      throw new TaskFactoryException(e);
    }

    List<Task> generatedTaskList = new ArrayList<Task>();
    
    // System requirement tasks are always added before xml tasks, so they come first within each
    // group after sorting; types not listed use only the xml tasks.
    switch ((VerificationType) vfyType) {
      // Add here the cases for different operations only
      // For operations which do not have any xml file to parse,
      // add tasks entirely through code.
    case PREREQ_GENERIC_INST :
    case SYSREQ_CRS :
    case SYSREQ_DB :
    case SYSREQ_SI_HA :
    case SYSREQ_SI_DB :
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      break;

    case PREREQ_CRS_INST :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding CRS specific pre-req tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_DB_INST :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding DB specific pre-req tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_DB_PROV :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding DB specific pre-req tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_APPLICATION_CLUSTER_INST :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_DB_CONFIG :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_SI_HA_INST :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_SI_DB_INST :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_SI_DB_CONFIG :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_SI_HA_CONFIG :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding the xml defined tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_NODE_ADD :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding pre tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    case PREREQ_RACNODE_ADD :
      // adding system requirement tasks
      generatedTaskList.addAll(getSystemRequirementTasks(vfyType, param, nodeList));
      // adding pre tasks
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;

    default :
      generatedTaskList.addAll(getXmlTaskList(vfyType, nodeList));
      break;
    }

    List<Task> finalTaskList = new ArrayList<Task>();
    Iterator iter = generatedTaskList.iterator();
    while (iter.hasNext()) {
      Task t = (Task) iter.next();
      // A container is replaced by the task it was created from, and contains() drops repeats, so
      // several containers from one source collapse into a single entry before finalizing.
      if (t.isContainerTask()) {
        t = ((ContainerTaskInterface) t).getContainerObject(); // get the Task object from which the container was
                                                               // created
      }
      if (!finalTaskList.contains(t)) {
        finalTaskList.add(t);
      }
    }

    // Runs after deduplication so each container is finalized once; the finalized task replaces
    // the entry at the same index, keeping list order.
    for (int i = 0; i < finalTaskList.size(); i++) {
      Task t = (Task) finalTaskList.get(i);
      if (t.isContainerTask()) {
        Trace.out("Finalizing the container for (" + t.getDefaultTaskID() + ")");
        Task contTask = ((ContainerTaskInterface) t).finalizeContainer();
        finalTaskList.set(i, contTask);
      }
    }

    Trace.out("Following verification checks are generated for this execution.\n"
        + taskListToStringBuffer(finalTaskList, 1).toString());
    // Order is stable: all non-best-practice tasks first, then best-practice tasks, each group
    // keeping its generated order.
    return sortTaskList(finalTaskList);
  }

  /**
   * Splits into two passes so the relative order inside each group is kept.
   */
  private List<Task> sortTaskList(List<Task> taskList) {
    List<Task> mandatoryTaskList = new ArrayList();
    List<Task> bestPracticeTaskList = new ArrayList();
    Iterator<Task> iter = taskList.iterator();
    while (iter.hasNext()) {
      Task t = (Task) iter.next();
      if (t.isBestPractice()) {
        bestPracticeTaskList.add(t);
      } else {
        mandatoryTaskList.add(t);
      }
    }

    List<Task> sortedTaskList = new ArrayList();
    sortedTaskList.addAll(mandatoryTaskList);
    sortedTaskList.addAll(bestPracticeTaskList);
    return sortedTaskList;
  }

  /**
   * index is the running number printed for each leaf task; after a container its subtasks are
   * counted by adding the subtask count. Example: index 1 and a container of 3 leaves prints 1 to
   * 3, then sets index to 4 and the next task prints as 4.
   */
  private StringBuffer taskListToStringBuffer(List<Task> taskList, int index) {
    StringBuffer buffer = new StringBuffer();
    Iterator iter = taskList.iterator();
    while (iter.hasNext()) {
      Task t = (Task) iter.next();
      if (t.hasSubtasks()) {
        List<VerificationTask> list = null;
        try {
          list = t.getSubtasks();
          List<Task> tList = new ArrayList<Task>();
          Iterator<VerificationTask> subIter = list.iterator();
          while (subIter.hasNext()) {
            VerificationTask vTask = (VerificationTask) subIter.next();
            tList.add((Task) vTask);
          }
          StringBuffer subTaskBuffer = taskListToStringBuffer(tList, index);
          index = index + tList.size();
          // A container whose subtasks print nothing gets no header line.
          if (subTaskBuffer != null && subTaskBuffer.length() > 0)
          {
            buffer.append("\n (" + t.getTaskID() + ") is container task with following (" + tList.size()
                + ") subtasks:\n\t");
            buffer.append(subTaskBuffer.toString());
          }
        } catch (SubtasksUnavailableException e) {
          // A container whose subtasks cannot be read is left out of the listing; only the trace
          // records it.
          Trace.out(e);
        }
      } else {
        buffer.append("(" + index + ") " + t.getTaskName() + "  nodelist: "
            + VerificationUtil.strArr2List(t.getNodeList()) + "\n");
        index++;
      }
    }
    return buffer;
  }

  /**
   * Returns the list of tasks specific to the system requirement checking.
   * 
   * @param vfyType Type of check
   * @param param Optional param parameter; node add checks expect a ParamPreReqNodeAddDel
   * @param nodeList The nodes on which the check is performed.
   * @return The list of Task. Empty when no applicable tasks were found.
   * @throws TaskFactoryException If any errors occurred while generating the check or parsing the xml file.
   * @throws PreReqNotSupportedException
   */

  public List<Task> getSystemRequirementTasks(VerificationType vfyType, ParamPreReq param, String[] nodeList)
      throws PreReqNotSupportedException, TaskFactoryException {
    List<Task> sysReqTaskList = new ArrayList<Task>();

    String[] limitedAddDelNodeList = null;
    switch ((VerificationType) vfyType) {
    case PREREQ_GENERIC_INST :
    case SYSREQ_CRS :
    case SYSREQ_DB :
    case SYSREQ_SI_HA :
    case SYSREQ_SI_DB :
    case PREREQ_CRS_INST :
    case PREREQ_DB_INST :
    case PREREQ_APPLICATION_CLUSTER_INST :
    case PREREQ_DB_CONFIG :
    case PREREQ_SI_HA_INST :
    case PREREQ_SI_DB_INST :
    case PREREQ_SI_DB_CONFIG :
    case PREREQ_SI_HA_CONFIG :
      sysReqTaskList = getTaskListSysReq(nodeList, vfyType, limitedAddDelNodeList);
      break;

    //
    // The following uses the DB install system requirement tasks but
    // removes the packages, kernel parameter, run level and kernel
    // version tasks from the list generated for the specified NodeList.
    //
    case PREREQ_DB_PROV :
      // DB provisioning reuses the DB install requirements, then removes the container and single
      // tasks listed below; removeAll compares with equals.
      sysReqTaskList = getTaskListSysReq(nodeList, VerificationType.PREREQ_DB_INST, limitedAddDelNodeList);
      List<Task> dropList = new ArrayList<Task>();

      // collect the tasks to be dropped
      for (Task task : sysReqTaskList) {
        if ((task instanceof TaskContainerPackages)
            || (task instanceof TaskContainerKernelParams)
            || (task instanceof TaskRunLevel)
            || (task instanceof TaskKernelVersion)) {
          dropList.add(task);
        }
      }

      // do the actual remove business here...
      sysReqTaskList.removeAll(dropList);
      break;

    case PREREQ_NODE_ADD :
      // Node add checks cast param to ParamPreReqNodeAddDel without a check, so a null or other
      // param type fails here; the local node is added to the node list and the CRS install
      // requirements are used.
      sysReqTaskList = getTaskListSysReq(VerificationUtil.addLocalNodeToNodeList(nodeList),
          VerificationType.PREREQ_CRS_INST, ((ParamPreReqNodeAddDel) param).getNodes());
      boolean pSharedOnCluster = false;
      String [] clusterNodes = ((ParamPreReqNodeAddDel)param).getValidClusterNodes();
      String crsHome = VerificationUtil.getCRSHome();

      if (clusterNodes != null && clusterNodes.length > 0 && VerificationUtil.isStringGood(crsHome)) {
        try {
          // With a single valid cluster node the sharing test uses the given nodes plus the local
          // node instead of the one-entry cluster list.
          pSharedOnCluster = new VerifyStorage().isShared(crsHome,(clusterNodes.length == 1 ?
            VerificationUtil.addLocalNodeToNodeList(nodeList) : clusterNodes),
            OracleFileType.GI_SOFTWARE, "19.0");
        } catch (StorageException se) {
          // Storage failures are only traced; pSharedOnCluster stays false and the free space
          // requirements are left unchanged.
          Trace.out("STORAGEEXCEPTION: " + se.getMessage());
        } catch (MultiNodeException mne) {
          Trace.out("MULTINODEEXCEPTION: " + mne.getMessage());
        }

        if (pSharedOnCluster) {
          for(Task sysTask: sysReqTaskList) {
            String taskName = sysTask.getClass().getName();
            Trace.out("checking sysReqTaskList entry: '" + taskName + "'");
            // Matches on the class name text, so any class whose name contains this string is
            // treated as a free space container; every subtask is then cast to TaskFreeSpace.
            if (taskName.contains("TaskContainerFreeSpace") && sysTask.hasSubtasks()) {
              try {
                for (VerificationTask verTask: sysTask.getSubtasks()) {
                  TaskFreeSpace taskFS = (TaskFreeSpace)verTask;
                  if (taskFS.getLocations().contains(crsHome)) {
                    // Only the location holding the CRS home is resized. Example: 4 nodes in
                    // nodeList give 0.5 * 4 = 2.0 GB. The count uses nodeList, not the list with
                    // the local node added.
                    Double newSizeVal = new Double("0.5"); // default for each node: 0.5 * #nodes (nodelist.len)
                    newSizeVal = newSizeVal * nodeList.length;
                    StorageSize newSize = new StorageSize(newSizeVal.doubleValue(),StorageUnit.GBYTE);
                    Trace.out("sysReqTask[TaskFreeSpace] before change: " + taskFS.toString());
                    taskFS.setFreeSpace(newSize);
                    Trace.out("sysReqTask[TaskFreeSpace] AFTER change: " + taskFS.toString());
                  }
                }
              } catch (SubtasksUnavailableException sue) {
                Trace.out("SUBTASKSUNAVAILABLEEXCEPTOIN: " + sue.getMessage());
                throw new TaskFactoryException(sue);
              }
            }
          }
        }
      }
      break;

    case PREREQ_RACNODE_ADD :
      // Same unchecked cast as node add; uses the DB install requirements over the given nodes
      // plus the local node.
      sysReqTaskList = getTaskListSysReq(VerificationUtil.addLocalNodeToNodeList(nodeList),
          VerificationType.PREREQ_DB_INST, ((ParamPreReqNodeAddDel) param).getNodes());
      break;
    default :
      break;
    }

    // getTaskListSysReq never returns null on the shown paths, but an unmatched type keeps the
    // initial empty list; this guard keeps the "never null" return rule.
    if (sysReqTaskList == null) {
      sysReqTaskList = new ArrayList();
    }

    return sysReqTaskList;
  }

  /**
   * Searches the xml file and add the tasks which match.
   * 
   * @param vfyType Type of check
   * @param nodeList The node list on which the check is performed
   * @return The list of matching tasks, empty if none were found
   * @throws TaskFactoryException
   */
  private List<Task> getXmlTaskList(VerificationType vfyType, String[] nodeList) throws TaskFactoryException {
    List<Task> taskList = new ArrayList<Task>();
    try {
      // A null result from the parser becomes an empty list; parser and verification errors are
      // wrapped in TaskFactoryException.
      List<Task> xmlTaskList = m_taskFactoryXmlParser.getTasks(m_globalContext.getRequestedRelease(),
          VerificationUtil.getUniqueDistributionIDWithException(), vfyType.getID(), nodeList);
      if (xmlTaskList != null) {
        taskList.addAll(xmlTaskList);
      }
    } catch (XmlParserException e) {
      throw new TaskFactoryException(e);
    } catch (VerificationException e) {
      throw new TaskFactoryException(e);
    }
    return taskList;

  }

  private List<Task> getTaskListSysReq(String[] nodeList, VerificationType verType, String [] limitedAddDelNodeList)
      throws TaskFactoryException, PreReqNotSupportedException {
    List<Task> taskList = null;
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    String xmlFile = null;
    Task[] taskArr = null;

    try {
      Trace.out("verType=" + verType);
      GlobalVerificationContext gCtx = GlobalVerificationContext.getInstance();
      String release = gCtx.getRequestedRelease();
      // Falls back to the configured CV_ORACLE_RELEASE value; if both are null the xml path is
      // chosen without a release.
      if (release == null)
      {
        release = VerificationUtil.getConfiguredValue("CV_ORACLE_RELEASE", false);
      }
      if (release != null)
      {
        xmlFile = VerificationUtil.getPreReqXmlPath(verType, release);
      }
      else
      {
        xmlFile = VerificationUtil.getPreReqXmlPath(verType);
      }

      Trace.out("Using xmlFile: '" + xmlFile + "'");
      XmlTaskFactory xtf = XmlTaskFactory.getInstance();
      String cDistID = VerificationUtil.getUniqueDistributionID(verType, xmlFile);
      taskArr = xtf.getTasks(verType, xmlFile, cDistID, nodeList, m_globalContext.isLocalNodeCRSRunning(),
        limitedAddDelNodeList);
      Trace.out("The DistID is: " + cDistID);
    } catch (XmlFilePathException xfpe) {
      Trace.out("XMLFILEPATHEXCEPTION: " + xfpe.getMessage());
      throw new TaskFactoryException(xfpe);
    } catch (XmlParserException xpe) {
      Trace.out("XMLPARSEREXCEPTION: " + xpe.getMessage());
      throw new TaskFactoryException(xpe);
    }

    // Make sure all tasks without a node list, and all subtasks, get the given node list
    for (Task task : taskArr) {
      if (task.getNodeList() == null || task.getNodeList().length == 0) {
        Trace.out(1, task.getClass().getSimpleName() + " setting nodelist to: " + VerificationUtil.strArr2List(
          nodeList));
        task.setNodeList(nodeList);
      } else {
        Trace.out(1, task.getClass().getSimpleName() + " already has nodelist defined to: " +
          VerificationUtil.strArr2List(task.getNodeList()));
      }
      if (task.hasSubtasks()) { // this will include any container tasks
        try {
          List<VerificationTask> verList = task.getSubtasks();
          Iterator<VerificationTask> verListIter = verList.iterator();
          while (verListIter.hasNext()) {
            Task verTask = (Task)verListIter.next();
            verTask.setNodeList(nodeList);
          }
        } catch (SubtasksUnavailableException sue) {
          throw new TaskFactoryException(sue);
        }
      }
    }

    // Copied into an ArrayList because the list from Arrays.asList is fixed size and tasks are
    // appended below.
    taskList = new ArrayList<Task>(Arrays.asList(taskArr));

    if (nativeSystem.isUnixSystem()) {
      // not added for db configuration checks
      if (!verType.equals(VerificationType.PREREQ_DB_CONFIG) &&
          !VerificationUtil.isBaselineCollectionMode()) {
        // "0" is passed as the user ID to check for several users sharing it; skipped for DB
        // configuration and in baseline collection mode.
        TaskUsersWithSameID taskMultRootUID = new TaskUsersWithSameID(nodeList, "0");
        taskList.add(taskMultRootUID);
      }

      if ((verType.equals(VerificationType.PREREQ_CRS_INST) || verType.equals(VerificationType.PREREQ_DB_INST) ||
          verType.equals(VerificationType.PREREQ_DB_CONFIG) ||
          verType.equals(VerificationType.PREREQ_SI_HA_INST) ||
          verType.equals(VerificationType.PREREQ_SI_HA_CONFIG)) &&
          !VerificationUtil.isBaselineCollectionMode()) {
        TaskCurrentGroupID taskCurGrpID = new TaskCurrentGroupID();
        taskCurGrpID.setNodeList(nodeList);
        taskList.add(taskCurGrpID);
      }

      if (!verType.equals(VerificationType.PREREQ_DB_CONFIG) && !VerificationUtil.isBaselineCollectionMode()) {
        sTaskRootConsistency sTRC = new sTaskRootConsistency(nodeList);
        taskList.add(sTRC);
      }
    }

    // Add a verification to ensure the Media Sense is turned off.
    // It is only added on Windows versions older than 6.0.
    if (!VerificationUtil.isBaselineCollectionMode() && !nativeSystem.isUnixSystem() &&
        (verType.equals(VerificationType.PREREQ_CRS_INST) || verType.equals(VerificationType.PREREQ_DB_INST) ||
        verType.equals(VerificationType.PREREQ_DB_CONFIG) ||
        verType.equals(VerificationType.POSTREQ_CRS_INST))) {
      // os.version is parsed as a float; an empty or missing value leaves 0.0, which is below 6.0
      // and so adds the check. A value that is not a plain number makes parseFloat throw
      // NumberFormatException.
      String osVer = System.getProperty("os.version");
      float currentOsrVersion = 0.0F;
      float postWin2K3OsVer = 6.0F;
      if (VerificationUtil.isStringGood(osVer)) {
        currentOsrVersion = Float.parseFloat(osVer);
      }
      if (currentOsrVersion < postWin2K3OsVer) {
        TaskCheckMediaSense taskMediaSense = new TaskCheckMediaSense(nodeList);
        taskList.add(taskMediaSense);
      } else {
        Trace.out("Not adding the media sense check on windows because the current os version is "
            + currentOsrVersion + " and OS name is " + System.getProperty("os.name"));
        VerificationLogData.logInfo("Not adding the media sense check on windows because the current os version is "
            + currentOsrVersion + " and OS name is " + System.getProperty("os.name"));
      }
    }

    // add time zone setting as one of the system requirement checks for CRS
    if (verType.equals(VerificationType.SYSREQ_CRS)) {
      TaskTimeZoneSetting taskTZ = new TaskTimeZoneSetting(nodeList);
      // Task type 0 is set before the task is added; its meaning is defined by the task class.
      taskTZ.setTaskType(0);
      taskList.add(taskTZ);
    }

    // Add tasks to gather the clusterware configuration
    if (nativeSystem.isUnixSystem() && (VerificationUtil.isBaselineCollectionMode() || VerificationUtil.isCVUResource())) {

      TaskClusterwareConfigOutsideHome clusterwareConfig = new TaskClusterwareConfigOutsideHome();
      clusterwareConfig.setNodeList(nodeList);
      taskList.add(clusterwareConfig);

      TaskDomainSockets taskDomainSockets = new TaskDomainSockets();
      taskDomainSockets.setNodeList(nodeList);
      taskList.add(taskDomainSockets);
    }

    return taskList;
  }

}
