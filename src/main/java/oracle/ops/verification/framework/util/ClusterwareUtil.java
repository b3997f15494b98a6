/*
 * Collects clusterware facts for the verification framework on one or more cluster nodes: the CRS
 * home and Oracle base, GPnP profiles, OCR and voting disk locations, CRS resource attributes and
 * an OCR dump, the CRSD process id, which nodes have CRS configured or running, the upgrade state
 * and patch levels, OHAS resource enabled status, and whether AFD and ACFS are supported. Most
 * collectors first resolve the CRS home through getCRSHome or VerificationUtil, then run a tool
 * from its bin directory through GlobalHandler, GlobalExecution, per-node threads or a parallel
 * command. Each node's outcome is folded into a CollectionResultSet or the caller's ResultSet
 * instead of being thrown. Static fields keep state across calls: cached OCR and voting locations,
 * a per-node CRS home cache, the located driver-state tool homes, and the single AFD and ACFS
 * check threads that checkAFDSupported and checkACFSSupported start and that isAFDSupported and
 * isACFSSupported read.
 */
package oracle.ops.verification.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.common.ClusterUpgradeState;
import oracle.cluster.concurrency.ParallelCommand;
import oracle.cluster.concurrency.ParallelCommandFactory;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.deployment.EnvironmentInformationKeys;
import oracle.cluster.install.InstallException;
import oracle.cluster.resources.PrCiMsgID;
import oracle.cluster.server.Server;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.ConcurrencyException;
import oracle.cluster.util.ConcurrencyTimeoutException;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.cluster.verification.OCRInfo;
import oracle.cluster.verification.PathNotFoundException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.gpnp.GPnPProfile;
import oracle.cluster.verification.gpnp.GPnPXmlParser;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.ClusterWindows;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.cluster.VoteDiskInfo;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.command.crs.CRSConfigCommand;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.ClusterEnvironmentCache;
import oracle.ops.util.Utils;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.CopyFileFromNodeCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.CollectionResultImpl;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.monitor.GeneralThreadPool;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.report.ReportUtilConstants;

import org.xml.sax.InputSource;

/**
 * Every member shown is static. Implementing VerificationConstants is what lets LSEP, FSEP and
 * FILE_SEPARATOR be used unqualified throughout the class.
 */
public class ClusterwareUtil implements VerificationConstants
{
    
   /**
    * Prefix handed to File.createTempFile in collectOCRDump, which adds a unique middle part and
    * the ".xml" suffix, giving a name of the form OCRDUMP<unique>.xml.
    */
   private static final String OCRDUMP_PREFIX      = "OCRDUMP";
   /**
    * Appended to "<crsHome>/bin/" in the pre-12.1 branch of getCRSRunningNodes; the single run on
    * the local node reports the stack state for every node at once.
    */
   private static final String CRSCTL_CHECK_CLUSTER_ALL = "crsctl check cluster -all";
   /**
    * The three codes on this line and the next two must all appear somewhere in a node's three
    * status lines for getCRSRunningNodes to count that node as running. The match is a substring
    * search over the joined lines, so the order of the lines does not matter.
    */
   private static final String CLU_RDY_SRVCS_ONLINE = "CRS-4537";
   private static final String CSS_ONLINE           = "CRS-4529";
   private static final String EM_ONLINE            = "CRS-4533";
   /**
    * Each of the three lines that follow a node header must start with this prefix, after
    * trimming, to be treated as that node's status block.
    */
   private static final String CRS_STR              = "CRS-";
   /**
    * Tool subdirectory under a home. Commands are built as home + separator + "bin" + separator +
    * tool name.
    */
   private static final String EXE_LOC              = "bin";
   private static final String ACFS_DRIVER_STATE    = "acfsdriverstate";
   private static final String AFD_DRIVER_STATE     = "afddriverstate";
   /**
    * Both script names are resolved once, when the class loads, through
    * NativeSystem.getScriptFileName. The driver-state home lookups test for this file under
    * "<home>/bin" and put it in their 7500 error.
    */
   private static final String ACFSDRIVER           = new SystemFactory().CreateSystem().getScriptFileName(ACFS_DRIVER_STATE);
   private static final String AFDDRIVER            = new SystemFactory().CreateSystem().getScriptFileName(AFD_DRIVER_STATE);
   
   /**
    * Message keys are looked up in a specific bundle: s_gMsgBundle serves keys such as 2002, 2034,
    * 2035, 1104, 1105, 6014, 6015, 7500, 11300, 11910 and 13301, while s_msgBundle serves 5301,
    * 5642, 5718, 7590, 7593 and 7595. Moving a call to the other bundle changes which text, if
    * any, is found.
    */
   private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
   private static MessageBundle s_msgBundle  = VerificationUtil.getMessageBundle("Prvf");
   
   /**
    * The eight AFD and ACFS keys that clearEnvironmentCacheKeys removes from the environment
    * cache. initiatePostInstallCollection calls it after launching the baseline collection.
    */
   private static List<EnvironmentInformationKeys> m_envCacheKeysToClear = Arrays.asList(EnvironmentInformationKeys.AFD_SUP,
         EnvironmentInformationKeys.AFD_SUP_CONF_CRS_HOME, EnvironmentInformationKeys.AFD_INS,
         EnvironmentInformationKeys.AFD_LOAD, EnvironmentInformationKeys.ACFSD_SUP,
         EnvironmentInformationKeys.ACFSD_SUP_CONF_CRS_HOME, EnvironmentInformationKeys.ACFSD_INS,
         EnvironmentInformationKeys.ACFSD_LOAD);
   
   /**********************
    *  PRIVATE FIELDS    *
    **********************/
   private static String[] m_ocrLoc                        = null;
   /**
    * A null value means the voting disk locations have not been retrieved yet. Once an array is
    * stored, even an empty one, every later call to getVoteDiskLocations returns it without asking
    * again.
    */
   private static String[] m_votingLoc                     = null;
   private static List<GetCRSHomeThread> m_getCRSHomeThreadList = new ArrayList<GetCRSHomeThread> ();
   /**
    * Keyed by node name. getCRSHome uses a cached value that isStringGood accepts in place of
    * starting a lookup thread for that node.
    */
   private static HashMap<String, String> m_crsHomeCache = new HashMap<String, String> ();
   /**
    * Shared context queried for the CRS-configured, rolling-upgrade, node-add and pre-CRS flags,
    * and for the CRS home, HA home and Oracle base.
    */
   private static GlobalVerificationContext m_globalCtx = GlobalVerificationContext.getInstance();
   /**
    * Assigned only in checkAFDSupported, and only while it is null. Nothing in this class resets
    * it, so the first check's outcome is reused for the rest of the process; the ACFS field below
    * behaves the same way.
    */
   private static AFDSupportedThread m_afdSupportedThread = null;
   private static ACFSSupportedThread m_acfsSupportedThread = null;
   /**
    * Three states for these two locations: a value isStringGood rejects means not searched yet, a
    * home path means the tool was found there, and the string "NULL" means the search ran and
    * failed, which makes later calls throw at once.
    */
   private static String m_acfsdriverstateLoc = null;
   private static String m_afddriverstateLoc = null;

  /************************************
   *  START OF THE PUBLIC METHODS * 
   ************************************/

