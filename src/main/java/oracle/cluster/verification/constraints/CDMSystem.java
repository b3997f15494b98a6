package oracle.cluster.verification.constraints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.RangeOfValue;

/**
 * The system constraints of a host: memory, space, users and groups, run level, shell limits,
 * processes, the Oracle patches of the source, destination and database homes, and the versions
 * that may be upgraded.
 */
public class CDMSystem
{
  private Vector<CDMMemoryConstraints> m_memoryConstraints = new Vector<CDMMemoryConstraints>();
  private Vector<CDMSpaceConstraints> m_spaceConstraints = new Vector<CDMSpaceConstraints>();
  private Vector<CDMUserGroups> m_userGroups = new Vector<CDMUserGroups>();
  private Vector<CDMShellLimitChecks> m_shellLimitChecks = new Vector<CDMShellLimitChecks>();
  private Vector<CDMProcessChecks> m_processChecks = new Vector<CDMProcessChecks>();

  // VALUE -> List<Integer> of run levels, SEVERITY -> String; null until a run level is added
  private HashMap<String, Object> m_runLevel = null;

  // each entry: HOME, VALUE (the patch, absent for a home without patch), SEVERITY
  private List<HashMap<String, String>> m_sourceHomePatches =
    new ArrayList<HashMap<String, String>>();
  private List<HashMap<String, String>> m_destinationHomePatches =
    new ArrayList<HashMap<String, String>>();

  // each entry: HOME, NODELIST (Vector of nodes), VALUE, SEVERITY
  private List<HashMap<String, Object>> m_racHomePatches = new ArrayList<HashMap<String, Object>>();

  // RANGE -> List<RangeOfValue> of source versions, SEVERITY -> String
  private HashMap<String, Object> m_upgradeSuitability = new HashMap<String, Object>();

  /**
   * Adds memory constraints.
   *
   * @param cdmMC the memory constraints
   */
  public void addCDMMemoryConstraints(CDMMemoryConstraints cdmMC)
  {
    m_memoryConstraints.add(cdmMC);
  }

  /**
   * @return the memory constraints
   */
  public Vector<CDMMemoryConstraints> getCDMMemoryConstraints()
  {
    return m_memoryConstraints;
  }

  /**
   * Adds space constraints.
   *
   * @param cdmSC the space constraints
   */
  public void addCDMSpaceConstraints(CDMSpaceConstraints cdmSC)
  {
    m_spaceConstraints.add(cdmSC);
  }

  /**
   * @return the space constraints
   */
  public Vector<CDMSpaceConstraints> getCDMSpaceConstraints()
  {
    return m_spaceConstraints;
  }

  /**
   * Adds user and group constraints.
   *
   * @param cdmUG the user and group constraints
   */
  public void addCDMUserGroups(CDMUserGroups cdmUG)
  {
    m_userGroups.add(cdmUG);
  }

  /**
   * @return the user and group constraints
   */
  public Vector<CDMUserGroups> getCDMUserGroups()
  {
    return m_userGroups;
  }

  /**
   * Adds shell limit constraints.
   *
   * @param cdmSlc the shell limit constraints
   */
  public void addCDMShellLimitChecks(CDMShellLimitChecks cdmSlc)
  {
    m_shellLimitChecks.add(cdmSlc);
  }

  /**
   * @return the shell limit constraints
   */
  public Vector<CDMShellLimitChecks> getCDMShellLimitChecks()
  {
    return m_shellLimitChecks;
  }

  /**
   * Adds process checks.
   *
   * @param cdmPC the process checks
   */
  public void addCDMProcessChecks(CDMProcessChecks cdmPC)
  {
    m_processChecks.add(cdmPC);
  }

  /**
   * @return the process checks
   */
  public Vector<CDMProcessChecks> getCDMProcessChecks()
  {
    return m_processChecks;
  }

  /**
   * Sets the run levels the nodes may be in; a later call replaces the earlier run levels.
   *
   * @param runLevels the allowed run levels
   * @param severity the severity of a failure, or null
   */
  public void addRunLevelCheck(List<Integer> runLevels, String severity)
  {
    Trace.out("runlevels = " + runLevels + ", severity = " + severity);
    m_runLevel = new HashMap<String, Object>();
    m_runLevel.put(CDMConstraintTypes.VALUE, runLevels);
    m_runLevel.put(CDMConstraintTypes.SEVERITY, severity);
  }

  /**
   * Gets the run level constraint: the allowed run levels (a List of Integer) under VALUE and the
   * severity under SEVERITY.
   *
   * @return the run level constraint, or null if there is none
   */
  public HashMap getRunLevelCheck()
  {
    return m_runLevel;
  }

