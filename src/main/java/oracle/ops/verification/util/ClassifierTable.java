package oracle.ops.verification.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A table that classifies values by key: each key holds a group of values, and putting a value
 * under a key adds it to that key's group. Keys keep the order in which they were first put, and
 * each group keeps its values in the order they were put.
 */
public class ClassifierTable
{
  private Map<Object, Collection<Object>> m_groups;

  /**
   * Creates an empty table.
   */
  public ClassifierTable()
  {
    m_groups = createGroupMap();
  }

  /**
   * Creates the map that holds the groups by key.
   *
   * @return an empty map
   */
  protected Map<Object, Collection<Object>> createGroupMap()
  {
    return new LinkedHashMap<Object, Collection<Object>>();
  }

  /**
   * Creates the collection that holds one key's group.
   *
   * @return an empty group
   */
  protected Collection<Object> createGroup()
  {
    return new ArrayList<Object>();
  }

  /**
   * Adds a value to the group of the given key, creating the group on first use.
   *
   * @param key the key that classifies the value
   * @param value the value
   */
  public void put(Object key, Object value)
  {
    Collection<Object> group = m_groups.get(key);
    if (group == null)
    {
      group = createGroup();
      m_groups.put(key, group);
    }
    group.add(value);
  }

  /**
   * @return the keys of the table
   */
  public Set keySet()
  {
    return m_groups.keySet();
  }

  /**
   * Returns the values of one key's group.
   *
   * @param key the key
   * @return the group's values; an empty collection when the key has no group
   */
  public Collection getSubGroup(Object key)
  {
    Collection<Object> group = m_groups.get(key);
    if (group == null)
    {
      return createGroup();
    }
    return group;
  }

  /**
   * @return the values of all groups, group by group in key order
   */
  public Collection values()
  {
    Collection<Object> all = new ArrayList<Object>();
    for (Collection<Object> group : m_groups.values())
    {
      all.addAll(group);
    }
    return all;
  }

  /**
   * @return the number of values in all groups together
   */
  public int size()
  {
    int size = 0;
    for (Collection<Object> group : m_groups.values())
    {
      size += group.size();
    }
    return size;
  }

  public String toString()
  {
    return m_groups.toString();
  }
}
