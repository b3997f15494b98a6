/*
 * Verifies that one Windows user account is set up consistently on every cluster node. The account
 * checked is either the user running the check or the service user of the Oracle home, depending
 * on m_checkType. performTask resolves the account name, classifies the account on the local node
 * through initUserData, and sends local and domain accounts to their own per-node checks. Both of
 * those checks rely on checkUserAccountExistenceOnNodes, which turns a per-node existence map into
 * per-node results. The nodes where a lookup failed are collected in m_nodesWithOperationFailure,
 * which performTask recreates on each run and reports once all the checks have finished.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.winsecurity.Credentials;
import oracle.cluster.winsecurity.Home;
import oracle.cluster.winsecurity.User;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Cluster verification task; either constructor may be used, and m_checkType ends up as whatever
 * the last of the constructor and init assigned.
 */
public class TaskCheckWindowsUserConsistency
  extends Task
{
  /**
   * Nodes where a lookup failed instead of giving an answer. The domain check leaves these nodes
   * out of its second pass, and performTask lists them in its closing error message.
   */
  private Set<String> m_nodesWithOperationFailure;
  /**
   * Defaults to INSTALL_USER. Both branches of init assign this field, so init overrides whatever
   * value a constructor set.
   */
  private UserType m_checkType = UserType.INSTALL_USER;
  
  /**
   * INVALID_USER is only the starting value in initUserData. performTask has no case for it, so an
   * existing account that passes none of the four tests leaves an empty result set.
   */
  private static enum UserAccountType
  {
    LOCAL_USER, DOMAIN_USER, MSA_USER, BUILTIN_USER, INVALID_USER;
    private UserAccountType()
    {
    }
  }
  
  private static enum UserType
  {
    INSTALL_USER,  //user installing and running Oracle software
    ORACLE_HOME_USER; //Oracle home owner
    
    private UserType()
    {
    }
  }
  
  public TaskCheckWindowsUserConsistency(VerificationTaskContext tskctx)
  {
    super(tskctx);
  }
  
  /**
   * Switches to home-user mode only when all three conditions hold: this is an upgrade, the active
   * CRS version is known and Version.isPre12101 returns false for it, and CV_RAC_HOME holds a
   * usable value. Any other case keeps the install-user check.
   */
  protected void init()
  {
    Version actCRSVer = VerificationUtil.getCRSActiveVersionObj();
    if (m_globalContext.isUpgrade() && actCRSVer != null && !Version.isPre12101(actCRSVer) && 
      VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.CV_RAC_HOME))) {
      m_checkType = UserType.ORACLE_HOME_USER;
    } else {
      m_checkType = UserType.INSTALL_USER;
    }
  }
  
  /**
   * The consistency check compares nodes, so a null node list or a single-node list makes the task
   * not applicable.
   */
  protected boolean isTaskApplicable()
    throws VerificationException
  {
    boolean isApplicable;
    if ((m_nodeList != null) && (m_nodeList.length > 1))
    {
      isApplicable = true;
      VerificationUtil.traceAndLog("CRS user consistency check applicable for " + 
        m_checkType.toString());
    }
    else
    {
      isApplicable = false;
      VerificationUtil.traceAndLog(
        "CRS user consistency check Not Applicable as the node count is not greater than 1");
    }
    return isApplicable;
  }
  
  /**
   * Lets a caller pass the nodes and the check type directly; if init runs later it replaces
   * checkType.
   */
  public TaskCheckWindowsUserConsistency(String[] nodes, UserType checkType)
  {
    super(nodes);
    m_checkType = checkType;
  }
  
  /**
   * Returns true only when m_resultSet reports all success after the checks. A
   * WindowsSecurityException records the local node as failed, because initUserData and UserData
   * query only the local node. A CVUException from resolving the name adds its message without
   * recording any node.
   */
  public boolean performTask()
  {
    m_nodesWithOperationFailure = new HashSet();
    Trace.out(2, "Entry");
    String userName = null;
    String message = null;
    
    ReportUtil.blankln();
    // The heading message depends on the check type, so it is printed before any lookup that might
    // fail.
    ReportUtil.sureprintln(s_gMsgBundle.getMessage(
      m_checkType == UserType.INSTALL_USER ? "11814" : "11815", 
      false));
    try
    {
      userName = resolveUserName();
      Trace.out("User name is " + userName);
      
      ResultSet resultSet = new ResultSet();
      UserData userData = initUserData(userName);
      // A local install user gets per-node checks, while a local home user is marked status 3 at
      // once with message 11819. Domain accounts get per-node checks in both modes. MSA and
      // builtin accounts set status 3 in install mode but status 1 in home-user mode, with no
      // error description in either case.
      switch (userData.getUserAccountType()) {
      case LOCAL_USER: 
        switch (m_checkType)
        {
        case INSTALL_USER: 
          resultSet = performChecksForLocalUser(userData);
          break;
        case ORACLE_HOME_USER: 
          message = s_gMsgBundle.getMessage("11819", true, 
            new String[] { userName });
          resultSet.setStatus(3);
          resultSet.addErrorDescription(new ErrorDescription(message));
          
          ReportUtil.printError(message);
        }
        break;
      case DOMAIN_USER: 
        resultSet = performChecksForDomainUser(userData);
        break;
      case MSA_USER: 
      case BUILTIN_USER: 
        switch (m_checkType)
        {
        case INSTALL_USER: 
          Trace.out("Install user was found to be an Managed Service Account user.");
          resultSet.setStatus(3);
          break;
        case ORACLE_HOME_USER: 
          Trace.out("Oracle home user consistency check is not applicable  if the home owner account type is Microsoft built in user account type");
          resultSet.setStatus(1);
        }
        break;
      }
      // Reached only when no exception was thrown, so the merged set holds either the per-node
      // results or the single status chosen above.
      m_resultSet.addResultSetData(resultSet);
    }
    catch (WindowsSecurityException wse)
    {
      Trace.out("Failed to retrieve the details for user account " + 
        userName + " failed with Error:\n" + wse.getMessage());
      VerificationLogData.logError("Failed to retrieve the details for user account " + 
        userName + " failed with Error:\n" + wse.getMessage());
      
      // Status 2 with message 11820 naming the local node, followed by the raw exception text as a
      // second description.
      m_resultSet.setStatus(2);
      message = s_gMsgBundle.getMessage("11820", true, 
        new String[] { userName, m_localNode });
      m_resultSet.addErrorDescription(new ErrorDescription(message));
      m_resultSet.addErrorDescription(new ErrorDescription(wse.getMessage()));
      
      m_nodesWithOperationFailure.add(m_localNode);
    }
    catch (CVUException ce)
    {
      message = ce.getMessage();
      Trace.out("Failed to resolve the user name, failed with Error:\n" + message);
      VerificationLogData.logError("Failed to resolve the user name, failed with Error:\n" + message);
      
      m_resultSet.setStatus(2);
      m_resultSet.addErrorDescription(new ErrorDescription(message));
      
      ReportUtil.printError(message);
    }
    // The overall status is set only after every branch above has added its data, so allSuccess
    // sees the complete set.
    m_resultSet.setStatus();
    if (m_resultSet.allSuccess())
    {
      ReportUtil.printResult(s_gMsgBundle.getMessage("11812", false, 
        new String[] { userName }));
    }
    else
    {
      // The set holds nodes added by either check or by the WindowsSecurityException handler. For
      // example, after a failed local lookup on node n3 it holds n3, and message 11820 names it
      // here.
      if (!m_nodesWithOperationFailure.isEmpty())
      {
        message = s_gMsgBundle.getMessage("11820", true, new String[] { userName, 
          VerificationUtil.strCollection2String(m_nodesWithOperationFailure) });
        m_resultSet.addErrorDescription(new ErrorDescription(message));
        ReportUtil.printError(message);
      }
      ReportUtil.printResult(s_gMsgBundle.getMessage("11813", false, 
        new String[] { userName }));
    }
    Trace.out(2, "Exit");
    
    return m_resultSet.allSuccess();
  }
  
  /**
   * Install mode asks the operating system for the current user name and wraps any
   * NativeException. Home-user mode reads CV_RAC_HOME and returns null when it is unusable.
   * Otherwise it loads the security factory from the home's bin directory and takes the service
   * user recorded for that home path. A lookup failure becomes a CVUException built from message
   * 11825 and the original text, separated by LSEP.
   */
  private String resolveUserName()
    throws CVUException
  {
    String userName = "";
    switch (m_checkType)
    {
    case INSTALL_USER: 
      try
      {
        userName = new SystemFactory().CreateSystem().getCurrentUserName();
        // This break sits inside the try, so a successful lookup leaves the switch and does not
        // fall through to the home-user case.
        break;
      }
      catch (NativeException ne)
      {
        throw new CVUException(ne);
      }
    case ORACLE_HOME_USER: 
      Trace.out("getting winsecurity factory and user");
      
      String oracleHome = CVUVariables.getValue(CVUVariableConstants.CV_RAC_HOME);
      if (!VerificationUtil.isStringGood(oracleHome)) {
        return null;
      }
      try
      {
        WinSecurityFactory wsecFac = WinSecurityFactory.getInstance(
          oracleHome + FILE_SEPARATOR + "bin", VerificationUtil.getDestLoc());
        Home home = wsecFac.getHome(oracleHome, new Version());
        Credentials cred = home.getServiceUserFromHomePath();
        
        userName = cred.getUsername();
      }
      catch (WindowsSecurityException wse)
      {
        String msg = s_gMsgBundle.getMessage("11825", true, 
          new String[] { oracleHome });
        msg = msg + LSEP + wse.getMessage();
        
        throw new CVUException(msg);
      }
    }
    return userName;
  }
  
  /**
   * The security factory is loaded from the CV home rather than from an Oracle home. The tests run
   * in order and each later match overwrites the earlier one, giving the precedence local,
   * builtin, MSA, domain. For example, an account that reports both domain membership and a local
   * account ends up as LOCAL_USER.
   */
  private UserData initUserData(String userName)
    throws WindowsSecurityException
  {
    String srcloc = VerificationUtil.getCVHome();
    String destloc = VerificationUtil.getDestLoc();
    
    Trace.out("getting winsecurity factory and user");
    WinSecurityFactory wsecFac = WinSecurityFactory.getInstance(srcloc, destloc);
    
    Credentials credentials = new Credentials(userName);
    User user = wsecFac.getUser(credentials, new Version());
    UserAccountType userAccountType = UserAccountType.INVALID_USER;
    if (user.isExists())
    {
      if (user.isUserDomainUser()) {
        userAccountType = UserAccountType.DOMAIN_USER;
      }
      if (user.isUserMSA()) {
        userAccountType = UserAccountType.MSA_USER;
      }
      if (user.isBuiltinAccount()) {
        userAccountType = UserAccountType.BUILTIN_USER;
      }
      if (user.isExistsLocalAccount()) {
        userAccountType = UserAccountType.LOCAL_USER;
      }
    }
    else
    {
      Trace.out("User " + userName + " was not found to be valid user");
      // A missing account becomes a WindowsSecurityException that wraps message 11820 for the
      // local node, which performTask's handler then reports.
      throw new WindowsSecurityException(
        new CVUException(
        s_gMsgBundle.getMessage("11820", true, 
        new String[] { userName, m_localNode })));
    }
    return new UserData(userName, user, userAccountType);
  }
  
  /**
   * Runs two passes over the nodes. The first looks for a local account with the same short name
   * on every node; finding one is a conflict. For example, with nodes n1, n2 and n3, where n2 has
   * such a local account and the lookup on n3 fails, n2 gets status 3 with message 11816 and n3 is
   * recorded as failed. The second pass, which checks that the domain account exists, then runs
   * only on n1 and n2.
   */
  private ResultSet performChecksForDomainUser(UserData userData)
    throws WindowsSecurityException
  {
    ResultSet resultSet = new ResultSet();
    String message = null;
    
    List<String> nodesWithDuplicateAccounts = new ArrayList();
    
    Trace.out("Current user " + userData.getFullyQualifiedUserName() + 
      " is found to be domain user with domain as " + userData.getDomainName());
    Trace.out("Checking that there is no local user account on all the applicable cluster nodes");
    
    ResultSet localUserAccResultSet = checkUserAccountExistenceOnNodes(userData, true, 
      Arrays.asList(m_nodeList));
    for (String node : m_nodeList)
    {
      Result nodeRes = localUserAccResultSet.getResult(node);
      // In this pass, status 1 means a local account of that name exists, which conflicts with the
      // domain account. Status 3 means no local account was found, which adds nothing to the
      // result.
      if (nodeRes.getStatus() == 1)
      {
        Trace.out("Duplicate local user account (" + node.toUpperCase() + '\\' + 
          userData.getUserName() + ") found when current user (" + 
          userData.getFullyQualifiedUserName() + ") is domain user on node " + node);
        nodesWithDuplicateAccounts.add(node);
        
        message = s_gMsgBundle.getMessage("11816", true, new String[] { userData
          .getFullyQualifiedUserName(), node.toUpperCase() + '\\' + userData.getUserName(), node });
        
        resultSet.addErrorDescription(node, new ErrorDescription(message));
        resultSet.addResult(node, 3);
      }
      else if (nodeRes.getStatus() == 2)
      {
        Trace.out("Failed to determine the local user account (" + node.toUpperCase() + '\\' + 
          userData.getUserName() + ") existence on node " + node);
        VerificationLogData.logError("Failed to determine the local user account (" + 
          node.toUpperCase() + '\\' + userData.getUserName() + ") existence on node " + node);
        resultSet.addResult(node, nodeRes);
        m_nodesWithOperationFailure.add(node);
      }
    }
    // A single summary, message 11818, lists every conflicting node in addition to the per-node
    // descriptions.
    if (!nodesWithDuplicateAccounts.isEmpty())
    {
      message = s_gMsgBundle.getMessage("11818", true, new String[] { userData
        .getFullyQualifiedUserName(), VerificationUtil.strCollection2String(nodesWithDuplicateAccounts) });
      resultSet.addErrorDescription(new ErrorDescription(message));
      ReportUtil.sureprintln(message);
    }
    // Filters out every node recorded as failed so far, which includes those from the
    // local-account pass above.
    List<String> nodeList = new ArrayList();
    for (String node : m_nodeList) {
      if (!m_nodesWithOperationFailure.contains(node)) {
        nodeList.add(node);
      }
    }
    if (nodeList.size() > 0)
    {
      ResultSet domainUserAccResultSet = checkUserAccountExistenceOnNodes(userData, false, 
        nodeList);
      // When anyFailure is true, only status 2 nodes are copied and recorded. Nodes where the
      // domain account is absent or present are only traced and receive no result in the returned
      // set.
      if (domainUserAccResultSet.anyFailure())
      {
        for (String node : nodeList)
        {
          Result nodeRes = domainUserAccResultSet.getResult(node);
          if (nodeRes.getStatus() == 2)
          {
            Trace.out("Failed to determine the domain user account (" + userData
              .getFullyQualifiedUserName() + ")existence on node " + node);
            VerificationLogData.logError("Failed to determine the domain user account (" + userData
              .getFullyQualifiedUserName() + ")existence on node " + node);
            
            resultSet.addResult(node, nodeRes);
            m_nodesWithOperationFailure.add(node);
          }
          else if (nodeRes.getStatus() == 3)
          {
            Trace.out("The domain user account (" + userData
              .getFullyQualifiedUserName() + ") does not exist on node " + node);
          }
          else
          {
            Trace.out("The domain user account (" + userData
              .getFullyQualifiedUserName() + ") exists on node " + node);
          }
        }
      }
      else
      {
        // With no failure, every per-node result from the domain lookup is kept as it is.
        resultSet.addResultSetData(domainUserAccResultSet);
      }
    }
    return resultSet;
  }
  
  /**
   * Checks that an account with the same short name exists locally on every node. When anyFailure
   * is true, each node is handled on its own: found accounts keep status 1, missing ones become
   * status 3 with message 11817 and are collected, and failed lookups are copied. Otherwise the
   * whole lookup result is used as it is.
   */
  private ResultSet performChecksForLocalUser(UserData userData)
    throws WindowsSecurityException
  {
    ResultSet resultSet = new ResultSet();
    Trace.out("User " + userData.getFullyQualifiedUserName() + " is found to be local user ");
    Trace.out("Checking that there is a local user account on all the applicable cluster nodes");
    List<String> localUserAccountMissingNodes = new ArrayList();
    
    ResultSet localUserAccResultSet = checkUserAccountExistenceOnNodes(userData, true, 
      Arrays.asList(m_nodeList));
    if (localUserAccResultSet.anyFailure())
    {
      for (String node : m_nodeList)
      {
        Result nodeRes = localUserAccResultSet.getResult(node);
        // Status 2 nodes from the lookup are copied and recorded as operation failures.
        if (nodeRes.getStatus() == 1)
        {
          Trace.out("Local user account (" + node.toUpperCase() + '\\' + 
            userData.getFullyQualifiedUserName() + ") found on node " + node);
          resultSet.addResult(node, nodeRes);
        }
        else if (nodeRes.getStatus() == 3)
        {
          Trace.out("Local user account (" + node.toUpperCase() + '\\' + 
            userData.getFullyQualifiedUserName() + ") was NOT found on node " + node);
          resultSet.addErrorDescription(
            node, 
            new ErrorDescription(s_gMsgBundle.getMessage("11817", true, 
            new String[] {node.toUpperCase() + '\\' + userData
            .getFullyQualifiedUserName(), node })));
          resultSet.addResult(node, 3);
          
          localUserAccountMissingNodes.add(node);
        }
        else if (nodeRes.getStatus() == 2)
        {
          Trace.out("Failed to determine the local user account (" + node.toUpperCase() + '\\' + 
            userData.getUserName() + ") existence on node " + node);
          VerificationLogData.logError("Failed to determine the local user account (" + 
            node.toUpperCase() + '\\' + userData.getUserName() + ") existence on node " + node);
          resultSet.addResult(node, nodeRes);
          m_nodesWithOperationFailure.add(node);
        }
      }
    }
    else
    {
      resultSet.addResultSetData(localUserAccResultSet);
    }
    // Adds one summary 11817 listing all nodes that lack the account, built with strList2List,
    // after the per-node descriptions.
    if (!localUserAccountMissingNodes.isEmpty())
    {
      String message = s_gMsgBundle.getMessage("11817", true, 
        new String[] {userData.getFullyQualifiedUserName(), 
        VerificationUtil.strList2List(localUserAccountMissingNodes) });
      resultSet.addErrorDescription(new ErrorDescription(message));
      ReportUtil.sureprintln(message);
    }
    return resultSet;
  }
  
  /**
   * checkLocalUser selects both the name shown in messages and the lookup: the short name with
   * checkLocalAccountExistence, or the fully qualified name with isExists. Both lookups run from
   * m_localNode against the given nodes. A map entry set to true gives status 1 and false gives
   * status 3. A node missing from the map gets no result at all.
   */
  private ResultSet checkUserAccountExistenceOnNodes(UserData userData, boolean checkLocalUser, List<String> nodeList)
    throws WindowsSecurityException
  {
    ResultSet resultSet = new ResultSet();
    String userName = checkLocalUser ? userData.getUserName() : userData.getFullyQualifiedUserName();
    try
    {
      Map<String, Boolean> nodeAccountExistenceMap = checkLocalUser ? 
        userData.getUser().checkLocalAccountExistence(m_localNode, nodeList
        .toArray(new String[0])) : 
        userData.getUser().isExists(m_localNode, nodeList.toArray(new String[0]));
      for (String node : nodeAccountExistenceMap.keySet())
      {
        Result nodeResult = new Result(node);
        boolean isExists = nodeAccountExistenceMap.get(node).booleanValue();
        if (isExists)
        {
          Trace.out("The user account (" + userName + ") exist on node " + node);
          nodeResult.setStatus(1);
        }
        else
        {
          Trace.out("The user account (" + userName + ") does not exist on node " + node);
          nodeResult.setStatus(3);
        }
        resultSet.addResult(node, nodeResult);
      }
    }
    catch (WindowsSecurityException ece)
    {
      Trace.out("Failed to retrieve user account detail for user " + userName + 
        " on nodes " + VerificationUtil.strCollection2String(nodeList));
      for (String node : nodeList)
      {
        resultSet.addErrorDescription(
          node, 
          new ErrorDescription(s_gMsgBundle.getMessage(
          "11820", true, new String[] { userName, node }) + LSEP + ece.getMessage()));
        
        resultSet.addResult(node, 2);
      }
    }
    catch (CompositeOperationException coe)
    {
      Trace.out("Received CompositeOperationException while checking the user account (" + 
        userName + ") on nodes (" + VerificationUtil.strCollection2String(nodeList) + ") Error is: " + 
        coe.getMessage());
      VerificationLogData.logError("Received CompositeOperationException while checking the user account (" + 
        userName + ") on nodes (" + VerificationUtil.strCollection2String(nodeList) + ") Error is: " + 
        coe.getMessage());
      try
      {
        // Only nodes reported by the exception receive a result here. A NoSuchIdentifierException
        // stops the loop and leaves the nodes already processed in the set.
        Set<Object> compositeErrorSet = coe.getOperationIdentifier();
        for (Object obj : compositeErrorSet)
        {
          String node = (String)obj;
          NativeResult nativeResult = coe.getNativeResult(obj);
          int osErrorCode = nativeResult.getOSErrCode();
          if (coe.getStatus(obj) == CompositeOperationException.Status.SUCCESS)
          {
            // An OS error code of 2 or less counts as success here. For example, code 0 gives
            // status 1 with the result strings attached as result info, while code 5 gives status
            // 2.
            if (osErrorCode <= 2)
            {
              Trace.out("execution successful on node: " + node);
              resultSet.addResult(node, 1);
              String[] resultStringArr = nativeResult.getResultString();
              String reoutput = VerificationUtil.strArr2String(resultStringArr);
              resultSet.getResult(node).addResultInfo(reoutput);
              resultSet.getResult(node).addResultInfo(resultStringArr);
            }
            else
            {
              resultSet.addResult(node, 2);
              String errMsg = coe.getMessage() + LSEP + 
                VerificationUtil.strArr2String(nativeResult.getOutputString(), LSEP);
              
              ErrorDescription ed = new ErrorDescription(errMsg);
              resultSet.addErrorDescription(node, ed);
            }
          }
          else if (coe.getStatus(obj) == CompositeOperationException.Status.FAILURE)
          {
            Trace.out("composite operation exception is having failure status");
            // The same threshold of 2 applies under a FAILURE status. Above it, the error text is
            // 11820, then the exception message, then any result strings.
            if (osErrorCode <= 2)
            {
              Trace.out("execution successful on node: " + node);
              resultSet.addResult(node, 1);
              String[] resultStringArr = nativeResult.getResultString();
              String reoutput = VerificationUtil.strArr2String(resultStringArr);
              resultSet.getResult(node).addResultInfo(reoutput);
              resultSet.getResult(node).addResultInfo(resultStringArr);
            }
            else
            {
              resultSet.addResult(node, 2);
              String errMsg = s_gMsgBundle.getMessage("11820", true, 
                new String[] { userName, node }) + LSEP + coe.getMessage();
              String[] resultStringArr = nativeResult.getResultString();
              if (resultStringArr != null) {
                errMsg = errMsg + LSEP + VerificationUtil.strArr2String(resultStringArr);
              }
              ErrorDescription ed = new ErrorDescription(errMsg);
              resultSet.addErrorDescription(node, ed);
            }
          }
          else
          {
            // Neither SUCCESS nor FAILURE: status 2, described by the node's exception when there
            // is one, or otherwise by its result strings when they are not null.
            resultSet.addResult(node, 2);
            Exception nativeException = coe.getException(obj);
            if (nativeException != null)
            {
              resultSet.addErrorDescription(node, new ErrorDescription(nativeException.getMessage()));
            }
            else
            {
              String[] resultStringArr = nativeResult.getResultString();
              if (resultStringArr != null) {
                resultSet.addErrorDescription(node, new ErrorDescription(
                  VerificationUtil.strArr2String(resultStringArr)));
              }
            }
          }
        }
      }
      catch (NoSuchIdentifierException ne)
      {
        // Only traced, so the error stops at this point and the partially filled set is still
        // returned.
        Trace.out(ne.getMessage());
      }
    }
    return resultSet;
  }
  
  /**
   * Stores the short account name, the domain, the platform User object and the account type.
   * Every check reads the account through this object.
   */
  private class UserData
  {
    String m_userName;
    String m_domainName;
    User m_userObj;
    TaskCheckWindowsUserConsistency.UserAccountType m_userAccountType;
    
    private UserData(String userName, User user, TaskCheckWindowsUserConsistency.UserAccountType userAccountType)
      throws WindowsSecurityException
    {
      m_userObj = user;
      m_userName = TaskCheckWindowsUserConsistency.this.filterUserName(userName);
      m_userAccountType = userAccountType;
      // The domain is queried only for domain and MSA accounts. A failure there is rethrown as
      // message 11820 naming the local node plus the cause. Every other type gets an empty domain.
      if ((userAccountType == TaskCheckWindowsUserConsistency.UserAccountType.DOMAIN_USER) || (userAccountType == TaskCheckWindowsUserConsistency.UserAccountType.MSA_USER)) {
        try
        {
          m_domainName = m_userObj.getDomainname();
        }
        catch (WindowsSecurityException wse)
        {
          Trace.out("Failed to determine the domain name for user account (" + 
            userName + ")" + wse.getMessage());
          VerificationLogData.logError("Failed to determine the domain name for user account (" + 
            userName + ")" + wse.getMessage());
          
          String message = Task.s_gMsgBundle.getMessage(
            "11820", true, 
            new String[] { userName, TaskCheckWindowsUserConsistency.m_localNode });
          message = message + VerificationConstants.LSEP + wse.getMessage();
          throw new WindowsSecurityException(new CVUException(message));
        }
      } else {
        m_domainName = "";
      }
    }
    
    String getDomainName()
    {
      return m_domainName;
    }
    
    String getUserName()
    {
      return m_userName;
    }
    
    /**
     * Joins the domain and the name with a backslash: domain DOM and name svc give DOM\svc. With
     * an empty domain the result is just svc.
     */
    String getFullyQualifiedUserName()
    {
      if (VerificationUtil.isStringGood(m_domainName)) {
        return m_domainName + '\\' + m_userName;
      }
      return m_userName;
    }
    
    User getUser()
    {
      return m_userObj;
    }
    
    TaskCheckWindowsUserConsistency.UserAccountType getUserAccountType()
    {
      return m_userAccountType;
    }
  }
  
  /**
   * Keeps the text after the last backslash: DOM\svc gives svc and A\B\c gives c. A null or
   * unusable value gives an empty string.
   */
  private String filterUserName(String userNameString)
  {
    String userName = "";
    if (VerificationUtil.isStringGood(userNameString)) {
      if (userNameString.contains("\\")) {
        userName = userNameString.substring(userNameString.lastIndexOf("\\") + 1);
      } else {
        userName = userNameString;
      }
    }
    return userName;
  }
  
  /**
   * Reads the task description text from the message bundle.
   */
  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage("11811", false);
  }
  
  /**
   * Reads the element name from the message bundle.
   */
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("11810", false);
  }
}
