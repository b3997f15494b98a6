package oracle.ops.verification.framework.util;

import java.util.Map;
import java.util.Vector;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationResultSet;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunGenericRootCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;

/**
 * Root automation: runs the checks and commands that need the super user, as root with root's
 * password or through sudo or pbrun. The method and credentials are given through the API
 * (setRootExecutionInfo) or on the command line (-method root|sudo|pbrun, with -user and
 * -location for sudo and pbrun; the password is then read from the console on first use). Without
 * either, root execution is not configured.
 */
public class RootAutomationUtility
{
  /** The timeout, in seconds, of the checks that are not given one. */
  private static final int DEFAULT_TIMEOUT = 1000;
  /** The user the ROOT method logs in as. */
  private static final String ROOT_USER = "root";
  /** The command whose output, the effective user id, tells whether a command runs as root. */
  private static final String ID_COMMAND = "/usr/bin/id";
  private static final String ROOT_UID = "0";

  private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  private static MessageBundle s_pMsgBundle = VerificationUtil.getMessageBundle("Prvp");
  /** The errors of the nodes where the last root privileges check failed. */
  private static String s_rootPrivilegesErrors = "";

  /**
   * Tells whether root execution is configured: a method was given through the API or on the
   * command line.
   *
   * @return true when root execution is configured
   */
  public static synchronized boolean isRootExecutionConfigured()
  {
    return RootUserCredentials.isSet()
      || VerificationUtil.isStringGood(CVUVariables.getValue(CVUVariableConstants.CONFIG_METHOD));
  }

  /**
   * Returns the root execution settings in force. Settings given on the command line are read in
   * on the first call, with the password read from the console.
   *
   * @return the root execution settings
   * @throws RootAutomationNotConfiguredException if no root execution method was given, or the
   *         settings of the command line cannot be used
   */
  public static synchronized RootUserCredentials getRootExecutionInfo()
    throws RootAutomationNotConfiguredException
  {
    if (!RootUserCredentials.isSet())
    {
      loadCommandLineSettings();
    }
    return new RootUserCredentials();
  }

  /**
   * Reads the root execution settings of the command line: the method, the user and location for
   * sudo and pbrun, and the password from the console.
   */
  private static void loadCommandLineSettings() throws RootAutomationNotConfiguredException
  {
    String methodStr = CVUVariables.getValue(CVUVariableConstants.CONFIG_METHOD);
    if (!VerificationUtil.isStringGood(methodStr))
    {
      Trace.out("No root execution method given");
      throw new RootAutomationNotConfiguredException(s_gMsgBundle.getMessage("9018", false));
    }
    ConfigurationSetup.ConfigMethod method;
    try
    {
      method = ConfigurationSetup.ConfigMethod.valueOf(methodStr.trim().toUpperCase());
    }
    catch (IllegalArgumentException iae)
    {
      Trace.out("Unknown root execution method " + methodStr);
      throw new RootAutomationNotConfiguredException(s_gMsgBundle.getMessage("9018", false));
    }

    String user = ROOT_USER;
    String location = null;
    String readFailedMsgId = "1049";
    if (method != ConfigurationSetup.ConfigMethod.ROOT)
    {
      user = CVUVariables.getValue(CVUVariableConstants.SUDO_USER);
      if (!VerificationUtil.isStringGood(user))
      {
        user = System.getProperty("user.name");
      }
      location = CVUVariables.getValue(CVUVariableConstants.SUDO_PBRUN_LOC);
      if (!VerificationUtil.isStringGood(location))
      {
        location = VerificationUtil.getSudoPbrunLocationFromConfigFile(method);
      }
      readFailedMsgId = (method == ConfigurationSetup.ConfigMethod.SUDO) ? "1050" : "1051";
    }

    String password;
    try
    {
      char[] pwd = new ConsoleUtil().readPassword(
        s_gMsgBundle.getMessage("9002", false, new String[] { user }));
      if (pwd == null)
      {
        throw new ConsoleUtilException("No password was entered");
      }
      password = new String(pwd);
    }
    catch (ConsoleUtilException cue)
    {
      Trace.out("Reading the password of user " + user + " failed: " + cue.getMessage());
      throw new RootAutomationNotConfiguredException(
        s_pMsgBundle.getMessage(readFailedMsgId, true, new String[] { methodStr, user })
        + VerificationUtil.LSEP + cue.getMessage());
    }
    RootUserCredentials.setCredentials(method, new UserInfo(user, password), location);
  }

