/*
 * Holds constants shared by the diagnostics classes: message bundles loaded by prefix, the local
 * node name, a default session timeout, the names used to build the diagnostic report file and
 * directory, a script name and a small enum of fixed values. Interface fields are implicitly
 * public, static and final. They are evaluated once, when the interface is first initialized.
 */
package oracle.ops.verification.framework.diagnose;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.util.VerificationUtil;

public interface DiagnosticsConstants extends VerificationConstants
{
  /**
   * Each bundle is looked up once by its prefix and shared by every class that uses these
   * constants.
   */
  public static final MessageBundle s_vfMsgBundle = VerificationUtil.getMessageBundle("Prvf");

  public static final MessageBundle s_vgMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  public static final MessageBundle s_vhMsgBundle = VerificationUtil.getMessageBundle("Prvh");

  public static final MessageBundle s_vpMsgBundle = VerificationUtil.getMessageBundle("Prvp");

  public static final MessageBundle s_veMsgBundle = VerificationUtil.getMessageBundle("Prve");

  /**
   * Computed once at interface initialization, so a node name change later in the run is not
   * picked up.
   */
  public static final String m_localNode = VerificationUtil.getLocalNode();

  /**
   * Value is in seconds.
   */
  public static final int DEFAULT_CVU_SESSION_TIME_OUT_SECONDS = 60; // 60 seconds

  /**
   * Prefix and extension of the diagnostic report file name.
   */
  public static final String DIAG_REPORT_PREFIX = "cvu_diag_report";

  public static final String DIAG_REPORT_EXTN = ".txt";

  public static final String CRSDATA_DIR = "crsdata";

  public static final String ORACLE_BASE_ENV = "ORACLE_BASE";

  public static final String CVU_DIR = "cvu";

  public static final String DIAG_DIR = "diagnostics";

  public static final String PERM_OWNER_SCRIPT_NAME = "getOwnerShipPermissionsOfPath.sh";

  /**
   * Pairs each constant with a string value that getValue returns unchanged.
   */
  public static enum FP_VARIABLES
  {
    ROOT_USER("root"),
    ROOT_GROUP("root"),
    MAJ_VER("19");
    
    private String m_value = null;

    private FP_VARIABLES(String name)
    {
      m_value = name;
    }
    
    public String getValue()
    {
      return this.m_value;
    }
  }

  /**
   * Although it has no modifiers, this interface field is public static final and holds the
   * context singleton taken at interface initialization.
   */
  GlobalVerificationContext m_gCtx = GlobalVerificationContext.getInstance();
}
