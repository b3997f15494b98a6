package oracle.cluster.verification;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class represents the value of Storage Size and its units.
 * Storage Size is represented as a double value and its units is represented by
 * values in {@link StorageUnit} enum. This class also provides standard atimethic operations
 * that can added, subtracted and casted to other units.
 *
 */
public class StorageSize implements Comparable<StorageSize>
{
  
  /**
   * This value is only meaningful together with m_units. add and subtract may change both, so any
   * code that reads one must also read the other.
   */
  private double m_size;
  
  private StorageUnit m_units;
  
  
  /**
   * Creates a Storage Size object with size value and its units specified.
   * @param size Size to be represented.
   * @param units Units of the size value.
   */
  public StorageSize(double size, StorageUnit units)
  {
    m_size = size;
    
    if(units == null)
    {
      // default to bytes
      units = StorageUnit.BYTE;
    }
    
    m_units = units;
  }
  
  /**
   * The string is matched case-insensitively and trimmed against the StorageUnit constant names.
   * An empty string, a null or an unmatched name falls back to BYTE, and an unmatched name also
   * writes a trace line.
   */
  public StorageSize(double size, String units)
  {
    m_size = size;
    
    if(!VerificationUtil.isStringGood(units)) 
    {
      m_units = StorageUnit.BYTE;
    }
    else 
    {
      for(StorageUnit unit : StorageUnit.values())
      {
        if(unit.toString().equalsIgnoreCase(units.trim()))
        {
          m_units = unit;
        }
      }
      
      // m_units is still null here only when no constant name matched, because the field starts
      // null and the loop assigns it only on a match.
      if(m_units == null)
      {
        Trace.out("Incorrect units value Strng passed. assuming BYTES as default unit");
        m_units = StorageUnit.BYTE;
      }
    }
    
  }
  
  /**
   * Compares with the relaxation set in the VDM property as given below:<br>
   * <ul>
   * <li> -1 : Disk space available is less than required disk space. 
   * <li> 0 : Disk space available is equal to required disk space.
   * <li> 1 : Disk space available is greater than required disk space.
   * <li> 2 : Disk space available and required disk space are not same. 
   * But the available disk space is within the limits of the VDM Relaxation factor set.
   * </ul>
   * @param toCompare The object representing the Storage size to be compared.
   */
  public int compareTo(StorageSize toCompare)
  {
     // The default relaxation factor is read here and then passed on. The two-argument overload
     // reads the same property again whenever it receives zero, so a configured value of zero
     // still means no relaxation.
     int relaxationFactor=0;
     String defaultRelaxationFactorStr = VDMUtil.getDefaultRelaxationFactor();  
     if(VerificationUtil.isStringGood(defaultRelaxationFactorStr))
       relaxationFactor = Integer.parseInt(defaultRelaxationFactorStr);
   
     return compareTo(toCompare,relaxationFactor);
  }
  

/**
 * Compares with the relaxation factor set in the third argument as given below:<br>
 * <ul>
 * <li> -1 : Disk space available is less than required disk space.
 * <li> 0 : Disk space available is equal to required disk space.
 * <li> 1 : Disk space available is greater than required disk space.
 * <li> 2 : Disk space available and required disk space are not same.
 * But the available disk space is within the limits of the relaxation factor set
 * in the second argument.
 * </ul>
 * @param toCompare The object representing the Storage size to be compared.
 * @param relaxationFactor The allowed relaxation between the available disk space
 *        and the required disk space.
 */
  public int compareTo(StorageSize toCompare,int relaxationFactor)
  {
    
    // A null argument counts as this size being larger, and the relaxation factor is never
    // consulted.
    if(toCompare == null)
      return 1;

    //Default value from the property file
    if(relaxationFactor == 0)
    {
      String defaultRelaxationFactorStr = VDMUtil.getDefaultRelaxationFactor();

      if(VerificationUtil.isStringGood(defaultRelaxationFactorStr))
        relaxationFactor = Integer.parseInt(defaultRelaxationFactorStr);
    }
    
    //Perform the comparison in Kb
    double thisUnit = sizeIn(StorageUnit.KBYTE);
    
    // Both sizes are converted to KBYTE before comparing. Equality here is exact double equality,
    // so sizes that differ only by rounding error compare as unequal.
    double toCompareUnit = toCompare.sizeIn(StorageUnit.KBYTE);
     
    //Greater or same entries return without consulting relaxation factor
    if(thisUnit > toCompareUnit)
    {
      return 1;
    }
    else if(thisUnit == toCompareUnit)
    {
      return 0;
    }
    else
    {
      Trace.out("The relaxation factor is "+relaxationFactor);
      Trace.out("Comparing this size in KBs ("+thisUnit+") with size ("+toCompareUnit+") Kbs");
      if(relaxationFactor == 0)
        return -1;
      
      // The relaxation is a percentage of the other size. For example, this = 45 GB, other = 50 GB
      // and factor = 10 give relax = 5 GB and difference = 5 GB. That is not greater than relax,
      // so the result is 2. At 44 GB the difference is 6 GB and the result is -1.
      double difference = toCompareUnit - thisUnit;
      Trace.out("The difference is "+difference);
      
      //45 GB  (THIS SIZE)  < 50 GB  (DISK SIZE)  at the time of comparison
      double relax = toCompareUnit * relaxationFactor/100;
      
      Trace.out("Allowed to relax " + relax + " based on the relaxation factor.");
      
      if(difference > relax)
      {
        return -1;
      }
      else
      {
        //Within the relaxation limit, return relaxed status
        return 2;
      }
      
    }
    
  }

