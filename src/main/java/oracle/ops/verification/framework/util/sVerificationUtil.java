package oracle.ops.verification.framework.util;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.impl.verification.DiskInfoResultSetImpl;
import oracle.cluster.verification.DiskInfoResultSet;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.Constants;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.command.registry.RegistryNativeResult;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.PathDiskInfo;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;

/**
 * This class provides the Windows specific implementations of the
 * OS dependent methods used by VerificationUtil
 * 
 */
class sVerificationUtil 
{
  /**
   * Kept protected so instances are made only in this package; getCRSHome creates one to reach the
   * instance method getInventoryFileLocation.
   */
  protected sVerificationUtil()
  {
    
  }
  
  private static final String INSTLOC_KEY = 
    "HKEY_LOCAL_MACHINE\\SOFTWARE\\ORACLE";
  private static final String INSTLOC_VALUE = "inst_loc";

  /**
   * Suffix appended to the inventory directory read from the registry, giving
   * <dir><sep>ContentsXML<sep>inventory.xml.
   */
  private static final String INVENTORY_XML_PATH_EXTENSION =
    VerificationConstants.FILE_SEPARATOR + "ContentsXML" +
      VerificationConstants.FILE_SEPARATOR + "inventory.xml";
    

  static final String OS_VER_COMPAT_XML_FILENAME = "usm_oscompat.xml"; 
  static final String LS_C1_COMMAND = "DIR";
  /**
   * The literal is a backslash followed by the letter n, not a newline character.
   */
  static final String NEW_LINE_STRING = "\\n";
  static final String WILD_CARD_CHARACTER = "*";
  /**
   * After Java unescaping this is \\.\ORCLDISK*, a device path pattern ending in a wildcard;
   * getDefaultDiscoveryDevice returns it for every version.
   */
  static final String DEFAULT_ASM_DISKS = "\\\\.\\ORCLDISK*";
  static final String UNSUPPORTED = "UNSUPPORTED";
  static final String USM_DRIVER_SCRIPT="acfsdriverstate";
  static final String STR_USMDEV_PERMS = "0770";
  static final String STR_USMDEV_OWNER = "root";
  /**
   * Architectures accepted by checkPlatform; getSupportedArch renders them through
   * Arrays.toString, giving "[AMD64]".
   */
  private static String[] m_supportedArchs = {"AMD64"};
  private static final String WINDOWS_OLR_LOCATION= "HKEY_LOCAL_MACHINE\\Software\\Oracle\\Olr";
  static final String CSSDPATH = "/etc/init.d/init.cssd";
  static final String ORACLE_USER = "ORACLE_USER";
  
  private static MessageBundle s_msgBundle = 
    VerificationUtil.getMessageBundle("Prvf"); 
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  
  /**
   * Resolved once when the class loads; the AFD path getters only prepend the home and bin
   * directory to these names.
   */
  private static final String m_afdDriverStateCommand = (new SystemFactory()).CreateSystem().getScriptFileName("afddriverstate");
  private static final String m_afdToolCommand = (new SystemFactory()).CreateSystem().getExeName("afdtool");

 /**
  * used to locate the Inventory file that contains information about the CRS Home.
  * The pointer to the Inventory file Location is present in Windows Registry at
  * HKEY_LOCAL_MACHINE\SOFTWARE\ORACLE\inst_loc. This location should point to a file
  * Location C:\Program Files\Oracle\Inventory. Now this Inventory should contain an
  * XML file inventory.xml.
  * @return The Location of the Inventory file.
  * @throws InvalidOUIInventoryDataException
  */
  protected String getInventoryFileLocation()
                  throws InvalidOUIInventoryDataException
  {
     // First need to get the location of inventory
     // C:\Program Files\Oracle\Inventory
     String invDirectory = getInventoryConfigFilePointer();

     // Null means the registry read failed or found nothing, because getInventoryConfigFilePointer
     // traces a ClusterException instead of passing it on.
     if ( invDirectory == null )
     {
        throw new InvalidOUIInventoryDataException("Error in fetching registry key for inst_loc");
     }

     // get the inventory config file path name.
     String configFileName = invDirectory + INVENTORY_XML_PATH_EXTENSION;
 
     // check whether the inventory xml file exists.
     File configFile = new File(configFileName);

     // Only existence is checked here; whether the file can be read or parsed is left to OUIData.
     if (!configFile.exists())
     {
        Trace.out("Inventory Config File '" + configFileName + "'   doesn't exist");
        throw new InvalidOUIInventoryDataException("Inventory Config File '" +
                                                configFileName + "'   doesn't exist");
     }
     Trace.out("Inventory File Location is-->" + configFileName);
     return configFileName;
  }

