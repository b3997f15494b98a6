package oracle.cluster.verification.fixup.controller;

import java.io.File;
import java.util.List;

import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.fixup.FixupXMLException;
import oracle.cluster.verification.fixup.FixupXmlParser;
import oracle.cluster.verification.fixup.RootAutomationException;
import oracle.cluster.verification.fixup.datagenerator.FixupDataFile;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Runs the fixups of a fixup driver on the nodes and gathers their results: runs the fixup
 * driver script as root on every fixable node, copies the output file that the fixup writes on
 * each node back to the local node and adds the output of each node to the fixup data file. The
 * class is a singleton, bound to one driver until it is destroyed.
 */
public class FixupController
{
  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  private static FixupController s_instance = null;

  private CVUFixup m_fixupDriver = null;

  private FixupController(CVUFixup fixupDriver)
  {
    m_fixupDriver = fixupDriver;
  }

  /**
   * Gets the controller of a fixup driver; the controller made first is returned until destroy
   * is called.
   *
   * @param fixupDriver the fixup driver whose fixups are run
   * @return the controller
   */
  public static synchronized FixupController getInstance(CVUFixup fixupDriver)
  {
    if (s_instance == null)
    {
      s_instance = new FixupController(fixupDriver);
    }
    return s_instance;
  }

  /**
   * Drops the controller, so that the next getInstance makes a new one.
   */
  public static synchronized void destroy()
  {
    s_instance = null;
  }

  /**
   * Runs the fixup driver script as root on every fixable node, with the fixup instructions
   * file as argument. A node on which the script fails gets the failure as its result in every
   * task that takes part on it.
   *
   * @throws RootAutomationException if the script cannot be run as root
   */
  public void performFixup() throws RootAutomationException
  {
    String[] nodes = m_fixupDriver.getFixableNodes().toArray(new String[0]);
    String driverScript = FixupUtility.getDriverScriptCompletePath();
    String[] args = new String[] { FixupUtility.getFixupInstructionsFilePath() };

    Trace.out("Running the fixup driver script " + driverScript + " as root on nodes "
      + VerificationUtil.strArr2List(nodes, ","));
    VerificationLogData.logInfo("Running the fixup driver script " + driverScript
      + " as root on nodes " + VerificationUtil.strArr2List(nodes, ","));

    RootUserCredentials rootCreds = null;
    try
    {
      rootCreds = RootAutomationUtility.getRootExecutionInfo();
    }
    catch (VerificationException ve)
    {
      Trace.out("Root automation is not available: " + ve.getMessage());
      throw new RootAutomationException(ve.getMessage());
    }

    ResultSet execResultSet = new ResultSet();
    try
    {
      new GlobalExecution().runGenericCmdAsRoot(nodes, driverScript, null, args, rootCreds, 0,
                                                execResultSet);
    }
    catch (RootAutomationNotConfiguredException rance)
    {
      Trace.out("Root automation is not configured: " + rance.getMessage());
      throw new RootAutomationException(rance.getMessage());
    }

    for (String node : execResultSet.getFailedNodes())
    {
      Result nodeResult = execResultSet.getResult(node);
      Trace.out("The fixup driver script failed on node " + node);
      VerificationLogData.logWarning("The fixup driver script failed on node " + node);
      if (nodeResult != null)
      {
        m_fixupDriver.updateNodeResult(nodeResult);
      }
    }
  }

