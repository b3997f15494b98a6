/*
 * Renders a side-by-side HTML comparison of two baseline XML reports, where the first given path
 * is compared against the second as the reference. The constructor opens both readers and builds
 * two name-transformation maps, so that cluster, node, home and database names from one report can
 * be rewritten into the other's spelling. xmlToHtml walks the merged targets of both reports and,
 * for each target, writes one or two frame pages through createHtmlPageForTarget. That method
 * loads both reports' collections, sorts each collection into error mismatch, warning within the
 * numeric delta, or match, and writes table rows in that order. Pages that get no rows are
 * deleted, the rest are linked from a frame container page, and the names of error collections
 * pile up in a list returned by getMismatchesFound.
 */
package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportToolException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants.BasicClusterWareDetails;
import oracle.ops.verification.framework.report.ReportUtilConstants.DatabaseDetails;
import oracle.ops.verification.framework.report.ReportUtilConstants.ReportContext;
import oracle.ops.verification.framework.report.ReportUtilConstants.TargetType;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserException;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserInterface;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.Colors;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.HorizontalAlignment;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants.VeriticalAlignment;
import oracle.ops.verification.framework.report.htmlreport.HtmlFrameContainerPage;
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

public class BaselineReferenceComparisonReportGenerator extends BaselineReportGenerator
{
    /**
     * Holds the section type and caption chosen for one target page; all three values are set only
     * by the constructor and read back through the getters.
     */
    @SuppressWarnings("nls")
    private class TargetDetails
    {
        /**
         * 
         * Constructor
         * 
         * @param type
         * @param targetText
         * @param collectionOnly
         */
        private TargetDetails(TargetType type, String targetText, boolean collectionOnly)
        {
            this.m_type = type;
            this.m_targetText = targetText;
            this.m_collectionOnly = collectionOnly;
        }

        /**
         * @return the type
         */
        TargetType getTargetType()
        {
            return m_type;
        }

        /**
         * @return the targetText
         */
        String getTargetText()
        {
            return m_targetText;
        }

        /**
         * @return the collectionOnly
         */
        boolean isCollectionOnly()
        {
            return m_collectionOnly;
        }

        /**
         * Picks the header layout in createTableColumnHeader, for example whether an id column or
         * a file attribute column is shown.
         */
        private TargetType m_type;

        /**
         * Caption text; xmlToHtml also uses it as the table-of-contents label, mapped to the frame
         * page path.
         */
        private String m_targetText;

        /**
         * Third constructor argument. In getTargetDetails it is false for the verification-type
         * targets, the CRS and database software targets, the database init parameter target and
         * the ASM best-practice target, and true for every other target.
         */
        private boolean m_collectionOnly;
    }

    /**
     * Both readers in insertion order, compared report first and reference second; this order
     * drives the target merge in xmlToHtml and the left-to-right order of the two column groups
     * built in createTableColumnHeader.
     */
    private Set<CVXMLReportReader> m_reportList = new LinkedHashSet<CVXMLReportReader>();

    /**
     * Reader for the first path of the constructor argument; its values fill the left-hand value
     * columns, and its collections are the ones classified and listed as mismatches.
     */
    CVXMLReportReader m_baselineReader = null;

    /**
     * Reader for the second path; for each collection only the element of its first node entry is
     * used, and that single element is what every compared node is checked against.
     */
    CVXMLReportReader m_referenceBaselineReader = null;

    /**
     * Instance-level bundle for the report texts looked up by numeric ID, such as the column
     * labels and the output-file message.
     */
    private MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");

    /**
     * Shared bundle for the target captions, the first-column labels and the status messages
     * printed when no page or a mismatch is found.
     */
    protected static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /**
     * Names of collections classified as error mismatches. getSortedCollectionNames appends to it
     * each time a target page is built, and it is never cleared, so a name can appear once per
     * page in which it mismatches.
     */
    private List<String> m_mismatches = new ArrayList<String>();

    /**
     * Allowed difference, in percent of the reference value, for a differing value to count as a
     * warning instead of an error; differences up to and including this value are warnings. It
     * defaults to 10 and can be replaced in the constructor.
     */
    private int m_delta = 10;

    /**
     * Maps names from the compared report (cluster name, CRS home, oracle base, nodes, database
     * names and homes) to the reference report's names; used as a fallback when a target key,
     * collection name or attribute name is not found in the reference as written.
     */
    private HashMap<String, String> m_refTransformationMap;

    /**
     * The opposite direction: maps reference names to the compared report's names, used when a
     * target key or collection name must be found in the compared report.
     */
    private HashMap<String, String> m_srcTransformationMap;

    /**
     * Constructor
     * 
     * @param String xmlFileString
     * @throws XmlReportToolException
     */
    @SuppressWarnings("nls")
    public BaselineReferenceComparisonReportGenerator(String xmlFileString) throws XmlReportToolException
    {
        // The superclass receives the whole comma-joined string unchanged; the two paths are split
        // out again below.
        super(xmlFileString);

        // Read the default delta value
        String deltaString = VDMUtil.getDefaultBaselineDelta();

        // When isStringGood rejects the configured default, the delta stays 10; a configured value
        // that is not an integer makes Integer.parseInt throw NumberFormatException out of the
        // constructor.
        if (VerificationUtil.isStringGood(deltaString))
        {
            this.m_delta = Integer.parseInt(deltaString);
        }

        // Only two xmls are allowed, baseline as well as reference
        Trace.out("xmlFileString: " + xmlFileString);
        // The split is on every comma, so neither path may contain one; an argument such as
        // "a.xml,b.xml,c.xml" yields three parts and is rejected below, as is a single path.
        String[] xmlFilePathArray = xmlFileString.split(",");

        if (xmlFilePathArray.length != 2)
        {
            throw new XmlReportToolException(s_prvgMsgBundle.getMessage("11671", true));
        }

        // Index 0 is the compared report and index 1 the reference; swapping the two paths swaps
        // which report's collections end up in getMismatchesFound.
        m_baselineReader = CVXMLReportReader.getCVXMLReportReader(xmlFilePathArray[0]);
        m_referenceBaselineReader = CVXMLReportReader.getCVXMLReportReader(xmlFilePathArray[1]);

        // Both directions are built once here because every lookup fallback later depends on them;
        // note the reversed argument order in the second call, which turns reference names into
        // compared-report names.
        m_refTransformationMap = this.getTransformationMap(m_baselineReader, m_referenceBaselineReader);
        m_srcTransformationMap = this.getTransformationMap(m_referenceBaselineReader, m_baselineReader);

        m_reportList.add(m_baselineReader);
        m_reportList.add(m_referenceBaselineReader);
    }

    /**
     * Write the XML content into a HTML file
     * 
     * @param title
     * @param showFailuresOnly
     * @param context
     * @param showInBrowser
     * @param browserPath
     * @param saveFile
     * @param saveDirPath
     * @throws ReportToolException
     * @throws XmlFilePathException
     * @throws HtmlBrowserException
     * @throws XmlReportToolException
     */
    @Override
    @SuppressWarnings({ "nls" })
    public boolean xmlToHtml(String title, boolean showFailuresOnly, ReportContext context, boolean showInBrowser, String browserPath,
                             boolean saveFile, String saveDirPath) throws ReportToolException, XmlFilePathException, HtmlBrowserException,
        XmlReportToolException
    {

        // Passes a null author; the next overload then supplies the default background color.
        return (xmlToHtml(title, null, showFailuresOnly, context, showInBrowser, browserPath, saveFile, saveDirPath));
    }

    /**
     * Write the XML content into a HTML file with the specified author
     * 
     * @param title
     * @param author
     * @param showFailuresOnly
     * @param context
     * @param showInBrowser
     * @param browserPath
     * @param saveFile
     * @param saveDirPath
     * @throws ReportToolException
     * @throws XmlFilePathException
     * @throws HtmlBrowserException
     * @throws XmlReportToolException
     */
    @Override
    @SuppressWarnings({ "nls" })
    public boolean xmlToHtml(String title, String author, boolean showFailuresOnly, ReportContext context, boolean showInBrowser,
                             String browserPath, boolean saveFile, String saveDirPath) throws ReportToolException, XmlFilePathException,
        HtmlBrowserException, XmlReportToolException
    {
        // Cornsilk is the background of the frame container page only; each target frame page uses
        // Gainsboro, set in createHtmlPageForTarget.
        return xmlToHtml(title, author, showFailuresOnly, HtmlConstants.Colors.Cornsilk, context, showInBrowser, browserPath, saveFile,
                         saveDirPath);
    }

