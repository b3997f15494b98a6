package oracle.cluster.verification.pluggable;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;

import oracle.cluster.sql.DBConnectionException;
import oracle.cluster.sql.SQLFactory;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationMessage;
import oracle.cluster.verification.VerificationMessageType;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.jdbc.rowset.OracleCachedRowSet;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.RunExeCommand;
import oracle.ops.verification.framework.command.RunGenericRootCommand;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.data.ArgType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.ExecutableType;
import oracle.ops.verification.framework.engine.factory.data.InstanceType;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.resources.PrveMsgID;

/**
 * This class represents the Pluggable Task util.
 *
 */
public class PluggableTaskUtil
{
   /**
    * s_msgBundle refers to Message Bundle
    *
    * Resource bundle to send messages.
    */
   protected static MessageBundle s_msgBundle 
                                = VerificationUtil.getMessageBundle("Prve");

   final static String LSEP = System.getProperty("line.separator");

   final static String FSEP = System.getProperty("file.separator");
  
   /**
    * Creates the PluggableTaskUtil instance for the platform.
    * 
    * @param forDarwin True if OS is Darwin else false
    * @return the Darwin specific util if forDarwin is true, else the
    *         generic util
    */
   static public PluggableTaskUtil createPluggableTaskUtil(boolean forDarwin)
   {
     if (forDarwin) {
        return new DarwinPluggableTaskUtil();
     } else {
        return new PluggableTaskUtil();
     }
   }

   /**
    * Executes the verification executable of the Pluggable Task.
    * 
    * @param nodeList Node list
    * @param vfyExecInfo Verification Executable Info
    * 
    * @return the mapped result set
    */
   public ResultSet execVerificationExecutable(
                                      String[] nodeList,
                                      ExecutableInfo vfyExecInfo)
                                        throws VerificationExecutableException
   {
     Trace.out("Starting execVerificationExecutable...");
     ResultSet resultSet =  execExecutable(nodeList, vfyExecInfo);
     return resultSet;
   }