  /**
  * gets hold of the pointer to the inventory file.
  * @return The pointer to the inventory file present inside Windows Registry
  */
  public static String getInventoryConfigFilePointer()
  {
      // Stays null when the registry read throws ClusterException, so every caller must handle a
      // null directory.
      String invDirectory  = null;
      try
      {
        ClusterWindows clusterWindows = new ClusterWindows();
        invDirectory = 
            clusterWindows.getRegStringDataOnNode(INSTLOC_KEY, INSTLOC_VALUE);
      }
      catch(ClusterException ce)
      {
        Trace.out("Error in fetching registry key for "+ INSTLOC_VALUE +
               VerificationConstants.LINE_SEPARATOR+ ce.getMessage());
      }
      Trace.out("Inventory Directory is-->" + invDirectory);
      return invDirectory;
  }

    /**
     * Get the ID for the underlying platform The format for the id string is
     * major_version.minor_version append other information after.
     * <p>
     * 
     * @param result
     *            The Result object passed in by the test case.
     * @return String containing the ID.
     */
    public static String getUniqueDistributionID(Result result)
    {
        String distID = System.getProperty("os.version");
        // Status is always 1 here, so result must not be null; the id is just the JVM's os.version
        // property.
        result.setStatus(1);
        Trace.out("==== UniqueDistributionID=" + distID);
        return distID;
    }

  /**
   * Determines the underlying platform user and user's primary group
   * 
   * @throws InvalidEnvironmentException
   */
  public static void getExecutionEnvironment()
    throws InvalidEnvironmentException
  {
    // The group is fixed to Administrators; no lookup of the actual user or group is made.
    VerificationUtil.setCurrentGroup("Administrators");
  }

  /**
   * Returns the current group to which the user belongs.
   * @return The group string.
   * @throws InvalidEnvironmentException
   */
  public static String getCurrentGroup()
        throws InvalidEnvironmentException
  {
    // Can't be done on Windows.
    return ("Administrators");
  }

  /**
   * True only when the ocfs service key exists in the local host's registry; a failed local host
   * lookup yields false.
   */
  private static boolean isOCFSConfigured( )
  {
    String ocfsRegKey = "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\ocfs";
    RegistryNativeResult m_result = new RegistryNativeResult();
    NativeSystem nativeSystem = new SystemFactory().CreateSystem();
    try
    {
      return nativeSystem.regKeyExists((VerificationUtil.getLocalHost()),
                                ocfsRegKey, m_result);
      }
      catch(UnknownHostException e)
      {
        return false;
      }
 }

  /**
   * gets the Oracle Inventory belonged group
   * @return oraInventoryGroup group of Oracle Inventory files
   */
  public static String getOraInventoryGroup() 
  {
    return null;    
  }


  /**
   * get the pre-req xml file path name.
   * @return pre-req xml file path name.
   * @exception XmlFilePathException
   */
  public static String getPreReqXmlPath()
         throws XmlFilePathException
  {
    // get the location of pre-req xml from the environment.
    String xmlFile = VerificationUtil.getEnv("CV_PREREQ_XML");

    // The environment variable wins over the system property; when both are absent null is
    // returned without throwing.
    if (xmlFile == null)
    {
      xmlFile = System.getProperty("CV_PREREQ_XML");
    }

    Trace.out("Pre-req xml file is: '" + xmlFile + "'");
    return xmlFile;
  }

  public static String getCompSoftwareConfigXmlPath()
                throws XmlFilePathException
  {
    // get the location of components software/OS Distribution xml file from the environment.
    String xmlFile = VerificationUtil.getEnv("CV_SOFTWARE_XML");


    // Unlike the pre-req path there is no system property fallback, so a missing variable always
    // throws.
    if (xmlFile == null)
    {
        throw new XmlFilePathException("Unable to find the location for software distribution xml file." +
        VerificationConstants.LINE_SEPARATOR + 
            "Set CV_SOFTWARE_XML environment variable to the correct location.");

    }

    Trace.out("CV_SOFTWARE_XML file is: '" + xmlFile + "'");
    return xmlFile;
  }