    /**
     * Write the XML content into a HTML file with the specified author and backgroundColor is
     * used for htmlpage
     * 
     * @param title
     * @param author
     * @param showFailuresOnly
     * @param backGroundColor
     * @param context
     * @param showInBrowser
     * @param browserPath
     * @param saveFile
     * @param saveDirPath
     * @throws ReportToolException
     * @throws XmlFilePathException
     * @throws HtmlBrowserException
     * @throws XmlReportToolException
     */
    @SuppressWarnings({ "rawtypes", "nls" })
    @Override
    public boolean xmlToHtml(String title, String author, boolean showFailuresOnly, Colors backGroundColor, ReportContext context,
                             boolean showInBrowser, String browserPath, boolean saveFile, String saveDirPath) throws ReportToolException,
        XmlFilePathException, HtmlBrowserException, XmlReportToolException
    {

        // Writes one frame page per target and collection mode, then a container page that links
        // them. It returns true even when no page was written; that case is reported only by a
        // console message. cnt numbers the frame files and starts at -1, so the first
        // pre-increment gives suffix 0.
        HtmlPage targetPage = null;
        Text targetHead;
        int cnt = -1;
        TargetDetails targetDetails = null;
        HashMap<String, String> attributes;
        boolean atleastOneTableAdded = false;

        // Targets from both reports are merged by key. LinkedHashMap keeps each key at the
        // position of its first insertion, so the compared report's targets come first, while for
        // a key present in both reports the reference's attribute map replaces the compared
        // report's. Example: targets A,B against B,C give the order A,B,C, with B's attributes
        // from the reference.
        HashMap<String, HashMap<String, String>> targetHM = new LinkedHashMap<String, HashMap<String, String>>();
        for (Iterator<CVXMLReportReader> readerIter = m_reportList.iterator(); readerIter.hasNext();)
        {
            CVXMLReportReader reader = readerIter.next();
            targetHM.putAll(reader.getTargetList());
        }

        // The base path without extension is shared by the container page and by every frame page,
        // which append _0, _1 and so on.
        String htmlFilePathWithoutExt = getHTMLFilePath(saveDirPath);
        String htmlFilePath = htmlFilePathWithoutExt + ".html";

        // Each entry is a one-pair map from caption to frame file path, kept in page order for the
        // container page's frame list.
        List<HashMap<String, String>> tocListTextList = new ArrayList<HashMap<String, String>>();

        for (Iterator targetKeyerator = targetHM.keySet().iterator(); targetKeyerator.hasNext();)
        {
            String targetKey = (String) targetKeyerator.next();
            attributes = targetHM.get(targetKey);
            String targetStr = (String) attributes.get("ID");

            // Targets without an ID are skipped entirely; every helper below calls trim on the ID,
            // so this check must run before any of them.
            if(!VerificationUtil.isStringGood(targetStr))
            {
                Trace.out("skipping without adding any target because target type null");
                continue;
            }
            
            // A target can produce two pages. OCR targets pass both this test and
            // hasNodeCollection, so they get a cluster-wide page and then a node-wise page; the
            // two model targets get only the cluster-wide page, and every other target only the
            // node-wise one.
            if (hasClusterwideCollection(attributes))
            {
                // Passing true changes the caption only for OCR; a null result means the ID has no
                // known caption, and no file is created for it.
                targetDetails = getTargetDetails(attributes, true);
                if (targetDetails != null)
                {
                    targetHead = new Text("");
                    targetHead.setTextData(targetDetails.getTargetText());

                    // cnt is incremented before it is known whether the page gets rows, so a
                    // deleted page leaves a gap in the suffixes. Example: the first target writes
                    // _0 and page reference TARGET1, the second gets _1 but is empty and deleted,
                    // and the third writes _2.
                    String htmlFramePath = htmlFilePathWithoutExt + "_" + ++cnt +
                        ".html";

                    targetPage = createHtmlPageForTarget("TARGET" + Integer.toString(cnt + 1), targetHead.getTextData(), targetKey,
                                                         targetDetails.getTargetType(), showFailuresOnly, author, backGroundColor, true,
                                                         htmlFramePath);

                    // createHtmlPageForTarget deletes the file and returns null when no row was
                    // written, so only pages that are kept get a table-of-contents entry.
                    if (targetPage != null)
                    {
                        atleastOneTableAdded = true;

                        HashMap<String, String> entry = new HashMap<String, String>();
                        tocListTextList.add(entry);
                        entry.put(targetDetails.getTargetText(), htmlFramePath);
                    }
                    else
                    {
                        Trace.out("Target " + targetKey + " attributes=" + attributes + " didnt produce any page");
                    }
                }
            }

            if (hasNodeCollection(attributes))
            {
                // Passing false here gives an OCR target its node-wise caption, distinct from the
                // cluster-wide page built just above under the same target key.
                targetDetails = getTargetDetails(attributes, false);
                if (targetDetails != null)
                {
                    targetHead = new Text("");
                    targetHead.setTextData(targetDetails.getTargetText());

                    String htmlFramePath = htmlFilePathWithoutExt + "_" + ++cnt +
                        ".html";

                    targetPage = createHtmlPageForTarget("TARGET" + Integer.toString(cnt + 1), targetHead.getTextData(), targetKey,
                                                         targetDetails.getTargetType(), showFailuresOnly, author, backGroundColor, false,
                                                         htmlFramePath);

                    if (targetPage != null)
                    {
                        atleastOneTableAdded = true;

                        HashMap<String, String> entry = new HashMap<String, String>();
                        tocListTextList.add(entry);
                        entry.put(targetDetails.getTargetText(), htmlFramePath);
                    }
                    else
                    {
                        Trace.out("Target " + targetKey + " attributes=" + attributes + " didnt produce any page");
                    }
                }
            }
        }

        // If atleast one table is added then write else skip
        if (atleastOneTableAdded)
        {
            // The container page is written only when at least one frame page exists; its writer
            // is closed before the path is recorded in m_outHtml and printed.
            try
            {
                Writer containerPageWriter = new BufferedWriter(new FileWriter(htmlFilePath));
                HtmlFrameContainerPage mainPage = new HtmlFrameContainerPage(title, author, backGroundColor, true, containerPageWriter);
                // The caption-to-path entries are handed over in page order, so the frame list
                // follows the target order built above.
                mainPage.addHtmlFrameList(tocListTextList, htmlFilePath);
                mainPage.addHTMLClose();
                containerPageWriter.close();
                // Set only on this success path; when no page is produced, m_outHtml keeps
                // whatever value it had before.
                m_outHtml = htmlFilePath;

                ReportUtil.quietblankln();
                ReportUtil.quietprintln(s_rptMsgBundle.getMessage("10028", false, new String[] { htmlFilePath }));

                // launch browser
                if (showInBrowser && VerificationUtil.isStringGood(htmlFilePath))
                {
                    // The browser is started only after the container file is complete and closed.
                    HtmlBrowserInterface.showHtmlInBrowser(htmlFilePath, browserPath);
                }
            }
            catch (FileNotFoundException e)
            {
                // Failed to write html file
                throw new ReportToolException(e.getMessage(), e);
            }
            catch (IOException e)
            {
                // Same wrapping as the FileNotFoundException handler above, which must stay first
                // because it is a subclass of IOException; callers only ever see
                // ReportToolException.
                throw new ReportToolException(e.getMessage(), e);
            }
        }
        else
        {
            Trace.out("None of the targets generated page.");
            ReportUtil.quietblankln();
            // Picks between two messages based on showFailuresOnly, because with that flag set a
            // page stays empty whenever all of its collections matched.
            if (showFailuresOnly)
            {
                ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11940", false));
            }
            else
            {
                ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11925", false));
            }
        }

        // Always true; failures reach the caller only as thrown exceptions.
        return true;
    }

