/*
 * Collects facts about Oracle databases known to the clusterware or to a single-instance HA stack:
 * their names, homes, versions, nodes, editions and connect descriptors. It gets them by running
 * crs_stat, crsctl, srvctl and strings on nodes through the verification framework and parsing the
 * text they print. The clusterware version chosen in the constructor decides between the pre-11.2
 * paths (crs_stat, srvctl config, node VIPs) and the 11.2 and later paths (crsctl status resource,
 * SCAN). runCrsStat, runCrsctlStatus and runSrvctl each submit one VerificationCommand through
 * GlobalHandler, split its output into lines and turn failures into DBUtilsException. Connect
 * descriptors are cached in a static map shared by all instances, and unique names per home in an
 * instance map. addDBConnectInfo ties these steps together: it builds a descriptor, obtains and
 * tests credentials, and records them through DatabaseConnectInfo.
 */
package oracle.cluster.verification.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.sql.DBConnectionException;
import oracle.cluster.sql.SQLFactory;
import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.database.DatabaseEdition;
import oracle.jdbc.driver.OracleConnection;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.CVUHelperException;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CaseInsensitiveMap;
import oracle.ops.verification.framework.util.HeavyWeightVerificationUtil;
import oracle.ops.verification.framework.util.InvalidOUIInventoryDataException;
import oracle.ops.verification.framework.util.OUIData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.sysman.oii.oiic.OiicStandardInventorySession;
import oracle.sysman.oii.oiii.OiiiInstallAreaControl;
import oracle.sysman.oii.oiii.OiiiInstallCompInvEntry;
import oracle.sysman.oii.oiii.OiiiInstallInventory;
import oracle.sysman.oii.oiii.OiiiInventoryDoesNotExistException;
import oracle.sysman.oii.oiii.OiiiOracleHomeInfo;
import oracle.sysman.oii.oiit.OiitTargetLockNotAvailableException;

/**
 * This class provides useful DB utils.
 */
public class DBUtils implements VerificationConstants {

    /**
     * Prvg MessageBundle
     */
    private static MessageBundle m_prvgMsgBundle = VerificationUtil
            .getMessageBundle("Prvg");

    /**
     * Prvf MessageBundle
     */
    private static MessageBundle m_prvfMsgBundle = VerificationUtil
            .getMessageBundle("Prvf");

    /**
     * Environment variables copied from this process into srvctl's environment, but only in a
     * development environment and only when the caller passed an environment of its own; each one
     * with a good value is added as NAME=value, ahead of the caller's entries.
     */
    private static String[] m_srvctlEnv =
        {"CSS_CLUSTERNAME", "ORA_CSS_VARS", "ORA_ENVIRON_OPTS",
        "HAS_DEVELOPMENT_ENVIRONMENT", "OCR_DEVELOPER_ENV", "OLR_LOC"};

    private static final String LIB_DIR = "lib";

    /**
     * Command run on the target node against the version library in the home's lib directory; its
     * output is searched for the enterprise edition text.
     */
    private static final String STRINGS_COMMAND = "strings";

    /**
     * File under the home's bin directory whose first line gives the registry key that is read on
     * Windows.
     */
    private static final String ORACLE_KEY_FILE = "oracle.key";

    /**
     * Prefix put in front of the key read from oracle.key to form the full registry path.
     */
    private static final String ORACLE_REGISTRY = "HKEY_LOCAL_MACHINE\\";

    /**
     * Registry value whose string data decides the edition on Windows.
     */
    private static final String ORACLE_REGISTRY_BUNDLE_NAME = "ORACLE_BUNDLE_NAME";

    /**
     * Compared with equals, so only this exact text, with the same case and no surrounding spaces,
     * selects the enterprise edition.
     */
    private static final String DB_ENTERPRISE = "Enterprise";

    /**
     * Compiled with DOTALL and applied with matches(), so it accepts the whole strings output
     * whenever Enterprise Edition appears anywhere in it, even across line breaks.
     */
    private static final String DB_ENTERPRISE_EDITION_LINUX = "(.*)Enterprise Edition(.*)";

    /**
     * Number of password prompts allowed in addDBConnectInfo; only failures recognised through
     * DB_CREDENTIAL_OERR use up an attempt and lead to another prompt.
     */
    private static final int DB_PASSWORD_ATTMPTS = 3;

    /**
     * Text looked for in a DBConnectionException message to decide that the password was rejected
     * and another attempt may be offered.
     */
    static private final CharSequence DB_CREDENTIAL_OERR = "ORA-01017";
    
    /**
     * Resource whose PORT attribute gives the listener port on a single-instance HA setup;
     * PORT_NAME below names that attribute.
     */
    private static final String LISTENER_RESOURCE_NAME   = "ora.LISTENER.lsnr";
    private static final String PORT_NAME                ="PORT";
    
    /**
     * Cache of database unique names per database home. The key is the
     * dbhome path and the value is the list of database unique names
     * configured in that home.
     */
    private Hashtable<String, List<String>> m_dbHomeUniquesNames;

    /**
     * Cluster Version
     */
    Version                             m_crsVer        = null;
    /* non-javadoc:
     * Constructor
     * 
     * @param crsVer Clusterware Version
     */
    public DBUtils(Version crsVer) {
        // Order of precedence: a given version wins, then the active clusterware version, then the
        // HA release version; when none of these applies, m_crsVer stays null.
        if (crsVer != null) {
            m_crsVer = crsVer;
        } else if (VerificationUtil.isCRSConfigured()) {
            m_crsVer = VerificationUtil.getCRSActiveVersionObj();
        } else if (VerificationUtil.isHAConfigured()) {
            m_crsVer = VerificationUtil.getSIHAReleaseVersionObj();
        }

        // Starts empty and is filled only by getDatabaseUniquesNames; nothing shown here removes
        // entries.
        m_dbHomeUniquesNames = new Hashtable<String, List<String>>();
    }

    /**
     * Find and return database names registered with the clusterware.
     * 
     * @return database names registered with the clusterware
     * @throws DBUtilsException
     */
    public String[] getDatabases() throws DBUtilsException {
        String cmdOutput[] = null;

        // Before 11.2, crs_stat lists every resource; from 11.2, crsctl status resource does. Both
        // print NAME=... lines, so one parser serves both.
        if (Version.isPre112(m_crsVer)) {
            cmdOutput = runCrsStat(null);
        } else {
            cmdOutput = runCrsctlStatus(null);
        }

        List<String> dbLst = new ArrayList<String>();
        for (int i = 0; i < cmdOutput.length; ++i) {
            // Example: NAME=ora.orcl.db splits into NAME and ora.orcl.db, then on dots into ora,
            // orcl and db, so orcl is added. ora.orcl.orcl1.inst has four parts and is skipped, as
            // is any line whose value holds another equals sign.
            String prop[] = cmdOutput[i].split("=");
            Trace.out("output line: " + cmdOutput[i]);
            if (prop.length == 2 && prop[0].equals("NAME")) {
                String vals[] = prop[1].trim().split("\\.");
                Trace.out("vals.length = " + vals.length);
                if (vals.length == 3 &&
                    vals[0].equals("ora") &&
                    vals[2].equals("db")) {
                    Trace.out("adding " + vals[1] + " to db list");
                    dbLst.add(vals[1]);
                }
            }
        }

        if (dbLst.size() == 0)
        {
            Trace.out("No databases were found. Returning zero length array");
        }
            
        // An empty array, never null, is returned when no line matches.
        return dbLst.toArray(new String[0]);

    }

    /**
     * Reads the central inventory directly, with no clusterware query, and maps each home location
     * to its node list. Only homes holding the oracle.server component in the range 0.0.0.0.0 to
     * 999.999.999.999.999 and having at least one node are kept. When OiiiInstallAreaControl
     * reports a clean machine, no session is opened and the map comes back empty.
     */
    public Map<String, Vector> getRACHomesFromInventory() throws DBUtilsException {
        OiiiInstallInventory inv = null;
        OiicStandardInventorySession session = null;
        String applicationName="oracle.server";
        Map<String, Vector> oracleHomes = new HashMap<String, Vector>();

        try {
            if(!OiiiInstallAreaControl.isCleanMachine()) {
                // The session is opened with the clusterware version string, so m_crsVer must be
                // set before this call.
                session = new OiicStandardInventorySession(applicationName, m_crsVer.toString());
                session.initSession(2);
                inv = session.getInstallAreaControl().getInstallInventory();
            }
            
            if(inv != null) {
                Vector homes = inv.getHomes();
                for( int i = 0; i < homes.size(); ++i) {
                    OiiiOracleHomeInfo homeInfo = (OiiiOracleHomeInfo) homes.elementAt(i);
                    OiiiInstallCompInvEntry installCompInv = inv.findCompInRange( homeInfo.getIndex(), applicationName, "0.0.0.0.0", "999.999.999.999.999" );
                    if( installCompInv != null && homeInfo.getNodeList() != null && homeInfo.getNodeList().size() > 0) {
                        oracleHomes.put(homeInfo.getLocation(), homeInfo.getNodeList());
                    }
                }
            }
        } catch (OiitTargetLockNotAvailableException e) {
            throw new DBUtilsException(e);
        } catch (IOException e) {
            throw new DBUtilsException(e);
        } catch (OiiiInventoryDoesNotExistException e) {
            throw new DBUtilsException(e);
        } finally {
            // Ending the session in finally closes it whether reading the inventory succeeded or
            // threw.
            if (session != null) {
                session.endSession();
            }
        }
        return oracleHomes;
    }

