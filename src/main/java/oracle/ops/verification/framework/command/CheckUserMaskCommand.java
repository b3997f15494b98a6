/*
 * Reads the effective umask on a node and compares it with an expected value. The base command
 * runs "-getusermask", and the output is joined and reduced to its verification value. The result
 * is split back into lines, and filterUmask picks the single line framed by the CV_BEGIN/CV_END
 * markers. The Result gets status 1 on a match, 3 on a mismatch and 2 when execution fails or no
 * valid octal value is found.
 */
package oracle.ops.verification.framework.command;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CheckUserMaskCommand extends VerificationCommand {

	/**
	 * The second element is a shell redirection that feeds empty stdin to the command on the node.
	 */
	private static String[] s_args = {"-getusermask","0</dev/null"};
	String m_umask;
	String m_curnode;
	String m_loginShell;
	
    public CheckUserMaskCommand(String nodename, String umask)
    {    	    	
    	super(nodename, s_args, null);//Executing the command to retrieve user mask on the nodename passed as a parameter
    	m_curnode = nodename;
    	m_umask = umask;
    }

    public boolean execute()
    {
    	String retval = null;
        Trace.out("CheckUserMask::Inside execute() " + 
                  Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult)
        {
            String trcTxt = " super.execute() failed for CheckUserMaskCommand...";
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("CheckUserMaskCommand failed");
            result.setStatus(2);
            return false;
        }
                               
       String	resultString= VerificationUtil.strArr2List(getCommandResult().getResultString(),
        System.getProperty("line.separator"));
      
       // The extracted verification value is split on the local line separator so that filterUmask
       // can examine the marker lines one by one.
       String valContent = VerificationUtil.fetchVerificationValue(resultString);
       retval = filterUmask(VerificationUtil.string2strArr(valContent,System.getProperty("line.separator")));
       if (null != retval && "" != retval)
       {
    	   // Both sides go through Integer.valueOf, which parses as decimal and drops leading
    	   // zeros. For example, a node value of "0022" and an expected "022" both become 22 and
    	   // match. m_umask must parse as an integer, or a NumberFormatException escapes.
    	   if (Integer.valueOf(retval).equals(Integer.valueOf(m_umask)))
    		{
               result.addTraceInfo("User mask matched with Expected Value: " + m_umask);
               result.addTraceInfo("User mask check passed");
               result.addResultInfo(retval);
               result.setStatus(1);
    		   return true;
    		}
    		else
    		{
    		   result.addTraceInfo("User mask retrieved was  : " + retval);
               result.addTraceInfo("User mask check failed. Unexpected umask");
               result.addErrorInfo("User mask check failed");
               result.addResultInfo(retval);
               result.setStatus(3);
    		   return false;

    		}
       }
       else
       {
          String trcTxt = " execute() failed for CheckUserMaskCommand...";
          result.addTraceInfo(trcTxt);
          result.addErrorInfo("CheckUserMaskCommand failed");
          result.setStatus(2);
          return false;
       }
        
     }

    //Takes the line that lies between the CV_BEGIN and CV_END lines and accepts it
    //as the umask value for the node if it consists of 1 to 4 octal digits.
    public String filterUmask(String[] Output)
    {
      String retstr = "";
      Matcher m;
      // An empty array skips the search and returns "", which execute treats as a failure with
      // status 2.
      int len = Output.length;
      if (len>0)
      {
    	int theIndex=0;
    	// CV_BEGIN must sit exactly two lines before CV_END, with the value between them. When
    	// several blocks exist, the last one wins. When none is found, theIndex stays 0, so the
    	// first line is tested instead.
    	for (int j=0; j<len; j++)
    	{
    	   if (Output[j].contains("CV_END") && j>=2 && Output[j-2]!=null && Output[j-2].contains("CV_BEGIN"))
    		 theIndex=j-1;
    	}
        // The value must be 1 to 4 octal digits. For example, "0022" is accepted, while "0089" or
        // "22 " yields "".
        Pattern p = Pattern.compile("^[0-7]{1,4}$");
        m=p.matcher( Output[theIndex]);
        if (m.matches())
           retstr = Output[theIndex];
       }
      Trace.out("Filtering out user mask value "+ retstr);
      return retstr;
    }
    
}
