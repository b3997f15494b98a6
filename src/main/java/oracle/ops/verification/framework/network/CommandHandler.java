/*
 * Builds the verification commands that query network interfaces on a node and turns their tagged
 * text output into NetworkInfo objects, recording any problems as error descriptions and status
 * codes on a ResultSet. Interface-info output is split into ADAPTER blocks; each block is read key
 * by key, checked by hasValidNetworkInfo and then kept or dropped by a subnet and link-local
 * filter. IPMP output is split into INTERFACE blocks, checked by hasValidIPMPNetworkInfo, and
 * merged by interface name and hardware address so that each interface appears once. The ResultSet
 * passed in is shared by every parse and check step, and each step can add messages to it or
 * change its status. The static message bundles and NetworkDataDiscovery.m_nodeNetworksMap are
 * read as well, and subclasses supply the reachability and ICMP command builders.
 */
package oracle.ops.verification.framework.network;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.command.ICMPPingCommand;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

abstract class CommandHandler implements NetworkConstants {

    /**
     * Keys and tags looked up in the command output through GenericUtil; TAG_ADAPTER and TAG_NIC
     * delimit blocks, and the others name the fields inside a block, so they must match the output
     * text exactly.
     */
    private static final String TAG_ADAPTER           = "ADAPTER";
    private static final String TAG_NIC               = "NIC";
    private static final String IP_KEY                = "IP";
    private static final String MASK_KEY              = "MASK";
    private static final String NAME_KEY              = "NAME";
    private static final String SUBNET_KEY            = "SUBNET";
    private static final String TYPE_KEY              = "TYPE";
    private static final String NETTYPE_KEY           = "NETTYPE";
    private static final String UPSTATUS_KEY          = "UPSTATUS";
    private static final String DEF_GATEWAY_KEY       = "DEFAULT GATEWAY";
    private static final String SUB_GATEWAY_KEY       = "SUBNET GATEWAY";
    private static final String HW_ADDRESS_KEY        = "HARDWARE ADDR";
    private static final String HARDWARE_TYPE_KEY     = "HARDWARE_TYPE";
    private static final String MTU_KEY               = "MTU";
    private static final String IPMP_GROUP_KEY        = "IPMP_GROUP";
    private static final String NIC_CONF_FILE_EXISTS_KEY = "NIC_CONF_FILE_EXIST";
    private static final String DEPRECATED_KEY        = "DEPRECATED";
    private static final String INTERFACE_KEY         = "INTERFACE";
    private static final String NETWORK_SPEED_KEY     = "SPEED";
    private static final String AUTO_NEGOTIATION_KEY  = "AUTO";
    private static final String DUPLICATE_KEY         = "DUPLICATE";

    /**
     * Text forms of UPSTATUS, plus the YES/TRUE values that convertStringToBoolean accepts and the
     * TYPE value that selects IPv6, all compared without regard to case.
     */
    private static final String STATUS_STR_UP     = "UP";
    private static final String STATUS_STR_DOWN   = "DOWN";
    private static final String STATUS_STR_UNKNOWN   = "UNKNOWN";
    private static final String YES                   = "YES";
    private static final String TRUE                   = "TRUE";
    private static final String TYPE_IPV6             = "IPV6";


    /**
     * Two bundles loaded once, when the class is initialized; the shown checks take messages 11080
     * and 11088 from s_gMsgBundle, with 11088 filled with interface name, bad value, key and node.
     */
    protected static MessageBundle s_msgBundle;
    protected static MessageBundle s_gMsgBundle;
    static {
        // Runs before any static or instance use, so both bundles are set before the first message
        // lookup.
        s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
        s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    }

    //
    //--- Abstract Commands ----------------------------------------------
    //
    protected abstract VerificationCommand generateReachabilityCommand(String srcNode, String destNode);
    /**
     * Subclasses supply the command for a source node, destination node, interface name and packet
     * size.
     */
    protected abstract VerificationCommand generateICMPCommandWithoutFragment(String srcNode, String destNode,
            String interfaceName, int packetSize);


    /**
     * Success is decided only by the command's verification code: anything other than 0 returns
     * false, and the code and raw output are traced for diagnosis, while the output text itself is
     * never parsed.
     */
    protected boolean parseConnectivityCommandOutput(VerificationCommand vfyCommand) {

        int expectedExitCode = 0;
        boolean succ = true;

        if ( expectedExitCode != vfyCommand.getVfyCode() ) {
            // command did not return the expected exit code
            succ = false;
            Trace.out("vfyCommand returned: " + vfyCommand.getVfyCode());
            Trace.out("vfyCommand output: " + vfyCommand.getOutput());
        }

        return  succ;
    }

