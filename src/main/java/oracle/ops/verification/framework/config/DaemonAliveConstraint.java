package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;

/**
 * Constraint that a daemon is alive on the nodes. The constraint data holds the entries "Type" (must be
 * "ALIVE"), "Qualifier" ("ALIVE"), "KeyData" (the internal name of the daemon) and "FallbackAction".
 */
public class DaemonAliveConstraint
{
    static final String KEY_TYPE = "Type";
    static final String KEY_QUALIFIER = "Qualifier";
    static final String KEY_DATA = "KeyData";
    static final String KEY_FALLBACK = "FallbackAction";
    static final String TYPE_ALIVE = "ALIVE";

    private String m_daemonName;
    private String m_fallbackAction;

    /**
     * Creates the constraint from its data.
     *
     * @param constraintData the constraint data
     * @throws InvalidConstraintDataException if the data is not a daemon alive constraint or names no
     *         daemon
     */
    public DaemonAliveConstraint(Hashtable constraintData) throws InvalidConstraintDataException
    {
        Object type = constraintData.get(KEY_TYPE);
        Object qualifier = constraintData.get(KEY_QUALIFIER);
        if (!TYPE_ALIVE.equals(type) || !TYPE_ALIVE.equals(qualifier))
        {
            throw new InvalidConstraintDataException("Invalid daemon alive constraint: Type='" + type +
                                                     "', Qualifier='" + qualifier + "'");
        }
        Object keyData = constraintData.get(KEY_DATA);
        if (!(keyData instanceof String) || ((String) keyData).length() == 0)
        {
            throw new InvalidConstraintDataException("Daemon alive constraint names no daemon");
        }
        m_daemonName = (String) keyData;
        m_fallbackAction = (String) constraintData.get(KEY_FALLBACK);
    }

    /**
     * Checks the constraint on the given nodes: the daemon must be alive on each of them. The result of
     * each node goes to the result set.
     *
     * @param nodes the nodes to check
     * @param resultSet the result set that receives the result of each node
     * @return true if the daemon is alive on every node
     */
    public boolean applyConstraint(String[] nodes, ResultSet resultSet)
    {
        Trace.out("Checking that daemon '" + m_daemonName + "' is alive; fallback action: " + m_fallbackAction);
        return new GlobalExecution().checkDaemonLiveliness(nodes, m_daemonName, resultSet);
    }
}
