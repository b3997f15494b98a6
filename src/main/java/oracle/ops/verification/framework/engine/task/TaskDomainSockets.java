/*
 * Validates the domain socket directory on each node: it finds the nodes where the directory
 * exists, gathers file information for its contents, and checks each file's attributes into the
 * task result set. During pre-CRS checks it also flags files whose names start with certain
 * prefixes as unexpected. init sets that flag from the global context before performTask runs, and
 * isFileUnexpected builds its prefix list on first use.
 */
package oracle.ops.verification.framework.engine.task;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * <b>TaskDomainSockets</b> validates the permission, ownership, group etc. of the domain socket directory and
 * files.
 */


public class TaskDomainSockets extends Task
{

  /**
   * Filled by getListOfUnexpectedFiles; stays null until the first call to isFileUnexpected.
   */
  List<String> m_listOfUnexpectedFiles = null;

  /**
   * Set by init from whether this is a pre-CRS check; when true, performTask also reports
   * unexpected files.
   */
  boolean m_checkFileAbsence = false;
  
  public TaskDomainSockets(VerificationTaskContext ctx)
  {
    super(ctx);
  }

  @Override
  protected void init()
  {
    setCheckFileAbsence(m_globalContext.isPreCRS());
  }
  
  @Override
  protected boolean isTaskApplicable() throws VerificationException
  {
    // Skipped during baseline collection for pre-CRS install checks, and in any mode for
    // software-only installs, health checks or when running as the CVU resource.
    if(VerificationType.PREREQ_CRS_INST.equals(m_globalContext.getVerificationType())  && VerificationUtil.isBaselineCollectionMode() )
    {
      return false;
    }
    return !m_globalContext.isCRSSoftwareOnlyInstall() && !VerificationUtil.isHealthCheckMode() && !VerificationUtil.isCVUResource();
  }

  public TaskDomainSockets()
  {
  }

  /**
   * Verifies permissions, ownership of the domain socket directory and the files in that directory
   * @return always true; failures are recorded in the result set
   */
  @Override
  public boolean performTask()
  {
    boolean retVal = true;

    Collection<String> succNodes = new ArrayList<String>();
    Collection<String> failNodes = new ArrayList<String>();
    
    // All nodes start with status 1, including those where the directory is missing; only the file
    // checks below can change a node's status.
    m_resultSet.addResult(m_nodeList, 1);
    
    String path = VerificationUtil.getDomainSocketsDir();
    Trace.out("Domain socket directory=" + path);
    
    VerificationUtil.pathExists(m_nodeList, path, 1, succNodes, failNodes);

    // If the directory exists on no node, the task returns true with nothing checked; nodes that
    // lack it while others have it are only traced.
    if(succNodes.size() < 1)
    {
      Trace.out("Domain socket directory does not exist on all the nodes");
      return retVal;
    }
    else if(failNodes.size() > 0)
    {
      Trace.out("Domain socket directory does not exist on some of the nodes: " 
          + VerificationUtil.strCollection2String(failNodes));
    }
    
    Trace.out("Performing domain sockets validation on nodes: " 
        + VerificationUtil.strCollection2String(succNodes) + "; m_checkFileAbsence="+m_checkFileAbsence);
    
    GlobalExecution globalExec = new GlobalExecution();
    ResultSet nodeResultSet = new ResultSet();
    // File information is gathered only on nodes where the directory exists, and only for the
    // directory path.
    globalExec.getFileInfo(succNodes.toArray(new String[succNodes.size()]), Arrays.asList(new String[]{path}), true, nodeResultSet);
    
    m_resultSet.addResultSetData(nodeResultSet);

    Hashtable fileInforResultTable = nodeResultSet.getResultTable();
    Enumeration e = fileInforResultTable.keys();
    while(e.hasMoreElements())
    {
      String node = (String) e.nextElement();
      Result result = (Result)fileInforResultTable.get(node);
      
      // Nodes whose file information could not be gathered are skipped here; their results were
      // already merged above.
      if(result!=null && result.getStatus() == 1)
      {
        // The first element of the node's result info is a table of file path to FileInfo; it is
        // wrapped in a one-node table because checkFileAttributes takes node-keyed tables.
        Hashtable<String, FileInfo> nodeFileHT = (Hashtable<String, FileInfo>)result.getResultInfoSet().elementAt(0);

        Hashtable<String, Hashtable<String, FileInfo>> nodeFileInfoTable = new Hashtable<String, Hashtable<String, FileInfo>>();
        nodeFileInfoTable.put(node, nodeFileHT);
          for(String file : nodeFileHT.keySet())
        {
            if (m_checkFileAbsence) //Check file absence only for CRS installation
            {
              Trace.out("Going to validate the expectation of file '" + file + "' on node '"+node+"'");
              // An unexpected file sets status 3 on the node, but its attributes are still checked
              // below.
              if (isFileUnexpected(file))
              {
                ErrorDescription errDesc = new ErrorDescription("11750", new String[] { file, node }, s_gMsgBundle);
                m_resultSet.addResult(node, 3);
                ReportUtil.printError(errDesc.getErrorMessage());
                m_resultSet.addErrorDescription(node, errDesc);  
              }
            }
            
            // Null expected values are passed for the attribute checks, and results go straight
            // into m_resultSet.
            VerificationUtil.checkFileAttributes(new String[]{node}, file, s_gMsgBundle.getMessage("11182", false), nodeFileInfoTable, null, null,null, m_resultSet);          
        } 
      }
    }
    
    return retVal;
  }

  boolean isFileUnexpected(String file)
  {
    if(m_listOfUnexpectedFiles == null)
    {
      getListOfUnexpectedFiles();
    }    
    for(String fileStart:m_listOfUnexpectedFiles)
    {
      // Only the base name is compared; for example /x/mdnsd.pid has the name mdnsd.pid, which
      // starts with the mdnsd prefix and so counts as unexpected.
      if(new File(file).getName().startsWith(fileStart))
      {
        return true;
      }
    } 
    return false;
  }   
  
  private void getListOfUnexpectedFiles()
  {
    m_listOfUnexpectedFiles = new ArrayList<String>();
    m_listOfUnexpectedFiles.add("ora_gipc");
    m_listOfUnexpectedFiles.add("mdnsd");
    m_listOfUnexpectedFiles.add("npohasd");
  }  
  
  /**
   * Method is used to set the m_checkFileAbsence which tells whether to do file absence check or not
   * @param checkFileAbsence whether to do the file absence or not
   */
  public void setCheckFileAbsence(boolean checkFileAbsence)
  {
    this.m_checkFileAbsence = checkFileAbsence;
  }
  
  @Override
  public String getTaskID()
  {
    return "DOMAIN_SOCKETS";
  }
  @Override
  public String getDefaultElementName()
  {
    return s_gMsgBundle.getMessage("11180", false);
  }

  @Override
  public String getDefaultDescription()
  {
    return s_gMsgBundle.getMessage("11181", false);
  }

}
