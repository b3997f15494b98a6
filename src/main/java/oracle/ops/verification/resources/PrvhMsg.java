/*
 * Supplies the text for a family of verification messages as a locale-independent resource bundle
 * that maps string codes to three-part entries. Each key is a message code, either four digits
 * zero-padded such as "0100" or the five-digit "99999". Each value is a String array of three
 * elements, in this order: the message pattern, a "*Cause:" text and an "*Action:" text. The
 * entries cover file-system path checks (restricted deletion flag, existence, owner/group/other
 * permission bits, set-ID bits, unreadable files, unknown user or group IDs), diagnostics progress
 * notices, and the 0500-range checks on server categories and IPC protocol. The standard
 * ResourceBundle machinery calls getContents once to build its key lookup, so nothing else in this
 * class runs or holds state.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle with no locale suffix in its name, this class is the root bundle for its
 * base name, so ResourceBundle.getBundle falls back to it when no localized sibling class matches.
 * A lookup of a code absent from the table, such as "0151" through "0154" or anything between
 * "0161" and "0499", therefore finds no parent to consult and ends in MissingResourceException.
 * Because every value is a String array, callers must read entries with getStringArray or
 * getObject; getString on any key would fail with ClassCastException.
 */
public class PrvhMsg extends ListResourceBundle implements PrvhMsgID
{
  /**
   * Hands the whole table to ListResourceBundle, which reads it the first time any key is looked
   * up and copies each pair into its own lookup map. A null key or null value anywhere in the
   * table would make that first lookup throw NullPointerException. If two rows ever shared a key,
   * the one loaded later would silently replace the earlier one. This method returns the static
   * array itself on every call, so every instance of this bundle and every caller receives that
   * same array object.
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Rows are {code, String[]{pattern, cause, action}}, and the three-element order must hold
   * because readers pick the text by position. Patterns follow MessageFormat rules: {n} marks
   * argument slots and a doubled quote '' yields one literal apostrophe, so adding a lone
   * apostrophe would swallow the text that follows when formatted. For example, formatting the
   * "0102" pattern with the arguments "/tmp/x" and "node1" yields: File "/tmp/x" does not exist on
   * node "node1". The path messages take the path as {0} and the node as {1}, or for the
   * permission entries the permission string as {1} and the node as {2}. Entries such as "0155" to
   * "0157" and "0160" keep bare "*Cause:" and "*Action:" markers with no further text.
   */
  private static final Object[][] contents =
  {
  // 0100 to 0199
  // Path check
  {
    "0100", new String[] {
      "Restricted deletion flag is not set for path \"{0}\" on node \"{1}\".",
      "*Cause: The Cluster Verification Utility (CVU) determined that the\n" + 
      "         indicated path did not have restricted deletion flag (sticky bit)\n" +
      "         set on the indicated node.",
      "*Action: Ensure that the indicated path has the restricted deletion flag set.\n" +
      "         Use the operating system command ''chmod +t <path>'' to set the\n" +
      "         restricted deletion flag for the indicated file system path."
    }
  },
  {
    "0101", new String[] {
      "Restricted deletion flag is set for path \"{0}\" on node \"{1}\".",
      "*Cause: The Cluster Verification Utility (CVU) determined that the indicated\n" + 
      "         path had a restricted deletion flag (sticky bit) set on the\n" +
      "         indicated node.",
      "*Action: Ensure that the indicated path does not have the restricted deletion\n" +
      "         flag set. Use the operating system command ''chmod -t <path>'' to\n" +
      "         remove the restricted deletion flag for the indicated file\n" +
      "         system path."
    }
  },
  {
    "0102", new String[] {
      "File \"{0}\" does not exist on node \"{1}\".",
      "*Cause: The Cluster Verification Utility (CVU) determined that the\n" + 
      "         indicated file did not exist on the indicated node.",
      "*Action: Ensure that the indicated file exists."
    }
  },
  {
    "0103", new String[] {
      "Directory \"{0}\" does not exist on node \"{1}\".",
      "*Cause: The Cluster Verification Utility (CVU) determined that the\n" + 
      "         indicated directory did not exist on the indicated node.",
      "*Action: Ensure that the indicated directory exists."
    }
  },
  {
    "0104", new String[] {
      "Link \"{0}\" does not exist on node \"{1}\".",
      "*Cause: The Cluster Verification Utility (CVU) determined that the\n" + 
      "         indicated file system link did not exist on the indicated node.",
      "*Action: Ensure that the indicated file system link exists."
    }
  },
  {
    "0105", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" + 
      "         did not have read permissions for the owner on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for the owner."
    }
  },
  {
    "0106", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have write permissions for the owner on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the owner."
    }
  },
  {
    "0107", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the owner."
    }
  },
  {
    "0108", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the file''s group on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for the file''s group."
    }
  },
  {
    "0109", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the file''s group on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the file''s group."
    }
  },
  {
    "0110", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the file''s group on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the file''s group."
    }
  },
  {
    "0111", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for others."
    }
  },
  {
    "0112", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for others."
    }
  },
  {
    "0113", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for others."
    }
  },
  {
    "0114", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner, file''s group, and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner, file''s group and\n" +
      "         other on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for user, file''s group and others."
    }
  },
  {
    "0115", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner, file''s group, and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner, file''s group and\n" +
      "         others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the owner, file''s group and others."
    }
  },
  {
    "0116", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner, file''s group, and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner, file''s group and\n" +
      "         others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the owner, file''s group and others."
    }
  },
  {
    "0117", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for the owner and file''s group."
    }
  },
  {
    "0118", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the owner and file''s group."
    }
  },
  {
    "0119", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the owner and file''s group."
    }
  },
  {
    "0120", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for the owner and others."
    }
  },
  {
    "0121", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the owner and others."
    }
  },
  {
    "0122", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the owner and others."
    }
  },
  {
    "0123", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the file''s group and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions for the file''s group and others."
    }
  },
  {
    "0124", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the file''s group and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions for the file''s group and others."
    }
  },
  {
    "0125", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the file''s group and\n" +
      "         others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions for the file''s group and others."
    }
  },
  {
    "0126", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner or file''s group, or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner, file''s group\n" +
      "         and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the owner or file''s group or others."
    }
  },
  {
    "0127", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner or file''s group, or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner, file''s group\n" +
      "         and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the owner or file''s group or others."
    }
  },
  {
    "0128", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner or file''s group, or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner, file''s group\n" +
      "         and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the owner or file''s group or others."
    }
  },
  {
    "0129", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner or file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the owner or file''s group."
    }
  },
  {
    "0130", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner or file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the owner or file''s group."
    }
  },
  {
    "0131", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner or file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner and file''s group\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the owner or file''s group."
    }
  },
  {
    "0132", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the owner and others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the owner or others."
    }
  },
  {
    "0133", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the owner and others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the owner or others."
    }
  },
  {
    "0134", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the owner and others on the\n" +
      "         indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the owner or others."
    }
  },
  {
    "0135", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the file''s group or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions for the file''s group and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the file''s group or others."
    }
  },
  {
    "0136", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the file''s group or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions for the file''s group and others\n" +
      "         on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the file''s group or others."
    }
  },
  {
    "0137", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the file''s group or others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions for the file''s group and\n" +
      "         others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the file''s group or others."
    }
  },
  {
    "0138", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the owner or file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions either for the owner or owning\n" +
      "         group and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the owner or file''s group and others."
    }
  },
  {
    "0139", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the owner or file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions either for the owner or owning\n" +
      "         group and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the owner or file''s group and others."
    }
  },
  {
    "0140", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the owner or file''s group and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions either for the owner or owning\n" +
      "         group and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the owner or file''s group and others."
    }
  },
  {
    "0141", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for the file''s group or owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions either for the file''s group or\n" +
      "         the owner and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for the file''s group or the owner and others."
    }
  },
  {
    "0142", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for the file''s group or owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions either for the file''s group or\n" +
      "         the owner and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for the file''s group or the owner and others."
    }
  },
  {
    "0143", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for the file''s group or owner and others on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions either for the file''s group or\n" +
      "         the owner and others on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for the file''s group or the owner and others."
    }
  },
  {
    "0144", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have read permissions for others or the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the read permissions either for others or the owner\n" +
      "         and file''s group on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the read\n" +
      "         permissions either for others or the owner and file''s group."
    }
  },
  {
    "0145", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have write permissions for others or the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the write permissions either for others or the owner\n" +
      "         and file''s group on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the write\n" +
      "         permissions either for others or the owner and file''s group."
    }
  },
  {
    "0146", new String[] {
      "Path \"{0}\" with permissions \"{1}\" does not have execute permissions for others or the owner and file''s group on node \"{2}\".",
      "*Cause: A check for file system attributes found that the indicated path\n" +
      "         did not have the execute permissions either for others or the owner\n" +
      "         and file''s group on the indicated node.",
      "*Action: Change the permissions of the indicated path to grant the execute\n" +
      "         permissions either for others or the owner and file''s group."
    }
  },
  {
    "0147", new String[] {
      "Set group ID bit is not set for file \"{0}\" on node \"{1}\".",
      "*Cause: The set group ID bit was not set for the identified file on the\n" +
      "         indicated node.",
      "*Action: Log in as the root user and set the set group ID bit for the\n" +
      "         identified file using command ''chmod g+s < file>''."
    }
  },
  {
    "0148", new String[] {
      "Set group ID bit is set for file \"{0}\" on node \"{1}\".",
      "*Cause: The set group ID bit was set for the identified file on the\n" +
      "         indicated node.",
      "*Action: Log in as the root user and remove the set group ID bit for the\n" +
      "         identified file using command ''chmod g-s < file>''."
    }
  },
  {
    "0149", new String[] {
      "Set user ID bit is set for file \"{0}\" on node \"{1}\".",
      "*Cause: The set user ID bit was set for the identified file on the\n" +
      "         indicated node.",
      "*Action: Log in as the root user and remove the set user ID bit for the\n" +
      "         identified file using command ''chmod -s < file>''."
    }
  },
  {
    "0150", new String[] {
      "failure to open file \"{0}\" to read on node \"{1}\". Operation failed with error \"{2}\"",
      "*Cause: An attempt to read the specified file failed on the indicated\n" +
      "         node because of the indicated error.",
      "*Action: Ensure that the file exists at the indicated path and the user\n" +
      "         running diagnostics operations has read permissions on the indicated\n" +
      "         file."
    }
  },
  {
  "0155", new String[] {
      "Diagnostics operations are already in progress on node \"{0}\". Wait for \"{1}\" seconds for the results to be made available under \"{2}\" directory.",
      "*Cause:",
      "*Action:"
    }
  },
  {
  "0156", new String[] {
      "Diagnosing file and directory permissions.",
      "*Cause:",
      "*Action:"
    }
  },
  {
  "0157", new String[] {
      "File and directory permissions diagnosis complete.",
      "*Cause:",
      "*Action:"
    }
  },
  {
    "0158", new String[] {
      "User ID \"{0}\" does not exist on node \"{1}\".",
      "*Cause: The specified user ID did not exist on the specified node.",
      "*Action: Create the user with specified ID on the specified node."
    }
  },
  {
    "0159", new String[] {
      "Group ID \"{0}\" does not exist on node \"{1}\".",
      "*Cause: The specified group ID did not exist on the specified node.",
      "*Action: Create the group with specified group ID on the specified node."
    }
  },
  {
    "0160", new String[] {
      "Constraints are not defined for path \"{0}\"",
      "*Cause:",
      "*Action:"
    }
  },
  // 0500 to 0599
  {
    "0500", new String[] {
      "Server categories \"{0}\" exist with a leaf role.",
      "*Cause: Indicated server categories were found to be configured with a leaf role.\n" +
      "         An attribute setting of ''ACTIVE_CSS_ROLE=leaf'' was found for each of these\n" +
      "         server categories. Nodes with CSS role of leaf are not supported in Oracle\n" +
      "         Clusterware 19c onward.",
      "*Action: Modify each of the indicated server categories to have an attribute setting of\n" +
      "         ''ACTIVE_CSS_ROLE=hub''.  Otherwise, delete the indicated server categories\n" +
      "         after performing one of the following two corrective actions for each of the\n" +
      "         server pools which uses any of the indicated server categories: (1) Delete that\n" +
      "         server category from its SERVER_CATEGORY attribute, if multiple categories are\n" +
      "         indicated.  Otherwise, delete the server pool. (2) Modify the SERVER_CATEGORY\n" +
      "         of the server pool to replace the indicated server category with a server\n" +
      "         category that is not configured with a leaf role."
    }
  },
  {
  "0501", new String[] {
      "ASM filter driver discovery diskstring \"{0}\" is invalid.",
      "*Cause: Cluster Verification Utility check found that the indicated ASM\n" +
      "         filter driver discovery diskstring contains path names that are\n" +
      "         invalid OS path names.",
      "*Action: Use the command ''asmcmd afd_dsget'' to get the current discovery\n" +
      "         string. Ensure that the discovery string is set correctly to the\n" +
      "         path names that the OS accepts using the command ''asmcmd afd_dsset\n" +
      "         <afd_diskstring>'' and retry the operation."
    }
  },
  {
  "0510", new String[] {
      "IPC protocol used by ASM instances is inconsistent across the cluster nodes. ASM instances use the \"{0}\" protocol on nodes \"{1}\" and \"{2}\" protocol on nodes \"{3}\".",
      "*Cause: Cluster Verification Utility (CVU) found that IPC protocol used by\n" +
      "         ASM instances was not consistent across the cluster nodes.",
      "*Action: Ensure that ASM instances use the same protocol on all the cluster\n" +
      "         nodes for IPC communication. Run the command ''make -f\n" +
      "         $ORACLE_HOME/rdbms/lib/ins_rdbms.mk ipc_rds ioracle'' to change the\n" +
      "         protocol to ''rds'' or command ''make -f\n" +
      "         $ORACLE_HOME/rdbms/lib/ins_rdbms.mk ipc_g ioracle'' to change the\n" +
      "         protocol to ''udp'' on the applicable nodes to make the IPC protocol\n" +
      "         consistent across the cluster nodes. Refer to MOS note 2345406.1\n" +
      "         for more details."
    }
    },
  {
  "0512", new String[] {
      "ASM instances use the IPC protocol ''UDP'' for IPC on nodes \"{0}\".",
      "*Cause: The Cluster Verification Utility (CVU) found that the Inter-process\n" +
      "         Communication (IPC) protocol used by ASM instances was not Reliable\n" +
      "         Datagram Sockets (RDS) on the indicated nodes. The User Datagram\n" +
      "         Protocol (UDP) linked Oracle binary upgrade failed on Oracle\n" +
      "         Exadata environments.",
      "*Action: Ensure that the ASM instances use the RDS protocol for IPC\n" +
      "         on the indicated nodes by running the command\n" +
      "         ''make -f $ORACLE_HOME/rdbms/lib/ins_rdbms.mk ipc_rds ioracle''.\n" +
      "         Refer to MOS note 2345406.1 for more details."
    }
  },
  {
  "0513", new String[] {
      "ASM instances use the IPC protocol ''RDS'' for IPC on nodes \"{0}\".",
      "*Cause: The Cluster Verification Utility (CVU) found that the Inter-process\n" +
      "         Communication (IPC) protocol used by ASM instances was not User\n" +
      "         Datagram Protocol (UDP) on the indicated nodes. The Reliable\n" +
      "         Datagram Sockets (RDS) linked Oracle binary upgrade failed on\n" +
      "         non-Oracle Exadata environments.",
      "*Action: Ensure that the ASM instances use the UDP protocol for IPC\n" +
      "         on the indicated nodes by running the command\n" +
      "         ''make -f $ORACLE_HOME/rdbms/lib/ins_rdbms.mk ipc_g''."
    }
  },

   {
    "99999", new String[] {
      "Dummy message",
      "Cause",
      "Action"
    }
  }
  };
}
