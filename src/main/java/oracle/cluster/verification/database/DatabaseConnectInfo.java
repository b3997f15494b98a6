package oracle.cluster.verification.database;

import java.util.Collection;
import java.util.HashMap;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 *
 * 
 * Class for holding 'dbUniqueName', 'userName', 'userPassword' and 'listnerport' information required
 * for establishing database connection. 
 */

public class DatabaseConnectInfo 
{
   /**
    * Shared by all callers in the process and keyed by unique database name; the map is not
    * synchronized.
    */
   private static HashMap<String, DatabaseConnectInfo> m_mapDBConnectInfo = new HashMap<String, DatabaseConnectInfo>();

   protected static MessageBundle m_msgBundle = VerificationUtil.getMessageBundle("Prvf");
   
   private String m_dbUniqueName = null;
   
   /**
    * The two constructors without a user name keep this default account.
    */
   private String m_userName = "DBSNMP";
   
   private String m_userPassword = null;
   
   /**
    * Zero means no port was given; toString prints NONE in that case.
    */
   private int    m_listenerPort = 0;

   /**
    * Constructor. Creates an instance using 'dbUniqueName' and 'userPassword' information 
    * required to connect/login a database instance.
    * @param dbUniqueName  The global unique name of the database to be connected.
    * @param userPassword The password required to login the specified database.
    */
   public DatabaseConnectInfo(String dbUniqueName, String userPassword)
   {
      m_dbUniqueName = dbUniqueName;
      
      m_userPassword = userPassword;
      
   }

   /**
    * Constructor. Creates an instance using 'dbUniqueName', 'userName' and 'userPassword'
    *information required to connect/login a database instance.
    * @param dbUniqueName The global unique name of the database to be connected.
    * @param dbUserName   The account name used to connect/login to the database.
    * @param userPassword The password required to login the specified database using 'dbUserName'.
    */
   public DatabaseConnectInfo(String dbUniqueName, String dbUserName, String userPassword)
   {
      m_dbUniqueName = dbUniqueName;
      
      m_userName  = dbUserName;
      
      m_userPassword = userPassword;
   }
   
   /**
    * Constructor. Creates an instance using 'dbUniqueName' , 'userPassword', and 'listenerport'.
    * required to connect/login a database instance.
    * @param dbUniqueName   The global unique name of the database to be connected.
    * @param userPassword   The password required to login the specified database.
    * @param listenerPort    port number of an active listener for the database specified by 'dbUniqueName'
    */
   public DatabaseConnectInfo(String dbUniqueName, String userPassword, int listenerPort)
   {
      m_dbUniqueName = dbUniqueName;
      
      m_userPassword = userPassword;
      
      m_listenerPort = listenerPort;      
   }
   
   /**
    * Creates an instance using 'dbUniqueName', 'userName', 'userPassword' and 'listenerport'.       
    * @param dbUniqueName   The global unique name of the database to be connected.
    * @param dbUserName     The account name used to connect/login to the database.
    * @param userPassword   The password required to login the specified database using 'dbUserName'.
    * @param listenerPort      port number of an active listener for the database specified by 'dbUniqueName'
    */
   public DatabaseConnectInfo(String dbUniqueName, String dbUserName, String userPassword, int listenerPort)
   {
      m_dbUniqueName = dbUniqueName;
      
      m_userName     = dbUserName;
      
      m_userPassword = userPassword;
      
      m_listenerPort = listenerPort;
   }

   /**
    * Returns a Collection of all DatabaseConnectionInfo objects that were added using addDBConnectInfo().
    * @return Collection of  DatabaseConnectionInfo objects added so far. 
    * @exception DatabaseConnectInfoException if no object was added.
    */ 
   public static Collection<DatabaseConnectInfo> getDatabaseConnectInfos() throws DatabaseConnectInfoException 
   {
      // This is a live view of the registry, so later add or clear calls change the returned
      // collection.
      Collection<DatabaseConnectInfo> dbConnInfos = m_mapDBConnectInfo.values();
      // An empty registry is reported as an exception rather than an empty collection.
      if(dbConnInfos.size() == 0)
      {
         Trace.out("No DatabaseConnectInfo objects. throwing internal exception");
         throw new DatabaseConnectInfoException(m_msgBundle,
               "7508");              
      }
      return dbConnInfos;
   }
   
   /**
    * Returns the global unique name of the database instance represented by this object.
    * @return  db unique global name of the database instance.
    */
   public final String dbUniqueName()
   {
      return m_dbUniqueName;
   }
   
   /**
    * Returns the name of the account used connect/login to the database. 
    * @return database account name.
    */
   public final String userName()
   {
      return m_userName;
   }

   /**
    * Returns the password of the database account used for login/connecting.
    * @return password of the database account. 
    */
   public final String userPassword()
   {
      return m_userPassword;
   }
   
   /**
    * Returns the listener port. 
    * @return 0, if listener port is not set. Otherwise returns port number. 
    */
   public final int listenerPort()
   {
      return m_listenerPort;
   }

   @Override
   public String toString()
   {
      // The password is left out of the text, so the result can be traced.
      String str =null;
      if (m_listenerPort == 0)
         str = "(dnName, userName, listener Port) = (" + m_dbUniqueName + ", " + m_userName + ", NONE)";

      else
         str = "(dnName, userName, listener Port) =  (" + m_dbUniqueName
                                                                   + ", " + m_userName
                                                                   + ", " + m_listenerPort
                                                                   + ")";
      return str;
   }
   
   public static DatabaseConnectInfo getDBConnectInfo(String dbUniqueName)
   {
      return m_mapDBConnectInfo.get(dbUniqueName);
   }
   
   /**
    * A second entry with the same unique name replaces the first; the key is read from the object
    * itself.
    */
   public static void addDBConnectInfo(DatabaseConnectInfo dbConnectInfo)
   {
      m_mapDBConnectInfo.put(dbConnectInfo.dbUniqueName(), dbConnectInfo);
   }
   
   /**
    * Empties the registry shared by every caller, after which getDatabaseConnectInfos throws until
    * a new entry is added.
    */
   public static void clearDBConnectInfo()
   {
      m_mapDBConnectInfo.clear();
   }
}
