/*
 * Builds verification Task objects for a release, target and node list from a schema-validated
 * placement XML and a task definition XML. getTasks runs parse twice: first on the regular files,
 * then, with m_darwinChecks set, on the Darwin file. parse picks the software release and target,
 * parseChildrenConditionally walks the task list through nested conditions, and parsePlacementTask
 * joins each placed task to its definition via parseTask. Definitions yield an ExecutableInfo with
 * arguments and an optional analyzer comparator, and placement attributes then override
 * applicability, severity, arguments and analyzer. The root-element fields and m_darwinChecks are
 * instance state that each parse sets and later calls read.
 */
package oracle.ops.verification.framework.engine.factory.parser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.common.ODAType;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.constraints.XmlParserException;
import oracle.cluster.verification.constraints.parser.NodeVisitorCB;
import oracle.cluster.verification.pluggable.DarwinSQLDataComparator;
import oracle.cluster.verification.pluggable.PluggableTaskUtil;
import oracle.cluster.verification.pluggable.ReferenceInfo;
import oracle.cluster.verification.pluggable.SQLDataComparator;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.security.NullSecurityManager;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ArgType;
import oracle.ops.verification.framework.engine.factory.data.DataComparator;
import oracle.ops.verification.framework.engine.factory.data.DataComparatorType;
import oracle.ops.verification.framework.engine.factory.data.DataType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.engine.factory.data.ExecutableInfo;
import oracle.ops.verification.framework.engine.factory.data.ExecutableResultType;
import oracle.ops.verification.framework.engine.factory.data.ExecutableType;
import oracle.ops.verification.framework.engine.factory.data.ExternalDataComparator;
import oracle.ops.verification.framework.engine.factory.data.InitialValidation;
import oracle.ops.verification.framework.engine.factory.data.InstanceType;
import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.engine.factory.data.StdDataComparator;
import oracle.ops.verification.framework.engine.factory.data.TaskFactoryConstants;
import oracle.ops.verification.framework.engine.task.PluggableDatabaseTask;
import oracle.ops.verification.framework.engine.task.PluggableTask;
import oracle.ops.verification.framework.engine.task.Target;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.ConditionsUtil;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.RangeOperator;
import oracle.ops.verification.framework.util.RangeType;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.resources.PrveMsgID;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Implements the two constant interfaces so XMLTags, XMLAttributes and the verification constants
 * resolve without qualification; the element fields below are overwritten by every parse call.
 */
public class TaskFactoryXmlParser implements VerificationConstants, TaskFactoryConstants  {
  
  /**
   * Message bundle for the Prve messages, used by getMoreDetailsMsg to turn the ID held in a
   * PrveMsgID field into text.
   */
  private static MessageBundle s_prveMsgBundle           = VerificationUtil.getMessageBundle("Prve");

  /**
   * Root element of the placement XML read by the latest parse call; null when that file or the
   * schema was missing.
   */
  Element                      m_rootElementTaskPlacement = null;
  /**
   * Root element of the definition XML read by the latest parse call; the three-argument
   * parsePlacementTask overload is fed from here, so after getTasks it holds whatever the Darwin
   * pass read.
   */
  Element                      m_rootElementTaskDef       = null;

  String                       m_dbConnDescr              = null;
  /**
   * Selects the Darwin pass: parse reads it to choose the XML URIs, parseTask hands it to
   * PluggableTaskContext, and parseAnalyzer uses it to choose DarwinSQLDataComparator over
   * SQLDataComparator. getTasks sets it before each parse.
   */
  boolean m_darwinChecks = false;
  /**
   * Becomes true only when root execution is configured and its execution info could be read
   * without a VerificationException.
   */
  boolean m_isRootCredsAvailable = false;
  /**
   * Obtains the global verification context and then probes root automation; a
   * VerificationException from either root call is only traced and leaves m_isRootCredsAvailable
   * false, so construction does not fail on it.
   */
  public TaskFactoryXmlParser() {
    Trace.out("Constructor");
    GlobalVerificationContext.getInstance();
    try {
      if (RootAutomationUtility.isRootExecutionConfigured()) {
        RootAutomationUtility.getRootExecutionInfo();
        m_isRootCredsAvailable = true;
        Trace.out("root automation is configured");
      }
    }
    catch (VerificationException e) {
      Trace.out("root automation is not configured");
    }
  }

  /**
   * Returns the regular tasks that report themselves applicable, followed by all Darwin tasks,
   * which get no such filter. When the regular pass yields null or an empty list, that value is
   * kept as is, so the result is null only when both passes return null.
   */
  public List<Task> getTasks(String release, String distID, String targetID, String[] nodeList) throws XmlParserException
  {
    Trace.out("Method release=%s, distID=%s, targetID=%s, nodeList",
              new Object[]{release, distID, targetID, nodeList});

    try
    {
      // The regular pass must run with the flag cleared, because parse, parseTask and
      // parseAnalyzer all read it.
      m_darwinChecks = false;
      List<Task> parsedTasks = parse(release, distID, targetID, nodeList);
      List<Task> cvuTasks = new ArrayList<Task>();
      if(parsedTasks != null && !parsedTasks.isEmpty()) {
        for(Task taskObj : parsedTasks) {
          try
          {
            if (taskObj.isApplicable()) {
              cvuTasks.add(taskObj);
            } else {
              Trace.out("The verification task (" + taskObj.getDefaultTaskID() + 
                        ") was parsed from the taskplacement xml file but is being report not applicable in the current scenario.");
            }
          }
          catch(VerificationException e)
          {
            Trace.out("Failed to determine if The verification task (" + taskObj.getDefaultTaskID() + 
                      ") is applicable in the current scenario. Error is " + e.getMessage());
          }
        }
      }
      else {
        // Keeps null or the empty list so the Darwin tasks can still be appended or substituted
        // below.
        cvuTasks = parsedTasks;
      }
      Trace.out("getting darwin checks");
      // Set before the second parse so it reads the Darwin XML and builds Darwin SQL comparators;
      // the flag remains true after this method returns.
      m_darwinChecks = true;
      // Darwin tasks skip the isApplicable filter that the regular tasks went through above.
      List<Task> darwinTasks = parse(release, distID, targetID, nodeList);
      if(cvuTasks != null) {
        if(darwinTasks != null) {
          cvuTasks.addAll(darwinTasks);
        }
      }
      else {
        cvuTasks = darwinTasks;
      }
      return cvuTasks;
    }
    catch(XmlFilePathException e) {
      // Each of these wrappers keeps the cause, so callers only ever see XmlParserException from
      // this method.
      throw new XmlParserException(e.getMessage(), e);
    }
    catch(ParserConfigurationException e) {
      throw new XmlParserException(e.getMessage(), e);
    }
    catch(SAXException e) {
      throw new XmlParserException(e.getMessage(), e);
    }
    catch(IOException e) {
      throw new XmlParserException(e.getMessage(), e);
    }
  }

