package oracle.ops.verification.framework.param.parser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A command of the command-line interface, as read from the command-line syntax file by
 * <code>CLSyntaxXMLParser</code>. Commands form a tree: a top-level command ("stage", "comp") holds
 * sub-commands ("-pre", "crsinst", ...) down to the leaf commands that can be run. Options declared on a
 * command apply to that command and to every command below it.
 * <p>
 * Matching a command line (<code>isValid</code>) walks down the tree along the tokens, parses the options
 * of the reached leaf and keeps the result: the matched leaf gives the unique key, the discovered
 * symbols (CVU variable name to value) and the semantic validators.
 */
public class CLCommand
{
    static final String LSEP = System.getProperty("line.separator");
    static final String TAB = "\t";

    /** Value stored for a flag option that takes no value */
    static final String FLAG_VALUE = "TRUE";

    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    private String m_name;
    private String m_descMsgID;
    private String m_listMsgID;
    private CLCommand m_parent;
    private List<CLCommand> m_subCommands = new ArrayList<CLCommand>();
    private List<Option> m_options = new ArrayList<Option>();
    private List<List<Option>> m_oneOfGroups = new ArrayList<List<Option>>();
    private List<String[]> m_validators = new ArrayList<String[]>();

    /** the leaf command matched by the last call of isValid, null if none */
    private CLCommand m_matchedCommand = null;

    /** the symbols discovered by the last successful match */
    private HashMap<String, String> m_discoveredSymbols = new LinkedHashMap<String, String>();

    /**
     * An option of a command: a flag or an option with a value, stored in a CVU variable.
     */
    static class Option
    {
        String m_name;
        String m_variable;
        String m_valueName;
        boolean m_required;
        String m_descMsgID;
        /** allowed values; each may set a variable of its own (null: the option's variable) */
        LinkedHashMap<String, String> m_values = new LinkedHashMap<String, String>();

        Option(String name, String variable, String valueName, boolean required, String descMsgID)
        {
            m_name = name;
            m_variable = variable;
            m_valueName = valueName;
            m_required = required;
            m_descMsgID = descMsgID;
        }

        boolean takesValue()
        {
            return m_valueName != null || !m_values.isEmpty();
        }

        String getUsage()
        {
            if (!m_values.isEmpty())
            {
                StringBuffer sb = new StringBuffer(m_name + " {");
                String sep = "";
                for (String value : m_values.keySet())
                {
                    sb.append(sep + value);
                    sep = "|";
                }
                return sb.append("}").toString();
            }
            return (m_valueName != null) ? m_name + " <" + m_valueName + ">" : m_name;
        }
    }

    /**
     * Creates a command.
     *
     * @param name the token that names the command
     * @param descMsgID id of the message that describes the command, may be null
     * @param listMsgID id of the heading message printed above the list of sub-commands, may be null
     * @param parent the command above this one, null for a top-level command
     */
    CLCommand(String name, String descMsgID, String listMsgID, CLCommand parent)
    {
        m_name = name;
        m_descMsgID = descMsgID;
        m_listMsgID = listMsgID;
        m_parent = parent;
        if (parent != null)
        {
            parent.m_subCommands.add(this);
        }
    }

    void addOption(Option option)
    {
        m_options.add(option);
    }

    void addOneOfGroup(List<Option> group)
    {
        m_oneOfGroups.add(group);
        m_options.addAll(group);
    }

    void addValidator(String className, String optionName)
    {
        m_validators.add(new String[] {className, optionName});
    }

    /**
     * @return the token that names this command
     */
    public String getName()
    {
        return m_name;
    }

    /**
     * Returns the unique key of the command: the names of the commands from the top-level command down
     * to the matched leaf, joined with <code>CLSyntax.KEY_SEP</code>, e.g. "stage.-pre.crsinst".
     *
     * @return the unique key of the matched command, or of this command if none matched
     */
    public String getUniqueKey()
    {
        CLCommand cmd = (m_matchedCommand != null) ? m_matchedCommand : this;
        return cmd.getOwnKey();
    }

    private String getOwnKey()
    {
        return (m_parent == null) ? m_name : m_parent.getOwnKey() + CLSyntax.KEY_SEP + m_name;
    }

    /**
     * @return the CVU variables, with their values, that the last matched command line sets
     */
    public HashMap<String, String> getDiscoveredSymbols()
    {
        return m_discoveredSymbols;
    }

