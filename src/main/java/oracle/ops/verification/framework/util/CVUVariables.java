/*
 * Keeps one process-wide registry of named variables: definitions come from a release-specific XML
 * file, and values are set by callers or computed on demand from the system. Each definition is
 * one CVUVariableData object, filed under its names in four context tables (install UI, response
 * file, command line, root scripts), so a value set under any of its names is seen under all of
 * them. getValue(String) expands %NAME% placeholders, first from key=value files under the
 * configured home and then from the registry. Names not in the registry fall back to
 * CVUVariableConstants, whose values resolveValueForVariable computes and resolve caches. Names
 * known to neither go to a plain string map. initialize parses the XML once, and
 * setReleaseForVariablesXml only takes effect if it runs before that first successful parse.
 */
package oracle.ops.verification.framework.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.cmdtools.CRSCTLUtil;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.common.ODAType;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.ClusterwideCollectionUnavailableException;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.OverallStatus;
import oracle.cluster.verification.VerificationAPIConstants;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.network.NetworkUtility;
import oracle.ops.verification.framework.storage.StorageUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Provides functionality to initialize, modify and query
 * variable definitions and values in CVUVariable data structure.
 */
public class CVUVariables {

    //Holds values of variables that have no associated CVU variable definition.
    protected static Map<String, String> s_variableValueRepos = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Root element of the parsed variables XML, set by parse; it stays null when getRootElement
     * finds no schema or XML file.
     */
    private static Element m_rootElementTaskDef = null;
    /**
     * The SOFTWARE element whose version is "19.0" (or "CURRENT_RELEASE"), kept aside while
     * parsing so its definitions can be loaded when the requested release has no block of its own;
     * the last such element seen wins.
     */
    private static Element m_currentReleaseVarDef = null;

    /**
     * Each table maps a name used in one context to the shared CVUVariableData. Duplicates are
     * rejected only within one table, so the same name could point to different objects in
     * different tables; getCVUVariable's fixed search order then decides which object is used.
     */
    private static Hashtable<String, CVUVariableData> m_InstallUIVariables;
    private static Hashtable<String, CVUVariableData> m_InstallResponseVariables;
    private static Hashtable<String, CVUVariableData> m_CvuCmdVariables;
    private static Hashtable<String, CVUVariableData> m_RootScriptVariables;

    static {
        // Filled in the static block so the tables exist before any lookup, even if the XML is
        // never parsed.
        m_InstallUIVariables = new Hashtable<String, CVUVariableData>();
        m_InstallResponseVariables = new Hashtable<String, CVUVariableData>();
        m_CvuCmdVariables = new Hashtable<String, CVUVariableData>();
        m_RootScriptVariables = new Hashtable<String, CVUVariableData>();
    }

    /**
     * Release whose SOFTWARE block is loaded. It is set by setReleaseForVariablesXml or
     * initialize, and parse resets it to "19.0" when the requested release has no block.
     */
    private static String m_releaseForVariablesXml = null;
    /**
     * Becomes true only when parse returns without throwing, and that includes the case where the
     * XML file is missing and nothing is loaded. After that, neither initialize nor
     * setReleaseForVariablesXml parses again.
     */
    private static boolean m_isVariablesXmlParsed = false;
    /**
     * SOFTWARE blocks whose VERSION attribute equals this value, ignoring case, are loaded
     * whatever the requested release is.
     */
    private static String m_commonVariablesReleaseVal = "ALL";

    /**
     * Expected layout: ROOT, then SOFTWARE elements carrying a VERSION attribute, each holding a
     * VARIABLE_LIST of VARIABLE elements.
     */
    public static final String VARIABLES_ROOT_ELEMENT_TAG = "ROOT";
    public static final String VARIABLES_SOFTWARE_ELEMENT_TAG = "SOFTWARE";
    public static final String VARIABLES_VARIABLE_LIST_ELEMENT_TAG = "VARIABLE_LIST";
    public static final String VARIABLES_VARIABLE_ELEMENT_TAG = "VARIABLE";

    /**
     * VERSION and NAME are read as attributes, not elements. The four context tags are direct
     * children of a VARIABLE, and each carries the NAME under which the variable is filed in the
     * matching table.
     */
    public static final String VARIABLES_VERSION_ELEMENT_TAG = "VERSION";
    public static final String VARIABLES_NAME_ATTRIBUTE_TAG = "NAME";
    public static final String VARIABLES_INSTALL_UI_ELEMENT_TAG = "INSTALL_UI";
    public static final String VARIABLES_INSTALL_RESP_ELEMENT_TAG = "INSTALL_RESP";
    public static final String VARIABLES_CVU_CMD_VAR_ELEMENT_TAG = "CVU_CMD_VAR";
    public static final String VARIABLES_ROOT_SCRIPT_ELEMENT_TAG = "ROOT_SCRIPT";

    /**
     * Path whose existence alone decides IS_DAX_DEVICE_EXISTS; the device is never opened.
     */
    private static final String DAX_DEVICE = "/dev/dax";
    /**
     * Returned for SUPERUSER, and also by resolveEnvVariablesFromCRSConfigFile when the loaded
     * config files do not define SUPERUSER.
     */
    private final static String SUPERUSER_VALUE = "root";

    /**
     * Merged key/value definitions read from the config files under one software home, used to
     * expand placeholders. They are filled at most once per process, from the home given on the
     * first call.
     */
    private static Properties m_crsConfigVariables = new Properties();
    /**
     * Set before the files are read, so a read that throws is not retried and later calls see
     * whatever was loaded up to that point.
     */
    private static boolean m_crsConfigDefsLoaded = false;

    /**
     * The two values EXP_CSS_DISKTIMEOUT chooses between; the second is used when
     * GlobalVerificationContext reports a member cluster.
     */
    private static String CSS_DISK_TIMEOUT_STANDALONE = "200";
    private static String CSS_DISK_TIMEOUT_MC = "400";
    /**
     * Evaluated once at class load; TEMP_AREA uses it to choose between the Unix and the
     * SystemRoot fallback.
     */
    private static boolean m_isUnix = new SystemFactory().CreateSystem().isUnixSystem();

    /**
     * Sets the release to be used to parse the variables.xml file.
     *
     * @param release
     */
    public static void setReleaseForVariablesXml(String release) {
        // Only the first valid release counts, and only until a parse succeeds. If parsing threw,
        // the flag is still false, so a later call can set another release and try again.
        if (VerificationUtil.isStringGood(release)) {
            if (m_isVariablesXmlParsed) {
                Trace.out("The CVUVariables facility has been already initialized for release: " + m_releaseForVariablesXml);
            } else {
                m_releaseForVariablesXml = release;
                initialize();
                Trace.out("Initialize CVUVariables for release : " + release);
            }
        } else {
            Trace.out("The given release string is invalid : " + release);
        }
    }

    /**
     * Sets the variable value using the given name.
     *
     * @param name  Variable name.
     * @param value Variable value.
     */
    public static void setValue(String name, String value) {
        // Lookup order for the name: a registered CVUVariableData first, then a
        // CVUVariableConstants constant of the exact same spelling, then the plain string map for
        // anything else.
        Trace.out("variable name %s", name);

        if (!VerificationUtil.isStringGood(name)) {
            Trace.out("Variable name is not a valid String.");
            return;
        }

        // A null value is not rejected. It clears a registered variable or stores null in the map,
        // and getValue then returns null for it.
        if (value == null) {
            Trace.out("The parameter <value> is null");
        }

        // try to set value on a known CVU variable
        CVUVariableData cvuVar = getCVUVariable(name);
        if (null != cvuVar) {
            cvuVar.setValue(value);
            secureVariableValueTrace("setting CVUVariable", name, value);
        } else {
            try {
                // valueOf is case-sensitive, and the IllegalArgumentException it throws for an
                // unknown name is what routes the value into s_variableValueRepos.
                CVUVariableConstants resolvableVar = CVUVariableConstants.valueOf(name);
                setValue(resolvableVar, value);
            } catch (IllegalArgumentException e) {
                if (s_variableValueRepos.containsKey(name)) {
                    Trace.out("The given variable < " + name + " > has previously been set in the variable repository");
                } else {
                    Trace.out("Unknown Variable Name : " + name + " does not have associated CVU var, adding to variable repository ");
                }
                // Overwrites any earlier value for the name; the containsKey check above only
                // changes the trace message.
                s_variableValueRepos.put(name, value);
                secureVariableValueTrace("setting repos variable", name, value);
            }
        }
    }

