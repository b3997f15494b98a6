package oracle.ops.verification.framework.param;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Pattern;

import oracle.ops.mgmt.cluster.FullVersionException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.parser.CLCommand;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Container for the input parameters from the command line. It validates the command line against the known
 * command syntax and provides "check" and "get" helper methods to read the arguments, mostly through the CVU
 * variables that were set from the command line.
 */
public final class ParamManager
{
    /*************************************************************************
     * Holds reference to the Message bundle
     *************************************************************************/
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    /**
     * Platform line separator used by toString.
     */
    static final String LSEP = System.getProperty("line.separator");

    private boolean b_CfsOh = false;

    private Hashtable<String, Integer> m_flagsHash = new Hashtable<String, Integer>();

    /*************************************************************************
     * Array of args from command line
     *************************************************************************/
    private String[] m_cmdLineArgList = null;

    /*************************************************************************
     * List containing the key of the command being passed to CVU
     *************************************************************************/
    private List<String> m_keyTokens = new ArrayList<String>();

    /*************************************************************************
     * Singleton object for the ParamManager
     *************************************************************************/
    private static ParamManager _paramManager = null;

    private OperationMode m_mode;

    /**
     * Static and only ever set to true, so once the marker is seen every later isRuncluvfy call in
     * the JVM returns true. m_fromRacHome behaves the same way.
     */
    private static boolean fromRuncluvfy = false;

    private static boolean m_fromRacHome = false;

    /*************************************************************************
     * Indicates whether the ParamManager has been instantiated
     *************************************************************************/
    private static boolean m_paramInstantiated = false;

    /**
     * @return true if the ParamManager object has been instantiated, false else
     */
    public static boolean isInstantiated()
    {
        return m_paramInstantiated;
    }

    /**
     * Null until validate matches a command; toString shows "<EMPTY>" while it is null.
     */
    private CLCommand matchedCommand = null;

    /*************************************************************************
     * Constructor for ParamManager
     * 
     * @param mode the mode of operation
     * @param args the command-line arguments
     *************************************************************************/
    private ParamManager(OperationMode mode, String[] args) throws InvalidCommandlineException
    {
        m_mode = mode;
        if (m_mode == OperationMode.api)
        {
            // In API mode the variables.xml release is set to "19.0" before any -r value is looked
            // at. MODE_API and MODE_CLI are always set to opposite values.
            CVUVariables.setReleaseForVariablesXml("19.0");
            CVUVariables.setValue(CVUVariableConstants.MODE_API, "TRUE");
            CVUVariables.setValue(CVUVariableConstants.MODE_CLI, "FALSE");
        } else
        {
            CVUVariables.setValue(CVUVariableConstants.MODE_CLI, "TRUE");
            CVUVariables.setValue(CVUVariableConstants.MODE_API, "FALSE");
        }

        Trace.out("m_paramInstantiated set to TRUE");
        // The flag is set only after the mode variables are stored.
        m_paramInstantiated = true;
    }

