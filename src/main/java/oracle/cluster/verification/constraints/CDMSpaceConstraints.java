/*
 * Holds disk space requirements per install location in a Hashtable. Each entry is keyed by the
 * location variable, or by the literal path when no variable is given, and a later add with the
 * same key replaces the earlier entry. Lookups and removals go through that same key.
 */
package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * This class provides a data structure for all the space related constraints
 * 
 * 
 */
public class CDMSpaceConstraints
{

    /**
     * As a Hashtable, it accepts no null keys.
     */
    private Hashtable<String, HashMap> m_installLocations = null;

    /**
     * default constructor
     */
    public CDMSpaceConstraints()
    {
        m_installLocations = new Hashtable<String, HashMap>();
    }
    
    public void addInstallLocation(String var, String value, String temp, String size, String leaf, 
                                   String units, String severity, String relaxFactor)
    {
        if(m_installLocations == null)
        {
            m_installLocations = new Hashtable<String, HashMap>();
        }

        // A var of "ORACLE_HOME" with value "/u01" is keyed "ORACLE_HOME", and a null var with
        // value "/tmp" is keyed "/tmp". If both are null, the put throws a NullPointerException.
        String location = var;
        if(location == null)
        {
            location = value;
        }

        HashMap p           = new HashMap();
        p.put(CDMConstraintTypes.VAR, var);
        p.put(CDMConstraintTypes.VALUE, value);
        p.put(CDMConstraintTypes.TEMP, temp);
        p.put(CDMConstraintTypes.SIZE, size);
        p.put(CDMConstraintTypes.RIM, leaf);
        p.put(CDMConstraintTypes.UNIT, units);
        p.put(CDMConstraintTypes.SEVERITY, severity);
        p.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor);

        m_installLocations.put(location, p);
    }
    
    public Hashtable<String, HashMap> getInstallLocations()
    {
        return m_installLocations;
    }
    
    /**
     * Returns null when the key is absent, and throws a NullPointerException for a null var.
     */
    public HashMap getInstallLocation(String var)
    {
        return m_installLocations.get(var);
    }
    
    public boolean hasInstallLocation(String var)
    {
        // Null or empty names report false without touching the table, so an entry stored under ""
        // is reported absent.
        if(var != null && var.length() > 0)
        {
            return m_installLocations.containsKey(var);
        }
        else
        {
            return false;
        }
    }
    
    public void removeInstallLocation(String var)
    {
        if(var != null && var.length() > 0)
        {
            m_installLocations.remove(var);
        }
    }
}