  /**
   * Copies the fixup output file of each node to the local node and adds the output that it holds
   * for each task instance to the fixup data file. A node whose output file cannot be copied or
   * read gets the error as its result in every task that takes part on it.
   *
   * @param nodes the nodes whose output is gathered
   * @throws FixupException if the fixup data file cannot be read
   */
  public void copyAndProcessFixupOutFiles(List<String> nodes) throws FixupException
  {
    FixupDataFile dataFile = FixupDataFile.getInstance();
    ClusterCmd clusterCmd = new ClusterCmd();

    for (String node : nodes)
    {
      String outFilePath = FixupUtility.getFixupOutputFileCompletePath(node);
      Trace.out("Processing the fixup output file " + outFilePath + " of node " + node);
      VerificationLogData.logInfo("Processing the fixup output file " + outFilePath
        + " of node " + node);

      try
      {
        // The fixup writes its output file on the node only when it ran there.
        FixupUtility.assertFixupExecutionOnNode(node, outFilePath);
        if (!VerificationUtil.isLocalNode(node))
        {
          File oldCopy = new File(outFilePath);
          if (oldCopy.exists())
          {
            oldCopy.delete();
          }
          if (!clusterCmd.copyFileFromNode(node, outFilePath, outFilePath))
          {
            Trace.out("Failed to copy the fixup output file " + outFilePath + " from node " + node);
            reportNodeError(dataFile, node, s_gMsgBundle.getMessage("2002", true,
              new String[] { outFilePath, node, VerificationUtil.getLocalNode() }));
            continue;
          }
        }
        FixupXmlParser outputParser = new FixupXmlParser(outFilePath);
        for (String taskID : outputParser.getTaskIDList())
        {
          List<Element> fixupDataElems =
            outputParser.getFixupDataElementListForTask(outputParser.getTaskElement(taskID));
          for (int index = 0; index < fixupDataElems.size(); index++)
          {
            Element outputElem =
              outputParser.getOutputDataElementForNode(fixupDataElems.get(index), node);
            if (outputElem != null)
            {
              dataFile.addOutputElementforTask(node, taskID, outputElem, index);
            }
          }
        }
      }
      catch (FixupXMLException fxe)
      {
        Trace.out("Failed to read the fixup output file " + outFilePath + " of node " + node);
        reportNodeError(dataFile, node, fxe.getMessage());
      }
      catch (FixupException fe)
      {
        Trace.out("No fixup output file of node " + node + ": " + fe.getMessage());
        reportNodeError(dataFile, node, fe.getMessage());
      }
    }
  }

  /**
   * Records the failure of a node whose output could not be gathered: in the fixup data file, as
   * a FAILED output of the node in every task instance that it takes part in (the task results are
   * built from that file), and in the fixup results of its tasks.
   */
  private void reportNodeError(FixupDataFile dataFile, String node, String errMsg)
  {
    VerificationLogData.logError(errMsg);
    for (String taskID : dataFile.getTaskIDList())
    {
      List<Element> fixupDataElems =
        dataFile.getFixupDataElementListForTask(dataFile.getTaskElement(taskID));
      for (int index = 0; index < fixupDataElems.size(); index++)
      {
        Element nodeListElem =
          dataFile.getFirstChildNodeByTagName(fixupDataElems.get(index), "NODE_LIST");
        NodeList nodeElems = (nodeListElem == null) ? null
                                                    : nodeListElem.getElementsByTagName("NODE");
        for (int i = 0; nodeElems != null && i < nodeElems.getLength(); i++)
        {
          if (((Element)nodeElems.item(i)).getAttribute("NAME").equalsIgnoreCase(node))
          {
            dataFile.addOutputElementforTask(node, taskID,
              createFailedOutputElement(fixupDataElems.get(index).getOwnerDocument(), errMsg), index);
            break;
          }
        }
      }
    }
    Result nodeResult = new Result(node);
    nodeResult.setStatus(Result.OPERATION_FAILED);
    if (VerificationUtil.isStringGood(errMsg))
    {
      nodeResult.addErrorDescription(new ErrorDescription(errMsg));
    }
    m_fixupDriver.updateNodeResult(nodeResult);
  }

  /**
   * Builds an OUTPUT element with the status FAILED and the error as its native error.
   */
  private Element createFailedOutputElement(Document doc, String errMsg)
  {
    Element outputElem = doc.createElement("OUTPUT");
    Element statusElem = doc.createElement("STATUS");
    statusElem.setTextContent(FixupStatus.FAILED.toString());
    outputElem.appendChild(statusElem);
    if (VerificationUtil.isStringGood(errMsg))
    {
      Element nativeErrors = doc.createElement("NATIVE_ERRORS");
      Element errorElem = doc.createElement("ERROR");
      errorElem.setTextContent(errMsg);
      nativeErrors.appendChild(errorElem);
      outputElem.appendChild(nativeErrors);
    }
    return outputElem;
  }
}
