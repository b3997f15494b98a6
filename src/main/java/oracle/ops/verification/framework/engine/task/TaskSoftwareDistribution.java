package oracle.ops.verification.framework.engine.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.impl.verification.VerificationFileInfoImpl;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationFileInfo;
import oracle.cluster.verification.database.DatabaseEdition;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.CollectionResultImpl;
import oracle.ops.verification.framework.engine.CollectionResultSetImpl;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.GIFilesDirectoriesPermissionsConstraints;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageException;
import oracle.ops.verification.framework.storage.VerifyStorage;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.MultiNodeException;

/**
 * Responsible for comparing the file/folder in (sub tree to be examined)
 * with the respective nodes, and figuring our the mismatched ones
 */
public class TaskSoftwareDistribution extends Task
{
    /**
     * String specifying the database component name
     */
    private static final String DATABASE_COMPONENT = "database";

    /**
     * Possible reasons for return code 1 are:
     * (i) node not reached
     * (ii) file does not exist on this node
     */
    private static final String FILE_STATUS_FAILED = "1";

    /**
     * Software Component Name (E.g., crs(includes asm), database, etc)
     */
    private String m_softwareComponent = null;

    /**
     * Specifies the oracle home where this software
     * distribution happens.
     */
    private String m_softwareComponentHome = null;

    /**
     * Specifies the config file based upon which the
     * files will be verified.
     */
    private String m_configFile = null;

    /**
     * Specifies the version of the Software component
     */
    private String m_release;

    /**
     * specifies if all software component files need to be verified instead of
     * only binary and library files.
     */
    private boolean m_verifyAll = false;
    private static final String HAS_USER = "HAS_USER";
    private static final String SUPERUSER = "SUPERUSER";
    private static final String SUPERUSER_VALUE = "root";
    private static final String SUPERUSER_GROUP_VALUE_AIX = "system";

    private static final String ORACLE_OWNER = "ORACLE_OWNER";

    private CollectionResultSetImpl<List<VerificationFileInfo>> m_rsetFileInfo;

    private GIFilesDirectoriesPermissionsConstraints m_giFDConstraints = null;

    // Variables read from crsconfig_params and s_crsconfig_defs, loaded lazily
    private Properties crsConfigVariables = new Properties();
    private boolean crsConfigDefsLoaded = false;

    private static final String ORACLE_BASE_VAR = "ORACLE_BASE";

