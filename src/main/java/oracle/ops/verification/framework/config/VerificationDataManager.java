package oracle.ops.verification.framework.config;

import java.util.Hashtable;

import oracle.ops.mgmt.trace.Trace;

/**
 * Manages the data segments of the verification framework's data files. A segment is read from its
 * file on first request and kept for later requests.
 */
public class VerificationDataManager
{
    /** name of the segment holding the administrative data of admin.xml */
    static final String SEGMENT_ADMIN_DATA = "admin_data";

    private static VerificationDataManager s_instance = null;

    private Hashtable<String, AdminDataSegment> m_segments = new Hashtable<String, AdminDataSegment>();

    private VerificationDataManager()
    {
    }

    /**
     * @return the single instance of the data manager
     */
    public static synchronized VerificationDataManager getInstance()
    {
        if (s_instance == null)
        {
            s_instance = new VerificationDataManager();
        }
        return s_instance;
    }

    /**
     * Returns the named data segment, reading it from its data file on first use.
     *
     * @param segmentName the name of the segment, e.g. "admin_data"
     * @return the data segment
     * @throws InvalidDataSegmentException if the segment is not known or cannot be read
     */
    public synchronized AdminDataSegment getDataSegment(String segmentName) throws InvalidDataSegmentException
    {
        AdminDataSegment segment = m_segments.get(segmentName);
        if (segment != null)
        {
            return segment;
        }

        if (SEGMENT_ADMIN_DATA.equals(segmentName))
        {
            segment = new AdminDataSegment(segmentName, VDMUtil.getAdminDataFilename());
        }
        else
        {
            throw new InvalidDataSegmentException("Unknown data segment '" + segmentName + "'");
        }

        Trace.out("Loaded data segment '" + segmentName + "'");
        m_segments.put(segmentName, segment);
        return segment;
    }
}