    public static String getOSVersionCompatXmlPath() {
        String xmlFile = null;

	// get the location of OS Version comptibility xml file from the environment.
	xmlFile = VerificationUtil.getEnv("CV_OSVERCOMPAT_XML");

	// Lookup order is environment, then system property, then a default under the CV home.
	if (xmlFile == null) {
	    // try System property if not found in the environment
	    xmlFile = System.getProperty("CV_OSVERCOMPAT_XML");
	}

	if (xmlFile == null) {
	    String s_fsep = System.getProperty("file.separator");
	    String cvhome = VerificationUtil.getCVHome();
	    xmlFile = cvhome + "cv"
		    + s_fsep + "cvdata"
		    + s_fsep + OS_VER_COMPAT_XML_FILENAME;
	}
	Trace.out("====  File listing supported OS versions for USM: "
		+ xmlFile);
        return xmlFile;
    }
   
  /**
   * Resolves the CVU system variable and returns its value
   * @param variable The Variable as input
   * @return String representing the value of the variable requested
   */
  public static String resolve(CVUVariableConstants variable)
  {
    String returnValue = null;
    boolean condRes = false;

    // Only OCFS is resolved; every other variable is traced and yields null.
    switch (variable)
    {
      case OCFS:
        condRes = isOCFSConfigured();
        returnValue = Boolean.toString(condRes);
        break;

      default:
        Trace.out ("condition variable " + variable.name () + " not handled ");
    }
    return returnValue;
  }

  public String[] getDefaultDiscoveryDevice(String version)
  {
    return new String[] {DEFAULT_ASM_DISKS};
  }

  public String getFileListCommand()
  {
    return LS_C1_COMMAND;
  }

  public List<String> parseFileListOutput(String[] cmdOut)
  {
    // Arrays.asList gives a fixed-size list backed by cmdOut, so add or remove throws and element
    // writes show through to the array; cmdOut must not be null.
    List<String> fList = Arrays.asList(cmdOut);
    if(Trace.isLevelEnabled(5))
    {
      Trace.out("Size of parsed output list is = "+fList.size());
      for(int i=0;i<fList.size();i++)
      {
        Trace.out("Output "+i+" : "+fList.get(i));
      }
    }
    
    return fList;
  }

  public boolean containsWildCard(String path)
  {
    // path must not be null.
    if(path.contains(WILD_CARD_CHARACTER))
      return true;
    else
      return false;
  }

  public String getUSMDriverScript()
  {
    // Only an os.arch of AMD64 (any case) gets a value; any other architecture gets the
    // UNSUPPORTED marker.
    if (System.getProperty("os.arch").equalsIgnoreCase("AMD64"))
    {
      return new String(USM_DRIVER_SCRIPT);
    }

    return new String(UNSUPPORTED);
  }

  public String getUSMDeviceOwner()
  {
    if (System.getProperty("os.arch").equalsIgnoreCase("AMD64"))
    {
      return new String(STR_USMDEV_OWNER);
    }

    return new String(UNSUPPORTED);
  }

  public String getDefaultUSMDevPerms()
  {
    if (System.getProperty("os.arch").equalsIgnoreCase("AMD64"))
    {
      return new String(STR_USMDEV_PERMS);
    }

    return new String(UNSUPPORTED);
  }

  public static boolean checkPlatform(String osname, String osarch)
  {
    boolean match = false;

    // The loop does not stop on a match; any one matching entry is enough, and a null or empty
    // osarch never matches.
    for (String arch : m_supportedArchs)
    {
      if (VerificationUtil.isStringGood(osarch) && osarch.equalsIgnoreCase(arch)) {
        match = true;
      }
    }

    Trace.out("Match = " + match);
    // Both conditions are needed: the OS name must contain the supported platform's text
    // (case-insensitive) and the architecture must have matched.
    if (VerificationUtil.isStringGood(osname) && osname.toUpperCase().contains(getSupportedOSPlatform().toString().toUpperCase()) &&
        match) {
      Trace.out("Return value = true");
      return true;
    }

    Trace.out("Return value = false");
    return false;
  }

  /**
   * This method checks only OS, and doesn't check the architecture as part of validating the OS platform.
   * @param osname
   * @return
   */
  public static boolean checkPlatformOS(String osname)
  {
    // Unlike checkPlatform there is no isStringGood guard here, so osname must not be null.
    if (osname.toUpperCase().contains(getSupportedOSPlatform().toString().toUpperCase()))
    {
      if (Trace.isLevelEnabled(5)) 
        Trace.out("Return value = true");

      return true;
    }

    if (Trace.isLevelEnabled(5)) 
      Trace.out("Return value = false");
    
    return false;
  }

  public static VerificationConstants.OSType getSupportedOSPlatform()
  {
    return VerificationConstants.OSType.WINDOWS;
  }

  public static String getSupportedArch()
  {
    return Arrays.toString(m_supportedArchs);
  }
  
