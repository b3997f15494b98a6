package oracle.ops.verification.framework.engine.task;

/**
 * This class is used for checking of Windows kernel tunning parameters on
 * cluster nodes.
 */
public abstract class sTaskCheckKernelTunningParameters extends Task {}
