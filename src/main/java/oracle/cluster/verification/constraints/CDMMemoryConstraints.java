/*
 * Holds memory requirements as string maps: one map each for physical, available and swap memory,
 * plus an ordered list of swap-size step maps. Each add method writes its arguments under keys
 * from CDMConstraintTypes without parsing or checking them. Values, units and relax factors
 * therefore reach the getter's caller as strings. Each map or list is created on first use, so a
 * getter returns null if its add method was never called.
 */
package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

public class CDMMemoryConstraints {
   private HashMap<String,String> m_phyMemory = null;
   private HashMap<String,String> m_availMemory = null;
   private HashMap<String,String> m_swapMemory = null;

   //Vector of HashMap(name, value, gthan, atLeast, lthan, atMost
   // ,units, multiple, severity, minValue, minUnit, maxValue, maxUnit, relaxPercentage)
   private Vector<HashMap<String, String>> m_swapMemorySteps =null;
  
   /**
    * A second call writes the same five keys into the existing map, so the later values replace
    * the earlier ones; null arguments are stored as null values.
    */
   public void addPhysicalMemory(String value, String leaf, String units, String severity, String relaxFactor){
      Trace.out("value = " + value + ", units = " + units);
      if (m_phyMemory ==null) {
         m_phyMemory = new HashMap<String,String>();
      }
      m_phyMemory.put(CDMConstraintTypes.VALUE, value);
      m_phyMemory.put(CDMConstraintTypes.RIM, leaf);
      m_phyMemory.put(CDMConstraintTypes.UNIT, units);
      m_phyMemory.put(CDMConstraintTypes.SEVERITY, severity);
      m_phyMemory.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor); // percent to relax total result
     
   }

   public void addAvailableMemory(String value, String leaf, String units, String severity, String relaxFactor){
      Trace.out("value = " + value + ", units = " + units);
      if (m_availMemory ==null) {
         m_availMemory = new HashMap<String,String>();
      }
      m_availMemory.put(CDMConstraintTypes.VALUE, value);
      m_availMemory.put(CDMConstraintTypes.RIM, leaf);
      m_availMemory.put(CDMConstraintTypes.UNIT, units);
      m_availMemory.put(CDMConstraintTypes.SEVERITY, severity);
      m_availMemory.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor);
   }

   public void addSwapMemory(String value, String leaf, String units, String severity, String relaxFactor){
      Trace.out("value = " + value + ", units = " + units);
      if (m_swapMemory ==null) {
         m_swapMemory = new HashMap<String,String>();
      }
      m_swapMemory.put(CDMConstraintTypes.VALUE, value);
      m_swapMemory.put(CDMConstraintTypes.RIM, leaf);
      m_swapMemory.put(CDMConstraintTypes.UNIT, units);
      m_swapMemory.put(CDMConstraintTypes.SEVERITY, severity);
      m_swapMemory.put(CDMConstraintTypes.RELAX_PERCENTAGE, relaxFactor);
   }

   /**
    * Unlike the three single maps, steps accumulate. Each call appends a new map, so the list
    * order is the call order and the step added first is read first.
    */
   public void addSwapSizeStep(String name, String value, String gthan,String atLeast, String lthan,String atMost
           ,String units,String multiple, String severity, String minValue,
           String minUnit, String maxValue,String maxUnit,String relaxFactor){
        // The long message is built only when tracing is enabled.
        if(Trace.isTraceEnabled()){
      Trace.out("name = " + name + ", value = " + value
            +", gthan= "+gthan+"atLeast = " + atLeast +", atMost = " + atMost
            +"units = " + units+", multiple = "+multiple
            +" minValue="+minValue+" minUnit="+minUnit
            +" maxValue="+maxValue+" maxUnit="+maxUnit
            +"relaxFactor = " + relaxFactor);
        }
      if (m_swapMemorySteps ==null) {
         m_swapMemorySteps = new Vector<HashMap<String, String>>();
      }
      // containsKey is true for all fourteen keys in every step map, even where the argument was
      // null.
      HashMap<String,String> p = new HashMap<String,String>();
      p.put(CDMConstraintTypes.NAME,  name);
      p.put(CDMConstraintTypes.VALUE,  value);
      p.put(CDMConstraintTypes.GREATER_THAN, gthan);
      p.put(CDMConstraintTypes.ATLEAST, atLeast);
      p.put(CDMConstraintTypes.LESS_THAN, lthan);
      p.put(CDMConstraintTypes.ATMOST, atMost);
      p.put(CDMConstraintTypes.UNIT,  units);
      p.put(CDMConstraintTypes.MULTIPLE, multiple);
      p.put(CDMConstraintTypes.SEVERITY, severity);
      p.put(CDMConstraintTypes.MIN_VALUE,minValue);
      p.put(CDMConstraintTypes.MIN_UNIT,minUnit);
      p.put(CDMConstraintTypes.MAX_VALUE,maxValue);
      p.put(CDMConstraintTypes.MAX_UNIT,maxUnit);
      p.put(CDMConstraintTypes.RELAX_PERCENTAGE,relaxFactor);
      m_swapMemorySteps.add(p);
   }

   /**
    * Returns the stored map itself, so changes the caller makes are seen by later readers.
    */
   public HashMap<String, String> getPhyMemory() 
   {
      return m_phyMemory;
   }

   public HashMap<String, String> getAvailMemory()
   {
      return m_availMemory;
   }

   public HashMap<String, String> getSwapMemory() 
   {
      return m_swapMemory;
   }

   public Vector<HashMap<String, String>> getSwapMemorySteps()
   {
      return m_swapMemorySteps;
   }
}