    public void validate(String[] args) throws InvalidCommandlineException
    {
        VerificationUtil.setLocalNodeOperation(true);
        // If the last argument is _FROM_RUNCLUVFY, clean up the args
        if (args.length > 0 && args[args.length - 1].equalsIgnoreCase("_FROM_RUNCLUVFY"))
        {
            // Copies every argument except the last one.
            String[] actualArgs = new String[args.length - 1];
            for (int i = 0, indx = 0; indx < args.length - 1; i++, indx++)
            {
                actualArgs[i] = args[indx];
            }
            CLSyntax.setRunCluvfyTxt();
            fromRuncluvfy = true;
            args = actualArgs;
        }

        // If the last argument is _FROM_RACHOME, clean up the args
        if (args.length > 0 && args[args.length - 1].equalsIgnoreCase("_FROM_RACHOME"))
        {
            // This check runs after the _FROM_RUNCLUVFY one, so both markers are removed only in
            // the order "... _FROM_RACHOME _FROM_RUNCLUVFY". In the other order _FROM_RUNCLUVFY
            // stays in the arguments that CLSyntax.validate sees. Only the last argument is
            // examined, and case is ignored.
            String[] actualArgs = new String[args.length - 1];
            for (int i = 0, indx = 0; indx < args.length - 1; i++, indx++)
            {
                actualArgs[i] = args[indx];
            }

            m_fromRacHome = true;
            args = actualArgs;
        }

        // store the arguments input through the command line
        m_cmdLineArgList = args;

        // check the release option and re-initialize the CVU variables if needed
        this.checkReleaseOption(args);

        // The -r value is handled on the stripped args before the command is matched, so the
        // variables.xml release, or a fresh CVUVariables.initialize(), is in place before
        // CLSyntax.validate runs.
        try
        {
            String clVersion = VerificationUtil.getFullVersionForCL();
            Trace.out("clVersion=" + clVersion);
            // The matched command's unique key is dot separated. Pattern.quote is needed because
            // split takes a regular expression, and a bare "." would match every character and
            // leave no tokens. These tokens back the stage, pre, post, comp and node-add checks
            // and getStageCompID.
            this.matchedCommand = CLSyntax.validate(clVersion, m_cmdLineArgList);
            if (this.matchedCommand == null)
            {
                throw new InvalidCommandlineException(s_msgBundle.getMessage("1001", true));
            }
            // store the tokens of the matched command's key
            m_keyTokens = Arrays.asList(matchedCommand.getUniqueKey().split(Pattern.quote(".")));
            // read the install variables of a -file or -responseFile into the CVU variables
            if (checkInstallConfigFile())
                new InstallConfigResolver().resolve(getInstallConfigFile(), null, null);
            if (checkInstallResponseFile())
                new ResponseConfigResolver().resolve(getInstallResponseFile(), null, null);
        } catch (VariableFileResolverException vfre)
        {
            Trace.out("Caught VariableFileResolverException with error " + vfre.getMessage());
            throw new InvalidCommandlineException(vfre.getMessage());
        } catch (FullVersionException fve)
        {
            // A version lookup failure reaches the caller as an invalid command line with the same
            // message.
            Trace.out("Caught FullVersionException with error " + fve.getMessage());
            throw new InvalidCommandlineException(fve.getMessage());
        }
        VerificationUtil.isLocalNodeOperation(true);
    }

    /**
     * This method checks the value of the command line argument '-r'. If a valid release number is given as the value to this option,
     * the requested variables.xml version is set with the help of CVUVariables.
     * 
     * @param args Command line arguments given to cluvfy
     */
    private void checkReleaseOption(String[] args)
    {
        Trace.out("Method Entry");

        String relVal = null;

        // The loop stops one short of the end so args[i + 1] always exists. A trailing -r with no
        // value is ignored, and when -r appears more than once the last value wins.
        for (int i = 0; i < args.length - 1; i++)
        {
            if (CLSyntax.STR_R.equals(args[i]))
            {
                relVal = args[i + 1];
                Trace.out("Saved value for given release :" + relVal);
            }
        }

        if (relVal != null)
        {
            try
            {
                // the value parses to an float value
                Float.parseFloat(relVal);

                Trace.out("Found valid release from command line");

                // SRVM_ALLOW_RSH is a JVM-wide system property. It is TRUE only for releases
                // isVersionPre reports as earlier than 12.2, and FALSE for all others.
                if (VerificationUtil.isVersionPre(relVal, "12.2"))
                {
                    Trace.out("Requested release is pre 12.2. Set rsh fallback  to true");
                    System.setProperty("SRVM_ALLOW_RSH", "TRUE");
                } else
                {
                    Trace.out("Requested release is post 12.2. Set rsh fallback  to false");
                    System.setProperty("SRVM_ALLOW_RSH", "FALSE");
                }
                // set the value for variables.xml
                CVUVariables.setReleaseForVariablesXml(relVal);
            } catch (NumberFormatException e)
            {
                // The given value could not be parsed to a number
                Trace.out("Invalid release option given");
                CVUVariables.initialize();
            }
        } else
        {
            Trace.out("an specific release was not requested or invalid syntax");
            // With no -r value the variables are initialized without a requested release.
            CVUVariables.initialize();
        }
    }

