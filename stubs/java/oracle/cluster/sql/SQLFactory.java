/*
 * Stand-in for oracle.cluster.sql.SQLFactory of the cluster management
 * libraries: opens database connections through java.sql.DriverManager with
 * the URL (or connect descriptor), user and password that it is given.
 */
package oracle.cluster.sql;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.ops.mgmt.trace.Trace;

/**
 * Opens database connections.
 */
public final class SQLFactory
{
  private static final String URL_PREFIX = "jdbc:";
  private static final String THIN_PREFIX = "jdbc:oracle:thin:@";

  private SQLFactory()
  {
  }

  /**
   * Opens a connection.
   *
   * @param dbName a JDBC URL, or a connect descriptor or database address
   *        that is made into a thin driver URL
   * @param user the database user
   * @param password the password
   * @return the connection
   * @throws DBConnectionException when no driver accepts the URL or the
   *         database refuses the connection
   */
  public static OracleConnection getDBConnection(String dbName, String user, String password)
    throws DBConnectionException
  {
    if (dbName == null || dbName.trim().length() == 0)
    {
      throw new DBConnectionException("No database was named for the connection");
    }
    String url = dbName.trim().startsWith(URL_PREFIX) ? dbName.trim() : THIN_PREFIX + dbName.trim();
    try
    {
      final Connection conn = DriverManager.getConnection(url, user, password);
      return (OracleConnection) Proxy.newProxyInstance(
        OracleConnection.class.getClassLoader(), new Class<?>[] { OracleConnection.class },
        new InvocationHandler()
        {
          public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
          {
            try
            {
              return method.invoke(conn, args);
            }
            catch (InvocationTargetException e)
            {
              throw e.getCause();
            }
          }
        });
    }
    catch (SQLException e)
    {
      throw new DBConnectionException("Could not connect to database \"" + dbName + "\" as user \""
                                      + user + "\": " + e.getMessage(), e);
    }
  }

  /**
   * Test driver: connects and prints what the database is.
   *
   * @param args the database URL or connect descriptor, the user and the
   *        password
   */
  public static void main(String[] args)
  {
    if (args.length < 3)
    {
      System.out.println("usage: SQLFactory <url|descriptor> <user> <password>");
      return;
    }
    try
    {
      OracleConnection conn = getDBConnection(args[0], args[1], args[2]);
      try
      {
        DatabaseMetaData md = conn.getMetaData();
        System.out.println("Connected to " + md.getDatabaseProductName() + " "
                           + md.getDatabaseProductVersion());
      }
      finally
      {
        conn.close();
      }
    }
    catch (DBConnectionException e)
    {
      System.out.println(e.getMessage());
    }
    catch (SQLException e)
    {
      Trace.out(e);
      System.out.println(e.getMessage());
    }
  }
}
