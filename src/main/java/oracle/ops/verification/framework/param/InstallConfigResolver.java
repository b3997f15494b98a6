/*
 * Derives the CVU variables that later checks need from raw values read out of an installation
 * configuration file. populateCVUVariables reads the raw CFG_NETWORKS, CFG_CRS_NODEVIPS,
 * HOST_VIP_NAMES and ASM values through CVUVariables.getValue. It then stores the interconnect
 * list, host VIP names, the DHCP VIP flag, the network list and the ASM device-check flag.
 * Malformed entries are passed to reportInvalidVariableValueMessage, and verifyVariableValues then
 * requires a non-empty NODE_LIST.
 */
package oracle.ops.verification.framework.param;

import java.util.HashMap;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariableData;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Only the hooks of VariableFileResolver are overridden here; the constants used for separators
 * and interface types are not declared in this class.
 */
public final class InstallConfigResolver extends VariableFileResolver
{
    /**
     * Populates the CVU variables from the values read from the installation configuration file
     */
    @Override
    protected void populateCVUVariables() throws VariableFileResolverException
    {
        // The DHCP flag set below comes from isVIPDHCPConfigured, which reads HOST_VIP_NAMES back
        // through CVUVariables.getValue. It does not use the string converted on the line before,
        // so it sees whatever that variable holds when it runs.
        Trace.out("Method Entry");

        // Interconnect list
        setVariableValue(CVUVariableConstants.INTERCONNECT_LIST, this.getInterConnectListFromCfgFile());

        // VIP list
        setVariableValue(CVUVariableConstants.HOST_VIP_NAMES, convertCfgCrsNodeVipsToCvuValue());

        // Check whether VIP are DHCP Configured
        setVariableValue(CVUVariableConstants.AUTO_CONFIGURE_CLUSTER_NODE_VIP, Boolean.toString(isVIPDHCPConfigured()));

        setVariableValue(CVUVariableConstants.NETWORK_LIST, this.getNetworkListFromCfgFile());

        // ASM device checks are enabled when either the disk group disks or the discovery string
        // is non-empty. With both missing the flag is stored as "false" rather than left unset.
        String asmDisks = CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS);
        String asmDiscoveryString = CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING);

        // If either of the variables are not null for asm checks set true else false
        boolean asmCheckFlag = (VerificationUtil.isStringGood(asmDisks) || VerificationUtil.isStringGood(asmDiscoveryString)) ? true : false;

        setVariableValue(CVUVariableConstants.ASM_DEVICE_CHECKS_FLAG, Boolean.toString(asmCheckFlag));
    }

    private String getNetworkListFromCfgFile()
    {
        // if CFG_NETWORKS is available, convert its separators into the NETWORK_LIST format:
        // '/' becomes ':' and ',' becomes '/'
        String networks = CVUVariables.getValue(CVUVariableConstants.CFG_NETWORKS);
        // Example: "a/b,c/d" becomes "a:b/c:d". The '/' replacement must run first, or the '/'
        // produced from each ',' would be turned into ':' as well. A null or empty value is
        // returned unchanged.
        if (VerificationUtil.isStringGood(networks))
        {
            networks = networks.replace("/", ":");
            networks = networks.replace(",", "/");
        }
        return networks;
    }

    // Detect whether VIP is configured with DHCP
    private boolean isVIPDHCPConfigured()
    {
        // Stays false when HOST_VIP_NAMES is empty or no entry matches.
        boolean isVipDHCPConfigured = false;
        String hostVipNames = CVUVariables.getValue(CVUVariableConstants.HOST_VIP_NAMES);

        if (VerificationUtil.isStringGood(hostVipNames))
        {
            String[] hostVipNamesArray = VerificationUtil.string2strArr(hostVipNames);
            for (String vipTuple : hostVipNamesArray)
            {
                // "n1" has one field and "n1:auto" has AUTO in any case, so either marks DHCP and
                // ends the loop at the first hit. "n1:n1-vip" does not.
                String[] vip = VerificationUtil.string2strArr(vipTuple, ":");
                // An entry with no VIP, or with the VIP given as AUTO, means DHCP configured VIPs
                if (vip.length ==1  || (vip.length ==2 && vip[1].equalsIgnoreCase("AUTO")))
                {
                    isVipDHCPConfigured = true;
                    break;
                }
            }
        }
        return isVipDHCPConfigured;
    }

    /*
     * Converts the NETWORKS entries, each of the form <NETWORK_NAME>:<SUBNET_ADDR>:<INTERFACE_TYPE>,
     * into the INTERCONNECT_LIST format: "<NETWORK_NAME>" <SUBNET_ADDR> <CVU_INTERFACE_TYPES>
     */
    private String getInterConnectListFromCfgFile() throws VariableFileResolverException
    {
        // retVal stays null unless at least one entry reaches interconnectList, so callers get
        // null rather than an empty string.
        StringBuilder interconnectList = new StringBuilder();
        String retVal = null;
        String networks = CVUVariables.getValue(CVUVariableConstants.CFG_NETWORKS);    
        
        // If there is no value or NETWORKS in the file. Then return the null value.
        if (!VerificationUtil.isStringGood(networks))
        {
           Trace.out("There is no value for NETWORKS in file %s ", m_filePath);
        } else {
                String networksEntries[] = VerificationUtil.string2strArr(networks);   
                HashMap <String, String> uniqInterfaceEntries =  new HashMap<String,String>();
                // Construct a map with an unique key. The identifier for unique entry chosen is network_name:network_subnet
                for (String networkEntry : networksEntries )
                {
                    int ifNameIndex = networkEntry.indexOf(NET_NAMSUB_SEP);
                    int ifTypeIndex = networkEntry.lastIndexOf(NET_SUBIFTYPE_SEP);
                    // An entry is rejected when its name part is empty (separator at index 0 or
                    // absent) or when the first name separator does not come before the last type
                    // separator.
                    if (ifNameIndex <= 0 || ifNameIndex >= ifTypeIndex)
                    {
                        Trace.out("Invalid format found to NETWORKS variable in entry : %s", networkEntry);
                        reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(CVUVariableConstants.CFG_NETWORKS), networkEntry);
                    } else
                    {
                        // The key is everything before the last type separator, that is the name
                        // and subnet, and the type is the rest. Splitting at the last separator
                        // keeps any earlier separators inside the key.
                        String ifNameSubnetAddress = networkEntry.substring(0, ifTypeIndex);
                        String ifType = networkEntry.substring(ifTypeIndex+1);
                        // A repeated name and subnet pair keeps a single map entry whose types are
                        // joined with IFTYPE_SEP, in the order they appear in the file.
                        if (uniqInterfaceEntries.containsKey(ifNameSubnetAddress))
                        {  // The same network is listed more than once; merge its interface types
                            String savedIfType = uniqInterfaceEntries.get(ifNameSubnetAddress);
                            ifType = savedIfType+IFTYPE_SEP+ifType;
                        }
                        uniqInterfaceEntries.put(ifNameSubnetAddress, ifType);                
                    }
                }   
                if (uniqInterfaceEntries.size() > 0)
                {
                  // HashMap iteration order is unspecified, so the entries in the result need not
                  // follow the order of the file.
                  for (String networkEntry : uniqInterfaceEntries.keySet())
                  {
                      String ifTypeValue =  uniqInterfaceEntries.get(networkEntry);
                      String ifTypes[] = VerificationUtil.string2strArr(ifTypeValue, IFTYPE_SEP);
                      StringBuilder cvuIfTypes =  new StringBuilder();
                      String appendIfType = null;
                      for(String ifType : ifTypes)
                      {
                          if (VerificationUtil.isStringGood(ifType))
                          {
                            appendIfType = null;
                            // Map the file's interface type to the CVU type, keeping only allowed combinations
                            if (ifType.equalsIgnoreCase(NetworksInterfaceTypes[0]))
                            {
                                // Type 0 is kept only as the first type. Any later type 0, or any
                                // later type after it, is dropped because the checks below need an
                                // empty buffer or a specific first type.
                                if (cvuIfTypes.length() == 0)
                                {
                                    appendIfType = InterconnectInterfaceTypes[0];
                                } 
                            } else if (ifType.equalsIgnoreCase(NetworksInterfaceTypes[1]))
                            {
                                // Type 1 is accepted when nothing is stored yet or the buffer
                                // starts with type 3. A second type 1 is therefore dropped, since
                                // the buffer then starts with type 1.
                                if (cvuIfTypes.length() == 0 || cvuIfTypes.indexOf(InterconnectInterfaceTypes[3]) == 0)
                                {
                                    appendIfType = InterconnectInterfaceTypes[1];
                                }
                            } else if (ifType.equalsIgnoreCase(NetworksInterfaceTypes[3]))
                            {
                                // Type 3 mirrors the rule for type 1, so at most one of each can
                                // pair up and a repeat is dropped. Any other file type is reported
                                // below and not appended.
                                if (cvuIfTypes.length() == 0 || cvuIfTypes.indexOf(InterconnectInterfaceTypes[1]) == 0)
                                {
                                    appendIfType = InterconnectInterfaceTypes[3];
                                }
                            } else
                            {
                                Trace.out("Unknown interface type found : < %s >, while populating INTERCONNECT_LIST", ifType);
                                 reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(CVUVariableConstants.CFG_NETWORKS), ifType);
                            }
                            // If every type of an entry was dropped, cvuIfTypes stays empty and
                            // the entry is still written with an empty type field.
                            if (VerificationUtil.isStringGood(appendIfType))
                            {
                               if (cvuIfTypes.length() > 0)
                                {
                                    cvuIfTypes.append(IFTYPE_SEP);
                                }
                                cvuIfTypes.append(appendIfType);
                            }  
                        }
                    }
                    // A pairing recorded as type 1 then type 3 is rewritten as type 3, IFTYPE_SEP,
                    // type 1. Both orders in the file therefore produce the same output.
                    if (cvuIfTypes.indexOf(InterconnectInterfaceTypes[3]) > 0 && cvuIfTypes.indexOf(InterconnectInterfaceTypes[1]) == 0)
                    {
                         cvuIfTypes = new StringBuilder (InterconnectInterfaceTypes[3]+IFTYPE_SEP+InterconnectInterfaceTypes[1]);
                    }

                    if (interconnectList.length() > 0)
                    {
                       interconnectList.append(INT_ENTRY_SEP);
                    }
                    // The key is split on NET_NAMSUB_SEP, and only the first two fields are used
                    // as the quoted network name and the subnet.
                    String newtorkNameSubnetAddress[] = VerificationUtil.string2strArr(networkEntry, NET_NAMSUB_SEP);
                    interconnectList.append("\""+newtorkNameSubnetAddress[0]+"\""+INT_FIELD_SEP+newtorkNameSubnetAddress[1]+INT_FIELD_SEP+cvuIfTypes.toString());     
             }
            } else 
            {
              Trace.out("There are no unique valid entries in the NETWORKS variable to populate the INTERCONNECT_LIST");
              reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(CVUVariableConstants.CFG_NETWORKS), networks);
            }
        }  
        if (interconnectList.length() > 0)
        {
            retVal = interconnectList.toString();
        }
        return retVal; 
    }
    
    /*
     * Converts the comma separated CRS_NODEVIPS entries into <node>:<vip> pairs for HOST_VIP_NAMES,
     * where the node name is the first field with a trailing "-vip" removed.
     */
    private String convertCfgCrsNodeVipsToCvuValue() throws VariableFileResolverException
    {
         StringBuilder strCvuVal = new StringBuilder();
         String retVal = null;
         String crsNodeVips = CVUVariables.getValue(CVUVariableConstants.CFG_CRS_NODEVIPS);
         if (  !VerificationUtil.isStringGood(crsNodeVips))
         {
            Trace.out("There is no value for CRS_NODEVIPS in file %s", m_filePath);
        } else
        {
            // Each comma-separated entry is expected to have three '/'-separated fields. Only the
            // first field is used: "rac1-vip/x/y" becomes "rac1:rac1-vip".
            String[] instVips = crsNodeVips.split(",");
            for(int i = 0; i < instVips.length; i++)
            {
                Trace.out("Convering instVip:"+instVips[i]);
                String[] instVip = instVips[i].split("/");
                // The comma is added before the entry is validated, so an entry that fails the
                // check below still keeps its position in the list.
                if (strCvuVal.length() > 0)
                {
                   strCvuVal.append(',');
                }
                // An entry without exactly three fields is reported with the whole CRS_NODEVIPS
                // value. Processing then continues with its first field.
                if ( instVip.length != 3 )
                {
                   Trace.out("Error: instVips=["+instVips[i]+"] is not in valid format. it cannot be converted to CVU val");
                   reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(CVUVariableConstants.CFG_CRS_NODEVIPS), crsNodeVips);
                }
                String node = null;
                // indexOf finds the first "-vip", so the node name is cut there. "a-vip-vip"
                // yields node "a".
                if ( instVip[0].endsWith("-vip") )
                {
                  node = instVip[0].substring(0, instVip[0].indexOf("-vip"));
                } else
                {
                   node = instVip[0];
                }
                strCvuVal.append(node);
                strCvuVal.append(":");
                strCvuVal.append(instVip[0]);
            }
         }     
         if ( strCvuVal.length() > 0 )
        {
             retVal = strCvuVal.toString();
        }
        return retVal;
    }

    /**
     * The names of the variables to look for in the file are the root script names of the CVU variable.
     */
    @Override
    protected List<String> getVariableNamesInFileForCVUVariable(CVUVariableData cvuVar)
    {
        // The file may name a CVU variable under any of its root script names, and all of them are
        // returned for lookup.
        return cvuVar.getRootScriptNames();
    }

    /**
     * Checks that the mandatory variables from the configuration file are set.
     */
    @Override
    protected void verifyVariableValues() throws VariableFileResolverException
    {
        Trace.out("Method Entry");

        // NODE_LIST is the only variable this resolver requires after populating.
        this.checkNonEmptyVariable(CVUVariableConstants.NODE_LIST);
    }

    /**
     * Option checking is deliberately a no-op here, so unknown variable names in the file are not
     * rejected at this step.
     */
    @Override
    protected void initializeValidOptions()
    {
        // The valid options are not verified while parsing the Install configuration file.
        Trace.out(1, "Valid options are not verified while parsing crsconfig_params file");
    }

}