  /**
   * Puts root execution settings in force.
   *
   * @param execMode the root execution method
   * @param creds the credentials for that method
   * @param location the sudo or pbrun executable; null for the ROOT method
   */
  public static synchronized void setRootExecutionInfo(ConfigurationSetup.ConfigMethod execMode,
                                                       UserInfo creds, String location)
  {
    RootUserCredentials.setCredentials(execMode, creds, location);
  }

  /**
   * Clears the root execution settings, those of the command line included; root execution is
   * then not configured until new settings are given.
   */
  public static synchronized void deleteRootExecutionInfo()
  {
    RootUserCredentials.clearCredentials();
    CVUVariables.clear(CVUVariableConstants.CONFIG_METHOD);
    CVUVariables.clear(CVUVariableConstants.SUDO_USER);
    CVUVariables.clear(CVUVariableConstants.SUDO_PBRUN_LOC);
  }

  /**
   * Invalidates the cached sudo credentials (the sudo timestamp) of the sudo user on the nodes,
   * so that the next sudo command asks for the password again. Nothing is done for the other
   * methods.
   *
   * @param nodeList the nodes
   * @throws VerificationException if root execution is not configured or the cache cannot be
   *         invalidated on some node
   */
  public static void invalidateSudoCredentialsCache(String[] nodeList) throws VerificationException
  {
    getRootExecutionInfo();
    if (RootUserCredentials.getRootExecutionMode() != ConfigurationSetup.ConfigMethod.SUDO)
    {
      Trace.out("Root execution method is " + RootUserCredentials.getRootExecutionMode()
                + "; there are no sudo credentials to invalidate");
      return;
    }
    ResultSet resultSet = runAsUser(nodeList, RootUserCredentials.getSudoPbrunLocation(),
                                    new String[] { "-k" },
                                    RootUserCredentials.getRootUserCredentials(),
                                    DEFAULT_TIMEOUT);
    if (!resultSet.allSuccess())
    {
      throw new VerificationException(collectErrors(nodeList, resultSet));
    }
  }

