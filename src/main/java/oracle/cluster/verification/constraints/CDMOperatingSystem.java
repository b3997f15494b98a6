/*
 * Collects operating system constraints into plain maps and lists so that other code can read them
 * back through the getters. Kernel properties are keyed by parameter name, and each value is
 * either a single criteria map or a list of size-step maps, depending on which add method stored
 * it last. The release, version, name and vendor attributes and the kernel version pair are filled
 * by two setAttributes overloads into one shared map. Packages, system files, patches and
 * environment variables are appended in call order, and duplicates are kept.
 */
package oracle.cluster.verification.constraints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.RangeOfValue;

/**
 * This class provides a data structure to hold all the OS related constraints.
 * 
 */
public class CDMOperatingSystem
{
   	public static String DHCP = "DHCP";
   
   	/**
   	 * Maps a parameter name to a HashMap from addKernelProperty or to a List of step maps from
   	 * addKernelPropertySizeStep, so readers must check the value's type; the LinkedHashMap built
   	 * in the constructor keeps first-insertion order even when a key is overwritten.
   	 */
   	private HashMap<String, Object> m_kernelProperties;
   	private HashMap   m_kernelAttributes;
    private List<HashMap<String, Object>> m_packageRanges;
    private Vector<HashMap>  m_systemFiles;
    private List<HashMap<String, String>> m_osPatches;
    /**
     * Neither the constructor nor any method here assigns this field, so getSwapMemorySteps
     * returns null and callers must handle that.
     */
    private List<HashMap<String, String>> m_memorySteps = null;
    /**
     * Holds a VALUE entry with the architecture list and a SEVERITY entry with its severity;
     * addArchitectureValues overwrites both.
     */
    private HashMap<String, Object > m_archValues;
    private Vector<HashMap<String, String>> m_envVariables;
    
	public CDMOperatingSystem()
	{
		m_kernelProperties = new LinkedHashMap<String, Object>();
		m_kernelAttributes = new HashMap();
        m_packageRanges =    new ArrayList<HashMap<String, Object>>();
	    m_systemFiles =      new Vector<HashMap>();
        m_osPatches =        new ArrayList<HashMap<String, String>>();
        m_archValues =       new HashMap<String, Object>();
        m_envVariables=       new Vector<HashMap<String, String>>();
	}
	
	public void setAttributes(String osRelease, String osVersion, String osName, String osVendor)
	{
		Trace.out("osRelease = " + osRelease);
		if(m_kernelAttributes == null)  
		{
		    m_kernelAttributes = new HashMap();
		}
		m_kernelAttributes.put(CDMConstraintTypes.RELEASE, osRelease);
		m_kernelAttributes.put(CDMConstraintTypes.VERSION, osVersion);
		m_kernelAttributes.put(CDMConstraintTypes.NAME, osName);
		m_kernelAttributes.put(CDMConstraintTypes.VENDOR, osVendor);
	}
	
	/**
	 * Has no null guard and relies on the map created by the constructor; a repeated call
	 * overwrites the kernel version pair.
	 */
	public void setAttributes(String osKernelVer,String leaf)
	{
		m_kernelAttributes.put(CDMConstraintTypes.KERNEL_VER, osKernelVer);
		m_kernelAttributes.put(CDMConstraintTypes.KERNEL_VER_RIM, leaf);
	}
	
	/**
	 * The list reference itself is stored, so later changes the caller makes to it show up here.
	 */
	public void addArchitectureValues(List<String> archs,String severity)
	{
		m_archValues.put(CDMConstraintTypes.VALUE, archs);
		m_archValues.put(CDMConstraintTypes.SEVERITY, severity);
	}

