package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.global.GlobalHandler;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUAutoUpdateManager;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This task performs a check of available free space on a node
 * within a Cluster 
 *  
 */
public class TaskFreeSpace extends Task 
{
  List<TaskContainerFreeSpace.Location> m_locations;
  String                                m_nodeFreeSpc; 
  TaskContainerFreeSpace.MountPoint     m_mountPoint;
  StorageSize                           m_reqdMntSize;  
  StorageSize                           m_reqdMntSizeForRim;
  private   static String                         CONSTRAINT_NAME = s_msgBundle.getMessage ("1056",false);
 
   /**
    *   Constructor  
    *   
    *  @param node: node we need to perform this task on
    *  @param mntPnt: mount point this location belongs to
    */
   protected TaskFreeSpace(String node, TaskContainerFreeSpace.MountPoint mntPnt) 
   {
    if (Trace.isLevelEnabled(2)) 
    {
      Trace.out("Entry");
    }
     m_locations           = mntPnt.getLocations();   
     m_nodeFreeSpc         = node; 
     m_mountPoint          = mntPnt;    
     // The following two values indicate the min required free space 
     // in bytes at the mount point which is set to 0 initially.
     // These values will be set below from the pool of locations for this mount point.
     // m_reqdMntSize is used for regular node and m_reqdMntSizeForRim is for RIM.
     m_reqdMntSize = new StorageSize(0.0, StorageUnit.BYTE);
     m_reqdMntSizeForRim = new StorageSize(0.0, StorageUnit.BYTE);
     // This flag needs to be driven by severity level of the locations
     // If one of the locations is critical, this flag is set to true
     boolean isLocaSeverityCritical = false; 
     // Both totals are sums over all locations that share this mount point. For example, locations
     // requiring 1 GB and 2 GB give a 3 GB mount point requirement. The task becomes critical if
     // any single location is critical.
     for (TaskContainerFreeSpace.Location loc: m_locations)
     {
       //add all the minimum required space by locations belonging to given mount point
       m_reqdMntSize.add(loc.getReqdFreeSpace());
       m_reqdMntSizeForRim.add(loc.getReqdRimFreeSpace());
       if (loc.getSeverity() == SeverityType.CRITICAL)
       {
         isLocaSeverityCritical = true;
       } 
     }
     // Set severity of this task based on severity of its locations
     this.setSeverity((isLocaSeverityCritical ? SeverityType.CRITICAL: SeverityType.IGNORABLE));
    
     Trace.out(
       "\nOn Node (" + m_nodeFreeSpc + ") "
       + "Mount Point is (" + mntPnt.getMountPoint() + ") with available "
       + "free space (" + mntPnt.getAvailableSpace().toString() + ") "
       + "and following locations.");
     for (TaskContainerFreeSpace.Location loc: m_locations)
     {
       Trace.out (loc.toString ());
     }
    if (Trace.isLevelEnabled(2)) 
    {
      Trace.out("Exit");
    }
   }

   /**
    * The list of nodes that this task applies to.
    *
    * @return List of nodes
    */
   public String[] getNodeList() 
   {
     // This task always covers exactly one node.
     String [] nodeList = new String[] {m_nodeFreeSpc};
     return nodeList;
   }

   /**
     * This method modifies the required free space value for this mount point
     *
     * @param  multiplier: factor to modify required free space by
     *
     * @return none
     */
   public void adjustFreeSpace(double multiplier)
   {
     Trace.out(1,"m_reqdMntSize before: '" + m_reqdMntSize.toString() +
     "'");
     // Only the regular requirement is scaled. The RIM total and the per-location requirements
     // keep their values.
     m_reqdMntSize.modify(multiplier);
     Trace.out(1,"m_reqdMntSize after: '" + m_reqdMntSize.toString() +
     "'");
   }

