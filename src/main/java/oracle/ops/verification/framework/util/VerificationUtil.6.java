package oracle.ops.verification.framework.util;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Vector;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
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
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Static helpers for verification checks: locating the Oracle Restart or Clusterware home,
 * checking CRS installation per node, testing path existence and writability across nodes, and
 * packaging the CVU zip.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants
{
	private static MessageBundle s_msgBundle = getMessageBundle("Prvf");

	/**
	 * Starts null and is passed as-is into new Result objects and global error node lists.
	 */
	private static String m_localNode = null;
	/**
	 * Starts as an empty array rather than null, so the olsnodes loop in isCRSInstalled never
	 * throws NullPointerException and simply finds no node.
	 */
	private static String[] m_nodeListFromOlsnodes = new String[0];

	/**
	 * Method to check if the configFilePath ( /etc/mtab or file under
	 * /etc/exports) contains the canonical path name which is a subset of the
	 * canonical path name of datafile dbcaDataFilePath
	 * @param configFilePath
	 * @param dbcaDataFilePath
	 * @return Result
	 */
	private static Result checkForNFSMountPoint(String configFilePath,
		String dbcaDataFilePath) {

		Trace.out("checkForNFSMountPoint called with configFilePath = "
			+ configFilePath + " dbcaDataFilePath = " + dbcaDataFilePath);
		// Status stays 3 when no entry matches, becomes 1 on the first match and 2 on an I/O
		// failure.
		Result result = new Result(m_localNode, 3);

		try {

			FileInputStream fstream = new FileInputStream(configFilePath);

			DataInputStream in = new DataInputStream(fstream);
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String strLine;

			String exportTag = "export: ";
			String mountTag = "mount:";
			String nfsTag = " nfs ";
			String mtabPath = "/etc/mtab";

			File dbcaDataFilePathFile = new File(dbcaDataFilePath);
			String candbcaDataFilePath = dbcaDataFilePathFile
				.getCanonicalPath();

			// Read File Line By Line
			while ((strLine = br.readLine()) != null) {
				strLine = strLine.trim();

				// Two input formats: /etc/mtab lines, or pairs of lines where an "export: " line
				// is followed by a line holding "mount:".
				if (configFilePath.equals(mtabPath)) {
					// The spaces around "nfs" make it match only the filesystem type field as a
					// whole word.
					if (!strLine.contains(nfsTag)) {
						continue;
					}
					String[] nfsConfig = strLine.split("\\s+");
					// Index 3 (mount options) is read below, so at least four fields are required:
					// device, mount point, type, options.
					if (nfsConfig.length < 4) {
						Trace.out("Skipping /etc/mtab entry : " + strLine);
						continue;
					}

					String path = nfsConfig[1];

					File pathFile = new File(path);
					String canPath = pathFile.getCanonicalPath();

					Trace.out("File line =" + strLine
						+ " candbcaDataFilePath = " + candbcaDataFilePath
						+ " canPath = " + canPath);

					// The datafile matches when its canonical path begins with the canonical mount
					// point; the break makes the first such entry win.
					if (candbcaDataFilePath.equals(canPath)
						|| candbcaDataFilePath.startsWith(canPath)) {
						CVUVariables.setValue(
							CVUVariableConstants.DFILE_NFS_EXPORT,
							nfsConfig[0]);

						CVUVariables
							.setValue(CVUVariableConstants.DFILE_MOUNT_OPTIONS,
								nfsConfig[3]);
						result.setStatus(1);
						break;
					}
				}
				else {
					if (strLine.startsWith(exportTag)) {

						String export = strLine.substring(
							strLine.indexOf(exportTag) + exportTag.length())
							.trim();
						// The line after an export line is consumed as its mount line; if the file
						// ends there, the loop stops and the status stays unchanged.
						if ((strLine = br.readLine()) != null) {
							String path = strLine.substring(
								strLine.indexOf(mountTag) + mountTag.length())
								.trim();
							// The search starts at index 6, the length of "mount:", so a space
							// before that index is ignored. Example: "host:/vol rw" has a space at
							// index 9 and becomes "host:/vol".
							int endIndex = export.indexOf(" ",
								mountTag.length());
							if (endIndex > 0) {
								export = export.substring(0, endIndex);
							}

							// The mount path is cut at its first space at or after index 6, in the
							// same way.
							endIndex = path.indexOf(" ", mountTag.length());
							if (endIndex > 0) {
								path = path.substring(0, path
									.indexOf(" ", mountTag.length()));
							}

							File pathFile = new File(path);
							// getCanonicalPath can throw IOException, which ends the scan with
							// status 2.
							String canPath = pathFile.getCanonicalPath();

							Trace.out("File line =" + strLine
								+ " candbcaDataFilePath = "
								+ candbcaDataFilePath + " canPath = "
								+ canPath);

							if (candbcaDataFilePath.equals(canPath)
								|| candbcaDataFilePath.startsWith(canPath)) {
								CVUVariables.setValue(
									CVUVariableConstants.DFILE_NFS_EXPORT,
									export);
								result.setStatus(1);
								break;
							}
						}
						else {
							break;
						}
					}
				}
			}

			// Close the input stream
			in.close();
		}

		catch (FileNotFoundException e) {
			// FileNotFoundException is caught before IOException because it is a subclass; both
			// set status 2 with the message as the error.
			Trace.out("Error: " + e.getMessage());
			result.addErrorDescription(new ErrorDescription(e.getMessage()));
			result.setStatus(2);
		}

		catch (IOException e) {
			Trace.out("Error: " + e.getMessage());
			result.addErrorDescription(new ErrorDescription(e.getMessage()));
			result.setStatus(2);
		}
		return result;
	}

	/**
	 * Returns the HA home (Oracle Restart home).
	 * 
	 * @return the HA home
	 * @throws HAHomeNotFoundException
	 *             if HA is not configured or the home cannot be found
	 */
	public static String getHAHomeWithException()
		throws HAHomeNotFoundException {

		// Message 5318 is thrown before any home lookup when HA is not configured.
		if (!isHAConfigured()) {
			if (Trace.isLevelEnabled(5)) {
				Trace.out("HA is not configured");
			}
			throw new HAHomeNotFoundException(s_msgBundle
				.getMessage("5318", true));
		}
		return sVerificationUtil.getHAHomeWithException();
	}

	/**
	 * Returns the cached HA home from the CVU variable if available and
	 * lookup is not forced; otherwise looks the HA home up.
	 * 
	 * @return String HA home if available else null.
	 * 
	 */
	public static String getHAHome() {

		Trace.out("Executing getHAHome()");

		String haHomeCvuVarName = CVUVariableConstants.SIHA_HOME.toString();

		CVUVariableData haHomeCvuVar = CVUVariables
			.getCVUVariable(haHomeCvuVarName);

		String haHome = null;
		// The cached SIHA_HOME value is used only when the variable exists and lookup is not
		// forced. That cached value may itself be null.
		if (haHomeCvuVar != null && !haHomeCvuVar.isLookUpForced()) {
			Trace.out("LookUp is NOT forced returning cached value");
			haHome = haHomeCvuVar.getValue();
		}
		else {
			try {
				// A lookup failure is only traced, so callers get null rather than an exception.
				haHome = getHAHomeWithException();
			}
			catch (HAHomeNotFoundException hae) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("HA home can not be found:" + hae.getMessage());
				}
			}
		}

		Trace.out("Returning HA home as '" + haHome + "'");

		return haHome;
	}

	/**
	 * Returns the HA (OracleRestart) home if found/existing; else returns the
	 * CRS (Clusterware) home if CRS is a part of the requested homeType.
	 * 
	 * @param nodeList
	 * @param homeType
	 *            "HA", "CRS" or "BOTH"
	 * @param validNodes
	 *            receives the nodes for which a home was found
	 * @param resultSet
	 *            receives the node results and error descriptions
	 * @return the home, or null if none was found
	 */
	public static String getHAorCRSHome(String[] nodeList, String homeType,
		List<String> validNodes, ResultSet resultSet) {
		String exeHome = null;
		ErrorDescription errDesc = null;

		// homeType is compared case-sensitively. Any value other than "HA", "CRS" or "BOTH" skips
		// both branches and ends in error 5321.
		if (homeType.contentEquals("HA") || homeType.contentEquals("BOTH")) {
			if (Trace.isLevelEnabled(5)) {
				Trace.out("Attempt to get HA (OracleRestart) home");
			}

			try {
				// Get HA (Oracle Restart) home
				exeHome = getHAHomeWithException();
			}
			catch (HAHomeNotFoundException hae) {
				// HA specific msg.
				if (homeType.contentEquals("HA")) {
					// For "BOTH" the exception is dropped silently, because the CRS branch below
					// still gets a chance.
					String errMsg1 = hae.getMessage();
					if (errMsg1 != null && errMsg1.length() > 0) {
						VerificationLogData.addGlobalError(
							new ErrorDescription(errMsg1),
							new String[] { getLocalNode() }, false);
					}
					Trace.out("\nHAHomeNotFoundEXCEPTION: \n" + hae);
				}
			}

			if (exeHome != null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("\nReturning HA (OracleRestart) home: " + exeHome);
				}
				// An HA home marks every given node as successful without a per-node check, unlike
				// the CRS path.
				resultSet.addResult(nodeList, 1);
				validNodes.addAll(Arrays.asList(nodeList));

				return exeHome;
			}
			else if (homeType.contentEquals("HA")) {
				errDesc = new ErrorDescription("5307", s_msgBundle);
				resultSet.addErrorDescription(errDesc);
				VerificationLogData.addGlobalErrorOnce("Prvf", "5307", true,
					null, null, new String[] { getLocalNode() });
				resultSet.addResult(nodeList, 2);
				if (Trace.isLevelEnabled(5)) {
					Trace.out("\nReturning NULL HA (OracleRestart) home");
				}
				return null;
			}
		}

		// For "BOTH", reaching this point means the HA lookup returned null.
		if (homeType.contentEquals("CRS")
			|| (homeType.contentEquals("BOTH") && exeHome == null)) {
			String[] validNodeArr = null;
			if (Trace.isLevelEnabled(5)) {
				Trace.out("Attempt to get CRS home");
			}

			exeHome = getCRSHome();

			if (exeHome == null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("Failed to retrieve CRS home");
				}
				errDesc = new ErrorDescription("5301", s_msgBundle);
				resultSet.addErrorDescription(errDesc);
				VerificationLogData.addGlobalErrorOnce("Prvf", "5301", true,
					null, null, new String[] { getLocalNode() });
				resultSet.addResult(nodeList, 2);
				return null;
			}

			if (Trace.isLevelEnabled(5)) {
				Trace.out("\nReturning CRS home: " + exeHome);
			}

			// Returns null if CRS is not installed on any of the given nodes.
			validNodeArr = getNodesWithCRSInstall(nodeList, resultSet);

			if (validNodeArr == null) {
				if (Trace.isLevelEnabled(5)) {
					Trace.out("CRS is not installed on any given node");
				}

				resultSet.addResult(nodeList, 2);
				return null;
			}

			// Only nodes that have CRS installed are marked successful and added to validNodes.
			resultSet.addResult(validNodeArr, 1);
			validNodes.addAll(Arrays.asList(validNodeArr));

			return exeHome;
		}

		if (Trace.isLevelEnabled(5)) {
			Trace.out("Failed to retrieve HA (OracleRestart) orCRS home");
		}

		errDesc = new ErrorDescription("5321", s_msgBundle);
		resultSet.addErrorDescription(errDesc);
		VerificationLogData.addGlobalErrorOnce("Prvf", "5321", true, null, null,
			new String[] { getLocalNode() });
		resultSet.addResult(nodeList, 2);

		return null;
	}

	/**
	 * Is CRS installed on node?
	 * 
	 * @param node
	 *            The node to be checked.
	 * @return Whether CRS is installed on a given node.
	 */
	public static boolean isCRSInstalledOnNode(String node) {
		return isCRSInstalledOnNode(node, false);
	}

	/**
	 * Is CRS installed on node? mute - Restrain from printing errors on the
	 * console.
	 * 
	 * @param node
	 *            The node to be checked.
	 * @return Whether CRS is installed on a given node.
	 */
	public static boolean isCRSInstalledOnNode(String node, boolean mute) {
		String[] ndList = new String[] { node };
		Vector<String> sucV = new Vector<String>(1);
		Vector<String> failV = new Vector<String>(1);

		return isCRSInstalled(ndList, sucV, failV, mute);
	}

	public static boolean isCRSInstalledOnLocalNode() {
		String localNd = getLocalNode();
		String[] ndList = new String[] { localNd };
		Vector<String> sucV = new Vector<String>(1);
		Vector<String> failV = new Vector<String>(1);

		return isCRSInstalled(ndList, sucV, failV);
	}

	/**
	 * (Clusterware) CRS is installed?
	 * 
	 * @param nodeList
	 * @param succNodeVect
	 * @param failNodeVect
	 * @return true if CRS is installed on all given nodes
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect) {
		return isCRSInstalled(nodeList, succNodeVect, failNodeVect, false);
	}

	/**
	 * (Clusterware) CRS is installed? mute - Restrain from printing errors on
	 * the console.
	 * 
	 * @param nodeList
	 * @param succNodeVect
	 * @param failNodeVect
	 * @return true if CRS is installed on all given nodes
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect, boolean mute) {
		// A throwaway ResultSet, so callers of this overload lose the per-node results and error
		// descriptions.
		ResultSet resultSet = new ResultSet(); // dummy
		return isCRSInstalled(nodeList, succNodeVect, failNodeVect, resultSet,
			mute);
	}

	/**
	 * (Clusterware) CRS is installed? Uses the list of nodes reported by
	 * olsnodes to check each given node.
	 * 
	 */
	public static boolean isCRSInstalled(String[] nodeList,
		Vector<String> succNodeVect, Vector<String> failNodeVect,
		ResultSet resultSet, boolean mute) {
		Trace.out("nodeList='" + strArr2List(nodeList) + "'");
		VerificationLogData.logFine(LSEP + "nodeList='" + strArr2List(nodeList)
			+ "'");
		boolean isNodeListFound = false;

		// Reset to empty.
		succNodeVect.clear();
		failNodeVect.clear();

		// Fill the cached olsnodes node list; on failure skip the node checks.
		try {
			getNodelistFromOlsnodesWithException();
			// Won't get here if exception occured.
			isNodeListFound = true;
		}
		catch (NodelistNotFoundException e) {
			if (!mute) {
				ReportUtil.printError(e.getMessage());
			}
			// On olsnodes failure every node is marked failed in resultSet, but failNodeVect stays
			// empty. Callers must rely on the return value.
			resultSet.addResult(nodeList, 2);
			resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
			Trace.out("IGNORED: " + e.getClass() + ": " + e.getMessage());
			// CRS not installed or not running.
			return false;
		}

		for (String node : nodeList) {
			boolean foundNode = false;

			for (String olsNodeArrElem : m_nodeListFromOlsnodes) {
				// Each node is reduced by getShortHostname and compared with the olsnodes names,
				// ignoring case.
				if (olsNodeArrElem
					.equalsIgnoreCase(getShortHostname(node))) {
					Trace.out("CRS found installed  on node (olsnodes): "
						+ node);
					succNodeVect.add(node);
					resultSet.addResult(node, 1);
					foundNode = true;
					break;
				}
			}

			if (!foundNode) {
				Trace.out("Not found in olsnodes & inventory: " + node);
				failNodeVect.add(node);
				resultSet.addResult(node, 2);

				ErrorDescription errDesc = new ErrorDescription(
					s_msgBundle.getMessage("7593", true,
						new String[] { node }));
				resultSet.addErrorDescription(node, errDesc);
			}
		}

		if (failNodeVect.size() == 0) {
			return true; // CRS is installed on given nodes
		}
		else {
			// Message 4037 is printed only when not muted and no node at all matched.
			if (isNodeListFound && !mute && (succNodeVect.size() == 0)) {
				ReportUtil.sureprintln(s_msgBundle.getMessage("4037", true));
			}
			return false;
		}
	}

	/**
	 * Check if the path is writable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if writable
	 */
	public static boolean isDirWritable(Collection<String> nodeList,
		String path, Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		// pathType 4 is the value the writable checks pass; dirExists passes 1 and the generic
		// pathExists overload passes 0.
		return (pathExists(tempNodeList, path, 4, succNodes,
			failNodes));
	}

	/**
	 * Check if the path is writable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if writable
	 */
	public static boolean isDirWritable(String[] nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		return (pathExists(nodeList, path, 4, succNodes,
			failNodes));
	}

	/**
	 * If the path exists on the nodes, check if it is writeable, Otherwise
	 * check if the deepest existing parent dir is writeable.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            file path to check.
	 * @param succNodes
	 *            nodes on which the check succeeded
	 * @param failNodes
	 *            nodes on which the check failed
	 * @return true if path is probably writable.
	 */
	public static boolean isDirPathWritable(String[] nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {
		if (Trace.isLevelEnabled(2))
			Trace.out("ENTRY");

		NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
		// On non-Unix systems, make a path containing '/' absolute
		if (!nativeSys.isUnixSystem() && isStringGood(path)
			&& path.contains("/")) {
			path = (new File(path)).getAbsolutePath();
		}
		// First check if path exists?
		// If path exists, check if its writable
		if (pathExists(nodeList, path, 1, succNodes,
			failNodes)) {
			if (pathExists(nodeList, path, 4, succNodes,
				failNodes)) {
				return true; // path exists
			}
			else
				return false; // cannot write
		}

		// Walk up the parent directories until one exists, then check
		// whether it is writable.
		if (path.lastIndexOf(FSEP) == -1) {
			return false;
		}

		// Reset
		succNodes.clear();
		failNodes.clear();

		// Example: "/u01/app/x" gives "/u01/app", and "/x" gives "", which becomes the root FSEP.
		String parent = path.substring(0, path.lastIndexOf(FSEP));
		if (parent.length() == 0) {
			parent = FSEP;
		}
		else if (parent.charAt(parent.length() - 1) == ':'
			&& getCurrentOS().toLowerCase().startsWith("windows")
			&& (parent.length() == 2)) {
			parent = new String(parent + FSEP);
			Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
		}

		// Each pass either returns or shortens parent, so the loop ends at the latest when the
		// root is reached.
		while (true) {
			Trace.out("Checking path: '" + parent + "'");
			if (pathExists(nodeList, parent, 1, succNodes,
				failNodes)) {
				if (pathExists(nodeList, parent, 4, succNodes,
					failNodes)) {
					return true; // path exists
				}
				else
					return false; // cannot write
			}
			if (parent.lastIndexOf(FSEP) == -1) {
				return false; // no valid parent
			}

			// A parent ending in its separator, such as "/" or "C:\", is the top and has nothing
			// above it.
			if (parent.length() == (parent.lastIndexOf(FSEP) + 1)) {
				return false; // no parent
			}

			parent = parent.substring(0, parent.lastIndexOf(FSEP));
			if (parent.length() == 0) {
				parent = FSEP;
			}
			else if (parent.charAt(parent.length() - 1) == ':'
				&& getCurrentOS().toLowerCase().startsWith("windows")
				&& (parent.length() == 2)) {
				parent = new String(parent + FSEP);
				Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
			}
		}
	}

	/**
	 * Internal method to handle detection of directory.
	 * 
	 * @param nodeList
	 *            -- may be subset (of -nodes list)
	 * @param path
	 *            -- directory full path
	 * @param succNodes
	 *            -- populated if true returned
	 * @param failNodes
	 *            -- populated if false returned
	 * @return true if the directory exists
	 */
	private static boolean dirExists(Collection<String> nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		return (pathExists(tempNodeList, path, 1, succNodes,
			failNodes));
	}

	private static boolean pathExists(Collection<String> nodeList, String path,
		Collection<String> succNodes, Collection<String> failNodes) {

		String[] tempNodeList = nodeList.toArray(new String[nodeList.size()]);

		return (pathExists(tempNodeList, path, 0, succNodes,
			failNodes));
	}

	/**
	 * Check if the path exists on the nodes for the given path type.
	 * 
	 * @param nodeList
	 *            nodeList
	 * @param path
	 *            path
	 * @param pathType
	 *            pathType
	 * @param succNodes
	 *            succNodes
	 * @param failNodes
	 *            failNodes
	 * @return true if exists
	 */
	public static boolean pathExists(String[] nodeList, String path,
		int pathType, Collection<String> succNodes, Collection<String> failNodes) {

		ClusterCmd clusterCmd = new ClusterCmd();

		if (Trace.isLevelEnabled(2))
			Trace.out("ENTRY");
		boolean succ;

		// Reset
		succNodes.clear();
		failNodes.clear();

		Trace.out("nodeList: '" + strArr2List(nodeList) + "' path: '" + path
			+ "' pathType: '" + pathType + "' isLocalNodeOperation(): '"
			+ isLocalNodeOperation() + "'");

		try {
			// With a single node in a local-node operation the command runs against "localnode",
			// but results are still recorded under the given node name.
			if (nodeList.length == 1 && isLocalNodeOperation()) {
				succ = clusterCmd.pathExists(new String[] { "localnode" }, path,
					pathType);
			}
			else {
				succ = clusterCmd.pathExists(nodeList, path, pathType);
			}
			// A false result without an exception leaves both collections empty.
			if (succ) {
				for (int i = 0; i < nodeList.length; i++)
					succNodes.add(nodeList[i]);
			}
		}
		catch (ClusterException ce) {
			Trace.out("Exception occured: \n" + ce);
			succ = false;

			VerificationLogData.logError("CLUSTEREXCEPTION: " + ce.getMessage()
				+ LSEP + Trace.getStackTrace(ce));

			for (int i = 0; i < nodeList.length; i++)
				failNodes.add(nodeList[i]);
		}
		catch (ClusterOperationException coe) {
			Trace.out("Didn't expect ClusterOperationException " + coe);
			// The overall result is false even if every per-node status turns out to be 0. Only
			// status 2 carries an exception worth logging.
			succ = false;
			for (int i = 0; i < nodeList.length; i++) {
				try {
					int status = coe.getStatus(nodeList[i]);
					if (status == 0)
						succNodes.add(nodeList[i]);
					else {
						failNodes.add(nodeList[i]);
						if (status == 2) {
							Trace.out(coe.getException(nodeList[i]).getMessage());

							VerificationLogData.logError("CLUSTEROPERATIONEXCEPTION: "
								+ coe.getException(nodeList[i]).getMessage()
								+ LSEP
								+ Trace.getStackTrace(
									coe.getException(nodeList[i])));
						}
					}
				}
				catch (NoSuchNodeException ns) {
					Trace.out("\n UNEXPECTED::: \n" + ns);
					// A node unknown to the exception is counted as failed.
					failNodes.add(nodeList[i]);

					VerificationLogData.logError("NOSUCHNODEEXCEPTION: "
						+ ns.getMessage() + LSEP + Trace.getStackTrace(ns));
				}
			}
		}

		Trace.out("returning success");
		return succ;
	}

	/**
	 * Creates a zip of the CVU software by running the given packager
	 * script. Only Unix platforms are supported and all paths are asserted
	 * first.
	 * 
	 * @param softwareHomeLocation
	 *            CVU software location.
	 * @param packagerScriptPath
	 *            Full path of the script.
	 * @param manifestFilePath
	 *            Extract files according to this manifest.
	 * @param targetZipFilePath
	 *            Name of the zip file which will hold all the files.
	 * @param zipToolLocation
	 *            Zip tool location; passed only if it is an absolute path.
	 * @throws VerificationException
	 * @throws InvalidPathException
	 */
	public static void packageCVUPackZip(String softwareHomeLocation,
		String packagerScriptPath, String manifestFilePath,
		String targetZipFilePath, String zipToolLocation)
		throws VerificationException, InvalidPathException {
		// All four paths and the platform are asserted before any process starts; zipToolLocation
		// is not asserted.
		Assert.assertUnixPlatform();
		Assert.assertPath(softwareHomeLocation);
		Assert.assertPath(packagerScriptPath);
		Assert.assertPath(manifestFilePath);
		Assert.assertPath(targetZipFilePath);

		List<String> arguments = new ArrayList<String>();
		String completeCommand;

		// Set the argument and make a command to use later.
		arguments.add(softwareHomeLocation);
		arguments.add(manifestFilePath);
		arguments.add(targetZipFilePath);
		// A relative or empty zip tool location is left out of the arguments entirely.
		if (isStringGood(zipToolLocation) && new File(zipToolLocation).isAbsolute()) {
			arguments.add(zipToolLocation);
		}
		// Request NLS cookies from the script.
		arguments.add("-nls");

		// completeCommand is only used in trace output; the process receives the script and the
		// argument array separately.
		completeCommand = packagerScriptPath;
		for (String str : arguments) {
			completeCommand += " " + str;
		}

		// Start the process.
		NativeResult result = new NativeResult();
		(new SystemFactory()).CreateSystem().runRemoteExecCmd(
			packagerScriptPath, arguments.toArray(new String[0]), null, result);
		// getStatus reports whether the command could be run at all; getBooleanResult reports
		// whether it exited with status 0.
		if (result.getStatus()) {
			// Process call successfully completed.
			if (!result.getBooleanResult()) {
				String error = strCollection2String(fetchNLSErrorsFromNativeResult(result), LSEP);
				if (isStringGood(error)) {
					Trace.out("(" + completeCommand
						+ ") failed and exited with non zero status ("
						+ result.getOSErrCode() + ").\n Error is (" + error
						+ ")");
				}
				// Thrown even when no NLS error text was found, in which case the message is
				// empty.
				throw new VerificationException(error);
			}
			else {
				// command successfully completed and returned 0
				Trace.out("(" + completeCommand
					+ ") command successfully completed and returned 0");
			}
		}
		else {
			// failed to run the command.
			String error = strCollection2String(fetchNLSErrorsFromNativeResult(result), LSEP);
			if (isStringGood(result.getOSString())) {
				// The OS error string is added only when the command could not be run.
				error += LSEP + result.getOSString();
			}
			Trace.out("Failed to run the command (" + completeCommand
				+ ") with error (" + error + ")");
			throw new VerificationException(error);
		}
	}

	/**
	 * Get a List of NLS cookies from NativeResult object after removing the NLS
	 * tags.
	 * 
	 * @param result
	 * @return the error messages
	 */
	private static List<String> fetchNLSErrorsFromNativeResult(
		NativeResult result) {
		// Result strings come before output strings in the combined text that is then split into
		// error messages.
		String[] resultStr = result.getResultString();
		String[] outputStr = result.getOutputString();
		String error = "";

		if (resultStr != null) {
			error += strArr2List(resultStr);
		}
		if (outputStr != null) {
			error += strArr2List(outputStr);
		}

		return nlsTagsToErrorMessagesList(error, true);
	}
}
