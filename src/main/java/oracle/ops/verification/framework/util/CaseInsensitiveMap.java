package oracle.ops.verification.framework.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A map with string keys that ignores the case of the keys: "NODE1" and "node1" find the same
 * entry. The key is kept as it was first put, so iterating the map shows the original names.
 *
 * @param <V> the type of the values
 */
public class CaseInsensitiveMap<V> extends HashMap<String, V>
{
  private static final long serialVersionUID = 1L;

  /** The stored key of each lower-cased key. */
  private final HashMap<String, String> m_storedKeys = new HashMap<String, String>();

  /**
   * Creates an empty map.
   */
  public CaseInsensitiveMap()
  {
    super();
  }

  private static String fold(Object key)
  {
    return (key == null) ? null : key.toString().toLowerCase(Locale.ENGLISH);
  }

  public V put(String key, V value)
  {
    String stored = m_storedKeys.get(fold(key));
    if (stored == null && !m_storedKeys.containsKey(fold(key)))
    {
      m_storedKeys.put(fold(key), key);
      stored = key;
    }
    return super.put(stored, value);
  }

  public void putAll(Map<? extends String, ? extends V> map)
  {
    for (Map.Entry<? extends String, ? extends V> entry : map.entrySet())
    {
      put(entry.getKey(), entry.getValue());
    }
  }

  public V get(Object key)
  {
    String folded = fold(key);
    if (!m_storedKeys.containsKey(folded))
    {
      return null;
    }
    return super.get(m_storedKeys.get(folded));
  }

  public boolean containsKey(Object key)
  {
    return m_storedKeys.containsKey(fold(key));
  }

  public V remove(Object key)
  {
    String folded = fold(key);
    if (!m_storedKeys.containsKey(folded))
    {
      return null;
    }
    return super.remove(m_storedKeys.remove(folded));
  }

  public void clear()
  {
    m_storedKeys.clear();
    super.clear();
  }
}
