package oracle.ops.verification.framework.nativesystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This is a parser class which parses the exectask output of the remote nodes and converts it into the 
 * corresponding object required by the calling verification task. 
 *
 */
class sExecutionAnalyzer extends ExecutionAnalyzer
{

    public sExecutionAnalyzer()
    {
    }


    /**
     * Parses the exectask output to determine if there is enough memory
     *
     * @param etoutput    - the exectask output from remote node as String
     * @param memReqd     - memory in long value
     * @param result      - result set by the calling verification task
     * @return boolean value indicating if the test passed
     *
     */
    public boolean verifyMemory(String etoutput, long memReqd, Result result, boolean forSwapCalc)
    {
        return verifyMemory(etoutput, new StorageSize(memReqd,StorageUnit.BYTE), result, forSwapCalc);
    }

    /**
     * Status codes used throughout this class: 1 means passed, 2 means error (exectask failed or
     * its output could not be parsed), and 3 means the check ran but the node did not meet the
     * requirement. The forSwapCal flag is not read here.
     */
    public boolean verifyMemory(String etoutput, StorageSize memReqd, Result result, boolean forSwapCal) throws UnsupportedOperationException
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyMemory...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckMemory failed");
            result.setStatus(2);
            return false;
        }

        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Convert it to double value and compare with the reqd memory
        double avlMem = 0.0;
        StorageSize avlMemSS=new StorageSize(0.0, StorageUnit.BYTE);
        try
        {
            // The available amount from the node is taken to be in bytes. A non-numeric value is
            // an error (status 2), not a failed check.
            avlMem= VerificationUtil.parseStringToNumber(txtVal);
            avlMemSS = new StorageSize(avlMem, StorageUnit.BYTE);
        }
        catch (NumberFormatException e)
        {
            result.addTraceInfo("Invalid number format for memory available.");
            result.addErrorInfo("checkMemory failed");
            result.setStatus(2);
            return false;
        }

        // Add the details to the Result
        result.addResultInfo(avlMemSS);
        result.addResultInfo(memReqd);

        // Equal sizes pass. The comparison is done through StorageSize, so memReqd may be in any
        // unit.
        if ( avlMemSS.compareTo(memReqd) >= 0 )
        {
            result.setStatus(1);
            return true;
        }
        else
        {
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if the OS has a specific OS version
     *
     * @param etoutput    - the exectask output from remote node as String
     * @param osver       - the OS version to be verified on remote node
     * @param result      - result set by the calling verification task
     * @return boolean    - the result true indicates the OS version is present on the remote node
     *
     */
    public boolean verifyOSVersion(String etoutput, String osver, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyOSVersion...");

        // Build the regular expression pattern based on the OS version on which the command needs to be
        // run. The command should work irrespective of the data after X.Y.
        String osverEx = osver + ".*";	// OS version matching pattern


        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckOSVersion failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node. It is OS version
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Check if the returned OS version value matches the specified pattern
        boolean bMatched = Pattern.matches(osverEx, txtVal);

        if ( bMatched ) // Success
        {
            result.addResultInfo(txtVal);
            result.setStatus(1);
            return true;
        }
        else
        {
	    result.addResultInfo(txtVal);
            result.addTraceInfo("*** OS version check failed. Unexpected pattern");
            result.addErrorInfo("CheckOSVersion failed");
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if the given file is expected to be in a system path
     *
     * @param etoutput    - the exectask output from remote node as String
     * @param pathName    - the path of the file being checked
     * @param result      - result set by the calling verification task
     * @return boolean    - the result true indicates the file is in the given path
     *
     */
    public boolean verifyFileInSysPath(String etoutput, String pathName, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyFileInSysPath...");

        // Check if exectask completed fine
        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("verifyFileInSysPath failed");
            result.setStatus(2);
            return false;
        }

        // The exit status must be the string "0". Any other value, including one with surrounding
        // whitespace, counts as failure.
        if ( VerificationUtil.fetchVerificationResult(etoutput).equals("0") )	// 0 means success
        {
            result.addTraceInfo("*** File existence check in system path was successful. ");
            result.setStatus(1);
            return true;
        }
        else
        {
            result.addTraceInfo("*** File existence check in system path failed. ");
            result.addErrorInfo("verifyFileInSysPath failed");
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if the given file exists
     *
     * @param etoutput    - the exectask output from remote node as String
     * @param pathName    - the path of the file being checked
     * @param result      - result set by the calling verification task
     * @return boolean    - the result true indicates the file exists
     *
     */
    public boolean verifyFileExists(String etoutput, String pathName, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyFileExists...");

        // Check if exectask completed fine
        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("verifyFileExists failed");
            result.setStatus(2);
            return false;
        }

        // On success, the verification value (the file size) is added unparsed and untrimmed.
        if ( VerificationUtil.fetchVerificationResult(etoutput).equals("0") )	// 0 means success
        {
            String fileSize = VerificationUtil.fetchVerificationValue(etoutput);
            result.addResultInfo(fileSize);
            result.addTraceInfo("*** File existence check was successful. ");
            result.setStatus(1);
            return true;
        }
        else
        {
            result.addTraceInfo("*** File existence check failed. ");
            result.addErrorInfo("verifyFileExists failed");
            result.setStatus(3);
            return false;
        }
    }

    public boolean verifyFileVersion(String etoutput, String pathName,
                                     String desiredVersion, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyFileVersion...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("verifyFileVersion failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();
        // Check if the returned file version equals the desired version
        boolean bMatched = desiredVersion.equals(txtVal);

        if (bMatched) // Success
        {
            result.addTraceInfo("*** File version check was successful. ");
            result.addResultInfo(txtVal);
            result.setStatus(1);
            return true;
        }
        else
        {
	    result.addResultInfo(txtVal);
            result.addTraceInfo("*** File version check failed. ");
            result.addErrorInfo("verifyFileVersion failed");
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if there is enough swap space
     *
     * @param  etoutput   - the exectask output from remote node as String
     * @param  swReqd     - swap space in long value
     * @param  result     - result set by the calling verification task
     * @return boolean    - indicating if the test passed
     *
     */
    public boolean verifySwapSpace(String etoutput, long swReqd, Result result)
    {
        return verifySwapSpace(etoutput, new StorageSize(swReqd,StorageUnit.BYTE), result);
    }

    public boolean verifySwapSpace(String etoutput, StorageSize swReqd, Result result) throws UnsupportedOperationException
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifySwapSpace...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");

            result.addErrorInfo("checkSwapSpace failed");
            result.setStatus(2);
            return false;
        }

        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Convert it to double value and compare with the reqd swap space
        double avlSwap = 0.0;
        // The node value is parsed as bytes. A parse failure gives status 2 rather than 3.
        StorageSize avlSwapSS=new StorageSize(0.0, StorageUnit.BYTE);
        try
        {
            avlSwap= VerificationUtil.parseStringToNumber(txtVal);
            avlSwapSS = new StorageSize(avlSwap, StorageUnit.BYTE);

        }
        catch (NumberFormatException e)
        {
            result.addTraceInfo("Invalid number format for swap space.");
            result.addErrorInfo("checkSwapSpace failed");
            result.setStatus(2);
            return false;
        }

        // Add the details to the Result
        result.addResultInfo(avlSwapSS);
        result.addResultInfo(swReqd);

        // Available swap equal to the requirement passes.
        if ( avlSwapSS.compareTo(swReqd) >= 0 )
        {
            result.setStatus(1);
            return true;
        }
        else
        {
            result.setStatus(3);
            return false;
        }
    }

    public boolean verifySysParam(String etoutput, String param, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifySysParam...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("Error while checking system parameter");
            result.setStatus(2);
            return false;
        }

        // Get the remote node exit status
        if ( VerificationUtil.fetchVerificationResult(etoutput).equals("1") )
        {
            result.addTraceInfo("*** param not defined.");
            result.addErrorInfo("Param '"+param+"' does not exist");
            result.setStatus(3);
            return false;
        }

        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        result.addResultInfo(txtVal);
        result.setStatus(1);
        return true;
    }

    public boolean verifyOSPatch(String etoutput, String reqdPack, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyOSPatch...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("Error while checking OS pack");
            result.setStatus(2);
            return false;
        }

        // Get the remote node exit status
        if ( VerificationUtil.fetchVerificationResult(etoutput).equals("1") )
        {
            result.addTraceInfo("*** No Pack is available.");
            result.addErrorInfo("OS pack '"+reqdPack+"' is not available.");
            result.setStatus(3);
            return false;
        }

        String avlPack = VerificationUtil.fetchVerificationValue(etoutput);
        avlPack=avlPack.trim();

        // Result gets stored in the result object
        result.addResultInfo(avlPack);

        // Compares the available Patch with the required one, number by number
        int compResult = VerificationUtil.compareVersions(avlPack, reqdPack, ".");

        if ( compResult >= 0 )
        {
            result.setStatus(1);
            return true;
        }

        result.setStatus(3);
        return false;
    }

    public boolean verifyArchitecture(String etoutput, List<String> archValList, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyArchitecture...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckArchitecture failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Check if the returned architecture value matches the specified pattern

        boolean bMatched = false;
        // A null or empty allowed list accepts any architecture, including an empty value.
        if (archValList == null || archValList.size() == 0)
            bMatched = true;
        else
        for (String archVal : archValList)
        {
            // Stops at the first prefix that matches. Each entry is used as a regex prefix, so
            // regex metacharacters in an entry are interpreted, not taken literally.
            if (bMatched)
                break;
            String archEx = archVal + ".*";	// Architecture matching pattern
            // Check if the returned architecture value matches the specified pattern
            bMatched = Pattern.matches(archEx, txtVal);
        }
        if ( bMatched ) // Success
        {
            result.addTraceInfo("System architecture check passed");
            result.addResultInfo(txtVal);
            result.setStatus(1);
            return true;
        }
        else
        {
	    // A mismatch on an empty value is reported as status 2 (error), since nothing was returned
	    // to compare. A non-empty mismatch gives status 3 (failed).
	    if (( txtVal == null ) || ( txtVal.length() == 0 ))
            {
                result.addTraceInfo("System architecture check failed");
		result.addErrorInfo("Architecture check failed");
                result.setStatus(2);
                return false;
            }

            result.addTraceInfo("Pattern did not match: "+txtVal);
            result.addTraceInfo("*** Architecture check failed. Unexpected pattern");
            result.addErrorInfo("Architecture check failed");
	    result.addResultInfo(txtVal);
            result.setStatus(3);
            return false;
        }
    }

    public boolean verifyDaemonLiveliness(String etoutput, String dmnname, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyDaemonLiveliness...");

	if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckDaemonLiveliness failed");
            result.setStatus(2);
            return false;
        }

        if ( VerificationUtil.fetchVerificationResult(etoutput).equals("0") ) // 0 means success
        {
            // Trace.out logs to the trace file only. The daemon name is also the sole result info
            // on success.
            Trace.out("Daemon liveliness check passed for " + dmnname);
		result.addResultInfo(dmnname);
            result.setStatus(1);
            return true;
        }
        else
        {
            Trace.out("Daemon liveliness check failed for " + dmnname);
            result.addTraceInfo("*** Daemon liveliness check failed.");
            result.addErrorInfo("CheckDaemonLiveliness failed for " + dmnname);
            result.setStatus(3);
            return false;
        }
    }

    public boolean pickRunExeOutput(String etoutput, Result result)
    {
        Trace.out("==== Exectask output: " + etoutput);
        result.addTraceInfo("*** Inside sExecutionAnalyzer.pickRunExeOutput...");

	if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("RunExeCommand failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

	// Create a String[] of outputs applying the line.separator as the delimiter
	String[] outlist = VerificationUtil.getTokensAsArray(txtVal, System.getProperty("line.separator"));
	// The split lines are added first, then the full raw output.
	result.addResultInfo(outlist);
	result.addResultInfo(etoutput);
	result.setStatus(1);
	return true;
    }

    /**
     * Parses the exectask output to determine if there is enough available memory
     *
     * @param  etoutput   - the exectask output from remote node as String
     * @param  swReqd     - memory in long value
     * @param  result     - result set by the calling verification task
     * @return boolean    - indicating if the test passed
     *
     */
    public boolean verifyAvailMemory(String etoutput, long swReqd, Result result)
    {
	return verifyAvailMemory(etoutput, new StorageSize(swReqd,StorageUnit.BYTE), result);
    }

    public boolean verifyAvailMemory(String etoutput, StorageSize swReqd, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyAvailMemory...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckAvailMemory failed");
            result.setStatus(2);
            return false;
        }

        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Convert it to double value and compare with the reqd memory
        double avlMem = 0.0;
        StorageSize avlMemSS=new StorageSize(0.0, StorageUnit.BYTE);
        try
        {
            avlMem= VerificationUtil.parseStringToNumber(txtVal);
            avlMemSS = new StorageSize(avlMem, StorageUnit.BYTE);
        }
        catch (NumberFormatException e)
        {
            result.addTraceInfo("Invalid number format for available memory.");
            result.addErrorInfo("checkAvailMemory failed");
            result.setStatus(2);
            return false;
        }

        // Add the details to the Result
        result.addResultInfo(avlMemSS);
        result.addResultInfo(swReqd);

        // Available memory equal to the requirement passes. The result info order is available
        // size, then required size.
        if ( avlMemSS.compareTo(swReqd) >= 0 )
        {
            result.setStatus(1);
            return true;
        }
        else
        {
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if a required process is running
     *
     * @param  etoutput   - the exectask output from remote node as String
     * @param procName    - name of the process being checked for aliveness
     * @param  result     - result set by the calling verification task
     * @return boolean    - indicating if the test passed
     *
     */
    public boolean verifyProcessAlive(String etoutput, String procName, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyProcessAlive...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckProcessAlive failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        // Check if the returned process details are not empty

        if ( (txtVal.length() != 0) && (!txtVal.equals(" ")) )
        {
            result.addResultInfo(txtVal);
            result.setStatus(1);
            return true;
        }
        else
        {
            result.addTraceInfo("*** Process alive check failed. Unexpected pattern");
            result.addErrorInfo("CheckProcessAlive failed");
            result.setStatus(3);
            return false;
        }
    }

    /**
     * Parses the exectask output to determine if the machine is at a specific runlevel
     *
     * @param  etoutput   - the exectask output from remote node as String
     * @param runLvlReqd  - required runlevel to be verified against
     * @param  result     - result set by the calling verification task
     * @return boolean    - indicating if the test passed
     *
     */
    public boolean verifyRunlevel(String etoutput, int runLvlReqd, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyRunlevel...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckRunlevel failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
        txtVal=txtVal.trim();

        int start,end,runLvl;

        // Regular expression pattern for the run level output
        String runLvlEx = ".*run-level .*"; // Run level output format

       	boolean bMatched = Pattern.matches(runLvlEx, txtVal);

    	if ( bMatched ) // Success
        {
            // Assumes exactly one "run-level " token. indexOf + 9 lands on the trailing space of
            // the 10-character marker, and + 12 ends two characters past the first digit. For
            // example, "run-level 3 Jan" gives the substring " 3 " and trim leaves "3". If
            // "run-level 3" ends the string, end exceeds the length and substring throws
            // StringIndexOutOfBoundsException, which is not caught here.
            start = txtVal.indexOf("run-level ")+9;
            end = txtVal.indexOf("run-level ")+12;
            String val = txtVal.substring(start,end);
            val=val.trim();
            try
            {
            	runLvl = (Integer.parseInt(val));
            }
            catch ( NumberFormatException nfe )
            {
            	// A value that does not parse becomes -1, so it can only equal a required level of
            	// -1. Otherwise it is reported as a FAILED mismatch carrying the raw text, not as
            	// an error.
            	runLvl = -1;
            }
            if ( runLvl == runLvlReqd )
            {
            	result.addResultInfo(val);
            	result.setStatus(1);
            	return true;
            }
            else
            {
                result.addTraceInfo("*** Run level check failed. Reqd: "+Integer.toString(runLvlReqd)+", found: "+val);
                result.addErrorInfo("CheckRunlevel failed");
                result.addResultInfo(val);
                result.setStatus(3);
                return false;
            }
        }
        else
        {
            result.addTraceInfo("*** Run level check failed. Unexpected pattern");
            result.addErrorInfo("CheckRunlevel failed");
            // A missing "run-level " marker gives status 2 (error). A parsed but different level
            // gives status 3 (failed).
            result.setStatus(2);	// For an unexpected pattern, we return ERROR status...
            return false;
        }
    }

	public boolean verifyTimeZone(String etoutput, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.verifyTimeZone...");

        if ( VerificationUtil.fetchExecResult(etoutput)==false )
        {
            result.addTraceInfo("Exectask result failed");
            result.addErrorInfo("CheckTimeZone failed");
            result.setStatus(2);
            return false;
        }

        // Get the verification value done on the remote node
        String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
		// An empty verification value is treated as success with an empty time zone, not as an
		// error. Every non-failing exectask run therefore passes this check.
		if ( (txtVal == null) || (txtVal.length() == 0) )
		{
			// No value returned, report an empty time zone
			result.addResultInfo("");
			result.addTraceInfo("Check TimeZone Consistency successful");
            result.setStatus(1);
            return true;
		}
        txtVal=txtVal.trim();
		// Only the first line is kept. split never returns an empty array for a trimmed non-empty
		// string, so the else branch is not reached in practice.
		String[] tzone=txtVal.split("\n");
        
		if (tzone.length>0) //only add the description of first line to the result as result
		   result.addResultInfo(tzone[0]);
		else
		   result.addResultInfo(txtVal);

		result.addTraceInfo("Check TimeZone Consistency successful");
        result.setStatus(1);
        return true;
    }

	// Method to apply the pattern tagPattern to the output and get the right value
	// Most of the time this substring arrives in the location where we want it, but just to
	// be sure we apply the splitting and matching exercise
	private String filterValueForTimeZone(String Output, String tagPattern)
	{
		// An empty or missing tag match still returns a token here, never null, as long as the
		// split yields at least one element.
		String[] theArray = VerificationUtil.string2strArr(Output, "#");
		String retstr = "";
		String delim = "#";
		int len = theArray.length;

		if ( len > 0 )
		{
			// Now, find the output Array in which 2 elements before it has got the tagPattern, that
			// will be our desired value
			int theIndex = 0;
			for ( int j=0; j<len; j++ )
			{
				// Looks for the value sandwiched between two "#"-separated tokens that both
				// contain tagPattern. For example, with "x#TAG#val#TAG", j=3 matches and index 2
				// ("val") is chosen. The last such match wins. With no match, the first token is
				// returned.
				if ( (j >=2) && ( theArray[j].contains(tagPattern)) && (theArray[j-2].contains(tagPattern)) )
				{
					theIndex = j-1;
				}
			}
			retstr = theArray[theIndex];
		}
		return retstr;
	}

	/**
	 * This method parses the exectask output to obtain the list of groups present on the given node
     *
     * @param  etoutput   - the exectask output from remote node as String
     *
	 * @return a list containing the list of group names on success
	 */
	public List<String> parseGetGroupsOutput(String etoutput)
	{
		// Create a holder for the group list and return this to the caller
		List<String> groupList = new ArrayList<String>();

		Trace.out(5, "*** Inside sExecutionAnalyzer.parseGetGroupsOutput...");
		Trace.out("==== Exectask output: " + etoutput);
		VerificationLogData.log("Exectask output is: " + etoutput);
        // Failure is signalled by an empty list, never null. The caller cannot tell a failed
        // command from a node that has no groups.
        if ( VerificationUtil.isStringGood(etoutput) && VerificationUtil.fetchExecResult(etoutput) )
        {
			// Get the verification value done on the remote node i.e. the group list in comma-separated format
			String txtVal = VerificationUtil.fetchVerificationValue(etoutput);
			if ( VerificationUtil.isStringGood(txtVal) )
			{
				txtVal=txtVal.trim();
				// Start putting in the values extracted into the array list
				groupList.addAll(Arrays.asList(txtVal.split(",")));
			}
        }
		else
		{
			// Exectask result was failure. Hence the reason for it to fail can be logged
            VerificationLogData.log("Exectask result failed");
			Trace.out(5, "Exectask result failed");
			Trace.out(5, "exectask -getgroups command failed");
		}
		return groupList;
	}

	public boolean parseRunFixupOutput(String etoutput, Result result)
    {
        result.addTraceInfo("*** Inside sExecutionAnalyzer.parseRunFixupOutput...");

		Trace.out("==== Exectask output: " + etoutput);
        VerificationLogData.log("Exectask output is -" + etoutput);
		String output = null;
		// Everything before the first "<CV_" tag is dropped so that fetchExecResult and
		// fetchVerificationValue see the tagged payload. When there is no tag, output stays null,
		// isStringGood rejects it, and the call reports status 2. A null etoutput throws here.
		if ( etoutput.contains("<CV_") )
		output = etoutput.substring(etoutput.indexOf("<CV_"));
		
		Trace.out("==== Truncated Exectask output: " + output);
        VerificationLogData.log("Truncated Exectask output is -" + output);

        if ( VerificationUtil.isStringGood(output) && VerificationUtil.fetchExecResult(output) )
        {
			// Get the verification value done on the remote node
			String txtVal = VerificationUtil.fetchVerificationValue(output);
			txtVal=txtVal.trim();
			Trace.out("The output file path retrieved is " + txtVal);
			result.addResultInfo(txtVal);
			// Result info order is the path value, then the truncated raw output. Callers read
			// them in that order.
			result.addResultInfo(output);
			result.setStatus(1);
			return true;
        }
		else
		{
			VerificationLogData.log("Exectask result failed");
			result.addTraceInfo("Exectask result failed");
			result.addErrorInfo("RunFixupCommand failed");
			result.setStatus(2);
			return false;
		}
    }
}
