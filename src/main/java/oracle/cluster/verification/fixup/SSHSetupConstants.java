/*
 * Builds the file names, paths and command arguments used to set up SSH user equivalence through
 * the exectask helper. Every field is an implicitly public static final interface constant,
 * computed once when the interface is first initialized, and the later paths are built from the
 * work directory defined above them.
 */
package oracle.cluster.verification.fixup;

import java.util.Calendar;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

public interface SSHSetupConstants {
	
    String DEST_LOC = VerificationUtil.getDestLoc();
    
    String CVU_SUBDIR_LOC = VerificationUtil.getCVUSubDirPath();

    /**
     * The current time in milliseconds makes the name unique per run, for example 1000 gives
     * "CVU_1000_SSH_SETUP", and it stays fixed for as long as this interface stays loaded.
     */
    String SSH_SETUP_WORK_DIR_NAME = "CVU_" + 
      Calendar.getInstance().getTimeInMillis() + "_SSH_SETUP";
    
    /**
     * The trailing file separator lets file names be appended directly, as the key file and trace
     * file paths below do.
     */
    String SSH_SETUP_WORK_DIRECTORY = VerificationUtil.getDestLoc() + 
      SSHSetupConstants.SSH_SETUP_WORK_DIR_NAME +
      VerificationConstants.FILE_SEPARATOR;
    
    String EXPORT_PUBLIC_KEY_FILE_NAME = "export_key.pub";
    
    String EXPORT_PUBLIC_KEY_FILE_PATH = 
      SSHSetupConstants.SSH_SETUP_WORK_DIRECTORY + EXPORT_PUBLIC_KEY_FILE_NAME;
    
    String EXPORT_RSA_HOST_KEY_FILE_NAME = "rsa_host_keys.export";
    
    String EXPORT_RSA_HOST_KEY_FILE_PATH = 
      SSHSetupConstants.SSH_SETUP_WORK_DIRECTORY + EXPORT_RSA_HOST_KEY_FILE_NAME;
    
    String EXECTASK = "exectask";
    
    /**
     * Windows gets ".exe"; other platforms get an empty extension.
     */
    String EXECTASK_EXTN = VerificationUtil.isPlatformWindows() ? ".exe" : "";
    
    String EXECTASK_SCRIPT_EXTN = VerificationUtil.isPlatformWindows() ? ".bat" : ".sh";
    
    /**
     * The script path uses the script extension, not EXECTASK_EXTN, so it ends in ".bat" on
     * Windows and ".sh" elsewhere.
     */
    String EXECTASK_COMPLETE_PATH = 
      SSHSetupConstants.SSH_SETUP_WORK_DIRECTORY + EXECTASK + EXECTASK_SCRIPT_EXTN;
    
    String[] EXECTASK_GENERATE_SSH_KEYS_ARGS = new String[]{ "-setupUserEquivalence",
                                                             "-generateKeys",
                                                             "-tracelevel 0"};

    String[] EXECTASK_REUSE_SSH_KEYS_ARGS = new String[]{ "-setupUserEquivalence",
                                                             "-reuseKeys",
                                                             "-tracelevel 0"};
    
    /**
     * After "-updateKeys" come the exported public key file and the keys file it is merged into,
     * here authorized_keys.
     */
    String[] EXECTASK_UPDATE_AUTH_KEYS_ARGS = new String[]{ "-setupUserEquivalence",
                                                            "-updateKeys",
                                                            SSHSetupConstants.EXPORT_PUBLIC_KEY_FILE_PATH,
                                                            "authorized_keys", 
                                                            " -tracelevel 0"};
    
    String[] EXECTASK_REFRESH_SSH_AGENT_ARGS = new String[]{ "-setupUserEquivalence",
                                                             "-refreshKeys",
                                                             "-tracelevel 0"};
    
    /**
     * Same layout as the authorized-keys update, but it pairs the exported RSA host keys with
     * known_hosts.
     */
    String[] EXECTASK_UPDATE_RSA_HOST_KEYS_ARGS = new String[]{ "-setupUserEquivalence",
                                                                "-updateKeys",
                                                                SSHSetupConstants.EXPORT_RSA_HOST_KEY_FILE_PATH,
                                                                "known_hosts", 
                                                                " -tracelevel 0"};
    
    /**
     * Tag strings are nested in a class, which is implicitly static as an interface member, so
     * callers refer to them as Tags.GENERATE and so on.
     */
    public class Tags {
      public static final String GENERATE             = "GENERATE";
      public static final String UPDATE               = "UPDATE";
      public static final String REFRESH              = "REFRESH";
      public static final String REUSE                = "REUSE";
      public static final String PUB_KEY_PUB_LOC      = "PUB_KEY_PUB_LOC";
      public static final String PUB_KEY_SSH_DIR_LOC  = "PUB_KEY_SSH_DIR_LOC";
    }
    
    String CVU_FIXUP_TRACE_FILE_NAME = "cvu_fixup_trace_0.log";
    
    String CVU_FIXUP_TRACE_FILE_LOC = 
      SSHSetupConstants.SSH_SETUP_WORK_DIRECTORY + SSHSetupConstants.CVU_FIXUP_TRACE_FILE_NAME;

    /**
     * Names the two target files that the update argument arrays write to.
     */
    enum KeysFileType {
      AUTHORIZED_KEYS, KNOWN_HOSTS
    }
    
    String LSEP = VerificationConstants.LINE_SEPARATOR;

    // ssh-keyscan utility and its arguments
    String SSH_KEYSCAN_LOCATION   = "/usr/bin/ssh-keyscan";
    
    /**
     * Together with SSH_KEYSCAN_ARG_RSA this forms "-t rsa", which limits ssh-keyscan to RSA host
     * keys.
     */
    String SSH_KEYSCAN_ARG_TYPE   = "-t";
    
    String SSH_KEYSCAN_ARG_RSA   = "rsa";
    
   
  
    MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    
   MessageBundle s_msgBundle  = VerificationUtil.getMessageBundle("Prvf");

}
