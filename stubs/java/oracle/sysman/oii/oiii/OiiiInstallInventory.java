/*
 * Stand-in for oracle.sysman.oii.oiii.OiiiInstallInventory of the installer
 * library: the homes that the central inventory (ContentsXML/inventory.xml)
 * lists, and the components that each home's own inventory
 * (inventory/ContentsXML/comps.xml) lists.
 */
package oracle.sysman.oii.oiii;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The central inventory.
 */
public class OiiiInstallInventory
{
  private final Vector<OiiiOracleHomeInfo> m_homes = new Vector<OiiiOracleHomeInfo>();

  OiiiInstallInventory(File inventoryDir) throws IOException
  {
    Document doc = parse(new File(inventoryDir, "ContentsXML/inventory.xml"));
    NodeList homes = doc.getElementsByTagName("HOME");
    for (int i = 0; i < homes.getLength(); i++)
    {
      Element home = (Element) homes.item(i);
      if ("true".equalsIgnoreCase(home.getAttribute("REMOVED")))
      {
        continue;
      }
      Vector<String> nodes = new Vector<String>();
      NodeList nodeElems = home.getElementsByTagName("NODE");
      for (int j = 0; j < nodeElems.getLength(); j++)
      {
        nodes.add(((Element) nodeElems.item(j)).getAttribute("NAME"));
      }
      int idx;
      try
      {
        idx = Integer.parseInt(home.getAttribute("IDX").trim());
      }
      catch (NumberFormatException e)
      {
        idx = i + 1;
      }
      m_homes.add(new OiiiOracleHomeInfo(idx, home.getAttribute("NAME"),
                                         home.getAttribute("LOC"), nodes));
    }
  }

  static Document parse(File f) throws IOException
  {
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("Could not read " + f + ": " + e.getMessage(), e);
    }
  }

  /**
   * @return the homes of the inventory, as OiiiOracleHomeInfo objects
   */
  public Vector getHomes()
  {
    return new Vector<OiiiOracleHomeInfo>(m_homes);
  }

  private static int compareVersions(String a, String b)
  {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++)
    {
      int u = i < x.length ? parse(x[i]) : 0;
      int v = i < y.length ? parse(y[i]) : 0;
      if (u != v)
      {
        return u < v ? -1 : 1;
      }
    }
    return 0;
  }

  private static int parse(String s)
  {
    try
    {
      return Integer.parseInt(s.trim());
    }
    catch (NumberFormatException e)
    {
      return 0;
    }
  }

  /**
   * Finds a component installed in a home with a version in a range.
   *
   * @param homeIndex the index of the home
   * @param name the component name, such as "oracle.server"
   * @param minVersion the lowest version
   * @param maxVersion the highest version
   * @return the component, or null when the home has none in the range
   * @throws IOException when the home's inventory cannot be read
   */
  public OiiiInstallCompInvEntry findCompInRange(int homeIndex, String name, String minVersion,
                                                 String maxVersion)
    throws IOException
  {
    for (OiiiOracleHomeInfo home : m_homes)
    {
      if (home.getIndex() != homeIndex)
      {
        continue;
      }
      File comps = new File(home.getLocation(), "inventory/ContentsXML/comps.xml");
      if (!comps.isFile())
      {
        return null;
      }
      NodeList list = parse(comps).getElementsByTagName("COMP");
      for (int i = 0; i < list.getLength(); i++)
      {
        Element comp = (Element) list.item(i);
        String ver = comp.getAttribute("VER");
        if (name.equals(comp.getAttribute("NAME")) && compareVersions(ver, minVersion) >= 0
            && compareVersions(ver, maxVersion) <= 0)
        {
          return new OiiiInstallCompInvEntry(name, ver);
        }
      }
    }
    return null;
  }
}
