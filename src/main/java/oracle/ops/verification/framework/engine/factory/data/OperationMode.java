package oracle.ops.verification.framework.engine.factory.data;

/*
  This Enum is used to provide Operation Mode information.
 */
public enum OperationMode {

    /**
     * Describes all the operation mode that given enabled.
     */
    all,
    /**
     * Describes API mode of operation.
     */
    api,
    /**
     * Mode of executing Baseline framework.
     */
    baseline,

    /**
     * Mode name used as it stands.
     */
    bestpractice,

    /**
     * Describes API mode of operation on the command-line.
     */
    cli,
    /**
     * Describes the HealthCheck mode of operation on the command-line.
     */
    healthcheck,
    /**
     * Describes the mode of operation where checks are run for the local
     * node only.
     */
    local,
    /**
     * Describes the mode of operation to be used by the resource/monitor
     * framework.
     */
    resource,
    /**
     * Describes the mode of operation to be used by the resource/monitor
     * framework. Uses only the resources attribute of the task definition to
     * identify the list of targets on which the task can be run.
     */
    resource_h,
    /**
     * *  Describes the mode of operation to be used by the resource/ monitor
     * framework. Uses the ODA attribute of the task definition to identify
     * the list of targets on which the task can be run.
     */
    resource_q,
    /**
     * *  Describes the mode of operation to be used by Oracle Health Assessment
     * for Assessment Services (crshac). Executes all the available and enabled
     * assessments in the task factory input.
     */
    siha,
    /**
     * *  Describes the mode of operation to be used by ODA Light Assessment
     * for CLI based assessments.
     */
    oda_lite,
    /**
     * *  Describes the mode of operation to be used by ODA HA Assessment
     * for CLI based assessments.
     */
    oda_ha,

    /**
     * *  Describes the mode of operation to be used by Baremetal ODA Light Assessment
     * for CLI based assessments.
     */
    bm_lite,
    /**
     * *  Describes the mode of operation to be used by ODA HA Assessment
     * for CLI based assessments.
     */
    bm_ha,

    /**
     * *  Describes the mode of operation to be used by Vm ODA Light Assessment
     * for CLI based assessments.
     */
    vm_lite,
    /**
     * *  Describes the mode of operation to be used by ODA HA Assessment
     * for CLI based assessments.
     */
    vm_ha,

    /**
     * Mode name used as it stands.
     */
    moda_lite,
    /**
     * *  Describes the mode of operation to be used by ODA HA Assessment
     * for CLI based assessments.
     */
    moda_ha,

    /**
     * *  Describes the mode of operation to be used by OPC Assessment
     * for CLI based assessments.
     */
    opc,

    /**
     * *  Describes the mode of operation to be used by Exadata Assessment
     * for CLI based assessments.
     */
    exadata,

    /** 
     * *  Describes the mode of operation to be used by Exadata Cloud Service assessment
     * (legacy ECRA based environment)
    */
    exa_cloud,

    /**
     * *  Describes the mode of operation to be used by Exadata Cloud Service assessment
     * (OCI Bare Metal / Virtual Machine) where we don't have privileged user access
    */
    oracle_cloud,

    /**
     * Mode name used as it stands.
     */
    onpremise
}
