/*
 * Stand-in for oracle.jdbc.rowset.OracleCachedRowSet of the vendor's JDBC
 * driver: a disconnected row set. Every call is handed on to the standard
 * cached row set of javax.sql.rowset (RowSetProvider).
 */
package oracle.jdbc.rowset;

import java.sql.SQLException;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * A cached row set that hands on to the platform's cached row set.
 */
public class OracleCachedRowSet implements CachedRowSet
{
  /**
   * Every row, cursor, property and listener lives in this platform cached row set; this stub
   * keeps no state of its own. Unlike the driver's class, which holds its rows itself, each call
   * here is answered by the platform row set, so its checks and messages are the ones that reach
   * callers.
   */
  private final CachedRowSet m_rowSet;

  /**
   * Creates an empty row set.
   *
   * @throws SQLException when the platform's row set cannot be created
   */
  public OracleCachedRowSet() throws SQLException
  {
    // RowSetProvider.newFactory() picks the platform's default factory unless one is configured,
    // so which row set class does the work depends on the runtime. An SQLException here means no
    // row set could be created at all.
    m_rowSet = RowSetProvider.newFactory().createCachedRowSet();
  }

  @Override
  public boolean absolute(int p0) throws java.sql.SQLException
  {
    return m_rowSet.absolute(p0);
  }

  @Override
  public void acceptChanges() throws javax.sql.rowset.spi.SyncProviderException
  {
    m_rowSet.acceptChanges();
  }

  @Override
  public void acceptChanges(java.sql.Connection p0) throws javax.sql.rowset.spi.SyncProviderException
  {
    m_rowSet.acceptChanges(p0);
  }

  @Override
  public void addRowSetListener(javax.sql.RowSetListener p0)
  {
    // The listener is registered on the inner row set, so the events it receives name that inner
    // object as their source, not this wrapper, unlike the driver's class, whose events come from
    // the row set the listener was added to.
    m_rowSet.addRowSetListener(p0);
  }

  @Override
  public void afterLast() throws java.sql.SQLException
  {
    m_rowSet.afterLast();
  }

  @Override
  public void beforeFirst() throws java.sql.SQLException
  {
    m_rowSet.beforeFirst();
  }

  @Override
  public void cancelRowUpdates() throws java.sql.SQLException
  {
    m_rowSet.cancelRowUpdates();
  }

  @Override
  public void clearParameters() throws java.sql.SQLException
  {
    m_rowSet.clearParameters();
  }

  @Override
  public void clearWarnings() throws java.sql.SQLException
  {
    m_rowSet.clearWarnings();
  }

  @Override
  public void close() throws java.sql.SQLException
  {
    m_rowSet.close();
  }

  @Override
  public boolean columnUpdated(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.columnUpdated(p0);
  }

  @Override
  public boolean columnUpdated(int p0) throws java.sql.SQLException
  {
    return m_rowSet.columnUpdated(p0);
  }

  @Override
  public void commit() throws java.sql.SQLException
  {
    m_rowSet.commit();
  }

  @Override
  public javax.sql.rowset.CachedRowSet createCopyNoConstraints() throws java.sql.SQLException
  {
    return m_rowSet.createCopyNoConstraints();
  }

  @Override
  public javax.sql.rowset.CachedRowSet createCopySchema() throws java.sql.SQLException
  {
    return m_rowSet.createCopySchema();
  }

  @Override
  public javax.sql.rowset.CachedRowSet createCopy() throws java.sql.SQLException
  {
    // The copy comes from the inner row set, so it is a platform cached row set and not an
    // OracleCachedRowSet. The driver's class copies itself, so a caller that casts the copy to
    // this type fails here. createCopySchema, createCopyNoConstraints and createShared above give
    // the same kind of result.
    return m_rowSet.createCopy();
  }

  @Override
  public javax.sql.RowSet createShared() throws java.sql.SQLException
  {
    return m_rowSet.createShared();
  }

  @Override
  public void deleteRow() throws java.sql.SQLException
  {
    m_rowSet.deleteRow();
  }

  @Override
  public void execute() throws java.sql.SQLException
  {
    m_rowSet.execute();
  }

  @Override
  public void execute(java.sql.Connection p0) throws java.sql.SQLException
  {
    m_rowSet.execute(p0);
  }

  @Override
  public int findColumn(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.findColumn(p0);
  }

  @Override
  public boolean first() throws java.sql.SQLException
  {
    return m_rowSet.first();
  }

  @Override
  public java.sql.Array getArray(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getArray(p0);
  }

  @Override
  public java.sql.Array getArray(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getArray(p0);
  }

  @Override
  public java.io.InputStream getAsciiStream(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getAsciiStream(p0);
  }

  @Override
  public java.io.InputStream getAsciiStream(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getAsciiStream(p0);
  }

  @Override
  public java.math.BigDecimal getBigDecimal(java.lang.String p0, int p1) throws java.sql.SQLException
  {
    return m_rowSet.getBigDecimal(p0, p1);
  }

  @Override
  public java.math.BigDecimal getBigDecimal(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getBigDecimal(p0);
  }

  @Override
  public java.math.BigDecimal getBigDecimal(int p0, int p1) throws java.sql.SQLException
  {
    return m_rowSet.getBigDecimal(p0, p1);
  }

  @Override
  public java.math.BigDecimal getBigDecimal(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getBigDecimal(p0);
  }

  @Override
  public java.io.InputStream getBinaryStream(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getBinaryStream(p0);
  }

