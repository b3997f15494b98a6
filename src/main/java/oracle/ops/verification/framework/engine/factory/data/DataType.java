package oracle.ops.verification.framework.engine.factory.data;

/**
 * The data type of an executable argument or reference value.
 */
public enum DataType
{
    STRING,
    NUMERIC,
    VERSION,
    LIST,
    EXECUTABLE
}
