package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageType;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.Entity;
import oracle.ops.verification.framework.engine.EntityStatus;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * What one node reports about one storage id (a path, device or disk group name): its storage
 * type, signature, access, size and free space, and the errors met while finding them out. The
 * subclasses carry what is particular to each storage type.
 */
public class StorageData
{
  /** Line separator. */
  protected static final String LSEP = VerificationConstants.LSEP;

  // Localized messages
  protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  private String m_id;
  private String m_suppliedID;
  private String m_effectiveID;
  private Entity<StorageType> m_storageType;
  private Entity<StorageSignature> m_signature =
    new Entity<StorageSignature>(EntityStatus.INVALID);
  private Entity<AccessControl> m_access = new Entity<AccessControl>(EntityStatus.INVALID);
  private Entity<FSDetails> m_fsDetailsEntity;
  private StorageSize m_size;
  private StorageSize m_freeSpace;
  private List<ErrorDescription> m_errors = new ArrayList<ErrorDescription>();

  /**
   * Storage whose type is not known (yet); errors that tell why go on getStorageType().
   *
   * @param id the storage id
   */
  public StorageData(String id)
  {
    m_id = id;
    m_suppliedID = id;
    m_storageType = new Entity<StorageType>();
  }

  /**
   * @param id the storage id
   * @param type the storage type
   */
  public StorageData(String id, StorageType type)
  {
    m_id = id;
    m_suppliedID = id;
    m_storageType = new Entity<StorageType>(type);
  }

  public String getID()
  {
    return m_id;
  }

  public void setID(String id)
  {
    m_id = id;
  }

  /**
   * @return the id as the user supplied it
   */
  public String getSuppliedID()
  {
    return m_suppliedID;
  }

  public void setSuppliedID(String suppliedID)
  {
    m_suppliedID = suppliedID;
  }

  /**
   * @return the path the storage resolves to on the node (the real path, or the longest
   *         existing parent of a missing path), null when not known
   */
  public String getEffectiveID()
  {
    return m_effectiveID;
  }

  public void setEffectiveID(String effectiveID)
  {
    m_effectiveID = effectiveID;
  }

  public Entity<StorageType> getStorageType()
  {
    return m_storageType;
  }

  /**
   * @return the storage type, UNKNOWN when it could not be found out
   */
  public StorageType getStorageTypeEnum()
  {
    if (m_storageType != null && m_storageType.getStatus() == EntityStatus.VALID
        && m_storageType.getValue() != null)
    {
      return m_storageType.getValue();
    }
    return StorageType.UNKNOWN;
  }

  public Entity<StorageSignature> getStorageSignature()
  {
    return m_signature;
  }

  public void setStorageSignature(StorageSignature signature)
  {
    m_signature = new Entity<StorageSignature>(signature);
  }

  public void setStorageSignature(Entity<StorageSignature> signature)
  {
    m_signature = signature;
  }

  /**
   * @return the signature text, null when no valid signature was read
   */
  public String getSignatureString()
  {
    if (m_signature != null && m_signature.getStatus() == EntityStatus.VALID
        && m_signature.getValue() != null)
    {
      return m_signature.getValue().getSignature();
    }
    return null;
  }

  /**
   * @return true for storage whose sharedness is decided by its signature
   */
  public boolean isSignatureApplicable()
  {
    return this instanceof StorageWithSignature;
  }

  public void setStorageAccess(Entity<AccessControl> access)
  {
    m_access = access;
  }

  private AccessControl getAccess()
  {
    return (m_access != null && m_access.getStatus() == EntityStatus.VALID) ? m_access.getValue()
                                                                           : null;
  }

  /**
   * @return the owner, null when not known
   */
  public String getOwner()
  {
    AccessControl access = getAccess();
    return (access == null) ? null : access.getOwner();
  }

  /**
   * @return the group, null when not known
   */
  public String getGroup()
  {
    AccessControl access = getAccess();
    return (access == null) ? null : access.getGroup();
  }

