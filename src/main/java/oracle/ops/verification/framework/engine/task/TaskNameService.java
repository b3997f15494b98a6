package oracle.ops.verification.framework.engine.task;

import java.util.HashSet;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskNameService extends Task {
  
  /** the sTask associated with this Task */
  private sTaskNameService m_staskNS = null;
  
  private HashSet<String> m_scanVIPAdressListFromDNS = new HashSet<String>(); 
  
  /**
   * Constructor to initialize TaskNameService with the task context
   * @param ctx
   */
  public TaskNameService (VerificationTaskContext ctx) {
    super(ctx);
  }
  
  public TaskNameService (){
  }

  protected void init(){
    String scanName = CVUVariables.getValue(CVUVariableConstants.SCAN_NAME);

    // Name service checking is set up only for a non-empty SCAN name with DHCP off; otherwise
    // m_staskNS stays null and isTaskApplicable returns false.
    if (VerificationUtil.isStringGood(scanName) && !m_globalContext.isDHCPConfigured()){
      String scanNameValue = null;
      if(VerificationUtil.isCVUTestEnv()) {
        Trace.out("CVU test environment");
        // In the test environment a placeholder name replaces the configured SCAN name.
        scanNameValue = "scan-test.example"; // dummy value for test
      } else {
        scanNameValue = scanName;
      }
      m_staskNS = new sTaskNameService(m_nodeList, scanNameValue, this);
    }
  }
  
  protected boolean isTaskApplicable() throws VerificationException {
    if(VerificationType.PREREQ_CRS_INST.equals(m_globalContext.getVerificationType()) &&
       VerificationUtil.isBaselineCollectionMode()){
      return false;
    }
    
    if(VerificationUtil.skipTask(this)) {
      VerificationUtil.traceAndLog("This task " + getDefaultTaskID() + " is requested to be skipped and hence not added to the taskList");
      return false;
    }

    VerificationType vType = m_globalContext.getVerificationType();
    switch(vType){
    // The software-only case has no break and falls through to the end of the switch; other
    // verification types skip the switch.
    case PREREQ_CRS_INST: {
      if(m_globalContext.isCRSSoftwareOnlyInstall()){
        VerificationUtil.traceAndLog("Skipping Name service check as this is a software only install.");
        return false;
      }
    }    
    }
    return m_staskNS != null;
  }
  
  /**
   * Constructor
   * @param nodes Array of cluster node names
   * @param scanName SCAN name whose resolution is to be checked
   */
  public TaskNameService(String[] nodes, String scanName) {
    super(nodes);

      m_staskNS = new sTaskNameService(nodes,  scanName, this);
  }
  
  /**
   * @return Boolean - PerformTask returns true if the task has completed successfully or
   * otherwise nonsuccess status
   */
  public boolean performTask() {
    // The task requires m_staskNS to be set by init or the node-list constructor, otherwise this
    // throws; its results replace, not merge with, this task's result set.
    boolean retVal = m_staskNS.performTask();
    m_resultSet.overwriteResultSet(m_staskNS.getResultSet());
    return retVal;
      
  }
  
  /**
   * Sets the SCAN VIP addresses resolved from DNS
   */
  public void setScanVIPAddressListFromDNS(HashSet<String> scanVIPAddressListFromDNS){
    // The caller's set is stored as given, not copied.
    m_scanVIPAdressListFromDNS = scanVIPAddressListFromDNS;
  }
  
  /**
   * Returns the SCAN VIP addresses resolved from DNS
   */
  public HashSet<String> getScanVIPAddressListFromDNS(){
    return m_scanVIPAdressListFromDNS;
  }
  
  /**
   * Method to acquire the localized name for this task
   * @return String - localized display name of this task
   */
  public String getElementDisplayName() {
    return s_msgBundle.getMessage("1070", false);    
  }
  
  public String getDefaultElementName() {
    return s_msgBundle.getMessage("9503",false);
  }
    
  public String getDefaultDescription() {
    return s_msgBundle.getMessage("9604",false);
  }

}
