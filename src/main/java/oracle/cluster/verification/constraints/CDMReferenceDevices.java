package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;

/**
 * The reference devices of a host: the variable of the device, the mount parameters and the
 * variables of the redundant locations.
 */
public class CDMReferenceDevices
{
  private String m_deviceVar = null;
  private HashMap<String, String> m_mountParameters = new HashMap<String, String>();
  private Vector<String> m_redundantLocs = new Vector<String>();

  /**
   * Sets the device.
   *
   * @param deviceVar the variable that holds the device
   */
  public void addDevice(String deviceVar)
  {
    Trace.out("device var = " + deviceVar);
    m_deviceVar = deviceVar;
  }

  /**
   * Adds a mount parameter; a later value for the same name replaces the earlier one.
   *
   * @param name the name of the parameter
   * @param value the value of the parameter
   */
  public void addMountParameters(String name, String value)
  {
    Trace.out("mount parameter " + name + " = " + value + " for device var " + m_deviceVar);
    m_mountParameters.put(name, value);
  }

  /**
   * Adds a redundant location.
   *
   * @param redundantLocVar the variable that holds the location
   */
  public void addRedundantLocs(String redundantLocVar)
  {
    Trace.out("redundant location var = " + redundantLocVar);
    m_redundantLocs.add(redundantLocVar);
  }
}
