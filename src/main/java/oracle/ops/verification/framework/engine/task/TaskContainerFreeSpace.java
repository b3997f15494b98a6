package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.cluster.NoSuchNodeException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This class creates and manages Freespace tasks.
 *
 */

public class TaskContainerFreeSpace extends Task implements ContainerTaskInterface   {

	private static boolean m_visited =false;
	// store the task list.
	private List m_subTaskList = new ArrayList();

	// The hash table that holds the association between each node and its
	// mount point and locations.
	private Hashtable m_nodeMntPntLocationTable = new Hashtable();

	// Static constraint name.
	private static String CONSTRAINT_NAME  = s_msgBundle.getMessage("1056", false);

	/**
 	* Constructor for the container task
 	* @param nodeList - String[] - list of nodes involved in this task.
 	*/
	public TaskContainerFreeSpace(String[] nodeList) {
		m_nodeList =  nodeList;
		Trace.out("Constructor");
	}

	/**
	 * Description : This subroutine checks for the existence of the input 'location' 
	 *               on all cluster nodes. If it doesn't exists, then create ones.
	 * @param String   - location 
	 * @param StorageSize  - Freespace requirment 
	 * @param SeverityType - normal or critical
	 * @param int relaxFactor
	 */
	public void addPathDetails(String location,
			StorageSize requiredFreeSpace,
			StorageSize requiredFreeSpaceForRimNode,
			boolean temp,
			SeverityType severity	) {
		// A relax factor of 0 is passed when the caller gives none.
		addPathDetails (location,requiredFreeSpace,requiredFreeSpaceForRimNode,temp,severity,0);
	}
	public void addPathDetails(String location,
			StorageSize requiredFreeSpace,
			StorageSize requiredFreeSpaceForRimNode,
			boolean temp,
			SeverityType severity,
			int relaxFactor ) {

		Trace.out("Location: '" + location + "'"  + " Required free space: '" +
				ReportUtil.unitizeSize(requiredFreeSpace,1) + "'" + 
				" Required Free space for RIM/LEAF nodes: '" + ReportUtil.unitizeSize(requiredFreeSpaceForRimNode,1) + "'" + 
				" Severity: '" + severity + "'" + " RelaxFactor : " + relaxFactor);

		// Invalid location strings are ignored without adding any entry to the node table.
		if (VerificationUtil.isStringGood(location)) {

			if (temp) {
				// Check if the temp directory exists. If it doesn't. Then we'll create it.
				Trace.out ("checking if temp dir exists");
				ClusterCmd clusterCmd = new ClusterCmd();
				Vector failedNodes = null;
				try
				{
					if( m_nodeList != null ) {
						// Over here the assumption is that the nodelistis either the list
						// of nodes that the user has given or the default clusternodelist.
						clusterCmd.dirExists( m_nodeList, location);
					}
				}
				catch (ClusterException e)
				{
					Trace.out ("temp dir doesn't exist on all nodes" + e.getMessage());
					// A ClusterException is taken to mean the directory is missing on every node,
					// so creation is attempted on all of them.
					failedNodes= new Vector(m_nodeList.length);
					for(int i=0; i<m_nodeList.length; i++)
					{
						failedNodes.add( m_nodeList[i]);
					}
					VerificationLogData.logError("CLUSTEREXCEPTION: "+e.getMessage()+"\n"+ Trace.getStackTrace(e));
				}
				catch (ClusterOperationException e)
				{
					VerificationLogData.logError("CLUSTEROPERATIONEXCEPTION: "+e.getMessage()+"\n"+Trace.getStackTrace(e));
					Trace.out ("temp dir doesn't exist on some nodes" + e.getMessage());
					// For a ClusterOperationException only nodes with a non-zero status are
					// retried; nodes unknown to the exception are skipped.
					failedNodes= new Vector();
					for(int i=0; i<m_nodeList.length; i++)
					{
						try
						{
							if (e.getStatus(m_nodeList[i]) !=0)
							{
								failedNodes.add (m_nodeList[i]);
							}
						}
						catch (NoSuchNodeException ne)
						{
							Trace.out("no such node exception for node" + m_nodeList[i]);
							Trace.out(ne);
						}
					}
				}

				try
				{
					// failedNodes stays null when dirExists succeeds or m_nodeList is null, so
					// nothing is created in those cases.
					if ( failedNodes != null && failedNodes.size() > 0 )
					{
						clusterCmd.createDirInNodes((String [])((String[])failedNodes.toArray( new String[0])), location );
					}
				}
				catch (ClusterException e)
				{
					Trace.out ("error creating temp dir in failed nodes" + e.getMessage());
					String msg = s_msgBundle.getMessage( "7509", true, new String[]{ location } );
					ReportUtil.sureprintln(msg);
				}

			}

			processLocation(location, requiredFreeSpace,
					requiredFreeSpaceForRimNode, 
					severity, 
					relaxFactor);
		} else {
			Trace.out("Input location was not a valid string. Ignoring...");
		}

		if (Trace.isLevelEnabled(2))
			Trace.out("EXIT");

		return;
	}