    /**
     * Constructor
     * @param ctx VerificationTaskContext
     */
    public TaskSoftwareDistribution(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * Initialization
     */
    @Override
    protected void init()
    {
        ExecutableInfo execInfo = m_ctx.getExecInfo();

        for (ExecutableArgument arg : execInfo.getExecutableArgs())
        {
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);

            if ("COMPONENT".equals(argName))
            {
                if ("CRS".equalsIgnoreCase(argVal))
                {
                      m_softwareComponent = "crs";
                      m_softwareComponentHome = m_globalContext.getCRSHome();

                    // Get version for crsHome
                    m_release = VerificationUtil.getCRSActiveVersion();

                    m_collectionGroup = CollectionGroup.CRS_SOFTWARE_COLLECTION;

                    if( !VerificationUtil.isCVUResource() )
                    {
                          // Outside the CVU resource, every file is checked unless
                          // BASELINE_COLLECT_BIN_LIB_FILES is "true"; in the resource, verify-all
                          // keeps its default of false.
                          this.setAll( !"true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT_BIN_LIB_FILES)) );
                    }
                }
                else if ("DATABASE".equalsIgnoreCase(argVal))
                {
                    m_softwareComponent = DATABASE_COMPONENT;
                    m_softwareComponentHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);

                    // Get version for oracle home
                    m_release = CVUVariables.getValue(CVUVariableConstants.RAC_VERSION);
                    // With no RAC_VERSION, the source home version is used; both may be null.
                    if (m_release == null)
                    {
                        m_release = CVUVariables.getValue(CVUVariableConstants.SRC_RAC_HOME_VERSION);
                    }

                    m_collectionGroup = CollectionGroup.DB_SOFTWARE_COLLECTION;

                    if( !VerificationUtil.isCVUResource() )
                    {
                        setAll( !"true".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_COLLECT_BIN_LIB_FILES)) );
                    }
                }
            }
            else
            {
                Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
            }
        }

        switch (m_globalContext.getVerificationType())
        {
            case COMPONENT_SOFTWARE:
                Trace.out("Comp Software scenario, initiliazing accordingly");
                initForCompSoftware();
                break;
            default:
                // Do nothing
                ;
        }
    }

    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        switch (m_globalContext.getVerificationType())
        {
            case COMPONENT_SOFTWARE:
                Trace.out("Software component check, returning " + VerificationUtil.isStringGood(m_softwareComponentHome));
                return VerificationUtil.isStringGood(m_softwareComponentHome);
            default:
                // Outside a component-software run the check needs a home and one of baseline
                // mode, CVU resource or a patch operation.
                return VerificationUtil.isStringGood(m_softwareComponentHome) && (VerificationUtil.isBaselineCollectionMode() || VerificationUtil.isCVUResource() || m_globalContext.isPatchOperation());
        }

    }

    private void initForCompSoftware()
    {
        ParamManager paramManager = m_globalContext.getParamManager();
        String product = null;
        String productHome = null;
        String requestedRelease = null;
        boolean m_all = paramManager.checkArgAllSoftware();
        String oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);

        Trace.out("==== ParamManager reports Oracle Home as: " + oracleHome);

        if (VerificationUtil.isStringGood(oracleHome))
        {
            product = DATABASE_COMPONENT;
            productHome = oracleHome;
        }
        else
        {
            boolean haConfigured = VerificationUtil.isHAConfigured();

            if (haConfigured)
            {
                product = "ha";
            }
            else
            {
                product = "crs";
            }

            if (haConfigured)
            {
                productHome = VerificationUtil.getHAHome();
            }
            else
            {
                productHome = VerificationUtil.getCRSHome();
            }

            requestedRelease = m_globalContext.getRequestedRelease();
        }

        // HA runs only on the local node. Otherwise only nodes with CRS set up are kept; nodes
        // that answered but lack CRS are failed with 13400.
        if (VerificationUtil.isHAConfigured())
        {
            setNodeList(new String[] { VerificationUtil.getLocalNode() });
        }
        else
        {
            // other than HA, Software Distribution check runs only on CRS configured nodes
            // get the list of nodes which are not configured with CRS
            ResultSet crsResultSet = new ResultSet();
            List<String> crsconfigNodes = ClusterwareUtil.getCRSConfiguredNodes(m_nodeList, crsResultSet);
            m_resultSet.addResultSetData(crsResultSet);
            List<String> succNodes = new ArrayList<String>(crsResultSet.getSuccessfulNodes());
            // Equal counts are taken to mean every reachable node has CRS.
            if(succNodes.size() != crsconfigNodes.size())
            {
                succNodes.removeAll(crsconfigNodes);

                List<String> CrsNotConfigNodes = succNodes;
                String errMsg = s_gMsgBundle.getMessage("13400", true, new String[]{VerificationUtil.strList2List(CrsNotConfigNodes)});
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(CrsNotConfigNodes, errDesc);
                m_resultSet.addResult(CrsNotConfigNodes, 3);
            }

            setNodeList(crsconfigNodes.toArray(new String[crsconfigNodes.size()]));
        }
        setSoftwareComponent(product);
        setSoftwareComponentHome(productHome);
        // The release is null for a database home, so the default config path is used.
        setRelease(requestedRelease);
        setAll(m_all);
    }

    /**
     * Constructor
     * @param nodeList Nodes
     */
    public TaskSoftwareDistribution(String[] nodeList)
    {
        // The config file argument is ignored; m_configFile is picked during the check.
        this(nodeList, null, 1);
    }

    /**
     * Constructor
     * @param nodeList Nodes
     * @param configFile Config file to be used
     * @param multiTaskHandler MultiTaskHandler
     */
    public TaskSoftwareDistribution(String[] nodeList, String configFile, MultiTaskHandler multiTaskHandler)
    {
        this(nodeList, multiTaskHandler, 1);
    }

    /**
     * Constructor
     */
    public TaskSoftwareDistribution(String[] nodeList, MultiTaskHandler multiTaskHandler,
            int actionOnCompletion)
    {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * Performing Task
     * @return boolean
     */
    @Override
    public boolean performTask()
    {
        if (Trace.isLevelEnabled(2))
        {
            Trace.out("Performing Software verification task... ");
        }
        ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4375", false));
        performSoftwareChecks();
        populateCollectionResulSet();

        if (m_resultSet.allSuccess())
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4376", false));
            return true;
        }
        else
        {
            ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4377", false));
            return false;
        }
    }

    /**
     * Performs the Software Distribution checks
     */
    private void performSoftwareChecks()
    {
        String[] validNodeList = m_nodeList;

        NativeSystem nativeSys = ((new SystemFactory()).CreateSystem());

        HashMap<String, List<FileInfo>> compFileList = null;

        DatabaseEdition dbEdition = DatabaseEdition.STANDARD_EDITION;
          // Used when identifying files for Host Specific/shared files placements
        List<String> homeFiles = new ArrayList<String>();
        List<String> oracleBaseFiles = new ArrayList<String>();
        List<String> hostSpecificFiles = new ArrayList<String>();
        // Table is of the whole FileInfo object and could be used later for
        // reporting the status for software distribution
        Hashtable<String, FileInfo> referenceFileInfoHT = new Hashtable<String, FileInfo>();

        // Get the configuration based on the config file
        try
        {
            // If there is a specific file for a release and version, use it
            // If not there, get the default
            m_configFile = VerificationUtil.getCompSoftwareConfigXmlPath(m_softwareComponentHome, m_release);
            File softwareConfigFile = new File(m_configFile);
            // Uses the config for this home and release when it exists, otherwise the release
            // default.
            if (!softwareConfigFile.exists())
              m_configFile = VerificationUtil.getCompSoftwareConfigXmlPath(m_release);

            if (DATABASE_COMPONENT.equals(m_softwareComponent))
            {
                DBUtils dbUtil = new DBUtils(VerificationUtil.getCRSActiveVersionObj());

                List<DatabaseInfo> dbInfoList = null;
                String[] nodesDBHome = null;

                try
                {
                    // Get the list of nodes on which the DB specified by m_softwareComponentHome is present
                    // Note, we should compare the canonical names and not the actual home path, since that can vary from node to node
                    dbInfoList = dbUtil.getDatabaseInfos();
                    String canonicalHome = m_softwareComponentHome;
                    try
                    {
                        canonicalHome = new File(canonicalHome).getCanonicalPath();
                    }
                    catch (java.io.IOException e)
                    {
                        Trace.out("Ignored IOException '" + e.getMessage()
                                + "' while trying to get canonical path for dbhome " + canonicalHome);
                        // On failure the raw path is used, so the home can still match a database
                        // home whose canonical path equals it.
                        canonicalHome = m_softwareComponentHome; // restore the canonical path
                    }

                    Set<String> dbNodes = new HashSet<String>();
                    for (DatabaseInfo dbInfo : dbInfoList)
                    {
                        try
                        {
                            // Compare the specified canonical path against the canonical name of each DB home
                            if (((nativeSys.isUnixSystem() == true) && (canonicalHome.equals((new File(
                                    dbInfo.getHome())).getCanonicalPath())))
                                    || ((nativeSys.isUnixSystem() == false) && (canonicalHome.equalsIgnoreCase((new File(
                                            dbInfo.getHome())).getCanonicalPath()))))
                            {
                                dbNodes.addAll(Arrays.asList(dbUtil.getNodes(dbInfo.getUniqueName())));
                            }
                        }
                        catch (java.io.IOException e)
                        {
                            Trace.out("Ignored IOException '" + e.getMessage()
                                    + "' while trying to get canonical path for dbhome " + dbInfo.getHome());
                        }
                    }
                    // A DB home that matches no database, or whose canonical path fails, leaves
                    // nodesDBHome empty; the node list is then left as it was.
                    nodesDBHome = (String[]) dbNodes.toArray(new String[0]);

                    // Identify the intersection between the NODELIST and nodesDBHome. We shd check files only on this intersection.
                    // If there are any nodes not in this intersection, add a warning
                    if (nodesDBHome != null && nodesDBHome.length > 0)
                    {
                        ArrayList<String> tmpNodesDB = new ArrayList<String>(Arrays.asList(validNodeList));
                        ArrayList<String> tmpNodesNA = new ArrayList<String>(Arrays.asList(validNodeList));

                        tmpNodesDB.retainAll(Arrays.asList(nodesDBHome));
                        tmpNodesNA.removeAll(Arrays.asList(nodesDBHome));

                        if (tmpNodesNA.size() > 0)
                        {
                            // Nodes in the list that do not host this database are given status 6
                            // and only warned about, not failed.
                            m_resultSet.addResult(tmpNodesNA.toArray(new String[0]), 6);
                            ReportUtil.sureblankln();
                            ReportUtil.printWarning(s_gMsgBundle.getMessage("11937", true, new String[] { VerificationUtil.strCollection2String(tmpNodesNA) }));
                            ReportUtil.sureblankln();
                            if (tmpNodesDB.size() > 0)
                            {
                                ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                                ReportUtil.sureprintNodelist(tmpNodesDB);
                            }
                        }
                        if (tmpNodesDB.size() == 0)
                        {
                            ReportUtil.sureprintln(s_gMsgBundle.getMessage("11938", true));
                            ReportUtil.processAlert(s_msgBundle.getMessage("0007", false));
                            // Stops the check when no listed node hosts the database; results
                            // already added stay in place.
                            return;
                        }
                        validNodeList = (String[]) tmpNodesDB.toArray(new String[0]);
                    }

                    ResultSet homeValidationRS = new ResultSet();
                    VerificationUtil.validateOracleHome(validNodeList, m_softwareComponentHome, homeValidationRS);
                    m_resultSet.addResultSetData(homeValidationRS);
                    List<String> succNodes = homeValidationRS.getSuccessfulNodes();
                    List<String> failNodes = homeValidationRS.getFailedNodes();
                    List<VerificationError> errors;
                    // If the home is invalid on every node the check stops. If it fails on only
                    // some nodes, those are marked 3 and dropped from the list.
                    if (succNodes.size() == 0)
                    {
                        errors = homeValidationRS.getErrors();
                        for (VerificationError error : errors)
                            ReportUtil.printError(error.getErrorMessage());
                        ReportUtil.processAlert(s_msgBundle.getMessage("0007", false));
                        return;
                    }
                    else if (failNodes.size() > 0)
                    {
                        m_resultSet.addResult(failNodes, 3);
                        errors = homeValidationRS.getErrors();
                        for (VerificationError error : errors)
                            ReportUtil.printError(error.getErrorMessage());
                        for (String node : failNodes)
                        {
                            errors = homeValidationRS.getResult(node).getErrors();
                            for (VerificationError error : errors)
                                ReportUtil.printError(error.getErrorMessage());
                        }
                        validNodeList = succNodes.toArray(new String[0]);

                        ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
                        ReportUtil.sureprintNodelist(succNodes);
                    }

                    // The edition is read from the first node that passed, which picks the config
                    // entries loaded below.
                    dbEdition = dbUtil.getDatabaseEdition(m_softwareComponentHome, validNodeList[0]);
                }
                catch (DBUtilsException dbue)
                {
                    // Here we just log that software verification of DB home cannot continue
                    Trace.out("Encountered DBUtilsException while retrieving database configurations:"
                            + dbue.getMessage());
                    ReportUtil.printWarning(s_gMsgBundle.getMessage("5013", false,
                            new String[] { m_softwareComponentHome }));
                }
            }

            Trace.out("release[" + m_release + "]");

            List<String> componentsCompsXml = null;
            CompSoftwareConfigLoader loader = null;
            // In the test setup the comps.xml of the home is not read, so the loader works without
            // the installed-component list.
            if (!VerificationUtil.isCVUTestEnv())
            {
                CompsXMLParser compsParser = new CompsXMLParser(m_softwareComponentHome);
                componentsCompsXml = compsParser.parse();
                loader = new CompSoftwareConfigLoader(m_configFile, m_softwareComponent, dbEdition, componentsCompsXml);
            }
            else
            {
                loader = new CompSoftwareConfigLoader(m_configFile, m_softwareComponent, dbEdition);
            }

            compFileList = loader.load(m_verifyAll);
            //As HA configuration is optional(in only few cases), check to see if "HA" component is present in the file list
            //If it is not present, then the component(s) are verified for only the oracle home and not ORACLE_HA_HOME("CRS" is a known exception for this case)
            //In other words, the framework will verify for only the oracle home supplied as input.

            //Set will store the list of components as present.
            boolean haCompFound = false;
            Set<String> compSet = compFileList.keySet();

            for (String comp : compSet)
            {
                if ("ha".equalsIgnoreCase(comp))
                {
                    haCompFound = true;
                    break;
                }
            }

            // Keeps only files of the requested component. When "ha" is asked for but the config
            // has no ha part, crs files are checked in its place.
            for (Iterator iter = compFileList.keySet().iterator(); iter.hasNext();)
            {

                String comp = iter.next().toString();
                if (m_softwareComponent != null)
                {
                    //If the required operation is for ha and ha is not found in the compList, then only perform the operation for crs files.
                    if (m_softwareComponent.equalsIgnoreCase("ha")
                            && !haCompFound
                            && !"crs".equalsIgnoreCase(comp))
                    {
                        // Skip files for other components than HA
                        Trace.out("Check for component " + m_softwareComponent + " requested. HACopmpFound = "
                                + haCompFound + ". Skipping files for component: " + comp);
                        continue;
                    }
                    //For other cases
                    else if (!m_softwareComponent.equalsIgnoreCase(comp))
                    {
                        // Skip files for other components
                        Trace.out("Check for component " + m_softwareComponent
                                + " requested. Skipping files for component: " + comp);
                        continue;
                    }
                }

                List fileList = compFileList.get(comp);
                Iterator it = fileList.iterator();
                boolean oracleBaseFile = false;
                while (it.hasNext())
                {
                    FileInfo file = (FileInfo) it.next();
                      String fileName = file.getFileName();
                    oracleBaseFile = fileName.contains(ORACLE_BASE_VAR);
                    String refOwner = file.getFileOwner();
                    String refGroup = file.getFileGroup();

                    if (containsVariables(refOwner))
                    {
                        refOwner = resolveVariables(refOwner);
                    }

                    if (containsVariables(refGroup))
                    {
                        // HAS_USER = SUPERUSER is root for all the platforms except AIX. For AIX it is system.
                          // This should be handled by framework properly and not in the file object itself
                          // We manipulate the framework variable only if it is requested so.
                          if (refGroup.contains(SUPERUSER) && VerificationUtil.isPlatformAix())
                        {
                            refGroup = SUPERUSER_GROUP_VALUE_AIX;
                        }
                        else
                        // Otherwise resolve the variables
                          {
                            refGroup = resolveVariables(refGroup);
                        }
                    }

                    file.setFileOwner(refOwner);
                    file.setFileGroup(refGroup);

                    // 1. Get the matching host specific key, either '$HOST' or '%HOST%'
                      // Evaluate both so that we don't break dependencies on existing FileGroups
                      // which use %HOST% when it shd be $HOST
                      String hostKey = "%HOST%";

                    // $HOST or %HOST% is swapped for #HOST# so the resolver below does not try to
                    // expand HOST as a config variable; $HOST wins when both appear.
                    if (fileName.contains("$HOST") || fileName.contains("%HOST%"))
                    {
                        hostKey = fileName.contains("$HOST") ? "$HOST" : hostKey;

                        // 2. Update the file name, replacing the host specific key with something we understand
                          fileName = fileName.replaceAll(Pattern.quote(hostKey), "#HOST#");
                    }

                    // The owner and group were resolved above and are checked again below; any
                    // unresolved part drops the file from the list and from the reference table.
                    if (containsVariables(fileName))
                    {
                        fileName = resolveVariables(fileName);
                    }

                    if (fileName == null || containsVariables(fileName) || containsVariables(refOwner)
                            || containsVariables(refGroup))
                    {
                        Trace.out(
                                5,
                                "File name=%s, owner=%s ,group=%s will not be checked because either the filename or the reference owner or the reference group has unresolved variables ",
                                new Object[] { fileName, refOwner, refGroup });

                        // remove file from list so
                          // so that it will not be verified
                          // Because this is not a successful/failure file
                          it.remove();
                        continue;
                    }

                    // A name with no host key and a relative path lives under ORACLE_BASE or the
                    // home. ORACLE_BASE names stay relative here; other names get the home path
                    // put in front.
                    if (!fileName.contains("#HOST#") && !(new File(fileName).isAbsolute()))
                    {
                        if (oracleBaseFile)
                        {
                            file.setFileName(fileName);
                            oracleBaseFiles.add(file.getFileName());
                        }
                        else if (!(new File(fileName).isAbsolute()))
                        {
                            fileName = m_softwareComponentHome + File.separator + fileName;
                            file.setFileName(fileName);
                            homeFiles.add(file.getFileName());
                        }

                    }
                    else
                    {
                        // 3. If host key was found, then update the host specific key.
                          // (Since we replaced it earlier with something we understand.)
                          fileName = fileName.replaceAll("#HOST#", hostKey);

                        // 2. If it is a relative path, then the file is in the ORACLE_HOME
                          // Add default ORACLE_HOME to the path. Otherwise use the absolute
                          // path as is.

                        if (!(new File(fileName).isAbsolute()))
                        {
                            // Not a standalone file, so add default ORACLE_HOME prefix
                              fileName = m_softwareComponentHome + File.separator + fileName;
                        }

                        file.setFileName(fileName);
                        hostSpecificFiles.add(file.getFileName());
                    }

                    // Keyed by the final path, so two config entries that resolve to the same path
                    // keep only the last FileInfo.
                    referenceFileInfoHT.put(fileName, file);
                }
            }
        }
        catch (CompSoftwareConfigLoaderException csclExp)
        {
            m_resultSet.addResult(validNodeList, 2);
            ErrorDescription errorDesc = new ErrorDescription(s_msgBundle.getMessage("5000", false));
            m_resultSet.addErrorDescription(validNodeList, errorDesc);
            ReportUtil.printError(csclExp.getMessage());
            Trace.out("==== Error while reading software distribution configuration: " + csclExp);
            return;
        }
        catch (IOException ioExp)
        {
            m_resultSet.addResult(validNodeList, 2);
            ErrorDescription errorDesc = new ErrorDescription(s_msgBundle.getMessage("5000", false));
            m_resultSet.addErrorDescription(validNodeList, errorDesc);
            ReportUtil.printError(ioExp.getMessage());
            Trace.out("==== Error while reading software distribution configuration: " + ioExp);
            return;
        }
        catch (XmlFilePathException xmlExp){
            m_resultSet.addResult(validNodeList, 2);
            ErrorDescription errorDesc = new ErrorDescription(xmlExp.getMessage());
            m_resultSet.addErrorDescription(validNodeList, errorDesc);
            ReportUtil.printError(xmlExp.getMessage());
            Trace.out("==== Error while reading software distribution configuration: " + xmlExp);
            return;
        }
        Trace.out(1, "Number of home files found = %d", new Object[] { Integer.valueOf(homeFiles.size()) });
        Trace.out(1, "Number of oracle base files found = %d", new Object[] { Integer.valueOf(oracleBaseFiles.size()) });
        Trace.out(1, "Number of host specific files found = %d",
                new Object[] { Integer.valueOf(hostSpecificFiles.size()) });

        // Identify the Home and obase files that are on shared folders
        // Run the check only on one node
        // TODO::This implies that if there is a discrepancy in file, then ALL the nodes will fail.
         // TODO::We should have an option to check on all nodes
        List<String> sharedFileList = new ArrayList<String>();

        boolean homeShared = false;
        try
        {
            // Sharing is tested only with more than one node. A shared home has its files read on
            // the first node only, and that result is copied to every node; a failed sharing test
            // is treated as not shared.
            if ((validNodeList.length > 1)
                    && (new VerifyStorage()).isShared(this.m_softwareComponentHome, validNodeList,
                            OracleFileType.RAC_SOFTWARE, this.m_release))
            {
                homeShared = true;
                Trace.out(1, "Home %s is determined to be shared, files will only be verified on node %s",
                        new Object[] { this.m_softwareComponentHome, validNodeList[0] });
            }
        }
        catch (StorageException sExp)
        {
            // We dont break the check becase of such exceptions. Log the exp and continue
              Trace.out(sExp);
            homeShared = false;
        }
        catch (MultiNodeException mnExp)
        {
            // We dont break the check becase of such exceptions. Log the exp and continue
              Trace.out(mnExp);
            homeShared = false;
        }

        // We do not know if HOME is shared or not for Database installation.
          // If it is shared the home files are verified only on the first node
          if (homeShared)
        {
            sharedFileList.addAll(homeFiles);
        }
        else
        {
            hostSpecificFiles.addAll(homeFiles);
        }

        if (oracleBaseFiles.size() > 0)
        {
            boolean oracleBaseShared = false;

            try
            {
                // TODO: We assume here that ORACLE BASE will only be expanded using the environment variable ORACLE_BASE
                String oracleBase = this.resolveEnvVariables(ORACLE_BASE_VAR);

                Trace.out(1, "ORACLE_BASE resolved to %s", new Object[] { oracleBase });

                if ((validNodeList.length > 1)
                        && (new VerifyStorage()).isShared(oracleBase, validNodeList, OracleFileType.RAC_SOFTWARE,
                                this.m_release))
                {
                    oracleBaseShared = true;
                    Trace.out(1,
                            "Oracle base %s is determined to be shared, files will only be verified on node %s",
                            new Object[] { oracleBase, validNodeList[0] });
                }
            }
            catch (StorageException sExp)
            {
                // We dont break the check becase of such exceptions. Log the exp and continue
                  Trace.out(sExp);
                oracleBaseShared = false;
            }
            catch (MultiNodeException mnExp)
            {
                // We dont break the check becase of such exceptions. Log the exp and continue
                  Trace.out(mnExp);
                oracleBaseShared = false;
            }
            catch (IOException ioExp)
            {
                // We dont break the check becase of such exceptions. Log the exp and continue
                  Trace.out(ioExp);
                oracleBaseShared = false;
            }

            if (oracleBaseShared)
            {
                sharedFileList.addAll(oracleBaseFiles);
            }
            else
            {
                hostSpecificFiles.addAll(oracleBaseFiles);
            }
        }

        // Initialize the execution manager
        GlobalExecution globalExec = new GlobalExecution();
        Hashtable<String, Hashtable<String, FileInfo>> nodeExecTaskValues = new Hashtable<String, Hashtable<String, FileInfo>>();

        // The refFileList would be the sum of all the file names which were actually verified
          // If there is an error in RetrieveFileAttr task for all of the files on a node
          // there is no point in reporting that file as being verified
          List<String> refFileList = new ArrayList<String>();

        Trace.out(1, "Total number of shared files to be verified = %d",
                new Object[] { Integer.valueOf(sharedFileList.size()) });
        Trace.out(1, "Total umber of host specific files to be verified = %d",
                new Object[] { Integer.valueOf(hostSpecificFiles.size()) });

        // A failed read for the shared list fails every valid node with status 2, since all of
        // them depend on the first node's result.
        if (sharedFileList.size() > 0)
        {
          // TODO::This implies that if there is a discrepancy in file, then ALL the nodes will fail.
          // TODO::We should have an option to check on all nodes
          ResultSet sharedFilesRS = new ResultSet();
            boolean fileInfoResult = globalExec.getFileInfo(new String[] { validNodeList[0] }, sharedFileList,
                    sharedFilesRS);
            m_resultSet.addResultSetData(sharedFilesRS);
            if (!fileInfoResult)
            {
                ReportUtil.printError(s_msgBundle.getMessage("4160", false));
                m_resultSet.addResult(validNodeList, 2);
            }
            else
            {
                refFileList.addAll(sharedFileList);
                Hashtable fileInforResultTable = sharedFilesRS.getResultTable();

                // The loop goes over m_nodeList, the full list, but only the first node has a
                // result, so this loop stores the table once for each valid node.
                for (String node : m_nodeList)
                {
                    Result result = (Result) fileInforResultTable.get(node);
                    if (result != null && result.getStatus() == 1)
                    {
                        Hashtable<String, FileInfo> nodeFileHT = (Hashtable<String, FileInfo>) result
                                .getResultInfoSet().elementAt(0);

                        for (String sharingNode : validNodeList)
                        {
                            nodeExecTaskValues.put(sharingNode, nodeFileHT);
                        }
                    }
                }
            }
        }

        if (hostSpecificFiles.size() > 0)
        {
          // TODO::This implies that if there is a discrepancy in file, then ALL the nodes will fail.
          // TODO::We should have an option to check on all nodes
          ResultSet hostSpecificFilesRS = new ResultSet();

            boolean fileInfoResult = globalExec.getFileInfo(validNodeList, hostSpecificFiles, hostSpecificFilesRS);
            m_resultSet.addResultSetData(hostSpecificFilesRS);
            if (!fileInfoResult)
            {
                ReportUtil.printError(s_msgBundle.getMessage("4160", false));
                m_resultSet.addResult(validNodeList, 2);
            }
            else
            {
                refFileList.addAll(hostSpecificFiles);
                Hashtable fileInforResultTable = hostSpecificFilesRS.getResultTable();

                for (String node : m_nodeList)
                {
                    Result result = (Result) fileInforResultTable.get(node);
                    // Only nodes with status 1 get host specific entries, merged with any shared
                    // entries; a node that fails here keeps only the shared entries, if any.
                    if (result != null && result.getStatus() == 1)
                    {
                        Hashtable<String, FileInfo> nodeFileHT = (Hashtable<String, FileInfo>) result
                                .getResultInfoSet().elementAt(0);
                        Hashtable<String, FileInfo> sharedFileHT = nodeExecTaskValues.get(node);
                        if (sharedFileHT != null)
                        {
                            nodeFileHT = new Hashtable<String, FileInfo>(nodeFileHT);
                            nodeFileHT.putAll(sharedFileHT);
                        }
                        nodeExecTaskValues.put(node, nodeFileHT);
                    }
                }
            }
        }
        //compare file attributes and report
        reportResults(refFileList, referenceFileInfoHT, nodeExecTaskValues);

        //Critical Files and Directories Collection - Starts

        //this collection is triggered for non-database homes only
          if( !DATABASE_COMPONENT.equals(m_softwareComponent) && (VerificationUtil.isBaselineCollectionMode() || VerificationUtil.isCVUResource()))
        {
            collectCriticalFilesAndDirsBaseline(validNodeList);
        }
    }

    /**
     * Function to Collect Critical Files and Directories for baseline
     * @param validNodeList List of valid nodes
     */
    private void collectCriticalFilesAndDirsBaseline( String[] validNodeList )
    {
        String criticalFilesAndDirsStr = VDMUtil.getCriticalFilesAndDirsToBeBaselined();

        if( !VerificationUtil.isStringGood( criticalFilesAndDirsStr ) )
        {
            Trace.out( "No critical files/directories defined in admin.xml, skipping collection" );
            return;
        }

        Trace.out( "collecting baseline for critical files, directories and files under them: " + criticalFilesAndDirsStr );

        // The admin value is a comma-separated list; entries are not trimmed, so spaces after
        // commas stay in the path.
        String[] criticalFilesAndDirsArray = criticalFilesAndDirsStr.split(",");

        List<String> criticalDirectoriesList = new ArrayList<String>();

        // processing directory paths mentioned in admin xml
        for( String fileName : criticalFilesAndDirsArray )
        {

            // 1. Get the matching host specific key, either '$HOST' or '%HOST%'
              // Evaluate both so that we don't break dependencies on existing FileGroups
              // which use %HOST% when it shd be $HOST
              String hostKey = "%HOST%";

            if (fileName.contains("$HOST") || fileName.contains("%HOST%"))
            {
                hostKey = fileName.contains("$HOST") ? "$HOST" : hostKey;

                // 2. Update the file name, replacing the host specific key with something we understand
                  fileName = fileName.replaceAll(Pattern.quote(hostKey), "#HOST#");
            }

            if( containsVariables( fileName ) )
            {
                try
                {
                    fileName = resolveVariables( fileName );
                }
                catch( IOException e )
                {
                     // A variable file that cannot be read stops the whole collection, marking
                     // every valid node 2.
                     m_resultSet.addResult(validNodeList, 2);
                    ErrorDescription errorDesc = new ErrorDescription(s_msgBundle.getMessage("5000", false));
                    m_resultSet.addErrorDescription(validNodeList, errorDesc);
                    ReportUtil.printError( e.getMessage() );
                    Trace.out("==== Error while reading software distribution configuration: " + e);
                    return;
                }
            }

            if (fileName == null || containsVariables(fileName))
            {
                Trace.out(5,
                        "File name=" + fileName + " will not be collected because the filename has unresolved variables");
                continue;
            }

            // Relative names are not joined to the home here, unlike in the software check; they
            // are sent as written.
            if( fileName.contains("#HOST#") || (new File(fileName).isAbsolute()))
            {
                // 3. Update the host specific key.
                 // (Since we replaced it earlier with something we understand.)
                 fileName = fileName.replaceAll("#HOST#", hostKey);
            }

            criticalDirectoriesList.add(fileName);

        }


           // Initialize the execution manager
          GlobalExecution globalExec = new GlobalExecution();

          ResultSet criticalDirectoriesRS = new ResultSet();
          // The extra true argument asks for the paths and the files under them, per the trace
          // message above.
          boolean fileInfoResult = globalExec.getFileInfo( validNodeList, criticalDirectoriesList, true, criticalDirectoriesRS);
          m_resultSet.addResultSetData(criticalDirectoriesRS);
        if (!fileInfoResult)
        {
            ReportUtil.printError(s_msgBundle.getMessage("4160", false));
            m_resultSet.addResult(validNodeList, 2);
        }
        else
          {

            Hashtable fileInforResultTable = criticalDirectoriesRS.getResultTable();

            for (String node : m_nodeList)
            {
                Result result = (Result) fileInforResultTable.get(node);
                // ignore any nodes which failed to get collection data
                if (result != null && result.getStatus() == 1)
                {
                    Hashtable<String, FileInfo> nodeFileHT = (Hashtable<String, FileInfo>) result.getResultInfoSet().elementAt(0);

                    for(String fileName : nodeFileHT.keySet() )
                    {
                        FileInfo nodeFileInfo = nodeFileHT.get( fileName );

                        CollectionElement fileCollectionElement = new CollectionElement(fileName, null, null, null, fileName, 1);

                        CollectionElement ownerCollectionElement = new CollectionElement(ReportUtil.OWNER, nodeFileInfo.getFileOwner(), null, null, null, 1);
                        CollectionElement groupCollectionElement = new CollectionElement(ReportUtil.GROUP, nodeFileInfo.getFileGroup(), null, null, null, 1);
                        CollectionElement permissionsCollectionElement = new CollectionElement(ReportUtil.PERMISSION, nodeFileInfo.getFilePermissions(), null, null, null, 1);

                        fileCollectionElement.addChild(ownerCollectionElement);
                        fileCollectionElement.addChild(groupCollectionElement);
                        fileCollectionElement.addChild(permissionsCollectionElement);

                        m_resultSet.addCollectionElement( node, fileCollectionElement);
                    }
                }
            }
        }
    }

    // Precompiled patterns for propper instatntiation and for the environment variable
    private Pattern instatiatedVariablePattern = Pattern.compile("([^%]*)%([^%]+)%(.*)");
    /**
     * A $NAME runs up to the next '/' or '$', so "$CRS_HOME/crs" captures CRS_HOME and keeps
     * "/crs" as the tail; a backslash does not end the name.
     */
    private Pattern envVariablePattern = Pattern.compile("([^$]*)\\$([^/$]+)(.*)");

    /**
     * Routine to check if a string has variables
     * @param str to be checked
     * @return true/fase based on if the string has variable
     */
    private boolean containsVariables(String str)
    {
        // Null and empty strings count as having no variables, so resolveVariables returns them
        // unchanged.
        if (!VerificationUtil.isStringGood(str))
          return false;

        return instatiatedVariablePattern.matcher(str).matches() || envVariablePattern.matcher(str).matches();
    }

    /**
     * Type of Variables are
     * 1. Windows /Unix Variables, example
     *    ORACLE_BASE --> %SystemDrive%\oracle
     * 2. CRS Config Variables examples
     *    HAS_USER --> Superuser
     *
     * Currently the patten of the variables are also different
     * a. Windows /Unix Variables:   starts and ends with a %
     * b. CRS   Config Variables:    starts with a $
     *
     * Note: The routine returns the input string as is if there is no variable in the string.
     *
     * Should handle the following cases. For instance:
     *
     * 1. String only has Win/Linux Env Variable like %SystemDrive%\oracle
     * 2. String only CRS Var Variable like $CRS_HOME/crs
     * 3. Mixed. Evaluating the win/linux variable evaluates to a CRS Var Variable. For instance %RDBMS_HOME%
     * 5. Evaluating the win/linux variable evaluates to be another win/linux variable. For instance $RDBMS_BASE
     * 6. Evaluating the CRS variable evaluates to another CRS Var variable. For instance $CRS_CONFIG_HOME
     * 7. Variable not having a value specified. For instance $HAS_USER. NOTE: This is special.
     * A default value has to be provided.
     * 8. Some Variable evaluate to unix style path like %RDBMS_HOME% --> /ow/app/oracle/database
     * this could arise for obase case
     *
     * @param str to be evaluated for variables
     * @return if there is no variable the same variable is returned as is. Else it is evaluated
     * @throws IOException
     */
    private String resolveVariables(String str) throws IOException
    {
        if (!VerificationUtil.isStringGood(str))
          return str;

        String returnValue = str;

        // %NAME% forms are expanded first, because their values may hold $NAME forms that the
        // second pass then expands.
        if (instatiatedVariablePattern.matcher(returnValue).matches())
        {
            if (!crsConfigDefsLoaded)
                loadCRSConfigDefs();
            returnValue = resolveInstantaitedVariables(str);
        }

        // A null here means a %NAME% could not be resolved; it is returned at once so the caller
        // drops the file.
        if (!VerificationUtil.isStringGood(returnValue))
        {
            return returnValue;
        }

        if (envVariablePattern.matcher(returnValue).matches())
        {
            returnValue = resolveEnvVariables(returnValue);
        }

        return returnValue;
    }

    /**
     * Routine when given the win / linux variable, it parses the ENVIRONMENT and
     * evaluates to it real value
     * @param fileName With or Without variables
     * @return fileName thereby instantiating the DIRECTORY variable if present
     */
    private String resolveInstantaitedVariables(String fileName)
    {
        if (fileName == null)
          return null;

        String returnValue = null;

        try
        {
            Matcher m = instatiatedVariablePattern.matcher(fileName);

            if (m.matches())
            {
                // The loop runs until no %NAME% is left, so a value that itself holds %NAME% is
                // expanded in turn; a value that expands back to itself would loop forever.
                while (m.matches())
                {
                    returnValue = m.group(1);
                    String resolvableVar = m.group(2);
                    String resolvedValue = resolveEnvVariables(resolvableVar);

                    // One unresolved variable makes the whole name null; callers treat null as
                    // "skip this file", not as an error.
                    if (resolvedValue == null)
                    {
                        returnValue = null;
                        break;
                    }

                    returnValue += resolvedValue;
                    returnValue += m.group(3);
                    m = instatiatedVariablePattern.matcher(returnValue);
                }
            }
            else
            {
                // If there is nothing to be replaced we send the original string as is
                returnValue = fileName;
            }
        }
        catch (Exception e)
        {
            Trace.out(5, "IGNORED EXCEPTION : %s : %s during processing of file %s",
                    new Object[] { e.getClass(), e.getMessage(), fileName });
            returnValue = null;
        }

        if (returnValue == null)
        {
            Trace.out(5, "Could not expand filename %s", new Object[] { fileName });
        }

        return returnValue;
    }

    /**
     * Routine when given the win / linux variable, it parses the CRS Var Variables and
     * evaluates to it real value
     * @param variable name with or Without variables
     * @return filename instantiating the DIRECTORY variable if present
     * @throws IOException
     */
    private String resolveEnvVariables(String variable) throws IOException
    {
         // Can only have a NULL if there is no fileName or the fileName does not have a variable
           // In either cases we dont change the original string and hence return
           if (!VerificationUtil.isStringGood(variable))
            return null;

        // Lazy Loading, avoids IOException at step#2 below, when we are dealing with Windows Variables
          if (!crsConfigDefsLoaded)
               loadCRSConfigDefs();

        // 2. We check if there are any predefined variables in our crsconfig variables
          Object returnValueObject = crsConfigVariables.get(variable);

           // Handling the special CRS Var Variables when their values are not present in crsconfig_params
           // 1. HAS_USER is ORACLE_OWNER for ha and superuser otherwise
           // 2. SUPERUSER is superuser
           // 3. Any other unavailable variable cannot be resolved
           if (returnValueObject == null)
        {
            if (HAS_USER.equals(variable))
            {
                // With no HAS_USER entry, ha resolves it through ORACLE_OWNER; a missing
                // ORACLE_OWNER leaves the variable unresolved.
                if (m_softwareComponent.equals("ha"))
                {
                    returnValueObject = crsConfigVariables.get(ORACLE_OWNER);
                    if (returnValueObject == null)
                        return null;
                }
                else
                {
                    returnValueObject = SUPERUSER_VALUE;
                }
            }
            else if (SUPERUSER.equals(variable))
            {
                returnValueObject = SUPERUSER_VALUE;
            }
            else
            {
                return null;
            }
        }

        // Values read from the files are Strings, so this does not change them.
        String returnValue = String.valueOf(returnValueObject);

        try
        {
            // Check if  this variable needs to be instantiated further
              Matcher m = envVariablePattern.matcher(returnValue);

            // Repeats while the value still holds a $NAME, recursing for each name; an unresolved
            // name makes the whole result null.
            if (m.matches())
            {
                //the variable needs to be further instantiated
                  while (m.matches())
                {
                    // Get the part before the variable
                      returnValue = m.group(1);

                    // Get the variable needs to be resolved
                    String resolvableVar = m.group(2);

                    // Recursively call CRS Var variable to for resolution
                     // this need not be called if we are dealing with the special handling described above.
                      // but we dont want to call resolveEnvVariables at step#2 above for these cases. Hence the call
                      // would be superfluous in few cases
                      String resolvedValue = resolveEnvVariables(resolvableVar);
                    if (resolvedValue == null)
                    {
                        returnValue = null;
                        break;
                    }
                    returnValue += resolvedValue;

                    // Get the remaining part of the superString
                    returnValue += m.group(3);

                    m = envVariablePattern.matcher(returnValue);
                } // end of while
            } // end of if
        } // end of try
        catch (Exception e)
        {
            Trace.out(5, "IGNORED EXCEPTION : %s : %s during processing of variable %s",
                    new Object[] { e.getClass(), e.getMessage(), returnValue });
        }

        if (returnValue == null)
        {
            Trace.out(5, "Could not expand variable %s", new Object[] { variable });
        }

        return returnValue;
    }

    /**
     * Routine to load the config parameters of all CRS
     * from crsconfig_params/s_crsconfig_defs
     * @throws IOException
     */
    private void loadCRSConfigDefs() throws IOException
    {
        // The flag is set only after both files are read, so a failed read is tried again on the
        // next lookup.
        String fileName = m_softwareComponentHome + File.separator + "crs" + File.separator + "install"
                + File.separator + "crsconfig_params";

        if ((new File(fileName)).exists())
            load(crsConfigVariables, fileName);

        fileName = m_softwareComponentHome + File.separator + "crs" + File.separator + "install" + File.separator
                + "s_crsconfig_defs";

        // s_crsconfig_defs is loaded second, so on a duplicate key its value replaces the one from
        // crsconfig_params.
        if ((new File(fileName)).exists())
            load(crsConfigVariables, fileName);
        crsConfigDefsLoaded = true;
    }

    /**
     * load prop with crsconfig params
     * @param prop Properties
     * @param fileName file to be loaded
     * @throws IOException
     */
    private void load(Properties prop, String fileName) throws IOException
    {
        try (BufferedReader br = new BufferedReader(new FileReader(fileName)))
        {
            String sCurrentLine = null;
            while ((sCurrentLine = br.readLine()) != null)
            {
                sCurrentLine = sCurrentLine.trim();

                // ignore commented lines and blank lines
                if (sCurrentLine.startsWith("#") || !VerificationUtil.isStringGood(sCurrentLine))
                    continue;

                // Splits at the first '=': "A=B=C" gives key "A" and value "B=C". A line with no
                // '=' is stored as a key with an empty value.
                Pattern nameValue = Pattern.compile("([^=]*)=(.*)");
                Matcher m = nameValue.matcher(sCurrentLine);

                if (m.matches())
                {
                    prop.put(m.group(1), m.group(2));
                }
                else
                {
                    prop.put(sCurrentLine, "");
                }

            }
        }
    }

    /**
     * Compare the file attributes with reference file attributes and
     * generate the result
     * @param refFileList List of reference files
     * @param referenceFileInfoHT Hashtable containing fileinfo
     * @param nodeExecTaskValues Hashtable containing collected tasks values for node
     */
    private void reportResults(List<String> refFileList, Hashtable<String, FileInfo> referenceFileInfoHT,
            Hashtable<String, Hashtable<String, FileInfo>> nodeExecTaskValues)
    {
        Hashtable<String, List<Hashtable<String, Object>>> nodeBasedResultTable = new Hashtable<String, List<Hashtable<String, Object>>>();

        for (String refFileName : refFileList)
        {
            FileInfo refFileInfo = referenceFileInfoHT.get(refFileName);
            String refOwner = refFileInfo.getFileOwner();
            String refGroup = refFileInfo.getFileGroup();
            String refPermissions = refFileInfo.getFilePermissions();

            HashMap<String, List<String>> fileOwnerMap = new HashMap<String, List<String>>();
            HashMap<String, List<String>> fileGroupMap = new HashMap<String, List<String>>();
            HashMap<String, List<String>> filePermissionsMap = new HashMap<String, List<String>>();

            // Data structure to identify mismatched nodes for a given file
            List<String> successfulNodes = new ArrayList<String>();
            Hashtable<String, List<Hashtable<String, String>>> referenceAttributeMismatchMap = new Hashtable<String, List<Hashtable<String, String>>>();
            List<CollectionElement> fileCollectionElementList = new ArrayList<CollectionElement>();
            List<CollectionElement> ownerCollectionElementList = new ArrayList<CollectionElement>();
            List<CollectionElement> groupCollectionElementList = new ArrayList<CollectionElement>();
            List<CollectionElement> permissionsCollectionElementList = new ArrayList<CollectionElement>();

            // One collection element per node and file is added before any check, so failed and
            // missing nodes still show in the collected data.
            for (String node : nodeExecTaskValues.keySet())
            {
                Hashtable<String, FileInfo> nodeFileInfoTable = nodeExecTaskValues.get(node);
                FileInfo nodeFileInfo = nodeFileInfoTable.get(refFileName);

                if (nodeFileInfo == null)
                {
                    Trace.out(5, "Could not retrieve nodeFileInfo for file: " + refFileName);
                }

                // Add collection elements corresponding to each node and for the file
                CollectionElement fileCollectionElement = new CollectionElement(refFileName, null, null, null,
                        refFileName, 1);
                CollectionElement ownerCollectionElement = new CollectionElement(ReportUtil.OWNER, null, null, null,
                        refFileName, 1);
                CollectionElement groupCollectionElement = new CollectionElement(ReportUtil.GROUP, null, null, null,
                        refFileName, 1);
                CollectionElement permissionsCollectionElement = new CollectionElement(ReportUtil.PERMISSION, null,
                        null, null, refFileName, 1);

                fileCollectionElement.addChild(ownerCollectionElement);
                fileCollectionElement.addChild(groupCollectionElement);
                fileCollectionElement.addChild(permissionsCollectionElement);

                fileCollectionElementList.add(fileCollectionElement);
                ownerCollectionElementList.add(ownerCollectionElement);
                groupCollectionElementList.add(groupCollectionElement);
                permissionsCollectionElementList.add(permissionsCollectionElement);

                m_resultSet.addCollectionElement(node, fileCollectionElement);

                String referenceValue = null;

                if (refOwner != null)
                {
                    referenceValue = "Owner=" + refOwner;
                    ownerCollectionElement.setExpectedValue(refOwner);
                }
                if (refGroup != null)
                {
                    if (referenceValue != null)
                    {
                        referenceValue += "; Group=" + refGroup;
                    }
                    else
                    {
                        referenceValue = "Group=" + refGroup;
                    }
                    groupCollectionElement.setExpectedValue(refGroup);
                }
                if (refPermissions != null)
                {
                    if (referenceValue != null)
                    {
                        referenceValue += "; Permissions=" + refPermissions;
                    }
                    else
                    {
                        referenceValue = "Permissions=" + refPermissions;
                    }
                    permissionsCollectionElement.setExpectedValue(refPermissions);
                }

                 // With no reference owner, group or permissions the file is expected only to
                 // exist.
                 if (referenceValue == null)
                    referenceValue = "EXISTS";

                fileCollectionElement.setExpectedValue(referenceValue);

                // RetriverFileTask had a issue collecting nodeFileInfo object
                  // either because node was down or because file was missing on the node
                  if (nodeFileInfo == null || FILE_STATUS_FAILED.equals(nodeFileInfo.getStatus()))
                {
                    List<Hashtable<String, Object>> nodeFailedFileList = nodeBasedResultTable.get(node);
                    if (nodeFailedFileList == null)
                    {
                        nodeFailedFileList = new ArrayList<Hashtable<String, Object>>();
                        nodeBasedResultTable.put(node, nodeFailedFileList);
                    }
                    Hashtable<String, Object> fileTable = new Hashtable<String, Object>();
                    fileTable.put("FILE_NAME", refFileName);
                    String errorString = (nodeFileInfo != null) ? nodeFileInfo.getErrorString() : ReportUtil.NOT_APPLICABLE;
                    fileTable.put("ERROR", errorString);
                    nodeFailedFileList.add(fileTable);

                      m_resultSet.addResult(node, 3);
                    fileCollectionElement.setStatus(3);

                      ErrorDescription error = new ErrorDescription(s_msgBundle.getMessage("5003", false, new String[] { refFileName, node, errorString }));
                    m_resultSet.addErrorDescription(node, error);
                    fileCollectionElement.addErrorDescription(error);
                    continue;
                }
                
                String nodeValue = "Owner=" + nodeFileInfo.getFileOwner() + "; Group="
                              + nodeFileInfo.getFileGroup() + "; Permissions="
                              + nodeFileInfo.getFilePermissions();
                fileCollectionElement.setValue(nodeValue);
                ownerCollectionElement.setValue((nodeFileInfo.getFileOwner() == null) ? "N/A"
                        : nodeFileInfo.getFileOwner());
                groupCollectionElement.setValue((nodeFileInfo.getFileGroup() == null) ? "N/A"
                        : nodeFileInfo.getFileGroup());
                permissionsCollectionElement.setValue((nodeFileInfo.getFilePermissions() == null) ? "N/A"
                        : nodeFileInfo.getFilePermissions());

                if (refOwner != null)
                {
                    if (!refOwner.equals(nodeFileInfo.getFileOwner()))
                    {
                        // Updating resultset with failed node details
                        m_resultSet.addResult(node, 3);

                        String errorMessage = s_gMsgBundle.getMessage("2031", true,
                                new String[] { refFileName, node, refOwner, nodeFileInfo.getFileOwner() });
                        ErrorDescription error = new ErrorDescription(errorMessage);
                        m_resultSet.addErrorDescription(node, error);
                        fileCollectionElement.setStatus(3);
                        fileCollectionElement.addErrorDescription(error);
                        ownerCollectionElement.setStatus(3);
                        ownerCollectionElement.addErrorDescription(error);

                        Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                        mismatchAttributeMap.put("ATTRIBUTE", ReportUtil.OWNER);
                        mismatchAttributeMap.put("MESSAGE", errorMessage);
                        List<Hashtable<String, String>> mismatchAttributeList = referenceAttributeMismatchMap.get(node);
                        if (mismatchAttributeList == null)
                        {
                            mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                            referenceAttributeMismatchMap.put(node, mismatchAttributeList);
                        }
                        mismatchAttributeList.add(mismatchAttributeMap);
                    }
                }
                else if (nodeFileInfo.getFileOwner() != null)
                {
                    List<String> nodeList = fileOwnerMap.get(nodeFileInfo.getFileOwner());
                    if (nodeList == null)
                    {
                        nodeList = new ArrayList<String>();
                        fileOwnerMap.put(nodeFileInfo.getFileOwner(), nodeList);
                    }
                    nodeList.add(node);
                }

                if (refGroup != null)
                {
                    if (!refGroup.equals(nodeFileInfo.getFileGroup()))
                    {
                        // Updating resultset with failed node details
                        m_resultSet.addResult(node, 3);

                        String errorMessage = s_gMsgBundle.getMessage("2032", true,
                                new String[] { refFileName, node, refGroup, nodeFileInfo.getFileGroup() });
                        ErrorDescription error = new ErrorDescription(errorMessage);
                        m_resultSet.addErrorDescription(node, error);
                       fileCollectionElement.setStatus(3);
                       fileCollectionElement.addErrorDescription(error);
                       groupCollectionElement.setStatus(3);
                       groupCollectionElement.addErrorDescription(error); 

                        Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                        mismatchAttributeMap.put("ATTRIBUTE", ReportUtil.GROUP);
                        mismatchAttributeMap.put("MESSAGE", errorMessage);
                        List<Hashtable<String, String>> mismatchAttributeList = referenceAttributeMismatchMap.get(node);
                        if (mismatchAttributeList == null)
                        {
                            mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                            referenceAttributeMismatchMap.put(node, mismatchAttributeList);
                        }
                        mismatchAttributeList.add(mismatchAttributeMap);
                    }
                }
                else if (nodeFileInfo.getFileGroup() != null)
                {
                    List<String> nodeList = fileGroupMap.get(nodeFileInfo.getFileGroup());
                    if (nodeList == null)
                    {
                        nodeList = new ArrayList<String>();
                        fileGroupMap.put(nodeFileInfo.getFileGroup(), nodeList);
                    }
                    nodeList.add(node);
                }

                if (refPermissions != null)
                {
                    // Both sides are parsed as octal, so "0755" and "755" compare equal while
                    // "755" and "775" do not; a null or non-octal value counts as a mismatch.
                    if (!permissionsEqual(refPermissions, nodeFileInfo.getFilePermissions()))
                    {

                        // Files satisfying the minimum permission constraints are not reported
                        if (checkMinimumPermissionConstraints(nodeFileInfo))
                        {
                            successfulNodes.add(node);
                            continue;
                        }

                        // Updating resultset with failed node details
                        m_resultSet.addResult(node, 3);

                        String errorMessage = s_gMsgBundle.getMessage("2033", true,
                                new String[] { refFileName, node, refPermissions, nodeFileInfo.getFilePermissions() });
                        ErrorDescription error = new ErrorDescription(errorMessage);
                        m_resultSet.addErrorDescription(node, error);
                        fileCollectionElement.setStatus(3);
                        fileCollectionElement.addErrorDescription(error);
                        permissionsCollectionElement.setStatus(3);
                        permissionsCollectionElement.addErrorDescription(error); 

                        Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                        mismatchAttributeMap.put("ATTRIBUTE", ReportUtil.PERMISSION);
                        mismatchAttributeMap.put("MESSAGE", errorMessage);
                        List<Hashtable<String, String>> mismatchAttributeList = referenceAttributeMismatchMap.get(node);
                        if (mismatchAttributeList == null)
                        {
                            mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                            referenceAttributeMismatchMap.put(node, mismatchAttributeList);
                        }
                        mismatchAttributeList.add(mismatchAttributeMap);
                    }
                }
                else if (nodeFileInfo.getFilePermissions() != null)
                {
                    List<String> nodeList = filePermissionsMap.get(nodeFileInfo.getFilePermissions());
                    if (nodeList == null)
                    {
                        nodeList = new ArrayList<String>();
                        filePermissionsMap.put(nodeFileInfo.getFilePermissions(), nodeList);
                    }
                    nodeList.add(node);
                }

                successfulNodes.add(node);
            }

            // hash table is per file basis
            Hashtable<String, List<Hashtable<String, String>>> nodeAttributeMismatchMap = new Hashtable<String, List<Hashtable<String, String>>>();

            // It is time to update results of actual verification to ResultSet
            // The following data structures fileOwnerMap (and all other file) 's counting existence of various values
              // for owner (or group, permissions) for the file in question
              // If there are multiple values, then there is a discrepancy
              if (fileOwnerMap.size() > 1)
            {
                m_resultSet.addResult(successfulNodes.toArray(new String[0]), 3);
                String errorMessage = s_gMsgBundle.getMessage("2027", true,
                        new String[] { refFileName, fileOwnerMap.toString(), VerificationUtil.strCollection2String(successfulNodes) });
                ErrorDescription error = new ErrorDescription(errorMessage);
                m_resultSet.addErrorDescription(successfulNodes.toArray(new String[0]), error);

                for (CollectionElement element : fileCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }

                for (CollectionElement element : ownerCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }

                for (String node : successfulNodes)
                {
                    Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                    FileInfo nodeFileInfo = nodeExecTaskValues.get(node).get(refFileName);
                    mismatchAttributeMap.put("ATTRIBUTE", "Owner");
                    mismatchAttributeMap.put("MESSAGE", errorMessage);

                    List<Hashtable<String, String>> mismatchAttributeList = nodeAttributeMismatchMap.get(node);
                    if (mismatchAttributeList == null)
                    {
                        mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                        nodeAttributeMismatchMap.put(node, mismatchAttributeList);
                    }
                    mismatchAttributeList.add(mismatchAttributeMap);
                }
            }

            if (fileGroupMap.size() > 1)
            {
                m_resultSet.addResult(successfulNodes.toArray(new String[0]), 3);
                String errorMessage = s_gMsgBundle.getMessage("2028", true,
                        new String[] { refFileName, fileGroupMap.toString() });
                ErrorDescription error = new ErrorDescription(errorMessage);
                m_resultSet.addErrorDescription(successfulNodes.toArray(new String[0]), error);

                for (CollectionElement element : fileCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }

                for (CollectionElement element : groupCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }

                for (String node : successfulNodes)
                {
                    Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                    FileInfo nodeFileInfo = nodeExecTaskValues.get(node).get(refFileName);
                    mismatchAttributeMap.put("ATTRIBUTE", "Group");
                    mismatchAttributeMap.put("MESSAGE", errorMessage);
                    List<Hashtable<String, String>> mismatchAttributeList = nodeAttributeMismatchMap.get(node);
                    if (mismatchAttributeList == null)
                    {
                        mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                        nodeAttributeMismatchMap.put(node, mismatchAttributeList);
                    }
                    mismatchAttributeList.add(mismatchAttributeMap);
                }
            }

            if (filePermissionsMap.size() > 1)
            {
                m_resultSet.addResult(successfulNodes.toArray(new String[0]), 3);
                String errorMessage = s_gMsgBundle.getMessage("2029", true,
                        new String[] { refFileName, filePermissionsMap.toString() });
                ErrorDescription error = new ErrorDescription(errorMessage);
                m_resultSet.addErrorDescription(successfulNodes.toArray(new String[0]), error);

                for (CollectionElement element : fileCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }
                for (CollectionElement element : permissionsCollectionElementList)
                {
                    element.setStatus(3);
                    element.addErrorDescription(error);
                }

                for (String node : successfulNodes)
                {
                    Hashtable<String, String> mismatchAttributeMap = new Hashtable<String, String>();
                    FileInfo nodeFileInfo = nodeExecTaskValues.get(node).get(refFileName);
                    mismatchAttributeMap.put("ATTRIBUTE", "Permissions");
                    mismatchAttributeMap.put("MESSAGE", errorMessage);
                    List<Hashtable<String, String>> mismatchAttributeList = nodeAttributeMismatchMap.get(node);
                    if (mismatchAttributeList == null)
                    {
                        mismatchAttributeList = new ArrayList<Hashtable<String, String>>();
                        nodeAttributeMismatchMap.put(node, mismatchAttributeList);
                    }
                    mismatchAttributeList.add(mismatchAttributeMap);
                }
            }

            // Done with updating results based on discrepancy found in attributes and storing it in nodeAttributeMismatchMap
              // Now its time to check for discrepancies between datastructures corresponding to discrepancy w.r.t
              // one particular node verus another one. Thats what we did in nodeAttributeMismatchMap
              // The next step of checking for discrepancy between (owner/group/permission) vs reference (owner/group/permission) will be done in
              // referenceAttributeMismatchMap
              for (String node : successfulNodes)
            {
                List<Hashtable<String, String>> nodeMismatchedList = nodeAttributeMismatchMap.get(node);
                List<Hashtable<String, String>> referenceMismatchedList = referenceAttributeMismatchMap.get(node);
                List<String> attributesMismatched = new ArrayList<String>();
                  List<String> detailedMessage = new ArrayList<String>();
                StringBuffer errorMessage = new StringBuffer();
                boolean mismatchFound = false;

                if (nodeMismatchedList != null)
                {
                    mismatchFound = true;
                    for (Hashtable<String, String> mismatchedAttributeMap : nodeMismatchedList)
                    {
                        attributesMismatched.add(mismatchedAttributeMap.get("ATTRIBUTE"));
                        detailedMessage.add(mismatchedAttributeMap.get("MESSAGE"));
                    }
                    String message = s_gMsgBundle.getMessage("5011", false, new String[] { VerificationUtil.strArr2List(attributesMismatched.toArray(new String[0])) });
                    errorMessage.append(message);
                }

                attributesMismatched = new ArrayList<String>();
                if (referenceMismatchedList != null)
                {
                    mismatchFound = true;
                    for (Hashtable<String, String> mismatchedAttributeMap : referenceMismatchedList)
                    {
                        attributesMismatched.add(mismatchedAttributeMap.get("ATTRIBUTE"));
                        detailedMessage.add(mismatchedAttributeMap.get("MESSAGE"));
                    }
                    String message = s_gMsgBundle.getMessage("5012", false, new String[] { VerificationUtil.strArr2List(attributesMismatched.toArray(new String[0])) });

                    if (errorMessage.length() > 0)
                    {
                        errorMessage.append(";");
                    }

                    errorMessage.append(message);
                }

                if (mismatchFound)
                {
                    List<Hashtable<String, Object>> nodeFailedFileList = nodeBasedResultTable.get(node);
                    if (nodeFailedFileList == null)
                    {
                        nodeFailedFileList = new ArrayList<Hashtable<String, Object>>();
                        nodeBasedResultTable.put(node, nodeFailedFileList);
                    }
                    Hashtable<String, Object> fileTable = new Hashtable<String, Object>();
                    fileTable.put("FILE_NAME", refFileName);
                    fileTable.put("ERROR", errorMessage.toString());
                    fileTable.put("DETAILED_ERROR", detailedMessage);
                    nodeFailedFileList.add(fileTable);
                }
            }
        }
        // Print information about the failed files on each node
        if (nodeBasedResultTable.size() > 0)
        {
            ReportUtil.sureblankln();

            for (String node : nodeBasedResultTable.keySet())
            {
                ReportUtil.sureprintln(ReportUtil.NODENAME + ": " + node);
                ReportUtil.verboseReportPrintln(ReportUtil.NODENAME + ": " + node);

                int failedCount = 0;
                for (Hashtable<String, Object> failedFileTable : nodeBasedResultTable.get(node))
                {
                    // Without verbose output the first four failures per node are printed; the
                    // detail lines are printed for every failure.
                    if (++failedCount < 5 || ReportUtil.isVerbose())
                    {
                        String fileErrorMsg = "  " + failedFileTable.get("FILE_NAME") + "..." + failedFileTable.get("ERROR");
                        ReportUtil.sureprintln(fileErrorMsg);
                        ReportUtil.verboseReportPrintln(fileErrorMsg);
                    }

                    List<String> detailedErrors = (List<String>) failedFileTable.get("DETAILED_ERROR");
                    if (detailedErrors != null)
                    {
                        for (String detailedError : detailedErrors)
                        {
                            ReportUtil.println("  \t" + detailedError);
                            ReportUtil.verboseReportPrintln("  \t" + detailedError);
                        }
                    }
                }

                // Failures after the first four are hidden, and their number is printed.
                if (failedCount > 4 && !ReportUtil.isVerbose())
                {
                    String message = s_msgBundle.getMessage("5013", false, new String[] { Integer.toString(failedCount - 4) });
                    ReportUtil.sureprintln("  " + message);
                    ReportUtil.verboseReportPrintln("  " + message);
                }
            }
        }

        // finally report the number of files verified
        String message = s_msgBundle.getMessage("9602", false, new String[] { Integer.toString(refFileList.size()) });
        ReportUtil.sureblankln();
        ReportUtil.sureprintln(message);
        ReportUtil.verboseReportPrintln(message);
    }

    /**
     * setSoftwareComponent
     * @param softwareComponent String - Software Component
     */
    public void setSoftwareComponent(String softwareComponent)
    {
        m_softwareComponent = softwareComponent;
    }

    /**
     * setSoftwareComponentHome
     * @param softwareComponentHome String - Software Component Home
     */
    public void setSoftwareComponentHome(String softwareComponentHome)
    {
        m_softwareComponentHome = softwareComponentHome;
    }

    /**
     * Checks actual permission vs minimum constraints
     * @param pathInfo - File Info details
     * @return "true" if minimum permission constraints are satisfied
     *         "false" in case of permission mismatch
     */
    private boolean checkMinimumPermissionConstraints(FileInfo pathInfo)
    {
        if (m_giFDConstraints == null)
            m_giFDConstraints = GIFilesDirectoriesPermissionsConstraints.getInstance();

        boolean match = false;

        // Only paths listed in the constraint set can pass this way; any other path keeps its
        // mismatch.
        if (!m_giFDConstraints.contains(pathInfo.getFileName()))
            return match;

        try
        {
            Collection<VerificationError> misMatches = m_giFDConstraints.checkPermissions(pathInfo.getFileName(),pathInfo.getFilePermissionsObj());

            if (misMatches.isEmpty())
            {
                match = true;
                Trace.out("Minimum constraints match for the file " + pathInfo.getFileName());
            }
            else
            {
                Trace.out("Minimum constraints did not match for the file " + pathInfo.getFileName());

                for (VerificationError err : misMatches)
                {
                    Trace.out(err.getErrorMessage());
                }
            }
        }
        catch (VerificationException ve)
        {
            Trace.out("Ignoring Failure in matching the minimum constraints");
            Trace.out(ve.getMessage());
        }

        return match;
    }

    private boolean permissionsEqual(String refPermissions, String nodePermissions)
    {
        try
        {
            return Integer.parseInt(refPermissions, 8) == Integer.parseInt(nodePermissions, 8);
        }
        catch (NumberFormatException e)
        {
            return false;
        }
    }

    private void populateCollectionResulSet()
    {
        ResultSet resultSet = m_resultSet;
        m_rsetFileInfo = new CollectionResultSetImpl<List<VerificationFileInfo>>();
        List<VerificationFileInfo> filesVerified = null;
        VerificationFileInfoImpl fileInfo = null;
        StringBuffer errStr = null;
        CollectionResultImpl<List<VerificationFileInfo>> result = null;
        // nodeStatus is reset to 1 for each node and set to 3 once one of its files fails.
        int nodeStatus = 1;
        String attributeName = null;
        Hashtable opResTable = null;
        Iterator nodesIterator = null;
        opResTable = resultSet.getOperationalResultTable();
        nodesIterator = opResTable.keySet().iterator();
        String node = null;

        while (nodesIterator.hasNext())
        {
            node = (String) nodesIterator.next();
            filesVerified = new ArrayList<VerificationFileInfo>();
            nodeStatus = 1;

            for (CollectionElement fileElement : ((Result) opResTable.get(node)).getCollectionElements())
            {
                errStr = new StringBuffer();
                fileInfo = new VerificationFileInfoImpl(fileElement.getName());
                fileInfo.setStatus(OverallStatus.SUCCESSFUL.toString());
                // Only status 3 fails a file; other element statuses count as successful.
                if (3 == fileElement.getStatus())
                {
                    fileInfo.setStatus(OverallStatus.VERIFICATION_FAILED.toString());
                    nodeStatus = 3;
                }

                for (CollectionElement attrElement : fileElement.getChildrens())
                {
                    attributeName = attrElement.getName();
                    if (attributeName.equals(ReportUtil.OWNER))
                    {
                        fileInfo.setRefFileOwner((String) attrElement.getExpectedValue());
                        fileInfo.setFileOwner((String) attrElement.getValue());
                    }

                    if (attributeName.equals(ReportUtil.GROUP))
                    {
                        fileInfo.setRefFileGroup((String) attrElement.getExpectedValue());
                        fileInfo.setFileGroup((String) attrElement.getValue());
                    }

                    if (attributeName.equals(ReportUtil.PERMISSION))
                    {
                        fileInfo.setRefFilePermissions((String) attrElement.getExpectedValue());
                        fileInfo.setFilePermissions((String) attrElement.getValue());
                    }
                }

                for (ErrorDescription errDsc : fileElement.getErrorDescriptionList())
                {
                    // Each error message is followed by a line separator, so the string ends with
                    // one.
                    errStr.append(errDsc.getErrorMessage() + LSEP);                    
                }
                fileInfo.setErrorString(errStr.toString());
                filesVerified.add(fileInfo);
            }
            result = new CollectionResultImpl<List<VerificationFileInfo>>(node, nodeStatus);
            result.setCollectedData(filesVerified);
            m_rsetFileInfo.addResult(node, result);
        }
    }

    public CollectionResultSet<List<VerificationFileInfo>> getFileInfoResultSet()
    {
        return m_rsetFileInfo;
    }

    public String getSoftwareComponentHome()
    {
        return m_softwareComponentHome;
    }

    /**
     * Setter for <code>m_release</code>.
     * This method is used to override the default version.
     * <code>m_release</code> is generally assigned the crs active version.
     * @param release the m_release to set
     */
    public void setRelease(String release)
    {
        this.m_release = release;
    }

    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("1400", false, new String[] { m_softwareComponentHome });
    }

    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("1401", false, new String[] { m_softwareComponentHome });
    }

    /**
     * Setter for <code>m_verifyAll</code>.
     * @param all the m_verifyAll to set
     */
    public void setAll(boolean all)
    {
        this.m_verifyAll = all;
    }
}
