/*
 * Checks the local registry setup for a set of nodes and records per-node outcomes in m_resultSet.
 * performTask calls performOLRIntegrityChecks, which first finds the HA or CRS home and then calls
 * performOLRConfigurationChecks. That method verifies the olr.loc location on each node: on Unix
 * it checks the file's owner, group and permissions, and elsewhere it checks for a registry key.
 * On the nodes where the location is present it runs ocrcheck -config -local and reads the
 * reported registry file name. On Unix it then checks that file's attributes and reads the
 * olrconfig_loc and crs_home properties through checkFileAttributes and checkOlRLocProperties.
 * Each step fills its own ResultSet, which is merged upward, and during an upgrade any failed step
 * raises the task's severity to FATAL.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeResult;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/** 
 *  OLR Integrity Verification Task 
 */
public class TaskOLRIntegrity extends Task
{
    // olr.loc properties reported for each node
    private static final String OLR_PROPERTY_OLRCONFIGLOC = "olrconfig_loc";
    private static final String OLR_PROPERTY_CRS_HOME = "crs_home";

    /**
     * Compared with FileInfo.getStatus(). On a match checkFileAttributes reports message 2030 with
     * the agent's error text and skips the attribute comparison. getOracleUser uses the same test
     * to pass over a node's reply.
     */
    private static final String FILE_STATUS_FAILED = "1";

    /**
     * Computed once when the class loads. It chooses the olr.loc file branch over the registry key
     * branch, gates the per-file attribute and property checks, and gates the expected-value
     * string built in checkFileAttributes.
     */
    private static boolean s_unix = 
      new SystemFactory().CreateSystem().isUnixSystem();
      
    /**
     * Passed to VerificationUtil.getHAorCRSHome to pick the home. init can replace it with the
     * HOME_TYPE argument, and setHomeType can set it to any value, including null.
     * isTaskApplicable rejects the task when isStringGood fails on it, except for
     * COMPONENT_OLR_INTEGRITY.
     */
    public String   m_homeType  = new String("BOTH");


    /**
     * Constructor
     *
     * @param   nodeList
     */
    public TaskOLRIntegrity(String [] nodeList)
    {
        // Delegates with no task handler and an actionOnCompletion of 1.
        this(nodeList, null, 1);
    }
        
    public TaskOLRIntegrity(String [] nodeList, MultiTaskHandler  multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    public TaskOLRIntegrity(String [] nodeList, 
                              MultiTaskHandler  multiTaskHandler, int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }


    /**
     * Constructor
     *
     */
    public TaskOLRIntegrity(VerificationTaskContext ctx)
    {
        super(ctx);
    }


    @Override
    protected void init()
    {

        // Only HOME_TYPE is recognised; any other argument name is traced and ignored. When
        // HOME_TYPE appears twice, the later value wins because each match overwrites m_homeType.
        // Without it, m_homeType keeps its initial value BOTH.
        ExecutableInfo          execInfo    = m_ctx.getExecInfo();

        for (ExecutableArgument execarg : execInfo.getExecutableArgs())
        {
            String              name    = execarg.getArgName();
            String              value   = execarg.getArgVal(true);

            if ("HOME_TYPE".equals(name))
            {
                m_homeType = value;
            }
            else
            {
                Trace.out("unknown argument. name="+name+". value="+value);
            }

        }

    }

    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        boolean                 bApplicableEvent = false;
        // The result depends only on the verification type, m_homeType and the HA flag.
        VerificationType        vType      = m_globalContext.getVerificationType();

        switch (vType)
        {
            case PREREQ_SI_DB_INST:
            case POSTREQ_SI_HA_CONFIG:
                // For these two types, a usable home type is not enough: HA must also be
                // configured. For example, m_homeType BOTH with no HA yields false.
                bApplicableEvent = 
                    (
                      VerificationUtil.isStringGood(m_homeType) &&
                       m_globalContext.isHAConfigured() 
                    );
                break;
                
            case COMPONENT_OLR_INTEGRITY:
                // The component check applies even when m_homeType is null or empty.
                bApplicableEvent = true;
                break;                
                
            default:
                bApplicableEvent = (VerificationUtil.isStringGood(m_homeType));
                
        }

        return bApplicableEvent;

    }


    /**
     * Sets the home type used to locate the OLR home
     *
     * @param   homeType    the home type
     */
    public void setHomeType(String homeType)
    {
        m_homeType = homeType;
    }