	/**
	 * Generate the TaskFreeSpace and associated sub tasks for each location
	 * specified to reserve.
	 */
	public void generateTaskFreeSpaceList() {

		if (Trace.isLevelEnabled(2))
			Trace.out("Entry");

		String bootStrapPath = null;
		String mntPnt = null;
		// Retrieve the CVU Bootstrap location which is to be ignored in free space calculation
		// for local node only
		if ((ParamManager.isRuncluvfy() || m_isAPImode) && !m_visited) {
			bootStrapPath = CVUAutoUpdateManager.getDerivedCVUHome();
			mntPnt = getMntPnt(bootStrapPath);
		}
		// There should be task for each mount point within each node.
		Iterator mntPntLocationTableKeyIter = m_nodeMntPntLocationTable.keySet().iterator();
		while(mntPntLocationTableKeyIter.hasNext()){
			String node = (String) mntPntLocationTableKeyIter.next();
			List mntPntList = (List) m_nodeMntPntLocationTable.get(node);
			// Only the local node gets the bootstrap adjustment, because getMntPnt and
			// ignoreBootStrapSpace both run their commands on m_localNode alone.
			if ((ParamManager.isRuncluvfy() || m_isAPImode) && m_localNode.equalsIgnoreCase(node)) {
				// Find if the Bootstrap path is part of the Mountpoint List
				MountPoint mpRef=findMountPointInList( mntPnt, mntPntList); 
				// The "UNKNOWN" test keeps a failed lookup from matching a MountPoint whose own
				// name fell back to "UNKNOWN" after a failed node query.
				if ( mntPnt != null && !mntPnt.equals("UNKNOWN") && mpRef !=null) {
					ignoreBootStrapSpace(mpRef,bootStrapPath);
				}
			}
			for(MountPoint mountPoint : (List<MountPoint>)mntPntList) {
				// One TaskFreeSpace is made per node and mount point, so locations sharing a mount
				// are checked together against that mount's space.
				TaskFreeSpace tfs = new TaskFreeSpace(node, mountPoint);
				VerificationLogData.logInfo("\n    Adding to Task List: " +
						" on node (" + node + ")" +
						" For mount point : " + mountPoint.toString() );
				// Tasks already held by the container are not added twice, so calling this method
				// again skips ones already present.
				addTaskToContainer(tfs);
			}
		}

	}
	/**
	 * This function uses the bootStrapLocation to determine the mount point
	 * @param String bootStrapLocation
	 * @return String Mount Point
	 */
	public static String getMntPnt(String loc) {
		GlobalExecution globalExec = new GlobalExecution();
		sTaskFreeSpace sTask=new sTaskFreeSpace();
		String cmd= sTask.getCommand(loc);
		ResultSet rsltSet = new ResultSet();
		// Defaults to "UNKNOWN" when the local command does not report status 1, so callers must
		// treat that value as "no mount point found".
		String mountPoint="UNKNOWN";

		// Execute command using sTask.getCommand(loc) command
		globalExec.runGenericCmd(new String[] { m_localNode }, cmd, rsltSet);
		Hashtable t = rsltSet.getResultTable();
		Result result = (Result) t.get(m_localNode);
		if (result.getStatus() == 1) {
			// Parse command output to use it later
			String cmdOut = VerificationUtil.strArr2List( (String []) result.getResultInfoSet().get(1), System.getProperty("line.separator"));
			// Mount point column is parsed from the command output
			mountPoint = sTask.getData(cmdOut,6);
		}
		Trace.out("   Location  :" + loc + "\n" +
				  "   Mnt Point :" +mountPoint );
		return mountPoint;
	}
	/**
	 * This function uses the bootStrapLocation to determine the size to exclude
	 * @param MountPoint mp, String bsLoc
	 * @return true|false boolean value 
	 */
	public  boolean ignoreBootStrapSpace(MountPoint mp,String bsLoc) {
		Trace.out("Inside ignoreBootStrapSpace().....");
		ResultSet rsltSet = new ResultSet(); String[] arg={"-getdirsize", bsLoc}; String [] env = null;
		VerificationCommand [] cmd = { new VerificationCommand(m_localNode, arg, env) }; 
		boolean cmdResult = new GlobalHandler().submit((Command[]) cmd, 0, rsltSet);
		if ( cmdResult ) {
			Result result = (Result)rsltSet.getResultTable().get(m_localNode);
			if (result.getStatus() == 1 ) { 
				VerificationCommand cmdOP=cmd[0];
				if (cmdOP.getVfyCode() == 0) { 
					String cmdOut =cmdOP.getOutput(); 
					// A null output means no size could be read, so the mount's available space is
					// left unchanged.
					if (cmdOut == null) return false;
					cmdOut=cmdOut.trim(); 
					String[] op=cmdOut.split("\n"); 
					// Only the first line of trimmed output is used; any further lines are
					// ignored.
					if (op.length>0) cmdOut=op[0];
					// The first output line must parse as a byte count; a non-numeric line makes
					// new Double throw NumberFormatException out of this method.
					StorageSize sizeAvail= new StorageSize(new Double(cmdOut).doubleValue(), StorageUnit.BYTE);
					// Add the size obtained from "-getdirsize" to the available space of the mount point
					mp.getAvailableSpace().add(sizeAvail);
					return true;
				}
			}
		}
		return false;
	}
	/**
	 * Perform the task assigned to the TaskFreeSpaceList.
	 * This was just done to satisfy the abstract class requirement.
	 * TaskFreeSpaceList doesnt need to perform task by itself.
	 * Only objects associated with it need to.
	 */
	public boolean performTask()  {
		return true;
	}


