package oracle.ops.verification.framework.engine.stage;

import java.util.List;

import oracle.cluster.verification.ParamPreReqPatchApply;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class presents a stage and is responsible for initialization of data and
 * generating a task list that might be processed.
 */
public class PatchAppStage extends Stage {
    // Instance variables
    private ParamPreReqPatchApply m_param;
    GlobalVerificationContext m_globalVerificationCtx;

    private boolean            m_displayStatus = false;

    /**
     * Method to initialize the stage instance.
     * Note: This method needs to be called by the contructor of each stage.
     *
     * @throws StageInitException
     */
    @Override
    public void init() throws StageInitException{
        super.init();
        // Initialize and set variables for this operation.
        Result result = null;

        // check if user request for rolling patch application.
        String nonRolling = CVUVariables.getValue( CVUVariableConstants.NON_ROLLING);
        // set default value
        if (VerificationUtil.isStringGood(nonRolling) && nonRolling.equalsIgnoreCase("true")) {
           CVUVariables.setValue( CVUVariableConstants.ISROLLING, "false");
        } else {
           CVUVariables.setValue( CVUVariableConstants.ISROLLING, "true");
        }

        // check if user request for local node patch application.
        String localFlag = CVUVariables.getValue( CVUVariableConstants.LOCAL_FLAG);
        // When the local flag is set, the check runs on this host only and the static node list is
        // never read.
        if (VerificationUtil.isStringGood(localFlag) && localFlag.equalsIgnoreCase("true")) {
           m_nodeList = new String[1];
           m_nodeList[0] = VerificationUtil.getLocalNode();
        } else {
               // Initialize node-list for which the component to be verified
               try {
        	    m_nodeList = VerificationUtil.getStaticNodelist();
        	} catch (NodelistNotFoundException e) {
            	       // m_nodeList may still be null here. The result is recorded before init
            	       // aborts.
            	       m_resultSet.addResult( m_nodeList, 2 );
                  throw new StageInitException(e.getMessage());
        	}
        }

        m_globalVerificationCtx = GlobalVerificationContext.getInstance();
        m_param = new ParamPreReqPatchApply();
        
        // With status display requested, output is suppressed for the session. generateResults
        // turns it back on to print a single overall status line.
        if (m_paramMgr.checkArgDisplayStatus()) {
           ReportUtil.setQuietModeForSession(true); 
        }

     }

    /**
     * Constructor, which receives one integer value, specifying which verification mode for this stage (PRE- or POST-setup).
     * @param verificationMode
     * @throws StageInitException
     */
    PatchAppStage(int verificationMode) throws StageInitException {
        super(verificationMode);
        init();
    }

    @Override
    protected boolean checkSetup() {
      try {
              // The user-equivalence check is skipped only for a local-only run where HA is
              // configured and CRS is not.
              if (m_nodeList.length == 1 &&
                  m_nodeList[0].equals(VerificationUtil.getLocalNodename()) &&
                  VerificationUtil.isHAConfigured() &&
                  !VerificationUtil.isCRSConfigured()) {
                setExcludeUserEquiv(true);
              }
            } catch (NodelistNotFoundException e) {
              Trace.out("Node List not found:" + e);
              String msg = e.getMessage() + LSEP + s_msgBundle.getMessage("0007", false)
	 		     + LSEP;

	 	    // Recorded only once as a global error, even if checkSetup runs again.
	 	    VerificationLogData.addGlobalErrorOnce("Prvf", "0007",
	 						       false, null, null,
	 						       new String[]{VerificationUtil.getLocalNode()});
              return false;
            }

        // Every node in m_nodeList is treated as valid before the base setup checks run.
        setValidNodeList(m_nodeList);

        return super.checkSetup();
    }

    @Override
    public void generateReport() {
    }

    @Override
    public void generateResults() {
        if (m_paramMgr.checkArgDisplayStatus()) {
           ReportUtil.setQuietModeForSession(false);
           // Status 1 selects the success message, and any other status selects the failure
           // message.
           int overallStatus = m_resultSet.getStatus();
           ReportUtil.reportPrintln(s_msgBundle.getMessage("8018", false) + ":" +
                                             (overallStatus == 1 ? 
                                                s_msgBundle.getMessage("8203", false) :
                                                s_msgBundle.getMessage("8202", false)));
        }

        super.generateResults();
    }

    /**
     * This function will set the currentTaskSet List with the valid Task Objects.
     *  @throws TaskFactoryException
     *  @throws PreReqNotSupportedException
     */
    @Override
    protected void setTaskList() throws TaskFactoryException, PreReqNotSupportedException {
        if (m_verificationMode == 1) { // PRE-SETUP Handling
            List<Task> patchApplyTaskList = null;
            patchApplyTaskList = TaskFactory.getInstance().getTaskList(VerificationType.PREREQ_PATCH, getValidNodeList(),
                                                                            m_param, this);

            addToCurrentTaskSet(patchApplyTaskList.toArray(new Task[0]));
        }
        else { // POST-SETUP Handling
            List<Task> patchApplyTaskList = null;
            patchApplyTaskList = TaskFactory.getInstance().getTaskList(VerificationType.POSTREQ_PATCH, getValidNodeList(),
                                                                            null, this);

            addToCurrentTaskSet(patchApplyTaskList.toArray(new Task[0]));
        }
    }
}
