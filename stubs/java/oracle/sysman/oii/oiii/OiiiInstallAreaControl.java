/*
 * Stand-in for oracle.sysman.oii.oiii.OiiiInstallAreaControl of the
 * installer library: finds the central inventory of this machine through the
 * inventory pointer file (the oracle.installer.invPtrLoc property, or
 * /etc/oraInst.loc, or /var/opt/oracle/oraInst.loc).
 */
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * The install area (central inventory) of this machine.
 */
public class OiiiInstallAreaControl
{
  private static final String[] s_ptrFiles = { "/etc/oraInst.loc", "/var/opt/oracle/oraInst.loc" };

  private final File m_inventoryDir;

  /**
   * @param inventoryDir the central inventory directory
   */
  public OiiiInstallAreaControl(File inventoryDir)
  {
    m_inventoryDir = inventoryDir;
  }

  /**
   * @return the inventory directory that the pointer file names, or null
   */
  public static File findInventoryDir()
  {
    String ptr = System.getProperty("oracle.installer.invPtrLoc");
    String[] candidates = (ptr != null && ptr.trim().length() > 0) ? new String[] { ptr.trim() }
                                                                   : s_ptrFiles;
    for (String c : candidates)
    {
      File f = new File(c);
      if (!f.isFile())
      {
        continue;
      }
      Properties p = new Properties();
      try (FileInputStream in = new FileInputStream(f))
      {
        p.load(in);
      }
      catch (IOException e)
      {
        continue;
      }
      String loc = p.getProperty("inventory_loc");
      if (loc != null && new File(loc.trim(), "ContentsXML/inventory.xml").isFile())
      {
        return new File(loc.trim());
      }
    }
    return null;
  }

  /**
   * @return true when this machine has no central inventory
   */
  public static boolean isCleanMachine()
  {
    return findInventoryDir() == null;
  }

  /**
   * @return the inventory
   * @throws IOException when the inventory cannot be read
   */
  public OiiiInstallInventory getInstallInventory() throws IOException
  {
    return new OiiiInstallInventory(m_inventoryDir);
  }
}