  @Override
  public java.io.InputStream getBinaryStream(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getBinaryStream(p0);
  }

  @Override
  public java.sql.Blob getBlob(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getBlob(p0);
  }

  @Override
  public java.sql.Blob getBlob(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getBlob(p0);
  }

  @Override
  public boolean getBoolean(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getBoolean(p0);
  }

  @Override
  public boolean getBoolean(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getBoolean(p0);
  }

  @Override
  public byte getByte(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getByte(p0);
  }

  @Override
  public byte getByte(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getByte(p0);
  }

  @Override
  public byte[] getBytes(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getBytes(p0);
  }

  @Override
  public byte[] getBytes(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getBytes(p0);
  }

  @Override
  public java.io.Reader getCharacterStream(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getCharacterStream(p0);
  }

  @Override
  public java.io.Reader getCharacterStream(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getCharacterStream(p0);
  }

  @Override
  public java.sql.Clob getClob(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getClob(p0);
  }

  @Override
  public java.sql.Clob getClob(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getClob(p0);
  }

  @Override
  public java.lang.String getCommand()
  {
    return m_rowSet.getCommand();
  }

  @Override
  public int getConcurrency() throws java.sql.SQLException
  {
    return m_rowSet.getConcurrency();
  }

  @Override
  public java.lang.String getCursorName() throws java.sql.SQLException
  {
    return m_rowSet.getCursorName();
  }

  @Override
  public java.lang.String getDataSourceName()
  {
    return m_rowSet.getDataSourceName();
  }

  @Override
  public java.sql.Date getDate(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getDate(p0, p1);
  }

  @Override
  public java.sql.Date getDate(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getDate(p0);
  }

  @Override
  public java.sql.Date getDate(int p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getDate(p0, p1);
  }

  @Override
  public java.sql.Date getDate(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getDate(p0);
  }

  @Override
  public double getDouble(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getDouble(p0);
  }

  @Override
  public double getDouble(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getDouble(p0);
  }

  @Override
  public boolean getEscapeProcessing() throws java.sql.SQLException
  {
    return m_rowSet.getEscapeProcessing();
  }

  @Override
  public int getFetchDirection() throws java.sql.SQLException
  {
    return m_rowSet.getFetchDirection();
  }

  @Override
  public int getFetchSize() throws java.sql.SQLException
  {
    return m_rowSet.getFetchSize();
  }

  @Override
  public float getFloat(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getFloat(p0);
  }

  @Override
  public float getFloat(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getFloat(p0);
  }

  @Override
  public int getHoldability() throws java.sql.SQLException
  {
    return m_rowSet.getHoldability();
  }

  @Override
  public int getInt(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getInt(p0);
  }

  @Override
  public int getInt(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getInt(p0);
  }

  @Override
  public int[] getKeyColumns() throws java.sql.SQLException
  {
    return m_rowSet.getKeyColumns();
  }

  @Override
  public long getLong(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getLong(p0);
  }

  @Override
  public long getLong(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getLong(p0);
  }

  @Override
  public int[] getMatchColumnIndexes() throws java.sql.SQLException
  {
    return m_rowSet.getMatchColumnIndexes();
  }

  @Override
  public java.lang.String[] getMatchColumnNames() throws java.sql.SQLException
  {
    return m_rowSet.getMatchColumnNames();
  }

  @Override
  public int getMaxFieldSize() throws java.sql.SQLException
  {
    return m_rowSet.getMaxFieldSize();
  }

  @Override
  public int getMaxRows() throws java.sql.SQLException
  {
    return m_rowSet.getMaxRows();
  }

  @Override
  public java.sql.ResultSetMetaData getMetaData() throws java.sql.SQLException
  {
    return m_rowSet.getMetaData();
  }

  @Override
  public java.io.Reader getNCharacterStream(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getNCharacterStream(p0);
  }

  @Override
  public java.io.Reader getNCharacterStream(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getNCharacterStream(p0);
  }

  @Override
  public java.sql.NClob getNClob(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getNClob(p0);
  }

  @Override
  public java.sql.NClob getNClob(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getNClob(p0);
  }

  @Override
  public java.lang.String getNString(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getNString(p0);
  }

  @Override
  public java.lang.String getNString(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getNString(p0);
  }

