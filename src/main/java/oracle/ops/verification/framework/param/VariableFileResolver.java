package oracle.ops.verification.framework.param;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariableData;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Abstract class which should be extended by each resolvers which wants to read the variables from the 
 * configuration files.
 */
public abstract class VariableFileResolver
{
    protected static MessageBundle m_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    protected static String VAR_ELEM_SEP = "," ;

    protected static String ELEM_FIELD_SEP = ":";
    
    protected static String NO_VAL = "NO_VAL";

    protected String NET_NAMSUB_SEP = "/";

    protected String NET_SUBIFTYPE_SEP = ELEM_FIELD_SEP;

    protected String IFTYPE_SEP="-";
    
    protected static String CRS_NODEVIPS_SEP = "/";

    protected String INT_FIELD_SEP = ELEM_FIELD_SEP;

    protected String INT_ENTRY_SEP = VAR_ELEM_SEP;

    protected String[] NetworksInterfaceTypes = {"public", "cluster_interconnect", "", "asm"};

    protected String[] InterconnectInterfaceTypes = {"PUB", "PVT", "", "ASM"};
    
    protected Hashtable<String, Set<String>> m_VariablesValidOptions = new Hashtable<String, Set<String>>();

    protected String m_filePath;
    

    /**
     * Read the property file and parse the environment variables. The corresponding variables will be set.
     * @param resolvedVar Will be populated with list of variable names which are resolvable.
     * @param unresolvedVar Will be populated with list of variable names which are not resolvable. 
     * @throws VariableFileResolverException
     */
    protected void readVariablesFromFile(List resolvedVar, List unresolvedVar) throws VariableFileResolverException
    {        
        Properties props = new Properties();

        Exception ex = null;
        try
        {
            // The file is read line by line rather than through Properties.load, so backslashes
            // and colons in values are kept as written; the reader is not closed on any path.
            BufferedReader br = new BufferedReader(new FileReader(m_filePath));
            String fileLine;
            while ((fileLine = br.readLine()) != null)
            {
                // Only lines whose first non-blank character is '#' are skipped; a '#' later in
                // the line stays part of the value.
                if (fileLine.trim().startsWith("#"))
                {
                    Trace.out("Ignoring comment " + fileLine);
                    continue;
                }
                // Splitting on every '=' keeps only the text between the first and second '=', so
                // "A=x=y" stores "x"; a line with no '=' or an empty value ("A=") is dropped, and
                // a repeated name keeps its last value.
                String[] nameVal = fileLine.split("=");
                if (nameVal.length > 1)
                    props.put(nameVal[0].trim(), nameVal[1].trim());
            }
        }
        catch (FileNotFoundException fex)
        {
            Trace.out("FileNotFoundException while loading the properties. msg:" + fex.getMessage());
            ex = fex;
        }
        catch (IOException iex)
        {
            Trace.out("IOException while loading the properties. msg:" + iex.getMessage());
            ex = iex;
        }
        finally
        {
            // A missing or unreadable file is always reported as message 1044 naming the path,
            // with the original exception kept as the cause.
            if (ex != null)
            {
                String errMsg = m_msgBundle.getMessage("1044", true, new String[] { m_filePath });
                throw new VariableFileResolverException(errMsg, ex);
            }
        }

        // Properties is hash based, so variables are visited in no fixed order and the result
        // lists carry no file order.
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements())
        {
            String varName = (String) e.nextElement();

            String varValue = props.getProperty(varName);
            CVUVariables.secureVariableValueTrace("VariableFileResolver reading ...", varName, varValue);
            if (!VerificationUtil.isStringGood(varName))
                continue;
            if (varValue == null)
            {
                Trace.out("Found null value for variable : " + varName);
                continue;
            }
            
            // Strip surrounding single or double quotes from the value
            int len = varValue.length();
            if (len > 1 && varValue.charAt(0) == '\'' && varValue.charAt(len-1) == '\'') {
               varValue = varValue.substring(1, len-1);
               len = varValue.length();
            }   
            if (len > 1 && varValue.charAt(0) == '"' && varValue.charAt(len-1) == '"') {
                varValue = varValue.substring(1, len-1);
            }            
            
            // A value that is empty after stripping, such as "''", is counted as unresolved and
            // never set.
            if (!VerificationUtil.isStringGood(varValue))
            {
                Trace.out("Variable:" + varName + " does not have any value");
                if (unresolvedVar != null)
                    unresolvedVar.add(varName);
                continue;
            }
            // Names with no matching CVU variable are still passed to setValue below; only the
            // resolved or unresolved list differs.
            CVUVariableData cvuVars = CVUVariables.getCVUVariable(varName);
            if (cvuVars == null)
            {
                Trace.out("Varriable: " + varName + " does not have associated CVU var");
                if (unresolvedVar != null)
                    unresolvedVar.add(varName);
            }
            else
            {
                Trace.out("Variable:" + varName + " has and associated CVU var");
                if (resolvedVar != null)
                    resolvedVar.add(varName);
            }
            // NO_VAL in any case marks the variable as listed in the file while leaving its
            // current value unchanged.
            if (! varValue.equalsIgnoreCase(NO_VAL))
               CVUVariables.setValue(varName, varValue);
        }

    }

    /**
     * Resolve the given variables from file.
     * @param filePath
     * @param resolvedVar Will be populated with list of variable names which are resolvable.
     * @param unresolvedVar Will be populated with list of variable names which are not resolvable.
     * @throws VariableFileResolverException
     */
    public void resolve(String filePath, List resolvedVar, List unresolvedVar) throws VariableFileResolverException
    {
        // The order matters: values must be set before subclasses build their valid options, check
        // the values and then populate derived variables.
        m_filePath = filePath;
        readVariablesFromFile(resolvedVar, unresolvedVar);
        initializeValidOptions();
        verifyVariableValues();
        populateCVUVariables();
    }

    /**
     * Initialize the valid options for the variable.
     * For example in case of storage file type we could have NAS or SAN. Sub-classes should initialize
     * the m_VariablesValidOptions for such errors. So that in verifyVariableValues we can use this
     * data structure to compare the values.
     */
    protected abstract void initializeValidOptions();
    
    /**
     * Verify each variable value for error conditions. If any error condition seen we will throw the 
     * error message.
     * @throws VariableFileResolverException
     */
    protected abstract void verifyVariableValues() throws VariableFileResolverException;

    /**
     * Sub-classes should respond back with variable header name for any given CVU variable. 
     * @param cvuVar
     * @return List of variable name used in the file for a given CVU variable header name.
     */
    protected abstract List<String> getVariableNamesInFileForCVUVariable(CVUVariableData cvuVar);

    /**
     * Populate CVU variables after doing the error condition check.
     * @throws VariableFileResolverException
     */
    protected abstract void populateCVUVariables() throws VariableFileResolverException;

    /**
     * Report the valid value message for the variable.
     * @param varName
     * @param varValue
     * @throws VariableFileResolverException
     */
    protected void reportInvalidVariableValueMessage(String varName, String varValue)
            throws VariableFileResolverException
    {
        String errMsg = null;
        // A non-empty bad value gives message 5104 with the value, variable and file; a missing
        // value gives 5105 without it. This method always throws.
        if (VerificationUtil.isStringGood(varValue))
            errMsg = m_msgBundle.getMessage("5104", true, new String[] { varValue, varName, m_filePath });
        else
            errMsg = m_msgBundle.getMessage("5105", true, new String[] { varName, m_filePath });

        throw new VariableFileResolverException(errMsg);
    }

    /**
     * Verify whether the given cvu variable is a member of the provided enumeration.
     * If not then error message will be reported.
     * @param <E>
     * @param cvuVar
     * @param enumClass
     * @throws VariableFileResolverException
     */
    protected <E extends Enum<E>> void checkValueForVariableIsEnumMember(CVUVariableConstants cvuVar, Class<E> enumClass)
            throws VariableFileResolverException
    {
        boolean isMember = false;
        String value = CVUVariables.getValue(cvuVar);
        if (VerificationUtil.isStringGood(value))
        {
            // The name used in the file is the key into m_VariablesValidOptions, so subclasses
            // must register options under that name and in upper case, because the value is
            // upper-cased before the lookup.
            String cvuVarInFileName = getVariableNameInFileForCVUVariable(cvuVar);
            if (m_VariablesValidOptions.containsKey(cvuVarInFileName))
            {
                Trace.out(1, "Using a defined valid option.");
                // Options defined by a subclass replace the enum check completely, so values that
                // exist only in the enum are rejected for that variable.
                isMember = m_VariablesValidOptions.get(cvuVarInFileName).contains(value.toUpperCase());
            }
            else
            {
                Trace.out(1, "Using current release enumerations to validate valid options.");
                isMember = isEnumMember(value, enumClass);
            }

            // An empty or unset value is never reported here; checkNonEmptyVariable covers that
            // case.
            if (!isMember)
                reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(cvuVar), value);
        }
    }

    /**
     * Check whether the given value is a member of given enumeration class.
     * @param <E>
     * @param value
     * @param enumClass
     * @return
     */
    protected <E extends Enum<E>> boolean isEnumMember(String value, Class<E> enumClass)
    {
        for (E e : enumClass.getEnumConstants())
        {
            // The match ignores case, so "nas" is accepted for a constant named NAS.
            if (e.name().equalsIgnoreCase(value))
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Check whether the variable should be a non-empty variable.
     * @param cvuVar
     * @throws VariableFileResolverException
     */
    protected String checkNonEmptyVariable(CVUVariableConstants cvuVar) throws VariableFileResolverException
    {
        String value = CVUVariables.getValue(cvuVar);
        if (!VerificationUtil.isStringGood(value))
            reportInvalidVariableValueMessage(getVariableNameInFileForCVUVariable(cvuVar), value);

        return value;
    }

    /**
     * Return the variable name used in the file for the given cvu variable name.
     * @param varName
     * @return
     */
    protected String getVariableNameInFileForCVUVariable(CVUVariableConstants varName)
    {
        String retVal = null;

        CVUVariableData cvuVar = CVUVariables.getCVUVariable(varName.toString());
        // Returns null when the constant has no registered CVU variable, and the error message
        // then names null.
        if (cvuVar != null)
        {
            List<String> varNames = getVariableNamesInFileForCVUVariable(cvuVar);
            // When a CVU variable has more than one name in the file, only the first one is used
            // in messages.
            if (varNames != null && !varNames.isEmpty())
                retVal = varNames.get(0);
            else
            {
                Trace.out("No variable name found associated with the given CVU variable name : %s for file %s ",
                        new Object[] { varName.toString(), m_filePath });
                // Falls back to the constant's own name so that the error message still names
                // something.
                retVal = varName.toString();
            }
        }

        return retVal;
    }

    /**
     * Set the value for the variable.
     * @param cvuVarName
     * @param cvuVal
     */
    protected void setVariableValue(CVUVariableConstants cvuVarName, String cvuVal)
    {                
        CVUVariables.secureVariableValueTrace("Populating variable", cvuVarName.toString(), cvuVal);
        // Empty or null values are traced and skipped, so any existing value is left in place.
        if (VerificationUtil.isStringGood(cvuVal))
            CVUVariables.setValue(cvuVarName, cvuVal);
        else
            Trace.out("Unable to obtain a valid value for variable : %s", new Object[] { cvuVarName });
    }
}