  public static String getCurrentOS()
  {
    return System.getProperty("os.name");
  }

  public static String getCurrentArch()
  {
    // Windows sets PROCESSOR_ARCHITEW6432 for a 32-bit process running on 64-bit Windows;
    // PROCESSOR_ARCHITECTURE then shows the emulated architecture.
    String processorArch = VerificationUtil.getEnv("PROCESSOR_ARCHITECTURE");
    String processorArch6432 = VerificationUtil.getEnv("PROCESSOR_ARCHITEW6432");

    // A non-empty PROCESSOR_ARCHITEW6432 is preferred so that the machine's native architecture is
    // reported; an x86 process on an AMD64 host returns "AMD64".
    if ((processorArch6432 != null) && (processorArch6432.length() != 0)) {
      return processorArch6432;
    }

    return processorArch;
  }

  /**
   * This method is not supported since it is not required on Windows purpose
   */
  public static void setFileDirPerm(String permStr, String fileDir)
  {
          return;
  }
  
  public static float getCTSSOffsetLimit()
  {
    // 1e3f is 1000.0.
    float f = 1e3f;
    return f;
  }

  public static String getHAHomeWithException() throws HAHomeNotFoundException
  {
    String olrCrsHomePropertyValue=null;

    try
    {
          // "localnode" is mapped to a null node name for the key existence check in
          // getPropertyValue.
          olrCrsHomePropertyValue=getPropertyValue("localnode", WINDOWS_OLR_LOCATION, "crs_home");
              if(Trace.isLevelEnabled(5))
                Trace.out("crs_home="+olrCrsHomePropertyValue);

     }
    catch (NativeException ne)
    {
      if(Trace.isLevelEnabled(5))
      {
          Trace.out("NativeException is caught:"+ne.getMessage());
      }

            throw new HAHomeNotFoundException(ne.getMessage());
    }

        return olrCrsHomePropertyValue;
  }
  private static String getPropertyValue(String node, String configLocation,String propertyName) throws NativeException
  {
   String propertyValue=null;
   NativeSystem nativeSys=(new SystemFactory()).CreateSystem();
   NativeResult nativeResult=new NativeResult();

   RegistryKeyData regData=new RegistryKeyData(configLocation, propertyName);

   // The "localnode" marker is matched case-insensitively and turned into null for the key
   // existence check.
   String nodeName="localnode".equalsIgnoreCase(node) ? null : node;

   // string registry data type
   regData.setDataType(10);

   if(nativeSys.regKeyExists(nodeName,configLocation,nativeResult))
   {
        // The status is cleared before the read so that a success left over from regKeyExists is
        // not mistaken for a successful regGetData.
        nativeResult.setStatus(false);
        nativeSys.regGetData (node, configLocation, propertyName, regData, nativeResult);
        if(nativeResult.getStatus())
        propertyValue=(regData).getStringData ();
    }
    else
   {
      // Only a failed existence check throws; if the key is absent but the status is still true,
      // null is returned without an exception.
      if(!nativeResult.getStatus())
      {
        Object[] args = {propertyName,configLocation,node, nativeResult.getOSString() };
        // The message arguments are the property, the key, the node and the OS error text, in that
        // order.
        throw new NativeException("1011", args);
      }
    }
    return propertyValue;
  }

  private static int getPropertyValueNumeric(String node, String regKeyName,String propertyName) throws NativeException
  {
    // Stays 0 when the read fails or the key is absent without error, and isAutoMountEnabled reads
    // a 0 as NoAutoMount being 0.
    int propertyValue=0;
    NativeSystem nativeSys=(new SystemFactory()).CreateSystem();
    NativeResult nativeResult=new NativeResult();

    RegistryKeyData regData=new RegistryKeyData(regKeyName, propertyName);

    String nodeName="localnode".equalsIgnoreCase(node) ? null : node;

    // numeric registry data type
    regData.setDataType(12);

    if(nativeSys.regKeyExists(nodeName,regKeyName,nativeResult))
    {
      // Cleared for the same reason as in getPropertyValue, so only a successful regGetData sets
      // the value.
      nativeResult.setStatus(false);
      nativeSys.regGetData (node, regKeyName, propertyName, regData, nativeResult);
      if(nativeResult.getStatus())
        propertyValue=regData.getIntegerData();
    }
    else
    {
      if(!nativeResult.getStatus())
      {
        Object[] args = {propertyName,regKeyName,node, nativeResult.getOSString() };
        throw new NativeException("1011", args);
      }
    }
    return propertyValue;
  }

