/*
 * Checks each node's swap space against a required size, prints a per-node table and sets an
 * overall pass or fail summary. performTask picks one of two paths. A fixed requirement comes from
 * the size constructors, and RIM-capable nodes of a big cluster may use their own value instead. A
 * memory-based requirement is built from steps added with addStep and then bounded by an optional
 * minimum and maximum. Both paths gather sizes through GlobalExecution, merge them into
 * m_resultSet, and record a CollectionElement plus expected and actual values per node, so steps,
 * limits and the RIM value must be set before performTask runs.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.InvalidStepException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskSwapSize extends TaskPeerCompatibility implements PeerCompatibleTask
{ // Properties
	/**
	 * Fixed requirement from the size constructors; in step mode it is overwritten by each
	 * computed requirement, so the success summary shows the last one computed.
	 */
	private StorageSize m_reqdSwapSize;

	/**
	 * Set through setRimValue and read only on the fixed-size path; while null, every node is
	 * checked against m_reqdSwapSize.
	 */
	private StorageSize  m_reqRimMemSize;

	/**
	 * Lower bound used only on the step path, including when no step range matches.
	 */
	private StorageSize m_reqdMinSwapSize;
	
	private StorageSize m_reqdMaxSwapSize;

	/**
	 * A non-null value sends performTask to the step-based check; the string itself is not read
	 * anywhere else in this class.
	 */
	private String       m_refElemName;
	
	private int m_relaxFactor; // The relaxation allowed while performing comparison operations. 

	/**
	 * Searched in insertion order; the first step whose range contains the node's memory size
	 * decides the requirement.
	 */
	private List<Step> m_stepList = new ArrayList<Step>();

	private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1057", false);

	public TaskSwapSize(double size, StorageUnit unit)
	{
		this(new StorageSize(size, unit));
	}

	public TaskSwapSize(StorageSize size)
	{
		this(size, 0);
	}

	/**
	 * The shorter size constructors pass a relax factor of 0.
	 */
	public TaskSwapSize(StorageSize size, int relaxFactor)
	{
		m_reqdSwapSize = size;
		m_relaxFactor = relaxFactor;
	}

	public TaskSwapSize(String refElemName)
	{
		this(refElemName, 0);
	}

	/**
	 * Leaves m_reqdSwapSize null until getRequiredSwapSize computes a value.
	 */
	public TaskSwapSize(String refElemName, int relaxFactor)
	{
		m_refElemName = refElemName;
		m_relaxFactor = relaxFactor;
	}

	/**
	 * The multiplier scales the node's memory after conversion into the given unit, so both unit
	 * and range shape the result.
	 */
	public void addStep(String paramName, RangeOfValue range, StorageUnit unit, float multiplier) throws InvalidStepException
	{
		if (Trace.isTraceEnabled())
		{
			Trace.out("Inside addStep: name " + paramName + " range = " +
								range + ", unit = " + unit + ", mulitplier = " +
								multiplier);
		}
		m_stepList.add(new Step(paramName, range, unit, multiplier));
	}

	public boolean performTask()
	{
		ReportUtil.blankln();
		ReportUtil.println(s_msgBundle.getMessage("1000", false, new String[] { CONSTRAINT_NAME}));

		if (m_refElemName == null)
		{
			this.performFixedSizeVerification();
		}
		else
		{
			this.performStepVerification();
		}

		// allSuccess covers the results written by whichever verification path ran.
		if (m_resultSet.allSuccess())
		{
			ReportUtil.printResult(s_msgBundle.getMessage("1001", false, new String[]{CONSTRAINT_NAME}));
			m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0304", false, new String[] { ReportUtil.unitizeSize(m_reqdSwapSize)}));
			return true;
		}

		ReportUtil.printResult(s_msgBundle.getMessage("1003", false, new String[]{CONSTRAINT_NAME}));
		// The failure summary lists every node whose result ended up as failed.
		m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, new String[]{getElementName(), VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));
		ReportUtil.printErrorNodes(m_resultSet);
		return false;
	}

	void performFixedSizeVerification()
	{
		GlobalExecution globalExec = new GlobalExecution();

		NodeManager nm = null;
		boolean bigCluster = false;
		List<String> rimNodeList = null;

		try
		{
			NodeManagerFactory nmf = NodeManagerFactory.getInstance();
			nm = nmf.getNodeManager();
			// The RIM node list is fetched only for a big cluster; otherwise rimNodeList stays
			// null and is never read.
			bigCluster = nm.isBigCluster();
			if (bigCluster)
			{
				rimNodeList = Arrays.asList(nm.getNodes(
						NodeRoleCapability.RIM));
			}
		}
		catch (NodeManagerFactoryException e)
		{
			Trace.out("NodeManagerFactoryException :" + e.getMessage());
			// A factory failure marks all nodes with status 2 and returns before any swap data is
			// gathered.
			m_resultSet.addResult(m_nodeList, 2);
			m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
			ReportUtil.printError(e.getMessage());
			return;
		}
		catch(NoSuchNodesException nsne)
		{
			// No RIM nodes is not an error: the empty list makes every node fall back to
			// m_reqdSwapSize.
			rimNodeList = new ArrayList<String>();
		}
		catch(NodeManagerException nme)
		{
			Trace.out("NodeManagerFactoryException :" + nme.getMessage());
			m_resultSet.addResult(m_nodeList, 2);
			m_resultSet.addErrorDescription(new ErrorDescription(nme.getMessage()));
			ReportUtil.printError(nme.getMessage());
			return;	
		}
		if (Trace.isTraceEnabled())
		{
			Trace.out("m_reqswapSize=" + m_reqdSwapSize);
		}
		ResultSet swpRsltSet = new ResultSet();

		// A zero threshold makes the call only collect sizes; pass or fail is decided in the loop
		// below against each node's own requirement.
		globalExec.checkSwapSpace(m_nodeList, new StorageSize(0.0, StorageUnit.BYTE), swpRsltSet);
		m_resultSet.addResultSetData(swpRsltSet);

		ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.STATUS);

		Hashtable t = swpRsltSet.getResultTable();
		// Only nodes that produced an entry in the swap result table get a report row.
		for (Enumeration e = t.keys(); e.hasMoreElements();)
		{
			String node = (String) e.nextElement();
			StorageSize requiredStorageSize = m_reqdSwapSize;
			// RIM nodes of a big cluster use their own requirement when one is set
			if(m_reqRimMemSize!=null && bigCluster)
			{
				if(rimNodeList.contains(node))
				{
					requiredStorageSize = m_reqRimMemSize;
				}
			}
			CollectionElement collectionElement =
        new CollectionElement(getElementName(), null,
                              requiredStorageSize,
                              null, getDefaultDescription(),
                              5);
			m_resultSet.addCollectionElement(node, collectionElement);

			String avl, comment;
			Result result = (Result) t.get(node);
			// Status 1 means the size was read; the first element of the result info set holds the
			// available swap.
			if (result.getStatus() == 1)
			{
				StorageSize avlSS = (StorageSize) result.getResultInfoSet().firstElement();
				// Kept as a kilobyte string because writeRecord below unitizes it with
				// StorageUnit.KBYTE.
				avl = Double.toString(avlSS.sizeIn(StorageUnit.KBYTE));
				m_resultSet.getResult(node).setHasResultValues(true);
			  if (Trace.isTraceEnabled())
			  {
					Trace.out("reqd=" + requiredStorageSize + ";avl=" + avl);
			  }
				m_resultSet.getResult(node).setExpectedValue(ReportUtil.unitizeSize(requiredStorageSize));
				m_resultSet.getResult(node).setActualValue(ReportUtil.unitizeSize(avlSS));
				collectionElement.setValue(ReportUtil.unitizeSize(avlSS,1));

				// Passing means available is at least required within the relax factor; with
				// factor 0, 4 GB available against 4 GB required passes.
				if (avlSS.compareTo(requiredStorageSize, m_relaxFactor) >= 0)
				{
					comment = ReportUtil.PASSED;
					collectionElement.setStatus(1);
				}
				else
				{
					ErrorDescription errDesc = new ErrorDescription(
						s_msgBundle.getMessage("7573",
                                   true, new String[]{node,
			                       ReportUtil.unitizeSize(requiredStorageSize), ReportUtil.unitizeSize(avlSS)}), s_msgBundle, "7573");

					m_resultSet.getResult(node).addErrorDescription(errDesc);
					// Status 3 marks the node as failed in the overall result set.
					m_resultSet.addResult(node, 3);
					comment = ReportUtil.FAILED;
					collectionElement.setStatus(3);
					collectionElement.addErrorDescription(errDesc);
				}
			}
			else
			{
				// The swap size could not be read, so the row shows unknown and the element
				// carries error 7574.
				avl = ReportUtil.UNKNOWN;
				ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7574", true, new String[]{node}), s_msgBundle, "7574");
				m_resultSet.getResult(node).addErrorDescription(errDesc);
				comment = ReportUtil.FAILED;
				collectionElement.setStatus(3);
				collectionElement.addErrorDescription(errDesc);
			}
			ReportUtil.writeRecord(node, ReportUtil.unitizeSize(avl, StorageUnit.KBYTE), ReportUtil.unitizeSize(requiredStorageSize), comment);
		}
	}

	void performStepVerification()
	{
		GlobalExecution globalExec = new GlobalExecution();

		ResultSet swpRsltSet = new ResultSet();
		ResultSet memRsltSet = new ResultSet();
		// Swap and memory are both collected with a zero threshold; the requirement is derived per
		// node from its own memory.
		globalExec.checkSwapSpace(m_nodeList, 0L, swpRsltSet);
		m_resultSet.addResultSetData(swpRsltSet);

		globalExec.checkMemory(m_nodeList, 0L, memRsltSet, true);
		m_resultSet.addResultSetData(memRsltSet);

		ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE, ReportUtil.REQUIRED, ReportUtil.STATUS);

		Hashtable htSwap = swpRsltSet.getResultTable();
		Hashtable htMem = memRsltSet.getResultTable();
		// Declared outside the loop and reset on the failure branch, so one node's values are not
		// printed for the next.
		String avlSwpStr = ReportUtil.UNKNOWN, reqdSwpStr = ReportUtil.UNKNOWN;

		for (Enumeration e = htSwap.keys(); e.hasMoreElements();)
		{
			String node = (String) e.nextElement();
			Result resultSwap = (Result) htSwap.get(node);
			Result resultMem = (Result) htMem.get(node);
			CollectionElement collectionElement =
        new CollectionElement(getElementName(), null, null, null, getDefaultDescription(), 5);
			m_resultSet.addCollectionElement(node, collectionElement);

			String comment;

			// A requirement can only be computed when both the swap and the memory sizes were
			// read.
			if ((resultSwap.getStatus() == 1) && (resultMem.getStatus() == 1))
			{
				StorageSize avlSwpBytes = (StorageSize) resultSwap.getResultInfoSet().firstElement();
				StorageSize avlMemBytes = (StorageSize) resultMem.getResultInfoSet().firstElement();

				avlSwpStr = Double.toString(avlSwpBytes.sizeIn(StorageUnit.KBYTE));
				StorageSize reqdSwapMemorySize = getRequiredSwapSize(avlMemBytes);
				collectionElement.setValue(ReportUtil.unitizeSize(avlSwpBytes,1));
				// A null requirement means no step matched and no limit applied;
				// getRequiredSwapSize has already marked all nodes with status 2 and error 7575,
				// so the loop stops and the remaining nodes get no row.
				if(reqdSwapMemorySize==null)
				{
					return;
				}
				collectionElement.setExpectedValue(ReportUtil.unitizeSize(reqdSwapMemorySize, 1));
				reqdSwpStr = Double.toString(reqdSwapMemorySize.sizeIn(StorageUnit.KBYTE));

				m_resultSet.getResult(node).setHasResultValues(true);
				m_resultSet.getResult(node).setExpectedValue(ReportUtil.unitizeSize(reqdSwapMemorySize));
 				m_resultSet.getResult(node).setActualValue(ReportUtil.unitizeSize(avlSwpBytes));
				if (Trace.isTraceEnabled())
				{
					Trace.out("avlMemBytes=" + avlMemBytes);
					Trace.out("avlSwpBytes=" + avlSwpBytes);
					Trace.out("reqdSwapMemorySize=" + reqdSwapMemorySize);
				}

				if (avlSwpBytes.compareTo(reqdSwapMemorySize, m_relaxFactor) >= 0)
				{
					comment = ReportUtil.PASSED;
					collectionElement.setStatus(1);
				}
				else
				{
					ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7573", true, new String[]{node, ReportUtil.unitizeSize(reqdSwapMemorySize), ReportUtil.unitizeSize(avlSwpBytes)}), s_msgBundle, "7573");
					m_resultSet.getResult(node).addErrorDescription(errDesc);
					m_resultSet.addResult(node, 3);
					comment = ReportUtil.FAILED;
					collectionElement.setStatus(3);
					collectionElement.addErrorDescription(errDesc);
				}
			}
			else
			{
				// Each missing measurement adds its own error description, so a node can carry
				// both 7574 and 7531.
				if (resultSwap.getStatus() != 1)
				{
					ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7574", true,
							new String[]{node}), s_msgBundle, "7574");
					m_resultSet.getResult(node).addErrorDescription(errDesc);

					collectionElement.setStatus(3);
					collectionElement.addErrorDescription(errDesc);
				}

				if (resultMem.getStatus() != 1)
				{
					ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7531", true, new String[]{node}), s_msgBundle, "7531");
					m_resultSet.getResult(node).addErrorDescription(errDesc);

					collectionElement.setStatus(3);
					collectionElement.addErrorDescription(errDesc);
				}


				avlSwpStr = ReportUtil.UNKNOWN;
				reqdSwpStr = ReportUtil.UNKNOWN;

				comment = ReportUtil.FAILED;
				m_resultSet.addResult(node, 3);
			}
			ReportUtil.writeRecord(node, ReportUtil.unitizeSize(avlSwpStr, StorageUnit.KBYTE), ReportUtil.unitizeSize(reqdSwpStr, StorageUnit.KBYTE), comment);
		}
	}

	/**
	 * Computes required swap from memory size: the first step whose range contains the memory
	 * gives memory in the step's unit times its multiplier, then the minimum raises it and the
	 * maximum lowers it. For example, 8 GB memory, a matching step in GB with multiplier 1.5 and a
	 * 16 GB minimum gives 12 GB, then 16 GB.
	 */
	private StorageSize getRequiredSwapSize(StorageSize avlMemBytes)
  {
		StorageSize reqdSwapMemorySize = null;
		boolean stepFound = false;
		StorageUnit unit = StorageUnit.BYTE;
		for(Step step:m_stepList)
		{
			// The unit is updated on every step but only used by the step that matches.
			unit = step.getUnit();
			try
			{
				if(step.getRange().contains(avlMemBytes))
				{
					stepFound = true;
					reqdSwapMemorySize = new StorageSize(
							avlMemBytes.sizeIn(unit) * step.getMultiplier(), unit);
					if (Trace.isTraceEnabled())
					{
						Trace.out("multiplier=" + step.getMultiplier());
					}
					break;
				}
		  }
		  catch (InvalidRangeManipulationException irme)
		  {
				if (Trace.isTraceEnabled())
			  {
				  Trace.out(irme);
			  }
			  break;
		  }
	  }

		// The minimum also applies when no step matched, giving a requirement where the steps gave
		// none.
		if(m_reqdMinSwapSize != null && (reqdSwapMemorySize==null||m_reqdMinSwapSize.compareTo(reqdSwapMemorySize)>0))
		{
		  if(Trace.isTraceEnabled())
			{
				Trace.out("The calculated swap memory " + reqdSwapMemorySize +
						" is less than the minimum " + m_reqdMinSwapSize +
						" . Using specified minimum as the requirement");
			}
			reqdSwapMemorySize = m_reqdMinSwapSize;
		}

		// Checked after the minimum, so if the minimum exceeds the maximum the maximum wins.
		if(m_reqdMaxSwapSize != null && (reqdSwapMemorySize==null||m_reqdMaxSwapSize.compareTo(reqdSwapMemorySize)<0))
		{
			if(Trace.isTraceEnabled())
			{
				Trace.out("The calculated swap memory " + reqdSwapMemorySize +
						" is greater than the maximum " + m_reqdMaxSwapSize +
						" . Using specified maximum as the requirement");
			}
			reqdSwapMemorySize = m_reqdMaxSwapSize;
		}

		// When a step matched the size is non-null, so this branch is reached only when neither
		// the steps nor the limits produced a value.
		if(!stepFound && reqdSwapMemorySize==null)
		{
			m_resultSet.addResult(m_nodeList, 2);
			ErrorDescription errDesc = new ErrorDescription(
				s_msgBundle.getMessage("7575", true), s_msgBundle, "7575");
		  m_resultSet.addErrorDescription(errDesc);
			return null;
		}

		// Stored so performTask can print it in the success summary.
		m_reqdSwapSize = reqdSwapMemorySize;
	  return reqdSwapMemorySize;
	}

	public void setMinSwapSize(StorageSize size)
	{
		m_reqdMinSwapSize = size;
	}

	public void setMaxSwapSize(StorageSize size)
	{
		m_reqdMaxSwapSize = size;
	}

	public String getTaskID()
	{
		return "CHECK_SWAP_SIZE";
	}

	public String getDefaultElementName()
	{
		return s_msgBundle.getMessage("4420", false);
	}

	public String getDefaultDescription()
	{
		return s_msgBundle.getMessage("4471", false);
	}

	public ResultSet performPeer() throws VerificationException
	{
		GlobalExecution globalExec = new GlobalExecution();
		ResultSet archRsltSet = new ResultSet();

		// A zero threshold only gathers each node's swap size for the peer comparison.
		globalExec.checkSwapSpace(m_nodeList, new StorageSize(0.0,
														StorageUnit.BYTE),
														archRsltSet);
		return archRsltSet;
	}

	public String getElementDisplayName()
	{
		return s_msgBundle.getMessage("1057", false);
	}

	public boolean matchesReferenceNode(Object nodeValue,
		Object referenceNodeValue)
	{
		StorageSize nodeSize = (StorageSize) nodeValue;
		StorageSize refNodeSize = (StorageSize) referenceNodeValue;

		// The same reference, including both values being null, counts as a match.
		if (nodeSize == refNodeSize)
		{
			return true;
		}

		if ((nodeSize == null) || (refNodeSize == null))
		{
			return false;
		}

		// A node matches when its swap is at least the reference's within the relax factor, so a
		// larger swap still matches.
		return nodeSize.compareTo(refNodeSize, m_relaxFactor) >= 0;
	}
  
  /**
   * Gives RIM nodes of a big cluster their own fixed requirement; the step path ignores it.
   */
  public void setRimValue(StorageSize storageSize)
	{
	  m_reqRimMemSize = storageSize;
	}
}
