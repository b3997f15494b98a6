/*
 * Checks whether any ASM disk group has ACL enabled, and fails the check if one does. init() loads
 * the static node list and records whether ASM runs on any node. For a database pre-install
 * upgrade, it also compares the service user of the source home with the service user given for
 * the new home, and marks the check as required only when both are known and differ.
 * isTaskApplicable() needs both of these flags set. performTask() takes the disk group list from
 * ASM when none was supplied, and reports the ACL-enabled groups as failures in a disk group
 * result set that getDiskGroupResultSetImpl() returns.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.impl.verification.DiskGroupResultSetImpl;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.winsecurity.Home;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtilException;
import oracle.ops.verification.framework.util.ASMUtils;
import oracle.ops.verification.framework.util.ASMUtilsException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.NodelistNotFoundException;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *  Task to perform the following checks to determine if ACL has been enabled on diskgroups
 *  
 * This check has to be performed 
 * before upgrade - when a new user is different than the one already installed earlier. 
 * When two different users are present on a same machine then acl must be enabled on diskgroups to ensure
 * they have right permission. 
 *
 */
public class TaskASMACLAttributeCheck extends Task
{
    // hold information about the list of diskgroups we would be performing
    // the ACL check on
    private List<String>                m_dgList            = null;
	/**
	 * Read in init(); only PREREQ_DB_INST can lead to m_isAclCheckRequired being set, and every
	 * other type leaves it false.
	 */
	private VerificationType m_vfyType    = null;
    /**
     * Set only in the upgrade branch of init(), once the source and destination service users are
     * both non-empty and differ ignoring case.
     */
    boolean m_isAclCheckRequired = false;
    /**
     * True when checkASMRunning reports at least one running node.
     */
    boolean m_asmRunning = false;
    /**
     * Null until performTask() runs, so getDiskGroupResultSetImpl() returns null before then.
     */
    private DiskGroupResultSetImpl m_dgResultSet;

    /**
     * Default Cnstr
     */

    public TaskASMACLAttributeCheck()
    {
    }

