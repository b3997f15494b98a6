package oracle.cluster.verification;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.cluster.verification.constraints.CDMHost;
import oracle.cluster.verification.constraints.CDMSystem;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.parser.XmlParser;
import oracle.cluster.verification.pluggable.ReferenceInfo;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.component.BaselineComponent;
import oracle.ops.verification.framework.engine.component.ComponentInitException;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ArgType;
import oracle.ops.verification.framework.engine.factory.data.DataComparator;
import oracle.ops.verification.framework.engine.factory.data.DataComparatorType;
import oracle.ops.verification.framework.engine.factory.data.DataType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.ExecutableResultType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableType;
import oracle.ops.verification.framework.engine.factory.data.StdDataComparator;
import oracle.ops.verification.framework.engine.task.PluggableTask;
import oracle.ops.verification.framework.engine.task.TaskASMACLAttributeCheck;
import oracle.ops.verification.framework.engine.task.TaskOraclePatch;
import oracle.ops.verification.framework.engine.task.TaskUpgradeSuitability;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.xmlreport.BaselineReportGenerator;
import oracle.ops.verification.framework.report.xmlreport.XmlReportToolException;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This is the public entry point for the verification operations. Each operation validates its
 * arguments, runs the framework setup check on the target nodes, and then runs its task.
 * Node-level failures are mostly reported through result sets, while precondition and framework
 * errors raise VerificationException.
 */
public class ClusterVerification {
	private static MessageBundle s_gMsgBundle;
	private static MessageBundle s_nMsgBundle;
	private static String LSEP;
	private static String m_localHost;

	static {
		ClusterVerification.s_gMsgBundle = VerificationUtil
				.getMessageBundle("Prvg");
		ClusterVerification.s_nMsgBundle = VerificationUtil
				.getMessageBundle("Prkn");
		ClusterVerification.LSEP = System.getProperty("line.separator");
		ClusterVerification.m_localHost = null;
	}

