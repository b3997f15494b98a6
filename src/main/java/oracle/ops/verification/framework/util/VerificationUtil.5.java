package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Static helpers for locating the CV home, destination, trace location and clusterware homes, and
 * for checking whether Direct NFS is enabled and in use. Most state is static and shared by every
 * caller in the process.
 */
public class VerificationUtil implements VerificationConstants,
    CVUHelperConstants {
    private static MessageBundle s_msgBundle =
        VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle =
        VerificationUtil.getMessageBundle("Prvg");
    /**
     * Lowest database major version for which the Direct NFS link check is made. Lower versions
     * give status 2 with message 0363.
     */
    private static int ORACLEDBDNFSSUPPORTEDVER = 11;
    /**
     * When true, InstallExceptions are only logged and not passed to reportException.
     */
    private static boolean m_noReportException = false;
    private static boolean m_isTraceLocationSettled = false;
    private static String m_localHostName = null;
    private static String m_localNode = null;
    protected static String s_cvhome;
    protected static String s_destloc;
    protected static String s_traceloc;
    /**
     * A null value means not yet looked up. The lookup methods fill these caches.
     */
    private static java.lang.Boolean m_isLocalNodeCRSConfigured = null;
    private static java.lang.Boolean m_isLocalNodeHAConfigured = null;

    /**
     * set the destination location, ending with a file separator
     *
     * @param destloc the destination location
     */
    public static void setDestLoc(String destloc) {
        // Appends FSEP only when it is missing, so "/opt/cv" becomes "/opt/cv/" and "/opt/cv/" is
        // kept as is. A null argument throws NullPointerException.
        VerificationUtil.s_destloc = destloc;
        if (!VerificationUtil.s_destloc.endsWith(FSEP)) {
            VerificationUtil.s_destloc = VerificationUtil.s_destloc + FSEP;
        }
    }

    /**
     * set the CV home, ending with a file separator
     *
     * @param cvhome the cvhome
     */
    public static void setCVHome(String cvhome) {
        // Same normalisation as setDestLoc: at most one trailing separator is added.
        VerificationUtil.s_cvhome = cvhome;
        if (!VerificationUtil.s_cvhome.endsWith(FSEP)) {
            VerificationUtil.s_cvhome = VerificationUtil.s_cvhome + FSEP;
        }
    }

    /**
     * return the tracing location
     *
     * @return the localtion of trace files <LI>"CV_TRACELOC" system property
     *         parameter is looked up. <LI>If above property is not found,
     *         environmental variable"CV_TRACELOC" is looked up <LI>If
     *         "CV_ROOTUSERCHECK" is true then the trace location is considered
     *         to be %CV_DESTLOC%/log
     * @see #getEnv(String)
     */
    public static String getTraceLoc() {
        // Only a non-blank location is cached. A null result is not stored, so later calls look
        // again, for example after CV_TRACELOC has been set.
        if (VerificationUtil.s_traceloc != null) {
            return VerificationUtil.s_traceloc;
        }
        String prop = System.getProperty("CV_TRACELOC");
        if ((prop == null) || (prop.trim().length() <= 0)) {
            prop = getEnv("CV_TRACELOC");
        }
        // If running as root user and we have not found trace loc yet
        // Set the trace location as %CV_DESTLOC%/log
        if (Boolean.getBoolean("CV_ROOTUSERCHECK")) {
            if ((prop == null) || (prop.trim().length() <= 0)) {
                prop = VerificationUtil.getDestLoc() + FSEP + "log" + FSEP;
            }
        }

        // Blank or whitespace-only values give null. Otherwise a separator is appended if needed,
        // so "/tmp/cvtrace" becomes "/tmp/cvtrace/".
        if ((prop != null) && (prop.trim().length() > 0)) {
            if (!prop.endsWith(FSEP)) {
                prop = prop + FSEP;
            }
        }
        else {
            return null;
        }

        VerificationUtil.s_traceloc = prop;
        return VerificationUtil.s_traceloc;
    }

    /**
     * This method gets the cmd name required for performing remote execution
     *
     * @return <LI> returns the cmd representing the remote execution
     */
    public static String getCmd4RemExec() {
        String remExec = VDMUtil.getCmd4RemExec();
        Trace.out("==== Remote Exec name: " + remExec);
        return remExec;
    }

    /**
     * This method gets the set of ".cmds" required for performing remote
     * execution.
     *
     * @return <LI> returns the set of ".cmds"
     */
    public static String[] getCmdFiles4RemExec() {
        return VDMUtil.getCmdFiles4RemExec();
    }

    /**
     * Get the CRS/HA Home of the CW installed
     *
     * @return String
     */
    public static String getConfiguredCRSOrHAHome() {
        // HA is checked first, so when both HA and CRS report as configured, the HA home is
        // returned.
        if (VerificationUtil.isHAConfigured()) {
            return VerificationUtil.getHAHome();
        }
        else if (VerificationUtil.isCRSConfigured()) {
            return VerificationUtil.getCRSHome();
        }
        else {
            return null;
        }
    }

    /**
     * Returns the CRS home of the java client.
     * @return String containing the CRS home
     */
    public static String getCRSHome() {
        Trace.out("Executing getCRSHome()");
        if (!VerificationUtil.isCRSConfigured()) {
            return null;
        }
        String crsHomeCvuVarName =
            CVUVariableConstants.CONFIGURED_CRS_HOME.toString();
        CVUVariableData crsHomeCvuVar =
            CVUVariables.getCVUVariable(crsHomeCvuVarName);
        String crsHome = null;
        // First look up the cached cvu var for CONFIGURED_CRS_HOME.
        if (crsHomeCvuVar != null
            && crsHomeCvuVar.isLookUpForced() == false
            && crsHomeCvuVar.getValue() != null) {
            Trace.out("LookUp is NOT forced returning cached value");
            crsHome = crsHomeCvuVar.getValue();
        }
        else {
            Trace.out("Checking Configured CRS Home on local node ");
            crsHome =
                VerificationUtil.getCRSHome(m_localHostName,
                    new Result(m_localHostName));
            // Save it only if CONFIGURED_CRS_HOME is correctly resolved.
            if (m_isTraceLocationSettled && crsHome != null) {
                Trace.out("CONFIGURED_CRS_HOME is correctly resolved, save it");
                CVUVariables.setValue(CVUVariableConstants.CONFIGURED_CRS_HOME,
                    crsHome);
            }
        }
        Trace.out("Returning Configured CRS home as '" + crsHome + "'");
        return crsHome;
    }

    /**
     * Obtains the CRS home from the inventory.
     * @param result result of this lookup
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromInventory(Result result) {
        Trace.out("Executing getCRSHomeFromInventory(result)");
        String inventoryFile = null;
        OUIData ouid = null;

        // check if this system has CRS configured or not.
        if (!VerificationUtil.isCRSConfigured()) {
            Trace.out("getCRSHome() : Returning NULL as CRS is not found configured");
            result.setStatus(3);
            result.addErrorDescription(new ErrorDescription("7593",
                    new String[] { result.getNode() }, s_msgBundle));
            return null;
        }

        // we know that CRS is configured.
        try {
            inventoryFile = getInventoryFileLocation();
            ouid = OUIData.getInstance(inventoryFile);
        } catch (InvalidOUIInventoryDataException e) {
            Trace.out("getCRSHome() : Returning NULL as encounterd InvalidOUIInventoryDataException: "
                      + e.getMessage());
            result.addErrorDescription(new ErrorDescription(e.getMessage()));
            result.setStatus(3);
            return null;
        }
        result.setStatus(1);
        return ouid.getCRSHomeLocation();
    }
    
    /**
     * Obtains the CRS home from ocr dump.
     * @param crsHomeFromInv contains the CRS home from inventory
     * @param node Local node
     * @param result result of this check
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromOCRDump(String crsHomeFromInv,
        String node, Result result) {
        Trace.out("Executing getCRSHomeFromOCRDump(crsHomeFromInv="
            + crsHomeFromInv + ", node=" + node + ")");
        if (!VerificationUtil.isStringGood(crsHomeFromInv)) {
            Trace.out(5,
                "CRS home could not be retrieved from inventory hence returning null!");
            return null;
        }
        String crsHome = null;
        String homeOCRKey = "SYSTEM.ORA_CRS_HOME";
        // The status is set to 1 before the dump call, so a status other than 1 afterwards comes
        // from the dump lookup and makes the output be ignored.
        result.setStatus(1);
        StringBuffer ocrKeyValue =
            VerificationUtil.getKeyValueFromOCRDump(crsHomeFromInv,
                "SYSTEM.ORA_CRS_HOME", result);
        if (ocrKeyValue != null && ocrKeyValue.length() > 0
            && result.getStatus() == 1) {
            String[] lineByLine =
                VerificationUtil.string2strArr(ocrKeyValue.toString(),
                    LINE_SEPARATOR);
            // Group 4 is the text after the colon and any spaces. For example, "  ORATEXT :
            // /u01/grid" gives "/u01/grid".
            Pattern p =
                Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
            // Only the first matching line is used. Later ORATEXT lines are ignored.
            for (String outputLine : lineByLine) {
                Matcher m = p.matcher(outputLine);
                if (m.matches()) {
                    crsHome = m.group(4);
                    break;
                }
            }
        }

        // A missing or blank home from any earlier step ends with message 5301 and status 3.
        if (!VerificationUtil.isStringGood(crsHome)) {
            Trace.out("Failed to retrieve the CRS home using OCRDUMP");
            result.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("5301",
                        true)));
            result.setStatus(3);
            return null;
        }
        Trace.out(5, "The CRS home retrieved using OCR dump is " + crsHome);
        result.setStatus(1);
        return crsHome;
    }


    /**
     * Obtains the CRS home from Init Script.
     * @param node Local node
     * @param result result of the check
     * @return String containing the CRS home
     */
    public static String getCRSHomeFromInitCSSD(String node, Result result) {
        Trace.out("Executing getCRSHomeFromInitCSSD(node=" + node
            + ", result)");
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        /*
         * clusterware is not supported in Non-Unix systems and hence so
         * returning
         */
        if (!nativeSys.isUnixSystem()) {
            // On non-Unix systems the status is 2 with no error description, and no command is
            // run.
            result.setStatus(2);
            return null;
        }

        /*
         * Fallback approach of grepping the cssd init script
         */
        String command = null;

        ErrorDescription errDesc = null;
        CommandsUtil cmdUtil = new CommandsUtil();
        // run the cmd "grep ORA_CRS_HOME= <cssd init file>"
        ResultSet homeInfoRsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();
        boolean rslt = false;
        String crsHome = null;
        String cssdFileLocation = sVerificationUtil.getCSSDFileLoc();

        Trace.out("The command Approach failed, now using Fallback (grep) approach");
        // This builds "<grep> ORA_CRS_HOME= <cssd init file>". The "= " ends the search pattern,
        // and the file follows as a separate argument.
        command =
            cmdUtil.getGrep() + " " + "ORA_CRS_HOME" + "= "
            + cssdFileLocation;
        
        homeInfoRsltSet.clear();

        // run the grep command on the node
        rslt = globalExec.runExe(new String[] { node }, command,
                homeInfoRsltSet, false);

        if (rslt) {
            Result usrResult =
                (Result) homeInfoRsltSet.getResultTable().get(node);
            if ((usrResult != null)
                && (usrResult.getStatus() == 1)) {
                Vector resultInfoset = usrResult.getResultInfoSet();

                String homeStr = null;
                String exectaskOutput = null;

                // Element 1 holds the command output, so fewer than two entries counts as no
                // output.
                if (resultInfoset.size() > 1) {
                    exectaskOutput = (String) resultInfoset.elementAt(1);

                    // A verification result of "0" marks a successful run. Any other value goes to
                    // the non-zero branch below.
                    if ((exectaskOutput != null)
                        && VerificationUtil.fetchVerificationResult(
                                exectaskOutput).equals("0")) {
                        // The command execution was successful.
                        homeStr =
                            VerificationUtil.fetchVerificationValue(exectaskOutput);
                        if (homeStr != null) {
                            homeStr = homeStr.trim();
                        }
                    }
                }
                if ((homeStr != null) && (homeStr.length() != 0)) {

                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("The Output returned from the command is :"
                            + homeStr);
                    }

                    if ((homeStr != null) && (homeStr.length() > 0)) {
                        // the output is of the format ORA_CRS_HOME=<path>
                        // or only <path>
                        if (homeStr.contains("=")) {
                            // "ORA_CRS_HOME=/u01/grid" gives "/u01/grid". A trailing "=" gives an
                            // empty string, which is handled as a run that returned nothing (5301,
                            // status 3).
                            int equalIndex = homeStr.indexOf("=");
                            if (homeStr.length() > equalIndex) {
                                crsHome = homeStr.substring(equalIndex + 1);
                            }
                            else {
                                crsHome = null;
                            }
                        }
                        else {
                            /*
                             * this is leagacy way of output only CRS Home
                             * on cmd output
                             */
                            crsHome = homeStr;
                        }
                    }
                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("The CRS home name returned from the command is :"
                            + crsHome);
                    }
                    if ((crsHome != null) && (crsHome.trim().length() > 0)) {
                        result.setStatus(1);
                        return crsHome;
                    }
                    else {
                        if (Trace.isLevelEnabled(5)) {
                            Trace.out("The command run was successful but returned nothing.");
                        }
                        errDesc =
                            new ErrorDescription(s_msgBundle.getMessage("5301",
                                    true));
                        result.addErrorDescription(errDesc);
                        result.setStatus(3);
                        return null;
                    }
                }
                else {
                    if (Trace.isLevelEnabled(5)) {
                        Trace.out("Failed, the command did not return success (CV Val is non-zero).");
                    }
                    errDesc =
                        new ErrorDescription(s_msgBundle.getMessage("5301",
                                true));
                    result.addErrorDescription(errDesc);
                    result.setStatus(3);
                    return null;
                }
            }
            else {
                if (Trace.isLevelEnabled(5)) {
                    Trace.out("Failed to run the command.");
                }
                errDesc =
                    new ErrorDescription(s_msgBundle.getMessage("5301", true));
                result.addErrorDescription(errDesc);
                result.setStatus(3);
                return null;
            }
        }
        else {
            if (Trace.isLevelEnabled(5)) {
                Trace.out("Failed in globalExec.runExe.");
            }
            errDesc =
                new ErrorDescription(s_msgBundle.getMessage("5301", true));
            result.addErrorDescription(errDesc);
            // A failure to run the command at all gives status 2. Every other failure in this
            // method gives status 3.
            result.setStatus(2);
            return null;
        }
    }


    /**
     * This method gets the file name of the Inventory XML.
     *
     * @return the inventory file location
     * @throws InvalidOUIInventoryDataException
     */
    public static String getInventoryFileLocation()
        throws InvalidOUIInventoryDataException {
        return new sVerificationUtil().getInventoryFileLocation();
    }

    public static boolean isHAInstalled() {
        boolean haInstalled = false;
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        String ouiLoc = getCVHome() + FSEP + "oui";
        String invPtrProp = null;

        invPtrProp = sVerificationUtil.getInventoryConfigFilePointer();

        // With no inventory pointer the installer is never asked and the method returns false.
        if ((invPtrProp != null) && (invPtrProp.trim().length() > 0)) {
            // System.setProperty returns the previous value or null. The restore below runs after
            // the catch, so the prior invPtrLoc value is put back, or the property is removed,
            // even when InstallException is thrown.
            String oldInvPtrProp =
                System.setProperty("oracle.installer.invPtrLoc",
                    invPtrProp.trim());

            try {
                // On InstallException haInstalled stays false and the exception is reported unless
                // m_noReportException is set.
                haInstalled = clustInfo.isHAInstalled(ouiLoc);
                Trace.out("haInstalled=" + haInstalled);
            } catch (InstallException ie) {
                Trace.out("Caught InstallException");
                VerificationLogData.logError("INSTALLEXCEPTION: "
                    + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
                if (!VerificationUtil.m_noReportException) {
                    VerificationUtil.reportException(ie);
                }
            }

            if (oldInvPtrProp == null) {
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            else {
                System.setProperty("oracle.installer.invPtrLoc", oldInvPtrProp);
            }

        }
        return haInstalled;
    }

    public static boolean isHAConfigured() {
        // cache it always for non-API mode.
        // In API mode it is looked up each time.
        if ((VerificationUtil.isAPIMode() == false)
            && (m_isLocalNodeHAConfigured != null)) {
            return m_isLocalNodeHAConfigured;
        }
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            m_isLocalNodeHAConfigured = clustInfo.isHAConfigured();
            Trace.out("haConfigured=" + m_isLocalNodeHAConfigured);
        } catch (InstallException ie) {
            Trace.out("Caught InstallException");
            VerificationLogData.logError("INSTALLEXCEPTION: " + ie.getMessage()
                + "\n" + Trace.getStackTrace(ie));
            if (!VerificationUtil.m_noReportException) {
                VerificationUtil.reportException(ie);
            }
            m_isLocalNodeHAConfigured = false;
        }
        return m_isLocalNodeHAConfigured;
    }

    // Rely on ClusterwareInfo to know whether the CRS is configured on the local node
    public static boolean isCRSConfigured() {
        // cache it always for non-API mode.
        // In API mode it is looked up each time.
        if ((VerificationUtil.isAPIMode() == false)
            && (m_isLocalNodeCRSConfigured != null)) {
            return m_isLocalNodeCRSConfigured;
        }
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            m_isLocalNodeCRSConfigured = clustInfo.isCRSConfigured();
            Trace.out("crsConfigured=" + m_isLocalNodeCRSConfigured);
        } catch (InstallException ie) {
            Trace.out("Caught InstallException");
            VerificationLogData.logError("INSTALLEXCEPTION: " + ie.getMessage()
                + "\n" + Trace.getStackTrace(ie));
            if (!VerificationUtil.m_noReportException) {
                VerificationUtil.reportException(ie);
            }
            m_isLocalNodeCRSConfigured = false;
        }
        return m_isLocalNodeCRSConfigured;
    }

    public static boolean isCRSInstalled() {
        boolean crsInstalled = false;
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        String ouiLoc = getCVHome() + FSEP + "oui";
        String invPtrProp = sVerificationUtil.getInventoryConfigFilePointer();

        if ((invPtrProp != null) && (invPtrProp.trim().length() > 0)) {
            // Same save-and-restore of oracle.installer.invPtrLoc as in isHAInstalled, so the
            // override never outlives this call when InstallException is thrown.
            String oldInvPtrProp =
                System.setProperty("oracle.installer.invPtrLoc",
                    invPtrProp.trim());

            try {
                crsInstalled = clustInfo.isCRSInstalled(ouiLoc);
                Trace.out("crsInstalled=" + crsInstalled);
            } catch (InstallException ie) {
                Trace.out("Caught InstallException");
                VerificationLogData.logError("INSTALLEXCEPTION: "
                    + ie.getMessage() + "\n" + Trace.getStackTrace(ie));
                if (!VerificationUtil.m_noReportException) {
                    VerificationUtil.reportException(ie);
                }
            }

            if (oldInvPtrProp == null) {
                System.clearProperty("oracle.installer.invPtrLoc");
            }
            else {
                System.setProperty("oracle.installer.invPtrLoc", oldInvPtrProp);
            }
        }
        return crsInstalled;
    }

    /**
     * check whether the anyone of the comma separated path in
     * VAR_DATAFILE_DESTINATION_PATH are used with NFS
     * @return result
     */

    public static Result isDNFSPathInUse() {
        Trace.out("isDNFSPathInUse check called");
        Result result = new Result(m_localNode);
        String commaSeparatedPathList =
            CVUVariables.getValue(CVUVariableConstants.DATAFILE_DESTINATION_PATH);
        // A missing or blank path list gives status 3 before any platform or DNFS check.
        if (!isStringGood(commaSeparatedPathList)) {
            Trace.out("The variable VAR_DATAFILE_DESTINATION_PATH was not found set returning false");
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "DATAFILE_DESTINATION_PATH IS EMPTY" });
            result.addErrorDescription(new ErrorDescription(msg));
            result.setStatus(3);
            return result;
        }
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        if (!nativeSystem.isUnixSystem()) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "WINDOWS PLATFORM" });
            result.addErrorDescription(new ErrorDescription(msg));
            result.setStatus(2);
            return result;
        }
        // Paths are examined only when DNFS is enabled with status 1. Otherwise the result from
        // checkDNFSEnabled is returned unchanged.
        Result resFromCheckDNFSEnabled = checkDNFSEnabled();
        if ((1 == resFromCheckDNFSEnabled.getStatus())) {
            String oracle_home =
                CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
            Trace.out("isDNFSPathInUse :: Oracle Home :: " + oracle_home);
            if (!isStringGood(oracle_home)) {
                String msg =
                    s_gMsgBundle.getMessage("10530", true,
                        new String[] { "ORACLE_HOME" });
                result.addErrorDescription(new ErrorDescription(msg));
                result.setStatus(2);
                return result;
            }
            Trace.out("The comma separated paths " + commaSeparatedPathList);
            // "/u01/data,/u02/data" gives two entries. Each entry is passed on exactly as split.
            String[] pathList = commaSeparatedPathList.split(",");
            // Files are searched in this order: the home's dbs/oranfstab, then /etc/oranfstab,
            // then /etc/mtab. Files that do not exist are skipped.
            String[] filePathList = {
                oracle_home + FSEP + "dbs" + FSEP + "oranfstab",
                FSEP + "etc" + FSEP + "oranfstab", FSEP + "etc" + FSEP + "mtab"
            };
            boolean finished = false;
            // The first path with status 1 ends both loops with status 1. A status 2 result
            // replaces the whole result and also ends the search. Any other status moves on to the
            // next path, then the next file.
            for (String filePath : filePathList) {
                File file = new File(filePath);
                if (file.exists()) {
                    for (String pathValue : pathList) {
                        Result res =
                            VerificationUtil.checkForNFSMountPoint(filePath,
                                pathValue);
                        if (1 == res.getStatus()) {
                            Trace.out("The Path "
                                + pathValue + " was mounted in the config file "
                                + file);
                            result.setStatus(1);
                            finished = true;
                            break;
                        }
                        else if (2 == res.getStatus()) {
                            result = res;
                            finished = true;
                            break;
                        }
                    }
                    if (finished) {
                        break;
                    }
                }
            }
        }
        else {
            result = resFromCheckDNFSEnabled;
        }
        return result;
    }

    /**
     * checks for dnfs is enabled or not
     *
     * @return result
     *
     */
    public static Result checkDNFSEnabled() {
        Trace.out("checkDNFSEnabled Called");
        Result resultObj = new Result(m_localNode);
        // Checks that $ORACLE_HOME/lib/libnfsodm<ver>.so is linked to
        // $ORACLE_HOME/lib/libodm<ver>.so
        NativeSystem nativeSystem = new SystemFactory().CreateSystem();
        if (!nativeSystem.isUnixSystem()) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "WINDOWS PLATFORM" });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        String oracle_home =
            CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        Trace.out("checkDNFSEnabled :: Oracle Home :: " + oracle_home);
        if (!isStringGood(oracle_home)) {
            String msg =
                s_gMsgBundle.getMessage("10530", true,
                    new String[] { "ORACLE_HOME" });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        String majVer = null;
        // If no active CRS version is found, majVer stays null and no DBUtils lookup is made.
        try {
            Version crsActiveVersion = getCRSActiveVersionObj();
            if (crsActiveVersion != null) {
                DBUtils dbUtils = new DBUtils(crsActiveVersion);
                majVer = dbUtils.getDBVersion(oracle_home).getMajorVersion();
            }
        } catch (DBUtilsException e) {
            Trace.out("Exception : " + e.getMessage());
            String msg =
                s_gMsgBundle.getMessage("0364", true, new String[] {
                        m_localNode
                    }) + LSEP + e.getMessage();
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }

        int mVersion = Integer.parseInt(majVer);
        // Example: a major version of "10" is below the threshold of 11, so the method stops here
        // with status 2.
        if (mVersion < ORACLEDBDNFSSUPPORTEDVER) {
            Trace.out("DNFS not supported for the version : " + mVersion);
            String msg =
                s_gMsgBundle.getMessage("0363", true,
                    new String[] { majVer });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(2);
            return resultObj;
        }
        // For majVer "12" the checked files are ORACLE_HOME/lib/libnfsodm12.so and
        // ORACLE_HOME/lib/libodm12.so.
        String libFile = "libnfsodm" + majVer + ".so";
        String linkFile = "libodm" + majVer + ".so";
        File file = new File(oracle_home + FSEP + "lib" + FSEP + libFile);
        File file1 = new File(oracle_home + FSEP + "lib" + FSEP + linkFile);
        // If either file is missing, the result is message 0362 with status 3 and the link is not
        // checked.
        if (file.exists() && file1.exists()) {
            Trace.out("Both the files exist now checking the link");
            // So the file to the oracle home path is avilable as a result
            // checking whether this path is linked to the libodm<ver>.so or not
            String filename =
                oracle_home + FSEP + "lib" + FSEP + libFile;
            String linkfilename =
                oracle_home + FSEP + "lib" + FSEP + linkFile;

            ResultSet resultSet = new ResultSet();
            String[] nodelist = new String[1];
            nodelist[0] = m_localNode;
            GlobalExecution globalExec = new GlobalExecution();
            // The link is checked on the local node only. resultObj is replaced by that node's
            // result from the set, and then its status is overwritten.
            boolean result =
                globalExec.checkFileLink(nodelist, filename, linkfilename,
                    resultSet);
            resultObj = resultSet.getResult(m_localNode);
            if (result) {
                Trace.out("The link exists ");
                resultObj.setStatus(1);
            }
            else {
                Trace.out("The link does not exist ");
                String msg =
                    s_gMsgBundle.getMessage("0362", true,
                        new String[] { m_localNode });
                resultObj.addErrorDescription(new ErrorDescription(msg));
                resultObj.setStatus(3);
            }
        }
        else {
            String msg =
                s_gMsgBundle.getMessage("0362", true,
                    new String[] { m_localNode });
            resultObj.addErrorDescription(new ErrorDescription(msg));
            resultObj.setStatus(3);
        }
        return resultObj;
    }

}