    /**
     * Entry point for the task
     *
     * @return true if task passes else false
     */
    @Override
    public boolean performTask()
    {
        Trace.out("Performing OLR Integrity verification task... ");

        // performOLRIntegrityChecks fills m_resultSet. The printed summary and the returned
        // boolean both follow m_resultSet.allSuccess(): message 4110 and true when it holds, 4111
        // and false when it does not.
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4109", false));

        performOLRIntegrityChecks();

        if(m_resultSet.allSuccess())
        {
            ReportUtil.printWarning(s_msgBundle.getMessage("4198", false));
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4110", 
                    false));
            return true;
        }
        else
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4111", 
                                        false));
            return false;
        }
    }

    /**
     * Performs the OLR integrity checks
     */

    void performOLRIntegrityChecks() 
    {
        // The home is found first because the ocrcheck command path is built from it. olrConfigRS
        // first gathers the home lookup results and then the configuration check results, and it
        // is merged into m_resultSet only at the end.
        String olrHome = null;

        ResultSet   olrConfigRS     = new ResultSet();
        // getHAorCRSHome fills this list. In the rolling or non-upgrade branch, only these nodes
        // go on to the configuration checks.
        List<String> nodeList       = new ArrayList<String>();
        String[]    validNodeArr    = null;

        // first, let's get HA home
        String[] nodeArr = { m_localNode };
        // for a non-rolling upgrade the home is looked up on the local node only
        if(m_globalContext.isUpgrade() && !m_globalContext.isRolling())
        {
            // Although the lookup uses only the local node, validNodeArr is set to the full
            // m_nodeList. Every node is then checked against the home found locally.
            olrHome = VerificationUtil.getHAorCRSHome(nodeArr, m_homeType,nodeList,olrConfigRS);
            validNodeArr = m_nodeList;
        }
        else
        {
            // Every node is asked, but only the nodes that getHAorCRSHome placed in nodeList are
            // checked further. For example, with nodes a, b and c, if nodeList comes back as [a,
            // c], then b gets no configuration checks.
            olrHome = VerificationUtil.getHAorCRSHome(m_nodeList, m_homeType,nodeList,olrConfigRS);
            validNodeArr = (String[]) nodeList.toArray(
                           new String[nodeList.size()]);
        }
       

       // Without a home there is no ocrcheck path. The lookup results are kept, every node in
       // m_nodeList gets status 2, and the method returns before any configuration check runs.
       if (olrHome == null)
       {
           Trace.out(5, "Could not determine OLR home...");

           // prepare resultset
           m_resultSet.addResultSetData(olrConfigRS);

           // mark all nodes as failed
           m_resultSet.addResult(m_nodeList, 
                                 2);

           return;

       }
        
        // if you got this far, at least you found OLR home
        Trace.out("OLR home is: '" + olrHome + "'");

        // perform the same integrity checks for all the nodes in the list
        performOLRConfigurationChecks(validNodeArr, olrConfigRS, olrHome);

        // Merged once, after performOLRConfigurationChecks has added all its results to
        // olrConfigRS.
        m_resultSet.addResultSetData(olrConfigRS);

    }

    /**
     * Performs checks to verify that the home is valid
     *
     * @param   nodeList    the set of nodes to verify the home on
     * @param   resultSet   resultset to be populated with the results of the checks
     * @param   haHome      the home holding the ocrcheck executable
     */
    private void performOLRConfigurationChecks(String[] nodeList, 
            ResultSet resultSet, String haHome)
    {
        // The method has two phases. The first checks the olr.loc location per node and produces
        // olrExistNodes. The second runs ocrcheck only on those nodes and checks each reported
        // registry file. An early return leaves resultSet with whatever had been gathered up to
        // that point.
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        GlobalExecution     globalExec  = new GlobalExecution();
        

        Hashtable                               inputInforTable = 
            new Hashtable();
        
        
        String[]            olrExistNodes   = null;
        String[]            olrNotExistNodes = null;
        
        String                errMsg        = null;        
        ErrorDescription      errDesc       = null; 
        

        // prepare olr.loc location string
        String olrLocFileName           = null;
        
        
        // olr.loc is a file on UNIX and a registry key elsewhere

        if(s_unix)
        {
            // step 1: checking for olr.loc existence and permissions and other attributes
            Version version = null;
            // The version passed to getOLRConfigLocation comes from the SIHA release when HA is
            // configured, and from the CRS software version otherwise.
            if(VerificationUtil.isHAConfigured())
            {
                version = VerificationUtil.getSIHAReleaseVersionObj();
            }
            else
            {
                version = VerificationUtil.getCRSSoftwareVersionObj();
            }
            // The location is resolved once, as if for the local node, and the same path is then
            // checked on every node.
            olrLocFileName = nativeSys.getOLRConfigLocation("localnode",
                                                      version);
            List<String> fileList = new ArrayList<String>();
            fileList.add(olrLocFileName);
            
            Trace.out(5, "olrLocFileName: '" + olrLocFileName + "'");

            ResultSet olrLocFileInfoResultSet = new ResultSet();
            // A single getFileInfo call covers all nodes. A false return is treated as a failure
            // of the whole step, not of single nodes.
            boolean fileInfoResult = globalExec.getFileInfo(nodeList,
                                                           fileList , 
                                                           olrLocFileInfoResultSet);


            Trace.out("After calling globalExec.getFileInfo() ... ");

            // When file info could not be gathered at all, every node gets status 2 and error
            // 4160, and the method returns before ocrcheck runs. No registry file is checked in
            // that case.
            if(!fileInfoResult)
            {
                // prepare errdata
                olrLocFileInfoResultSet.addResult(nodeList, 2);
                errDesc = new ErrorDescription("4160", 
                        s_msgBundle);
                olrLocFileInfoResultSet.addErrorDescription(errDesc);

                ReportUtil.printError(s_msgBundle.getMessage("4160", false) + LSEP);

                resultSet.addResultSetData(olrLocFileInfoResultSet);

                return;

            }
            else
            {
                resultSet.addResultSetData(olrLocFileInfoResultSet);

                // The successful and failed nodes of the file info step split the node list.
                // olrExistNodes then decides where attributes are compared and where ocrcheck
                // runs.
                olrExistNodes = (String[]) (olrLocFileInfoResultSet.getSuccessfulNodes()
                        .toArray());
                olrNotExistNodes = (String[]) (olrLocFileInfoResultSet.getFailedNodes()
                        .toArray());
                Trace.out("olrExistNodes::length=" + olrExistNodes.length + 
                        "; Nodes: " + "\"" + 
                        VerificationUtil.strArr2List(olrExistNodes) + "\"" + 
                        LSEP + "olrNotExistNodes::length=" + 
                        olrNotExistNodes.length + "; Nodes: " + "\"" + 
                        VerificationUtil.strArr2List(olrNotExistNodes) + "\"");

                if(olrLocFileInfoResultSet.allSuccess())
                {
                    /*
                     * Since this task is not defined in the layout we have to do
                     * this now.
                     */
                    ReportUtil.sureprintln(s_gMsgBundle.getMessage("2037", false, new String[]{olrLocFileName}));
                }
                Trace.out("Checking olr.loc attributes");
                // The expected owner and permissions come from VDM defaults, with SIHA-specific
                // permissions when HA is configured. The expected group is the inventory group.
                String olrLocOwner = VDMUtil.getDefaultOlrLocOwner();
                String olrLocGroup = VerificationUtil.getOraInventoryGroup();
                String olrPermissions = null;
                if(VerificationUtil.isHAConfigured())
                {
                    olrPermissions = VDMUtil.getDefaultOlrLocSIHAPermissions();
                }
                else
                {
                    olrPermissions = VDMUtil.getDefaultOlrLocPermissions(); 
                }
                // Attributes are compared only on nodes whose file info succeeded. Mismatches are
                // written into olrLocFileInfoResultSet itself, so its allSuccess() afterwards
                // covers both presence and attributes.
                checkFileAttributes(olrExistNodes, olrLocFileName,
                        olrLocFileInfoResultSet,olrLocOwner, olrLocGroup, olrPermissions);

                // add the modified result set to the original one
                resultSet.addResultSetData(olrLocFileInfoResultSet);
                
                if(olrLocFileInfoResultSet.allSuccess())
                {
                    /*
                     * Since this task is not defined in the layout we have to do
                     * this now.
                     */
                    ReportUtil.sureprintln(s_gMsgBundle.getMessage("2039", false, new String[]{olrLocFileName}));
                }
                // failed checks are fatal on upgrade
                else if (m_globalContext.isUpgrade())
                {
                    Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                    setSeverity(SeverityType.FATAL);
                }

            }

        }
        else
        {
            // On this branch each node is checked for the registry key one at a time. Nodes
            // without the key get status 3 and are left out of the ocrcheck run.
            List<String> olrExistNodesList = new ArrayList<String>();;
            List<String> olrNotExistNodesList = new ArrayList<String>();;

            for(String node: nodeList)
            {
                // need to get olr.loc path
                olrLocFileName = nativeSys.getOLRConfigLocation(node, null);

                //  check to see if the registry key exists
                NativeResult keyExistsResult = new NativeResult();
                boolean bKeyExists = nativeSys.regKeyExists(
                        node, olrLocFileName, (NativeResult) keyExistsResult);
                if(!bKeyExists)
                {
                    olrNotExistNodesList.add(node);
                    resultSet.addResult(node, 3);
                    
                    // When keyExistsResult reports a false status, message 4001 also carries its
                    // OS string. When the status is true but the key is absent, message 4000 names
                    // only the key and the node.
                    if(!keyExistsResult.getStatus())
                    {
                        String[] args = new String[]
                          {
                              olrLocFileName,
                              node,
                              keyExistsResult.getOSString()
                          };

                        errMsg = s_gMsgBundle.getMessage("4001", true, 
                                args);
                            
                    }
                    else
                    {
                        errMsg = s_gMsgBundle.getMessage("4000", true, 
                                new String[]{olrLocFileName, node});
                    }

                    ReportUtil.sureprintln(errMsg);
                    
                    // The error is attached to the node, so the report can show it against that
                    // node alone.
                    resultSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
                else
                {
                    resultSet.addResult(node, 1);
                    olrExistNodesList.add(node);
                }


            }

            // Only nodes that have the key go on to ocrcheck. When no node has it, the array is
            // empty and the loop below does nothing.
            olrExistNodes = (String[])olrExistNodesList.toArray(new String[olrExistNodesList.size()]);

            // Message 2041 is printed only when every node has the key.
            if(olrNotExistNodesList.size() == 0)
            {
                ReportUtil.println(s_gMsgBundle.getMessage("2041", false));
            }
            // failed checks are fatal on upgrade
            else if (m_globalContext.isUpgrade())
            {
                Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                setSeverity(SeverityType.FATAL);
            }
        }

        // run ocrcheck against the local registry to find the OLR file
        String olrFileName = null;

        // Built from the home's bin directory plus the platform's executable name from getExeName.
        // For example, with FILE_SEPARATOR "/" and home H, the command is H/bin/<exe name> -config
        // -local.
        String cmdSpec = 
             haHome 
           + FILE_SEPARATOR 
           + "bin"
           + FILE_SEPARATOR 
           + nativeSys.getExeName("ocrcheck") 
           + " -config -local";
        
        Trace.out("Command Syntax: " + cmdSpec);

        ResultSet olrCheckResultSet = new ResultSet();
        // Runs only on nodes where the olr.loc check passed. olrCheckOutput maps each node name to
        // its raw output, and olrCheckResultSet keeps the per-node execution details that are
        // later appended to message 2042.
        Hashtable olrCheckOutput = globalExec.runExeWithOutput(olrExistNodes, 
                cmdSpec, olrCheckResultSet);

        String olrGroup = VerificationUtil.getOraInventoryGroup();
        String olrPermission = VDMUtil.getDefaultOlrPermissions();
        // Under HA, the expected owner is whoever owns the oracle binary in the home, taken from
        // the first node that reports it; otherwise a VDM default is used. getOracleUser can
        // return null, and checkFileAttributes then skips the owner comparison.
        String olrOwner = null;
        if (VerificationUtil.isHAConfigured())
        {
            // owner of the oracle executable
            olrOwner = getOracleUser(haHome, nodeList);
        }
        else
        {
            olrOwner = VDMUtil.getDefaultOlrOwnerCRS();                   
        }
        
        // loop through all the nodes
        for(String node: olrExistNodes)
        {
            // Reset for each node so that a file name parsed for an earlier node never carries
            // over.
            olrFileName = null;

            String   output = (String) olrCheckOutput.get(node);
            String   valText = 
                VerificationUtil.fetchVerificationValue(output);
            String   exitStat = 
                VerificationUtil.fetchVerificationResult(output);
            
            // The output is parsed only when its verification result is exactly "0". Any other
            // result leaves olrFileName null, and the node fails with 2042.
            if (exitStat != null
                && exitStat.contentEquals("0"))
            {
                // matches() must cover the whole trimmed text. Group 3 needs at least one
                // non-colon character between "Device/File Name" and ": ", and group 4 takes the
                // rest, which may contain colons. For example, "Status:  Device/File Name :
                // /d/x.olr" gives "/d/x.olr". By contrast, "Device/File Name: /d/x.olr" with no
                // character before the colon does not match.
                Pattern p = Pattern.compile("([^:]*):([\\s]+)Device/File Name([^:]+): (.*)");
                Matcher m = p.matcher(valText.trim());
                if (m.matches()) {
                olrFileName = m.group(4).trim(); 
              }
            }
            
            // Such a node gets status 2 and goes through no attribute or property check.
            if (olrFileName == null) 
            {
                resultSet.addResult(node, 2);
                errMsg = s_gMsgBundle.getMessage("2042", true, new String[]{node});  
                // Any execution error detail recorded for the node is appended to the 2042
                // message. The details are taken from the ocrcheck result for the node, if any.
                Result olrCheckResult = olrCheckResultSet.getResult(node);
                String errDetailsMsg = (olrCheckResult != null)
                    ? olrCheckResult.getExecutionErrorDetails() : null;
                if (VerificationUtil.isStringGood(errDetailsMsg))
                {
                  errMsg += LSEP + errDetailsMsg;
                }          
                resultSet.addErrorDescription(new ErrorDescription(errMsg));
                ReportUtil.sureprintln(errMsg);
                        
                Trace.out("Node: " + node + " Output: " + 
                output + " valText: " + "'" + valText + "'" + " exitStat: " + "'" + 
                exitStat + "'");
            }
            else
            {
                Trace.out("olrFileName = " + olrFileName);

                // check that the OLR file attributes match the defaults
                ResultSet olrFileInfoResultSet = new ResultSet();
                Trace.out("Checking for attributes of OLR file '" + 
                          olrFileName + "'");
                
                List<String> olrFileList = new ArrayList<String>();
                olrFileList.add(olrFileName);

                // File info is fetched one node at a time because each node may report a different
                // registry file path.
                boolean olrFileInfoResult = globalExec.getFileInfo(new String[]{node},olrFileList,olrFileInfoResultSet);

                Trace.out("After calling globalExec.getFileInfo() ... ");

                // A failed fetch marks only this node with status 2 and error 4160, and that
                // node's attribute checks are skipped.
                if(!olrFileInfoResult)
                {
                    // prepare error data
                    String message = s_msgBundle.getMessage("4160", true) + LSEP;

                    resultSet.addResult(node,2);
                    errDesc = new ErrorDescription("4160", s_msgBundle);
                    resultSet.addErrorDescription(errDesc);

                }
                else
                {
                    // The node's file info result is added to resultSet first. Attribute and
                    // property failures reach resultSet later through addResultSetData.
                    Hashtable fileInforResultTable = olrFileInfoResultSet.getResultTable();
                    Result result = (Result) fileInforResultTable.get(node);
                    
                    // add the entry to the original result set
                    resultSet.addResult(node, result);
                    
                    // NOTE: check has 2 steps:
                    //  1) the file attributes
                    //  2) check the olrconfig_loc and crs_home properties
                    if (s_unix)
                    {

                        Trace.out("Checking olr attributes");
                        // Only this one node is passed, so each of the three maps holds at most an
                        // entry for that node.
                        HashMap<String, CollectionElement> fileAttrCollectionElementHM = 
                            checkFileAttributes(new String[]{node}, olrFileName, olrFileInfoResultSet,
                                              olrOwner, olrGroup, olrPermission);

                        // Both properties are read for the olr.loc location resolved in the Unix
                        // branch. Errors from reading them are added to the node's existing Result
                        // in olrFileInfoResultSet, which must already hold that node.
                        HashMap<String, CollectionElement> olrConfigCollectionElementHM = 
                            checkOlRLocProperties(node, olrLocFileName, OLR_PROPERTY_OLRCONFIGLOC, olrFileInfoResultSet);
                            
                        HashMap<String, CollectionElement> olrCRSHomeCollectionElementHM = 
                            checkOlRLocProperties(node, olrLocFileName, OLR_PROPERTY_CRS_HOME, olrFileInfoResultSet);

                        // attach the olr.loc properties to the file attribute elements
                        for (String collectionNode : fileAttrCollectionElementHM.keySet())
                        {
                          // The property elements become children of the file's element, so
                          // olrconfig_loc and crs_home sit beside its owner, group and permission
                          // children in the report. A null property entry is skipped.
                          CollectionElement fileAttrCE = fileAttrCollectionElementHM.get(collectionNode);
                          CollectionElement olrConfigCE = olrConfigCollectionElementHM.get(collectionNode);
                          CollectionElement olrCRSHomeCE = olrCRSHomeCollectionElementHM.get(collectionNode);
                          
                          if (olrConfigCE != null)
                          {
                            fileAttrCE.addChild(olrConfigCE);
                          }
                          if (olrCRSHomeCE != null)
                          {
                            fileAttrCE.addChild(olrCRSHomeCE);
                          }                        
  
                          // Registered under the node only after its children have been added.
                          olrFileInfoResultSet.addCollectionElement(collectionNode, fileAttrCE);
                        }    
                        
                        // add resultset data for evaluation
                        resultSet.addResultSetData(olrFileInfoResultSet);
                        
                        Trace.out("Check passed for attributes of OLR file '" + 
                                olrFileName +  "'");
                        
                        // report results
                        if(olrFileInfoResultSet.allSuccess())
                        {
                            resultSet.addResult(nodeList, 1);
                        }
                        else if (m_globalContext.isUpgrade())
                        {
                            Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
                            setSeverity(SeverityType.FATAL);
                        }
                        
                    }

                }
            }
        }    
    }
    
    // checks owner, group and permissions of the file on each node
    private HashMap<String, CollectionElement> checkFileAttributes(String[] validNodeArr, 
                                              String fileName,
                                              ResultSet fileInfoResultSet, 
                                              String refOwner, 
                                              String refGroup, 
                                              String refPermissions)
    {

        // For each node, this builds a report element for the file with owner, group and
        // permission children. Statuses and error descriptions are written both to
        // fileInfoResultSet and to those elements. Results are read from fileInfoResultSet, so
        // getFileInfo must already have run for fileName on these nodes.
        String referenceValue = null;

        String outputMsg = null;
        String nodeDataStr = null;

        Hashtable    fileInforResultTable = fileInfoResultSet.getResultTable();;
        Result      result = null;
        Hashtable<String, FileInfo>   nodeFileList = null;
        FileInfo    nodeFileInfo =null;

        if (Trace.isLevelEnabled(2))
        {
          Trace.out("ENTRY");
        }

        // check file attributes for each node
        HashMap<String, CollectionElement> fileAttributeHashMap = new HashMap<String, CollectionElement>();
        for (String node : validNodeArr)
        {
          result = (Result) fileInforResultTable.get(node);
          referenceValue = null;

          // The top element starts with refPermissions as its expected value. The combined
          // expected string set below replaces it, or clears it to null off Unix.
          CollectionElement collectionElement = 
              new CollectionElement(fileName, 
                                      null,
                                      refPermissions, 
                                      null, 
                                      fileName, 
                                      1);
          fileAttributeHashMap.put(node, collectionElement);

          CollectionElement ownerCollectionElement = 
            new CollectionElement(ReportUtil.OWNER, 
                                    null, null, null, 
                                    ReportUtil.OWNER, 
                                    1);

          CollectionElement groupCollectionElement = 
            new CollectionElement(ReportUtil.GROUP, 
                                    null, null, null, 
                                    ReportUtil.GROUP, 
                                    1);
          
          CollectionElement permissionsCollectionElement = 
            new CollectionElement(ReportUtil.PERMISSION, 
                                    null, null, null, 
                                    ReportUtil.PERMISSION, 
                                    1);

          collectionElement.addChild(ownerCollectionElement);
          collectionElement.addChild(groupCollectionElement);
          collectionElement.addChild(permissionsCollectionElement);
          
          

          //Prepare the Expected value string
          if(s_unix)
          {
            if(refOwner != null)
            {
              referenceValue = ("Owner=" + refOwner);
              ownerCollectionElement.setExpectedValue(refOwner);
            }
            if(refGroup != null)
            {
              if(referenceValue != null)
              {
                referenceValue += ("; Group=" +refGroup);
              }
              else
              {
                referenceValue = ("Group=" +refGroup);
              }
              groupCollectionElement.setExpectedValue(refGroup);
            }
            if(refPermissions != null)
            {
              if(referenceValue != null)
              {
                referenceValue += ("; Permissions=" + refPermissions);
              }
              else
              {
                referenceValue = ("Permissions=" + refPermissions);
              }
              permissionsCollectionElement.setExpectedValue(refPermissions);
            }
          }

          collectionElement.setExpectedValue(referenceValue);

          // Only a result with status 1 carries the agent reply read below. Any other status, or
          // no result at all, goes to the 2030 branch and gets status 2.
          if (result != null && result.getStatus() == 1)
          {
              // get the Agent reply
              nodeFileList = (Hashtable) result.getResultInfoSet().elementAt(0);

              // get the relevant file information for our verification
              nodeFileInfo = (FileInfo) nodeFileList.get(fileName);

              // When the file itself could not be read, the node gets status 2 in the result set,
              // but the element and all three children get status 3. All of them carry the same
              // error.
              if(FILE_STATUS_FAILED.equals(nodeFileInfo.getStatus()))
              {
                fileInfoResultSet.addResult(node, 2);

                outputMsg = s_gMsgBundle.getMessage("2030", true, 
                        new String[]{fileName, node}) + LSEP + nodeFileInfo.getErrorString();
                ErrorDescription errDesc = new ErrorDescription(outputMsg);
                fileInfoResultSet.addErrorDescription(node, errDesc);
                ReportUtil.sureprintln(outputMsg);

                // status of current NODE element
                collectionElement.setStatus(3);
                collectionElement.addErrorDescription(errDesc);

                // sub-elements: owner, group and permissions
                // ------------------------ owner ---------------------------------
                ownerCollectionElement.setStatus(3);
                ownerCollectionElement.addErrorDescription(errDesc);

                // ------------------------ group ---------------------------------
                groupCollectionElement.setStatus(3);
                groupCollectionElement.addErrorDescription(errDesc);

                // -------------------- permissions -------------------------------
                permissionsCollectionElement.setStatus(3);              
                permissionsCollectionElement.addErrorDescription(errDesc);
              }
              else
              {
                // now we have owner, group and permissions
                nodeDataStr = 
                    "Owner=" + nodeFileInfo.getFileOwner() + "; " + 
                    "Group=" + nodeFileInfo.getFileGroup() + "; " + 
                    "Permissions=" + nodeFileInfo.getFilePermissions();

                collectionElement.setValue(nodeDataStr);
          
                // Null attributes appear as N/A only in the report elements; the comparisons below
                // read the raw values.
                ownerCollectionElement.setValue( (nodeFileInfo.getFileOwner()==null)? "N/A" : nodeFileInfo.getFileOwner() );
                
                groupCollectionElement.setValue( (nodeFileInfo.getFileGroup()==null)? "N/A" : nodeFileInfo.getFileGroup() );
                
                permissionsCollectionElement.setValue( (nodeFileInfo.getFilePermissions()==null)? "N/A" : nodeFileInfo.getFilePermissions() );

                // 1) check owner attribute
                if(refOwner != null && refOwner.length() > 0)
                {
                  // Owner and group are compared without regard to case.
                  if (!nodeFileInfo.getFileOwner().equalsIgnoreCase(refOwner))
                  {
                    fileInfoResultSet.addResult(node, 3);
                    outputMsg = s_gMsgBundle.getMessage("2031", true, 
                                                      new String[]{fileName, node, refOwner, nodeFileInfo.getFileOwner()});
                    ErrorDescription errDesc = new ErrorDescription(outputMsg);
                    ReportUtil.sureprintln(outputMsg);
                    fileInfoResultSet.addErrorDescription(node, errDesc);

                    // status of current NODE element is set to failed
                    collectionElement.setStatus(3);
                    collectionElement.addErrorDescription(errDesc);

                    // status of current sub-element is set to failed
                    ownerCollectionElement.setStatus(3);
                    ownerCollectionElement.addErrorDescription(errDesc); 
                  }
                }

                // 2) check group attribute
                if(refGroup != null && refGroup.length() > 0)
                {
                  if (!nodeFileInfo.getFileGroup().equalsIgnoreCase(refGroup))
                 {
                   fileInfoResultSet.addResult(node, 3);
                   outputMsg =  s_gMsgBundle.getMessage("2032", true, 
                         new String[]{fileName, node, refGroup, nodeFileInfo.getFileGroup()});
                   ErrorDescription errDesc = new ErrorDescription(outputMsg);
                   fileInfoResultSet.addErrorDescription(node, errDesc);
                   ReportUtil.sureprintln(outputMsg);
                   collectionElement.setStatus(3);
                   collectionElement.addErrorDescription(errDesc);

                   // status of current sub-element is set to failed
                   groupCollectionElement.setStatus(3);
                   groupCollectionElement.addErrorDescription(errDesc);
                 }
                }

                // 3) check permissions attribute, given in octal form
                if(refPermissions != null && refPermissions.length() > 0)
                {
                  // Permissions are compared as octal numbers, not as strings, so "0644" and "644"
                  // match: both parse to 420. A value that is not octal makes parseInt throw
                  // NumberFormatException, which this method does not catch.
                  if (Integer.parseInt(refPermissions, 8)
                      != Integer.parseInt(nodeFileInfo.getFilePermissions(), 8))
                  {
                    fileInfoResultSet.addResult(node, 3);
                    outputMsg = s_gMsgBundle.getMessage("2033", true, 
                                                        new String[]{fileName, node, refPermissions, nodeFileInfo.getFilePermissions()});
                    ErrorDescription errDesc = new ErrorDescription(outputMsg);
                    fileInfoResultSet.addErrorDescription(node, errDesc);
                    ReportUtil.sureprintln(outputMsg);
                    // status of current NODE element is set to failed
                    collectionElement.setStatus(3);
                    collectionElement.addErrorDescription(errDesc);

                    // status of current sub-element is set to failed
                    permissionsCollectionElement.setStatus(3);
                    permissionsCollectionElement.addErrorDescription(errDesc); 
                  }
                }                              
              }
          }
          else
          {
              // no result or status was not successful
              fileInfoResultSet.addResult(node, 2);
              outputMsg = s_gMsgBundle.getMessage("2030", true, 
                                                  new String[]{fileName, node});
              ErrorDescription errDesc = new ErrorDescription(outputMsg);
              fileInfoResultSet.addErrorDescription(node, errDesc);
              ReportUtil.sureprintln(outputMsg);
              
              // set the NODE and its 3 sub-element's status
              collectionElement.setStatus(2);
              collectionElement.addErrorDescription(errDesc);
              
              // ------------------------ owner ---------------------------------
              ownerCollectionElement.setStatus(2);
              ownerCollectionElement.addErrorDescription(errDesc);
              
              // ---------------------- group -----------------------------------
              groupCollectionElement.setStatus(2);
              groupCollectionElement.addErrorDescription(errDesc);

              // -------------------- permissions -------------------------------
              permissionsCollectionElement.setStatus(2);              
              permissionsCollectionElement.addErrorDescription(errDesc);

          }

        }
        if (Trace.isLevelEnabled(2))
        {
          Trace.out("EXIT");
        }

        return fileAttributeHashMap;
        
        
    }

    // builds the collection element for an olr.loc property of the node
    private HashMap<String, CollectionElement> checkOlRLocProperties(String node, String olrFileName, String olrProperty, ResultSet resultSet)
    {
      // Reads one olr.loc property for the node into a fresh Result, then wraps the value in a
      // report element keyed by the node. The element's expected value is fixed to N/A because the
      // value is shown, not compared. resultSet must already hold a Result for the node, since
      // errors are added to it.
      HashMap<String, CollectionElement> collectionHM = new HashMap<String, CollectionElement>();
      
      String fileName = "";
      
      String[] tokens = null;
      Result   result = null;
      Hashtable fileInfoResultTable = null;
      String valueProperty = null;

      // the file name is the last path component
      tokens = olrFileName.split(FILE_SEPARATOR);
      if (tokens != null)
      {
        // get the last one
        fileName = tokens[tokens.length - 1];
      }

      fileInfoResultTable = resultSet.getResultTable();
      Result existingResult = (Result) fileInfoResultTable.get(node);
      result = new Result(node);
      // The local node uses the local read; any other node uses the remote variant, which takes
      // the node name.
      if (VerificationUtil.isLocalNode(node))
      {
        valueProperty = VerificationUtil.getOLRPropertyValueLocalNode(olrProperty, result, true);
      }
      else
      {
        valueProperty = VerificationUtil.getOLRPropertyValue(node, olrProperty, result, true);
      }
      
      // errors are carried over to the existing result
      if (result.getStatus() != 1)
      {
        for(VerificationError vErr :result.getErrors())
        {
          existingResult.addErrorDescription((ErrorDescription)vErr);
        }
        existingResult.setStatusConditionally(result.getStatus());
      }
      
      Trace.out(olrProperty + "=" + valueProperty);

      CollectionElement collectionElement = 
          new CollectionElement(olrProperty, 
                                valueProperty,
                                "N/A", 
                                null, 
                                valueProperty, 
                                1);
      collectionHM.put(node, collectionElement);
      
      return collectionHM;
      
    } 

    // returns the owner of the oracle executable in the given home
    private String getOracleUser(String haHome, String[] nodeList)
    {

        // Returns the owner from the first node, in nodeList order, whose reply has status 1 and
        // whose file status is not FILE_STATUS_FAILED. It returns null when getFileInfo fails or
        // no node qualifies. For example, with nodes a and b, where a's lookup failed and b's
        // succeeded, b's owner is returned.
        if (Trace.isLevelEnabled(2))
        {
          Trace.out("ENTRY");
        }

        // path of the oracle binary
        String oracleBinary =  haHome 
                + File.separator + "bin" 
                + File.separator + new SystemFactory().CreateSystem().getExeName("oracle");

        // The oracleBinary string is also the key used to look the file up in each agent reply, so
        // it must be the same string passed in fileList.
        GlobalExecution     globalExec  = new GlobalExecution();
        // populate file list
        List<String> fileList = Arrays.asList(new String[]{oracleBinary});

        // populate resultSet
        ResultSet resultSet = new ResultSet();

        boolean fileInfoResult = globalExec.getFileInfo(nodeList, fileList, resultSet);

        Trace.out("After calling globalExec.getFileInfo() ... ");
        if (!fileInfoResult)
        {
            return null;
        }
        else
        {
            Hashtable<String, FileInfo> nodeFileList = null;
            Result                      result=null;

            for (String node : nodeList)
            {
              result = (Result) resultSet.getResultTable().get(node);
              if(result != null && result.getStatus() == 1)
              {

                // get the Agent reply
                nodeFileList = (Hashtable) result.getResultInfoSet().elementAt(0);

                boolean nodeFailed = false;
                FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(oracleBinary);
                if (!FILE_STATUS_FAILED.equals(nodeFileInfo.getStatus()))
                    return nodeFileInfo.getFileOwner();
              }
            }

        }

        return null;

    }

    /**
     *  This method overrides the inherited getDefaultElementName from Task so
     *  that the strings in resouce bundle are used instead of the passed strings
     *
     *  @return     The default ELEMENT NAME
     */
    @Override
    public String getDefaultElementName()
    {
        // The element name shown in reports comes from bundle key 4436, and the description below
        // from key 4487.
        return s_msgBundle.getMessage("4436", false);
    }


    /**
     *  This method overrides the inherited getDefaultDescription from Task so
     *  that the strings in resouce bundle are used instead of the passed strings
     *
     *  @return     The ELEMENT's Description
     */
    @Override
    public String getDefaultDescription()
    {
        return s_msgBundle.getMessage("4487", false);
    }

}
