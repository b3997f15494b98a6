/*
 * Gathers the fix-up tasks produced during verification into a static map keyed by each task's
 * default task ID, and records which verification tasks were performed. addFixupTask feeds the
 * inner container, which folds a task whose fixup data matches a stored one into that stored task
 * instead of keeping both. getGeneratedFixupTaskList flattens the map into a list and then empties
 * the map and the performed list, but only when at least one performed task was recorded since the
 * last flatten. All state is static, so every caller shares it.
 */
package oracle.cluster.verification.fixup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.VerificationTask;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.VerificationLogData;

public class FixupTaskListContainer 
{
  /**
   * Records a performed verification task, ignoring duplicates.
   * @param a_task the performed task to add
   */
  public static void addPerformedTask(VerificationTask a_task) 
  {
    // Membership is tested with equals, so a task equal to one already recorded is not added a
    // second time.
    if(!m_performedTaskList.contains(a_task))
    {
      m_performedTaskList.add(a_task);
    }
  }

  /**
   * returns the cvu generated tasks
   * @return
   */
  public static List<Task> getGeneratedFixupTaskList() 
  {
    // With no performed tasks recorded, the list built by the previous call is returned again.
    // Before any build, or after clear(), that list is empty.
    if(m_performedTaskList.size() > 0)
    {
      // The snapshot is a new list built before the map is cleared below, so clearing the map does
      // not empty the list being returned.
      m_generatedTaskListToReturn = GeneratedFixupTaskContainer.getAllTasks ();
      
      // Clearing here means a later call with no new performed tasks skips the rebuild and hands
      // back this same snapshot.
      m_performedTaskList.clear ();
      
      // The performed count is read after the clear above, so it logs 0.
      Trace.out("Returning the Fix-up Task List as following \n Returned task list size("+m_generatedTaskListToReturn.size ()+")\nContainer status is as following \nPerformed TaskList contains ("+m_performedTaskList.size ()+") items");
      VerificationLogData.logInfo("Returning the Fix-up Task List as following \n Returned task list size("+m_generatedTaskListToReturn.size ()+")\nContainer status is as following \nPerformed TaskList contains ("+m_performedTaskList.size ()+") items");
      
      GeneratedFixupTaskContainer.clearTaskList();
    }
    
    // The field itself is returned, so a later clear() empties the very list object the caller
    // received.
    return m_generatedTaskListToReturn;
  }
  
  /**
   * clears the existing lists
   */
  public static void clear()
  {
    GeneratedFixupTaskContainer.clearTaskList();
    m_performedTaskList.clear();
    // This empties the list object most recently handed out by getGeneratedFixupTaskList.
    m_generatedTaskListToReturn.clear();
    
    Trace.out("Cleared the Fix-up Task List Containers as following \nm_performedTaskList size("+m_performedTaskList.size ()+")\nm_generatedTaskListToReturn size("+m_generatedTaskListToReturn.size ()+")");
    VerificationLogData.logInfo("Cleared the Fix-up Task List Containers as following \nPerformed TaskList size("+m_performedTaskList.size ()+")\nGenerated TaskListToReturn size("+m_generatedTaskListToReturn.size ()+")");
  }
  
  /**
   * Adds a check which can be fixed by CVU.
   * @param a_fixableTask
   */
  public static void addFixupTask(Task a_fixableTask)
  {
    // The ID is read for logging before delegating, so the argument must be non-null even though
    // addTask has its own null check.
    Trace.out("Adding fix-up Task "+a_fixableTask.getDefaultTaskID ()+" in the fixable task container");
    VerificationLogData.logInfo("Adding fix-up Task "+a_fixableTask.getDefaultTaskID ()+" in the fixable task container");
    
    GeneratedFixupTaskContainer.addTask(a_fixableTask);
  }
  
  /**
   * Removes the fixable task.
   * @param a_task
   */
  public static void removeTask(Task a_task)
  {
    GeneratedFixupTaskContainer.removeTask(a_task);
  }
  
  /**
   * Basic task container class for storing the fixable tasks in this inner class
   */
  private static class GeneratedFixupTaskContainer
  {
    /**
     * Each list holds the tasks that share one ID but carry fixup data that did not match on
     * insertion.
     */
    private static HashMap<String, List<Task>> s_cvuFixupGeneratedTaskMap = new HashMap<String, List<Task>>();
    
    /*
     * checks for the presence of the fixable task in the s_cvuFixupGeneratedTaskMap
     */
    public static boolean containsTask(Task a_task)
    {
      // Presence is decided by ID alone, not by which task object is stored.
      if(s_cvuFixupGeneratedTaskMap.containsKey (a_task.getDefaultTaskID ()))return true;
      
      return false;
    }
    
