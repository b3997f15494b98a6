/*
 * Declares string constants that other code can reference by name instead of repeating the
 * literal. Apart from the facility field, each value is a string of four or five digits. The
 * interface has no methods and no state. Every field is a compile-time constant, so classes that
 * reference it copy the value in when they compile and must be recompiled after any change. Many
 * constants come in runs that share a name stem and consecutive values, with prefixes such as
 * ELEMENT_NAME_, DESC_, SUCC_, VFAIL_ and EFAIL_ and a _DETAILS suffix marking each slot. Nothing
 * in the code checks that values stay unique, so a new ID has to be chosen by hand from values no
 * other field holds.
 */
package oracle.ops.verification.resources;

/**
 * Fields of an interface are implicitly public, static and final, so the modifiers written on each
 * line change nothing. An implementing class can use the names unqualified, while other code
 * writes PrveMsgID.NAME. Because every value is a string literal, each field can serve as a case
 * label in a switch on a String.
 */
public interface PrveMsgID
{
  /**
   * Message IDs of the Prve facility
   */
  /**
   * Facility Name
   */
  public static final String facility = "Prve";

  /**
   * The values are strings, not numbers, so the leading zeros are part of the key:
   * "0001".equals("1") is false. Integer.parseInt("0001") returns 1, and String.valueOf(1) gives
   * back "1", not "0001". Code that converts these IDs to int and back must pad to four characters
   * to reach the same key.
   */
  public static final String PLUGGABLE_TASK_START = "0001";
  public static final String PLUGGABLE_TASK_PASSED = "0002";
  public static final String PLUGGABLE_TASK_FAILED = "0003";
  /**
   * From 0004 through 0018 each field is a single standalone ID with no shared stem. The next
   * value, 0019, is already taken by ELEMENT_NAME_ENABLED_HUGE_PAGE, so this run cannot grow in
   * place without renumbering, and renumbering changes values that callers have already compiled
   * in.
   */
  public static final String INVALID_OPERATOR = "0004";
  public static final String INVALID_NUMERIC_STRING = "0005";
  public static final String DIR_CREATION_FAILED = "0006";
  public static final String EXECUTABLE_NOT_FOUND = "0007";
  public static final String EXEC_NAME_NOT_FOUND = "0008";
  public static final String VARIABLE_NOT_RESOLVED = "0009";
  public static final String RESULT_TAG_UNAVAILABLE = "0010";
  public static final String EMPTY_COLLECTED_VALUE = "0011";
  public static final String VERIFICATION_EXEC_FAILED = "0012";
  public static final String ANALYZER_EXEC_FAILED = "0013";
  public static final String UNKNOWN_HOST = "0014";
  public static final String ERR_MESSAGE_BUNDLE = "0015";
  public static final String UNABLE_WRITE_FILE = "0016";
  public static final String COMPARISION_FAILURE = "0017";
  public static final String NULL_EXEC_ARG = "0018";
  /**
   * Many runs from here on open with an ELEMENT_NAME_ field and a DESC_ field one value higher,
   * then the outcome IDs for that stem. Here 0019 and 0020 are that pair, and 0021 and 0022 follow
   * with names that do not repeat the ENABLED_HUGE_PAGE stem exactly.
   */
  public static final String ELEMENT_NAME_ENABLED_HUGE_PAGE    = "0019";
  public static final String DESC_ENABLED_HUGE_PAGE            = "0020";
  public static final String NO_HUGE_PAGE_ENABLED              = "0021";
  public static final String ERROR_PHYSICAL_MEMORY             = "0022";

  /**
   * 0023 and 0024 continue directly after 0022, so 0019 through 0024 form one unbroken run even
   * though a blank line splits the declarations. Blank lines and alignment spaces have no effect
   * on the constants.
   */
  public static final String WARNING_HUGE_PAGES_NOT_SUPPORTED         = "0023";
  public static final String WARNING_TRANSPARENT_HUGE_PAGES_ENABLED   = "0024";

  /**
   * 0025 and 0026 name the element and its description, and 0027 to 0029 are three outcome IDs
   * sharing the HWCLOCK prefix. A fourth, HWCLOCK_SHUTDOWNSCRIPT_ACCESS_ERROR, is declared far
   * below at 0060, so a search for every ID of this stem has to cover the whole interface.
   */
  public static final String ELEMENT_NAME_HWCLOCK_SHUTDOWN_SYNC = "0025";
  public static final String DESC_HWCLOCK_SHUTDOWN_SYNC = "0026";
  public static final String HWCLOCK_SYNC_UNCLEAR = "0027";
  public static final String HWCLOCK_SHUTDOWNSCRIPT_MISSING = "0028";
  public static final String HWCLOCK_SHUTDOWNSCRIPT_OTHERERROR = "0029";

  /**
   * This block uses a five-value layout: ELEMENT_NAME_ at 0030, DESC_ at 0031, then PASS, FAIL and
   * ERROR at 0032, 0033 and 0034. The SSHD and SYSLOG blocks below keep the same PASS, FAIL, ERROR
   * suffix order.
   */
  public static final String ELEMENT_NAME_CORE_FILE_SETTING = "0030";
  public static final String DESC_CORE_FILE_SETTING = "0031";
  public static final String CORE_FILE_SETTING_PASS = "0032";
  public static final String CORE_FILE_SETTING_FAIL = "0033";
  public static final String CORE_FILE_SETTING_ERROR = "0034";

  /**
   * This has the same shape as the core file block, shifted up by five: ELEMENT_NAME_ 0035, DESC_
   * 0036, PASS 0037, FAIL 0038 and ERROR 0039.
   */
  public static final String ELEMENT_NAME_SSHD_SETTING = "0035";
  public static final String DESC_SSHD_SETTING = "0036";
  public static final String SSHD_SETTING_PASS = "0037";
  public static final String SSHD_SETTING_FAIL = "0038";
  public static final String SSHD_SETTING_ERROR = "0039";

  /**
   * 0040 and 0041 name and describe the element, and the next three IDs use a MEMLOCK_ prefix
   * rather than the MAX_LOCKED_MEM stem. The related MEMLOCK_ENTRY_MISSING is declared at 0059,
   * and a separate MEMLOCK_LIMIT block takes 0065 to 0068.
   */
  public static final String ELEMENT_NAME_MAX_LOCKED_MEM = "0040";
  public static final String DESC_MAX_LOCKED_MEM = "0041";
  public static final String MEMLOCK_OUTSIDE_LIMIT = "0042";
  public static final String MEMLOCK_CMD_ERR = "0043";
  public static final String MEMLOCK_NO_ENTRY = "0044";

  /**
   * This block has only four IDs, 0045 to 0048, with two failure IDs after DESC_ and no pass ID.
   * The next value, 0049, starts the syslog block, so any addition here needs a value outside this
   * range.
   */
  public static final String ELEMENT_NAME_PORT_AVAILABILITY = "0045";
  public static final String DESC_PORT_AVAILABILITY = "0046";
  public static final String PORT_AVAILABILITY_CMD_FAIL = "0047";
  public static final String PORT_AVAILABILITY_FAIL = "0048";

  /**
   * Seven IDs run from 0049 to 0055: the PASS, FAIL, ERROR triple at 0051 to 0053, plus two
   * further error IDs at 0054 and 0055 with NOT_FOUND and READ in their names.
   */
  public static final String ELEMENT_NAME_SYSLOG_SETTING = "0049";
  public static final String DESC_SYSLOG_SETTING = "0050";
  public static final String SYSLOG_SETTING_PASS = "0051";
  public static final String SYSLOG_SETTING_FAIL = "0052";
  public static final String SYSLOG_SETTING_ERROR = "0053";
  public static final String SYSLOG_SETTING_NOT_FOUND_ERROR = "0054";
  public static final String SYSLOG_SETTING_READ_ERROR = "0055";

  /**
   * This report pair, 0056 and 0057, has no ELEMENT_NAME_ or DESC_ partner.
   * REPORT_PARAMETER_NOT_CONF_FILE shares the REPORT_PARAMETER stem but is numbered 0089, with the
   * DEV_SHM IDs.
   */
  public static final String REPORT_PARAM_SET = "0056";
  public static final String REPORT_PARAMETER_NOT_SET = "0057";

  /**
   * No field in this interface holds 0058, so the values step from 0057 to 0059 here. Duplicate
   * values are not detected at compile time, so the whole interface has to be checked before such
   * a value is handed out.
   */
  public static final String MEMLOCK_ENTRY_MISSING = "0059";

  /**
   * By name this belongs to the HWCLOCK block at 0025 to 0029, but it takes 0060, the value right
   * after 0059.
   */
  public static final String HWCLOCK_SHUTDOWNSCRIPT_ACCESS_ERROR = "0060";

  /**
   * 0065 to 0068 hold ELEMENT_NAME_, DESC_ and two outcome IDs, the second set apart by a
   * HUGE_PAGES suffix. No field holds 0061 to 0064.
   */
  public static final String ELEMENT_NAME_MEMLOCK_LIMIT = "0065";
  public static final String DESC_MEMLOCK_LIMIT = "0066";
  public static final String MEMLOCK_LIMIT_OUTSIDE = "0067";
  public static final String MEMLOCK_LIMIT_OUTSIDE_HUGE_PAGES = "0068";

  /**
   * 0070 and 0071 are an enabled/disabled report pair. The stem is spelled HUGEPAGES here but
   * HUGE_PAGES in the warning at 0024, so a text search for one spelling misses the other.
   */
  public static final String REPORT_TRANSPARENT_HUGEPAGES_ENABLED  = "0070";
  public static final String REPORT_TRANSPARENT_HUGEPAGES_DISABLED = "0071";

  /**
   * CHECK_OFSCTL_ERROR at 0075 is declared ahead of its ELEMENT_NAME_ at 0076. Declaration order
   * carries no meaning at run time; only the values matter.
   */
  public static final String CHECK_OFSCTL_ERROR = "0075";

  public static final String ELEMENT_NAME_CHECK_OFSCTL = "0076";
  public static final String DESC_CHECK_OFSCTL         = "0077";
  public static final String CHECK_OFSCTL_DETAILS      = "0078";

  /**
   * The OFSCTL outcome IDs take 0079, 0080, 0082 and 0083, and no field holds 0081. The run is not
   * contiguous, so these IDs cannot be derived by adding a fixed offset to 0076.
   */
  public static final String OFSCTL_UDEV_RULE_ERROR    = "0079";
  public static final String OFSCTL_OSDBAGRP_ERROR     = "0080";
  public static final String OFSCTL_ATTRIBUTES_ERROR   = "0082";
  public static final String OFSCTL_UDEV_ERROR         = "0083";

  /**
   * 0084 through 0087 come in pairs: each name is followed one value higher by a CONF_ variant,
   * MISSING at 0084 and 0085, then INVALID at 0086 and 0087. A combined ERRORS ID follows at 0088.
   */
  public static final String DEV_SHM_MOUNT_OPTIONS_MISSING      = "0084";
  public static final String DEV_SHM_CONF_MOUNT_OPTIONS_MISSING = "0085";
  public static final String DEV_SHM_MOUNT_OPTIONS_INVALID      = "0086";
  public static final String DEV_SHM_CONF_MOUNT_OPTIONS_INVALID = "0087";
  public static final String DEV_SHM_MOUNT_OPTIONS_ERRORS       = "0088";
  /**
   * This shares the REPORT_PARAMETER stem with 0057 but is numbered with the DEV_SHM IDs at 0089.
   */
  public static final String REPORT_PARAMETER_NOT_CONF_FILE     = "0089";

  /**
   * This five-ID block runs from 0090 to 0094. Its DETAILS field at 0092 comes before FAIL and
   * PASS, and FAIL precedes PASS, the reverse of the PASS-before-FAIL order at 0032 and 0037.
   */
  public static final String ELEMENT_NAME_CHECK_DEFAULTTASKSMAX  = "0090";
  public static final String DESC_CHECK_DEFAULTTASKSMAX          = "0091";
  public static final String CHECK_DEFAULTTASKSMAX_DETAILS       = "0092";
  public static final String CHECK_DEFAULTTASKSMAX_FAIL          = "0093";
  public static final String CHECK_DEFAULTTASKSMAX_PASS          = "0094";

