package oracle.ops.verification.framework.engine;

/**
 * The kind of entity a result is kept for: a node, an ASM parameter, instance, disk group or disk, a
 * database or a database instance.
 */
public enum ResultKeyType
{
    NODE("NODE"),
    ASMPARAMETERS("ASMPARAMETERS"),
    ASMINSTANCE("ASMINSTANCE"),
    ASMDISKGROUP("ASMDISKGROUP"),
    ASMDISK("ASMDISK"),
    ASM("ASM"),
    DB("DB"),
    DB_INSTANCE("DB_INSTANCE");

    private String m_keyStr;

    ResultKeyType(String keyStr)
    {
        m_keyStr = keyStr;
    }

    /**
     * @return the string form of the key type, as written in task definitions and reports
     */
    public String getResultKeyStr()
    {
        return m_keyStr;
    }

    /**
     * Returns the key type for its string form, compared without regard to case.
     *
     * @param keyStr the string form of the key type
     * @return the matching key type; NODE when the string is null, empty or unknown
     */
    public static ResultKeyType getResultKeyType(String keyStr)
    {
        if (keyStr != null)
        {
            for (ResultKeyType type : values())
            {
                if (type.m_keyStr.equalsIgnoreCase(keyStr.trim()))
                {
                    return type;
                }
            }
        }
        return NODE;
    }
}
