package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The user inputs of a host: the variables of the cluster name, the SID and the install user,
 * and the locations that apply, each with the condition variable under which it was given.
 */
public class CDMUserInputs
{
  private HashMap<String, String> m_attributes = new HashMap<String, String>();

  // each entry: CONDITION_VAR, LOC_VAR
  private Vector<HashMap<String, String>> m_locations = new Vector<HashMap<String, String>>();

  /**
   * Sets the variables of the user inputs.
   *
   * @param clusterNameVar the variable of the cluster name, or null
   * @param sidVar the variable of the SID, or null
   * @param installUserVar the variable of the install user, or null
   */
  public void setAttributes(String clusterNameVar, String sidVar, String installUserVar)
  {
    Trace.out("clustername = " + clusterNameVar + ", sid = " + sidVar + ", install user = "
      + installUserVar);
    m_attributes.put(CDMConstraintTypes.CLUSTERNAME, clusterNameVar);
    m_attributes.put(CDMConstraintTypes.SID, sidVar);
    m_attributes.put(CDMConstraintTypes.INSTALL_USER, installUserVar);
  }

  /**
   * Adds a location.
   *
   * @param conditionVar the variable of the condition under which the location applies
   * @param locVar the variable that holds the location
   */
  public void addLocation(String conditionVar, String locVar)
  {
    Trace.out("condition var = " + conditionVar + ", loc var = " + locVar);
    HashMap<String, String> loc = new HashMap<String, String>();
    loc.put(CDMConstraintTypes.CONDITION_VAR, conditionVar);
    loc.put(CDMConstraintTypes.LOC_VAR, locVar);
    m_locations.add(loc);
  }
}
