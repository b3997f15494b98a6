/*
 * Stand-in for the clusterware configuration check of the cluster management
 * library (oracle.ops.mgmt.command.crs.CRSConfigCommand).
 */
package oracle.ops.mgmt.command.crs;

import java.io.File;

import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.LocalExec;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Checks whether the clusterware is configured on a node: its result's
 * status is true when the local registry configuration names a clusterware
 * home that exists. A node that cannot be reached leaves an exception in the
 * result.
 */
public class CRSConfigCommand extends Command
{
  private final Version m_version;

  /**
   * Creates the check.
   *
   * @param node the node
   * @param version the clusterware version
   */
  public CRSConfigCommand(String node, Version version)
  {
    super(node);
    m_version = version;
  }

  /**
   * Runs the check.
   *
   * @return true when the clusterware is configured on the node
   */
  public boolean execute()
  {
    if (!LocalExec.isLocalNode(m_node))
    {
      LocalExec.fillUnreachable(commandResult, m_node);
      return false;
    }
    NativeSystem ns = new SystemFactory().CreateSystem();
    try
    {
      String home = ns.getCRSHome(m_node, m_version);
      boolean configured = new File(home).isDirectory();
      LocalExec.fill(commandResult, configured, configured ? 0 : 1, new String[] { home },
                     configured ? null : "clusterware home " + home + " not found");
      return configured;
    }
    catch (NativeException e)
    {
      LocalExec.fill(commandResult, false, 1, new String[] { e.getMessage() }, e.getMessage());
      return false;
    }
  }
}
