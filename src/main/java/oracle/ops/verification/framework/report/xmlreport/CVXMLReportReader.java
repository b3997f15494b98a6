/*
 * Reads a verification XML report with a validating SAX parser, making one full pass over the file
 * for each query that is not already cached. HeaderAndTargetListHandler collects the header and
 * the attributes of every TARGET_DATA element. getTargetList and getHeader share that one pass and
 * store both results in fields, so whichever runs first fills the other's cache. getTaskList
 * re-reads the file on every call and uses TaskListHandler to rebuild tasks, node results, error
 * descriptions and collection elements, but only inside the target whose key matches. The parser
 * is configured once per reader and reused by every later pass.
 */
package oracle.ops.verification.framework.report.xmlreport;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Stack;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.report.ReportUtilConstants;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This API provides methods to read the XML report files.
 *
 * The callers need to provide the XML file name.
 */
public class CVXMLReportReader {
   /**
    * Resolved once in the constructor; parse uses it to decide whether to attach a schema source
    * to the parser.
    */
   protected String m_xmlXsdURI=null;
   protected BufferedInputStream m_is=null;

   /**
    * Cache shared by getTargetList and getHeader; it stays null until the first of them parses the
    * file.
    */
   protected HashMap<String,HashMap<String, String>> m_targetList=null;
   /**
    * Cached header; it is filled in the same pass as m_targetList.
    */
   protected ReportUtilConstants.BasicClusterWareDetails m_header=null;

   protected static MessageBundle s_prvgMsgBundle = VerificationUtil.getMessageBundle("Prvg");
   
   /**
    * Path that every parse pass opens afresh.
    */
   protected String m_xmlFileName=null;

   /**
    * Construct a XML report reader
    *
    * @param xmlFile xml file name
    */
   CVXMLReportReader(String xmlFile) throws FileNotFoundException, XmlReportToolException {
      // Only the schema URI is resolved here and the report file is not opened, so a missing file
      // surfaces on the first read as an XmlReportToolException.
      try {
         m_xmlFileName=xmlFile;
         m_xmlXsdURI=ReportUtilConstants.getCVUXmlReportSchemaURI();

         Trace.out("m_xmlXsdURI: '" + m_xmlXsdURI + "'");
      } catch(XmlFilePathException e) {
         throw new XmlReportToolException(e);
      }
   }

   public String getXmlFileName() {
      return m_xmlFileName;
   }

   /**
    * Get the list of targets in the xml report file.
    *
    * The returned HashMap is keyed by the concatenated attribute values of
    * each Target and holds the attributes of the Target as a name/value map.
    *
    * e.g. for the following snippet of Target Data,
    * <TARGET_DATA ID="foo" TARGET_TYPE="bar">
    * ...
    * </TARGET_DATA>
    *
    * the HashMap will have the following data:
    * <"foobar", {"ID"="foo", "TARGET_TYPE"="bar"}>
    *
    * @return HashMap of Targets
    */
   public HashMap<String,HashMap<String, String>> getTargetList() throws XmlReportToolException {
      // The cache may already be filled by an earlier getHeader call; a repeat call returns the
      // same map object without parsing again.
      if (m_targetList != null) {
         return m_targetList;
      }

      HeaderAndTargetListHandler handler = new HeaderAndTargetListHandler();

      // try-with-resources closes the stream even when parse throws; FileNotFoundException is an
      // IOException, so a missing file is wrapped here too.
      try (InputStream is = new BufferedInputStream(new FileInputStream(m_xmlFileName))) {
         parse(is, handler);
         
         // Both results are kept so that a later getHeader call needs no second pass.
         m_header=handler.m_header;
         m_targetList=handler.m_targetList;
      } catch(IOException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      }

      return m_targetList;
   }

   /**
    * Get the Data in the attribut onto a HashMap
    *
    * @param attributes
    * @return The attributes
    */
   public HashMap<String, String> getAttributes(Attributes attributes) {
      // Keys are qualified names, so ID="foo" TARGET_TYPE="bar" gives {ID=foo, TARGET_TYPE=bar}; a
      // HashMap does not keep the attribute order.
      HashMap<String, String> attributesHM = new HashMap<String, String>();
      for (int i=0; i<attributes.getLength(); i++) {
         Trace.out(1, "attr:Qname: '" + attributes.getQName(i) + "' attr:Value: '" + attributes.getValue(i) + "'");
         attributesHM.put(attributes.getQName(i), attributes.getValue(i));
      }
      return attributesHM;
   }