    /**
     * Find and return Oracle Home locations and nodes list of databases
     * registered with the clusterware.
     * 
     * @return HashMap holding location of Grid/database Oracle Homes and nodes
     *         list of all databases
     * @throws DBUtilsException
     */
    public Map<String, Vector<String>> getRACHomes() throws DBUtilsException {
        Map<String, Vector<String>> oracleHomes = null;
        List<String> databaseNames = null;
        Vector<String> nodes = null;
        String dbHome = null;
        Trace.out("Execution getRACHomes()");
        
        
        // Database names come from ClusterwareInfo for the CRS or HA home; each database is then
        // resolved to its home, and the nodes of all databases sharing one home are merged into a
        // single entry.
        String crsHome = getCRSOrHAHome();
        Trace.out("crsHome[" + crsHome + "]");

        DatabaseInfo dbInfo = null;
       
        /**
         * Query the database names through ClusterwareInfo
         */
        try
        {
            databaseNames = new ClusterwareInfo().getHAManagedDatabases(crsHome);
        } catch(InstallException ie)
        {
            Trace.out("InstallException: " + ie);
            throw new DBUtilsException(ie);
        }

        // Home keys are case-sensitive on Unix and case-insensitive elsewhere, so on Windows
        // C:\app\db and c:\APP\db end up under one key.
        if (new SystemFactory().CreateSystem().isUnixSystem()) {
        	oracleHomes = new HashMap<String, Vector<String>>();
        } else {
        	oracleHomes = new CaseInsensitiveMap<Vector<String>>();
        }

        if (databaseNames != null && databaseNames.size() > 0) {
            for (String dbName : databaseNames) {
                try{
                    Trace.out("dbName [" + dbName + "]");

                    dbInfo = getDatabaseInfo(dbName);
                    dbHome = dbInfo.getHome();
                    try
                    {
                        // The canonical path makes relative or linked spellings of the same
                        // directory collapse to one key; if it cannot be computed, the reported
                        // home is kept.
                        dbHome = new File(dbInfo.getHome()).getCanonicalPath();
                    }
                    catch(IOException e)
                    {
                        //Tracing but ignoring the failure; the home
                        //as reported is used instead.
                        Trace.out("Ignored IOException '" + e.getMessage() +
                                  "' while trying to get canonical path for dbhome " +
                                  dbHome);
                        dbHome = dbInfo.getHome();
                    }
                    nodes = new Vector<String>(Arrays.asList(getNodes(dbName)));
                    Trace.out("dbHome[" + dbHome + "] nodes [" + nodes + "]");
                    // Merge example: db1 in /u01/db runs on n1,n2, then db2 in the same home runs
                    // on n2,n3. n2 is removed from the new list and n1,n2 are appended, giving
                    // n3,n1,n2 with no duplicates.
                    Vector<String> existingNodes = oracleHomes.get(dbHome);
                    if( existingNodes != null) {
                        nodes.removeAll(existingNodes);
                        nodes.addAll(existingNodes);
                    }
                    oracleHomes.put(dbHome, nodes);
                }catch(DBUtilsException e)
                {   
                    // A database whose info or nodes cannot be read is left out instead of failing
                    // the whole map.
                    Trace.out("Encountered DBUtilsException e: " + e.getMessage() + 
                               " while retrieving database info for dbuniquname: " +
                               dbName + ". DB will be skipped");
                }                
            }
        }        

        return oracleHomes;
    }

    /**
     * Find and return DatabaseInfos list for all databases registered with the
     * clusterware.
     * 
     * @return DatabaseInfos for all databases registered with the clusterware
     * @throws DBUtilsException
     */
    public List<DatabaseInfo> getDatabaseInfos() throws DBUtilsException {
        try {
            CollectionResultSet<List<DatabaseInfo>> dbInfoCR = CVUHelperUtil
                    .getDatabaseInfos();

            // Any status other than SUCCESSFUL becomes a single exception whose text is every
            // error message, each followed by a line separator.
            if (dbInfoCR.getOverallStatus() != OverallStatus.SUCCESSFUL) {
                String errorMsg = "";
                for (VerificationError error: dbInfoCR.getErrors()) {
                    errorMsg += error.getErrorMessage() + LSEP;
                }
                throw new DBUtilsException(errorMsg);
            }

            // From 11.2 the collected infos are returned as they are. Before 11.2 each one is
            // rebuilt from its unique name and home, with a null domain and a version read by
            // running srvctl -V from that home on the local node.
            if(!Version.isPre112(m_crsVer)) {
                return dbInfoCR.getCollectedClusterwideValue();
            }
            List<DatabaseInfo> dbInfoList = new ArrayList<DatabaseInfo>();
            for(DatabaseInfo dbInfo: dbInfoCR.getCollectedClusterwideValue()){
                String dbUniqueName = dbInfo.getUniqueName();
                String dbHome = dbInfo.getHome();
                String dbVersion = getDBVersionString(dbHome);
                dbInfoList.add(new DatabaseInfo(dbUniqueName, null, dbVersion, dbHome));
            }
            return dbInfoList;

        } catch (ClusterwideCollectionUnavailableException e) {
            throw new DBUtilsException(e);
        } catch (CVUHelperException e) {
            throw new DBUtilsException(e);
        }
    }

    /**
     * Find and return connect decriptors for the given database. 
     * This is a wrapper method which calls one of the following methods:
     *  getConnectDescriptor(String dbUniqueName, int port);
     *  getConnectDescriptor(String dbUniqueName);
     * 
     * @param databaseConnectionInfo a DatabaseConnectInfo object
     * @return connect decriptor for the database specified in databaseConnectionInfo
     * @throws DBUtilsException
     */
    public String getConnectDescriptor(DatabaseConnectInfo databaseConnectionInfo)
            throws DBUtilsException {

        if (databaseConnectionInfo == null) {
            Trace.out("databaseConnectionInfo is null. returning null");
            return null;
        }

        String dbName = databaseConnectionInfo.dbUniqueName();
        // Descriptors are cached by unique name in a static map shared by every instance, so a
        // cached one is returned whatever listener port databaseConnectionInfo carries.
        String dbConnDescr = m_dbConnectDescriptorMap.get(dbName);

        if (dbConnDescr != null) {
            return dbConnDescr;
        }

        // A listener port of 0 means none was given; that selects the SCAN or local-host form
        // instead of the node VIP form with an explicit port.
        if (databaseConnectionInfo.listenerPort() != 0) {
            dbConnDescr = getConnectDescriptor(dbName, databaseConnectionInfo.listenerPort());
        } else {
            dbConnDescr = getConnectDescriptor(dbName);
        }

        m_dbConnectDescriptorMap.put(dbName, dbConnDescr);

        return dbConnDescr;
    }

    /**
     * Cache used only by getConnectDescriptor(DatabaseConnectInfo); it lives for the life of the
     * class, and nothing shown here removes entries.
     */
    private static HashMap<String, String> m_dbConnectDescriptorMap = new HashMap<String, String>();

