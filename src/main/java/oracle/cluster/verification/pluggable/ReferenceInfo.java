package oracle.cluster.verification.pluggable;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.data.DataComparatorType;
import oracle.ops.verification.framework.engine.factory.data.DataType;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The reference data that a collected value is compared with: the data type of the values, the
 * reference value and the comparison. The reference value is a String, or a RangeOfValue for a
 * RANGE comparison; for IN and NOT_IN it is a comma separated list of values.
 */
public class ReferenceInfo
{
  private DataType           m_dataType;
  private Object             m_referenceValue;
  private DataComparatorType m_comparatorType;

  /**
   * Creates the reference data.
   *
   * @param dataType the data type of the values
   * @param referenceValue the reference value
   * @param comparatorType the comparison
   */
  public ReferenceInfo(DataType dataType, Object referenceValue,
                       DataComparatorType comparatorType)
  {
    m_dataType = dataType;
    m_referenceValue = referenceValue;
    m_comparatorType = comparatorType;
  }

  /**
   * Tells whether a collected value meets the reference. A reference without a comparison is
   * met by any value; a null value meets no comparison.
   *
   * @param value the collected value
   * @return true if the value meets the reference
   */
  public boolean isSatisfiedBy(String value)
  {
    if (m_comparatorType == null)
    {
      return true;
    }
    if (value == null)
    {
      return false;
    }
    String actual = value.trim();
    switch (m_comparatorType)
    {
      case EQ:
        return compare(actual, (String)m_referenceValue) == 0;
      case EQ_NO_CASE:
        return actual.equalsIgnoreCase(((String)m_referenceValue).trim());
      case NE:
        return compare(actual, (String)m_referenceValue) != 0;
      case RE:
        try
        {
          return Pattern.matches((String)m_referenceValue, actual);
        }
        catch (PatternSyntaxException pse)
        {
          Trace.out("Invalid reference pattern " + m_referenceValue + ": " + pse.getMessage());
          return false;
        }
      case GE:
        return compare(actual, (String)m_referenceValue) >= 0;
      case GT:
        return compare(actual, (String)m_referenceValue) > 0;
      case LE:
        return compare(actual, (String)m_referenceValue) <= 0;
      case LT:
        return compare(actual, (String)m_referenceValue) < 0;
      case RANGE:
        try
        {
          return ((RangeOfValue)m_referenceValue).contains(actual);
        }
        catch (InvalidRangeManipulationException irme)
        {
          Trace.out("Value " + actual + " does not fit the reference range: " + irme.getMessage());
          return false;
        }
      case IN:
        return isInList(actual);
      case NOT_IN:
        return !isInList(actual);
      default:
        return false;
    }
  }

  private boolean isInList(String actual)
  {
    for (String item : ((String)m_referenceValue).split(","))
    {
      if (compare(actual, item) == 0)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * Compares a collected value with a reference value by the data type: numbers by their value,
   * versions field by field, anything else as text.
   */
  private int compare(String actual, String reference)
  {
    String ref = reference.trim();
    if (m_dataType == DataType.NUMERIC)
    {
      try
      {
        return Double.compare(Double.parseDouble(actual), Double.parseDouble(ref));
      }
      catch (NumberFormatException nfe)
      {
        Trace.out("Not a number: " + actual + " or " + ref + "; comparing as text");
      }
    }
    else if (m_dataType == DataType.VERSION)
    {
      return VerificationUtil.compareVersions(actual, ref, ".");
    }
    return actual.compareTo(ref);
  }

  public String toString()
  {
    String value = (m_referenceValue instanceof RangeOfValue)
      ? ((RangeOfValue)m_referenceValue).toString() : String.valueOf(m_referenceValue);
    return m_comparatorType + " " + value;
  }
}