  /**
   * This comparison ignores the relaxation factor and returns a standard Comparable result of -1,
   * 0 or 1. Both values are first converted to the larger of the two units.
   */
  public int compareExactTo(StorageSize other)
  {
    if(other == null)
      return 1;

    // Determine greatest units and cast both sizes to corresponding sizes
    StorageUnit greaterOfThe2 = getGreaterStorageUnits(m_units, other.m_units);
    
    return new Double(sizeIn(greaterOfThe2)).compareTo(new Double(other.sizeIn(greaterOfThe2)));
    
  }
  
  /**
   * The larger unit is the one with the larger conversion factor. On a tie the first argument
   * wins.
   */
  private StorageUnit getGreaterStorageUnits(StorageUnit unit1, StorageUnit unit2)
  {
    return unit1.getConversionFactor() >= unit2.getConversionFactor() ?
        unit1 : unit2;
  }
  
  /**
   * Gets the equivalent size value in the given units.
   * @param units Units of the size of object to be returned.
   * @return Size in the units specified.
   */
  public double sizeIn(StorageUnit units)
  {
    if(units == null)
      return m_size;
    
    // The size is scaled by the ratio of conversion factors. For example, if KBYTE is 1024 and
    // BYTE is 1, then 2 KBYTE in BYTE gives 2 * 1024 / 1 = 2048. A null target unit returns the
    // raw stored size unchanged.
    return m_size * ((double) m_units.getConversionFactor() / units.getConversionFactor());
  }
  
  /**
   * Adds another storage size value to this Storage size value.
   * The addition is always performed on the greatest units of the object and the result is converted to the greatest units.
   * @param size size of the object to be added to this object.
   */
  public void add(StorageSize size)
  {
    if(size == null)
      return;
    
    // cast the sizes to the greatest units possible and do addition
    StorageUnit units = getGreaterStorageUnits(m_units, size.m_units);
    
    // The result is stored in the larger unit, so after this call getUnit() may differ from its
    // value before the call.
    m_size = sizeIn(units) + size.sizeIn(units);
    
    m_units = units;
  }
  
