/*
 * Stand-in for oracle.cluster.impl.common.CloudFactoringImpl of the cluster
 * management libraries: tells what kind of platform this machine is (database
 * appliance, the vendor's public cloud, on premises) from the platform
 * identification that the firmware gives (/sys/class/dmi/id).
 */
package oracle.cluster.impl.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

import oracle.cluster.common.CloudFactoringException;
import oracle.cluster.common.ODAType;

/**
 * Platform identification of this machine.
 */
public class CloudFactoringImpl
{
  private static final String DMI_DIR = "/sys/class/dmi/id";
  private static final String CLOUD_ASSET_TAG = "OracleCloud.com";

  /**
   * Creates the identification.
   */
  public CloudFactoringImpl()
  {
  }

  private static String dmi(String name) throws CloudFactoringException
  {
    File dir = new File(DMI_DIR);
    if (!dir.isDirectory())
    {
      throw new CloudFactoringException("The platform identification " + DMI_DIR
                                        + " is not available on this system");
    }
    File f = new File(dir, name);
    if (!f.isFile())
    {
      return "";
    }
    try
    {
      return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).trim();
    }
    catch (IOException e)
    {
      throw new CloudFactoringException("Could not read " + f + ": " + e.getMessage(), e);
    }
  }

  /**
   * @return true on a database appliance: a product name that starts with
   *         "ODA"
   * @throws CloudFactoringException when the platform cannot be identified
   */
  public boolean isODA() throws CloudFactoringException
  {
    return dmi("product_name").toUpperCase(Locale.ENGLISH).startsWith("ODA");
  }

  /**
   * @return the kind of appliance; unknown when this is not one
   * @throws CloudFactoringException when the platform cannot be identified
   */
  public ODAType getODAType() throws CloudFactoringException
  {
    if (!isODA())
    {
      return ODAType.KGFMODATYPE_UNKNOWN;
    }
    String product = dmi("product_name").toUpperCase(Locale.ENGLISH);
    return product.contains("-HA") ? ODAType.KGFMODATYPE_ODA_HA : ODAType.KGFMODATYPE_ODA_LITE;
  }

  /**
   * @return true on a host of the vendor's public cloud
   * @throws CloudFactoringException when the platform cannot be identified
   */
  public boolean isOracleCloud() throws CloudFactoringException
  {
    return CLOUD_ASSET_TAG.equalsIgnoreCase(dmi("chassis_asset_tag"));
  }

  /**
   * @return true when the host is not in the vendor's public cloud
   * @throws CloudFactoringException when the platform cannot be identified
   */
  public boolean isOnPremise() throws CloudFactoringException
  {
    return !isOracleCloud();
  }
}