  /**
   * The numbering jumps from 0094 to 0201. 0201 and 0202 are a bare ELEMENT_NAME_/DESC_ pair with
   * no outcome IDs here, and the pair at 0207 and 0208 has the same shape.
   */
  public static final String ELEMENT_NAME_FAKE_INTEGRITY    = "0201";
  public static final String DESC_FAKE_INTEGRITY  = "0202";

  public static final String ELEMENT_NAME_ENABLED_AMM   = "0207";
  public static final String DESC_ENABLED_AMM           = "0208";

  /**
   * This is the first block in the six-slot pattern used through much of the rest. ELEMENT_NAME_
   * takes a base value ending in 0, then DESC_ is base+1, SUCC_ +2, VFAIL_ +3, EFAIL_ +4 and the
   * _DETAILS field +5. Base 0230 gives 0231, 0232, 0233, 0234 and 0235. The pattern is a naming
   * habit, not something the code enforces.
   */
  public static final String ELEMENT_NAME_HANGCHECK_TIMER = "0230";
  public static final String DESC_HANGCHECK_TIMER = "0231";
  public static final String SUCC_HANGCHECK_TIMER = "0232";
  public static final String VFAIL_HANGCHECK_TIMER = "0233";
  public static final String EFAIL_HANGCHECK_TIMER = "0234";
  public static final String HANGCHECK_TIMER_DETAILS = "0235";

  /**
   * This follows the six-slot pattern at base 0240, so VFAIL_CSS_DIAGWAIT is 0240 plus 3, giving
   * 0243.
   */
  public static final String ELEMENT_NAME_CSS_DIAGWAIT = "0240";
  public static final String DESC_CSS_DIAGWAIT = "0241";
  public static final String SUCC_CSS_DIAGWAIT = "0242";
  public static final String VFAIL_CSS_DIAGWAIT = "0243";
  public static final String EFAIL_CSS_DIAGWAIT = "0244";
  public static final String CSS_DIAGWAIT_DETAILS = "0245";

  /**
   * This is a six-slot block at base 0250. The CSS_ stem recurs at bases 0240, 0260 and 0350, each
   * starting on a multiple of ten.
   */
  public static final String ELEMENT_NAME_CSS_MISSCOUNT = "0250";
  public static final String DESC_CSS_MISSCOUNT = "0251";
  public static final String SUCC_CSS_MISSCOUNT = "0252";
  public static final String VFAIL_CSS_MISSCOUNT = "0253";
  public static final String EFAIL_CSS_MISSCOUNT = "0254";
  public static final String CSS_MISSCOUNT_DETAILS = "0255";

  /**
   * At base 0260, EFAIL_CSS_REBOOTTIME is 0264 and the details ID is 0265. No field holds 0266 to
   * 0269 before the next base.
   */
  public static final String ELEMENT_NAME_CSS_REBOOTTIME = "0260";
  public static final String DESC_CSS_REBOOTTIME = "0261";
  public static final String SUCC_CSS_REBOOTTIME = "0262";
  public static final String VFAIL_CSS_REBOOTTIME = "0263";
  public static final String EFAIL_CSS_REBOOTTIME = "0264";
  public static final String CSS_REBOOTTIME_DETAILS = "0265";

  /**
   * The sixth slot here is not a _DETAILS field: 0275 is a second VFAIL_ ID, for the UNKNOWN case.
   * The +5 offset therefore does not always mean details.
   */
  public static final String ELEMENT_NAME_NETWORK_PARAMETER = "0270";
  public static final String DESC_NETWORK_PARAMETER = "0271";
  public static final String SUCC_NETWORK_PARAMETER = "0272";
  public static final String VFAIL_NETWORK_PARAMETER = "0273";
  public static final String EFAIL_NETWORK_PARAMETER = "0274";
  public static final String VFAIL_UNKNOWN_NETWORK_PARAMETER = "0275";

  /**
   * This block has only five IDs, 0280 to 0284, so the six-slot pattern stops at EFAIL_ for this
   * stem.
   */
  public static final String ELEMENT_NAME_VMM_PARAMETER = "0280";
  public static final String DESC_VMM_PARAMETER = "0281";
  public static final String SUCC_VMM_PARAMETER = "0282";
  public static final String VFAIL_VMM_PARAMETER = "0283";
  public static final String EFAIL_VMM_PARAMETER = "0284";

  /**
   * There are seven IDs: the usual six from 0290 to 0295, then CLUSTER_INTERFACES_EFAIL at 0296,
   * whose name puts EFAIL at the end rather than the front.
   */
  public static final String ELEMENT_NAME_JUMBO_FRAMES = "0290";
  public static final String DESC_JUMBO_FRAMES = "0291";
  public static final String SUCC_JUMBO_FRAMES = "0292";
  public static final String VFAIL_JUMBO_FRAMES = "0293";
  public static final String EFAIL_JUMBO_FRAMES = "0294";
  public static final String JUMBO_FRAMES_DETAILS = "0295";
  public static final String CLUSTER_INTERFACES_EFAIL = "0296";

  /**
   * This is a six-slot block at base 0300. The E1000 stem is used unchanged in all six names.
   */
  public static final String ELEMENT_NAME_E1000_FLOW_CONTROL = "0300";
  public static final String DESC_E1000_FLOW_CONTROL = "0301";
  public static final String SUCC_E1000_FLOW_CONTROL = "0302";
  public static final String VFAIL_E1000_FLOW_CONTROL = "0303";
  public static final String EFAIL_E1000_FLOW_CONTROL = "0304";
  public static final String E1000_FLOW_CONTROL_DETAILS = "0305";

  /**
   * There are seven IDs: one VFAIL_ at 0313 and two EFAIL_ IDs at 0314 and 0315. Each EFAIL_ name
   * keeps only part of the stem, one GATEWAY and the other VIP. This pushes the _DETAILS field to
   * 0316 instead of 0315.
   */
  public static final String ELEMENT_NAME_DEFAULT_GATEWAY_VIP_SUBNET = "0310";
  public static final String DESC_DEFAULT_GATEWAY_VIP_SUBNET = "0311";
  public static final String SUCC_DEFAULT_GATEWAY_VIP_SUBNET = "0312";
  public static final String VFAIL_DEFAULT_GATEWAY_VIP_SUBNET = "0313";
  public static final String EFAIL_DEFAULT_GATEWAY_SUBNET = "0314";
  public static final String EFAIL_DEFAULT_VIP_SUBNET = "0315";
  public static final String DEFAULT_GATEWAY_VIP_SUBNET_DETAILS = "0316";

  /**
   * This is a regular six-slot block at base 0320, so VFAIL_VIP_RESTART is 0323.
   */
  public static final String ELEMENT_NAME_VIP_RESTART = "0320";
  public static final String DESC_VIP_RESTART = "0321";
  public static final String SUCC_VIP_RESTART = "0322";
  public static final String VFAIL_VIP_RESTART = "0323";
  public static final String EFAIL_VIP_RESTART = "0324";
  public static final String VIP_RESTART_DETAILS = "0325";

  /**
   * This is a regular six-slot block at base 0330, ending with details at 0335.
   */
  public static final String ELEMENT_NAME_TCP_RETRANSMISSIONS = "0330";
  public static final String DESC_TCP_RETRANSMISSIONS = "0331";
  public static final String SUCC_TCP_RETRANSMISSIONS = "0332";
  public static final String VFAIL_TCP_RETRANSMISSIONS = "0333";
  public static final String EFAIL_TCP_RETRANSMISSIONS = "0334";
  public static final String TCP_RETRANSMISSIONS_DETAILS = "0335";

  /**
   * This stem has five IDs, from 0340 to 0344, and no _DETAILS field.
   */
  public static final String ELEMENT_NAME_NETWORK_PACKET_REASSEMBLY = "0340";
  public static final String DESC_NETWORK_PACKET_REASSEMBLY = "0341";
  public static final String SUCC_NETWORK_PACKET_REASSEMBLY = "0342";
  public static final String VFAIL_NETWORK_PACKET_REASSEMBLY = "0343";
  public static final String EFAIL_NETWORK_PACKET_REASSEMBLY = "0344";

  /**
   * This is the fourth CSS_ block, at base 0350, with details at 0355.
   */
  public static final String ELEMENT_NAME_CSS_DISKTIMEOUT = "0350";
  public static final String DESC_CSS_DISKTIMEOUT = "0351";
  public static final String SUCC_CSS_DISKTIMEOUT = "0352";
  public static final String VFAIL_CSS_DISKTIMEOUT = "0353";
  public static final String EFAIL_CSS_DISKTIMEOUT = "0354";
  public static final String CSS_DISKTIMEOUT_DETAILS = "0355";

  /**
   * There are five IDs at base 0360 and no details slot. DISK_ASYNCH_IO at 2900 is a separate stem
   * whose names differ only by lacking the _LINKING suffix, so a prefix search for DISK_ASYNCH_IO
   * matches both.
   */
  public static final String ELEMENT_NAME_DISK_ASYNCH_IO_LINKING = "0360";
  public static final String DESC_DISK_ASYNCH_IO_LINKING = "0361";
  public static final String SUCC_DISK_ASYNCH_IO_LINKING = "0362";
  public static final String VFAIL_DISK_ASYNCH_IO_LINKING = "0363";
  public static final String EFAIL_DISK_ASYNCH_IO_LINKING = "0364";

  /**
   * This is a six-slot block at base 0370, with EFAIL_ at 0374.
   */
  public static final String ELEMENT_NAME_NON_ROUTABLE_NETWORK_INTERCONNECT = "0370";
  public static final String DESC_NON_ROUTABLE_NETWORK_INTERCONNECT = "0371";
  public static final String SUCC_NON_ROUTABLE_NETWORK_INTERCONNECT = "0372";
  public static final String VFAIL_NON_ROUTABLE_NETWORK_INTERCONNECT = "0373";
  public static final String EFAIL_NON_ROUTABLE_NETWORK_INTERCONNECT = "0374";
  public static final String NON_ROUTABLE_NETWORK_INTERCONNECT_DETAILS = "0375";

  /**
   * The HANGCHECK stem resumes here after TIMER at 0230. REBOOT, TICK and MARGIN take bases 0380,
   * 0390 and 0400, each with the full six slots.
   */
  public static final String ELEMENT_NAME_HANGCHECK_REBOOT = "0380";
  public static final String DESC_HANGCHECK_REBOOT = "0381";
  public static final String SUCC_HANGCHECK_REBOOT = "0382";
  public static final String VFAIL_HANGCHECK_REBOOT = "0383";
  public static final String EFAIL_HANGCHECK_REBOOT = "0384";
  public static final String HANGCHECK_REBOOT_DETAILS = "0385";

  /**
   * At base 0390, SUCC_ is 0392, VFAIL_ 0393, EFAIL_ 0394 and details 0395.
   */
  public static final String ELEMENT_NAME_HANGCHECK_TICK = "0390";
  public static final String DESC_HANGCHECK_TICK = "0391";
  public static final String SUCC_HANGCHECK_TICK = "0392";
  public static final String VFAIL_HANGCHECK_TICK = "0393";
  public static final String EFAIL_HANGCHECK_TICK = "0394";
  public static final String HANGCHECK_TICK_DETAILS = "0395";

  /**
   * Base 0400 is the last of the four HANGCHECK blocks, with details at 0405.
   */
  public static final String ELEMENT_NAME_HANGCHECK_MARGIN = "0400";
  public static final String DESC_HANGCHECK_MARGIN = "0401";
  public static final String SUCC_HANGCHECK_MARGIN = "0402";
  public static final String VFAIL_HANGCHECK_MARGIN = "0403";
  public static final String EFAIL_HANGCHECK_MARGIN = "0404";
  public static final String HANGCHECK_MARGIN_DETAILS = "0405";

