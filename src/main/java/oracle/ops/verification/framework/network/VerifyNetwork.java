/*
 * Runs network checks across cluster nodes by building per-node commands through a shared command
 * handler, submitting them in batches through GlobalHandler and reading each command's Result back
 * into caller-supplied arrays, maps or ResultSets. Reachability from the local node goes through
 * ClusterCmd.areNodesAlive, while reachability from another node and the IPMP, NIC bind order and
 * no-fragment MTU checks each send one command per node. Subnet connectivity builds a ConMatrix
 * per subnet with the local node moved first and runs one SubnetConnectivityThread per subnet,
 * joining all of them before reading each matrix status. TCP connectivity runs servers, then
 * clients, then kills the servers for each subnet's TCPMatrix, in that order.
 */
package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.verification.command.ICMPPingCommand;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.cluster.RemoteFileOperationException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.IPAddressUtil;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class VerifyNetwork implements NetworkConstants
{
  /**
   * Passed as the fourth argument of GlobalHandler.submit by the reachability, ping and MTU paths;
   * the IPMP and NIC bind order paths use the three-argument submit instead.
   */
  private static int DEFAULT_SSH_MAX_STARTUPS = 10;
  /**
   * One static handler builds and parses every command in this class, so all instances and all
   * subnet threads share it.
   */
  private static CommandHandler s_commandHandler = CommandHandlerFactory.createCommandHandler();
  /**
   * The "Prvf" bundle supplies messages 6006 and 0050, and the "Prvg" bundle below supplies the
   * rest of the numbered messages used here.
   */
  private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  /**
   * Fills nodeConArray, and nodeErrorArray on failure, index for index with nodeList; only
   * nodeConArray's length is checked, so the caller must size nodeErrorArray to match.
   */
  public boolean checkReachFromLocalNode(String[] nodeList, boolean[] nodeConArray, String[] nodeErrorArray)
    throws NetworkException
  {
    boolean ret = false;
    int successCount = 0; int failureCount = 0;
    ClusterCmd clusterCmd = new ClusterCmd();
    List failedIPs = new ArrayList();
    List failedNodes = new ArrayList();

    if (nodeConArray.length != nodeList.length) {
      Trace.out("arrays' lengths don't match");
      throw new NetworkException(NetworkException.DEFAULT_MSG);
    }

    // Every entry starts as true so that a normal return from areNodesAlive leaves all nodes
    // marked reachable; only the catch blocks below set entries to false.
    for (int i = 0; i < nodeList.length; i++)
    {
      nodeConArray[i] = true;
    }

    try
    {
      // The wait passed to areNodesAlive is 3 on Unix systems and 40 elsewhere.
      int timeOut = 3;
      SystemFactory factory = new SystemFactory();
      if (!(factory.CreateSystem().isUnixSystem())) {
        timeOut = 40;
      }
      Trace.out("timeout = " + timeOut);

      ret = clusterCmd.areNodesAlive(nodeList, timeOut, null);
    }
    catch (ClusterException ce)
    {
      // A ClusterException gives no per-node detail, so every entry is marked unreachable and the
      // inputs are split into IP literals and host names, because each kind gets its own message.
      for (int i = 0; i < nodeList.length; ++i)
      {
        nodeConArray[i] = false;
        if (IPAddressUtil.isIPAddressString(nodeList[i]))
          failedIPs.add(nodeList[i]);
        else {
          failedNodes.add(nodeList[i]);
        }
      }

      VerificationUtil.traceAndLogError("CLUSTEREXCEPTION: " + ce.getMessage() + "\n" + Trace.getStackTrace(ce));

      String errMsg = "";

      if (!(failedNodes.isEmpty())) {
        errMsg = s_gMsgBundle.getMessage("11097", true, new String[] { VerificationUtil.strArr2List((String[])failedNodes.toArray(new String[0])) });
      }

      if (!(failedIPs.isEmpty())) {
        // When both lists are non-empty the two messages are joined with a line separator; with
        // only one non-empty list errMsg holds just that message.
        if (VerificationUtil.isStringGood(errMsg))
        {
          errMsg = errMsg + VerificationUtil.LSEP;
        }
        errMsg = errMsg + s_msgBundle.getMessage("6006", true, new String[] { VerificationUtil.strArr2List((String[])failedIPs.toArray(new String[0])) });
      }

      throw new NetworkException(errMsg, ce);
    }
    catch (RemoteFileOperationException re)
    {
      // The RemoteFileOperationException carries a status per node: 0 marks the node reachable, 1
      // takes its error message, 2 takes the message of its stored exception, and any other value
      // marks it unreachable without setting an error text.
      for (int i = 0; i < nodeList.length; ++i)
      {
        int status;
        try
        {
          status = re.getStatus(nodeList[i]);
          if (0 == status) {
            nodeConArray[i] = true;
            nodeErrorArray[i] = null;
            Trace.out(nodeList[i] + "is reachable from local node");
            ++successCount;
          }
          else {
            nodeConArray[i] = false;
            ++failureCount;

            if (status == 1)
              nodeErrorArray[i] = re.getErrorMessage(nodeList[i]);
            else if (status == 2) {
              nodeErrorArray[i] = re.getException(nodeList[i]).getMessage();
            }
            Trace.out(nodeList[i] + " not reachable from local node");
            Trace.out("Message: " + nodeErrorArray[i]);
            VerificationLogData.logError("REMOTEFILEOPERATIONEXCEPTION: " + nodeErrorArray[i] + "\n" + Trace.getStackTrace(re));
          }
        }
        catch (NoSuchNodeException ne) {
          VerificationLogData.logError("NOSUCHNODEEXCEPTION: " + ne.getMessage() + "\n" + nodeList[i] + " failed areNodesAlive check.\n" + Trace.getStackTrace(ne));
          nodeConArray[i] = false;
          nodeErrorArray[i] = ne.getMessage();
          ++failureCount;
        }
      }
    }

    Trace.out("nodeList length: " + nodeList.length + "successCount: " + successCount + " failureCount: " + failureCount);
    // failureCount grows only inside the RemoteFileOperationException handler, so whenever
    // areNodesAlive returns without throwing the method returns true; ret is returned only after a
    // per-node failure, when it is still false.
    if (failureCount == 0) {
      return true;
    }

    return ret;
  }

  /**
   * Asks srcNode to reach each node in nodeList with one command per destination and returns true
   * only if the batch submitted successfully and every destination was reached.
   */
  public boolean checkReachFromSrcNode(String[] nodeList, boolean[] nodeConArray, String srcNode, String[] nodeConErrArray)
  {
    VerificationCommand vfyCmd;
    int nodeCount = nodeList.length;
    int numCmds = nodeCount;

    // Both output arrays are reset first, so entries never carry values left over from an earlier
    // call.
    for (int i = 0; i < nodeCount; ++i) {
      nodeConArray[i] = false;
      nodeConErrArray[i] = null;
    }

    VerificationCommand[] cmdArray = new VerificationCommand[numCmds];
    for (int i = 0; i < nodeCount; ++i)
    {
      cmdArray[i] = s_commandHandler.generateReachabilityCommand(srcNode, nodeList[i]);
    }

    ResultSet resultSet = new ResultSet();
    GlobalHandler gh = new GlobalHandler();
    boolean cmdSucc = gh.submit(cmdArray, 0, resultSet, DEFAULT_SSH_MAX_STARTUPS);
    Trace.out("cmdSucc=" + cmdSucc);

    for (int i = 0; i < nodeCount; ++i) {
      vfyCmd = cmdArray[i];

      Result result = vfyCmd.getResult();

      // Only a command with status 1 has output worth parsing; otherwise its own error string
      // becomes the node's message.
      if (result.getStatus() == 1)
      {
        nodeConArray[i] = s_commandHandler.parseConnectivityCommandOutput(vfyCmd);

        if (!(nodeConArray[i]))
        {
          nodeConErrArray[i] = vfyCmd.fetchExecutionDetailsMessage(null);
        }
      }
      else
      {
        nodeConErrArray[i] = vfyCmd.getErrorString();
      }

      // Any failed node still without a message gets message 2044, built from the command that ran
      // and the destination node, so the caller never sees a failed entry with no text.
      if ((!(nodeConArray[i])) && (!(VerificationUtil.isStringGood(nodeConErrArray[i]))))
      {
        nodeConErrArray[i] = s_gMsgBundle.getMessage("2044", true, new String[] { vfyCmd.getCommandExecuted(), nodeList[i] });
      }

    }

    // A failed submit returns false even though the per-node arrays above have already been
    // filled.
    if (!(cmdSucc)) {
      return false;
    }

    int numConnected = 0;
    for (int i = 0; i < nodeCount; ++i) {
      if (nodeConArray[i]) {
        ++numConnected;
      }
    }
    // With 4 destinations and 3 reached, numConnected is 3 and the method returns false.
    return (numConnected == nodeCount);
  }

  public boolean checkSubnetConnectivity(List<Subnet> subnets, List<ConMatrix> matrixList, ResultSet resultSet)
    throws NetworkException
  {
    return checkSubnetConnectivity(subnets, matrixList, resultSet, false);
  }

  /**
   * Builds one ConMatrix per subnet, appends it to matrixList in subnet order, runs the checks in
   * parallel, and merges into resultSet only the results of subnets whose matrix did not end with
   * status 1.
   */
  public boolean checkSubnetConnectivity(List<Subnet> subnets, List<ConMatrix> matrixList, ResultSet resultSet, boolean isRDSPingCheck)
    throws NetworkException
  {
    boolean retVal = true;

    Vector<SubnetConnectivityThread> threadList = new Vector();

    for (Subnet subnet : subnets) {
      List tempIps = new ArrayList();
      List tempNodes = new ArrayList();
      List tempInterfaces = new ArrayList();

      List networks = new ArrayList(subnet.getNetworks());

      String isBMHAEnv = CVUVariables.getValue(CVUVariableConstants.BM_HA);
      String isVMHAEnv = CVUVariables.getValue(CVUVariableConstants.VM_HA);
      String isExaCloudEnv = CVUVariables.getValue(CVUVariableConstants.EXA_CLOUD);
      // In these three environments only private and ASM networks are checked, and a subnet where
      // that list is empty is skipped entirely, so it adds no matrix and no thread.
      if ((Boolean.parseBoolean(isBMHAEnv)) || (Boolean.parseBoolean(isVMHAEnv)) || (Boolean.parseBoolean(isExaCloudEnv)))
      {
        Trace.out("BMC/VMDB/EXA_COLOUD environment. Get the private  and ASM networks only");
        networks = subnet.getPrivateAndASMNetworks();
        if (networks != null)
        {
          if (networks.isEmpty()) {
            Trace.out("Private/ASM networks not available for subnet " + subnet.getSubnet());
            continue;
          }
        }
      }
      Iterator networkIter = networks.iterator();
      while (networkIter.hasNext()) {
        NetworkInfo network = (NetworkInfo)networkIter.next();
        tempIps.add(network.getIPAsString());
        tempNodes.add(network.getNodeName());
        tempInterfaces.add(network.getInterfaceName());
      }
      // checkNodeConnectivityByIP treats index 0 as the source of the first ping pass, so the
      // local node is moved there first. Interface names are moved with it, so tempInterfaces
      // stays lined up with the nodes.
      String firstIp = (String)tempIps.get(0);
      makeLocalNodeAsFirstNode(tempNodes, tempIps);
      // Worked example: nodes [A,B,C] with IPs [a,b,c] and C local become [C,B,A] and [c,b,a]; the
      // old first IP a is now at index 2, so interfaces 0 and 2 are swapped to match.
      Collections.swap(tempInterfaces, 0, tempIps.indexOf(firstIp));
      ConMatrix matrix = new ConMatrix(subnet.getSubnet(), (String[])tempNodes.toArray(new String[0]), (String[])tempIps.toArray(new String[0]), (String[])tempInterfaces.toArray(new String[0]));
      matrixList.add(matrixList.size(), matrix);
      threadList.add(new SubnetConnectivityThread((String[])tempIps.toArray(new String[0]), (String[])tempNodes.toArray(new String[0]), subnet.getSubnet(), matrix, isRDSPingCheck));
    }

    // All threads are started before any is joined, so the subnets are checked at the same time
    // rather than one after another.
    Enumeration<SubnetConnectivityThread> threadEnum = threadList.elements();

    while (threadEnum.hasMoreElements())
    {
      Thread t = (Thread)threadEnum.nextElement();
      Trace.out("==> Running " + t.getName());
      t.start();
    }

    try
    {
      threadEnum = threadList.elements();
      while (threadEnum.hasMoreElements())
      {
        ((Thread)threadEnum.nextElement()).join();
      }

    }
    catch (InterruptedException e)
    {
      // An interrupt while waiting aborts the whole check with a NetworkException; the matrices of
      // threads not yet joined are not read.
      VerificationLogData.logError("INTERRUPTEDEXCEPTION: " + e.getMessage() + "\n" + Trace.getStackTrace(e));
      throw new NetworkException(e.getMessage(), e, true);
    }

    threadEnum = threadList.elements();
    while (threadEnum.hasMoreElements()) {
      SubnetConnectivityThread threadElement = threadEnum.nextElement();
      ConMatrix matrix = threadElement.getMatrix();
      // Each thread's final matrix status decides whether that subnet passed; a failing subnet's
      // private ResultSet is merged into the caller's, and passing subnets add nothing.
      boolean subnetCon = (1 == matrix.getStatus()) ? true : false;
      if (!(subnetCon)) {
        resultSet.addResultSetData(threadElement.getResultSet());
        retVal = false;
      }
    }

    if (Trace.isLevelEnabled(5)) {
      Trace.out("checkSubnetCon returns " + retVal);
    }
    return retVal;
  }

  public boolean checkRDSSubnetConnectivity(List<Subnet> subnets, List<ConMatrix> matrixList, ResultSet resultSet)
    throws NetworkException
  {
    return checkSubnetConnectivity(subnets, matrixList, resultSet, true);
  }

  /**
   * For each subnet the TCPMatrix must see runTCPServers before runTCPClients, with killTCPServers
   * after both; the matrix is traced after each stage and returned in subnet order.
   */
  public Collection<TCPMatrix> checkSubnetTCPConnectivity(List<Subnet> subnets)
    throws NetworkException
  {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("ENTRY");
    }
    Collection tcpMatrixList = new ArrayList();

    for (Subnet subnet : subnets)
    {
      String subnetId = subnet.getSubnet();
      // The networks go into a HashSet, so a network that appears twice in the subnet's list is
      // placed in the matrix only once.
      Set networks = new HashSet();
      List networkList = new ArrayList(subnet.getNetworks());

      String isBMHAEnv = CVUVariables.getValue(CVUVariableConstants.BM_HA);
      String isVMHAEnv = CVUVariables.getValue(CVUVariableConstants.VM_HA);
      String isExaCloudEnv = CVUVariables.getValue(CVUVariableConstants.EXA_CLOUD);

      if ((Boolean.parseBoolean(isBMHAEnv)) || (Boolean.parseBoolean(isVMHAEnv)) || (Boolean.parseBoolean(isExaCloudEnv)))
      {
        Trace.out("BMC/VMDB/EXA_CLOUD environment. Get the private  and ASM networks only");
        networkList = subnet.getPrivateAndASMNetworks();
        if (networkList != null)
        {
          if (networkList.isEmpty()) {
            Trace.out("Private/ASM networks not available for subnet " + subnet.getSubnet());
            continue;
          }
        }
      }
      networks.addAll(networkList);
      TCPMatrix m = new TCPMatrix(networks, subnetId);
      Trace.out("Initial Status of TCPMatrix of subnet " + subnetId);
      Trace.out(m.toString());
      m.runTCPServers();
      Trace.out("After running TCPServer, status of TCPMatrix of subnet " + subnetId);
      Trace.out(m.toString());
      m.runTCPClients();
      Trace.out("After running TCPClient, status of TCPMatrix of subnet " + subnetId);
      Trace.out(m.toString());
      m.killTCPServers();
      tcpMatrixList.add(m);
    }

    return tcpMatrixList;
  }

  public boolean checkNodeConnectivityByIP(String[] IPList, String[] nodeList, ConMatrix matrix, ResultSet resultSet) {
    return checkNodeConnectivityByIP(IPList, nodeList, matrix, resultSet, false);
  }

  /**
   * Fills matrix from the first node's point of view and returns true only when that node reaches
   * every IP; nodeList and IPList must be parallel with the first entry as the ping source.
   */
  public boolean checkNodeConnectivityByIP(String[] IPList, String[] nodeList, ConMatrix matrix, ResultSet resultSet, boolean isRDSPingCheck)
  {
    boolean allConnected = false;
    boolean[][] nodeConMatrix = matrix.getMatrixForChange();

    // Clears the first IPList.length rows and columns of the array that getMatrixForChange returns
    // before any pass fills it.
    for (int i = 0; i < IPList.length; ++i) {
      for (int j = 0; j < IPList.length; ++j) {
        nodeConMatrix[i][j] = false;
      }
    }

    // A subnet with one IP has no peer to ping, so it counts as connected when the local node can
    // reach that IP, and the whole 1x1 matrix is then set true.
    if (IPList.length == 1)
    {
      boolean isValidIP = checkIPReachability(IPList[0], resultSet);
      if (isValidIP)
      {
        for (int i = 0; i < IPList.length; ++i) {
          for (int j = 0; j < IPList.length; ++j) {
            nodeConMatrix[i][j] = true;
          }
        }
        matrix.setStatus(1, true);
        allConnected = true;
        Trace.out("Node " + nodeList[0] + " connected to all.");
        resultSet.setStatus(1);
        return true;
      }
      matrix.setStatus(3, true);

      return false;
    }

    Trace.out("First try to get the connectivity from local node: " + nodeList[0]);
    // The first pass pings only from nodeList[0] and fills row 0 of the matrix.
    int numConnected = getRowConByRemotePingFile(true, IPList, nodeList, nodeConMatrix[0], matrix, resultSet, isRDSPingCheck);

    Trace.out("Number of connected nodes to local node: " + numConnected);

    // Worked example: with 4 nodes, row 0 must count 4 connected entries, the source itself
    // included, for the subnet to pass.
    if (numConnected == nodeList.length)
    {
      matrix.setStatus(1, true);
      allConnected = true;
      Trace.out("Node " + nodeList[0] + " connected to all.");
      resultSet.setStatus(1);
    }
    else {
      matrix.setStatus(3, true);
      resultSet.setStatus(4);
      int numDisconnected = nodeList.length - numConnected;
      Trace.out("NumDisConnected: " + numDisconnected + " to Node " + nodeList[0] + " for subnet " + matrix.getKey());
      // If the source did not mark itself connected, it is not counted among the disconnected
      // peers; for example 5 nodes with 2 connected and [0][0] false gives 3 - 1 = 2.
      if (false == nodeConMatrix[0][0])
      {
        --numDisconnected;
      }
      // The second pass runs only when at least two peers are unreachable from the first node; it
      // pings from each of them and only merges their rows into matrix, while allConnected stays
      // false, so the method returns false whatever that pass finds.
      if (numDisconnected > 1) {
        List disconToOriginalMap = new ArrayList();
        List disconNodeList = new ArrayList();
        List disconIPList = new ArrayList();
        // The loop starts at 1 so the source node is never treated as one of its own disconnected
        // peers.
        for (int i = 1; i < nodeList.length; ++i) {
          if (false == nodeConMatrix[0][i]) {
            disconToOriginalMap.add(Integer.valueOf(i));
            disconNodeList.add(nodeList[i]);
            disconIPList.add(IPList[i]);
          }
        }
        String[] disConNodeArray = (String[])disconNodeList.toArray(new String[0]);
        String[] disConIpArray = (String[])disconIPList.toArray(new String[0]);
        VerificationUtil.traceAndLog("Disconnected nodes: " + VerificationUtil.strArr2List(disConNodeArray));
        numConnected = getRowConByRemotePingFile(false, disConIpArray, disConNodeArray, new boolean[disConNodeArray.length], matrix, resultSet, isRDSPingCheck);
      }

    }

    VerificationUtil.traceAndLog("\nExiting... IPList: '" + VerificationUtil.strArr2List(IPList) + "'\n" + "nodeList: '" + VerificationUtil.strArr2List(nodeList) + "'\n" + "nodeConMatrix: " + matrix.toString());

    return allConnected;
  }

  /**
   * Returns a map from node to its IPMP networks; nodes whose command failed or whose output
   * parsed to nothing are absent from the map and get message 1511 in ipmpRsltSet instead.
   */
  public HashMap<String, List<NetworkInfo>> getIPMPConfigInfo(String[] nodeList, ResultSet ipmpRsltSet)
  {
    int nodeCount = nodeList.length;

    VerificationCommand[] cmdArray = new VerificationCommand[nodeCount];

    HashMap nodeWiseIPMPInfo = new HashMap();
    for (int j = 0; j < nodeCount; ++j)
    {
      cmdArray[j] = s_commandHandler.generateGetIPMPInfoCommand(nodeList[j]);
    }

    new GlobalHandler().submit(cmdArray, 0, ipmpRsltSet);

    // If no command in the batch succeeded, message 1510 is recorded against all nodes and an
    // empty map is returned without parsing anything.
    if (!(ipmpRsltSet.anySuccess())) {
      Trace.out("GlobalHandler failed");

      ErrorDescription ed = new ErrorDescription(s_gMsgBundle.getMessage("1510", false));
      ipmpRsltSet.addErrorDescription(nodeList, ed);

      return nodeWiseIPMPInfo;
    }

    for (int nodeIndex = 0; nodeIndex < nodeCount; ++nodeIndex)
    {
      VerificationCommand vfyCmd = cmdArray[nodeIndex];
      Result result = vfyCmd.getResult();
      String node = nodeList[nodeIndex];

      if (result.getStatus() == 1)
      {
        List ipmpNetworks = s_commandHandler.parseIPMPInfoOutput(vfyCmd, node, ipmpRsltSet);

        if ((ipmpNetworks != null) && (!(ipmpNetworks.isEmpty())))
        {
          // The map key comes from the command's own node, not from nodeList, so it is whatever
          // name the command reports.
          nodeWiseIPMPInfo.put(vfyCmd.getNode(), ipmpNetworks);
        }
        else
        {
          result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("1511", true, new String[] { node })));

          ipmpRsltSet.addResult(node, result);
        }

      }
      else
      {
        result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("1511", true, new String[] { node })));

        ipmpRsltSet.addResult(node, result);
      }

    }

    Trace.out("Returning the IPMP Group as " + nodeWiseIPMPInfo);

    return nodeWiseIPMPInfo;
  }

  /**
   * Returns a map from node to its parsed NIC bind order; a node whose command failed or whose
   * output could not be parsed is left out and gets message 11775 in rsltSet.
   */
  public HashMap<String, Vector> getNICBindOrder(String[] nodeList, ResultSet rsltSet)
  {
    int nodeCount = nodeList.length;

    VerificationCommand[] cmdArray = new VerificationCommand[nodeCount];

    HashMap nodeWiseNICOrder = new HashMap();

    for (int j = 0; j < nodeCount; ++j)
    {
      cmdArray[j] = s_commandHandler.generateGetNICBindOrderCommand(nodeList[j]);
    }

    new GlobalHandler().submit(cmdArray, 0, rsltSet);

    // If no command succeeded, message 11776 is recorded against every node and the empty map is
    // returned.
    if (!(rsltSet.anySuccess()))
    {
      Trace.out("GlobalHandler failed");
      ErrorDescription ed = new ErrorDescription(s_gMsgBundle.getMessage("11776", false));

      rsltSet.addErrorDescription(nodeList, ed);

      return nodeWiseNICOrder;
    }

    for (int nodeIndex = 0; nodeIndex < nodeCount; ++nodeIndex)
    {
      VerificationCommand vfyCmd = cmdArray[nodeIndex];
      String node = nodeList[nodeIndex];

      Result result = vfyCmd.getResult();

      if (result.getStatus() == 1)
      {
        try
        {
          nodeWiseNICOrder.put(node, s_commandHandler.parseNICBindOrderInfoOutput(vfyCmd));
        }
        catch (NetworkException e)
        {
          // A parse failure appends the parser's message after 11775 and sets the result's status
          // to 3 even though the command itself ran with status 1.
          result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("11775", true, new String[] { node }) + VerificationConstants.LINE_SEPARATOR + e.getMessage()));

          result.setStatus(3);

          rsltSet.addResult(node, result);
        }
      }
      else
      {
        result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("11775", true, new String[] { node })));

        rsltSet.addResult(node, result);
      }

    }

    Trace.out(" Exiting the get NIC bind order ");

    return nodeWiseNICOrder;
  }

  /**
   * Picks one source network on the local node and sends a no-fragment ICMP packet sized to that
   * network's MTU to every other network in the list; returns false if any destination fails.
   */
  public boolean checkMTUWithoutFragment(List<NetworkInfo> privateNetworksList, String subnet, ResultSet resultSet)
  {
    boolean resultVal = true;
    // privateNetworks is the caller's list itself, so the removeAll below also removes the source
    // node's networks from the list the caller passed in.
    List privateNetworks = privateNetworksList;

    HashMap nodePvtNetworksMap = new HashMap();

    for (NetworkInfo network : privateNetworksList)
    {
      String node = network.getNodeName();
      List networkList;
      if (nodePvtNetworksMap.containsKey(node))
      {
        networkList = (List)nodePvtNetworksMap.get(node);
        networkList.add(network);
      }
      else {
        networkList = new ArrayList();
        networkList.add(network);
        // A network whose node name is empty or null is never put in the map, so it can never
        // become the source node.
        if (VerificationUtil.isStringGood(node))
        {
          nodePvtNetworksMap.put(node, networkList);
        }
      }
    }

    List<NetworkInfo> localNetworkList = new ArrayList<>();
    String localNode = VerificationUtil.getLocalNode();

    // If the local node has no network in this subnet, the first key of the HashMap is used, and
    // that key depends on hash iteration order, not on list order.
    if (nodePvtNetworksMap.containsKey(localNode)) {
      localNetworkList = (List)nodePvtNetworksMap.get(localNode);
    }
    else {
      String[] nodeList = (String[])nodePvtNetworksMap.keySet().toArray(new String[0]);
      if (nodeList.length > 0) {
        localNetworkList = (List)nodePvtNetworksMap.get(nodeList[0]);
      }
    }

    privateNetworks.removeAll(localNetworkList);

    // The list must hold at least one network with a usable node name, since the source is read
    // from element 0 of the chosen list.
    NetworkInfo networkInfo = (NetworkInfo)localNetworkList.get(0);
    VerificationUtil.traceAndLog("Local network info: " + networkInfo.toString());
    String srcNode = networkInfo.getNodeName();
    String srcIP = networkInfo.getIPAsString();
    int networkMTU = networkInfo.getMTU();

    // The smallest MTU among the source node's networks is used so the probe fits every local
    // interface; for example local MTUs 9000 and 1500 give a 1500-byte probe sent from the 1500
    // interface.
    if (localNetworkList.size() > 1) {
      localNetworkList.remove(0);
      for (NetworkInfo nInfo : localNetworkList) {
        VerificationUtil.traceAndLog("Local network info:" + nInfo.toString());
        if (nInfo.getMTU() < networkMTU) {
          networkMTU = nInfo.getMTU();
          srcNode = nInfo.getNodeName();
          srcIP = nInfo.getIPAsString();
        }
      }

    }

    // One command per remaining network, all from the same source IP and all with the same MTU, so
    // cmdArray index i matches privateNetworks index i.
    VerificationCommand[] cmdArray = new VerificationCommand[privateNetworks.size()];
    for (int i = 0; i < privateNetworks.size(); ++i) {
      NetworkInfo privateNetwork = (NetworkInfo)privateNetworks.get(i);
      String destIP = privateNetwork.getIPAsString();
      cmdArray[i] = s_commandHandler.generateICMPCommandWithoutFragment(srcNode, srcIP, destIP, networkMTU);
    }

    new GlobalHandler().submit(cmdArray, 0, resultSet, DEFAULT_SSH_MAX_STARTUPS);

    for (int i = 0; i < privateNetworks.size(); ++i) {
      VerificationCommand vfyCmd = cmdArray[i];
      Result result = vfyCmd.getResult();
      String node = result.getNode();
      NetworkInfo privateNetwork = (NetworkInfo)privateNetworks.get(i);

      // A destination fails if its command did not finish with status 1 or reported a non-zero
      // verification code.
      if ((result.getStatus() != 1) || (vfyCmd.getVfyCode() != 0))
      {
        Trace.out("MTU size packet does not go through without fragmentation  for interface " + privateNetwork.getInterfaceName() + "( " + privateNetwork.getIPAsString() + " )");

        // The message names the destination's own MTU, which may differ from the probe size that
        // was actually sent.
        String errMsg = s_gMsgBundle.getMessage("12885", true, new String[] { Integer.toString(privateNetwork.getMTU()), subnet });

        String execTaskOutput = vfyCmd.getExectaskOutput();
        String cmdStr = VerificationUtil.fetchCommandValue(execTaskOutput);
        String cmdOutput = VerificationUtil.fetchVerificationValue(execTaskOutput);

        // The executed command and its output are appended as message 0050 only when both could be
        // pulled from the task output.
        if ((VerificationUtil.isStringGood(cmdStr)) && (VerificationUtil.isStringGood(cmdOutput))) {
          errMsg = errMsg + VerificationConstants.LSEP + s_msgBundle.getMessage("0050", false, new String[] { cmdStr, cmdOutput });
        }

        resultSet.addErrorDescription(new ErrorDescription(errMsg));

        resultSet.addResult(node, result);

        ReportUtil.printError(errMsg);

        resultVal = false;

      }
      else
      {
        Trace.out("MTU size packet goes through without fragmentation  for interface " + privateNetwork.getInterfaceName() + "( " + privateNetwork.getIPAsString() + " )");
      }
    }

    return resultVal;
  }

  /**
   * Checks one subnet on its own thread, writing into the shared ConMatrix it was given and into a
   * ResultSet of its own, so that concurrent threads never add to the same ResultSet.
   */
  class SubnetConnectivityThread extends Thread
  {
    String m_subnet;
    String[] m_IPList;
    String[] m_nodeList;
    ConMatrix m_matrix = null;
    ResultSet m_resultSet = new ResultSet();
    boolean m_isRDSPingCheck;

    SubnetConnectivityThread(String[] IPList, String[] nodeList, String subnet, ConMatrix matrix, boolean isRDSPingCheck)
    {
      this.m_IPList = IPList;
      this.m_nodeList = nodeList;
      this.m_subnet = subnet;
      this.m_matrix = matrix;
      // The matrix receives the IP list here, before the thread starts, so it already holds the
      // IPs when the ping input file is created from it.
      matrix.setIPList(IPList);
      this.m_isRDSPingCheck = isRDSPingCheck;
    }

    public void run()
    {
      Trace.out("==> In run method of thread" + Thread.currentThread().getName());
      VerifyNetwork.this.checkNodeConnectivityByIP(this.m_IPList, this.m_nodeList, this.m_matrix, this.m_resultSet, this.m_isRDSPingCheck);
    }

    protected ConMatrix getMatrix()
    {
      return this.m_matrix;
    }

    String getSubnet() {
      return this.m_subnet;
    }

    public ResultSet getResultSet()
    {
      return this.m_resultSet;
    }
  }

  /**
   * Pings from either the first node alone or from every node in nodeList, merges each source's
   * matrix into sourceMatrix, and returns the number of true entries in nodeConArray.
   */
  private int getRowConByRemotePingFile(boolean fromFirstNode, String[] IPList, String[] nodeList, boolean[] nodeConArray, ConMatrix sourceMatrix, ResultSet resultSet, boolean isRDSPingCheck)
  {
    int nodeCount = IPList.length;
    int numConnected = 0;
    boolean cmdSucc;
    VerificationCommand vfyCmd;
    if (nodeCount == 0) {
      return 0;
    }

    Set<String> sourceNodes = new HashSet<>();

    // A HashSet removes duplicate source names, so the commands run in set order rather than in
    // nodeList order; results are therefore matched by each command's own node, not by index.
    if (fromFirstNode)
    {
      sourceNodes.add(nodeList[0]);
    }
    else {
      Collections.addAll(sourceNodes, nodeList);
    }

    Trace.out("checking connectivity for the following nodes: " + VerificationUtil.strCollection2String(sourceNodes) + " for the subnet " + sourceMatrix.getKey());

    // Each source node needs the ping input file built from sourceMatrix before its ping command
    // runs; the method gives up only if creating and copying it failed and nothing succeeded.
    boolean retVal = NetworkUtility.createAndCopyPingCommandInputFile(sourceMatrix, resultSet, (String[])sourceNodes.toArray(new String[0]));

    if ((!(retVal)) && (!(resultSet.anySuccess())))
    {
      Trace.out("Failed to create and copy ping command input file");
      return 0;
    }

    int sourceNodesSize = sourceNodes.size();
    VerificationCommand[] cmdArray = new VerificationCommand[sourceNodesSize];
    int cmdIndex = 0;

    for (String sourceNode : sourceNodes) {
      cmdArray[(cmdIndex++)] = s_commandHandler.getICMPPingCommand(sourceNode, sourceMatrix, isRDSPingCheck);
    }

    ResultSet pingCmdResultSet = new ResultSet();

    cmdSucc = new GlobalHandler().submit(cmdArray, 0, pingCmdResultSet, DEFAULT_SSH_MAX_STARTUPS);

    // When the submit failed and no command succeeded, the ping results are merged into resultSet
    // and the method returns 1 without changing nodeConArray.
    if ((!(cmdSucc)) && (!(pingCmdResultSet.anySuccess())))
    {
      Trace.out("ICMP Ping command failed");
      resultSet.addResultSetData(pingCmdResultSet);

      return 1;
    }

    for (int nodeIndex = 0; nodeIndex < sourceNodesSize; ++nodeIndex) {
      vfyCmd = (ICMPPingCommand)cmdArray[nodeIndex];

      Result result = vfyCmd.getResult();
      String resultNode = vfyCmd.getNode();

      ConMatrix matrixFromNode = ((ICMPPingCommand)vfyCmd).getConnectivityMatrix();

      VerificationUtil.traceAndLog("Connectivity matrix from the node " + resultNode + "\n" + "IPList: '" + VerificationUtil.strArr2List(matrixFromNode.getIPList()) + "'\n" + "nodeList: '" + VerificationUtil.strArr2List(matrixFromNode.getNodeList()) + "'\n" + "nodeConMatrix: " + matrixFromNode.toString());

      // Status 2 from a source clears every entry of nodeConArray except index 0 and records that
      // source's result.
      if (result.getStatus() == 2) {
        for (int i = 1; i < nodeList.length; ++i) {
          nodeConArray[i] = false;
        }
        resultSet.addResult(resultNode, result);
      }
      else if (((ICMPPingCommand)vfyCmd).getConnectivityMatrix().getStatus() == 1)
      {
        Trace.out("Node " + resultNode + " connected to all the nodes ");

        // On the first pass, a source with matrix status 1 marks every peer connected, sets status
        // 1 on the combined matrix and copies in its row.
        if (fromFirstNode) {
          for (int i = 0; i < nodeList.length; ++i) {
            nodeConArray[i] = true;
          }
          sourceMatrix.setStatus(1, true);
          sourceMatrix.updateMatrix(matrixFromNode, null);
        } else {
          sourceMatrix.updateMatrix(matrixFromNode, null);
        }
      } else {
        Trace.out("Node " + resultNode + " connected to some of the nodes ");

        // On a partial first pass nodeConArray is handed to updateMatrix along with the source's
        // matrix; on the later pass only the matrix is merged, so the count at the end reflects
        // only what nodeConArray holds.
        if (fromFirstNode) {
          sourceMatrix.setStatus(3, true);
          resultSet.addResult(resultNode, result);

          sourceMatrix.updateMatrix(matrixFromNode, nodeConArray);
        } else {
          sourceMatrix.updateMatrix(matrixFromNode, null);
        }
      }
    }

    sourceMatrix.getMatrixForOutput();
    VerificationUtil.traceAndLog("Combined matrix from all the nodes \nIPList: '" + VerificationUtil.strArr2List(IPList) + "'\n" + "nodeList: '" + VerificationUtil.strArr2List(nodeList) + "'\n" + "nodeConMatrix: " + sourceMatrix.toString());

    // Worked example: entries [true,true,false] give 2, which the caller compares against the node
    // count.
    for (int i = 0; i < nodeList.length; ++i) {
      if (nodeConArray[i])
        ++numConnected;
    }
    Trace.out("Subnet check connectivity status = " + (numConnected == nodeList.length));
    return numConnected;
  }

  /**
   * Swaps the first local node found with position 0 in both lists together and then refills the
   * caller's lists in place, so the caller sees the new order; with no local node the order is
   * left unchanged.
   */
  protected void makeLocalNodeAsFirstNode(List<String> nodes, List<String> ips) {
    String[] nodeList = (String[])nodes.toArray(new String[0]);
    String[] ipList = (String[])ips.toArray(new String[0]);
    // Worked example: [B,A,C] with A local becomes [A,B,C], and its IPs [b,a,c] become [a,b,c].
    if (!(VerificationUtil.isLocalNode(nodeList[0]))) {
      Trace.out("Subnet thread do not have local node as first node");
      for (int i = 0; i < nodeList.length; ++i) {
        if (VerificationUtil.isLocalNode(nodeList[i])) {
          String tempNode = nodeList[0];
          String tempIp = ipList[0];
          nodeList[0] = nodeList[i];
          ipList[0] = ipList[i];
          nodeList[i] = tempNode;
          ipList[i] = tempIp;
          Trace.out("Made local node as the first node in the matrix");
          break;
        }
      }
    }
    else {
      Trace.out("Matrix already has local node as first node");
    }
    nodes.clear();
    ips.clear();
    Collections.addAll(nodes, nodeList);
    Collections.addAll(ips, ipList);
  }

  /**
   * Checks one IP from the local node and, when it is unreachable, adds the error to resultSet,
   * prints it and sets the set's status to 3.
   */
  public boolean checkIPReachability(String IP, ResultSet resultSet)
  {
    boolean[] nodeConArray = new boolean[1];
    String[] nodeErrorArray = new String[1];
    boolean reachable = false;
    try {
      reachable = checkReachFromLocalNode(new String[] { IP }, nodeConArray, nodeErrorArray);
    }
    catch (NetworkException e)
    {
      // A NetworkException carries the combined message built in checkReachFromLocalNode, so that
      // message is reported in place of a per-node error.
      String msg = e.getMessage();
      VerificationUtil.traceAndLog(IP + " is either unreachable or invalid. Error message: " + msg);
      ErrorDescription errDesc = new ErrorDescription(msg);
      resultSet.addErrorDescription(errDesc);
      ReportUtil.sureprintln(VerificationUtil.LSEP + msg);
      resultSet.setStatus(3);

      return false;
    }
    if (!(reachable)) {
      VerificationUtil.traceAndLog(IP + " is either unreachable or invalid");
      // Without an exception the per-node message filled by checkReachFromLocalNode is used; it
      // can be null if the node's status was neither 1 nor 2.
      String msg = nodeErrorArray[0];
      ErrorDescription errDesc = new ErrorDescription(msg);
      resultSet.addErrorDescription(errDesc);
      ReportUtil.sureprintln(VerificationUtil.LSEP + msg);
      resultSet.setStatus(3);
    }
    return reachable;
  }
}
