/*
 * Checks, before nodes join the cluster, that the Oracle home of each existing database is present
 * on those nodes. init loads the database names, and isTaskApplicable runs the task only when that
 * list is non-empty. performTask gets admin- and policy-managed database details from the helper
 * as tagged text and works out which new nodes each home must exist on. It hands each home to
 * checkOracleHomeAvailability, which skips ACFS homes and otherwise has checkFileExistence look
 * for the oracle executable under bin on each node. Admin-managed databases are handled first
 * because the nodes they claim are left out of the policy-managed checks.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * <b>TaskDBHomeAvailability</b> verifies whether Database homes are available on the nodes
 * before they are being added to the Cluster.
 * <p>
 */

public class TaskDBHomeAvailability extends Task implements CVUHelperConstants
{
  // String array reference to hold all the databases in the cluster
  private String[] m_databases = null;
  /* List String reference to store admin managed database configured
   * nodeslist 
   */
  private List<String> m_adminDBConfiguredNodes = new ArrayList<String>();
  
  public TaskDBHomeAvailability(VerificationTaskContext ctx)
  { 
    super(ctx);
  } 
  
  @Override
  protected void init()
  {
    // If the active CRS version cannot be read or the database query fails, the error is only
    // logged and m_databases stays null, which makes isTaskApplicable skip the task.
    Version actCRSVerObj = VerificationUtil.getCRSActiveVersionObj();
    if (actCRSVerObj != null) 
    {
      DBUtils dbutils = new DBUtils(actCRSVerObj); 
      try 
      {
        m_databases = dbutils.getDatabases();
      } 
      catch (DBUtilsException dbe) 
      {
        VerificationUtil.traceAndLogError("DBUtilsException occurred while retrieving database list. Error is : "
            + dbe.getMessage());
      }  
    }
    else
    {
      VerificationUtil.traceAndLogError("CRS active version found to be null");  
    }
  } 
  
  @Override
  protected boolean isTaskApplicable() throws VerificationException
  {
    // Null and empty database lists are both treated as nothing to check.
    if (m_databases != null && m_databases.length > 0)
    {
      return true;
    } 
    VerificationUtil.traceAndLog("Skipping DB home availability check. No databases to check for.");
    return false; 
  } 
  
  public TaskDBHomeAvailability(String[] nodeList)
  {
    super(nodeList);
    // Instances built from a plain node list report their failures with ignorable severity; the
    // context constructor does not set severity here.
    setSeverity(SeverityType.IGNORABLE);
  }

