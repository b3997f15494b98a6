package oracle.ops.verification.framework.engine.factory.data;

/**
 * How the value of an executable argument is given: defined in the task definition or derived from a CVU variable.
 */
public enum ArgType
{
    DEFINED,
    DERIVED
}
