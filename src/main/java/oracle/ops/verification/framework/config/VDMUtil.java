package oracle.ops.verification.framework.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.cluster.verification.OracleFileType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class gets the data from the admin data segment.
 *
 */
public class VDMUtil
{
    static String s_fsep = System.getProperty("file.separator");
    static String BRANCH_PEER = "peer_compatibility";
    static String TAG_10gR1 = "10gR1";
    static String TAG_10gR2 = "10gR2";
    static AdminDataSegment s_admDataSeg;

    static {
        VerificationDataManager vdm;
        vdm = VerificationDataManager.getInstance();
        try
        {
            s_admDataSeg = (AdminDataSegment)vdm.getDataSegment("admin_data");
        }
        catch (InvalidDataSegmentException e)
        {
            // could not construct adminDataSegment: log and throw;
            // we can't proceed without a basic framework dataFile
            Trace.out(e.getClass().getName() + ": " + e.getMessage());
            Trace.out("==== Can not proceed without adminDataSegment");
            String err = "ERROR!! Unable to construct admin data segment. ";
            VerificationLogData.logSevere(err +
              "\nINVALIDDATAFILEEXCEPTION: " + e.getClass().getName() + ": " + e.getMessage());
            // Thrown from a static initialiser, this surfaces to the first caller as an
            // initialisation error. Later uses of the class then fail as well.
            throw new InvalidDataFileException(e.getMessage());
        }
    }

    public enum FreeSpaceValueType
    {
        ABSOLUTE, PERCENT
    }

    /**
     * This method returns the command to be used
     * to be used for remote execution.
     *
     * @return String  command to be used for remote execution.
     */
    public static String getCmd4RemExec()
    {
        Trace.out("==== getCmd4RemExec() called...");
        String remCmd = null;
        remCmd = s_admDataSeg.getProperty("rem_command");
        Trace.out("==== PROP_REM_COMMAND = '" + remCmd + "'");
        return remCmd;
    }

    /**
     * This method returns the command files
     * to be used for remote execution.
     *
     * @return String[] array of absolute filepaths for the command files
     * to be used for remote execution.
     */
    public static String[] getCmdFiles4RemExec()
    {
        String filesStr = null;
        filesStr = s_admDataSeg.getProperty("rem_cmd_files");
        Trace.out(1, "==== PROP_REM_CDMFILES = '" + filesStr + "'");

        if (filesStr == null)
            return null;

        String[] fileArray;

        // construct list of absolute filenames
        // Return empty array if there are no files in command files list.
        Vector files = VerificationUtil.listRecursiveFiles(
                        VerificationUtil.getTokens(filesStr, ",")
                       );

        if (files != null) {
            fileArray = new String[files.size()];
            for (int i = 0; i < files.size(); i++)
            fileArray[i] = (String)files.elementAt(i);
        }
        else {
            fileArray = new String[0];
        }

        return fileArray;
    }

    /**
     * This method returns the absolute pathname of the admin XML file.
     *
     * @return String  absolute pathname of the admin XML file
     */
    public static String getAdminDataFilename()
    {
        String fullpath = CVUAutoUpdateManager.getCVUFileLocation("cv"+s_fsep+"cvdata"+s_fsep+"admin.xml");
        Trace.out("==== Admin data file: " + fullpath);
        return fullpath;
    }

    /**
     * This method returns the absolute pathname of the Oracle Software Config XML file.
     *
     * @return String  absolute pathname of software config XML file
     */
    public static String getSoftwareConfigDataFilename()
    {
        String fullpath = CVUAutoUpdateManager.getCVUFileLocation("cv"+s_fsep+"cvdata"+s_fsep+"ora_software_cfg.xml");
        Trace.out("==== Software Config data file: " + fullpath);
        return fullpath;
    }