    /**
     * Sets the variable value using the given CVUvariableContants.
     *
     * @param variable CVUVariableConstants variable name.
     * @param value    Variable value.
     */
    public static void setValue(CVUVariableConstants variable, String value) {
        if (null != variable) {
            String name = variable.toString();
            Trace.out("CVUVarConstant : %s", name);

            // Same four-table search as setValue(String), keyed by the enum constant's name.
            CVUVariableData cvuVar = getCVUVariable(name);

            // A missing entry is created only for a non-null value, so setting null on an
            // unregistered constant leaves nothing behind. The new object has only a command-line
            // name, so it is filed in m_CvuCmdVariables alone.
            if (cvuVar == null && value != null) { //If no CVU variable exists for this constant, create one.
                try {
                    cvuVar = new CVUVariableData(null, null, name, null);
                    // If registration throws, cvuVar is still non-null locally and receives the
                    // value below, but it is not stored in any table for later lookups.
                    addVariableToContextForNames(cvuVar, m_CvuCmdVariables, cvuVar.getCVUVariableNames());
                } catch (CVUVariablesException e) {
                    Trace.out(e);
                }
            }

            if (cvuVar != null) {
                cvuVar.setValue(value);
                secureVariableValueTrace("setting CVUVariableConstant", name, value);
            } else {
                Trace.out("Unable to set value for variable : " + name);
            }
        } else {
            Trace.out("CVUVariableConstants parameter <variable> is null");
        }
    }

    /**
     * Returns the variable value using the given name.
     *
     * @param variable Variable name.
     * @return Variable value.
     */
    public static String getValue(String variable) {
        String returnValue = null;
        // Null or otherwise not-good names return null without touching any table.
        if (!VerificationUtil.isStringGood(variable)) {
            Trace.out("The given parameter < variable > is not valid");
            return null;
        }
        //Check if there was a pattern like %SOME_VAR%some_text some other text
        Pattern p = Pattern.compile("([^%]*)%([^%]+)%(.*)"); //Pattern is (start)(%...variable...%)(the rest of string)
        // Groups: text before the first %, the name up to the next %, and the rest. Example:
        // "%CRS_HOME%/bin" with CRS_HOME = /u01/grid gives "" + "/u01/grid" + "/bin", and the
        // rescan finds no further pair.
        Matcher m = p.matcher(variable);

        if (m.matches()) { //Case of %var1%...%var2%..other content
            //Get software home - needed in cases of dynamic variables like "$CRS_HOME".
            String softwareHome = null;
            // The home used for config-file expansion prefers the HA home over the CRS home. With
            // neither configured, placeholders are resolved only through the registry.
            if (VerificationUtil.isHAConfigured()) {
                softwareHome = VerificationUtil.getHAHome();
            } else if (VerificationUtil.isCRSConfigured()) {
                softwareHome = VerificationUtil.getCRSHome();
            }

            // Each pass replaces the leftmost placeholder and then rescans the whole new string. A
            // resolved value that itself contains %NAME% is therefore expanded as well.
            while (m.matches()) {
                returnValue = m.group(1);       //get the first string part
                String resolvableVarName = m.group(2);  //get the name part
                if (!VerificationUtil.isStringGood(resolvableVarName)) continue;
                String resolvedValue = null;
                if (VerificationUtil.isStringGood(softwareHome)) {
                    try {
                        // The config files take priority; the registry is asked only when they
                        // give no usable string. An IOException from reading them is traced and
                        // the registry is tried instead.
                        resolvedValue = resolveEnvVariablesFromCRSConfigFile(resolvableVarName, softwareHome);
                    } catch (IOException e) {
                        Trace.out("IGNORED EXCEPTION : %s : %s during processing of variable %s", e.getClass(), e.getMessage(), resolvableVarName);
                        //ignore exception
                    }
                }
                if (!VerificationUtil.isStringGood(resolvedValue)) {
                    resolvedValue = internalGetValue(resolvableVarName);
                }
                // One unresolvable placeholder makes the whole result null, not a partly expanded
                // string.
                if (resolvedValue == null) {
                    returnValue = null;
                    break; //Unable to resolve
                }
                returnValue += resolvedValue;   //Append the name part to the first string
                returnValue += m.group(3);       //Attach the last part of the string
                m = p.matcher(returnValue);      //Check if the rest is also matching the pattern
            }

        } else {
            // Without a %...% pair the string is taken as a single variable name, with no
            // config-file lookup.
            returnValue = internalGetValue(variable);
        }
        // Both the name and the value pass through the password mask before tracing.
        CVUVariables.secureVariableValueTrace("getting variable", variable, returnValue);
        return returnValue;
    }

    /**
     * This is the lower level method to lookup the variable - It does a one time lookup without parsing the
     * value (i.e no substitution of env vars happens)
     *
     * @param variable
     * @return
     */
    private static String internalGetValue(String variable) {
        Trace.out("variable name = " + variable);
        // Order: the registered variable's command-line names tried as enum constants, then the
        // name itself as a constant, and finally the stored value or string map when the name is
        // not a constant.
        CVUVariableData cvuVar = getCVUVariable(variable);
        String returnValue = null;
        try {
            // try LookUp value after convert to CVUVariableConstant from CVUVarName
            if (null != cvuVar) {
                List<String> cvuVariableNames = cvuVar.getCVUVariableNames();
                if (cvuVariableNames != null) {
                    for (String cvuVarName : cvuVariableNames) {
                        try {
                            // The loop stops at the first name that is a valid constant, even if
                            // resolving it returns null. Names that are not constants are skipped
                            // through the inner catch.
                            returnValue = resolveAsCVUVariableConstant(cvuVarName);
                            break; //Break from the loop on getting the first legal CVUVariableConstant
                        } catch (IllegalArgumentException e) {
                            Trace.out("The given cvuVarName < %s > is not a CVUVariableConstant", cvuVarName);
                        }
                    }
                }
            }
            // A null result here, from no registered entry or from a constant that resolved to
            // null, leads to trying the variable's own name as a constant.
            if (null == returnValue) {
                // Attempt lookup in a case where the variable is itself a CVUVariableConstants
                returnValue = resolveAsCVUVariableConstant(variable);
            }
        } catch (IllegalArgumentException e) {
            // Reached only when the variable's own name is not a constant. Example: a name X
            // registered with command-line name Y, neither being a constant, ends here and returns
            // X's stored value.
            Trace.out("The given variable < %s > is not a CVUVariableConstant", variable);
            if (cvuVar != null) {
                returnValue = cvuVar.getValue();
            } else {
                //Add look up for variables that are not resolvable and saved as the repos variables.
                if (s_variableValueRepos.containsKey(variable)) {
                    returnValue = s_variableValueRepos.get(variable);
                } else {
                    Trace.out("The given variable can not be resolved : " + variable);
                }
            }
        }
        return returnValue;
    }

    /**
     * Resolves an given variable as a CVUVariableConstants.
     *
     * @param variable Variable name.
     * @return variable's resolved value.
     * @throws IllegalArgumentException
     */
    private static String resolveAsCVUVariableConstant(String variable) throws IllegalArgumentException {
        // Throws IllegalArgumentException for any name that is not an exact constant name;
        // internalGetValue uses that as its signal to fall back.
        CVUVariableConstants variableEnum = CVUVariableConstants.valueOf(variable);
        return resolve(variableEnum);
    }

    /**
     * Returns the CVUVariable associated with the given name.
     *
     * @param name Variable name.
     * @return CVUVariableData around the variable.
     */
    public static CVUVariableData getCVUVariable(String name) {
        // The first table containing the name wins, in the order install UI, response file,
        // command line, root scripts. A null name returns null.
        Trace.out(1, "variable name : " + name);
        String context = null;
        CVUVariableData retVar = null;

        if (null != name) {
            if (m_InstallUIVariables.containsKey(name)) {
                retVar = m_InstallUIVariables.get(name);
                context = "Install UI";
            } else if (m_InstallResponseVariables.containsKey(name)) {
                retVar = m_InstallResponseVariables.get(name);
                context = "Response file";
            } else if (m_CvuCmdVariables.containsKey(name)) {
                retVar = m_CvuCmdVariables.get(name);
                context = "CVU and Command Line";
            } else if (m_RootScriptVariables.containsKey(name)) {
                retVar = m_RootScriptVariables.get(name);
                context = "Root Scripts";
            } else {
                Trace.out("The variable name : <" + name + "> is not listed");
            }
        } else {
            Trace.out("The parameter <name> is null");
        }
        if (context != null) {
            Trace.out(1, "Variable found in the %s context", context);
        }
        return retVar;
    }

    /**
     * Returns the variable value using the given CVUvariableContants.
     *
     * @param variable CVUVariableConstants variable name.
     * @return Variable value.
     */
    public static String getValue(CVUVariableConstants variable) {
        String retVal = null;
        // Goes straight to resolve: no placeholder expansion and no string-map lookup, so values
        // stored only in s_variableValueRepos are not seen here.
        if (null != variable) {
            retVal = resolve(variable);
            CVUVariables.secureVariableValueTrace("getting CVUVariableConstant", variable.toString(), retVal);
        } else {
            Trace.out("The CVUVariableConstant <variable> is null");
        }
        return retVal;
    }