	/**
	 * The default element name that is uses to identify
	 * the constraint task within resource xml file.
	 * @return String - default elemnt name.
	 */
	public String getDefaultElementName()   {
		return s_msgBundle.getMessage( "4438", false );
	}


	/**
	 * The default description that should be used for the check
	 * when doing freespace validation of a list of locations.
	 * @return String - default description.
	 */
	public String getDefaultDescription()  {
		return s_msgBundle.getMessage( "4491", false );
	}

	/**
	 * See is there are any TaskFreeSpace objects associated with
	 * this list.
	 * @return boolean - true if there is atleast one. false otherwise.
	 */
	public boolean hasSubtasks()  {
		return isContainerTask();
	}

	/**
	 * returns the TaskFreesSpace objects associated with this
	 * list.
	 * @return List<VerificationTask> - list of tasks.
	 */
	public List<VerificationTask> getSubtasks() 
			throws SubtasksUnavailableException  {
		List<VerificationTask> listOfSubtasks = new ArrayList<VerificationTask>();
		// An empty container throws rather than returning an empty list.
		if( m_subTaskList.isEmpty() )
			throw new SubtasksUnavailableException( s_msgBundle.getMessage( "7504", false ) );
		for( Iterator i = m_subTaskList.iterator(); i.hasNext(); ) {
			// Each element is cast to Task, so the list must hold only Task objects.
			listOfSubtasks.add( (Task)i.next() );
		}
		return listOfSubtasks;
	}

	/**
	 * Add a Tasks object to the container
	 * @param Task t - task object that needs to be added
	 * @return Task object
	 */
	public Task addTaskToContainer( Task t ) {

		// Duplicates are found with contains, which relies on the Task equals method.
		if( !m_subTaskList.contains( t ) )
			m_subTaskList.add( t );

		return t;
	}

