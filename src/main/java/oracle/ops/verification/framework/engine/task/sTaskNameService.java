/*
 * Checks, on Unix-like systems only, that a SCAN name resolves to the same addresses through
 * nslookup and through the local resolver reached by InetAddress.getAllByName. performTask first
 * runs an nsswitch child task under the parent task and merges its results, reading the first
 * hosts line to see whether DNS is searched before NIS. It then collects nslookup addresses from a
 * plain and an AAAA query, compares them with the resolver's addresses, writes one report row per
 * address and records failures. getNSLookupIPAddrs parses nslookup output with help from
 * isContinuationLine and getInetAddress, and needs m_cmdsUtil, which performTask sets first.
 */
package oracle.ops.verification.framework.engine.task;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.framework.util.sCommandsUtil;

public class sTaskNameService extends TaskNameService
{
  /**
   * Nodes checked; must hold at least one entry, since the nsswitch result is read from
   * m_nodeList[0].
   */
  private String[] m_nodeList = null;
  private String   m_scanName = null;
  private sCommandsUtil m_cmdsUtil = null;
  /**
   * Parent task: it receives the nsswitch child task, the success status and some error statuses.
   */
  private TaskNameService m_taskNS = null;

  /**
   * Messages are looked up by id, "Prvf" ids from this bundle and "Prvg" ids from s_gMsgBundle.
   */
  private MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
  private MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  final static String LSEP = System.getProperty("line.separator");

  /**
   * Stores the given references as they are; nothing runs until performTask.
   */
  public sTaskNameService(String[] nodeList, String scanName, TaskNameService taskNS)
  {
    this.m_nodeList = nodeList;
    this.m_scanName = scanName;
    this.m_taskNS = taskNS;
  }

