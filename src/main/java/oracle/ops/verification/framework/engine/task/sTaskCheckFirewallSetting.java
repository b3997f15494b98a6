package oracle.ops.verification.framework.engine.task;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class checks for Windows Firewall settings
 */
public class sTaskCheckFirewallSetting {

  // Windows registry path to and the name of the value that specifies Firewall settings
  private String m_regKey = "HKEY_LOCAL_MACHINE\\System\\CurrentControlSet\\Services\\SharedAccess\\Parameters\\FirewallPolicy\\";

  /**
   * Profiles are checked in this order; once one reports the firewall enabled, the remaining
   * profiles for that node are skipped.
   */
  private final String[] profiles = {"StandardProfile", "DomainProfile"};

  /**
   * Registry value read under each profile key; 1 counts as enabled, 0 as disabled, any other
   * value adds no result for that profile.
   */
  private String m_regValName = "EnableFirewall";

  private String[] m_nodeList = null;

  // ClusterWindows object for the Windows Registry check
  private ClusterWindows clusterWindows = null;

  // Statics for generating MessageBundles
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  private static MessageBundle s_fMsgBundle = VerificationUtil.getMessageBundle("Prvf");

  public sTaskCheckFirewallSetting(String[] nodeList) {

    m_nodeList = nodeList;
  }

