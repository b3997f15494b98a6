package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import oracle.ops.mgmt.trace.Trace;

/**
 * Reads the installer's list of the components installed in a home, the file
 * <code>inventory/ContentsXML/comps.xml</code> of the home, and hands back the names of the
 * installed components (the NAME attribute of every COMP element).
 */
public class CompsXMLParser
{
    private static final String FSEP = File.separator;

    static final String COMPS_XML_PATH = "inventory" + FSEP + "ContentsXML" + FSEP + "comps.xml";

    static final String TAG_COMP = "COMP";

    static final String ATTR_NAME = "NAME";

    private String m_home;

    /**
     * Creates a parser for the components of a home.
     *
     * @param home the home whose installed components are read
     */
    public CompsXMLParser(String home)
    {
        m_home = home;
    }

    /**
     * Reads the names of the components installed in the home.
     *
     * @return the names of the installed components, each once; null when the home has no
     *         component list
     * @throws CompSoftwareConfigLoaderException when the component list cannot be read
     */
    public List<String> parse() throws CompSoftwareConfigLoaderException
    {
        if (m_home == null)
        {
            Trace.out("No home given, no component list to read");
            return null;
        }

        File compsFile = new File(m_home, COMPS_XML_PATH);
        if (!compsFile.isFile())
        {
            Trace.out("Component list " + compsFile.getPath() + " does not exist");
            return null;
        }

        Document doc;
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(compsFile);
        }
        catch (Exception e)
        {
            Trace.out("Failed to parse component list " + compsFile.getPath() + ": " + e);
            throw new CompSoftwareConfigLoaderException("Failed to parse component list " +
                                                        compsFile.getPath() + ": " + e.getMessage());
        }

        List<String> components = new ArrayList<String>();
        NodeList compList = doc.getElementsByTagName(TAG_COMP);
        for (int i = 0; i < compList.getLength(); i++)
        {
            String name = ((Element) compList.item(i)).getAttribute(ATTR_NAME);
            if (name.length() > 0 && !components.contains(name))
            {
                components.add(name);
            }
        }
        Trace.out("Read " + components.size() + " installed components from " +
                  compsFile.getPath());
        return components;
    }
}
