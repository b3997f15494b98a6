package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.constraints.CDMConstraintTypes;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.GetAllEnvironmentVariablesCommand;
import oracle.ops.verification.framework.command.GetAllPackagesCommand;
import oracle.ops.verification.framework.command.GetAllRLimitsCommand;
import oracle.ops.verification.framework.engine.CollectionResultImpl;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Static entry point for OS collections. Kernel parameter and patch work always goes to
 * sOSCollectionsCommandHandler, package collection only off Linux, while environment variables and
 * rlimits are always collected here by running one command per node.
 */
public class OSCollectionsCommandHandler
{
  private static MessageBundle s_gMsgBundle = 
    VerificationUtil.getMessageBundle("Prvg");

  /**
    * Asks the OS collections handler whether kernel parameter collection is available.
    *
    * @return  boolean   indicate if Kernel Parameter collection framework is available
    **/
  public static boolean kernelParamCollectionAvailable()
  {
    return sOSCollectionsCommandHandler.kernelParamCollectionAvailable();
  }
  /**
    * Generates the OS specific kernel parameter discovery command through the OS collections handler.
    *
	* @param   commandId 	- id of the collection command
    * @return  String   - kernel param discovery command
    **/
  public static String genKernelParamDiscoveryCommand(String commandId)
  {
    return sOSCollectionsCommandHandler.genKernelParamDiscoveryCommand(commandId);
  }
  /**
    * Parses the kernel parameter collection result of a node through the OS collections handler.
    *
	* @param   commandId 	- id of the collection command
    * @param   node 	- name of node for review
	* @param	 cmd     - command string
	* @param	 result  - result for the command
    * @return  CollectionResultImpl 
    **/
  public static CollectionResultImpl<Hashtable<String,String>> parseKernelParamCollection(String commandId,
								 String node, String cmd, Result result)
  {
    return sOSCollectionsCommandHandler.parseKernelParamCollection(commandId, node, cmd, result);
  }
  /**
    * Asks the OS collections handler whether OS package collection is available.
    *
    * @return  boolean   indicate if OS Package collection framework is available
    **/
  public static boolean osPackagesCollectionAvailable()
  {
    return sOSCollectionsCommandHandler.osPackagesCollectionAvailable();
  }
  /**
    * Collects all OS packages on the list of nodes. On Linux the packages are
    * collected here, on other platforms the OS collections handler is used.
    *
    * @param	m_commandId 	 - id of the collection command
    * @param	nodeList 	 - list of nodes to run against
    * @return CollectionResultSetImpl 
    **/
  public static CollectionResultSetImpl<List<OSPackageInfo>> getAllPackages(
				String m_commandId, String[] nodeList)
  {
    // Off Linux the whole package collection goes to the OS collections handler, so the parsing
    // below is used only on Linux.
    if (!VerificationUtil.isPlatformLinux())
      return sOSCollectionsCommandHandler.getAllPackages(m_commandId, nodeList);
		
    CollectionResultSetImpl<List<OSPackageInfo>> colRS =
		  new CollectionResultSetImpl<List<OSPackageInfo>>();
		
    ResultSet rsltSet = new ResultSet();
    int nodeCount = nodeList.length;
    // One command per node, in node order. An empty node list submits no commands and returns an
    // empty result set.
    Command[] cmdArray = new Command[nodeCount];

    for(int i = 0; i < nodeCount; i++)
    {
      cmdArray[i] = new GetAllPackagesCommand( nodeList[i] );
    }

    GlobalHandler globalHandler = new GlobalHandler();
    // The submit call fills rsltSet, and the result table is read only after it returns.
    globalHandler.submit(cmdArray, 0, rsltSet);
		
    // The table is keyed by node name. Hashtable enumeration order is unspecified, so results are
    // added to colRS in no fixed node order.
    Hashtable t = rsltSet.getResultTable();
    Enumeration e = t.keys();
    String node;
    Result result;

    while(e.hasMoreElements())
    {
      node = (String)e.nextElement();
      result = (Result)t.get(node);

      // Status 1 means the command ran. Any other status is copied to the result set as is, with
      // the node's errors, and no per-node collection result is created.
      if (result.getStatus() != 1)
      {
	    colRS.addResult(node, result.getStatus());
            for (VerificationError error : result.getErrors()) 
		    colRS.addErrorDescription(node, (ErrorDescription)error);
	    continue;
      }

      //retrieve result
      
      String outStr = (String) result.getResultInfoSet().get(1);
      String exitStat = VerificationUtil.fetchVerificationResult(outStr); // exit status

      CollectionResultImpl<List<OSPackageInfo>> colResult = new CollectionResultImpl<List<OSPackageInfo>>(node);
      // The node's collection result is registered before it is filled, so every node that ran the
      // command gets an entry even when parsing fails.
      colRS.addResult(node, colResult);
      // Only an exit status of exactly "0" counts as success. A null or missing status takes the
      // error branch.
      if ((exitStat != null) && exitStat.contentEquals("0"))
      {
        //exit status = 0
        String[] cmdOut = (String[]) result.getResultInfoSet().get(0);
	List<OSPackageInfo> packageList = new ArrayList<OSPackageInfo>();
	try 
	{
	  // Each PACKAGE-tagged block gives one package. NAME, ARCH and VERSION are read from inside
	  // that block.
	  Vector packageStrs = GenericUtil.getAllStrByTags(
	    VerificationUtil.fetchVerificationValue(outStr), "PACKAGE");
	  for (Object str : packageStrs)
	  {
            OSPackageInfo packageInfo = new OSPackageInfo();
	    packageInfo.setName(GenericUtil.getValueByKey(str.toString(), "NAME"));
	    packageInfo.setArchitecture(GenericUtil.getValueByKey(str.toString(), "ARCH"));
	    packageInfo.setVersion(GenericUtil.getValueByKey(str.toString(), "VERSION"));
	    packageList.add(packageInfo); 
	  }
	} 
	catch(ParsingException e1) 
	{
	  // A parse failure marks the node with status 2 and keeps no partial package list. The
	  // continue skips the success status below.
	  colResult.setStatus(2);
	  colResult.addErrorDescription(new ErrorDescription(e1.getMessage()));
	  continue;
	}
	colResult.setStatus(1);
	colResult.setCollectedData(packageList);
      }
      else  // exit status != 0
      {
        // command exit stat != 0
        String cmd = VerificationUtil.fetchCommandValue(outStr); //cmd executed on remote
        colResult.setStatus(2);
        // When there is output, it is added to message 2034 after a line separator. With no usable
        // output, message 2035 carries only the command, node and exit status.
        if (VerificationUtil.isStringGood(outStr))
	  colResult.addErrorDescription(new ErrorDescription(
	    s_gMsgBundle.getMessage("2034", true, new String[] {
	      cmd, node, exitStat } ) + VerificationUtil.LSEP + outStr));
        else
	  colResult.addErrorDescription(new ErrorDescription(
	    s_gMsgBundle.getMessage("2035", true, new String[] {
	      cmd, node, exitStat } )));
      }
    }// while
    
    return colRS;
  }
  /**
    * Asks the OS collections handler whether OS patch collection is available.
    *
    * @return  boolean   indicate if OS Patch collection framework is available
    **/
  public static boolean osPatchesCollectionAvailable()
  {
    return sOSCollectionsCommandHandler.osPatchesCollectionAvailable();
  }
  /**
    * Generates the OS specific OS patch discovery command through the OS collections handler.
    *
    * @param   commandId  - id of the collection command
    * @return  String   - OS Patch discovery command
    **/
  public static String genOSPatchDiscoveryCommand(String commandId)
  {
    return sOSCollectionsCommandHandler.genOSPatchDiscoveryCommand(commandId);
  }
  /**
    * Parses the OS patches collection result of a node through the OS collections handler.
	*
    * @param   commandId  - id of the collection command
    * @param   node - name of node for review
    * @param   cmd   - command string
    * @param   result- result for the command
    * @return  CollectionResultImpl 
    **/
  public static CollectionResultImpl<List<String>> parseOSPatchesCollection(String commandId,
								 String node, String cmd, Result result)									 
  {
    return sOSCollectionsCommandHandler.parseOSPatchesCollection(commandId, node, cmd, result);
  }
  /**
    * Collects all environment variables on the list of nodes.
    *
    * @param	nodeList 	 - list of nodes to run against
    * @return CollectionResultSetImpl 
    **/
  public static CollectionResultSet<Hashtable<String,String>> getAllEnvironmentVariables(
			String[] nodeList)
  {
    // Per-node results follow the same status rules as getAllPackages: 1 is collected, 2 is a
    // failed command, and any other submit status is passed through.
    CollectionResultSetImpl<Hashtable<String,String>> colRS =
				  new CollectionResultSetImpl<Hashtable<String,String>>();

    ResultSet rsltSet = new ResultSet();
    int nodeCount = nodeList.length;
    Command[] cmdArray = new Command[nodeCount];

    for(int i = 0; i < nodeCount; i++)
      cmdArray[i] = new GetAllEnvironmentVariablesCommand( nodeList[i] );

    GlobalHandler globalHandler = new GlobalHandler();
    globalHandler.submit(cmdArray, 0, rsltSet);
    
    Hashtable t = rsltSet.getResultTable();
    Enumeration e = t.keys();
    String node;
    Result result;
    while(e.hasMoreElements())
    {
      node = (String)e.nextElement();
      result = (Result)t.get(node);
      
      if (result.getStatus() != 1) {
	colRS.addResult(node, result.getStatus());
	for (VerificationError error : result.getErrors()) 
	  colRS.addErrorDescription(node, (ErrorDescription)error);
	continue;
      }

      //retrieve result
      String outStr = (String) result.getResultInfoSet().get(1);
      String exitStat = VerificationUtil.fetchVerificationResult(outStr); // exit status

	CollectionResultImpl<Hashtable<String,String>> colResult = new CollectionResultImpl<Hashtable<String,String>>(node);
        colRS.addResult(node, colResult);
      if ((exitStat != null) && exitStat.contentEquals("0")) {
	//exit status = 0
	String[] cmdOut = VerificationUtil.string2strArr(
	  VerificationUtil.fetchVerificationValue(outStr), VerificationUtil.LSEP);
	Hashtable<String,String> paramHT = new Hashtable<String,String>();
	// Groups 2 and 4 are the name and the value. The name stops at the first '=', so for
	// "PATH=/a=b" the name is "PATH" and the value is "/a=b".
	Pattern paramPattern = Pattern.compile("(\\s*)([^=]*)=(\\s*)(.*)(\\s*)");
	for (String line : cmdOut ) {
	  line = line.trim();
	  Trace.out("line [" + line + "]");
	  // Blank lines and lines that start with '#' or ';' are skipped as comments.
	  if (line.length() == 0 || line.startsWith("#") || line.startsWith(";"))
	    continue;
			
	  Matcher m = paramPattern.matcher(line);
	  String name = null, value = null; 
	  // A line without '=' does not match and is dropped silently. A repeated name keeps the last
	  // value seen.
	  if (m.matches()) {
	    name = m.group(2);
	    value = m.group(4);
	    paramHT.put(name, value);
	  }
	}
	colResult.setStatus(1);
	colResult.setCollectedData(paramHT);
      } else {  // exit status != 0
        // command exit stat != 0
	String cmd = VerificationUtil.fetchCommandValue(outStr); //cmd executed on remote
        colResult.setStatus(2);
	if (VerificationUtil.isStringGood(outStr))
	  colResult.addErrorDescription(new ErrorDescription(
	    s_gMsgBundle.getMessage("2034", true, new String[] {
	      cmd, node, exitStat } ) + VerificationUtil.LSEP + outStr));
	else
	  colResult.addErrorDescription(new ErrorDescription(
	    s_gMsgBundle.getMessage("2035", true, new String[] {
	      cmd, node, exitStat } )));
      }
    }// while
    return colRS;
  }
  
