/*
 * Builds an HTML comparison report from one or more baseline XML reports. The constructor opens
 * one CVXMLReportReader per comma-separated path. xmlToHtml merges the targets of all readers and
 * maps each target ID to a caption and a TargetType. It writes one frame page per target and then
 * a frame container page linking the pages that kept rows. With one reader, a page lists each
 * collection's values per node with expected value and status; with several readers, it shows the
 * readers' values side by side and colors differing rows using a percentage delta. readCollection
 * returns the same collection elements grouped by collection group and node, without writing HTML.
 */
package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.config.VDMUtil;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportPurgeTool;
import oracle.ops.verification.framework.report.ReportToolException;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.report.ReportUtilConstants.TargetType;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserException;
import oracle.ops.verification.framework.report.htmlreport.HtmlBrowserInterface;
import oracle.ops.verification.framework.report.htmlreport.HtmlConstants;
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

/**
 * Instances hold state between calls: m_outHtml and m_mismatches are filled while xmlToHtml runs
 * and read back through getResultHtml and getMismatchesFound afterwards.
 */
public class BaselineReportGenerator {
  /**
   * Readers in the order their paths appeared in the constructor argument. That order decides the
   * value columns of multi-baseline pages. The first element is the only reader used by
   * single-baseline pages and by readCollection.
   */
  private Set<CVXMLReportReader> m_reportList = new LinkedHashSet<CVXMLReportReader>();
  /**
   * Bundles are looked up by prefix once per instance. Messages come out of them by key, with
   * optional arguments substituted; only s_prvgMsgBundle is static and shared with subclasses.
   */
  private MessageBundle s_prvfMsgBundle = VerificationUtil.getMessageBundle("Prvf");
  private MessageBundle s_rptMsgBundle = VerificationUtil.getMessageBundle("Prve");
  protected static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");
  /**
   * Collection names that getSortedCollectionNames classed as error-level mismatches, across every
   * target processed. The list is never cleared, so a second xmlToHtml call on the same instance
   * appends to the first call's names, and a name can appear once per target that has it.
   */
  private List<String> m_mismatches = new ArrayList<String>();
  /**
   * Stays null until xmlToHtml has written and closed the container page. It stays null when no
   * target produced rows or when writing failed.
   */
  protected String m_outHtml = null; 
  /**
   * Tolerance in percent used by isWithinDelta. With the default 10, a reference of 100 and an
   * actual value of 108 differ by 8 percent and count as a warning, not an error.
   */
  private int m_delta = 10;
  
  /**
   * comma separated xml file list
   * @throws XmlReportToolException
   */
  public BaselineReportGenerator(String xmlFileList) throws XmlReportToolException {
  	// The list is split on commas without trimming, so spaces around a comma become part of the
  	// path passed to the reader. An input with no comma yields a single path.
  	String[] xmlFilePathArray = xmlFileList.split(",");
    CVXMLReportReader reader;
    for (String xmlFilePath : xmlFilePathArray) {
      reader = CVXMLReportReader.getCVXMLReportReader(xmlFilePath);
      m_reportList.add(reader);
    }
    // A configured baseline delta replaces the default 10 only when it is a non-empty string. A
    // non-numeric value makes Integer.parseInt throw NumberFormatException out of the constructor.
    String deltaString = VDMUtil.getDefaultBaselineDelta();
    if ( VerificationUtil.isStringGood(deltaString) ) {
      m_delta = Integer.parseInt(deltaString);
    }
  }
      
  public boolean xmlToHtml(String title, 
                           boolean showFailuresOnly, 
		                   ReportUtilConstants.ReportContext context, 
		                   boolean showInBrowser, 
		                   String browserPath, 
		                   boolean saveFile, 
		                   String saveDirPath) 
                           throws ReportToolException, XmlFilePathException, HtmlBrowserException,XmlReportToolException{
  	// Same as the author-taking overload, with a null author forwarded to the page constructors.
  	return xmlToHtml(title, null, showFailuresOnly, context, showInBrowser, browserPath, saveFile, saveDirPath);
  }
  
  public boolean xmlToHtml(String title, 
                           String author,
                           boolean showFailuresOnly, 
		                   ReportUtilConstants.ReportContext context, 
		                   boolean showInBrowser, 
		                   String browserPath, 
		                   boolean saveFile, 
		                   String saveDirPath) 
                           throws ReportToolException, XmlFilePathException, HtmlBrowserException,XmlReportToolException{
  	 // Fills in Cornsilk as the background color of the container page; the per-target pages
  	 // always use Gainsboro.
  	 return xmlToHtml(title, 
                      author,
                      showFailuresOnly, 
                      HtmlConstants.Colors.Cornsilk, 
                      context, 
                      showInBrowser, 
                      browserPath, 
                      saveFile, 
                      saveDirPath);
  }
  
