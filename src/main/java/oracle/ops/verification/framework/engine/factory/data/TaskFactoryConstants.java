package oracle.ops.verification.framework.engine.factory.data;

/** Interface to list the constants used in task factory classes. */

public interface TaskFactoryConstants {  

  /** The default package name where all java task classes are in. */

  public static final String DEFAULT_JAVA_TASK_PACKAGE =
                                          "oracle.ops.verification.framework.engine.task";  

  /** The tags used in XML declarations of tasks. */

  public static class XMLTags {    

    /** The software applicable to the task. */

    public static String SOFTWARE= "SOFTWARE";  

    /** The target applicable to the task. */

    public static String TARGET= "TARGET";   

    /** The definition of the task. */

    public static String TASK= "TASK";    

    /** The list of tasks to be run. */

    public static String TASK_LIST= "TASK_LIST";    

    /** The big container tag which wraps all tasks. */

    public static String TASK_DEFINITION= "TASK_DEFINITION";    

    /** The condition to be met for running the task. */

    public static String CONDITION= "CONDITION";    

    /** The declared variable for a task. */

    public static String VAR_TASK= "VAR_TASK";    

    /** The variable comparison for running the task. */

    public static String COMPARATOR= "COMPARATOR";    

    /** The arguments which are table columns. */

    public static String COLUMN= "COLUMN";    

    /** The column used to validate data fetching apart from default comparison. */

    public static String REFERENCE_COLUMN= "REFERENCE_COLUMN";    

    /** DB specific analyzer for data process. */

    public static String SQL_ANALYZER= "SQL_ANALYZER";    

    /** DB specific analyzer for data process. */

    public static String STANDARD_ANALYZER= "STANDARD_ANALYZER";    

    /** basic analyzer for data process */

    public static String ANALYZER= "ANALYZER";    

    /** The value of a variable. */

    public static String VAL= "VAL";    

    /** The arguments for executable. */

    public static String EXECUTABLE_ARGUMENTS= "EXECUTABLE_ARGUMENTS";    

    /** The argument to exclude sub tasks. ( If list of files are involved ). */

    public static String EXCLUDE_SUBTASKS= "EXCLUDE_SUBTASKS";    

    /** The else command and the corresponding tasks to be run. */

    public static String ELSE= "ELSE";    

    /** The arguments of the task. */

    public static String ARG= "ARG";    

    /** The in-line executable argument for a task. */

    public static String INLINE= "INLINE";    

    /** The java class to be run as part of a task. */

    public static String JAVA= "JAVA";    

    /** The type of the result returned by the task. */

    public static String RESULT_TYPE= "RESULT_TYPE";    

    /** The executable containing the arguments and the java class. */

    public static String EXECUTABLE_INFO= "EXECUTABLE_INFO";    

    /** Name and version of the operating system. */

    public static String OPERATING_SYSTEM= "OPERATING_SYSTEM";    

    /** The database installed on the target. */

    public static String DB_INSTALLED= "DB_INSTALLED";    

    /** CRS installed on the target. */

    public static String CRS_INSTALLED= "CRS_INSTALLED";    

    /** The definition referred by the task. */

    public static String REFERENCE= "REFERENCE";   
  }  

  /** The string constants used in XML files. */

  public static class XMLAttributes {

    /** The version attribute of all supported XMLs. */

    public static String VERSION= "VERSION";    

    /**
     * The ID attribute of various tags with in tasks and the parent task
     * as well.
     */
    public static String ID= "ID";    

    /** The synonym for the command in the XML. */

    public static String SYNONYM= "SYNONYM";    

    /** The task specific variable. */

    public static String VAR= "VAR";    

    /** Equality comparison without case sensitivity. */
    
    public static String EQ_NO_CASE= "EQ_NO_CASE";    

    /** Equality comparison. */
    
    public static String EQ= "EQ";    

    /** Greater than or equal to comparison. */
    
    public static String GE= "GE";    

    /** Greater than , comparison. */
    
    public static String GT= "GT";    

    /** Less than or equal to comparison. */
    
    public static String LE= "LE";    

    /** Less than comparison. */
    
    public static String LT= "LT";    

    /** At least comparison. */
    
    public static String ATLEAST= "ATLEAST";    

    /** At most comparison. */
    
    public static String ATMOST= "ATMOST";    

    /** Greater than comparison. */
    
    public static String GREATER_THAN= "GREATER_THAN";    

    /** Less than comparison. */
    
    public static String LESS_THAN= "LESS_THAN";    

    /** Regular expression comparison. */
    
    public static String RE= "RE";    

    /** Comparison for non-equality. */
    
    public static String NE= "NE";    

    /** Comparison to check existence of a variable value in a list variable. */
    
    public static String IN= "IN";    

    /** Comparison to check non-existence of a variable value in a list variable. */
    
    public static String NOT_IN= "NOT_IN";    

    /** An attribute denoting that the task is being run on a node of the target. */
    
    public static String IS_TARGET= "IS_TARGET";    

    /** Name of the task or variable or analyzer or converter. */
    
    public static String NAME= "NAME";    

    /** Type of result expected. */
    
    public static String TYPE= "TYPE";    

    /** Value of a tag( mostly results of a task ). */
    
    public static String VALUE= "VALUE";    

    /** Key to identify a variable. */
    
    public static String KEY= "KEY";    

    /** The architecture constraint for the task. */
    
    public static String ARCHITECTURE= "ARCHITECTURE";    

    /** More details id to be displayed for the failed task. */
    
    public static String MORE_DETAILS_ID= "MORE_DETAILS_ID";    

    /** The package to be searched for the java classes. */
    
    public static String PACKAGE= "PACKAGE";    

    /** Flag to say whether the specific task is fixable or not. */
    
    public static String FIXABLE= "FIXABLE";    

    /** Flag to say whether the specific task requires a reboot for fixing or not. */
    
    public static String FIXUP_REBOOT= "FIXUP_REBOOT";    

    /** The message parameters defined by task factory framework. */
    
    public static String ID_MSG_PARAMS= "ID_MSG_PARAMS";    

    /** The severity of the failure  */
    
    public static String SEVERITY= "SEVERITY";

    /**
     * Flag naming whether the task needs root privilege to run.
     */
    public static String ROOT_PRIVILEGE_REQUIRED = "ROOT_PRIVILEGE_REQUIRED";
    
    /** The applicability of tasks when there are differences between nodes */
    
    public static String APPLICABILITY= "APPLICABILITY";

    /** The node applicability of the prerequisite node. */

    public static String NODE_APPLICABILITY= "NODE_APPLICABILITY";

    /** Whether to disable a task. */

    public static String DISABLED= "DISABLED";

    /** Indicates whether an empty output implies success or failure */
    
    public static String EMPTY_RESULTSET_IMPLIES_SUCCESS= "EMPTY_RESULTSET_IMPLIES_SUCCESS";    

    /** Global analyzer id */
    
    public static String GLOBAL_ANALYZER= "GLOBAL_ANALYZER";

    /** An attribute which is used by global analyzers to indicate the ability for task and global analyzer to be separated */
    
    public static String EXTERNAL_ANALYZER= "EXTERNAL_ANALYZER";

    /**
     * Attribute name for a default value.
     */
    public static String DEFAULT = "DEFAULT";

  }
}
