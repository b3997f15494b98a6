package oracle.cluster.verification;

/**
 * The parameters of the checks after the hardware and operating system setup. It carries no values of its own; its type tells the verification which checks are meant.
 */
public class ParamPreReqHWOSSetup implements ParamPreReq
{
}
