package oracle.cluster.verification;

/**
 * The parameters of a set of prerequisite checks. Each kind of checks has its own class of
 * parameters; the type of the parameters tells which checks they are meant for.
 */
public interface ParamPreReq
{
}
