package oracle.ops.verification.framework.param;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.common.ClusterType;
import oracle.cluster.common.NodeRole;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariableData;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * RSP file resolver for mapping the oracle.install.crs.config parameters to the
 * correspondent CVUVariableConstant
 */
public final class ResponseConfigResolver extends VariableFileResolver

{
    private static Element m_rootElementTaskDef = null;
    private static Element m_currentReleaseVarDef = null;
    private static String m_releaseForResponseVarsXml = null;
    private static boolean m_isResponseVarsXmlParsed = false;

    // static strings for root tag Use in responsevars.xml
    public static final String RESPONSEVARS_ROOT_ELEMENT_TAG = "ROOT";
    public static final String RESPONSEVARS_SOFTWARE_ELEMENT_TAG = "SOFTWARE";
    public static final String RESPONSEVARS_VARIABLE_LIST_ELEMENT_TAG = "VARIABLE_LIST";
    public static final String RESPONSEVARS_VARIABLE_ELEMENT_TAG = "VARIABLE";
    public static final String RESPONSEVARS_VERSION_ELEMENT_TAG = "VERSION";
    public static final String RESPONSEVARS_NAME_ATTRIBUTE_TAG = "VALUE";
    public static final String RESPONSEVARS_INSTALL_VAR_VALUE_ELEMENT_TAG = "RESPONSE_VARIABLE";
    public static final String RESPONSEVARS_INSTALL_OPTIONS_ELEMENT_TAG = "VALID_OPTIONS";

    /**
     * Response file possible values for the GNS option
     */
    private enum RSP_GNS_OPTIONS
    {
        CREATE_NEW_GNS,
        USE_SHARED_GNS

    }

    /**
     * Response file possible values for the storage option
     */
    private enum RSP_STORAGE_OPTIONS
    {
        LOCAL_ASM_STORAGE,
        FLEX_ASM_STORAGE,
        CLIENT_ASM_STORAGE,
        FILE_SYSTEM_STORAGE

    }

    /**
     * Response file cluster types that are treated as a big cluster
     */
    private enum RSP_ISBIGCLUSTER_OPTIONS
    {
        FLEX,
        STANDALONE,
        DOMAIN,
        MEMBERDB

    }

    // variables maintaining the parsed values, also CVU variable names
    private boolean m_isBigCluster = false;
    private String m_clusterType;
    private String m_gnsOption;
    private String m_storageOption;

    private String m_clusterNodes;
    private String m_configureGNS;
    // TRUE if auto configuration of virtual IP is required
    private String m_autoConfigVipsOption;

    // token to signal that virtual IP is Auto Configured
    private static String AUTOCONFIGVIP_TOKEN = "AUTO";

