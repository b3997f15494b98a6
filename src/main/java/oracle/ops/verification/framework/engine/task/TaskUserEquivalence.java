/*
 * Checks that the current OS user can reach the given cluster nodes without a password. It runs a
 * local check from this node to each node, and optionally a star check in which each reachable
 * node tries every other node. init decides which checks run, using the verification type or the
 * executable arguments. performTask picks ssh or rsh, points the "oracle.srvm.remoteshell" system
 * property at that binary and resets the NativeSystem shell command, runs the GlobalExecution
 * checks, and puts the old property back once it has changed. Permissions on ~/.ssh/id_rsa are
 * checked before each phase, and results build up in the inherited m_resultSet, which also feeds
 * the fixup data for failed nodes.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import oracle.cluster.verification.ParamPreReqNodeAddDel;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.UserEquivCheckType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.cluster.RemoteShellException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.param.ParamManager;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.Permissions;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskUserEquivalence extends Task {

  /**
   * Set from isFixupReqd() in init. At the end of performTask, FixupData for failed nodes is built
   * only when this is true and isFixupReqd() still holds.
   */
  private boolean    m_setupUserEquivalence    = false;

  /**
   * When true, performTask adds a phase after the local check in which every reachable node tests
   * equivalence to the others.
   */
  private boolean    m_isStarUserEquivalence   = false;
  /**
   * Defaults to true, so the local check runs unless init or a caller turns it off.
   */
  private boolean    m_isLocalEquivalence      = true;

  /**
   * init sets this to SSH only on non-Windows platforms. While it is null, performTask skips shell
   * selection and leaves the remote-shell property as it is.
   */
  private EnumSet<UserEquivCheckType> m_userEquivCheckTypeSet = null;
  
  /**
   * System property keys for the remote shell and copy commands; performTask and
   * restoreOldShellProperty write the shell key as a string literal.
   */
  static final String SRVM_PROPERTY_REMOTESHELL ="oracle.srvm.remoteshell"; 
  static final String SRVM_PROPERTY_REMOTECOPY ="oracle.srvm.remotecp"; 
  
  /**
   * Configuration key that getRemoteSsh and getRemoteRsh read through
   * VerificationUtil.getConfiguredValue to find a shell the user configured.
   */
  static final String ORACLE_SRVM_REMOTESHELL ="ORACLE_SRVM_REMOTESHELL";
  static final String ORACLE_SRVM_REMOTECOPY="ORACLE_SRVM_REMOTECOPY";  
  /**
   * Placeholder host passed to getNodeAccessiblityCommand so that performStarUserEquivalence gets
   * a base command with no real target node in it.
   */
  static final String DUMMY_NODE_NAME="@NODE_HERE@";  
  
  /**
   * Argument names that init's default branch matches. Their values go through
   * Boolean.parseBoolean, so a null or any text other than "true" (in any case) turns the check
   * off.
   */
  static final String STAR_EQUIVALENCE_CHECK = "IS_STAR_SSH_CHECK";
  
  static final String LOCAL_NODE_EQUIVALENCE_CHECK = "IS_LOCAL_NODE_EQUIVALENCE";
  
  
  public TaskUserEquivalence (VerificationTaskContext ctx ) {
    super(ctx);
  }
  
  /**
   * For the admin-privileges type, the local check is always on, and the star check is on only
   * when the operation is "user_equiv" in any case. The node-add types only replace the node list,
   * so the flags keep their defaults: local on, star off. All other types read the flags from the
   * executable arguments.
   */
  protected void init() {
    switch ( m_globalContext.getVerificationType()) {
      case COMPONENT_ADMIN_PRIVILEGES:
        ParamManager paramMgr = m_globalContext.getParamManager();
        String operation = paramMgr.getAdminPrivOperation();
        setCheckLocalEquivalence(true);
        if ( operation.equalsIgnoreCase("user_equiv") ) {
          setCheckStarEquivalence(true);
        }
        //check if fixup is required 
        m_setupUserEquivalence = isFixupReqd(); 
        break;
      case PREREQ_NODE_ADD:
      case PREREQ_RACNODE_ADD:
      case POSTREQ_NODE_ADD:
        ParamPreReqNodeAddDel paramNodeAddDel =
          (ParamPreReqNodeAddDel)m_globalContext.getParamPrereq();
        if (paramNodeAddDel != null ) {
          // If there is no node-add parameter object, the node list given at construction stays in
          // place.
          setNodeList(paramNodeAddDel.getValidNewClusterNodes());
        }
        break;
      default:
        ExecutableInfo execInfo = m_ctx.getExecInfo();
        for (ExecutableArgument arg : execInfo.getExecutableArgs()) {
          String argName = arg.getArgName();
          String argVal = arg.getArgVal(true);
          boolean argBool = Boolean.parseBoolean(argVal);
          if(STAR_EQUIVALENCE_CHECK.equals(argName)){
            setCheckStarEquivalence(argBool);
            //check if fixup is required 
            m_setupUserEquivalence = isFixupReqd(); 
          }
          if(LOCAL_NODE_EQUIVALENCE_CHECK.equals(argName)) {
            setCheckLocalEquivalence(argBool);
            //check if fixup is required 
            m_setupUserEquivalence = isFixupReqd(); 
          }
        }//end for 
    }//switch-case

    // no check type is set if platform is windows
    if (!VerificationUtil.isPlatformWindows()) {
      // Only SSH is requested here, so performTask takes the ssh branch and leaves out local nodes
      // from the remote check.
      setUserEquivCheckTypeSet( EnumSet.of( UserEquivCheckType.CV_EQUIV_SSH));
    }
  }//end of init()

  /**
   * Returns false only for the CRS install prerequisite run in baseline collection mode, so every
   * other type runs the task.
   */
  protected boolean isTaskApplicable() throws VerificationException{
    if(VerificationType.PREREQ_CRS_INST.equals(m_globalContext.getVerificationType())
        && VerificationUtil.isBaselineCollectionMode()){
      return false; 
    }
    return true;
  }
  
  /**
   * These constructors take an explicit node list; the shorter forms pass a null handler and an
   * actionOnCompletion of 1 to the full form.
   */
  public TaskUserEquivalence( String[] nodeList) {
    this( nodeList, null, 1 );
  }
  
  public TaskUserEquivalence( String[] nodeList, MultiTaskHandler multiTaskHandler ){
    this(nodeList, multiTaskHandler, 1);
  }
  public TaskUserEquivalence( String[] nodeList, 
                             MultiTaskHandler multiTaskHandler, int actionOnCompletion) {
    super(nodeList, multiTaskHandler, actionOnCompletion);
  }

  public void setCheckStarEquivalence(boolean isStarUserEquivalance) {
    Trace.out("enabling all cluster node equivalence check");
    this.m_isStarUserEquivalence = isStarUserEquivalance;
  }

  public void setCheckLocalEquivalence( boolean isCheckNodeEquivalence) {
    Trace.out("enabling local node equivalence check");
    m_isLocalEquivalence = isCheckNodeEquivalence;
  }

  /**
   * Runs the local check, then the star check if it is enabled. Returns true only when every phase
   * that was requested succeeds. Every early return after the shell property has changed restores
   * it first.
   */
  public boolean performTask() {
    String[] reachableNodeArr = null;
    boolean userEquivResult = false;
    boolean ret = true;
    ResultSet userEquivResultSet = new ResultSet();
    Vector succNodeVect = new Vector();
    Vector userEquivVector = new Vector();
    Vector failNodeVect = new Vector();
    String localnode = null;
    
    boolean propertyChanged = false;
    String oldRemoteShellProperty = null;

    boolean xwinCheckRequested = false;
    
    Trace.out("performing user equivalence task with local node equivalence: "
               + m_isLocalEquivalence + " cluster wide equivalence: " +m_isStarUserEquivalence);

    // Upgrades turn a failure of this task into a FATAL result.
    if (m_globalContext.isUpgrade()) {
      Trace.out("UPGRADE CASE: Marking Severity of this task to FATAL");
      setSeverity(SeverityType.FATAL);
    }
    
    // With both checks off there is nothing to verify, so every node is recorded as failed rather
    // than passed by default.
    if ( m_isLocalEquivalence == false && m_isStarUserEquivalence == false) {
      Trace.out("nothing to check and verify is being called");
      // nothing to do is requested, mark the nodes as failed
      m_resultSet.addResult(m_nodeList,  Result.VERIFICATION_FAILED);
      return false;
    }

    NativeSystem nativeSys = new SystemFactory().CreateSystem();
    // get current user name
    String userName = System.getProperty("user.name");
    
    // Starts as the full node list and is narrowed twice: once to remote nodes in the ssh branch,
    // and once to nodes that passed before the star phase.
    reachableNodeArr = m_nodeList; 

    if(m_isLocalEquivalence) {    
      ReportUtil.sureprintln(LSEP + s_msgBundle.getMessage("4004", false));
    }else {
      ReportUtil.println(LSEP +s_gMsgBundle.getMessage("1700", false, new String[] {userName}));
    }
    
    Trace.out("Going to perform User Equivalence verification ...");
    ReportUtil.println(LSEP + s_msgBundle.getMessage("4005", false, new String[] {userName}) );
   
    // even for local node equivalence,if user equivalence type to check is ssh
    // we get local node equivalence using basic ssh check
    if (m_userEquivCheckTypeSet != null) {
      // If both ssh and rsh are in the set, neither branch below runs and the shell property stays
      // as it is. The xwin flag is passed on to checkUserEquiv.
      boolean sshRequested = false;
      boolean rshRequested = false;
      for (UserEquivCheckType ctEnum : this.m_userEquivCheckTypeSet) {
        if (ctEnum == UserEquivCheckType.CV_EQUIV_RSH ) {
          rshRequested = true;
        }
        if (ctEnum == UserEquivCheckType.CV_EQUIV_SSH ) {
          sshRequested = true;
        }
        if (ctEnum == UserEquivCheckType.CV_EQUIV_XWIN ) {
          xwinCheckRequested = true;
        }
      }
      Trace.out("user equivalence check type specified. rsh = " + rshRequested + " ssh = " + sshRequested
                + " xwin = " + xwinCheckRequested);

      if (sshRequested && !rshRequested) {
        //if ssh check requested, before making ssh i.e plain equivalence check
        //let us make sure that ssh shell is there on all the nodes
        String remoteSsh = getRemoteSsh(reachableNodeArr, m_resultSet);

        //no remote shell found
        if (remoteSsh == null) {
          // verifyRemoteShellFile has already recorded the failure and message in m_resultSet, and
          // the property has not been touched yet.
          return false;
        }
        propertyChanged = true;
        // System.setProperty returns the previous value, or null if there was none.
        // restoreOldShellProperty later uses that value to put things back. For example, if the
        // old and new values are both "/usr/bin/ssh", nothing is flagged as changed, so there is
        // no reset and no restore.
        oldRemoteShellProperty = System.setProperty("oracle.srvm.remoteshell", remoteSsh);
        // the property only counts as changed if the value differs
        propertyChanged = !(remoteSsh.equals(oldRemoteShellProperty));
        
        // we do not check ssh for local node
        Vector remoteNodeVect = new Vector();
        // The local node passes without an ssh test and is taken out of the remote list. It is
        // still added to both success vectors, so it counts toward the success total and takes
        // part in the star phase.
        for (int i=0;i<reachableNodeArr.length;i++) {
          if (VerificationUtil.isLocalNode(reachableNodeArr[i])) {
            m_resultSet.addResult( reachableNodeArr[i],  Result.VERIFICATION_SUCCESS);
            Trace.out("Skipping " + reachableNodeArr[i] + " as local node");
            succNodeVect.add(reachableNodeArr[i]);
            userEquivVector.add(reachableNodeArr[i]);
          }
          else {
            remoteNodeVect.add(reachableNodeArr[i]);
          }
        }                
        reachableNodeArr = (String[])remoteNodeVect.toArray(new String[0]);
      }else if ( rshRequested && !sshRequested) {
        String remoteRsh = getRemoteRsh(reachableNodeArr, m_resultSet);
        if ( remoteRsh == null) {
          return false;
        }
        oldRemoteShellProperty = System.setProperty("oracle.srvm.remoteshell", remoteRsh);
        // the property only counts as changed if the value differs
        propertyChanged = !(remoteRsh.equals(oldRemoteShellProperty));        
      }
    }    
    
    // NativeSystem keeps its own shell command, so it has to be reset to pick up the new property
    // value.
    if (propertyChanged) {
      Trace.out("Remote shell property changed. Resetting shell to be used");
      nativeSys.resetRemoteShellCmd();
    }
    if ( m_isLocalEquivalence ) {
      
      Trace.out("Performing user equivalence task on local node... ");
      // perform local user equivalence check
      // GlobalExecution class has functionality to check if user equivalence is set on all the nodes given
      // or not. hence we use that functionality for doing the local user equivalence check.
      
      if(( reachableNodeArr != null) && ( reachableNodeArr.length > 0 )) {
        
      	localnode = VerificationUtil.getLocalNode();
        boolean validRSAFilePerms = true;
        String userHomeDir = System.getProperty("user.home");
        // The key path is built from this JVM's home directory and checked on the local file
        // system only.
        String sshPrvKeyFile = userHomeDir + FSEP + ".ssh" + FSEP + "id_rsa";
        String filePerms = null;
		// The key is checked only on non-Windows platforms, when the file exists and at least one
		// target is remote. Either there are several nodes, or the single node is not the local
		// one. A list holding only the local node skips this check.
		if ( VerificationUtil.isPlatformWindows() == false &&
			 ((reachableNodeArr.length == 1 && !(reachableNodeArr[0].equals(localnode))) || reachableNodeArr.length > 1) && 
			 (new File(sshPrvKeyFile).exists())) {
			try {
				Path path = Paths.get(sshPrvKeyFile);
				PosixFileAttributes attrs = Files.getFileAttributeView(path, PosixFileAttributeView.class).readAttributes();
				// Gives a nine-character string such as "rw-r-----": owner bits in positions 0-2,
				// group in 3-5, others in 6-8.
				filePerms = PosixFilePermissions.toString(attrs.permissions());
			} catch (IOException ioe) {
				Trace.out("Failed to get the file attributes:" + ioe.getMessage());
				m_resultSet.addResult(localnode, Result.VERIFICATION_FAILED);
				String errMsg = s_msgBundle.getMessage("5323", true, new String[]{sshPrvKeyFile}) 
						         + LSEP + ioe.getMessage();
				m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
				if (propertyChanged) {
				  restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
				}
				return false;
			}
			// Example: "rw-r-----" gives group "r--", which is flagged, and others "---", which
			// passes. The local node is marked FAILED_WITHWARNINGS once for each offending class.
			if (VerificationUtil.isStringGood(filePerms) && (filePerms.length() > 8)) { 
			   String fileGroupPerms = filePerms.substring(3,6);
			   String fileOthersPerms = filePerms.substring(6,9);
			   if (!fileGroupPerms.equals("---")) {
			   	  String expectedFileGroupPerms = new Permissions("000").toStringGroup();
				  m_resultSet.addResult(localnode, Result.VERIFICATION_FAILED_WITHWARNINGS);
			      String errorMsg = s_gMsgBundle.getMessage("13381",true, new String[] {sshPrvKeyFile, localnode, expectedFileGroupPerms, fileGroupPerms});
			      m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
				  VerificationUtil.traceAndLogError("Incorrect group permissions" + 
			      	                      "found for ssh prviate key file (" + sshPrvKeyFile + ") on node (" + localnode + ") " +
			      	                      "Expected (" + expectedFileGroupPerms + ") current (" + fileGroupPerms + ")");
			      validRSAFilePerms = false;
			   }
			   if (!fileOthersPerms.equals("---")) {
			   	  String expectedFileOthersPerms = new Permissions("000").toStringOthers();
				  m_resultSet.addResult(localnode, Result.VERIFICATION_FAILED_WITHWARNINGS);
			      String errorMsg = s_gMsgBundle.getMessage("13382",true, new String[] {sshPrvKeyFile, localnode, expectedFileOthersPerms, fileOthersPerms});
			      m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
				  VerificationUtil.traceAndLogError("Incorrect others permissions " +
			      	                      "found for ssh prviate key file (" + sshPrvKeyFile + ") on node (" + localnode + ") " + 
			      	                      "Expected (" + expectedFileOthersPerms + ") current (" + fileOthersPerms + ")");
			      validRSAFilePerms = false;
			   }
			}//filePerms
		}//RSA

		// Any flagged group or others bit stops the task before any equivalence check runs.
		if (!validRSAFilePerms) {
		   if (propertyChanged) {
		     restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
		   }
		   return false;
		} 
        // Tests each node in the narrowed list from this node and puts one Result per node into
        // userEquivResultSet.
        userEquivResult = new GlobalExecution().checkUserEquiv( reachableNodeArr, true, xwinCheckRequested, userEquivResultSet);
        
        //restore the shell 
        if (! m_isStarUserEquivalence && propertyChanged) {
          restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
          propertyChanged = false;
        }
        //pass the result set to the Task class result set. 
        m_resultSet.addResultSetData(userEquivResultSet);
        Trace.out("User equivalence check finished");

        ReportUtil.writeColHeaders(s_msgBundle.getMessage("8000", false), s_msgBundle.getMessage("8018", false));
        // Each node in the per-node table is printed as passed or failed. Nodes that passed also
        // go into userEquivVector, which becomes the node list for the star phase.
        Hashtable t = userEquivResultSet.getResultTable();
        Enumeration e = t.keys();
        while (e.hasMoreElements()) {
          String node = (String)e.nextElement();
          Result result = (Result)t.get(node);
          
          // loop through the resultset , find the successful nodes.
          if ( result.getStatus() == Result.VERIFICATION_SUCCESS ) {
            ReportUtil.writeRecord(node, ReportUtil.PASSED);
            succNodeVect.add(node);
            userEquivVector.add(node);
          }
          else {
            failNodeVect.add(node);
            ReportUtil.writeRecord(node, ReportUtil.FAILED);
            Trace.out("User Equivalence couldn't be performed on node: "+ node);
          }
        } 
      }else{
        // Nothing was left to test remotely, so every node in the task is recorded as passed.
        userEquivResultSet.addResult(m_nodeList, Result.VERIFICATION_SUCCESS);
      }//end of if..else 
      
      if (userEquivResultSet.getStatus()==Result.VERIFICATION_SUCCESS) {
        ReportUtil.printResult(s_msgBundle.getMessage("4006", false, new String[] {userName}) );
      }else {
        // For each failed node, the message names the user, the local node and the target, plus
        // any error details the check returned.
        for (String node: userEquivResultSet.getFailureNodes()) {    
          Result result = userEquivResultSet.getResult(node);
          String errInfo = result.getErrorInfoString();
          String errMsg = s_gMsgBundle.getMessage("2019",true,new String[] { userName, m_localNode,node} );
          if (VerificationUtil.isStringGood(errInfo)) {
             errMsg += LSEP+errInfo;
          }else {
            Trace.out(node + ": NO INFORMATION AVAILABLE");
          }    
          ReportUtil.sureprintln(errMsg);
          result.addErrorDescription(new ErrorDescription(errMsg));
        }//end for
      }//end else
      
      m_resultSet.addResultSetData(userEquivResultSet );
  
      // depending upon the count of successful nodes, we either report an error or list failed and passed nodes.
      if (succNodeVect.size() == 0) { 
        String err = s_msgBundle.getMessage("4008", true);
        err += LSEP+ s_msgBundle.getMessage("0007", false) + LSEP;
        ReportUtil.printError(err);
        if (propertyChanged) {
          restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
        }
        return false;
      }else if (failNodeVect.size() != 0){
        ReportUtil.printWarning(s_msgBundle.getMessage("4009", false)); 
        ReportUtil.sureprintNodelist(failNodeVect);
        ReportUtil.sureprintln(s_msgBundle.getMessage("0008", false));
        ReportUtil.sureprintNodelist(succNodeVect);
      }
      // Only nodes that passed the local check, including a local node that was skipped, take part
      // in the star phase.
      reachableNodeArr = (String[])userEquivVector.toArray(new String[0]);      
    }else {
      // With the local check off, that phase counts as passed, so the star result decides the
      // outcome alone.
      userEquivResult = true;
    }
    
    if (! m_isStarUserEquivalence) {
      if (propertyChanged) {
        restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
      }
      ret = userEquivResult;
    }
    //reachable node list has just one node.... we pass everything
    else if (reachableNodeArr.length <=1) {
      Trace.out("skipping star user equivalence because only one node is reachable");
      m_resultSet.addResult(reachableNodeArr , Result.VERIFICATION_SUCCESS );
      if (propertyChanged) {
        restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
      }
      ret = userEquivResult;
    }
    else {
      //Check SSH private key file permissions
  	  if (! checkSSHPrivateKeyFilePermissions(reachableNodeArr)) {
  	    if (propertyChanged) {
  	      restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
  	    }
  		  return false;
  	  } 

      ret = performStarUserEquivalence( nativeSys, userName, reachableNodeArr, propertyChanged, oldRemoteShellProperty);       

      // The task passes only when both the star check and the local check passed.
      ret = ret && userEquivResult;
    }
    
    //check if fix up is reqd 
    if( m_setupUserEquivalence && isFixupReqd()){
      List<String> failureNodes = m_resultSet.getFailedNodes();
      
      // FixupData is created only when the task's result set has at least one failed node.
      if ( failureNodes != null && !failureNodes.isEmpty()) { 
        FixupData fixupDataObj = new FixupData(failureNodes);
        setFixupData(fixupDataObj); 
      }
    }
    
    return ret;
  }//end of performTask() method 

   /*
    * This function will check the SSH private key file permissions 
    * on the given nodes. 
    */
   private boolean checkSSHPrivateKeyFilePermissions(String [] nodeList) {
   	   // Reads the attributes of the key path, built from this JVM's home directory, on every
   	   // given node. Returns false if any node's attributes cannot be read or any node grants
   	   // group or others access. It still goes through every node so each one gets its own result.
   	   boolean retVal = true;
   	   ResultSet permRsltSet = new ResultSet();
   	   String userHomeDir = System.getProperty("user.home");
   	   String sshPrvKeyFile = userHomeDir + FSEP + ".ssh" + FSEP + "id_rsa";
   	   Hashtable<String,FileInfo> nodeFileAttrTable = 
   	   VerificationUtil.getFileAttributes(sshPrvKeyFile, nodeList, permRsltSet);
   	   // Read failures are merged into the task results before the per-node checks add their own.
   	   m_resultSet.addResultSetData(permRsltSet);
   	   if (!permRsltSet.allSuccess()) {
   	  	  VerificationUtil.traceAndLogError("Failed to get the file attributes on one or more nodes");
   	  	  retVal = false;
   	   }
   	   if (nodeFileAttrTable != null ) {
   	  	   for (String node : nodeFileAttrTable.keySet()) {
   	  		    FileInfo fileInfo = nodeFileAttrTable.get(node);
   	  		    // Permissions are examined only when the node's FileInfo status is "0".
   	  		    if (fileInfo.getStatus().equals("0")) {
   	  		   	   Permissions nodeFilePerms = fileInfo.getFilePermissionsObj();
   	  		   	   Trace.out("SSH private key file (" + sshPrvKeyFile + ") has permissions " +
   	  		   	    		"(" + nodeFilePerms.toString() + ") on node (" + node + ")");
   	  		   	   boolean incorrectPerms = false;
   	  		   	   // Any read, write or execute bit for the group counts as wrong. For example,
   	  		   	   // group "r--" marks the node FAILED_WITHWARNINGS.
   	  		   	   if (nodeFilePerms.isGroupReadable() ||
   	  		   	      	nodeFilePerms.isGroupWritable() ||
   	  		   	      	nodeFilePerms.isGroupExecutable()) {
   	  		   	      	incorrectPerms = true;
   	  		   	      	String fileGroupPerms = nodeFilePerms.toStringGroup();
   	  		   	   	    String expectedFileGroupPerms = new Permissions("000").toStringGroup();
   	  				  	m_resultSet.addResult(node, Result.VERIFICATION_FAILED_WITHWARNINGS);
   	  		   	      	String errorMsg = s_gMsgBundle.getMessage("13381",true, new String[] {sshPrvKeyFile, node, expectedFileGroupPerms, fileGroupPerms});
   	  		   	      	m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
   	  				    VerificationUtil.traceAndLogError("Incorrect group permissions " + 
   	  				      	                      "found for ssh prviate key file (" + sshPrvKeyFile + ") on node (" + node + ") " +
   	  				      	                      "Expected (" + expectedFileGroupPerms + ") current (" + fileGroupPerms + ")");
						    // Set return value to false. This will mark the result as fail. Then user cam check the log why verfication failed.
						    retVal = false;
						}
  		   	   	    if (nodeFilePerms.isOthersReadable() ||
  		   	   	       	nodeFilePerms.isOthersWritable() ||
  		   	   	       	nodeFilePerms.isOthersExecutable()) {
  		   	   	       	incorrectPerms = true;
 	   	      			String fileOthersPerms = nodeFilePerms.toStringOthers();
  		   	      		String expectedFileOthersPerms = new Permissions("000").toStringOthers();
  		   	      		m_resultSet.addResult(node, Result.VERIFICATION_FAILED_WITHWARNINGS);
						String errorMsg = s_gMsgBundle.getMessage("13382",true, new String[] {sshPrvKeyFile, node, expectedFileOthersPerms, fileOthersPerms});
						m_resultSet.addErrorDescription(new ErrorDescription(errorMsg));
						VerificationUtil.traceAndLogError("Incorrect others permissions " + 
		    	                      							  "found for ssh prviate key file (" + sshPrvKeyFile + ") on node (" + node + ") " + 
		    	                      							  "Expected (" + expectedFileOthersPerms + ") current (" + fileOthersPerms + ")");
  		   	      		retVal = false;
  		   	   	     }
  		   	   	     // A node is marked passed only when neither its group bits nor its others
  		   	   	     // bits were flagged.
  		   	   	     if ( ! incorrectPerms) {
 	   	    			m_resultSet.addResult(node, Result.VERIFICATION_SUCCESS);
  		   	   	     } 
  		   	   	} else { 
  		   	   		   // no file information for this node, mark it as a success 
  		   	   		   m_resultSet.addResult(node, Result.VERIFICATION_SUCCESS);
  		   	    }
   	  		   }//for
   	     }//if nodeFileAttrTable 
   	     return retVal;
   }

  private boolean performStarUserEquivalence( NativeSystem nativeSys, String userName, 
      String[] reachableNodeArr, boolean isPropertyChanged, String oldRemoteShellProperty) {
    // Gets a base command template and runs the remote check from each node to the others. It then
    // reports one row per source and destination pair and restores the shell property before
    // either return.
    ResultSet userEquivResultSet = new ResultSet();
    ArrayList<ErrorDescription> errorList;
    ArrayList<String> failedNodeList;
    String baseSshCmd = null;
    
    // get the base ssh command based upon the property set.
    try {
      // A RemoteShellException here means no usable shell command. Every node in the task is then
      // marked failed and the star phase ends.
      baseSshCmd = 
        nativeSys.getNodeAccessiblityCommand(DUMMY_NODE_NAME);
    } catch (RemoteShellException e) {
      Trace.out("remote shell not initialized: " + e.getMessage());
      String errMsg = s_gMsgBundle.getMessage("1703", true, new String[] { userName});
      errMsg +=  LSEP+e.getMessage();
      // add the error description to the main result set of the task
      ErrorDescription errDesc = new ErrorDescription(errMsg);
      m_resultSet.addErrorDescription(errDesc);
      m_resultSet.addResult(m_nodeList, Result.VERIFICATION_FAILED );
      ReportUtil.sureprintln(errMsg);
      if (isPropertyChanged) {
        restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
      }
      return false;
    }
    Trace.out("performing user equivalence on remote nodes");
    boolean userEquivResult = false;
    String proxyName = s_gMsgBundle.getMessage("1704",false,new String[]{ userName });
    // The result set gets one Result per source node, and each Result holds one collection element
    // per destination node tried.
    userEquivResult = new GlobalExecution().checkRemoteUserEquiv(reachableNodeArr, baseSshCmd, userEquivResultSet);
    
    // The proxy task runs under the proxy name and is handed the finished result set along with
    // this task.
    TaskAnonymousProxy tStarUserEquiv = new TaskAnonymousProxy(proxyName, reachableNodeArr, this, userEquivResultSet);
    tStarUserEquiv.perform();
    
    
    m_resultSet.uploadResultSet(userEquivResultSet);
    
    ReportUtil.writeColHeaders(s_gMsgBundle.getMessage("0405", false) , s_gMsgBundle.getMessage("0406", false), 
        s_msgBundle.getMessage("8018", false));
    for (int i=0;i<reachableNodeArr.length;i++) {
      String sourceNode = reachableNodeArr[i];
  
      // The local node gets no row as a source.
      if (VerificationUtil.isLocalNode(sourceNode)) {
        Trace.out("skipping " + sourceNode + " as it is local node");
        continue;
      }
      
      Result sourceResult = userEquivResultSet.getResult(sourceNode);      
      int resultStatus = sourceResult.getStatus();
      errorList = new ArrayList<ErrorDescription>();
      failedNodeList = new ArrayList<String>();
      List<CollectionElement> nodeCollection = sourceResult.getCollectionElements();
      // Each element is one source-to-destination attempt. Failed attempts gather the destination
      // names and their error descriptions for the message below.
      for (CollectionElement colElem : nodeCollection) {
        String destNode = colElem.getNode();  
        ReportUtil.writeRecord(sourceNode, destNode , colElem.getStatusString());
        if (colElem.getStatus() != Result.VERIFICATION_SUCCESS) {
          failedNodeList.add(destNode);
          errorList.addAll(colElem.getErrorDescriptionList());
        }
      }
      // A source passes only if its status is success and none of its pairs failed.
      if ( ( resultStatus == Result.VERIFICATION_SUCCESS ) && 
          ( failedNodeList.size() == 0 ) ) {
        Trace.out("ssh to all nodes successful from node " + sourceNode);
        ReportUtil.sureprintln(s_gMsgBundle.getMessage("1702", false, new String[] {userName,sourceNode}));
      }
    
      else { // ssh failed to some or all nodes from this source node
        if ( resultStatus == Result.VERIFICATION_FAILED_WITHWARNINGS ) {// if ssh failed to some nodes
          Trace.out("ssh to some nodes failed node " +  sourceNode);
        }else if ( resultStatus == Result.VERIFICATION_FAILED ) {
          Trace.out("all ssh check failed on node " +  sourceNode);
        }else{
          // Reached when the status is success but a pair failed. The source is then marked
          // FAILED_WITHWARNINGS so the result matches the errors.
          Trace.out("status and error mis-match on node " +  sourceNode);
          m_resultSet.addResult(sourceNode,  Result.VERIFICATION_FAILED_WITHWARNINGS);
        }
          
        String errMsg = s_gMsgBundle.getMessage("1701", true,
                 new String[] { userName, sourceNode, VerificationUtil.strList2List(failedNodeList) } );
        for (ErrorDescription errDesc : errorList ) {
          errMsg += LSEP+errDesc.getErrorMessage();
        }
        ReportUtil.printError(errMsg);
        m_resultSet.addErrorDescription(new ErrorDescription(errMsg));
      }            
    }
    if (isPropertyChanged) {
      restoreOldShellProperty(oldRemoteShellProperty, nativeSys);
    }
    // Returns the overall flag from checkRemoteUserEquiv, not a value worked out from the rows
    // above.
    return userEquivResult;
  }
  
  private void restoreOldShellProperty(String oldRemoteShellProperty, NativeSystem nativeSys) {
    // A null old value means the property did not exist before, so it is cleared rather than set
    // to a value.
    if (oldRemoteShellProperty != null ) {
      System.setProperty("oracle.srvm.remoteshell", oldRemoteShellProperty);
    }else {
      System.clearProperty("oracle.srvm.remoteshell");  
    }
    Trace.out("Remote shell property changed. Restore shell");
    // The reset makes NativeSystem drop the command built from the temporary shell.
    nativeSys.resetRemoteShellCmd();
  }
  /**
   * The task ID also serves as the task name.
   */
  public String getTaskID() {
    return "CHECK_USER_EQUIVALENCE";
  }

  public String getTaskName() {
    return getTaskID();
  }

  public String getDefaultElementName() {
    return s_msgBundle.getMessage("4429", false);
  }
  
  public String getDefaultDescription() {
    return s_msgBundle.getMessage("4480", false);
  }

  private String getRemoteSsh( String[] nodeArr, ResultSet resultSet ) {
    // Uses the configured shell only if it passes verifyRemoteShellFile and its file name is "ssh"
    // in any case; otherwise it tries the default ssh path. A configured path that fails
    // verification returns null at once, without trying the default. Example: a configured
    // "/usr/bin/rsh" passes verification, but its name is not ssh, so the default ssh is tried.
    String val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTESHELL, true);
    String remoteShell = null;

    if ( val != null && val.trim().length() != 0 ) {
      Trace.out("using user configured shell " + val);
      String fileName = verifyRemoteShellFile(nodeArr, resultSet, val);
      if (fileName == null) {
        Trace.out("user configured shell file not found");
        return null;
      }
      
      if (new File(fileName).getName().equalsIgnoreCase("ssh") ) {
        remoteShell = val;
      }
    }

    if (remoteShell == null) {
      remoteShell = verifyRemoteShellFile(nodeArr, resultSet, VDMUtil.getDefaultSsh() );
      Trace.out("remote shell file " + remoteShell );
    }
    return remoteShell;
  }

  private String getRemoteRsh(String[] nodeArr, ResultSet resultSet) {
    // Works the same way as getRemoteSsh, but accepts a configured shell only if its name is "rsh"
    // and otherwise falls back to the default rsh path.
    String val = VerificationUtil.getConfiguredValue(ORACLE_SRVM_REMOTESHELL, true);
    String remoteShell = null;

    if ( val != null && val.trim().length() != 0 ) {
      Trace.out("user configured remote shell " + val);
      String fileName = verifyRemoteShellFile(nodeArr, resultSet, val);
      if (fileName == null) {
        Trace.out("remote shell file not found");
        return null;
      }
      
      if (new File(fileName).getName().equalsIgnoreCase("rsh") ) {
        remoteShell = val;
      }
    }  
    
    if (remoteShell == null) {
      remoteShell = verifyRemoteShellFile(nodeArr, resultSet, VDMUtil.getDefaultRsh() );
      Trace.out("default remote shell file " + remoteShell );
    }
    return remoteShell;
  }

  // this also verifies if a user configured remote shell is set properly.
  //It populates the resultSet properly
  private String verifyRemoteShellFile( String[] nodeArr, ResultSet resultSet, String absoluteFileName){
    // Returns the given path, or null after marking every node in nodeArr failed with an error
    // description. The name must be exactly "ssh" or "rsh", case-sensitive, and the path must be a
    // regular file on this machine.
    File userFile = new File(absoluteFileName);
    String[] fileArg = { absoluteFileName };
    String errorMsg;
    String fileName = userFile.getName();
    // Example: "/usr/local/bin/ssh2" or "/usr/bin/SSH" is rejected here before the file system is
    // checked.
    if ( !fileName.equals("ssh") && !fileName.equals("rsh")) {
      errorMsg = MessageBundle.getMessageBundle("Prkc").getMessage("1042", false, fileArg);
      ReportUtil.println(errorMsg);                  
      resultSet.addResult(nodeArr, Result.VERIFICATION_FAILED);
      resultSet.addErrorDescription(nodeArr, new ErrorDescription(errorMsg));
      ReportUtil.processAlert(s_msgBundle.getMessage("0007", false));
      return null; 
    }
    // isFile returns false both for a missing path and for a directory.
    if (!userFile.isFile()) {
      errorMsg = s_msgBundle.getMessage("0040", true, fileArg);
      ReportUtil.println(errorMsg);
      ErrorDescription errDesc = new ErrorDescription(errorMsg, s_msgBundle, "0040");
    
      resultSet.addResult(nodeArr, Result.VERIFICATION_FAILED);
      resultSet.addErrorDescription(nodeArr, errDesc);
      ReportUtil.println(s_msgBundle.getMessage("0007", false));
      return null;     
    }
    
    return absoluteFileName;
  }

  public EnumSet<UserEquivCheckType> getUserEquivCheckTypeSet() {
    return m_userEquivCheckTypeSet;
  }
  /**
   * Passing null makes performTask skip shell selection; a set holding both SSH and RSH leaves the
   * shell property as it is.
   */
  public void setUserEquivCheckTypeSet(EnumSet<UserEquivCheckType> equivCheckTypeSet) {
    m_userEquivCheckTypeSet = equivCheckTypeSet;
  }

}
