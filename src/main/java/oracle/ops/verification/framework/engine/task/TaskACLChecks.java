package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.impl.verification.SharedStorageResultSetImpl;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.common.CVUException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Task to perform ACL (Attribute Checks) for Shared Devices
 */

public class TaskACLChecks extends Task {

    /**
     * Selectors passed to getAttrib; any value other than these four makes getAttrib return null,
     * and getHashMapbyAttribute then drops every device.
     */
    private final int DEV_OWNER = 1;
    private final int DEV_GROUP = 2;
    private final int DEV_PERMS = 3;
    private final int DEV_SIZE = 4;
    private final String DEV_OWNER_STR = "Owner";
    private final String DEV_GROUP_STR = "Group";
    private final String DEV_PERMS_STR = "Permissions";
    private final String DEV_SIZE_STR = "Size";
    /**
     * A FileInfo whose status equals this string is treated as a failed lookup on that node; any
     * other status counts as usable owner, group and permission data.
     */
    private final static String FILE_STATUS_FAILED = "1";


    private SharedStorageResultSetImpl m_ssResSetImpl;
    private String m_referenceOwner = null;
    private String m_referenceGroup = null;
    private String m_referencePermissions = null;

    /**
     * Keyed by device path; each Vector holds one StorageInfo per node that reported the path
     * without failure. Paths that failed on any node are removed before the attribute checks run.
     */
    private HashMap<String,Vector<StorageInfo>> m_storageInfoMap = new HashMap<String,Vector<StorageInfo>>();

    // hold information about the list of paths we would be performing ACL
    // tests on
    List<String> m_pathList = null;

    /**
     * Construct the Task with a task context.
     */
    public TaskACLChecks(VerificationTaskContext ctx) {
        super(ctx);
    }

    /**
     * Construct the Task with Node List.
     *
     * @param  nodeList              Specifies the nodeList
     */
    public TaskACLChecks(String[] nodeList) {
        this(nodeList, null);
    }

    /**
    * Construct the Task with Node List.
    *
    * @param  nodeList              Specifies the nodeList
    */
    public TaskACLChecks(String[] nodeList, MultiTaskHandler multiTaskHandler) {
       this(nodeList, multiTaskHandler, 1);
    }
    
    /**
     * Construct the Task with Node List.
     *
     * @param  nodeList              Specifies the nodeList
     */
    public TaskACLChecks(String[] nodeList, MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
        super(nodeList, multiTaskHandler, actionOnCompletion);
    }

    /**
     * Sets the reference owner, group and permissions only when the TYPE argument is ASM and the
     * verification type is one of the listed cases; otherwise they stay null and isTaskApplicable
     * returns false.
     */
    protected void init() {
        if (m_globalContext.isASMCheck()) {
            // The path list is set only for ASM checks; when it stays null, isTaskApplicable
            // returns false, so performTask never dereferences it.
            m_pathList = Arrays.asList(m_globalContext.getASMdevices());
        }

        String deviceType = null;
        String referenceGroup = null;
        // get execution parameters
        ExecutableInfo execInfo = m_ctx.getExecInfo();
        
        for(ExecutableArgument arg : execInfo.getExecutableArgs()) {
            String argName = arg.getArgName();
            String argVal = arg.getArgVal(true);
            // Only the TYPE argument is recognised; any other argument is traced and ignored.
            if ("TYPE".equals(argName)) 
                deviceType = argVal;
            else
                Trace.out("unknown argument. name=" + argName + ". value=" + argVal);
        }
       
        // The comparison ignores case, so "asm" and "Asm" both select the ASM references.
        if (deviceType != null && deviceType.equalsIgnoreCase("ASM")) {
            VerificationType verType = m_globalContext.getVerificationType();
                switch (verType) {
                case PREREQ_CRS_INST:
                case BESTPRACTICE_PRE_CRS_INST:
                case PREREQ_USM_CONFIG:
                    referenceGroup = m_globalContext.getASMAdminGroup();
                    
                    // An empty or missing ASM admin group from the global context falls back to
                    // the default group, so the reference group is always set in these cases.
                    if (!VerificationUtil.isStringGood(referenceGroup))
                    	referenceGroup = VDMUtil.getDefaultAsmAdminGroup();

                	setReferenceOwner(VerificationUtil.getDefaultCRSUser());
                	setReferenceGroup(referenceGroup);
                	setReferencePermissions(VDMUtil.getDefaultAsmDisksPermissions());
                    break;
                case COMPONENT_ASM_INTEGRITY :
                case POSTREQ_CRS_INST:
                	
                	// After installation the owner is looked up from the existing CRS setup, not
                	// taken from the default user as in the prerequisite cases.
                	setReferenceOwner(VerificationUtil.getCRSUser(m_localNode, new Result(m_localNode), false));
                	String group = null;
                    try {
                        // A lookup failure is only traced; the default group below takes its
                        // place.
                        group = VerificationUtil.getASMAdminGroup();
                    } catch (CVUException ce) {
                        Trace.out("CVUEXCEPTION: getting ASM admin group ::" + ce.getMessage());
                    }
                    
                    if (!VerificationUtil.isStringGood(group))
                    	group = VerificationUtil.getDefaultAsmAdminGroup();
                	
                	setReferenceGroup(group);
                	setReferencePermissions(VDMUtil.getDefaultAsmDisksPermissions());
                	
                    break;
                default:
                    break;
            }
        }
    }
     

