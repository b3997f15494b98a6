/*
 * Stand-in for oracle.cluster.winsecurity.WinSecurityFactory of the cluster
 * management libraries: hands out the Windows security objects. On a system
 * that is not Windows they answer that no Windows account, group or access
 * list is here, and what would act on Windows throws
 * WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.cmdtools.ToolRunner;
import oracle.cluster.util.CompositeOperationException;

import oracle.ops.mgmt.cluster.Version;

/**
 * Factory of Windows security objects.
 */
public final class WinSecurityFactory
{
  private final String m_srcLoc;
  private final String m_destLoc;

  private WinSecurityFactory(String srcLoc, String destLoc)
  {
    m_srcLoc = srcLoc;
    m_destLoc = destLoc;
  }

  /**
   * @param srcLoc the home the program runs from
   * @param destLoc the home being installed
   * @return the factory
   */
  public static WinSecurityFactory getInstance(String srcLoc, String destLoc)
  {
    return new WinSecurityFactory(srcLoc, destLoc);
  }

  /** @return true on Windows */
  static boolean isWindows()
  {
    return File.separatorChar == '\\';
  }

  /**
   * @param what what was asked for
   * @return the exception for a Windows action on this system
   */
  static WindowsSecurityException unsupported(String what)
  {
    return new WindowsSecurityException(what + " needs Windows security services, which "
                                        + (isWindows() ? "this program cannot call"
                                                       : "this system does not have"));
  }

  /**
   * Answers a question about each node as a system that is not Windows
   * does: the local node answers with the given value; other nodes cannot be
   * reached. The answer holds the nodes asked about (the local node when no
   * node is named).
   *
   * @param localNode the local node
   * @param nodes the nodes asked about
   * @param what what is asked
   * @param localAnswer the local node's answer
   * @return the answer of each node
   * @throws WindowsSecurityException on Windows, whose security services
   *         this program cannot call
   * @throws CompositeOperationException when some node cannot be reached; it
   *         holds each node's outcome
   */
  static Map<String, Boolean> perNode(String localNode, String[] nodes, String what,
                                      boolean localAnswer)
    throws WindowsSecurityException, CompositeOperationException
  {
    if (isWindows())
    {
      throw unsupported(what);
    }
    Map<String, Boolean> map = new HashMap<String, Boolean>();
    CompositeOperationException failures =
      new CompositeOperationException(what + " failed on some nodes");
    boolean failed = false;
    java.util.List<String> all = new java.util.ArrayList<String>();
    if (nodes != null)
    {
      all.addAll(java.util.Arrays.asList(nodes));
    }
    else
    {
      all.add(localNode);
    }
    for (String node : all)
    {
      if (ToolRunner.isLocalNode(node))
      {
        map.put(node, Boolean.valueOf(localAnswer));
        failures.addSuccess(node, null);
      }
      else
      {
        failures.addFailure(node, new WindowsSecurityException(ToolRunner.unreachableMessage(node)));
        failed = true;
      }
    }
    if (failed)
    {
      throw failures;
    }
    return map;
  }

  /**
   * @param oracleHome a home
   * @param version the version of the home
   * @return the home's security object
   */
  public Home getHome(String oracleHome, Version version)
  {
    return new Home(oracleHome == null ? m_destLoc : oracleHome);
  }

  /**
   * @param credentials an account
   * @param version the version of the software
   * @return the account's security object
   */
  public User getUser(Credentials credentials, Version version)
  {
    return new User(credentials);
  }

  /**
   * @param group a group name
   * @param version the version of the software
   * @return the group's security object
   */
  public Group getGroup(String group, Version version)
  {
    return new Group(group);
  }

  /**
   * @param credentials an account
   * @param version the version of the software
   * @return the account's privilege object
   */
  public UserPrivilege getUserPrivilege(Credentials credentials, Version version)
  {
    return new UserPrivilege(credentials);
  }

  /**
   * @param version the version of the software
   * @return the domain helper
   */
  public WinSecurityUtil getWinSecurityUtil(Version version)
  {
    return new WinSecurityUtil(m_srcLoc);
  }
}
