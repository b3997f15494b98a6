/*
 * Runs an all-pairs TCP connectivity check across the networks of one subnet. Each network gets an
 * index that ties together its node, IP address, server pid, server port and results in parallel
 * arrays. Callers run runTCPServers first, then runTCPClients, and killTCPServers to stop the
 * servers that started; isAllSuccess and toString read what those calls stored. Cell [i][j] of the
 * connect matrix holds the result of the client on network i connecting to the server on network
 * j.
 */
package oracle.ops.verification.framework.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import oracle.cluster.verification.command.TCPConCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;

public class TCPMatrix 
{

  private String[] m_nodeList           = null;  
  private String[] m_ipAddr             = null;
  private int[]    m_serverPID          = null;
  private int[]    m_serverPort         = null;
  private Result[] m_rsServer           = null;
  private Result[] m_rsKill             = null;
  private Result[][] m_rsConnectStatus = null;
  private String   m_subnet            = null;

  /**
   * The iteration order of the given set fixes each network's index here, and every later array
   * keeps that order. All arrays take the set's size, so an empty set gives zero-length arrays,
   * and isAllSuccess then returns true.
   */
  TCPMatrix(Set<NetworkInfo> networksInSubnet, String subnet) 
   {

    Set<NetworkInfo> networks = networksInSubnet;
    int networksSize = networks.size();
    m_nodeList     = new String[networksSize];
    m_ipAddr       = new String[networksSize];
    m_serverPID    = new int[networksSize];
    m_serverPort   = new int[networksSize];
    m_rsServer     = new Result[networksSize];
    m_rsConnectStatus = new Result[networksSize][networksSize];
    m_rsKill = new Result[networksSize];
    int i = 0;
    for ( NetworkInfo network : networks ) 
     {

      m_nodeList[i]     = network.getNodeName();
      m_ipAddr[i]      = network.getIPAsString();
      i++;

    }

    m_subnet           = subnet;

  }

  TCPMatrix(Subnet subnet) 
   {

    // Copying into a HashSet drops networks that are equal by equals(), so the arrays can be
    // shorter than subnet.getNumberOfNetworks().
    Set<NetworkInfo> networks = new HashSet<NetworkInfo>();
    Collection<NetworkInfo> networksOnSubnet = subnet.getNetworks();
    networks.addAll(networksOnSubnet);
    int networksSize = networks.size();
    m_nodeList     = new String[networksSize];
    m_ipAddr       = new String[networksSize];
    m_serverPID    = new int[networksSize];
    m_serverPort   = new int[networksSize];
    m_rsServer     = new Result[networksSize];
    m_rsConnectStatus = new Result[networksSize][networksSize];
    m_rsKill = new Result[networksSize];
    int i = 0;
    for ( NetworkInfo network : networks ) 
     {

      m_nodeList[i]     = network.getNodeName();
      m_ipAddr[i]      = network.getIPAsString();
      i++;

    }

    m_subnet           = subnet.getSubnet();

  }

  void runTCPServers() 
   {


      TCPConCommand[] cmdTCPSrvs = new TCPConCommand[m_ipAddr.length];

      for (int i = 0; i < m_ipAddr.length; i++) {
          cmdTCPSrvs[i] = TCPConCommand.getTCPServerCommand(m_nodeList[i],m_ipAddr[i]);
      }

      ResultSet rs = new ResultSet();
      // All server commands go out in one batch. The pid, port and server result are read back per
      // index only after submit returns.
      new GlobalHandler().submit(cmdTCPSrvs, 0, rs);

      for (int i = 0; i < m_ipAddr.length; i++) 
       {

          m_serverPID[i] = cmdTCPSrvs[i].getPid();
          m_serverPort[i] = cmdTCPSrvs[i].getPort();
          m_rsServer[i] = cmdTCPSrvs[i].getTCPServerResult();

    }


  }

  void runTCPClients() 
   {

    TCPConCommand[] cmdTCPClnt = new TCPConCommand[m_ipAddr.length];
    Collection<String> tcpServs = new ArrayList<String>();
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
      if (m_rsServer[i].getStatus() == 1) 
       {
        tcpServs.add(m_ipAddr[i] + ":" + m_serverPort[i]);
      } 
      else 
       {
        Trace.out("TCP Server is not started on node "+ m_nodeList[i]
            +" with ip address "+ m_ipAddr[i]);
      }
    }