    /**
     * Returns the instance of the <code>ParamManager</code>, creating it if needed
     * 
     * @param mode the mode of operation
     * @param args Command line arguments given to cluvfy
     * @return the instance of the <code>ParamManager</code> class
     * @throws InvalidCommandlineException declared by the constructor
     */
    public static synchronized ParamManager getInstance(OperationMode mode, String[] args) throws InvalidCommandlineException
    {
        // Only the first call builds the instance; later calls return it and ignore their mode and
        // args, so the mode cannot change after creation. The constructor does not parse args, so
        // validate must be called on the instance. Until then m_keyTokens is empty: checkArgStage,
        // checkArgPre, checkArgPost, checkArgComp and isNodeAdd return false, and getStageID
        // returns null.
        if (_paramManager == null)
        {
            _paramManager = new ParamManager(mode, args);
        }
        return _paramManager;
    }

    /**
     * Returns the instance of the <code>ParamManager</code>
     * 
     * @return the instance of the <code>ParamManager</code> class
     * @throws UninitializedParamManagerException If the instance has not been created yet
     */
    public static ParamManager getInstance() throws UninitializedParamManagerException
    {
        // Unlike the other getInstance, this never creates the instance; it throws until
        // getInstance(mode, args) has run once. It is not synchronized.
        if (_paramManager == null)
        {
            throw new UninitializedParamManagerException(s_msgBundle.getMessage("1000", false));
        }
        return _paramManager;
    }

    /**
     * Returns true if the '_FROM_RUNCLUVFY' switch is present in the command line
     * 
     * @return true if the '_FROM_RUNCLUVFY' switch is present in the command line
     */
    public static boolean isRuncluvfy()
    {
        return fromRuncluvfy;
    }

    /**
     * Returns true if the '_FROM_RACHOME' switch is present in the command line
     * 
     * @return true if the '_FROM_RACHOME' switch is present in the command line
     */
    public static boolean isRacHome()
    {
        return m_fromRacHome;
    }

    /*
     * Call this method to examine the current mode of operation
     */
    public OperationMode getMode()
    {
        return m_mode;
    }

    /**
     * Returns true if the InstallConfigFile argument is present in the command line
     * 
     * @return true if the InstallConfigFile argument is present in the command line
     */
    public boolean checkInstallConfigFile()
    {
        // Only null counts as absent; an empty value still returns true.
        return CVUVariables.getValue(CVUVariableConstants.CONF_FILE) != null;
    }

    /**
     * Returns the name of the file that contains installation configuration
     * 
     * @return the name of the file that contains installation configuration
     */
    public String getInstallConfigFile()
    {
        return CVUVariables.getValue(CVUVariableConstants.CONF_FILE);
    }

    /**
     * Returns true if the InstallResponseFile argument is present in the command line
     * 
     * @return true if the InstallResponseFile argument is present in the command line
     */
    public boolean checkInstallResponseFile()
    {
        return CVUVariables.getValue(CVUVariableConstants.RESP_FILE) != null;
    }

    /**
     * Returns the name of the file that contains installation response
     * 
     * @return the name of the file that contains installation response
     */
    public String getInstallResponseFile()
    {
        return CVUVariables.getValue(CVUVariableConstants.RESP_FILE);
    }

    /**
     * Returns true if the -stage argument is present in the command line
     * 
     * @return true if the -stage argument is present in the command line
     */
    public boolean checkArgStage()
    {
        return m_keyTokens.contains(CLSyntax.STR_STAGE);
    }

    /**
     * Returns the value for the stage flag
     * 
     * @return the value for the stage flag
     */
    public String getStageID()
    {
        // getStageID and getCompID return the same token; checkArgStage or checkArgComp tells
        // whether it names a stage or a component.
        return getStageCompID();
    }

    /**
     * Returns true if the -pre argument is present in the command line
     * 
     * @return true if the -pre argument is present in the command line
     */
    public boolean checkArgPre()
    {
        return m_keyTokens.contains(CLSyntax.STR_PRE);
    }

