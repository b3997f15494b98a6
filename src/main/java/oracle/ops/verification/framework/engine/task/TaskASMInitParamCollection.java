package oracle.ops.verification.framework.engine.task;

import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.InstanceType;
import oracle.ops.verification.framework.util.CVUHelperUtil;

public class TaskASMInitParamCollection extends Task {

       /**
        * Joins each parameter row to its instance through inst_id, giving one row per instance and
        * parameter name, ordered by instance.
        */
       private static String m_initParamQuery = "select i.instance_name, p.name, p.value from " +
                                         "gv$parameter p,gv$instance I " +
                                         "where p.inst_id = i.inst_id order by i.inst_id ";

    /**
     * Constructs a new ASM parameter collection Task using the
     * VerificationTaskContext passed to it.
     *
     * @param ctx
     *            context parameters passed to the task.
     */
    public TaskASMInitParamCollection(
            VerificationTaskContext ctx)
    {
        super(ctx);
    }

    public TaskASMInitParamCollection(String[] nodeList)
    {
        super(nodeList);
    }

    /*
     * @see ITask#performTask()
     */
    @Override
    public boolean performTask() {
        boolean retVal = true;
        Trace.out("Performing ASMInit Param Collection");

       //execute the query to get the data
        executeSQL();

        return retVal;
    }

    /**
     * Return the CollectionGroup of this Task.
     *
     * @return CollectionType representing the group of this Task
     */
    @Override
    public CollectionGroup getCollectionGroup( )
    {
        return CollectionGroup.ASM_INIT_PARAMETER_COLLECTION;
    }

    private void executeSQL(){
        InstanceType insType          = InstanceType.ASM;
        String roleASM                = "sysdba";
        String asmName                = insType.toString();

        try {
            Result asmRes = new Result(asmName,
                                       1,
                                       ResultKeyType.ASMPARAMETERS);

            Trace.out("executing query: " + m_initParamQuery);
            // The ASM-level result is added even when the query returns no rows, so the ASM entry
            // still shows up in the collection.
            CachedRowSet rs = CVUHelperUtil.runASMQuery(m_initParamQuery,roleASM,asmRes);
            m_resultSet.addResult(asmName,asmRes);

            if (rs != null)
            {
                // The instance result is re-added for every row, once per parameter of the same
                // instance. Each parameter becomes a collection element keyed by its own name.
                while (rs.next())
                {
                    String instanceName  = rs.getString(1);
                    String paramName   = rs.getString(2);
                    String paramValue  = rs.getString(3);

                    asmRes = new Result(instanceName,
                                        1,
                                        ResultKeyType.ASMINSTANCE);

                    m_resultSet.addResult(instanceName, asmRes);

                    CollectionElement CE =
                            new CollectionElement(paramName,
                                                  paramValue,
                                                  null,
                                                  null,
                                                  paramName,
                                                  1);

                    m_resultSet.addCollectionElement(instanceName, CE);
                }
                // The row set is closed only on normal completion, and a SQLException during
                // iteration skips the close.
                rs.close();
            }
        } catch (SQLException e) {

            // A SQL failure records status 2 against the ASM name under the instance key type and
            // keeps the exception message as the error. performTask still returns true.
            Result  asmRes  = new Result(asmName,
                                        2,
                                        ResultKeyType.ASMINSTANCE);

            m_resultSet.addResult(asmName, asmRes);
            m_resultSet.addErrorDescription(asmName, new ErrorDescription(e.getMessage()));
            Trace.out("SQLException occured. message:" + e.getMessage() );
            Trace.out(e);
        }
    }

    /**
     * Returns an <b>ID </b> that maps to the definition of a Task, in the
     * language that is defined in the resources file. The true meaning of this
     * <b>ID </b> could be retrieved only from the resource bundle.
     *
     * @return the Task definition ID in the resource bundle
     */
    @Override
    public String getTaskID()
    {
        return "ASM_INIT_PARAMETER_COLLECTION";
    }

    /**
     * Returns the element name of this Task in readable language.
     *
     * @return The element name of this Task
     */
    @Override
    public String getDefaultElementName( )
    {
        return s_gMsgBundle.getMessage("11204", false);
    }


    /*
     * @see ITask#getDefaultDescription()
     */
    @Override
    public String getDefaultDescription( )
    {
        return s_gMsgBundle.getMessage("11205", false);
    }


}
