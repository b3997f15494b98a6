package oracle.cluster.verification.util;

/**
 * Types of verification components. The types are used for unique
 * identification of PluginExtension's.
 */
public enum VerificationType
{

  /** 
   * checks the pre-requisites for CRS installation
   */
  PREREQ_CRS_INST("STAGE_PRE_CRSINST"),
  /** best practice prerequisites for CRS installation
   */
  BESTPRACTICE_PRE_CRS_INST("BESTPRACTICE_PRE_CRS_INST"),
  /** 
   * checks the post-requisites for CRS installation
   */
  POSTREQ_CRS_INST("STAGE_POST_CRSINST"),

  /**
   * checks the post-requisites for CRS installation for best practice
   */
  BESTPRACTICE_POSTREQ_CRS_INST("BESTPRACTICE_POSTREQ_CRS_INST"),

  /** 
   * checks the DB pre-requisites for installation
   */
  PREREQ_DB_INST("STAGE_PRE_DBINST"),

  /** 
   * checks the DB pre-requisites for configuration
   */
  PREREQ_DB_CONFIG("STAGE_PRE_DBCONFIG"),

  /** 
   * checks the DB pre-requisites for provisioning
   */
  PREREQ_DB_PROV("STAGE_PRE_DBPROV"),

  /** 
   * checks the DB post-requisites for configuration
   */
  POSTREQ_DB_CONFIG("STAGE_POST_DBCONFIG"),
  /**
   * checks the DB post-requisites for configuration best practice
   */
  BESTPRACTICE_POSTREQ_DB_CONFIG("BESTPRACTICE_POSTREQ_DB_CONFIG"),


  /** 
   * checks the SI HA pre-requisites for installation
   */
  PREREQ_SI_HA_INST("STAGE_PRE_SIHAINST"),
  
  /** 
   * checks the SI HA pre-requisites for configuration
   */
  PREREQ_SI_HA_CONFIG("STAGE_PRE_SIHACONFIG"),

  /** 
   * checks the SI HA post-requisites for configuration
   */
  POSTREQ_SI_HA_CONFIG("STAGE_POST_SIHACONFIG"),

  /** 
   * checks the SI HA post-requisites for configuration best practice
   */
  BESTPRACTICE_POSTREQ_SI_HA_CONFIG("BESTPRACTICE_POSTREQ_SI_HA_CONFIG"),
  /** 
   * checks the SIDB pre-requisites for installation
   */
  PREREQ_SI_DB_INST("STAGE_PRE_SIDBINST"),

  /** 
   * checks the SIDB pre-requisites for configuration
   */
  PREREQ_SI_DB_CONFIG("STAGE_PRE_SIDBCONFIG"),

  /** 
   * checks the pre-requisites for CFS setup
   */
  PREREQ_CFS_SETUP("STAGE_PRE_CFS_SETUP"),

  /** 
   * checks the post-requisites for CFS setup
   */
  POSTREQ_CFS_SETUP("STAGE_POST_CFS_SETUP"),

  /** 
   * checks the post-requisites for HW OS setup
   */
  POSTREQ_HWOS_SETUP("STAGE_POST_HWOS_SETUP"),

  /** 
   * checks the pre-requisites for additional db instance
   */
  PREREQ_RACNODE_ADD("STAGE_PRE_RACNODE_ADD"),

  /** 
   * checks the pre-requisites for additional node
   */
  PREREQ_NODE_ADD("STAGE_PRE_NODE_ADD"),

  /**
   * checks the post-requisites for additional node
   */
  POSTREQ_NODE_ADD("STAGE_POST_NODE_ADD"),
  /**
   * checks the post-requisites for node deletion
   */
  POSTREQ_NODE_DEL("STAGE_POST_NODE_DEL"),
  /**
   * checks the pre-requisites for grid usm config
   */
  PREREQ_USM_CONFIG("STAGE_PRE_USM_CONFIG"),
  /**
   * checks the post-requisites for grid usm config
   */
  POSTREQ_USM_CONFIG("STAGE_POST_USM_CONFIG"),

  /**
   * checks the pre-requisites for generic installation
   */
  PREREQ_GENERIC_INST("STAGE_PRE_GENERIC_INST"),

