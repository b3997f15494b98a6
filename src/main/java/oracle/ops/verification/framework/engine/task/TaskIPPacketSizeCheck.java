/*
 * Checks whether private interfaces use jumbo frames and, when they do, whether a packet of MTU
 * size crosses each private subnet unfragmented. checkJumboFrames must run first. For each subnet
 * it reads the MTU of every private interface on that interface's node and clears isJumboEnabled
 * if any value is not above 1500. It also stores the subnet's private interfaces in
 * m_prvSubnetIfTable. performTask runs the VerifyNetwork test on each stored subnet only when
 * every MTU read succeeded and every interface was above 1500. Failed subnets are gathered into
 * one error that marks their nodes with status 3.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.network.NetworkConstants;
import oracle.ops.verification.framework.network.NetworkDataDiscovery;
import oracle.ops.verification.framework.network.NetworkInfo;
import oracle.ops.verification.framework.network.Subnet;
import oracle.ops.verification.framework.network.VerifyNetwork;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks for jumbo frame and also for packets going through the subnet having MTU size
 *
 */
public class TaskIPPacketSizeCheck extends Task {
  /**
   * Starts true and can only turn false. Once an interface at or below 1500 is seen, it stays
   * false for all later subnets and interfaces.
   */
  boolean isJumboEnabled = true;
  List<Subnet> m_subnetList = new ArrayList<Subnet>();
  /**
   * Filled by checkJumboFrames and read by performTask; maps each subnet to its private
   * interfaces.
   */
  Hashtable<Subnet, List<NetworkInfo>> m_prvSubnetIfTable = new Hashtable<Subnet, List<NetworkInfo>>();

  public TaskIPPacketSizeCheck(String[] nodeList, List<Subnet> subnetList) {
    super(nodeList);
    m_subnetList = subnetList;
  }

  public boolean performTask() {
    ResultSet resultSet = new ResultSet();
    Set<Subnet> failedSubnets = new HashSet<Subnet>();
    boolean resultVal = true;
    m_resultSet.addResult(m_nodeList, 1);

    resultVal = checkJumboFrames();

    // If all reads succeed but jumbo frames are off on some interface, the task returns true
    // without the unfragmented-packet test.
    if (resultVal && isJumboEnabled) {

      ReportUtil.sureprintln(s_gMsgBundle.getMessage("12882", false));

      // if jumbo frames are enabled then check if packet travel through the subnet without fragmentation
      for (Enumeration e = m_prvSubnetIfTable.keys(); e.hasMoreElements();) {
        Subnet subnet = (Subnet) e.nextElement();
        List<NetworkInfo> privateNetworks = m_prvSubnetIfTable.get(subnet);
        // The test needs at least two private interfaces in the subnet. With fewer, the subnet is
        // skipped and not counted as failed.
        if (privateNetworks.size() < 2) {
          VerificationUtil.traceAndLog("Subnet " + subnet.getSubnet()
              + " does not have sufficient private interfaces to test MTU size packet goes through subnet");
        }
        else {
          Trace.out("Checking if mtu size packet goes through the subnet ");
          // The same resultSet is reused for every subnet and merged into m_resultSet after each
          // test.
          boolean cmdSucc = new VerifyNetwork().checkMTUWithoutFragment(privateNetworks, subnet.getSubnet(),
              resultSet);
          m_resultSet.addResultSetData(resultSet);
          if (!cmdSucc) {
            VerificationUtil.traceAndLog("MTU size packet failed to get through subnet " + subnet.getSubnet()
                + "without fragmentation in jumbo frame env");
            failedSubnets.add(subnet);
          }
        }
      }
      if (failedSubnets.size() > 0) {
        // A HashSet, so a node shared by several failed subnets gets status 3 once.
        Set<String> nodes = new HashSet<String>();
        List<String> subnets = new ArrayList<String>();
        for (Subnet subnet : failedSubnets) {
          nodes.addAll(subnet.getNodes());
          subnets.add(subnet.getSubnet());
        }
        String errMsg = s_gMsgBundle.getMessage("12884", true,
            new String[] { VerificationUtil.strList2List(new ArrayList(subnets)) });
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
        m_resultSet.addResult(nodes, 3);
        ReportUtil.printError(errMsg);
        VerificationUtil.traceAndLog(errMsg);
        resultVal = false;
      }

      if (resultVal) {
        Trace.out("MTU Packet size check passed");
        String msg = s_gMsgBundle.getMessage("12883", false);
        ReportUtil.sureprintln(msg);
      }
    }
    return resultVal;
  }