	/**
	 * To determine if there are tasks associated within this TaskFreeSpaceList 
	 * @return boolean - true if there are subtasks, false otherwise.
	 */
	public boolean isContainerTask() {
		return ( !m_subTaskList.isEmpty() );
	}

	/**
	 * Keeps only the applicable tasks within this TaskFreeSpaceList 
	 * @return boolean - true if there are applicable tasks, false otherwise.
	 */
	protected boolean isTaskApplicable() throws VerificationException  {
		// An empty container reports not applicable without asking any subtask.
		if( !m_subTaskList.isEmpty() ) {
			List <Task> applicableList = new ArrayList<Task>(); 
			for (Task t : ( List <Task> )m_subTaskList ) {
				if ( t.isApplicable() ) {
					Trace.out( t.getTaskName() + " is applicable from this container." );
					applicableList.add(t);
				} else {
					Trace.out( t.getTaskName() + " is NOT applicable from this container." );
				}
			}
			// readjusting the applicable task list.
			m_subTaskList.clear();
			m_subTaskList.addAll(applicableList);
			return ( !m_subTaskList.isEmpty() );
		}
		return false;
	}


	/**
	 * To set the node list for the list and all its children that 
	 * this list contains.
	 * @param String array of nodes to be set in this list.
	 */
	public void setNodeList( String[] nodeList) {
		m_nodeList =  nodeList;
		// The new node list is pushed to existing subtasks; tasks added later do not get it from
		// this call.
		if ( isContainerTask() ) {
			for( Iterator i = m_subTaskList.iterator(); i.hasNext(); ) {
				Task t = (Task)i.next();
				t.setNodeList( nodeList );
			}
		}
	}

	/**
	 * Returns this container object.
	 * @return - task object
	 */
	public Task getContainerObject() {

		return this;
	}

	/**
	 * Called once all the data has been collected.
	 * @return - task object
	 */
	public Task finalizeContainer() {
		return this;
	}