    /**
     * If variable is associated with an Oracle specific CVUVariable
     * this will modify the forced look up status.
     *
     * @param name  Variable name.
     * @param force Force look up status.
     */
    public static void setForceLookUpForVariable(String name, boolean force) {
        // Only registered variables carry the flag. Setting it makes resolve recompute the value
        // on every call instead of returning the cached one.
        if (VerificationUtil.isStringGood(name)) {
            CVUVariableData modifyCVUVar = getCVUVariable(name);
            if (modifyCVUVar != null) {
                modifyCVUVar.setForceLookUp(force);
                Trace.out("The CVU variable associated with the name : " + name +
                        ", has been updated with the forceLookUp value : " + force);
            } else {
                Trace.out("There is NO CVU variable associated with the given name : " + name);
            }
        } else {
            Trace.out("The given name is not a valid String");
        }
    }

    /**
     * Clears the variable value using the given variable name.
     *
     * @param varName CVUVariableConstants Variable name.
     */
    public static void clear(CVUVariableConstants varName) {
        if (varName != null) {
            clear(varName.toString());
        } else {
            Trace.out("The given variable name is null ");
        }
    }

    /**
     * Clears the variable value using the given variable name.
     *
     * @param name Variable name.
     */
    public static void clear(String name) {
        // A registered variable keeps its entry with a null value, so the next resolve recomputes
        // it. A string-map entry is removed outright. Unregistered enum constants are left as they
        // are.
        if (VerificationUtil.isStringGood(name)) {
            Trace.out("variable = %s", name);
            CVUVariableData clsVar = getCVUVariable(name);
            if (clsVar != null) {
                CVUVariables.secureVariableValueTrace("Clearing value for variable", name, clsVar.getValue());
                clsVar.setValue(null);
            } else {
                if (s_variableValueRepos.containsKey(name)) {
                    CVUVariables.secureVariableValueTrace("Clearing value for variable", name, s_variableValueRepos.get(name));
                    s_variableValueRepos.remove(name);
                } else {
                    Trace.out("The given variable name was not found");
                }
            }
        } else {
            Trace.out("The given variable <name> is not a valid string ");
        }
    }

    /**
     * Trace overload that uses level 5.
     */
    public static void secureVariableValueTrace(final String comment,
                                                final String var, final String val) {
        CVUVariables.secureVariableValueTrace(5, comment, var, val);
    }

    /**
     * Masks only the value, and only when the variable name matches
     * VerificationUtil.PASSWORD_VAR_NAME_PATTERN; the name itself is always traced.
     */
    public static void secureVariableValueTrace(final int traceLevel, final String comment,
                                                final String var, final String val) {
        String secureVal = val;
        if (VerificationUtil.PASSWORD_VAR_NAME_PATTERN.matcher(var).matches()) {
            Trace.out("Secured value for variable : " + var);
            secureVal = "*****";
        }
        Trace.out(traceLevel, comment + " : VAR = " + var + " VAL = " + secureVal);
    }

    /**
     * Resolves the given variable (like $ORA_ASM_HOME) from the CRS configuration files
     *
     * @param variable     The variable to get resolved such as $ORA_ASM_HOME
     * @param haOrCrsHome  One of HA_HOME or CRS_HOME.
     * @return The value of the given system variable or null if unable to resolve.
     */
    public static String resolveEnvVariablesFromCRSConfigFile(String variable, String haOrCrsHome) throws IOException {

        if (!VerificationUtil.isStringGood(variable)) {
            return null;
        }
        Trace.out("Resolving variable " + variable + " from CRS config files");

        // The definitions load once, from whichever home the first caller passes; later calls with
        // a different home reuse them.
        if (!m_crsConfigDefsLoaded) {
            loadCRSConfigDefs(haOrCrsHome);
        }

        // Exact key match against keys as load stored them. Example: a line "A = b" is stored
        // under "A " with a trailing space, so asking for "A" finds nothing.
        Object returnValueObject = m_crsConfigVariables.get(variable);

        if (returnValueObject == null) {

            // SUPERUSER is the only name with a built-in fallback; any other missing name returns
            // null straight away.
            if ("SUPERUSER".equals(variable)) {
                returnValueObject = SUPERUSER_VALUE;
            } else {
                Trace.out("Could not resolve the varialbe " + variable + " from the CRS config files");
                return null;
            }
        }
        String returnValue = String.valueOf(returnValueObject);
        try {

            // Groups: text before the first $, a name running up to the next / or $, and the rest.
            // Example: "$ORACLE_BASE/diag" with ORACLE_BASE=/u01/base becomes "/u01/base/diag".
            Pattern envVariablePattern = Pattern.compile("([^$]*)\\$([^/$]+)(.*)");
            Matcher m = envVariablePattern.matcher(returnValue);
            if (m.matches()) { //Case of $var1/subDir1/$var2/subDir2/...
                while (m.matches()) { //Case of $var1/subDir1/$var2/subDir2/...
                    returnValue = m.group(1);       //get the first string part
                    String resolvableVar = m.group(2);  //get the name part
                    // Each nested name is expanded by a recursive call against the same loaded
                    // definitions, so chains of references resolve at any depth.
                    String resolvedValue = resolveEnvVariablesFromCRSConfigFile(resolvableVar, haOrCrsHome);

                    // If any nested name cannot be resolved, the whole value becomes null.
                    if (resolvedValue == null) {
                        returnValue = null;
                        break; //Unable to resolve
                    }
                    returnValue += resolvedValue;   //Append the name part to the first string
                    returnValue += m.group(3);       //Attach the last part of the string
                    m = envVariablePattern.matcher(returnValue);      //Check if the rest is also matching the pattern
                }
            }
        } catch (Exception e) {
            Trace.out("IGNORED EXCEPTION : %s : %s during processing of variable %s", e.getClass(), e.getMessage(), (returnValue));
            //ignore exception
        }

        // A null here covers both a nested name that failed and a regex or recursion step that
        // threw into the catch above.
        if (returnValue == null) {  //A nested variable could not be resolved
            Trace.out("Could not expand variable %s", variable);
        } else {
            Trace.out("Variable " + variable + " resolved to value: " + returnValue);
        }
        return returnValue;
    }

    /**
     * Load CRS configuration property files into m_crsConfigVariables
     *
     * @param softwareHome
     * @throws IOException
     */
    private static void loadCRSConfigDefs(String softwareHome) throws IOException {

        // The flag is raised first, so even a missing home directory or an I/O failure marks the
        // definitions as loaded.
        m_crsConfigDefsLoaded = true;
        //First load the full configuration file
        String fileName = softwareHome + File.separator + "crs" + File.separator + "install" + File.separator + "crsconfig_params";
        // The full file is read first. Missing files are skipped quietly, and an IOException from
        // reading propagates to the caller.
        if (new File(fileName).exists()) {
            load(m_crsConfigVariables, fileName);
        }

        //Then load the shortened definition file and overwrite definitions from the full properties file
        fileName = softwareHome + File.separator + "crs" + File.separator + "install" + File.separator + "s_crsconfig_defs";
        // Read second into the same Properties, so its keys replace duplicates from the full file.
        if (new File(fileName).exists()) {
            load(m_crsConfigVariables, fileName);
        }
    }

    /**
     * Reads a simple name=value format, not java.util.Properties syntax: no escapes, continuation
     * lines or ':' separators.
     */
    private static void load(Properties prop, String fileName) throws IOException {
        try (BufferedReader br = new BufferedReader(new FileReader(fileName))) {
            String sCurrentLine = null;
            while ((sCurrentLine = br.readLine()) != null) {
                sCurrentLine = sCurrentLine.trim();
                // Lines are trimmed first, so indented "#" lines also count as comments.
                if (sCurrentLine.startsWith("#") || !VerificationUtil.isStringGood(sCurrentLine)) continue; //Ignore comments or empty strings

                // The name part cannot contain '=', so the split is at the first '='. Example:
                // "A=b=c" stores key "A" with value "b=c". Spaces around '=' are kept in the key
                // and the value.
                Pattern nameValue = Pattern.compile("([^=]*)=(.*)");
                Matcher m = nameValue.matcher(sCurrentLine);
                if (m.matches()) { //Case of a variable in the form of name = value
                    prop.put(m.group(1), m.group(2));
                } else {           //Case of a variable without evaluated value
                    // A line without '=' is stored as a name with an empty value, which callers
                    // treat as defined but empty.
                    prop.put(sCurrentLine, "");
                }
            }
        }
    }