    /**
     * This method returns the absolute pathname of the constraint XML file.
     *
     * @return String  absolute pathname of the constraint XML file
     */
    public static String getConstraintDataFilename()
    {
        String confile = s_admDataSeg.getProperty("file_constraints_xml");

        /**
         * if the confile starts with the file separator, strip it
         */
        confile = confile.startsWith(s_fsep) ? confile.substring(s_fsep.length()) : confile;
        String fullpath = CVUAutoUpdateManager.getCVUFileLocation("cv"+s_fsep+"cvdata"+s_fsep+confile);
        Trace.out("==== Constraint data file: " + fullpath);
        return fullpath;
    }

    /**
     * Method to be called to get the default OCR Version
     * @return the default OCR version
     */
    public static String getDefaultOCRVersion()
    {
        Trace.out("==== getDefaultOCRVersion() called...");
        String ocrVer = getVersionSpecificKeyValue("def_ocr_ver");

        return ocrVer;
    }

    /**
     * Returns the version-specific property for the given baseKey  
     * @param baseKey
     * @return Value for baseKey_activeVersion
     */
    private static String getVersionSpecificKeyValue(String baseKey)
    {
        String gridVersion = null;
        if (VerificationUtil.isHAConfigured())
            gridVersion = VerificationUtil.getSIHAReleaseVersion(true);
        else if (VerificationUtil.isCRSConfigured())
            gridVersion = VerificationUtil.getCRSActiveVersion(true);

        /* *****************************************************************
         * if gridVersion fetched is not null, we continue with it. If it is
         * null, we use the binary version as we do not have anything else.
         ****************************************************************** */
        if(gridVersion == null)
        {
            gridVersion = new Version().toString();
        }

        return getVersionSpecificKeyValue(gridVersion, baseKey);
    }

    /*
     * Looks up baseKey suffixed with the version parts, dropping the
     * trailing parts one by one until a value is found.
     */
    private static String getVersionSpecificKeyValue(String version, String baseKey)
    {
        String keyValue = null;
        String versionedKey = baseKey;

        // Splits on a literal dot. For version "19.3.0" and baseKey "def_ocr_size", the lookups
        // run "def_ocr_size_19_3_0", then "def_ocr_size_19_3", then "def_ocr_size_19", then the
        // bare "def_ocr_size".
        String[] versionParts = version.split(Pattern.quote("."));
        int i = versionParts.length;
        // The loop condition post-decrements i, so the last pass uses i == 0 and looks up the bare
        // baseKey. The loop stops at the first non-null value, so the most specific key wins.
        do {
            versionedKey = baseKey;
            for (int j = 0; j < i; j++)
            {
                versionedKey = versionedKey + "_";
                versionedKey = versionedKey + versionParts[j];
            }

            keyValue = s_admDataSeg.getProperty(versionedKey);
        } while (i-- > 0 && keyValue == null);

        /* *****************************************************
         * If the property value is specified as "$property_name"
         * instead of an actual constant value, we try to get
         * that propery's value.
         * ******************************************************/
        if(keyValue != null && keyValue.startsWith("$"))
        {
            keyValue = CVUVariables.getValue(keyValue.substring(1));
        }

        return keyValue;
    }

    public static String getNFSOptionsRegExp()
    throws InvalidDataFileException
    {
        // The no-argument form defaults to RAC data files and keeps negations.
        return getNFSOptionsRegExp(OracleFileType.RAC_DATA_FILES);
    }

    /**
     * This method returns the supported NFS Options by Oracle for a fileType input
     * as a regular expression based on admin.xml. This method will also include
     * the negations.
     */
    public static String getNFSOptionsRegExp(OracleFileType oracleFileType)
    throws InvalidDataFileException
    {
        return getNFSOptionsRegExp(oracleFileType, true);
    }
    
