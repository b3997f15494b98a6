/*
 * Stand-in for oracle.cluster.impl.util.Utils of the cluster management
 * libraries: small platform facts.
 */
package oracle.cluster.impl.util;

import java.io.File;

/**
 * Platform helpers.
 */
public final class Utils
{
  private Utils()
  {
  }

  /**
   * @return the name of the super user of this platform
   */
  public static String getRootUserName()
  {
    return File.separatorChar == '\\' ? "Administrator" : "root";
  }
}
