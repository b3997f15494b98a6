/*
 * Models one node's NFS mount and checks its mount options against an option expression chosen by
 * the file usage type. The constructor normalizes the server path, builds a signature from server
 * and mount point, and derives read-only, noac and quorum flags. checkStorageAttributes walks each
 * node's instance, loads that node's options into fields of the receiving object, and evaluates
 * the expression. The expression is a list of comma-separated clauses that must all hold, each a
 * tree of '|' and '&' over leaf tests. Those fields carry messages and unsupported options between
 * the recursive steps, so one check must finish before another starts on the same object.
 */
package oracle.ops.verification.framework.storage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.regex.PatternSyntaxException;

import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.StorageType;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.Entity;
import oracle.ops.verification.framework.engine.EntityStatus;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

public class NFSData
    extends StorageData implements StorageConstants, StorageWithSignature
{
    /**
     * Server path after the ODA rewrite and trailing-slash trimming; together with the mount point
     * it forms the storage signature.
     */
    private String  m_mountedSystem;
    private String  m_mountPoint;
    private String  m_mountOptions = null;
    private boolean m_isReadOnly   = false;
    private boolean m_isNoac       = false;
    /**
     * Set when the raw server path or the mount point appears exactly in the comma-separated
     * quorum disk list; it changes the expected options in extended clusters and which
     * unsupported-option message is reported.
     */
    private boolean m_isQuorumDisk = false;
    private Entity<FSDetails> m_fsDetails = new Entity<FSDetails>();
    /**
     * Explanation text for the clause being evaluated; recreated per clause in
     * matchesXmlConstraints and set to null after a clause passes, so the recursive validators
     * assume it is non-null while they run.
     */
    private StringBuffer m_msgXmlChecks;
    /**
     * Negated bare options found present on the node being checked; cleared for each node before
     * evaluation.
     */
    private List<String> m_unsupportedMountOpts = new ArrayList<String>();
    /**
     * Options of the node currently being checked, which may belong to a different instance than
     * this one; the validators parse this, not m_mountOptions.
     */
    private String m_mountOptsForParse;

    public NFSData(String id)
    {
        super(id, StorageType.NFS);
    }

    /**
     * mountedSystem, mountOptions and fsDetails must be non-null: each is dereferenced without a
     * null check.
     */
    public NFSData(String mountPoint, String mountedSystem, String mountOptions, Entity<FSDetails> fsDetails)
    {
        super(mountPoint, StorageType.NFS);
        m_mountPoint = mountPoint;
        // On ODA everything before the first colon is replaced by the fixed prefix, keeping the
        // colon and path, so "h1:/exp" becomes the prefix followed by ":/exp".
        if (VerificationUtil.isODASystem() && mountedSystem.contains(":"))
            m_mountedSystem = "ODA-SERVER" + mountedSystem.substring(mountedSystem.indexOf(":"));
        else
            m_mountedSystem = mountedSystem;
        // Trailing slashes are trimmed so "h:/exp/" and "h:/exp" give the same signature on
        // different nodes.
        if (m_mountedSystem.endsWith("/"))
        {
            int endInx = m_mountedSystem.lastIndexOf("/");
            // Walks back over a run of slashes: for "h:/exp//" endInx starts at 7, steps to 6
            // because index 6 is '/', stops at 'p', giving "h:/exp".
            while (endInx > 0)
            {
                char prevChar = m_mountedSystem.charAt(endInx - 1);
                if (prevChar == '/')
                    endInx--;
                else {
                    // A slash right after the colon is the export root and is kept: for "h:/"
                    // endInx moves from 2 to 3 and the value stays "h:/".
                    if (prevChar == ':')
                        endInx++;
                    break;
                }
            }
            m_mountedSystem = m_mountedSystem.substring(0, endInx);
        }
        String quorumDisks = (GlobalVerificationContext.getInstance()).getASMQuorumGroupDisks();
        if (VerificationUtil.isStringGood(quorumDisks)) {
            List<String> quorumDiskList = Arrays.asList(quorumDisks.split(","));
            // Compares the mountedSystem argument as passed, not the rewritten and trimmed
            // m_mountedSystem; list entries are matched exactly, without trimming spaces.
            if (quorumDiskList.contains(mountPoint) || quorumDiskList.contains(mountedSystem))
                m_isQuorumDisk = true;
        }
        // Uses the normalized path, so nodes that differ only by trailing slashes or, on ODA, by
        // server name get the same signature.
        setStorageSignature(new StorageSignature(m_mountedSystem + ":" + m_mountPoint));
        m_mountOptions = mountOptions;
        m_isReadOnly = isMountReadOnly(m_mountOptions);
        m_isNoac = isMountNoac(m_mountOptions);
        m_fsDetails = fsDetails;
        // Free space and size are copied only for a VALID entity; otherwise the inherited values
        // are left unchanged.
        if (fsDetails.getStatus() == EntityStatus.VALID) {
            setFreeSpace(fsDetails.getValue().getFreeSpace());
            setStorageSize(fsDetails.getValue().getSize());
        }
    }

    public Entity<FSDetails> getFSDetails()
    {
        return m_fsDetails;
    }

    protected String getMountPoint()
    {
        return m_mountPoint;
    }

    protected String getMountedSystem()
    {
        return m_mountedSystem;
    }

    protected boolean isReadOnly()
    {
        return m_isReadOnly;
    }

    protected boolean isNoAttribCaching()
    {
        return m_isNoac;
    }

    protected String getMountOptions()
    {
        return m_mountOptions;
    }

    /**
     * Plain substring test: "noac" anywhere in the string sets the flag, including inside a longer
     * option; a null string throws.
     */
    private static boolean isMountNoac(String mntOpts)
    {
        boolean isNoac = -1 != mntOpts.indexOf("noac");

        return isNoac;
    }

    /**
     * The first "ro" or "rw" token decides, compared case-insensitively and untrimmed; with
     * neither, false. For example "rw,bg,ro" gives false because rw comes first.
     */
    private static boolean isMountReadOnly(String mntOpts)
    {
        boolean isReadOnly = false;
        boolean found = false;

        StringTokenizer stComma = new StringTokenizer(mntOpts, ",");
        while (stComma.hasMoreTokens() && !found)
        {
            String currOpt = stComma.nextToken();
            if (currOpt.equalsIgnoreCase("ro"))
            {
                isReadOnly = true;
                found = true;

            }
            else if (currOpt.equalsIgnoreCase("rw"))
            {
                isReadOnly = false;
                found = true;
            }

        }

        return isReadOnly;
    }

    /**
     * Delegates to StorageDataHandler.checkSignatures with the whole node map; none of this
     * instance's own fields are used.
     */
    public void checkSharedness(HashMap<String, StorageData> nodeSDmap, ResultSet rSet)
    {
        StorageDataHandler.checkSignatures(nodeSDmap, rSet);
    }

    /**
     * Every value in nodeSDmap must be an NFSData, since each is cast. Each node is evaluated with
     * this object's quorum flag and scratch fields, not those of the node's instance.
     */
    public void checkStorageAttributes(HashMap<String, StorageData> nodeSDmap,
                                       StorageCheckContext stChkContext,
                                       ResultSet rSet)
    {
        String[] nodeList = nodeSDmap.keySet().toArray(new String[0]);
        OracleFileType usageType = stChkContext.getUsageType();
        VerificationUtil.traceAndLog("usageType=" + usageType);
        // Without a usage type there is no expression to check, so every node gets result code 1
        // and nothing else is recorded.
        if (usageType == null) {
            rSet.addResult(nodeList, 1);
            return;
        }
        for (String node : nodeList)
        {
            NFSData nfsData = (NFSData)nodeSDmap.get(node);
            // Both resets must come before matchesXmlConstraints, or the previous node's options
            // and unsupported list would carry over into this node.
            m_mountOptsForParse = nfsData.getMountOptions();
            m_unsupportedMountOpts.clear();
            //check for all the expected options specified in the XML
            if (matchesXmlConstraints(usageType))
            {
                rSet.addResult(node, 1);
            } else {
                VerificationUtil.traceAndLog("XML options check message: " + m_msgXmlChecks);
                rSet.addResult(node, 3);
                // The expected options shown omit negated clauses (includeNegations false),
                // although the check itself used them; the node's actual options are passed last.
                String errMsg = s_gMsgBundle.getMessage("0809", true, new String[] { nfsData.getMountedSystem(),
                                                                           nfsData.getMountPoint(), node,
                                                                           getExpectedMountOptions(usageType, false),
                                                                           m_mountOptsForParse });
                nfsData.addErrDesc(new ErrorDescription(errMsg));
                rSet.addErrorDescription(node, new ErrorDescription(errMsg));
                // Non-empty only when a negated bare option was present, e.g. "!soft" with "soft"
                // mounted; the extra message lists those options, and a quorum disk gets a
                // different message.
                if (!m_unsupportedMountOpts.isEmpty()) {
                	//Separate message for unsupported nfs mount opts in quorum disk case
            		if (m_isQuorumDisk)
            		{
            			errMsg = s_gMsgBundle.getMessage("0825", true, new String[] { VerificationUtil.strCollection2String(m_unsupportedMountOpts),
            					nfsData.getMountedSystem(), nfsData.getMountPoint(), node });
            		} else {
	                	errMsg = s_gMsgBundle.getMessage("0808", true, new String[] { VerificationUtil.strCollection2String(m_unsupportedMountOpts),
	                		   nfsData.getMountedSystem(), nfsData.getMountPoint(), node });
            		}
	                nfsData.addErrDesc(new ErrorDescription(errMsg));
	                rSet.addErrorDescription(node, new ErrorDescription(errMsg));
                }
            }
        }
    }

    /**
     * Splits the expression on commas and requires every clause to pass, stopping at the first
     * failure. Each clause starts with a fresh buffer; after a failure the buffer keeps that
     * clause's trail for the caller, and after full success it is null. The expression string must
     * be non-null.
     */
    private boolean matchesXmlConstraints(OracleFileType fileType)
    {
        //Get from XML file
        String xmlOptions = getExpectedMountOptions(fileType, true);
        String[] xmlOptionsArray = xmlOptions.split(",");

        for (int i = 0; i < xmlOptionsArray.length; i++) {
            String xmlOptionsStr = xmlOptionsArray[i];

            m_msgXmlChecks = new StringBuffer();
            if (!validateConstraints(xmlOptionsStr)) {
                VerificationUtil.traceAndLog("XML options check message: " + m_msgXmlChecks);
                return false;
            }
            else
            {
                m_msgXmlChecks = null;
            }
        }

        VerificationUtil.traceAndLog("XML options check message: " + m_msgXmlChecks);
        return true;
    }

    /**
     * Recursive evaluator with short-circuiting. '|' is searched before '&', so '&' binds tighter:
     * "a&b|c" splits at the first '|' into "a&b" and "c". The split limit of 2 leaves any further
     * operators in the right part for the next level. Connective text is appended between the two
     * sides' messages.
     */
    private boolean validateConstraints(String xmlOptionsStr)
    {

        VerificationUtil.traceAndLog("Validating constraint from xml:  " + xmlOptionsStr);

        String[] condsArray = new String[2];
        boolean lvalue, rvalue, retvalue;

        if(xmlOptionsStr.indexOf("|") != -1)
        {
            VerificationUtil.traceAndLog("Found an OR constraint..");
            condsArray = xmlOptionsStr.split("\\|", 2);
            lvalue = validateConstraints(condsArray[0]);
            if(lvalue)
                return true;
            // Reached only when the left side failed, so the right side alone decides.
            m_msgXmlChecks.append(s_msgBundle.getMessage("7025", false));
            rvalue = validateConstraints(condsArray[1]);
            if(rvalue)
                return true;
            else
                return false;
        }

        else if(xmlOptionsStr.indexOf("&") != -1)
        {
            VerificationUtil.traceAndLog("Found an AND constraint..");
            condsArray = xmlOptionsStr.split("\\&", 2);
            lvalue = validateConstraints(condsArray[0]);
            if(!lvalue)
                return false;
            // Reached only when the left side passed, so the right side alone decides.
            m_msgXmlChecks.append(s_msgBundle.getMessage("7024", false));
            rvalue = validateConstraints(condsArray[1]);
            if(!rvalue)
                return false;
            else
                return true;
        }
        else
        {
            // A leaf adds a line separator only when it passes, so a failing leaf's message runs
            // straight into whatever follows.
            retvalue = validateOptionValue(xmlOptionsStr);
            if(retvalue)
                m_msgXmlChecks.append(LSEP);
            return retvalue;
        }

    }

    /**
     * Checks one leaf such as "hard", "!soft" or "rsize>=32768" against m_mountOptsForParse. The
     * node option is found by exact key, then the operator is detected in the order <=, >=, <, >,
     * =; the two-character ones must come first because "<=" also contains "<" and "=". A leading
     * "!" only changes the outcome of the key-not-found and bare-key branches; with an operator
     * the comparison runs as usual.
     */
    private boolean validateOptionValue(String xmlOption)
    {
        Object xmlOptionValue         = null;
        Object nfsOptionValue         = null;
        String optionKey              = null;
        int comparisonResult          = 0;
        boolean validateAbsence 	  = false;

        //Check if this xml option is supposed to be in the NFS mount options or not
        if (VerificationUtil.isStringGood(xmlOption) && xmlOption.trim().startsWith("!")) {
            validateAbsence = true;
            xmlOption = xmlOption.substring(xmlOption.indexOf("!") + 1);
            VerificationUtil.traceAndLog("Validating the absence of option (" + xmlOption+")");
        }
        optionKey = extractOptionKey(xmlOption);
        // One-element argument array reused for every message; each operator branch resets it to
        // the key taken from the XML side.
        String[] nfsoption = new String[1];
        nfsoption[0] = optionKey;
        m_msgXmlChecks.append(s_msgBundle.getMessage("7023", false, nfsoption));
        String[] mntOptionsArray = m_mountOptsForParse.split(",");

        boolean found = false;
        // The first token whose key matches wins; its value is parsed with "=" as separator, so a
        // token without "=" leaves nfsOptionValue null.
        for (String mntOptionStr : mntOptionsArray){
        	if(extractOptionKey(mntOptionStr).equals(optionKey)){
        		found=true;
        		nfsOptionValue = extractOptionValue(mntOptionStr, optionKey,"=");
        		break;
        	}
        }

        // An absent option fails a positive test and satisfies a negated one.
        if (!found)
        {
            m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
            return validateAbsence;
        }
        else if (xmlOption.indexOf("<=") != -1)
        {
            optionKey = xmlOption.split("<=")[0].trim();
            xmlOptionValue = extractOptionValue(xmlOption, optionKey, "<=");
            nfsoption[0] = optionKey;
            // A present key without a parsable value on either side fails, e.g. a bare node option
            // "timeo" tested against "timeo<=600".
            if(nfsOptionValue == null || xmlOptionValue == null)
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return false;
            }
            // Numbers are compared only when both sides parsed as integers; otherwise strings
            // compare lexicographically, where "9" ranks above "10". For node "rsize=1048576"
            // against "rsize<=65536", 1048576 compares above 65536 and the test fails.
            if((nfsOptionValue instanceof Integer) && (xmlOptionValue instanceof Integer)) {
                comparisonResult = ((Integer)nfsOptionValue).compareTo(((Integer)xmlOptionValue));
            }
            else{
                comparisonResult = ((String)nfsOptionValue.toString()).compareTo((String)xmlOptionValue.toString());
            }
            if(comparisonResult <= 0)
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7033", false, nfsoption));
                return true;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7030", false, nfsoption));
                return false;
            }
        }
        else if (xmlOption.indexOf(">=") != -1)
        {
            optionKey = xmlOption.split(">=")[0].trim();
            xmlOptionValue = extractOptionValue(xmlOption, optionKey, ">=");
            nfsoption[0] = optionKey;
            if(nfsOptionValue == null || xmlOptionValue == null){
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return false;
            }
            if((nfsOptionValue instanceof Integer) && (xmlOptionValue instanceof Integer)) {
                comparisonResult = ((Integer)nfsOptionValue).compareTo(((Integer)xmlOptionValue));
            }
            else{
                comparisonResult = ((String)nfsOptionValue.toString()).compareTo((String)xmlOptionValue.toString());
            }
            if(comparisonResult >= 0)
            {
                nfsoption[0] = optionKey;
                m_msgXmlChecks.append(s_msgBundle.getMessage("7031", false, nfsoption));
                return true;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7032", false, nfsoption));
                return false;
            }
        }
        else if (xmlOption.indexOf("<") != -1)
        {
            optionKey = xmlOption.split("<")[0].trim();
            xmlOptionValue = extractOptionValue(xmlOption, optionKey, "<");
            nfsoption[0] = optionKey;
            if(nfsOptionValue == null || xmlOptionValue == null){
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return false;
            }
            if((nfsOptionValue instanceof Integer) && (xmlOptionValue instanceof Integer)) {
                comparisonResult =((Integer)nfsOptionValue).compareTo(((Integer)xmlOptionValue));
            }
            else{
                comparisonResult = ((String)nfsOptionValue.toString()).compareTo((String)xmlOptionValue.toString());
            }
            if(comparisonResult < 0)
            {
                nfsoption[0] = optionKey;
                m_msgXmlChecks.append(s_msgBundle.getMessage("7032", false, nfsoption));
                return true;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7031", false, nfsoption));
                return false;
            }
        }
        else if (xmlOption.indexOf(">")  != -1)
        {
            optionKey = xmlOption.split(">")[0].trim();
            xmlOptionValue = extractOptionValue(xmlOption,optionKey, ">");
            nfsoption[0] = optionKey;
            if(nfsOptionValue == null || xmlOptionValue == null){
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return false;
            }
            if((nfsOptionValue instanceof Integer) && (xmlOptionValue  instanceof Integer)) {
                comparisonResult = ((Integer)nfsOptionValue).compareTo((Integer)xmlOptionValue);
            }
            else{
                comparisonResult = ((String)nfsOptionValue.toString()).compareTo((String)xmlOptionValue.toString());
            }
            if(comparisonResult > 0)
            {
                nfsoption[0] = optionKey;
                m_msgXmlChecks.append(s_msgBundle.getMessage("7030", false, nfsoption));
                return true;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7033", false, nfsoption));
                return false;
            }
        }
        else if(xmlOption.indexOf("=") != -1)
        {
            optionKey = xmlOption.split("=")[0].trim();
            xmlOptionValue = extractOptionValue(xmlOption, optionKey, "=");
            nfsoption[0] = optionKey;
            if(nfsOptionValue == null || xmlOptionValue == null)
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return false;
            }
            if((nfsOptionValue instanceof Integer) && (xmlOptionValue  instanceof Integer))
                comparisonResult = ((Integer)nfsOptionValue).compareTo((Integer)xmlOptionValue);
            else
                comparisonResult = ((String)nfsOptionValue.toString()).compareTo((String)xmlOptionValue.toString());

            if(comparisonResult == 0)
            {
                nfsoption[0] = optionKey;
                m_msgXmlChecks.append(s_msgBundle.getMessage("7028", false, nfsoption));
                return true;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7029", false, nfsoption));
                return false;
            }

        }
        else
        {
            // Reached only after the key was found among the node's tokens. A negated bare option
            // that is present is recorded as unsupported and fails; a positive one passes.
            optionKey = xmlOption;
            VerificationUtil.traceAndLog("Checking for XML option key: " + optionKey + ", nfs options = " + m_mountOptsForParse);
            if (-1 != m_mountOptsForParse.indexOf(optionKey) )
            {
	            m_msgXmlChecks.append(s_msgBundle.getMessage("7026", false, nfsoption));
	            if (validateAbsence) {
	            	m_unsupportedMountOpts.add(optionKey);
	            }
	            return !validateAbsence;
            }
            else
            {
                m_msgXmlChecks.append(s_msgBundle.getMessage("7027", false, nfsoption));
                return validateAbsence;
            }

        }
    }

    /**
     * Returns the expression for the usage type, with negated clauses only when includeNegations
     * is set. Only for a quorum disk in an extended cluster is it rewritten to reject hard and
     * allow soft. For example "rw,hard,tcp" becomes "rw,!hard,tcp", then "rw,!hard|soft,tcp".
     * Without "hard", ",soft" is appended, and any "!soft" becomes "soft".
     */
    private String getExpectedMountOptions(OracleFileType usageType, boolean includeNegations)
    {
    	String xmlOptions = VDMUtil.getNFSOptionsRegExp(usageType, includeNegations);

    	String isExtendedCluster = CVUVariables.getValue(CVUVariableConstants.EXTENDED_CLUSTER);
    	// The extended-cluster setting counts only when the CVU variable is set and parses as
    	// true.
    	if ((VerificationUtil.isStringGood(isExtendedCluster)) && ((Boolean.valueOf(isExtendedCluster)).booleanValue()))
    	{
	    	if ((m_isQuorumDisk) && (VerificationUtil.isStringGood(xmlOptions)))
	    	{
	    		if (xmlOptions.contains("hard"))
	    		{
	    			if ((!xmlOptions.contains("!hard"))) {
	    				xmlOptions = xmlOptions.replaceAll("hard", "!hard");
	    			}
	    		}
	    		if (!xmlOptions.contains("soft"))
	    		{
	    			if (xmlOptions.contains("hard")) {
	    				xmlOptions = xmlOptions.replaceAll("hard", "hard|soft");
	    			}
	    			else
	    				xmlOptions = xmlOptions + "," + "soft";
	    		}
	    		if (xmlOptions.contains("!soft"))
	    			xmlOptions = xmlOptions.replaceAll("!soft", "soft");
	    	}
    	}
    	return xmlOptions;
    }

    /**
     * Takes the trimmed text before the first comparison operator; two-character operators are
     * listed first, so "rsize<=65536" yields "rsize". A string with no operator is returned whole,
     * e.g. "hard".
     */
    private String extractOptionKey(String xmlOption) {
        String optionKey = xmlOption.split("<=|>=|<|>|=", 2)[0].trim();
        VerificationUtil.traceAndLog("Verify Option key: XML option = " +xmlOption + ", key = " + optionKey);
        return optionKey;
    }

    /**
     * Finds the first occurrence of optionKey, cuts up to the next comma, splits that piece once
     * on condition, and returns the trimmed right side as an Integer when it parses, else as a
     * String. For "rsize=32768,hard" with key "rsize" and "=", the result is 32768. A piece
     * without the condition makes optParts[1] throw, which becomes null.
     */
    private Object extractOptionValue(String mntOpts, final String optionKey, final String condition) {
        try {
            if (-1 == mntOpts.indexOf(optionKey)) {
                return null;
            }
            Object optValue = null;
            int startIndex =  mntOpts.indexOf(optionKey);
            if (startIndex == -1) {
                return null;
            }
            // Without a later comma, the value runs to the end of the string.
            int endIndex = mntOpts.indexOf(',', startIndex);
            if (endIndex == -1) {
                endIndex = mntOpts.length();
            }
            String optionsString = new String(mntOpts.substring(startIndex, endIndex));
            // condition is used as a regular expression; the operators passed in have no special
            // meaning in regex syntax.
            String[] optParts = optionsString.split(condition, 2);
            try
            {
                optValue = new Integer(optParts[1].trim());
            }catch (NumberFormatException e)
            {
                optValue =optParts[1].trim();
            }
            VerificationUtil.traceAndLog("Found nfs option, value: option =" + optionKey + ",nfs value = " + optValue);
            return optValue;
        } catch (IndexOutOfBoundsException ioobe) {
            return null;
        } catch (PatternSyntaxException pse) {
            return null;
        }
    }

    @Override
    public List<ErrorDescription> getEntityErrors()
    {
        // Errors come from the file system details; with no details, an empty list.
        if(m_fsDetails != null)
            return m_fsDetails.getErrors();

        return new ArrayList<ErrorDescription>();
    }

    @Override
    public String toString()
    {
        return super.toString() + LSEP + "mountedSystem=" + m_mountedSystem
            + " | mountPoint=" + m_mountPoint + " | <" + m_mountOptions
            + "> | FSDetails: " + m_fsDetails;
    }
}
