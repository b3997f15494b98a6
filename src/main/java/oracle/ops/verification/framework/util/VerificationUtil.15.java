package oracle.ops.verification.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import oracle.cluster.cmdtools.OIFCFGResult;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskMulticastCheck;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Static helpers shared by verification tasks. Several methods only forward to sVerificationUtil.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants {
    /**
     * Message ids resolve only in the bundle they are looked up in. Ids 5310 and 5311 use the
     * "Prvf" bundle, and the 11xxx and 13201 ids use "Prvg".
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /**
     * Reads the property for the node name "localnode".
     */
    public static String getOLRPropertyValueLocalNode(String propertyName, Result result, boolean ignoreCase) {
	return getOLRPropertyValue("localnode", propertyName, result,
		ignoreCase);
    }

    public static String getLocalRootGroup(ResultSet rootGrpRS) {
	return VerificationUtil.sVerificationUtil.getLocalRootGroup(rootGrpRS);
    }

    public static String getRootUsername() {
	return VerificationUtil.sVerificationUtil.getRootUsername();
    }

    public static boolean skipTask(Task task) {
	boolean retVal = false;

	// Only a TaskMulticastCheck is ever skipped, and only on Solaris when the hanetconfig file
	// exists locally.
	if (task instanceof TaskMulticastCheck) {
	    // skip for non-Solaris platforms
	    if (VerificationUtil.getSupportedOSPlatform() != VerificationConstants.OSType.SOLARIS) {
		return false;
	    }

	    File cluFile = null;

	    cluFile = new File("/opt/FJSVhanet/usr/sbin/hanetconfig");
	    if (cluFile.exists()) {
		return true;
	    }
	}
	return retVal;
    }

    public static StorageSize parseStringToNumberWithUnit(String numberStr,
	    String unitString) {
	return new StorageSize(parseStringToNumber(numberStr),
		parseStorageUnitFromString(unitString));
    }

    /**
     * Matching ignores case. Any unrecognised unit, including an empty one, falls back to BYTE. A
     * null unit throws.
     */
    private static StorageUnit parseStorageUnitFromString(String unit) {
	if (unit.equalsIgnoreCase("bytes") || unit.equalsIgnoreCase("B")) {
	    return (StorageUnit.BYTE);
	}
	if (unit.equalsIgnoreCase("Kilobytes") || unit.equalsIgnoreCase("KB")) {
	    return (StorageUnit.KBYTE);
	}
	if (unit.equalsIgnoreCase("Megabytes") || unit.equalsIgnoreCase("MB")) {
	    return (StorageUnit.MBYTE);
	}
	if (unit.equalsIgnoreCase("Gigabytes") || unit.equalsIgnoreCase("GB")) {
	    return (StorageUnit.GBYTE);
	}
	if (unit.equalsIgnoreCase("Terabytes") || unit.equalsIgnoreCase("TB")) {
	    return (StorageUnit.TBYTE);
	}
	return (StorageUnit.BYTE);
    }

    /**
     * Parses as long first and falls back to double, so "10" gives 10.0 and "1.5" or "1e3" give
     * 1.5 and 1000.0. Text that is neither still throws NumberFormatException from parseDouble. A
     * long above 2^53 loses precision when widened to double.
     */
    public static double parseStringToNumber(String numberStr) {
	double value = 0;
	try {
	    long lval = Long.parseLong(numberStr);
	    value = lval;
	} catch (NumberFormatException e) {
	    Trace.out("Caught NumberFormatException while parsing " + numberStr
		    + " as Long, Now trying to parse it as Double");
	    value = Double.parseDouble(numberStr);
	}
	return value;
    }

    public static String parseObjectToString(Object obj) {
	String strForObj = null;
	// Returning early matters: the trace below calls obj.toString() and would throw on null.
	if (obj == null) {
	    return strForObj;
	} else if (obj instanceof Number) {
	    if (obj instanceof Short) {
		strForObj = BigDecimal.valueOf(
			((Short) obj).shortValue()).toPlainString();
	    } else if (obj instanceof Long) {
		strForObj = BigDecimal.valueOf(((Long) obj).longValue())
			.toPlainString();
	    } else if (obj instanceof Integer) {
		strForObj = BigDecimal.valueOf(((Integer) obj).intValue())
			.toPlainString();
	    } else if (obj instanceof Float) {
		strForObj = BigDecimal.valueOf(((Float) obj).floatValue())
			.toPlainString();
	    } else if (obj instanceof Byte) {
		strForObj = BigDecimal.valueOf(((Byte) obj).byteValue())
			.toPlainString();
	    } else if (obj instanceof Double) {
		// A whole Double such as 5.0 goes through DecimalFormat("0") to give "5", where BigDecimal
		// would give "5.0". 1.0E10 does not end in ".0", so BigDecimal prints it as "10000000000".
		String numStr = obj.toString();
		if (numStr.endsWith(".0")) {
		    NumberFormat decimalFormatter = new DecimalFormat("0");
		    strForObj = decimalFormatter.format(obj);
		} else {
		    strForObj = BigDecimal.valueOf(((Double) obj).doubleValue())
			    .toPlainString();
		}
	    } else {
		strForObj = obj.toString();
	    }
	} else {
	    strForObj = obj.toString();
	}
	Trace.out("Converted object " + obj.toString() + " To " + strForObj);
	return strForObj;
    }

    /**
     * Determines whether the cluster uses only IPv6 interfaces, i.e. no IPv4
     * public interface is found.
     * 
     * @param node -
     *            node to query
     * @param preCheck -
     *            true if called before the clusterware is configured
     * @return true if no IPv4 public interface was found, false otherwise.
     */
    public static boolean isIPv6Cluster(String node, boolean preCheck)
	    throws VerificationException {
	boolean isIPv6OnlyCluster = true;
	Trace.out("ENTRY");
	// Without a precheck, the configured oifcfg interfaces decide. During a precheck, the
	// INTERCONNECT_LIST variable decides, and oifcfg is used only when it is unset. An empty list
	// leaves the result true.
	if (preCheck == false) {
	    // oifcfg iflist
	    isIPv6OnlyCluster = isIPv6FromOIFCFG(node, preCheck);
	} else {
	    String interfaceList = CVUVariables
		    .getValue(CVUVariableConstants.INTERCONNECT_LIST);
	    if (interfaceList == null) {
		Trace.out("trying oifcfg iflist fallback as INTERCONNECT_LIST was not specified");
		return isIPv6FromOIFCFG(node, preCheck);
	    }

	    String[] interconnectLst = null;
	    Trace.out("INTERCONNECT_LIST : " + interfaceList);
	    interconnectLst = string2strArr(interfaceList);

	    // each entry has the form itr_name:subnet:iftype
	    for (String token : interconnectLst) {
		int start = token.indexOf(":");
		int end = token.lastIndexOf(":");
		if (start >= end) {
		    String[] args = { "error-invalid-interconnect-list" };
		    throw (new VerificationException(
			    VerificationUtil.s_gMsgBundle.getMessage("13201",
				    true, args)));
		}
		String itr_name = token.substring(0, start);
		String subnet = token.substring(start + 1, end);
		String iftype = token.substring(end + 1);
		Trace.out("Name: " + itr_name + " Subnet: " + subnet
			+ " Type: " + iftype);
		// Only an IPv4 subnet whose type starts with "pub" in any case counts. IPv4 private
		// entries keep the IPv6-only answer.
		if (IPAddressUtil.isIPv4AddressString(subnet)
			&& VerificationUtil.isStringGood(iftype)
			&& iftype.toLowerCase().startsWith("pub")) {
		    isIPv6OnlyCluster = false;
		    break;
		}
	    }
	}
	Trace.out("EXIT");
	return (isIPv6OnlyCluster);

    }

    private static boolean isIPv6FromOIFCFG(String node, boolean isPreCheck)
	    throws VerificationException {

	boolean isIPv6OnlyCluster = true;
	// this will be true only in the case
	// when only IPv6 interfaces are used
	// on the system

	ClusterwareInfo cluInfo = new ClusterwareInfo();
	OIFCFGInfo oifcfgInfo = getOIFCFGInfo(node, isPreCheck);
	String oifcfgLocation = oifcfgInfo.getOIFCFGLocation();
	List<OIFCFGResult> oifcfgIfList = null;
	try {
	    if (isPreCheck == false) {
		oifcfgIfList = cluInfo.listClusterInterfaces(oifcfgLocation);
	    } else {
		oifcfgIfList = cluInfo
			.listInterfaces(oifcfgLocation, isPreCheck);
	    }
	} catch (InstallException ie) {
	    Trace.out("Install Exception : Message: " + ie.getMessage());
	    Trace.out("Error while retrieving the interface information using oifcfg");
	    // The oifcfg failure reaches the caller as a VerificationException carrying only the
	    // message text.
	    throw new VerificationException(ie.getMessage());
	}

	// An empty interface list leaves the result true.
	Iterator<OIFCFGResult> itr = oifcfgIfList.iterator();
	// First find out whether there are any IPv4 public/interconnects, if not, we can conclude it's an IPv6-only-cluster
	while (itr.hasNext()) {
	    OIFCFGResult result = itr.next();
	    String interfaceType = result.getInterfaceType();
	    IPAddressUtil.IPAddrType ipType = result.getType();
	    Trace.out("Name: " + result.getInterfaceName() + ", Subnet: "
		    + result.getSubnet() + ", Type: " + ipType
		    + ", Interface Type: " + interfaceType);
	    if (ipType == IPAddressUtil.IPAddrType.IPv4) {
		if ("PUBLIC".equalsIgnoreCase(interfaceType)) {
		    isIPv6OnlyCluster = false;
		    break;
		}
		// Before configuration an IPv4 interface of UNKNOWN type may still become public, so it is
		// treated as IPv4 public too.
		if ((isPreCheck)
			&& ("UNKNOWN".equalsIgnoreCase(interfaceType))) {
		    isIPv6OnlyCluster = false;
		    break;
		}

		// if CVU is being run as a test suite and interfaceType is not specific then
		// also treat it as IPv4 cluster.
		if (isCVUTestEnv()) {
		    if ((interfaceType != null)
			    && ((interfaceType.contains("PUBLIC")) || (interfaceType
				    .contains("public")))) {
			isIPv6OnlyCluster = false;
			break;
		    }
		}
	    }
	}
	Trace.out("cluster is ipv6 status is " + isIPv6OnlyCluster);
	return (isIPv6OnlyCluster);
    }

    public static boolean isOTN() {

	File crsStrHome = null;
	File cvStrHome = null;

	if (VerificationUtil.isAPIMode()) {
	    return (false);
	}

	String crsHome = VerificationUtil.getCRSHome();
	if (!VerificationUtil.isStringGood(crsHome)) {
	    Trace.out("crsHome is null. Clusterware is not configured");
	    return (true);
	}
	// The CV_HOME system property wins over the environment variable of the same name.
	String cvHome = System.getProperty("CV_HOME");
	if (!VerificationUtil.isStringGood(cvHome)) {
	    cvHome = VerificationUtil.getEnv("CV_HOME");
	}
	if (!VerificationUtil.isStringGood(cvHome)) {
	    Trace.out("cvHome is null. THIS SHOULD NOT HAPPEN");
	    return (true);
	}
	// Canonical files resolve symlinks and relative parts, so one directory reached by two paths
	// compares equal. Any missing home or lookup failure counts as a separate install.
	try {
	    crsStrHome = new File(crsHome).getCanonicalFile();
	    cvStrHome = new File(cvHome).getCanonicalFile();
	} catch (IOException e) {
	    Trace.out("An exception happened while getting canonical path "
		    + e.getMessage());
	    return (true);
	}
	return (crsStrHome.compareTo(cvStrHome) != 0);
    }

    public static void validateNewNodeRoles(String[] nodeList,
	    NodeRoleCapability[] nodeRoleList, ParamPreReqNodeAddDel param)
	    throws VerificationException {
	NodeManager nm = null;
	String[] confHubNodes = null;
	String[] confRimNodes = null;
	String[] confAutoNodes = null;
	String[] hubCapableNodes = null;
	int targetHubSize = -1;
	try {
	    NodeManagerFactory nmf = NodeManagerFactory.getInstance();
	    nm = nmf.getNodeManager();
	} catch (NodeManagerFactoryException nmfEx) {
	    Trace.out("NodeManagerFactoryException :" + nmfEx.getMessage());
	    throw new VerificationException(nmfEx);
	}
	// Each query runs in its own pass so that a NoSuchNodesException turns only that one list into
	// an empty array. That way none of the four arrays is ever null when their lengths are tested
	// below.
	for (int i = 0; i < 4; i++) {
	    try {
		if (i == 0) {
		    confHubNodes = nm.getConfiguredHubNodes();
		} else if (i == 1) {
		    confRimNodes = nm.getConfiguredRimNodes();
		} else if (i == 2) {
		    confAutoNodes = nm.getConfiguredAutoNodes();
		} else {
		    hubCapableNodes = nm.getHubCapableNodes();
		}
	    } catch (NoSuchNodesException nse) {
		Trace.out("NoSuchNodesException :" + nse.getMessage());
		if (i == 0) {
		    confHubNodes = new String[0];
		} else if (i == 1) {
		    confRimNodes = new String[0];
		} else if (i == 2) {
		    confAutoNodes = new String[0];
		} else {
		    hubCapableNodes = new String[0];
		}
	    } catch (NodeManagerException nme) {
		Trace.out("NodeManagerFactoryException :" + nme.getMessage());
		throw new VerificationException(nme);
	    }
	}
	// Called outside the try, so anything this throws reaches the caller unwrapped.
	targetHubSize = nm.getTargetHubSize();
	Trace.out("targetHubSize=" + targetHubSize);

	List<String> hubList = new ArrayList<String>();
	List<String> rimList = new ArrayList<String>();
	List<String> autoList = new ArrayList<String>();
	// nodeList and nodeRoleList are parallel arrays, and nodeRoleList must be at least as long. A
	// role other than HUB, RIM or AUTO, null included, fails the whole request.
	for (int i = 0; i < nodeList.length; i++) {
	    if (nodeRoleList[i] == NodeRoleCapability.HUB) {
		hubList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to hubList");
	    } else if (nodeRoleList[i] == NodeRoleCapability.RIM) {
		rimList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to rimList");
	    } else if (nodeRoleList[i] == NodeRoleCapability.AUTO) {
		autoList.add(nodeList[i]);
		Trace.out("Added node '" + nodeList[i] + "' to autoList");
	    } else {
		throw (new VerificationException(
			VerificationUtil.s_gMsgBundle.getMessage("11400", true)));
	    }
	}

	//either all nodes must be AUTO or none
	if (autoList.size() > 0
		&& (hubList.size() > 0 || rimList.size() > 0)) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11401", true)));
	}

	//if AUTO option is used for new nodes, it must not be used for configured nodes
	if (autoList.size() != 0
		&& (confAutoNodes.length == 0 || confHubNodes.length != 0 || confRimNodes.length != 0)) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11402", true)));
	}

	// Only HUBs can be added when there are no HUBs configured
	if (hubList.size() == 0 && rimList.size() != 0
		&& confHubNodes.length == 0) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11403", true)));
	}

	// New nodes must not overflow targetHubSize when HUB option is used
	if (hubList.size() > 0 && hubCapableNodes.length > 0
		&& (hubCapableNodes.length + hubList.size()) > targetHubSize) {
	    throw (new VerificationException(
		    VerificationUtil.s_gMsgBundle.getMessage("11404", true,
			    new String[] { Integer.toString(targetHubSize) })));
	}

	// Nodes are handed to the node manager only after every rule above has passed, so a rejected
	// request registers nothing.
	try {
	    nm.addNodes(
		    hubList.toArray(new String[0]),
		    rimList.toArray(new String[0]),
		    autoList.toArray(new String[0]));
	} catch (NodeManagerException nmEx) {
	    Trace.out("NodeManagerException :" + nmEx.getMessage());
	    throw new VerificationException(nmEx);
	}
    }

    public static void checkFileExistence(String[] nodeList, String file,
	    ResultSet resultSet) {
	ErrorDescription errDesc = null;

	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	GlobalExecution globalExec = new GlobalExecution();
	ResultSet locrs = new ResultSet();
	globalExec.checkFileExistence(nodeList, file, locrs);
	// Nodes come from the keys of the local result table, not from nodeList. A node with no entry
	// there gets no result in resultSet.
	Hashtable<String, Result> cfresultHT = locrs.getResultTable();
	Enumeration e = cfresultHT.keys();
	while (e.hasMoreElements()) {
	    String node = (String) e.nextElement();
	    Result result = cfresultHT.get(node);
	    if (result != null) {
		// Statuses 1 and 3 are passed through unchanged. Any other status is reported as 2, with
		// the node's own error text appended to message 5310.
		if (3 == result.getStatus()) {
		    errDesc = new ErrorDescription("5311", new String[] { file,
			    node }, VerificationUtil.s_msgBundle);
		    resultSet.addResult(node, 3);
		    resultSet.addErrorDescription(node, errDesc);
		    ReportUtil.printError(errDesc.getErrorMessage());
		}
		else if (1 != result.getStatus()) {
		    errDesc = new ErrorDescription("5310", new String[] { file,
			    node }, VerificationUtil.s_msgBundle);
		    errDesc.setErrorMessage(errDesc.getErrorMessage()
			    + LSEP
			    + result.getErrMessage());
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		    resultSet.addResult(node, 2);
		} else if (1 == result.getStatus()) {
		    resultSet.addResult(node, 1);
		}
	    } else {
		String errMsg = VerificationUtil.s_msgBundle.getMessage(
			"5310", true, new String[] { file, node });
		errDesc = new ErrorDescription(errMsg);
		ReportUtil.printError(errDesc.getErrorMessage());
		resultSet.addErrorDescription(node, errDesc);
		resultSet.addResult(node, 2);
	    }
	}
    }

    public static void checkFileAbsence(String[] nodeList, String file,
	    ResultSet resultSet) {
	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	ErrorDescription errDesc = null;
	for (String node : nodeList) {
	    if (Trace.isLevelEnabled(5)) {
		Trace.out("Check existence of file '" + file + "'\n on node '"
			+ node + "'");
	    }

	    ClusterCmd cmd = new ClusterCmd();
	    try {
		// Finding the file yields status 3 and message 11750. Its absence yields 1. A
		// ClusterException yields 2.
		if (cmd.fileExists(node, file)) {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("File '" + file + "' exists on node '" + node
				+ "'");
		    }
		    errDesc = new ErrorDescription("11750", new String[] {
			    file, node }, VerificationUtil.s_gMsgBundle);
		    resultSet.addResult(node, 3);
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		} else {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("\nCannot access file '" + file
				+ "'\n on node '" + node + "'");
		    }
		    ReportUtil.sureprintln(LSEP
			    + VerificationUtil.s_gMsgBundle.getMessage("11751",
				    false, new String[] { file }));
		    resultSet.addResult(node, 1);
		}
	    } catch (ClusterException e) {
		errDesc = new ErrorDescription("5310", new String[] { file,
			node }, VerificationUtil.s_msgBundle);
		errDesc.setErrorMessage(errDesc.getErrorMessage()
			+ LSEP + e.getMessage());
		ReportUtil.printError(errDesc.getErrorMessage());
		// This error description is added without the node name, unlike the other two outcomes.
		resultSet.addErrorDescription(errDesc);
		resultSet
			.addResult(node, 2);
		if (Trace.isLevelEnabled(5)) {
		    Trace.out("ClusterException: \n" + e);
		}
	    }
	}
    }

    public static void checkDirAbsence(String[] nodeList, String file,
	    ResultSet resultSet) {
	Trace.out("nodeList=" + strArr2List(nodeList) + ";file=" + file);
	ErrorDescription errDesc = null;
	for (String node : nodeList) {
	    if (Trace.isLevelEnabled(5)) {
		Trace
			.out("Check existence of file '" + file
				+ "'\n on node '" + node + "'");
	    }

	    ClusterCmd cmd = new ClusterCmd();
	    try {
		// Same outcome mapping as checkFileAbsence, with directory messages 11752, 11753 and
		// 11754.
		if (cmd.dirExists(node, file)) {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("File '" + file + "' exists on node '" + node
				+ "'");
		    }
		    errDesc = new ErrorDescription("11752", new String[] {
			    file, node }, VerificationUtil.s_gMsgBundle);
		    resultSet.addResult(node, 3);
		    ReportUtil.printError(errDesc.getErrorMessage());
		    resultSet.addErrorDescription(node, errDesc);
		} else {
		    if (Trace.isLevelEnabled(5)) {
			Trace.out("\nCannot access file '" + file
				+ "'\n on node '" + node + "'");
		    }
		    ReportUtil.sureprintln(LSEP
			    + VerificationUtil.s_gMsgBundle.getMessage("11753",
				    false, new String[] { file }));
		    resultSet.addResult(node, 1);
		}
	    } catch (ClusterException e) {
		errDesc = new ErrorDescription("11754", new String[] { file,
			node }, VerificationUtil.s_gMsgBundle);
		errDesc.setErrorMessage(errDesc.getErrorMessage()
			+ LSEP + e.getMessage());
		ReportUtil.printError(errDesc.getErrorMessage());
		resultSet.addErrorDescription(errDesc);
		resultSet
			.addResult(node, 2);
		if (Trace.isLevelEnabled(5)) {
		    Trace.out("ClusterException: \n" + e);
		}
	    }
	}
    }

    public static boolean isCellOSSetup() {
	// only handle Linux and Solaris
	if (!VerificationUtil.isPlatformLinux()
		&& !VerificationUtil.isPlatformSolaris()) {
	    return false;
	}

	File setupFile = new File(
		"/opt/oracle.cellos/ORACLE_CELL_OS_IS_SETUP");
	return setupFile.exists();
    }

    public static boolean isASMLibConfigured(String[] nodeList) {
	return VerificationUtil.sVerificationUtil.isASMLibConfigured(nodeList);
    }

    public static boolean isNameServerConfigured() {
	ClusterCmd clusterCmd = new ClusterCmd();
	ResultSet resultSet = new ResultSet();
	GlobalExecution globalExec = new GlobalExecution();

	// the check is done against the local node
	boolean rslt = false;
	String node = getLocalNode();

	// this call is not applicable on Windows
	if (isPlatformWindows()) {
	    return (false);
	}

	try {
	    // Existence is checked through ClusterCmd on the local node, but the file is then read
	    // from this process's own file system.
	    boolean currentNodeStatus = clusterCmd.fileExists(node,
		    "/etc/resolv.conf");
	    if (currentNodeStatus == false) {
		Trace.out("/etc/resolv.conf"
			+ " file does not exist on node " + node);
		return (false);
	    }
	} catch (ClusterException e) {
	    Trace.out("ClusterException while looking for resolv.conf");
	    return (false);
	}

	try (BufferedReader in = new BufferedReader(new FileReader(
		"/etc/resolv.conf"))) {
	    String line;
	    while ((line = in.readLine()) != null) {
		line = line.trim();
		Trace.out("line [" + line + "]");

		if ((line.length() == 0) || (line.startsWith("#"))
			|| (line.startsWith(";"))) {
		    continue;
		}

		// remove end-of-line comment
		int index = line.indexOf("#");

		if (index != -1) {
		    line = line.substring(0, index).trim();
		}

		// remove end-of-line comment
		index = line.indexOf(";");

		if (index != -1) {
		    line = line.substring(0, index).trim();
		}

		String[] tokens = line.split("\\s+");
		line = VerificationUtil.strArr2String(tokens, " ");
		if (line.matches("^nameserver[\\s]+.*")) {
		    String[] nameServerArr = line.split("^nameserver[\\s]+");
		    if (nameServerArr.length != 2) {
			Trace.out("valid nameserver entry not found");
			continue;
		    }

		    String nameServer = nameServerArr[1].trim();
		    Trace
			    .out("Valid name server entry found, name server = "
				    + nameServer);
		    // The first usable nameserver line is enough. Later lines are not read.
		    return (true);
		}
	    }
	} catch (IOException e) {
	    Trace.out("IOException while reading resolv.conf for node :"
		    + node);
	    return (false);
	}
	return (false);
    }

    public static boolean isChronySupported() {
	return VerificationUtil.sVerificationUtil.isChronySupported();
    }

    public static boolean isPlatformLinux() {
	return VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.LINUX;
    }

    public static boolean isPlatformWindows() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.WINDOWS);
    }

    public static boolean isPlatformAix() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.AIX);
    }

    public static boolean isPlatformSolaris() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.SOLARIS);
    }

    public static boolean isPlatformHp() {
	return (VerificationUtil.getSupportedOSPlatform() == VerificationConstants.OSType.HPUX);
    }
}