   /**
    * Method to get CRS HOME location
    * NOTE : This HOME will be listed at CLUSTERWARE_HOME as well.
    *
    * @param nodeList 
    * @return CollectionResultSet is a collection result on the nodelist in the format or <Node, CollectionResult<String>>
    */
   public static CollectionResultSet<String> getCRSHome(String[] nodeList)
   {
      
      // Every node in nodeList ends up with exactly one entry: cached data, data from a thread,
      // the thread's own failed result, or an interruption failure.
      CollectionResultSetImpl<String>  crset = new CollectionResultSetImpl<String> ();
      List<GetCRSHomeThread> crsHomeThreadList = new ArrayList<GetCRSHomeThread> ();

      if (!isValidNodeList(nodeList, crset))
      {
         return crset;
      }

      // All lookup threads are started here before any of them is joined, so the nodes are queried
      // concurrently and the wait is about as long as the slowest node rather than the sum. For
      // example, with n1 cached and n2 and n3 uncached, n1 is filled in at once and only two
      // threads run.
      for (String node : nodeList)
      {
          String cacheCRSHome = m_crsHomeCache.get(node);
          if (VerificationUtil.isStringGood(cacheCRSHome))
          {
              crset.addCollectedData(node, cacheCRSHome);
          }
          else
          {
              // The node name is set before start() so the thread knows which node to query; its
              // answer is read back through getCRSHome and getCollectionResult after the join.
              GetCRSHomeThread crsHomeNodeThread = new GetCRSHomeThread();
              crsHomeNodeThread.setNodeName(node);
              crsHomeNodeThread.start();
              crsHomeThreadList.add(crsHomeNodeThread);
          }
      }


      // Joins only the threads started by this call and adds their node results to this result
      // set.
      for (GetCRSHomeThread crsThread : crsHomeThreadList)
      {
          String errMsg = null;
          try
          {
             // Interruption while waiting fails only this node; the loop goes on to join the
             // remaining threads.
             crsThread.join();
          }
          catch (java.lang.InterruptedException e)
          {
             Trace.out("Interrupt while getting crshome");
             errMsg = e.getMessage();
          }

          String node = crsThread.getNodeName();

          if (errMsg != null)
          {
             crset.addResult(node, ResultSet.OPERATION_FAILED);
             // Message 5301 is joined with the exception text by a line separator and stored as
             // this node's error.
             ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("5301", true) + LSEP + errMsg);
             crset.addErrorDescription(node, errDesc);
          } 
          else
          {
             // no error
             String crsHome = crsThread.getCRSHome();
             CollectionResultImpl colRes = crsThread.getCollectionResult();

             // A home that isStringGood accepts becomes the node's collected data. Otherwise the
             // thread's own CollectionResult is added as is, so its status and error descriptions
             // reach the caller unchanged.
             if (VerificationUtil.isStringGood(crsHome))
             {
               crset.addCollectedData(node, crsHome);
             }
             else
             {
               crset.addResult(node, colRes);
             }
          }
      }
      return crset;
    }


   /**
    * Method to get ORACLE BASE location
    *
    * @param node, home 
    * @return CollectionResult is a collection result on the nodelist in the format Node, CollectionResult<String>
    */
   public static CollectionResult<String> getOracleBase(String node,String home)
   {
      String ORABASE = "orabase";
      // Runs the orabase tool from the given home on a single node and returns its trimmed output
      // as the Oracle base. For home "/u01/grid" the command is "/u01/grid/bin/<orabase exe>" with
      // arguments "-cv_oh /u01/grid", the exe name coming from NativeSystem.getExeName.
      CollectionResultImpl<String> colRes =    new CollectionResultImpl<String>(node);

      String  cmd = home + FILE_SEPARATOR + EXE_LOC + FILE_SEPARATOR + new SystemFactory().CreateSystem().getExeName(ORABASE);

      Trace.out("Executing getOracleBase(node=%s,home=%s", new Object[] {node, home});

      ErrorDescription errDesc = null;
      String oracleBase = null;
      ResultSet homeInfoRsltSet =    new ResultSet();
      GlobalExecution globalExec =    new GlobalExecution();
      boolean rslt = false;
      String[] args = {"-cv_oh", home};
      homeInfoRsltSet.clear();
      // When runGenericCmd returns false, or the node has no SUCCESS result, none of the checks
      // below run and the method falls through to the 11910 failure block.
      rslt = globalExec.runGenericCmd(new String[] {node},
            cmd, args, null, homeInfoRsltSet);
      if (rslt)
      {
         Result result = (Result)homeInfoRsltSet.getResultTable().get(node);
         if (result != null && result.getStatus() == ResultSet.SUCCESS)
         {
            // The result info set holds the text that fetchVerificationResult reads the exit
            // status from at index 0 and the tool's output lines as a String[] at index 1.
            String outStr = (String) result.getResultInfoSet().firstElement();
            // Find out exit code from command execution
            String  exitStat = VerificationUtil.fetchVerificationResult(outStr);
            // Only an exit status of exactly "0" is accepted. A null status, when none could be
            // found, goes to one of the error branches with null as the status argument.
            if (exitStat != null && exitStat.contentEquals("0"))
            {
               String[] cmdOut = (String[]) (String[])result.getResultInfoSet().get(1);
               // strArr2List joins the output lines and trim() strips the surrounding whitespace,
               // so output "/u01/app/grid" followed by a newline becomes "/u01/app/grid".
               oracleBase = VerificationUtil.strArr2List(cmdOut).trim();
               colRes.setStatus(ResultSet.SUCCESS);
            }
            else if (VerificationUtil.isStringGood(outStr))
            {
               // On a non-zero exit, message 2034 carries the tool output and 2035 is used when
               // there is none. The 11910 block below also runs in both cases, so a failed run
               // carries two error descriptions.
               colRes.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("2034", true, new String[] {cmd, node, exitStat}) + LSEP + outStr));
            }
            else
            {
               colRes.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("2035", true, new String[] {cmd, node, exitStat})));
            }
         }
      }
      // Report a failure on the collection result if no Oracle base was found
      if (!VerificationUtil.isStringGood(oracleBase))
      {
         // This block also covers the paths that added no error of their own: runGenericCmd
         // returning false, or a missing or non-SUCCESS node result. For those, 11910 naming the
         // home and node is the only description.
         errDesc = new ErrorDescription( s_gMsgBundle.getMessage("11910", true, new String[] {home, node}));
         colRes.addErrorDescription(errDesc);
         colRes.setStatus(ResultSet.OPERATION_FAILED);
      }
      else
      {
         colRes.setCollectedData(oracleBase);
      }
      return colRes;
   }


   /*****************************************************
    *  START OF THE PRIVATE METHODS AND CLASS VARIABLES  
    *****************************************************/
    /**
    * Check for valid node names
    * @param nodeList for which CRS Home has to be returned
    * @param crset Collection Result Set instance
    */
   private static boolean isValidNodeList(String[] nodeList, CollectionResultSetImpl crset) {
      // A null or empty list marks the whole set OPERATION_FAILED with message 11300 for "node
      // list". Every caller returns the set right away, so such a set holds no per-node results.
      if (nodeList == null || nodeList.length == 0)
      {
         crset.setStatus(ResultSet.OPERATION_FAILED);
         crset.addErrorDescription(new ErrorDescription( s_gMsgBundle.getMessage("11300", true, new String[] {"node list"})));
         return false;
      }
      return true;
   }

 
   /**
    * Reads the GPnP profile XML from each node by running "gpnptool get" from that node's CRS home
    * and parsing it with GPnPXmlParser. The CRS homes are resolved first through getCRSHome; nodes
    * without a home get that failure copied, and the rest get one command each, all submitted
    * together. Each node in nodeList ends with exactly one result.
    */
   public static CollectionResultSet<GPnPProfile> getGPnPProfile(String[] nodeList){
       Trace.out("GPnP Profile");
       String FILE_SEPARATOR = VerificationConstants.FSEP;
       String GPNPTOOL_GET = "gpnptool get";
       String gpnptoolCommand  = null;
       String crsHomeNode      = null;
       String node         = null;
       String profileXmlDoc      = null;
       Result resultGPnP    = null;
       VerificationCommand gpnpCmd    = null;
       VerificationCommand[] tmpCmdArray     = null;
       VerificationCommand[] gpnpCmdArray    = null;
       CollectionResult<String> result   = null;
       CollectionResultSet<String> crset = null;
       GPnPProfile gpnpProfile        = null;
       CollectionResultImpl<GPnPProfile> colResGPnP  = null;
       CollectionResultSetImpl<GPnPProfile> gpnpset   = new CollectionResultSetImpl<GPnPProfile>();
       ResultSet  resultSetGPnP = new ResultSet();
       GPnPXmlParser xmlParse    = new GPnPXmlParser();
   
       if (!isValidNodeList(nodeList, gpnpset))
       {
       return gpnpset;
       }
       // Sized for every node but filled only for nodes whose CRS home was collected; indexNode
       // holds the last slot used, and the slots after it stay null.
       tmpCmdArray =    new VerificationCommand[nodeList.length];
       // Gets the CRS home
       crset = ClusterwareUtil.getCRSHome(nodeList);
       // run gnptool commnad to get the profile
       // NOTE : If any node CRS Home returns error (Best effort), we will ignore profile collection for that node
       int indexNode = -1;
       for (int nodeIndex = 0; nodeIndex < nodeList.length; nodeIndex++)
       {
          node = nodeList[nodeIndex];
          // getCRSHome adds an entry for every node it was given, so each lookup here finds a
          // result.
          result = crset.getNodeCollectionResults().get(node);
          if (result.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL)
          { 
            try
            {
               crsHomeNode = result.getCollectedValue();
               
               // For a CRS home of "/u01/grid" this gives "/u01/grid/bin/gpnptool get -o-", which
               // VerificationCommand runs through its "-rungencmd" argument.
               gpnptoolCommand = crsHomeNode + FILE_SEPARATOR + EXE_LOC + FILE_SEPARATOR + GPNPTOOL_GET + " -o-";               
               String[] arg = new String[] {"-rungencmd", gpnptoolCommand};
               String[] env = null;
              
               // Construct the command that is to be executed.
               indexNode++;
               // indexNode starts at -1 and is incremented before the store, so the first command
               // goes into slot 0.
               tmpCmdArray[indexNode] = new VerificationCommand(node, arg, env);  
             }
             catch (CollectionValueUnavailableException cvue)
             {
               // Reached when the status said SUCCESSFUL but no value could be read. The node is
               // marked VERIFICATION_FAILED and gets no gpnptool command.
               colResGPnP =  new CollectionResultImpl<GPnPProfile>(node);
               VerificationUtil.traceAndLog("COLLECTIONVALUEUNAVAILEXCEPTION: GPnP Profile: " + cvue.getMessage());
               colResGPnP.addErrorDescription(new ErrorDescription(cvue.getMessage()));
               colResGPnP.setStatus(ResultSet.VERIFICATION_FAILED);
               gpnpset.addResult(node, colResGPnP);
             }
          }
          else
          {
            // A failed CRS home lookup is copied onto the profile result: each error is cast to
            // ErrorDescription and the status is mapped one to one. SUCCESSFUL cannot reach this
            // branch, and any status not matched by the four checks leaves the result's default
            // status.
            colResGPnP = new CollectionResultImpl<GPnPProfile>(node);
            for  (VerificationError error : result.getErrors()) {
               colResGPnP.addErrorDescription((ErrorDescription) error);
            }
            // Update the node command result
            if (result.getNodeResultStatus() == NodeResultStatus.OPERATION_FAILED)
            {
               colResGPnP.setStatus(ResultSet.OPERATION_FAILED);
            }
            if (result.getNodeResultStatus() == NodeResultStatus.VERIFICATION_FAILED)
            {
               colResGPnP.setStatus(ResultSet.VERIFICATION_FAILED);
            }
            if (result.getNodeResultStatus() == NodeResultStatus.UNDEFINED)
            {
               colResGPnP.setStatus(ResultSet.UNDEFINED);
            }
            if (result.getNodeResultStatus() == NodeResultStatus.VERIFICATION_WARNING)
            {
               colResGPnP.setStatus(ResultSet.VERIFICATION_WARNING);
            }
            gpnpset.addResult(node, colResGPnP);
          }
       }
       // indexNode of -1 means no node had a usable CRS home, and then nothing is submitted. For
       // example, with three nodes where only the second lacks a home, indexNode ends at 1 and two
       // commands are sent.
       if (indexNode >= 0) 
       {
          
        // Submit the gpnp command for execution in the remote hosts.
          gpnpCmdArray =     new VerificationCommand[indexNode+1];
          // Only the filled slots are copied, so the submitted array has no null entries.
          for (int index = 0; index <= indexNode; index++)
          {
              gpnpCmdArray[index] = tmpCmdArray[index];
          }
          // After submit, each VerificationCommand carries its own result and output, which the
          // loop below reads command by command.
          new GlobalHandler().submit(gpnpCmdArray, 0, resultSetGPnP);
         String output = null;
         CollectionResultImpl<GPnPProfile> colRes = null;
         for (int nodeIndex = 0; nodeIndex < gpnpCmdArray.length; nodeIndex++)
         {
          gpnpCmd = gpnpCmdArray[nodeIndex];
          resultGPnP = gpnpCmd.getResult();
          // The node name is taken from the command rather than from nodeList, because nodes
          // skipped above shift the positions in gpnpCmdArray.
          node     = gpnpCmd.getNode();
          Trace.out("Node["+node+"]");
          colRes = new CollectionResultImpl<GPnPProfile>(node);

          if  (resultGPnP.getStatus() == ResultSet.SUCCESS) { 
               output = gpnpCmd.getOutput();
               try
               {
               output = output.trim();
               // replaceAll takes a regular expression, so the dot in "Success." matches any
               // single character. What remains after trimming and this removal is parsed as the
               // profile XML.
               output = output.replaceAll("Success.","");
               profileXmlDoc = output;
               Trace.out("success");
               // A parser failure marks this node VERIFICATION_FAILED with the parser message, and
               // no profile is stored for it.
               gpnpProfile = xmlParse.parse(profileXmlDoc);
               colRes.setCollectedData(gpnpProfile);
                  colRes.setStatus(ResultSet.SUCCESS);
               }
               catch (XmlParserException xpe)
               {
                  Trace.out("GPnP Profile: " + xpe.getMessage());
                  colRes.addErrorDescription(new ErrorDescription(xpe.getMessage()));
                  // Update the node command result
                  colRes.setStatus(ResultSet.VERIFICATION_FAILED);
               }
          
          }
          else
          {
           // Add all errors to the colRes object
           for  (VerificationError error :     resultGPnP.getErrors()) {
              // A failed command is copied in the same way as a failed CRS home above: every error
              // is cast to ErrorDescription and the node status is mapped one to one.
              colRes.addErrorDescription((ErrorDescription) error);
           }

           // Update the node command result
           if  (resultGPnP.getNodeResultStatus() == NodeResultStatus.OPERATION_FAILED)
           {
              // Set this node command status to error
              colRes.setStatus(ResultSet.OPERATION_FAILED);
           }
           if  (resultGPnP.getNodeResultStatus() == NodeResultStatus.VERIFICATION_FAILED)
           {
              // Set this node command status to error
              colRes.setStatus(ResultSet.VERIFICATION_FAILED);
           }
           if  (resultGPnP.getNodeResultStatus() == NodeResultStatus.UNDEFINED)
           {
              colRes.setStatus(ResultSet.UNDEFINED);
           }
           if (resultGPnP.getNodeResultStatus() == NodeResultStatus.VERIFICATION_WARNING )
           {
              colRes.setStatus(ResultSet.VERIFICATION_WARNING);
           }
          }
          // Every submitted node is added here once. With the results added in the first loop,
          // this gives exactly one entry per node in nodeList.
          gpnpset.addResult(node, colRes);
         }
       }

       return gpnpset;
   }


   /**
    * Method to get the OCR details from registry / file location.
    * File is used by Unix platform while registry is used for Windows platform
    *
    */

   public static CollectionResultSet<OCRInfo> getOCRDetails(String[] nodeList)
   {
       NativeSystem nativeSystem = (new SystemFactory()).CreateSystem();
       boolean isUnix = nativeSystem.isUnixSystem();

       // The value from getConfigLocation is handed on as a file path to the Unix reader and as a
       // registry key to the Windows reader.
       String ocrLoc = nativeSystem.getConfigLocation(new Version());

       if (isUnix)
       {
           Trace.out("ocr loc file " + ocrLoc);
           return getOCRDetailsUnix(nodeList, ocrLoc);      
       }
       else
       {
           Trace.out("ocr loc registry " + ocrLoc);
           return getOCRDetailsWindows(nodeList, ocrLoc);
       }

   }

   /**
    * Method to get the OCR details from file location
    * @param nodeList  String array which specifies nodes 
    * @param fileName String contains full path of the file name
    */
   private static CollectionResultSet<OCRInfo> getOCRDetailsUnix(String[] nodeList, String fileName)
   {
      CollectionResultImpl<OCRInfo> ocrResult = null;
      // Copies the OCR location file from every node into a local scratch directory, reads up to
      // five location properties from each copy, and stores them with the file's attributes as an
      // OCRInfo. Failures of the attribute read or of the copy as a whole abort the entire set;
      // per-node failures mark only that node.
      CollectionResultSetImpl<OCRInfo> ocrResultNodes = new CollectionResultSetImpl<OCRInfo> ();
      OCRInfo ocrInfo = null;
      ClusterCmd clusterCmd = new ClusterCmd();

      List<String> ocrContent = null;
      List<CopyFileFromNodeCommand> cmdCpy = null;

      if (!isValidNodeList(nodeList, ocrResultNodes))
      {
          return ocrResultNodes;
      }

      // get scratch area into which OCR files will be copied
      String scratchPath = VerificationUtil.getCVUSubDirPath() + "scratch";

      // The scratch directory is created if it is missing. If the path exists as something other
      // than a directory, it is deleted and made again; the code goes on only if a directory
      // exists afterwards, and otherwise reports 1104.
      File tempArea = new File(scratchPath);
      if (!tempArea.exists())
          tempArea.mkdirs();

      // Passed as the third argument to each Utils.getPropertyValue call below; it stays true.
      boolean persistent = true;
      if(!tempArea.isDirectory())
      {
         tempArea.delete();
         tempArea.mkdir();
      }

      if(tempArea.exists() && tempArea.isDirectory())     
      {
         Trace.out("Reading file permissions of " + fileName + " on nodes " + Arrays.toString(nodeList));
         ResultSet resultAttr = new ResultSet();
         Hashtable fileNodeTable = null;
         // The returned table maps node to a table of file name to FileInfo. Failures of the call
         // as a whole are reported in resultAttr instead.
         Hashtable<String, Hashtable<String, FileInfo>> ocrPermNodes = VerificationUtil.getFileAttributes(nodeList, fileName, resultAttr);
         Trace.out("After getting file details in all the nodes" + ocrPermNodes);

         List<VerificationError> errList;
         // A whole-call failure copies the errors to the set level and returns before any per-node
         // result exists.
         if (resultAttr.getStatus() == ResultSet.OPERATION_FAILED)
         {
             errList = resultAttr.getErrors();
             for (VerificationError err : errList)
             {
                 ocrResultNodes.addErrorDescription(new ErrorDescription(err.getErrorMessage()));
             }
             ocrResultNodes.setStatus(ResultSet.OPERATION_FAILED);
             return ocrResultNodes;
         }

         cmdCpy = new ArrayList<CopyFileFromNodeCommand>();

         for (String node : nodeList)
         {
             fileNodeTable = ocrPermNodes.get(node);
             // A per-node attribute error marks only that node OPERATION_FAILED and leaves it out
             // of the copy; the other nodes carry on.
             FileInfo fileInfoNode = (FileInfo) fileNodeTable.get(fileName);
             if (fileInfoNode.getErrorString() != null)
             {
                 ErrorDescription errDesc = new ErrorDescription(fileInfoNode.getErrorString());
                 ocrResult = new CollectionResultImpl<OCRInfo>(node);
                 ocrResult.setStatus(ResultSet.OPERATION_FAILED);
                 ocrResult.addErrorDescription(errDesc);
                 ocrResultNodes.addResult(node, ocrResult);
                 Trace.out("There is an error while reading ocr.loc in node " + node + " " + fileInfoNode.getErrorString());
             }
             else
             {
                // Each node's copy gets its own local name, for example "<scratch>/ocr.loc_n1" for
                // node n1, so copies from different nodes do not overwrite each other.
                cmdCpy.add(new CopyFileFromNodeCommand(node, fileName, scratchPath + "/ocr.loc_" + node));
             }
         }

         // When every node failed the attribute read, the set returns holding only those per-node
         // failures, and its overall status is not set here.
         if (cmdCpy.size() == 0)
         {
             return ocrResultNodes;
         }

         ResultSet resultCpy = new ResultSet();
         // The list is not empty at this point, so toArray yields an array of exactly its size:
         // the given one-slot array for one command, or a new array for more.
         CopyFileFromNodeCommand[] cmdCpyArr = cmdCpy.toArray(new CopyFileFromNodeCommand[1]);
         new GlobalHandler().submit(cmdCpyArr, 0, resultCpy);

         Trace.out("After copy files");
         // A whole-copy failure aborts the same way the attribute failure does; the per-node
         // failures already added are kept.
         if (resultCpy.getStatus() == ResultSet.OPERATION_FAILED)
         {
             errList = resultCpy.getErrors();
             for (VerificationError err : errList)
             {
                 ocrResultNodes.addErrorDescription(new ErrorDescription(err.getErrorMessage()));
             }
             ocrResultNodes.setStatus(ResultSet.OPERATION_FAILED);
             return ocrResultNodes;
         }

         for (CopyFileFromNodeCommand cmdNode : cmdCpyArr)
         {
             // getKey returns the node the command was built for, which also keys resultCpy and
             // ocrPermNodes.
             String node = (String) cmdNode.getKey();
             Trace.out("Processing the node " + node);
             fileNodeTable = ocrPermNodes.get(node);
             FileInfo fileInfoNode = (FileInfo) fileNodeTable.get(fileName);

             ocrContent = new ArrayList<String>();
             String ocrNode = scratchPath + "/ocr.loc_" + node;

             // The node's result is added as SUCCESS up front and downgraded below if its copy
             // failed.
             ocrResult = new CollectionResultImpl<OCRInfo>(node);
             ocrResult.setStatus(ResultSet.SUCCESS);
             ocrResultNodes.addResult(node, ocrResult);

             String ocrConfigPropName =             "ocrconfig_loc";
             String ocrMirrorPropName =             "ocrmirrorconfig_loc";
             String ocrConfig3PropNameLocation =     "ocrconfig_loc3";
             String ocrConfig4PropNameLocation =     "ocrconfig_loc4";
             String ocrConfig5PropNameLocation =     "ocrconfig_loc5";
             String tmpLoc = null;

             Result resCpyFile = resultCpy.getResult(node);
             // On a per-node copy failure, message 1105 is stored together with the copy errors,
             // the property read is skipped, and the delete below still runs.
             if (resCpyFile.getStatus() == ResultSet.OPERATION_FAILED)
             {
                 String msg = s_gMsgBundle.getMessage("1105", true, new String[] {fileName, node});
                 ErrorDescription errDesc = new ErrorDescription(msg);
                 ocrResult.addErrorDescription(errDesc);
                 ocrResult.addErrorDescription(resCpyFile.getErrors());
                 ocrResult.setStatus(ResultSet.OPERATION_FAILED);
             }
             else
             {
                 try
                 {
                     // get the value associated with the properties
                     tmpLoc =    Utils.getPropertyValue(ocrNode, ocrConfigPropName, persistent);
                     if (tmpLoc != null)
                     {
                         ocrContent.add(tmpLoc);
                     }
                     tmpLoc =    Utils.getPropertyValue(ocrNode, ocrMirrorPropName, persistent);
                     if (tmpLoc != null)
                     {
                         ocrContent.add(tmpLoc);
                     }
                     tmpLoc =    Utils.getPropertyValue(ocrNode, ocrConfig3PropNameLocation, persistent);
                     if (tmpLoc != null)
                     {
                         ocrContent.add(tmpLoc);
                     }
                     tmpLoc =    Utils.getPropertyValue(ocrNode, ocrConfig4PropNameLocation, persistent);
                     if (tmpLoc != null)
                     {
                         ocrContent.add(tmpLoc);
                     }
                     tmpLoc =    Utils.getPropertyValue(ocrNode, ocrConfig5PropNameLocation, persistent);
                     if (tmpLoc != null)
                     {
                         ocrContent.add(tmpLoc);
                     }
                     Trace.out("Content of the file " + ocrContent.toString());
                 }
                 catch (FileNotFoundException e)
                 {
                     // should not happen, as the file was copied successfully above
                     Trace.out("This should not happen,file not found " + e.getMessage());
                 }
                 catch (IOException e)
                 {
                     Trace.out("This should not happen, IO error " + e.getMessage());
                 }
                 // This line is also reached after either exception above. The OCRInfo then holds
                 // whatever locations were read before the failure, possibly none, and the node
                 // keeps its SUCCESS status.
                 ocrInfo = new OCRInfo(ocrContent);
                 // The FileInfo from the attribute step is attached so the OCRInfo carries the
                 // file details along with the locations.
                 ocrInfo.setFileDetails(fileInfoNode);
                 ocrResult.setCollectedData(ocrInfo);
             }

             // The local copy is removed for every processed node, whether or not its copy or read
             // worked; the scratch directory itself is left in place.
             File tmpOcrFile = new File(ocrNode);
             tmpOcrFile.delete();
         }
     }
     else
     {
         // Reached when no scratch directory could be made; the whole set fails with 1104 naming
         // the path.
         Trace.out("Couldn't create " + tempArea.getName());
         String msg = s_gMsgBundle.getMessage("1104", true, new String[] {scratchPath});
         ErrorDescription errDesc = new ErrorDescription(msg);
         ocrResultNodes.addErrorDescription(errDesc);
         ocrResultNodes.setStatus(ResultSet.OPERATION_FAILED);
         return ocrResultNodes;
     }

     return ocrResultNodes;

  }


  /**
   * Method to get the OCR details from registry location
   * @param nodeList  String array which specifies nodes 
   * @param registryName registry key which holds the OCR locations
   */
  private static CollectionResultSet<OCRInfo> getOCRDetailsWindows(String[] nodeList, String registryName)
  {
          CollectionResultImpl<OCRInfo> ocrResult = null;
          // Reads the same five OCR location properties as the Unix path, but from the given
          // registry key on each node through ClusterWindows. No files are copied.
          CollectionResultSetImpl<OCRInfo> ocrResultNodes = new CollectionResultSetImpl<OCRInfo> ();
          OCRInfo ocrInfo = null;

          List<String> ocrContent = null;
          ClusterWindows clusterWindows = null;

          if (!isValidNodeList(nodeList, ocrResultNodes))
          {
              return ocrResultNodes;
          }

          try
          {
             // A single ClusterWindows instance serves every node. If it cannot be created, the
             // whole set fails before any node is read.
             clusterWindows = new ClusterWindows(4);
          }
          catch (ClusterException ex)
          {
             Trace.out("Couldn't create cluster windows system" + ex.getMessage());
             ErrorDescription errDesc = new ErrorDescription(ex.getMessage());
             ocrResultNodes.addErrorDescription(errDesc);
             ocrResultNodes.setStatus(ResultSet.OPERATION_FAILED);
             return ocrResultNodes;
          }

          for (String node : nodeList)
          {
              Trace.out("Processing the node " + node);

              ocrContent = new ArrayList<String>();
              String ocrConfigPropName =             "ocrconfig_loc";
              String ocrMirrorPropName =             "ocrmirrorconfig_loc";
              String ocrConfig3PropNameLocation =     "ocrconfig_loc3";
              String ocrConfig4PropNameLocation =     "ocrconfig_loc4";
              String ocrConfig5PropNameLocation =     "ocrconfig_loc5";

              String tmpLoc = null;
              String firstOcrLoc = null;
              try
              {
                 // Values are added as returned, without a null check, so a node whose reads all
                 // succeed always gets a five-entry list.
                 firstOcrLoc =                        clusterWindows.getRegStringDataOnNode(registryName, ocrConfigPropName,node);
                 ocrContent.add(firstOcrLoc);

                 tmpLoc =                        clusterWindows.getRegStringDataOnNode(registryName, ocrMirrorPropName, node);
                 ocrContent.add(tmpLoc);
                       
                 tmpLoc =                        clusterWindows.getRegStringDataOnNode(registryName, ocrConfig3PropNameLocation, node);
                 ocrContent.add(tmpLoc);
                             
                 tmpLoc =                        clusterWindows.getRegStringDataOnNode(registryName, ocrConfig4PropNameLocation, node);
                 ocrContent.add(tmpLoc);
                           
                 tmpLoc =                        clusterWindows.getRegStringDataOnNode(registryName, ocrConfig5PropNameLocation, node);
                 ocrContent.add(tmpLoc);
                       }
                 catch (ClusterException ex) 
                 { 
                    // If the first property could not be read, the whole set fails and returns,
                    // and the nodes already processed keep their results. A failure on any later
                    // property keeps the entries read so far, so a missing mirror entry leaves a
                    // one-entry list and the node stays SUCCESS.
                    if (firstOcrLoc == null)
                    {
                        ErrorDescription errDesc = new ErrorDescription(ex.getMessage());
                        ocrResultNodes.addErrorDescription(errDesc);
                        ocrResultNodes.setStatus(ResultSet.OPERATION_FAILED);
                        return ocrResultNodes;
                     }
                 }
                 Trace.out("Content of the file " + ocrContent.toString());
                 ocrInfo = new OCRInfo(ocrContent);
                 ocrResult = new CollectionResultImpl<OCRInfo>(node);
                 ocrResult.setStatus(ResultSet.SUCCESS);
                 ocrResult.setCollectedData(ocrInfo);
                 ocrResultNodes.addResult(node,ocrResult);
           }

    // The set is marked SUCCESS only when every node has been read without the early return above.
    ocrResultNodes.setStatus(ResultSet.SUCCESS);
    return ocrResultNodes;
 }

 /**
  * Lists the CRS resources on one node with "crsctl stat res", or the OHASD resources with
  * "-init", and then collects each resource's attributes through getResourceAttributes. The result
  * set holds at most one node entry, carrying a list of CollectionElement trees.
  */
 public static CollectionResultSet<List<CollectionElement>> collectCRSResourceAttributes(String node, boolean collectOHASDResources) {
        Trace.out("collectCRSResourceAttributes");
        String FILE_SEPARATOR = VerificationConstants.FSEP;
        String crsctlStatRes = "crsctl stat res";
        String crsHomeNode      = null;
        Result crsctlCommandResult    = null;
        VerificationCommand crsctlCmd    = null;
        List<VerificationCommand> crsctlCmdArray     = null;
        CollectionResultSet<String> crsHomeRS = null;
        CollectionResultImpl<List<CollectionElement>> colResResourceAttributes  = null;
       
        CollectionResultSetImpl<List<CollectionElement>> crsResourceRS   = new CollectionResultSetImpl<List<CollectionElement>>();
        ResultSet  resultSetResourceAttributes = new ResultSet();
        try{
           
           crsctlCmdArray =    new ArrayList<VerificationCommand>();
           // Gets the CRS home
           crsHomeRS = ClusterwareUtil.getCRSHome(new String[]{node});
           CollectionResult<String> crsHomeResult = crsHomeRS.getNodeCollectionResults().get(node);
           if (crsHomeResult.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL)
           { 
            
               crsHomeNode = crsHomeResult.getCollectedValue();
               // For example, "/u01/grid/bin/crsctl stat res" becomes "/u01/grid/bin/crsctl stat
               // res -init " when collectOHASDResources is true.
               String crsctlCommand = crsHomeNode+FILE_SEPARATOR+EXE_LOC+
                           FILE_SEPARATOR+crsctlStatRes+(collectOHASDResources ? " -init ":"");  
               String[] arg = new String[] {"-rungencmd", crsctlCommand};
               String[] env = null;
            
               // Construct the crsctl command that is to be executed.
               crsctlCmdArray.add(new VerificationCommand(node, arg, env));
         
          }
          else
          {
                // A failed home lookup puts its errors at the set level and maps the node status
                // through getResultStatus. The command list stays empty, so the loop below adds
                // nothing.
                colResResourceAttributes = new CollectionResultImpl<List<CollectionElement>>(node);
                for (VerificationError error : crsHomeResult.getErrors()) {
                    crsResourceRS.addErrorDescription((ErrorDescription) error);
                }
                colResResourceAttributes.setStatus(crsHomeResult.getNodeResultStatus().getResultStatus());
                crsResourceRS.addResult(node, colResResourceAttributes);
          }
          new GlobalHandler().submit(crsctlCmdArray.toArray(new VerificationCommand[0]), 0, resultSetResourceAttributes);
         
          String output = null;
          CollectionResultImpl<List<CollectionElement>> colRes = null;
          // The list holds at most one command, the one for this node.
          for (int nodeIndex = 0; nodeIndex < crsctlCmdArray.size(); nodeIndex++)
          {
              crsctlCmd = crsctlCmdArray.get(nodeIndex);
              crsctlCommandResult = crsctlCmd.getResult();
              node     = crsctlCmd.getNode();
              Trace.out("Node["+node+"]");
              colRes = new CollectionResultImpl<List<CollectionElement>>(node);
              if  (crsctlCommandResult.getStatus() == ResultSet.SUCCESS) { 
                  output = crsctlCmd.getOutput();
                  List<String> resourceName = new ArrayList<String>();
                  //set the status of the colREs to success now, any error happen we will set it to error
                  colRes.setStatus(ResultSet.SUCCESS);
                  output = output.trim();
                  String[] outputLines = VerificationUtil.string2strArr(output,VerificationUtil.LSEP);
                  for (String outputLine : outputLines){
                      // Only "NAME=" lines are used, and other keys in the listing are ignored.
                      // "NAME=ora.asm" gives "ora.asm", and "NAME=res1(x)" gives "res1" because
                      // everything from the first '(' on is dropped.
                      if (outputLine.startsWith("NAME=")){
                          String name = outputLine.substring("NAME=".length());
                          int endIndex = name.indexOf('(');
                          if (endIndex != -1){
                              name = name.substring(0, endIndex);
                          }
                          resourceName.add(name);
                      }
                  }
                  // The CRS home is read again from crsHomeRS, where it is known to be present,
                  // and the listed names are passed on for a second, per-resource round of crsctl
                  // calls on the same node.
                  colRes.setCollectedData(getResourceAttributes(node, (String)crsHomeRS.getNodeCollectionResults().get(node).getCollectedValue(), resourceName,collectOHASDResources));
             }
             else
              {
                 // Add all errors to the colRes object
                 for  (VerificationError error :     crsctlCommandResult.getErrors()) {
                    colRes.addErrorDescription((ErrorDescription) error);
                 }

                 // Update the node command result
                 colRes.setStatus(crsctlCommandResult.getNodeResultStatus().getResultStatus());
              }
          crsResourceRS.addResult(node, colRes);
         }
          
      }
      catch (CollectionValueUnavailableException cvue)
       {
         // Raised if the CRS home value cannot be read. The whole set becomes VERIFICATION_FAILED,
         // and any node result added before the exception stays in it.
         Trace.out("GPnP Profile: " + cvue.getMessage());
         crsResourceRS.addErrorDescription(new ErrorDescription(cvue.getMessage()));
         crsResourceRS.setStatus(ResultSet.VERIFICATION_FAILED);
          }    
      return crsResourceRS;    
  }

  /**
   * Runs "crsctl stat res <name> -p" on one node for every name given, submits them all at once,
   * and turns the key=value output into one CollectionElement per resource with one child per
   * attribute. The elements from all successful commands are returned in one flat list.
   */
  private static List<CollectionElement> getResourceAttributes(String node, String crsHome, List<String> resourceNames,boolean collectOHASDResources){
      Trace.out("getResourceAttributes");
      String FILE_SEPARATOR = VerificationConstants.FSEP;
      String crsctlStatRes = "crsctl stat res";
      Result crsctlCommandResult = null;
      VerificationCommand crsctlCmd    = null;
      List<VerificationCommand> crsctlCmdArray     = null;
      CollectionResultSetImpl<List<CollectionElement>> crsResourceRS   = new CollectionResultSetImpl<List<CollectionElement>>();
      ResultSet  resultSetGPnP = new ResultSet();
      List<CollectionElement> resourceCollectionList = new ArrayList<CollectionElement>();
      crsctlCmdArray = new ArrayList<VerificationCommand>();
      for (int index = 0; index < resourceNames.size(); index++){
          String resourceName = resourceNames.get(index);
          // For resource "ora.asm" this gives "<crsHome>/bin/crsctl stat res ora.asm -p", with "
          // -init " appended for OHASD resources; every command targets the same node.
          String crsctlCommand = crsHome+ FILE_SEPARATOR + EXE_LOC +
                           FILE_SEPARATOR + crsctlStatRes+" " + resourceName + " -p"+(collectOHASDResources ? " -init ":"");
          String[] arg = new String[] {"-rungencmd", crsctlCommand};
          String[] env = null;     
          // Construct the crsctl command that is to be executed.
          crsctlCmdArray.add(new VerificationCommand(node, arg, env));
      }
      new GlobalHandler().submit(crsctlCmdArray.toArray(new VerificationCommand[0]), 0, resultSetGPnP);
         
      String output = null;
      CollectionResultImpl<List<CollectionElement>> colRes = null;
      // The commands are read back in the order they were built, so the returned elements follow
      // the order of resourceNames.
      for (int nodeIndex = 0; nodeIndex < crsctlCmdArray.size(); nodeIndex++)
      {
          crsctlCmd = crsctlCmdArray.get(nodeIndex);
          crsctlCommandResult = crsctlCmd.getResult();
          node     = crsctlCmd.getNode();
          Trace.out("Node["+node+"]");
          colRes = new CollectionResultImpl<List<CollectionElement>>(node);
          CollectionElement resourceCE = null;
              if  (crsctlCommandResult.getStatus() == ResultSet.SUCCESS) { 
                  output = crsctlCmd.getOutput();
                  // Null output counts as a failure: message 6015 naming the node is attached and
                  // no element is produced.
                  if (output == null){
                     String errMsg  = s_gMsgBundle.getMessage("6015", true, new String[]{node});
                     Trace.out(errMsg);
                     colRes.addErrorDescription(new ErrorDescription(errMsg));
                     colRes.setStatus(ResultSet.VERIFICATION_FAILED);
                  }
                  else
                  {
                  output = output.trim();
                  String[] outputLines = VerificationUtil.string2strArr(output,VerificationUtil.LSEP);
                  CollectionElement resourceAttributeCE = null;
                  for (String outputLine : outputLines){
                      // Blank lines are skipped, so they neither start a resource nor get appended
                      // to one.
                      if (outputLine.trim().length() == 0)
                          continue;
                      // A "NAME=" line starts a new top-level element whose key and display name
                      // are both the resource name, with any trailing "(…)" removed. Later lines
                      // attach to it until the next "NAME=" line.
                      if (outputLine.startsWith("NAME=")){
                          String name = outputLine.substring("NAME=".length());
                          int endIndex = name.indexOf('(');
                          if (endIndex != -1){
                              name = name.substring(0, endIndex);
                              
                          }
                          resourceCE = new CollectionElement(name,
                                           null,null,null,name,1);
                         resourceCollectionList.add(resourceCE);
                         resourceAttributeCE = null;
                      }else if (resourceCE != null){
                          // [^=]* cannot cross an '=', so the line splits at its first '='.
                          // "A=B=C" gives key "A" and value "B=C", and "X=" gives key "X" with an
                          // empty value.
                          Pattern nameValue = Pattern.compile("([^=]*)=(.*)");
                          Matcher m = nameValue.matcher(outputLine);
                          if (m.matches()){
                            resourceAttributeCE = new CollectionElement(m.group(1),
                                                m.group(2),null,null,m.group(1),1);
                            resourceCE.addChild(resourceAttributeCE);
                              }else{
                                 // A line without any '=' is treated as a continuation and
                                 // appended to the resource element's own value after a line
                                 // separator. The first such line gives "" + separator + line, so
                                 // that value starts with a separator.
                                 String resourceValue = "";
                                 if (resourceCE.getValue() != null)
                                     resourceValue = resourceCE.getValue().toString();    
                                 resourceCE.setValue(resourceValue + VerificationUtil.LINE_SEPARATOR + outputLine);
                              }    
                      }
                  }
                  }
             }
             else
              {
                 // Add all errors to the colRes object
                 for  (VerificationError error :     crsctlCommandResult.getErrors()) {
                    // Errors and status of a failed command are recorded only on colRes; no
                    // element for that resource is added to the returned list.
                    colRes.addErrorDescription((ErrorDescription) error);
                 }
                 // Update the node command result
                 if  (crsctlCommandResult.getNodeResultStatus() == NodeResultStatus.OPERATION_FAILED)
                 {
                    // Set this node command status to error
                    colRes.setStatus(ResultSet.OPERATION_FAILED);
                 }
                 if  (crsctlCommandResult.getNodeResultStatus() == NodeResultStatus.VERIFICATION_FAILED)
                 {
                    colRes.setStatus(ResultSet.VERIFICATION_FAILED);
                 }
                 if  (crsctlCommandResult.getNodeResultStatus() == NodeResultStatus.UNDEFINED)
                 {
                    colRes.setStatus(ResultSet.UNDEFINED);
                 }
                 if (crsctlCommandResult.getNodeResultStatus() == NodeResultStatus.VERIFICATION_WARNING )
                 {
                    colRes.setStatus(ResultSet.VERIFICATION_WARNING);
                 }
              }
          crsResourceRS.addResult(node, colRes);
      }          
      // Holds elements only from commands whose output was parsed, flattened in submission order.
      return resourceCollectionList;
  }
  

  /**
   * Method used to collect OCR resources from the system using ocr dump
   * 
   * @param node
   * @return
   */
  public static CollectionResultSet<List<CollectionElement>> collectOCRDump(String node){
      // Dumps the OCR to a temporary XML file with ocrdump and parses it with OCRDumpParser into
      // cluster-wide collected data. The CRS home comes from the given node, but the dump runs on
      // the local node.
      Trace.out("collectOCRDump");
      String FILE_SEPARATOR = VerificationConstants.FSEP;
      String crsHome      = null;
      CollectionResult<String> result   = null;
      CollectionResultSetImpl<List<CollectionElement>> ocrDumpCollectionRS   = new CollectionResultSetImpl<List<CollectionElement>>();
      CollectionResultSet<String> crsHomeRS = null;
       
      // The node argument is used for this CRS home lookup and for the 6015 message only.
      crsHomeRS = ClusterwareUtil.getCRSHome(new String[]{node});
      result = crsHomeRS.getNodeCollectionResults().get(node);
      if (result.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL)
      { 
        try
        {
           crsHome = result.getCollectedValue();   
        }
        catch (CollectionValueUnavailableException cvue)
        {
           Trace.out("GPnP Profile: " + cvue.getMessage());
       ocrDumpCollectionRS.addErrorDescription(new ErrorDescription(cvue.getMessage()));
       ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_FAILED);
           return ocrDumpCollectionRS;
        }
        String command = null;
        String errorMsg = null;
        ResultSet homeInfoRsltSet = new ResultSet();
        GlobalExecution globalExec = new GlobalExecution();
        //check for the directory existence in destloc and get the other temporary directory
        String tempDir =     VerificationUtil.getCVUSubDirPath();
        if(!new File(tempDir).exists()){
           tempDir =  VerificationUtil.getDestLoc();
        }
        File tmpFile;
        try
        {
           // createTempFile reserves a unique name by creating an empty file, which is removed at
           // once so that only the path is kept for ocrdump to write to.
           tmpFile =  File.createTempFile(OCRDUMP_PREFIX,".xml",new File(tempDir));
           tmpFile.delete();
        }
        catch (IOException e1)
        {
           ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_FAILED);
           ocrDumpCollectionRS.addErrorDescription(new ErrorDescription(e1.getMessage()));
           return ocrDumpCollectionRS;
        }
        // For example, "<crsHome>/bin/ocrdump -xml <tempDir>/OCRDUMP<unique>.xml".
        command = crsHome + FILE_SEPARATOR + EXE_LOC + FILE_SEPARATOR + "ocrdump -xml " +
                    tmpFile.getAbsolutePath();
        Trace.out(5, "Executing command=>" + command);
        // The command always runs on the local node, and its result is read back under the local
        // node's name on the next line.
        globalExec.runExe(new String[] {VerificationUtil.getLocalNode()},
                    command, homeInfoRsltSet, false);
        Result ocrDumpResult = (Result)homeInfoRsltSet.getResultTable().get(VerificationUtil.getLocalNode());
        if(ocrDumpResult.getStatus() == ResultSet.SUCCESS){
           Trace.out(5, "Successfully Retrieved XML :" + tmpFile.getAbsolutePath());
           ocrDumpCollectionRS.setStatus(ResultSet.SUCCESS);
          
           // SUCCESS is set before parsing and downgraded to VERIFICATION_FAILED with 6014 on a
           // parse or file error. The finally block removes the dump file in every outcome of this
           // branch, while the failed-command branch below attempts no deletion.
           try{
              ocrDumpCollectionRS.setCollectedClusterwideData(OCRDumpParser.parse(new InputSource(new BufferedReader(new FileReader(tmpFile)))));
           } catch (XmlParserException e){
              ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_FAILED);
              errorMsg  = s_gMsgBundle.getMessage("6014", true, new String[]{e.getMessage()});
              ocrDumpCollectionRS.addErrorDescription(new ErrorDescription(errorMsg));
           } catch (FileNotFoundException e){
              ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_FAILED);
              errorMsg  = s_gMsgBundle.getMessage("6014", true, new String[]{e.getMessage()});
              ocrDumpCollectionRS.addErrorDescription(new ErrorDescription(errorMsg));
           }finally{
              //delete the temporary file
              tmpFile.delete();
              Trace.out(5, "Successfully Deleted XML :" + tmpFile.getAbsolutePath());
           }
           
        }else{
           ocrDumpCollectionRS.setStatus(ResultSet.OPERATION_FAILED);
           errorMsg = s_gMsgBundle.getMessage("6015", true, new String[]{node});
           // getMsgWithExecutionDetails adds the execution details from ocrDumpResult to the 6015
           // text before it is stored.
           errorMsg = VerificationUtil.getMsgWithExecutionDetails(errorMsg, ocrDumpResult);
           ocrDumpCollectionRS.addErrorDescription(new ErrorDescription(errorMsg));
        }
      }else{
         // Add all errors to the ocrDumpCollectionRS object
         for  (VerificationError error :     result.getErrors()) {
            // A failed CRS home lookup is mapped onto the set the same way as in getGPnPProfile:
            // its errors are copied and its status is mapped one to one.
            ocrDumpCollectionRS.addErrorDescription((ErrorDescription) error);
         }

         // Update the node command result
         if  (result.getNodeResultStatus() == NodeResultStatus.OPERATION_FAILED)
         {
            // Set this node command status to error
            ocrDumpCollectionRS.setStatus(ResultSet.OPERATION_FAILED);
         }
         if  (result.getNodeResultStatus() == NodeResultStatus.VERIFICATION_FAILED)
         {
            ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_FAILED);
         }
         if  (result.getNodeResultStatus() == NodeResultStatus.UNDEFINED)
         {
            ocrDumpCollectionRS.setStatus(ResultSet.UNDEFINED);
         }
         if (result.getNodeResultStatus() == NodeResultStatus.VERIFICATION_WARNING )
         {
            ocrDumpCollectionRS.setStatus(ResultSet.VERIFICATION_WARNING);
         }
      }
      return ocrDumpCollectionRS;    
  }
 
  /**
   * 
   * Get OCR locations from context.
   * 
   * @return list of OCR locations
   */
  
  public static List<String> getOCRLocations() throws VerificationException {
    // Sources are tried in order: the cached array, the CVU variable, then the configured CRS. The
    // result of the first source that applies is cached in m_ocrLoc.
    List<String> ocrLocs = new ArrayList<String>();
    // Arrays.asList returns a fixed-size list backed by the cached array, so callers cannot add to
    // or remove from it, and set() on it writes through to the cache.
    if (m_ocrLoc != null) {
        VerificationUtil.traceAndLog("Returning OCR Locations based on earlier retrieval.");
        ocrLocs = Arrays.asList(m_ocrLoc);
        return ocrLocs;
    }
    // A value set in the CVU variables takes precedence over the CRS configuration and is split
    // into an array by VerificationUtil.string2strArr.
    String ocrLocStr = CVUVariables.getValue(CVUVariableConstants.OCR_LOCATIONS);
    if (VerificationUtil.isStringGood(ocrLocStr)){
        m_ocrLoc = VerificationUtil.string2strArr(ocrLocStr);
        ocrLocs = Arrays.asList(m_ocrLoc);
    }else if (m_globalCtx.isCRSConfigured() && (m_globalCtx.isRollingUpgrade() ||
                m_globalCtx.isNodeAdd() || !m_globalCtx.isPreCRS())) {
        // Read the OCR locations from the configured CRS.
        VerificationUtil.traceAndLog("Obtaining OCR locations from the " +
                                     "configured CRS home");
        // Reached only when CRS is configured and the run is a rolling upgrade, a node add, or not
        // pre-CRS. When no source applies, an empty ArrayList is returned and m_ocrLoc stays null,
        // so the next call checks again.
        ResultSet resultSet = new ResultSet();
        m_ocrLoc = VerificationUtil.getOCRLocations(VerificationUtil.getCRSActiveVersionObj(), resultSet);
        // A partial failure is also thrown: any result that is not SUCCESS becomes a
        // VerificationException carrying all the collected error messages.
        if (!resultSet.allSuccess()){
            VerificationUtil.traceAndLog("VERIFICATIONEXCEPTION: " + VerificationUtil.errorCollection2String(resultSet.getErrors()));
            throw new VerificationException(VerificationUtil.errorCollection2String(resultSet.getErrors()));
        }
        ocrLocs = Arrays.asList(m_ocrLoc);
    }
    VerificationUtil.traceAndLog("Returning OCR Locations: '" +
                                 VerificationUtil.strArr2List(m_ocrLoc) + "'");
    return ocrLocs;
  }


  /**
   * Get Voting Disk locations
   * <p>
   * Returns the locations retrieved earlier if any, otherwise the locations
   * set in the CVU variables, otherwise the locations read from the
   * configured CRS.
   *<p>
   * 
   * @throws ClusterInfoException 
   */
  public static List<String> getVoteDiskLocations() throws ClusterInfoException {
      List<String> vDiskLocs = new ArrayList<String>();
      // Follows the same source order and caching as getOCRLocations, with ClusterInfo in place of
      // the result-set lookup.
      if (m_votingLoc != null) {
        VerificationUtil.traceAndLog("Returning Voting Disk locations based on earlier retrieval");
        vDiskLocs = Arrays.asList(m_votingLoc);
        return vDiskLocs;
      }
      String votLocStr =
        CVUVariables.getValue(CVUVariableConstants.VOTING_LOCATIONS);
                GlobalVerificationContext globalCtx = GlobalVerificationContext.getInstance();
      if (VerificationUtil.isStringGood(votLocStr))
      {
            m_votingLoc =
                VerificationUtil.string2strArr(votLocStr);
            vDiskLocs = Arrays.asList(m_votingLoc);
      }
        else if (globalCtx.isCRSConfigured() && (globalCtx.isRollingUpgrade() ||
                                                globalCtx.isNodeAdd() || !globalCtx.isPreCRS()))
        {
        VerificationUtil.traceAndLog("Obtaining Voting Disk info from the " +"configured CRS home");
            int listSize;
            // ClusterInfo is built from the context's CRS home and active version. A
            // ClusterInfoException from the lookup is not caught and reaches the caller.
            ClusterInfo ci = new ClusterInfo(VerificationUtil.getCRSHome(), VerificationUtil.getCRSActiveVersionObj());
        VoteDiskInfo[] voteDiskLocations = ci.getVoteDiskLocations();
        for (VoteDiskInfo vdiskInfo : voteDiskLocations) {
          vDiskLocs.add(vdiskInfo.getPath());
          Trace.out("Added VoteDisk location: '" + vdiskInfo.getPath() + "'");
        }
        listSize = vDiskLocs.size();
        // The array is cached even when it is empty, so a cluster with no voting disks is not
        // queried again. This first call returns the modifiable ArrayList, while later calls
        // return a fixed-size list over the cached array.
        m_votingLoc = vDiskLocs.toArray(new String[listSize]);
      }
      else
      {
        // With no source available, an empty list is returned and m_votingLoc stays null.
        VerificationUtil.traceAndLog(LSEP + "No Voting Disk locations specified.");
      }
      VerificationUtil.traceAndLog("Returning Voting Disk locations: " + VerificationUtil.strList2List(vDiskLocs));
      return vDiskLocs;
    }

    /**
    * Get CRSD process id from node
    *
    * @param nodeList nodes from which the CRSD process id is read
    * @return CollectionResultSet is a collection result on the nodelist in the format or <Node, CollectionResult<String>>
    */
   public static CollectionResultSet<String> getCRSDProcessID(String[] nodeList)
   {
      // Reads the CRSD pid on each node by copying the node's crsd pid file to the local scratch
      // directory and taking its last non-blank line. The CRS home and Oracle base are resolved
      // once on the local node and used to build the pid path for every node.
      CollectionResultSetImpl<String>  colRS = new CollectionResultSetImpl<String> ();

      String localNode = null;
      String crsHome = null;

      if (!isValidNodeList(nodeList, colRS))
      {
         return colRS;
      }

      localNode =  VerificationUtil.getLocalNode();

      // CRS not configured fails every node with 7593 naming the local node.
      if (!VerificationUtil.isCRSConfigured())
      {
           Trace.out("getCRSHome() : Returning NULL as CRS is not found configured");
           colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
           colRS.addErrorDescription(new ErrorDescription("7593", new String[] {localNode}, s_msgBundle));
           return colRS;
      }

      Version crsActiveVersion = null;
      crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();

      if (VerificationUtil.isVersionPre(crsActiveVersion.toString4(), "11.2.0.3"))
      {
         colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
         colRS.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("13301", true, new String[] {crsActiveVersion.toString4()})));
         return colRS;
      }

      // Only the local node's CRS home is looked up, through the cached getCRSHome.
      CollectionResultSet<String> crsHomeRS = getCRSHome(new String[]{localNode});
      CollectionResult<String> crsHomeResult = crsHomeRS.getNodeCollectionResults().get(localNode);
      String oracleBase = null;

      if (crsHomeResult.getNodeResultStatus() == NodeResultStatus.SUCCESSFUL)
      {
        try
        {
          crsHome = crsHomeRS.getNodeCollectionResults().get(localNode).getCollectedValue();
        }
        catch (CollectionValueUnavailableException cvue)
        {
           VerificationUtil.traceAndLog("COLLECTIONVALUEUNAVAILEXCEPTION: " + cvue.getMessage());
           colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
           colRS.addErrorDescription(new ErrorDescription(cvue.getMessage()));
           return colRS;
        }

        // The Oracle base is needed only for the newer pid location, but a failure here fails
        // every node whatever the version.
        CollectionResult<String> oracleBaseCR = getOracleBase(localNode, crsHome);
        if (oracleBaseCR.getNodeResultStatus().equals(NodeResultStatus.SUCCESSFUL))
        {
          try
          {
            oracleBase = oracleBaseCR.getCollectedValue();
          }
          catch (CollectionValueUnavailableException e)
          {
            Trace.out("CollectionValueUnavailableException: " + e.getMessage());
            colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
            colRS.addErrorDescription(new ErrorDescription(e.getMessage()));
            return colRS;
          }

          // Prepare directory where pid files will be copied 
          String scratchPath = VerificationUtil.getCVUSubDirPath() + "scratch";

          // The same scratch directory handling as in getOCRDetailsUnix: create it if missing,
          // replace a non-directory, and go on only if a directory results.
          File tempArea = new File(scratchPath);
          if (!tempArea.exists()) tempArea.mkdirs();

          if(!tempArea.isDirectory())
          {
            tempArea.delete();
            tempArea.mkdir();
          }

          // copying pid files to the scratch area
          if(tempArea.exists() && tempArea.isDirectory())     
          {
            ClusterwareInfo clusterwareInfo = new ClusterwareInfo();
            ClusterCmd clusterCmd = new ClusterCmd();

            // Copying file from each node
            for (String node : nodeList)
            {
              // Every failure in this loop marks only the current node and moves on to the next
              // one.
              try
              {
                // A node where CRS is not running gets VERIFICATION_FAILED with 7590 for "crsd"
                // and is skipped without a copy. An InstallException from this check is caught by
                // the outer catch below.
                if (!clusterwareInfo.isCRSRunning(crsHome, node, crsActiveVersion)) 
                {
                   colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                   colRS.addErrorDescription(node, new ErrorDescription(s_msgBundle.getMessage("7590", true, 
                      new String[] {"crsd", node})));
                   continue;
                }

                String pidFileLoc = getPidFileLocation(node, crsActiveVersion, crsHome, oracleBase); 
                  
                // The copy goes into the scratch directory, for example
                // ".../scratch/crsd.pid_node1".
                String nodeFilePath = scratchPath + FSEP + "crsd.pid_" + node;
                // Any earlier copy is removed first so that the read below can only see the file
                // this copy produced.
                File prvCopy = new File(nodeFilePath);
                // before copying the file from node, delete the file if it already exists
                if (prvCopy.exists())
                   prvCopy.delete();
                try
                {
                  // A false return gives 2002 naming the pid file, the node and the local node.
                  boolean copyStatus = clusterCmd.copyFileFromNode(node, pidFileLoc, nodeFilePath);
                  Trace.out("copy status = " + copyStatus);
                  if (!copyStatus)
                  {
                    colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                    colRS.addErrorDescription(node, 
                       new ErrorDescription(s_gMsgBundle.getMessage("2002", true, 
                       new String[] {pidFileLoc, node, localNode})));
                  }
                  else 
                  {                  
                    String crsdPid = null;
                    // try-with-resources closes the reader. The loop keeps the last trimmed line
                    // that isStringGood accepts, so lines "  4321  " and "" give "4321", and a
                    // file with no such line stores null as the node's data.
                    try (BufferedReader in = new BufferedReader(new FileReader(nodeFilePath)))
                    {
                      String line = null;
                      while ((line = in.readLine()) != null)
                      {
                        line = line.trim();
                        if (VerificationUtil.isStringGood(line))
                        {
                          crsdPid = line;              
                        }
                      }
                    }
                    colRS.addCollectedData(node, crsdPid); 
                  } 
                }
                catch (ClusterException e)
                {
                  colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                  colRS.addErrorDescription(node, new ErrorDescription(e.getMessage()));
                }
                catch (java.io.FileNotFoundException e)
                {
                  colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                  colRS.addErrorDescription(node, new ErrorDescription(e.getMessage()));
                }
                catch (java.io.IOException e)
                {
                  colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                  colRS.addErrorDescription(node, new ErrorDescription(e.getMessage()));
                }
                finally
                {
                  // The local copy is deleted after success, a failed copy, or any of the
                  // exceptions above.
                  prvCopy.delete();
                }
              }
              catch (InstallException e)
              {
                colRS.addResult(node, ResultSet.VERIFICATION_FAILED);
                colRS.addErrorDescription(node, new ErrorDescription(e.getMessage()));
              }
            }
          }
          else 
          {
            // Without a scratch directory, every node fails with 5642 naming the path.
            Trace.out("Couldn't create " + tempArea.getName());
            colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
            String msg = s_msgBundle.getMessage("5642", true, new String[] {scratchPath});
            ErrorDescription errDesc =  new ErrorDescription(msg);    
            colRS.addErrorDescription(errDesc);
            return colRS;
          }
        }
        else
        { // Oracle base could not be obtained, return error
          // An unavailable Oracle base fails every node with 11910.
          colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
          colRS.addErrorDescription(new ErrorDescription("11910", new String[] {crsHome, localNode}, s_gMsgBundle));
          return colRS;
        }
      }
      else
      {
        // An unavailable local CRS home fails every node with 5301.
        colRS.addResult(nodeList, ResultSet.OPERATION_FAILED);
        colRS.addErrorDescription(new ErrorDescription("5301", new String[] {localNode}, s_msgBundle));
        return colRS;
      }
      return colRS;
   }

   /**
    * Get location of the CRSD pid file 
    *
    * @param node  
    * @param crsActiveVersion 
    * @param crsHome
    * @param oracleBase
    * @return String 
    */
   private static String getPidFileLocation(
     String node, Version crsActiveVersion, String crsHome, String oracleBase)
   {
     String pidFileLoc;

     // Releases after 12.1.0.2 keep the crsd pid file under
     // $ORACLE_BASE/crsdata/<node>/output; older ones use
     // $CRSHOME/crs/init/<node>.pid
    if (VerificationUtil.isVersionPost(crsActiveVersion.toString4(), "12.1.0.2"))
    {
      pidFileLoc = oracleBase + VerificationUtil.FSEP + "crsdata" + 
                   VerificationUtil.FSEP + node + VerificationUtil.FSEP + 
                   "output" + VerificationUtil.FSEP + "crsd.pid";
    }
    else 
    {
      pidFileLoc = crsHome + VerificationUtil.FSEP + "crs" + 
                   VerificationUtil.FSEP + "init" + VerificationUtil.FSEP + 
                   node + ".pid";
    }
    
    return pidFileLoc;
   }

  /**
   * Get the list of nodes where CRS is configured.
   *
   * @param nodeList String[] list of nodes from which CRS configuration 
   *                 status should be returned
   * @param resultSet ResultSet which will have the CRSConfigCommand
   *                  execution status
   * @return List<String> list of nodes of CRS is configured.
   */

  public static List<String> getCRSConfiguredNodes(String[] nodeList,ResultSet resultSet)
    {
       // Delegates with a default-constructed Version.
       return getCRSConfiguredNodes(nodeList, resultSet, new Version());
    }

  /**
   * Get list of nodes where CRS is configured
   * @param nodeList String[] List of nodes for which CRS Configuration status should be returned
   * @param resultSet Result object corresponding to CRSConfigCommand
   * @return List<String> List of nodes where CRS is configured.
   */
  public static List<String> getCRSConfiguredNodes(String[] nodeList, ResultSet resultSet, Version version){
    // Runs one CRSConfigCommand per node in parallel and returns the nodes where CRS is
    // configured. resultSet gets one entry per node saying whether the check itself ran.
    List<String> crsConfigNodes = new ArrayList<String>();
    
    // CRSConfigCommand object must be created for each node
    CRSConfigCommand[] cmdArray = new CRSConfigCommand[nodeList.length];
    
    // Index i ties each command to nodeList[i], which the result loop below relies on. nodeList is
    // not validated, so a null list fails here when its length is read.
    for (int i = 0; i< nodeList.length; i++){
        cmdArray[i] = new CRSConfigCommand(nodeList[i], version);
    }
    
    try{
        Trace.out("creating parallel execute factory");
        ParallelCommand threadExec = null;
        // All commands go in a single submit. The factory receives 120 and a new default Version,
        // while each command holds the version passed to this method.
        threadExec = ParallelCommandFactory.getParallelCommand(cmdArray, 
                120, new Version());
        threadExec.submit();
    }catch (ConcurrencyException ce)
    {
        // Each of the three concurrency failures marks every node OPERATION_FAILED with the
        // exception message and returns an empty list.
        String errMsg = ce.getMessage();
        Trace.out("ConcurrencyException : " + errMsg);
        ErrorDescription errDesc = new ErrorDescription(  errMsg);
        resultSet.addErrorDescription(nodeList, errDesc);
        resultSet.addResult(nodeList,
                              ResultSet.OPERATION_FAILED);
        return crsConfigNodes;
    } catch (ConcurrencyTimeoutException cte)
    {
        String errMsg = cte.getMessage();
        Trace.out("ConcurrencyTimeoutException : " + errMsg);
        ErrorDescription errDesc = new ErrorDescription(  errMsg);
        resultSet.addErrorDescription(nodeList, errDesc);
        resultSet.addResult(nodeList,
                              ResultSet.OPERATION_FAILED);
        return crsConfigNodes;
    }catch (CompositeOperationException coe)
    {
        String errMsg = coe.getMessage();
        Trace.out("CompositeOperationException : " + errMsg);
        ErrorDescription errDesc = new ErrorDescription(  errMsg);
        resultSet.addErrorDescription(nodeList, errDesc);
        resultSet.addResult(nodeList,
                              ResultSet.OPERATION_FAILED);
        return crsConfigNodes;
    }
    
    for (int i = 0; i< cmdArray.length; i++){
        CommandResult cr = cmdArray[i].getCommandResult();
        // SUCCESS here means only that the check ran; whether CRS is configured comes from
        // cr.getStatus(). A node where it is not configured gets SUCCESS but is left out of the
        // returned list.
        if (cr.getException() == null) {
            resultSet.addResult(nodeList[i],
                                    ResultSet.SUCCESS);
                if( cr.getStatus()){
                    Trace.out("CRS is configured on node "+nodeList[i]);
                    crsConfigNodes.add(nodeList[i]);
                }
                else
                {
                    Trace.out("CRS is not configured on node "+nodeList[i]);
                }
        }
        else
        {
            Trace.out("Failed to check CRS configuration on node "+nodeList[i]);
            // The text is the CRS_CONFIGURED_NO_HOME_CHECK_FAILED message from the PrCi bundle
            // followed by the command's exception message.
            String errMsg =
                MessageBundle.getMessageBundle(PrCiMsgID.facility).getMessage(PrCiMsgID.CRS_CONFIGURED_NO_HOME_CHECK_FAILED,
                true)+ LSEP+cr.getException().getMessage();
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(nodeList[i],
                                errDesc);
            resultSet.addResult(nodeList[i],
                                    ResultSet.OPERATION_FAILED);
        }
    }
    return crsConfigNodes;
   }

   /**
    * Get list of cluster nodes where CRS stack is online. 
    * The method uses crsctl command to get this status of CRS stack
    * @param nodeArr String[] Array of nodes in the cluster
    * @param crsActiveVersion CRS verion which is running on local node
    * @param resultSet Result set which will have the result of crsctl command
    * @return List<String> List of nodes where CRS stack is online.
    */
   
   public static List<String> getCRSRunningNodes(String[] nodeArr, Version crsActiveVersion, ResultSet resultSet){
    // Returns the nodes with an online CRS stack. From 12.1 on this uses per-node server states;
    // before 12.1 it parses one "crsctl check cluster -all" run on the local node.
    List<String> crsRunningNodes = new ArrayList<String>();
    GlobalExecution globalExec = new GlobalExecution();
    String localNode = VerificationUtil.getLocalNode();
    String crsHome   = null;

    // A null or empty list is reported as SUCCESS with nothing checked, and an empty list is
    // returned.
    if (nodeArr == null || nodeArr.length == 0){
        Trace.out("Not valid node list. Report success as nothing to check");
        resultSet.addResult(nodeArr, ResultSet.SUCCESS);
        return crsRunningNodes;
    }
    if (VerificationUtil.isCRSConfigured()){
        // The CRS home comes from VerificationUtil, not from the thread-based getCRSHome.
        crsHome = VerificationUtil.getCRSHome();
        
        if (!VerificationUtil.isStringGood(crsHome)){
           Trace.out("Failed to retrieve CRS home");
           resultSet.addErrorDescription(new ErrorDescription( s_msgBundle.getMessage("5301", true)));
           resultSet.addResult(nodeArr, ResultSet.OPERATION_FAILED);
           return crsRunningNodes;
        }

        // From 12.1 on, use the server state of each node
        if (!Version.isPre12101(crsActiveVersion)) {                       
              // getCRSNodesStatus fills resultSet itself. Nodes in any state other than ONLINE are
              // only traced and get no entry from this loop.
              HashMap<String, Server.ServerState> crsNodeStatMap =  CVUHelperUtil.getCRSNodesStatus(nodeArr, resultSet);              
              // HashMap iteration order is unspecified, so the returned list need not follow the
              // order of nodeArr.
              for(String node:crsNodeStatMap.keySet()){
                   Server.ServerState serverState = crsNodeStatMap.get(node);                
                   if(Server.ServerState.ONLINE.equals(serverState)){                         
                        crsRunningNodes.add(node); 
                   }else{
                       Trace.out("CRS is not ONLINE on node " + node);
                   }
              }
                
              Trace.out("CRS is online on nodes " + crsRunningNodes);              
              return crsRunningNodes;
          }
        // Before 12.1, parse the output of crsctl check cluster -all
        List<String> nodeList = Arrays.asList(nodeArr);
        String crsctlCmd = crsHome + VerificationConstants.FSEP + 
                            "bin" + VerificationConstants.FSEP + 
                            CRSCTL_CHECK_CLUSTER_ALL;
        Trace.out("Running command " + crsctlCmd + " on node " + localNode);
        // A single run on the local node reports every node's stack, so no per-node commands are
        // needed.
        globalExec.runGenericCmd(new String[] {localNode}, crsctlCmd, resultSet);
        Result result = (Result) resultSet.getResultTable().get(localNode);
        if (result != null && result.getStatus() == ResultSet.SUCCESS){
           String cmdOutput = (String)result.getResultInfoSet().firstElement();
           // Find out exit code from command execution
           if (VerificationUtil.fetchVerificationResult(cmdOutput).equals("0")){
           String[] crsctlOutput = (String[]) (String[]) result.getResultInfoSet().get(1);
           String output = VerificationUtil.strArr2List(crsctlOutput, VerificationUtil.LSEP);
           Trace.out("crsctl check cluster -all  output : " + output);
           for (int i=0; i < crsctlOutput.length; i++){
                // Lines with no ':' or with ':' in position 0 are skipped. Status lines such as
                // "CRS-4537: …" pass this test with ':' at position 8 and are read as node
                // "CRS-4537", which the nodeList check below then rejects.
                if (crsctlOutput[i].indexOf(":") < 1){
                 // this should never be
                 continue;
              }
              int index = crsctlOutput[i].indexOf(":");
              String node = crsctlOutput[i].substring(0,index).trim();
              // A header line such as "n1:" gives node "n1", which is used only if it is in
              // nodeArr.
              if (VerificationUtil.isStringGood(node) && nodeList.contains(node.trim())){
                 StringBuffer nodeCRSStatus = new StringBuffer("");
                 // The three lines after the header must all start with "CRS-". Otherwise the node
                 // is not added and gets no result entry at all.
                 if ((i+3) < crsctlOutput.length && crsctlOutput[i+1].trim().startsWith(CRS_STR) &&
                      crsctlOutput[i+2].trim().startsWith(CRS_STR) &&
                     crsctlOutput[i+3].trim().startsWith(CRS_STR)){
                    nodeCRSStatus.append(crsctlOutput[i+1].trim() + VerificationConstants.LSEP +
                                      crsctlOutput[i+2].trim() + VerificationConstants.LSEP +
                                      crsctlOutput[i+3].trim());
                    Trace.out(1, "CRS status on node " + node + " is : " + nodeCRSStatus.toString());
                    // For example, with "n1:" followed by lines holding the codes in
                    // CLU_RDY_SRVCS_ONLINE, CSS_ONLINE and EM_ONLINE, n1 is added. If any one of
                    // the three is missing, n1 is reported as not running.
                    if (nodeCRSStatus.indexOf(CLU_RDY_SRVCS_ONLINE) >= 0 &&
                        nodeCRSStatus.indexOf(CSS_ONLINE) >= 0 && nodeCRSStatus.indexOf(EM_ONLINE) >= 0){
                       Trace.out("CRS is running on node "+node);
                       crsRunningNodes.add(node);
                       // Skips the three status lines already read. For a node that is not running
                       // they are not skipped, and they are filtered out by the nodeList check
                       // instead.
                       i = i + 3;
                    }else{
                       Trace.out("CRS is not running on node " + node);
                    }
                    // SUCCESS is recorded whether or not the node is running, and it means only
                    // that its status block was read.
                    resultSet.addResult(node, ResultSet.SUCCESS);
                 }
              }
           }
      }else{
           // A non-zero exit attaches 5718, with the command, the local node and the fetched
           // output value, to the local node's existing Result and marks it VERIFICATION_FAILED.
           String cmdOutValue = VerificationUtil.fetchVerificationValue(cmdOutput);
           String  errMsg = s_msgBundle.getMessage("5718", true, new String[] {crsctlCmd,localNode,cmdOutValue});
           VerificationUtil.traceAndLog(errMsg);
           ErrorDescription errorDesc = new ErrorDescription(errMsg);
           result.addErrorDescription(errorDesc);
           result.setStatus(ResultSet.VERIFICATION_FAILED);
        }
     }else{
        VerificationUtil.traceAndLog("Failed to get the crs running status of the cluster nodes.");
        // A null result (no entry for the local node) is reported on the result set instead.
        if (result != null){
        for (VerificationError verror : result.getErrors()){
           VerificationUtil.traceAndLog(verror.getErrorMessage());
        }
        }
        // The same 7595 message naming the local node is added whether or not a Result exists;
        // only where it is stored differs.
        String errMsg = s_msgBundle.getMessage("7595", true, new String[] {localNode});
        VerificationUtil.traceAndLog(errMsg);
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        if (result != null){
        result.addErrorDescription(errorDesc);
        result.setStatus(ResultSet.OPERATION_FAILED);
        }else{
        resultSet.addErrorDescription(errorDesc);
        resultSet.addResult(localNode, ResultSet.OPERATION_FAILED);
        }
     }

   }else{
        // CRS not configured fails every node with 7593, and the empty list is returned.
        VerificationUtil.traceAndLog("CRS is not found to be configured");
        resultSet.addResult(nodeArr, ResultSet.OPERATION_FAILED);
        resultSet.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("7593", true, new String[]{localNode})));
   }
   return crsRunningNodes;
  }