  /**
   * This is a six-slot block at base 0410. The next range, 0420 to 0428, does not follow the
   * pattern.
   */
  public static final String ELEMENT_NAME_LISTENER_NAMING_CONVENTION = "0410";
  public static final String DESC_LISTENER_NAMING_CONVENTION = "0411";
  public static final String SUCC_LISTENER_NAMING_CONVENTION = "0412";
  public static final String VFAIL_LISTENER_NAMING_CONVENTION = "0413";
  public static final String EFAIL_LISTENER_NAMING_CONVENTION = "0414";
  public static final String LISTENER_NAMING_CONVENTION_DETAILS = "0415";

  /**
   * Four DEV_SHM outcome IDs at 0420 to 0423 are declared before any ELEMENT_NAME_ field, and two
   * of them use a SHMEM prefix instead of DEV_SHM. ELEMENT_NAME_DEV_SHM_MOUNT below takes 0424,
   * after them.
   */
  public static final String DEV_SHM_FAILED            = "0420";
  public static final String SHMEM_NOFSTAB             = "0421";
  public static final String SHMEM_DIFF                = "0422";
  public static final String DEV_SHM_FSTAB_NOTEXIST    = "0423";

  /**
   * 0424 to 0428 hold the element name, the description and three more DEV_SHM outcome IDs, the
   * last ending in NOPROCMOUNTS_LXC.
   */
  public static final String ELEMENT_NAME_DEV_SHM_MOUNT     = "0424";
  public static final String DESC_DEV_SHM_MOUNT             = "0425";
  public static final String DEV_SHM_MOUNT_SIZE_LESS        = "0426";
  public static final String DEV_SHM_MOUNT_SIZE_FAIL        = "0427";
  public static final String DEV_SHM_NOPROCMOUNTS_LXC       = "0428";

  /**
   * This block uses FAIL_ rather than VFAIL_ for its failure ID at 0438, so a name built with the
   * VFAIL_ prefix matches no field of this stem. Otherwise it is a six-slot block, at base 0435,
   * which is not a multiple of ten.
   */
  public static final String ELEMENT_NAME_SOLARIS_SRU_VERSION = "0435";
  public static final String DESC_SOLARIS_SRU_VERSION         = "0436";
  public static final String SUCC_SOLARIS_SRU_VERSION         = "0437";
  public static final String FAIL_SOLARIS_SRU_VERSION         = "0438";
  public static final String EFAIL_SOLARIS_SRU_VERSION        = "0439";
  public static final String SOLARIS_SRU_VERSION_DETAILS      = "0440";

  /**
   * Eight IDs run from 0450 to 0457: the six-slot block, then a second VFAIL_ with a CONFIG suffix
   * at 0456 and a NOT_APPLICABLE_NODE ID at 0457.
   */
  public static final String ELEMENT_NAME_REVERSE_PATH_FILTER = "0450";
  public static final String DESC_REVERSE_PATH_FILTER         = "0451";
  public static final String SUCC_REVERSE_PATH_FILTER         = "0452";
  public static final String VFAIL_REVERSE_PATH_FILTER        = "0453";
  public static final String EFAIL_REVERSE_PATH_FILTER        = "0454";
  public static final String REVERSE_PATH_FILTER_DETAILS      = "0455";
  public static final String VFAIL_REVERSE_PATH_FILTER_CONFIG = "0456";
  public static final String REVERSE_PATH_FILTER_NOT_APPLICABLE_NODE = "0457";

  /**
   * Nine IDs run from 0460 to 0468, with no SUCC_ or EFAIL_ slot. An INFO_NODE ID sits at 0462,
   * the outcome IDs are VFAIL_ variants with different suffixes, and the details ID 0467 is
   * followed by one more VFAIL_ at 0468.
   */
  public static final String ELEMENT_NAME_CI_BONDING = "0460";
  public static final String DESC_CI_BONDING         = "0461";
  public static final String CI_BONDING_INFO_NODE    = "0462";
  public static final String VFAIL_CI_BONDING_NODE   = "0463";
  public static final String VFAIL_CI_BONDING        = "0464";
  public static final String VFAIL_CI_BONDING_INCONSISTENT_MODE = "0465";
  public static final String VFAIL_CI_BONDING_NO_PVT_NIC_INFO = "0466";
  public static final String CI_BONDING_DETAILS      = "0467";
  public static final String VFAIL_CI_BONDING_NIC_MTU_MISMATCH = "0468";

  /**
   * Eight IDs run from 0470 to 0477: an INFO_NODE ID, three VFAIL_ variants, one EFAIL_ whose name
   * lacks the BPF stem, and details last at 0477.
   */
  public static final String ELEMENT_NAME_BPF_DEVICES  = "0470";
  public static final String DESC_BPF_DEVICES          = "0471";
  public static final String BPF_DEVICES_INFO_NODE     = "0472";
  public static final String VFAIL_BPF_DEVICES_DUPLICATE_MAJOR_NUMBER = "0473";
  public static final String VFAIL_BPF_DEVICES_ABSENT                 = "0474";
  public static final String VFAIL_BPF_DEVICES_INCONSISTENT_NODE      = "0475";
  public static final String EFAIL_READ_DEVICE_INFO_NODE              = "0476";
  public static final String BPF_DEVICES_DETAILS                      = "0477";

  /**
   * The numbering jumps from 0477 to 2500 and returns to six-slot blocks on multiples of ten, here
   * 2500 through 2505.
   */
  public static final String ELEMENT_NAME_FAST_START_MTTR_TARGET  = "2500";
  public static final String DESC_FAST_START_MTTR_TARGET           = "2501";
  public static final String SUCC_FAST_START_MTTR_TARGET           = "2502";
  public static final String VFAIL_FAST_START_MTTR_TARGET          = "2503";
  public static final String EFAIL_FAST_START_MTTR_TARGET          = "2504";
  public static final String FAST_START_MTTR_TARGET_DETAILS        = "2505";

  /**
   * This is a six-slot block at base 2510, so VFAIL_PRE_PAGE_SGA is 2513.
   */
  public static final String ELEMENT_NAME_PRE_PAGE_SGA      = "2510";
  public static final String DESC_PRE_PAGE_SGA              = "2511";
  public static final String SUCC_PRE_PAGE_SGA              = "2512";
  public static final String VFAIL_PRE_PAGE_SGA             = "2513";
  public static final String EFAIL_PRE_PAGE_SGA             = "2514";
  public static final String PRE_PAGE_SGA_DETAILS           = "2515";


  /**
   * This is a six-slot block at base 2520; the two blank lines above carry no meaning.
   */
  public static final String ELEMENT_NAME_PARALLEL_EXECUTION_MESSAGE_SIZE   = "2520";
  public static final String DESC_PARALLEL_EXECUTION_MESSAGE_SIZE           = "2521";
  public static final String SUCC_PARALLEL_EXECUTION_MESSAGE_SIZE           = "2522";
  public static final String VFAIL_PARALLEL_EXECUTION_MESSAGE_SIZE          = "2523";
  public static final String EFAIL_PARALLEL_EXECUTION_MESSAGE_SIZE          = "2524";
  public static final String PARALLEL_EXECUTION_MESSAGE_SIZE_DETAILS        = "2525";

  /**
   * At base 2530, EFAIL_ is 2534 and details 2535.
   */
  public static final String ELEMENT_NAME_OPTIMIZER_DYNAMIC_SAMPLING    = "2530";
  public static final String DESC_OPTIMIZER_DYNAMIC_SAMPLING            = "2531";
  public static final String SUCC_OPTIMIZER_DYNAMIC_SAMPLING            = "2532";
  public static final String VFAIL_OPTIMIZER_DYNAMIC_SAMPLING           = "2533";
  public static final String EFAIL_OPTIMIZER_DYNAMIC_SAMPLING           = "2534";
  public static final String OPTIMIZER_DYNAMIC_SAMPLING_DETAILS         = "2535";

  /**
   * At base 2540, VFAIL_DB_WRITER_PROCESSES is 2543 and the details ID is 2545.
   */
  public static final String ELEMENT_NAME_DB_WRITER_PROCESSES   = "2540";
  public static final String DESC_DB_WRITER_PROCESSES           = "2541";
  public static final String SUCC_DB_WRITER_PROCESSES           = "2542";
  public static final String VFAIL_DB_WRITER_PROCESSES          = "2543";
  public static final String EFAIL_DB_WRITER_PROCESSES          = "2544";
  public static final String DB_WRITER_PROCESSES_DETAILS        = "2545";

  /**
   * At base 2550, SUCC_ is 2552 and EFAIL_ 2554.
   */
  public static final String ELEMENT_NAME_MAX_COMMIT_PROPAGATION_DELAY  = "2550";
  public static final String DESC_MAX_COMMIT_PROPAGATION_DELAY          = "2551";
  public static final String SUCC_MAX_COMMIT_PROPAGATION_DELAY          = "2552";
  public static final String VFAIL_MAX_COMMIT_PROPAGATION_DELAY         = "2553";
  public static final String EFAIL_MAX_COMMIT_PROPAGATION_DELAY         = "2554";
  public static final String MAX_COMMIT_PROPAGATION_DELAY_DETAILS       = "2555";

  /**
   * This is base 2560. Other INVALID_ stems take 2570, 2630 and 2790, so a prefix search on
   * INVALID_ spans four blocks.
   */
  public static final String ELEMENT_NAME_INVALID_APPLICATION_OBJECTS   = "2560";
  public static final String DESC_INVALID_APPLICATION_OBJECTS           = "2561";
  public static final String SUCC_INVALID_APPLICATION_OBJECTS           = "2562";
  public static final String VFAIL_INVALID_APPLICATION_OBJECTS          = "2563";
  public static final String EFAIL_INVALID_APPLICATION_OBJECTS          = "2564";
  public static final String INVALID_APPLICATION_OBJECTS_DETAILS        = "2565";

  /**
   * There are five IDs at base 2570 and no _DETAILS field. DB_JAVA_OBJ_INST_CHECK at 10080 is a
   * differently named stem.
   */
  public static final String ELEMENT_NAME_INVALID_JAVA_OBJ      = "2570";
  public static final String DESC_INVALID_JAVA_OBJ              = "2571";
  public static final String SUCC_INVALID_JAVA_OBJ              = "2572";
  public static final String VFAIL_INVALID_JAVA_OBJ             = "2573";
  public static final String EFAIL_INVALID_JAVA_OBJ             = "2574";

  /**
   * This is a six-slot block at base 2580, with details at 2585.
   */
  public static final String ELEMENT_NAME_DBWR_IO_SLAVES        = "2580";
  public static final String DESC_DBWR_IO_SLAVES                = "2581";
  public static final String SUCC_DBWR_IO_SLAVES                = "2582";
  public static final String VFAIL_DBWR_IO_SLAVES               = "2583";
  public static final String EFAIL_DBWR_IO_SLAVES               = "2584";
  public static final String DBWR_IO_SLAVES_DETAILS             = "2585";

  /**
   * At base 2590, VFAIL_ is 2593 and details 2595.
   */
  public static final String ELEMENT_NAME_SYSAUX_TS             = "2590";
  public static final String DESC_SYSAUX_TS                     = "2591";
  public static final String SUCC_SYSAUX_TS                     = "2592";
  public static final String VFAIL_SYSAUX_TS                    = "2593";
  public static final String EFAIL_SYSAUX_TS                    = "2594";
  public static final String SYSAUX_TS_DETAILS                  = "2595";

  /**
   * At base 2600, EFAIL_JVM_CONFIGURATION is 2604.
   */
  public static final String ELEMENT_NAME_JVM_CONFIGURATION     = "2600";
  public static final String DESC_JVM_CONFIGURATION             = "2601";
  public static final String SUCC_JVM_CONFIGURATION             = "2602";
  public static final String VFAIL_JVM_CONFIGURATION            = "2603";
  public static final String EFAIL_JVM_CONFIGURATION            = "2604";
  public static final String JVM_CONFIGURATION_DETAILS          = "2605";

