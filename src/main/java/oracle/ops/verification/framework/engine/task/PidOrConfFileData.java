package oracle.ops.verification.framework.engine.task;

import java.util.Vector;

import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The outcome of the check for one NTP configuration or daemon pid file on the nodes: the nodes
 * that have the file, the nodes that lack it and the nodes where the check did not run.
 */
public class PidOrConfFileData
{
    private String             m_pidOrConfFileName;
    private String[]           m_nodeList;
    private Vector<String>     m_confokVector;
    private Vector<String>     m_noConfVector;
    private Vector<String>     m_notRunVector;
    private ResultSet          m_resultSet;
    private TaskAnonymousProxy m_anonymousTask;
    private boolean            m_isPTPfile = false;

    /**
     * Creates the outcome of the check for one file.
     *
     * @param pidOrConfFileName the file that was checked
     * @param nodeList the nodes the file was checked on
     * @param confokVector the nodes that have the file
     * @param noConfVector the nodes that lack the file
     * @param notRunVector the nodes where the check did not run
     * @param resultSet the results of the check
     * @param anonymousTask the task that reports the check of the file
     */
    public PidOrConfFileData(String pidOrConfFileName, String[] nodeList,
                             Vector<String> confokVector, Vector<String> noConfVector,
                             Vector<String> notRunVector, ResultSet resultSet,
                             TaskAnonymousProxy anonymousTask)
    {
        m_pidOrConfFileName = pidOrConfFileName;
        m_nodeList = nodeList;
        m_confokVector = confokVector;
        m_noConfVector = noConfVector;
        m_notRunVector = notRunVector;
        m_resultSet = resultSet;
        m_anonymousTask = anonymousTask;
    }

    /**
     * @return the task that reports the check of the file
     */
    public TaskAnonymousProxy getAnonymousTask()
    {
        return m_anonymousTask;
    }

    /**
     * @return the nodes that have the file
     */
    public Vector<String> getConfokVector()
    {
        return m_confokVector;
    }

    /**
     * @return the nodes that lack the file
     */
    public Vector<String> getNoConfVector()
    {
        return m_noConfVector;
    }

    /**
     * @return the nodes where the check did not run
     */
    public Vector<String> getNotRunVector()
    {
        return m_notRunVector;
    }

    /**
     * @return the nodes the file was checked on
     */
    public String[] getNodeList()
    {
        return m_nodeList;
    }

    /**
     * @return the file that was checked
     */
    public String getPidOrConfFileName()
    {
        return m_pidOrConfFileName;
    }

    /**
     * @return the results of the check
     */
    public ResultSet getResultSet()
    {
        return m_resultSet;
    }

    /**
     * @return true when the file belongs to PTP rather than NTP
     */
    public boolean isPTPfile()
    {
        return m_isPTPfile;
    }

    /**
     * @param isPTPfile true when the file belongs to PTP rather than NTP
     */
    public void setIsPTPfile(boolean isPTPfile)
    {
        m_isPTPfile = isPTPfile;
    }

    /**
     * @return the file and the nodes that have it, lack it, or did not run the check
     */
    @Override
    public String toString()
    {
        return "file=" + m_pidOrConfFileName +
               "; found=" + VerificationUtil.strVect2List(m_confokVector) +
               "; missing=" + VerificationUtil.strVect2List(m_noConfVector) +
               "; notRun=" + VerificationUtil.strVect2List(m_notRunVector) +
               "; PTP=" + m_isPTPfile;
    }
}