  @Override
  public boolean performTask()
  {
    boolean retVal = true;
    int resultStatus;
    Trace.out("Performing database home availability check...");
    // Every node starts with status 1, and later steps overwrite only the nodes that fail, so
    // nodes never touched keep this status.
    m_resultSet.addResult(m_nodeList, 1);
    ReportUtil.println(s_gMsgBundle.getMessage("11862", false));
    ResultSet dbRsltSet = new ResultSet();
    String databaseInfo = CVUHelperUtil.getAdminAndPolicyDBInfo(dbRsltSet);
    // The helper's own results are merged in before the string is tested, so they are kept even
    // when this method returns early.
    m_resultSet.addResultSetData(dbRsltSet);
    if (!VerificationUtil.isStringGood(databaseInfo))
    {
      Trace.out("cvuhelper failed to get the DB info");
      // Returning here skips the closing summary message.
      return false;
    }
    // The failure status depends on whether root execution is configured
    if (RootAutomationUtility.isRootExecutionConfigured())
    {
      resultStatus = 3;
    }
    else
    {
      resultStatus = 4;
    }
    // Either section may be absent; each is processed only when its text is non-empty.
    String adminDBInfo = VerificationUtil.fetchTextByTags(databaseInfo, "<ADMIN_DBINFO>","</ADMIN_DBINFO>");
    String policyDBInfo = VerificationUtil.fetchTextByTags(databaseInfo,"<POLICY_DBINFO>", "</POLICY_DBINFO>");
    if(VerificationUtil.isStringGood(adminDBInfo))
    {
      Trace.out("Admin managed databases exists in the cluster");
      String[] adminDBInfoArr = VerificationUtil.fetchTextByTagsRepeat(adminDBInfo,"<DB_INFO>", "</DB_INFO>");
      for(String dbInfo:adminDBInfoArr)
      {
        try
        {
          HashMap<String,String> nodeInstanceMap = new HashMap<String,String>();
          // NODE_INSTANCE_INFO holds space-separated node:instance pairs; for example "node1:orcl1
          // node2:orcl2" gives the map {node1=orcl1, node2=orcl2}. Pairs without a colon are
          // dropped, and node names are lower-cased before being stored.
          String[] nodeInstanceInfo = VerificationUtil.string2strArr(GenericUtil.getValueByKey(dbInfo,"NODE_INSTANCE_INFO"), " ");
          for(String nodeInstance:nodeInstanceInfo)
          {
            String[] nodeInstanceArr = VerificationUtil.string2strArr(nodeInstance,":");
            if(nodeInstanceArr.length > 1)
            {
              nodeInstanceMap.put(nodeInstanceArr[0].toLowerCase(),nodeInstanceArr[1]);
            }
          }
          List<String> adminDBConfiguredNodes = new ArrayList<String>(nodeInstanceMap.keySet());
          // Keeps only configured nodes that are also being added; with the map above and
          // m_nodeList {node2, node3} this leaves [node2].
          adminDBConfiguredNodes.retainAll(Arrays.asList(m_nodeList));
          for(String node:adminDBConfiguredNodes)
          {
            // The field gathers nodes across all admin-managed databases without duplicates; the
            // policy-managed loop below removes them from its node list, so this loop must run
            // first.
            if(!m_adminDBConfiguredNodes.contains(node))
            {
              m_adminDBConfiguredNodes.add(node);
            }
          }
          if(adminDBConfiguredNodes.size() > 0)
          {
            String[] dbHomeInfo = null;
            int index = dbInfo.indexOf("<NODE_INSTANCE_INFO");
            if(index != -1)
            {
              // The database name and home come from the text before the NODE_INSTANCE_INFO tag,
              // with the one character just before the tag cut off; the first token is taken as
              // the name and the second as the home.
              dbHomeInfo = VerificationUtil.string2strArr(dbInfo.substring(0,index-1));
            }
            if (dbHomeInfo != null && dbHomeInfo.length > 1)
            {
              String dbName;
              String oracleHome;
              List<String> verificationFailedNodeList = new ArrayList<String>();
              dbName = dbHomeInfo[0];
              oracleHome = dbHomeInfo[1];
              // Failed nodes are appended to verificationFailedNodeList; if the storage lookup
              // fails instead, the method returns false with that list empty, so no message is
              // built here and retVal alone records the failure.
              boolean homeExists = checkOracleHomeAvailability(adminDBConfiguredNodes, oracleHome,verificationFailedNodeList);
              if (!homeExists)
              {
                retVal = false;
                if(verificationFailedNodeList.size() > 0)
                {
                  VerificationUtil.traceAndLog("Admin managed Database home " + oracleHome
                      + " does not exist on nodes:" + VerificationUtil.strList2List(verificationFailedNodeList)
                      + "  which are being added to the cluster");
                  StringBuffer instanceNames = new StringBuffer("");
                  boolean first = true;
                  // Builds a comma-separated list of the instance names on the failed nodes, in
                  // failed-list order, looked up by node name in nodeInstanceMap.
                  for(String node:verificationFailedNodeList)
                  {
                    if(first)
                    {
                      first = false;
                    }
                    else
                    {
                      instanceNames.append(",");
                    }
                     instanceNames.append(nodeInstanceMap.get(node));
                  }
                  String errMsg;
                  // Message 11865 is used when root execution is configured and 11866 otherwise;
                  // both take home, database name, instances and nodes.
                  if (resultStatus == 3)
                  {
                    errMsg = s_gMsgBundle.getMessage("11865", true, new String[]
                    { oracleHome, dbName,instanceNames.toString(), VerificationUtil.strList2List(verificationFailedNodeList) });
                  }
                  else
                  {
                    errMsg = s_gMsgBundle.getMessage("11866", true, new String[]
                    { oracleHome, dbName,instanceNames.toString(), VerificationUtil.strList2List(verificationFailedNodeList) });
                  }   
                  // Only the failed nodes get the failure status; the other nodes keep the initial
                  // status.
                  m_resultSet.addResult(verificationFailedNodeList, resultStatus);                 
                  ErrorDescription errDesc = new ErrorDescription(errMsg);
                  m_resultSet.addErrorDescription(errDesc);
                  ReportUtil.sureprintln(errMsg);
                  retVal = false;  
                }
              }
              else
              {
                Trace.out("Admin managed Database home "+ oracleHome +" exists on all the nodes which are being  added to the cluster");
              }
            }
          }
          else
          {
            Trace.out("Configured admin managed databased not found on the  nodes being added to the cluster");
          }
        }
        catch(ParsingException p)
        {
          // A parse error for one database sets status 2 on all nodes, and the loop goes on to the
          // next database.
          String errMsg = s_gMsgBundle.getMessage("11870", true)+LSEP+ p.getMessage();
          VerificationUtil.traceAndLog(errMsg);
          m_resultSet.addResult(m_nodeList, 2);    
          ErrorDescription errDesc = new ErrorDescription(errMsg);
          m_resultSet.addErrorDescription(errDesc);
          ReportUtil.sureprintln(errMsg);
          retVal = false;      
        }
      } 
    }
    if (VerificationUtil.isStringGood(policyDBInfo)) 
    {
      Trace.out("Policy managed databases exists in the cluster");
      String[] policyDBInfoArr = VerificationUtil.fetchTextByTagsRepeat(policyDBInfo, "<DB_INFO>", "</DB_INFO>");
      for (String dbInfo : policyDBInfoArr)
      {
        // Policy-managed entries carry no node-instance part; the whole block is split and its
        // first two tokens taken as name and home, and entries with fewer tokens are skipped.
        String[] dbHomeInfo = VerificationUtil.string2strArr(dbInfo);
        if (dbHomeInfo.length > 1)
        {
          String dbname;
          String oraclehome;
          List<String> verificationFailedNodeList = new ArrayList<String>();
          dbname = dbHomeInfo[0];
          oraclehome = dbHomeInfo[1];
          // Policy-managed homes are checked on every node being added except those already
          // claimed by an admin-managed database; for example with nodes [node2, node3] and node2
          // claimed, only node3 is checked.
          List<String> policyDBnodeList = new ArrayList<String>(Arrays.asList(m_nodeList));
          policyDBnodeList.removeAll(m_adminDBConfiguredNodes);
          boolean homeExists = checkOracleHomeAvailability(policyDBnodeList, oraclehome, verificationFailedNodeList);
          if (!homeExists)
          {
            retVal = false;
            if(verificationFailedNodeList.size() > 0)
            {
              VerificationUtil.traceAndLog("Policy managed Database home " + oraclehome
                  + " does not exist on nodes:" + VerificationUtil.strList2List(verificationFailedNodeList)
                  + "  which are being added to the cluster");
              String errMsg;
              // Messages 11885 and 11867 are chosen the same way as the admin-managed pair but
              // take no instance names.
              if (resultStatus == 3)
              {
                errMsg = s_gMsgBundle.getMessage("11885", true, new String[]
                { oraclehome, dbname, VerificationUtil.strList2List(verificationFailedNodeList) });
              }
              else
              {
                errMsg = s_gMsgBundle.getMessage("11867", true, new String[]
                { oraclehome, dbname, VerificationUtil.strList2List(verificationFailedNodeList) });
              }   
              m_resultSet.addResult(verificationFailedNodeList, resultStatus);
              ErrorDescription errDesc = new ErrorDescription(errMsg);
              m_resultSet.addErrorDescription(errDesc);
              ReportUtil.sureprintln(errMsg);
              retVal = false;
            }  
          }
          else
          {
            Trace.out("Policy managed Database home" + oraclehome
                + " exists on all the nodes which are being added  to the cluster");
          }
        }
      }
    }
    // The summary covers both sections; any failed home, storage lookup or parse error gives
    // message 11864.
    if (retVal)
    {
      Trace.out("All the Database homes exist on the nodes which are being added to the cluster");
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11863", false));
    }
    else
    {
      Trace.out("All or some of the Database homes does not exist on the nodes which are being added to the cluster");
      ReportUtil.sureprintln(s_gMsgBundle.getMessage("11864", false));
    }    
    return retVal;
  }
  
