package oracle.ops.verification.framework.engine.component;

import java.util.List;

import oracle.cluster.verification.PreReqNotSupportedException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskAdminPrivileges;
import oracle.ops.verification.framework.engine.task.TaskFactory;
import oracle.ops.verification.framework.engine.task.TaskFactoryException;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification component for the system of the nodes. For "comp sys -p product"
 * it runs the system requirement checks of the product (crs, ha or database);
 * for "comp admprv -o operation" it checks the administrative privileges that
 * the operation (user_equiv, crs_inst, db_inst or db_config) needs.
 *
 * @see Component
 */
public class SystemComponent extends Component
{
    /** Product value of the clusterware */
    private static final String PRODUCT_CRS = "crs";

    /** Product value of Oracle Restart */
    private static final String PRODUCT_HA = "ha";

    /** Product value of the database */
    private static final String PRODUCT_DATABASE = "database";

    /**
     * Creates the component for the given verification type and initializes
     * it.
     *
     * @param verificationType the verification type of the component
     * @throws ComponentInitException if the component initialization fails
     */
    SystemComponent(VerificationType verificationType)
        throws ComponentInitException
    {
        super(verificationType);
        init();
    }

    /**
     * Performs the verification: the setup checks, then the system requirement
     * checks of the product or the administrative privilege check of the
     * operation on the valid nodes.
     *
     * @return true if the verification succeeded on all nodes
     */
    public boolean verify()
    {
        checkSetup();

        String[] validNodeArr = getValidNodeList();
        if (validNodeArr == null)
        {
            return false;
        }

        switch (m_verificationType)
        {
            case COMPONENT_SYSTEM_REQUIREMENTS:
                String product = CVUVariables.getValue(CVUVariableConstants.PRODUCT);
                Trace.out("==== ParamManager reports product as: " + product);
                VerificationType sysReqType = getSystemRequirementType(product);
                if (sysReqType == null)
                {
                    return reportFailure(validNodeArr, "Invalid product: " + product);
                }
                try
                {
                    List<Task> sysReqTaskList = TaskFactory.getInstance().getTaskList(
                        sysReqType, validNodeArr);
                    addToCurrentTaskSet(sysReqTaskList);
                }
                catch (TaskFactoryException e)
                {
                    return reportFailure(validNodeArr, e.getMessage());
                }
                catch (PreReqNotSupportedException e)
                {
                    return reportFailure(validNodeArr, e.getMessage());
                }
                return super.verifyComponent();

            case COMPONENT_ADMIN_PRIVILEGES:
                // "-o user_equiv" runs the user equivalence task that the task placement
                // names for this component (verifyComponent loads it when no task is set)
                if (!USER_EQUIV.equalsIgnoreCase(m_paramMgr.getAdminPrivOperation()))
                {
                    addToCurrentTaskSet(createAdminPrivilegesTask(validNodeArr));
                }
                return super.verifyComponent();

            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        }
    }

    /**
     * Maps the product given by -p to the verification type of its system
     * requirements. The database product on an Oracle Restart node without
     * the clusterware has the requirements of a single-instance database.
     *
     * @param product the product given by -p
     * @return the verification type, or null for an unknown product
     */
    private VerificationType getSystemRequirementType(String product)
    {
        if (PRODUCT_CRS.equalsIgnoreCase(product))
        {
            return VerificationType.SYSREQ_CRS;
        }
        else if (PRODUCT_HA.equalsIgnoreCase(product))
        {
            return VerificationType.SYSREQ_SI_HA;
        }
        else if (PRODUCT_DATABASE.equalsIgnoreCase(product))
        {
            if (VerificationUtil.isHAConfigured()
                && !VerificationUtil.isCRSConfigured())
            {
                return VerificationType.SYSREQ_SI_DB;
            }
            return VerificationType.SYSREQ_DB;
        }
        return null;
    }

    /**
     * Creates the administrative privilege task for the operation given by -o,
     * with the groups or the Oracle home that the operation needs.
     *
     * @param validNodeArr the nodes to check
     * @return the task
     */
    private Task createAdminPrivilegesTask(String[] validNodeArr)
    {
        String operation = m_paramMgr.getAdminPrivOperation();
        Trace.out("==== ParamManager reports operation as: " + operation);

        TaskAdminPrivileges taskAP = new TaskAdminPrivileges(validNodeArr, operation);

        if ("crs_inst".equalsIgnoreCase(operation))
        {
            String oraInvGroup = VerificationUtil.getOraInventoryGroup();
            if (VerificationUtil.isStringGood(oraInvGroup))
            {
                taskAP.setOraInv(oraInvGroup);
            }
        }
        else if ("db_inst".equalsIgnoreCase(operation))
        {
            String osdbaGroup = CVUVariables.getValue(CVUVariableConstants.DBA_GROUP);
            if (VerificationUtil.isStringGood(osdbaGroup))
            {
                taskAP.setOSDBA(osdbaGroup);
            }
        }
        else if ("db_config".equalsIgnoreCase(operation))
        {
            String oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
            if (VerificationUtil.isStringGood(oracleHome))
            {
                taskAP.setOracleHome(oracleHome);
            }
        }
        return taskAP;
    }


    /**
     * Returns the name of the component.
     *
     * @return the component name
     */
    public String getComponentName()
    {
        return "SYSTEM";
    }

    /**
     * Returns the display name of the component: system requirements or
     * administrative privileges.
     *
     * @return the component display name
     */
    public String getComponentDisplayName()
    {
        if (m_verificationType == VerificationType.COMPONENT_ADMIN_PRIVILEGES)
        {
            return s_msgBundle.getMessage("8320", false);
        }
        return s_msgBundle.getMessage("8315", false);
    }
}
