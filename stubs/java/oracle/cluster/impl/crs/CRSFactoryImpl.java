/*
 * Stand-in for oracle.cluster.impl.crs.CRSFactoryImpl of the cluster
 * management libraries: searches the entities of the cluster ready services
 * with the clusterware control tool of the configured home. Without
 * clusterware it fails with CRSException.
 */
package oracle.cluster.impl.crs;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.crs.CRSException;

/**
 * Access to the entities of the cluster ready services.
 */
public final class CRSFactoryImpl
{
  private static CRSFactoryImpl s_instance;

  private CRSFactoryImpl()
  {
  }

  /**
   * @return the factory
   */
  public static synchronized CRSFactoryImpl getInstance()
  {
    if (s_instance == null)
    {
      s_instance = new CRSFactoryImpl();
    }
    return s_instance;
  }

  /**
   * Lists the entities of a kind with some of their attributes.
   *
   * @param type the kind of entity
   * @param fullAttributes true to read every attribute, false for the
   *        basic ones
   * @param filter a filter in the control tool's -w syntax; null for all
   * @param attributes the attributes to return; null for all read
   * @return the attributes of each entity, by entity name
   * @throws CRSException when no clusterware is configured here or the tool
   *         fails
   */
  public Map<String, Map<String, String>> searchEntities(CRSEntity.Type type,
                                                         boolean fullAttributes, String filter,
                                                         String[] attributes)
    throws CRSException
  {
    String home = ToolRunner.getConfiguredCRSHome();
    if (home == null)
    {
      throw new CRSException("Oracle Clusterware is not configured on the local node \""
                             + ToolRunner.localHostName() + "\"");
    }
    ToolRunner run;
    try
    {
      String exe = ToolRunner.requireTool(home, "crsctl");
      run = filter == null
            ? ToolRunner.run(exe, "status", type.getNoun(), fullAttributes ? "-f" : "-p")
            : ToolRunner.run(exe, "status", type.getNoun(), fullAttributes ? "-f" : "-p", "-w",
                             filter);
      run.checkSuccess();
    }
    catch (CmdToolUtilException e)
    {
      throw new CRSException(e.getMessage(), e);
    }
    List<String> wanted = attributes == null ? null : Arrays.asList(attributes);
    Map<String, Map<String, String>> entities = new LinkedHashMap<String, Map<String, String>>();
    Map<String, String> current = null;
    for (String line : run.getOutput())
    {
      int eq = line.indexOf('=');
      if (eq <= 0)
      {
        current = null;
        continue;
      }
      String name = line.substring(0, eq).trim();
      String value = line.substring(eq + 1).trim();
      if (current == null)
      {
        current = new HashMap<String, String>();
        entities.put(name.equals("NAME") ? value : String.valueOf(entities.size()), current);
      }
      if (wanted == null || wanted.contains(name))
      {
        current.put(name, value);
      }
    }
    return entities;
  }
}
