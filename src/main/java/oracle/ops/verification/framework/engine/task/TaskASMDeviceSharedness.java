/*
 * Checks that each ASM device path from the task context is shared across the nodes in the node
 * list, by running a child TaskSharedStorageAccess and classifying the storage threads it returns.
 * init takes the device list only when the context asks for an ASM check, and isTaskApplicable
 * depends on that list being set there or through setDeviceArray. performTask may first require
 * the cvuqdisk package, then runs the child task, keeps one thread per storage path, and splits
 * the threads with verifySharedness into shared and non-shared sets. For shared paths it also
 * fills a path-to-StorageInfo map and a signature-to-path map. All outcomes gather in
 * m_ssResSetImpl, which is copied into the task result set; the getters expose this state after
 * performTask.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.impl.verification.SharedStorageResultSetImpl;
import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.task.TaskSharedStorageAccess.StorageThread;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * 
 * Task for verifying ASM Disk Sharedness.
 * 
 */
public class TaskASMDeviceSharedness extends Task
{
	
	// Instance Variables 
	// 1) State Variables 
	private String[] 								m_devArr 						 = null;
	
	// 2) Output/Result Variables
	private SharedStorageResultSetImpl           	m_ssResSetImpl;
	/**
	 * Thread array taken straight from the child task; the same storage path can appear more than
	 * once, which is why performTask keeps one thread per path.
	 */
	private StorageThread[]                         m_stThreadArr;
	/**
	 * Shared threads returned by verifySharedness; stays null when the child task returns no
	 * threads.
	 */
	private Vector<StorageThread> 					m_sharedSet;
	/**
	 * Filled by verifySharedness as an output parameter; stays null when the child task returns no
	 * threads.
	 */
	private Vector<StorageThread> 					m_nonSharedSet;
	
	/**
	 * Set in init from the Linux platform check and changeable through setCvuqdiskCheckRequired;
	 * when true, performTask stops early if cvuqdisk is missing.
	 */
	private boolean									m_isCvuqdiskCheckRequired = false;
	/**
	 * Keyed by disk signature, each entry holding a Vector of paths; only shared type 1 paths
	 * whose signature passes VerificationUtil.isStringGood are added.
	 */
	private Hashtable<Object, Vector<Object>>		m_signaturePathMap = new Hashtable<Object, Vector<Object>>();
	/**
	 * Maps each shared path whose first StorageInfo has type 1 or 2 to that path's full
	 * StorageInfo vector.
	 */
	HashMap<String, Vector<StorageInfo>> m_storageInfoMap = new HashMap<String, Vector<StorageInfo>>();
	// 3) Constructors
	/**
	 * Constructs ASM Device Sharedness Verification Task.
	 * 
	 * @param p_gContext 			- Verification task context 
	 */
	public TaskASMDeviceSharedness( VerificationTaskContext p_gContext )
	{
		super( p_gContext );	
	}

	/**
	 * Constructs ASM Device Sharedness Verification Task.
	 * 
	 * @param p_nList 			- Array of Nodes 
	 */
	public TaskASMDeviceSharedness( String[] p_nList )
	{
		// Delegates with no multi-task handler and completion action 1.
		this( p_nList, null, 1 );
	}

	/**
	 * Constructor
	 * 
	 * @param p_nList
	 * @param p_multiTaskHandler 
	 */
	public TaskASMDeviceSharedness( String[] p_nList, MultiTaskHandler p_multiTaskHandler )
	{
		this( p_nList, p_multiTaskHandler, 1 );
	}
	
	/**
	 * Constructor
	 * 
	 * @param p_nList
	 * @param p_multiTaskHandler 
	 * @param p_actionOnCompletion
	 */
	public TaskASMDeviceSharedness( String[] p_nList, MultiTaskHandler p_multiTaskHandler, int p_actionOnCompletion )
	{
		super ( p_nList, p_multiTaskHandler, p_actionOnCompletion );	
	}
	
	// 5) Important Methods
		
	/** 
	 * {@inheritDoc}
	 */
	protected void init() 
	{
		 // Without an ASM check the device array stays null unless setDeviceArray supplies one,
		 // and isTaskApplicable then returns false.
		 if( m_globalContext.isASMCheck() )
       	 	m_devArr = m_globalContext.getASMdevices();
		 	  
		 m_isCvuqdiskCheckRequired = VerificationUtil.isPlatformLinux();
	}

