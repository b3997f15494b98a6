package oracle.cluster.verification.fixup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;

/**
 * The data a task generates for its fixup: the nodes that take part in it, the node independent
 * instructions (name and value pairs), the fixup scripts to run, the actual and expected value of
 * each node, and the nodes on which no fixup could be generated, with the reasons.
 * <p>
 * A node on which the generation failed takes part in the fixup too, so that it gets a fixup
 * result (an error) like the other nodes.
 */
public class FixupData
{
  private List<String> m_participatingNodes = new ArrayList<String>();
  private HashMap<String, String> m_fixupInstructions = new HashMap<String, String>();
  private List<FixupScript> m_fixupScripts = new ArrayList<FixupScript>();
  private HashMap<String, String> m_actualValues = new HashMap<String, String>();
  private HashMap<String, String> m_expectedValues = new HashMap<String, String>();
  private LinkedHashMap<String, List<ErrorDescription>> m_fixupGenerationFailedNodes =
    new LinkedHashMap<String, List<ErrorDescription>>();

  /**
   * Creates the fixup data for a set of nodes.
   *
   * @param participatingNodes the nodes that take part in the fixup; null for none yet
   */
  public FixupData(List participatingNodes)
  {
    addParticipatingNodes(participatingNodes);
  }

  /**
   * A fixup script to run on the participating nodes, with its arguments.
   */
  public static class FixupScript
  {
    private FixupConstants.ScriptType m_type;
    private String m_scriptName;
    private List<String> m_argumentList;

    FixupScript(FixupConstants.ScriptType type, String scriptName, List<String> argumentList)
    {
      m_type = type;
      m_scriptName = scriptName;
      m_argumentList = argumentList;
    }

    /**
     * Gets the kind of the script.
     *
     * @return the script type
     */
    public FixupConstants.ScriptType getType()
    {
      return m_type;
    }

    /**
     * Gets the file name of the script.
     *
     * @return the script name
     */
    public String getScriptName()
    {
      return m_scriptName;
    }

    /**
     * Gets the arguments of the script.
     *
     * @return the arguments, possibly null
     */
    public List<String> getArgumentList()
    {
      return m_argumentList;
    }

    boolean isSameScript(FixupScript other)
    {
      if (m_type != other.m_type || !m_scriptName.equals(other.m_scriptName))
      {
        return false;
      }
      List<String> args = (m_argumentList == null) ? new ArrayList<String>() : m_argumentList;
      List<String> otherArgs = (other.m_argumentList == null) ? new ArrayList<String>()
                                                               : other.m_argumentList;
      return args.equals(otherArgs);
    }
  }

  /**
   * Adds a node to the nodes that take part in the fixup; a node already there is not added again.
   *
   * @param node the name of the node
   */
  public void addParticipatingNode(String node)
  {
    if (node != null && !m_participatingNodes.contains(node))
    {
      m_participatingNodes.add(node);
    }
  }

  /**
   * Adds nodes to the nodes that take part in the fixup.
   *
   * @param nodes the names of the nodes; null adds none
   */
  public void addParticipatingNodes(List nodes)
  {
    if (nodes == null)
    {
      return;
    }
    for (Object node : nodes)
    {
      addParticipatingNode((String)node);
    }
  }

  /**
   * Gets the nodes that take part in the fixup, those on which its generation failed included.
   *
   * @return the names of the participating nodes
   */
  public List<String> getParticipatingNodes()
  {
    return m_participatingNodes;
  }

  /**
   * Gets the nodes the fixup is run for: every participating node, those on which the fixup
   * generation failed included, so that each of them gets a fixup result.
   *
   * @return a new list of the names of the fixable nodes
   */
  public List<String> getFixableNodes()
  {
    return new ArrayList<String>(m_participatingNodes);
  }

  /**
   * Adds a node independent fixup instruction; a later value for the same name replaces the
   * earlier one.
   *
   * @param name the name of the instruction
   * @param value the value of the instruction
   */
  public void addFixupInstruction(String name, String value)
  {
    m_fixupInstructions.put(name, value);
  }

  /**
   * Gets the node independent fixup instructions.
   *
   * @return the instructions, by name
   */
  public HashMap<String, String> getFixupInstructions()
  {
    return m_fixupInstructions;
  }

  /**
   * Adds a fixup script to run on the participating nodes.
   *
   * @param type the kind of the script
   * @param scriptName the file name of the script
   * @param argumentList the arguments of the script
   */
  public void addFixupScript(FixupConstants.ScriptType type, String scriptName,
                             List<String> argumentList)
  {
    m_fixupScripts.add(new FixupScript(type, scriptName, argumentList));
  }