  @Override
  public boolean performTask()
  {
    String nameServiceHost = null;
    boolean DNSbeforeNIS = false;
    HashSet<InetAddress> nsIPAddrs = new HashSet<InetAddress>();
    // Must be set before either getNSLookupIPAddrs call, which builds its command from it.
    m_cmdsUtil = new sCommandsUtil();
    String hostsLine = null;
    if (Trace.isTraceEnabled())
    {
      Trace.out("ENTRY: scan name '" + m_scanName + "'");
    }

    String osName = VerificationUtil.getCurrentOS().toLowerCase();

    NativeSystem nativeSystem = new SystemFactory().CreateSystem();

    // This check is not meant for Windows platforms.
    if (!nativeSystem.isUnixSystem())
      return true;

    // print a line for name service check for this scan name
    ReportUtil.sureprintln(LSEP+
                            s_msgBundle.getMessage("4655", false, new String[] { m_scanName }));


    // The child sits one level below the parent, takes its name from message 2061 and is
    // registered on the parent before it runs.
    sTaskNameServiceSwitch taskNSS = new sTaskNameServiceSwitch(m_nodeList);
    taskNSS.setChildTaskLevel( m_taskNS.getChildTaskLevel().intValue()+1);
    String taskNameStr = s_gMsgBundle.getMessage("2061", false);
    taskNSS.setElementName(taskNameStr);
    m_taskNS.addChildTask(taskNSS);

    Task previousTaskReference = null;

    // The report's task reference points at the parent while the child runs and is restored after,
    // so later output attaches to the earlier task.
    previousTaskReference = ReportUtil.setTaskReference(m_taskNS);
    boolean isOkNSS = taskNSS.perform();

    // get the resultset for nsswitch
    ResultSet nssResultSet  = taskNSS.getResultSet();

    // reset to the previous task reference
    ReportUtil.setTaskReference(previousTaskReference);

    // upload the resultset to the parent resultset
    m_resultSet.uploadResultSet(nssResultSet);

    // if the check for nsswitch file fails, then just return failure.
    // as we cannot determine the sequence of search of DNS and NIS
    if(!isOkNSS)
      return false;

    // get the resultinfoset
    Vector resInfoSet = nssResultSet.getResult(m_nodeList[0]).getResultInfoSet();
    // Only the first result line of the first node is used; with no lines hostsLine stays null.
    if(resInfoSet != null && resInfoSet.size() > 0)
    {
      // get the 1st line of the output
      hostsLine = (String)resInfoSet.get(0);
    }

    Trace.out("hostsLine="+hostsLine);

    //
    // check to see which comes first DNS or NIS
    //
    int foundDNS = 0;
    int foundNIS = 0;
    String searchStr = "dns";

    // On AIX the hosts entry names DNS as "bind" rather than "dns".
    if(osName.contentEquals("aix"))
      searchStr = "bind";

    // An empty string makes both indexOf calls return -1, so DNSbeforeNIS stays false.
    if(hostsLine == null)
      hostsLine = new String();

    foundNIS = hostsLine.indexOf("nis");
    foundDNS = hostsLine.indexOf(searchStr);

    // DNS counts as first when it comes before NIS or NIS is absent. Example: "hosts: files dns
    // nis" gives dns at 13 and nis at 17, so true; "hosts: files nis" gives false. indexOf matches
    // substrings, so any word containing "nis" counts.
    if((foundNIS != -1 && foundDNS != -1 && foundDNS < foundNIS)
       || (foundDNS != -1 && foundNIS == -1))
      DNSbeforeNIS = true;

    Trace.out(5,"DNSbeforeNIS is: "+DNSbeforeNIS);

    try
    {
      // nslookup runs only on this local node; every result below is keyed by its name.
      nameServiceHost = VerificationUtil.getLocalHost();
    }
    catch(UnknownHostException uhe)
    {
      Trace.out("UNKNOWNHOSTEXCEPTION: Local node not found: " + uhe.getMessage());
      // Failure here marks every node with status 2 on the parent's result set and stops the task.
      String errMsg = s_msgBundle.getMessage("0002", true);
      ErrorDescription errorDesc = new ErrorDescription(errMsg);
      (m_taskNS.getResultSet()).addResult(m_nodeList, 2);
      (m_taskNS.getResultSet()).addErrorDescription(m_nodeList, errorDesc);
      ReportUtil.printError(errMsg);
      return false;
    }

    //
    // check for the scan name in nameservice
    //
    nsIPAddrs.addAll(getNSLookupIPAddrs(nameServiceHost, false));
    // The HashSet merges the plain and AAAA results, so an address returned by both queries is
    // compared once.
    nsIPAddrs.addAll(getNSLookupIPAddrs(nameServiceHost, true));

    // An empty nslookup result is recorded but does not stop the task, so each resolver address
    // later gets a failed row.
    if(nsIPAddrs.size()==0)
    {
      ErrorDescription errDesc = new ErrorDescription("1101", new String[] { m_scanName }, s_gMsgBundle);
      ReportUtil.printError(errDesc.getErrorMessage());
      // if we were not able to resolve the scan name, record an error.
      m_resultSet.addResult(nameServiceHost, 3);
      m_resultSet.addErrorDescription(errDesc);
    }

    //
    // check for the scan name in NIS
    //
    InetAddress[] addrList = null;

    try
    {
      // If the resolver cannot resolve the name, the task stops with status 2 and writes no report
      // rows.
      addrList =  InetAddress.getAllByName(m_scanName);
    }
    catch (UnknownHostException uhe)
    {
      Trace.out("UNKNOWNHOSTEXCEPTION: InetAddress.getAllByName() failed: " + uhe.getMessage());
      ErrorDescription errDesc = new ErrorDescription("1101", new String[] { m_scanName }, s_gMsgBundle);
      m_resultSet.addResult(nameServiceHost, 2);
      m_resultSet.addErrorDescription(errDesc);
      return false;
    }

    // A mutable copy, so matched addresses can be removed, leaving only resolver-only addresses
    // for the second loop.
    List<InetAddress> inetIPAddrs = new ArrayList<InetAddress>();

    for (InetAddress inetAddr : addrList)
    {
      Trace.out(5,"Adding inAddr: '" + inetAddr + "'");
      inetIPAddrs.add(inetAddr);
    }


    String comment;
    String status;

    ReportUtil.writeColHeaders(ReportUtil.SCANNAME,
                               ReportUtil.IPADDR,
                               ReportUtil.STATUS,
                               ReportUtil.COMMENT);

    boolean diffDNSNIS = false;
    List<InetAddress> track_nsIPAddrs = new ArrayList<InetAddress>();

    track_nsIPAddrs.addAll(nsIPAddrs);

    for (InetAddress ipAddr : nsIPAddrs)
    {
      Trace.out(5,"Checking ipAddr: '" + ipAddr + "'");
      // Example: nslookup gives {a, b}, resolver gives {b, c}: b passes and is removed, a fails
      // with comment 4659, and c is left for the loop below with 4660.
      if (inetIPAddrs.size()!=0 && inetIPAddrs.contains(ipAddr))
      {
        comment = new String("");//no comments for passed output
        status =  ReportUtil.PASSED;

        ReportUtil.writeRecord(m_scanName, ipAddr.getHostAddress(), status, comment);
        track_nsIPAddrs.remove(ipAddr);
        inetIPAddrs.remove(ipAddr);
        Trace.out(5,"Match DNS and NIS entry: '" + ipAddr + "'");
      }
      else
      {
        Trace.out(5,"DNS and NIS do not match for: '" + ipAddr + "'");
        comment = s_msgBundle.getMessage("4659", false);
        status = ReportUtil.FAILED;
        ReportUtil.writeRecord(m_scanName, ipAddr.getHostAddress(), status, comment);
        diffDNSNIS = true;
        track_nsIPAddrs.remove(ipAddr);
        ErrorDescription errDesc = new ErrorDescription("4657",
                                           new String[] {m_scanName, ipAddr.getHostAddress()},
                                           s_msgBundle);
        m_resultSet.addResult(nameServiceHost, 3);
        m_resultSet.addErrorDescription(errDesc);
        // In verbose mode the failed row already shows the problem, so the message is printed only
        // otherwise.
        if (!ReportUtil.isVerbose())
        {
          ReportUtil.printError(errDesc.getErrorMessage());
        }
      }
    }

    // Addresses left here came from the resolver but not from nslookup.
    for ( InetAddress nisAddr : inetIPAddrs)
    {
      Trace.out(5,"No DNS entry for NIS: '" + nisAddr + "'");
      comment = s_msgBundle.getMessage("4660", false);
      status = ReportUtil.FAILED;
      ReportUtil.writeRecord(m_scanName, nisAddr.getHostAddress(), status, comment);
      diffDNSNIS = true;
      ErrorDescription errDesc = new ErrorDescription("4657",
                                             new String[] {m_scanName, nisAddr.getHostAddress()},
                                             s_msgBundle);
      m_resultSet.addResult(nameServiceHost, 3);
      m_resultSet.addErrorDescription(errDesc);
      ReportUtil.printError(errDesc.getErrorMessage());
    }

    //
    //  Report the differences between NIS and DNS
    //
    if(diffDNSNIS)
    {
      ErrorDescription errDesc;
      // The summary message depends on search order: 4664 with the scan name when DNS is searched
      // first, otherwise 4663.
      if(!DNSbeforeNIS)
        errDesc = new ErrorDescription("4663", s_msgBundle);
      else
        errDesc = new ErrorDescription("4664", new String[] { m_scanName }, s_msgBundle);

      // The mismatch is marked with status 3 for every node on this task's own result set.
      m_resultSet.addResult(m_nodeList, 3);
      m_resultSet.addErrorDescription(m_nodeList, errDesc);
      ReportUtil.printError(errDesc.getErrorMessage());

      return false;
    }

    // all checks should be successful by now.

    (m_taskNS.getResultSet()).addResult(m_nodeList, 1);
    // Success status 1 goes to the parent's result set for every node, while the failures above go
    // to this task's own result set.
    return true;
  } // end of performTask

