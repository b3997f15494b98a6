/*
 * Stand-in for the environment information cache of the cluster management
 * library (oracle.ops.util.ClusterEnvironmentCache): keeps facts about the
 * cluster environment in a properties file so later runs need not find them
 * out again.
 */
package oracle.ops.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Properties;

import oracle.cluster.deployment.EnvironmentInformationKeys;
import oracle.ops.mgmt.cluster.ClusterException;

/**
 * The cache file is the system property CLUSTER_ENV_CACHE_FILE, else
 * envcache_USER.properties in the temporary directory. The system property
 * CLUSTER_ENV_CACHE_SAVE set to "true" asks callers outside the command line
 * to fill the cache too.
 */
public class ClusterEnvironmentCache
{
  private static final String FILE_PROPERTY = "CLUSTER_ENV_CACHE_FILE";
  private static final String SAVE_PROPERTY = "CLUSTER_ENV_CACHE_SAVE";

  /**
   * @return true when the system property CLUSTER_ENV_CACHE_SAVE is "true"
   */
  public static boolean isSaveCachePropertySet()
  {
    return Boolean.parseBoolean(System.getProperty(SAVE_PROPERTY));
  }

  /**
   * Reads a value from the cache.
   *
   * @param key the key
   * @return its value, or null when the cache does not hold it
   * @throws ClusterException when the cache file cannot be read
   */
  public static synchronized String getValue(EnvironmentInformationKeys key)
  {
    return load().getProperty(key.toString());
  }

  /**
   * Puts a value into the cache.
   *
   * @param key the key
   * @param value its value
   * @param overwrite true to replace a value already held
   * @throws ClusterException when the cache file cannot be written
   */
  public static synchronized void create(EnvironmentInformationKeys key, String value,
                                         boolean overwrite)
  {
    Properties props = load();
    if (!overwrite && props.containsKey(key.toString()))
    {
      return;
    }
    props.setProperty(key.toString(), value);
    store(props);
  }

  /**
   * Removes values from the cache.
   *
   * @param keys the keys
   * @throws ClusterException when the cache file cannot be written
   */
  public static synchronized void remove(List<EnvironmentInformationKeys> keys)
  {
    Properties props = load();
    for (EnvironmentInformationKeys key : keys)
    {
      props.remove(key.toString());
    }
    store(props);
  }

  private static File cacheFile()
  {
    String path = System.getProperty(FILE_PROPERTY);
    if (path == null || path.trim().length() == 0)
    {
      path = System.getProperty("java.io.tmpdir") + File.separator + "envcache_"
        + System.getProperty("user.name") + ".properties";
    }
    return new File(path);
  }

  private static Properties load()
  {
    Properties props = new Properties();
    File file = cacheFile();
    if (!file.exists())
    {
      return props;
    }
    try
    {
      InputStream in = new FileInputStream(file);
      try
      {
        props.load(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException e)
    {
      throw new ClusterException("cannot read environment cache " + file + ": " + e.getMessage(), e);
    }
    return props;
  }

  private static void store(Properties props)
  {
    File file = cacheFile();
    try
    {
      OutputStream out = new FileOutputStream(file);
      try
      {
        props.store(out, "cluster environment information");
      }
      finally
      {
        out.close();
      }
    }
    catch (IOException e)
    {
      throw new ClusterException("cannot write environment cache " + file + ": " + e.getMessage(), e);
    }
  }
}
