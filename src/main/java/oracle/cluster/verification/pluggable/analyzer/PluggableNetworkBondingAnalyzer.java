package oracle.cluster.verification.pluggable.analyzer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * 
 * This class checks the network bonding configuration on all participating Private interface across cluster nodes.
 * This class makes sure that the configurations of all participating interfaces across each node for each bond are legal.
 * Also it makes sure that the bond configuration is consistent across cluster nodes.
 */
public class PluggableNetworkBondingAnalyzer implements PluggableJavaAnalyzer {

  private ExecutableInfo m_execInfo = null;
  
  /**
   * Only results with status 4 are parsed. Status 1 and any other status are copied through
   * unchanged, so those nodes never enter the mode table.
   */
  @Override
  public ResultSet analyze(ResultSet inputResultSet)
  {
    ResultSet analyzerResultSet = new ResultSet();

    if (inputResultSet != null)
    {
      // Get all nodes on which the pluggable script was executed.
      Set<String> nodeList = inputResultSet.getResultTable().keySet();

      // In this hashtable we store a map of hashtable with 
      // <bond mode, <node, <private NICs participating in the bond on the node>>>.
      Hashtable<Integer, Hashtable<String, Set<String>>>modeWiseNodePvtNICs = new Hashtable<Integer, Hashtable<String, Set<String>>>();

      // check the results from the script executed on each node
      for(String node : nodeList)
      {
        // get the result of the script exeution on this node
        Result nodeResult = inputResultSet.getResult(node);
        // A node with status 1 is passed through as is. It is still counted in nodeList, so any
        // mode it lacks is later reported as inconsistent across nodes.
        if(nodeResult.getStatus() == 1)
        {
          analyzerResultSet.addResult(node, nodeResult);
          continue;
        }

        if (nodeResult.getStatus() == 4)
        {
          try {
            String output = nodeResult.getActualValue();
            Trace.out("The output of CI Bonding check pluggable script on the node (" + node + " is (" + output + ")");
            Trace.out("Processing Network bonding configuration for private interfaces retrieved from node (" + node + ")");
            // Parsing may already add a status 3 result and an MTU error for this node before the
            // cross-node checks run.
            Hashtable<Integer, Set<String>> modeWiseNICListTable = processNodeWisePluggableScriptOutput(node, output, analyzerResultSet);
            // A status 4 node that yields no parsable "mode=nics" entry gets status 2, the same as
            // a node that produced no output.
            if((modeWiseNICListTable != null) &&
                !modeWiseNICListTable.isEmpty())
            {
              Trace.out("Collected the network bonding configuration information for pvt NIC's on node " + node);
              // Populate the bond modes with private NIC's participating in each bond on all the nodes.
              for(int mode : modeWiseNICListTable.keySet())
              {
                // Populate node wise bond mode and private NICs information.
                if(!modeWiseNodePvtNICs.containsKey(Integer.valueOf(mode)))
                 {
                   Hashtable<String, Set<String>> nodeNicList = new Hashtable<String, Set<String>>();
                   nodeNicList.put(node, modeWiseNICListTable.get(mode));
                   modeWiseNodePvtNICs.put(mode, nodeNicList);
                 }
                 else
                 {
                   // A node's NICs for a mode are merged into one set, so a mode that appears
                   // twice in one node's output still counts once for that node.
                   if(!modeWiseNodePvtNICs.get(mode).containsKey(node))
                   {
                     Set<String> nicList = new HashSet<String>();
                     modeWiseNodePvtNICs.get(mode).put(node, nicList);
                   }
                   modeWiseNodePvtNICs.get(mode).get(node).addAll(modeWiseNICListTable.get(mode));
                 }
              }
            }
            else
            {
              analyzerResultSet.addResult(node, 2);
            }
          }
          catch (ResultValuesUnavailableException rvue) {
            Trace.out("No output from node  " + node);
            // This means that the pluggable script has not returned any output to stdout.
            // Hence the script is malformed ans treat it as failure.
            analyzerResultSet.addResult(node, 2);
          }
        }
        else
        {
          analyzerResultSet.addResult(node, nodeResult);
        }
      }

      if (!modeWiseNodePvtNICs.isEmpty())
      {
        // This check runs only if at least one node reported a bond. It adds to the same result
        // set, so the per-node failures recorded above stay in place.
        analyzerResultSet = checkNetworkBondingModeAndConsistency(modeWiseNodePvtNICs, analyzerResultSet, nodeList);
      }
    }
    return analyzerResultSet;
  }

