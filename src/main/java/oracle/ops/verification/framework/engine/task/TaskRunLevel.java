/*
 * Checks that each node's current run level matches one of the required run levels, printing one
 * report row per node and recording results, error descriptions and collection elements in the
 * task's result set. performTask queries run levels through GlobalExecution. It compares each
 * successful node's reported value as a string against every required level. For mismatches it may
 * fill one shared fixup object aimed at the first required level. performPeer runs the same query
 * but returns the raw results for peer comparison, and an empty required-level list makes the task
 * not applicable.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskRunLevel extends TaskPeerCompatibility implements
		PeerCompatibleTask
{

	/**
	 * A node passes when its reported level equals any entry here; entry 0 is also the level
	 * written into fixup data, so the order of entries matters.
	 */
	private List<Integer> m_reqLevels = new ArrayList<Integer>();

	/**
	 * Resolves the same message key as getElementDisplayName and is used as the constraint name in
	 * the report headers and the pass/fail lines.
	 */
	private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1064",
			false);

	public TaskRunLevel(VerificationTaskContext ctx)
	{
		super(ctx);
	}

	protected void init()
	{
		// Appends to whatever entries a constructor has already placed in the list rather than
		// replacing them.
		m_reqLevels.addAll(VDMUtil.getSupportedRunLevels());
	}

	protected boolean isTaskApplicable() throws VerificationException
	{
		if (m_reqLevels == null || m_reqLevels.isEmpty())
		{
			Trace
					.out("The task is not applicable because the required run levels are not defined or initialized.");
			return false;
		}
		return true;
	}

	public TaskRunLevel(int currLevel, int reqLevel)
	{
		m_reqLevels.add(Integer.valueOf(reqLevel));
	}

	public TaskRunLevel(int reqLevel)
	{
		this.m_reqLevels.add(Integer.valueOf(reqLevel));
	}

	public TaskRunLevel(List<Integer> reqLevels)
	{
		this.m_reqLevels.addAll(reqLevels);
	}

	public boolean performTask()
	{
		CollectionElement collectionElement = null;
		String avl;
		String nstatus;
		GlobalExecution globalExec = new GlobalExecution();
		ResultSet runLvlRsltSet = new ResultSet();
		// generate fixup data only once for all the nodes
		FixupData fixupData = null;
		// A single FixupData is created before the loop so that every failing node is added to the
		// same object.
		if(isFixupReqd())
		{
			fixupData = new FixupData(null);
		}
		globalExec.checkRunlevel(m_nodeList, -1, runLvlRsltSet);
		// The raw per-node results are merged before the loop, which then amends each node's entry
		// through getResult(node).
		m_resultSet.addResultSetData(runLvlRsltSet);
		ReportUtil.blankln();
		ReportUtil.println(s_msgBundle.getMessage("1000", false,
				new String[]
				{
					CONSTRAINT_NAME
				}));
		ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.RUNLEVEL,
				ReportUtil.REQUIRED, ReportUtil.STATUS);
		Hashtable t = runLvlRsltSet.getResultTable();
		Enumeration e = t.keys();
		while (e.hasMoreElements())
		{
			String node = (String) e.nextElement();
			Result result = (Result) t.get(node);
			collectionElement = new CollectionElement(getElementName(), null,
					VerificationUtil.strCollection2String(m_reqLevels), null,
					getDefaultDescription(), 5);
			m_resultSet.addCollectionElement(node, collectionElement);
			if (result.getStatus() == 1)
			{
				// Status 1 means the query succeeded, and the first info element holds the run
				// level as text, for example "3".
				avl = (String) result.getResultInfoSet().firstElement();
				m_resultSet.getResult(node).setStatus(1);
				m_resultSet.getResult(node).setHasResultValues(true);
				m_resultSet.getResult(node).setExpectedValue(
						VerificationUtil.strCollection2String(m_reqLevels));
				m_resultSet.getResult(node).setActualValue(avl);
				m_resultSet.getResult(node).setStatus(1);
				collectionElement.setValue(avl);
				boolean match = false;
				// Matching is by string: with required levels [3, 5] a reported "5" matches, but
				// any value whose text differs, such as " 5", does not.
				for (Integer requiredRunLevel : m_reqLevels)
				{
					if (String.valueOf(requiredRunLevel).equals(avl))
					{
						match = true;
						break;
					}
				}
				if (match)
				{
					nstatus = ReportUtil.PASSED;
					collectionElement.setStatus(1);
				} else
				{
					nstatus = ReportUtil.FAILED;
					ErrorDescription errDesc = new ErrorDescription("7564",
							new String[]
							{
									node,
									VerificationUtil
											.strCollection2String(m_reqLevels)
							}, s_msgBundle);
					m_resultSet.getResult(node).addErrorDescription(errDesc);
					// A mismatch sets the node result and the collection element to status 3,
					// whereas a failed query in the else branch sets the element to 2.
					m_resultSet.addResult(node, 3);
					collectionElement.addErrorDescription(errDesc);
					collectionElement.setStatus(3);
					if (null != fixupData)
					{
						// this is a fixable operation
						
						setRebootRequiredForFixup(true);
						// The fixup always targets the first required level: with [3, 5] and a
						// node at 2, the expected value written is "3".
						String expectedRunlevelValue = 
							Integer.toString(m_reqLevels.get(0).intValue());
						Trace.out("Generating fixup data for run level Expected Value ("
							+ expectedRunlevelValue + ") on node '" + node + "'");
						VerificationLogData.logInfo("Generating fixup data for run level Expected Value ("
							+ expectedRunlevelValue + ") on node '" + node + "'");
						fixupData.addParticipatingNode(node);
						fixupData.setExpectedValue(node,
							expectedRunlevelValue);
					}
				}
			} else
			{
				// When the query itself failed, the actual value is reported as unknown and the
				// error text is enriched with execution details from the raw result.
				avl = ReportUtil.UNKNOWN;
				String errMsg = VerificationUtil.getMsgWithExecutionDetails(s_msgBundle
						.getMessage("7565", true, new String[]
						{
							node
						}), result);
				ErrorDescription errDesc = new ErrorDescription(errMsg);
				nstatus = ReportUtil.FAILED;
				m_resultSet.getResult(node).addErrorDescription(errDesc);
				collectionElement.setStatus(2);
				collectionElement.setValue(avl);
				collectionElement.addErrorDescription(errDesc);
			}
			ReportUtil.writeRecord(node, avl, VerificationUtil
					.strCollection2String(m_reqLevels), nstatus);
		}
		// Returning here when every node passed skips fixup registration entirely.
		if (m_resultSet.allSuccess())
		{
			m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0310", false,
					new String[]
					{
						VerificationUtil.strCollection2String(m_reqLevels)
					}));
			ReportUtil.printResult(s_msgBundle.getMessage("1001", false,
					new String[]
					{
						CONSTRAINT_NAME
					}));
			return true;
		} 
		// We need to set the fixup data only once.
		if (null != fixupData && !isFixupDataSet())
		{
			Trace.out("Adding the generated fixup data for run level ("
					+ Integer.toString(m_reqLevels.get(0).intValue())
					+ ")");
			VerificationLogData.logInfo("Adding the generated fixup data for run level ("
					+ Integer.toString(m_reqLevels.get(0).intValue())
					+ ")");
			// The fixup is handed over only when some node failed and no fixup data was set
			// earlier, so it is registered at most once.
			setFixupData(fixupData);
		}
		// The summary names the element and lists the failed nodes taken from the merged result
		// set.
		m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false,
				new String[]
				{
						getElementName(),
						VerificationUtil.strCollection2String(m_resultSet
								.getFailedNodes())
				}));
		ReportUtil.printResult(s_msgBundle.getMessage("1003", false,
				new String[]
				{
					CONSTRAINT_NAME
				}));
		ReportUtil.printErrorNodes(m_resultSet);
		return false;
	}

	public ResultSet performPeer() throws VerificationException
	{
		GlobalExecution globalExec = new GlobalExecution();
		ResultSet runLevelRS = new ResultSet();
		globalExec.checkRunlevel(m_nodeList, -1, runLevelRS);
		Hashtable ht = runLevelRS.getResultTable();
		Enumeration e = ht.keys();
		while (e.hasMoreElements())
		{
			String node = (String) e.nextElement();
			Result result = (Result) ht.get(node);
			// Results with status 3 are rewritten to 1 before being returned, so the caller sees
			// them as successful values; other statuses pass through unchanged.
			if (result.getStatus() == 3)
			{
				result.setStatus(1);
			}
		}
		return runLevelRS;
	}

	public String getElementDisplayName()
	{
		return s_msgBundle.getMessage("1064", false);
	}

	public String getDefaultElementName()
	{
		return s_msgBundle.getMessage("4418", false);
	}

	public String getTaskID()
	{
		return "CHECK_RUN_LEVEL";
	}

	public String getDefaultDescription()
	{
		return s_msgBundle.getMessage("4469", false);
	}

}
