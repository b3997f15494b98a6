package oracle.cluster.verification;

/**
 * This enum represents the overall status/result of component verification.
 */
public enum OverallStatus {

    /**
     * Indicates a successful verification.
     */
    SUCCESSFUL, 

    /**
     * Indicates a unsuccessful operation.
     */
    OPERATION_FAILED, 

    /**
     * Indicates an unsuccessful verification (verification fail).
     */
    VERIFICATION_FAILED, 

    /**
     * Indicates a warning, i.e, the verification has succeeded partially
     */
    WARNING, 

    /**
     * Indicates a informational result, i.e, no actions needs to be taken.
     */
    INFORMATION, 

    /**
     * Indicates the overall result is unknown.
     */
    UNKNOWN;

}
