/*
 * Checks, as a per-node worker thread, whether the ACFS driver state SUPPORTED holds for a
 * software home on one node, and reports the outcome in a Result keyed by that node. The
 * constructor stores the node and homes and works out the silent flag. execute then configures a
 * USMDriverUtil from those values and picks a local or a remote state check, depending on whether
 * the node is the local one. Status 1 marks a passing check and 3 a failing one. Status 2 marks a
 * CmdToolUtilException, whose message is also attached as an error description.
 */
package oracle.ops.verification.framework.util;

import java.io.File;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.USMDriverUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.monitor.GeneralThread;

class ACFSSupportedThread extends GeneralThread
{
    /**
     * @param result Object that contains result
     */
    private Result m_result;
    /**
     * @param node on which validation takes place
     */
    private String m_node;
    /**
     * @param softwareHome used for validation
     */
    private String m_softwareHome;
    private String m_oracleBase;
    private String m_crsHome;
    /**
     * Starts true; the constructor sets it false only when both homes are given, the test
     * environment is off and both homes resolve to the same absolute path.
     */
    private boolean m_runSilent = true;

    ACFSSupportedThread(String node, String homeLoc, String oracleBase, String crsHome)
    {
        m_node = node;
        m_softwareHome = homeLoc;
        m_oracleBase = oracleBase;
        m_crsHome = crsHome;
        m_result = new Result(m_node);
        setName("ACFSSupportedThread_" + m_node);

        if(m_crsHome != null && m_softwareHome != null &&
           !VerificationUtil.isCVUTestEnv())
        {
            // Trimming before resolving makes " /u01/crs" and "/u01/crs" compare equal, but
            // getAbsolutePath does not resolve symlinks or "..", so such spellings still count as
            // different homes.
            String crsHomePath = new File(m_crsHome.trim()).getAbsolutePath();
            String softHomePath = new File(m_softwareHome.trim()).getAbsolutePath();
            Trace.out("Comparing " + crsHomePath + " " + softHomePath);
            m_runSilent = !crsHomePath.equals(softHomePath);
        }
    }

    @Override
    protected Result execute()
    {
        try
        {
            USMDriverUtil usmUtil = new USMDriverUtil(m_softwareHome);
            usmUtil.setOracleBase(m_oracleBase);
            usmUtil.setCRSHome(m_crsHome);
            // Only the local check receives the silent flag; the remote check takes the node name
            // instead.
            if (GlobalVerificationContext.isNodeLocal(m_node))
            {
                Trace.out("Executing command locally. running Silent = " + m_runSilent);
                if(usmUtil.checkACFSState(
                        USMDriverUtil.ACFSDriverState.SUPPORTED, m_softwareHome, m_runSilent))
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
                if(usmUtil.checkACFSState(
                        USMDriverUtil.ACFSDriverState.SUPPORTED, m_softwareHome, m_node))
                {
                    m_result.setStatus(1);
                }
                else
                {
                    m_result.setStatus(3);
                }
            }
        }
        catch (CmdToolUtilException cue)
        {
            VerificationUtil.traceAndLogError("An exception occured while retrieving "
                    + "information about ACFS support for this platform. Error-"
                    + cue.getMessage());
            m_result.addErrorDescription(new ErrorDescription(cue.getMessage()));
            m_result.setStatus(2);
        }

        return m_result;
    }

}
