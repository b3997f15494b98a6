package oracle.ops.verification.framework.util;

import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.CollectionResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.CollectionResultImpl;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.Result;

/**
 * OS collection handler for a platform without OS collection support;
 * every operation throws UnsupportedOperationException.
 */

public class sOSCollectionsCommandHandler {

	/**
	 * Loaded at class initialization even though every method here throws before using it.
	 */
	private static MessageBundle s_gMsgBundle= VerificationUtil.getMessageBundle("Prvg");
	
	/**
	 * Kernel parameter discovery; not supported here.
	 */
	public static boolean kernelParamCollectionAvailable() {

		// Callers must not use this as a plain availability test; it throws instead of returning
		// false.
		throw new UnsupportedOperationException();
	}

	/**
	 * Kernel parameter discovery command; not supported here.
	 */
	public static String genKernelParamDiscoveryCommand(String m_commandId) {

		throw new UnsupportedOperationException();
	}

	/**
	 * Kernel parameter collection parsing; not supported here.
	 */
	public static CollectionResultImpl<Hashtable<String, String>> parseKernelParamCollection(String m_commandId, String node, String cmd,
            Result result) {

		throw new UnsupportedOperationException();
	}

	/*********** All RPM Related methods ****************************************************/

	/**
	 * OS package discovery; not supported here.
	 */
	public static boolean osPackagesCollectionAvailable() {

		throw new UnsupportedOperationException();
	}

	/**
	 * OS package collection; not supported here.
	 */
	public static CollectionResultSetImpl<List<OSPackageInfo>> getAllPackages(String m_commandId, String[] nodeList) {

		// Throws for any node list, including an empty one, before any collection starts.
		throw new UnsupportedOperationException();
	}
	/*********** All OS patch related methods *****************************************************/

	/**
	 * OS patch discovery; not supported here.
	 */
	public static boolean osPatchesCollectionAvailable() {

		throw new UnsupportedOperationException();
	}

	/**
	 * OS patch discovery command; not supported here.
	 */
	public static String genOSPatchDiscoveryCommand(String m_commandId) {

		throw new UnsupportedOperationException();
	}

	/**
	 * OS patch collection parsing; not supported here.
	 */
	public static CollectionResultImpl<List<String>> parseOSPatchesCollection(String m_commandId, String node, String cmd,Result result) {

		throw new UnsupportedOperationException();
	}

	/*********** RLimits related stuff *********************************************************/

	public static CollectionResult<Hashtable<String, Hashtable<String, String>>> parseAllRLimitsByPid(String node, String outStr) {

		// Parsing is unsupported regardless of the output given, so no result object is ever
		// produced.
		throw new UnsupportedOperationException();
	}

	/*************** All the stuff related to Proc fed verifications *******************************************************/

	public static CollectionResult<Hashtable<String, String>> parseAllEnvironmentVariablesByPid(String node, String outStr) {

		// Like the other methods here, this fails unconditionally with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

}
