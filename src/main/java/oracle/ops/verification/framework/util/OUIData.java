package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Node;

import org.xml.sax.SAXException;

/**
 * The Oracle homes that the installer inventory (ContentsXML/inventory.xml) records: each HOME
 * element of the HOME_LIST with its location (LOC), whether it is the clusterware home (CRS="true")
 * and the nodes of its NODE_LIST. Homes marked REMOVED="T" are left out.
 */
public class OUIData
{
  private static final String TAG_HOME = "HOME";
  private static final String TAG_NODE = "NODE";
  private static final String ATTR_LOC = "LOC";
  private static final String ATTR_CRS = "CRS";
  private static final String ATTR_REMOVED = "REMOVED";
  private static final String ATTR_NAME = "NAME";

  private List<String> m_homeLocations = new ArrayList<String>();
  private String m_crsHome;
  private List<String> m_crsNodes = new ArrayList<String>();

  private OUIData()
  {
  }

  /**
   * Reads an inventory file.
   *
   * @param inventoryFile the path of the inventory.xml file
   * @return the inventory's data
   * @throws InvalidOUIInventoryDataException when the file cannot be read or is not an
   *         inventory
   */
  public static OUIData getInstance(String inventoryFile) throws InvalidOUIInventoryDataException
  {
    if (inventoryFile == null)
    {
      throw new InvalidOUIInventoryDataException("No inventory file given");
    }
    File file = new File(inventoryFile);
    if (!file.isFile() || !file.canRead())
    {
      throw new InvalidOUIInventoryDataException("Inventory file '" + inventoryFile
                                                 + "' cannot be read");
    }
    Document doc;
    try
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      doc = builder.parse(file);
    }
    catch (ParserConfigurationException e)
    {
      throw new InvalidOUIInventoryDataException("Inventory file '" + inventoryFile
                                                 + "' cannot be parsed: " + e.getMessage());
    }
    catch (SAXException e)
    {
      throw new InvalidOUIInventoryDataException("Inventory file '" + inventoryFile
                                                 + "' is not valid XML: " + e.getMessage());
    }
    catch (IOException e)
    {
      throw new InvalidOUIInventoryDataException("Inventory file '" + inventoryFile
                                                 + "' cannot be read: " + e.getMessage());
    }

    OUIData data = new OUIData();
    NodeList homes = doc.getElementsByTagName(TAG_HOME);
    for (int i = 0; i < homes.getLength(); i++)
    {
      Element home = (Element) homes.item(i);
      if ("T".equalsIgnoreCase(home.getAttribute(ATTR_REMOVED)))
      {
        continue;
      }
      String loc = home.getAttribute(ATTR_LOC);
      if (loc == null || loc.length() == 0)
      {
        continue;
      }
      data.m_homeLocations.add(loc);
      if ("true".equalsIgnoreCase(home.getAttribute(ATTR_CRS)) && data.m_crsHome == null)
      {
        data.m_crsHome = loc;
        NodeList nodes = home.getElementsByTagName(TAG_NODE);
        for (int j = 0; j < nodes.getLength(); j++)
        {
          Node node = nodes.item(j);
          String name = ((Element) node).getAttribute(ATTR_NAME);
          if (name != null && name.length() > 0)
          {
            data.m_crsNodes.add(name);
          }
        }
      }
    }
    Trace.out("inventory " + inventoryFile + ": homes=" + data.m_homeLocations + ", CRS home="
              + data.m_crsHome + ", CRS nodes=" + data.m_crsNodes);
    return data;
  }

  /**
   * @return true when the inventory records a clusterware home
   */
  public boolean isCRSInstalled()
  {
    return m_crsHome != null;
  }

  /**
   * @return the clusterware home's location; null when the inventory records none
   */
  public String getCRSHomeLocation()
  {
    return m_crsHome;
  }

  /**
   * @return the nodes of the clusterware home; empty when the inventory records no clusterware
   *         home
   */
  public String[] getCRSNodes()
  {
    return m_crsNodes.toArray(new String[0]);
  }

  /**
   * Tells whether the clusterware home lists a node. Names compare without regard to case and
   * domain, so "node1" matches "NODE1.example.com".
   *
   * @param node the node name
   * @return true when the node is in the clusterware home's node list
   */
  public boolean isCRSInstalledOnNode(String node)
  {
    if (node == null || m_crsHome == null)
    {
      return false;
    }
    String shortNode = shortName(node);
    for (String crsNode : m_crsNodes)
    {
      if (shortName(crsNode).equals(shortNode))
      {
        return true;
      }
    }
    return false;
  }

  /**
   * @return the locations of all homes that the inventory records
   */
  public String[] getOracleHomeLocations()
  {
    return m_homeLocations.toArray(new String[0]);
  }

  private static String shortName(String node)
  {
    int dot = node.indexOf('.');
    String name = (dot > 0) ? node.substring(0, dot) : node;
    return name.toLowerCase(Locale.ENGLISH);
  }
}
