/*
 * Stand-in for the message ids of the Prkn facility (native system layer) of
 * the cluster management library: the ids that the verification code and the
 * stand-ins use.
 */
package oracle.ops.mgmt.resources;

/**
 * Message ids of the Prkn facility.
 */
public interface PrknMsgID
{
  /** Facility name. */
  public static final String facility = "Prkn";

  /** A registry property could not be read. */
  public static final String REGISTRY_PROPERTY_FAILED = "1011";
  /** An operation is not supported on this operating system. */
  public static final String NOT_SUPPORTED_ON_OS = "1012";
  /** A native operation failed. */
  public static final String NATIVE_OPERATION_FAILED = "1013";
}
