/*
 * Collects the patch IDs installed in a CRS or database software home on cluster nodes, each with
 * its bug list, and records them as collection elements in the task's result set. init reads the
 * COMPONENT argument to pick the CRS home and active version, or the ORACLE_HOME and RAC_VERSION
 * variables, and isTaskApplicable gates the run on that home. For CRS, performTask collects once
 * on the given nodes. For a database it lists every database, narrows the nodes per home (ACFS hub
 * nodes, all nodes for policy-managed, or the configured nodes for admin-managed), validates the
 * home there and collects once per distinct home.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * This class collects all the patches present in Oracle Home specified by softwareComponentHome in the nodes given in the nodeList
 */
public class TaskOraclePatchCollection extends Task {

	/**
	 * Holds "crs" or "database", set by init or setSoftwareComponent; performTask and the default
	 * name and description methods dereference it, so it must be set before they run.
	 */
	private String m_softwareComponent;
	/**
	 * In the database branch this home only drives applicability and display text, because
	 * performTask takes its homes from the database list instead.
	 */
	private String m_softwareComponentHome;
	/**
	 * Passed to collectPatches only in the CRS branch; the database branch uses each database's
	 * own version string.
	 */
	private String m_release;

	/**
	 * Constructor
	 *
	 * @param ctx
	 *        VerificationTaskContext
	 */
	public TaskOraclePatchCollection(VerificationTaskContext ctx) {
		super(ctx);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see oracle.ops.verification.framework.engine.task.Task#init()
	 */
	@Override
	protected void init() {
		// Arguments are scanned in order, so a later COMPONENT overrides an earlier one. A
		// COMPONENT value other than CRS or DATABASE leaves every field unchanged.
		ExecutableInfo execInfo = m_ctx.getExecInfo();
		List<ExecutableArgument> allExecArgsArr = execInfo.getExecutableArgs();

		for (ExecutableArgument verifierArg : allExecArgsArr) {
			String argName = verifierArg.getArgName();
			String argVal = verifierArg.getArgVal(true);
			if ("COMPONENT".equals(argName)) {
				if ("CRS".equalsIgnoreCase(argVal)) {
					m_softwareComponent = "crs";
					m_softwareComponentHome = m_globalContext.getCRSHome();
					m_release = VerificationUtil.getCRSActiveVersion();
					// The inherited collection group tells the framework which patch collection
					// these results belong to.
					m_collectionGroup = CollectionGroup.CRS_PATCH_COLLECTION;
				} else if ("DATABASE".equalsIgnoreCase(argVal)) {
					m_softwareComponent = "database";
					m_softwareComponentHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
					m_release = CVUVariables.getValue(CVUVariableConstants.RAC_VERSION);
					m_collectionGroup = CollectionGroup.DB_PATCH_COLLECTION;
				}
			} else {
				Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
			}
		}
	}

	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		// Both conditions must hold: a usable home, plus either baseline collection mode or
		// running as the CVU resource. A set home with neither mode makes the task not applicable.
		return ((VerificationUtil.isStringGood(m_softwareComponentHome)) && (VerificationUtil.isBaselineCollectionMode()
				|| VerificationUtil.isCVUResource()));
	}

	/**
	 * Constructor
	 *
	 * @param nodeList
	 *        - list of nodes
	 * @param configFile
	 * 			 - config file
	 * @param mThandler
	 *        - multitask Handler
	 */
	public TaskOraclePatchCollection(String[] nodeList, String configFile, MultiTaskHandler mThandler) {
		// The configFile argument is ignored; this delegates with completion action 1, as the
		// single-argument constructor does.
		this(nodeList, mThandler, 1);
	}

	/**
	 * Constructor
	 *
	 * @param nodeList
	 *        - list of nodes
	 */
	public TaskOraclePatchCollection(String[] nodeList) {
		this(nodeList, null, 1);
	}