  /**
   * This is base 2610, with SUCC_ at 2612.
   */
  public static final String ELEMENT_NAME_JAVA_BASED_USERS      = "2610";
  public static final String DESC_JAVA_BASED_USERS              = "2611";
  public static final String SUCC_JAVA_BASED_USERS              = "2612";
  public static final String VFAIL_JAVA_BASED_USERS             = "2613";
  public static final String EFAIL_JAVA_BASED_USERS             = "2614";
  public static final String JAVA_BASED_USERS_DETAILS           = "2615";

  /**
   * This is base 2620, with details at 2625.
   */
  public static final String ELEMENT_NAME_JAVA_ROLE_COUNT       = "2620";
  public static final String DESC_JAVA_ROLE_COUNT               = "2621";
  public static final String SUCC_JAVA_ROLE_COUNT               = "2622";
  public static final String VFAIL_JAVA_ROLE_COUNT              = "2623";
  public static final String EFAIL_JAVA_ROLE_COUNT              = "2624";
  public static final String JAVA_ROLE_COUNT_DETAILS            = "2625";

  /**
   * This is base 2630, with INVALID_SYSTEM_OBJECTS_DETAILS at 2635.
   */
  public static final String ELEMENT_NAME_INVALID_SYSTEM_OBJECTS    = "2630";
  public static final String DESC_INVALID_SYSTEM_OBJECTS            = "2631";
  public static final String SUCC_INVALID_SYSTEM_OBJECTS            = "2632";
  public static final String VFAIL_INVALID_SYSTEM_OBJECTS           = "2633";
  public static final String EFAIL_INVALID_SYSTEM_OBJECTS           = "2634";
  public static final String INVALID_SYSTEM_OBJECTS_DETAILS         = "2635";

  /**
   * At base 2640, VFAIL_SPFILE is 2643.
   */
  public static final String ELEMENT_NAME_SPFILE                    = "2640";
  public static final String DESC_SPFILE                            = "2641";
  public static final String SUCC_SPFILE                            = "2642";
  public static final String VFAIL_SPFILE                           = "2643";
  public static final String EFAIL_SPFILE                           = "2644";
  public static final String SPFILE_DETAILS                         = "2645";

  /**
   * This is base 2650, with EFAIL_ at 2654.
   */
  public static final String ELEMENT_NAME_DATABASE_WORDSIZE         = "2650";
  public static final String DESC_DATABASE_WORDSIZE                 = "2651";
  public static final String SUCC_DATABASE_WORDSIZE                 = "2652";
  public static final String VFAIL_DATABASE_WORDSIZE                = "2653";
  public static final String EFAIL_DATABASE_WORDSIZE                = "2654";
  public static final String DATABASE_WORDSIZE_DETAILS              = "2655";

  /**
   * This is base 2660, with details at 2665.
   */
  public static final String ELEMENT_NAME_DUPLICATE_SYSTEM_OBJECTS  = "2660";
  public static final String DESC_DUPLICATE_SYSTEM_OBJECTS          = "2661";
  public static final String SUCC_DUPLICATE_SYSTEM_OBJECTS          = "2662";
  public static final String VFAIL_DUPLICATE_SYSTEM_OBJECTS         = "2663";
  public static final String EFAIL_DUPLICATE_SYSTEM_OBJECTS         = "2664";
  public static final String DUPLICATE_SYSTEM_OBJECTS_DETAILS       = "2665";

  /**
   * This is base 2670. Further ASM_ stems are spread over 3070 to 3207.
   */
  public static final String ELEMENT_NAME_ASM_POWER_LIMIT           = "2670";
  public static final String DESC_ASM_POWER_LIMIT                   = "2671";
  public static final String SUCC_ASM_POWER_LIMIT                   = "2672";
  public static final String VFAIL_ASM_POWER_LIMIT                  = "2673";
  public static final String EFAIL_ASM_POWER_LIMIT                  = "2674";
  public static final String ASM_POWER_LIMIT_DETAILS                = "2675";

  /**
   * This is base 2680, with VFAIL_ at 2683.
   */
  public static final String ELEMENT_NAME_ENABLE_NUMA_OPTIMIZATION  = "2680";
  public static final String DESC_ENABLE_NUMA_OPTIMIZATION          = "2681";
  public static final String SUCC_ENABLE_NUMA_OPTIMIZATION          = "2682";
  public static final String VFAIL_ENABLE_NUMA_OPTIMIZATION         = "2683";
  public static final String EFAIL_ENABLE_NUMA_OPTIMIZATION         = "2684";
  public static final String ENABLE_NUMA_OPTIMIZATION_DETAILS       = "2685";

  /**
   * This is base 2690, with details at 2695.
   */
  public static final String ELEMENT_NAME_MAX_DUMP_FILE_SIZE        = "2690";
  public static final String DESC_MAX_DUMP_FILE_SIZE                = "2691";
  public static final String SUCC_MAX_DUMP_FILE_SIZE                = "2692";
  public static final String VFAIL_MAX_DUMP_FILE_SIZE               = "2693";
  public static final String EFAIL_MAX_DUMP_FILE_SIZE               = "2694";
  public static final String MAX_DUMP_FILE_SIZE_DETAILS             = "2695";

  /**
   * This is base 2700. The LISTENER_NAMING_CONVENTION stem at 0410 is a separate block.
   */
  public static final String ELEMENT_NAME_REMOTE_LISTENER           = "2700";
  public static final String DESC_REMOTE_LISTENER                   = "2701";
  public static final String SUCC_REMOTE_LISTENER                   = "2702";
  public static final String VFAIL_REMOTE_LISTENER                  = "2703";
  public static final String EFAIL_REMOTE_LISTENER                  = "2704";
  public static final String REMOTE_LISTENER_DETAILS                = "2705";

  /**
   * There are five IDs, 2710 to 2714, and no details field.
   */
  public static final String ELEMENT_NAME_FILES_IN_BACKUP           = "2710";
  public static final String DESC_FILES_IN_BACKUP                   = "2711";
  public static final String SUCC_FILES_IN_BACKUP                   = "2712";
  public static final String VFAIL_FILES_IN_BACKUP                  = "2713";
  public static final String EFAIL_FILES_IN_BACKUP                  = "2714";

  /**
   * There are five IDs, 2720 to 2724, the same shape as the block above.
   */
  public static final String ELEMENT_NAME_MEDIA_RECOVERY_FILES      = "2720";
  public static final String DESC_MEDIA_RECOVERY_FILES              = "2721";
  public static final String SUCC_MEDIA_RECOVERY_FILES              = "2722";
  public static final String VFAIL_MEDIA_RECOVERY_FILES             = "2723";
  public static final String EFAIL_MEDIA_RECOVERY_FILES             = "2724";

  /**
   * This is a six-slot block at base 2730, sharing the FAST_START_ prefix with the block at 2500.
   */
  public static final String ELEMENT_NAME_FAST_START_INSTANCE_RECOVERY_TARGET  = "2730";
  public static final String DESC_FAST_START_INSTANCE_RECOVERY_TARGET           = "2731";
  public static final String SUCC_FAST_START_INSTANCE_RECOVERY_TARGET           = "2732";
  public static final String VFAIL_FAST_START_INSTANCE_RECOVERY_TARGET          = "2733";
  public static final String EFAIL_FAST_START_INSTANCE_RECOVERY_TARGET          = "2734";
  public static final String FAST_START_INSTANCE_RECOVERY_TARGET_DETAILS        = "2735";

  /**
   * At base 2740, VFAIL_ is 2743 and details 2745.
   */
  public static final String ELEMENT_NAME_INDOUBT_DIST_TRANS      = "2740";
  public static final String DESC_INDOUBT_DIST_TRANS              = "2741";
  public static final String SUCC_INDOUBT_DIST_TRANS              = "2742";
  public static final String VFAIL_INDOUBT_DIST_TRANS             = "2743";
  public static final String EFAIL_INDOUBT_DIST_TRANS             = "2744";
  public static final String INDOUBT_DIST_TRANS_DETAILS           = "2745";

  /**
   * This is base 2750, with EFAIL_ at 2754.
   */
  public static final String ELEMENT_NAME_ORPHAN_DICTIONARY_ROWS  = "2750";
  public static final String DESC_ORPHAN_DICTIONARY_ROWS          = "2751";
  public static final String SUCC_ORPHAN_DICTIONARY_ROWS          = "2752";
  public static final String VFAIL_ORPHAN_DICTIONARY_ROWS         = "2753";
  public static final String EFAIL_ORPHAN_DICTIONARY_ROWS         = "2754";
  public static final String ORPHAN_DICTIONARY_ROWS_DETAILS       = "2755";

  /**
   * There are five IDs at base 2760 and no details field. A separately named DB_TIMEZONE_VER stem
   * takes 10090 to 10095.
   */
  public static final String ELEMENT_NAME_TIME_ZONE_FILE_VERSION  = "2760";
  public static final String DESC_TIME_ZONE_FILE_VERSION          = "2761";
  public static final String SUCC_TIME_ZONE_FILE_VERSION          = "2762";
  public static final String VFAIL_TIME_ZONE_FILE_VERSION         = "2763";
  public static final String EFAIL_TIME_ZONE_FILE_VERSION         = "2764";

  /**
   * This is base 2770, with details at 2775.
   */
  public static final String ELEMENT_NAME_SYS_OBJ_TABLES          = "2770";
  public static final String DESC_SYS_OBJ_TABLES                  = "2771";
  public static final String SUCC_SYS_OBJ_TABLES                  = "2772";
  public static final String VFAIL_SYS_OBJ_TABLES                 = "2773";
  public static final String EFAIL_SYS_OBJ_TABLES                 = "2774";
  public static final String SYS_OBJ_TABLES_DETAILS               = "2775";

  // Connect Role Granted to Other Users
  public static final String ELEMENT_NAME_CONNECT_ROLE_GRANTEES     = "2780";
  /**
   * DESC_ through EFAIL_ of this stem run from 2781 to 2784. Like the blocks at 2710 and 2720, it
   * stops at five IDs.
   */
  public static final String DESC_CONNECT_ROLE_GRANTEES             = "2781";
  public static final String SUCC_CONNECT_ROLE_GRANTEES             = "2782";
  public static final String VFAIL_CONNECT_ROLE_GRANTEES            = "2783";
  public static final String EFAIL_CONNECT_ROLE_GRANTEES            = "2784";

  // Invalid Registry Components
  public static final String ELEMENT_NAME_INVALID_REGISTRY_COMP     = "2790";
  /**
   * These complete the six-slot block based at 2790, from 2791 up to details at 2795.
   */
  public static final String DESC_INVALID_REGISTRY_COMP             = "2791";
  public static final String SUCC_INVALID_REGISTRY_COMP             = "2792";
  public static final String VFAIL_INVALID_REGISTRY_COMP            = "2793";
  public static final String EFAIL_INVALID_REGISTRY_COMP            = "2794";
  public static final String INVALID_REGISTRY_COMP_DETAILS          = "2795";

  // Audit Tablespace Check
  public static final String ELEMENT_NAME_AUDIT_TABLESPACE          = "2800";
  /**
   * 2801 to 2805 complete the block based at 2800.
   */
  public static final String DESC_AUDIT_TABLESPACE                  = "2801";
  public static final String SUCC_AUDIT_TABLESPACE                  = "2802";
  public static final String VFAIL_AUDIT_TABLESPACE                 = "2803";
  public static final String EFAIL_AUDIT_TABLESPACE                 = "2804";
  public static final String AUDIT_TABLESPACE_DETAILS               = "2805";

  // Externally SSL Authenticated Users
  public static final String ELEMENT_NAME_EXT_SSL_AUTHENTICATED_USERS = "2810";
  /**
   * 2811 to 2815 complete the six-slot block based at 2810.
   */
  public static final String DESC_EXT_SSL_AUTHENTICATED_USERS         = "2811";
  public static final String SUCC_EXT_SSL_AUTHENTICATED_USERS         = "2812";
  public static final String VFAIL_EXT_SSL_AUTHENTICATED_USERS        = "2813";
  public static final String EFAIL_EXT_SSL_AUTHENTICATED_USERS        = "2814";
  public static final String EXT_SSL_AUTHENTICATED_USERS_DETAILS      = "2815";

