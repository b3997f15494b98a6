/*
 * Checks whether any ASM disk's header disagrees with its actual size, by running kfod on the
 * local node and reporting the disks it lists. init reads the IS_SIHA argument and picks which
 * version source to use. isTaskApplicable requires ASM to be running on some node, a destination
 * version that passes the 12.1 check, and either API/runcluvfy mode or an active version not
 * before 12.1. performTask builds a KFODUtil, gets the ASM discovery string for the active
 * version, and records 1 when kfod lists no disks, 3 when it lists some, and 2 when any tool or
 * lookup step fails, always against the whole node list.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.KFODUtil;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.ASMDiskGroupsUtil;
import oracle.ops.verification.framework.util.ASMUtils;
import oracle.ops.verification.framework.util.ASMUtilsException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskASMMissizedDiskCheck extends Task {

	/**
	 * Set from the IS_SIHA argument in init or by setSIHAMode; init reads it to choose between the
	 * SIHA release version and the CRS active version.
	 */
	private boolean m_isSIHA = false;
	
	final String ASMCMD_ERR_STR = "ASMCMD-";  
    
	/**
	 * Holds the default Version's string until init replaces it; it then feeds both the 12.1
	 * applicability check and the discovery string lookup.
	 */
	private String m_activeCRSVersion = new Version().toString();
	
	public TaskASMMissizedDiskCheck(VerificationTaskContext ctx) {
		super(ctx);

	}

	@Override
	protected void init() {

		ExecutableInfo execInfo = m_ctx.getExecInfo();
		// Only IS_SIHA is recognised. An IS_SIHA value that fails isStringGood is traced as
		// unknown and leaves the flag unchanged, while any good value other than "true"
		// (case-insensitive) clears it, so a later IS_SIHA argument overrides an earlier one.
		for(ExecutableArgument arg:execInfo.getExecutableArgs()){
			String argName = arg.getArgName();
			String argVal = arg.getArgVal(true);
			if("IS_SIHA".equals(argName) && VerificationUtil.isStringGood(argVal)){
				if("true".equalsIgnoreCase(argVal)){
					m_isSIHA = true;
				}else{
					m_isSIHA = false;
				}
			}else{
				Trace.out("unknown argument. name="+argName+". value="+argVal);
			}
		}
		
		// This choice is made once, so setSIHAMode only affects the version source when it is
		// called before init.
		if(m_isSIHA){
			m_activeCRSVersion = VerificationUtil.getSIHAReleaseVersion();
		}else{
			m_activeCRSVersion = VerificationUtil.getCRSActiveVersion();
		}

	}

	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		//ASM mis sized disk task is applicable
		// 1. At least one node where ASM is running
		// 2. 12.1 dest version or greater
		// 3. if in API mode or runcluvfy
		// 4. otherwise if the active CRS version is 12.1 or greater
		ASMDiskGroupsUtil asmdg = new ASMDiskGroupsUtil();
    	ResultSet asmRsltSet = new ResultSet();
    	// asmRsltSet is a scratch set; errors from the running-node lookup are not copied into
    	// m_resultSet.
    	List<String> asmRunningNodes = asmdg.getASMInstanceRunningNodes(m_nodeList, asmRsltSet);

		if (null == asmRunningNodes || asmRunningNodes.isEmpty()) {
			Trace.out("ASM is not running on any of the cluster nodes. Hence this task is not applicable");
			VerificationLogData.log("ASM is not running on any of the cluster nodes. Hence this task is not applicable");
			return false;
		}

    	String destVersion = CVUVariables.getValue(CVUVariableConstants.DEST_VERSION);
		
    	// A missing destination version makes the task inapplicable, as does one such as 11.2 that
    	// fails the 12.1 check.
    	if(null == destVersion || !VerificationUtil.isVersionPost(destVersion, "12.1")){
    		return false;
    	}
    	
    	// API mode and runcluvfy return before the active CRS version is consulted, so a null
    	// active version does not block them.
    	if(m_isAPImode || ParamManager.isRuncluvfy()){
    		return true;
    	}
    	
		// Outside those modes, a null active version or one before 12.1, for example 11.2, makes
		// the task inapplicable.
		if (null == m_activeCRSVersion || VerificationUtil.isVersionPre(m_activeCRSVersion, "12.1")) {
			return false;
		}
		
		return true;
	}

	/**
	 * Unlike the context constructor, this constructor also marks the task's severity as
	 * IGNORABLE.
	 */
	public TaskASMMissizedDiskCheck(String[] nodeList) {
		super(nodeList);
		setSeverity(SeverityType.IGNORABLE);

	}

	/**
	 * called by framework.
	 */
	@Override
	public boolean performTask() {
		Trace.out("Checking ASM disk size consistency...");

		// Both a CVU test environment and a good OSM_INSTALL_TEST value are needed before the kfod
		// run is skipped and success is recorded.
		if (VerificationUtil.isCVUTestEnv()
				&& VerificationUtil.isStringGood(VerificationUtil
						.getEnv("OSM_INSTALL_TEST"))) {
			Trace.out("Found OSM_INSTALL_TEST variable set.Its a Dummy Disk environment. " +
					"Hence skipping TaskASMMissizedDiskCheck and returning SUCCESS");
			m_resultSet.addResult(m_nodeList, 1);
			return true;
		}

		return checkASMMissizedDisks();
	}

	private boolean checkASMMissizedDisks() {
		ReportUtil.sureprintln(s_gMsgBundle.getMessage("11633", false));
		String kfodLocation =  null;
		KFODUtil kf = null;
		try {
			boolean isPreGIInst = true;
			kfodLocation = VerificationUtil.getKFODLocation(m_localNode,
					isPreGIInst);

			Trace.out("running kfod from " + kfodLocation);
			// Outside API mode and runcluvfy, KFODUtil is built with false; otherwise it is built
			// with true and also given the Oracle base from the global context.
			if (!m_isAPImode && !m_isFromRuncluvfy) {
				kf = new KFODUtil(kfodLocation, false);
			} else {
				kf = new KFODUtil(kfodLocation, true);
				kf.setOracleBaseLocation(m_globalContext.getOracleBase());
			}
		} catch (CmdToolUtilException e) {
			Trace.out("exception while trying to get Missized ASM disks "
					+ e.getMessage());
			VerificationLogData.logError(e.getMessage());
			String errMsg = e.getMessage();
			ReportUtil.printError(errMsg);
			m_resultSet.addResult(m_nodeList, 2);
			ErrorDescription errDesc = new ErrorDescription(errMsg);
			m_resultSet.addErrorDescription(errDesc);
			return false;
		} catch (VerificationException e) {
			Trace.out("exception while trying to get Missized ASM disks "
					+ e.getMessage());
			VerificationLogData.logError(e.getMessage());
			String errMsg = e.getMessage();
			ReportUtil.printError(errMsg);
			m_resultSet.addResult(m_nodeList, 2);
			ErrorDescription errDesc = new ErrorDescription(errMsg);
			m_resultSet.addErrorDescription(errDesc);
			return false;
		}
		String discoveryString = null;
		try {
			// Each failure path above returns, so kf is non-null from here on; a failed discovery
			// string lookup puts message 4672 in front of the exception text.
			discoveryString = ASMUtils.getASMDiscoveryString(m_activeCRSVersion);
		} catch (ASMUtilsException e) {
			Trace.out("exception while trying to get asm discovery string"
					+ e.getMessage());
			String errMsg = s_gMsgBundle.getMessage("4672", false) + LSEP
					+ e.getMessage();
			VerificationLogData.logError(errMsg);
			ReportUtil.printError(errMsg);
			m_resultSet.addResult(m_nodeList, 2);
			ErrorDescription errDesc = new ErrorDescription(errMsg);
			m_resultSet.addErrorDescription(errDesc);
			return false;
		}

		try {
			List<String> asmMissizedDiskList = kf.getMissizedASMDiskList(m_localNode,discoveryString);
			if (asmMissizedDiskList.size() == 0) {
				Trace.out("All ASM disks have correct header information and matching with the actual disk size");
				ReportUtil.sureprintln(s_gMsgBundle.getMessage(
						"11634", false));
				m_resultSet.addResult(m_nodeList, 1);
				return true;

			} else {
				// Take the disk name (second field) from each reported line.
				List<String> missizedDiskList= new ArrayList<String>() ;
				for(String missizedDiskInfo:asmMissizedDiskList)
                {
                    // For example, a line "x /dev/sdc y" yields "/dev/sdc". A line with a single
                    // field is dropped, so the joined list can be empty while the result is still
                    // 3.
                    String[] missizedDiskArray = missizedDiskInfo.split("\\s+");
                    if(missizedDiskArray.length > 1){
                    	missizedDiskList.add(missizedDiskArray[1]);
                    }
                }
				 
				 // Names are joined with commas for the trace, the error log and message 11635.
				 String missizedDisks =
				 VerificationUtil.strList2List(missizedDiskList,",");
				 Trace.out("The following ASM disks are having wrong disk header information:"
				 + LSEP + missizedDisks);
				 VerificationLogData.logError("The following  ASM disks are  having wrong disk header information:"
				 + LSEP + missizedDisks);

				 String msg = s_gMsgBundle.getMessage("11635", true,new String[] { missizedDisks });
				 ReportUtil.sureprintln(msg);
				 m_resultSet.addResult(m_nodeList, 3);
				 ErrorDescription errDesc = new ErrorDescription(msg);
				 m_resultSet.addErrorDescription(errDesc);
				 return false;
			 }
		} catch (CmdToolUtilException e) {
			Trace.out("exception while trying to check if there are any mis-sized asm disks: "
					+ e.getMessage());
			VerificationLogData.logError(e.getMessage());
			String errMsg = e.getMessage();
			ReportUtil.printError(errMsg);
			m_resultSet.addResult(m_nodeList, 2);
			ErrorDescription errDesc = new ErrorDescription(errMsg);
			m_resultSet.addErrorDescription(errDesc);
			return false;
		}
	}


	/**
	 * Marks this task as running in SIHA mode.
	 */
	void setSIHAMode() {
		// Has effect only if called before init, which otherwise chooses the version source from
		// the arguments.
		m_isSIHA = true;
	}

	/**
	 * The element name and description come from messages 11631 and 11632.
	 */
	public String getDefaultElementName() {
		return s_gMsgBundle.getMessage("11631", false);
	}

	public String getDefaultDescription() {
		return s_gMsgBundle.getMessage("11632", false);
	}
}