  /**
    * Method to get the list of valid IP address as returned by the
    * nslookup command
   *
   */
  private List<InetAddress> getNSLookupIPAddrs(String nameServiceHost, boolean bAAAARecord)
  {
    GlobalExecution globalExec = new GlobalExecution();
    List<InetAddress> nsIPAddrs = new ArrayList<InetAddress>();
    ResultSet nameSrvcRsltSet = new ResultSet();
    String cmdSpec = null;

    // The AAAA query adds -type=AAAA so IPv6 records are returned.
    if(bAAAARecord)
    {
      cmdSpec = m_cmdsUtil.getNslookup() + " -type=AAAA " + m_scanName;
    }
    else
    {
     cmdSpec = m_cmdsUtil.getNslookup() + " " + m_scanName;
    }

    if(Trace.isTraceEnabled())
    {
      Trace.out("Running CMD: " + cmdSpec + "\n on Node: " + nameServiceHost);
    }

    // The command runs on one node only; its output is fetched by that node's name.
    Hashtable nsLookupOutput = globalExec.runExeWithOutput(new String[] {nameServiceHost},
                                                           cmdSpec,
                                                           nameSrvcRsltSet);
    String output = (String)nsLookupOutput.get(nameServiceHost);
    // The raw output carries both the command's text and its exit status, split apart here.
    String cmdOutput = VerificationUtil.fetchVerificationValue(output);
    String exitStat = VerificationUtil.fetchVerificationResult(output);

    // A missing or non-zero exit status returns an empty list.
    if(exitStat != null && exitStat.contentEquals("0"))
    {
      Trace.out(5,"nslookup command succeeded");
      // The output of this nslookup, will have many lines, of which, we
      // treat names and addresses, separated by a space as valid entries.
      String[] nsLookupOutputLines = VerificationUtil.string2strArr(cmdOutput, VerificationUtil.LINE_SEPARATOR);
      for(int i=0; i<nsLookupOutputLines.length; i++)
      {
        String outLine = nsLookupOutputLines[i];
        Trace.out(5, "nslookup outputLine: \n" + outLine);
        StringTokenizer st2 = new StringTokenizer(outLine);
        String lineTag = st2.nextToken();
        Trace.out(5,"Looking for 'Name:' in '" + lineTag + "'");
        // A "Name:" line starts a record; the name is matched by prefix, so "Name:
        // scan.example.com" matches a scan name of "scan".
        if(lineTag.startsWith("Name:") &&
            st2.hasMoreTokens())
        {
          String name = st2.nextToken();
          if(name.startsWith(m_scanName))
          {
            // The address is expected on the next line; advancing i here makes the outer loop skip
            // that line.
            String outLine2 = nsLookupOutputLines[++i];
            Trace.out(5,"nslookup outputLine2: \n" + outLine2);
            StringTokenizer st3 = new StringTokenizer(outLine2);
            lineTag = st3.nextToken();

            Trace.out(5,"Looking for 'Address:' in '" + lineTag + "'");
            if(lineTag.startsWith("Address:"))
            {
              String lineVal = st3.nextToken();
              Trace.out(5,"Adding name: '" + name +
                        "' and IP addr: '" + lineVal + "' from nslookup");
              // A single "Address:" line gives one address, parsed by getInetAddress.
              nsIPAddrs.add(getInetAddress(lineVal));
            }
            // special handling for AIX: On this platform nslookup could return
            // all the addresses after "Addresses:" in one line without spaces
            // in between them, or one address per line, or a comma separated
            // list spread over several lines.
            else if(lineTag.startsWith("Addresses:"))
            {
              // Becomes true once a token on the current line has another token after it, which
              // means addresses there are separated by spaces.
              boolean checkForNoSpaces = false;
              // Reads the rest of the "Addresses:" line, then each following indented line that
              // isContinuationLine accepts.
              while(st3.hasMoreTokens() || isContinuationLine(nsLookupOutputLines, i))
              {
                if(!st3.hasMoreTokens())
                {
                  // Moving to a continuation line resets the flag, since each line may use a
                  // different layout.
                  st3 = new StringTokenizer(nsLookupOutputLines[++i]);
                  checkForNoSpaces = false;
                }
                String lineVal = st3.nextToken();
                if (st3.hasMoreTokens())
                {
                    checkForNoSpaces = true;
                }

                String ipVal = null;
                // eliminate the trailing comma, to get just the IP address
                // from the token, then add it.
                int commaPos = lineVal.indexOf(",");
                if(commaPos != -1)
                {
                    ipVal = lineVal.substring(0,commaPos);
                }
                else
                {
                    ipVal = lineVal;
                }
                if (!checkForNoSpaces && !st3.hasMoreTokens() )
                {
                    // the nslookup returned the list of addresses without spaces in between
                    // split the line based on commas.
                    checkForNoSpaces = true;
                    String addrList = lineVal;
                    StringTokenizer st4 = new StringTokenizer(addrList, ",");
                    while (st4.hasMoreTokens())
                    {
                        ipVal = st4.nextToken();
                        Trace.out(5,"Adding name: '" + name +
                            "' and IP addr: '" + ipVal + "' from nslookup");
                        nsIPAddrs.add(getInetAddress(ipVal));
                    }
                }
                else
                {
                    Trace.out(5,"Adding name: '" + name +
                              "' and IP addr: '" + ipVal + "' from nslookup");
                    nsIPAddrs.add(getInetAddress(ipVal));
                }
              }
            }
          }
        }
        // If DNS returns an IPV6 address, we need to do the check
        // done for IPv4 comparision
        else if(lineTag.startsWith(m_scanName) && st2.hasMoreTokens())
        {
          // Handles lines that begin with the scan name, such as "scan has AAAA address fd00::1"
          // or "scan IPv6 address = fd00::1", where the fourth term is the address.
          String term1 = st2.hasMoreTokens()?st2.nextToken():null;
          String term2 = st2.hasMoreTokens()?st2.nextToken():null;
          String term3 = st2.hasMoreTokens()?st2.nextToken():null;
          String term4 = st2.hasMoreTokens()?st2.nextToken():null;
          if ((term1!=null)&&(term2 != null)&&(term3!=null)&&(term4 != null) &&
              term1.equals("has") && term2.equals("AAAA") && term3.equals("address")
              )
          {
            Trace.out("Adding IP addr: '"+ term4 +"' from nslookup");
            nsIPAddrs.add(getInetAddress(term4));
          }
          // for Windows
          else if ((term1!=null)&&(term2 != null)&&(term3!=null)&&(term4 != null) &&
              term1.equals("IPv6") && term2.equals("address") && term3.equals("=")
              )
          {
            Trace.out("Adding IP addr: '"+ term4 +"' from nslookup");
            nsIPAddrs.add(getInetAddress(term4));
          }
          else
          {
              // Any other line that starts with the scan name is only traced and adds nothing.
              Trace.out("could not understand : "+lineTag);
          }
        }
      }
    }
    // Holds each address parsed from the Name/Address lines and the AAAA lines, in output order.
    return nsIPAddrs;
  }
  /**
   * Tells whether the line after index i is an indented, non-empty line that continues
   * the address list of the line at index i.
   */
  private static boolean isContinuationLine(String[] lines, int i)
  {
    // The last line has nothing after it to continue its list.
    if(i+1 >= lines.length)
      return false;
    String next = lines[i+1];
    return next.length() > 0 && Character.isWhitespace(next.charAt(0))
           && next.trim().length() > 0;
  }

  private InetAddress getInetAddress(String ipVal)
  {
    InetAddress retVal=null;
    try
    {
      // The value is an address literal taken from nslookup output; on an UnknownHostException the
      // failure is traced and null is returned.
      retVal=InetAddress.getByName(ipVal);
    }
    catch(UnknownHostException uhEx)
    {
      Trace.out("UnknownHostException occured while doing InetAddress.getByName with name "+ipVal);
    }
    return retVal;
  }
}