  /**
   * Checks that the root password is right on the nodes: a command run as root with it must run
   * with root's user id.
   *
   * @param nodeList the nodes
   * @param password root's password
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkRootPassword(String[] nodeList, String password)
    throws VerificationException
  {
    return checkRootPassword(nodeList, password, DEFAULT_TIMEOUT);
  }

  /**
   * Checks that the root password is right on the nodes: a command run as root with it must run
   * with root's user id.
   *
   * @param nodeList the nodes
   * @param password root's password
   * @param timeout the timeout of the check, in seconds
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkRootPassword(String[] nodeList, String password,
                                                        int timeout)
    throws VerificationException
  {
    return runAsRootCheck(nodeList, new UserInfo(ROOT_USER, password),
                          ConfigurationSetup.ConfigMethod.ROOT, null, timeout);
  }

  /**
   * Checks that the sudo executable exists on the nodes.
   *
   * @param nodeList the nodes
   * @param sudoLocation the sudo executable
   * @param username the sudo user
   * @param password the sudo user's password
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkSudoExistence(String[] nodeList, String sudoLocation,
                                                         String username, String password)
    throws VerificationException
  {
    return checkExecutableExistence(nodeList, sudoLocation, new UserInfo(username, password));
  }

  /**
   * Checks that commands run through sudo run as root on the nodes.
   *
   * @param nodeList the nodes
   * @param sudoLocation the sudo executable
   * @param username the sudo user
   * @param password the sudo user's password
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkSudoExecution(String[] nodeList, String sudoLocation,
                                                         String username, String password)
    throws VerificationException
  {
    return checkSudoExecution(nodeList, sudoLocation, username, password, DEFAULT_TIMEOUT);
  }

  /**
   * Checks that commands run through sudo run as root on the nodes.
   *
   * @param nodeList the nodes
   * @param sudoLocation the sudo executable
   * @param username the sudo user
   * @param password the sudo user's password
   * @param timeout the timeout of the check, in seconds
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkSudoExecution(String[] nodeList, String sudoLocation,
                                                         String username, String password,
                                                         int timeout)
    throws VerificationException
  {
    return runAsRootCheck(nodeList, new UserInfo(username, password),
                          ConfigurationSetup.ConfigMethod.SUDO, sudoLocation, timeout);
  }

  /**
   * Checks that the pbrun executable exists on the nodes.
   *
   * @param nodeList the nodes
   * @param pbrunLocation the pbrun executable
   * @param username the pbrun user
   * @param password the pbrun user's password
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkPbrunExistence(String[] nodeList, String pbrunLocation,
                                                          String username, String password)
    throws VerificationException
  {
    return checkExecutableExistence(nodeList, pbrunLocation, new UserInfo(username, password));
  }

  /**
   * Checks that commands run through pbrun run as root on the nodes.
   *
   * @param nodeList the nodes
   * @param pbrunLocation the pbrun executable
   * @param username the pbrun user
   * @param password the pbrun user's password
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkPbrunExecution(String[] nodeList, String pbrunLocation,
                                                          String username, String password)
    throws VerificationException
  {
    return checkPbrunExecution(nodeList, pbrunLocation, username, password, DEFAULT_TIMEOUT);
  }

  /**
   * Checks that commands run through pbrun run as root on the nodes.
   *
   * @param nodeList the nodes
   * @param pbrunLocation the pbrun executable
   * @param username the pbrun user
   * @param password the pbrun user's password
   * @param timeout the timeout of the check, in seconds
   * @return the result of each node
   * @throws VerificationException if the check cannot be run
   */
  public static VerificationResultSet checkPbrunExecution(String[] nodeList, String pbrunLocation,
                                                          String username, String password,
                                                          int timeout)
    throws VerificationException
  {
    return runAsRootCheck(nodeList, new UserInfo(username, password),
                          ConfigurationSetup.ConfigMethod.PBRUN, pbrunLocation, timeout);
  }

  /**
   * Checks that the configured root execution gives root privileges on the nodes.
   *
   * @param nodeList the nodes
   * @return true when commands run as root on every node
   * @throws RootAutomationNotConfiguredException if root execution is not configured
   */
  public static boolean validateRootPrivileges(String[] nodeList)
    throws RootAutomationNotConfiguredException
  {
    getRootExecutionInfo();
    ResultSet resultSet = runAsRootCheck(nodeList, RootUserCredentials.getRootUserCredentials(),
                                         RootUserCredentials.getRootExecutionMode(),
                                         RootUserCredentials.getSudoPbrunLocation(),
                                         DEFAULT_TIMEOUT);
    boolean valid = resultSet.allSuccess();
    s_rootPrivilegesErrors = valid ? "" : collectErrors(nodeList, resultSet);
    if (!valid)
    {
      VerificationUtil.traceAndLogError("Root privileges are not available on nodes: "
                                        + s_rootPrivilegesErrors);
    }
    return valid;
  }

  /**
   * Returns the errors of the nodes where the last root privileges check
   * (validateRootPrivileges) failed.
   *
   * @return the errors, one a line; empty when the last check passed
   */
  public static String getRootPrivilegesErrors()
  {
    return s_rootPrivilegesErrors;
  }

  /**
   * Runs the id command with root privileges on the nodes; a node passes when the command runs
   * with root's user id.
   */
  private static ResultSet runAsRootCheck(String[] nodeList, UserInfo userInfo,
                                          ConfigurationSetup.ConfigMethod method,
                                          String location, int timeout)
  {
    Trace.out("Checking root execution by " + method + " on nodes "
              + VerificationUtil.strArr2List(nodeList));
    RunGenericRootCommand rootCmd =
      new RunGenericRootCommand(nodeList, ID_COMMAND, null, new String[] { "-u" }, userInfo,
                                method, location, timeout, null);
    rootCmd.execute();
    ResultSet cmdResultSet = rootCmd.getResultSet();
    ResultSet resultSet = new ResultSet();
    for (String node : nodeList)
    {
      Result cmdResult = cmdResultSet.getResult(node);
      Result result;
      if (cmdResult == null)
      {
        result = new Result(node, 2);
        result.addErrorDescription(new ErrorDescription(
          "Running a command by " + method + " gave no result on node \"" + node + "\""));
      }
      else if (cmdResult.getStatus() != 1)
      {
        result = cmdResult;
      }
      else
      {
        String uid = firstLine(cmdResult.getResultInfoSet());
        if (ROOT_UID.equals(uid))
        {
          result = new Result(node, 1);
        }
        else
        {
          result = new Result(node, 2);
          result.addErrorDescription(new ErrorDescription(
            "A command run by " + method + " on node \"" + node
            + "\" does not run as root; its user id is " + uid));
        }
      }
      resultSet.addResult(node, result);
    }
    return resultSet;
  }