  /**
   * Result status codes used here: 1 means firewall disabled (pass), 3 means enabled (verification
   * failed), anything else is reported as an operation failure. Returns true only when every node
   * in the result set succeeded.
   */
  public boolean performTask(ResultSet fwResultSet) {

    /* Status variables and flags */
    boolean result = false;
    int keyValueData = 0;
    String errMsg = null;

    Trace.out("Performing Firewall status verification task for Windows... ");

    /* Report heading */
    ReportUtil.sureblankln();
    ReportUtil.sureprintln(s_gMsgBundle.getMessage("5902",false));

    /* Create cluster windows object for registry check */
    try {

      // If the registry helper cannot be created, every node is marked with status 2 and the task
      // returns without checking any node.
      clusterWindows = new ClusterWindows();

    } catch (ClusterException e) {

      Trace.out("Failed to create ClusterWindows " + e.getMessage());

      /* Create error description */
      errMsg = s_gMsgBundle.getMessage("5904", true);

      fwResultSet.addErrorDescription(m_nodeList, new ErrorDescription(errMsg + e.getMessage()));

      /* add result */
      fwResultSet.addResult(m_nodeList, 2);

      return false;
    }

    Trace.out("Performing Firewall status verification ...");

    /* For each node in the list */
    for (int i = 0; i < m_nodeList.length; i++) {

      boolean firewallEnabled = false;


      // A node can collect several results here, for example a failure on one profile and a status
      // 1 on the next; the final status per node is whatever the result set keeps after these
      // repeated addResult calls.
      for (String profile : profiles) {
        /* If flag is *not* set for the current node */
        if (!firewallEnabled) {
          /* Actual path for keyname */
          String keyPath = m_regKey + profile;

          try {

            /* Check that the firewall policy key exists on the node */
            result = clusterWindows.regKeyExistsOnNode(keyPath, m_nodeList[i]);

          } catch (ClusterException ce) {

            Trace.out("Could not read Registry subkey " + keyPath + " error : " + ce.getMessage());

            /* Create error description */
            errMsg = s_gMsgBundle.getMessage("5909", true, new String[]{keyPath, m_nodeList[i]});

            fwResultSet.addErrorDescription(m_nodeList[i], new ErrorDescription(errMsg));

            /* add result */
            fwResultSet.addResult(m_nodeList[i], 2);

            // Registry read failed for this profile; move on to the next profile of the same node
            // instead of aborting the node.
            continue;
          }

          if (result) {
            try {

              keyValueData = clusterWindows.getRegIntegerDataOnNode(keyPath, m_regValName, m_nodeList[i]);

            } catch (ClusterException e) {

              Trace.out("Registry Value " + m_regValName + " not found under subkey " + keyPath + " error : " + e.getMessage());

              /* Create error description */
              errMsg = s_gMsgBundle.getMessage("5910", true, new String[]{keyPath, m_nodeList[i]});

              fwResultSet.addErrorDescription(m_nodeList[i], new ErrorDescription(errMsg));

              /* add result */
              fwResultSet.addResult(m_nodeList[i], 2);

              // The value could not be read; the next profile is still tried, so one profile
              // failing does not stop the node from being checked.
              continue;
            }
            // Status 3 is recorded together with an error description, so an enabled firewall on
            // any single profile fails the node.
            if (keyValueData == 1) {
              /* Set "firewall enabled" flag for current node */
              firewallEnabled = true;

              /* Create error description */
              errMsg = s_gMsgBundle.getMessage("5906", true, new String[]{m_nodeList[i]});

              fwResultSet.addErrorDescription(m_nodeList[i], new ErrorDescription(errMsg));

              /* add result */
              fwResultSet.addResult(m_nodeList[i], 3);

            } else if (keyValueData == 0 && !firewallEnabled) {
              /* Firewall is disabled on this profile and not enabled on another */
              fwResultSet.addResult(m_nodeList[i], 1);
            }

          } else {

            Trace.out("Could not read Registry subkey " + keyPath);

            /* Create error description */
            errMsg = s_gMsgBundle.getMessage("5909", true, new String[]{keyPath, m_nodeList[i]});

            fwResultSet.addErrorDescription(m_nodeList[i], new ErrorDescription(errMsg));

            /* add result */
            fwResultSet.addResult(m_nodeList[i], 2);

          }
        } // if Firewall not already enabled

      } // Profiles loop


    } // For each host loop

    ReportUtil.writeColHeaders(ReportUtil.NODENAME, s_fMsgBundle.getMessage("5207", false),
                               ReportUtil.COMMENT);

    /* Iterate through each node and print the result */
    Hashtable ht = fwResultSet.getResultTable();
    // The report is built from the result table, so its row order follows the Hashtable key order,
    // not the order of m_nodeList.
    Enumeration e = ht.keys();

    Vector<String> verFailedNodes = new Vector<String>();
    Vector<String> opFailedNodes = new Vector<String>();

    while (e.hasMoreElements()) {

      String node = (String)e.nextElement();
      Result msResult = (Result)ht.get(node);

      // The expected value is the same message in both branches; only the actual value differs
      // between passed and failed nodes.
      if (msResult.getStatus() == 1) {

        fwResultSet.getResult(node).setHasResultValues(true);
        fwResultSet.getResult(node).setExpectedValue(s_fMsgBundle.getMessage("8134", false));
        fwResultSet.getResult(node).setActualValue(s_fMsgBundle.getMessage("8134", false));

        Trace.out("Result.OPERATION_SUCCESSFUL:: Firewall is Disabled on Node " + node);

        ReportUtil.writeRecord(node, ReportUtil.NO, ReportUtil.PASSED);

      } else if (msResult.getStatus() == 3) {

        fwResultSet.getResult(node).setHasResultValues(true);
        fwResultSet.getResult(node).setExpectedValue(s_fMsgBundle.getMessage("8134", false));
        fwResultSet.getResult(node).setActualValue(s_fMsgBundle.getMessage("8133", false));

        Trace.out("Result.VERIFICATION_FAILED:: Firewall is Enabled on Node " + node);

        ReportUtil.writeRecord(node, ReportUtil.YES, ReportUtil.FAILED);

        verFailedNodes.add(node);

      } else {

        Trace.out("Result.OPERATION FAILED:: cannot perform Firewall status check");

        ReportUtil.writeRecord(node, ReportUtil.UNKNOWN, ReportUtil.FAILED);

        opFailedNodes.add(node);

      }

    } // While Nodes loop

    /* If all nodes are success */
    if (fwResultSet.allSuccess()) {

      ReportUtil.printResult(s_gMsgBundle.getMessage("5903",false));

      return true;

    } else {

      // Nodes with an enabled firewall and nodes whose check could not run are listed in separate
      // messages.
      if (verFailedNodes.size() > 0) {

        ReportUtil.printErrorWithNodes(s_gMsgBundle.getMessage("5905", true),
                                       verFailedNodes);

      }

      if (opFailedNodes.size() > 0) {

        ReportUtil.printErrorWithNodes(s_gMsgBundle.getMessage("5907", true),
                                       opFailedNodes);

      }

      ReportUtil.printResult(s_gMsgBundle.getMessage("5904", false));

    }

    return false;

  }


  /**
   * Method getDefaultElementName
   *
   * @return default task name
   */
  public String getDefaultElementName() {

    return s_gMsgBundle.getMessage("5900", false);

  }

  /**
   * Method getDefaultDescription
   *
   * @return  default Description
   */
  public String getDefaultDescription() {

    return s_gMsgBundle.getMessage("5901", false);

  }
}
