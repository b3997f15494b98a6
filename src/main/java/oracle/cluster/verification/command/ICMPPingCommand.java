package oracle.cluster.verification.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.network.ConMatrix;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class represents a command executed in the remote node Handles the
 * connection with the node; facilitates the execution by calling the native
 * layer; and then waits for the result
 * 
 * 
 */

public class ICMPPingCommand extends VerificationCommand {
	/**
	 * Ping results are filled into this copy of the caller's matrix, not the caller's own matrix,
	 * so read them back through getConnectivityMatrix().
	 */
	ConMatrix m_connectivityMatrix;

	String m_sourceNode;

	String m_outputFile;

	String m_copiedOutFile;

	public final static String PING_FILE_NAME_PREFIX = "ping_";

	/**
	 * Constructor
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param args
	 *            - arguments to the command object
	 */
	public ICMPPingCommand(String node, String[] args) {
		// calls super constructor with node and the argument string
		super(node, args, null);
		// Ping output is always fetched from the node the command was built for, so the remote
		// copy and delete use this name.
		m_sourceNode = node;
	}

	/**
	 * Constructor
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param args
	 *            - arguments to the command object
	 * @param matrix
	 *            - connectivity matrix supplying the node and ip lists
	 */
	public ICMPPingCommand(String node, String[] args, ConMatrix matrix) {
		this(node, args);
		// get the node list and ip list from the connectivity matrix input
		String[] nodes = matrix.getNodeList();
		String[] ipAddresses = matrix.getIPList();
		// set the connectivity matrix member
		m_connectivityMatrix = new ConMatrix(matrix.getKey(), nodes,
				ipAddresses, null);
		// args[2] must hold the remote output file path, so a matrix-built command needs at least
		// three arguments or this throws.
		m_outputFile = args[2];
	}

	/**
	 * execute the command object
	 */
	public boolean execute() {
		boolean retStatus = true;
		// execute this in native space.
		super.execute();

		// The remote output is only fetched after the native run returns, and parsing only happens
		// if the copy succeeds.
		retStatus = copyPingOutputFileFromNode();
		if (retStatus) {
			retStatus = parseICMPPingCommandOutput();
			if (retStatus) {
				Trace.out("ICMPPingCommand successful");
			} else {
				Trace.out("parsing ping command output file copied from node "
						+ m_node + "failed");
			}
		} else {
			Trace.out("ping command output file copy from node " + m_node
					+ " failed");

		}
		return retStatus;
	}

	/**
	 * Use this to get the connectivity matrix after running ICMPPingCheck
	 * Command
	 * 
	 * @return ConMatrix - populated connectivity matrix
	 */
	public ConMatrix getConnectivityMatrix() {
		return m_connectivityMatrix;
	}

	/**
	 * 
	 * copy the OutputFile from the Node to the local node Now the
	 * m_copiedOutFile will have the complete path of the local file
	 * 
	 * @return true if the file was copied, false otherwise
	 */

