package oracle.ops.verification.framework.engine.factory.data;

/**
 * The kind of executable of a pluggable task.
 */
public enum ExecutableType
{
    SHELL,
    PERL,
    SQL,
    PLSQL,
    BINARY,
    JAVA,
    SCRIPT
}