   /**
    * Executes the executable (SQL, script or binary) of the Pluggable Task.
    * 
    * @param nodeList Node list
    * @param executableInfo Verification Executable Info
    * 
    * @return the mapped result set
    */
   public static ResultSet execExecutable(
         String[] nodeList,          
         ExecutableInfo executableInfo) throws VerificationExecutableException {
      Trace.out("Starting execExecutable...");

      // A null node list fails here with a NullPointerException, even for SQL executables that
      // never use it.
      int numOfNodes = nodeList.length;
      String delim = " ";
      ResultSet resultSet = new ResultSet();

      // SQL executables run once against ASM or a database rather than once per node, so the node
      // list plays no part in that branch.
      if (executableInfo.getExecutableType().equals(ExecutableType.SQL)) {
         resultSet = executeSQL(executableInfo);
      } else {
         Command[] cmdList = new Command[numOfNodes];
         String command = null;

         String execName = null;
         String executableArgs = null;
         List<String> execArgs = null;

         // The existence check further down needs a name, so a missing name is rejected first with
         // message 0008.
         if (executableInfo.getExecutableName() == null) {
            Trace.out("Command not available with ExecuteInfo");

            throw new VerificationExecutableException(s_msgBundle.getMessage(
                  "0008", true));
         }

         // Handles script with script extension
         execName = executableInfo.getExecutableNameWithPath();

         // Scripts are stored without an extension; the platform suffix is added here, so a script
         // "check" becomes "check.sh" on Unix and "check.bat" elsewhere.
         if(executableInfo.getExecutableType().equals(ExecutableType.SCRIPT))
         {
            command = getScriptNameWithExtension(execName);
         } 
         else 
         {
            command = execName;
         }
         
         Trace.out( "Command: " + command);

         // Check if file exists
         if(!new File(command).exists())
         {
            Trace.out("Command '" + command + "' does not exist");

            throw new VerificationExecutableException(s_msgBundle.getMessage(
                  "0007", true, new String[]{command}));
         }

         StringBuilder commandLine = new StringBuilder();
         commandLine.append(command);

         List<ExecutableArgument> argList = executableInfo.getExecutableArgs();

         List<String> args = new ArrayList<String>();

         // Every argument must have a non-empty raw value. A DERIVED argument holds a variable
         // name whose resolved value must also be non-empty, otherwise message 0009 names the
         // variable.
         for (ExecutableArgument eArg : argList) {
            String argVal = eArg.getArgVal(false);

            if ((argVal == null) || (argVal.length() == 0)) {
               throw new VerificationExecutableException(s_msgBundle.getMessage(
                     "0018", true));
            }

            if (eArg.getArgType() == ArgType.DERIVED) {
               String varName = argVal;
               argVal = eArg.getArgVal(true);

               if ((argVal == null) || (argVal.length() == 0)) {
                  throw new VerificationExecutableException(s_msgBundle.getMessage(
                        "0009", true, new String[]{varName}));
               } 
            }

            args.add(argVal);
            // Arguments are joined with single spaces and no quoting, so a value that contains a
            // space reaches the node as several arguments.
            commandLine.append(" " + argVal);
         }

         ResultSet rSet  = new ResultSet();
         
         // Execution with Root Privileges.
         if (executableInfo.isRootPrivRequired()) 
         {
            RootUserCredentials creds = null;
            
            try {
               creds = RootAutomationUtility.getRootExecutionInfo();
               RunGenericRootCommand runRootCommand = new RunGenericRootCommand(
               nodeList, command, null, args.toArray(new String[0]), creds, 0);
            
               runRootCommand.execute();
               rSet = runRootCommand.getResultSet();
            } catch (VerificationException e) {
               rSet.setStatus(2);
               rSet.addErrorDescription(new ErrorDescription(e.getMessage()));
            }
            
            // The root command output is mapped from the first result info element, while the
            // non-root path maps from the last.
            resultSet = mapResultSet(rSet, true);
         } 
         else 
         {
            for (int i = 0; i < numOfNodes; i++) 
            {
               cmdList[i] = new RunExeCommand(nodeList[i],
                     commandLine.toString(), false);
            }
            
            // The handler fills resultSet with one Result per node; those entries are then copied
            // into rSet together with each node's output.
            new GlobalHandler().submit(cmdList, 0, resultSet);
            Hashtable ht = resultSet.getResultTable();
            Enumeration e = ht.keys();

            for (int i = 0; i < numOfNodes; i++) 
            {
               String node = cmdList[i].getNode();
               String[] rsltStr = cmdList[i].getCommandResult()
                        .getResultString();
               String reoutput = VerificationUtil.strArr2List(rsltStr, LSEP);

               // This assumes the handler stored a Result under every submitted node name; a
               // missing entry gives a NullPointerException on the next line.
               Result tempRes = (Result) ht.get(node);
               tempRes.addResultInfo(reoutput);
               rSet.addResult(node,tempRes);
            }
            // The returned set is built only from rSet, so any status or error description the
            // handler put on resultSet itself is dropped.
            resultSet=mapResultSet(rSet, false);
         }
      }
      return resultSet;
   }

