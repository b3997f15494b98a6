package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML report kept in a zip file: the first entry of the zip whose name ends with the XML
 * report extension.
 */
public class CVXMLZipReportReader extends CVXMLReportReader
{
    private static MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");

    /**
     * Constructs a reader of a zipped XML report.
     *
     * @param zipFile the zip file name
     * @throws FileNotFoundException if the zip file does not exist
     * @throws XmlReportToolException if the report schema cannot be located
     */
    CVXMLZipReportReader(String zipFile) throws FileNotFoundException, XmlReportToolException
    {
        super(zipFile);
        if (!new File(zipFile).isFile())
        {
            throw new FileNotFoundException(zipFile);
        }
    }

    @Override
    public HashMap<String, HashMap<String, String>> getTargetList() throws XmlReportToolException
    {
        if (m_targetList != null)
        {
            return m_targetList;
        }
        readHeaderAndTargets();
        return m_targetList;
    }

    @Override
    public ReportUtilConstants.BasicClusterWareDetails getHeader() throws XmlReportToolException
    {
        if (m_header != null)
        {
            return m_header;
        }
        readHeaderAndTargets();
        return m_header;
    }

    @Override
    public List<Task> getTaskList(String targetKey) throws XmlReportToolException
    {
        List<Task> taskList = new ArrayList<Task>();
        parseZippedReport(new TaskListHandler(taskList, targetKey));
        return taskList;
    }

    /**
     * Reads the header and the targets of the zipped report.
     */
    private void readHeaderAndTargets() throws XmlReportToolException
    {
        HeaderAndTargetListHandler handler = new HeaderAndTargetListHandler();
        parseZippedReport(handler);
        m_header = handler.m_header;
        m_targetList = handler.m_targetList;
    }

    /**
     * Parses the XML report entry of the zip file with the handler.
     */
    private void parseZippedReport(DefaultHandler handler) throws XmlReportToolException
    {
        ZipFile zip = null;
        try
        {
            zip = new ZipFile(m_xmlFileName);
            ZipEntry reportEntry = null;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements() && reportEntry == null)
            {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && entry.getName().endsWith(ReportUtilConstants.XML_REPORT_FILE_EXTN))
                {
                    reportEntry = entry;
                }
            }
            if (reportEntry == null)
            {
                throw new XmlReportToolException(s_rptMsgBundle.getMessage("10044", false));
            }
            Trace.out("Reading XML report entry '" + reportEntry.getName() + "' of " + m_xmlFileName);
            parse(new BufferedInputStream(zip.getInputStream(reportEntry)), handler);
        }
        catch (IOException e)
        {
            throw new XmlReportToolException(e.getMessage(), e);
        }
        finally
        {
            if (zip != null)
            {
                try
                {
                    zip.close();
                }
                catch (IOException e)
                {
                    Trace.out("Closing " + m_xmlFileName + " failed: " + e.getMessage());
                }
            }
        }
    }
}
