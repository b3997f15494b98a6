package oracle.ops.verification.framework.nativesystem;

import java.util.List;

import oracle.cluster.verification.StorageSize;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Reads the output that the node-side helper (exectask) or a command run on a node printed and
 * turns it into the result of a check. ExecutionAnalyzerFactory hands out the platform's analyzer.
 * Status codes: 1 passed, 2 the command failed or its output could not be read, 3 the node does
 * not meet the requirement.
 */
public abstract class ExecutionAnalyzer
{
  /**
   * Reads the group names from the output of the helper's group listing.
   *
   * @param etoutput the helper's output
   * @return the group names; empty when the command failed
   */
  public abstract List<String> parseGetGroupsOutput(String etoutput);

  /*
   * The checks of the helper's output that the command classes hand on to the platform's analyzer;
   * each records its outcome in result and answers whether the node passed.
   */
  public abstract boolean verifyMemory(String etoutput, StorageSize memReqd, Result result,
                                       boolean forSwapCal);

  public abstract boolean verifyAvailMemory(String etoutput, StorageSize swReqd, Result result);

  public abstract boolean verifySwapSpace(String etoutput, StorageSize swReqd, Result result);

  public abstract boolean verifyOSVersion(String etoutput, String osver, Result result);

  public abstract boolean verifyArchitecture(String etoutput, List<String> archValList,
                                             Result result);

  public abstract boolean verifyRunlevel(String etoutput, int runLvlReqd, Result result);

  public abstract boolean verifyProcessAlive(String etoutput, String procName, Result result);

  public abstract boolean verifyDaemonLiveliness(String etoutput, String dmnname, Result result);

  public abstract boolean verifyTimeZone(String etoutput, Result result);

  public abstract boolean verifySysParam(String etoutput, String param, Result result);

  public abstract boolean verifyOSPatch(String etoutput, String reqdPack, Result result);

  public abstract boolean verifyFileExists(String etoutput, String pathName, Result result);

  public abstract boolean verifyFileInSysPath(String etoutput, String pathName, Result result);

  public abstract boolean verifyFileVersion(String etoutput, String pathName,
                                            String desiredVersion, Result result);

  public abstract boolean pickRunExeOutput(String etoutput, Result result);

  /**
   * Reads the outcome of a port availability check (-chkport) and records it in result: status
   * 1 when the port is free, 3 when it is in use, 2 when the check failed.
   *
   * @param etoutput the helper's output
   * @param result receives the outcome
   */
  public void verifyPortAvail(String etoutput, Result result)
  {
    result.addTraceInfo("*** Inside ExecutionAnalyzer.verifyPortAvail...");
    if (!VerificationUtil.fetchExecResult(etoutput))
    {
      result.addTraceInfo("Exectask result failed");
      result.addErrorInfo("checking port availability failed");
      result.setStatus(2);
      return;
    }
    String value = VerificationUtil.fetchVerificationValue(etoutput);
    if (value != null)
    {
      result.addResultInfo(value.trim());
    }
    if (VerificationUtil.fetchVerificationStatus(etoutput))
    {
      result.setStatus(1);
    }
    else
    {
      result.addTraceInfo("port is not available: " + VerificationUtil.fetchError(etoutput));
      result.setStatus(3);
    }
  }

  /**
   * Reads whether a daemon is configured to start at boot from the output of the platform's
   * service configuration command ("systemctl is-enabled &lt;daemon&gt;", which prints
   * "enabled", or "chkconfig --list &lt;daemon&gt;", which prints the state per run level such
   * as "3:on") and records it in result: status 1 when it starts at the given run level (or is
   * enabled), 3 when it does not, 2 when the output cannot be read.
   *
   * @param dmnName the daemon's name
   * @param output the command's output
   * @param runlevel the node's run level
   * @param result receives the outcome
   */
  public void verifyDaemonConfigured(String dmnName, String output, String runlevel,
                                     Result result)
  {
    Trace.out("*** Inside ExecutionAnalyzer.verifyDaemonConfigured for " + dmnName);
    String text = output;
    String cmdOut = VerificationUtil.fetchTextByTags(output, null, "<CV_CMDOUT>", "</CV_CMDOUT>");
    if (cmdOut != null)
    {
      text = cmdOut;
    }
    if (!VerificationUtil.isStringGood(text))
    {
      result.addErrorInfo("no output from the configuration check of daemon " + dmnName);
      result.setStatus(2);
      return;
    }
    text = text.trim();
    boolean configured;
    if (VerificationUtil.isStringGood(runlevel) && text.contains(runlevel.trim() + ":"))
    {
      configured = text.contains(runlevel.trim() + ":on");
    }
    else
    {
      String first = text.split("\\s+")[0];
      if ("enabled".equalsIgnoreCase(first) || "static".equalsIgnoreCase(first)
          || "disabled".equalsIgnoreCase(first) || "masked".equalsIgnoreCase(first))
      {
        configured = "enabled".equalsIgnoreCase(first) || "static".equalsIgnoreCase(first);
      }
      else
      {
        result.addErrorInfo("unrecognised configuration of daemon " + dmnName + ": " + text);
        result.setStatus(2);
        return;
      }
    }
    result.addResultInfo(Boolean.toString(configured));
    result.setStatus(configured ? 1 : 3);
  }
}
