package oracle.ops.verification.framework.engine.task;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NoSuchIdentifierException;
import oracle.cluster.wallet.CLSWAccessDeniedException;
import oracle.cluster.wallet.CLSWAliasNotExistException;
import oracle.cluster.wallet.CLSWException;
import oracle.cluster.wallet.CLSWNotExistException;
import oracle.cluster.wallet.OSUserWallet;
import oracle.cluster.winsecurity.Credentials;
import oracle.cluster.winsecurity.Group;
import oracle.cluster.winsecurity.PermissionType;
import oracle.cluster.winsecurity.User;
import oracle.cluster.winsecurity.UserPrivilege;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.cluster.winsecurity.WindowsStorageType;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verifies a Windows service user across m_nodeList. Built-in LocalSystem passes at once,
 * LocalService and virtual accounts fail, and a gMSA gets only the gMSA check. Any other user goes
 * through the domain-user, non-admin, password, wallet and optional post-install checks. Each
 * sub-check fills its own ResultSet, which is then uploaded into m_resultSet.
 */
public class sTaskVerifyServiceUser extends Task
        implements VerificationConstants
{
    private String  []          m_nodeList      = null;
    private boolean             m_isPostDBInst  = false;
    private Credentials         m_credentials   = null;
    private String              m_localName     = null;
    /**
     * Messages with the "Prvg" and "Prvf" prefixes come from two different bundles, so a message
     * id has to be looked up in the bundle it was defined in.
     */
    private MessageBundle       s_gMsgBundle    = VerificationUtil.getMessageBundle("Prvg");
    private MessageBundle       s_msgBundle     = VerificationUtil.getMessageBundle("Prvf");
    /**
     * This is the fallback group used when oracle.key gives no home name to build an
     * ORA_<home>_DBA group from.
     */
    private final String        ORA_DBA_GROUP   = "ORA_DBA";

    public sTaskVerifyServiceUser(String []              nodeList,
                                  Credentials            credentials,
                                  ResultSet              resultSet,
                                  boolean                isPostDBInst)
    {
        m_nodeList      = nodeList;
        m_credentials   = credentials;
        m_resultSet     = resultSet;
        m_isPostDBInst  = isPostDBInst;
    }

    /**
     * Returns true only when every result collected in m_resultSet succeeded, or when the user is
     * built-in LocalSystem. Any early exit returns false after recording why.
     */
    @Override
    public boolean performTask()
    {
        // Get the username and password from the Credentials object.

        String username = m_credentials.getUsername();
        boolean status  = false;
        
        Trace.out("checking for username " + username );
        
        ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4503", false, new String[]{username} )); 
        
        // check if the user is a builtin user localsystem
        if ( m_credentials.isUserBuiltinUser() && m_credentials.isUserLocalSystem())
        {
            Trace.out( "user is a builtin user localsystem" );
            m_resultSet.addResult( m_nodeList , 1); 
            ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4504", false, new String[]{username} )); 
            return true;
        }
        
        // check if the user is builtin user localservice
        boolean isLocalService      = m_credentials.isUserLocalService();
        boolean isVirtualAccount    = m_credentials.isUserVirtualAccount();
        
        
        // LocalService and virtual accounts are rejected outright, with code 3 on all nodes. Both
        // are tested only after the LocalSystem case, so that case cannot land here.
        if ( m_credentials.isUserBuiltinUser() && (isLocalService || isVirtualAccount ))
        {
            String errMsg = null;
            if ( isLocalService )
            {
                Trace.out( "user is builtin user localService" );
                errMsg = s_gMsgBundle.getMessage( "4505", true, new String[] {username} );
            }
            else
            {
                Trace.out( "user is builtin user virtual account" );
                errMsg = s_gMsgBundle.getMessage( "4530", true );
            }
    
            ReportUtil.sureprintln( errMsg );
            m_resultSet.addResult( m_nodeList , 3);
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            m_resultSet.addErrorDescription( errDesc );
            return false;
        }
     
        // get the local node for use.
        try
        {
            // m_localName must be set before any per-node query, because isAdministrator,
            // isMemberOf, isGroupMSA and checkAclsForUser all take it. Without it nothing
            // node-based can run, so the task stops here.
            m_localName = VerificationUtil.getLocalHost();
        }
        catch( UnknownHostException uhe )
        {
            Trace.out( "UNKNOWNHOSTEXCEPTION: while getting local node" + uhe );
            // Code 2 is used throughout for a check that could not be carried out, as distinct
            // from code 3 for a check that ran and failed.
            m_resultSet.addResult( m_nodeList , 2);
            String msg = s_msgBundle.getMessage( "0002", true );
            ReportUtil.printError( msg );
            ErrorDescription errDesc = new ErrorDescription( msg );
            m_resultSet.addErrorDescription( errDesc );
            return false;
        }
        
        // create a winfac object for use
        String destloc              = VerificationUtil.getDestLoc();
        String srcloc               = VerificationUtil.getCVHome();


        try
        {
            Trace.out( "getting winsecurity factory and user");
            WinSecurityFactory wsecFac  = WinSecurityFactory.getInstance( srcloc, destloc );

            User user                   = wsecFac.getUser( m_credentials, new Version() );

            // A group managed service account has no password or wallet to check. Its result comes
            // only from performGMSAValidation, and the domain, admin and permission checks are
            // never run for it.
            if ( user.isGroupMSA() )
            {
                // Perform gmsa validation

                return performGMSAValidation( user, username );
            }
            
            else
            {

                ResultSet locrs = new ResultSet();
                performDomainUserValidation( user, locrs, username );

                // Each TaskAnonymousProxy turns one sub-check's local results into a separately
                // reported task. Its performAnonymousTask has to see locrs before locrs is cleared
                // for the next check.
                TaskAnonymousProxy anonymousTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4544", false, new String[]{username} ), m_nodeList, this );
                anonymousTask.performAnonymousTask( locrs );

                m_resultSet.uploadResultSet( locrs );

                // If the domain-user check succeeded on no node, the remaining checks are skipped.
                // The task fails with only the domain result recorded.
                if ( !locrs.anySuccess() )
                {
                    return false;
                }


                // locrs is reused for every sub-check. It must be cleared after each upload, or
                // the next proxy and upload would count earlier results a second time.
                locrs.clear();

                TaskAnonymousProxy anonymousAdminTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4545", false, new String[]{username} ), m_nodeList, this );
                performNotAdminValidation( user, locrs, username , anonymousAdminTask);
                anonymousAdminTask.performAnonymousTask( locrs );

                m_resultSet.uploadResultSet( locrs );
                
                if ( locrs.allSuccess() )
                {
                    status = true;
                }
                
                boolean isCLIMode = VerificationUtil.isCLIMode();

                boolean isValidUser = false;

                // Perform the following checks only if password is provided on the Credentials object.
                
                try
                {
                    // Without a password there is nothing to validate, so isValidUser stays false.
                    // The wallet check then validates the wallet copy of the password on its own.
                    if ( m_credentials.getPassword() != null )
                    {
                        // We have password, lets perform valid user check.

                        Trace.out( "performing valid user check as we have password" );

                        locrs.clear();
                        isValidUser =   performValidUserCheck( user, locrs, username, false );
                        TaskAnonymousProxy anonymousUserTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4546", false, new String[]{username} ), m_nodeList, this );
                        anonymousUserTask.performAnonymousTask( locrs );

                        m_resultSet.uploadResultSet( locrs );
                    }

                    // The cleared locrs must reach performWalletValidation empty, because that
                    // method judges a wallet password by locrs.allSuccess().
                    locrs.clear();

                    // check if the password exists in wallet.
                    Trace.out( "checking if user password exists in wallet" );

                    // A true return means the wallet branch ran: CLI mode with the CRS home equal
                    // to the CV home. Only then is a wallet table reported.
                    if ( performWalletValidation( wsecFac, m_credentials, locrs, username , isValidUser, isCLIMode ))
                    {
                        TaskAnonymousProxy anonymousWalletTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4547", false, new String[]{username} ), m_nodeList, this );
                        anonymousWalletTask.performAnonymousTask( locrs );

                        m_resultSet.uploadResultSet( locrs );
                    }

                }
                catch ( WindowsSecurityException e )
                {
                    Trace.out( "WSE in valid user check" +  e.getMessage());

                    String errMsg = s_gMsgBundle.getMessage( "4522", true, new String[] {username}) + LSEP + e.getMessage();
                    ErrorDescription errDesc = new ErrorDescription( errMsg );
                    m_resultSet.addErrorDescription( errDesc );
                    m_resultSet.addResult( m_nodeList , 2);
                    ReportUtil.sureprintln( errMsg );
                    return false;
                }
    
                // Perform the following checks only if CHECK POST DB Installation is selected.

                if ( m_isPostDBInst )
                {
                    locrs.clear();
                    performPostDBInstChecks( wsecFac,user, m_credentials, username );
                              
                }

            }
    
        }

        catch ( WindowsSecurityException e )
        {
           String errMsg = s_gMsgBundle.getMessage( "4522", true, new String[] {username}) + LSEP + e.getMessage();
           ErrorDescription errDesc = new ErrorDescription( errMsg );
           m_resultSet.addErrorDescription( errDesc );
           m_resultSet.addResult( m_nodeList , 2);
           ReportUtil.sureprintln( errMsg );
           return false;
        }
        
        // The final verdict is taken from everything uploaded so far, including warnings (code 4)
        // from the admin check.
        if ( m_resultSet.allSuccess() )
        {
            return true;
        }
        else
        {
            return false;
        }
    }        

    /**
     * Checks if the user is a domain user, adds the result to the results sent as parameter.
     * @param user              User object is necessary for determine if it is a domain user or not.
     * @param locrs             ResultSet object to put in the information about success/failures.
     * @param username          Username to display.
     */
    
    private void performDomainUserValidation( User user , ResultSet locrs , String username)
    {
        ReportUtil.println( s_gMsgBundle.getMessage( "4507", false, new String[] { username }));

        try
        {
            // check if the user is a domain user.

            if ( !user.isUserDomainUser() )
            {
                // the user is not a domain user, set failure

                String errMsg = s_gMsgBundle.getMessage( "4506", true, new String[] {username} );
                locrs.addResult( m_nodeList , 3);
                ErrorDescription errDesc = new ErrorDescription( errMsg );
                locrs.addErrorDescription( errDesc );
                ReportUtil.sureprintln( errMsg );
            }
            else
            {
                // user is a domain user. set success.

                locrs.addResult( m_nodeList , 1);
                ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4508", false, new String[] {username} ));
            }
        }
        catch ( WindowsSecurityException e )
        {
            String errMsg = s_gMsgBundle.getMessage( "4515", true, new String[] {username} ) + LSEP + e.getMessage();
            locrs.addResult( m_nodeList , 2);
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            ReportUtil.sureprintln( errMsg );
            return;
        }
    }
    
    /**
     * Checks if the user is a admin, adds the result to the results sent as parameter.
     * @param user              User object is necessary for determine if it is an administrator or not.
     * @param locrs             ResultSet object to put in the information about success/failures.
     * @param username          Username to display.
     * @param anonTask          TaskAnonymousProxy to use for results display purposes only.
     */
    
    private void performNotAdminValidation ( User user, ResultSet locrs, String username , TaskAnonymousProxy anonTask)
    {
        // Check to see if the user is an administrator on any node
        
        ReportUtil.println(s_gMsgBundle.getMessage("4509", false ,new String[] {username}) );

        try
        {
            //  check if the user is a local admin on each node.
                        
            Map<String, Boolean> adminMap = user.isAdministrator( m_localName, m_nodeList );    
            
            // reset the report util task reference to the new anonTask so that the table gets printed under the new task
            // also maintain a reference of teh old task reference.
            
            Task previousTaskReference = ReportUtil.setTaskReference( anonTask );
            
            ReportUtil.writeColHeaders( 
                s_msgBundle.getMessage( "8000", false ),
                s_gMsgBundle.getMessage( "0401", false ), 
                s_msgBundle.getMessage( "8018", false ));
                
            ArrayList<String> adminNodesList = new ArrayList<String>();
    
            // Rows follow the iteration order of the returned map, which may differ from
            // m_nodeList.
            for ( String node : adminMap.keySet())
            {
                String isAdminStr;
                String status;

                if ( adminMap.get( node ) )
                {
                    isAdminStr  = ReportUtil.YES;
                    status      = ReportUtil.FAILED;
                    locrs.addResult( node, 4);  // add a warning as this is not a failure.
                    adminNodesList.add( node );
                    Trace.out( " user is admin on node :" +  node);
                }
                else
                {
                    Trace.out( " user is not admin on node :" +  node);
                    isAdminStr  = ReportUtil.NO;
                    status      = ReportUtil.PASSED;
                    locrs.addResult( node, 1);
                }

                ReportUtil.writeRecord(node, isAdminStr, status );
            }
            
            // reset the report util task reference to the previous task reference so that next table gets printed under the old reference
            
            ReportUtil.setTaskReference( previousTaskReference );
            
            if ( adminNodesList.size() > 0 )  
            {
                String errMsg = s_gMsgBundle.getMessage( "4510", true, new String[] { username, VerificationUtil.strList2List( adminNodesList ) } );
                ErrorDescription errDesc = new ErrorDescription( errMsg );
                // The error description is attached only to the nodes where the user is an
                // administrator.
                locrs.addErrorDescription( adminNodesList.toArray( new String[adminNodesList.size()] ), errDesc);
                ReportUtil.printWarning( errMsg );
            }
            else
            {
                ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4511", false, new String[] { username }));
            }
        }
        catch ( WindowsSecurityException e )
        {
            String errMsg = s_gMsgBundle.getMessage( "4516", true, new String[] {username, VerificationUtil.strArr2String( m_nodeList) }) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( m_nodeList , 2);
            ReportUtil.sureprintln( errMsg );
        }
        catch ( CompositeOperationException e )
        {
            String [] errNodeArr    = getCompositeOperationFailureNodes( e );
            String errMsg           = s_gMsgBundle.getMessage( "4516", true, new String[] {username, VerificationUtil.strArr2String( errNodeArr) }) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( errNodeArr , 2);
            ReportUtil.sureprintln( errMsg );
        }
    }

    /**
     * Checks the validity of the username, adds the result to the results sent as parameter.
     * @param user          User object is necessary for determine if it is a valid user or not.
     * @param locrs         ResultSet object to put in the information about success/failures.
     * @param username      Username to display.
     * @param mute          When true, makes the output silent.
     */
    
    private boolean performValidUserCheck ( User user, ResultSet locrs, String username, boolean mute) throws WindowsSecurityException
    {
        // Check to see if the UserName and password are valid
        
        if ( !mute)
        {
            ReportUtil.println(s_gMsgBundle.getMessage("4512", false ,new String[] {username}) );
        }

        try
        {
            if( !user.isValidUser() )
            {
                // the password is invalid as the user is NOT valid

                Trace.out( "username/password is not valid");
                String errMsg = s_gMsgBundle.getMessage("11423", true, new String[]{username});
                ErrorDescription errDesc = new ErrorDescription( errMsg );
                locrs.addErrorDescription( errDesc );
                locrs.addResult( m_nodeList , 3);
                if ( !mute)
                {
                    ReportUtil.sureprintln( errMsg );
                }
                return false;
            }
            else
            {
                // the user is valid.
                Trace.out( "username/password is valid");
                locrs.addResult( m_nodeList , 1);
                if ( !mute)
                {
                    ReportUtil.sureprintln( s_gMsgBundle.getMessage("4514", false ,new String[] {username}) );
                }
                return true;
            }
        }
        catch ( WindowsSecurityException e )
        {
            Trace.out( "couldn't determine if user is valid :" + e.getMessage());
            String errMsg = s_gMsgBundle.getMessage( "4517", true, new String[] {username} ) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( m_nodeList , 2);
            if ( !mute )
            {
                ReportUtil.sureprintln( errMsg );
            }
            else
            {
                // The rethrow lets the wallet check send the failure through its own exception
                // handling instead of treating it as a simple mismatch.
                throw e;
            }   
        }
           
        // Reached only when the exception was reported in non-mute mode.
        return false;    
    }
    
    /**
     * Checks if the username password pair exists in the wallet, adds the result to the results
     * sent as a parameter.
     * @param wsecFac         WinSecurityFactory object to get wallet details if necessary.
     * @param credentials     Credentials to display.
     * @param locrs           ResultSet object to put in the information about success/failures.
     * @param username        Username to display for format specification.
     */
    
    private boolean performWalletValidation(  WinSecurityFactory           wsecFac,
                                              Credentials                  credentials,
                                              ResultSet                    locrs,
                                              String                       username,
                                              boolean                      isValidUser,
                                              boolean                      isCLIMode )
    {
        String userEnteredPassword      = null;
        OSUserWallet osWallet           = null;
        String crshome                  = VerificationUtil.getCRSHome();
        String cvhome                   = VerificationUtil.getCVHome();
        
        // drop the last character (the trailing path separator)
        
        cvhome                          = cvhome.substring( 0, cvhome.length()-1 );
        
        if ( isCLIMode && crshome.equalsIgnoreCase( cvhome))
        {
            try
            {
                osWallet        = OSUserWallet.getInstance();
                
                // initialize the wallet before it can be used.
                
                osWallet.initializeWalletContext();

                if ( osWallet.isUserWalletExist( credentials ))
                {
                    Trace.out( "user found in wallet" );
                    ReportUtil.println( s_gMsgBundle.getMessage( "4518", false, new String[] {username} ));
                    userEnteredPassword = credentials.getPassword();
                    // A fresh Credentials holding only the username receives the stored password,
                    // so the user's own credentials are not overwritten.
                    Credentials walletCred = new Credentials( username );
                    osWallet.getWalletContents( walletCred );
                    String walletPassword = walletCred.getPassword();

                    boolean passwordsMatch = false;

                    // If no password was entered, or the entered one did not validate, the stored
                    // password is checked against Windows itself. Otherwise the two strings are
                    // compared directly. locrs is empty on entry, so allSuccess reflects only this
                    // mute check.
                    if ( ( userEnteredPassword == null || !isValidUser) )
                    {
                        User user  = wsecFac.getUser( walletCred , new Version() );
                        performValidUserCheck(  user, locrs, username, true );

                        if ( locrs.allSuccess())
                        {
                            passwordsMatch = true;
                        }
                    }
                    else
                    {
                        // both are good, just compare here

                        if ( userEnteredPassword.equals( walletPassword))
                        {
                            passwordsMatch = true;
                        }
                    }

                    if ( passwordsMatch )
                    {
                        // A match adds code 1 on top of any code 1 left by the mute check. A
                        // mismatch adds code 3.
                        locrs.addResult( m_nodeList , 1);
                        ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4519", false, new String[] {username} ));
                    }
                    else
                    {
                        Trace.out( "password in wallet is invalid" );
                        String errMsg = s_gMsgBundle.getMessage( "4520", true, new String[] {username} );
                        ErrorDescription errDesc = new ErrorDescription( errMsg );
                        locrs.addErrorDescription( errDesc );
                        locrs.addResult( m_nodeList , 3);
                        ReportUtil.sureprintln( errMsg );
                    }
                }    
            }
            catch (CLSWAccessDeniedException e)
            {
                // Cannot perform wallet checks.
                Trace.out( "clsw access denied excpt " + e.getMessage());
                updateResultForWalletException( username, e.getMessage() , locrs );
            }
            catch ( CLSWNotExistException e )
            {
                Trace.out( "clswnotexistse " + e.getMessage());
                updateResultForWalletException( username, e.getMessage() , locrs );
            }
            catch ( CLSWAliasNotExistException e )
            {
                Trace.out( "clswaliasnotexistse " + e.getMessage());
                updateResultForWalletException( username, e.getMessage() , locrs );
            }
            catch ( CLSWException e )
            {
                Trace.out( "clswe " + e.getMessage());
                updateResultForWalletException( username, e.getMessage() , locrs );
            }
            catch ( WindowsSecurityException e )
            {
                // A WindowsSecurityException can come from getUser or from the rethrow in the mute
                // performValidUserCheck. It is recorded like any wallet error.
                Trace.out( "clswnotexistse " + e.getMessage());
                updateResultForWalletException( username, e.getMessage() , locrs );
            }
            finally
            {
                try
                {
                    if ( osWallet != null )
                    {
                        osWallet.terminateWalletContext();
                    }
                }
                catch (CLSWException e)
                {
                    Trace.out( "CLSWE while closing wallet context :" + e.getMessage());
                }
                // Returning from finally makes the method report true in every case where the
                // wallet branch ran.
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    
    /**
     * Adds CLSW Exception messages
     * @param username          username to display 
     * @param exceptionMsg      message to display
     * @param locrs      ResultSet object to put in errordescription to when a CLSW exception occurs.
     */
    private void updateResultForWalletException( String username, String exceptionMsg , ResultSet locrs )
    {
        String errMsg = s_gMsgBundle.getMessage( "4522", true, new String[] {username}) + LSEP + exceptionMsg;
        ErrorDescription errDesc = new ErrorDescription( errMsg );
        locrs.addErrorDescription( errDesc );
        locrs.addResult( m_nodeList , 2);
        ReportUtil.sureprintln( errMsg );
    }
    
    /**
     * Performs additional post DB installation checks.
     * @param wsecFac               WinfSecFac object to perform windows level tasks.
     * @param user                  User object to perform group membership and premission checks.
     * @param credentials           Credentials object to be used to perform permission checks.
     * @param username              Username to display if necessary 
     */
    
    private void performPostDBInstChecks(   WinSecurityFactory              wsecFac,
                                            User                            user,
                                            Credentials                     credentials,
                                            String                          username)
    {
        // This method uploads each sub-check's results into m_resultSet itself, and the
        // ORACLE_HOME error is also written there directly. The caller's locrs is not used.
        ResultSet locrs             = new ResultSet();
        
        // The group that need to be checked may be ORA_DBA or someother group
        
        String oracleHome   = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        String groupToCheck = null;
        
        // the Oracle Base group depends on Oracle Home. If it is not set
        // report an error and return.
        
        if ( oracleHome == null || oracleHome.length() == 0 )
        {
            String errMsg       = s_msgBundle.getMessage(   "5461", true, new String[]{"ORACLE_HOME"});
            ErrorDescription ed = new ErrorDescription( errMsg );
            m_resultSet.addResult( m_nodeList , 2);
            m_resultSet.addErrorDescription( ed );
            ReportUtil.sureprintln( errMsg );
            return;
        }
        
        
        
        else
        {
            boolean skipRegCheck    = false;
            String oracleKey        = null;
            FileInputStream  fileStream = null;
            
            // Lets read the Oracle base key from the oracle.key
           
            try
            {
                // Only the first line of bin\oracle.key is read and trimmed. Its content is
                // treated as a registry key path relative to the machine hive.
                fileStream                  = new FileInputStream( oracleHome + FSEP + "bin" + FSEP + "oracle.key" );
                BufferedReader   myInput    = new BufferedReader(new InputStreamReader( fileStream ));
                String           keyLine    = myInput.readLine();
                oracleKey                   = ( keyLine != null ) ? keyLine.trim() : null;
            }
            catch ( IOException e )
            {
                // we cant get the oracle key, lets skip registry checks.
                Trace.out(" IOE while reading oracle.key" +  e.getMessage());
                // A missing or unreadable file leaves oracleKey null. That leads to the ORA_DBA
                // fallback below and to skipping the registry check.
                skipRegCheck = true;
            }
            finally
            {
                if ( fileStream != null )
                {
                    try
                    {
                        fileStream.close();
                    }
                    catch ( IOException e )
                    {
                        Trace.out(" IOE while closing oracle.key" +  e.getMessage());
                    }
                }
            }            

            TaskAnonymousProxy anonymousTask = null;

            // Only the last backslash-separated part of the key is used. For example,
            // "SOFTWARE\ORACLE\KEY_DbHome1" gives "KEY_DbHome1", then "DbHome1", then
            // "ORA_DbHome1_DBA". A part without the "KEY_" prefix is used unchanged.
            if ( oracleKey != null && oracleKey.length() > 0 ) 
            {
                // take the last component of the key path and strip a leading "KEY_"
                // to get the home name used in the group name

                String [] oracleKeys = oracleKey.split("\\\\");

                groupToCheck     = oracleKeys[oracleKeys.length-1];
                
                Trace.out( "The key retrieved from oracle.key is ("+oracleKey+"), groupname value after filtering is ("+groupToCheck+")");
                
                if (VerificationUtil.isStringGood(groupToCheck) && groupToCheck.trim().startsWith("KEY_")) 
                {
                	groupToCheck = groupToCheck.substring("KEY_".length());
                }
                
                
                groupToCheck = "ORA_" + groupToCheck + "_DBA";

                Trace.out( "checking if user belongs to group " + groupToCheck );

                anonymousTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4548", false, new String[] { username, groupToCheck }), m_nodeList, this );
                performGroupMembershipCheck( wsecFac, username, locrs, groupToCheck, anonymousTask );

            }
            else
            {
                Trace.out( "Oracle.key returned an empty home name");

                // the home name is unknown, assume the oracle base group is ORA_DBA 
                
                groupToCheck = ORA_DBA_GROUP;

                anonymousTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4548", false, new String[] { username, groupToCheck }), m_nodeList, this );
                performGroupMembershipCheck( wsecFac, username, locrs, groupToCheck, anonymousTask );

            }

            // anonymousTask is set on both branches above, so it is never null here.
            anonymousTask.performAnonymousTask( locrs );   
            m_resultSet.uploadResultSet( locrs );

            // An empty key (a blank first line) used the ORA_DBA fallback above, and no
            // registry path can be checked, so the registry step is skipped.
            if (  oracleKey == null || oracleKey.length() == 0 )
            {
                skipRegCheck = true;
            }

            locrs.clear();

            // lets check the permissions on oracle home, oracle.exe and the oracle registry key.

            WindowsStorageType wsType = WindowsStorageType.Directory;
            PermissionType permType = PermissionType.DatabaseHome;

            Trace.out( "checking permission for a database home");

            // check the permissions on oracle home and add the result to a combined result set.

            TaskAnonymousProxy anonymousHomeTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4549", false, new String[] { username, oracleHome }), m_nodeList, this );
            // The home directory is checked without recursion (see the Directory case in
            // performPermissionCheck). Each permission check gets its own proxy, upload and clear.
            performPermissionCheck( wsecFac, wsType, permType, credentials, oracleHome, username, locrs , anonymousHomeTask );

            anonymousHomeTask.performAnonymousTask( locrs );
            m_resultSet.uploadResultSet( locrs );
            locrs.clear();

            // Now lets check the permissions on oracle.exe
            
            wsType = WindowsStorageType.File;
            permType = PermissionType.DatabaseFiles;


            String oracleExe = oracleHome+ FSEP +"bin"+FSEP+"oracle.exe";
            
            Trace.out( "checking permission for oracle.exe");

            // check the permissions on oracle exe and add the result to a combined result set.
            
            TaskAnonymousProxy anonymousFileTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4497", false, new String[] { username, oracleExe }), m_nodeList, this );
            performPermissionCheck( wsecFac, wsType, permType, credentials, oracleExe , username, locrs , anonymousFileTask);

            anonymousFileTask.performAnonymousTask( locrs );
            m_resultSet.uploadResultSet( locrs );

            // Now lets check the permissions on oracle registry keys.
            
            if ( !skipRegCheck )
            {
                // did not skip oracle reg keys.
                locrs.clear();

                wsType      = WindowsStorageType.Registry;
                permType    = PermissionType.Registry;
                
                Trace.out( "checking permission for registry key " +  oracleKey );

                // check the permissions on oracle registry and add the result to a combined result set.
                
                TaskAnonymousProxy anonymousRegTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4498", false, new String[] { username, oracleKey }), m_nodeList, this );
                // The key from oracle.key is prefixed with "MACHINE\" so that checkAclsForUser
                // resolves it under the local machine hive.
                performPermissionCheck( wsecFac, wsType, permType, credentials, "MACHINE\\"+oracleKey , username, locrs, anonymousRegTask );

                anonymousRegTask.performAnonymousTask( locrs );
                m_resultSet.uploadResultSet( locrs );
            }
        }   
    }
    
    /**
     * Prints which object is being checked, then queries ACLs on every node. Nodes with permission
     * get 1, nodes without get 3, and a failed query gets 2 on the affected nodes. isRecurse is
     * false only for directories.
     */
    private void performPermissionCheck(    WinSecurityFactory              wsecFac,
                                            WindowsStorageType              wsType,
                                            PermissionType                  permType,
                                            Credentials                     cred,
                                            String                          path,
                                            String                          username,
                                            ResultSet                       locrs,
                                            TaskAnonymousProxy              anonProxy)
    {

        boolean isRecurse = true;
        
        try
        {
            Trace.out( "Checking for storage type :" , wsType );
            switch( wsType )
            {
                case Directory:
                    ReportUtil.println( s_gMsgBundle.getMessage( "4527", false, new String[] {username, path} )); 
                    isRecurse = false;
                    break;

                case File:
                    ReportUtil.println( s_gMsgBundle.getMessage( "4528", false, new String[] {username, path}));
                    break;

                case Registry:
                    ReportUtil.println( s_gMsgBundle.getMessage( "4529", false, new String[] {username, path} ));
                    break;
            }
            
            // get the permissions from windows using windows security apis.
            
            UserPrivilege userPriv          =  wsecFac.getUserPrivilege( cred, new Version() );
            Map<String, Boolean> userAclMap =  userPriv.checkAclsForUser( wsType, path , permType, isRecurse, m_localName, m_nodeList );
            
            // reset the report util task reference to the new anonTask so that the table gets printed under the new task
            // also maintain a reference of teh old task reference.
            
            Task previousTaskReference = ReportUtil.setTaskReference( anonProxy );
            
            ReportUtil.writeColHeaders( 
                s_msgBundle.getMessage( "8000", false ),
                s_gMsgBundle.getMessage( "0403", false ), 
                s_msgBundle.getMessage( "8018", false ));
                
            ArrayList<String> noPermissionNodeList = new ArrayList<String>();
                
            for ( String node : userAclMap.keySet()) 
            {
                String hasPermissionStr;
                String status;

                if ( userAclMap.get( node ) )
                {
                    Trace.out( "user has permission on node :" +  node);
                    hasPermissionStr = ReportUtil.YES;
                    status = ReportUtil.PASSED;
                    locrs.addResult( node, 1);

                }
                else
                {
                    hasPermissionStr = ReportUtil.NO;
                    status = ReportUtil.FAILED;

                    locrs.addResult( node, 3);
                    noPermissionNodeList.add( node );
                    Trace.out( " user does not have permission on node :" +  node);
                }

                ReportUtil.writeRecord(node, hasPermissionStr, status );
            }
            
            // reset the report util task reference to the previous task reference so that next table gets printed under the old reference
            
            ReportUtil.setTaskReference( previousTaskReference );
            
            if ( noPermissionNodeList.size() > 0 ) 
            {
                String errMsg = null;
                
                // wsType is one of Directory, File or Registry, the only types passed in by
                // performPostDBInstChecks. Any other value would leave errMsg null.
                switch( wsType )
                {
                    case Directory:
                        errMsg = s_gMsgBundle.getMessage( "4531", true, new String[]{username, path, VerificationUtil.strList2List( noPermissionNodeList )});
                        break;

                    case File:
                        errMsg = s_gMsgBundle.getMessage( "4532", true, new String[]{username, path, VerificationUtil.strList2List( noPermissionNodeList )});                                             
                        break;

                    case Registry:
                        errMsg = s_gMsgBundle.getMessage( "4533", true, new String[]{username, path, VerificationUtil.strList2List( noPermissionNodeList )});
                        break;
                }

                ErrorDescription errDesc = new ErrorDescription( errMsg );
                locrs.addErrorDescription( noPermissionNodeList.toArray( new String[noPermissionNodeList.size()] ), errDesc);
                ReportUtil.printWarning( errMsg );
            }
            else 
            {
                String message = null;
                switch( wsType )
                {
                    case Directory:
                        message = s_gMsgBundle.getMessage( "4534", false, new String[] {username, path});
                        break;

                    case File:
                        message = s_gMsgBundle.getMessage( "4535", false, new String[] {username, path});
                        break;

                    case Registry:
                        message = s_gMsgBundle.getMessage( "4536", false, new String[] {username, path});
                        break;
                }
                
                ReportUtil.sureprintln( message );
            }
        }
        catch ( CompositeOperationException e )
        {
            Trace.out( "COE while trying to get permissions" + e.getMessage());
            
            String [] errNodeArr = getCompositeOperationFailureNodes( e );
            displayPermissionsErrorMessage( e.getMessage(), path, username, wsType, locrs, errNodeArr );
        }
        catch ( WindowsSecurityException e )
        {
            Trace.out( "WSE while trying to get permissions" + e.getMessage());
            displayPermissionsErrorMessage( e.getMessage(), path, username, wsType, locrs, m_nodeList );
        }
    }

    /**
     * Builds the storage-type-specific message and records code 2 only for nodeArr, which is
     * either all nodes or the nodes where the composite operation did not succeed.
     */
    private void displayPermissionsErrorMessage( String exptMsg, String path, String username, WindowsStorageType wsType, ResultSet locrs, String [] nodeArr )
    {
        String errMsg = null;
        
        switch( wsType )
        {
            case Directory:
                errMsg = s_gMsgBundle.getMessage( "4537", true, new String[] {username, VerificationUtil.strArr2String( nodeArr), path}) + LSEP + exptMsg;
                break;

            case File:
                errMsg = s_gMsgBundle.getMessage( "4538", true, new String[] {username, VerificationUtil.strArr2String( nodeArr), path}) + LSEP + exptMsg;
                break;

            case Registry:
                errMsg = s_gMsgBundle.getMessage( "4539", true, new String[] {username, VerificationUtil.strArr2String( nodeArr), path}) + LSEP + exptMsg;
                break;
        }
        ErrorDescription errDesc = new ErrorDescription( errMsg );
        locrs.addErrorDescription( errDesc );
        locrs.addResult( nodeArr , 2);
        ReportUtil.sureprintln( errMsg );
    }

    /**
     * Checks if a given user belongs to a group, and appends result to teh given result set.
     * @param wsecFac               WinSecurityFactory object to get the group for the membership check.
     * @param username              Username to display 
     * @param locrs                 Result set to append the results to
     * @param groupChk              Name of the group to check
     */
    
    private void performGroupMembershipCheck(   WinSecurityFactory              wsecFac,
                                                String                          username,
                                                ResultSet                       locrs,
                                                String                          groupChk,
                                                TaskAnonymousProxy              anonTask)
    {
        //now we have the group name lets check to make sure the user belongs to this group

        try
        {
            ReportUtil.println( s_gMsgBundle.getMessage( "4523", false, new String[] {username, groupChk} ));

            Group group = wsecFac.getGroup( groupChk, new Version() );

            Trace.out( "checking if user " + username + " is part of " + groupChk + " group");
            
            Map<String, Boolean> grpMembershipMap =  group.isMemberOf( username, true, m_localName, m_nodeList );

            Task previousTaskReference = ReportUtil.setTaskReference( anonTask );
            
            ReportUtil.writeColHeaders( 
                s_msgBundle.getMessage( "8000", false ),
                s_gMsgBundle.getMessage( "0402", false ), 
                s_msgBundle.getMessage( "8018", false ));
                
            ArrayList<String> notMemberList = new ArrayList<String>();

            for ( String node : grpMembershipMap.keySet()) 
            {
                String isMemberStr;
                String status;

                if ( grpMembershipMap.get( node ) )
                {
                    Trace.out( "user is a " + groupChk + " member on node :" +  node);
                    isMemberStr = ReportUtil.YES;
                    status = ReportUtil.PASSED;
                    locrs.addResult( node, 1);
                }
                else
                {
                    isMemberStr = ReportUtil.NO;
                    status = ReportUtil.FAILED;

                    locrs.addResult( node, 3);
                    notMemberList.add( node );
                    Trace.out( " user is not part of " + groupChk + " group on node :" +  node);
                }

                ReportUtil.writeRecord(node, isMemberStr, status );
            }

            // Restores the report task reference saved before the table was printed. This is
            // skipped if writing the table throws.
            ReportUtil.setTaskReference( previousTaskReference );
            
            if ( notMemberList.size() > 0 ) 
            {
                String errMsg = s_gMsgBundle.getMessage( "4524", true, new String[]{username, VerificationUtil.strList2List( notMemberList ), groupChk});
                ErrorDescription errDesc = new ErrorDescription( errMsg );
                locrs.addErrorDescription( notMemberList.toArray( new String[notMemberList.size()] ), errDesc );
                ReportUtil.printWarning( errMsg );

            }
            else
            {
                ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4525", false, new String[] {username, groupChk} ));
            }
        }

        catch ( WindowsSecurityException e )
        {
            String errMsg = s_gMsgBundle.getMessage( "4526", true, new String[] {username, groupChk}) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( m_nodeList , 2);
            ReportUtil.sureprintln( errMsg );
            
        }
        catch ( CompositeOperationException e )
        {
            String [] errNodeArr    = getCompositeOperationFailureNodes( e );
            String errMsg           = s_gMsgBundle.getMessage( "4526", true, new String[] {username, groupChk}) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( errNodeArr , 2);
            ReportUtil.sureprintln( errMsg );
        }
    }    
    /**
     * Returns the array of nodes which composite operation failed. If node retrieval failed also include the node
     * in this list. For this, we use the m_nodeList that is part of this object.
     * @param e             is the CompositeOperationException
     */
    
    private String [] getCompositeOperationFailureNodes( CompositeOperationException e )
    {
        ArrayList<String> failedNodeList = new ArrayList<String>();
        
        for ( String node : m_nodeList )
        {   
            try
            {
                if ( e.getStatus( node ) != CompositeOperationException.Status.SUCCESS )
                {
                    failedNodeList.add( node );
                }
            }
            catch( NoSuchIdentifierException ne )
            {
                failedNodeList.add( node );
            }
        }
        
        return ( failedNodeList.toArray( new String[failedNodeList.size()]  ));
    }
    /**
     * Checks on every node that the account is a gMSA. A node where it is not gets code 4 but
     * still sets retval false and prints an error, so the task fails. Results are uploaded even
     * after an exception, and the return value is the task's whole outcome for gMSA users.
     */
    private boolean performGMSAValidation( User user, String username)
    {
        boolean retval        = true;
        ResultSet locrs       = new ResultSet();
        
        // set the task and the task reference, chances are there may be a failure way before this
        // hence we need t prinit under the task of the user
        
        TaskAnonymousProxy anonymousTask = new TaskAnonymousProxy( s_gMsgBundle.getMessage( "4499", false, new String[]{username} ), m_nodeList, this );
        ReportUtil.println(s_gMsgBundle.getMessage("4540", false ,new String[] {username}) );

        try
        {

            Map<String, Boolean> gmsaMap = user.isGroupMSA( m_localName, m_nodeList );    

            // reset the report util task reference to the new anonTask so that the table gets printed under the new task
            // also maintain a reference of teh old task reference.

            Task previousTaskReference = ReportUtil.setTaskReference( anonymousTask  );

            ReportUtil.writeColHeaders( 
                s_msgBundle.getMessage( "8000", false ),
                s_gMsgBundle.getMessage( "0414", false ), 
                s_msgBundle.getMessage( "8018", false ));

            ArrayList<String> gmsaNodesList = new ArrayList<String>();


            for ( String node : gmsaMap.keySet()) 
            {
                String isGMSAStr;
                String status;

                if ( gmsaMap.get( node ) )
                {
                    isGMSAStr  = ReportUtil.YES;
                    status = ReportUtil.PASSED;
                    locrs.addResult( node, 1);
                    Trace.out( " user is gmsa on node :" +  node);
                }
                else
                {
                    Trace.out( " user is not gmsa on node :" +  node);
                    isGMSAStr  = ReportUtil.NO;
                    status = ReportUtil.FAILED;
                    locrs.addResult( node, 4 );
                    gmsaNodesList.add( node );
                }

                ReportUtil.writeRecord(node, isGMSAStr, status );
            }

            // reset the report util task reference to the previous task reference so that next table gets printed under the old reference
            ReportUtil.setTaskReference( previousTaskReference );

            if ( gmsaNodesList.size() > 0 )  
            {
                String errMsg = s_gMsgBundle.getMessage( "4541", true, new String[] { username, VerificationUtil.strList2List( gmsaNodesList ) } );
                ErrorDescription errDesc = new ErrorDescription( errMsg );
                locrs.addErrorDescription( gmsaNodesList.toArray( new String[gmsaNodesList.size()] ), errDesc);
                ReportUtil.printError( errMsg );
                retval = false;           
            }
            else
            {
                ReportUtil.sureprintln( s_gMsgBundle.getMessage( "4542", false, new String[] { username } ) );
            }

        }
        catch ( WindowsSecurityException e )
        {
           String errMsg = s_gMsgBundle.getMessage( "4543", true, new String[] {username, VerificationUtil.strArr2String( m_nodeList) }) + LSEP + e.getMessage();
           ErrorDescription errDesc = new ErrorDescription( errMsg );
           locrs.addErrorDescription( errDesc );
           locrs.addResult( m_nodeList , 2);
           ReportUtil.sureprintln( errMsg );
           retval = false;
        }
        catch ( CompositeOperationException e )
        {
            String [] errNodeArr    = getCompositeOperationFailureNodes( e );
            String errMsg           = s_gMsgBundle.getMessage( "4543", true, new String[] {username, VerificationUtil.strArr2String( errNodeArr) }) + LSEP + e.getMessage();
            ErrorDescription errDesc = new ErrorDescription( errMsg );
            locrs.addErrorDescription( errDesc );
            locrs.addResult( errNodeArr , 2);
            ReportUtil.sureprintln( errMsg );
            retval = false;
        }
        
        
        // Runs on every path, including after exceptions, so the per-node codes always reach
        // m_resultSet.
        anonymousTask.performAnonymousTask( locrs );
        m_resultSet.uploadResultSet( locrs );
        
        return retval;   
    }

    @Override
    public String getDefaultElementName()
    {
        return (s_gMsgBundle.getMessage("4501", false ));
    }

    @Override
    public String getDefaultDescription()
    {
        return (s_gMsgBundle.getMessage("4502", false ));
    }
}
