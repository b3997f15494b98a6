package oracle.cluster.verification;

import java.util.List;

/**
 * The instruction to carry out the fixups by hand, and the nodes on which to carry it out.
 */
public interface FixupManualInstruction
{
  /**
   * Gets the instruction: the command to run as the root user.
   *
   * @return the fixup instruction
   */
  public String getFixupInstruction();

  /**
   * Gets the nodes on which the instruction must be carried out.
   *
   * @return the names of the nodes
   */
  public List<String> getParticipatingNodes();
}