    /**
     * Find and return connect decriptor for the given database. 
     * This method requires a 11.2 or later clusterware.
     * 
     * @param dbUniqueName Database Unique Name
     * @return connect decriptor for the database specified in dbUniqueName
     * @throws DBUtilsException
     */
    public String getConnectDescriptor(String dbUniqueName)
            throws DBUtilsException {

        if (dbUniqueName == null) {
            Trace.out("dbUniqueName is null. returning null");
            return null;
        }

        // Before 11.2 there is no SCAN lookup path here, so this overload throws and callers must
        // use the overload that takes a port.
        if (Version.isPre112(m_crsVer)) {
            Trace.out("use getConnectDescriptor with port in pre 11gR2 crs. "
                      + "m_crsVer is " + m_crsVer.toString());
            throw new DBUtilsException(m_prvgMsgBundle, "11000");
        }
        
        String scanInfo[] = new String[2];
        
        // On a cluster the host and port come from SCAN; on a single-instance HA setup the local
        // node name is used with the port of the listener resource.
        if(VerificationUtil.isCRSConfigured())
        {
          Trace.out("Trying to get SCAN name and SCAN listener port");
          scanInfo = getScanAndPort();
        }
        else if(VerificationUtil.isHAConfigured())
        {
            Trace.out("SIHA env. Use the hostname to connect DB");
            
            String portNumber=null;
            String localNode = VerificationUtil.getLocalNode();
            String haHome = getCRSOrHAHome();
            
            try
            {
                CRSCTLUtil   crsctl     = new CRSCTLUtil(haHome);
                
                // Reads the PORT attribute of the listener resource on the local node through
                // crsctl from the HA home; a crsctl failure becomes DBUtilsException carrying its
                // message.
                String       portValue  = crsctl.getResourceParamValue(
                                                                      localNode,
                                                                      LISTENER_RESOURCE_NAME,
                                                                      PORT_NAME);
                if(VerificationUtil.isStringGood(portValue))
                {
                    Trace.out("Got the "+PORT_NAME+" value: '" + portValue + "' from the resource "+
                              LISTENER_RESOURCE_NAME + " configuration");
                    
                    // The value is split on runs of non-digits and only the first piece is used,
                    // so a value such as 1521,1522 yields 1521.
                    String[] portArr = portValue.split("\\D+");
                    if(portArr != null && portArr.length > 0 
                            && VerificationUtil.isStringGood(portArr[0]))
                    {
                        portNumber = portArr[0];
                    }
                    
                    
                    
                } 
                
            }catch(CmdToolUtilException cue)
            {
                Trace.out("CmdToolUtilException : "+cue.getMessage());
                throw new DBUtilsException(cue.getMessage());
            }
            
            // When no usable port was found, the descriptor falls back to 1521.
            scanInfo[0] = localNode;
            if(portNumber != null)
            {
                scanInfo[1]=portNumber;
            }else
            {
                scanInfo[1]="1521";
            }
        }

        Trace.out("Trying to get database info");
        DatabaseInfo dbInfo = getDatabaseInfo(dbUniqueName);

        // Example with SCAN myscan, port 1521 and default service svc: (DESCRIPTION =
        // (LOAD_BALANCE=on)  (ADDRESS = (PROTOCOL = TCP)(HOST = myscan)(PORT = 1521))
        // (CONNECT_DATA =(SERVER = DEDICATED)(SERVICE_NAME = svc))).
        StringBuilder conctDescpr = new StringBuilder();
        conctDescpr.append("(DESCRIPTION = (LOAD_BALANCE=on)  (ADDRESS = (PROTOCOL = TCP)(HOST = ");
        conctDescpr.append(scanInfo[0]);
        conctDescpr.append(")(PORT = ");
        conctDescpr.append(scanInfo[1]);        
        conctDescpr.append(")) (CONNECT_DATA =(SERVER = DEDICATED)(SERVICE_NAME = ");
        conctDescpr.append(dbInfo.getDefaultServiceName());
        conctDescpr.append(")))");
        
        return conctDescpr.toString();
    }

    /**
     * Find and return connect decriptor for the given database. 
     * The descriptor lists the node VIPs of the database nodes with the given
     * port; this is the form needed with pre 11gR2 CRS.
     * 
     * @param dbUniqueName Database Unique Name
     * @param port         Database listener port
     * @return connect decriptor for the database specified in dbUniqueName
     * @throws DBUtilsException
     */
    public String getConnectDescriptor(String dbUniqueName, int port)
            throws DBUtilsException {

        if (dbUniqueName == null) {
            Trace.out("dbUniqueName is null. returning null");
            return null;
        }

        // The instances are always found through crs_stat; only the VIP lookup inside
        // getNodeVipsPre112 switches to crsctl from 11.2. An empty VIP list never reaches this
        // point, because that method throws.
        DatabaseInfo dbInfo = getDatabaseInfo(dbUniqueName);
        List<String> nodeVips = getNodeVipsPre112(dbUniqueName);

        StringBuilder conctDescpr = new StringBuilder();
        conctDescpr.append("(DESCRIPTION= (SOURCE_ROUTE=yes)"
                        + " (ADDRESS_LIST= (FAILOVER=on) (LOAD_BALANCE=off)");
        // Example with VIPs vip1 and vip2, port 1521 and service svc: (DESCRIPTION=
        // (SOURCE_ROUTE=yes) (ADDRESS_LIST= (FAILOVER=on) (LOAD_BALANCE=off)(ADDRESS=
        // (PROTOCOL=tcp) (HOST=vip1) (PORT=1521))(ADDRESS= (PROTOCOL=tcp) (HOST=vip2)
        // (PORT=1521)))(CONNECT_DATA=(SERVICE_NAME=svc))).
        for (int i = 0; i < nodeVips.size(); ++i) {
            conctDescpr.append("(ADDRESS= (PROTOCOL=tcp) (HOST=");
            conctDescpr.append(nodeVips.get(i));
            conctDescpr.append(") (PORT=");
            conctDescpr.append(port);
            conctDescpr.append("))");
        }
        conctDescpr.append(')');
        conctDescpr.append("(CONNECT_DATA=(SERVICE_NAME=");
        conctDescpr.append(dbInfo.getDefaultServiceName());
        conctDescpr.append("))");
        conctDescpr.append(')');

        Trace.out("ConnectDescriptor for db " + dbUniqueName + " using port " + port + " is :"
                  + conctDescpr);

        return conctDescpr.toString();
    }
    
    
    /**
     * Find and return DatabaseInfo for the given database. 
     * 
     * @param dbUniqueName Database unique Name
     * @return DatabaseInfo for the database specified in dbUniqueName
     * @throws DBUtilsException
     */
    public DatabaseInfo getDatabaseInfo(String dbUniqueName)
            throws DBUtilsException {

        // A null name yields null instead of an exception, so callers that use the result must
        // check for it.
        if (dbUniqueName == null) {
            Trace.out("dbUniqueName is null. returning null");
            return null;
        }

        // The clusterware version picks the lookup: srvctl config output before 11.2, crsctl
        // resource attributes from 11.2 onward.
        if (Version.isPre112(m_crsVer)) {
            Trace.out("Trying to get databases in pre 112 clusterware");
            return getDatabaseInfoPre112(dbUniqueName);
        } 
        
        Trace.out("Trying to get databases in 112 or latter clusterware");
        return getDatabaseInfo112(dbUniqueName);
        
    }
    
    /**
     * Checks whether a listener port is needed to connect to the database,
     * which is the case for pre-11.2 clusterware or a pre-11.2 database.
     * 
     * @param dbUniqueName Database unique Name
     * @return true if port is required to connect to database
     * @throws DBUtilsException
     */
    public boolean isPortRequiredForConnect(String dbUniqueName)
                throws DBUtilsException {
        // Either old clusterware or an old database forces the node VIP descriptor with an
        // explicit port. Only an 11.2 or later database on 11.2 or later clusterware can use the
        // SCAN or local-host form.
        if(Version.isPre112(m_crsVer)) {
            return true;
        }

        DatabaseInfo dbInfo = getDatabaseInfo(dbUniqueName);
        if(Version.isPre112(dbInfo.getVersion())) {
            return true;
        }
        return false;
    }

    private DatabaseInfo getDatabaseInfoPre112(String dbUniqueName)
            throws DBUtilsException {
        // Runs srvctl from the CRS or HA home, with no environment added.
        return getDatabaseInfoPre112(null, dbUniqueName);
    }
    
    /*
     * crsHome, when given, is the Oracle home whose srvctl is run to find
     * this info; otherwise the CRS or HA home is used
     */
    private DatabaseInfo getDatabaseInfoPre112(String crsHome, String dbUniqueName)
            throws DBUtilsException {
        Trace.out("Trying to get Database info. "
                  + "dbUniqueName: " + dbUniqueName
                  + " CRS Version:" + m_crsVer.toString());

        // Runs srvctl config database -d name -a and reads lines of the form KEY: value; only
        // lines that split on colons into exactly two pieces are looked at.
        String args[] = {"config", "database", "-d", dbUniqueName, "-a"};

        String prop[] = null;
        String dbDomain = null;
        String dbHome = null;
        String dbVersion = null;
        String output[] = null;

        try {
            // With a given home, srvctl runs from that home with ORACLE_HOME set to it and a fixed
            // NLS_LANG. Without one, it runs from the CRS or HA home with no environment added.
            if (crsHome == null) {
                output = runSrvctl(args);
            } else {
                String[] env = {"ORACLE_HOME=" + crsHome, "NLS_LANG=American_America.US7ASCII"};
                output = runSrvctl(crsHome, env, args);
            }
        } catch (DBUtilsException dbe) {
            Trace.out(dbe);
            Trace.out("DBUtilsException occured while running srvctl. "
                      + "message: " + dbe.getMessage());
            throw new DBUtilsException(m_prvgMsgBundle,
                                          "11005", dbUniqueName);
            
        }

        for (int i = 0; i < output.length; ++i) {
            prop = output[i].split(":");
            if (prop != null && prop.length == 2) {
                if (prop[0].equals("DOMAIN")) {
                    dbDomain = prop[1].trim();
                    Trace.out("domain of " + dbUniqueName + " is " + dbDomain);
                    // The literal word null printed for the domain is turned into a real null.
                    if(dbDomain.equals("null")) {
                        Trace.out("got dbDomain as 'null'");
                        dbDomain = null;
                    }
                } else if (prop[0].equals("ORACLE_HOME")) {
                    dbHome = prop[1].trim();
                    Trace.out("home of " + dbUniqueName + " is " + dbHome);
                }
            }
        }

        if (dbHome == null) {
            Trace.out("dbHome for database " + dbUniqueName 
                      + " is null. Throwing DBUtilsException...");
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11005", dbUniqueName);
        }

        // The version comes from srvctl -V, run from the home just found on the local node.
        dbVersion = getDBVersionString(dbHome);

        return new DatabaseInfo(dbUniqueName, dbDomain, dbVersion, dbHome);
    }