    // Every client gets the same server list. That includes a client whose own server failed, and
    // a list that contains the client's own server.
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
      cmdTCPClnt[i] = TCPConCommand.getTCPClientCommand(m_nodeList[i], m_ipAddr[i], tcpServs.
          toArray(new String[0]));
    }


    ResultSet rs = new ResultSet();
    new GlobalHandler().submit(cmdTCPClnt, 0, rs);


    // Every pair is filled, including i equal to j, by asking client i for its status against IP
    // j. A server that was left off the list still gets a cell holding whatever the client command
    // reports for that IP.
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
      for (int j = 0; j < m_ipAddr.length; j++) 
       {
        m_rsConnectStatus[i][j] = cmdTCPClnt[i].getTCPConnectStatus(m_ipAddr[j]);
      }
    }


  }

  void killTCPServers() 
   {

    VerificationCommand cmd = null;
    Collection<VerificationCommand> cmdKillList = new ArrayList<VerificationCommand>();

    // Only servers with status 1 get a kill command, which names their pid on their own node. The
    // batch is submitted even when the list is empty.
    for (int i = 0; i < m_ipAddr.length; i++) 
     {

      if (m_rsServer[i].getStatus() == 1) 
       {

        Trace.out("Creating kill command to kill server " + m_ipAddr[i] 
            + ":" + m_serverPort[i] + " with pid " + m_serverPID[i]+ " running on node "+ m_nodeList[i]);
        cmd = new VerificationCommand(m_nodeList[i], new String[] { "-killproc", String.valueOf(m_serverPID[i]) }, null);
        cmdKillList.add(cmd);

      }

    }

    ResultSet rs = new ResultSet();
    new GlobalHandler().submit(cmdKillList.toArray(new VerificationCommand[0]), 0, rs);

  }

  public boolean isAllSuccess() 
   {
    // The servers are checked first. The method returns false at the first server with no result,
    // meaning runTCPServers was not run, or with a status other than 1.
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
      if (m_rsServer[i] == null) 
       {
        Trace.out("looks like runServer on me is not called");
        return false;
      }
      else if (m_rsServer[i].getStatus() != 1) 
       {
        Trace.out("TCP server on node " + m_nodeList[i] + " with ip address " +  m_ipAddr[i] + " is failed");
        return false;
      }

    }
    // Every cell, the diagonal included, must be non-null with status 1. A single failed pair
    // makes the whole check fail.
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
      for (int j = 0; j < m_ipAddr.length; j++) 
       {
        if (m_rsConnectStatus[i][j] == null
            || m_rsConnectStatus[i][j].getStatus() != 1) 
         {
          Trace.out(m_ipAddr[i] + "[" + m_nodeList[i] + "]-->" + 
                m_ipAddr[j]+ '[' + m_nodeList[j] + "]:" + m_serverPort[j]+ "is failed");
          return false;
        }
      }
    }
    return true;
  }

  /**
   * The getters return the internal arrays themselves, so a caller that writes into one changes
   * this matrix.
   */
  public String[] getIPAddresses() 
   {
    return m_ipAddr;
  }

  public String[] getNodes() 
   {
    return m_nodeList;
  }

  public Result[] getTCPServerResuls() 
   {
    return m_rsServer;
  }

  public Result[][] getTCPConMatrix() 
   {
    return m_rsConnectStatus;
  }

  public String getSubnet() 
   {
    return m_subnet;
  }

  @Override
  public String toString() 
   {

    StringBuilder b = new StringBuilder("\nTCP Servers in the frmt: IPAddress[Node]:Port --- Result.Trace()\n");
    for (int i = 0; i < m_ipAddr.length; i++) 
     {

      b.append(m_ipAddr[i] + '[' + m_nodeList[i] + "]:" + m_serverPort[i] + "----");
      if (m_rsServer[i] == null) 
       {
        b.append("SERVER NOT STARTED");
      }
      else 
       {
        b.append(m_rsServer[i].traceResultInfo());
      }

          b.append("\n---------------------------------------------------------------\n");
    
    }

    b.append("\nConnectivity status frmt : IPAddress[Node]-->IPAddress[Node]:Port ====> Result Trace() \n");
    for (int i = 0; i < m_ipAddr.length; i++) 
     {
        for (int j = 0; j < m_ipAddr.length; j++) 
         {
            b.append(m_ipAddr[i] + '[' + m_nodeList[i] + "]-->");
            b.append(m_ipAddr[j] + '[' + m_nodeList[j] + "]:" + m_serverPort[j] + "=====>");
            // The server is checked before the cell, so a server that never started is reported as
            // such instead of as a missing connect result.
            if (m_rsServer[j] == null) 
             {
                b.append("SERVER NOT STARTED");
            }
            else if (m_rsConnectStatus[i][j] == null) 
             {
                b.append("call runTCPClient() function on me to verify connectivity");
            }
            else 
             {
                b.append(m_rsConnectStatus[i][j].traceResultInfo());
            }

                b.append("\n---------------------------------------------------------------\n");
            
      }
    
    }
    return b.toString();
  }


}
