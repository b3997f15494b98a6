package oracle.ops.verification.framework.util;

/**
 * The kind of values a RangeOfValue holds; it decides how two values compare.
 */
public enum RangeType
{
  /** Plain text, compared lexically. */
  STRING,
  /** Decimal numbers. */
  FLOAT,
  /** Whole numbers. */
  INTEGER,
  /** Dotted (or dashed) version strings such as "11.2.0.4" or "2.3.4-5", compared part by part. */
  VERSION,
  /** Storage sizes (oracle.cluster.verification.StorageSize), compared in bytes. */
  STORAGE_SIZE
}
