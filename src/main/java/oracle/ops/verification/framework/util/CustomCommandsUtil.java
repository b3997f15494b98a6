package oracle.ops.verification.framework.util;

/**
 * m_systemctl and m_chkconfig are inherited from CommandsUtil.
 */
public class CustomCommandsUtil extends CommandsUtil

{

    
    /*------------------------------------------------------------------
     * Commands related to daemon checks
     *-----------------------------------------------------------------*/
    /**
     * Returns the command used to check whether a daemon is enabled at boot
     * time. On Linux this uses systemctl on OL7/RHEL7 and later systems and
     * chkconfig otherwise; on other platforms an empty string is returned.
     *  
     * @param daemonName
     *        name of the daemon for which the command is being retrieved
     * @return command used to check the status of a deamon at boot time
     */
    public String getDaemonConfigCommand(String daemonName) {
        // Non-Linux platforms receive this empty string unchanged.
        String completeCommand = "";

        if (VerificationUtil.isPlatformLinux()) {                        
            if (VerificationUtil.isPostOL7OrRHEL7System()) {    
                // For example, daemonName "ntpd" yields the systemctl command followed by "
                // is-enabled ntpd".
                completeCommand = m_systemctl +" is-enabled " + daemonName;    
            }else { 
                completeCommand = m_chkconfig + " --list " + daemonName;
            }                 
        }        
        return completeCommand;

    }

}