   /**
    * Executes the SQL query of the Pluggable Task against ASM or a database.
    * 
    * @param executableInfo Verification Executable Info
    * 
    * @return the result set holding the fetched rows
    */
   private static ResultSet executeSQL(ExecutableInfo executableInfo)
            throws VerificationExecutableException 
   {
      String dbName = null;
      // Unless a ROLE_ASM argument overrides it, ASM queries connect with the sysdba role.
      String roleASM = "sysdba";
      for (ExecutableArgument eArg : executableInfo.getExecutableArgs()) 
      {
         String argName = eArg.getArgName();
         String argVal = eArg.getArgVal(false);

         // The same argument rules as the command path apply here, but the messages are fetched
         // with the boolean flag set to false instead of true.
         if ((argVal == null) || (argVal.length() == 0)) {
            throw new VerificationExecutableException(s_msgBundle.getMessage(
                  "0018", false));
         }

         if (eArg.getArgType() == ArgType.DERIVED) {
            String varName = argVal;
            argVal = eArg.getArgVal(true);
            if (argVal == null || argVal.length() == 0) {
               throw new VerificationExecutableException(s_msgBundle.getMessage(
                     "0009", false, new String[]{varName}));
            }
         }

         // If no DB_NAME argument is given, dbName stays null and the database result is keyed
         // under null.
         if (CVUVariableConstants.DB_NAME.name().equals(argName)) {
            dbName = argVal;
         }
         
         if (CVUVariableConstants.ROLE_ASM.name().equals(argName))
         {
            roleASM = argVal;
         }

      }

      InstanceType insType = executableInfo.getInstanceType();
      ResultSet rsltSet = new ResultSet();

      String query = executableInfo.getExecutableName();

      Trace.out("executing query: "+ query +" on "+insType);

      // For ASM the result key is the instance type name itself, not a node or database name.
      if (insType.equals(InstanceType.ASM)) 
      {
          String asmName = insType.toString();
        
          Result asmRes = new Result(asmName, executableInfo.getExecInfoKeyType());
          CachedRowSet rowSet = CVUHelperUtil.runASMQuery(query,roleASM,asmRes);
          // The result is stored before its status is known; the call below then sets 1 when rows
          // came back and 2 when the query returned no row set.
          rsltSet.addResult(asmName, asmRes);
          if (rowSet != null)
          {
              asmRes.addResultInfo(rowSet);
              rsltSet.addResult(asmName, 1);
          }
          else
          {
              rsltSet.addResult(asmName, 2);
          }
      } 
      else {
         Result dbRes = new Result(dbName, executableInfo.getExecInfoKeyType());
         String userName   = null;
         String password   = null;
         String connectString   = null;
         Connection connection  = null;
         Statement st           = null;
         java.sql.ResultSet rs  = null;
         rsltSet.addResult(dbName, dbRes);

         try 
         {
            Version crsVer = VerificationUtil.getCRSActiveVersionObj();
            DBUtils dbUtils = new DBUtils(crsVer);
            DatabaseConnectInfo dbConnInfo = DatabaseConnectInfo
                  .getDBConnectInfo(dbName);
            // With no connect info, null credentials and a null connect string are passed on, and
            // the resulting failure is reported through the catch blocks below.
            if (dbConnInfo != null) 
            {
               userName = dbConnInfo.userName();
               password = dbConnInfo.userPassword();
               connectString = dbUtils.getConnectDescriptor(dbConnInfo);
            }
            connection  = 
                  SQLFactory.getDBConnection(connectString, userName, password);
            st           = connection.createStatement();

            Trace.out("executing query: "+ query +" on "+insType);

            rs  = st.executeQuery(query);

            CachedRowSet rowSet = new OracleCachedRowSet();
            // The rows are copied into a disconnected row set, so they stay usable after the
            // connection is closed.
            rowSet.populate(rs);
            dbRes.addResultInfo(rowSet);
            rsltSet.addResult(dbName, 1);
         } 
         catch (DBConnectionException e) 
         {
            rsltSet.addResult(dbName, 2);
            rsltSet.addErrorDescription(dbName, new ErrorDescription(e.getMessage()));
            Trace.out("DBConnectionException occured. message:" + e.getMessage());
            Trace.out(e);
         }
         catch (SQLException e) 
         {
            rsltSet.addResult(dbName, 2);
            rsltSet.addErrorDescription(dbName, new ErrorDescription(e.getMessage()));
            Trace.out("SQLException occured. message:"+e.getMessage());
            Trace.out(e);
         }
         catch(DBUtilsException e)
         {
            rsltSet.addResult(dbName, 2);
            rsltSet.addErrorDescription(dbName, new ErrorDescription(e.getMessage()));
            Trace.out("DBUtilsException occured. message:"+e.getMessage());
            Trace.out(e);
         }
         finally
         {
            // The result set, statement and connection are closed whether or not the query
            // succeeded.
            try { if (rs != null) rs.close(); } catch (SQLException e) { Trace.out(e); }
            try { if (st != null) st.close(); } catch (SQLException e) { Trace.out(e); }
            try { if (connection != null) connection.close(); } catch (SQLException e) { Trace.out(e); }
         }

      }
      return rsltSet;
   }

