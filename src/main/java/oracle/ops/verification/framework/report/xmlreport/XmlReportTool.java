package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.SubtasksUnavailableException;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportPurgeTool;
import oracle.ops.verification.framework.report.ReportToolException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.ReportUtilConstants.BasicClusterWareDetails;
import oracle.ops.verification.framework.report.ReportUtilConstants.DatabaseDetails;
import oracle.ops.verification.framework.report.ReportUtilConstants.ReportContext;
import oracle.ops.verification.framework.report.ReportUtilConstants.TargetType;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserException;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserInterface;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.htmlreport.HtmlInlinePopupContainerPage;
import oracle.ops.verification.framework.report.htmlreport.HtmlPage;
import oracle.ops.verification.framework.report.htmlreport.HtmlPopupPage;
import oracle.ops.verification.framework.report.htmlreport.HtmlReportToolException;
import oracle.ops.verification.framework.report.htmlreport.Table;
import oracle.ops.verification.framework.report.htmlreport.TableCell;
import oracle.ops.verification.framework.report.htmlreport.Text;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Writes the XML report of a verification run (a header with the cluster details, then one
 * TARGET_DATA element per target holding its tasks and their results), which
 * <code>CVXMLReportReader</code> reads back, and turns that report into an HTML or a text report.
 * The XML file is rewritten after each target, so it always holds a complete document.
 */
public class XmlReportTool
{
    private static MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");
    private static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    private static final String LSEP = VerificationConstants.LINE_SEPARATOR;

    /** Root element of the XML report */
    private static final String ROOT_ELEMENT = "CVU_REPORT";

    /** Anchor of the top of an HTML report */
    private static final String TOP_ANCHOR = "cvutop";

    /** The report document being built */
    private Document m_document = null;

    /** The root element of the document */
    private Element m_root = null;

    /** The header element, once added */
    private Element m_header = null;

    /** Path of the XML report file */
    private String m_xmlFilePath = null;

    /**
     * Creates a report tool. <code>startDocument</code> starts a report.
     */
    public XmlReportTool()
    {
    }

    /**
     * Starts a new XML report. The file is named from the prefix and the current time, or a
     * baseline after BASELINE_REPORT_NAME when that is set, and is
     * placed in the given directory, or in the default XML report directory when none is given;
     * older reports of the same prefix in the default directory are purged.
     *
     * @param p_saveDirectory the directory of the report, null for the default one
     * @param p_prefix the prefix of the report file name
     * @throws ParserConfigurationException if no XML document can be created
     * @throws XmlFilePathException if the directory does not exist
     * @throws XmlReportToolException if the default directory cannot be made or the file cannot
     *         be written
     */
    public void startDocument(String p_saveDirectory, String p_prefix)
        throws ParserConfigurationException, XmlFilePathException, XmlReportToolException
    {
        String fileName = p_prefix + "_" + getTimeStampStr(Calendar.getInstance())
                          + ReportUtilConstants.XML_REPORT_FILE_EXTN;
        String reportName = CVUVariables.getValue(CVUVariableConstants.BASELINE_REPORT_NAME);
        if (ReportUtilConstants.BASELINE_XML_REPORT_FILE_PREFIX.equals(p_prefix)
            && VerificationUtil.isStringGood(reportName))
        {
            fileName = reportName.trim() + ReportUtilConstants.XML_REPORT_FILE_EXTN;
        }

        if (VerificationUtil.isStringGood(p_saveDirectory))
        {
            File dir = new File(p_saveDirectory.trim());
            if (!dir.isDirectory())
            {
                throw new XmlFilePathException(s_rptMsgBundle.getMessage("10058", false));
            }
            m_xmlFilePath = new File(dir, fileName).getAbsolutePath();
        }
        else
        {
            try
            {
                m_xmlFilePath = ReportUtilConstants.createCvuXmlReportFileAtDefaultPath(fileName);
            }
            catch (ClusterException e)
            {
                throw new XmlReportToolException(e.getMessage(), e);
            }
            if (!VerificationUtil.isStringGood(m_xmlFilePath))
            {
                throw new XmlFilePathException(s_rptMsgBundle.getMessage("10058", false));
            }
            // Room is made for the new report, so at most the allowed number remain afterwards.
            new ReportPurgeTool(new File(m_xmlFilePath).getParent(), p_prefix,
                                ReportUtilConstants.XML_REPORT_FILE_EXTN)
                .purgeOlderFiles(ReportUtilConstants.MAX_ALLOWED_XML_REPORTS - 1);
        }
        Trace.out("Starting XML report " + m_xmlFilePath);

        m_document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        m_root = m_document.createElement(ROOT_ELEMENT);
        m_document.appendChild(m_root);
        m_header = null;

        try
        {
            writeDocument();
        }
        catch (TransformerException e)
        {
            throw new XmlReportToolException(e.getMessage(), e);
        }
    }

