package oracle.ops.verification.framework.report;

import java.io.File;
import java.util.Calendar;
import java.util.Vector;

import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class contains constants that deal with Report Utility functions
 */
public final class ReportUtilConstants
{
    /** XML Report File Prefix */
    public static final String XML_REPORT_FILE_PREFIX = "cvucheckreport";

    /** XML Report File Extension */
    public static final String XML_REPORT_FILE_EXTN = ".xml";

    /** Html Report File Prefix */
    public static final String HTML_REPORT_FILE_PREFIX = "cvucheckreport";

    /** Html Report File Extension */
    public static final String HTML_REPORT_FILE_EXTN = ".html";

    /** Text Report File Prefix */
    public static final String TEXT_REPORT_FILE_PREFIX = "cvucheckreport";

    /** Text Report File Extension */
    public static final String TEXT_REPORT_FILE_EXTN = ".txt";
    
    /** Zip Report File Extension */
    public static final String ZIP_REPORT_FILE_EXTN  = ".zip";

    /** Baseline XML Report File Prefix */
    public static final String BASELINE_XML_REPORT_FILE_PREFIX = "cvubaseline";

    /**
     * Baseline HTML reports share their prefix with baseline XML reports; only the extension tells
     * them apart.
     */
    public static final String BASELINE_HTML_REPORT_FILE_PREFIX = "cvubaseline";

    /** CVU Report XSD file name */
    public static final String CVU_REPORT_XSD_FILE_NAME = "cvureport.xsd";

    /** The file separator character. */
    public static final String FSEP = File.separator;

    /* Report Utility sepecific maxmimum values */
    /** Maximum Number of allowed XML reports */
    public static final int MAX_ALLOWED_XML_REPORTS = 10;

    /** Maximum Number of allowed Html reports */
    public static final int MAX_ALLOWED_HTML_REPORTS = 5;
    
    /** Maximum Number of allowed Text reports */
    public static final int MAX_ALLOWED_TEXT_REPORTS = 5;    
    
    /** XML header file relative path */
    public static final String XML_REPORT_HEADER_FILE = "header";

    //Constants that deal with required contents of a report
    public static final String CLUSTERNAME = "CLUSTER_NAME";
    public static final String DATABASE_NAME_LIST = "DATABASE_NAME_LIST";
    public static final String CRSHOME = "CRS_HOME";
    public static final String CRSUSER = "CRS_USER";
    public static final String CLUSTERWARE_VERSION = "CLUSTERWARE_VERSION";
    public static final String OS_PLATFORM = "OS_PLATFORM";

    /** Represents details about the clusterware installed on the cluster*/
    public static class BasicClusterWareDetails
    {
        /** Represents the cluster name */
        private String m_clusterName = null;

        /** Represents the CRS home */
        private String m_crsHome = null;

        /** Represents the Platform User name */
        private String m_crsUserName = null;

        /** Represents the OS platform */
        private String m_osPlatform = null;
        
        /** Represents external clusterware Version */
        private String m_clusterwareVersion = null;

        /** Vector to store the database informaitnon 
         *  like dbname, dbhome, version of all databases
         *  currently configured
         */
        private Vector<DatabaseDetails> m_dbList = null;

        /** Report timestamp */
        private Calendar m_timeStamp = Calendar.getInstance();
        
        /** CVU type of operation */
        private String m_cvuOperation = null;
        
        /** CVU Home path(if any) */
        private String m_cvuHome = null;

        /**
         * List of nodes specified using -n/ -nodes option
         **/
        private String m_nodeListStr = null;
        
        /**
         * Oracle base used for the report; it has a getter and a setter like the other fields.
         */
        private String m_oracleBase = null;
        

        /** Constructs the Basic Cluster Wide details with
         *  an empty database list. 
         * */
        public BasicClusterWareDetails()
        {
            // Starting with an empty list means getDatabaseCount and getDatabases never see null.
            m_dbList = new Vector<DatabaseDetails>();
        }

        /**
         * Sets the cluster name
         *
         * @param p_clusterName Cluster Name
         */
        public void setClusterName(String p_clusterName)
        {
            m_clusterName = p_clusterName;
        }

        /**
         * Sets the clusterware version
         *
         * @param p_clusterwareVersion Clusterware Version
         */
        public void setClusterwareVersion(String p_clusterwareVersion)
        {
            m_clusterwareVersion = p_clusterwareVersion;
        }