  /**
   * This method is used to check for oracle home availability on the nodes
   * 
   * @param nodeList list of nodes on which home availability should be checked
   * @param oracleHome passed to check the availability 
   * @param verificationFailedNodeList list of nodes where check fails
   * @return true if check succeeds on all nodes else false
   */
  private boolean checkOracleHomeAvailability(List<String> nodeList, String oracleHome,List<String> verificationFailedNodeList)
  {
    // The storage type is decided once, from the local node, and applies to every node in the
    // list; an ACFS home is not checked at all and counts as available.
    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    VerifyStorage verifyStorage = new VerifyStorage();
    boolean retVal = true;
    try 
    {
      if (!verifyStorage.isACFS(m_localNode, oracleHome)) 
      {
        // The file looked for is the platform-specific oracle executable under the home's bin
        // directory.
        String filePath = oracleHome+File.separator+ "bin"+File.separator+ nativeSys.getExeName("oracle");
        retVal = checkFileExistence(filePath, nodeList, verificationFailedNodeList);
      }
      else 
      {
        VerificationUtil.traceAndLog("Storage type retreived for Oracle Home: " + oracleHome + " is ACFS");
      }
    }
    catch (StorageException se)
    {
      VerificationUtil.traceAndLog("Failed to retrieve the storage type of  Oracle Home "+ oracleHome);
      String errStr = s_gMsgBundle.getMessage("11420", true, new String[]
      { oracleHome });
      if (VerificationUtil.isStringGood(se.getMessage()))
      {
        errStr =errStr + LSEP + se.getMessage();
      }
      // When the storage type cannot be read, every node in the list gets status 2 and the method
      // returns false without touching verificationFailedNodeList.
      m_resultSet.addResult(nodeList, 2);
      ErrorDescription errDesc = new ErrorDescription(errStr);
      m_resultSet.addErrorDescription(errDesc);
      ReportUtil.sureprintln(errStr);
      retVal = false;  
    }
    
    return retVal;
  } 
  