	/** {@inheritDoc} */
	protected boolean isTaskApplicable() throws VerificationException  
	{
		if (m_devArr != null)
			return true;
		return false;
	}
	
	
	public boolean performTask()
	{
		boolean cvuqdiskAvailable = false;		
	
		m_ssResSetImpl = new SharedStorageResultSetImpl();
		
		if ( m_isCvuqdiskCheckRequired ) 
		{
			// A separate ResultSet holds the package check, so it can go into m_ssResSetImpl and,
			// on failure, straight into the task result set.
			ResultSet pkgRsltSet = new ResultSet();
			cvuqdiskAvailable = VerificationUtil.isCVUQDiskAvailable(m_nodeList,
					pkgRsltSet, this);
			m_ssResSetImpl.uploadResultSet(pkgRsltSet);
			if ( !cvuqdiskAvailable ) 
			{ 
				m_resultSet.uploadResultSet( pkgRsltSet );
				// Returns before the child task is built, so the shared and non-shared sets and
				// both maps stay empty or null.
				m_resultSet.setStatus( 3 );
				return false;
			}
		}		
		
		
		// The child task checks the same node list this task was given.
		TaskSharedStorageAccess taskSSAccess = new TaskSharedStorageAccess( m_nodeList );
		
		// print discovered devices 
		for( int j = 0; j < m_devArr.length; j++ )
		{
			Trace.out( "Discovered device : "+m_devArr[j] );
		} // for( int j = 0; j < m_devArr.length; j++ )

		// Arrays.asList gives a fixed-size list view backed by m_devArr, not a separate copy.
		List<String> discoveryASMPaths = Arrays.asList(m_devArr);
		
		taskSSAccess.setStorageIDlist( m_devArr );		
		taskSSAccess.setCheckOCFS( false );
		taskSSAccess.setCheckNFSOrNoFS( true );
		taskSSAccess.setASMpaths(true);
		taskSSAccess.setOracleFileType( OracleFileType.ASM );
		taskSSAccess.setDiscoveryASMPaths(discoveryASMPaths);
		taskSSAccess.setConsiderASMStorage(true);
			
		addChildTask( taskSSAccess );
		
		// Sets the child's level one deeper than this task's level.
		taskSSAccess.setChildTaskLevel(getChildTaskLevel().intValue() + 1);
		
		Task presentationTask	= null;
		// The reference returned here is put back once the child has run, so the report points at
		// the child task only while it performs.
		presentationTask		= ReportUtil.setTaskReference(taskSSAccess);
		
		taskSSAccess.perform();
		
		ReportUtil.setTaskReference(presentationTask);
		
		// Merges the child's results after any package check results uploaded earlier.
		m_ssResSetImpl.uploadResultSet( taskSSAccess.getResultSet() );
	    // Decide which are shared paths from the returned Task
	    m_stThreadArr 	   		= taskSSAccess.threadList;
	    if( ( m_stThreadArr != null ) && ( m_stThreadArr.length > 0 ))
	    {
			Vector<StorageThread> stThreadList = new Vector<StorageThread>(); 
			// Keyed by storage path, so only the first thread seen for each path is kept; for
			// example, threads for /dev/a, /dev/b and /dev/a leave two entries. Hashtable
			// enumeration order is not defined, so stThreadList need not follow the device array
			// order.
			Hashtable<String, StorageThread> ht = new Hashtable<String, StorageThread>(); 
			int i = 0;
			for(i = 0; i < m_stThreadArr.length; i++)
			{
	     		String key    =  m_stThreadArr[i].getStoragePath();
	     		
	     		StorageThread sthrd = null;
	     		sthrd = ht.get(key);
	     		if (null == sthrd)
	     		{
		     		Trace.out("Inserting key >" + key + "< into hash table.");
		     		ht.put(key, m_stThreadArr[i]);				
	     		}
			}
			
			Enumeration<StorageThread> enumht =  ht.elements();
			while ( enumht.hasMoreElements())
			{
				StorageThread st = enumht.nextElement();
				Trace.out("Adding storage >" + st.getStoragePath() + "< into vector");
				stThreadList.add(st);
			}
			
			m_nonSharedSet = new Vector<StorageThread>();
			// verifySharedness also fills m_nonSharedSet and adds status entries and error
			// descriptions to m_ssResSetImpl.
			Vector<StorageThread> sharedSet = verifySharedness(stThreadList, m_nonSharedSet); 
			m_sharedSet = sharedSet;
			for (StorageThread storageThread : sharedSet) {
				String path = storageThread.getStoragePath();
				Vector<StorageInfo> stInfoSet = storageThread
				.getStorageInfoVector();
				StorageInfo firstst = null;
				// A shared thread with an empty info vector is left out of both maps.
				if (stInfoSet.size() > 0) {
					firstst = stInfoSet.firstElement();
					int stType = firstst.getType();

					// Only types 1 and 2 enter the storage info map, and only type 1 can add a
					// signature entry.
					if (stType == 1
							|| stType == 2) {
						Trace.out("Adding shared path '" + path
								+ "' to storageInfoMap");
						m_storageInfoMap.put(path, stInfoSet);

						// Map the disk signature to its path
						if (stType == 1
								&& VerificationUtil.isStringGood(firstst
										.getSignature())) {
							VerificationUtil.updateResultMap(
									m_signaturePathMap, firstst.getSignature(),
									path);
						}
					}
				}
			}
			
	    } // if ( m_stThreadArr != null )
	    
		// Copies every gathered result, package check included, into the task result set.
		m_resultSet.uploadResultSet( m_ssResSetImpl );
	
		// Returns true whenever allSuccess holds, with or without warnings; warnings are only
		// traced.
		if ( m_ssResSetImpl.allSuccess() )  
		{ 
		       if ( m_ssResSetImpl.anyWarning() )
			{
					Trace.out("ResultSet shows some Warnings");
			}
			else
			{ 
			    Trace.out("ResultSet shows all Success");
			} 
			return true;
		} 
		else 
		{
		Trace.out("ResultSet shows at least one failure");
		return false;
		} 
	
	}	
	