    private DatabaseInfo getDatabaseInfo112(String dbUniqueName)
        throws DBUtilsException {

    Trace.out("Trying to get Database info. "
              + "dbUniqueName: " + dbUniqueName
              + " CRS Version:" + m_crsVer.toString());

    // The unique name is lower-cased to form the resource name, so ORCL is queried as ora.orcl.db;
    // -p prints every attribute as a NAME=value line.
    String args[] = {"ora." + dbUniqueName.toLowerCase() + ".db", "-p"};

    String prop[] = null;
    String dbDomain = null;
    String dbHome = null;
    String dbVersion = null;
    String output[] = null;

    
    Trace.out("Trying to run crsctl to get Dababase info for database:" + dbUniqueName );
    output = runCrsctlStatus(args);

    for (int i = 0; i < output.length; ++i) {
        prop = output[i].split("=");
        if (prop != null && prop.length == 2) {
            if (prop[0].equals("USR_ORA_DOMAIN")) {
                dbDomain = prop[1].trim();
                Trace.out("domain of " + dbUniqueName + " is " + dbDomain);
            } else if (prop[0].equals("ORACLE_HOME")) {
                dbHome = prop[1].trim();
                Trace.out("home of " + dbUniqueName + " is " + dbHome);
            }
        }
    }

        // When crsctl gives no ORACLE_HOME, each inventory home is tried with its own srvctl. The
        // first home whose srvctl config succeeds supplies the whole DatabaseInfo, including
        // domain and version, and a failure just moves on to the next home.
        if (dbHome == null) {

            Trace.out("dbHome is null. trying to run srvctl on each oracle home");
            String[] oHomes = getOracleHomeLocations();
            Trace.out("oHomes=" + VerificationUtil.strArr2List(oHomes));

            if (oHomes != null) {
                for (String oh: oHomes) {
                    try {
                        return getDatabaseInfoPre112(oh, dbUniqueName);
                    } catch (DBUtilsException ex) {
                        Trace.out(ex.getMessage());
                    }
                }
            }
        }

        // Reached when crsctl gave no home and no inventory home's srvctl could describe the
        // database.
        if (dbHome == null) {
            Trace.out("dbHome for database " + dbUniqueName + " is null. "
                      + "Throwing DBUtilsException..."); 
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11005", dbUniqueName);
        }
        
        String node = VerificationUtil.getLocalNode();
        String dbNodes[] = null;
        try
        {
            dbNodes = getNodes(dbUniqueName);
        }catch(DBUtilsException dbex)
        {
            Trace.out("Could not gather db nodes information." + dbex.getMessage());
        }
        // When the local node is not among the database's nodes, srvctl -V runs on the first
        // database node instead. If the node lookup fails, dbNodes stays null and the local node
        // is used.
        if(dbNodes != null && dbNodes.length > 0 &&
           !Arrays.asList(dbNodes).contains(node))
        {
            node = dbNodes[0];
            dbVersion = getDBVersionString(node, dbHome);
        }
        else
        {
            dbVersion = getDBVersionString(dbHome);
        }

        return new DatabaseInfo(dbUniqueName, dbDomain, dbVersion, dbHome);
    }

    /**
     * Homes come from the inventory file located by VerificationUtil; an unreadable inventory
     * becomes DBUtilsException with the parser's message.
     */
    private String[] getOracleHomeLocations() throws DBUtilsException {
        
        OUIData oui = null;

        try {
            
            String inventoryFile = VerificationUtil.getInventoryFileLocation();
            oui = OUIData.getInstance(inventoryFile);
        } catch (InvalidOUIInventoryDataException e) {
            Trace.out("Encounterd InvalidOUIInventoryDataException: " + e.getMessage());
            throw new DBUtilsException(m_prvgMsgBundle, e.getMessage());
        }

        String[] oHomes = oui.getOracleHomeLocations();
        Trace.out("oHomes=" + VerificationUtil.strArr2List(oHomes));
        return oHomes;
    }

    /**
     * Runs srvctl config database from each inventory home, with no environment added. It returns
     * the first home whose output has a line equal to the unique name after trimming, with case
     * counting. A srvctl failure in any home ends the search with an exception.
     */
    private String getDBHome(String dbUniqueName) throws DBUtilsException {
        String[] oHomes = getOracleHomeLocations();

        if (oHomes == null) {
            return null;
        }

        if (oHomes.length == 0) {
            return null;
        }

        String args[] = {"config", "database"};
        String[] output = null;

        for (String oh: oHomes) {
            output = runSrvctl(oh, null, args);

            for (String dbName: output) {
                if (dbUniqueName.equals(dbName.trim())) {
                    return oh;
                }
            }
        }

        return null;
    }

    private List<String> getNodeVipsPre112(String dbUniqueName)
            throws DBUtilsException {

        // Works in two passes: the instance resources give the hosting nodes, then each node's VIP
        // resource gives its USR_ORA_VIP value.
        List<String> vipLst = new ArrayList<String>();
        List<String> nodeLst = new ArrayList<String>();

        List<String> instLst = getDBInstancesPre112(dbUniqueName);

        Trace.out("Trying to get Nodes on which db, '" + dbUniqueName + "' is running");

        // Example: instances orcl1 and orcl2 of orcl give crs_stat -p ora.orcl.orcl1.inst
        // ora.orcl.orcl2.inst, and each HOSTING_MEMBERS=node line adds that node.
        String args[] = new String[instLst.size() + 1];
        args[0] = "-p";
        for (int i = 0; i < instLst.size(); ++i) {
            args[i+1] = "ora." + dbUniqueName + "." + instLst.get(i) + ".inst";
        }
        String cmdOutput[] = runCrsStat(args);

        String prop[] = null;

        for (int i = 0; i < cmdOutput.length; ++i) {
            prop = cmdOutput[i].split("=");
            Trace.out("Finding Nodes: cmdOutput[" + i + "]=" +cmdOutput[i]);
            if (prop.length == 2 && prop[0].equals("HOSTING_MEMBERS")) {
                Trace.out("Finding Nodes: adding " + prop[1] + " to nodeLst");
                nodeLst.add(prop[1]);
            }
        }


        Trace.out("Trying to get Node VIPs of nodes on which db, " +
                    "'" + dbUniqueName + "' is running");

        // crs_stat takes -p before the resource names, while crsctl status resource takes the
        // names first and -p last, so the two branches fill the argument array in different
        // orders.
        if (Version.isPre112(m_crsVer)) {
            // if CRS version is pre 11.2, CRS_HOME/bin/crs_stat is available
            args = new String[nodeLst.size() + 1];
            args[0] = "-p";
            for (int i = 0; i < nodeLst.size(); ++i) {
                args[i + 1] = "ora." + nodeLst.get(i) + ".vip";
            }
            cmdOutput = runCrsStat(args);
        } else {
            // if CRS version is 11.2 or later, CRS_HOME/bin/crsctl is available
            int i = 0;
            args = new String[nodeLst.size() + 1];
            for (; i < nodeLst.size(); ++i) {
                args[i] = "ora." + nodeLst.get(i) + ".vip";
            }
            args[i] = "-p";
            cmdOutput = runCrsctlStatus(args);
        }

        for (int i = 0; i < cmdOutput.length; ++i) {
            prop = cmdOutput[i].split("=");
            Trace.out("Finding Node VIPs: cmdOutput[" + i + "]=" + cmdOutput[i]);
            if (prop.length == 2 && prop[0].equals("USR_ORA_VIP")) {
                Trace.out("Finding Node VIPs: adding " + prop[1] + " to vipLst");
                vipLst.add(prop[1]);
            }
        }

        /**
         * Throwing exception if no NodeVips are found
         */
        if (vipLst.size() == 0) {
            Trace.out("node VIPs are not defined for the nodes on which " +
                      "database " + dbUniqueName + " is running. "
                      + "Throwing DBUtilsException...");
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11006", dbUniqueName);
        }

        return vipLst;
    }