    /**
     * Adds the header of the report: the time stamp of the details, the cluster details and the
     * databases. A header added before is replaced.
     *
     * @param p_details the cluster details
     * @throws ReportToolException if the details are null
     */
    public void addHeader(BasicClusterWareDetails p_details) throws ReportToolException
    {
        if (p_details == null)
        {
            throw new ReportToolException(s_rptMsgBundle.getMessage("10051", false,
                                                                    new String[] { "details" }));
        }
        if (m_document == null)
        {
            throw new ReportToolException(s_rptMsgBundle.getMessage("10051", false,
                                                                    new String[] { "document" }));
        }

        Element header = m_document.createElement("HEADER");

        Calendar timeStamp = p_details.getTimeStamp();
        if (timeStamp == null)
        {
            timeStamp = Calendar.getInstance();
        }
        Element time = m_document.createElement("TIME_STAMP");
        time.setAttribute("YEAR", String.valueOf(timeStamp.get(Calendar.YEAR)));
        // Months are written one-based, as people read them; the reader shifts them back.
        time.setAttribute("MONTH", String.valueOf(timeStamp.get(Calendar.MONTH) + 1));
        time.setAttribute("DAY", String.valueOf(timeStamp.get(Calendar.DAY_OF_MONTH)));
        time.setAttribute("HOURS", String.valueOf(timeStamp.get(Calendar.HOUR_OF_DAY)));
        time.setAttribute("MINUTES", String.valueOf(timeStamp.get(Calendar.MINUTE)));
        time.setAttribute("SECONDS", String.valueOf(timeStamp.get(Calendar.SECOND)));
        header.appendChild(time);

        Element cluster = m_document.createElement("CLUSTER_DETAILS");
        setAttribute(cluster, ReportUtilConstants.CLUSTERNAME, p_details.getClusterName());
        setAttribute(cluster, ReportUtilConstants.CLUSTERWARE_VERSION, p_details.getClusterwareVersion());
        setAttribute(cluster, ReportUtilConstants.CRSHOME, p_details.getCrsHome());
        setAttribute(cluster, ReportUtilConstants.CRSUSER, p_details.getCrsUserName());
        setAttribute(cluster, ReportUtilConstants.OS_PLATFORM, p_details.getOsPlatform());
        setAttribute(cluster, "NODE_LIST", p_details.getnodeListStr());
        setAttribute(cluster, "ORACLE_BASE", p_details.getOracleBase());
        header.appendChild(cluster);

        for (DatabaseDetails database : p_details.getDatabases())
        {
            Element db = m_document.createElement("DATABASE");
            setAttribute(db, "NAME", database.getDatabaseName());
            setAttribute(db, "DATABASE_HOME", database.getDatabaseHome());
            setAttribute(db, "DATABASE_VERSION", database.getDatabaseVersion());
            header.appendChild(db);
        }

        if (m_header != null)
        {
            m_root.replaceChild(header, m_header);
        }
        else
        {
            m_root.insertBefore(header, m_root.getFirstChild());
        }
        m_header = header;
    }

    /**
     * Adds a target of a verification type with its tasks and their results, and rewrites the
     * report file.
     *
     * @param p_type the verification type of the target
     * @param p_taskList the tasks of the target, which may be empty
     * @param p_targetType the kind of checks of the target, null if not told
     * @param p_databaseName the database the target checked, null if none
     * @param p_home the home the target checked, null if none
     * @throws TransformerException if the report cannot be written
     * @throws XmlReportToolException if no header was added or the tasks cannot be read
     */
    public void addTarget(VerificationType p_type, List<Task> p_taskList, TargetType p_targetType,
                          String p_databaseName, String p_home)
        throws TransformerException, XmlReportToolException
    {
        addTargetData(p_type.getID(), p_taskList, p_targetType, p_databaseName, p_home);
    }

    /**
     * Adds a target of a collection group with its tasks and their results, and rewrites the
     * report file.
     *
     * @param p_group the collection group of the target
     * @param p_taskList the tasks of the target, which may be empty
     * @param p_targetType the kind of checks of the target, null if not told
     * @param p_databaseName the database the target collected from, null if none
     * @param p_home the home the target collected from, null if none
     * @throws TransformerException if the report cannot be written
     * @throws XmlReportToolException if no header was added or the tasks cannot be read
     */
    public void addTarget(CollectionGroup p_group, Collection<Task> p_taskList, TargetType p_targetType,
                          String p_databaseName, String p_home)
        throws TransformerException, XmlReportToolException
    {
        addTargetData(p_group.getID(), p_taskList, p_targetType, p_databaseName, p_home);
    }

    /**
     * Ends the report and writes the report file.
     *
     * @throws XmlReportToolException if no header was added or the file cannot be written
     */
    public void endDocument() throws XmlReportToolException
    {
        if (m_header == null)
        {
            throw new XmlReportToolException(s_rptMsgBundle.getMessage("10068", false));
        }
        try
        {
            writeDocument();
        }
        catch (TransformerException e)
        {
            throw new XmlReportToolException(e.getMessage(), e);
        }
        Trace.out("XML report written to " + m_xmlFilePath);
    }

    /**
     * @return the path of the XML report file, null before a report was started
     */
    public String getXMLFilePath()
    {
        return m_xmlFilePath;
    }

    /**
     * Turns the XML report into an HTML page: a summary of the environment, then a table for each
     * target with the result, description and node details of each check; errors, more details
     * and references show in popups. A saved page goes into the given directory, or the default
     * HTML report directory (where older reports are purged); an unsaved one goes into the
     * temporary directory, to be shown in the browser.
     *
     * @param p_title the title of the report
     * @param p_author the author, null if none
     * @param p_showFailuresOnly true to leave out the checks that passed
     * @param p_backgroundColor the page background color
     * @param p_context who asked for the report
     * @param p_showInBrowser true to open the page in a browser
     * @param p_browserPath the browser to use, null to look for one
     * @param p_saveFile true to save the report
     * @param p_saveDirPath the directory to save the report in, null for the default one
     * @throws HtmlBrowserException if the page cannot be opened in a browser
     * @throws HtmlReportToolException if the page cannot be written
     * @throws ReportToolException if the page file cannot be created
     * @throws XmlFilePathException if the save directory does not exist
     * @throws XmlReportToolException if the XML report cannot be read
     */
    public void xmlToHtml(String p_title, String p_author, boolean p_showFailuresOnly,
                          Colors p_backgroundColor, ReportContext p_context, boolean p_showInBrowser,
                          String p_browserPath, boolean p_saveFile, String p_saveDirPath)
        throws HtmlBrowserException, HtmlReportToolException, ReportToolException,
               XmlFilePathException, XmlReportToolException
    {
        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(m_xmlFilePath);
        BasicClusterWareDetails header = reader.getHeader();
        HashMap<String, HashMap<String, String>> targets = reader.getTargetList();

        String fileName = ReportUtilConstants.HTML_REPORT_FILE_PREFIX + "_"
                          + getTimeStampStr(Calendar.getInstance()) + ReportUtilConstants.HTML_REPORT_FILE_EXTN;
        String htmlFilePath = null;
        if (p_saveFile)
        {
            htmlFilePath = getSaveFilePath(p_saveDirPath, fileName, true);
        }
        else
        {
            htmlFilePath = new File(System.getProperty("java.io.tmpdir"), fileName).getAbsolutePath();
        }
        Trace.out("Writing HTML report " + htmlFilePath);

        try
        {
            Writer writer = new BufferedWriter(new FileWriter(htmlFilePath));
            try
            {
                HtmlPage page = new HtmlInlinePopupContainerPage(p_title, p_author, p_backgroundColor,
                                                                 true, writer);
                page.addParagraphToHtmlBody(new Text("<a name=\"" + TOP_ANCHOR + "\"></a>"), null);
                if (ReportContext.BEST_PRACTICE.equals(p_context))
                {
                    page.addHeadingToHtmlBody(new Text(s_rptMsgBundle.getMessage("10001", false)), 3, null);
                }
                addHtmlSummary(page, header);

                if (targets.isEmpty())
                {
                    page.addParagraphToHtmlBody(new Text(s_rptMsgBundle.getMessage("10044", false)), null);
                }
                else
                {
                    addHtmlTargets(page, reader, targets, p_showFailuresOnly);
                }
                page.addHTMLBodyClose();
                page.addHTMLClose();
            }
            finally
            {
                writer.close();
            }
        }
        catch (IOException e)
        {
            throw new ReportToolException(s_rptMsgBundle.getMessage("10059", false,
                new String[] { htmlFilePath, e.getMessage() }), e);
        }

        if (p_saveFile)
        {
            ReportUtil.quietblankln();
            ReportUtil.quietprintln(s_rptMsgBundle.getMessage("10028", false, new String[] { htmlFilePath }));
        }
        if (p_showInBrowser)
        {
            HtmlBrowserInterface.showHtmlInBrowser(htmlFilePath, p_browserPath);
        }
    }

