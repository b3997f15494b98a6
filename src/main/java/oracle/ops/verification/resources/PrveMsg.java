/*
 * Supplies the verification tool's localized message table as a Java ResourceBundle. Each entry
 * maps a numeric string key, such as "0003" or "10269", to a three-element String array. The first
 * element is the message text, which may hold MessageFormat-style placeholders such as {0} and
 * {1}. The second element is a "*Cause:" line and the third is a "*Action:" line; either may have
 * nothing after its label. The class keeps no state beyond one static table. The inherited
 * ListResourceBundle lookup pulls that table in through getContents and answers every key request
 * from it.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * 
 * <pre>
 * The PrveMsg resource class defines messages used in processing a set
 * of tasks defined by the client.
 * </pre>
 */
public class PrveMsg extends ListResourceBundle implements PrveMsgID
{

  /**
   * The key/value table that ListResourceBundle turns into its lookup map. The first element of
   * each row is the key and the second is the value. Every value here is a String[] rather than a
   * String, so a caller must read an entry with getStringArray or getObject;
   * ResourceBundle.getString would throw ClassCastException on these values. The order of rows has
   * no effect on lookup, and gaps in the numbering are just absent keys. As an example, if "0003"
   * is formatted with the argument "HugePages", the first element gives "Check for HugePages
   * failed". A doubled single quote, as in ''/etc/fstab'', comes out as one quote once
   * MessageFormat processes the text.
   */
  private static final Object[][] contents = {
          
          { "0001", new String[] { "Starting check for {0} ...", "*Cause:", "*Action:" } },
          
          { "0002", new String[] { "Check for {0} passed", "*Cause:", "*Action:" } },
          
          { "0003", new String[] { "Check for {0} failed", "*Cause:", "*Action:" } },
          
          { "0004",
              new String[] { "The given operator is not supported.",
                  "*Cause: This is an internal error.", "*Action: Please contact Oracle Support." } },
          { "0005",
              new String[] { "The string does not represent a numeric value.",
                  "*Cause: This is an internal error.", "*Action: Please contact Oracle Support." } },
          { "0006", new String[] { "Failed to create directory \"{0}\"", "*Cause:", "*Action:" } },
          { "0007", new String[] { "Could not find executable \"{0}\"", "*Cause:", "*Action:" } },
          { "0008",
              new String[] { "Could not find command name in description of executable",
                  "*Cause: This is an internal error.", "*Action: Please contact Oracle Support." } },
          { "0009",
              new String[] 
              {
                      "Failed to resolve variable \"{0}\"", 
                      "*Cause: This is an internal error.", 
                      "*Action: Please contact Oracle Support." 
              } 
          },
          { "0010",
              new String[] { "Properly formatted RESULT tags are not found in the command output: \"{0}\".",
                  "*Cause: This is an internal error.", "*Action: Please contact Oracle Support." } },
          { "0011",
              new String[] {
                      "Properly formatted COLLECTED tags are not found in the command output.",
                      "*Cause: This is an internal error.",
                      "*Action: Please contact Oracle Support."} },
          { "0012",
              new String[] {
                      "Execution of verification executable failed.",
                      "*Cause: An error was encountered while executing verification executable.",
                      "*Action: Look at the accompanying messages for details on the cause of failure."} },
         
          { "0013",
              new String[] {
                      "Execution of analyzer failed.",
                      "*Cause: An error was encountered while executing analyzer.",
                      "*Action: Look at the accompanying messages for details on the cause of failure." } },
          
          {
            "0014",
            new String[] { "Could not get local host name.", "*Cause:", "*Action:" } }, 
         
          {
            "0015",
            new String[] { "Could not get message bundle for facility \"{0}\".", "*Cause:", "*Action:" } }, 
          
          {
            "0016",
            new String[] { "Unable to write data to file \"{0}\".", 
                "*Cause: The path specified is not writeable.",
                "*Action: Ensure that write access exists for the specified path." },
          }, 
          
          {     
            "0017",
            new String[] { "The value collected from the system did not meet the requirement.[Expected = \"{0}\"; Collected = \"{1}\"]",
                    "*Cause:",  
                    "*Action:"}
          },
          
          {
            "0018", 
            new String[] { "Encountered a NULL executable argument.",
                              "*Cause: This is an internal error.",
                              "*Action: Please contact Oracle Support."},
          },
          
          {
				"0019",
				new String[] { "HugePages Existence", "*Cause:", "*Action:" } },
			{
				"0020",
					new String[] { "Checks HugePages existence", "*Cause:", "*Action:" } },
		{
				"0021",
				new String[] { "HugePages feature is not enabled on nodes \"{0}\"",
				"*Cause: Available memory is greater than 4GB, but OS HugePages feature is not enabled.",
	"*Action: If available memory is greater than 4GB, Oracle recommends configuring HugePages. Refer to OS documentation to configure HugePages." } },
			{
			"0022",
				new String[] { "Could not get available memory on node \"{0}\"",
				"*Cause: An error occurred accessing /proc/meminfo to determine available system memory.",
				"*Action: Ensure that the OS /proc virtual file system is functioning correctly and that /proc/meminfo is accessible." } },
          {
          "0023",
              new String[] { "HugePages feature is not supported on node \"{0}\"",
              "*Cause: HugePages feature of Linux operating system was not found supported on the indicated node.",
              "*Action: Oracle recommends enabling the database automatic memory management feature on database instances that run on a Linux operating system that does not support HugePages." } },
          {
          "0024",
              new String[] { "Transparent HugePages feature is enabled on node \"{0}\"",
              "*Cause: Transparent HugePages feature was found always enabled on the indicated node.",
              "*Action: Oracle recommends disabling Transparent HugePages on all servers running Oracle databases. To disable the Transparent HugePages feature add \"transparent_hugepage=never\" to the kernel boot line in the \"/etc/grub.conf\" file of the indicated node and reboot the node to make the changes effective." } },
           
           
            
			{
				"0025",
				new String[] { "Hardware Clock synchronization at shutdown", "*Cause:", "*Action:" } },
			{
			"0026",
				new String[] { "Checks whether Hardware Clock is synchronized with the system clock during system shutdown", "*Cause:", "*Action:" } },
           {
          "0027",
              new String[] { "Hardware clock synchronization could not be determined on node \"{0}\"",
              "*Cause: The hwclock command is used in the shutdown script, but it is not possible to establish that the --systohc option is enabled.",
              "*Action: Check the shutdown/halt script and verify manually whether this script executes the command ''hwclock --systohc''." } },
          {
          "0028",
              new String[] { "Hardware clock synchronization could not be established as halt script does not exist on node  \"{0}\"",
              "*Cause: The shutdown or halt script /etc/rc.d/init.d/halt does not exist or is missing.",
              "*Action: Check for the existence of the shutdown or halt script and ensure this script executes the command ''hwclock --systohc''." } },
          {
          		"0029",
              new String[] {
                      "Hardware clock synchronization check could not run on node \"{0}\"",
	                      "*Cause: The shutdown or halt script may not be accessible or a command may have failed.",
	                      "*Action: Contact Oracle Support." } },
          { 
          "0030", new String[] { "Core file creation setting", "*Cause:", "*Action:" } },
          { 
          "0031", new String[] { "Checks if core files are enabled on the system", "*Cause:", "*Action:" } },
          { 
          "0032", new String[] { "Core files are enabled on node \"{0}\"", "*Cause:", "*Action:" } },
          { "0033",
              new String[] { "Core files are not enabled on node \"{0}\"",
              "*Cause: The core file setting currently prevents the creation of a core file for process aborts and exceptions.",
              "*Action: Oracle recommends enabling core file creation." } },
          { "0034",
              new String[] { "Error encountered while trying to obtain the core file setting on node \"{0}\"",
              "*Cause: An error occurred while attempting to determine the core file setting.",
              "*Action: Oracle recommends enabling core file creation." } },
          { "0035", new String[] { "The SSH LoginGraceTime setting", "*Cause:", "*Action:" } },
          { "0036", new String[] { "Checks the SSH LoginGraceTime setting, which controls how long the SSH server allows for a successful login.", "*Cause:", "*Action:" } },
          { 
            "0037", new String[] { "LoginGraceTime setting passed on node \"{0}\"", "*Cause:", "*Action:" } },
          { "0038",
              new String[] { "The SSH LoginGraceTime setting on node \"{0}\" may result in users being disconnected before login is completed",
              "*Cause: The LoginGraceTime timeout value is too low which is causing users to be disconnected before their login completes.",
              "*Action: Oracle recommends setting the LoginGraceTime to a value of zero (unlimited), Restart the SSH daemon on the identified node to make the changes effective." } },
          { "0039",
              new String[] { "Error encountered while trying to obtain the LoginGraceTime setting on node \"{0}\"",
              "*Cause: An error occurred while attempting to obtain the LoginGraceTime setting.",
              "*Action: Oracle recommends setting the LoginGraceTime to a value of zero (unlimited)." } },
              { "0040",
                  new String[] { "Maximum locked memory when automatic memory management is enabled", "*Cause:", "*Action:" } },
              { "0041", new String[] { "Check maximum locked memory when automatic memory management is enabled", "*Cause:", "*Action:" } },
              { 
            "0042", new String[] { "Maximum locked memory \"{0}\" limit when automatic memory management is enabled is less than the recommended value in the file \"{1}\" [Expected = \"{2}\", Retrieved=\"{3}\"]"
              		+ "  on node \"{4}\"",
              		"*Cause: The value of maximum locked memory is less than the recommended\n"
              		+ "         value for automatic memory management.",
              		"*Action: Increase the value of locked memory in the indicated file. Refer\n"
              		+ "         to your operating system documentation for details." } },
              { "0043", new String[] { "Error encountered when checking maximum locked memory limit on node \"{0}\"", 
                    "*Cause: An error was encountered when retrieving the value of maximum locked memory.",
                    "*Action: Modify the value of max locked memory. Refer your operating system documentation for details." } },
                { "0044", new String[] { "No entry in configuration file when checking locked memory limit on node \"{0}\"", 
                    "*Cause: No entry for maximum locked memory limit was found in /etc/security/limits.conf.",
                    "*Action: Specify or correct the value of locked memory by modifying /etc/security/limits.conf. Refer your operating system documentation for details." } },  
           { "0045", new String[] { "availability of port 8888", "*Cause:", "*Action:" } },
           { 
           "0046", new String[] { "availability of port 8888", "*Cause:", "*Action:" } },
          { 
          "0047", new String[] { "Error when checking IP port availability", 
                "*Cause: Command failed when checking port availability.", "*Action: Contact Oracle Support Services." }  },
          { "0048", new String[] { "Check for IP port \"{0}\" availability failed", 
        		  "*Cause: IP Port 8888 not available.", 
        		  "*Action: Stop any applications listening on port 8888 as it is needed for oc4j." } },
          { "0049", new String[] { "The syslog.conf log file sync setting", "*Cause:", "*Action:" } },
          { "0050", new String[] { "Checks the log file sync specification which controls how log file messages are written.", "*Cause:", "*Action:" } },
          { "0051", new String[] { "The syslog.conf log file sync setting passed on node \"{0}\"", "*Cause:", "*Action:" } },
          { "0052",
              new String[] { "The syslog.conf log file sync setting on node \"{0}\" may result in users being disconnected before logins are completed",
              "*Cause: Not all log file specifications in /etc/syslog.conf are prefixed by the ''-'' character which will cause log messages being written to disk before control is released. This may cause users to be disconnected before their login completes.",
              "*Action: Oracle recommends prefixing all log file specifications in /etc/syslog.conf with the ''-'' character which result in the log messages being written to system cache and flushed to disk later." } },
          { "0053",
              new String[] { "Error encountered while trying to obtain the syslog.conf log file sync settings on node \"{0}\"" ,
              "*Cause: An error occurred while attempting to read the log file sync settings specified in file: /etc/syslog.conf.",
              "*Action: Verify read access to file ''/etc/syslog.conf''. Oracle recommends prefixing all log file specifications in /etc/syslog.conf with the ''-'' character which will result in the log messages being written to system cache and flushed to disk later." } },
          { "0054", new String[] { "File ''/etc/syslog.conf'' not found on node \"{0}\"",
                "*Cause: An error occurred while attempting to read the log file sync settings specified in file: ''/etc/syslog.conf''. The file ''/etc/syslog.conf'' was not found on the system." ,
                "*Action: Please verify that the file ''/etc/syslog.conf'' exists on the system."} },          
          { "0055", new String[] { "Cannot read the file ''/etc/syslog.conf'' on node \"{0}\"",
              "*Cause: The user did not have permissions to read the ''/etc/syslog.conf'' file on the system." ,
              "*Action: Please verify that the current user has read access to the file."} },
          { "0056", new String[] { "Parameter {0} is set.", "*Cause:", "*Action:" } },
          { "0057", new String[] { "Parameter {0} is not set.", "*Cause:", "*Action:" } },
          { "0059", new String[]
              { "no default entry or entry specific to user \"{0}\" was found in the configuration file \"{1}\" when checking the maximum locked memory \"{2}\" limit on node \"{3}\"",
                  "*Cause: There was no default or user-specific entry for maximum locked\n"
                  + "         memory limit found in the indicated configuration file.",
                  "*Action: Specify or correct the value of the maximum locked memory by\n"
                  + "         modifying the indicated configuration file. Refer to your\n"
                  + "         operating system documentation for details." } },
          { "0060", new String[]
              { "Cannot read the shutdown script file \"{0}\"",
                  "*Cause: The current user did not have read access to the indicated file.",
                  "*Action: Ensure that the current user has read access to the indicated file." } },
          { "0065",
        		  new String[]
        		  { 
        		  	"Maximum locked memory check", "*Cause:", "*Action:" } },
          { "0066",
              new String[]
              { 
            	  "Check maximum locked memory setting on the system", "*Cause:", "*Action:" } },
          { "0067",
                  new String[]
                  { 
                      "Maximum locked memory \"{0}\" limit setting is less than the recommended value in the file \"{1}\" [Expected = \"{2}\", Actual=\"{3}\"] on node \"{4}\"."
                      ,
                      "*Cause: A check of maximum locked memory settings determined that the\n"
                      + "         value of maximum locked memory was less than the recommended\n"
                      + "         value of 3 GB in the indicated file for the current user.",
                      "*Action: Oracle recommends that the maximum locked memory limit should be at\n"
                      + "         least 3GB. Increase the value of maximum locked memory specified\n"
                      + "         in the indicated file of the identified node.\n"
                      + "         Refer to the operating system documentation or issue\n"
                      + "         the command ''man limits.conf'' for details." } },
          
          { "0068",
                  new String[]
                  { 
                      "Maximum locked memory \"{0}\" limit setting is less than the recommended value in the file \"{1}\" [Expected = \"{2}\", Actual=\"{3}\"] when huge pages are enabled on node \"{4}\"."
                      ,
                      "*Cause: A check of maximum locked memory settings determined that the\n"
                      + "         value of maximum locked memory specified for the current user\n"
                      + "         in the indicated file was less than the recommended\n"
                      + "         value of maximum locked memory when huge pages are enabled\n"
                      + "         on the indicated node.",
                      "*Action: Oracle recommends that the maximum locked memory be at least 90\n"
                      + "         percent of the installed physical memory when huge pages are enabled.\n"
                      + "         Increase the value of maximum locked memory specified in\n"
                      + "         the indicated file of the identified node.\n"
                      + "         Refer to the operating system documentation or issue\n"
                      + "         the command ''man limits.conf'' for details." } },
           { "0070",
              new String[]
              { 
                  "Transparent HugePages enabled", "*Cause:", "*Action:" } },
         { "0071",
              new String[]
              { 
                  "Transparent HugePages disabled", "*Cause:", "*Action:" } },                  
         
          { "0075",
              new String[] { "The verification for device special file ''/dev/ofsctl'' failed, the file is not present on node \"{0}\".",
              "*Cause: The device special file ''/dev/ofsctl'' was expected to be present on the node indicated as the ACFS drivers are installed and the file was missing.",
              "*Action: Verify that the ACFS installation completed successfully and ensure that the device special file ''/dev/ofsctl'' is created." } },
          { "0076", new String[] { "ACFS device special file", "*Cause:", "*Action:" } },
          { "0077", new String[] { "checks the attributes for the ACFS device special file", "*Cause:", "*Action:" } },
          { "0078", new String[] { "The device special file attributes for '/dev/ofsctl' must be set correctly in order for the ASM instance to function correctly.", "*Cause:", "*Action:" } },
          { "0079", new String[] { "The UDEV rule for \"ofsctl\" was not found in the rule file ''55-usm.rules'' on node \"{0}\".", 
        		  "*Cause: The ACFS verification found that the UDEV rule specification ''KERNEL==\"ofsctl\"'' was not found in the rule file ''55-usm.rules''.",
        		  "*Action: Verify that the ACFS installation completed successfully and ensure that the UDEV rule is created in the ''55-usm.rules'' file." } },
         	{ "0080", new String[] { "failed to execute the command ''osdbagrp -a'' successfully on node \"{0}\"" ,
        		  "*Cause: The ACFS verification encountered a problem in attempting to execute the command ''$CRS_HOME/bin/osdbagrp -a'' to obtain the ASM admin group name.", 
        		  "*Action: Verify that the image ''osdbagrp'' is available in the ''<CRS home>'' location and the command execution can be performed successfully." } },
          { "0082",
        		  new String[] { "The device special file attributes did not meet the expected requirements on node \"{0}\".\n"
        				  + "[permissions: Expected=\"{1}\"; Found=\"{2}\"] " 
        				  + "[owner: Expected=\"{3}\"; Found=\"{4}\"] "
        				  + "[group: Expected=\"{5}\"; Found=\"{6}\"]",
        				  "*Cause: The file attributes for the device special file ''/dev/ofsctl'' did not match the expected values.",  
        		  "*Action: Verify that the ACFS installation completed successfully and check the file attributes defined for ''/dev/ofsctl''." } },
        	{ "0083",
        		  new String[] { "The UDEV rule specified in the ''55-usm.rules'' file does not meet the expected requirements on node \"{0}\".\n" 
        		  		  + "[group: Expected=\"{1}\"; Found=\"{2}\"] "
        		  		  + "[mode: Expected=\"{3}\"; Found=\"{4}\"]",
        				  "*Cause: The ACFS verification encountered the problem that the UDEV rule defined in the rule file for \"ofsctl\" did not match the expected values.",  
        		  "*Action: Verify that the ACFS installation completed successfully and check the UDEV rule defined for \"ofsctl\"." } },
                  
			{
				"0084",
				new String[] { 
						"Current ''/dev/shm/'' mount options do not contain one or more required options."
								+ "  [ Found: \"{0}\"; Missing: \"{1}\" ].",
						"*Cause: Required ''/dev/shm'' mount options were missing.",
						"*Action: Ensure that current mount options on the node for ''/dev/shm/''\n"
								+ "         satisfy the requirements expressed in the error." } },
			{
				"0085",
				new String[] { "Configured ''/dev/shm/'' mount options do not contain one or more required options."
						+ "  [ Found: \"{0}\"; Missing: \"{1}\" ].",
						"*Cause: Required ''/dev/shm'' mount options were missing.",
						"*Action: Ensure that configured mount options in fstab on the node for\n"
								+ "         ''/dev/shm/'' satisfy the requirements expressed in the error." } },
			{ "0086", new String[] { "Current ''/dev/shm/'' mount options include one or more invalid options." 
					+ "  [ Found: \"{0}\"; Invalid: \"{1}\" ].",
					"*Cause: One or more invalid ''/dev/shm'' mount options were found.",
										"*Action: Ensure that current mount options on the node for ''/dev/shm/''\n"
												+ "         satisfy the requirements expressed in the error." } },
			{
			"0087",
										new String[] {  "Configured ''/dev/shm/'' mount options include one or more invalid options." 
												+ "  [ Found: \"{0}\"; Invalid: \"{1}\" ].",
												"*Cause: One or more invalid ''/dev/shm'' mount options were found.",
												"*Action: Ensure that configured mount options in fstab on the node for\n"
														+ "         ''/dev/shm/'' satisfy the requirements expressed in the error." } },
			{
			"0088",
												new String[] { "''/dev/shm/'' mount options did not satisfy the requirements on node \"{0}\".",
						"*Cause: ''/dev/shm/'' mount options mismatch found. The reasons for the\n"
												+ "         mismatch could be the following:\n"
												+ "         1. One or more required mount options were missing in current and\n"
												+ "         configured mount options\n"
												+ "         2. One or more invalid mount options were found in current and\n"
												+ "         configured mount options",
						"*Action: Check the accompanying error messages for the expected mount\n"
												+ "         options.  Configure ''/dev/shm'' mount options accordingly." } },
			{
				"0089",
				new String[] { "Parameter \"{0}\" is not configured in file \"{1}\".",
														"*Cause:", "*Action:" } },

			{ "0090", new String[] { "DefaultTasksMax parameter", "*Cause:", "*Action:" } },
			{ "0091",
					new String[] { "checks the value of DefaultTasksMax parameter in system.conf file", "*Cause:",
															"*Action:" } },
			{ "0092",
					new String[] {
						"If the DefaultTasksMax parameter is set in file '/etc/systemd/system.conf', its value must be set to a value greater than or equal to 65535.",
															"*Cause:", "*Action:" } },
			{ "0093",
					new String[] { "The ''DefaultTasksMax'' parameter is set to an incorrect value in file ''/etc/systemd/system.conf'' on node \"{0}\".  [ Found: \"{1}\"; Expected: \"{2}\" ].",
						"*Cause: The DefaultTasksMax parameter was set to an incorrect value in\n"
														+ "         /etc/systemd/system.conf file on the specified node.",
						"*Action: Ensure that the DefaultTasksMax parameter is correctly set in file\n"
														+ "         /etc/systemd/system.conf." } },
			{ "0094",
					new String[] {
															"The ''DefaultTasksMax'' parameter is correctly set in file ''/etc/systemd/system.conf'' on node \"{0}\".",
															"*Cause:", "*Action:" } },
          
          { "0201",
              new String[] { "Fake Integrity", "*Cause:", "*Action:" } },
          { "0202",
              new String[] { "Checks the integrity of fake element", "*Cause:", "*Action:" } },
           
          {
            "0207",
              new String[] {"Automatic Memory Management", "*Cause:", "*Action:" } },
          {
            "0208",
              new String[] { "Checks whether the automatic memory management is enabled", "*Cause:",
                    "*Action:" } },
            
          { 
            "0230",
              new String[] { "hangcheck_timer loading", "*Cause:", "*Action:" } 
          },
          { "0231",
              new String[] { "Checks if the hangcheck_timer module is loaded on the system", "*Cause:",
                    "*Action:" } },
          { "0232",
              new String[] { "hangcheck_timer module loaded on node \"{0}\"", "*Cause:", "*Action:" }  },
          {
            "0233",
                new String[] {
                        "hangcheck_timer module not loaded on node \"{0}\"",
                        "*Cause:",
                        "*Action:" } },
          { "0234",
              new String[] {
                      "Error encountered while trying to obtain the hangcheck_timer setting on node \"{0}\"",
                      "*Cause: An error occurred while attempting to determine the hangcheck_timer setting.",
                      "*Action:"}},
          {
              "0235",
              new String[] {
                      "The hangcheck_timer module is required to run a supported configuration in Linux.  hangcheck_timer module should be loaded and enabled. 2.4 kernel hangcheck_reboot default is 1 (enabled); 2.6 kernel hangcheck_reboot default is 0 (disabled). In either case, hangcheck_reboot=1 is the proper setting when running Oracle Clusterware.  This applies to 9i, 10g and 11gR1, hangcheck_timer is not required for 11gR2 and forward. Recommended settings: 9i  (with default oracm misscount of 220): hangcheck_reboot =1 (enabled); hangcheck_tick=30 (seconds); hangcheck_margin=180 (seconds). 10g/11g  (with 'css misscount' of 30 to 60): hangcheck_reboot=1;hangcheck_tick=1;hangcheck_margin=10",
                      "*Cause:",
                      "*Action:"}},
          { "0240",
              new String[] { "CSS diagwait parameter", "*Cause:", "*Action:" } },
          { "0241",
              new String[] { "Checks if the CSS diagwait is set correctly on the system", "*Cause:", "*Action:" } },
          { "0242",
              new String[] { "CSS diagwait is set to recommended value of 13 on node \"{0}\"", "*Cause:", "*Action:"} },
          { "0243",
              new String[] {
                      "CSS diagwait is not set to recommended value of 13 on node \"{0}\"",
                      "*Cause: CSS diagwait does not meet the recommendation",
                      "*Action: Set the diagwait to the recommended setting using the ''$CRS_HOME/bin/crsctl set css diagwait'' command."}},
          { "0244",
              new String[] {
                      "Error encountered while trying to obtain the CSS diagwait setting on node \"{0}\"",
                      "*Cause: An error occurred while attempting to determine the CSS diagwait setting.", "*Action:"}},
          {
              "0245",
              new String[] {
                      "Setting CSS diagwait to recommended value of 13 will allow time to capture first failure diagnostics in case of node eviction which will assist support in analyzing the problem.",
                      "*Cause:", "*Action:" }},
          { "0250",
              new String[] { "CSS misscount parameter", "*Cause:", "*Action:" }},
          { "0251",
              new String[] { "Checks if the CSS misscount is set correctly on the system", "*Cause:", "*Action:" } },
          { "0252",
              new String[] { "CSS misscount is set to the recommended value on node \"{0}\"", "*Cause:", "*Action:" } },
          { "0253",
              new String[] {
                      "CSS misscount is not set to recommended on node \"{0}\"",
                      "*Cause: CSS misscount does not meet the requirement",
                      "*Action: Set the misscount to the recommended setting using the ''$CRS_HOME/bin/crsctl set css misscount'' command."}},
          { "0254",
              new String[] {
                      "Error encountered while trying to obtain the CSS misscount setting on node \"{0}\"",
                      "*Cause: An error occurred while attempting to determine the CSS misscount setting.", "*Action:"}},
          {
              "0255",
              new String[] {
                      "The CSS misscount parameter represents the maximum time, in seconds, that a network heartbeat can be missed before entering into a cluster reconfiguration to evict the node",
                      "*Cause:", "*Action:"}},
          { "0260",
              new String[] { "CSS reboottime parameter", "*Cause:", "*Action:" } },
          { "0261",
              new String[] { "Checks if the CSS reboottime is set correctly on the system", "*Cause:", "*Action:" } },
          { "0262",
              new String[] { "CSS reboottime is set to recommended value of 3 seconds on node \"{0}\"", "*Cause:", "*Action:"} },
          { "0263",
              new String[] {
                      "CSS reboottime is not set to recommended value of 3 seconds on node \"{0}\"",
                      "*Cause: CSS reboottime does not meet the requirement",
                      "*Action: Set the reboottime to the recommended setting using the ''$CRS_HOME/bin/crsctl set css reboottime'' command."}},
          { "0264",
              new String[] {
                      "Error encountered while trying to obtain the CSS reboottime setting on node \"{0}\"",
                      "*Cause: An error occurred while attempting to determine the CSS reboottime setting.", "*Action:"}},
          {
              "0265",
              new String[] {
                      "reboottime (default 3 seconds) is the amount of time allowed for a node to complete a reboot after the CSS daemon has been evicted.",
                      "*Cause:", "*Action:"} },
          {
              "0270",
                  new String[] {
                      "Network parameter - {0}", "*Cause:", "*Action:"}},          
          {"0271",
                  new String[] {
                      "Checks if the network parameter is set correctly on the system",
                      "*Cause:", "*Action:"}},          
          {"0272",
                  new String[] {
                      "The value of network parameter \"{0}\" is set to the expected value \"{1}\" on node \"{2}\".",
                      "*Cause:",
                      "*Action:" }},
           {"0273",
                      new String[] {
                          "The value of network parameter \"{0}\" for interface \"{4}\" is not configured to the expected value on node \"{1}\".[Expected=\"{2}\"; Found=\"{3}\"]",
                          "*Cause: The indicated parameter of the indicated interface on the indicated\n"
                          + "         node was not configured to the expected value.",
                          "*Action: Correct the configuration of the indicated parameter to the\n"
                          + "         indicated expected value." }},
           { "0274",
                new String[] {
                        "Error encountered while trying to obtain the network parameter setting on node \"{0}\"",
                        "*Cause: An error occurred while attempting to retrieve network parameter setting.",
                         "*Action:"}},
           {"0275",
                    new String[] {
                        "The command line network parameter \"{0}\" did not specify a cluster interconnect.",
                        "*Cause:",
                         "*Action:" } },
           { "0280",
                    new String[] { "Virtual memory parameter", "*Cause:", "*Action:" } },
           { "0281",
                 new String[] { "Checks if the virtual memory parameter is set correctly on the system", "*Cause:", "*Action:" } },
           { "0282",
                new String[] {
                        "The value of virtual memory parameter \"{0}\" is set to the expected value \"{1}\" on node \"{2}\".",
                        "*Cause:",
                        "*Action:" } },
           { "0283",
                  new String[] {
                          "The value of virtual memory parameter \"{0}\" is not set to the expected value on node \"{1}\".[Expected=\"{2}\"; Found=\"{3}\"]",
                          "*Cause:",
                          "*Action:" } },
           {"0284",
                    new String[] {
                        "Error encountered while trying to obtain the virtual memory parameter setting on node \"{0}\"",
                        "*Cause: An error occurred while attempting to retrieve virtual memory parameter setting.",
                         "*Action:"}},
           { "0290",
                    new String[] { "Ethernet Jumbo Frames", "*Cause:", "*Action:" } },
           { "0291",
                 new String[] { "Checks if Jumbo Frames are configured on the system", "*Cause:", "*Action:" } },
           { "0292",
                    new String[] { "Jumbo Frames or mini Jumbo Frames are configured for interconnect on node \"{0}\".",
                          "*Cause:", 
                          "*Action:" } },
           {"0293",
                  new String[] {
                      "Jumbo Frames are not configured for interconnects \"{3}\" on node \"{0}\". [Expected=\"{1}\"; Found=\"{2}\"]",
                      "*Cause:",
                      "*Action:" }},
            { "0294",
                  new String[] {
                      "Error trying to obtain the MTU setting on node \"{0}\"",
                      "*Cause: An error occurred while attempting to retrieve MTU setting.",
                      "*Action:"}},
           { "0295",
                  new String[] {
                      "A performance improvement can be seen with Jumbo Frames, check with your system and network administrator first and if possible, configure Jumbo Frames on interconnect. See reference for more detail specific to platform.",
                      "*Cause:",
                      "*Action:"}},
           { "0296",
                  new String[] {
                      "Error retrieving cluster interfaces on node \"{0}\"",
                      "*Cause: Cluster interfaces could not be retrieved on the specified node using ''oifcfg getif''.",
                      "*Action: Ensure that the Oracle Clusterware is configured and that the Oracle Clusterware stack is running."}},
           { "0300",
                    new String[] { "E1000 flow control", "*Cause:", "*Action:" } },
           {"0301",
                  new String[] {
                      "Checks the E1000 flow control settings",
                      "*Cause:", "*Action:"}},
           {"0302",
                    new String[] { "E1000 flow control settings configured correctly on node \"{0}\".",
                          "*Cause:",
                          "*Action:"}},
           {"0303",
                  new String[] {
                      "Potential problem with E1000 NIC exists on node \"{0}\".",
                      "*Cause:","*Action:" } },
           { "0304",
                    new String[] {
                        "Error while checking flow control settings in the E1000 on node \"{0}\"",
                        "*Cause: An error occurred while attempting to retrieve E1000 flow control settings.",
                        "*Action:" } },
           {"0305",
                  new String[] {
                      "The number of \"packet reassembles failed\" correlates with the number of global cache blocks lost for some of the 2.6 kernel configurations. 2.6 kernel defaults RX flow control to off, which means it ignores the  pause frames from the switch and overloads it. Turning on RX flow control on 2.6 stops the drops. Commands to check for these settings and possible diagnostics: 'ethtool eth1', for checking speed, MTU size. 'ethtool -S eth1' for example to check for physical failures. Note that eth1 is an example in this case",
                      "*Cause:",
                      "*Action:" }},
           { "0310",
                    new String[] { "VIP Default Gateway Subnet", "*Cause:", "*Action:" } },
           {"0311",
                  new String[] {
                      "Checks that the default gateway is on the same subnet as VIP",
                      "*Cause:", "*Action:"}},
           {"0312",
                    new String[] { "VIP and default gateway are on the same subnet \"{0}\" on node \"{1}\".",
                          "*Cause:",
                          "*Action:" } },
           { "0313",
                    new String[] {
                        "VIP (\"{0}\") and default gateway (\"{1}\") are on different subnet on node \"{2}\".",
                        "*Cause:",
                        "*Action:"
                    } },
           {"0314",
                  new String[] {
                      "Error while checking default gateway subnet on node \"{0}\"",
                      "*Cause: An error occurred while attempting to retrieve subnet of default gateway.",
                       "*Action:"}},
            {"0315",
                  new String[] {
                      "Error while checking VIP subnet on node \"{0}\"",
                      "*Cause: An error occurred while attempting to retrieve subnet of VIP.",		
                      "*Action:"}},
             
            {"0316",
                    new String[] {  
                        "By default, the server's default gateway is used as a ping target during the Oracle RAC VIP status check action. Upon a ping failure, Oracle will decide that the current interface where the VIP is running has failed, and will initiate an interface / internode VIP failover.",
                        "*Cause:", 
                        "*Action:" }},
            
            { "0320",
                  new String[] { "VIP restart attempts", "*Cause:", "*Action:" } },
             {"0321",
                    new String[] {
                        "Checks the VIP restart configuration",
                        "*Cause:", "*Action:"}},
             {"0322",
                      new String[] { "VIP restart_attempt ({0}) = 0 on node \"{1}\".",
                            "*Cause:",
                            "*Action:" } },
             {"0323",
                    new String[] {
                        "VIP restart_attempt ({0}) > 0 on node \"{1}\".",
                        "*Cause:", "*Action:" }},
            {"0324",
                      new String[] {
                          "Error while checking VIP restart configuration on node \"{0}\"",
                          "*Cause: An error occurred while attempting to retrieve VIP restart configuration.",		
                          "*Action:"}},
            {"0325",
                      new String[] {
                          "If VIP restart_attempt is nonzero, CRS attempt as many times as restart_attempt before failing over to healthy cluster member which leads to more network failover time.",
                          "*Cause:",		
                          "*Action:"}},
            {"0330",
                  new String[] { "TCP packet re-transmit", "*Cause:", "*Action:" } },
           {"0331",
                  new String[] {
                      "Checks the TCP retransmissions",
                      "*Cause:", "*Action:"}},
           {"0332",
                    new String[] { "TCP retransmissions ({0}) is less than 30% on node \"{1}\".",
                          "*Cause:",
                          "*Action:" } },
           {"0333",
                new String[] {
                    "TCP retransmissions ({0}) is greater than 30% on node \"{1}\".",
                    "*Cause:", "*Action:" }},
           {"0334",
                    new String[] {
                        "Error while checking TCP packet re-transmit rate on node \"{0}\"",
                        "*Cause: An error occurred while attempting to retrieve TCP packet re-transmit rate.",		
                        "*Action:"}},
           {"0335",
                    new String[] {
                        "A TCP retransmissions rate above 30% indicates network reliability may be too low for Oracle Clusterware purposes.",
                        "*Cause:",		
                        "*Action:"}},
           { "0340",
                    new String[] { "Network packet reassembly", "*Cause:", "*Action:" } },
             {"0341",
                      new String[] {
                          "Checks whether the network packets are being reassembled",
                          "*Cause:", "*Action:" } },
             {"0342",
                      new String[] {
                          "Network packet reassembly not occurring on node \"{1}\".",
                          "*Cause:",
                          "*Action:" } },
             {"0343",
                      new String[] {
                          "Network packet reassembly occurring on node \"{1}\".",
                          "*Cause: A possible cause is the difference in the MTU size across network",		
                          "*Action: Ensure that the MTU size is same across network"}},
              {"0344",
                      new String[] {
                          "Error while checking network packet reassembly on node \"{0}\"",
                          "*Cause: An error occurred while attempting to check network packet reassembly.",		
                          "*Action:"}},
              { "0350",
                    new String[] { "CSS disktimeout parameter", "*Cause:", "*Action:" } },
             {"0351",
                    new String[] {
                        "Checks if the CSS disktimeout is set correctly on the system",
                        "*Cause:", "*Action:" } },
             { "0352",
                      new String[] { "CSS disktimeout is set to recommended value of {0} seconds", 
                    		  "*Cause:", 
                    		  "*Action:"} },
             {"0353",
                      new String[] {
                          "CSS disktimeout is not set to recommended value of {0} seconds",
                          "*Cause:", "*Action:"}},
             {"0354",
                      new String[] {
                          "Error encountered while trying to obtain the CSS disktimeout setting",
                          "*Cause: An error occurred while attempting to determine the CSS disktimeout setting.",		
                          "*Action:"}},
            {"0355",
                      new String[] {
                          "The maximum amount of time allowed for a voting file I/O to complete; if this time is exceeded the voting disk will be marked as offline.  Note that this is also the amount of time that will be required for initial cluster formation, i.e. when no nodes have previously been up and in a cluster.",
                          "*Cause:",		
                          "*Action:"}},
            {   "0360", 
                      new String[] { "Oracle linking with asynchronous IO libraries", "*Cause:", "*Action:" } },
              {"0361",
                      new String[] {
                          "Checks if Oracle is linked with asynchronous IO libraries",
                          "*Cause:", "*Action:" } },
              {"0362",
                        new String[] { "Oracle is linked with asynchronous IO libraries on node \"{0}\"",
                              "*Cause:",
                              "*Action:" } },
             {"0363",
                      new String[] {
                          "Oracle is not linked with asynchronous IO libraries on node \"{0}\"",
                          "*Cause:", "*Action:" }},
           { "0364",
                      new String[] {
                          "Error while checking asynchronous IO linking on node \"{0}\"",
                          "*Cause:",		
                          "*Action:"}},
          {"0370",
                    new String[] { "Non-routable network for interconnect", "*Cause:", "*Action:" } },
          {"0371",
                  new String[] {
                      "Checks if the interconnect is configured on routable network addresses",
                      "*Cause:", "*Action:" } },
           {"0372",
                      new String[] {
                          "Interconnect is configured on non-routable network addresses on node \"{0}\"",
                          "*Cause:",
                          "*Action:" } },
             {"0373",
                      new String[] {
                          "Interconnect should not be configured on routable network addresses on node \"{0}\"",
                          "*Cause:", "*Action:" }},
             {"0374",
                      new String[] {
                          "Error while checking network for interconnect on node \"{0}\"",
                          "*Cause:",		
                          "*Action:"}},
              {"0375",
                      new String[] {
                          "Interconnect should be configured on non-routable private LAN. Interconnect IP should not be accessible outside LAN.",
                          "*Cause:",		
                          "*Action:"}},
              {   "0380", 
                      new String[] { "Hangcheck reboot", "*Cause:", "*Action:" } },
              {"0381",
                      new String[] {
                          "Checks if the hangcheck reboot is configured properly",
                          "*Cause:", "*Action:" } },
              {"0382",
                        new String[] { "Hangcheck reboot is configured properly on node \"{0}\"",
                              "*Cause:",
                              "*Action:" } },
             {"0383",
                      new String[] {
                          "Hangcheck reboot is not configured properly on node \"{0}\"",
                          "*Cause:", "*Action:" }},
           { "0384",
                      new String[] {
                          "Error encountered while trying to obtain the hangcheck reboot setting on node \"{0}\"",
                          "*Cause: An error occurred while attempting to determine the hangcheck reboot setting.",		
                          "*Action:"}},
           {"0385",
                      new String[] {
                          "The hangcheck_reboot parameter determines if the hangcheck-timer restarts the node if the kernel fails to respond within the sum of the hangcheck_tick and hangcheck_margin parameter values. If the value of hangcheck_reboot is equal to or greater than 1, then the hangcheck-timer module restarts the system when a hang is detected. If the hangcheck_reboot parameter is set to zero, then the hangcheck-timer module does not restart the node when a hang is detected.",
                          "*Cause:",		
                          "*Action:"}},
          
           { "0390",
                    new String[] { "Hangcheck tick", "*Cause:", "*Action:" } },
          {"0391",
                  new String[] {
                      "Checks if the hangcheck tick is configured properly",
                      "*Cause:", "*Action:" } },
           {"0392",
                      new String[] { "Hangcheck tick is configured properly on node \"{0}\"",
                          "*Cause:",
                          "*Action:" } },
             {"0393",
                      new String[] {
                          "Hangcheck tick is not configured properly on node \"{0}\"",
                          "*Cause:", "*Action:" }},
             {"0394",
                      new String[] {
                          "Error encountered while trying to obtain the hangcheck tick setting on node \"{0}\"",
                          "*Cause: An error occurred while attempting to determine the hangcheck tick setting.",		
                          "*Action:"}},
              {"0395",
                      new String[] {
                          "hangcheck_tick parameter: This parameter defines how often, in seconds, the hangcheck-timer checks the node for hangs. The default value is 60 seconds. Oracle recommends that you change the value of hangcheck_tick to 1.",
                          "*Cause:",		
                          "*Action:"}},
          { "0400",
                    new String[] { "Hangcheck margin", "*Cause:", "*Action:" } },
          {"0401",
                  new String[] {
                      "Checks if the hangcheck margin is configured properly",
                      "*Cause:", "*Action:" } },
           {"0402",
                      new String[] { "Hangcheck timer margin is configured properly on node \"{0}\"",
                          "*Cause:",
                          "*Action:" } },
             {"0403",
                      new String[] {
                          "Hangcheck timer margin is not configured properly on node \"{0}\"",
                          "*Cause:", "*Action:" }},
             {"0404",
                      new String[] {
                          "Error encountered while trying to obtain the hangcheck margin setting on node \"{0}\"",
                          "*Cause: An error occurred while attempting to determine the hangcheck margin setting.",		
                          "*Action:"}},
              {"0405",
                      new String[] {
                          "The hangcheck_timer module is required to run a supported configuration in Linux.  Hangcheck-timer module should be loaded and enabled. 2.4 kernel hangcheck_reboot default is 1 (enabled); 2.6 kernel hangcheck_reboot default is 0 (disabled). In either case, hangcheck_reboot=1 is the proper setting when running Oracle Clusterware.  This applies to 9i, 10g and 11gR1, hangcheck timer is not required for 11gR2 and forward. Recommended settings: 9i  (with default oracm misscount of 220): hangcheck_reboot =1 (enabled); hangcheck_tick=30 (seconds); hangcheck_margin=180 (seconds). 10g/11g  (with css misscount of 30 to 60): hangcheck_reboot=1;hangcheck_tick=1;hangcheck_margin=10",
                          "*Cause:",		
                          "*Action:"}},
           { "0410",
                    new String[] { "Listener naming convention", "*Cause:", "*Action:" } },
          {"0411",
                    new String[] {
                        "Checks if the listener naming convention is followed",
                        "*Cause:", "*Action:" } },
           {"0412",
                    new String[] { "Correct naming convention followed for listener name on node \"{0}\"",
                          "*Cause:",
                          "*Action:" } },
           { "0413",
                    new String[] {
                        "Wrong naming convention followed for listener name on node \"{0}\"",
                        "*Cause:", "*Action:" }},
          { "0414",
                    new String[] {
                        "Error encountered while trying to obtain the listener name on node \"{0}\"",
                        "*Cause: An error occurred while attempting to determine the listener name.",		
                        "*Action:"}},
          {"0415",
                    new String[] {
                        "Listener name must have a suffix of hostname. If not, DBUA may fail while upgrading the database.",
                        "*Cause:",		
                        "*Action:"}},
			{
				"0420", new String[] {
								"/dev/shm is not found mounted on node \"{0}\"",
						"*Cause: During database installation it is recommended to have /dev/shm mounted as a RAM file system.",
						"*Action: Mount /dev/shm as RAM file system with appropriate size." } },
			{
				"0421",
				new String[] { "No entry exists in /etc/fstab for mounting /dev/shm",
						"*Cause: The file /etc/fstab did not have an entry specifying /dev/shm and its size to be mounted.",
						"*Action: Modify /etc/fstab to mount /dev/shm with appropriate size." } },
			{
				"0422",
						new String[] {
								"The size of in-memory file system mounted at /dev/shm is \"{0}\" megabytes which does not match the size in /etc/fstab as \"{1}\" megabytes",
						"*Cause: The size of the mounted RAM file system did not equal the value configured for system startup.",
						"*Action: Modify /etc/fstab to mount /dev/shm with appropriate size." } },
			{
				"0423", new String[] {
								"The file /etc/fstab does not exist on node \"{0}\"",
						"*Cause: The file /etc/fstab should exist on the node.",
						"*Action: Recreate or retrieve the /etc/fstab file." } },
                    
            {
				"0424",
				new String[] {
						"/dev/shm mounted as temporary file system",
						"*Cause:",
						"*Action:" } },            
			{ "0425",
				new String[] { "Checks whether /dev/shm is mounted correctly as temporary file system", "*Cause:", "*Action:" } },
            {					"0426",
						new String[] { "The size of in-memory file system mounted as /dev/shm is \"{0}\" megabytes which is less than the required size of \"{1}\" megabytes on node \"{2}\"",
								"*Cause: The in-memory file system was found mounted a smaller size than required size on the identified node.",
								"*Action: Ensure that /dev/shm is correctly mounted with greater than or equal to the required size." } },
			{
				"0427",
						new String[] { "Failed to retrieve the size of in-memory file system mounted as /dev/shm on node \"{0}\"",
								"*Cause: An attempt to retrieve the in-memory file system size failed on the identified node.",
								"*Action: Ensure that /dev/shm is correctly mounted and that the current user has the permissions required to access the /dev/shm mount information." } },
			{
				"0428",
				new String[] {
						"No entry exists in /proc/mounts for temporary file system /dev/shm.",
						"*Cause: A CVU pre-install check for Linux containers failed because it\n"
								+ "         determined that the file /proc/mounts did not have an entry for the\n"
								+ "         temporary file system /dev/shm.",
						"*Action: Ensure that /dev/shm is correctly mounted. Verify that rc.sysinit\n"
								+ "         is correctly configured to mount /dev/shm." } },
				{
					"0435", new String[] { "Oracle Solaris Support Repository Updates (SRU) version." ,
					"*Cause:",	
					"*Action:"} },
	            {"0436",
				new String[] { "Checks whether the compatible Oracle Solaris Support Repository Updates version is installed." ,
                        "*Cause:",	
                        "*Action:"} },
	            {"0437",
							new String[] { "Oracle Solaris Support Repository Updates version was found to be up to date on node \"{0}\".",
									"*Cause:",
			                        "*Action:" } },
			    {"0438",
						new String[] { "Oracle Solaris Support Repository Updates version \"{0}\" is older than minimum supported version \"{1}\" on node \"{2}\".",
									"*Cause: A CVU pre-install check found that the indicated version of Oracle\n"
			                              + "         Solaris Support Repository Updates was older than the minimum\n"
			                              + "         supported version as indicated on the identified node.",
			                        "*Action: Ensure that the Oracle Solaris Support Repository Updates version on\n"
			                              + "         the identified node is updated to the minimum supported version as\n"
			                              + "         indicated." } },
			    {"0439",
			    		new String[] { "Command \"{0}\" issued on node \"{1}\" to retrieve the operating system version failed with error \"{2}\".",
			                        "*Cause: A CVU check for minimum SRU version could not complete because an\n"
			                              + "         error orccurred while attempting to determine the current operating\n"
			                              + "         system version on the indicated node using the indicated command.",
			                        "*Action: Examine the accompanying Operating System error message and respond\n"
			                              + "         accordingly." } },
	            {"0440",
	            new String[] { "Determines whether the Oracle Solaris Support Repository Updates (SRU) version must be updated in order to match to the minimum compatible version required for Oracle Clusterware.",
	                    "*Cause:",	
	                    "*Action:"} },
	            {"0450",
							new String[] { "Reverse path filter setting", "*Cause:", "*Action:" } },
					{"0451",
							new String[] {
									"Checks if reverse path filter setting for all private interconnect network interfaces is correct",
			                        "*Cause:", "*Action:" } },
					{"0452",
							new String[] { "Reverse path filter setting is correct for all private interconnect network interfaces on node \"{0}\".",
									"*Cause:", "*Action:" } },
					{"0453",
							new String[] { "Reverse path filter parameter \"rp_filter\" for private interconnect network interfaces \"{0}\" is not set to 0 or 2 on node \"{1}\".",
									"*Cause: Reverse path filter parameter ''rp_filter'' was not set to 0 or 2 for identified private interconnect network interfaces on specified node.",
									"*Action: Ensure that the ''rp_filter'' parameter is correctly set to the value of 0 or 2 for each of the interface used in the private interconnect classification,\n"
			                              + "         This will disable or relax the filtering and allow Oracle Clusterware to function correctly. Use ''sysctl'' command to modify the value of this parameter." } },
					{"0454",
						new String[] { "Error encountered while trying to retrieve the value of \"rp_filter\" parameter of \"{0}\" network interfaces on node \"{1}\"" ,
			                        "*Cause: An error occurred while attempting to retrieve reverse path filter parameter ''rp_filter'' value on specified node.",											
			                        "*Action:"}},
					{"0455",
								new String[] { "Reverse path filter parameter \"rp_filter\" must be set to the value of 0 or 2 for all the private interconnect network interfaces, this will disable or relax the filtering and allow Oracle Clusterware to function correctly",
			                        "*Cause:", "*Action:" } },
					{"0456",
								new String[] { "Reverse path filter parameter \"rp_filter\" for private interconnect network interfaces \"{0}\" is not configured to the value of 0 or 2 in file /etc/sysctl.conf on node \"{1}\".",
									"*Cause: Reverse path filter parameter ''rp_filter'' was not configured to the\n"
			                              + "         value 0 or 2 for identified private interconnect network interfaces\n"
			                              + "         on the specified node.",
			                        "*Action: Ensure that the ''rp_filter'' parameter is correctly configured to the\n"
			                              + "         value of 0 or 2 inside the /etc/sysctl.conf file for all the interface\n"
			                              + "         used in the private interconnect classification. This will disable\n"
			                              + "         or relax the filtering and allow Oracle Clusterware to function\n"
			                              + "         correctly. Configuring this value correctly inside the /etc/sysctl.conf\n"
			                              + "         file ensures the persistent setting of this value on reboots." } },
					{"0457",
				new String[] { "Reverse path filter check is not applicable on node \"{0}\", which has only one private interconnect network interface.",
							"*Cause:", "*Action:" } },
					{ "0460",
							new String[] { "Network interface bonding status of private interconnect network interfaces", "*Cause:", "*Action:" } },
					{"0461",
							new String[] { "Checks if the network bonding feature, if used for private interconnect network interfaces, is configured using correct bonding mode",
									"*Cause:", "*Action:" } },
					{"0462",
						new String[] { "Network bonding mode \"{0}\" is used for private interconnect interfaces \"{1}\" on node \"{2}\".",
									"*Cause:", "*Action:" } },
					{"0463",
						new String[] { "Network bonding feature is enabled on node \"{0}\" with bonding mode \"{1}\" which is not an allowed value of 0 \"balance-rr\" or 1 \"active-backup\" for private interconnect network interfaces \"{2}\"",
									"*Cause: The bonding mode specified for the network interfaces used as private cluster interconnect was not an allowed value.",
			                        "*Action: Configure network bonding mode 0 or 1 on interfaces used for private cluster interconnect." } },
					{"0464",
						new String[] { "Network bonding feature is enabled on nodes \"{0}\" with a bonding mode that conflicts with cluster private interconnect usage.",
							"*Cause: An incorrect bonding mode was used for the network bonds in\n"
			                              + "         which private interconnect network interfaces participate on the indicated nodes.",
			                        "*Action: Ensure that the network bonding mode is set to the allowed value of 0 or 1\n"
			                              + "         for all the network bonds in which private interconnect network interfaces participate." } },
					{"0465",
						new String[] { "Network bonding mode used on interfaces classified for private cluster interconnect on nodes \"{0}\" is inconsistent.\n"
							    + "Network bonding details are as follows:\n"
							    + "{1}",
							"*Cause: An inconsistent network bonding mode was used for the network\n"
				                              + "         bonds in which cluster interconnect interfaces participate on the indicated nodes.",
				                        "*Action: Ensure that the network bonding mode used for all the network bonds\n"
				                              + "         in which cluster interconnect interfaces participate is consistent across all the nodes." } },
					{ "0466",
						new String[] { "Private interconnect network interface list for current network configuration was not available",
									"*Cause: An attempt to retrieve cluster private network classifications failed.",
									"*Action: Ensure that the configuration of public and private network classifications was done correctly during the installation process.\n"
			                              + "         If Oracle Clusterware is already configured then issue 'oifcfg getif' command to list the current network configuration." } },
					{"0467",
						new String[] { "Network interface bonding, if enabled for private interconnect network interfaces, must use bonding mode of either 0 \"balance-rr\" or 1 \"active-backup\".",
									"*Cause:", "*Action:" } },
					{ "0468",
				new String[] { "Different MTU values \"{0}\" configured for the network interfaces \"{1}\" participate in the network bonding with mode \"{2}\" on node \"{3}\".",
							"*Cause: The Cluster Verification Utility (CVU) determined that the\n"
			                              + "         indicated network interfaces were not configured with the same\n"
			                              + "         maximum transmission units (MTU) value on the indicated node.",
			                        "*Action: Ensure that all of the indicated network interfaces participate\n"
			                              + "         in the network bonding configured with the same MTU value on the\n"
			                              + "         indicated node." } },
					{ "0470",
							new String[] { "Berkeley Packet Filter devices /dev/bpf* existence and validation check", "*Cause:", "*Action:" } },
					{ "0471",
							new String[] { "Checks if the Berkeley Packet Filter devices are created under /dev directory. validates the major and minor number of the bpf devices to ensure they do not duplicate those of other defined devices.",
									"*Cause:", "*Action:" } },
					{"0472",
					new String[] { "Berkeley Packet Filter devices \"{0}\" exist on node \"{1}\".",
							"*Cause:", "*Action:" } },
					{"0473",
							new String[] { "Berkeley Packet Filter device \"{0}\" is created with major number \"{1}\" which is already in use by devices \"{2}\" on node \"{3}\".",
									"*Cause: The indicated Berkeley Packet Filter device was found to be using\n"
			                              + "         a major number which is also in use by the indicated devices",
			                        "*Action: Ensure that the major number of the indicated Berkeley Packet Filter\n"
			                              + "         device is not in use by any other device on the indicated node." } },
					{"0474",
						new String[] { "Berkeley Packet Filter devices do not exist under directory /dev on nodes \"{0}\".",
							"*Cause: Berkeley Packet Filter devices /dev/bpf* were not found\n"
			                              + "         under the /dev directory on the indicated nodes.",
			                        "*Action: Create the Berkeley Packet Filter devices using the ''mknod'' command\n"
			                              + "         on the indicated nodes and ensure that the devices are created using\n"
			                              + "         unique major and minor numbers." } },
					{ "0475",
						new String[] { "Berkeley Packet Filter devices \"{0}\" are using same major number \"{1}\" and minor number \"{2}\" on node \"{3}\"",
							"*Cause: The indicated devices were found using same major and minor number on\n"
			                              + "         the identified node.",
			                        "*Action: Ensure that the minor number of each Berkeley Packet Filter device\n"
			                              + "         is unique on the identified node." } },
					{ "0476",
						new String[] { "Failed to list the devices under directory /dev on node \"{0}\"",
							"*Cause: An attempt to read the attributes of all the devices under /dev\n"
			                              + "         directory failed on the identified node.",
			                        "*Action: Ensure that the current user has permission to list and\n"
			                              + "         read the attributes of devices listed under directory /dev on the\n"
			                              + "         identified node." } },
					{ "0477",
							new String[] { "Berkeley Packet Filter devices are required for HAIP configuration. If BPF devices are created, they must use a major number which is not in use by another device and the minor number of the bpf devices must be unique amongst them.",
									"*Cause:", "*Action:" } },
			{ "2500",
				new String[] { "FAST_START_MTTR_TARGET", "*Cause:", "*Action:" } },
			{
				"2501",
					new String[] { "Checks FAST_START_MTTR_TARGET", "*Cause:", "*Action:" } },
			{
				"2502",
				new String[] { "FAST_START_MTTR_TARGET configured correctly.", "*Cause:", "*Action:" } },
			{
				"2503",
					new String[] { "FAST_START_MTTR_TARGET should be 0 when _FAST_START_INSTANCE_RECOVERY_TARGET > 0 on rac.", "*Cause: FAST_START_MTTR_TARGET > 0, when _FAST_START_INSTANCE_RECOVERY_TARGET > 0" , "*Action: set FAST_START_MTTR_TARGET to 0 when _FAST_START_INSTANCE_RECOVERY_TARGET > 0" } },
				{ "2504",
				new String[] {
						"Error while checking FAST_START_MTTR_TARGET",
						"*Cause: An error occurred while attempting to retrieve FAST_START_MTTR_TARGET.",
						"*Action:" } },
		{
				"2505",
						new String[] { "", "*Cause:", "*Action:" } },
		
		    { 
		    "2510",
		    new String[] { "PRE_PAGE_SGA", "*Cause:", "*Action:" } },
		{ "2511",
		    new String[] { "Checks PRE_PAGE_SGA setting", "*Cause:", "*Action:" } },
		{ "2512",
		    new String[] { "PRE_PAGE_SGA = false.", "*Cause:", "*Action:" } },
		{ "2513",
		    new String[] { "PRE_PAGE_SGA = true.", "*Cause:", "*Action:" } },
		{ "2514",
		    new String[] { "Error while checking PRE_PAGE_SGA", "*Cause:", "*Action:" } },
		{ "2515",
		    new String[] { "PRE_PAGE_SGA=true can significantly increase the time required to establish database connections. In cases where the connections to the database are very slow, check the configuration of this parameter and set this parameter to false, it avoids mapping the entire SGA and process startup and consuming time.", "*Cause:", "*Action:" } },
		
		{ 
			"2520",
			new String[] { "PARALLEL_EXECUTION_MESSAGE_SIZE", "*Cause:", "*Action:" } },
		{ "2521",
			new String[] { "Checks PARALLEL_EXECUTION_MESSAGE_SIZE setting", "*Cause:", "*Action:" } },
		{ "2522",
			new String[] { "PARALLEL_EXECUTION_MESSAGE_SIZE >= 4096.", "*Cause:", "*Action:" } },
		{ "2523",
			new String[] { "PARALLEL_EXECUTION_MESSAGE_SIZE < 4096.", "*Cause:", "*Action:" } },
		{ "2524",
			new String[] { "Error while checking PARALLEL_EXECUTION_MESSAGE_SIZE", "*Cause:", "*Action:" } },
		{ "2525",
			new String[] { "Increase init.ora PARALLEL_EXECUTION_MESSAGE_SIZE from default (normallly 2048) to 8192. Speed up parallel executions, including instance recovery, but use more memory. Has helped in most parallel execution environments and configurations we have worked with.  This can be set higher for datawarehousing based systems where there is a lot of data transferred through PQ.", "*Cause:", "*Action:" } },

		{ 
			"2530",
				new String[] { "OPTIMIZER_DYNAMIC_SAMPLING", "*Cause:", "*Action:" } },
		{ "2531",
				new String[] { "Checks OPTIMIZER_DYNAMIC_SAMPLING setting", "*Cause:", "*Action:" } },
		{ "2532",
				new String[] { "OPTIMIZER_DYNAMIC_SAMPLING is set to the recommended value of 2", "*Cause:", "*Action:" } },
		{ "2533",
				new String[] { "OPTIMIZER_DYNAMIC_SAMPLING is not set to the recommended value of 2", "*Cause:", "*Action:" } },
		{ "2534",
				new String[] { "Error while checking OPTIMIZER_DYNAMIC_SAMPLING", "*Cause:", "*Action:" } },
		{ "2535",
				new String[] { "Not having OPTIMIZER_DYNAMIC_SAMPLING set to the default value of 2 can have an adverse impact on cost based optimizer performance.  This is a required setting for EBS and PeopleSoft applications.", "*Cause:", "*Action:" } },

		{ 
			"2540",
				new String[] { "DB_WRITER_PROCESSES", "*Cause:", "*Action:" } },
		{ "2541",
				new String[] { "Checks DB_WRITER_PROCESSES setting", "*Cause:", "*Action:" } },
		{ "2542",
				new String[] { "Single DBWR when oracle linked with asynchronous IO libraries", "*Cause:", "*Action:" } },
		{ "2543",
				new String[] { "More than one DBWR processes when oracle linked with asynchronous IO libraries", "*Cause:", "*Action:" } },
		{ "2544",
				new String[] { "Error while checking DB_WRITER_PROCESSES", "*Cause:", "*Action:" } },
		{ "2545",
				new String[] { "If asynchronous IO is enabled and database workload is not write intensive, generally having DBWR_IO_SLAVES set helps to gain performance.", "*Cause:", "*Action:" } },

		{ 
			"2550",
				new String[] { "MAX_COMMIT_PROPAGATION_DELAY", "*Cause:", "*Action:" } },
		{ "2551",
				new String[] { "Checks MAX_COMMIT_PROPAGATION_DELAY setting", "*Cause:", "*Action:" } },
		{ "2552",
				new String[] { "MAX_COMMIT_PROPAGATION_DELAY is set to default value 0", "*Cause:", "*Action:" } },
		{ "2553",
				new String[] { "MAX_COMMIT_PROPAGATION_DELAY is not set to default value 0", "*Cause:", "*Action:" } },
		{ "2554",
				new String[] { "Error while checking MAX_COMMIT_PROPAGATION_DELAY", "*Cause:", "*Action:" } },
		{ "2555",
				new String[] { "MAX_COMMIT_PROPAGATION_DELAY  should not be changed from its default value except under a limited set of circumstances.", "*Cause:", "*Action:" } },

		{ 
			"2560",
				new String[] { "INVALID objects in the application related schemas", "*Cause:", "*Action:" } },

		{ "2561",
				new String[] { "Checks for the presence of INVALID objects in the application related schemas (non SYS and SYSTEM)", "*Cause:", "*Action:" } },
		{ "2562",
				new String[] { "No application objects were found to be invalid", "*Cause:", "*Action:" } },
		{ "2563",
				new String[] { "Application objects were found to be invalid", "*Cause:", "*Action:" } },
		{ "2564",
				new String[] { "Error while checking presence of any invalid application objects", "*Cause:", "*Action:" } },
		{ "2565",
				new String[] { "Investigate invalid objects in the application related schemas (non SYS and SYSTEM).", "*Cause:", "*Action:" } },

		{ 
			"2570",
				new String[] { "Invalid Java Objects", "*Cause:", "*Action:" } },
		{ "2571",
				new String[] { "Checks invalid java objects", "*Cause:", "*Action:" } },
		{ "2572",
				new String[] { "There are no invalid objects for the Java VM", "*Cause:", "*Action:" } },
		{ "2573",
				new String[] { "Objects which make up the Java VM are invalid", "*Cause:", "*Action:" } },
		{ "2574",
				new String[] { "Error while checking invalid java objects", "*Cause:", "*Action:" } },
		

		{ 
			"2580",
				new String[] { "DBWR_IO_SLAVES", "*Cause:", "*Action:" } },
		{ "2581",
				new String[] { "Checks DBWR_IO_SLAVES setting", "*Cause:", "*Action:" } },
		{ "2582",
				new String[] { "Multiple DBWR IO slaves are configured", "*Cause:", "*Action:" } },
		{ "2583",
				new String[] { "Multiple DBWR IO slaves are not configured", "*Cause:", "*Action:" } },
		{ "2584",
				new String[] { "Error while checking DBWR_IO_SLAVES", "*Cause:", "*Action:" } },
		{ "2585",
				new String[] { "When Oracle is linked with asynchronous IO libraries and DISK_ASYNC_IO = TRUE, it is recommended that multiple DBWR IO slaves be configured.", "*Cause:", "*Action:" } },

		{ 
			"2590",
				new String[] { "SYSAUX tablespace existence", "*Cause:", "*Action:" } },
		{ "2591",
				new String[] { "Checks existence of SYSAUX tablespace", "*Cause:", "*Action:" } },
		{ "2592",
				new String[] { "SYSAUX Tablespace already exists", "*Cause:", "*Action:" } },
		{ "2593",
				new String[] { "SYSAUX Tablespace does not exist", "*Cause:", "*Action:" } },
		
		{ "2594",
				new String[] { "Error while checking SYSAUX tablespace existence", "*Cause:", "*Action:" } },
		
		{ "2595",
				new String[] { "The SYSAUX tablespace is required for versions 10 and above.  Refer to the Upgrade Companion for your target version for more details." , "*Cause:", "*Action:" } },


		{ 
			"2600",
				new String[] { "JVM configuration for database", "*Cause:", "*Action:" } },
		{ "2601",
				new String[] { "Checks JVM configuration for database", "*Cause:", "*Action:" } },
		{ "2602",
				new String[] { "JVM appears to be working", "*Cause:", "*Action:" } },
		{ "2603",
				new String[] { "JVM is not working correctly", "*Cause:", "*Action:" } },
		{ "2604",
				new String[] { "Error while checking database JVM configuration", "*Cause:", "*Action:" } },
		{ "2605",
				new String[] { "The query 'select dbms_java.longname('true') \"JAVAVM TESTING\" from dual;' should return \"true\" if the JVM is working correctly", "*Cause:", "*Action:" } },

		{ 
			"2610",
				new String[] { "Java based user in database", "*Cause:", "*Action:" } },
		{ "2611",
				new String[] { "Checks presence of any Java based user in database", "*Cause:", "*Action:" } },
		{ "2612",
				new String[] { "There are no Java-based users in the database", "*Cause:", "*Action:" } },
		{ "2613",
				new String[] { "There should be NO Java-based users in the database version 9.0.1 abd above", "*Cause:", "*Action:" } },
		{ "2614",
				new String[] { "Error while checking Java based users", "*Cause:", "*Action:" } },
		{ "2615",
				new String[] { "There should not be any Java Based users for database version 9.0.1 and above.", "*Cause:", "*Action:" } },


		{ 
			"2620",
				new String[] { "Java Role Count", "*Cause:", "*Action:" } },
		{ "2621",
				new String[] { "Checks JVM roles", "*Cause:", "*Action:" } },
		{ "2622",
				new String[] { "The JVM roles appear to be consistent", "*Cause:", "*Action:" } },
		{ "2623",
				new String[] { "The JVM roles appear to be inconsistent", "*Cause:", "*Action:" } },
		{ "2624",
				new String[] { "Error while checking JVM roles", "*Cause:", "*Action:" } },
		{ "2625",
				new String[] { "A healthy JVM should contain six roles. If there are more or less than six roles, the JVM is inconsistent.", "*Cause:", "*Action:" } },


		{ 
			"2630",
				new String[] { "Invalid SYS or SYSTEM Schema Objects", "*Cause:", "*Action:" } },
		{ "2631",
				new String[] { "Checks presence of any invalid SYS or SYSTEM schema objects", "*Cause:", "*Action:" } },
		{ "2632",
				new String[] { "No SYS or SYSTEM schema objects were found to be invalid", "*Cause:", "*Action:" } },
		{ "2633",
				new String[] { "SYS or SYSTEM schema objects were found to be invalid", "*Cause:", "*Action:" } },
		{ "2634",
				new String[] { "Error while checking SYS or SYSTEM schema objects", "*Cause:", "*Action:" } },
		{ "2635",
				new String[] { "There should not be any invalid SYS or SYSTEM schema objects. Investigate invalid objects in the SYS and SYSTEM schemas.", "*Cause:", "*Action:" } },

		{
			"2640",
				new String[] { "SPFILE", "*Cause:", "*Action:" } },
		{ "2641",
				new String[] { "Checks that the instances are using SPFILE", "*Cause:", "*Action:" } },
		{ "2642",
				new String[] { "Instance is using SPFILE", "*Cause:", "*Action:" } },
		{ "2643",
				new String[] { "Instance is not using SPFILE", "*Cause:", "*Action:" } },
		{ "2644",
				new String[] { "Error while checking SPFILE usage by instances", "*Cause:", "*Action:" } },
		{ "2645",
				new String[] { "Using one and the same SPFILE for all instances in clustered database is recommended.", "*Cause:", "*Action:" } },

		{
			"2650",
				new String[] { "Database word size(bits)", "*Cause:", "*Action:" } },
		{ "2651",
				new String[] { "Checks that the database is created with 64-bit word size", "*Cause:", "*Action:" } },
		{ "2652",
				new String[] { "Database was created with 64-bit which avoids a known issue", "*Cause:", "*Action:" } },
		{ "2653",
				new String[] { "Database created with 32-bit word size, it is recommended to use 64-bit word size.", "*Cause:", "*Action:" } },
		{ "2654",
				new String[] { "Error while checking database word size", "*Cause:", "*Action:" } },
		{ "2655",
				new String[] { "When database is created with 32-bit word size and upgrading database to 10.2.0.3.0  (64-bit)  there are known issues.", "*Cause:", "*Action:" } },
		
		{
			"2660",
				new String[] { "Duplicate SYS or SYSTEM Schema Objects", "*Cause:", "*Action:" } },
		{ "2661",
				new String[] { "Checks for duplicate SYS or SYSTEM schema objects", "*Cause:", "*Action:" } },
		{ "2662",
				new String[] { "No Duplicate objects were found in the SYS or SYSTEM schemas", "*Cause:", "*Action:" } },
		{ "2663",
				new String[] { "Duplicate objects were found in the SYS or SYSTEM schemas", "*Cause:", "*Action:" } },
		{ "2664",
				new String[] { "Error while checking duplicate SYS or SYSTEM schema objects", "*Cause:", "*Action:" } },
		{ "2665",
				new String[] { "If any duplicate objects were found in the SYS and SYSTEM schemas, refer to articles in the references section. Read the exceptions carefully before taking action.", "*Cause:", "*Action:" } },


		{
			"2670",
				new String[] { "ASM_POWER_LIMIT", "*Cause:", "*Action:" } },
		{ "2671",
				new String[] { "Checks the setting of ASM_POWER_LIMIT", "*Cause:", "*Action:" } },
		{ "2672",
				new String[] { "ASM_POWER_LIMIT is set to recommended value of 1", "*Cause:", "*Action:" } },
		{ "2673",
				new String[] { "ASM_POWER_LIMIT is not set to recommended value of 1", "*Cause:", "*Action:" } },
		{ "2674",
				new String[] { "Error while checking asm_power_limit", "*Cause:", "*Action:" } },
		{ "2675",
				new String[] { "ASM_POWER_LIMIT specifies the maximum power on an Automatic Storage Management instance for disk rebalancing. The higher the limit, the faster rebalancing will complete. Lower values will take longer, but consume fewer processing and I/O resources.", "*Cause:", "*Action:" } },

		{
			"2680",
				new String[] { "_ENABLE_NUMA_OPTIMIZATION", "*Cause:", "*Action:" } },
		{ "2681",
				new String[] { "Checks the setting of _ENABLE_NUMA_OPTIMIZATION", "*Cause:", "*Action:" } },
		{ "2682",
				new String[] { "NUMA (Non-Uniform Memory Access) is not enabled for database instances", "*Cause:", "*Action:" } },
		{ "2683",
				new String[] { "NUMA (Non-Uniform Memory Access) is enabled for database instance which can cause instance hang", "*Cause:", "*Action:" } },
		{ "2684",
				new String[] { "Error while checking _ENABLE_NUMA_OPTIMIZATION", "*Cause:", "*Action:" } },
		{ "2685",
				new String[] { "Ensure the NUMA ( Non Uniform Memory Architecture) feature is turned OFF either in the OS or in the Oracle database configuration. With NUMA enabled there are many performance and operational issues reported.  Hence advised from RAC development team to disable NUMA. To disable NUMA support in Oracle database: _ENABLE_NUMA_OPTIMIZATION=FALSE; _db_block_numa=1", "*Cause:", "*Action:" } },

		{
			"2690",
				new String[] { "MAX_DUMP_FILE_SIZE", "*Cause:", "*Action:" } },
		{ "2691",
				new String[] { "Checks the setting of MAX_DUMP_FILE_SIZE", "*Cause:", "*Action:" } },
		{ "2692",
				new String[] { "Initialization parameter MAX_DUMP_FILE_SIZE is set to recommended value of 'unlimited'", "*Cause:", "*Action:" } },
		{ "2693",
				new String[] { "Initialization parameter  MAX_DUMP_FILE_SIZE is not set to recommended value of 'unlimited'", "*Cause:", "*Action:" } },
		{ "2694",
				new String[] { "Error while checking MAX_DUMP_FILE_SIZE", "*Cause:", "*Action:" } },
		{ "2695",
				new String[] { "Initialization parameter MAX_DUMP_FILE_SIZE should be set to 'unlimited' to avoid limiting the capture of failure and hang diagnostic data. See MOS note 30762.1 for more information.", "*Cause:", "*Action:" } },

		{
			"2700",
				new String[] { "REMOTE_LISTENER", "*Cause:", "*Action:" } },
		{ "2701",
				new String[] { "Checks that the REMOTE_LISTENER parameter is set", "*Cause:", "*Action:" } },
		{ "2702",
				new String[] { "REMOTE_LISTENER parameter is set to achieve load balancing and failover", "*Cause:", "*Action:" } },
		{ "2703",
				new String[] { "REMOTE_LISTENER parameter is not set to achieve load balancing and failover", "*Cause:", "*Action:" } },
		{ "2704",
				new String[] { "Error while checking REMOTE_LISTENER", "*Cause:", "*Action:" } },
		{ "2705",
				new String[] { "Setting the database REMOTE_LISTENER parameter makes it possible to use listener-based load balancing and failover features.", "*Cause:", "*Action:" } },

		{
			"2710",
				new String[] { "Database Datafiles in Backup Mode", "*Cause:", "*Action:" } },
		{ "2711",
				new String[] { "Checks if there are any database datafiles in backup mode", "*Cause:", "*Action:" } },
		{ "2712",
				new String[] { "No database datafiles are in backup mode", "*Cause:", "*Action:" } },
		{ "2713",
				new String[] { "One or more database datafiles are in backup mode", "*Cause:", "*Action:" } },
		{ "2714",
				new String[] { "Error while checking database datafiles in backup mode", "*Cause:", "*Action:" } },

		{ 
			"2720",
				new String[] { "Files Needing Media Recovery", "*Cause:", "*Action:" } },
		{ "2721",
				new String[] { "Checks if there are any files needing media recovery", "*Cause:", "*Action:" } },
		{ "2722",
				new String[] { "No files are in need of media recovery", "*Cause:", "*Action:" } },
		{ "2723",
				new String[] { "One or more files need media recovery", "*Cause:", "*Action:" } },
		{ "2724",
				new String[] { "Error while checking files needing media recovery", "*Cause:", "*Action:" } },


		
		{
			"2730",
				new String[] { "_FAST_START_INSTANCE_RECOVERY_TARGET", "*Cause:", "*Action:" } },
		{ "2731",
				new String[] { "Checks _FAST_START_INSTANCE_RECOVERY_TARGET", "*Cause:", "*Action:" } },
		{ "2732",
				new String[] { "_FAST_START_INSTANCE_RECOVERY_TARGET >= 5", "*Cause:", "*Action:" } },
		{ "2733",
				new String[] { "_FAST_START_INSTANCE_RECOVERY_TARGET should be 5 seconds or more for rac.", "*Cause:", "*Action:" } },
		{ "2734",
				new String[] { "Error while checking _FAST_START_INSTANCE_RECOVERY_TARGET", "*Cause: An error occurred while attempting to retrieve _FAST_START_INSTANCE_RECOVERY_TARGET.", "*Action:" } },
		{ "2735",
				new String[] { "Consider the usage of _FAST_START_INSTANCE_RECOVERY_TARGET: _FAST_START_INSTANCE_RECOVERY_TARGET works in the same fashion as FAST_START_MTTR_TARGET, but it attempts to only bind the 1st pass scan and recovery claiming during instance recovery. It also gives the DBA a better handle on the target recovery time since the time can be expressed in seconds that instance recovery should take; unlike FAST_START_MTTR_TARGET, which includes the instance startup time. Note that this parameter is instance-specific, i.e. the mechanism only considers a single-instance failure in a cluster. If multiple failures occur, e.g. 2 out of 8 instances fail, and then instance recovery time will be higher than the set target. Setting _FAST_START_INSTANCE_RECOVERY_TARGET to a non-zero value has a several advantages as discussed in the chapters about recovery and buffer cache. Values less than 5 seconds may be too aggressive in terms of I/O; another side effect of it, commit cleanouts may suffer from it, i.e. Oracle cannot perform a commit cleanout if the block is already on disk. In a RAC environment, the recommendation is to use _FAST_START_INSTANCE_RECOVERY_TARGET, and not FAST_START_MTTR_TARGET; and do not use both parameters at the same time.", "*Cause:", "*Action:" } },

		{
			"2740",
				new String[] { "In-doubt Distributed Transactions", "*Cause:", "*Action:" } },
		{ "2741",
				new String[] { "Checks if there are any in-doubt distributed transactions", "*Cause:", "*Action:" } },
		{ "2742",
				new String[] { "There are NO in-doubt distributed transactions", "*Cause:", "*Action:" } },
		{ "2743",
				new String[] { "One or more in-doubt distributed transactions", "*Cause:", "*Action:" } },
		{ "2744",
				new String[] { "Error while checking files needing media recovery", "*Cause:", "*Action:" } },
		{ "2745",
				new String[] { "Indoubt distributed transactions need to be investigated before attempting any database upgrade.  Refer the notes in the reference section for more details.", "*Cause:", "*Action:" } },


		{
			"2750",
				new String[] { "Orphaned Dictionary Rows", "*Cause:", "*Action:" } },
		{ "2751",
				new String[] { "Checks if there are any orphaned dictionary rows", "*Cause:", "*Action:" } },
		{ "2752",
				new String[] { "No orphaned dictionary rows were found", "*Cause:", "*Action:" } },
		{ "2753",
				new String[] { "Orphaned dictionary rows were found - resolve before upgrade", "*Cause:", "*Action:" } },
		{ "2754",
				new String[] { "Error while checking orphaned dictionary rows", "*Cause:", "*Action:" } },
		{ "2755",
				new String[] { "Refer the reference section before proceeding with any upgrade.", "*Cause:", "*Action:" } },

		{
			"2760",
				new String[] { "Database Time Zone File Version", "*Cause:", "*Action:" } },
		{ "2761",
				new String[] { "Checks the version of the time zone file", "*Cause:", "*Action:" } },
		{ "2762",
				new String[] { "Time zone file is current", "*Cause:", "*Action:" } },
		{ "2763",
				new String[] { "Time zone patch upgrade should be performed", "*Cause:", "*Action:" } },
		{ "2764",
				new String[] { "Error while checking the version of time zone file", "*Cause:", "*Action:" } },


		{
			"2770",
				new String[] { "SYS-Owned Object Tables Check", "*Cause:", "*Action:" } },
		{ "2771",
				new String[] { "Checks for the presence of any SYS-owned object tables", "*Cause:", "*Action:" } },
		{ "2772",
				new String[] { "No SYS-owned object tables found", "*Cause:", "*Action:" } },
		{ "2773",
				new String[] { "SYS-owned object tables were found", "*Cause:", "*Action:" } },
		{ "2774",
				new String[] { "Error while checking SYS owned object tables", "*Cause:", "*Action:" } },
		{ "2775",
				new String[] { "Refer the reference section before proceeding with any upgrade.", "*Cause:", "*Action:" } },


		{
			"2780",
				new String[] { "Users Granted CONNECT Role", "*Cause:", "*Action:" } },
		{ "2781",
				new String[] { "Checks for the presence of any users with CONNECT role", "*Cause:", "*Action:" } },
		{ "2782",
				new String[] { "No CONNECT role granted users found", "*Cause:", "*Action:" } },
		{ "2783",
				new String[] { "CONNECT role granted users found", "*Cause:", "*Action:" } },
		{ "2784",
				new String[] { "Error while checking users with CONNECT role", "*Cause:", "*Action:" } },


		{
			"2790",
				new String[] { "Invalid Objects in dba_registry", "*Cause:", "*Action:" } },
		{ "2791",
				new String[] { "Checks for the presence of any invalid objects in dba_registry", "*Cause:", "*Action:" } },
		{ "2792",
				new String[] { "No invalid objects found in dba_registry", "*Cause:", "*Action:" } },
		{ "2793",
				new String[] { "Invalid objects found in dba_registry", "*Cause:", "*Action:" } },
		{ "2794",
				new String[] { "Error while checking dba_registry", "*Cause:", "*Action:" } },
		{ "2795",
				new String[] { "Checking for invalid components and objects before upgrade. There should not be any invalid objects in the database before upgrade. Prior to upgrade, resolving invalid objects under SYS and SYSTEM is mandatory. Run $ORACLE_HOME/rdbms/admin/utlrp.sql to validate the invalid objects in the database and then re-execute multiple times, until there is no change in the number of invalid objects.", "*Cause:", "*Action:" } },


		{
			"2800",
				new String[] { "Audit Tablespace", "*Cause:", "*Action:" } },
		{ "2801",
				new String[] { "Checks that the AUD$ is in the system tablespace when auditing is enabled.", "*Cause:", "*Action:" } },
		{ "2802",
				new String[] { "Auditing table (AUD$) is in SYSTEM tablespace", "*Cause:", "*Action:" } },
		{ "2803",
				new String[] { "Auditing table (AUD$) is not in SYSTEM tablespace", "*Cause:", "*Action:" } },
		{ "2804",
				new String[] { "Error while checking audit tablespace", "*Cause:", "*Action:" } },
		{ "2805",
				new String[] { "Ensure that the AUD$ is in the SYSTEM tablespace when auditing is enabled.", "*Cause:", "*Action:" } },


		{
			"2810",
				new String[] { "SSL Authenticated Database Users", "*Cause:", "*Action:" } },
		{ "2811",
				new String[] { "Checks for SSL authenticated database users", "*Cause:", "*Action:" } },
		{ "2812",
				new String[] { "There are NO externally authenticated SSL users", "*Cause:", "*Action:" } },
		{ "2813",
				new String[] { "There are externally authenticated SSL users", "*Cause:", "*Action:" } },
		{ "2814",
				new String[] { "Error while checking for SSL authenticated users", "*Cause:", "*Action:" } },
		{ "2815",
				new String[] { "Check whether database has any externally authenticated SSL users. Refer the reference section after upgrade when there are SSL authenticated database users.", "*Cause:", "*Action:" } },

		{
			"2820",
				new String[] { "Materialized View Group Refresh Jobs", "*Cause:", "*Action:" } },
		{ "2821",
				new String[] { "Checks if there are any materialized view group refresh in progress", "*Cause:", "*Action:" } },
		{ "2822",
				new String[] { "No materialized view refresh groups in progress", "*Cause:", "*Action:" } },
		{ "2823",
				new String[] { "One or more job based materialized view group refresh is in progress", "*Cause:", "*Action:" } },
		{ "2824",
				new String[] { "Error while checking for materialized view group refresh", "*Cause:", "*Action:" } },
		{ "2825",
				new String[] { "Before proceeding with an upgrade ensure that all snapshot refreshes are successfully completed, and that replication is stopped.", "*Cause:", "*Action:" } },


		{ 
			"2830",
				new String[] { "Materialized View Manual Group Refresh", "*Cause:", "*Action:" } },
		{ "2831",
				new String[] { "Checks if there are any materialized view group refresh in progress", "*Cause:", "*Action:" } },
		{ "2832",
				new String[] { "No materialized view refresh groups in progress manually", "*Cause:", "*Action:" } },
		{ "2833",
				new String[] { "One or more materialized view refresh groups is being manually refreshed", "*Cause:", "*Action:" } },
		{ "2834",
				new String[] { "Error while checking for materialized view group refresh", "*Cause:", "*Action:" } },
		{ "2835",
				new String[] { "Before proceeding with an upgrade ensure that all snapshot refreshes are successfully completed, and that replication is stopped.", "*Cause:", "*Action:" } },


		{ 
			"2840",
				new String[] { "ASM SHARED_POOL_SIZE parameter", "*Cause:", "*Action:" } },
		{ "2841",
			new String[] { "Checks if the ASM SHARED_POOL_SIZE meets the recommendation", "*Cause:", "*Action:" } },
		{ "2842",
			new String[] { "ASM SHARED_POOL_SIZE is set to recommended value", "*Cause:", "*Action:" } },
		{ "2843",
			new String[] { "ASM SHARED_POOL_SIZE is not set to recommended value", "*Cause:", "*Action:" } },
		{ "2844",
			new String[] { "Error while checking ASM SHARED_POOL_SIZE", "*Cause:", "*Action:" } },
		{ "2845",
			new String[] { "The SHARED_POOL_SIZE value for 64-bit environments is required to be 88MB for an ASM instance, 150MB is the recommended value.", "*Cause:", "*Action:" } },

		{ 
			"2850",
				new String[] { "Redo Log Size (MB)", "*Cause:", "*Action:" } },
		{ "2851",
			new String[] { "Checks if the redo log size is sufficient", "*Cause:", "*Action:" } },
		{ "2852",
			new String[] { "Redo logs are large enough", "*Cause:", "*Action:" } },
		{ "2853",
			new String[] { "Redo log file size is recommended to be 4MB or greater", "*Cause:", "*Action:" } },
		{ "2854",
			new String[] { "Error while checking redo log size", "*Cause:", "*Action:" } },
		{ "2855",
			new String[] { "Ensure that the redo logfile size is greater than 4MB when upgrading to 11g", "*Cause:", "*Action:" } },

		{ 
			"2860",
				new String[] { "DB Log Mode", "*Cause:", "*Action:" } },
		{ "2861",
			new String[] { "Checks the database log archiving mode", "*Cause:", "*Action:" } },
		{ "2862",
			new String[] { "NOARCHIVELOG mode is recommended when upgrading", "*Cause:", "*Action:" } },
		{ "2863",
			new String[] { "NOARCHIVELOG mode is recommended when upgrading", "*Cause:", "*Action:" } },
		{ "2864",
			new String[] { "Error while checking database archivelog mode", "*Cause:", "*Action:" } },
		{ "2865",
			new String[] { "If the database is in log archiving mode, then it is always desirable and advisable to upgrade the database in noarchivelog mode as that will reduce the time taken to upgrade the database. After the upgrade, the database can be reverted to the archivelog mode.", "*Cause:", "*Action:" } },


		{ 
			"2868",
				new String[] { "Core files destination", "*Cause:", "*Action:" } },
		{ "2869",
			new String[] { "Checks core files destination", "*Cause:", "*Action:" } },
		{ "2870",
			new String[] { "Core files destination", "*Cause:", "*Action:" } },
		{ "2871",
			new String[] { "Checks core files destination", "*Cause:", "*Action:" } },
		{ "2872",
			new String[] { "Core files destination \"{5}\" on node \"{0}\" does not have too many old core dump files.", "*Cause:", "*Action:" } },
		{ "2873",
			new String[] { "Core files older than \"{2}\" days found in the core files destination \"{5}\" on node \"{0}\". [Expected = \"{4}\" ; Found = \"{3}\"]", "*Cause: Too many old core files found in the database core files destination.", "*Action: Move the old core files out of the database core files destination." } },
		{ "2874",
			new String[] { "An error occured while checking core files destination on node \"{0}\".", "*Cause: The check to verify the existence of old core files failed.", "*Action: This is an internal error. Contact Oracle Support Services." } },
		{ "2875",
				new String[] { "Old core files from core files destination should be archived regularly outside of database core files destination otherwise the file system will run out of space and diagnostic information will not be collected when a failure occurs.", "*Cause:", "*Action:" } },

		{ 
				"2878",
					new String[] { "Alert log messages indicating internal errors ORA-00600 errors", "*Cause:", "*Action:" } },
		{ "2879",
				new String[] { "Checks for ORA-00600 errors in the alert log", "*Cause:", "*Action:" } },
		{ "2880",
				new String[] { "Alert log messages indicating internal errors ORA-00600 errors", "*Cause:", "*Action:" } },
		{ "2881",
				new String[] { "Checks the alert log messages for ORA-00600 errors", "*Cause:", "*Action:" } },
		{ "2882",
				new String[] { "No ORA-00600 errors found in the alert log destination \"{4}\" on node \"{0}\".", "*Cause:", "*Action:" } },
		{ "2883",
				new String[] { "ORA-00600 errors found in the alert log in alert log destination \"{4}\" on node \"{0}\".", "*Cause: ORA-00600 errors were found in the alert log.", "*Action: See the alert log for more information. Contact Oracle Support Services if the errors persists." } },
		{ "2884",
				new String[] { "An error occured while checking for ORA-00600 errors in the alert log.", "*Cause: The check to verify the existence of ORA-00600 errors in the alert log failed.", "*Action: This is an internal error. Contact Oracle Support Services." } },
		{ "2885",
				new String[] { "Recurring ORA-00600 errors may lead to database block corruption or some serious issue. See the trace file for more information next to ORA-00600 error in the alert log. If the problem persists, contact Oracle Support Services.", "*Cause:", "*Action:" } },



		{ 
			"2888",
				new String[] { "Database alert log file size", "*Cause:", "*Action:" } },
		{ "2889",
				new String[] { "Checks the size of the database alert log file is not too big", "*Cause:", "*Action:" } },
		{ "2890",
				new String[] { "Database alert log file size", "*Cause:", "*Action:" } },
		{ "2891",
				new String[] { "Checks the size of the database alert log file is not too big", "*Cause:", "*Action:" } },
		{ "2892",
				new String[] { "No alert log greater than \"{2}\" found in the alert log destination \"{5}\" on node \"{0}\".", "*Cause:", "*Action:" } },
		{ "2893",
				new String[] { "Alert log files greater than \"{2}\" found in the alert log destination \"{5}\" on node \"{0}\". [Expected = \"{4}\" ; Found = \"{3}\"]", "*Cause: Alert log files greater than the indicated size found in the alert log destination.", "*Action: Rollover alert log to a new file and backup the old file." } },
		{ "2894",
				new String[] { "Error while checking the size of alert log file", "*Cause: The check to verify presence of large alert logs in the alert log destination failed.", "*Action: This is an internal error. Contact Oracle Support Services." } },
		{ "2895",
				new String[] { "If alert log file is larger than 50 MB, it should be rolled over to new file and old file should be backed up.", "*Cause:", "*Action:" } },			
				
				
		{ 
			"2900",
				new String[] { "DISK_ASYNCH_IO", "*Cause:", "*Action:" } },
		{ "2901",
				new String[] { "Checks DISK_ASYNCH_IO setting", "*Cause:", "*Action:" } },
		{ "2902",
				new String[] { "Oracle not linked with asynchronous I/O libraries and DISK_ASYNCH_IO = FALSE", "*Cause:", "*Action:" } },
		{ "2903",
				new String[] { "Oracle not linked with asynchronous I/O libraries but DISK_ASYNCH_IO = TRUE", "*Cause:", "*Action:" } },
		{ "2904",
				new String[] { "Error while checking DISK_ASYNCH_IO", "*Cause:", "*Action:" } },
				
				
		{ 
			"2908",
				new String[] { "Old trace files in background dump destination", "*Cause:", "*Action:" } },
		{ "2909",
				new String[] { "Checks the background dump destination for old trace files", "*Cause:", "*Action:" } },
		{ "2910",
				new String[] { "Old trace files in background dump destination", "*Cause:", "*Action:" } },
		{ "2911",
				new String[] { "Checks the background dump destination for old trace files", "*Cause:", "*Action:" } },
		{ "2912",
				new String[] { "Background dump destination \"{5}\" on node \"{0}\" does not have too many old trace files.", "*Cause:", "*Action:" } },
		{ "2913",
				new String[] { "Trace files older than \"{2}\" days found in the background dump destination \"{5}\" on node \"{0}\". [Expected = \"{4}\" ; Found = \"{3}\"]", "*Cause: Too many old trace files found in the background dump destination.", "*Action: Move the old trace files out of the background dump destination." } },
		{ "2914",
				new String[] { "Error while checking trace files in background dump destination", "*Cause: The check to verify the existence of old trace files failed.", "*Action: This is an internal error. Contact Oracle Support Services." } },
		{ "2915",
				new String[] { "Old trace files from background dump destination should regularly be archived outside ORACLE_BASE, otherwise ORACLE_BASE file system will run out of space and will not be able to collect diagnostic information when failure occurs.", "*Cause:", "*Action:" } },
				
		{ 
			"2918",
				new String[] { "Alert log messages indicating internal errors ORA-07445 errors", "*Cause:", "*Action:" } },
		{ "2919",
				new String[] { "Checks for ORA-07445 errors in alert log", "*Cause:", "*Action:" } },
		{ "2920",
				new String[] { "Alert log messages indicating internal errors ORA-07445 errors", "*Cause:", "*Action:" } },
		{ "2921",
				new String[] { "Checks for ORA-07445 errors in alert log", "*Cause:", "*Action:" } },
		{ "2922",
				new String[] { "No ORA-07445 errors found in the alert log destination \"{4}\" on node \"{0}\".", "*Cause:", "*Action:" } },
		{ "2923",
				new String[] { "ORA-07445 errors found in the alert log in alert log destination \"{4}\" on node \"{0}\".", "*Cause: ORA-07445 errors were found in the alert log.", "*Action: See the alert log for more information. Contact Oracle Support Services if the errors persists." } },
		{ "2924",
				new String[] { "An error occured while checking for ORA-07445 errors in the alert log.", "*Cause: The check to verify the existence of ORA-07445 errors in the alert log failed.", "*Action: This is an internal error. Contact Oracle Support Services." } },
		{ "2925",
				new String[] { "Recurring ORA-07445 errors may lead to database block corruption or some serious issue. See the trace file for more information next to ORA-07445 error in alert log. If the problem persists, contact Oracle Support Services.", "*Cause:", "*Action:" } },
				
		{
			"3000",
				new String[] { "All tablespaces are locally managed", "*Cause:", "*Action:" } },
		{ "3001",
				new String[] { "Checks that all tablespaces are locally managed", "*Cause:", "*Action:" } },
		{ "3002",
				new String[] { "All tablespaces are locally managed", "*Cause:", "*Action:" } },
		{ "3003",
				new String[] { "Database has one or more dictionary managed tablespace", "*Cause:", "*Action:" } },
		{ "3004",
				new String[] { "Error while checking locally managed tablespaces", "*Cause:", "*Action:" } },
		{ "3005",
				new String[] { "In order to reduce contention to the data dictionary, rollback data, and reduce the amount of generated redo, locally managed tablespaces should be used rather than dictionary managed tablespaces.", "*Cause:", "*Action:" } },

		{
			"3010",
				new String[] { "Tablespace allocation type", "*Cause:", "*Action:" } },
		{ "3011",
				new String[] { "Checks if the tablespace allocation type is UNIFORM for all tablespaces", "*Cause:", "*Action:" } },
		{ "3012",
				new String[] { "Tablespace allocation type is UNIFORM for all tablespaces", "*Cause:", "*Action:" } },
		{ "3013",
				new String[] { "Some tablespaces do not have allocation type as UNIFORM", "*Cause:", "*Action:" } },
		{ "3014",
				new String[] { "Error while checking tablespace allocation type", "*Cause:", "*Action:" } },
		{ "3015",
				new String[] { "It is recommended that for all locally managed tablespaces that the allocation type specified be SYSTEM to allow Oracle to automatically determine extent size based on the data profile.", "*Cause:", "*Action:" } },

		{ 
			"3020",
				new String[] { "Automatic segment storage management", "*Cause:", "*Action:" } },
		{ "3021",
				new String[] { "Checks all tablespaces are using automatic segment storage management", "*Cause:", "*Action:" } },
		{ "3022",
				new String[] { "All tablespaces are using automatic segment storage management", "*Cause:", "*Action:" } },
		{ "3023",
				new String[] { "Some tablespaces are not using automatic segment storage management", "*Cause:", "*Action:" } },
		{ "3024",
				new String[] { "Error while checking automatic segment storage management", "*Cause:", "*Action:" } },
		{ "3025",
				new String[] { "Starting with Oracle 9i, automatic segment space management (ASSM) can be used by specifying the SEGMENT SPACE MANAGEMENT clause, set to AUTO in the CREATE TABLESPACE statement. Implementing the ASSM feature allows Oracle to use bitmaps to manage the free space within segments. The bitmap describes the status of each data block within a segment, with respect to the amount of space in the block available for inserting rows. The current status of the space available in a data block is reflected in the bitmap allowing for Oracle to manage free space automatically with ASSM. ASSM tablespaces automate freelist management and remove the requirement/ability to specify PCTUSED, FREELISTS, and FREELIST GROUPS storage parameters for individual tables and indexes created in these tablespaces.", "*Cause:", "*Action:" } },

		{ 
			"3030",
				new String[] { "Average GC CR Block Receive Time", "*Cause:", "*Action:" } },
		{ "3031",
				new String[] { "Check Avg GC CR Block Receive Time", "*Cause:", "*Action:" } },
		{ "3032",
				new String[] { "Avg GC CR Block Receive Time Within Acceptable Range", "*Cause:", "*Action:" } },
		{ "3033",
				new String[] { "Avg GC CR Block Receive Time Outside Acceptable Range", "*Cause:", "*Action:" } },
		{ "3034",
				new String[] { "Error occurred while checking Avg GC CR Block Receive Time", "*Cause:", "*Action:" } },
		{ "3035",
				new String[] { "The average gc cr block receive time should typically be less than 15 milliseconds depending on your system configuration and volume.  This is the average latency of a consistent-read request round-trip from the requesting instance to the holding instance and back to the requesting instance.", "*Cause:", "*Action:" } },

		{ 
			"3040",
				new String[] { "Average GC Current Block Receive Time", "*Cause:", "*Action:" } },
		{ "3041",
				new String[] { "Check Avg GC Current Block Receive Time", "*Cause:", "*Action:" } },
		{ "3042",
				new String[] { "Avg GC CURRENT Block Receive Time Within Acceptable Range", "*Cause:", "*Action:" } },
		{ "3043",
				new String[] { "Avg GC CURRENT Block Receive Time Outside Acceptable Range", "*Cause:", "*Action:" } },
		{ "3044",
				new String[] { "Error occurred while checking Avg GC Current Block Receive Time", "*Cause:", "*Action:" } },
		{ "3045",
				new String[] { "The average global cache current block receive time should typically be less than 15 milliseconds depending on your system configuration and volume.  This is the average latency of a current request round-trip from the requesting instance to the holding instance and back to the requesting instance.", "*Cause:", "*Action:" } },


		{ 
			"3050",
				new String[] { "Automatic Undo Management", "*Cause:", "*Action:" } },
		{ "3051",
				new String[] { "Check automatic undo management", "*Cause:", "*Action:" } },
		{ "3052",
				new String[] { "Instance is using automatic undo management", "*Cause:", "*Action:" } },
		{ "3053",
				new String[] { "Instance is not using automatic undo management", "*Cause:", "*Action:" } },
		{ "3054",
				new String[] { "Error occurred while checking automatic undo management", "*Cause:", "*Action:" } },
		{ "3055",
				new String[] { "Oracle provides a fully automated mechanism, referred to as automatic undo management, for managing undo information and space. In this management mode, you create an undo tablespace, and the server automatically manages undo segments and space among the various active sessions.You should set the UNDO_MANAGEMENT initialization parameter to AUTO to enable automatic undo management.", "*Cause:", "*Action:" } },

		{ 
			"3060",
				new String[] { "Cluster Interconnects", "*Cause:", "*Action:" } },
		{ "3061",
				new String[] { "Check Cluster Interconnects", "*Cause:", "*Action:" } },
		{ "3062",
				new String[] { "Instance has Cluster Interconnects", "*Cause:", "*Action:" } },
		{ "3063",
				new String[] { "Instance does not have Cluster Interconnects", "*Cause:", "*Action:" } },
		{ "3064",
				new String[] { "Error occurred while checking Cluster Interconnects", "*Cause:", "*Action:" } },

		{ 
			"3070",
				new String[] { "Disks without disk_group", "*Cause:", "*Action:" } },
		{ "3071",
				new String[] { "Check disks without disk group", "*Cause:", "*Action:" } },
		{ "3072",
				new String[] { "No disks found which are not part of any disk group", "*Cause:", "*Action:" } },
		{ "3073",
				new String[] { "Disks \"{1}\" are not part of any disk group.",
						"*Cause: The indicated disks were found not to be part of any disk group.",
						"*Action: Create one or more disk groups from the indicated disks or add the\n"
	                              + "         indicated disks to any existing disk groups." } },
		{ "3074",
				new String[] { "Error occurred while checking disks without disk group", "*Cause:", "*Action:" } },
		{ "3075",
				new String[] { "The GROUP_NUMBER and DISK_NUMBER columns in V$ASM_DISK will only be valid if the disk is part of a disk group which is currently mounted by the instance. Otherwise, GROUP_NUMBER will be 0, and DISK_NUMBER will be a unique value with respect to the other disks that also have a group number of 0.", "*Cause:", "*Action:" } },

		{ 
			"3080",
				new String[] { "ASM disk I/O error", "*Cause:", "*Action:" } },
		{ "3081",
				new String[] { "Check ASM disk I/O errors", "*Cause:", "*Action:" } },
		{ "3082",
				new String[] { "No I/O errors found for ASM disks", "*Cause:", "*Action:" } },
		{ "3083",
				new String[] { "One or more I/O errors found for ASM disks", "*Cause:", "*Action:" } },
		{ "3084",
				new String[] { "Error occurred while checking ASM disk I/O errors", "*Cause:", "*Action:" } },
		{ "3085",
				new String[] { "Read errors can be the result of a loss of access to the entire disk or media corruptions on an otherwise a healthy disk. ASM tries to recover from read errors on corrupted sectors on a disk. When a read error by the database or ASM triggers the ASM instance to attempt bad block remapping, ASM reads a good copy of the extent and copies it to the disk that had the read error.\n\nIf the write to the same location succeeds, then the underlying allocation unit (sector) is deemed healthy. This might be because the underlying disk did its own bad block reallocation.\n\nIf the write fails, ASM attempts to write the extent to a new allocation unit on the same disk.If this write succeeds, the original allocation unit is marked as unusable.If the write fails, the disk is taken offline.\n\nOne unique benefit on ASM-based mirroring is that the database instance is aware of the mirroring. For many types of logical corruptions such as a bad checksum or incorrect System Change Number (SCN), the database instance proceeds through the mirror side looking for valid content and proceeds without errors.If the process in the database that encountered the read is in a position to obtain the appropriate locks to ensure data consistency, it writes the correct data to all mirror sides.\n\nWhen encountering a write error, a database instance sends the ASM instance a disk offline message.\n\nIf database can successfully complete a write to at least one extent copy and receive acknowledgment of the offline disk from ASM, the write is considered successful.\n\nIf the write to all mirror side fails, database takes the appropriate actions in response to a write error such as taking the tablespace offline.\n\nWhen the ASM instance receives a write error message from an database instance or when an ASM instance encounters a write error itself, ASM instance attempts to take the disk offline. ASM consults the Partner Status Table (PST) to see whether any of the disk''s partners are offline. If too many partners are already offline, ASM forces the dismounting of the disk group. Otherwise, ASM takes the disk offline.\n\nThe ASMCMD remap command was introduced to address situations where a range of bad sectors exists on a disk and must be corrected before ASM or database I/O", "*Cause:", "*Action:" } },

		{ 
			"3090",
				new String[] { "AUDSES$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3091",
				new String[] { "Check AUDSES$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3092",
				new String[] { "SYS.AUDSES1$ sequence cache size >= 10,000", "*Cause:", "*Action:" } },
		{ "3093",
				new String[] { "SYS.AUDSES1$ sequence cache size < 10,000", "*Cause:", "*Action:" } },
		{ "3094",
				new String[] { "Error occurred while checking AUDSES$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3095",
				new String[] { "Use large cache value of maybe 10,000 or more. NOORDER most effective, but impact on strict ordering. Performance. Might not get strict time ordering of sequence numbers. There are problems reported with Audses$ and ora_tq_base$ which are both internal sequences  . "
	+ "Also particularly if the order of the application sequence is not important or this is used during the login process and hence can be involved in a login storm then this needs to be taken care of. Some sequences need to be presented in a particular order and hence caching those is not a good idea but in the interest of performance if order does not matter then this could be cached and presented. This also manifests itself "
	+ "as waits in \"rowcache\" for \"dc_sequences\" which is a rowcache type for sequences. For Applications this can cause significant issues especially with Transactional Sequences." , "*Cause:", "*Action:" } },

		{ 
			"3100",
				new String[] { "ACTIVE_INSTANCE_COUNT", "*Cause:", "*Action:" } },
		{ "3101",
				new String[] { "Check ACTIVE_INSTANCE_COUNT is not set", "*Cause:", "*Action:" } },
		{ "3102",
				new String[] { "ACTIVE_INSTANCE_COUNT not set", "*Cause:", "*Action:" } },
		{ "3103",
				new String[] { "ACTIVE_INSTANCE_COUNT should not be set in 10g and above", "*Cause:", "*Action:" } },
		{ "3104",
				new String[] { "Error occurred while checking ACTIVE_INSTANCE_COUNT", "*Cause:", "*Action:" } },
		{ "3105",
				new String[] { "In 10g and 11g databases, init parameter ACTIVE_INSTANCE_COUNT should no longer be set.  This is because"
				    + " the RACG layer doesn't work take this parameter into account.  As an alternative, you should create a service with one preferred instance. "
				    + "Negative Consequences for setting ACTIVE_INSTANCE_COUNT: "
				    + "1. Cluster Managed Services, if defined using EM or \"srvctl add service\", do not know that the second instance can't be used."
				    + "  They could fail over to the secondary instance or be relocated there due to planned maintenance, but users would not be "
				    + "able to log on to the secondary instance. "
				    + "2. EM Agent cannot manage or monitor the database through the secondary instance. "
				    + "3. Data Guard CRS integration when performing failover/switchover will not respect the secondary instance. "
				    + "4. RLB and FAN may direct user connections to the secondary instance even though they cannot do any work there. ", "*Cause:", "*Action:" } },

		{ 
			"3110",
				new String[] { "Java VM version", "*Cause:", "*Action:" } },
		{ "3111",
				new String[] { "Checks Java VM version", "*Cause:", "*Action:" } },
		{ "3112",
				new String[] { "Java VM version meets or exceeds recommendation", "*Cause:", "*Action:" } },
		{ "3113",
				new String[] { "Java VM version does not meet the recommendation", "*Cause:", "*Action:" } },
		{ "3114",
				new String[] { "Error while checking Java VM version", "*Cause:", "*Action:" } },
		{ "3115",
				new String[] { "Investigate and correct these problems.", "*Cause:", "*Action:" } },

		{ 
			"3120",
				new String[] { "IDGEN$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3121",
				new String[] { "Check IDGEN$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3122",
				new String[] { "SYS.IDGEN1$ sequence cache size >= 1,000", "*Cause:", "*Action:" } },
		{ "3123",
				new String[] { "SYS.IDGEN1$ sequence cache size < 1,000", "*Cause:", "*Action:" } },
		{ "3124",
				new String[] { "Error occurred while checking IDGEN$ sequence cache size", "*Cause:", "*Action:" } },
		{ "3125",
				new String[] { "Sequence contention (SQ enqueue) can occur if SYS.IDGEN1$ sequence is not cached to 1000."
					+ "  This condition can lead to performance issues in RAC.  1000 is the default starting in version 11.2.0.1.", "*Cause:", "*Action:" } },

		{ "3130",
			new String[] { "Verification checks are not available for version \"{0}\"", "*Cause:", "*Action:" } },
		{ "3131",
			new String[] { "Database mandatory verification checks are not applicable", "*Cause:", "*Action:" } },
		{ "3132",
			new String[] { "Database Best Practices verification checks are not applicable", "*Cause:", "*Action:" } },
		{ "3133",
			new String[] { "Clusterware mandatory verification checks are not available for Oracle Grid Infrastructure version \"{0}\"", "*Cause:", "*Action:" } },
		{ "3134",
				new String[] { "Clusterware Best Practice checks are not available for Oracle Grid Infrastructure version \"{0}\"", "*Cause:", "*Action:" } },		
		{ "3135",
				new String[] { "OS mandatory verification checks are not available for Oracle Grid Infrastructure version \"{0}\"", "*Cause:", "*Action:" } },			
		{ "3136",
				new String[] { "OS Best Practice checks are not available for Oracle Grid Infrastructure version \"{0}\"", "*Cause:", "*Action:" } },
		{ "3137",
				new String[] { "ASM mandatory verification checks are not applicable.", "*Cause:", "*Action:" } },
		{ "3138",
				new String[] { "ASM best practices verification checks are not applicable.", "*Cause:", "*Action:" } },
		{ "3139",
				new String[] { "ASM disk rebalance operations in WAIT status", "*Cause:", "*Action:" } },
		{ "3140",
				new String[] { "Check ASM disk rebalance operations in WAIT status", "*Cause:", "*Action:" } },
		{ "3141",
				new String[] { "No ASM disk rebalance operations found which are in WAIT status", "*Cause:", "*Action:" } },
		{ "3142",
				new String[] { "One or more ASM disk rebalance operations found in WAIT status", 
						"*Cause: A query on V$ASM_OPERATION showed one or more ASM disk rebalance operations in WAIT status.", 
						"*Action: Identify the ASM rebalance operations in WAIT status by running the\n"
	                              + "         query \"SELECT * FROM V$ASM_OPERATION WHERE OPERATION LIKE 'REBAL'\n"
	                              + "         AND STATE LIKE 'WAIT'\" and resume the operations by altering\n"
	                              + "         rebalance power to a non-zero value for the related ASM disk groups." } },
		{ "3143",
				new String[] { "Error occurred while checking ASM disk rebalance operations in WAIT status", 
						"*Cause: An ASM query to obtain details of the ASM disk rebalance\n"
			                              + "         operations failed. Accompanying error messages provide\n"
			                              + "         detailed failure information.", 
			                        "*Action: Examine the accompanying error message for details, resolve\n"
			                              + "         problems identified and retry." } },
		{ "3144",
				new String[] { "The query \"SELECT * FROM V$ASM_OPERATION WHERE OPERATION LIKE ''REBAL'' AND STATE LIKE ''WAIT''\" returns the ASM disk rebalance operations currently in WAIT. The rebalance power can be manually altered using the statement \"ALTER DISKGROUP <diskgroup_name> REBALANCE POWER <power_value>\", where <diskgroup_name> is the name of the disk group related to the operation and <power_value> is a non-zero value to turn on ASM disk rebalancing.", "*Cause:", "*Action:" } },
		{ "3145",
				new String[] { "OS collections are not available for Oracle Grid Infrastructure version \"{0}\".", "*Cause:", "*Action:" } },
		
		{ 
			"3146",
				new String[] { "correctness of ASM disk group files ownership", "*Cause:", "*Action:" } },
		{ "3147",
				new String[] { "Check correctness of ASM disk group files ownership", "*Cause:", "*Action:" } },
		{ "3148",
				new String[] { "All ASM disk group files have correct ownership", "*Cause:", "*Action:" } },
		{ "3149",
				new String[] { "ASM disk group files \"{2}\" are incorrectly owned by users \"{3}\" respectively.", 
						"*Cause: A query showed that the indicated ASM disk group files were not\n"
			                              + "         owned by the Grid user.", 
			                        "*Action: Refer to MOS Note 1959446.1 to take corrective action." } },
		{ "3150",
				new String[] { "error occurred while checking for the correctness of ASM disk group files ownership", 
						"*Cause: An ASM query failed unexpectedly.", 
						"*Action: Examine the accompanying error messages for details." } },
		{ "3151",
				new String[] { "The query \"{0}\" provides the details of incorrect file ownership in ASM disk groups. Refer to MOS Note 1959446.1 for more information.", "*Cause:", "*Action:" } },
		
		{ 
			"3152",
				new String[] { "selectivity of ASM discovery string", "*Cause:", "*Action:" } },
		{ "3153",
				new String[] { "Check selectivity of ASM discovery string", "*Cause:", "*Action:" } },
		{ "3154",
				new String[] { "ASM discovery string is not set to a value that matches TTY devices.", "*Cause:", "*Action:" } },
		{ "3155",
				new String[] { "ASM discovery string is set to the value \"{1}\" that matches TTY devices.", 
						"*Cause: The ASM discovery string parameter ASM_DISKSTRING was set to a\n"
			                              + "         value that matches TTY devices.", 
			                        "*Action: Ensure that the parameter ASM_DISKSTRING is altered to a\n"
			                              + "         restrictive value that does not match TTY devices using the\n"
			                              + "         command ''asmcmd dsset --normal <discovery string>'' in ASM 11.2\n"
			                              + "         or later. If SPFILE is in use for 11.1 or earlier ASM, then\n"
			                              + "         use the command ''ALTER SYSTEM SET ASM_DISKSTRING=<discovery string>\n"
			                              + "         SCOPE=SPFILE;''. Otherwise, update the value of parameter\n"
			                              + "         ASM_DISKSTRING in the PFILE of each ASM instance." } },
		{ "3156",
				new String[] { "error occurred while checking for the selectivity of ASM discovery string", 
						"*Cause: An ASM query failed unexpectedly.", 
						"*Action: Examine the accompanying error messages for details." } },
		{ "3157",
				new String[] { "The query \"{0}\" provides the value of ASM_DISKSTRING parameter. Ensure that the parameter is not set to a value that matches TTY devices.", "*Cause:", "*Action:" } },
				
		{ "3158",
			new String[] { "Oracle Clusterware Application Cluster best practice checks are not available for version \"{0}\".", "*Cause:", "*Action:" } },
		{ "3159",
			new String[] { "Operating system best practice checks are not available for Oracle Clusterware Application Cluster version \"{0}\".", "*Cause:", "*Action:" } },

		{ 
			"3160",
				new String[] { "ASM failure groups", "*Cause:", "*Action:" } },
		{ "3161",
				new String[] { "Check for Exadata cell nodes with multiple ASM failure groups", "*Cause:", "*Action:" } },
		{ "3162",
				new String[] { "Each Exadata cell node contains only one ASM failure group.", "*Cause:", "*Action:" } },
		{ "3163",
				new String[] { "Exadata cell nodes \"{2}\" contain more than one ASM failure group.", 
						"*Cause: A query showed that the indicated Exadata cell nodes contain more\n"
			                              + "         than one ASM failure group.", 
			                        "*Action: It is advisable to have a single ASM failure group assigned to an\n"
			                              + "         Exadata cell node. Ensure that the indicated Exadata cell nodes\n"
			                              + "         contain only one ASM failure group." } },
		{ "3164",
				new String[] { "error occurred while checking the Exadata cell nodes for multiple ASM failure groups", 
						"*Cause: An ASM query failed unexpectedly.", 
						"*Action: Examine the accompanying error messages for details." } },
		{ "3165",
				new String[] { "The query \"SELECT DISTINCT REGEXP_SUBSTR(PATH,'[^/]+',2) AS CELL, FAILGROUP FROM V$ASM_DISK\" provides information about the Exadata cell nodes with multiple ASM failure groups. Ensure that the Exadata cell nodes contain only one ASM failure group.", "*Cause:", "*Action:" } },

		{ 
			"3167",
				new String[] { "ASM spare parameters", "*Cause:", "*Action:" } },
		{ "3168",
				new String[] { "Check for ASM spare parameters", "*Cause:", "*Action:" } },
		{ "3169",
				new String[] { "All ASM spare parameters have default values.", "*Cause:", "*Action:" } },
		{ "3170",
				new String[] { "ASM spare parameters \"{2}\" are set to values different from their default values.",
						"*Cause: A query showed that values of the indicated ASM spare parameters\n"
			                              + "         had been changed.",
			                        "*Action: Review and reset the values of the indicated ASM spare parameters\n"
			                              + "         before upgrade. If unable to resolve the issue, contact\n"
			                              + "         Oracle Support Services." } },
		{ "3171",
				new String[] { "An error occurred while checking ASM spare parameters.",
						"*Cause: An ASM query to obtain details of the spare parameters before\n"
			                              + "         upgrade failed unexpectedly. Accompanying error messages provide\n"
			                              + "         detailed failure information.",
			                        "*Action: Examine the accompanying error messages for details, resolve\n"
			                              + "         problems identified and retry." } },

		{ 
			"3172",
				new String[] { "Disk group ASM compatibility setting", "*Cause:", "*Action:" } },
		{ "3173",
				new String[] { "Check for disk group ASM compatibility setting", "*Cause:", "*Action:" } },
		{ "3174",
				new String[] { "ASM compatibility setting check passed for the ASM disk group \"{1}\".", "*Cause:", "*Action:" } },
		{ "3175",
				new String[] { "ASM compatibility for ASM disk group \"{1}\" is set to \"{2}\", which is less than the minimum supported value \"{3}\".",
						"*Cause: A query showed that the ASM disk group attribute \"compatible.asm\"\n"
			                              + "         for the indicated disk group was set to a value less than the\n"
			                              + "         minimum supported value.",
			                        "*Action: Ensure that the ASM compatibility of the indicated disk group is\n"
			                              + "         set to a value greater than or equal to the indicated minimum\n"
			                              + "         supported value by running the command ''asmcmd setattr -G\n"
			                              + "         <diskgroup> compatible.asm <value>''." } },
		{ "3176",
				new String[] { "An error occurred while checking ASM disk group compatibility attribute.",
						"*Cause: An ASM query to obtain details of the ASM compatibility disk group\n"
			                              + "         attribute failed. Accompanying error messages provide detailed\n"
			                              + "         failure information.",
			                        "*Action: Examine the accompanying error messages for details, resolve\n"
			                              + "         problems identified and retry." } },

		{ 
			"3177",
				new String[] { "Disk group RDBMS compatibility setting", "*Cause:", "*Action:" } },
		{ "3178",
				new String[] { "Check for disk group RDBMS compatibility setting", "*Cause:", "*Action:" } },
		{ "3179",
				new String[] { "RDBMS compatibility setting check passed for ASM disk group \"{1}\".", "*Cause:", "*Action:" } },
		{ "3180",
				new String[] { "RDBMS compatibility for ASM disk group \"{1}\" is set to \"{2}\", which is less than the minimum supported value \"{3}\".",
						"*Cause: A query showed that the ASM disk group attribute \"compatible.rdbms\"\n"
			                              + "         for the indicated disk group was set to a value less than the\n"
			                              + "         minimum supported value.",
			                        "*Action: Ensure that the RDBMS compatibility of the indicated disk group is\n"
			                              + "         set to a value greater than or equal to the indicated minimum\n"
			                              + "         supported value by running the command ''asmcmd setattr -G\n"
			                              + "         <diskgroup> compatible.rdbms <value>''." } },
		{ "3181",
				new String[] { "An error occurred while checking ASM disk group RDBMS compatibility attribute.",
						"*Cause: An ASM query to obtain details of the RDBMS compatibility disk\n"
			                              + "         group attribute failed. Accompanying error messages provide\n"
			                              + "         detailed failure information.",
			                        "*Action: Examine the accompanying error messages for details, resolve\n"
			                              + "         problems identified and retry." } },

		{ 
			"3182",
				new String[] { "ASM disk rebalance operations in WAIT status", "*Cause:", "*Action:" } },
		{ "3183",
				new String[] { "Check ASM disk rebalance operations in WAIT status", "*Cause:", "*Action:" } },
		{ "3184",
				new String[] { "No ASM disk rebalance operations found which are in WAIT status", "*Cause:", "*Action:" } },
		{ "3185",
				new String[] { "One or more ASM disk rebalance operations found in WAIT status", 
						"*Cause: A query on V$ASM_OPERATION showed one or more ASM disk rebalance operations in WAIT status.", 
						"*Action: Identify the ASM rebalance operations in WAIT status by running the\n"
	                              + "         query \"SELECT * FROM V$ASM_OPERATION WHERE PASS LIKE 'REBALANCE'\n"
	                              + "         AND STATE LIKE 'WAIT'\" and resume the operations by altering\n"
	                              + "         rebalance power to a non-zero value for the related ASM disk groups." } },
		{ "3186",
				new String[] { "Error occurred while checking ASM disk rebalance operations in WAIT status", 
						"*Cause: An ASM query to obtain details of the ASM disk rebalance\n"
			                              + "         operations failed. Accompanying error messages provide\n"
			                              + "         detailed failure information.", 
			                        "*Action: Examine the accompanying error message for details, resolve\n"
			                              + "         problems identified and retry." } },
		{ "3187",
				new String[] { "The query \"SELECT * FROM V$ASM_OPERATION WHERE PASS LIKE ''REBALANCE'' AND STATE LIKE ''WAIT''\" returns the ASM disk rebalance operations currently in WAIT. The rebalance power can be manually altered using the statement \"ALTER DISKGROUP <diskgroup_name> REBALANCE POWER <power_value>\", where <diskgroup_name> is the name of the disk group related to the operation and <power_value> is a non-zero value to turn on ASM disk rebalancing.", "*Cause:", "*Action:" } },
		
		{ 
			"3188",
				new String[] { "ASM disk group free space", "*Cause:", "*Action:" } },
		{ "3189",
				new String[] { "Check ASM disk group free space", "*Cause:", "*Action:" } },
		{ "3190",
				new String[] { "ASM disk group free space check passed.", "*Cause:", "*Action:" } },
		{ "3191",
				new String[] { "Free space on one or more ASM diskgroups is below the reccommended value of {3}.", 
						"*Cause: A query on V$ASM_DISKGROUP showed that free space on one or more\n"
			                              + "         ASM disk groups is below the indicated value.", 
			                        "*Action: Refer to MOS Note 473271.1 to take corrective action" } },
		{ "3192",
				new String[] { "Error occurred while checking ASM disk group free space.",
						"*Cause: An ASM query to obtain details of the ASM disk group failed.\n"
			                              + "         Accompanying error messages provide detailed failure information.",
			                        "*Action: Examine the accompanying error message for details, resolve\n"
			                              + "         problems identified and retry." } },
		{ "3193",
				new String[] { "The query ''{0}''  provides information about free space on ASM disk groups. Refer to MOS Note 473271.1 for more information.", "*Cause:", "*Action:" } },

		{ "3200",
			new String[] { "check 'dax_access' privilege", "*Cause:", "*Action:" } },
		{ "3201",
				new String[] { "checks whether the database user has the operating system privilege 'dax_access' if Direct Access (DAX) device is mounted", "*Cause:", "*Action:" } },
		{ "3202",
			new String[] { "User \"{0}\" does not have the operating system privilege \"{1}\" on node \"{2}\"", 
					"*Cause: A Direct Access (DAX) device ''/dev/dax'' was mounted on the node\n"
		                              + "         indicated  but the Oracle user does not have the required operating\n"
		                              + "         system privilege to access this device.", 
		                        "*Action: Ensure that the Oracle user has the indicated privilege. The\n"
		                              + "         privilege to access DAX device can be granted by running the\n"
		                              + "         command\n"
		                              + "         ''usermod -S files -K defaultpriv+=basic,dax_access <Oracle user>''\n"
		                              + "         as root." } },
		{ 
			"3203",
			new String[] { "ASM disk size consistency", "*Cause:", "*Action:" } },
		{ "3204",
			new String[] { "Check ASM disk groups for disk size consistency", "*Cause:", "*Action:" } },
		{ "3205",
			new String[] { "ASM disk size consistency check passed.", "*Cause:", "*Action:" } },
		{ "3206",
			new String[] { "The disks in the ASM disk group \"{1}\" have different sizes.", 
				"*Cause: The Cluster Verification Utility (CVU) found that disk size was not\n"
		                              + "         consistent across the disks in the indicated ASM disk group.", 
		                        "*Action: Use the query \"SELECT D.PATH,D.OS_MB,G.NAME FROM V$ASM_DISK D,\n"
		                              + "         V$ASM_DISKGROUP G WHERE G.GROUP_NUMBER=D.GROUP_NUMBER\" to retrieve\n"
		                              + "         the details of ASM disk sizes in the indicated ASM disk group.\n"
		                              + "         Ensure that disk size is consistent across the indicated ASM disk\n"
		                              + "         group and retry the operation." } },
		{ "3207",
			new String[] { "Error occurred while checking ASM disk size consistency.",
				"*Cause: An ASM query to obtain details of the ASM disk group failed.\n"
		                              + "         Accompanying error messages provide detailed failure information.",
		                        "*Action: Examine the accompanying error message for details, resolve\n"
		                              + "         problems identified and retry the operation." } },	
				
		{"9900", 
			new String[] { "CVU operation performed: " , "*Cause:","*Action:"}},
		{ "9901", 
			new String[] { "Date: ", "*Cause:","*Action:"}},
		{ "9902", 
			new String[] { "CVU home: ", "*Cause:","*Action:"}},
		{ "9903", 
			new String[] { "CVU operations performed: ", "*Cause:","*Action:"}},
		{ "9904", 
			new String[] {"Daemon ''{0}''", "*Cause:","*Action:"}},
		{ "9905", 
			new String[] {"Failures were encountered during execution of CVU verification request \"{0}\".", "*Cause:","*Action:"}},
		{ "9906", 
			new String[] { "Errors: ", "*Cause:","*Action:"}},
		{ "9907", 
			new String[] { "Warnings were encountered during execution of CVU verification request \"{0}\".", "*Cause:","*Action:"}},
		{ "9999",
				new String[] { "User", "*Cause:","*Action:" }},
		
		{ "10000",
			new String[] { "Close", "*Cause:","*Action:" }},
		{ "10001",
				new String[] { "Detailed report for Best Practices checks", "*Cause:","*Action:" }},
		{ "10002", 
			new String[] { "Summary of environment", "*Cause:","*Action:"}},
		{ "10003", 
			new String[] { "Name", "*Cause:","*Action:"}},
		{ "10004", 
			new String[] { "Value", "*Cause:","*Action:"}},
		{ "10005", 
			new String[] { "Cluster name", "*Cause:","*Action:"}},
		{ "10006", 
			new String[] { "Database name", "*Cause:","*Action:"}},
		{ "10007", 
			new String[] { "Database{0}", "*Cause:","*Action:"}},
		{ "10008", 
			new String[] { "Database version", "*Cause:","*Action:"}},
		{ "10009", 
			new String[] { "Database home", "*Cause:","*Action:"}},
		{ "10010", 
			new String[] { "Date (mm/dd/yyyy)", "*Cause:","*Action:"}},
		{ "10011", 
			new String[] { "Time (hh:mm:ss)", "*Cause:","*Action:"}},
		{ "10012", 
			new String[] { "System requirements", "*Cause:","*Action:"}},
		{ "10013", 
			new String[] { "System recommendations", "*Cause:","*Action:"}},
		{ "10014", 
			new String[] { "Clusterware requirements", "*Cause:","*Action:"}},
		{ "10015", 
				new String[] { "Clusterware recommendations", "*Cause:","*Action:"}},
		{ "10016", 
			new String[] { "Database requirement checks for \"{0}\"", "*Cause:","*Action:"}},
		{ "10017", 
			new String[] { "Database recommendation checks for \"{0}\"", "*Cause:","*Action:"}},
		{ "10018", 
			new String[] { "Network checks", "*Cause:","*Action:"}},
		{ "10019", 
			new String[] { "Verification Check", "*Cause:","*Action:"}},
		{ "10020", 
			new String[] { "Verification Result", "*Cause:","*Action:"}},
		{ "10021", 
			new String[] { "Verification Description", "*Cause:","*Action:"}},
		{ "10022", 
			new String[] { "Database(Instance)", "*Cause:","*Action:"}},
		{ "10023", 
			new String[] { "Additional Details", "*Cause:","*Action:"}},
		{ "10024", 
			new String[] { "Expected Value", "*Cause:","*Action:"}},
		{ "10025", 
			new String[] { "Actual Value", "*Cause:","*Action:"}},
		{ "10026", 
			new String[] { "not applicable", "*Cause:","*Action:"}},
		{ "10027", 
				new String[] { "not available", "*Cause:","*Action:"}},		
		{ "10028", 
			new String[] { "Complete report of this execution is saved in file \"{0}\"", "*Cause:","*Action:"}},
		{ "10029", 
			new String[] { "Following components are checked as part of this report (Click on each component listed below to navigate)", "*Cause:","*Action:"}},
		{ "10030", 
			new String[] { "PASSED", "*Cause:","*Action:"}},
		{ "10031", 
			new String[] { "FAILED", "*Cause:","*Action:"}},
		{ "10032", 
			new String[] { "WARNING", "*Cause:","*Action:"}},
		{ "10033", 
			new String[] { "ERROR", "*Cause:","*Action:"}},
		{ "10034", 
			new String[] { "MET", "*Cause:","*Action:"}},
		{ "10035", 
			new String[] { "NOT MET", "*Cause:","*Action:"}},
		{ "10036", 
			new String[] { "Error details", "*Cause:","*Action:"}},
		{ "10037", 
			new String[] { "Grid home", "*Cause:","*Action:"}},
		{ "10038", 
			new String[] { "Grid User", "*Cause:","*Action:"}},
		{ "10039", 
				new String[] { "Error details for node \"{0}\"", "*Cause:","*Action:"}},
		{ "10040", 
			new String[] { "More details for check : {0}", "*Cause:","*Action:"}},
		{ "10041", 
			new String[] { "Click for more details", "*Cause:","*Action:"}},
		{ "10042", 
			new String[] { "Click to view details", "*Cause:","*Action:"}},
		{ "10043", 
			new String[] { "Click to go to main index", "*Cause:","*Action:"}},
		{ "10044", 
				new String[] { "Could not find targets in the xml file", "*Cause:","*Action:"}},
		{ "10045", 
			new String[] { "Could not add the row as the number of columns in row mismatch with the number of column in table", "*Cause:","*Action:"}},
		{ "10046", 
			new String[] { "Details for \"{0}\" check", "*Cause:","*Action:"}},
		{ "10047", 
			new String[] { "Verification Summary", "*Cause:","*Action:"}},
		{ "10048", 
				new String[] { "References (URLs/Notes)", "*Cause:","*Action:"}},
		{ "10049", 
			new String[] { "Clusterware version", "*Cause:","*Action:"}},
		{ "10050", 
			new String[] { "Operating system", "*Cause:","*Action:"}},
		{ "10051", 
			new String[] { "Parameter \"{0}\" cannot be null", "*Cause:","*Action:"}},
		{ "10052", 
			new String[] { "Node", "*Cause:","*Action:"}},
		{ "10053", 
			new String[] { "details", "*Cause:","*Action:"}},
		{ "10054", 
			new String[] { "None", "*Cause:","*Action:"}},
		{ "10055", 
			new String[] { "Top", "*Cause:","*Action:"}},
		{ "10056", 
			new String[] { "Status", "*Cause:","*Action:"}},
		{ "10057", 
			new String[] { "Unknown", "*Cause:","*Action:"}},
		{ "10058", 
			new String[] { "Incorrect value of file or directory path provided", "*Cause:","*Action:"}},
		{ "10059", 
			new String[] { "Could not create the file at path \"{0}\" failed with error : {1}", "*Cause:","*Action:"}},
		{ "10060", 
				new String[] { "Could not delete the file at path \"{0}\" failed with error : {1}", "*Cause:","*Action:"}},
		{ "10061", 
				new String[] { "Could not find file \"{0}\" or execute permission denied", "*Cause:","*Action:"}},
		{ "10062", 
				new String[] { "Could not find any html browser installed", "*Cause:","*Action:"}},
		{ "10063", 
				new String[] { "Failed to open the html file \"{0}\" using browser \"{1}\" Error : {2}", "*Cause:","*Action:"}},
		{ "10064", 
				new String[] { "Cluster-wide error details", "*Cause:","*Action:"}},
		{ "10065", 
			new String[] { "Error", "*Cause:","*Action:"}},
		{ "10066", 
			new String[] { "Cause", "*Cause:","*Action:"}},
		{ "10067", 
			new String[] { "Action", "*Cause:","*Action:"}},
		{ "10068", 
				new String[] { "Header details not added to the xml report, ensure that basic details header is added", "*Cause:","*Action:"}},
		{ "10069", 
			new String[] { "not verified", "*Cause:","*Action:"}},
		{ "10070", 
			new String[] { "/boot mount", "*Cause:", "*Action:" } },
		{ "10071", 
			new String[] { "Checks /boot is mounted", "*Cause:", "*Action:" } },
		{ "10072", 
			new String[] { "/boot is mounted on node \"{0}\"", "*Cause:", "*Action:" } },
		{ "10073", 
				new String[] { "Required /boot data is not available on node \"{0}\""
						, "*Cause: The file ''/boot/symvers-<kernel_release>.gz'', required for proper driver installation, was not found on the indicated node."
						, "*Action: Ensure that /boot is mounted and /boot/symvers-<kernel_release>.gz is available on the node." } },
		{ "10075", 
				new String[] { "zeroconf check", "*Cause:", "*Action:" } },
		{ "10076", 
				new String[] { "Checks that OS network parameter NOZEROCONF is set to 'yes' or the parameter LINKLOCAL_INTERFACES is not set in case of SUSE Linux."
					, "*Cause:"
					, "*Action:" } },
		{ "10077", 
				new String[] { "NOZEROCONF parameter was not  specified or was not set to ''yes'' in file \"/etc/sysconfig/network\" on node \"{0}\""
					, "*Cause: During NOZEROCONF check, it was determined that NOZEROCONF parameter was not specified or was not set to ''yes'' in /etc/sysconfig/network file."
					, "*Action: Ensure NOZEROCONF is set to ''yes'' in /etc/sysconfig/network to disable 169.254/16 being added to the routing table." } },
		{ "10078", 
				new String[] { "LINKLOCAL_INTERFACES network parameter was defined in the file \"/etc/sysconfig/network/config\" on node \"{0}\"."
					, "*Cause: During LINKLOCAL_INTERFACES parameter check, it was determined that\n"
	                              + "         the LINKLOCAL_INTERFACES network parameter was defined in the\n"
	                              + "         /etc/sysconfig/network/config file."
					, "*Action: Ensure that the LINKLOCAL_INTERFACES network parameter is not\n"
	                              + "         defined in the /etc/sysconfig/network/config file to avoid having\n"
	                              + "         the link local addresses 169.254/16 added to the routing table." } },
		{ "10079", 
				new String[] { "Parameter \"{0}\" value in the file \"{1}\" cannot be verified on node \"{2}\"."
					, "*Cause: An error occurred while verifying the indicated parameter value in\n"
	                              + "         the indicated file on the indicated node. The accompanying messages\n"
	                              + "         provide detailed failure information."
					, "*Action: Examine the accompanying messages, resolve the indicated problems,\n"
	                              + "         and then retry the operation." } },
		{ "10080", 
				new String[] { "JAVAVM installation check in database" 
				, "*Cause:" 
				, "*Action:" } },
		{ "10081", 
				new String[] { "Checks the installation of Java Virtual Machine in the database" 
				, "*Cause:"
				, "*Action:" } },
		{ "10082", 
				new String[] { "Java Virtual Machine installed properly" 
					, "*Cause:"
					, "*Action:" } },
		{ "10083", 
				new String[] { "Java Virtual Machine is not installed properly" 
					, "*Cause: There were not enough JAVA objects in DBA_OBJECTS table."
					, "*Action: Refer to MOS note 397770.1 to take corrective action" } },
		{ "10084", 
				new String[] { "Error while checking JAVAVM installation in the database"
					, "*Cause: An error occurred while performing the check."
					, "*Action: Look at the accompanying messages for details on the cause of failure." } },
		{ "10090" 
					, new String[] { "Time zone file check" 
					, "*Cause:"
					, "*Action:" } },
		{ "10091" 
					, new String[] { "Checks the version of the time zone file" 
					, "*Cause:"
					, "*Action:" } },
		{ "10092" 
					, new String[] { "Time zone file is current" 
					, "*Cause:"
					, "*Action:" } },
		{ "10093", 
				new String[] { "Time zone patch upgrade should be performed" 
					, "*Cause:"
					, "*Action:" } },
		{ "10094",
		new String[] { "Error while checking Time Zone file"
			, "*Cause: An error occurred while performing the check."
			, "*Action: Look at the accompanying messages for details on the cause of failure." } },
		{ "10095", 
				new String[] { "The time zone files that are supplied with Oracle Database 11g Release 1 (11.1) have been updated from version 2 to version 4 to reflect changes in transition rules for some time zone regions. The changes might affect existing database data of TIMESTAMP WITH TIME ZONE data type. If you have not already updated your existing databases to time zone file version 4, you must do so prior to upgrading to Oracle Database 11g Release 1 (11.1). Refer to MOS note. 556477.1 for more information."
						, "*Cause:"
						, "*Action:" }}, 
		{ "10100"
					, new String[] { "Standby database check"
					, "*Cause:"
					, "*Action:" } }, 
		{ "10101"
				, new String[] { "Checks standby database existence" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10102" 
				, new String[] { "Standby databases exist" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10103" 
				, new String[] { "No standby databases were found" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10104" 
				, new String[] { "Error while checking standby databases" 
				, "*Cause: An error occurred while checking standby databases." 
				, "*Action: Look at the accompanying messages for details on the cause of failure." } }, 
		{ "10105"
				, new String[] { "At least one standby database must exist." 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10110" 
				, new String[] { "Multiuser services check" 
				, "*Cause:"
				, "*Action:" } }, 
		{ "10111"  
			, new String[] { "Checks Multiuser services are \"online\""
			, "*Cause:" 
			, "*Action:" } }, 		
		{ "10112"   
					, new String[] { "Multiuser services are \"online\" on node \"{0}\"" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10113"  
					, new String[] { "\"multi-user-server\" service is \"{0}\" on node \"{1}\"" 
					, "*Cause: The ''svcs svc:/milestone/multi-user-server'' command reported that the multi-user-server was not online on the specified node."
					, "*Action: Consult the OS documentation/System Administrator to bring up multi-user-server service." } }, 
		{ "10114"     
					, new String[] { "\"multi-user\" service is \"{0}\" on node \"{1}\"" 
					, "*Cause: The ''svcs svc:/milestone/multi-user'' command reported that the multi-user was not online on the specified node."
					, "*Action: Consult the OS documentation/System Administrator to bring up multi-user service." } }, 
		{ "10115"                          
					, new String[] { "Error while checking multiuser service"
					, "*Cause: An error occurred while checking multiuser service"
					, "*Action: Look at the accompanying messages for details on the cause of failure." } }, 
		{ "10120"   
					, new String[] { "Privileged group consistency for upgrade" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10121" 
					, new String[] { "Checks consistency of privileged group selection for upgrade" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10122" 
					, new String[] { "Privileged group selection was found consistent" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10123" 
				, new String[] { "Selected \"{0}\" group \"{1}\" is not same as the currently configured group \"{2}\" for existing Oracle Clusterware home \"{3}\"" 
					, "*Cause: An attempt to upgrade the database was rejected because the selected group was not the group configured for the existing Oracle Clusterware installation."
					, "*Action: Select the same groups as the currently configured groups of the existing Oracle Clusterware installation." } }, 
		{ "10124" 
				, new String[] { "Current selection of the \"{0}\" group could not be retrieved" 
					, "*Cause: The indicated group was not found selected or set to any valid operating system group name."
					, "*Action: Ensure that the indicated group is selected and set to some valid operating system group name." } }, 
		{ "10125" 
				, new String[] { "Error while checking privileged groups consistency. \nError: {0}" 
					, "*Cause: An error occurred while checking privileged groups consistency."
					, "*Action: Look at the accompanying messages for details on the cause of failure." } }, 
		{ "10126" 
				, new String[] { "Configured \"{0}\" group for Oracle Clusterware home \"{1}\" could not be retrieved" 
					, "*Cause: The indicated group could not be retrieved using the ''osdbagrp'' utility from the identified Oracle Clusterware home."
					, "*Action: Ensure that the indicated group is configured correctly and that the ''osdbagrp'' utility reports it correctly from the identified Oracle Clusterware home." } }, 
		{ "10127" 
				, new String[] { "verified" 
				, "*Cause:"
				, "*Action:" } }, 
		{ "10128" 
					, new String[] { "Selected \"{0}\" group \"{1}\" is not same as the currently configured group \"{2}\" for existing database home \"{3}\"" 
					, "*Cause: An attempt to upgrade the database was rejected because the selected group was not the group configured for the existing database installation."
					, "*Action: Select the same groups as the currently configured groups of the existing database installation." } }, 
		{ "10129" 
				, new String[] { "Configured \"{0}\" group for database home \"{1}\" could not be retrieved" 
					, "*Cause: The indicated group could not be retrieved using the ''osdbagrp'' utility from the identified database home."
					, "*Action: Ensure that the indicated group is configured correctly and that the ''osdbagrp'' utility reports it correctly from the identified database home." } }, 
		{ "10130" 
				, new String[] { "skipped" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10131" 
				, new String[] { "collected" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10132" 
					, new String[] { "nothing to collect" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10135"
					, new String[] { "FILESYSTEMIO_OPTIONS"
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10136" 
				, new String[] { "Checks FILESYSTEMIO_OPTIONS parameter" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10137"  
				, new String[] { "FILESYSTEMIO_OPTIONS = setall" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10138" 
					, new String[] { "FILESYSTEMIO_OPTIONS is not set to the recommended value of setall" 
					, "*Cause: An attempt to match the value of parameter FILESYSTEMIO_OPTIONS with the recommended value failed."
					, "*Action: Set the FILESYSTEMIO_OPTIONS to the recommended value using SQL statement 'alter system set'." } }, 
		{ "10139" 
					, new String[] { "Error while checking FIELSYSTEMIO_OPTIONS"
					, "*Cause: An attempt to check the value of the parameter FILESYSTEMIO_OPTIONS failed because the database was not configured correctly." 
					, "*Action: Ensure that the database is configured correctly and retry the operation." } }, 
		{ "10140" 
					, new String[] { "FILESYSTEMIO_OPTIONS=setall supports both direct I/O and asynchronus I/O which helps to achieve optimal performance with database data files" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10148" 
				, new String[] { "IP hostmodel"
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10149" 
				, new String[] { "Checks the current IP hostmodel configuration" 
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10150" 
				, new String[] { "The current IP hostmodel configuration for both IPV4 and IPV6 protocols does not match the required configuration on node \"{0}\". [Expected = \"{1}\" ; Found = \"{2}\"]" 
					, "*Cause: The IP hostmodel configuration on the indicated node for the specified protocols was ''strong'' and should have been ''weak''."
					, "*Action: Modify the IP hostmodel configuration to meet the required configuration. Use command ''ipadm set-prop -p hostmodel=weak [ipv4|ipv6]'' to modify the IP hostmodel configuration." } }, 
		{ "10151" 
					, new String[] { "The current IP hostmodel configuration for \"{0}\" protocol does not match the required configuration on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]" 
					, "*Cause: The IP hostmodel configuration on the indicated node for the specified protocol was ''strong'' and should have been ''weak''."
					, "*Action: Modify the IP hostmodel configuration to meet the required configuration. Use command ''ipadm set-prop -p hostmodel=weak [ipv4|ipv6]'' to modify the IP hostmodel configuration." } }, 
		{ "10153" 
				, new String[] { "GSD resource status"
				, "*Cause:" 
				, "*Action:" } }, 
		{ "10154" 
		, new String[] { "Checks the GSD resource status" 
			, "*Cause:" 
			, "*Action:" } }, 
		{ "10155" 
				, new String[] { "GSD resource is running and enabled on node \"{0}\"." 
					, "*Cause: GSD was found to be running and enabled on the indicated node."
					, "*Action: Stop and disable GSD using the commands ''srvctl stop nodeapps -g'' and ''srvctl disable nodeapps -g'' respectively." } }, 
		{ "10156" 
				, new String[] { "GSD resource is enabled on node \"{0}\"." 
					, "*Cause: GSD was found to be enabled on the indicated node."
					, "*Action: Disable GSD using the command ''srvctl disable nodeapps -g''." } },
		{ "10165" 
	+ ""					, new String[] { "I/O Completion Ports (IOCP) device status" 
					, "*Cause:" 
					, "*Action:" } }, 
		{ "10166" 
							, new String[] { "Checks the I/O Completion Ports (IOCP) device status" 
							, "*Cause:" 
							, "*Action:" } }, 
		{ "10167" 
							, new String[] { "I/O Completion Ports (IOCP) device status did not match the required value on node \"{0}\". [Expected = \"Available\"; Found = \"{1}\"]" 
							, "*Cause: IOCP device status was not ''Available'' on the indicated node. The IOCP device status must be ''Available'' in order to list the candidate disks when creating ASM disk group."
							, "*Action: Login as the root user and change the IOCP device status to ''Available'' using the command ''/bin/smitty iocp'' and reboot the node for the changes to take effect." } }, 
		{ "10168" 
							, new String[] { "Failed to obtain the I/O Completion Ports (IOCP) device status using command \"{0}\" on node \"{1}\"" 
							, "*Cause: An attempt to obtain the status of IOCP device failed on the indicated node."
							, "*Action: Ensure that the identified command exists and the current user has read/execute permissions for it." } }, 
		{ "10169" 
							, new String[] { "North America region (nam) is not installed on node \"{0}\"." 
							, "*Cause: The command ''localeadm -q nam'' reported that the North America region (nam) was not installed on the specified node."
							, "*Action: North America region (nam) must be installed, in order to install it use ''localeadm -a nam -d <packages_path>'', where <packages_path> is the full path to a directory where the Solaris packages are available like ''/cdrom/cdrom0/s0/Solaris_10/Product'' if using a Solaris Compact Disc." } }, 
		{ "10170" 
							, new String[] { "an error ocurred when trying to determine if North America region (nam) is installed on node \"{0}\"." 
							, "*Cause: An error ocurred while executing the command ''localeadm -q nam'' and failed to determine whether North America region (nam) was installed on the specified node."
							, "*Action: North America region (nam) must be installed. Consult the OS documentation/System Administrator to diagnose and fix the issue with the command ''localeadm -q nam'' and install the region using the command ''localeadm -a nam -d <packages_path>'', where <packages_path> is the full path to a directory where the Solaris packages are available like ''/cdrom/cdrom0/s0/Solaris_10/Product'' if using a Solaris Compact Disc." } }, 
		{ "10171" 
							, new String[] { "English locale is not installed on node \"{0}\"." 
							, "*Cause: The command ''pkg facet -H *locale.en*'' reported that the English locale was not installed on the specified node."
							, "*Action: The English locale must be installed. Issue ''pkg change-facet locale.en_US=true'' to install it." } }, 
		{ "10172" 
							, new String[] { "An error occurred when trying to determine if English locale is installed on node \"{0}\"." 
							, "*Cause: An error ocurred while executing the command ''pkg facet -H *locale.en*''. Installation of English locale on the node could not be verified."
							, "*Action: English locale must be installed. Consult the OS documentation or System Administrator to diagnose and fix the issue with the command ''pkg facet -H *locale.en*'' and install the locale using the command ''pkg change-facet locale.en_US=true''." } }, 
		{ "10173" 
							, new String[] { "North America region (nam) or English locale is installed on node \"{0}\"." 
							, "*Cause:" 
							, "*Action:" } }, 
		{ "10174" 
							, new String[] { "English locale installed"
								, "*Cause:" 
								, "*Action:" } },
		{ "10175" 
								, new String[] { "Checks that the English locale is installed"
							    , "*Cause:" 
							    , "*Action:" } },
		{ "10180" 
									, new String[] { "File system mount options for path {0}"		
									, "*Cause:" 
									, "*Action:" } },
		{ "10181" 
									, new String[] { "Checks the file system mount options"		
									, "*Cause:" 
										, "*Action:" } },
		{ "10182" 
									, new String[] { "Check for file system mount options passed for path \"{0}\""		
									, "*Cause:" 
									, "*Action:" } },
		{ "10183" 
										, new String[] { "File system path \"{0}\" is mounted with ''nosuid'' option on node \"{1}\"."		
										, "*Cause: The identified file system path is mounted with the ''nosuid'' option\n"
			                              + "         on the indicated node. This mount option creates permission problems\n"
			                              + "         in the cluster."
										, "*Action: Ensure that the identified file system path is not mounted with ''nosuid'' option." } },
		{ "10184" 
										, new String[] { "Could not find file system for the path \"{0}\" using command \"{1}\" on node \"{2}\""		
												, "*Cause: An error occurred while determining the file system for the identified path on the indicated node."
												, "*Action: Make sure that the identified path is a valid absolute path on the indicated node." } },
		{ "10185"		 
												, new String[] { "ASM(Instance)"
												, "*Cause:"
												, "*Action:" } },
		{ "10186"		 
												, new String[] { "ASM requirements"
												, "*Cause:" 
												, "*Action:" } },
		{ "10187"		 
												, new String[] { "ASM recommendations"
												, "*Cause:" 
												, "*Action:" } },
		{ "10200"		 
												, new String[] { "Oracle Clusterware Application Cluster requirements"
												, "*Cause:" 
												, "*Action:" } },
		{ "10201"		 
												, new String[] { "Oracle Clusterware Application Cluster manadatory checks are not available for version \"{0}\"."
												, "*Cause:" 
												, "*Action:" } },
		{ "10210"		 
												, new String[] { "error writing to the output file \"{0}\" for verification type \"{1}\": \"{2}\""
												, "*Cause: An error was encountered while writing the indicated output file."
												, "*Action: Correct the problem indicated in the accompanying messages, then reissue the original command." } },
		{ "10211"		 
												, new String[] { "An error occurred while writing the report." 
												, "*Cause: An error was encountered while writing one or more output files."
												, "*Action: Correct the problem indicated in the accompanying messages, then reissue the original command." } },
		{ "10212"		 
														, new String[] { "ASM disk group"
														, "*Cause:" 
														, "*Action:" } },
		{ "10213"		 
														, new String[] { "ASM disk"
														, "*Cause:" 
														, "*Action:" } },
		{ "10214"		 
														, new String[] { "ASM check"
														, "*Cause:" 
														, "*Action:" } },
		{ "10230"		 
														, new String[] { "Systemd login manager IPC parameter"
														, "*Cause:" 
														, "*Action:" } },
		{ "10231"		 
														, new String[] { "Checks systemd login manager parameter 'RemoveIPC' is disabled"
														, "*Cause:" 
														, "*Action:" } },
		{ "10232"		 
														, new String[] { "Systemd login manager parameter ''RemoveIPC'' is enabled in the configuration file \"{0}\" on node \"{1}\". [Expected=\"no\"; Found=\"{2}\"]"
														, "*Cause: The ''RemoveIPC'' systemd login manager parameter was found to be\n"
			                              + "         enabled on the indicated node. Enabling this parameter causes\n"
			                              + "         termination of Automatic Storage Management (ASM) instances when\n"
			                              + "         the last oracle/grid user session logs out."
														, "*Action: Set the ''RemoveIPC'' systemd login manager parameter to ''no'' in the\n"
			                              + "         identified configuration file on the indicated node." } },
		{ "10233"		 
														, new String[] { "Systemd login manager parameter ''RemoveIPC'' entry does not exist or is commented out in the configuration file \"{0}\" on node \"{1}\". [Expected=\"no\"]"
														, "*Cause: The ''RemoveIPC'' systemd login manager parameter entry was not found\n"
			                              + "         or was commented out in the identified configuration file on the\n"
			                              + "         indicated node. By default this parameter is enabled and it causes\n"
			                              + "         termination of Automatic Storage Management (ASM) instances when\n"
			                              + "         the last oracle/grid user session logs out."
														, "*Action: Add the entry ''RemoveIPC=no'' to the identified configuration file\n"
			                              + "         on the indicated node." } },
		{ "10234"
																, new String[] { "ASM Filter Driver configuration"
																		, "*Cause:" 
																		, "*Action:" } },
		{ "10235"
																			, new String[] { "Checks ASM Filter Driver configuration"
																			, "*Cause:" 
																			, "*Action:" } },
		{ "10236"	
																				, new String[] { "ASM Filter Driver configuration check passed on node \"{0}\"."
																						, "*Cause:" 
																						, "*Action:" } },
		{ "10237" 
																					, new String[] { "Existence of files \"{1}\" is not expected on node \"{0}\" before Clusterware installation or upgrade."
																						, "*Cause: The indicated files were found on the specified node."
																						, "*Action: Remove the indicated files and retry." } },
		{ "10238" 
																						, new String[] { "Error occurred while running commands \"{1}\" on node \"{0}\" to check for ASM Filter Driver configuration"
																						, "*Cause: An attempt to check for ASM Filter Driver configuration by running\n"
			                              + "         the indicated commands failed."
																						, "*Action: Ensure that the identified commands exist on the indicated node\n"
			                              + "         and that the current user has read/execute permissions and retry." } },
				{ "10239"
																							, new String[] { "ASM Filter Driver \"{1}\" is not expected to be loaded on node \"{0}\" before Clusterware installation or upgrade."
																							, "*Cause: An attempt to install or upgrade Clusterware on the indicated node\n"
			                              + "         was rejected because the indicated ASM Filter Driver was already\n"
			                              + "         loaded."
																							, "*Action: Refer to OS documentation to remove the indicated driver and\n"
			                              + "         retry the operation." } },
				{ "10240"	
																								, new String[] { "NFS server export options"
																										, "*Cause:" 
																										, "*Action:" } },
				{ "10241"																			
																								, new String[] { "Checks NFS server export options"
																								, "*Cause:" 
																								, "*Action:" } },
				{ "10242"																				
																											, new String[] { "NFS server export options check passed on node \"{0}\"."
																													, "*Cause:" 
																													, "*Action:" } },
				{ "10243"	
																										, new String[] { "Failed to mount \"{0}\" at location \"{1}\" with NFS mount options \"{2}\"."
																											, "*Cause: An attempt to mount the indicated file system at the indicated\n"
			                              + "         location with the indicated mount options failed because the\n"
			                              + "         ''insecure'' NFS export option was not used. The ''insecure'' option\n"
			                              + "         was required for Oracle Direct NFS to make connections using a\n"
			                              + "         non-privileged source port."
																											, "*Action: Ensure that the indicated network file system is exported with the\n"
			                              + "         \"insecure\" option and retry the operation. If the retry fails,\n"
			                              + "         examine the accompanying error message, resolve the problems\n"
			                              + "         indicated there, and then retry the operation again." } },
				{ "10248"
																											, new String[] { "The file \"{0}\" either does not exist or is not accessible on node \"{1}\". "
																												, "*Cause: A Cluster Verification Utility (CVU) operation could not complete,\n"
			                              + "         because the indicated file was not accessible on the node shown."
																												, "*Action: Ensure that the indicated file exists and can be accessed\n"
			                              + "         on the indicated node." } },
				{ "10250"
																													, new String[]  { "Access control attributes for {0}"
																															, "*Cause:" 
																															, "*Action:" } },
				{ "10251"
																														, new String[] 	{ "This check verifies that the permissions, owner and group requirements are met for the given path"
																																, "*Cause:" 
																																, "*Action:" } },
				{ "10252" 
																														, new String[]	{ "Access control attributes check for path \"{0}\" passed."
																															, "*Cause:" 
																															, "*Action:" } },
				{ "10253" 
																														, new String[] 	{ "The path \"{0}\" either does not exist or is not accessible on node \"{1}\". "
																															, "*Cause: The Cluster Verification Utility (CVU) determined that the\n"
			                              + "         indicated path was not accessible."
																															, "*Action: Ensure that the indicated path exists and can be accessed\n"
			                              + "         by the current user on the indicated node." } },
				{ "10254" 
																																, new String[] 	{ "The path \"{0}\" does not have read permission for the current user on node \"{1}\"."
																																	, "*Cause: A check for access control attributes found that the indicated\n"
			                              + "         path did not have read permission for the current user on the\n"
			                              + "         indicated node."
																															, "*Action: Ensure that the current user has read permission for the indicated\n"
			                              + "         path on the indicated node, and then retry the operation." } },
				{ "10255" 
																																	, new String[] 	{ "The path \"{0}\" does not have write permission for the current user on node \"{1}\"."
																																		, "*Cause: A check for access control attributes found that the indicated\n"
			                              + "         path did not have write permission for the current user on the\n"
			                              + "         indicated node."
																																		, "*Action: Ensure that the current user has write permission for the\n"
			                              + "         indicated path on the indicated node, and then retry the operation." } },
				{ "10256" 
																																		, new String[] 	{ "The path \"{0}\" does not have execute permission for the current user on node \"{1}\"."
																																				, "*Cause: A check for access control attributes found that the indicated\n"
			                              + "         path did not have execute permission for the current user on the\n"
			                              + "         indicated node."
																																				, "*Action: Ensure that the current user has execute permission for the\n"
			                              + "         indicated path on the indicated node, and then retry the operation." } },
				{ "10257" 
																																				, new String[] 	{ "The path \"{0}\" permissions did not match the expected octal value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																						, "*Cause: A check for access control attributes found that the permissions of\n"
			                              + "         the indicated path on the indicated node were different from the\n"
			                              + "         required permissions."
																																						, "*Action: Change the permissions of the indicated path to match the required\n"
			                              + "         permissions." } },
				{ "10258" 
																																					, new String[] 	{ "The path \"{0}\" permissions for owner did not match the expected octal value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																							, "*Cause: A check for access control attributes found that the owner\n"
			                              + "         permissions of the indicated path on the indicated node were\n"
			                              + "         different from the required permissions."
																																							, "*Action: Change the owner permissions of the indicated path to match the\n"
			                              + "         required permissions." } },
				{ "10259" 
																																						, new String[] 	{ "The path \"{0}\" permissions for group did not match the expected octal value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																								, "*Cause: A check for access control attributes found that the group\n"
			                              + "         permissions of the indicated path on the indicated node were\n"
			                              + "         different from the required permissions."
																																								, "*Action: Change the group permissions of the indicated path to match the\n"
			                              + "         required permissions." } },
				{ "10260" 
																																							, new String[] 	{ "The path \"{0}\" permissions for others did not match the expected octal value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																									, "*Cause: A check for access control attributes found that the others\n"
			                              + "         permissions of the indicated path on the indicated node were\n"
			                              + "         different from the required permissions."
																																									, "*Action: Change the others permissions of the indicated path to match the\n"
			                              + "         required permissions." } },
				{ "10261" 
																																								, new String[] 	{ "The path \"{0}\" owner did not match the expected value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																										, "*Cause: A check for access control attributes found that the owner of the\n"
			                              + "         indicated path on the indicated node was different from the\n"
			                              + "         required owner."
																																										, "*Action: Change the owner of the indicated path to match the required owner." } },
				{ "10262" 
																																									, new String[] 	{ "The path \"{0}\" group did not match the expected value on node \"{1}\". [Expected = \"{2}\" ; Found = \"{3}\"]"
																																											, "*Cause: A check for access control attributes found that the group of the\n"
			                              + "         indicated path on the indicated node was different from the\n"
			                              + "         required group."
																																											, "*Action: Change the group of the indicated path to match the required group." } },
				{ "10263"
																																														, new String[] { "Logical partition capacity entitlement check"
																																															, "*Cause:" 
																																															, "*Action:" } },
				{ "10264"
																																															, new String[] { "Checks logical partition capacity entitlement"
																																																, "*Cause:" 
																																																, "*Action:" } },
				{ "10265"	
																																																, new String[] { "Logical partition capacity entitlement check passed on node \"{0}\"."
																																																		, "*Cause:" 
																																																		, "*Action:" } },
				{ "10266" 
																																																		, new String[] { "Error occurred while running command \"{1}\" on node \"{0}\" to check for logical partition capacity entitlement."
																																																			, "*Cause: An attempt to check for logical partition entitled capacity by\n"
			                              + "         running the indicated command failed. The accompanying messages\n"
			                              + "         provide detailed failure information."
																																																			, "*Action: Examine the accompanying messages, resolve the identified issues,\n"
			                              + "         and then retry the operation after ensuring that the identified\n"
			                              + "         command exists on the indicated node and that the current user\n"
			                              + "         has permission to execute the command." } },
				{ "10269" 
																																												, new String[] { "Logical partition entitled processing capacity is configured with a value less than expected on node \"{0}\".[Expected = \"{2}\" ; Found = \"{1}\"]"
																																														, "*Cause: A check for capacity entitlement on the indicated node found that\n"
			                              + "         the entitled processing capacity is less than the expected value."
																																														, "*Action: Refer to OS documentation to configure capacity entitlement of the\n"
			                              + "         logical partition to more than the indicated expected value, and\n"
			                              + "         then retry the operation." } },

                { DUMMY, new String[] { "Dummy message", "Cause", "Action" } }
        };
  
  

  /**
   * ListResourceBundle calls this when it first needs a key for a given bundle instance. It copies
   * the key/value pairs into its own map, so later lookups do not call this method again. The rows
   * must keep the {String key, non-null value} shape, because ListResourceBundle expects each key
   * to be a String and rejects null keys or values with NullPointerException.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance and every caller shares one
    // table. If a key is absent from it, ResourceBundle looks in any parent bundle and then throws
    // MissingResourceException.
    return contents;
  }
}