    private List<String> getDBInstancesPre112(String dbUniqueName)
            throws DBUtilsException {

        List<String> instLst = new ArrayList<String>();
        String prop[] = null;

        // Lists every resource with crs_stat and keeps this database's instance resources;
        // NAME=ora.orcl.orcl1.inst gives orcl1, and the database name must match in case.
        String cmdOutput[] = runCrsStat(null);

        if (cmdOutput != null) {
            for (int i = 0; i < cmdOutput.length; ++i) {
                prop = cmdOutput[i].split("=");
                Trace.out("cmdOutput[" + i + "]=" +cmdOutput[i]);
                if (prop.length == 2 && prop[0].equals("NAME")) {
                    String vals[] = prop[1].split("\\.");
                    Trace.out("vals.length = " + vals.length);
                    if (vals.length == 4 &&
                        vals[0].equals("ora") &&
                        vals[1].equals(dbUniqueName) &&
                        vals[3].equals("inst")) {
                        Trace.out("adding " + vals[2] + " inst list");
                        instLst.add(vals[2]);
                    }
                }
            }
        }

        /* this should not happen*/
        if (instLst.size() == 0) {
            Trace.out("No instances are not defined for database " 
                      + dbUniqueName + "Throwing DBUtilsException...");
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11007", dbUniqueName);
        }

        return instLst;
    }

    private String[] getScanAndPort() throws DBUtilsException {
      
      String scanResName = null;
      String[] scanNames = null;
      String[] scanInfo = null;
      String[] lsnrPorts = null;
      String lsnrPort = null;
      ResultSet scnResultSet = new ResultSet();
      
      Trace.out("Trying to get SCAN information");
      // SCAN data is gathered for the local node only; any failure in the result set ends the call
      // with all its errors as the message.
      scanInfo = CVUHelperUtil.getScanInfo(new String[]{VerificationUtil.getLocalNode()}, scnResultSet);
      if(!scnResultSet.allSuccess())
      {
        Trace.out("Failed to obtain scan information");
        throw new DBUtilsException(scnResultSet.getAllErrorsStr());
      }

      if (scanInfo != null && scanInfo.length > 0 && VerificationUtil.isStringGood(scanInfo[0]))
      {
        
          // The first scanInfo string holds tagged fields; every SCN_NME and LSNR_PORT value is
          // pulled out, but only the first of each is used.
          scanNames = VerificationUtil.fetchTextByTagsRepeat(scanInfo[0], "<SCN_NME>",
                                                             "</SCN_NME>");
          
          lsnrPorts = VerificationUtil.fetchTextByTagsRepeat(scanInfo[0], "<LSNR_PORT>",
                                                             "</LSNR_PORT>");  
      


        if ((scanNames == null || scanNames.length == 0) || !VerificationUtil.isStringGood(scanNames[0]))
        {
            Trace.out("SCAN is not defined. throwing DBUtilsException");
            throw new DBUtilsException(m_prvgMsgBundle, "11003");
        }

        if ((lsnrPorts == null || lsnrPorts.length == 0) || !VerificationUtil.isStringGood(lsnrPorts[0]))
        {
            Trace.out("SCAN listener is not defined. throwing DBUtilsException");
            throw new DBUtilsException(m_prvgMsgBundle, "11004");
        }

        /**
         * Use only the first port, dropping whatever follows the first space
         */
        lsnrPort = lsnrPorts[0].split(" ")[0];
        
        Trace.out("SCAN information gathered. SCAN name: " + scanNames[0] + " port: " + lsnrPort);
        return new String[]{scanNames[0], lsnrPort};
      }

      // Also reached when getScanInfo returned nothing, or an empty first entry.
      Trace.out("SCAN is not defined. throwing DBUtilsException");
      throw new DBUtilsException(m_prvgMsgBundle, "11003");
    }

    /**
     * Find and return version of Oracle Database specified in dbHome
     * 
     * @param dbHome Database home
     * @throws DBUtilsException
     */
    public Version getDBVersion(String dbHome) throws DBUtilsException {

        try {
            // Parses the string from getDBVersionString; Version.getVersion reports an unparsable
            // string as ConfigurationException, which is wrapped here.
            return Version.getVersion(getDBVersionString(dbHome));
        } catch (ConfigurationException cex) {
            throw new DBUtilsException(cex);
        }
    }

    /**
     * Find and return version of Oracle Database specified in dbHome
     * 
     * @param dbHome Database home
     * @throws DBUtilsException
     */
    public String getDBVersionString(String dbHome) throws DBUtilsException {
        // Runs the version query on the local node, so dbHome must exist there.
        return getDBVersionString(VerificationUtil.getLocalNode(), dbHome);
    }

        /**
         * Runs srvctl -V from dbHome/bin on the given node with ORACLE_HOME set to that home; a
         * line srvctl version: 11.2.0.4.0 yields 11.2.0.4.0. Null is returned when no such line
         * appears. Unlike the three-argument runSrvctl, no DEST_LOC setup happens here.
         */
        public String getDBVersionString(String node, String dbHome) throws DBUtilsException {
            String[] env = {"ORACLE_HOME=" + dbHome,
                            "NLS_LANG=American_America.US7ASCII"};

            String[] args = {"-V"};

            String[] cmdOutput = runSrvctl(node, dbHome, env, args);

            String prop[] = null;
            String dbVersion = null;
            for (int i = 0; i < cmdOutput.length; ++i) {
                Trace.out("cmdOutput[" + i + "]=" + cmdOutput[i]);
                prop = cmdOutput[i].split(":");
                if (prop.length == 2 && prop[0].equals("srvctl version")) {
                    dbVersion = prop[1].trim();
                    Trace.out("dbVersion found in dbHome " +
                              dbHome + " is " + dbVersion);
                    break;
                }
            }

            return dbVersion;
        }

    /**
     * Delegates to CVUHelperUtil; the failure message is kept, but the exception becomes
     * DBUtilsException.
     */
    public String[] getNodes(String dbUniqueName) throws DBUtilsException {
        String nodes[] = null;

        try
        {         
            nodes = CVUHelperUtil.getDbNodes(dbUniqueName);
            return nodes;
        }
        catch(CVUHelperException ex)
        {
            Trace.out("Failed to fetch node list for the unique database name " + dbUniqueName);
            throw new DBUtilsException(ex.getMessage());
        }
    }


    private String[] runCrsStat(String[] crsstatArgs) throws DBUtilsException {
        // DEST_LOC on the local node is set up before anything else, and a failure there stops the
        // call before any command is submitted.
        try {

            // Setup the DEST_LOC for this command
            VerificationUtil.setupDestLocLocalNode();
        } catch (VerificationException ve) {
            Trace.out("Failure in setting up the CVU DEST_LOC on the local node. Error is " + ve.getMessage());
            throw new DBUtilsException(ve);
        }

        String crsHome = getCRSOrHAHome();
        // crs_stat is taken from the bin directory of the CRS or HA home chosen by getCRSOrHAHome.
        String crs_stat = crsHome + FSEP + "bin" + FSEP + "crs_stat";

        String [] args = null;

        // Without arguments the binary runs through -runexe. With arguments -rungencmd is used and
        // the arguments follow the path, for example -rungencmd <home>/bin/crs_stat -p ora.n1.vip.
        if (crsstatArgs == null) {
            args = new String[] {"-runexe", crs_stat};
        } else {
            args = new String[crsstatArgs.length + 2];
            args[0] = "-rungencmd";
            args[1] = crs_stat;
            System.arraycopy(crsstatArgs, 0, args, 2, crsstatArgs.length);
        }

        VerificationCommand [] cmds = new VerificationCommand[1];

        String localNode = null;
        localNode = VerificationUtil.getLocalNode();
        cmds[0] = new VerificationCommand(localNode, args, null);

        ResultSet rs =new ResultSet();

        Trace.out("Trying to run " + crs_stat + " on node " + localNode);
        // One command is submitted for the local node; on success its output is split on the line
        // separator, so each element is one line.
        new GlobalHandler().submit(cmds, 0,
                                   rs);

        if (rs.allSuccess()) {
            String output = cmds[0].getOutput();
            return output.split(LSEP);
        } else {
            String cause = "";

            // In each error message, | is replaced by line separators before
            // fetchVerificationValue extracts the value; the pieces are joined, each preceded by a
            // line separator, and passed as the cause of message 11001.
            for (VerificationError vfe: rs.getErrors()) {
                String errMsg = vfe.getErrorMessage().replace("|", LSEP);
                cause += LSEP +
                                VerificationUtil.fetchVerificationValue(errMsg);
            }

            Trace.out("Error message from crs_stat:" + cause);
            throw new DBUtilsException(cause, m_prvfMsgBundle,
                                       "11001", crs_stat, localNode);
        }
    }


