/*
 * Verifies that a named package is installed on each node, optionally at a minimum version or
 * within a version range, and with a matching architecture. A task is set up either by init, which
 * reads NAME, VERSION and ARCH arguments from the task context, or by one of the constructors.
 * isTaskApplicable then decides whether the task runs and may narrow the node list. performTask
 * gathers per-node package data through GlobalExecution and checks each node with
 * matchesVersionRequirement and matchesArchitectureRequirement. It records expected and actual
 * values, error descriptions, collection elements and, for cvuqdisk, fix-up data. performPeer and
 * matchesReferenceNode instead reduce each node to a comparable string for peer comparison.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Checks for the existence of a particular package or library
 */
public class TaskPackage extends TaskPeerCompatibility implements PeerCompatibleTask
{
    /**
     * Shared by every instance and passed into the header and result messages as the check's
     * constraint label.
     */
    private static String CONSTRAINT_NAME = s_msgBundle.getMessage( "1055" , false);
    private String PSMISC_PKG_NAME = "psmisc";

    /**
     * When set, performTask skips the per-node table and the passed-result line; results are still
     * recorded in the result set.
     */
    private boolean m_mute = false;
    /**
     * m_val holds a minimum version, or null when no version is given or when it was the "..."
     * marker; m_arch may hold * and ? wildcards, which matchesArchitectureRequirement interprets.
     */
    private String m_name, m_val, m_arch;
    /**
     * Set only by the range constructor; matchesVersionRequirement consults it only when m_val is
     * not a usable string.
     */
    private RangeOfValue m_range;
    /**
     * True only when the name is exactly "cvuqdisk", because String.matches needs the whole string
     * to match. It selects other message bundles, the applicability rules and fix-up generation.
     */
    private boolean m_isCvuqdiskPkg;

    /**
     * Cleared by the "..." marker; version checks then always pass, and the required text is shown
     * as the actual value on success.
     */
    private boolean m_hasReferenceVersion = true;

    public TaskPackage( VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /* (non-Javadoc)
     * @see oracle.ops.verification.framework.engine.task.Task#init()
     */    
    protected void init()
    {
        // Arguments are read in list order, so a repeated name overwrites the earlier value;
        // unknown names are only traced.
        ExecutableInfo execInfo = m_ctx.getExecInfo();
        List args=execInfo.getExecutableArgs();
        for (Iterator it = args.iterator(); it.hasNext();) 
        {
            ExecutableArgument arg = (ExecutableArgument) it.next();
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);
            if ("NAME".equals(argName)) 
            {
                m_name = argVal;
            }
            else if ("VERSION".equals(argName)) 
			{
                m_val=argVal;
                // The "..." marker means any version: m_val is dropped, so reports and equals see
                // no version, and version matching is switched off.
                if(VerificationUtil.isStringGood(m_val) && m_val.equals("..."))
                {
                    m_val=null;
                    m_hasReferenceVersion=false;
                }
            }
            else if ("ARCH".equals(argName)) 
            {
                // A blank architecture is stored as null, so later checks treat it as no
                // requirement.
                m_arch=(VerificationUtil.isStringGood(argVal)) ? argVal : null;
            }
			else
			{
				Trace.out("unknown argument. name="+argName+". value="+argVal);
			}		
        }

        // Left false when no name was supplied; isTaskApplicable then returns false anyway.
        if(VerificationUtil.isStringGood(m_name))
        {
            m_isCvuqdiskPkg = m_name.matches("cvuqdisk");
        }
        
        //if it is a node add operation need to override the node according to the actual node list 
        if(m_globalContext.isNodeAdd())
        {
        	Trace.out("Reinitializing the node list for node add scenario. Current nodeList (" + VerificationUtil.strArr2List(m_nodeList)); 
        	setNodeListForNodeAdd();
        	Trace.out("Reinitialized node list for node add scenario as nodeList (" + VerificationUtil.strArr2List(m_nodeList)); 
        }
    }

