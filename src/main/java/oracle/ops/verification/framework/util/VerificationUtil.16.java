package oracle.ops.verification.framework.util;
import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressException;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class VerificationUtil implements VerificationConstants, CVUHelperConstants {
    /**
     * Separate bundles are used by message prefix: Prvf for 5713 and 8503, Prvg for 11960 and
     * 11961, Prvp for 1061.
     */
    private static MessageBundle s_msgBundle = getMessageBundle("Prvf");  //$NON-NLS-1$
    private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg"); //$NON-NLS-1$
    private static MessageBundle s_pMsgBundle = getMessageBundle("Prvp"); //$NON-NLS-1$

    /**
     * Return whether the platform of the current node matches the given
     * platform name. The given platform name can be one of the following:
     * "Windows" "UNIX" "Linux" "Solaris" "SunOS" "AIX" "HP" "HP-UX"
     * 
     * @param osName
     *            the given platform name
     * @return true if the current node matches the given platform
     */
    public static boolean isPlatform(String osName) {
	// A null or blank name, or one not in the list below, gives false.
	if (isStringGood(osName)) {
	    if (osName.trim().equalsIgnoreCase("Windows")) {
		return isPlatformWindows();
	    } else if (osName.trim().equalsIgnoreCase("UNIX")) {
		// "UNIX" covers only Linux, AIX, HP-UX and Solaris.
		return (isPlatformLinux() || isPlatformAix() || isPlatformHp() || isPlatformSolaris());
	    } else if (osName.trim().equalsIgnoreCase("Linux")) {
		return isPlatformLinux();
	    } else if (osName.trim().equalsIgnoreCase("Solaris") ||
		       osName.trim().equalsIgnoreCase("SunOS")) {
		return isPlatformSolaris();
	    } else if (osName.trim().equalsIgnoreCase("AIX")) {
		return isPlatformAix();
	    } else if (osName.trim().equalsIgnoreCase("HP") || 
		       osName.trim().equalsIgnoreCase("HP-UX")) {
		return isPlatformHp();	    
	    }
	} 
	
	return false;
    }

    /**
     * Returns the given string parameter after escaping the wild card
     * characters if the given string is launched on the given node. 
     * 
     * The input string can be a file name/path/regex
	 * 
	 * @param string - the couldbe regex string
     * @return the escaped string
     */
    public static String getShellEscapedString(String node, String string) 
    {
    	// A null node or null string is returned unchanged, with no escaping.
    	if(node == null || string == null)
    		return string;
    	
    	String escapeSequence = null;
    	
    	// in case of local node only one backslash required
    	if(isLocalNode(node)) {
    		escapeSequence = "\\";
    	}
    	else {
    		// three backslashes required because of an additional backslash
    		escapeSequence = "\\\\\\";
    	}
    	
    	// escape *
    	string = string.replaceAll("\\*", Matcher.quoteReplacement (escapeSequence+"*"));
    	// escape [
    	string = string.replaceAll("\\[", Matcher.quoteReplacement (escapeSequence+"["));
    	// escape ]
    	string = string.replaceAll("\\]", Matcher.quoteReplacement (escapeSequence+"]"));
    	// escape ?
    	string = string.replaceAll("\\?", Matcher.quoteReplacement (escapeSequence+"?"));
    	
    	return string;
    }
    
    
    /**
     * Obtains the vote disk info by running "crsctl query css votedisk"
     * on the given node and parsing its output.
     **/
    static public VoteDiskInfo[] getVoteDiskListFromNode (String crsHome, String hubNode) throws VerificationException {
	
	  String CRSCTL_QUERY_VOTEDISK_CMD = "crsctl query css votedisk";

	  Trace.out ("getting vote disk information from some other node");
	  String crsctlCmd = crsHome + FSEP + "bin" + FSEP + CRSCTL_QUERY_VOTEDISK_CMD;
	  Command[] queryCmdArr = new Command[1];
	  queryCmdArr[0] = new RunGenericCommand (hubNode, crsctlCmd, null,
						  new String[] { "NLS_LANG=" });
	  ResultSet cmdExecRS = new ResultSet();
	  Trace.out ("running " + CRSCTL_QUERY_VOTEDISK_CMD);
	  new GlobalHandler().submit ((Command[]) queryCmdArr, 0, cmdExecRS);

	  Hashtable resultTable = cmdExecRS.getResultTable();
	  resultTable.keys();

	  String[] outputLines = null;

	  boolean noOutput = true;
	  
	  Result result = ((VerificationCommand) queryCmdArr[0]).getResult();

	  // Status 1 means the command ran, and index 1 of the result info set holds the output lines
	  // as a String[]. Output counts only if at least one line is non-blank.
	  if ((result.getStatus() == 1) && (result.getResultInfoSet().size() > 1))	
          {
	      outputLines = (String[])(String[])result.getResultInfoSet().get(1);
	      if (outputLines != null && outputLines.length > 0) {	  
		  for (String line : outputLines) {
		      if(isStringGood(line)) 
			  noOutput = false;
		  }
	      }

	  }
	  
	  if(!noOutput && outputLines != null) {
	      ArrayList votediskList = new ArrayList(outputLines.length-1);
	      
	      int vdisk_num = 0;
	      int vdisk_status = 0;
	      String vdisk_VDIN = null;
	      String vdisk_path = null;
	      String vdisk_group = null;
	      String disk_no_string = null;
	      String path_string = null;
	      String grp_string  = null;

	      // parse the outputLines and fill in the Vote Disk Array
	      for(int i=0 ; i<outputLines.length-1; i++) {
		  
		  Trace.out("parsing line " + outputLines[i]);
		  
		  StringTokenizer st = new StringTokenizer(outputLines[i]);	
		  if(st.countTokens() == 0) {
		      Trace.out ("empty line");
		      continue;
		  } 
		  

		  // Only lines with exactly five tokens are parsed. A five-token line "2. S id (/p) [G]"
		  // yields disk number 2, path "/p" and group "G". A non-numeric first token, as in the
		  // header, is skipped by the catch below.
		  if(st.countTokens() != 5) {
		      Trace.out ("more than expected token");
		      continue;
		  }

		  // assume for now it's not the header line

		  disk_no_string = st.nextToken();
		  if (disk_no_string.endsWith(".")) 
		      disk_no_string = disk_no_string.substring(0,disk_no_string.length()-1);
		  try {

		      vdisk_num = Integer.parseInt(disk_no_string);

		  } catch (NumberFormatException nfe) {

		      // expect to get exception from the header
		      Trace.out ("couldn't parse the number");
		      continue;

		  }

		  if (st.hasMoreTokens())  
		      vdisk_status = VoteDiskInfo.mapStatusToInt(st.nextToken());
		  vdisk_VDIN = st.hasMoreTokens() ? st.nextToken():null;
		  path_string = st.hasMoreTokens() ? st.nextToken():null;

		  // A path wrapped in parentheses loses its first and last characters; an unwrapped path
		  // is kept as is.
		  if(path_string == null || path_string.charAt(0) != '(')
		      vdisk_path = path_string;
		  else 			
		      vdisk_path = path_string.substring(1,path_string.length()-1);
		  
		  grp_string = st.hasMoreTokens() ? st.nextToken():null;

		  // "[]" means no group and gives null; any other value loses its enclosing brackets.
		  if(grp_string != null && grp_string.equals("[]")) 
		      vdisk_group = null;
		  else  vdisk_group = grp_string.substring(1,grp_string.length()-1);

		  // An entry is kept only with a non-null path and a nonzero status. If every line is
		  // skipped, an empty array is returned rather than an exception.
		  if(vdisk_path == null || vdisk_status == 0) {

		      Trace.out("vote disk path is null or status not 0");
		  
		  } else {

		      VoteDiskInfo votedisk = new VoteDiskInfo(vdisk_num, 
							       0L, 
							       vdisk_status, 
							       vdisk_VDIN,
							       vdisk_path, 
							       vdisk_group);
		      Trace.out(votedisk.toString());
		      votediskList.add(votedisk);
		      
		  }
		  
	      }
	      return (VoteDiskInfo[])(VoteDiskInfo[])votediskList.toArray(new VoteDiskInfo[0]);		
	      
	  } else {
	
	      Trace.out("command didn't produce result");
	      // Reached when the command failed or produced only blank lines. Message 5713 carries the
	      // command text and the node name.
	      String errMsg = s_msgBundle.getMessage("5713", true, new String[] { CRSCTL_QUERY_VOTEDISK_CMD, hubNode });

	      throw new VerificationException (errMsg);
	  }
    }

    /**
     * To get list of nodes on which asmlibconfig available
     * 
     * @param nodeList
     * @return List<String>
     */
    public static List<String> getASMLibInstalledNodes(String[] nodeList,
	    ResultSet asmLibInstallRsltSet) {
	Vector<String> asmLibNotInstallNodes = new Vector();
	List<String> asmLibInstalledNodes = new ArrayList();

	Vector<String> operationFailedNode = new Vector();
	ResultSet asmLibInstallConsistentResultSet = new ResultSet();
	// check asmlibconfig is consistently installed on nodes or not
	isASMLibInstallConsistent(nodeList, asmLibInstallConsistentResultSet,
		asmLibNotInstallNodes, operationFailedNode);
	// With no success in the consistency check the result is an empty list. Otherwise every node
	// not in asmLibNotInstallNodes is included, even if the operation failed on it.
	if (asmLibInstallConsistentResultSet.anySuccess()) {
	    for (String node : nodeList) {
		if (!asmLibNotInstallNodes.contains(node)) {
		    asmLibInstalledNodes.add(node);
		}
	    }
	}
	// The consistency results are uploaded into the caller's set whether or not any node
	// succeeded.
	asmLibInstallRsltSet.uploadResultSet(asmLibInstallConsistentResultSet);
	return asmLibInstalledNodes;
    }

    public static boolean isASMLibInstallConsistent(String[] nodeList,
	    ResultSet asmLibInstallRsltSet,
	    Vector<String> asmLibNotInstallNodes, Vector<String> operationFailedNode) {
	return sVerificationUtil.isASMLibInstallConsistent(nodeList, asmLibInstallRsltSet, asmLibNotInstallNodes, operationFailedNode);
    }
    public static boolean isASMLibConfiguredConsistently(String []nodeList, ResultSet asmLibconfiguredRsltSet , Vector<String> asmLibInconsistantConfigNodes, Vector<String> operationFailedNode) {
	return sVerificationUtil.isASMLibConfiguredConsistently(nodeList,asmLibconfiguredRsltSet ,asmLibInconsistantConfigNodes, operationFailedNode);
    }

    public static String getDomainSocketsDir()
    {
        // AIX and HP-UX use /tmp/.oracle, all other platforms /var/tmp/.oracle
        if (isPlatformAix() || isPlatformHp())
	{
	    return "/tmp/.oracle";
	}
	else
	{
	    return "/var/tmp/.oracle";
	}
    }
    
	/**
	 * @return the location of inittab
	 */
	public static String getInitTabLoc()
	{
		return sVerificationUtil.getInitTabLoc();
	}
	
	/**
	 * @return the path of INITD location
	 */
	public static String getInitdLoc()
	{
		return sVerificationUtil.getInitdLoc();
	}
	
	
	public static boolean isIPV6Host (String hostName) throws CVUException
	{
		Map<IPAddressUtil.IPAddrType, List<InetAddress>> addrMap = null;
		try {
			addrMap = IPAddressUtil.resolveHostname(hostName);
		}catch(IPAddressException ipAddrEx) {
	    	Trace.out("IPAddressException exception occured while resolving hostname "+hostName+". Msg "+ipAddrEx.getMessage());
	    	// A resolution failure is traced and rethrown wrapped in CVUException, so callers
	    	// never see the IPAddressException directly.
	    	throw new CVUException(ipAddrEx);
	    }
		
		// True only for an IPv6-only host; a host with both IPv4 and IPv6 addresses gives false.
		return addrMap.containsKey(IPAddressUtil.IPAddrType.IPv6) && !addrMap.containsKey(IPAddressUtil.IPAddrType.IPv4);
	}
	
	/*
	 * This function checks if the supplied binary is present inside the home
	 * structure
	 */
	public static boolean isBinaryExistsInsideHome(String homeLoc, String binaryName)
	{
		File binaryFile;
		
		NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
		
		// Checking if the input param strings are valid
		if(isStringGood(homeLoc))
		{
			// The binary is looked up only under <home>/bin, using the platform-specific
			// executable name from NativeSystem.
			String binaryPathComplete = homeLoc + File.separator + "bin" + File.separator + nativeSys.getExeName(binaryName);
			binaryFile = new File(binaryPathComplete);
			
			if(binaryFile.exists())
			{
				Trace.out("The binary file "+ binaryName + "  was found inside home location " + homeLoc);
				VerificationLogData.log("The binary file "+ binaryName + "  was found inside home location " + homeLoc);
				return true;
			}
			else
			{
				Trace.out("The binary file "+ binaryName + "  was not found inside home location " + homeLoc);
				VerificationLogData.log("The binary file "+ binaryName + "  was not found inside home location " + homeLoc);
				return false;
			}
		}
		else
		{
			Trace.out("Supplied home location is null or an empty string");
			VerificationLogData.log("Supplied home location is null or an empty string");
			return false;
		}
		
	}
	
	/** 
	 * Strips the domain names, if any, and prints a warning message
	 * @param nodeList Array of nodes with or without domain names
	 * @return Comma separated String of nodes with domain names stripped
	 */
	public static String printWarningAndRemoveDomainNames(String[] nodeList) {
		StringBuilder sb = new StringBuilder();
		/* Node List with FQDN information. This will be used to construct warning message if not empty */
		List<String> fqdnNodeList = new ArrayList<String>();
		
		// The caller's array is changed in place, so each FQDN entry is left holding its short
		// name afterwards. For example, "n1.a.b" becomes "n1".
		for(int i=0; i<nodeList.length; i++) {
			if(nodeList[i].contains(".")) {
				fqdnNodeList.add(nodeList[i]);
				String[] splitNodeName = nodeList[i].split("\\.");
				// A name made only of dots splits into an empty array, so it is kept unchanged
				// instead of indexing element 0.
				if(splitNodeName.length > 0) {
					nodeList[i] = splitNodeName[0];
				}
			}
			if(sb.length() != 0)
					sb.append(CLSyntax.DELIMETER);
			sb.append(nodeList[i]);
		}
		
		/* Print Warning if fqdnNodeList is not empty */
		if(! fqdnNodeList.isEmpty()) {
			String fqdnNodes = strList2List(fqdnNodeList);
			Trace.out("Nodes "+fqdnNodes+" have domain names and hence domain part will be removed" +
					" for verification");
			System.out.println(LSEP+s_msgBundle.getMessage("8503",false) 
					+ LSEP + s_pMsgBundle.getMessage("1061",false, new String[]{fqdnNodes, sb.toString()}));
		}
		
		return sb.toString();
	}

	public static String[] getNodenamesInLowerCase(String[] nodeList) {
		List<String> nodeListLower = new ArrayList<String>();
		// Returns a new array; the caller's array is left unchanged.
		for (String node : nodeList) {
			node = node.toLowerCase();
			nodeListLower.add(node);
		}
		return (String[]) nodeListLower.toArray(new String[nodeListLower.size()]);
	}

	/*
	 * This function checks for setuid for given files
	 */
	public static boolean checkSetUID(String[] nodeList, String filePath,
			ResultSet resultSet) 
	{

		CommandsUtil cmdUtil = new CommandsUtil();
		GlobalExecution globalExec = new GlobalExecution();
		boolean retVal = true;
		boolean rslt = false;
		// "ls -Lld " + filePath
		String command = cmdUtil.getLs()
						+ " " + "-Lld" 
						+ " " + filePath;
		
			rslt = globalExec.runExe(nodeList, command, resultSet,false);
			Hashtable htable = resultSet.getResultTable();
			Enumeration nodeEnum = htable.keys();

			// A false return from runExe marks every node with status 2 under one error. A
			// per-node setuid miss marks only that node with status 3. Nodes whose command did not
			// succeed, gave no output or did not report "0" leave retVal unchanged.
			if (rslt) 
			{
				while (nodeEnum.hasMoreElements()) 
				{
					String node = (String) nodeEnum.nextElement();
					Result result = (Result) (htable.get(node));
					if (result.getStatus() == 1) 
					{
						Vector resultInfoset = result.getResultInfoSet();
						String[] ping6Info = null;
						String outStr = null;
						String exectaskOutput = null;
						if (resultInfoset.size() > 1) 
						{
							exectaskOutput = (String) resultInfoset.elementAt(1);
							if (exectaskOutput != null	&& fetchVerificationResult(exectaskOutput).equals("0"))
							{
								outStr = fetchVerificationValue(exectaskOutput);
								if (isStringGood(outStr)) 
								{
									Trace.out("LS info for /usr/sbin/ping6 is : "+ outStr);
									ping6Info = VerificationUtil.string2strArr(outStr.trim()," ");
									// The first token is the mode string from "ls -Lld", e.g.
									// "-rwsr-xr-x"; index 3 is the owner execute slot, and only a
									// lowercase 's' (setuid plus execute) counts as set.
									if (ping6Info[0].charAt(3) == 's')
									{ 
										retVal &= true;
									} 
									else 
									{
										Trace.out("setuid for /usr/sbin/ping6 was not set");
										VerificationLogData.logError("setuid for /usr/sbin/ping6 was not set");
	
										String errMsg = s_gMsgBundle.getMessage("11960",
												true, new String[] { filePath,
														node });
	
										ErrorDescription errorDesc = new ErrorDescription(
												errMsg);
										resultSet.addResult(node,
												3);
										resultSet.addErrorDescription(node,
												errorDesc);
										ReportUtil.printError(errMsg);
										retVal = false;
									}
								}
							}
						}
					}
				}
			} 
			else 
			{
				Trace.out("Failed in GlobalExec.runexe: ");
				String errMsg = s_gMsgBundle.getMessage("11961", true,
						new String[] { filePath,
								VerificationUtil.strArr2List(nodeList) });
				resultSet.addResult(nodeList, 2);
				resultSet.addErrorDescription(new ErrorDescription(errMsg));
				ReportUtil.printError(errMsg);
				retVal = false;
			}
	
		return retVal;
	}

	/**
	 * Construct and return the detailed message (if any) for the given result.
	 * @param msg The message.
	 * @param result Result object
	 * @return the detailed message.
	 */
	public static String getMsgWithExecutionDetails(String msg, Result result) {
	    if(msg == null || result == null)
		return msg;

	    String node = result.getNode();
	    String exectaskOutput = result.getExectaskOutput();

	    if(isStringGood(node) && isStringGood(exectaskOutput)) {
		String cmdDetailsMsg = fetchExecutionDetailsMessage(node, exectaskOutput);
		if(isStringGood(cmdDetailsMsg)) {
		    msg += LSEP + cmdDetailsMsg;
		}
	    }

	    return msg;
	}

	/**
	 * Parses the exectask output and extracts the command information.
	 */
	static List<CmdExecInfo> fetchCmdExecInfo(String exectaskOutput) {
	    Trace.out(1, "exectaskOutput=" + exectaskOutput);
	    List<CmdExecInfo> listCmdExecInfo = new ArrayList<CmdExecInfo>();
	    String[] cmdArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMD>", "</CV_CMD>");
	    String[] outputArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMDOUT>", "</CV_CMDOUT>");
	    String[] exitValArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_CMDSTAT>", "</CV_CMDSTAT>");

	    Trace.out(1, "cmdArr=" + strArr2List(cmdArr));
	    Trace.out(1, "outputArr=" + strArr2List(outputArr));
	    Trace.out(1, "exitValArr=" + strArr2List(exitValArr));

	    // defensive code
	    if (cmdArr.length != outputArr.length || cmdArr.length != exitValArr.length) {
		Trace.out("APPLICATION ERROR (IGNORED):: Found improper sets of " +
			  "CV_CMD, CV_CMDOUT and CV_CMDSTAT tags'" +
			  "cmdArr.length=" + cmdArr.length + "; " +
			  "outputArr.length=" + outputArr.length + "; " +
			  "exitValArr.length=" + exitValArr.length);
		return listCmdExecInfo;
	    }

	    for (int i = 0; i < exitValArr.length; i++) {
		String exitValStr = exitValArr[i];
		try {
		    int exitValInt = Integer.parseInt(exitValStr);
		    listCmdExecInfo.add(new CmdExecInfo(cmdArr[i], outputArr[i], exitValInt));
		} catch (NumberFormatException nfe) {
		    Trace.out("APPLICATION ERROR (IGNORED):: Found a non-numeric value '" +
				  exitValStr + "' for exit Value");

		    return listCmdExecInfo;
		}
	    }

	    return listCmdExecInfo;
	}

	/**
	 * Parses the exectask output and extracts the SLOS error information.
	 */
	static List<APIExecInfo> fetchAPIExecInfo(String exectaskOutput) {
	    Trace.out(1, "exectaskOutput=" + exectaskOutput);
	    List<APIExecInfo> listAPIExecInfo = new ArrayList<APIExecInfo>();
	    String[] slosEntriesArr = fetchTextByTagsRepeat(exectaskOutput, "<CV_ERR>", "</CV_ERR>");

	    // One entry is built for each CV_ERR block, with its fields taken from the SLOS_* tags
	    // inside that block.
	    for (String slosEntry : slosEntriesArr) {
		Trace.out ("SLOS entry ==>" + LSEP + slosEntry);
		
		String slosCategory = fetchTextByTags(slosEntry, "SLOS_CAT");
		String apiName = fetchTextByTags(slosEntry, "SLOS_OP");
		String errorNum = fetchTextByTags(slosEntry, "SLOS_DEPINFO");
		String paramValues = fetchTextByTags(slosEntry, "SLOS_OTHERINFO");
		String errTxtInEnglish = fetchTextByTags(slosEntry, "SLOS_DEPINFOSTR");
		String errTxtInCurrLocale = fetchTextByTags(slosEntry, "SLOS_LOCINFOSTR");
		
		Trace.out ("slosCategory=" + slosCategory);
                Trace.out ("apiName=" + apiName);
		Trace.out ("errorNum=" + errorNum);
                Trace.out ("paramValues=" + paramValues);
		Trace.out ("errTxtInEnglish=" + errTxtInEnglish);
                Trace.out ("errTxtInCurrLocale=" + errTxtInCurrLocale);
	    
		listAPIExecInfo.add(new APIExecInfo(slosCategory, apiName, errorNum, paramValues, 
						    errTxtInEnglish, errTxtInCurrLocale));
	    }

	    return listAPIExecInfo;
	}

    /**
     * To Encapsulate details of the command execution. Such as command,
     * corresponding output and exit value.
     * 
     */
    private static class CmdExecInfo {
	private String m_cmd;
	private String m_output;
	private int m_exitVal;

	CmdExecInfo(String cmd, String output, int exitVal) {
	    m_cmd = cmd;
	    m_output = output;
	    m_exitVal = exitVal;

	    Trace.out(LSEP + "m_cmd=" + m_cmd + LSEP + "m_output=" + m_output + LSEP + "m_exitVal=" + m_exitVal);
	}

	String getCmd() {
	    return m_cmd;
	}

	String getOutput() {
	    return m_output;
	}

	int getExitVal() {
	    return m_exitVal;
	}
    }

	/**
	 * To Encapsulate details of a SLOS error entry. Such as category,
	 * operation, error number, other info and error texts.
	 * 
	 */
	private static class APIExecInfo {
		private String m_slosCategory;	// SLOSCategory (CATEGORY of SLOS ERROR)
		private String m_apiName;	// SLOS Operation (Obtained from SLOS ERROR)
		private String m_errorNum;	// SLOS_DEPINFO (Obtained from SLOS ERROR)
		private String m_otherInfo;	// SLOS_OTHERINFO (Obtained from SLOS ERROR)
		private String m_errTxtInEnglish; // SLOSDepinfoStrEnglish (Obtained from SLOS ERROR)
		private String m_errTxtInCurrLocale; // SLOSDepinfoStrCurrLocale (Obtained from SLOS ERROR)

		APIExecInfo(String slosCategory, String apiName, String errorNum, String otherInfo, 
			    String errTxtInEnglish, String errTxtInCurrLocale) {
		    m_slosCategory = slosCategory;
		    m_apiName = apiName;
		    m_errorNum = errorNum;
		    m_otherInfo = otherInfo;
		    m_errTxtInEnglish = errTxtInEnglish;
		    m_errTxtInCurrLocale = errTxtInCurrLocale;
		}

		String getSlosCategory() {
		    return m_slosCategory;
		}

		String getApiName() {
		    return m_apiName;
		}

		String getErrorNum() {
		    return m_errorNum;
		}

		String getOtherInfo() {
		    return m_otherInfo;
		}

		String getErrTxtInEnglish() {
		    return m_errTxtInEnglish;
		}

                String getErrTxtInCurrLocale() {
		    return m_errTxtInCurrLocale;
		}
	}

	/**
	 * Get the AFD driver command path
	 */
	public static String getAFDDriverCommandPath(String giHome) 
	{
		return sVerificationUtil.getAFDDriverCommandPath(giHome);
	}
	
	/**
	 * Get the AFD tool command path
	 */
	public static String getAFDToolCommandPath(String giHome) 
	{
		return sVerificationUtil.getAFDToolCommandPath(giHome);
	}
	
	/**
	 * Gets the Shell Resource limits from CVU System Property for the Local Node
	 * Returns a Hashtable with the key being the resource type and value being the resource limit
	 */
	public static Hashtable<ShellResourceType, Hashtable<ShellLimitType,String>> getLocalNodeShellLimitsFromCVUSystemProperty() {
	    // Both lazy getters call readCVUOSSettingProperty. While a field stays null after the
	    // read, every call reads the property again.
	    if(m_localNodeShellLimits == null) {
		readCVUOSSettingProperty();
	    }

	    return m_localNodeShellLimits;
	}
	
	/**
	 * Gets the umask part of from CVU System Property for the Local Node
	 * Returns a String representing the umask of the local node
	 */
	public static String getLocalNodeUmaskFromCVUSystemProperty() {
	    if(m_localNodeUmask == null) {
		readCVUOSSettingProperty();
	    }

	    return m_localNodeUmask;
	}
	
	/* 
	   Shell resource limits of the local node, loaded lazily
	*/
	private static Hashtable<ShellResourceType,Hashtable<ShellLimitType,String>> m_localNodeShellLimits = null;
	/* 
	   Shell umask of the local node, loaded lazily
	*/
	private static String m_localNodeUmask = null;

}