  /**
   * Gets the fixup scripts to run on the participating nodes.
   *
   * @return the scripts, in the order they were added
   */
  public List<FixupScript> getFixupScriptList()
  {
    return m_fixupScripts;
  }

  /**
   * Sets the value that the check found on a node.
   *
   * @param node the name of the node
   * @param value the actual value
   */
  public void setActualValue(String node, String value)
  {
    m_actualValues.put(node, value);
  }

  /**
   * Sets the value that the check expected on a node.
   *
   * @param node the name of the node
   * @param value the expected value
   */
  public void setExpectedValue(String node, String value)
  {
    m_expectedValues.put(node, value);
  }

  /**
   * Gets the value that the check found on a node.
   *
   * @param node the name of the node
   * @return the actual value, or null if none was set
   */
  public String getActualVal(String node)
  {
    return m_actualValues.get(node);
  }

  /**
   * Gets the value that the check expected on a node.
   *
   * @param node the name of the node
   * @return the expected value, or null if none was set
   */
  public String getExpectedVal(String node)
  {
    return m_expectedValues.get(node);
  }

  /**
   * Records that no fixup could be generated for a node; the node takes part in the fixup so
   * that it gets an error result.
   *
   * @param node the name of the node
   * @param error the reason
   */
  public void addFixupGenerationFailedNode(String node, ErrorDescription error)
  {
    Trace.out("Fixup generation failed on node " + node);
    addParticipatingNode(node);
    List<ErrorDescription> errors = m_fixupGenerationFailedNodes.get(node);
    if (errors == null)
    {
      errors = new ArrayList<ErrorDescription>();
      m_fixupGenerationFailedNodes.put(node, errors);
    }
    if (error != null)
    {
      errors.add(error);
    }
  }

  /**
   * Tells whether the fixup generation failed on any node.
   *
   * @return true if it failed on at least one node
   */
  public boolean isFixupGenerationFailed()
  {
    return !m_fixupGenerationFailedNodes.isEmpty();
  }

  /**
   * Tells whether the fixup generation failed on every participating node.
   *
   * @return true if it failed on all participating nodes
   */
  public boolean isFixupGenerationFailedOnAllNodes()
  {
    return isFixupGenerationFailed()
      && m_fixupGenerationFailedNodes.keySet().containsAll(m_participatingNodes);
  }

  /**
   * Tells whether the fixup generation failed on a node.
   *
   * @param node the name of the node
   * @return true if it failed on the node
   */
  public boolean isFixupGenerationFailedForNode(String node)
  {
    return m_fixupGenerationFailedNodes.containsKey(node);
  }

  /**
   * Gets the nodes on which the fixup generation failed.
   *
   * @return the names of the nodes, in the order they were recorded
   */
  public List<String> getFixupGenerationFailedNodes()
  {
    return new ArrayList<String>(m_fixupGenerationFailedNodes.keySet());
  }

  /**
   * Gets the reasons why the fixup generation failed on a node.
   *
   * @param node the name of the node
   * @return the errors of the node; empty if the generation did not fail there
   */
  public List<ErrorDescription> getFixupGenerationFailedErrors(String node)
  {
    List<ErrorDescription> errors = m_fixupGenerationFailedNodes.get(node);
    return (errors == null) ? new ArrayList<ErrorDescription>() : errors;
  }

  /**
   * Tells whether another fixup data does the same fixup: the same instructions and the same
   * scripts, and unless only these are compared, the same participating nodes with the same
   * actual and expected values.
   *
   * @param other the fixup data to compare with
   * @param ignoreNodeData true to compare only the instructions and scripts
   * @return true if both do the same fixup
   */
  public boolean isSameFixupData(FixupData other, boolean ignoreNodeData)
  {
    if (other == null)
    {
      return false;
    }
    if (!m_fixupInstructions.equals(other.m_fixupInstructions))
    {
      return false;
    }
    if (m_fixupScripts.size() != other.m_fixupScripts.size())
    {
      return false;
    }
    for (int i = 0; i < m_fixupScripts.size(); i++)
    {
      if (!m_fixupScripts.get(i).isSameScript(other.m_fixupScripts.get(i)))
      {
        return false;
      }
    }
    if (ignoreNodeData)
    {
      return true;
    }
    return m_participatingNodes.size() == other.m_participatingNodes.size()
      && m_participatingNodes.containsAll(other.m_participatingNodes)
      && m_actualValues.equals(other.m_actualValues)
      && m_expectedValues.equals(other.m_expectedValues);
  }
}