    private String[] runCrsctlStatus(String[] crsctlArgs) throws DBUtilsException {
        try {

            // Setup the DEST_LOC for this command
            VerificationUtil.setupDestLocLocalNode();
        } catch (VerificationException ve) {
            Trace.out("Failure in setting up the CVU DEST_LOC on the local node. Error is " + ve.getMessage());
            throw new DBUtilsException(ve);
        }

        String crsHome = getCRSOrHAHome();
        String crsctl = crsHome + FSEP + "bin" + FSEP + "crsctl";
        // Every crsctl call is crsctl status resource followed by the caller's arguments;
        // crsctlCmd is the readable form of the same command and is used only in the error
        // message.
        String [] fixedArgs = {"-runexe", crsctl, "status", "resource"};
        String crsctlCmd = crsctl + " status resource";

        String [] args = null;

        if (crsctlArgs == null) {
            args = fixedArgs;
        } else {
            args = new String[crsctlArgs.length + fixedArgs.length];
            System.arraycopy(fixedArgs, 0, args, 0, fixedArgs.length);
            System.arraycopy(crsctlArgs, 0, args, fixedArgs.length, crsctlArgs.length);
            for( int i=0; i < crsctlArgs.length; ++i) {
            crsctlCmd = crsctlCmd + " " + crsctlArgs[i];
            }
        }

        VerificationCommand [] cmds = new VerificationCommand[1];

        String localNode = null;
        localNode = VerificationUtil.getLocalNode();
        cmds[0] = new VerificationCommand(localNode, args, null);

        ResultSet rs =new ResultSet();

        new GlobalHandler().submit(cmds, 0,
                                   rs);

        if (rs.allSuccess()) {
            String output = cmds[0].getOutput();
            return output.split(LSEP);
        } else {
            String cause = "";

            for (VerificationError vfe: rs.getErrors()) {
                String errMsg = vfe.getErrorMessage().replace("|", LSEP);
                cause += LSEP +
                                VerificationUtil.fetchVerificationValue(errMsg);
            }

            Trace.out("Error message from crsctl:" + cause);
            throw new DBUtilsException(cause, m_prvfMsgBundle,
                                       "5303", crsctlCmd, localNode);
        }
    }
    private String[] runSrvctl(String crsHome, 
                               String[] env,
                               String[] srvclArgs) throws DBUtilsException {
        // Three-argument form: runs on the local node and sets up DEST_LOC there first.
        String localNode = VerificationUtil.getLocalNode();

        try {
            // Setup the DEST_LOC for this command
            VerificationUtil.setupDestLocLocalNode();
        } catch (VerificationException ve) {
            Trace.out("Failure in setting up the CVU DEST_LOC on the local node. Error is " + ve.getMessage());
            throw new DBUtilsException(ve);
        }

        return runSrvctl(localNode, crsHome, env, srvclArgs);

    }

    /**
     * Runs srvctl from the CRS or HA home, with no environment passed.
     */
    private String[] runSrvctl(String[] srvclArgs) throws DBUtilsException {
        String crsHome = getCRSOrHAHome();

        return runSrvctl(crsHome, null, srvclArgs);
    }

    private String[] runSrvctl(String node, String crsHome, String[] env, 
                               String[] srvclArgs) throws DBUtilsException {
        
        // The script file name comes from the native system, so the platform's form of the srvctl
        // name is used under <home>/bin.
        String srvctlScriptName = new SystemFactory().CreateSystem()
            .getScriptFileName("srvctl");
        String srvctl =  crsHome + FSEP + "bin" + FSEP + srvctlScriptName;

        String args[] = new String[srvclArgs.length + 2];
        args[0] = "-runexe";
        args[1] = srvctl;
        System.arraycopy(srvclArgs, 0, args, 2, srvclArgs.length);

        ArrayList<String> envList = new ArrayList<String>();

        /* If env is null, no environment is added for the command.
         * 
         * In case of development environment, we set the environment variables
         * required for running srvctl in development and 
         * append the environment variables passed in the function
         * 
         * In case of non development environment, 
         * we run srvctl only with environment variables, passed in the function.
         */

        if (env != null && Utils.isDevelopmentEnv()) {

            for (String envVar : m_srvctlEnv) {
                String envVal = System.getenv(envVar);
                if (VerificationUtil.isStringGood(envVal)) {
                    envList.add(envVar + "=" + envVal);
                }
            }

            for (String e : env) {
                envList.add(e);
            }

            env = envList.toArray(new String[0]);
        }

        VerificationCommand cmds[] = new VerificationCommand[1];
        cmds[0] = new VerificationCommand(node, args, env);

        ResultSet rs =new ResultSet();
        new GlobalHandler().submit(cmds, 0,
                                   rs);

        // Success needs both a clean result set and a verification code of 0. Otherwise the cause
        // is the result set's messages, with | turned into line separators and joined by line
        // separators, or the command's own output when there are no errors.
        if (rs.allSuccess() && cmds[0].getVfyCode() == 0) {
            return cmds[0].getOutput().split(LSEP);
        } else {
            String cause = "";
            if (rs.getErrors() != null && rs.getErrors().size() > 0) {
                boolean first = true;
                for (VerificationError vfe: rs.getErrors()) {
                    String errMsg = vfe.getErrorMessage().replace("|", LSEP);

                    if (first) {
                        first = false;
                    } else {
                        cause += LSEP;
                    }
                    cause += errMsg;
                }
            } else {
                cause = cmds[0].getOutput();
            }

            Trace.out("Error message from srvctl:" + cause);
            throw new DBUtilsException(cause, m_prvgMsgBundle, "11001", srvctl, node);
        }
    }

    private String getCRSOrHAHome() throws DBUtilsException {
        String home = null;
        // HA is checked first, so where HA is configured its home is used; a blank home gives
        // message 5307 for HA and 5301 for CRS.
        if (VerificationUtil.isHAConfigured()) {
            home = VerificationUtil.getHAHome();

            if (!VerificationUtil.isStringGood(home)) {
                throw new DBUtilsException(m_prvfMsgBundle,
                                           "5307");
            }

        } else {
            home = VerificationUtil.getCRSHome();

            if (!VerificationUtil.isStringGood(home)) {
                throw new DBUtilsException(m_prvfMsgBundle,
                                           "5301");
            }
        }
        return home;
    }

    /**
     * Invokes 'srvctl getenv database -d <db_name> -t <env_var_name>' 
     * and returns the value for env_var_name
     * @param crsHome Database home
     * @param dbUniqueName Database Unique Name
     * @param envVariableName Environment variable name
     * @return value of the environment variable
     * @throws DBUtilsException
     */
    public String getDatabaseEnv(String crsHome, String dbUniqueName, String envVariableName)
            throws DBUtilsException {
        // crsHome serves both as the srvctl location and as ORACLE_HOME. The value comes from a
        // VAR=value line whose name equals envVariableName exactly; the last such line wins, a
        // value holding another equals sign is skipped, and null means no match.
        String[] env = {"ORACLE_HOME=" + crsHome,
                        "NLS_LANG=American_America.US7ASCII"};

        String[] args = {"getenv", "database" , "-d", dbUniqueName,
                         "-t", envVariableName};

        String[] output = runSrvctl(crsHome, env, args);

        String[] prop = null;
        String val = null;

        if (output != null) {
            for (int i = 0; i < output.length; ++i) {
                prop = output[i].split("=");
                Trace.out("output[" + i + "]=" + output[i]);

                if (prop.length == 2 && prop[0].equals(envVariableName)) {
                    val = prop[1];
                }
            }
        }

        return val;
    }

    /**
     * Invokes 'srvctl getenv asm -envs <env_var_name>' and returns 
     * the value for env_var_name
     * @param crsHome Database home
     * @param envVariableName Environment variable name
     * @return value of the environment variable
     * @throws DBUtilsException
     */
    public String getASMEnv(String crsHome, String envVariableName)
            throws DBUtilsException {
        String[] env = {"ORACLE_HOME=" + crsHome,
                        "NLS_LANG=American_America.US7ASCII"};

        // Parsed the same way as getDatabaseEnv: the last VAR=value line for the name wins, and
        // null is returned when none matches.
        String[] args = {"getenv", "asm", "-envs", envVariableName};

        String[] output = runSrvctl(crsHome, env, args);

        String[] prop = null;
        String val = null;

        if (output != null) {
            for (int i = 0; i < output.length; ++i) {
                prop = output[i].split("=");
                Trace.out("output[" + i + "]=" + output[i]);

                if (prop.length == 2 && prop[0].equals(envVariableName)) {
                    val = prop[1];
                }
            }
        }

        return val;
    }

    /**
     * Retrieve the edition of database running in databaseHome.
     * @param databaseHome database home
     * @return edition Enterprise/Standard
     * @throws DBUtilsException
     */