    protected boolean isTaskApplicable() throws VerificationException
    {
        // All four must be present. A null path list or any blank reference skips the task, so
        // none of the checks run with a partial reference set.
        if (m_pathList == null || !VerificationUtil.isStringGood(m_referenceOwner) ||
            	!VerificationUtil.isStringGood(m_referenceGroup) ||
            	!VerificationUtil.isStringGood(m_referencePermissions))
            return false;
        else
            return true;
    }
    

	/**
	 * Perform the Task.
	 */
        public boolean performTask() {
        	
        	// initialize objects
        	m_ssResSetImpl = new SharedStorageResultSetImpl();
           
        	// Now get the Storage Info.
        	if (m_pathList.size() > 0) {
        		
        		GlobalExecution globalExec = new GlobalExecution();
        		
        		ResultSet fileInfoResultSet = new ResultSet();
        		// A false return means no per-node data is usable; the whole node list is marked
        		// with status 2 and error 4160 instead.
        		boolean fileInfoResult = globalExec.getFileInfo(m_nodeList, m_pathList, fileInfoResultSet);
        		
        		if (!fileInfoResult) {
        			ReportUtil.printError(s_msgBundle.getMessage("4160", false));
        			fileInfoResultSet.addResult(m_nodeList, 2);
        			ErrorDescription errDesc = new ErrorDescription("4160", s_msgBundle);
        			fileInfoResultSet.addErrorDescription(m_nodeList, errDesc);
        		} else {
        			
        			// get the result table from the file info result set
        			Hashtable fileInforResultTable = fileInfoResultSet.getResultTable();
        			
        			// get the list of file that failed for any node
        			Hashtable<String, List<String>> failedFileHT = new Hashtable<String, List<String>>();
        			// Parallel to failedFileHT and keyed by the same file name; position i in both
        			// lists comes from the same node, because each failure adds to both.
        			Hashtable<String, List<String>> fileNodeListHT = new Hashtable<String, List<String>>(); 
        			
        			String msg;
        			// process all the response from the cluster
        			for (String node : m_nodeList) {
        				// obtain the resultSet for the node
        				Result result = (Result)fileInforResultTable.get(node);
        				
        				// validate the command execution was successful
        				if (result != null && result.getStatus() == 1) {

        					// Element 0 of the result info set is expected to hold a table of file
        					// name to FileInfo for this node.
        					Hashtable<String, FileInfo> nodeFileHT = 
        							(Hashtable)result.getResultInfoSet().elementAt(0);

        					// get all the path that we have this information in
        					for (String file : nodeFileHT.keySet()) {
        						FileInfo nodeFileInfo = nodeFileHT.get(file);
        						if (FILE_STATUS_FAILED.equals(nodeFileInfo.getStatus())) {
        							// The node is marked with status 3, but its other files are
        							// still recorded, so one bad path does not hide the rest.
        							fileInfoResultSet.addResult(node, 3);
        								
        							// update file related failures
        							// The file marked as failed on this node
        							String failedFile = nodeFileInfo.getFileName();

        							// get the current list of failues for this file till now
        							List<String> fileErrors = failedFileHT.get(failedFile);
        							// get the current list of nodes that failed for this file
        							List<String> failedNodeList = fileNodeListHT.get(failedFile);

        							if (fileErrors == null) {
        								fileErrors = new ArrayList<String>();
        							}
        							fileErrors.add(nodeFileInfo.getErrorString());
        							failedFileHT.put(failedFile, fileErrors);

        							if (failedNodeList == null) {
        								failedNodeList = new ArrayList<String>();
        							}
        							failedNodeList.add(node);
        							fileNodeListHT.put(failedFile, failedNodeList);

        							msg = s_msgBundle.getMessage("9994", true, new String[]{failedFile, node});
        							ErrorDescription error = new ErrorDescription(msg + LSEP + nodeFileInfo.getErrorString());
        							fileInfoResultSet.addErrorDescription(node,error);
        						} else {
        							
                                    // update the required info in the result directory
                                    StorageInfo st = new StorageInfo();
                                    st.setNode(node);
                                    st.setName(nodeFileInfo.getFileName());
                                    st.setOwner(nodeFileInfo.getFileOwner());
                                    st.setGroup(nodeFileInfo.getFileGroup());
                                    st.setPermissions(nodeFileInfo.getFilePermissions());
                                    // Size is always set to zero bytes here, and performTask runs
                                    // no size check; DEV_SIZE is used only by the UNSUPPORTED
                                    // probe in verifyAttribPermissions.
                                    st.setSize(new StorageSize(0, StorageUnit.BYTE));

                                    Vector<StorageInfo> storageInfoList = m_storageInfoMap.get(nodeFileInfo.getFileName());
                                    if (storageInfoList == null) {
                                        storageInfoList = new Vector<StorageInfo>();
                                        m_storageInfoMap.put(nodeFileInfo.getFileName(),storageInfoList);
                                    }
                                    storageInfoList.add(st);
                                    
        						}
        					}
        				
        				}
        				else {
        					// report that no file information was obtained from this node
        					msg = s_msgBundle.getMessage("9995", true, new String[]{node});
        					ReportUtil.printError(msg);
        					ErrorDescription error = new ErrorDescription(msg);
        					fileInfoResultSet.addErrorDescription(node,error);
        				}
        			}//end for each cluster node
        			
        			// post the information for the failed devices
        			if (failedFileHT.size() != 0) {
        				String fileErrors;
        				String errorNodes;
        				for (String file : failedFileHT.keySet()) {
        					// A path that failed on any node is removed from the attribute
        					// checks, even if other nodes already stored data for it.
        					m_storageInfoMap.remove(file);
        					fileErrors = VerificationUtil.strCollection2String(
                                                  failedFileHT.get(file), VerificationConstants.LSEP);
        					errorNodes = VerificationUtil.strCollection2String(
                                                   fileNodeListHT.get(file));
        					msg = s_msgBundle.getMessage("9994", true, new String[]{file, errorNodes});
        					ReportUtil.printError(msg);
        					ReportUtil.sureprintln(fileErrors);
        				}
        			}
        			
        			
        		}//end outer else
        		// Errors from the file info step are added to the shared storage result whether or
        		// not the lookup succeeded.
        		m_ssResSetImpl.addResultSetData(fileInfoResultSet);
            }
        	
        	// NOw check the permissions:
	        if (m_storageInfoMap.size() > 0) {
                verifyAttribPermissions(m_storageInfoMap, DEV_OWNER, DEV_OWNER_STR,
                                        m_referenceOwner, "5115", "5116", "5117", "5118", "9991");

                verifyAttribPermissions(m_storageInfoMap, DEV_GROUP, DEV_GROUP_STR,
                                        m_referenceGroup, "5119", "5120", "5121", "5122", "9992");

                verifyAttribPermissions(m_storageInfoMap, DEV_PERMS, DEV_PERMS_STR,
                                        m_referencePermissions, "5123", "5124", "5125", "5126", "9993");
	        } 

           /*
                Add the same Shared Disk Result Set to
                Custom Task's Last Set of ResultSets
           */
           m_resultSet.addResultSetData(m_ssResSetImpl);

           // decide on the pass/fail on overall status
           if (m_ssResSetImpl.allSuccess()) {
                if (m_ssResSetImpl.anyWarning())
                        Trace.out("ResultSet shows some Warnings");
                else
                        Trace.out("ResultSet shows all Success");

                return true;
           } else {
        	   Trace.out("ResultSet shows at least one failure");
        	   return false;
           }
	
	}  // performTask()