  /**
   * Records the source home as examined for patches, with no patch of its own.
   *
   * @param home the source home
   * @param isPlaceholder true for an entry that names the home only
   */
  public void addSourceHomePatch(String home, boolean isPlaceholder)
  {
    Trace.out("source home = " + home + ", placeholder = " + isPlaceholder);
    m_sourceHomePatches.add(createHomeEntry(home));
  }

  /**
   * Records the destination home as examined for patches, with no patch of its own.
   *
   * @param home the destination home
   * @param isPlaceholder true for an entry that names the home only
   */
  public void addDestinationHomePatch(String home, boolean isPlaceholder)
  {
    Trace.out("destination home = " + home + ", placeholder = " + isPlaceholder);
    m_destinationHomePatches.add(createHomeEntry(home));
  }

  /**
   * Adds a patch that the source home must have.
   *
   * @param home the source home
   * @param patch the patch
   * @param severity the severity of a failure, or null
   */
  public void addSourceHomePatch(String home, String patch, String severity)
  {
    Trace.out("source home = " + home + ", patch = " + patch + ", severity = " + severity);
    m_sourceHomePatches.add(createPatchEntry(home, patch, severity));
  }

  /**
   * Adds a patch that the destination home must have.
   *
   * @param home the destination home
   * @param patch the patch
   * @param severity the severity of a failure, or null
   */
  public void addDestinationHomePatch(String home, String patch, String severity)
  {
    Trace.out("destination home = " + home + ", patch = " + patch + ", severity = " + severity);
    m_destinationHomePatches.add(createPatchEntry(home, patch, severity));
  }

  /**
   * Adds a patch that a database home must have on some nodes.
   *
   * @param home the database home
   * @param nodes the nodes on which the home is used
   * @param patch the patch
   * @param severity the severity of a failure, or null
   */
  public void addRACHomePatch(String home, Vector nodes, String patch, String severity)
  {
    Trace.out("database home = " + home + ", nodes = " + nodes + ", patch = " + patch
      + ", severity = " + severity);
    HashMap<String, Object> p = new HashMap<String, Object>();
    p.put(CDMConstraintTypes.HOME, home);
    p.put(CDMConstraintTypes.NODELIST, nodes);
    p.put(CDMConstraintTypes.VALUE, patch);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    m_racHomePatches.add(p);
  }

  /**
   * @return the patch entries of the source home (keys HOME, VALUE, SEVERITY)
   */
  public List<HashMap<String, String>> getSourceHomePatches()
  {
    return m_sourceHomePatches;
  }

  /**
   * @return the patch entries of the destination home (keys HOME, VALUE, SEVERITY)
   */
  public List<HashMap<String, String>> getDestinationHomePatches()
  {
    return m_destinationHomePatches;
  }

  /**
   * @return the patch entries of the database homes (keys HOME, NODELIST, VALUE, SEVERITY)
   */
  public List<HashMap<String, Object>> getRACHomePatches()
  {
    return m_racHomePatches;
  }

  /**
   * Adds a range of source versions that may be upgraded; the severity applies to all ranges.
   *
   * @param range the range of versions
   * @param severity the severity of a failure, or null
   */
  public void addUpgradeSuitabilityHash(RangeOfValue range, String severity)
  {
    Trace.out("upgrade suitability range added, severity = " + severity);
    List<RangeOfValue> ranges = (List<RangeOfValue>)m_upgradeSuitability.get(CDMConstraintTypes.RANGE);
    if (ranges == null)
    {
      ranges = new ArrayList<RangeOfValue>();
      m_upgradeSuitability.put(CDMConstraintTypes.RANGE, ranges);
    }
    ranges.add(range);
    m_upgradeSuitability.put(CDMConstraintTypes.SEVERITY, severity);
  }

  /**
   * Gets the upgrade suitability constraint: the ranges of source versions (a List of
   * RangeOfValue) under RANGE and the severity under SEVERITY; empty if none was given.
   *
   * @return the upgrade suitability constraint
   */
  public HashMap getUpgradeSuitabilityHash()
  {
    return m_upgradeSuitability;
  }

  private HashMap<String, String> createHomeEntry(String home)
  {
    HashMap<String, String> p = new HashMap<String, String>();
    p.put(CDMConstraintTypes.HOME, home);
    return p;
  }

  private HashMap<String, String> createPatchEntry(String home, String patch, String severity)
  {
    HashMap<String, String> p = createHomeEntry(home);
    p.put(CDMConstraintTypes.VALUE, patch);
    p.put(CDMConstraintTypes.SEVERITY, severity);
    return p;
  }
}
