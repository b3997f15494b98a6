package oracle.ops.verification.framework.util;

import java.io.File;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.sql.rowset.CachedRowSet;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.helper.CVUHelperConstants;

public class ASMUtils implements CVUHelperConstants {

	private static GlobalVerificationContext m_gCtx = GlobalVerificationContext.getInstance();
    
	/**
     * QUERIES
     */

    // query to get asm discovery string
    private static final String ASM_DISK_STRING = "asm_diskstring";
    private static final String ASM_DISK_STRING_QUERY = "select value, isdefault from v$parameter where name="
            + "'" + ASM_DISK_STRING + "'";
    
    private static final String NULL_DISK_STRING = "null";
    private static HashMap<String, Boolean> asmDiscoveryStringHM = null;
    private static String asmDiscoveryString = null;
    
     /**
     * Methods to run the above queries and return the final result
     */

    /**
     * escapes single quotes so that a value can be placed inside a quoted SQL literal
     */
    private static String quoteSqlLiteral(String value) {
        // Doubles every single quote so the value cannot end the SQL literal early, e.g. O'Hara
        // becomes O''Hara. A null value stays null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * creates and returns the discovery string map if not already created.
     * 
     * The map contains the discovery string value as the key with the value as a boolean 
     * flag indicating if it is the default discovery string value or not.
     * 
     * @return the discovery-string->is-default map
     * @throws ASMUtilsException
     */
    public static HashMap<String,Boolean> getASMDiscoveryStringInfo() throws ASMUtilsException {
           
        // The map is built once per JVM and then reused. A discovery string changed on the ASM
        // side after the first call is not seen.
        if (ASMUtils.asmDiscoveryStringHM != null) {
        
            Trace.out("returning cached information for discovery string");
            return ASMUtils.asmDiscoveryStringHM;
            
        } 
        /**
         * the asmDiscoveryStringHM is null. so construct this data
         */

        /**
         * run the query to get the asm disk string information
         */
        
        Result result = new Result(VerificationUtil.getLocalNode());

        // Returns null when the query could not be run. The reasons are then collected from the
        // errors recorded in result.
        CachedRowSet crs = CVUHelperUtil.runASMQuery(ASM_DISK_STRING_QUERY, "sysdba", result);

        if (crs == null) {

            Trace.out("cvuhelper failed to run the SQL query on ASM");

            List<VerificationError> errDescList = result.getErrors();
            String errMesg = "";

            for (VerificationError errDesc : errDescList) {

                errMesg = errMesg + errDesc.getErrorMessage() + CVUHelperConstants.LSEP;
            }

            // The message joins every recorded error, each followed by LSEP. It is empty when no
            // error was recorded.
            throw new ASMUtilsException(errMesg);

        }

        /**
         * parse the query results and build the data structure
         */

        ASMUtils.asmDiscoveryStringHM = new HashMap<String, Boolean>();
  
        try {

            // Only the first row is used, because the parameter query filters on a single
            // parameter name. The map therefore holds at most one entry.
            crs.first();

            // isdefault counts as true only for the text TRUE in any case. Any other value, or
            // null, gives false.
            ASMUtils.asmDiscoveryStringHM.put(crs.getString(1), new Boolean(("TRUE".equalsIgnoreCase(crs.getString(2)))));

        } catch (SQLException sqlex) {

            Trace.out("failed to retreive results " + sqlex.getMessage());

            ASMUtils.asmDiscoveryStringHM = null;
            throw new ASMUtilsException(sqlex.getMessage());
        }

        return ASMUtils.asmDiscoveryStringHM;
    }
    
   /**
    * Get the ASM discovery string
    * @param version the version used to look up the default discovery devices
    * 
    * @return the discovery string
    * 
    * @throws ASMUtilsException
    */

   public static String getASMDiscoveryString(String version) throws ASMUtilsException {
           
        Result result = new Result(VerificationUtil.getLocalNode());

        // The resolved string is cached in a static field for the life of the JVM. A later call
        // with a different version still gets the first result.
        if (ASMUtils.asmDiscoveryString != null) {
        
            Trace.out("returning cached information for discovery string");
            return ASMUtils.asmDiscoveryString;
                
        }
        
        // The value is stored in the cache before the status check below. If a non-null value is
        // stored and the call then throws, later calls return that stored value.
        ASMUtils.asmDiscoveryString = CVUHelperUtil.getASMParameter(ASM_DISK_STRING, result);
        
        // A status of 2 in result is treated as a failed ASM query.
        if (result.getStatus() == 2) {

            Trace.out("cvuhelper failed to run the SQL query on ASM");

            List<VerificationError> errDescList = result.getErrors();
            String errMesg = "";

            for (VerificationError errDesc : errDescList) {

                errMesg = errMesg + errDesc.getErrorMessage() + LSEP;
            }

            throw new ASMUtilsException(errMesg);
        }
        
        // if asmDiscoveryString is not set then get default discovery string.
        
        if(!VerificationUtil.isStringGood(ASMUtils.asmDiscoveryString) || ASMUtils.asmDiscoveryString.equalsIgnoreCase(NULL_DISK_STRING)) {
        	 
        	 String[] discoveryStringArray = VerificationUtil.getDefaultDiscoveryDevice(version);
               
             // If no default devices are known for the version, the unset or "null" value is kept
             // and returned.
             if(discoveryStringArray.length > 0) {
            	 
            	 // The default devices are joined into one string, and that string is cached as
            	 // the discovery string.
            	 ASMUtils.asmDiscoveryString = VerificationUtil.strArr2List(discoveryStringArray);
             }
        }
        return ASMUtils.asmDiscoveryString;
    }
    
    /**
     * Formatted with String.format, so %% becomes a literal % and the filter ends up as LIKE
     * '%template%'. This leaves out template attributes. The %s takes the escaped disk group name.
     */
    private static final String ASM_DISK_GROUP_DETAILS_QUERY = "select dg.inst_id as inst_id, a.name as name, a.value as value, " +
                                                              "read_only from gv$asm_diskgroup dg, v$asm_attribute a where dg.name = " + "'%s'"
                                                              + " and dg.group_number = a.group_number and a.name not like '%%template%%'";
    
    /**
     * runs the query to get the ASM Disk Group details, codes the result to 
     * return this information in the form of map of instance name -> (attribute name -> attribute value).
     * 
     * @param diskGroupName
     * @param result
     * @return map of instance name -> (attribute name -> attribute value).
     * @throws ASMUtilsException
     */
    public static HashMap<String, HashMap<String, String>> getASMDiskGroupDetails(String diskGroupName, Result result) throws ASMUtilsException {
    
       // The name is escaped first, so a quote in it cannot break out of the literal in the
       // formatted query.
       String diskGroupDetailsQuery = String.format(ASM_DISK_GROUP_DETAILS_QUERY, quoteSqlLiteral(diskGroupName));
       
       ResultSet resultSet = CVUHelperUtil.runASMQuery(diskGroupDetailsQuery, "sysdba", result);
       
       HashMap<String, HashMap<String, String>> dgDetailsHM = new HashMap<String, HashMap<String,String>>();
       
       if (resultSet != null) {
           
           // The status is set to success as soon as rows exist, before any row is read. A later
           // SQLException resets it to 2.
           result.setStatus(1);
               
           try {
               
                resultSet.beforeFirst();
               
                while (resultSet.next()) {
                     
                    String instanceId = resultSet.getString(1);
                    // The ID-to-name map is fetched once and cached for all later calls, including
                    // those from other methods here.
                    String instanceName = getASMInstanceName(instanceId, result);
                    
                    // if the ASM instance name is not found just use the id as the name
                    
                    if (!VerificationUtil.isStringGood(instanceName)) {
                       
                        instanceName = instanceId;
                    }
                     
                    // Rows from one instance are gathered into one inner map. A repeated attribute
                    // name for the same instance keeps the last value read.
                    HashMap<String, String> dgMap = dgDetailsHM.get(instanceName);
                    
                    if (dgMap == null) {
                     
                        dgMap = new HashMap<String, String>();
                        dgDetailsHM.put(instanceName, dgMap);
                    }
                    
                    dgMap.put(resultSet.getString(2), resultSet.getString(3));
                    
                }                
             
           } catch (SQLException sqlex) {
          
               Trace.out("failed to retreive results " + sqlex.getMessage());
               
               result.setStatus(2);
               result.addErrorDescription(new ErrorDescription(sqlex.getMessage()));
           }
                
       }
       
       return dgDetailsHM;
               
    }
    
    /**
     * Cache of instance name to (group number to group name). It is filled on first use and never
     * refreshed.
     */
    private static HashMap<String, HashMap<String, String>> s_asmDGIDMap = null;
    
    private static String getASMDiskGroupName(String instanceName, String dgNumber, Result result) throws ASMUtilsException {
        
        String dgName = null;
        
        if (s_asmDGIDMap == null) {
            
            // lazy initialization
            
            s_asmDGIDMap = getASMDiskGroups(result);

        }
        
        HashMap<String, String> dgMap = s_asmDGIDMap.get(instanceName);
        
        if (dgMap != null) {
            
            dgName = dgMap.get(dgNumber);
        }
        
        return dgName;
            
    }
    
    /**
     * Group numbers and names are read as strings, so lookups must use the same string form that
     * the disk query returns.
     */
    private static final String ASM_DISK_GROUP_NAME_AND_ID_QUERY = "select inst_id, group_number, name from gv$asm_diskgroup order by group_number";

    /**
     * runs the query to get the ASM Disk Groups, codes the result to 
     * return this information in the form of map of instance name -> (group number -> group name).
     * 
     * @param result
     * @return map of instance name -> (group number -> group name).
     * @throws ASMUtilsException
     */
    public static HashMap<String, HashMap<String, String>>  getASMDiskGroups(Result result) throws ASMUtilsException {
       
        ResultSet resultSet = CVUHelperUtil.runASMQuery(ASM_DISK_GROUP_NAME_AND_ID_QUERY, "sysdba", result);
       
        HashMap<String, HashMap<String, String>> dgDetailsHM = new HashMap<String, HashMap<String, String>>();
       
       if (resultSet != null) {
           
           result.setStatus(1);
               
           try {
               
                resultSet.beforeFirst();
               
                while (resultSet.next()) {
                    
                    String instanceId = resultSet.getString(1);
                    String instanceName = getASMInstanceName(instanceId, result);
                    
                    // if the ASM instance name is not found just use the id as the name
                    
                    if (!VerificationUtil.isStringGood(instanceName)) {
                         
                        instanceName = instanceId;
                    }
                    
                    String diskGroupNumber = resultSet.getString(2);
                    String diskGroupName = resultSet.getString(3);
                     
                    HashMap<String, String> dgMap = dgDetailsHM.get(instanceName);
                        
                    if (dgMap == null) {
                         
                        dgMap = new HashMap<String, String>();
                        dgDetailsHM.put(instanceName, dgMap);
                    }
                        
                    // A group number repeated for the same instance replaces the earlier name.
                    dgMap.put(diskGroupNumber, diskGroupName);
                   
                }        
             
           } catch (SQLException sqlex) {
              
                 Trace.out("failed to retreive results " + sqlex.getMessage());
                   
                 result.setStatus(2);
                 result.addErrorDescription(new ErrorDescription(sqlex.getMessage()));
           }
                    
       }
           
       return dgDetailsHM;
                   
    }
    
    private static final String ASM_INSTANCE_QUERY = "select inst_id, instance_name from gv$instance order by inst_id";
    
    /**
     * Cache of inst_id to instance_name, filled on the first lookup. An empty map from a failed
     * query stays cached too.
     */
    private static HashMap<String, String> s_asmInstanceIDHM = null;
    
    private static String getASMInstanceName(String instanceId, Result result) throws ASMUtilsException {
        
        if (s_asmInstanceIDHM == null) {
            
            // cache the result
            
            s_asmInstanceIDHM = getASMInstanceIDs(result);
         
        }
        
        // Returns null for an unknown ID. Callers then fall back to the ID itself as the name.
        return s_asmInstanceIDHM.get(instanceId);
    }

    private static HashMap<String, String> getASMInstanceIDs(Result result) throws ASMUtilsException {

        ResultSet resultSet = CVUHelperUtil.runASMQuery(ASM_INSTANCE_QUERY, "sysdba", result);
       
        HashMap<String, String> asmInstanceIDHM = new HashMap<String, String>();
       
       if (resultSet != null) {
           
           result.setStatus(1);
               
           try {
               
                resultSet.beforeFirst();
               
                while (resultSet.next()) {
                    
                   asmInstanceIDHM.put(resultSet.getString(1), resultSet.getString(2));                 
                }                
             
           } catch (SQLException sqlex) {
          
               Trace.out("failed to retreive results " + sqlex.getMessage());
               
               result.setStatus(2);
               result.addErrorDescription(new ErrorDescription(sqlex.getMessage()));
           }
                
       }
       
       return asmInstanceIDHM;
         
    }
    
    /**
     * All columns are selected, so the columns in the result follow the view definition. Every
     * column other than those handled by name is copied into the map under its label.
     */
    private static final String ASM_DISK_DETAILS_QUERY = "select * from gv$asm_disk_stat";
    
    /**
     * obtain the asm disk details of all the ASM instances
     * 
     * @param result the result object
     * @return the instance-name->map<asm disk path,asm disk details map> map
     * uses the clusterwide information
     * @throws ASMUtilsException if there is a problem obtaining this information
     */
    public static HashMap<String, HashMap<String, HashMap<String, String>>> getASMDiskDetails(Result result) 
             throws ASMUtilsException {

         ResultSet resultSet = CVUHelperUtil.runASMQuery(ASM_DISK_DETAILS_QUERY, "sysdba", result);
         ResultSetMetaData rsmd = null;
         HashMap<String, HashMap<String, HashMap<String, String>>> asmInstanceDiskDetailsHM = new HashMap<String, HashMap<String, HashMap<String, String>>>();
         
         if (resultSet != null) {
        
             result.setStatus(1);
                
             try {
            
                rsmd = resultSet.getMetaData();
                int columnCount = rsmd.getColumnCount();
                     
                resultSet.beforeFirst();
                    
                while (resultSet.next()) {
                    
                    String instanceId = null;
                    String instanceName = null;
                    
                    String diskGroupNumber = null;
                    String diskGroupName = null;
                    
                    String diskPath = null;
                    
                    HashMap<String, String>diskDetailsHM = new HashMap<String, String>();
                    
                    // Columns are handled in result order. The disk group name lookup uses
                    // instanceName, which is set only after the inst_id column has been read in
                    // the same row.
                    for (int i=1; i<=columnCount; i++) {
                       
                        String columnName = rsmd.getColumnLabel(i);
                        
                        if ("inst_id".equalsIgnoreCase(columnName)) {
                            
                            instanceId = resultSet.getString(i);
                            
                            // get the corresponding ASM instance name
                            
                            instanceName = getASMInstanceName(instanceId, result);
                            
                            // if the instance name is not found, use the ID as the name
                            
                            if (!VerificationUtil.isStringGood(instanceName)) {
                                
                                instanceName = instanceId;
                            }
                        }
                        
                        else if ("group_number".equalsIgnoreCase(columnName)) {
                             
                            diskGroupNumber = resultSet.getString(i);
                            
                            diskGroupName = getASMDiskGroupName(instanceName, diskGroupNumber, result);
                            
                            // When no name is known for the group, its number is stored under
                            // DISK_GROUP_NAME instead.
                            if (!VerificationUtil.isStringGood(diskGroupName))
                                diskGroupName = diskGroupNumber;
                            
                            // put it into the disk details map
                            
                            diskDetailsHM.put("DISK_GROUP_NAME", diskGroupName);
                            
                        }
                        
                        else if ("path".equalsIgnoreCase(columnName)) {
                            
                            // The path column is not copied into the details map. It becomes the
                            // key for this disk within the instance.
                            diskPath = resultSet.getString(i);                         
                        }
                            
                        else {
                            
                            String value = resultSet.getString(i);
                            
                            // put this column name and the corresponding value 
                            // into the map
                                
                            diskDetailsHM.put(columnName, value);
 
                        }
                        
                    }
                    
                    // get the asm instance disk details map for this asm instance name
                    
                    HashMap<String, HashMap<String,String>> asmInstDiskHM = asmInstanceDiskDetailsHM.get(instanceName);
                    
                    if (asmInstDiskHM == null) {
                     
                        asmInstDiskHM = new HashMap<String,HashMap<String, String>>();
                        
                        asmInstanceDiskDetailsHM.put(instanceName, asmInstDiskHM);
                    }
                     
                    // Disks are keyed by path per instance. A second row with the same path on the
                    // same instance replaces the first, and a null path is a valid key.
                    asmInstDiskHM.put(diskPath, diskDetailsHM);     
                }
             
           } catch (SQLException sqlex) {
          
                Trace.out("failed to retreive results " + sqlex.getMessage());
             
                result.setStatus(2);
                result.addErrorDescription(new ErrorDescription(sqlex.getMessage()));
         }
              
      }
      
      return asmInstanceDiskDetailsHM;
   }
        
    /**
     * Uses LIKE with no wildcards, so it acts as an exact match on the attribute name and the
     * value TRUE. DISTINCT merges the rows that come back from each instance.
     */
    private static final String ASM_ACL_ENABLED_DG = 
        "select distinct d.name from gv$asm_attribute a, gv$asm_diskgroup d "+
        "where a.GROUP_NUMBER = d.GROUP_NUMBER and a.NAME like 'access_control.enabled' and "+
        " a.VALUE like 'TRUE'";    
    // get the list of ACL enabled disk groups
    public static List<String> getACLEnabledDGList(List<String> dgList) throws ASMUtilsException {
        
        Result result = new Result(VerificationUtil.getLocalNode());

        CachedRowSet crs = CVUHelperUtil.runASMQuery(ASM_ACL_ENABLED_DG, "sysdba", result);

        if(crs == null) {

            Trace.out("cvuhelper failed to run the SQL query on ASM");

            List<VerificationError> errDescList = result.getErrors();
            String errMesg = "";

            for (VerificationError errDesc : errDescList) {

                errMesg = errMesg + errDesc.getErrorMessage() + CVUHelperConstants.LSEP;
            }

            throw new ASMUtilsException(errMesg);

        }
        List<String> diskGroupList = new ArrayList<String> ();
        try {
            while(crs.next())
                diskGroupList.add(crs.getString(1));    

        } catch (SQLException sqlex) {
            Trace.out("failed to retreive results " + sqlex.getMessage());
            throw new ASMUtilsException(sqlex.getMessage());
        }
        // A null or empty dgList means no filter and all ACL-enabled groups are returned. For
        // example, enabled [DATA, FRA] with dgList [FRA, X] gives [FRA].
        if(!diskGroupList.isEmpty() && dgList != null && !dgList.isEmpty()) {
            diskGroupList.retainAll(dgList);
        }

        return diskGroupList;
    }


    private static final String ASM_DG_LIST = 
        "select distinct d.name from gv$asm_diskgroup d";    
    // get the list of disk groups
    public static List<String> getASMDgList() throws ASMUtilsException {
        
        Result result = new Result(VerificationUtil.getLocalNode());
        CachedRowSet crs = CVUHelperUtil.runASMQuery(ASM_DG_LIST, "sysdba", result);

        if(crs == null) {

            Trace.out("cvuhelper failed to run the SQL query on ASM");

            List<VerificationError> errDescList = result.getErrors();
            String errMesg = "";

            for (VerificationError errDesc : errDescList) {

                errMesg = errMesg + errDesc.getErrorMessage() + CVUHelperConstants.LSEP;
            }

            throw new ASMUtilsException(errMesg);

        }
        List<String> diskGroupList = new ArrayList<String> ();
        try {
            while(crs.next())
                diskGroupList.add(crs.getString(1));
            // Returns an empty list when no disk groups exist. DISTINCT merges the same group
            // reported by several instances.
            return diskGroupList;

        } catch (SQLException sqlex) {
            Trace.out("failed to retreive results " + sqlex.getMessage());
            throw new ASMUtilsException(sqlex.getMessage());
        }

    }

    // AFD Driver name
    
    private static final String AFD_DRV_NAME = "oracleafd";
    
    public static String getAFDDriverName() {
        
        return AFD_DRV_NAME;
    }
    
    private static final String AFD_LIB_FILE_NAME_PREFIX = "libafd";
        
    /**
     * returns the AFD library name for the requested release, or for the current major version
     * @return the AFD library file name
     */
  
    public static String getAFDLibFileName() {
       
       NativeSystem nativeSys = new SystemFactory().CreateSystem();
       
       String majorVersion = new Version().getMajorVersion();
       // A requested release overrides the installed major version. Only the part before the first
       // dot is used, e.g. 19.3.0 gives 19.
       String requestedRel = CVUVariables.getValue(CVUVariableConstants.RELEASE);
       
       if(VerificationUtil.isStringGood(requestedRel)){
        String version[] = requestedRel.split(Pattern.quote("."));
        majorVersion = version[0];
       }
        // The file name has the form libafd<major> plus .so on Unix or .dll otherwise, e.g.
        // libafd19.so.
        if(nativeSys.isUnixSystem()){
            return AFD_LIB_FILE_NAME_PREFIX + majorVersion + ".so";
        }else{
            return AFD_LIB_FILE_NAME_PREFIX + majorVersion + ".dll";
        }
    }

    private static final String AFD_CONF_FILE_PATH_12102 = "/etc/afd.conf";
    private static final String AFD_CONF_FILE_NAME = "oracleafd.conf";
    private static final String AFD_CONF_FILE_DIR_UNIX = "/etc";
    /**
     * When SystemRoot is unset, the directory is empty and the Windows path becomes just the
     * separator followed by oracleafd.conf.
     */
    private static final String AFD_CONF_FILE_DIR_WINDOWS = VerificationUtil.getEnv("SystemRoot") != null? VerificationUtil.getEnv("SystemRoot") + File.separator
    																			   		+ "system32" + File.separator + "drivers" : "";
    private static final String AFD_CONF_FILE_PATH_122 = AFD_CONF_FILE_DIR_UNIX + File.separator + AFD_CONF_FILE_NAME;
    private static final String AFD_CONF_FILE_PATH_WINDOWS = AFD_CONF_FILE_DIR_WINDOWS + File.separator + AFD_CONF_FILE_NAME;

    private static MessageBundle s_gMsgBundle = MessageBundle.getMessageBundle("Prvg");
    public static final String CONFIG_AFD_DEF_VAL = "default";
    /**
    * Returns the AFD config file location based on the active version.
    * @return the AFD config file path, or an empty string if not applicable
    */

    public static String getAFDConfFilePath() {
    	
    	String confFilePath = "";
    	
		// A path is chosen only during an upgrade. Outside an upgrade, or when the active version
		// is unknown, an empty string is returned.
		if (m_gCtx.isUpgrade()) {

			Version gridActiveVer = VerificationUtil.getCRSActiveVersionObj(true);
			
			if (gridActiveVer == null) {
				return confFilePath;
			}

			NativeSystem nativeSys = new SystemFactory().CreateSystem();

			if (nativeSys.isUnixSystem()) {

				if (Version.isPre122(gridActiveVer)) {

					if (!Version.isPre12102(gridActiveVer)
							&& VerificationUtil.isPlatformLinux()) {
						confFilePath = AFD_CONF_FILE_PATH_12102;
					}
				} else {
					confFilePath = AFD_CONF_FILE_PATH_122;
				}
				

			} else {
				// Every non-Unix system gets the Windows path, whatever the active version.
				confFilePath = AFD_CONF_FILE_PATH_WINDOWS;
			}
			
		}
		return confFilePath;
    }
    
    /**************************************************
     * ASM QUERIES
     * 
     *************************************************/
    
    /**
     * returns the redundancy value of the ASM Disk group obtained
     * by running the query on the +asm instance
     * 
     * @param diskGroupName
     * @param result
     * @return the redundancy of the disk group, or null if it could not be obtained
     */
    public static ASMDGRedundancy getASMDiskGroupRedundancy(String diskGroupName, Result result) {
        return getASMDiskGroupRedundancy(diskGroupName, false,null, result);
    }
    
    private static final String ASM_DISK_GROUP_TYPE_QUERY = "select type from v$asm_diskgroup where name ='%s'";
    private static final String ASM_DGTYPE_FROM_TEMPLATE_QUERY = "select redundancy from v$asm_template t, v$asm_diskgroup d where d.name ='%s' and t.group_number = d.group_number and t.name like '%s'";

   /**
     * returns the redundancy value of the ASM Disk group, or of the given template
     * of the ASM Disk group, obtained by running the query on the +asm instance
     * 
     * @param diskGroupName, fromTemplate, templateName, result
     * @return the redundancy, or null if it could not be obtained
     */
    public static ASMDGRedundancy getASMDiskGroupRedundancy(String diskGroupName, boolean fromTemplate, String templateName, Result result) {
        // By default the type of the group itself is queried. A template query replaces it only
        // when fromTemplate is set and a usable template name is given.
        String diskGroupTypeQuery = String.format(ASM_DISK_GROUP_TYPE_QUERY, quoteSqlLiteral(diskGroupName));
        
        if (fromTemplate && VerificationUtil.isStringGood(templateName))
          diskGroupTypeQuery = String.format(ASM_DGTYPE_FROM_TEMPLATE_QUERY, quoteSqlLiteral(diskGroupName), quoteSqlLiteral(templateName));
        
        ResultSet resultSet = CVUHelperUtil.runASMQuery(diskGroupTypeQuery, "sysdba", result);
       
        String dgType = null;
        ASMDGRedundancy redundancy = null;
       
        if (resultSet != null) {
           
           result.setStatus(1);
               
           try {
               
                resultSet.beforeFirst();
               
                // Every row is evaluated and the last valid one decides the result. An empty
                // result leaves redundancy null while the status stays 1.
                while (resultSet.next()) {
                    
                    dgType = resultSet.getString(1);
                    
                    if (VerificationUtil.isStringGood(dgType)) {
                        
                        // The type text must equal an ASMDGRedundancy constant name after
                        // upper-casing. Otherwise valueOf throws, and that is reported below.
                        redundancy = ASMDGRedundancy.valueOf(dgType.toUpperCase());
                    }
                    else {
                        
                       // An empty type adds error 12939 for the local node but does not stop the
                       // loop. A later valid row can still set redundancy while the status stays
                       // 2.
                       result.setStatus(2);
                       result.addErrorDescription(new ErrorDescription
                                 (s_gMsgBundle.getMessage("12939", true, new String[] {VerificationUtil.getLocalNode()})));
                    }                  
                }               
             
           } catch (SQLException sqlex) {
          
               Trace.out("failed to retreive results " + sqlex.getMessage());
               
               result.setStatus(2);
               
               result.addErrorDescription(new ErrorDescription(sqlex.getMessage()));
               
            } catch (IllegalArgumentException ilex) {
                
                Trace.out("The DG redundancy value "+dgType+" obtained does not match the supported types "+ilex.getMessage());
                
                result.setStatus(2);
                
                result.addErrorDescription(new ErrorDescription(ilex.getMessage()));
            }
       }
   
       return redundancy;   
    }
    
    /*
     * returns the Location of the sqlnet.ora by finding the TNS_ADMIN variable from 
     * the Grid home environment. The same value will be returned irrespective of the 
     * user provided oracle home to be checked.
     */
    
    public static String getSqlNetPath(){

    	DBUtils dbUtils = new DBUtils(new Version());
    	String crsHome = VerificationUtil.getCRSHome();
    	// Default location under the CRS home, used when TNS_ADMIN is unset or cannot be read.
    	String sqlnetPath = crsHome + FSEP + "network" + FSEP + "admin";
    	
    	try {
    		// A TNS_ADMIN value from the grid home's ASM environment takes priority over the
    		// default, whatever oracle home is being checked.
    		String tnsAdmVal = dbUtils.getASMEnv(crsHome,  "TNS_ADMIN");
    		
    		if (tnsAdmVal != null) {
    			sqlnetPath = tnsAdmVal;
    		}
    	} catch (DBUtilsException dbEx) {
    		// A lookup failure is only traced, and the default path is returned.
    		Trace.out("Encountered "+dbEx.getMessage());
    	}
    	Trace.out("Returning the location " + sqlnetPath);
    	return sqlnetPath;
    }
}
