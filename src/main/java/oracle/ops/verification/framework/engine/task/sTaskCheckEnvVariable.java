/*
 * Reads one environment variable from every node through a single shared ClusterWindows instance,
 * created once in the static initializer. The caller's TaskCheckEnvVariable supplies the node
 * list, variable name, expectation flags and length limit. It also receives the outcome through
 * the maps, vectors and ResultSet passed into checkEnvVariable. After the remote read, the local
 * node's value is reconciled with this process's own environment. Each node is then classed as set
 * or not set and compared with the expectation, and the method returns whether every result in the
 * ResultSet succeeded. A read failure for the whole node list returns at once, while a failure for
 * some nodes marks only those nodes.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *  Platform Specific subtask class to actually interact with Platform classes
 *  and check whether a specified environment variable is set on nodes.
 */
public class sTaskCheckEnvVariable
{
   private TaskCheckEnvVariable m_taskenv;
   private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
   /**
    * It stays null if construction fails in the static block; checkEnvVariable tests for that
    * before any remote call.
    */
   private static ClusterWindows clusterWindows = null;

   static {
     try {
           clusterWindows = new ClusterWindows();
     } catch (ClusterException e) {
      Trace.out("sTaskCheckEnvVariable:: Cannot create ClusterWindows " + e.getMessage());
     }
   }

   /**
    *  Constructor.
    *  @param taskenv is a handle to the TaskCheckEnvVariable.
    */
   public sTaskCheckEnvVariable(TaskCheckEnvVariable taskenv)
   {
      m_taskenv=taskenv;
   }