  public boolean xmlToHtml(String title, 
                           String author,
                           boolean showFailuresOnly, 
                           HtmlConstants.Colors backGroundColor, 
                           ReportUtilConstants.ReportContext context,
                           boolean showInBrowser, 
                           String browserPath, 
                           boolean saveFile, 
                           String saveDirPath) 
                           throws ReportToolException,
                           XmlFilePathException, 
                           HtmlBrowserException,
                           XmlReportToolException{
  	 // Targets of all readers are merged by key into an insertion-ordered map. When two reports
  	 // share a target key, the later reader's attributes replace the earlier ones but the key
  	 // keeps the position where it was first seen.
  	 HashMap<String, HashMap<String, String>> targetHM = new LinkedHashMap<String, HashMap<String, String>>();
  	 for(CVXMLReportReader reader : m_reportList) {
  	   targetHM.putAll(reader.getTargetList());
  	 }
  	 
  	 // Starts at -1 so the pre-increment below names the first frame page "_0", the next "_1", and
  	 // so on. A counter value is consumed even when the page ends up deleted for having no rows.
  	 int cnt=-1;
  	 
  	 boolean atleastOneTableAdded = false;
  	 
  	 // Resolving the base path also purges older report files in the target directory. It throws
  	 // XmlFilePathException before any page is written when the directory does not exist.
  	 String htmlFilePathWithoutExt = getHTMLFilePath(saveDirPath);
     String htmlFilePath=htmlFilePathWithoutExt + ".html";
     
     // Each entry is a one-element map from target caption to frame page path. The list order is
     // the order the container page receives the frames in.
     List<HashMap<String, String>> tocListTextList = new ArrayList<HashMap<String, String>>();
     
     Set<String> targetKeySet = targetHM.keySet();
     for(String targetKey : targetKeySet) {
       HashMap<String, String> attributes = targetHM.get(targetKey);
       String targetStr = attributes.get("ID");
       // A target whose attributes carry no usable ID cannot be classified, so it produces no page
       // and no table-of-contents entry.
       if (!VerificationUtil.isStringGood(targetStr)) {
         Trace.out("skipping without adding any target because target type null");
         continue;
      }
       
       TargetDetails targetDetails = null;
         
       // Decided from the ID alone: OHASD model, CRS model and OCR collections are cluster-wide.
       // The flag must be computed before getTargetDetails, because OCR's caption depends on it.
       boolean isClusterWideCollection = hasClusterwideCollection(attributes);
       
       // Returns null for any ID outside the recognised verification and collection groups, which
       // is why the null check below skips the target.
       targetDetails = getTargetDetails(attributes, isClusterWideCollection);
       
       if(targetDetails==null)
       {
    	   Trace.out("skipping without adding any target because no details were"
    	   		+ "found in the xml");
    	   continue;
       }
       
       HtmlPage targetPage = null;
       //create header for the target
       Text targetHead = new Text("");
       targetHead.setTextData(targetDetails.getTargetText());
       
       //one frame page per target, numbered by cnt
       String htmlFramePath = htmlFilePathWithoutExt + "_" + (++cnt) + ".html";
       // The layout is fixed by how many reports were given. One reader yields value, expected and
       // status columns; two or more yield one value column group per reader and no expected or
       // status column.
       if(m_reportList.size() == 1)
       {
         targetPage = createHtmlPageForSingleBaseLine(targetHead.getTextData(), 
                                                      targetKey, 
                                                      targetDetails.getTargetType(), 
                                                      targetDetails.isCollectionOnly(),
                                                      showFailuresOnly,
                                                      author,
                                                      backGroundColor,
                                                      isClusterWideCollection,
                                                      htmlFramePath);
       }
       else
       {
         targetPage = createHtmlPageForMultipleBaseLines(targetHead.getTextData(), 
                                                         targetKey, 
                                                         targetDetails.getTargetType(), 
                                                         showFailuresOnly,
                                                         author,
                                                         backGroundColor,
                                                         isClusterWideCollection,
                                                         htmlFramePath);
       }
       // A null page means the builder found no rows and already deleted its frame file. Such a
       // target gets no link, and if every target ends that way the container is not written.
       if(targetPage !=null)
       {
         atleastOneTableAdded =true; 
         HashMap<String, String> entry = new HashMap<String, String>();
         // The map is added to the list before it is filled; that works because the list holds the
         // same map object.
         tocListTextList.add(entry); 
         entry.put(targetDetails.getTargetText(), htmlFramePath);
       }
    }
     
     // The container page is only written when at least one target page survived; otherwise a
     // console message explains why no report was produced.
     if(atleastOneTableAdded)
     {
       Writer containerPageWriter = null;
       try {
         containerPageWriter = new BufferedWriter(new FileWriter(htmlFilePath));
         HtmlFrameContainerPage mainPage = new HtmlFrameContainerPage(title,
                                              author,
                                              backGroundColor,
                                              true,
                                              containerPageWriter);
         mainPage.addHtmlFrameList(tocListTextList, htmlFilePath);
         mainPage.addHTMLClose();
         // The writer is closed explicitly inside the try so a flush failure surfaces as
         // ReportToolException before the path is recorded. The second close from closeQuietly in
         // the finally block then has nothing left to do.
         containerPageWriter.close();
         m_outHtml = htmlFilePath;
         ReportUtil.quietblankln();
         // The saved path is announced on the console before the optional browser launch. A
         // browser failure therefore comes after the path has already been reported and recorded.
         ReportUtil.quietprintln(s_rptMsgBundle.getMessage("10028", 
                                                           false, 
                                                           new String[]{htmlFilePath}));
          if(showInBrowser && VerificationUtil.isStringGood(htmlFilePath) ) {
            HtmlBrowserInterface.showHtmlInBrowser(htmlFilePath, browserPath);
          }
        }
        catch(FileNotFoundException e){
          throw new ReportToolException(e.getMessage(), e);
        }
        catch(IOException e){
          throw new ReportToolException(e.getMessage(), e);
        }
        finally {
          closeQuietly(containerPageWriter);
        }
     }
     else
     {
       ReportUtil.quietblankln();
       // Which message is printed depends only on the failures-only flag: with it, no page had a
       // failing or mismatching collection; without it, no page had any collection at all.
       if(showFailuresOnly){
         ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11940", 
                                                            false));
       }
       else {
         ReportUtil.quietprintln(s_prvgMsgBundle.getMessage("11925",
                                                            false));
       }
     }
     // The path is recorded only when the container file was written; true is returned either way.
     return true;
  }
  
  /**
   * 
   * @param nodeList null if all node
   * @param typeList null if all type
   * @param isPartial true to read the collections from a partial report
   * @throws XmlReportToolException
   */
  public HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> readCollection(List<String> nodeList, List<CollectionGroup> typeList, boolean isPartial) 
  																															   throws XmlReportToolException{
  	// Maps each requested collection group to a map from node name to that node's elements. Groups
  	// that cannot be found are simply absent from the result.
  	HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>> typeCollectionMap = new HashMap<CollectionGroup, HashMap<String, List<CollectionElement>>>();
  	
  	boolean partialReport = false;
  	String filterElement = null;
    
    List<String> targetList = new ArrayList<String>();
    
    // Targets from all readers are merged as in xmlToHtml. The trace line is emitted after every
    // merge, so it shows the cumulative key set each time.
    HashMap<String, HashMap<String, String>> targetHM = new LinkedHashMap<String, HashMap<String, String>>();
    for(CVXMLReportReader reader: m_reportList) {
      targetHM.putAll(reader.getTargetList());
      Trace.out("Targets found in the report : " + VerificationUtil.strCollection2String(targetHM.keySet()));
    }
    
    // A null or empty typeList means every target key found in the reports. Otherwise the group
    // IDs come from typeList, even if the reports do not contain them.
    if(typeList == null || typeList.isEmpty()) {
      targetList.addAll(targetHM.keySet());
    } else {
      for(CollectionGroup type : typeList) {
      	targetList.add(type.toString());
      }
    }
    
    for(String targetKey : targetList) {  
      Trace.out("Fetching data for target type : " + targetKey);
      // Reset for every target so a filter set by an earlier fallback target never narrows a later
      // one.
      filterElement = null;
      CollectionGroup targetType = CollectionGroup.getById(targetKey);
      HashMap<String, String> attributes = null;
      // With isPartial set, the direct lookup is skipped on purpose so that every group goes
      // through the fallback switch below.
      if (!isPartial) {
        attributes = targetHM.get(targetKey);
      }
      // Fallback when the group is not its own target. Kernel parameters and packages are read
      // from the PREREQ_CRS_INST target. The formatted message text, with an empty argument,
      // becomes a substring filter on collection names. Any other group, or a missing
      // PREREQ_CRS_INST target, skips this group.
      if (attributes == null) {
        Trace.out("Attempting to retreive information from partial report");
        switch (targetType) {
          case OS_KERNEL_PARAMS : filterElement = s_prvfMsgBundle.getMessage("4411", false, new String[]{""});
                                  targetKey=CollectionGroup.PREREQ_CRS_INST.getID();
                                  attributes = targetHM.get(targetKey);
                                  if (attributes == null) {
                                      continue;
                                  } 
                                  break; 
          case OS_PACKAGES : filterElement = s_prvfMsgBundle.getMessage("4415", false, new String[]{""}); 
                             targetKey=CollectionGroup.PREREQ_CRS_INST.getID();
                             attributes = targetHM.get(targetKey);
                             if (attributes == null) {
                                 continue;
                             } 
                             break;
          default : filterElement=null; 
                    Trace.out("The partial report does not contain the requested collection. Skipping the target");
                    continue;
        } 
      }
      String targetStr = attributes.get("ID");
      if (!VerificationUtil.isStringGood(targetStr)) {
      	Trace.out("skipping without adding any target because target type null");
        continue;
      }
      // Computed from the attributes actually used, which after a fallback belong to
      // PREREQ_CRS_INST rather than to the requested group.
      boolean clusterwiseCollection = hasClusterwideCollection(attributes);
      
      // Only the first reader is consulted here, and failures-only filtering is off, so every
      // collection of that report is returned regardless of status.
      CVXMLReportReader reader = (CVXMLReportReader)m_reportList.iterator().next();
      HashMap<String, List<CollectionElement>> collectionHash = getCollectionSet(targetKey, reader, clusterwiseCollection, false);
      
      Set<String> collectionKeySet = collectionHash.keySet();
      HashMap<String, List<CollectionElement>> collectionMap = new HashMap<String, List<CollectionElement>>();
      for (String collectionName : collectionKeySet) {
        // filterElement is reset for each target and set only by the kernel-param and package
        // fallback.
        if (VerificationUtil.isStringGood(filterElement) && !collectionName.contains(filterElement)) {
          continue;
        }
        List<CollectionElement> nodeCollectionList =  collectionHash.get(collectionName);
        for (CollectionElement element : nodeCollectionList) {
          String node = element.getNode();
          // A null nodeList keeps elements of every node; otherwise elements of unlisted nodes are
          // dropped.
          if (nodeList != null) {
            if (!nodeList.contains(node)) {
            	continue;
            }    	
          }
          // Elements are regrouped by node across all collection names that passed the filter. One
          // node's list can therefore mix several collections.
          if (!collectionMap.containsKey(node)) {
          	collectionMap.put(node, new ArrayList<CollectionElement>());
          }
          collectionMap.get(node).add(element);
          Trace.out("Adding collection element: " + element.getName() + ", for node " + node + "into the map");
        }
      }
      // Stored under the requested group, not under the fallback target key. A request for
      // OS_KERNEL_PARAMS therefore maps to elements filtered out of PREREQ_CRS_INST.
      typeCollectionMap.put(targetType, collectionMap);
    }
    
    return typeCollectionMap;
  }
  
  public String getResultHtml(){
    // Null until xmlToHtml has successfully written a container page.
    return m_outHtml;
  }
  
  
  /**
   * Returns directory plus "cvucheckreport_" plus a timestamp, without extension; callers append
   * ".html" or "_N.html". An empty dirPath falls back to the default report directory. A missing
   * directory is never created and leads to XmlFilePathException.
   */
  protected String getHTMLFilePath(String dirPath) 
    throws XmlFilePathException, XmlReportToolException
               {   
  	String fileName ="cvucheckreport_" + getTimeStampStr(Calendar.getInstance());
	
    String fullpath = null;
           
    if (VerificationUtil.isStringGood(dirPath)) {
	  dirPath = dirPath.trim();
	}
	else {
	  try {
		dirPath =ReportUtilConstants.getCvuHtmlReportDefaultDirPath();
	  }
	  catch(ClusterException e) {
		throw new XmlReportToolException(e.getMessage(), e);
	  }
	}
		    
	File dir=new File(dirPath);
	if(dir.exists()){
	  // A trailing separator is added only when missing, so "reports" and "reports/" both give
	  // "reports/cvucheckreport_...".
	  if(!dirPath.endsWith(VerificationConstants.FILE_SEPARATOR))
	    dirPath = dirPath+VerificationConstants.FILE_SEPARATOR;
	fullpath = dirPath + fileName;

	}
	if (VerificationUtil.isStringGood(fullpath) ) {
	  // The purge runs over the chosen directory for files with the cvucheckreport prefix and the
	  // .html suffix, with the argument 40. It happens before the new report is written, so the
	  // new files are not part of that pass.
	  ReportPurgeTool tool = new ReportPurgeTool(dirPath,"cvucheckreport",".html");
	  tool.purgeOlderFiles(40);
		return fullpath;
	}
	else {
	  throw new XmlFilePathException(s_rptMsgBundle.getMessage("10058", false));
    }
  }
  
  private String getTimeStampStr(Calendar calendar)
  {
    // Month, day, year, hour, minute, second with no separators. Because the pattern has more than
    // two year letters, SimpleDateFormat prints the year in full, and HH gives a 24-hour clock.
    SimpleDateFormat formatter = new SimpleDateFormat("MMddyyyHHmmss");
    return formatter.format(calendar.getTime());
    
  }
  
  /**
   * Builds the column label for a report: date and time from its header, then the bare XML file
   * name in brackets. If the header has no timestamp, getTimeStamp returns null and the label is
   * just " [name.xml]", with a leading space.
   */
  protected String getReportDisplayKey(CVXMLReportReader reportReader) throws XmlReportToolException {
	String[] timeStamp = getTimeStamp(reportReader.getHeader().getTimeStamp(), "/", ":");
	String xmlFileName = new File(reportReader.getXmlFileName()).getName();
	String timeStampStr = "";
	if(timeStamp != null && timeStamp.length > 1) {
	  timeStampStr = timeStamp[0] + " " + timeStamp[1];
	}
	String reportKey = timeStampStr + " [" + xmlFileName + "]";
	return reportKey;
  }
    
  
  /**
   * Matching is case-insensitive and ignores surrounding spaces. Callers have already rejected
   * empty IDs before calling it.
   */
  private boolean hasClusterwideCollection(HashMap<String, String> attributes) {
    String targetStr = attributes.get("ID");
    if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID())
       || targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID())
       || targetStr.trim().equalsIgnoreCase(CollectionGroup.OCR_COLLECTION.getID())) {
      return true;
    }
    else {
      return false;
    }
  }
  
  /**
   * Inverse of the cluster-wide test for the two model collections only; OCR counts as a node
   * collection here although hasClusterwideCollection treats it as cluster-wide.
   */
  private boolean hasNodeCollection(HashMap<String, String> attributes) {
    String targetStr = attributes.get("ID");
    if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID())
       || targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID())) {
      return false;
    }
    else {
      return true;
    }
  }
  
  /**
   * Result of classifying a target. The type selects header wording and column set. The text is
   * the caption and table-of-contents label. collectionOnly removes the expected-value and status
   * columns from single-baseline pages.
   */
  private class TargetDetails {
    private ReportUtilConstants.TargetType m_type;
    private String m_targetText;
    private boolean m_collectionOnly;
    
    private TargetDetails(ReportUtilConstants.TargetType type, String targetText, boolean collectionOnly) {
      this.m_type = type;
      this.m_targetText = targetText;
      this.m_collectionOnly = collectionOnly;
    }
    
    ReportUtilConstants.TargetType getTargetType() {
      return m_type;
    }
    
    String getTargetText() {
      return m_targetText;
    }
    
    boolean isCollectionOnly() {
    	return m_collectionOnly;
    }
  }
  
  /**
   * Compares the trimmed ID case-insensitively against each known verification or collection group
   * in turn; the first match wins. Some captions take the database name or home from the
   * attributes as a message argument; a missing attribute is passed as null.
   */
  private TargetDetails getTargetDetails(HashMap<String, String> attributes, boolean clusterWide) {
    String targetStr = attributes.get("ID");
    
    if(targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_CRS_INST.getID())) {
      return new TargetDetails(ReportUtilConstants.TargetType.SYSTEM_BASED_CHECKS
                              ,s_prvgMsgBundle.getMessage("11618", false), false);
    }
    else  if(targetStr.trim().equalsIgnoreCase(VerificationType.POSTREQ_CRS_INST.getID())) {
      return new TargetDetails(ReportUtilConstants.TargetType.CLUSTER_BASED_CHECKS
                              , s_prvgMsgBundle.getMessage("11620", false), false);
    }
    else if(targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_PRE_CRS_INST.getID())) {
      return new TargetDetails(ReportUtilConstants.TargetType.SYSTEM_BASED_CHECKS
                              ,s_prvgMsgBundle.getMessage("11619", false), false);
    }
    else if(targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_CRS_INST.getID())) {
      return new TargetDetails(ReportUtilConstants.TargetType.CLUSTER_BASED_CHECKS
                              ,s_prvgMsgBundle.getMessage("11621", false), false);
    }
    else if(targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_DB_CONFIG.getID())
            || targetStr.trim().equalsIgnoreCase(VerificationType.PREREQ_DB_INST.getID())
            || targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG.getID())
            || targetStr.trim().equalsIgnoreCase(VerificationType.POSTREQ_DB_CONFIG.getID())) {
      String captionMsg = null;
      String dbName = attributes.get("DATABASENAME");
      if(targetStr.trim().equalsIgnoreCase(VerificationType.BESTPRACTICE_POSTREQ_DB_CONFIG.getID())) {
        captionMsg = s_prvgMsgBundle.getMessage("11623", false, new String[]{dbName});
      }
      else {
        captionMsg = s_prvgMsgBundle.getMessage("11622", false, new String[]{dbName});
      }
      return new TargetDetails(ReportUtilConstants.TargetType.DATABASE_CHECKS, captionMsg, false);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_SOFTWARE_COLLECTION.getID())) {
      return new TargetDetails(ReportUtilConstants.TargetType.CRS_SOFTWARE_CHECKS,
    		  s_prvgMsgBundle.getMessage("11625", false), false);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_SOFTWARE_COLLECTION.getID())) {
      String home = attributes.get("HOME");
      String captionMsg = s_prvgMsgBundle.getMessage("11626", false, new String[]{home});
      return new TargetDetails(ReportUtilConstants.TargetType.DB_SOFTWARE_CHECKS, captionMsg, false);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_INIT_PARAMETER_COLLECTION.getID())) {
      String dbName = attributes.get("DATABASENAME");
      String captionMsg = s_prvgMsgBundle.getMessage("11627", false, new String[]{dbName});
      return new TargetDetails(ReportUtilConstants.TargetType.DB_INIT_PARAM_BASED_CHECKS, captionMsg, false);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OCR_COLLECTION.getID())) {
      // For OCR the default caption is replaced when the collection is cluster-wide; xmlToHtml
      // always passes true for OCR because hasClusterwideCollection includes it.
      String captionMsg =  s_prvgMsgBundle.getMessage("11630", false);
      if(clusterWide) {
        captionMsg =  s_prvgMsgBundle.getMessage("11648", false);
      }
      return new TargetDetails(ReportUtilConstants.TargetType.OCR_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.GPNP_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11645", false);
      return new TargetDetails(ReportUtilConstants.TargetType.GPNP_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OHASD_MODEL_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11646", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OHASD_MODEL_BASED_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_MODEL_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11647", false);
      return new TargetDetails(ReportUtilConstants.TargetType.CRS_MODEL_BASED_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_COLLECTIONS.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11649", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_KERNEL_PARAMS.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11651", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_KERNEL_PARAM_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_PACKAGES.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11650", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_PACKAGE_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_PATCHES.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11652", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_PATCH_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_RESOURCE_LIMITS.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11654", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_RESOURCE_LIMITS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.ENVIRONMENT_VARIABLES.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11653", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ENVIRONMENT_VARIABLES, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.OS_RESOURCE_LIMITS_FOR_CRSD.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11657", false);
      return new TargetDetails(ReportUtilConstants.TargetType.OS_RESOURCE_LIMITS_FOR_CRSD, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.ENVIRONMENT_VARIABLES_FOR_CRSD.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11656", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ENVIRONMENT_VARIABLES_FOR_CRSD, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.INITTAB_ENTRIES.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11655", false);
      return new TargetDetails(ReportUtilConstants.TargetType.INITTAB_ENTRIES, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.CRS_PATCH_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11665", false);
      return new TargetDetails(ReportUtilConstants.TargetType.CRS_PATCH_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.DB_PATCH_COLLECTION.getID())) {
      String home = attributes.get("HOME");
      String captionMsg =  s_prvgMsgBundle.getMessage("11666", false, new String[]{home});
      return new TargetDetails(ReportUtilConstants.TargetType.DB_PATCH_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.COMPONENT_ASM_INTEGRITY.getID())
    		|| targetStr.trim().equalsIgnoreCase(CollectionGroup.COMP_ASM_INTEGRITY.getID()) ) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11660", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ASM_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.BESTPRACTICE_ASM.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11661", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ASM_CHECKS, captionMsg, false);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.ASM_INIT_PARAMETER_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11662", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ASM_INIT_PARAM_BASED_CHECKS, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.ASM_DISK_GROUP_CONFIGURATION_COLLECTION.getID())) {
      String captionMsg =  s_prvgMsgBundle.getMessage("11663", false);
      return new TargetDetails(ReportUtilConstants.TargetType.ASM_DISK_GROUP_CONFIGURATION_COLLECTION, captionMsg, true);
    }
    else if(targetStr.trim().equalsIgnoreCase(CollectionGroup.NETWORK_COLLECTION.getID())) {
        String captionMsg =  s_prvgMsgBundle.getMessage("13664", false);
        return new TargetDetails(ReportUtilConstants.TargetType.NETWORK_COLLECTION, captionMsg, true);
    }
    
    // Unrecognised IDs return null, which callers treat as "skip this target".
    return null;
  }
  
  /**
   * Groups elements of every task of the target by element name. Node-based targets read each
   * node's Result; cluster-wide ones read elements attached to the ResultSet. Each name is then
   * placed in the error, warning or success bucket, and the result is errors first, then warnings,
   * then successes unless failures-only is set.
   */
  private HashMap<String, List<CollectionElement>> getCollectionSet(String targetKey, CVXMLReportReader reader, boolean clusterWideCollection, boolean showFailuresOnly) 
																	  throws XmlReportToolException{
    List<Task> taskList = reader.getTaskList(targetKey);
    
    HashMap<String, List<CollectionElement>> sortedColletionHashTable = new LinkedHashMap<String, List<CollectionElement>>();
    HashMap<String, List<CollectionElement>> errorCollectionMap = new LinkedHashMap<String, List<CollectionElement>>();
    HashMap<String, List<CollectionElement>> warnCollectionMap = new LinkedHashMap<String, List<CollectionElement>>();
    HashMap<String, List<CollectionElement>> sucCollectionMap = new LinkedHashMap<String, List<CollectionElement>>();
    
    for (Task task : taskList) {
      // A new map per task means lists of a name seen in two tasks are never merged. The later
      // task's list replaces the earlier one in whichever bucket it lands in.
      HashMap<String, List<CollectionElement>> collectionHashTable = new LinkedHashMap<String, List<CollectionElement>>();
      
      List<CollectionElement> collectionList;
    
      ResultSet resultSet = task.getResultSet();
      
      // Node order within each list follows the Hashtable's key enumeration, which has no defined
      // order, so node rows may not come out in a stable or sorted order.
      Hashtable t = resultSet.getResultTable();
      Enumeration nodeKeys = t.keys(); 
      CollectionElement element;
      
      if (!clusterWideCollection) {
        while(nodeKeys.hasMoreElements()) {
          String node = (String) nodeKeys.nextElement();
          Result result = (Result) t.get(node);
          for(Iterator i = result.getCollectionElements().iterator(); i.hasNext();    ) {
            element = (CollectionElement) i.next();
            collectionList = null;
            collectionList = collectionHashTable.get(element.getName());
            if(collectionList == null){
              collectionList = new ArrayList<CollectionElement>();
              collectionHashTable.put(element.getName(), collectionList);
            }
            collectionList.add(element);
          }
        }
      }
      else {
          for(Iterator i = resultSet.getCollectionElements().iterator(); i.hasNext();    ) {
              element = (CollectionElement) i.next();
              collectionList = null;
              collectionList = collectionHashTable.get(element.getName());
              if(collectionList == null){
                collectionList = new ArrayList<CollectionElement>();
                collectionHashTable.put(element.getName(), collectionList);
              }
              collectionList.add(element);
            }
      }
      for (String collectionName :collectionHashTable.keySet()) {
        boolean hasError = false;
        boolean hasWarn = false;
        collectionList = collectionHashTable.get(collectionName);
        // One failing element decides the bucket, so scanning stops there. A warning keeps
        // scanning in case a later element fails.
        for (CollectionElement e : collectionList){
          // status 2 and 3 are failures, 4 is a warning
          if (e.getStatus() == 2 || e.getStatus() == 3) {
            hasError = true;
            break;
          }
          else if (e.getStatus() == 4) {
            hasWarn = true;
          }
        }
        if (hasError) {
          errorCollectionMap.put(collectionName, collectionList);
        }
        else if (hasWarn) {
          warnCollectionMap.put(collectionName, collectionList);
        }
        else {
          sucCollectionMap.put(collectionName, collectionList);
        }
      }
    }  
    // putAll into a LinkedHashMap keeps the first position of a key. If a name landed in two
    // buckets through different tasks, it stays in the earlier bucket's position but takes the
    // later bucket's list.
    sortedColletionHashTable.putAll(errorCollectionMap);
    sortedColletionHashTable.putAll(warnCollectionMap);
    if (!showFailuresOnly) {
      sortedColletionHashTable.putAll(sucCollectionMap);
    }  
    
    return sortedColletionHashTable;
  }
   
  /**
   * Formats the calendar into a two-element date and time array. Separators "/" and ":" give
   * "dd/MM/yyyy" and "HH:mm:ss"; null separators fall back to compact patterns. A null calendar
   * leaves both strings null, so the method returns null rather than an array.
   */
  protected String[] getTimeStamp(Calendar calendar, String dateSep, String timeSep) {
    String[] timeStampArray = null;
    String dateStr = null;
    String timeStr = null;
    String dateDelim = dateSep;
    String timeDelim = timeSep;
    
    if(calendar != null)
    {
      String pattern = null;
      if(dateDelim != null)
      {
        pattern = "dd" + dateSep + "MM" + dateSep + "yyyy";
      }
      else
      {
        pattern =  "ddMMyyy";
      }
      SimpleDateFormat formatter = 
            new SimpleDateFormat(pattern);
      dateStr = formatter.format(calendar.getTime());
      
      if(timeDelim != null)
      {
        pattern = "HH" + timeDelim + "mm" + timeDelim + "ss";
      }
      else
      {
        pattern = "HHmmss";
      }
      formatter = new SimpleDateFormat(pattern);
      timeStr = formatter.format(calendar.getTime());
    }
    
    if(VerificationUtil.isStringGood(timeStr) && VerificationUtil.isStringGood(dateStr))
    {
      timeStampArray = new String[2];
      timeStampArray[0] = dateStr;
      timeStampArray[1] = timeStr;
    }
    return timeStampArray;
  }
  
  /**
   * Writes one target's page for a single report. It opens the frame file and writes two header
   * rows, then one block of rows per collection, with the name, node, status and expected cells
   * spanning rows. It closes the file, and deletes it and returns null when no row was written.
   */
  private HtmlPage createHtmlPageForSingleBaseLine(String targetName
                                        ,String targetKey
                                        ,ReportUtilConstants.TargetType targetType
                                        ,boolean collectionOnly
                                        ,boolean showFailuresOnly
                                        ,String author
                                        ,HtmlConstants.Colors backGroundColor
                                        ,boolean clusterwiseCollection
                                        ,String htmlFramePath) 
                                        throws ReportToolException,
                                        XmlReportToolException
                                        {
	  // The outer try exists only so closeQuietly runs on every exit, including exceptions thrown
	  // while building rows.
	  Writer htmlPageWriter = null;
  	  HtmlPage htmlPage;
      try {
      try {
        htmlPageWriter = new BufferedWriter(new FileWriter(htmlFramePath));
        htmlPage = new HtmlInlinePopupContainerPage(targetName,
                                  author,
                                  HtmlConstants.Colors.Gainsboro,
                                  true,
                                  htmlPageWriter);
	  }
      catch(FileNotFoundException e){
        throw new ReportToolException(e.getMessage(), e);
      }
      catch(IOException e){
        throw new ReportToolException(e.getMessage(), e);
      }
      
    String tooltipMsg = s_rptMsgBundle.getMessage("10026", false);
    String passMsg = s_rptMsgBundle.getMessage("10027", false);
    
  	// Header 
    CVXMLReportReader reader = (CVXMLReportReader) m_reportList.iterator().next();
    String reportKey = getReportDisplayKey(reader);
    
    Text targetDefination = new Text(targetName);
    targetDefination.setFontSize(5);
    targetDefination.setBold(true);
    targetDefination.setTextColor(HtmlConstants.Colors.DarkGreen);
    HtmlConstants.Colors headerColor = HtmlConstants.Colors.LightSteelBlue;
    
    // The caption is two line breaks followed by the bold, enlarged target name padded with twelve
    // non-breaking spaces on each side.
    String captionStr = new StringBuilder()
    .append(VerificationConstants.LINE_SEPARATOR)
    .append(VerificationConstants.LINE_SEPARATOR)
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append(targetDefination.toHtmlString())
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .toString();
    
    Text caption = (Text) new Text(captionStr);
    Table table = new Table(0);
    table.setBackGroundColor(HtmlConstants.Colors.Black);
    table.setBorderColor(HtmlConstants.Colors.DarkGoldenRod);
    table.setTableBorderWidth(1);
    table.setCaption(caption);
    table.setWidth(98);
    
    // Header rows must be written before any collection row, because the page writes rows in call
    // order.
    createSingleBaselineTableColumnHeader(targetType, reportKey, headerColor, htmlPage, table, clusterwiseCollection, collectionOnly);
    
    //get the collections
    HashMap<String, List<CollectionElement>> collectionHash = getCollectionSet(targetKey, reader, clusterwiseCollection, showFailuresOnly);
    
    // The progress line is printed only for targets that have at least one collection left after
    // failures-only filtering.
    if(collectionHash.size() > 0)
    {
      String msg = s_prvgMsgBundle.getMessage("11616", false, new String[]{targetName});
      ReportUtil.quietprintln(msg);
    }
    
    Set<String> collectionKeySet = collectionHash.keySet();
    
    boolean atleastOneRowAdded = false;
	
    // Rows of one collection are buffered in collectionRows and written only after the loop. The
    // row spans of the name cell and the expected-value cell are known only once every row has
    // been counted.
    for (String collectionName : collectionKeySet) {
      HtmlConstants.Colors rowColor = HtmlConstants.Colors.LightGrey;
      Text collectionNameText = new Text("");
      
      //get the node list for the collection
      List<CollectionElement> nodeCollectionList =  (List<CollectionElement>) collectionHash.get(collectionName);
      
      //display the elements in the collection for all the nodes
      String str = "";
      boolean hasChildren = false;
      
      // Counts rows across all node elements of the collection, so it is 0 only for the very first
      // row. That row alone carries the collection name cell.
      int nodeRowIndex = -1;
      
      TableCell collectionNameTableCell = null;
      TableCell expectedValueTableCell = null;
      
      List<TableCell[]> collectionRows = new ArrayList<TableCell[]>();
      
      for(int j = 0; j < nodeCollectionList.size(); j++) {
        TableCell collectionNodeTableCell = null;
        CollectionElement collectionElement = (CollectionElement) nodeCollectionList.get(j);
        HtmlConstants.Colors collectionRowColor = null;
        
        collectionRowColor = HtmlConstants.Colors.LightGrey;

        //display the collection name once for all the children
        if(j == 0)
        {
          // Whether the collection has child attributes is decided from the first node's element
          // and then applied to every node's element in the list.
          hasChildren = (collectionElement.getChildrens().size() > 0);
          str = collectionElement.getName();
          if(VerificationUtil.isStringGood(str))
            collectionNameText = new Text(str);
          str = collectionElement.getDescription();
          if(VerificationUtil.isStringGood(str))
          {
            HtmlPopupPage popUpPage = createCollectionDescPopupPage("", str, htmlPage.getBackgroundColor());
            collectionNameText.setInlinePopUpWindowsLink("#DESC", popUpPage);
            collectionNameText.setTextColor(HtmlConstants.Colors.Black);
          }
          collectionNameTableCell = new TableCell(collectionNameText, 
                                                  rowColor, 
                                                  HtmlConstants.VeriticalAlignment.top, 
                                                  null );
        }
        
        // Underscores become spaces and the text is lowercased so getVerificationColor can look
        // for the words success, warning and failed.
        String collectionStatus = collectionElement.getStatusString().replaceAll("_", " ").toLowerCase();
          
        Text collectionStatusText = new Text(collectionStatus);
        HtmlConstants.Colors verificationColor = getVerificationColor(collectionStatus);
        collectionStatusText.setTextColor(verificationColor);
        
        
        // When the element carries error descriptions, its status text links to an inline popup
        // that lists each error message.
        List errorList = collectionElement.getErrorDescriptionList();
        if(errorList!=null && errorList.size() > 0)
        {
          HtmlPopupPage popUpPage = createCollectionErrorPopupPage("", errorList, htmlPage.getBackgroundColor());
          collectionStatusText.setInlinePopUpWindowsLink("#DESC",popUpPage);
        }
         
        // With children, each child attribute becomes its own row under the node; without
        // children, the element itself is a single row.
        List<CollectionElement> collectionElementRowList = new ArrayList<CollectionElement>();
        if(hasChildren)
          collectionElementRowList.addAll(collectionElement.getChildrens());
        else
          collectionElementRowList.add(collectionElement);
          
        int collectionCountIndex = -1;
        for(CollectionElement currentElement : collectionElementRowList)
        {
          int colStartIndex = 0;
          nodeRowIndex++;
          collectionCountIndex++;
          
          Text expectedValueText = new Text("");
          if(currentElement.getExpectedValue()!=null) {
        	expectedValueText.setTextData(String.valueOf(currentElement.getExpectedValue()));
          }
          
          String actualValTxtString = "";
          // The color is recomputed from the row element's own status only when it has a value.
          // Otherwise the parent's status color carries over, and green is left as the default
          // text color.
          if(currentElement.getValue()!=null) {
        	verificationColor = getVerificationColor(currentElement.getStatusString().replaceAll("_", " ").toLowerCase());
        	actualValTxtString = currentElement.getValue().toString();
          }
          
          Text actualValTxt = new Text(actualValTxtString);
          if ( !HtmlConstants.Colors.Green.equals(verificationColor) )
        	actualValTxt.setTextColor(verificationColor);
         
          // Cell counts follow the cells added below. On the first row, node-based with children
          // and not collection-only, that gives 6: name, node, attribute, value, expected, status.
          // A later node's first child row drops the name cell (5). Further child rows keep only
          // attribute, value and expected (3). Cluster-wide removes the node cell; collection-only
          // removes expected and status.
          int colCount = 0;
          if(nodeRowIndex == 0)
          {
            
            if(hasChildren){
              colCount = clusterwiseCollection ? 5 : 6;
            }
            else{
              colCount = clusterwiseCollection ? 4 : 5; 
            }
            if(collectionOnly){
              colCount-=2;
            }
          }
          else
          {
            if(collectionCountIndex == 0)
            {
              if(hasChildren){
            	colCount = clusterwiseCollection ? 4 : 5;
            	if(collectionOnly){
                  colCount-=2;
                }
              }
              else{
            	// Without children a later node row has node, value and status (3). The expected
            	// cell is not repeated because the first row's expected cell spans all rows of the
            	// collection.
            	colCount = clusterwiseCollection ? 2 : 3;
                if(collectionOnly){
                  colCount-=1;
                }
              }
            }
            else
            {
              if(hasChildren){
				colCount = 3;
                if(collectionOnly){
                  colCount-=1;
                }
              }
              else{
            	colCount=1;
              }
            }
          }
          
          TableCell[] row = new TableCell[colCount];
          
          if(nodeRowIndex == 0)
          {
            row[colStartIndex] = collectionNameTableCell;
            colStartIndex++;
          }
          
          // The node cell appears once per node element and spans all of that element's child
          // rows; cluster-wide pages have no node column.
          if(collectionCountIndex == 0 && !clusterwiseCollection)
          {
            //add the node name
            Text nodeNameText = new Text("");
          
            if(collectionElement.getNode() != null)
              nodeNameText.setTextData(collectionElement.getNode());

            collectionNodeTableCell = new TableCell(nodeNameText,
                                                    collectionRowColor,
                                                    HtmlConstants.VeriticalAlignment.top,
                                                    null);
            
            collectionNodeTableCell.setRowSpan(collectionElementRowList.size());
            row[colStartIndex] = collectionNodeTableCell;
            colStartIndex++; 
          }
            
          //add attribute name value pair
          if(hasChildren) {
        	row[colStartIndex++] = new TableCell(new Text(currentElement.getName()),
                                           	      collectionRowColor,
                                                  HtmlConstants.VeriticalAlignment.top,
                                                  null);
          }
          
          if(hasChildren){
            row[colStartIndex++] = new TableCell(actualValTxt,
                                           collectionRowColor,
                                           HtmlConstants.VeriticalAlignment.top,
                                           null);
          }
          else{
        	row[colStartIndex] = new TableCell(actualValTxt,
                                         collectionRowColor,
                                         HtmlConstants.VeriticalAlignment.top,
                                         null); 
        	// Without children there is no attribute-name cell, so the value spans two columns to
        	// stay aligned with the header's value heading.
        	row[colStartIndex].setColSpan(2);
        	colStartIndex++;
          }
          
          // With children every row gets its own expected value. Without children only the first
          // row does, and its rowspan is stretched at the end of the collection to cover the other
          // nodes.
          if((hasChildren || nodeRowIndex == 0) && !collectionOnly)
          {
            //add the expected values column
            expectedValueTableCell = new TableCell(expectedValueText,
                                                 collectionRowColor,
                                                 HtmlConstants.VeriticalAlignment.top,
                                                 null);
            
        	row[colStartIndex++] = expectedValueTableCell;
          }
          
	      if(collectionCountIndex == 0 && !collectionOnly)
	      {
	        //add the status columnn
	        row[colStartIndex] = new TableCell(collectionStatusText,
	                                       collectionRowColor,
	                                       HtmlConstants.VeriticalAlignment.top,
	                                       null);
	        // Status is shown once per node element and spans that element's rows, so the status
	        // of a parent with children covers all its child attributes.
	        row[colStartIndex].setRowSpan(collectionElementRowList.size());
	      }
	      collectionRows.add(row);
	      atleastOneRowAdded = true;
        }
      }
      // nodeRowIndex + 1 is the total number of rows for the collection; for example, two nodes
      // with three children each give 6.
      collectionNameTableCell.setRowSpan(nodeRowIndex + 1);
      if(!hasChildren && !collectionOnly)
	  {
	    expectedValueTableCell.setRowSpan(nodeRowIndex + 1);
	  }
      for(TableCell[] row : collectionRows)
      {
        htmlPage.addTableRowToHtmlBody(row);
      }
    }
    
    // Closing tags are written only when rows exist. The writer is closed in both cases, so the
    // deletion in the finally block below acts on a closed file.
    try {
      if(atleastOneRowAdded)
      {
        htmlPage.addTableClose();
        htmlPage.addHTMLBodyClose();
        htmlPage.addHTMLClose();
      }
      htmlPageWriter.close();
	} catch (IOException e) {
	  throw new XmlReportToolException(e.getMessage(), e);
	}
    finally 
    {
    	// A page with only headers is useless, so its file is deleted and null is returned. That
    	// tells xmlToHtml to leave the target out of the container page.
    	if(!atleastOneRowAdded)
    	{
    	  Trace.out(5, "No rows added for Target %s, the html page for the target will be deleted", new Object[] {targetName});
    	  new File(htmlFramePath).delete();
    	  htmlPage=null;
    	}
    }
    } finally {
      closeQuietly(htmlPageWriter);
    }
    return htmlPage;
  }
  
  /**
   * Writes two header rows for a single-baseline table: a top row with a blank cell and the report
   * label, then the column headings. The heading count must equal the data row width: the special
   * types have name and value columns, others a value heading spanning two columns.
   */
  private void createSingleBaselineTableColumnHeader(ReportUtilConstants.TargetType targetType,
                                         String reportKey,
                                         HtmlConstants.Colors headerColor,
                                         HtmlPage htmlPage,
                                         Table table,
                                         boolean clusterwiseCollection,
                                         boolean collectionOnly)
                                         throws HtmlReportToolException
  {
    TableCell[] headers = new TableCell[2];
    String firstColumnHeader = s_prvgMsgBundle.getMessage("13150", false);

    if(TargetType.OCR_CHECKS.equals(targetType) && clusterwiseCollection){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13151", false);
    }
    else if(TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
            || TargetType.DB_SOFTWARE_CHECKS.equals(targetType))
    {
      firstColumnHeader = s_prvgMsgBundle.getMessage("13152", false);
    }
    else if(TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13153", false);
    }
    else if(TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13154", false);
    }
    
    headers[0] = new TableCell(new Text(""), 
            headerColor, 
            null, 
            null);
    
    headers[1] = new TableCell(new Text(reportKey), 
                               headerColor, 
                               null, 
                               null);
    headers[0].setWidth(20);
    headers[1].setWidth(80);
    
    String idTextStr = null;
    // Any target type whose enum name contains "DATABASE" gets the database heading for the
    // identifier column, instead of the default node heading.
    if(targetType.name().contains("DATABASE")) {
      idTextStr = s_rptMsgBundle.getMessage("10022", false);
    } else if(TargetType.ASM_CHECKS.equals(targetType)) {
      idTextStr = s_prvgMsgBundle.getMessage("10486", false);
    } else if(TargetType.ASM_INIT_PARAM_BASED_CHECKS.equals(targetType)
    		  || TargetType.ASM_DISK_GROUP_CONFIGURATION_COLLECTION.equals(targetType)) {
    	idTextStr = s_prvgMsgBundle.getMessage("10485", false);
  	}
    else {
      idTextStr = s_rptMsgBundle.getMessage("10052", false);
    }
        
    int secondaryHeaderCol = 0;
    if((TargetType.OCR_CHECKS.equals(targetType) && clusterwiseCollection)
       || TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)
       || TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
       || TargetType.GPNP_CHECKS.equals(targetType))
    {
      // For the special types the data rows have separate name and value cells: with node, value,
      // expected and status, that is 6 headings node-based and 5 cluster-wide. Collection-only
      // drops the last two.
      secondaryHeaderCol = clusterwiseCollection ? 5 : 6;   
    }
    else
    {
      secondaryHeaderCol = clusterwiseCollection ? 4 : 5;
    }
    if(collectionOnly){
      secondaryHeaderCol-=2;
    }
    TableCell[] secondHeaders = new TableCell[secondaryHeaderCol];
    
    int colIndex = 0;
    Text firstColumnHeaderTxt = new Text(firstColumnHeader);
    firstColumnHeaderTxt.setBold(true);
    secondHeaders[colIndex] = new TableCell(firstColumnHeaderTxt, 
                               headerColor, 
                               null, 
                               null);
    secondHeaders[colIndex++].setWidth(30);
    
    if(!clusterwiseCollection)
    {
      Text idText = new Text(idTextStr);
      idText.setBold(true);
      secondHeaders[colIndex] = new TableCell(idText, 
                                              headerColor, 
                                              null, 
                                              HtmlConstants.HorizontalAlignment.center);
      secondHeaders[colIndex++].setWidth(20);
    }
      
    if((TargetType.OCR_CHECKS.equals(targetType) && clusterwiseCollection)
       || TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
       || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)
       || TargetType.GPNP_CHECKS.equals(targetType))
    { 
      String nameTextStr = "";
      if(TargetType.OCR_CHECKS.equals(targetType) && clusterwiseCollection){
        nameTextStr = s_prvgMsgBundle.getMessage("13155", false);
      }
      else if(TargetType.CRS_SOFTWARE_CHECKS.equals(targetType) 
              || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)){
        nameTextStr = s_prvgMsgBundle.getMessage("13156", false);
      }
      else if(TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
              || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)){
        nameTextStr = s_prvgMsgBundle.getMessage("13157", false);
      }
      else if(TargetType.GPNP_CHECKS.equals(targetType)){
        nameTextStr = s_prvgMsgBundle.getMessage("13158", false);
      }
      
      Text nameText = new Text(nameTextStr);
      nameText.setBold(true);
      secondHeaders[colIndex++] = new TableCell(nameText, 
              headerColor, 
              null, 
              HtmlConstants.HorizontalAlignment.center);
      
      Text valueText = new Text(s_rptMsgBundle.getMessage("10004", false));
      valueText.setBold(true);
      secondHeaders[colIndex++] = new TableCell(valueText, 
                                                headerColor, 
                                                null, 
                                                HtmlConstants.HorizontalAlignment.center);
      // The report label spans every heading after the first. In the other branch the value
      // heading already spans two columns, so the label spans the full count, and both rows cover
      // the same number of columns.
      headers[1].setColSpan(secondaryHeaderCol - 1);
    }
    else
    {
      Text actualValueText = new Text(s_rptMsgBundle.getMessage("10004", false));
      actualValueText.setBold(true);
      secondHeaders[colIndex] = new TableCell(actualValueText, 
                                                headerColor, 
                                                null, 
                                                HtmlConstants.HorizontalAlignment.center);
      secondHeaders[colIndex].setColSpan(2);
      colIndex++;
      headers[1].setColSpan(secondaryHeaderCol);
    }
    
    if(!collectionOnly)
    {
      Text expectedValueHeaderText = new Text(s_rptMsgBundle.getMessage("10024", false));
      expectedValueHeaderText.setBold(true);
      secondHeaders[colIndex] = new TableCell(expectedValueHeaderText, 
                                              headerColor, 
                                              null, 
                                              HtmlConstants.HorizontalAlignment.center);
      secondHeaders[colIndex++].setWidth(20);
      Text statusText = new Text(s_rptMsgBundle.getMessage("10056", false));
      statusText.setBold(true);
      secondHeaders[colIndex ] = new TableCell(statusText, 
                                               headerColor, 
                                               null, 
                                               HtmlConstants.HorizontalAlignment.center);
      secondHeaders[colIndex++].setWidth(15);
    }
    table.setHeaders(headers);
    // The table header row goes out before the heading row so the headings appear below the report
    // label.
    htmlPage.addTableHeaderToHtmlBody(table, HtmlConstants.HorizontalAlignment.center);
    htmlPage.addTableRowToHtmlBody(secondHeaders);
  }
  
  /**
   * The lowercased status is checked for "success", then "warning", then "failed". Anything else,
   * including null or empty, gives OrangeRed. For example, "verification failed" gives Red.
   */
  private HtmlConstants.Colors getVerificationColor(String collectionStatus) {
    HtmlConstants.Colors verificationColor = HtmlConstants.Colors.Green;
    if( VerificationUtil.isStringGood(collectionStatus) && collectionStatus.toLowerCase().contains("success")) {
      verificationColor = HtmlConstants.Colors.Green;
    }
    else if( VerificationUtil.isStringGood(collectionStatus) && collectionStatus.toLowerCase().contains("warning")) {
      verificationColor = HtmlConstants.Colors.Darkorange;
    }
    else if( VerificationUtil.isStringGood(collectionStatus) && collectionStatus.toLowerCase().contains("failed")) {
      verificationColor = HtmlConstants.Colors.Red;
    }
    else{
      verificationColor = HtmlConstants.Colors.OrangeRed;
    }
    return verificationColor;
  }
  
  /**
   * Writes one target's page comparing several reports. Per collection and node, one row per
   * attribute puts each reader's value next to the others. Rows whose values differ are colored
   * orange when every difference is within the delta and red otherwise. The file is deleted and
   * null returned when no row is written.
   */
  private HtmlPage createHtmlPageForMultipleBaseLines(String targetName, 
                                                      String targetKey, 
                                                      ReportUtilConstants.TargetType targetType, 
                                                      boolean showFailuresOnly,
                                                      String author,
                                                      HtmlConstants.Colors backGroundColor,
                                                      boolean clusterWideCollection,
                                                      String htmlFramePath)
    throws ReportToolException,
           XmlReportToolException
  {
     
	Writer htmlPageWriter = null;
	HtmlPage htmlPage = null;
	int numberOfColumnHeaders = 0;
	try {
	try {
      htmlPageWriter = new BufferedWriter(new FileWriter(htmlFramePath));
      htmlPage = new HtmlInlinePopupContainerPage(targetName,
                                author,
                                HtmlConstants.Colors.Gainsboro,
                                true,
                                htmlPageWriter);
      //one header column per baseline after the name (and node) columns
      numberOfColumnHeaders = clusterWideCollection ? 1 : 2;
      numberOfColumnHeaders = numberOfColumnHeaders + m_reportList.size(); 
	}
    catch(FileNotFoundException e){
      throw new ReportToolException(e.getMessage(), e);
    }
    catch(IOException e){
      throw new ReportToolException(e.getMessage(), e);
    }
	  
    String tooltipMsg = s_rptMsgBundle.getMessage("10026", false);
    String passMsg = s_rptMsgBundle.getMessage("10027", false);
    
    Text targetDefination = new Text(targetName);
    targetDefination.setFontSize(5);
    targetDefination.setBold(true);
    targetDefination.setTextColor(HtmlConstants.Colors.DarkGreen);
    HtmlConstants.Colors headerColor = HtmlConstants.Colors.LightSteelBlue;
    
    String captionStr = new StringBuilder()
    .append(VerificationConstants.LINE_SEPARATOR)
    .append(VerificationConstants.LINE_SEPARATOR)
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append(targetDefination.toHtmlString())
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .append("&#160;")
    .toString();
    
    Text caption = (Text) new Text(captionStr);
    
    // The integer division happens before rounding. With three readers 80/3 gives 26, the name
    // width is round(7.8) = 8 and the value width is round(18.2) = 18. With two readers the widths
    // are 40, 12 and 28.
    int reportHeaderColumndWidth = (int) Math.round(80/m_reportList.size());
    int nameColumnWidth = (int) Math.round(reportHeaderColumndWidth * 0.3);
	int valueColumnWidth = (int) Math.round(reportHeaderColumndWidth * 0.7);
      
    Table table = new Table(0);
    table.setBackGroundColor(HtmlConstants.Colors.Black);
    table.setBorderColor(HtmlConstants.Colors.DarkGoldenRod);
    table.setTableBorderWidth(1);
    table.setCaption(caption);
    table.setWidth(99);
    
    createMutipleBaselineTableColumnHeader(htmlPage, table, targetType, 
                                           clusterWideCollection, numberOfColumnHeaders, 
                                           headerColor, reportHeaderColumndWidth, 
                                           nameColumnWidth, valueColumnWidth);
    
    //get the collections
    HashMap<CVXMLReportReader, HashMap<String,List<CollectionElement>>> baselineMap = 
      getBaselines(m_reportList, targetKey, clusterWideCollection, false);
      
    Set<String> mismatchErrorCollectionName = new LinkedHashSet<String>();
    Set<String> mismatchWarningCollectionName = new LinkedHashSet<String>();
    Set<String> matchCollectionName = new LinkedHashSet<String>();
    
    // Fills the three sets from the comparison. Order matters below: error mismatches first, then
    // warning mismatches, then, unless failures-only, collections whose values match.
    getSortedCollectionNames(baselineMap, 
                             mismatchErrorCollectionName, 
                             mismatchWarningCollectionName, 
                             matchCollectionName, 
                             clusterWideCollection);
 
    List<String> collectionNames = new ArrayList<String>();
    collectionNames.addAll(mismatchErrorCollectionName);
    collectionNames.addAll(mismatchWarningCollectionName);
    if(!showFailuresOnly){
      collectionNames.addAll(matchCollectionName);
    }
    

    if(collectionNames.size() > 0)
    {
      String msg = s_prvgMsgBundle.getMessage("11616", false, new String[]{targetName});
      // The per-target progress line is suppressed when the BASELINE_PRINT_MISMATCH variable is
      // TRUE, compared case-insensitively.
      if(!"TRUE".equalsIgnoreCase(CVUVariables.getValue(CVUVariableConstants.BASELINE_PRINT_MISMATCH))) {
    	  ReportUtil.quietprintln(msg);
      }
    }
    
    boolean atleastOneRowAdded = false;
    for (String collectionName : collectionNames) {
      // Rebuilt for every collection because entries are removed from it while rows are built
      // below.
      HashMap<CVXMLReportReader, HashMap<String, CollectionElement>> nodeWiseCollectionElements = 
        getNodeWiseCollectionElements(collectionName, baselineMap, clusterWideCollection);
      
      List<TableCell[]> collectionRows = new ArrayList<TableCell[]>();
      
      HtmlConstants.Colors rowColor = HtmlConstants.Colors.LightGrey;
      String str = null;
    
      // Union of nodes across readers in reader order. A node present in only one report still
      // gets rows, with blanks for the other readers; cluster-wide collections have the single key
      // "CLUSTER".
      Set<String> nodes = new LinkedHashSet<String>();
      for(CVXMLReportReader baselineReader : m_reportList) {
        HashMap<String, CollectionElement> nodeCollectionMap = nodeWiseCollectionElements.get(baselineReader);
        if(nodeCollectionMap != null && nodeCollectionMap.size() > 0)
          nodes.addAll(nodeCollectionMap.keySet());
      }
      
      int rowIndex = -1;  
      TableCell collectionNameTableCell = null;
      String collectionDescString = null;
      Text collectionNameText = new Text(collectionName);
      
      for (String node : nodes) {
        Text collectionNodeText = new Text(node);
        // For each attribute, the first reader in list order that has a value provides the
        // reference. Insertion order fixes the row order of the attributes.
        HashMap<String, String> referenceValueHM = new LinkedHashMap<String, String>();
        HashMap<CVXMLReportReader, HashMap<String, String>> collectionNameValueByBaselineHM = 
          new HashMap<CVXMLReportReader, HashMap<String, String>>();

        for(CVXMLReportReader baselineReader : m_reportList) {
          CollectionElement collectionElement = null;
          HashMap<String, String> collectionHM = new HashMap<String, String>();
          if(nodeWiseCollectionElements.get(baselineReader) != null) {
            collectionElement = nodeWiseCollectionElements.get(baselineReader).get(node);
            nodeWiseCollectionElements.get(baselineReader).remove(node);
          }
          if(collectionElement != null) {
            str = collectionElement.getDescription();
            if(VerificationUtil.isStringGood(str))
              collectionDescString = str;
              
            if(collectionElement.getChildrens().size() > 0) {
              for(CollectionElement childElement : collectionElement.getChildrens()) {
                // String.valueOf turns a null child value into the text "null". A childless
                // element with a null value is skipped entirely.
                collectionHM.put(childElement.getName(), String.valueOf(childElement.getValue()));
                if(!referenceValueHM.containsKey(childElement.getName()))
                  referenceValueHM.put(childElement.getName(), String.valueOf(childElement.getValue()));
              }
          	} else {
          	  if(collectionElement.getValue() != null) {
                collectionHM.put(collectionElement.getName(), String.valueOf(collectionElement.getValue()));
                if(!referenceValueHM.containsKey(collectionElement.getName()))
                  referenceValueHM.put(collectionElement.getName(), String.valueOf(collectionElement.getValue()));
              }
          	}
          }
          collectionNameValueByBaselineHM.put(baselineReader, collectionHM);
        }
        TableCell collectionNodeTableCell = null;
        int attributeIndex = -1;
        int colStartIndex = 0;
        // One row per attribute of this node. Each reader's value for that attribute fills its own
        // column pair, so a reader without the attribute shows an empty cell.
        for(String referenceAttributeName : referenceValueHM.keySet()) {
          TableCell[] row = null; 
          rowIndex++;
          attributeIndex++;
          List<Text> actualValueTextList = new ArrayList<Text>();
          
          boolean mismatchErrorFound = false;
          boolean mismatchWarningFound = false;
          
          for(CVXMLReportReader baselineReader : m_reportList) {
            HashMap<String, String> collectionHM = collectionNameValueByBaselineHM.get(baselineReader);
              
            HtmlConstants.Colors collectionRowColor = null;
            collectionRowColor = HtmlConstants.Colors.LightGrey;
        
            if(collectionNameTableCell==null) {
            	//display the collection name once for all the children
            	collectionNameTableCell = new TableCell(collectionNameText, 
                            	                    rowColor, 
                            	                    HtmlConstants.VeriticalAlignment.top, 
                            	                    null);
            	collectionNameTableCell.setWidth(20);
            }
          
            if(collectionNodeTableCell == null) {
              collectionNodeTableCell = new TableCell(collectionNodeText,
                                                      rowColor,
                                                      HtmlConstants.VeriticalAlignment.top,
                                                      null);
              // The node cell spans as many rows as the node has attributes.
              collectionNodeTableCell.setRowSpan(referenceValueHM.keySet().size());
              collectionNodeTableCell.setWidth(10);
            }
                         
            Text actualValTxt = new Text("");
            actualValueTextList.add(actualValTxt);
            String valTxt = collectionHM.get(referenceAttributeName);
            String refTxt = referenceValueHM.get(referenceAttributeName);
            // Both a missing value and the literal "null" produced by String.valueOf are shown as
            // an empty cell.
            if(valTxt !=null && !valTxt.equalsIgnoreCase("null")) {
              actualValTxt.setTextData(valTxt);
            }
            // refTxt cannot be null because the key came from referenceValueHM. A reader missing
            // the attribute gives a null valTxt, which isWithinDelta rejects, so the row counts as
            // an error mismatch.
            if(!refTxt.equals(valTxt)) {
              if(isWithinDelta(refTxt, valTxt)) {
            	mismatchWarningFound=true;
              } else {
                mismatchErrorFound = true;
              }
            }
            
            // False when the only attribute is the collection's own name, which happens for
            // elements without children. Then a single value cell spans the name and value
            // columns.
            boolean displayNameValuePair = !referenceAttributeName.equals(collectionName);
            // Worked case, node-based, two readers, name/value pairs. The first row has the name,
            // node and 2×2 cells, so 6. A later node's first attribute row has the node and 4
            // cells, so 5. Further attribute rows have only the 4 value cells. The array is sized
            // on the first reader's pass only.
            if(row == null) {
              int colCount = 0;
            
              if(rowIndex == 0) {
                if(displayNameValuePair) {
                  colCount = (clusterWideCollection ? 1 : 2) + (m_reportList.size() * 2);
                } else {
                  colCount = (clusterWideCollection ? 1 : 2) + m_reportList.size() ;
                }
                colStartIndex = clusterWideCollection ? 1 : 2;
              } else {
                if(displayNameValuePair) {
                  colCount = (clusterWideCollection ? 0 : 1) + (m_reportList.size() * 2);
                } else {
                  colCount = (clusterWideCollection ? 0 : 1) + m_reportList.size() ;
                }
                
                if(attributeIndex == 0) {
                  colStartIndex = clusterWideCollection ? 0 : 1;
                } else {
                  colCount -= (clusterWideCollection ? 0 : 1);
                  colStartIndex = 0;
                }
              }
              row = new TableCell[colCount];
            }
                    
            // These slots are written again on every reader's pass; the repeat is harmless because
            // the same cell objects are stored.
            if(rowIndex == 0) {
              row[0] = collectionNameTableCell;
              if(!clusterWideCollection) {
                row[1] = collectionNodeTableCell;
              }
            } else if(attributeIndex == 0 && !clusterWideCollection) {
              row[0] = collectionNodeTableCell;
            }    

            if(displayNameValuePair) {
              row[colStartIndex] = new TableCell(new Text(referenceAttributeName),
                                                 collectionRowColor,
                                                 HtmlConstants.VeriticalAlignment.top, 
                                                 null);
              row[colStartIndex].setWidth(nameColumnWidth);
              row[colStartIndex+1] = new TableCell(actualValTxt,
                                                   collectionRowColor,
                                                   HtmlConstants.VeriticalAlignment.top, 
                                                   null);
              row[colStartIndex+1].setWidth(valueColumnWidth);
              colStartIndex += 2;
            } else {
              row[colStartIndex] = new TableCell(actualValTxt,
                                                collectionRowColor,
                                                HtmlConstants.VeriticalAlignment.top, 
                                                null);
              row[colStartIndex].setWidth(nameColumnWidth + valueColumnWidth);
              row[colStartIndex].setColSpan(2);
              colStartIndex++;
            }
          }
          
          //Coloring the actual value for compare mode mismatches
          HtmlConstants.Colors actualValueColor=null;
          // The whole row is colored, the reference reader's value included. Red wins over orange
          // when one reader is outside the delta and another is within it.
          if(mismatchErrorFound) {
        	  actualValueColor = HtmlConstants.Colors.Red;
          } else if(mismatchWarningFound) {
        	  actualValueColor = HtmlConstants.Colors.Darkorange;
          }
          if(actualValueColor!=null) {
              for(Text actualValueTxt : actualValueTextList) {
                actualValueTxt.setTextColor(actualValueColor);
              }
          }
           
          collectionRows.add(row);
          atleastOneRowAdded = true;
        }
      }
      
      // Stays null when no node had any attribute, for example when every reader's element had
      // neither value nor children.
      if(collectionNameTableCell!=null) {
    	  collectionNameTableCell.setRowSpan(rowIndex + 1);
      }
      
      // The description kept is the last one any reader supplied. It is attached after the rows
      // exist, which still works because the name cell holds this same Text object.
      if(VerificationUtil.isStringGood(collectionDescString)) {
        HtmlPopupPage popUpPage = createCollectionDescPopupPage("", collectionDescString, htmlPage.getBackgroundColor());
        collectionNameText.setInlinePopUpWindowsLink("#", popUpPage);
        collectionNameText.setTextColor(HtmlConstants.Colors.Black);
      } 
      
      for(TableCell[] row : collectionRows) {
    	htmlPage.addTableRowToHtmlBody(row);
      }
    }
    
    try {
      // Same close-and-delete handling as the single-baseline page: no rows means the file is
      // removed and null returned.
      if(atleastOneRowAdded) {
    	htmlPage.addTableClose();
    	htmlPage.addHTMLBodyClose();
    	htmlPage.addHTMLClose();
      }
      htmlPageWriter.close();
	} catch (IOException e) {
	  throw new XmlReportToolException(e.getMessage(), e);
	}
    finally {
      if(!atleastOneRowAdded) {
        Trace.out(5, "No rows added for Target %s, the html page for the target will be deleted", new Object[] {targetName});
        new File(htmlFramePath).delete();
        htmlPage=null;
      }
    }
    } finally {
      closeQuietly(htmlPageWriter);
    }
    
    
    return htmlPage;
  }
  
  /**
   * Writes the two header rows of a multi-baseline table. The top row has a blank cell for names,
   * a blank node cell unless cluster-wide, then each report's display label spanning two columns.
   * The second row has the name heading, the identifier heading, then per report an attribute
   * heading or a value heading spanning two columns.
   */
  private void createMutipleBaselineTableColumnHeader(HtmlPage htmlPage,
                                                      Table table,
                                                      TargetType targetType,
                                                      boolean clusterWideCollection,
                                                      int numberOfColumnHeaders,
                                                      HtmlConstants.Colors headerColor,
                                                      int reportHeaderColumndWidth,
                                                      int nameColumnWidth,
                                                      int valueColumnWidth) 
    throws HtmlReportToolException
  {
    
    TableCell[] headers = new TableCell[numberOfColumnHeaders];
    
    String firstColumnHeader = s_rptMsgBundle.getMessage("10003", false);
    
    if(TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13151", false);
    }
    else if(TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
            || TargetType.DB_SOFTWARE_CHECKS.equals(targetType))
    {
      firstColumnHeader = s_prvgMsgBundle.getMessage("13152", false);
    }
    else if(TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13153", false);
    }
    else if(TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)){
      firstColumnHeader = s_prvgMsgBundle.getMessage("13154", false);
    }
    
    headers[0] = new TableCell(new Text(""), 
                               headerColor, 
                               null, 
                               null);
    headers[0].setWidth(20);
    
    String idTextStr = null;
    if(targetType.name().contains("DATABASE")) {
      idTextStr = s_rptMsgBundle.getMessage("10022", false);
    } else if(TargetType.ASM_CHECKS.equals(targetType)) {
      idTextStr = s_prvgMsgBundle.getMessage("10486", false);
    } else if(TargetType.ASM_INIT_PARAM_BASED_CHECKS.equals(targetType)
    		  || TargetType.ASM_DISK_GROUP_CONFIGURATION_COLLECTION.equals(targetType)) {
    	idTextStr = s_prvgMsgBundle.getMessage("10485", false);
  	}
    else {
      idTextStr = s_rptMsgBundle.getMessage("10052", false);
    }
    
    Text idText = new Text(idTextStr);
    idText.setBold(true);
    if(!clusterWideCollection)
    {
      headers[1] = new TableCell(new Text(""), 
                                 headerColor, 
                                 null, 
                                 HtmlConstants.HorizontalAlignment.center);
      headers[1].setWidth(10);
    }
    
    int headerStartIndex = clusterWideCollection ? 1 : 2;
    
    int i = -1;
    for(CVXMLReportReader reportReader : m_reportList) {
      i++;
      // This Text is never placed in a cell; the header cell below uses the report's display label
      // instead.
      Text actualValueText = new Text(s_rptMsgBundle.getMessage("10004", false));
      actualValueText.setBold(true);
      try {
    	headers[headerStartIndex + i] = new TableCell(new Text(getReportDisplayKey(reportReader)), 
                                                headerColor, 
                                                null, 
                                                null);
      } catch (XmlReportToolException e) {
    	// getReportDisplayKey's exception is rewrapped because this method declares only
    	// HtmlReportToolException.
    	throw new HtmlReportToolException(e.getMessage(), e);
      }
      headers[headerStartIndex + i].setWidth(reportHeaderColumndWidth);
      headers[headerStartIndex + i].setColSpan(2);
    }
    
    table.setHeaders(headers);
        
    int numberOfColumns = 0;
    if((TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection)
       || TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)
       || TargetType.GPNP_CHECKS.equals(targetType)
       || TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
       || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType))
    { 
      // The special types use two heading cells per report, attribute name and value; the others
      // use one value heading spanning two columns, so the grid width is the same.
      numberOfColumns = (clusterWideCollection ? 1 : 2) + (m_reportList.size() * 2);
    }
    else
    {
      numberOfColumns = (clusterWideCollection ? 1 : 2) + m_reportList.size() ;
    }
    
    TableCell[] secondHeaders = new TableCell[numberOfColumns];
    
    Text firstColumnHeaderTxt = new Text(firstColumnHeader);
    firstColumnHeaderTxt.setBold(true);
    secondHeaders[0] = new TableCell(firstColumnHeaderTxt, 
                          headerColor, 
                          null, 
                          null);
    int colStartIndex = 1;
    if(!clusterWideCollection)
    {
      secondHeaders[1] = new TableCell(idText, 
                          headerColor, 
                          null, 
                          null);
      colStartIndex++;
    }
      
    i = -1;  
    for(CVXMLReportReader reportReader : m_reportList) {
      i++;
      if(TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection) {
        // These attribute headings are fixed English strings, unlike the other headings, which
        // come from message bundles.
        Text attributeNameText = new Text("Key Attribute");
        attributeNameText.setBold(true);
        secondHeaders[colStartIndex] = new TableCell(attributeNameText, 
                                                     headerColor, 
                                                     null, 
                                                     HtmlConstants.HorizontalAlignment.center);
        secondHeaders[colStartIndex++].setWidth(nameColumnWidth);
      } else if(TargetType.CRS_SOFTWARE_CHECKS.equals(targetType) 
                || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)) {
        Text attributeNameText = new Text("File Attribute");
        attributeNameText.setBold(true);
        secondHeaders[colStartIndex] = new TableCell(attributeNameText, 
                                                     headerColor, 
                                                     null, 
                                                     HtmlConstants.HorizontalAlignment.center);
        secondHeaders[colStartIndex++].setWidth(nameColumnWidth);
      } else if(TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
                || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)) {
        Text attributeNameText = new Text("Attribute");
        attributeNameText.setBold(true);
        secondHeaders[colStartIndex] = new TableCell(attributeNameText, 
                                                     headerColor, 
                                                     null, 
                                                     HtmlConstants.HorizontalAlignment.center);
        secondHeaders[colStartIndex++].setWidth(nameColumnWidth);
      } else if(TargetType.GPNP_CHECKS.equals(targetType)) {
        Text attributeNameText = new Text("Attribute");
        attributeNameText.setBold(true);
        secondHeaders[colStartIndex] = new TableCell(attributeNameText,
                                                     headerColor,
                                                     null,
                                                     HtmlConstants.HorizontalAlignment.center);
        secondHeaders[colStartIndex++].setWidth(nameColumnWidth);
      }
      
      Text actualValueText = new Text(s_rptMsgBundle.getMessage("10004", false));
      actualValueText.setBold(true);
      secondHeaders[colStartIndex] = new TableCell(actualValueText, 
        headerColor, 
        null, 
        HtmlConstants.HorizontalAlignment.center);
      
      if(!((TargetType.OCR_CHECKS.equals(targetType) && clusterWideCollection)
         || TargetType.CRS_SOFTWARE_CHECKS.equals(targetType)
         || TargetType.DB_SOFTWARE_CHECKS.equals(targetType)
         || TargetType.GPNP_CHECKS.equals(targetType)
         || TargetType.CRS_MODEL_BASED_CHECKS.equals(targetType)
         || TargetType.OHASD_MODEL_BASED_CHECKS.equals(targetType)))
      {
        secondHeaders[colStartIndex].setColSpan(2);
      }
      
      secondHeaders[colStartIndex++].setWidth(valueColumnWidth);  
    }
    htmlPage.addTableHeaderToHtmlBody(table, HtmlConstants.HorizontalAlignment.center);
    htmlPage.addTableRowToHtmlBody(secondHeaders);
  }
  
  /**
   * Maps each reader to its collections for the target. A plain HashMap is used, so code iterating
   * over its keys sees readers in hash order, not in the order of m_reportList.
   */
  private HashMap<CVXMLReportReader, HashMap<String,List<CollectionElement>>> getBaselines(
                                                  Set<CVXMLReportReader> reportList,
                                                  String targetKey, boolean clusterWideCollection, boolean showFailuresOnly) throws XmlReportToolException { 
    HashMap<CVXMLReportReader, HashMap<String,List<CollectionElement>>> baselineHM
      = new HashMap<>();
    
    HashMap<String,List<CollectionElement>> collectionHM;
    for(CVXMLReportReader reportReader : reportList)
    {
      collectionHM = getCollectionSet(targetKey, reportReader, clusterWideCollection, showFailuresOnly);
      baselineHM.put(reportReader, collectionHM);
    }
    
    return baselineHM;
  }
  
  /**
   * For one collection name, maps each reader to node name → element. Readers without that
   * collection are left out rather than given an empty map. Cluster-wide elements all go under
   * "CLUSTER", so only the last one is kept; a repeated node also keeps its last element.
   */
  private HashMap<CVXMLReportReader, HashMap<String, CollectionElement>> getNodeWiseCollectionElements(String collectionName, 
                                          HashMap<CVXMLReportReader, HashMap<String,List<CollectionElement>>> baselineList,
                                          boolean clusterWideCollection) {
    
    HashMap<CVXMLReportReader, HashMap<String, CollectionElement>> nodeWiseCollectionList = new LinkedHashMap<>();
    HashMap<String,List<CollectionElement>> collectionHash;
    
    for(CVXMLReportReader baselineReader : baselineList.keySet()) {
      collectionHash = baselineList.get(baselineReader);
      List<CollectionElement> nodeCollectionElementList = collectionHash.get(collectionName);
      if(nodeCollectionElementList == null ||
         nodeCollectionElementList.size() == 0)
        continue;
      HashMap<String, CollectionElement> nodeWiseCollection = new HashMap<>();
      for(CollectionElement elem : nodeCollectionElementList) {
        if(clusterWideCollection) {
          nodeWiseCollection.put("CLUSTER", elem);
        } else {
        	nodeWiseCollection.put(elem.getNode(), elem);
        }
      }
      nodeWiseCollectionList.put(baselineReader, nodeWiseCollection);
    }
    return nodeWiseCollectionList;
  }
  
  /**
   * Classifies every collection name seen in any reader. Per node, the first reader iterated gives
   * the reference values, and each other reader is checked against them. A missing collection,
   * missing element or empty element is an error; otherwise analyzeValues decides. The first
   * erroring node ends the checks for that collection.
   */
  private void getSortedCollectionNames(HashMap<CVXMLReportReader, HashMap<String,List<CollectionElement>>> baselineMap, 
                                        Set<String> mismatchErrorCollectionName, 
                                        Set<String> mismatchWarningCollectionName,
                                        Set<String> matchCollectionName,
                                        boolean clusterWideCollection) {
    
    Set<String> collectionNames = new LinkedHashSet<>();
    HashMap<String,List<CollectionElement>> collectionMap = null;
    for(CVXMLReportReader baselineReader : baselineMap.keySet()) {
      collectionMap = baselineMap.get(baselineReader);
      collectionNames.addAll(collectionMap.keySet());  
    }
    
    Set<String> nodes;  
    boolean mismatchErrorFound;
    boolean mismatchWarningFound;
    boolean skipCollection;
    for (String collectionName : collectionNames) {
      HashMap<CVXMLReportReader, HashMap<String, CollectionElement>> nodeWiseCollectionElements = 
        getNodeWiseCollectionElements(collectionName, baselineMap, clusterWideCollection);
      
      nodes = new LinkedHashSet<>();  
      for(CVXMLReportReader baselineReader : nodeWiseCollectionElements.keySet()) {
        HashMap<String, CollectionElement> nodeCollectionMap = nodeWiseCollectionElements.get(baselineReader);
        nodes.addAll(nodeCollectionMap.keySet());
      }
      
      mismatchErrorFound = false;
      mismatchWarningFound = false;
      skipCollection = false;
      CollectionElement collectionElement;
      for (String node : nodes) {
        HashMap<String, String> referenceValue = new HashMap<>();
        boolean referenceValueSet = false;
        for(CVXMLReportReader baselineReader : baselineMap.keySet()) {
          HashMap<String, CollectionElement> collectionMap1 = nodeWiseCollectionElements.get(baselineReader);
          // A reader that lacks the whole collection marks an error mismatch immediately, even
          // when it is the first reader iterated.
          if(collectionMap1 == null) {
            mismatchErrorFound = true;
            break;
          }
          collectionElement = collectionMap1.get(node);
          // The first reader sets the reference even when its element for this node is null. The
          // reference is then empty, so any later reader holding values compares against nothing
          // and gets result 3.
          if(!referenceValueSet) {
            referenceValueSet = true;
            if(collectionElement != null) {
              if(collectionElement.getChildrens().size()>0){
                for(CollectionElement childElement : collectionElement.getChildrens()) {
                  referenceValue.put(childElement.getName(), String.valueOf(childElement.getValue()));
                }
              } else{
                if(collectionElement.getValue() != null) {
                  referenceValue.put(collectionName, String.valueOf(collectionElement.getValue()));
                }
              }
            }
          } else {
            // Every reader after the first must have an element for the node with a value or
            // children; otherwise the collection counts as an error mismatch without comparing
            // values.
            if(collectionElement == null
               || ((collectionElement.getValue() == null
                    && collectionElement.getChildrens().size() == 0))) {
              mismatchErrorFound = true;
              break;
            }
              
            HashMap<String, String> currentValue = new HashMap<>();
            if(collectionElement.getChildrens().size()>0){
              for(CollectionElement childElement : collectionElement.getChildrens()) {
                currentValue.put(childElement.getName(), String.valueOf(childElement.getValue()));
              }
          	} else  {
          	  if(collectionElement.getValue() != null) {
                currentValue.put(collectionName, String.valueOf(collectionElement.getValue()));
              }
          	}
              
            // Results accumulate with OR across readers and nodes: one warning is enough for the
            // warning set, and one error beats any number of warnings.
            int analysisResult = analyzeValues(currentValue, referenceValue);
            mismatchErrorFound = mismatchErrorFound || (analysisResult == 3);
            mismatchWarningFound = mismatchWarningFound || (analysisResult == 4);
            
          }
        }
        if(mismatchErrorFound) {
          break;
        }
      }
    
      if(!skipCollection) {
        if(mismatchErrorFound) {
          mismatchErrorCollectionName.add(collectionName);
          m_mismatches.add(collectionName);
        }
        else if(mismatchWarningFound) {
          mismatchWarningCollectionName.add(collectionName);
        }
        else {
          matchCollectionName.add(collectionName);
        }
      }
    }  
  }
  
  
  /**
   * Compares the current values against the reference values.
   * @return 1 if all match, 4 if a mismatch is within the delta, 3 otherwise
   */
  private int analyzeValues(HashMap<String, String> currentValueHM, HashMap<String, String> referenceValueHM) {
    // Worked case with delta 10: reference {a="100"} and current {a="105"} differ by 5 percent,
    // which gives 4. A current value of "120" differs by 20 percent, which gives 3. A key present
    // on one side only also gives 3.
    int retValue = 1;
    
    Set<String> keySet = new HashSet<>();
    keySet.addAll(currentValueHM.keySet());
    keySet.addAll(referenceValueHM.keySet());
    
    String currentValue;
    String referenceValue;
    // Keys from both sides are iterated, so a key present only in the current values is a
    // mismatch too.
    for(String key : keySet) {
      currentValue = currentValueHM.get(key);
      referenceValue = referenceValueHM.get(key);
      // Identity shortcut; equal strings held in different objects are handled by the equals check
      // below.
      if(referenceValue == currentValue) {
        continue;
      }
      if(referenceValue == null || currentValue == null) {
        retValue = 3;
        break;
      }
      if(referenceValue.equals(currentValue)) {
        continue;
      }
      // A difference within the delta (4) does not end the scan, so a later key that is further
      // off still raises the result to an error (3).
      if( isWithinDelta(referenceValue, currentValue) ) {
        retValue = 4;
      } else {
    	retValue = 3;
        break;
      } 
    }  
    return retValue;
  }
  /**
   * Compares the leading numbers of two strings as a percentage of the reference. "2048 MB"
   * against "2200 MB" gives 152/2048×100 ≈ 7.4, within a delta of 10. Two non-numeric strings both
   * parse as 0.0; 0/0 is NaN, which fails the <= test, so they count as outside the delta.
   */
  private boolean isWithinDelta(String referenceValue, String string) {
    if(referenceValue == null || string == null) {
      return false;	
    }	
    Double referenceValueDouble = getNumPart(referenceValue);
    Double actualValueDouble = getNumPart(string);
    
    double differencePercentage = Math.abs(actualValueDouble-referenceValueDouble)/referenceValueDouble*100;
    return differencePercentage <= m_delta;  
  }
  
  /**
   * Only a numeric prefix counts: "12.5GB" gives 12.5, and "1.x" gives 1 because the fraction
   * needs digits after the dot. A string not starting with a digit, such as "v1" or "-5", gives
   * 0.0, so signs are ignored.
   */
  private Double getNumPart(String string) {
    Pattern fractionalPattern = Pattern.compile("([\\d]+)\\.([\\d]+)(.*)"); 
    Matcher m = fractionalPattern.matcher(string);
    if(m.matches()) {
      return Double.parseDouble(m.group(1)+"."+m.group(2));
    }
    Pattern wholeNumberPattern = Pattern.compile("([\\d]+)(.*)"); 
    m = wholeNumberPattern.matcher(string);
    if (m.matches() ) { 
        return Double.parseDouble(m.group(1));
    }
    return 0.0;
  }
  
  /**
   * Builds the popup shown from a collection name link. The heading and paragraph are added only
   * when non-empty; callers pass an empty heading, so only the description paragraph appears.
   */
  private HtmlPopupPage createCollectionDescPopupPage(String heading, 
                                                      String paraGraph,
                                                      HtmlConstants.Colors backgroundColor)
    throws ReportToolException {
    
    HtmlPopupPage popUpPage = null;
    popUpPage = new HtmlPopupPage(heading, 
                        null, 
                        backgroundColor,
                        false,
                        true);
    
    if(VerificationUtil.isStringGood(heading)) {
      Text headingTxt = new Text(heading);
      popUpPage.addHeadingToHtmlBody(headingTxt, 3, null);
    }
    if(VerificationUtil.isStringGood(paraGraph)) {
      Text paraGraphTxt = new Text(paraGraph);
      popUpPage.addParagraphToHtmlBody(paraGraphTxt, null);
    }  
    return popUpPage;
  }
  
  /**
   * One paragraph per error description, in list order. The list must be non-null, which the
   * single-baseline caller checks before calling.
   */
  private HtmlPopupPage createCollectionErrorPopupPage(String heading, 
                                                       List<ErrorDescription> errorList,
                                                       HtmlConstants.Colors backgroundColor)
    throws ReportToolException {
    
    HtmlPopupPage popUpPage = null;
    popUpPage = new HtmlPopupPage(heading, 
                        null, 
                        backgroundColor,
                        false,
                        true);
    
    if(VerificationUtil.isStringGood(heading)) {
      Text headingTxt = new Text(heading);
      popUpPage.addHeadingToHtmlBody(headingTxt, 3, null);
    }
    Text paraGraphTxt=null;
    for(ErrorDescription error : errorList) {
      paraGraphTxt = new Text(error.getErrorMessage());
      popUpPage.addParagraphToHtmlBody(paraGraphTxt, null);
    }
    return popUpPage;
  }
  
  /**
   * Used in finally blocks after an explicit close. A close failure there is only traced, so it
   * cannot replace an exception already being thrown.
   */
  private void closeQuietly(Writer writer) {
    if (writer == null) {
      return;
    }
    try {
      writer.close();
    } catch (IOException e) {
      Trace.out("Failed to close the writer: " + e.getMessage());
    }
  }
  
  /**
   * Returns the internal list itself, so later xmlToHtml calls keep adding to what an earlier
   * caller received.
   */
  public List<String> getMismatchesFound() {
	return m_mismatches;
  }
}
