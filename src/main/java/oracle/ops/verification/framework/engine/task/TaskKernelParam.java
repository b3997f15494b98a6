package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.InvalidStepException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class performs kernel parameter verification
 */
public class TaskKernelParam extends TaskPeerCompatibility implements PeerCompatibleTask {
  static String CONSTRAINT_NAME = s_msgBundle.getMessage("1060", false);

  String m_paramName;

  String m_expectedValue;
  
  int m_relaxFactor = 0;

  boolean m_exactEqualTo = false;

  String m_minVal;

  String m_maxVal;

  RangeOfValue m_exepctedRange;

  List<Step> m_expectedStepList = new ArrayList<>();

  String m_refElemName;
  
  Hashtable m_htPhysicalMemoryResult;
  
  Hashtable m_htShmmaxResult;
  
  boolean m_physicalMemoryFetched = false;
  
  boolean m_shmmaxFetched = false;
  
  TaskKernelParam() {}

  /**
   * Constructor 
   * @param name Name of the kernel parameter
   * @param val Expected value for this kernel parameter
   */
  public TaskKernelParam(String name, String val) {
    this(name, val, 0);
  }

  /**
   *  Constructor
   *  @param name Name of the kernel parameter
   * @param val Expected value for this kernel parameter
   * @param relaxationFactor relaxation factor indicating the extent of relaxation allowed
   */
  public TaskKernelParam(String name, String val, int relaxationFactor) {
    m_paramName = name;
    m_expectedValue = val;
    m_relaxFactor = relaxationFactor;
  }

  /**
   *  Constructor
   *  @param name Name of the kernel parameter
   * @param equalToval Value that should be equal to the value of the specified kernel
   * parameter
   * @param checkExact Boolean value indicating if this will check for exact equality 
   * of both the values or not?
   */
  public TaskKernelParam(String name, String equalToval, boolean checkExact) {
    m_paramName = name;
    m_expectedValue = equalToval;
    m_exactEqualTo = checkExact;
  }
  
  /**
   * Constructor
   * @param name Name of the kernel parameter
   * @param range Range of values for this kernel parameter
   */
  public TaskKernelParam(String name, RangeOfValue range) {
    m_paramName = name;
    m_exepctedRange = range;
  }
  
  /**
   * Constructor
   * @param name Name of the kernel parameter
   */
  public TaskKernelParam(String name) {
	this(name,0);
  }
  
  /**
   * Constructor
   * @param name Name of the kernel parameter
   * @param relaxationFactor relaxation factor indicating the extent of relaxation allowed
   */
  public TaskKernelParam(String name,int relaxationFactor) {
    m_paramName = name;
    m_relaxFactor = relaxationFactor;
  }
  
  /**
   * Method to set the minimum value for this kernel parameter
   * @param minSS Minimum size, stored in bytes.
   */
  public void setMinVal(StorageSize minSS) {
    // Fractional bytes are truncated by the long cast, so a size of 1.5 KB becomes "1536" and 0.5
    // B becomes "0".
    m_minVal = Long.toString((long) minSS.sizeIn(StorageUnit.BYTE));
  }
  
  /**
   * Method to set the maximum value for this kernel parameter
   * @param maxSS Maximum size, stored in bytes.
   */
  public void setMaxVal(StorageSize maxSS) {
    m_maxVal = Long.toString((long) maxSS.sizeIn(StorageUnit.BYTE));
  }
  
  /**
   * Steps are tried in insertion order, and getExpectedValue uses the first one whose range holds
   * the measured memory, so the order of addStep calls decides which multiplier wins when ranges
   * overlap.
   */
  public void addStep(String paramName, RangeOfValue range, StorageUnit unit, float multiplier)
    throws InvalidStepException {
    Trace.out("Inside addStep: name = " + paramName + " range = " + range + ", unit = "
      + unit + ", mulitplier = " + multiplier);
    m_expectedStepList.add(new Step(paramName, range, unit, multiplier));
  }

  

