package oracle.ops.verification.framework.util;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.XmlTaskFactory;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.param.UninitializedParamManagerException;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants
{
  private static MessageBundle s_gMsgBundle =  getMessageBundle("Prvg");
  private static boolean m_isLocalNodeOperationChecked = false;
  private static boolean m_isLocal = false;
  private static HashMap<String, Boolean> m_isLocalNodeResultStore;
  protected static boolean m_isLocalNodeOper;
  protected static Map<VerificationType, String> s_preReqXmlRepos;
  protected static String s_genericPreReqXmlFile;

  static
  {
    m_isLocalNodeResultStore = new CaseInsensitiveMap<String, Boolean>();
    // Per-type pre-req file overrides; synchronized because the map is shared static state.
    s_preReqXmlRepos = Collections.synchronizedMap(new HashMap<VerificationType, String>());
    s_genericPreReqXmlFile = null;
  }

  /**
   * Looks up this node's CRS release in an OCR dump. It first tries the node-number key, then the
   * host-name key. On return, status is 2 when the node number cannot be obtained, 3 when neither
   * key gives a version, and 1 with the version on success.
   */
  public static String getCRSReleaseVersionUsingOCRDump(String crsHome, String node, Result result)
  {    
    Trace.out("Executing getCRSReleaseVersionUsingOCRDump(crsHome=" + crsHome + ", node=" + node + ")");
    String nodeNumber = null;
    String releaseVersion = null;

    try {
      ClusterInfo clusterInfo = new ClusterInfo(crsHome);
      nodeNumber = clusterInfo.getNodeNumber(node);
      Trace.out(5, "Node name=%s, node number retrieved from olsnodes=%s", new Object[]{node, nodeNumber});
    } 
    catch (NoSuchCRSHomeException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
    catch (NoSuchExecutableException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
    catch (ClusterInfoException e)
    {
      Trace.out(5, e.getMessage());
      result.addErrorDescription(new ErrorDescription(e.getMessage()));
      result.setStatus(2);
      return null;
    }
      
    // First try to retrieve the release version for the explicitly specified node
    // using "SYSTEM.version.node_numbers.node<nodeNumber>" key from OCR 
    String nodeVersionKey = "SYSTEM.version.node_numbers.node" + nodeNumber;
    String[] lineByLine;

    StringBuffer ocrKeyValue = getKeyValueFromOCRDump(crsHome, nodeVersionKey, result);
    // Dump output is used only while the result status is still 1.
    if ((ocrKeyValue != null) && (ocrKeyValue.length() > 0) && (result.getStatus() == 1)) {
      lineByLine = string2strArr(ocrKeyValue.toString(), LINE_SEPARATOR);
      // Takes everything after the first colon of the first ORATEXT line, e.g. "  ORATEXT :
      // 19.0.0.0.0" gives "19.0.0.0.0".
      Pattern p = Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
      for (String outputLine : lineByLine) {
        Matcher m = p.matcher(outputLine);
        if (m.matches()){
          releaseVersion = m.group(4);
          break;
        }
      }
    }

    // if above steps didn't retrieve the release version, then try with
    // "SYSTEM.version.hostnames.<nodeName>" key from OCR to retrieve the CRS version
    if (!isStringGood(releaseVersion)){
      nodeVersionKey = "SYSTEM.version.hostnames." + node;
      ocrKeyValue = getKeyValueFromOCRDump(crsHome, nodeVersionKey, result);
      if ((ocrKeyValue != null) && (ocrKeyValue.length() > 0) && (result.getStatus() == 1)) {
        lineByLine = string2strArr(ocrKeyValue.toString(), LINE_SEPARATOR);
        Pattern p = Pattern.compile("(\\s*)ORATEXT([^:]*):(\\s*)(.*)");
        for (String outputLine : lineByLine) {
          Matcher m = p.matcher(outputLine);
          if (m.matches()){
            releaseVersion = m.group(4);
            break;
          }
        }
      }
    }

    if (!isStringGood(releaseVersion)){
      Trace.out("Failed to retrieve the CRS version using OCRDUMP");
      result.setStatus(3);
      return null;
    }
    else{
      Trace.out(5, "The CRS release version retrieved using OCR dump is " + releaseVersion);
      result.setStatus(1);
      return releaseVersion;
    }
  }

  /**
   * Returns null when the CRS home is undefined, the version string is null, ClusterInfo fails, or
   * the string cannot be turned into a Version.
   */
  public static Version getCRSSoftwareVersionObj()
  {
    Trace.out("Executing getCRSSoftwareVersionObj()");

    Version softVersion = null;
    String softVerStr = null;
  
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }
  
    String crsHome = getCRSHome();
    if (crsHome == null)
    {
      if (Trace.isLevelEnabled(5))
      {
        Trace.out("ERROR: CRS home undefined.");
      }
      return null;
    }

    try
    {
      ClusterInfo cluInfo = new ClusterInfo(crsHome);
      softVerStr = cluInfo.getCRSSoftwareVersionString();
      if (softVerStr == null)
      {
        return null;
      }

    }

    catch (NoSuchCRSHomeException nche)
    {
      Trace.out("Caught NoSuchCRSHomeException");
      reportException(nche);
      return null;
    }
    catch (NoSuchExecutableException nsee)
    {
      Trace.out("Caught NoSuchExecutableException");
      reportException(nsee);
      return null;
    }
    catch (ClusterInfoException cie)
    {
      Trace.out("Caught ClusterInfoException");
      reportException(cie);
      return null;
    }

    if (Trace.isLevelEnabled(5))
    {  
      Trace.out("CRS version string obtained: '" + softVerStr + "' ");
    }
    
    try
    {
      softVersion = getVersionObject(softVerStr);
    }
    catch(ConfigurationException ce)
    {
      Trace.out("Configuration Exception: \n" + ce.getMessage());
      return null;
    }
    
    if (Trace.isLevelEnabled(5))
    {  
      Trace.out("\nThe version object for CRS on the local node is: " + String.valueOf(softVersion));
    }

    if (Trace.isLevelEnabled(2))
    {
      Trace.out("EXIT");
    }
    return softVersion;
  }

  /**
   * Sets both the API-mode value and the cached answer and marks it checked. Later calls to
   * isLocalNodeOperation() return this value until a forced recheck.
   */
  public static void setLocalNodeOperation(boolean isLocalNodeOper)
  {
    m_isLocalNodeOper = isLocalNodeOper;
    m_isLocalNodeOperationChecked = true;
    m_isLocal = isLocalNodeOper;
  }

  public static boolean isLocalNodeOperation()
  {
    return isLocalNodeOperation(false);
  }
  
  /**
   * This method decides whether we are executing for local node or not.
   * To do this
   * It first checks in the parameter manager for a nodelist argument.
   * Next it checks for a single node in the nodelist parameter.
   * IF there are no nodes in the nodelist, then IT is not local!
   * 
   * @param forceRecheck discard the saved result and check again
   * @return true if not executing for a remote node
   */
  public static boolean isLocalNodeOperation(boolean forceRecheck)
  {
    // A forced recheck clears the cached flag so the code below recomputes the answer; without
    // force, a previously computed or set value is returned as is.
    m_isLocalNodeOperationChecked &= !forceRecheck;
    if (m_isLocalNodeOperationChecked) 
    { 
      if (Trace.isLevelEnabled(5))
      {
        Trace.out("Returning saved value of: " + m_isLocal);
      }
      return m_isLocal;
    }
    ParamManager pm = null;
    boolean localNode = false;
  
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }
  
    try
    {
      pm = ParamManager.getInstance();
    }
    catch (UninitializedParamManagerException e)
    {
      Trace.out(e);
      return false;
    }
    
    // In API mode the value given to setLocalNodeOperation is returned directly and the checked
    // flag is left alone, so the node list is never consulted here.
    if (isAPIMode())
    {
      return m_isLocalNodeOper;
    }

    // The flag is set before the answer is computed. Any path below, including a
    // ClusterInfoException, still caches whatever m_isLocal ends up as.
    m_isLocalNodeOperationChecked = true;
  
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("nodelistArg not NULL");
    }

    String[] nodelist;

    try
    {
      nodelist = getNodelist();
    }
    catch (NodelistNotFoundException nlnfe)
    {
      nodelist = new String[0];
    }

    // Only a node list with exactly one entry can be local. An empty list, including one
    // substituted when no node list was found, always gives false.
    if (nodelist.length == 1)
    {
      String localhost = null;
      try
      {
        localhost = getLocalHostName();
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("\nComparing localhost '" + 
                    localhost + "' with nodelist[0] '" + nodelist[0] + "'\n");
        }
        if (nodelist[0].equalsIgnoreCase(localhost) ||
            sameHost(nodelist[0], localhost))
        {
          localNode = true;
          if (Trace.isLevelEnabled(5))
          {
            Trace.out("Nodelist equal to localhost: " + localhost);
          }
        }
        else
        {
          if (Trace.isLevelEnabled(5))
          {
            Trace.out("Nodelist not equal to localhost");
          }
          // Fallback when neither the name nor the resolved addresses match: the cluster's host
          // name for the given node is compared with the local host name.
          ClusterInfo cInfo = new ClusterInfo(getCRSHome());
          if (localhost.equalsIgnoreCase(cInfo.getHostName(nodelist[0])))
          {
            localNode = true;
            if (Trace.isLevelEnabled(5))
            {
              Trace.out("localhost equal to cluster info host name.");
            }
          }
        }
      }
     
      catch (ClusterInfoException cie)
      {
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("ClusterInfoException caught");
        }
      }
    }
  
    String referenceNode = CVUVariables.getValue(CVUVariableConstants.REFERENCE_NODE);
    String sourceNodeNode = CVUVariables.getValue(CVUVariableConstants.SOURCE_NODE);
 
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("\nnodelist is: '" + strArr2List(nodelist) +
                "'\nreferenceNodeArg is: '" + referenceNode +
                 "'\nsourceNodeArg is: '" + sourceNodeNode + 
                 "'\nlocalNode is: '" + localNode + "'");
    }
    
    // Local means the single node is this host and neither a reference node nor a source node was
    // given. Either variable being set forces a non-local answer.
    m_isLocal = (localNode && referenceNode == null && sourceNodeNode == null);
    
    if (Trace.isLevelEnabled(5))
    {
      Trace.out("m_isLocal is: '" + m_isLocal + "'");
    }
    return m_isLocal;
  }


  /**
   *	Used to check if the node passed in is this node.
   *
   *	@param node The node name to check.
   *	@return true if the node is this node.
   */
  public static boolean isLocalNode(String node)
  {
    // Results are cached per node string as passed, domain included. Both true and false answers
    // are stored, so a later change in name resolution is not seen. A null node fails at indexOf
    // below.
    if (m_isLocalNodeResultStore.containsKey(node)) {
      return m_isLocalNodeResultStore.get(node);
    }

    String nodeName = null;
    String localHost = null;
    String localNode = null;
    boolean localNodeResult = false;

    if (Trace.isLevelEnabled(2))
    {
      Trace.out("ENTRY");
    }

    // Extract the host name from the FQDN
    int dotIdx = node.indexOf(".");
    if (dotIdx != -1)
    {
      nodeName = node.substring(0, dotIdx);
    } 
    else
    {
      nodeName = node;
    }

    localHost = getLocalHostName();

    if (Trace.isLevelEnabled(5))
    {
      Trace.out("\nComparing '" + nodeName + "' to localHOST '" + localHost + "'");
    }

    if (nodeName.equalsIgnoreCase(localHost))
    {
      if (Trace.isLevelEnabled(2))
      {
        Trace.out("EXIT - returning: true");
      }
      localNodeResult = true;
      m_isLocalNodeResultStore.put(node, localNodeResult);
      return localNodeResult;
    }

    if (sameHost(nodeName, localHost)) {
      localNodeResult = true;
      m_isLocalNodeResultStore.put(node, localNodeResult);
      return localNodeResult;
    }

    // Only when CRS is configured is the cluster's own name for the local node tried as a last
    // match.
    if (isCRSConfigured())
    {
      try
      {
        localNode = getLocalNodename();

        if (Trace.isLevelEnabled(5))
        {
          Trace.out("\nComparing '" + nodeName + "' to localNODE '" + localNode + "'");
        }

        if (nodeName.equalsIgnoreCase(localNode))
        {
          if (Trace.isLevelEnabled(2))
          {
            Trace.out("EXIT - returning: true");
          }
          localNodeResult = true;
          m_isLocalNodeResultStore.put(node, localNodeResult);
          return localNodeResult;
        }
      }
      catch (NodelistNotFoundException nlnfe)
      {
        if (Trace.isLevelEnabled(5))
        {
          Trace.out("NodelistNotFoundException caught");
        }
      }
    }

    if (Trace.isLevelEnabled(5))
    {
      Trace.out("Returning: false");
    }
    if (Trace.isLevelEnabled(2))
    {
      Trace.out("EXIT");
    }
    localNodeResult = false;
    m_isLocalNodeResultStore.put(node, localNodeResult);
    return localNodeResult;
  }


   /**
    * True when the two names resolve to at least one common IP address. If either name cannot be
    * resolved, the answer is false rather than an exception.
    */
   public static boolean sameHost(String host1, String host2) {  

    InetAddress[] inetArr1 = null;
    InetAddress[] inetArr2 = null;
    try {
      inetArr1 = InetAddress.getAllByName(host1);
      inetArr2 = InetAddress.getAllByName(host2);
    } catch(UnknownHostException e) {
      return false;
    }
    for (int i = 0 ; i < inetArr1.length ; i++) {
      for (int j = 0 ; j < inetArr2.length ; j++) {
        if (inetArr1[i].getHostAddress().equals(inetArr2[j].getHostAddress())) {
          return true;
        }
      }
    }
    Trace.out("VerificationUtil::sameHost() Host:" + host1 + " and Host: " + host2 + " are not same.");
    return false;
 }

  public static String getPreReqXmlPath(VerificationType vfyType)
    throws XmlFilePathException
  {
    String reqRel = getRequestedRelease();

    // Legacy release names are mapped to numbers, e.g. "11gR2" becomes "11.2". Any other string
    // passes through unchanged, and null becomes "19.0".
    if ("10gR1".equalsIgnoreCase(reqRel))
      reqRel = "10.1";
    else if ("10gR2".equalsIgnoreCase(reqRel))
      reqRel = "10.2";
    else if ("11gR1".equalsIgnoreCase(reqRel))
      reqRel = "11.1";
    else if ("11gR2".equalsIgnoreCase(reqRel)) {
      reqRel = "11.2";
    }

    if (reqRel == null) {
      reqRel = "19.0";
    }
    return getPreReqXmlPath(vfyType, reqRel);
  }

  /**
   * Path precedence: a per-type entry in s_preReqXmlRepos, then s_genericPreReqXmlFile, then
   * sVerificationUtil.getPreReqXmlPath(), and only then a path built from the release directory
   * and type file name. Whichever is chosen must exist, or an XmlFilePathException is thrown.
   */
  public static String getPreReqXmlPath(VerificationType vfyType, String reqRel)
    throws XmlFilePathException
  {
    String xmlFilePath = s_preReqXmlRepos.get(vfyType);
    if (xmlFilePath == null)
    {
      xmlFilePath = s_genericPreReqXmlFile;
      if (xmlFilePath == null) {
        xmlFilePath = sVerificationUtil.getPreReqXmlPath();
      }

      String xmlDirPath = null;
      if (xmlFilePath == null) {
        xmlDirPath = getPreReqDirPath(reqRel);
        xmlFilePath = CVUAutoUpdateManager.getCVUFileLocation(xmlDirPath + getPreReqXmlFileName(vfyType));
      }
    }

    File filePath = new File(xmlFilePath);

    if (!filePath.exists())
    {
      throw new XmlFilePathException(s_gMsgBundle.getMessage("7500", true, new String[] { xmlFilePath }));
    }

    Trace.out("Pre-req xml file is: '" + xmlFilePath + "'");

    return xmlFilePath;
  }

  public static String getPreReqDirPath(String release)
  {
    String xmlDirPath = null;
    if (release == null) {
      release = "19.0";
    }
    int firstDot;
    if ((firstDot = release.indexOf('.')) != -1) {
      int majorNum = 0;
      String major = release.substring(0, firstDot);
      if (isStringGood(major)) {
        major = major.trim();
        // A non-numeric major throws NumberFormatException. A blank major leaves majorNum at 0 and
        // takes the two-component branch.
        majorNum = Integer.parseInt(major);
      }
      Trace.out("majorNum = " + majorNum);
      if (majorNum > 12) {
        release = major;
      }
      else {
        int secondDot;
        if ((secondDot = release.indexOf('.', firstDot + 1)) != -1) {
          release = release.substring(0, secondDot);
        }
      }
    }
    String releaseDir = release.replace(".", "");

    xmlDirPath = "cv" + FILE_SEPARATOR + "cvdata" + FILE_SEPARATOR + 
      releaseDir + FILE_SEPARATOR;

    return xmlDirPath;
  }

  /**
   * Returns null for any type not listed.
   */
  public static String getPreReqXmlFileName(VerificationType vfyType)
  {
    String preReqXmlFileName = null;
    switch (vfyType) {
    case PREREQ_CRS_INST:
    case PREREQ_NODE_ADD:
    case SYSREQ_CRS:
    case PREREQ_APPLICATION_CLUSTER_INST:
    case PREREQ_GENERIC_INST:
      preReqXmlFileName = "crsinst_prereq.xml";
      break;
    case PREREQ_SI_DB_INST:
    case PREREQ_DB_INST:
    case PREREQ_DB_CONFIG:
    case PREREQ_SI_DB_CONFIG:
    case SYSREQ_DB:
    case SYSREQ_SI_DB:
      preReqXmlFileName = "dbinst_prereq.xml";
      break;
    case PREREQ_SI_HA_INST:
    case PREREQ_SI_HA_CONFIG:
    case SYSREQ_SI_HA:
      preReqXmlFileName = "sihainst_prereq.xml";
      break;
    default:
      break;
    }

    return preReqXmlFileName;
  }


  public static String getPreReqXmlSchemaURI(String release)
    throws XmlFilePathException
  {
    String fsep = File.separator;
    String fullpath = "";

    // The result is a file URI string, not a plain path.
    fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "prereq.xsd")).toURI().toString();

    Trace.out("==== Pre-req schema file: " + fullpath);
    return fullpath;
  }

  public static String getVariablesXmlSchemaURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "variables.xsd")).toURI().toString();

    Trace.out("==== XML variables schema file: " + fullpath);
    return fullpath;
  }

  public static String getVariablesXmlURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "variables.xml")).toURI().toString();

    Trace.out("====  XML variables file: " + fullpath);
    return fullpath;
  }

  public static String getResponseVarsXmlSchemaURI() throws XmlFilePathException {
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + FSEP + "cvdata" + FSEP + "responsevars.xsd")).toURI().toString();

    Trace.out(1, "==== XML responsevars schema file: " + fullpath);
    return fullpath;
  }

  public static String getResponseVarsXmlURI() throws XmlFilePathException {
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + FSEP + "cvdata" + FSEP + "responsevars.xml")).toURI().toString();

    Trace.out(1, "====  XML responsevars file: " + fullpath);
    return fullpath;
  }

  public static String getTaskFactoryXmlSchemaURI() throws XmlFilePathException {
    String fsep = File.separator;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskfactory.xsd")).toURI().toString();

    Trace.out("==== Task factory schema file: " + fullpath);
    return fullpath;
  }

  public static String getTaskPlacementXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskplacement.xml")).toURI().toString();

    Trace.out("==== Task placement xml file: " + fullpath);
    return fullpath;
  }

  public static String getTaskDefinitionXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + fsep + "cvdata" + fsep + "taskdefinition.xml")).toURI().toString();

    Trace.out("==== Task definition xml file: " + fullpath);
    return fullpath;
  }

  public static String getGIFileDirPermOwnerConstraintsPath() {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      fsep + "cvdata" + fsep + "gi_file_dir_perm_ownership_constraints.list")).toString();

    Trace.out("==== File and Directory ownership and permissions constraints file: " + 
      fullpath);
    // Returns the absolute form of the path, falling back to the path as built if the absolute
    // form is empty.
    String absolutePath = new File(fullpath).getAbsolutePath();
    if (!isStringGood(absolutePath))
      absolutePath = fullpath;
    return absolutePath;
  }

  public static String getPluggableTaskDarwinXmlURI() throws XmlFilePathException
  {
    String fsep = FILE_SEPARATOR;
    String fullpath = new File(CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      fsep + "cvdata" + fsep + "darwin_pluggable.xml")).toURI().toString();

    Trace.out("==== Pluggable task schema file: " + fullpath);
    return fullpath;
  }

  public static boolean isPreReqSupported()
    throws VerificationException
  {
    // The generic file is passed as is, even when it is still null.
    String prereqFile = s_genericPreReqXmlFile;
    return isPreReqSupported(prereqFile);
  }

  public static boolean isPreReqSupported(VerificationType vfyType)
    throws VerificationException
  {
    try {
      String prereqFile = getPreReqXmlPath(vfyType);
      return isPreReqSupported(prereqFile);
    }
    catch (XmlFilePathException e)
    {
      throw new VerificationException(e);
    }
  }

  /**
   * Never returns false: support is shown by the task factory loading tasks from the file for the
   * local node. A parse failure is rethrown as VerificationException.
   */
  private static boolean isPreReqSupported(String prereqFile) throws VerificationException, PreReqNotSupportedException
  {
    try {
      XmlTaskFactory xmlTaskFactory = XmlTaskFactory.getInstance();
      String uniqueID = getUniqueDistributionID();
      xmlTaskFactory.getTasks(prereqFile, uniqueID, new String[] { getLocalNode() });
    }
    catch (XmlParserException e) {
      throw new VerificationException(e);
    }

    return true;
  }

  public static String getCompSoftwareConfigXmlPath()
    throws XmlFilePathException
  {
    String release = "19.0";
    return getCompSoftwareConfigXmlPath(release);
  }

  public static String getCompSoftwareConfigXmlPath(String release)
    throws XmlFilePathException
  {
    if (release == null) {
      release = "19.0";
    }
    String releaseDir = release.replace(".", "");

    int firstDot = release.indexOf('.');
    if (firstDot != -1) {
      String major = release.substring(0, firstDot);
      int majorNum = 0;
      if (isStringGood(major)) {
        major = major.trim();
        majorNum = Integer.parseInt(major);
        if (majorNum > 12) {
          releaseDir = major;
        }
      }
    }
    String fullpath = CVUAutoUpdateManager.getCVUFileLocation("cv" + 
      FILE_SEPARATOR + "cvdata" + FILE_SEPARATOR + 
      releaseDir + FILE_SEPARATOR + "ora_software_cfg.xml");

    Trace.out("==== Software Config data file: " + fullpath);
    return fullpath;
  }

  public static String getCompSoftwareConfigXmlPath(String home, String release) throws XmlFilePathException
  {
    return home + "/cv/cvdata/ora_software_cfg.xml";
  }

  public static String getOSVersionCompatXmlPath() throws XmlFilePathException {
    String xmlFilePath = sVerificationUtil.getOSVersionCompatXmlPath();
    return xmlFilePath;
  }

  public static String getVariableValue(String variable)
  {
    String returnValue = null;
    returnValue = CVUVariables.getValue(variable);
    return returnValue;
  }
}
