package oracle.cluster.verification;

/**
 * The parameters of the checks of a cluster file system setup. It carries no values of its own; its type tells the verification which checks are meant.
 */
public class ParamPreReqCFSSetup implements ParamPreReq
{
}