  // Missing DBMS_REFRESH jobs of MV grouped in refresh groups
  public static final String ELEMENT_NAME_MV_GROUP_REFRESH_JOBS       = "2820";
  /**
   * 2821 to 2825 complete the block based at 2820. The next block, at 2830, uses the same
   * MV_GROUP_ prefix.
   */
  public static final String DESC_MV_GROUP_REFRESH_JOBS               = "2821";
  public static final String SUCC_MV_GROUP_REFRESH_JOBS               = "2822";
  public static final String VFAIL_MV_GROUP_REFRESH_JOBS              = "2823";
  public static final String EFAIL_MV_GROUP_REFRESH_JOBS              = "2824";
  public static final String MV_GROUP_REFRESH_JOBS_DETAILS            = "2825";

  // MV grouped in refresh groups refreshed manually
  public static final String ELEMENT_NAME_MV_GROUP_MANUAL_REFRESH     = "2830";
  /**
   * 2831 to 2835 complete the second MV_GROUP_ block.
   */
  public static final String DESC_MV_GROUP_MANUAL_REFRESH             = "2831";
  public static final String SUCC_MV_GROUP_MANUAL_REFRESH             = "2832";
  public static final String VFAIL_MV_GROUP_MANUAL_REFRESH            = "2833";
  public static final String EFAIL_MV_GROUP_MANUAL_REFRESH            = "2834";
  public static final String MV_GROUP_MANUAL_REFRESH_DETAILS          = "2835";

  // Total Shared Pool Size
  public static final String ELEMENT_NAME_SHARED_POOL_SIZE            = "2840";
  /**
   * These complete the block based at 2840, with details at 2845.
   */
  public static final String DESC_SHARED_POOL_SIZE                    = "2841";
  public static final String SUCC_SHARED_POOL_SIZE                    = "2842";
  public static final String VFAIL_SHARED_POOL_SIZE                   = "2843";
  public static final String EFAIL_SHARED_POOL_SIZE                   = "2844";
  public static final String SHARED_POOL_SIZE_DETAILS                 = "2845";

  // Redo Log Size
  public static final String ELEMENT_NAME_REDO_LOG_SIZE               = "2850";
  /**
   * These complete the block based at 2850, with VFAIL_ at 2853.
   */
  public static final String DESC_REDO_LOG_SIZE                       = "2851";
  public static final String SUCC_REDO_LOG_SIZE                       = "2852";
  public static final String VFAIL_REDO_LOG_SIZE                      = "2853";
  public static final String EFAIL_REDO_LOG_SIZE                      = "2854";
  public static final String REDO_LOG_SIZE_DETAILS                    = "2855";

  // Database Log Mode
  public static final String ELEMENT_NAME_DB_LOG_MODE                 = "2860";
  /**
   * These complete the block based at 2860, with EFAIL_ at 2864.
   */
  public static final String DESC_DB_LOG_MODE                         = "2861";
  public static final String SUCC_DB_LOG_MODE                         = "2862";
  public static final String VFAIL_DB_LOG_MODE                        = "2863";
  public static final String EFAIL_DB_LOG_MODE                        = "2864";
  public static final String DB_LOG_MODE_DETAILS                      = "2865";

  /**
   * 2868 and 2869 sit two below the 2870 base of the CORE_DUMP_DEST block and repeat its stem with
   * a trailing 2. The pair has only ELEMENT_NAME_ and DESC_. The same layout recurs at 2878, 2888,
   * 2908 and 2918, each two below its block's base.
   */
  public static final String ELEMENT_NAME_CORE_DUMP_DEST2             = "2868";
  public static final String DESC_CORE_DUMP_DEST2                     = "2869";

  // Core Dump Destination
  public static final String ELEMENT_NAME_CORE_DUMP_DEST              = "2870";
  /**
   * These are the remaining five slots of the block based at 2870, from DESC_ at 2871 to details
   * at 2875.
   */
  public static final String DESC_CORE_DUMP_DEST                      = "2871";
  public static final String SUCC_CORE_DUMP_DEST                      = "2872";
  public static final String VFAIL_CORE_DUMP_DEST                     = "2873";
  public static final String EFAIL_CORE_DUMP_DEST                     = "2874";
  public static final String CORE_DUMP_DEST_DETAILS                   = "2875";

  /**
   * This variant pair takes 2878 and 2879, two below the ORA_00600_ERRORS block at 2880.
   */
  public static final String ELEMENT_NAME_ORA_00600_ERRORS2           = "2878";
  public static final String DESC_ORA_00600_ERRORS2                   = "2879";
  // ORA-600 Errors
  public static final String ELEMENT_NAME_ORA_00600_ERRORS            = "2880";
  /**
   * 2881 to 2885 complete the block based at 2880.
   */
  public static final String DESC_ORA_00600_ERRORS                    = "2881";
  public static final String SUCC_ORA_00600_ERRORS                    = "2882";
  public static final String VFAIL_ORA_00600_ERRORS                   = "2883";
  public static final String EFAIL_ORA_00600_ERRORS                   = "2884";
  public static final String ORA_00600_ERRORS_DETAILS                 = "2885";

  /**
   * This variant pair takes 2888 and 2889, two below the ALERT_LOG_FILE_SIZE block at 2890.
   */
  public static final String ELEMENT_NAME_ALERT_LOG_FILE_SIZE2        = "2888";
  public static final String DESC_ALERT_LOG_FILE_SIZE2                = "2889";

  // Alert Log File Size
  public static final String ELEMENT_NAME_ALERT_LOG_FILE_SIZE         = "2890";
  /**
   * 2891 to 2895 complete the block based at 2890.
   */
  public static final String DESC_ALERT_LOG_FILE_SIZE                 = "2891";
  public static final String SUCC_ALERT_LOG_FILE_SIZE                 = "2892";
  public static final String VFAIL_ALERT_LOG_FILE_SIZE                = "2893";
  public static final String EFAIL_ALERT_LOG_FILE_SIZE                = "2894";
  public static final String ALERT_LOG_FILE_SIZE_DETAILS              = "2895";

  /**
   * There are five IDs, 2900 to 2904. DISK_ASYNCH_IO_LINKING at 0360 begins with the same name
   * text.
   */
  public static final String ELEMENT_NAME_DISK_ASYNCH_IO      = "2900";
  public static final String DESC_DISK_ASYNCH_IO              = "2901";
  public static final String SUCC_DISK_ASYNCH_IO              = "2902";
  public static final String VFAIL_DISK_ASYNCH_IO             = "2903";
  public static final String EFAIL_DISK_ASYNCH_IO             = "2904";

  /**
   * This variant pair takes 2908 and 2909, two below the block at 2910.
   */
  public static final String ELEMENT_NAME_BACKGROUND_DUMP_DESTINATION2  = "2908";
  public static final String DESC_BACKGROUND_DUMP_DESTINATION2          = "2909";
  // Background Dump Destination
  public static final String ELEMENT_NAME_BACKGROUND_DUMP_DESTINATION   = "2910";
  /**
   * 2911 to 2915 complete the block based at 2910.
   */
  public static final String DESC_BACKGROUND_DUMP_DESTINATION           = "2911";
  public static final String SUCC_BACKGROUND_DUMP_DESTINATION           = "2912";
  public static final String VFAIL_BACKGROUND_DUMP_DESTINATION          = "2913";
  public static final String EFAIL_BACKGROUND_DUMP_DESTINATION          = "2914";
  public static final String BACKGROUND_DUMP_DESTINATION_DETAILS        = "2915";

  /**
   * This variant pair takes 2918 and 2919, two below the ORA_07445_ERRORS block at 2920.
   */
  public static final String ELEMENT_NAME_ORA_07445_ERRORS2             = "2918";
  public static final String DESC_ORA_07445_ERRORS2                     = "2919";
  // ORA-7445 Errors
  public static final String ELEMENT_NAME_ORA_07445_ERRORS              = "2920";
  /**
   * 2921 to 2925 complete the block based at 2920.
   */
  public static final String DESC_ORA_07445_ERRORS                      = "2921";
  public static final String SUCC_ORA_07445_ERRORS                      = "2922";
  public static final String VFAIL_ORA_07445_ERRORS                     = "2923";
  public static final String EFAIL_ORA_07445_ERRORS                     = "2924";
  public static final String ORA_07445_ERRORS_DETAILS                   = "2925";

  /**
   * The numbering moves to 3000. Block bases stay on multiples of ten from here through 3120.
   */
  public static final String ELEMENT_NAME_NO_OF_DICTIONARY_MANAGED_TS   = "3000";
  public static final String DESC_NO_OF_DICTIONARY_MANAGED_TS           = "3001";
  public static final String SUCC_NO_OF_DICTIONARY_MANAGED_TS           = "3002";
  public static final String VFAIL_NO_OF_DICTIONARY_MANAGED_TS          = "3003";
  public static final String EFAIL_NO_OF_DICTIONARY_MANAGED_TS          = "3004";
  public static final String NO_OF_DICTIONARY_MANAGED_TS_DETAILS        = "3005";

  /**
   * At base 3010, VFAIL_ is 3013 and details 3015.
   */
  public static final String ELEMENT_NAME_UNIFORM_ALLOCATION_TYPE_TS    = "3010";
  public static final String DESC_UNIFORM_ALLOCATION_TYPE_TS            = "3011";
  public static final String SUCC_UNIFORM_ALLOCATION_TYPE_TS            = "3012";
  public static final String VFAIL_UNIFORM_ALLOCATION_TYPE_TS           = "3013";
  public static final String EFAIL_UNIFORM_ALLOCATION_TYPE_TS           = "3014";
  public static final String UNIFORM_ALLOCATION_TYPE_TS_DETAILS         = "3015";

  /**
   * This is base 3020, with SUCC_ at 3022.
   */
  public static final String ELEMENT_NAME_AUTO_SEGMENT_SPACE_MGMT       = "3020";
  public static final String DESC_AUTO_SEGMENT_SPACE_MGMT               = "3021";
  public static final String SUCC_AUTO_SEGMENT_SPACE_MGMT               = "3022";
  public static final String VFAIL_AUTO_SEGMENT_SPACE_MGMT              = "3023";
  public static final String EFAIL_AUTO_SEGMENT_SPACE_MGMT              = "3024";
  /**
   * The details slot of this block keeps an EFAIL_ prefix, so 3025 is named
   * EFAIL_AUTO_SEGMENT_SPACE_MGMT_DETAILS rather than a plain _DETAILS name. References must use
   * it as spelled.
   */
  public static final String EFAIL_AUTO_SEGMENT_SPACE_MGMT_DETAILS      = "3025";

  /**
   * This is base 3030, with details at 3035.
   */
  public static final String ELEMENT_NAME_AVG_GC_CR_BLOCK_RECV_TIME     = "3030";
  public static final String DESC_AVG_GC_CR_BLOCK_RECV_TIME             = "3031";
  public static final String SUCC_AVG_GC_CR_BLOCK_RECV_TIME             = "3032";
  public static final String VFAIL_AVG_GC_CR_BLOCK_RECV_TIME            = "3033";
  public static final String EFAIL_AVG_GC_CR_BLOCK_RECV_TIME            = "3034";
  public static final String AVG_GC_CR_BLOCK_RECV_TIME_DETAILS          = "3035";

  /**
   * This is base 3040, with EFAIL_ at 3044.
   */
  public static final String ELEMENT_NAME_AVG_GC_CURRENT_BLOCK_RECV_TIME = "3040";
  public static final String DESC_AVG_GC_CURRENT_BLOCK_RECV_TIME         = "3041";
  public static final String SUCC_AVG_GC_CURRENT_BLOCK_RECV_TIME         = "3042";
  public static final String VFAIL_AVG_GC_CURRENT_BLOCK_RECV_TIME        = "3043";
  public static final String EFAIL_AVG_GC_CURRENT_BLOCK_RECV_TIME        = "3044";
  public static final String AVG_GC_CURRENT_BLOCK_RECV_TIME_DETAILS      = "3045";