    /**
     * This method returns the supported NFS Options by Oracle for a fileType.  
     * If the includeNegations is true, this method will return the original value in admin.xml
     * If the includeNegations is false and negations exists, this method will return the new String after
     * filtering out the ones with negations.
     *
     *
     * @return String the supported NFS options
     * @throws InvalidDataFileException if the NFS options in admin.xml have invalid syntax
     */ 
    public static String getNFSOptionsRegExp(OracleFileType oracleFileType, boolean includeNegations)
    throws InvalidDataFileException
    {
        Trace.out("==== getNFSOptionsRegExp() called...");

        String nfsOptions = null;

        // The property name comes from the file type, so each OracleFileType can have its own NFS
        // option set.
        nfsOptions = s_admDataSeg.getProperty(oracleFileType.getAdminDataPropertyName());

        /*
         * Before hand validation to make sure the input format in the
         * admin xml is correct
         */
        if (verifyNfsOptions(nfsOptions))
        {
            Trace.out("==== PROP_DEF_NFS_OPTIONS = '" + nfsOptions + "'");

            // The negation filter runs only after the syntax check passes and only when
            // includeNegations is false. Options whose trimmed text starts with "!" are dropped,
            // while the kept ones keep their original spacing.
            if (!includeNegations && VerificationUtil.isStringGood(nfsOptions) && nfsOptions.contains("!"))
            {
                /* we have negations to filter out */
                String[] optionsArray = nfsOptions.split(",");
                List<String> filteredOpts = new ArrayList<String>();
                for (String option : optionsArray)
                {
                    if (!option.trim().startsWith("!"))
                        filteredOpts.add(option);
                }

                // If every option is a negation, the list passed here is empty.
                nfsOptions = VerificationUtil.strCollection2String(filteredOpts, ",");
            }

            return nfsOptions;
        }
        else
        {
            //FIXME: The XML seems to be incorrect for nfsoptions. How should we handle this??
            Trace.out("==== Invalid NFS options in admin.xml = '" + nfsOptions + "'");
            VerificationLogData.logSevere(
                                          "INVALIDDATAFILEEXCEPTION: NFS Options specified in admin.xml has invalid syntax");
            // log and throw exception; this will be caught by the client
            throw
                new InvalidDataFileException("NFS Options specified in admin.xml has invalid syntax");
        }

    }

    /*
     * Private method to verify the value used in the admin xml file
     * The format should look like
     *     xmlOPtion := <option>,<option>,.....
     *     option    := <option_prop> <constraint><optionConstraint>
     *     <option_prop> := <dev><fsType><perm><owner><arch>
     *     <constraint>  := & | |
     *     <optionConstraint> := <optionProp> <value> | <optionprop> <operator> <value>
     *     <operator> := < | <= | >= > | =
     * Eg:
     *     (dev&suid&user!=root)|(dev&nosuid&user=root),dev&user!=root
     *
     * Returns true if the input string matches the format described.
     * This method does not verify the correctness of input values,
     * just that the input string has a correct format.
     */
    private static boolean verifyNfsOptions(String xmlOptions)
    {
        /*
         * Syntax checking onl no regex, fast check.
         * If expected format does not match returns false
         * else returns true
         */
        // Verify the constraint appropriately
        String[] xmlOptionsArray = xmlOptions.split(",");

        if (xmlOptionsArray == null)
            return false;
        for (int i = 0; i < xmlOptionsArray.length; i++)
        {
            if(!verifyXmlConstraints(xmlOptionsArray[i]))
                return false;
        }
        return true;
    }

    /*
     * Verifies the constraints if there are more than one constraint
     */
    private static boolean verifyXmlConstraints(String xmlOptionsStr)
    {
        String[] condsArray = new String[2];
        /*
         * Case 1:- checks for constraints | or &
         */
        if (xmlOptionsStr.indexOf("|") != -1)
        {

            condsArray = xmlOptionsStr.split("\\|", 2);
            // For "|", both halves must be well formed. The expression is rejected
            // when either half fails.
            if (!verifyXmlConstraints(condsArray[0]) || !verifyXmlConstraints(condsArray[1]))
                return false;

            return true;
        }
        else if (xmlOptionsStr.indexOf("&") != -1)
        {

            condsArray = xmlOptionsStr.split("\\&", 2);
            // For "&", both halves must be well formed.
            if (!verifyXmlConstraints(condsArray[0]) || !verifyXmlConstraints(condsArray[1]))
                return false;

            return true;
        }
        else
        { //contains a single constraint
            return verifyXmlOption(xmlOptionsStr);
        }
    }

