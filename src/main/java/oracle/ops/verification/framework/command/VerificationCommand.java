package oracle.ops.verification.framework.command;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.RootAutomationNotConfiguredException;
import oracle.ops.verification.framework.util.RootUserCredentials;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The VerificationCommand class extends the RemoteExecCommand.
 */
public class VerificationCommand extends RemoteExecCommand 
                                 implements VerificationConstants
{
  protected static MessageBundle s_msgBundle 
                                 = 
                                 VerificationUtil.getMessageBundle("Prvf");

  protected static MessageBundle s_gMsgBundle
                                 = 
                                 VerificationUtil.getMessageBundle("Prvg");

  protected Result    m_result;
  protected Object    m_key;
  private   String    m_output;
  private   String    m_exectaskOutput = "";
  private   String    m_cmdExecuted;
  private   int       m_vfyCode; 
  // The CVU subdirectory is named after the RDBMS version, which is set only when the execution
  // environment is read (VerificationUtil.getExecutionEnvironment). It is therefore looked up for
  // each command instead of once when this class loads: a command class loaded earlier would
  // otherwise copy to and run from a directory named after a null version.
  private static String subDir()
  {
    return VerificationUtil.getCVUSubDir();
  }
  private   String    m_error;
  private   String    m_executionLogDetails;
  private LinkedHashMap<String, List<String>> m_executionErrorsMap;
    
  private String m_exceptionError = null;
  private RootUserCredentials m_rootCreds = null;
  private int m_timeout = 0;
  private String m_command = null;
  protected String [] m_nodeArr = null;
  protected ResultSet m_rootResultSet = null;

  private static String PRVF_FACILITY = "PRVF";
  private static String PRVG_FACILITY = "PRVG";
 

  /**
   * VerificationCommand corresponding to a command with no args, no env
   * and no command local path. The command will execute from the default
   * CVU home location on the remote node.
   *
   * @param  node name of the node.
   */
  public VerificationCommand(String node)                               
   {
    super("", null, null,
          node, VerificationUtil.isLocalNodeOperation(), 
          null, "", "");
                 	   
    super.setSubDirAndGroup(subDir(), null);

    checkAndSetLocalExecution(node);    

    if (VerificationUtil.isPlatformWindows())
    {
        super.setRemoteExecServerDllLocation(VerificationUtil.getSrcLoc());
    } 

    m_key = node;
    m_result = new Result(node);
  }

  /**
   * VerificationCommand corresponding to a command with no env and
   * no command local path. The command will execute from the default
   * CVU home location on the remote node.
   *
   * @param  node name of the node where the command should execute.
   * @param  args command arguments
   * @param  env  the environment under which the command should run
   */  
  public  VerificationCommand(String node, String [] args, String [] env)
  {
    super(VerificationUtil.getDestLoc() + subDir() + File.separator +
          VerificationUtil.getCmd4RemExec(),
          args, env,
          node, VerificationUtil.isLocalNodeOperation(), 
          (String [])null, (String [])null,
          VerificationUtil.getDestLoc());

    super.setSubDirAndGroup(subDir(), null);

    checkAndSetLocalExecution(node);    

	    if (VerificationUtil.isPlatformWindows())
    {
        super.setRemoteExecServerDllLocation(VerificationUtil.getSrcLoc());
    } 

    m_key = node;
    m_result = new Result(node);
  }
  /**
   * VerificationCommand corresponding to a command with no env and
   * no command local path. The command will execute from the default
   * CVU home location on the remote node. The output is stored in the
   * NativeResult reference passed here only if the user provides the
   * reference, else it is not available.
   *
   * @param  node name of the node where the command should execute.
   * @param  args command arguments
   * @param  env  the environment under which the command should run
   * @param  nativeResult reference to the NativeResult object
   */  
  public  VerificationCommand(String node, String [] args, String [] env,
                              NativeResult nativeResult)
  {
    super(VerificationUtil.getDestLoc() + subDir() + File.separator +
          VerificationUtil.getCmd4RemExec(),
          args, env,
          node, (String [])null, (String [])null, VerificationUtil.getDestLoc(),
          nativeResult);
    super.setSubDirAndGroup(subDir(), null);

    checkAndSetLocalExecution(node);    

	if (VerificationUtil.isPlatformWindows())
    {
        super.setRemoteExecServerDllLocation(VerificationUtil.getSrcLoc());
    } 

    m_key = node;
    m_result = new Result(node);
  }
  

 /**
   * VerificationCommand corresponding to a command with no env and
   * no command local path. The command will execute from the default
   * CVU home location on the remote node. The given result is used
   * if it is not null, else a new result is created.
   *
   * @param  node name of the node where the command should execute.
   * @param  args command arguments
   * @param  env  the environment under which the command should run
   * @param  result reference to the Result 
   */  
   
  public VerificationCommand(String node, String [] args, String [] env,
                              Result result)
  {
    super(VerificationUtil.getDestLoc() + subDir() + File.separator +
          VerificationUtil.getCmd4RemExec(),
          args, env,
          node, VerificationUtil.isLocalNodeOperation(), 
          (String [])null, (String [])null, VerificationUtil.getDestLoc());
    super.setSubDirAndGroup(subDir(), null);

    checkAndSetLocalExecution(node);    

    if (VerificationUtil.isPlatformWindows())
    {
        super.setRemoteExecServerDllLocation(VerificationUtil.getSrcLoc());
    } 

    m_key = node;
    if(result != null)
        m_result = result;
    else
        m_result = new Result(node);
  }

  
  
  /**
   * VerificationCommand corresponding to a command with command local path and
   * no separate command files to be transferred to remote nodes.
   *
   * @param  cmd name of the command
   * @param  args command arguments
   * @param  env  the environment under which the command should run
   * @param  node name of the node.
   * @param  cmdFiles array of command files that needs to be executed
   * @param  srcLoc source location (incase of localexecution)
   * @param  destLoc destination location (for dest node)
   */   

  public VerificationCommand(String cmd, String [] args, String [] env,
                             String node,  String [] cmdFiles, 
                             String srcLoc, String destLoc)
                             
  {
    this(cmd, args, env, node, cmdFiles, (String [])null, srcLoc, 
         destLoc);
  } 

  
  /**
   * VerificationCommand corresponding to a command with command local path and
   * separate files to be transferred to remote nodes.
   *
   * @param  cmd name of the command
   * @param  args command arguments
   * @param  env  the environment under which the command should run
   * @param  node name of the node.
   * @param  cmdFiles array of command files that needs to be executed
   * @param  remoteExecFiles array of files that needs to be transferred to remnode
   *         for the exec to execute itself.
   * @param  srcLoc source location (incase of localexecution)
   * @param  destLoc destination location (for dest node)
   */    
  public VerificationCommand(String cmd, String [] args, String [] env,
                             String node,  String [] cmdFiles, String [] remoteExecFiles,
                             String srcLoc, String destLoc)

  {
    super(cmd, args, env,
          node, VerificationUtil.isLocalNodeOperation(), 
          cmdFiles,remoteExecFiles, srcLoc, destLoc);

    super.setSubDirAndGroup(subDir(), null);

    checkAndSetLocalExecution(node);    

    if (VerificationUtil.isPlatformWindows())
    {
        super.setRemoteExecServerDllLocation(VerificationUtil.getSrcLoc());
    } 

    m_key = node;
    m_result = new Result(node);
  }
  
  
  /**
   * VerificationCommand corresponding to a command to be run as root
   * on the given nodes.
   *
   * @param  nodeArr nodes on which the command should run
   * @param  command the command to run as root
   * @param  rootCreds root user credentials
   * @param  timeout timeout for the root command
   * @param  resultSet result set into which the root command results are uploaded
   */   

  public VerificationCommand(String [] nodeArr, 
                             String command,
                             RootUserCredentials rootCreds,
                             int timeout,
                             ResultSet resultSet)
                             throws RootAutomationNotConfiguredException 
  {

    super("", null, null,
          nodeArr[0], false, 
          null, "", "");
    m_nodeArr = nodeArr;
    m_rootCreds = rootCreds;
    m_timeout = timeout;
    m_command = command;
    
    m_rootResultSet = resultSet;
    
  } 

  private void checkAndSetLocalExecution(String node)
  {
    if (node != null)                                                                      
    {
      // Any name of the local node runs locally; all other nodes run remotely.
      if (node.equals("localnode") || VerificationUtil.isLocalNode(node))
      {
        Trace.out("Setting local execution to TRUE for this command on node" + " (" + node + ")");
        super.setLocalExecution(true);
      }
      else
      {          
        Trace.out("Setting local execution to FALSE for this command on node" + " (" + node + ")");
        super.setLocalExecution(false);
      }
    }
  } 
  
  public String getErrorString()
  {
    return super.getErrorString();
  }
  /**
   * Execute the command.
   *
   * @return boolean result of the execution 
   */  
  public boolean execute() 
  {
    if ((m_result != null) && (m_result.getStatus() != 5))
    {
      Trace.out("Command already executed. "+
                "Returning based on the earlier execution");
      // this skips failure analysis for the operation
      return m_result.getStatus() == 1;
    }

    boolean commandSucc = true;
    boolean execSucc    = true;
    String  fmtdResult  = "";
    String vfyCodeStr    = null;
	StringBuffer buf      = new StringBuffer();
    String  commandOut  = null;
    String  command     = null;

    Trace.out(":: Inside execute() [Thread:");

    // Invoking execute in the base class    
    m_result.addTraceInfo("::Inside execute() ");
    commandSucc = super.execute();
    if (commandSucc)
    {
      // Process the command result 
      String [] resultStrings = commandResult.getResultString();
      if ((resultStrings == null) || (resultStrings.length == 0))
      {
        commandSucc = false;
      }
      else
      {
        // Formatting the result into a string.
        fmtdResult = VerificationUtil.strArr2List(resultStrings, 
                                 System.getProperty("line.separator"));
        m_exectaskOutput = fmtdResult;
        m_result.setExectaskOutput(m_exectaskOutput);
        
        m_executionErrorsMap = fetchExecutionErrorDetails();

        m_executionLogDetails = fetchExecutionLogDetails();

 		command = getExecCommand();
		if ( command != null )
	       buf.append("Command: '" + command + "'" );
         if(fmtdResult != null)
           buf.append(LSEP + "Output: '" + fmtdResult + "'");
		 VerificationLogData.logFine( buf.toString() );

        // Assign public variables based on result string.
        m_output    = VerificationUtil.fetchVerificationValue(fmtdResult);
        
        Trace.out(1, "Formatted exectask output is:\n "+ fmtdResult);
        
        m_error     = VerificationUtil.fetchError(fmtdResult);
        vfyCodeStr     = VerificationUtil.fetchVerificationResult(fmtdResult);
	    if (vfyCodeStr == null)
        {
           m_vfyCode = 1;
           Trace.out("VRES value was NULL, VfyCode is set to 1. ");
        }
        else
        {
           m_vfyCode   = Integer.parseInt(vfyCodeStr);
           Trace.out("VfyCode is: " + m_vfyCode);
        }
        m_cmdExecuted  = VerificationUtil.fetchCommandValue(fmtdResult);
      }    
    }

    if (!commandSucc || !VerificationUtil.fetchExecResult(fmtdResult))
    {
       execSucc = false;
       if (VerificationUtil.isStringGood(commandResult.getErrorString()))
       {
   	      Trace.out("commandResult.getErrorString()=" +
					 commandResult.getErrorString());
          VerificationLogData.logError(commandResult.getErrorString()); 
          m_result.addErrorInfo(commandResult.getErrorString()); 
       }

	     commandOut = VerificationUtil.fetchVerificationValue(fmtdResult);
		 command = getExecCommand();
		 if (command != null)
		   buf.append("Command: '" + command + "'");
		if(commandOut != null)
		   buf.append(LSEP + "Output: '" + commandOut + "'");
        else 
           buf.append(LSEP + "Output: is EMPTY");
		buf.append(LSEP + "Errors: '" +  getErrorString() + "'") ;
		VerificationLogData.logError(buf.toString());
		
        if (commandOut == null)
             commandOut = getErrorString();
       
        m_result.setStatus(2); 

        if ((command != null) && (commandOut != null))
        {
           String errMsg = s_msgBundle.getMessage("7508", false) +
                           LSEP +
                           s_msgBundle.getMessage("0050", false, 
                                                  new String [] {command, commandOut});

           Trace.out(errMsg);
           
           ErrorDescription errDesc = new ErrorDescription(errMsg);
           m_result.addErrorDescription(errDesc);
        }
    }
    else
    {
       execSucc = true;
       m_result.setStatus(1);

    }

    return execSucc;
  }
  
  /*
   * runCmdAsRoot method executes a command with root privileges
   *
   * @param   none
   * @return boolean indicates status of command execution
   */  
  public boolean runCmdAsRoot()
  throws RootAutomationNotConfiguredException
  {
    boolean status = true; //indicates boolean status of execution 
    Trace.out("running " + m_command + " as root");
    RunGenericRootCommand runRootCommand = 
          new RunGenericRootCommand (m_nodeArr, m_command, this.m_env,
                                m_args, m_rootCreds, m_timeout);
    runRootCommand.execute();
    
    //upload the result of root command execution into main resultSet
    m_rootResultSet.uploadResultSet(runRootCommand.getResultSet());
    if(m_rootResultSet.getStatus() != 1)
    {
      StringBuilder sb = new StringBuilder();
      Trace.out("root command execution failed");
      for(int i=0;i<m_nodeArr.length;i++)
      {
        List<VerificationError> errList = 
             m_rootResultSet.getResult(m_nodeArr[i]).getErrors();
        for(VerificationError vfyErr:errList)
        {
          sb.append(vfyErr.getErrorMessage());
        }
      }
      ErrorDescription errDesc = new ErrorDescription(sb.toString());
      m_rootResultSet.addErrorDescription(errDesc);
      ReportUtil.sureprintln(sb.toString());
      return false;   
    }
    return status;
  }
  
  /**
   * This method returns the result of the execute() method.
   *
   * @return Result result of the execution 
   */  
  public Result getResult()
  {
    return m_result;
  }
 
  public void setResult(Result result)
  { 
   if(result != null)
      m_result = result;
  }

  
  /**
   * This method is used to get the node name that was set in the constructor.
   *
   * @return String node name 
   */
  public String getNodeName()
  {
	return m_node;
  }

  /**
   * This method is to set the key for the hashtable used to distinguish
   * between the different VerificationCommand objects that are used in
   * executing the same command.
   * 
   * @param key the key for the hashtable.
   */
  public void setKey(Object key)
  {
    m_key = key;
  }

  public Object getKey()
  {
    return m_key;
  }

  /**
   * This method is used to get the output field of this command.
   *
   * @return String output field.
   *
   */
  public String getOutput()
  {
    return m_output;
  }

  public void setOutput(String newOutput)
  {
    m_output = newOutput;
  }
  
  public String getError()
  {
    return m_error;
  }
  
  /*
   * This method sets the member variable m_exceptionError
   * if an exception has occured.
   */
  public void setExceptionError(String exceptionError)
  {
    m_exceptionError = exceptionError;
  }
  
  /**
   * This method is used to get the value of the exception error occured 
   * after command execution.
   * 
   * @return String exceptionError.
   *
   */
  public String getExceptionError()
  {
    return m_exceptionError;
  }

  /**
   * This method is used to get the error code (integer) of the 
   * Verification command.
   *
   * @return int verification code.
   *
   */
  public int getVfyCode()
  {
     return m_vfyCode;
  }

  /**
   * This method sets the verification code of this command.
   *
   * @param  new_vfyCode value of the verification error code.
   */
  public void setVfyCode(int new_vfyCode)
  {
     m_vfyCode = new_vfyCode;
  }

  /**
   * This method is used to get the command that was actually 
   * executed on the node.
   *
   * @return String command executed
   *
   */
  public String getExecCommand()
  {
     return m_cmdExecuted;
  }

  /**
   * Gets the result obtained after the exectask. This value 
   * can be a complex string of output data, execution log details, 
   * and error values. 
   *
   * @return String the output of the exectask command execution.
   */
  public String getExectaskOutput()
  {
     return m_exectaskOutput;
  }

  /**
   * This method is used to get the complete command that was executed
   * including the arguments.
   *
   * @return String command executed 
   */
  public String getCommandExecuted()
  {
     return m_cmd + " " + VerificationUtil.strArr2String(m_args);
  }

  /**
   * This method is used to get the arguments with which this command
   * was executed.
   *
   * @return array of Strings containing the arguments 
   */
  public String [] getArguments()
  {
     return m_args;
  }


  /**
   * This method fetches text contained in XML tags from the given string.
   */
  public static String fetchTextByTags(String sfmtd, String tag)
  {
     return fetchTextByTags( sfmtd, "<" + tag + ">",
                                    "</" + tag + ">" );
  }

  /**
   * This method fetches text contained in XML tags from the given string.
   */
  public static String[] fetchTextByTagsRepeat(String sfmtd, String tag)
  {
     return fetchTextByTagsRepeat( sfmtd, "<" + tag + ">",
                                    "</" + tag + ">" );
  }	
  /**
   * This method fetches text contained in XML tags from the given string.
   */
  public static String fetchTextByTags(String sfmtd, 
                                       String start_tag, String end_tag)
  {
     return fetchTextByTags(sfmtd, null, start_tag, end_tag);
  }
  /**
   * This method fetches text contained in parent XML tags from the given string.
   * For Example : if sfmtd contains
   * <TEST><JOY>1</JOY></TEST>
   * <TEST><JOY>2</JOY></TEST>
   * start_tag = <TEST> and end_tag = </TEST>
   * then from sfmtd , it fetches
   * data[0]=<JOY>1</JOY>
   * data[1]=<JOY>2</JOY>
   * @param sfmtd       string from which the data needs to be fetched
   * @param start_tag   start_tag of the parent node
   * @param end_tag     end_tag of the parent node.
   * @return String[]   array of data fetched from the sfmtd
   * */
  public static String[] fetchTextByTagsRepeat(String sfmtd, 
                                       String start_tag, String end_tag)
  {
     Vector<String> data = new Vector<>();
     String tmpStr = null;
     if( VerificationUtil.isStringGood(sfmtd))
     {
    	  // delete all the leading and trailing spaces.

       sfmtd = sfmtd.trim();
       // Search for the parent as long as there is more data
       while( sfmtd.length() > 0)
       {
          tmpStr = fetchTextByTags(sfmtd, start_tag, end_tag);
          Trace.out(1, "tmpStr=" + tmpStr);
          if( tmpStr == null )
          {
             // either failure or no more parent strings
             break;
          }
          else
          {
             // append new data, and get a new formatted string
             Trace.out(1, "Adding to data:" + tmpStr);
             data.add(tmpStr);
             
             //no more data..
             if(sfmtd.indexOf(end_tag) + end_tag.length() >= sfmtd.length())
             {
               break;
             }
             sfmtd = sfmtd.substring(sfmtd.indexOf(end_tag) 
                                     + end_tag.length());
             Trace.out(1, "sfmtd=" + sfmtd);
          }
         sfmtd = sfmtd.trim();
       }
     }
     return (String[]) data.toArray(new String[0]);
  }

  /**
   * This method fetches text contained in XML tags from the given string.
   */
  public static String fetchTextByTags(String sfmtd, String entity,
                                       String start_tag, String end_tag)
  {
     String data = null;
     String fmtdstr = null;
     int    begin, end;

     if ( sfmtd == null || sfmtd.length() == 0 )
     {
        return null;
     }

     // The entity does not narrow the search; the whole string is used.
     if ( entity == null || entity.trim().length() == 0 )
     {
        fmtdstr = sfmtd;
     }
     else
     {
       fmtdstr = sfmtd;
     }

     begin = fmtdstr.indexOf(start_tag);
     if ( begin == -1 )
     {
        return null;
     }

     begin += start_tag.length();

     end = fmtdstr.indexOf(end_tag);
     if ( end == -1 )
     {
        return null;
     }

     data = fmtdstr.substring(begin, end);

     Trace.out(1, "\nTags " + start_tag + " and " + end_tag +
                                  " contains:" + data + "\n");

     return data;
  }


  /**
   * This function fetches the execution error details from the exectask
   * output, listed per entity.
   */
  public LinkedHashMap<String, List<String>> fetchExecutionErrorDetails()
  {
     if(m_executionErrorsMap != null)
     {
        return m_executionErrorsMap;
     }
     else
     {
        return fetchExecutionErrorDetails(m_exectaskOutput);
     }
  }
  
  public LinkedHashMap<String, List<String>> fetchExecutionErrorDetails(String exectaskOutput)
  {
     String node  = m_node;
     Trace.out(1, "exectaskOutput =" + exectaskOutput);

     LinkedHashMap<String, List<String>> resMap = new LinkedHashMap<String, List<String>>();
     if ( !(exectaskOutput.contains("ERR_DESC") || exectaskOutput.contains("INFO_LOG"))) {
        // output without structured error details
        String errStr = VerificationUtil.fetchExecutionDetailsMessage(node, exectaskOutput);
        
        List<String> outputList = new ArrayList<String>();
        outputList.add(errStr);

        resMap.put("GLOBAL", outputList);
        return resMap;
     }

     String [] errDescList = fetchTextByTagsRepeat(exectaskOutput, "ERR_DESC");
     for(String errdesc : errDescList)
     {
       String entity = VerificationCommand.fetchTextByTags(errdesc, "ENTITY");
       
       String entityEnd = "</ENTITY>";
       String errdescSubStr =errdesc.substring(errdesc.indexOf(entityEnd) + entityEnd.length());

       int offsetEndTag = 0;
       List<String> outputList = new ArrayList<String>();
       while(VerificationUtil.isStringGood(errdescSubStr))
       {
         if( errdescSubStr.startsWith("<ERR_CMD>"))
         {
           String cmdDetails = VerificationCommand.fetchTextByTags(errdescSubStr, "ERR_CMD");

           outputList.add(fetchCommandMessage(node, cmdDetails));
                    
           String endCmdTag = "</ERR_CMD>";
           offsetEndTag = errdescSubStr.indexOf(endCmdTag) + endCmdTag.length();
           
         } else if (errdescSubStr.startsWith("<ERR_API>")) {
           String apiDetails = VerificationCommand.fetchTextByTags(errdescSubStr, "ERR_API");
           outputList.add(fetchAPIMessage(node, apiDetails));
           
           String endAPITag = "</ERR_API>";
           offsetEndTag = errdescSubStr.indexOf(endAPITag) + endAPITag.length();
            
         } else if (errdescSubStr.startsWith("<ERR_FILE>"))
          {
           String errFileDetails = VerificationCommand.fetchTextByTags(errdescSubStr, "ERR_FILE");
           outputList.add(fetchErrorFileMessage(node, errFileDetails));
            
           String endFileTag = "</ERR_FILE>";
           offsetEndTag = errdescSubStr.indexOf(endFileTag) + endFileTag.length();
         } else if (errdescSubStr.startsWith("<ERR_SLOS>"))
         {
           String cmdDetails = VerificationCommand.fetchTextByTags(errdescSubStr, "ERR_SLOS");

           outputList.add(fetchSlosMessage(node, cmdDetails));
          
           String endSlosTag = "</ERR_SLOS>";
           offsetEndTag = errdescSubStr.indexOf(endSlosTag) + endSlosTag.length();
         }
         else
         {
           // skip text and tags that are not error details up to the next tag
           offsetEndTag = errdescSubStr.indexOf('<', 1);
           if (offsetEndTag == -1)
           {
             break;
           }
         }
         errdescSubStr = errdescSubStr.substring(offsetEndTag);
       }
       resMap.put(entity, outputList);
     }
     return resMap;
  }

  private String fetchCommandMessage(String node, String exectaskCmdStr)
  {
     Trace.out(1, "exectaskCmdStr =" + exectaskCmdStr +
                                        "\n");
     StringBuilder completeMsg = new StringBuilder();
     String cmdStr = fetchTextByTags(exectaskCmdStr, "CMD");
     String outputStr = fetchTextByTags(exectaskCmdStr, "OUT");
     String exitValStr = fetchTextByTags(exectaskCmdStr, "STAT");
     String errLocation = fetchTextByTags(exectaskCmdStr, "ERR_LOC");

     Trace.out(" cmdStr= " + cmdStr +
                   " outputStr= " + outputStr +
                   "exitValStr=" + exitValStr +
                   "errLocation=" + errLocation);

     if (!VerificationUtil.isStringGood(cmdStr))
     {
        Trace.out("APPLICATION ERROR (IGNORED)::" + 
                  " Empty CMD value has been encountered");
     }
        
     String msg = null;        
     if (!VerificationUtil.isStringGood(outputStr) || outputStr.equals("NULL"))
     {
        msg = s_gMsgBundle.getMessage("2044", true, 
                                      new String [] {cmdStr, node});
     }
     else
     {
        msg = s_gMsgBundle.getMessage("2043", true, 
                                      new String [] {cmdStr, node}) +
              LSEP + outputStr;
     }

     if (completeMsg.length() != 0)
     {
        completeMsg.append(LSEP + msg);
     }
     else
     {
       completeMsg.append(msg);
     }

     return completeMsg.toString();
  }

  private String fetchAPIMessage(String node, String exetaskApiStr)
  {
     StringBuilder completeMsg = new StringBuilder();
     String apiName = fetchTextByTags(exetaskApiStr, "API");
     String errnoStr = fetchTextByTags(exetaskApiStr, "ERRNO");
     String otherStr = fetchTextByTags(exetaskApiStr, "OTHER");
     String engTextStr = fetchTextByTags(exetaskApiStr, "ENG_TXT");
     String locTextStr = fetchTextByTags(exetaskApiStr, "LOC_TXT");
     String errLocation = fetchTextByTags(exetaskApiStr, "ERR_LOC");

     Trace.out("api = " + apiName +
                   " errnoStr = " + errnoStr +
                   " otherStr = " + otherStr +
                   " engTextStr = " + engTextStr +
                   " locTextStr = " + locTextStr +
                   "errLocation=" + errLocation);

     if (!VerificationUtil.isStringGood(apiName))
     {
        Trace.out("No API name is found.");
     }
        
     if (!VerificationUtil.isStringGood(errnoStr))
     {
        Trace.out("No value of errno is found.");
     }
	 
     String msg = s_gMsgBundle.getMessage("2045", true, 
                                          new String [] {apiName, node, errnoStr});

     if (VerificationUtil.isStringGood(locTextStr) && !locTextStr.equals("NULL")) 
     {
        msg += LSEP + s_gMsgBundle.getMessage("2046", true, 
                                              new String [] {locTextStr});
     }

     if (VerificationUtil.isStringGood(otherStr) && !otherStr.equals("NULL")) 
     {
        msg += LSEP + s_gMsgBundle.getMessage("2047", true, 
                                              new String [] {otherStr});
     } 
	 
      
     if (completeMsg.length() != 0)
     {
        completeMsg.append(LSEP + msg);
     }
     else
     {
       completeMsg.append(msg);
     }

     return completeMsg.toString();
  }
 
  private String fetchErrorFileMessage(String node, String exectaskFileStr)
  {
     StringBuilder errorFileMsg = new StringBuilder();

     String facilityStr = fetchTextByTags(exectaskFileStr, "FACILITY");
     String idStr = fetchTextByTags(exectaskFileStr, "ID");
     String argsStr = fetchTextByTags(exectaskFileStr, "ARGS");
     String [] argsList = fetchTextByTagsRepeat(argsStr, "ARG");
     String errLocation = fetchTextByTags(exectaskFileStr, "ERR_LOC");

     String traceArgList = "";
     for( String arg : argsList )
     {
       traceArgList += " " + arg;
     }

     Trace.out("facilityStr=" + facilityStr +
                   "idStr=" + idStr +
                   "argsList=" + traceArgList +
                   "errLocation=" + errLocation);
      
     if (!VerificationUtil.isStringGood(facilityStr) ||
         !VerificationUtil.isStringGood(idStr))
     {
        Trace.out("APPLICATION ERROR (IGNORED)::" + 
                  " Empty facility or id value has been encountered");
     }

     String msg = null;
     if (facilityStr.equalsIgnoreCase(PRVF_FACILITY))
     {
       msg = s_msgBundle.getMessage(idStr, true, argsList );
     }
     else if (facilityStr.equalsIgnoreCase(PRVG_FACILITY))
     {
       msg = s_gMsgBundle.getMessage(idStr, true, argsList);
     }
     else
     {
       Trace.out("APPLICATION ERROR (IGNORED)::" + 
                 " The facility value is set to a improper value");
     }

     if (errorFileMsg.length() != 0)
     {
        errorFileMsg.append(LSEP + msg);
     }
     else
     {
        errorFileMsg.append(msg);
     }

     return errorFileMsg.toString();
  }
  
  private String fetchSlosMessage(String node, String exectaskSlosStr)
  {
     StringBuilder completeMsg = new StringBuilder();
     String sloscat = fetchTextByTags(exectaskSlosStr, "SLOS_CAT");
     String slosOp = fetchTextByTags(exectaskSlosStr, "SLOS_OP");
     String slosDepInfo = fetchTextByTags(exectaskSlosStr, "SLOS_DEPINFO");
     String slosDepInfostr = fetchTextByTags(exectaskSlosStr, "SLOS_DEPINFOSTR");
     String slosOtherInfo = fetchTextByTags(exectaskSlosStr, "SLOS_OTHERINFO");
     String slosLocInfoStr = fetchTextByTags(exectaskSlosStr, "SLOS_LOCINFOSTR");


     Trace.out(" sloscat = " + sloscat + 
	           " slosop = " + slosOp +
	           " slosdepinfo = " + slosDepInfo +
	           " slosdepinfostr = " + slosDepInfostr + 
	           " slosotherinfo =" + slosOtherInfo + 
	           " sloslocinfostr = " + slosLocInfoStr);

     String msg = s_gMsgBundle.getMessage("2045", true, 
                                          new String [] {slosOp, node, slosDepInfo});

     if (VerificationUtil.isStringGood(slosLocInfoStr) && !slosLocInfoStr.equals("NULL")) 
     {
        msg += LSEP + s_gMsgBundle.getMessage("2046", true, 
                                              new String [] {slosLocInfoStr});
     }

     if (VerificationUtil.isStringGood(slosOtherInfo) && !slosOtherInfo.equals("NULL")) 
     {
        msg += LSEP + s_gMsgBundle.getMessage("2047", true, 
                                              new String [] {slosOtherInfo});
     } 
	 
      
     if (completeMsg.length() != 0)
     {
        completeMsg.append(LSEP + msg);
     }
     else
     {
       completeMsg.append(msg);
     } 
     return completeMsg.toString();
  }
  
  /**
   * This function returns the execution error details of the command
   * as a single message, one error per line.
   */
  public String fetchExecutionDetailsMessage()
  {
     return fetchExecutionDetailsMessage(null);
  }
  
  public String fetchExecutionDetailsMessage(String entity)
  {
     return fetchExecutionDetailsMessage(entity, null);
  }
  
  public String fetchExecutionDetailsMessage(String entity, String exectaskOutput)
  {
    StringBuilder reusltErrorString = new StringBuilder();
    LinkedHashMap<String, List<String>> resMap = new LinkedHashMap<String, List<String>>();
    if( VerificationUtil.isStringGood(exectaskOutput))
    {
      resMap = fetchExecutionErrorDetails(exectaskOutput);
    }
    else
    {
      resMap = fetchExecutionErrorDetails();
    }
    Set<String> keySet = null;
    if( entity != null ){
      keySet = new HashSet<String>();
      keySet.add(entity);
    } else {
      keySet = resMap.keySet();
    }
     
    for(String key : keySet )
    {
      List<String> errors = resMap.get(key);
      if (errors == null)
      {
        continue;
      }
      for(String error : errors )
      {
        if (reusltErrorString.length() != 0)
        {
          reusltErrorString.append(LSEP + error);
        }
        else
        {
          reusltErrorString.append(error);
        }
      }
    }
    return reusltErrorString.toString();
  }

  public String fetchExecutionLogDetails()
  {
    String node  = m_node;
    String exectaskOutput = m_exectaskOutput;
    if ( VerificationUtil.isStringGood(m_executionLogDetails) ) {
      return m_executionLogDetails;
    }

    StringBuilder completeMsg = new StringBuilder();
    Trace.out(1, "exectaskOutput=" + exectaskOutput);
    String infoLogStr = fetchTextByTags(exectaskOutput, "INFO_LOG");
    String [] cmdArr = fetchTextByTagsRepeat(infoLogStr, "EXEC");
    String [] outputArr = fetchTextByTagsRepeat(infoLogStr, "OUT");
    String [] exitValArr = fetchTextByTagsRepeat(infoLogStr, "STAT");

    Trace.out("cmdArr=" + VerificationUtil.strArr2List(cmdArr) +
                  "outputArr=" + VerificationUtil.strArr2List(outputArr) +
                  "exitValArr=" + VerificationUtil.strArr2List(exitValArr));
	    
    if (cmdArr.length != outputArr.length ||
        cmdArr.length != exitValArr.length)
    {
       Trace.out("APPLICATION ERROR (IGNORED)::" + 
                 " Found improper sets of EXEC, OUT and STAT tags" +
                 "cmdArr.length=" + cmdArr.length +
                 "; outputArr.length=" + outputArr.length +
                 "; exitValArr.length=" + exitValArr.length);
    }

    for (int i = 0; i < exitValArr.length; i++)
    {
        String exitValStr = exitValArr[i];
        if (!VerificationUtil.isStringGood(cmdArr[i]))
        {
           Trace.out("APPLICATION ERROR (IGNORED)::" + 
                     " Empty EXEC value has been encountered");
        }
        else
        {
          String msg = null;
          if (!VerificationUtil.isStringGood(outputArr[i]) || outputArr[i].equals("NULL"))
          {
            msg = "Command '" + 
                  cmdArr[i] + 
                  "' executed on node '" + 
                  node + 
                  "' had an exit value of '" + 
                  exitValArr[i] + 
                  "' and produced no output:";
          }
          else
          {
            msg = "Command '" + 
                  cmdArr[i] + 
                  "' executed on node '" + 
                  node + 
                  "' had an exit value of '" + 
                  exitValArr[i] + "' and produced the following output:" +
                  LSEP + outputArr[i];
          }

          if (completeMsg.length() != 0)
          {
             completeMsg.append(LSEP + msg);
          }
          else
          {
            completeMsg.append(msg);
          }
       }
    }
    String debugInfo = fetchInfoLogDebugInfo(exectaskOutput);
    if (completeMsg.length() != 0)
    {
       completeMsg.append(LSEP + debugInfo);
    }
    else
    {
      completeMsg.append(debugInfo);
    }
    return completeMsg.toString();
  }

  public void logAllExecutionDetails()
  {
     String hostName = fetchTextByTags(m_exectaskOutput, "HOST");
     String initCmd = fetchTextByTags(m_exectaskOutput, "INITCMD");
     String alllogDetails = fetchExecutionLogDetails();

     if (VerificationUtil.isStringGood(alllogDetails)) 
     {
        Trace.out("The details of executed commands and API's are as follows:" +
                     LSEP +
                     "XXXXXXXXXXXXXXXXXX" +
                     LSEP +
                     "Host Name : " + hostName + 
                     LSEP + 
                     "Init Command : " + initCmd + 
                     LSEP + 
                     alllogDetails +
                     LSEP + 
                     "XXXXXXXXXXXXXXXXXX");
     }
     else
     {
        Trace.out("No command execution details are available for node '" + m_node + "'");
     }
    
  }

  private String fetchInfoLogDebugInfo(String exectaskOutput)
  {
     String infoLogStr = fetchTextByTags(exectaskOutput, "INFO_LOG");     
     String debugInfoMsg = fetchTextByTags(infoLogStr, "INFO");

     return debugInfoMsg;
  }


  /**
   * Runs the node-side helper through the execute() of this class and returns its tagged
   * output. When the run fails, the result gets the failure in its trace and error info, the
   * error that the output carries when there is one, and status 2.
   *
   * @param  baseExecute the execute() of this class, as super::execute from the command
   * @return the output, its lines joined with LSEP, or null when the run failed
   */
  protected String executeForOutput(BooleanSupplier baseExecute)
  {
    String cmdName = getClass().getSimpleName();
    Trace.out(cmdName + "::Inside execute() " + Thread.currentThread().getName());
    boolean bResult = baseExecute.getAsBoolean();
    if (!bResult)
    {
      String trcTxt = "super.execute() failed for " + cmdName + "...";
      Trace.out(trcTxt);
      addCommandFailure(m_exectaskOutput, trcTxt, 2);
      return null;
    }
    return VerificationUtil.strArr2List(getCommandResult().getResultString(), LSEP);
  }

  /**
   * Adds a failure of the command to the result: the trace text, the error info, the error
   * that the output carries when there is one, and the status.
   *
   * @param  reoutput the tagged output of the node-side helper
   * @param  trcTxt the trace text of the failure
   * @param  status the status of the result: 2 for an error, 3 for a check that did not pass
   */
  protected void addCommandFailure(String reoutput, String trcTxt, int status)
  {
    Result result = this.getResult();
    result.addTraceInfo(trcTxt);
    result.addErrorInfo(getClass().getSimpleName() + " failed");
    String error = VerificationUtil.fetchError(reoutput);
    if (VerificationUtil.isStringGood(error))
    {
      result.addErrorDescription(new ErrorDescription(error));
    }
    result.setStatus(status);
  }

  /**
   * Runs the node-side helper and puts the value that it read (CV_VAL), trimmed, in the result
   * with status 1. An empty value is an error: status 2.
   *
   * @param  baseExecute the execute() of this class, as super::execute from the command
   * @param  valueName what the value is, for the trace
   * @return true if the value was read
   */
  protected boolean executeForValue(BooleanSupplier baseExecute, String valueName)
  {
    String reoutput = executeForOutput(baseExecute);
    if (reoutput == null)
    {
      return false;
    }

    Result result = this.getResult();
    String value = VerificationUtil.fetchVerificationValue(reoutput);
    // An empty CV_VAL means that the value could not be read on the node.
    if (!VerificationUtil.isStringGood(value))
    {
      String trcTxt = getClass().getSimpleName() + ": no value in the output from node " + m_node;
      Trace.out(trcTxt);
      addCommandFailure(reoutput, trcTxt, 2);
      return false;
    }

    value = value.trim();
    Trace.out(valueName + " on node " + m_node + " is " + value);
    result.addResultInfo(value);
    result.setStatus(1);
    return true;
  }

  /**
   * Runs the node-side helper for a check: CV_VRES 0 means that the check passed on the node
   * (status 1), anything else that it did not (status 3). The value (CV_VAL), when there is
   * one, goes to the result either way.
   *
   * @param  baseExecute the execute() of this class, as super::execute from the command
   * @param  passedTxt the trace text for a check that passed, without the node
   * @return false if the helper could not be run, else true
   */
  protected boolean executeCheck(BooleanSupplier baseExecute, String passedTxt)
  {
    String reoutput = executeForOutput(baseExecute);
    if (reoutput == null)
    {
      return false;
    }

    Result result = this.getResult();
    String value = VerificationUtil.fetchVerificationValue(reoutput);
    if (VerificationUtil.isStringGood(value))
    {
      result.addResultInfo(value.trim());
    }
    if (VerificationUtil.fetchVerificationStatus(reoutput))
    {
      result.addTraceInfo(passedTxt + " on node " + m_node);
      result.setStatus(1);
      return true;
    }

    addCommandFailure(reoutput, getClass().getSimpleName() + " did not pass on node " + m_node, 3);
    return true;
  }

  /**
   * Runs the node-side helper and hands its tagged output to the execution analyzer, which
   * sets the status on the result.
   *
   * @param  baseExecute the execute() of this class, as super::execute from the command
   * @param  analysis the call of the analyzer on the output
   * @return false if the helper could not be run, else true
   */
  protected boolean executeWithAnalyzer(BooleanSupplier baseExecute,
                                        BiConsumer<ExecutionAnalyzer, String> analysis)
  {
    String reoutput = executeForOutput(baseExecute);
    if (reoutput == null)
    {
      return false;
    }

    ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory.getExecutionAnalyzer();
    analysis.accept(analyzer, reoutput);
    return true;
  }

  /**
   * Runs a file operation through the native system of the local node, without the node-side
   * helper. Success gives status 1; failure gives status 2, with the reason in the error
   * description.
   *
   * @param  trcTxt the trace text of the operation
   * @param  operation the operation; it returns the output of the native system
   * @return true if the operation succeeded
   */
  protected boolean executeFileOperation(String trcTxt, Function<NativeSystem, String> operation)
  {
    String cmdName = getClass().getSimpleName();
    Trace.out(cmdName + "::Inside execute() " + Thread.currentThread().getName());
    Result result = this.getResult();
    NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
    String retVal = operation.apply(nativeSys);
    commandResult = new CommandResult(retVal);
    if (commandResult.getStatus())
    {
      result.addTraceInfo(trcTxt + " succeeded");
      result.setStatus(1);
      return true;
    }

    Trace.out(trcTxt + " failed: " + retVal);
    result.addTraceInfo(trcTxt + " failed");
    result.addErrorInfo(cmdName + " failed");
    if (VerificationUtil.isStringGood(retVal))
    {
      result.addErrorDescription(new ErrorDescription(retVal));
    }
    result.setStatus(2);
    return false;
  }

}
