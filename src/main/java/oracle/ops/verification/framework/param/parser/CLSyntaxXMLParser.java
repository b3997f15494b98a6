package oracle.ops.verification.framework.param.parser;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import oracle.cluster.verification.constraints.XmlParserException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;

/**
 * Reads the command-line syntax file, <code>cv/cvdata/clsyntax.xml</code> under the CVU home, and builds
 * the list of top-level commands (<code>CLCommand</code>) that <code>CLSyntax</code> matches the command
 * line against.
 * <p>
 * Elements of the file:
 * <ul>
 * <li><code>command</code> (name, desc, listmsg): a command; nested commands are its sub-commands;</li>
 * <li><code>option</code> (name, variable, value, required, desc): an option of the enclosing command and
 * of the commands below it; with <code>value</code> it takes a value stored in the CVU variable, else it is
 * a flag that sets the variable to TRUE; nested <code>value</code> elements (name, variable) restrict the
 * allowed values, a value with a variable of its own sets that variable to TRUE;</li>
 * <li><code>oneof</code>: a group of options of which at least one must be given;</li>
 * <li><code>validator</code> (class, option): a <code>CLSyntaxValidator</code> run on the matched command
 * line, when given only if the option is on the command line.</li>
 * </ul>
 * Message ids (desc, listmsg) refer to the Prvp message bundle.
 */
public class CLSyntaxXMLParser
{
    private static final String FSEP = System.getProperty("file.separator");

    static final String SYNTAX_FILE = "cv" + FSEP + "cvdata" + FSEP + "clsyntax.xml";

    static final String TAG_COMMAND = "command";
    static final String TAG_OPTION = "option";
    static final String TAG_ONEOF = "oneof";
    static final String TAG_VALUE = "value";
    static final String TAG_VALIDATOR = "validator";

    static final String ATTR_NAME = "name";
    static final String ATTR_DESC = "desc";
    static final String ATTR_LISTMSG = "listmsg";
    static final String ATTR_VARIABLE = "variable";
    static final String ATTR_VALUE = "value";
    static final String ATTR_REQUIRED = "required";
    static final String ATTR_CLASS = "class";
    static final String ATTR_OPTION = "option";

    /**
     * Reads the syntax file and returns its top-level commands.
     *
     * @param release the command-line release the commands are read for
     * @return the list of top-level commands
     * @throws XmlParserException if the file cannot be read or is not well formed
     */
    public List<CLCommand> getCommands(String release) throws XmlParserException
    {
        String path = CVUAutoUpdateManager.getCVUFileLocation(SYNTAX_FILE);
        Trace.out("Reading command-line syntax for release " + release + " from " + path);

        Element root;
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(new File(path));
            root = doc.getDocumentElement();
        }
        catch (Exception e)
        {
            Trace.out("Failed to parse command-line syntax file " + path + ": " + e);
            throw new XmlParserException(e.getClass().getName() + ": " + e.getMessage());
        }

        List<CLCommand> commands = new ArrayList<CLCommand>();
        for (Element cmdElem : getChildElements(root, TAG_COMMAND))
        {
            commands.add(parseCommand(cmdElem, null));
        }
        Trace.out("Read " + commands.size() + " top-level commands");
        return commands;
    }

    private CLCommand parseCommand(Element cmdElem, CLCommand parent) throws XmlParserException
    {
        CLCommand command = new CLCommand(getRequiredAttribute(cmdElem, ATTR_NAME),
                                          getAttribute(cmdElem, ATTR_DESC),
                                          getAttribute(cmdElem, ATTR_LISTMSG), parent);

        for (Element child : getChildElements(cmdElem, null))
        {
            String tag = child.getTagName();
            if (TAG_OPTION.equals(tag))
            {
                command.addOption(parseOption(child));
            }
            else if (TAG_ONEOF.equals(tag))
            {
                List<CLCommand.Option> group = new ArrayList<CLCommand.Option>();
                for (Element optElem : getChildElements(child, TAG_OPTION))
                {
                    group.add(parseOption(optElem));
                }
                command.addOneOfGroup(group);
            }
            else if (TAG_VALIDATOR.equals(tag))
            {
                command.addValidator(getRequiredAttribute(child, ATTR_CLASS), getAttribute(child, ATTR_OPTION));
            }
            else if (TAG_COMMAND.equals(tag))
            {
                parseCommand(child, command);
            }
            else
            {
                throw new XmlParserException("Unknown element '" + tag + "' in command '" +
                                             command.getName() + "' of " + SYNTAX_FILE);
            }
        }
        return command;
    }

    private CLCommand.Option parseOption(Element optElem) throws XmlParserException
    {
        CLCommand.Option option =
            new CLCommand.Option(getRequiredAttribute(optElem, ATTR_NAME),
                                 getAttribute(optElem, ATTR_VARIABLE),
                                 getAttribute(optElem, ATTR_VALUE),
                                 Boolean.parseBoolean(getAttribute(optElem, ATTR_REQUIRED)),
                                 getAttribute(optElem, ATTR_DESC));
        for (Element valElem : getChildElements(optElem, TAG_VALUE))
        {
            option.m_values.put(getRequiredAttribute(valElem, ATTR_NAME), getAttribute(valElem, ATTR_VARIABLE));
        }
        if (option.m_variable == null)
        {
            for (String valueVariable : option.m_values.values())
            {
                if (valueVariable == null)
                {
                    throw new XmlParserException("Option '" + option.m_name + "' of " + SYNTAX_FILE +
                                                 " sets no variable");
                }
            }
            if (option.m_values.isEmpty())
            {
                throw new XmlParserException("Option '" + option.m_name + "' of " + SYNTAX_FILE +
                                             " sets no variable");
            }
        }
        return option;
    }

    private static List<Element> getChildElements(Element parent, String tag)
    {
        List<Element> elements = new ArrayList<Element>();
        NodeList children = parent.getChildNodes();
        for (int i = 0; i < children.getLength(); i++)
        {
            Node child = children.item(i);
            if (child.getNodeType() == Node.ELEMENT_NODE &&
                (tag == null || tag.equals(((Element) child).getTagName())))
            {
                elements.add((Element) child);
            }
        }
        return elements;
    }

    private static String getAttribute(Element elem, String name)
    {
        String value = elem.getAttribute(name);
        return (value == null || value.length() == 0) ? null : value;
    }

    private static String getRequiredAttribute(Element elem, String name) throws XmlParserException
    {
        String value = getAttribute(elem, name);
        if (value == null)
        {
            throw new XmlParserException("Element '" + elem.getTagName() + "' of " + SYNTAX_FILE +
                                         " has no attribute '" + name + "'");
        }
        return value;
    }
}
