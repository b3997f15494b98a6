/*
 * Stand-in for oracle.cluster.deployment.EnvironmentInformationKeys of the
 * cluster management libraries: the keys of the cached cluster environment
 * information.
 */
package oracle.cluster.deployment;

/**
 * Keys of the cluster environment information cache.
 */
public enum EnvironmentInformationKeys
{
  /** Whether the system is an engineered system. */
  ENGINEERED_SYS,
  /** Whether the system is an Exadata system. */
  EXADATA_SYS,
  /** Whether the system is a database appliance. */
  ODA_SYS,
  /** The kind of database appliance. */
  ODA_TYPE,
  /** Whether the system runs in the vendor's cloud. */
  ORACLE_CLOUD,
  /** Whether the system runs on premises. */
  ONPREM,
  /** Whether the ASM filter driver is supported. */
  AFD_SUP,
  /** The clusterware home against which AFD support was checked. */
  AFD_SUP_CONF_CRS_HOME,
  /** Whether the ASM filter driver is installed. */
  AFD_INS,
  /** Whether the ASM filter driver is loaded. */
  AFD_LOAD,
  /** Whether the ACFS drivers are supported. */
  ACFSD_SUP,
  /** The clusterware home against which ACFS support was checked. */
  ACFSD_SUP_CONF_CRS_HOME,
  /** Whether the ACFS drivers are installed. */
  ACFSD_INS,
  /** Whether the ACFS drivers are loaded. */
  ACFSD_LOAD
}