  /**
   * This is base 3050, with VFAIL_ at 3053.
   */
  public static final String ELEMENT_NAME_AUTO_UNDO_MGMT                 = "3050";
  public static final String DESC_AUTO_UNDO_MGMT                         = "3051";
  public static final String SUCC_AUTO_UNDO_MGMT                         = "3052";
  public static final String VFAIL_AUTO_UNDO_MGMT                        = "3053";
  public static final String EFAIL_AUTO_UNDO_MGMT                        = "3054";
  public static final String AUTO_UNDO_MGMT_DETAILS                      = "3055";

  /**
   * There are five IDs, 3060 to 3064, and no details field.
   */
  public static final String ELEMENT_NAME_CLUSTER_INTERCONNECTS          = "3060";
  public static final String DESC_CLUSTER_INTERCONNECTS                  = "3061";
  public static final String SUCC_CLUSTER_INTERCONNECTS                  = "3062";
  public static final String VFAIL_CLUSTER_INTERCONNECTS                 = "3063";
  public static final String EFAIL_CLUSTER_INTERCONNECTS                 = "3064";

  /**
   * This is base 3070, with details at 3075.
   */
  public static final String ELEMENT_NAME_ASM_DISKS_WITHOUT_GROUPS       = "3070";
  public static final String DESC_ASM_DISKS_WITHOUT_GROUPS               = "3071";
  public static final String SUCC_ASM_DISKS_WITHOUT_GROUPS               = "3072";
  public static final String VFAIL_ASM_DISKS_WITHOUT_GROUPS              = "3073";
  public static final String EFAIL_ASM_DISKS_WITHOUT_GROUPS              = "3074";
  public static final String ASM_DISKS_WITHOUT_GROUPS_DETAILS            = "3075";

  /**
   * This is base 3080, with EFAIL_ at 3084.
   */
  public static final String ELEMENT_NAME_ASM_DISK_IO_ERRORS             = "3080";
  public static final String DESC_ASM_DISK_IO_ERRORS                     = "3081";
  public static final String SUCC_ASM_DISK_IO_ERRORS                     = "3082";
  public static final String VFAIL_ASM_DISK_IO_ERRORS                    = "3083";
  public static final String EFAIL_ASM_DISK_IO_ERRORS                    = "3084";
  public static final String ASM_DISK_IO_ERRORS_DETAILS                  = "3085";

  /**
   * The $ in AUDSES$ is a legal character in Java identifiers, so the name compiles as written and
   * must be referenced with the $. The block is a regular six-slot run at base 3090.
   */
  public static final String ELEMENT_NAME_AUDSES$_SEQUENCE_CACHE_SIZE    = "3090";
  public static final String DESC_AUDSES$_SEQUENCE_CACHE_SIZE            = "3091";
  public static final String SUCC_AUDSES$_SEQUENCE_CACHE_SIZE            = "3092";
  public static final String VFAIL_AUDSES$_SEQUENCE_CACHE_SIZE           = "3093";
  public static final String EFAIL_AUDSES$_SEQUENCE_CACHE_SIZE           = "3094";
  public static final String AUDSES$_SEQUENCE_CACHE_SIZE_DETAILS         = "3095";

  /**
   * This is base 3100, with VFAIL_ at 3103.
   */
  public static final String ELEMENT_NAME_ACTIVE_INSTANCE_COUNT          = "3100";
  public static final String DESC_ACTIVE_INSTANCE_COUNT                  = "3101";
  public static final String SUCC_ACTIVE_INSTANCE_COUNT                  = "3102";
  public static final String VFAIL_ACTIVE_INSTANCE_COUNT                 = "3103";
  public static final String EFAIL_ACTIVE_INSTANCE_COUNT                 = "3104";
  public static final String ACTIVE_INSTANCE_COUNT_DETAILS               = "3105";

  /**
   * This is base 3110, with details at 3115.
   */
  public static final String ELEMENT_NAME_JAVA_VM_VERSION                = "3110";
  public static final String DESC_JAVA_VM_VERSION                        = "3111";
  public static final String SUCC_JAVA_VM_VERSION                        = "3112";
  public static final String VFAIL_JAVA_VM_VERSION                       = "3113";
  public static final String EFAIL_JAVA_VM_VERSION                       = "3114";
  public static final String JAVA_VM_VERSION_DETAILS                     = "3115";

  /**
   * This stem uses $ the same way, in IDGEN$. It is a six-slot block at base 3120.
   */
  public static final String ELEMENT_NAME_IDGEN$_SEQUENCE_CACHE_SIZE     = "3120";
  public static final String DESC_IDGEN$_SEQUENCE_CACHE_SIZE             = "3121";
  public static final String SUCC_IDGEN$_SEQUENCE_CACHE_SIZE             = "3122";
  public static final String VFAIL_IDGEN$_SEQUENCE_CACHE_SIZE            = "3123";
  public static final String EFAIL_IDGEN$_SEQUENCE_CACHE_SIZE            = "3124";
  public static final String IDGEN$_SEQUENCE_CACHE_SIZE_DETAILS          = "3125";

  /**
   * From 3130 on, block bases no longer fall on multiples of ten. Nine REPORT_EMPTY_ IDs take 3130
   * to 3138 and the next stem starts at 3139, so its slots cannot be derived from a round base.
   */
  public static final String REPORT_EMPTY_TASK_LIST                                 = "3130";
  public static final String REPORT_EMPTY_DB_TASK_LIST                              = "3131";
  public static final String REPORT_EMPTY_DB_TASK_LIST_BESTPRACTICE                 = "3132";
  public static final String REPORT_EMPTY_TASK_LIST_CLUSTERWARE_MANDATORY           = "3133";
  public static final String REPORT_EMPTY_TASK_LIST_CLUSTERWARE_BEST_PRACTICE       = "3134";
  public static final String REPORT_EMPTY_TASK_LIST_OS_MANDATORY                    = "3135";
  public static final String REPORT_EMPTY_TASK_LIST_OS_BEST_PRACTICE                = "3136";
  public static final String REPORT_EMPTY_ASM_TASK_LIST                             = "3137";
  public static final String REPORT_EMPTY_ASM_TASK_LIST_BESTPRACTICE                = "3138";
  /**
   * This six-slot ASM_REBAL_OPS_IN_WAIT block takes 3139 to 3144, with REPORT_EMPTY_ IDs on both
   * sides.
   */
  public static final String ELEMENT_NAME_ASM_REBAL_OPS_IN_WAIT                     = "3139";
  public static final String DESC_ASM_REBAL_OPS_IN_WAIT                             = "3140";
  public static final String SUCC_ASM_REBAL_OPS_IN_WAIT                             = "3141";
  public static final String VFAIL_ASM_REBAL_OPS_IN_WAIT                            = "3142";
  public static final String EFAIL_ASM_REBAL_OPS_IN_WAIT                            = "3143";
  public static final String ASM_REBAL_OPS_IN_WAIT_DETAILS                          = "3144";
  /**
   * This REPORT_EMPTY_ ID at 3145 is numbered apart from the run at 3130 to 3138 and from the pair
   * at 3158 and 3159.
   */
  public static final String REPORT_EMPTY_TASK_LIST_OS_COLLECTION                   = "3145";
  /**
   * This is a six-slot block at 3146 to 3151, with VFAIL_ at 3149.
   */
  public static final String ELEMENT_NAME_ASM_INCORRECT_FILE_OWNER                  = "3146";
  public static final String DESC_ASM_INCORRECT_FILE_OWNER                          = "3147";
  public static final String SUCC_ASM_INCORRECT_FILE_OWNER                          = "3148";
  public static final String VFAIL_ASM_INCORRECT_FILE_OWNER                         = "3149";
  public static final String EFAIL_ASM_INCORRECT_FILE_OWNER                         = "3150";
  public static final String ASM_INCORRECT_FILE_OWNER_DETAILS                       = "3151";

  /**
   * This is a six-slot block at 3152 to 3157, directly after the one above.
   */
  public static final String ELEMENT_NAME_ASM_INCORRECT_DISKSTRING                  = "3152";
  public static final String DESC_ASM_INCORRECT_DISKSTRING                          = "3153";
  public static final String SUCC_ASM_INCORRECT_DISKSTRING                          = "3154";
  public static final String VFAIL_ASM_INCORRECT_DISKSTRING                         = "3155";
  public static final String EFAIL_ASM_INCORRECT_DISKSTRING                         = "3156";
  public static final String ASM_INCORRECT_DISKSTRING_DETAILS                       = "3157";

  /**
   * Two more REPORT_EMPTY_ IDs take 3158 and 3159, both with APPCLUSTER in the name but in
   * different positions.
   */
  public static final String REPORT_EMPTY_TASK_LIST_APPCLUSTER_BEST_PRACTICE        = "3158";
  public static final String REPORT_EMPTY_TASK_LIST_OS_BEST_PRACTICE_APPCLUSTER     = "3159";

  /**
   * This is a six-slot block at base 3160. No field holds 3166, and the next block begins at 3167.
   */
  public static final String ELEMENT_NAME_ASM_FAILGROUP_EXADATA                     = "3160";
  public static final String DESC_ASM_FAILGROUP_EXADATA                             = "3161";
  public static final String SUCC_ASM_FAILGROUP_EXADATA                             = "3162";
  public static final String VFAIL_ASM_FAILGROUP_EXADATA                            = "3163";
  public static final String EFAIL_ASM_FAILGROUP_EXADATA                            = "3164";
  public static final String ASM_FAILGROUP_EXADATA_DETAILS                          = "3165";

  /**
   * There are five IDs, 3167 to 3171, and no details field.
   */
  public static final String ELEMENT_NAME_ASM_SPARE_PARAMETERS                      = "3167";
  public static final String DESC_ASM_SPARE_PARAMETERS                              = "3168";
  public static final String SUCC_ASM_SPARE_PARAMETERS                              = "3169";
  public static final String VFAIL_ASM_SPARE_PARAMETERS                             = "3170";
  public static final String EFAIL_ASM_SPARE_PARAMETERS                             = "3171";

  /**
   * There are five IDs, 3172 to 3176. The RDBMS block below uses 3177 to 3181 in the same slot
   * order.
   */
  public static final String ELEMENT_NAME_COMPATIBLE_ASM_DG_ATTRIBUTE               = "3172";
  public static final String DESC_COMPATIBLE_ASM_DG_ATTRIBUTE                       = "3173";
  public static final String SUCC_COMPATIBLE_ASM_DG_ATTRIBUTE                       = "3174";
  public static final String VFAIL_COMPATIBLE_ASM_DG_ATTRIBUTE                      = "3175";
  public static final String EFAIL_COMPATIBLE_ASM_DG_ATTRIBUTE                      = "3176";

  /**
   * These are five IDs at 3177 to 3181, with EFAIL_ at 3181.
   */
  public static final String ELEMENT_NAME_COMPATIBLE_RDBMS_DG_ATTRIBUTE             = "3177";
  public static final String DESC_COMPATIBLE_RDBMS_DG_ATTRIBUTE                     = "3178";
  public static final String SUCC_COMPATIBLE_RDBMS_DG_ATTRIBUTE                     = "3179";
  public static final String VFAIL_COMPATIBLE_RDBMS_DG_ATTRIBUTE                    = "3180";
  public static final String EFAIL_COMPATIBLE_RDBMS_DG_ATTRIBUTE                    = "3181";

  /**
   * 3182 to 3187 repeat the ASM_REBAL_OPS_IN_WAIT stem from 3139 with a _POST_12 suffix on every
   * name.
   */
  public static final String ELEMENT_NAME_ASM_REBAL_OPS_IN_WAIT_POST_12             = "3182";
  public static final String DESC_ASM_REBAL_OPS_IN_WAIT_POST_12                     = "3183";
  public static final String SUCC_ASM_REBAL_OPS_IN_WAIT_POST_12                     = "3184";
  public static final String VFAIL_ASM_REBAL_OPS_IN_WAIT_POST_12                    = "3185";
  public static final String EFAIL_ASM_REBAL_OPS_IN_WAIT_POST_12                    = "3186";
  public static final String ASM_REBAL_OPS_IN_WAIT_POST_12_DETAILS                  = "3187";