        /**
         * Sets CRS Home
         *
         * @param p_clusterwareHome Clusterware Home
         */
        public void setCrsHome(String p_clusterwareHome)
        {
            m_crsHome = p_clusterwareHome;
        }

        /**
         * Sets CRS User Name
         *
         * @param p_crsUserName User Name
         */
        public void setCrsUserName(String p_crsUserName)
        {
            m_crsUserName = p_crsUserName;
        }

        /**
         * Sets OS Platform
         *
         * @param p_osPlatform OS Platform
         */
        public void setOsPlatform(String p_osPlatform)
        {
            m_osPlatform = p_osPlatform;
        }

        /**
         * Gets Cluster Name
         *
         * @return m_clusterName
         */
        public String getClusterName()
        {
            return m_clusterName;
        }

        /**
         * Gets Cluster ware Version
         *
         * @return m_clusterwareVersion
         */
        public String getClusterwareVersion()
        {
            return m_clusterwareVersion;
        }

        /**
         * Gets Cluster CRS Home
         *
         * @return m_crsHome
         */
        public String getCrsHome()
        {
            return m_crsHome;
        }

        /**
         * Gets Cluster ORACLE Base
         *
         * @return m_oracleBase
         */
        public String getOracleBase()
        {
            return m_oracleBase;
        }
        
        /**
         * Gets CRS User name
         *
         * @return m_crsUserName
         */
        public String getCrsUserName()
        {
            return m_crsUserName;
        }

        /**
         * Gets OS Platform
         *
         * @return m_osPlatform
         */
        public String getOsPlatform()
        {
            return m_osPlatform;
        }

        /**
         * Adds Database to the vector
         *
         * @param p_dbName Databases Name
         * @param p_dbHome Database Home
         * @param p_dbVersion Database Version
         */
        public void addDatabaseDetails(String p_dbName, String p_dbHome,
                String p_dbVersion)
        {
            // Duplicates are not checked; adding the same database twice lists it twice.
            m_dbList.add(new DatabaseDetails(p_dbName, p_dbHome, p_dbVersion));
        }

        /**
         * Gets Database Count
         *
         * @return m_dbList.size()
         */
        public int getDatabaseCount()
        {
            return m_dbList.size();
        }

        /**
         * Gets Database as a vector
         *
         * @return m_dbList
         */
        public Vector<DatabaseDetails> getDatabases()
        {
            // The live list is returned, so changes made by the caller show up in this object.
            return m_dbList;
        }

        /**
         * Sets timestamp for the report
         * @param p_timeStamp - timestamp of the report
         */
        public void setTimeStamp(Calendar p_timeStamp) 
        {
            // No null check is made; a null here is returned as is by getTimeStamp.
            m_timeStamp = p_timeStamp;
        }

        
        /**
         * Gets report timestamp
         *
         * @return m_timeStamp
         */
        public Calendar getTimeStamp() 
        {
            return m_timeStamp;
        }


        /**
         * Set CVU Operation
         * @param p_cvuOperation - type of Operation performed
         */
         public void setCVUOperation(String p_cvuOperation)
         {
        	 m_cvuOperation = p_cvuOperation;
         }

        /**
         * Gets CVU Operation
         *
         * @return m_cvuOperation
         */
         public String getCVUOperation() 
         {
             return m_cvuOperation;
         }
         /**
          * Gets nodelist(ordered) for the verification
          *
          */          
          public String getnodeListStr() 
          {
              return m_nodeListStr;
          }
          
          /**
           * Sets nodelist(ordered) for the verification
           *
           */          
           public void setnodeListStr(String p_nodeList) 
           {
               m_nodeListStr = p_nodeList;
           }
         /**
          * Sets CVU Home
          * @param p_cvuHome - CVU Home
          */
          public void setCVUHome(String p_cvuHome)
          {
        	  m_cvuHome = p_cvuHome;
          }         
        
         /**
          * Gets CVU Home
          * @return m_cvuHome - CVU Home
          */
          public String getCVUHome()
          {
        	  return m_cvuHome;
          }          
          
          /**
          * Sets ORACLE Base
          * @param p_oracleBase - ORACLE Base
          */
          public void setOracleBase(String p_oracleBase)
          {
	          m_oracleBase = p_oracleBase;
          }        	
    }

    /** Represents details about the databases installed on the cluster */
    public static class DatabaseDetails
    {
        /** Database Name */
        private String m_dbName = null;

        /** Database Version */
        private String m_dbVersion = null;

        /** Database Home */
        private String m_dbHome = null;

