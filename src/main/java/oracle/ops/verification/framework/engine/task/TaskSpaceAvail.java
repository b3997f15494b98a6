package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that a location has at least the required free space on every participating node. A node
 * passes when its free space is greater than or equal to the required size.
 */
public class TaskSpaceAvail extends Task
{
	private String m_location;

	private StorageSize m_reqdSpace = null;

	public TaskSpaceAvail(VerificationTaskContext ctx)
	{
		super(ctx);
	}

	protected void init()
	{
		// Only the component space-availability check takes location and size from CVU variables.
		// Other verification types clear both, so isTaskApplicable rejects the task unless a
		// setter is called later.
		switch (m_globalContext.getVerificationType())
		{
		case COMPONENT_SPACE_AVAILABILITY:
			String location = CVUVariables
					.getValue(CVUVariableConstants.STORAGE_LOCATION);
			Trace.out("ParamManager reports location as " + location);
			String reqSpace = CVUVariables
					.getValue(CVUVariableConstants.DISK_SPACE);
			Trace.out("ParamManager reports required as " + reqSpace);
			setLocation(location);
			try
			{
				// A size that cannot be parsed is only traced. m_reqdSpace then stays null and the
				// task becomes not applicable.
				setReqdSpace(StorageSize.parseStorageSize(reqSpace));
			} catch (VerificationException e)
			{
				Trace.out(e);
			}
			break;

		default:
			setLocation(null);
			setReqdSpace(null);
			break;
		}
	}

	protected boolean isTaskApplicable() throws VerificationException
	{
		if (!VerificationUtil.isStringGood(m_location) || m_reqdSpace == null)
		{
			VerificationUtil
					.traceAndLog("Not adding the space availability check. Either location to check or required space is not initialized."
							+ "Location ("
							+ m_location
							+ ") Required Space ("
							+ m_reqdSpace
							+ ")");
			return false;
		}
		return true;
	}

	/**
	 * Constructs a multipurpose task for space availability check on the
	 * specified location among the participating nodes.
	 * 
	 * @param nodeList
	 */
	public TaskSpaceAvail(String[] nodeList)
	{
		this(nodeList, null, 1);
	}

	/**
	 * Constructs a multipurpose task for space availability check on the
	 * specified location among the participating nodes.
	 * 
	 * @param nodeList
	 * @param multiTaskHandler
	 */
	public TaskSpaceAvail(String[] nodeList, MultiTaskHandler multiTaskHandler)
	{
		this(nodeList, multiTaskHandler, 1);
	}

	/**
	 * Constructs a multipurpose task for space availability check on the
	 * specified location among the participating nodes.
	 * 
	 * @param nodeList
	 * @param multiTaskHandler
	 * @param actionOnCompletion
	 */
	public TaskSpaceAvail(String[] nodeList, MultiTaskHandler multiTaskHandler,
			int actionOnCompletion)
	{
		super(nodeList, multiTaskHandler, actionOnCompletion);
	}

	/**
	 * Specifies a disk location to check for space on the participating nodes.
	 * 
	 * @param location
	 *            Disk location (folder or file) to be checked for storage space
	 */
	public void setLocation(String location)
	{
		// Only one trailing separator is removed. For example, "/u01/" becomes "/u01", while "/"
		// is kept. The comparison and the substring both use the trimmed string.
		if(VerificationUtil.isStringGood(location))
		{
			// strip away any trailing separator unless the string is exactly the separator
			if(!location.trim().equals(File.separator) && 
				location.trim().endsWith(File.separator))
			{
				location = location.trim().substring(0,
					location.trim().length() - File.separator.length());
			}
		}
		m_location = location;
	}

	/**
	 * Specifies the size of storage space required in bytes.
	 * 
	 * @param reqdSpace
	 *            Space excess of which has to be reported as sufficient
	 *            storage.
	 */
	public void setReqdSpace(long reqdSpace)
	{
		// The number is interpreted as bytes. For example, 1073741824 is one gigabyte.
		this.setReqdSpace(new StorageSize(reqdSpace, StorageUnit.BYTE));
	}

	public void setReqdSpace(StorageSize reqdSpace)
	{
		m_reqdSpace = reqdSpace;
	}