    /**
     * Resolves the value of a CVUVariable.
     *
     * @param variable
     * @return
     */
    private static String resolve(CVUVariableConstants variable) {
        String name = variable.toString();
        String value = null;
        CVUVariableData resolvedCVUVar = getCVUVariable(name);
        // A registered variable returns its cached value unless that value is null or a look-up is
        // forced, either on the data object or on the enum constant.
        if (resolvedCVUVar != null) {

            value = resolvedCVUVar.getValue();

            if ((null == value) || resolvedCVUVar.isLookUpForced() || variable.isLookUpForced()) {
                Trace.out(1, "Current value null : " + (null == value) +
                        ", LookUp is Forced : " +
                        (resolvedCVUVar.isLookUpForced() ? true : variable.isLookUpForced()) +
                        ", try to resolve variable: " + name);

                // The freshly computed value is returned even when it is not a good string, while
                // the cache keeps the older value for the next unforced call.
                value = resolveValueForVariable(variable);
                // only update the cached variable if resolvation succeeded to get a good string
                if (VerificationUtil.isStringGood(value)) {
                    resolvedCVUVar.setValue(value);
                } else {
                    Trace.out("Resolution failed, cached value is left untouched for variable : " + variable);
                }
            } else {
                Trace.out(1, "ForcedLookUp not enabled for variable:" + variable);
            }
        } else {
            // try to resolve and then set the value
            value = resolveValueForVariable(variable);
            // An unregistered constant is registered through setValue(CVUVariableConstants,
            // String) only when resolution gives a good string, so failed lookups are retried on
            // later calls.
            if (VerificationUtil.isStringGood(value)) {
                setValue(variable, value);
            }
        }

        return value;
    }

