package oracle.cluster.verification;

/**
 * Class for representing pre-requisites specifically defined for external patch verification.
 * This class lacks any pre-requisite values, since it only indicates that the verification is part of patch application.
 */
public class ParamPreReqPatchApply implements ParamPreReq
{
}
