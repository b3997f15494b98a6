/*
 * Defines message identifiers as string constants: one facility constant, then a long run of
 * four-digit numeric keys, then a five-digit sentinel at the end. The interface declares no
 * methods, so code reaches the keys only as fields, either qualified by the interface name or
 * unqualified in classes that implement it. Every field is a compile-time String constant, so the
 * Java compiler copies its value into each class that reads it, and a changed value reaches a
 * caller only after that caller is recompiled. The values rise strictly in declaration order,
 * which keeps the sorting rule in the Javadoc and also means no two constants share a key.
 */
package oracle.ops.verification.resources;

/**
 * An interface is used with "Prvp" as the facility name in the message key.
 * All entries in this interface must be kept sorted.
 */

public interface PrvpMsgID
{
  /**
   * The only field whose value is letters rather than digits, so it sits outside the numeric
   * ordering that governs every field after it and stays first.
   */
  public static final java.lang.String facility = "Prvp";
  /**
   * Start of the 1000 block, which runs without a break from 1000 to 1053 and then from 1055 to
   * 1062. Its names carry ERROR_, ENTER_, PASSWORD_, USER_ and WARNING_ prefixes, so the block is
   * set by value, not by prefix. Long names are wrapped so the literal falls on the next line; the
   * break is layout only.
   */
  public static final java.lang.String ERROR_UNINITIALIZED_PM =
    "1000";
  public static final java.lang.String ERROR_INVALID_SYNTAX = "1001";
  public static final java.lang.String ERROR_NO_NODELIST = "1002";
  public static final java.lang.String ERROR_NO_STORAGEIDLIST = "1003";
  public static final java.lang.String ERROR_NO_FILESYSTEM = "1004";
  public static final java.lang.String ERROR_NO_CRSHOME = "1005";
  public static final java.lang.String ERROR_NO_ORAHOME = "1006";
  public static final java.lang.String ERROR_NO_PRODUCT = "1007";
  public static final java.lang.String ERROR_IF_OR_IP = "1008";
  public static final java.lang.String ERROR_NUM_IP_MISMATCH = "1009";
  public static final java.lang.String ERROR_NO_STORAGELOC = "1010";
  public static final java.lang.String ERROR_NO_DISKSPACE = "1011";
  public static final java.lang.String ERROR_NO_OPERATION = "1012";
  public static final java.lang.String ERROR_MULTI_REFNODE = "1013";
  public static final java.lang.String ERROR_MULTI_STORAGELOC = "1014";
  public static final java.lang.String ERROR_MULTI_OSDBAGRP = "1015";
  public static final java.lang.String ERROR_MULTI_ORAINVGRP = "1016";
  public static final java.lang.String ERROR_MULTI_SRCNODE = "1017";
  public static final java.lang.String ERROR_MULTI_OPERATION = "1018";
  public static final java.lang.String ERROR_INVALID_OPERATION = "1019";
  public static final java.lang.String ERROR_MULTI_FILESYSTEM = "1020";
  public static final java.lang.String ERROR_MULTI_OCRLOC = "1021";
  public static final java.lang.String ERROR_MULTI_VOTINGDISK = "1022";
  public static final java.lang.String ERROR_MULTI_CRSHOME = "1023";
  public static final java.lang.String ERROR_INVALID_PORTNUM = "1024";
  public static final java.lang.String ERROR_MULTI_DBNAME = "1025";
  public static final java.lang.String ERROR_INVALID_DISKSPACE =
    "1026";
  public static final java.lang.String ERROR_INVALID_PRODUCT = "1027";
  public static final java.lang.String ERROR_IP_AND_ALL = "1028";
  public static final java.lang.String ERROR_DISKSPACE_MAXLIMIT =
    "1029";
  public static final java.lang.String ERROR_NUMERIC_NODELIST = "1030";
  public static final java.lang.String ERROR_MULTI_PRODUCT = "1031";
  public static final java.lang.String ERROR_MULTI_ORAHOME = "1032";
  public static final java.lang.String ERROR_NO_ASMFLAG = "1033";
  public static final java.lang.String ERROR_SERVICE_OR_PROFILE =
    "1034";
  public static final java.lang.String ERROR_MULTI_FIXUPDIR = "1035";
  public static final java.lang.String ERROR_NO_FIXUPFLAG = "1036";
  public static final java.lang.String ERROR_MISSING_OPTION_VAL =
    "1037";
  public static final java.lang.String ERROR_MULTI_ASMGRP = "1038";
  public static final java.lang.String ERROR_STORAGE_FILE_TYPE =
    "1039";
  public static final java.lang.String ERROR_NO_CLUSTERNAME = "1040";
  public static final java.lang.String ERROR_PORT_NOT_NUMERIC =
    "1041";
  public static final java.lang.String ERROR_GNS_VIP_ADDRESS =
    "1042";
  public static final java.lang.String ERROR_NO_NODELIST_OR_CONFFILE =
    "1043";
  public static final java.lang.String ERROR_CONFFILE_OPEN = "1044";
  public static final java.lang.String ERROR_MULTI_SAVEDIR = "1045";
  public static final java.lang.String ERROR_NO_SAVEFLAG = "1046";
  public static final java.lang.String ERROR_CLUSTER_DBNAME_COMBINATION =
    "1047";
  /**
   * A prompt-style name that still belongs in the 1000 block because its value is 1048; placement
   * follows the digits, so any new key is put by its number whatever its prefix.
   */
  public static final java.lang.String ENTER_SERVICE_PWD = "1048";
  /**
   * The three PASSWORD_READ_FAILED_ keys take the consecutive values 1049, 1050 and 1051, one for
   * each suffix ROOT, SUDO and PBRUN. A fourth variant cannot take 1052, which the field after
   * them holds, so it needs a free value placed at its sorted position.
   */
  public static final java.lang.String PASSWORD_READ_FAILED_ROOT =
    "1049";
  public static final java.lang.String PASSWORD_READ_FAILED_SUDO =
    "1050";
  public static final java.lang.String PASSWORD_READ_FAILED_PBRUN =
    "1051";
  public static final java.lang.String USER_INSUFFICIENT_PERMISSION_NON_ROOT =
    "1052";
  public static final java.lang.String ERROR_MULTI_ASMDBAGRP = "1053";
  /**
   * No field holds 1054: the values step from 1053 on the line above to 1055 here. A new key may
   * take 1054 only if it is declared between these two lines, or the order breaks.
   */
  public static final java.lang.String ERROR_CLUSTER_DBHOME_COMBINATION =
    "1055";
  public static final java.lang.String ERROR_COLLECT_DBNAME_COMBINATION =
    "1056";
  public static final java.lang.String ERROR_COLLECT_DBHOME_COMBINATION =
    "1057";
  public static final java.lang.String ERROR_ASM_S_COMBINATION =
    "1058";
  public static final java.lang.String ERROR_ASM_T_COMBINATION =
    "1059";
  /**
   * WARNING_DUPLICATE_NODES_IN_NODELIST and the field after it, at 1060 and 1061, are the only
   * WARNING_ names in the interface, and they sit inside the otherwise mostly ERROR_ 1000 block.
   */
  public static final java.lang.String WARNING_DUPLICATE_NODES_IN_NODELIST =
    "1060";
  public static final java.lang.String WARNING_FQDN_NODES_IN_NODELIST =
    "1061";
  /**
   * 1062 is the highest value in the 1000 block and the next field jumps to 2000, so 1063 to 1999
   * are unused and the block can grow without moving anything.
   */
  public static final java.lang.String ERROR_ATLEAST_ONE_MUST_BE_SPECIFIED =
    "1062";
  /**
   * Start of the 2000 block, which mixes DSC_, DESC_, TXT_ and one ERROR_ name. Several DSC_ keys
   * have a DESC_ counterpart with the same suffix, for example DSC_COMP_NODEREACH at 2038 and
   * DESC_COMP_NODEREACH at 2100, so a pair's two values need not be next to each other.
   */
  public static final java.lang.String DSC_NODELIST = "2000";
  public static final java.lang.String DSC_NODELIST_ALL = "2001";
  public static final java.lang.String DSC_REFNODE = "2002";
  public static final java.lang.String DSC_SRCNODE = "2003";
  public static final java.lang.String DSC_CFS_OH = "2004";
  public static final java.lang.String DSC_STORAGELIST = "2005";
  public static final java.lang.String DSC_STORAGELOCATION = "2006";
  public static final java.lang.String DSC_DISKSPACE = "2007";
  public static final java.lang.String DSC_VOTINGDISK = "2008";
  public static final java.lang.String DSC_OCRLOCATION = "2009";
  public static final java.lang.String DSC_CRSHOME = "2010";
  public static final java.lang.String DSC_PROD_CRS = "2011";
  public static final java.lang.String DSC_PROD_DATABASE = "2012";
  public static final java.lang.String DSC_RELEASE = "2013";
  public static final java.lang.String DSC_ORAHOME = "2014";
  public static final java.lang.String DSC_OSDBAGRP = "2015";
  public static final java.lang.String DSC_ORAINVGRP = "2016";
  public static final java.lang.String DSC_INTERFACELIST = "2017";
  public static final java.lang.String DSC_IPADDRESSLIST = "2018";
  public static final java.lang.String DSC_FILESYSTEM = "2019";
  public static final java.lang.String DSC_OPERATION_UE = "2020";
  public static final java.lang.String DSC_OPERATION_CI = "2021";
  public static final java.lang.String DSC_OPERATION_DI = "2022";
  public static final java.lang.String DSC_OPERATION_DC = "2023";
  /**
   * DSC_STAGE_ keys begin here at 2024 and run to 2035, but further stage keys such as
   * DSC_STAGE_PRE_USMCFG at 2067 and DSC_STAGE_POST_PATCH at 2091 are placed by value further
   * down, so stage keys are spread across the block.
   */
  public static final java.lang.String DSC_STAGE_POST_HWOS = "2024";
  public static final java.lang.String DSC_STAGE_PRE_CFS = "2025";
  public static final java.lang.String DSC_STAGE_POST_CFS = "2026";
  public static final java.lang.String DSC_STAGE_PRE_CLUSVC = "2027";
  public static final java.lang.String DSC_STAGE_POST_CLUSVC =
    "2028";
  public static final java.lang.String DSC_STAGE_PRE_DBINST = "2029";
  public static final java.lang.String DSC_STAGE_PRE_NODEAPP =
    "2030";
  public static final java.lang.String DSC_STAGE_PRE_DBCFG = "2031";
  public static final java.lang.String DSC_STAGE_PRE_NODEADD =
    "2032";
  public static final java.lang.String DSC_STAGE_POST_NODEADD =
    "2033";
  public static final java.lang.String DSC_STAGE_POST_STORADD =
    "2034";
  public static final java.lang.String DSC_STAGE_POST_NETMOD =
    "2035";
  /**
   * TXT_VALID_STAGES and TXT_VALID_COMPS, at 2036 and 2037, sit between the stage keys ending at
   * 2035 and the DSC_COMP_ keys starting at 2038.
   */
  public static final java.lang.String TXT_VALID_STAGES = "2036";
  public static final java.lang.String TXT_VALID_COMPS = "2037";
  public static final java.lang.String DSC_COMP_NODEREACH = "2038";
  public static final java.lang.String DSC_COMP_NODECON = "2039";
  public static final java.lang.String DSC_COMP_CFS = "2040";
  public static final java.lang.String DSC_COMP_SSA = "2041";
  public static final java.lang.String DSC_COMP_SPACE = "2042";
  public static final java.lang.String DSC_COMP_SYS = "2043";
  public static final java.lang.String DSC_COMP_CLU = "2044";
  public static final java.lang.String DSC_COMP_CLUMGR = "2045";
  public static final java.lang.String DSC_COMP_OCR = "2046";
  public static final java.lang.String DSC_COMP_CRS = "2047";
  public static final java.lang.String DSC_COMP_ADMPRV = "2048";
  public static final java.lang.String DSC_COMP_PEER = "2049";
  public static final java.lang.String DSC_COMP_NODEAPP = "2050";
  /**
   * An ERROR_ name inside the DSC_COMP_ run: its value 2051 falls between DSC_COMP_NODEAPP at 2050
   * and DSC_COMP_OLR at 2052, and the sorting rule puts it here by number even though most ERROR_
   * keys live in the 1000 block.
   */
  public static final java.lang.String ERROR_REFNODE_VS_REFNODE =
    "2051";
  public static final java.lang.String DSC_COMP_OLR = "2052";
  public static final java.lang.String DSC_COMP_HA = "2053";
  public static final java.lang.String DSC_STAGE_PRE_HACONFIG =
    "2054";
  public static final java.lang.String DSC_STAGE_POST_HACONFIG =
    "2055";
  public static final java.lang.String DSC_PROD_HA = "2056";
  public static final java.lang.String DSC_COMP_SOFT = "2057";
  public static final java.lang.String DSC_COMP_USM = "2058";
  public static final java.lang.String DSC_ASMADMGRP = "2059";
  public static final java.lang.String DSC_ASMDEVLIST = "2060";
  public static final java.lang.String DSC_ASMDISKGRP = "2061";
  public static final java.lang.String DSC_SSH_ONLY = "2062";
  public static final java.lang.String DSC_ASMDBAGRP = "2063";
  public static final java.lang.String DSC_ASMOPERGRP = "2064";
  /**
   * Values step from 2064 on the line above to 2067 here, so no field holds 2065 or 2066; a key
   * given either value must be declared between these two lines.
   */
  public static final java.lang.String DSC_STAGE_PRE_USMCFG =
    "2067";
  public static final java.lang.String DSC_STAGE_POST_USMCFG =
    "2068";
  public static final java.lang.String DSC_COMP_ASM = "2069";
  public static final java.lang.String DSC_GPNP_SRV = "2070";
  public static final java.lang.String DSC_GPNP_PRF = "2071";
  public static final java.lang.String DSC_COMP_GPNP = "2072";
  public static final java.lang.String DSC_GNS_SRV = "2073";
  public static final java.lang.String DSC_GNS_PRF = "2074";
  public static final java.lang.String DSC_COMP_GNS = "2075";
  public static final java.lang.String DSC_COMP_SCAN = "2076";
  public static final java.lang.String DSC_COMP_OHASD = "2077";
  public static final java.lang.String DSC_COMP_CTSS = "2078";
  public static final java.lang.String DSC_FIXUPDIR = "2079";
  public static final java.lang.String DSC_STAGE_POST_NODEDEL =
    "2080";
  public static final java.lang.String DSC_NOCTSS = "2081";
  public static final java.lang.String DSC_COMP_VDISK = "2082";
  public static final java.lang.String DSC_ORACLE_FILE_TYPE = "2083";
  public static final java.lang.String DSC_COMP_DNS = "2084";
  public static final java.lang.String DSC_COMP_DHCP = "2085";
  public static final java.lang.String DSC_COMP_FREE_SPACE = "2086";
  public static final java.lang.String DSC_ASM_ALL_DEVICE_LIST =
    "2087";
  public static final java.lang.String DSC_SSA_ASMDEVLIST = "2088";
  public static final java.lang.String DSC_STAGE_PRE_PATCH = "2089";
  /**
   * DSC_ and DESC_ keys for the same PATCH stage take adjacent values, 2089 with 2090 and 2091
   * with 2092, unlike the component keys, whose DSC_ and DESC_ forms are about sixty apart, such
   * as 2040 and 2102 for the CFS pair.
   */
  public static final java.lang.String DESC_STAGE_PRE_PATCH = "2090";
  public static final java.lang.String DSC_STAGE_POST_PATCH = "2091";
  public static final java.lang.String DESC_STAGE_POST_PATCH = "2092";
  public static final java.lang.String DSC_PATCH_NON_ROLLING = "2093";
  /**
   * The DESC_COMP_ run starts at 2100 after 2093 above, leaving 2094 to 2099 unused. Its order
   * mostly tracks the DSC_COMP_ order but not exactly: DESC_COMP_NODEAPP at 2108 comes before
   * DESC_COMP_OCR at 2109, while DSC_COMP_NODEAPP at 2050 comes after DSC_COMP_OCR at 2046.
   */
  public static final java.lang.String DESC_COMP_NODEREACH = "2100";
  public static final java.lang.String DESC_COMP_NODECON = "2101";
  public static final java.lang.String DESC_COMP_CFS = "2102";
  public static final java.lang.String DESC_COMP_SSA = "2103";
  public static final java.lang.String DESC_COMP_SPACE = "2104";
  public static final java.lang.String DESC_COMP_SYS = "2105";
  public static final java.lang.String DESC_COMP_CLU = "2106";
  public static final java.lang.String DESC_COMP_CLUMGR = "2107";
  public static final java.lang.String DESC_COMP_NODEAPP = "2108";
  public static final java.lang.String DESC_COMP_OCR = "2109";
  public static final java.lang.String DESC_COMP_CRS = "2110";
  public static final java.lang.String DESC_COMP_ADMPRV = "2111";
  public static final java.lang.String DESC_COMP_PEER = "2112";
  public static final java.lang.String DESC_COMP_OLR = "2113";
  public static final java.lang.String DESC_COMP_HA = "2114";
  public static final java.lang.String DESC_COMP_SOFT = "2115";
  public static final java.lang.String DESC_COMP_USM = "2116";
  public static final java.lang.String DESC_COMP_ASM = "2117";
  public static final java.lang.String DESC_COMP_GPNP = "2118";
  public static final java.lang.String DESC_COMP_GNS_POST = "2119";
  public static final java.lang.String DESC_COMP_SCAN = "2120";
  public static final java.lang.String DESC_COMP_OHASD = "2121";
  /**
   * No field holds 2122: DESC_COMP_OHASD above has 2121 and this one 2123, even though
   * DSC_COMP_OHASD and DSC_COMP_CTSS are adjacent at 2077 and 2078.
   */
  public static final java.lang.String DESC_COMP_CTSS = "2123";
  public static final java.lang.String DESC_COMP_VDISK = "2124";
  public static final java.lang.String DESC_CLUSTER_NAME_DHCP =
    "2125";
  public static final java.lang.String DESC_APP_VIP_RES_DESCRIPTION =
    "2126";
  public static final java.lang.String DESC_DHCP_PORT_DESCRIPTION =
    "2127";
  public static final java.lang.String DESC_DOMAINNAME_GNS = "2128";
  public static final java.lang.String DESC_GNSVIP_GNS = "2129";
  /**
   * A DSC_ name placed among DESC_ names because its value is 2130, so finding every key of one
   * prefix means searching the whole interface rather than a single run.
   */
  public static final java.lang.String DSC_DNS_PORT_DESCRIPTION =
    "2130";
  public static final java.lang.String DESC_DNS_SERVER = "2131";
  public static final java.lang.String DESC_DNS_CLIENT = "2132";
  public static final java.lang.String DESC_POST_GNS = "2133";
  public static final java.lang.String DESC_PRE_GNS = "2134";
  public static final java.lang.String DESC_COMP_DNS = "2135";
  /**
   * DNS_SERVER and DNS_CLIENT each have a DESC_ form, at 2131 and 2132, and a DSC_ form, here at
   * 2136 and 2137; the prefix alone tells the two values apart.
   */
  public static final java.lang.String DSC_DNS_SERVER = "2136";
  public static final java.lang.String DSC_DNS_CLIENT = "2137";
  public static final java.lang.String DSC_GNS_LAST_CLIENT_DESCRIPTION =
    "2138";
  public static final java.lang.String DESC_COMP_DHCP = "2139";
  public static final java.lang.String DSC_GNS_VIP_ADDRESS = "2140";
  public static final java.lang.String DESC_COMP_GNS = "2141";
  public static final java.lang.String DESC_NO_CTSS = "2142";
  public static final java.lang.String DSC_GNS_VIP_DESCRIPTION =
    "2143";
  /**
   * Values jump from 2143 to 2150, leaving 2144 to 2149 unused for keys that sort between these
   * two lines.
   */
  public static final java.lang.String DSC_VIPLIST_DESCRIPTION =
    "2150";
  public static final java.lang.String DESC_COMP_HEALTH_CHECK =
    "2151";
  public static final java.lang.String DSC_COMP_HEALTH_CHECK =
    "2152";
  public static final java.lang.String DSC_HEALTH_CHECK_DB_DESCRIPTION =
    "2153";
  public static final java.lang.String DSC_HEALTH_CHECK_DEVIATIONS =
    "2154";
  public static final java.lang.String DSC_HEALTH_CHECK_HTML_DESCRIPTION =
    "2155";
  public static final java.lang.String DSC_HEALTH_CHECK_SAVE =
    "2156";
  public static final java.lang.String DSC_HEALTH_CHECK_COLLECT =
    "2157";
  public static final java.lang.String DSC_HEALTH_CHECK_MANDATORY =
    "2158";
  public static final java.lang.String DSC_HEALTH_CHECK_BESTPRACTICE =
    "2159";
  public static final java.lang.String DESC_COMP_FREE_SPACE =
    "2160";
  /**
   * Values step from 2160 above to 2165, leaving 2161 to 2164 unused. DESC_COMP_HEALTH here and
   * DESC_COMP_HEALTH_CHECK at 2151 are distinct keys whose names differ only by the trailing
   * _CHECK.
   */
  public static final java.lang.String DESC_COMP_HEALTH = "2165";
  /**
   * DESC_STAGE_ keys start at 2200, and this last stretch of the 2000 block runs with no break up
   * to DSC_AFDCONFIG at 2224.
   */
  public static final java.lang.String DESC_STAGE_POST_HWOS = "2200";
  public static final java.lang.String DESC_STAGE_PRE_CFS = "2201";
  public static final java.lang.String DESC_STAGE_POST_CFS = "2202";
  public static final java.lang.String DESC_STAGE_PRE_CRSINST =
    "2203";
  public static final java.lang.String DESC_STAGE_POST_CRSINST =
    "2204";
  public static final java.lang.String DESC_STAGE_PRE_DBINST =
    "2205";
  public static final java.lang.String DESC_STAGE_PRE_DBCFG =
    "2206";
  public static final java.lang.String DESC_STAGE_PRE_HACONFIG =
    "2207";
  public static final java.lang.String DESC_STAGE_POST_HACONFIG =
    "2208";
  public static final java.lang.String DESC_STAGE_PRE_NODEADD =
    "2209";
  public static final java.lang.String DESC_STAGE_PRE_NODEDEL =
    "2210";
  public static final java.lang.String DESC_STAGE_POST_NODEADD =
    "2211";
  public static final java.lang.String DESC_STAGE_POST_NODEDEL =
    "2212";
  public static final java.lang.String DESC_STAGE_PRE_USMCFG = "2213";
  public static final java.lang.String DESC_STAGE_POST_USMCFG =
    "2214";
  public static final java.lang.String DESC_COMP_GNS_PRECRSINST =
    "2215";
  public static final java.lang.String DESC_GNS_DOMAIN_DESCRIPTION =
    "2216";
  public static final java.lang.String DESC_GNS_VIP_DESCRIPTION =
    "2217";
  /**
   * Distinct from ENTER_SERVICE_PWD at 1048; the two names share the SERVICE_PWD suffix but not a
   * value.
   */
  public static final java.lang.String DESC_SERVICE_PWD = "2218";
  public static final java.lang.String DESC_SERVICE_USER = "2219";
  public static final java.lang.String DESC_ASM_CREDENTIAL_FILE =
    "2220";
  public static final java.lang.String DESC_PRESENCE = "2221";
  public static final java.lang.String DESC_DEST_SERVICE_USER =
    "2222";
  public static final java.lang.String DESC_DEST_SERVICE_PWD =
    "2223";
  public static final java.lang.String DSC_AFDCONFIG = "2224";
  /**
   * Start of the 3000 block; 2225 to 2999 are unused. The block splits into runs beginning at
   * 3000, 3100, 3200, 3500, 3520, 3550, 3600 and 3750, each on a round number, with the values
   * between runs unused.
   */
  public static final java.lang.String USAGE_TEXT = "3000";
  public static final java.lang.String DESCRIPTION_TEXT = "3001";
  public static final java.lang.String DESC_ROOT_USER = "3002";
  public static final java.lang.String DESC_CONFIG_METHOD = "3003";
  public static final java.lang.String DESC_SUDO_PBRUN_LOC =
    "3004";
  public static final java.lang.String DESC_GNS_CLIENTDATA = "3005";
  /**
   * In this 3100 run DESC_CRS_HOME at 3103 and DESC_ORA_HOME at 3104 put HOME after an underscore,
   * unlike DSC_CRSHOME at 2010 and DSC_ORAHOME at 2014, so a search for one spelling misses the
   * other.
   */
  public static final java.lang.String DESC_COMMON_ORAINV =
    "3100";
  public static final java.lang.String DESC_COMMON_OSDBA = "3101";
  public static final java.lang.String DESC_FIXUP_GEN = "3102";
  public static final java.lang.String DESC_CRS_HOME = "3103";
  public static final java.lang.String DESC_ORA_HOME = "3104";
  public static final java.lang.String DSC_PROD = "3105";
  public static final java.lang.String DSC_NODELIST_DESCRIPTION =
    "3106";
  public static final java.lang.String DSC_DHCP_NODELIST = "3107";
  public static final java.lang.String DSC_CONFIGURATION_FILE =
    "3108";
  public static final java.lang.String DSC_NODELIST_NOALL_DESCRIPTION =
    "3109";
  public static final java.lang.String DESC_DHCP_DESC = "3110";
  public static final java.lang.String DESC_FIXUP_NO_EXEC = "3111";
  public static final java.lang.String DSC_PRENODEADD_NODELIST_NOALL_DESCRIPTION =
    "3112";
  public static final java.lang.String DSC_POSTNODEADD_NODELIST_NOALL_DESCRIPTION =
    "3113";
  public static final java.lang.String DSC_NODEDEL_NODELIST_NOALL_DESCRIPTION =
    "3114";
  /**
   * The 3200 run pairs plain and PRENODEADD_ forms: the AUTOLIST, HUBLIST and RIMLIST keys at
   * 3200, 3201 and 3202 come back at 3208, 3205 and 3206, and PRENODEADD_VIPLIST at 3207 matches
   * DSC_VIPLIST_DESCRIPTION at 2150.
   */
  public static final java.lang.String DSC_AUTOLIST_DESCRIPTION =
    "3200";
  public static final java.lang.String DSC_HUBLIST_DESCRIPTION =
    "3201";
  public static final java.lang.String DSC_RIMLIST_DESCRIPTION =
    "3202";
  public static final java.lang.String DSC_TARGET_HUB_SIZE_DESCRIPTION =
    "3203";
  public static final java.lang.String DSC_BC_DESCRIPTION = "3204";
  public static final java.lang.String DSC_PRENODEADD_HUBLIST_DESCRIPTION =
    "3205";
  public static final java.lang.String DSC_PRENODEADD_RIMLIST_DESCRIPTION =
    "3206";
  public static final java.lang.String DSC_PRENODEADD_VIPLIST_DESCRIPTION =
    "3207";
  public static final java.lang.String DSC_PRENODEADD_AUTOLIST_DESCRIPTION =
    "3208";
  public static final java.lang.String DSC_RESPONSE_FILE = "3209";
  /**
   * A separate key from DSC_NODELIST_ALL at 2001; the added _FLAG suffix is the only difference in
   * name.
   */
  public static final java.lang.String DSC_NODELIST_ALL_FLAG =
    "3210";
  /**
   * TXT_VALID_COMMANDS opens the 3500 run, and TXT_SYNTAX_FOR and ERROR_ keys up to 3514 follow
   * it. Near-identical names map to different values here: ERROR_REQUIRED_OPTION_MISSING is 3504,
   * ERROR_MISSING_REQUIRED_OPTION is 3510 and ERROR_MISSING_OPTION_VAL is 1037.
   */
  public static final java.lang.String TXT_VALID_COMMANDS = "3500";
  public static final java.lang.String TXT_SYNTAX_FOR = "3501";
  public static final java.lang.String ERROR_UNRECOGNIZED_SYMBOL =
    "3502";
  public static final java.lang.String ERROR_INVALID_OPTION_VALUE =
    "3503";
  public static final java.lang.String ERROR_REQUIRED_OPTION_MISSING =
    "3504";
  public static final java.lang.String ERROR_REQUIRED_VALUE_MISSING =
    "3505";
  public static final java.lang.String ERROR_MULTIPLE_OPTION_VALUES =
    "3506";
  public static final java.lang.String ERROR_CONTAINS_IP_ADDRESS =
    "3507";
  public static final java.lang.String ERROR_VALUE_NOT_NUMERIC =
    "3508";
  public static final java.lang.String ERROR_UNEXPECTED_SYMBOL =
    "3509";
  public static final java.lang.String ERROR_MISSING_REQUIRED_OPTION =
    "3510";
  public static final java.lang.String ERROR_MISSING_PARENT_OPTION =
    "3511";
  public static final java.lang.String ERROR_CANNOT_COMBINE_CHOICE_OPTIONS =
    "3512";
  public static final java.lang.String ERROR_CONFLICTING_MISSING_ARGUMENTS =
    "3513";
  public static final java.lang.String ERROR_NO_SAVEDIR_OPTION =
    "3514";
  /**
   * A run of only two values, 3520 and 3521; the next field jumps to 3550, so 3522 to 3549 stay
   * free for keys that sort here.
   */
  public static final java.lang.String DSC_NETWORKLIST = "3520";
  public static final java.lang.String DSC_NETWORKLIST_GNS = "3521";
  /**
   * The 3550 run holds SRC_ and DEST_ home keys and version keys, and its names share no single
   * prefix, mixing DSC_, ERROR_ and unprefixed forms such as IF_AND_NETWORKS at 3562 and
   * INVALID_OPTION_WITH_VERSION at 3563.
   */
  public static final java.lang.String DSC_SRC_CRSHOME = "3550";
  public static final java.lang.String DSC_DEST_CRSHOME = "3551";
  public static final java.lang.String DSC_CRSINST_ROLLING = "3552";
  public static final java.lang.String DSC_CRS_VERSION = "3553";
  public static final java.lang.String ERROR_MULTI_VERSION = "3554";
  public static final java.lang.String DSC_UPGRADE = "3555";
  public static final java.lang.String DSC_DB_VERSION = "3556";
  public static final java.lang.String DSC_SRC_DBHOME = "3557";
  public static final java.lang.String DSC_DEST_DBHOME = "3558";
  public static final java.lang.String DSC_DBNAME = "3559";
  /**
   * One of three separate NODELIST error keys: ERROR_NO_NODELIST at 1002,
   * ERROR_NO_NODELIST_OR_CONFFILE at 1043 and this one at 3560, so the exact name decides which
   * value a caller gets.
   */
  public static final java.lang.String ERROR_NO_NODELIST_OR_UPGRADE =
    "3560";
  public static final java.lang.String ERROR_INVALID_VERSION =
    "3561";
  public static final java.lang.String IF_AND_NETWORKS = "3562";
  public static final java.lang.String INVALID_OPTION_WITH_VERSION =
    "3563";
  public static final java.lang.String INVALID_OPTION_WITH_VERSION2 =
    "3564";
  /**
   * The baseline run covers 3600 to 3613. DSC_COMP_BASELINE and DESC_COMP_BASELINE take adjacent
   * values 3600 and 3601, as do the CROSS_COMPARE_FLAG pair at 3612 and 3613, like the PATCH stage
   * pairs in the 2000 block.
   */
  public static final java.lang.String DSC_COMP_BASELINE = "3600";
  public static final java.lang.String DESC_COMP_BASELINE = "3601";
  public static final java.lang.String DSC_BASELINE_CHECK_SAVE =
    "3602";
  public static final java.lang.String DSC_BASELINE_COLLECT = "3603";
  public static final java.lang.String DSC_BASELINE_MANDATORY =
    "3604";
  public static final java.lang.String DSC_BASELINE_BESTPRACTICE =
    "3605";
  public static final java.lang.String DSC_BASELINE_DB_DESCRIPTION =
    "3606";
  public static final java.lang.String DSC_BASELINE_COMPARE = "3607";
  public static final java.lang.String DSC_BASELINE_REPORT_NAME =
    "3608";
  public static final java.lang.String DSC_BASELINE_COLLECT_BIN_LIB_FILES =
    "3609";
  public static final java.lang.String DSC_BASELINE_SAVEDIR =
    "3610";
  public static final java.lang.String DSC_BASELINE_DBHOME_DESCRIPTION =
    "3611";
  public static final java.lang.String DSC_BASELINE_CROSS_COMPARE_FLAG =
    "3612";
  public static final java.lang.String DESC_BASELINE_CROSS_COMPARE_FLAG =
    "3613";
  /**
   * The 3750 run again pairs DSC_ and DESC_ by adjacent values, 3750 with 3751 and 3754 with 3755,
   * and ERROR_INVALID_TIME_OUT_VALUE closes the 3000 block at 3756.
   */
  public static final java.lang.String DSC_COMP_FARM_CHECK =
    "3750";
  public static final java.lang.String DESC_COMP_FARM_CHECK =
    "3751";
  public static final java.lang.String DESC_SUMMARY = "3752";
  public static final java.lang.String DSC_FARM_CONFIGURATION_FILE =
    "3753";
  public static final java.lang.String DSC_COMP_CLUSTERWARE =
    "3754";
  public static final java.lang.String DESC_COMP_CLUSTERWARE =
    "3755";
  public static final java.lang.String ERROR_INVALID_TIME_OUT_VALUE =
    "3756";
  /**
   * Start of the 5000 block; 3757 to 4999 are unused and no field has a 4000 value. From 5000 to
   * 5005 each DSC_ group key is followed by its ERROR_MULTI_ twin at the next value, for example
   * DSC_OSDGGRP at 5002 and ERROR_MULTI_OSDGGRP at 5003.
   */
  public static final java.lang.String DSC_OSBACKUPGRP = "5000";
  public static final java.lang.String ERROR_MULTI_OSBACKUPGRP =
    "5001";
  public static final java.lang.String DSC_OSDGGRP = "5002";
  public static final java.lang.String ERROR_MULTI_OSDGGRP = "5003";
  public static final java.lang.String DSC_OSKMGRP = "5004";
  public static final java.lang.String ERROR_MULTI_OSKMGRP = "5005";
  public static final java.lang.String DSC_SW_ALL_FILES_DESCRIPTION =
    "5006";
  public static final java.lang.String DSC_NODELIST_DESC_COMP_SOFT =
    "5007";
  public static final java.lang.String DSC_ORAHOME_COMP_SOFT =
    "5008";  
  /**
   * The DSC_ and ERROR_MULTI_ pairing resumes at 5050 and 5051, while ERROR_MULTI_ASMOPERGRP at
   * 5052 matches DSC_ASMOPERGRP back at 2064, so a pair's two halves need not share a block.
   */
  public static final java.lang.String DSC_OSOPERGRP = "5050";
  public static final java.lang.String ERROR_MULTI_OSOPERGRP = "5051";
  public static final java.lang.String ERROR_MULTI_ASMOPERGRP =
    "5052";
  /**
   * APPCLUSTER stage keys from 5100 to 5103 alternate DSC_ and DESC_, but POST comes before PRE,
   * the reverse of the PRE-then-POST order used for the PATCH stages at 2089 to 2092.
   */
  public static final java.lang.String DSC_STAGE_POST_APPCLUSTER =
    "5100";
  public static final java.lang.String DESC_STAGE_POST_APPCLUSTER =
    "5101";
  public static final java.lang.String DSC_STAGE_PRE_APPCLUSTER =
    "5102";
  public static final java.lang.String DESC_STAGE_PRE_APPCLUSTER =
    "5103";
  /**
   * ERROR_CONFFILE_ keys appear in two places: ERROR_CONFFILE_OPEN at 1044 and the run here from
   * 5104 to 5107; each is placed by its value, not grouped by name.
   */
  public static final java.lang.String ERROR_CONFFILE_INVALIDVARVALUE =
    "5104";
  public static final java.lang.String ERROR_CONFFILE_EMPTYVARVALUE =
    "5105";
  public static final java.lang.String ERROR_CONFFILE_DISK_FAILURE_GROUP_SIZE_MISMATCH =
    "5106"; 
  public static final java.lang.String ERROR_CONFFILE_DISKLIST_FAILUREGROUPLIST_SIZE_MISMATCH =
    "5107";  
  /**
   * A separate key from ERROR_INVALID_VERSION at 3561 and ERROR_MULTI_VERSION at 3554, and
   * ERROR_VIP_ADDRESS at 5203 differs from ERROR_GNS_VIP_ADDRESS at 1042, so keys with similar
   * meaning in their names can have more than one value.
   */
  public static final java.lang.String ERROR_VERSION_NOT_VALID =
    "5200";
  public static final java.lang.String CRS_NOT_CONFIGURED =
    "5201";
  public static final java.lang.String SIHA_NOT_CONFIGURED =
    "5202";
  public static final java.lang.String ERROR_VIP_ADDRESS =
    "5203";
  /**
   * Five digits where every other numeric key has four, so it sorts after all of them both as a
   * number and as a string, since its leading 9 exceeds any other leading digit; new keys belong
   * above it to keep the order.
   */
  public static final java.lang.String DUMMY = "99999";
}