  /**
   * This is a six-slot block at 3188 to 3193.
   */
  public static final String ELEMENT_NAME_ASM_DISKGROUP_FREE_SPACE                  = "3188";
  public static final String DESC_ASM_DISKGROUP_FREE_SPACE                          = "3189";
  public static final String SUCC_ASM_DISKGROUP_FREE_SPACE                          = "3190";
  public static final String VFAIL_ASM_DISKGROUP_FREE_SPACE                         = "3191";
  public static final String EFAIL_ASM_DISKGROUP_FREE_SPACE                         = "3192";
  public static final String ASM_DISKGROUP_FREE_SPACE_DETAILS                       = "3193";

  /**
   * This block has only three IDs, 3200 to 3202. No field holds 3194 to 3199.
   */
  public static final String ELEMENT_NAME_CHECK_DAX_ACCESS                          = "3200";
  public static final String DESC_CHECK_DAX_ACCESS                                  = "3201";
  public static final String DAX_ACCESS_NOT_AVAILABLE                               = "3202";

  /**
   * There are five IDs, 3203 to 3207, directly after the three-ID block above.
   */
  public static final String ELEMENT_NAME_ASM_DISKGROUP_DISK_SIZE                   = "3203";
  public static final String DESC_ASM_DISKGROUP_DISK_SIZE                           = "3204";
  public static final String SUCC_ASM_DISKGROUP_DISK_SIZE                           = "3205";
  public static final String VFAIL_ASM_DISKGROUP_DISK_SIZE                          = "3206";
  public static final String EFAIL_ASM_DISKGROUP_DISK_SIZE                          = "3207";

  // Verification Summary CVU Header Messages
  public static final String SUMMARY_CVU_OPERATION       = "9900";
  /**
   * 9901 to 9903 continue the SUMMARY_CVU_ run that begins at 9900. Summary IDs without the CVU_
   * part take 10002 to 10011.
   */
  public static final String SUMMARY_CVU_DATE            = "9901";
  public static final String SUMMARY_CVU_HOME       = "9902";
  public static final String SUMMARY_CVU_OPERATIONS_PERFORMED       = "9903";

  // Fail Error Messages Summary
  public static final String REPORT_TEXT_DAEMON  = "9904";
  /**
   * 9905 to 9907 follow REPORT_TEXT_DAEMON at 9904. REPORT_TXT_ERRORS spells TXT rather than TEXT,
   * so a search on REPORT_TEXT_ misses it.
   */
  public static final String REPORT_TEXT_FAIL_SUMMARY  = "9905";
  public static final String REPORT_TXT_ERRORS  = "9906";
  public static final String REPORT_TEXT_WARN_SUMMARY  = "9907";
  /**
   * 9999 and 10000 are adjacent as numbers but compare in reverse as strings:
   * "10000".compareTo("9999") is negative because '1' sorts before '9'. Sorted by String value,
   * IDs 10000 to 10269 land between "0477" and "2500".
   */
  public static final String REPORT_TEXT_USER  = "9999";
  public static final String REPORT_TEXT_CLOSE  = "10000";

  // Messages included in verification report
  public static final String BEST_PRACTICE_HEADING    = "10001";

  /**
   * 10002 to 10011 are SUMMARY_ header IDs, counting up directly from BEST_PRACTICE_HEADING at
   * 10001.
   */
  public static final String SUMMARY_CLUSTER_ENV   = "10002";
  public static final String SUMMARY_ELEMENT_NAME   = "10003";
  public static final String SUMMARY_ELEMENT_VALUE   = "10004";
  public static final String SUMMARY_CLUSTER_NAME   = "10005";
  public static final String SUMMARY_DATABASE_NAME  = "10006";
  public static final String SUMMARY_DATABASE = "10007";
  public static final String SUMMARY_DATABASE_VERSION = "10008";
  public static final String SUMMARY_DATABASE_HOME = "10009";
  public static final String SUMMARY_DATE    = "10010";
  public static final String SUMMARY_TIME   = "10011";
  /**
   * Seven REPORT_*_CHECKS IDs run from 10012 to 10018. The ASM and application cluster
   * counterparts are numbered later, at 10186, 10187 and 10200.
   */
  public static final String REPORT_CLUSTER_SYSREQ_CHECKS  = "10012";
  public static final String REPORT_CLUSTER_SYSRECO_CHECKS  = "10013";
  public static final String REPORT_CLUSTERWARE_REQ_CHECKS  = "10014";
  public static final String REPORT_CLUSTERWARE_RECO_CHECKS  = "10015";
  public static final String REPORT_DATABASE_REQ_CHECKS  = "10016";
  public static final String REPORT_DATABASE_RECO_CHECKS  = "10017";
  public static final String REPORT_NETWORK_CHECKS  = "10018";
  /**
   * These are table column IDs at 10019 to 10021 and 10023, with REPORT_TEXT_DATABASE_INSTANCE
   * taking 10022 in between.
   */
  public static final String REPORT_TABLE_DESC_CHECK  = "10019";
  public static final String REPORT_TABLE_DESC_RESULT  = "10020";
  public static final String REPORT_TABLE_DESC_DESCRIPTION  = "10021";
  public static final String REPORT_TEXT_DATABASE_INSTANCE  = "10022";
  public static final String REPORT_TABLE_DESC_MORE_DETAILS  = "10023";
  /**
   * 10024 and 10025 are an expected/actual pair; the doubled space after = in the second line is
   * whitespace only.
   */
  public static final String REPORT_EXPECTED_VALUE  = "10024";
  public static final String REPORT_ACTUAL_VALUE  =  "10025";
  /**
   * Two REPORT_STR_ IDs take 10026 and 10027, one with a NOT_APPLICABLE suffix and one with
   * NOT_AVAILABLE.
   */
  public static final String REPORT_STR_NOT_APPLICABLE  = "10026";
  public static final String REPORT_STR_NOT_AVAILABLE  = "10027";
  /**
   * 10028 and 10029 continue the report run without a break.
   */
  public static final String REPORT_SAVED_FILE_DETAIL_MSG =  "10028";
  public static final String HTML_HEADING_SUBJECT  = "10029";
  /**
   * Status words take 10030 to 10035, then an error details ID at 10036. Further REPORT_STR_
   * status IDs are spread out at 10069, 10127 and 10130 to 10132.
   */
  public static final String REPORT_STR_PASSED  = "10030";
  public static final String REPORT_STR_FAILED  = "10031";
  public static final String REPORT_STR_WARNING  = "10032";
  public static final String REPORT_STR_ERROR  = "10033";
  public static final String REPORT_STR_MET  = "10034";
  public static final String REPORT_STR_NOTMET  = "10035";
  public static final String REPORT_STR_ERROR_DETAILS  = "10036";

  /**
   * 10037 to 10039 follow directly after the status words.
   */
  public static final String REPORT_CRS_HOME  = "10037";
  public static final String REPORT_CRS_USER  = "10038";
  public static final String REPORT_NODE_WISE_DETAILS  = "10039";

  /**
   * 10040 to 10046 include three IDs with a REPORT_MOUSEOVER_ prefix and two ending in _EXCEPTION.
   */
  public static final String REPORT_MORE_DETAILS_HEADING  = "10040";
  public static final String REPORT_MOUSEOVER_CLICK_MOREDETAILS  = "10041";
  public static final String REPORT_MOUSEOVER_CLICK_NODEDETAILS  = "10042";
  public static final String REPORT_MOUSEOVER_CLICK_DETAILS_MAIN  = "10043";
  public static final String REPORT_NO_TARGET_IN_XML_EXCEPTION  = "10044";
  public static final String REPORT_HTML_TABLE_ROW_EXCEPTION  = "10045";
  public static final String REPORT_HTML_POPUP_TITLE  = "10046";
  /**
   * These run 10047 to 10054. REPORT_NULL_PARAM_VALUE_EXCEPTION at 10051 is one of several
   * _EXCEPTION names spread over 10044 to 10063.
   */
  public static final String REPORT_TEXT_SUMMARY    = "10047";
  public static final String REPORT_TEXT_REFERENCES    = "10048";
  public static final String REPORT_TEXT_CLUSTERWARE_RELEASE = "10049";
  public static final String REPORT_TEXT_OS_PLATFORM = "10050";
  public static final String REPORT_NULL_PARAM_VALUE_EXCEPTION = "10051";
  public static final String REPORT_STR_NODE  = "10052";
  public static final String REPORT_TABLE_DESC_DETAILS = "10053";
  public static final String REPORT_TEXT_NONE = "10054";

  /**
   * 10055 to 10068 continue the report run without gaps; 10058 to 10063 are six _EXCEPTION IDs in
   * a row.
   */
  public static final String REPORT_TEXT_TOP = "10055";
  public static final String REPORT_STR_STATUS = "10056";
  public static final String REPORT_STATUS_UNKNOWN = "10057";
  public static final String REPORT_INCORRECT_FILE_DIR_PATH_EXCEPTION = "10058";
  public static final String REPORT_FAILED_TO_CREATE_FILE_EXCEPTION = "10059";
  public static final String REPORT_FAILED_TO_DELETE_FILE_EXCEPTION = "10060";
  public static final String REPORT_HTML_BROWSER_INVALID_EXCEPTION = "10061";
  public static final String REPORT_HTML_BROWSER_NOT_FOUND_EXCEPTION = "10062";
  public static final String REPORT_HTML_BROWSER_FAILED_EXCEPTION = "10063";
  /**
   * 10064 to 10068 cover a global error details ID, three REPORT_ERROR_ header IDs and an
   * absent-header ID.
   */
  public static final String REPORT_GLOBAL_ERROR_DETAILS_MSG = "10064";
  public static final String REPORT_ERROR_MSG_HEADER = "10065";
  public static final String REPORT_ERROR_CAUSE_HEADER = "10066";
  public static final String REPORT_ERROR_ACTION_HEADER = "10067";
  public static final String REPORT_XML_HEADER_ABSENT = "10068";

  /**
   * REPORT_STR_NOTVERIFIED at 10069 closes the report run that began at 10001. Its counterpart,
   * REPORT_STR_VERIFIED, is declared far below at 10127.
   */
  public static final String REPORT_STR_NOTVERIFIED = "10069";

  /**
   * The numbering returns to check blocks at 10070. This one has only ELEMENT_NAME_ and DESC_, at
   * 10070 and 10071.
   */
  public static final String ELEMENT_NAME_CHECK_BOOT_MOUNTED   = "10070";
  public static final String DESC_CHECK_BOOT_MOUNTED           = "10071";

  /**
   * PASS and FAIL for a SYMVERS stem take 10072 and 10073 and have no ELEMENT_NAME_ of their own.
   * No field holds 10074.
   */
  public static final String CHECK_SYMVERS_PASS           = "10072";
  public static final String CHECK_SYMVERS_FAIL           = "10073";

  /**
   * There are five IDs, 10075 to 10079: CHECK_ZEROCONF_FAIL, the variant CHECK_ZEROCONF_FAIL_SUSE
   * and an error ID, with no pass ID.
   */
  public static final String ELEMENT_NAME_CHECK_ZEROCONF = "10075";
  public static final String DESC_CHECK_ZEROCONF = "10076";
  public static final String CHECK_ZEROCONF_FAIL = "10077";
  public static final String CHECK_ZEROCONF_FAIL_SUSE = "10078";
  public static final String CHECK_ZEROCONF_ERROR = "10079";

  /**
   * There are five IDs, 10080 to 10084, and no details field.
   */
  public static final String ELEMENT_NAME_DB_JAVA_OBJ_INST_CHECK    = "10080";
  public static final String DESC_DB_JAVA_OBJ_INST_CHECK            = "10081";
  public static final String SUCC_DB_JAVA_OBJ_INST_CHECK            = "10082";
  public static final String VFAIL_DB_JAVA_OBJ_INST_CHECK           = "10083";
  public static final String EFAIL_DB_JAVA_OBJ_INST_CHECK           = "10084";