    /**
     * Returns true if the -post argument is present in the command line
     * 
     * @return true if the -post argument is present in the command line
     */
    public boolean checkArgPost()
    {
        return m_keyTokens.contains(CLSyntax.STR_POST);
    }

    /**
     * Returns true if the -comp argument is present in the command line
     * 
     * @return true if the -comp argument is present in the command line
     */
    public boolean checkArgComp()
    {
        return m_keyTokens.contains(CLSyntax.STR_COMPONENT);
    }

    /**
     * Returns true when server flag is set for DNS server configuration component test
     * 
     * @return true for server, false for client
     */
    public boolean checkArgServer()
    {
        // Boolean.parseBoolean returns false for null and for any value other than "true" in any
        // case. An unset variable therefore reads as false here and in the other flag checks.
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.DNS_SERVER));
    }

    /**
     * Returns true when client flag is set for DNS server configuration component test
     * 
     * @return true for client, false for server
     */
    public boolean checkArgClient()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.DNS_CLIENT));
    }

    /**
     * Returns true when lastnode flag is set for DNS server configuration component test
     * 
     * @return true for last node, false for remote node
     */
    public boolean checkArgLastClient()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.LAST_CLIENT));
    }

    /**
     * Returns true when the pre-crsinst flag is set for GNS sanity component test
     * 
     * @return true for pre-crsinst check, false for else
     */
    public boolean checkArgGnsPreCrsinst()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.COMP_GNS_PRE));
    }

    /**
     * Returns true when the post-crsinst flag is set for GNS sanity component test
     * 
     * @return true for post-crsinst check, false for else
     */
    public boolean checkArgGnsPostCrsinst()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.COMP_GNS_POST));
    }

    /**
     * Returns true if the -allsoftware argument is present in the command line
     * 
     * @return true if the -allsoftware argument is present in the command line
     */
    public boolean checkArgAllSoftware()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.ALL_FILES));
    }

    /**
     * Returns the value for the comp flag
     * 
     * @return the value for the comp flag
     */
    public String getCompID()
    {
        return getStageCompID();
    }

    /**
     * Returns the id / value for -stage / -comp
     * 
     * @return the id / value for -stage / -comp
     */
    private String getStageCompID()
    {
        String id = null;

        if (m_keyTokens != null && m_keyTokens.size() > 0)
        {
            // The id is the last token of the command key, e.g. "c" for a key "a.b.c". It is null
            // while no command has been matched.
            id = m_keyTokens.get(m_keyTokens.size() - 1);
        }

        return id;
    }

    /**
     * Returns true if the -verbose argument is present in the command line
     * 
     * @return true if the -verbose argument is present in the command line
     */
    public boolean checkArgVerbose()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.VERBOSE_FLAG));
    }

    /**
     * Returns true if the -old argument is present in the command line
     * 
     * @return true if the -old argument is present in the command line
     */
    public static boolean checkArgOldFormat()
    {
        // Static because it reads only CVUVariables and needs no instance.
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.OLDFORMAT_FLAG));
    }

    /**
     * Returns true if the -fmt argument is present in the command line
     * 
     * @return true if the -fmt argument is present in the command line
     */
    public boolean checkArgFormat()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.FORMAT_FLAG));
    }

    /**
     * Returns true if the -deviations argument is present in the command line
     * 
     * @return true if the -deviations argument is present in the command line
     */
    public boolean checkArgDeviations()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_DEVIATIONS));
    }

    /**
     * Returns true if the -html argument is present in the command line
     * 
     * @return true if the -html argument is present in the command line
     */
    public boolean checkArgHTML()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_HTML));
    }

    /**
     * Returns true if the -bestpractice argument is present in the command line
     * 
     * @return true if the -bestpractice argument is present in the command line
     */
    public boolean checkArgBestPractice()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.BESTPRACTICE));
    }

    /**
     * Returns true if the -mandatory argument is present in the command line
     * 
     * @return true if the -mandatory argument is present in the command line
     */
    public boolean checkArgMandatory()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.MANDATORY));
    }

    /**
     * Returns true if the -displaystatus argument is present in the command line
     * 
     * @return true if the -displaystatus argument is present in the command line
     */
    public boolean checkArgDisplayStatus()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.DISPLAY_STATUS_FLAG));
    }

    /**
     * Returns true if the -giupg argument is present in the command line
     * 
     * @return true if the -giupg argument is present in the command line
     */
    public boolean checkArgGIUpgrade()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.GI_UPGRADE_FLAG));
    }

    /**
     * Returns true if the -sshonly flag is present in command line
     * 
     * @return true if sshonly;false otherwise
     */
    public boolean checkArgSshonly()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.SSH_ONLY));
    }

    /**
     * Returns true if the -patchonly flag is present in command line
     * 
     * @return true if patchonly;false otherwise
     */
    public boolean checkArgPatchonly()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.PATCH_ONLY_FLAG));
    }

    /**
     * Returns true if the -noctss flag is present in the command line.
     * 
     * @return true if NO_CTSS; false otherwise.
     */
    public boolean checkArgNoCtss()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.NO_CTSS));
    }

    /**
     * Returns true if the -summary argument is present in the command line
     * 
     * @return true if the -summary argument is present in the command line
     */
    public boolean checkArgSummary()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.SUMMARY_FLAG));
    }

    /**
     * Returns true if the -diag argument is present in the command line
     * 
     * @return true if the -diag argument is present in the command line
     */
    public boolean checkArgDiag()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.DIAG_FLAG));
    }

    /**
     * Returns the value of the cfsoh flag
     * 
     * @return the value of the cfsoh flag
     */
    public boolean checkArgCfsOh()
    {
        return b_CfsOh;
    }

    /**
     * Returns true if the -asm argument is present in the command line
     * 
     * @return true if the -asm argument is present in the command line
     */
    public boolean checkASM()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.ASM_FLAG));
    }

    /**
     * Returns true if the -bigcluster argument is present in the command line
     * 
     * @return true if the -bigcluster argument is present in the command line
     */
    public boolean checkFlex()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.BIG_CLUSTER_FLAG));
    }

    /**
     * Returns true if the USM flag is present in the flags table
     * 
     * @return true if the USM flag is present in the flags table
     */
    public boolean checkUSM()
    {
        return m_flagsHash.containsKey(CLSyntax.STR_USMFLAG);
    }

    /**
     * Returns true if the -fixup argument is present in the command line
     * 
     * @return true if the -fixup argument is present in the command line
     */
    public boolean checkArgFixup()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.FIXUP_GEN));
    }

    /**
     * Returns true if the -fixupnoexec argument is present in the command line
     * 
     * @return true if the -fixupnoexec argument is present in the command line
     */
    public boolean checkArgFixupNoExecute()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.FIXUP_NO_EXEC));
    }

    /**
     * Returns true if the -save argument is present in the command line
     * 
     * @return true if the -save argument is present in the command line
     */
    public boolean checkArgSave()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.HEALTH_CHECK_SAVE));
    }

    /**
     * Returns true if the -rolling argument is present in the command line
     * 
     * @return true if the -rolling argument is present in the command line
     */
    public boolean checkArgRolling()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.ISROLLING));
    }

    /**
     * Returns true if the upgrade option is present in the command line
     * 
     * @return true if the upgrade option is present in the command line
     */
    public boolean checkArgUpgrade()
    {
        return Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.UPGRADE));
    }

    /**
     * Returns true if the -domain argument is specified. Else false
     * 
     * @return true if the -domain argument is specified. Else false
     */
    public boolean isGNSDomainSpecified()
    {
        return CVUVariables.getValue(CVUVariableConstants.GNS_SUB_DOMAIN) != null;
    }

    /**
     * returns true if gnsclientdata argument is specified. Else false
     * 
     * @return returns true if gnsclientdata argument is specified. Else false
     */
    public boolean isGNSClientDataSpecified()
    {
        return CVUVariables.getValue(CVUVariableConstants.GNS_CLIENT_DATA_FILE) != null;
    }

    /**
     * Checks to see if <code>-servicepwd</code> parameter is specified or not. Returns true if the switch is specified
     * in the command line, false otherwise
     * 
     * @return true if <code>-servicepwd</code> parameter is specified; false otherwise
     */
    public boolean isServicePwdSpecified()
    {
        return CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_PASSWORD) != null;
    }

    /**
     * Checks to see if <code>-serviceusr</code> parameter is specified or not. Returns true if the switch is specified
     * in the command line, false otherwise
     * 
     * @return true if <code>-serviceusr</code> parameter is specified; false otherwise
     */
    public boolean isServiceUserSpecified()
    {
        return CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_USERNAME) != null;
    }

    /**
     * Gets the value of the <code>servicepwd</code> parameter
     * 
     * @return the value of the <code>servicepwd</code> parameter
     */
    public String getServiceUserPassword()
    {
        return CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_PASSWORD);
    }

    /**
     * Returns the name of the log file.
     * 
     * @return String which contains the name of log file
     */
    public String getLogFileName()
    {
        // A fixed name, independent of the command-line arguments.
        return "cvu.log";
    }

    /**
     * Splits the given argument value on the DELIMETER parameter. This function is used in case of argument values
     * that supply multiple elements, such as X,Y and Z, so that the verification tasks can acquire multi-part
     * arguments passed to CVU.
     * 
     * @param arg the argument value to split
     * @return An array of strings split from the argument, or null if the argument is null
     */
    public String[] getMultiPartArgVal(String arg)
    {
        Trace.out("Retrieving argument of type = " + arg);
        // String.split treats CLSyntax.DELIMETER as a regular expression and drops trailing empty
        // strings, so a trailing delimiter adds no empty element.
        if (arg != null)
            return arg.split(CLSyntax.DELIMETER);
        return null;
    }

    public boolean isNodeAdd()
    {
        // All three tokens must be in the key; pre and stage alone do not make a node-add check.
        if (m_keyTokens == null)
            return false;
        else
            return m_keyTokens.contains(CLSyntax.STR_PRE) && m_keyTokens.contains(CLSyntax.STR_STAGE)
                    && m_keyTokens.contains(CLSyntax.STR_NODEADD);
    }

    /**
     * Generates and returns a string representation of the ParamManager object, displays command-line args and basic
     * object attributes.
     * 
     * @return the string representation of th ParamManager object
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("Command line arguments: " + LSEP);
        for (int i = 0; i < m_cmdLineArgList.length; i++)
        {
            sb.append(m_cmdLineArgList[i] + " ");
        }
        sb.append(LSEP + "ParamManager object contains:" + LSEP);
        sb.append(LSEP + "\tcheckArgStage returns: " + checkArgStage());
        sb.append(LSEP + "\tcheckArgComp returns: " + checkArgComp());
        sb.append(LSEP + "\tcheckArgPre returns: " + checkArgPre());
        sb.append(LSEP + "\tcheckArgPost returns: " + checkArgPost());
        sb.append(LSEP + "\t CVU variables discovered: " + (this.matchedCommand != null ? this.matchedCommand.getDiscoveredSymbols() : "<EMPTY>"));
        return sb.toString();
    }

    /*
     * Returns the name of the first admin privilege operation whose CVU variable is set to true, or null if none is
     */
    public String getAdminPrivOperation()
    {
        boolean operationUE = Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.OPERATION_UE));

        boolean operationCI = Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.OPERATION_CI));

        boolean operationDI = Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.OPERATION_DI));

        boolean operationDC = Boolean.parseBoolean(CVUVariables.getValue(CVUVariableConstants.OPERATION_DC));

        // Checked in fixed order: when several are true, user_equiv wins, then crs_inst, then
        // db_inst, then db_config.
        if (operationUE)
            return "user_equiv";
        if (operationCI)
            return "crs_inst";
        if (operationDI)
            return "db_inst";
        if (operationDC)
            return "db_config";
        else
            return null;
    }
}