    /**
     * The cvuqdisk test comes first and decides on its own. For psmisc, matched
     * case-insensitively, the check runs only on Linux and only on the nodes returned by
     * getNodesWith6digitPID, and the node list is narrowed to those nodes as a side effect. Any
     * other package applies whenever a name is set.
     */
    protected boolean isTaskApplicable() throws VerificationException
    {
        if(m_isCvuqdiskPkg)
        {
            return isCVUQDiskPacakageCheckApplicable();
        }

        if (VerificationUtil.isStringGood(m_name)
            && m_name.equalsIgnoreCase(PSMISC_PKG_NAME))
        {
            if(VerificationUtil.isPlatformLinux())
            {
                String[] nodesWith6digitPID = VerificationUtil.getNodesWith6digitPID(m_nodeList);
                if(nodesWith6digitPID != null && nodesWith6digitPID.length > 0)
                {
                    setNodeList(nodesWith6digitPID);
                    return true;
                }
                Trace.out("No nodes with 6 digits PID, psmisc package check is not applicable");
            }
            return false;
        }
        return VerificationUtil.isStringGood(m_name);
    }

    /**
     * Requires Linux, and excludes cell OS setups and virtual environments unless in a CVU test
     * environment. cvuqdisk is then required if ASM is part of the check or its disk or
     * discovery-string variables are set; failing that, if OCR locations can be read; failing
     * that, if voting disk locations can be read. Each later probe runs only while the earlier
     * ones found nothing.
     */
    private boolean isCVUQDiskPacakageCheckApplicable()
    {
        if(!VerificationUtil.isPlatformLinux())
        {
            Trace.out("CVUQDisk package not applicable. Non Linux platform");
            return false;
        }

        boolean isCellOSSetup = VerificationUtil.isCellOSSetup();
        boolean isVirtualEnv = VerificationUtil.isVirtualEnvironment();
        if(isCellOSSetup || (isVirtualEnv && !VerificationUtil.isCVUTestEnv()))
        {
            Trace.out("CVUQDisk package is not applicable on engineered systems with cell setup or on virtual environment. Is Cell OS setup : " + isCellOSSetup + ", Is virtual env : " + isVirtualEnv);
            return false;
        }

        boolean cvuqdiskRequired = false;
        // Check if ASM is in use
        if(m_globalContext.isASMCheck() || CVUVariables.getValue(CVUVariableConstants.ASM_DISKGROUP_DISKS) != null || CVUVariables.getValue(CVUVariableConstants.ASM_DISK_DISCOVERY_STRING) != null)
        {
            cvuqdiskRequired = true;
        }

        if(!cvuqdiskRequired)
        {
            // Check if OCR disks are specified
            String[] ocrLocations = null;
            try
            {
                ocrLocations = ClusterwareUtil.getOCRLocations().toArray(new String[0]);
            } catch (VerificationException e)
            {
                Trace.out("Failed to retrieve the ocr locations");
                Trace.out(e);
            }
            // Any non-null array, even an empty one, marks cvuqdisk as required; only a caught
            // exception leaves it null.
            if(ocrLocations != null)
            {
                cvuqdiskRequired = true;
            }
        }

        if(!cvuqdiskRequired)
        {
            // Check if VOT disks are specified
            String[] votLocArr = null;
            try
            {
                votLocArr = ClusterwareUtil.getVoteDiskLocations().toArray(new String[0]);
            } catch (ClusterInfoException e)
            {
                Trace.out("Failed to retrieve the vote disk locations");
                Trace.out(e);
            }
            if(votLocArr != null)
            {
                cvuqdiskRequired = true;
            }
        }

        // Records in the shared global context that a cvuqdisk check is in play; this method only
        // ever sets the flag to true.
        if(cvuqdiskRequired && !m_globalContext.isCVUQdiskPackageCheckAdded())
        {
            m_globalContext.setCVUQdiskPackageCheckAdded(true);
        }
        return cvuqdiskRequired;
    }

