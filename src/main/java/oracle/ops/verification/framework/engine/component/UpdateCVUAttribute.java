package oracle.ops.verification.framework.engine.component;

import oracle.cluster.cvu.CVU;
import oracle.cluster.cvu.CVUException;
import oracle.ops.mgmt.trace.Trace;

/**
 * Thread that changes one attribute of the cluster verification resource: the
 * fingerprint of the last check results, or the space alert state. The health
 * check runs it apart and waits for it a bounded time, so that a hung update
 * cannot block the check; a failure of the update is kept for the caller.
 */
public class UpdateCVUAttribute extends Thread
{
    /**
     * The attribute to change.
     */
    public enum UpdateAttributeType
    {
        /** the fingerprint of the last check results */
        CHECK_RESULT,
        /** the space alert state */
        SPACE_ALERT
    }

    /** the cluster verification resource */
    private final CVU m_cvu;

    /** the new fingerprint of the check results */
    private String m_checkResult;

    /** the new space alert state */
    private CVU.SpaceAlertState m_spaceAlertState;

    /** the attribute to change */
    private final UpdateAttributeType m_type;

    /** the failure of the update, if any */
    private volatile CVUException m_cvuException = null;

    /**
     * Creates the thread that sets the fingerprint of the check results.
     *
     * @param cvu the cluster verification resource
     * @param checkResult the new fingerprint
     * @param type the attribute to change
     */
    public UpdateCVUAttribute(CVU cvu, String checkResult, UpdateAttributeType type)
    {
        m_cvu = cvu;
        m_checkResult = checkResult;
        m_type = type;
    }

    /**
     * Creates the thread that sets the space alert state.
     *
     * @param cvu the cluster verification resource
     * @param spaceAlertState the new space alert state
     * @param type the attribute to change
     */
    public UpdateCVUAttribute(CVU cvu, CVU.SpaceAlertState spaceAlertState,
        UpdateAttributeType type)
    {
        m_cvu = cvu;
        m_spaceAlertState = spaceAlertState;
        m_type = type;
    }

    /**
     * Changes the attribute; a failure is kept for getCVUException().
     */
    @Override
    public void run()
    {
        try
        {
            switch (m_type)
            {
                case CHECK_RESULT:
                    Trace.out("setting check result attribute to " + m_checkResult);
                    m_cvu.setCheckResults(m_checkResult);
                    break;
                case SPACE_ALERT:
                    Trace.out("setting space alert attribute to " + m_spaceAlertState);
                    m_cvu.setSpaceAlertState(m_spaceAlertState);
                    break;
            }
        }
        catch (CVUException e)
        {
            Trace.out("CVU exception while setting attribute " + m_type + ": "
                + e.getMessage());
            m_cvuException = e;
        }
    }

    /**
     * Returns the failure of the update.
     *
     * @return the exception thrown by the update, or null if it succeeded or
     *         has not finished
     */
    public CVUException getCVUException()
    {
        return m_cvuException;
    }
}
