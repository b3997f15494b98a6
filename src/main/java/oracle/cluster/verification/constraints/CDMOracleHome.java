package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The Oracle home constraints of a host: the homes (location and name variables), the
 * components allowed and not allowed in them, and the existence matrix of components.
 */
public class CDMOracleHome
{
  // each entry: HOME_LOC, HOME_NAME
  private Vector<HashMap<String, String>> m_homes = new Vector<HashMap<String, String>>();

  // each entry: NAME, ATLEAST, ATMOST
  private Vector<HashMap<String, String>> m_allowedComponents =
    new Vector<HashMap<String, String>>();
  private Vector<HashMap<String, String>> m_disallowedComponents =
    new Vector<HashMap<String, String>>();

  // each entry: NAME, DESC, EXISTS, ATLEAST, ATMOST
  private Vector<HashMap<String, String>> m_existenceMatrix =
    new Vector<HashMap<String, String>>();

  /**
   * Adds a home.
   *
   * @param homeLoc the variable that holds the location of the home
   * @param homeName the variable that holds the name of the home
   */
  public void addOracleHome(String homeLoc, String homeName)
  {
    Trace.out("homeLoc = " + homeLoc + ", homeName = " + homeName);
    HashMap<String, String> home = new HashMap<String, String>();
    home.put(CDMConstraintTypes.HOME_LOC, homeLoc);
    home.put(CDMConstraintTypes.HOME_NAME, homeName);
    m_homes.add(home);
  }

  /**
   * Adds a component, within a version range, that the home may hold.
   *
   * @param name the name of the component
   * @param atleast the lowest version
   * @param atmost the highest version, or null
   */
  public void addToAllowedComponents(String name, String atleast, String atmost)
  {
    Trace.out("allowed component = " + name + ", atleast = " + atleast + ", atmost = " + atmost);
    m_allowedComponents.add(createComponent(name, atleast, atmost));
  }

  /**
   * Adds a component, within a version range, that the home must not hold.
   *
   * @param name the name of the component
   * @param atleast the lowest version
   * @param atmost the highest version, or null
   */
  public void addToDisallowedComponents(String name, String atleast, String atmost)
  {
    Trace.out("disallowed component = " + name + ", atleast = " + atleast + ", atmost = "
      + atmost);
    m_disallowedComponents.add(createComponent(name, atleast, atmost));
  }

  /**
   * Adds a component of the existence matrix.
   *
   * @param name the name of the component
   * @param desc the description of the component, or null
   * @param exists whether the component must exist, or null
   * @param atleast the lowest version
   * @param atmost the highest version, or null
   */
  public void addToExistenceMatrix(String name, String desc, String exists, String atleast,
                                   String atmost)
  {
    Trace.out("existence matrix component = " + name + ", exists = " + exists);
    HashMap<String, String> comp = createComponent(name, atleast, atmost);
    comp.put(CDMConstraintTypes.DESC, desc);
    comp.put(CDMConstraintTypes.EXISTS, exists);
    m_existenceMatrix.add(comp);
  }

  private HashMap<String, String> createComponent(String name, String atleast, String atmost)
  {
    HashMap<String, String> comp = new HashMap<String, String>();
    comp.put(CDMConstraintTypes.NAME, name);
    comp.put(CDMConstraintTypes.ATLEAST, atleast);
    comp.put(CDMConstraintTypes.ATMOST, atmost);
    return comp;
  }
}
