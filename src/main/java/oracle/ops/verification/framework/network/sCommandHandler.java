/*
 * Builds the commands that check node reachability and IP connectivity between nodes, and decides
 * from a command's output whether the connection succeeded. Parsing of interface info goes to
 * CommandHandler and then through a hook that leaves the result unchanged here.
 */
package oracle.ops.verification.framework.network;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.util.GenericUtil;

class sCommandHandler
  extends CommandHandler
  implements NetworkConstants {
  private static final String KEY_CONNECTED = "CONNECTED";
  private static final String VAL_CONNECTED_YES = "YES";
  private static final String PING = "ping";
  private static final String PING_OPT_SRC = "-S";
  private static final String PING_COUNT = "-n 1";
  private static final String PING_OPT_TIMEOUT = "-w";
  private static final String PING_OPT_IPV6 = "-6";

  @Override
  protected VerificationCommand generateReachabilityCommand(String srcNode,
                                                            String destNode) {

    // Runs "-checkNetReach destNode" on srcNode with no environment.
    String[] arg = new String[2];
    String[] env = null;
    arg[0] = "-checkNetReach";
    arg[1] = destNode;
    return new VerificationCommand(srcNode, arg, env);
  }

  protected VerificationCommand generateIPConnectivityCommand(String srcNode,
                                                              String srcIP,
                                                              String destIP) {

    String[] arg = new String[3];
    arg[0] = "-checkNetCon";
    arg[1] = srcIP;
    arg[2] = destIP;
    return new VerificationCommand(srcNode, arg, null);
  }

  /**
   * For any family other than 6 this builds the same "-checkNetCon srcIP destIP" command as the
   * three-argument form.
   */
  protected VerificationCommand generateIPConnectivityCommand(String srcNode,
                                                              String srcIP,
                                                              String destIP,
                                                              int family) {

    String[] arg = new String[3];
    arg[0] = "-checkNetCon";
    arg[1] = srcIP;
    arg[2] = destIP;
    // IPv6 family: run ping directly instead of the connectivity check
    if(family == 6) {
        // arg[1] becomes a ping command line with count 1, a timeout of 3000 from getTimeOut, the
        // source address and the IPv6 flag. For srcIP "2001:db8::1" it reads " ping -n 1 -w 3000
        // -S 2001:db8::1 -6 ", and destIP follows as arg[2].
        arg[0] = "-runexe";
        arg[1] = " " + sCommandHandler.PING + " "
                + sCommandHandler.PING_COUNT + " "
                + sCommandHandler.PING_OPT_TIMEOUT + " "
                + String.valueOf(getTimeOut()) + " "
                + sCommandHandler.PING_OPT_SRC + " " + srcIP + " "
                + sCommandHandler.PING_OPT_IPV6 + " ";
                arg[2] = destIP;
    }
    return new VerificationCommand(srcNode, arg, null);
  }

    @Override
    protected VerificationCommand generateICMPCommandWithoutFragment(String srcNode, String srcIP, String destIP,
            int mtuSize) {
        // No ICMP command arguments are generated for this platform
        String[] args = null;
        return new VerificationCommand(srcNode, args, null);
    }

  /**
   * Success comes from the CONNECTED key when it is present. Otherwise it comes from a ping
   * summary: "Received = 1" counts as connected, while "Received = 0" or no summary at all does
   * not.
   */
  protected boolean parseConnectivityCmd(VerificationCommand vfyCmd) {

    String output = vfyCmd.getOutput();
    String val = null;
    boolean connectSucc = false;

    try {
      val = GenericUtil.getValueByKey(output, KEY_CONNECTED);
      if (val == null) {
        // Without the key, the output counts as connected only when it has a ping summary and that
        // summary does not report "Received = 0".
        if (output.indexOf("Received = ") != -1 && output.indexOf("Received = 0") == -1) {
          val = VAL_CONNECTED_YES;
        } else {
          val = "";
        }
      }
      // An empty val never equals "YES", so it gives false. An exception, such as one from null
      // output, is traced and also gives false.
      connectSucc = val.equalsIgnoreCase(VAL_CONNECTED_YES);
    } catch (Exception e) {
      Trace.out("output :" + output);
      Trace.out("Exception :" + e.getClass().getName());
      Trace.out("Exception mesg :" + e.getMessage());
      Trace.out(e);
      connectSucc = false;
    }
    return connectSucc;
  }

  @Override
  protected NetworkInfo parseGetIfInfoCommandOutput(String fmtdStr,
                                                    String node,
                                                    ResultSet resultSet) {

    // The base class builds the NetworkInfo, and the platform hook then gets the chance to adjust
    // it.
    NetworkInfo network = super.parseGetIfInfoCommandOutput(fmtdStr, node,
                                                            resultSet);
    network = updatePlatformSpecificNetworkDetails(network, fmtdStr, resultSet,
                                                   node);
    return network;
  }

  /**
   * No platform-specific details on this platform; the network is returned
   * unchanged.
   */
  public static NetworkInfo updatePlatformSpecificNetworkDetails(NetworkInfo
      network, String fmtdStr, ResultSet resultSet, String node) {
    return network;
  }

    private static int getTimeOut() {
        // Milliseconds value passed to ping's -w timeout option (3 seconds).
        return 3 * 1000;
    }
    
}
