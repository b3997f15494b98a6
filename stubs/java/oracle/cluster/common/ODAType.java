/*
 * Stand-in for oracle.cluster.common.ODAType of the cluster management
 * libraries: the kinds of database appliance a system may be.
 */
package oracle.cluster.common;

/**
 * The kind of appliance, as the appliance's platform file names it.
 */
public enum ODAType
{
  /** Not an appliance, or a kind that is not known. */
  KGFMODATYPE_UNKNOWN,
  /** Appliance, single node. */
  KGFMODATYPE_ODA_LITE,
  /** Appliance, high availability. */
  KGFMODATYPE_ODA_HA,
  /** Bare metal, single node. */
  KGFMODATYPE_BM_LITE,
  /** Bare metal, high availability. */
  KGFMODATYPE_BM_HA,
  /** Virtual machine, single node. */
  KGFMODATYPE_VM_LITE,
  /** Virtual machine, high availability. */
  KGFMODATYPE_VM_HA,
  /** Multi-node appliance, single node. */
  KGFMODATYPE_MODA_LITE,
  /** Multi-node appliance, high availability. */
  KGFMODATYPE_MODA_HA
}
