package oracle.cluster.impl.verification;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.verification.FixupManualInstruction;

/**
 * The instruction to carry out the fixups by hand: the fixup driver script to run as the root
 * user, and the nodes on which to run it.
 */
public class FixupManualInstructionImpl implements FixupManualInstruction
{
  private String m_instruction;

  private List<String> m_participatingNodes;

  /**
   * Creates the instruction.
   *
   * @param instruction the complete path of the fixup driver script to run
   * @param participatingNodes the nodes on which to run it
   */
  public FixupManualInstructionImpl(String instruction, List<String> participatingNodes)
  {
    m_instruction = instruction;
    m_participatingNodes = new ArrayList<String>();
    if (participatingNodes != null)
    {
      m_participatingNodes.addAll(participatingNodes);
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getFixupInstruction()
  {
    return m_instruction;
  }

  /**
   * {@inheritDoc}
   */
  public List<String> getParticipatingNodes()
  {
    return m_participatingNodes;
  }
}
