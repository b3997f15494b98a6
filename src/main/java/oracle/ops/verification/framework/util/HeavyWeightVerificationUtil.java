package oracle.ops.verification.framework.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.database.DatabaseConnectInfoException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * Helpers for the heavyweight, non-interactive runs of the verification tool: runs as the
 * cluster verification resource of the clusterware, and runs from the clusterware home where no
 * one is asked for input.
 */
public class HeavyWeightVerificationUtil
{
  /** The clusterware resource of the cluster verification tool. */
  private static final String CVU_RESOURCE_NAME = "ora.cvu";
  /** Its attribute that gives the destination location; named as the system property. */
  private static final String DESTLOC_ATTRIBUTE = "CV_DESTLOC";
  /** The global alert log of the resource, in its log directory (CV_LOG_LOCATION). */
  private static final String GLOBAL_ALERT_LOG_FILE = "cvu_alert.log";

  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

  /**
   * Returns the destination location that the cluster verification resource defines for the
   * local node, read from the resource's attributes with the clusterware control tool of the CV
   * home (the resource runs from the clusterware home).
   *
   * @return the destination location, or null when the resource defines none or cannot be read
   */
  public static String getDestLocAttribute()
  {
    String crsHome = VerificationUtil.getCVHome();
    String localNode = getLocalHostName();
    try
    {
      String destLoc = new CRSCTLUtil(crsHome).getResourceParamValue(localNode,
                                                                     CVU_RESOURCE_NAME,
                                                                     DESTLOC_ATTRIBUTE);
      Trace.out("Attribute " + DESTLOC_ATTRIBUTE + " of " + CVU_RESOURCE_NAME + " on node "
                + localNode + ": '" + destLoc + "'");
      return VerificationUtil.isStringGood(destLoc) ? destLoc.trim() : null;
    }
    catch (CmdToolUtilException e)
    {
      Trace.out("Reading attribute " + DESTLOC_ATTRIBUTE + " of " + CVU_RESOURCE_NAME
                + " failed: " + e.getMessage());
      return null;
    }
  }

  /**
   * Returns the password of a database user from the connection details registered in this
   * process (DatabaseConnectInfo), as no one can be asked for it in a non-interactive run. The
   * result of the database is added to locrs: 1 when the password is known, 3 (the database is to
   * be skipped) when the registered details hold no password for this user of the database.
   *
   * @param database the unique name of the database
   * @param userName the database user
   * @param locrs the result set that gets the result of the database
   * @return the password, or null when none is registered
   * @throws CVUException if no connection details are registered at all
   */
  public static String getDBPassword(String database, String userName, ResultSet locrs)
    throws CVUException
  {
    Collection<DatabaseConnectInfo> connInfos;
    try
    {
      connInfos = DatabaseConnectInfo.getDatabaseConnectInfos();
    }
    catch (DatabaseConnectInfoException dbce)
    {
      Trace.out("No database connection details are registered: " + dbce.getMessage());
      throw new CVUException(dbce.getMessage(), dbce);
    }
    String password = null;
    for (DatabaseConnectInfo connInfo : connInfos)
    {
      if (connInfo.dbUniqueName() != null && connInfo.dbUniqueName().equalsIgnoreCase(database)
          && userName != null && userName.equalsIgnoreCase(connInfo.userName()))
      {
        password = connInfo.userPassword();
        break;
      }
    }
    Result result = new Result(database);
    if (password != null)
    {
      Trace.out("Password of user " + userName + " of database " + database + " is registered");
      result.setStatus(1);
    }
    else
    {
      Trace.out("No password of user " + userName + " of database " + database
                + " is registered; the database is skipped");
      result.setStatus(3);
      result.addErrorDescription(new ErrorDescription(
        s_gMsgBundle.getMessage("9003", true, new String[] { userName })));
    }
    locrs.addResult(database, result);
    return password;
  }

  /**
   * Writes an alert to the global alert log of the cluster verification resource: a line with
   * the time, the local node and the alert number, followed by the given lines. Outside a run as
   * the resource there is no such log and nothing is written.
   *
   * @param messageId the number of the alert
   * @param args the lines of the alert
   */
  public static void printGlobalAlertLog(int messageId, String[] args)
  {
    String logDir = System.getProperty("CV_LOG_LOCATION");
    if (!VerificationUtil.isCVUResource() || !VerificationUtil.isStringGood(logDir))
    {
      Trace.out("Not running as the cluster verification resource; alert " + messageId
                + " is not written to the global alert log");
      return;
    }
    File alertLog = new File(logDir, GLOBAL_ALERT_LOG_FILE);
    PrintWriter writer = null;
    try
    {
      writer = new PrintWriter(new FileWriter(alertLog, true));
      String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
      writer.print(stamp + " [" + getLocalHostName() + "] CVU-" + messageId + ":");
      writer.print(VerificationConstants.LSEP);
      if (args != null)
      {
        for (String arg : args)
        {
          writer.print(arg);
          writer.print(VerificationConstants.LSEP);
        }
      }
      writer.flush();
      Trace.out("Alert " + messageId + " written to " + alertLog.getPath());
    }
    catch (IOException ioe)
    {
      Trace.out("Writing to the global alert log " + alertLog.getPath() + " failed: "
                + ioe.getMessage());
    }
    finally
    {
      if (writer != null)
      {
        writer.close();
      }
    }
  }

  /**
   * Returns the short host name of the local node; this runs before the node lists are set up,
   * so it asks the system rather than the cluster. Null when the host name cannot be found.
   */
  private static String getLocalHostName()
  {
    try
    {
      String hostName = InetAddress.getLocalHost().getHostName();
      int dot = hostName.indexOf('.');
      return (dot > 0) ? hostName.substring(0, dot) : hostName;
    }
    catch (UnknownHostException uhe)
    {
      Trace.out("The local host name cannot be found: " + uhe.getMessage());
      return null;
    }
  }
}