   /**
    *  Performs the environment variable check on all nodes and records
    *  the per-node results.
    *  @return allSuccess is true when all nodes pass the check.
    */
   public boolean checkEnvVariable(Hashtable<String, Integer> maxVarLenOnNode, Vector<String> varSetNodes, Vector<String> varNotSetNodes,
                                   Vector<String> lenExceedNodes, ResultSet evResultSet)
   {
      boolean isvarSet=false;
      int varLength=0;
      String errMsg = null;
      HashMap<String, String> nodeValPair = null;
      Vector<String> remOpFailedNodes = new Vector<String>();
      String m_srcLoc = VerificationUtil.getSrcLoc();
      Trace.out("sTaskCheckEnvVariable:: The srcLoc is " + m_srcLoc);

      Trace.out("sTaskCheckEnvVariable:: " + "Performing Environment Variable verification for variable (" 
                 + m_taskenv.m_envVarName + ") on Windows... ");
     try 
     {
       if (clusterWindows == null)
       {
        Trace.out("sTaskCheckEnvVariable:: Cannot create ClusterWindows ");
        errMsg = s_msgBundle.getMessage("3919", true);
        evResultSet.addErrorDescription(m_taskenv.m_nodeList,  new ErrorDescription(errMsg));
        evResultSet.addResult(m_taskenv.m_nodeList,2);
        return false;
       }

       // The restart flag is passed only when the task asks for a service restart and the code is
       // not running in a development environment.
       nodeValPair = clusterWindows.getEnvironmentVariable(m_taskenv.m_nodeList, m_taskenv.m_envVarName,
                                                           m_srcLoc, (m_taskenv.m_restartService && !Utils.isDevelopmentEnv()));

       if (nodeValPair == null)
       {
        Trace.out("sTaskCheckEnvVariable:: Cannot read Environment Variable "
                      + m_taskenv.m_envVarName + " from specified nodes");
        errMsg = s_msgBundle.getMessage("3919", true, new String[] {m_taskenv.m_envVarName});
        evResultSet.addErrorDescription(m_taskenv.m_nodeList,  new ErrorDescription(errMsg));
        evResultSet.addResult(m_taskenv.m_nodeList,2);
        return false;
       }
     }// ClusterWindows.getEnvironmentVariable raises ClusterException
      catch(ClusterException ce)
      {
        Trace.out("sTaskCheckEnvVariable::ClusterException - Cannot read Environment Variable "
                      + m_taskenv.m_envVarName+"  Error:"+ce.getMessage());
        errMsg = s_msgBundle.getMessage("3919", true, new String[] {m_taskenv.m_envVarName});
        evResultSet.addErrorDescription(m_taskenv.m_nodeList,  new ErrorDescription(errMsg));
        evResultSet.addResult(m_taskenv.m_nodeList,2);
        return false;
      }
      catch(RemoteFileOperationException rfe)
      {
      //Record the per-node failures reported by the rfe
       Trace.out("sTaskCheckEnvVariable::RemoteFileOperationException - Cannot read Environment Variable "
                 + m_taskenv.m_envVarName+"  Error:"+rfe.getMessage());
       // Only nodes whose status in the exception is 1 or 2 are marked as failed; other nodes fall
       // through to the loop below, where nodeValPair is still null.
       for (int i=0; i < m_taskenv.m_nodeList.length; i++)
          {
           try {
                if (rfe.getStatus(m_taskenv.m_nodeList[i]) == 1)
                {
                 errMsg = rfe.getErrorMessage(m_taskenv.m_nodeList[i]);
                 evResultSet.addErrorDescription(m_taskenv.m_nodeList[i],  new ErrorDescription(errMsg));
                 evResultSet.addResult(m_taskenv.m_nodeList[i],2);
                 remOpFailedNodes.add(m_taskenv.m_nodeList[i]);
                }
               else if(rfe.getStatus(m_taskenv.m_nodeList[i])==2)
               {
                errMsg = rfe.getException(m_taskenv.m_nodeList[i]).getMessage();
                evResultSet.addErrorDescription(m_taskenv.m_nodeList[i],  new ErrorDescription(errMsg));
                evResultSet.addResult(m_taskenv.m_nodeList[i],2);
                remOpFailedNodes.add(m_taskenv.m_nodeList[i]);
               }
           } catch (NoSuchNodeException ne) {
            Trace.out(ne.getMessage());
            Trace.out(ne);
          }
         }
      } // RemoteFileOpExc catch

     // This runs after the catches, so it sees the remote values before any node is classified;
     // with a null map it does nothing.
     processForLocalNode(nodeValPair);

     String nodeName   = null;
     String varValue = null;

     for (int i=0; i < m_taskenv.m_nodeList.length; i++)
     {
      isvarSet=false;
      varLength=0; // Initialize before reading the value
      varValue = null;

      // Nodes already marked failed in the catch block get length 0 and no second result, so their
      // status 2 stands.
      if (remOpFailedNodes.size() > 0 && remOpFailedNodes.contains(m_taskenv.m_nodeList[i]))
      {
        maxVarLenOnNode.put(m_taskenv.m_nodeList[i], varLength);
        continue;
      }

      nodeName=m_taskenv.m_nodeList[i];

      // The map can be null here only after a RemoteFileOperationException, because a null return
      // value already ended the method. Nodes that exception did not list are therefore given the
      // generic read error.
      if (nodeValPair == null)
      {
        errMsg = s_msgBundle.getMessage("3919", true, new String[] {m_taskenv.m_envVarName});
        evResultSet.addErrorDescription(nodeName,  new ErrorDescription(errMsg));
        evResultSet.addResult(nodeName,2);
        maxVarLenOnNode.put(nodeName, varLength);
        continue;
      }

      varValue = nodeValPair.get(nodeName);

      Trace.out("sTaskCheckEnvVariable::Performing Environment Variable check for variable (" + m_taskenv.m_envVarName
                + ") on Node : " + nodeName);

      // An empty string counts as not set, just like a missing entry.
      if (varValue != null && varValue.length() > 0)
      {
        Trace.out("sTaskCheckEnvVariable:: Read Variable "+m_taskenv.m_envVarName+" from node: " +
                nodeName + " with length (" + varValue.length() + ") and Value :"+varValue);
        isvarSet = true;
        varLength = varValue.length();
        maxVarLenOnNode.put(nodeName, varLength);
        varSetNodes.add(nodeName);
      } // end of !nullString
      else
      {
        Trace.out("sTaskCheckEnvVariable:: Environment Variable " + m_taskenv.m_envVarName +
               " not found to be set on node: " + nodeName);
        maxVarLenOnNode.put(nodeName, varLength);
        varNotSetNodes.add(nodeName);
      }

      // Set and expected unset gives status 3; set within the limit gives 1; unset and expected
      // unset gives 1; unset and expected set gives 3.
      if (isvarSet == true)
      {
        if (m_taskenv.m_set == false ) // User expectation: not set but found set
        {
          evResultSet.addResult(m_taskenv.m_nodeList[i], 3);
        }
        else // User expectation: set
        {  // Check for max size user specified if any
          // A maximum length of 0 or less turns the limit off. For example, with a limit of 5, the
          // value "C:\app" (length 6) gets status 3 and its node goes into lenExceedNodes.
          if (m_taskenv.m_maxLength > 0 && varLength > m_taskenv.m_maxLength)
          {
            evResultSet.addResult(m_taskenv.m_nodeList[i],3);
            lenExceedNodes.add(nodeName);
          }
          else
            evResultSet.addResult(m_taskenv.m_nodeList[i],1);
        }
      }
      else // variable not set
      {
        if (m_taskenv.m_set == false ) //user expecatacy : not set but not found set
          evResultSet.addResult(m_taskenv.m_nodeList[i],1);
        else                           //user expectacy : set but not found set
          evResultSet.addResult(m_taskenv.m_nodeList[i],3);
      }
    }

    return(evResultSet.allSuccess());
  }