    /**
     * The environment array is null, so the command carries no extra environment; the output is
     * later split by ADAPTER tags in parseGetIfInfoCommandOutput.
     */
    protected VerificationCommand generateGetIfInfoCommand(String destNode) {

        String []arg = new String[]{
                "-getIfInfo"
                };
        String []env = null;

        return new VerificationCommand(destNode, arg, env);
    }

    /**
     * Same as generateGetIfInfoCommand but with the interface name as a second argument, which
     * narrows the query to that interface.
     */
    protected VerificationCommand generateGetIfInfoByNameCommand(String destNode, String inf) {

      String []arg = null;
      arg = new String[]{"-getIfInfo", inf};
      String []env = null;

      return new VerificationCommand(destNode, arg, env);
    }

    /**
     * Adds -ipmpinfo to the interface query; parseIPMPInfoOutput reads output of this kind by
     * INTERFACE tags rather than ADAPTER tags.
     */
    protected VerificationCommand generateGetIPMPInfoCommand(String destNode) {

        String []arg = new String[]{
                "-getIfInfo",
                "-ipmpinfo"
                };
        String []env = null;

        return new VerificationCommand(destNode, arg, env);
    }

    /**
     * Adds -nicBindOrder to the interface query; parseNICBindOrderInfoOutput reads output of this
     * kind by NIC tags.
     */
    protected VerificationCommand generateGetNICBindOrderCommand(String destNode) {

        String []arg = new String[]{
                "-getIfInfo",
                "-nicBindOrder"
                };
        String []env = null;

        return new VerificationCommand(destNode, arg, env);
    }

