/*
 * Checks whether a network port is available on a node. The constructor builds a fixed argument
 * vector of flag, protocol, port and an optional IP address, and the inherited VerificationCommand
 * execute runs it. The output lines are joined and passed to the platform ExecutionAnalyzer, which
 * records the port verdict in the shared Result. Because the arguments are set only in the
 * constructor, each instance checks exactly one port.
 */
package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CheckPortCommand extends VerificationCommand {

    // Arguments for the command-line utility -chkport
    private static String m_arg1 = "-chkport";
    private static String m_arg2 = "-chkportnumber";
    private String m_port;
    private String m_protocol;
    private String m_IPAddress;
    
    /**
     * Delegates with no IP address and usenetstat set to true, so args[0] becomes
     * "-chkportnumber".
     */
    public CheckPortCommand(String nodeName, String port, NetworkConstants.NetworkProtocol protocol)
    {
        this(nodeName, port, protocol, null, true);
    }

    public CheckPortCommand(String nodeName, String port, NetworkConstants.NetworkProtocol protocol, String IPAddress,boolean usenetstat)
    {
        super(nodeName, null, null);
        m_port = port;
        // A null protocol falls back to "TCP"; otherwise the enum's toString() value is passed
        // verbatim as args[1].
        if (null != protocol)
          m_protocol = protocol.toString();
        else
          m_protocol = "TCP"; //TCP is the default if not specified
        m_IPAddress = IPAddress;
        String [] args = null;
        // The array length decides whether the IP is sent: 4 slots when the address is non-blank,
        // otherwise 3. The layout is always flag, protocol, port, then the optional IP.
        if (VerificationUtil.isStringGood(m_IPAddress)) {
          args=new String[4]; //When an IP address is specified it is passed as a fourth parameter
          args[3] = m_IPAddress;
        }        
        else
          args= new String[3];
        
        // usenetstat false selects "-chkport", and true selects "-chkportnumber".
        if (!usenetstat)
          args[0] = m_arg1;
        else
          args[0] = m_arg2;

        args[1] = m_protocol;
        args[2] = m_port;
        
        super.setArgs(args);
    }

   public boolean execute()
    {
        Trace.out("CheckPortCommand::Inside execute() " + 
                  Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        // When the base execution fails, status 2 is recorded and the analyzer is never consulted.
        if (!bResult) 
        {
            String trcTxt = "super.execute() failed for " + m_protocol +  " port number " + m_port;
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("checking port availability failed");
            result.setStatus(2);
            return false;
        }

        // Parse the output and check port availability
        String [] resultString = getCommandResult().getResultString();
        String reoutput = VerificationUtil.strArr2String(resultString);
        // The analyzer, not this method, decides the result status from the output. Execute
        // returns true even when the port turns out to be unavailable.
        ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
        analyzer.verifyPortAvail(reoutput,result);
        return true;
    }
}