	 /**
	  * Splits the threads into shared ones, which are returned, and non-shared ones, which are
	  * appended to nonSharedSubSet. For each thread it adds one status entry for the whole node
	  * list: 1 if shared, otherwise 3 or 4, together with an error description.
	  */
	 private Vector<StorageThread> verifySharedness( Vector<StorageThread> sharedSet, Vector<StorageThread> nonSharedSubSet )
	 {
	     Trace.out( 2, "Entry" );
	
	     Vector<StorageThread> sharedSubset = new Vector<StorageThread>(); 
	     StorageThread stThread;
	     String path = null;
	     Trace.out("Size of sharedSet is " + sharedSet.size() );
	
	            // With no threads the whole node list gets status 3 and message 5100, a result
	            // line is printed, and an empty vector is returned.
	            if ( (sharedSet == null) || (sharedSet.size() <= 0 ))
	            {
	                Trace.out( "Shared Storage set is empty.");
	                String errMsg = s_msgBundle.getMessage( "5100", true );
	                ErrorDescription errorDesc =  new ErrorDescription( errMsg );
	                m_ssResSetImpl.addResult( m_nodeList, 3 );
	                m_ssResSetImpl.addErrorDescription( errorDesc );
	                ReportUtil.printResult(s_msgBundle.getMessage("5195", true));
	                ReportUtil.sureblankln();
	                // Exiting as the rest of check is not needed.
	                return sharedSubset;
	            }
	            Enumeration setEnum = sharedSet.elements();
	
	            while ( setEnum.hasMoreElements() )
	            {
	                 stThread = (StorageThread) setEnum.nextElement();
	
	                 Vector<StorageInfo> stInfoSet = stThread.getStorageInfoVector();
	                 path    = null;
	
	                 // firstElement throws on an empty vector, so a shared thread must carry at
	                 // least one StorageInfo.
	                 if(stThread.isShared())
	                 {
	                     Trace.out("Size of stInfoSet = " + stInfoSet.size());
	                     path     = stThread.getStoragePath();
	                     String typeStr =   stInfoSet.firstElement().getTypeStr();
	                     Trace.out("Shared path = " + path);
	                     Trace.out("Shared device type = " + typeStr);
	                     m_ssResSetImpl.addResult(m_nodeList, 1);
	                     sharedSubset.add(stThread);
	                 }
	                 else
	                 {
	                     // Non-shared paths default to status 3; only the signature case below
	                     // raises it to 4.
	                     int vStatus = 3;
	                     path     = stThread.getStoragePath();
	                     String errMsg = null;
	                     // With no StorageInfo the path is treated as invalid and reported with
	                     // message 5150.
	                     if ((stInfoSet == null) || (stInfoSet.size() <= 0 ))
	                     {
	                        Trace.out( "Path " + path + " is an invalid path.");
	                        errMsg = s_gMsgBundle.getMessage( "5150", true, new String[]{path});
	                     }
	                     else
	                     {
	                   	   Trace.out( "Path "
								+ path
								+ " is not shared, but available on at least one node.");
	
	                        stInfoSet.firstElement().getTypeStr();
	                        // A type 1 device with exactly one StorageInfo per node was seen on
	                        // every node yet is not shared. It gets message 7020, the distinct
	                        // node names and status 4; for example, three nodes with infos from
	                        // n1, n2 and n3 append "[n1, n2, n3]". Every other case gets message
	                        // 10487 with status 3.
	                        if(1 == stInfoSet.firstElement().getType() && (m_nodeList.length == stInfoSet.size()))
	                        { 	
								List<String> diskNodeList = new ArrayList<String>();
								Trace.out("DISK Path " + path + " does not have a valid signature on all nodes.");
								errMsg = s_msgBundle.getMessage( "7020", false, new String[]{path}  ) + LSEP;

								for (StorageInfo dskStInfo : stInfoSet) {
									if (!(diskNodeList.contains(dskStInfo
											.getNode())))
										diskNodeList.add(dskStInfo.getNode());
								}
								
								vStatus = 4;
								
								errMsg = errMsg + diskNodeList.toString(); 
	                        }
	                        else {
								errMsg = s_gMsgBundle.getMessage(
										"10487", true,
										new String[] { path });
	                        }
	
	                     } // if ((stInfoSet == null) || (stInfoSet.size() <= 0 ))
	
	                     ErrorDescription errorDesc =  new ErrorDescription( errMsg );
	                     m_ssResSetImpl.addResult( m_nodeList, vStatus );
	                     m_ssResSetImpl.addErrorDescription(errorDesc);
	                     nonSharedSubSet.add(stThread);
	
	                 }
	            }
	
	             // The detailed table is printed only in verbose mode and only when at least one
	             // thread was classified.
	             if ( ( sharedSubset.size()  + nonSharedSubSet.size()) > 0 && (ReportUtil.isVerbose()) )
	                reportVerifySharedness(sharedSubset, nonSharedSubSet);
	
	        Trace.out( 2, "Exit" );
	        return sharedSubset;
	
	}
	
