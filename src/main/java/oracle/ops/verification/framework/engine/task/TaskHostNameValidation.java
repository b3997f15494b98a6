/*
 * Validates each node's host name in two passes and reports the combined outcome. performTask
 * first gives every target node status 1, then runs the character check on the node names and
 * merges its result set into m_resultSet. On non-Windows platforms the same scratch result set is
 * cleared and reused for the loopback check. That check runs the hostname command on each node,
 * resolves each returned name with a ResolveIPCommand, and flags names whose first address is
 * loopback. The return value is the AND of both passes, and both passes run even when the first
 * fails.
 */
package oracle.ops.verification.framework.engine.task;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.ResolveIPCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Two tests are done to validate host name. 
 * 1. Check host name is not containing invalid characters.
 * 2. Checks host name is not resolving to a loopback address.
 * 
 * Available valid characters for host name are A-Z,a-z,0-9 and "-".
 */
public class TaskHostNameValidation extends Task {

  private String LOOPBACK_IPV4 = "127";
  private String LOOPBACK_IPV6 = "::1";

  public TaskHostNameValidation(VerificationTaskContext ctx) {
    super(ctx);
  }

  public TaskHostNameValidation(String[] nodeList) {
    super(nodeList);
  }

  public boolean performTask() {
    boolean retVal = true;
    ResultSet hostNameRsltSet = new ResultSet();

    Trace.out("Performing host name validation check...");
    // Baseline status for every node; the checks add status 3 entries for failures through the
    // merged result sets.
    m_resultSet.addResult(m_nodeList, 1);

    retVal = checkForInvalidCharsInHostName(hostNameRsltSet);
    m_resultSet.addResultSetData(hostNameRsltSet);

    if (!VerificationUtil.isPlatformWindows()) {
      // Do this check only on Unix box.
      hostNameRsltSet.clear();
      // The scratch set is emptied first so the loopback check starts with no entries, and &=
      // keeps any failure from the character check.
      retVal &= checkHostNameResolutionToLoopbackAddr(hostNameRsltSet);
      m_resultSet.addResultSetData(hostNameRsltSet);
    }

    Trace.out("Host name validation successful ? " + retVal);
    return retVal;
  }

  /**
   * Checks for any illegal character in target node hostname. 
   * @return 
   *    true - if the target node, host name has no illegal character.
   *    false - if the target node, host name has one or more illegal characters.
   */
  private boolean checkForInvalidCharsInHostName(ResultSet hostNameRsltSet) {
    // Checks the target nodes plus the local node. A single failing name marks all target nodes
    // with status 3 under one error.
    boolean hasInvalidNodeName = false;
    List<String> invalidNodeNameList = new ArrayList<String>();
    List<Character> invalidNodeNameChars = new ArrayList<Character>();
    List<String> nodeList = new ArrayList<String>(Arrays.asList(m_nodeList));

    // The local node is added only if missing, so it is never checked twice.
    if (!nodeList.contains(m_localNode)) {
      nodeList.add(m_localNode);
    }
    
    for (String node : nodeList) {
      // A name must be one alphanumeric character, or start and end with one and have only
      // letters, digits or hyphens between. So "node-1" passes, and "node_1" fails and adds '_' to
      // the bad characters. "-node" also fails but adds no bad character, since every character in
      // it is allowed.
      if(!node.matches("^[a-zA-Z0-9]|[a-zA-Z0-9][a-zA-Z0-9\\-]*[a-zA-Z0-9]$")) {
        hasInvalidNodeName = true;
        invalidNodeNameList.add(node);
        CharacterIterator charList = new StringCharacterIterator(node);
        for (Character nodeNameChar = charList.first(); nodeNameChar != CharacterIterator.DONE; nodeNameChar = charList.next()) {
          if (!(nodeNameChar.toString().matches("[A-Za-z0-9-]"))) {
            if (!invalidNodeNameChars.contains(nodeNameChar)) {
              invalidNodeNameChars.add(nodeNameChar);
            }
          }
        }
      }
    } // end for
    
    if (hasInvalidNodeName) {
      // Message 11322 lists the bad names and the distinct bad characters.
      String errMsg = s_gMsgBundle.getMessage("11322", true,
          new String[]{VerificationUtil.strList2List(invalidNodeNameList),
                       VerificationUtil.strCollection2String(invalidNodeNameChars)}); 
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      hostNameRsltSet.addErrorDescription(errDesc);
      hostNameRsltSet.addResult(m_nodeList, 3);
    }
    
    return !hasInvalidNodeName;

  }