  /**
   * Parses one XML file, validated against the task factory schema, and returns its document
   * element. Both locations are URI strings turned into Files, so they must be file URIs. A
   * missing location or a missing file returns null instead of throwing, while any parsing or
   * configuration failure comes back as XmlParserException.
   */
  public Element getRootElement(String xmlFile)
    throws XmlParserException, ParserConfigurationException, SAXException, IOException, XmlFilePathException {

    // A new factory is made on each call; no parser or document is cached between files.
    DocumentBuilderFactory m_xmlFactory = DocumentBuilderFactory.newInstance();
    DocumentBuilder m_xmlParser = null;
    Document m_xmlDocument = null;
    String m_xsdURI = VerificationUtil.getTaskFactoryXmlSchemaURI();
    File file_xsdURI = null;
    File file_xmlFile = null;
    try {
      Trace.out("==== URIs obtained :xsd URI = " + m_xsdURI);
      Trace.out("==== URIs obtained :xml URI = " + xmlFile);
      if (m_xsdURI != null)
        file_xsdURI = new File(new URI(m_xsdURI));
      // The schema is checked first: without it no file is parsed, even when the XML exists.
      if (file_xsdURI == null || !file_xsdURI.exists()) {
        Trace.out("xsdFile: " + m_xsdURI + " does not exists. returning null");
        return null;
      }
      if (xmlFile != null)
        file_xmlFile = new File(new URI(xmlFile));
      if (file_xmlFile == null || !file_xmlFile.exists()) {
        Trace.out("xmlFile: " + xmlFile + " does not exists. returning null");
        return null;
      }

      // W3C XML Schema validation needs the schema language attribute, namespace awareness and
      // validation switched on together; the schema source is the same URI whose file was checked
      // above.
      m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                                "http://www.w3.org/2001/XMLSchema");
      m_xmlFactory.setNamespaceAware(true);
      m_xmlFactory.setValidating(true);
      m_xmlFactory.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource", m_xsdURI);
      // external entities are not resolved
      m_xmlFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      m_xmlFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      m_xmlParser = m_xmlFactory.newDocumentBuilder();
      // Errors and fatal errors are rethrown, so a file that breaks the schema aborts the parse;
      // warnings are only traced.
      ErrorHandler handler = new ErrorHandler() {

        public void error(SAXParseException exception) throws SAXException {
          throw exception;
        }
        public void fatalError(SAXParseException exception) throws SAXException {
          throw exception;
        }

        public void warning(SAXParseException exception) throws SAXException {
          Trace.out("Igonred waring while parsing: " + exception);
        }
      };
      m_xmlParser.setErrorHandler(handler);
      // Parses from the URI string itself; the File built above served only for the existence
      // check.
      m_xmlDocument = m_xmlParser.parse(xmlFile);
      return m_xmlDocument.getDocumentElement();
    }
    catch (SAXException se) {
      Trace.out("Caught SAXException Error is :" + se.getMessage());
      throw new XmlParserException(se.getMessage(), se);
    }
    catch (IOException ioe) {
      Trace.out("Caught IOException Error is :" + ioe.getMessage());
      throw new XmlParserException(ioe.getMessage(), ioe);
    }
    catch (FactoryConfigurationError fce) {
      Trace.out("Caught FactoryConfigurationError Error is :" + fce.getMessage());
      throw new XmlParserException(fce.getMessage(), fce);
    }
    catch (ParserConfigurationException pce) {
      Trace.out("Caught ParserConfigurationException Error is :" + pce.getMessage());
      throw new XmlParserException(pce.getMessage(), pce);
    }
    catch(Exception e) {
      Trace.out("Exception " + e.getClass().getName() + " occured. Msg " + e.getMessage());
      throw new XmlParserException(e.getMessage(), e);
    }
  }

  /**
   * This method parses the task definition and task placement XML files and
   * creates a Task object for every task placed under the given release and target
   * @param release
   * @param distID
   * @param targetID
   * @param nodeList
   * @return
   * @throws XmlParserException
   * @throws ParserConfigurationException
   * @throws SAXException
   * @throws IOException
   * @throws XmlFilePathException
   */
  private List<Task> parse(String release, String distID, String targetID, String[] nodeList) throws XmlParserException, ParserConfigurationException, SAXException, IOException, XmlFilePathException {
    Trace.out(5, "Method release=%s, distID=%s, targetID=%s, nodeList",
              new Object[]{release, distID, targetID, nodeList});
    
    String xmlTaskDefFile = null;
    String xmlPlacementFile = null;
    // The Darwin pass reads a single file that serves as both the definition XML and the placement
    // XML.
    if(m_darwinChecks) {
      xmlTaskDefFile = VerificationUtil.getPluggableTaskDarwinXmlURI();
      xmlPlacementFile = VerificationUtil.getPluggableTaskDarwinXmlURI();
    }
    else {
      xmlTaskDefFile = VerificationUtil.getTaskDefinitionXmlURI();
      xmlPlacementFile = VerificationUtil.getTaskPlacementXmlURI();
    }
    // Both roots go into fields because the placement-task overload without a root argument later
    // reads the definition root from here.
    m_rootElementTaskDef = getRootElement(xmlTaskDefFile);
    m_rootElementTaskPlacement = getRootElement(xmlPlacementFile);

    // A missing or unparsed file gives null, which getTasks treats the same way as having no
    // tasks.
    if (null == m_rootElementTaskPlacement || null == m_rootElementTaskDef) {
      Trace.out("Either the definition xml or target xml not found or could not be parsed");
      return null;
    }
    NodeList softwareReleaseList = m_rootElementTaskPlacement.getElementsByTagName(XMLTags.SOFTWARE);
    Element releaseElem = null;
    String version = null;
    // First pass: takes the first software element whose VERSION equals the release, ignoring
    // case, and that also contains the requested target. A VERSION of CURRENT_RELEASE is compared
    // as "19.0" in this pass. For example, release "19.0" with target T picks a CURRENT_RELEASE
    // element that defines T, unless an earlier software element with VERSION 19.0 already defines
    // it.
    for (int i = 0; i < softwareReleaseList.getLength(); i++) {
      Element elem = (Element)softwareReleaseList.item(i);
      version = getRequiredAttributeValue(elem, XMLAttributes.VERSION);
      if (version.equalsIgnoreCase("CURRENT_RELEASE"))
        version = "19.0";
      if (version.equalsIgnoreCase(release)) {
        //found the matching release, now see if it has our target entry
        if (getTargetForRelease(elem, targetID) != null) {
          Trace.out("Found a software element for matching release (" + release + ") defining the target (" + targetID +
                    ") inside xml");
          releaseElem = elem;
          break;
        }
      }
    }
    // Fallback pass: no release matched together with the target, so the CURRENT_RELEASE element
    // that defines the target is used; here VERSION is compared literally, without the "19.0"
    // mapping.
    if (null == releaseElem) {
      VerificationUtil.traceAndLog("Explicit release (" + release + ") entry NOT FOUND for target (" + targetID +
                                   ") inside xml. Using current release as default " + "release for this target.");
      release = "CURRENT_RELEASE";
      for (int i = 0; i < softwareReleaseList.getLength(); i++) {
        Element elem = (Element)softwareReleaseList.item(i);
        version = getRequiredAttributeValue(elem, XMLAttributes.VERSION);
        if (version.equalsIgnoreCase(release)) {
          //found the matching release, now see if it has our target entry
          if (getTargetForRelease(elem, targetID) != null) {
            Trace.out("Found a software element for matching release (" + release + ") defining the target (" +
                      targetID + ") inside xml");
            releaseElem = elem;
            break;
          }
        }
      }
    }

    // Neither pass found the target, so null is returned rather than an empty list.
    if (null == releaseElem) {
      return null;
    }

    // version holds the VERSION of the last software element examined, which is the chosen
    // element, since each loop breaks on its match.
    Trace.out("The releaseElem selected for the input release :" + version);
    return parseTargetList(releaseElem, distID, targetID, nodeList);
  }

  /**
   * Looks the target up again under the chosen release; an unmatched target yields an empty list,
   * not null.
   */
  private List<Task> parseTargetList(Element releaseElem, String distID, String targetID, String[] nodeList) throws XmlParserException {
    Trace.out(5, "Method releaseElem=%s, distID=%s, targetID=%s",
              new Object[]{releaseElem.getTagName(), distID, targetID});
    Element targetElem = getTargetForRelease(releaseElem, targetID);

    if (targetElem == null) {
      Trace.out(5, "No prereq tasks found! For distID=%s, targetID=%s", new Object[]{distID, targetID});
      return new ArrayList<Task>();
    }
    return parseTarget(targetElem, distID, nodeList);
  }

  /**
   * Takes the first TASK_LIST element at any depth below the target and hands it to parseTaskList.
   */
  private List<Task> parseTarget(Element targetListElem, String distID, final String[] nodeList) throws XmlParserException {
    Trace.out("Method Entry. TargetListElem=>" + targetListElem.getNodeName() + "Dist ID =>" + distID);
    
    Element taskListElem = getFirstChildByTagName(targetListElem, XMLTags.TASK_LIST);

    return parseTaskList(taskListElem, distID, nodeList);
  }

  /**
   * Only the direct element children of xmlElem are visited, in document order, and the visitor
   * gets null for its three string arguments. When a condition holds, its own ELSE child is among
   * the children walked, so it reaches the visitor as an ordinary element; visitors must therefore
   * ignore tags they do not handle.
   */
  private void parseChildrenConditionally(NodeVisitorCB visitorCallback, Element xmlElem, String distID,
                                          final String[] nodeList) throws XmlParserException {
    Trace.out("Method Entry. xmlElem=" + xmlElem.getNodeName());
    // visit every child element, descending into conditions that evaluate to true
    // (or into their else branch otherwise)

    NodeList childNodeList = xmlElem.getChildNodes();
    for (int i = 0; i < childNodeList.getLength(); i++) {
      org.w3c.dom.Node childNode = childNodeList.item(i);
      // Text, comment and other non-element nodes, such as the whitespace between tags, are
      // skipped.
      if (childNode.getNodeType() != Node.ELEMENT_NODE) {
        continue;
      }
      Trace.out("Processing pCC , current Node Visited is =>" + childNode.getNodeName());
      Element elem = (Element)childNodeList.item(i);
      if (elem.getNodeName().equals(TaskFactoryConstants.XMLTags.CONDITION)) {
        if (ConditionsUtil.evaluateCondition(elem, nodeList)) {
          parseChildrenConditionally(visitorCallback, elem, distID, nodeList);
        } else {
          //try to see if else is defined
          NodeList elseNodeList = getChildrenByTagName(elem, TaskFactoryConstants.XMLTags.ELSE);
          // With zero ELSE children, or with more than one, a false condition has no effect.
          if (elseNodeList.getLength() == 1)
            parseChildrenConditionally(visitorCallback, (Element)elseNodeList.item(0), distID, nodeList);
        }
      } else {
        // invoke NodeVisitorCB only for non-condition xml nodes
        Trace.out("Non-condition node encountered =>" + elem.getNodeName());
        visitorCallback.handle(elem, null, null, null);
      }
    }
  }

  /**
   * Unlike getFirstChildByTagName, which searches all descendants, this matches direct children
   * only, by exact node name. The returned NodeList is a view over _items; the loop below fills
   * that list after the view has been created.
   */
  private NodeList getChildrenByTagName(Element elem, String tagName) {
    Trace.out("Method Entry. elem=%s, tagName=%s", new Object[]{elem.getTagName(), tagName});
    NodeList allChildren = elem.getChildNodes();
    final ArrayList<Node> _items = new ArrayList<Node>();
    NodeList immediateChildren = new NodeList() {

      @Override
      public int getLength() {
        return _items.size();
      }

      @Override
      public Node item(int index) {
        return _items.get(index);
      }
    };

    for (int i = 0; i < allChildren.getLength(); i++) {
      Node toddler = allChildren.item(i);
      if (null != toddler && toddler.getNodeName().equals(tagName)) {
        _items.add(toddler);
        Trace.out("Adding the node " + toddler.getNodeName());
      }
    }
    return immediateChildren;
  }

  /**
   * Collects a Task for each TASK element reached through the conditional walk. Other elements are
   * ignored, including ELSE branches reached from a true condition, and placements that
   * parsePlacementTask turns into null are dropped.
   */
  private List<Task> parseTaskList(Element tlElem, final String  distID, final String[] nodeList)
    throws XmlParserException {
    Trace.out("Method Entry. tlElem=%s, distID=%s", new Object[]{tlElem.getTagName(), distID});

    final List<Task> taskList = new ArrayList<Task>();

    parseChildrenConditionally(new NodeVisitorCB() {

      public void handle(Element elem, String conditionVar, String choiceVar,
                         String selection) throws XmlParserException {

        if (elem.getNodeName().equals(TaskFactoryConstants.XMLTags.TASK)) {
          Trace.out("NodeVisitorCB handle called , adding Task list");
          Task task = parsePlacementTask(elem, distID, nodeList);
          if (task != null)
            taskList.add(task);
        }
      }
    }, tlElem, distID, nodeList);

    return taskList;
  }
  
  /**
   * Process the arguments for sql pluggable tasks to substitute derived arguments.
   * Every derived argument whose value can be resolved is replaced by a defined
   * string argument holding that value; all other arguments are kept as they are.
   * 
   * @param task
   * @throws XmlParserException
   */
  private void sqlPluggableTask(PluggableTask task)
   throws XmlParserException {
    // The new argument list is swapped in only after the loop, so any exception leaves the task
    // with its original arguments; the exception is traced, not thrown.
    try {
      ExecutableInfo ei = task.getExecutableInfo();
      List<ExecutableArgument> execArgs = new ArrayList<ExecutableArgument>();
      List<ExecutableArgument> prevArgs = task.getExecutableInfo()
                                              .getExecutableArgs();
      for (ExecutableArgument ea : prevArgs) {
        if (ea.getArgType().equals(ArgType.DEFINED)) {
          execArgs.add(ea);
        } else if (ea.getArgType().equals(ArgType.DERIVED)) {
          String argName = ea.getArgName();
          // A DERIVED argument becomes a DEFINED STRING argument when getArgVal(true) returns a
          // value that isStringGood accepts; otherwise the DERIVED argument is kept unchanged.
          String argVal = ea.getArgVal(true);
          if(VerificationUtil.isStringGood(argVal))
            execArgs.add(new ExecutableArgument(argName, ArgType.DEFINED, DataType.STRING,
                                            argVal));
          else
            execArgs.add(ea);
        }
      }
      ei.setExecutableArgs(execArgs);
    } catch (Exception ex) {
      Trace.out("Exception: class" + ex.getClass());
      Trace.out("Exception: message" + ex.getMessage());
    }

  }



  /**
   * Parses the given task element from the placement XML and creates a Task object,
   * using the task definitions parsed last.
   * @param elTask
   * @param distID
   * @param nodeList
   * @return
   */
  public Task parsePlacementTask(Element elTask, String  distID, String[] nodeList) throws XmlParserException {
      // m_rootElementTaskDef is null until parse has run, and after getTasks it holds the root
      // read by the Darwin pass.
      Trace.out("Method Entry.elTask.getElementName=%s, distID=%s", new Object[]{elTask.getTagName(), distID});
      return parsePlacementTask(elTask, distID, nodeList, m_rootElementTaskDef);
  }

  /**
   * Parses the given task element from the placement XML and creates a Task object,
   * using the task definitions below the given root element.
   * @param elTask
   * @param distID
   * @param nodeList
   * @param rootElementTaskDef
   * @return
   */
  public Task parsePlacementTask(Element elTask, String  distID, String[] nodeList, Element rootElementTaskDef) throws XmlParserException {
    Trace.out("Method Entry.elTask.getElementName=%s, distID=%s", new Object[]{elTask.getTagName(), distID});
    // ID is required on every placed TASK; a missing ID aborts the parse with XmlParserException.
    String taskID = getRequiredAttributeValue(elTask, XMLAttributes.ID);
    String isTargetStr = getOptionalAttributeValue(elTask, XMLAttributes.IS_TARGET);
    boolean isTarget = "true".equalsIgnoreCase(isTargetStr);
    Task task = null;
    // A placed target is returned as soon as it is constructed, so none of the overrides below
    // (disabled, severity, arguments, references) apply to it.
    if (isTarget) {
      Trace.out("Processing a target (" + taskID + ") from xml");
      VerificationType targetType = VerificationType.getType(taskID);
      Trace.out("Target ID string (" + taskID + ") mapped to " + targetType);
      if (targetType != null)
        task = new Target(targetType);
      else
        VerificationUtil.traceAndLogWarning("The verification type (" + taskID +
                                            ") is unknown. Skipping this target from xml file.");
      // the applicability attribute is not checked for targets
      return task;
    }
    // Builds the task from its definition. Null means there is no definition, the definition is
    // disabled, or it fails the OS or mode check; the placement is then dropped.
    task = parseTask(taskID, nodeList, distID, rootElementTaskDef);
    if (task == null) {
      Trace.out("Returning NULL");
      return null;
    }

    //if task is not applicable to the current mode then simply return null
    String operationModeStr = getOptionalAttributeValue(elTask, XMLAttributes.APPLICABILITY);
    // The placement's own APPLICABILITY is checked in addition to the definition's, so a task must
    // pass both.
    if (VerificationUtil.isStringGood(operationModeStr)) {
      if (!isApplicableForCurrentOperationMode(operationModeStr)) {
        VerificationUtil.traceAndLog("Task " + taskID + " with applicable mode (" + operationModeStr +
                                     ") is not applicable to this operation mode.");
        return null;
      }
    }
        
    // Only the placement attribute is consulted for the local mode. When present, it narrows the
    // node list to the local node, replacing the list that parseTask set. With no attribute the
    // parsed mode list is empty and nothing changes.
    if( isLocalNodeOperationRequested( operationModeStr ) ){
       Trace.out("Set nodelist to '" + VerificationUtil.getLocalNode() + "' for task: " + task.getTaskName());
       task.setNodeList(new String[]{VerificationUtil.getLocalNode()});
    }

    // A negated bestpractice in the placement, written as !bestpractice, clears the best-practice
    // flag; without one the definition's value stands.
    List<OperationMode> notApplicableInOperationModes = parseOperationModes(operationModeStr, true);
    if (notApplicableInOperationModes.contains(OperationMode.bestpractice))
      task.setBestPractice(false);

    // DISABLED is optional on the placement, unlike on the definition, and it disables the task
    // instead of dropping it, so the task is still returned.
    String isTaskDisabledStr = getOptionalAttributeValue(elTask, XMLAttributes.DISABLED);
    boolean isTaskDisabled = "true".equalsIgnoreCase(isTaskDisabledStr);
    if (isTaskDisabled) {
      Trace.out("Task is explicitly disabled, Setting disable true for the task object");
      task.disable();
    } else
      Trace.out("Task is not disabled");
    
    // Placement severity overrides the definition's; unrecognized text maps to CRITICAL.
    String severityStr = getOptionalAttributeValue(elTask, XMLAttributes.SEVERITY);
    if (severityStr != null) {
      SeverityType severity = getSeverityAttributeValue(severityStr);
      task.setSeverity(severity);
    }
    String idMsgParamsStr = getOptionalAttributeValue(elTask, XMLAttributes.ID_MSG_PARAMS);
    String[] idMsgParams = null;
    // Placement message parameters apply only to pluggable tasks and are split on commas, so "a,b"
    // gives {"a", "b"}.
    if (VerificationUtil.isStringGood(idMsgParamsStr)) {
      if (task.isPluggable()) {
        idMsgParams = idMsgParamsStr.split(",");
        ((PluggableTask)task).setIdMsgParams(idMsgParams);
      }
    }
    
    // parse references to be attached to task
    NodeList referenceNodeList = elTask.getElementsByTagName(TaskFactoryConstants.XMLTags.REFERENCE);
    // Each REFERENCE element at any depth below the placement task contributes the trimmed text of
    // its first child, and the list is set after the one taken from the definition.
    if (referenceNodeList.getLength() > 0) {
      List<String> referenceList = new ArrayList<String>();
      for (int i = 0; i < referenceNodeList.getLength(); i++) {
        Element referenceElement = (Element)referenceNodeList.item(i);
        String reference = referenceElement.getFirstChild().getNodeValue();
        if (reference != null) {
          referenceList.add(reference.trim());
        }
      }
      task.setReferences(referenceList);
    }
    // parse executable arguments
    ExecutableInfo ei = task.getExecutableInfo();
    
    // Argument overrides apply only when an EXECUTABLE_ARGUMENTS element is present. ARG elements
    // are then gathered from anywhere under the task and each one is passed to
    // replaceExecArgument; an EXECUTABLE_ARGUMENTS element with no ARG below it clears the
    // argument list.
    if (getFirstChildByTagName(elTask, TaskFactoryConstants.XMLTags.EXECUTABLE_ARGUMENTS) != null) {
      NodeList externalExecArgsList = elTask.getElementsByTagName(TaskFactoryConstants.XMLTags.ARG);
      if(externalExecArgsList != null && externalExecArgsList.getLength() != 0) {
        for (int i = 0; i < externalExecArgsList.getLength(); i++) {
          Element argElement = (Element)externalExecArgsList.item(i);
          // NAME and TYPE are child elements that carry their text in a VALUE attribute.
          String argName = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                            XMLAttributes.NAME),
                                                     XMLAttributes.VALUE);
          String argType = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                            XMLAttributes.TYPE),
                                                     XMLAttributes.VALUE);
          String argValue = null;
          String argDefaultValue = null;
          ArgType execArgType = null;
          Element valElem = getFirstChildByTagName(argElement, XMLTags.VAL);
          Element varElem = getFirstChildByTagName(argElement, XMLAttributes.VAR);
          // VAL gives a fixed DEFINED value, and VAR gives a DERIVED value with an optional
          // DEFAULT. VAL wins when both are present, and having neither aborts the parse.
          if (valElem != null) {
            argValue = getRequiredAttributeValue(valElem, XMLAttributes.VALUE);
            execArgType = ArgType.DEFINED;
          } else if (varElem != null) {
            argValue = getRequiredAttributeValue(varElem, XMLAttributes.VALUE);
            argDefaultValue = getOptionalAttributeValue(varElem, XMLAttributes.DEFAULT);
            execArgType = ArgType.DERIVED;
          } else {
            throw new XmlParserException("Argument VAL or VAR not specified");
          }
          DataType execArgDataType = mapDataType(argType);
          ExecutableArgument execArg =
            new ExecutableArgument(argName, execArgType, execArgDataType, argValue, argDefaultValue);
          ei.replaceExecArgument(execArg);
        }
      } else if(ei != null) {
        ei.setExecutableArgs(new ArrayList<ExecutableArgument>());
      }
    }

    // parse the exclude subtasks
    if (getFirstChildByTagName(elTask, TaskFactoryConstants.XMLTags.EXCLUDE_SUBTASKS) != null) {
      List<String> excludeChildTaskIDList = new ArrayList<String>();
      // Every TASK element below the placement task counts, so excluded IDs may sit at any depth;
      // each of them needs an ID attribute.
      NodeList excludeSubTaskList = elTask.getElementsByTagName(TaskFactoryConstants.XMLTags.TASK);
      for (int i = 0; i < excludeSubTaskList.getLength(); i++) {
        Element taskElement = (Element)excludeSubTaskList.item(i);
        String id = getRequiredAttributeValue(taskElement, XMLAttributes.ID);
        if (VerificationUtil.isStringGood(id))
          excludeChildTaskIDList.add(id);
      }
      task.setChildTasksToExclude(excludeChildTaskIDList);
    }
    // If an analyzeElem (child element of placement xml) is defined set it as the current analyzer
    // to execution info
    if (getFirstChildByTagName(elTask, TaskFactoryConstants.XMLTags.ANALYZER) != null) {
      parseAnalyzer(taskID, elTask, ei);
    }
    
    // for SQL pluggable tasks, substitute resolvable derived arguments by their values
    if (task.isPluggable() && task.getExecutableInfo().
          getExecutableType() == ExecutableType.SQL) {
      sqlPluggableTask((PluggableTask)task);
    }
    return task;
  }

  /**
   * Given taskID find the matching task def element, create pluggabletask object 
   * and fill the attributes which are defined at definition xml level
   * @param taskID
   * @return
   * @throws XmlParserException
   */
  private Task parseTask(String taskID, String[] nodeList, String distId, Element rootElementTaskDef) throws XmlParserException {
    Trace.out("Method Entry. taskID=" + taskID);
    // get all the tasks defined at definition xml
    NodeList taskDefList = rootElementTaskDef.getElementsByTagName(XMLTags.TASK_DEFINITION);
    Element taskElem = null;
    String taskName = null;
    // for every task element defined at the definition xml
    for (int i = 0; i < taskDefList.getLength(); i++) {
      Element e = (Element)taskDefList.item(i);
      taskName = getOptionalAttributeValue(e, XMLAttributes.SYNONYM);

      if (getRequiredAttributeValue(e, XMLAttributes.ID).equals(taskID)) {
        taskElem = e;
        break;
      } else if (VerificationUtil.isStringGood(taskName) && taskName.equals(taskID)) {
        taskElem = e;
        break;
      }
    }
    if (taskElem == null) {
      Trace.out("Returning NULL");
      return null;
    }
    // DISABLED is mandatory on a definition. A disabled definition drops the task entirely,
    // whereas a placement DISABLED only flags it.
    String isTaskDisabledStr = getRequiredAttributeValue(taskElem, XMLAttributes.DISABLED);
    boolean isTaskDisabled = "true".equalsIgnoreCase(isTaskDisabledStr);
    if (isTaskDisabled) {
      Trace.out("Task definition is explicitly disabled, returning NULL");
      return null;
    }
    // go to this task only if it is applicable to the current platform
    if (! isApplicableToCurrentOS(taskElem, distId)) {
      Trace.out("Not applicable to current platform. returning NULL");
      return null;
    }
    // check if the task is a best practice
    boolean isBestPractice = true;

    // A definition applicability of !bestpractice passes the mode check only outside best-practice
    // mode, and it also marks the task as not a best practice.
    String operationModeStr = getOptionalAttributeValue(taskElem, XMLAttributes.APPLICABILITY);
    if (VerificationUtil.isStringGood(operationModeStr)) {
      if (!isApplicableForCurrentOperationMode(operationModeStr)) {
        VerificationUtil.traceAndLog("Task " + taskID + " with applicable mode (" + operationModeStr +
                                     ") is not applicable to this operation mode.");
        return null;
      }

      List<OperationMode> notApplicableInOperationModes = parseOperationModes(operationModeStr, true);
      if (notApplicableInOperationModes.contains(OperationMode.bestpractice))
        isBestPractice = false;
    }

    // gather other attributes and properties
    String rootPrivilegeRequiredStr = getOptionalAttributeValue(taskElem, XMLAttributes.ROOT_PRIVILEGE_REQUIRED);
    // Root privilege, fixable and fixup-reboot are set only by a case-insensitive "true"; an
    // absent attribute or any other text means false.
    boolean rootPrivilegeRequired = "true".equalsIgnoreCase(rootPrivilegeRequiredStr);
    String severityStr = getOptionalAttributeValue(taskElem, XMLAttributes.SEVERITY);
    String idMsgParamsStr = getOptionalAttributeValue(taskElem, XMLAttributes.ID_MSG_PARAMS);
    String[] idMsgParams = null;
    if (VerificationUtil.isStringGood(idMsgParamsStr)) {
      // The value is split on commas, so "a,b" gives two parameters; they are passed to the Java
      // task or to the pluggable context.
      idMsgParams = idMsgParamsStr.split(",");
    }

    String isFixableStr = getOptionalAttributeValue(taskElem, XMLAttributes.FIXABLE);
    boolean isFixable = false;
    if (VerificationUtil.isStringGood(isFixableStr)) {
      isFixable = "true".equalsIgnoreCase(isFixableStr);
    }
    
    String isFixupRebootRequiredStr = getOptionalAttributeValue(taskElem, XMLAttributes.FIXUP_REBOOT);
    boolean isFixupRebootRequired = false;
    if (VerificationUtil.isStringGood(isFixupRebootRequiredStr)) {
      isFixupRebootRequired = "true".equalsIgnoreCase(isFixupRebootRequiredStr);
    }

    // task id is okay, create a task object to start with
    // in case of pluggable tasks, the exact task type is determined after parsing the execInfo

    ExecutableInfo ei = parseExecutableInfo(taskID, taskElem);

    ei.setRootPrivRequired(rootPrivilegeRequired);

    Task task = null;
    // JAVA gives a reflectively created Java task, SQL run on a DB instance gives
    // PluggableDatabaseTask, and every other type gives PluggableTask.
    if (ei.getExecutableType().equals(ExecutableType.JAVA)) {
      // The JAVA element is searched for under the whole definition; its NAME is required, and a
      // PACKAGE attribute overrides the default package.
      Element javaElem = getFirstChildByTagName(taskElem, TaskFactoryConstants.XMLTags.JAVA);
      String packageLoc = getOptionalAttributeValue(javaElem, XMLAttributes.PACKAGE);
      String className = getRequiredAttributeValue(javaElem, XMLAttributes.NAME);
      task = createJavaTask(taskID, className, packageLoc, nodeList, idMsgParams, ei);
      task.setNodeList(nodeList);
    } else {
      // create the context for the pluggable task
      PluggableTaskContext ctx = new PluggableTaskContext(ei, idMsgParams, m_darwinChecks);
      ctx.setNodeList(nodeList);
      // create a pluggable task object
      if (ei.getExecutableType().equals(ExecutableType.SQL) && ei.getInstanceType().equals(InstanceType.DB))
        task = new PluggableDatabaseTask(ctx, taskID);
      else
        task = new PluggableTask(ctx, taskID, isFixable, isFixupRebootRequired);

      // Initial validations are attached only to pluggable tasks.
      List<InitialValidation> initValList = parseInitialValidationList(taskElem);
      ((PluggableTask)task).setInitialValidation(initValList);
    }
    task.setRootPrivilegesRequired(rootPrivilegeRequired);
    if (severityStr != null) {
      SeverityType severity = getSeverityAttributeValue(severityStr);
      task.setSeverity(severity);
    }
    // MORE_DETAILS_ID names a PrveMsgID field, and for SQL tasks the executable name fills the
    // message argument. An unknown ID yields a null message.
    String moreDetailsId = getOptionalAttributeValue(taskElem, XMLAttributes.MORE_DETAILS_ID);
    if (moreDetailsId != null) {
      String[] msgArgs = null;
      if (ei.getExecutableType().equals(ExecutableType.SQL)) {
        msgArgs = new String[]{ei.getExecutableName()};
      }
      String moreDetails = getMoreDetailsMsg(moreDetailsId, msgArgs);
      task.setMoreDetails(moreDetails);
    }
    task.setBestPractice(isBestPractice);
    // Every task built from a definition is marked baseline; the best-practice flag comes from the
    // applicability check above.
    task.setBaseline(true);
    task.setTaskName(taskName);

    // parse references to be attached to task
    NodeList referenceNodeList = taskElem.getElementsByTagName(TaskFactoryConstants.XMLTags.REFERENCE);
    // Definition references are set here, and parsePlacementTask may set the placement's own
    // afterwards.
    if (referenceNodeList.getLength() > 0) {
      List<String> referenceList = new ArrayList<String>();
      for (int i = 0; i < referenceNodeList.getLength(); i++) {
        Element referenceElement = (Element)referenceNodeList.item(i);
        String reference = referenceElement.getFirstChild().getNodeValue();
        if (reference != null) {
          referenceList.add(reference.trim());
        }
      }
      task.setReferences(referenceList);
    }

    return task;
  }

  /**
   * @param taskID
   * @param className
   * @return
   * @throws XmlParserException
   */
  private Task createJavaTask(String taskID, String className, String packageLoc, String[] nodeList, String[] idMsgParams,
                              ExecutableInfo execInfo) throws XmlParserException {
    // classLoc only feeds the log messages: it is the package itself when one is given, or the
    // default package plus the class name.
    String classLoc =
      VerificationUtil.isStringGood(packageLoc) ? packageLoc :
      "oracle.ops.verification.framework.engine.task." + className;
    VerificationTaskContext taskData = new VerificationTaskContext(nodeList, execInfo);
    try {
      // The class needs a constructor that takes a single VerificationTaskContext, which carries
      // the node list and the ExecutableInfo.
      Class[] clsArr = new Class[1];
      clsArr[0] = VerificationTaskContext.class;
      Constructor constructor =
        PluggableTaskUtil.getClassConstructFromPackage(className,
                                                       VerificationUtil.isStringGood(packageLoc) ? packageLoc :
                                                       "oracle.ops.verification.framework.engine.task", clsArr);
      Object[] params = { taskData };
      Task object = (Task)constructor.newInstance(params);
      return object;
    } catch(InstantiationException e) {
      VerificationUtil.traceAndLogError("error while constructing " + classLoc + 
                                        " from class " + classLoc + " Error: " + 
                                        e.getMessage());
      throw new XmlParserException(e.getMessage());
    } catch(IllegalAccessException e) {
      VerificationUtil.traceAndLogError("Illegal Access while constructing object of class " + 
                                        classLoc + " Error is :\n"  + e.getMessage());
      throw new XmlParserException(e.getMessage());
    } catch(IllegalArgumentException e) {
      VerificationUtil.traceAndLogError("IllegalArgumentException while constructing object of class " +
                                        classLoc + " Error is :\n" + e.getMessage());
      throw new XmlParserException(e.getMessage());
    } catch(InvocationTargetException e) {
      VerificationUtil.traceAndLogError("InvocationTargetException while constructing object of class " +
                                        classLoc + " Error is :\n" + e.getCause().getStackTrace());
      throw new XmlParserException(e.getMessage());
    } catch (NoSuchMethodException e) {
      VerificationUtil.traceAndLogError("Constructor " + classLoc + " not found in class " + classLoc +
                                        " Error: " + e.getMessage());
      throw new XmlParserException(e.getMessage());
    } catch (ClassNotFoundException e) {
      VerificationUtil.traceAndLogError("Class " + classLoc + " not found: " + e.getMessage());
      throw new XmlParserException(e.getMessage());
    } catch (ClassCastException e) {
      VerificationUtil.traceAndLogError("ClassCastException while casting the object of class " +
                                        classLoc + " to Task, Error is :\n" + e.getMessage());
      throw new XmlParserException(e.getMessage());
    }
  }
  private String getMoreDetailsMsg(String msgId, String[] msgArgs) {
    // Resolves msgId by reflection to a static field of PrveMsgID, uses that field's string value
    // as the message ID and formats it from the Prve bundle, with msgArgs when given. Any
    // reflective failure, such as no field by that name, is swallowed and null is returned, so the
    // task just gets no more-details text.
    String message = null;
    try {
      Class<?> c = PrveMsgID.class;
      Field f = c.getField(msgId);
      String msgID = null;
      if (f != null)
        msgID = f.get(null).toString();
      if (msgID != null) {
        if(msgArgs == null)
          message = s_prveMsgBundle.getMessage(msgID, false);
        else
          message = s_prveMsgBundle.getMessage(msgID, false, msgArgs);
      } else
        message = null;
    } catch (IllegalArgumentException iae) {
      //ignore
    } catch (IllegalAccessException e) {
      //ignore
    } catch (SecurityException e) {
      //ignore
    } catch (NoSuchFieldException e) {
      //ignore
    }
    return message;
  }

  /**
   * @param taskElem
   * @return
   */
  private List<InitialValidation> parseInitialValidationList(Element taskElem) {

    // A CRS_INSTALLED or DB_INSTALLED element anywhere under the definition adds CRS_INSTALL or
    // DB_INSTALL, in that order; only their presence matters, and their content is not read.
    List<InitialValidation> initValList = new ArrayList<InitialValidation>();
    NodeList crsInstalled = taskElem.getElementsByTagName(TaskFactoryConstants.XMLTags.CRS_INSTALLED);
    if (crsInstalled.getLength() > 0) {
      initValList.add(InitialValidation.CRS_INSTALL);
    }
    NodeList dbInstalled = taskElem.getElementsByTagName(TaskFactoryConstants.XMLTags.DB_INSTALLED);
    if (dbInstalled.getLength() > 0) {
      initValList.add(InitialValidation.DB_INSTALL);
    }
    return initValList;
  }

  /**
   * @param taskElem
   * @param distID
   * @return
   * @throws DOMException
   * @throws XmlParserException
   */
  private boolean isApplicableToCurrentOS(Element taskElem, String distID) throws DOMException, XmlParserException {
    // get all os elements
    NodeList osNL = taskElem.getElementsByTagName(TaskFactoryConstants.XMLTags.OPERATING_SYSTEM);
    if (osNL.getLength() == 0)
      // if no os definitions found, assume this is applicable to all the platforms
      return true;
    // in a way, loop through all the operating system elements,
    // attempt finding a match
    for (int i = 0; i < osNL.getLength(); i++) {
      Element osElem = (Element)osNL.item(i);
      // first look for the operating system
      String osType = getRequiredAttributeValue(osElem, XMLAttributes.TYPE);
      // now look for version
      String osVersion = getRequiredAttributeValue(osElem, XMLAttributes.VERSION);
      // now look for operating system architecture
      String osArchitecture = getRequiredAttributeValue(osElem, XMLAttributes.ARCHITECTURE);

      // A single OS element must match on type, version and architecture together. All three
      // attributes are required, so an incomplete element aborts the parse.
      if (matchOSType(osType) && matchOSVersion(osVersion, distID) && matchOSArchitecture(osArchitecture)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @param osType
   * @return
   */
  private boolean matchOSType(String osType) {
    // Matching ignores case: "all" matches anything, the current supported platform name matches
    // itself, and "unix" asks the system whether it is a Unix system; any other text fails.
    boolean osTypeMatches = false;
    if (osType.equalsIgnoreCase("all")) {
      osTypeMatches = true;
    } else if (osType.equalsIgnoreCase(VerificationUtil.getSupportedOSPlatform().toString())) {
      osTypeMatches = true;
    } else if (osType.equalsIgnoreCase("unix")) {
      osTypeMatches = new SystemFactory().CreateSystem().isUnixSystem();
    }
    return osTypeMatches;
  }

  /**
   *
   * @param osVersion  '/'-separated list of distribution IDs, a leading '!' negates an entry
   * @param distID distribution ID of the target node
   * @return
   */
  private boolean matchOSVersion(String osVersion, String distID) {
    // Without a usable distribution ID no version matches, not even "all".
    if (!VerificationUtil.isStringGood(distID)) {
      return false;
    }
    distID = distID.toUpperCase();
    if (osVersion.equalsIgnoreCase("all")) {
      return true;
    }

    // extract positive and negative os versions
    List<String> inclusions = new ArrayList<String>();
    List<String> negations = new ArrayList<String>();
    // For example, "OEL5/!OEL6" with distID "oel6" is uppercased to OEL6, found among the
    // negations and rejected; OEL7 is not among the inclusions and also fails. With "!OEL6" alone,
    // OEL7 passes because the inclusion list is empty.
    String[] osVersions = osVersion.split("/");
    for (String osV : osVersions) {
      osV = osV.trim().toUpperCase();
      if (osV.startsWith("!")) {
        // Everything up to the last '!' is cut, so "!!X" also becomes X.
        osV = osV.substring(osV.lastIndexOf("!") + 1);
        negations.add(osV);
      } else {
        inclusions.add(osV);
      }
    }

    // exclusions have higher priority than inclusions
    if (negations.contains(distID)) {
      return false;
    }

    // if empty include list, then everything is included
    if (inclusions.isEmpty()) {
      return true;
    }
    return inclusions.contains(distID);

  }

  private boolean matchOSArchitecture(String string) {
    boolean matches = false;
    if (string.equalsIgnoreCase("all")) {
      matches = true;
    } else {
      // Only '*' is turned into '.*'; every other character keeps its regex meaning, and the whole
      // current architecture must match, ignoring case. For example, "x86*" matches "X86_64". A
      // null current architecture matches only when the value is "all".
      String archRegEx = string.replaceAll("\\*", ".*");
      Pattern archPtn = Pattern.compile(archRegEx, Pattern.CASE_INSENSITIVE);
      String osArch = VerificationUtil.getCurrentArch();
      if (osArch != null)
        matches = archPtn.matcher(osArch).matches();
    }
    return matches;
  }

  /**
   * Parses the executable Info from the given element (assumed to have <executable_info>
   * as a child node
   * @param taskID
   * @param taskElem
   * @return
   * @throws XmlParserException
   */
  private ExecutableInfo parseExecutableInfo(String taskID, Element taskElem) throws XmlParserException {
    Trace.out("taskID: '" + taskID + "'");
    // first parse the execution details from this task definition
    ExecutableInfo ei = null;
    ResultKeyType resKeyType = null;
    String resKeyStr = null;

    // EXECUTABLE_INFO is the first descendant of that name under the element, and its TYPE
    // attribute is required.
    Element execInfoElem = getFirstChildByTagName(taskElem, TaskFactoryConstants.XMLTags.EXECUTABLE_INFO);
    String type = getRequiredAttributeValue(execInfoElem, XMLAttributes.TYPE);
    // RUN_ON defaults to DB; only the exact, case-sensitive text ASM selects ASM.
    String runOn = getOptionalAttributeValue(execInfoElem, "RUN_ON");
    InstanceType insType = mapInstanceType(runOn);

    ExecutableType execType = mapExecutableType(type);
    Element execResultTypeElem = getFirstChildByTagName(execInfoElem, TaskFactoryConstants.XMLTags.RESULT_TYPE);
    // The RESULT_TYPE VALUE must equal the TO_BE_ANALYZED name exactly, case included, for the
    // result to need an analyzer; any other value means the result is already analyzed.
    ExecutableResultType execResultType = ExecutableResultType.ANALYZED;
    if (getRequiredAttributeValue(execResultTypeElem, XMLAttributes.VALUE).equals(ExecutableResultType.TO_BE_ANALYZED.toString())) {
      execResultType = ExecutableResultType.TO_BE_ANALYZED;
    }

    resKeyStr = getOptionalAttributeValue(execResultTypeElem, XMLAttributes.KEY);
    resKeyType = ResultKeyType.getResultKeyType(resKeyStr);
    Trace.out(1, "resKeyStr: '" + resKeyStr + "'");

    // now parse the arguments
    NodeList inlineElemNL = execInfoElem.getElementsByTagName(XMLTags.INLINE);
    NodeList javaElemNL = execInfoElem.getElementsByTagName(TaskFactoryConstants.XMLTags.JAVA);
    // Three forms are checked in order: INLINE, whose VALUE is the executable text; JAVA, named by
    // its NAME attribute; and otherwise EXTERNAL, whose NAME child holds the executable name. Only
    // the inline form sets the instance type and the result key.
    if (inlineElemNL.getLength() > 0) {
      Element inlineElem = (Element)inlineElemNL.item(0);
      String execName = getRequiredAttributeValue(inlineElem, XMLAttributes.VALUE);
      ei = new ExecutableInfo(execName, execType, execResultType);
      ei.setInstanceType(insType);
      ei.setExecInfoKeyType(resKeyType);
      // parse external executable parameters
      NodeList externalExecArgsList = inlineElem.getElementsByTagName(TaskFactoryConstants.XMLTags.ARG);
      // Arguments are added in document order, following the same VAL and VAR rules as the
      // placement overrides.
      for (int i = 0; i < externalExecArgsList.getLength(); i++) {
        Element argElement = (Element)externalExecArgsList.item(i);
        String argName = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.NAME),
                                                   XMLAttributes.VALUE);
        String argType = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.TYPE),
                                                   XMLAttributes.VALUE);
        String argValue = null;
        String argDefaultValue = null;
        ArgType execArgType = null;
        Element valElem = getFirstChildByTagName(argElement, XMLTags.VAL);
        Element varElem = getFirstChildByTagName(argElement, XMLAttributes.VAR);
        if (valElem != null) {
          argValue = getRequiredAttributeValue(valElem, XMLAttributes.VALUE);
          execArgType = ArgType.DEFINED;
        } else if (varElem != null) {
          argValue = getRequiredAttributeValue(varElem, XMLAttributes.VALUE);
          argDefaultValue = getOptionalAttributeValue(varElem, XMLAttributes.DEFAULT);
          execArgType = ArgType.DERIVED;
        } else {
          throw new XmlParserException("Argument VAL or VAR not specified");
        }
        DataType execArgDataType = mapDataType(argType);
        ExecutableArgument execArg =
          new ExecutableArgument(argName, execArgType, execArgDataType, argValue, argDefaultValue);
        ei.addExecArgument(execArg);
      }
    } else if (javaElemNL.getLength() > 0) {
      Element javaClassElem = (Element)javaElemNL.item(0);
      String javaClassName = getRequiredAttributeValue(javaClassElem, XMLAttributes.NAME);
      // In the Java form the class name becomes the executable name, and the arguments come from
      // ARG elements anywhere under the JAVA element.
      ei = new ExecutableInfo(javaClassName, execType, execResultType);
      NodeList methodArgsList = javaClassElem.getElementsByTagName(XMLTags.ARG);
      for (int i = 0; i < methodArgsList.getLength(); i++) {
        Element argElement = (Element)methodArgsList.item(i);
        String argName = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.NAME),
                                                   XMLAttributes.VALUE);
        String argType = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.TYPE),
                                                   XMLAttributes.VALUE);
        String argValue = null;
        String argDefaultValue = null;
        ArgType methodArgType = null;
        Element valElem = getFirstChildByTagName(argElement, XMLTags.VAL);
        Element varElem = getFirstChildByTagName(argElement, XMLAttributes.VAR);
        if (valElem != null) {
          argValue = getRequiredAttributeValue(valElem, XMLAttributes.VALUE);
          methodArgType = ArgType.DEFINED;
        } else if (varElem != null) {
          argValue = getRequiredAttributeValue(varElem, XMLAttributes.VALUE);
          argDefaultValue = getOptionalAttributeValue(varElem, XMLAttributes.DEFAULT);
          methodArgType = ArgType.DERIVED;
        } else {
          throw new XmlParserException("Argument VAL or VAR not specified");
        }
        DataType methodArgDataType = mapDataType(argType);
        ExecutableArgument methodArg =
          new ExecutableArgument(argName, methodArgType, methodArgDataType, argValue, argDefaultValue);
        ei.addExecArgument(methodArg);
      }
    } else {
      // With neither INLINE nor JAVA present, an EXTERNAL element is expected.
      Element externalExecElement = getFirstChildByTagName(execInfoElem, "EXTERNAL");
      Element externalExecNameElem =
        getFirstChildByTagName(externalExecElement, XMLAttributes.NAME);
      String execName = getRequiredAttributeValue(externalExecNameElem, XMLAttributes.VALUE);
      ei = new ExecutableInfo(execName, execType, execResultType);
      // parse external executable parameters
      NodeList externalExecArgsList = externalExecElement.getElementsByTagName(XMLTags.ARG);
      for (int i = 0; i < externalExecArgsList.getLength(); i++) {
        Element argElement = (Element)externalExecArgsList.item(i);
        String argName = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.NAME),
                                                   XMLAttributes.VALUE);
        String argType = getRequiredAttributeValue(getFirstChildByTagName(argElement,
                                                                          XMLAttributes.TYPE),
                                                   XMLAttributes.VALUE);
        String argValue = null;
        String argDefaultValue = null;
        ArgType execArgType = null;
        Element valElem = getFirstChildByTagName(argElement, XMLTags.VAL);
        Element varElem = getFirstChildByTagName(argElement, XMLAttributes.VAR);
        if (valElem != null) {
          argValue = getRequiredAttributeValue(valElem, XMLAttributes.VALUE);
          execArgType = ArgType.DEFINED;
        } else if (varElem != null) {
          argValue = getRequiredAttributeValue(varElem, XMLAttributes.VALUE);
          argDefaultValue = getOptionalAttributeValue(varElem, XMLAttributes.DEFAULT);
          execArgType = ArgType.DERIVED;
        } else {
          throw new XmlParserException("Argument VAL or VAR not specified");
        }
        DataType execArgDataType = mapDataType(argType);
        ExecutableArgument execArg =
          new ExecutableArgument(argName, execArgType, execArgDataType, argValue, argDefaultValue);
        ei.addExecArgument(execArg);
      }
    }
    // if an analyzerElem (child element of definition xml) is defined, parse it and
    // create analyzer accordinly.
    if (execResultType.equals(ExecutableResultType.TO_BE_ANALYZED)) {
      parseAnalyzer(taskID, taskElem, ei);
    }
    return ei;
  }

  /**
   * Builds the DataComparator for ei from the first ANALYZER under taskElem and replaces any
   * comparator already set on ei. Standard is checked first, then SQL, and the external form is
   * used when neither of those elements exists.
   */
  private void parseAnalyzer(String taskID, Element taskElem, ExecutableInfo ei) throws XmlParserException {
    Trace.out("Method Entry.");
    // If an analyzerElem (child element of placement xml) is defined set it as the current
    // analyzer to execution info
    Element analyzerElem = getFirstChildByTagName(taskElem, TaskFactoryConstants.XMLTags.ANALYZER);
    Element standardAnalyzerElem = getFirstChildByTagName(analyzerElem,
                                                          TaskFactoryConstants.XMLTags.STANDARD_ANALYZER);
    Element sqlAnalyzerElem = getFirstChildByTagName(analyzerElem, TaskFactoryConstants.XMLTags.SQL_ANALYZER);
    DataComparator dc = null;
    if (standardAnalyzerElem != null) {
      Element comparatorElem = getFirstChildByTagName(standardAnalyzerElem,
                                                      TaskFactoryConstants.XMLTags.COMPARATOR);
      // A standard analyzer compares against one reference built from its COMPARATOR.
      dc = new StdDataComparator(parseReferenceInfo(comparatorElem));
    } else if (sqlAnalyzerElem != null) {
      String refColumn = null;
      // Only "true", in any case, makes an empty result set count as success.
      boolean emptyResultSetImpliesSuccess =
        "true".equalsIgnoreCase(getOptionalAttributeValue(sqlAnalyzerElem,
                                                           TaskFactoryConstants.XMLAttributes.EMPTY_RESULTSET_IMPLIES_SUCCESS));
      List<ReferenceInfo> columnReferenceList = new ArrayList<ReferenceInfo>();
      // REFERENCE_COLUMN and COLUMN are searched under the whole ANALYZER. Each COLUMN needs a
      // NAME and a COMPARATOR, and the two lists stay index-aligned, so entry i of the names
      // belongs to entry i of the references.
      Element referenceColumnElem = getFirstChildByTagName(analyzerElem,
                                                           TaskFactoryConstants.XMLTags.REFERENCE_COLUMN);
      
      if(referenceColumnElem != null)
        refColumn = getRequiredAttributeValue(referenceColumnElem, TaskFactoryConstants.XMLAttributes.NAME);
      NodeList refColumnNodeList = analyzerElem.getElementsByTagName(TaskFactoryConstants.XMLTags.COLUMN);
      List<String> columnNameList = new ArrayList<String>();
      for (int i = 0; i < refColumnNodeList.getLength(); i++) {
        Element columnElem = (Element)refColumnNodeList.item(i);
        columnNameList.add(getRequiredAttributeValue(columnElem, TaskFactoryConstants.XMLAttributes.NAME));
        Element comparatorElem = getFirstChildByTagName(columnElem, TaskFactoryConstants.XMLTags.COMPARATOR);
        columnReferenceList.add(parseReferenceInfo(comparatorElem));
      }
      // The pass flag decides the SQL comparator class; both classes receive identical arguments.
      if(m_darwinChecks) {
        dc = new DarwinSQLDataComparator(taskID, refColumn, columnNameList, columnReferenceList, emptyResultSetImpliesSuccess);
      }
      else {
        dc = new SQLDataComparator(taskID, refColumn, columnNameList, columnReferenceList, emptyResultSetImpliesSuccess);
      }
    } else {
      Element externalAnalyzerElem = getFirstChildByTagName(analyzerElem,
                                                            TaskFactoryConstants.XMLAttributes.EXTERNAL_ANALYZER);
      String globalAnalyzerStr = getOptionalAttributeValue(externalAnalyzerElem,
                                                           TaskFactoryConstants.XMLAttributes.GLOBAL_ANALYZER);

      // GLOBAL_ANALYZER set to "TRUE", in any case, sets the analyzer's local-node-check flag;
      // when the attribute is absent the flag is false.
      boolean globalAnalyzer = "TRUE".equalsIgnoreCase(globalAnalyzerStr);
      // The external analyzer element must contain its own EXECUTABLE_INFO; when that one is
      // TO_BE_ANALYZED, parseAnalyzer runs again on the external element.
      ExecutableInfo analyzerExecInfo = parseExecutableInfo(taskID, externalAnalyzerElem);
      analyzerExecInfo.setLocalNodeCheck(globalAnalyzer);
      dc = new ExternalDataComparator(analyzerExecInfo);
    }
    ei.setDataComparator(dc);
  }

  private ReferenceInfo parseReferenceInfo(Element comparatorElem) throws XmlParserException {
    // TYPE is required and maps to the reference data type; unrecognized types become STRING.
    String type = getRequiredAttributeValue(comparatorElem, XMLAttributes.TYPE);
    DataType referenceDataType = mapDataType(type);
    DataComparatorType referenceDCT = null;
    Object referenceDataValue = null;

    String eq = getOptionalAttributeValue(comparatorElem, XMLAttributes.EQ);
    String eq_no_case = getOptionalAttributeValue(comparatorElem, XMLAttributes.EQ_NO_CASE);
    String ge = getOptionalAttributeValue(comparatorElem, XMLAttributes.GE);
    String gt = getOptionalAttributeValue(comparatorElem, XMLAttributes.GT);
    String le = getOptionalAttributeValue(comparatorElem, XMLAttributes.LE);
    String lt = getOptionalAttributeValue(comparatorElem, XMLAttributes.LT);
    String re = getOptionalAttributeValue(comparatorElem, XMLAttributes.RE);
    String ne = getOptionalAttributeValue(comparatorElem, XMLAttributes.NE);
    String in = getOptionalAttributeValue(comparatorElem, XMLAttributes.IN);
    String not_in = getOptionalAttributeValue(comparatorElem, XMLAttributes.NOT_IN);

    // EQ_NO_CASE survives only for STRING data and only when no other operator attribute is
    // present, since the chain below overwrites it. For other types its value is used as a plain
    // EQ, replacing any EQ given.
    if (eq_no_case != null) {
      if (type.equalsIgnoreCase(DataType.STRING.toString())) {
        referenceDataValue = eq_no_case;
        referenceDCT = DataComparatorType.EQ_NO_CASE;
      } else {
        //for non-string types fall back to a plain equality check
        eq = eq_no_case;
      }
    }

    // Only one operator is used, by this precedence: EQ, NE, RE, GE, GT, LE, LT, IN, NOT_IN. A GE
    // or GT paired with an LE or LT becomes a RANGE; for example, NUMERIC with GE "2" and LT "8"
    // gives a FLOAT range from 2 inclusive to 8 exclusive. With no operator, both the value and
    // the comparator type stay null.
    if (eq != null) {
      referenceDataValue = eq;
      referenceDCT = DataComparatorType.EQ;
    } else if (ne != null) {
      referenceDataValue = ne;
      referenceDCT = DataComparatorType.NE;
    } else if (re != null) {
      referenceDataValue = re;
      referenceDCT = DataComparatorType.RE;
    } else if (ge != null) {
      if (le != null) {
        referenceDCT = DataComparatorType.RANGE;
        RangeOfValue rov = new RangeOfValue(mapRangeType(type));
        try {
          rov.include(RangeOperator.GE, ge, RangeOperator.LE, le);
          referenceDataValue = rov;
        } catch (InvalidRangeManipulationException e) {
          // A range that RangeOfValue rejects aborts the parse, with the cause attached.
          throw new XmlParserException(e.getMessage(), e);
        }
      } else if (lt != null) {
        referenceDCT = DataComparatorType.RANGE;
        RangeOfValue rov = new RangeOfValue(mapRangeType(type));
        try {
          rov.include(RangeOperator.GE, ge, RangeOperator.LT, lt);
          referenceDataValue = rov;
        } catch (InvalidRangeManipulationException e) {
          throw new XmlParserException(e.getMessage(), e);
        }
      } else {
        referenceDCT = DataComparatorType.GE;
        referenceDataValue = ge;
      }
    } else if (gt != null) {
      if (le != null) {
        referenceDCT = DataComparatorType.RANGE;
        RangeOfValue rov = new RangeOfValue(mapRangeType(type));
        try {
          rov.include(RangeOperator.GT, gt, RangeOperator.LE, le);
          referenceDataValue = rov;
        } catch (InvalidRangeManipulationException e) {
          throw new XmlParserException(e.getMessage(), e);
        }
      } else if (lt != null) {
        referenceDCT = DataComparatorType.RANGE;
        RangeOfValue rov = new RangeOfValue(mapRangeType(type));
        try {
          rov.include(RangeOperator.GT, gt, RangeOperator.LT, lt);
          referenceDataValue = rov;
        } catch (InvalidRangeManipulationException e) {
          throw new XmlParserException(e.getMessage(), e);
        }
      } else {
        referenceDCT = DataComparatorType.GT;
        referenceDataValue = gt;
      }
    } else if (le != null) {
      referenceDCT = DataComparatorType.LE;
      referenceDataValue = le;
    } else if (lt != null) {
      referenceDCT = DataComparatorType.LT;
      referenceDataValue = lt;
    } else if (in != null) {
      referenceDCT = DataComparatorType.IN;
      referenceDataValue = in;
    } else if (not_in != null) {
      referenceDCT = DataComparatorType.NOT_IN;
      referenceDataValue = not_in;
    }
    
    return new ReferenceInfo(referenceDataType, referenceDataValue, referenceDCT);
  }

  private ExecutableType mapExecutableType(String executableType) {
    Trace.out(5, "Method Entry. executableType=%s", new Object[]{executableType});
    // Matches the enum names case-insensitively; null or unrecognized text falls back to SHELL.
    ExecutableType et = ExecutableType.SHELL;
    if (ExecutableType.PERL.toString().equalsIgnoreCase(executableType)) {
      et = ExecutableType.PERL;
    } else if (ExecutableType.SQL.toString().equalsIgnoreCase(executableType)) {
      et = ExecutableType.SQL;
    } else if (ExecutableType.PLSQL.toString().equalsIgnoreCase(executableType)) {
      et = ExecutableType.PLSQL;
    } else if (ExecutableType.BINARY.toString().equalsIgnoreCase(executableType)) {
      et = ExecutableType.BINARY;
    } else if (ExecutableType.JAVA.toString().equalsIgnoreCase(executableType)) {
          et = ExecutableType.JAVA;
    } else if (ExecutableType.SCRIPT.toString().equalsIgnoreCase(executableType)) {
      et = ExecutableType.SCRIPT;  
    }
    return et;
  }

  private DataType mapDataType(String dataType) {
    Trace.out(5, "Method Entry. dataType=%s", new Object[]{dataType});
    // Null or unrecognized types default to STRING.
    DataType dt = DataType.STRING;
    if (DataType.NUMERIC.toString().equalsIgnoreCase(dataType)) {
      dt = DataType.NUMERIC;
    } else if (DataType.VERSION.toString().equalsIgnoreCase(dataType)) {
      dt = DataType.VERSION;
    } else if (DataType.LIST.toString().equalsIgnoreCase(dataType)) {
      dt = DataType.LIST;
    } else if (DataType.EXECUTABLE.toString().equalsIgnoreCase(dataType)) {
      dt = DataType.EXECUTABLE;
    }
    return dt;
  }

  private RangeType mapRangeType(String rangeType) {
    Trace.out(5, "Method Entry. dataType=%s", new Object[]{rangeType});
    // NUMERIC ranges compare as FLOAT and VERSION ranges as VERSION; everything else, LIST
    // included, compares as STRING.
    RangeType rt = RangeType.STRING;
    if (DataType.NUMERIC.toString().equalsIgnoreCase(rangeType)) {
      rt = RangeType.FLOAT;
    } else if (DataType.VERSION.toString().equalsIgnoreCase(rangeType)) {
      rt = RangeType.VERSION;
    }
    return rt;
  }

  private InstanceType mapInstanceType(String runOn) {
    Trace.out("Method Entry. runOn = " + runOn);
    InstanceType insType = InstanceType.DB;
    if ("ASM".equals(runOn)) {
      insType = InstanceType.ASM;
    }
    return insType;
  }

  private String getRequiredAttributeValue(Element elem, String key) throws XmlParserException {
    // Only presence is checked, not content: an attribute written as empty passes and returns the
    // empty string.
    if (!elem.hasAttribute(key)) {
      String msg = "A required attribute is missing";
      Trace.out(msg);
      throw new XmlParserException(msg);
    }
    String value = elem.getAttribute(key);
    return value;
  }

  private String getOptionalAttributeValue(Element elem, String key) {
    String attributeValue = null;
    // hasAttribute separates an absent attribute, returned as null, from an empty one, returned as
    // the empty string; callers test for null to detect absence.
    if (elem.hasAttribute(key)) {
      attributeValue = elem.getAttribute(key);
    }
    return attributeValue;
  }

  private Element getFirstChildByTagName(Element osElem, String elemName) throws XmlParserException {
    // getElementsByTagName searches all descendants in document order, so the first match may be
    // nested deeper than a direct child. A null element or name yields null, which lets callers
    // chain lookups on optional elements.
    if (osElem == null || elemName == null)
        return null;
    NodeList nl = osElem.getElementsByTagName(elemName);
    if (nl.getLength() >= 1)
      return (Element)nl.item(0);
    return null;
  }

  private SeverityType getSeverityAttributeValue(String severityStr) throws XmlParserException {
    // Case-insensitive; anything other than FATAL or IGNORABLE, unrecognized text included,
    // becomes CRITICAL.
    SeverityType severity = SeverityType.CRITICAL;
    if (SeverityType.FATAL.toString().equalsIgnoreCase(severityStr))
      severity = SeverityType.FATAL;
    else if (SeverityType.IGNORABLE.toString().equalsIgnoreCase(severityStr))
      severity = SeverityType.IGNORABLE;
    return severity;
  }

  /**
   * Turns the mode string into OperationMode values, stripping one leading '!' from negated
   * entries. With onlyNegations true it returns just the negated modes, otherwise every mode.
   * After trimming, each entry must be an exact enum name, because valueOf throws
   * IllegalArgumentException for any other. Null or unusable text gives an empty list.
   */
  private List<OperationMode> parseOperationModes(String operationModeStr, boolean onlyNegations) {
    List<OperationMode> modes = new ArrayList<OperationMode>();
    if (VerificationUtil.isStringGood(operationModeStr)) {
      String[] modesArray = VerificationUtil.string2strArr(operationModeStr);
      if (modesArray != null && modesArray.length > 0) {
        for (String mode : modesArray) {
          OperationMode modeType = null;
          mode = mode.trim();
          if (mode.startsWith("!")) {
            modeType = OperationMode.valueOf(mode.substring(1));
            modes.add(modeType);
          } else {
            modeType = OperationMode.valueOf(mode);
            if (!onlyNegations)
              modes.add(modeType);
          }
        }
      }
    }
    return modes;
  }

  //obtain the target element defined inside the given release element
  private Element getTargetForRelease(Element releaseElem, String targetID) throws XmlParserException {
    Element targetElem = null;
    if (releaseElem == null)
      return targetElem;
    // TARGET elements are searched at any depth under the release and matched on ID ignoring case.
    // The first match wins, and each TARGET examined must carry an ID.
    NodeList targetList = releaseElem.getElementsByTagName(XMLTags.TARGET);
    if (!VerificationUtil.isStringGood(targetID) || targetList == null)
      return targetElem;

    for (int i = 0; i < targetList.getLength(); i++) {
      Element elem = (Element)targetList.item(i);
      String id = getRequiredAttributeValue(elem, XMLAttributes.ID);
      if (targetID.equalsIgnoreCase(id)) {
        targetElem = elem;
        break;
      }
    }
    return targetElem;
  }

  /**
   * Every listed mode must hold at once: a plain mode must be current and a negated mode must not
   * be. For example, a list holding cli and !bestpractice is applicable only in CLI mode outside
   * best-practice mode. A mode listed both plainly and negated is treated as negated, because the
   * test looks it up in the negation list.
   */
  private boolean isApplicableForCurrentOperationMode(String taskOperationModeStr) {
    boolean retVal = true;
    List<OperationMode> allModes = parseOperationModes(taskOperationModeStr, false);
    List<OperationMode> negations = parseOperationModes(taskOperationModeStr, true);
    for (OperationMode mode : allModes) {
      boolean isModeCurrent = false;
      switch (mode) {
      case oracle_cloud:
       isModeCurrent=VerificationUtil.isOracleCloud();
       break;
      case cli:
        isModeCurrent = VerificationUtil.isCLIMode();
        break;
      case api:
        isModeCurrent = VerificationUtil.isAPIMode();
        break;
      case bestpractice:
        isModeCurrent = VerificationUtil.isBestPracticeMode();
        break;
      case baseline:
        isModeCurrent = VerificationUtil.isBaselineCollectionMode();
        break;
      case healthcheck:
        isModeCurrent = VerificationUtil.isHealthCheckMode();
        break;
      case resource:
      case resource_h:
      case resource_q:
        isModeCurrent = VerificationUtil.isCVUResource();
        break;
      case siha:
        isModeCurrent = VerificationUtil.isHAConfigured();
        break;
      case oda_lite:
        isModeCurrent = ODAType.KGFMODATYPE_ODA_LITE.equals(VerificationUtil.getODAType());
        break;
      case oda_ha:
        isModeCurrent =  ODAType.KGFMODATYPE_ODA_HA.equals(VerificationUtil.getODAType());
        break;
      case bm_lite:
        isModeCurrent =  ODAType.KGFMODATYPE_BM_LITE.equals(VerificationUtil.getODAType());
        if (!isModeCurrent) //if its VM then mapping is allowed in bm_lite
          isModeCurrent = VerificationUtil.isODALiteEnv();
        break;
      case bm_ha:
        isModeCurrent =  ODAType.KGFMODATYPE_BM_HA.equals(VerificationUtil.getODAType());
        if (!isModeCurrent) //if its VM running in BMC then mapping is allowed in bm_ha
          isModeCurrent = VerificationUtil.isYodaInBMCEnvironment();
        break;
      case vm_lite:
        isModeCurrent =  ODAType.KGFMODATYPE_VM_LITE.equals(VerificationUtil.getODAType());
        if (!isModeCurrent) //if its VM then mapping is allowed in vm_lite
          isModeCurrent = VerificationUtil.isODALiteEnv();
        break;
      case vm_ha:
        isModeCurrent =  ODAType.KGFMODATYPE_VM_HA.equals(VerificationUtil.getODAType());
        if (!isModeCurrent) //if its VM running in BMC then mapping is allowed in vm_ha
          isModeCurrent = VerificationUtil.isYodaInBMCEnvironment();
        break;
      case moda_lite:
        isModeCurrent =  ODAType.KGFMODATYPE_MODA_LITE.equals(VerificationUtil.getODAType());
        break;
      case moda_ha:
        isModeCurrent =  ODAType.KGFMODATYPE_MODA_HA.equals(VerificationUtil.getODAType());
        break;
      case opc:
        isModeCurrent = VerificationUtil.isOPC();
        break;
      case exadata:
        isModeCurrent = VerificationUtil.isExadataSystem();
        break;
      case exa_cloud:
        isModeCurrent = VerificationUtil.isBareMetalCloud();
        break;
      case onpremise:
    	  isModeCurrent = VerificationUtil.isOnPremise();
    	  break;
      // all and local count as current everywhere, so listed plainly they never exclude a task,
      // while !all always does.
      case all:
        //will always be OK
      case local:
        isModeCurrent = true;
        break;
      // Any other mode counts as not current: listed plainly it excludes the task, and negated it
      // passes.
      default:
        break;
      }
      if (negations.contains(mode)) {
        retVal &= !isModeCurrent;
      } else
        retVal &= isModeCurrent;
    }
    return retVal;
  }

  //check if current operation mode representing a local node run
  private boolean isLocalNodeOperationRequested( String taskOperationModeStr) {
	  // The list holds both plain and negated entries; null or empty text gives false.
	  List<OperationMode> allModes = parseOperationModes(taskOperationModeStr, false);
	  return allModes.contains(OperationMode.local);
  }
  
  public static void main(String[] args) {
    // Exits at once outside the verification test environment.
    if(! VerificationUtil.isCVUTestEnv()) {
      System.exit(0);
    }
    String tracePackages =
      new String("oracle.cluster.verification.constraints,oracle.cluster.verification.constraints.parser");
      // Installs NullSecurityManager only when none is set, then turns on level-5 tracing for the
      // constraint packages.
      if (System.getSecurityManager() == null)
          System.setSecurityManager(new NullSecurityManager());
      System.setProperty("TRACING.ENABLED", "true");
      System.setProperty("TRACING.LEVEL", "5");
      System.setProperty("TRACING.PACKAGE", tracePackages);
      // The trace directory falls back to the verification home and then to the working directory;
      // the file name is appended directly, so the directory text needs its trailing separator.
      String logDir = VerificationUtil.getTraceLoc();
        if (logDir == null) {
        logDir = VerificationUtil.getCVHome();
      }
        if (logDir == null) {
        logDir = "./";
        }
        Trace.out("logDir = " + logDir);
        Trace.out("log file = " + logDir + "trace.log");
        Trace.configure(true, true, true, true, logDir + "trace.log", true);
        String classpath = System.getProperty("CLASSPATH");
        Trace.out("System property CLASSPATH: " + classpath);
        String cp = System.getenv("CLASSPATH");
        Trace.out("Env CLASSPATH: " + cp);

    // The tasks and CVU variables read the local node, which the program's start sets (as
    // CluvfyDriver does).
    try {
      // If the local host cannot be resolved, the trace is printed and no tasks are parsed.
      VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
    } catch (java.net.UnknownHostException uhe) {
      uhe.printStackTrace(System.out);
      return;
    }
    TaskFactoryXmlParser parser = new TaskFactoryXmlParser();
    try {
      // The tasks check their nodes when they are placed, so they are given the local node.
      List<Task> taskList = parser.getTasks("11gR2", "OEL5", "STAGE_PRE_CRSINST",
                                            new String[] { VerificationUtil.getLocalNode() });

      // Prints each task through toString; a null list, as returned when both passes find nothing,
      // prints nothing.
      if (taskList != null) {
        for (Task task : taskList) {
          System.out.println(task);
        }
      }
    } catch (XmlParserException e) {
      e.printStackTrace(System.out);
    }catch(Exception xe) {
      xe.printStackTrace(System.out);
    }
  }
}
