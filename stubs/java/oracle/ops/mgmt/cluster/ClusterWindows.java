/*
 * Stand-in for the Windows cluster queries of the cluster management library
 * (oracle.ops.mgmt.cluster.ClusterWindows): reads the registry and the
 * environment of the local node of a Windows system; any other node cannot
 * be reached here.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.HashMap;

import oracle.ops.mgmt.command.registry.RegistryKeyData;
import oracle.ops.mgmt.nativesystem.LocalExec;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;

/**
 * Registry, environment and path queries on the nodes of a Windows cluster.
 */
public class ClusterWindows
{
  private final NativeSystem m_nativeSystem = new SystemFactory().CreateSystem();
  private final int m_threads;

  /**
   * Creates the queries.
   *
   * @throws ClusterException when this is not a Windows system
   */
  public ClusterWindows()
  {
    this(1);
  }

  /**
   * Creates the queries.
   *
   * @param threads how many nodes may be queried at once
   * @throws ClusterException when this is not a Windows system
   */
  public ClusterWindows(int threads)
  {
    if (m_nativeSystem.isUnixSystem())
    {
      throw new ClusterException("Windows cluster queries are not available on "
                                 + System.getProperty("os.name"));
    }
    m_threads = Math.max(1, threads);
  }

  /**
   * @param key a registry key
   * @param node the node
   * @return true when the key exists on the node
   * @throws ClusterException when the node cannot be reached
   */
  public boolean regKeyExistsOnNode(String key, String node)
  {
    NativeResult res = new NativeResult();
    boolean exists = m_nativeSystem.regKeyExists(node, key, res);
    if (!exists && !LocalExec.isLocalNode(node))
    {
      throw new ClusterException(res.getOSString());
    }
    return exists;
  }

  /**
   * @param key a registry key
   * @param value a value name
   * @return the value on the local node, or null when it is not set
   */
  public String getRegStringDataOnNode(String key, String value)
  {
    return getRegStringDataOnNode(key, value, LocalExec.LOCALNODE);
  }

  /**
   * @param key a registry key
   * @param value a value name
   * @param node the node
   * @return the value, or null when it is not set
   * @throws ClusterException when the node cannot be reached
   */
  public String getRegStringDataOnNode(String key, String value, String node)
  {
    RegistryKeyData data = read(key, value, node);
    return (data == null) ? null : data.getStringData();
  }

  /**
   * @param key a registry key
   * @param value a value name
   * @param node the node
   * @return the value, or null when it is not set
   * @throws ClusterException when the node cannot be reached
   */
  public Integer getRegIntegerDataOnNode(String key, String value, String node)
  {
    RegistryKeyData data = read(key, value, node);
    return (data == null || data.getStringData() == null) ? null
                                                          : Integer.valueOf(data.getIntegerData());
  }

  private RegistryKeyData read(String key, String value, String node)
  {
    if (!LocalExec.isLocalNode(node))
    {
      throw new ClusterException(LocalExec.unreachable(node));
    }
    RegistryKeyData data = new RegistryKeyData(key, value);
    NativeResult res = new NativeResult();
    m_nativeSystem.regGetData(node, key, value, data, res);
    return res.getStatus() ? data : null;
  }

  /**
   * Reads an environment variable on nodes.
   *
   * @param nodes the nodes
   * @param name the variable
   * @param srcLoc where the helper programs are
   * @param restartService whether the service should be restarted first
   * @return each node's value (null where unset)
   * @throws RemoteFileOperationException when some node cannot be reached;
   *         it holds the outcome of each node
   */
  public HashMap<String, String> getEnvironmentVariable(String[] nodes, String name,
                                                        String srcLoc, boolean restartService)
  {
    HashMap<String, String> values = new HashMap<String, String>();
    RemoteFileOperationException rfoe = null;
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        if (rfoe == null)
        {
          rfoe = new RemoteFileOperationException("environment variable " + name
                                                  + " could not be read on all nodes");
        }
        String msg = LocalExec.unreachable(node);
        rfoe.setNodeResult(node, 1, msg, null);
        continue;
      }
      values.put(node, System.getenv(name));
    }
    if (rfoe != null)
    {
      for (String node : values.keySet())
      {
        rfoe.setNodeResult(node, 0, null, null);
      }
      throw rfoe;
    }
    return values;
  }

  /**
   * Resolves a path on nodes to its absolute form.
   *
   * @param nodes the nodes
   * @param path the path
   * @param cvHome the home of this program
   * @return each node's resolved path
   * @throws RemoteFileOperationException when some node cannot be reached;
   *         it holds the outcome of each node
   */
  public HashMap<String, String> resolvePath(String[] nodes, String path, String cvHome)
  {
    HashMap<String, String> paths = new HashMap<String, String>();
    RemoteFileOperationException rfoe = null;
    for (String node : nodes)
    {
      if (!LocalExec.isLocalNode(node))
      {
        if (rfoe == null)
        {
          rfoe = new RemoteFileOperationException("path " + path + " could not be resolved on all nodes");
        }
        rfoe.setNodeResult(node, 1, LocalExec.unreachable(node), null);
        continue;
      }
      File f = new File(path);
      paths.put(node, (f.isAbsolute() ? f : new File(cvHome, path)).getAbsolutePath());
    }
    if (rfoe != null)
    {
      for (String node : paths.keySet())
      {
        rfoe.setNodeResult(node, 0, null, null);
      }
      throw rfoe;
    }
    return paths;
  }
}