  /**
   * Subtracts another storage size value from this Storage size value.
   * The subtraction is always performed on the greatest units of the object and the result is converted to the greatest units.
   * @param size Size of the object to be subtracted from this object.
   */
  public void subtract(StorageSize size)
  {
    if(size == null)
      return;
    
    // cast the sizes to the greatest units possible and do subtraction
    StorageUnit units = getGreaterStorageUnits(m_units, size.m_units);
    
    // Nothing stops the result from going below zero; a negative size is stored as computed.
    m_size = sizeIn(units) - size.sizeIn(units);
    
    m_units = units;
  }
  
  /**
   * Modifies the size of the object with the specified factor.
   * Modifies the size of the object if the object's size is not 0 and the multiplier is not negative.
   * @param multiplier Factor with which the size of the object is multiplied.
   */
  public void modify(double multiplier)
  {
    // A zero size or a negative multiplier leaves the object unchanged. A multiplier of zero is
    // still applied and sets the size to 0.
    if(m_size == 0 || multiplier < 0)
      return;
    
    m_size = m_size * multiplier;
  }
  
  /**
   * Gets the size of the object as a double value. <BR>
   * The value would correspond to the value of units returned by {@link StorageSize#getUnit()} method.
   * @return Size of the object.
   */
  public double getSize() 
  { 
    return m_size; 
  }
  
  /**
   * Gets the units that tells the conversion of Size from its base units. <BR>
   * Ex: 1 KBYTE = 1024 BYTES
   * @return Units of the object.
   */
  public StorageUnit getUnit()
  {
    return m_units; 
  }
  
  /**
   * Gets the string representation of the size of this object.
   * @return String represtntation of the object.
   */
  public String toString()
  {
    // The output has at most two decimal places, so toString does not round-trip the exact size.
    // For example, 1.005 GB may print as "1 GB" or "1.01 GB".
    String value = new DecimalFormat("#.##").format(m_size);
    return value + " " + m_units;
  }
 
  
  /**
   * The pattern accepts digits, an optional dot, digits, optional whitespace, then letters, as in
   * "100 GB", "1.5M" or "512". The letters must be B, K, M, G, T or P, optionally followed by B,
   * in any case. Any other letters throw a VerificationException.
   */
  public static StorageSize parseStorageSize(String text) throws VerificationException
  {
    // Eg: 100 GB, 1024 M or 4082332 b or 9848288 K
    Pattern pattern = Pattern.compile("(\\d*)([.]?)(\\d*)(\\s*)([a-zA-Z]*)");
    Matcher matcher = pattern.matcher(text);
    if(matcher.matches())
    {
      try
      {
        // The pattern also matches an empty string or a lone ".". Double.parseDouble then throws
        // NumberFormatException, which the catch block below rethrows as a VerificationException.
        double size = Double.parseDouble(
            matcher.group(1) +
            matcher.group(2) +
            matcher.group(3));
        
        StorageUnit unit = StorageUnit.BYTE;
        // Check unit
        if(matcher.group(5) == null || matcher.group(5).length() == 0 || "B".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.BYTE;
        else if("K".equalsIgnoreCase(matcher.group(5)) || 
            "KB".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.KBYTE;
        else if("M".equalsIgnoreCase(matcher.group(5)) || 
            "MB".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.MBYTE;
        else if("G".equalsIgnoreCase(matcher.group(5)) || 
            "GB".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.GBYTE;
        else if("T".equalsIgnoreCase(matcher.group(5)) || 
            "TB".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.TBYTE;
        else if("P".equalsIgnoreCase(matcher.group(5)) || 
            "PB".equalsIgnoreCase(matcher.group(5)))
          unit = StorageUnit.PBYTE;
        else
          throw new VerificationException(new NumberFormatException(text).getMessage());
        
        return new StorageSize(size, unit);
      }
      catch(NumberFormatException nfe)
      {
        throw new VerificationException(nfe.getMessage());
      }
    }
    else
      throw new VerificationException(new NumberFormatException(text).getMessage());
    
  }

}