	/**
	 * Performs the verification operation for ASM diskgroup ACL attributes on
	 * the given diskgroups. Assertions are made on the given values.
	 * 
	 * @param diskGroupNameList
	 *            names of the diskgroup(s) for which the operation has to be
	 *            performed.
	 * @return DiskGroupResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public DiskGroupResultSet checkASMDgAclAttribute(
			final List<String> diskGroupNameList) throws VerificationException {
		// The list is validated before tracing and before the framework setup check, so bad input
		// never reaches the nodes.
		Assert.assertASMDiskGroupList(diskGroupNameList, true);
		Trace.out("Method Entry Diskgroups="
				+ VerificationUtil.strList2List(diskGroupNameList));
		checkFrameworkSetup();
		final TaskASMACLAttributeCheck taskACLAttr = new TaskASMACLAttributeCheck(
				diskGroupNameList);
		VerificationResultSet resultSet;
		try {
			resultSet = taskACLAttr.verify();
		} catch (SubtasksNotCompleteException e) {
			throw new VerificationException(e);
		}
		// Only SUCCESSFUL yields the per-diskgroup results. Any other status throws with each
		// error message followed by the line separator. An empty error list gives an exception
		// with an empty message.
		if (resultSet.getOverallStatus() == OverallStatus.SUCCESSFUL) {
			return taskACLAttr.getDiskGroupResultSetImpl();
		}
		String eMsg = "";
		final List<VerificationError> errList = resultSet.getErrors();
		for (final VerificationError errMsg : errList) {
			eMsg = String.valueOf(eMsg) + errMsg.getErrorMessage()
					+ ClusterVerification.LSEP;
		}
		throw new VerificationException(eMsg);
	}

	/**
	 * Performs the verification operation for ASM diskgroup ACL attributes on
	 * all the ASM disk groups.
	 * 
	 * @return DiskGroupResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public DiskGroupResultSet checkASMDgAclAttribute()
			throws VerificationException {
		Trace.out("Method Entry. Performing check on all ASM disk groups");
		checkFrameworkSetup();
		final TaskASMACLAttributeCheck taskACLAttr = new TaskASMACLAttributeCheck();
		VerificationResultSet resultSet;
		try {
			resultSet = taskACLAttr.verify();
		} catch (SubtasksNotCompleteException e) {
			throw new VerificationException(e);
		}
		// Same rule as the diskgroup-list variant: any status other than SUCCESSFUL ends in an
		// exception carrying the joined error messages.
		if (resultSet.getOverallStatus() == OverallStatus.SUCCESSFUL) {
			return taskACLAttr.getDiskGroupResultSetImpl();
		}
		Trace.out("failed to perform the task ");
		String eMsg = "";
		final List<VerificationError> errList = resultSet.getErrors();
		for (final VerificationError errMsg : errList) {
			eMsg = String.valueOf(eMsg) + errMsg.getErrorMessage()
					+ ClusterVerification.LSEP;
		}
		throw new VerificationException(eMsg);
	}

	/**
	 * Gets physical memory info for the local node. This operation is in local
	 * mode. The memory info is requested in MBYTE.
	 * 
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public VerificationResult getPhysicalMemorySize()
			throws VerificationException {
		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		final VerificationResultSet resultSet = getPhysicalMemorySize(true,
				nodeList);
		try {
			// The local node name comes from getLocalNode() and is not lower-cased, unlike the
			// distributed variant.
			return ((ResultSet) resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
					+ ((nre != null) ? nre.getMessage() : ""));
			throw new VerificationException(nre);
		}
	}

	/**
	 * Gets physical memory info for the specified nodes. This operation is in
	 * distributed mode. The memory info is requested in MBYTE.
	 * 
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	public VerificationResultSet getPhysicalMemorySize(String[] nodeList)
			throws VerificationException {
		// Node names are validated and lower-cased before use, so result lookups must use
		// lower-case names.
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		return getPhysicalMemorySize(false, nodeList);
	}

	/**
	 * Physical memory info for the specified nodes.
	 * 
	 * @param localOp
	 *            boolean true for local operation and false for remote
	 *            operation.
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 */
	private VerificationResultSet getPhysicalMemorySize(final boolean localOp,
			final String[] nodeList) throws VerificationException {
		Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
		// The required size is 0 MB, so the call serves to collect each node's actual value, which
		// is then only traced.
		final VerificationResultSet resultSet = checkPhysicalMemory(localOp,
				nodeList, 0L, StorageUnit.MBYTE);
		final List<String> succNodeList = resultSet.getSuccessfulNodes();
		// With no successful node the set is returned untraced, and the caller sees the failures
		// in it.
		if (succNodeList.size() == 0) {
			VerificationUtil.traceAndLog("FAILED on all nodes!");
			return resultSet;
		}
		// This loop only traces values. A successful node whose result or value cannot be read
		// still aborts the whole call.
		for (final String node : succNodeList) {
			try {
				final VerificationResult result = ((ResultSet) resultSet)
						.getNodeResult(node, true);
				final String actValue = ((Result) result).getActualValue();
				VerificationUtil.traceAndLog("Node: '" + node + "' value: '"
						+ actValue + "'");
			} catch (NodeResultsUnavailableException nre) {
				VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
						+ ((nre != null) ? nre.getMessage() : ""));
				throw new VerificationException(nre);
			} catch (ResultValuesUnavailableException rve) {
				VerificationUtil.traceAndLog("RESULTVALUESUNAVAILABLEEXCEPTION: "
						+ ((rve != null) ? rve.getMessage() : ""));
				throw new VerificationException(rve);
			}
		}
		final List<String> failNodeList = resultSet.getFailedNodes();
		for (final String node : failNodeList) {
			VerificationUtil.traceAndLog("FAILED on Node: '" + node + "'");
		}
		return resultSet;
	}

	/**
	 * Gets /dev/shm info for the local node. This works only on Linux.
	 * 
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	public VerificationResult getDevSHMSize() throws VerificationException,
			UnsupportedOperationException {
		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		final VerificationResultSet resultSet = getDevSHMSize(true, nodeList);
		try {
			return ((ResultSet) resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
					+ ((nre != null) ? nre.getMessage() : ""));
			throw new VerificationException(nre);
		}
	}

	/**
	 * Gets /dev/shm info for the specified nodes. This works only on Linux.
	 * 
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	public VerificationResultSet getDevSHMSize(final String[] nodeList)
			throws VerificationException, UnsupportedOperationException {
		Trace.out("nodeList=" + VerificationUtil.strArr2List(nodeList));
		// Node names are lower-cased here, so the per-node lookups in the private method match the
		// names the task reports under.
		return getDevSHMSize(false, Assert.assertAndConvertNodesToLower(nodeList));
	}

	/**
	 * /dev/shm info for the specified nodes. This works only on Linux. The
	 * values found are converted from MB into a unitized size.
	 * 
	 * @param localOp
	 *            boolean true for local operation and false for remote
	 *            operation.
	 * @param nodeList
	 *            list of nodes on which the operation has to be performed.
	 * @return VerificationResultSet this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if not running on Linux
	 */
	private VerificationResultSet getDevSHMSize(final boolean localOp,
			final String[] nodeList) throws VerificationException,
			UnsupportedOperationException {
		Trace.out("localOp=" + localOp + " nodeList="
				+ VerificationUtil.strArr2List(nodeList));
		// The platform is checked before the framework setup check, so on a non-Linux platform no
		// node is contacted.
		if (!VerificationUtil.isPlatformLinux()) {
			final String msg = ClusterVerification.s_nMsgBundle.getMessage(
					"1012", true, new String[] { "/dev/shm",
							DeterminePlatform.getOSName() });
			VerificationUtil.traceAndLog("Not Linux platform: " + msg);
			throw new UnsupportedOperationException(msg);
		}
		Trace.out(1, "Running on Linux");
		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(
				localOp, nodeList);
		if (!setupResultSet.anySuccess()) {
			// report chk framework op failed, nothing to do here, return
			// immediately
			VerificationUtil.traceAndLog("checkFrameworkSetup FAILED on all nodes!");
			return setupResultSet;
		}
		Trace.out(1,
				"Defining DataComparator, ExecutableInfo, Executable args and PluggableTask");
		// defining dc as zero operand, so it always succeeds
		final DataComparator dc = new StdDataComparator(
				new ReferenceInfo(DataType.NUMERIC, "0",
						DataComparatorType.GE));
		final List<ExecutableArgument> execArgs = new ArrayList<ExecutableArgument>();
		// The script's result is ANALYZED against the comparator above, and the one defined
		// argument is passed as the string "1".
		final ExecutableInfo execInfo = new ExecutableInfo("checktmpfs.sh",
				ExecutableType.SHELL, ExecutableResultType.ANALYZED, dc);
		execArgs.add(new ExecutableArgument("arg0", ArgType.DEFINED,
				DataType.STRING, "1"));
		execInfo.setExecutableArgs(execArgs);
		final PluggableTask pt = new PluggableTask(
				new PluggableTaskContext(execInfo, nodeList, null, false),
				"DEV_SHM_MOUNT");
		Trace.out(1, "Running PluggableTask");
		pt.performTask();
		final VerificationResultSet resultSet = pt.getResultSet();
		// This loop walks every requested node, not only the successful ones, so a node with no
		// result aborts the whole call with a VerificationException even if other nodes succeeded.
		for (final String node : nodeList) {
			try {
				final VerificationResult result = ((ResultSet) resultSet)
						.getNodeResult(node, true);
				final String actValue = ((Result) result).getActualValue();
				Trace.out(1, "acutal value: '" + actValue + "' in MB");
				// An empty or bad value is left untouched rather than unitized, so the result
				// keeps whatever the script returned.
				if (!VerificationUtil.isStringGood(actValue)) {
					Trace.out("Value not present/bad, skipping unitize operation");
				} else {
					// A non-empty actual value must parse as a decimal number of megabytes. For
					// example "512.5" becomes a StorageSize of 512.5 MB before
					// ReportUtil.unitizeSize rewrites it as the displayed value.
					final StorageSize unitizedValue = new StorageSize(new Double(
							actValue).doubleValue(), StorageUnit.MBYTE);
					((Result) result).setActualValue(ReportUtil
							.unitizeSize(unitizedValue));
					VerificationUtil.traceAndLog("Node: '" + node
							+ "' unitized value: '"
							+ ((Result) result).getActualValue() + "'");
				}
			} catch (NodeResultsUnavailableException nre) {
				VerificationUtil.traceAndLog("NODERESULTSUNAVAILABLEEXCEPTION: "
						+ ((nre != null) ? nre.getMessage() : ""));
				throw new VerificationException(nre);
			} catch (ResultValuesUnavailableException rve) {
				VerificationUtil.traceAndLog("RESULTVALUESUNAVAILABLEEXCEPTION: "
						+ ((rve != null) ? rve.getMessage() : ""));
				throw new VerificationException(rve);
			}
		}
		((ResultSet) resultSet).uploadResultSet(setupResultSet);
		// The full task trace is built only when trace level 1 is enabled, which avoids the cost
		// otherwise.
		if (Trace.isLevelEnabled(1)) {
			traceTaskResultSet(pt, resultSet);
		}
		return resultSet;
	}

	/**
	 * Checks whether the given source home is suitable for an upgrade to the
	 * given destination version. The version ranges are read from the
	 * prerequisite XML for the destination version. If no range is defined, the
	 * check is not run. This operation is in local mode.
	 * 
	 * @param srcHome
	 *            String this is the Home for which we need to do upgrade
	 *            suitability check.
	 * @param destVersion
	 *            String this is the version to which to upgrade suitability
	 *            check has to be done.
	 * @return VerificationResult this contains the results of the operation.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             if the path is not valid
	 */
	public VerificationResult checkUpgradeSuitability(final String srcHome,
			final String destVersion) throws VerificationException,
			InvalidPathException {
		String xmlFilePath = null;
		HashMap srcHomeVersionMap = new HashMap();

		Assert.assertPath(srcHome);
		Assert.assertVersion(destVersion);

		final String localNode = getLocalNode();
		final String[] nodeList = { localNode };
		// The setup check runs in local mode on the single local node before the prerequisite XML
		// is read.
		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(true,
				nodeList);
		// In local mode a failed setup check is returned as the local node's result rather than
		// thrown, so callers must inspect the result status.
		if (!setupResultSet.anySuccess()) {
			try {
				return setupResultSet.getNodeResult(localNode, true);
			} catch (NodeResultsUnavailableException e) {
				throw new VerificationException(e);
			}
		}

		// This is built once and used as the first line of every failure message raised while
		// reading the prerequisite XML.
		final String errMsg = ClusterVerification.s_gMsgBundle.getMessage(
				"1278", true, new String[] { srcHome, destVersion });
		final VerificationType vType = VerificationType.PREREQ_CRS_INST;

		try {

			// The version ranges always come from the CRS installation prerequisite XML for the
			// destination version.
			xmlFilePath = VerificationUtil.getPreReqXmlPath(vType, destVersion);

			// construct a XmlParser object for xmlFile
			final File xmlFile = new File(xmlFilePath);
			final XmlParser xmlParser = new XmlParser(xmlFile);
			// parse the xmlFile
			xmlParser.parse(vType);
			// process CDM object
			final CDMHost cdmHost = xmlParser.getCDMData();
			// A null CDM host means the XML root element was not the expected one.
			if (cdmHost == null) {
				VerificationUtil.traceAndLog("ERROR: Invalid root element");
				String msg = errMsg + ClusterVerification.LSEP
						+ ClusterVerification.s_gMsgBundle.getMessage("10496",
								true, new String[] { xmlFilePath });
				throw new VerificationException(msg);
			}

			final Vector<CDMSystem> cdmSystems = cdmHost.getCDMSystems();
			// Exactly one system element is required. Zero or several both fail, and the actual
			// count goes into the message.
			if (cdmSystems.size() != 1) {
				final String elementSize = Integer.toString(cdmSystems.size());
				final String msg = errMsg
						+ ClusterVerification.LSEP
						+ ClusterVerification.s_gMsgBundle.getMessage("10497",
								true, new String[] { elementSize, xmlFilePath });
				VerificationUtil.traceAndLog(msg);
				throw new VerificationException(msg);
			}

			final CDMSystem cdmSystem = cdmSystems.elementAt(0);
			// This replaces the empty map created at declaration. The map is read only for its
			// RANGE entry below.
			srcHomeVersionMap = cdmSystem.getUpgradeSuitabilityHash();

		} catch (XmlFilePathException xfpe) {
			Trace.out("XmlFilePathException: " + xfpe.getMessage());
			String msg = errMsg + ClusterVerification.LSEP + xfpe.getMessage();
			throw new VerificationException(msg);
		} catch (XmlParserException xpe) {
			Trace.out("XmlParserException : " + xpe.getMessage());
			String msg = errMsg + ClusterVerification.LSEP + xpe.getMessage();
			throw new VerificationException(msg);
		}

		// This is an unchecked cast of the RANGE entry. A missing key or an empty list means no
		// TaskUpgradeSuitability runs, and the returned result then comes only from the setup
		// check uploaded into an empty ResultSet.
		final List<RangeOfValue> srcHomeRangeList = (List) srcHomeVersionMap
				.get(CDMConstraintTypes.RANGE);

		TaskUpgradeSuitability task = null;
		// The default empty ResultSet lets the no-range path still upload the setup results and
		// look up the local node.
		ResultSet resultSet = new ResultSet();
		if (srcHomeRangeList != null && srcHomeRangeList.size() > 0) {
			// only run the task when a version range is defined
			task = new TaskUpgradeSuitability(srcHome, srcHomeRangeList,
					destVersion);
			task.setNodeList(nodeList);

			VerificationUtil.traceAndLog("Checking Upgrade suitability from source "
					+ " home: "
					+ srcHome
					+ " to dest version: "
					+ destVersion);

			try {
				resultSet = (ResultSet) task.verify();
			} catch (SubtasksNotCompleteException e) {
				throw new VerificationException(e);
			}
		}

		resultSet.uploadResultSet(setupResultSet);
		try {
			return resultSet.getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			throw new VerificationException(nre);
		}
	}

	/**
	 * Checks for the given bugs and returns result set for each bug. If the
	 * framework setup check fails on all nodes, the setup result set is
	 * returned for every bug.
	 * 
	 * @param home
	 *            String this is the CRS_HOME or RAC_HOME
	 * @param nodeList
	 *            list of nodes
	 * @param bugList
	 *            String array values of bug list
	 * @param isRacHome
	 *            boolean true for RAC_HOME and false for CRS_HOME
	 * @return Hashtable with KEY as bug number and values as VerificationResultSet
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             if the path is not valid
	 */
	public Hashtable<String, VerificationResultSet> checkOraclePatches(
			final String home, String[] nodeList, final String[] bugList,
			final boolean isRacHome) throws VerificationException,
			InvalidPathException {
		Assert.assertPath(home);
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		// Duplicate bug numbers each run their own task, but the Hashtable keeps only the last
		// result set for that key.
		Assert.assertBugList(bugList);
		final Hashtable<String, VerificationResultSet> resultHT = new Hashtable<String, VerificationResultSet>();

		final ResultSet setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);

		// When setup fails on every node, every bug maps to the same setup ResultSet instance.
		if (!setupResultSet.anySuccess()) {
			// report chk framework op failed, nothing to do here, return
			// immediately
			for (final String bug : bugList) {
				resultHT.put(bug, setupResultSet);
			}
			return resultHT;
		}

		// Bugs are checked one after another. A SubtasksNotCompleteException on any bug discards
		// the results already gathered for earlier bugs.
		for (final String bug : bugList) {
			TaskOraclePatch task = null;
			task = new TaskOraclePatch(home, bug, isRacHome);
			task.setNodeList(nodeList);
			try {
				final VerificationResultSet rs = task.verify();
				resultHT.put(bug, rs);
			} catch (SubtasksNotCompleteException e) {
				throw new VerificationException(e);
			}
		}
		return resultHT;
	}

	/*
	 * Checks the framework setup on the specified nodes.
	 */
	private VerificationResultSet assertFrameworkSetup(final String[] nodeList)
			throws VerificationException {
		// This default takes the path that calls checkFrameworkSetup(nodeList) directly.
		return assertFrameworkSetup(nodeList, true);
	}

	/*
	 * Checks the framework setup on the specified nodes.
	 */
	private VerificationResultSet assertFrameworkSetup(
			final String[] nodeList, final boolean bCreateNodeManager)
			throws VerificationException {
		ResultSet setupResultSet;

		if (bCreateNodeManager) {
			setupResultSet = (ResultSet) checkFrameworkSetup(nodeList);
		} else {
			boolean isLocalNode = false;
			// The node counts as local only when it is the single entry and matches m_localHost
			// ignoring case. Any longer list is treated as remote.
			if (nodeList.length == 1
					&& ClusterVerification.m_localHost
							.equalsIgnoreCase(nodeList[0])) {
				isLocalNode = true;
			}

			setupResultSet = (ResultSet) checkFrameworkSetup(isLocalNode,
					nodeList, false);
		}

		// Partial success is accepted and returns the setup set. Only a failure on every node
		// throws, with all node errors joined into one message.
		if (!setupResultSet.anySuccess()) {
			Trace.out("All nodes failed framework setup check.");
			final String errMsg = setupResultSet.getAllErrorsStr();
			throw new VerificationException(errMsg);
		}
		return setupResultSet;
	}

	/**
	 * Enum to denote baseline collection type
	 */
	public static enum CollectionType {

		/**
		 * All resources collection
		 */
		ALL(CLSyntax.STR_ALL),
		/**
		 * Database resource collection
		 */
		DATABASE(CLSyntax.STR_DATABASE),
		/**
		 * ASM resource collection
		 */
		ASM(CLSyntax.STR_ASM),
		/**
		 * Cluster wide resource collection
		 */
		CLUSTER(CLSyntax.STR_CLUSTER);

		/**
		 * This holds the CLSyntax token, not the enum name. That token is what gets written to the
		 * BASELINE_COLLECT variable.
		 */
		private String m_cType;

		private CollectionType(final String cType) {
			m_cType = cType;
		}

		/**
		 * Converts the collection type enum to string
		 * 
		 * @return the collection type in string format
		 */
		public String toString() {
			// This returns the CLSyntax token, so renaming a constant does not change the value
			// passed to the baseline tooling.
			return m_cType;
		}
	}

	/**
	 * Compares the given baseline reports and displays the html compare report.
	 * 
	 * @param baselines
	 *            the baseline reports to compare
	 * @param savedir
	 *            The directory where the compare report needs to be created.
	 *            Optional.
	 * @param nodeListArr
	 *            nodes on which the operation is performed
	 * @param reportName
	 *            name of the compare report. Optional.
	 * @return name of the report generated.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public String compareBaseline(final String baselines,
			final String savedir, final String[] nodeListArr,
			final String reportName) throws VerificationException,
			UnsupportedOperationException {
		// This convenience form always asks for the HTML compare report to be displayed.
		return compareBaseline(baselines, savedir, true, nodeListArr,
				reportName);
	}

	/**
	 * This API compares the baseline reports. The report name is optional.
	 * 
	 * @param baselineReports
	 *            A comma separated string containing two report names, i.e.,
	 *            "BaselineReport1,BaselineReport2".
	 * @param savedir
	 *            The directory where the compare report needs to be created.
	 *            Optional.
	 * @param displayHtml
	 *            <code>true</code> if want the tool to display the
	 *            html compareReport in browser
	 * @param nodeListArr
	 *            nodes on which the operation is performed; see
	 *            {@link ClusterVerification#collectBaseline}.
	 * @param reportName
	 *            name of the compare report. Can be null.
	 * @return name of the report generated.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public String compareBaseline(final String baselineReports,
			final String savedir, final boolean displayHtml,
			String[] nodeListArr, final String reportName)
			throws VerificationException, UnsupportedOperationException {
		Assert.assertVal(baselineReports);
		nodeListArr = Assert.assertAndConvertNodesToLower(nodeListArr);

		// The report mode is set before any CVU variable is written, the same way collectBaseline
		// does it.
		ReportUtil.setMode(false);
		// Set the compare report names
		setVariableValue(CVUVariableConstants.COMPARE.toString(),
				baselineReports);
		// A null or empty savedir leaves SAVE_DIR unset by this call.
		if (VerificationUtil.isStringGood(savedir)) {
			Trace.out("Setting save dir to " + savedir);
			setVariableValue(CVUVariableConstants.SAVE_DIR.toString(), savedir);
		}

		Trace.out("displayHtml : " + displayHtml);
		// Set the display html value
		setVariableValue(
				CVUVariableConstants.COMPARE_HTML_DISPLAY_SWITCH.toString(),
				Boolean.toString(displayHtml));

		Trace.out("Checking report name " + reportName);
		// A null or empty reportName leaves BASELINE_REPORT_NAME unset by this call.
		if (VerificationUtil.isStringGood(reportName)) {
			setVariableValue(CVUVariableConstants.BASELINE_REPORT_NAME
					.toString(), reportName);
		}

		BaselineComponent comp = null;
		try {
			Trace.out("Obtaining BaselineComponent");
			// The final true selects compare mode. collectBaseline builds the same component with
			// false.
			comp = new BaselineComponent(VerificationType.COMPONENT_BASELINE,
					nodeListArr, true);
			Trace.out("Executing baseline compare");
			comp.compareBaselines();
			// The name is read back from the variable rather than taken from reportName, so it is
			// the value held after compareBaselines() ran.
			return CVUVariables
					.getValue(CVUVariableConstants.BASELINE_REPORT_NAME
							.toString());
		} catch (ComponentInitException e) {
			Trace.out("Exception %s : %s", new Object[] { e.getClass(),
					e.getMessage() });
			throw new VerificationException(e);
		}
	}

	/**
	 * This API collects baseline information into a baseline report.
	 * 
	 * @param nodeListArr
	 *            nodes for which the baseline information is to be collected
	 * @param ctype
	 *            specifies the resource types for which collection is to be
	 *            performed. <br>
	 *            <li>( {@link CollectionType#CLUSTER} ) for collecting cluster
	 *            wide information.
	 * 
	 * <li>( {@link CollectionType#ASM} ) for collecting information on ASM
	 * resources.
	 * 
	 * <li>( {@link CollectionType#DATABASE} ) for collecting information on
	 * database resources.
	 * 
	 * <li>( {@link CollectionType#ALL} ) for collecting data on all resources
	 * 
	 * @param savedir
	 *            provide the name of the directory where the report must be
	 *            saved. Optional.
	 * @param reportName
	 *            report name can be passed to the tool so that the report gets
	 *            saved in that name
	 * @return <code>true</code> if the collection was successful;
	 *         <code>false</code> otherwise.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws UnsupportedOperationException
	 *             raised if the API is not supported
	 */
	public boolean collectBaseline(final String[] nodeListArr,
			final CollectionType ctype, final String savedir,
			final String reportName) throws VerificationException,
			UnsupportedOperationException {
		// Unlike compareBaseline, the node list is neither validated nor lower-cased here. ctype
		// must not be null, because toString() is called on it.
		ReportUtil.setMode(false);
		// Set the collect to the input collection type
		setVariableValue(CVUVariableConstants.BASELINE_COLLECT.toString(),
				ctype.toString());

		Trace.out("Checking save dir to " + savedir);
		if (VerificationUtil.isStringGood(savedir)) {
			Trace.out("Setting save dir to " + savedir);
			setVariableValue(CVUVariableConstants.SAVE_DIR.toString(), savedir);
		}

		Trace.out("Checking report name " + reportName);
		if (VerificationUtil.isStringGood(reportName)) {
			setVariableValue(CVUVariableConstants.BASELINE_REPORT_NAME
					.toString(), reportName);
		}

		BaselineComponent comp = null;
		try {
			Trace.out("Obtaining BaselineComponent");
			comp = new BaselineComponent(VerificationType.COMPONENT_BASELINE,
					nodeListArr, false);
			Trace.out("Executing baseline collection");
			// The collection outcome is returned as a boolean, and only a component init failure
			// throws.
			return comp.verify();
		} catch (ComponentInitException e) {
			Trace.out("Exception %s : %s", new Object[] { e.getClass(),
					e.getMessage() });
			throw new VerificationException(e);
		}
	}

	/**
	 * This API can be used to get baseline information from an existing
	 * baseline report.
	 * 
	 * @param nodeList
	 *            list of nodes for which information is read
	 * @param reportPath
	 *            Full path of the report name
	 * @param isPartial
	 *            this attribute gets the partial baseline information
	 * @return the baseline information arranged as
	 *         &lt;CollectionGroup, Map&lt;NodeName, List&lt;
	 *         CollectionElement&gt;&gt;&gt;.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             raised if the baseline report path is not valid
	 */
	public HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> getBaselineInfo(
			final List<String> nodeList, final String reportPath,
			final boolean isPartial) throws VerificationException,
			InvalidPathException {
		// This delegates with a null group list.
		return getBaselineInfo(nodeList, reportPath, null, isPartial);
	}

	/**
	 * This API can be used to get baseline information from an existing
	 * baseline report.
	 * 
	 * @param nodeList
	 *            list of nodes for which information is read
	 * @param reportPath
	 *            Full path of the report name
	 * @param typeList
	 *            The collection groups for which the info is required.
	 * @param isPartial
	 *            this attribute gets the partial baseline information
	 * @return the baseline information arranged as
	 *         &lt;CollectionGroup, Map&lt;NodeName, List&lt;
	 *         CollectionElement&gt;&gt;&gt;.
	 * @throws VerificationException
	 *             raised if the pre-condition fail or if there is an error in
	 *             completely running the operation.
	 * @throws InvalidPathException
	 *             raised if the baseline report path is not valid
	 */
	public HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> getBaselineInfo(
			final List<String> nodeList, final String reportPath,
			final List<CollectionGroup> typeList, final boolean isPartial)
			throws VerificationException, InvalidPathException {
		// Only the report path is validated here. nodeList is passed to the report reader as
		// given.
		Assert.assertPath(reportPath);

		try {
			final BaselineReportGenerator generator = new BaselineReportGenerator(
					reportPath);
			return generator.readCollection(nodeList, typeList, isPartial);
		} catch (XmlReportToolException xe) {
			Trace.out("Operation to get baseline info failed with an exception."
					+ xe.getMessage());
			throw new VerificationException(xe);
		}
	}
}