	public boolean performTask() {
    performVerification();

    if (m_resultSet.allSuccess()) {
      ReportUtil.printResult(s_msgBundle.getMessage("1002", false, new String[]
      {
        CONSTRAINT_NAME,
        m_paramName
      }));
      return true;
    } else {
      ReportUtil.printResult(s_msgBundle.getMessage("1004", false, new String[]
      {
        CONSTRAINT_NAME,
        m_paramName
      }));
      ReportUtil.printErrorNodes(m_resultSet);
      return false;
    }
  }

  private void performVerification() {
    // The result set is filled by the sTaskKernelParam run, and the summary below is chosen only
    // after that run has marked each node's outcome.
    sTaskKernelParam sTask = new sTaskKernelParam(this);
    sTask.performVerification();
    if (m_resultSet.allSuccess()) {
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0316", false, new String[]
            {
              m_paramName
            }));
    } else {
      m_resultSet.setResultSummary(s_gMsgBundle.getMessage(
        "0299",
        false,
        new String[] {
          getElementName(),
          VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())
        }));
    }
  }

  /**
   * Reads the expected value for this kernel parameter or if range of values or step is set the
   * expected value is computed accordingly. The minimum and maximum values, if set, bound the
   * value computed from the steps. If no value can be determined, null is returned.
   * @param node The node name from where the available memory count is to be fetched. Required for
   * steps to compute the expected value
   * @return The expected value for this kernel parameter
   */
  String getExpectedValue(String node) {
    // With no steps, a range takes precedence over a plain expected value; neither needs the node.
    if (m_expectedStepList.size() == 0) {
      return (m_exepctedRange == null) ? m_expectedValue : m_exepctedRange.toString();
    } else {
      StorageSize reqdSizeSS = null;
      StorageSize avlMemBytes = null;
      boolean stepFound = true;
      String expectedValue = null;
      StorageUnit unit = StorageUnit.BYTE;
      for (Step step : m_expectedStepList){
        String paramName = step.getName();
        // Every step queries memory for its own parameter name, but the lookup is fetched once per
        // task and cached, so repeated steps on the same name cost no extra remote call.
        avlMemBytes = getMemory(paramName, node);
        if( avlMemBytes == null){
          // A node whose memory could not be read skips this step, leaving stepFound unchanged; if
          // every step is skipped this way, stepFound stays true and the min/max bounds, or null,
          // decide the result.
          continue;
        }
        Trace.out("Parameter name : " + paramName + " Value : "+ avlMemBytes.toString());
        try {
          if (!step.getRange().contains(avlMemBytes)) {
            stepFound = false;
            continue;
          }
        } catch (InvalidRangeManipulationException irme) {
          stepFound = false;
          Trace.out(irme.getMessage());
          // A range that cannot be compared ends the search at once and marks the step as not
          // found, unless a min or max value below overrides it.
          break;
        }

        stepFound = true;
        Trace.out(" stepFound " + stepFound);
        unit = step.getUnit();
        // The available size is scaled in the step's unit before converting, so 8 GB with unit GB
        // and multiplier 0.5 gives 4 GB, later reported as 4294967296 bytes.
        reqdSizeSS = new StorageSize(avlMemBytes.sizeIn(unit)
            * step.getMultiplier(), unit);
        if (Trace.isTraceEnabled()) {
          Trace.out("multiplier=" + step.getMultiplier()
              + " avl memory=" + avlMemBytes + " reqd value = "
              + reqdSizeSS);
        }
        break;
      }

      // The minimum is checked before the maximum, so when no step applied and both bounds are set
      // the minimum is returned; when a step value lies below the minimum the minimum wins even if
      // a maximum exists.
      if (m_minVal != null) {
        if((reqdSizeSS == null) || (VerificationUtil.parseStringToNumber(m_minVal) > ((long) reqdSizeSS.sizeIn(StorageUnit.BYTE)))){
          // The required memory to be computed using step is less than the specified minimum value.
          // Hence minimum value becomes the required value.
          return m_minVal;
        }
      }

      if (m_maxVal != null) {
        if((reqdSizeSS == null) || (VerificationUtil.parseStringToNumber(m_maxVal) < ((long) reqdSizeSS.sizeIn(StorageUnit.BYTE)))){
          // The required memory to be computed using step is greater than the specified maximum value.
          // Hence maximum value becomes the required value.
          return m_maxVal;
        }
      }

      // Reached only when no bound replaced the value; an unmatched range makes this node fail
      // with status 2 and yields no expected value.
      if (!stepFound) {
        m_resultSet.addResult(node, 2);
        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("9807", true,
          new String[]
          {
            m_paramName ,node
          }));
        m_resultSet.addErrorDescription(node, errDesc);
        return null;
      }
      
      if( reqdSizeSS != null )
      // Kernel parameter value is always an integer, not a float
      expectedValue = Long.toString((long)reqdSizeSS.sizeIn(StorageUnit.BYTE));
      return expectedValue;
    }
  }

  private StorageSize getMemory(String paramName, String node){
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet memRsltSet = new ResultSet();
    if(CDMConstraintTypes.PHYSICAL_MEMORY.equals(paramName)){
      // The flag is set before the fetch, so a failed fetch is not retried for later nodes; the
      // cached table covers all nodes in m_nodeList.
      if(!m_physicalMemoryFetched){
        m_physicalMemoryFetched = true;
        globalExec.checkMemory(m_nodeList, 0L, memRsltSet);
        m_resultSet.addResultSetData(memRsltSet);
        m_htPhysicalMemoryResult = memRsltSet.getResultTable();
      }
  
      // The node must appear in the fetched table; a node outside m_nodeList gives a null Result
      // and an exception on the next line.
      Result resultMem = (Result) m_htPhysicalMemoryResult.get(node);
      Trace.out("resultMem.getStatus() :: " + Result.resultStatusString(resultMem.getStatus()));
      if (resultMem.getStatus() == 1) {
        return (StorageSize)resultMem.getResultInfoSet().firstElement();
      } else {
        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7531", true,
          new String[]
          {
            node
          }));
        // The error is attached to the node's existing result in the task result set, which must
        // already hold an entry for this node.
        m_resultSet.getResult(node).addErrorDescription(errDesc);
        m_resultSet.addResult(node, 2);
        return null;    
      } 
    }else if(CDMConstraintTypes.SHMMAX.equals(paramName)){
      if(!m_shmmaxFetched){
        m_shmmaxFetched = true;
        // Kernel parameter commands take the lowercased constraint name, and the output is parsed
        // with the same lowercased name below.
        globalExec.getKerParam(m_nodeList, paramName.toLowerCase(), memRsltSet);
        m_resultSet.addResultSetData(memRsltSet);
        m_htShmmaxResult = memRsltSet.getResultTable();
      }
  
      Result resultMem = (Result) m_htShmmaxResult.get(node);
      Trace.out("resultMem.getStatus() :: " + Result.resultStatusString(resultMem.getStatus()));
      if (resultMem.getStatus() == 1) {
        String cmdOut = resultMem.getResultInfoSet().firstElement().toString();
        Object oData = (new sTaskKernelParam(this)).getData(cmdOut, paramName.toLowerCase());
        String memory = oData.toString();
        // The parsed SHMMAX is taken as a byte count.
        double shmmaxMemory = VerificationUtil.parseStringToNumber(memory);
        return new StorageSize(shmmaxMemory, StorageUnit.BYTE);
      } else {
        String errMsg = VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7544", true, new String[]
            {
              paramName,node
            }), resultMem);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.getResult(node).addErrorDescription(errDesc);
        m_resultSet.addResult(node, 2);
        return null;    
      } 
    }else{
      // Any step name other than physical memory or SHMMAX yields no memory value, so that step is
      // skipped.
      Trace.out("Parameter name " + paramName + " in STEP element found to be be invalid");
      return null;    
    }
  }
  
	public String getDefaultElementName() {
		return s_msgBundle.getMessage("4411", false) + ": " + m_paramName;
	}

	public String getDefaultDescription() {
		String [] msgParams = {m_paramName};
		return s_msgBundle.getMessage("4462", false, msgParams);
	}