	/**
	 * For the input location create a entry into the hashtable.
	 * @param String   - location 
	 * @param StorageSize  - Reqd Freespace
	 * @param StorageSize  - Reqd Freespace for rim nodes
	 * @param SeverityType - normal or severe
	 * @param int relaxFactor
	 */
	private void processLocation(String location, 
			StorageSize requiredFreeSpace, 
			StorageSize requiredFreeSpaceForRimNode,
			SeverityType severity,
			int relaxFactor) 
	{
		GlobalExecution globalExec = new GlobalExecution();
		sTaskFreeSpace sTask= new sTaskFreeSpace(this);
		String originalLoc=location;
		Trace.out("\n    Processing Location [" + location + "]" + 
				" ' Required free space: '" + 
				ReportUtil.unitizeSize(requiredFreeSpace, 1) + "' " + 
				"Required free space for RIM nodes: '" + 
				ReportUtil.unitizeSize(requiredFreeSpaceForRimNode, 1) + "' " + 
				"Severity: '" + 
				severity + "'");

		// Here we check to ensure that this location exists.
		String newLoc = VerificationUtil.getLongestExistingParentPath(m_nodeList, location, false);
		// When no existing parent is found for an absolute path, the file-system root is used so
		// the free-space query can still run.
		if (!VerificationUtil.isStringGood(newLoc) &&
				VerificationUtil.isStringGood(location) && 
				location.trim().startsWith(FSEP) ) {
			// This is the worst case scenario when the entire file system for the input 
			// location is wrong. We'll asume the root location atleast (if possible)
			// and conitnue the process for this location
			newLoc = new String(FSEP);
		}
		// The query runs against the longest existing parent, but each Location keeps originalLoc
		// as its original path for reporting.
		if (VerificationUtil.isStringGood(newLoc) && !newLoc.contentEquals(location)) {
			Trace.out ("\nProcessing old location: " + location + 
					"\ninto new location: " + newLoc);
			location=newLoc;
		}
		// Perform the query to check the free space available at this location
		String cmd= sTask.getCommand(location);

		Trace.out("\n    Executing command: " + cmd +
				"\n    on nodeList:      " + VerificationUtil.strArr2List(m_nodeList));

		ResultSet rsltSet = new ResultSet();
		NativeSystem nativeSystem = new SystemFactory().CreateSystem();
		// Executing the command for freespace
		if ( nativeSystem.isUnixSystem() ) {
			globalExec.runGenericCmd(m_nodeList, cmd, rsltSet);
		}
		else {
			globalExec.getSpaceCmd( m_nodeList, location, rsltSet );
		}
		Hashtable t = rsltSet.getResultTable();
		for(Enumeration e = t.keys(); e.hasMoreElements();) {
			String node = (String) e.nextElement();
			// A new Location is built per node, so each node's available space is stored
			// separately.
			Location nodeLoc = new Location( originalLoc, 
					requiredFreeSpace, 
					requiredFreeSpaceForRimNode, 
					severity, 
					relaxFactor);

			nodeLoc.setPath( location );
			// The result object for this node from the global execution result table
			Result result = (Result) t.get(node);
			String mountPoint=null;
			StorageSize availableFreeSpaceAtLocOnNode = new StorageSize( 0, StorageUnit.BYTE);

			Trace.out( "Processing node: " + "'" + node + "'" );
			// is there a operation failure?
			if ( result.getStatus() == 2 ) {
				Trace.out( "Operation failure on node: " + "'" + node + "'" );
				mountPoint = "UNKNOWN";

				availableFreeSpaceAtLocOnNode=new StorageSize(0,StorageUnit.MBYTE);
			} else {
				// Parse command output to use it later
				String cmdOut = VerificationUtil.strArr2List( 
						(String []) result.getResultInfoSet().get(1), 
						System.getProperty("line.separator"));
				// The AvailableSize and Mount point columns are parsed 
				// from the command output
				String sizeTxt= sTask.getData(cmdOut,4);
				mountPoint = sTask.getData(cmdOut,6);
				// A non-numeric size column makes new Double throw, which ends processing of all
				// remaining nodes for this location.
				availableFreeSpaceAtLocOnNode = new StorageSize( new Double( sizeTxt ).doubleValue(), 
						StorageUnit.MBYTE );

				VerificationUtil.traceAndLog("For location ( " + 
						nodeLoc.getOriginalPath() + ") " + 
						"Node (" + node + ") " + 
						"reports mount point (" + mountPoint + ") and " + 
						"available size as (" + 
						ReportUtil.unitizeSize(availableFreeSpaceAtLocOnNode, 
								1) + ")");
			}


			Trace.out("\n    Processing:  " +
					"\n    Node:        " + node + 
					"\n    Location Original:    " + nodeLoc.getOriginalPath() + 
					"\n    Location longest existing parent path:    " + nodeLoc.getPath() +
					"\n    Available space:    " + 
					ReportUtil.unitizeSize(availableFreeSpaceAtLocOnNode,1) + 
					"\n    Mount Point: " + mountPoint);

			nodeLoc.setAvailableFreeSpace(availableFreeSpaceAtLocOnNode);

			// The table maps each node to a list holding at most one MountPoint per mount name,
			// which keeps one TaskFreeSpace per node and mount.
			if (m_nodeMntPntLocationTable.containsKey( node ) ) {
				// The node exists in the Hashtable map
				MountPoint mpRef=findMountPointInList( mountPoint, 
						                               (List <MountPoint>)m_nodeMntPntLocationTable.get(node));
				if ( mpRef == null) {
					// CASE - case where a new mount point needs to be added for the node.
					mpRef = new MountPoint(mountPoint);
					mpRef.addLocation( nodeLoc );
					((List <MountPoint>)m_nodeMntPntLocationTable.get(node)).add(mpRef);
				} else {
					// CASE - case where the mount point exists already for this node.
					mpRef.addLocation( nodeLoc );
				}
				// The latest query result overwrites the mount's available space and is pushed
				// into every Location already on that mount.
				mpRef.setAvailableSpace( availableFreeSpaceAtLocOnNode);
			} else {
				// CASE - case where the node doesnt exist at all in the hashtable
				MountPoint mp= new MountPoint(mountPoint);
				mp.addLocation(nodeLoc);
				mp.setAvailableSpace(availableFreeSpaceAtLocOnNode);
				List <MountPoint> mntPntList= new ArrayList<MountPoint>();
				mntPntList.add(mp);
				m_nodeMntPntLocationTable.put(node, mntPntList);
			}
		}
	} // End processLocation()
	/**
	 * Finds a mount point within a List. 
	 * @return the matching MountPoint, or null if there is none
	 */
	private MountPoint findMountPointInList(String mountPoint,  
			List <MountPoint> mntPntList ) {
		for(MountPoint mntPnt : mntPntList) {
			// Names are matched exactly and case-sensitively; a null mountPoint argument never
			// matches.
			if (mntPnt.getMountPoint().equals( mountPoint )) {
				return mntPnt;
			}
		}
		return null;
	}