   /**
    * Get Severity of Pluggable Task.  
    * 
    * @param resultSet Result Set
    * 
    * @return newSeverity Severity Level
    */
   public static SeverityType getSeverityType(ResultSet resultSet) {
      SeverityType newSeverity = null;
      Hashtable ht = resultSet.getResultTable();
      Enumeration e = ht.keys();
      // go through each result and get the output value
      // compare and keep the severity with the higher weight
      while (e.hasMoreElements()) {
         String node = (String) e.nextElement();
         Result result = (Result) ht.get(node);
         Vector resInfo = result.getResultInfoSet();
         String reoutput = VerificationUtil.strCollection2String(resInfo, LSEP);

         String resultSeverity = VerificationUtil.fetchTextByTags(reoutput,
               "<SEVERITY>", "</SEVERITY>");

         if (VerificationUtil.isStringGood(resultSeverity)) {
            try {
               // Tag text must match an enum constant name exactly; any other text is logged and
               // skipped.
               SeverityType severity = SeverityType.valueOf(resultSeverity);
               if (severity != null) {
                  if (newSeverity == null) {
                     newSeverity = severity;
                  } else if (severity.getWeight() > newSeverity.getWeight()) {
                     newSeverity = severity;
                  }
               }
            } catch (IllegalArgumentException iae) {
               Trace.out("Ignoring failed attempt to parse " + resultSeverity
                     + " as SeverityType.");
            }
         }
      }
      return newSeverity;
   }

   /**
    * Map Result Set of Pluggable Task.  
    * 
    * @param  resultSet Result Set
    * @param  isOpFirstElement true to map the first result info element,
    *                          false to map the last one
    * 
    * @return rsltSet Result Set
    */
   public static ResultSet mapResultSet(ResultSet resultSet,
         boolean isOpFirstElement) {
      Trace.out("Starting mapResultSet...");

      Hashtable ht = resultSet.getResultTable();
      Enumeration e = ht.keys();
      int i = 0;
      ResultSet rsltSet = new ResultSet();
      while (e.hasMoreElements()) {
         String node = (String) e.nextElement();
         Result result = (Result) ht.get(node);
         String vfRslt = "";
         if (isOpFirstElement)
         {
            // A result with an empty info set throws NoSuchElementException on either branch.
            vfRslt = (String) ((String) result.getResultInfoSet()
                  .firstElement());
         }
         else
         {
            vfRslt = (String) ((String) result.getResultInfoSet()
                  .lastElement());            
         }

         if (VerificationUtil.isStringGood(vfRslt)) 
         {
            String resultSetString = VerificationUtil.fetchTextByTags(vfRslt,
                  "<RESULTSET>", "</RESULTSET>");
            if (VerificationUtil.isStringGood(resultSetString)) 
            {
               String[] resultStringArray= VerificationUtil.fetchTextByTagsRepeat(resultSetString,
                     "<RESULT>", "</RESULT>");
               // Each RESULT block inside a RESULTSET becomes its own result; a ROW_ID found in
               // the set replaces the node key.
               for(String resultString:resultStringArray)
               {
                  // The ROW_ID is read from the whole RESULTSET text, not from the current block,
                  // so every block in a set gets the same ROW_ID.
                  String rowIdStr =VerificationUtil.fetchTextByTags(
                        resultSetString, "<ROW_ID>", "</ROW_ID>");
                  if (VerificationUtil.isStringGood(rowIdStr))
                  {
                     node = rowIdStr;
                  }
                  result = mapResult(node, resultString, resultSet);
                  rsltSet.addResult(result.getNode(),result);
               }
            }
            else
            {
               result = mapResult(node, vfRslt, resultSet);
               rsltSet.addResult(result.getNode(),result);
            }   
         }
         else
         {   
            // Output with no usable text is passed through unchanged under its node key.
            rsltSet.addResult(node, result);
         }   
      }
      return rsltSet;
   }