    /**
     * Check is clusterwide collection is required
     * 
     * @param attributes
     * @return
     */
    private boolean hasClusterwideCollection(HashMap<String, String> attributes)
    {
        // Cluster-wide means that elements are read from the task's result set itself rather than
        // per node; this holds for the OHASD model, CRS model and OCR targets. IDs are compared
        // trimmed and ignoring case.
        String targetStr = (String) attributes.get("ID");
        if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID()) ||
            targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID()) ||
            targetStr.trim().equalsIgnoreCase(CollectionGroup.OCR_COLLECTION.getID()))
        {
            return true;
        }

        return false;
    }

    /**
     * Check is node wise collection is required
     * 
     * @param attributes
     * @return
     */
    private boolean hasNodeCollection(HashMap<String, String> attributes)
    {
        // Written as a negation, so any ID other than the two model targets is node-wise,
        // including OCR and unknown IDs; unknown IDs are then dropped by getTargetDetails
        // returning null.
        String targetStr = (String) attributes.get("ID");
        if (!targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID()) &&
            !targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID()))
        {
            return true;
        }

        return false;
    }

    /**
     * Get details of the targets. Returns null for the unsupported targets.
     * 
     * @param attributes
     * @param clusterWide
     * @return
     */
    @SuppressWarnings({ "nls" })
    private TargetDetails getTargetDetails(HashMap<String, String> attributes, boolean clusterWide)
    {
        // Maps a trimmed, case-insensitive target ID to a section type, a caption from the message
        // bundle and the third TargetDetails value; the first matching branch wins. The
        // clusterWide argument is read only in the OCR branch.
        String captionMsg;
        String targetStr = (String) attributes.get("ID");

        if (targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_CRS_INST.getID()))
        {
            return new TargetDetails(TargetType.SYSTEM_BASED_CHECKS, s_prvgMsgBundle.getMessage("11618", false), false);
        }
        else if (targetStr.trim().equalsIgnoreCase(VerificationType.POSTREQ_CRS_INST.getID()))
        {
            return new TargetDetails(TargetType.CLUSTER_BASED_CHECKS, s_prvgMsgBundle.getMessage("11620", false), false);
        }
        else if (targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_PRE_CRS_INST.getID()))
        {
            return new TargetDetails(TargetType.SYSTEM_BASED_CHECKS, s_prvgMsgBundle.getMessage("11619", false), false);
        }
        else if (targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_CRS_INST.getID()))
        {
            return new TargetDetails(TargetType.CLUSTER_BASED_CHECKS, s_prvgMsgBundle.getMessage("11621", false), false);
        }
        else if (targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_DB_CONFIG.getID()) ||
            targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_DB_INST.getID()) ||
            targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG.getID()) ||
            targetStr.trim().equalsIgnoreCase(VerificationType.POSTREQ_DB_CONFIG.getID()))
        {
            // The four database verification types share one section type. The DATABASENAME
            // attribute is formatted into the caption, and a target without that attribute passes
            // null into the message arguments.
            captionMsg = null;
            String dbName = (String) attributes.get("DATABASENAME");

            if (targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG.getID()))
            {
                captionMsg = s_prvgMsgBundle.getMessage("11623", false, new String[] { dbName });
            }
            else
            {
                // Just use multiple tables for database component checks
                captionMsg = s_prvgMsgBundle.getMessage("11622", false, new String[] { dbName });
            }

            return new TargetDetails(TargetType.DATABASE_CHECKS, captionMsg, false);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_SOFTWARE_COLLECTION.getID()))
        {
            return new TargetDetails(TargetType.CRS_SOFTWARE_CHECKS, s_prvgMsgBundle.getMessage("11625", false), false);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_SOFTWARE_COLLECTION.getID()))
        {
            // Database software and database patch captions include the HOME attribute, so targets
            // for different homes get distinct captions in the table of contents.
            String home = (String) attributes.get("HOME");
            captionMsg = s_prvgMsgBundle.getMessage("11626", false, new String[] { home });
            return new TargetDetails(TargetType.DB_SOFTWARE_CHECKS, captionMsg, false);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_INIT_PARAMETER_COLLECTION.getID()))
        {
            String dbName = (String) attributes.get("DATABASENAME");
            captionMsg = s_prvgMsgBundle.getMessage("11627", false, new String[] { dbName });
            return new TargetDetails(TargetType.DB_INIT_PARAM_BASED_CHECKS, captionMsg, false);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OCR_COLLECTION.getID()))
        {
            // The node-wise and cluster-wide OCR pages come from the same target key, so this flag
            // is the only thing that gives them different captions.
            captionMsg = s_prvgMsgBundle.getMessage("11630", false);

            if (clusterWide)
            {
                captionMsg = s_prvgMsgBundle.getMessage("11648", false);
            }

            return new TargetDetails(TargetType.OCR_CHECKS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.GPNP_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11645", false);
            return new TargetDetails(TargetType.GPNP_CHECKS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11646", false);
            return new TargetDetails(TargetType.OHASD_MODEL_BASED_CHECKS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11647", false);
            return new TargetDetails(TargetType.CRS_MODEL_BASED_CHECKS, captionMsg, true);
        }
        // Miscellaneous
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_COLLECTIONS.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11649", false);
            return new TargetDetails(TargetType.OS_COLLECTION, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_KERNEL_PARAMS.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11651", false);
            return new TargetDetails(TargetType.OS_KERNEL_PARAM_COLLECTION, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_PACKAGES.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11650", false);
            return new TargetDetails(TargetType.OS_PACKAGE_COLLECTION, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_PATCHES.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11652", false);
            return new TargetDetails(TargetType.OS_PATCH_COLLECTION, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_RESOURCE_LIMITS.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11654", false);
            return new TargetDetails(TargetType.OS_RESOURCE_LIMITS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.ENVIRONMENT_VARIABLES.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11653", false);
            return new TargetDetails(TargetType.ENVIRONMENT_VARIABLES, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_RESOURCE_LIMITS_FOR_CRSD.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11657", false);
            return new TargetDetails(TargetType.OS_RESOURCE_LIMITS_FOR_CRSD, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.ENVIRONMENT_VARIABLES_FOR_CRSD.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11656", false);
            return new TargetDetails(TargetType.ENVIRONMENT_VARIABLES_FOR_CRSD, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.INITTAB_ENTRIES.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11655", false);
            return new TargetDetails(TargetType.INITTAB_ENTRIES, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_PATCH_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11665", false);
            return new TargetDetails(TargetType.CRS_PATCH_COLLECTION, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_PATCH_COLLECTION.getID()))
        {
            String home = attributes.get("HOME");
            captionMsg = s_prvgMsgBundle.getMessage("11666", false, new String[] { home });
            return new TargetDetails(TargetType.DB_PATCH_COLLECTION, captionMsg, true);
        }
        // ASM
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.COMPONENT_ASM_INTEGRITY.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11660", false);
            return new TargetDetails(TargetType.ASM_CHECKS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.BESTPRACTICE_ASM.getID()))
        {
            // Shares ASM_CHECKS, and with it the ASM id label in the header, with the ASM
            // integrity target, but passes false as the third value.
            captionMsg = s_prvgMsgBundle.getMessage("11661", false);
            return new TargetDetails(TargetType.ASM_CHECKS, captionMsg, false);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.ASM_INIT_PARAMETER_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11662", false);
            return new TargetDetails(TargetType.ASM_INIT_PARAM_BASED_CHECKS, captionMsg, true);
        }
        else if (targetStr.trim().equalsIgnoreCase(CollectionGroup.ASM_DISK_GROUP_CONFIGURATION_COLLECTION.getID()))
        {
            captionMsg = s_prvgMsgBundle.getMessage("11663", false);
            return new TargetDetails(TargetType.ASM_DISK_GROUP_CONFIGURATION_COLLECTION, captionMsg, true);
        }

        // Returning null makes xmlToHtml skip this target in both modes without creating a frame
        // file.
        Trace.out("No target details found matching attributes: " + attributes);
        return null;
    }

    /**
     * Returns the collection hash map
     * 
     * @param targetKey
     * @param reader
     * @param clusterWideCollection
     * @return
     * @throws XmlReportToolException
     */
    @SuppressWarnings("rawtypes")
    private HashMap<String, List<CollectionElement>> getCollectionSet(String targetKey, CVXMLReportReader reader,
                                                                      boolean clusterWideCollection) throws XmlReportToolException
    {
        // Gathers the elements of every task under the target into a map from collection name to
        // elements. In node-wise mode each node's Result contributes its elements, so a list holds
        // one element per node; in cluster-wide mode the result set's own elements are used.
        // LinkedHashMap keeps name order, but the Hashtable node enumeration has no defined order.
        List<Task> taskList = reader.getTaskList(targetKey);
        HashMap<String, List<CollectionElement>> colletionHashTable = new LinkedHashMap<String, List<CollectionElement>>();

        for (Task task : taskList)
        {
            // Per-task map, merged below with put, so a collection name found in two tasks keeps
            // only the later task's list. Example: task 1 gives "x" for nodes n1 and n2 and task 2
            // gives "x" for n3; the result holds only the n3 element under "x".
            HashMap<String, List<CollectionElement>> collectionHashTable = new LinkedHashMap<String, List<CollectionElement>>();
            ResultSet resultSet = task.getResultSet();

            Hashtable resultTable = resultSet.getResultTable();
            Enumeration nodeKeys = resultTable.keys();
            if (!clusterWideCollection)
            {
                while (nodeKeys.hasMoreElements())
                {
                    String node = (String) nodeKeys.nextElement();
                    Result result = (Result) resultTable.get(node);
                    for (CollectionElement element : result.getCollectionElements())
                    {
                        List<CollectionElement> collectionList = null;
                        collectionList = collectionHashTable.get(element.getName());
                        if (collectionList == null)
                        {
                            collectionList = new ArrayList<CollectionElement>();
                            collectionHashTable.put(element.getName(), collectionList);
                        }
                        collectionList.add(element);
                    }
                }
            }
            else
            {
                // Cluster-wide elements are not tied to a node; getNodeWiseCollectionElements
                // later files them under the single key CLUSTER.
                for (CollectionElement element : resultSet.getCollectionElements())
                {
                    List<CollectionElement> collectionList = null;
                    collectionList = collectionHashTable.get(element.getName());
                    if (collectionList == null)
                    {
                        collectionList = new ArrayList<CollectionElement>();
                        collectionHashTable.put(element.getName(), collectionList);
                    }
                    collectionList.add(element);
                }
            }

            for (String collectionName : collectionHashTable.keySet())
            {
                List<CollectionElement> collectionList = collectionHashTable.get(collectionName);

                colletionHashTable.put(collectionName, collectionList);
            }
        }

        Trace.out("Found collection element colletionHashTable" + ".size()" + "=" + colletionHashTable.size());

        return colletionHashTable;
    }

    /**
     * Get the transformation map which will be used to map keys to the corresponding keys for the
     * reference baseline if the collection key is not present in the current baseline
     * 
     * @param baselineReader
     * @param referenceReader
     * @return
     * @throws XmlReportToolException
     */
    private HashMap<String, String> getTransformationMap(CVXMLReportReader baselineReader, CVXMLReportReader referenceReader) throws XmlReportToolException
    {
        // Pairs header values of the first reader (keys) with the matching header values of the
        // second (values). Cluster name, CRS home and oracle base are paired only when both sides
        // are non-null, while database pairs are added without that check. A later put with an
        // equal key overwrites the earlier one, so if a node name equals the cluster name the node
        // mapping wins.
        BasicClusterWareDetails header = baselineReader.getHeader();
        BasicClusterWareDetails refHeader = referenceReader.getHeader();

        String nodeListStr = header.getnodeListStr();
        String refNodeListStr = refHeader.getnodeListStr();

        HashMap<String, String> refTransformationMap = new HashMap<String, String>();

        if (header.getClusterName() != null && refHeader.getClusterName() != null)
        {
            refTransformationMap.put(header.getClusterName(), refHeader.getClusterName());
        }

        if (header.getCrsHome() != null && refHeader.getCrsHome() != null)
        {
            refTransformationMap.put(header.getCrsHome(), refHeader.getCrsHome());
        }

        if (header.getOracleBase() != null && refHeader.getOracleBase() != null)
        {
            refTransformationMap.put(header.getOracleBase(), refHeader.getOracleBase());
        }

        // Below logic is to map all the nodes of current baseline to the first node of the reference baseline.
        if (VerificationUtil.isStringGood(nodeListStr) && VerificationUtil.isStringGood(refNodeListStr))
        {
            // Every node of the first report maps to the first node of the second, matching the
            // rule that reference values always come from one node. Example: "n1,n2" against
            // "r1,r2" gives n1→r1 and n2→r1, and r2 is never a target.
            String[] nodeList = nodeListStr.split(",");
            String[] refNodeList = refNodeListStr.split(",");

            for (String node : nodeList)
            {
                refTransformationMap.put(node, refNodeList[0]);
            }
        }
        
        Vector<DatabaseDetails> databases = header.getDatabases();
        Vector<DatabaseDetails> refDatabases = refHeader.getDatabases();
        if (databases != null && databases.size() > 0 && refDatabases != null && refDatabases.size() > 0)
        {
            for (DatabaseDetails database : databases)
            {
                // For any database found in the current baseline, the transformation to be used will be from first database of reference baseline
                refTransformationMap.put(database.getDatabaseName(), refDatabases.elementAt(0).getDatabaseName());
                refTransformationMap.put(database.getDatabaseHome(), refDatabases.elementAt(0).getDatabaseHome());
            }
        }
        
        Trace.out("Transformation map generated is: \n" + refTransformationMap);
        
        return refTransformationMap;
    }

    /**
     * This method transforms the name using the given transformation map
     * 
     * @param name
     * @param transfortionMap
     * @return
     */
    private String getTransformedName(String name, HashMap<String, String> transfortionMap)
    {
        // Applies every pair of the map to the name as a literal substring replacement; with an
        // empty map the name comes back unchanged. Matches are not limited to whole tokens, so
        // with n1→r1 the text "n1:/app" becomes "r1:/app" and "n10" becomes "r10".
        String transformedName = name;
        for (String key : transfortionMap.keySet())
        {
            // Each key is quoted, so node names, homes and paths are replaced as literal text and
            // not as regex patterns. The replacement string is quoted as well, so a '$' or '\' in a
            // mapped value is kept as literal text. Keys are applied in HashMap
            // order, which is not fixed. When one key is a substring of another, as a home path
            // and the base path containing it can be, the result depends on which key is replaced
            // first.
            transformedName = transformedName.replaceAll(Pattern.quote(key), Matcher.quoteReplacement(transfortionMap.get(key)));
        }

        return transformedName;
    }

    /**
     * Creates the HTML page for the target
     * 
     * @param reference
     * @param targetName
     * @param targetKey
     * @param targetType
     * @param showFailuresOnly
     * @param author
     * @param backGroundColor
     * @param clusterWideCollection
     * @param htmlFramePath
     * @return HtmlPage for the given target.
     * @throws ReportToolException
     * @throws XmlReportToolException
     */
    @SuppressWarnings("rawtypes")
    private HtmlPage createHtmlPageForTarget(String reference, String targetName, String targetKey, TargetType targetType,
                                             boolean showFailuresOnly, String author, Colors backGroundColor, boolean clusterWideCollection,
                                             String htmlFramePath) throws ReportToolException, XmlReportToolException
    {

        // Writes one frame page for a target: the page, a two-row table header, then rows for each
        // collection in error, warning, match order. It returns the page, or null after deleting
        // the file when no row was written; that null is the signal xmlToHtml checks. The writer
        // opened here is closed in the final try block.
        HtmlPage htmlPage;
        Writer htmlPageWriter = null;

        // Create htmlPage
        try
        {
            htmlPageWriter = new BufferedWriter(new FileWriter(htmlFramePath));
            // Every frame page uses Gainsboro, whatever background the container page was given.
            htmlPage = new HtmlInlinePopupContainerPage(targetName, author, Colors.Gainsboro, true, htmlPageWriter);
        }
        catch (FileNotFoundException e)
        {
            // Failed to write html file
            throw new ReportToolException(e.getMessage(), e);
        }
        catch (IOException e)
        {
            throw new ReportToolException(e.getMessage(), e);
        }

        // create table header

        Colors headerColor = HtmlConstants.Colors.LightSteelBlue;

        // Widths are percentages of the table. Each report's column group gets 40, split into a
        // name part of round(40*0.3)=12 and a value part of round(40*0.7)=28; the first column
        // gets 20, so 20+40+40 makes 100.
        int reportHeaderColumndWidth = 40;
        int nameColumnWidth = (int) Math.round(reportHeaderColumndWidth * 0.3);
        int valueColumnWidth = (int) Math.round(reportHeaderColumndWidth * 0.7);

        Text targetDefination = new Text(targetName);
        targetDefination.setFontSize(5);
        targetDefination.setBold(true);
        targetDefination.setTextColor(Colors.DarkGreen);


        // Pads the target name, inserted as already rendered HTML, with two line separators and
        // runs of non-breaking-space entities, and uses the result as the table caption.
        String captionStr = VerificationConstants.LINE_SEPARATOR + VerificationConstants.LINE_SEPARATOR + 
            "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + 
            "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + targetDefination.toHtmlString() + "&#160;" + 
            "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;" + 
            "&#160;" + "&#160;" + "&#160;" + "&#160;" + "&#160;";

        Text caption = new Text(captionStr);
        // The Table object carries only the caption, colors, border and header cells; the data
        // rows below are written straight into htmlPage through addTableRowToHtmlBody and are not
        // added to this object.
        Table table = new Table(0);
        table.setBackGroundColor(Colors.Black);
        table.setBorderColor(Colors.DarkGoldenRod);
        table.setTableBorderWidth(1);
        table.setCaption(caption);
        table.setWidth(99);

        // Create Columns for the table
        createTableColumnHeader(htmlPage, table, targetType, clusterWideCollection, headerColor, reportHeaderColumndWidth,
                                nameColumnWidth, valueColumnWidth);

        // Map for baseline and its corresponding reference baseline.
        HashMap<CVXMLReportReader, HashMap<String, List<CollectionElement>>> baselineMap = getBaselines(m_baselineReader,
                                                                                                        m_referenceBaselineReader,
                                                                                                        targetKey,
                                                                                                        clusterWideCollection);
        // Filled by getSortedCollectionNames; LinkedHashSet keeps classification order, which
        // lists names from the compared report before names found only in the reference.
        Set<String> mismatchErrorCollectionName = new LinkedHashSet<String>();
        Set<String> mismatchWarningCollectionName = new LinkedHashSet<String>();
        Set<String> matchCollectionName = new LinkedHashSet<String>();

        getSortedCollectionNames(baselineMap, mismatchErrorCollectionName, mismatchWarningCollectionName, matchCollectionName,
                                 clusterWideCollection);

        // Row order on the page is errors, then warnings, then matches; matches are left out under
        // showFailuresOnly, which can leave the list empty and the page deleted.
        List<String> collectionNames = new ArrayList<String>();

        // Mismatch with Error
        if (mismatchErrorCollectionName.size() > 0)
        {
            collectionNames.addAll(mismatchErrorCollectionName);
        }

        // Mismatch with Warning
        if (mismatchWarningCollectionName.size() > 0)
        {
            collectionNames.addAll(mismatchWarningCollectionName);
        }

        // Matched collections
        if (!showFailuresOnly && matchCollectionName.size() > 0)
        {
            collectionNames.addAll(matchCollectionName);
        }

        if (collectionNames.size() > 0)
        {
            // Log message when printing is not suppressed
            String msg = s_prvgMsgBundle.getMessage("11616", false, new String[] { targetName });

            // The message is printed unless the variable is set to TRUE in any letter case; an
            // unset variable still prints it.
            if (!"TRUE".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_PRINT_MISMATCH)))
            {
                ReportUtil.quietprintln(msg);
            }
        }

        // Set once any attribute row is built; it decides both whether closing tags are written
        // and whether the file is deleted at the end.
        boolean atleastOneRowAdded = false;
        for (String collectionName : collectionNames)
        {
            List<List<TableCell>> collectionRows = new ArrayList<List<TableCell>>();

            // Both lookups use the collection's own name; since the name came from either report,
            // one of them can come back empty.
            HashMap<String, CollectionElement> nodeWiseCollectionElements = getNodeWiseCollectionElements(collectionName,
                                                                                                          baselineMap.get(m_baselineReader),
                                                                                                          clusterWideCollection);

            HashMap<String, CollectionElement> nodeWiseRefCollectionElements = getNodeWiseCollectionElements(collectionName,
                                                                                                             baselineMap.get(m_referenceBaselineReader),
                                                                                                             clusterWideCollection);

            // if the collection key was not found in reference baseline, use the transformation
            // map.
            boolean usingTransformedKey = false;
            // When the reference lacks the name, the lookup is retried with compared-report names
            // rewritten to reference names. usingTransformedKey then keeps the reference's
            // attribute names out of the row set, since they may be spelled with the reference's
            // names; their values are still found through the rewritten-name lookup further down.
            if (nodeWiseRefCollectionElements == null || nodeWiseRefCollectionElements.size() == 0)
            {
                String transformedCollectionName = this.getTransformedName(collectionName, m_refTransformationMap);
                nodeWiseRefCollectionElements = getNodeWiseCollectionElements(transformedCollectionName,
                                                                              baselineMap.get(m_referenceBaselineReader),
                                                                              clusterWideCollection);

                usingTransformedKey = true;
            }

            // To show all entities are present either in source or target
            Set<String> nodes = new LinkedHashSet<String>();
            // Rows are built for every node of the compared report; a collection found only in the
            // reference gets one pass under the reference's first node key, with an empty
            // left-hand side.
            if (nodeWiseCollectionElements != null && nodeWiseCollectionElements.size() > 0)
            {
                nodes.addAll(nodeWiseCollectionElements.keySet());
            }
            else
            {
                nodes.add(nodeWiseRefCollectionElements.keySet().iterator().next());
            }

            Colors rowColor = Colors.LightGrey;

            String description = null;
            // For <table rowspan>, determine the row number
            int rowIndex = -1;
            TableCell collectionNameTableCell = null;
            String collectionDescString = null;
            Text collectionNameText = new Text(collectionName);

            // Reference collection element
            CollectionElement refCollectionElement = null;
            // Only the first reference node entry is read. Its element is flattened into
            // refCollectionHM, children by child name and a childless element by its own name, and
            // this single set of values is compared with every node of the compared report.
            String refNode = "";
            HashMap<String, String> refCollectionHM = new HashMap<String, String>();
            if (nodeWiseRefCollectionElements.size() > 0)
            {
                refNode = nodeWiseRefCollectionElements.keySet().iterator().next();
                refCollectionElement = nodeWiseRefCollectionElements.get(refNode);

                if (refCollectionElement != null)
                {
                    if (refCollectionElement.getChildrens().size() > 0)
                    {
                        for (CollectionElement childElement : refCollectionElement.getChildrens())
                        {
                            // String.valueOf turns a null value into the text "null", which is why
                            // the code below tests for that string.
                            refCollectionHM.put(childElement.getName(), String.valueOf(childElement.getValue()));
                        }
                    }
                    else if (refCollectionElement.getValue() != null)
                    {
                        refCollectionHM.put(refCollectionElement.getName(), String.valueOf(refCollectionElement.getValue()));
                    }
                }
            }

            // For the NODE iterator
            for (String node : nodes)
            {
                // Stays empty for a collection found only in the reference, since there is no
                // element of the compared report to name its node.
                Text collectionNodeText = new Text("");

                // Collection Element
                CollectionElement collectionElement = nodeWiseCollectionElements.get(node);
                HashMap<String, String> collectionHM = new HashMap<String, String>();
                if (collectionElement != null)
                {
                    collectionNodeText.setTextData(collectionElement.getNode());

                    // The last non-empty description seen across the nodes is kept and later shown
                    // in the popup link.
                    description = collectionElement.getDescription();
                    if (VerificationUtil.isStringGood(description))
                    {
                        collectionDescString = description;
                    }

                    if (collectionElement.getChildrens().size() > 0)
                    {
                        for (CollectionElement childElement : collectionElement.getChildrens())
                        {
                            collectionHM.put(childElement.getName(), String.valueOf(childElement.getValue()));
                        }
                    }
                    else if (collectionElement.getValue() != null)
                    {
                        collectionHM.put(collectionElement.getName(), String.valueOf(collectionElement.getValue()));
                    }
                }

                // Union of keys between the collection and reference
                Set<String> referenceAttributes = new LinkedHashSet<String>();
                // Names from the compared report come first in row order, then names found only in
                // the reference, unless the rewritten key was used. Example: {a,b} against {b,c}
                // gives rows a, b, c.
                referenceAttributes.addAll(collectionHM.keySet());
                
                if(!usingTransformedKey)
                    referenceAttributes.addAll(refCollectionHM.keySet());
                
                TableCell collectionNodeTableCell = null;
                TableCell collectionRefNodeTableCell = null;

                // Reference index
                int attributeIndex = -1;

                // For the reference Name (e.g Collection elements under this collection, show
                // the value in the table
                for (String referenceAttributeName : referenceAttributes)
                {
                    List<TableCell> row = new ArrayList<TableCell>();

                    // rowIndex counts rows across all nodes of the collection, while
                    // attributeIndex restarts for each node. The first decides where the
                    // collection-name cell goes and its final row span; the second decides where
                    // the node cells go.
                    rowIndex++;
                    attributeIndex++;

                    // values field for different nodes
                    List<Text> actualValueTextList = new ArrayList<Text>();
                    boolean mismatchErrorFound = false;
                    boolean mismatchWarningFound = false;

                    Colors collectionRowColor = null;
                    collectionRowColor = Colors.LightGrey;

                    // The collection-name cell is created once per collection, with the same width
                    // 20 as the corner header cell; its row span is set only after all nodes are
                    // processed.
                    if (collectionNameTableCell == null)
                    {
                        collectionNameTableCell = new TableCell(collectionNameText, rowColor, VeriticalAlignment.top, null);
                        collectionNameTableCell.setWidth(20);
                    }

                    if (collectionNodeTableCell == null)
                    {
                        // The two node cells are created once per node and span all of that node's
                        // attribute rows.
                        collectionNodeTableCell = new TableCell(collectionNodeText, rowColor, VeriticalAlignment.top, null);
                        collectionNodeTableCell.setRowSpan(referenceAttributes.size());
                        collectionNodeTableCell.setWidth(10);

                        // The reference column shows the same reference node on every node's rows,
                        // because one reference element serves all compared nodes.
                        collectionRefNodeTableCell = new TableCell(new Text(refNode), rowColor, VeriticalAlignment.top, null);
                        collectionRefNodeTableCell.setRowSpan(referenceAttributes.size());
                        collectionRefNodeTableCell.setWidth(10);
                    }

                    // Current value
                    Text actualValTxt = new Text("");

                    actualValueTextList.add(actualValTxt);

                    String valTxt = collectionHM.get(referenceAttributeName);

                    // The text "null" coming from String.valueOf is displayed as an empty cell but
                    // kept in valTxt for the comparison below.
                    if (valTxt != null && !(valTxt.equalsIgnoreCase("null")))
                    {
                        actualValTxt.setTextData(valTxt);
                    }

                    // Reference value
                    String refTxt = refCollectionHM.get(referenceAttributeName);
                    // A reference value missing under the compared report's attribute name is
                    // retried under the rewritten name. This is how values are found for
                    // collections matched through usingTransformedKey, and for child names that
                    // embed a node or home name.
                    if(refTxt == null)
                    {
                        refTxt = refCollectionHM.get(this.getTransformedName(referenceAttributeName, m_refTransformationMap));
                    }

                    // When both sides hold "null", the left side is blanked so that it compares
                    // equal to the reference side, which is blanked just below.
                    if (refTxt != null && refTxt.equalsIgnoreCase("null") && "null".equalsIgnoreCase(valTxt))
                    {
                        valTxt = "";
                    }

                    // A missing reference value and the text "null" are both displayed and
                    // compared as empty.
                    if (refTxt == null || refTxt.equalsIgnoreCase("null"))
                    {
                        refTxt = "";
                    }
                    
                    Text refValTxt = new Text(refTxt);

                    // valTxt is normalised only when both sides hold "null", while refTxt has
                    // already been normalised to "". A missing baseline value always differs and
                    // becomes an error through isWithinDelta's null check.
                    if (!refTxt.equals(valTxt))
                    {
                        // Numeric closeness turns a difference into a warning. Example with the
                        // default delta 10: reference "200" and value "215" differ by 7.5 percent,
                        // a warning, while "230" differs by 15 percent, an error.
                        if (isWithinDelta(refTxt, valTxt))
                        {
                            mismatchWarningFound = true;
                        }
                        else
                        {
                            mismatchErrorFound = true;
                        }
                    }

                    // When the attribute is the collection itself, as for a childless element
                    // keyed by its own name, the name columns are left out and each value cell
                    // spans two columns instead.
                    boolean displayNameValuePair = !referenceAttributeName.equals(collectionName);

                    
                    // Only the collection's first row carries the name cell; its row span covers
                    // the remaining rows.
                    if (rowIndex == 0)
                    {
                        row.add(collectionNameTableCell);
                    }

                    // Node cells go into each node's first row only. Cluster-wide pages have no
                    // node columns at all, which matches the two-column group span in their
                    // header.
                    if (attributeIndex == 0 && (!clusterWideCollection))
                    {
                        row.add(collectionNodeTableCell);
                    }

                    // Actual Name
                    TableCell refAttrNameTC = null;
                    if (displayNameValuePair)
                    {
                        Text refAttrNameText = new Text(referenceAttributeName);

                        // If the reference is not found, then do not show in table, show only
                        // table row
                        if (!collectionHM.keySet().contains(referenceAttributeName))
                        {
                            refAttrNameText.setTextData("");
                        }

                        refAttrNameTC = new TableCell(refAttrNameText, collectionRowColor, VeriticalAlignment.top, null);
                        refAttrNameTC.setWidth(nameColumnWidth);
                        row.add(refAttrNameTC);
                    }

                    // Actual value for each node
                    TableCell valueTC = new TableCell(actualValTxt, collectionRowColor, VeriticalAlignment.top, null);
                    if (displayNameValuePair)
                    {
                        valueTC.setWidth(valueColumnWidth);
                    }
                    else
                    {
                        // Width 12+28=40 keeps the merged cell as wide as the name and value cells
                        // it replaces.
                        valueTC.setWidth(nameColumnWidth + valueColumnWidth);
                        valueTC.setColSpan(2);
                    }
                    row.add(valueTC);

                    if (attributeIndex == 0 && (!clusterWideCollection))
                    {
                        row.add(collectionRefNodeTableCell);
                    }

                    if (displayNameValuePair)
                    {
                        Text refAttrNameText = new Text(referenceAttributeName);

                        // If the reference is not found, then do not show in table, show only
                        // table row
                        if (!refCollectionHM.keySet().contains(referenceAttributeName))
                        {
                            refAttrNameText.setTextData("");
                        }

                        refAttrNameTC = new TableCell(refAttrNameText, collectionRowColor, VeriticalAlignment.top, null);
                        refAttrNameTC.setWidth(nameColumnWidth);
                        row.add(refAttrNameTC);
                    }

                    // Refernce value for each node
                    TableCell refValueTC = new TableCell(refValTxt, collectionRowColor, VeriticalAlignment.top, null);
                    if (displayNameValuePair)
                    {
                        refValueTC.setWidth(valueColumnWidth);
                    }
                    else
                    {
                        refValueTC.setWidth(nameColumnWidth + valueColumnWidth);
                        refValueTC.setColSpan(2);
                    }
                    row.add(refValueTC);

                    // Both value texts share one color: red for an error, dark orange for a
                    // warning, unchanged for a match; the name cells keep their color.
                    Colors valueColor = null;
                    // If mismatch found then color the text Red
                    if (mismatchErrorFound)
                    {
                        valueColor = Colors.Red;
                    }
                    else if (mismatchWarningFound)
                    {
                        valueColor = Colors.Darkorange;
                    }

                    if (valueColor != null)
                    {
                        refValTxt.setTextColor(valueColor);
                        for (Text actualValueTxt : actualValueTextList)
                        {
                            actualValueTxt.setTextColor(valueColor);
                        }
                    }

                    collectionRows.add(row);
                    atleastOneRowAdded = true;
                }
            }

            // Set the rowspan for the collection element
            if (collectionNameTableCell != null)
            {
                // rowIndex started at -1, so rowIndex+1 is the number of rows built for this
                // collection. Example: two nodes with three attributes each end with rowIndex 5,
                // giving a span of 6.
                collectionNameTableCell.setRowSpan(rowIndex + 1);
            }

            // Add the description in a popup page with the content as description
            if (VerificationUtil.isStringGood(collectionDescString))
            {
                // The empty heading means the popup holds only the description paragraph.
                HtmlPopupPage popUpPage = createCollectionDescPopupPage("", collectionDescString, htmlPage.getBackgroundColor());
                collectionNameText.setInlinePopUpWindowsLink("#", popUpPage);
                collectionNameText.setTextColor(Colors.Black);
            }

            // Rows are written only after the whole collection is processed, because the name
            // cell's row span is known only then.
            for (List<TableCell> row : collectionRows)
            {
                htmlPage.addTableRowToHtmlBody(row.toArray(new TableCell[0]));
            }
        }

        try
        {
            // Closing tags are written only for a page that will be kept; an empty page is closed
            // without them and deleted in finally.
            if (atleastOneRowAdded)
            {
                htmlPage.addTableClose();
                htmlPage.addHTMLBodyClose();
                htmlPage.addHTMLClose();
            }

            htmlPageWriter.close();
        }

        catch (IOException e)
        {
            // Close failures come out as XmlReportToolException, unlike the ReportToolException
            // thrown when the file cannot be opened.
            throw new XmlReportToolException(e.getMessage(), e);
        }
        finally
        {
            // finally also runs when closing throws, so an empty page is deleted even then;
            // setting htmlPage to null is what tells xmlToHtml that no page exists.
            if (!atleastOneRowAdded)
            {
                Trace.out(5, "No rows added for Target %s, the html page for the target will be deleted",
                          new Object[] { targetName });
                new File(htmlFramePath).delete();
                htmlPage = null;
            }
        }

        return htmlPage;
    }

    /**
     * Creates the Table Header for different target types
     * 
     * @param htmlPage
     * @param table
     * @param targetType
     * @param clusterWideCollection
     * @param headerColor
     * @param reportHeaderColumndWidth
     * @param nameColumnWidth
     * @param valueColumnWidth
     * @throws HtmlReportToolException
     */
    @SuppressWarnings("nls")
    private void createTableColumnHeader(HtmlPage htmlPage, Table table, TargetType targetType, boolean clusterWideCollection,
                                         Colors headerColor, int reportHeaderColumndWidth, int nameColumnWidth, int valueColumnWidth) throws HtmlReportToolException
    {
        // Prepare headers for the table
        TableCell headers[] = new TableCell[3];

        // Builds and writes two header rows: the first has an empty corner cell plus one cell per
        // report naming it, each spanning that report's columns, and the second labels the
        // individual columns. The first-column label defaults to the generic text and is replaced
        // for the cluster-wide OCR, software and model target types.
        String firstColumnHeader = s_rptMsgBundle.getMessage("10003", false);

        // The CRS and OHASD model collections each get their own first column header.
        if (TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection)
        {
            firstColumnHeader = s_prvgMsgBundle.getMessage("13151", false);
        }
        else if (TargetType.CRS_SOFTWARE_CHECKS.equals(targetType) || TargetType.DB_SOFTWARE_CHECKS.equals(targetType))
        {
            firstColumnHeader = s_prvgMsgBundle.getMessage("13152", false);
        }
        else if (TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType))
        {
            firstColumnHeader = s_prvgMsgBundle.getMessage("13153", false);
        }
        else if (TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType))
        {
            firstColumnHeader = s_prvgMsgBundle.getMessage("13154", false);
        }

        // The corner cell above the first column is left blank; the first-column label appears
        // only in the second row.
        headers[0] = new TableCell(new Text(""), headerColor, null, null);
        headers[0].setWidth(20);

        String idTextStr = null;
        // Matched on the enum constant's name, so DATABASE_CHECKS gets the database label, while
        // DB_SOFTWARE_CHECKS and DB_INIT_PARAM_BASED_CHECKS, whose names lack that word, fall
        // through to the default label.
        if (targetType.name().contains("DATABASE"))
        {
            idTextStr = s_rptMsgBundle.getMessage("10022", false);
        }
        else if (TargetType.ASM_CHECKS.equals(targetType))
        {
            idTextStr = s_prvgMsgBundle.getMessage("10486", false);
        }
        else if (TargetType.ASM_INIT_PARAM_BASED_CHECKS.equals(targetType) ||
            TargetType.ASM_DISK_GROUP_CONFIGURATION_COLLECTION.equals(targetType))
        {
            idTextStr = s_prvgMsgBundle.getMessage("10485", false);
        }
        else
        {
            idTextStr = s_rptMsgBundle.getMessage("10052", false);
        }

        int headerStartIndex = 1;
        int i = -1;
        for (Iterator<CVXMLReportReader> readerIter = m_reportList.iterator(); readerIter.hasNext();)
        {
            i++;
            CVXMLReportReader reportReader = readerIter.next();
            Text actualValueText = new Text(s_rptMsgBundle.getMessage("10004", false));
            actualValueText.setBold(true);
            try
            {
                // getReportDisplayKey gives each group its report label; an XmlReportToolException
                // from it is rethrown as HtmlReportToolException to fit this method's throws
                // clause.
                headers[headerStartIndex + i] = new TableCell(new Text(getReportDisplayKey(reportReader)), headerColor, null, null);
            }
            catch (XmlReportToolException e)
            {
                throw new HtmlReportToolException(e.getMessage(), e);
            }
            headers[headerStartIndex + i].setWidth(reportHeaderColumndWidth);
            // For cluster wide collection, only name and values are displayed.
            if (!clusterWideCollection)
            {
                // Node-wise groups span three columns (node, name, value) and cluster-wide groups
                // two (name, value); this must match the columns each data row gives one report.
                headers[headerStartIndex + i].setColSpan(3);
            }
            else
            {
                headers[headerStartIndex + i].setColSpan(2);
            }
        }

        table.setHeaders(headers);

        // Second Row Header

        List<TableCell> secondHeaders = new ArrayList<TableCell>();
        String attributeNameStr = null;
        String actualValueStr = s_rptMsgBundle.getMessage("10004", false);

        // The second row must cover the same columns. Cluster-wide OCR has no id column, the
        // software types add a file attribute column, the model types have no id column, GPNP gets
        // id, attribute and value, and the default merges name and value into one value cell
        // spanning two columns.
        if (TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection)
        {
            attributeNameStr = "Key Attribute";
            secondHeaders = createSecondaryColumnHeader(firstColumnHeader, null, attributeNameStr, actualValueStr, null,
                                                        attributeNameStr, actualValueStr, headerColor, nameColumnWidth,
                                                        valueColumnWidth);
        }
        else if (TargetType.CRS_SOFTWARE_CHECKS.equals(targetType) || TargetType.DB_SOFTWARE_CHECKS.equals(targetType))
        {
            attributeNameStr = "File Attribute";
            secondHeaders = createSecondaryColumnHeader(firstColumnHeader, idTextStr, attributeNameStr, actualValueStr, idTextStr,
                                                        attributeNameStr, actualValueStr, headerColor, nameColumnWidth,
                                                        valueColumnWidth);
        }
        else if (TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType) || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType))
        {
            attributeNameStr = "Attribute";
            secondHeaders = createSecondaryColumnHeader(firstColumnHeader, null, attributeNameStr, actualValueStr, null,
                                                        attributeNameStr, actualValueStr, headerColor, nameColumnWidth,
                                                        valueColumnWidth);
        }
        else if (TargetType.GPNP_CHECKS.equals(targetType))
        {
            attributeNameStr = "Attribute";
            secondHeaders = createSecondaryColumnHeader(firstColumnHeader, idTextStr, attributeNameStr, actualValueStr, idTextStr,
                                                        attributeNameStr, actualValueStr, headerColor, nameColumnWidth,
                                                        valueColumnWidth);
        }
        // For CRS and OS checks
        else
        {
            secondHeaders = createSecondaryColumnHeader(firstColumnHeader, idTextStr, null, actualValueStr, idTextStr, null,
                                                        actualValueStr, headerColor, nameColumnWidth, valueColumnWidth);
        }

        // The caption and first header row are written through the table header call, and the
        // second header row follows as an ordinary table row.
        htmlPage.addTableHeaderToHtmlBody(table, HorizontalAlignment.center);
        htmlPage.addTableRowToHtmlBody(secondHeaders.toArray(new TableCell[0]));
    }

    /**
     * Create the secondary column header with the specified headers, the headers are different for
     * cluster wide and node wise collections.
     * 
     * @param firstColumnHeaderStr
     * @param id1Str
     * @param attrName1Str
     * @param val1Str
     * @param id2Str
     * @param attrName2Str
     * @param val2Str
     * @param headerColor
     * @param nameColumnWidth
     * @param valueColumnWidth
     * @return
     * @throws HtmlReportToolException
     */
    private List<TableCell> createSecondaryColumnHeader(String firstColumnHeaderStr, String id1Str, String attrName1Str, String val1Str,
                                                        String id2Str, String attrName2Str, String val2Str, Colors headerColor,
                                                        int nameColumnWidth, int valueColumnWidth) throws HtmlReportToolException
    {
        // Produces the label row from left to right: the first column, then the id, attribute and
        // value labels for the compared report, then the same for the reference; a null label
        // leaves out its cell. Example: the default layout gives five cells covering 1+3+3
        // columns.
        List<TableCell> secondaryColHeader = new ArrayList<TableCell>();

        Text firstColumnHeaderTxt = new Text(firstColumnHeaderStr);
        firstColumnHeaderTxt.setBold(true);
        secondaryColHeader.add(new TableCell(firstColumnHeaderTxt, headerColor, null, null));

        // Src Column
        if (id1Str != null)
        {
            Text id1Txt = new Text(id1Str);
            id1Txt.setBold(true);
            TableCell id1TC = new TableCell(id1Txt, headerColor, null, HorizontalAlignment.center);
            id1TC.setWidth(nameColumnWidth);
            secondaryColHeader.add(id1TC);
        }

        if (attrName1Str != null)
        {
            Text attrName1Txt = new Text(attrName1Str);
            attrName1Txt.setBold(true);
            TableCell attrName1TC = new TableCell(attrName1Txt, headerColor, null, HorizontalAlignment.center);
            attrName1TC.setWidth(nameColumnWidth);
            secondaryColHeader.add(attrName1TC);
        }

        if (val1Str != null)
        {
            Text val1Txt = new Text(val1Str);
            val1Txt.setBold(true);
            TableCell val1TC = new TableCell(val1Txt, headerColor, null, HorizontalAlignment.center);
            // Spanning the missing name column keeps this side as wide as its header cell from the
            // first row.
            if (attrName1Str == null)
                val1TC.setColSpan(2);
            val1TC.setWidth(valueColumnWidth);
            secondaryColHeader.add(val1TC);
        }

        // Target Nodes
        if (id2Str != null)
        {
            Text id2Txt = new Text(id2Str);
            id2Txt.setBold(true);
            TableCell id2TC = new TableCell(id2Txt, headerColor, null, HorizontalAlignment.center);
            id2TC.setWidth(nameColumnWidth);
            secondaryColHeader.add(id2TC);
        }

        if (attrName2Str != null)
        {
            Text attrName2Txt = new Text(attrName2Str);
            attrName2Txt.setBold(true);
            TableCell attrName2TC = new TableCell(attrName2Txt, headerColor, null, HorizontalAlignment.center);
            attrName2TC.setWidth(nameColumnWidth);
            secondaryColHeader.add(attrName2TC);
        }

        if (val2Str != null)
        {
            Text val2Txt = new Text(val2Str);
            val2Txt.setBold(true);
            TableCell val2TC = new TableCell(val2Txt, headerColor, null, HorizontalAlignment.center);
            if (attrName2Str == null)
                val2TC.setColSpan(2);
            val2TC.setWidth(valueColumnWidth);
            secondaryColHeader.add(val2TC);
        }

        return secondaryColHeader;
    }

    /**
     * Return a mapping which maps baseline to its corresponding reference baseline
     * 
     * @param baselineReader
     * @param refBaselineReader
     * @param targetKey
     * @param clusterWideCollection
     * @return
     * @throws XmlReportToolException
     */
    private HashMap<CVXMLReportReader, HashMap<String, List<CollectionElement>>> getBaselines(CVXMLReportReader baselineReader,
                                                                                              CVXMLReportReader refBaselineReader,
                                                                                              String targetKey,
                                                                                              boolean clusterWideCollection) throws XmlReportToolException
    {
        // Loads the target's collections from both reports into a map keyed by reader, with the
        // compared report first. A report with no collections under the target key is retried with
        // the key rewritten into its own naming: the compared report through the
        // reference-to-compared map, the reference through the compared-to-reference map. If the
        // retry also finds nothing, that side stays an empty map.
        HashMap<CVXMLReportReader, HashMap<String, List<CollectionElement>>> baselineHM = new LinkedHashMap<CVXMLReportReader, HashMap<String, List<CollectionElement>>>();
        HashMap<String, List<CollectionElement>> collectionHM = getCollectionSet(targetKey, baselineReader, clusterWideCollection);
        
        if(collectionHM == null || collectionHM.size() == 0)
        {
            String srcTransformedKey = this.getTransformedName(targetKey, m_srcTransformationMap);
            collectionHM = getCollectionSet(srcTransformedKey, baselineReader, clusterWideCollection);
        }
        
        HashMap<String, List<CollectionElement>> refCollectionHM = getCollectionSet(targetKey, refBaselineReader,
                                                                                    clusterWideCollection);
        
        // if the collection key was not found in reference baseline, use the transformation map
        if(refCollectionHM == null || refCollectionHM.size() == 0)
        {
            String refTransformedTargetKey = this.getTransformedName(targetKey, m_refTransformationMap);
            refCollectionHM = getCollectionSet(refTransformedTargetKey, refBaselineReader,
                    clusterWideCollection);
        }

        baselineHM.put(baselineReader, collectionHM);
        baselineHM.put(refBaselineReader, refCollectionHM);

        return baselineHM;
    }

    /**
     * Creates a collection element wise mapping (helps in iterating across nodes)
     * 
     * @param collectionName
     * @param baseline
     * @param clusterWideCollection
     * @return
     */
    private HashMap<String, CollectionElement> getNodeWiseCollectionElements(String collectionName,
                                                                             HashMap<String, List<CollectionElement>> baseline,
                                                                             boolean clusterWideCollection)
    {
        // Returns an empty map, never null, when the name is absent. Node-wise elements are keyed
        // by their node, so two elements for one node keep only the later one.
        HashMap<String, CollectionElement> nodeWiseCollection = new HashMap<String, CollectionElement>();

        List<CollectionElement> nodeCollectionElementList = baseline.get(collectionName);
        if (nodeCollectionElementList == null || nodeCollectionElementList.size() == 0)
        {
            return nodeWiseCollection;
        }

        for (CollectionElement elem : nodeCollectionElementList)
        {
            if (clusterWideCollection)
            {
                // Every cluster-wide element goes under the same key, so only the last one in the
                // list survives.
                nodeWiseCollection.put("CLUSTER", elem);
            }
            else
            {
                nodeWiseCollection.put(elem.getNode(), elem);
            }
        }

        return nodeWiseCollection;
    }

    /**
     * Sort the collection names into mismatched with error, mismatched with warning and matched
     * 
     * @param baselineMap
     * @param mismatchErrorCollectionName
     * @param mismatchWarningCollectionName
     * @param matchCollectionName
     * @param clusterWideCollection
     */
    private void getSortedCollectionNames(HashMap<CVXMLReportReader, HashMap<String, List<CollectionElement>>> baselineMap,
                                          Set<String> mismatchErrorCollectionName, Set<String> mismatchWarningCollectionName,
                                          Set<String> matchCollectionName, boolean clusterWideCollection)
        throws XmlReportToolException
    {
        // Sorts every collection name seen in either report into one of the three output sets,
        // apart from names skipped below; error ranks above warning and warning above match. Error
        // names are also appended to m_mismatches. Names from the compared report are taken first,
        // then those found only in the reference.
        Set<String> collectionNames = new LinkedHashSet<String>();

        for (CVXMLReportReader baselineReader : baselineMap.keySet())
        {
            HashMap<String, List<CollectionElement>> collectionMap = baselineMap.get(baselineReader);
            collectionNames.addAll(collectionMap.keySet());
        }

        for (String collectionName : collectionNames)
        {
            HashMap<String, CollectionElement> nodeWiseCollectionElements = getNodeWiseCollectionElements(collectionName,
                                                                                                          baselineMap.get(m_baselineReader),
                                                                                                          clusterWideCollection);

            // If the collection name is not found in the current baseline, then use the transformation keys
            if(nodeWiseCollectionElements == null || nodeWiseCollectionElements.size() == 0)
            {
                // A reference-side name that, once rewritten, matches a collection the compared
                // report has under its own name is skipped, because that own name is also in the
                // union and is sorted separately. Example: reference collection "r1_x" with r1→n1
                // finds "n1_x", so only "n1_x" is listed.
                String srcTransformedCollectionName = this.getTransformedName(collectionName, m_srcTransformationMap);
                nodeWiseCollectionElements = getNodeWiseCollectionElements(srcTransformedCollectionName,
                        baselineMap.get(m_baselineReader),
                        clusterWideCollection);
                
                if(nodeWiseCollectionElements != null && nodeWiseCollectionElements.size() > 0)
                    continue;
            }
            
            
            // Otherwise get the reference collection with the key and then see if any corresponding collection is present in the current baseline
            HashMap<String, CollectionElement> nodeWiseRefCollectionElements = getNodeWiseCollectionElements(collectionName,
                                                                                                             baselineMap.get(m_referenceBaselineReader),
                                                                                                             clusterWideCollection);

            // if the collection name was not found in reference baseline use the transformation
            // map.
            if (nodeWiseRefCollectionElements == null || nodeWiseRefCollectionElements.size() == 0)
            {
                //Get the reference collection elements using the transformation map.
                String refTransformedCollectionName = this.getTransformedName(collectionName, m_refTransformationMap);
                nodeWiseRefCollectionElements = getNodeWiseCollectionElements(refTransformedCollectionName,
                                                                              baselineMap.get(m_referenceBaselineReader),
                                                                              clusterWideCollection);

            }

            // Now analyze if match, mismatch or warning found in the collection element
            boolean mismatchErrorFound = false;
            boolean mismatchWarningFound = false;
            boolean skipCollection = false;
            
            // No element in the compared report, even after the rewrite, means the collection
            // exists only in the reference, which is an error.
            if (nodeWiseCollectionElements.size() == 0)
            {
                // Collection element is present in reference but not in the baseline file.
                mismatchErrorFound = true;
            }
            else
            {
                for (String node : nodeWiseCollectionElements.keySet())
                {
                    HashMap<String, String> referenceValue = new HashMap<String, String>();
                    CollectionElement collectionElement = nodeWiseCollectionElements.get(node);
                    
                    CollectionElement referenceCollectionElement = null;
                    // Every compared node is checked against the same reference element, the first
                    // entry of the reference map.
                    if (nodeWiseRefCollectionElements.size() > 0)
                    {
                        String refNode = nodeWiseRefCollectionElements.keySet().iterator().next();
                        referenceCollectionElement = nodeWiseRefCollectionElements.get(refNode);
                    }

                    if (referenceCollectionElement != null)
                    {
                        if (referenceCollectionElement.getChildrens().size() > 0)
                        {
                            for (CollectionElement childElement : referenceCollectionElement.getChildrens())
                            {
                                referenceValue.put(childElement.getName(), String.valueOf(childElement.getValue()));
                            }
                        }
                        else if (referenceCollectionElement.getValue() != null)
                        {
                            // Childless elements are keyed by collectionName on both sides, so the
                            // two single values meet under one key in analyzeValues even when the
                            // reference element was found under a rewritten name.
                            referenceValue.put(collectionName, String.valueOf(referenceCollectionElement.getValue()));
                        }
                    }

                    // Collection element is present in reference but not in the baseline file.
                    if (collectionElement == null ||
                        (collectionElement.getValue() == null && collectionElement.getChildrens().size() == 0))
                    {
                        mismatchErrorFound = true;
                    }
                    else
                    {
                        // A missing or empty element on either side is an error whatever the other
                        // side holds; two empty elements also count as an error, through the
                        // branch above.
                        if (referenceCollectionElement == null ||
                            (referenceCollectionElement.getValue() == null && referenceCollectionElement.getChildrens().size() == 0))
                        {
                            // Collection element is present in baseline but not in the reference file.
                            mismatchErrorFound = true;
                        }
                        else
                        {
                            HashMap<String, String> currentValue = new HashMap<String, String>();
                            if (collectionElement.getChildrens().size() > 0)
                            {
                                for (CollectionElement childElement : collectionElement.getChildrens())
                                {
                                    currentValue.put(childElement.getName(), String.valueOf(childElement.getValue()));
                                }
                            }
                            else if (collectionElement.getValue() != null)
                            {
                                currentValue.put(collectionName, String.valueOf(collectionElement.getValue()));
                            }

                            // Result 3 turns on the error flag and 4 the warning flag; flags are
                            // never turned off, so a warning from one node survives later nodes
                            // that match.
                            int analysisResult = analyzeValues(currentValue, referenceValue);
                            mismatchErrorFound = mismatchErrorFound || (analysisResult == 3);
                            mismatchWarningFound = mismatchWarningFound || (analysisResult == 4);
                        }
                    }
                    
                    // The first error ends the node loop, since nothing can lower the
                    // classification after that.
                    if(mismatchErrorFound)
                    {
                        break;
                    }
                }
            }
            
            if (!skipCollection)
            {
                if (mismatchErrorFound)
                {
                    mismatchErrorCollectionName.add(collectionName);
                    // m_mismatches is never cleared, so it gathers error names from every target
                    // page this generator builds.
                    m_mismatches.add(collectionName);
                }
                else if (mismatchWarningFound)
                {
                    mismatchWarningCollectionName.add(collectionName);
                }
                else
                {
                    matchCollectionName.add(collectionName);
                }
            }
        }
    }

    /**
     * Analyze funtion, does not handle the different kind of data types lile string, number etc.
     * Returns 1 when matched, 3 when mismatched and 4 when the values differ within the delta.
     * 
     * @param currentValueHM
     * @param referenceValueHM
     * @return
     */
    private int analyzeValues(HashMap<String, String> currentValueHM, HashMap<String, String> referenceValueHM)
    {
        // Compares two flattened attribute maps key by key over the union of their keys. HashSet
        // gives no fixed order, which only matters for warnings, since an error stops the scan.
        // Example with delta 10: current {a:"100 MB", b:"7"} against reference {a:"105 MB", b:"7"}
        // gives about 4.8 percent for a and equality for b, so the result is 4.
        int retValue = 1;
        Set<String> keySet = new HashSet<String>();
        keySet.addAll(currentValueHM.keySet());
        keySet.addAll(referenceValueHM.keySet());

        for (String key : keySet)
        {
            String currentValue = currentValueHM.get(key);
            String referenceValue = referenceValueHM.get(key);

            // The reference comparison only catches the same string object; distinct but equal
            // strings reach the equals check below.
            if (referenceValue != currentValue)
            {
                // A key that exists on only one side is always treated as a hard mismatch (3),
                // whatever the numbers are. A difference within the delta (4) does not end the
                // scan, so later keys can still raise the result to a mismatch (3).
                if (referenceValue == null || currentValue == null)
                {
                    retValue = 3;
                    break;
                }
                else
                {
                    if (!referenceValue.equals(currentValue))
                    {
                        if (this.isWithinDelta(referenceValue, currentValue))
                        {
                            retValue = 4;
                        }
                        else
                        {
                            retValue = 3;
                            break;
                        }
                    }
                }
            }
        }

        return retValue;
    }

    /**
     * This method checks if the two values i.e. current and reference are within the delta.
     * 
     * @param referenceValue
     * @param actualValue
     * @return
     */
    private boolean isWithinDelta(String referenceValue, String actualValue)
    {
        // Compares the numeric prefixes of the two strings and measures their difference as a
        // percentage of the reference value. With a reference of zero the division gives infinity
        // or NaN, and both fail the test below, so any difference from a zero reference is an
        // error. Two strings without a numeric prefix both read as 0 and fail in the same way.
        if (referenceValue == null || actualValue == null)
        {
            return false;
        }

        Double referenceValueDouble = getNumPart(referenceValue);
        Double actualValueDouble = getNumPart(actualValue);
        double differencePercentage = Math.abs(actualValueDouble - referenceValueDouble) / referenceValueDouble * 100;

        // The bound is inclusive: with delta 10, reference 50 and value 55 give exactly 10 and
        // pass.
        return (differencePercentage <= m_delta);
    }

    /**
     * This method return the numeric part of the input string. e.g. for input String
     * "10.4454354 MB", it would return 10.4454354
     * 
     * @param string
     * @return
     */
    private Double getNumPart(String string)
    {
        // Check for fractional part
        Pattern fractionalPattern = Pattern.compile("([\\d]+)\\.([\\d]+)(.*)");
        // Only strings that start with a digit yield a number; anything else, including a leading
        // minus sign, a leading decimal point or a leading space, gives 0. Only the first decimal
        // point counts, so "1.2.3" reads as 1.2, and "512KB" reads as 512.
        Matcher matcher = fractionalPattern.matcher(string);

        if (matcher.matches())
        {
            return Double.parseDouble(matcher.group(1) + "." + matcher.group(2));
        }
        else
        {
            // No fractional part found yet, check only for whole number.
            Pattern wholeNumberPattern = Pattern.compile("([\\d]+)(.*)");
            matcher = wholeNumberPattern.matcher(string);
            if (matcher.matches())
            {
                return Double.parseDouble(matcher.group(1));
            }
        }

        return 0d;
    }

    /**
     * Creates the popup page with the description
     * 
     * @param heading
     * @param paraGraph
     * @param backgroundColor
     * @return
     * @throws ReportToolException
     */
    private HtmlPopupPage createCollectionDescPopupPage(String heading, String paraGraph, Colors backgroundColor)
        throws ReportToolException
    {
        // Builds a popup page holding an optional heading and an optional paragraph, each added
        // only when isStringGood accepts it; the empty heading passed from createHtmlPageForTarget
        // therefore adds nothing.
        HtmlPopupPage popUpPage = null;
        popUpPage = new HtmlPopupPage(heading, null, backgroundColor, false, true);

        if (VerificationUtil.isStringGood(heading))
        {
            Text headingTxt = new Text(heading);
            popUpPage.addHeadingToHtmlBody(headingTxt, 3, null);
        }

        if (VerificationUtil.isStringGood(paraGraph))
        {
            Text paraGraphTxt = new Text(paraGraph);
            popUpPage.addParagraphToHtmlBody(paraGraphTxt, null);
        }

        return popUpPage;
    }

    @Override
    public List<String> getMismatchesFound()
    {
        // Returns the live list, so the caller sees names added by later page builds and can
        // change its contents.
        return m_mismatches;
    }
}
