/*
 * Checks the clusterware server attribute RESOURCE_USE_ENABLED on each node and flags every node
 * where it equals "0". performTask first gives every node status 1, then gets a
 * server-name-to-value map from getResourceParamValue. For each node it records the expected value
 * (1) and the actual value, and a node whose value is 0 gets error 13712 and status 4. If the
 * clusterware search throws a CRSException, every node gets status 2 and that exception's message,
 * and the map comes back empty.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.Map;

import oracle.cluster.crs.CRSException;
import oracle.cluster.impl.crs.CRSEntity;
import oracle.cluster.impl.crs.CRSFactoryImpl;
import oracle.cluster.impl.crs.ResourceType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This task checks the RESOURCE_USE_ENABLED server attribute.
 * RESOURCE_USE_ENABLED set to 0 implies resources can't be started on that node.
 * 
 */
public class TaskCRSResourceParams extends Task {

  public TaskCRSResourceParams(VerificationTaskContext ctx) {
    super(ctx);
  }

  /**
   * @see Task#performTask()
   */
  @Override
  public boolean performTask() {
    boolean retVal = true;
    // Each node starts at status 1 so that getResult below finds a Result for it. Only a value of
    // "0" changes that status later.
    m_resultSet.addResult(m_nodeList, 1);
    Trace.out("Verifying the CRS resource params");

    // One name serves as the search attribute, the map lookup key, and the prefix of the expected
    // and actual strings.
    String resourceUseEnabled = "RESOURCE_USE_ENABLED";
    HashMap<String,String> serverResParamMap = getResourceParamValue(resourceUseEnabled);
  
    for (String node : m_nodeList) {
      String resourceUseEnabledValue = serverResParamMap.get(node);
      
      Trace.out(
        "Resource param " + resourceUseEnabled 
          + " value on node " + node 
          + " is : " + resourceUseEnabledValue);
      
      // A node missing from the map has a null value. It gets an expected value but no actual
      // value, and it keeps its status.
      Result result = m_resultSet.getResult(node);
      result.setHasResultValues(true);
      
      result.setExpectedValue(resourceUseEnabled  + "=1");
      if (resourceUseEnabledValue != null) {
        result.setActualValue(resourceUseEnabled + "=" 
          + resourceUseEnabledValue.trim());
      }
      // The value is trimmed before the comparison. A value " 0 " fails with actual
      // "RESOURCE_USE_ENABLED=0", while "1" passes with actual "RESOURCE_USE_ENABLED=1".
      if (VerificationUtil.isStringGood(resourceUseEnabledValue) 
        && resourceUseEnabledValue.trim().equals("0")) {
        Trace.out(
          resourceUseEnabled + " set to '0' on node " + node +
           "\n Resources can not be started on this node any more");

        // The message arguments are the attribute, the raw untrimmed value, the node, and the
        // expected "1".
        String errMsg =
          s_gMsgBundle.getMessage(
            "13712",
            true,
            new String[] {resourceUseEnabled, resourceUseEnabledValue, node, "1"});

        ErrorDescription errDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(node, errDesc);
        m_resultSet.addResult(node, 4);
        retVal = false;
      }
    }
    return retVal;
  }

  /**
   * Searches all clusterware Server entities and asks for their NAME and the given attribute. It
   * keys the result by server name, so a node matches only if its entry in m_nodeList equals that
   * server name exactly.
   */
  private HashMap<String,String> getResourceParamValue (String resourceParam) {
    HashMap<String,String> serverResParamMap = new HashMap<String,String>();

    try {
      Trace.out("Verifying the resource param " + resourceParam);
      CRSFactoryImpl cf = CRSFactoryImpl.getInstance();

      Map<String, Map<String, String>> searchResults =
        cf.searchEntities(
          CRSEntity.Type.Server,
          false,
          null,
          new String[] {ResourceType.Server.NAME.name(), resourceParam} 
          );

      // The outer keys are only traced; what matters is the attribute map each one holds.
      for (String instId : searchResults.keySet()) {
        Trace.out("\nInstance ID : " + instId);
        Map<String, String> val = searchResults.get(instId);

        String serverName = null;
        String resourceParamValue = null;
        for (String key : val.keySet()) {
          Trace.out("Attr name : " + key);
          if (key.equals(ResourceType.Server.NAME.name())) {
            serverName = val.get(key);
            Trace.out("Server name : " + serverName);
          } else if (key.equals(resourceParam)) {
            resourceParamValue = val.get(key);
            Trace.out("CRS server resource param " + resourceParam
              + " Value : " + resourceParamValue);
          }
        }
        // An entry whose name or value fails isStringGood is dropped, so that node later shows no
        // actual value.
        if (VerificationUtil.isStringGood(serverName) && 
           VerificationUtil.isStringGood(resourceParamValue)) {
          serverResParamMap.put(serverName, resourceParamValue);
        }
      }
    } catch (CRSException crse) {
      // Any CRSException ends the whole search. Entries gathered before it stay in the map, and
      // every node gets status 2 with the exception's message.
      String errMsg = crse.getMessage();
      Trace.out("CRSException: " + errMsg);
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      m_resultSet.addResult(m_nodeList, 2);
    }
    
    return serverResParamMap;
  }
  
  @Override
  public String getDefaultElementName() {
    return s_gMsgBundle.getMessage(
      "13710",
      false);
  }

  /**
   * Returns default Description
   * @return String
   */
  @Override
  public String getDefaultDescription() {
    return s_gMsgBundle.getMessage("13711",
        false);
  }
}