        /**
         * Fills the details for the database by specifying Database Name,
         * Database Home and Database Version. Attributes m_dbName, m_dbhome and
         * m_dbVersion are filled for the database.
         *
         * @param p_dbName Database Name
         * @param p_dbHome Database Home
         * @param p_dbVersion Database Version
         */
        DatabaseDetails(String p_dbName, String p_dbHome, String p_dbVersion)
        {
            // Values are stored as given, with no null or format check; this constructor is
            // package-private so entries come through addDatabaseDetails.
            m_dbName = p_dbName;
            m_dbHome = p_dbHome;
            m_dbVersion = p_dbVersion;
        }

        /**
         * Gets Database Home
         *
         * @return m_dbHome
         */
        public String getDatabaseHome()
        {
            return m_dbHome;
        }

        /**
         * Gets Database Name
         *
         * @return m_dbName
         */
        public String getDatabaseName()
        {
            return m_dbName;
        }

        /**
         * Gets Database Version
         *
         * @return m_dbVersion
         */
        public String getDatabaseVersion()
        {
            return m_dbVersion;
        }
    }

    /** 
     * Task type to be placed in XML report file 
     */
    public enum TaskType 
    {
        /**
         * The identifiers are placed in the XML report, so their spelling is part of the report
         * contents.
         */
        MANDATORY_TASK, /* tasks that are necessary for cvu functioning */
        RECCOMENDED_TASK /* tasks that are recommended for cvu functioning */
    }

    /** 
     * Determine the context of the caller of the Report Framework 
     */
    public enum ReportContext 
    {
        BEST_PRACTICE,
        CVU_COMMAND_LINE_RUN
    }

    /**
     * Target type to be placed in XML report file 
     */
    public enum TargetType 
    {
        /**
         * Each constant names a group of checks or collections in the XML report; the names are
         * written out as is.
         */
        SYSTEM_BASED_CHECKS, 
        CLUSTER_BASED_CHECKS,
        DATABASE_CHECKS, 
        NETWORK_BASED_CHECKS, 
        STORAGE_BASED_CHECKS,
        CRS_SOFTWARE_CHECKS,
        DB_SOFTWARE_CHECKS,
        CRS_MODEL_BASED_CHECKS,
        OHASD_MODEL_BASED_CHECKS,
        DB_INIT_PARAM_BASED_CHECKS,
        OCR_CHECKS,
        GPNP_CHECKS,
        OS_COLLECTION,
        NETWORK_COLLECTION,
        OS_KERNEL_PARAM_COLLECTION,
        OS_PATCH_COLLECTION,
        OS_PACKAGE_COLLECTION,
        ENVIRONMENT_VARIABLES,
        OS_RESOURCE_LIMITS,
        ENVIRONMENT_VARIABLES_FOR_CRSD,
        OS_RESOURCE_LIMITS_FOR_CRSD,
        INITTAB_ENTRIES,
        CRS_PATCH_COLLECTION,
        DB_PATCH_COLLECTION,
        ASM_CHECKS,
        ASM_INIT_PARAM_BASED_CHECKS,
        ASM_DISK_GROUP_CONFIGURATION_COLLECTION
    }

