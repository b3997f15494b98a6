package oracle.cluster.verification.fixup;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Constants of the fixup flow: where the fixup driver, the helper and the fixup scripts are
 * found on the nodes, and the kinds of fixup scripts.
 */
public interface FixupConstants
{
  /**
   * The directory on each node that holds the fixup driver script, the helper and, in its
   * "fixup" sub-directory, the fixup scripts and data files; it ends with a file separator.
   */
  String FIXUP_DESTLOC_DIR_PATH = VerificationUtil.getCVUSubDirPath();

  /**
   * The kinds of fixup scripts that a fixup data entry can name. The name of the constant is
   * written as the TYPE of the SCRIPT element of the fixup data file.
   */
  public enum ScriptType
  {
    /**
     * a shell script, run by the shell of the node
     */
    SHELL;
  }
}
