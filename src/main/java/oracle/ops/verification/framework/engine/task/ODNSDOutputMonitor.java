package oracle.ops.verification.framework.engine.task;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.remote.NodeProgressListener;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.report.ReportUtil;

/**
 * Watches the output of the test DNS server (odnsd run with -verbose) and counts the queries that
 * the server reports it received, keeping the names that were queried. It reads the output of a
 * started server process in a thread of its own, or is handed to the command that starts the
 * server as the listener of its progress.
 */
public class ODNSDOutputMonitor extends Thread implements NodeProgressListener
{
    /**
     * A line of the server output that reports a received query, with the queried name.
     */
    private static final Pattern QUERY_RECEIVED_PATTERN =
        Pattern.compile("(?i).*\\breceived\\s+query\\s+for\\s+\"?([^\\s\"]+)\"?.*");

    private Process       m_process = null;
    private MessageBundle m_msgBundle;

    private ConcurrentSkipListSet<String> m_listReceivedQuery = new ConcurrentSkipListSet<String>();
    private AtomicInteger                 m_totalReceivedQuery = new AtomicInteger(0);

    /**
     * Creates a monitor that is handed the server output as the listener of the command that
     * runs the server.
     *
     * @param msgBundle the bundle of the messages that report the received queries
     */
    public ODNSDOutputMonitor(MessageBundle msgBundle)
    {
        this(null, msgBundle);
    }

    /**
     * Creates a monitor that reads the output of a started server process when run.
     *
     * @param process the server process
     * @param msgBundle the bundle of the messages that report the received queries
     */
    public ODNSDOutputMonitor(Process process, MessageBundle msgBundle)
    {
        super("ODNSDOutputMonitor");
        m_process = process;
        m_msgBundle = msgBundle;
    }

    /**
     * Reads the output of the server process until the process closes it.
     */
    @Override
    public void run()
    {
        if (m_process == null)
        {
            Trace.out("No odnsd process to monitor");
            return;
        }

        BufferedReader reader =
            new BufferedReader(new InputStreamReader(m_process.getInputStream()));
        try
        {
            String line;
            while ((line = reader.readLine()) != null)
            {
                processOutputLine(line);
            }
        }
        catch (IOException e)
        {
            Trace.out("Reading the odnsd output failed: " + e.getMessage());
        }
        finally
        {
            try
            {
                reader.close();
            }
            catch (IOException e)
            {
                Trace.out("Closing the odnsd output failed: " + e.getMessage());
            }
        }
        Trace.out("odnsd output ended; queries received: " + m_totalReceivedQuery.get());
    }

    /**
     * Takes a line of the server output from the command that runs the server.
     */
    public void progressUpdate(String node, String line)
    {
        processOutputLine(line);
    }

    /**
     * Takes one line of the server output: a received query is counted, its name kept and
     * reported.
     */
    private void processOutputLine(String line)
    {
        Trace.out("odnsd: " + line);
        Matcher m = QUERY_RECEIVED_PATTERN.matcher(line);
        if (m.matches())
        {
            String query = m.group(1);
            m_totalReceivedQuery.incrementAndGet();
            m_listReceivedQuery.add(query);
            ReportUtil.println(m_msgBundle.getMessage("5801", false, new String[] { query }));
        }
    }

    /**
     * @return the names that the server received queries for
     */
    public ConcurrentSkipListSet<String> getListReceivedQuery()
    {
        return m_listReceivedQuery;
    }

    /**
     * @return the number of queries that the server received
     */
    public int getTotalReceivedQuery()
    {
        return m_totalReceivedQuery.get();
    }
}
