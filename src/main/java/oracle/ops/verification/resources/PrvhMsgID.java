/*
 * Defines the message identifiers of one facility as string constants, numbered in blocks from
 * 0100, 0155 and 0500, plus a five-digit closing entry; there are no methods, only fields that any
 * implementing or importing class can read.
 */
package oracle.ops.verification.resources;

/**
 * Every field here is a compile-time String constant, so classes that use one copy the literal
 * into their own bytecode and must be recompiled if a value changes.
 */
public interface PrvhMsgID
{
  /**
   * Facility name kept apart from the numeric codes below, which hold digits only.
   */
  public static final String facility = "Prvh";
  /**
   * Codes are four-digit, zero-padded strings, so they compare as text and keep their leading
   * zero; each value in this interface is distinct, and a new one must not reuse any of them.
   */
  public static final String FP_STICKY_BIT_NOT_SET_FAILED = "0100";

  public static final String FP_STICKY_BIT_SET_FAILED = "0101";

  public static final String FP_FILE_NOT_FOUND_ERROR = "0102";

  public static final String FP_DIR_NOT_FOUND_ERROR = "0103";

  public static final String FP_LINK_NOT_FOUND_ERROR = "0104";

  public static final String FP_PERM_OWNER_NO_R_ON_NODE = "0105";

  public static final String FP_PERM_OWNER_NO_W_ON_NODE = "0106";

  public static final String FP_PERM_OWNER_NO_X_ON_NODE = "0107";

  public static final String FP_PERM_GROUP_NO_R_ON_NODE = "0108";

  public static final String FP_PERM_GROUP_NO_W_ON_NODE = "0109";

  public static final String FP_PERM_GROUP_NO_X_ON_NODE = "0110";

  public static final String FP_PERM_OTHER_NO_R_ON_NODE = "0111";

  public static final String FP_PERM_OTHER_NO_W_ON_NODE = "0112";

  public static final String FP_PERM_OTHER_NO_X_ON_NODE = "0113";

  /**
   * From here the names join permission classes into one letter group before the read, write or
   * execute suffix, each group taking three consecutive codes.
   */
  public static final String FP_PERM_UGO_NO_R_ON_NODE = "0114";

  public static final String FP_PERM_UGO_NO_W_ON_NODE = "0115";

  public static final String FP_PERM_UGO_NO_X_ON_NODE = "0116";

  public static final String FP_PERM_UG_NO_R_ON_NODE = "0117";

  public static final String FP_PERM_UG_NO_W_ON_NODE = "0118";

  public static final String FP_PERM_UG_NO_X_ON_NODE = "0119";

  public static final String FP_PERM_UO_NO_R_ON_NODE = "0120";

  public static final String FP_PERM_UO_NO_W_ON_NODE = "0121";

  public static final String FP_PERM_UO_NO_X_ON_NODE = "0122";

  public static final String FP_PERM_GO_NO_R_ON_NODE = "0123";

  public static final String FP_PERM_GO_NO_W_ON_NODE = "0124";

  public static final String FP_PERM_GO_NO_X_ON_NODE = "0125";

  /**
   * Underscore-separated letter groups use their own codes, distinct from the joined forms above
   * with the same letters, for example 0114 versus 0126.
   */
  public static final String FP_PERM_U_G_O_NO_R_ON_NODE = "0126";

  public static final String FP_PERM_U_G_O_NO_W_ON_NODE = "0127";

  public static final String FP_PERM_U_G_O_NO_X_ON_NODE = "0128";

  public static final String FP_PERM_U_G_NO_R_ON_NODE = "0129";

  public static final String FP_PERM_U_G_NO_W_ON_NODE = "0130";

  public static final String FP_PERM_U_G_NO_X_ON_NODE = "0131";

  public static final String FP_PERM_U_O_NO_R_ON_NODE = "0132";

  public static final String FP_PERM_U_O_NO_W_ON_NODE = "0133";

  public static final String FP_PERM_U_O_NO_X_ON_NODE = "0134";

  public static final String FP_PERM_G_O_NO_R_ON_NODE = "0135";

  public static final String FP_PERM_G_O_NO_W_ON_NODE = "0136";

  public static final String FP_PERM_G_O_NO_X_ON_NODE = "0137";

  public static final String FP_PERM_U_GO_NO_R_ON_NODE = "0138";

  public static final String FP_PERM_U_GO_NO_W_ON_NODE = "0139";

  public static final String FP_PERM_U_GO_NO_X_ON_NODE = "0140";

  public static final String FP_PERM_G_UO_NO_R_ON_NODE = "0141";

  public static final String FP_PERM_G_UO_NO_W_ON_NODE = "0142";

  public static final String FP_PERM_G_UO_NO_X_ON_NODE = "0143";

  public static final String FP_PERM_O_UG_NO_R_ON_NODE = "0144";

  public static final String FP_PERM_O_UG_NO_W_ON_NODE = "0145";

  public static final String FP_PERM_O_UG_NO_X_ON_NODE = "0146";

  public static final String FP_SGID_NOT_SET_NODE = "0147";

  public static final String FP_SGID_SET_NODE = "0148";

  public static final String FP_SUID_SET_NODE = "0149";

  public static final String FP_UNABLE_TO_READ_FILE = "0150";

  /**
   * Numbering skips 0151 to 0154, so this block starts at 0155.
   */
  public static final String DIAG_INPORGRESS_ON_NODE = "0155";

  public static final String DIAG_FP_REPORT_START = "0156";

  public static final String DIAG_FP_REPORT_END = "0157";

  public static final String USER_ID_NO_EXISTENCE = "0158";

  public static final String GROUP_ID_NO_EXISTENCE = "0159";

  public static final String CONSTRAINTS_NOT_DEFINED_PATH = "0160";

  /**
   * Separate block starting at 0500; 0502 to 0509 and 0511 are not assigned here.
   */
  public static final String SERVER_CATEGORY_LEAF_ROLE = "0500";

  public static final String INVALID_AFD_DS = "0501";

  public static final String TASK_ASM_IPC_PROTOCOL_INCONSISTENT = "0510";

  public static final String TASK_ASM_IPC_PROTOCOL_EXADATA_NOT_RDS = "0512";

  public static final String TASK_ASM_IPC_PROTOCOL_NOT_UDP = "0513";

  /**
   * Only five-digit value, outside every four-digit block above.
   */
  public static final String DUMMY = "99999";
}