	/**
	 * Prints heading 5101, then a path and type table for shared threads, then one line per
	 * non-shared path to both the console and the verbose report: message 10487 when the path has
	 * StorageInfo, 5150 when it has none.
	 */
	public void reportVerifySharedness(Vector<StorageThread> sharedSubset, Vector<StorageThread> nonSharedSubset )
	{
	    Trace.out( 2, "Entry" );
	    ReportUtil.sureprintln( LSEP + s_msgBundle.getMessage( "5101", false ));
	    ReportUtil.sureblankln();
	    
	    Enumeration sharedEnum;
	    Enumeration nonSharedEnum;
	
	    StorageThread stThread;
	    String path = null;
	
	    if (sharedSubset.size() > 0)
	    {
	        ReportUtil.surewriteColHeaders(s_msgBundle.getMessage("8055", false),
	                s_msgBundle.getMessage("8056", false));
	
	        sharedEnum   = sharedSubset.elements();
	        while ( sharedEnum.hasMoreElements() )
	        {
	             stThread = (StorageThread) sharedEnum.nextElement();
	             // get any sharedinfo from the set.
	             Vector<StorageInfo> stInfoSet = stThread.getStorageInfoVector();
	
	             path   = stThread.getStoragePath();
	             // As in verifySharedness, each shared thread needs a non-empty info vector here.
	             String typeStr = stInfoSet.firstElement().getTypeStr();
	            ReportUtil.surewriteRecord(path, typeStr);
	       }
	    }
	
	    // Displaying the non-shared paths
	    if (nonSharedSubset.size() > 0 )
	    {
	         nonSharedEnum = nonSharedSubset.elements();
	         while ( nonSharedEnum.hasMoreElements() )
	         {
	             stThread = (StorageThread) nonSharedEnum.nextElement();
	             // get any sharedinfo from the set.
	             Vector<StorageInfo> stInfoSet = stThread.getStorageInfoVector();
	
	             path = stThread.getStoragePath();
	
	             // Path is not shared, but available on at least one node.
	             if ((stInfoSet != null) && (stInfoSet.size() > 0 ))
	             {
	                 Trace.out("Path " + path + " is not shared, but available on at least one node.");
	                 stInfoSet.firstElement().getTypeStr();
	                 String notSharedMsg = s_gMsgBundle.getMessage( "10487", true, new String [] {path} );
	                 ReportUtil.sureprintln( notSharedMsg );
	                 ReportUtil.verboseReportPrintln( notSharedMsg );
	
	             } // if ((stInfoSet != null) && (stInfoSet.size() > 0 ))
	             else
	             {
	                  Trace.out("Path " + path + " is an invalid path.");
	                  String invalidPath = s_gMsgBundle.getMessage("5150", true, new String [] {path});
	                  ReportUtil.sureprintln( invalidPath );
	                  ReportUtil.verboseReportPrintln( invalidPath );
	             } // else for if ((stInfoSet != null) && (stInfoSet.size() > 0 ))
	
	           } // while ( nonSharedEnum.hasMoreElements() )
	
	    } // if (nonSharedSubset.size() > 0 )
	
	}
	
