/*
 * Reads the current wall-clock time on a node. The base command runs "-getCurrentTime", and
 * execute times that call. parseOutput extracts tagged year/month/day/hour/min/sec fields, parses
 * them into a Date, and subtracts the measured round-trip time before storing the epoch
 * milliseconds as result info. Execution failures record message 12104 with status 2, and
 * unparsable output records it with status 3.
 */
package oracle.ops.verification.framework.command;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class GetCurrentTimeCommand extends VerificationCommand 
{
    /**
     * Written by execute and read by parseOutput, so parseOutput is only meaningful after a timed
     * execution.
     */
    private long m_timeForRetrievalInMilliseconds = 0L; // the total time in milliseconds to retrieve the time from the node.
    private static String m_gettimeArg="-getCurrentTime";
    
    /**
     * Constructor to get create the command for getting current time on a node.
     * @param nodeName : the node from which the current time to be retrieved.
     */
    public GetCurrentTimeCommand(String nodeName) 
    {
        super(nodeName, null, null);
        String[] args = new String[1];
        args[0] = m_gettimeArg;
        super.setArgs(args);

    }

    public boolean execute() 
    {
        if (Trace.isLevelEnabled(2))
        {
            Trace.out("Entry");
        }
        // The timing brackets the whole base execute, so it includes process launch and remote
        // transport, not just the node-side clock read.
        long beginTimeInMillis = System.currentTimeMillis();
        boolean bResult = super.execute();
        long endTimeInMillis = System.currentTimeMillis();
        m_timeForRetrievalInMilliseconds = endTimeInMillis - beginTimeInMillis;
        Result result = this.getResult();
        if (!bResult) 
        {
            // This path uses commandResult's error string in the 12104 description because no
            // usable output exists.
            String trcTxt = "super.execute() failed for get current time on node " + m_node;
            if ( Trace.isTraceEnabled() )
            {
                Trace.out(trcTxt);
            }
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("getting current time failed");
            result.addErrorDescription(new ErrorDescription(
                    s_gMsgBundle.getMessage( "12104", true, new String[] { m_node } ) + 
                    LSEP + commandResult.getErrorString()));
            result.setStatus(2);
            return false;
        }

        // Parse result
        // if the status is false or no result string, that means there is error. Therefore display 
        // error string
        if (  ( ! commandResult.getStatus() ) || ( commandResult.getResultString() == null )  )
        {
            result.addErrorDescription(new ErrorDescription(
                    s_gMsgBundle.getMessage( "12104", true, new String[] { m_node } ) + 
                    LSEP + VerificationUtil.fetchError( VerificationUtil.strArr2String( getCommandResult().getResultString() ) ) ));
            result.setStatus( 2 );
            Trace.out( "ERROR:GetCurrentTimeCommand:: " + commandResult.getResultString());
            result.addErrorInfo( "ERROR:GetCurrentTimeCommand:: "+ commandResult.getResultString() );
            result.addTraceInfo( "ERROR:GetCurrentTimeCommand:: " + commandResult.getResultString() );
            result.setStatus( 2 );
            return false;
        }
        
        // now this is the time when we have the right output to parse
        String [] resultString=getCommandResult().getResultString();
        String reoutput=VerificationUtil.strArr2String(resultString);
        Trace.out("reoutput="+reoutput);
        parseOutput(reoutput, result);
        return true;
    }
    
    private void parseOutput(String reoutput, Result result)
    {
        // Only the verification value section is searched for the date tags. A blank section skips
        // straight to the status-3 error block below.
        String timeDateStr = VerificationUtil.fetchVerificationValue(reoutput);
        if (VerificationUtil.isStringGood(timeDateStr))
        {
            // time and date are returned in the following format :<YEAR>year</YEAR><MONTH>month</MONTH><DAY>day</DAY><HOUR>hour</HOUR><MIN>min</MIN><SEC>sec</SEC> 
            String year = VerificationUtil.fetchTextByTags(timeDateStr, "<YEAR>", "</YEAR>");
            String month = VerificationUtil.fetchTextByTags(timeDateStr, "<MONTH>", "</MONTH>");
            String day = VerificationUtil.fetchTextByTags(timeDateStr, "<DAY>", "</DAY>");
            String hour = VerificationUtil.fetchTextByTags(timeDateStr, "<HOUR>", "</HOUR>");
            String min = VerificationUtil.fetchTextByTags(timeDateStr, "<MIN>", "</MIN>");
            String sec = VerificationUtil.fetchTextByTags(timeDateStr, "<SEC>", "</SEC>");
            
            // The fields are concatenated into "yyyy-MM-dd HH:mm:ss" and parsed in the JVM's
            // default time zone. A missing or malformed field throws ParseException.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String pattern = year + "-" + month + "-" + day + " " + hour + ':' + min + ':' + sec;
            Trace.out("Current Date and time on node (" + m_node + ") is (" + pattern + ")");
            try 
            {
                Date date = format.parse(pattern);
                Trace.out("Total time to retrieve the current time from node is ( " + 
                           m_timeForRetrievalInMilliseconds + ") milliseconds");
                // The full round trip is subtracted from the node's reported time. For example, if
                // the parsed time is T ms and retrieval took 1500 ms, the stored value is T −
                // 1500.
                long timeOnNode =  date.getTime() - m_timeForRetrievalInMilliseconds;
                result.addResultInfo(Long.valueOf(timeOnNode));
                result.setStatus(1);
                return;
            } 
            catch (ParseException e) 
            {
                // After a parse failure, control falls through to the block below, so two 12104
                // descriptions are added and the status becomes 3.
                Trace.out("Failed to parse the date and time retrieved (" 
                        + timeDateStr + ") from node (" + m_node + ")");
                result.addErrorDescription(
                        new ErrorDescription(
                                s_gMsgBundle.getMessage( "12104", true, new String[] { m_node } ) + 
                            LSEP + e.getMessage()));
            }
        }
        // This is reached on a blank verification value or a parse failure, and the success path
        // returns before it.
        result.addErrorDescription(new ErrorDescription(
                s_gMsgBundle.getMessage( "12104", true, new String[] { m_node } ) + 
                LSEP + VerificationUtil.fetchError(reoutput)));
        result.setStatus(3);
    }
}
