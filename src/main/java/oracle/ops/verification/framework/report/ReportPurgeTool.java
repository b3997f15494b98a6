package oracle.ops.verification.framework.report;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Comparator;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Keeps a report directory from growing without bound: of the report files in one directory whose
 * names start with a prefix and end with an extension, only the newest ones are kept.
 */
public class ReportPurgeTool
{
    private static MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");

    /** The directory holding the reports */
    private String m_dirPath = null;

    /** Prefix of the report file names */
    private String m_prefix = null;

    /** Extension of the report file names, with its dot */
    private String m_extension = null;

    /**
     * Creates a purge tool for the report files of one kind in a directory.
     *
     * @param p_dirPath the directory holding the reports
     * @param p_prefix the prefix of the report file names
     * @param p_extension the extension of the report file names, e.g. ".html"
     */
    public ReportPurgeTool(String p_dirPath, String p_prefix, String p_extension)
    {
        m_dirPath = p_dirPath;
        m_prefix = p_prefix;
        m_extension = p_extension;
    }

    /**
     * Deletes the oldest matching report files so that at most the given number remain. Files
     * are ordered by their last modification time. A file that cannot be deleted is traced and
     * left in place.
     *
     * @param p_maxFiles the number of newest files to keep
     */
    public void purgeOlderFiles(int p_maxFiles)
    {
        if (!VerificationUtil.isStringGood(m_dirPath))
        {
            Trace.out("No report directory to purge");
            return;
        }

        File dir = new File(m_dirPath.trim());
        File[] reports = dir.listFiles(new FileFilter()
        {
            public boolean accept(File file)
            {
                String name = file.getName();
                return file.isFile()
                    && (m_prefix == null || name.startsWith(m_prefix))
                    && (m_extension == null || name.endsWith(m_extension));
            }
        });

        if (reports == null || reports.length <= p_maxFiles)
        {
            return;
        }

        // Newest first, so everything from index p_maxFiles on is older than the kept ones.
        Arrays.sort(reports, new Comparator<File>()
        {
            public int compare(File f1, File f2)
            {
                long diff = f2.lastModified() - f1.lastModified();
                return diff > 0 ? 1 : (diff < 0 ? -1 : f2.getName().compareTo(f1.getName()));
            }
        });

        for (int i = Math.max(p_maxFiles, 0); i < reports.length; i++)
        {
            Trace.out("Purging older report file " + reports[i].getAbsolutePath());
            if (!reports[i].delete())
            {
                Trace.out(s_rptMsgBundle.getMessage("10060", false,
                    new String[] { reports[i].getAbsolutePath(), "delete returned false" }));
            }
        }
    }
}
