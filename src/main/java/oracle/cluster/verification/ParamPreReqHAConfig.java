package oracle.cluster.verification;

/**
 * The parameters of the prerequisite checks of a single instance high availability configuration. It carries no values of its own; its type tells the verification which checks are meant.
 */
public class ParamPreReqHAConfig implements ParamPreReq
{
}