    /**
     * Adds the fixable task in the Container.
     * @param a_task
     */
    public static void addTask(Task a_task)
    {
      if(a_task == null)return;
      
      // When the ID is already present and the incoming task has null fixup data, neither branch
      // below runs and the task is dropped.
      if(containsTask (a_task))
      {
        Trace.out("Fixup Task Container already contains task of type "+a_task.getDefaultTaskID ());
        VerificationLogData.logInfo("Fixup Task Container already contains task of type "+a_task.getDefaultTaskID ());
        
        /**
         * Compare the additional data before adding it to the list
         */
        if(a_task.getFixupData () != null)
        {
          boolean match = false;
          for(Task task:s_cvuFixupGeneratedTaskMap.get (a_task.getDefaultTaskID ()))
          {
            // The first stored task whose fixup data matches absorbs the newcomer. For example,
            // stored task A lists node n1 and an incoming task with the same data lists n2. A then
            // lists n1 and n2, takes n2's actual and expected values, and the incoming task is
            // discarded.
            if(task.getFixupData () != null && task.getFixupData ().isSameFixupData (a_task.getFixupData (), true))
            {
              task.getFixupData ().addParticipatingNodes (a_task.getFixupData ().getParticipatingNodes ());
              
              /**
               * for each of the participating nodes, we need to put the actual and expected values
               */
              for(String node: a_task.getFixupData ().getParticipatingNodes ())
              {
                task.getFixupData ().setActualValue (node, a_task.getFixupData ().getActualVal (node));
                task.getFixupData ().setExpectedValue (node, a_task.getFixupData ().getExpectedVal (node));
              }
              match = true;
              break;
            }
          }
          
          if(!match)
          {
            // Fixup data that matches no stored entry is kept as a separate task under the same
            // ID.
            s_cvuFixupGeneratedTaskMap.get (a_task.getDefaultTaskID ()).add (a_task);
          }
          else
          {
            Trace.out("Similar FixupData for task "+a_task.getDefaultTaskID ()+" is already added, ignored this duplicate FixupData and updated the nodewise additional data if any");
            return;
          }
        }
      }
      else
      {
        Trace.out("Adding fix-up task "+a_task.getDefaultTaskID ()+" in Fixup Task Container");
        VerificationLogData.logInfo("Adding fix-up task "+a_task.getDefaultTaskID ()+" in Fixup Task Container");
        
        // The first task seen for an ID starts a new list.
        List<Task> taskIdentifierTable = new ArrayList<Task>();
        taskIdentifierTable.add (a_task);
        s_cvuFixupGeneratedTaskMap.put (a_task.getDefaultTaskID (), taskIdentifierTable);
      }
    }
    
    /**
     * Gets the complete CVU fixup task list
     * @return
     */
    public static List<Task> getAllTasks()
    {
      // Tasks come out grouped by ID in HashMap key order, which need not match the order they
      // were added.
      List<Task> taskList = new ArrayList<Task>();
      
      Set<String> taskIDs = s_cvuFixupGeneratedTaskMap.keySet();
      
      for(String fixupTaskId : taskIDs)
      {
        taskList.addAll(s_cvuFixupGeneratedTaskMap.get (fixupTaskId));
      }
      
      Trace.out("Returning total "+taskList.size ()+" generated fix-up tasks from Task Container");
      
      return taskList;
    }
    
    /**
     * clears the task list
     */
    public static void clearTaskList()
    {
      // Only the map is emptied; m_performedTaskList and the returned snapshot are left alone.
      s_cvuFixupGeneratedTaskMap.clear ();
      
      Trace.out("Cleared the Generated Task List Containers \n Now Generated task list contains ("+s_cvuFixupGeneratedTaskMap.size ()+") items");
      VerificationLogData.logInfo("Cleared the Generated Task List Containers \n Now Generated task list contains ("+s_cvuFixupGeneratedTaskMap.size ()+") items");
    }
    
    public static void removeTask(Task a_task)
    {
      if(a_task == null)
        return;
      if(containsTask(a_task))
      {
        Trace.out("Removing Task " + a_task.getDefaultTaskID()
            + " from fixable task list.");
        VerificationLogData.logInfo("Removing Task " + a_task.getDefaultTaskID()
            + " from fixable task list.");

        // Matching within the ID's list uses equals, unlike containsTask, which only checks the
        // ID. If no stored task is equal, nothing is removed and nothing is logged.
        List<Task> matchingTaskList = s_cvuFixupGeneratedTaskMap.get (a_task.getDefaultTaskID ());

        for (Task task : matchingTaskList)
        {
          if (a_task.equals(task))
          {
            s_cvuFixupGeneratedTaskMap.get(a_task.getDefaultTaskID()).remove(task);
            
            // An ID whose list is now empty is dropped from the map, so containsTask stops
            // reporting it.
            if (s_cvuFixupGeneratedTaskMap.get(a_task.getDefaultTaskID()).size() == 0)
            {
              Trace.out("Successfully Removed all Tasks with ID "
                  + a_task.getDefaultTaskID() + " from fixable task list.");
              VerificationLogData.logInfo("Successfully Removed all Tasks with ID "
                  + a_task.getDefaultTaskID() + " from fixable task list.");
              
              s_cvuFixupGeneratedTaskMap.remove(a_task.getDefaultTaskID());
            }
            
            Trace.out("Successfully Removed Task " + a_task.getDefaultTaskID()
                + " from fixable task list.");
            VerificationLogData.logInfo("Successfully Removed Task " + a_task.getDefaultTaskID()
                + " from fixable task list.");
            // Returning right after the removal stops the for-each from advancing over the list it
            // just modified, which would otherwise raise ConcurrentModificationException.
            return;
          }
        }
      }
      else
      {
        // This branch runs only when no task with this ID is stored at all.
        Trace.out("Not removing - Task " + a_task.getDefaultTaskID()
            + " not found in fixable task list.");
        VerificationLogData.logInfo("Not removing - Task " + a_task.getDefaultTaskID()
            + " not found in fixable task list.");

      }
    }
  }
  
  /**
   * Holds the verification tasks which were performed.
   */
  private static List<VerificationTask> m_performedTaskList = new ArrayList<VerificationTask>();
  
  /**
   * Holds the generated fix-up tasks to be returned.
   */
  private static List<Task> m_generatedTaskListToReturn = new ArrayList<Task>();
}
