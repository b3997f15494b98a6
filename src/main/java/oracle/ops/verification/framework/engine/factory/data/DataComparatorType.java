package oracle.ops.verification.framework.engine.factory.data;

/**
 * The comparison that a reference value is checked with.
 */
public enum DataComparatorType
{
    EQ,
    EQ_NO_CASE,
    NE,
    RE,
    RANGE,
    GE,
    GT,
    LE,
    LT,
    IN,
    NOT_IN
}
