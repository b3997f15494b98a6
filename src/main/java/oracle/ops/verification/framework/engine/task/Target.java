package oracle.ops.verification.framework.engine.task;

import java.util.List;

import oracle.cluster.verification.ParamPreReq;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;

/**
 * The class for target, which is composed of a set of tasks. It is represented
 * by a VerificationType.
 */
public class Target extends Task
{

    // the type of the target
    private VerificationType m_type = null;
    /**
     * Passed to TaskFactory on every getTaskList() call; true unless setClearCache(false) was
     * called.
     */
    private boolean m_clearCache = true;

    public Target(VerificationType vType)
    {
        m_type = vType;
    }

    public VerificationType getTargetType()
    {
        return m_type;
    }

    /**
     * Returns the list of real tasks under the target
     */
    public List<Task> getTaskList(String[] nodeList, ParamPreReq param)
            throws PreReqNotSupportedException, TaskFactoryException
    {
        // Task lists are built on each call for this target's verification type, node list and
        // parameters.
        return TaskFactory.getInstance().getTaskList(m_type, nodeList, param,
                m_clearCache);
    }

    @Override
    public boolean isTypeTarget()
    {
        return true;
    }

    @Override
    public String getDefaultElementName()
    {
        // A target has no element name or description; callers get null, not an empty string.
        return null;
    }

    @Override
    public String getDefaultDescription()
    {
        return null;
    }

    public void setClearCache(boolean clearCache)
    {
        this.m_clearCache = clearCache;
    }

    public boolean getClearCache()
    {
        return m_clearCache;
    }

    // Implementing the performTask as Target needs to have this method.
    @Override
    protected boolean performTask()
    {
        // A target holds tasks but runs nothing itself, so it always reports failure.
        return false;
    }
}