  /**
   * Checks, as the given user, that an executable exists on the nodes.
   */
  private static ResultSet checkExecutableExistence(String[] nodeList, String location,
                                                    UserInfo userInfo)
    throws VerificationException
  {
    if (!VerificationUtil.isStringGood(location))
    {
      throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                                                               new String[] { "location" }));
    }
    Trace.out("Checking that " + location + " exists on nodes "
              + VerificationUtil.strArr2List(nodeList));
    return runAsUser(nodeList, new CommandsUtil().getLs(), new String[] { location }, userInfo,
                     DEFAULT_TIMEOUT);
  }

  /**
   * Runs a command as the given user on the nodes; a node passes when the command succeeds.
   */
  private static ResultSet runAsUser(String[] nodeList, String command, String[] args,
                                     UserInfo userInfo, int timeout)
  {
    ResultSet resultSet = new ResultSet();
    String cmdStr = command + " " + VerificationUtil.strArr2List(args, " ");
    try
    {
      ExecCommandNoUserEq exec = RemoteFactory.getInstance().getExecCommandNoUserEq(userInfo);
      Map<String, CommandResult> results = exec.runCmd(command, args, nodeList, timeout);
      for (String node : nodeList)
      {
        CommandResult cmdResult = results.get(node);
        if (cmdResult != null && cmdResult.getStatus())
        {
          resultSet.addResult(node, 1);
        }
        else
        {
          resultSet.addResult(node, 2);
          resultSet.addErrorDescription(node, new ErrorDescription(
            "Command \"" + cmdStr + "\" failed on node \"" + node + "\""
            + (cmdResult == null ? "" : ": " + cmdResult.getErrorString())));
        }
      }
    }
    catch (InvalidArgsException iae)
    {
      failAll(nodeList, cmdStr, iae.getMessage(), resultSet);
    }
    catch (ExecException ee)
    {
      failAll(nodeList, cmdStr, ee.getMessage(), resultSet);
    }
    catch (CompositeOperationException coe)
    {
      failAll(nodeList, cmdStr, coe.getMessage(), resultSet);
    }
    return resultSet;
  }

  private static void failAll(String[] nodeList, String cmdStr, String reason,
                              ResultSet resultSet)
  {
    Trace.out("Command \"" + cmdStr + "\" could not be run: " + reason);
    for (String node : nodeList)
    {
      resultSet.addResult(node, 2);
      resultSet.addErrorDescription(node, new ErrorDescription(
        "Command \"" + cmdStr + "\" could not be run on node \"" + node + "\": " + reason));
    }
  }

  private static String firstLine(Vector resultInfo)
  {
    if (resultInfo == null || resultInfo.isEmpty() || resultInfo.get(0) == null)
    {
      return null;
    }
    String text = resultInfo.get(0).toString().trim();
    int eol = text.indexOf('\n');
    return (eol >= 0) ? text.substring(0, eol).trim() : text;
  }

  /**
   * Joins the errors of the failed nodes into one message.
   */
  private static String collectErrors(String[] nodeList, ResultSet resultSet)
  {
    StringBuilder errors = new StringBuilder();
    for (String node : nodeList)
    {
      Result result = resultSet.getResult(node);
      if (result == null || result.getStatus() == 1)
      {
        continue;
      }
      for (VerificationError err : result.getErrors())
      {
        if (errors.length() > 0)
        {
          errors.append(VerificationUtil.LSEP);
        }
        errors.append(err.getErrorMessage());
      }
    }
    return errors.toString();
  }
}