  /**
   * Obtains the MTU values for the private interfaces on the nodes and also
   * determines if Jumbo Frames are enabled (MTU value greater than 1500)
   *
   */
  private boolean checkJumboFrames() {
    // Becomes false when any MTU read fails or yields a non-numeric value.
    boolean reslt = true;
    String mtuValue = null;
    CommandsUtil cmdUtl = new CommandsUtil();
    for (Subnet subnet : m_subnetList) {
      Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
      Collection<NetworkInfo> networksCollection = subnet.getNetworks();

      networks.addAll(networksCollection);
      // use only private interfaces
      Set<NetworkInfo> onlyPrivateNetworks = new HashSet<NetworkInfo>();
      onlyPrivateNetworks = NetworkDataDiscovery.getClusterNetworksByType(networks,
          NetworkConstants.NetworkType.PRIVATE);

      List<VerificationCommand> commands = new ArrayList<VerificationCommand>();
      ResultSet resultSet = new ResultSet();
      HashMap<VerificationCommand, String> commandInterfaceMap = new HashMap<VerificationCommand, String>();
      for (NetworkInfo network : onlyPrivateNetworks) {
        String srcNode = network.getNodeName();
        String ifName = network.getInterfaceName();
        // Runs "ip -oneline link show IF | grep -i mtu" on the node that owns the interface.
        String cmd =  cmdUtl.getIp() + " -oneline link show "
            + ifName + " | " + cmdUtl.getGrep() + " -i mtu";
        VerificationCommand command = new RunGenericCommand(srcNode, cmd);
        commands.add(command);
        // Lets each finished command be tied back to the interface it queried.
        commandInterfaceMap.put(command, ifName);
      }
      VerificationCommand[] commandArray = commands.toArray(new VerificationCommand[0]);
      // All commands for the subnet are submitted together, and each result is then read from its
      // own command object.
      new GlobalHandler().submit(commandArray, 0, resultSet);

      for (VerificationCommand verificationCommand : commandArray) {
        Result result = verificationCommand.getResult();
        String node = verificationCommand.getNode();
        String interfaceName = commandInterfaceMap.get(verificationCommand);
        String commandExecuted = verificationCommand.getCommandExecuted();
        VerificationUtil.traceAndLog("Command executed: " + commandExecuted);
        if (result.getStatus() == 1) {
          String cmdOut = VerificationUtil.fetchVerificationValue((String) result.getResultInfoSet().firstElement());
          String[] ifArray = VerificationUtil.string2strArr(cmdOut, " ");
          // For a line like "2: eth1: <BROADCAST,UP> mtu 9000 qdisc ...", splitting on spaces puts
          // 9000 at index 4. With four or fewer tokens, mtuValue keeps the value it already had.
          if (ifArray.length > 4) {
            mtuValue = ifArray[4];
          }
          VerificationUtil.traceAndLog("MTU size for interface " + interfaceName + " is :" + mtuValue);
          try {
            // 9000 counts as jumbo and 1500 does not. A value failing isStringGood goes to the
            // else branch.
            if (VerificationUtil.isStringGood(mtuValue) && (Integer.parseInt(mtuValue) > 1500)) {
              VerificationUtil.traceAndLog("Jumbo frames are enabled for the interface " + interfaceName);
              isJumboEnabled &= true;
            }
            else {
              VerificationUtil.traceAndLog("Jumbo frames are not enabled for the interface " + interfaceName);
              isJumboEnabled &= false;
            }
          }catch(NumberFormatException nfe){
            Trace.out(nfe.getMessage());
            String mesg = s_gMsgBundle.getMessage("12886", true, new String[] { interfaceName, cmdOut }) + LSEP
                    + nfe.getMessage();
            ErrorDescription errorDesc = new ErrorDescription(mesg);
            Result nodeResult = new Result(node);
            nodeResult.addErrorDescription(errorDesc);
            nodeResult.setStatus(2);
            m_resultSet.addResult(node, nodeResult);
            ReportUtil.printError(mesg + LSEP);
            reslt = false;
          }
        }
        else {
          // A command that did not return status 1 gives message 12887, naming the interface,
          // command and node, plus the execution details. The node gets status 2.
          VerificationUtil.traceAndLog("Failed to obtain MTU value for the interface " + interfaceName + "on node "
              + node);
          String errMsg = s_gMsgBundle.getMessage("12887", true, new String[] { interfaceName, commandExecuted, node })
              + LSEP + result.getExecutionErrorDetails();
          ErrorDescription errorDesc = new ErrorDescription(errMsg);
          Result nodeResult = new Result(node);
          nodeResult.addErrorDescription(errorDesc);
          nodeResult.setStatus(2);
          m_resultSet.addResult(node, nodeResult);
          ReportUtil.printError(errMsg + LSEP);
          reslt = false;
        }
      }
      // Stored even when reads failed, but performTask uses the table only when all reads
      // succeeded.
      m_prvSubnetIfTable.put(subnet, new ArrayList(onlyPrivateNetworks));
    }
    return reslt;
  }

  public String getDefaultElementName() {
    return s_gMsgBundle.getMessage("12880", false);
  }

  public String getDefaultDescription() {
    return s_gMsgBundle.getMessage("12881", false);
  }
}
