package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.LocalCSSException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Status 1 is set whenever a value is returned. Status 2 is used for the non-Unix case and for
 * errors, and status 3 when the OCR based user lookup finds nothing.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants {
    /**
     * The Prvf and Prvg bundles are looked up once, when the class loads.
     */
    private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");
    /**
     * This is the node used as the target of the OCR dump and of the srvctl version fallback.
     */
    private static String m_localHostName = null;

    /**
     * Returns CRS user name of the specified node. CRS user is the operating
     * system user who owned the Clusterware installation. Returns null if unable
     * to retrieve the CRS user.
     * 
     * @param node     Name of the node from which to get CRS user
     * @param result   Object of this class returned to user
     * @param isSIHA   true or false
     * @return Name of the CRS user
     */
    public static String getCRSUser(String node, Result result, boolean isSIHA) {
        Trace.out("Executing getCRSUser(node=" + node + ", isSIHA="
                + isSIHA + ")");

        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        // On non-Unix systems there is no CRS user. The status is 2 and no error description is
        // added.
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        
        ErrorDescription errDesc = null;
        
        String version = null;
        String errorMsg=null;
        String home = null;
        String userNameStr = null;

        try {
            // When HA is not configured in SIHA mode, the local CSS home and the active CRS
            // version are used instead.
            if (isSIHA) {
                if (isHAConfigured()) {
                    home = getHAHomeWithException();
                    version = getSIHAReleaseVersionWithException();
                } else {
                    home = ClusterInfo.getLocalCSSHome(new Version());
                    version = getCRSActiveVersionWithException();
                }
            } else {
                home = getCRSHome();
                version = getCRSActiveVersionWithException();
            }
        } catch (NoSuchCRSHomeException nscrse) {
            errorMsg = nscrse.getMessage();
        } catch (NoSuchExecutableException nsee) {
            errorMsg = nsee.getMessage();
        } catch (ClusterInfoException cie) {
            errorMsg = cie.getMessage();
        } catch (ConfigurationException cfge) {
            errorMsg = cfge.getMessage();
        } catch (HAHomeNotFoundException hae) {
            errorMsg = hae.getMessage();
        } catch (LocalCSSException lce) {
            errorMsg = lce.getMessage();
        }

        // Home is resolved before version in every branch above. If the version lookup throws
        // after the home was found, home is still set, and the release version can be read through
        // srvctl on m_localHostName instead.
        if (version == null && home != null) {
        	Trace.out("Retreival of Active version failed, now taking fallback approach");
            version = getCRSReleaseVersionUsingSRVCTL(home, m_localHostName, result);
        }
        
        if (isStringGood(version)) {
            if (Trace.isLevelEnabled(5)) {
                Trace.out("Active CRS Version is: " + version);
            }
            // If the Clusterware installation is 11.2 or above, calls
            // getCRSHomeUser instead of finding from OCR.
            String crsUserName = null;
            // From 11.2 on, the user is taken as the owner of the bin/oracle binary. The init.cssd
            // and OCR dump searches below run only for older versions.
            if (!isVersionPre(version, "11.2")) {
                return getCRSHomeUser(node, result, isSIHA);
            }
            // Trying Grep approach on init.cssd to get the crs user
            String cssdFileLocation = sVerificationUtil.getCSSDFileLoc();
            userNameStr = grepCRSUserFromCSSD(node, cssdFileLocation);
            
            // Retries with the same file name under the home's css/admin directory. For example, a
            // home of /u01/crs gives /u01/crs/css/admin/<name of the first file>.
            if(!isStringGood(userNameStr)){
            	cssdFileLocation = home+FILE_SEPARATOR+"css"+FILE_SEPARATOR+
            	"admin"+FILE_SEPARATOR+new File(cssdFileLocation).getName();
            	Trace.out("Trying to get the CRS user from init.cssd SBS at location path "+cssdFileLocation);
                userNameStr = grepCRSUserFromCSSD(node, cssdFileLocation);
            }

            if (!isStringGood(userNameStr)) {
                Trace.out("Retrieving the CRS User using OCR DUMP");
                // use OCR dump to get the CRS user.
                userNameStr = getCrsUserFromOCRDump(home, result);
                // The name is accepted only when the dump call also left the status at 1. The
                // status set there stays on result even when a later step succeeds.
                if (isStringGood(userNameStr)&& result.getStatus()==1) {
                    Trace.out(5,"OCR returned the CRS user name as : "+ userNameStr );
                    userNameStr = userNameStr.trim();
                } else{
                	Trace.out(5,"Failed to retrieve the CRS user name from OCR using OCR dump approach");
                }
            }

            if (isStringGood(userNameStr)) {
                // Keeps only the text after the first '='. For example, "ORACLE_USER=crs" gives
                // "crs", and "ORACLE_USER=" gives an empty string.
                if(userNameStr.contains("=")){
            	int equalIndex = userNameStr.indexOf("=");
                    if (userNameStr.length() > equalIndex) {
                        crsUserName = userNameStr.substring(equalIndex + 1);
                    } else {
                        crsUserName = null;
                    }
                } else {
                     crsUserName = userNameStr;
                }
            }
            if (isStringGood(crsUserName)) {
                Trace.out(5,"The CRS User  name retrieved is :" + crsUserName);
                result.setStatus(1);
                VerificationLogData.logInfo("CRSUserName: " + crsUserName);
                return crsUserName;
            }
            Trace.out("Failed to retrieve the crs user name ");

            errDesc = new ErrorDescription(s_msgBundle.getMessage("9556", true));
            result.addErrorDescription(errDesc);
            result.setStatus(3);
            return null;

        } else {
            // Reached when no version could be found. Any exception message is appended below the
            // generic message, and the status is set to 2 rather than the 3 used when only the
            // user lookup failed.
            if(isStringGood(errorMsg)){
            	errorMsg = s_msgBundle.getMessage("5300", true) + LSEP + errorMsg;
            } else {
            	errorMsg = s_msgBundle.getMessage("5300", true);
            }
            errDesc = new ErrorDescription(errorMsg);
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            return null;
        }
    }

    private static String grepCRSUserFromCSSD(String node ,String cssdFileLocation){
        CommandsUtil cmdUtil = new CommandsUtil();
        GlobalExecution globalExec = new GlobalExecution();
    	boolean rslt = false;
    	String userNameStr=null;
        Trace.out("Trying Grep approach on init.cssd at path "+cssdFileLocation+ " to get the crs user");
        String command = cmdUtil.getGrep() + " " +
            "ORACLE_USER" + "= " +
                             cssdFileLocation;

        ResultSet usrInfoRsltSet = new ResultSet();
        rslt = globalExec.runExe(new String[] { node },
                                 command, usrInfoRsltSet,
                                 false);
        Result usrResult = (Result)usrInfoRsltSet.getResultTable().
            get(node);
        if (rslt && usrResult!= null && usrResult.getStatus() == 1) {
        	 Vector resultInfoset = usrResult.getResultInfoSet();
             String exectaskOutput = null;
             // The command output is read from the second element of the node's result info set.
             // It is used only when the reported exit value is "0", so any failure returns null.
             if (resultInfoset.size() > 1) {
                 exectaskOutput = (String)resultInfoset.elementAt(1);
                 if (exectaskOutput != null &&
                     fetchVerificationResult(exectaskOutput).equals("0")) {
                     userNameStr = fetchVerificationValue(exectaskOutput);
                     if(isStringGood(userNameStr)){
                    	 userNameStr = userNameStr.trim();
                     }
                 }
             }
        } else{
        	Trace.out("Failed to grep approach for crs user from init.cssd at path "+cssdFileLocation);
        }
        Trace.out("Retrieved the CRS user name string from init.cssd as "+userNameStr);
        return userNameStr;
    }
    
    
    /**
     * Returns CRS user name of the local node. Returns null if unable to
     * retrieve it.
     * 
     * @param result Object of this class returned to user
     * @return Name of the CRS user
     */
    public static String getCRSUser(Result result, boolean isSIHA) {
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        ErrorDescription errDesc = null;
        // Duplicates the check in the node-specific overload, so the local node name is not needed
        // on non-Unix systems.
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        // Delegates to the node-specific lookup on the local node.
        return getCRSUser(getLocalNode(), result, isSIHA);
    }

     /**
     * Returns CRS user name of the specified node.
     * CRS user is the operating system user who owned Clusterware installation
     * @param node Name of the node from which to get CRS user
     * @param result Object of this class returned to user
     * @return Name of the CRS user
     */
    public static String getCRSHomeUser(String node, Result result, boolean isSIHA) {
        // isSIHA is not consulted; the home is chosen in getOracleBinaryFileAttributes.
        FileInfo nodeFileInfo = getOracleBinaryFileAttributes(node, result);

        if (nodeFileInfo != null) {
          return nodeFileInfo.getFileOwner();
        } 
       
        return null;
    }

    /**
     * Returns CRS user group name of the specified node.
     * CRS user group is the operating system user group
     * @param node Name of the node from which to get CRS user
     * @param result Object of this class returned to user
     * @return Name of the CRS user group
     */
    public static String getCRSUserGroup(String node, Result result) {
        // This is the group of the same bin/oracle binary whose owner getCRSHomeUser returns.
        FileInfo nodeFileInfo = getOracleBinaryFileAttributes(node, result);

        if (nodeFileInfo != null) {
          return nodeFileInfo.getFileGroup();
        } 
       
        return null;
    }

    /*
     * Returns the File info of the <home>/bin/oracle binary on a specified node
     * If unable to get the file info then a null value is returned.
     * @param - node - node to get file info from
     * @param result - Result object containing status and info
     * @return - File info of the <home>/bin/oracle binary
     */
    private static FileInfo getOracleBinaryFileAttributes(String node, Result result) {
        // Returns null with status 2 on non-Unix systems, for a null node, when no home is found,
        // or when the file info cannot be read. On success the status is 1.
        String oracleBinaryName = "oracle";
        String home=null;

        ErrorDescription errDesc = null;
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        
        // check for unix platform
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);        
            return null;
        }
        
        // check for non null parameters
        if (node == null) {
            errDesc = new ErrorDescription("7514", s_msgBundle);
            result.addErrorDescription(errDesc);
            result.setStatus(2);            
            return null;
        }

        
        // The home is picked by isHAConfigured alone; callers' isSIHA flags play no part here. If
        // the HA home lookup throws, home stays null and the null check below returns.
        if(isHAConfigured()){

            // get HA home 			
			try {
				home = getHAHomeWithException();
			} catch (HAHomeNotFoundException e) {
		        result.addErrorDescription(new ErrorDescription(e.getMessage()));
		        result.setStatus(2);
				            
				} 

        }else{
        	 //get CRS home 
            home = getCRSHome(node, result);
        }
        if(home==null){
        	traceAndLogWarning("Retreived CRS/HA Home as <NULL> for node : "+node);
        	return null;
        }
        
        Trace.out("Retreived Home as:"+home+" for node : "+node);
        // get <home>/bin/oracle file info
        String oracleBinary = home + File.separator + "bin" + File.separator +
                              nativeSys.getExeName(oracleBinaryName);
        Trace.out("Get file info of File:"+oracleBinary+" from node : "+node);

       
        // get crs user of the binary
        ResultSet fileInfoRS = new ResultSet();
        GlobalExecution globalExec=new GlobalExecution();

        // prepare the list of files to pass to global exec
        List<String> fileList = Arrays.asList(new String[] { oracleBinary });

        // call global exec to get the node permissions
        boolean fileInfoResult = globalExec.getFileInfo(new String[] { node }, fileList, fileInfoRS);

        // check file info result
        if (!fileInfoResult) {
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5323",
                                                                  true, new String[] { oracleBinary }),
                                           s_msgBundle, "5323");
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            return null;
        }

        // get the result in expected format
        Result fiResult = (Result)fileInfoRS.getResultTable().get(node);
        // The node result must report status 1, but the file entry is accepted only when its own
        // status is not "1".
        if (fiResult != null && fiResult.getStatus() == 1) {
            Hashtable<String, FileInfo> nodeFileList = (Hashtable<String,FileInfo>)fiResult.getResultInfoSet().elementAt(0);
            FileInfo nodeFileInfo = (FileInfo)nodeFileList.get(oracleBinary);

            // Any rejected entry falls through to the 5322 error below with status 2.
            if (! nodeFileInfo.getStatus().equals("1")) {
              result.setStatus(1);            
              return nodeFileInfo;
            }
        }

        // return error
        errDesc =
            new ErrorDescription(s_msgBundle.getMessage("5322", true, new String[] { home }),
                                 s_msgBundle, "5322");
        result.addErrorDescription(errDesc);
        result.setStatus(2);            

        return null;
    }

    /**
     * Returns the owner of the <home>/bin/oracle binary on the specified node.
     * Returns null if unable to retrieve it.
     * @param home Oracle home containing the oracle binary
     * @param node Name of the node from which to get the oracle user
     * @param result Object of this class returned to user
     * @return Name of the oracle user
     */
    public static String getOracleUser(String home, String node, Result result) {
        if (Trace.isLevelEnabled(2)) {
            Trace.out("ENTRY");
        }

        ErrorDescription errDesc = null;
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        if (!nativeSys.isUnixSystem()) {
            // Implies running on Windows platform currently
            result.setStatus(2);
            return null;
        }
        
        // The home is not checked. A null home just makes the binary path start with "null".
        if (node == null) {
            errDesc = new ErrorDescription("7514", s_msgBundle);
            result.addErrorDescription(errDesc);
            result.setStatus(2);
            
            return null;
        }

       // Build the path of the oracle binary
       String oracleBinary = home + File.separator + "bin" + File.separator +
              nativeSys.getExeName("oracle");
       GlobalExecution globalExec = new GlobalExecution();

       // prepare the list of files to pass to global exec
       List<String> fileList = Arrays.asList(new String[] { oracleBinary });
       ResultSet resultSet = new ResultSet();

       // call global exec to get the file permissions for oracle binary (getFileInfo)
       boolean fileInfoResult = globalExec.getFileInfo(new String[] { node }, fileList, resultSet);
       Trace.out("After calling globalExec.getFileInfo() ... ");
       // A failed file info call sets status 2 here without adding an error description.
       if (!fileInfoResult) {
           result.setStatus(2);
           return null;
       }

       // get the result in expected format
       Result nodeResult = (Result)resultSet.getResultTable().get(node);
       if (nodeResult != null && nodeResult.getStatus() == 1) {
          Hashtable<String,FileInfo> nodeFileList = (Hashtable<String,FileInfo>)nodeResult.getResultInfoSet().elementAt(0);
          FileInfo nodeFileInfo = (FileInfo)nodeFileList.get(oracleBinary);

          // The file entry is accepted only when its status is not "1". The owner found is also
          // logged.
          if (!nodeFileInfo.getStatus().equals("1")) {
              result.setStatus(1);
              VerificationLogData.logInfo("OracleUser: " + nodeFileInfo.getFileOwner());
              return nodeFileInfo.getFileOwner();
          }
       }

       // return error
        errDesc =
            new ErrorDescription(s_gMsgBundle.getMessage("1186", true, new String[] { home }),
                                 s_msgBundle, "5322");
        result.addErrorDescription(errDesc);
        result.setStatus(2);
        return null;
    }
    
    /**
     * 
     * @param crsHome, crsHome path.
     * @param ocrKey, OCR key whose value
     * @param result, verification result-object
     * @return key retrieved from OCR.
     */
      public static StringBuffer getKeyValueFromOCRDump(String crsHome,String ocrKey,Result result) {
        Trace.out("Executing getKeyValueFromOCRDump(crsHome=" + crsHome + ", ocrKey=" +
                  ocrKey + ")");
        String command = null;
        
        ErrorDescription errDesc=null;
        String errorMsg = null;
        StringBuffer value = new StringBuffer();
        
        ResultSet homeInfoRsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();

        boolean rslt = false;
        
        // The dump always runs on m_localHostName, whatever node the caller is checking.
        command = crsHome+FILE_SEPARATOR+"bin"+FILE_SEPARATOR+"ocrdump -stdout -noheader -keyname "+ocrKey;
        Trace.out(5,"Executing command=>"+command);
        rslt = globalExec.runExe(new String[] { m_localHostName }, command,
                                 homeInfoRsltSet, false);
        Result homeResult =(Result)homeInfoRsltSet.getResultTable().get(m_localHostName);
        
        // Parse the output of ocrdump and store the value.
        if (rslt &&  homeResult !=null && homeResult.getStatus() == 1) {
            Vector resultInfoset = homeResult.getResultInfoSet();
            String cvVal = null;
            String[] exectaskOutput = null;
            if (resultInfoset.size() > 0) {
               exectaskOutput = (String[]) resultInfoset.elementAt(0);
               boolean found = false;
                // Lines before the exact "[key]" header are skipped. Collection stops at the first
                // later line that starts with "[key", such as "[DATABASE.DATABASES.x]", so sub
                // keys are excluded.
                for(String line:exectaskOutput){
            	line = line.trim();
            	if(line.equals("["+ocrKey+"]")){ found=true; }
            	if(found){ 
            		// stop at the first sub key of the requested key
            		if(!line.equals("["+ocrKey+"]") && line.startsWith("["+ocrKey)){
            			break;
            		}
            		value.append(line+LINE_SEPARATOR);
            	}
                }
            }
            // An empty value after a successful run gives status 3 with message 0551. A failed run
            // gives status 2 with 0550. The returned buffer is never null, only possibly empty.
            if(value.length()>0){
            Trace.out(5,
                      "Successfully Retrieved value for key " +
                        ocrKey+" the Value is :" + value.toString());
            result.setStatus(1);
            } else { 
            	result.setStatus(3);
            	errorMsg = s_gMsgBundle.getMessage("0551",true, new String[] { ocrKey });
            	result.addErrorDescription(new ErrorDescription(errorMsg));
            }
        } else {
                   result.setStatus(2);
                   errorMsg = s_gMsgBundle.getMessage("0550",true, new String[] { ocrKey });
                   result.addErrorDescription(new ErrorDescription(errorMsg));
                   Trace.out("Error in executing ocrdump command:" + command);
        }
        return value;
    }

    /**
     * 
     * @param crsHome, CRSHome path.
     * @param result, Result object.
     * @return Name of CRS - User if CRS stack is installed; else returns null.
     */
    public static String getCrsUserFromOCRDump(String crsHome,Result result){
    	String key = "DATABASE.DATABASES";
        String usrName = null;
        StringBuffer ocrKeyValue =  getKeyValueFromOCRDump(crsHome,key, result);
        // The dump's status must still be 1 here; otherwise no line is parsed.
        if(ocrKeyValue!=null && ocrKeyValue.length()>0 && result.getStatus()==1){
        String[] lineByLine = string2strArr(ocrKeyValue.toString(),LINE_SEPARATOR);
        for(String line:lineByLine){
   	     // Group 4 is the text after the first colon that follows USER_NAME, skipping leading
   	     // spaces, up to the next comma. For example, "USER_NAME : crs, GROUP_NAME : dba" gives
   	     // "crs". The leading (.*) is greedy, so the last USER_NAME followed by a colon is used.
   	     // The first line that matches wins.
   	     Pattern  userNamePattern =      Pattern.compile("(.*)USER_NAME([^:]*):(\\s*)([^,]*)(.*)");
   	     Matcher m = userNamePattern.matcher(line);
   	   if(m.matches()){
   		  usrName = m.group(4);
   		  break;
   	   }
        }
        } 
        // The status is 3 whenever no user name is found, including when the dump itself failed
        // with status 2.
        if(!isStringGood(usrName)){
      	  Trace.out("Failed to retrieve the CRS user using OCRDUMP");
          result.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("9556",
                                                                  true)));
           result.setStatus(3);
           return null;
        }
        Trace.out(5,"The CRS User name retrieved using OCR dump is "+usrName);
        result.setStatus(1);
        return usrName;
     }

   /**
     * Returns group name or group id for a specific verification type. Each verification type may
     * require a different group variable. This method returns
     * the correct value depending on the verification type.
     * For example when asking for DBA_GROUP the following variables should be used depending
     * on the verification type.
     *
     * PREREQ_DB_INST, PREREQ_DB_PROV, PREREQ_DB_CONFIG, POSTREQ_DB_CONFIG .. should use OSDBA_GROUP
     * PREREQ_CRS_INST, PREREQ_NODE_ADD .. should use ASM_DBA_GROUP
     *
     * This method also handles the case where the group name is not defined for a verification type
     * If the name is not defined then return a configured or default value if possible.
     *
     * @param vfyType - The verification type. For example: PREREQ_DB_INST
     * @param groupVarName - The name of the group. For example:
     * CVUVariableConstants.DBA_GROUP
     */
    public static String getGroupValueForVfyType(VerificationType vfyType,
                                            CVUVariableConstants groupVarName) {
        // A null type or group name returns null before any variable is read.
        if(vfyType == null) {
            Trace.out("The given vfyType is null");
            return null;
        }
        
        if(groupVarName == null) {
            Trace.out("The given groupVarName is null");
            return null;
        }

        Trace.out("Method Entry : vfyType = " + vfyType + " groupVarName = " + 
                  groupVarName.toString());

        String result = null;

        // First see if a value was set for the given group variable
        CVUVariableData groupVar =
            CVUVariables.getCVUVariable(groupVarName.toString());
        if (groupVar != null) {
            result = groupVar.getValue();
        }

        // Based on the type of verification determine the group name that we should use
        // as the input parameter
        CVUVariableConstants vfyTypeGroupVarName =
            getGroupVarNameForVfyType(groupVarName, vfyType);

        // Now retrieve the values required by the verification type
        switch (vfyType) {
        case PREREQ_CRS_INST:
            // Outside upgrade, health check and baseline collection a missing value
            // is replaced by the default value of the group
            if (result == null && !isUpgrade() && !isHealthCheckMode() && !isBaselineCollectionMode()) {
                result = getDefaultValueForGroup(vfyTypeGroupVarName);
                break;
            }
        case PREREQ_SI_DB_INST:
        case PREREQ_DB_PROV:
        case PREREQ_DB_INST:
            // The OSOPER group is not looked up any further
            if (vfyTypeGroupVarName == CVUVariableConstants.OSOPER_GROUP) {
                break;
            }
        case BESTPRACTICE_PRE_CRS_INST:
        case PREREQ_DB_CONFIG:
        case POSTREQ_DB_CONFIG:
        case BESTPRACTICE_POSTREQ_DB_CONFIG:
        case PREREQ_RACNODE_ADD:
        case PREREQ_NODE_ADD:
            // If the value is not set then we need to get the configured value from cvu
            // If that is not set then get the default
            if (result == null) {
                result = getConfiguredOrDefaultGroupValue(vfyTypeGroupVarName);
            }
            break;
        default:
            Trace.out("Did not find a valid value for the CRS mode group : " +
                      groupVarName.toString());
            break;
        }
        if (result != null) {
            Trace.out("Succesfully obtained a group value for group name : " +
                      groupVarName.toString());
        } else {
            Trace.out("Unable to get a configured nor a default value for group name : " +
                      groupVarName.toString());
        }
        return result;
    }

    /**
     * This method returns the group variable name to use depending
     * on the verification type.
     * For example when asking for DBA_GROUP the following variables should be returned depending
     * on the verification type.
     *
     * PREREQ_DB_INST, PREREQ_DB_PROV, PREREQ_DB_CONFIG, POSTREQ_DB_CONFIG .. should use OSDBA_GROUP
     * PREREQ_CRS_INST, PREREQ_NODE_ADD .. should use ASM_DBA_GROUP
     *
     * @param groupVarName - The name of the group. For example: DBA_GROUP
     * @param vfyType - The verification type. For example: PREREQ_DB_INST
     *
     * @return - the name of the group variable that corresponds to the input argument
     *
     */
    private static CVUVariableConstants getGroupVarNameForVfyType(CVUVariableConstants groupVarName,
                                                                  VerificationType vfyType) {
        // PREREQ_CRS_INST, BESTPRACTICE_PRE_CRS_INST and PREREQ_NODE_ADD map to the ASM_*
        // variables. The database types and PREREQ_RACNODE_ADD map to the OS* variables. Anything
        // else yields null. For example, DBA_GROUP under PREREQ_NODE_ADD becomes ASM_DBA_GROUP,
        // and under PREREQ_RACNODE_ADD it becomes OSDBA_GROUP.
        CVUVariableConstants configuredVarName = null;

        switch (vfyType) {
        case PREREQ_CRS_INST:
        case BESTPRACTICE_PRE_CRS_INST:
        case PREREQ_NODE_ADD:
            switch (groupVarName) {
            case ASM_GROUP:
                configuredVarName =
                        CVUVariableConstants.ASM_ADMIN_GROUP;
                break;
            case OPER_GROUP:
                configuredVarName = CVUVariableConstants.ASM_OPER_GROUP;
                break;
            case DBA_GROUP:
                configuredVarName = CVUVariableConstants.ASM_DBA_GROUP;
                break;
            default:
                Trace.out("Did not find a configured group name for the CRS mode group :" +
                          groupVarName.toString());
                break;
            }
            break;
        case PREREQ_SI_DB_INST:
        case PREREQ_DB_PROV:
        case PREREQ_DB_INST:
        case PREREQ_DB_CONFIG:
        case POSTREQ_DB_CONFIG:
        case BESTPRACTICE_POSTREQ_DB_CONFIG:
        case PREREQ_RACNODE_ADD:
            switch (groupVarName) {
            case ASM_GROUP:
                configuredVarName = CVUVariableConstants.OSASM_GROUP;
                break;
            case OPER_GROUP:
                configuredVarName = CVUVariableConstants.OSOPER_GROUP;
                break;
            case DBA_GROUP:
                configuredVarName = CVUVariableConstants.OSDBA_GROUP;
                break;
            case DBA_ASM_GROUP:
                configuredVarName = CVUVariableConstants.OSDBA_ASM_GROUP;
                break;
            case BACKUPDBA_GROUP:
                configuredVarName = CVUVariableConstants.OSBACKUPDBA_GROUP;
                break;
            case DGDBA_GROUP:
                configuredVarName = CVUVariableConstants.OSDGDBA_GROUP;
                break;
            case KMDBA_GROUP:               
                configuredVarName = CVUVariableConstants.OSKMDBA_GROUP;
                break;
            case RACDBA_GROUP:               
                configuredVarName = CVUVariableConstants.OSRACDBA_GROUP;
                break;
            default:
                Trace.out("Did not find a configured group name for the the RAC/DB mode group :" +
                          groupVarName.toString());
                break;
            }
            break;
        default:
            Trace.out("Did not find a configured group name for the verification type :" +
                      groupVarName.toString());
            break;
        }
        return configuredVarName;
    }

    /*
     * Returns the configured group name for that is passed in. If not configured
     * then a default value is returned.
     */
    private static String getConfiguredOrDefaultGroupValue(CVUVariableConstants groupVarName) {

        // A null name here comes from a type or group without a mapping.
        if(groupVarName==null){
            Trace.out("The given group variable name is null");
            return null;
        }

        String retValue = null;
        String configuredValue = null;

        // Only the type-specific group variables are resolved. The generic names such as DBA_GROUP
        // fall to the default branch and return null.
        switch (groupVarName) {
          case ASM_ADMIN_GROUP:
          case ASM_OPER_GROUP:
          case ASM_DBA_GROUP:
          case OSASM_GROUP:
          case OSOPER_GROUP:
          case OSDBA_GROUP:
          case OSDBA_ASM_GROUP:
          case OSBACKUPDBA_GROUP:
          case OSDGDBA_GROUP:
          case OSKMDBA_GROUP:
          case OSRACDBA_GROUP:
            configuredValue = CVUVariables.getValue(groupVarName);
            // A configured value is used only if it passes isStringGood; otherwise the default, if
            // any, is returned.
            if (isStringGood(configuredValue)) {
                Trace.out("Using configured value for group : " +
                          groupVarName.toString());

                retValue = configuredValue;

            } else {
                retValue = getDefaultValueForGroup(groupVarName);
            }
            Trace.out("Returning value : " + retValue + " for group : " +
                      groupVarName.toString());

            return retValue;
          default:
            Trace.out("Unknown configured group name for the the CRS or RAC/DB returning null:" +
                      groupVarName.toString());

            return null;
        }
    }

    /*
     * Returns the default group name for that is passed in. If no default is
     * available then null is returned
     */
    private static String getDefaultValueForGroup(CVUVariableConstants groupVarName) {

        if(groupVarName==null){
            Trace.out("The given group variable name is null");
            return null;
        }


        Trace.out("Method Entry: groupVarName =" +
                  groupVarName.toString());
        String retValue = null;

        // Only ASM_ADMIN_GROUP, ASM_DBA_GROUP and OSDBA_GROUP have defaults. Every other group
        // returns null here, so callers must accept null.
        switch (groupVarName) {
        case ASM_ADMIN_GROUP:
            retValue = getDefaultAsmAdminGroup();
            break;
        case ASM_DBA_GROUP:
            retValue = getDefaultAsmDbaGroup();
            break;
          case OSDBA_GROUP:
            retValue = getDefaultDbaGroup();
            break;
        default:
            Trace.out("There is no default value defined for the group name: " +
                                  groupVarName.toString());
            break;
        }
        if(retValue!=null){
            Trace.out("Returning default value for group : " +
                                  groupVarName.toString());
        }
      return retValue;
    }

}