  public static String getLoginShell() 
  {
    return null;
  }

  public static boolean isUSMSupported() 
  {
    // The OS name must equal one of these two strings exactly (ignoring case); a name that merely
    // contains them does not match.
    if (System.getProperty("os.arch").equalsIgnoreCase("AMD64") &&
        (getCurrentOS().equalsIgnoreCase("Windows Server 2003") ||
         getCurrentOS().equalsIgnoreCase("Windows 2003"))) 
    {
      Trace.out("ACFS supported on: " + getCurrentOS() + " with architecture of: " + System.getProperty("os.arch"));
      return true;
    }

    Trace.out("ACFS NOT supported on: " + getCurrentOS() + " with architecture of: " + System.getProperty("os.arch"));
    return false;
  }
  

  public static boolean isUDEVSupported()
  {
    return false;
  }
  
  public static String getKernelRelease()
  {
     return new String("NTKERNEL");
  }
  
  /**
   * Reads the inventory first, then returns the inventory's CRS home when the OLR registry key is
   * absent, or else the crs_home value from the OLR key; a failure sets status 2.
   */
  public static String getCRSHome(String node, Result result)
  {
    ErrorDescription errDesc = null;
    String inventoryFile = null;
    OUIData ouid = null;
    sVerificationUtil sVerUtil = new sVerificationUtil();

    try 
    {
      // A missing inventory reports the message, sets status 2 and returns null before the
      // registry is checked.
      inventoryFile = sVerUtil.getInventoryFileLocation();
      Trace.out("sVerificationUtil:: The Inventory file is :" + inventoryFile);
      ouid=OUIData.getInstance(inventoryFile);
    }
    catch(InvalidOUIInventoryDataException e)
    {
      errDesc = new ErrorDescription(e.getMessage());
      result.addErrorDescription(errDesc);
      result.setStatus(2);
      ReportUtil.printError(e.getMessage());
      Trace.out(e);
      return null;
    }
  
    if (ouid == null)
    {
      Trace.out("sVerificationUtil::getCRSHome(node, result): ERROR instantiating the OUIData object");
      result.setStatus(2);
      return null;
    }
    
  //Checking for the existance of the OLR registry key
  NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
  String olrFileLoc = nativeSys.getOLRConfigLocation(node, new Version());
  
  if (Trace.isLevelEnabled(5))
  {
    Trace.out("olrFileName=" + olrFileLoc);
  }
  NativeResult nativeRes = new NativeResult();
  // Whether the OLR configuration key exists on the node decides which source supplies the CRS
  // home.
  boolean keyExist = nativeSys.regKeyExists(node, olrFileLoc, nativeRes);
  
  if (!keyExist)
  {
    if (Trace.isLevelEnabled(5))
    {
      Trace.out(olrFileLoc + " does not exist, Hence considering pre-TB returning CRS Home of Local Node.");
    }
    
    result.setStatus(1);
    // Without the key, the inventory's CRS home is returned whatever node was asked for.
    return ouid.getCRSHomeLocation();
  }
  else
  {
    if(ouid.isCRSInstalledOnNode(node))
    {
      Trace.out("sVerificationUtil::CRS found installed  on node: " + node);
      String olrCrsHomePropertyValue=getOLRPropertyValue(node, "crs_home",result,true)	;
      if (Trace.isLevelEnabled(5)) {
        Trace.out("crs_home=" + olrCrsHomePropertyValue);
      }
      // getOLRPropertyValue has already set the status; this sets 1 again only for a non-empty
      // value.
      if (VerificationUtil.isStringGood(olrCrsHomePropertyValue)) {
        result.setStatus(1);
      }
      return olrCrsHomePropertyValue;
      }
      else
      {
        Trace.out("sVerificationUtil::CRS wasn't found installed  on node: " + 
            node);
        // Message 7593 takes the node name; the method then falls through and returns null.
        errDesc = new ErrorDescription(s_msgBundle.getMessage("7593", false, 
                                                              new String[] {node}));
        result.addErrorDescription(errDesc);
        result.setStatus(2);
        }
   }
  return null;
  }

  public static String getCSSDFileLoc()
  {
    return "Not supported on Windows";
  }

  public static String getTZFileLoc()
  {
    return "Not supported on Windows";
  }
  
  /**
   * Constructs the required settings to be added to the environment variable
   */
  public static String[] getLdLibraryStrings()
  {
    String[] ldLibArray = null;
    return ldLibArray;
  }
  
