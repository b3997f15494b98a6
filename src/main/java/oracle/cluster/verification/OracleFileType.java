package oracle.cluster.verification;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Represents the types of files specific to Oracle Softwares.
 * Types of files associated with Oracle Softwares
 * has a NFS mount point property associated with them in the admin data.
 * E.g: RAC Databases, RAC Software, ASM etc have a property to mount the devices or file systems on NFS.
 */
public enum OracleFileType
{
  /**
   * Represents the Grid Infratructure (GI) software such as Grid Standalone, Grid Infrastructure Home.
   */
  GI_SOFTWARE ("def_rac_software_nfs_options", VerificationUtil.getMessageBundle("Prvg").getMessage("13608", false)),

  /**
   * Represents the RAC database software such as RAC Home.
   * For e.g: RAC Database Home.
   */
  RAC_SOFTWARE ("def_rac_software_nfs_options", VerificationUtil.getMessageBundle("Prvf").getMessage("10400", false)),
  
  /**
   * Represents the RAC datafiles.
   */
  RAC_DATA_FILES ("def_rac_data_nfs_options", VerificationUtil.getMessageBundle("Prvf").getMessage("10401", false)),
  
  /**
   * Represents the OCR and Voting Disk files.
   */
  RAC_OCR_VDISK ("def_rac_ocr_vdisk_nfs_options", VerificationUtil.getMessageBundle("Prvf").getMessage("10402", false)),
  
  /**
   * Represents the Oracle Sihgle Instance Database software.
   * For e.g: Oracle Single Instance Database Home, Oracle Restart software.
   */
  SI_SOFTWARE ("def_si_software_nfs_options", VerificationUtil.getMessageBundle("Prvf").getMessage("10403", false)),
  
  /**
   * Represents the Single Instance Databases.
   */
  SI_DATA_FILES ("def_si_data_nfs_options", VerificationUtil.getMessageBundle("Prvf").getMessage("10404", false)),
  
  /**
   * Represents the Automatic Storage Management (ASM) disks.
   * ASM disks are acquired from a Shared FileSystem or Device.
   */
  ASM ("def_rac_data_nfs_options", VerificationUtil.getMessageBundle("Prvg").getMessage("0750", false));

  /**
   * Denotes the associated admin data property name specific to the File Type.
   */
  private String m_adminPropertyName;

  /**
   * The File Type as a string desctiption.
   */
  private String m_fileTypeDesc;

  /**
   * Each constant supplies its admin data property name and a description taken from a message
   * bundle when the enum class initializes. Several types share a property name: GI_SOFTWARE and
   * RAC_SOFTWARE both use the RAC software options, and ASM reuses the RAC data options.
   */
  OracleFileType(String propertyName, String fileTypeDesc)
  {
    // The constructor assigns fields once per constant and no setter exists, so the property name
    // and description stay fixed for the life of the enum.
    m_adminPropertyName = propertyName;
    m_fileTypeDesc = fileTypeDesc;
  }

  /**
   * Gets the admin data property name specific to this file type. 
   * @return admin data property name
   */
  public String getAdminDataPropertyName() { return m_adminPropertyName; }
  
  /**
   * Gets the filetype description as a string.
   * @return File type description.
   */
  public String getFileTypeDesc() { return m_fileTypeDesc; } 
  
}
