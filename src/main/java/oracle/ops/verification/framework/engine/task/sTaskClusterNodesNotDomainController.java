/*
 * Task that checks whether any cluster node is configured as a Windows domain controller and warns
 * for each node that is. isTaskApplicable limits single-instance database install checks to
 * virtual-account users and runs for every other verification type. performTask gets a
 * WinSecurityUtil from a factory rooted at the CV home and destination location. When a local node
 * is set, it queries all nodes in m_nodeList; otherwise it queries only the local host. A node
 * that is a domain controller gets result 4 and a node that is not gets result 1, while security
 * or composite failures fail the affected nodes with result 2.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WinSecurityUtil;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task to check if the servers are not configured as domain controller.
 * For SIDB install the task runs only for a virtual account user.
 */
public class sTaskClusterNodesNotDomainController extends Task {
   /**
    * constructor
    *
    * @param ctx context
    */
   public sTaskClusterNodesNotDomainController(VerificationTaskContext ctx) {
      super(ctx);
      // Ignorable severity, together with the warning printed later, means a domain controller
      // node does not block the verification.
      setSeverity(SeverityType.IGNORABLE);

   }


    /**
     * checks if the task is applicable or not
     * @return true if task is applicable else false
     * @throws VerificationException
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException {
        // For single-instance database install prerequisites, the task applies only when
        // IS_VIRTUAL_ACCOUNT equals "TRUE" ignoring case; a null or any other value returns false.
        if (VerificationType.PREREQ_SI_DB_INST.equals(m_globalContext.getVerificationType())) {
            String strVirtualAccount = CVUVariables.getValue(CVUVariableConstants.IS_VIRTUAL_ACCOUNT );
            if ("TRUE".equalsIgnoreCase(strVirtualAccount)) {
                Trace.out("virtual user for SIDB install. so adding the task");
                return true;
            }
            return false;
        }

        return true;
    }
    
    /**
    * performs actual check if the nodes are configured as domain controller
    *
    * @return true if the check could be performed, else false
    */
   @Override
   public boolean performTask() {
        // Returns true once the domain-controller map has been obtained, even if some nodes are
        // domain controllers, and false when either exception is caught.
        boolean ret = false;
        ReportUtil.sureprintln(LSEP+s_gMsgBundle.getMessage("1800",false, new String[]{VerificationUtil.strArr2List(m_nodeList)}));
        Map<String, Boolean> nodeDCMap = null;
        try {
            String srcloc = VerificationUtil.getCVHome();
            String destloc = VerificationUtil.getDestLoc();
            Trace.out("getting winsecurity factory and user");
            WinSecurityFactory wsecFac = WinSecurityFactory.getInstance(srcloc, destloc);
            WinSecurityUtil wUtil = wsecFac.getWinSecurityUtil(new Version());

            // Without a local node, only the local host is checked, and its entry is keyed by the
            // local host name rather than by m_nodeList.
            if (m_localNode != null) {
                nodeDCMap = wUtil.isDomainController(m_localNode,  m_nodeList);
            } else {
                boolean isHostDC = wUtil.isDomainController();
                nodeDCMap = new HashMap<String, Boolean>();
                nodeDCMap.put(VerificationUtil.getLocalHostName(), isHostDC);
            }

            ret = true;
            ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000",false),
                                   s_gMsgBundle.getMessage("0415",false),
                                   s_msgBundle.getMessage("8018",false));
            ArrayList<String> dcNodesList = new ArrayList<String>();
            String isDomainControllerStr;
            String status;
            // Each node in the returned map gets one record; nodes missing from the map get no
            // result here.
            for (String node : nodeDCMap.keySet()){
                if ( (nodeDCMap.get(node)).booleanValue()){
                    isDomainControllerStr = ReportUtil.YES;
                    status = ReportUtil.FAILED;
                    m_resultSet.addResult(node,4);
                    dcNodesList.add(node);
                    Trace.out(node + " is a domain controller");

                }
                else{
                    Trace.out(node + " is not a domain controller");
                    isDomainControllerStr = ReportUtil.NO;
                    status = ReportUtil.PASSED;
                    m_resultSet.addResult(node,1);
                }
                ReportUtil.writeRecord(node, isDomainControllerStr, status);
            }
            // All domain-controller nodes share one error description, which names the whole list
            // and is printed as a warning.
            if (dcNodesList.size() > 0){
               String errMsg = s_gMsgBundle.getMessage("1801",true, new String[]{VerificationUtil.strList2List(dcNodesList)});
               ErrorDescription errDesc = new ErrorDescription(errMsg);
               m_resultSet.addErrorDescription(dcNodesList.toArray(new String[dcNodesList.size()]), errDesc);
               ReportUtil.printWarning(errMsg);
            } else{
                    ReportUtil.sureprintln(s_gMsgBundle.getMessage("1802",false)); 
            }
        } catch (WindowsSecurityException e) {
            // A WindowsSecurityException fails every node in m_nodeList, because it does not say
            // which nodes were affected.
            String errMsg = s_gMsgBundle.getMessage("1803", true, new String[]{VerificationUtil.strArr2String(m_nodeList)}) + LSEP + e.getMessage();
           ErrorDescription errDesc = new ErrorDescription(errMsg);
           m_resultSet.addErrorDescription(errDesc);
           m_resultSet.addResult(m_nodeList,2);
            ReportUtil.sureprintln(errMsg);
        } catch (CompositeOperationException e) {
            // A composite failure marks only the nodes identified by
            // getCompositeOperationFailureNodes.
            String[] errNodeArr = getCompositeOperationFailureNodes(e);
            String errMsg = s_gMsgBundle.getMessage("1803", true, new String[]{VerificationUtil.strArr2String(errNodeArr)}) + LSEP + e.getMessage();
           ErrorDescription errDesc = new ErrorDescription(errMsg);
           m_resultSet.addErrorDescription(errDesc);
           m_resultSet.addResult(errNodeArr,2);
            ReportUtil.sureprintln(errMsg);
        }
        return ret;
   }
    /**
     * Gets the nodes on which the whole composite operation fails. 
     * @param e the CompositeOperationException
     * @return String[]  -the nodes on which the operation failed. 
     */
    private String[] getCompositeOperationFailureNodes(CompositeOperationException e){
        // A node counts as failed when its status is anything but SUCCESS or when the exception
        // has no entry for it; for example, with n1 SUCCESS, n2 failed, and n3 unknown, the result
        // is {n2, n3}.
        ArrayList<String> failedNodeList = new ArrayList<String>();
        for (String node : m_nodeList){
            try {
                if (e.getStatus(node) != CompositeOperationException.Status.SUCCESS){
                    failedNodeList.add(node);
                }
            } catch (NoSuchIdentifierException ne){
                 failedNodeList.add(node);
            }
        }
        return failedNodeList.toArray(new String[failedNodeList.size()]);
    }
   /**
    * returns the default element name for this kind of task
    *
    * @return the name of the element
    */
   @Override
   public String getDefaultElementName() {
       // The element name and description both come from the "Prvg" bundle, as messages 1804 and
       // 1805.
       return s_gMsgBundle.getMessage("1804", false);
   }
   /**
    * returns the default description for this kind of task
    *
    * @return the description of the element
    */
   @Override
   public String getDefaultDescription() {
       return s_gMsgBundle.getMessage("1805", false);
   }
}