  /**
   * This method returns a true if Automount is enabled on the nodes where CRS is running, otherwise returns a false
   * @param node  : Node name
   * @return
   */
  public static boolean isAutoMountEnabled(String node)
  {
    try 
    {
      // NoAutoMount equal to 0 is taken as automount enabled; a non-zero value or a registry error
      // gives false.
      if (0 == getPropertyValueNumeric(node, "HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Services\\MountMgr", "NoAutoMount"))
      {
        Trace.out("Returning: false");
        return true;
      }
    }
    catch (NativeException ne)
    {
      Trace.out("NATIVEEXCEPTION: " + ne.getMessage() + ne);
    }
    Trace.out("Returning: false");
    return false;
  }
  /**
   * This method returns a true only as Windows doesn't need Display element to try on.
   * @return
   */
  public static boolean isDisplayEnabled()
  {
    return true;
  }
  /**
   * Reads the value of the given property from the OLR registry key.
   * @param nodeName node where the CRS is configured
   * @param propertyName  Property Name for which the value need to be find
   * @param result : Result object that need to be set.
   * @return returns value for the property Name specified for the property Name. NULL if failed
   */
  public static String getOLRPropertyValue(String nodeName,String propertyName,Result result,boolean ignoreCase)
  {
    // ignoreCase does not affect the lookup. Status becomes 1 for a non-empty value, 3 for a null
    // or empty one, and 2 when the registry read throws.
    String value = null;
    try
    {
      value = getPropertyValue(nodeName, WINDOWS_OLR_LOCATION, propertyName);
    }
    catch (NativeException ne)
    {
      Trace.out("Caught NativeException with error : " + ne.getMessage());
      result.addErrorDescription(new ErrorDescription(ne.getMessage()));
      result.setStatus(2);
      return null;
    }

    if (Trace.isLevelEnabled(5)) {
      Trace.out(propertyName+"=" + value);
    }
    if (VerificationUtil.isStringGood(value))
    {
      result.setStatus(1);
    }
    else
    {
      result.setStatus(3);
    }
    return value;
  }
  
  /*
   * returns the disk info for a given path.
   * 
   * @param path referenced path
   * @param nodeList array of nodes
   * @see oracle.cluster.verification.DiskInfoResultSet
   *
   * @throws  InvalidPathException
   */
  public static DiskInfoResultSet getDiskInfoForPath(String[] nodeList, 
                                                     String path)
                                     throws InvalidPathException
  {
    // The result set is built before validation so that the early exits below can still record
    // errors against it.
    DiskInfoResultSetImpl resultSet = 
      new DiskInfoResultSetImpl(nodeList, path);
    ErrorDescription errorDesc = null;
    String  errMsg = null;
    
    //  Check if the nodeList is null or empty..
    if ( (nodeList == null) || (nodeList.length == 0) )
    {
      // An empty node list returns the set with status 2 instead of throwing, unlike an empty path
      // below.
      errMsg = s_gMsgBundle.getMessage("10530", true, 
                                       new String[] {"nodeList"});
      errorDesc = new ErrorDescription(errMsg);
      resultSet.addErrorDescription(errorDesc);
      resultSet.setStatus(2);
      return resultSet;
    }
    
    if ( (path == null) || (path.length() == 0) )
    {
      errMsg = s_msgBundle.getMessage("7517", false);
      errorDesc = new ErrorDescription(errMsg);
      resultSet.addErrorDescription(errorDesc);
      // All nodes are marked 2 before throwing, so the set holds per-node results even though the
      // caller gets an exception.
      resultSet.addResult(nodeList, 2);
      throw new InvalidPathException(errMsg);      
    }
    
    if ( Trace.isTraceEnabled() )
    {
      Trace.out("Method Entry."  +
              " nodeList=" + VerificationUtil.strArr2List(nodeList) +
              " path =" + path);
    }
    
    Trace.out("\nprocessing path " + path);
    
    // Let the nodes determine the file system types themselves..
    /**
     * Call the method to resolve the path..if appropriate.
     */
    resolvePath(nodeList, path, resultSet);
    
    return resultSet;
  }