	/**
	 * This is a class that provides a structure to holds a reference
	 * to the mount points for each node and their availability of spaces.
	 * It also has the associated locations.
	 */
	public static class MountPoint {

		private String m_mountPoint;
		private StorageSize m_mountAvailableSpace;
		private List <Location> m_locations;	

		/**
		 * Constructor of mountpoint object
		 * @param mountPoint - String
		 */

		public MountPoint (String mountPoint) {
			// A blank or null name becomes "UNKNOWN", so all failed lookups on one node share a
			// single MountPoint.
			m_mountPoint = (VerificationUtil.isStringGood(mountPoint) ? mountPoint : "UNKNOWN");
			m_mountAvailableSpace = new StorageSize(0,StorageUnit.MBYTE);
			m_locations = new ArrayList<Location>();		
		}
		/**
		 * Updating the available space of the mountpoint object
		 * @param Storagesize object
		 */
		public void setAvailableSpace( StorageSize size) {
			m_mountAvailableSpace = size;
			// For all the locations associated with this mount point
			// set the available free space.
			for (Location loc : m_locations ) {
				// Locations share the same StorageSize object as the mount, so a later add on it
				// changes what every location reports.
				loc.setAvailableFreeSpace(m_mountAvailableSpace);
			}
		}
		/**
		 * Adding multiple locations of the mountpoint object
		 * @param locations of type List<Location>
		 */
		public void addLocations( List <Location> locations) {
			for (Location loc : locations) {
				addLocation (loc);
			}
		}
		/**
		 * Adding location of the mountpoint object
		 * @param loc of type Location
		 */
		public void addLocation(Location location) {
			// Check to see if this location exists in the current list
			// if yes, dont add it. If not add it.
			boolean isExist = false;
			for (Location loc : m_locations ) {
				// Locations are told apart by their current path, the longest existing parent, so
				// two originals that resolve to the same parent keep only the first Location.
				if ( loc.getPath().equals (location.getPath() ) ) {
					isExist = true;
				}
			}
			if (!isExist) {
				m_locations.add(location);
			}
		}
		/**
		 * Fetching the mount point internal data
		 * @return String object
		 */
		public String getMountPoint()  {
			return m_mountPoint;
		}

		/**
		 * Fetching the Location object
		 * @return List <Location> object
		 */
		public List <Location> getLocations()  {
			// A zero-byte mount size does not overwrite each location's own value; a positive one
			// replaces it on every read.
			if ( m_mountAvailableSpace.sizeIn(StorageUnit.BYTE) > 0 ) {
				for (Location loc : m_locations ) {
					loc.setAvailableFreeSpace(m_mountAvailableSpace);
				}
			}
			return m_locations;
		}

		/**
		 * Fetching the Available Space of the object
		 * @return StorageSize object
		 */
		public StorageSize getAvailableSpace()  {
			return m_mountAvailableSpace;
		}

		/**
		 * returning the string representation of the mountpoint
		 * @return String
		 */
		public String toString() {

			StringBuffer sb = new StringBuffer();

			sb.append("\n    Memory addr:      " + hashCode() +
					"\n    Mount Point:      " + m_mountPoint + 
					"\n    Mount location available space:        " +
					ReportUtil.unitizeSize(m_mountAvailableSpace,1));
			if ( !m_locations.isEmpty() ) {
				sb.append("\nLOCATIONS FOR THIS MOUNT POINT\n");
			}
			// getLocations is used here, so printing can change each location's available space as
			// a side effect.
			for (Location loc : getLocations() ) {
				sb.append(loc.toString());
			}

			return sb.toString();
		}
	} // End MountPoint Class     