    /**
     * Parses one ADAPTER block into a NetworkInfo and returns null when a key lookup throws
     * ParsingException (status 2 plus a node-scoped error) or when hasValidNetworkInfo rejects the
     * result (status 3 or 4 set there); a missing or empty field is simply left unset.
     */
    protected NetworkInfo parseGetIfInfoCommandOutput(String fmtdStr, String node, ResultSet resultSet) {

        String value  = null;
        NetworkInfo network  = new NetworkInfo();


        try {
            // The name is kept in a local because it is reused for the status message and the
            // logical-interface test at the end, even when it is empty.
            String interfaceName = GenericUtil.getValueByKey(fmtdStr,NAME_KEY);

            if (VerificationUtil.isStringGood(interfaceName)) {
                network.setInterfaceName(interfaceName);
            }
            // The node is always set, so error messages built from this object can name the node
            // even when the block is missing other fields.
            network.setNodeName(node);

            value = GenericUtil.getValueByKey(fmtdStr,SUBNET_KEY);

            if (VerificationUtil.isStringGood(value)) {
                network.setSubnet(value);
    }

            value = GenericUtil.getValueByKey(fmtdStr, MASK_KEY);

            if (VerificationUtil.isStringGood(value)) {
                network.setSubnetMask(value);
            }

            value = GenericUtil.getValueByKey(fmtdStr, IP_KEY);

            if (VerificationUtil.isStringGood(value)) {
                network.setIP(value);
            }

            // Any TYPE value other than IPV6, such as "IPv4" or "ETH", is stored as IPv4; a
            // missing TYPE leaves the address type unset.
            value = GenericUtil.getValueByKey(fmtdStr, TYPE_KEY);

            if (VerificationUtil.isStringGood(value)) {
                if (TYPE_IPV6.equalsIgnoreCase(value)) {
                    network.setIpAddressType(IPAddressUtil.IPAddrType.IPv6);
                } else {
                    // we are defaulting to IPv4 even if we see some other value
                    network.setIpAddressType(IPAddressUtil.IPAddrType.IPv4);
                }

            }

            value = GenericUtil.getValueByKey(fmtdStr, UPSTATUS_KEY);

            if (VerificationUtil.isStringGood(value)) {

                // convertStatusToInteger may add its own error and set status 4 on the shared
                // ResultSet for a value it does not know, while the block still goes on being
                // parsed.
                network.setStatus(convertStatusToInteger(value, node, interfaceName, resultSet));
            }

            value = GenericUtil.getValueByKey(fmtdStr, NETTYPE_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setNetworkType(convertNetworkTypeToInteger(value));
            }

            value = GenericUtil.getValueByKey(fmtdStr, SUB_GATEWAY_KEY);

            // A new NativeSystem is created on each call just to tell Unix from Windows; the check
            // looks at the local system running this code, not the node named in the block.
            NativeSystem nativeSys = new SystemFactory().CreateSystem();
            boolean isWindows = !nativeSys.isUnixSystem();
            if ( isWindows ) {
                // On Windows the gateway value may hold a list of gateways that is not
                // parsed here, so the subnet gateway is left empty.
                if ( VerificationUtil.isStringGood(value)) {
                    network.setSubnetGateway("");
                }
            } else {
                if ( VerificationUtil.isStringGood(value)) {
                    network.setSubnetGateway(value);
                }
            }

            value = GenericUtil.getValueByKey(fmtdStr, DEF_GATEWAY_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setDefaultGateway(value);
            }

            // SPEED text such as "1Gb/s" becomes 1024.0 through getSpeedInMbps; a number-format
            // failure there is not a ParsingException and leaves this method uncaught.
            value = GenericUtil.getValueByKey(fmtdStr, NETWORK_SPEED_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setNetworkSpeedInMbps(getSpeedInMbps(value));
            }
            value = GenericUtil.getValueByKey(fmtdStr, AUTO_NEGOTIATION_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setAutoNegotiationEnabled(convertStringToBoolean(value));
            }

            value = GenericUtil.getValueByKey(fmtdStr, DEPRECATED_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setDeprecated(convertStringToBoolean(value));
            }

            value = GenericUtil.getValueByKey(fmtdStr, DUPLICATE_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setDuplicate(convertStringToBoolean(value));
            }

            // A missing HARDWARE ADDR is replaced by an all-zero MAC string, so later MAC
            // comparisons, such as the duplicate test in parseIPMPInfoOutput, never see null from
            // this path.
            value = GenericUtil.getValueByKey(fmtdStr, HW_ADDRESS_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setMacAddress(value);
            } else {
                value =  "00:00:00:00:00:00";// Default Value
                network.setMacAddress(value);
            }

            value = GenericUtil.getValueByKey(fmtdStr, HARDWARE_TYPE_KEY);

            if (VerificationUtil.isStringGood(value)) {

                network.setHardwareType(value);
            }

            value = GenericUtil.getValueByKey(fmtdStr, MTU_KEY);

            if (VerificationUtil.isStringGood(value)) {

                // Integer.parseInt throws NumberFormatException for text like "1500 bytes"; only
                // ParsingException is caught below, so such a value ends the call with that
                // exception.
                network.setMTU(Integer.parseInt(value));
            }

            if(VerificationUtil.isStringGood(interfaceName))
            {
                // An interface is marked logical only when its name has a colon, such as "eth0:1",
                // and the discovery map already holds an equal network for the same node; the null
                // checks cover the map, or the node's entry, not being filled yet.
                if(interfaceName.contains(":")
                && ((NetworkDataDiscovery.m_nodeNetworksMap != null)
                && (NetworkDataDiscovery.m_nodeNetworksMap.get(node) != null)
                && (NetworkDataDiscovery.m_nodeNetworksMap.get(node).contains(network))))
                network.setLogicalInterface(true);
            }
        } catch (ParsingException parsingException) {
            // On a key lookup failure the whole block is abandoned: the error is tied to the node
            // and the result status is set to 2 before returning null.
            ErrorDescription errorDescription  = new ErrorDescription();
            errorDescription.setErrorMessage(parsingException.getMessage());

            resultSet.addErrorDescription(node, errorDescription);
            resultSet.setStatus(2);

            Trace.out("Exception parseGetIfInfoCommandOutput " + fmtdStr);
            Trace.out("Exception caught during parsing interface info: " + parsingException.getMessage());

            return null;

        }




        // Validation runs after all fields are set, so the error messages it builds can name the
        // interface; a null return here means the block is dropped by the caller.
        if (!hasValidNetworkInfo(network, node, resultSet)) {
            return null;
        }

        return network;
    }

    /**
     * Defaults to excluding loopback, unspecified and link-local interfaces.
     */
    Set<NetworkInfo> parseGetIfInfoCommandOutput(VerificationCommand cmd, ResultSet resultSet) {
        return parseGetIfInfoCommandOutput(cmd, resultSet, false);
    }

