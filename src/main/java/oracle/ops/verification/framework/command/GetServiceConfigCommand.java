package oracle.ops.verification.framework.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.ServiceConfiguration;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the configuration of a service on a node. Each ServiceConfiguration that the service
 * has goes to the result as one element.
 */
public class GetServiceConfigCommand extends VerificationCommand
{
    // Arguments for the command-line utility -getserviceconfig
    private static String m_arg1 = "-getserviceconfig";
    private String m_serviceName;

    /**
     * Constructor to read the service configuration on the node.
     *
     * @param nodeName the node to read
     * @param serviceName the name of the service
     */
    public GetServiceConfigCommand(String nodeName, String serviceName)
    {
        super(nodeName, null, null);
        m_serviceName = serviceName;
        String[] args = new String[2];
        args[0] = m_arg1;
        args[1] = m_serviceName;
        super.setArgs(args);
    }

    public boolean execute()
    {
        String reoutput = executeForOutput(super::execute);
        if (reoutput == null)
        {
            return false;
        }
        Result result = this.getResult();

        if (!VerificationUtil.fetchVerificationStatus(reoutput))
        {
            addCommandFailure(reoutput,
                              "Service " + m_serviceName + " was not found on node " + m_node, 3);
            return true;
        }

        // Each SERVICE_CONFIG tag in CV_VAL names one ServiceConfiguration constant.
        String[] configs = fetchTextByTagsRepeat(VerificationUtil.fetchVerificationValue(reoutput),
                                                 "SERVICE_CONFIG");
        for (String config : configs)
        {
            try
            {
                result.addResultInfo(ServiceConfiguration.valueOf(config.trim()));
            }
            catch (IllegalArgumentException e)
            {
                Trace.out("Unknown service configuration (" + config + ") for service "
                          + m_serviceName + " on node " + m_node);
            }
        }
        result.setStatus(1);
        return true;
    }
}