  /**
   * checks the pre-requisites for app cluster installation
   */
  PREREQ_APPLICATION_CLUSTER_INST("STAGE_PRE_APPLICATION_CLUSTER_INST"),

  /**
   * checks the post-requisites for app cluster installation
   */
  POSTREQ_APPLICATION_CLUSTER_INST("STAGE_POST_APPLICATION_CLUSTER_INST"),

  /**
   * checks the pre-requisites for patch application
   */
  PREREQ_PATCH("STAGE_PRE_PATCH"),

  /**
   * checks the post-requisites for patch application
   */
  POSTREQ_PATCH("STAGE_POST_PATCH"),

  /**
   * checks the best practices for ASM
   */
  BESTPRACTICE_ASM("BESTPRACTICE_ASM"),

  /**
   * checks the OS system requirements for Clusterware Installation
   */
  SYSREQ_CRS("COMP_SYS_CRS"),

  /**
   * checks the OS system requirements for DB Installation
   */
  SYSREQ_DB("COMP_SYS_DB"),

  /**
   * checks the OS system requirements for HA Installation
   */
  SYSREQ_SI_HA("COMP_SYS_SI_HA"),

  /**
   * checks the OS system requirements for SIDB Installation
   */
  SYSREQ_SI_DB("COMP_SYS_SI_DB"),

  /**
   * verify farm health 
   */
  PREREQ_FARM_HEALTH("COMP_FARM_HEALTH"),

  /**
   * os collection components
   */
  OS_COLLECTIONS("OS_COLLECTIONS"),

  /**
   * network/interface collection components
   */
  NETWORK_COLLECTIONS("NETWORK_COLLECTIONS"),
  
  /**
   * verify node connectivity
   */
  COMPONENT_NODE_CONNECTIVITY("COMP_NODE_CONNECTIVITY"),


  /**
   * verify node reachability
   */
  COMPONENT_NODE_REACHABILITY("COMP_NODE_REACHABILITY"),

  /**
   * verify space availability
   */
  COMPONENT_SPACE_AVAILABILITY("COMP_SPACE_AVAILABILITY"),

  /**
   * verify shared storage accessibility
   */
  COMPONENT_SHARED_STORAGE_ACCESS("COMP_SHARED_STORAGE_ACCESS"),
  
  /**
   * verify system requirements
   */
  COMPONENT_SYSTEM_REQUIREMENTS("COMP_SYSTEM_REQUIREMENTS"),
 
  /**
   * verify admin privileges is available an userid
   */
  COMPONENT_ADMIN_PRIVILEGES("COMP_ADMIN_PRIVILEGES"),

  /**
   * verify whether CFS(NFS or ACFS) software is available
   */
  COMPONENT_CFS_INTEGRITY("COMP_CFS_INTEGRITY"),

  /**
   * verify whether CLUSTER MGR software is available
   */
  COMPONENT_CLUSTER_MGR_INTEGRITY("COMP_CLUSTER_MGR_INTEGRITY"),

  /**
   * verify whether Cluster related components present on all nodes are of consistent version.
   */
  COMPONENT_CLUSTER_INTEGRITY("COMP_CLUSTER_INTEGRITY"),

  /**
   * verify whether OCR integrity
   */
  COMPONENT_OCR_INTEGRITY("COMP_OCR_INTEGRITY"),

  /**
   * verify whether CRS integrity
   */
  COMPONENT_CRS_INTEGRITY("COMP_CRS_INTEGRITY"),
 
  /**
   * verify whether all nodes at patch level are same
   */
  COMPONENT_PEER_COMPATIBILITY("COMP_PEER_COMPATIBILITY"), 

  /**
   * verify whether required node applications exists
   */
  COMPONENT_NODEAPP_EXISTENCE("COMP_NODEAPP_EXISTENCE"),
 
  /**
   * verify whether OLR integrity
   */
  COMPONENT_OLR_INTEGRITY("COMP_OLR_INTEGRITY"),

  /**
   * verify whether HA integrity
   */
  COMPONENT_HA_INTEGRITY("COMP_HA_INTEGRITY"),
  