  /**
    * This method sets the required free space value for this mount point
    *
    * @param  newsize: new required free space
    *
    * @return none
    */
   public void setFreeSpace(StorageSize newsize)
   {
     Trace.out(1,"m_reqdMntSize before: '" + m_reqdMntSize.toString() +
     "'");
     // This replaces the regular total only. It does not reconcile that total with the
     // per-location values, so the mount point check may no longer equal their sum.
     m_reqdMntSize = newsize; 
     Trace.out(1,"m_reqdMntSize after: '" + m_reqdMntSize.toString() +
     "'");
   }    

   public boolean performTask()
   {
    if (Trace.isLevelEnabled(2)) 
    {
      Trace.out("Entry");
    }
    // Only a re-run refreshes the mount point's available space, and only when the mount point is
    // known; a first run uses the value measured when the task was built. "UNKNOWN" marks a
    // location whose mount point could not be resolved.
    if(hasRunBefore() && !m_mountPoint.getMountPoint().contentEquals("UNKNOWN"))
        refreshAvailableSize(m_mountPoint.getMountPoint());
     Trace.out("\n\n Performing Task for: " +this.toString());
     ReportUtil.blankln();
     ReportUtil.println (
       s_msgBundle.getMessage ("1012", false, new String[] 
         {CONSTRAINT_NAME, getDisplayLocations(m_nodeFreeSpc,m_locations)}));     
     
     NodeManager nm = null;
     boolean bigCluster = false;
     List<String> rimNodeList = null;
     try
     {
       NodeManagerFactory nmf = NodeManagerFactory.getInstance();
       nm = nmf.getNodeManager();
       bigCluster = nm.isBigCluster();

       if (bigCluster)
       {
         rimNodeList = Arrays.asList(nm.getNodes(NodeRoleCapability.RIM));
       }
     }
     catch (NodeManagerFactoryException e)
     {
       Trace.out("NodeManagerFactoryException :" + e.getMessage());
       m_resultSet.addResult(m_nodeList, 2);
       m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
       
       ReportUtil.printError(e.getMessage());
       return false;
     }
     catch (NoSuchNodesException e)
     {
       rimNodeList = new ArrayList<String>();
     }
     catch (NodeManagerException e)
     {
       Trace.out("NodeManagerFactoryException :" + e.getMessage());
       m_resultSet.addResult(m_nodeList, 2);
       m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));

