package oracle.cluster.verification;

/**
 * The parameters of the checks of an application cluster installation. It carries no values of its own; its type tells the verification which checks are meant.
 */
public class ParamPreReqAppCluster implements ParamPreReq
{
}