    /**
     * Returns null only when the ADAPTER blocks cannot be found, and otherwise a possibly empty
     * set; blocks that fail to parse or validate are skipped with their errors left on the
     * ResultSet.
     */
    Set<NetworkInfo> parseGetIfInfoCommandOutput(
        VerificationCommand cmd, ResultSet resultSet, boolean includeLoopback) {

        String output = cmd.getOutput();

        Set<NetworkInfo> networks     = new HashSet<>();
        Vector<String>   infStrs = null;

        // parsing

        try {

            // Each element of the vector is the text of one ADAPTER block, which the per-block
            // parser reads key by key.
            infStrs = GenericUtil.getAllStrByTags(output, TAG_ADAPTER);

        } catch (ParsingException parsingException) {

            ErrorDescription errorDescription = new ErrorDescription(parsingException.getMessage());
            resultSet.addErrorDescription(cmd.getNodeName(), errorDescription);
            resultSet.setStatus(2);

            Trace.out("Exception parseGetIfInfoCommandOutput " + output);
            Trace.out("Exception caught during parsing interface info: " + parsingException.getMessage());

            // The null return, unlike the empty set returned when no block survives, tells callers
            // that the output itself could not be split.
            return null;
        }


        Iterator<String> strIter    = infStrs.iterator();

        while (strIter.hasNext()) {

            String str   = strIter.next();

            NetworkInfo network  = new NetworkInfo();
            // The per-block parser reports its own errors on the same ResultSet, so a skipped
            // block still leaves a trace in the results.
            network = parseGetIfInfoCommandOutput(str, cmd.getNode(), resultSet);

            if ( null == network ) {
                continue;
            }

            // Ignore interfaces with invalid subnet addresses
            // Subnet  0.0.0.0
            // ----LoopBack address on Windows, Linux : 127.0.0.0, AIX: 127.0.0.1, Solaris: 0.0.0.0.
            // ----0.0.0.0 is a last resort address advertised for interface.
            // Subnet  ::1
            // ----LoopBack address for IPv6 addresses on gpnp interface.
            // Subnet   0:0:0:0:0:0:0:0
            // ----Special IPv6 address range reserved for some purpose.
            // IP value starting with fe80
            // ---- fe80 is a link local IP address which is advertised by NIC.These are of no use for node
            //      to node reachability.
            String subnetId = network.getSubnetAsString();
            String ipAddress = network.getIPAsString();

            if ((!NetworkUtility.checkSameIPAddresses(subnetId, "127.0.0.0")
                && !NetworkUtility.checkSameIPAddresses(subnetId, "0.0.0.0")
                && !NetworkUtility.checkSameIPAddresses(subnetId, "::1")
                && !NetworkUtility.checkSameIPAddresses(subnetId, "0:0:0:0:0:0:0:0")
                && !(ipAddress.toLowerCase().startsWith("fe80"))) || includeLoopback) {

                // The set is a HashSet, so blocks producing NetworkInfo objects that compare equal
                // are stored once.
                networks.add(network);

            } else {
                Trace.out("Ignoring network " + network.getInterfaceName()
                    + " having Subnet address " + subnetId + " and IP address " + ipAddress
                    + " because either subnet is invalid(127.0.0.0 or 0.0.0.0 or ::1 or 0:0:0:0:0:0:0:0) or"
                    + " IPv6 address having link local address(fe80) ");
            }

        }

        // An empty set here means blocks were found but none was kept, either because of parse
        // errors or because of the filter.
        return networks;
    }