    /**
     * Builds a task without a task context, applying the same "..." rule as init. No node list is
     * set here, and the node-add override in init is not applied.
     */
    public TaskPackage(String name, String val, String arch)
    {
		Trace.out("name = "+name+", val = "+val+", arch="+arch);        
        m_name=name;
        m_val=val;
		if(VerificationUtil.isStringGood(val) && val.equals("..."))
		{
			m_val=null;
			m_hasReferenceVersion=false;
		}
        m_arch=arch;
        m_isCvuqdiskPkg = m_name.matches("cvuqdisk");
    }

    /**
     * Range variant: m_val stays null, so matchesVersionRequirement falls through to
     * m_range.contains, while m_hasReferenceVersion keeps its default of true.
     */
    public TaskPackage(String name, RangeOfValue range, String arch)
    {
		Trace.out("name = "+name+", range = "+range+", arch="+arch);
        m_name=name;
        m_range=range;
        m_arch=arch;
        m_isCvuqdiskPkg = m_name.matches("cvuqdisk");
    }

    public void setMute(boolean flag) 
    {
        m_mute = flag;
    }

    /**
     * Returns true only if every node in the shared result set succeeds. For each node, status 3
     * from GlobalExecution is reported as missing, status 1 is matched against the version and
     * architecture rules, and any other status is reported as unknown with collection status 2.
     */
    public boolean performTask() 
    {
        String pkgStatus,requiredPackage,requiredPackageWithVersion;
        requiredPackage=m_name;
        FixupData fixupData = null;
        // Fix-up data is gathered only when fix-ups were requested and the package is exactly
        // cvuqdisk; it is attached only if the overall check fails.
        if((isFixupReqd() && m_name.matches("cvuqdisk")))
        {
            fixupData = new FixupData(null);
        }
        // For name "glibc" and arch "x86_64" this gives "glibc(x86_64)"; with m_val "2.17" the
        // versioned text becomes "glibc(x86_64)-2.17", and with a range it becomes "glibc(x86_64):
        // " followed by the range text.
        if(m_arch != null && m_arch.length() > 0)
        {
            requiredPackage += "(" + m_arch + ")";
        }
        requiredPackageWithVersion = requiredPackage;
        if (VerificationUtil.isStringGood(m_val))
		{
			if(m_hasReferenceVersion)
			{
				requiredPackageWithVersion += "-"+m_val; 
			}

		} 
        else if (m_range != null) 
        {
            requiredPackageWithVersion += ": " + m_range.toString(); // for the Message table
        }

        // Raw per-node results go into a local set so they can be parsed below; they are also
        // merged into m_resultSet, whose per-node results the loop then updates.
        ResultSet rsltSet = new ResultSet();
        GlobalExecution globalExec =  new GlobalExecution();
        globalExec.getPackage(m_nodeList, m_name, rsltSet);
        m_resultSet.addResultSetData(rsltSet);

        if (!m_mute) 
        {
            ReportUtil.blankln();
            ReportUtil.println(s_msgBundle.getMessage( "1012" , false, new String[] {CONSTRAINT_NAME,requiredPackage}));
            ReportUtil.writeColHeaders(ReportUtil.NODENAME,ReportUtil.AVAILABLE,ReportUtil.REQUIRED,ReportUtil.STATUS);
        }

        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();
        pkgStatus = ReportUtil.MISSING;
        String nstatus = null;

        while (e.hasMoreElements()) 
        {
            boolean verificationFailed = false;
            String node = (String) e.nextElement();
            List<String> pkgsFound = new ArrayList<String>();
            Result result = (Result) ht.get(node);

            // A collection element is added for every node before its verdict is known; each
            // branch below fills in its value, expected value and status.
            CollectionElement collectionElement = new CollectionElement(getElementName(),null, null,null,getDefaultDescription(),5);
            m_resultSet.addCollectionElement(node,collectionElement);

            if (result.getStatus() ==  3) {
                verificationFailed = true;
                pkgStatus = ReportUtil.MISSING;
                ErrorDescription errDesc;
                if(m_isCvuqdiskPkg)
                {
                    errDesc = new ErrorDescription( "11550" , new String[]{requiredPackage,node},s_gMsgBundle);
                }
                else
                {
                    errDesc = new ErrorDescription( "7532" , new String[]{requiredPackage,node},s_msgBundle);
                }
                m_resultSet.getResult(node).addErrorDescription(errDesc);
                m_resultSet.getResult(node)
                        .setHasResultValues(true);
                m_resultSet.getResult(node).setExpectedValue(requiredPackageWithVersion);
                m_resultSet.getResult(node).setActualValue(pkgStatus);
                m_resultSet.getResult(node).setStatus(3);

                //Propogate collection element value
                collectionElement.setValue(pkgStatus);
                collectionElement.setExpectedValue(requiredPackageWithVersion);
                collectionElement.setStatus(3);
                collectionElement.addErrorDescription(errDesc);
                nstatus = ReportUtil.FAILED;                
                
            } 
            else if (result.getStatus() == 1) 
            {
				// The expected value and a passing status are set first; the failure branches
				// below then re-record the node with status 3 through addResult.
				boolean requiredPkgFound = false;
				m_resultSet.getResult(node).setHasResultValues(true);				
				m_resultSet.getResult(node).setExpectedValue(requiredPackageWithVersion);
				m_resultSet.getResult(node).setStatus(1);
				
                // The first info entry is either a single string of the form name-version or a
                // list of maps with NAME, ARCH and VERSION keys.
                Object pkgStatusObj = result.getResultInfoSet().elementAt(0); 

                if (pkgStatusObj instanceof String) 
			    {
                    pkgStatus=(String)pkgStatusObj;
				    // Strips the name and dash: for m_name "bc" and "bc-1.06" the version "1.06"
				    // is tested. The arch passed is null, so a non-empty m_arch makes this fail.
				    // pkgsFound always receives this entry, so a mismatch here is reported as a
				    // wrong version, never as missing.
				    requiredPkgFound = matchesVersionRequirement(pkgStatus.substring(m_name.length() + "-".length()), null);
                    pkgsFound.add(pkgStatus);
                } 
                else 
                {
                    List<HashMap<String, String>> packageInfoList = (List<HashMap<String, String>>)pkgStatusObj;
					boolean first = true;
                    for (Iterator <HashMap<String, String>> matIt = packageInfoList.iterator(); matIt .hasNext();)
					{
                        HashMap<String, String> pkgInfo = matIt.next();
			    		String avlPkgName = pkgInfo.get("NAME");
                        String avlPkgArch = pkgInfo.get("ARCH");
						String avlPkgVersion = pkgInfo.get("VERSION");
						
						// Entries that fail the architecture test are dropped entirely; if none
						// remain, the node falls through to the missing branch.
						if(!matchesArchitectureRequirement(avlPkgArch))
						{
							Trace.out("Package = " + avlPkgName + " Version=" + avlPkgVersion + " Available arch " + avlPkgArch + "' did not meet required architecture =" + m_arch);
							continue;
						}						                        

						// The first kept entry becomes the displayed actual value. Each later
						// entry that meets the version requirement replaces it, so on success the
						// last matching entry is shown.
						if(first)
						{
							first = false;
							pkgStatus = avlPkgName;
							if(m_arch != null && m_arch.length() > 0)
							{
								pkgStatus += "(" + avlPkgArch + ")";
							}
							pkgStatus += "-" + avlPkgVersion;							
						}

                        pkgsFound.add(avlPkgName + "(" + avlPkgArch + ")" + "-" + avlPkgVersion);
						if(matchesVersionRequirement(avlPkgVersion, avlPkgArch))
						{
							requiredPkgFound = true;
							pkgStatus = avlPkgName;
							if(m_arch != null && m_arch.length() > 0)
							{
								pkgStatus += "(" + avlPkgArch + ")";
							}
							pkgStatus += "-" + avlPkgVersion;							
    					}
                    }
                }

                if(requiredPkgFound)
                {
					nstatus = ReportUtil.PASSED;
					// With no reference version, the required text such as "glibc(x86_64)" is
					// shown in place of the installed version.
					if(!m_hasReferenceVersion)
					{
						pkgStatus = requiredPackageWithVersion;
					}
                    m_resultSet.getResult(node).setActualValue(pkgStatus);
                    m_resultSet.getResult(node).setStatus(1);
                    collectionElement.setValue(pkgStatus);
                    collectionElement.setExpectedValue(requiredPackageWithVersion);
                    collectionElement.setStatus(1);                    
                } 
                else if (pkgsFound.size() > 0)//Information about package is found, but it is not expected one
                {
                    // Reached when entries survived the architecture filter but none met the
                    // version. The actual value is the last displayed entry, or the whole string
                    // for a single-string result.
                    verificationFailed   = true;
                    nstatus = ReportUtil.FAILED;
                    ErrorDescription errDesc;
                    if(m_isCvuqdiskPkg)
                    {
                        errDesc = new ErrorDescription( "11551" , new String[]{m_name,node,requiredPackageWithVersion,pkgStatus},s_gMsgBundle);
                    }
                    else
                    {
                        errDesc = new ErrorDescription( "7533" , new String[]{m_name,node,requiredPackageWithVersion,pkgStatus},s_msgBundle);
                    }
                    m_resultSet.getResult(node).addErrorDescription(errDesc);
                    m_resultSet.getResult(node).setActualValue(pkgStatus);
                    m_resultSet.addResult(node,3);
                    m_resultSet.getResult(node).setActualValue(pkgStatus);

                    //Propogate collection element value
                    collectionElement.setValue(pkgStatus);
                    collectionElement.setExpectedValue(requiredPackageWithVersion);
                    collectionElement.setStatus(3);
                    collectionElement.addErrorDescription(errDesc);
                }
				else
				{
                    // Only the list form can reach this branch, when every entry failed the
                    // architecture filter or the list was empty.
                    verificationFailed = true;
					pkgStatus = ReportUtil.MISSING;
                    ErrorDescription errDesc;
                    if(m_isCvuqdiskPkg)
                    {
                        errDesc = new ErrorDescription( "11550" , new String[]{requiredPackageWithVersion,node},s_gMsgBundle);
                    }
                    else
                    {
                        errDesc = new ErrorDescription( "7532" , new String[]{requiredPackageWithVersion,node},s_msgBundle);
                    }
                    m_resultSet.getResult(node).addErrorDescription(errDesc);
					m_resultSet.getResult(node).setHasResultValues(true);
		            m_resultSet.getResult(node).setActualValue(pkgStatus);
					m_resultSet.addResult(node,3);
					nstatus = ReportUtil.FAILED;
					
					//Propogate collection element value
					collectionElement.setValue(pkgStatus);
					collectionElement.setExpectedValue(requiredPackageWithVersion);
					collectionElement.setStatus(3);
					collectionElement.addErrorDescription(errDesc);
				}
            }
            else
            {
                // Any status other than 1 or 3 gives an unknown verdict. No status is set on the
                // node's result, and the node is never added to the fix-up.
                pkgStatus = ReportUtil.UNKNOWN;
                ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage( "7534" , false, new String[] {m_name,node}));
                m_resultSet.getResult(node).addErrorDescription(errDesc);
                nstatus = ReportUtil.UNKNOWN;

                //Propogate collection element value
                collectionElement.setValue(pkgStatus);
                collectionElement.setStatus(2);
                collectionElement.setExpectedValue(requiredPackageWithVersion);
                collectionElement.addErrorDescription(errDesc);
            }            

            // Propagate fixup if any
            if(verificationFailed && fixupData != null)
            {
                Trace.out("Generating fix-up for package: \"cvuqdisk\" on node " + node);
                fixupData.addParticipatingNode(node);
            }

         
            if (!m_mute) 
            {
                ReportUtil.writeRecord(node,pkgStatus,requiredPackageWithVersion,nstatus);
            }            
        }