  /**
   * Only the first node in m_nodeList that VerificationUtil.isLocalNode accepts is handled,
   * because every branch returns after it. Its map entry may be replaced with this process's value
   * of the variable.
   */
  private void processForLocalNode(HashMap<String, String> nodeValPair)
  {
    String nodeName = null;
    //When value is there in user and ot in system check with user//
    if (nodeValPair == null || nodeValPair.size() == 0)
     return;
    for (int i=0; i < m_taskenv.m_nodeList.length; i++)
    {
      nodeName=m_taskenv.m_nodeList[i];
        if (VerificationUtil.isLocalNode(nodeName))
        {
         String sysVarValue = nodeValPair.get(nodeName);
         Trace.out("sTaskCheckEnvVariable::processForLocalNode From System environment value retrieved is : " + sysVarValue);
         String envVarValue = System.getenv(m_taskenv.m_envVarName);
          Trace.out("sTaskCheckEnvVariable::processForLocalNode From User environment value retrieved is : " + envVarValue);

         // With no remote value, the process value is used, trimmed; a process value that is null
         // or empty stores null, which the caller treats as not set.
         if (sysVarValue == null)
         {
          nodeValPair.remove(nodeName);
          if (envVarValue != null && envVarValue.length() > 0)
            nodeValPair.put(nodeName, envVarValue.trim());
          else
            nodeValPair.put(nodeName, null);
         }
        else
        {
          sysVarValue = sysVarValue.trim();
          if (envVarValue != null && envVarValue.length() > 0)
            envVarValue = envVarValue.trim();
          // Values are compared after trimming, so a remote "abc " and a process "abc" count as
          // equal. In that case the map keeps the untrimmed remote value.
          if ((envVarValue != null && envVarValue.equals(sysVarValue)))
          {
           Trace.out("sTaskCheckEnvVariable::processForLocalNode BOTH System and User Environment has same value");
            return;
          }
         Trace.out("sTaskCheckEnvVariable::processForLocalNode Updating the Hashmap with new value for local node");
          nodeValPair.remove(nodeName);
          // Whenever the two values differ, the process value wins, even when it is null, so the
          // local node would then be treated as not set.
          nodeValPair.put(nodeName, envVarValue);
         }
         return ;
        }
    }
  } // End of method

}//END OF TASK Class sTaskCheckEnvVariable
