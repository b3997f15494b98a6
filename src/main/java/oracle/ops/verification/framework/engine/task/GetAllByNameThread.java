package oracle.ops.verification.framework.engine.task;

import java.net.InetAddress;
import java.net.UnknownHostException;

import oracle.ops.mgmt.trace.Trace;

/**
 * Resolves all IP addresses of a name in a thread of its own, and records how long the lookup
 * took, so that several names can be looked up at the same time.
 */
public class GetAllByNameThread extends Thread
{
    private String               m_lookupName;
    private String               m_errNodeName;
    private InetAddress[]        m_allIPAddress = new InetAddress[0];
    private UnknownHostException m_unknownHostException = null;
    private long                 m_checkStartTime = 0;
    private long                 m_checkEndTime = 0;

    /**
     * Creates the lookup of a name.
     *
     * @param lookupName the name to resolve
     * @param errNodeName the node that failures of the lookup are reported for
     */
    public GetAllByNameThread(String lookupName, String errNodeName)
    {
        m_lookupName = lookupName;
        m_errNodeName = errNodeName;
    }

    /**
     * Resolves the name.
     */
    @Override
    public void run()
    {
        m_checkStartTime = System.currentTimeMillis();
        try
        {
            m_allIPAddress = InetAddress.getAllByName(m_lookupName);
            Trace.out(m_lookupName + " resolved to " + m_allIPAddress.length + " addresses");
        }
        catch (UnknownHostException uhe)
        {
            Trace.out("Name " + m_lookupName + " could not be resolved: " + uhe.getMessage());
            m_unknownHostException = uhe;
        }
        m_checkEndTime = System.currentTimeMillis();
    }

    /**
     * @return the addresses the name resolved to; empty when it did not resolve
     */
    public InetAddress[] getAllIPAddress()
    {
        return m_allIPAddress;
    }

    /**
     * @return the time the lookup started, in milliseconds
     */
    public long getCheckStartTime()
    {
        return m_checkStartTime;
    }

    /**
     * @return the time the lookup ended, in milliseconds
     */
    public long getCheckEndTime()
    {
        return m_checkEndTime;
    }

    /**
     * @return the node that failures of the lookup are reported for
     */
    public String getErrNodeName()
    {
        return m_errNodeName;
    }

    /**
     * @return the name that is resolved
     */
    public String getLookupName()
    {
        return m_lookupName;
    }

    /**
     * @return the exception of a failed lookup; null when the name resolved
     */
    public UnknownHostException getUnknownHostException()
    {
        return m_unknownHostException;
    }
}