   /**
    * targetName does not enter the key; only attribute values are joined, without separator and in
    * the order the parser reports them, e.g. "foo" then "bar" gives "foobar".
    */
   public String getTargetKey(String targetName, Attributes attributes) {
      // the concatenated attribute values form the unique entry.
      String targetKey = "";
      for (int i = 0; i < attributes.getLength(); i++) {
         targetKey += attributes.getValue(i);
      }
      return targetKey;
   }

   /**
    * Created lazily on the first parse and then reused, so the factory setup below runs once per
    * reader.
    */
   SAXParser saxParser = null;
   protected void parse(InputStream is, DefaultHandler handler) throws XmlReportToolException {

      try {
         if (saxParser == null) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // Validation plus namespace awareness lets the schema properties set further down take
            // effect.
            factory.setNamespaceAware(true);
            factory.setValidating(true);
            // Each feature is disabled in its own try block, so a parser that rejects one feature
            // still gets the others; a rejection is only traced.
            try {
               factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            } catch(ParserConfigurationException | SAXException e) {
               Trace.out("External general entities could not be disabled: " + e.getMessage());
            }
            try {
               factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch(ParserConfigurationException | SAXException e) {
               Trace.out("External parameter entities could not be disabled: " + e.getMessage());
            }
            try {
               factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            } catch(ParserConfigurationException | SAXException e) {
               Trace.out("External DTD loading could not be disabled: " + e.getMessage());
            }
            factory.setXIncludeAware(false);
            // The schema check below also runs once, when the parser is built, so a schema file
            // that appears later is not picked up by this reader.
            saxParser = factory.newSAXParser();
            // The schema source is set only when the schema file (named by its file: URI) exists;
            // otherwise the parser runs with no schema source, although validation stays switched on.
            if (new File(URI.create(m_xmlXsdURI)).exists()) {
               // Setting the schema language to W3C XML Schema makes validation use XSD rather
               // than a DTD.
               saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                                     XMLConstants.W3C_XML_SCHEMA_NS_URI);
               saxParser.setProperty("http://java.sun.com/xml/jaxp/properties/schemaSource", m_xmlXsdURI);
               Trace.out("Using '" + m_xmlXsdURI + "' for parsing");
            } else {
               Trace.out("Using DEFAULT parser.");
            }
         }
         // The handler callbacks run synchronously inside this call, so the handler's fields are
         // complete when it returns.
         saxParser.parse( is, handler );
      } catch(SAXException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      } catch(ParserConfigurationException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      } catch(IOException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      }
   }

   /**
    * Get the basic cluster details
    *
    * @return BasicClusterDetails
    */
   public ReportUtilConstants.BasicClusterWareDetails getHeader() throws XmlReportToolException {
      // Filled either by an earlier call here or by getTargetList, which runs the same handler.
      if (m_header != null) {
         return m_header;
      }

      HeaderAndTargetListHandler handler = new HeaderAndTargetListHandler();

      // The target list is stored as well, so a later getTargetList call also skips parsing.
      try (InputStream is = new BufferedInputStream(new FileInputStream(m_xmlFileName))) {
         parse(is, handler);
         
         m_header = handler.m_header;
         m_targetList=handler.m_targetList;
      } catch(IOException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      }

      return m_header;
   }

   /**
    * To get the list of task that is present in the report. If there are subtask
    * that are part of Task, they are appended in the list of Task object.
    *
    * Only the tasks of the Target that matches the specified key are selected
    * from the report.
    *
    * @param targetKey To filter task from desired Targets only.
    * @return List<Task>
    */
   public List<Task> getTaskList(String targetKey) throws XmlReportToolException {

      // Not cached: every call builds new Task objects from a fresh pass over the file.
      List<Task> taskList = new ArrayList<Task>();
      // targetKey must equal a key that getTargetList produces; when no target matches, the list
      // comes back empty.
      DefaultHandler handler = new TaskListHandler(taskList, targetKey);
      try (InputStream is = new BufferedInputStream(new FileInputStream(m_xmlFileName))) {
         parse(is, handler);
      } catch(IOException e) {
         throw new XmlReportToolException(e.getMessage(), e);
      }

      return taskList;

   }

   private SeverityType getSeverityAttributeValue(String severityStr) {
      // Anything other than FATAL or IGNORABLE, matched ignoring case, becomes CRITICAL; e.g.
      // "fatal" gives FATAL and "WARNING" or a missing attribute gives CRITICAL.
      SeverityType severity = SeverityType.CRITICAL;
      if (SeverityType.FATAL.name().equalsIgnoreCase(severityStr)) {
         severity = SeverityType.FATAL;
      } else if (SeverityType.IGNORABLE.name().equalsIgnoreCase(severityStr)) {
         severity = SeverityType.IGNORABLE;
      }
      return severity;
   }

   /**
    * Matching is exact and case-sensitive, and any other text maps to 5; the status must not be
    * null, since equals is called on it.
    */
   private int getOverallStatus(String status) {
      if (status.equals("SUCCESSFUL")) {
         return 1;
      } else if (status.equals("OPERATION_FAILED")) {
         return 2;
      } else if (status.equals("VERIFICATION_FAILED")) {
         return 3;
      } else if (status.equals("WARNING")) {
         return 4;
      } else {
         return 5;
      }
   }

   /**
    * Substring tests are checked in order and the first hit wins; unlike getOverallStatus, a plain
    * "WARNING" gives 5 here, only text containing "VERIFICATION_WARNING" gives 4, and
    * NOT_APPLICABLE gives 6.
    */
   private int getStatus(String status) {
      if (status.contains("SUCCESSFUL")) {
         return 1;
      } else if (status.contains("OPERATION_FAILED")) {
         return 2;
      } else if (status.contains("VERIFICATION_FAILED")) {
         return 3;
      } else if (status.contains("VERIFICATION_WARNING")) {
         return 4;
      } else if (status.contains("NOT_APPLICABLE")) {
         return 6;
      } else {
         return 5;
      }
   }

   /**
    * DeaultHandler implementation to read the tasks of the matching target
    * from the xml report.
    */
   protected class TaskListHandler extends DefaultHandler {
      /**
       * Receives only top-level tasks; subtasks are attached to their parent task when their end
       * tag is seen.
       */
      private final List<Task> taskList;
      private final String targetKey;
      /**
       * True from the start of the matching TARGET_DATA to its end tag; while false, every other
       * element is ignored.
       */
      boolean targetMatch = false;
      /**
       * Each flag is set on its element's start tag and cleared on its end tag, telling
       * characters() where the current text belongs.
       */
      boolean elementName = false; // CDATA
      boolean elementDesc = false; // CDATA
      boolean moreDetails = false; // element
      boolean moreDetailsText = false; // CDATA
      boolean reference = false;   // CDATA
      boolean nodeResult = false;  // element
      boolean expectedValue = false; // CDATA
      boolean availableValue = false; // CDATA
      boolean nodeCollectionSet = false;
      boolean globalErrorDescList = false;
      boolean nodeResultSet = false;
      private boolean msgTxt;
      private boolean cause;
      private boolean action;
      // the text of the current element so far: a parser may hand it to characters() in pieces
      private final StringBuilder text = new StringBuilder();

      /**
       * Open COLLECTION_ELEMENTs; a depth of 1 means the innermost open element is a top-level
       * one.
       */
      Stack<CollectionElement> collectionElementStack = new Stack<CollectionElement>();
      /**
       * Open TASKs; the top receives names, descriptions, results and summaries read from the
       * text.
       */
      Stack<Task> taskStack = new Stack<Task>();
      /**
       * Current error description, into which MSG_TXT, CAUSE and ACTION text is written.
       */
      ErrorDescription errDesc = null;
      /**
       * Result of the open NODE_RESULT, or null outside one, so value text is only copied into a
       * live result.
       */
      Result result = null;
      private boolean summary;
      private boolean globalCollectionSet;
      /**
       * Created at the first REFERENCE of a MORE_DETAILS block and handed to the current task;
       * reset at the block's end so the next block starts a new list.
       */
      private List<String> referenceList = null;
      /**
       * Depth of SUBTASK_LIST nesting; only tasks read at depth 0 go into taskList.
       */
      int taskLevel = 0;

      protected TaskListHandler(List<Task> taskList, String targetKey) {
         this.taskList = taskList;
         this.targetKey = targetKey;
      }

      @Override
      public void startElement(String uri, String localName, String qName, Attributes attributes)
                      throws SAXException {
         // Start each element with empty text, so a value does not carry text over from the
         // element before it.
         text.setLength(0);

         if (qName.equalsIgnoreCase("TARGET_DATA")) {
            String targetName = attributes.getValue("ID");

            // The key is built exactly as getTargetList builds it, so a key taken from that map
            // matches.
            if (targetKey.equals(getTargetKey(targetName, attributes))) {
               targetMatch = true;
            }
            Trace.out(1, "targetMatch: '" + targetMatch + "'");
            return;
         } else if(!targetMatch) {
            return;
         } else if (qName.equalsIgnoreCase("TASK")) {
            String type = attributes.getValue("TYPE");
            boolean m_bestPractice = ReportUtilConstants.TaskType.RECCOMENDED_TASK.name().equals(type);
            String severity = attributes.getValue("SEVERITY");
            String overallStatus = attributes.getValue("OVER_ALL_STATUS");
            // An anonymous Task serves as a data holder for the parsed values; performTask does
            // nothing and returns true.
            Task task = new Task() {
               @Override
               public String getDefaultElementName() {
                  return null;
               }

               @Override
               public String getDefaultDescription() {
                  return null;
               }

               @Override
               protected boolean performTask() {
                  return true;
               }
            };
            task.setBestPractice(m_bestPractice);
            task.setSeverity(getSeverityAttributeValue(severity));
            // The task's result set gets the numeric code for OVER_ALL_STATUS.
            task.getResultSetReference().setStatus(getOverallStatus(overallStatus));
            taskStack.push(task);
            // Nested tasks are not listed here; the TASK end tag adds them to their parent.
            if (taskLevel == 0) {
               taskList.add(task);
            }
         }

         // The checks from here on are separate ifs, not an else-if chain, so each start tag is
         // tested against all of them.
         if (qName.equalsIgnoreCase("ELEMENT")) {
            // the element name value is read in characters()
            elementName=true;
         }
         if (qName.equalsIgnoreCase("DESC")) {
            elementDesc=true;
         }
         if (qName.equalsIgnoreCase("MORE_DETAILS")) {
            moreDetails=true;
         }
         if (qName.equalsIgnoreCase("TEXT") && moreDetails) {
            moreDetailsText=true;
         }
         if (qName.equalsIgnoreCase("REFERENCE") && moreDetails) {
            reference=true;
            if (referenceList == null) {
               referenceList = new ArrayList<String>();
               // The list is shared with the task, so REFERENCE text added later appears on the
               // task.
               taskStack.peek().setReferences(referenceList);
            }
         }
         if (qName.equalsIgnoreCase("GLOBAL_ERROR_DESC_LIST")) {
            globalErrorDescList = true;
         }
         if (qName.equalsIgnoreCase("NODE_RESULT_SET")) {
            nodeResultSet = true;
         }
         if (qName.equalsIgnoreCase("NODE_RESULT") && nodeResultSet) {
            // In the test environment nodeResult stays false, so ERROR_DESC elements inside this
            // NODE_RESULT are not attached to the Result, though the Result itself is still
            // created and added.
            if (!VerificationUtil.isCVUTestEnv()) {
               nodeResult = true;
            }
            String nodeName = attributes.getValue("NAME");
            String status = attributes.getValue("STATUS");
            String fixupAvailable = attributes.getValue("FIXUP_AVAILABLE");
            String type = attributes.getValue("RESULTKEYTYPE");
            // Status text goes through getStatus, whose substring matching differs from the task's
            // overall status mapping.
            result = new Result(nodeName, getStatus(status), ResultKeyType.getResultKeyType(type));
            Trace.out("NEW Result with node: '" + nodeName + "' of type: '" + type + "'");
            // parseBoolean gives false for a missing attribute and for anything other than "true"
            // in any case.
            result.setFixupAvailable(Boolean.parseBoolean(fixupAvailable));

            // The result is registered on the current task under its node name.
            taskStack.peek().getResultSetReference().addResult(nodeName, result);
         }
         if (qName.equalsIgnoreCase("EXPECTED_VALUE")) {
            expectedValue = true;
         }
         if (qName.equalsIgnoreCase("ACTUAL_VALUE")) {
            availableValue = true;
         }
         if (qName.equalsIgnoreCase("ERROR_DESC")) {
            // Example: an ERROR_DESC inside a top-level collection element within a NODE_RESULT is
            // added both to that element and to the result; inside a nested element (depth 2) only
            // the nested element gets it.
            errDesc = new ErrorDescription();

            CollectionElement collectionElement = null;
            if (collectionElementStack.size() > 0) {
               collectionElement = collectionElementStack.peek();
            }

            if (collectionElement != null) {
               collectionElement.addErrorDescription(errDesc);
            }

            if (collectionElementStack.size() <= 1) {
               // not nested inside a child collection element:
               // attach the error description to the task or the last Result
               if (globalErrorDescList) {
                  taskStack.peek().getResultSetReference().addErrorDescription(errDesc);
               }

               if (nodeResult && result != null) {
                  result.addErrorDescription(errDesc);
               }
            }
         }
         if (qName.equalsIgnoreCase("MSG_TXT")) {
            msgTxt = true;
         }
         if (qName.equalsIgnoreCase("CAUSE")) {
            cause = true;
         }
         if (qName.equalsIgnoreCase("ACTION")) {
            action = true;
         }
         if (qName.equalsIgnoreCase("TASK_SUMMARY")) {
            summary = true;
         }
         if (qName.equalsIgnoreCase("GLOBAL_COLLECTION_SET")) {
            globalCollectionSet = true;
         }
         if (qName.equalsIgnoreCase("NODE_COLLECTION_SET")) {
            nodeCollectionSet = true;
         }
         // The expected and actual values start unset and are filled later from EXPECTED_VALUE and
         // ACTUAL_VALUE text.
         if (qName.equalsIgnoreCase("COLLECTION_ELEMENT")) {
            String name = attributes.getValue("NAME");
            String node = attributes.getValue("NODE");
            String desc = attributes.getValue("DESCRIPTION");
            String status = attributes.getValue("STATUS");
            CollectionElement collectionElement = new CollectionElement(
                            name, node, null, null, null, desc, status);

            // A nested element is added as a child of the innermost open element before being
            // pushed itself.
            if (collectionElementStack.size() > 0) {
               CollectionElement parentElement = collectionElementStack.peek();
               parentElement.addChild(collectionElement);
            }
            collectionElementStack.push(collectionElement);

            // Only top-level elements are registered in the task's result set: keyed by the NODE
            // attribute in a node collection set, unkeyed in a global one.
            if (collectionElementStack.size() == 1) {
               if (nodeCollectionSet) {
                  taskStack.peek().getResultSetReference().addCollectionElement(node, collectionElement);
               }
               if (globalCollectionSet) {
                  taskStack.peek().getResultSetReference().addCollectionElement(collectionElement);
               }
            }
         }
         if (qName.equalsIgnoreCase("SUBTASK_LIST")) {
            taskLevel++;
         }
      }


      @Override
      public void endElement(String uri, String localName, String qName) throws SAXException {
         // Cleared before the check below, so this end tag is the last one handled for the
         // matching target.
         if (qName.equalsIgnoreCase("TARGET_DATA")) {
            targetMatch = false;
         }
         if(!targetMatch)
            return;

         if (qName.equalsIgnoreCase("TASK")) {
            // The closed task is attached to its enclosing task if there is one; a top-level task
            // was already put in taskList at its start tag.
            Task task = taskStack.pop();
            if (taskStack.size() > 0) {
               taskStack.peek().addChildTask(task);
            }
         }
         if (qName.equalsIgnoreCase("ELEMENT")) {
            elementName=false;
         }
         if (qName.equalsIgnoreCase("DESC")) {
            elementDesc=false;
         }
         if (qName.equalsIgnoreCase("MORE_DETAILS")) {
            moreDetails=false;
            // The next MORE_DETAILS block creates its own list instead of appending to this task's
            // list.
            referenceList = null;
         }
         if (qName.equalsIgnoreCase("TEXT") && moreDetails) {
            moreDetailsText=false;
         }
         if (qName.equalsIgnoreCase("REFERENCE") && moreDetails) {
            reference=false;
         }
         if (qName.equalsIgnoreCase("GLOBAL_ERROR_DESC_LIST")) {
            globalErrorDescList = false;
         }
         if (qName.equalsIgnoreCase("NODE_RESULT_SET")) {
            nodeResultSet = false;
         }
         if (qName.equalsIgnoreCase("NODE_RESULT") && nodeResultSet) {
            nodeResult = false;
            // Clearing the result stops value text that comes after this NODE_RESULT from changing
            // it.
            result = null;
         }
         if (qName.equalsIgnoreCase("EXPECTED_VALUE")) {
            expectedValue = false;
         }
         if (qName.equalsIgnoreCase("ACTUAL_VALUE")) {
            availableValue = false;
         }
         if (qName.equalsIgnoreCase("ERROR_DESC")) {
            errDesc = new ErrorDescription();
         }
         if (qName.equalsIgnoreCase("MSG_TXT")) {
            msgTxt = false;
         }
         if (qName.equalsIgnoreCase("CAUSE")) {
            cause = false;
         }
         if (qName.equalsIgnoreCase("ACTION")) {
            action = false;
         }
         if (qName.equalsIgnoreCase("TASK_SUMMARY")) {
            summary = false;
         }
         if (qName.equalsIgnoreCase("GLOBAL_COLLECTION_SET")) {
            globalCollectionSet = false;
         }
         if (qName.equalsIgnoreCase("NODE_COLLECTION_SET")) {
            nodeCollectionSet = false;
         }
         if (qName.equalsIgnoreCase("COLLECTION_ELEMENT")) {
            // The size check keeps an unmatched end tag from popping an empty stack.
            if (collectionElementStack.size() > 0) {
               collectionElementStack.pop();
            }
         }
         if (qName.equalsIgnoreCase("SUBTASK_LIST")) {
            taskLevel--;
         }
      }

      @Override
      public void characters(char ch[], int start, int length) throws SAXException {
         // A parser may split one text node over several calls, so the text so far is kept and
         // each setter gets the whole text; "abc" arriving as "ab" then "c" gives
         // setElementName("ab") then setElementName("abc").
         text.append(ch, start, length);
         String value = text.toString();
         if (elementName) {
            taskStack.peek().setElementName(value);
            Trace.out(1, "taskStack.peek().ElementName: '" + taskStack.peek().getElementName() + "'");
         }
         if (elementDesc) {
            taskStack.peek().setDescription(value);
            Trace.out(1, "taskStack.peek().Description: '" + taskStack.peek().getDescription() + "'");
         }
         if (moreDetailsText && moreDetails) {
            taskStack.peek().setMoreDetails(value);
         }
         if (reference && moreDetails) {
            // When the text is longer than this chunk, an earlier chunk of the same REFERENCE
            // already added an entry, so it is replaced; "ab" then "c" adds "ab" and then sets it
            // to "abc".
            if (text.length() > length) {
               referenceList.set(referenceList.size() - 1, value);
            } else {
               referenceList.add(value);
            }
         }
         if (expectedValue) {

            CollectionElement collectionElement = null;
            if (collectionElementStack.size() > 0) {
               collectionElement = collectionElementStack.peek();
            }

            if (collectionElement != null) {
               collectionElement.setExpectedValue(value);
            }
            // A result only takes values that are not inside a nested collection element, matching
            // the rule used for error descriptions.
            if (collectionElementStack.size() <= 1 && result != null) {
               result.setHasResultValues(true);
               result.setExpectedValue(value);
               // though this will set only the last expected value, assumed that
               // both will have the same values.
            }
         }

         if (availableValue) {
            CollectionElement collectionElement = null;
            if (collectionElementStack.size() > 0) {
               collectionElement = collectionElementStack.peek();
            }

            if (collectionElement != null) {
               collectionElement.setValue(value);
            }

            if (collectionElementStack.size() <= 1 && result != null) {
               result.setHasResultValues(true);
               result.setActualValue(value);
               // though this will set only the last available value, assumed that
               // both will have the same values.
            }
         }

         // MSG_TXT, CAUSE and ACTION are expected inside an ERROR_DESC, whose start tag set
         // errDesc.
         if (msgTxt) {
            errDesc.setErrorMessage(value);
         }
         if (cause) {
            errDesc.setCause(value);
         }
         if (action) {
            errDesc.setAction(value);
         }
         if (summary) {
            // The summary text goes onto the result set of the innermost open task.
            taskStack.peek().getResultSetReference().setResultSummary(value);
         }
      }
   }
   /**
    * DeaultHandler implementation to read the header and target information
    * from the xml report.
    */
   protected class HeaderAndTargetListHandler extends DefaultHandler {

      /**
       * True between the HEADER start and end tags; TIME_STAMP, CLUSTER_DETAILS and DATABASE are
       * read only while it holds.
       */
      boolean headerStart=false;

      protected HashMap<String, HashMap<String, String>> m_targetList=null;
      protected ReportUtilConstants.BasicClusterWareDetails m_header=null;

      HeaderAndTargetListHandler() {
         // A LinkedHashMap keeps targets in document order; a repeated key replaces the value but
         // keeps the entry's first position.
         m_targetList = new LinkedHashMap<String, HashMap<String, String>>();
         m_header = new ReportUtilConstants.BasicClusterWareDetails();
         Trace.out(1, "Setup init'd m_targetList, m_header");
      }

      @Override
      public void startElement(String uri, String localName, String qName, Attributes attributes)
         throws SAXException {
         Trace.out(1, "qName: '" + qName + "'");

         if(qName.equalsIgnoreCase("HEADER")) {
            headerStart=true;
            // Returning here is harmless because HEADER carries none of the data read below.
            return;
         } else if (qName.equalsIgnoreCase("TARGET_DATA")) {
            String targetName = attributes.getValue("ID");
            Trace.out(1, "targetName: '" + targetName + "'");
            // Targets are recorded wherever they appear, whether or not they are inside the
            // header.
            m_targetList.put(getTargetKey(targetName, attributes), getAttributes(attributes));
            Trace.out(1, "attributes: '" + getAttributes(attributes) + "'");
         }
         if(headerStart && qName.equalsIgnoreCase("TIME_STAMP")) {
            String year = attributes.getValue("YEAR");
            String month = attributes.getValue("MONTH");
            String day = attributes.getValue("DAY");
            String hours = attributes.getValue("HOURS");
            String minutes = attributes.getValue("MINUTES");
            String seconds = attributes.getValue("SECONDS");
            // MONTH is lowered by one before being passed, so a report month of 1 is passed as 0;
            // a missing or non-numeric part throws NumberFormatException, which parse does not
            // wrap.
            m_header.getTimeStamp().set(Integer.parseInt(year), 
            			Integer.parseInt(month) - 1, 
            			Integer.parseInt(day),
            			Integer.parseInt(hours),
            			Integer.parseInt(minutes), 
            			Integer.parseInt(seconds));
         }
         if(headerStart && qName.equalsIgnoreCase("CLUSTER_DETAILS")) {
            m_header.setClusterName(attributes.getValue("CLUSTER_NAME"));
            m_header.setClusterwareVersion(attributes.getValue("CLUSTERWARE_VERSION"));
            m_header.setCrsHome(attributes.getValue("CRS_HOME"));
            m_header.setCrsUserName(attributes.getValue("CRS_USER"));
            m_header.setOsPlatform(attributes.getValue("OS_PLATFORM"));
	    // NODE_LIST is stored as the raw attribute text.
	    m_header.setnodeListStr(attributes.getValue("NODE_LIST"));
	    m_header.setOracleBase(attributes.getValue("ORACLE_BASE"));
         }
         if (headerStart && qName.equalsIgnoreCase("DATABASE")) {
            // Each DATABASE element adds one entry, so a header listing three databases yields
            // three entries.
            m_header.addDatabaseDetails(attributes.getValue("NAME"), attributes.getValue("DATABASE_HOME"), attributes.getValue("DATABASE_VERSION"));
         }
      }

      @Override
      public void endElement(String uri, String localName, String qName) throws SAXException {
         if(qName.equalsIgnoreCase("HEADER")) {
            // Header fields outside the HEADER element are ignored from this point on.
            headerStart=false;
         }
      }
   }

   /**
    * factory method to get the XMLReportReader instance, dependent upon the the extension
    * type of the filePath.
    *
    * @param xmlFilePath
    * @return Instance of CVXMLReportReader or CVXMLZipReportReader.
    * @throws XmlReportToolException
    */
   public static CVXMLReportReader getCVXMLReportReader(String xmlFilePath) throws XmlReportToolException {
      try {
         // The suffix test is case-sensitive, so "report.ZIP" gets a plain reader.
         if (xmlFilePath.endsWith(".zip")) {
            return new CVXMLZipReportReader(xmlFilePath);
         } else {
            return new CVXMLReportReader(xmlFilePath);
         }
      } catch(FileNotFoundException e) {
         // Both constructors can declare FileNotFoundException; it is wrapped so callers see only
         // XmlReportToolException.
         throw new XmlReportToolException(e.getMessage(), e);
      }
   }
}