		// The overall outcome comes from the merged result set, not from nstatus, which only holds
		// the last node's verdict.
		if(m_resultSet.getStatus() == 1)
		{
            if (!m_mute) 
            {
                ReportUtil.printResult(s_msgBundle.getMessage( "1002" , false, new String[] {CONSTRAINT_NAME,requiredPackage}));
            }
            m_resultSet.setResultSummary(s_gMsgBundle.getMessage( "0318" , false, new String[] {requiredPackage}));
        }
        else
        {
            if(fixupData != null)
            {
                Trace.out("Adding the generated fixup data for Task Package package name (" + m_name + ")");
                VerificationLogData.logInfo("Adding the generated fixup data for Task Package package name (" + m_name + ")");
                // The fix-up instructions name the package file, use the CVU subdirectory path as
                // its location and pass the group from getCVUQDiskGroup.
                fixupData.addFixupInstruction("NAME","cvuqdisk-1.0.10-1.rpm");
                fixupData.addFixupInstruction("LOC", VerificationUtil.getCVUSubDirPath());
                fixupData.addFixupInstruction("GROUP", VerificationUtil.getCVUQDiskGroup());
                setFixupData(fixupData);
            }
            ReportUtil.printResult(s_msgBundle.getMessage( "1004" , false, new String[]{CONSTRAINT_NAME, requiredPackage}) );
            ReportUtil.printErrorNodes(m_resultSet);
            m_resultSet.setResultSummary(s_gMsgBundle.getMessage( "0299" , false, new String[] {getElementName(),VerificationUtil.strCollection2String(m_resultSet.getFailedNodes())}));            
        }

