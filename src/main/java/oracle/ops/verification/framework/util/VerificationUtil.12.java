package oracle.ops.verification.framework.util;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants {
    private static MessageBundle s_msgBundle = getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");

    /**
     * Binary units: each step is a factor of 1024, so TERA_BYTE is 2^40.
     */
    private static long KILO_BYTE = 1024;
    private static long MEGA_BYTE = 1024 * KILO_BYTE;
    private static long GIGA_BYTE = 1024 * MEGA_BYTE;
    private static long TERA_BYTE = 1024 * GIGA_BYTE;

    private static String TRACE_CLUVFY_FNAME = "cvutrace.log";
    private static int CLUVFY = 1;
    private static String CVUTRACE = "cvutrace";

    private static String m_localHostName = null;

    /* hashmap and other private data structures to facilitate querying of OSDBA,OSOPER etc groups */
    private static HashMap<String,String> m_adminGroups = null;

    private static String m_localNode =  null;

    private static boolean m_getAdminGroups = false; 	// have we obtained the ASM groups? 
    private static boolean m_getRACGroups = false; 	// have we obtained the DB related groups, i.e. SYSBACKUP,SYSDG,SYSKM?
    private static boolean m_groupExceptionReported = false; // did we report a general exception to user?
    private static String m_asmAdminGroup = null;
    private static String m_asmOperGroup = null;
    private static String m_asmDbaGroup = null;
    private static String m_osAsmGroup = null;
    private static String m_osOperGroup = null;
    private static String m_osDbaGroup = null;
    private static String m_osBackupDBAGroup = null; 	// SYSBACKUP
    private static String m_osDgDBAGroup = null;	// SYSDG
    private static String m_osKmDBAGroup = null;	// SYSKM
    private static String m_osRACDBAGroup = null;	// SYSRAC
    /**
     * matches() must cover the whole name, so the leading and trailing .* make this a
     * case-insensitive substring test: "DB_PWD" and "UserPassword" are masked.
     */
    public static final Pattern PASSWORD_VAR_NAME_PATTERN = Pattern.compile(".*pwd.*|.*password.*|.*passwd.*", Pattern.CASE_INSENSITIVE);

    //CVU Variables API
    /**
     * Sets a user-definable, global-scope CVU variable.
     */
    public static void setVariableValue(String varName, String varValue) {
        
        // The real value is always stored; masking affects only the trace and log lines.
        CVUVariables.setValue(varName, varValue);

        /* Do not display the password field in the logs */
        if(PASSWORD_VAR_NAME_PATTERN.matcher(varName).matches()) {
            Trace.out("setting variable: VAR = " + varName + " VALUE = *****");
            VerificationLogData.logInfo("Variable set by client for CVU: VAR = " + varName + " VALUE = ***");
        } else {
            Trace.out("setting variable: VAR = " + varName + " VALUE = " + varValue);
            VerificationLogData.logInfo("Variable set by client for CVU: VAR = " + varName + " VALUE = " + varValue);
        }
    }

    /**
     * Clears the given CVU variable.
     */
    public static void clearVariableValue(String varName){
        CVUVariables.clear(varName);
    }

    /**
     * Set force look-up for a variable in the CV Variables hastable.
     */
    public static void setVariableForceLookUp(String name, boolean forceVal){
        CVUVariables.setForceLookUpForVariable(name, forceVal);
    }

    /**
     * Tracing is turned off when property TRACING.ENABLED is "false".
     * <pre>
     *
     * The trace file location is chosen as follows:
     * 1. If a trace location is configured, log file is <traceloc>/cvutrace.log
     * 2. If not, if GI is installed, log file is 
     *                 $base/crsdata/<host>/cvu/<user>/cvutrace.log
     * 3. Otherwise, log file is <java.io.tmpdir>/cvutrace_<user>/cvutrace.log
     * 4. If no writable directory is available, no tracing.
     * 
     * </pre>
     */
    public static void setupTracing(boolean isCLImode) {
        setupTracing(isCLImode, CLUVFY);
    }

    /**
     * setupTracing: turn on tracing from the API side of code
     * 
     * @param isCLImode if the caller is from the command line
     */
    public static void setupTracing(boolean isCLImode, int whoIsIt) {
        String traceProp = System.getProperty("TRACING.ENABLED");
        String traceLvl = System.getProperty("TRACING.LEVEL");
        boolean tracetostdout = false;
        boolean saveTraceState = false;

        // Only the value "false", in any case, disables tracing, and it does so for API callers
        // too; any other value, or none, goes on.
        if (traceProp != null &&
            traceProp.equalsIgnoreCase("false")) {
            Trace.setSavePreviousLog(false);
            return;
        }

        // Outside CLI mode tracing setup is left to the caller.
        if (!isCLImode)
            return;

        if (null != System.getProperty("TRACING.STDOUT"))
            tracetostdout = true;

        //for CLI mode from launcher, turn tracing on if TRACING.ENABLED unspecified
        System.setProperty("TRACING.ENABLED", "true");

        // Trace state is saved and switched off while the trace file is resolved, unless
        // TRACING.STDOUT is set; it is restored only after enableLogging, which forces it on.
        if (!tracetostdout) {
        	saveTraceState = Trace.isTraceEnabled();
        	Trace.traceEnabled(false);
        }

        String traceFileName = getTraceFile(whoIsIt);
        if (traceFileName == null) {
            Trace.traceEnabled(false);
            return;
        }

        // In the CVU test environment the previous log is saved and the new one starts fresh;
        // otherwise the existing file is appended to.
        boolean bSavePreviousLog = isCVUTestEnv();
        boolean bAppend = !bSavePreviousLog;
        Trace.setSavePreviousLog(bSavePreviousLog);

        int tracingLvl;
        // A missing or non-numeric TRACING.LEVEL falls back to level 5.
        if (traceLvl != null) {
            try {
                tracingLvl = Integer.parseInt(traceLvl);
            } catch (NumberFormatException e) {
                tracingLvl = 5;
            }
        } else {
            tracingLvl = 5;
        }

        // enableLogging() will mask the global Trace.traceEnabled property to "true"
        // So we need to keep track and restore it to original settings.
        Trace.enableTracing();

        // 100 MB per file and at most 4 files; adjustTraceSize later scales the per-file size.
        Trace.setMaxLogOutputSize(100);

        Trace.setMaxLogOutputFiles(4);

        Trace.setTraceProcessOption(true);

        /* Trace files are created readable by all users. */
        Trace.setTraceFilePerm("0644");

        Trace.enableLogging(traceFileName, bAppend);

        // restore to original settings
        if (!tracetostdout)
        	Trace.traceEnabled(saveTraceState);

        boolean conRes = Trace.configure(false, // disable tracing at the startup
                            tracetostdout, //whether tracing to stdout
                            true, //customized header
                            true, //whether traceToFile
                            traceFileName,
                            true, //enable multifiles
                            bAppend);

        Trace.out("Trace.configure returns " + conRes);
        
        Trace.setTraceLevel(tracingLvl);
        
        Trace.out("tracing is on at level " + tracingLvl + " to file " + traceFileName);
    }

    /**
     * Adjust the trace size for large clusters.
     *  Use the formula (nodes/10 + 1) to get the size multiplier 
     *  CV_TRACE_SIZE_MULTIPLIER can be used to set above multiplier
     * 
     * @param nodeListSize number of nodes in the cluster
     */
    public static void adjustTraceSize(int nodeListSize){
      
        // One step per ten nodes: 9 nodes gives 1 and nothing changes, 25 nodes gives 3 and 300 MB
        // per file.
        int sizeMultiplier = (nodeListSize / 10) + 1;
        
        String configSizeMultiplier = 
            getConfiguredValue("CV_TRACE_SIZE_MULTIPLIER", false);

        // A configured CV_TRACE_SIZE_MULTIPLIER replaces the computed value entirely; a value of 1
        // or less leaves the size as it is.
        if (isStringGood(configSizeMultiplier)) {
            sizeMultiplier = Integer.parseInt(configSizeMultiplier);
        }
        
        if (sizeMultiplier <= 1){
            return;
        }
        
        Trace.out("using " + sizeMultiplier + " as trace multiplier");
        Trace.adjustTraceSize( 100 * sizeMultiplier /*100 Mega Bytes per file */);
    }
    
    /**
     * Determines the trace directory, creating it if needed, and records it
     * in the CV_TRACELOC system property.
     *
     * @param whoIsIt the caller whose trace file name is to be used
     * @return the trace file path, or null if no writable directory is found
     */
    private static String getTraceFile(int whoIsIt) {
        String defaultLogDir = System.getProperty("java.io.tmpdir") + FSEP + CVUTRACE + "_" + System.getProperty("user.name");
        String logDir = defaultLogDir;
        String traceFileName = null;
        boolean isGIbaseRelated = false;
        boolean retryWithTemp = false;
        ClusterCmd clusterCmd = new ClusterCmd();
        String homeGIorHA = getConfiguredCRSOrHAHome();
        String errmsg = null;

        // Precedence: a configured trace location wins, then the base reported by orabase under
        // the GI or HA home, then <java.io.tmpdir>/cvutrace_<user>.
        String traceLoc = getTraceLoc();
        if (traceLoc != null)
            logDir = traceLoc;
        else if (homeGIorHA != null) {
            // orabase is run only if the executable exists under <home>/bin.
            String orabaseExe = (new SystemFactory()).CreateSystem().getExeName("orabase");
            String orabasePath = homeGIorHA + FSEP + "bin" + FSEP + orabaseExe;
            File oraBase = new File(orabasePath);
            if (oraBase.exists()) {
                String[] output = null;
                String[] error = null;
                String[] cmd = new String[1];
                cmd[0]=orabasePath;
                RuntimeExec rt = new RuntimeExec(cmd, null, null);
                rt.runCommand();
                error = rt.getError();
                output = rt.getOutput();
                // The orabase output is used only when the command exits 0, writes nothing to
                // stderr, prints exactly one line and m_localNode passes isStringGood; otherwise
                // the temp default stays in effect.
                if (rt.getExitValue() == 0 &&
                        (error == null || error.length == 0) &&
                        (output != null && output.length == 1)) {
    		    if (isStringGood(m_localNode)) {
                        isGIbaseRelated = true;
                        logDir = output[0] + FSEP + "crsdata" + FSEP + 
                        	 m_localNode.toLowerCase() + FSEP +
                        	 "cvu" + FSEP + System.getProperty("user.name");
		    }
                }
            } 
        }

        // Retries at most once: only a failure on the directory derived from orabase falls back to
        // the temp default, and isGIbaseRelated is cleared so a second failure prints the message
        // and returns null instead of looping again.
        do {
            if (retryWithTemp)
                retryWithTemp = false; 
            // Rebuilt on each pass so the message names the directory being tried at that moment,
            // not the one that failed before.
            errmsg = LSEP + s_msgBundle.getMessage("8503", false) + LSEP + 
                     s_msgBundle.getMessage("7728", false, new String[] {logDir}) + LSEP;

            try {
                if (!clusterCmd.isDirWritable(logDir)) {
                    File fLogDir = new File (logDir);
                    try {
                        if (!fLogDir.exists()) {
                            try {
                                String[] lclNode = {m_localHostName};
				clusterCmd.createDirWithPermissionsOnNodes(lclNode, logDir, "755");
                            } catch (ClusterException ce) {
                                if (isGIbaseRelated) {
                                    isGIbaseRelated = false;
                                    retryWithTemp = true;
                                    logDir = defaultLogDir;
                                    continue;
                                } else {
                                    System.out.println(errmsg);
                                    return traceFileName;
                                }
                            }
                        }
                        if (!clusterCmd.isDirWritable(logDir)) {
                            fLogDir.setWritable(true);
                        }
                    } catch (SecurityException e) {
                        if (isGIbaseRelated) {
                            isGIbaseRelated = false;
                            retryWithTemp = true;
                            logDir = defaultLogDir;
                            continue;
                        }
                        else {
                            System.out.println(errmsg);
                            return traceFileName;
                        }
                    } catch (ClusterException ce) {
                            if (isGIbaseRelated) {
                                isGIbaseRelated = false;
                                retryWithTemp = true;
                                logDir = defaultLogDir;
                                continue;
                            }
                        else {
                            System.out.println(errmsg);
                            return traceFileName;
                        }
                    }
                }
            } catch (ClusterException ce) {
                System.out.println(errmsg);
                return traceFileName;
            }
        } while (retryWithTemp);
        
        // Checked again after the loop because setWritable's result is ignored above; a directory
        // that is still not writable ends tracing with a null file name.
        errmsg = LSEP + s_msgBundle.getMessage("8503", false) + LSEP +
                 s_msgBundle.getMessage("7728", false, new String[] {logDir}) + LSEP;
        try {
            if (!clusterCmd.isDirWritable(logDir)) {
                System.out.println(errmsg);
                return traceFileName;
            }
        } catch (ClusterException ce) {
            System.out.println(errmsg);
            return traceFileName;
        }

        // Only the CLUVFY caller gets a file name; any other whoIsIt returns null, which makes
        // setupTracing switch tracing off, yet CV_TRACELOC is still set to logDir.
        if (whoIsIt == CLUVFY) {
            traceFileName = logDir + FSEP + TRACE_CLUVFY_FNAME;
        }

        System.setProperty("CV_TRACELOC", logDir);
        return traceFileName;
    }

    /**
     * Returns -1 for a unit not listed. A null unit throws NullPointerException at the switch.
     * Products are not checked for overflow: with TBYTE any size above 8388607 exceeds
     * Long.MAX_VALUE.
     */
    public static long sizeInBytes(long size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size*KILO_BYTE;
            case MBYTE:
                return size*MEGA_BYTE;
            case GBYTE:
                return size*GIGA_BYTE;
            case TBYTE:
                return size*TERA_BYTE;
        }
        return -1;
    }

    /**
     * Same conversion in floating point, so large values lose precision instead of wrapping.
     */
    public static double sizeInBytes(double size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size*1024.0;
            case MBYTE:
                return size*1024.0*1024.0;
            case GBYTE:
                return size*1024.0*1024.0*1024.0;
            case TBYTE:
                return size*1024.0*1024.0*1024.0*1024.0;
        }
        return -1.0;
    }

    /**
     * The division is on longs, so the result is truncated to whole units before it becomes a
     * double: 1536 bytes in KBYTE gives 1.0, not 1.5.
     */
    public static double sizeInSpecificUnit(long size, StorageUnit unit) {
        switch (unit) {
            case BYTE:
                return size;
            case KBYTE:
                return size/KILO_BYTE;
            case MBYTE:
                return size/MEGA_BYTE;
            case GBYTE:
                return size/GIGA_BYTE;
            case TBYTE:
                return size/TERA_BYTE;
        }
        return -1;
    }

    /**
     * Joins the messages of e and each cause, one per line; a missing message is appended as the
     * text "null". A null e throws NullPointerException.
     */
    public static String getCompleteMessage(Throwable e) {
        StringBuffer sb = new StringBuffer();
        Throwable thrw = e;
        sb.append(e.getMessage());

        while (thrw.getCause() != null) {
            thrw = thrw.getCause();
            sb.append(LSEP + thrw.getMessage());
        }

        return sb.toString();
    }

    /**   Returns default list of discovery devices for specified version
     * @param version version for which the discovery devices are wanted
     * @return array of discovery strings
     */
    public static String[] getDefaultDiscoveryDevice(String version)
    {
      return (new sVerificationUtil()).getDefaultDiscoveryDevice(version);
    }

    /**
     * Check wheher the string contains '*' or '?', which are used as wildcard.
     * @param path the path to be checked
     * @return true if the path contains '*' or '?'
     */
    public static boolean containsWildCard(String path)
    {
      return (new sVerificationUtil()).containsWildCard(path);
    }
    
    /**
     * Returns the command used for getting the list of files, such as
     * asm disks.
     * @return file list command
     */
    public static String getFileListCommand()
    {
      return (new sVerificationUtil()).getFileListCommand();
    }

    /**
     * Parses the output of the file list command.
     * @param cmdOut output of the file list command
     * @return list of parsed entries
     */
    public static List parseFileListOutput(String[] cmdOut)
    {
      return (new sVerificationUtil()).parseFileListOutput(cmdOut);
    }
    
    /**
     * Get the OINSTALL group specified at the oraInventory
     * @return OINSTALL group for find from file <inst_loc>/ContentsXML/inventory.xml
     */
    public static String getOraInventoryGroup()
    {
      return sVerificationUtil.getOraInventoryGroup();
    }

    /**
     * Get the OSASM group. 
     * @return OSASM group specified at the location given <loc>.
     */
    public static String getOSAsmGroup(String loc) throws CVUException {
        // On non-Unix systems the OSASM group is not looked up and null is returned.
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
        if (nativeSystem.isUnixSystem()) {
            getAdmnGrps(loc,true);
            Trace.out("Returning OSASM group: '"+m_osAsmGroup+"'");
            return m_osAsmGroup;
        } else 
            Trace.out("Returning 'null'");
        return null;
    }

    /**
     * Get the SYSASM group from the default location.
     * @return OSASMADMIN group
     */
    public static String getASMAdminGroup() throws CVUException {
        return getASMAdminGroup(null);
    }
     
    /**
     * Get the ASMADMIN group. 
     * @return OSASMADMIN group specified at the location given <loc>.
     */
    public static String getASMAdminGroup(String loc) throws CVUException {
        NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
        if (nativeSystem.isUnixSystem()) {
            getAdmnGrps(loc,false);
            Trace.out("Returning ASMAdmin group: '"+m_asmAdminGroup+"'");
            return m_asmAdminGroup;
        } else {
            // On non-Unix systems the group comes from the native layer for the CRS home; a
            // NativeException is rethrown as a CVUException that carries the home and the native
            // message.
            String crsHomeForASM = getCRSHome();
            String asmGroup = null;
            try {
                asmGroup = nativeSystem.getASMAdminGroup(crsHomeForASM);
            } catch (NativeException e) {
                Trace.out("ERROR: Problem in getting ASMADMIN group from CRS Home: '"
                        +crsHomeForASM+"'");
                Trace.out("NATIVEEXCEPTION: \n"+e.getMessage());
                Trace.stackTrace();
                String errorMsg = s_gMsgBundle.getMessage("10488", true, new String[]{crsHomeForASM});
                errorMsg = errorMsg + LSEP + e.getMessage();
                throw new CVUException(errorMsg);
            }
            return asmGroup;
        }
    }

    /** Get default OPERGROUP group
     * This will be obtained from the given home
     * @return OPERGROUP group
     */
    public static String getOSOPERGroup(String loc) throws CVUException {
        // On non-Unix systems getAdmnGrps returns at once, so this and the other DB group getters
        // return the cached field, which stays null.
        getAdmnGrps(loc,true);
        Trace.out("Returning OSOPER group: '"+m_osOperGroup+"'");
        return m_osOperGroup;
    }

    /** Get default ASMOPERGROUP group
     * This will be obtained from the given home or the CRS home
     * @return ASMOPERGROUP group
     */
    public static String getASMOPERGroup(String loc) throws CVUException {
        // A null or empty loc falls back to the CRS home inside getAdmnGrps.
        getAdmnGrps(loc,false);
        Trace.out("Returning ASMOPER group: '"+m_asmOperGroup+"'");
        return m_asmOperGroup;
    }

    /** Get default OSDBAGROUP group
     * This will be obtained from the given home
     * @return OSDBAGROUP group
     */
    public static String getOSDBAGroup(String loc) throws CVUException{
        getAdmnGrps(loc,true);
        Trace.out("Returning OSDBA group: '"+m_osDbaGroup+"'");
        return m_osDbaGroup;
    }

    /** Get default ASMDBAGROUP group
     * This will be obtained from the given home or the CRS home
     * @return ASMDBAGROUP group
     */
    public static String getASMDBAGroup(String loc) throws CVUException{
        getAdmnGrps(loc,false);
        Trace.out("Returning ASMDBA group: '"+m_asmDbaGroup+"'");
        return m_asmDbaGroup;
    }

    public static String getOSBACKUPDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSBACKUPDBA group: '"+m_osBackupDBAGroup+"'");
        return m_osBackupDBAGroup;
    }

    public static String getOSDGDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSDGDBA group: '"+m_osDgDBAGroup+"'");
        return m_osDgDBAGroup;
    }

    public static String getOSKMDBAGroup(String loc) throws CVUException {
        getAdmnGrps(loc,true);
        Trace.out("Returning OSKMDBA group: '"+m_osKmDBAGroup+"'");
        return m_osKmDBAGroup;
    }

    public static String getOSRACDBAGroup(String loc) throws CVUException {
        if (!m_getRACGroups)
            getAdmnGrps(loc,true);

        Trace.out("Returning OSRACDBA group: '"+m_osRACDBAGroup+"'");
        return m_osRACDBAGroup;
    }

    /*
     * Usually the DBHOME and CRS_HOME are from different releases. So when retrieving ASM XXXGroups 
     * from CRS_HOME, the GI version is used. For database related groups, the DBHOME version is used.
     * 
     */
    private static void getAdmnGrps(String loc, boolean dbhome) throws CVUException {
        String osdbagrpPath=null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        if (!nativeSys.isUnixSystem()) {
            Trace.out("Not on Unix system, do nothing.");
            return;
        }

        // A missing CRS active version is replaced by a default Version rather than aborting the
        // lookup.
        Version sourceHomeVersion = getCRSActiveVersionObj();
        if (sourceHomeVersion == null) {
            Trace.out("crsActiveVersion is null, using a new Version object");
            sourceHomeVersion = new Version();
        }

        if (!dbhome) {
            //For ASM groups
            if (m_getAdminGroups)
                return;

            if (isStringGood(loc))
                osdbagrpPath = loc+File.separator+"bin";
            else
                osdbagrpPath = getCRSHome()+File.separator+"bin";

            try {
                Trace.out("CRS: Calling OSDBAGRPUtil from: '"+osdbagrpPath+"'");
                m_adminGroups = (new ClusterwareInfo()).getAdminGroups(osdbagrpPath, sourceHomeVersion);

                /* ASM admin groups */
                m_asmDbaGroup = removeBrackets(m_adminGroups.get("SYSDBA"));
                m_asmOperGroup = removeBrackets(m_adminGroups.get("SYSOPER"));
                m_asmAdminGroup = removeBrackets(m_adminGroups.get("SYSASM"));

                Trace.out("Setting 'm_asmDbaGroup' to: '"+m_asmDbaGroup+"'"+
                        "\nSetting 'm_asmOperGroup' to: '"+m_asmOperGroup+"'"+
                        "\nSetting 'm_asmAdminGroup' to: '"+m_asmAdminGroup+"'"+"\n");

                // Set only after every ASM field is assigned, so a failed lookup leaves it false
                // and the next call tries again.
                m_getAdminGroups = true;
            } catch (InstallException ie) {
                Trace.out("INSTALLEXCEPTION: " + ie.getMessage());
                String errorMsg = s_gMsgBundle.getMessage("11318", 
                                                                true, new String[]{ie.getMessage()});
                VerificationLogData.logError("InstallException: " + errorMsg);

		// Report the exception to the user only once.
		if(!m_groupExceptionReported) {
		    Trace.out("Exception not reported, inform user.");
   		    m_groupExceptionReported = true;
		    VerificationLogData.addGlobalErrorOnce("Prvg", "11318", 
	                                                    true, new String[]{ie.getMessage()}, 
		                                            null, new String[]{getLocalNode()});
		}
                return;
            }
        } else {
            //If not, then the db related groups.
            if ((!isStringGood(loc)) || m_getRACGroups) {
                Trace.out("Either the location '"+loc+"' is not valid, or we already got the RAC groups '"+m_getRACGroups+"'");
                return;
            }

            osdbagrpPath = loc+File.separator+"bin";

            try {
                Trace.out("RAC/DB: Calling OSDBAGRPUtil from: '"+osdbagrpPath+"'");
                Trace.out("Trying to obtain db version from db home : " + loc);
                Version dbVersion = (new ClusterwareInfo()).getSRVCTLVersion(loc);
                Trace.out("Trying to obtain admin groups info using dbVersion : " + dbVersion);
                // Both branches overwrite m_adminGroups, so it holds the map from whichever lookup
                // ran last.
                m_adminGroups = (new ClusterwareInfo()).getAdminGroups(osdbagrpPath, dbVersion);

                m_osOperGroup = removeBrackets(m_adminGroups.get("SYSOPER"));
                m_osAsmGroup = removeBrackets(m_adminGroups.get("SYSASM"));
                m_osDbaGroup = removeBrackets(m_adminGroups.get("SYSDBA"));
                m_osBackupDBAGroup  = removeBrackets(m_adminGroups.get("SYSBACKUP"));
                m_osDgDBAGroup  = removeBrackets(m_adminGroups.get("SYSDG"));
                m_osKmDBAGroup = removeBrackets(m_adminGroups.get("SYSKM"));
                m_osRACDBAGroup = removeBrackets(m_adminGroups.get("SYSRAC"));

                Trace.out("Setting 'm_osDbaGroup' to: '"+m_osDbaGroup+"'"+
                        "\nSetting 'm_osOperGroup' to: '"+m_osOperGroup+"'"+
                        "\nSetting 'm_osAsmGroup' to: '"+m_osAsmGroup+"'"+
                        "\nSetting 'm_osBackupDBAGroup' to: '"+m_osBackupDBAGroup+"'"+
                        "\nSetting 'm_osDgDBAGroup' to: '"+m_osDgDBAGroup+"'"+
                        "\nSetting 'm_osKmDBAGroup' to: '"+m_osKmDBAGroup+"'"+
                        "\nSetting 'm_osRACDBAGroup' to: '"+m_osRACDBAGroup+"'");

                m_getRACGroups = true;
            } catch (InstallException ie) {
                Trace.out("INSTALLEXCEPTION: " + ie.getMessage());
                String errorMsg = s_gMsgBundle.getMessage("11318", 
                                                                true, new String[]{ie.getMessage()});
                VerificationLogData.logError("InstallException: " + errorMsg);
		if(!m_groupExceptionReported) {
		    Trace.out("Exception not reported, inform user.");
   		    m_groupExceptionReported = true;
		    VerificationLogData.addGlobalErrorOnce("Prvg", "11318", 
	                                                    true, new String[]{ie.getMessage()}, 
		                                            null, new String[]{getLocalNode()});
		}
                return;
            }
        }
    }

    /**
     * Null or empty input is returned as is, "[]" gives null, "[grp]" gives "grp", and a name
     * without brackets is unchanged.
     */
    private static String removeBrackets(String brcktStr) {
        if (!isStringGood(brcktStr))
            return brcktStr;

        int opnBrckt = brcktStr.indexOf("[");
        int clsBrckt = brcktStr.indexOf("]");
        String tmpStr = new String(brcktStr);

        if (brcktStr.contentEquals("[]")) {
            Trace.out("Input string: '"+brcktStr+"' returning <null>");
            return null;
        }

        // The end is cut at ']' first so that the index of '[' taken from the original string
        // still applies: "a[b]c" becomes "a[b", then "b".
        if (clsBrckt != -1) {
            String noBrcktGrpName = tmpStr.substring(0,clsBrckt);
            tmpStr = noBrcktGrpName;
        }
        if (opnBrckt != -1) {
            String noBrcktGrpName = tmpStr.substring(opnBrckt+1);
            tmpStr = noBrcktGrpName;
        }

        Trace.out("Removed brackets from: '"+brcktStr+"' and returned: '"+tmpStr+"'");
        return tmpStr;

    }

    /**   Returns path to USM driver state
     * This will be obtained from the CRS home bin directory
     * @return Full path to USM driverstate
     */
    public static String getUSMDriverStatePath()
    {
      // The result is <CRS home>/bin/<USM driver script>.
      return new String(getCRSHome() +
              FSEP + "bin" +
              FSEP +
              (new sVerificationUtil()).getUSMDriverScript());
    }
    
    /**   Returns USM device owner
     * @return USM device owner
     */
    public static String getUSMDeviceOwner()
    {
      return (new sVerificationUtil()).getUSMDeviceOwner();
    }

    /**   Returns USM device permission
     * @return USM device permission
     */
    public static String getDefaultUSMDevPerms()
    {
      return (new sVerificationUtil()).getDefaultUSMDevPerms();
    }

    public static boolean checkPlatform(){
      String osname = sVerificationUtil.getCurrentOS();
      String osarch = sVerificationUtil.getCurrentArch();
      return sVerificationUtil.checkPlatform(osname, osarch);
    }
    
    public static String getCurrentOS() {
        return sVerificationUtil.getCurrentOS();
    }

    public static String getCurrentArch() {
        return sVerificationUtil.getCurrentArch();
    }

    public static boolean checkPlatform(String osname, String osarch) {
        Trace.out("Check Platform: osname=" + osname + " ; osarch=" + osarch);
        return sVerificationUtil.checkPlatform(osname, osarch);
    }

    public static boolean checkPlatformOS() {
        Trace.out("Check Platform OS.");
        String osname = sVerificationUtil.getCurrentOS();
        return sVerificationUtil.checkPlatformOS(osname);
    }
    
    public static boolean checkPlatformOS(String osname) {
        Trace.out("Check Platform OS: osname=" + osname);
        return sVerificationUtil.checkPlatformOS(osname);
    }

    public static OSType getSupportedOSPlatform() {
        return sVerificationUtil.getSupportedOSPlatform();
    }

    public static String getSupportedArch() { 
        return sVerificationUtil.getSupportedArch();
    }
}
