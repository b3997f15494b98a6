package oracle.cluster.verification;

import java.util.HashMap;
import java.util.List;

import oracle.ops.verification.framework.engine.ResultKeyType;

/**
 * An object representing a group of results obtained after carrying out the verification of a specification.
 */
public interface VerificationResultSet
{

  /** 
   * Obtain an agrregated verification status of the specification.
   * 
   * @return the aggregated verification status.
   */
  public OverallStatus getOverallStatus();

  /**
   * Obtain a list of nodes on which this verification was successful.
   * @return A list of names of nodes on which the verification has been successful.
   */
  public List<String> getSuccessfulNodes();

  /**
   * Obtain a list of nodes on which this verification was unsuccessful.
   * @return A list of names of nodes on which the verification has been unsuccessful.
   */
  
  public List<String> getFailedNodes();

  /**
   * Indicates whether this result was generated from a single verification
   * or on a series of verifications on different, individual nodes,
   * and where discrete Results are available for each node.
   * 
   * @return result was node-specific
   */
  public boolean hasNodeResults();

  /**
   * Retrieves a list of (VerificationResult) object for each node 
   * on which this verification was attempted.
   *
   * Returns an empty list if getOverallStatus() indicates failure, 
   * even in the case where the error occurs (e.g. a PRIF-10) on 
   * some, but not all nodes of the cluster. 
   * 
   * This condition is determined by calling hasNodeResults(), which 
   * will return "false" in this case. For all node-specific errors and
   * warnings, additional information can be obtained via the 
   * VerificationResult returned by the method verify()
   * 
   * @return List of results for each individual node.
   */
  public List<VerificationResult> getNodeResults()
      throws NodeResultsUnavailableException;

  /**
   * Retrieves a result object for each node on which this verification was attempted.
   * Returns null if this result was not node-specific. 
   *
   * Note: null is not returned in the case where the error occurs (e.g. a PRIF-10) on
   * some, but not all nodes of the cluster. This condition is determined by calling
   * 'hasNodeResults', which will return 'false' in this case
   * @param nodeName the name of the node for which the results are required.
   * @return result for individual node specified as the parameter.
   * @throws NodeResultsUnavailableException An exception thrown when the results are not specific to the node.
   */
  
  public VerificationResult getNodeResult(String nodeName)
          throws NodeResultsUnavailableException;

  /**
   * Obtain a list of error objects that were generated after performing the specification.
   * @return list of any error encountered during the verification.
   */
  
  public List<VerificationError> getErrors();

  /**
   * Obtain a Map of Failed verification results for every Entity key.
   * For e.g: Kernel Parameter WARNING results would have the associated failed results,
   * as the value for the WARNING Entity Key.
   * @return map of failed verification results
   */
  
  public HashMap<ResultKeyType, List<VerificationResult>> getFailedEntityResultMap();

  /**
   * Obtain a Map of Successful verification results for every Entity key.
   * For e.g: Kernel Parameter WARNING results would have the associated successful results,
   * as the value for the WARNING Entity Key.
   * @return map of successful verification results
   */
  
  public HashMap<ResultKeyType, List<VerificationResult>> getSuccessfulEntityResultMap();

  /**
   * Obtain a summary of all the successful items of the verification.
   * @return list of all the successful summary of details
   */
  public List<String> getSuccessSummary();

  /**
   * Obtain a summary of all the failed items of the verification.
   * @return list of all the failure summary of details
   */
  public List<String> getFailureSummary();
}
