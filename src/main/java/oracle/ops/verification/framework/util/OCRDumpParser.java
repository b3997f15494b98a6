package oracle.ops.verification.framework.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.verification.constraints.XmlParserException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.Result;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the XML dump of the OCR (ocrdump -xml): each KEY element, with its NAME, VALUE and the
 * KEY elements under it, becomes a collection element with the same name, value and children.
 */
public class OCRDumpParser
{
  private static final String KEY_TAG = "KEY";
  private static final String NAME_TAG = "NAME";
  private static final String VALUE_TAG = "VALUE";

  /**
   * Parses an OCR dump.
   *
   * @param source the XML of the dump
   * @return one element for each top-level key of the dump
   * @throws XmlParserException when the dump cannot be read or is not well-formed XML
   */
  public static List<CollectionElement> parse(InputSource source) throws XmlParserException
  {
    try
    {
      Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(source).getDocumentElement();
      List<CollectionElement> keys = parseKeys(root);
      Trace.out(5, "OCR dump holds " + keys.size() + " top-level keys");
      return keys;
    }
    catch (ParserConfigurationException e)
    {
      throw new XmlParserException(e.getMessage(), e);
    }
    catch (SAXException e)
    {
      throw new XmlParserException(e.getMessage(), e);
    }
    catch (IOException e)
    {
      throw new XmlParserException(e.getMessage(), e);
    }
  }

  private static List<CollectionElement> parseKeys(Element parent)
  {
    List<CollectionElement> keys = new ArrayList<CollectionElement>();
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && KEY_TAG.equals(n.getNodeName()))
      {
        Element key = (Element) n;
        String name = childText(key, NAME_TAG);
        keys.add(new CollectionElement(name, childText(key, VALUE_TAG), null, parseKeys(key),
                                       name, Result.OPERATION_SUCCESSFUL));
      }
    }
    return keys;
  }

  private static String childText(Element parent, String tag)
  {
    for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof Element && tag.equals(n.getNodeName()))
      {
        return n.getTextContent().trim();
      }
    }
    return null;
  }
}