   /**
    * Map Result of Pluggable Task.  
    * 
    * @param  node name 
    * @param  vfRslt String
    * @param  rsltSet Result Set
    * 
    * @return result Result
    */
   private static Result mapResult(String node, String vfRslt,ResultSet rsltSet)
   {
      String execResult      = new String();
      String execStatus      = new String();
      String expectedVal     = new String();
      String collectedVal    = new String();
      String execErr         = new String();
      String[] nlsMsgArr     = null;
      String[] data          = null;
      String traceMsg        = null;
      String global_err      = null;
      String rowIdStr        = null;
      String resultId        = null;
      boolean displayFac     = true;

      execStatus = VerificationUtil.fetchTextByTags(
                              vfRslt, "<STATUS>", "</STATUS>");

      execResult = VerificationUtil.fetchTextByTags(
                              vfRslt, "<RESULT>", "</RESULT>");

      expectedVal = VerificationUtil.fetchTextByTags(
                              vfRslt, "<EXPECTED>", "</EXPECTED>");

      collectedVal = VerificationUtil.fetchTextByTags(
                              vfRslt, "<COLLECTED>", "</COLLECTED>");
			
      execErr = VerificationUtil.fetchTextByTags(
                              vfRslt, "<EXEC_ERROR>", "</EXEC_ERROR>");

      global_err = VerificationUtil.fetchTextByTags(
                           vfRslt, "<GLOBAL_ERROR>", "</GLOBAL_ERROR>");

      if(VerificationUtil.isStringGood
            (VerificationUtil.fetchVerificationValue(vfRslt)))
      {
         nlsMsgArr = VerificationUtil.fetchTextByTagsRepeat(
                     VerificationUtil.fetchVerificationValue(
                     vfRslt), "<NLS_MSG>", "</NLS_MSG>");         
      }
      else
      {
         nlsMsgArr = VerificationUtil.fetchTextByTagsRepeat( 
                     vfRslt, "<NLS_MSG>", "</NLS_MSG>");                     
      }

      rowIdStr = VerificationUtil.fetchTextByTags(vfRslt, "<ROW_ID>", "</ROW_ID>");

      // When present, a STATUS tag takes precedence over the RESULT tag as the status keyword.
      if (VerificationUtil.isStringGood(execStatus)) {
         execResult = execStatus;
      }

      ResultKeyType resultKeyType = null;
      // When a ROW_ID is present, the result is keyed by that database instance instead of by the
      // node.
      if (VerificationUtil.isStringGood(rowIdStr)) {
         resultId    = rowIdStr;
         resultKeyType = ResultKeyType.DB_INSTANCE;
      } else {
         resultId    = node;
         resultKeyType = ResultKeyType.NODE;         
      }

      Result result = new Result (resultId, resultKeyType);

      // Map the reported status keyword to the numeric result status
      if (execResult != null)
      {
         // Status codes: SUCC=1, EFAIL=2, VFAIL=3, WARN=4, and any other keyword=5. Only SUCC
         // hides the facility prefix, and its messages become verbose messages rather than errors.
         if (execResult.equalsIgnoreCase("SUCC"))
         {
            result.setStatus(1);
            displayFac = false;
         }
         else if (execResult.equalsIgnoreCase("WARN"))
         {
            result.setStatus(4);
         }
         else if(execResult.equalsIgnoreCase("VFAIL"))
         {
            result.setStatus(3);
         }
         else if(execResult.equalsIgnoreCase("EFAIL"))
         {
            result.setStatus(2);
         }
         else
         {
            result.setStatus(5);
         }
      }
      else 
      {
         Trace.out("<RESULT> tags contain empty string.");
         result.addErrorInfo(s_msgBundle.getMessage(
                              "0010", false, new String[]{vfRslt}));
         result.setStatus(5);
      }

      // Process Nls Msg in RESULT
      traceMsg = null;
      // If the tag helper can return null when no NLS_MSG tag is found, this loop throws a
      // NullPointerException; the code here does not guard against it.
      for (String nlsMsg:nlsMsgArr)
      {
         Trace.out("Creating error description for nlsMsg: "
                + "'"+nlsMsg+"'");

         ErrorDescription errDesc = VerificationUtil
               .nlsTagsToErrorDescription(nlsMsg, displayFac);

         if(displayFac)
         {
            // A GLOBAL_ERROR longer than one character sends the messages to the whole result set
            // instead of to this single result.
            if(global_err != null && global_err.length() > 1)
            {
               rsltSet.addErrorDescription(errDesc);
            }
            else
            {
               result.addErrorDescription(errDesc);
            }
         }
         else
         {
            String errMsg = errDesc.getErrorMessage();

            VerificationMessage vfyMsg = new VerificationMessage(
                 VerificationMessageType.VERBOSE,errMsg);

            if(global_err != null && global_err.length() > 1)
            {
               rsltSet.addVerificationMessage(vfyMsg);
            }
            else
            {
               result.addVerificationMessage(vfyMsg);
            }
         }
      }
      traceMsg = VerificationUtil.fetchTextByTags(
                             vfRslt, "<TRACE>", "</TRACE>");

      if (expectedVal != null)
      {
         result.setHasResultValues (true);
         Trace.out("Creating error description for expectedVal: "
               +"'"+expectedVal+"'");

         ErrorDescription errDesc = VerificationUtil
            .nlsTagsToErrorDescription(expectedVal, false);
         expectedVal = errDesc.getErrorMessage();
         result.setExpectedValue(expectedVal);
      }

      if (collectedVal != null)
      {
         result.setHasResultValues (true);
         Trace.out("Creating error description for expectedVal: "
                  +"'"+expectedVal+"'");

         ErrorDescription errDesc = VerificationUtil
               .nlsTagsToErrorDescription(collectedVal, false);

         collectedVal = errDesc.getErrorMessage();
         result.setActualValue(collectedVal);
      }

      if (execErr != null)
      {
         result.addErrorInfo(execErr);
      }

      if (traceMsg != null)
      {
         result.addTraceInfo(traceMsg);
      }
      result.addResultInfo(vfRslt);

      Trace.out("output "+execResult);
      Trace.out("expectedVal "+expectedVal);
      Trace.out("collecetdVal "+collectedVal);
      Trace.out("execError "+execErr);
      Trace.out("Trace "+traceMsg);
      Trace.out("nlsMsg "+ VerificationUtil.strArr2String(nlsMsgArr));

      return result;
   }
   