        return m_resultSet.allSuccess();
    }
     
    /**
     * Both the version and the architecture must pass. Without a reference version, the version
     * always passes. Otherwise m_val acts as a minimum, passing when compareVersions of available
     * against required, with "-" as separator, returns zero or more; failing that, m_range
     * decides, and with neither the version fails. The architecture is tested only after the
     * version passes.
     */
    private boolean matchesVersionRequirement(final String avlPkgVersion, final String avlPkgArch)
    {
        boolean matched = true;
        if(!m_hasReferenceVersion)
        {
            Trace.out("Version is ignorable for the package " + m_name);
            matched = true;
        }
        else
        {
            if (VerificationUtil.isStringGood(m_val))
            {
                matched &= VerificationUtil.compareVersions(avlPkgVersion, m_val, "-") >= 0;
            }
            else if (m_range != null)
            {
                try
                {
                    // A range that cannot be evaluated is traced and counts as not meeting the
                    // requirement.
                    matched &= m_range.contains(avlPkgVersion);
                } catch (InvalidRangeManipulationException e)
                {
                    Trace.out(e);
                    matched = false;
                }
            }
            //Should not happen, but let it to be.
            else
            {
                matched &= false;
            }
        }

        if(matched)
        {
            Trace.out("Package version meets the requirement. Package Architecture specified. Required Arch = " + m_arch + " Available Arch =" + avlPkgArch);
            matched &= matchesArchitectureRequirement(avlPkgArch);
        }
        return matched;
    }

    /**
     * Turns m_arch into a regular expression: * becomes .* and ? becomes .?, while other
     * characters keep their regex meaning. For m_arch "i?86" the pattern i.?86 matches "i686" and
     * also "i86". With no required arch every value matches, null included.
     */
    private boolean matchesArchitectureRequirement(final String arch)
	{
		if(m_arch != null && m_arch.length() > 0)
		{
			String archRegEx = m_arch.replaceAll("\\*", ".*");
			archRegEx = archRegEx.replaceAll("\\?", ".?");
			// The whole architecture string must match, not just part of it. A null available arch
			// with a required arch set does not match.
			return arch != null && Pattern.matches(archRegEx, arch);
		}
		return true;
	}

    /**
     * Builds the package text as, for example, "glibc-2.17 (x86_64)"; with the "..." marker or a
     * range, no version appears.
     */
    public String getDefaultElementName() {
        String pkgName = m_name;
        if ( m_val != null )
            pkgName += "-" + m_val;
        if ( m_arch != null )
            pkgName += " (" + m_arch + ")";
        return s_msgBundle.getMessage( "4415", false)+": " + pkgName;
    }

    /**
     * Uses the same package text as getDefaultElementName inside a different message; performTask
     * uses it for every node's collection element.
     */
    public String getDefaultDescription() {
        String pkgName = m_name;
        if ( m_val != null )
            pkgName += "-" + m_val;
        if ( m_arch != null )
            pkgName += " (" + m_arch + ")";

        return s_msgBundle.getMessage( "4466", false, new String[]{pkgName} );
    }

    /**
     * Produces per-node values for peer comparison rather than a pass or fail. A missing package
     * becomes a success whose first info entry is the missing marker. In the list form, each entry
     * becomes name-version, plus " (arch)" when an arch is required. Entries are sorted so nodes
     * with the same set yield the same text, and the joined text is inserted at index 0. A
     * single-string result is left as it is.
     */
    public ResultSet performPeer() throws VerificationException 
    {
        ResultSet rsltSet = new ResultSet();
        GlobalExecution globalExec =  new GlobalExecution();
        globalExec.getPackage(m_nodeList, m_name, rsltSet );
        Hashtable ht = rsltSet.getResultTable();
        Enumeration e = ht.keys();
        while (e.hasMoreElements()) 
        {
            String node = (String) e.nextElement();
            Result result = (Result) ht.get(node);
            if ( result.getStatus() == 3) 
            {
                result.getResultInfoSet().add(0,ReportUtil.MISSING);
                result.setStatus(1);             
            } 
            else if (result.getStatus() == 1) 
            {
                Object pkgStatusObj = result.getResultInfoSet().elementAt(0); 
                List<String> pkgsFound = new ArrayList<String>();        
                if (!(pkgStatusObj instanceof String)) 
                {
                    List<HashMap<String,String>> packageInfoList = (List<HashMap<String, String>>)pkgStatusObj;
                    for (Iterator <HashMap<String, String>> matIt = packageInfoList.iterator(); matIt .hasNext();) 
                    {
                        HashMap<String, String> pkgInfo = matIt.next();
                        String avlPkgName = pkgInfo.get("NAME");
                        String avlPkgArch = pkgInfo.get("ARCH");
                        String avlPkgVersion = pkgInfo.get("VERSION");
                        String avlPkg = avlPkgName + "-" + avlPkgVersion;
                        if (m_arch != null && m_arch.length() > 0) 
                        {
                            avlPkg += " (" + avlPkgArch + ")";
                        }
                        
                        pkgsFound.add(avlPkg);
                    }
                    if (pkgsFound.size() > 1)
                    {
                        Collections.sort(pkgsFound);
                    }
                    result.getResultInfoSet().add( 0, VerificationUtil.strCollection2String( pkgsFound ) ); 
                }
            }
        }
        return rsltSet;
    }


    /**
     * The ID includes only the package name, so tasks for the same name share an ID whatever their
     * version or arch.
     */
    public String getTaskID() 
    {
        return "CHECK_PACKAGE_EXISTENCE" + "_" + m_name;
    }
    
    public String getTaskName()
    {
        return getTaskID();
    }

    public String getElementDisplayName() 
    {
        String name = m_name;
        if ( m_arch != null )
            name += " (" + m_arch + ")";

        return s_msgBundle.getMessage( "9975", false, new String[]{name} );
    }

    /**
     * Identical references, including both null, match. Otherwise both values are split on commas
     * and paired by position, which relies on the sorting done in performPeer. Lists of different
     * lengths never match, and every node entry must compare at least equal to its reference entry
     * through compareVersions.
     */
    public boolean matchesReferenceNode(Object nodeValue, Object referenceNodeValue)
    {
       if (nodeValue == referenceNodeValue)
        {
            return true;
        }
        else if (nodeValue == null || referenceNodeValue == null)
        {
            return false;
        }

        String[] nodePackages = String.valueOf(nodeValue).split(",");
        String[] refNodePackages = String.valueOf(referenceNodeValue).split(",");

        if(nodePackages.length != refNodePackages.length)
        {
            return false;
        }

        boolean matched = true;

        for(int i = 0; i < nodePackages.length; i++)
        {
            matched &= VerificationUtil.compareVersions(nodePackages[i], refNodePackages[i], "-") >= 0;
        }

        return matched;
    }

    /**
     * For a big cluster, the list becomes the hub nodes returned for the current list plus the
     * local node. Otherwise, or if the node manager throws, the VALID_NEW_CLUSTER_NODES variable
     * replaces the list when it holds a usable string. If it does not, the list is left unchanged.
     */
    private void setNodeListForNodeAdd()
    {
        try 
		{
			NodeManager nodeMgr = NodeManagerFactory.getInstance().getNodeManager();
            boolean bigCluster = nodeMgr.isBigCluster();
			if(bigCluster)
			{
				Trace.out("Checking for HUB nodes for TaskVotingDisk...");
				String[] hubNodes = nodeMgr.getConfiguredHubNodes(m_nodeList);
				List<String> nodeList = new ArrayList(Arrays.asList(hubNodes));
				nodeList.add(VerificationUtil.getLocalNode());
				setNodeList(nodeList.toArray(new String[0]));				
				return;
			}
		} 
		catch (NodeManagerException nmEx) 
		{
			Trace.out("NODEMANAGEREXCEPTION: " + nmEx.getMessage());						
		}

        String validNewClusterNodes = CVUVariables.getValue(CVUVariableConstants.VALID_NEW_CLUSTER_NODES);
        if(VerificationUtil.isStringGood(validNewClusterNodes))
        {
            setNodeList(VerificationUtil.string2strArr(validNewClusterNodes));
        }
    }

    /**
     * Compares name, arch, the cvuqdisk flag, version, the reference-version flag and the range,
     * and ignores m_mute. A range comparison that throws makes the objects unequal.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        if (obj == this)
        {
            return true;
        }
        if(!(obj instanceof TaskPackage))
        {
            return false;
        }
        TaskPackage otherTaskPackage = (TaskPackage)obj;

        try
        {
            if(!this.m_name.equals(otherTaskPackage.m_name)) return false;
            if(!((this.m_arch == null && otherTaskPackage.m_arch == null) || (this.m_arch != null && this.m_arch.equals(otherTaskPackage.m_arch)))) return false;
            if(!(this.m_isCvuqdiskPkg == otherTaskPackage.m_isCvuqdiskPkg)) return false;
            if(!((this.m_val == null && otherTaskPackage.m_val == null) || (this.m_val != null && this.m_val.equals(otherTaskPackage.m_val)))) return false;
            if(!(this.m_hasReferenceVersion == otherTaskPackage.m_hasReferenceVersion)) return false;
            if(!((this.m_range == null && otherTaskPackage.m_range == null) || (this.m_range != null && this.m_range.equals(otherTaskPackage.m_range)))) return false;
        } catch (InvalidRangeManipulationException e)
        {
            Trace.out(e);
            return false;
        }
        return true;
    }

    /**
     * Hashes only name, arch and version, all of which equals also compares, so equal tasks get
     * equal hashes; a null arch or version simply adds no term.
     */
    public int hashCode()
    {
        int result = 1;
        result = 31*result + m_name.hashCode();
        if(this.m_arch != null)
        {
            result = 31*result + m_arch.hashCode();
        }
        if(this.m_val != null)
        {
            result = 31*result + m_val.hashCode();
        }
        return result;
    }

}
