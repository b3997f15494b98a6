/*
 * Stand-in for oracle.jdbc.driver.OracleConnection of the vendor's JDBC
 * driver: a database connection. It is a plain java.sql.Connection; the
 * stand-in SQLFactory hands out connections of this type that pass every
 * call on to the connection that DriverManager opened.
 */
package oracle.jdbc.driver;

import java.sql.Connection;

/**
 * A database connection.
 */
public interface OracleConnection extends Connection
{
}