	private boolean copyPingOutputFileFromNode() {

		boolean retStatus = true;
		String retVal = null;
		// The local copy keeps the remote path with ".lcl" added, for example "/x/ping_n1_5.out"
		// becomes "/x/ping_n1_5.out.lcl".
		m_copiedOutFile = m_outputFile.concat(".lcl");
		// first, copy the file from the node to the local node
		retVal = nativeSystem.copyFile(m_sourceNode, m_outputFile,
				"localnode", m_copiedOutFile, true);
		commandResult = new CommandResult(retVal);
		retStatus = commandResult.getStatus();
		if (retStatus) {
			// now delete the file from the node
			VerificationUtil.traceAndLog("Copied " + m_outputFile
					+ " from node:" + m_sourceNode + " as " + m_copiedOutFile);
			// The remote file is removed only after a successful copy, and a failed removal is
			// only logged, so the check still goes on.
			retVal = nativeSystem.removeFile(m_sourceNode, m_outputFile);
			if (!new CommandResult(retVal).getStatus()) {
				VerificationUtil.traceAndLog("Could not delete the remote file "
						+ m_outputFile
						+ " after copying to local for processing.");

			}
		} else {
			// Stop further processing of the ping command
			VerificationUtil.traceAndLog("Couldn't get remote ping output "
					+ "file " + m_outputFile + " on the node " + m_sourceNode);
			String msg = s_gMsgBundle.getMessage("11093", true, new String[] {
					m_outputFile, m_sourceNode,
					VerificationUtil.getCVUSubDirPath() });

			ErrorDescription errDesc = new ErrorDescription(msg);

			m_result.addErrorDescription(errDesc);
			// The native error text is added as a second description only when it is non-empty,
			// after the fixed message.
			msg = commandResult.getErrorString();
			// log only if the message string is not null/empty
			if (VerificationUtil.isStringGood(msg)) {
				errDesc = new ErrorDescription(msg);
				m_result.addErrorDescription(errDesc);
			}
			m_result.setStatus(2);

		}

		return (retStatus);
	}

	/**
	 * Reads the copied ping output file, deletes it and processes its contents
	 * 
	 * @return true if the output was read and processed, false otherwise
	 */
	private boolean parseICMPPingCommandOutput() {
		boolean retVal = true;
		// Read the output file
		FileInputStream inputStream = null;
		try {
			inputStream = new FileInputStream(m_copiedOutFile);
		} catch (FileNotFoundException fileNotFoundException) {
			// Stop further processing of the ping command
			VerificationUtil.traceAndLog("Couldn't find remote ping output "
					+ "file " + m_outputFile + " on the node " + m_sourceNode);
			String msg = s_gMsgBundle.getMessage("11093", true, new String[] {
					m_outputFile, m_sourceNode,
					VerificationUtil.getCVUSubDirPath() });
			ErrorDescription errDesc = new ErrorDescription(msg);
			m_result.addErrorDescription(errDesc);
			// The separator is always added, so this string is never empty and the check below
			// always passes.
			msg = commandResult.getErrorString() + VerificationUtil.LSEP
					+ fileNotFoundException.getMessage();
			// log only if the message string is not null/empty
			if (VerificationUtil.isStringGood(msg)) {
				errDesc = new ErrorDescription(msg);
				m_result.addErrorDescription(errDesc);
			}
			m_result.setStatus(2);
			return false;
		}
		BufferedReader bufferReader = new BufferedReader(
				new InputStreamReader(inputStream));
		String tempFileContents = null;
		StringBuilder pingOutputContents = new StringBuilder();
		try {
			while ((tempFileContents = bufferReader.readLine()) != null) {
				// Lines are joined without separators, so tag parsing later must not depend on
				// line breaks.
				pingOutputContents.append(tempFileContents);
			}
		} catch (IOException ioException) {
			Trace.out("FileNotFoundException during deleting file "
					+ m_copiedOutFile);
			m_result.setStatus(2);
			ErrorDescription errorDesc = new ErrorDescription(ioException
					.getMessage());
			m_result.addErrorDescription(errorDesc);
			File deleteFile = new File(m_copiedOutFile);
			deleteFile.delete();
			retVal = false;
			return retVal;
		} finally {
			try {
				bufferReader.close();
			} catch (IOException closeException) {
				Trace.out("Could not close file " + m_copiedOutFile);
			}
		}
		// The local copy is deleted on every path here, whether the file is empty, read or fails
		// to read, so a retry fetches a new copy.
		if (pingOutputContents.length() != 0) {
			// the contents are read, so the local copy is deleted
			File deleteFile = new File(m_copiedOutFile);
			deleteFile.delete();

			retVal = processICMPPingOutput(pingOutputContents.toString());

		} else {
			// no contents found in file
			Trace.out("Empty file..no output from exectask in " + "the file "
					+ m_copiedOutFile);
			m_result.setStatus(2);
			String errorMessage = s_gMsgBundle.getMessage("13201", true,
					new String[] { "cvu-param-empty-ping-cmd-output-file" });
			ErrorDescription errorDesc = new ErrorDescription(errorMessage);
			m_result.addErrorDescription(errorDesc);
			File deleteFile = new File(m_copiedOutFile);
			deleteFile.delete();
			retVal = false;
		}
		return retVal;
	}