  /**
   * This functions checks if the bond type is supported in the cluster and also checks for the consistency in nodes wise bond configurations.
   */
  private ResultSet checkNetworkBondingModeAndConsistency(Hashtable<Integer, Hashtable<String, Set<String>>> modeWiseNodePvtNICs, ResultSet inputResultSet, Set<String> nodeList)
  {
    // This is the list of node names for which the network bonding mode is other than balance-rr or active-backup.
    Set<String> failedNodes = new HashSet<String>();
    // In this hashtable we'll track all the nodes which do not have consistent bonding configuration across cluster.
    // It is a hashtabl with nodename as key and the value is the list of messages.
    Hashtable<String, List<String>> InconsistantModeNodes = new Hashtable<String, List<String>>();
    
    // Check if other bond modes are configured across nodes and if modes have consistent configuration retrieved from each node.
    for(int mode : modeWiseNodePvtNICs.keySet())
    {
      // Modes 0 (balance-rr) and 1 (active-backup) are the only accepted modes. Every mode above 1
      // fails each node that uses it with status 3.
      if(mode > 1)
      {
        // Add all the nodes which have a bond mode other than balance-rr or active-backup.
        for(String node : modeWiseNodePvtNICs.get(mode).keySet())
        {
          inputResultSet.addErrorDescription(node,
              new ErrorDescription(s_eMsgBundle.getMessage("0463", true,
                  new String[] {
                      node,
                      getBondString(mode),
                      VerificationUtil.strCollection2String(modeWiseNodePvtNICs.get(mode).get(node)),
              } )));
          inputResultSet.addResult(node, 3);
          
          // failedNodes is shared across all unsupported modes, so the summary 0464 message is
          // added once after all modes are checked and lists every failed node.
          failedNodes.add(node);
        }
      }
      else
      {
        // If the bond mode is not configured on all the nodes the bond configuration in the cluster is not consistent.
        if(!modeWiseNodePvtNICs.get(mode).keySet().containsAll(nodeList))
        {
          // Each node keeps its own message list, and a node that is inconsistent in several
          // modes collects the messages of all of them.
          for(String node : modeWiseNodePvtNICs.get(mode).keySet())
          {
            List<String> nodeInfoMsgList = InconsistantModeNodes.get(node);
            if(nodeInfoMsgList == null)
            {
              nodeInfoMsgList = new ArrayList<String>();
              InconsistantModeNodes.put(node, nodeInfoMsgList);
            }
            nodeInfoMsgList.add(s_eMsgBundle.getMessage("0462", false, new String[]{
                Integer.toString(mode),
                VerificationUtil.strCollection2String(modeWiseNodePvtNICs.get(mode).get(node)),
                node}));
          }
        }
        else
        {
          // The bond mode is configured on all the nodes; add a positive result for them.
          inputResultSet.addResult(modeWiseNodePvtNICs.get(mode).keySet(), 1);
        }        
      }
    }
    if(!failedNodes.isEmpty())
    {
      // Add unsupported network bond configuration for participating nodes in the cluster.
      inputResultSet.addErrorDescription(new ErrorDescription(s_eMsgBundle.getMessage("0464", true, new String[] {
          VerificationUtil.strCollection2String(failedNodes)})));
    }
    if (!InconsistantModeNodes.isEmpty())
    {
      // Messages from all inconsistent nodes are joined with line separators into one detail
      // block. Blank entries are skipped so no empty lines appear.
      String detailedMsg = "";
      for (String node : InconsistantModeNodes.keySet())
      {
        for (String nodeMsg : InconsistantModeNodes.get(node))
        {
          if(VerificationUtil.isStringGood(nodeMsg))
          {
            detailedMsg = (VerificationUtil.isStringGood(detailedMsg)) ? detailedMsg + VerificationConstants.LINE_SEPARATOR : detailedMsg;
            detailedMsg = detailedMsg +  nodeMsg;
            
            Trace.out(nodeMsg);
          }
        }
      }
      
      detailedMsg = s_eMsgBundle.getMessage("0465", true, new String[] {
          VerificationUtil.strCollection2String(InconsistantModeNodes.keySet()),
          detailedMsg});
      Trace.out(detailedMsg);
      
      inputResultSet.addErrorDescription(new ErrorDescription(detailedMsg));
      // This runs after the loop, so inconsistent nodes end with status 3 even if an earlier mode
      // added a positive result for them.
      inputResultSet.addResult(InconsistantModeNodes.keySet(), 3);
    }
    
    return inputResultSet;
  }