    /**
     * Returns null when the INTERFACE blocks cannot be found, and otherwise a list with one entry
     * per distinct interface name and MAC pair; errors in a single block set status 3 and skip
     * just that block.
     */
    List<NetworkInfo> parseIPMPInfoOutput(VerificationCommand cmd, String node, ResultSet resultSet) {
        String output = cmd.getOutput();

        NetworkInfo network = null;
        String interfaceName = null;
        String nicConfFileExistStatusStr = null;
        Vector<String> infoStrings = null;
        String netTypeStr = null;
        String deprecatedStatusStr = null;
        String ipmpGroup = null;
        String addrTypeStr = null;
        String subnet = null;
        String hardwareAddr = null;
        List<NetworkInfo> ipmpNetworks = new ArrayList<NetworkInfo>();

        try {
            // INTERFACE blocks hold one interface and subnet each, so the same interface can
            // appear in several blocks with different subnets.
            infoStrings = GenericUtil.getAllStrByTags(output, INTERFACE_KEY);
        } catch (ParsingException parsingException) {
            ErrorDescription errorDescription = new ErrorDescription();
            errorDescription.setErrorMessage(parsingException.getMessage());
            resultSet.addErrorDescription(node, errorDescription);
            resultSet.setStatus(2);

            Trace.out("Exception while parsing IPMP Info output " + output);
            Trace.out("Exception error message: " + parsingException.getMessage());
            return null;
        }

        // No blocks means no IPMP interfaces on the node, which is reported as an empty list, not
        // as an error.
        if (infoStrings.isEmpty()) {
            return ipmpNetworks;
        }


        // The try sits inside the loop, so a parse or address failure in one block is logged and
        // the remaining blocks are still read.
        for (String ipmpInfo : infoStrings) {
            try {
                interfaceName = GenericUtil.getValueByKey(ipmpInfo, NAME_KEY);
                ipmpGroup = GenericUtil.getValueByKey(ipmpInfo, IPMP_GROUP_KEY);
                deprecatedStatusStr = GenericUtil.getValueByKey(ipmpInfo, DEPRECATED_KEY);
                nicConfFileExistStatusStr = GenericUtil.getValueByKey(ipmpInfo, NIC_CONF_FILE_EXISTS_KEY);
                subnet = GenericUtil.getValueByKey(ipmpInfo, SUBNET_KEY);
                // The subnet is resolved before validation runs, so text that InetAddress cannot
                // turn into an address ends the block in the UnknownHostException handler rather
                // than in the subnet check.
                InetAddress subnetAddress = InetAddress.getByName(subnet);
                hardwareAddr = GenericUtil.getValueByKey(ipmpInfo,HW_ADDRESS_KEY);
                netTypeStr = GenericUtil.getValueByKey(ipmpInfo, NETTYPE_KEY);
                addrTypeStr = GenericUtil.getValueByKey(ipmpInfo, TYPE_KEY);

                // The check returns false only for a missing interface name; other missing fields
                // add warnings, yet the block is still used.
                if (!hasValidIPMPNetworkInfo(node, interfaceName, ipmpGroup, deprecatedStatusStr, nicConfFileExistStatusStr,
                        netTypeStr, addrTypeStr, subnet, resultSet)) {
                    continue;
                }

                if (VerificationUtil.isStringGood(interfaceName)) {
                    boolean ifAlreadyAdded = false;
                    // check if the interface already present.
                    if (!ipmpNetworks.isEmpty()) {
                        for (NetworkInfo ipmpNetwork : ipmpNetworks) {
                            // The match uses the same all-zero MAC default that a new entry gets
                            // below, so two blocks for one interface that both lack a hardware
                            // address still merge.
                            if ((ipmpNetwork.getInterfaceName().equals(interfaceName)) &&
                            		   (ipmpNetwork.getMacAddress().equals(VerificationUtil.isStringGood(hardwareAddr) ? hardwareAddr : "00:00:00:00:00:00"))) {
                                ifAlreadyAdded = true;

                                Trace.out("The interface " + interfaceName + " is already added, Just updating the subnet list for it...");
                                //put the subnet into the IPMP subnets list.
                                ipmpNetwork.setSubnet(subnetAddress);

                                break;
                            }
                        }

                    }

                    if (ifAlreadyAdded) {
                        Trace.out("The interface " + interfaceName + " is already added, Skipping...");
                        continue;
                    }

                    // Names with a colon are never added; since the duplicate test above needs an
                    // exact name match against added entries, their subnets are never merged
                    // either.
                    if (interfaceName.contains(":")) {
                        Trace.out(" Skipping sub interface " + interfaceName + " as we have already added main interface for it");
                        continue;
                    }
                } else {
                    String errorMsg = s_gMsgBundle.getMessage("11080", false, new String[] {node});
                    Trace.out("Empty or null value found in interface information");
                    ErrorDescription errorDescription  = new ErrorDescription();
                    errorDescription.setErrorMessage(errorMsg);
                    resultSet.addErrorDescription(errorDescription);
                    resultSet.setStatus(3);

                    continue;
                }

                // A new entry is built only for a colon-free name not yet in the list with the
                // same MAC, from fields already read for this block.
                network = new NetworkInfo();
                network.setInterfaceName(interfaceName);
                network.setNodeName(node);

                network.setSubnet(subnetAddress);
                network.setGroupName(ipmpGroup);
                if (TYPE_IPV6.equalsIgnoreCase(addrTypeStr))
                    network.setIpAddressType(IPAddressUtil.IPAddrType.IPv6);
                else
                    network.setIpAddressType(IPAddressUtil.IPAddrType.IPv4);
                network.setDeprecated(convertStringToBoolean(deprecatedStatusStr));
                network.setNetworkType(convertNetworkTypeToInteger(netTypeStr));
                network.setNICConfFileExists(convertStringToBoolean(nicConfFileExistStatusStr));
                // IPMP info output may not carry the hardware address.
                if (!VerificationUtil.isStringGood(hardwareAddr))
                    hardwareAddr =  "00:00:00:00:00:00";// Default Value
                // Using the same default as the duplicate test keeps later comparisons against
                // this entry consistent.
                network.setMacAddress(hardwareAddr);

                ipmpNetworks.add(network);
                Trace.out("Added Interface " + interfaceName + " To IPMP list of interfaces");
                Trace.out(network.getGenericNetworkValues());
                Trace.out(network.getIPMPNetworkValues());

                VerificationLogData.logInfo(network.getGenericNetworkValues());
                VerificationLogData.logInfo(network.getIPMPNetworkValues());
            } catch (ParsingException parsingException) {
                Trace.out("ParsingException while parsing IPMP Info output " + ipmpInfo);
                String errorMessage = parsingException.getMessage();

                ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(errorDescription);
                resultSet.setStatus(3);
            } catch (UnknownHostException unknownHostException) {
                Trace.out("UnknownHostException while parsing IPMP Info output " + ipmpInfo);
                String errorMessage = unknownHostException.getMessage();

                ErrorDescription errorDescription = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(errorDescription);
                resultSet.setStatus(3);
            }

        }


        // The list keeps the order in which interfaces first appeared in the output.
        return ipmpNetworks;
    }

