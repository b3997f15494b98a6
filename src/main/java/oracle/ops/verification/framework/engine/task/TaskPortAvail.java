/*
 * Checks whether the component's ports are free on all nodes of the task. For each port key in the
 * map, and for each protocol listed for that port (TCP when none are listed), GlobalExecution
 * checks that port and protocol on every node. The per-node statuses are then folded into
 * m_resultSet. Because m_resultSet accumulates over every port and protocol, the task's return
 * value covers all of them. resolvePortNumber stands apart: it lets a CVU variable named after a
 * port override that port's default number.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks that the ports a component needs are free on the nodes, for every protocol named for the
 * port.
 */
public class TaskPortAvail extends Task
{
    /**
     * Component name. It is appended to the task ID and fills the messages, so tasks for different
     * components get different IDs.
     */
    private String m_compName;

    /** port number -> (protocol -> network type) */
    private HashMap<String, HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType>> m_portMap;

    /**
     * @param nodeList nodes to check
     * @param compName component that needs the ports
     * @param portMap  the ports of the component, each with its protocols and network types
     */
    public TaskPortAvail(String[] nodeList, String compName,
                         HashMap<String, HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType>> portMap)
    {
        super(nodeList);
        m_compName = compName;
        // The caller's map is stored by reference. performTask and the element name and
        // description all read it when they run.
        m_portMap = portMap;
    }

    /**
     * Resolves the port number of a named port: a port that the CVU variables set
     * (the variable named <i>name</i>_PORT) takes that value, any other keeps the given default.
     *
     * @param name              name of the port as the constraints give it
     * @param defaultPortNumber port number given in the constraints
     * @return the port number to check
     */
    public static String resolvePortNumber(String name, String defaultPortNumber)
    {
        // A name that isStringGood rejects goes straight to the default, without looking for a
        // variable.
        if (!VerificationUtil.isStringGood(name))
        {
            return defaultPortNumber;
        }
        CVUVariableConstants variable = null;
        try
        {
            // Example: the name " foo " becomes the constant name FOO_PORT. valueOf throws
            // IllegalArgumentException when the enum has no such constant, and the catch below
            // turns that into the default.
            variable = CVUVariableConstants.valueOf(name.trim().toUpperCase() + "_PORT");
        }
        catch (IllegalArgumentException iae)
        {
            Trace.out("No variable sets the port '" + name + "', using " + defaultPortNumber);
            return defaultPortNumber;
        }
        String value = CVUVariables.getValue(variable);
        // A variable that exists but has no usable value also keeps the default. A usable value is
        // returned trimmed.
        if (VerificationUtil.isStringGood(value))
        {
            Trace.out("Port '" + name + "' resolved to " + value);
            return value.trim();
        }
        return defaultPortNumber;
    }

    @Override
    protected boolean performTask()
    {
        GlobalExecution globalExec = new GlobalExecution();
        // The ports are walked in HashMap key order, not in the order the caller added them.
        List<String> portList = new ArrayList<String>(m_portMap.keySet());

        for (String port : portList)
        {
            HashMap<NetworkConstants.NetworkProtocol, NetworkConstants.NetworkType> protoMap = m_portMap.get(port);
            List<NetworkConstants.NetworkProtocol> protocols = new ArrayList<NetworkConstants.NetworkProtocol>();
            // A port whose protocol map is null or empty is still checked, over TCP alone.
            if (protoMap != null && !protoMap.isEmpty())
            {
                protocols.addAll(protoMap.keySet());
            }
            else
            {
                protocols.add(NetworkConstants.NetworkProtocol.TCP);
            }

            for (NetworkConstants.NetworkProtocol protocol : protocols)
            {
                VerificationUtil.traceAndLog("Checking " + protocol + " port " + port
                                             + " is available for " + m_compName);
                // Each port and protocol gets a fresh ResultSet, so one check's node statuses
                // never mix with another's. Only m_resultSet accumulates across checks.
                ResultSet portRS = new ResultSet();
                globalExec.checkPortNumber(m_nodeList, port, protocol, portRS);

                List<String> busyNodes = new ArrayList<String>();
                Hashtable ht = portRS.getResultTable();
                for (Enumeration e = ht.keys(); e.hasMoreElements();)
                {
                    String node = (String) e.nextElement();
                    Result result = (Result) ht.get(node);
                    // Status 1 is copied as 1. Status 3 nodes are gathered so that one message can
                    // name them all. Any other status is recorded as 2 with its own 0329 message
                    // plus the execution error details.
                    if (result.getStatus() == 1)
                    {
                        m_resultSet.addResult(node, 1);
                    }
                    else if (result.getStatus() == 3)
                    {
                        busyNodes.add(node);
                    }
                    else
                    {
                        String errMsg = s_gMsgBundle.getMessage("0329", true,
                                new String[] { protocol.toString(), port, node })
                                + LSEP + result.getExecutionErrorDetails();
                        m_resultSet.addResult(node, 2);
                        m_resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                        ReportUtil.sureprintln(errMsg);
                    }
                }

                // Example: if two nodes return 3 for TCP port 5000, a single 0330 message lists
                // both nodes, and that same message is attached to each of them.
                if (!busyNodes.isEmpty())
                {
                    String errMsg = s_gMsgBundle.getMessage("0330", true,
                            new String[] { protocol.toString(), port, m_compName,
                                           VerificationUtil.strCollection2String(busyNodes) });
                    m_resultSet.addResult(busyNodes, 3);
                    m_resultSet.addErrorDescription(busyNodes, new ErrorDescription(errMsg));
                    ReportUtil.printError(errMsg);
                }
            }
        }
        // The result reflects every port and protocol checked, not only the last one.
        return m_resultSet.allSuccess();
    }

    @Override
    public String getTaskID()
    {
        return "CHECK_PORT_AVAILABILITY_" + m_compName;
    }

    @Override
    public String getDefaultElementName()
    {
        // The element name and the description list every port key of the map together with the
        // component.
        return s_gMsgBundle.getMessage("0336", false,
                new String[] { VerificationUtil.strCollection2String(m_portMap.keySet()), m_compName });
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("13900", false,
                new String[] { VerificationUtil.strCollection2String(m_portMap.keySet()), m_compName });
    }
}
