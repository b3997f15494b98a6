package oracle.cluster.verification.pluggable;

import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This enum represents the list of pluggable task that uses data files
 * for fixup.
 *
 */
public enum PluggableTasksWithFixupData {
   /**
    * This enum represents the Check Boot Mounted pluggable task.
    *
    */
   CHECK_BOOT_MOUNTED,
   /**
    * This enum represents the Check IOCP Status pluggable task.
    *
    */
   CHECK_IOCP_STATUS,
   /**
    * This enum represents the Check DAX access pluggable task.
    *
    */
   CHECK_DAX_ACCESS,
   /**
    * This enum represents the Check ZEROCONF pluggable task.
    *
    */
   CHECK_ZEROCONF,
   /**
    * This enum represents the Check GSD Resource pluggable task.
    *
    */
   CHECK_GSD_RESOURCE,
   /**
    * This enum represents the Check DefaultTasksMax pluggable task.
    *
    */
   CHECK_DEFAULTTASKSMAX,
   /**
    * This enum represents the Check Enabled Huge Page pluggable task.
    *
    */
   ENABLED_HUGE_PAGE,
   /**
    * This enum represents the Check Max Locked Mem pluggable task.
    *
    */
   MAX_LOCKED_MEM,
   /**
    * This enum represents the Memlock Limit pluggable task.
    *
    */
   MEMLOCK_LIMIT,
   /**
    * This enum represents the Reverse Path Filter pluggable task.
    * 
    */
   REVERSE_PATH_FILTER;

   /**
    * To check a value in the enum, ignoring case.
    * 
    * @param taskID string representing the enum value
    * @return boolean true if the value exists, false otherwise
    */
   public static boolean contains(String taskID) {
      // A null or empty ID is reported as absent instead of reaching valueOf.
      if (!VerificationUtil.isStringGood(taskID)) {
         return false;
      }
      
      try {
         // Matching ignores case because the ID is upper-cased first, so "check_zeroconf" matches
         // CHECK_ZEROCONF.
         valueOf(taskID.toUpperCase());
         return true;
      } catch (IllegalArgumentException iae) {
         return false;
      }
   }

}