  /**
   * verify whether Software is available
   */
  COMPONENT_SOFTWARE("COMP_SOFTWARE"),

  /** 
   * verify whether ASM integrity
   */
  COMPONENT_ASM_INTEGRITY("COMP_ASM_INTEGRITY"),

  /** 
   * verify whether ACFS integrity
   */
  COMPONENT_ACFS_INTEGRITY("COMP_ACFS_INTEGRITY"),

  /** 
   * verify whether GPNPD integrity
   */
  COMPONENT_GPNP_INTEGRITY("COMP_GPNP_INTEGRITY"),

  /**
   * verify whether GNS Component is present or not
   */
  COMPONENT_GNS_INTEGRITY("COMP_GNS_INTEGRITY"),
  
  /**
   * verify SCAN
   */
  COMPONENT_SCAN("COMP_SCAN"),

  /** 
   * verify whether OHASD integrity
   */
  COMPONENT_OHASD_INTEGRITY("COMP_OHASD_INTEGRITY"),

  /**
   * verify whether ntp integrity
   */
  COMPONENT_NTP_INTEGRITY("COMP_NTP_INTEGRITY"),
  
  /**
   * verify whether ctss integrity
   */
  COMPONENT_CTSS_INTEGRITY("COMP_CTSS_INTEGRITY"),

  /** 
   * verify for disk busy
   */
  COMPONENT_VDISK_INTEGRITY("COMP_VDISK_INTEGRITY"),

  /**
   * verify the whether health of the node
   */
  COMPONENT_HEALTH("COMP_HEALTH"),
  
  /**
   * verify whether DNS configuration is integrated with GNS
   */
  COMPONENT_DNS_INTEGRITY("COMP_DNS_INTEGRITY"),
  
  /**
   * verify whether DHCP configuration does exist for selected resolvConf nodes
   */
  COMPONENT_DHCP_INTEGRITY("COMP_DHCP_INTEGRITY"),

  /**
   * verify whether the configuration of hawks is as expected
   */
  COMPONENT_HEALTH_CHECK("COMP_HEALTH_CHECK"),
  
  /**
   * verify whether the free space available on various mounts are as expected
   */
  COMPONENT_FREE_SPACE("COMP_FREE_SPACE"),
  
  /**
   * baseline component
   */
  COMPONENT_BASELINE("COMP_BASELINE"),

  /**
   * verify farm level configurations
   */
  COMPONENT_FARM_CHECK("COMP_FARM_CHECK"),
  
  /**
   * verify pluggable components running on various nodes and reporting cumulative result.
   */
  COMPONENT_CLUSTERWARE("COMP_CLUSTERWARE"),

  /**
   * Gather low level network diagnostics of the Farm
   */
  COMPONENT_DIAG_NETWORK("COMP_DIAG_NETWORK"),
  
  /**
   * Gather discrepancies seen in OS related files and report in aggregated manner
   */
  COMPONENT_DIAG_OS("COMP_DIAG_OS"),
  
  /**
   * Gather discrepancies seen in Foundation and Pluggable Component Configuration
   */
  COMPONENT_DIAG_FP("COMP_DIAG_FP"),
  
  /**
   * verify component
   */
  COMPONENT("COMPONENT"),

  /** 
   * checks the pre-requisites for fresh-installation
   */
  STAGE("STAGE"),

  /** 
   * none
   */
  NONE("NONE");

  /**
   * The ID is the external key used by getType. It often differs from the constant name; for
   * example, PREREQ_CRS_INST has the ID STAGE_PRE_CRSINST.
   */
  private String m_id = null;

  VerificationType(String id)
  {
    m_id = id;
  }

  /**
   * Get the id of verification type
   *
   * @return ID of this type as string
   */
  public String getID()
  {
    return m_id;
  }

  /**
   * Find Verification type with given id
   */
  public static VerificationType getType(String id)
  {
    // The match ignores case and the first match in declaration order wins, so IDs must stay
    // distinct regardless of case. Unknown IDs return null, and a null id throws
    // NullPointerException.
    for (VerificationType t : values())
    {
      if (id.equalsIgnoreCase(t.getID()))
      {
        return t;
      }
    }
    return null;
  }
}
