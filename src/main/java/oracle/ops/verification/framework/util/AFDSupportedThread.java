/*
 * Checks, as a per-node worker thread, whether the AFD driver state SUPPORTED holds for a software
 * home on one node, and records the outcome in the result object. The constructor stores the node
 * and homes and derives the silent flag. execute configures an AFDDriverUtil from them, then runs
 * the local check with that flag or the remote check with the node name. Status 1 means the check
 * passed and 3 that it failed. Status 2 means it threw, and the exception message becomes an error
 * description.
 */
package oracle.ops.verification.framework.util;

import java.io.File;

import oracle.cluster.cmdtools.AFDDriverUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.monitor.GeneralThread;

class AFDSupportedThread extends GeneralThread
{
    private String m_node;
    private String m_softwareHome;
    private String m_oracleBase;
    private String m_crsHome;
    private boolean m_runSilent = true;

    AFDSupportedThread(String node, String homeLoc, String oracleBase, String crsHome)
    {
        m_node = node;
        m_softwareHome = homeLoc;
        m_oracleBase = oracleBase;
        m_crsHome = crsHome;
        // Created up front, so both the normal path and the CmdToolUtilException path of execute
        // fill and return this same object.
        m_result = new Result(m_node);
        setName("AFDSupportedThread_" + m_node);

        if(m_crsHome != null && m_softwareHome != null &&
           !VerificationUtil.isCVUTestEnv())
        {
            String crsHomePath = new File(m_crsHome.trim()).getAbsolutePath();
            String softHomePath = new File(m_softwareHome.trim()).getAbsolutePath();
            Trace.out("Comparing " + crsHomePath + " " + softHomePath);
            // Equal paths turn silent mode off. For example, a CRS home of "/u01/grid " and a
            // software home of "/u01/grid" trim to the same absolute path, so the local check runs
            // with silent set to false.
            m_runSilent = !crsHomePath.equals(softHomePath);
        }
    }
    /**
     * Verifies if AFD is supported on a given node.
     *
     * @return m_result
     */
    @Override
    protected Result execute()
    {
        try
        {
            AFDDriverUtil afdDriverUtl = new AFDDriverUtil(m_softwareHome);
            afdDriverUtl.setCRSHome(m_crsHome);
            afdDriverUtl.setOracleBase(m_oracleBase);
            if (GlobalVerificationContext.isNodeLocal(m_node))
            {
                Trace.out("Executing command locally. Run Silently = " + m_runSilent);
                if(afdDriverUtl.checkAFDState(AFDDriverUtil.AFDDriverState.SUPPORTED, m_softwareHome, m_runSilent))
                {
                    m_result.setStatus(1);
                }
                else
                {
                    m_result.setStatus(3);
                }
            }
            else
            {
                if(afdDriverUtl.checkAFDState(AFDDriverUtil.AFDDriverState.SUPPORTED, m_softwareHome, m_node))
                {
                    m_result.setStatus(1);
                }
                else
                {
                    m_result.setStatus(3);
                }
            }
        }
        catch (CmdToolUtilException e)
        {
            m_result.setStatus(2);
            m_result.addErrorDescription(new ErrorDescription(e.getMessage()));
        }
        return m_result;
    }

}
