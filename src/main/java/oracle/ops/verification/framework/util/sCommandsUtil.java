package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.trace.Trace;

/**
 * 
 * This class provides platform specific commands/binaries
 * that are used in verifications utility methods.
 */
public class sCommandsUtil{

    /**
     * binary 'awk'
     */
    private String m_awk = null;

    /**
     * binary 'grep'
     */
    private String m_grep = null;

    /**
     * binary 'nslookup'
     */
    private String m_nslookup = null;

   /**
     * binary 'cat'
     */
    private String m_cat = null;

   /**
     * binary 'df'
     */
    private String m_df = null;

   /**
     * binary 'ping'
     */
    private String m_ping = null;

   /**
     * binary 'cp'
     */
    private String m_cp = null;

   /**
     * binary 'ls'
     */
    private String m_ls = null;
    
    /**
     * binary 'nsswitch.conf'
     */
    private String m_nsswitch;

    /**
     * constructor for this class.
     */

    public sCommandsUtil(){

        // Only nslookup and ping are given names here; every other getter returns null until its
        // field is set.
        m_nslookup = "nslookup";
        m_ping = "ping";

        //Setting to null as we do not know the path and it may vary.
        Trace.out("Commands defined");
    }

    /**
     * returns the binary 'awk'
     * @return the binary 'awk'
     */    
    public String getAwk(){
        // The value is traced before returning, so a null command shows up in the trace as 'null'.
        Trace.out("Returning '"+m_awk+"'");
        return m_awk;
    }

    /**
     * returns the binary 'grep'
     * @return the binary 'grep'
     */ 
    public String getGrep(){
        Trace.out("Returning '"+m_grep+"'");
        return m_grep;
    }

    /**
     * returns the binary 'nslookup'
     * @return the binary 'nslookup'
     */    
    public String getNslookup(){        
        return m_nslookup;
    }

    /**
     * returns the binary 'nsswitch.conf'
     * @return the binary 'nsswitch.conf'
     */    
    public String getNsswitch(){
        // Never assigned in this class, so this returns null.
        return m_nsswitch;
    }
    
    
    /**
     * returns the binary 'cat'
     * @return the binary 'cat'
     */    
    public String getCat(){
        return m_cat;
    }
    /**
     * returns the binary 'df'
     * @return the binary 'df'
     */    
    public String getDf(){
        return m_df;
    }
    /**
     * returns the binary 'ping'
     * @return the binary 'ping'
     */    
    public String getPing(){        
        return m_ping;
    }
    /**
     * returns the binary 'cp'
     * @return the binary 'cp'
     */    
    public String getCp(){        
        return m_cp;
    }
    /**
     * returns the binary 'ls'
     * @return the binary 'ls'
     */    
    public String getLs(){        
        return m_ls;
    }

}