  /**
   * This function reads the node wise data which has the bond mode and the private NIC's participating in it.
   * Each of the bond configuration per node is separated by a comma.
   * example:
   *          data: "1=eth2:9000 eth3:9000, 0=eth4:2000 eth5:2000"
   *          In the above data, The mode 1 has two participants eth2 and eth3, the MTU size of eth2 is 9000 and that of eth3 is 9000, the other mode is balance-rr, i.e. 0.
   */
  private Hashtable<Integer, Set<String>> processNodeWisePluggableScriptOutput(String node, String data, ResultSet analyzerResultSet)
  {
    Hashtable<Integer, Set<String>> modeWiseNICListTable = new Hashtable<Integer, Set<String>>();
    if(VerificationUtil.isStringGood(data))
    {
      // Entries are split only on ",", and the mode text before "=" is trimmed. The mode text is
      // parsed as a plain integer, and text that is not numeric makes Integer.parseInt throw
      // NumberFormatException out of this method.
      String [] commaSplit = data.split(",");
      if((commaSplit != null) &&
         (commaSplit.length > 0))
      {
        for(String str : commaSplit)
        {
          Trace.out("Processing (" + str + ")");
          
          String [] equalSplit = str.split("=");
          // An entry without "=" or with nothing after it is skipped without any error.
          if((equalSplit != null) && (equalSplit.length > 1))
          {
            String bondModeStr = equalSplit[0].trim();
            String participatingPvtNICs = equalSplit[1];
            Trace.out("The bond mode is (" + bondModeStr + ") and participating private NIC's are (" + participatingPvtNICs + ")");

            // The participating private interfaces eg/ em1:9000 em2:9000.
            String [] nicNamesSplit = participatingPvtNICs.trim().split("\\s+");
            if((nicNamesSplit != null) && 
                (nicNamesSplit.length > 0)) 
            {
              Set<String> nicList = new HashSet<String>();
              // Maps each private interface name to its MTU.
              HashMap<String, String> nicMtuMap = new HashMap<String, String>();
              // nicNamesSplit would be "em1:9000", "em2:9000"
              for (String nicStr : nicNamesSplit)
              {
                
                // ifMtuArr would be "em1" and "9000"
                String[] ifMtuArr = nicStr.trim().split(":");
                // A token without ":" is dropped from both the NIC set and the MTU map. If every
                // token is dropped, the mode is still recorded with an empty NIC set.
                if((ifMtuArr != null) && (ifMtuArr.length > 1))
                {
                  String nicName = ifMtuArr[0].trim();
                  String mtu = ifMtuArr[1].trim();
                  nicList.add(nicName);
                  nicMtuMap.put(nicName, mtu);
                }
              }
              
              int bondMode = Integer.parseInt(bondModeStr);
              if(modeWiseNICListTable.containsKey(bondMode))
              {
                modeWiseNICListTable.get(bondMode).addAll(nicList);
              }
              else
              {
                modeWiseNICListTable.put(bondMode, nicList);
              }
              
              // Check if the MTU information procured from the output of the pluggable script is consistent.
              checkMTUConsistency(node, bondMode, nicMtuMap, analyzerResultSet);
            }
          }
        }
      }
    }
    
    return modeWiseNICListTable;
  }
  
  /**
   * This function checks if all the private NICs participating in the bond on the node have the same MTU size.
   */
  private void checkMTUConsistency(String node, int bondMode, HashMap<String, String> nicMtuMap, ResultSet resultSet)
  {
    // The reference MTU is the first value in HashMap iteration order, not the first NIC in the
    // output. An empty map skips the loop and reports nothing.
    int refMtu = 0;
    // Take the reference mtu from all the nics participating in the bond and verify if all interfaces have the same mtu.
    // If the mtu mismatches report error in the report message.
    if(nicMtuMap.size() > 0)
    {
      refMtu = Integer.parseInt((String)nicMtuMap.values().toArray()[0]);
    }
    for(String nicName : nicMtuMap.keySet())
    {
      // Each MTU must parse as an integer; otherwise NumberFormatException propagates.
      int mtu = Integer.parseInt(nicMtuMap.get(nicName));

      Trace.out("Interface name : " + nicName + " MTU : " + mtu);
      // Interfaces matching the reference mtu are consistent.
      if(mtu == refMtu)
      {
        continue;
      }
      
      // One error is added for the bond at the first NIC that differs from the reference, and
      // the check then stops, so each bond is reported once.
      Trace.out("MTU mismatch for the participating interfaces in the bond");
      
      List<String> nicList = new ArrayList<String>(nicMtuMap.keySet());
      List<String> mtuList = new ArrayList<String>(nicMtuMap.values());
      
      String errMsg = s_eMsgBundle.getMessage("0468", true, new String[]{
          VerificationUtil.strList2List(mtuList),
          VerificationUtil.strList2List(nicList),
          getBondString(bondMode),
          node
      });
      
      resultSet.addResult(node, 3);
      resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
      break;
    }
  }
  
  /**
   * Maps the Linux bonding mode numbers 0 to 6 to their names. Any other number returns null, and
   * that null is passed as-is into message 0463.
   */
  private String getBondString(int mode)
  {
    if(mode == 0)
    {
      return "balance-rr";
    }
    else if(mode == 1)
    {
      return "active-backup";
    }
    else if(mode == 2)
    {
      return "balance-xor";
    }
    else if(mode == 3)
    {
      return "broadcast";
    }
    else if(mode == 4)
    {
      return "802.3ad";
    }
    else if(mode == 5)
    {
      return "balance-tlb";
    }
    else if(mode == 6)
    {
      return "balance-alb";
    }
    
    // Unknown mode.
    return null;
  }

  @Override
  public void setExecutableInfo(ExecutableInfo execInfo) {
    // The value is stored but never read in this class.
    m_execInfo = execInfo;
  }
}