  /*
   * Call the method to resolve the path
   * if appropriate. If the path has
   * any symbolic links or is relative path
   * they are resolved here.
   * 
   * @param nodeList List of nodes.
   * @param path path to be operated on.
   * @param resultSet result set to be added.
   * 
   * @throws InvalidPathException
   */
  private static void resolvePath(String[] nodeList, String path,
                                  DiskInfoResultSetImpl resultSet)
                      throws InvalidPathException
  {
    String errMsg     = null;
    ClusterWindows clusterWindows = null;
    VerifyStorage vfyStorage = new VerifyStorage();
    PathDiskInfo pathInfo = null;
    // Maps each node whose remote resolution failed to its error message; those nodes skip disk
    // inspection below.
    HashMap<String, String> failedNodes = new HashMap<String, String>();

    String origPath = path;

    /**
     * Get the clusterware object and resolve the path.
     */
    try
    {    
      clusterWindows = new ClusterWindows();
      HashMap<String, String> nodePathPair = null;
            
        try
        {
          nodePathPair =  clusterWindows.resolvePath(nodeList, origPath, 
                                                     VerificationUtil.getCVHome());
        }
        catch (RemoteFileOperationException re)
        {
          Trace.out("Remote operation failure " + re.getMessage());
          //  Record the errors into the report file..
          for (String node : nodeList)
          {
            try
            {
              // 1: error message set for the node, 2: exception raised on the node
              if (re.getStatus(node) == 1)
              {
                errMsg = re.getErrorMessage(node);
                failedNodes.put(node, errMsg);
              }
              else if (re.getStatus(node) == 2)
              {
                errMsg = re.getException(node).getMessage();
                failedNodes.put(node, errMsg);
              }
            }
            catch (NoSuchNodeException ne)
            {
              Trace.out(ne.getMessage());
              Trace.out(ne);
            }
          }
        }
            
      // Each node gets exactly one PathDiskInfo added to the result set, whether it succeeded or
      // failed.
      for (String node : nodeList)
      {
        if (failedNodes.containsKey(node))
        {
          errMsg = failedNodes.get(node);
          pathInfo = new PathDiskInfo(node, origPath, 
                                      null, null);
          
          if (VerificationUtil.isStringGood(errMsg))
          {
            pathInfo.addErrorDescription(new ErrorDescription(
                                           errMsg));
          }
          pathInfo.setStatus(2);
        }
        else
        {
          // A null or empty resolved path is treated as a failure for that node.
          String resolvedPath = (nodePathPair != null) ? nodePathPair.get(node) : null;
          Trace.out("Resolved path " + origPath + " as " +
                    resolvedPath + " on node " + node );
          boolean  failure = false;
          
          if (VerificationUtil.isStringGood(resolvedPath))
          {
            try
            {
              pathInfo = vfyStorage.getDiskInfo(node, resolvedPath);
              // The original path is kept on the result so that reports show what the caller asked
              // for, not the resolved form.
              pathInfo.setOrigPath(path);
            }
            catch (StorageException se)
            {
              errMsg = se.getMessage();
              failure = true;
            }               
          }
          else
          {
            failure = true;
          }
          
          if (failure)
          {
            if (VerificationUtil.isStringGood(errMsg))
            {
              // Message 5501 takes the original path and the node; the storage error text, when
              // present, follows on a new line.
              errMsg = s_gMsgBundle.getMessage("5501", true, 
                                               new String[]{origPath, node})
                + Constants.LINE_SEPARATOR + errMsg;
            }
            else
            {
              errMsg = s_gMsgBundle.getMessage("5501", true, 
                                               new String[]{origPath, node});
            }
            pathInfo = new PathDiskInfo(node, origPath, 
                                        null, null);
            pathInfo.addErrorDescription(new ErrorDescription(
                                           errMsg));
            pathInfo.setStatus(2);
          }
          else
          {
            pathInfo.setStatus(1);
          }
       }
            
       resultSet.addPathInfo(pathInfo);
    }
  }
  catch (ClusterException ce)
  {
    // If ClusterWindows cannot be created, every node gets message 5500 plus the exception text
    // and status 2.
    Trace.out("Cannot create ClusterWindows " + ce.getMessage());
    //  Record the errors into the report file..
    for (String node : nodeList)
    {
      errMsg = s_gMsgBundle.getMessage("5500", false)
        + Constants.LINE_SEPARATOR + ce.getMessage();
      pathInfo = new PathDiskInfo(node, origPath, 
                                  null, null);
      pathInfo.addErrorDescription(new ErrorDescription(
                                     errMsg));
      pathInfo.setStatus(2);
      resultSet.addPathInfo(pathInfo);                 
    }
  }
}

    static String getLocalRootGroup(ResultSet resultSet) {
	return new String("Not supported on Windows");
    }

    public static String getRootUsername() {
	return new String("Not supported on Windows");
    }

    public static boolean isExadataSystem() {
	return false;
    }

    public static boolean isODASystem() {
	return false;
    }

    public static boolean isASMLibInstallConsistent(String[] nodeList, 
    		ResultSet asmLibInstallRsltSet, Vector<String> asmLibNotInstallNodes, Vector<String> operationFailedNode)
    {
      return false;
    }

