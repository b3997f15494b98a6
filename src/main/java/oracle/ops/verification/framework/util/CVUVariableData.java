package oracle.ops.verification.framework.util;

import java.util.Arrays;
import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Holds one value together with the names it goes by in each context: install UI, install
 * response, command line/CVU and root scripts. It also remembers at most one matching
 * CVUVariableConstants entry.
 */
public class CVUVariableData
{
    private List<String> m_installUINames;

    private List<String> m_installResponseNames;

    private List<String> m_cvuVariableNames;

    private List<String> m_rootScriptNames;

    private CVUVariableConstants m_cvuVariable = null;

    private boolean m_forceLookUp;

    private String m_value;

    private static final String INSTALL_UI_CONTEXT_NAME = "Install UI";

    private static final String INSTALL_RESPONSE_CONTEXT_NAME = "Install Response";

    private static final String CMD_CVU_CONTEXT_NAME = "Command Line and CVU";

    private static final String ROOT_SCRIPTS_CONTEXT_NAME = "Root Scripts";

    protected static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    public CVUVariableData(boolean forceLookUp, String install, String response, String cvuVar, String rootScript)
            throws CVUVariablesException
    {

        // At least one context must supply a name. If all four are empty, construction fails with
        // message 10530 rather than creating an unnamed variable.
        if (!VerificationUtil.isStringGood(install) && !VerificationUtil.isStringGood(response)
                && !VerificationUtil.isStringGood(cvuVar) && !VerificationUtil.isStringGood(rootScript))
        {
            String msg = s_gMsgBundle.getMessage("10530", true,
                    new String[] { "CVUVariableData-CVUVariableData-error_1" });
            Trace.out(msg);
            throw new CVUVariablesException(msg);
        }
        // The contexts are processed in this order, and the first name that matches an enum
        // constant wins. That means an install UI name takes priority over response, CVU and root
        // script names.
        m_installUINames = processVarNames(install, INSTALL_UI_CONTEXT_NAME);
        m_installResponseNames = processVarNames(response, INSTALL_RESPONSE_CONTEXT_NAME);
        m_cvuVariableNames = processVarNames(cvuVar, CMD_CVU_CONTEXT_NAME);
        m_rootScriptNames = processVarNames(rootScript, ROOT_SCRIPTS_CONTEXT_NAME);
        m_forceLookUp = forceLookUp;
        Trace.out("CVUVariableData created with names:  \"%s\"", toString());
    }

    public CVUVariableData(String install, String response, String cvuVar, String rootScript)
            throws CVUVariablesException
    {
        this(false, install, response, cvuVar, rootScript);
    }

    /**
     * This method converts a String with possible list of vars into a List
     * and tries to check whether a CVUVariableConstants can be associated with the variable. 
     */
    private List<String> processVarNames(String varNames, String contextName)
    {
        List<String> names = null;
        // An empty or absent list leaves the context as null, not as an empty list. Getters and
        // toString must allow for this.
        if (VerificationUtil.isStringGood(varNames))
        {
            String[] namesArray = VerificationUtil.string2strArr(varNames);
            // Arrays.asList gives a fixed-size list. Adding to or removing from the returned name
            // lists throws.
            names = Arrays.asList(namesArray);
        }
        else
        {
            Trace.out(1, "No variable names were provided for context : " + contextName);
        }

        // Now try to associate one of the names with CVUVariableConstants.
        if ((names != null) && (m_cvuVariable == null))
        {
            for (String name : names)
            {
                try
                {
                    // Matching ignores case, because the name is upper-cased before lookup. A name
                    // with no matching constant makes valueOf throw, and the loop simply moves on
                    // to the next name.
                    m_cvuVariable = CVUVariableConstants.valueOf(name.toUpperCase());
                    Trace.out("Found equivalent CVU variable name for " + name);
                    break;
                }
                catch (IllegalArgumentException e)
                {
                    // Ignore, try the next one in the list.
                }
            }
        }
        return names;
    }

    /**
     * Set the value for the parameter. If the variable as associated CVUVarialeConstants is 
     * flagged as system property then also set the system property.
     */
    public void setValue(String value)
    {
        m_value = value;
        // The value is stored first so that setSystemProperty publishes the new value and not the
        // previous one.
        setSystemProperty();
    }

    /**
     * Set system property if the value does not exist for the same key.
     */
    private void setSystemProperty()
    {
        // Only a missing or blank existing property is overwritten. Once a property is set, later
        // setValue calls change m_value but not the system property.
        if (m_cvuVariable != null && m_cvuVariable.isSystemProperty() &&
                !VerificationUtil.isStringGood(System.getProperty(m_cvuVariable.toString())))
        {
            Trace.out("Setting the variable as system property " +
                    m_cvuVariable.toString() + "=" + m_value);
            // If m_value is null, System.setProperty throws NullPointerException.
            System.setProperty(m_cvuVariable.toString(), m_value);
        }
    }

    /**
     * Return the value for the associate CVUVaraibleData
     */
    public String getValue()
    {
        return m_value;
    }

    /**
     * Return the list of var names related to Install UI.
     */
    public List<String> getInstallUINames()
    {
        return m_installUINames;
    }

    /**
     * Return the list of var names related to Install Response.
     */
    public List<String> getInstallResponseNames()
    {
        return m_installResponseNames;
    }

    /**
     * Return the list of var names related to Cmd or CVU.
     */
    public List<String> getCVUVariableNames()
    {
        return m_cvuVariableNames;
    }

    /**
     * Return the list of var names related to Root Scripts.
     */
    public List<String> getRootScriptNames()
    {
        return m_rootScriptNames;
    }

    /**
     * This method returns a string that has all the var names of the
     * install UI, install response, CVU and root scripts contexts,
     * with the contexts separated by commas.
     */
    @Override
    public String toString()
    {
        StringBuilder varNames = new StringBuilder();
        addContextNames(m_installUINames, INSTALL_UI_CONTEXT_NAME, varNames);
        addContextNames(m_installResponseNames, INSTALL_RESPONSE_CONTEXT_NAME, varNames);
        addContextNames(m_cvuVariableNames, CMD_CVU_CONTEXT_NAME, varNames);
        addContextNames(m_rootScriptNames, ROOT_SCRIPTS_CONTEXT_NAME, varNames);

        String result = varNames.toString();
        return result;
    }

    private void addContextNames(List<String> contextNames, String context, StringBuilder varNames)
    {
        if (contextNames != null)
        {
            // A comma separates contexts only once earlier text exists. Skipped null contexts
            // therefore leave no empty entries or leading comma.
            if (varNames.length() > 0)
            {
                varNames.append(",");
            }
            varNames.append(VerificationUtil.strArr2List(contextNames.toArray(new String[0])));
        }
        else
        {
            Trace.out(1, "No variable names available for context:" + context);
        }
    }

    /**
     * This flag is independent of the enum's isLookUpForced. It is set only through the
     * constructor or setForceLookUp.
     */
    public boolean isLookUpForced()
    {
        return m_forceLookUp;
    }

    public void setForceLookUp(boolean force)
    {
        m_forceLookUp = force;
    }
}
