package oracle.ops.verification.framework.util;

/**
 * The comparison operators that bound or select the values of a RangeOfValue, and that the
 * requirement checks compare a found value with a required one by.
 */
public enum RangeOperator
{
  /** Equal to. */
  EQ("="),
  /** Equal to, ignoring case. */
  EQ_NO_CASE("="),
  /** Not equal to. */
  NE("!="),
  /** Matches the regular expression. */
  RE("~"),
  /** Greater than or equal to. */
  GE(">="),
  /** Greater than. */
  GT(">"),
  /** Less than or equal to. */
  LE("<="),
  /** Less than. */
  LT("<");

  private final String m_symbol;

  private RangeOperator(String symbol)
  {
    m_symbol = symbol;
  }

  /**
   * Returns the symbol that shows this operator in reports, for example ">=" for GE.
   *
   * @return the operator's symbol
   */
  public String getSymbol()
  {
    return m_symbol;
  }
}