    /**
     * Parse NIC bind order information output from the -getIfInfo command
     *
     * @param vCommand the command to be parsed
     * @return Vector<String> Vector of parsed NIC Information
     *
     * @throws NetworkException if the output cannot be parsed or holds no NIC information
     */
    public Vector<String> parseNICBindOrderInfoOutput(VerificationCommand vCommand) throws NetworkException {
        // Either returns a non-empty vector of NIC block texts or throws; the empty case is raised
        // inside the try, but as a NetworkException it passes the ParsingException handler
        // unchanged.
        String output = vCommand.getOutput();
        Vector<String> infoStrings = null;

        try {
            infoStrings = GenericUtil.getAllStrByTags(output, TAG_NIC);
            if (infoStrings.isEmpty()) {
                    throw new NetworkException("NIC bind order information is empty");
            }
        } catch (ParsingException parsingException) {
            Trace.out("Parsing Exception, while parsing: " + output);
            throw new NetworkException(NetworkException.DEFAULT_MSG, parsingException);
        }
        return infoStrings;
    }

    /**
     * Convert a String object to a Boolean value, for now we treat YES or TRUE as true.
     * All other values are treated as false.
     *
     * @param value String value, say YES or NO is the input.
     * @return boolean value, true or false
     *
     */
    public boolean convertStringToBoolean(String value) {
        // For example "yes" and "True" give true, while "Y", "1", null and "" give false.
        if (VerificationUtil.isStringGood(value) && (value.equalsIgnoreCase(YES) || value.equalsIgnoreCase(TRUE)))
            return true;
        else
            return false;
    }

    /**
     * Convert a String Status value to an integer
     *
     * @param value String status value, say UP or DOWN is the input.
     * @return int value
     *
     */
    public int convertStatusToInteger(String value, String node, String interfaceName, ResultSet resultSet) {

        // Maps UP to 22 and DOWN to 8, and UNKNOWN or a missing value to 50; any other value also
        // returns 50 but adds message 11088 and sets status 4 on the ResultSet.
        int status = 50;
        if (!VerificationUtil.isStringGood(value))
            return status;

        if (STATUS_STR_UP.equalsIgnoreCase(value)) {
            status = 22;
        } else if (STATUS_STR_DOWN.equalsIgnoreCase(value)) {
            status = 8;
        } else if(STATUS_STR_UNKNOWN.equalsIgnoreCase(value)) {
            status = 50;
        } else {
            // The message is added without a node key, and the node name travels only inside the
            // message text.
            String errorMsg = s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, UPSTATUS_KEY, node });
            Trace.out("Status value for the interface " + interfaceName + " is null or empty on the node " + node);
            Trace.out("Unsupported Status value " + value + " found in interface information of the interface " + interfaceName);
            ErrorDescription errorDescription = new ErrorDescription(errorMsg);

