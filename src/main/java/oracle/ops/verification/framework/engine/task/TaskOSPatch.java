/*
 * Checks whether a required OS patch is applied on each node and reports the result. The patch and
 * OS come from the task context's arguments, or from the one-argument constructor, which sets the
 * OS to "unix". isTaskApplicable needs both to be valid. performTask passes the node list and the
 * shared result set to GlobalExecution.checkOSPatch, then reads the per-node results to write one
 * report row each, record expected and actual values, and add error descriptions. It ends by
 * setting a summary and returning whether every node passed. Patch strings shown to the user get a
 * platform tag that is worked out once per instance.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskOSPatch extends Task {
	/**
	 * Loaded once per class and reused in the check header and in both final result lines.
	 */
	private static String CONSTRAINT_NAME = s_msgBundle.getMessage(
	"1053", false);

	private String m_reqOsPatch; // the OS patch to be verified
	private String m_operatingSystem;
	/**
	 * Stays null until the first formatOSPatchDisplayString call, which fills it in and keeps it
	 * for the rest of the instance's life.
	 */
	private String m_osPatchDisplayTag;

	public TaskOSPatch(VerificationTaskContext ctx) {
		super(ctx);
	}

	protected void init() {
		ExecutableInfo execInfo = m_ctx.getExecInfo();
		// "NAME" sets the required patch and "OS" the target platform; any other argument is
		// traced and ignored, and a repeated name keeps its last value.
		for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
			String argName = arg.getArgName();
			String argVal = arg.getArgVal(true);
			if("NAME".equals(argName)) m_reqOsPatch = argVal;
			else if("OS".equals(argName)) m_operatingSystem = argVal;
			else
				Trace.out("unknown argument. name=" + argName + ". value="
						+ argVal);
		}
	}
	
	protected boolean isTaskApplicable() throws VerificationException {
		// A missing or unusable NAME, or an OS value that VerificationUtil.isPlatform rejects,
		// makes the task not applicable.
		return (VerificationUtil.isStringGood(m_reqOsPatch) && VerificationUtil.isPlatform(m_operatingSystem));
	}
	public TaskOSPatch(String reqdPatch) {
		m_reqOsPatch = reqdPatch;
		//defaults to unix
		m_operatingSystem = "unix";
	}

	public boolean performTask() {
	
		GlobalExecution globalExec = new GlobalExecution();

		// Fills m_resultSet with the per-node results that the loop below reads, so this call must
		// run before the report is written.
		globalExec.checkOSPatch(m_nodeList, m_reqOsPatch, m_resultSet);

		// print the check header
		ReportUtil.blankln();
		ReportUtil.println(s_msgBundle.getMessage(
		"1012", false, new String[] {
		CONSTRAINT_NAME,
		formatOSPatchDisplayString(m_reqOsPatch) }));
		ReportUtil.writeColHeaders(ReportUtil.NODENAME,
		ReportUtil.APPLIED, ReportUtil.REQUIRED,
		ReportUtil.COMMENT);

		Hashtable resultTable = m_resultSet.getResultTable();
		Enumeration keys = resultTable.keys();

		// Hashtable enumeration order is unspecified, so rows come out in hash order rather than
		// node-list order.
		while (keys.hasMoreElements()) {
			String node = (String) keys.nextElement();
			Result result = (Result) resultTable.get(node);

			// Stays MISSING when the collector returned no info; otherwise the first info element
			// is taken as the applied patch.
			String sPatchAppl = ReportUtil.MISSING;
			if (result.getResultInfoSet().size() > 0) {
				sPatchAppl = (String) result.getResultInfoSet().elementAt(0);
				//prefix the applied patch with the platform's display tag
				sPatchAppl = formatOSPatchDisplayString(sPatchAppl);
			}

			if (result.getStatus() == 1) {
				ReportUtil.writeRecord(node, sPatchAppl,
				formatOSPatchDisplayString(m_reqOsPatch),
				ReportUtil.PASSED);
				result.setHasResultValues(true);
				result.setExpectedValue(formatOSPatchDisplayString(m_reqOsPatch));
				result.setActualValue(sPatchAppl);
			} else if (result.getStatus() == 3) {
				// On AIX the applied column shows UNKNOWN, and the error message gives only the
				// node and the required patch. Elsewhere the message also carries the applied
				// value.
				if (VerificationUtil.isPlatformAix()) {
					sPatchAppl = ReportUtil.UNKNOWN;
				}
				ReportUtil.writeRecord(node, sPatchAppl,
				formatOSPatchDisplayString(m_reqOsPatch), ReportUtil.FAILED);
				ErrorDescription errDesc = null;
				if (VerificationUtil.isPlatformAix()) {
					errDesc = new ErrorDescription(
							s_gMsgBundle.getMessage(
									"1265", true,
									new String[] { node,
									m_reqOsPatch }), s_gMsgBundle,
									"1265");
				} else {
					// write the report in the details section
					errDesc = new ErrorDescription(s_msgBundle
							.getMessage("9809", true,
									new String[] { node,
									m_reqOsPatch,
									sPatchAppl }), s_msgBundle, "9809");
				}
				result.addErrorDescription(errDesc);
				result.setHasResultValues(true);
				result.setExpectedValue(formatOSPatchDisplayString(m_reqOsPatch));
				result.setActualValue(sPatchAppl);
			} else {
				// Can't run the data collector
				ReportUtil.writeRecord(node, ReportUtil.UNKNOWN,
				formatOSPatchDisplayString(m_reqOsPatch),
				ReportUtil.UNKNOWN);

				// Any status other than 1 or 3 means no applied value was collected: the row shows
				// UNKNOWN in the applied and comment columns, and no expected or actual values are
				// set.
				ErrorDescription errDesc = new ErrorDescription(s_msgBundle
						.getMessage("9695", true,
								new String[] { node }), s_msgBundle,
								"9695");
				result.addErrorDescription(errDesc);

			}

		}

		// The return value follows allSuccess. On failure the summary lists the failed nodes, and
		// printErrorNodes reports them after the result line.
		if (m_resultSet.allSuccess()) {
			m_resultSet.setResultSummary(s_gMsgBundle.getMessage(
			"0314", false, new String[] { formatOSPatchDisplayString(m_reqOsPatch) }));
			ReportUtil.printResult(s_msgBundle.getMessage(
			"1002", false, new String[] {
			CONSTRAINT_NAME,
			formatOSPatchDisplayString(m_reqOsPatch) }));
			return true;
		} else {

			m_resultSet.setResultSummary(s_gMsgBundle.getMessage("0299", false,
			new String[] {getElementName(),
				VerificationUtil.strCollection2String(m_resultSet
						.getFailedNodes()) }));
			ReportUtil.printResult(s_msgBundle.getMessage(
			"1004", false, new String[] {
			CONSTRAINT_NAME,
			formatOSPatchDisplayString(m_reqOsPatch) }));
			ReportUtil.printErrorNodes(m_resultSet);

			return false;
		}
	}

	/**
	 * Example: if the tag resolves to T, patch "P1" becomes "T P1". The tag is chosen once from
	 * whether the native system is Unix.
	 */
	private String formatOSPatchDisplayString(String patch)  {
		if(m_osPatchDisplayTag==null)
		{
			//determine the display tag once, based on the platform
			NativeSystem nativeSystem = new SystemFactory().CreateSystem();
			if(nativeSystem.isUnixSystem())
				m_osPatchDisplayTag = s_msgBundle.getMessage("9694", false);
			else
				m_osPatchDisplayTag = s_msgBundle.getMessage("9693", false);
		}
		
		return m_osPatchDisplayTag+" "+patch;
	}
	
	public String getDefaultElementName() {
		return s_msgBundle.getMessage(
		"4413", false) + ":" + m_reqOsPatch;
	}

	public String getDefaultDescription() {
		return s_msgBundle.getMessage(
		"4464", false, new String[] { m_reqOsPatch });
	}

	public String getTaskID() {
		// Example: patch "P1" gives "CHECK_OS_PATCH_P1"; getTaskName returns the same string.
		return "CHECK_OS_PATCH_" + m_reqOsPatch;
	}
	
	public String getTaskName() {
		return getTaskID();
	}
}
