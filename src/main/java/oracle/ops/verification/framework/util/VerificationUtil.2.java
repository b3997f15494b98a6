package oracle.ops.verification.framework.util;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.NoSuchCRSHomeException;
import oracle.ops.mgmt.cluster.NoSuchExecutableException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Static helpers for locating CRS and inventory information, retrieving node
 * lists, and converting strings, arrays and collections to and from text.
 */
public class VerificationUtil implements VerificationConstants,
        CVUHelperConstants {

    private static MessageBundle s_msgBundle = getMessageBundle("Prvf");

    private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");
    
    private static String[] m_nodeListFromOlsnodes = new String[0];

    private static String m_ClusterwarenameFromRemoteOlsnodes = null;
    
    private static String[] m_nodeListFromInv = new String[0];

    // flag indicating whether inventory file is inspected or not.
    private static boolean m_inventoryInspected = false;

    // flag indicating whether tool is running in
    // PrintTaskOnly mode.
    private static boolean m_isPrintTaskListOnly = false;

    /**
     * Reads the node list from the clusterware and returns it.
     *
     * If the CRS_HOME could not be found or is invalid or olsnodes could not
     * be found, the NodelistNotFoundException is logged and ignored, and the
     * last known node list (initially a zero length array) is returned.
     *
     * @return nodelist
     */
    public static String[] getNodelistFromOlsnodes() {
        try {
            getNodelistFromOlsnodesWithException();
        } catch (NodelistNotFoundException nlnfe) {
            Trace.out("Node list could not be found from olsnodes:"
                    + nlnfe.getMessage());
        }

        // The field starts as an empty array, so a caller that never had a successful read sees
        // length zero rather than null.
        return m_nodeListFromOlsnodes;
    }

    /**
     * Gets the node list from olsnodes.
     *
     * Same as public static String[] getNodelistFromOlsnodes(), but throws
     * an exception in the event of node list not being found.
     * See the javadoc for getNodelistFromOlsnodes() for further details.
     *
     * @exception NodelistNotFoundException
     * @return String[]
     */
    public synchronized static String[] getNodelistFromOlsnodesWithException() throws NodelistNotFoundException
    {
        // Get CRS_HOME. If CRS_HOME could not be found or invalid or
        // olsnodes could not be found, it will not continue further.
        String crsHome = getCRSHome();
        Trace.out("==== CRS home: " + crsHome);
        // This throws before ClusterInfo is built, so the cached node list is left unchanged.
        if (!isStringGood(crsHome))
            throw new NodelistNotFoundException(s_msgBundle.getMessage("5301",
                                                                       true));

        try {
            // get nodelist
            ClusterInfo cluInfo = new ClusterInfo(crsHome);
            // The cached list is replaced only on success, so after a failure
            // getNodelistFromOlsnodes returns the list from the last successful read.
            m_nodeListFromOlsnodes = cluInfo.getNodeNames();
            Trace.out("==== Nodelist retrieved from Oracle Clusterware");
            Trace.out("==== m_nodeListFromOlsnodes: "
                    + strArr2List(m_nodeListFromOlsnodes));
            VerificationLogData.logInfo("m_nodeListFromOlsnodes: "
                    + strArr2List(m_nodeListFromOlsnodes));
            return m_nodeListFromOlsnodes;
        } catch (NoSuchCRSHomeException nche) {
            Trace.out(
                      "====  ALERT!! CRS_HOME is bad or missing. NoSuchCRSHomeException: '"
                              + nche.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8001",
                                                                        true,
                                                                        new Object[] {new String(
                                                                                                 crsHome)})
                    + LSEP + nche.getMessage());
        } catch (NoSuchExecutableException nsee) {
            Trace.out(
                      "==== ALERT!! olsnodes executable is missing. NoSuchExecutableException: '"
                              + nsee.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8002",
                                                                        true,
                                                                        new String[] {crsHome
                                                                                              + FSEP
                                                                                              + "bin"})
                    + LSEP + nsee.getMessage());
        } catch (ClusterInfoException cie) {
            Trace.out(
                      "==== ALERT!! CRS home available, but olsnodes  does not work. Exception: '"
                              + cie.getMessage() + "'");
            throw new NodelistNotFoundException(s_gMsgBundle.getMessage("8003",
                                                                        true)
                    + LSEP + cie.getMessage());
        }
    }

    public synchronized static String getClusternameFromOlsnodesWithException(String node, String CRSHome) {
        // Nothing is thrown here. If node or CRSHome is not good, or the remote call fails, the
        // name from the last successful call is returned, and that name is initially null.
        if (isStringGood(node) && isStringGood(CRSHome)) {
            try {
                ClusterwareInfo clustInfo = new ClusterwareInfo();
                // The cached name is overwritten with whatever the remote call returns, even null.
                m_ClusterwarenameFromRemoteOlsnodes = clustInfo.getRemoteClusterName(node, CRSHome);
    
                Trace.out("m_ClusterwarenameFromRemoteOlsnodes: '" + m_ClusterwarenameFromRemoteOlsnodes + "'");
                VerificationLogData.logInfo("m_ClusterwarenameFromRemoteOlsnodes: '"
                        + m_ClusterwarenameFromRemoteOlsnodes + "' remote node: '" + node
                        + "' remote CRSHome: '" + CRSHome + "'");
            } catch (InstallException ie) {
                // Allow execution to proceed
                Trace.out("INSTALLEXCEPTION: couldn't run olsnodes on remote node\nException: "
                        + ie.getMessage());
            }
        }

        return m_ClusterwarenameFromRemoteOlsnodes;
    }

    /**
     * Reads the node list from the inventory and returns it.
     *
     * The inventory is inspected only once. If the OUI Inventory could not be
     * found or read, the exception is logged and ignored, and the node list
     * known so far is returned.
     *
     * @return nodelist
     */
    public static String[] getNodelistFromInv() {
        try {
            getNodelistFromInvWithException();
        } catch (InvalidOUIInventoryDataException inve) {
            Trace.out("Node list could not be found from inventory:"
                    + inve.getMessage());
        }
        return m_nodeListFromInv;
    }

    /**
     * Same as getNodelistFromInv(), but throws the exception if the node list
     * could not be found or could not be opened. See the javadoc for
     * getNodelistFromInv() for further details.
     *
     * @exception InvalidOUIInventoryDataException
     */
    public synchronized static String[] getNodelistFromInvWithException()
            throws InvalidOUIInventoryDataException {
        // After the first call, whether it succeeded or failed, the cached list is returned.
        // Nothing here resets the flag, so a failed first read keeps the empty array.
        if (m_inventoryInspected) {
            return m_nodeListFromInv;
        }

        // Make sure the inventory is not inspected again, even if this attempt fails.
        m_inventoryInspected = true;

        String inventoryFile = null;
        OUIData ouid = null;
        inventoryFile = getInventoryFileLocation();
        ouid = OUIData.getInstance(inventoryFile);

        // When CRS is not installed, the list keeps its previous value, which is the initial empty
        // array.
        if (ouid.isCRSInstalled()) {
            m_nodeListFromInv = ouid.getCRSNodes();
        }
        Trace.out("returning with m_nodeListFromInv as: '"
                + strArr2List(m_nodeListFromInv) + "'");
        return m_nodeListFromInv;
    }

    /**
     * Returns the static node list from the vendor cluster layer, read with
     * lsnodes. If the node list could not be retrieved from the vendor
     * clusterware, it returns null.
     * 
     * @return String[] containing the static node list
     * @throws NodelistNotFoundException
     */
    public static String[] getVendorStaticNodelist()
            throws NodelistNotFoundException {
        String[] nodelist = null;
        String lsnodesHome = null;

        try {
            lsnodesHome = CVUAutoUpdateManager.getLSNodesHome(isAPIMode());

            ClusterInfo pre10iCluInfo = new ClusterInfo(lsnodesHome,
                    Version.get92Version());

            nodelist = pre10iCluInfo.getNodeNames();
            Trace.out("==== Nodelist retrieved from vendor clusterware");
            Trace.out("==== Nodelist: " + strArr2List(nodelist));
            VerificationLogData
                    .logInfo("vendorStaticNodelist: " + strArr2List(nodelist));
            return nodelist;
        } catch (NoSuchCRSHomeException nche) {
            Trace.out(
                      "====  ALERT!! CV_HOME is bad or missing. NoSuchCRSHomeException: '"
                              + nche.getMessage() + "'");
            // The message reports the CV home, not lsnodesHome.
            throw new NodelistNotFoundException(s_msgBundle.getMessage("9000",
                                                                       false,
                                                                       new Object[] {new String(
                                                                                                getCVHome())}));
        } catch (NoSuchExecutableException nsee) {
            Trace.out(
                      "==== ALERT!! lsnodes executable is missing. NoSuchExecutableException: '"
                              + nsee.getMessage() +
                        "'");
            throw new NodelistNotFoundException(s_msgBundle.getMessage("9002",
                                                                       false));
        } catch (ClusterInfoException cie) {
            // Allow execution to proceed
            Trace.out("==== Unable to retrieve nodelist from vendor clusterware. Exception: '"
                    + cie.getMessage() + "'");
            // nodelist is still null here because getNodeNames threw, so the caller gets null and
            // strArr2List logs "".
            VerificationLogData.logInfo("vendorStaticNodelist: " + strArr2List(nodelist));
            return nodelist;
        }
    }

    public static void setPrintTaskListOnly(boolean flag) {
        // This is a static, process-wide switch that stays as set until changed again.
        m_isPrintTaskListOnly = flag;
    }

    public static boolean isPrintTaskListOnly() {
        return m_isPrintTaskListOnly;
    }

    
    /**
     * Expands the given list of files and directories, relative to the CV
     * home, into the list of files they contain. Hidden entries and entries
     * that do not exist are dropped.
     * @param listFilesDirs
     * @return the expanded Vector, or null if the CV home is unknown or not absolute
     */

    public static Vector listRecursiveFiles(Vector listFilesDirs) {
        // cloned copy
        Vector fileDirVect = (Vector) listFilesDirs.clone();
        String cvhome = getCVHome();
        if ((fileDirVect == null) || (cvhome == null))
            return null;

        // All removals and additions happen on the clone, so the caller's Vector is left
        // unchanged.
        Trace.out(1, "InputList=" + strVect2List(listFilesDirs));
        File f = null;
        // i advances only when the element is kept; a removal shifts the next element into slot i.
        // Directory contents are appended to the end, so nested directories are expanded in later
        // passes and only files remain. For example, "lib" holding "a.jar" and ".x" becomes "lib"
        // + FILE_SEPARATOR + "a.jar".
        for (int i = 0; i < fileDirVect.size();) {
            String elementName = (String) fileDirVect.elementAt(i);
            Trace.out(1, "Working with element:" + elementName);

            // Names starting with a dot are dropped; child names are filtered the same way before
            // they are appended.
            if( elementName.startsWith(".")) {
                fileDirVect.removeElementAt(i);
                continue;
            }

            f = new File(cvhome + FILE_SEPARATOR + elementName);

            // cvhome is the same for every element, so a relative CV home makes the whole call
            // return null at the first element that is not hidden.
            if (!f.isAbsolute()) {
                Trace.out(1, "cvhome '" + cvhome
                        + "' " + " is not an absolute path");
                return null;
            } else if (!f.exists()) {
                fileDirVect.removeElementAt(i);
                continue;
            } else if (f.isFile()) {
                Trace.out(1, " is a File.");
                i++;
                continue;
            } else if (f.isDirectory()) {
                Trace.out(1, " is a Directory.");
                String[] list = f.list();

                for (int j = 0; (list != null) && (j < list.length); j++) {
                    Trace.out(1,
                              "Working with directory element: " + list[j]
                            );

                    if( !list[j].startsWith(".")) {
                        String path = elementName + FILE_SEPARATOR + list[j];
                        fileDirVect.add(path);
                        Trace.out(1, "Adding: '" + path +"'");
                    } else {
                        Trace.out(1, "Ignoring: '" + (elementName + FILE_SEPARATOR + list[j]) +"'");
                    }
                }                                                
                // Removing the attempted folder entry
                fileDirVect.removeElementAt(i);
                continue;
            }
            // Reached only for entries that exist but are neither a plain file nor a directory;
            // these stay in the result.
            i++; // moves over to next element.
        }
        Trace.out(1, "OutputList=" + strVect2List(fileDirVect));
        return fileDirVect;
    }

    public static void updateResultMap(Hashtable<Object, Vector<Object>> t,
            Object key, Object vectElem) {
        // Each key maps to a Vector without duplicates, compared with equals, in order of first
        // insertion. A new key gets a fresh one-element Vector.
        if (t.containsKey(key)) {
            if (!t.get(key).contains(vectElem)) {
                t.get(key).add(vectElem);
            }
        } else {
            Vector<Object> newVal = new Vector<Object>();
            newVal.add(vectElem);
            t.put(key, newVal);
        }
    }

    public static boolean inListIgnoreCase(List<String> strList, String searchStr) {
        // TODO: Confirm if null is defensible.
        // throwing NullpointerException may be more appropriate.
        if(strList != null)
            for (String strInList : strList) {
                // A null element in the list throws NullPointerException; a null searchStr matches
                // nothing.
                if (strInList.equalsIgnoreCase(searchStr))
                    return true;
            }

        return false;
    }

    public static boolean inVectorIgnoreCase(Vector<String> strVec, String searchStr) {
        // TODO: Confirm if null is defensible.
        // throwing NullpointerException may be more appropriate.
        if(strVec != null)
            for (String strInVec : strVec) {
                // A null element in the Vector throws NullPointerException; a null searchStr
                // matches nothing.
                if (strInVec.equalsIgnoreCase(searchStr))
                    return true;
            }

        return false;
    }

    public static String strArr2List(String[] strArr) {
        // Return "" for null string array.
        if (strArr == null)
            return "";
        // The default delimiter is ",", so {"n1", "n2"} gives "n1,n2".
        return strCollection2String(Arrays.asList(strArr));
    }

    public static String strArr2List(String[] strArr, String delimiter) {
        // Return "" for null string array.
        if (strArr == null)
            return "";
        return strCollection2String(Arrays.asList(strArr), delimiter);
    }

    public static String objArr2String(Object[] objArr) {
        return objArr2String(objArr, ",");
    }

    public static String objArr2String(Object[] objArr, String delim) {
        if(objArr == null)
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < objArr.length; i++) {
            // A null element throws NullPointerException here, whereas strCollection2String prints
            // it as "null".
            sb.append(objArr[i].toString());

            if (i < objArr.length - 1) {
                sb.append(delim);
            }
        }
        return sb.toString();
    }

    /**
     * Concatenates the elements of the string array without any separator.
     *
     * @param strarr
     * @return
     */
    public static String strArr2String(String[] strarr) {
        // Return "" for null string array.
        if (strarr == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strarr.length; i++) {
            // A null element is appended as "null". For example, {"a", "b"} gives "ab".
            sb.append(strarr[i]);
        }
        return sb.toString();
    }

    /**
     * Converts the string array into the string with the specified
     * delimeter to separate the string elements.
     * @param strarr string array
     * @param delim delimeter
     * @return
     */
    public static String strArr2String(String[] strarr, String delim) {
        // Return "" for null string array.
        if (strarr == null) {
            return "";
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < strarr.length; i++) {
            sb.append(strarr[i]);
            if (i < strarr.length - 1)
                sb.append(delim);
        }
        return sb.toString();
    }

    public static String stringToAsciiValueStr(String input) {
        return stringToAsciiValueStr(input, ",");
    }

    public static String stringToAsciiValueStr(String str, String delim) {
        // Return "" for null string.
        if (str == null)
            return "";

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < str.length(); i++) {
            // Each UTF-16 char becomes its numeric value, so "AB" gives "65,66". A character
            // outside the Basic Multilingual Plane gives two values, one per surrogate.
            sb.append((int) str.charAt(i));
            if (str.length() > i + 1)
                sb.append(delim);
        }
        return sb.toString();

    }

    public static String[] string2strArr(String str) {
        return string2strArr(str, ",");
    }

    /**
     * Converts a string into an array of string given a delimitor, skipping
     * empty elements.
     *
     * @param str
     * @param delim
     * @return String[]
     */
    public static String[] string2strArr(String str, String delim) {
        return string2strArr(str, delim, true);
    }

    /**
     * Converts a string into an array of string given a delimitor.
     *
     * @param str
     * @param delim
     * @param bShouldRemoveEmpty
     * @return String[]
     */
    public static String[] string2strArr(String str, String delim,
            boolean bShouldRemoveEmpty) {

        Vector<String> strVect = new Vector<String>();
        // A null str throws NullPointerException here.
        int strMaxPos = str.length();

        if (!bShouldRemoveEmpty)
            strMaxPos++;

        // Without removal, the bound is one past the end, so a trailing delimiter still yields a
        // final empty element. For example, "a,,b," gives a, "", b, "" here, but only a, b when
        // empties are removed. An empty str gives one empty element, or none when empties are
        // removed.
        for (int index = 0, dlmPos = 0; index < strMaxPos;) {
            dlmPos = str.indexOf(delim, index);

            if (dlmPos == -1) {
                strVect.add(str.substring(index));
                break;
            }

            if (bShouldRemoveEmpty && dlmPos == index) {
                index++;
                continue;
            }

            strVect.add(str.substring(index, dlmPos));
            // The next search starts one character after the position where the delimiter was
            // found.
            index = dlmPos + 1;
        }

        return strVect.toArray(new String[strVect.size()]);
    }

    public static String strVect2List(Vector<String> v) {
        return strCollection2String(v);
    }
    
    public static String strList2List(List<String> l) {
        return strCollection2String(l);
    }

    public static String strList2List(List<String> l, String delimiter) {
        return strCollection2String(l, delimiter);
    }
    
    public static <T> String strCollection2String(Collection<T> l) {
        return strCollection2String(l, ",");
    }

    public static <T> String strCollection2String(Collection<T> l, String delim) {
        StringBuffer strBuf = new StringBuffer("");
        if (l != null) {
            // boolean loop to avoid comparing to last object when looping.
            boolean first = true;
            
            for (Object item : l) {
                if (first)
                    first = false;
                else
                    strBuf.append(delim);

                // String.valueOf prints a null element as "null"; a null collection yields "".
                strBuf.append(String.valueOf(item));
            }
        }

        return strBuf.toString();
    }

    /**
     * Formats the Collection of VerificationError objects into one string,
     * one error message per line.
     * 
     * @param l
     * 
     */
    public static String errorCollection2String(Collection<VerificationError> l) {
        StringBuffer buf = new StringBuffer();
        if (l != null && !l.isEmpty())
            for (VerificationError ve : l) {
                // Every message is followed by LSEP, including the last; a null or empty
                // collection gives "".
                buf.append(ve.getErrorMessage() + LSEP);
            }

        return buf.toString();
    }

    public static String errDescCol2errMsgStr(
            Collection<ErrorDescription> errDescCol) {

        List<String> errMsgList = new ArrayList<String>();
        // errDescCol must be non-null. Messages are joined with LSEP and have no trailing
        // separator.
        for (ErrorDescription errDesc : errDescCol) {
            errMsgList.add(errDesc.getErrorMessage());
        }

        return strList2List(errMsgList, LSEP);
    }

    public static Vector getTokens(String str, String dlm) {
        Vector<String> tokenList = new Vector<String>();

        // The delimiter may be several characters long; index steps past the whole delimiter.
        // Empty tokens are always dropped, so "a;;b;" with ";" gives a, b. An empty str gives an
        // empty Vector, and a null str throws NullPointerException.
        for (int index = 0, dlmPos = 0; index < str.length();) {
            dlmPos = str.indexOf(dlm, index);

            if (dlmPos == -1) {
                tokenList.add(str.substring(index));
                break;
            }

            if (dlmPos == index) {
                index += dlm.length();
                continue;
            }

            tokenList.add(str.substring(index, dlmPos));
            index = dlmPos + dlm.length();
        }

        return tokenList;
    }

    /**
     * Holds the same tokens as getTokens, copied into a String array.
     */
    public static String[] getTokensAsArray(String str, String dlm) {
        Vector vector = getTokens(str, dlm);

        String[] tokarr;

        if (vector != null) {
            tokarr = new String[vector.size()];
            for (int i = 0; i < vector.size(); i++)
                tokarr[i] = (String) vector.elementAt(i);
        } else {
            tokarr = new String[0];
        }
        return tokarr;
    }

    public static String getDefaultOracleUser() {
        String curUser = System.getProperty("user.name");
        
        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        if(!nativeSys.isUnixSystem()){
            String userDomain = getEnv("USERDOMAIN");
            if(isStringGood(userDomain))
                curUser = userDomain + File.separator + curUser;  
        }

        VerificationLogData.logInfo("DefaultOracleUser: " + curUser);
        Trace.out("==== Oracle user(current user) is " + curUser);
        return curUser;
    }

    public static String getDefaultCRSUser() {
        // The domain is never added here, unlike getDefaultOracleUser.
        String curUser = System.getProperty("user.name");
        Trace.out("==== Oracle user(current user) is " + curUser);
        VerificationLogData.logInfo("DefaultCRSUser: " + curUser);
        return curUser;
    }

    /**
     * Gets the CRS home, trying in order of priority: the native system
     * (olr.loc), initcssd, the OCR dump and the Oracle inventory. The initcssd
     * and OCR dump lookups are skipped while the ParamManager is not
     * instantiated. Returns null and marks the result as failed if CRS is not
     * configured or no CRS home could be found.
     * 
     * @param node
     * @param result
     * @return
     */
    public static String getCRSHome(String node, Result result) {
        Trace.out("Executing getCRSHome(node=" + node+ ", result)");
        if (!isCRSConfigured()) {
            Trace.out("getCRSHome() : Returning NULL as CRS is not found configured");
            // result must be non-null. The error names result.getNode(), not the node argument.
            result.setStatus(3);
            result.addErrorDescription(new ErrorDescription("7593",
                                                            new String[] {result.getNode()},
                                                            s_msgBundle));
            return null;
        }

        // try to get CRS_HOME from local Oracle Local Registry
        String crsHome = null;

        NativeSystem nativeSys = new SystemFactory().CreateSystem();
        try {
            crsHome = nativeSys.getCRSHome(node, new Version());
        } catch(NativeException e) {
            Trace.out("IGNORED: " + e.getMessage());
            Trace.out("Will attempt a fallback.");
            
            // A failed native lookup sets status 2 and adds its error description. A later
            // fallback that succeeds sets status 1 but keeps that description.
            result.setStatus(2);
            result.addErrorDescription(new ErrorDescription(e.getMessage()));
        }

        if (crsHome != null) {
            Trace.out("Returning CRS home '" + crsHome + "' from olr.loc");
            result.setStatus(1);
            VerificationLogData.logInfo("CRSHome: " + crsHome);
            return crsHome;
        }

        // When ParamManager is not instantiated, only olr.loc and the inventory are consulted.
        if (ParamManager.isInstantiated()) {
            // try to get CRS_HOME from initcssd
            crsHome = getCRSHomeFromInitCSSD(node, result);

            if (crsHome != null) {
                result.setStatus(1);
                VerificationLogData.logInfo("CRSHome: " + crsHome);
                return crsHome;
            }
        } else {
            Trace.out("getCRSHomeFromInitCSSD() skipped because ParamManager is not instantated yet.");
        }

        // The inventory is read before the OCR dump because the OCR dump lookup takes the
        // inventory home as input. The same value is the last fallback below.
        String crsHomeFromInv = getCRSHomeFromInventory(result);
        Trace.out("crsHomeFromInv=" + crsHomeFromInv);

        // try to get CRS_HOME from the OCR dump
        if (ParamManager.isInstantiated()) {
            crsHome = getCRSHomeFromOCRDump(crsHomeFromInv, node, result);

            if (crsHome != null) {
                Trace.out("Returning CRS home '" + crsHome + "' from OCR Dump");
                result.setStatus(1);
                VerificationLogData.logInfo("CRSHome: " + crsHome);
                return crsHome;
            }
        } else {
            Trace.out("getCRSHomeFromOCRDump() skipped because ParamManager is not instantated yet.");
        }

        crsHome = crsHomeFromInv;

        if (crsHome != null)
        {
            Trace.out("Returning CRS home '" + crsHome
                    + "' from Oracle inventory");
            result.setStatus(1);
            VerificationLogData.logInfo("CRSHome: " + crsHome);
            return crsHome;
        }

        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("5301",
                                                                               true));
        result.addErrorDescription(errDesc);
        result.setStatus(3);
        Trace.out("Returning failure in getting CRS home");
        VerificationLogData.logError("CRSHome: NULL!!!");
        return null;
    }
    
}