    public DatabaseEdition getDatabaseEdition(String databaseHome)
           throws DBUtilsException{
        String node = null;
        String[] homeNodes = null;

        Trace.out("databaseHome[" + databaseHome + "]");

        // Get database unique name
        List<DatabaseInfo> dbInfoList = getDatabaseInfos();
        String dbUniqueName = null;

        boolean isUnix = new SystemFactory().CreateSystem()
                             .isUnixSystem();

        // The home is matched to a database by canonical path, exactly on Unix and ignoring case
        // elsewhere. The first match wins, so when several databases share a home, the nodes of
        // the first one listed are used.
        try {
            String canonicalDatabaseHome = new File(databaseHome).getCanonicalPath();
            for (DatabaseInfo dbInfo : dbInfoList)
            {
                if (isUnix) {
                    if (new File(dbInfo.getHome()).getCanonicalPath().equals(canonicalDatabaseHome)) {
                        dbUniqueName = dbInfo.getUniqueName();
                        break;
                    }
                } else {
                    if (new File(dbInfo.getHome()).getCanonicalPath().equalsIgnoreCase(canonicalDatabaseHome)) {
                        dbUniqueName = dbInfo.getUniqueName();
                        break;
                    }
                }
            }
        } catch (IOException e) {
            throw new DBUtilsException(e);
        }

        if( dbUniqueName == null ) {
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11906", databaseHome);
        }

        // Get node from database nodes list
        homeNodes = getNodes(dbUniqueName);
        
        // No nodes, and a null first node, both give message 11906 with the home.
        if( homeNodes == null || homeNodes.length == 0 ) {
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11906", databaseHome);
        }

        // The edition check runs on the first node of the matched database.
        node = homeNodes[0];
        Trace.out("node[" + node + "]");
        if (node == null)
        {
            throw new DBUtilsException(m_prvgMsgBundle,
                                       "11906", databaseHome);
        }

        return getDatabaseEdition(databaseHome, node);
    }

   /**
     * Retrieve the edition of database running in databaseHome.
     * @param databaseHome
     * @param node
     * @return edition Enterprise/Standard
     * @throws DBUtilsException
     */
   public DatabaseEdition getDatabaseEdition(String databaseHome, String node)
           throws DBUtilsException{
    
    // Non-Unix systems read the registry; Unix systems scan the version library with strings.
    if(new SystemFactory().CreateSystem().isUnixSystem() == false)
    {
        return getDatabaseEditionWindows(databaseHome, node);
    }
    else
    {
        return getDatabaseEditionLinux(databaseHome, node);
    }
   }
   
    /**
     * For linux we run strings command on library file libvsnX.a to retrieve
     * the edition of the database running in databaseHome.
     * If command output contains
     * "Enterprise Edition" then we consider the
     * edition to be  "Enterprise" edition else
     * we consider edition as "Standard" edition
     * @param databaseHome
     * @param node
     * @return edition Enterprise/Standard
     * @throws DBUtilsException
     */ 
   private DatabaseEdition getDatabaseEditionLinux(String databaseHome, String node)
           throws DBUtilsException {
    String dbCommand = null;
    String verificationResult = null;
    String cvCmdOut = null;

    String libvsFile = "libvsn";
    // The version is read on the local node through srvctl -V from this home; a null version gives
    // message 11907.
    String dbVersion = getDBVersionString(databaseHome);
    Trace.out("DB version [" + dbVersion + "]");

    if (dbVersion != null) {
            // Only the major number is kept: 11.2.0.4.0 gives 11, so the file scanned is
            // <home>/lib/libvsn11.a. A version with no dot is used whole.
            String[] tokens = dbVersion.split("\\.");
            if( tokens != null) {
                dbVersion = tokens[0];
            }
        libvsFile = libvsFile + dbVersion + ".a";
        dbCommand = (STRINGS_COMMAND + " " + databaseHome + FSEP + "lib" + FSEP + libvsFile);

        // strings runs on the target node through RunGenericCommand; output that is not a good
        // string gives message 11907 with the library path and node.
        RunGenericCommand cmd = new RunGenericCommand(node, dbCommand);
        Trace.out("Trying to run " + dbCommand + " on node " + node);
        cmd.execute();
        cvCmdOut = cmd.getExectaskOutput();
        if (VerificationUtil.isStringGood(cvCmdOut)) {
            Pattern pattern = Pattern.compile(DB_ENTERPRISE_EDITION_LINUX, Pattern.DOTALL);
            Matcher matcher = pattern.matcher(cvCmdOut);
            // Any readable output without the enterprise text counts as the standard edition.
            if (matcher.matches()) {
            return DatabaseEdition.ENTERPRISE_EDITION;
            }
            else {
            return DatabaseEdition.STANDARD_EDITION;
            }
        }
        else {
            throw new DBUtilsException(m_prvgMsgBundle, "11907", databaseHome + FSEP + "lib" + FSEP + libvsFile, node);
        }
    }
    else {
            throw new DBUtilsException(m_prvgMsgBundle, "11907", databaseHome + FSEP + "lib" + FSEP + libvsFile, node);
    }
   }

    /**
     * For windows we query the registry to retrieve the edition of database
     * running in databaseHome.
     * Depending of the result obtained 
     * we decide edition to be Enterprise/Standard
     * For reading the registry we read oracle.key in bin directory of databaseHome
     * to get the key
     * @param databaseHome
     * @param node
     * @return edition Enterprise/Standard
     * @throws DBUtilsException
     */ 
   private DatabaseEdition getDatabaseEditionWindows(String databaseHome, String node)
           throws DBUtilsException {

   String dbEdition = null;
   DatabaseEdition edition = null;
   String registryKeyFile = databaseHome + FSEP + "bin" + FSEP + ORACLE_KEY_FILE;  
   String registryKey = null;
   BufferedReader oracleKeyBufferReader = null;
   
   try {
        // Only the first line of oracle.key is read. A missing file gives message 11904, and any
        // other read error gives 11905.
        FileReader oracleKeyReader = new FileReader(registryKeyFile);
        oracleKeyBufferReader = new BufferedReader(oracleKeyReader);
        registryKey = ORACLE_REGISTRY + oracleKeyBufferReader.readLine();
        oracleKeyBufferReader.close();
    }
    catch (FileNotFoundException fnfe) {
            Trace.out("File [" + registryKeyFile + "]  " + fnfe.getMessage());
        MessageBundle msgBundle = VerificationUtil.getMessageBundle("Prvg");
            throw new DBUtilsException(msgBundle, "11904", databaseHome, node);
    }
    catch (IOException ioe) {
            Trace.out("File [" + registryKeyFile + "]  " + ioe.getMessage());
        MessageBundle msgBundle = VerificationUtil.getMessageBundle("Prvg");
            throw new DBUtilsException(msgBundle, "11905", databaseHome, node);
    }  

    finally {
        if (oracleKeyBufferReader != null) {
            try {
                oracleKeyBufferReader.close();
            } catch (IOException e) {
                Trace.out("File [" + registryKeyFile + "]  " + e.getMessage());
            }
        }
    }

    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    RegistryKeyData regData =new RegistryKeyData(registryKey, ORACLE_REGISTRY_BUNDLE_NAME);
    NativeResult nativeResult = new NativeResult();
    
    // The key is first checked on the target node. The status is reset before regGetData, so a
    // true left over from the existence check cannot pass for a successful read.
    if( nativeSys.regKeyExists(node, registryKey, nativeResult) ) {
        nativeResult.setStatus(false);
        nativeSys.regGetData(node, registryKey, ORACLE_REGISTRY_BUNDLE_NAME, regData, nativeResult);
        if (nativeResult.getStatus()) {
            dbEdition = regData.getStringData();
            Trace.out("dbEdition [" + dbEdition + "]");
            // When the value cannot be read, edition stays null and null is returned.
            if( dbEdition.equals(DB_ENTERPRISE)) {
                edition = DatabaseEdition.ENTERPRISE_EDITION;
            } else {
                edition = DatabaseEdition.STANDARD_EDITION;
            }
        }
    }else {
            // A missing key with a false status is an error naming the value, key, node and OS
            // text; with a true status the method returns null.
            if (!nativeResult.getStatus()) {
                MessageBundle msgBundle = VerificationUtil.getMessageBundle("Prkn");
                throw new DBUtilsException(msgBundle, "1011", ORACLE_REGISTRY_BUNDLE_NAME, registryKey,
                                           node, nativeResult.getOSString());
            }
        }
    return edition;
   }

    /**
     * Retrieve database unique names corresponding to the database home.
     * Results are cached per database home.
     *  
     * @param dbHome database home directory
     */

    public List<String> getDatabaseUniquesNames(String dbHome) throws DBUtilsException {

        DatabaseInfo dbInfo = null;

        List<String> homeUniquesNames = new Vector<String>();

        // Cached under the dbHome string exactly as given, so different spellings of one home get
        // separate entries.
        if( m_dbHomeUniquesNames.containsKey(dbHome) )
        {
            homeUniquesNames = m_dbHomeUniquesNames.get(dbHome);
        }
        else
        {
            String[] uniquesNames = getDatabases();
            String dbInfoHome = null;

            if( uniquesNames != null) {
                for( String uniqueName : uniquesNames) {

                    dbInfo = getDatabaseInfo(uniqueName);
                    dbInfoHome = dbInfo.getHome();

                    // Homes are compared by absolute path through File.compareTo, which resolves
                    // relative paths but not links and follows the platform's case rules.
                    if( new File (new File( dbInfoHome ).getAbsolutePath()).compareTo(
                                    new File( new File(dbHome).getAbsolutePath())) == 0)
                    {
                            homeUniquesNames.add(uniqueName);
                    }

                    // The entry is written on each pass of the loop, so it exists once any
                    // database has been looked at; with no registered database nothing is stored
                    // and the lookup below gives null.
                    m_dbHomeUniquesNames.put(dbHome, homeUniquesNames);
                }
                homeUniquesNames = m_dbHomeUniquesNames.get(dbHome);
            }
        }
        
        return m_dbHomeUniquesNames.get( dbHome );
    }
    
