/*
 * Reads one kernel parameter from a node, either its current value via "-getkernelparam" or its
 * configured value via "-getconfigkernelparam". The constructor fixes the arguments and the mode.
 * Execute runs the base command, rejects failed or empty output, then routes the joined output to
 * one of two parsers. The parsers append values to the Result in a fixed order that callers depend
 * on: page size before the current value, and configured value before the configuration file.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

public class GetKernelParamCommand extends VerificationCommand 
{
    // Arguments for the command-line utility -getkernelparam
    private static String m_arg_kernelparam = "-getkernelparam";
    private static String m_arg_configkernelparam = "-getconfigkernelparam";
    /**
     * Set only by the three-argument constructor, this flag selects which parser execute uses.
     */
    private boolean m_configured=false;
    private String m_param;

    /**
     * Constructor to get the kernel param value from the nodeName.
     */
    public GetKernelParamCommand(String nodeName, String param) 
    {
        // This form sends only two arguments and no distribution ID, and it always reads the
        // current value.
        super(nodeName, null, null);
        m_param = param;
        String [] args = new String[2] ;
        args[0] = m_arg_kernelparam;
        args[1] = m_param;
        super.setArgs(args);
    }
   
    /**
     * Constructor to get the configured kernel param value from the nodeName.
     */
    public GetKernelParamCommand(String nodeName, String param, boolean configured) 
    {
        super(nodeName, null, null);
        m_param = param;
        String [] args = new String[3] ;
        m_configured=configured;
        if (configured)
            args[0] = m_arg_configkernelparam;
        else
             args[0] = m_arg_kernelparam;
        args[1] = m_param;
        // The distribution ID is sent as the third argument in both modes, including when
        // configured is false.
        args[2] = VerificationUtil.getUniqueDistributionID();
        super.setArgs(args);
    }

 
    public boolean execute() 
    {
        if ( Trace.isLevelEnabled(2) ) 
        {
            Trace.out( "Entry" );
        }
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult) 
        {
            String trcTxt = "super.execute() failed for kernel param " + m_param;
            if ( Trace.isTraceEnabled() ) 
            {
                Trace.out( trcTxt );
            }
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("getting kernel param failed");
            result.setStatus( 2 );
            return false;
        }

        // Parse result
        // if the status is false or no result string, that means there is error. Therefore display 
        // error string
        if (  ( ! commandResult.getStatus() ) || ( commandResult.getResultString() == null )  )
        {
            Trace.out( "ERROR:GetKernelParamCommand:: " + commandResult.getResultString());
            result.addErrorInfo( "ERROR:GetKernelParamCommand:: "+ commandResult.getResultString() );
            result.addTraceInfo( "ERROR:GetKernelParamCommand:: " + commandResult.getResultString() );
            result.setStatus( 2 );
            return false;
        }
        
        // now this is the time when we have the right output to parse
        String [] resultString=getCommandResult().getResultString();
        String reoutput=VerificationUtil.strArr2String(resultString);
        Trace.out("reoutput="+reoutput);
        
        if (m_configured)
            parseConfigKernelParam(reoutput,result);
        else
            parseCurrentKernelParam(reoutput,result);
        return true;
    }
    
    /**
     * Fetches the kernel param value from the output of the command line invocation
     * @param reoutput e.g : <CV_CUR>30</CV_CUR>
     */
    private void parseCurrentKernelParam( String reoutput, Result result )
    {
        // When the CV_CUR tag is present, the tagged branch is used. Otherwise the code falls back
        // to the plain verification value further down.
        String paramCurrentValueString = VerificationUtil.fetchTextByTags( reoutput, "<CV_CUR>", "</CV_CUR>" );
        if(paramCurrentValueString!=null)
        {
            paramCurrentValueString = VerificationUtil.fetchTextByTags( reoutput, "<CV_CUR>", "</CV_CUR>" );
            String pageSizeValueString = VerificationUtil.fetchTextByTags( reoutput, "<PAGE_SIZE>", "</PAGE_SIZE>" );
            if ( paramCurrentValueString != null )
            {
                if( Trace.isLevelEnabled( 1 ) )
                {
                    Trace.out( "The actual value for kernel param: " + m_param + " on node:" + m_node +
                            " is " + paramCurrentValueString );
                    Trace.out( "The page size for kernel param: " + m_param + " on node:" + m_node +
                            " is " + pageSizeValueString );
                    }
                result.addTraceInfo( "The actual value for kernel param: " + m_param + " on node:" + m_node +
                        " is " + paramCurrentValueString );
                result.addTraceInfo( "The page size for kernel param: " + m_param + " on node:" + m_node +
                        " is " + pageSizeValueString );
                // The page size is added only when it is non-blank, so result info is [pageSize,
                // value] or just [value]. For example, "<CV_CUR>30</CV_CUR><PAGE_SIZE> 4096
                // </PAGE_SIZE>" yields ["4096", "30"]. The current value itself is not trimmed.
                if ( VerificationUtil.isStringGood( pageSizeValueString ) )
                {    
                    // trimming as the value may have blanks around it
                    result.addResultInfo( pageSizeValueString.trim() );
                }
                result.addResultInfo( paramCurrentValueString );
                result.setStatus( 1 );
                return;
            }
            return;
        }
        
        // fall back to the verification value in the output
        String paramValueString = VerificationUtil.fetchVerificationValue(reoutput);
        
        if( Trace.isLevelEnabled( 1 ) )
        {
            Trace.out( "The value for kernel param: " + m_param + " on node:" + m_node +
                " is " + paramValueString );
        }
        result.addTraceInfo( "The value for kernel param: " + m_param + " on node:" + m_node +
            " is " + paramValueString );
        result.addResultInfo( paramValueString );

        result.setStatus(1);
        return;
    }
    
    private void parseConfigKernelParam( String reoutput, Result result )
    {
        // The CV_CFG content is taken as is. On non-Linux platforms, or when it is blank, it is
        // added unchanged, possibly null, and status is still 1.
        String paramCfgValueString = VerificationUtil.fetchTextByTags( reoutput, "<CV_CFG>", "</CV_CFG>" );
        
        // on Linux the configured kernel parameter has format <filename>:<kernelparamvalue>
        // need to separate this into kernelparamvalue and filename
        if (VerificationUtil.isPlatformLinux() && VerificationUtil.isStringGood(paramCfgValueString)) 
        {
            // Splitting at the last colon keeps any colons in the file path intact. For example,
            // "/etc/sysctl.conf:4096" adds "4096" and then "/etc/sysctl.conf". Without a colon,
            // the whole string is added as the value.
            int index = paramCfgValueString.lastIndexOf(":");
            if (index != -1) {
                String paramValue = paramCfgValueString.substring(index + 1);
                Trace.out("Configured Kernel Param value : "+paramValue);
                result.addResultInfo(paramValue);
                String confFile = paramCfgValueString.substring(0, index);
                Trace.out("Conf file : "+confFile);
                result.addResultInfo(confFile);
            }else{
                result.addResultInfo(paramCfgValueString);
            }
        }else
        {
            result.addResultInfo( paramCfgValueString );
        }
        
        result.addTraceInfo( "The configured value for kernel param: " + m_param + " on node:" + m_node +
            " is " + paramCfgValueString );
        result.setStatus( 1 );
        return;
    }
}