	/**
	 * Constructor
	 *
	 * @param nodeList
	 *        - list of nodes
	 * @param mThandler
	 *        - multitask Handler
	 * @param actionOnCompletion
	 *        - action to take on Task completion
	 */
	public TaskOraclePatchCollection(String[] nodeList, MultiTaskHandler mThandler, int actionOnCompletion) {
		super(nodeList, mThandler, actionOnCompletion);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see oracle.ops.verification.framework.engine.task.Task#performTask()
	 */
	@Override
	public boolean performTask() {
		// By default return true
		boolean retVal = true;
		// Every given node is first recorded with result code 1, so a run that finds nothing to
		// collect still reports them. The failure branches below add code 2 for all nodes.
		Trace.out("Performing patch collection... ");

		/* for a database, do following:
		* 1.get the database names and corresponding oracle home
		* 2.get nodes on which db is configured
		* 3.collect  patch list including bugs in the nodes
		*/
		m_resultSet.addResult(m_nodeList, 1);

		if (m_softwareComponent.equalsIgnoreCase("database")) {
			// Maps each admin-managed home to the nodes its databases are configured on.
			// policyDBHomes lists policy-managed homes, and processedHomes stops a home shared by
			// several databases from being collected twice.
			HashMap<String, List<String>> adminDBInfoMap = new HashMap<String, List<String>>();
			List<String> policyDBHomes = new ArrayList<String> ();
			List<String> processedHomes = new ArrayList<String>();
			String databaseInfo = null;

			List<DatabaseInfo> databaseInfos;
			try {
				Version version = VerificationUtil.getCRSActiveVersionObj();
				// With no active CRS version, a default Version is used so DBUtils can still be
				// built.
				if (version == null) {
					// get default version
					version = new Version();
				}
				DBUtils dbUtils = new DBUtils(version);

				databaseInfos = dbUtils.getDatabaseInfos();

				// No databases counts as success, with no collection elements added.
				if (databaseInfos.size() <= 0) {
					Trace.out("No Databases exists. Nothing to collect. Return");
					return true;
				}

				// Fetch Admin Database and Policy Database Info
				ResultSet dbRsltSet = new ResultSet();
				// When the admin/policy text is blank, the map and list stay empty. Every non-ACFS
				// home then matches no nodes and is skipped further down.
				databaseInfo = CVUHelperUtil.getAdminAndPolicyDBInfo(dbRsltSet);
				m_resultSet.addResultSetData(dbRsltSet);

				if (VerificationUtil.isStringGood(databaseInfo)) {
					adminDBInfoMap = this.getAdminDBInfo(databaseInfo);
					policyDBHomes = this.getPolicyDBInfo(databaseInfo);
				}

			} catch (DBUtilsException de) {
				VerificationUtil.traceAndLog("Failed to get the databases" + de.getMessage());
				// A failure to list databases aborts the whole task with code 2 on all nodes.
				m_resultSet.addResult(m_nodeList, 2);
				m_resultSet.addErrorDescription(new ErrorDescription(de.getMessage()));
				return false;
			}

			Iterator<DatabaseInfo> iterator = databaseInfos.iterator();

			while (iterator.hasNext()) {
				DatabaseInfo dbInfo = iterator.next();
				String oracleHome = dbInfo.getHome();
				String dbVersion = dbInfo.getVersionString();

				// Start with all the given nodes
				String[] nodeList = m_nodeList;

				// A home is added to processedHomes only after validation, so a home that was
				// skipped or hit an exception is tried again for a later database sharing it.
				if (processedHomes.contains(oracleHome)) {
					Trace.out("Oracle home " + oracleHome + " is already processed");
					continue;
				}

				try {
					// Check the storage type of Oracle Home. If ACFS, separate validation needs to be done
					VerifyStorage verifyStorage = new VerifyStorage();
					// ACFS homes skip the admin/policy narrowing: they use all given nodes, or
					// only the configured hub nodes in a big cluster.
					if (verifyStorage.isACFS(m_localNode, oracleHome)) {
						VerificationUtil.traceAndLog("Oracle Home " + oracleHome + " put on ACFS file system");

						NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
						if (nodeMgr.isBigCluster()) {
							Trace.out("Getting HUB nodes to retrieve oracle patch list");
							nodeList = nodeMgr.getConfiguredHubNodes(m_nodeList);
						}
					} else {
						if (policyDBHomes.contains(oracleHome)) {
							Trace.out(oracleHome + " is policy managed DB home. Consider all the nodes to validate oracle home");
						} else {
							// Admin-managed path: only nodes that both host the database and were
							// given are used.
							List<String> nodes = (List<String>) adminDBInfoMap.get(oracleHome);

							Trace.out("Admin DB configured nodes : " + nodes);

							if (nodes != null && nodes.size() > 0) {
								// The intersection is done in place on the list held in the map.
								// Configured names were lowercased when parsed, so given nodes in
								// another case drop out. For example, configured [n1, n2, n3] and
								// given [n2, n3, n4] leaves [n2, n3].
								nodes.retainAll(Arrays.asList(m_nodeList));
							}

							// The size is checked again because retainAll can empty the list; a
							// database with no remaining nodes is skipped without affecting
							// retVal.
							if (nodes != null && nodes.size() > 0) {
								nodeList = (String[]) nodes.toArray(new String[nodes.size()]);
							} else {
								Trace.out("Admin DB Exits. But not configured in the given  nodes list");
								continue;
							}
						}
					}

					// Validate Oracle Home
					ResultSet orclHomeRsltSet = new ResultSet();
					VerificationUtil.validateOracleHome(nodeList, oracleHome, orclHomeRsltSet);
					m_resultSet.addResultSetData(orclHomeRsltSet);
					// Only nodes where the home validated go on to collection. When none remain,
					// retVal becomes false but the home is still marked processed.
					nodeList = orclHomeRsltSet.getSuccNodes();

					if (nodeList.length > 0) {
						Trace.out("Software home " + oracleHome + " exists on nodes: " + Arrays.asList(nodeList));
						Trace.out("Collecting patches for the home : " + oracleHome);
						this.collectPatches(nodeList, oracleHome, dbVersion);
					} else {
						Trace.out("Oracle home " + oracleHome + " does not exist on all applicable nodes");
						retVal = false;
					}

					processedHomes.add(oracleHome);
				} catch (StorageException se) {
					VerificationUtil.traceAndLog("Failed to retrieve the storage type of Oracle Home " + oracleHome);
					// A storage-type failure reports message 11420 with the home, appends the
					// exception text when it has any, marks all nodes with code 2 and moves on to
					// the next database.
					String errStr = s_gMsgBundle.getMessage("11420", true, new String[] { oracleHome });
					if (VerificationUtil.isStringGood(se.getMessage())) {
						errStr = errStr + LSEP + se.getMessage();
					}
					m_resultSet.addResult(m_nodeList, 2);
					m_resultSet.addErrorDescription(new ErrorDescription(errStr));
					retVal &= false;
				} catch (NodeManagerFactoryException nmEx) {
					Trace.out("NodeManagerFactoryException: " + nmEx.getMessage());
					m_resultSet.addResult(m_nodeList, 2);
					m_resultSet.addErrorDescription(new ErrorDescription(nmEx.getMessage()));
					retVal &= false;
				} catch (NoSuchNodesException ne) {
					Trace.out("NoSuchNodesException : " + ne.getMessage());
					// Here retVal is left as it was and the home is not marked processed.
					retVal &= true;
				}
			}// end of while()
		} else if (m_softwareComponent.equalsIgnoreCase("crs")) {
			// Collect patches
			collectPatches(m_nodeList, m_softwareComponentHome, m_release);
		}
		return retVal;
	}

	/**
	 * getOraclePatchList returns node to (patch ID to bug list); its per-node results are merged
	 * first. Elements are added only if at least one node succeeded, each patch as an element
	 * named by its ID with a BUG_LIST child.
	 */
	private void collectPatches(String[] nodeList, String softwareComponentHome, String release) {
		ResultSet resultSet = new ResultSet();
		@SuppressWarnings("unchecked")
		Hashtable<String, Hashtable<String, List<String>>> nodeWisePatchList = CVUHelperUtil.getOraclePatchList(nodeList, softwareComponentHome, release, resultSet);

		m_resultSet.addResultSetData(resultSet);

		if (resultSet.anySuccess()) {
			for (String node : nodeWisePatchList.keySet()) {
				@SuppressWarnings("unchecked")
				Hashtable<String, List<String>> patchTable = (Hashtable<String, List<String>>) nodeWisePatchList.get(node);
				for (String patchId : patchTable.keySet()) {
					CollectionElement patchCE = new CollectionElement(patchId, null, null, null, patchId, 1);
					List<String> bugList = patchTable.get(patchId);
					String bugListStr = "";
					if (bugList != null && bugList.size() > 0) {
						// Sorting is in place and by string order, so ["9", "12"] becomes ["12",
						// "9"]. A null or empty list goes straight to strCollection2String.
						Collections.sort(bugList);
					}
					bugListStr = VerificationUtil.strCollection2String(bugList);
					CollectionElement bugListCE = new CollectionElement("BUG_LIST", bugListStr, null, null, "BUG_LIST", 1);
					patchCE.addChild(bugListCE);
					m_resultSet.addCollectionElement(node, patchCE);
				}
			}
		}
	}

	/**
	 * Parses the ADMIN_DBINFO block into home to lowercase node names. Each DB_INFO holds a
	 * NODE_INSTANCE_INFO value of space-separated node:instance pairs, so "NodeA:orcl1
	 * NodeB:orcl2" gives [nodea, nodeb].
	 */
	private HashMap<String, List<String>> getAdminDBInfo(String databaseInfo) {
		HashMap<String, List<String>> adminDBInfoMap = new HashMap<String, List<String>>();
		String adminDBInfo = VerificationUtil.fetchTextByTags(databaseInfo, "<ADMIN_DBINFO>", "</ADMIN_DBINFO>");

		if (VerificationUtil.isStringGood(adminDBInfo)) {
			Trace.out("Admin managed databases exists in the cluster");
			String[] adminDBInfoArr = VerificationUtil.fetchTextByTagsRepeat(adminDBInfo, "<DB_INFO>", "</DB_INFO>");
			for (String dbInfo : adminDBInfoArr) {
				try {
					// Get the nodes on which databases configured
					List<String> adminDBConfiguredNodes = new ArrayList<String>();
					String[] nodeInstanceInfo = VerificationUtil.string2strArr(GenericUtil.getValueByKey(dbInfo, "NODE_INSTANCE_INFO"), " ");
					for (String nodeInstance : nodeInstanceInfo) {
						String[] nodeInstanceArr = VerificationUtil.string2strArr(nodeInstance, ":");
						if (nodeInstanceArr.length > 0) {
							adminDBConfiguredNodes.add(nodeInstanceArr[0].toLowerCase());
						}
					}

					// Get the oracle Home for the database and populate the adminDBInfoMap containing
					// key as oracleHome and list of nodes on which it configured
					if (adminDBConfiguredNodes.size() > 0) {
						String[] dbHomeInfo = null;
						// The home is the second token of the text before the NODE_INSTANCE_INFO
						// tag, with the one character just before the tag cut off. Entries without
						// the tag, or with fewer than two tokens, add nothing.
						int index = dbInfo.indexOf("<NODE_INSTANCE_INFO");
						if (index != -1) {
							dbHomeInfo = VerificationUtil.string2strArr(dbInfo.substring(0, index - 1));
						}
						if (dbHomeInfo != null && dbHomeInfo.length > 1) {
							String dbHome = dbHomeInfo[1].trim();

							Trace.out("DB home: " + dbHome);

							List<String> dbConfigNodes = (List<String>) adminDBInfoMap.get(dbHome);

							// Databases sharing a home have their node lists appended together, so
							// a node can appear more than once.
							if (dbConfigNodes != null) {
								dbConfigNodes.addAll(adminDBConfiguredNodes);
							} else {
								dbConfigNodes = new ArrayList<String>();
								dbConfigNodes.addAll(adminDBConfiguredNodes);
								adminDBInfoMap.put(dbHome, dbConfigNodes);
							}
						}
					}
				} catch (ParsingException p) {
					// A parse error records message 11870 with code 2 on all nodes, then parsing
					// carries on with the next DB_INFO entry.
					String errMsg = s_gMsgBundle.getMessage("11870", true) + LSEP + p.getMessage();
					VerificationUtil.traceAndLog(errMsg);
					m_resultSet.addResult(m_nodeList, 2);
					m_resultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg));
				}
			}
		}
		return adminDBInfoMap;
	}

	/**
	 * Policy-managed homes are taken as the second token of each DB_INFO. No nodes are kept,
	 * because performTask uses all given nodes for these homes.
	 */
	private List<String> getPolicyDBInfo(String databaseInfo) {
		List<String> policyDBHomes = new ArrayList<String>();
		String policyDBInfo = VerificationUtil.fetchTextByTags(databaseInfo, "<POLICY_DBINFO>", "</POLICY_DBINFO>");
		if (VerificationUtil.isStringGood(policyDBInfo)) {
			Trace.out("Policy managed databases exists in the cluster");
			String[] policyDBInfoArr = VerificationUtil.fetchTextByTagsRepeat(policyDBInfo, "<DB_INFO>", "</DB_INFO>");

			for (String dbInfo : policyDBInfoArr) {
				String[] dbHomeInfo = VerificationUtil.string2strArr(dbInfo);
				if (dbHomeInfo.length > 1) {
					String dbHome = dbHomeInfo[1].trim();

					Trace.out("DB home :" + dbHome);

					policyDBHomes.add(dbHome);
				}
			}
		}
		return policyDBHomes;
	}

	/**
	 * Set software component for which task is to be performed
	 *
	 * @param softwareComponent
	 *        - Software component
	 */
	public void setSoftwareComponent(String softwareComponent) {
		// performTask and the name and description methods compare this value case-insensitively
		// against "database" and "crs".
		this.m_softwareComponent = softwareComponent;
	}

	/**
	 * Set Software Component Oracle Home
	 *
	 * @param softwareComponentHome
	 *        - Software Component Oracle Home
	 */
	public void setSoftwareComponentHome(String softwareComponentHome) {
		this.m_softwareComponentHome = softwareComponentHome;
	}

	/**
	 * Get software component oracle home
	 *
	 * @return softwareComponentHome
	 */
	public String getSoftwareComponentHome() {
		return this.m_softwareComponentHome;
	}

	/**
	 * Set release version
	 *
	 * @param release
	 *        - Release version
	 */
	public void setRelease(String release) {
		this.m_release = release;
	}

	@Override
	public String getDefaultElementName() {
		// Only "database" selects message 11669; any other component, CRS included, gets 11667.
		// Both messages take the home as their argument.
		if (m_softwareComponent.equalsIgnoreCase("database")) {
			return s_gMsgBundle.getMessage("11669", false, new String[] { m_softwareComponentHome });
		} else {
			return s_gMsgBundle.getMessage("11667", false, new String[] { m_softwareComponentHome });
		}
	}

	@Override
	public String getDefaultDescription() {
		// Uses the same split as the element name: 11670 for a database, 11668 otherwise.
		if (m_softwareComponent.equalsIgnoreCase("database")) {
			return s_gMsgBundle.getMessage("11670", false, new String[] { m_softwareComponentHome });
		} else {
			return s_gMsgBundle.getMessage("11668", false, new String[] { m_softwareComponentHome });
		}
	}
}
