/*
 * Reads a shell resource limit for a user on a node. The constructor fixes the arguments as
 * "-getrlimit", user, limit type and resource. Execute runs the base command, checks its status
 * and output, and takes the verification value of the joined output as the limit. Success stores
 * that value with status 1, and every other outcome sets status 2 and returns false.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class GetRLimitCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getrlimit
    private static String m_arg1 = "-getrlimit";
    private String m_userName;
    private String m_limitType;
    private String m_resource;

    /**
     * Constructor to create GetRLimitCommand
     */
    public GetRLimitCommand( String nodeName, String userName, String limitType, String resource )
    {
        super(nodeName, null, null);
        m_userName = userName;
        m_limitType = limitType;
        m_resource = resource;
        // The argument positions are fixed, and the node-side utility reads them in this order.
        String[] args = new String[4];
        args[0] = m_arg1;
        args[1] = m_userName;
        args[2] = m_limitType;
        args[3] = m_resource;

        super.setArgs(args);
    }

    public boolean execute()
    {
        if( Trace.isLevelEnabled( 2 ))
        {
            Trace.out("GetRLimitCommand::Inside execute() " + Thread.currentThread().getName());
        }
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult) 
        {
            String trcTxt = "super.execute() failed for GetRLimitCommand...";
            // Failure tracing to the trace log appears only at level 15, though the Result always
            // receives the trace and error text.
            if( Trace.isLevelEnabled( 15 ))
            { 
                Trace.out(trcTxt);
            }
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("GetRLimitCommand failed");
            result.setStatus(2);
            return false;
        }

        // This catches a command that executed but reported failure or returned no output lines.
        if ( ! commandResult.getStatus() || 
             commandResult.getResultString() == null )
        {
        
            if( Trace.isLevelEnabled( 15 ) )
            {
                Trace.out( "ERROR:GetRLimitCommand:: " + commandResult.getResultString() );
            }
            result.addErrorInfo( "ERROR:GetRLimitCommand:: "+ commandResult.getResultString() );
            result.addTraceInfo( "ERROR:GetRLimitCommand:: " + commandResult.getResultString() );
            result.setStatus( 2 );
            return false;
        }
        // Parse the output for the shell limit value
        String [] resultString=getCommandResult().getResultString();
        String reoutput=VerificationUtil.strArr2String(resultString);
        String paramValueString = VerificationUtil.fetchVerificationValue(reoutput);

        // A blank verification value fails with status 2. Unlike the other failure paths, it adds
        // no error or trace info to the Result.
        if (VerificationUtil.isStringGood(paramValueString))
        {
            result.addResultInfo( paramValueString );
            Trace.out("Shell limit configured on node is : "+paramValueString);
            Trace.out("The value for username= "+m_userName+" limitType="+m_limitType+" resouce: "+m_resource + " on node:" + m_node +
                    " is " + paramValueString );
            result.setStatus(1);
            Trace.out("GetRLimitCommand: Exit with success");
            return true;
        }
        else {
        	Trace.out("Failure in retrieval of shell limits from node. CV_VAL contents are empty.");
            result.setStatus(2);
            return false;
        }
    }
}