  /**
   * @return the permissions in octal digits, null when not known
   */
  public String getPerms()
  {
    AccessControl access = getAccess();
    return (access == null) ? null : access.getPerms();
  }

  public void setStorageSize(StorageSize size)
  {
    m_size = size;
  }

  /**
   * @return the size, null when not known
   */
  StorageSize getStorageSize()
  {
    return m_size;
  }

  public void setFreeSpace(StorageSize freeSpace)
  {
    m_freeSpace = freeSpace;
  }

  /**
   * Keeps the file system details of the storage; when they are valid, they give its size and
   * free space.
   */
  protected void setFSDetails(Entity<FSDetails> fsDetails)
  {
    m_fsDetailsEntity = fsDetails;
    if (fsDetails != null && fsDetails.getStatus() == EntityStatus.VALID
        && fsDetails.getValue() != null)
    {
      setFreeSpace(fsDetails.getValue().getFreeSpace());
      setStorageSize(fsDetails.getValue().getSize());
    }
  }

  public void addErrDesc(ErrorDescription errDesc)
  {
    m_errors.add(errDesc);
  }

  public void addErrDesc(List<ErrorDescription> errDescList)
  {
    m_errors.addAll(errDescList);
  }

  /**
   * @return the errors of the parts of this storage that are kept as entities: type,
   *         signature, access and file system details
   */
  public List<ErrorDescription> getEntityErrors()
  {
    List<ErrorDescription> errors = new ArrayList<ErrorDescription>();
    if (m_storageType != null)
    {
      errors.addAll(m_storageType.getErrors());
    }
    if (m_signature != null)
    {
      errors.addAll(m_signature.getErrors());
    }
    if (m_access != null)
    {
      errors.addAll(m_access.getErrors());
    }
    if (m_fsDetailsEntity != null)
    {
      errors.addAll(m_fsDetailsEntity.getErrors());
    }
    return errors;
  }

  /**
   * @return all errors: those of the storage itself followed by those of its entities
   */
  public List<ErrorDescription> getErrors()
  {
    List<ErrorDescription> errors = new ArrayList<ErrorDescription>(m_errors);
    errors.addAll(getEntityErrors());
    return errors;
  }

  public boolean hasErrors()
  {
    return !getErrors().isEmpty();
  }

  /**
   * Decides whether the storage of the map (one entry per node, all for this storage id) is
   * shared: by signature for storage that has one, else as a file system path.
   */
  public void checkSharedness(HashMap<String, StorageData> nodeSDmap, ResultSet rSet)
  {
    if (isSignatureApplicable())
    {
      StorageDataHandler.checkSignatures(nodeSDmap, rSet);
    }
    else
    {
      StorageDataHandler.checkFileSystemSharedness(nodeSDmap, rSet);
    }
  }

  /**
   * Checks the attributes of the storage on each node. A storage type with no attribute
   * constraints passes every node whose data has no errors; a node with errors fails with them.
   */
  public void checkStorageAttributes(HashMap<String, StorageData> nodeSDmap,
                                     StorageCheckContext stChkContext, ResultSet rSet)
  {
    for (String node : nodeSDmap.keySet())
    {
      StorageData stData = nodeSDmap.get(node);
      if (stData.hasErrors())
      {
        rSet.addResult(node, 2);
        rSet.addErrorDescription(node, stData.getErrors());
      }
      else
      {
        rSet.addResult(node, 1);
      }
    }
  }

  @Override
  public String toString()
  {
    return "id=" + m_id + " | suppliedID=" + m_suppliedID + " | effectiveID=" + m_effectiveID
      + " | type=" + getStorageTypeEnum() + " | signature=" + getSignatureString()
      + " | size=" + m_size + " | free=" + m_freeSpace + " | access=" + getAccess()
      + " | errors=" + m_errors.size();
  }
}
