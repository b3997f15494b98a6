package oracle.cluster.verification;

/**
 * The parameters of the prerequisite checks of a database provisioning. It carries no values of its own; its type tells the verification which checks are meant.
 */
public class ParamPreReqDBProv implements ParamPreReq
{
}
