package oracle.cluster.verification;

/**
 * A login shell. The name of a constant is the upper-cased name of the shell program, as the
 * login shell of a node is matched against it.
 */
public enum ShellType
{
  /**
   * The Bourne shell.
   */
  SH,

  /**
   * The Bourne-again shell.
   */
  BASH,

  /**
   * The Korn shell.
   */
  KSH,

  /**
   * The C shell.
   */
  CSH,

  /**
   * The extended C shell.
   */
  TCSH;
}