    /**
     * Checks whether oracleasm configure is consistent across nodes
     * @param nodeList
     * @param asmLibconfiguredRsltSet
     * @param asmLibInconsistantConfigNodes
     * @param operationFailedNode
     * @return
     */
    public static boolean isASMLibConfiguredConsistently(String[] nodeList, 
    		ResultSet asmLibconfiguredRsltSet, Vector<String> asmLibInconsistantConfigNodes, Vector<String> operationFailedNode)
    {
      return false;
    }

    /**
     * checks whether ASMLib is configured on the cluster or not. 
     * @param nodeList
     * @return
     */
    public static boolean isASMLibConfigured(String[] nodeList)
    {
      return false;
    }    
    
    public static String getAFDDriverCommandPath(String giHome) 
    {
      // Builds <giHome><sep>bin<sep><script name>; giHome is used as given, so a trailing
      // separator would be doubled.
      return giHome+VerificationConstants.FILE_SEPARATOR+"bin"+VerificationConstants.FILE_SEPARATOR+m_afdDriverStateCommand;
    }
    
    public static String getAFDToolCommandPath(String giHome)
    {
      return giHome+VerificationConstants.FILE_SEPARATOR+"bin"+VerificationConstants.FILE_SEPARATOR+m_afdToolCommand;
    }

	/**
	 * Method is not supported on windows
	 * @return
	 */
	public static String getDomainSocketsDir() {
		return "Not supported on Windows";
	}
	
	public static String getInitTabLoc()
	{
	  return "Not supported on Windows";
	}
	public static String getInitdLoc()
	{
	  return "Not supported on Windows";
	}

	/**
	 * method is not supported on windows
	 * @param nodeList
	 * @param locrs
	 */
	public void doSolarisNonGlobalZoneDaemonCheck(String[] nodeList,ResultSet locrs)
	{
	  // Always throws; callers must not reach this on Windows.
	  throw new UnsupportedOperationException(
	      "Operation 'doSolarisNonGlobalZoneDaemonCheck' is not supported on this platform");
	}
	
	/**
	 * method is not supported on windows
	 * @param nodeList
	 * @param globalZone
	 * @param resultSet
	 * @return
	 */
	public static String[] filterSolarisZoneNodes(String[] nodeList,boolean globalZone,ResultSet resultSet)
	{
	  // Every node is marked 2 and an empty array is returned, so no node counts as being in a
	  // zone.
	  resultSet.addResult(nodeList, 2);
	  
	  Set<String> inZoneNodes = new HashSet<String>();
	  return inZoneNodes.toArray(new String[0]);
	}
	
	  public static boolean isSolarisKernelZone(String[] nodeList,ResultSet resultSet)
	  {
	    // Marks every node 2 and always reports false.
	    resultSet.addResult(nodeList, 2);
	    
	    return false;
	  }
	  
	/**
	 * method is not supported on windows
	 * @param nodeList
	 * @param unit
	 * @return
	 */
	public static ResultSet getSharedMemory(String nodeList[], StorageUnit unit)
	{
		ResultSet resultSet=new ResultSet();
		
		// nodeList must not be null; each node is marked 2 because the query is not supported
		// here.
		for(String node:nodeList)
		{
			resultSet.addResult(node, 2);
		}
		Trace.out("This API is not supported on Windows platform.");
		
		return resultSet;		
	}
	
  public static List<String> filterLinuxContainerNodes(String[] nodeList,ResultSet resultSet)
  {
    // Every node is marked 2 and an empty list is returned.
    resultSet.addResult(nodeList, 2);
    return new ArrayList<String>();
  }
  
  public static boolean isChronySupported()
  {
    return false;    
  }
  
  public static boolean isVirtualEnvironment()
  {
    return false;
  }		
  
  public static boolean isHAIPSupported()
  {
    return false;
  }
  
  public static String getHostsFile() 
  {
    // Stays empty when SystemRoot is unset or empty; a root of C:\Windows gives
    // C:\Windows<sep>System32<sep>Drivers<sep>Etc<sep>hosts.
    String hostsFile = "";
    final String FSEP = VerificationConstants.FILE_SEPARATOR;
    final String systemRoot = VerificationUtil.getEnv ("SystemRoot");

    if (VerificationUtil.isStringGood (systemRoot)) {
      hostsFile = systemRoot + FSEP + "System32" + FSEP + "Drivers" + FSEP +
          "Etc" + FSEP + "hosts";
    }
    return hostsFile;
  }
}
