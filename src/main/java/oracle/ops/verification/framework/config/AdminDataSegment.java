package oracle.ops.verification.framework.config;

import java.io.File;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ops.mgmt.trace.Trace;

/**
 * The administrative data segment of the verification data: the name/value properties of the admin
 * data file (<code>cv/cvdata/admin.xml</code>), whose root element is the segment, holding
 * <code>property</code> elements with <code>name</code> and <code>value</code> attributes.
 */
public class AdminDataSegment
{
    static final String TAG_PROPERTY = "property";
    static final String ATTR_NAME = "name";
    static final String ATTR_VALUE = "value";

    private Hashtable<String, String> m_properties = new Hashtable<String, String>();

    /**
     * Reads the segment from the given data file.
     *
     * @param name the name of the segment, the root element of the file
     * @param dataFile the absolute path of the data file
     * @throws InvalidDataSegmentException if the file cannot be read or does not hold the segment
     */
    AdminDataSegment(String name, String dataFile) throws InvalidDataSegmentException
    {
        Element root;
        try
        {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(dataFile));
            root = doc.getDocumentElement();
        }
        catch (Exception e)
        {
            Trace.out("Failed to read data file " + dataFile + ": " + e);
            throw new InvalidDataSegmentException("Unable to read data segment '" + name + "' from file " +
                                                  dataFile + ": " + e.getMessage());
        }

        if (!name.equals(root.getTagName()))
        {
            throw new InvalidDataSegmentException("Data file " + dataFile + " does not hold data segment '" +
                                                  name + "'");
        }

        NodeList props = root.getElementsByTagName(TAG_PROPERTY);
        for (int i = 0; i < props.getLength(); i++)
        {
            Element prop = (Element) props.item(i);
            String propName = prop.getAttribute(ATTR_NAME);
            if (propName.length() == 0 || !prop.hasAttribute(ATTR_VALUE))
            {
                throw new InvalidDataSegmentException("Property without name or value in data segment '" +
                                                      name + "' of file " + dataFile);
            }
            m_properties.put(propName, prop.getAttribute(ATTR_VALUE));
        }
        Trace.out("Data segment '" + name + "' read from " + dataFile + " with " + m_properties.size() +
                  " properties");
    }

    /**
     * Returns the value of a property of the segment.
     *
     * @param name the name of the property
     * @return the value of the property, or null if the segment does not define it
     */
    public String getProperty(String name)
    {
        return m_properties.get(name);
    }
}
