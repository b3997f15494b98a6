/*
 * Checks that each node has at least a required amount of available memory and prints one report
 * row per node. performTask gathers memory values from every node in m_nodeList. It asks the node
 * manager whether the cluster is big and which nodes have the RIM role. It then measures each node
 * against either the standard or the RIM requirement, allowing for the relax factor. performPeer
 * and matchesReferenceNode support peer comparison by gathering the same values and comparing a
 * node's memory with a reference node's.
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
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskAvailableMemory extends TaskPeerCompatibility implements PeerCompatibleTask
{
  /**
   * Requirement for every node that does not get the RIM requirement; it is also the value quoted
   * in the description and the pass summary.
   */
  private StorageSize m_reqMemSize;
  /**
   * Stays null unless setRimValue is called, and while it is null every node is measured against
   * m_reqMemSize.
   */
  private StorageSize m_reqRimMemSize;
  /**
   * Passed to StorageSize.compareTo in every comparison; the two shorter constructors set it to 0.
   */
  private int m_relaxFactor;
  /**
   * Message text used as the constraint name in the header and the pass and fail lines.
   */
  private static String CONSTRAINT_NAME = s_msgBundle.getMessage("1063", false);

  /**
   * Constructor.  Initializes parameters
   *
   * @param  memSize  Required memory size.
   * @param   memUnit  Unit of required memory size.
   */
  public TaskAvailableMemory( long memSize, StorageUnit memUnit )
  {
    this(new StorageSize(memSize, memUnit), 0);
  }
  
  /**
   * Constructor.  Initializes parameters
   *
   * @param  reqMemSize  Required memory size.
   */
  public TaskAvailableMemory( StorageSize reqMemSize )
  {
    this(reqMemSize, 0);
  }
  
  /**
   * Constructor.  Initializes parameters
   *
   * @param  reqMemSize  Required memory size.
   * @param  relaxFactor relaxation variance factor. e.g. -1, +2. etc.
   */
  public TaskAvailableMemory(StorageSize reqMemSize, int relaxFactor)
  {
    m_reqMemSize = reqMemSize;
    m_relaxFactor = relaxFactor;
  }

  /**
   * Implements performTask
   *
   * @return boolean
   */
  public boolean performTask()
  {
    GlobalExecution globalExec = new GlobalExecution();
    // Do all nodes
    ResultSet memRsltSet = new ResultSet();

    // Collect all the memory values
    globalExec.checkAvailMemory(m_nodeList, new StorageSize(0.0, StorageUnit.BYTE),
                                memRsltSet);
    // The getResult(node) calls in the loop below rely on this merge having added each node's
    // result.
    m_resultSet.addResultSetData(memRsltSet);

    ReportUtil.blankln();
    ReportUtil.println(s_msgBundle.getMessage("1000", false, 
                                              new String[] { CONSTRAINT_NAME }));
    // Check mem values on each node
    String nstatus; // node status
    NodeManager nm = null;
    boolean bigCluster = false;
    List<String> rimNodeList = null;
    
    try
    {
      NodeManagerFactory nmf = NodeManagerFactory.getInstance();
      nm = nmf.getNodeManager();
      // The RIM node list is fetched only for a big cluster, so rimNodeList stays null otherwise.
      bigCluster = nm.isBigCluster();
      if (bigCluster)
        rimNodeList = Arrays.asList(nm.getNodes(NodeRoleCapability.RIM));
    }
    catch (NodeManagerFactoryException e)
    {
      Trace.out("NodeManagerFactoryException :" + e.getMessage());
      // Node manager failures mark every node with status 2 and end the task before any table is
      // printed.
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      ReportUtil.printError(e.getMessage());
      return false;
    } 
    catch (NoSuchNodesException e)
    {
      // With no RIM nodes an empty list lets the check go on, and no node gets the RIM
      // requirement.
      rimNodeList = new ArrayList<String>();
    }
    catch (NodeManagerException e)
    {
      Trace.out("NodeManagerFactoryException :" + e.getMessage());
      m_resultSet.addResult(m_nodeList, 2);
      m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
      ReportUtil.printError(e.getMessage());
      return false;
    }
    
    ReportUtil.writeColHeaders(ReportUtil.NODENAME, ReportUtil.AVAILABLE,
                               ReportUtil.REQUIRED, ReportUtil.STATUS);

    // Hashtable enumeration order is not specified, so report rows are not in node-name order.
    Hashtable t = memRsltSet.getResultTable();
    String avl;
    nstatus = ReportUtil.UNKNOWN;

    for(Enumeration e = t.keys(); e.hasMoreElements();)
    {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);
      StorageSize requiredStorageSize = m_reqMemSize;
      
      // The bigCluster test comes before contains, so the null rimNodeList is never read. Example:
      // with a RIM requirement set on a big cluster, a node in the RIM list is held to
      // m_reqRimMemSize; if any of the three conditions is false, m_reqMemSize is used.
      if (m_reqRimMemSize != null && bigCluster && rimNodeList.contains(node))
      {
        requiredStorageSize = m_reqRimMemSize;
      }
     
      CollectionElement collectionElement = 
                          new CollectionElement(getElementName(), null, 
                                                requiredStorageSize, null, 
                                                getDefaultDescription(), 
                                                5);
      m_resultSet.addCollectionElement(node, collectionElement);

      if(result.getStatus() == 1)
      {
        // The first entry of the collected info is taken as the node's available memory.
        StorageSize avlSS = (StorageSize) result.getResultInfoSet().firstElement();
        // Kept as a number of kilobytes; writeRecord below turns it back into a sized string using
        // KBYTE as its unit.
        avl = Double.toString(avlSS.sizeIn(StorageUnit.KBYTE));
        m_resultSet.getResult(node).setStatus(1);
        m_resultSet.getResult(node).setHasResultValues(true);
        m_resultSet.getResult(node).setExpectedValue(ReportUtil.unitizeSize(requiredStorageSize));
        m_resultSet.getResult(node).setActualValue(ReportUtil.unitizeSize(avlSS));
        collectionElement.setValue(ReportUtil.unitizeSize(avlSS, 1));

        // The relax factor goes into the comparison, so the pass decision depends on m_relaxFactor
        // as well as on the two sizes.
        if (avlSS.compareTo(requiredStorageSize, m_relaxFactor) >= 0) // available mem is >= the required one
        {
          nstatus = ReportUtil.PASSED;
          collectionElement.setStatus(1);
        }
        else
        {
          // The message quotes the requirement this node was checked against.
          ErrorDescription errDesc = 
            new ErrorDescription(s_msgBundle.getMessage("7562", true, 
                                                        new String[] { node, 
                                                                       requiredStorageSize.toString() }), 
                                                                       s_msgBundle, "7562");

          // Status 3 marks the node as failing, and the same error goes on both the node result
          // and the collection element.
          m_resultSet.addResult(node, 3);
          m_resultSet.getResult(node).addErrorDescription(errDesc);
          collectionElement.setStatus(3);
          collectionElement.addErrorDescription(errDesc);
          nstatus = ReportUtil.FAILED;
        }
      }
      else
      {
        // Memory could not be collected: only the collection element is set to status 2; the node
        // result gets the error but keeps the status it had when merged.
        avl = ReportUtil.UNKNOWN;
        ErrorDescription errDesc = 
          new ErrorDescription(s_msgBundle.getMessage("7563", true, 
                                                      new String[] { node }),
                                                      s_msgBundle, "7563");  
       
        m_resultSet.getResult(node).addErrorDescription(errDesc);
        collectionElement.setStatus(2); 
        collectionElement.addErrorDescription(errDesc);
        collectionElement.setValue(avl);
        nstatus = ReportUtil.FAILED;
      }

      ReportUtil.writeRecord(node, ReportUtil.unitizeSize(avl, StorageUnit.KBYTE), 
                             ReportUtil.unitizeSize(requiredStorageSize), nstatus);
    }

    // Pass needs every node's result to be successful; the summary quotes only m_reqMemSize, even
    // when RIM nodes were held to another value.
    if(m_resultSet.allSuccess())
    {
      ReportUtil.printResult(s_msgBundle.getMessage("1001", false, 
                                                    new String[] {CONSTRAINT_NAME}));
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0302", false, 
                                                    new String[] {ReportUtil.unitizeSize(m_reqMemSize)}));
      return true;
    }
    else
    {
      ReportUtil.printResult(s_msgBundle.getMessage("1003", false, 
                                                    new String[] { CONSTRAINT_NAME }));
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false, 
                                          new String[] { getElementName(), 
                                                         VerificationUtil.strCollection2String(m_resultSet.getFailedNodes()) }));

      ReportUtil.printErrorNodes(m_resultSet);
    }

    return false;

  }
  
  /**
   * overrides abstract method in superclass
   * compares the available memory of the node with that of the reference node. 
   * @return true if the node's memory is at least that of the reference node,
   *         allowing for the relax factor
   */
  public boolean matchesReferenceNode(Object nodeValue, Object referenceNodeValue)
  { 
    StorageSize nodeSize = (StorageSize)nodeValue;
    StorageSize refNodeSize = (StorageSize)referenceNodeValue;
    
    // Reference equality also covers both values being null, which counts as a match.
    if (nodeSize == refNodeSize)
    {  
      return true;
    }
    else if (nodeSize == null || refNodeSize == null)
    {
      return false;
    }
    else
    {
      // A node matches when its memory compares at or above the reference node's, using the same
      // relax factor as performTask.
      return (nodeSize.compareTo(refNodeSize, m_relaxFactor) >= 0);
    }
  }
  
  /**
   * returns the id of the task
   * @return String
   */
  public String getTaskID()
  {
    return "CHECK_AVAILABLE_MEMORY";
  }
  
  /**
   * returns the default element name for the task.
   * @return String
   */
  public String getDefaultElementName()
  {
    return s_msgBundle.getMessage("4404", false);
  }
  
  /**
   * returns the default description of the task
   * @return String
   */
  public String getDefaultDescription()
  {
    String[] msgParams = new String[] { ReportUtil.unitizeSize(m_reqMemSize) };
  
    return s_msgBundle.getMessage("4454", false, msgParams);
  }

  /**
   * This method will be called to do advanced comparison
   * between nodes.
   */
  public ResultSet performPeer() throws VerificationException
  {
    // Gathers the same values as performTask, with a zero requirement, into a new set and returns
    // it without changing m_resultSet.
    GlobalExecution globalExec = new GlobalExecution();
    // Do all nodes
    ResultSet archRsltSet = new ResultSet();

    // Collect all the memory values
    globalExec.checkAvailMemory(m_nodeList, new StorageSize(0.0, StorageUnit.BYTE),
                                archRsltSet);

    return archRsltSet;
  }
  
  public String getElementDisplayName()
  {
    return s_msgBundle.getMessage("9971", false);
  }
  
  /**
   * Has an effect only if called before performTask, which reads the field when choosing each
   * node's requirement.
   */
  public void setRimValue(StorageSize reqRimMemSize)
  {
    m_reqRimMemSize = reqRimMemSize;
  }
}