	/**
	 * This is a class that provides a structure to hold a reference
	 * to the Location Info 
	 * for each location.
	 */
	public static class Location {

		private String m_path;
		private StorageSize m_reqdFreeSpace;
		private StorageSize m_reqdRimFreeSpace;
		private StorageSize m_availFreeSpace;
		private SeverityType m_severity;
		private int m_relaxFactor;
		private final String m_originalPath;

		/**
		 * Constructor of Location object
		 * @param path - String
		 * @param RequiredFreeSpace - Storagesize object
		 * @param Required Free Space for RIM nodes - Storagesize object
		 * @param severity - Severity Type
		 */

		public Location (String path, 
				StorageSize requiredFreeSpace,
				StorageSize rimReqFreeSpace,
				SeverityType severity) {
			this(path, requiredFreeSpace,rimReqFreeSpace, severity, 0);
		}

		/**
		 * Constructor of Location object
		 * @param path - String
		 * @param RequiredFreeSpace - Storagesize object
		 * @param Required FreeSpace for RIM nodes - Storagesize object
		 * @param severity - Severity Type
		 * @param relaxFactor - int 
		 */
		public Location (String path, 
				StorageSize requiredFreeSpace,
				StorageSize rimReqFreeSpace,
				SeverityType severity, 
				int relaxFactor) {
			m_path = path;
			m_reqdFreeSpace=requiredFreeSpace;
			m_reqdRimFreeSpace=rimReqFreeSpace;
			m_severity=severity;
			m_relaxFactor=relaxFactor;
			// The original path is final and kept apart from m_path, which setPath may later
			// change to an existing parent.
			m_originalPath=path;
			// Available space starts at 0 MB until a node query result is set.
			m_availFreeSpace = new StorageSize(0, StorageUnit.MBYTE);
			Trace.out("Constructor: " + this.toString());
		}
		/**
		 * Fetching the original path
		 * @return String
		 */      
		public String getOriginalPath()  {
			return m_originalPath;
		}		
		/**
		 * Free space available at this location
		 * on this node.
		 * @param Storagesize object 
		 */
		public void setAvailableFreeSpace( StorageSize availFreeSpace ) {
			m_availFreeSpace = availFreeSpace;
		}

		/**
		 * set the longest existing path on the system
		 * @param input path
		 */
		public void setPath( String path ) {
			m_path = path;

		}
		/**
		 * Fetching the Location path
		 * @return String object
		 */
		public String getPath() {
			return m_path;
		}

		/**
		 * Fetching the required free space defined in the resource file
		 * @return StorageSize object
		 */
		public StorageSize getReqdFreeSpace()  {
			return m_reqdFreeSpace;
		}		
		/**
		 * Fetching the required free space defined in the resource file for RIM node
		 * @return StorageSize object
		 */
		public StorageSize getReqdRimFreeSpace()  {
			return m_reqdRimFreeSpace;
		}		

		/**
		 * Fetching the available free space on the node and mount point
		 * @return StorageSize object
		 */
		public StorageSize getAvailableFreeSpace()  {
			return m_availFreeSpace;
		}		

		/**
		 * Fetching the severity type from the resource file
		 * @return SeverityType object
		 */
		public SeverityType getSeverity()  {
			return m_severity;
		}		
		/**
		 * Fetching the relaxFactor
		 * @return int 
		 */
		public int getRelaxFactor() {
			return m_relaxFactor;
		}		


		/**
		 * returning the string representation of the Location
		 * @return String
		 */
		public String toString() {

			StringBuffer sb = new StringBuffer();

			sb.append("\n    Memory addr:      " + hashCode() +
					"\n    Location:      " + m_path +
					"\n    Reqd Free space:        " + m_reqdFreeSpace +
					"\n    Reqd Rim Free space:    " + m_reqdRimFreeSpace +
					"\n    Avail Free space:       " + 
					ReportUtil.unitizeSize(m_availFreeSpace, 1) +
					"\n    Severity:         " + m_severity);

			return sb.toString();
		}
	}  // End of Location Class


} // End of class
