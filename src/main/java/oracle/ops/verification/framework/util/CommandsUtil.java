package oracle.ops.verification.framework.util;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;

/**
 * Resolves absolute paths for system commands. Paths start from common Unix defaults and are then
 * overridden per platform in the constructor.
 */
public class CommandsUtil
{

    protected String m_awk, m_grep, m_nslookup, m_cat, m_df, m_ping, m_cp,
            m_ls, m_nsswitch, m_groups, m_sudo, m_sudoLocal,
            m_chkconfig, m_systemctl, m_ip, m_lsof, m_hostname;

    public CommandsUtil()
    {

        m_awk = null;
        m_grep = null;
        m_nslookup = null;
        m_cat = null;
        m_df = null;
        m_ping = null;
        m_cp = null;
        m_ls = null;
        m_nsswitch = null;
        m_groups = null;
        m_sudo = null;
        m_sudoLocal = null;
        m_chkconfig = null;
        m_systemctl = null;
        m_ip = null;
        m_lsof = null;
        m_hostname = null;

        // Note: we assume that all the objects should have same path on all the
        //       valid unix systems. For instance, we assume that sudo is installed
        //       in /usr/bin/sudo in all the platforms.
        m_awk = "/bin/awk";
        m_grep = "/bin/grep";
        m_nslookup = "/usr/bin/nslookup";
        m_nsswitch = "/etc/nsswitch.conf";
        m_cat = "/bin/cat";
        m_df = "/bin/df";
        m_ping = "/bin/ping";
        m_cp = "/bin/cp";
        m_ls = "/bin/ls";
        m_groups = "/bin/groups";
        m_sudo = "/usr/bin/sudo";
        m_sudoLocal = "/usr/local/bin/sudo";
        m_hostname = "/bin/hostname";
        Trace.out("Commands defined");


        // chkconfig, systemctl and ip are set only on Linux. On every other platform their getters
        // return null.
        if (VerificationUtil.isPlatformLinux())
        {
            m_chkconfig  = "/sbin/chkconfig";
            m_systemctl = "/bin/systemctl";
            m_ip = "/sbin/ip";
            // The distribution ID is fetched separately for each comparison. SUSE12 and SUSE15 use
            // /usr/bin/lsof, and every other Linux distribution uses /usr/sbin/lsof.
            if ("SUSE12".equals(VerificationUtil.getUniqueDistributionID()) ||
                    "SUSE15".equals(VerificationUtil.getUniqueDistributionID())) {
                m_lsof = "/usr/bin/lsof";
            } else {
                m_lsof = "/usr/sbin/lsof";
            }
        }
        else if (VerificationUtil.isPlatformSolaris())
        {
            m_nslookup = "/usr/sbin/nslookup";
            m_lsof = "/usr/local/bin/lsof";
            m_hostname = "/usr/bin/hostname";
        }
        else if (VerificationUtil.isPlatformAix())
        {
            // AIX keeps its name service configuration in netsvc.conf, so getNsswitch returns that
            // file instead of nsswitch.conf.
            m_nsswitch = "/etc/netsvc.conf";
            m_lsof = "/usr/bin/lsof";
            m_hostname = "/usr/bin/hostname";
        }
        else if (VerificationUtil.isPlatformHp())
        {
            m_lsof = "/usr/local/bin/lsof";
        }
        else if (VerificationUtil.isPlatformWindows())
        {

        }
    }

    /**
     * @return the location of awk
     */
    public String getAwk()
    {
        Trace.out("Returning '" + m_awk + "'");
        return m_awk;
    }

    /**
     * @return the location of grep
     */
    public String getGrep()
    {
        Trace.out("Returning '" + m_grep + "'");
        return m_grep;
    }

    /**
     * @return the location of nslookup
     */
    public String getNslookup()
    {
        return m_nslookup;
    }

    /**
     * @return the location of nsswitch
     */
    public String getNsswitch()
    {
        return m_nsswitch;
    }

    /**
     * @return the location of cat
     */
    public String getCat()
    {
        return m_cat;
    }

    /**
     * @return the location of df
     */
    public String getDf()
    {
        return m_df;
    }

    /**
     * @return the location of ping
     */
    public String getPing()
    {
        return m_ping;
    }

    /**
     * @return the location of cp
     */
    public String getCp()
    {
        return m_cp;
    }

    /**
     * @return the location of ls
     */
    public String getLs()
    {
        return m_ls;
    }

    /**
     * @return the location of groups
     */
    public String getGroups()
    {
        return m_groups;
    }

    /**
     * @return the location of sudo
     */
    public String getSudo()
    {
        // The existence check runs on every call. /usr/local/bin/sudo is returned whenever
        // /usr/bin/sudo is missing, even if the fallback does not exist either.
        File sudoLocation = new File(m_sudo);
        if (sudoLocation.exists())
            return m_sudo;
        else
            return m_sudoLocal;
    }

    /**
     * @return the location of chkconfig
     */
    public String getChkConfig()
    {
        return m_chkconfig;
    }

    /**
     * @return the location of ip
     */
    public String getIp() { return m_ip; }

    /**
     * @return the location of lsof
     */
    public String getLsof() { return m_lsof; }

    /**
     * @return the location of hostname
     */
    public String getHostnameCmd() { return m_hostname; }

    /**
     * @return the location of  system ctl
     */
    public String getSystemctlCmd(){  return  m_systemctl;}


}