    /**
     * Turns the XML report into a text report: a summary of the environment, then for each
     * target the result, description and node details of each check. The report is printed
     * and, when asked for, saved into the given directory or the default text report directory.
     *
     * @param p_context who asked for the report
     * @param p_showFailuresOnly true to leave out the checks that passed
     * @param p_saveReport true to save the report to a file
     * @param p_saveDirPath the directory to save the report in, null for the default one
     * @param p_printReport true to print the report
     * @throws ReportToolException if the report file cannot be written
     * @throws XmlFilePathException if the save directory does not exist
     * @throws XmlReportToolException if the XML report cannot be read
     */
    public void xmlToText(ReportContext p_context, boolean p_showFailuresOnly, boolean p_saveReport,
                          String p_saveDirPath, boolean p_printReport)
        throws ReportToolException, XmlFilePathException, XmlReportToolException
    {
        CVXMLReportReader reader = CVXMLReportReader.getCVXMLReportReader(m_xmlFilePath);
        BasicClusterWareDetails header = reader.getHeader();
        HashMap<String, HashMap<String, String>> targets = reader.getTargetList();

        StringBuilder report = new StringBuilder();
        if (ReportContext.BEST_PRACTICE.equals(p_context))
        {
            report.append(s_rptMsgBundle.getMessage("10001", false)).append(LSEP).append(LSEP);
        }

        report.append(s_rptMsgBundle.getMessage("10002", false)).append(LSEP);
        for (String[] row : getSummaryRows(header))
        {
            report.append("  ").append(row[0]).append(": ").append(row[1]).append(LSEP);
        }

        if (targets.isEmpty())
        {
            report.append(LSEP).append(s_rptMsgBundle.getMessage("10044", false)).append(LSEP);
        }
        for (Map.Entry<String, HashMap<String, String>> target : targets.entrySet())
        {
            List<Task> tasks = getReportTasks(reader, target.getKey(), p_showFailuresOnly);
            if (tasks.isEmpty())
            {
                continue;
            }
            String caption = getTargetCaption(target.getValue());
            report.append(LSEP).append(caption).append(LSEP);
            report.append(repeat('-', caption.length())).append(LSEP);
            for (Task task : tasks)
            {
                appendTaskText(report, task);
            }
        }

        if (p_printReport)
        {
            ReportUtil.quietblankln();
            ReportUtil.quietprintln(report.toString());
        }

        if (p_saveReport)
        {
            String fileName = ReportUtilConstants.TEXT_REPORT_FILE_PREFIX + "_"
                              + getTimeStampStr(Calendar.getInstance()) + ReportUtilConstants.TEXT_REPORT_FILE_EXTN;
            String textFilePath = getSaveFilePath(p_saveDirPath, fileName, false);
            try
            {
                Writer writer = new BufferedWriter(new FileWriter(textFilePath));
                try
                {
                    writer.write(report.toString());
                }
                finally
                {
                    writer.close();
                }
            }
            catch (IOException e)
            {
                throw new ReportToolException(s_rptMsgBundle.getMessage("10059", false,
                    new String[] { textFilePath, e.getMessage() }), e);
            }
            ReportUtil.quietblankln();
            ReportUtil.quietprintln(s_rptMsgBundle.getMessage("10028", false, new String[] { textFilePath }));
        }
    }

    /* ---------------------------------------------------------------- XML writing */

    /**
     * Adds a TARGET_DATA element for the tasks and rewrites the report file.
     */
    private void addTargetData(String p_id, Collection<Task> p_taskList, TargetType p_targetType,
                               String p_databaseName, String p_home)
        throws TransformerException, XmlReportToolException
    {
        if (m_header == null)
        {
            throw new XmlReportToolException(s_rptMsgBundle.getMessage("10068", false));
        }
        Trace.out("Adding target " + p_id + " to XML report");

        Element target = m_document.createElement("TARGET_DATA");
        target.setAttribute("ID", p_id);
        if (p_targetType != null)
        {
            target.setAttribute("TARGET_TYPE", p_targetType.name());
        }
        setAttribute(target, "DATABASENAME", p_databaseName);
        setAttribute(target, "HOME", p_home);

        if (p_taskList != null)
        {
            try
            {
                // A container's subtasks are written as tasks of the target, as the readers take them.
                for (Task task : p_taskList)
                {
                    if (task.hasSubtasks())
                    {
                        for (VerificationTask subtask : task.getSubtasks())
                        {
                            target.appendChild(createTaskElement((Task) subtask));
                        }
                    }
                    else
                    {
                        target.appendChild(createTaskElement(task));
                    }
                }
            }
            catch (SubtasksUnavailableException e)
            {
                throw new XmlReportToolException(e.getMessage(), e);
            }
        }
        m_root.appendChild(target);
        writeDocument();
    }

