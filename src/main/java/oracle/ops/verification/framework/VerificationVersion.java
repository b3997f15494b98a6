/*
 * Holds three version strings whose literals repeat CVF_VERSION, SETUID_PROGRAM_VERSION and
 * FRAMEWORK_VERSION in VerificationConstants.
 */
package oracle.ops.verification.framework;

public class VerificationVersion
{
  public static final java.lang.String EXECTASK_VERSION = "05_20_19_nt";
  public static final java.lang.String CVUQDISK_VERSION = "1.0.10-1";
  public static final String FRAMEWORK_VERSION = "19.0.0.0.0";
}