	/**
	 * Null arguments are stored as null values; a later call with the same name replaces the
	 * earlier entry, including any step list built for that name.
	 */
	public void addKernelProperty(String name, String name2, String value, String equalTo, String atleast,
	        String atmost, String gthan, String lthan, String severity, String relaxFactor)
	{
		Trace.out("name = " + name + ", name2 =" + name2 +", value = " + value + ", equalTo = " + equalTo + ", minValue = " +
	             atleast + ", maxValue = " + atmost + " RelaFactor = " + relaxFactor);
	    HashMap<String, String> p = new HashMap<String, String>();
	    p.put(CDMConstraintTypes.NAME, name);  
	    p.put(CDMConstraintTypes.NAME2, name2);
        p.put(CDMConstraintTypes.VALUE, value);
        p.put(CDMConstraintTypes.ATLEAST, atleast);
        p.put(CDMConstraintTypes.ATMOST, atmost);
	    p.put(CDMConstraintTypes.GREATER_THAN, gthan);
	    p.put(CDMConstraintTypes.LESS_THAN, lthan);
        p.put(CDMConstraintTypes.EQUAL, equalTo);
        p.put(CDMConstraintTypes.SEVERITY, severity);
        p.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor);
        m_kernelProperties.put(name, p);
	}
	
	public void addKernelPropertySizeStep(String paramName, String name, String value, String gthan,
	        String atLeast, String lthan, String atMost, String units, String multiple, String severity,
	        String minValue, String minUnit, String maxValue, String maxUnit, String relaxFactor)
	{
	    // The check skips building the long trace string when tracing is off.
	    if (Trace.isTraceEnabled())
		   Trace.out("paramName = " + paramName + "name = " + name + ", value = " + value + ", gthan= "
	            + gthan + "atLeast = " + atLeast + ", atMost = " + atMost + "units = " + units + ", multiple = " + multiple + "RelaxFactor = " + relaxFactor);
	    // Appends one step to the list under paramName. If the current value is absent or is not a
	    // List, as with a map from addKernelProperty, it is replaced by a new list. For example,
	    // two calls for "X" give a list of two maps in call order.
	    Object paramCriteria = m_kernelProperties.get(paramName);
	    List<HashMap<String, String>> paramStepCriteria = null;
	    if (paramCriteria instanceof List)
	    {
	        paramStepCriteria = (List)paramCriteria;
	    }
	    if (paramStepCriteria == null || paramCriteria instanceof String)
	    {
	        paramStepCriteria = new ArrayList<HashMap<String, String>>();
            m_kernelProperties.put(paramName, paramStepCriteria);
	    }
	    HashMap<String, String> p = new HashMap<String, String>();
	    p.put(CDMConstraintTypes.MIN_VALUE, minValue);
	    p.put(CDMConstraintTypes.MIN_UNIT, minUnit);
	    p.put(CDMConstraintTypes.MAX_VALUE, maxValue);
	    p.put(CDMConstraintTypes.MAX_UNIT, maxUnit);
	    p.put(CDMConstraintTypes.NAME, name);
        p.put(CDMConstraintTypes.VALUE, value);
        p.put(CDMConstraintTypes.GREATER_THAN, gthan);
        p.put(CDMConstraintTypes.ATLEAST, atLeast);
        p.put(CDMConstraintTypes.LESS_THAN, lthan);
        p.put(CDMConstraintTypes.ATMOST, atMost);
        p.put(CDMConstraintTypes.UNIT, units);
        p.put(CDMConstraintTypes.MULTIPLE, multiple);
	    p.put(CDMConstraintTypes.SEVERITY, severity);
        p.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor);
        paramStepCriteria.add(p);
	}
	
	/**
	 * Package entries go into the same list as addPackageRangeCriteria, so VALUE may be a String
	 * or a RangeOfValue, and the same name may appear more than once.
	 */
	public void addPackageValueCriteria(String name, String value, String severity, String arch)
	{
	    HashMap<String, Object> packageCriteria = new HashMap<String, Object>();
	    packageCriteria.put(CDMConstraintTypes.NAME, name);
	    packageCriteria.put(CDMConstraintTypes.VALUE, value);
	    packageCriteria.put(CDMConstraintTypes.SEVERITY, severity);
	    packageCriteria.put(CDMConstraintTypes.ARCHITECTURE, arch);
	    m_packageRanges.add(packageCriteria);
	}
	
    public void addPackageRangeCriteria(String name, RangeOfValue value, String severity, String arch)
    {
        HashMap<String, Object> packageCriteria = new HashMap<String, Object>();
        packageCriteria.put(CDMConstraintTypes.NAME, name);
        packageCriteria.put(CDMConstraintTypes.VALUE, value);
        packageCriteria.put(CDMConstraintTypes.SEVERITY, severity);
        packageCriteria.put(CDMConstraintTypes.ARCHITECTURE, arch);
        m_packageRanges.add(packageCriteria);
    }
	
    /**
     * Each call appends a TYPE/NAME map, so listing the same file twice gives two entries.
     */
    public void addSystemFile(String type, String name)
    {
        Trace.out("type = " + type + ", name = " + name);
        
        HashMap p  = new HashMap();
        
        if(m_systemFiles == null)
        {
            m_systemFiles = new Vector<HashMap>();
        }
        p.put(CDMConstraintTypes.TYPE, type);
        p.put(CDMConstraintTypes.NAME, name);
        m_systemFiles.add(p);
    }
    
    public void addEnvVariable(String name, String maxLength,String set)
    {
       Trace.out("name = " + name + ", maxLength =" + maxLength);

        HashMap<String, String>  env = new HashMap<String, String>();
        env.put(CDMConstraintTypes.ENV_VAR_NAME, name);  
        env.put(CDMConstraintTypes.MAX_LENGTH, maxLength);
        env.put(CDMConstraintTypes.SET, set);
        m_envVariables.add(env);
    }
    
	/**
	 * The getters return the internal objects themselves, so a change made by the caller alters
	 * this constraint set.
	 */
	public HashMap getKernelAttributes()
	{
		return m_kernelAttributes;
	}
	
	public HashMap<String, Object> getKernelProperties()
	{
		return m_kernelProperties;
	}
    
    public List<HashMap<String, Object>> getPackages()
    {
        return m_packageRanges;
    }
    
    public List<HashMap<String, String>> getOSPatches()
    {
        return m_osPatches;
    }
    
    public List<HashMap<String, String>> getSwapMemorySteps()
    {
        return m_memorySteps;
    }
    
    public Vector<HashMap> getSystemFiles()
    {
        return m_systemFiles;
    }
    
    public HashMap<String, Object> getArchitectureValues()
    {
        return m_archValues;
    }
    
    public Vector<HashMap<String, String>> getEnvVariables()
    {
        return m_envVariables;
    }
    
	/**
	 * Appends a VALUE/SEVERITY map to the patch list in call order.
	 */
	public void addOSPatch(String val, String severity)
    {
        Trace.out("value = " + val + ", severity = " + severity);
        
        HashMap p  = new HashMap();
        
        if(m_systemFiles == null)
        {
            m_systemFiles = new Vector<HashMap>();
        }
        p.put(CDMConstraintTypes.VALUE, val);
        p.put(CDMConstraintTypes.SEVERITY, severity);
        m_osPatches.add(p);
    }

}