    /**
     * Checks whether the tokens form a valid command line for this command or one below it. On success
     * the matched command and the discovered symbols are kept.
     *
     * @param tokens the command-line tokens
     * @return true if the tokens match, false if they name another command
     * @throws InvalidCLException if the tokens name this command but its options are wrong
     */
    public boolean isValid(List<String> tokens) throws InvalidCLException
    {
        m_matchedCommand = null;
        m_discoveredSymbols = new LinkedHashMap<String, String>();

        if (tokens == null || tokens.isEmpty() || !m_name.equals(tokens.get(0)))
        {
            return false;
        }

        CLCommand node = this;
        int index = 1;
        while (!node.m_subCommands.isEmpty() && index < tokens.size())
        {
            CLCommand next = node.getSubCommand(tokens.get(index));
            if (next == null)
            {
                break;
            }
            node = next;
            index++;
        }

        if (!node.m_subCommands.isEmpty())
        {
            Trace.out("Command '" + node.getOwnKey() + "' needs a sub-command");
            return false;
        }

        List<Option> options = node.getAllOptions();
        HashMap<String, String> symbols = new LinkedHashMap<String, String>();
        List<Option> given = new ArrayList<Option>();
        while (index < tokens.size())
        {
            String token = tokens.get(index++);
            Option option = findOption(options, token);
            if (option == null)
            {
                Trace.out("Unknown option '" + token + "' for command '" + node.getOwnKey() + "'");
                throw new InvalidCLException(s_msgBundle.getMessage("1001", true));
            }
            given.add(option);
            if (!option.takesValue())
            {
                symbols.put(option.m_variable, FLAG_VALUE);
                continue;
            }
            if (index >= tokens.size() || findOption(options, tokens.get(index)) != null)
            {
                throw new InvalidCLException(s_msgBundle.getMessage("1037", true,
                                                                    new String[] {option.m_name}));
            }
            String value = tokens.get(index++);
            if (!option.m_values.isEmpty())
            {
                if (!option.m_values.containsKey(value))
                {
                    Trace.out("Value '" + value + "' is not allowed for option '" + option.m_name + "'");
                    throw new InvalidCLException(s_msgBundle.getMessage("1001", true));
                }
                String valueVariable = option.m_values.get(value);
                if (valueVariable != null)
                {
                    symbols.put(valueVariable, FLAG_VALUE);
                    continue;
                }
            }
            symbols.put(option.m_variable, value);
        }

        for (CLCommand cmd = node; cmd != null; cmd = cmd.m_parent)
        {
            for (Option option : cmd.m_options)
            {
                if (option.m_required && !given.contains(option))
                {
                    throw new InvalidCLException(s_msgBundle.getMessage("1062", true,
                                                                        new String[] {option.m_name}));
                }
            }
            for (List<Option> group : cmd.m_oneOfGroups)
            {
                boolean found = false;
                List<String> names = new ArrayList<String>();
                for (Option option : group)
                {
                    names.add(option.m_name);
                    found = found || given.contains(option);
                }
                if (!found)
                {
                    throw new InvalidCLException(s_msgBundle.getMessage("1062", true,
                        new String[] {VerificationUtil.strCollection2String(names, CLSyntax.DELIMETER)}));
                }
            }
        }

        m_matchedCommand = node;
        m_discoveredSymbols = symbols;
        Trace.out("Matched command '" + node.getOwnKey() + "' with symbols " + symbols);
        return true;
    }

    /**
     * Runs the semantic validators of the matched command and of the commands above it. A validator tied
     * to an option runs only when that option is on the command line.
     *
     * @param tokens the command-line tokens
     * @return true if every validator accepts the command line
     * @throws InvalidCLException if a validator rejects the command line
     */
    public boolean isSemanticsValid(List<String> tokens) throws InvalidCLException
    {
        CLCommand node = (m_matchedCommand != null) ? m_matchedCommand : this;
        for (CLCommand cmd = node; cmd != null; cmd = cmd.m_parent)
        {
            for (String[] validator : cmd.m_validators)
            {
                if (validator[1] != null && !tokens.contains(validator[1]))
                {
                    continue;
                }
                createValidator(validator[0]).isValid(tokens, this);
            }
        }
        return true;
    }

    private static CLSyntaxValidator createValidator(String className) throws InvalidCLException
    {
        try
        {
            return (CLSyntaxValidator) Class.forName(className).newInstance();
        }
        catch (Exception e)
        {
            Trace.out("Could not create validator " + className + ": " + e);
            throw new InvalidCLException(e.getClass().getName() + ": " + e.getMessage());
        }
    }

