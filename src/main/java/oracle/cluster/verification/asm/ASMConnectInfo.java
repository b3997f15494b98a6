package oracle.cluster.verification.asm;

import oracle.ops.mgmt.trace.Trace;

/**
 * The connect information of the ASM instance that the checks of a run query: the connect
 * descriptor found for ASM, set once for the whole run.
 */
public class ASMConnectInfo
{
  private static ASMConnectInfo s_asmConnectInfo = null;

  private String m_connectString;

  /**
   * Creates the connect information.
   *
   * @param connectString the connect descriptor of the ASM instance
   */
  public ASMConnectInfo(String connectString)
  {
    m_connectString = connectString;
  }

  /**
   * Sets the connect information that the checks of this run use.
   *
   * @param asmConnectInfo the connect information
   */
  public static synchronized void setASMConnectInfo(ASMConnectInfo asmConnectInfo)
  {
    Trace.out("Setting the ASM connect descriptor " + asmConnectInfo.m_connectString);
    s_asmConnectInfo = asmConnectInfo;
  }
}