    /**
     * @return the TASK element of a task: its name, description, more details, summary, errors,
     *         node results, collections and subtasks
     */
    private Element createTaskElement(Task p_task) throws XmlReportToolException
    {
        Element task = m_document.createElement("TASK");
        task.setAttribute("TYPE", p_task.isBestPractice()
                          ? ReportUtilConstants.TaskType.RECCOMENDED_TASK.name()
                          : ReportUtilConstants.TaskType.MANDATORY_TASK.name());
        if (p_task.getSeverity() != null)
        {
            task.setAttribute("SEVERITY", p_task.getSeverity().name());
        }
        ResultSet resultSet = p_task.getResultSet();
        task.setAttribute("OVER_ALL_STATUS", resultSet.getOverallStatus().name());

        appendTextElement(task, "ELEMENT", p_task.getElementName());
        appendTextElement(task, "DESC", p_task.getDescription());

        List<String> references = p_task.getReferences();
        boolean hasReferences = references != null && !references.isEmpty();
        if (VerificationUtil.isStringGood(p_task.getMoreDetails()) || hasReferences)
        {
            Element moreDetails = m_document.createElement("MORE_DETAILS");
            appendTextElement(moreDetails, "TEXT", p_task.getMoreDetails());
            if (hasReferences)
            {
                for (String reference : references)
                {
                    appendTextElement(moreDetails, "REFERENCE", reference);
                }
            }
            task.appendChild(moreDetails);
        }

        appendTextElement(task, "TASK_SUMMARY", resultSet.getResultSummary());

        List<VerificationError> globalErrors = resultSet.getGlobalErrors();
        if (globalErrors != null && !globalErrors.isEmpty())
        {
            Element errorList = m_document.createElement("GLOBAL_ERROR_DESC_LIST");
            for (VerificationError error : globalErrors)
            {
                errorList.appendChild(createErrorElement(error));
            }
            task.appendChild(errorList);
        }

        Hashtable resultTable = resultSet.getResultTable();
        List<Element> nodeCollections = new ArrayList<Element>();
        if (resultTable != null && !resultTable.isEmpty())
        {
            Element nodeResults = m_document.createElement("NODE_RESULT_SET");
            for (Object key : resultTable.keySet())
            {
                String name = String.valueOf(key);
                Result result = (Result) resultTable.get(key);
                nodeResults.appendChild(createNodeResultElement(name, result));

                List<CollectionElement> elements = result.getCollectionElements();
                if (elements != null)
                {
                    for (CollectionElement element : elements)
                    {
                        nodeCollections.add(createCollectionElement(element, name));
                    }
                }
            }
            task.appendChild(nodeResults);
        }

        // Collections stay outside the node results, so the reader does not take their values
        // and errors for those of the node result.
        if (!nodeCollections.isEmpty())
        {
            Element nodeCollectionSet = m_document.createElement("NODE_COLLECTION_SET");
            for (Element element : nodeCollections)
            {
                nodeCollectionSet.appendChild(element);
            }
            task.appendChild(nodeCollectionSet);
        }

        List<CollectionElement> globalCollections = resultSet.getCollectionElements();
        if (globalCollections != null && !globalCollections.isEmpty())
        {
            Element globalCollectionSet = m_document.createElement("GLOBAL_COLLECTION_SET");
            for (CollectionElement element : globalCollections)
            {
                globalCollectionSet.appendChild(createCollectionElement(element, null));
            }
            task.appendChild(globalCollectionSet);
        }

        if (p_task.hasSubtasks())
        {
            Element subtaskList = m_document.createElement("SUBTASK_LIST");
            try
            {
                for (VerificationTask subtask : p_task.getSubtasks())
                {
                    subtaskList.appendChild(createTaskElement((Task) subtask));
                }
            }
            catch (SubtasksUnavailableException e)
            {
                throw new XmlReportToolException(e.getMessage(), e);
            }
            task.appendChild(subtaskList);
        }
        return task;
    }

    /**
     * @return the NODE_RESULT element of a result: status, values and errors
     */
    private Element createNodeResultElement(String p_name, Result p_result)
    {
        Element nodeResult = m_document.createElement("NODE_RESULT");
        nodeResult.setAttribute("NAME", p_name);
        nodeResult.setAttribute("STATUS", Result.resultStatusString(p_result.getStatus()));
        nodeResult.setAttribute("FIXUP_AVAILABLE", String.valueOf(p_result.isFixupAvailable()));
        if (p_result.getType() != null)
        {
            nodeResult.setAttribute("RESULTKEYTYPE", p_result.getType().getResultKeyStr());
        }

        if (p_result.hasResultValues())
        {
            try
            {
                appendTextElement(nodeResult, "EXPECTED_VALUE", p_result.getExpectedValue());
                appendTextElement(nodeResult, "ACTUAL_VALUE", p_result.getActualValue());
            }
            catch (ResultValuesUnavailableException e)
            {
                Trace.out("Values of result for " + p_name + " are not available: " + e.getMessage());
            }
        }

        List<VerificationError> errors = p_result.getErrors();
        if (errors != null)
        {
            for (VerificationError error : errors)
            {
                nodeResult.appendChild(createErrorElement(error));
            }
        }
        return nodeResult;
    }

    /**
     * @return the COLLECTION_ELEMENT element of a collection element and its children; the node
     *         given is used when the element does not name its own
     */
    private Element createCollectionElement(CollectionElement p_element, String p_node)
    {
        Element element = m_document.createElement("COLLECTION_ELEMENT");
        setAttribute(element, "NAME", p_element.getName());
        String node = VerificationUtil.isStringGood(p_element.getNode()) ? p_element.getNode() : p_node;
        setAttribute(element, "NODE", node);
        setAttribute(element, "DESCRIPTION", p_element.getDescription());
        element.setAttribute("STATUS", p_element.getStatusString());

        if (p_element.getExpectedValue() != null)
        {
            appendTextElement(element, "EXPECTED_VALUE", String.valueOf(p_element.getExpectedValue()));
        }
        if (p_element.getValue() != null)
        {
            appendTextElement(element, "ACTUAL_VALUE", String.valueOf(p_element.getValue()));
        }
        for (VerificationError error : p_element.getErrorDescriptionList())
        {
            element.appendChild(createErrorElement(error));
        }
        for (CollectionElement child : p_element.getChildrens())
        {
            element.appendChild(createCollectionElement(child, node));
        }
        return element;
    }