	/**
	 * Method parseing the output of ping command
	 * 
	 * @param output
	 * @return - true/false depending on whether the operation succeeded/failed
	 * respectively
	 */
	private boolean processICMPPingOutput(String output) {
		String[] ipList = m_connectivityMatrix.getIPList();
		boolean ip_connected;
		String sourceIP;
		String destIP;
		// overall status, applied to the connectivity matrix at the end
		int status = 3;
		// Each <CV_VAL> block holds one source and destination pair, with SOURCE_IP, DEST_IP,
		// CONNECTED and, on failure, ERROR tags.
		String[] pingOutputs = VerificationUtil.fetchTextByTagsRepeat(output,
				"<CV_VAL>", "</CV_VAL>");
		if (pingOutputs.length == 0) {
			// no contents found in file
			m_result.setStatus(2);

			String errorMessage = s_gMsgBundle.getMessage("13201", true,
					new String[] { "cvu-param-empty-ping-cmd-output" });
			ErrorDescription errorDesc = new ErrorDescription(errorMessage);
			m_result.addErrorDescription(errorDesc);
			return false;
		}

		boolean disconnectedIpsFound = false;
		for (String pingOutput : pingOutputs) {

			sourceIP = VerificationUtil.fetchTextByTags(pingOutput, "SOURCE_IP");
			destIP = VerificationUtil.fetchTextByTags(pingOutput, "DEST_IP");
			ip_connected = convertStringToBoolean(VerificationUtil
					.fetchTextByTags(pingOutput, "CONNECTED"));
			// Blocks missing either IP are skipped quietly and do not count as a failure.
			if (!(VerificationUtil.isStringGood(sourceIP) && VerificationUtil
					.isStringGood(destIP))) {
				continue;
			}

			int sourceIndex = 0;
			int destinationIndex = 0;
			boolean foundSourceIndex = false;
			boolean foundDestinationIndex = false;
			// If an IP shows up in the list more than once, the last match wins. The diagonal is
			// set to true on every pass, even when the pair is not in the list.
			for (int i = 0; i < ipList.length; i++) {
				if (sourceIP.equals(ipList[i])) {
					sourceIndex = i;
					foundSourceIndex = true;
				}
				if (destIP.equals(ipList[i])) {
					destinationIndex = i;
					foundDestinationIndex = true;
				}
				// sets the value in the matrix to true for the comparison
				// between same ip
				m_connectivityMatrix.setMatrixValue(true, i, i);
			}
			// Pairs whose IPs are not in the matrix list are ignored, so they neither pass nor
			// fail the check.
			if (foundSourceIndex && foundDestinationIndex) {
				m_connectivityMatrix.setMatrixValue(ip_connected, sourceIndex,
						destinationIndex);
				if (ip_connected != true) {
					disconnectedIpsFound = true;
					// failure in ping operation
					// Fetch error tags only under this condition
					String errorOutput = VerificationUtil.fetchTextByTags(pingOutput,
							"ERROR");
					// obtain the exact error message and use the pattern
					// to match a known string
					String errorMessage = fetchExecutionDetailsMessage(null,
							errorOutput);
					// If no known pattern matches, the raw ERROR text is used, and it may be
					// empty.
					if (!VerificationUtil.isStringGood(errorMessage)) {
						// could not find a known pattern in the output hence
						// setting the entire error buffer as the error message
						errorMessage = errorOutput;
					}
					// log message in the trace
					VerificationUtil
							.traceAndLog("Error occured during ping connectivity between "
									+ "the IP addresses " + sourceIP + " and "
									+ destIP + " Error message: "
									+ errorMessage);
					// generate appropriate error message
					String msg = s_gMsgBundle.getMessage("11094", true,
							new String[] { sourceIP, destIP })
							+ LSEP + errorMessage;
					ErrorDescription errDesc = new ErrorDescription(msg);
					m_result.addErrorDescription(errDesc);
					// A failed pair marks the command result as 4, but the result status is set to
					// 1 again at the end of this method.
					m_result.setStatus(4);
					// Status 2 stays once any pair fails, while 1 means every matched pair
					// connected.
					status = 2;

				} else {
					// an earlier failure keeps its status
					if (status != 2) {
						status = 1;
					}
				}
			}
		}
		// With no failed pair, status becomes 1 even when no block matched the IP list, so the
		// starting 3 never survives.
		if (!disconnectedIpsFound) {
			status = 1;
		}
		m_connectivityMatrix.setStatus(status, true);
		m_connectivityMatrix.getMatrixForOutput();
		// Reaching this point counts as the command succeeding, even if some pairs were
		// disconnected. Those failures live only in the matrix status and the error descriptions.
		m_result.setStatus(1);
		return true;
	}

