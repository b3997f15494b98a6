package oracle.ops.verification.framework.util;

/**
 * Where the ASM instances that serve this cluster run.
 */
public enum ASMPresence
{
  /** Standard (non-Flex) ASM: an ASM instance on every cluster node. */
  LOCAL,
  /** Flex ASM whose instances run on some of this cluster's own nodes. */
  NEAR,
  /** ASM in another cluster (a client cluster that uses a remote ASM). */
  FAR,
  /** ASM presence could not be determined. */
  UNKNOWN
}
