/*
 * Runs the resolve-IP verification command on one node through the inherited VerificationCommand
 * machinery and turns its text output into a map from host name to IP address list. The
 * constructor fixes the two command arguments. execute() runs the base command, then parses every
 * HOST_INFO section of its output. On success it stores the map in the Result with status 1;
 * otherwise it records errors, sets status 2 and returns false.
 */
package oracle.ops.verification.framework.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

public class ResolveIPCommand extends VerificationCommand
{
    private static String m_resolveIPArg = "-resolveIP";
    private String m_nodeListStr;

    /**
     * Passes the flag followed by the raw node list string as the two command arguments; the node
     * list is also kept in m_nodeListStr.
     */
    public ResolveIPCommand(String nodeName, String nodeListStr)
    {
        super(nodeName, null, null);
        String[] args = new String[2];
        args[0] = m_resolveIPArg;
        args[1] = nodeListStr;
        m_nodeListStr = nodeListStr;
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("ResolveIPCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = getResult();
        // A failed base run adds trace and an error naming the node in m_key. When the base class
        // captured a non-empty exception text, it also adds an error description, then stops
        // before any output is parsed.
        if (!bResult) {
            String trcTxt = "super.execute() failed for resolving IP addresses...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("Resolving IP addresses failed on node " + m_key);
            result.setStatus(2);
            String excpt = super.getExceptionError();
            if (VerificationUtil.isStringGood(excpt)) {
                result.addErrorDescription(new ErrorDescription(excpt));
            }
            return false;
        }

        HashMap<String, List<String>> hostIPMap = new HashMap<String, List<String>>();
        String[] outputArr = VerificationUtil.fetchTextByTagsRepeat(getOutput(), "HOST_INFO");
        for (String output: outputArr) {
            // the first token is the host name; STATUS and IP are looked up by key
            String[] hostInfoArr = VerificationUtil.string2strArr(output);
            // Sections with at most one token carry no more than a host name, so they are skipped
            // rather than treated as errors.
            if (hostInfoArr.length <= 1) {
                continue;
            }

            try {
                String host = hostInfoArr[0].trim();
                String status = GenericUtil.getValueByKey(output, "STATUS").trim();
                // A STATUS of "0" is the only success value. The IP value is split on spaces, and
                // a host is kept only if that yields at least one entry; a repeated host replaces
                // its earlier list.
                if (status.equals("0")) {
                    String[] ipArr = VerificationUtil.string2strArr(GenericUtil.getValueByKey(output, "IP"), " ");
                    List<String> ipList = new ArrayList<String>(Arrays.asList(ipArr));
                    if (ipList.size() > 0) {
                        hostIPMap.put(host, ipList);
                    }
                } else {
                    // Any other status aborts at once: the partly built map is discarded and
                    // message 5820 names the failing host.
                    VerificationUtil.traceAndLog("Failed to retrieve IP address of the host " + host + " on node " + m_key);
                    String errMsg = s_gMsgBundle.getMessage("5820", true, new String[] {host});
                    result.addErrorDescription(new ErrorDescription(errMsg));
                    result.setStatus(2);
                    return false;
                }
            } catch (ParsingException p) {
                String errMsg = p.getMessage();
                VerificationUtil.traceAndLog(errMsg);
                result.setStatus(2);
                result.addErrorDescription(new ErrorDescription(errMsg));
                return false;
            }
        }

        // Reached only when every section was skipped or resolved, so the map may be empty here
        // while the status is still 1.
        result.addResultInfo(hostIPMap);
        result.setStatus(1);
        return true;
    }
}