    private static boolean verifyXmlOption(String xmlOption)
    {

        /*
         * Case:2 Single condition
         *
         * Splits the string using constraints order of which is important here.
         */
        String optionKey = new String("");
        if (xmlOption.indexOf("<=") != -1)
        {
            optionKey = xmlOption.split("<=")[0].trim();
            if (verifyOptionValue(xmlOption, optionKey, "<=") != null)
                return true;
        }
        else if (xmlOption.indexOf(">=") != -1)
        {
            optionKey = xmlOption.split(">=")[0].trim();
            if (verifyOptionValue(xmlOption, optionKey, ">=") != null)
                return true;
        }
        else if (xmlOption.indexOf("<") != -1)
        {
            optionKey = xmlOption.split("<")[0].trim();
            if (verifyOptionValue(xmlOption, optionKey, "<") != null)
                return true;
        }
        else if (xmlOption.indexOf(">") != -1)
        {
            optionKey = xmlOption.split(">")[0].trim();
            if (verifyOptionValue(xmlOption, optionKey, ">") != null)
                return true;
        }
        else if (xmlOption.indexOf("=") != -1)
        { //TODO this would break if the key itself has an = sign. we shall deal with it later
            optionKey = xmlOption.split("=")[0].trim();
            if (verifyOptionValue(xmlOption, optionKey, "=") != null)
                return true;
        }
        else
        { //simple option
            return true;
        }
        // This is reached only when an operator was found but verifyOptionValue returned null for
        // it.
        return false;
    }

    /*
     * Private method to verify the values based on its key value
     */
    private static Object verifyOptionValue(String mntOpts, String optionKey, String condition)
    {
        try{
        
            if(-1 == mntOpts.indexOf(optionKey))
                return null;

            Object optValue = null;
            int startIndex = mntOpts.indexOf(optionKey);
            if (startIndex == -1)
                return null;

            int endIndex = mntOpts.indexOf(',', startIndex);
            if (endIndex == -1)
                endIndex = mntOpts.length();

            String optionsString = new String(mntOpts.substring(startIndex, endIndex));

            //FIXME: This might fail if user=<option> where the option is lij=23.
            String[] optParts = optionsString.split(condition, 2);
            try
            {
                optValue = new Integer(optParts[1].trim());
            }
            catch (NumberFormatException e)
            {
                optValue = optParts[1].trim();
            }

            return optValue;
        } catch(IndexOutOfBoundsException ioobe) {
            return null;
        } catch(PatternSyntaxException pse) {
            return null;
        }
    }

