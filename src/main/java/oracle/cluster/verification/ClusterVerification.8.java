package oracle.cluster.verification;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.InstallException;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.fixup.RootAutomationException;
import oracle.cluster.verification.fixup.controller.SetupSSHUserEquivalence;
import oracle.ops.mgmt.cluster.InvalidNodeListException;
import oracle.ops.mgmt.cluster.SharedDeviceException;
import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskOSPatch;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * <b>ClusterVerification API</b><br/>
 * The main public class that provides the api for cluster verifications.<br/>
 * Includes methods for:<br/>
 * 1) Framework setup checks<br/>
 * 2) SSH user equivalence setup<br/>
 * 3) Fixup setup and execution<br/>
 * 4) Various verification tasks<br/>
 */
public class ClusterVerification {
	private static MessageBundle	s_msgBundle		= VerificationUtil.getMessageBundle("Prvf");
	private static MessageBundle	s_gMsgBundle	= VerificationUtil.getMessageBundle("Prvg");
	/**
	 * Static, so the value is shared by every instance; it starts as null.
	 */
	private static String			m_localHost		= null;
	private CVUFixup				m_fixUpDriver;
	/**
	 * Starts empty, so getFixupActivationActions returns an empty table before any fixups have
	 * run.
	 */
	private Hashtable<FixupAction, Collection<String>>	m_fixupActivatnActns = new Hashtable<>();
	/**
	 * Name of the environment variable that verifyFrameworkSetup rejects when it is set to a
	 * non-empty value.
	 */
	private static String			CRSHOME			= "ORA_CRS_HOME";

    /**
     * The CRS home is preferred, and the HA home is read only when CRS is not configured. If
     * neither is configured, or the chosen lookup yields null, message 7523 is thrown, so this
     * never returns null.
     */
    private static String getDefaultFrameworkHome() throws VerificationException {
    	String giHome = null;
    	
    	if ( VerificationUtil.isCRSConfigured() ) {
    		giHome = VerificationUtil.getCRSHome();
    	} else if ( VerificationUtil.isHAConfigured() ) {
    		giHome = VerificationUtil.getHAHome();
    	}
    	
    	if ( giHome == null ) {
    		throw new VerificationException(s_msgBundle.getMessage("7523", false));
    	}
    	
    	return giHome;
    }

    /**
     * Uses the JVM temporary directory; nothing in this body throws the declared exception.
     */
    private static String getDefaultWorkDir() throws VerificationException {
        return System.getProperty("java.io.tmpdir");
    }