	/**
	 * Convert the string to boolean value
	 * 
	 * @param value
	 *            - string value to be converted to boolean
	 * @return - true when the input string is YES/TRUE, false otherwise
	 */
	private boolean convertStringToBoolean(String value) {
		// A null or empty value, or any word other than YES/TRUE in any case, counts as not
		// connected.
		if (VerificationUtil.isStringGood(value)
				&& (value.equalsIgnoreCase("YES") || value
						.equalsIgnoreCase("TRUE"))) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the prefix for the local ping file name
	 * 
	 * @param node
	 *            , for which the ping check needs to be executed
	 * @param key
	 *            , generated for the request from the application
	 * @return for e.g. ping_node1_1264431904878
	 */
	public static String getLocalPingFileName(String node, String key) {
		// A blank node or key gives "", and the input and output name builders pass that on
		// without adding a suffix.
		if (!(VerificationUtil.isStringGood(node) && VerificationUtil
				.isStringGood(key)))
			return "";
		StringBuilder pingInputFile = new StringBuilder();
		// The sub-directory path ends with a separator. It is read at each call: it is named after
		// the RDBMS version, which is set only when the execution environment is read.
		pingInputFile.append(VerificationUtil.getCVUSubDirPath());
		pingInputFile.append(PING_FILE_NAME_PREFIX);
		pingInputFile.append(node);
		pingInputFile.append("_");
		pingInputFile.append(key);

		return pingInputFile.toString();
	}

	/**
	 * Returns the input file name for ping check
	 * 
	 * @param node
	 *            , for which the ping check needs to be executed
	 * @param key
	 *            , generated for the request from the application
	 * @return for e.g. ping_node1_1264431904878.in
	 */
	public static String getPingInputFileName(String node, String key) {
		if (!(VerificationUtil.isStringGood(node) && VerificationUtil
				.isStringGood(key)))
			return "";
		StringBuilder pingInputFile = new StringBuilder();
		pingInputFile.append(getLocalPingFileName(node, key));
		pingInputFile.append(".in");

		return pingInputFile.toString();
	}

	/**
	 * Returns the output file name for ping check
	 * 
	 * @param node
	 *            , for which the ping check needs to be executed
	 * @param key
	 *            , generated for the request from the application
	 * @return for e.g. ping_node1_1264431904878.out
	 */
	public static String getPingOutputFileName(String node, String key) {
		if (!(VerificationUtil.isStringGood(node) && VerificationUtil
				.isStringGood(key)))
			return "";
		StringBuilder pingInputFile = new StringBuilder();
		pingInputFile.append(getLocalPingFileName(node, key));
		pingInputFile.append(".out");

		return pingInputFile.toString();
	}
}
