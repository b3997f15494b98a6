/*
 * Supplies the platform-specific side of the NTP check for Windows time services, working for the
 * TaskNTP instance given to the constructor. It reports the daemon names to look for: a
 * configurable NTP name plus the W32Time and vmictimesync services. It also decides whether two
 * detected time services may run together and checks three W32Time registry values on every node.
 * Operations built around NTP configuration files, pid files, ntpq output or PTP throw
 * UnsupportedOperationException here.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

class sTaskNTP {

  /**
   * Read by isNTPQSupported; it starts false and nothing in this class sets it.
   */
  private boolean m_isNTPQSupported = false;
  final String NTP_DAEMON_NAME = "ntp";
  /**
   * Name of the system property that can replace the default daemon name ntp.
   */
  final String CV_NTP_DAEMON_NAME = "CV_NTP_DAEMON_NAME";
  final String W32TIME_SERVICE_ID="W32Time";
  final String HYPERV_SERVICE_ID="vmictimesync";

  /* registry paths for NTP settings on Windows */
  private static String m_w32TimeConfigKey = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\W32Time\\Config\\";
  /**
   * Registry value names under m_w32TimeConfigKey; each index pairs with the same index in
   * m_w32TimeConfigParamsVal.
   */
  private static String[] m_w32TimeConfigParamsIds = { 
                                  "MaxPosPhaseCorrection",
                                  "MaxNegPhaseCorrection",
                                  "MaxAllowedPhaseOffset"
                                  };
  /**
   * Inclusive upper bounds: a value passes when 0 <= value <= bound, so 600 passes while 601 or -1
   * fails.
   */
  private static Integer[] m_w32TimeConfigParamsVal = { 
                                   600,
                                   600,
                                   600
                                   };
  protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  /**
   * Owning generic task, handed to the proxy task that reports the registry results; null when the
   * no-argument constructor was used.
   */
  private TaskNTP m_genTask;
  /**
   * Null after construction and after cleanRejectedTimeServerList; this class never fills it.
   */
  Vector<String> m_rejectedTimeServerEntries = null;
  sTaskNTP(TaskNTP genTask)
  {
    this.m_genTask = genTask;
  }

  sTaskNTP()
  {
  }
  
  /**
   * True only for exactly two services, W32Time and vmictimesync. Example: {W32Time, vmictimesync}
   * gives true, {W32Time, ntp} gives false, and the pair plus a third service gives false because
   * of the size test.
   */
  public boolean canServicesCoexist(Set<String> serviceNames) {
	  String services=VerificationUtil.strCollection2String(serviceNames);
	  if ((serviceNames.size()==2)&&(serviceNames.contains(W32TIME_SERVICE_ID))&&(serviceNames.contains(HYPERV_SERVICE_ID))){
		  VerificationUtil.traceAndLog("Services can coexist [%s]",services);
		  return true;
	  } else {
		  VerificationUtil.traceAndLog("Services can NOT coexist [%s]",services);
		  return false;
	  }
  }

  /**
   * Shared by the unsupported operations; it always throws, so the return statements after its
   * calls are never reached.
   */
  private void throwUOException(String method)
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");
  }

  public List<String> getNTPConfigFile()
  {
    throwUOException("getNTPConfigFile");

    return null;
  }

  public List<String> getNTPDaemonNames()
  {
    ArrayList<String> retList = new ArrayList<String>();
    // An unset or blank property falls back to ntp, so the first entry of the list is never null.
    String dmn = System.getProperty(CV_NTP_DAEMON_NAME);
    if ((dmn == null) || (dmn.trim().length() <= 0))
      retList.add(NTP_DAEMON_NAME);
    else {
      retList.add(dmn);
    }

	/*
	 * Needed for the windows case: the Windows time services also
	 * count as NTP daemons.
	 */
    retList.add(W32TIME_SERVICE_ID);
    retList.add(HYPERV_SERVICE_ID);

    return retList;
  }

  public String getNTPDaemonName()
  {
    // Returns the first entry of getNTPDaemonNames, which is the configured name or ntp.
    String ret = (String)getNTPDaemonNames().get(0);

    if (ret != null)
      return ret;

    return null;
  }

  public List<String> getDaemonPidFilePath()
  {
    throwUOException("getDaemonPidFilePathList");

    return null;
  }

  public String getDaemonPidFilePath(String daemonName)
  {
    throwUOException("getDaemonPidFilePath");

    return null;
  }

  public String getNTPQueryCommand()
  {
    throwUOException("getNTPQueryCommand");

    return null;
  }

  public String getNTPDCommandLine(String queryType)
  {
    throwUOException("getNTPCommandLine");

    return null;
  }

  public String getNTPDBootConfigFile()
  {
    throwUOException("getNTPDBootConfigFile");

    return null;
  }

  public String getNTPDSlewingOption()
  {
    throwUOException("getNTPDSlewingOption");

    return null;
  }

  public boolean isDaemonChrony(String daemonName) {
	  return false;
  }
  
  public void doChronyChecks(ResultSet locrs,Vector<String> dmnOkVec) {
	  throwUOException("doChronyChecks");
  }
  
  public String[] parseNTPQueryOutput(String ntpqOutput)
  {
    throwUOException("getNTPQueryOutput");

    return null;
  }

  public String getIDFromNTPOutput(String tsline)
  {
    throwUOException("getIDFromNTPOutput");

    return null;
  }
  
  public Vector<String> getRejectedTimeServerList() {
	  return m_rejectedTimeServerEntries;
  }
  
  public void cleanRejectedTimeServerList() {
	  m_rejectedTimeServerEntries = null;
  }

  public float getNTPOffsetLimit()
  {
    throwUOException("getNTPOffSetLimit");

    return 0.0F;
  }

  public boolean parseNTPDCommandLine(String cmdline, String queryType)
  {
    throwUOException("parseNTPDCommandLine");

    return false;
  }

  public boolean isNTPQSupported()
  {
    return this.m_isNTPQSupported;
  }

  public String getCfgFileToSearch()
  {
    throwUOException("getCfgFileToSearch");
    return "Unsupported on NT";
  }
  
  
  /*
   * The PTP/NTP configuration and running checks below are not
   * implemented on this platform and throw an exception.
   */
  boolean isPTPfile(String fileName) {
	  throw new UnsupportedOperationException("Not supported on this platform");
  }
  boolean isPTPconfigured(Vector<PidOrConfFileData> confVector){
	  throw new UnsupportedOperationException("Not supported on this platform");
  }
  boolean isPTPrunning(Vector<PidOrConfFileData> pidVector){
	  throw new UnsupportedOperationException("Not supported on this platform");
  }
  
  boolean isNTPconfigured(Vector<PidOrConfFileData> confVector){
	  throw new UnsupportedOperationException("Not supported on this platform");
  }
  boolean isNTPrunning(Vector<PidOrConfFileData> pidVector){
	  throw new UnsupportedOperationException("Not supported on this platform");
  }
  
  /**
   * Only for W32Time: reads each of the three registry values on every node through ClusterWindows
   * and records a per-node status in a local result set. A value within 0..bound gives 1, a value
   * outside gives 3, and an absent value (null) or a ClusterException gives 2. Out-of-range and
   * missing nodes are gathered per value into messages 10400 and 10401. registryOKNodes is cleared
   * first and then gets the node each time a value is in range. Any other service name returns
   * true with nothing read or recorded.
   */
  public boolean doCheckRegistryKeys(String srvcName, List<String> registryOKNodes, String[] nlist) {
	  ResultSet result = new ResultSet();
	  boolean ret = true;
	  if (srvcName.equals(W32TIME_SERVICE_ID)) {
		  registryOKNodes.clear();
		  for (int index = 0; index<  m_w32TimeConfigParamsIds.length ; index++) {
			  List<String> badRegistryNodesByKey = new ArrayList<String>();
			  List<String> missingRegistryNodesByKey = new ArrayList<String>();
			  String regValueId = m_w32TimeConfigParamsIds[index]; 
			  for (String node : nlist) {	  
				  String errMsg = null;
				  try {
					  Integer currentValue = new ClusterWindows().getRegIntegerDataOnNode(m_w32TimeConfigKey, regValueId, node);
					  if(currentValue != null) {
						  if (currentValue.intValue() >= 0 && 
								  currentValue.intValue() <=  m_w32TimeConfigParamsVal[index].intValue()) {
							  result.addResult(node, 1);
							  registryOKNodes.add(node);
						  } else {
							  result.addResult(node, 3);
							  badRegistryNodesByKey.add(node);
							  ret = false;
						  }
					  } else {
						  result.addResult(node, 2);
						  missingRegistryNodesByKey.add(node);
						  ret = false;
					  }
				  } catch (ClusterException ce) {
					  errMsg = ce.getMessage();
					  ErrorDescription errDes = new ErrorDescription(errMsg);
					  result.addErrorDescription(errDes);
					  result.addResult(node, 2);
					  ret = false;
				  }  
			  }
			  if (badRegistryNodesByKey.size() > 0) {
				  String csBadRegistryNodes = VerificationUtil.strCollection2String(badRegistryNodesByKey);
				  String errMsg =  s_gMsgBundle.getMessage("10400", true, new String[] {regValueId,
						  									   							Integer.toString(m_w32TimeConfigParamsVal[index].intValue()), 
						  									   							csBadRegistryNodes});
				  ErrorDescription errDes = new ErrorDescription(errMsg);
				  result.addErrorDescription(errDes);
			  }
			  if (missingRegistryNodesByKey.size() > 0) {
				  String csMissingRegistryNodes = VerificationUtil.strCollection2String(missingRegistryNodesByKey);
				  String errMsg =  s_gMsgBundle.getMessage("10401", true, new String[] {regValueId,
						  									   							Integer.toString(m_w32TimeConfigParamsVal[index].intValue()), 
						  									   							csMissingRegistryNodes});
				  ErrorDescription errDes = new ErrorDescription(errMsg);
				  result.addErrorDescription(errDes);
			  }
		  }
		  // The collected results are reported as a separate task named by message 10407.
		  TaskAnonymousProxy registryCheckTask = new TaskAnonymousProxy(s_gMsgBundle.getMessage("10407", false, new String[] {srvcName}), nlist, m_genTask, result);
		  registryCheckTask.performAnonymousTask(result);
	  }
	  return ret;
  }
  
  boolean isGenericDaemonCheck(String[] nodeList, ResultSet locrs) {
	  // Records status 1 for every node and returns true without checking anything.
	  locrs.addResult(nodeList, 1);
	  return true;
  }
  
  public void doSolarisNonGlobalZoneDaemonCheck(String[] nodeList, ResultSet locrs) {
	  throwUOException("doSolarisNonGlobalZoneDaemonCheck");
  }
  
  
}
