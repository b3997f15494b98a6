package oracle.ops.verification.framework.util;

/**
 * The properties of an operating system service that a service check reports for each node, as
 * a list of these values in the node's result information.
 */
public enum ServiceConfiguration
{
  /** The service is a kernel driver. */
  ServiceKernelDriver,
  /** The service is configured to start automatically. */
  ServiceAutoStart,
  /** The service is running. */
  ServiceRunning
}
