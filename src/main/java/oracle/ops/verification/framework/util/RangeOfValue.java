package oracle.ops.verification.framework.util;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A set of accepted values of one RangeType, built from include and exclude clauses. A clause is
 * either one operator with its operand (for example GE "2.6.18", EQ "x86_64", RE "^el[78]$") or
 * a lower and an upper bound (for example GE "1.0" with LT "1.5"). A value is in the range when
 * at least one include clause accepts it and no exclude clause does; a range without include
 * clauses holds no value.
 */
public class RangeOfValue
{
  private RangeType m_type;
  private List<Clause> m_includes = new ArrayList<Clause>();
  private List<Clause> m_excludes = new ArrayList<Clause>();

  /**
   * Creates an empty range whose values compare as the given type.
   *
   * @param type the kind of values the range holds
   */
  public RangeOfValue(RangeType type)
  {
    m_type = (type == null) ? RangeType.STRING : type;
  }

  /**
   * Adds the values that satisfy one operator to the range.
   *
   * @param op the operator
   * @param value the operand
   * @throws InvalidRangeManipulationException when the operator or operand is missing, or the
   *         operand is not a value of the range's type
   */
  public void include(RangeOperator op, Object value) throws InvalidRangeManipulationException
  {
    m_includes.add(new Clause(op, value, null, null));
  }

  /**
   * Adds the values between a lower and an upper bound to the range.
   *
   * @param op1 the lower bound's operator, GE or GT
   * @param value1 the lower bound
   * @param op2 the upper bound's operator, LE or LT
   * @param value2 the upper bound
   * @throws InvalidRangeManipulationException when the operators are not a lower and an upper
   *         bound, a bound is not a value of the range's type, or the lower bound lies above the
   *         upper one
   */
  public void include(RangeOperator op1, Object value1, RangeOperator op2, Object value2)
    throws InvalidRangeManipulationException
  {
    m_includes.add(new Clause(op1, value1, op2, value2));
  }

  /**
   * Takes the values that satisfy one operator out of the range.
   *
   * @param op the operator
   * @param value the operand
   * @throws InvalidRangeManipulationException when the operator or operand is missing, or the
   *         operand is not a value of the range's type
   */
  public void exclude(RangeOperator op, Object value) throws InvalidRangeManipulationException
  {
    m_excludes.add(new Clause(op, value, null, null));
  }

  /**
   * Takes the values between a lower and an upper bound out of the range.
   *
   * @param op1 the lower bound's operator, GE or GT
   * @param value1 the lower bound
   * @param op2 the upper bound's operator, LE or LT
   * @param value2 the upper bound
   * @throws InvalidRangeManipulationException as for the two-bound include
   */
  public void exclude(RangeOperator op1, Object value1, RangeOperator op2, Object value2)
    throws InvalidRangeManipulationException
  {
    m_excludes.add(new Clause(op1, value1, op2, value2));
  }

