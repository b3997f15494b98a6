/*
 * Holds the shared string constants of the pluggable verification code: pairs of opening and
 * closing tags in an XML-like form, the status words SUCC, VFAIL, EFAIL and WARN, a few key names,
 * a member separator, and the package names of the Java tasks and analyzers. An interface is used
 * only as a holder, so every field is a compile-time constant that any class can refer to.
 */
package oracle.cluster.verification.pluggable;

public interface PluggableConstants {

    /**
     * Each START constant pairs with the END constant of the same name, and the two differ only by
     * the slash in the closing tag, so renaming a tag means changing both strings together.
     */
    public final static String PLUG_RESULTSET_START = "<RESULTSET>";
    public final static String PLUG_RESULTSET_END = "</RESULTSET>";
    public final static String PLUG_RESULT_START = "<RESULT>";
    public final static String PLUG_RESULT_END = "</RESULT>";
    public final static String PLUG_EXPECTED_START = "<EXPECTED>";
    public final static String PLUG_EXPECTED_END = "</EXPECTED>";
    public final static String PLUG_COLLECTED_START = "<COLLECTED>";
    public final static String PLUG_COLLECTED_END = "</COLLECTED>";
    public final static String PLUG_EXEC_ERROR_START = "<EXEC_ERROR>";
    public final static String PLUG_EXEC_ERROR_END = "</EXEC_ERROR>";
    public final static String PLUG_GLOBAL_ERROR_START = "<GLOBAL_ERROR>";
    public final static String PLUG_GLOBAL_ERROR_END = "</GLOBAL_ERROR>";
    public final static String PLUG_GLOBAL_START = "<GLOBAL>";
    public final static String PLUG_GLOBAL_END = "</GLOBAL>";
    public final static String PLUG_NLS_MSG_START = "<NLS_MSG>";
    public final static String PLUG_NLS_MSG_END = "</NLS_MSG>";
    public final static String PLUG_DISP_FACILITY_START = "<DISP_FACILITY>";
    public final static String PLUG_DISP_FACILITY_END = "</DISP_FACILITY>";
    public final static String PLUG_FACILITY_START = "<FACILITY>";
    public final static String PLUG_FACILITY_END = "</FACILITY>";
    public final static String PLUG_ID_START = "<ID>";
    public final static String PLUG_ID_END = "</ID>";
    public final static String PLUG_ROW_ID_START = "<ROW_ID>";
    public final static String PLUG_ROW_ID_END = "</ROW_ID>";
    public final static String PLUG_MSG_DATA_START = "<MSG_DATA>";
    public final static String PLUG_MSG_DATA_END = "</MSG_DATA>";
    public final static String PLUG_DATA_START = "<DATA>";
    public final static String PLUG_DATA_END = "</DATA>";
    public final static String PLUG_TRACE_START = "<TRACE>";
    public final static String PLUG_TRACE_END = "</TRACE>";
    public final static String PLUG_STATUS_START = "<STATUS>";
    public final static String PLUG_STATUS_END = "</STATUS>";
    public final static String PLUG_SEVERITY_START = "<SEVERITY>";
    public final static String PLUG_SEVERITY_END = "</SEVERITY>";

    /**
     * The MSG_ADD pair follows the same open and close tag form as the pairs above.
     */
    public final static String PLUG_MSG_ADD_START = "<MSG_ADD>";
    public final static String PLUG_MSG_ADD_END = "</MSG_ADD>";

    /**
     * These status words are bare tokens, not tags, so they have no START or END pair.
     */
    public final static String PLUG_SUCC = "SUCC";
    public final static String PLUG_VFAIL = "VFAIL";
    public final static String PLUG_EFAIL = "EFAIL";
    public final static String PLUG_WARN = "WARN";
    public final static String DATA = "DATA";
    public final static String GLOBAL = "GLOBAL";
    public final static String FACILITY_STR = ".facility";
    public final static String TEMPDIR = "tempdir";
    public final static String FILELIST = "filelist";
    public final static String ROLE_ASM = "sysdba";
    /**
     * MEMBER_SEP is a single pipe, which is a regular-expression metacharacter, so it has to be
     * escaped or quoted before it is passed to String.split.
     */
    public static final String MEMBER_SEP = "|";
    
    //package where the java tasks reside.
    public static final String PLUG_JAVA_TASK_PACKAGE = "oracle.cluster.verification.pluggable.task";
    /**
     * Neither package name ends with a dot, so a dot has to be added before a simple class name is
     * appended to build a qualified name.
     */
    public static final String PLUG_JAVA_ANALYZER_PACKAGE = "oracle.cluster.verification.pluggable.analyzer";
}
