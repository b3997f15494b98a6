package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.cluster.verification.database.DatabaseEdition;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.FileInfo;

/**
 * Reads the software configuration file (<code>ora_software_cfg.xml</code>) that lists, for each
 * software component, the files that an install of the component holds, with the owner, group
 * and permissions each file must have.
 * <p>
 * Elements of the file:
 * <ul>
 * <li><code>COMPONENT</code> (NAME): a software component, for example crs, ha or database;</li>
 * <li><code>FILE</code> (NAME, OWNER, GROUP, PERMISSIONS, TYPE, COMP, EDITION): a file of the
 * enclosing component. NAME is relative to the home unless absolute and may hold variables;
 * TYPE is BIN or LIB for binaries and libraries and anything else for other files; COMP, when
 * given, names the installer component that brings the file, and the file counts only when that
 * component is installed; EDITION, when given, names the database edition (ENTERPRISE_EDITION or
 * STANDARD_EDITION) the file belongs to.</li>
 * </ul>
 */
public class CompSoftwareConfigLoader
{
    static final String TAG_COMPONENT = "COMPONENT";
    static final String TAG_FILE = "FILE";

    static final String ATTR_NAME = "NAME";
    static final String ATTR_OWNER = "OWNER";
    static final String ATTR_GROUP = "GROUP";
    static final String ATTR_PERMISSIONS = "PERMISSIONS";
    static final String ATTR_TYPE = "TYPE";
    static final String ATTR_COMP = "COMP";
    static final String ATTR_EDITION = "EDITION";

    static final String TYPE_BIN = "BIN";
    static final String TYPE_LIB = "LIB";

    private String          m_configFile;
    private String          m_component;
    private DatabaseEdition m_edition;
    private List<String>    m_installedComps;

    /**
     * Creates a loader that does not look at the installed components.
     *
     * @param configFile the software configuration file
     * @param component the software component whose files are checked
     * @param edition the database edition of the home
     */
    public CompSoftwareConfigLoader(String configFile, String component, DatabaseEdition edition)
    {
        this(configFile, component, edition, null);
    }

    /**
     * Creates a loader.
     *
     * @param configFile the software configuration file
     * @param component the software component whose files are checked
     * @param edition the database edition of the home
     * @param installedComps the installer components installed in the home; null takes the
     *        files of every installer component
     */
    public CompSoftwareConfigLoader(String configFile, String component, DatabaseEdition edition,
                                    List<String> installedComps)
    {
        m_configFile = configFile;
        m_component = component;
        m_edition = edition;
        m_installedComps = installedComps;
    }

    /**
     * Reads the files of every component from the configuration file.
     *
     * @param verifyAll true to take every file, false to take binaries and libraries only
     * @return the files of each component, by component name
     * @throws CompSoftwareConfigLoaderException when the configuration file cannot be read
     */
    public HashMap<String, List<FileInfo>> load(boolean verifyAll)
        throws CompSoftwareConfigLoaderException
    {
        Trace.out("Loading software configuration from " + m_configFile + " for component " +
                  m_component + ", edition " + m_edition + ", verifyAll=" + verifyAll);
        if (m_configFile == null || !new File(m_configFile).isFile())
        {
            throw new CompSoftwareConfigLoaderException(
                "The software configuration file " + m_configFile + " does not exist");
        }

        Document doc;
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            doc = builder.parse(new File(m_configFile));
        }
        catch (Exception e)
        {
            Trace.out("Failed to parse software configuration file " + m_configFile + ": " + e);
            throw new CompSoftwareConfigLoaderException(
                "The software configuration file " + m_configFile + " could not be read: " +
                e.getMessage());
        }

        HashMap<String, List<FileInfo>> compFileList = new HashMap<String, List<FileInfo>>();
        NodeList compElems = doc.getDocumentElement().getElementsByTagName(TAG_COMPONENT);
        for (int i = 0; i < compElems.getLength(); i++)
        {
            Element compElem = (Element) compElems.item(i);
            String compName = compElem.getAttribute(ATTR_NAME);
            if (compName.length() == 0)
            {
                throw new CompSoftwareConfigLoaderException(
                    "A component without a name in the software configuration file " +
                    m_configFile);
            }

            List<FileInfo> fileList = compFileList.get(compName);
            if (fileList == null)
            {
                fileList = new ArrayList<FileInfo>();
                compFileList.put(compName, fileList);
            }

            NodeList children = compElem.getChildNodes();
            for (int j = 0; j < children.getLength(); j++)
            {
                Node child = children.item(j);
                if (child.getNodeType() == Node.ELEMENT_NODE &&
                    TAG_FILE.equals(((Element) child).getTagName()))
                {
                    FileInfo file = readFile((Element) child, verifyAll);
                    if (file != null)
                    {
                        fileList.add(file);
                    }
                }
            }
            Trace.out("Component " + compName + ": " + fileList.size() + " files");
        }
        return compFileList;
    }

    /**
     * Reads one file entry.
     *
     * @return the file; null when the entry does not apply to this home or check
     */
    private FileInfo readFile(Element fileElem, boolean verifyAll)
        throws CompSoftwareConfigLoaderException
    {
        String name = fileElem.getAttribute(ATTR_NAME);
        if (name.length() == 0)
        {
            throw new CompSoftwareConfigLoaderException(
                "A file without a name in the software configuration file " + m_configFile);
        }

        String type = fileElem.getAttribute(ATTR_TYPE);
        if (!verifyAll && !TYPE_BIN.equalsIgnoreCase(type) && !TYPE_LIB.equalsIgnoreCase(type))
        {
            return null;
        }

        String edition = fileElem.getAttribute(ATTR_EDITION);
        if (edition.length() > 0 && m_edition != null &&
            !m_edition.name().equalsIgnoreCase(edition))
        {
            Trace.out(5, "File " + name + " belongs to edition " + edition + ", skipped");
            return null;
        }

        String comp = fileElem.getAttribute(ATTR_COMP);
        if (comp.length() > 0 && m_installedComps != null && !m_installedComps.contains(comp))
        {
            Trace.out(5, "File " + name + " belongs to the uninstalled component " + comp +
                      ", skipped");
            return null;
        }

        FileInfo file = new FileInfo();
        file.setFileName(name);
        file.setFileOwner(fileElem.getAttribute(ATTR_OWNER));
        file.setFileGroup(fileElem.getAttribute(ATTR_GROUP));
        String permissions = fileElem.getAttribute(ATTR_PERMISSIONS);
        if (permissions.length() > 0)
        {
            file.setFilePermissions(permissions);
        }
        return file;
    }
}