   /**
    * This method removes the directory from the specified remote nodes.
    *
    * @param node            All nodes on which directory is to be removed.
    * @param dirPath         Absolute path of directory to be removed
    * @param isRecurse       if true, removes directory and its sub-directories
    *                        if false, removes only directory and
    *                        delete fails if subdirectories are present.
    * @return                if true, remove directory execution is successful
    *                        if false, remove directory execution fails
    *                              (or at least on one node)
    * */
   public static boolean cleanUp(String[] node, String dirPath,
         boolean isRecurse)
   {
      ClusterCmd cmd = new ClusterCmd();
      boolean ret = true;
      try
      {
         // The existence check runs on the local node only; if the directory is missing locally,
         // no node is cleaned and true is returned.
         if(new File(dirPath).exists())
         {
            cmd.removeDirectory(node, dirPath, isRecurse);
         }
      }
      catch(ClusterException ce)
      {
         ret = false;
         Trace.out(ce.getMessage());
      }
      return ret;
   }
   
   /**
    * This method returns the pluggable task error message according to 
    * severity level.
    *  
    * @param  msgType severity level of msg (error, verbose or warning)
    * @param  taskID TaskName and TaskID.
    * @param  msgParams string array msg parameters
    * @param  displayErrCode boolean displays error code if true
    * 
    * @return msgStr String msg of message type.
    */
   public String getPluggableMsg(PluggableMsgType msgType, String taskID,
         String[] msgParams, boolean displayErrCode) 
   {
      String msgStr = null;
      
      try 
      {
         // Preparing msg Key Name.
         String fieldName = msgType.getMsgIDExtn() + "_" + taskID;
         
         // Create and load the constants class PrveMsgID.
         Class c = Class.forName("oracle.ops.verification.resources.PrveMsgID");
         Field f = c.getField(fieldName);
         
         // Interface constants are static, so the GetPrveMsgID instance only satisfies the
         // reflective get call.
         msgStr = s_msgBundle.getMessage(
               (String) f.get(new GetPrveMsgID()), displayErrCode, msgParams);
      } 
      catch (ClassNotFoundException e) 
      {
         Trace.out("ClassNotFoundException encountered:" + e);
      } 
      catch (NoSuchFieldException e) 
      {
         Trace.out("NoSuchFieldException encountered:" + e);
      } 
      catch (IllegalAccessException e) 
      {
         Trace.out("IllegalAccessException encountered:" + e);
      }
      
      return msgStr;
   } 
   