    /**
     * Returns the usage text for the given command-line tokens. With "-list" among the tokens the
     * commands below this one are listed; otherwise the usage of every command below the one that the
     * tokens name is given, with the description of the options for a single command.
     *
     * @param commandTokens the command-line tokens
     * @return the usage text
     */
    public String getUsageText(String[] commandTokens)
    {
        StringBuffer sb = new StringBuffer();
        boolean list = false;
        CLCommand node = this;
        for (int i = 1; i < commandTokens.length; i++)
        {
            if (CLSyntax.STR_LIST.equals(commandTokens[i]))
            {
                list = true;
            }
            CLCommand next = node.getSubCommand(commandTokens[i]);
            if (next != null)
            {
                node = next;
            }
        }

        List<CLCommand> leaves = new ArrayList<CLCommand>();
        node.collectLeaves(leaves);

        if (list)
        {
            // the generic usage of the stage or component command heads its list
            if (CLSyntax.STR_STAGE.equals(node.m_name))
            {
                sb.append(CLSyntax.getUsageText_stage_usage() + LSEP);
            }
            else if (CLSyntax.STR_COMPONENT.equals(node.m_name))
            {
                sb.append(CLSyntax.getUsageText_comp_usage() + LSEP);
            }
            if (node.m_listMsgID != null)
            {
                sb.append(s_msgBundle.getMessage(node.m_listMsgID, false) + LSEP + LSEP);
            }
            for (CLCommand leaf : leaves)
            {
                String path = leaf.getPathBelow(node);
                sb.append("      " + path);
                if (leaf.m_descMsgID != null)
                {
                    sb.append(pad(path, 22) + ": " +
                              s_msgBundle.getMessage(leaf.m_descMsgID, false));
                }
                sb.append(LSEP);
            }
            return sb.toString();
        }

        for (CLCommand leaf : leaves)
        {
            sb.append(leaf.getUsageLine() + LSEP);
        }
        if (leaves.size() == 1)
        {
            CLCommand leaf = leaves.get(0);
            sb.append(LSEP + CLSyntax.DESCRIPTION_TEXT);
            if (leaf.m_descMsgID != null)
            {
                sb.append(s_msgBundle.getMessage(leaf.m_descMsgID, false) + LSEP);
            }
            for (Option option : leaf.getAllOptions())
            {
                if (option.m_descMsgID != null)
                {
                    sb.append(TAB + (option.m_valueName != null ? option.m_valueName : option.m_name) +
                              TAB + s_msgBundle.getMessage(option.m_descMsgID, false) + LSEP);
                }
            }
        }
        return sb.toString();
    }

    private String getUsageLine()
    {
        StringBuffer sb = new StringBuffer(CLSyntax.CLUVFY_TEXT + getOwnKey().replace(CLSyntax.KEY_SEP, " "));
        List<Option> grouped = new ArrayList<Option>();
        for (CLCommand cmd = this; cmd != null; cmd = cmd.m_parent)
        {
            for (List<Option> group : cmd.m_oneOfGroups)
            {
                grouped.addAll(group);
                String sep = " {";
                for (Option option : group)
                {
                    sb.append(sep + option.getUsage());
                    sep = " | ";
                }
                sb.append("}");
            }
        }
        for (Option option : getAllOptions())
        {
            if (grouped.contains(option))
            {
                continue;
            }
            sb.append(option.m_required ? " " + option.getUsage() : " [" + option.getUsage() + "]");
        }
        return sb.toString();
    }

    private String getPathBelow(CLCommand ancestor)
    {
        if (this == ancestor || m_parent == null)
        {
            return "";
        }
        String above = m_parent.getPathBelow(ancestor);
        return above.length() == 0 ? m_name : above + " " + m_name;
    }

    private void collectLeaves(List<CLCommand> leaves)
    {
        if (m_subCommands.isEmpty())
        {
            leaves.add(this);
            return;
        }
        for (CLCommand sub : m_subCommands)
        {
            sub.collectLeaves(leaves);
        }
    }

    private CLCommand getSubCommand(String token)
    {
        for (CLCommand sub : m_subCommands)
        {
            if (sub.m_name.equals(token))
            {
                return sub;
            }
        }
        return null;
    }

    /**
     * Options of this command and of the commands above it, the command's own first.
     */
    private List<Option> getAllOptions()
    {
        List<Option> options = new ArrayList<Option>();
        for (CLCommand cmd = this; cmd != null; cmd = cmd.m_parent)
        {
            options.addAll(cmd.m_options);
        }
        return options;
    }

    private static String pad(String text, int width)
    {
        StringBuffer sb = new StringBuffer(" ");
        for (int i = text.length() + 1; i < width; i++)
        {
            sb.append(' ');
        }
        return sb.toString();
    }

    private static Option findOption(List<Option> options, String token)
    {
        for (Option option : options)
        {
            if (option.m_name.equals(token))
            {
                return option;
            }
        }
        return null;
    }

    /**
     * @return the unique key of the command and the usage line of its matched command
     */
    @Override
    public String toString()
    {
        CLCommand cmd = (m_matchedCommand != null) ? m_matchedCommand : this;
        return getUniqueKey() + " [" + cmd.getUsageLine() + "]";
    }
}
