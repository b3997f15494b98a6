/*
 * Stand-in for oracle.cluster.impl.crs.CRSEntity of the cluster management
 * libraries: the kinds of entity that the cluster ready services manage.
 */
package oracle.cluster.impl.crs;

/**
 * An entity of the cluster ready services.
 */
public final class CRSEntity
{
  private CRSEntity()
  {
  }

  /**
   * The kinds of entity, with the control tool's noun for each.
   */
  public enum Type
  {
    /** A server of the cluster. */
    Server("server");

    private final String m_noun;

    private Type(String noun)
    {
      m_noun = noun;
    }

    /**
     * @return the control tool's noun for entities of this kind
     */
    String getNoun()
    {
      return m_noun;
    }
  }
}
