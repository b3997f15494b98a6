/*
 * Asks crsctl on a background thread whether a named OHAS resource is enabled on one node, and
 * records the outcome in a Result for that node. A caller constructs it, starts it, waits for run
 * to end (for example with join), then reads isResourceEnabled and getResult.
 */
package oracle.ops.verification.framework.util;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;

class OHASResourceThread
	extends Thread
{
         
    String m_node = null;
    String m_crsHome = null;
    /**
     * Stays false when the crsctl call throws, so callers must check the Result status to tell a
     * disabled resource from a failed query.
     */
    boolean m_resourceEnabled = false;
    String m_resourceName = null;
    Result m_result = null;
    
    OHASResourceThread(String node, String crsHome, String resourceName) {
        m_node = node;
        m_crsHome = crsHome;
        m_resourceName = resourceName;
        m_result = new Result(node);
     }
    
    public void run () {  
        try{
            CRSCTLUtil crsctl = new CRSCTLUtil(m_crsHome);
            m_resourceEnabled = crsctl.isOHASResourceEnabled(m_node, m_resourceName);
            Trace.out("Resource "+m_resourceName+" enabled status : "+m_resourceEnabled);
            // status 1: success
            m_result.setStatus(1);
        }catch(CmdToolUtilException ctue){
            String errMsg = ctue.getMessage();
            VerificationUtil.traceAndLog("An exception occured while retrieving resource " + m_resourceName +" enabled status \n" + errMsg);
            // The error text is attached before status 2 is set.
            m_result.addErrorDescription(new ErrorDescription(errMsg));
            // status 2: error
            m_result.setStatus(2);
        }
    }
     
   public boolean isResourceEnabled(){
       return m_resourceEnabled;
   }
        
   public Result getResult() {
       return m_result;
   }

   public String getNode() {
       return m_node;
   }
}
