/*
 * Looks for public cluster interfaces that ipadm output marks as "inherited" on Solaris non-global
 * zone nodes, and fails those nodes if any are found. init finds the zone nodes and reads the
 * cluster networks from the local node. performTask first gives every node status 1 and runs the
 * check only when a public network and at least one zone node exist. checkIfClassTypeNotInherited
 * fetches root credentials into the inherited m_rootCreds field, then calls
 * getInheritedNetworkInterfaces, which runs ipadm as root with them and collects, per node, the
 * interface names on lines containing "inherited"; those names are then compared with the public
 * interface names.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskNetworkInterfaceAttributes extends Task
{

    Set<NetworkInfo> m_clusterNetworks = null;

    /**
     * The subset of m_nodeList found to be Solaris non-global zones; when null or empty, the check
     * is skipped and the task returns true.
     */
    String m_solarisNonGlobalZoneNodes[] = null;

    /**
     * Becomes true once the root execution info has been fetched; nothing in this class sets it
     * back to false.
     */
    boolean m_isRootCredsAvailable = false;

    /**
     * Run as root with no arguments; its output is scanned line by line for "inherited".
     */
    String m_command = "/usr/sbin/ipadm";

    /**
     * Constructor for the this class
     * 
     * @param ctx - Context object.
     */
    public TaskNetworkInterfaceAttributes(VerificationTaskContext ctx)
    {
        super(ctx);
        setSeverity(SeverityType.CRITICAL);
    }

    @Override
    protected void init()
    {
        // Both lookups use throwaway result sets, so their errors are not carried into the task's
        // results.
        m_solarisNonGlobalZoneNodes = VerificationUtil.getSolarisNonGlobalZoneNodes(m_nodeList, new ResultSet());
        m_clusterNetworks = NetworkDataDiscovery.getClusterNetworks(m_localNode, new ResultSet());
        VerificationUtil.traceAndLog("Non-global zone nodes: %s, clusterNetworks: %s",
                                     VerificationUtil.strArr2List(m_solarisNonGlobalZoneNodes),
                                     VerificationUtil.strCollection2String(NetworkDataDiscovery.getClusterNetworkNames(m_clusterNetworks)));
    }

    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {

        // Only usable cluster networks decide applicability; the zone-node and public-network
        // conditions are checked later, in performTask.
        return (NetworkUtility.isNetworksSetGood(m_clusterNetworks));
    }

    @Override
    protected boolean performTask()
    {
        boolean retVal = true;
        // Every node starts at status 1; the check may add other statuses for individual nodes,
        // and when it does not run, the task succeeds with this baseline.
        m_resultSet.addResult(m_nodeList, 1);

        if (NetworkUtility.isNetworksSetGood(m_clusterNetworks) &&
            NetworkDataDiscovery.hasNetworkTypeInClusterNetworks(m_clusterNetworks,
                                                                 NetworkConstants.NetworkType.PUBLIC.getValue())) {
            // Only zone nodes are passed on, so no other node is probed with ipadm.
            if (m_solarisNonGlobalZoneNodes != null && m_solarisNonGlobalZoneNodes.length > 0)
                retVal &= checkIfClassTypeNotInherited(m_solarisNonGlobalZoneNodes, m_clusterNetworks, m_resultSet);
        }
        return retVal;
    }

    /**
     * Returns false when some public interface is reported inherited on a node or when ipadm
     * failed on every node, and true otherwise, including when root credentials are unavailable.
     * Findings go into the given result set. For example, with public interface net0 and zone node
     * z1 whose output holds a line "net0/v4 ... inherited", z1 is collected, message 10472 names
     * net0 and z1, and z1 gets status 3.
     */
    private boolean checkIfClassTypeNotInherited(String nodeList[], Set<NetworkInfo> clusterNetworks,
                                                 ResultSet networkInterfaceAttributesRS) {
        boolean retValue = true;
        Set<String> publicNetworksWithInheritedAttribute = new HashSet<String>();
        Set<String> nodesWithPublicInheritedNetworkInterface = new HashSet<String>();
        try {
            // Credentials are fetched only when root execution is configured and are kept in
            // m_rootCreds for the root command run by getInheritedNetworkInterfaces.
            if (RootAutomationUtility.isRootExecutionConfigured()) {
                m_rootCreds = RootAutomationUtility.getRootExecutionInfo();
                m_isRootCredsAvailable = true;
            }
        }
        catch (VerificationException e) {
            VerificationUtil.traceAndLog("error while getting root automation");
            ReportUtil.sureprintln(e.getMessage());
            ErrorDescription errDesc = new ErrorDescription(e.getMessage());
            networkInterfaceAttributesRS.addErrorDescription(errDesc);
            // A lookup error marks every node of m_nodeList with status 2, not only the zone nodes
            // passed in.
            networkInterfaceAttributesRS.addResult(m_nodeList, 2);
        }
        if (!m_isRootCredsAvailable) {
            VerificationUtil.traceAndLog("root credentials are not available, skipping the checks for interface attribute " +
                                         "CLASS/TYPE");
        } else {
            Map<String, Set<String>> inheritedNetworkInterfacesIdsByNode = new HashMap<String, Set<String>>();
            ResultSet ipadmCommandRS = new ResultSet();
            // Fills the map and the result set in place; the map stays empty if the root command
            // could not be run or failed everywhere.
            getInheritedNetworkInterfaces(nodeList, inheritedNetworkInterfacesIdsByNode, ipadmCommandRS);

            // If ipadm command succeeded check whether any public network
            // interface has CLASS/TYPE set to 'inherited'
            if (ipadmCommandRS.anySuccess()) {
                // Reached when at least one node ran ipadm successfully; an empty map means no
                // node produced an inherited line.
                if (!inheritedNetworkInterfacesIdsByNode.isEmpty()) {
                    for (NetworkInfo networkItem : clusterNetworks) {
                        // Only public networks are compared; private interfaces marked inherited
                        // are ignored.
                        if (networkItem.getNetworkType() == NetworkConstants.NetworkType.PUBLIC.getValue()) {
                            String publicNetworkIfName = networkItem.getInterfaceName();
                            for (String node : nodeList) {
                                if (inheritedNetworkInterfacesIdsByNode.containsKey(node)) {
                                    Set<String> inheritednetworkInterfaceIds =
                                        inheritedNetworkInterfacesIdsByNode.get(node);
                                    // The comparison uses the interface name alone, already cut at
                                    // the first slash by the parser.
                                    if (inheritednetworkInterfaceIds.contains(publicNetworkIfName)) {
                                        retValue = false;
                                        nodesWithPublicInheritedNetworkInterface.add(node);
                                        publicNetworksWithInheritedAttribute.add(publicNetworkIfName);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    VerificationUtil.traceAndLog("No interfaces found with CLASS/TYPE set to 'inherited'");
                }
            } else {
                // The ipadm command failed on all nodes, so carry its
                // errors over to the task's result set
                retValue = false;
                // No node succeeded, so the ipadm errors are copied into the caller's set and the
                // check fails without comparing anything.
                networkInterfaceAttributesRS.addResultSetData(ipadmCommandRS);
            }
        }

        if (publicNetworksWithInheritedAttribute.size() > 0) {

            String errorMessage =
                s_gMsgBundle.getMessage("10472",
                                        true,
                                        new String[] {
                                                      VerificationUtil.strCollection2String(publicNetworksWithInheritedAttribute),
                                                      VerificationUtil.strCollection2String(nodesWithPublicInheritedNetworkInterface) });

            ErrorDescription errorDescription = new ErrorDescription(errorMessage);
            ReportUtil.printError(errorMessage);
            networkInterfaceAttributesRS.addErrorDescription(errorDescription);
            networkInterfaceAttributesRS.addResult((String[]) nodesWithPublicInheritedNetworkInterface.toArray(new String[] {}),
                                                   3);
        }
        return retValue;
    }

    /**
     * Runs ipadm as root on the given nodes and fills the map, keyed by node, with the interface
     * names taken from output lines containing "inherited". Nothing is returned; failures are
     * recorded in the given result set, which the caller then tests with anySuccess. If the root
     * command cannot be run at all, or fails on every node, the method returns before parsing and
     * leaves the map empty.
     */
    private void getInheritedNetworkInterfaces(String nodeList[], Map<String, Set<String>> inheritedInterfacesIds,
                                               ResultSet inheritedNetworkInterfacesRS) {

        GlobalExecution globalExec = new GlobalExecution();
        String[] env = null;
        String errMsg = null;
        String output = null;
        HashMap<String, String> nodeOutputMap = new HashMap<String, String>();
        ResultSet commandRS = new ResultSet();
        try {
            // No environment is passed and the task's default timeout applies.
            globalExec.runGenericCmdAsRoot(nodeList, m_command, env, null, m_rootCreds, m_defaultTimeout, commandRS);
        }
        catch (RootAutomationNotConfiguredException e) {
            VerificationUtil.traceAndLog("error while running command as Root");
            ReportUtil.sureprintln(e.getMessage());
            ErrorDescription errDesc = new ErrorDescription(e.getMessage());
            inheritedNetworkInterfacesRS.addErrorDescription(errDesc);
            inheritedNetworkInterfacesRS.addResult(nodeList, 2);
            return;
        }
        // The raw per-node outcome is copied first, so the caller's anySuccess reflects the actual
        // ipadm results.
        inheritedNetworkInterfacesRS.addResultSetData(commandRS);
        // When no node succeeded, the errors from all nodes are joined, printed and traced; no
        // ErrorDescription is added on this path.
        if (!commandRS.anySuccess()) {
            VerificationUtil.traceAndLog("root command execution failed");
            StringBuilder errors = new StringBuilder();
            for (String node : nodeList) {
                List<VerificationError> errList = commandRS.getResult(node).getErrors();
                StringBuilder sb = new StringBuilder();
                for (VerificationError vfyErr : errList) {
                    sb.append(vfyErr.getErrorMessage());
                }
                errors.append((String.format("error on node %s is : %s", node, sb.toString()) + LSEP));
                ReportUtil.sureprintln(sb.toString());
            }
            VerificationUtil.traceAndLog(errors.toString());
            return;
        }
        for (int i = 0; i < nodeList.length; i++) {
            Result result = commandRS.getResult(nodeList[i]);
            // Only nodes with status 1 contribute output; any other node gets a 5718 message
            // carrying its collected error text, attached to that node.
            if (result.getStatus() == 1) {
                // The first result info entry is taken as the whole ipadm output.
                output = (String) commandRS.getResult(nodeList[i]).getResultInfoSet().get(0);
                nodeOutputMap.put(nodeList[i], output);
            } else {
                List<VerificationError> errList = commandRS.getResult(nodeList[i]).getErrors();
                StringBuilder sb = new StringBuilder();
                for (VerificationError vfyErr : errList) {
                    sb.append(vfyErr.getErrorMessage());
                }
                // The third message argument is left empty; the node's own error text follows
                // after a line separator.
                errMsg =
                    s_msgBundle.getMessage("5718", true, new String[] { m_command, nodeList[i], "" }) + LSEP +
                                    sb.toString();
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                VerificationUtil.traceAndLog("error on node " + nodeList[i] + " is " + sb.toString());
                inheritedNetworkInterfacesRS.addErrorDescription(nodeList[i], errDesc);
                ReportUtil.sureprintln(errMsg);

            }
        }
        for (Map.Entry<String, String> entry : nodeOutputMap.entrySet()) {
            output = entry.getValue();
            String node = entry.getKey();
            VerificationUtil.traceAndLog("Analyzing output =" + output);
            // Empty output from a successful run is treated as an error and gives that node status
            // 2 with message 5713.
            if (VerificationUtil.isStringGood(output)) {
                String inheritedValue = "inherited";
                String[] outputLines = VerificationUtil.string2strArr(output, VerificationUtil.LSEP);
                for (String line : outputLines) {
                    // "inherited" may appear anywhere in the line, not just in a particular
                    // column.
                    if (line.contains(inheritedValue)) {
                        String[] outputColumns = VerificationUtil.string2strArr(line, " ");
                        // The first space-separated column is taken as the interface identifier,
                        // and anything from its first slash on is dropped, so "net0/v4" becomes
                        // "net0".
                        String ifName = outputColumns[0];
                        if (ifName.contains("/"))
                            ifName = ifName.substring(0, ifName.indexOf("/"));
                        // keyed by node, holding the inherited interface names
                        if (inheritedInterfacesIds.containsKey(node)) {
                            // Names are kept in a set per node, so an interface that appears on
                            // several inherited lines is recorded once.
                            Set<String> ifNames = inheritedInterfacesIds.get(node);
                            ifNames.add(ifName);
                        } else {
                            Set<String> ifNames = new HashSet<String>();
                            ifNames.add(ifName);
                            inheritedInterfacesIds.put(node, ifNames);
                        }
                    }
                }
            } else {
                errMsg = s_msgBundle.getMessage("5713", true, new String[] { m_command, node });
                inheritedNetworkInterfacesRS.addResult(node, 2);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                inheritedNetworkInterfacesRS.addErrorDescription(errDesc);
                ReportUtil.printError(errMsg);

            }
        }
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
     */
    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("10470", false);
    }

    /**
     * @see oracle.ops.verification.framework.engine.task.Task#getDefaultDescription()
     */
    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("10471", false);
    }
}