    /**
     * Gets the URI of the XSD file contining
     * the schema for the CVU XML reports.
     * @return - schema file URI
     * @throws XmlFilePathException
     */ 
    public static String getCVUXmlReportSchemaURI() throws XmlFilePathException {
        // Resolves the schema through CVUAutoUpdateManager rather than a fixed home, and returns a
        // file: URI string, not a plain path, so callers can hand it straight to an XML parser as
        // a schema location.
        String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + FSEP + "cvdata" + FSEP + "cvuxmlreport.xsd")).toURI().toString();
        Trace.out("==== CVU report schema file: " + fullpath);
        return fullpath;
    }

    /**
     * Creates the name of the Cvu Text report file
     * that will be generated at the default path.
     * @param filename - Name of the file
     * @return - Returns the absolute path to the
     * generated text report file.
     * @throws ClusterException
     */
    public static String createCvuTextReportFileAtDefaultPath(String filename) throws ClusterException {
        String defaultDir = getCvuTextReportDefaultDirPath();
        Trace.out("CVU Text report file path: " + defaultDir + ReportUtilConstants.FSEP + filename);
        // The full path is traced even when the directory is unusable; null is returned only when
        // the directory string is not good, and callers must handle that null.
        return VerificationUtil.isStringGood(defaultDir) ? defaultDir + ReportUtilConstants.FSEP + filename : null;
    }
    
    
    /**
     * @return - Returns the path to the text report
     * directory, creating it if it does not exist.
     * @throws ClusterException
     */
    public static String getCvuTextReportDefaultDirPath() throws ClusterException {
        /** Text report default location */
        String cvhome = VerificationUtil.getCVHome();
        // Unlike the XML and HTML directories, text reports always live under the CV home and
        // never under the oracle base.
        String fullpath = new File(cvhome + "cv" + FSEP  + "report" +FSEP + "text").getAbsolutePath();
        Trace.out("CVU Text report directory path: " + fullpath);
        File dir = new File(fullpath);
        // A path that exists as a plain file also fails this test, so creation is attempted over
        // it; the directory is made through ClusterCmd on the local node rather than with
        // File.mkdirs.
        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU Text report directory path Does not exist creating the directory at path: " + fullpath);
            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }
        return fullpath;
    }
    
    /**
     * Creates the name of the Cvu Html report file
     * that will be generated at the default path.
     * @param filename - Name of the file
     * @return - Returns the absolute path to the
     * generated html report file.
     * @throws ClusterException
     */
    public static String createCvuHtmlReportFileAtDefaultPath(String filename) throws ClusterException {
        String defaultDir = getCvuHtmlReportDefaultDirPath();
        Trace.out("CVU Html report file path: " + defaultDir + ReportUtilConstants.FSEP + filename);
        // Returns null instead of a path when the directory string is not good, so callers must
        // check before writing.
        return VerificationUtil.isStringGood(defaultDir) ? defaultDir + ReportUtilConstants.FSEP + filename : null;
    }
    
    
    /**
     * @return - Returns the path to the html report
     * directory, creating it if it does not exist.
     * @throws ClusterException
     */
    public static String getCvuHtmlReportDefaultDirPath() throws ClusterException {
        String reportBase = getCvuXmlReportBaseDirectory();

        String fullpath = new File(reportBase + FSEP  + "report" + FSEP + "html").getAbsolutePath();

        Trace.out("CVU Html report directory path: " + fullpath);

        File dir = new File(fullpath);

        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU Html report directory path Does not exist creating the directory at path: " + fullpath);

            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }

        return fullpath;
    }
    
    /**
     * Creates the name of the Cvu XML report file
     * that will be generated at the default path.
     * @param filename - Name of the file
     * @return - Returns the absolute path to the
     * generated XML report file.
     * @throws ClusterException
     */
    public static String createCvuXmlReportFileAtDefaultPath(String filename) throws ClusterException {
        String defaultDir = getCvuXmlReportDefaultDirPath();
        Trace.out("CVU XML report file path: " + defaultDir + ReportUtilConstants.FSEP + filename);
        // Returns null instead of a path when the directory string is not good, so callers must
        // check before writing.
        return VerificationUtil.isStringGood(defaultDir) ? defaultDir + ReportUtilConstants.FSEP + filename : null;
    }
    
    
    /**
     * @return - Returns the path to the XML report
     * directory, creating it if it does not exist.
     * @throws ClusterException
     */
    public static String getCvuXmlReportDefaultDirPath() throws ClusterException {
        String reportBase = getCvuXmlReportBaseDirectory();

        String fullpath = new File(reportBase + FSEP + "report"  +  FSEP + "xml").getAbsolutePath();
        Trace.out("CVU XML report directory path: " + fullpath);

        File dir = new File(fullpath);

        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU XML report directory path Does not exist creating the directory at path: " + fullpath);

            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }

        return fullpath;
    }

    /**
     * Returns a baseline location for generating baseline during
     * CVU postinstall.
     * 
     * @return -
     *   Absolute Path of the baseline.
     * @throws ClusterException
     */
    public static String getCvuBaselineXmlReportDefaultDirPathForPostInstall() throws ClusterException {
        String reportBase = getCvuXmlReportBaseDirectory();

        String fullpath = new File(reportBase + FSEP + "baseline" + FSEP + "install").getAbsolutePath();
        Trace.out("CVU Baseline XML report directory path: " + fullpath);

        File dir = new File(fullpath);

        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU XML report directory path Does not exist creating the directory at path: " + fullpath);

            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }

        // The source CRS home version names a per-version subdirectory, e.g. a version
        // "19.0.0.0.0" gives install/19.0.0.0.0; with no good version, no subdirectory is made.
        String version = CVUVariables.getValue(CVUVariableConstants.SRC_CRS_HOME_VERSION);
        if (VerificationUtil.isStringGood(version)) {
            String xmlCreationPath = fullpath + FSEP + version;
            
            File xmlDir = new File(xmlCreationPath);
            
            if (!xmlDir.exists() || !xmlDir.isDirectory()) {
                    Trace.out("CVU XML report directory path Does not exist creating the directory at path: " + xmlCreationPath);
    
                    (new ClusterCmd()).createDirInNode("localnode", xmlCreationPath);
                    
                    // The scratch directory variable is set only when this call creates the
                    // version directory; if it already existed, the variable keeps whatever value
                    // it had before.
                    CVUVariables.setValue(CVUVariableConstants.BASELINE_RPT_SCRATCH_DIR, xmlCreationPath);
            }
            
        }

        // The install directory is returned, not the version subdirectory; callers wanting the
        // per-version path read BASELINE_RPT_SCRATCH_DIR.
        return fullpath;
    }



    /**
     * @return - Returns the base directory for CVU reports,
     * located under the oracle base if one is found.
     */
     private static String getCvuXmlReportBaseDirectory() {
        String home = null;
        String oracleBase = null;

        if (VerificationUtil.isHAConfigured()) {
            home = VerificationUtil.getHAHome();
        } else if (VerificationUtil.isCRSConfigured()) {
            home = VerificationUtil.getCRSHome();
        }

        /*
         * If no ORACLE_BASE can be determined then 
         * 
         *  we will use the directory
         *  under the CV home.
         */
         if (VerificationUtil.isStringGood(home)) {
             // The oracle base is looked up on the local node only, from the HA home when HA is
             // configured, else the CRS home; with neither configured, home stays null and this
             // lookup is skipped.
             CollectionResult<String> oracleBaseCR = ClusterwareUtil.getOracleBase("localnode", home);
             
             // Only a SUCCESSFUL status is trusted; any other status, or a value that turns out
             // unavailable, leaves oracleBase null so the CV home fallback below is used.
             if (oracleBaseCR.getNodeResultStatus().equals(NodeResultStatus.SUCCESSFUL)) {
                 try {
                 oracleBase = oracleBaseCR.getCollectedValue();
                 } catch (CollectionValueUnavailableException cvue)
                 {
                   //can ignore;
                 }
             }             
         }  
      
         if(VerificationUtil.isStringGood(oracleBase))
         {
             // With an oracle base found, reports go under its crsdata/@global/cvu tree; the same
             // base feeds every XML, HTML and baseline directory, so changing this moves all of
             // them at once.
             return oracleBase	
             + FSEP + "crsdata" + FSEP + "@global" + FSEP + "cvu";
         }
         
         else
         {
             // No FSEP is placed between the CV home and "cv", so this relies on getCVHome
             // returning a path that already ends in a separator; the text report path makes the
             // same assumption.
             return VerificationUtil.getCVHome() + "cv";
         }
         
     }
     
    /**
     * Returns a baseline location for the CVU resource.
     * 
     * @return -
     *   Absolute Path of the baseline.
     * @throws ClusterException
     */
    public static String getCvuBaselineXmlReportDefaultDirPathForCVUResource() throws ClusterException {
        String reportBase = getCvuXmlReportBaseDirectory();
        
        // Baselines for the CVU resource are kept apart from install and user baselines so each
        // set can be listed and compared on its own.
        String fullpath = new File(reportBase + FSEP + "baseline" + FSEP + "cvures").getAbsolutePath();
        Trace.out("CVU Baseline XML report directory path: " + fullpath);

        File dir = new File(fullpath);

        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU XML report directory path Does not exist creating the directory at path: " + fullpath);

            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }

        return fullpath;

    }
    
    /**
     * Returns a baseline location for users.
     * 
     * @return -
     *   Absolute Path of the baseline.
     * @throws ClusterException
     */
    public static String getCvuBaselineXmlReportDefaultDirPathForUsers() throws ClusterException {
        String reportBase = getCvuXmlReportBaseDirectory();

        // User baselines share the report base with the other baseline kinds but have their own
        // users directory.
        String fullpath = new File(reportBase + FSEP + "baseline" + FSEP + "users").getAbsolutePath();
        Trace.out("CVU Baseline XML report directory path: " + fullpath);

        File dir = new File(fullpath);

        if (!dir.exists() || !dir.isDirectory()) {
            Trace.out("CVU XML report directory path Does not exist creating the directory at path: " + fullpath);

            (new ClusterCmd()).createDirInNode("localnode", fullpath);
        }        
        
        return fullpath;
    }
}