    /**
     * @return the ERROR_DESC element of an error: message, cause and action
     */
    private Element createErrorElement(VerificationError p_error)
    {
        Element error = m_document.createElement("ERROR_DESC");
        appendTextElement(error, "MSG_TXT", p_error.getErrorMessage());
        appendTextElement(error, "CAUSE", p_error.getCause());
        appendTextElement(error, "ACTION", p_error.getAction());
        return error;
    }

    /**
     * Appends an element holding the text as CDATA; nothing is appended for a null text.
     */
    private void appendTextElement(Element p_parent, String p_name, String p_text)
    {
        if (p_text == null)
        {
            return;
        }
        Element element = m_document.createElement(p_name);
        element.appendChild(m_document.createCDATASection(p_text));
        p_parent.appendChild(element);
    }

    /**
     * Sets an attribute unless the value is null.
     */
    private static void setAttribute(Element p_element, String p_name, String p_value)
    {
        if (p_value != null)
        {
            p_element.setAttribute(p_name, p_value);
        }
    }

    /**
     * Writes the document to the report file.
     */
    private void writeDocument() throws TransformerException
    {
        // No indenting: whitespace around the CDATA texts would reach the reader as text.
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.setOutputProperty(OutputKeys.INDENT, "no");
        transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        transformer.transform(new DOMSource(m_document), new StreamResult(new File(m_xmlFilePath)));
    }

    /* ---------------------------------------------------------------- report building */

    /**
     * @return the path of a report file to save: in the given directory, which must exist, or
     *         in the default HTML or text report directory, where older reports are purged
     */
    private String getSaveFilePath(String p_saveDirPath, String p_fileName, boolean p_html)
        throws XmlFilePathException, XmlReportToolException
    {
        if (VerificationUtil.isStringGood(p_saveDirPath))
        {
            File dir = new File(p_saveDirPath.trim());
            if (!dir.isDirectory())
            {
                throw new XmlFilePathException(s_rptMsgBundle.getMessage("10058", false));
            }
            return new File(dir, p_fileName).getAbsolutePath();
        }

        String path = null;
        try
        {
            path = p_html ? ReportUtilConstants.createCvuHtmlReportFileAtDefaultPath(p_fileName)
                          : ReportUtilConstants.createCvuTextReportFileAtDefaultPath(p_fileName);
        }
        catch (ClusterException e)
        {
            throw new XmlReportToolException(e.getMessage(), e);
        }
        if (!VerificationUtil.isStringGood(path))
        {
            throw new XmlFilePathException(s_rptMsgBundle.getMessage("10058", false));
        }
        if (p_html)
        {
            new ReportPurgeTool(new File(path).getParent(), ReportUtilConstants.HTML_REPORT_FILE_PREFIX,
                                ReportUtilConstants.HTML_REPORT_FILE_EXTN)
                .purgeOlderFiles(ReportUtilConstants.MAX_ALLOWED_HTML_REPORTS - 1);
        }
        else
        {
            new ReportPurgeTool(new File(path).getParent(), ReportUtilConstants.TEXT_REPORT_FILE_PREFIX,
                                ReportUtilConstants.TEXT_REPORT_FILE_EXTN)
                .purgeOlderFiles(ReportUtilConstants.MAX_ALLOWED_TEXT_REPORTS - 1);
        }
        return path;
    }

    /**
     * @return the name/value rows of the environment summary
     */
    private List<String[]> getSummaryRows(BasicClusterWareDetails p_header)
    {
        List<String[]> rows = new ArrayList<String[]>();
        rows.add(new String[] { s_rptMsgBundle.getMessage("10005", false), valueOf(p_header.getClusterName()) });
        rows.add(new String[] { s_rptMsgBundle.getMessage("10049", false), valueOf(p_header.getClusterwareVersion()) });
        rows.add(new String[] { s_rptMsgBundle.getMessage("10037", false), valueOf(p_header.getCrsHome()) });
        rows.add(new String[] { s_rptMsgBundle.getMessage("10038", false), valueOf(p_header.getCrsUserName()) });
        rows.add(new String[] { s_rptMsgBundle.getMessage("10050", false), valueOf(p_header.getOsPlatform()) });
        Calendar timeStamp = p_header.getTimeStamp();
        if (timeStamp != null)
        {
            rows.add(new String[] { s_rptMsgBundle.getMessage("10010", false),
                                    new SimpleDateFormat("MM/dd/yyyy").format(timeStamp.getTime()) });
            rows.add(new String[] { s_rptMsgBundle.getMessage("10011", false),
                                    new SimpleDateFormat("HH:mm:ss").format(timeStamp.getTime()) });
        }
        for (DatabaseDetails database : p_header.getDatabases())
        {
            rows.add(new String[] { s_rptMsgBundle.getMessage("10006", false), valueOf(database.getDatabaseName()) });
            rows.add(new String[] { s_rptMsgBundle.getMessage("10008", false), valueOf(database.getDatabaseVersion()) });
            rows.add(new String[] { s_rptMsgBundle.getMessage("10009", false), valueOf(database.getDatabaseHome()) });
        }
        return rows;
    }

    /**
     * @return the value, or "not available" for null
     */
    private static String valueOf(String p_value)
    {
        return (p_value == null) ? s_rptMsgBundle.getMessage("10027", false) : p_value;
    }

    /**
     * @return the tasks of a target to report: all of them, or only those that did not pass
     */
    private List<Task> getReportTasks(CVXMLReportReader p_reader, String p_targetKey,
                                      boolean p_showFailuresOnly) throws XmlReportToolException
    {
        List<Task> tasks = new ArrayList<Task>();
        for (Task task : p_reader.getTaskList(p_targetKey))
        {
            if (!p_showFailuresOnly || task.getResultSetReference().getStatus() != ResultSet.SUCCESSFUL)
            {
                tasks.add(task);
            }
        }
        return tasks;
    }