  /**
   * Tells whether a value is in the range.
   *
   * @param value the value; a string, a number or, for STORAGE_SIZE, a StorageSize
   * @return true when an include clause accepts the value and no exclude clause does
   * @throws InvalidRangeManipulationException when the value is not a value of the range's type
   */
  public boolean contains(Object value) throws InvalidRangeManipulationException
  {
    if (value instanceof RangeOfValue)
    {
      return contains((RangeOfValue) value);
    }
    Value v = toValue(value);
    boolean included = false;
    for (Clause c : m_includes)
    {
      if (c.accepts(v))
      {
        included = true;
        break;
      }
    }
    if (!included)
    {
      return false;
    }
    for (Clause c : m_excludes)
    {
      if (c.accepts(v))
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Tells whether every value of another range is in this range: each include clause of the
   * other range must lie within an include clause of this range and outside every exclude clause
   * of this range.
   *
   * @param other the other range
   * @return true when the other range lies within this one
   * @throws InvalidRangeManipulationException when the two ranges hold different types, or a
   *         clause (a regular expression, a case-insensitive match) cannot be compared with the
   *         other's clauses
   */
  public boolean contains(RangeOfValue other) throws InvalidRangeManipulationException
  {
    if (other == null)
    {
      throw new InvalidRangeManipulationException("No range to compare with " + this);
    }
    if (other.m_type != m_type)
    {
      throw new InvalidRangeManipulationException("Range " + other + " of type "
          + other.m_type + " cannot be compared with range " + this + " of type " + m_type);
    }
    for (Clause inner : other.m_includes)
    {
      if (inner.isPoint())
      {
        if (!contains(inner.m_value1.m_original))
        {
          return false;
        }
        continue;
      }
      if (!inner.isInterval())
      {
        if (!m_includes.contains(inner))
        {
          throw new InvalidRangeManipulationException("Clause " + inner
              + " cannot be compared with range " + this);
        }
        for (Clause ex : m_excludes)
        {
          if (other.m_excludes.contains(ex))
          {
            continue;
          }
          if (!ex.isPoint())
          {
            throw new InvalidRangeManipulationException("Clause " + ex
                + " cannot be compared with range " + other);
          }
          if (inner.accepts(ex.m_value1) && other.contains(ex.m_value1.m_original))
          {
            return false;
          }
        }
        continue;
      }
      boolean within = false;
      for (Clause outer : m_includes)
      {
        if (outer.holds(inner))
        {
          within = true;
          break;
        }
      }
      if (!within)
      {
        return false;
      }
      for (Clause ex : m_excludes)
      {
        if (ex.overlaps(inner))
        {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns the lowest value that an include clause starts from: the operand of an EQ clause or
   * the lower bound of a bounded clause.
   *
   * @return the lowest start value as given; null when no include clause has a lower bound
   */
  public String getMinValue()
  {
    Value min = null;
    for (Clause c : m_includes)
    {
      Value low = c.lowerBound();
      if (low != null && (min == null || compare(low, min) < 0))
      {
        min = low;
      }
    }
    return (min == null) ? null : String.valueOf(min.m_original);
  }

  /**
   * Shows the range, for example "&gt;= 1.0 and &lt; 1.5, or = 2.0 except = 1.2".
   */
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < m_includes.size(); i++)
    {
      if (i > 0)
      {
        sb.append(", or ");
      }
      sb.append(m_includes.get(i));
    }
    for (int i = 0; i < m_excludes.size(); i++)
    {
      sb.append((i == 0) ? " except " : ", ");
      sb.append(m_excludes.get(i));
    }
    return sb.toString();
  }

  /**
   * Two ranges are equal when they hold the same type and the same clauses in the same order.
   */
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof RangeOfValue))
    {
      return false;
    }
    RangeOfValue other = (RangeOfValue) obj;
    return m_type == other.m_type && m_includes.equals(other.m_includes)
        && m_excludes.equals(other.m_excludes);
  }

  /**
   * Compares this range with a range of the same type.
   *
   * @param other the range to compare with
   * @return true when both ranges hold the same clauses
   * @throws InvalidRangeManipulationException when the ranges hold values of different types
   */
  public boolean equals(RangeOfValue other) throws InvalidRangeManipulationException
  {
    if (other == null)
    {
      return false;
    }
    if (m_type != other.m_type)
    {
      throw new InvalidRangeManipulationException("Range " + this + " of type " + m_type
                                                  + " cannot be compared with range " + other
                                                  + " of type " + other.m_type);
    }
    return equals((Object) other);
  }

  public int hashCode()
  {
    return (m_type.hashCode() * 31 + m_includes.hashCode()) * 31 + m_excludes.hashCode();
  }

  /**
   * Converts a value to the range's type.
   */
  private Value toValue(Object value) throws InvalidRangeManipulationException
  {
    if (value == null)
    {
      throw new InvalidRangeManipulationException("No value to compare with range " + this);
    }
    String text = value.toString().trim();
    try
    {
      switch (m_type)
      {
      case FLOAT:
        if (value instanceof Number)
        {
          return new Value(value, ((Number) value).doubleValue());
        }
        return new Value(value, Double.parseDouble(text));
      case INTEGER:
        if (value instanceof Number)
        {
          return new Value(value, ((Number) value).doubleValue());
        }
        return new Value(value, new BigInteger(text).doubleValue());
      case STORAGE_SIZE:
        if (value instanceof StorageSize)
        {
          return new Value(value, ((StorageSize) value).sizeIn(StorageUnit.BYTE));
        }
        if (value instanceof Number)
        {
          return new Value(value, ((Number) value).doubleValue());
        }
        return new Value(value, StorageSize.parseStorageSize(text).sizeIn(StorageUnit.BYTE));
      default:
        return new Value(value, text);
      }
    }
    catch (NumberFormatException nfe)
    {
      throw new InvalidRangeManipulationException("Value '" + text + "' is not a value of type "
                                                  + m_type);
    }
    catch (VerificationException ve)
    {
      throw new InvalidRangeManipulationException("Value '" + text + "' is not a value of type "
                                                  + m_type + ": " + ve.getMessage());
    }
  }

  /**
   * Compares two values of the range's type.
   */
  private int compare(Value a, Value b)
  {
    switch (m_type)
    {
    case FLOAT:
    case INTEGER:
    case STORAGE_SIZE:
      return Double.compare(a.m_number, b.m_number);
    case VERSION:
      return compareVersions(a.m_text, b.m_text);
    default:
      return a.m_text.compareTo(b.m_text);
    }
  }

  /**
   * Compares two version strings part by part; the parts are split at '.', '-' and '_'. Numeric
   * parts compare as numbers, others as text, and a missing part counts as 0, so "11.2" equals
   * "11.2.0.0" and "2.3.10" is above "2.3.9".
   */
  private static int compareVersions(String v1, String v2)
  {
    String[] p1 = v1.split("[._-]");
    String[] p2 = v2.split("[._-]");
    int n = Math.max(p1.length, p2.length);
    for (int i = 0; i < n; i++)
    {
      String a = (i < p1.length) ? p1[i] : "0";
      String b = (i < p2.length) ? p2[i] : "0";
      int c = comparePart(a, b);
      if (c != 0)
      {
        return c;
      }
    }
    return 0;
  }

  private static int comparePart(String a, String b)
  {
    String da = leadingDigits(a);
    String db = leadingDigits(b);
    if (da.length() > 0 && db.length() > 0)
    {
      String na = stripZeros(da);
      String nb = stripZeros(db);
      if (na.length() != nb.length())
      {
        return (na.length() < nb.length()) ? -1 : 1;
      }
      int c = na.compareTo(nb);
      if (c != 0)
      {
        return c;
      }
      return a.substring(da.length()).compareTo(b.substring(db.length()));
    }
    return a.compareTo(b);
  }

  private static String leadingDigits(String s)
  {
    int i = 0;
    while (i < s.length() && Character.isDigit(s.charAt(i)))
    {
      i++;
    }
    return s.substring(0, i);
  }

  private static String stripZeros(String digits)
  {
    int i = 0;
    while (i < digits.length() - 1 && digits.charAt(i) == '0')
    {
      i++;
    }
    return digits.substring(i);
  }

  /**
   * A value converted to the range's type, with the value as given.
   */
  private static class Value
  {
    private final Object m_original;
    private final String m_text;
    private final double m_number;

    Value(Object original, String text)
    {
      m_original = original;
      m_text = text;
      m_number = 0;
    }

    Value(Object original, double number)
    {
      m_original = original;
      m_text = original.toString().trim();
      m_number = number;
    }
  }

  /**
   * One include or exclude clause.
   */
  private class Clause
  {
    private final RangeOperator m_op1;
    private final Value m_value1;
    private final RangeOperator m_op2;
    private final Value m_value2;
    private final Pattern m_pattern;

    Clause(RangeOperator op1, Object value1, RangeOperator op2, Object value2)
      throws InvalidRangeManipulationException
    {
      if (op1 == null || value1 == null)
      {
        throw new InvalidRangeManipulationException("A range clause needs an operator and a value"
                                                    + " (operator " + op1 + ", value " + value1 + ")");
      }
      m_op1 = op1;
      m_op2 = op2;
      if (op2 != null)
      {
        if (value2 == null)
        {
          throw new InvalidRangeManipulationException("No value given for operator " + op2);
        }
        if (!isLower(op1) || !isUpper(op2))
        {
          throw new InvalidRangeManipulationException("Operators " + op1 + " and " + op2
              + " do not make a lower and an upper bound");
        }
      }
      if (op1 == RangeOperator.RE)
      {
        try
        {
          m_pattern = Pattern.compile(value1.toString());
        }
        catch (PatternSyntaxException pse)
        {
          throw new InvalidRangeManipulationException("Invalid regular expression '" + value1
                                                      + "': " + pse.getMessage());
        }
        m_value1 = new Value(value1, value1.toString());
      }
      else
      {
        m_pattern = null;
        m_value1 = (op1 == RangeOperator.EQ_NO_CASE) ? new Value(value1, value1.toString().trim())
                                                      : toValue(value1);
      }
      m_value2 = (op2 == null) ? null : toValue(value2);
      if (m_value2 != null && compare(m_value1, m_value2) > 0)
      {
        throw new InvalidRangeManipulationException("Lower bound " + value1
            + " is above upper bound " + value2);
      }
      Trace.out(5, "range clause " + this);
    }

    private boolean isLower(RangeOperator op)
    {
      return op == RangeOperator.GE || op == RangeOperator.GT;
    }

    private boolean isUpper(RangeOperator op)
    {
      return op == RangeOperator.LE || op == RangeOperator.LT;
    }

    /**
     * Tells whether a value satisfies this clause.
     */
    boolean accepts(Value v)
    {
      return accepts(m_op1, m_value1, v) && (m_op2 == null || accepts(m_op2, m_value2, v));
    }

    private boolean accepts(RangeOperator op, Value operand, Value v)
    {
      switch (op)
      {
      case EQ:
        return compare(v, operand) == 0;
      case EQ_NO_CASE:
        return v.m_text.toLowerCase(Locale.ENGLISH).equals(
            operand.m_text.toLowerCase(Locale.ENGLISH));
      case NE:
        return compare(v, operand) != 0;
      case RE:
        return m_pattern.matcher(v.m_text).matches();
      case GE:
        return compare(v, operand) >= 0;
      case GT:
        return compare(v, operand) > 0;
      case LE:
        return compare(v, operand) <= 0;
      default:
        return compare(v, operand) < 0;
      }
    }

    boolean isPoint()
    {
      return m_op1 == RangeOperator.EQ;
    }

    /**
     * True for the clauses that are one stretch of ordered values: EQ and the bound operators.
     */
    boolean isInterval()
    {
      return m_op1 == RangeOperator.EQ || isLower(m_op1) || isUpper(m_op1);
    }

    Value lowerBound()
    {
      return (m_op1 == RangeOperator.EQ || isLower(m_op1)) ? m_value1 : null;
    }

    private boolean lowerInclusive()
    {
      return m_op1 != RangeOperator.GT;
    }

    Value upperBound()
    {
      if (m_op2 != null)
      {
        return m_value2;
      }
      return (m_op1 == RangeOperator.EQ || isUpper(m_op1)) ? m_value1 : null;
    }

    private boolean upperInclusive()
    {
      RangeOperator op = (m_op2 != null) ? m_op2 : m_op1;
      return op != RangeOperator.LT;
    }

    /**
     * Tells whether this clause accepts every value of an interval clause.
     */
    boolean holds(Clause inner) throws InvalidRangeManipulationException
    {
      if (m_op1 == RangeOperator.NE)
      {
        return !inner.accepts(m_value1);
      }
      if (!isInterval())
      {
        return false;
      }
      Value low = lowerBound();
      Value innerLow = inner.lowerBound();
      if (low != null)
      {
        if (innerLow == null)
        {
          return false;
        }
        int c = compare(low, innerLow);
        if (c > 0 || (c == 0 && !lowerInclusive() && inner.lowerInclusive()))
        {
          return false;
        }
      }
      Value high = upperBound();
      Value innerHigh = inner.upperBound();
      if (high != null)
      {
        if (innerHigh == null)
        {
          return false;
        }
        int c = compare(high, innerHigh);
        if (c < 0 || (c == 0 && !upperInclusive() && inner.upperInclusive()))
        {
          return false;
        }
      }
      return true;
    }

    /**
     * Tells whether this clause accepts some value of an interval clause that is not a single
     * value.
     */
    boolean overlaps(Clause inner) throws InvalidRangeManipulationException
    {
      if (m_op1 == RangeOperator.NE)
      {
        return true;
      }
      if (!isInterval())
      {
        throw new InvalidRangeManipulationException("Clause " + this
            + " cannot be compared with clause " + inner);
      }
      Value low = lowerBound();
      Value innerHigh = inner.upperBound();
      if (low != null && innerHigh != null)
      {
        int c = compare(low, innerHigh);
        if (c > 0 || (c == 0 && !(lowerInclusive() && inner.upperInclusive())))
        {
          return false;
        }
      }
      Value high = upperBound();
      Value innerLow = inner.lowerBound();
      if (high != null && innerLow != null)
      {
        int c = compare(high, innerLow);
        if (c < 0 || (c == 0 && !(upperInclusive() && inner.lowerInclusive())))
        {
          return false;
        }
      }
      return true;
    }

    public boolean equals(Object obj)
    {
      if (!(obj instanceof Clause))
      {
        return false;
      }
      return toString().equals(obj.toString());
    }

    public int hashCode()
    {
      return toString().hashCode();
    }

    public String toString()
    {
      String text = m_op1.getSymbol() + " " + m_value1.m_original;
      if (m_op1 == RangeOperator.EQ_NO_CASE)
      {
        text = m_op1.getSymbol() + " " + m_value1.m_original + " (ignoring case)";
      }
      if (m_op2 != null)
      {
        text += " and " + m_op2.getSymbol() + " " + m_value2.m_original;
      }
      return text;
    }
  }
}
