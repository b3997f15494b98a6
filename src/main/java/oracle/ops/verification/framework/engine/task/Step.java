/*
 * Holds a name, a value range, a storage unit and a float multiplier, fixed at construction with
 * no setters and readable only within this package.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.cluster.verification.StorageUnit;
import oracle.ops.verification.framework.util.RangeOfValue;

public class Step
{

    private String m_name;
    private RangeOfValue m_range;
    private StorageUnit m_unit;
    private float m_multiplier;

    /**
     * Stores each argument as given, with no null or range checks.
     */
    Step(String name, RangeOfValue range, StorageUnit unit, float multiplier)
    {
        m_name = name;
        m_range = range;
        m_unit = unit;
        m_multiplier = multiplier;
    }

    String getName()
    {
        return m_name;
    }

    RangeOfValue getRange()
    {
        return m_range;
    }

    StorageUnit getUnit()
    {
        return m_unit;
    }

    float getMultiplier()
    {
        return m_multiplier;
    }
}