   /**
    * This method returns the pluggable task error message according to 
    * severity level.
    *  
    * @param  msgType severity level of msg (error, verbose or warning) 
    * @param  taskID TaskName and TaskID.
    * @param  msgParams string array msg parameters
    * 
    * @return msgStr String msg of message type.
    */
   public String getPluggableMsg(PluggableMsgType msgType, String taskID,
         String[] msgParams) {
      return getPluggableMsg(msgType, taskID, msgParams, false);
   }
   
   /**
    * The method returns the pluggable task error message.
    * 
    * @param  msgType severity level of msg (error, verbose or warning)
    * @param  taskID TaskName and TaskID.
    * @return String pluggable task error message.
    */
   public String getPluggableMsg(PluggableMsgType msgType, String taskID) 
   {
      return getPluggableMsg(msgType, taskID, null);
   }
   
   /**
    * This is a Dummy class to access the message Id constants from the
    * PrveMsgID interface.
    *
    */
   private class GetPrveMsgID implements PrveMsgID {
   };
   
   /**
    * It returns the script name with extenstion according to platform.
    * if platform is unix then it will add .sh
    * otherwise it will add .bat
    * 
    * @param scriptFile script name
    * @return scriptFile 
    */
   public static String getScriptNameWithExtension(String scriptFile) 
   {
      NativeSystem        nativeSys = new SystemFactory().CreateSystem();

      // Set script file extenstion for system.
      if(nativeSys.isUnixSystem())
      {
         return scriptFile + ".sh";
      }
      
      return scriptFile + ".bat";
   }
   
   /**
    * Looks up the public constructor of the specified class that takes
    * the given parameter types.
    * @param className simple name of the Java class
    * @param packageLocation package name of the class
    * @param args parameter types of the constructor
    * @return Constructor
    * @throws ClassNotFoundException
    * @throws SecurityException
    * @throws NoSuchMethodException
    */
   public static Constructor getClassConstructFromPackage(String className, 
         String packageLocation, Class[] args)
                    throws ClassNotFoundException, SecurityException, 
                    NoSuchMethodException
   {
      String classLocation = packageLocation+"."+className;

      Trace.out("Creating Java object for " +
              "\nClass: "+classLocation);

      // The class must be reachable by this class's loader and must have a public constructor that
      // exactly matches the given parameter types.
      Class javaClass = Class.forName(classLocation);
      Constructor constructor = javaClass.getConstructor(args);

      Trace.out("Successfully Created constructor of " +
            "\nClass: "+constructor.getName() +
            "\nConstructor Details: "+ constructor.toGenericString());

      return constructor;
   }

}