/**
    * Get cluster's rolling upgrade state using crsctl
    * @param resultSet Resultset which will have error description if any error occurs while getting the cluster upgrade state
    * @return ClusterUpgradeState Current upgrade state of the cluster
    */
   public static ClusterUpgradeState getClusterUpgradeState(ResultSet resultSet){
     // Returns null on failure, so callers must check for null and look in resultSet. A missing
     // CRS home is recorded as VERIFICATION_FAILED on the local node, and a crsctl failure as
     // OPERATION_FAILED.
     String node = VerificationUtil.getLocalNode();
     String crsHome = VerificationUtil.getCRSHome();
    
     if (!VerificationUtil.isStringGood(crsHome)){
        Trace.out("Failed to get CRS home");
        ErrorDescription errDesc = new ErrorDescription( s_msgBundle.getMessage("5301", true));
        resultSet.addErrorDescription(node, errDesc);
        resultSet.addResult(node, ResultSet.VERIFICATION_FAILED);
        return null;
     }
     try{
        CRSCTLUtil crsctl = new CRSCTLUtil(crsHome);
        return crsctl.getClusterUpgradeState();
     }catch(CmdToolUtilException ctue){
        String errMsg = ctue.getMessage();
        VerificationUtil.traceAndLog(errMsg);
        ErrorDescription errDesc = new ErrorDescription(errMsg);
        resultSet.addErrorDescription(node,errDesc);
        resultSet.addResult(node, ResultSet.OPERATION_FAILED);
        return null;
     }
   }
   
   /**
    * Get version of latest patchset or bundle patch applied on the cluster.
    * @param resultSet Result set which will have error description if any
    * @return String version of the latest patchset or bundle patch
    */
   public static String getClusterActivePatchLevel(ResultSet resultSet)
   {
       // An empty string is returned on any failure, with the reason recorded against the local
       // node in resultSet.
       String crsPatchLevel = "";
       String node = VerificationUtil.getLocalNode();
       String crsHome = VerificationUtil.getCRSHome();

       if (!VerificationUtil.isStringGood(crsHome))
       {
           Trace.out("Failed to get CRS home");
           ErrorDescription errDesc = new ErrorDescription( s_msgBundle.getMessage("5301", true));
           resultSet.addErrorDescription(node, errDesc);
           resultSet.addResult(node, ResultSet.VERIFICATION_FAILED);
           return crsPatchLevel;
       }
       try
       {
           CRSCTLUtil crsctl = new CRSCTLUtil(crsHome);
           crsPatchLevel = crsctl.getClusterActivePatchLevel();
           Trace.out("Cluster active patch level = " + crsPatchLevel);
       }
       catch (CmdToolUtilException ctue)
       {
           String errMsg = ctue.getMessage();
           VerificationUtil.traceAndLog(errMsg);
           ErrorDescription errDesc = new ErrorDescription(errMsg);
           resultSet.addErrorDescription(node, errDesc);
           resultSet.addResult(node, ResultSet.OPERATION_FAILED);
           return crsPatchLevel;
       }

       return crsPatchLevel;
   }

   /**
    * Get the software patch level of the cluster on the given node.
    * @param node node against which patch level is to be checked
    * @param resultSet Result set which will have error description if any
    * @return String software patch level, empty if it could not be retrieved
    */
   public static String getSoftwarePatchLevel(String node, ResultSet resultSet)
   {
       // The patch level is asked for the given node, but a missing CRS home is recorded against
       // the local node, while a crsctl failure is recorded against the given node. An empty
       // string is returned on failure.
       String swPatchLevel = "";
       String localNode = VerificationUtil.getLocalNode();
       String crsHome = VerificationUtil.getCRSHome();

       if (!VerificationUtil.isStringGood(crsHome))
       {
           Trace.out("Failed to get CRS home");
           ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("5301", true));
           resultSet.addErrorDescription(localNode, errDesc);
           resultSet.addResult(localNode, ResultSet.VERIFICATION_FAILED);
           return swPatchLevel;
       }

       try
       {
           CRSCTLUtil crsctl = new CRSCTLUtil(crsHome);
           swPatchLevel = crsctl.getSoftwarePatchLevel(node);
           Trace.out("Cluster software patch level on node " + node + " is " + swPatchLevel);
       }
       catch (CmdToolUtilException ctue)
       {
           String errMsg = ctue.getMessage();
           VerificationUtil.traceAndLog(errMsg);
           ErrorDescription errDesc = new ErrorDescription(errMsg);
           resultSet.addErrorDescription(node, errDesc);
           resultSet.addResult(node, ResultSet.OPERATION_FAILED);
       }

       return swPatchLevel;
   }

   /**
    * Get the enabled status of Oracle High Availability
    * Services resource on list of nodes.
    * @param nodeList Nodes on which the resource status has to be found
    * @param resourceName Name of the resource for which enabled status has to be found.
    * @param resultSet Result set which will have error description if any
    * @return HashMap Key: Node, Value: Enabled Status, true or false.
    */
   public static HashMap<String, Boolean> getOHASResourceEnabledStatus(String[] nodeList, String resourceName, ResultSet resultSet){
      // Starts one OHASResourceThread per node, joins them all, and returns each node's enabled
      // flag, recording each thread's Result in resultSet. nodeList is not validated, so a null
      // list fails in the loop below.
      HashMap<String, Boolean> resEnabledMap = new HashMap<String, Boolean>();
      List<OHASResourceThread> threadList = new ArrayList<OHASResourceThread>();

      // get the CRS Home from context
      String localNode = VerificationUtil.getLocalNode();
      String crsHome = VerificationUtil.getCRSHome();
    
      // Every thread uses this one CRS home from the local context. Without it, only the local
      // node gets an error, and an empty map is returned.
      if (!VerificationUtil.isStringGood(crsHome)){
        Trace.out("Failed to get CRS home");
        ErrorDescription errDesc = new ErrorDescription( s_msgBundle.getMessage("5301", true));
        resultSet.addErrorDescription(localNode, errDesc);
        resultSet.addResult(localNode, ResultSet.VERIFICATION_FAILED);
        return resEnabledMap;
      }
      
      // All threads are started before any is joined, so the nodes are checked concurrently.
      for (String node : nodeList){
         // Start a thread per node for getting the enabled status of the resource
         OHASResourceThread ohasResNodeThread = new OHASResourceThread(node, crsHome, resourceName);      
         threadList.add(ohasResNodeThread);
         ohasResNodeThread.start();
      }
    
      Result nodeResult  = null;
      for (OHASResourceThread ohasResNodeThread : threadList){
         try{
            // If the wait is interrupted, a Result marked OPERATION_FAILED with the interruption
            // message is built in place of the thread's own.
            ohasResNodeThread.join();
            nodeResult = ohasResNodeThread.getResult();
         }catch(InterruptedException ie){
            Trace.out("Thread interrupted. Error is : " + ie.getMessage());
            nodeResult = new Result(ohasResNodeThread.getNode());
            nodeResult.setStatus(ResultSet.OPERATION_FAILED);
            nodeResult.addErrorDescription(new ErrorDescription(ie.getMessage())); 
         }
      
         // The flag is read from the thread even after an interrupted join. new Boolean("true")
         // and new Boolean("false") equal Boolean.TRUE and Boolean.FALSE respectively.
         if (ohasResNodeThread.isResourceEnabled())
            resEnabledMap.put(ohasResNodeThread.getNode(), new Boolean("true"));
         else
            resEnabledMap.put(ohasResNodeThread.getNode(), new Boolean("false"));
      
         // Each node gets exactly one result entry, taken either from its thread or from the
         // interruption branch.
         resultSet.addResult(ohasResNodeThread.getNode(), nodeResult);
      }
    return resEnabledMap;
  }


  /* This will initiate Post install collection using cluvfy.
   * 
   * 1) constuct the command using crsHome and baseline location
   * 2) execute the command using the process builder
   * 3) redirect error and output to the output file
   * 
   * output file - $baselineDir/grid_install_{crsActiveVersion}_report.txt
   *  
   * @param crsActiveVersion crs active version
   */
  public static void initiatePostInstallCollection(String crsActiveVersion){
     //baseline is collected only when baseline collect is set
     String collect = CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT);
     // Nothing happens unless the BASELINE_COLLECT variable has a value that isStringGood accepts,
     // and in that case the environment cache is left untouched too.
     if(!VerificationUtil.isStringGood(collect)){
        return;
     }
     String crsHome =  VerificationUtil.getCRSHome();
     if(!VerificationUtil.isStringGood(crsHome)){
        Trace.out("CRS home could not be retrieved");
        return;
     }
     List<String> command = new ArrayList<String>();
     // On Windows the cluvfy launcher has the ".bat" suffix; elsewhere it has none.
     String cluvfyCmdExtn = VerificationUtil.isPlatformWindows()?".bat":"";
     // With CRS home "/u01/grid" the full command is "/u01/grid/bin/cluvfy comp baseline -collect
     // cluster -installer -homename grid -n all".
     command.add(crsHome+FSEP+"bin"+FSEP+"cluvfy"+cluvfyCmdExtn);
     command.add("comp");
     command.add("baseline");
     command.add("-collect");
     command.add("cluster");
     command.add("-installer");
     command.add("-homename");
     command.add("grid");
     command.add("-n");
     command.add("all");
     Trace.out("command="+VerificationUtil.strList2List(command, " "));
     ProcessBuilder pb = new ProcessBuilder(command);
     String baseLineLoc =  null;
     try
     {
         // A ClusterException is only traced; baseLineLoc then stays null and the check below
         // returns.
         baseLineLoc = ReportUtilConstants.getCvuBaselineXmlReportDefaultDirPathForPostInstall();  
     } catch (ClusterException ce)
     {
         Trace.out(ce);  
     }
     
     if(!VerificationUtil.isStringGood(baseLineLoc)){
        Trace.out("Baseline Directory Path could not be retrieved");
        return;
     }
     Trace.out("baseLineLoc="+baseLineLoc);
     // The child process gets CV_DESTLOC and CV_TRACELOC pointing under the baseline directory,
     // for example "<base>/destloc" and "<base>/traceloc".
     String destLoc   = baseLineLoc+FSEP+"destloc";
     String traceLoc =  baseLineLoc+FSEP+"traceloc";
     Map<String, String> env = pb.environment();
     env.put("CV_DESTLOC", destLoc);
     env.put("CV_TRACELOC", traceLoc);
     String outputFileName = baseLineLoc+FSEP+"grid_install_"+crsActiveVersion+"_report.txt";
     File outputFile = new File(outputFileName);
     // Error output is merged into standard output, and both go to the report file, which
     // Redirect.to creates or truncates.
     pb.redirectErrorStream(true);
     pb.redirectOutput(ProcessBuilder.Redirect.to(outputFile));
     try{
         // The process is started but not waited for, so the collection keeps running after this
         // method returns. A failure to start is only traced.
         pb.start();
     }catch(IOException ioe){
         Trace.out("Failed to start the command for baseline collection");
         Trace.out(ioe);
     }
     
     // Runs after the start attempt even when it failed; the early returns above skip it.
     clearEnvironmentCacheKeys();
  }
  
  /**
   * <p>Method to clear the environment cache file contents</p>
   */
  public static void clearEnvironmentCacheKeys()
  {
      try
      {
          // Removes the eight AFD and ACFS keys listed in m_envCacheKeysToClear. A
          // ClusterException is traced and ignored, so callers are never told of a failure.
          ClusterEnvironmentCache.remove(m_envCacheKeysToClear);
      } catch (ClusterException ce)
      {
          Trace.out("Caught ClusterException. Failed to remove keys from the environment information cache file. Ignoring the Error " +  ce.getMessage());
      }
  }

  /**
   * Spawn a thread to get the AFD supported status if not already spawned
   * and return the status once it is available.
   */
  public static boolean isAFDSupported() throws VerificationException
  {
      // The check thread is started on the first call. If the driver-state tool cannot be found,
      // the answer is false and no thread is made.
      if (m_afdSupportedThread == null) 
      {
          try{
            checkAFDSupported();
          }
          catch(PathNotFoundException pnfe) 
          {
            Trace.out(pnfe.getMessage());
            return false;
          }
      }
      try
      {
          Trace.out("Getting the result.");
          // getResult may throw InterruptedException or ExecutionException, and each is rethrown
          // as a VerificationException with the same message.
          Result afdRes = m_afdSupportedThread.getResult();
          Trace.out("Result is now available");
          // SUCCESS maps to true and VERIFICATION_FAILED to false; any other status is treated as
          // an error and thrown with the Result's message.
          if (afdRes.getStatus() == ResultSet.SUCCESS) 
          {
              return true;
          }
          else if (afdRes.getStatus() == ResultSet.VERIFICATION_FAILED)
          {
              return false;
          }
          else
          {
              throw new VerificationException(afdRes.getErrMessage());
          }
      }
      catch(InterruptedException ie)
      {
          throw new VerificationException(ie.getMessage());
      }
      catch(ExecutionException ee)
      {
          throw new VerificationException(ee.getMessage());
      }
  }

  /**
   * Spawn a thread to get the ACFS supported status if not already spawned
   * and return the status once it is available.
   */
  public static boolean isACFSSupported() throws VerificationException
  {
      // Same flow as isAFDSupported, using the ACFS thread and the ACFS driver-state home.
      if (m_acfsSupportedThread == null) 
      {
          try{
              checkACFSSupported();
            }
            catch(PathNotFoundException pnfe) 
            {
              Trace.out(pnfe.getMessage());
              return false;
            }
      }
      
      try
      {
          Trace.out("Getting the Result.");
          Result acfsdRes = m_acfsSupportedThread.getResult();
          Trace.out("Result is now available.");
          if (acfsdRes.getStatus() == ResultSet.SUCCESS) 
          {
              return true;
          }
          else if (acfsdRes.getStatus() == ResultSet.VERIFICATION_FAILED)
          {
              return false;
          }
          else
          {
              throw new VerificationException(acfsdRes.getErrMessage());
          }
      }
      catch(InterruptedException ie)
      {
          throw new VerificationException(ie.getMessage());
      }
      catch(ExecutionException ee)
      {
          throw new VerificationException(ee.getMessage());
      }
  }

  /**
   * Finds a home whose bin directory holds the AFD driver-state script, and caches it in
   * m_afddriverstateLoc. The CV home is tried first, then the CRS home, or the HA home when no CRS
   * home is known.
   */
  public static String getAFDDriverStateHome() throws PathNotFoundException
  {
      // The search runs only while the cache holds nothing that isStringGood accepts; a cached
      // home or the "NULL" marker skips it.
      if (!VerificationUtil.isStringGood(m_afddriverstateLoc))
      {
          // A CV home that holds the tool is returned and stays cached, so later calls return it
          // without checking the file again.
          m_afddriverstateLoc = VerificationUtil.getCVHome();
          if (VerificationUtil.isStringGood(m_afddriverstateLoc)){
              String toolPath = m_afddriverstateLoc + FSEP + "bin" + FSEP + AFDDRIVER;
              Trace.out("Checking file exists for: " + toolPath);
              if (new File(toolPath).exists()){
                  return m_afddriverstateLoc;
              }
          }
          // Overwrites the CV home tried above, so the later checks and error refer to the CRS or
          // HA home.
          m_afddriverstateLoc = m_globalCtx.getCRSHome();
          // Try the HA home if the CRS home is not known
          if (!VerificationUtil.isStringGood(m_afddriverstateLoc))
          {
              Trace.out("CRS home not found. Trying HA home.");
              m_afddriverstateLoc = m_globalCtx.getHAHome();
          }
          if (VerificationUtil.isStringGood(m_afddriverstateLoc)){
              String toolPath = m_afddriverstateLoc + FSEP + "bin" + FSEP + AFDDRIVER;
              Trace.out("Checking file exists for: " + toolPath);
              if (new File(toolPath).exists()){
                  return m_afddriverstateLoc;
              }
              // "NULL" records a failed search, so the next call goes straight to the throw below
              // without touching the file system.
              m_afddriverstateLoc = "NULL";
          }
      }
      // Also reached when neither a CRS home nor an HA home is known; the marker is set here too,
      // and 7500 names the missing script.
      if (!VerificationUtil.isStringGood(m_afddriverstateLoc) || m_afddriverstateLoc.equals("NULL"))
      {
          Trace.out(AFDDRIVER + " not found.");
          m_afddriverstateLoc = "NULL";
          throw new PathNotFoundException(
                  s_gMsgBundle.getMessage("7500", true, new String[]
                      {AFDDRIVER}));
      }
      return m_afddriverstateLoc;
  }

  /**
   * Same search and caching as getAFDDriverStateHome, using the ACFS script and
   * m_acfsdriverstateLoc.
   */
  public static String getACFSDriverStateHome() throws PathNotFoundException
  {
      if (!VerificationUtil.isStringGood(m_acfsdriverstateLoc))
      {
          m_acfsdriverstateLoc = VerificationUtil.getCVHome();
          if (VerificationUtil.isStringGood(m_acfsdriverstateLoc)){
              String toolPath = m_acfsdriverstateLoc + FSEP + "bin" + FSEP + ACFSDRIVER;
              Trace.out("Checking file exists for: " + toolPath);
              if (new File(toolPath).exists()){
                  return m_acfsdriverstateLoc;
              }
          }
          m_acfsdriverstateLoc = m_globalCtx.getCRSHome();
          // Try the HA home if the CRS home is not known
          if (!VerificationUtil.isStringGood(m_acfsdriverstateLoc))
          {
              Trace.out("CRS home not found. Trying HA home.");
              m_acfsdriverstateLoc = m_globalCtx.getHAHome();
          }
          if (VerificationUtil.isStringGood(m_acfsdriverstateLoc)){
              String toolPath = m_acfsdriverstateLoc + FSEP + "bin" + FSEP + ACFSDRIVER;
              Trace.out("Checking file exists for: " + toolPath);
              if (new File(toolPath).exists()){
                  return m_acfsdriverstateLoc;
              }
              m_acfsdriverstateLoc = "NULL";
          }
      }
      if (!VerificationUtil.isStringGood(m_acfsdriverstateLoc) || m_acfsdriverstateLoc.equals("NULL"))
      {
          Trace.out(ACFSDRIVER + " not found.");
          m_acfsdriverstateLoc = "NULL";
          throw new PathNotFoundException(
                  s_gMsgBundle.getMessage("7500", true, new String[]
                      {ACFSDRIVER}));
      }
      return m_acfsdriverstateLoc;
  }
  
  public static void checkAFDSupported() throws PathNotFoundException
  {
      // Only the first successful call creates the thread. If the tool home lookup throws, the
      // field stays null and the exception reaches the caller.
      if (m_afdSupportedThread == null)
      {
          String binaryHome = getAFDDriverStateHome();
          String localNode = VerificationUtil.getLocalNode();
          Trace.out("Spawning Thread to check AFD supported.");
          // The thread gets the local node, the home holding the driver-state script, and the
          // context's Oracle base and CRS home.
          m_afdSupportedThread = new AFDSupportedThread(localNode, binaryHome,
              m_globalCtx.getOracleBase(), m_globalCtx.getCRSHome());
          // Submitted to the shared GeneralThreadPool, so the check runs in the background until
          // isAFDSupported asks for its result.
          GeneralThreadPool.getInstance().submit(m_afdSupportedThread);
          Trace.out("Thread spawned to check AFD supported.");
      }
  }

  public static void checkACFSSupported() throws PathNotFoundException
  {
      if (m_acfsSupportedThread == null)
      {
          // Same as checkAFDSupported, using the ACFS driver-state home, and the result is read
          // later by isACFSSupported.
          String binaryHome = getACFSDriverStateHome();
          String localNode = VerificationUtil.getLocalNode();
          Trace.out("Spawning Thread to check ACFS supported.");
          m_acfsSupportedThread = new ACFSSupportedThread(localNode, binaryHome,
                                                          m_globalCtx.getOracleBase(), m_globalCtx.getCRSHome());
          GeneralThreadPool.getInstance().submit(m_acfsSupportedThread);
          Trace.out("Thread spawned to check ACFS supported.");
      }
  }
}