       ReportUtil.printError(e.getMessage());
       return false;
     }
     ReportUtil.writeColHeaders(
       ReportUtil.PATH, ReportUtil.NODENAME,
       ReportUtil.MNTPNT, ReportUtil.AVAILABLE,
       ReportUtil.REQUIRED, ReportUtil.STATUS);

     CollectionElement collectionElement =
       new CollectionElement(getElementName(), null, m_reqdMntSize, null,
                             getDefaultDescription(), 5);

     m_resultSet.addCollectionElement(m_nodeFreeSpc, collectionElement);

     // check for free space at each location..
     String nstatus; // indicates pass/fail..
     StorageSize availableFreeSpaceAtMntPoint = null;

     // Required Free space at mount point.
     StorageSize reqFreeSpaceAtMountPoint = m_reqdMntSize;

     // The RIM requirement is used only in a big cluster and only when this node appears in the
     // RIM node list. Otherwise rimNodeList may be null, and the bigCluster test keeps the
     // contains call from running on it.
     if (bigCluster &&
         rimNodeList.contains(m_nodeFreeSpc)) {

       // For RIM, use the different size to check the free space at mount
       // point.
       reqFreeSpaceAtMountPoint = m_reqdMntSizeForRim;
     }
     
     for (TaskContainerFreeSpace.Location loc: m_locations) 
     {
       StorageSize reqFreeSpaceAtLoc = loc.getReqdFreeSpace();

       if (bigCluster &&
           rimNodeList.contains(m_nodeFreeSpc)) {
         reqFreeSpaceAtLoc = loc.getReqdRimFreeSpace();
       }

       if (m_mountPoint.getMountPoint().contentEquals("UNKNOWN")) 
       {
         //set unknown as the status, i.e. failure if we got the mnt pnt as unknown
         //since we don't know the mnt pnt, let us not check available free space
         //for this location
         ErrorDescription errDesc = new ErrorDescription(
          s_gMsgBundle.getMessage ("13336", true, new String[] 
            {loc.getPath()}), s_gMsgBundle, "13336");
         // The result is recorded as status 2 rather than 3, keeping "mount point unknown"
         // separate from "not enough space". The report still shows it as failed.
         m_resultSet.addResult(m_nodeFreeSpc, 2);
         m_resultSet.addErrorDescription(errDesc);
         nstatus = ReportUtil.FAILED;

         collectionElement.setStatus(2);
       } 
       else 
       {
         // Only the last location that is not "UNKNOWN" is kept here. The mount point check below
         // is skipped entirely when every location is "UNKNOWN", because the value then stays
         // null.
         availableFreeSpaceAtMntPoint = loc.getAvailableFreeSpace();
         // Each location is compared on its own requirement, scaled by its relax factor. A
         // location passes when its available space, after relaxation, is at least the required
         // space; equality counts as a pass.
         int compareValue = loc.getAvailableFreeSpace().compareTo(reqFreeSpaceAtLoc, loc.getRelaxFactor());
         //check available free space at the current location with required free space
         //at this location.
         if (compareValue >= 0) 
         {
           m_resultSet.addResult(m_nodeFreeSpc, 1);
           //add it as a result for this location..
           nstatus = ReportUtil.PASSED;

           collectionElement.setStatus(1);

           m_resultSet.getResult(m_nodeFreeSpc).setActualValue
             (ReportUtil.unitizeSize(loc.getAvailableFreeSpace(),
                    1));
         } 
         else 
         {
           nstatus = ReportUtil.FAILED;
           m_resultSet.addResult(m_nodeFreeSpc, 3);
           //add it as a result for this location..

           m_resultSet.getResult(m_nodeFreeSpc).setActualValue
             (ReportUtil.unitizeSize(loc.getAvailableFreeSpace(),
                    1));

           ErrorDescription errDesc = new ErrorDescription(
            s_msgBundle.getMessage ("7501", true, new String[] 
              {loc.getOriginalPath(), m_nodeFreeSpc,
              ReportUtil.unitizeSize(reqFreeSpaceAtLoc,
                     1),
              ReportUtil.unitizeSize(loc.getAvailableFreeSpace(),
                     1)}), s_msgBundle, "7501");
           m_resultSet.addErrorDescription(errDesc);

           collectionElement.setStatus(3);
         }       
                  
         m_resultSet.getResult(m_nodeFreeSpc).setHasResultValues(true);
         m_resultSet.getResult(m_nodeFreeSpc).setExpectedValue
           (ReportUtil.unitizeSize(reqFreeSpaceAtLoc, 
                  1));

         collectionElement.setValue
           (ReportUtil.unitizeSize(loc.getAvailableFreeSpace()));
         collectionElement.setExpectedValue
           (ReportUtil.unitizeSize(reqFreeSpaceAtLoc));
       }
       
       String availSize = null;
       // "NOTAVAIL" is shown only when the mount point is unknown and the measured space is
       // exactly zero. An unknown mount point with a nonzero measurement still prints the number.
       if(m_mountPoint.getMountPoint().contentEquals("UNKNOWN")
          && (loc.getAvailableFreeSpace().sizeIn(StorageUnit.KBYTE)==0.0))
         availSize="NOTAVAIL";
       else
         availSize=ReportUtil.unitizeSize(loc.getAvailableFreeSpace(),
                           1);
       ReportUtil.writeRecord(loc.getOriginalPath(), 
          m_nodeFreeSpc, m_mountPoint.getMountPoint(), availSize, 
          ReportUtil.unitizeSize(reqFreeSpaceAtLoc, 1), 
          nstatus);
       Trace.out (
         "\n\n    Node:      " + m_nodeFreeSpc
         + "\n    Location:  " + loc.getOriginalPath()
         + "\n    Available: " + availSize
         + "\n    Required:  " + ReportUtil.unitizeSize(reqFreeSpaceAtLoc, 
                  1)
         + "\n\n");
     }

     // Additional validation: the total required space at the mount point
     // must be less than the available free space at the mount point.
     if (availableFreeSpaceAtMntPoint != null &&
         reqFreeSpaceAtMountPoint.compareTo(availableFreeSpaceAtMntPoint) >= 0 &&
         m_locations.size() > 1) {

       List<String> requiredSpaceList = new ArrayList<String>();

       for (TaskContainerFreeSpace.Location loc: m_locations) 
       {
         // The listed parts always use the regular per-location requirement, even when the total
         // being checked is the RIM total. For a RIM node the printed sum can therefore differ
         // from the total shown after "=".
         requiredSpaceList.add(
           ReportUtil.unitizeSize(loc.getReqdFreeSpace(), 1) +
           "(" + loc.getOriginalPath() + ") ");
       }

       String required = "[" + VerificationUtil.strList2List(requiredSpaceList, "+ ") +
                         "= " + ReportUtil.unitizeSize(reqFreeSpaceAtMountPoint, 1) +
                          "]";

       VerificationUtil.traceAndLogError("Available free space at mount point (" +
         ReportUtil.unitizeSize(availableFreeSpaceAtMntPoint, 1) +
         ") is less than Required space at mount point (" + required + ")");

       ErrorDescription errDesc = new ErrorDescription(
            s_msgBundle.getMessage ("7501", true, new String[] 
              {m_mountPoint.getMountPoint(), m_nodeFreeSpc,
                 required,
                 ReportUtil.unitizeSize(availableFreeSpaceAtMntPoint,
                                     1)}), s_msgBundle, "7501");
       m_resultSet.addResult(m_nodeFreeSpc, 3);
       m_resultSet.addErrorDescription(errDesc);
       m_resultSet.getResult(m_nodeFreeSpc).setHasResultValues(true);
       m_resultSet.getResult(m_nodeFreeSpc).setExpectedValue(required);
       m_resultSet.getResult(m_nodeFreeSpc).setActualValue(
         ReportUtil.unitizeSize(availableFreeSpaceAtMntPoint, 1));

       collectionElement.setValue(ReportUtil.unitizeSize(availableFreeSpaceAtMntPoint, 1));
       collectionElement.setExpectedValue(required);
       // A mount point failure overrides the element status, which may have been left as passed by
       // the last location.
       collectionElement.setStatus(3);
     }

     // Success depends on every result recorded for this node, including the failure recorded by
     // the mount point check above.
     if (m_resultSet.allSuccess()) 
     {
       ReportUtil.printResult(
         s_msgBundle.getMessage ("1002", false, new String [] 
           {CONSTRAINT_NAME,getDisplayLocations (m_nodeFreeSpc,m_locations)}));
      if (Trace.isLevelEnabled(2)) 
      {
        Trace.out("Exit");
      }
      return true;
     }
     else 
     {
       ReportUtil.printResult(
         s_msgBundle.getMessage ("1004", false, new String[] 
           {CONSTRAINT_NAME, getDisplayLocations (m_nodeFreeSpc,m_locations)}));
       ReportUtil.printErrorNodes(m_resultSet);
      if (Trace.isLevelEnabled(2)) 
      {
        Trace.out("Exit");
      }
      return false;
     }
   }

  private void refreshAvailableSize(String loc)
   {
     GlobalExecution globalExec = new GlobalExecution();
     // The task instance passed in is used only to build the platform size command and to parse
     // its output.
     sTaskFreeSpace sTask = new sTaskFreeSpace(this); //Only used to build the command and parse its output
     String cmd = sTask.getCommand(loc);
     ResultSet rsltSet = new ResultSet();

     if (Trace.isLevelEnabled(1)) 
     {
        Trace.out("\n\n    Executing command: " + cmd
          + "\n    on node:      " + m_nodeFreeSpc);
     }

     NativeSystem nativeSystem = new SystemFactory().CreateSystem();
     
     // On Unix the built size command runs on the node. Other platforms query the space for the
     // location directly.
     if (nativeSystem.isUnixSystem())
     {
       //run the size command on the node
       globalExec.runGenericCmd(new String[] {m_nodeFreeSpc}, cmd, rsltSet);
     }
     else
     {
       //obtain the free space of the location on the node
       globalExec.getSpaceCmd(new String[] {m_nodeFreeSpc}, loc, rsltSet); 
     }

     Hashtable resultTable = rsltSet.getResultTable();

     // This call's return value is unused, so it has no effect on the lookup below.
     resultTable.keys();

     // Since executing the task on just one node, only the result
     // of the node for this task is needed.
     Result result = (Result)resultTable.get(m_nodeFreeSpc);

     // When the node returns no result or a non-success status, the previously stored available
     // space is kept unchanged.
     if(result != null)
     {
       if (result.getStatus() == 1)
       //value could be obtained from stdOut
       {
         // Output line 1 of the result info set holds the command's standard output. The fourth
         // field, as parsed by sTaskFreeSpace, is read as a size in MB. A non-numeric field keeps
         // the previously stored available space.
         String cmdOut = 
         VerificationUtil.strArr2List((String[]) result.getResultInfoSet().get(1),
                                      VerificationConstants.LINE_SEPARATOR);
         String sizeTxt = sTask.getData(cmdOut,4);
         try {
           m_mountPoint.setAvailableSpace(new StorageSize(new Double(sizeTxt).doubleValue(),
                                                          StorageUnit.MBYTE));
         } catch (NumberFormatException nfe) {
           Trace.out("Free space value is not numeric: " + sizeTxt);
         }
       }
     }//result != null

     // The bootstrap adjustment runs only in runcluvfy or API mode, and only after the refresh.
     // Running it on every refresh adds the directory size again on top of the newly measured
     // value.
     if(ParamManager.isRuncluvfy() || m_isAPImode)
     {
      bootStrapSizeAdjustment();
     }
   }

  private void bootStrapSizeAdjustment()
  {
     if (Trace.isLevelEnabled(2))
        Trace.out("Entry bootStrapSizeAdjustment()..");
     Trace.out("In bootStrapSizeAdjustment..");

    //update mount point size if BS location and mount point are same
    //the bootstrap exists only on the local node, so only there the
    //free space needs to be updated
     
     if(m_localNode.equals(m_nodeFreeSpc))
     {
      //obtain BOOTSTRAP_LOC
      //for runcluvfy and api mode, BS location is of CVU_HOME
      String bootStrapPath = CVUAutoUpdateManager.getDerivedCVUHome();
      // set the mntpnt
      String mntPnt = TaskContainerFreeSpace.getMntPnt(bootStrapPath);
      
      Trace.out("\nMount Point " + mntPnt
                + "\nLocation   " + bootStrapPath );

      //if current task mount point and mntPnt from TaskContainer are same
      //they can be added, This is to ensure that if 2 different BS locations
      //are involved on different mnt pnt on same node, they should not 'clash'
      if(mntPnt != null && mntPnt.equals(m_mountPoint.getMountPoint()))
      {
        Trace.out("    Before adding bootstrap size \n"
                  + "    Mount Point: " + m_mountPoint
                  + "    Avail size : " + ReportUtil.unitizeSize(m_mountPoint.getAvailableSpace(),
                                                         1));
        //add bootstrap size to free space
        addBootStrapSpace(bootStrapPath);

        Trace.out("    After adding bootstrap size \n"
              + "    Mount Point: " + m_mountPoint
              + "    Avail size : " + ReportUtil.unitizeSize(m_mountPoint.getAvailableSpace(),
                                                     1));
      }
    }

    if (Trace.isLevelEnabled(2)) 
         Trace.out(" Exit ");  

  }

  /**
    *  Get directory size and add the size to the available size of that mount point 
    *
    *  @pre bsLoc is not null
    */
   public boolean addBootStrapSpace(String bsLoc)
   {
      Trace.out("Inside addBootStrapSpace().....");
      ResultSet rsltSet = new ResultSet();
      String[] arg = new String[] 
        {"-getdirsize", bsLoc};
      String[] env = null;
      VerificationCommand[] cmd =
          new VerificationCommand [] {new VerificationCommand(m_localNode, arg, env)};
    
      boolean cmdResult = (new GlobalHandler()).submit(cmd, 0, rsltSet);
      //value could be obtained from stdOut
      if (cmdResult)
      {
        Result result = (Result)rsltSet.getResultTable().get(m_localNode);
        // When the submit succeeds, a result for the local node is assumed to exist in the table;
        // a missing entry would throw NullPointerException here.
        if (result.getStatus() == 1) 
        {
          VerificationCommand cmdOP = cmd[0];
          if (cmdOP.getVfyCode() == 0)
          {
            String cmdOut = cmdOP.getOutput();
            if(cmdOut == null)
            {
                return false;
            }
            cmdOut = cmdOut.trim();
            String op[] = cmdOut.split("\n");
            if(op.length > 0)
            {
                cmdOut = op[0];
            }
            // If the first line is not a number, NumberFormatException propagates to the caller
            // instead of returning false.
            StorageSize sizeAvail = new StorageSize(new Double(cmdOut).doubleValue(),
                                                    StorageUnit.BYTE);
            m_mountPoint.getAvailableSpace().add( sizeAvail );
            return true;
          }
        }
      }
      return false;
    }

   public String getLocations() 
   {
     return getDisplayLocations(m_nodeFreeSpc,m_locations);
   }

   /**
    * Null locations are skipped without leaving an empty entry. Null or empty input gives an empty
    * string, so the task ID then becomes just the prefix.
    */
   private String getDisplayLocations(
     String node, List<TaskContainerFreeSpace.Location> locations) 
   { 
     StringBuffer strBuf = new StringBuffer("");
     if(locations != null) 
     {
        boolean first = true;
        for (TaskContainerFreeSpace.Location loc: locations) 
        {
          if(loc != null) 
          {
            if (first) 
            {
              first = false;
            } 
            else 
            {
              strBuf.append(",");
            }
            strBuf.append(node + ":" + loc.getOriginalPath());
          }
        }
     }
     return strBuf.toString();
   }

  public String getTaskID()
  {
    // The ID is derived from the node and location paths, so two tasks covering the same paths on
    // the same node share an ID.
    return "CHECK_FREE_SPACE_" + getDisplayLocations(m_nodeFreeSpc,m_locations);
   }
   
  public String getDefaultElementName()
  {
    return (s_msgBundle.getMessage ("4408", false)
      + ": " + getDisplayLocations(m_nodeFreeSpc,m_locations));
  }

  public String getDefaultDescription()
  {
    return s_msgBundle.getMessage ("4458", false);
  }

  public String toString() 
  {
     StringBuffer strBuf = new StringBuffer("");
     List<String> avlSpaces = new ArrayList<String>(); //how much each of the locations have
     List<String> reqSpaces = new ArrayList<String>(); //how much each of the locations require
     for (TaskContainerFreeSpace.Location loc: m_locations) 
     {
       reqSpaces.add(ReportUtil.unitizeSize(loc.getReqdFreeSpace(), 1) +
         "(RIM:" + ReportUtil.unitizeSize(loc.getReqdRimFreeSpace(), 1) + ")");
       avlSpaces.add(ReportUtil.unitizeSize(loc.getAvailableFreeSpace(), 1));
     }
     strBuf.append(
       "\n\n    Location: " + getDisplayLocations(m_nodeFreeSpc,m_locations)
       + "\n    Node: " + m_nodeFreeSpc
       + "\n    Required Spaces: " + VerificationUtil.strList2List(reqSpaces)
       + "\n    Available Spaces: " + VerificationUtil.strList2List(avlSpaces)
       + "\n    Mount Point: " + m_mountPoint.getMountPoint()
       + "\n    Required Total Size: " +
         ReportUtil.unitizeSize(m_reqdMntSize, 1)
       + "\n    Avail Size at mount point: " +
         ReportUtil.unitizeSize(m_mountPoint.getAvailableSpace(), 1)
       + "\n\n");
     return strBuf.toString();
  }
}