            resultSet.addErrorDescription(errorDescription);
            resultSet.setStatus(4);
        }
        return status;
    }


    /**
     * Takes the NetworkSpeed in String format and converts it to Mb/s value
     *
     * @param speed String speed value, say 1.0Mb/s is the input.
     * @return float value of the speed
     *
     */
    public float getSpeedInMbps(String speed) {
        // The unit is chosen by the first letter class that appears anywhere in the text, checked
        // k first, then g, then m, and the number is whatever comes before that letter.
        String kb = "[kK]";
        String gb = "[gG]";
        String mb = "[mM]";
        float value = 0f;

        if (VerificationUtil.isStringGood(speed)) {
            // For example "10Kb/s" splits on the K to give "10", and 10 / 1024 is about 0.0098
            // Mb/s.
            if (speed.matches(".*" + kb + ".*")) {
                value = Float.valueOf(speed.split(kb)[0]) / 1024;
            } else if (speed.matches(".*" + gb + ".*")) {
                value = Float.valueOf(speed.split(gb)[0]) * 1024;
            } else {
                // For example "100Mb/s" splits to "100" and gives 100.0; text with no unit letter,
                // such as "100", is parsed whole, and null or empty text gives 0.
                value = Float.valueOf(speed.split(mb)[0]);
            }
        }
        return value;
    }

    /**
     * Check for the integrity of output from the getifinfo, if any of the parameters that we check in
     * the method are wrong, node will end up having warning.
     * @param network
     * @param node
     *
     */
    public boolean hasValidNetworkInfo(NetworkInfo network, String node, ResultSet resultSet) {
        // Returns false for a missing name (at once, status 3) or for a bad subnet, mask or IP; a
        // hardware-address message alone leaves the result true and the status at 4.
        boolean retValue = true;
        // A set, so identical messages produced by different checks are reported only once.
        Set<String> errorMessages = new HashSet<String>();
        String interfaceName = network.getInterfaceName();

        // Without a name the later messages could not say which interface failed, so the method
        // stops here with a single 11080 message.
        if (!VerificationUtil.isStringGood(interfaceName)) {
            String errorMsg = s_gMsgBundle.getMessage("11080", false, new String[] {node});
            Trace.out("Interface name is Empty or null");
            ErrorDescription errorDescription  = new ErrorDescription(errorMsg);
            Trace.out(errorMsg);

            resultSet.setStatus(3);
            resultSet.addErrorDescription(errorDescription);

            return false;
        }
        // Each address check needs a non-empty string that IPAddressUtil accepts as an address,
        // and a null value is shown as "null" in the message.
        String value = network.getSubnetAsString();

        // SUBNET check
        if (!VerificationUtil.isStringGood(value) || !IPAddressUtil.isIPAddressString(value)) {
            if ( value == null ) {
                value = "null";
            }
            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, SUBNET_KEY, node }));

            Trace.out("Subnet value " + value + " for the interface " + interfaceName + " is invalid the node " + node);

            retValue = false;
        }
        // MASK check
        value = network.getSubnetMaskAsString();

        // Mask and IP failures also set status 3 at once; the subnet failure gets its status from
        // the loop at the end.
        if (!VerificationUtil.isStringGood(value) || !IPAddressUtil.isIPAddressString(value)) {
            if ( value == null ) {
                value = "null";
            }
            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, MASK_KEY, node }));
            Trace.out("Subnet mask value " + value + " for the interface " + interfaceName + " is invalid the node " + node);
            resultSet.setStatus(3);

            retValue = false;

        }
        // IP check
        value = network.getIPAsString();

        if (!VerificationUtil.isStringGood(value) || !IPAddressUtil.isIPAddressString(value)) {
            if ( value == null ) {
                value = "null";
            }
            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, IP_KEY, node }));
            Trace.out("IP value " + value + "for the interface " + interfaceName + " is invalid on the node " + node);
            resultSet.setStatus(3);

            retValue = false;
        }

        // The status is turned into text so that it can go through the same string check as the
        // other fields.
        value = String.valueOf(network.getStatus());

        if (!VerificationUtil.isStringGood(value)) {
            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, UPSTATUS_KEY, node }));
            Trace.out("Status value for the interface " + interfaceName + " is null or empty on the node " + node);

            retValue = false;
        }
       // The hardware-address check adds a message but does not clear retValue, so on its own it
       // produces a warning status instead of a rejection.
       value = String.valueOf(network.getMacAddress());
        if (!VerificationUtil.isStringGood(value)) {
            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, HW_ADDRESS_KEY, node }));
            Trace.out("Hardware address for the interface " + interfaceName + " is null or empty on the node " + node);
        }


        // Each message sets status 3 if any address check failed, and 4 otherwise; with no
        // messages the status set by earlier steps is left alone.
        for (String errorMsg : errorMessages) {
          ErrorDescription errorDescription  = new ErrorDescription(errorMsg);
          Trace.out(errorMsg);
          resultSet.addErrorDescription(errorDescription);

          if (!retValue) {
              resultSet.setStatus(3);
          } else {
              resultSet.setStatus(4);
          }
        }

        return retValue;
    }


    /**
     * Check for the integrity of output from the getifinfo, if any of the parameters that we check in
     * the method are wrong, node will end up having warning.
     * @param node - On which the network is present.
     * @param interfaceName - Interface name of the network.
     * @param deprecatedStatusStr - Deprecated status of the network Interface.
     * @return false only if the interface name is missing
     *
     */
    public boolean hasValidIPMPNetworkInfo(String node, String interfaceName,String ipmpGroup,
        String deprecatedStatusStr, String nicConfFileExistStatusStr, String netTypeStr, String addrTypeStr,
        String subnet, ResultSet resultSet) {

        // Messages are collected in a set so repeated text is reported once, as in
        // hasValidNetworkInfo.
        Set<String> errorMessages = new HashSet<String>();
        boolean retValue = true;
        //Interface name Check
        if (!VerificationUtil.isStringGood(interfaceName)) {
            // This is the only check that returns false; it records message 11080 for the node and
            // sets status 3.
            String errorMsg = s_gMsgBundle.getMessage("11080", false, new String[] {node});
            Trace.out("Interface name is Empty or null");
            ErrorDescription errorDescription  = new ErrorDescription(errorMsg);
            Trace.out(errorMsg);

            resultSet.setStatus(3);
            resultSet.addErrorDescription(errorDescription);

            return false;
        }

        String value;
        //IPMP GROUP name Check
        value  = ipmpGroup;

        // Missing IPMP group, deprecated flag, conf-file flag, net type or subnet each add message
        // 11088 but never make the method return false.
        if (!VerificationUtil.isStringGood(value)) {
            if ( value == null ) {
                value = "null";
            }

            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, IPMP_GROUP_KEY, node }));
            Trace.out("IPMP group value " + value + " for the interface " + interfaceName + " is invalid the node " + node);

        }

        //Deprecated Check
        value  = deprecatedStatusStr;

        if (!VerificationUtil.isStringGood(value)) {
            if ( value == null ) {
                value = "null";
            }

            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, DEPRECATED_KEY, node }));
            Trace.out("Deprecated value value " + value + " for the interface " + interfaceName + " is invalid the node " + node);
        }

        //IPMPConffileExists Check
        value  = nicConfFileExistStatusStr;

        if (!VerificationUtil.isStringGood(value)) {
            if ( value == null ) {
                value = "null";
            }

            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, NIC_CONF_FILE_EXISTS_KEY, node }));
            Trace.out("IPMP Config file exists value " + value + " for the interface " + interfaceName + " is invalid the node " + node);

        }

        // NETTYPE check
        value  = netTypeStr;

        if (!VerificationUtil.isStringGood(netTypeStr)) {
            if ( value == null ) {
                value = "null";
            }

            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, NETTYPE_KEY, node }));
            Trace.out("Network Type value " + value + " for the interface " + interfaceName + " is invalid on the node " + node);

        }

        // SUBNET check
        value = subnet;

        // Unlike the other fields, the subnet must also parse as an IP address string, so text
        // like "abc" is reported even though it is non-empty.
        if (!VerificationUtil.isStringGood(value) || !IPAddressUtil.isIPAddressString(value)) {

            if ( value == null ) {
                value = "null";
            }

            errorMessages.add(s_gMsgBundle.getMessage("11088", false, new String[] { interfaceName, value, SUBNET_KEY, node }));
            Trace.out("Subnet value " + value + " for the interface " + interfaceName + " is invalid on the node " + node);
        }


        // retValue is still true at this point, so each collected message sets status 4.
        for (String errorMsg : errorMessages) {
          ErrorDescription errorDescription  = new ErrorDescription(errorMsg);
          Trace.out(errorMsg);
          resultSet.addErrorDescription(errorDescription);

          if (!retValue) {
              resultSet.setStatus(3);
          } else {
              resultSet.setStatus(4);
          }
        }

        return retValue;
    }

    /**
     * Internal helper function to create a new ICMPPingCommand object.
     *
     * @param node the node the command runs on
     * @param matrix the connectivity matrix for the ping check
     * @param isRDSPingCheck whether an RDS ping check is requested
     * @return ICMPPingCommand
     *
     */
    public static ICMPPingCommand getICMPPingCommand(String node, ConMatrix matrix, boolean isRDSPingCheck) {

        //just create a key to make sure the message file can match each other.
        String key = String.valueOf(Thread.currentThread().getId());
        // Both file names come from the node and the thread id, so calls made from different
        // threads on the same node get separate file names.
        String pingInputFile = ICMPPingCommand.getPingInputFileName(node, key);
        String outputFile = ICMPPingCommand.getPingOutputFileName(node, key);

        // Arguments are the mode flag, input file, output file, default maximum ping timeout, and
        // "1" or "0" for the RDS check.
        String []args = new String[] {
                "-chkICMPPing",
                pingInputFile,
                outputFile,
                String.valueOf(VerificationUtil.getDefaultPingMaxTimeout()),
                isRDSPingCheck ? "1" : "0"};

        // The matrix is passed to the command together with its arguments.
        ICMPPingCommand icmpPingCmd = new ICMPPingCommand(node, args, matrix);

        return icmpPingCmd;
    }
    /**
     * Convert a String network type value to an integer
     *
     * @param value String network type, example PUBLIC
     * @return int value for the network type.
     *
     */
    public static int convertNetworkTypeToInteger(String value) {

        // Missing text and unmatched names both give 4, the same value as "UNKNOWN"; for example
        // "public" gives 2 and "asm" gives 128, since case is ignored.
        if (!VerificationUtil.isStringGood(value))
            return 4;

        int netType = 4;

        if ("PRIVATE".equalsIgnoreCase(value)) {
            netType = 1;
        } else if ("PUBLIC".equalsIgnoreCase(value)) {
            netType = 2;
        } else if ("ASM".equalsIgnoreCase(value)) {
            netType = 128;
        } else if ("UNKNOWN".equalsIgnoreCase(value)) {
            netType = 4;
        } else if ("LOCAL".equalsIgnoreCase(value)) {
            netType = 256;
        }

        // Only the five names listed change the result, so any new network type string falls back
        // to 4 until a branch is added here.
        return netType;
    }

}