	// 6) Getter/Setter Methods 
	
	public SharedStorageResultSetImpl getSharedStorageResultSetImpl()
	{
		// Null until performTask runs.
		return m_ssResSetImpl;
	}
	
	/**
	 * Sets the device array 
	 */
	public void setDeviceArray( String[] p_devArray )
	{
		m_devArr = p_devArray;
	}
	
	/**
	 * Sets whether the cvuqdisk package check is required
	 * 
	 * @param p_isCvuqdiskCheckReq
	 */
	public void setCvuqdiskCheckRequired( boolean p_isCvuqdiskCheckReq )
	{
		m_isCvuqdiskCheckRequired = p_isCvuqdiskCheckReq;
	}
	
	/**
	 * Gets the Shared Set 
	 */
	public Vector<StorageThread> getSharedSetVector()
	{
		// Null unless performTask reached the classification step.
		return m_sharedSet;
	}
	
	/**
	 * Gets the Non Shared Set 
	 */
	public Vector<StorageThread> getNonSharedSetVector()
	{
		return m_nonSharedSet;
	}
	
	/**
	 * Gets the details about the accessibility of Shared Devices
	 */
	public StorageThread[] getSharedStorageThreadArray()
	{
		// Holds every thread from the child task, including repeated paths, not only the
		// de-duplicated ones.
		return m_stThreadArr;
	}
	

	 /**
	  * Get instance of signaturePathMap
	  *
	  * @return signature Map.
	  */

	 public Hashtable<Object, Vector<Object>> getSignaturePathMap()
	 {
			// Empty until performTask finds a shared type 1 path with a usable signature.
			return m_signaturePathMap;
	 } // end of getSignaturePathMap()

	/**
	 * Return storage map containing paths and corresponding StorageInfo array
	 * 
	 * @return the storage info map for paths
	 */
	public HashMap<String, Vector<StorageInfo>> getStorageInfoMap() {
		// Empty until performTask classifies shared paths of type 1 or 2.
		return m_storageInfoMap;
	}
	
	/**
	 * Gets the device array
	 * 
	 * @return the device array
	 */
	public String[] getDeviceArray()
	{
		return m_devArr;
	}

	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
	 */
	public String getDefaultElementName() {
		return s_gMsgBundle.getMessage("13160", false);
	}

	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getDefaultDescription()
	 */
	public String getDefaultDescription() {
		return s_gMsgBundle.getMessage("13161", false);
	}
}