    /**
     * Method to populate CVU variables related to response file resolving, either derived from the response file
     * contents or taken directly from it.
     * 
     * @throws VariableFileResolverException
     */
    @Override
    protected void populateCVUVariables() throws VariableFileResolverException
    {
        Trace.out("Method Entry");

        // get ISBIGCLUSTER_OPT
        m_isBigCluster = isEnumMember(m_clusterType, RSP_ISBIGCLUSTER_OPTIONS.class);

        // save value of big cluster variable
        setVariableValue(CVUVariableConstants.BIGCLUSTER, Boolean.toString(m_isBigCluster));

        // Names of HUB nodes.
        setVariableValue(CVUVariableConstants.HUB_LIST, getCommaSeparatedNodesForRole(NodeRole.HUB));

        // Names of RIM nodes
        setVariableValue(CVUVariableConstants.RIM_LIST, getCommaSeparatedNodesForRole(NodeRole.RIM));

        // Names of nodes, regardless of role
        setVariableValue(CVUVariableConstants.NODE_LIST, getCommaSeparatedNodesForRole(NodeRole.AUTO));

        // find the value of ASMCONFIG
        if (VerificationUtil.isStringGood(m_storageOption))
        {

            // valueOf throws IllegalArgumentException for a value outside RSP_STORAGE_OPTIONS;
            // verifyVariableValues runs the enum membership check on this variable first, so only
            // listed names are expected to reach here.
            RSP_STORAGE_OPTIONS foundStorageOption = RSP_STORAGE_OPTIONS.valueOf(m_storageOption.toUpperCase());
            String cvuVal = null;
            switch (foundStorageOption) {
            case LOCAL_ASM_STORAGE:
                cvuVal = "LOCAL";
                break;
            case FLEX_ASM_STORAGE:
                cvuVal = "FLEX";
                break;
            case CLIENT_ASM_STORAGE:
            case FILE_SYSTEM_STORAGE:
                // Client ASM and file system storage map to an empty ASMCONFIG value rather than
                // leaving the variable unset, so later checks see it as set with no ASM
                // configuration.
                cvuVal = "";
                break;
            default:
                break;

            }

            setVariableValue(CVUVariableConstants.ASMCONFIG, cvuVal);
        }
        else
        {
            // report empty value and keep CVU variable uninitialized
            Trace.out("There is no value for variable %s in file %s",
                    new Object[] { getVariableNameInFileForCVUVariable(CVUVariableConstants.RSP_STORAGE_OPT),
                            m_filePath });
        }
        // save value of interconnects
        setVariableValue(CVUVariableConstants.INTERCONNECT_LIST, getInterconnectListFromRspFile());
        // save value of networklist
        setVariableValue(CVUVariableConstants.NETWORK_LIST, getNetworkListFromRspFile());

        if (Boolean.valueOf(m_configureGNS))
        {
            // m_gnsOption is set only when CONFIGURE_GNS was true during verifyVariableValues, and
            // the same condition guards this line, so it is non-null here.
            RSP_GNS_OPTIONS foundGnsOption = RSP_GNS_OPTIONS.valueOf(m_gnsOption.toUpperCase());
            boolean useSharedGns = (foundGnsOption == RSP_GNS_OPTIONS.USE_SHARED_GNS);
            if (useSharedGns)
            {
                // A shared GNS needs the client data file, so its absence fails resolution here
                // instead of during a later check.
                checkNonEmptyVariable(CVUVariableConstants.GNS_CLIENT_DATA_FILE);
            }
            setVariableValue(CVUVariableConstants.USE_SHARED_GNS, Boolean.toString(useSharedGns));
        }
        else
        {
            // report empty value and keep CVU variable uninitialized
            Trace.out("There is no value for variable %s in file %s",
                    new Object[] { getVariableNameInFileForCVUVariable(CVUVariableConstants.CONFIGURE_GNS),
                            m_filePath });
        }
        // save value of host VIP names
        setVariableValue(CVUVariableConstants.HOST_VIP_NAMES, getHostVipNames());

        // These values are read straight from the parsed variables, not from fields set in
        // verifyVariableValues.
        String asmDisks = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS);
        String asmDiscoveryString = CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING);
        // if either group disks or the discovery string was specified, then doAsmDeviceCheck should be run 
        boolean asmCheckFlag = (VerificationUtil.isStringGood(asmDisks) || VerificationUtil.isStringGood(asmDiscoveryString));
        setVariableValue(CVUVariableConstants.ASM_DEVICE_CHECKS_FLAG,Boolean.toString(asmCheckFlag));
    }

    /**
     * Utility method to extract the interconnect list from the network interface list in the response file
     * 
     * @return string with the interconnect entries, or null if there are none
     * @throws VariableFileResolverException
     */
    private String getInterconnectListFromRspFile() throws VariableFileResolverException
    {

        // Interconnect entries are joined with VAR_ELEM_SEP, and a combined type 5 is written as
        // two type names joined by "-".
        return internalGetNetworkListFromRspFile(InterconnectInterfaceTypes, "-", VAR_ELEM_SEP);
    }

    /**
     * Utility method to extract the network list from the network interface list in the response file
     * 
     * @return string with the network entries, or null if there are none
     * @throws VariableFileResolverException
     */
    private String getNetworkListFromRspFile() throws VariableFileResolverException
    {
        // Network entries are joined with NET_NAMSUB_SEP, and a combined type 5 is written as two
        // type names joined by ",".
        return internalGetNetworkListFromRspFile(NetworksInterfaceTypes, ",", NET_NAMSUB_SEP);
    }

    /**
     * Remove the interface type from the response file network value and add the resolved interface type. Resolved
     * interface type String depends on if it is an interconnect network, or just a network specified for checking
     * 
     * @param networkIfTypeIDs
     *            interface type names, indexed by the response file interface type number
     * @param ifTypeSep
     *            separator to use for type values
     * @param elementSeparator
     *            separator for elements
     * @return String representing the network list
     */
    private String internalGetNetworkListFromRspFile(String[] networkIfTypeIDs, String ifTypeSep,
            String elementSeparator) throws VariableFileResolverException
    {

        String retVal = null;
        StringBuilder interconnectList = new StringBuilder();
        // Parsing stops at the first bad entry; only that entry is reported, and entries collected
        // before it are still returned.
        boolean invalidFormatFound = false;// until proven otherwise
        // Holds the entry being parsed so the error report names the entry that failed.
        String evaluatingValue = null; // used in case there is an error
        String networkInterfaceList = CVUVariables.getValue(CVUVariableConstants.RSP_NETWORK_IFLIST);
        String rspVarName = getVariableNameInFileForCVUVariable(CVUVariableConstants.RSP_NETWORK_IFLIST);
        if (VerificationUtil.isStringGood(networkInterfaceList))
        {

            String[] networkInterfacesInfo = VerificationUtil.string2strArr(networkInterfaceList);

            for (String networkInterfaceInfo : networkInterfacesInfo)
            {
                evaluatingValue = networkInterfaceInfo;
                // Example expected values :
                // eth0:192.168.5.0:1
                // eth1:192.168.6.0:1
                // interface name is up to first colon
                // interface type is after last colon
                // interface subnet is between first and last colon

                int ifNameIndex = networkInterfaceInfo.indexOf(ELEM_FIELD_SEP);
                int ifTypeIndex = networkInterfaceInfo.lastIndexOf(ELEM_FIELD_SEP);
                // An entry needs at least two separators. "eth0:1" gives the same first and last
                // index and is rejected, and so does an entry with no separator at all.
                if (( ifTypeIndex == ifNameIndex ) || ( ifTypeIndex == -1 ) || ( ifNameIndex == -1 ))
                {
                    Trace.out("Incorrect format for %s variable, in entry : %s",
                            new Object[] { rspVarName, networkInterfaceInfo });
                    invalidFormatFound = true;
                    break;
                }

                String ifName = networkInterfaceInfo.substring(0, ifNameIndex);
                // The subnet is everything between the first and last separator, so it may itself
                // contain separators.
                String subnetAddress = networkInterfaceInfo.substring(ifNameIndex + 1, ifTypeIndex);
                String interfaceType = networkInterfaceInfo.substring(ifTypeIndex + 1);
                int cvuInterfaceType = -1;

                try
                {
                    cvuInterfaceType = Integer.parseInt(interfaceType);
                    String useInterfaceType = null;

                    // type 5 maps to a combination of two interface types
                    if (cvuInterfaceType == 5)
                    {
                        // Type 5 is the only code that maps to two table entries, those at index 3
                        // and index 1, joined by ifTypeSep.
                        useInterfaceType = networkIfTypeIDs[3] + ifTypeSep + networkIfTypeIDs[1];
                    }
                    else
                    {// all other network types in network interface list are of the same type
                        // Response file type codes start at 1. For example, type 1 selects
                        // networkIfTypeIDs[0]. A code of 0, a negative code, or a code past the
                        // table end throws ArrayIndexOutOfBoundsException, which is caught below.
                        useInterfaceType = networkIfTypeIDs[cvuInterfaceType - 1];
                    }

                    // A table slot that is null or empty drops the entry without error, which is
                    // how each table leaves out types that do not belong to its list.
                    if (VerificationUtil.isStringGood(useInterfaceType))
                    {
                        if (interconnectList.length() > 0) interconnectList.append(elementSeparator);

                        interconnectList.append("\"" + ifName + "\"" + ELEM_FIELD_SEP + subnetAddress + ELEM_FIELD_SEP
                                + useInterfaceType);
                    }
                }
                catch (NumberFormatException e)
                {
                    // The interface type in the network interface list is not a number
                    Trace.out("Invalid interface type number format for network entry %s ", networkInterfaceInfo);
                    invalidFormatFound = true;
                    break;
                }
                catch (ArrayIndexOutOfBoundsException e)
                {
                    Trace.out("Invalid interface type number for network entry %s ", networkInterfaceInfo);
                    invalidFormatFound = true;
                    break;
                }

            }
            if (invalidFormatFound) reportInvalidVariableValueMessage(rspVarName, evaluatingValue);

        }
        else
        {
            // report empty value and leave CVU variable uninitialized
            Trace.out("There is no value for variable < %s > in file %s", new Object[] { rspVarName, m_filePath });
        }
        // When no entry is accepted the result is null rather than an empty string, so the caller
        // leaves the CVU variable uninitialized.
        if (interconnectList.length() > 0) retVal = interconnectList.toString();
        return retVal;
    }

    /**
     * Method to extract host name and VIP information of the cluster nodes that are not LEAF nodes. Response file
     * entries have the format node1:node1-vip.example:HUB
     * 
     * When auto configuration of the VIPs is requested, the VIP is returned as "AUTO". It's then up to analysis of
     * this property to deal appropriately.
     */
    private String getHostVipNames() throws VariableFileResolverException
    {
        Trace.out("Method Entry : RSP_CLUSTER_NODES = %s, RSP_CLUSTER_TYPE = %s, AUTO_CONFIGURE_CLUSTER_NODE_VIP = %s",
                new Object[] { m_clusterNodes, m_clusterType, m_autoConfigVipsOption });

        StringBuilder nodeVips = new StringBuilder();
        String retVal = null;
        // Return nothing unless this is a big cluster
        if (m_isBigCluster)
        {
            // find nodes, these are auto, role, or role and vip
            String[] nodesInfo = VerificationUtil.string2strArr(m_clusterNodes);
            String rspVarName = getVariableNameInFileForCVUVariable(CVUVariableConstants.RSP_CLUSTER_NODES);

            for (String nodeInfo : nodesInfo)
            {
                String[] nodeFields = nodeInfo.split(ELEM_FIELD_SEP);
                String node = nodeFields[0];
                String nodeVIP = null;
                // An entry with more than three fields is reported, but parsing continues using
                // its first fields.
                if (nodeFields.length > 3) reportInvalidVariableValueMessage(rspVarName, nodeInfo);
                if (nodeFields.length == 3)
                {
                    String nodeRole = nodeFields[2];
                    NodeRole foundRole = null;

                    try {
                        foundRole = NodeRole.getEnumMember(nodeRole);

                        switch (foundRole) {
                        // RIM nodes are skipped entirely, so they contribute no host:VIP pair.
                        case RIM:// if leaf (rim), then we don't need its VIP

                            // node should not be added to host vip
                            Trace.out("Do not add LEAF node : %s", node);
                            // skip this iteration
                            continue;
                        default:
                            break;

                        }

                    }
                    catch (EnumConstantNotPresentException e)
                    {
                        Trace.out("%s is not a known role for node : %s", new Object[] { nodeRole, node });
                        // An unknown role is reported, and the node is still treated as one that
                        // needs a VIP.
                        reportInvalidVariableValueMessage(rspVarName, nodeRole);
                    }
                }
                // When auto configuration is on, the VIP field in the file is ignored and every
                // node gets the AUTO token.
                if (VerificationUtil.isStringGood(m_autoConfigVipsOption)
                        && Boolean.valueOf(m_autoConfigVipsOption))
                {
                    nodeVIP = AUTOCONFIGVIP_TOKEN;
                }
                else
                // VIP expected.
                if (nodeFields.length > 1)
                {

                    nodeVIP = nodeFields[1];

                }
                else
                // nodeSpec exists but no VIP specified
                {
                    // A node with no VIP field is reported. If the report returns, the node is
                    // still appended, with the string null as its VIP.
                    reportInvalidVariableValueMessage(rspVarName, nodeInfo);
                }

                if (nodeVips.length() > 0) nodeVips.append(VAR_ELEM_SEP);

                // remove domain name from host
                node = VerificationUtil.getShortHostname(node);
                // Each pair has the form shortname:vip, for example node1:node1-vip.example.
                nodeVips.append(node + ELEM_FIELD_SEP + nodeVIP);
            }

        }
        else
        {
            Trace.out("HostHubVip are only populated if cluster type is FLEX");
        }
        if (nodeVips.length() > 0) retVal = nodeVips.toString();

        return retVal;
    }

    /**
     * Utility method to extract the nodes subject to requested role from the RSP_CLUSTER_NODES variable in the response
     * file and then format a delimited string of node names (first part of the node name in hostname format)
     * 
     * @param requestedRole
     * @return list of short host names separated by VAR_ELEM_SEP, or null if there are none
     */
    private String getCommaSeparatedNodesForRole(NodeRole requestedRole) throws VariableFileResolverException
    {
        Trace.out("Method Entry : requestedRole = %s, RSP_CLUSTER_NODES = %s",
                new Object[] { requestedRole.toString(), m_clusterNodes });

        StringBuilder commaSeparatedNodes = new StringBuilder();
        String retVal = null;

        // nodes, these are auto, role, or role and vip
        String[] nodesInfo = VerificationUtil.string2strArr(m_clusterNodes);

        for (String nodeInfo : nodesInfo)
        {
            String[] nodeFields = nodeInfo.split(ELEM_FIELD_SEP);
            String node = nodeFields[0];
            String nodeRole = null;

            switch (requestedRole) {
            // Falls through to the HUB case when all three fields are present, because a RIM role
            // can only be known from an explicit role field.
            case RIM:
                // if role is not specified, we can't consider node as LEAF
                // LEAF-ness cannot be deduced otherwise
                if (nodeFields.length == 3)
                    ;// keep falling through to the other case
                else
                {
                    Trace.out("Requested LEAF nodes, but role is not specified, skip node : %s", node);
                    // This break leaves the switch, so a node without a role is never added to the
                    // RIM list.
                    break;
                }
            case HUB:
                // A node with fewer than three fields skips this filter and falls through to AUTO,
                // so a node with no role counts as HUB.
                if (nodeFields.length == 3) // i.e. have <node>, <VIP>, <role>
                {
                    NodeRole foundRole = null;
                    nodeRole = nodeFields[2];

                    try {
                        foundRole = NodeRole.getEnumMember(nodeRole);

                        if (foundRole != requestedRole)
                        {
                            // nodeRole does not match what we have been looking for
                            Trace.out("Node : %s , is not of requested role : %s ",
                                    new Object[] { node, requestedRole });
                            // This break skips the AUTO case below, so the node is not added.
                            break;
                        }
                    }
                    catch (EnumConstantNotPresentException e)
                    {
                        // if an unexpected value is found in nodeRole , display error message
                        Trace.out("%s is not a known role for node : %s", new Object[] { nodeRole, node });
                        // A node with an unknown role is reported, then falls through and is still
                        // added to the list.
                        reportInvalidVariableValueMessage(
                                getVariableNameInFileForCVUVariable(CVUVariableConstants.RSP_CLUSTER_NODES), nodeRole);
                    }
                }
            // If we have not been told to filter by node, accept any host.
            case AUTO:
            {
                // remove domain name from host
                node = VerificationUtil.getShortHostname(node);

                Trace.out("Adding node : %s, with role : %s", new Object[] { node, nodeRole });
                // Add this node
                if (commaSeparatedNodes.length() > 0) commaSeparatedNodes.append(VAR_ELEM_SEP);
                commaSeparatedNodes.append(node);
            }
                break;
            default:
                break;
            }
        }

        if (commaSeparatedNodes.length() > 0) retVal = commaSeparatedNodes.toString();

        return retVal;
    }

    /**
     * Returns the names used in the install response file for the given CVU variable
     */
    @Override
    protected List<String> getVariableNamesInFileForCVUVariable(CVUVariableData cvuVar)
    {

        return cvuVar.getInstallResponseNames();
    }

    /**
     * Verifies values for variables used by the ResponseConfigResolver check.
     */
    @Override
    protected void verifyVariableValues() throws VariableFileResolverException

    {
        Trace.out("Method Entry");
        // The node list is required; all later node-based values are derived from it.
        m_clusterNodes = checkNonEmptyVariable(CVUVariableConstants.RSP_CLUSTER_NODES);

        m_clusterType = CVUVariables.getValue(CVUVariableConstants.RSP_CLUSTERTYPE_OPT);
        // The cluster type is checked against ClusterType, while populateCVUVariables only
        // classifies it as a big cluster using RSP_ISBIGCLUSTER_OPTIONS.
        checkValueForVariableIsEnumMember(CVUVariableConstants.RSP_CLUSTERTYPE_OPT,
                ClusterType.class);

        m_storageOption = CVUVariables.getValue(CVUVariableConstants.RSP_STORAGE_OPT);
        checkValueForVariableIsEnumMember(CVUVariableConstants.RSP_STORAGE_OPT,
                RSP_STORAGE_OPTIONS.class);
        
        m_autoConfigVipsOption = CVUVariables.getValue(CVUVariableConstants.AUTO_CONFIGURE_CLUSTER_NODE_VIP);

        m_configureGNS = CVUVariables.getValue(CVUVariableConstants.CONFIGURE_GNS);
        // Boolean.valueOf is true only for "true", ignoring case; null or any other text means GNS
        // is not configured.
        if (Boolean.valueOf(m_configureGNS))
        {
            m_gnsOption = checkNonEmptyVariable(CVUVariableConstants.RSP_GNS_OPT);
            checkValueForVariableIsEnumMember(CVUVariableConstants.RSP_GNS_OPT,
                    RSP_GNS_OPTIONS.class);
            /*************************************************
             * need to verify AUTOCONFIG_CLSTR_NODEVIP in case GNS option is chosen
             *************************************************/
            checkNonEmptyVariable(CVUVariableConstants.AUTO_CONFIGURE_CLUSTER_NODE_VIP);
        }
        // if the sizes of the diskgroup variables do not match, throw an exception
        checkValueForVariableDisksWithFailureGroupNames();
    }

    /**
     * Utility method to verify that the disks and failure groups are in the same format and if failuregroupnames is set
     * are of the same size
     * 
     * @throws VariableFileResolverException
     */
    private void checkValueForVariableDisksWithFailureGroupNames() throws VariableFileResolverException
    {
        // get values for disksWithFailureGroupNames, FailureGroups and Disks
        String disksWithFailureGroups = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKSWITHFAILUREGROUPNAMES);
        String failureGroups = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_FAILUREGROUPS);
        Trace.out("oracle.install.asm.diskGroup.disksWithFailureGroupNames=" + disksWithFailureGroups
                + VerificationConstants.LSEP + "oracle.install.asm.diskGroup.FailureGroups= " + failureGroups);

        if (VerificationUtil.isStringGood(failureGroups))
        {
            // In flat file format for installer, every disk needs to have a
            // failure group and the number of disks and failure groups has to
            // match

            String disks = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS);
            Trace.out("oracle.install.asm.diskGroup.disks=" + disks);

            // Both lists are split on commas and compared only by count, so a count mismatch, such
            // as 3 failure groups for 2 disks, raises message 5107.
            String[] failureGroupArr = VerificationUtil.string2strArr(failureGroups, ",");
            String[] diskArr = VerificationUtil.string2strArr(disks, ",");

            if (failureGroupArr.length != diskArr.length)
            {
                String failureGroupVar = getVariableNameInFileForCVUVariable(CVUVariableConstants.ASM_DISKGROUP_FAILUREGROUPS);
                String diskVar = getVariableNameInFileForCVUVariable(CVUVariableConstants.ASM_DISKGROUP_DISKS);

                String errMsg = m_msgBundle.getMessage("5107", true, new String[] { failureGroupVar, diskVar, m_filePath });
                throw new VariableFileResolverException(errMsg);
            }
        }

        // Check if disksWithFailureGroupNames follows the right format

        if (VerificationUtil.isStringGood(disksWithFailureGroups))
        {
            // separate the disk values and the failure group values
            String[] disksWithFG = VerificationUtil.string2strArr(disksWithFailureGroups, ",", false);
            List<String> diskList = new ArrayList<String>();
            List<String> fgList = new ArrayList<String>();

            for (int i = 0; i < disksWithFG.length; i++)
            {
                // even numbers are disk values
                if (( ( i % 2 ) == 0))
                {

                    if (VerificationUtil.isStringGood(disksWithFG[i]))
                    {
                        diskList.add(disksWithFG[i]);
                    }
                }
                // odd numbers are failure groups
                else
                {
                    if (VerificationUtil.isStringGood(disksWithFG[i]))
                    {
                        fgList.add(disksWithFG[i]);
                    }
                }
            }
            // if any failure group is given, every disk needs one
            if (fgList.size() > 0 && fgList.size() != diskList.size())
            {
                String varName = getVariableNameInFileForCVUVariable(CVUVariableConstants.ASM_DISKGROUP_DISKSWITHFAILUREGROUPNAMES);

                String errMsg = m_msgBundle.getMessage("5106", true, new String[] { varName, m_filePath });
                throw new VariableFileResolverException(errMsg);
            }
        }
    }

    /**
     * Method to parse the valid options of the variables in responsevars.xml for the requested release.
     */
    @Override
    protected void initializeValidOptions()
    {
        // The release is chosen only once per process, because these fields are static and shared
        // by every instance.
        if (!m_isResponseVarsXmlParsed && !VerificationUtil.isStringGood(m_releaseForResponseVarsXml))
        {
            String reqRelease = VerificationUtil.getRequestedRelease();

            if (reqRelease != null)
            {
                m_releaseForResponseVarsXml = reqRelease;
                Trace.out("RequestedRelease is: " + reqRelease);
            }
            else
            {
                // default to current release
                m_releaseForResponseVarsXml = "19.0";
                Trace.out("using CUR_RELEASE : " + m_releaseForResponseVarsXml + ", to parse responsevars.xml");
            }
        }

        if (!m_isResponseVarsXmlParsed)
        {
            try {
                Trace.out("Start parse all variables from responsevars.xml...");
                parse(m_releaseForResponseVarsXml);
                // The flag is set only on success, so a failed parse is retried on the next call.
                m_isResponseVarsXmlParsed = true;
            }
            catch (SAXException e) {
                Trace.out(e);
            }
            catch (URISyntaxException e) {
                Trace.out(e);
            }
            catch (ParserConfigurationException e) {
                Trace.out(e);
            }
            catch (IOException e) {
                Trace.out(e);
            }
            catch (XmlFilePathException e) {
                Trace.out(e);
            }
        }

    }

    /**
     * Method to parse the variables inside responsevars.xml
     * 
     * @param release
     *            requested release
     * @throws SAXException
     * @throws URISyntaxException
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws XmlFilePathException
     */
    private void parse(String release) throws SAXException, URISyntaxException,
            ParserConfigurationException, IOException, XmlFilePathException
    {

        m_rootElementTaskDef = getRootElement();
        if (m_rootElementTaskDef == null)
        {
            Trace.out("responsevars xml file not found or could not be parsed");
            return;
        }

        NodeList softwareReleaseList = m_rootElementTaskDef.getElementsByTagName(RESPONSEVARS_SOFTWARE_ELEMENT_TAG);

        String version = null;
        boolean foundRelease = false;
        for (int i = 0; i < softwareReleaseList.getLength(); i++)
        {
            Element elem = (Element) softwareReleaseList.item(i);
            version = elem.getAttribute(RESPONSEVARS_VERSION_ELEMENT_TAG);
            Trace.out("Version found " + version);

            // A matching release is processed in place. Once a match is found, the 19.0 element is
            // only remembered, not processed again.
            if (version.equalsIgnoreCase(release))
            {
                Trace.out("Process variables for the release: " + version);
                // we found the version to process
                foundRelease = true;
                processVariableListForRelease(elem);
            }
            else if (version.equalsIgnoreCase("19.0"))
            {
                // remember the variable definition for the current release
                m_currentReleaseVarDef = elem;
                Trace.out("Found variable definition for the current release : " + version);
            }
            else
            {
                // other releases are not processed
                Trace.out("Not parsing variables for the release : " + version);
            }

        }

        // The fallback applies only when the requested release is missing and a 19.0 definition
        // was seen in this file.
        if (!foundRelease)
        {
            if (m_currentReleaseVarDef == null)
            {
                Trace.out("Variable definitions for the current release not found");
            }
            else
            {
                // Requested release was not found
                // so default to current one
                Trace.out("The requested release " + release + " was not found");
                m_releaseForResponseVarsXml = "19.0";
                Trace.out("Default to variable definitions of the current release");
                processVariableListForRelease(m_currentReleaseVarDef);
            }
        }
    }

    /**
     * Traverse the variable list for a given software element and record the valid values of each variable
     * 
     * @param releaseElem
     *            the software element
     */
    private void processVariableListForRelease(Element releaseElem)
    {

        // Get the list of variables associated with this software element
        NodeList variableList = releaseElem.getElementsByTagName(RESPONSEVARS_VARIABLE_LIST_ELEMENT_TAG);
        // There is only one variable list associated with each release
        Element variableListElem = (Element) variableList.item(0);

        // get all the variables in the variable list for this release
        NodeList xmlVariableList = variableListElem.getElementsByTagName(RESPONSEVARS_VARIABLE_ELEMENT_TAG);

        for (int i = 0; i < xmlVariableList.getLength(); i++)
        {
            Element variableElem = (Element) xmlVariableList.item(i);

            String variableId = getValueFromElementWithTag(variableElem, RESPONSEVARS_INSTALL_VAR_VALUE_ELEMENT_TAG);
            // Variables without a RESPONSE_VARIABLE name are skipped.
            if (VerificationUtil.isStringGood(variableId))
            {

                String cs_ValidValues = getValueFromElementWithTag(variableElem, RESPONSEVARS_INSTALL_OPTIONS_ELEMENT_TAG);

                HashSet<String> validValues = new HashSet<String>();
                validValues.addAll(Arrays.asList(VerificationUtil.string2strArr(cs_ValidValues)));

                // A later variable with the same name replaces the earlier set of valid values.
                m_VariablesValidOptions.put(variableId, validValues);

                VerificationUtil.traceAndLog("Valid values for variable: %s are: %s", variableId, cs_ValidValues);

            }

        }

    }

    /**
     * Method to get the VALUE attribute of the first child element with the given tag
     * 
     * @param variableElem
     *            element
     * @param elementTag
     *            tag of the child element
     * @return String containing the value for the element
     */
    private String getValueFromElementWithTag(Element variableElem, String elementTag)
    {
        String result = null;

        Element rootScriptElem = getFirstChildByTagName(variableElem, elementTag);
        if (rootScriptElem != null)
        {

            // get the attribute value
            String value = rootScriptElem.getAttribute(RESPONSEVARS_NAME_ATTRIBUTE_TAG);
            if (VerificationUtil.isStringGood(value))
            {
                result = value;
            }
            else
            {
                Trace.out("The variable VALUE attribute was not found for element: " + elementTag);
            }
        }
        return result;
    }

    /**
     * Method to get the root element from the responsevars.xml
     * 
     * @return root element from XML document
     * @throws SAXException
     * @throws URISyntaxException
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws XmlFilePathException
     */
    private Element getRootElement() throws SAXException, URISyntaxException,
            ParserConfigurationException, IOException, XmlFilePathException
    {

        DocumentBuilderFactory m_xmlFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder m_xmlParser = null;
        Document m_xmlDocument = null;
        File file_xsdURI = null;
        File file_xmlFile = null;
        String m_xmlVarFile = VerificationUtil.getResponseVarsXmlURI();
        String m_xsdVarFile = VerificationUtil.getResponseVarsXmlSchemaURI();

        Trace.out("==== URIs obtained :xsd URI = " + m_xsdVarFile);
        Trace.out("==== URIs obtained :xml URI = " + m_xmlVarFile);

        if (m_xsdVarFile != null)
        {
            file_xsdURI = new File(new URI(m_xsdVarFile));
        }
        // The XML is parsed only if the schema file exists locally, so it is always validated; if
        // either file is missing, the result is null.
        if (file_xsdURI != null && file_xsdURI.exists())
        {
            Trace.out("xsdFile exists : " + m_xsdVarFile);

            if (m_xmlVarFile != null)
            {
                file_xmlFile = new File(new URI(m_xmlVarFile));
            }
        }
        else
        {
            Trace.out("xmlFile: " + m_xsdVarFile + " does not exists. returning null");
            return null;
        }
        if (file_xmlFile != null && file_xmlFile.exists())
        {
            Trace.out("xmlFile exists : " + m_xmlVarFile);

            if (m_xsdVarFile != null)
            {
                // These JAXP attributes switch validation from DTD to W3C XML Schema, using the
                // given schema source.
                m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                        "http://www.w3.org/2001/XMLSchema");
                m_xmlFactory.setNamespaceAware(true);
                m_xmlFactory.setValidating(true);
                m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource", m_xsdVarFile);

                Trace.out("setting xmlFactory to use xsdFile : " + m_xsdVarFile);
            }

            else
            {
                Trace.out("xsdFileVarFile is null");
            }
        }
        else
        {
            Trace.out("xmlFile: " + m_xmlVarFile + " does not exists. returning null");
            return null;
        }

        // do not resolve external entities while parsing
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

        // we need to parse the xml files. Return the first node
        m_xmlParser = m_xmlFactory.newDocumentBuilder();

        ErrorHandler handler = new ErrorHandler() {
            @Override
            public void error(SAXParseException exception) throws SAXException
            {
                // validation errors are rethrown so the caller gets the exception
                throw exception;
            }

            @Override
            public void fatalError(SAXParseException exception) throws SAXException
            {
                throw exception;
            }

            /** Warnings are only traced */
            @Override
            public void warning(SAXParseException exception) throws SAXException
            {
                Trace.out("Igonred warning while parsing: " + exception);
            }
        };
        m_xmlParser.setErrorHandler(handler);

        m_xmlDocument = m_xmlParser.parse(file_xmlFile);
        if (m_xmlDocument != null)
        {
            Trace.out("The xml responsevars file: " + m_xmlVarFile + ", was parsed correctly");
        }
        else
        {
            Trace.out("The xml responsevars file: " + m_xmlVarFile + ", was NOT parsed");
        }
        // A successful parse never yields a null document, and failures throw before this line.
        return m_xmlDocument.getDocumentElement();

    }

    /*
     * Utility method to get all immediate children of an element (node) of a given name.
     */
    private NodeList getChildrenByTagName(Element elem, String tagName)
    {
        NodeList allChildren = elem.getChildNodes();
        final ArrayList<Node> _items = new ArrayList<Node>();
        // This NodeList is a view over _items, which is filled after it is created by the loop
        // below.
        NodeList immediateChildren = new NodeList() {

            @Override
            public int getLength()
            {
                return _items.size();
            }

            @Override
            public Node item(int index)
            {
                return ( _items.get(index));
            }
        };

        for (int i = 0; i < allChildren.getLength(); i++)
        {
            Node toddler = allChildren.item(i);
            // Only direct children are matched, unlike getElementsByTagName, which searches the
            // whole subtree.
            if (( toddler != null) && ( toddler.getNodeName().equals(tagName)))
            {
                _items.add(toddler);
            }
        }
        return immediateChildren;
    }

    /*
     * Utility method to get the first child of an element (node) with the given tag name.
     */
    private Element getFirstChildByTagName(Element elem, String tagName)
    {
        NodeList allChildren = getChildrenByTagName(elem, tagName);
        for (int i = 0; i < allChildren.getLength(); i++)
        {
            Node toddler = allChildren.item(i);
            if (( toddler != null) && ( toddler.getNodeName().equals(tagName)))
            {
                return ( (Element) toddler);
            }
        }
        return null;
    }

}
