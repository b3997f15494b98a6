/*
 * Collects the soft and hard resource limits of the CRSD process on each node and stores them as
 * collection elements. It first asks ClusterwareUtil for the CRSD process ID on every node. Then,
 * for each node that has one, it runs the remote-execution helper as root with
 * "-getallrlimitsbypid" and that PID. The helper's text output is parsed by
 * sOSCollectionsCommandHandler into one element per resource, each with soft- and hard-limit
 * children. Failures are recorded as per-node statuses and error descriptions, and performTask
 * returns true on every path.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.framework.util.sOSCollectionsCommandHandler;

/**
 * Retrieves resource limits for Clusterware processes.
 */
public class TaskAllRLimitsByPidCollection extends Task 
{
  /**
   * Flag passed to the remote-execution helper, followed by the PID, to ask for every limit of
   * that process.
   */
  private static String ARG_RUNEXE = "-getallrlimitsbypid";

  public TaskAllRLimitsByPidCollection(VerificationTaskContext ctx) {
      super(ctx);
  }
   
   protected void init() {
      //no initialization logic
   }

   /**
    * In the CVU test environment the task applies only when root execution is configured, because
    * performTask runs the helper as root; elsewhere it always applies.
    */
   protected boolean isTaskApplicable() throws VerificationException {
      if (VerificationUtil.isCVUTestEnv()) {
         return RootAutomationUtility.isRootExecutionConfigured();
      }
      
      return true;
   }
   
   protected boolean performTask() {

      Trace.out("ENTRY");

      // Yields one CollectionResult per node whose collected value is the CRSD PID as a string.
      CollectionResultSet<String> colRes = ClusterwareUtil.getCRSDProcessID(m_nodeList);
       
      if(colRes.getOverallStatus() != OverallStatus.SUCCESSFUL) {
         // Any failure in the PID lookup marks every node with status 3 and copies the lookup
         // errors. The method then returns true without running the helper on any node.
         m_resultSet.addResult(m_nodeList, 3);

         for (VerificationError error : colRes.getErrors()) {
            m_resultSet.addErrorDescription((ErrorDescription)error);
         }

         return true;
      }
  
      GlobalExecution globalExec = new GlobalExecution();

      HashMap<String, CollectionResult<String>> t = colRes.getNodeCollectionResults();
      
      // Path of the helper: the CVU subdirectory, a file separator, then the command name from
      // getCmd4RemExec.
      String exectaskCommand = VerificationUtil.getCVUSubDirPath()+VerificationUtil.FSEP + 
                               VerificationUtil.getCmd4RemExec(); 

      for (String node : t.keySet())
      {
        CollectionResult<String> result = t.get(node);
        // Records the node's PID-lookup status first; later addResult calls for the same node
        // replace it with success or a failure status.
        m_resultSet.addResult(node, result.getNodeResultStatus().getResultStatus());

        if (result.getNodeResultStatus() != NodeResultStatus.SUCCESSFUL) {
          for (VerificationError error : colRes.getErrors()) {
            m_resultSet.addResult(node, result.getNodeResultStatus().getResultStatus());
            m_resultSet.addErrorDescription(node, (ErrorDescription)error);
          }
          continue;
        }
        try {
          m_resultSet.addResult(node, ResultSet.OPERATION_SUCCESSFUL);
          // If no PID value is available this throws CollectionValueUnavailableException, and the
          // outer handler gives the node status 3 with the exception message.
          String pid = result.getCollectedValue();
          
          ResultSet getEnvRS = new ResultSet();
          globalExec.runGenericCmdAsRoot(m_nodeList, exectaskCommand,null,new String[]{ARG_RUNEXE,pid},
                                       m_rootCreds,
                                       m_defaultTimeout,
                                       getEnvRS); 
          // The first info entry of this node's result is taken as the helper's raw text output,
          // which is what the parser reads.
          String output = (String)getEnvRS.getResult(node).getResultInfoSet().get(0);
          // The parsed value maps each resource name to a table of limits, read below with the
          // CDMConstraintTypes SOFTLIMIT and HARDLIMIT keys.
          CollectionResult<Hashtable<String,Hashtable<String,String>>> colResult = 
            sOSCollectionsCommandHandler.parseAllRLimitsByPid(node,output);
          if(colResult.getNodeResultStatus() != NodeResultStatus.SUCCESSFUL) {
            // Marks the node with the parse status and adds the parse errors.
            m_resultSet.addResult(node, colResult.getNodeResultStatus().getResultStatus());
            for(VerificationError error: colResult.getErrors()) {
              m_resultSet.addErrorDescription(node,(ErrorDescription)error);
            }
           continue;
          } 
          
          // The inner catch covers an unavailable parsed value, so only this node gets status 3
          // and the message, and the loop moves on.
          try {
            
            for(String resourceName:colResult.getCollectedValue().keySet()) {
              Hashtable<String, String> limits = colResult.getCollectedValue().get(resourceName);
              // Parent element keyed by resource name; its two children hold the soft and hard
              // values under localized labels 1068 and 1067.
              CollectionElement limitsCE = new CollectionElement(resourceName,null,null,null,resourceName,CollectionElement.SUCCESS);
              CollectionElement softLimitsCE = new CollectionElement(s_msgBundle.getMessage("1068",false),
                                                                     limits.get(CDMConstraintTypes.SOFTLIMIT),
                                                                     null,null,resourceName,CollectionElement.SUCCESS);
              CollectionElement hardLimitsCE = new CollectionElement(s_msgBundle.getMessage("1067",false),limits.get(CDMConstraintTypes.HARDLIMIT),
                                                                      null,null,resourceName,CollectionElement.SUCCESS);
              limitsCE.addChild(softLimitsCE);
              limitsCE.addChild(hardLimitsCE);
              m_resultSet.addCollectionElement(node,limitsCE);
            }
          } catch (CollectionValueUnavailableException e1) {
            m_resultSet.addResult(node,3);
            m_resultSet.addErrorDescription(node, new ErrorDescription(e1.getMessage()));
          }
        } catch(CollectionValueUnavailableException e) {
          m_resultSet.addResult(node,3);
          m_resultSet.addErrorDescription(node, new ErrorDescription(e.getMessage()));
        } catch(RootAutomationNotConfiguredException e) {
          m_resultSet.addResult(node,3);
          m_resultSet.addErrorDescription(node, new ErrorDescription(e.getMessage()));
        }
        
         
      
      }      
     
      return true;
   }
   
   public CollectionGroup getCollectionGroup() {
      return CollectionGroup.OS_RESOURCE_LIMITS_FOR_CRSD;
   }
   
   public String getDefaultElementName() {
      return s_gMsgBundle.getMessage("13112", false);
   }
   
   public String getDefaultDescription() {
      return s_gMsgBundle.getMessage("13113", false);
   }
}
