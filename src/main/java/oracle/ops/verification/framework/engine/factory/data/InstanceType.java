package oracle.ops.verification.framework.engine.factory.data;

/**
 * The kind of instance a SQL executable runs on.
 */
public enum InstanceType
{
    DB,
    ASM
}