    /**
     * Check the state of the CVU framework setup on the local node.<br/>
     * 
     * @return VerificationResultSet:the result of the checks<br/>
     */
    public VerificationResultSet checkFrameworkSetup() 
                                throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry");
        }
        
        String localNode = getLocalNode();
        // Marks the operation as local before delegating; the private overload then sets the same
        // flag again.
        VerificationUtil.setLocalNodeOperation(true);
        return checkFrameworkSetup(true, new String[] { localNode });
    }

    /**
     * Check the state of the CVU framework setup on the nodes in the input list of nodes.
     * @param nodeList    : the list of nodes to perform the framework setup check on.
     * @throws VerificationException
     * @return VerificationResultSet : containing VerificationResult objects each of which encapsulate the result
     *         for a node in the supplied nodeList.
     */
    public VerificationResultSet checkFrameworkSetup(String[] nodeList) throws VerificationException {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) );
        }
        
		// Nodes are validated and lower-cased before the local-host comparison and before they are
		// passed on.
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);
		
        // A list with more than one node is never treated as local. A single node counts as local
        // only when it matches m_localHost, ignoring case.
        return checkFrameworkSetup(nodeList.length > 1 ? false
                      						: m_localHost.equalsIgnoreCase(nodeList[0]),
                      	  nodeList );
    }
    
    /**
     * This overload always creates the node manager for the given nodes before verifying. The
     * local-node flag is set first, so it remains set even if a later step throws.
     */
    private VerificationResultSet checkFrameworkSetup(
    		boolean	localNode,	String[] nodeList
    		) throws VerificationException {
    	// double check and set the local flag. 
    	VerificationUtil.setLocalNodeOperation(localNode);
    	
		// assert the nodes are lower-case
		nodeList = Assert.assertAndConvertNodesToLower(nodeList);

		Trace.out("creating NodeManager");
		createNodeManager(nodeList);
        return verifyFrameworkSetup(nodeList);
    }
    
    private VerificationResultSet checkFrameworkSetup(
    		boolean	localNode,	String[] nodeList,	
    		boolean bCreateNodeManager
    		) throws VerificationException {
    	
    	// double check and set the local flag.
    	VerificationUtil.setLocalNodeOperation(localNode);
    	
        // assert the nodes are lower-case
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
    	
    	// When bCreateNodeManager is false, verification runs against whichever node manager is
    	// already in place.
    	if (bCreateNodeManager) {
    		Trace.out("creating NodeManager");
    		createNodeManager(nodeList);
    	}
        return verifyFrameworkSetup(nodeList);
    }

    /**
     * Equivalent to calling setupSSHUserEquivalenceUsingSudo(
     *                           String[] nodeList,                           
     *                           String usernameThatHasSudoPrivileges,
     *                           String passwordForUsernameThatHasSudoPrivileges,
     *                           String directoryWherePbrunIs,
     *                           String usernameThatWillBeSetup,
     *                           int durationInSeconds ) with no timeout.
     *                           
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     * @param usernameThatHasSudoPrivileges must have sudo privileges for the list of nodes specified via
     *                                      nodeList parameter.                                       
     * @param passwordForUsernameThatHasSudoPrivileges
     * @param directoryWherePbrunIs can be null or empty string, in which case an attempt is made to read
     *                              it from the configuration file.
     * @param usernameThatWillBeSetup 
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingSudo(String[] nodeList, 
                                                       String usernameThatHasSudoPrivileges,
                                                       String passwordForUsernameThatHasSudoPrivileges,
                                                       String directoryWherePbrunIs,
                                                       String usernameThatWillBeSetup)
                                                       throws VerificationException,
                                                              FixupException {
        // Passing 0 means the full overload skips its timeout branch.
        return setupSSHUserEquivalenceUsingSudo(nodeList, 
                                                usernameThatHasSudoPrivileges, 
                                                passwordForUsernameThatHasSudoPrivileges, 
                                                directoryWherePbrunIs, 
                                                usernameThatWillBeSetup,
                                                0);
    }


    /**
     * Equivalent to calling setupSSHUserEquivalenceUsingRoot(
     *                           String[] nodeList,                           
     *                           String passwordForRoot,
     *                           String usernameForWhomUserEquivalenceSetup,
     *                           int durationInSeconds ) with no timeout.
     *                           
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     *                           
     * @param passwordForRoot the password for root
     * @param usernameForWhomUserEquivalenceSetup 
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingRoot(String[] nodeList,
                                                    String passwordForRoot,
                                                    String usernameForWhomUserEquivalenceSetup)
                                                    throws VerificationException,
                                                           FixupException {
        // Passing 0 means the full overload skips its timeout branch.
        return setupSSHUserEquivalenceUsingRoot(nodeList,
                                                passwordForRoot,
                                                usernameForWhomUserEquivalenceSetup,
                                                0);
    }


    /**
     * Sets up user equivalence using sudo. Hence parameters related
     * to sudo are required (usernameThatHasSudoPrivileges etc).
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.<br/>
     * @param usernameThatHasSudoPrivileges must have sudo privileges for the list of nodes specified via
     *                                      nodeList parameter.                                       
     * @param passwordForUsernameThatHasSudoPrivileges
     * @param directoryWherePbrunIs can be null or empty string, in which case an attempt is made to read
     *                              it from the configuration file.
     * @param usernameThatWillBeSetup
     * @param durationInSeconds the maximum command timeout, used only if positive.
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingSudo(String[] nodeList, 
                                                            String usernameThatHasSudoPrivileges,
                                                            String passwordForUsernameThatHasSudoPrivileges,
                                                            String directoryWherePbrunIs,
                                                            String usernameThatWillBeSetup,
                                                            int durationInSeconds)
                                                            throws VerificationException,
                                                                    FixupException {
        // All inputs are validated before any framework work, so bad arguments fail without
        // touching any node.
        Assert.assertUnixPlatform();
        Assert.assertNodes(nodeList);
        Assert.assertUser(usernameThatHasSudoPrivileges);
        Assert.assertUser(usernameThatWillBeSetup);
        Assert.assertPassword(passwordForUsernameThatHasSudoPrivileges);
        
        // Framework setup is checked on the local node only, not on nodeList. The result is
        // discarded, so only a complete failure stops the setup, by throwing. This call also marks
        // the operation as local.
        checkFrameworkSetup();
        
        // A null or empty pbrun directory falls back to the location read from the configuration
        // file for the SUDO method.
        if (!VerificationUtil.isStringGood(directoryWherePbrunIs)) {
            directoryWherePbrunIs = 
                VerificationUtil.getSudoPbrunLocationFromConfigFile(ConfigurationSetup.ConfigMethod.SUDO);
        }

        RemoteUserInfo sudoCredentials = 
            new RemoteUserInfo(usernameThatHasSudoPrivileges, 
                               passwordForUsernameThatHasSudoPrivileges,
                               directoryWherePbrunIs);

        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodeList), sudoCredentials,
                                        usernameThatWillBeSetup);
        
        // A timeout is set only for a positive duration. A value of 0, as passed by the shorter
        // overloads, or a negative value leaves the timeout unset here.
        if (durationInSeconds > 0) {
            userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
        }
        return userEqFixup.performSetup();
    }


    /**
     * Sets up user equivalence using root. Hence parameters related
     * to sudo are not required.
     * @param nodeList an array of nodes where the specified user is going to setup equivalence.
     * @param passwordForRoot the password for root.
     * @param usernameForWhomUserEquivalenceSetup
     * @param durationInSeconds the maximum command timeout, used only if positive.
     * @throws VerificationException
     * @throws FixupException
     */
    public FixupResultSet setupSSHUserEquivalenceUsingRoot(String[] nodeList, 
                                                           String passwordForRoot,
                                                           String usernameForWhomUserEquivalenceSetup,
                                                           int durationInSeconds)
                                                           throws VerificationException,
                                                                  FixupException {
        Assert.assertUnixPlatform();
        Assert.assertNodes(nodeList);
        Assert.assertUser(usernameForWhomUserEquivalenceSetup);
        Assert.assertPassword(passwordForRoot);

        checkFrameworkSetup();

        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodeList), 
                                        new RemoteUserInfo(passwordForRoot), 
                                        usernameForWhomUserEquivalenceSetup );

        // Same rule: only a positive duration sets the maximum command timeout.
        if (durationInSeconds > 0) {
            userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
        }
        return userEqFixup.performSetup();
    }


    /**
    * Equivalent to setupSSHUserEquivalence(String[] nodeList, String user,
    *  String password,boolean reusePreviousKeys) with reusePreviousKeys set to false.
    **/
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList, 
                                                   String user, 
                                                   String password)
                                                   throws VerificationException,
                                                          FixupException {
        // The duration is 0 and reuse is false, so neither optional setter is called.
        return setupSSHUserEquivalence(nodeList, user, password, 0, false);
    }

    /**
    * Sets up SSH user equivalence among the nodes specified in the nodeList.
    * Automatically calls the checkFrameworkSetup() function first.
    * @param nodeList an array of nodes between which user equivalence should be established.
    * @param user the user for which the user equivalence is setup.
    * @param password the password for the user on all nodes.
    * @param reusePreviousKeys if true, then any previous public key file can be used.
    * @throws VerificationException if there are any errors during the operations
    * @throws FixupException if there are any errors during the Fixup generation
    * @return a FixupResultSet object, that can store result values, and has ways
    * to find out error details in case of failures.
    */
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList, String user, String password,
                                                   boolean reusePreviousKeys)
                                           	       throws VerificationException,
												          FixupException {
        // The duration is 0, so no command timeout is set.
        return setupSSHUserEquivalence(nodeList, user, password, 0, reusePreviousKeys);
    }
    
    /**
    * Sets up user equivalence.
    * @param nodeList
    * @param user
    * @param password
    * @param durationInSeconds
    * @param reusePreviousKeys
    * @throws VerificationException
    * @throws FixupException
    */
    public FixupResultSet setupSSHUserEquivalence(String[] nodeList,
                                            	   String user,
                                            	   String password,
                                            	   int durationInSeconds,
                                            	   boolean reusePreviousKeys)
                                            	   throws VerificationException,
                                                          FixupException {
	    Assert.assertUnixPlatform();
	    Assert.assertNodes(nodeList);
	    Assert.assertUser(user);
	    Assert.assertPassword(password);
        
	    checkFrameworkSetup();
	    SetupSSHUserEquivalence userEqFixup = 
	        new SetupSSHUserEquivalence(Arrays.asList(nodeList),  new UserInfo(user, password));
	    
	    // setReuseKeys is called only when the flag is true, so false leaves the fixup object as
	    // constructed.
	    if (reusePreviousKeys) {
	        userEqFixup.setReuseKeys(reusePreviousKeys);
	    }
	    
	    // Only a positive duration sets the timeout; 0 and negative values skip this call.
	    if (durationInSeconds > 0) {
	        userEqFixup.setMaximumCommandTimeOut(durationInSeconds);
	    }
        return userEqFixup.performSetup();
    }

    /**
     * Equivalent to calling setupSSHUserEquivalence(nodesWithUserEquivalence,nodesToSetupUserEquivalence,user,password,false)
     * @param nodesWithUserEquivalence an array of nodes that already have user equivalence established.
     * @param nodesToSetupUserEquivalence an array of nodes for which user equivalence should be setup.  
     * @param user the user for which the user equivalence is to be set up.
     * @param password the password for the user for which user equivalence is to be setup.
     * @throws VerificationException
     * @throws FixupException
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
	public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence, String[] nodesToSetupUserEquivalence,
	                                               String user,String password) throws VerificationException, FixupException {
	    return setupSSHUserEquivalence(nodesWithUserEquivalence, nodesToSetupUserEquivalence, user, password, 0, false);  
	}
	
    /**
     * Equivalent to calling setupSSHUserEquivalence(nodesWithUserEquivalence,nodesToSetupUserEquivalence,user,password,reusePreviousKeys)
     * @param nodesWithUserEquivalence an array of nodes that already have user equivalence established.
     * @param nodesToSetupUserEquivalence an array of nodes for which user equivalence should be setup.  
     * @param user the user for which the user equivalence is to be set up.
     * @param password the password for the user for which user equivalence is to be setup.
     * @param reusePreviousKeys use previously generated public keys.
     * @throws VerificationException
     * @throws FixupException
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
	public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence, String[] nodesToSetupUserEquivalence,
	                                               String user,String password,boolean reusePreviousKeys) throws VerificationException, FixupException {
	    return setupSSHUserEquivalence(nodesWithUserEquivalence, nodesToSetupUserEquivalence, user, password, 0, reusePreviousKeys);
    }

    /**
     * The function sets up user equivalence.
     * 
     * @param nodesWithUserEquivalence
     * @param nodesToSetupUserEquivalence
     * @param user
     * @param password
     * @param maxDuration
     * @param reusePreviousKeys if true, then any previous public key file can be used.
     * @throws VerificationException if there are any errors during the operations
     * @throws FixupException if there are any errors during the Fixup generation
     * @return a FixupResultSet object, that can store result values, and has ways
     * to find out error details in case of failures.
     */
    public FixupResultSet setupSSHUserEquivalence(String[] nodesWithUserEquivalence,
                                       	           String[] nodesToSetupUserEquivalence,
                                       	           String user,
                                       	           String password,
                                       	           int maxDuration,
                                       	           boolean reusePreviousKeys)
                                               	   throws VerificationException,
                                                      FixupException {
                         
        // A null list of already-equivalenced nodes falls back to setting up equivalence among
        // nodesToSetupUserEquivalence alone, with the same assertions and timeout handling.
        if (nodesWithUserEquivalence == null) {
            // no nodes with existing equivalence, set up among the given nodes only
            return setupSSHUserEquivalence(nodesToSetupUserEquivalence, user, password, maxDuration, reusePreviousKeys);
        }
        Assert.assertUnixPlatform();
	    Assert.assertNodes(nodesToSetupUserEquivalence);
	    Assert.assertUser(user);
	    Assert.assertPassword(password);
        
        checkFrameworkSetup();
        SetupSSHUserEquivalence userEqFixup = 
            new SetupSSHUserEquivalence(Arrays.asList(nodesWithUserEquivalence), 
                                        Arrays.asList(nodesToSetupUserEquivalence),
                                        new UserInfo(user, password));
        
        if (reusePreviousKeys) {
            userEqFixup.setReuseKeys(reusePreviousKeys);
        }
        
        // A value of 0, as passed by the shorter overloads, leaves the timeout unset.
        if (maxDuration > 0) {
            userEqFixup.setMaximumCommandTimeOut(maxDuration);
        }
        
        return userEqFixup.performSetup();
    }

    /**
     * Sets the default fixup task requirement. 
     * @param fixupReqd
     */
    public void setDefaultFixupRequirement( boolean fixupReqd ) {
        if (Trace.isTraceEnabled()) {
            Trace.out("Method Entry. fixupReqd=" + fixupReqd );
        }
        FixupUtility.setDefaultFixupRequirement(fixupReqd);
    }

    /**
     * Obtain verification task list for which auto fixup is supported.
     * @return A List of VerificationTask objects, supporting automated fixups.
     */
    public List<VerificationTask> getFixupTaskList() {
        return FixupUtility.getFixableTaskList();
    }
    
    /**
     * Executes Auto Fixups for the task list which was used 
     * for invoking setupFixups(List listOfFixableTasks). 
     * One should call this API after setupFixups() API calls.<br/>
     * @throws RootAutomationException
     * @throws FixupException
     */
    public void executeFixupsAutomated() throws RootAutomationException, FixupException {
        Trace.out("ENTRY");
        Assert.assertFixupDriver(m_fixUpDriver);
        
        // The table is cleared before the fixup run. If fixAutomatically throws, the table is left
        // empty, and the driver is neither destroyed nor removed from the field.
        m_fixupActivatnActns.clear();
        m_fixUpDriver.fixAutomatically();

        /* Destroy the existing instance of fixup driver once the fixups are done.
         */ 
        CVUFixup.destroy();
        VerificationLogData.logInfo("Destroyed the instance of fixup driver");
        // Activation actions are read from the driver reference still held in the field after the
        // singleton has been destroyed. This call must therefore stay before the field is set to
        // null below.
        m_fixupActivatnActns = FixupUtility.getFixupActivationActions(m_fixUpDriver);
        // Once the field is null, both execute methods and getManualFixupInstruction fail their
        // driver assertion until setupFixups is called again.
        m_fixUpDriver = null;
        Trace.out("EXIT");
    }
    
    /**
     * Executes the fixups manually
     * for the tasks sent in setupFixups()<br/>
     * @throws FixupException 
     */
    public void executeFixupsManual() throws FixupException {
        Trace.out("ENTRY");
        Assert.assertFixupDriver(m_fixUpDriver);
        
        // Same ordering as the automated path: the table is cleared first, and it stays empty if
        // fixManually throws.
        m_fixupActivatnActns.clear();
        m_fixUpDriver.fixManually();

        /* Destroy the existing instance of fixup driver once the fixups are done.
         */ 
        CVUFixup.destroy();
        VerificationLogData.logInfo("Destroyed the instance of fixup driver");
        // Read from the retained reference after destroy and before the field is cleared, exactly
        // as in executeFixupsAutomated.
        m_fixupActivatnActns = FixupUtility.getFixupActivationActions(m_fixUpDriver);
        m_fixUpDriver = null;
        Trace.out("EXIT");
    }

    /**
     * Setup fixup for subsequent listOfFixableTasks execution.
     * @param listOfFixableTasks
     * @throws FixupException
     */
    public void setupFixups( List<VerificationTask> listOfFixableTasks ) throws FixupException {
        Trace.out("ENTRY");
        
        // Any earlier driver singleton is destroyed and the field cleared before getInstance. A
        // new task list therefore replaces the old one, and a failure in getInstance leaves no
        // earlier driver in the field.
        CVUFixup.destroy();
        m_fixUpDriver = null;
        VerificationLogData.logInfo("Destroyed the existing instance of fixup driver (if it was already instantiated), Creating new instance with this setup.");
        m_fixUpDriver = CVUFixup.getInstance(listOfFixableTasks);
        try {
			// Framework setup is asserted only for the nodes the driver reports as fixable. With
			// none, the check is skipped and setUp still runs.
			String[] fixableNodes = m_fixUpDriver.getFixableNodes().toArray(new String[0]);
			if ( fixableNodes.length > 0) {
				assertFrameworkSetup(fixableNodes);
			}
		} catch (VerificationException e) {
			// Only the message is carried into the FixupException; the VerificationException is
			// not passed along.
			throw new FixupException( e.getMessage() );
		}
        // setUp is reached only after the framework assertion has passed, because a failed
        // assertion throws out of the method first.
        m_fixUpDriver.setUp();
        Trace.out("EXIT");
    }

    /**
     * Used to obtain fixup instruction object
     * for the tasks sent in setupFixups().<br/>
     * @throws FixupException 
     */
    public FixupManualInstruction getManualFixupInstruction() throws FixupException {
        // Instructions are available only between setupFixups and an execute call, because execute
        // clears the driver field.
        Assert.assertFixupDriver(m_fixUpDriver);
        return FixupUtility.getManualFixupInstruction(m_fixUpDriver);
    }

    /**
     * Obtain activation actions for the fixups executed.
     * Call this method after executing the fixups for getting the activation actions
     * that a user is required to perform on the fixup action he applied.
     * @return a hashtable of FixupAction vs. Collection of tasks(tag names) that define the use 
     * of FixupAction keys of the hash table.
     * @throws FixupException
     */
    public Hashtable<FixupAction, Collection<String>> getFixupActivationActions() throws FixupException {
        // Returns the table object held by this instance, not a copy. It is empty before any
        // execute call, and each execute call replaces it.
        return m_fixupActivatnActns;
    }
    
    private VerificationResultSet verifyFrameworkSetup( String[] nodeList ) throws VerificationException {
        // if the environment is not properly set to run cvu, throw an exception.
        String crsenv = VerificationUtil.getEnv(CRSHOME);
    	// A non-empty ORA_CRS_HOME in the environment stops verification outright unless the test
    	// environment is active. An unset or empty variable is accepted.
    	if ( ! VerificationUtil.isCVUTestEnv() && (crsenv != null) && (crsenv.length() > 0)) {
    		throw new VerificationException( s_gMsgBundle.getMessage("1561", true) );
    	}

    	// initialize the predefined/cached variables
    	CVUVariables.initialize();
    	
    	// Cached variables are initialised only after the environment check has passed, so a
    	// rejected environment never initialises them.
    	ResultSet fsResSet = VerificationUtil.verifyFrameworkSetup(nodeList);
        // Only a complete failure throws. If at least one node succeeded, the set is returned with
        // the failing nodes still in it. In the test environment, even an all-failed set is
        // returned.
        if ( !fsResSet.anySuccess() && !VerificationUtil.isCVUTestEnv() ) {
        	Trace.out("Complete failure occurred. throwing VerificationException...");
        	throw new VerificationException( fsResSet.getAllErrorsStr() );
        }
        return fsResSet;    	
    }
    
    /**
     * Generates cvupack.zip.
     * 
     * @param softwareHomeLocation the software home location.
     * @param packagerScriptPath the packager script location.
     * @param manifestFilePath the manifest file to be sent to the 
     * script for processing.
     * @param targetZipFilePath the zip file to be generated.
     * @throws VerificationException -- see error messages
     * @throws InvalidPathException
     */
	public void packageCVUPackZip( 		    
		    String softwareHomeLocation, 
		    String packagerScriptPath, 
		    String manifestFilePath,
		    String targetZipFilePath
		    ) 
		    throws 
		    VerificationException,	InvalidPathException
		    {	    
	    // The zip tool location is passed as null, with no path assertion.
	    VerificationUtil.packageCVUPackZip(softwareHomeLocation, packagerScriptPath,
	    		manifestFilePath, targetZipFilePath, null);
	  }
	    
	/**
     * Generates cvupack.zip using the given zip tool.
     * 
     * @param softwareHomeLocation the software home location.
     * @param packagerScriptPath the packager script location.
     * @param manifestFilePath the manifest file to be sent to the 
     * script for processing.
     * @param targetZipFilePath the zip file to be generated.
     * @param zipToolLocation the location of the zip tool.
     * @throws VerificationException -- see error messages
     * @throws InvalidPathException thrown in case the zip tool path is invalid
     */
	public void packageCVUPackZip( 		    
		    String softwareHomeLocation, 
		    String packagerScriptPath, 
		    String manifestFilePath,
		    String targetZipFilePath,
		    String  zipToolLocation
		    ) 
		    throws 
		    VerificationException,	InvalidPathException
		    {	    
	   // Only this overload asserts the zip tool path. The four-argument form passes null and
	   // skips the assertion.
	   Assert.assertPath(zipToolLocation);
	   VerificationUtil.packageCVUPackZip(softwareHomeLocation, packagerScriptPath,
	    		manifestFilePath, targetZipFilePath, zipToolLocation);
	  }
    
    /**
     * Checks if the current platform (Operating System and architecture)
     * is supported.<br/>
     * This check will be performed assuming the current platform is the target platform,
     * for the local node.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformArchitecture() throws VerificationException {
        Trace.out("Method Entry");

        String osname = VerificationUtil.getCurrentOS();
        String osarch = VerificationUtil.getCurrentArch();

        return checkPlatformArchitecture(osname, osarch);
    }

    /**
     * Checks if the target platform (Operating System and architecture)
     * is supported.<br/>
     * @param osname - should correspond to a string returned as the "os.name" property from Java.<br/>
     * @param osarch - should correspond to string returned by Java corresponding to "os.arch".
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformArchitecture(String osname, String osarch) 
    	throws VerificationException 
    {
        Trace.out("Method Entry. osname=" + osname + " osarch=" + osarch);

        // Both values are asserted, including when they come from the current platform through the
        // no-argument overload.
        Assert.assertName(osname);
        Assert.assertArch(osarch);

        return VerificationUtil.checkPlatform(osname, osarch);
    }

    /**
     * Checks if the current Operating System
     * is supported.<br/>
     * This check will be performed assuming the current platform is the target platform,
     * for the local node.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformOS() throws VerificationException {
        Trace.out("Method Entry");

        String osname = VerificationUtil.getCurrentOS();

        return checkPlatformOS(osname);
    }

    /**
     * Checks if the target Operating System
     * is supported.
     * @param osname - the target operating system name.<br/>
     * should correspond to a string returned as the "os.name" property from Java.<br/>
     * @return boolean - the result of the check.<br/>
     */
    public boolean checkPlatformOS(String osname) throws VerificationException {
        Trace.out("Method Entry. osname=" + osname);

        Assert.assertName(osname);

        return VerificationUtil.checkPlatformOS(osname);
    }

    /**
     * Retrieves OS Patch results from local host.
     * @param osPatch the patch to be verified.
     * @throws VerificationException
     * @return VerificationResult of the local node.
     * @see TaskOSPatch
     */
    public VerificationResult checkOSPatch(String osPatch) 
    	throws VerificationException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. osPatch=" + osPatch);
        }

        Assert.assertOSPatch(osPatch);

        String localNode = getLocalNode();
        String[] nodeList = new String[]{ localNode };
        
        VerificationResultSet resultSet = checkOSPatch(true, nodeList, osPatch);
        try {
			// Only the local node's entry is taken from the set. A NodeResultsUnavailableException
			// is rethrown, wrapped in a VerificationException.
			return ((ResultSet)resultSet).getNodeResult(localNode, true);
		} catch (NodeResultsUnavailableException nre) {
			throw new VerificationException(nre);
		}
    }

    /**
     * Retrieves OS Patch results from the given nodes.
     * @param nodeList the nodes to be checked for osPatch.
     * @param osPatch the patch to be verified.
     * @throws VerificationException
     * @return VerificationResultSet with the results of the given nodes.
     * @see TaskOSPatch
     */
    public VerificationResultSet checkOSPatch(String[] nodeList, String osPatch) 
    	throws VerificationException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. nodeList=" + VerificationUtil.strArr2List(nodeList) + " osPatch=" + osPatch);
        }

        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        Assert.assertOSPatch(osPatch);
        
        // This always runs as a non-local operation, even when the list holds only the local host.
        // The single-argument checkFrameworkSetup overload decides locality by comparison instead.
        return checkOSPatch(false, nodeList, osPatch);
    }

    private VerificationResultSet checkOSPatch(
    		boolean	localNode, 
    		String[] nodeList, 
    		String osPatch
    		) 
        	throws VerificationException 
    {    
        // perform framework setup for the specified nodes.
        ResultSet setupResultSet = (ResultSet)checkFrameworkSetup(localNode, nodeList);
        // If no node passed framework setup, the setup results are returned and the patch task
        // does not run.
        if (!setupResultSet.anySuccess())
            return setupResultSet;

        TaskOSPatch osPatchTask = new TaskOSPatch(osPatch);
        // The patch task runs only on nodes whose framework setup succeeded. The setup results are
        // merged into the task results afterwards, so failed nodes still appear in what is
        // returned.
        osPatchTask.setNodeList((String[])setupResultSet.getSuccessfulNodes().toArray(new String[0]));

        VerificationResultSet resultSet = null;
		try {
			// SubtasksNotCompleteException is wrapped, so callers only see a
			// VerificationException.
			resultSet = osPatchTask.verify();
		} catch (SubtasksNotCompleteException e) {
            throw new VerificationException(e);
		}
        
        ((ResultSet) resultSet).uploadResultSet(setupResultSet);

        // The per-task trace is written only when trace level 1 is enabled.
        if (Trace.isLevelEnabled(1))
        {
        	traceTaskResultSet(osPatchTask, resultSet);
        }

        return resultSet;
    }

    /**
     * Use this method to set the prereq xml file for the given prereq type.
     * @param prereqType the type of the pre-requisite. 
     * @param xmlFile the xml file location.
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public void setPreReqXmlFile(PreReqType prereqType, String xmlFile) 
    	throws VerificationException, InvalidPathException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. prereqType=" + prereqType + " xmlFile=" + xmlFile);
        }		
        
		Assert.assertPath(xmlFile);
        VerificationUtil.setPreReqXmlFile(prereqType.getVerificationType(), xmlFile);
    }

    /**
     * Use this method to set the prereq xml file.
     * @param xmlFile the xml file location.
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public void setPreReqXmlFile(String xmlFile) 
    	throws VerificationException, InvalidPathException 
    {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. xmlFile=" + xmlFile);
        }		
        
		Assert.assertPath(xmlFile);
        VerificationUtil.setPreReqXmlFile(xmlFile);
    }

    /**
     * Use this method to perform a check whether a file path is located on shared disk
     * or not among specified nodes.
     * @param pathName
     * @param nodeList
     * @return the list returned by the shared file system path check
     * @throws VerificationException
     * @throws InvalidPathException
     */
    public List<String> checkSharedFileSystemPath(String pathName,
                                   				  String[] nodeList)
  	    									      throws VerificationException,
  										                     InvalidPathException {
        nodeList = Assert.assertAndConvertNodesToLower(nodeList);
        
        Assert.assertPath(pathName);
        
        ClusterwareInfo clustInfo = new ClusterwareInfo();
        // The CRS home is looked up for m_localHost. The status recorded in this Result is not
        // examined, and crsHome is passed on as returned.
        Result result = new Result(m_localHost);
        String crsHome = VerificationUtil.getCRSHome(m_localHost, result);
    
        try {
            return clustInfo.checkSharedFileSystemPath(pathName, m_localHost, nodeList, crsHome);
        } catch(InvalidNodeListException inle) {
            Trace.out("Caught InvalidNodeListException : error is " + inle.getMessage() );
            throw new VerificationException(inle);
        } catch(SharedDeviceException sde) {
            Trace.out("Caught SharedDeviceException : error is " + sde.getMessage() );
            throw new VerificationException(sde);
        } catch(InstallException ie) {
		    String errMsg = ie.getMessage();
            Trace.out("Caught InstallException : error is " + errMsg );
		
			NativeSystem nativeSys = (new SystemFactory()).CreateSystem();
            String activeVersion = VerificationUtil.getCRSActiveVersion();
			if ( !nativeSys.isUnixSystem() && activeVersion != null && activeVersion.startsWith("11.2.0.2") ) {
				Trace.out("Windows NT 11.2.0.2, checking exception message");
				// The exception is swallowed only when all four codes appear in the message. If
				// any one is missing, it is rethrown. When it is swallowed, the caller gets an
				// empty list rather than an exception.
				if ( errMsg.indexOf("CLSU-00100") != -1 && errMsg.indexOf("CLSU-00103") != -1 
						&& errMsg.indexOf("CLSU-00101") != -1 && errMsg.indexOf("ACFS-00513") != -1) {
					Trace.out("ignoring ie");
					return new ArrayList<String>();
				}
			}
            throw new VerificationException(ie);
        }
    }

    /**
     * Check whether or not the PreReq check is supported on this platform.
     * The Global PreReq check in this case is for CRS installation only.
     * @return true if can perform the check
     * @throws VerificationException
     */
    public boolean isPreReqSupported() throws VerificationException {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
        }
        
        checkFrameworkSetup();
        
        // Framework setup is checked before the node manager is created, and the node manager is
        // always created for CRS installation.
        createNodeManager(PreReqType.PREREQ_CRS_INST);
        return VerificationUtil.isPreReqSupported();
    }

    /**
     * Check whether or not the PreReq check is supported on this platform.
     * @param prereqType type of the check to be performed.
     * @return true if can perform the check
     * @throws VerificationException
     */
    public boolean isPreReqSupported(PreReqType prereqType) throws VerificationException {
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. prereqType=" + prereqType);
        }
    	
        // Here the node manager for the given type is created before the framework check, the
        // reverse of the no-argument overload.
        createNodeManager(prereqType);
        checkFrameworkSetup();        
        return VerificationUtil.isPreReqSupported(prereqType.getVerificationType());
    }
    
    /**
     * returns the CRS User that owns the CRS Installation.
     * Input param: node: returns the CRS user on the given node
     * PS: CRS should be configured on that node where this call is made)
     * @param node the node name
     * @return the result of this check with the stored result value.
     * @exception VerificationException - when the framework is not set up.
     */
    public VerificationResult getCRSUser(String node) 
		throws VerificationException, UnsupportedOperationException 
	{
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry. node =" + node);
        }
        
        Assert.assertUnixPlatform();
        // The node is validated and lower-cased before the framework assertion and before the
        // Result is built from it.
        node = Assert.assertAndConvertNodeToLower(node);
        
        /*
         * Make sure the framework is set up on the node
         */
        assertFrameworkSetup(new String[] {node});

        /*
         * Initialize the result to a local instance
         */
        Result result = new Result(node);

        /*
         * Check if CRS is configured on the node specified
         */
        ErrorDescription errDesc = null;
        boolean crsConfigured = false;
        
        final ClusterwareInfo clustInfo = new ClusterwareInfo();
        try {
            // If this check throws, the result is marked failed and the message is recorded.
            // crsConfigured stays false, so the branch below adds its own error as well. That
            // gives two error descriptions when the message is non-null.
            crsConfigured = clustInfo.isCRSConfiguredOnNode(node);
        } catch (InstallException e) {
            result.setStatus(2);
            result.setHasResultValues(false);

            if( e.getMessage() != null )
                result.addErrorDescription(new ErrorDescription(e.getMessage()));
        }

        if (crsConfigured) {
            // Errors are not printed for this per-node lookup, whereas getSIHAUser asks for them
            // to be printed.
            String crsUser = VerificationUtil.getCRSUser(node, result,/*printErrors*/false);
                
            Trace.out("The CRS User retrieved is: " + crsUser);

            // Only status 1 from the lookup is accepted. A null or blank user, or any other
            // status, turns the result into a failure with status 2 and no values.
            if((crsUser==null) || (crsUser.trim().length() <= 0) || (result.getStatus() != 1)){
                /*
                 * NULL is returned or the command execution itself FAILED
                 */
                result.setHasResultValues(false);
                result.setStatus(2);
            } else {
            	result.setHasResultValues(true);
            	result.setActualValue(crsUser);
            	// On success, the expected value is an empty string and only the actual value
            	// carries the user.
            	result.setExpectedValue("");
            }
        } else {
            Trace.out("CRS Not found configured on node " + node);
            result.setHasResultValues(false);
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5324", true, 
            													new String[] {node}));
            result.addErrorDescription(errDesc);
            result.setStatus(2);
        }
        return result;
    }

    /**
     * returns the CRS User that owns the CRS Installation on the local host.
     * Retrieves CRS User value where CRS is configured on localhost
     * @return the result of this check with stored result values.
     * @exception VerificationException
     */
    public VerificationResult getCRSUser()  
		throws VerificationException, UnsupportedOperationException 
	{
        if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
        }

        Assert.assertUnixPlatform();
        
        /*
         * Get the local node name
         */
        String localNode = getLocalNode();

        
        // Framework setup is checked here on the local node, and getCRSUser(String) asserts it
        // again for the same node.
        checkFrameworkSetup();
        // The local-node flag is set explicitly after the framework check, before the per-node
        // lookup.
        VerificationUtil.setLocalNodeOperation(true);
        return getCRSUser(localNode);
    }
     
    /**
     * returns the user owning the HA Installation on the local node
     * @return the result of this check with stored result values.
     * @exception VerificationException
     */
    public VerificationResult getSIHAUser() throws VerificationException, UnsupportedOperationException {
    	if(Trace.isTraceEnabled()){
            Trace.out("Method Entry");
    	}
    	Assert.assertUnixPlatform();
    
    	/*
    	 * Check the framework setup on the local node
    	 */
    	checkFrameworkSetup();

    	/*
    	 * Get the local node name
    	 */
    	String localNode = getLocalNode();

    	/*
         * Initialize the result to a local instance
    	 */
        Result result = new Result(localNode);

        /*
         * Check if HA is configured on the local node
         */
        ErrorDescription errDesc = null;
        // Only HA configuration on the local node is checked. If HA is not configured, the result
        // fails with status 2 and message 5318, and the user lookup is not attempted.
        if (VerificationUtil.isHAConfigured()) {
            String crsUser = VerificationUtil.getCRSUser(result,/*printErrors*/true);
                
            Trace.out("The CRS User retrieved is: " + crsUser);

            // Same rule as in getCRSUser: any status other than 1, or a null or blank user, fails
            // the result.
            if((crsUser==null) || (crsUser.trim().length() <= 0) || (result.getStatus() != 1)){
                /*
                 * NULL is returned or the command execution itself FAILED
                 */
                result.setHasResultValues(false);
                result.setStatus(2);
            } else {
                result.setHasResultValues(true);
                result.setActualValue(crsUser);
                result.setExpectedValue("");
            }
        } else {
            Trace.out("HA Not found configured on local node");
            result.setStatus(2);
            result.setHasResultValues(false);
            errDesc = new ErrorDescription(s_msgBundle.getMessage("5318", true));
            result.addErrorDescription(errDesc);
        }
        return result;
    }

    /**
     * Checks a single disk by wrapping it in a one-element array for checkASMDiskList.
     */
    public VerificationResult checkASMDisk(String asmDisk) throws VerificationException {
        return checkASMDiskList(new String[]{ asmDisk });
    }

}
