package oracle.ops.verification.framework.engine.task;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.cluster.sql.DBConnectionException;
import oracle.cluster.sql.SQLFactory;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.database.DatabaseConnectInfoException;
import oracle.cluster.verification.util.DBUtils;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A task that checks databases: it knows the databases to check with their connection
 * information, and opens connections to them. The connections are closed when the task is
 * cleaned up.
 */
public abstract class DatabaseTask extends Task
{
    /**
     * Utility for the configuration of the databases; set by init().
     */
    protected DBUtils m_dbUtils = null;

    /**
     * True once init() found databases to check.
     */
    protected boolean m_isDBInfoInitialized = false;

    private Version m_crsVer = null;

    private Map<String, DatabaseConnectInfo> m_dbConnectInfos =
        new LinkedHashMap<String, DatabaseConnectInfo>();

    private Map<String, Connection> m_connections = new LinkedHashMap<String, Connection>();

    private boolean m_initDone = false;

    /**
     * Creates a task for the databases whose connection information was registered with
     * DatabaseConnectInfo.addDBConnectInfo.
     *
     * @param ctx the context of the task
     */
    public DatabaseTask(VerificationTaskContext ctx)
    {
        super(ctx);
    }

    /**
     * Creates a task for the given databases; the databases are reached from the local node.
     *
     * @param crsVer the active version of the clusterware
     * @param databases the connection information of the databases to check
     */
    public DatabaseTask(Version crsVer, Collection<DatabaseConnectInfo> databases)
    {
        super(new String[] { VerificationUtil.getLocalNode() });
        m_crsVer = crsVer;
        if (databases != null)
        {
            for (DatabaseConnectInfo dbConnectInfo : databases)
            {
                m_dbConnectInfos.put(dbConnectInfo.dbUniqueName(), dbConnectInfo);
            }
        }
    }

    /**
     * Finds the databases to check and their connection information.
     */
    @Override
    protected void init()
    {
        if (m_initDone)
        {
            return;
        }
        m_initDone = true;

        if (m_crsVer == null)
        {
            m_crsVer = VerificationUtil.getCRSActiveVersionObj();
        }
        m_dbUtils = new DBUtils(m_crsVer);

        if (m_dbConnectInfos.isEmpty())
        {
            try
            {
                for (DatabaseConnectInfo dbConnectInfo : DatabaseConnectInfo.getDatabaseConnectInfos())
                {
                    m_dbConnectInfos.put(dbConnectInfo.dbUniqueName(), dbConnectInfo);
                }
            }
            catch (DatabaseConnectInfoException e)
            {
                Trace.out("No database connection information: " + e.getMessage());
            }
        }

        m_isDBInfoInitialized = !m_dbConnectInfos.isEmpty();
        Trace.out("Databases to check: " + m_dbConnectInfos.keySet());
    }

    /**
     * @return the unique names of the databases to check
     */
    protected Collection<String> databases()
    {
        return new ArrayList<String>(m_dbConnectInfos.keySet());
    }

    /**
     * Returns a connection to a database, opening it on first use.
     *
     * @param database the unique name of the database
     * @return the connection
     * @throws DatabaseTaskException when the database cannot be connected to
     */
    protected Connection getConnection(String database) throws DatabaseTaskException
    {
        Connection conn = m_connections.get(database);
        if (conn != null)
        {
            return conn;
        }

        DatabaseConnectInfo dbConnectInfo = m_dbConnectInfos.get(database);
        if (dbConnectInfo == null)
        {
            throw new DatabaseTaskException(s_gMsgBundle.getMessage("0219", true,
                                            new String[] { database, "" }));
        }

        try
        {
            String connectString = m_dbUtils.getConnectDescriptor(dbConnectInfo);
            Trace.out("Connecting to database " + database + " as " + dbConnectInfo.userName());
            conn = SQLFactory.getDBConnection(connectString, dbConnectInfo.userName(),
                                              dbConnectInfo.userPassword());
        }
        catch (DBUtilsException e)
        {
            throw new DatabaseTaskException(connectErrorMessage(dbConnectInfo, e));
        }
        catch (DBConnectionException e)
        {
            throw new DatabaseTaskException(connectErrorMessage(dbConnectInfo, e));
        }

        m_connections.put(database, conn);
        return conn;
    }

    /**
     * Closes the connections that the task opened.
     */
    @Override
    public void clean()
    {
        for (Map.Entry<String, Connection> entry : m_connections.entrySet())
        {
            try
            {
                entry.getValue().close();
            }
            catch (SQLException e)
            {
                Trace.out("Failed to close the connection to database " + entry.getKey() + ": " +
                          e.getMessage());
            }
        }
        m_connections.clear();
    }

    private String connectErrorMessage(DatabaseConnectInfo dbConnectInfo, Exception e)
    {
        Trace.out("Failed to connect to database " + dbConnectInfo.dbUniqueName() + ": " +
                  e.getMessage());
        return s_gMsgBundle.getMessage("0219", true,
                                       new String[] { dbConnectInfo.dbUniqueName(),
                                                      dbConnectInfo.userName() }) +
               LSEP + e.getMessage();
    }
}