  @Override
  public <T> T getObject(java.lang.String p0, java.lang.Class<T> p1) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0, p1);
  }

  @Override
  public java.lang.Object getObject(java.lang.String p0, java.util.Map<java.lang.String, java.lang.Class<?>> p1) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0, p1);
  }

  @Override
  public java.lang.Object getObject(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0);
  }

  @Override
  public <T> T getObject(int p0, java.lang.Class<T> p1) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0, p1);
  }

  @Override
  public java.lang.Object getObject(int p0, java.util.Map<java.lang.String, java.lang.Class<?>> p1) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0, p1);
  }

  @Override
  public java.lang.Object getObject(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getObject(p0);
  }

  @Override
  public java.sql.ResultSet getOriginalRow() throws java.sql.SQLException
  {
    return m_rowSet.getOriginalRow();
  }

  @Override
  public java.sql.ResultSet getOriginal() throws java.sql.SQLException
  {
    return m_rowSet.getOriginal();
  }

  @Override
  public int getPageSize()
  {
    return m_rowSet.getPageSize();
  }

  @Override
  public java.lang.String getPassword()
  {
    return m_rowSet.getPassword();
  }

  @Override
  public int getQueryTimeout() throws java.sql.SQLException
  {
    return m_rowSet.getQueryTimeout();
  }

  @Override
  public java.sql.Ref getRef(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getRef(p0);
  }

  @Override
  public java.sql.Ref getRef(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getRef(p0);
  }

  @Override
  public java.sql.RowId getRowId(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getRowId(p0);
  }

  @Override
  public java.sql.RowId getRowId(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getRowId(p0);
  }

  @Override
  public javax.sql.rowset.RowSetWarning getRowSetWarnings() throws java.sql.SQLException
  {
    return m_rowSet.getRowSetWarnings();
  }

  @Override
  public int getRow() throws java.sql.SQLException
  {
    return m_rowSet.getRow();
  }

  @Override
  public java.sql.SQLXML getSQLXML(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getSQLXML(p0);
  }

  @Override
  public java.sql.SQLXML getSQLXML(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getSQLXML(p0);
  }

  @Override
  public short getShort(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getShort(p0);
  }

  @Override
  public short getShort(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getShort(p0);
  }

  @Override
  public boolean getShowDeleted() throws java.sql.SQLException
  {
    return m_rowSet.getShowDeleted();
  }

  @Override
  public java.sql.Statement getStatement() throws java.sql.SQLException
  {
    return m_rowSet.getStatement();
  }

  @Override
  public java.lang.String getString(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getString(p0);
  }

  @Override
  public java.lang.String getString(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getString(p0);
  }

  @Override
  public javax.sql.rowset.spi.SyncProvider getSyncProvider() throws java.sql.SQLException
  {
    return m_rowSet.getSyncProvider();
  }

  @Override
  public java.lang.String getTableName() throws java.sql.SQLException
  {
    return m_rowSet.getTableName();
  }

  @Override
  public java.sql.Time getTime(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getTime(p0, p1);
  }

  @Override
  public java.sql.Time getTime(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getTime(p0);
  }

  @Override
  public java.sql.Time getTime(int p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getTime(p0, p1);
  }

  @Override
  public java.sql.Time getTime(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getTime(p0);
  }

  @Override
  public java.sql.Timestamp getTimestamp(java.lang.String p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getTimestamp(p0, p1);
  }

  @Override
  public java.sql.Timestamp getTimestamp(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getTimestamp(p0);
  }

  @Override
  public java.sql.Timestamp getTimestamp(int p0, java.util.Calendar p1) throws java.sql.SQLException
  {
    return m_rowSet.getTimestamp(p0, p1);
  }

  @Override
  public java.sql.Timestamp getTimestamp(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getTimestamp(p0);
  }

  @Override
  public int getTransactionIsolation()
  {
    return m_rowSet.getTransactionIsolation();
  }

  @Override
  public java.util.Map<java.lang.String, java.lang.Class<?>> getTypeMap() throws java.sql.SQLException
  {
    return m_rowSet.getTypeMap();
  }

  @Override
  public int getType() throws java.sql.SQLException
  {
    return m_rowSet.getType();
  }

  @Override
  public java.net.URL getURL(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getURL(p0);
  }

  @Override
  public java.net.URL getURL(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getURL(p0);
  }

  @Override
  public java.io.InputStream getUnicodeStream(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.getUnicodeStream(p0);
  }

  @Override
  public java.io.InputStream getUnicodeStream(int p0) throws java.sql.SQLException
  {
    return m_rowSet.getUnicodeStream(p0);
  }

  @Override
  public java.lang.String getUrl() throws java.sql.SQLException
  {
    return m_rowSet.getUrl();
  }

  @Override
  public java.lang.String getUsername()
  {
    return m_rowSet.getUsername();
  }

  @Override
  public java.sql.SQLWarning getWarnings() throws java.sql.SQLException
  {
    return m_rowSet.getWarnings();
  }

  @Override
  public void insertRow() throws java.sql.SQLException
  {
    m_rowSet.insertRow();
  }

  @Override
  public boolean isAfterLast() throws java.sql.SQLException
  {
    return m_rowSet.isAfterLast();
  }

  @Override
  public boolean isBeforeFirst() throws java.sql.SQLException
  {
    return m_rowSet.isBeforeFirst();
  }

  @Override
  public boolean isClosed() throws java.sql.SQLException
  {
    return m_rowSet.isClosed();
  }

  @Override
  public boolean isFirst() throws java.sql.SQLException
  {
    return m_rowSet.isFirst();
  }

  @Override
  public boolean isLast() throws java.sql.SQLException
  {
    return m_rowSet.isLast();
  }

  @Override
  public boolean isReadOnly()
  {
    return m_rowSet.isReadOnly();
  }

  @Override
  public boolean isWrapperFor(java.lang.Class<?> p0) throws java.sql.SQLException
  {
    // The answer is about the inner platform row set, not this wrapper, so a question that names
    // OracleCachedRowSet depends on what the platform class says of itself.
    return m_rowSet.isWrapperFor(p0);
  }

  @Override
  public boolean last() throws java.sql.SQLException
  {
    return m_rowSet.last();
  }

  @Override
  public void moveToCurrentRow() throws java.sql.SQLException
  {
    m_rowSet.moveToCurrentRow();
  }

  @Override
  public void moveToInsertRow() throws java.sql.SQLException
  {
    m_rowSet.moveToInsertRow();
  }

  @Override
  public boolean nextPage() throws java.sql.SQLException
  {
    return m_rowSet.nextPage();
  }

  @Override
  public boolean next() throws java.sql.SQLException
  {
    return m_rowSet.next();
  }

  @Override
  public void populate(java.sql.ResultSet p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.populate(p0, p1);
  }

  @Override
  public void populate(java.sql.ResultSet p0) throws java.sql.SQLException
  {
    m_rowSet.populate(p0);
  }

  @Override
  public boolean previousPage() throws java.sql.SQLException
  {
    return m_rowSet.previousPage();
  }

  @Override
  public boolean previous() throws java.sql.SQLException
  {
    return m_rowSet.previous();
  }

  @Override
  public void refreshRow() throws java.sql.SQLException
  {
    m_rowSet.refreshRow();
  }

  @Override
  public boolean relative(int p0) throws java.sql.SQLException
  {
    return m_rowSet.relative(p0);
  }

  @Override
  public void release() throws java.sql.SQLException
  {
    m_rowSet.release();
  }

  @Override
  public void removeRowSetListener(javax.sql.RowSetListener p0)
  {
    m_rowSet.removeRowSetListener(p0);
  }

  @Override
  public void restoreOriginal() throws java.sql.SQLException
  {
    m_rowSet.restoreOriginal();
  }

  @Override
  public void rollback() throws java.sql.SQLException
  {
    m_rowSet.rollback();
  }

  @Override
  public void rollback(java.sql.Savepoint p0) throws java.sql.SQLException
  {
    m_rowSet.rollback(p0);
  }

  @Override
  public boolean rowDeleted() throws java.sql.SQLException
  {
    return m_rowSet.rowDeleted();
  }

  @Override
  public boolean rowInserted() throws java.sql.SQLException
  {
    return m_rowSet.rowInserted();
  }

  @Override
  public void rowSetPopulated(javax.sql.RowSetEvent p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.rowSetPopulated(p0, p1);
  }

  @Override
  public boolean rowUpdated() throws java.sql.SQLException
  {
    return m_rowSet.rowUpdated();
  }

  @Override
  public void setArray(int p0, java.sql.Array p1) throws java.sql.SQLException
  {
    m_rowSet.setArray(p0, p1);
  }

  @Override
  public void setAsciiStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setAsciiStream(p0, p1, p2);
  }

  @Override
  public void setAsciiStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setAsciiStream(p0, p1);
  }

  @Override
  public void setAsciiStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setAsciiStream(p0, p1, p2);
  }

  @Override
  public void setAsciiStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setAsciiStream(p0, p1);
  }

  @Override
  public void setBigDecimal(java.lang.String p0, java.math.BigDecimal p1) throws java.sql.SQLException
  {
    m_rowSet.setBigDecimal(p0, p1);
  }

  @Override
  public void setBigDecimal(int p0, java.math.BigDecimal p1) throws java.sql.SQLException
  {
    m_rowSet.setBigDecimal(p0, p1);
  }

  @Override
  public void setBinaryStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setBinaryStream(p0, p1, p2);
  }

  @Override
  public void setBinaryStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setBinaryStream(p0, p1);
  }

  @Override
  public void setBinaryStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setBinaryStream(p0, p1, p2);
  }

  @Override
  public void setBinaryStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setBinaryStream(p0, p1);
  }

  @Override
  public void setBlob(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1, p2);
  }

  @Override
  public void setBlob(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1);
  }

  @Override
  public void setBlob(java.lang.String p0, java.sql.Blob p1) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1);
  }

  @Override
  public void setBlob(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1, p2);
  }

  @Override
  public void setBlob(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1);
  }

  @Override
  public void setBlob(int p0, java.sql.Blob p1) throws java.sql.SQLException
  {
    m_rowSet.setBlob(p0, p1);
  }

  @Override
  public void setBoolean(java.lang.String p0, boolean p1) throws java.sql.SQLException
  {
    m_rowSet.setBoolean(p0, p1);
  }

  @Override
  public void setBoolean(int p0, boolean p1) throws java.sql.SQLException
  {
    m_rowSet.setBoolean(p0, p1);
  }

  @Override
  public void setByte(java.lang.String p0, byte p1) throws java.sql.SQLException
  {
    m_rowSet.setByte(p0, p1);
  }

  @Override
  public void setByte(int p0, byte p1) throws java.sql.SQLException
  {
    m_rowSet.setByte(p0, p1);
  }

  @Override
  public void setBytes(java.lang.String p0, byte[] p1) throws java.sql.SQLException
  {
    m_rowSet.setBytes(p0, p1);
  }

  @Override
  public void setBytes(int p0, byte[] p1) throws java.sql.SQLException
  {
    m_rowSet.setBytes(p0, p1);
  }

  @Override
  public void setCharacterStream(java.lang.String p0, java.io.Reader p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setCharacterStream(p0, p1, p2);
  }

  @Override
  public void setCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setCharacterStream(p0, p1);
  }

  @Override
  public void setCharacterStream(int p0, java.io.Reader p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setCharacterStream(p0, p1, p2);
  }

  @Override
  public void setCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setCharacterStream(p0, p1);
  }

  @Override
  public void setClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1, p2);
  }

  @Override
  public void setClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1);
  }

  @Override
  public void setClob(java.lang.String p0, java.sql.Clob p1) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1);
  }

  @Override
  public void setClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1, p2);
  }

  @Override
  public void setClob(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1);
  }

  @Override
  public void setClob(int p0, java.sql.Clob p1) throws java.sql.SQLException
  {
    m_rowSet.setClob(p0, p1);
  }

  @Override
  public void setCommand(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setCommand(p0);
  }

  @Override
  public void setConcurrency(int p0) throws java.sql.SQLException
  {
    m_rowSet.setConcurrency(p0);
  }

  @Override
  public void setDataSourceName(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setDataSourceName(p0);
  }

  @Override
  public void setDate(java.lang.String p0, java.sql.Date p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setDate(p0, p1, p2);
  }

  @Override
  public void setDate(java.lang.String p0, java.sql.Date p1) throws java.sql.SQLException
  {
    m_rowSet.setDate(p0, p1);
  }

  @Override
  public void setDate(int p0, java.sql.Date p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setDate(p0, p1, p2);
  }

  @Override
  public void setDate(int p0, java.sql.Date p1) throws java.sql.SQLException
  {
    m_rowSet.setDate(p0, p1);
  }

  @Override
  public void setDouble(java.lang.String p0, double p1) throws java.sql.SQLException
  {
    m_rowSet.setDouble(p0, p1);
  }

  @Override
  public void setDouble(int p0, double p1) throws java.sql.SQLException
  {
    m_rowSet.setDouble(p0, p1);
  }

  @Override
  public void setEscapeProcessing(boolean p0) throws java.sql.SQLException
  {
    m_rowSet.setEscapeProcessing(p0);
  }

  @Override
  public void setFetchDirection(int p0) throws java.sql.SQLException
  {
    m_rowSet.setFetchDirection(p0);
  }

  @Override
  public void setFetchSize(int p0) throws java.sql.SQLException
  {
    m_rowSet.setFetchSize(p0);
  }

  @Override
  public void setFloat(java.lang.String p0, float p1) throws java.sql.SQLException
  {
    m_rowSet.setFloat(p0, p1);
  }

  @Override
  public void setFloat(int p0, float p1) throws java.sql.SQLException
  {
    m_rowSet.setFloat(p0, p1);
  }

  @Override
  public void setInt(java.lang.String p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.setInt(p0, p1);
  }

  @Override
  public void setInt(int p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.setInt(p0, p1);
  }

  @Override
  public void setKeyColumns(int[] p0) throws java.sql.SQLException
  {
    m_rowSet.setKeyColumns(p0);
  }

  @Override
  public void setLong(java.lang.String p0, long p1) throws java.sql.SQLException
  {
    m_rowSet.setLong(p0, p1);
  }

  @Override
  public void setLong(int p0, long p1) throws java.sql.SQLException
  {
    m_rowSet.setLong(p0, p1);
  }

  @Override
  public void setMatchColumn(int[] p0) throws java.sql.SQLException
  {
    m_rowSet.setMatchColumn(p0);
  }

  @Override
  public void setMatchColumn(java.lang.String[] p0) throws java.sql.SQLException
  {
    m_rowSet.setMatchColumn(p0);
  }

  @Override
  public void setMatchColumn(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setMatchColumn(p0);
  }

  @Override
  public void setMatchColumn(int p0) throws java.sql.SQLException
  {
    m_rowSet.setMatchColumn(p0);
  }

  @Override
  public void setMaxFieldSize(int p0) throws java.sql.SQLException
  {
    m_rowSet.setMaxFieldSize(p0);
  }

  @Override
  public void setMaxRows(int p0) throws java.sql.SQLException
  {
    m_rowSet.setMaxRows(p0);
  }

  @Override
  public void setMetaData(javax.sql.RowSetMetaData p0) throws java.sql.SQLException
  {
    m_rowSet.setMetaData(p0);
  }

  @Override
  public void setNCharacterStream(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setNCharacterStream(p0, p1, p2);
  }

  @Override
  public void setNCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setNCharacterStream(p0, p1);
  }

  @Override
  public void setNCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setNCharacterStream(p0, p1, p2);
  }

  @Override
  public void setNCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setNCharacterStream(p0, p1);
  }

  @Override
  public void setNClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1, p2);
  }

  @Override
  public void setNClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1);
  }

  @Override
  public void setNClob(java.lang.String p0, java.sql.NClob p1) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1);
  }

  @Override
  public void setNClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1, p2);
  }

  @Override
  public void setNClob(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1);
  }

  @Override
  public void setNClob(int p0, java.sql.NClob p1) throws java.sql.SQLException
  {
    m_rowSet.setNClob(p0, p1);
  }

  @Override
  public void setNString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.setNString(p0, p1);
  }

  @Override
  public void setNString(int p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.setNString(p0, p1);
  }

  @Override
  public void setNull(java.lang.String p0, int p1, java.lang.String p2) throws java.sql.SQLException
  {
    m_rowSet.setNull(p0, p1, p2);
  }

  @Override
  public void setNull(java.lang.String p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.setNull(p0, p1);
  }

  @Override
  public void setNull(int p0, int p1, java.lang.String p2) throws java.sql.SQLException
  {
    m_rowSet.setNull(p0, p1, p2);
  }

  @Override
  public void setNull(int p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.setNull(p0, p1);
  }

  @Override
  public void setObject(java.lang.String p0, java.lang.Object p1, int p2, int p3) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1, p2, p3);
  }

  @Override
  public void setObject(java.lang.String p0, java.lang.Object p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1, p2);
  }

  @Override
  public void setObject(java.lang.String p0, java.lang.Object p1) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1);
  }

  @Override
  public void setObject(int p0, java.lang.Object p1, int p2, int p3) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1, p2, p3);
  }

  @Override
  public void setObject(int p0, java.lang.Object p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1, p2);
  }

  @Override
  public void setObject(int p0, java.lang.Object p1) throws java.sql.SQLException
  {
    m_rowSet.setObject(p0, p1);
  }

  @Override
  public void setOriginalRow() throws java.sql.SQLException
  {
    m_rowSet.setOriginalRow();
  }

  @Override
  public void setPageSize(int p0) throws java.sql.SQLException
  {
    m_rowSet.setPageSize(p0);
  }

  @Override
  public void setPassword(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setPassword(p0);
  }

  @Override
  public void setQueryTimeout(int p0) throws java.sql.SQLException
  {
    m_rowSet.setQueryTimeout(p0);
  }

  @Override
  public void setReadOnly(boolean p0) throws java.sql.SQLException
  {
    m_rowSet.setReadOnly(p0);
  }

  @Override
  public void setRef(int p0, java.sql.Ref p1) throws java.sql.SQLException
  {
    m_rowSet.setRef(p0, p1);
  }

  @Override
  public void setRowId(java.lang.String p0, java.sql.RowId p1) throws java.sql.SQLException
  {
    m_rowSet.setRowId(p0, p1);
  }

  @Override
  public void setRowId(int p0, java.sql.RowId p1) throws java.sql.SQLException
  {
    m_rowSet.setRowId(p0, p1);
  }

  @Override
  public void setSQLXML(java.lang.String p0, java.sql.SQLXML p1) throws java.sql.SQLException
  {
    m_rowSet.setSQLXML(p0, p1);
  }

  @Override
  public void setSQLXML(int p0, java.sql.SQLXML p1) throws java.sql.SQLException
  {
    m_rowSet.setSQLXML(p0, p1);
  }

  @Override
  public void setShort(java.lang.String p0, short p1) throws java.sql.SQLException
  {
    m_rowSet.setShort(p0, p1);
  }

  @Override
  public void setShort(int p0, short p1) throws java.sql.SQLException
  {
    m_rowSet.setShort(p0, p1);
  }

  @Override
  public void setShowDeleted(boolean p0) throws java.sql.SQLException
  {
    m_rowSet.setShowDeleted(p0);
  }

  @Override
  public void setString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.setString(p0, p1);
  }

  @Override
  public void setString(int p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.setString(p0, p1);
  }

  @Override
  public void setSyncProvider(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setSyncProvider(p0);
  }

  @Override
  public void setTableName(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setTableName(p0);
  }

  @Override
  public void setTime(java.lang.String p0, java.sql.Time p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setTime(p0, p1, p2);
  }

  @Override
  public void setTime(java.lang.String p0, java.sql.Time p1) throws java.sql.SQLException
  {
    m_rowSet.setTime(p0, p1);
  }

  @Override
  public void setTime(int p0, java.sql.Time p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setTime(p0, p1, p2);
  }

  @Override
  public void setTime(int p0, java.sql.Time p1) throws java.sql.SQLException
  {
    m_rowSet.setTime(p0, p1);
  }

  @Override
  public void setTimestamp(java.lang.String p0, java.sql.Timestamp p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setTimestamp(p0, p1, p2);
  }

  @Override
  public void setTimestamp(java.lang.String p0, java.sql.Timestamp p1) throws java.sql.SQLException
  {
    m_rowSet.setTimestamp(p0, p1);
  }

  @Override
  public void setTimestamp(int p0, java.sql.Timestamp p1, java.util.Calendar p2) throws java.sql.SQLException
  {
    m_rowSet.setTimestamp(p0, p1, p2);
  }

  @Override
  public void setTimestamp(int p0, java.sql.Timestamp p1) throws java.sql.SQLException
  {
    m_rowSet.setTimestamp(p0, p1);
  }

  @Override
  public void setTransactionIsolation(int p0) throws java.sql.SQLException
  {
    m_rowSet.setTransactionIsolation(p0);
  }

  @Override
  public void setTypeMap(java.util.Map<java.lang.String, java.lang.Class<?>> p0) throws java.sql.SQLException
  {
    m_rowSet.setTypeMap(p0);
  }

  @Override
  public void setType(int p0) throws java.sql.SQLException
  {
    m_rowSet.setType(p0);
  }

  @Override
  public void setURL(int p0, java.net.URL p1) throws java.sql.SQLException
  {
    m_rowSet.setURL(p0, p1);
  }

  @Override
  public void setUrl(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setUrl(p0);
  }

  @Override
  public void setUsername(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.setUsername(p0);
  }

  @Override
  public int size()
  {
    return m_rowSet.size();
  }

  @Override
  public java.util.Collection<?> toCollection() throws java.sql.SQLException
  {
    return m_rowSet.toCollection();
  }

  @Override
  public java.util.Collection<?> toCollection(java.lang.String p0) throws java.sql.SQLException
  {
    return m_rowSet.toCollection(p0);
  }

  @Override
  public java.util.Collection<?> toCollection(int p0) throws java.sql.SQLException
  {
    return m_rowSet.toCollection(p0);
  }

  @Override
  public void undoDelete() throws java.sql.SQLException
  {
    m_rowSet.undoDelete();
  }

  @Override
  public void undoInsert() throws java.sql.SQLException
  {
    m_rowSet.undoInsert();
  }

  @Override
  public void undoUpdate() throws java.sql.SQLException
  {
    m_rowSet.undoUpdate();
  }

  @Override
  public void unsetMatchColumn(int[] p0) throws java.sql.SQLException
  {
    m_rowSet.unsetMatchColumn(p0);
  }

  @Override
  public void unsetMatchColumn(java.lang.String[] p0) throws java.sql.SQLException
  {
    m_rowSet.unsetMatchColumn(p0);
  }

  @Override
  public void unsetMatchColumn(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.unsetMatchColumn(p0);
  }

  @Override
  public void unsetMatchColumn(int p0) throws java.sql.SQLException
  {
    m_rowSet.unsetMatchColumn(p0);
  }

  @Override
  public <T> T unwrap(java.lang.Class<T> p0) throws java.sql.SQLException
  {
    // Unwrapping is done by the inner row set, so it can give back only what that object wraps and
    // never this wrapper. The driver's class is itself the row set and may give itself back.
    return m_rowSet.unwrap(p0);
  }

  @Override
  public void updateArray(java.lang.String p0, java.sql.Array p1) throws java.sql.SQLException
  {
    m_rowSet.updateArray(p0, p1);
  }

  @Override
  public void updateArray(int p0, java.sql.Array p1) throws java.sql.SQLException
  {
    m_rowSet.updateArray(p0, p1);
  }

  @Override
  public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1, p2);
  }

  @Override
  public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1, p2);
  }

  @Override
  public void updateAsciiStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1);
  }

  @Override
  public void updateAsciiStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1, p2);
  }

  @Override
  public void updateAsciiStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1, p2);
  }

  @Override
  public void updateAsciiStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateAsciiStream(p0, p1);
  }

  @Override
  public void updateBigDecimal(java.lang.String p0, java.math.BigDecimal p1) throws java.sql.SQLException
  {
    m_rowSet.updateBigDecimal(p0, p1);
  }

  @Override
  public void updateBigDecimal(int p0, java.math.BigDecimal p1) throws java.sql.SQLException
  {
    m_rowSet.updateBigDecimal(p0, p1);
  }

  @Override
  public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1, p2);
  }

  @Override
  public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1, p2);
  }

  @Override
  public void updateBinaryStream(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1);
  }

  @Override
  public void updateBinaryStream(int p0, java.io.InputStream p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1, p2);
  }

  @Override
  public void updateBinaryStream(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1, p2);
  }

  @Override
  public void updateBinaryStream(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateBinaryStream(p0, p1);
  }

  @Override
  public void updateBlob(java.lang.String p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1, p2);
  }

  @Override
  public void updateBlob(java.lang.String p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1);
  }

  @Override
  public void updateBlob(java.lang.String p0, java.sql.Blob p1) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1);
  }

  @Override
  public void updateBlob(int p0, java.io.InputStream p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1, p2);
  }

  @Override
  public void updateBlob(int p0, java.io.InputStream p1) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1);
  }

  @Override
  public void updateBlob(int p0, java.sql.Blob p1) throws java.sql.SQLException
  {
    m_rowSet.updateBlob(p0, p1);
  }

  @Override
  public void updateBoolean(java.lang.String p0, boolean p1) throws java.sql.SQLException
  {
    m_rowSet.updateBoolean(p0, p1);
  }

  @Override
  public void updateBoolean(int p0, boolean p1) throws java.sql.SQLException
  {
    m_rowSet.updateBoolean(p0, p1);
  }

  @Override
  public void updateByte(java.lang.String p0, byte p1) throws java.sql.SQLException
  {
    m_rowSet.updateByte(p0, p1);
  }

  @Override
  public void updateByte(int p0, byte p1) throws java.sql.SQLException
  {
    m_rowSet.updateByte(p0, p1);
  }

  @Override
  public void updateBytes(java.lang.String p0, byte[] p1) throws java.sql.SQLException
  {
    m_rowSet.updateBytes(p0, p1);
  }

  @Override
  public void updateBytes(int p0, byte[] p1) throws java.sql.SQLException
  {
    m_rowSet.updateBytes(p0, p1);
  }

  @Override
  public void updateCharacterStream(java.lang.String p0, java.io.Reader p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateCharacterStream(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1);
  }

  @Override
  public void updateCharacterStream(int p0, java.io.Reader p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateCharacterStream(p0, p1);
  }

  @Override
  public void updateClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1, p2);
  }

  @Override
  public void updateClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1);
  }

  @Override
  public void updateClob(java.lang.String p0, java.sql.Clob p1) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1);
  }

  @Override
  public void updateClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1, p2);
  }

  @Override
  public void updateClob(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1);
  }

  @Override
  public void updateClob(int p0, java.sql.Clob p1) throws java.sql.SQLException
  {
    m_rowSet.updateClob(p0, p1);
  }

  @Override
  public void updateDate(java.lang.String p0, java.sql.Date p1) throws java.sql.SQLException
  {
    m_rowSet.updateDate(p0, p1);
  }

  @Override
  public void updateDate(int p0, java.sql.Date p1) throws java.sql.SQLException
  {
    m_rowSet.updateDate(p0, p1);
  }

  @Override
  public void updateDouble(java.lang.String p0, double p1) throws java.sql.SQLException
  {
    m_rowSet.updateDouble(p0, p1);
  }

  @Override
  public void updateDouble(int p0, double p1) throws java.sql.SQLException
  {
    m_rowSet.updateDouble(p0, p1);
  }

  @Override
  public void updateFloat(java.lang.String p0, float p1) throws java.sql.SQLException
  {
    m_rowSet.updateFloat(p0, p1);
  }

  @Override
  public void updateFloat(int p0, float p1) throws java.sql.SQLException
  {
    m_rowSet.updateFloat(p0, p1);
  }

  @Override
  public void updateInt(java.lang.String p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.updateInt(p0, p1);
  }

  @Override
  public void updateInt(int p0, int p1) throws java.sql.SQLException
  {
    m_rowSet.updateInt(p0, p1);
  }

  @Override
  public void updateLong(java.lang.String p0, long p1) throws java.sql.SQLException
  {
    m_rowSet.updateLong(p0, p1);
  }

  @Override
  public void updateLong(int p0, long p1) throws java.sql.SQLException
  {
    m_rowSet.updateLong(p0, p1);
  }

  @Override
  public void updateNCharacterStream(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateNCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateNCharacterStream(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateNCharacterStream(p0, p1);
  }

  @Override
  public void updateNCharacterStream(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateNCharacterStream(p0, p1, p2);
  }

  @Override
  public void updateNCharacterStream(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateNCharacterStream(p0, p1);
  }

  @Override
  public void updateNClob(java.lang.String p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1, p2);
  }

  @Override
  public void updateNClob(java.lang.String p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1);
  }

  @Override
  public void updateNClob(java.lang.String p0, java.sql.NClob p1) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1);
  }

  @Override
  public void updateNClob(int p0, java.io.Reader p1, long p2) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1, p2);
  }

  @Override
  public void updateNClob(int p0, java.io.Reader p1) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1);
  }

  @Override
  public void updateNClob(int p0, java.sql.NClob p1) throws java.sql.SQLException
  {
    m_rowSet.updateNClob(p0, p1);
  }

  @Override
  public void updateNString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.updateNString(p0, p1);
  }

  @Override
  public void updateNString(int p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.updateNString(p0, p1);
  }

  @Override
  public void updateNull(java.lang.String p0) throws java.sql.SQLException
  {
    m_rowSet.updateNull(p0);
  }

  @Override
  public void updateNull(int p0) throws java.sql.SQLException
  {
    m_rowSet.updateNull(p0);
  }

  @Override
  public void updateObject(java.lang.String p0, java.lang.Object p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateObject(p0, p1, p2);
  }

  @Override
  public void updateObject(java.lang.String p0, java.lang.Object p1) throws java.sql.SQLException
  {
    m_rowSet.updateObject(p0, p1);
  }

  @Override
  public void updateObject(int p0, java.lang.Object p1, int p2) throws java.sql.SQLException
  {
    m_rowSet.updateObject(p0, p1, p2);
  }

  @Override
  public void updateObject(int p0, java.lang.Object p1) throws java.sql.SQLException
  {
    m_rowSet.updateObject(p0, p1);
  }

  @Override
  public void updateRef(java.lang.String p0, java.sql.Ref p1) throws java.sql.SQLException
  {
    m_rowSet.updateRef(p0, p1);
  }

  @Override
  public void updateRef(int p0, java.sql.Ref p1) throws java.sql.SQLException
  {
    m_rowSet.updateRef(p0, p1);
  }

  @Override
  public void updateRowId(java.lang.String p0, java.sql.RowId p1) throws java.sql.SQLException
  {
    m_rowSet.updateRowId(p0, p1);
  }

  @Override
  public void updateRowId(int p0, java.sql.RowId p1) throws java.sql.SQLException
  {
    m_rowSet.updateRowId(p0, p1);
  }

  @Override
  public void updateRow() throws java.sql.SQLException
  {
    m_rowSet.updateRow();
  }

  @Override
  public void updateSQLXML(java.lang.String p0, java.sql.SQLXML p1) throws java.sql.SQLException
  {
    m_rowSet.updateSQLXML(p0, p1);
  }

  @Override
  public void updateSQLXML(int p0, java.sql.SQLXML p1) throws java.sql.SQLException
  {
    m_rowSet.updateSQLXML(p0, p1);
  }

  @Override
  public void updateShort(java.lang.String p0, short p1) throws java.sql.SQLException
  {
    m_rowSet.updateShort(p0, p1);
  }

  @Override
  public void updateShort(int p0, short p1) throws java.sql.SQLException
  {
    m_rowSet.updateShort(p0, p1);
  }

  @Override
  public void updateString(java.lang.String p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.updateString(p0, p1);
  }

  @Override
  public void updateString(int p0, java.lang.String p1) throws java.sql.SQLException
  {
    m_rowSet.updateString(p0, p1);
  }

  @Override
  public void updateTime(java.lang.String p0, java.sql.Time p1) throws java.sql.SQLException
  {
    m_rowSet.updateTime(p0, p1);
  }

  @Override
  public void updateTime(int p0, java.sql.Time p1) throws java.sql.SQLException
  {
    m_rowSet.updateTime(p0, p1);
  }

  @Override
  public void updateTimestamp(java.lang.String p0, java.sql.Timestamp p1) throws java.sql.SQLException
  {
    m_rowSet.updateTimestamp(p0, p1);
  }

  @Override
  public void updateTimestamp(int p0, java.sql.Timestamp p1) throws java.sql.SQLException
  {
    m_rowSet.updateTimestamp(p0, p1);
  }

  @Override
  public boolean wasNull() throws java.sql.SQLException
  {
    return m_rowSet.wasNull();
  }
}
