/*
 * Checks, for each database, whether two or more of its instances write audit files to one shared
 * ACFS location. performTask lists the databases and queries each one for its instances' host
 * names and audit_file_dest values. On Unix it first requires the owner of the database home to
 * match the default Oracle user. It then passes three index-aligned lists to verifyAuditFileDest,
 * which finds each destination's storage type on its host, keeps only ACFS ones and tests every
 * pair for sharing. Each database gets its own statuses in the inherited m_resultSet, and the run
 * passes only when the overall status is 1.
 */
package oracle.ops.verification.framework.engine.task;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import oracle.cluster.verification.OracleFileType;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.database.DatabaseConnectInfo;
import oracle.cluster.verification.util.DBUtilsException;
import oracle.cluster.verification.util.DatabaseInfo;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.storage.StorageCheckContext;
import oracle.ops.verification.framework.storage.StorageData;
import oracle.ops.verification.framework.storage.StorageDataHandler;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskAuditFileDestCheck extends DatabaseTask {
	public TaskAuditFileDestCheck(VerificationTaskContext ctx) 
	{
		super(ctx);
	}
	
	@Override
	protected void init() {
		super.init();
	}

	/**
	 * The task runs only when the inherited m_isDBInfoInitialized flag is set.
	 */
	@Override
	protected boolean isTaskApplicable() throws VerificationException {
		return m_isDBInfoInitialized;
	}
	
	/**
	 * Second way to build the task: from a CRS version and database connect info instead of a task
	 * context.
	 */
	public TaskAuditFileDestCheck(Version crsVer, Collection<DatabaseConnectInfo> databases) 
	{
		super(crsVer, databases);
	}

	public boolean performTask()
	{		
		boolean isUnix = new SystemFactory().CreateSystem().isUnixSystem();
	
		VerificationUtil.traceAndLog("Performing shared AUDIT_FILE_DEST location check...");			
		ReportUtil.sureprintln(s_gMsgBundle.getMessage("11122", false));
		
		// store all instances' audit file dest path and their corresponding nodes.
		Collection<String> databases = databases();
		// Each database is handled on its own: any failure records statuses and messages under
		// that database and moves on to the next one.
		for (String database : databases)
		{
      List<String> instList = new ArrayList<String>();
      List<String> nodeList = new ArrayList<String>();
      List<String> pathList = new ArrayList<String>();
      
      // Stays null off Unix or when the database name is not usable; the owner check below runs
      // only on Unix.
      String dbHome = null;
			if (isUnix)
			{			
				try {
					if ( VerificationUtil.isStringGood(database) )
					{
						DatabaseInfo dbInfo = m_dbUtils.getDatabaseInfo(database);
						dbHome = dbInfo.getHome();
						Trace.out("got DB home "+dbHome+" for database "+database);
					}
				} catch (DBUtilsException e) {
		      VerificationUtil.traceAndLog("db utils exception while trying to get rac home for database " + database + ". message :" + e.getMessage());
		      String errMsg = s_gMsgBundle.getMessage("11126", true, new String[]{database});
		      errMsg += LSEP + e.getMessage();
		      m_resultSet.addErrorDescription(database, new ErrorDescription(errMsg));
		      m_resultSet.addResult(database, 2, ResultKeyType.DB);
		      ReportUtil.sureprintln(errMsg);
		      // Without a home the owner check cannot run, so the database is skipped after being
		      // given status 2.
		      continue;
				}
			}
			
			try
			{
      	// get all instances' audit file dest - in case the database is a clustered 
      	// database then this query will list multiple instances of the same database.
      	Connection conn = getConnection(database);
      	Statement stmt = conn.createStatement();
      	try {
      	// One row per instance; on a clustered database the GV$ views return a row for every
      	// instance of the same database.
      	ResultSet rs = stmt.executeQuery(m_query);
      	try {
        while( rs.next() ) {
        	// The three lists grow together, so index i refers to the same instance in each;
        	// verifyAuditFileDest depends on this.
        	instList.add( rs.getString(1) );
        	nodeList.add( rs.getString(2) );
        	pathList.add( rs.getString(3) );
        }
      	} finally {
        rs.close();
      	}
      	} finally {
        stmt.close();
      	}
        
        if (isUnix && nodeList.size() > 0)
        {
          String currentUser = VerificationUtil.getDefaultOracleUser();
          // The home owner is looked up only on the first node returned by the query.
          String node = nodeList.get(0);
          Result rslt = new Result(database, ResultKeyType.DB);
          // The lookup reports its outcome through rslt's status, which is checked next along with
          // the returned name.
          String dbHomeUser = VerificationUtil.getOracleUser(dbHome, node, rslt);
          
          if (VerificationUtil.isStringGood(dbHomeUser))
            dbHomeUser = dbHomeUser.trim();
          
          // A failed lookup or an empty owner records a failing status and skips this
          // database.
          if (rslt.getStatus() != 1 ||
              dbHomeUser == null || dbHomeUser.length() == 0)
          {
            m_resultSet.addResult(database, rslt);
            // A lookup that returned status 1 but no usable name is still recorded as status 2;
            // otherwise the lookup's own status is kept.
            m_resultSet.addResult(database, rslt.getStatus() == 1 ? 2 : rslt.getStatus(), ResultKeyType.DB);
           
            String errMsg = s_gMsgBundle.getMessage("1186", true, new String[] {dbHome});
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(database, errDesc);
            ReportUtil.sureprintln(errMsg);
            continue;
          }
          
          Trace.out("racuser user for DB "+database+" is "+dbHomeUser+" and current user is "+currentUser);
          // Owner mismatch: outside a CVU resource it gives status 4 with a message; inside one it
          // records status 1 and skips the sharing check.
          if (!dbHomeUser.equals(currentUser))
          {
            if (!VerificationUtil.isCVUResource())
            {            
              String errMsg = s_gMsgBundle.getMessage("11127", true, 
                                                      new String[] {database, dbHomeUser, dbHome, currentUser});
              m_resultSet.addResult(database, 4, ResultKeyType.DB);
              ErrorDescription errDesc = new ErrorDescription(errMsg);
              m_resultSet.addErrorDescription(database, errDesc);
              ReportUtil.sureprintln(errMsg);
              continue;
            }
            else
            {
              Trace.out("no warning for different user in cvu resource");
              m_resultSet.addResult(database, 1, ResultKeyType.DB);
              continue;
            }
          }
        }
        verifyAuditFileDest(database, instList, nodeList, pathList);
			}
			catch (DatabaseTaskException exDT)
			{
	      VerificationUtil.traceAndLog("SQLException while verifying AUDIT_FILE_DEST for database " + database + ". message :" + exDT.getMessage());
	      String errMsg = s_gMsgBundle.getMessage("11125", true);
	      errMsg += LSEP + exDT.getMessage();
	      m_resultSet.addErrorDescription(database, new ErrorDescription(errMsg));
	      m_resultSet.addResult(database, 2, ResultKeyType.DB);
	      ReportUtil.sureprintln(errMsg);
			}
			catch (SQLException exSql)
			{
	      VerificationUtil.traceAndLog("SQLException while verifying AUDIT_FILE_DEST for database " + database + ". message :" + exSql.getMessage());
	      String errMsg = s_gMsgBundle.getMessage("11125", true);
	      errMsg += LSEP + exSql.getMessage();
	      m_resultSet.addErrorDescription(database, new ErrorDescription(errMsg));
	      m_resultSet.addResult(database, 2, ResultKeyType.DB);
	      ReportUtil.sureprintln(errMsg);
			}
		}
		
		
		m_resultSet.getStatus();
		// Overall success needs the combined status of all databases to be 1; any other value
		// returns false without the pass message.
		if (m_resultSet.getStatus() == 1)
		{
			VerificationUtil.traceAndLog("Check for shared AUDIT_FILE_DEST location passed.");
			ReportUtil.sureprintln(s_gMsgBundle.getMessage("11124", false));
			return true;
		}
		
		return false;
	}
		
	/**
	 * Records status 1 when no ACFS audit destination is shared. Records status 3 with message
	 * 11123 for each instance that shares its destination with a later one, and status 2 if a
	 * storage lookup or sharing test cannot be done.
	 */
	private void verifyAuditFileDest(String dbName, List<String> instList, List<String> nodeList, List<String> pathList)
	{
		// With no rows or a single instance nothing can be shared, so the database passes.
		if(instList.size() < 2)
		{
			m_resultSet.addResult(dbName, 1, ResultKeyType.DB);
			return;
		}
		StorageCheckContext scCtx = new StorageCheckContext();
		scCtx.setUsageType(OracleFileType.RAC_SOFTWARE);
		StorageDataHandler sdHndlr = new StorageDataHandler(scCtx);
		
		List<StorageData> sdList = new ArrayList<StorageData>();
		List<String> nList = new ArrayList<String>();
		List<String> iList = new ArrayList<String>();
		List<String> pList = new ArrayList<String>();
		
		int i;
		for(i = 0; i < instList.size(); i++)
		{
			String inst = instList.get(i);
			String node = nodeList.get(i);
			String path = pathList.get(i);
		
			VerificationUtil.traceAndLog("Getting storage data for inst='%s' auditFileDest='%s' node='%s'", inst, path, node);
		
			// Resolves the storage behind the path as seen from that instance's own host.
			StorageData stData = sdHndlr.getStorageData(path, node);
			StorageType stType = stData.getStorageTypeEnum();
			VerificationUtil.traceAndLog("StorageType='%s'", stType.name());
			// One unresolvable destination stops the check for the whole database; later instances
			// are not examined.
			if(stType == StorageType.UNKNOWN)
			{
				VerificationUtil.traceAndLog("Failed to get the storage type for Audit Destination '%s' on node '%s'", path, node);
		
				m_resultSet.addResult(dbName, 2, ResultKeyType.DB);
				String errMsg = s_gMsgBundle.getMessage("11125", true);
				m_resultSet.addErrorDescription(dbName, new ErrorDescription(errMsg));
				for(VerificationError vErr : stData.getErrors())
					m_resultSet.addErrorDescription(dbName, (ErrorDescription)vErr);
		
				return;
			}
			else if(stType == StorageType.ACFS)
			{
				sdList.add(stData);
				iList.add(inst);
				nList.add(node);
				pList.add(path);
			}
		}
		// Fewer than two ACFS destinations means no pair can share, so the database passes.
		if(iList.size() < 2)
		{
			m_resultSet.addResult(dbName, 1, ResultKeyType.DB);
			return;
		}
		for(i = 0; i < iList.size(); i++)
		{
			VerificationUtil.traceAndLog("Checking for sharedness of inst='%s'", iList.get(i));
			boolean bBadInst = false;
			// Starts the list with instance i and appends each later instance that shares with it.
			// Example: for ACFS instances a, b and c, where all pairs share, i=a gives "a,b,c" and
			// then i=b gives "b,c", so two messages are recorded.
			String badInsts = iList.get(i);
			String auditFileDest = pList.get(i);
			for(int j = i + 1; j < iList.size(); j++)
			{
				// A new two-entry map is built for each pair; if both instances report the same
				// host name, the second put replaces the first.
				HashMap<String, StorageData> nodeSDmap = new HashMap<String, StorageData>();
				nodeSDmap.put(nList.get(i), sdList.get(i));
				nodeSDmap.put(nList.get(j), sdList.get(j));
				
				VerificationUtil.traceAndLog("Attempt to determine sharedness of '%s' between nodes '%s' and '%s'", auditFileDest, nList.get(i), nList.get(j));
			        
				// Fully qualified because java.sql.ResultSet is imported; this is the framework's
				// result set that checkSharedness fills.
				oracle.ops.verification.framework.engine.ResultSet locRS = new oracle.ops.verification.framework.engine.ResultSet();
				sdHndlr.checkSharedness(nodeSDmap, locRS);
		
				// Status 2 is treated as the check failing to run. The database
				// then gets status 2 and the method returns before any sharing is reported.
				if(locRS.getStatus() == 2)
				{
					VerificationUtil.traceAndLog("Sharedness check could not be performed");
		
					m_resultSet.addResult(dbName, 2, ResultKeyType.DB);
					String errMsg = s_gMsgBundle.getMessage("11125", true);
					m_resultSet.addErrorDescription(dbName, new ErrorDescription(errMsg));
					for(VerificationError vErr : locRS.getErrors())
						m_resultSet.addErrorDescription(dbName, (ErrorDescription)vErr);
		
					return;
				}
		
				// A status of 1 means the destination is shared, so the partner is added to
				// badInsts.
				if(locRS.getStatus() == 1)
				{
					// The char ',' plus a String is a String concatenation, so "a" becomes "a,b".
					badInsts += ',' + iList.get(j);
					VerificationUtil.traceAndLog("'%s' is shared between instances '%s'", auditFileDest, badInsts);
					bBadInst = true;
				}	
			}
			// One status 3 and one message per instance i that shares with at least one later
			// instance.
			if(bBadInst)
			{
				VerificationUtil.traceAndLog("Report about the sharedness of audit file destination '%s' for database '%s' between instances '%s'", 
										 auditFileDest, dbName, badInsts);
				m_resultSet.addResult(dbName, 3, ResultKeyType.DB);
				String errMsg = s_gMsgBundle.getMessage("11123", true, new String[] {auditFileDest, badInsts, dbName});
				m_resultSet.addErrorDescription(dbName, new ErrorDescription(errMsg));
				ReportUtil.sureprintln(errMsg);
			}
		}
		m_resultSet.addResult(dbName, 1, ResultKeyType.DB);
	}
	
	@Override
	public String getDefaultDescription()
	{
		return s_gMsgBundle.getMessage("11121", false);
	}

	@Override
	public String getDefaultElementName()
	{
		return s_gMsgBundle.getMessage("11120", false);
	}

	/**
	 * The column order (instance name, host, audit_file_dest) must match the getString(1..3) reads
	 * in performTask.
	 */
	private static final String m_query = "select i.instance_name, i.host_name, p.value audit_file_dest from GV$INSTANCE i, "+
			 																		"GV$PARAMETER p where i.inst_id = p.inst_id and name = 'audit_file_dest'";
}