        /**
         * Perform Attribute check for Owner, Group and Permissions.
         *
         * @param storageInfoMap  StorageInfoMap containing device path as key, and StorageInfo list as value
         * @param attrib          the attribute to be checked, default checks are for OWNER, GROUP and PERMISSIONS
         * @param header          name of the attribute used in trace messages
         * @param reference       the reference string for the attribute
         * @param strtitle        title of the attribute to be printed
         * @param strpass         success string to be printed
         * @param strinconsistent string to be printed when nodes disagree 
         * @param strfail         fail string to be printed
         * @param strincosistentRef string to be printed when nodes disagree with a reference
         */
        private void verifyAttribPermissions(HashMap<String,Vector<StorageInfo>> storageInfoMap, int attrib, String header,
                                             String reference, String strtitle, String strpass, 
                                             String strinconsistent, String strfail, String strincosistentRef){

            /*
            * First make sure that attribute is supported, using device the first device on list
            */
            Trace.out(2,"Entry");

            // Uses the first StorageInfo of whichever path the map iterates first. The caller only
            // calls this with a non-empty map, so firstst is never null there.
            Iterator<Vector<StorageInfo>> iter = storageInfoMap.values().iterator();
            StorageInfo firstst = null;
            
            if (iter.hasNext())
                firstst = iter.next().firstElement();

            // getAttrib returns "UNSUPPORTED" only for DEV_SIZE, so for owner, group and
            // permissions this test always passes.
            if (!getAttrib(attrib, firstst).equals("UNSUPPORTED")) {
                
                Trace.out("Performing " + header + " permissions check...");
                Trace.out("Check if each device has same " + header + " on all nodes...");
                ReportUtil.sureblankln();
                
                String titleMsg = LSEP + s_msgBundle.getMessage(strtitle, false);
                ReportUtil.sureprintln(titleMsg);
                ReportUtil.verboseReportPrintln(titleMsg);

                boolean overallfail = false;
                
                Set<String> pathSet = storageInfoMap.keySet();
                for (String path : pathSet) {
    
                    HashMap<String, List<String>> hmap = getHashMapbyAttribute(storageInfoMap.get(path),attrib);
                    
                    // More than one distinct value means the nodes disagree for this path, so the
                    // check fails even if one of the values matches the reference.
                    if (hmap.size() > 1){
                        overallfail = true;
                        Trace.out("Device " + path + " has different " + header + " across all nodes.");
                    }
                    
                    // Each value group is checked against the reference, so nodes that match still
                    // get status 1 and only the others get status 3.
                    for (Map.Entry<String, List<String>> entry : hmap.entrySet()) {
                        String nodeValue = entry.getKey();
                        List<String> nodeList = entry.getValue();
                        boolean match = true;
    
                        // If no reference, it can be considered as passed
                        if (VerificationUtil.isStringGood(reference)) {
                            // Permissions are compared as octal numbers, so "660" and "0660" both
                            // parse to 432 and match.
                            if (attrib == DEV_PERMS) {
                                try {
                                    match = Integer.parseInt(reference,8) == 
                                        Integer.parseInt(nodeValue,8);
                                } catch (NumberFormatException nfe) {
                                    // Text that is not octal, such as "rw-rw----", counts as a
                                    // mismatch instead of ending the check.
                                    match = false;
                                    Trace.out("Failed to parse value: " + nodeValue + 
                                              " reference: " + reference + LSEP + nfe.getMessage());
                                }
                            } else {
    							match = reference.equals(nodeValue);
    						}
                        }
  
                        // If reference given, and does not match, fail
                        if (match) {
    
                            String message = s_msgBundle.getMessage(strpass, 
                                                                    false,
                                                                    new String[] {path});
                            
                            m_ssResSetImpl.addResult(nodeList, 1);
                            ReportUtil.sureprintln(message);
                            ReportUtil.verboseReportPrintln(message);
        
                        } else {
    
                            overallfail = true;
                            Trace.out("Device " + path + " " + header + 
                                      " did not match the reference " + reference +" on nodes: " + nodeList.toString());
        
                            String message = s_msgBundle.getMessage(strincosistentRef, 
                                                                    true,
                                                                    new String[] {path, reference, nodeValue,
                                                                    nodeList.toString()});
        
                            m_ssResSetImpl.addResult(nodeList, 3);
                            m_ssResSetImpl.addErrorDescription(nodeList, 
                                                               new ErrorDescription(message));
                            ReportUtil.sureprintln(message);
                        }
                    }
                } // paths
    
                // The failure summary is printed once per attribute, after all paths are checked.
                if (overallfail) {
                    Trace.out("Check for " + header + " at least one path failed. Test failed.");
                    ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage(strfail, 
                                                                         false));
                }
            }
         }

        /**
         * Generate a HashMap (key -> Value of Atrribute,  
         * 			Value -> List of nodes that have that attribute 
         *
         * @param stInfoSet StorageInfo set for a device on all nodes
         * @param attrib  specifies which attribute to be used 
         * 
         * @return a HashMap after grouping by given attribute
         */
        private HashMap<String, List<String>> getHashMapbyAttribute(Vector<StorageInfo> stInfoSet, int attrib) {

            Trace.out(2,"Entry");
            String strattrib = null;
            HashMap<String, List<String>> hmap = new HashMap<String, List<String>>();

            // Entries whose attribute is null are skipped, so a node with a missing value does not
            // show up in any group.
            Enumeration shrEnum = stInfoSet.elements();
            while (shrEnum.hasMoreElements())
            {
                StorageInfo strgInfo = (StorageInfo) shrEnum.nextElement();
                strattrib = getAttrib(attrib, strgInfo);

                if (strattrib != null) {
                    List<String> ndList = hmap.get(strattrib);
                    if (ndList == null) {
                      ndList = new ArrayList<String>();
                      hmap.put(strattrib, ndList);
                      Trace.out("Adding new entry into hmap for attribute " + attrib);
                    }
                    
                    ndList.add(strgInfo.getNode());
                }
            }

            Trace.out(2,"Exit");
            return hmap;
        }
        

        /**
         * Get a StorageInfo object's attribute
         *
         * @param attrib  specifies which attribute to get 
         * @param strgInfo   Storageinfo object to obtain attriute from
         * @return attribute
         */
        private String getAttrib(int attrib, StorageInfo strgInfo) {

            String strattrib;

            switch (attrib) {
                case DEV_OWNER:
                    strattrib = strgInfo.getOwner();
                    break;

                case DEV_GROUP:
                    strattrib = strgInfo.getGroup();
                    break;

                case DEV_PERMS:
                    strattrib = strgInfo.getPermissions();
                    break;

                case DEV_SIZE:
                    StorageSize strgsize = strgInfo.getSize();
                    // A size equal to -2 bytes is taken to mean size is unsupported and maps to
                    // "UNSUPPORTED".
                    if (strgsize.compareTo(new StorageSize(-2, StorageUnit.BYTE)) != 0) 
                    {
                        strattrib = new String(strgsize.toString());
                        Trace.out("Size of disk = " + strattrib);
                    } else {
                        strattrib = new String("UNSUPPORTED");
                    }
                    break;

                default:
                    strattrib = null;
            }
            return strattrib;
        }

        /*
         * helper methods
         */

        public void setPathList (List<String> pathList) {
            m_pathList = pathList;
        }

        /**
         * Adds to the existing map instead of replacing it; entries with the same path are
         * overwritten.
         */
        public void setStorageInfoMap(HashMap<String,Vector<StorageInfo>> stInfoMap) {
            m_storageInfoMap.putAll(stInfoMap);
        }

        public void setReferenceOwner(String owner) {
            m_referenceOwner = owner;
        }

        public void setReferenceGroup(String group) {
            m_referenceGroup = group;
        }

        public void setReferencePermissions(String permissions) {
            m_referencePermissions = permissions;
        }

        /**
         * return a HashMap of storage Info objects that has been tested
         * @return
         */
        public HashMap<String, Vector<StorageInfo>> getStorageInfoMap() {
            return m_storageInfoMap;
        }
        
        /**
         * return a list of device paths that have been tested
         * @return
         */
        public List<String> getPathList () {
            return m_pathList;
        }

        /**
         * return the Check result implementation that has been generated
         * @return
         */
	    public SharedStorageResultSetImpl getSharedStorageResultSetImpl() {
            return m_ssResSetImpl;
	    }
        
        public String getDefaultElementName() {
        	return s_gMsgBundle.getMessage("13162", false);
        }
        
        public String getDefaultDescription() {
        	return s_gMsgBundle.getMessage("13163", false);
        }

}