  /**
   * This method is used to check the existence of file on the nodes
   * @param filePath path of the file which needs to be checked for existence
   * @param nodeList list of nodes on which existence of file needs to be checked 
   * @param verificationFailedNodeList stores the nodes on which the file does not exist
   * @return true if existence check succeeds on all the node else false 
   */
  
  private boolean checkFileExistence(String filePath,List<String> nodeList,
      List<String> verificationFailedNodeList) 
  {
    // The existence check runs on all given nodes at once and fills a separate result set, which
    // is read here rather than merged into the task result.
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet resultSet = new ResultSet();
    String[] nodeListArr = nodeList.toArray(new String[nodeList.size()]);
    globalExec.checkFileExistence(nodeListArr,filePath, resultSet);
    // An empty node list counts as success; otherwise any result other than full success makes the
    // method return false, even when no node ends up in verificationFailedNodeList.
    if (nodeList.isEmpty() || resultSet.allSuccess())
    {
      return true;
    }
    Hashtable ht = resultSet.getResultTable();
    Enumeration e = ht.keys();
    while (e.hasMoreElements())
    {
      String node = (String)e.nextElement();
      Result result = (Result)ht.get(node);    
      // Status 3 means the file is missing and status 1 means it was found; any other status is
      // recorded as an error with the node's own message and copied onto that node. For example,
      // if node3 reports 3 and node4 reports 2, node3 joins the failed list while node4 gets
      // message 5310 and status 2.
      if(result!= null && (result.getStatus()) == 3)
      {
        verificationFailedNodeList.add(node);
      }
      else if(result!= null && (result.getStatus()) == 1)
      {
        continue;
      }  
      else
      {
        String errMsg = s_msgBundle.getMessage("5310", true, new String[]
          { filePath, node })
          + LSEP + result.getErrMessage();
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        m_resultSet.addErrorDescription(node, errorDesc);
        m_resultSet.addResult(node, result.getStatus());
      }
    }  
    // Only the missing-file nodes are reported here; the caller sets their failure status.
    if(verificationFailedNodeList.size() > 0)
    {
      String errMsg = s_gMsgBundle.getMessage("9021", true, new String[]
      { filePath,
      VerificationUtil.strList2List(verificationFailedNodeList) });
      Trace.out(errMsg);
      ReportUtil.println(errMsg);
    }
    return false;
    
  }
  
  @Override
  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage("11861", false);
  }

  @Override
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("11860", false);
  }
}