  /**
   * This is a six-slot block at base 10090, with details at 10095.
   */
  public static final String ELEMENT_NAME_DB_TIMEZONE_VER     = "10090";
  public static final String DESC_DB_TIMEZONE_VER             = "10091";
  public static final String SUCC_DB_TIMEZONE_VER             = "10092";
  public static final String VFAIL_DB_TIMEZONE_VER            = "10093";
  public static final String EFAIL_DB_TIMEZONE_VER            = "10094";
  public static final String DB_TIMEZONE_VER_DETAILS          = "10095";

  /**
   * This is a six-slot block at base 10100; the doubled spaces after String are whitespace only.
   */
  public static final String  ELEMENT_NAME_DB_STANDBY_DBS     = "10100";
  public static final String  DESC_DB_STANDBY_DBS             = "10101";
  public static final String  SUCC_DB_STANDBY_DBS             = "10102";
  public static final String  VFAIL_DB_STANDBY_DBS            = "10103";
  public static final String  EFAIL_DB_STANDBY_DBS            = "10104";
  public static final String  DB_STANDBY_DBS_DETAILS          = "10105";

  /**
   * There are six IDs from 10110, two of them VFAIL_ variants at 10113 and 10114, the first
   * spelled MULTIUSER_SVR_SVC. EFAIL_ therefore falls at 10115 rather than 10114.
   */
  public static final String ELEMENT_NAME_MULTIUSER_SVC       = "10110";
  public static final String DESC_MULTIUSER_SVC               = "10111";
  public static final String SUCC_MULTIUSER_SVC               = "10112";
  public static final String VFAIL_MULTIUSER_SVR_SVC          = "10113";
  public static final String VFAIL_MULTIUSER_SVC              = "10114";
  public static final String EFAIL_MULTIUSER_SVC              = "10115";

  /**
   * The ten values from 10120 to 10129 mix this stem's IDs with REPORT_STR_VERIFIED at 10127. The
   * VFAIL_ and EFAIL_ variants differ by suffix, and RAC_HOME variants close the run at 10128 and
   * 10129.
   */
  public static final String ELEMENT_NAME_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY = "10120";
  public static final String DESC_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY         = "10121";
  public static final String SUCC_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY         = "10122";
  public static final String VFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY        = "10123";
  /**
   * The declaration wraps onto the next line. Java treats the line break as whitespace, so the
   * value is still "10124".
   */
  public static final String VFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY_CURRENT_ABSENT
    = "10124";
  public static final String EFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY         = "10125";
  public static final String EFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY_CONFIG_ABSENT
    = "10126";
  /**
   * This report status ID sits inside the PRIVILEGED_GROUP block, between 10126 and 10128.
   */
  public static final String REPORT_STR_VERIFIED                               = "10127";
  public static final String VFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY_RAC_HOME
    = "10128";
  public static final String EFAIL_PRIVILEGED_GROUP_UPGRADE_CONSISTENCY_CONFIG_ABSENT_RAC_HOME
    = "10129";
  /**
   * 10130 to 10132 add three more REPORT_STR_ status words after VERIFIED at 10127.
   */
  public static final String REPORT_STR_SKIPPED  = "10130";
  public static final String REPORT_STR_COLLECTED  = "10131";
  public static final String REPORT_STR_NOTHING_TO_COLLECT  = "10132";

  /**
   * This is a six-slot block at 10135 to 10140, with VFAIL_ at 10138.
   */
  public static final String ELEMENT_NAME_DB_FILESYSTEMIO_OPTIONS     = "10135";
  public static final String DESC_DB_FILESYSTEMIO_OPTIONS               = "10136";
  public static final String SUCC_DB_FILESYSTEMIO_OPTIONS               = "10137";
  public static final String VFAIL_DB_FILESYSTEMIO_OPTIONS              = "10138";
  public static final String EFAIL_DB_FILESYSTEMIO_OPTIONS              = "10139";
  public static final String DB_FILESYSTEMIO_OPTIONS_DETAILS            = "10140";


  /**
   * 10148 to 10151 hold the element name, the description and two failure IDs, one naming both
   * IPV4 and IPV6.
   */
  public static final String ELEMENT_NAME_IP_HOSTMODEL          = "10148";
  public static final String DESC_IP_HOSTMODEL                  = "10149";
  public static final String IP_HOSTMODEL_IPV4_AND_IPV6_FAILED  = "10150";
  public static final String IP_HOSTMODEL_FAILED                = "10151";

  /**
   * These run 10153 to 10156. Both outcome IDs have ENABLED in the name, and one also has ONLINE.
   */
  public static final String ELEMENT_NAME_CHECK_GSD_RESOURCE = "10153";
  public static final String DESC_CHECK_GSD_RESOURCE = "10154";
  public static final String GSD_RESOURCE_ONLINE_ENABLED = "10155";
  public static final String GSD_RESOURCE_ENABLED = "10156";


  /**
   * These run 10165 to 10168. Both outcome IDs concern the IOCP device status, and neither is a
   * pass ID.
   */
  public static final String ELEMENT_NAME_CHECK_IOCP_STATUS = "10165";
  public static final String DESC_CHECK_IOCP_STATUS = "10166";

  public static final String IOCP_DEVICE_STATUS_NOT_AVAILABLE = "10167";

  public static final String ERROR_IOCP_DEVICE_STATUS = "10168";
   /**
   *PRVE Error Messages For check of the Solaris en_US Locale
   */
  
  public static final String TASK_CHECK_EN_LOCALE_SOL10_NOT_INSTALLED_VFAIL  = "10169";
  /**
   * The outcome IDs for the EN_LOCALE stem start at 10169 and run to 10173, split by SOL10 and
   * SOL11 and by NOT_INSTALLED versus UNDETERMINED, with one shared success ID. The stem's
   * ELEMENT_NAME_ and DESC_ follow at 10174 and 10175.
   */
  public static final String TASK_CHECK_EN_LOCALE_SOL10_UNDETERMINED_VFAIL   = "10170";
  public static final String TASK_CHECK_EN_LOCALE_SOL11_NOT_INSTALLED_VFAIL  = "10171";
  public static final String TASK_CHECK_EN_LOCALE_SOL11_UNDETERMINED_VFAIL   = "10172";
  public static final String TASK_CHECK_EN_LOCALE_INSTALLED_SUCC             = "10173";
  
  /**
   * The name and description take 10174 and 10175, after their outcome IDs.
   */
  public static final String ELEMENT_NAME_CHECK_EN_LOCALE = "10174";
  public static final String DESC_CHECK_EN_LOCALE = "10175";


  /**
   * 10180 to 10184 include a pass ID at 10182, a NOSUID-named failure at 10183 and a
   * FAIL_GET_FILE_SYSTEM ID at 10184.
   */
  public static final String ELEMENT_NAME_CHECK_MOUNT_OPTIONS = "10180";
  public static final String DESC_CHECK_MOUNT_OPTIONS  = "10181";
  public static final String CHECK_MOUNT_OPTIONS_PASSED     = "10182";
  public static final String FS_MOUNT_OPTION_WITH_NOSUID    = "10183";
  public static final String FAIL_GET_FILE_SYSTEM           = "10184";
  
  /**
   * The ASM report texts take 10185 to 10187, and the application cluster heading jumps to 10200.
   */
  public static final String REPORT_TEXT_ASM_INSTANCE      = "10185";
  public static final String REPORT_ASM_REQ_CHECKS         = "10186";
  public static final String REPORT_ASM_RECO_CHECKS        = "10187";
  public static final String REPORT_APPLICATION_CLUSTER_REQ_CHECKS        = "10200";

  /**
   * 10201 is followed by 10210 and 10211, which share the ERROR_XML_REPORT_WRITING stem, the first
   * adding a _FILE suffix.
   */
  public static final String REPORT_EMPTY_TASK_LIST_APPLICATION_CLUSTER_REQ        = "10201";
  public static final String ERROR_XML_REPORT_WRITING_FILE =     "10210";
  public static final String ERROR_XML_REPORT_WRITING =     "10211";

  // ASM report texts
  public static final String REPORT_TEXT_ASM_DISKGROUP	  = "10212";
  /**
   * 10213 and 10214 continue the ASM report texts from 10212; the tab characters before = are
   * whitespace only.
   */
  public static final String REPORT_TEXT_ASM_DISK		  = "10213";
  public static final String REPORT_TEXT_ASM_CHECK		  = "10214";

  /**
   * 10230 to 10233 hold the element name, the description and two outcome IDs under the
   * SYSTEMD_LOGIN_IPC stem.
   */
  public static final String ELEMENT_NAME_CHECK_SYSTEMD_LOGIN_IPC_PARAM = "10230";
  public static final String DESC_CHECK_SYSTEMD_LOGIN_IPC_PARAM = "10231";
  public static final String CHECK_SYSTEMD_LOGIN_IPC_SETTINGS_ENABLED = "10232";
  public static final String CHECK_SYSTEMD_LOGIN_IPC_SETTINGS_FAILED = "10233";

  /**
   * There are six IDs, 10234 to 10239. EFAIL_ASM_CONFIG_CHECK at 10238 is numbered inside this AFD
   * block although its name says ASM, and a DRIVER_FOUND ID follows it at 10239.
   */
  public static final String ELEMENT_NAME_CHECK_AFD_CONFIG = "10234";
  public static final String DESC_CHECK_AFD_CONFIG = "10235";
  public static final String AFD_CONFIG_CHECK_PASSED = "10236";
  public static final String AFD_CONFIG_FOUND_PREINSTALL = "10237";
  public static final String EFAIL_ASM_CONFIG_CHECK = "10238";
  public static final String AFD_DRIVER_FOUND_PREINSTALL = "10239";

  /**
   * 10240 to 10243 are followed by FILE_NOT_EXIST_OR_NOT_ACCESSIBLE at 10248, which carries no
   * NFSSERVER stem. No field holds 10244 to 10247.
   */
  public static final String ELEMENT_NAME_CHECK_NFSSERVER_OPTIONS = "10240";
  public static final String DESC_CHECK_NFSSERVER_OPTIONS = "10241";
  public static final String NFSSERVER_OPTIONS_CHECK_PASSED = "10242";
  public static final String VFAIL_NFSSERVER_OPTIONS_CHECK = "10243";
  public static final String FILE_NOT_EXIST_OR_NOT_ACCESSIBLE = "10248";

  /**
   * The element name and description take 10250 and 10251, and the outcome IDs follow from 10252.
   */
  public static final String ELEMENT_NAME_CHECK_PATH_ACL_ATTRIBUTES = "10250";
  public static final String DESC_CHECK_PATH_ACL_ATTRIBUTES = "10251";
 
  /**
   * There are eleven outcome IDs, 10252 to 10262. After a pass and an error ID come three for
   * missing read, write and execute permission. Then four permission failures follow, a general
   * one and one each for owner, group and other, and two for a wrong owner and group.
   */
  public static final String CHECK_PATH_ACL_ATTRIBUTES_PASSED = "10252";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_ERROR = "10253";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_NO_READ_PERMISSION = "10254";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_NO_WRITE_PERMISSION = "10255";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_NO_EXECUTE_PERMISSION = "10256";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_PERMS_FAILED = "10257";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_OWNER_PERMS_FAILED = "10258";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_GROUP_PERMS_FAILED = "10259";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_OTHER_PERMS_FAILED = "10260";  
  public static final String CHECK_PATH_ACL_ATTRIBUTES_OWNER_FAILED = "10261";
  public static final String CHECK_PATH_ACL_ATTRIBUTES_GROUP_FAILED = "10262";

  // Entitled capacity check messages
  public static final String ELEMENT_NAME_CHECK_ENTITLED_CAPACITY = "10263";
  /**
   * 10264 to 10266 follow the element name at 10263, and the VFAIL_ ID skips to 10269. No field
   * holds 10267 or 10268.
   */
  public static final String DESC_CHECK_ENTITLED_CAPACITY         = "10264";
  public static final String CHECK_ENTITLED_CAPACITY_PASSED       = "10265";
  public static final String EFAIL_CHECK_ENTITLED_CAPACITY        = "10266";
  public static final String VFAIL_CHECK_ENTITLED_CAPACITY        = "10269";

  // Placeholder message ID
  public static final String DUMMY  = "99999";  
}
// end PrveMsgID