    /**
     * This method returns the name of systam requirement branch for Database installation.
     *
     * @return String
     */
    public static String getSysReqBranchNameForDatabase()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        // The branch name is the prefix, then the distribution ID, then the release tag, for
        // example "SystemRequirement_db_" + disTag + "_12.2".
        String brnName = "SystemRequirement_db_" + disTag + getReleaseTag();
        Trace.out("==== SysReq branch name for Database: " + brnName);
        return brnName;
    }

    /**
     * This method returns the name of systam requirement branch for CRS installation.
     *
     * @return String
     */
    public static String getSysReqBranchNameForCrs()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        String brnName = "SystemRequirement_crs_" + disTag + getReleaseTag();
        Trace.out("==== SysReq branch name for CRS: " + brnName);
        return brnName;
    }

    /**
     * This method returns the name of peer compatibility branch.
     *
     * @return String
     */
    public static String getPeerBranchName()
    {
        String disTag = VerificationUtil.getUniqueDistributionID();
        String brnName = BRANCH_PEER + "_" + disTag + getReleaseTag();
        Trace.out("==== Peer branch name: " + brnName);
        return brnName;
    }

    /**
     * Get release Tag for constraint branch name
     */
    static String getReleaseTag()
    {
        String relTag = "";
        String reqRel = VerificationUtil.getRequestedRelease();
        // Release "19.0", or no requested release at all, gives an empty tag, so the base branch
        // names are used. Any other release adds "_" plus the release, as in "_12.2".
        if (reqRel == null || reqRel.equalsIgnoreCase("19.0"))
        {
            return relTag;
        }
        else
        {
            relTag = relTag + "_" + reqRel;
        }
        return relTag;
    }


    /**
     * This method gets the branch name associated with the specified branchID.
     *
     * @param branchID - ID of the branch
     * @return String - branch name or null
     */
    public static String getBranchName(String branchID)
    {
        String brName = null;

        // A null ID is answered with null without consulting the admin data.
        if (branchID == null)
        {
            Trace.out("==== Received requeste for brach with null brachID");
            return brName;
        }

        brName = s_admDataSeg.getProperty(branchID);
        Trace.out("==== PROP '" + branchID + "' = '" + brName + "'");

        return brName;
    }

    /**
     * This method returns the default umask value under which Verification framework runs
     *
     * @return String the default umask value or null
     */
    public static String getDefaultUmask()
    {
        String umask = s_admDataSeg.getProperty("def_umask");
        Trace.out("==== PROP_DEF_UMASK = '" + umask + "'");
        return umask;
    }

    /**
     * This method returns the default relaxation factor percent
     * @return String - default relaxation_factor_percent
     */
    public static String getDefaultRelaxationFactor()
    {
        String relaxFactor = s_admDataSeg.getProperty("def_relax_factor_percent");
        Trace.out("==== PROP_DEF_RELAXATION_FACTOR_PERCENTAGE = '" + relaxFactor + "'");
        return relaxFactor;
    }

    public static long getDefaultRuntimeMemLimForSerialization()
    {
        long memLimitInBytes = 0;
        String runtimeMemLimInBytes =
                s_admDataSeg.getProperty("def_runtime_memory_limit_for_serialization_in_bytes");
        Trace.out("==== PROP_DEF_RUNTIME_MEMORY_LIMIT_FOR_SERIALIZATION_IN_BYTES = '" + runtimeMemLimInBytes + "'");
        // A missing or empty property gives 0. A non-numeric value throws NumberFormatException.
        if(VerificationUtil.isStringGood(runtimeMemLimInBytes))
            memLimitInBytes = Long.parseLong(runtimeMemLimInBytes);
        return memLimitInBytes;
    }

    /**
     * This method returns the default DBA group for RAC
     * @return String - default DBA group
     */
    public static String getDefaultDbaGroup()
    {
        String dbaGrp = s_admDataSeg.getProperty("def_group_dba");
        Trace.out("==== PROP_DEF_GROUP_DBA = '" + dbaGrp + "'");
        return dbaGrp;
    }

    /**
     * This method returns the default IOScheduler for RAC
     * @return String - default IOScheduler
     */
    public static String getDefaultIOScheduler()
    {
        String ioScheduler = s_admDataSeg.getProperty("def_ioscheduler");
        Trace.out("==== PROP_DEF_IOSCHEDULER = '" + ioScheduler + "'");
        return ioScheduler;
    }
    /**
     * This method returns the default ASM admin group for RAC
     * @return String - default ASM admin group
     */
    public static String getDefaultAsmAdminGroup()
    {
        String asmGrp = s_admDataSeg.getProperty("def_group_asmadmin");
        Trace.out("==== PROP_DEF_GROUP_ASM_ADMIN = '" + asmGrp + "'");
        return asmGrp;
    }

    /**
     * This method returns the default ASM DBA group for RAC
     * @return String - default ASM DBA group
     */
    public static String getDefaultAsmDbaGroup()
    {
        String asmdbaGrp = s_admDataSeg.getProperty("def_group_asmdba");
        Trace.out("==== PROP_DEF_GROUP_ASM_DBA = '" + asmdbaGrp + "'");
        return asmdbaGrp;
    }

    /**
     * This method returns the default permission for ASM disks for RAC
     * @return String - permission for ASM disks
     */
    public static String getDefaultAsmDisksPermissions()
    {
        String asmDisksPermissions = s_admDataSeg.getProperty("def_asm_disks_permissions");
        Trace.out("==== PROP_DEF_ASM_DISKS_PERMISSIONS = '" + asmDisksPermissions + "'");
        return asmDisksPermissions;
    }
    /**
     * This method returns the default oper group for RAC
     * @return String - default oper group
     */
    public static String getDefaultOperGroup()
    {
        String operGrp = s_admDataSeg.getProperty("def_group_oper");
        Trace.out("==== PROP_DEF_GROUP_OPER = '" + operGrp + "'");
        return operGrp;
    }

    /**
     * This method returns the default temp directory for RAC
     * @return String - default temp dir
     */
    public static String getDefaultTmpDir()
    {
        String tmpdir = s_admDataSeg.getProperty("def_dir_temp");
        Trace.out("==== PROP_DEF_DIR_TEMP = '" + tmpdir + "'");
        return tmpdir;
    }

    /**
     * This method returns the comma separated list of antivirus services
     * @return String - comma separated list of antivirus services
     */
    public static String getAntiVirusList()
    {
        String avCSV = s_admDataSeg.getProperty("def_antivirus_service_names");
        Trace.out("==== PROP_ANTIVIRUS_SERVICE_NAMES = '" + avCSV + "'");
        return avCSV;
    }

    /**
     * This method returns the list of supported run levels from admin.xml
     *
     * @return List<Integer> - The list of supported run levels
     *                         or null if admin.xml entry looks invalid
     */
    public static List<Integer> getSupportedRunLevels()
    {
        String runLvlStr = s_admDataSeg.getProperty("run_level");
        Trace.out("==== PROP_RUN_LEVELS = '" + runLvlStr + "'");
        // The run-level string is converted to an array without a null check. Any non-integer
        // entry makes the whole result null rather than a partial list.
        String[] runLvlStrArr = VerificationUtil.string2strArr(runLvlStr);

        // Create List out of run levels string array
        List<Integer> runLvlIntList = new ArrayList<Integer>(runLvlStrArr.length);

        for (String strRunLvl : runLvlStrArr)
        {
            try
            {
                // Add the run level to the list
                runLvlIntList.add(new Integer(strRunLvl));
                Trace.out("Added run level '" + strRunLvl + "' to list of supported run levels");
            }
            catch (NumberFormatException e)
            {
                // Format of a particular entry looks wrong.
              Trace.out("Invalid entry for run level in admin.xml" + e.getMessage());
              return null;
            }
        }

        return runLvlIntList;
    }


    /**
     * This method returns the location of the xchk application
     * @return String - location of the xchk application
     */
    public static String getXCheckAppLoc()
    {
        String xChkAppLoc = null;

        xChkAppLoc = s_admDataSeg.getProperty("xcheck_app_location");
        Trace.out("==== PROP_XCHK_APP_LOC = '" + xChkAppLoc + "'");

        return xChkAppLoc;
    }

    /**
     * This method returns the default ssh for RAC
     * @return String - default ssh
     */
    public static String getDefaultSsh()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_ssh_app");
        Trace.out("==== PROP_DEF_SSH_APP = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default rsh for RAC
     * @return String - default rsh
     */
    public static String getDefaultRsh()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_rsh_app");
        Trace.out("==== PROP_DEF_RSH_APP = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default scp for RAC
     * @return String - default scp
     */
    public static String getDefaultScp()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_scp_app");
        Trace.out("==== PROP_DEF_SCP_APP = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OCR Owner for CRS
     * @return String - default OCR Owner
     */
    public static String getDefaultOcrOwner()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_ocr_owner");
        return app;
    }

    /**
     * This method returns the default OCR Group for CRS
     * @return String - default OCR Group
     */
    public static String getDefaultOcrGroup()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_ocr_group");
        return app;
    }

    /**
     * This method returns the default OCR permissions for CRS
     * @return String - default OCR Permissions
     */
    public static String getDefaultOcrPermissions()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_ocr_permissions");
        Trace.out("==== PROP_OCR_PERMISSIONS = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OCR size for CRS
     * @return String - default OCR Size
     */
    public static String getDefaultOcrSize()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_ocr_size");
        return app;
    }

    /**
     * This method returns the default OCR size for CRS for the given version
     * @return String - default OCR Size
     */
    public static String getDefaultOcrSize(String version)
    {
        String app = null;
        app = getVersionSpecificKeyValue(version, "def_ocr_size");
        return app;
    }

    /**
     * This method returns the default OCR Location Owner for CRS
     * @return String - default OCR Location Owner
     */
    public static String getDefaultOcrLocOwner()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_ocr_loc_owner");
        Trace.out("==== PROP_OCR_LOC_OWNER = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OCR Location Group for CRS
     * @return String - default OCR Location Group
     */
    public static String getDefaultOcrLocGroup()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_ocr_loc_group");
        return app;
    }

    /**
     * This method returns the default OCR Location Permissions for CRS
     * @return String - default OCR Location Permissions
     */
    public static String getDefaultOcrLocPermissions()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_ocr_loc_permissions");
        return app;
    }

    /**
     * This method returns the default OLR owner for CRS stack
     * @return String - default OLR owner
     */
    public static String getDefaultOlrOwnerCRS()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_olr_owner_crs");
        return app;
    }

    /**
     * This method returns the default OLR owner for SiHA stack
     * @return String - default OLR owner
     */
    public static String getDefaultOlrOwnerSIHA()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_olr_owner_siha");
        return app;
    }

    /**
     * This method returns the default OLR group for CRS
     * @return String - default OLR Group
     */
    public static String getDefaultOlrGroup()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_olr_group");
        Trace.out("==== PROP_OLR_GROUP = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OLR permissions for CRS stack
     * @return String - default OLR permissions
     */
    public static String getDefaultOlrPermissions()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_olr_permissions");
        Trace.out("==== PROP_OLR_PERMISSIONS = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OLR location owner for CRS
     * @return String - default OLR Location Owner
     */
    public static String getDefaultOlrLocOwner()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_olr_loc_owner");
        Trace.out("==== PROP_OLR_LOC_OWNER = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OLR location group for CRS stack
     * @return String - default OLR location group
     */
    public static String getDefaultOlrLocGroup()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_olr_loc_group");
        Trace.out("==== PROP_OLR_LOC_GROUP = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OLR location permissions for CRS stack
     * @return String - default OLR location permissions
     */
    public static String getDefaultOlrLocPermissions()
    {
        String app = null;
        app = s_admDataSeg.getProperty("def_olr_loc_permissions");
        Trace.out("==== PROP_OLR_LOC_PERMISSIONS = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default OLR location permissions for HAS stack
     * @return String - default OLR location permissions
     */
    public static String getDefaultOlrLocSIHAPermissions()
    {
        // Resolved through the version-specific lookup, unlike the other OLR location properties,
        // which are read directly.
        String app = null;
        app = getVersionSpecificKeyValue("def_olr_loc_siha_permissions");
        Trace.out("==== PROP_OLR_LOC_SIHA_PERMISSIONS = '" + app + "'");
        return app;
    }

    /**
     * This method returns the default vdisk permissions
     * @return String - default vdisk permissions
     */
    public static String getDefaultVDiskPermissions()
    {
        String app = null;
        app = getVersionSpecificKeyValue("def_vdisk_permissions");
        return app;
    }

    /**
     * This method returns the internal name for the given daemon name
     * @param  daemon_name - name of the daemon
     * @return String - internal name of the daemon
     */
    public static String getDaemonInternalName(String daemon_name)
    {
        String intr_name = null;

        // daemon_name must be non-null. Names are matched case-insensitively, and any unlisted
        // daemon yields null.
        if (daemon_name.equalsIgnoreCase("crsd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CRS");
        else if (daemon_name.equalsIgnoreCase("ocssd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_CSS");
        else if (daemon_name.equalsIgnoreCase("evmd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_EVM");
        else if (daemon_name.equalsIgnoreCase("ohasd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_OHASD");
        else if (daemon_name.equalsIgnoreCase("rpc.mountd"))
            intr_name = s_admDataSeg.getProperty("DAEMON_INAME_RPCMOUNTD");

        Trace.out("==== Internal name for daemon '" + daemon_name +
                    "' is: " + intr_name);

        return intr_name;
    }

    /**
     * This method returns the display name for the given daemon name
     * @param  daemon_name - name of the daemon
     * @return String - display name of the daemon
     */
    public static String getDaemonDisplayName(String daemon_name)
    {

        String disp_name = null;

        // Uses the same name set as getDaemonInternalName, and unlisted names likewise yield null.
        if (daemon_name.equalsIgnoreCase("crsd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CRS");
        else if (daemon_name.equalsIgnoreCase("ocssd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_CSS");
        else if (daemon_name.equalsIgnoreCase("evmd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_EVM");
        else if (daemon_name.equalsIgnoreCase("ohasd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_OHASD");
        else if (daemon_name.equalsIgnoreCase("rpc.mountd"))
            disp_name = s_admDataSeg.getProperty("DAEMON_DNAME_RPCMOUNTD");

        Trace.out("==== Display name for daemon '" + daemon_name +
                    "' is: " + disp_name);

        return disp_name;
    }

    /**
     * This method returns the default minimum space for CRSHOME
     * to indicate an alert
     * @return String - default minimum space
     * before alert is displayed
     */
    public static String getCRSHomeDefMinSpaceAlertLog(FreeSpaceValueType absolute)
    {

        // A null argument throws NullPointerException at the switch. The default branch falls back
        // to the absolute limit.
        switch (absolute) {
        case ABSOLUTE:
            return s_admDataSeg.getProperty
                ("def_crshome_freespace_default_limit");
        case PERCENT:
            return s_admDataSeg.getProperty
                ("def_crshome_freespace_percentage_limit");
        default:
            return s_admDataSeg.getProperty
                ("def_crshome_freespace_default_limit");
        }

    }

    /**
     * This method returns the max offset
     * allowed for NTP
     * @return String - maximum limit
     */
    public static String getNTPOffsetLimit()
    {
        return s_admDataSeg.getProperty
            ("max_ntp_offset");
    }

    /**
     * This method returns the default value of the baseline delta property.
     * @return String - default baseline delta
     */

    public static String getDefaultBaselineDelta()
    {
        String app = null;
        app = getVersionSpecificKeyValue("baseline_delta");
        return app;
    }
    
    /**
     * This method returns the comma separated list of critical files and directories
     * that have to be baselined
     * @return A comma separated list where each element is either a file or directory that has 
     * to be baselined.
     */
    public static String getCriticalFilesAndDirsToBeBaselined()
    {
        String app = null;
        app = getVersionSpecificKeyValue("critical_files_and_dirs_to_be_baselined");
        return app;
    }
    

    /**
     * Method to retrieve the max remote nodes for batching ssh calls from admin.xml
     * @return the batch size
     */
    public static int getRemoteSSHBatchSize()
    {
        String batchSizeStr = s_admDataSeg.getProperty("remote_ssh_batch_size");
        // There is no fallback here, unlike the ping timeout. A missing or non-numeric property
        // throws NumberFormatException.
        return Integer.parseInt(batchSizeStr);
    }

    /**
     * Returns the default ping timeout value
     * @return default ping timeout value from admin.xml or 3 as default
     */
    public static int getDefaultPingTimeOut()
    {
        //Default value from admin.xml
        String pingTimeoutValue = s_admDataSeg.getProperty("def_ping_timeout_val");
        // Any absent or unparsable value falls back to 3.
        if(pingTimeoutValue != null) {
            Trace.out("==== PROP_PING_TIMEOUT_VALUE = '" + pingTimeoutValue + "'");
            try {
                return Integer.parseInt(pingTimeoutValue);
            } catch(Exception e) {
                Trace.out("Exception caught while parsing default ping output value "
                            + "from admin.xml.  Considering default value 3");
            }
        }

        return 3;
    }
}
