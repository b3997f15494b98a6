package oracle.cluster.verification.pluggable.analyzer;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * An analyzer written in Java that a pluggable task runs on the output its executable collected
 * on the nodes.
 */
public interface PluggableJavaAnalyzer
{
  /** The messages of the pluggable checks that the analyzers report with. */
  MessageBundle s_eMsgBundle = VerificationUtil.getMessageBundle("Prve");

  /**
   * Analyzes the collected output.
   *
   * @param inputResultSet the results of the executable, one per node
   * @return the verdict of the analysis, one result per node
   */
  public ResultSet analyze(ResultSet inputResultSet);

  /**
   * Hands the analyzer the description of the executable whose output it analyzes.
   *
   * @param execInfo the executable description
   */
  public void setExecutableInfo(ExecutableInfo execInfo);
}
