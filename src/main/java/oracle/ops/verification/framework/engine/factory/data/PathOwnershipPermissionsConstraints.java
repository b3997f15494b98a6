/*
 * Checks one filesystem path against expected owners, groups, read/write/execute permission sets
 * and the sticky, set-user-ID and set-group-ID bits, and returns verification errors instead of
 * throwing. The constructor parses a comma-separated permission specification and '|'-separated
 * owner and group lists. It resolves each name to a numeric ID once and keeps any lookup failure
 * in an error list that every later result repeats. getMisMatchingConstraints reads the path's
 * attributes once and passes them to the permission, attribute and ownership checks, which callers
 * can also run directly on attributes they supply. The nested PermissionConstraints class records,
 * for one of R, W or X, which of user, group and others must or may hold that permission, and
 * turns a failed match into a coded message.
 */
package oracle.ops.verification.framework.engine.factory.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.DiagnosticsConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.util.PathAttributes;
import oracle.ops.verification.framework.util.Permissions;
import oracle.ops.verification.framework.util.SystemUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class PathOwnershipPermissionsConstraints implements DiagnosticsConstants {
  /**
   * Maps each expected owner name to the UID resolved for it during construction; a repeated name
   * keeps a single entry. While empty, the owner half of checkOwnerShipConstraints is skipped.
   */
  private Hashtable<String, Integer> m_expectedOwnerUIDTable = new Hashtable<String, Integer>();
  /**
   * Maps each expected group name to its resolved GID; while empty, no group check is made.
   */
  private Hashtable<String, Integer> m_expectedGroupGIDTable = new Hashtable<String, Integer>();
  /**
   * Display form of the expected owners, such as u1(100)|u2(200), built by addExpectedOwner and
   * used in toString and in the ownership error message.
   */
  private String                m_expectedOwners = "";
  private String                m_expectedGroups = "";
  /**
   * Stays null when the specification has no R(...) token, and then no read check runs; the write
   * and execute fields below follow the same rule.
   */
  private PermissionConstraints m_expectedReadPermission = null;
  private PermissionConstraints m_expectedWritePermission = null;
  private PermissionConstraints m_expectedExecutePermission = null;
  /**
   * Holds the name lookup failures from construction; getMisMatchingConstraints appends them to
   * every list it returns.
   */
  private List<VerificationError> m_errorList = new ArrayList<VerificationError>();
  

  public enum PathType { FILE, DIRECTORY, LINK }
  
  private String                m_path = null;
  
  /**
   * Each ...ToCheck flag decides whether that bit is compared at all; its m_expected... partner
   * then says whether the bit must be set or must be clear.
   */
  private boolean               m_stickyBitToCheck = false;
  private boolean               m_expectedStickyBit = false;
  
  private boolean               m_setgidToCheck = false;
  private boolean               m_expectedSetGID = false;
  
  private boolean               m_setuidToCheck = false;
  private boolean               m_expectedSetUID = false;
  
  private boolean               m_isPresenceMust = false;
  private boolean               m_isAbsenceMust = false;
  /**
   * FILE unless a D or L token appears; the last of D, L or F in the specification wins.
   */
  private PathType              m_type = PathType.FILE;
  
  
  /**
   * Parses the permission specification before the owners and groups. owner and group must be
   * non-null because contains is called on them. A failed lookup in one list does not stop the
   * other list from being resolved.
   */
  public PathOwnershipPermissionsConstraints(String path, String owner, String group, String permStr) {
    m_path = path;
    
    initAttributesAndPermissionsConstraints(permStr);
    
    // The try wraps the whole loop, so for "u1|u2" a failed lookup of u1 means u2 is never added;
    // the failure message goes to m_errorList and does not propagate.
    try {
      if(owner.contains("|")) {
        String[] splitted = owner.split("\\|");
        for(String token:splitted) {
          addExpectedOwner(token);
        }
      }
      else {
        addExpectedOwner(owner);
      }
    } catch (VerificationException ve) {
      m_errorList.add(new ErrorDescription(ve.getMessage()));
    }
    
    // Same handling as the owner list: the first failing group name ends the group list and is
    // recorded as an error.
    try {
      if(group.contains("|")) {
        String[] splitted = group.split("\\|");
        for(String token:splitted) {
          addExpectedGroup(token);
        }
      }
      else {
        addExpectedGroup(group);
      }
    } catch (VerificationException ve) {
      m_errorList.add(new ErrorDescription(ve.getMessage()));
    }
  }

  public boolean isPresenceMust() {
    return m_isPresenceMust;
  }

  public void setPresenceMust(boolean flag) {
    this.m_isPresenceMust = flag;
  }

  public boolean isAbsenceMust() {
    return m_isAbsenceMust;
  }

  public void setAbsenceMust(boolean flag) {
    this.m_isAbsenceMust = flag;
  }

  public PathType getType() {
    return m_type;
  }

  public String getPath() {
    return m_path;
  }
  
  /**
   * Example: path /p, owner u1 with UID 100, group g1 with GID 200 and specification "R(U),S" give
   * PATH[/p] USER(u1(100)) GROUP(g1(200)) PERMS{ R(U) W(null) X(null) S}. An unset permission
   * constraint prints as null, and each construction error follows, prefixed by LSEP.
   */
  public String toString() {
    String retVal = "";
    
    retVal = "PATH[" + m_path + "] USER(" + m_expectedOwners + ") GROUP(" + m_expectedGroups + 
        ") PERMS{ R(" + m_expectedReadPermission + ") W(" + m_expectedWritePermission + ") X(" + 
        m_expectedExecutePermission + ")" + 
        (m_setuidToCheck?(m_expectedSetUID?" SUID":"!SUID"):"") + 
        (m_setgidToCheck?(m_expectedSetGID?" SGID":"!SGID"):"") + 
        (m_stickyBitToCheck?(m_expectedStickyBit?" S}":" !S}"):"}");
    
    // Lists the construction errors so that a constraint whose names failed to resolve shows why.
    for(VerificationError err : m_errorList) {
      retVal += LSEP + err.getErrorMessage();
    }
    
    return retVal;
  }
  
  
  
  /**
   * Only the permission bits of the attributes are consulted here.
   */
  public List<VerificationError> checkPermissionConstraints(PathAttributes pathAttributes) {
    return checkPermissionConstraints(pathAttributes.getPermissions());
  }
  
  /**
   * Concatenates mismatches in read, write, execute order. A null constraint contributes nothing,
   * so an empty result means every configured constraint passed.
   */
  public List<VerificationError> checkPermissionConstraints(Permissions actualPerms) {
    List<VerificationError> allPermissionMisMatches = new ArrayList<VerificationError>();
    List<VerificationError> readPermissionsMisMatch = new ArrayList<VerificationError>();
    if( m_expectedReadPermission != null) {
      readPermissionsMisMatch = m_expectedReadPermission.getMisMatchingPermConstraints(actualPerms);
    }
    
    List<VerificationError> writePermissionsMisMatch = new ArrayList<VerificationError>();
    if( m_expectedWritePermission != null) {
      writePermissionsMisMatch = m_expectedWritePermission.getMisMatchingPermConstraints(actualPerms);
    }
    
    List<VerificationError> executePermissionsMisMatch = new ArrayList<VerificationError>();
    if( m_expectedExecutePermission != null) {
      executePermissionsMisMatch = m_expectedExecutePermission.getMisMatchingPermConstraints(actualPerms);
    }
    
    if(!readPermissionsMisMatch.isEmpty()) allPermissionMisMatches.addAll(readPermissionsMisMatch);
    if(!writePermissionsMisMatch.isEmpty()) allPermissionMisMatches.addAll(writePermissionsMisMatch);
    if(!executePermissionsMisMatch.isEmpty()) allPermissionMisMatches.addAll(executePermissionsMisMatch);
    return allPermissionMisMatches;
  }
  
  public List<VerificationError> checkAttributeConstraints(PathAttributes pathAttributes) {
    return checkAttributeConstraints(pathAttributes.getPermissions());
  }
  
  /**
   * Only bits whose ...ToCheck flag is set are compared, and each yields at most one error. One
   * message key is used when the bit is expected set but is clear, and another when it is expected
   * clear but is set.
   */
  public List<VerificationError> checkAttributeConstraints(Permissions actualPerms) {
    List<VerificationError> allAttributeMisMatches = new ArrayList<VerificationError>();
    if(m_stickyBitToCheck) {
      boolean stickyBit = actualPerms.isStickyBitSet();
      if(m_expectedStickyBit && !stickyBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vhMsgBundle.getMessage("0100", true, new String[]{m_path, m_localNode})));
      }
      else if (!m_expectedStickyBit && stickyBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vhMsgBundle.getMessage("0101", true, new String[]{m_path, m_localNode})));
      }
    }
    if(m_setuidToCheck) {
      boolean suidBit = actualPerms.isSetUIDSet();
      if(m_expectedSetUID && !suidBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vgMsgBundle.getMessage("11960", true, new String[]{m_path, m_localNode})));
      }
      else if (!m_expectedSetUID && suidBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vhMsgBundle.getMessage("0149", true, new String[]{m_path, m_localNode})));
      }
    }
    if(m_setgidToCheck) {
      boolean sgidBit = actualPerms.isSetGIDSet();
      if(m_expectedSetGID && !sgidBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vhMsgBundle.getMessage("0147", true, new String[]{m_path, m_localNode})));
      }
      else if (!m_expectedSetGID && sgidBit) {
        allAttributeMisMatches.add(new ErrorDescription(s_vhMsgBundle.getMessage("0148", true, new String[]{m_path, m_localNode})));
      }
    }
    
    return allAttributeMisMatches;
  }
  
  /**
   * The owner passes when any expected entry matches both the actual owner name (exact,
   * case-sensitive equals) and its UID. A name that resolves to a different UID on this node
   * therefore still fails. The result holds at most one owner error and one group error.
   */
  public List<VerificationError> checkOwnerShipConstraints(PathAttributes pathAttributes) {
    boolean correctO = false;
    boolean correctG = false;
    
    List<VerificationError> allConstraintMisMatches = new ArrayList<VerificationError>();
    if(!m_expectedOwnerUIDTable.isEmpty()) {
      int ownerID = pathAttributes.getUid();
      String owner = pathAttributes.getOwner();
      for(String expectedOwner:m_expectedOwnerUIDTable.keySet()) {
        if ( ((int)m_expectedOwnerUIDTable.get(expectedOwner)) == ownerID &&
            owner.equals(expectedOwner)) {
          correctO = true;
          break;
        }
      }
      
      if(!correctO) {
        // Reports the whole expected list with IDs, such as u1(100)|u2(200), against the actual
        // value formatted as name(uid).
        allConstraintMisMatches.add(new ErrorDescription(s_vgMsgBundle.getMessage("2031", true, 
            new String[]{m_path, m_localNode, m_expectedOwners, owner+"("+ownerID+")"})));
      }
    }
    
    if(!m_expectedGroupGIDTable.isEmpty()) {
      int groupID = pathAttributes.getGid();
      String group = pathAttributes.getFileGroup();
      for(String expectedGrp:m_expectedGroupGIDTable.keySet()) {
        // The group passes under the same rule: both the GID and the exact group name must match
        // one expected entry.
        if ( groupID == ((int)m_expectedGroupGIDTable.get(expectedGrp)) && group.equals(expectedGrp)) {
          correctG = true;
          break;
        }
      }
      
      if(!correctG) {
        allConstraintMisMatches.add(new ErrorDescription(s_vgMsgBundle.getMessage("2032", true, 
            new String[]{m_path, m_localNode, m_expectedGroups, group+"("+groupID+")"})));
      }
    }
    
    return allConstraintMisMatches;
  }

  /**
   * Reads the path attributes once and runs the permission, attribute and ownership checks in that
   * order. If the attributes cannot be read, none of the checks run and the failure is reported
   * in the returned list. Errors recorded during construction are always appended to the result.
   */
  public List<VerificationError> getMisMatchingConstraints() {
    List<VerificationError> allConstraintMisMatches = new ArrayList<VerificationError>();
    try {
      // One read serves all three checks so that they judge the same snapshot; if the read throws,
      // none of the checks run.
      PathAttributes pathAttributes = SystemUtil.getPathAttributes(m_path);
      List<VerificationError> allPermissionsMisMatches = checkPermissionConstraints(pathAttributes);
      allConstraintMisMatches.addAll(allPermissionsMisMatches);
      
      List<VerificationError> allattributeMisMatches = checkAttributeConstraints(pathAttributes);
      allConstraintMisMatches.addAll(allattributeMisMatches);
      
      List<VerificationError> allownershipMisMatches = checkOwnerShipConstraints(pathAttributes);
      allConstraintMisMatches.addAll(allownershipMisMatches);
    } catch (VerificationException ve) {
      Trace.out("Failed to get the file attributes:" + ve.getMessage());
      allConstraintMisMatches.add(new ErrorDescription(ve.getMessage()));
    }
    
    // m_errorList is never cleared, so each call returns the construction errors again, placed
    // after any check results.
    allConstraintMisMatches.addAll(m_errorList);
    return allConstraintMisMatches;
  }
  
  /**
   * Splits on commas, and trims and upper-cases each token, so matching ignores case; unrecognised
   * tokens are silently ignored. When a token is repeated or contradicted, the later one wins.
   * Example: "r(u|g), w(u), !suid, d" gives read constraint U|G, write constraint U, set-user-ID
   * required clear, and type DIRECTORY.
   */
  private void initAttributesAndPermissionsConstraints(String permStr) {
    if(VerificationUtil.isStringGood(permStr)) {
      permStr = permStr.trim();
      String[] splitted = permStr.split(",");
      for(String token:splitted) {
        token = token.trim().toUpperCase();
        if(VerificationUtil.isStringGood(token)) {
          switch (token) {
          case "!S":
            m_stickyBitToCheck = true;
            m_expectedStickyBit = false;
            // continue moves on to the next token; it acts like break because nothing follows the
            // switch inside the loop.
            continue;
          case "S":
            m_stickyBitToCheck = true;
            m_expectedStickyBit = true;
            continue;
          case "SUID" :
            m_setuidToCheck = true;
            m_expectedSetUID = true;
            continue;
          case "!SUID":
            m_setuidToCheck = true;
            m_expectedSetUID = false;
            continue;
          case "SGID" :
            m_setgidToCheck = true;
            m_expectedSetGID = true;
            continue;
          case "!SGID":
            m_setgidToCheck = true;
            m_expectedSetGID = false;
            continue;
          case "D"  :
            m_type = PathType.DIRECTORY;
            continue;
          case "L"  :
            m_type = PathType.LINK;
            continue;
          case "F"  :
            m_type = PathType.FILE;
            continue;
          // A parenthesised token: its first character chooses the constraint, and the text
          // between the first '(' and the first ')' becomes its entity list, so X(UGO) passes
          // "UGO". The '(' must come before the ')', otherwise substring throws.
          default:
            String perms = null;
            if (token.contains("(") && token.contains(")")) {
              char c = token.charAt(0);
              perms = token.substring(token.indexOf('(')+1, token.indexOf(')'));
              switch (c) {
              case 'R':
                m_expectedReadPermission = new PermissionConstraints(m_path, perms, PermissionConstraints.Type.R);
                break;
              case 'W':
                m_expectedWritePermission = new PermissionConstraints(m_path, perms, PermissionConstraints.Type.W);
                break;
              case 'X':
                m_expectedExecutePermission = new PermissionConstraints(m_path, perms, PermissionConstraints.Type.X);
                break;
              // S(...) turns on the sticky check but leaves the expected value as it is: false,
              // unless an earlier S token set it to true.
              case 'S':
                m_stickyBitToCheck = true;
                break;
              default:
                break;
              }
            }
          }
        }
      }
    }
  }
  
  
  /**
   * Appends the name before the lookup. If getUserID throws, the display string keeps the name
   * without a (uid) suffix and the table gets no entry. Example: after u1 resolves to 100, adding
   * u2 with UID 200 gives u1(100)|u2(200).
   */
  private void addExpectedOwner(String userName) throws VerificationException {
    m_expectedOwners += VerificationUtil.isStringGood(m_expectedOwners) ? "|" + userName : userName;
    int uid = SystemUtil.getUserID(userName);
    m_expectedOwnerUIDTable.put(userName, uid);
    m_expectedOwners += "(" + uid + ")";
  }
  
  /**
   * Same steps as addExpectedOwner, applied to group names and GIDs.
   */
  private void addExpectedGroup(String groupName) throws VerificationException {
    m_expectedGroups += VerificationUtil.isStringGood(m_expectedGroups) ? "|" + groupName : groupName;
    int gid = SystemUtil.getGroupID(groupName);
    m_expectedGroupGIDTable.put(groupName, gid);
    m_expectedGroups += "(" + gid + ")";
  }
  
  /**
   * For one permission kind, records which of U, G and O are mandatory (true) and which are
   * alternatives where one granted entity is enough (false).
   */
  private static class PermissionConstraints {
    private HashMap<EntityType, Boolean> m_entityMustMap = new HashMap<EntityType, Boolean>();
    
    private Type m_type;
    private String m_path;
    
    /**
     * Splits alternatives on '|' and parses each one with a recursive call. Entities from an
     * alternative naming a single entity become optional; entities from an alternative naming
     * several become mandatory. So "U|G" makes U and G optional, "UG|O" makes U and G mandatory
     * and O optional, and "UGO" makes all three mandatory. For an entity in several alternatives,
     * the last alternative decides. Characters other than U, G and O are ignored.
     */
    private PermissionConstraints(String path, String constraint, Type type) {
      m_type = type;
      m_path = path;
      if(VerificationUtil.isStringGood(constraint)) {
        constraint = constraint.trim();
        if(constraint.contains("|")) {
          String[] splitted = constraint.split("\\|");
          for(String token:splitted) {
            token = token.trim().toUpperCase();
            PermissionConstraints subConstrnt = new PermissionConstraints(m_path, token, type);
            for ( EntityType i:subConstrnt.m_entityMustMap.keySet()) {
              m_entityMustMap.put(i, subConstrnt.m_entityMustMap.size()==1?false:true);
            }
          }
        }
        else {
          for(char c:constraint.toUpperCase().toCharArray()) {
            switch(c) {
            case 'U': m_entityMustMap.put(EntityType.U, true);
                      continue;
            case 'G': m_entityMustMap.put(EntityType.G, true);
                      continue;
            case 'O': m_entityMustMap.put(EntityType.O, true);
                      continue;
            }
          }
        }
      }
    }
    
    private enum EntityType {
        /**
         * generateConstraintID multiplies the IDs of mandatory entities and adds those of optional
         * ones. For example, G and O mandatory give 4*5=20, and U and G optional give 2+4=6; each
         * case listed in getMisMatchingConstraints is one such result.
         */
        U(2), G(4), O(5);
        
        private int m_id;
        EntityType(int id) {
          m_id = id;
        }
        
        public int getID() {
          return m_id;
        }
    }
    
    public enum Type { R , W, X }
        
    /**
     * Reads the three bits of this constraint's kind, so the map always holds U, G and O; looking
     * up any entity from m_entityMustMap therefore never returns null.
     */
    private HashMap<EntityType, Boolean> mapActualPermissions(Permissions perms) {
      HashMap<EntityType, Boolean> actualPermsMap = new HashMap<EntityType, Boolean>();
      switch(m_type) {
        case R : actualPermsMap.put(EntityType.U, perms.isOwnerReadable());
                 actualPermsMap.put(EntityType.G, perms.isGroupReadable());
                 actualPermsMap.put(EntityType.O, perms.isOthersReadable());
                 break;
        case W : actualPermsMap.put(EntityType.U, perms.isOwnerWritable());
                 actualPermsMap.put(EntityType.G, perms.isGroupWritable());
                 actualPermsMap.put(EntityType.O, perms.isOthersWritable());
                 break;
        case X : actualPermsMap.put(EntityType.U, perms.isOwnerExecutable());
                 actualPermsMap.put(EntityType.G, perms.isGroupExecutable());
                 actualPermsMap.put(EntityType.O, perms.isOthersExecutable());
                 break;
      }
      return actualPermsMap;
    }
    
    /**
     * Passes when any optional entity holds the permission, or when mandatory entities exist and
     * all of them hold it. Example: "UG|O" passes with only O granted but fails with only U
     * granted. An empty entity map never passes, yet it maps to code 0 and so produces no error.
     */
    public List<VerificationError> getMisMatchingPermConstraints(Permissions perms) {
      boolean satisfied = false;
      HashMap<EntityType, Boolean> actualPermsMap = mapActualPermissions(perms);
      HashMap<EntityType, Boolean> minimumReq = new HashMap<EntityType, Boolean>();
      HashMap<EntityType, Boolean> mustReq = new HashMap<EntityType, Boolean>();
      List<VerificationError> misMatchConstraintsList = new ArrayList<VerificationError>();
      
      for(EntityType t:m_entityMustMap.keySet()) {
        if(!m_entityMustMap.get(t)) {   // if permission not must Mandatory then put that in minimum Required
          minimumReq.put(t, actualPermsMap.get(t));
        }
        else {
          mustReq.put(t, actualPermsMap.get(t));      // All these permissions must be granted
        }
      }
      
      satisfied = minimumReq.values().contains(true);
      if(!satisfied) {
        if(!mustReq.isEmpty()) {
          satisfied = !mustReq.values().contains(false);    // all permissions that should be granted
        }
      }
      
      if(!satisfied) {
        misMatchConstraintsList = getMisMatchingConstraints(perms);
      }
      
      return misMatchConstraintsList;
    }
    
    /**
     * Picks one message from the code computed by generateConstraintID and the kind R, W or X. An
     * unlisted code, including 0, only writes a trace line and returns an empty list.
     */
    private List<VerificationError> getMisMatchingConstraints(Permissions perm) {
      
      List<VerificationError> errors = new ArrayList<VerificationError>();
      HashMap<EntityType, Boolean> actualPermsMap = mapActualPermissions(perm);
      switch(generateConstraintID(actualPermsMap)) {
      // Code 20: G and O (4*5) are both missing and every configured entity is mandatory.
      case 20:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0123", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0124", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0125", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 11: U, G and O (2+4+5) are all optional and none holds the permission.
      case 11:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0126", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0127", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0128", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 6: optional U and G (2+4), neither granted.
      case 6:
          switch(m_type) {
          case R:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0129", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          case W:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0130", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          case X:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0131", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          }
          break;
      // Code 7: optional U and O (2+5), neither granted.
      case 7:
          switch(m_type) {
          case R:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0132", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          case W:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0133", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          case X:
            errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0134", true, new String[]{m_path, perm.toString(), m_localNode})));
            break;
          }
          break;
      // Code 9: optional G and O (4+5), neither granted.
      case 9:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0135", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0136", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0137", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 22: a mixed constraint with G and O mandatory and U optional (4*5+2), such as "GO|U".
      case 22:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0138", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0139", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0140", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 14: a mixed constraint with U and O mandatory and G optional (2*5+4).
      case 14:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0141", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0142", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0143", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 13: a mixed constraint with U and G mandatory and O optional (2*4+5), such as "UG|O".
      case 13:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0144", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0145", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0146", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 10: mandatory U and O (2*5) are both missing.
      case 10:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0120", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0121", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0122", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 4: all entities mandatory and only G is missing.
      case 4:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0108", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0109", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0110", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 8: mandatory U and G (2*4) are both missing.
      case 8:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0117", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0118", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0119", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 40: mandatory U, G and O are all missing (2*4*5).
      case 40:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0114", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0115", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0116", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 5: all entities mandatory and only O is missing.
      case 5:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0111", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0112", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0113", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      // Code 2: all entities mandatory and only U is missing.
      case 2:
        switch(m_type) {
        case R:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0105", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case W:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0106", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        case X:
          errors.add(new ErrorDescription(s_vhMsgBundle.getMessage("0107", true, new String[]{m_path, perm.toString(), m_localNode})));
          break;
        }
        break;
      case 0:
      default:
        Trace.out("Invalid permissions comparision");
      
      }
      
      return errors;
    }
    
    /**
     * Joins mandatory entities with & and optional ones with |, and prints the optional group
     * first. For example, "UG|O" prints as O OR U&G, with the order inside each group following
     * HashMap iteration.
     */
    public String toString() {
      String retVal = "";
      String must = "";
      String or = "";
      
      for(EntityType t:m_entityMustMap.keySet()) {
        if(m_entityMustMap.get(t)) {
          // The first entity gets no separator because must is still empty at that point.
          must += (VerificationUtil.isStringGood(must) ? "&" : must) + t ;
        }
        else {
          or += (VerificationUtil.isStringGood(or) ? "|" : or)+ t;
        }
      }
      
      if(VerificationUtil.isStringGood(or)) {
        retVal = or;
        if(VerificationUtil.isStringGood(must)) {
          retVal += " OR ";
        }
      }
      
      if(VerificationUtil.isStringGood(must)) {
        retVal += must;
      }
      
      return retVal;
    }
    
    /**
     * When mandatory and optional entities are not mixed, granted entities are skipped, so the
     * code names only the missing ones. When they are mixed, every entity counts whatever its
     * state, so the code names the constraint's shape. Example: "UGO" with only U granted gives
     * 4*5=20, while "U|GO" always gives 2+4*5=22.
     */
    private int generateConstraintID(HashMap<EntityType, Boolean> actualPermsMap) {
      int ret = 0;
      int must = 0;
      int or = 0;
      boolean isOrWithCombo = m_entityMustMap.containsValue(true) && m_entityMustMap.containsValue(false);
      
      for(EntityType t:m_entityMustMap.keySet()) {
        if(actualPermsMap.get(t) && !isOrWithCombo) {   // granted permissions are skipped unless mandatory and optional entities are mixed
          continue;
        }
        else {
          if(m_entityMustMap.get(t)) {
            must = must != 0 ? (must * t.getID()) : t.getID();
          }
          else {
            or = or != 0 ? (or + t.getID()) : t.getID();
          }
        }
      }
      
      // Sum of the optional IDs plus the product of the mandatory ones; it is 0 only when the map
      // is empty or every entity was skipped.
      if(or != 0) ret = or;
      if(must != 0) ret += must;
      
      return ret;
    }
  }
}
