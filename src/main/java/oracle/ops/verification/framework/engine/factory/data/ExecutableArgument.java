package oracle.ops.verification.framework.engine.factory.data;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * An argument of an executable: a value given in the task definition (DEFINED), or the name of a
 * CVU variable whose value is the argument (DERIVED), with an optional default value for a
 * variable that has no value.
 */
public class ExecutableArgument
{
    private String   m_argName;
    private ArgType  m_argType;
    private DataType m_dataType;
    private String   m_argVal;
    private String   m_defaultVal;

    /**
     * Creates an argument without a default value.
     *
     * @param argName the name of the argument
     * @param argType DEFINED when argVal is the value, DERIVED when it names a CVU variable
     * @param dataType the data type of the value
     * @param argVal the value or the variable name
     */
    public ExecutableArgument(String argName, ArgType argType, DataType dataType, String argVal)
    {
        this(argName, argType, dataType, argVal, null);
    }

    /**
     * Creates an argument.
     *
     * @param argName the name of the argument
     * @param argType DEFINED when argVal is the value, DERIVED when it names a CVU variable
     * @param dataType the data type of the value
     * @param argVal the value or the variable name
     * @param defaultVal the value of a DERIVED argument whose variable has no value; may be null
     */
    public ExecutableArgument(String argName, ArgType argType, DataType dataType, String argVal,
                              String defaultVal)
    {
        m_argName = argName;
        m_argType = argType;
        m_dataType = dataType;
        m_argVal = argVal;
        m_defaultVal = defaultVal;
    }

    /**
     * @return the name of the argument
     */
    public String getArgName()
    {
        return m_argName;
    }

    /**
     * @return DEFINED or DERIVED
     */
    public ArgType getArgType()
    {
        return m_argType;
    }

    /**
     * Returns the value of the argument.
     *
     * @param resolve for a DERIVED argument, true returns the value of the variable it names (or
     *        the default value when the variable has none); false returns the variable name.
     *        A DEFINED argument returns its value either way.
     * @return the value of the argument
     */
    public String getArgVal(boolean resolve)
    {
        if (!resolve || m_argType != ArgType.DERIVED)
        {
            return m_argVal;
        }

        String value = CVUVariables.getValue(m_argVal);
        if (!VerificationUtil.isStringGood(value) && m_defaultVal != null)
        {
            Trace.out("Variable " + m_argVal + " has no value, using the default value");
            value = m_defaultVal;
        }
        return value;
    }
}
