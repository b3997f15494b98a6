package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;

/**
 * Reads the settings of the verification tool's configuration file, cv/admin/cvu_config under the
 * CV home: lines of NAME=VALUE, with '#' starting a comment. The file is read once per process.
 */
public class ConfigUtil
{
  private static final String CONFIG_FILE = "cv" + VerificationConstants.FSEP + "admin"
    + VerificationConstants.FSEP + "cvu_config";

  private static ConfigUtil s_instance = null;

  private Properties m_properties = new Properties();

  private ConfigUtil()
  {
    String configFile = CVUAutoUpdateManager.getCVUFileLocation(CONFIG_FILE);
    File file = new File(configFile);
    if (!file.isFile())
    {
      Trace.out("Configuration file " + configFile + " does not exist");
      return;
    }
    InputStream in = null;
    try
    {
      in = new FileInputStream(file);
      m_properties.load(in);
      Trace.out("Read " + m_properties.size() + " settings from " + configFile);
    }
    catch (IOException ioe)
    {
      Trace.out("Reading the configuration file " + configFile + " failed: " + ioe.getMessage());
    }
    finally
    {
      if (in != null)
      {
        try
        {
          in.close();
        }
        catch (IOException ioe)
        {
          Trace.out("Closing the configuration file failed: " + ioe.getMessage());
        }
      }
    }
  }

  /**
   * @return the configuration, read from the file on the first call
   */
  public static synchronized ConfigUtil getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new ConfigUtil();
    }
    return s_instance;
  }

  /**
   * Returns the configured value of a setting.
   *
   * @param name the name of the setting
   * @param fallBackToEnv true to take the environment variable of the same name when the file
   *        does not set it
   * @return the value, trimmed, or null when it is not set
   */
  public String getConfiguredValue(String name, boolean fallBackToEnv)
  {
    if (!VerificationUtil.isStringGood(name))
    {
      return null;
    }
    String value = m_properties.getProperty(name);
    if (VerificationUtil.isStringGood(value))
    {
      Trace.out("Configured value of " + name + " is '" + value.trim() + "'");
      return value.trim();
    }
    if (fallBackToEnv)
    {
      value = System.getenv(name);
      if (VerificationUtil.isStringGood(value))
      {
        Trace.out("Value of " + name + " from the environment is '" + value.trim() + "'");
        return value.trim();
      }
    }
    Trace.out("No value configured for " + name);
    return null;
  }
}