  /**
   * Collects all rlimits values (soft and hard limit) on the list of nodes.
   *
   * @param nodeList - list of nodes to run against
   * @return CollectionResultSetImpl
   **/
  public static CollectionResultSet<Hashtable<String, Hashtable<String, String>>> getAllRLimits(
            String[] nodeList) {
    // Each resource name maps to a table holding its soft and hard limits.
    CollectionResultSetImpl<Hashtable<String, Hashtable<String, String>>> colRS = 
        new CollectionResultSetImpl<Hashtable<String, Hashtable<String, String>>>();

    ResultSet rsltSet = new ResultSet();
    int nodeCount = nodeList.length;
    Command[] cmdArray = new Command[nodeCount];

    for (int i = 0; i < nodeCount; i++)
      cmdArray[i] = new GetAllRLimitsCommand(nodeList[i]);

    GlobalHandler globalHandler = new GlobalHandler();
    globalHandler.submit(cmdArray, 0, rsltSet);

    Hashtable t = rsltSet.getResultTable();
    Enumeration e = t.keys();
    String node;
    Result result;
    while (e.hasMoreElements()) {
        node = (String)e.nextElement();
        result = (Result)t.get(node);

        if (result.getStatus() != 1) {
            colRS.addResult(node, result.getStatus());
            for (VerificationError error: result.getErrors())
                colRS.addErrorDescription(node, (ErrorDescription)error);
            continue;
        }

        //retrieve result
        String outStr = (String)result.getResultInfoSet().get(1);
        String exitStat = VerificationUtil.fetchVerificationResult(outStr); // exit status

        CollectionResultImpl<Hashtable<String
                , Hashtable<String, String>>> colResult = new CollectionResultImpl<Hashtable<String, Hashtable<String, String>>>(node);
        colRS.addResult(node, colResult);
        if ((exitStat != null) && exitStat.contentEquals("0")) {
            //exit status = 0
            String[] cmdOut = VerificationUtil.string2strArr(
                    VerificationUtil.fetchVerificationValue(outStr), VerificationUtil.LSEP);
            Hashtable<String, Hashtable<String, String>> paramHT = new Hashtable<String, Hashtable<String, String>>();
            // Same name=value split as for environment variables. Here the value is read as
            // "soft,hard".
            Pattern paramPattern = Pattern.compile("(\\s*)([^=]*)=(\\s*)(.*)(\\s*)");
            for (String line: cmdOut) {
                line = line.trim();
                Trace.out("line [" + line + "]");
                if (line.length() == 0 || line.startsWith("#") || line.startsWith(";"))
                    continue;

                Matcher m = paramPattern.matcher(line);
                String name = null;
                String[] value = null;
                // A new limits table is created for every line, so each name gets its own entry. A
                // repeated name keeps the last line.
                Hashtable<String, String> limits = new Hashtable<String, String>();
                if (m.matches()) {
                    name = m.group(2);
                    // value is "soft,hard"
                    value = m.group(4).split(",");
                    limits.put(CDMConstraintTypes.SOFTLIMIT, value[0]);
                    limits.put(CDMConstraintTypes.HARDLIMIT, value[1]);
                    paramHT.put(name, limits);
                }
            }
            colResult.setStatus(1);
            colResult.setCollectedData(paramHT);
        } else { // exit status != 0
            // command exit stat != 0
            String cmd = VerificationUtil.fetchCommandValue(outStr); //cmd executed on remote
            colResult.setStatus(2);
            if (VerificationUtil.isStringGood(outStr))
                colResult.addErrorDescription(new ErrorDescription(
                        s_gMsgBundle.getMessage("2034", true, new String[] {
                                cmd, node, exitStat
                        }) + VerificationUtil.LSEP + outStr));
            else
                colResult.addErrorDescription(new ErrorDescription(
                        s_gMsgBundle.getMessage("2035", true, new String[] {
                                cmd, node, exitStat
                        })));
        }
    }// while
    return colRS;
  }
}
