package oracle.cluster.verification.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;

/**
 * A command run on a node to check TCP connectivity between the addresses of a subnet: either a
 * TCP server that listens on an address of the node, or a client that connects from an address
 * of the node to a set of such servers.
 * <p>
 * A server reports "pid,port" of the listening process. A client reports one entry for each
 * server, "ip:port=status", the entries separated by commas, status 1 when the connection
 * succeeded.
 */
public class TCPConCommand extends VerificationCommand
{
  /**
   * The mode decides which getters give a valid result: getPid, getPort and getTCPServerResult
   * need SERVER, getTCPConnectStatus needs CLIENT.
   */
  private enum CmdMode
  {
    SERVER, CLIENT
  };

  private CmdMode m_cmdMode;
  private String  m_ip;
  private String[] m_servers;

  TCPConCommand(String node, String ip, String[] servers, String[] args, CmdMode cmdMode)
  {
    super(node, args, null);
    m_ip = ip;
    m_servers = servers;
    m_cmdMode = cmdMode;
  }

  /**
   * Creates the command that starts a TCP server listening on an address of a node.
   *
   * @param node the node
   * @param ip the address to listen on
   * @return the server command
   */
  public static TCPConCommand getTCPServerCommand(String node, String ip)
  {
    String[] args = new String[] { "-tcp", "-listen", ip };
    return new TCPConCommand(node, ip, new String[0], args, CmdMode.SERVER);
  }

  /**
   * Creates the command that connects from an address of a node to TCP servers.
   *
   * @param node the node
   * @param ip the address to connect from
   * @param servers the servers, each as "ip:port"
   * @return the client command
   */
  public static TCPConCommand getTCPClientCommand(String node, String ip, String[] servers)
  {
    StringBuffer serverList = new StringBuffer();
    for (String server : servers)
    {
      if (serverList.length() > 0)
      {
        serverList.append(",");
      }
      serverList.append(server);
    }
    String[] args = new String[] { "-tcp", "-connect", ip, serverList.toString() };
    return new TCPConCommand(node, ip, servers, args, CmdMode.CLIENT);
  }

  /**
   * Gets the process id of the TCP server.
   *
   * @return the pid on success; -1 on failure
   */
  public int getPid()
  {
    return getServerField(0);
  }

  /**
   * Gets the port the TCP server listens on.
   *
   * @return the port on success; -1 on failure
   */
  public int getPort()
  {
    return getServerField(1);
  }

  /**
   * Gets the result of starting the TCP server: status 1 when the server runs, 2 otherwise.
   *
   * @return the result of the node
   */
  public Result getTCPServerResult()
  {
    Result result = new Result(getNodeName());
    if (m_cmdMode == CmdMode.SERVER && getPid() >= 0 && getPort() >= 0)
    {
      result.setStatus(Result.OPERATION_SUCCESSFUL);
    }
    else
    {
      Trace.out("TCP server on node " + getNodeName() + " with ip " + m_ip + " did not start");
      result.setStatus(Result.OPERATION_FAILED);
      addErrors(result);
    }
    return result;
  }

  /**
   * Gets the result of the connection from this client to the server on an address: status 1
   * when the connection succeeded, 2 otherwise.
   *
   * @param serverIp the address of the server
   * @return the result, or null if the client was not given a server on that address
   */
  public Result getTCPConnectStatus(String serverIp)
  {
    if (m_cmdMode != CmdMode.CLIENT)
    {
      Trace.out("WRONG mode. it should be called on getTCPClientCommand() object. m_cmdMode="
        + m_cmdMode);
      return null;
    }
    boolean requested = false;
    for (String server : m_servers)
    {
      if (server.startsWith(serverIp + ":"))
      {
        requested = true;
      }
    }
    if (!requested)
    {
      return null;
    }

    Result result = new Result(getNodeName());
    result.setStatus(Result.OPERATION_FAILED);
    String output = getOutput();
    if (getStatus() && output != null)
    {
      for (String entry : output.trim().split(","))
      {
        int eq = entry.lastIndexOf('=');
        if (eq > 0 && entry.substring(0, eq).trim().startsWith(serverIp + ":")
            && "1".equals(entry.substring(eq + 1).trim()))
        {
          result.setStatus(Result.OPERATION_SUCCESSFUL);
        }
      }
    }
    if (result.getStatus() != Result.OPERATION_SUCCESSFUL)
    {
      Trace.out("TCP connection from " + m_ip + " on node " + getNodeName() + " to " + serverIp
        + " failed");
      addErrors(result);
    }
    return result;
  }

  private int getServerField(int index)
  {
    if (m_cmdMode == CmdMode.SERVER && getStatus() && getOutput() != null)
    {
      String[] fields = getOutput().trim().split(",");
      if (fields.length == 2)
      {
        try
        {
          return Integer.parseInt(fields[index].trim());
        }
        catch (NumberFormatException nfe)
        {
          Trace.out("NumberFormatException: " + nfe.getMessage());
        }
      }
    }
    return -1;
  }

  private void addErrors(Result result)
  {
    // the reason that the helper gave (CV_ERR), or the failure to run it
    String error = (getError() != null) ? getError() : getErrorString();
    if (error != null && error.trim().length() > 0)
    {
      result.addErrorDescription(new ErrorDescription(error));
    }
  }
}