    public TaskASMACLAttributeCheck(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * Construct the Task with List of Diskgroups.
     *
     * @param  dgList                  specifies list of diskgroups for the device path list
     */

    public TaskASMACLAttributeCheck(List<String> dgList)
    {
        // A null list leaves m_dgList null, and performTask() then asks ASM for every disk group;
        // a non-null list is copied into a new ArrayList.
        if (dgList != null) {
            m_dgList = new ArrayList<String>();
            m_dgList.addAll(dgList);
        }
    }

    
    protected void init() {
        try {
            // Each early return in init() leaves both flags false, so isTaskApplicable() returns
            // false and the check is skipped.
            m_nodeList = VerificationUtil.getStaticNodelist();
        } catch (NodelistNotFoundException ne) {
            Trace.out("Node list was not found " + ne.getMessage());
            return;
        }
        
        ArrayList<String> runningNodeList = new ArrayList<String>();
        ArrayList<String> failedNodeList = new ArrayList<String>();
        ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
        try {
        	Trace.out("checking if asm is running");
          asmdg.checkASMRunning(m_nodeList, runningNodeList, failedNodeList);
        } catch (ASMDiskGroupsUtilException e) {
        	Trace.out("ASMDG exception while checking for asm "+e.getMessage());
            return;
        }
           
        // One running node is enough; nodes listed in failedNodeList are not examined here.
        if (runningNodeList.size() >0)
                m_asmRunning = true;
        
        m_vfyType = m_globalContext.getVerificationType();
        
	if (m_vfyType != null) {
		switch (m_vfyType) {
        	case PREREQ_DB_INST:
                // For a non-upgrade, acl can be installed or uninstalled fine no restrictions
			    if (!m_globalContext.isUpgrade())
                    break;
        		String oracleHome = CVUVariables.getValue(CVUVariableConstants.SRC_RAC_HOME);
        		if (oracleHome != null && oracleHome.length() != 0) {
                    String srcHomeUser = null;
                    String destHomeUser = null;
                	String destloc = VerificationUtil.getDestLoc();
					String srcloc = VerificationUtil.getCVHome();
                	try {
                		WinSecurityFactory wsecFac = 
							WinSecurityFactory.getInstance(srcloc, destloc);
						// The source user is the service user of the home at SRC_RAC_HOME; a
						// WindowsSecurityException breaks out of the switch with the flag still
						// false.
						Home home = wsecFac.getHome(oracleHome, new Version());
						srcHomeUser = 
								home.getServiceUserFromHomePath().getUsername();
					} catch (WindowsSecurityException e) {
						Trace.out("WSE in pre upgrade check" + e.getMessage() );
                        break;
					}
				
            		// In CLI mode without a service user on the command line, there is no
            		// destination user, so the check is not required. Outside CLI and API mode,
            		// destHomeUser stays null and the flag stays false.
            		if (VerificationUtil.isCLIMode()) {
            			if (!m_globalContext.isServiceUserSpecifiedOnCLI()) {
            				Trace.out("Commmand line mode with no service user credentials." ); 
							break;
            			}
            			destHomeUser = CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_USERNAME);
            		} else if (VerificationUtil.isAPIMode()) {
            			// user name has been already set in the CVUVariables
            			destHomeUser = CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_USERNAME);
            		} 
            		
            		if(VerificationUtil.isStringGood(srcHomeUser) &&
            				VerificationUtil.isStringGood(destHomeUser)) {
                        // The comparison ignores case, so "Grid" and "grid" count as the same user
                        // and the check is skipped.
                        if (srcHomeUser.equalsIgnoreCase(destHomeUser)) {
            				Trace.out("ASM ACL enabled check is skipped as the user specified  is same as the current oracle home user");
                        	break;
                        }
                        m_isAclCheckRequired = true;
            		}
        		}
        		else {
        			Trace.out("Source Oracle home variable is not set");
        			break;
        		}
        		break;
        	case PREREQ_CRS_INST:
        	case BESTPRACTICE_PRE_CRS_INST:
                default:
                        break;
		}
	}
       
}

	/* (non-Javadoc)
	 * @see oracle.ops.verification.framework.engine.task.Task#isTaskApplicable()
	 */
	protected boolean isTaskApplicable() throws VerificationException {
		return (m_asmRunning && m_isAclCheckRequired);
	}

	/**
	 * Perform the Task.
	 */

    public boolean performTask() {
    	m_dgResultSet = new DiskGroupResultSetImpl();
    	ReportUtil.sureprintln(s_gMsgBundle.getMessage("13165", false));
    	
        try {
            // An empty list is treated like null and replaced by the full disk group list from
            // ASM.
            if (m_dgList == null || m_dgList.isEmpty()) {
            	m_dgList = ASMUtils.getASMDgList();
            }
            
        	// Success is recorded for the local node and every disk group up front; groups found
        	// to have ACL enabled are added again below with status 3.
        	m_resultSet.addResult(m_localNode, 1);
        	m_dgResultSet.addResult(m_dgList, 1);
        	
        	List<String> dgList = ASMUtils.getACLEnabledDGList(m_dgList);
 
        	// No ACL-enabled group means the check passes.
        	if (dgList.isEmpty()) {
        		ReportUtil.sureprintln(s_gMsgBundle.getMessage("13166", false));
            	return true;
        	} else {
        		
        		// The error names all ACL-enabled groups in one message, joined by strList2List.
        		String errMsg = s_gMsgBundle.getMessage("13167", 
        						true, new String[] {VerificationUtil.strList2List(dgList)});
        		ErrorDescription errDesc = new ErrorDescription(errMsg);
        		
        		m_dgResultSet.addErrorDescription(errDesc);
        		m_dgResultSet.addResult(dgList, 3);
        		ReportUtil.sureprintln(errMsg);
				
        		return false;
        	}
        } catch (ASMUtilsException ae) {
        	Trace.out("failed to get diskgroup list from ASM" + ae.getMessage());
        	// A failure to read disk groups from ASM goes into the task's own result set as status
        	// 2 on the local node, not into m_dgResultSet.
        	String errMsg = s_gMsgBundle.getMessage("13168", true) + LSEP + ae.getMessage();
        	ErrorDescription errDesc = new ErrorDescription(errMsg);
    		m_resultSet.addErrorDescription(errDesc);
    		m_resultSet.addResult(m_localNode, 2);
    		
    		ReportUtil.sureprintln(errMsg);
			return false;
        }
    }
    
    public DiskGroupResultSetImpl getDiskGroupResultSetImpl() {
    	return m_dgResultSet;
    }
    
    public String getDefaultElementName() {
    	return s_gMsgBundle.getMessage("13169", false);
    }
    
    public String getDefaultDescription() {
    	return s_gMsgBundle.getMessage("13170", false);
    }
}