	/**
	 * Executes the task of checking for the required storage space in the
	 * specified location among the participating nodes. Returns true if the
	 * storage space constraint is met for all the participating nodes; false
	 * otherwise.
	 */
	public boolean performTask()
	{
		Trace.out("Performing  Space Availability verification task...");
		ReportUtil.sureprintln(LSEP
				+ s_msgBundle.getMessage("4000", false));
		ResultSet resultSet = new ResultSet();

		GlobalExecution globalExec = new GlobalExecution();
		boolean freeSpaceResult = globalExec.getFreeSpace(m_nodeList,
				m_location, resultSet);
		Trace.out("TaskSpaceAvail:   getFreeSpace() performed!!");
		ReportUtil.println(LSEP
				+ s_msgBundle.getMessage("4001", false,
						new String[]
						{
							m_location
						}));
		ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false),
				s_msgBundle.getMessage("8012", false), s_msgBundle.getMessage(
						"8019", false), s_msgBundle.getMessage("8018", false));

		Hashtable t = resultSet.getResultTable();
		Enumeration e = t.keys();
		while (e.hasMoreElements())
		{
			String node = (String) e.nextElement();
			Result result = (Result) t.get(node);
			boolean gotSpaceValue = false;
			String nstatus = ReportUtil.UNKNOWN;

			String tavl = ReportUtil.UNKNOWN;

			if(Trace.isTraceEnabled())
			{
				Trace.out(1, "Checking result of space check.");
			}
			// Status 1 means only that the remote call succeeded. The value is still compared
			// against the requirement below.
			if (result.getStatus() == 1)
			{
				long avlSpace = 0;
				if(Trace.isTraceEnabled())
				{
					Trace.out(1, "Result of space check was successful.");
				}

				try
				{
					// The first element of the result info set must be a Long holding the free
					// space in bytes.
					Long lAvl = (Long) result.getResultInfoSet().firstElement();
					avlSpace = lAvl.longValue();

					StorageSize avlSpaceMS = new StorageSize(avlSpace,
							StorageUnit.BYTE);
					tavl = ReportUtil.unitizeSize(avlSpaceMS);
					// Equality passes. Exactly the required amount counts as sufficient.
					if (avlSpaceMS.compareTo(m_reqdSpace) >= 0)
					{
						Trace.out("Sufficient space available on node: " + node
								+ " [Required=" + m_reqdSpace + ", Available="
								+ avlSpaceMS + "] ");
						m_resultSet.addResult(node, 1);
						nstatus = ReportUtil.PASSED;
					} else
					{
						Trace.out("Insufficient space on node: " + node
								+ " [Required=" + m_reqdSpace + ", Available="
								+ avlSpaceMS + "]");
						m_resultSet.addResult(node, 3);
						ErrorDescription errDesc = new ErrorDescription(
								s_msgBundle
										.getMessage("7501",
												true,
												new String[]
												{
														m_location,
														node,
														ReportUtil
																.unitizeSize(m_reqdSpace),
														ReportUtil
																.unitizeSize(avlSpaceMS)

												}));
						m_resultSet.addErrorDescription(node, errDesc);
						nstatus = ReportUtil.FAILED;

					}
					// This is reached only after a comparison has completed. If the block exits
					// early, the node falls through to the unknown-status handling below.
					gotSpaceValue = true;

					m_resultSet.getResult(node).setHasResultValues(true);
					m_resultSet.getResult(node).setExpectedValue(
							ReportUtil.unitizeSize(m_reqdSpace));
					m_resultSet.getResult(node).setActualValue(tavl);

				} catch (NumberFormatException nfe)
				{

					Trace.out(nfe);
				}
			}

			// Covers both a failed remote call and an unreadable value. Either way the node is
			// recorded with status 2 and error 7592, and it is reported as UNKNOWN.
			if (!gotSpaceValue)
			{
				Trace.out("Free space  couldn't be obtained from node: " + node);

				ErrorDescription errDesc = new ErrorDescription(s_msgBundle
						.getMessage("7592", true, new String[]
						{
								m_location, node
						}), s_msgBundle, "7592");
				m_resultSet.addResult(node, 2);
				m_resultSet.addErrorDescription(node, errDesc);

			}
			ReportUtil.writeRecord(node, tavl, 
					ReportUtil.unitizeSize(m_reqdSpace), 
					nstatus);

		}

		// The raw remote results are merged only after the per-node results have been added.
		m_resultSet.addResultSetData(resultSet);
		m_resultSet
				.traceResultSet("\n====ResultSet returned by TaskSpaceAvail verification task====\n");

		if (m_resultSet.allSuccess())
		{
			ReportUtil.printResult(s_msgBundle.getMessage("4002", false,
					new String[]
					{
						m_location
					}));
			return true;
		} else
		{

			ReportUtil.printResult(s_msgBundle.getMessage("4003", false,
					new String[]
					{
						m_location
					}));
			// The first collected error is printed only when the remote free-space call itself
			// reported failure. Per-node shortfalls are already listed through printErrorNodes.
			if (!freeSpaceResult)
			{
				List<VerificationError> vel = m_resultSet.getErrors();
				if (vel.size() > 0)
				{
					ReportUtil.printError(vel.get(0).getErrorMessage());
				}
			}
			ReportUtil.printErrorNodes(m_resultSet);
			return false;
		}
	}

	public String getTaskID()
	{
		// The location is included in the ID so that checks of different locations keep distinct
		// IDs.
		return "CHECK_SPACE_AVAILABILITY_" + m_location;
	}

	public String getDefaultElementName()
	{
		return s_msgBundle.getMessage("4400", false);
	}

	public String getDefaultDescription()
	{
		return s_msgBundle.getMessage("4450", false);
	}

	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("    NodeList: " + VerificationUtil.strArr2List(m_nodeList));
		sb.append("\n    Location: " + m_location);
		sb.append("\n    RequiredSpace: " + m_reqdSpace);
		return sb.toString();
	}
}