  /**
   * Checks for hostname resolution to a loopback address on unix box.
   * @return 
   *     true, if no host name resolves to a loopback address
   *     false, if fails.
   */
  private boolean checkHostNameResolutionToLoopbackAddr(ResultSet hostNameRsltSet) {

    // Stays true only if every node returns a host name and no resolved first address is loopback.
    boolean retVal = true;
    // Node to Host Name Map
    HashMap<String, String> nodeHostNameMap = new HashMap<String, String>();

    GlobalExecution globalExec = new GlobalExecution();
    CommandsUtil cmdUtl = new CommandsUtil();
    ResultSet cmdRsltSet = new ResultSet();
    String hostnameCmd;

    if (VerificationUtil.isPlatformLinux()) {
      // -f option for hostname command gives the fully qualified domain name
      hostnameCmd = cmdUtl.getHostnameCmd() + " -f";
    } else {
      hostnameCmd = cmdUtl.getHostnameCmd();
    }

    globalExec.runGenericCmd(m_nodeList, hostnameCmd, cmdRsltSet);

    Hashtable ht = cmdRsltSet.getResultTable();

    // process the result
    for (Enumeration e = ht.keys(); e.hasMoreElements();) {
      String node = (String) e.nextElement();
      Result result = (Result) ht.get(node);

      // Status 1 or 4 means the command ran, so its output is examined; any other status fails the
      // node.
      if (result != null
          && (result.getStatus() == 1 || result.getStatus() == 4)) {

        // The first info element carries the exit status, and the second is an array of output
        // lines.
        String outStr = (String) result.getResultInfoSet().firstElement();
        Trace.out("outStr=" + outStr);
        String exitStat = VerificationUtil.fetchVerificationResult(outStr);
        Trace.out("exitStat=" + exitStat);

        if (exitStat != null && exitStat.contentEquals("0")) {
          String[] cmdOut = (String[]) result.getResultInfoSet().get(1);
          if (cmdOut != null && cmdOut.length > 0) {
            Trace.out(hostnameCmd + " command retruned: " + cmdOut[0] + " on node " + node);
            // Only the first output line, trimmed, is kept as the node's host name.
            nodeHostNameMap.put(node, cmdOut[0].trim());
          }
        }
        else {
          // A non-zero or missing exit status gives message 10511, followed by each command error,
          // and status 3 for that node.
          String errMsg = s_gMsgBundle.getMessage("10511", true, new String[]{hostnameCmd, node});
          for (VerificationError verror : result.getErrors()) {
            errMsg = errMsg + LSEP + verror.getErrorMessage();
          }
          VerificationUtil.traceAndLog(errMsg);
          ErrorDescription errorDesc = new ErrorDescription(errMsg);
          hostNameRsltSet.addErrorDescription(node, errorDesc);
          hostNameRsltSet.addResult(node, 3);
          retVal = false;
        }
      }
      else {
        Trace.out("Command (" + hostnameCmd + ") failed to run on node " + node);
        hostNameRsltSet.addResultSetData(cmdRsltSet);
        retVal = false;
      }
    }
    
    if (nodeHostNameMap.size() > 0) {
      // Check if host names resolve to loop back addr.
      ResultSet resultSet = new ResultSet();
      int nodeCount = nodeHostNameMap.size();
      int i = 0;
      Command[] cmdArray = new Command[nodeCount];
      for (String node : nodeHostNameMap.keySet()) {
        cmdArray[i++] = new ResolveIPCommand(node, nodeHostNameMap.get(node));
      }
      
      // Execute resolve IP command
      new GlobalHandler().submit(cmdArray, 0, resultSet);
      
      hostNameRsltSet.addResultSetData(cmdRsltSet);
      HashMap<String, List<String>> hostIPMap = new HashMap<String, List<String>>();
      
      Hashtable ht1 = resultSet.getResultTable();

      // Walks the nodes of the hostname command's table, so nodes whose host name was not obtained
      // are visited too. Any node without a status 1 resolution result sets retVal false without
      // adding an error.
      for (Enumeration e1 = ht.keys(); e1.hasMoreElements();) {
        String node = (String) e1.nextElement();
        String hostName = nodeHostNameMap.get(node);
        Result result = (Result) ht1.get(node);
        Trace.out("Verifying node " + node + " results. ");
        if (result != null && result.getStatus() == 1) {
          // The first info element maps host names to their resolved addresses.
          hostIPMap = (HashMap<String, List<String>>) result.getResultInfoSet().firstElement();
          // just consider the first ip address of host name
          List<String> IPList = hostIPMap.get(hostName);
          if (IPList != null && IPList.size() > 0) {
            String hostIP = IPList.get(0).trim();
            Trace.out(hostName + " resolved to IP address " + hostIP);
            if (hostIP.startsWith(LOOPBACK_IPV4) || hostIP.startsWith(LOOPBACK_IPV6)) {
              String errMsg = s_gMsgBundle.getMessage("10507", true, new String[] { hostName, node });
              ErrorDescription errDesc = new ErrorDescription(errMsg);
              hostNameRsltSet.addErrorDescription(node, errDesc);
              hostNameRsltSet.addResult(node, 3);
              retVal = false;
            }
          }
        } 
        else {
          Trace.out("Failed to get the IP address of host : " + hostName + " on the node " + node); 
          retVal = false;
        }
      }
      
    }
      
    return retVal;
  }


  public String getDefaultElementName() {
    return s_gMsgBundle.getMessage("10508", false);
  }

  public String getDefaultDescription() {
    return s_gMsgBundle.getMessage("10509", false);
  }
}