    /**
     * Resolves the value of a CVUVariableConstant.
     *
     * @param variable CVUVariableConstants variable name.
     * @return Resolved value of variable.
     */
    private static String resolveValueForVariable(CVUVariableConstants variable) {
        // Computes each constant's value from the live system without reading any cache. Several
        // cases call getValue for other constants, which goes through resolve and caches those
        // inputs. Constants with no case here go to sVerificationUtil.resolve.
        String name = variable.toString();
        Trace.out(1, "variable = " + name);
        boolean conditionResult = false;
        String value = null;
        String[] nodeList = null;
        String nodeStr = null;
        Result result = null;
        ResultSet resultSet = null;
        // Computed once, before the switch, for the cases that work on the local node only.
        String localNode = VerificationUtil.getLocalNode();
        switch (variable) {
            case ASM_ADMIN_GROUP:
            case ASM_DBA_GROUP:
            case OSDBA_ASM_GROUP:
            // The ASM group values come from the ASM_HOME value, which may itself be computed by
            // the ASM_HOME case below. If no home is known, the value stays null.
            case ASM_OPER_GROUP: {
                try {
                    String asmHome = getValue(CVUVariableConstants.ASM_HOME);
                    if (VerificationUtil.isStringGood(asmHome)) {
                        switch (variable) {
                            case ASM_ADMIN_GROUP:
                                value = VerificationUtil.getASMAdminGroup(asmHome);
                                break;
                            case ASM_DBA_GROUP:
                            case OSDBA_ASM_GROUP:
                                value = VerificationUtil.getASMDBAGroup(asmHome);
                                break;
                            case ASM_OPER_GROUP:
                                value = VerificationUtil.getASMOPERGroup(asmHome);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Trace.out("ASM home could not be retrieved.");
                    }
                } catch (CVUException ce) {
                    Trace.out(ce.getMessage());
                }
                break;
            }
            case OSASM_GROUP:
            case OSOPER_GROUP:
            case OSDBA_GROUP:
            case OSBACKUPDBA_GROUP:
            case OSDGDBA_GROUP:
            case OSKMDBA_GROUP:
            // The OS group values are read from the home in ORACLE_HOME; a CVUException is traced
            // and leaves the value null.
            case OSRACDBA_GROUP: {
                try {
                    result = new Result(localNode);
                    String osdbaToolHome = getValue(CVUVariableConstants.ORACLE_HOME);

                    if (VerificationUtil.isStringGood(osdbaToolHome)) {
                        switch (variable) {
                            case OSASM_GROUP:
                                value = VerificationUtil.getOSAsmGroup(osdbaToolHome);
                                break;
                            case OSOPER_GROUP:
                                value = VerificationUtil.getOSOPERGroup(osdbaToolHome);
                                break;
                            case OSDBA_GROUP:
                                value = VerificationUtil.getOSDBAGroup(osdbaToolHome);
                                break;
                            case OSBACKUPDBA_GROUP:
                                value = VerificationUtil.getOSBACKUPDBAGroup(osdbaToolHome);
                                break;
                            case OSDGDBA_GROUP:
                                value = VerificationUtil.getOSDGDBAGroup(osdbaToolHome);
                                break;
                            case OSKMDBA_GROUP:
                                value = VerificationUtil.getOSKMDBAGroup(osdbaToolHome);
                                break;
                            case OSRACDBA_GROUP:
                                value = VerificationUtil.getOSRACDBAGroup(osdbaToolHome);
                                break;
                            default:
                                break;
                        }
                    } else {
                        Trace.out("OSDBA home could not be retrieved.");
                    }
                } catch (CVUException ce) {
                    Trace.out(ce.getMessage());
                }
                break;
            }
            case LOCAL_NODE_NAME: {
                value = VerificationUtil.getLocalNode();
                break;
            }
            case INTERCONNECT_LIST: {
                resultSet = new ResultSet();
                value = NetworkUtility.getConfiguredNetworksAsInterConnectList(resultSet);
                break;
            }
            case PVT_NETWORKS_LIST: {
                value = NetworkUtility.getPrivateNetworkListVarString(true);
                break;
            }
            case PVT_NETWORK_COUNT: {
                // Built from PVT_NETWORKS_LIST, so it follows that variable's cached value.
                // Example: a list that string2strArr splits into two entries gives "2"; a blank
                // list leaves the value null.
                String privateNetworkCommandSeparatedList = getValue(CVUVariableConstants.PVT_NETWORKS_LIST);
                if (VerificationUtil.isStringGood(privateNetworkCommandSeparatedList)) {
                    int count = VerificationUtil.string2strArr(privateNetworkCommandSeparatedList).length;
                    value = Integer.toString(count);
                }
                break;
            }
            case IPV6_PVT_NETWORK: {
                resultSet = new ResultSet();
                value = Boolean.toString(NetworkUtility.isIPV6PrivateNetwork(resultSet));
                break;
            }
            case MEMBER_CLUSTER: {
                value = Boolean.toString(GlobalVerificationContext.getInstance().isMemberCluster());
                break;
            }
            // Starts at the standalone value and switches only when a member cluster is reported.
            case EXP_CSS_DISKTIMEOUT: {
                value = CSS_DISK_TIMEOUT_STANDALONE;
                if (GlobalVerificationContext.getInstance().isMemberCluster()) {
                    value = CSS_DISK_TIMEOUT_MC;
                }
                break;
            }
            case OS_TYPE: {
                value = VerificationUtil.getSupportedOSPlatform().toString();
                break;
            }
            // Falls back to the HA home whenever the CRS home is not configured, even if the HA
            // home is not configured either.
            case CONFIGURED_CRS_HOME: {
                value = VerificationUtil.isCRSConfigured() ? VerificationUtil.getCRSHome() : VerificationUtil.getHAHome();
                break;
            }
            case GI_ORACLE_BASE: {
                ClusterwareInfo cwi = new ClusterwareInfo();
                Version curVer = new Version();
                try {
                    value = cwi.getCRSHomeOracleBase(curVer);
                } catch (InstallException ie) {
                    Trace.out("Caught InstallException - Failed to get the CRS HOME  oracle base location. Error is " + ie.getMessage());
                }
                break;
            }
            // Both constants read the same system property; null if it is not set.
            case CVU_AFD_OB:
            case OUI_TEMP_OB: {
                value = System.getProperty(VerificationAPIConstants.VAR_OUI_TEMP_OB);
                break;
            }
            case SIHA_HOME: {
                value = VerificationUtil.getHAHome();
                break;
            }
            case ASM_HOME: {
                Version curVer = null;
                // HA is checked before CRS. If neither is configured, the value and version stay
                // null and the CRS/HA home path is used as it is.
                if (VerificationUtil.isHAConfigured()) {
                    value = getValue(CVUVariableConstants.SIHA_HOME);
                    curVer = VerificationUtil.getSIHAReleaseVersionObj();
                } else if (VerificationUtil.isCRSConfigured()) {
                    value = getValue(CVUVariableConstants.CONFIGURED_CRS_HOME);
                    curVer = VerificationUtil.getCRSActiveVersionObj();
                }
                // Only when Version.isPre112 holds is the home looked up through CVUHelperUtil
                // instead of reusing the CRS or HA home.
                if (curVer != null && Version.isPre112(curVer)) {
                    Trace.out("Source home CRS version is pre 11.2, retrieving the ASM home using CVU helper");
                    result = new Result(localNode);
                    value = CVUHelperUtil.getASMhome(result);
                } else {
                    Trace.out("Returning CRS/HA home as ASM home");
                }
                break;
            }
            // The CRS branch stringifies the software version object; the SIHA branch uses the
            // SIHA release version.
            case GRID_SOFTWARE_VERSION: {
                if (VerificationUtil.isCRSConfigured()) {
                    value = String.valueOf(VerificationUtil.getCRSSoftwareVersionObj());
                } else {
                    //For a SIHA configuration the SIHA release version is used
                    value = String.valueOf(VerificationUtil.getSIHAReleaseVersion(true));
                }
                break;
            }
            case GRID_RELEASE_VERSION: {
                if (VerificationUtil.isCRSConfigured()) {
                    value = VerificationUtil.getCRSReleaseVersion(localNode);
                } else {
                    value = String.valueOf(VerificationUtil.getSIHAReleaseVersion(true));
                }
                break;
            }
            case GRID_ACTIVE_VERSION: {
                value = VerificationUtil.getCRSActiveVersion(true);
                break;
            }
            case SRC_HOME_RELEASE_VERSION: {
                // The source version comes from the oracle_install_crs_configuredCRSHome home. The
                // home is read before the branch, even when the SIHA branch does not use it.
                String crsHome = getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome);
                if (VerificationUtil.isCRSConfigured()) {
                    value = VerificationUtil.getCRSReleaseVersion(crsHome, localNode);
                } else {
                    value = String.valueOf(VerificationUtil.getSIHAReleaseVersion(true));
                }
                break;
            }
            case DEST_HOME_RELEASE_VERSION: {
                // Same as the source case, but DEST uses the CRS_HOME value.
                String crsHome = getValue(CVUVariableConstants.CRS_HOME);
                if (VerificationUtil.isCRSConfigured()) {
                    value = VerificationUtil.getCRSReleaseVersion(crsHome, localNode);
                } else {
                    value = String.valueOf(VerificationUtil.getSIHAReleaseVersion(true));
                }
                break;
            }

            case SRC_RAC_HOME_VERSION: {
                String oracleHome = getValue(CVUVariableConstants.SRC_RAC_HOME);
                try {
                    // Without an active CRS version the value stays null. A DBUtilsException is
                    // traced and also leaves null.
                    Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                    if (null != crsActiveVersion) {
                        value = new DBUtils(crsActiveVersion).getDBVersionString(oracleHome);
                    }
                } catch (DBUtilsException e) {
                    Trace.out("Following exception ignored while determinig the version of oracle home %s as part of evaluating variable %s",
                            oracleHome, VerificationAPIConstants.VAR_SRC_RAC_HOME_VERSION);
                    Trace.out("IGNORED: %s : %s", e.getClass(), e.getMessage());
                }
                break;
            }
            case DEST_RAC_HOME_VERSION: {
                String oracleHome = getValue(CVUVariableConstants.RAC_HOME);
                try {
                    Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                    if (null != crsActiveVersion) {
                        value = new DBUtils(crsActiveVersion).getDBVersionString(oracleHome);
                    }
                } catch (DBUtilsException e) {
                    Trace.out("Following exception ignored while determing the version of oracle home %s as part of evaluating variable %s",
                            oracleHome, VerificationAPIConstants.VAR_DEST_RAC_HOME_VERSION);
                    Trace.out("IGNORED: %s : %s", e.getClass(), e.getMessage());
                }
                break;
            }

            case RAC_VERSION: {
                String racHome = getValue(CVUVariableConstants.CV_RAC_HOME);
                // Skipped entirely when CV_RAC_HOME is blank. Unlike the SRC/DEST cases, this uses
                // getDBVersion stringified instead of getDBVersionString.
                if (VerificationUtil.isStringGood(racHome)) {
                    try {
                        Version crsActiveVersion = VerificationUtil.getCRSActiveVersionObj();
                        if (null != crsActiveVersion) {
                            value = String.valueOf(new DBUtils(crsActiveVersion).getDBVersion(racHome));
                        }
                    } catch (DBUtilsException e) {
                        Trace.out("Following exception ignored while determing the version of RAC home %s as part of evaluating variable %s",
                                racHome, VerificationAPIConstants.VAR_RAC_VERSION);
                        Trace.out(e.getClass() + ": " + e.getMessage());
                    }
                }
                break;
            }
            case TEMP_AREA: {
                // TMP wins when set; then /tmp on Unix; otherwise SystemRoot plus "Temp", for
                // example C:\Windows gives C:\Windows\Temp. With no SystemRoot either, the value
                // stays null.
                value = VerificationUtil.getEnv("TMP");
                if (!VerificationUtil.isStringGood(value)) {
                    if (m_isUnix) {
                        value = "/tmp";
                    } else {
                        String systemRoot = VerificationUtil.getEnv("SystemRoot");
                        if (VerificationUtil.isStringGood(systemRoot)) {
                            value = systemRoot + File.separator + "Temp";
                        }
                    }
                }
                break;
            }
            case VIRTUAL_ENVIRONMENT: {
                conditionResult = VerificationUtil.isVirtualEnvironment();
                value = Boolean.toString(conditionResult);
                break;
            }
            // A fixed string returned as it is; nothing on the system is queried.
            case CVUQDISK_VERSION: {
                value = "1.0.10-1";
                break;
            }
            // Only looked up when the CRS is configured. An empty disk list or a
            // CmdToolUtilException leaves the value null.
            case QUORUM_DISKS: {
                if (VerificationUtil.isCRSConfigured()) {
                    try {
                        List<String> quorumDiskList = new ASMDiskGroupsUtil().getASMQuorumGroupDisks();
                        if (!quorumDiskList.isEmpty()) {
                            value = VerificationUtil.strList2List(quorumDiskList);
                        }
                    } catch (CmdToolUtilException e) {
                        Trace.out("CmdToolUtilException while an attempt to get quorum disks list. Error is:" + e.getMessage());
                    }
                }
                break;
            }
            case INSTALL_USER: {
                value = System.getProperty("user.name");
                break;
            }
            case SUPERUSER: {
                value = SUPERUSER_VALUE;
                break;
            }
            case KERNEL_VER: {
                GlobalExecution globalExec = new GlobalExecution();
                resultSet = new ResultSet();
                // The check runs on the local node alone, with an empty second argument. A status
                // of 1 takes the first result info entry; any other status leaves null.
                globalExec.checkKernelVersion(new String[]{localNode}, "", resultSet);
                result = resultSet.getResult(localNode);
                if (result.getStatus() == 1) {
                    value = result.getResultInfoSet().elementAt(0).toString();
                }
                break;
            }
            case DB_SERVICE_COUNT: {
                // "-1" stays the answer unless the collection succeeds and a cluster-wide value is
                // available.
                value = "-1";
                CollectionResultSet<Integer> rs = CVUHelperUtil.getDBServiceCount();
                if (rs.getOverallStatus().equals(OverallStatus.SUCCESSFUL)) {
                    try {
                        value = String.valueOf(rs.getCollectedClusterwideValue());
                    } catch (ClusterwideCollectionUnavailableException e) {
                        Trace.out("Encountered exception %s : %s", e.getClass(), e.getMessage());
                    }
                }
                break;
            }
            case INVENTORY_GROUP: {
                value = VerificationUtil.getOraInventoryGroup();
                Trace.out("OraInventory group retrieved is = >" + value + "<");
                break;
            }
            case CRS_RESOURCE_OWNERS: {
                resultSet = new ResultSet();

                List<String> crsResOwnersList = VerificationUtil.getCRSResourceOwners(resultSet);
                // Collecting into a set removes duplicate owners. HashSet order is unspecified, so
                // the joined string's order is not fixed.
                Set<String> crsResOwners = new HashSet<String>();

                if (crsResOwnersList != null && !crsResOwnersList.isEmpty()) {
                    crsResOwners.addAll(crsResOwnersList);
                }

                if (!crsResOwners.isEmpty()) {
                    value = VerificationUtil.strCollection2String(crsResOwners);
                    Trace.out("CRS Resource owners retrieved are = >" + value + "<");
                } else {
                    // An empty owner set leaves the value null. It is logged as an error only when
                    // the ResultSet records a failure, and otherwise just traced.
                    if (resultSet.anyFailure()) {
                        VerificationUtil.traceAndLogError("CRS Resource owners could not be retrieved. Error is :" +
                                VerificationUtil.errorCollection2String(resultSet.getErrors()));
                    } else {
                        Trace.out("No CRS Resource owners found.");
                    }
                }
                break;
            }
            case CRS_USER: {
                result = new Result(localNode);
                value = VerificationUtil.getCRSUser(localNode, result, false);
                Trace.out("CRS User retrieved = >" + value + "<");
                break;
            }
            case CRS_USER_GROUP: {
                result = new Result(localNode);
                value = VerificationUtil.getCRSUserGroup(localNode, result);
                Trace.out("CRS User's Group retrieved = >" + value + "<");
                break;
            }
            case CRS_CONFIG:
            case CRS: {
                conditionResult = VerificationUtil.isCRSConfigured();
                value = Boolean.toString(conditionResult);
                break;
            }
            case HA_CONFIG:
            case HA: {
                conditionResult = VerificationUtil.isHAConfigured();
                value = Boolean.toString(conditionResult);
                break;
            }
            case ASM_RUNNING: {
                String[] nodes;
                try {
                    // Without a static node list, only the local node is checked for a running
                    // ASM.
                    nodes = VerificationUtil.getStaticNodelist();
                } catch (NodelistNotFoundException e) {
                    Trace.out(e);
                    nodes = new String[]{localNode};
                }
                conditionResult = VerificationUtil.isASMRunningOnAnyNode(nodes);
                value = Boolean.toString(conditionResult);
                break;
            }
            case AFD_LIB_FILE_NAME: {
                value = ASMUtils.getAFDLibFileName();
                break;
            }
            case AFD_DRV_NAME: {
                value = ASMUtils.getAFDDriverName();
                break;
            }
            case AFD_CONF_FILE_PATH: {
                value = ASMUtils.getAFDConfFilePath();
                break;
            }
            // Returns the configure_afd value; "default" becomes TRUE
            // when AFD is supported on this system
            case ENABLE_AFD_CHECKS: {
                String confAFD = getValue(CVUVariableConstants.CONFIGURE_AFD);
                // A blank CONFIGURE_AFD value leaves the result null.
                if (!VerificationUtil.isStringGood(confAFD)) {
                    break;
                }

                value = confAFD;
                // Any value other than "default" (ignoring case) is returned unchanged. "default"
                // becomes "TRUE" only when AFD is supported, and otherwise stays "default", also
                // when the support check throws.
                if (!confAFD.equalsIgnoreCase("default")) {
                    break;
                }

                boolean isAFDSupported = false;
                try {
                    if (StorageUtil.isAFDSupported()) {
                        value = "TRUE";
                    }
                } catch (CmdToolUtilException ctue) {
                    Trace.out("Caught CmdToolUtilException. Ignorings Error " + ctue.getMessage());
                }
                break;
            }

            // true exactly when the returned Result has status 1.
            case USE_DNFS: {
                result = VerificationUtil.isDNFSPathInUse();
                conditionResult = (1 == result.getStatus());
                value = Boolean.toString(conditionResult);
                break;
            }
            case USE_IPMI: {
                try {
                    CRSCTLUtil crsctlUtil = new CRSCTLUtil(VerificationUtil.getCRSHome());
                    // Gives upper-case "TRUE"/"FALSE" rather than Boolean.toString's lower case; a
                    // CmdToolUtilException leaves null.
                    value = crsctlUtil.isIPMIConfigured() ? "TRUE" : "FALSE";
                } catch (CmdToolUtilException cte) {
                    VerificationUtil.traceAndLogError("Exception while attempting to determine IPMI configuration, CmdToolUtilException :" +
                            cte.getMessage());
                }
                break;
            }
            case RELEASE: {
                value = VerificationUtil.getConfiguredValue("CV_ORACLE_RELEASE", false);
                // Uses the configured CV_ORACLE_RELEASE when present, otherwise "19.0", the same
                // default initialize and parse use.
                if(!VerificationUtil.isStringGood(value)){
                     value = "19.0";
                }
                break;
            }
            // Upper-cased, so the value is "TRUE" or "FALSE".
            case IS_DAX_DEVICE_EXISTS: {
                File daxDev = new File(DAX_DEVICE);
                value = Boolean.toString(daxDev.exists()).toUpperCase();
                break;
            }
            case RAC_USER: {
                String dbHomePath = getValue(CVUVariableConstants.ORACLE_HOME);
                boolean hasValidNodeList = false;
                // The home owner is used only if the ORACLE_HOME path exists locally, the lookup
                // status is 1 and the trimmed user is non-empty. Otherwise INSTALL_USER, the JVM's
                // user.name, is used.
                if (VerificationUtil.isStringGood(dbHomePath)) {
                    File dbHome = new File(dbHomePath);
                    if (dbHome.exists()) {
                        Result nodeRslt = new Result(localNode);
                        String dbUser = VerificationUtil.getOracleUser(dbHomePath, localNode, nodeRslt);
                        if (nodeRslt.getStatus() == 1) {
                            if (null != dbUser && dbUser.trim().length() > 0) {
                                hasValidNodeList = true;
                                value = dbUser.trim();
                                Trace.out("db user obtained is " + value);
                            }
                        }
                    }
                }
                if (!hasValidNodeList) {
                    value = getValue(CVUVariableConstants.INSTALL_USER);
                    Trace.out("db user obtained is " + value);
                }
                break;
            }
            case ORACLE_HOME_EXIST_OR_CREATABLE: {
                // Checks NODE_LIST nodes, or only the local node when it is blank. A blank
                // ORACLE_HOME gives "false".
                nodeStr = getValue(CVUVariableConstants.NODE_LIST);
                if (VerificationUtil.isStringGood(nodeStr)) {
                    nodeList = VerificationUtil.string2strArr(nodeStr);
                } else {
                    nodeList = new String[]{localNode};
                }
                String oracleHomePath = getValue(CVUVariableConstants.ORACLE_HOME);
                ResultSet rsltSet = new ResultSet();
                if (VerificationUtil.isStringGood(oracleHomePath)) {
                    // Every node must pass for "true". On success the longest existing parent is
                    // also stored as ORACLE_HOME_EXISTING_PATH, and if none is found the result is
                    // turned back to "false".
                    VerificationUtil.checkPathWriteableCreateable(nodeList, oracleHomePath, rsltSet, true);
                    conditionResult = rsltSet.allSuccess();

                    value = Boolean.toString(conditionResult);
                    if (conditionResult) {
                        String oracleHomeExistingPath = VerificationUtil.getLongestExistingParentPath(nodeList, oracleHomePath, false);
                        if (VerificationUtil.isStringGood(oracleHomeExistingPath)) {
                            CVUVariables.setValue(CVUVariableConstants.ORACLE_HOME_EXISTING_PATH, oracleHomeExistingPath);
                        } else {
                            value = Boolean.toString(false);
                        }
                    }
                } else {
                    value = Boolean.toString(false);
                }
                break;
            }
            // Same procedure as ORACLE_HOME_EXIST_OR_CREATABLE, but for the CRS_HOME path, with
            // CRS_HOME_EXISTING_PATH set as the side effect.
            case CRS_HOME_EXIST_OR_CREATABLE: {
                String[] nodeArr = null;
                String nodeListStr = getValue(CVUVariableConstants.NODE_LIST);
                if (VerificationUtil.isStringGood(nodeListStr)) {
                    nodeArr = VerificationUtil.string2strArr(nodeListStr);
                } else {
                    nodeArr = new String[]{localNode};
                }
                String crsHomePath = getValue(CVUVariableConstants.CRS_HOME);
                ResultSet crsResultSet = new ResultSet();
                if (VerificationUtil.isStringGood(crsHomePath)) {
                    VerificationUtil.checkPathWriteableCreateable(nodeArr, crsHomePath, crsResultSet, true);
                    conditionResult = crsResultSet.allSuccess();

                    value = Boolean.toString(conditionResult);
                    if (conditionResult) {
                        String crsHomeExistingPath = VerificationUtil.getLongestExistingParentPath(nodeArr, crsHomePath, false);
                        if (VerificationUtil.isStringGood(crsHomeExistingPath)) {
                            CVUVariables.setValue(CVUVariableConstants.CRS_HOME_EXISTING_PATH, crsHomeExistingPath);
                        } else {
                            value = Boolean.toString(false);
                        }
                    }
                } else {
                    value = Boolean.toString(false);
                }
                break;
            }
            case ENGINEERED_SYS: {
                conditionResult = VerificationUtil.isEngineeredSystem();
                value = Boolean.toString(conditionResult);
                break;
            }

            case ODA_SYS: {
                conditionResult = VerificationUtil.isODASystem();
                value = Boolean.toString(conditionResult);
                break;
            }
            case ODA_SINGLEIP_SYS: {
                // Returns true if ODASingleIP environment.
                conditionResult = VerificationUtil.isODASingleIPEnv();
                value = Boolean.toString(conditionResult);
                break;
            }
            case ODA_TYPE: {
                value = VerificationUtil.getODAType().toString();
                //strip the "KGFMODATYPE_" part and return just ODA_LITE or ODA_HA for ODA box
                if (null != value && value.startsWith("KGFMODATYPE_")) {
                    value = value.substring("KGFMODATYPE_".length());
                }
                break;
            }
            case ODA_LITE: {
                conditionResult = (ODAType.KGFMODATYPE_ODA_LITE).equals(VerificationUtil.getODAType());
                value = Boolean.toString(conditionResult);
                break;
            }
            case ODA_HA: {
                conditionResult = (ODAType.KGFMODATYPE_ODA_HA).equals(VerificationUtil.getODAType());
                value = Boolean.toString(conditionResult);
                break;
            }
            // BM_LITE and VM_LITE both fall back to VerificationUtil.isODALiteEnv, so both can be
            // true when the type matches neither of them.
            case BM_LITE: {
                //Try both ways (ODA type and ODALiteEnv)
                conditionResult = (ODAType.KGFMODATYPE_BM_LITE).equals(VerificationUtil.getODAType());
                if (!conditionResult) {
                    conditionResult = VerificationUtil.isODALiteEnv();
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            // BM_HA and VM_HA share the isYodaInBMCEnvironment fallback in the same way.
            case BM_HA: {
                //Try both ways (ODA type and Yoda in BMC environment)
                conditionResult = (ODAType.KGFMODATYPE_BM_HA).equals(VerificationUtil.getODAType());
                if (!conditionResult) {
                    conditionResult = VerificationUtil.isYodaInBMCEnvironment();
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            case VM_LITE: {
                conditionResult = (ODAType.KGFMODATYPE_VM_LITE).equals(VerificationUtil.getODAType());
                if (!conditionResult) {
                    conditionResult = VerificationUtil.isODALiteEnv();
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            case VM_HA: {
                conditionResult = (ODAType.KGFMODATYPE_VM_HA).equals(VerificationUtil.getODAType());
                if (!conditionResult) {
                    conditionResult = VerificationUtil.isYodaInBMCEnvironment();
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            case MODA_LITE: {
                conditionResult = (ODAType.KGFMODATYPE_MODA_LITE).equals(VerificationUtil.getODAType());
                value = Boolean.toString(conditionResult);
                break;
            }
            case MODA_HA: {
                conditionResult = (ODAType.KGFMODATYPE_MODA_HA).equals(VerificationUtil.getODAType());
                value = Boolean.toString(conditionResult);
                break;
            }
            case OPC: {
                conditionResult = VerificationUtil.isOPC();
                value = Boolean.toString(conditionResult);
                break;
            }
            case EXADATA: {
                conditionResult = VerificationUtil.isExadataSystem();
                value = Boolean.toString(conditionResult);
                break;
            }
            case EXA_CLOUD: {
                conditionResult = VerificationUtil.isBareMetalCloud();
                value = Boolean.toString(conditionResult);
                break;
            }
            case ORACLE_CLOUD: {
                conditionResult = VerificationUtil.isOracleCloud();
                value = Boolean.toString(conditionResult);
                break;
            }
            case ONPREMISE: {
                conditionResult = VerificationUtil.isOnPremise();
                value = Boolean.toString(conditionResult);
                break;
            }
            case NAMESERVER_CONFIG: {
                conditionResult = VerificationUtil.isNameServerConfigured();
                value = Boolean.toString(conditionResult);
                break;
            }
            case APPLICATION_CLUSTER: {
                try {
                    conditionResult = new ClusterwareInfo().isApplicationCluster();
                    value = Boolean.toString(conditionResult);
                } catch (InstallException e) {
                    value = Boolean.toString(false);
                    Trace.out("Following exception ignored while determing application cluster variable %s", CVUVariableConstants.APPLICATION_CLUSTER);
                    Trace.out("IGNORED: %s : %s", e.getClass(), e.getMessage());
                }
                break;
            }
            case POLICY_DB_EXISTS: {
                conditionResult = VerificationUtil.isPolicyDBExists();
                value = Boolean.toString(conditionResult);
                break;
            }
            // false whenever NODE_LIST is blank, without checking any node.
            case ADMIN_DB_CONFIGURED: {
                nodeStr = CVUVariables.getValue(CVUVariableConstants.NODE_LIST);
                if (VerificationUtil.isStringGood(nodeStr)) {
                    nodeList = VerificationUtil.string2strArr(nodeStr);
                    conditionResult = VerificationUtil.isAdminDBConfigured(nodeList);
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            case CRS_CONFIG_ON_NODES: {
                nodeStr = CVUVariables.getValue(CVUVariableConstants.NODE_LIST);
                if (VerificationUtil.isStringGood(nodeStr)) {
                    nodeList = VerificationUtil.string2strArr(nodeStr);
                    List<String> crsConfigNodes = ClusterwareUtil.getCRSConfiguredNodes(nodeList, new ResultSet());
                    // true if at least one NODE_LIST node is reported as CRS-configured.
                    if (crsConfigNodes.size() > 0) {
                        conditionResult = true;
                    }
                }
                value = Boolean.toString(conditionResult);
                break;
            }
            default: {
                // Every constant without a case above is handled here.
                value = sVerificationUtil.resolve(variable);
                break;
            }
        }

        // Traced through the password mask at level 1; the value is returned whether or not it is
        // usable.
        CVUVariables.secureVariableValueTrace(1, "Resolved CVUVariableConstant...", variable.toString(), value);
        return value;
    }

    /**
     * Builds the CVUVariable.
     */
    public static void initialize() {
        // Picks a release only when none was set before the first parse: the requested release if
        // there is one, otherwise "19.0".
        if (!m_isVariablesXmlParsed && !VerificationUtil.isStringGood(m_releaseForVariablesXml)) {
            String reqRelease = VerificationUtil.getRequestedRelease();
            if (reqRelease != null) {
                m_releaseForVariablesXml = reqRelease;
                Trace.out("RequestedRelease is: " + reqRelease);
            } else {
                m_releaseForVariablesXml = "19.0";
                Trace.out("using CUR_RELEASE : " + m_releaseForVariablesXml + ", to parse variables.xml");
            }
        }

        // Each listed exception is traced and swallowed, leaving the flag false so the next
        // initialize or setReleaseForVariablesXml call tries again.
        if (!m_isVariablesXmlParsed) {
            try {
                Trace.out("Start parse all variables from variables.xml...");
                parse(m_releaseForVariablesXml);
                m_isVariablesXmlParsed = true;
            } catch (SAXException e) {
                Trace.out(e);
            } catch (URISyntaxException e) {
                Trace.out(e);
            } catch (ParserConfigurationException e) {
                Trace.out(e);
            } catch (IOException e) {
                Trace.out(e);
            } catch (XmlFilePathException e) {
                Trace.out(e);
            } catch (CVUVariablesException e) {
                Trace.out(e);
            }
        }
    }

    /**
     * Parse given release specific variable xml file and loads the variables in memory.
     *
     * @param release
     * @throws SAXException
     * @throws URISyntaxException
     * @throws ParserConfigurationException
     * @throws IOException
     * @throws XmlFilePathException
     * @throws CVUVariablesException
     */
    private static void parse(String release) throws SAXException, URISyntaxException, ParserConfigurationException, IOException, XmlFilePathException, CVUVariablesException {
        // get the root element
        m_rootElementTaskDef = getRootElement();

        // Returns normally when no file was found, so initialize still marks the XML as parsed and
        // loads no definitions.
        if (m_rootElementTaskDef == null) {
            Trace.out("CVUVariables xml file not found or could not be parsed");
            return;
        }
        NodeList softwareReleaseList = m_rootElementTaskDef.getElementsByTagName(VARIABLES_SOFTWARE_ELEMENT_TAG);
        String version = null;
        boolean foundRelease = false;

        // Every SOFTWARE element is visited in document order, and "ALL" blocks are loaded
        // wherever they appear. A name defined both in an "ALL" block and in the chosen release
        // block with a different object makes the load throw partway through.
        for (int i = 0; i < softwareReleaseList.getLength(); i++) {
            Element elem = (Element) softwareReleaseList.item(i);
            version = elem.getAttribute(VARIABLES_VERSION_ELEMENT_TAG);
            Trace.out("Version found " + version);

            // "CURRENT_RELEASE" is read as "19.0", so such a block can match the requested release
            // or serve as the fallback.
            if (version.equalsIgnoreCase("CURRENT_RELEASE")) {
                version = "19.0";
            }
            // The "ALL" test comes first, so a block marked "ALL" is never kept as the fallback
            // even when the requested release matches nothing.
            if (version.equalsIgnoreCase(m_commonVariablesReleaseVal)) {
                Trace.out("Process common variables ");
                processVariableListForRelease(elem);
            } else if (version.equalsIgnoreCase(release)) {
                Trace.out("Process variables for the release: " + version);
                foundRelease = true;
                processVariableListForRelease(elem);
            } else if (version.equalsIgnoreCase("19.0")) {
                // Reached only when the "19.0" block was not the requested release, because a
                // request for "19.0" matches the branch above first.
                m_currentReleaseVarDef = elem;
                Trace.out("Found variable definition for the current release : " + version);
            } else {
                Trace.out("Not parsing variables for the release : " + version);
            }
        }

        // Falls back to the "19.0" block only when no block matched the request, and records
        // "19.0" as the release in effect.
        if (!foundRelease) {
            if (null == m_currentReleaseVarDef) {
                Trace.out("Variable definitions for the current release not found");
            } else {
                Trace.out("The requested release " + release + " was not found");
                m_releaseForVariablesXml = "19.0";
                Trace.out("Default to variable definitions of the current release");
                processVariableListForRelease(m_currentReleaseVarDef);
            }
        }
    }

    /**
     * getElementsByTagName searches all descendants, but only the first VARIABLE_LIST found is
     * used.
     */
    private static void processVariableListForRelease(Element releaseElem) throws CVUVariablesException {
        CVUVariableData nextVariable = null;
        NodeList variableList = releaseElem.getElementsByTagName(VARIABLES_VARIABLE_LIST_ELEMENT_TAG);

        Element variableListElem = (Element) variableList.item(0);
        NodeList xmlVariableList = variableListElem.getElementsByTagName(VARIABLES_VARIABLE_ELEMENT_TAG);

        for (int i = 0; i < xmlVariableList.getLength(); i++) {
            Element variableElem = (Element) xmlVariableList.item(i);
            // Each context name is the NAME attribute of the VARIABLE's first direct child with
            // that tag, or null when the child or attribute is missing.
            nextVariable = new CVUVariableData(
                    getVariableNamesForContext(variableElem, VARIABLES_INSTALL_UI_ELEMENT_TAG),
                    getVariableNamesForContext(variableElem, VARIABLES_INSTALL_RESP_ELEMENT_TAG),
                    getVariableNamesForContext(variableElem, VARIABLES_CVU_CMD_VAR_ELEMENT_TAG),
                    getVariableNamesForContext(variableElem, VARIABLES_ROOT_SCRIPT_ELEMENT_TAG));

            // One object is filed in all four tables, which is what lets a value set under one
            // context's name be read under another's.
            addVariableToContextForNames(nextVariable, m_InstallUIVariables, nextVariable.getInstallUINames());
            addVariableToContextForNames(nextVariable, m_InstallResponseVariables, nextVariable.getInstallResponseNames());
            addVariableToContextForNames(nextVariable, m_CvuCmdVariables, nextVariable.getCVUVariableNames());
            addVariableToContextForNames(nextVariable, m_RootScriptVariables, nextVariable.getRootScriptNames());
        }
    }

    /**
     * Names earlier in the list stay registered if a later name throws, so a failed load leaves
     * the tables partly filled.
     */
    private static void addVariableToContextForNames(CVUVariableData nextVariable, Hashtable<String, CVUVariableData> context, List<String> allVarNamesList) throws CVUVariablesException {
        if (null == allVarNamesList) {
            Trace.out(1, "The given list of variable names is null");
            return;
        }
        for (int namesIndex = 0; namesIndex < allVarNamesList.size(); namesIndex++) {
            String name = allVarNamesList.get(namesIndex);
            // Identity comparison: the same object under the same name is only logged, while a
            // different object under a name already in this table is rejected.
            if (context.containsKey(name)) {
                CVUVariableData tmp = context.get(name);
                if (tmp != nextVariable) {
                    throw new CVUVariablesException("Duplicated entry in file variables.xml.  Variable name : " + name + ". CVUVariable string representation : " + nextVariable.toString());
                } else {
                    //Variable name used in multiple context for the same CVU Variable
                    VerificationUtil.traceAndLog("Variable name used in multiple context for the same CVU Variable");
                }
            } else {
                context.put(name, nextVariable);
            }
        }
    }

    /**
     * DOM getAttribute returns "" for a missing attribute, so a missing NAME and a blank one both
     * give null.
     */
    private static String getVariableNamesForContext(Element variableElem, String context) {
        String result = null;
        Element rootScriptElem = getFirstChildByTagName(variableElem, context);
        if (rootScriptElem != null) {
            String name = rootScriptElem.getAttribute(VARIABLES_NAME_ATTRIBUTE_TAG);
            if (VerificationUtil.isStringGood(name)) {
                result = name;
            } else {
                Trace.out(1, "The variable Name attribute was not found for context: " + context);
            }
        }
        return result;
    }

    /**
     * Returns null, rather than throwing, when either URI is null or its file does not exist. new
     * File(URI) needs an absolute file: URI and throws IllegalArgumentException otherwise.
     */
    private static Element getRootElement() throws SAXException, URISyntaxException, ParserConfigurationException, IOException, XmlFilePathException {
        DocumentBuilderFactory m_xmlFactory = DocumentBuilderFactory.newInstance();

        DocumentBuilder m_xmlParser = null;
        Document m_xmlDocument = null;

        File file_xsdURI = null;
        File file_xmlFile = null;

        String m_xmlVarFile = VerificationUtil.getVariablesXmlURI();
        String m_xsdVarFile = VerificationUtil.getVariablesXmlSchemaURI();

        Trace.out("==== URIs obtained :xsd URI = " + m_xsdVarFile);
        Trace.out("==== URIs obtained :xml URI = " + m_xmlVarFile);
        if (null != m_xsdVarFile) {
            file_xsdURI = new File(new URI(m_xsdVarFile));
        }

        // The schema is checked first; without it the XML is not even looked for.
        if (null == file_xsdURI || !file_xsdURI.exists()) {
            Trace.out("xmlFile: " + m_xsdVarFile + " does not exists. returning null");
            return null;
        } else {
            Trace.out("xsdFile exists : " + m_xsdVarFile);
        }

        if (null != m_xmlVarFile) {
            file_xmlFile = new File(new URI(m_xmlVarFile));
        }
        if (null == file_xmlFile || !file_xmlFile.exists()) {
            Trace.out("xmlFile: " + m_xmlVarFile + " does not exists. returning null");
            return null;
        } else {
            Trace.out("xmlFile exists : " + m_xmlVarFile);
        }

        if (null != m_xsdVarFile) {
            // set the schema for the XML document
            m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                    "http://www.w3.org/2001/XMLSchema");
            m_xmlFactory.setNamespaceAware(true);
            // With the schema source set, parsing also validates the document against it.
            m_xmlFactory.setValidating(true);
            m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource",
                    m_xsdVarFile);
            Trace.out("setting xmlFactory to use xsdFile : " + m_xsdVarFile);
        } else {
            Trace.out("xsdFileVarFile is null");
        }
        // do not resolve external entities in the variables file
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        m_xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        // The features above are set before the builder is created, since a factory's settings
        // apply only to builders made afterwards.
        m_xmlParser = m_xmlFactory.newDocumentBuilder();

        // This registers a subtype of ErrorHandler that simply re-throws
        // every error that it receives and ignores warnings
        ErrorHandler handler =
                new ErrorHandler() {
                    // Turning errors into exceptions means a document that fails validation aborts
                    // the parse with a SAXException, which initialize traces.
                    public void error(SAXParseException exception) throws SAXException {
                        throw exception;
                    }

                    public void fatalError(SAXParseException exception) throws SAXException {
                        throw exception;
                    }

                    // Warnings are only traced and do not stop parsing.
                    public void warning(SAXParseException exception) throws SAXException {
                        Trace.out("Igonred warning while parsing: " + exception);
                    }
                };
        m_xmlParser.setErrorHandler(handler);

        // Note that the parser is set up to validate against XML Schema,
        // and will hence validate the document.
        m_xmlDocument = m_xmlParser.parse(file_xmlFile);
        // DocumentBuilder.parse returns a document or throws, so the success message is the one
        // normally traced.
        if (m_xmlDocument != null) {
            Trace.out("The xml variables file: " + m_xmlVarFile + ", was parsed correctly");
        } else {
            Trace.out("The xml variables file: " + m_xmlVarFile + ", was NOT parsed");
        }

        return m_xmlDocument.getDocumentElement();
    }

    // Collects the immediate child nodes of elem with the given tag name
    private static NodeList getChildrenByTagName(Element elem, String tagName) {
        // Only direct children are considered, unlike Element.getElementsByTagName, which searches
        // every descendant.
        NodeList allChildren = elem.getChildNodes();
        final ArrayList<Node> _items = new ArrayList<Node>();
        // The returned list is a snapshot backed by _items; it is filled completely before the
        // method returns and does not follow later DOM changes.
        NodeList immediateChildren = new NodeList() {
            public int getLength() {
                return _items.size();
            }

            public Node item(int index) {
                return _items.get(index);
            }
        };

        for (int i = 0; i < allChildren.getLength(); i++) {
            Node toddler = allChildren.item(i);
            // Matches getNodeName exactly, including any namespace prefix, so a prefixed element
            // does not match a plain tag name.
            if (toddler != null && (toddler.getNodeName().equals(tagName))) {
                _items.add(toddler);
            }
        }
        return (immediateChildren);
    }

    // Returns the first immediate child element of elem with the given tag name
    private static Element getFirstChildByTagName(Element elem, String tagName) {
        NodeList allChildren = getChildrenByTagName(elem, tagName);

        // Returns the first match in document order, or null when the element has no child with
        // that tag.
        for (int i = 0; i < allChildren.getLength(); i++) {
            Node toddler = allChildren.item(i);
            if (toddler != null && (toddler.getNodeName().equals(tagName))) {

                return ((Element) toddler);
            }
        }
        return (null);
    }

}
