/*
 * Stand-in for the utilities of the cluster management library
 * (oracle.ops.util.Utils): property files, the root user and what kind of
 * machine this is.
 */
package oracle.ops.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Utilities of the cluster layer.
 */
public class Utils
{
  private static final Map<String, Properties> s_persistentFiles = new HashMap<String, Properties>();

  /**
   * Reads a property from a file of name=value lines.
   *
   * @param file the file
   * @param name the property
   * @param persistent true to keep the file's properties for later calls
   * @return the value, trimmed, or null when the file does not set it
   * @throws FileNotFoundException when the file does not exist
   * @throws IOException when the file cannot be read
   */
  public static String getPropertyValue(String file, String name, boolean persistent)
    throws IOException
  {
    Properties props;
    synchronized (s_persistentFiles)
    {
      props = persistent ? s_persistentFiles.get(file) : null;
    }
    if (props == null)
    {
      props = new Properties();
      InputStreamReader in =
        new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
      try
      {
        props.load(in);
      }
      finally
      {
        in.close();
      }
      if (persistent)
      {
        synchronized (s_persistentFiles)
        {
          s_persistentFiles.put(file, props);
        }
      }
    }
    String value = props.getProperty(name);
    return (value == null) ? null : value.trim();
  }

  /**
   * Tells whether this runs in a development or test environment: the
   * system property, else the environment variable, CVU_TEST_ENV is "true".
   *
   * @return true in a development environment
   */
  public static boolean isDevelopmentEnv()
  {
    String value = System.getProperty("CVU_TEST_ENV");
    if (value == null || value.trim().length() == 0)
    {
      value = System.getenv("CVU_TEST_ENV");
    }
    return Boolean.parseBoolean(value == null ? null : value.trim());
  }

  /**
   * Tells whether this machine is a database appliance, as its firmware's
   * product name says.
   *
   * @return true on an appliance
   */
  public static boolean isODAEnvironment()
  {
    String product = readDmi("product_name");
    return product != null && product.toLowerCase().contains("database appliance");
  }

  /**
   * Tells whether this machine is a bare metal cloud instance, as its
   * firmware's chassis asset tag says.
   *
   * @return true on a cloud instance
   */
  public static boolean isBareMetalCloud()
  {
    String tag = readDmi("chassis_asset_tag");
    return tag != null && tag.toLowerCase().contains("oraclecloud");
  }

  /**
   * @return true on a database appliance that is a bare metal cloud instance
   */
  public static boolean isYodaInBMCEnvironment()
  {
    return isODAEnvironment() && isBareMetalCloud();
  }

  private static String readDmi(String item)
  {
    File f = new File("/sys/class/dmi/id/" + item);
    if (!f.canRead())
    {
      return null;
    }
    BufferedReader in = null;
    try
    {
      in = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8));
      return in.readLine();
    }
    catch (IOException e)
    {
      return null;
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException e)
        {
          in = null;
        }
      }
    }
  }
}