    /**
     * @return the caption of a target, from its verification type and database
     */
    private String getTargetCaption(HashMap<String, String> p_attributes)
    {
        String id = p_attributes.get("ID");
        String database = p_attributes.get("DATABASENAME");
        if (id == null)
        {
            return "";
        }
        id = id.trim();
        if (id.equalsIgnoreCase(VerificationType.PREREQ_CRS_INST.getID())
            || id.equalsIgnoreCase(VerificationType.PREREQ_APPLICATION_CLUSTER_INST.getID()))
        {
            return s_rptMsgBundle.getMessage("10012", false);
        }
        if (id.equalsIgnoreCase(VerificationType.BESTPRACTICE_PRE_CRS_INST.getID()))
        {
            return s_rptMsgBundle.getMessage("10013", false);
        }
        if (id.equalsIgnoreCase(VerificationType.POSTREQ_CRS_INST.getID())
            || id.equalsIgnoreCase(VerificationType.POSTREQ_SI_HA_CONFIG.getID())
            || id.equalsIgnoreCase(VerificationType.POSTREQ_APPLICATION_CLUSTER_INST.getID()))
        {
            return s_rptMsgBundle.getMessage("10014", false);
        }
        if (id.equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_CRS_INST.getID())
            || id.equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_SI_HA_CONFIG.getID()))
        {
            return s_rptMsgBundle.getMessage("10015", false);
        }
        if (id.equalsIgnoreCase(VerificationType.POSTREQ_DB_CONFIG.getID()))
        {
            return s_rptMsgBundle.getMessage("10016", false, new String[] { valueOf(database) });
        }
        if (id.equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG.getID()))
        {
            return s_rptMsgBundle.getMessage("10017", false, new String[] { valueOf(database) });
        }
        if (id.equalsIgnoreCase(VerificationType.COMPONENT_ASM_INTEGRITY.getID()))
        {
            return s_prvgMsgBundle.getMessage("11660", false);
        }
        if (id.equalsIgnoreCase(VerificationType.BESTPRACTICE_ASM.getID()))
        {
            return s_prvgMsgBundle.getMessage("11661", false);
        }
        return id;
    }

    /**
     * @return the result of a task in words: met or not met for a recommendation, passed,
     *         failed, warning or error for a requirement
     */
    private String getTaskStatusText(Task p_task)
    {
        int status = p_task.getResultSetReference().getStatus();
        if (p_task.isBestPractice())
        {
            if (status == ResultSet.SUCCESSFUL)
            {
                return s_rptMsgBundle.getMessage("10034", false);
            }
            if (status == ResultSet.VERIFICATION_FAILED || status == ResultSet.WARNING)
            {
                return s_rptMsgBundle.getMessage("10035", false);
            }
        }
        switch (status)
        {
        case ResultSet.SUCCESSFUL:
            return s_rptMsgBundle.getMessage("10030", false);
        case ResultSet.OPERATION_FAILED:
            return s_rptMsgBundle.getMessage("10033", false);
        case ResultSet.VERIFICATION_FAILED:
            return s_rptMsgBundle.getMessage("10031", false);
        case ResultSet.WARNING:
            return s_rptMsgBundle.getMessage("10032", false);
        default:
            return s_rptMsgBundle.getMessage("10057", false);
        }
    }

    /**
     * @return the color that shows a task status
     */
    private static Colors getStatusColor(int p_status)
    {
        switch (p_status)
        {
        case ResultSet.SUCCESSFUL:
            return Colors.Green;
        case ResultSet.WARNING:
            return Colors.Darkorange;
        case ResultSet.OPERATION_FAILED:
        case ResultSet.VERIFICATION_FAILED:
            return Colors.Red;
        default:
            return Colors.OrangeRed;
        }
    }

    /**
     * @return the color that shows a node result status
     */
    private static Colors getResultColor(int p_status)
    {
        switch (p_status)
        {
        case Result.OPERATION_SUCCESSFUL:
            return Colors.Green;
        case Result.VERIFICATION_WARNING:
            return Colors.Darkorange;
        case Result.OPERATION_FAILED:
        case Result.VERIFICATION_FAILED:
            return Colors.Red;
        default:
            return Colors.OrangeRed;
        }
    }

    /**
     * Adds the environment summary table to an HTML page.
     */
    private void addHtmlSummary(HtmlPage p_page, BasicClusterWareDetails p_header)
        throws HtmlReportToolException
    {
        Text caption = new Text(s_rptMsgBundle.getMessage("10002", false));
        caption.setBold(true);
        caption.setFontSize(4);
        Table table = createTable(caption, 60);
        table.setHeaders(new TableCell[] {
            createHeaderCell(s_rptMsgBundle.getMessage("10003", false), 30),
            createHeaderCell(s_rptMsgBundle.getMessage("10004", false), 70) });
        p_page.addTableHeaderToHtmlBody(table, HtmlConstants.HorizontalAlignment.center);
        for (String[] row : getSummaryRows(p_header))
        {
            p_page.addTableRowToHtmlBody(new TableCell[] {
                new TableCell(new Text(escape(row[0])), Colors.LightGrey, HtmlConstants.VeriticalAlignment.top, null),
                new TableCell(new Text(escape(row[1])), Colors.LightGrey, HtmlConstants.VeriticalAlignment.top, null) });
        }
        p_page.addTableClose();
    }

    /**
     * Adds the list of targets and a table for each target to an HTML page.
     */
    private void addHtmlTargets(HtmlPage p_page, CVXMLReportReader p_reader,
                                HashMap<String, HashMap<String, String>> p_targets,
                                boolean p_showFailuresOnly)
        throws HtmlReportToolException, XmlReportToolException
    {
        List<String> captions = new ArrayList<String>();
        List<List<Task>> taskLists = new ArrayList<List<Task>>();
        for (Map.Entry<String, HashMap<String, String>> target : p_targets.entrySet())
        {
            List<Task> tasks = getReportTasks(p_reader, target.getKey(), p_showFailuresOnly);
            if (!tasks.isEmpty())
            {
                captions.add(getTargetCaption(target.getValue()));
                taskLists.add(tasks);
            }
        }

        p_page.addParagraphToHtmlBody(new Text(s_rptMsgBundle.getMessage("10029", false)), null);
        for (int i = 0; i < captions.size(); i++)
        {
            p_page.addParagraphToHtmlBody(new Text("<a href=\"#cvutarget" + i + "\">"
                                                   + escape(captions.get(i)) + "</a>"), null);
        }

        for (int i = 0; i < captions.size(); i++)
        {
            Text caption = new Text("<a name=\"cvutarget" + i + "\"></a>" + escape(captions.get(i)));
            caption.setBold(true);
            caption.setFontSize(4);
            caption.setTextColor(Colors.DarkGreen);
            Table table = createTable(caption, 98);
            table.setHeaders(new TableCell[] {
                createHeaderCell(s_rptMsgBundle.getMessage("10019", false), 20),
                createHeaderCell(s_rptMsgBundle.getMessage("10020", false), 10),
                createHeaderCell(s_rptMsgBundle.getMessage("10021", false), 35),
                createHeaderCell(s_rptMsgBundle.getMessage("10023", false), 35) });
            p_page.addTableHeaderToHtmlBody(table, HtmlConstants.HorizontalAlignment.center);

            for (Task task : taskLists.get(i))
            {
                p_page.addTableRowToHtmlBody(createTaskRow(task, p_page.getBackgroundColor()));
            }
            p_page.addTableClose();
            p_page.addParagraphToHtmlBody(new Text("<a href=\"#" + TOP_ANCHOR + "\">"
                                                   + s_rptMsgBundle.getMessage("10055", false) + "</a>"),
                                          HtmlConstants.HorizontalAlignment.left);
        }
    }

    /**
     * @return the cells of a task's row: check (with its more details), result, description and
     *         node details (with their errors)
     */
    private TableCell[] createTaskRow(Task p_task, Colors p_popupColor) throws HtmlReportToolException
    {
        String name = p_task.getElementName();
        Text checkText = new Text(escape(name == null ? "" : name));
        List<String> references = p_task.getReferences();
        boolean hasReferences = references != null && !references.isEmpty();
        if (VerificationUtil.isStringGood(p_task.getMoreDetails()) || hasReferences)
        {
            HtmlPopupPage popup = new HtmlPopupPage("", null, p_popupColor, false, true);
            popup.addHeadingToHtmlBody(new Text(escape(s_rptMsgBundle.getMessage("10040", false,
                new String[] { name == null ? "" : name }))), 4, null);
            if (VerificationUtil.isStringGood(p_task.getMoreDetails()))
            {
                popup.addParagraphToHtmlBody(new Text(escape(p_task.getMoreDetails())), null);
            }
            if (hasReferences)
            {
                popup.addHeadingToHtmlBody(new Text(s_rptMsgBundle.getMessage("10048", false)), 5, null);
                for (String reference : references)
                {
                    popup.addParagraphToHtmlBody(new Text(escape(reference)), null);
                }
            }
            checkText.setInlinePopUpWindowsLink("#DESC", popup);
        }

        int status = p_task.getResultSetReference().getStatus();
        Text statusText = new Text(escape(getTaskStatusText(p_task)));
        statusText.setBold(true);
        statusText.setTextColor(getStatusColor(status));

        String description = p_task.getDescription();
        Text descText = new Text(escape(description == null ? "" : description));

        StringBuilder details = new StringBuilder();
        ResultSet resultSet = p_task.getResultSetReference();
        List<VerificationError> globalErrors = resultSet.getGlobalErrors();
        if (globalErrors != null && !globalErrors.isEmpty())
        {
            Text errorsText = new Text(escape(s_rptMsgBundle.getMessage("10064", false)));
            errorsText.setTextColor(Colors.Red);
            errorsText.setInlinePopUpWindowsLink("#DESC",
                createErrorPopup(s_rptMsgBundle.getMessage("10064", false), globalErrors, p_popupColor));
            details.append(errorsText.toHtmlString()).append("<br>");
        }

        Hashtable resultTable = resultSet.getResultTable();
        if (resultTable != null)
        {
            for (Object key : resultTable.keySet())
            {
                Result result = (Result) resultTable.get(key);
                String node = String.valueOf(key);
                StringBuilder line = new StringBuilder(escape(node)).append(": ");
                Text resultText = new Text(escape(Result.resultStatusString(result.getStatus())
                                                  .replaceAll("_", " ").toLowerCase()));
                resultText.setTextColor(getResultColor(result.getStatus()));
                List<VerificationError> errors = result.getErrors();
                if (errors != null && !errors.isEmpty())
                {
                    resultText.setInlinePopUpWindowsLink("#DESC", createErrorPopup(
                        s_rptMsgBundle.getMessage("10039", false, new String[] { node }), errors, p_popupColor));
                }
                line.append(resultText.toHtmlString());
                appendValues(line, result, "; ", true);
                details.append(line).append("<br>");
            }
        }
        if (details.length() == 0)
        {
            details.append(escape(s_rptMsgBundle.getMessage("10054", false)));
        }

        return new TableCell[] {
            new TableCell(checkText, Colors.LightGrey, HtmlConstants.VeriticalAlignment.top, null),
            new TableCell(statusText, Colors.LightGrey, HtmlConstants.VeriticalAlignment.top,
                          HtmlConstants.HorizontalAlignment.center),
            new TableCell(descText, Colors.LightGrey, HtmlConstants.VeriticalAlignment.top, null),
            new TableCell(new Text(details.toString()), Colors.LightGrey,
                          HtmlConstants.VeriticalAlignment.top, null) };
    }

    /**
     * @return a popup listing errors with their causes and actions
     */
    private HtmlPopupPage createErrorPopup(String p_heading, List<VerificationError> p_errors,
                                           Colors p_color) throws HtmlReportToolException
    {
        HtmlPopupPage popup = new HtmlPopupPage("", null, p_color, false, true);
        popup.addHeadingToHtmlBody(new Text(escape(p_heading)), 4, null);
        for (VerificationError error : p_errors)
        {
            popup.addParagraphToHtmlBody(new Text(errorToHtml(error)), null);
        }
        return popup;
    }

    /**
     * @return an error with its cause and action as HTML lines
     */
    private static String errorToHtml(VerificationError p_error)
    {
        StringBuilder html = new StringBuilder();
        html.append("<b>").append(escape(s_rptMsgBundle.getMessage("10065", false))).append(":</b> ")
            .append(escape(p_error.getErrorMessage() == null ? "" : p_error.getErrorMessage()));
        if (VerificationUtil.isStringGood(p_error.getCause()))
        {
            html.append("<br><b>").append(escape(s_rptMsgBundle.getMessage("10066", false))).append(":</b> ")
                .append(escape(p_error.getCause()));
        }
        if (VerificationUtil.isStringGood(p_error.getAction()))
        {
            html.append("<br><b>").append(escape(s_rptMsgBundle.getMessage("10067", false))).append(":</b> ")
                .append(escape(p_error.getAction()));
        }
        return html.toString();
    }

    /**
     * Appends the expected and actual values of a result, when it has them.
     */
    private static void appendValues(StringBuilder p_out, Result p_result, String p_separator, boolean p_html)
    {
        if (!p_result.hasResultValues())
        {
            return;
        }
        try
        {
            String expected = p_result.getExpectedValue();
            String actual = p_result.getActualValue();
            if (expected != null)
            {
                String text = s_rptMsgBundle.getMessage("10024", false) + ": " + expected;
                p_out.append(p_separator).append(p_html ? escape(text) : text);
            }
            if (actual != null)
            {
                String text = s_rptMsgBundle.getMessage("10025", false) + ": " + actual;
                p_out.append(p_separator).append(p_html ? escape(text) : text);
            }
        }
        catch (ResultValuesUnavailableException e)
        {
            Trace.out("Result values are not available: " + e.getMessage());
        }
    }

    /**
     * Appends a task of the text report: name, result, description, node results and errors.
     */
    private void appendTaskText(StringBuilder p_out, Task p_task)
    {
        String indent = "  ";
        p_out.append(LSEP);
        p_out.append(indent).append(s_rptMsgBundle.getMessage("10019", false)).append(": ")
             .append(valueOf(p_task.getElementName())).append(LSEP);
        p_out.append(indent).append(s_rptMsgBundle.getMessage("10020", false)).append(": ")
             .append(getTaskStatusText(p_task)).append(LSEP);
        if (VerificationUtil.isStringGood(p_task.getDescription()))
        {
            p_out.append(indent).append(s_rptMsgBundle.getMessage("10021", false)).append(": ")
                 .append(p_task.getDescription()).append(LSEP);
        }

        ResultSet resultSet = p_task.getResultSetReference();
        List<VerificationError> globalErrors = resultSet.getGlobalErrors();
        if (globalErrors != null && !globalErrors.isEmpty())
        {
            p_out.append(indent).append(s_rptMsgBundle.getMessage("10064", false)).append(":").append(LSEP);
            for (VerificationError error : globalErrors)
            {
                appendErrorText(p_out, error, indent + indent);
            }
        }

        Hashtable resultTable = resultSet.getResultTable();
        if (resultTable != null)
        {
            for (Object key : resultTable.keySet())
            {
                Result result = (Result) resultTable.get(key);
                StringBuilder line = new StringBuilder(indent).append(indent)
                    .append(s_rptMsgBundle.getMessage("10052", false)).append(" ").append(key)
                    .append(": ").append(Result.resultStatusString(result.getStatus()));
                appendValues(line, result, "; ", false);
                p_out.append(line).append(LSEP);
                List<VerificationError> errors = result.getErrors();
                if (errors != null)
                {
                    for (VerificationError error : errors)
                    {
                        appendErrorText(p_out, error, indent + indent + indent);
                    }
                }
            }
        }
    }

    /**
     * Appends an error with its cause and action to the text report.
     */
    private static void appendErrorText(StringBuilder p_out, VerificationError p_error, String p_indent)
    {
        p_out.append(p_indent).append(s_rptMsgBundle.getMessage("10065", false)).append(": ")
             .append(p_error.getErrorMessage()).append(LSEP);
        if (VerificationUtil.isStringGood(p_error.getCause()))
        {
            p_out.append(p_indent).append(s_rptMsgBundle.getMessage("10066", false)).append(": ")
                 .append(p_error.getCause()).append(LSEP);
        }
        if (VerificationUtil.isStringGood(p_error.getAction()))
        {
            p_out.append(p_indent).append(s_rptMsgBundle.getMessage("10067", false)).append(": ")
                 .append(p_error.getAction()).append(LSEP);
        }
    }

    /**
     * @return a report table with the common look
     */
    private static Table createTable(Text p_caption, int p_width)
    {
        Table table = new Table(0);
        table.setBackGroundColor(Colors.Black);
        table.setBorderColor(Colors.DarkGoldenRod);
        table.setTableBorderWidth(1);
        table.setCaption(p_caption);
        table.setWidth(p_width);
        return table;
    }

    /**
     * @return a bold header cell
     */
    private static TableCell createHeaderCell(String p_text, int p_width)
    {
        Text text = new Text(escape(p_text));
        text.setBold(true);
        TableCell cell = new TableCell(text, Colors.LightSteelBlue, null, HtmlConstants.HorizontalAlignment.center);
        cell.setWidth(p_width);
        return cell;
    }

    /**
     * @return the text with the characters that are markup in HTML replaced by entities
     */
    private static String escape(String p_text)
    {
        if (p_text == null)
        {
            return "";
        }
        StringBuilder out = new StringBuilder(p_text.length());
        for (int i = 0; i < p_text.length(); i++)
        {
            char c = p_text.charAt(i);
            switch (c)
            {
            case '&':
                out.append("&amp;");
                break;
            case '<':
                out.append("&lt;");
                break;
            case '>':
                out.append("&gt;");
                break;
            case '"':
                out.append("&quot;");
                break;
            default:
                out.append(c);
            }
        }
        return out.toString();
    }

    /**
     * @return the character repeated the given number of times
     */
    private static String repeat(char p_char, int p_count)
    {
        StringBuilder out = new StringBuilder(p_count);
        for (int i = 0; i < p_count; i++)
        {
            out.append(p_char);
        }
        return out.toString();
    }

    /**
     * @return the time as used in report file names, e.g. 03152024101500
     */
    private static String getTimeStampStr(Calendar p_calendar)
    {
        return new SimpleDateFormat("MMddyyyyHHmmss").format(p_calendar.getTime());
    }
}
