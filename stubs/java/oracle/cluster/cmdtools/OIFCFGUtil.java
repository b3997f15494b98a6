/*
 * Stand-in for oracle.cluster.cmdtools.OIFCFGUtil of the cluster management
 * libraries: the interface configuration tool (oifcfg) of a location, and the
 * interface records that its listings give.
 */
package oracle.cluster.cmdtools;

import java.net.InetAddress;

/**
 * The interface configuration tool.
 */
public class OIFCFGUtil
{
  /** The name of the interface configuration tool. */
  public static final String OIFCFGUTL = "oifcfg";

  /**
   * Finds the tool of a location.
   *
   * @param oifcfgLoc the directory or home that holds the tool
   * @throws CmdToolUtilException when the tool is not there nor on the PATH
   */
  public OIFCFGUtil(String oifcfgLoc) throws CmdToolUtilException
  {
    ToolRunner.requireTool(oifcfgLoc, OIFCFGUTL);
  }

  /**
   * Makes an interface record.
   *
   * @param interfaceName the interface name
   * @param subnet the subnet address
   * @param interfaceType the use of the interface
   * @param subnetMask the subnet mask; may be null
   * @param nodeScope "global" or a node name
   * @return the record
   */
  public OIFCFGResult getOIFCFGResultObj(String interfaceName, InetAddress subnet,
                                         String interfaceType, InetAddress subnetMask,
                                         String nodeScope)
  {
    return new OIFCFGResult(interfaceName, subnet, interfaceType, subnetMask, nodeScope);
  }
}
