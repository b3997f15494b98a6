package oracle.cluster.verification.fixup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.ops.mgmt.trace.Trace;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads and updates a fixup XML document. The fixup data file has this layout:
 * <pre>
 * &lt;CVU_FIXUP_ROOT&gt;
 *   &lt;TASK_LIST&gt;
 *     &lt;TASK ID=""&gt;
 *       &lt;FIXUP_DATA_LIST&gt;
 *         &lt;FIXUP_DATA&gt;
 *           &lt;NODE_LIST&gt; ... &lt;/NODE_LIST&gt;
 *           &lt;DATA_LIST&gt; ... &lt;/DATA_LIST&gt;
 *           &lt;FIXUP_SCRIPTS&gt; ... &lt;/FIXUP_SCRIPTS&gt;
 *           &lt;OVERALL_STATUS&gt;&lt;/OVERALL_STATUS&gt;
 *           &lt;OUTPUT_LIST&gt;
 *             &lt;OUTPUT NODE=""&gt; STATUS, NATIVE_ERRORS, NLS_ERRORS &lt;/OUTPUT&gt;
 *           &lt;/OUTPUT_LIST&gt;
 *         &lt;/FIXUP_DATA&gt;
 *       &lt;/FIXUP_DATA_LIST&gt;
 *     &lt;/TASK&gt;
 *   &lt;/TASK_LIST&gt;
 * &lt;/CVU_FIXUP_ROOT&gt;
 * </pre>
 * The output file that the fixup writes on a node has the same layout, with the OUTPUT element
 * of that node in each FIXUP_DATA that was run.
 */
public class FixupXmlParser
{
  /**
   * The fixup document
   */
  protected Document m_fixupDoc = null;

  /**
   * The root element of the fixup document
   */
  protected Element m_fixupDOMRoot = null;

  /**
   * Creates a parser whose document the subclass builds.
   */
  protected FixupXmlParser()
  {
  }

  /**
   * Creates a parser for a fixup XML file and reads the file.
   *
   * @param xmlFilePath the complete path of the file
   * @throws FixupXMLException if the file cannot be read or is no well-formed XML
   */
  public FixupXmlParser(String xmlFilePath) throws FixupXMLException
  {
    Trace.out("Parsing the fixup XML file " + xmlFilePath);
    try
    {
      DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
      // a malformed file is reported through the exception below, not printed by the parser
      builder.setErrorHandler(new DefaultHandler());
      m_fixupDoc = builder.parse(new File(xmlFilePath));
      m_fixupDOMRoot = m_fixupDoc.getDocumentElement();
    }
    catch (ParserConfigurationException pce)
    {
      Trace.out("Failed to create the XML parser: " + pce.getMessage());
      throw new FixupXMLException(pce.getMessage(), pce);
    }
    catch (SAXException se)
    {
      Trace.out("Failed to parse the fixup XML file " + xmlFilePath + ": " + se.getMessage());
      throw new FixupXMLException(se.getMessage(), se);
    }
    catch (IOException ioe)
    {
      Trace.out("Failed to read the fixup XML file " + xmlFilePath + ": " + ioe.getMessage());
      throw new FixupXMLException(ioe.getMessage(), ioe);
    }
  }

