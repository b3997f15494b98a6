/*
 * Supplies a ListResourceBundle whose one table maps numeric string keys to three-element String
 * arrays. Each array holds a message text, a cause line and an action line for verification usage,
 * help and error messages. ResourceBundle calls getContents, which returns the static contents
 * table, and the bundle then answers lookups by key. Text elements may carry numbered placeholders
 * such as {0} and {1}, which the caller fills in.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, a lookup such as getObject("1001") returns the String[]
 * stored under that key. getString would throw ClassCastException, since no value in the table is
 * a String. A key not found here makes the lookup try any parent bundle and end in
 * MissingResourceException. ResourceBundle.getBundle would pick a subclass named with a locale
 * suffix ahead of this class, and would fall back to this class for keys or locales that subclass
 * lacks.
 */
public class PrvpMsg extends ListResourceBundle implements PrvpMsgID {

    /**
     * ListResourceBundle calls this when the bundle first needs its lookup table and copies each
     * key/value pair into its own map. The table is therefore read once per bundle instance, not
     * on every lookup. A null key or value in a row raises NullPointerException at that point.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so any caller that alters it changes
        // the rows that bundles loaded afterwards will see.
        return contents;
    }

    /**
     * Each row pairs a String key, the message number, with a three-element String array: message
     * text, then the "*Cause:" line, then the "*Action:" line, and many rows keep only the bare
     * prefix. Keys are strings, so lookups pass "1037", not 1037, and numbers skip values such as
     * 1054 and 2065. Placeholders are zero-based: 1037 fills {0}, while 1050 uses only {1}, so its
     * user name comes from the second argument. Doubled quotes as in ''-port'' and quoted braces
     * in 5203 follow MessageFormat escaping, which yields one apostrophe and literal braces. Some
     * lines embed a newline and spaces to indent wrapped text.
     */
    private static final Object contents[][] = { // LOCALIZE THIS
                {"1000", new String[] {"Parameter manager has not been initialized", "*Cause:", "*Action:"}},
            {"1001", new String[] {"Invalid command line syntax.", "*Cause: The command was rejected because the specified syntax was incorrect.", "*Action: Look at the usage provided for this command and use the correct syntax."}},
            {"1002", new String[] {"A nodelist must be specified. See usage for detail.","*Cause:", "*Action:"}},
            {"1003", new String[] {"A storage ID list must be specified. See usage for detail.","*Cause:", "*Action:"}},
            {"1004", new String[] {"A filesystem must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1005", new String[] {"CRS Home must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1006", new String[] {"Oracle Home must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1007", new String[] {"A product must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1008", new String[] {"Either an interface list or an IP address list must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1009", new String[] {"The number of nodes provided does not match the number of IP addresses provided. Please provide matching number of IP-addresses.", "*Cause:", "*Action:"}},
            {"1010", new String[] {"A storage location must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1011", new String[] {"Disk space must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1012", new String[] {"An operation must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1013", new String[] {"Reference node cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1014", new String[] {"Storage location cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1015", new String[] {"Osdba must be a single group name. See usage for detail.", "*Cause:", "*Action:"}},
            {"1016", new String[] {"Oracle inventory group must be a single group name. See usage for detail.", "*Cause:", "*Action:"}},
            {"1017", new String[] {"Source node cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1018", new String[] {"Operation cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1019", new String[] {"Invalid operation. Please provide a valid operation. See usage for detail.", "*Cause:", "*Action:"}},
            {"1020", new String[] {"Filesystem cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1021", new String[] {"OCR location cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1022", new String[] {"Voting disk must be a single location. See usage for detail.", "*Cause:", "*Action:"}},
            {"1023", new String[] {"A single CRS home must be specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1024", new String[] {"Invalid port numbers were specified; provide valid port numbers. See usage for detail.", "*Cause:", "*Action:"}},
            {"1025", new String[] {"DB name cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1026", new String[] {"Invalid disk space specification syntax. See usage for detail.", "*Cause:", "*Action:"}},
            {"1027", new String[] {"Invalid product. Please provide a valid product name. See usage for detail.", "*Cause:", "*Action:"}},
            {"1028", new String[] {"IP address list can not be specified with 'all' option for the nodelist. See usage for detail.", "*Cause:", "*Action:"}},
            {"1029", new String[] {"Can not handle given disk space size.", "*Cause:", "*Action:"}},
            {"1030", new String[] {"An IP address can not be used as the nodename. See usage for detail.", "*Cause:", "*Action:"}},
            {"1031", new String[] {"Product cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1032", new String[] {"Oracle Home cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1033", new String[] {"The \"-asm\" flag is required with the \"-asmgrp\" or \"-asmdev\" options.", "*Cause:", "*Action:"}},
            {"1034", new String[] {"Either -service or -profile option should be specified.", "*Cause:", "*Action:"}},
            {"1035", new String[] {"Fixup directory cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"1036", new String[] {"\"-prompt\" option must follow a \"-fixup\" flag.", "*Cause:", "*Action:"}},
            {"1037", new String[] {"The value of \"{0}\" option is missing. See usage for detail.", "*Cause:", "*Action:"}},
            {"1038", new String[] {"asmgrp must be a single group name. See usage for detail.", "*Cause:", "*Action:"}},
            {"1039", new String[] {"Invalid storage file type specified. See usage for detail.", "*Cause:", "*Action:"}},
            {"1040", new String[] {"-clustername option should be specified", "*Cause:", "*Action:"}},
            {"1041", new String[] {"value specified \"{0}\" for command line option \'\'-port\'\' is not a number", "*Cause: A non-numeric value was specified for command line option \'\'-port\'\'.", "*Action: Specify a numeric value for the command line option \'\'-port\'\'."}},
            {"1042", new String[] {"GNS virtual IP address should be in the format {<IP_name>|<IP_address>}/<net_mask>/<interface_name>. IP_name is a name, which resolves to an IP. IP_address is an IP address. net_mask is the subnet mask for the IP. interface_name is the interface on which to start the IP.", "*Cause:", "*Action:"}},
            {"1043", new String[] {"Either -n or -file or -upgrade command line option must be specified", "*Cause:", "*Action:"}},
            {"1044", new String[] {"Error occurred while opening configuration file \"{0}\"", "*Cause: Configuration file could not be opened. It either does not exist or you are not allowed read access.", "*Action: Provide a usable configuration file."}},
            {"1045", new String[] {"Save directory cannot contain multiple values. See usage for detail.", "*Cause:" , "*Action:"}},
            {"1046", new String[] {"\"-savedir\" option must follow a \"-save\" flag.", "*Cause:" , "*Action:"}},
            {"1047", new String[] {"\"-db <db_unique_name>\" cannot be specified along with \"-collect cluster\".", "*Cause:" , "*Action:"}},
            {"1048", new String[] {"Specify password for Windows user \"{0}\":", "*Cause:", "*Action:"}},
            {"1049", new String[] {"Failed to read the root user password from standard input", "*Cause: An attempt to read the password for the root user from standard input failed.", "*Action: Look at the accompanying messages for details on the cause of failure."}},
            {"1050", new String[] {"Failed to read the password for \'\'sudo\'\' user \"{1}\" from standard input", "*Cause: An attempt to read the password for specified \'\'sudo\'\' user from standard input failed.", "*Action: Look at the accompanying messages for details on the cause of failure."}},
            {"1051", new String[] {"Failed to read the password for \'\'pbrun\'\' user \"{1}\" from standard input", "*Cause: An attempt to read the password for specified \'\'pbrun\'\' user for from standard input failed.", "*Action: Look at the accompanying messages for details on the cause of failure."}},
            {"1052", new String[] {"Command line option -method required when -dhcpport is less than 1024. The DHCP port value used is \"{0}\".", "*Cause: An attempt to check DHCP was rejected because the user did not have\n         sufficient authority to listen on the specified DHCP port.", "*Action: DHCP checks when command line option -dhcpport is less than 1024 can\n         be run only as root user.  When command line option -dhcpport is not\n         specified the default value of DHCP port used is 67. Make sure that\n         required credentials are supplied using the command line option -method."}},
            {"1053", new String[] {"-asmdbagrp must be a single group name. See usage for detail.", "*Cause:", "*Action:"}},
            {"1055", new String[] {"\'-d <oracle_home>\' cannot be specified in combination with \'-collect cluster\' option.", "*Cause: The specified command was rejected because it specified \'-d <oracle_home>\' with an incompatible \'-collect\' option.  The option \'-d <oracle_home>\' can only be specified with \'-collect database\' or \'-collect all\'.", "*Action: Remove the \'-d <oracle_home>\' specification or change the \'-collect\' specification."}},
            {"1056", new String[] {"\'-db <db_unique_name>\' cannot be combined with the specified \'-collect\' option.", "*Cause: The specified command was rejected because it specified \'-db <db_unique_name>\' with an incompatible \'-collect\' option.  The option \'-db <db_unique_name>\' can only be specified with \'-collect database\' or \'-collect all\'.", "*Action: Remove the \'-db <db_unique_name>\' specification or change the \'-collect\' specification."}},
            {"1057", new String[] {"\'-d <oracle_home>\' cannot be combined with the specified \'-collect\' option.", "*Cause: The specified command was rejected because it specified \'-d <oracle_home>\' with an incompatible \'-collect\' option.  The option \'-d <oracle_home>\' can only be specified with \'-collect database\' or \'-collect all\'.", "*Action: Remove the \'-d <oracle_home>\' specification or change the \'-collect\' specification."}},
            {"1058", new String[] {"invalid combination of \'-asm\' option with \'-s\' option.", "*Cause: A submitted command was rejected because it specified the '-asm' option with the '-s' option. The options '-asm' and '-s' are mutually exclusive.", "*Action: Retry the command without specifying the '-asm' or '-s' option or by specifying either the '-asm' or '-s' option, but not both."}},
            {"1059", new String[] {"invalid combination of \'-asm\' option with \'-t software\' option", "*Cause: A submitted command was rejected because it specified the '-asm'\n         option with the '-t software' option. The ASM disks are not\n         suitable for storing Oracle RAC database software executables.", "*Action: Retry the command specifying the '-asm' option without\n         the '-t software' option."}},
            {"1060", new String[] {"Ignoring multiple specification of nodes \"{0}\". Checks will be performed on nodes \"{1}\"", "*Cause:", "*Action:"}},
            {"1061", new String[] {"Ignoring domains for the following node names specified with domain \"{0}\". Verification will proceed with nodes \"{1}\"", "*Cause:  Node names were specified with domain names, and the domain names were ignored.", "*Action:  Make sure that node names are specified without domain names."}},
            {"1062", new String[] {"One of \'\'{0}\'\' options must be specified. See usage for detail.", "*Cause:  The specified command was rejected because none of the options from the indicated list was specified. One or more options from the indicated list must be specified.", "*Action:  Retry the command specifying the missing option."}},
//the following messages refer to op verification task parameters ( between 2000 - 2999 )
            {"2000", new String[] {"is the comma-separated list of non-domain qualified node names on which the test should be conducted." , "*Cause:", "*Action:"}},
            {"2001", new String[] {"If \"all\" is specified, then all the nodes in the cluster will be used for verification." , "*Cause:", "*Action:"}},
            {"2002", new String[] {"is the node which will be used as reference." , "*Cause:", "*Action:"}},
            {"2003", new String[] {"is the node from which the reachability test will be performed." , "*Cause:", "*Action:"}},
            {"2004", new String[] {"indicates oracle home is on a shared filesystem." , "*Cause:", "*Action:"}},
            {"2005", new String[] {"is the comma-separated list of storage paths." , "*Cause:", "*Action:"}},
            {"2006", new String[] {"is the storage path." , "*Cause:", "*Action:"}},
            {"2007", new String[] {"is the required disk space, in units of bytes(B),kilobytes(K),megabytes(M) or gigabytes(G)." , "*Cause:", "*Action:"}},
            {"2008", new String[] {"is the list of comma-separated paths for voting disks." , "*Cause:", "*Action:"}},
            {"2009", new String[] {"is the list of comma-separated paths for OCR locations or files." , "*Cause:", "*Action:"}},
            {"2010", new String[] {"is the location of CRS home." , "*Cause:", "*Action:"}},
            {"2011", new String[] {"for Oracle Clusterware product" , "*Cause:", "*Action:"}},
            {"2012", new String[] {"for Oracle Real Application Cluster product" , "*Cause:", "*Action:"}},
            {"2013", new String[] {"is the release number of the product." , "*Cause:", "*Action:"}},
            {"2014", new String[] {"is the location of the oracle home." , "*Cause:", "*Action:"}},
            {"2015", new String[] {"is the name of the OSDBA group. The default is \"dba\"." , "*Cause:", "*Action:"}},
            {"2016", new String[] {"is the name of the Oracle inventory group. The default is \"oinstall\"." , "*Cause:", "*Action:"}},
            {"2017", new String[] {"is the comma-separated list of interface names." , "*Cause:", "*Action:"}},
            {"2018", new String[] {"is the comma-separated list of IP addresses. The option \'all\' for nodelist can not be specified with IP address list option." , "*Cause:", "*Action:"}},
            {"2019", new String[] {"is the name of the file system." , "*Cause:", "*Action:"}},
            {"2020", new String[] {"checks user equivalence between the nodes." , "*Cause:", "*Action:"}},
            {"2021", new String[] {"checks administrative privileges for installing CRS." , "*Cause:", "*Action:"}},
            {"2022", new String[] {"checks administrative privileges for installing RAC database." , "*Cause:", "*Action:"}},
            {"2023", new String[] {"checks administrative privileges for configuring database." , "*Cause:", "*Action:"}},
            {"2024", new String[] {"post-check for hardware and operating system" , "*Cause:", "*Action:"}},
            {"2025", new String[] {"pre-check for CFS setup" , "*Cause:", "*Action:"}},
            {"2026", new String[] {"post-check for CFS setup" , "*Cause:", "*Action:"}},
            {"2027", new String[] {"pre-check for CRS installation" , "*Cause:", "*Action:"}},
            {"2028", new String[] {"post-check for CRS installation" , "*Cause:", "*Action:"}},
            {"2029", new String[] {"pre-check for database installation" , "*Cause:", "*Action:"}},
            {"2030", new String[] {"pre-check for node application creation" , "*Cause:", "*Action:"}},
            {"2031", new String[] {"pre-check for database configuration" , "*Cause:", "*Action:"}},
            {"2032", new String[] {"pre-check for node addition." , "*Cause:", "*Action:"}},
            {"2033", new String[] {"post-check for node addition." , "*Cause:", "*Action:"}},
            {"2034", new String[] {"post-check for storage addition." , "*Cause:", "*Action:"}},
            {"2035", new String[] {"post-check for network modification." , "*Cause:", "*Action:"}},
            {"2036", new String[] {"Valid stage options and stage names are:", "*Cause:", "*Action:"}},
            {"2037", new String[] {"Valid components are:", "*Cause:", "*Action:"}},
            {"2038", new String[] {"checks reachability between nodes" , "*Cause:", "*Action:"}},
            {"2039", new String[] {"checks node connectivity " , "*Cause:", "*Action:"}},
            {"2040", new String[] {"checks CFS integrity" , "*Cause:", "*Action:"}},
            {"2041", new String[] {"checks shared storage accessibility" , "*Cause:", "*Action:"}},
            {"2042", new String[] {"checks space availability" , "*Cause:", "*Action:"}},
            {"2043", new String[] {"checks minimum system requirements" , "*Cause:", "*Action:"}},
            {"2044", new String[] {"checks cluster integrity" , "*Cause:", "*Action:"}},
            {"2045", new String[] {"checks cluster manager integrity" , "*Cause:", "*Action:"}},
            {"2046", new String[] {"checks OCR integrity" , "*Cause:", "*Action:"}},
            {"2047", new String[] {"checks CRS integrity" , "*Cause:", "*Action:"}},
            {"2048", new String[] {"checks administrative privileges" , "*Cause:", "*Action:"}},
            {"2049", new String[] {"compares properties with peers" , "*Cause:", "*Action:"}},
            {"2050", new String[] {"checks node applications existence" , "*Cause:", "*Action:"}},
            {"2051", new String[] {"Reference node cannot be compared against itself. Provide a nodelist excluding the reference node." , "*Cause:", "*Action:"}},
            {"2052", new String[] {"checks OLR integrity" , "*Cause:", "*Action:"}},
            {"2053", new String[] {"checks HA integrity" , "*Cause:", "*Action:"}},
            {"2054", new String[] {"pre-check for HA configuration" , "*Cause:", "*Action:"}},
            {"2055", new String[] {"post-check for HA configuration" , "*Cause:", "*Action:"}},
            {"2056", new String[] {"for Oracle High Availability product" , "*Cause:", "*Action:"}},
            {"2057", new String[] {"checks software distribution" , "*Cause:", "*Action:"}},
            {"2058", new String[] {"checks ACFS integrity" , "*Cause:", "*Action:"}},
            {"2059", new String[] {"is the name of the OSASM group. The default is \"asmadmin\"." , "*Cause:", "*Action:"}},
            {"2060", new String[] {"is the list of devices planned to be used by ASM." , "*Cause:", "*Action:"}},
            {"2061", new String[] {"is a comma-separated list of ASM diskgroup(s) to be verified." , "*Cause:", "*Action:"}},
            {"2062", new String[] {"checks user equivalence using SSH only, without falling back to RSH." , "*Cause:", "*Action:"}},
            {"2063", new String[] {"is the name of the ASMDBA group. The default is \"asmdba\"." , "*Cause:", "*Action:"}},
            {"2064", new String[] {"is the name of the ASMOPER group." , "*Cause:", "*Action:"}},
            {"2067", new String[] {"pre-check for ACFS Configuration." , "*Cause:", "*Action:"}},
            {"2068", new String[] {"post-check for ACFS Configuration." , "*Cause:", "*Action:"}},
            {"2069", new String[] {"checks ASM integrity" , "*Cause:", "*Action:"}},
            {"2070", new String[] {"checks whether GPnP Service is up and running." , "*Cause:", "*Action:"}},
            {"2071", new String[] {"checks the validity of GPnP profile." , "*Cause:", "*Action:"}},
            {"2072", new String[] {"checks GPnP integrity" , "*Cause:", "*Action:"}},
            {"2073", new String[] {"checks whether all GNS responders are healthy." , "*Cause:", "*Action:"}},
            {"2074", new String[] {"checks the validity of GNS profile." , "*Cause:", "*Action:"}},
            {"2075", new String[] {"checks GNS integrity" , "*Cause:", "*Action:"}},
            {"2076", new String[] {"checks SCAN configuration" , "*Cause:", "*Action:"}},
            {"2077", new String[] {"checks OHASD integrity" , "*Cause:", "*Action:"}},
            {"2078", new String[] {"checks Clock Synchronization" , "*Cause:", "*Action:"}},
            {"2079", new String[] {"is the directory where fixup instructions will be generated. The default is CVU's work directory." , "*Cause:", "*Action:"}},
            {"2080", new String[] {"post-check for node deletion." , "*Cause:", "*Action:"}},
            {"2081", new String[] {"does not check Oracle Cluster Synch service, but checks only the platforms native clock synch service(such as NTP)" , "*Cause:", "*Action:"}},
            {"2082", new String[] {"checks Voting Disk configuration and UDEV settings" , "*Cause:", "*Action:"}},
            {"2083", new String[] {"is the type of oracle files that will be stored on the storage device." , "*Cause:", "*Action:"}},
            {"2084", new String[] {"checks DNS configuration" , "*Cause:", "*Action:"}},
            {"2085", new String[] {"checks DHCP configuration" , "*Cause:", "*Action:"}},
            {"2086", new String[] {"checks free space in CRS Home" , "*Cause:", "*Action:"}},
            {"2087", new String[] {"discover all storage suitable for use by ASM" , "*Cause:", "*Action:"}},
            {"2088", new String[] {"is the comma-separated list of ASM devices or discovery string planned to be used by ASM. If the discovery string contains shell metacharacters, then enclose it in double quotation marks." , "*Cause:", "*Action:"}},
            {"2089", new String[] {"pre-check for patch application" , "*Cause:", "*Action:"}},
            {"2090", new String[] {"Performs the appropriate pre-stage checks for patch application on all nodes. By default, checks are performed for patching in rolling mode." , "*Cause:", "*Action:"}},
            {"2091", new String[] {"post-check for patch application" , "*Cause:", "*Action:"}},
            {"2092", new String[] {"Performs the appropriate post-stage checks for patch application on all nodes." , "*Cause:", "*Action:"}},
            {"2093", new String[] {"The patch mode is non-rolling." , "*Cause:", "*Action:"}},

//the following messages refer to the help messages for the component verification tasks ( between 2100 - 2199)
            {"2100", new String[] {"Checks the reachability from the source node to the nodes "
                +  "specified in the nodelist. Source node is specified "
                +  "through the \'-srcnode\' option. If no source node is "
                +  "given, the local node is used as the source node."
                , "*Cause:", "*Action:"}},
            {"2101", new String[] {"Checks the connectivity among the nodes specified in the "
                +  "nodelist. If -networks option is provided, the connectivity "
                +  "is checked using the given network interfaces. If -networks "
                +  "is not provided, available interfaces are discovered and "
                +  "connectivity is checked using each of them.", "*Cause:", "*Action:"}},
            {"2102", new String[] {"Checks the integrity of OCFS file system provided by the "
                +  "\'-f\' option. The sharing of the file system is checked "
                +  "from the nodes in the nodelist. If no \'-n\' option is "
                +  "given, sharing is checked from the local node.", "*Cause:", "*Action:"}},
            {"2103", new String[] {"Checks the sharing of the locations specified in the "
                +  "\'-s\' option. If no \'-s\' option is given, supported "
                +  "storage types are discovered and sharing for each of them is "
                +  "checked. Sharing is checked from the nodes in the nodelist. "
                +  "If no \'-t\' option is given, the discovery or check is "
                +  "performed for \'data\' type. If no \'-n\' option is given, "
                +  "sharing is checked from the local node. ", "*Cause:", "*Action:"}},
            {"2104", new String[] {"Checks for free disk space at the location provided by "
                +  "\'-l\' option on all the nodes in the nodelist. If no "
                +  "\'-n\' option is given, local node is used for this check. ",
                "*Cause:", "*Action:"}},
            {"2105", new String[] {"Checks the minimum system requirement for the product given "
                +  "by the \'-p\' option on all the nodes in the nodelist. "
                +  "If no \'-n\' option is given, local node is used for this check. ",
                "*Cause:", "*Action:"}},
            {"2106", new String[] {"This command has been deprecated. Checks the integrity of the cluster on all the nodes.", "*Cause:", "*Action:"}},
            {"2107", new String[] {"Checks the integrity of the Oracle Cluster Synchronization Services(CSS) on "
                +  "all the nodes in the nodelist. If no \'-n\' option is provided, "
                +  "local node is used for this check.", "*Cause:", "*Action:"}},
            {"2108", new String[] {"Checks the existence of the node applications on all the "
                +  "nodes in the nodelist. If no \'-n\' option is provided, "
                +  "local node is used for this check. ", "*Cause:", "*Action:"}},
            {"2109", new String[] {"Checks the integrity of Oracle Cluster Registry(OCR) on all "
                +  "the nodes in the nodelist. If no \'-n\' option is provided, "
                +  "local node is used for this check. ", "*Cause:", "*Action:"}},
            {"2110", new String[] {"Checks the integrity of Oracle Cluster Ready Services(CRS) "
                +  "on all the nodes in the nodelist. If no \'-n\' option is "
                +  "provided, local node is used for this check.", "*Cause:", "*Action:"}},
            {"2111", new String[] {"Checks the required administrative privileges for the operation "
                +  "specified by \'-o\' option on all the nodes specified "
                +  "in the nodelist. The operations are mutually exclusive and "
                +  "only one operation can be specified at a time. If no \'-n\' "
                +  "option is provided, local node is used for this check. ",
                "*Cause:", "*Action:"}},
            {"2112", new String[] {"Checks the compatibility of the nodes in the nodelist against "
                +  "the reference node specified by \'-refnode\' option. If no "
                +  "\'-refnode\' is given, values for all the nodes in the "
                +  "nodelist are reported. ", "*Cause:", "*Action:"}},
            {"2113", new String[] {"Checks the integrity of Local Oracle Registry (OLR) on all "
                +  "the nodes in the node list. If no \'-n\' option is provided, "
                +  "only the local node is checked. ", "*Cause:", "*Action:"}},
            {"2114", new String[] {"Checks the integrity of High Availability on the local node. ",
            "*Cause:", "*Action:"}},
            {"2115", new String[] {"Checks the attributes of the files installed during the "
                + "installation of Oracle Software.", "*Cause:", "*Action:"}},
            {"2116", new String[] {"Checks the integrity of Oracle ASM Cluster File System(ACFS) on "
                + "all nodes in the nodelist. If no \'-n\' is specified, local node is "
                + "used for this check.", "*Cause:", "*Action:"}},
            {"2117", new String[] {"Checks the integrity of Automatic Storage Manager(ASM) on all nodes "
                + "in the nodelist. If no \'-n\' is specified, local node is used for this check.",
                "*Cause:", "*Action:"}},
            {"2118", new String[] {"Checks the integrity of GPnP on all the nodes in the nodelist. If no \'-n\' "
                + "option is provided, the check is performed on the local node.", "*Cause:", "*Action:"}},
            {"2119", new String[] {"Checks the integrity of GNS on all the nodes in the cluster.",
                "*Cause:", "*Action:"}},
            {"2120", new String[] {"Checks the Single Client Access Name configuration. ", "*Cause:", "*Action:"}},
            {"2121", new String[] {"Checks the integrity of OHASD on all the nodes in the nodelist. If no \'-n\'"
                + " option is provided, local node is used for this check. ", "*Cause:", "*Action:"}},
            {"2123", new String[] {"Checks Oracle Cluster Time Synchronization Service(CTSS) on all nodes in the "
                + "nodelist. If no \'-n\' option is provided, local node is used for this check. ", "*Cause:", "*Action:"}},
            {"2124", new String[] {"Checks Oracle Clusterware Voting Disks configuration and UDEV settings on all "
                + "nodes in the nodelist. If no \'-n\' option is provided, local node is used for this check. ", "*Cause:", "*Action:"}},
            {"2125", new String[] {"Name of the cluster", "*Cause:", "*Action:"}},
            {"2126", new String[] {"Comma separated list of application VIP names", "*Cause:", "*Action:"}},
            {"2127", new String[] {"The port on which the DHCP packets will be sent. Default value for this port is 67.", "*Cause:", "*Action:"}},
            {"2128", new String[] {"GNS subdomain name", "*Cause:", "*Action:"}},
            {"2129", new String[] {"GNS VIP address", "*Cause:", "*Action:"}},
            {"2130", new String[] {"Port on which the test DNS server should listen. Default value for this port is 53.", "*Cause:", "*Action:"}},
            {"2131", new String[] {"CVU starts the GNS VIP and a test DNS server and waits for client connection", "*Cause:", "*Action:"}},
            {"2132", new String[] {"CVU will act as client and connect to CVU server instance started on another node to verify GNS subdomain delegation", "*Cause:", "*Action:"}},
            {"2133", new String[] {"Check GNS setup after Clusterware install", "*Cause:", "*Action:"}},
            {"2134", new String[] {"Check GNS setup before Clusterware install", "*Cause:", "*Action:"}},
            {"2135", new String[] {"Checks if GNS subdomain delegation has been properly setup in the DNS server. Start \'cluvfy comp dns -server\' on one node of the cluster. On each node of the cluster run \'cluvfy comp dns -client\' to verify DNS server setup for the cluster. On the last node specify \'-last\' option to terminate \'cluvfy comp dns -server\' instance. If port is less than 1024 CVU needs to be run as root. This check must not be done while GNS CRS resource is online.", "*Cause:", "*Action:"}},
            {"2136", new String[] {"Start a test DNS server for GNS subdomain", "*Cause:", "*Action:"}},
            {"2137", new String[] {"Validate connectivity to a test DNS server started on specified address", "*Cause:", "*Action:"}},
            {"2138", new String[] {"Validate connectivity to test DNS server started on specified address and terminate once all validations are done", "*Cause:", "*Action:"}},
            {"2139", new String[] {"Checks if DHCP server exists on the network and is capable of providing required number of IP addresses. This check also verifies the response time for the DHCP server. The checks are all done on the local node. For port values less than 1024 CVU needs to be run as root user. If -networks is specified and it contains a PUBLIC network then DHCP packets are sent on the public network. By default the network on which the host IP is specified is used. This check must not be done while default network CRS resource configured to use DHCP provided IP address is online.", "*Cause:", "*Action:"}},
            {"2140", new String[] {"GNS virtual IP address in the form {<IP_name>|<IP_address>}/<net_mask>/<interface_name>. IP_name is a name, which resolves to an IP. IP_address is an IP address. net_mask is the subnet mask for the IP. interface_name is the interface on which to start the IP.", "*Cause:", "*Action:"}},
            {"2141", new String[] {"Checks the integrity of GNS on all the nodes in the nodelist. If no '-n' option is provided, the check is performed on the local node.", "*Cause:", "*Action:"}},
            {"2142", new String[] {"If the \"-noctss\" option is specified, then Oracle CTSS check is not performed, instead the platforms native Time Synchronization is checked.", "*Cause:", "*Action:"}},
            {"2143", new String[] {"GNS virtual IP address: either a name that resolves to an IP address, or a dotted decimal numeric IP address." , "*Cause:", "*Action:"}},
            {"2150", new String[] {"is the comma-separated list of virtual IP addresses." , "*Cause:", "*Action:"}},
            {"2151", new String[] {"Checks that the mandatory requirements and/or best practice recommendations are met"
                +  " for successful operation of Oracle Clusterware, ASM and the database(s) configured on the system."
                +  " The checks related to Oracle Clusterware range from the operating system-specific software requirements"
                +  " to networking or storage system configurations to the Oracle Clusterware specific components like OCR, CRS, and SCAN to name a few."
                +  " The scope of validation is specified through the combination of command line options -cluster, -database, -asm, -bestpractice, and -mandatory."
                +  " If the request has been made to perform validations for the databases but no database has been explicitly specified in the command line, then all the"
                +  " databases configured on the system are discovered and validations are performed for each discovered database. The results of the validation can be"
                +  " displayed as text or as HTML (if feasible). The detailed report of results can be requested to be saved for a future reference."
                , "*Cause:", "*Action:"}},
            {"2152", new String[] {"checks mandatory requirements and/or best practice recommendations"
                , "*Cause:", "*Action:"}},
            {"2153", new String[] {"specifies that the database checks will be performed against the"
                +  " specific database whose unique name is specified as <db_unique_name>. If this option is missing then"
                +  " all the cluster databases configured in the system will be discovered and the best practice checks"
                +  " will be performed against each of those."
                , "*Cause:", "*Action:"}},
            {"2154", new String[] {"specifies that the user wants only the deviations from best practice recommendations"
                +  " and/or mandatory requirements (depending on the use of -bestpractice and -mandatory options) to be reported."
                , "*Cause:", "*Action:"}},
            {"2155", new String[] {"specifies that the user wants the detailed report to be output in a html format."
                +  " If a browser recognized by CVU is available on the system, the results will be reported"
                +  " using that browser. Otherwise, the use will have to use -save option to get a copy of"
                +  " the report in html format which can be viewed by the user using a browser of his/her choice."
                +  " If -html option is missing then the detailed report is output in text."
                , "*Cause:", "*Action:"}},
            {"2156", new String[] {"specifies that the user wants the reports of validations (in both the textual and html format)"
                +  " to be saved for future reference. The reports( named as cvucheckreport_<timestamp>.txt and "
                +  "cvucheckreport_<timestamp>.htm) are saved in the location of user's choice if specified using -savedir option."
                +  " If -savedir option has not been specified then the reports are saved in the default location <CV-HOME>/cv/report."
                , "*Cause:", "*Action:"}},
            {"2157", new String[] {"-collect specifies that the user wants to perform the checks explicitly related to"
                +  " either Oracle Clusterware or databases or ASM. The absence of the -collect option specifies that the user"
                +  " wants Oracle Clusterware, database and ASM related checks to be performed. The use of the term \'cluster\'"
                +  " with the -collect option specifies that the user wants only Oracle Clusterware related checks to be"
                +  " performed. The use of the term \'database\' with the -collect option specifies that the user wants only"
                +  " database related checks to be performed. The use of the term \'asm\' with the -collect option specifies that"
                +  " the user wants only ASM related checks to be performed."
                , "*Cause:", "*Action:"}},
            {"2158", new String[] {"specifies that the user wants only mandatory requirements to be validated. The options "
                +  "-bestpractice and -mandatory are mutually exclusive. The absence of both these options specifies that the "
                +  "user wants both best practice recommendations and mandatory requirements to be validated."
                , "*Cause:", "*Action:"}},
            {"2159", new String[] {"specifies that the user wants only best practice recommendations to be validate."
                , "*Cause:", "*Action:"}},
            {"2160",
                new String[] {"Checks the free space for the file system on which Grid Infrastructure home is installed and " +
                                "reports an error if free space is below either 5 GB or 5 percent of total file system size, " +
                                "whichever is higher.", "*Cause:", "*Action:"}},
            {"2165", new String[] {"Checks the mandatory requirements for successful operation of clusterware."
                , "*Cause:", "*Action:"}},

//the following messages refer to the help messages for the stage verification tasks ( between 2200 - 2399)
            {"2200", new String[] {"Performs the appropriate network and storage checks on all "
                +  "the nodes in the nodelist. If \'-s\' option is given, then "
                +  "the sharing of the given storage locations are checked for "
                +  "supported storage types. If no \'-s\' option is provided, "
                +  "supported storage types are discovered and sharing for each "
                +  "of them is checked.", "*Cause:", "*Action:"}},
            {"2201", new String[] {"Performs the appropriate checks on all the nodes in the "
                +  "nodelist before setting up Oracle Cluster File System(OCFS). ",
                "*Cause:", "*Action:"}},
            {"2202", new String[] {"Performs the appropriate checks after setting up Oracle "
                +  "Cluster File System(OCFS). This check is done on all the "
                +  "nodes in the nodelist for the file system given by the "
                +  "\'-f\' option. ", "*Cause:", "*Action:"}},
            {"2203", new String[] {"Performs the appropriate checks on all the nodes in the nodelist "
                +  "before setting up Cluster Ready Services(CRS) for a fresh install as well as when upgrading from an existing installation. "
                +  "For performing checks for a fresh install, either -n or -file option must be specified, use -upgrade for performing checks for upgrade. "
                +  "Performs additional checks if the optional -c and -q options are specified. If a value for -asmgrp is not specified, then the same "
                +  "group as the Oracle inventory group is used. If a value for -asmdev is not specified, then an internal operating system dependent value is used. "
                +  "If the option -afdconfig is specified, then ASM Filter Driver configuration pre-requisite checks will be performed.",
                "*Cause:", "*Action:"}},
            {"2204", new String[] {"Performs the appropriate checks on all the nodes in the node list "
                +  "after setting up Cluster Ready Services (CRS).",
                "*Cause:", "*Action:"}},
            {"2205", new String[] {"Performs the appropriate checks on all the nodes in the nodelist "
                +  "before setting up a RAC database. ",
                "*Cause:", "*Action:"}},
            {"2206", new String[] {"Performs the appropriate checks on all the nodes in the nodelist "
                +  "before configuring a RAC database. ",
                "*Cause:", "*Action:"}},
            {"2207", new String[] {"Performs the appropriate checks on the local node before "
                +  "setting up a High Availability(HA) installation. ",
                "*Cause:", "*Action:"}},
            {"2208", new String[] {"Performs the appropriate checks on the local node after "
                +  "setting up a high availability installation. ", "*Cause:", "*Action:"}},
            {"2209", new String[] {"Performs the appropriate checks on the nodes to be added to "
                +  "the existing cluster, and verifies the integrity of the cluster "
                +  "before the nodes can be added. ", "*Cause:", "*Action:"}},
            {"2210", new String[] {"Performs the appropriate checks on the nodes to be removed from "
                +  "the existing cluster, and verifies the integrity of the cluster "
                +  "before the nodes can be removed. ", "*Cause:", "*Action:"}},
            {"2211", new String[] {"Performs the appropriate checks on the existing cluster to verify "
                +  "the integrity of the cluster after the nodes have been added. ",
                "*Cause:", "*Action:"}},
            {"2212", new String[] {"Performs the appropriate checks on the existing cluster to verify "
                +  "the integrity of the cluster after the nodes have been removed. ",
                "*Cause:", "*Action:"}},
            {"2213", new String[] {"Performs the appropriate checks on the existing cluster before "
                +  "proceeding with ASM Cluster File System configuration.", "*Cause:", "*Action:"}},
            {"2214", new String[] {"Performs the appropriate checks on the existing cluster following "
                +  "completion of ASM Cluster File System configuration.", "*Cause:", "*Action:"}},
            {"2215", new String[] {"Performs checks on Grid Naming Service (GNS) domain name "
                +  "and GNS virtual IP address before clusterware installation", "*Cause:", "*Action:"}},
            { "2216", new String[] { "GNS subdomain name", "*Cause:", "*Action:" } },
            { "2217", new String[] { "GNS virtual IP address", "*Cause:", "*Action:" } },
            { "2218", new String[] { "Oracle home user's password will be read from standard input", "*Cause:", "*Action:" } },
            { "2219", new String[] { "Oracle home user", "*Cause:", "*Action:" } },
            { "2220", new String[] { "Path to ASM client credential file", "*Cause:", "*Action:" } },
            { "2221", new String[] { "Specify the ASM presence on this clusterware installation. The allowed values are LOCAL and FLEX.", "*Cause:", "*Action:" } },
            { "2222", new String[] { "Destination Oracle home user", "*Cause:", "*Action:" } },
            { "2223", new String[] { "Destination Oracle home user's password will be read from standard input.", "*Cause:", "*Action:" } },
                { "2224", new String[] { "Verify ASM Filter Driver configuration pre-requisites.", "*Cause:", "*Action:" } },
//the following is help for options common to most tasks ( between 3000 - 3099)
            {"3000", new String[] {"USAGE:", "*Cause:", "*Action:"}},
            {"3001", new String[] {"DESCRIPTION:", "*Cause:", "*Action:"}},
            {"3002", new String[] {"is the user name to access all the nodes with root privileges.", "*Cause:", "*Action:"}},
            {"3003", new String[] {"is the privilege delegation method, \'sudo\' or \'root\', to be used for root user access.", "*Cause:", "*Action:"}},
            {"3004", new String[] {"is the full file system path for the \'sudo\' executable.", "*Cause:", "*Action:"}},
            {"3005", new String[] {"File from which GNS credentials data will be read", "*Cause:", "*Action:"}},
//the following section shows information which is common to multiple verification tasks/stages( between 3100 - 3199)

            {"3100", new String[] {"If \'Oracle Inventory\' group is not specified, \'oinstall\' is used as the inventory group. ", "*Cause:", "*Action:"}},
            {"3101", new String[] {"If OSDBA group is not specified, \'dba\' is used as the OSDBA group. ", "*Cause:", "*Action:"}},
            {"3102", new String[] {"If \'-fixup\' option is specified, on verification failure, fix up operations are performed if feasible. ", "*Cause:", "*Action:"}},
            {"3103", new String[] {"If the -crshome option is specified, the supplied file system location is checked for sufficient free space for a Clusterware installation. ", "*Cause:", "*Action:"}},
            {"3104", new String[] {"If the -d option is specified, the supplied file system location is checked for sufficient free space for a database installation. ", "*Cause:", "*Action:"}},
            {"3105", new String[] {"is the Oracle product, \'crs\' for Cluster, \'database\' for Real Application Cluster and \'ha\' for High Availability product", "*Cause:", "*Action:"}},
            {"3106", new String[] {"is the comma-separated list of non-domain qualified node names on which the test should be conducted. \'-n all\' option is deprecated. Use \'-allnodes\' option to specify all the nodes in the cluster for verification instead of \'-n all\' option.", "*Cause:", "*Action:"}},
            {"3107", new String[] {"is the comma-separated list of non-domain qualified node names for which VIP will be requested from DHCP server" , "*Cause:", "*Action:"}},
            {"3108", new String[] {"is the root script configuration file containing Oracle install variables.", "*Cause:", "*Action:"}},
            {"3109", new String[] {"is the comma-separated list of non-domain qualified node names on which the test should be conducted.", "*Cause:", "*Action:"}},
            {"3110", new String[] {"Checks if DHCP server exists on the network and is capable of providing required number of IP addresses.", "*Cause:", "*Action:"}},
            {"3111", new String[] {"If \'-fixupnoexec\' option is specified, on verification failure, the fix up data will be generated and the instruction for manual execution of the generated fix ups will be displayed.", "*Cause:", "*Action:"}},
            {"3112", new String[] {"is the comma-separated list of non-domain qualified node names which will be added to the cluster.", "*Cause:", "*Action:"}},
            {"3113", new String[] {"is the comma-separated list of non-domain qualified node names which have been added to the cluster.", "*Cause:", "*Action:"}},
            {"3114", new String[] {"is the comma-separated list of non-domain qualified node names which have been removed from the cluster.", "*Cause:", "*Action:"}},
//the following section shows information which is common to Flex Cluster verification tasks/stages( between 3200 - 3299)
            {"3200", new String[] {"is the comma-separated list of auto node names on which the test should be conducted.", "*Cause:", "*Action:"}},
            {"3201", new String[] {"is the comma-separated list of Hub node names on which the test should be conducted.", "*Cause:", "*Action:"}},
            {"3202", new String[] {"is the comma-separated list of Leaf node names on which the test should be conducted.", "*Cause:", "*Action:"}},
            {"3203", new String[] {"is the target hub size.", "*Cause:", "*Action:"}},
            {"3204", new String[] {"for Flex Cluster node specification.", "*Cause:", "*Action:"}},
            {"3205", new String[] {"is the comma-separated list of non-domain qualified node names which will be added to the cluster as Hub nodes.", "*Cause:", "*Action:"}},
            {"3206", new String[] {"is the comma-separated list of non-domain qualified node names which will be added to the cluster as Leaf nodes.", "*Cause:", "*Action:"}},
            {"3207", new String[] {"is the comma-separated list of virtual IP addresses that will be applied to the comma-separated list of non-domain qualified node names entered.", "*Cause:", "*Action:"}},
            {"3208", new String[] {"is the comma-separated list of non-domain qualified node names which will be added to the cluster as Auto nodes.", "*Cause:", "*Action:"}},
            {"3209", new String[] {"is the response file in the format created by the Oracle Universal Installer containing Oracle install variables to perform installation.", "*Cause:", "*Action:"}},
            {"3210", new String[] {"All the nodes in the cluster will be used for verification.", "*Cause:", "*Action:"}},
//the following section shows the errors for parser tasks ( between 3500-3599)
            {"3500", new String[] {"Valid {0} are:", "*Cause:", "*Action:"}},
            {"3501", new String[] {"SYNTAX (for {0}):", "*Cause:", "*Action:"}},
            {"3502", new String[] {"Unrecognized symbol \"{0}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3503", new String[] {"\"{0}\" is not a valid value for \"{1}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3504", new String[] {"\"{0}\" is required for \"{1}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3505", new String[] {"A value is required for \"{0}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3506", new String[] {"\"{0}\" cannot contain multiple values. See usage for detail.", "*Cause:", "*Action:"}},
            {"3507", new String[] {"\"{0}\" cannot contain IP address. See usage for detail.", "*Cause:", "*Action:"}},
            {"3508", new String[] {"Value \"{0}\" specified for \"{1}\" is not a number. See usage for detail.", "*Cause:", "*Action:"}},
            {"3509", new String[] {"Unexpected symbol \"{0}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3510", new String[] {"Missing required option for \"{0}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3511", new String[] {"\"{0}\" can only be used with \"{1}\". See usage for detail.", "*Cause:", "*Action:"}},
            {"3512", new String[] {"\"{0}\" cannot be combined. See usage for detail.", "*Cause:", "*Action:"}},
            {"3513", new String[] {"Conflicting or missing arguments. See usage for detail.", "*Cause:", "*Action:"}},
            {"3514", new String[] {"-savedir flag not specified.", "*Cause: The -savedir flag was not specified while running the baseline collection command through \'runcluvfy\'.", "*Action: Specify a valid value for -savedir flag."}},
            {"3520", new String[] {"is the \'/\' separated list of networks. Each network can be specified in the format \"<if_name>\"[:<subnet_id>[:<if_type>[,<if_type>...]]]. if_name can have \"*\" as in \"eth*\" to match interfaces like eth1, eth02 etc. subnet_id is subnet number of network interface. if_type is comma-separated list of interface types {CLUSTER_INTERCONNECT | PUBLIC | ASM}" , "*Cause:", "*Action:"}},
            {"3521", new String[] {"is the \'/\' separated list of networks. Each network can be specified in the format \"<if_name>\"[:<subnet_id>]. if_name can have \"*\" as in \"eth*\" to match interfaces like eth1, eth02 etc. subnet_id is subnet number of network interface. The GNS integrity check is only applied to public networks." , "*Cause:", "*Action:"}},

//the following set of messages are for options and tasks specific to upgrades ( starting 3550 )
            {"3550", new String[] {"is the location of the source CRS home." , "*Cause:", "*Action:"}},
            {"3551", new String[] {"is the location of the destination CRS home." , "*Cause:", "*Action:"}},
            {"3552", new String[] {"if the upgrade is a rolling upgrade" , "*Cause:", "*Action:"}},
            {"3553", new String[] {"is the version being upgraded to, including any patchset. For example, 11.2.0.1.0, 11.2.0.2.0 etc." , "*Cause:", "*Action:"}},
            {"3554", new String[] {"A single version must be specified. See usage for detail.","*Cause:", "*Action:"}},
            {"3555", new String[] {"to verify upgrade prerequisites", "*Cause:", "*Action:"}},
            {"3556", new String[] {"is the version being upgraded to, including any patchset. For example, 11.2.0.1.0, 11.2.0.2.0 etc.", "*Cause:", "*Action:"}},
            {"3557", new String[] {"is the location of the source database home being upgraded from.", "*Cause:", "*Action:"}},
            {"3558", new String[] {"is the location of the destination database home being upgraded to.", "*Cause:", "*Action:"}},
            {"3559", new String[] {"is the list of unique name of the databases being upgraded.", "*Cause:", "*Action:"}},
            {"3560", new String[] {"Either -n or -upgrade command line option must be specified", "*Cause:", "*Action:"}},
            {"3561", new String[] {"Specified version string \"{0}\" is invalid. Specify the version in the form 11.2.0.1.0", "*Cause:", "*Action:"}},
            {"3562", new String[] {"Options \'-i\' and \'-networks\' cannot be combined.", "*Cause:", "*Action:"}},
            {"3563", new String[] {"Invalid command line option specified. The option \'\'-serviceuser\'\' is not valid with version \"{0}\".", "*Cause: Command line option \'\'-serviceuser\'\' was specified with release version earlier than 12c.", "*Action: Use \'\'-serviceuser\'\' option with 12c or later release."}},
            {"3564", new String[] {"Invalid command line option specified. The option \'\'-serviceuser\'\' is not valid with version \"{0}\".", "*Cause: Command line option \'\'-serviceuser\'\' was specified with pre-check for database 12c installation.", "*Action: Omit the \'\'-serviceuser\'\' option."}},
// the following set of messages refers to baseline related options ( start 3600)
            {"3600", new String[] {"collect and compare baselines" , "*Cause:", "*Action:"}},
            {"3601", new String[] {"Collect and compare baselines. Use -collect to collect baseline. Use -compare to compare baselines. When using -compare to compare the baselines, if only a single baseline is specified, the results of the collections are displayed. If multiple baselines are specified, the values from the baselines will be compared against each other. -collect options -bestpractice and -mandatory are mutually exclusive; the absence of both these options specifies that the user wants both best practice recommendations and mandatory requirements to be collected. When collecting database baseline, if <oracle_home> is specified, baseline will be collected for all the databases running from the home. If <db_unique_name> is specified, database baseline  will only be collected for the specified database. If neither <oracle_home> nor <db_unique_name> is specifed, all the cluster databases configured in the system will be discovered and the collection will be performed against each of those."
                , "*Cause:", "*Action:"}},
            {"3602", new String[] {"specifies that the user wants the reports of validations (in both the text and HTML format) to be saved for future reference. The reports  (named as cvucheckreport_<timestamp>.txt and cvucheckreport_<timestamp>.htm) are saved in the location of user's choice if specified using the -savedir option. If the -savedir option has not been specified then the reports are saved in the default location <CV-HOME>/cv/report."
                , "*Cause:", "*Action:"}},
            {"3603", new String[] {"collect baseline related to clusterware or databases or both" , "*Cause:", "*Action:"}},
            {"3604", new String[] {"collect baseline for only mandatory requirements" , "*Cause:", "*Action:"}},
            {"3605", new String[] {"collect baseline for only best practice recommendations" , "*Cause:", "*Action:"}},
            {"3606", new String[] {"database unique name" , "*Cause:", "*Action:"}},
            {"3607", new String[] {"one or more baselines to compare" , "*Cause:", "*Action:"}},
            {"3608", new String[] {"baseline report name" , "*Cause:", "*Action:"}},
            {"3609", new String[] {"collect only files in bin/, lib/ and jlib/ subdirectories of the software home" , "*Cause:", "*Action:"}},
            {"3610", new String[] {"file system directory where validation reports are saved" , "*Cause:", "*Action:"}},
            {"3611", new String[] {"database home" , "*Cause:", "*Action:"}},
            {"3612", new String[] {"compare baselines across cluster or across cluster nodes and databases" , "*Cause:", "*Action:"}},
            {"3613", new String[] {"By default, baseline comparison is performed between values from the same nodes and databases from different points in time. Use the \'-cross_compare\' option to compare baselines across clusters or across cluster nodes and databases. When the \'-cross_compare\' option is used, the node based collections in the baseline will be compared with the node based collections from the first node in the reference baseline and the database collections in the baseline will be compared with the database collections from the first database in the reference baseline." , "*Cause:", "*Action:"}},

// the following set of messages refer to farm related issues( start 3750)
            {"3750", new String[] {"checks requirements for the farm systems" , "*Cause:", "*Action:"}},
            {"3751", new String[] {"Checks that the requirements are met for successful operation of a Clusterware and database installation on the specified farm system."
                , "*Cause:", "*Action:"}},
            {"3752", new String[] {"If the \'-summary\' option is specified then only the summary of results of verification checks is displayed."
                , "*Cause:", "*Action:"}},
            {"3753", new String[] {"is the configuration file containing variables that define the specific system details"
                , "*Cause:", "*Action:"}},

// the following set of messages refer to health check related issues ( start 3754)
            { "3754", new String[] { "performs diagnostic checks",
                                     "*Cause:", "*Action:"} },
            { "3755", new String[] { "Performs diagnostics and reports"
                                     + " potential issues that cause"
                                     + " Oracle Cluster Ready Services (CRS)"
                                     + " startup failures."
                                     + " If -time_out is not specified, then a"
                                     + " default value of 60 seconds is considered"
                                     + " as the time out for the command execution.",
                                     "*Cause:", "*Action:"} },
            { "3756", new String[] { "value specified \"{0}\" for command line"
                                    + " option \'\'-time_out\'\' is not a number.",
                                 "*Cause: A non-numeric value was specified for"
                                          + " command line option \'\'-time_out\'\'.",
                                          "*Action: Specify a numeric value for the"
                                          + " command line option \'\'-time_out\'\'."} },
// the following messages are for group options
            {"5000", new String[] {"is the name of the OSBACKUP group.", "*Cause:", "*Action:"}},
            {"5001", new String[] {"OSBACKUP must be a single group name. See usage for details.", "*Cause:", "*Action:"}},
            {"5002", new String[] {"is the name of the OSDG group.", "*Cause:", "*Action:"}},
            {"5003", new String[] {"OSDG must be a single group name. See usage for details.", "*Cause:", "*Action:"}},
            {"5004", new String[] {"is the name of the OSKM group.", "*Cause:", "*Action:"}},
            {"5005", new String[] {"OSKM must be a single group name. See usage for details.", "*Cause:", "*Action:"}},

// the following messages are for the oracle home attribute verification task
            {"5006", new String[] {"If this option is specified the attributes of all files of the specified home will be checked. If "
                + "this option is omitted, the attributes of the files \'lib\', \'jlib\' and \'bin\' under the specified home will be checked.", "*Cause:", "*Action:"}},
            {"5007", new String[] {"is the comma-separated list of non-domain qualified node names on which the test should be conducted. If the \'all\' option is specified, then all the nodes in the cluster will be used for verification. If the \'-n\' option is omitted, the check is performed on the local node." , "*Cause:", "*Action:"}},
            {"5008", new String[] {"is the location of an Oracle database home to be verified. Omit this argument to verify the Oracle Clusterware home.", "*Cause:", "*Action:"}},
//below are messages for verification of Oracle home user groups
            {"5050", new String[] {"is the name of the OSOPER group.", "*Cause:", "*Action:"}},
            {"5051", new String[] {"-osoper must be a single group name. Use the -help argument to view details.", "*Cause:", "*Action:"}},
            {"5052", new String[] {"-asmopergrp must be a single group name. Use the -help argument to view details.", "*Cause:", "*Action:"}},
// the following messages refer to op verification tasks
            {"5100", new String[] {"post-check for Oracle Clusterware Application Cluster Installation", "*Cause:", "*Action:"}},
            {"5101", new String[] {"Performs the appropriate post stage checks for Oracle Clusterware Application Cluster Installation on all the nodes.", "*Cause:", "*Action:"}},
            {"5102", new String[] {"pre-check for Oracle Clusterware Application Cluster Installation", "*Cause:", "*Action:"}},
            {"5103", new String[] {"Performs the appropriate pre stage checks for Oracle Clusterware Application Cluster Installation on all the nodes.", "*Cause:", "*Action:"}},

//the following are messages for configuration file parsing
            {"5104", new String[] {"Invalid value \"{0}\" found for the variable name \"{1}\" while parsing file \"{2}\".", "*Cause: An invalid value was found for the given variable while parsing the specified file.", "*Action: Verify that the variable exists in the specified file and has a valid value."}},
            {"5105", new String[] {"No value was found for the variable name \"{0}\" while parsing file \"{1}\".", "*Cause: An empty value was found for the given variable or the variable was not defined in the specified file.", "*Action: Verify that the variable exists in the specified file and has a valid value."}},
            {"5106", new String[] {"Failure group list size does not match the disk list size for the variable name \"{0}\" while parsing file \"{1}\".", "*Cause: Disks and their associated failure group names were not defined\n"
                +  "         correctly for the indicated variable in the indicated file.",
                "*Action: Ensure that each disk has an associated failure group defined\n"
                +  "         or that no failure group is defined for all the disks for the\n"
                +  "         indicated variable in the indicated file."}},
            {"5107", new String[] {"Size of failure group list specified in variable \"{0}\" is not equal to size of disk list specified in variable \"{1}\" while parsing file \"{2}\".", "*Cause: The size of the failure group list and the size of the disk list\n"
                +  "         defined for the indicated variable were not equal in the indicated\n"
                +  "         file.", "*Action: Ensure that the size of the failure group list is equal to the\n"
                +  "         size of the disk list defined for the indicated variable in the\n"
                +  "         indicated file, and retry the operation."}},

// the following are messages for task specification validation
// These messages use the message number range 5200 - 5299 inclusive
            {"5200", new String[] {"Specified version string \'\'{0}\'\' for option \'\'{1}\'\' is not valid. Specify the version in the form 0.0.0.0.0. See usage for detail.", "*Cause: The specified command was rejected because the value for the indicated option is not in the format indicated.",
                "*Action: Retry the command specifying the version string for the indicated option in the correct format."}},
            {"5201", new String[] {"Cluster Ready Services configuration is not detected. See usage for detail.", "*Cause: An attempted check for Cluster Ready Services failed because Cluster Ready Services were not configured. " +
                    "The check is valid only when Cluster Ready Services are configured.",
                                // Action Text
                                "*Action: Ensure that the Cluster Ready Services have been correctly installed and configured before attempting the check."}},
            {"5202", new String[] {"Oracle Restart configuration is not detected. See usage for detail.", "*Cause: An attempted check for Oracle Restart failed because Oracle Restart was not configured. The configuration check is valid only when Oracle Restart is configured.",
                // Action Text
                "*Action: Ensure that the Oracle Restart has been correctly installed and configured before attempting the check."}},
            {"5203", new String[] {"Specified virtual ip address \'\'{0}\'\' for option \'\'{1}\'\' is not valid. Virtual IP address should be in the format \'{\'<IP_name>|<IP_address>\'}\'/<net_mask>/<interface_name>. See usage for detail.", "*Cause: The specified command was rejected because the value for the indicated option was not in the format indicated.", "*Action: Retry the command specifying the virtual IP address for the indicated option in the correct format."}},
            {"99999", new String[] {"Dummy message", "Cause", "Action"} }
};

}