    /**
     * Connects to the given database to test the credentials
     * @param dbName Name of the database
     * @param dbUser The database user
     * @param dbPwd Password of the database user
     * @throws DBConnectionException Thrown if there is any error during the attempt to 
     * test the database connection credentials
     */
    public void testCredentials(String dbName, String dbUser, String dbPwd) throws DBConnectionException
    {
      // dbName is handed to SQLFactory as the connect string, and callers here pass a full
      // descriptor. The connection is opened only to prove the credentials and is closed at once;
      // a failure to close is traced, not thrown.
      OracleConnection oracleConnection = SQLFactory.getDBConnection(dbName, dbUser, dbPwd);
      
      try
      {
    	  oracleConnection.close();
      } catch (SQLException sqlEx)
      {
    	  Trace.out("SQLException while closing the connection. " + 
                  "Mesg:" + sqlEx.getMessage());
      }
    }
    
    /**
     * Add Database connect information to VerificationUtil data struct
     * 
     * @param database database unique name
     * @return Resultset
     */
    
    public ResultSet addDBConnectInfo(String database)
    {
      // User DBSNMP and port 1521 are used when the console answer is blank, and port 1521 is
      // always used in the non-console branch.
      String userName = "DBSNMP";
      String password = null;
      String portStr = null;
      int port = 1521;
      String dbConnectDescr = null;
      ResultSet dbConRS = new ResultSet(1);
      ResultSet locrs = new ResultSet();
      
      try
      {
        // Whether a port is needed is decided before any prompt, because it selects both the
        // descriptor form and the DatabaseConnectInfo constructor.
        boolean bPortReq = isPortRequiredForConnect(database);
        DatabaseConnectInfo dbConnInfo = null;

        // In the OTN branch, port, user and password are read from the console; otherwise the
        // password comes from HeavyWeightVerificationUtil for user DBSNMP.
        if (VerificationUtil.isOTN())
        {
            ConsoleUtil consoleUtil = new ConsoleUtil();

            if (bPortReq) { 
                /* port required */
                String portPrompt = m_prvgMsgBundle.getMessage("11152",
                        false, new String[]{database});
                portStr = consoleUtil.read(portPrompt);
                try {
                    if (VerificationUtil.isStringGood(portStr)) {
                        // A non-numeric answer ends the method with a ResultSet created with 2
                        // that holds the parse error.
                        port = Integer.parseInt(portStr);
                    } else {
                        port = 1521;
                    }
                } catch (NumberFormatException e) {
                    Trace.out("Invalid port. " + portStr
                            + ". NumberFormatException occured. msg: "
                            + e.getMessage());
                    dbConRS = new ResultSet(2);
                    dbConRS.addErrorDescription(new ErrorDescription(e
                            .getMessage()));
                    return dbConRS;
                }
        
                dbConnectDescr = getConnectDescriptor(database, port);
            } else { // port not required
                dbConnectDescr = getConnectDescriptor(database);
            }

            String userNamePrompt = m_prvgMsgBundle.getMessage("11151",
                    false, new String[]{database, userName});
            userName = consoleUtil.read(userNamePrompt);
    
            if (!VerificationUtil.isStringGood(userName))
            {
                userName = "DBSNMP";
            }
    
            /* prompt for password */
            String passwordPrompt = m_prvgMsgBundle.getMessage("11150",
                    false, new String[]{userName, database});
        
            // With 3 attempts allowed, a rejected password at counts 0 and 1 re-prompts with
            // message 11153 and increments the count. At count 2 the check 2 < 2 fails and the
            // exception is rethrown, so at most three passwords are tried; any other connect error
            // is rethrown at once.
            int nPasswdAtmts = 0;
            while (nPasswdAtmts < DB_PASSWORD_ATTMPTS)
            {
                try
                {
                    password = new String(consoleUtil.readPassword(passwordPrompt));
                    // The password is tested against the descriptor built above, and the
                    // DatabaseConnectInfo is built only after a successful connect.
                    testCredentials(dbConnectDescr, userName, password);
                    /* port required */
                    if (bPortReq) {
                        dbConnInfo = new DatabaseConnectInfo(database, userName,
                                password, port);
                    } else {
                        dbConnInfo = new DatabaseConnectInfo(database, userName,
                                password);
                    }
                    break;
                } catch(DBConnectionException e)
                {
                    String errMsg = e.getMessage();              
                    Trace.out("got DBConnectionException. mesg: " + errMsg);
        
                    if (errMsg.contains(DB_CREDENTIAL_OERR)                            && 
                        nPasswdAtmts < DB_PASSWORD_ATTMPTS-1)
                    {
                        passwordPrompt = m_prvgMsgBundle.getMessage("11153", false,
                                                                    new String[]{userName, database});
                        ++nPasswdAtmts;
                    } else
                    {
                        throw e;
                    }
                 } //try-catchs
             } //while
        } 
        else 
        {
            password = HeavyWeightVerificationUtil.getDBPassword(database, userName, locrs);
            /* port required */
            if(bPortReq) {
                dbConnectDescr = getConnectDescriptor(database, port);
                dbConnInfo = new DatabaseConnectInfo(database, userName,
                                                     password, port);
            }else {
                dbConnectDescr = getConnectDescriptor(database);            
                dbConnInfo = new DatabaseConnectInfo(database, userName,
                                                     password);                
            }
            // Tested once, with no retry; a failure goes straight to the DBConnectionException
            // handler.
            testCredentials(dbConnectDescr, userName, password);
        }
        // Reached only after a successful test in either branch; the static
        // DatabaseConnectInfo.addDBConnectInfo records the connect information.
        DatabaseConnectInfo.addDBConnectInfo(dbConnInfo);
      }
      catch(ConsoleUtilException e)  {
          // Each failure path returns a new ResultSet created with 2. The message is added when it
          // is a good string, except for DBConnectionException, where it is always added.
          dbConRS = new ResultSet(2);
          String msg = e.getMessage();
          if (VerificationUtil.isStringGood(msg)) {
              dbConRS.addErrorDescription( new ErrorDescription(msg));
          }
          return dbConRS;
      }
      catch(DBConnectionException e) {
          String msg = e.getMessage();
          dbConRS = new ResultSet(2);
          dbConRS.addErrorDescription(new ErrorDescription(msg));
          return dbConRS;
      }      
      catch(DBUtilsException e) {
          dbConRS = new ResultSet(2);
          String msg = e.getMessage();
          if (VerificationUtil.isStringGood(msg)) {
              dbConRS.addErrorDescription(new ErrorDescription(msg));
          }
          return dbConRS;
      } catch(CVUException cvuEx) {
          dbConRS = new ResultSet(2);
          // When locrs holds status 3 for the database, its data is copied into the result and
          // returned with no message added; any other CVUException carries its own message.
          if(locrs.getResult(database).getStatus() == 3){
              dbConRS.addResultSetData(locrs);
              /* get password cancelled */
              return dbConRS;
          }
          String msg = cvuEx.getMessage();
          Trace.out("CVUException occurred: msg"+msg);
          if (VerificationUtil.isStringGood(msg)) {
              dbConRS.addErrorDescription(new ErrorDescription(msg));
          }
          return dbConRS;
      }
      return dbConRS;
    }

    
     /**
     * For internal testing.
     * @param args
     */
    public static void main(String args[]) throws Exception {
        // The local node and the execution environment, as the program's start sets them; the
        // work directory defaults to the temporary directory, as bin/cluvfy's does.
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
        if (VerificationUtil.getDestLoc() == null) {
            VerificationUtil.setDestLoc(System.getProperty("java.io.tmpdir"));
        }
        VerificationUtil.getExecutionEnvironment();
        // args[0] must be a version string. The first registered database is used, its descriptor
        // form is chosen as in addDBConnectInfo with port 1521, and a connection is then tried
        // through SQLFactory.main.
        DBUtils u = new DBUtils(Version.getVersion(args[0]));
        String[] dbs = null;
        DatabaseInfo info = null;
        String desc = null;

        try {
            dbs = u.getDatabases();
            info = u.getDatabaseInfo(dbs[0]);
            
            if(u.isPortRequiredForConnect(info.getUniqueName())) {
                desc = u.getConnectDescriptor(info.getUniqueName(), 1521);
            } else {
                desc = u.getConnectDescriptor(info.getUniqueName());
            }
            SQLFactory.main(new String[]{desc, "scott", "tiger"});
        } catch (Throwable e) {
            e.printStackTrace();
        }
        System.out.println("database: " + dbs[0]);
        System.out.println("getDefaultServiceName: " +
                           info.getDefaultServiceName());
        System.out.println("dbHome: " + info.getHome());
        System.out.println("dbVersion " + info.getVersion());
        System.out.println("Connect Descriptor: " + desc);
    }
}