  /**
   * Gets the first child element of an element with a tag name.
   *
   * @param parent the parent element
   * @param tagName the tag name
   * @return the first child element with that name, or null if there is none
   */
  public Element getFirstChildNodeByTagName(Element parent, String tagName)
  {
    if (parent == null)
    {
      return null;
    }
    NodeList children = parent.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE && tagName.equals(child.getNodeName()))
      {
        return (Element)child;
      }
    }
    return null;
  }

  /**
   * Gets the child elements of an element with a tag name.
   *
   * @param parent the parent element
   * @param tagName the tag name
   * @return the child elements with that name, in document order
   */
  protected List<Element> getChildElementsByTagName(Element parent, String tagName)
  {
    List<Element> elements = new ArrayList<Element>();
    if (parent == null)
    {
      return elements;
    }
    NodeList children = parent.getChildNodes();
    for (int i = 0; i < children.getLength(); i++)
    {
      Node child = children.item(i);
      if (child.getNodeType() == Node.ELEMENT_NODE && tagName.equals(child.getNodeName()))
      {
        elements.add((Element)child);
      }
    }
    return elements;
  }

  /**
   * Gets the TASK element of a task.
   *
   * @param taskID the ID of the task
   * @return the TASK element, or null if the document holds no such task
   */
  public Element getTaskElement(String taskID)
  {
    Element taskListElem = getFirstChildNodeByTagName(m_fixupDOMRoot, "TASK_LIST");
    for (Element taskElem : getChildElementsByTagName(taskListElem, "TASK"))
    {
      if (taskElem.getAttribute("ID").equals(taskID))
      {
        return taskElem;
      }
    }
    return null;
  }

  /**
   * Gets the IDs of all tasks of the document.
   *
   * @return the task IDs, in document order
   */
  public List<String> getTaskIDList()
  {
    List<String> taskIDs = new ArrayList<String>();
    Element taskListElem = getFirstChildNodeByTagName(m_fixupDOMRoot, "TASK_LIST");
    for (Element taskElem : getChildElementsByTagName(taskListElem, "TASK"))
    {
      taskIDs.add(taskElem.getAttribute("ID"));
    }
    return taskIDs;
  }

  /**
   * Gets the FIXUP_DATA elements of a task, one for each instance of the task.
   *
   * @param taskElement the TASK element
   * @return the FIXUP_DATA elements, in document order
   */
  public List<Element> getFixupDataElementListForTask(Element taskElement)
  {
    Element fixupDataListElem = getFirstChildNodeByTagName(taskElement, "FIXUP_DATA_LIST");
    return getChildElementsByTagName(fixupDataListElem, "FIXUP_DATA");
  }

  /**
   * Gets the output element of a node in a FIXUP_DATA element. In the output file of a node, the
   * output element carries no node name; it is then the only one of the FIXUP_DATA.
   *
   * @param fixupDataElement the FIXUP_DATA element
   * @param node the name of the node
   * @return the OUTPUT element of the node, or null if the node has none
   */
  public Element getOutputDataElementForNode(Element fixupDataElement, String node)
  {
    Element outputListElem = getFirstChildNodeByTagName(fixupDataElement, "OUTPUT_LIST");
    for (Element outputElem : getChildElementsByTagName(outputListElem, "OUTPUT"))
    {
      String outputNode = outputElem.getAttribute("NODE");
      if (outputNode.length() == 0 || outputNode.equalsIgnoreCase(node))
      {
        return outputElem;
      }
    }
    return null;
  }

  /**
   * Adds the output of a node to an instance of a task, replacing an earlier output of the node.
   *
   * @param node the name of the node
   * @param taskID the ID of the task
   * @param outputElement the OUTPUT element, possibly of another document
   * @param elementIndex the index of the task instance (its FIXUP_DATA element)
   */
  public void addOutputElementforTask(String node, String taskID, Element outputElement,
                                      int elementIndex)
  {
    Element taskElem = getTaskElement(taskID);
    if (taskElem == null)
    {
      Trace.out("No task " + taskID + " in the fixup data; ignoring the output of node " + node);
      return;
    }
    List<Element> fixupDataElems = getFixupDataElementListForTask(taskElem);
    if (elementIndex < 0 || elementIndex >= fixupDataElems.size())
    {
      Trace.out("No instance " + elementIndex + " of task " + taskID
        + " in the fixup data; ignoring the output of node " + node);
      return;
    }
    Element fixupDataElem = fixupDataElems.get(elementIndex);
    Element outputListElem = getFirstChildNodeByTagName(fixupDataElem, "OUTPUT_LIST");
    if (outputListElem == null)
    {
      outputListElem = m_fixupDoc.createElement("OUTPUT_LIST");
      fixupDataElem.appendChild(outputListElem);
    }
    for (Element oldOutput : getChildElementsByTagName(outputListElem, "OUTPUT"))
    {
      if (oldOutput.getAttribute("NODE").equalsIgnoreCase(node))
      {
        outputListElem.removeChild(oldOutput);
      }
    }
    Element newOutput = (Element)m_fixupDoc.importNode(outputElement, true);
    newOutput.setAttribute("NODE", node);
    outputListElem.appendChild(newOutput);
  }
}