public String getTaskID() {
		return "CHECK_KERNEL_PARAMETER_" + m_paramName;
	}

	public String getTaskName() {
		return getTaskID();
	}

	@Override
	public ResultSet performPeer() throws VerificationException {
    ResultSet knlparamRsltSet = new ResultSet();
    sTaskKernelParam sTask = new sTaskKernelParam(this);
	  GlobalExecution globalExec = new GlobalExecution();
    globalExec.getKerParam(m_nodeList, m_paramName, knlparamRsltSet);
    Hashtable t = knlparamRsltSet.getResultTable();
    Enumeration e = t.keys();
    Result result = null;
    String node = null;
    Object avl = null;
    String reqdValueInString = null;
    boolean verified = false;
    // Only successful node results are rewritten; failed ones are returned as fetched.
    while (e.hasMoreElements()) {
      node = (String) e.nextElement();
      result = (Result) t.get(node);
      verified = false;
      if (result.getStatus() == 1) {
        avl = result.getResultInfoSet().elementAt(0);
        if (Trace.isLevelEnabled(1)) {
          Trace.out("AVL = " + avl);
        }

        // An empty reading is still a completed command, so the node is failed here and the
        // UNKNOWN marker is put in place of a value.
        if (avl == null || avl.toString().trim().length() == 0 ) {
          if (Trace.isLevelEnabled(1)) {
            Trace.out("FAILED:: No value returned for param: " + m_paramName + " on node:" + node);
          }
          ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7544", true,
                  new String[]
            {
              m_paramName, node
            }),s_msgBundle,"7544");
          m_resultSet.getResult(node).addErrorDescription(errDesc);
          m_resultSet.addResult(node, 2);
          avl = ReportUtil.UNKNOWN;
        }else{
          avl = sTask.getData(avl.toString(), m_paramName);          
        }
        // The parsed value is inserted at index 0 ahead of the raw command output, so later peer
        // comparison reads the parsed value first.
        result.getResultInfoSet().add(0, avl);
      }
    }

	  return knlparamRsltSet;
  }
  
  /**
   * Method to acquire the localized name for this task
   * @return String - localized display name of this task
   */
  public String getElementDisplayName() {
    return s_msgBundle.getMessage("9974", false, new String[] {m_paramName});
  }
  
  /** 
   * Routine to test if the value of node and the Reference node matches
   *@param Object - node Value
   *@param Object - ReferenceNode Value
   *@return boolean - Value indicating if there is a match or not?
   */
  public boolean matchesReferenceNode(Object nodeValue, Object referenceNodeValue) {
    // Two null values count as a match, while exactly one null never does.
    if( nodeValue == referenceNodeValue){
      return true;
    }else if(( nodeValue == null )||( referenceNodeValue == null )){
      return false;
    }
    
    
    boolean verified;
    if( nodeValue instanceof  RangeOfValue){
      try {
        if( referenceNodeValue instanceof RangeOfValue){
          // For ranges, a match means the node's range contains the reference value or range, not
          // the reverse.
          return (( (RangeOfValue)nodeValue).contains( (RangeOfValue)referenceNodeValue));
        }else{
          return (( (RangeOfValue)nodeValue).contains( referenceNodeValue ));
        } 
      }catch(InvalidRangeManipulationException e) {
        return false;
      }
    }else{

      double val = VerificationUtil.parseStringToNumber(nodeValue.toString());
      double reqVal = VerificationUtil.parseStringToNumber(referenceNodeValue.toString());

      // Without exact matching, any value at or above the reference passes; values below pass only
      // within the relaxation margin.
      if (m_exactEqualTo){
        verified = (val == reqVal);
      }else{
        if (val < reqVal) {
          if (m_relaxFactor > 0) {
            double difference = reqVal - val;
            Trace.out("The difference is " + difference);
    
            //Get the percentage of difference
            double relax = (reqVal * m_relaxFactor) / 100.0 ;  
            Trace.out("Allowed to relax " +relax + " based on the relaxation factor.");
            if(difference > relax){
              verified = false;
            } else {
              verified = true;
            }
          } else {
            verified = false;
          }
        }
        else {
          verified = true;
        }
      }
      return verified;
    }
  }
}
