package oracle.ops.verification.framework.util;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.USMDriverUtil;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.FullVersion;
import oracle.ops.mgmt.cluster.FullVersionException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants
{

   /**
    * Both message bundles are loaded when the class is initialised.
    */
   private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
   private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
   /**
    * Individual put and get calls on the per-type map are synchronized.
    */
   protected static Map<VerificationType,String> s_preReqXmlRepos = Collections.synchronizedMap(new HashMap<VerificationType,String>());
   protected static String s_genericPreReqXmlFile = null;
   protected static String s_cvuLogFile = null;
   private static boolean m_isPerformanceMetricReqChecked = false;
   private static boolean m_isPerformanceMetricRequested = false;

   public static String getInventoryConfigFilePointer() throws InventoryFilePointerException
   {
      String defaultInvPtr = sVerificationUtil.getInventoryConfigFilePointer();
      
      String invPtrProp = System.getProperty("oracle.installer.invPtrLoc");
      String invPtr = defaultInvPtr;
      
      boolean crs_or_siha = true;
      
      // crs_or_siha is always reassigned here, so its initial value never matters.
      if (isCRSConfigured() || isHAConfigured()) crs_or_siha = true; 
      else crs_or_siha = false;
      
      if (crs_or_siha)
      {
         
         // With CRS or HAS configured, any non-null property other than the default is rejected,
         // even an empty one. The other branch ignores empty values.
         if (invPtrProp != null && !invPtrProp.equals(defaultInvPtr) )
         {
            // If CRS/HAS is configured, a differing inventory pointer property is an error
            throw new InventoryFilePointerException(s_msgBundle.getMessage("7608", false, new String[]{"oracle.installer.invPtrLoc", defaultInvPtr, invPtrProp}));
         }
      }
      else
      {
         /* Neither CRS nor HAS is configured: the inventory location
          * property takes precedence if specified */ 
         if (invPtrProp != null && invPtrProp.length() != 0)
            invPtr = invPtrProp;
      }
      
      return  invPtr;
   }

   private static void reportException(Exception e)
   {
      String errMsg = e.getMessage();
      // An alert is raised only when the exception has a usable message, but the exception is
      // always traced.
      if (isStringGood(errMsg))
      {
         ReportUtil.processAlert(LSEP + ReportUtil.ERROR + LSEP + errMsg);
      }
      Trace.out(e);
   }

   /**
    * Given a filename, returns whether filename represents an absolute URI or not
    */
   public static boolean isAbsoluteURI(String str)
   {
      // The prefix match is case-sensitive and recognises only the file: and http: schemes. A null
      // argument throws NullPointerException.
      return (str.startsWith("file:") || str.startsWith("http:"));
   }

   public static void setPreReqXmlFile(String xmlFilePath) throws VerificationException
   {
      Trace.out("setting xml file: PATH = " + xmlFilePath);
      s_genericPreReqXmlFile = xmlFilePath;
   } 

   public static void setPreReqXmlFile(VerificationType prereqType, String xmlFilePath) throws VerificationException
   {
      Trace.out("setting xml file: PATH = " + xmlFilePath + " verification type =" + prereqType);
      // A later call for the same verification type replaces the earlier path.
      s_preReqXmlRepos.put(prereqType, xmlFilePath);
   }


   public static float getCTSSOffsetLimit()
   {
      return sVerificationUtil.getCTSSOffsetLimit();
   }

   public static String getVDiskPermissions()
   {
      return ("0640");
   }


   public static String getOCROwner()
   {
      return (VDMUtil.getDefaultOcrOwner());
   }


   public static String getOCRPermissions()
   {
      return (VDMUtil.getDefaultOcrPermissions());
   }


   public static int getRemoteSSHBatchSize()
   {
      return (VDMUtil.getRemoteSSHBatchSize());
   }
  
   public static boolean isASMPath(String inpath) {
      // The path is trimmed before the prefix test, so leading whitespace is tolerated, but a null
      // path throws NullPointerException.
      String path = inpath.trim();
      // paths starting with "+" or "o/" are treated as ASM managed
      if (!path.startsWith("+") && !path.startsWith("o/"))
          return false;

      Trace.out("Path: '" + inpath + "' is managed by ASM");
      return true;
  
   }
   

   /**
    * This method is used to determine whether an ASM instance
    * is running on the local node.
    * 
    * @return true if ASM instance is running on the local node, false otherwise.
    */
   public static boolean isASMRunning() 
   {
      // check for ASM running on local host
      return isASMRunningOnAnyNode(new String[]{VerificationUtil.getLocalNode()});
   }

   public static boolean isASMRunningOnAnyNode(String[] nodes) 
   {
      try {
         List<String> runningNodeList    = new ArrayList<String>(); 
         List<String> notRunningNodeList = new ArrayList<String>();
         ASMDiskGroupsUtil asmDgUtil     = new ASMDiskGroupsUtil();
         asmDgUtil.checkASMRunning(nodes, runningNodeList, notRunningNodeList);
         // True when at least one node reports ASM running. An exception is treated the same as
         // not running.
         return runningNodeList.size() > 0;
      }
      catch(ASMDiskGroupsUtilException e) 
      {
        Trace.out(e.getClass() + ": " + e.getMessage());
        return false;
      }
   }

   ///Function to get the rpm name for cvuqdisk
   public static String getCvuqdiskRPMname(){
      String dispVersion="1.0.10";
      String tmprpmfn="cvuqdisk-";
      String cvuqdiskver=dispVersion;
      String cvuqdiskrel="1";
      // With the values above, this yields "cvuqdisk-1.0.10-1.rpm".
      String cvuqdiskrpmName=tmprpmfn+cvuqdiskver+"-"+cvuqdiskrel+".rpm";
      return cvuqdiskrpmName;
   }

     /**
     * Returns true if the given version is lower than majorVersion.minorVersion.
     */
   public static boolean isVersionPre(String version, int majorVersion, int minorVersion){
      String versionSeparator = ".";
      String requiredVersion = Integer.toString(majorVersion) + versionSeparator + Integer.toString(minorVersion);
      return isVersionPre(version, requiredVersion);
   }

   public static boolean isVersionPre(String version, String requiredVersion){
      String versionSeparator = ".";
      int comparisonResult = (new VersionComparator(versionSeparator)).compare(version, requiredVersion);
      // This is strictly lower, so equal versions are not "pre".
      return (comparisonResult < 0);
   } 

   public static boolean isVersionPost(String version, String requiredVersion){
      String versionSeparator = ".";
      int comparisonResult = (new VersionComparator(versionSeparator)).compare(version, requiredVersion);
      // This is inclusive, so for the same inputs isVersionPost is always the negation of
      // isVersionPre.
      return (comparisonResult >= 0);
   }

   /**
    * Helper method to determine if CVU being run in a test environment.
    * Returns true if "CVU_TEST_ENV" is set to true (system property or environment variable).
    */
   public static boolean isCVUTestEnv()
   {
     String sysprop = System.getProperty("CVU_TEST_ENV");
     // The system property takes precedence. A missing or whitespace-only property falls back to
     // the environment variable, and parseBoolean gives false for null or any value other than
     // "true" in any case.
     if ((sysprop == null) || (sysprop.trim().length() <= 0))
     {
         sysprop = getEnv("CVU_TEST_ENV");
     }
     return Boolean.parseBoolean(sysprop);
   }

   public static boolean isCVUPerformanceMetricsRequested()
   {
     // The flag is set before evaluating, so the properties are read once per process. Later
     // changes to the property or environment have no effect.
     if (!m_isPerformanceMetricReqChecked)
     {
        m_isPerformanceMetricReqChecked = true;

        // The metrics flag is honoured only in a test environment; otherwise it stays false.
        if (isCVUTestEnv())
        {
          String sysprop = System.getProperty("CVU_PRINT_PERFORMANCE_METRICS");          
          if (!isStringGood(sysprop))
          {
            sysprop = getEnv("CVU_PRINT_PERFORMANCE_METRICS");
          }

          if (isStringGood(sysprop))
          {
            m_isPerformanceMetricRequested = Boolean.parseBoolean(sysprop);
          }
        }

        Trace.out("Performance Metrics " + (m_isPerformanceMetricRequested?"":"not ") + "requested.");
     }

     return m_isPerformanceMetricRequested;
   }

    /**
    * Returns command string for the users login shell
    */
   public static String getLoginShell()
   {
      return (sVerificationUtil.getLoginShell());
   }


   /**
    * Returns true if Cluster File System is supported on this platform
    * else returns false
    */
   public static boolean isACFSSupported(boolean dispError)
   {
      return checkACFSState(USMDriverUtil.ACFSDriverState.SUPPORTED, dispError);
   }

   /**
    * Returns true if Cluster File System is installed on local node, else returns false
    * It  will display good reason if the state does not match
    */
   public static boolean isACFSInstalled(boolean dispError)
   {
      // first check if CFS is supported on this platform
      if (isACFSSupported(dispError))
         return checkACFSState(USMDriverUtil.ACFSDriverState.INSTALLED, dispError);
      return false;
   }

   /**
    * Checks whether the cluster file system kernel driver is  
    * loaded & running  on the local node. 
    */
   public static boolean isACFSLoaded(boolean dispError)
   {
      // first check if CFS is installed of this platform
      if (isACFSInstalled(dispError))
         return checkACFSState(USMDriverUtil.ACFSDriverState.LOADED, dispError);
      return false;
   }


   private static boolean checkACFSState(USMDriverUtil.ACFSDriverState state,
                                         boolean dispError)
   {
      // get crs home
      String crsHome = getCRSHome();
      String errMsg = null;
      boolean isSupported = false;
      // Without a CRS home no driver query is made. Error 5301 is recorded as a global error only
      // once.
      if (crsHome == null)
      {
         if (dispError)
         {
            errMsg = s_msgBundle.getMessage("5301", true);
            VerificationLogData.addGlobalErrorOnce("Prvf", "5301", true, null, null, new String[]{VerificationUtil.getLocalNode()});
            Trace.out(errMsg);
         }
         traceAndLogError("Could not retrieve CRS Home, failed to retrieve an information about ACFS support on this platform");
         return false;
      }
      
      try {
         USMDriverUtil usmUtil = new USMDriverUtil(crsHome);
         isSupported = usmUtil.checkACFSState(state, crsHome);
      }
      catch (CmdToolUtilException e)
      {
         // A failed driver query counts as the state not being met.
         if (dispError)
            reportException(e);
         traceAndLogError("An exception occured while retrieving information about ACFS support for this platform.");
         return false;
      }
      
      if (isSupported)
      {
         Trace.out("ACFS is supported on this platform.");
         return true;
      }

      if (dispError)
         ReportUtil.processAlert(LSEP + s_gMsgBundle.getMessage("1300", true));
      Trace.out("ACFS is NOT supported on this platform.");
      return false;
   }

   public static boolean isUDEVSupported()
   {
        return sVerificationUtil.isUDEVSupported();
   }

   public static String getFullVersionForCL() throws FullVersionException
   {
      Trace.out("Executing getFullVersionForCL()");
      // The order of precedence is the environment variable, then the configured value, then the
      // installed full version. An empty value counts as unset.
      String version = VerificationUtil.getEnv("CV_ASSUME_CL_VERSION");
      if (version != null && version.length()>0)
         return version;
      else
      {
         version = VerificationUtil.getConfiguredValue("CV_ASSUME_CL_VERSION",true);
         if (version != null && version.length()>0)
            return version;
         else
            return new FullVersion().toString();
      }
   }

  
   
   /**
    * This api returns the location of the sudo or pbrun executable if configured
    * in the configured file or configuration parameters file. 
    */
   public static String getSudoPbrunLocationFromConfigFile(ConfigurationSetup.ConfigMethod method)
   {
        String m_sudoPbrunloc = null;
        String binaryName = null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
	// ROOT returns null without consulting configuration. For the other methods, an unset or blank
	// configured location falls back to a path under /usr/local/bin.
	if (method != null)
	{
		switch(method)
		{
			case ROOT:
		                return null;
			case PBRUN:
                                m_sudoPbrunloc = VerificationUtil.getConfiguredValue("CV_PBRUN_BINARY_LOCATION",true);
                                binaryName = nativeSys.getExeName((ConfigurationSetup.ConfigMethod.PBRUN).toString().toLowerCase());
        		        break;
			case SUDO:
                                m_sudoPbrunloc = VerificationUtil.getConfiguredValue("CV_SUDO_BINARY_LOCATION",true);
		        	binaryName = "not supported on windows";
        			break;
                	default:
        		        break;
      		}
	} 
        if (!isStringGood(m_sudoPbrunloc))
                m_sudoPbrunloc = "/usr/local/bin/" + binaryName;

        return m_sudoPbrunloc;
   }

   public static boolean isUpgrade()
   {
      return VerificationAPIConstants.VAR_VAL_UPGRADE.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
   }

   public static boolean isRollingUpgrade()
   {
      // A rolling upgrade requires both the upgrade install option and the rolling flag.
      if (isUpgrade() && "true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.ISROLLING)))
       {
         return true;
       }
      return false;
   }
   
   public static boolean isCRSSoftwareOnlyInstall()
   {
      return VerificationAPIConstants.VAR_VAL_CRS_SOFT_ONLY.equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION));
    }
   
    public static boolean isCVUResource() 
    {
       String mode = System.getProperty("RUNNING.MODE");
       // This matches "cvuresource" ignoring case. An absent property means not running as the
       // resource.
       if (mode != null && mode.equalsIgnoreCase("cvuresource") ) 
           return true;
               return false;
    }

    public static boolean isCLIMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_CLI);
       // Modes count as on only for "true", ignoring case and surrounding whitespace. A null or
       // blank value means off.
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isAPIMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_API);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isBestPracticeMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_BEST_PRACTICE);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    }

    public static boolean isHealthCheckMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_HEALTH_CHECK);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    } 

    public static boolean isBaselineCollectionMode()
    {
       String mode = CVUVariables.getValue(CVUVariableConstants.MODE_BASELINE_COLLECTION);
       return (isStringGood(mode) && mode.trim().equalsIgnoreCase("true"));
    } 
 
    /**
     * A log file name is produced only when running as the CVU resource; otherwise this returns
     * null.
     */
    public static String getLogFileName()
    {
        // logFile is generated only if CVU runs as the CVU resource. 
        if (!isCVUResource())
            return null;

        // The name is cached after the first call, so every call in one process gets the same
        // timestamped file. The pattern yyyyMMddHHmmss gives 14 digits, as in cvu<14 digits>.log.
        if (s_cvuLogFile != null)
            return s_cvuLogFile;
        
        String strTimeStamp = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        strTimeStamp = sdf.format(new Date());
        s_cvuLogFile = System.getProperty("CV_LOG_LOCATION") + FILE_SEPARATOR + "cvu" + strTimeStamp + ".log" ;
        Trace.out("writing to "+s_cvuLogFile);
        return s_cvuLogFile;
    }

    public static String getCVUResourcePidFile()
    {
        if (!isCVUResource())
            return null;

        // The result is null when the property is unset.
        String cvuPidFile = System.getProperty("CV_PID_FILE");
        Trace.out("pid file is "+cvuPidFile);
        return cvuPidFile;
    }

    public static void deleteLogFiles()
    {
       // Purging happens only when running as the CVU resource.
       if (!isCVUResource())
            return;

        // read log directory system properties
        String logDir = System.getProperty("CV_LOG_LOCATION");
        File directory = new File(logDir);
        // first check whether directory exists
        if (directory.exists())
        {
            File [] listFiles =  directory.listFiles();
            // files last modified more than 30 days ago are purged
            long purgeTime = System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000;
            for (File listFile : listFiles)
            {
                // if file is older than the purge time, delete it.
                if (listFile.lastModified() < purgeTime) {
                    // Purging stops at the first file that cannot be deleted and reports the
                    // directory once. Files not yet visited are kept until a later run.
                    if (!listFile.delete())
                    {
                        ReportUtil.sureprintln(s_msgBundle.getMessage("7555", false, new String[]{logDir}));
                        return;
                    }
                }
            }
        }
    }

    public static String getTZFileLoc()
    {
        return sVerificationUtil.getTZFileLoc();
    }

    /**
     * Returns the location of the oifcfg utility and whether it is the lightweight version.
     * In the post check stage the oifcfg from CRS home is always used.
     */
    public static OIFCFGInfo getOIFCFGInfo(String node, boolean preCheck) throws VerificationException
    {
        String cvHome = VerificationUtil.getCVHome();
        String oifcfgLocation = cvHome+"bin";
        String crsHome = null;
        NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
        boolean isWindows = !nativeSys.isUnixSystem();
        boolean lightWeight = true;
        ParamManager pm = null;
        if (!preCheck)
        {        
            // Postcheck stage so oifcfg will be always full version
            crsHome = getCRSHome();
            // In the post-check stage the method returns or throws here, so everything below runs
            // only for pre-checks.
            if ( crsHome != null)
            {
                Trace.out("post check crshome not null");
                return (new OIFCFGInfo(crsHome+FSEP+"bin", false));
             }
             else
             {
                throw new VerificationException(s_msgBundle.getMessage("7593", false, new String[]{node}));
             }
        }

        String installOption = CVUVariables.getValue(CVUVariableConstants.INSTALL_OPTION);
        String configOption = CVUVariables.getValue(CVUVariableConstants.POST_SW_INSTALL_API_MODE);
        boolean isPostSWConfig = false;
        if (configOption != null && configOption.equalsIgnoreCase("true"))
            isPostSWConfig = true;

        try
        {
            pm = ParamManager.getInstance();
        }
        catch (UninitializedParamManagerException e)
        {
            Trace.out(e);
        }

        if (!preCheck && !isAPIMode())
        {
            crsHome = getCRSHome();
            Trace.out("crshome got is : "+crsHome);
        }
        // CRS home is looked up unless the install option is a CRS or HA configuration
        else if (installOption != null && !installOption.equalsIgnoreCase(VerificationConstants.VAR_CRS_CONFIG) && installOption != null && !installOption.equalsIgnoreCase(VerificationConstants.VAR_HA_CONFIG))
        {
            crsHome = getCRSHome();
            Trace.out("crshome obtained is "+crsHome); 
        }

        // In CLI mode with an install config file, the CRS home's oifcfg is used whenever a CRS
        // home was found.
        if (!isAPIMode() && pm.checkInstallConfigFile())
        {
            if (crsHome != null)
            {
                oifcfgLocation = crsHome+FSEP+"bin";
                lightWeight = false;
            }
            else
            {
                oifcfgLocation = cvHome+"bin";
                lightWeight = true;
            }
        }
        else
        {
            if (crsHome != null)
            {
                // An upgrade in API mode uses the lightweight oifcfg even when a CRS home is
                // known.
                if (isAPIMode() && "UPGRADE".equalsIgnoreCase(installOption))
                {
                    if (isPostSWConfig)
                    {
                        oifcfgLocation = getInstallBinariesLocWhenPostSWConfig(); 
                        Trace.out("post software install configuraion in upgrade api mode");
                    }
                    else
                    {
                        if (!isWindows)
                        {
                            // cvHome is expected to end with a separator, because "bin" and ".."
                            // are appended to it directly.
                            oifcfgLocation = cvHome+".."+FSEP+"ext"+FSEP+"bin";
                        }
                        else
                        {
                            oifcfgLocation = System.getProperty("oracle.installer.scratchPath") + FSEP + "ext" + FSEP + "bin";
                        } 
                        Trace.out("upgrade api mode using lightweight oifcfg");
                    }
                }
                else
                {
                    lightWeight = false;
                    oifcfgLocation = crsHome+FSEP+"bin";
                    Trace.out("using oifcfg from crshome");
                }
            }
            else
            {
                // crshome is not set
                if (isAPIMode())
                {
                    // apis for install and upgrade
                    if (Utils.isDevelopmentEnv())
                    {
                        oifcfgLocation = cvHome+FSEP+"bin";
                        lightWeight = false;
                        Trace.out("cvu test env");
                    }
                    else
                    {
                        if (isPostSWConfig)
                        {
                            oifcfgLocation = getInstallBinariesLocWhenPostSWConfig();
                            Trace.out("post software install configuraion mode");
                        }
                        else
                        {
                            if (!isWindows)
                            {
                                oifcfgLocation = cvHome+".."+FSEP+"ext"+FSEP+"bin";
                            }
                            else
                            {
                               oifcfgLocation = System.getProperty("oracle.installer.scratchPath") + FSEP + "ext" + FSEP + "bin";
                            }
                            Trace.out("shiphome test env");
                        }
                    }
                }
                else
                 {
                    // cvu called from command line
                    if (Utils.isDevelopmentEnv())
                    {
                        lightWeight = false;
                        Trace.out("cvu test env");
                    }
               }
            }
        }
        
            String OIFCFGUTL = nativeSys.getExeName("oifcfg");
            // Whichever location was chosen, the oifcfg executable must exist there, or the check
            // fails with that directory in the message.
            if (!(new File(oifcfgLocation+FSEP+OIFCFGUTL)).exists() )
           {
                Trace.out(" oifcfg not found in "+oifcfgLocation);
                throw new VerificationException(s_msgBundle.getMessage("0054", true, new String[]{oifcfgLocation})); 
           }
     
           Trace.out("using "+lightWeight+" oifcfg");
           OIFCFGInfo oifcfgInfo = new OIFCFGInfo(oifcfgLocation, lightWeight);
           return oifcfgInfo;
        }

       private static String getInstallBinariesLocWhenPostSWConfig() throws VerificationException
       {
          String oHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
          // A null or empty ORACLE_HOME is an error rather than a relative path.
          if (oHome == null || oHome.length() == 0)
            throw new VerificationException(s_msgBundle.getMessage("5461", true, new String[]{"ORACLE_HOME"}));

          // For example, ORACLE_HOME /u01/app/grid gives /u01/app/grid/inventory/Scripts/ext/bin.
          return oHome+FSEP+"inventory"+FSEP+"Scripts"+FSEP+"ext"+FSEP+"bin";
       }

}
