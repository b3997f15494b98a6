package oracle.cluster.verification;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.CompSoftwareConfigLoaderException;
import oracle.ops.verification.framework.engine.task.CompsXMLParser;
import oracle.ops.verification.framework.engine.task.TaskCRSIntegrity;
import oracle.ops.verification.framework.engine.task.TaskGroupMembership;
import oracle.ops.verification.framework.engine.task.TaskKernelParam;
import oracle.ops.verification.framework.engine.task.TaskKernelVersion;
import oracle.ops.verification.framework.engine.task.TaskShellLimits;
import oracle.ops.verification.framework.engine.task.TaskSoftwareDistribution;
import oracle.ops.verification.framework.engine.task.TaskTimeZoneSetting;
import oracle.ops.verification.framework.engine.task.TaskUserEquivalence;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Each check comes in three forms. One checks only the local node and returns a single
 * VerificationResult. One takes a node list, which is asserted and lowercased first. A private
 * form runs the task once the framework setup check has passed.
 */
public class ClusterVerification
{
  /**
   *  Stores the variable names set in current session 
   *  using setVariableValue(), so that they can be reset
   *  by clearVariablesInSession().
   */
  private static Set<String> m_variablesSetInSession = new HashSet<String>();
  
  /**
   * This checks only the local node. The private form runs with localNode set to true, and then
   * this node's result is taken from the set. If that result is missing, a VerificationException
   * is thrown.
   */
  public VerificationResult checkGroupMembership(String user, String group, boolean primary) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. user=" + user + " group=" + group + " primary=" + primary);
    }
    Assert.assertUser(user);
    Assert.assertGroup(group);
    Assert.assertPrimaryGroup(primary);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkGroupMembership(true, nodeList, user, group, primary);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkGroupMembership(String[] nodeList, String user, String group, boolean primary)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " user="
                + user + " group=" + group + " primary=" + primary);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertUser(user);
    Assert.assertGroup(group);
    Assert.assertPrimaryGroup(primary);
    return checkGroupMembership(false, nodeList, user, group, primary);
  }
  
  /**
   * Nodes that fail the framework setup are left out of the task. Their setup results are merged
   * back into the returned set, so every requested node still has an entry.
   */
  private VerificationResultSet checkGroupMembership(boolean localNode, String[] nodeList, String user, String group,
                                                     boolean primary) throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    // If no node passed setup, there is nothing to verify, so the setup results are returned as
    // they are.
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskGroupMembership grpMemTask = TaskGroupMembership.generate(user, group, primary,
      (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]), false);
    VerificationResultSet resultSet;
    try
    {
      resultSet = grpMemTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    // Tracing the full result set only happens at trace level 1 or higher.
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(grpMemTask, resultSet);
    return resultSet;
  }
  
  public VerificationResultSet checkTZConsistency(String[] nodeList, int tasktype) throws VerificationException
  {
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(false, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskTimeZoneSetting tz = new TaskTimeZoneSetting(nodeList);
    tz.setTaskType(tasktype);
    VerificationResultSet resultSet;
    try
    {
      resultSet = tz.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(tz.getResultSet());
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(tz, resultSet);
    return resultSet;
  }
  
  public VerificationResult checkKernelVersion(String ver) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. ver=" + ver);
    }
    Assert.assertVersion(ver);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkKernelVersion(true, nodeList, ver);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkKernelVersion(String[] nodeList, String ver) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " ver=" + ver);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertVersion(ver);
    return checkKernelVersion(false, nodeList, ver);
  }
  
  private VerificationResultSet checkKernelVersion(boolean localNode, String[] nodeList, String ver)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskKernelVersion verTask = new TaskKernelVersion(ver);
    verTask.setNodeList(nodeList);
    VerificationResultSet resultSet;
    try
    {
      resultSet = verTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(verTask.getResultSet());
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(verTask, resultSet);
    return resultSet;
  }
  
  public VerificationResult checkKernelParam(String name, String val) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. name=" + name + " val" + val);
    }
    Assert.assertName(name);
    Assert.assertVal(val);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkKernelParam(true, nodeList, name, val);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkKernelParam(String[] nodeList, String name, String val) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " name="
                + name + " val=" + val);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertName(name);
    Assert.assertVal(val);
    return checkKernelParam(false, nodeList, name, val);
  }
  
  private VerificationResultSet checkKernelParam(boolean localNode, String[] nodeList, String name, String val)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskKernelParam kparamTask = new TaskKernelParam(name, val);
    kparamTask.setNodeList((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
    VerificationResultSet resultSet;
    try
    {
      resultSet = kparamTask.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(kparamTask, resultSet);
    return resultSet;
  }
  
  /**
   * The shell type and limit arguments are not asserted here and are passed to the task as given.
   */
  public VerificationResult checkShellLimit(ShellType st, ShellResourceType resourceType, ShellLimitType limitType, long limit) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. st=" + st + " resourceType=" + resourceType + " limitType=" + limitType
                + " limit=" + limit);
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkShellLimit(true, nodeList, st, resourceType, limitType, limit);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkShellLimit(String[] nodeList, ShellType st, ShellResourceType resourceType,
                                               ShellLimitType limitType, long limit) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " st="
                + st + " resourceType=" + resourceType + " limitType=" + limitType
                + " limit=" + limit);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkShellLimit(false, nodeList, st, resourceType, limitType, limit);
  }
  
  private VerificationResultSet checkShellLimit(boolean localNode, String[] nodeList, ShellType st,
                                                ShellResourceType resourceType, ShellLimitType limitType, long limit)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskShellLimits task = new TaskShellLimits(
      (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]), st, resourceType, limitType, limit);
    VerificationResultSet resultSet;
    try
    {
      resultSet = task.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1))
      traceTaskResultSet(task, resultSet);
    return resultSet;
  }
  
  public CollectionResultSet<List<VerificationFileInfo>> checkSoftwareHome(String[] nodeList,
                                                                           SoftwareComponentType component,
                                                                           String componentHome, boolean allFiles)
    throws InvalidPathException, VerificationException
  {
    CollectionResultSetImpl<List<VerificationFileInfo>> collRsetSetup = new CollectionResultSetImpl<>();
    String[] versionTokens = null;
    String releaseVersion = null;
    String softwareComponent = null;
    String componentReleaseVersion = null;
    VerificationUtil.traceAndLog(new StringBuilder().append("componentHome [").append(componentHome).append("]").toString());
    Assert.assertPath(componentHome);
    Assert.assertNodes(nodeList);
    Assert.assertSoftwareComponentType(component);
    // If no node passes the framework setup check, the task never runs. The caller gets an empty
    // collection that carries only the setup results.
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(nodeList);
    if (!setupResultSet.anySuccess())
    {
      collRsetSetup.uploadResultSet(setupResultSet);
      return collRsetSetup;
    }
    String[] validNodes = (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);

    // The release is read from the home itself. For "19.3.0.0.0" the split on "." gives
    // ["19","3","0","0","0"] and the release passed on is "19.3". A value with no dot, such as
    // "19", is passed through unchanged.
    releaseVersion = VerificationUtil.getCRSReleaseVersion(componentHome, false);
    
    componentReleaseVersion = releaseVersion;
    if (VerificationUtil.isStringGood(componentReleaseVersion)) {
      versionTokens = componentReleaseVersion.split("\\.");
    }
    // keep only the major and minor parts of the release version
    if (versionTokens != null && versionTokens.length > 1) {
      componentReleaseVersion = new StringBuilder().append(versionTokens[0]).append(".").append(versionTokens[1]).toString();
    }
    // The fallback only happens when the home yields no usable version. The configured
    // CV_ORACLE_RELEASE is tried first, then the fixed "19.0". The configured value is taken as it
    // is and is not cut to major.minor.
    if (!VerificationUtil.isStringGood(releaseVersion)) {
      componentReleaseVersion = VerificationUtil.getConfiguredValue(
        "CV_ORACLE_RELEASE", false);
      if (!VerificationUtil.isStringGood(componentReleaseVersion)) {
        componentReleaseVersion = "19.0";
      }
    }
    VerificationUtil.traceAndLog(new StringBuilder().append("validNodes[").append(nodeList).append("] component[").append(softwareComponent).append("] releaseVersion[").append(componentReleaseVersion).append("] allFiles[").append(allFiles).append("]").toString());
    TaskSoftwareDistribution taskSwDist = new TaskSoftwareDistribution(validNodes);

    // The component name is lowercased from the enum's string form, so DATABASE is passed as
    // "database".
    taskSwDist.setSoftwareComponent(component.toString().toLowerCase());
    taskSwDist.setSoftwareComponentHome(componentHome);
    taskSwDist.setRelease(componentReleaseVersion);
    taskSwDist.setAll(allFiles);
    VerificationResultSet resultSet;
    CollectionResultSet<List<VerificationFileInfo>> collRsetCheck;
    try
    {
      resultSet = taskSwDist.verify();
      // The file info set is read right after verify and inside the same try. If the subtasks do
      // not complete, neither result is used.
      collRsetCheck = taskSwDist.getFileInfoResultSet();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    traceTaskResultSet(taskSwDist, resultSet);
    
    // Callers get the per-file collection from the task, not the node result set built above.
    return collRsetCheck;
  }
  
  /**
   * This form works out the component type from the home and then delegates the check, including
   * the same path and node assertions.
   */
  public CollectionResultSet checkSoftwareHome(String[] nodeList, String componentHome, boolean allFiles)
    throws InvalidPathException, VerificationException
  {
    Assert.assertPath(componentHome);
    Assert.assertNodes(nodeList);
    
    SoftwareComponentType component = null;
    
    List<String> componentsCompsXml = null;
    try
    {
      CompsXMLParser compsParser = new CompsXMLParser(componentHome);
      // A comps.xml that fails to load or parse ends the check with a VerificationException. No
      // component is guessed.
      componentsCompsXml = compsParser.parse();
    }
    catch (CompSoftwareConfigLoaderException csle)
    {
      throw new VerificationException(csle);
    }
    // The component type comes from the comps.xml in the home. If "oracle.crs" is listed, the home
    // is HA when HA is configured here and CRS otherwise. Any other home is treated as DATABASE.
    if (componentsCompsXml.contains("oracle.crs"))
    {
      boolean haConfigured = VerificationUtil.isHAConfigured();
      if (haConfigured) {
        component = SoftwareComponentType.HA;
      } else {
        component = SoftwareComponentType.CRS;
      }
    }
    else {
      component = SoftwareComponentType.DATABASE;
    }
    return checkSoftwareHome(nodeList, component, componentHome, allFiles);
  }
  
  public void setVariableValue(String varName, String varValue) throws VerificationException
  {
    if (Trace.isTraceEnabled())
    {
      String varTrcValue = varValue;
      // Values whose names match the password pattern are masked in the trace. The null check is
      // needed because the trace runs before the name assertion.
      if ((varName != null) && (VerificationUtil.PASSWORD_VAR_NAME_PATTERN.matcher(varName).matches())) {
        varTrcValue = "*****";
      }
      Trace.out("Method Entry. varName=" + varName + " varValue=" + varTrcValue);
    }
    Assert.assertName(varName);
    Assert.assertVal(varValue);
    // The name is recorded in a static set shared by every instance, so clearVariablesInSession
    // also clears variables set through other instances. A name set twice is recorded once.
    m_variablesSetInSession.add(varName);
    CVUVariables.setValue(varName, varValue);
  }
  
  /**
   * Clearing a single variable does not remove it from the session set, so a later
   * clearVariablesInSession clears it again.
   */
  public void clearVariableValue(String varName) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. varName=" + varName);
    }
    Assert.assertName(varName);
    CVUVariables.clear(varName);
  }
  
  /**
   * clearVariableValue leaves the session set alone, so the loop can walk the set safely. The set
   * is emptied only after every clear succeeds. If one clear throws, all names stay recorded and a
   * later call retries them.
   */
  public void clearVariablesInSession() throws VerificationException
  {
    Trace.out("All variables in this session are being cleared");
    for (String varName : m_variablesSetInSession) {
      clearVariableValue(varName);
    }
    m_variablesSetInSession.clear();
  }
  
  /**
   * A condition is stored as the variable value "true" or "false". Because it goes through
   * setVariableValue, it is also recorded for clearVariablesInSession.
   */
  public void setConditionValue(String condition, boolean value) throws VerificationException
  {
    Trace.out("Method Entry. condition=" + condition);
    Assert.assertName(condition);
    setVariableValue(condition, Boolean.toString(value));
  }
  
  /**
   * This clears the value directly, but the name stays in the session set until
   * clearVariablesInSession runs.
   */
  public void clearConditionValue(String condition) throws VerificationException
  {
    Trace.out("Method Entry. condition=" + condition);
    Assert.assertName(condition);
    CVUVariables.clear(condition);
  }
  
  public VerificationResult checkCRSIntegrity() throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkCRSIntegrity(true, nodeList);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkCRSIntegrity(String[] nodeList) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkCRSIntegrity(false, nodeList);
  }
  
  private VerificationResultSet checkCRSIntegrity(boolean localNode, String[] nodeList) throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
    if (!setupResultSet.anySuccess())
      return setupResultSet;
    TaskCRSIntegrity taskCRSI = new TaskCRSIntegrity(
      (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));
    VerificationResultSet resultSet;
    try {
      resultSet = taskCRSI.verify();
    } catch (SubtasksNotCompleteException e) {
      throw new VerificationException(e);
    }
    ((ResultSet)resultSet).uploadResultSet(setupResultSet);
    if (Trace.isLevelEnabled(1)) {
      traceTaskResultSet(taskCRSI, resultSet);
    }
    return resultSet;
  }
  
  public VerificationResult checkUserEquiv() throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkUserEquiv(true, nodeList, null);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkUserEquiv(String[] nodeList) throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkUserEquiv(false, nodeList, null);
  }
  
  public VerificationResult checkUserEquiv(EnumSet<UserEquivCheckType> checkType)
    throws VerificationException, UnsupportedOperationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. checkType=" + checkType);
    }
    Assert.assertCheckType(checkType);
    // Selecting specific check types is only allowed on Unix platforms. The overloads without a
    // checkType skip this assertion.
    Assert.assertUnixPlatform();
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkUserEquiv(true, nodeList, checkType);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkUserEquiv(String[] nodeList, EnumSet<UserEquivCheckType> checkType)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList)
                + " checkType=" + checkType);
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    Assert.assertCheckType(checkType);
    Assert.assertUnixPlatform();
    return checkUserEquiv(false, nodeList, checkType);
  }
  
  private VerificationResultSet checkUserEquiv(boolean localNode, String[] nodeList,
                                               EnumSet<UserEquivCheckType> checkType) throws VerificationException
  {
    return checkUserEquiv(localNode, nodeList, checkType, false);
  }
  
  /**
   * Only the nodes that passed the framework setup are checked. The setup data is then added to
   * the user equivalence results. The star-equivalence flag is set to true only on this path.
   */
  public VerificationResultSet checkUserEquivalenceCluster(String[] nodeList, EnumSet<UserEquivCheckType> checkType)
    throws VerificationException
  {
    ResultSet setupResultSet = (ResultSet)assertFrameworkSetup(nodeList);
    String[] validNodes = (String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]);
    
    Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(validNodes));
    
    VerificationResultSet userEquivRS = checkUserEquiv(false, validNodes, checkType, true);
    ((ResultSet)userEquivRS).addResultSetData(setupResultSet);
    return userEquivRS;
  }
  
  /**
   * Unlike the other checks, this path runs no framework setup check. It creates the node manager
   * for the given nodes itself, and only then builds the task.
   */
  private VerificationResultSet checkUserEquiv(boolean localNode, String[] nodeList,
                                               EnumSet<UserEquivCheckType> checkType, boolean isStarUserEquivalence)
    throws VerificationException
  {
    createNodeManager(nodeList);
    TaskUserEquivalence taskAP = new TaskUserEquivalence(nodeList);
    // When checkType is null, the task's own default set of check types is kept.
    if (checkType != null) {
      taskAP.setUserEquivCheckTypeSet(checkType);
    }
    taskAP.setCheckStarEquivalence(isStarUserEquivalence);
    VerificationResultSet resultSet;
    try
    {
      resultSet = taskAP.verify();
    }
    catch (SubtasksNotCompleteException e)
    {
      throw new VerificationException(e);
    }
    if (Trace.isLevelEnabled(1)) {
      traceTaskResultSet(taskAP, resultSet);
    }
    return resultSet;
  }
  
  public VerificationResult checkAdminPrivCRSInst()
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry");
    }
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    // Passing null for the optional arguments leaves their defaults to the private form. The group
    // overload below sets only oraInvGroup.
    VerificationResultSet resultSet = checkAdminPrivCRSInst(true, nodeList, null, null, null);
    try {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    } catch (NodeResultsUnavailableException nre) {
      throw new VerificationException(nre);
    }
  }
  
  public VerificationResultSet checkAdminPrivCRSInst(String[] nodeList)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList));
    }
    nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    return checkAdminPrivCRSInst(false, nodeList, null, null, null);
  }
  
  public VerificationResult checkAdminPrivCRSInst(String oraInvGroup)
    throws VerificationException
  {
    if (Trace.isTraceEnabled()) {
      Trace.out(new StringBuilder().append("Method Entry. ").append("oraInvGroup").append("=").append(oraInvGroup).toString());
    }
    Assert.assertGroup(oraInvGroup);
    String localNode = getLocalNode();
    String[] nodeList = { localNode };
    VerificationResultSet resultSet = checkAdminPrivCRSInst(true, nodeList, oraInvGroup, null, null);
    try
    {
      return ((ResultSet)resultSet).getNodeResult(localNode, true);
    }
    catch (NodeResultsUnavailableException nre)
    {
      throw new VerificationException(nre);
    }
  }
}
