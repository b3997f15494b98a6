package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * Process checks of a system: the processes that must (or must not) run on the nodes.
 */
public class CDMProcessChecks
{
  // each entry: NAME, EXISTS, SEVERITY
  private Vector<HashMap> m_processChecks = new Vector<HashMap>();

  /**
   * Adds a process check.
   *
   * @param processName the name of the process
   * @param processExists whether the process must exist, or null
   * @param severity the severity of a failure, or null
   */
  public void addProcessCheck(String processName, String processExists, String severity)
  {
    Trace.out("process = " + processName + ", exists = " + processExists + ", severity = "
      + severity);
    HashMap<String, String> p = new HashMap<String, String>();
    p.put(CDMConstraintTypes.NAME, processName);
    p.put(CDMConstraintTypes.EXISTS, processExists);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    m_processChecks.add(p);
  }

  /**
   * Gets the process checks, each a map with the keys NAME, EXISTS and SEVERITY.
   *
   * @return the process checks
   */
  public Vector<HashMap> getProcessChecks()
  {
    return m_processChecks;
  }
}
